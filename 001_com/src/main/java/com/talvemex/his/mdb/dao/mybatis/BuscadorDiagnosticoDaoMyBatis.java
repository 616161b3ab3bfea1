/*
 * Declares a MyBatis mapper that reads and writes patient diagnosis records and their lookup
 * catalogs: diagnosis types, CIE-10 codes, CIF disability codes, events, episodes and appointment
 * states. Each method is bound to one SQL statement through its annotation, and MyBatis maps
 * result columns to DTO properties by alias. Most queries key on an event id or a patient id. They
 * join a diagnosis row to its event and then to the event's episode. An episode's
 * diagnostico_evento_id points back to one diagnosis row. The mapper holds no state, so every call
 * is independent and its transaction is set by the caller.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CatTipoDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds an implementation of this interface at runtime. Every SQL string below is the
 * whole statement run for its method.
 */
@Mapper
public interface BuscadorDiagnosticoDaoMyBatis {
	
	/**
	 * Returns the whole diagnosis-type catalog with no filter and no ORDER BY, so row order is
	 * whatever the database gives.
	 */
	@Select("SELECT   nctd.tipo_diagnostico_id  as tipoDiagnosticoId, " + 
			" nctd.cve  as cvetipoDiag,  " + 
			" nctd.nombre as nombreTipoDiag, " + 
			" nctd.descripcion as descripciontipoDiag " + 
			"FROM  nom_cat_tipo_diagnostico nctd" )
	List<BuscadorDiagnosticoDTO> obtenerTipodeDiagnostico();
		
	// The statement text comes from the "sql" property of the parameter
	@Select("${sql}")
	List<BuscadorDiagnosticoDTO> obtenerCatCie10(BuscadorDiagnosticoDTO catCie10Busq);
	
	/**
	 * Like obtenerCatCie10, the caller writes the full SELECT into the parameter's sql property.
	 * Its column aliases must match BuscadorDiagnosticoDTO property names, or those properties
	 * stay unset.
	 */
	@Select("${sql}")
	List<BuscadorDiagnosticoDTO> obtenerCatCie10FormViolencia(BuscadorDiagnosticoDTO catCie10Busq);
	
	/**
	 * The statement text again comes entirely from the parameter's sql property. This method
	 * differs from the other CIE-10 lookups only in the query its caller builds.
	 */
	@Select("${sql}")
	List<BuscadorDiagnosticoDTO> obtenerCatCie10nacimiento(BuscadorDiagnosticoDTO catCie10Busq);
	
	/**
	 * Lists every diagnosis recorded on one event, ordered by diagnosis type id ascending. The
	 * five inner joins drop a diagnosis whose CIE-10 code, diagnosis type, event, event type or
	 * episode row is missing. The two outer joins only leave the visit and specialty columns null
	 * when they find no match.
	 */
	@Select("SELECT     pacDiagnosticoEvento.diagnostico_evento AS diagnosticoEventoId,     nomCatCie10.cie_10_id  AS cie10Id,     nomCatCie10.clave  AS claveCie10,     nomCatCie10.es_causes  AS causes,     nomCatCie10.es_suive_morta  AS suive,     nomCatCie10.nombre AS nombrecie10,     nomCatCie10.edad_min AS edadMin,     nomCatCie10.edad_max  AS edadMax,     catTipoDiagnostico.tipo_diagnostico_id  AS tipoDiagnosticoId,     catTipoDiagnostico.nombre  AS nombreTipoDiag,     pacDiagnosticoEvento.fecha_registro  AS fechaRegistro,     pacEvento.evento_id  AS eventoId,     pacDiagnosticoEvento.observaciones  AS observacionesDiagnostico,     " + 
			"pacDiagnosticoEvento.confirmar_diagnostico  AS confirmarDiagnostico,     pacEvento.no_evento  AS noEvento,     pacEvento.fecha_apertura  AS fechaIncioFiltro,     pacEvento.fecha_cierre  AS fechaFinFiltro,     catTipoEvento.tipo_evento_id  AS tipoEventoId,     catTipoEvento.nombre  AS nombreTipoEvento,     pacEpisodio.episodio_id AS episodioId,     pacEpisodio.no_episodio  AS noEpisodio,     pacDiagnosticoEvento.usuario_registro AS usuarioRegistro, " + 
			"catServEspecialidad.serv_especialidad_id AS servEspecialidadId, " + 
			"catServEspecialidad.nombre  AS nombreServEsp, " + 
			"admCatDiagnosticoVisita.cve  AS admCatDiagnosticoVisitaCve, " + 
			"admCatDiagnosticoVisita.nombre  AS admCatDiagnosticoVisitaNombre " + 
			"FROM pac_diagnostico_evento pacDiagnosticoEvento  INNER JOIN nom_cat_cie_10 nomCatCie10 ON pacDiagnosticoEvento.cie_10_id = nomCatCie10.cie_10_id " + 
			"INNER JOIN nom_cat_tipo_diagnostico catTipoDiagnostico ON pacDiagnosticoEvento.tipo_diagnostico_id = catTipoDiagnostico.tipo_diagnostico_id " + 
			"INNER JOIN pac_evento pacEvento ON pacDiagnosticoEvento.evento_id = pacEvento.evento_id " + 
			"INNER JOIN nom_cat_tipo_evento catTipoEvento ON pacEvento.tipo_evento_id = catTipoEvento.tipo_evento_id " +
			"INNER JOIN pac_episodio pacEpisodio ON pacEvento.episodio_id = pacEpisodio.episodio_id " +
			"LEFT OUTER JOIN adm_cat_diagnostico_visita admCatDiagnosticoVisita ON pacDiagnosticoEvento.diagnostico_visita_id = admCatDiagnosticoVisita.diagnostico_visita_id " +
			"LEFT OUTER JOIN adm_cat_serv_especialidad catServEspecialidad ON pacEvento.serv_especialidad_id = catServEspecialidad.serv_especialidad_id " +
			"WHERE pacEvento.evento_id = #{eventoId} " +
			"ORDER BY pacDiagnosticoEvento.tipo_diagnostico_id ASC ")
	List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEvento(Integer eventoId);

	/**
	 * Lists only diagnoses with confirmar_diagnostico = 1, across every event of one patient,
	 * newest registration first. No event or episode id is selected, so those DTO fields stay
	 * unset. The pac_episodio and visit-catalog joins add no columns. The inner episode join still
	 * drops diagnoses whose event has no episode.
	 */
	@Select(" SELECT " +
			" diagnostico.DIAGNOSTICO_EVENTO AS diagnosticoEventoId, " +
			" cie10.CLAVE AS claveCie10, " +
			" cie10.ES_CAUSES AS causes, " +
			" cie10.ES_SUIVE_MORTA AS suive, " +
			" cie10.EDAD_MIN AS edadMin, " +
			" cie10.EDAD_MAX AS edadMax, " +
			" n.TIPO_DIAGNOSTICO_ID AS tipoDiagnosticoId, " +
			" n.NOMBRE AS nombreTipoDiag, " +
			" cie10.NOMBRE AS nombrecie10, " +
			" diagnostico.FECHA_REGISTRO AS fechaRegistro, " +
			" diagnostico.USUARIO_REGISTRO AS usuarioRegistro, " +
			" diagnostico.CONFIRMAR_DIAGNOSTICO AS confirmarDiagnostico, " +
			" cie10.CIE_10_ID AS cie10Id, " +
			" acse.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " +
			" acse.NOMBRE AS nombreServEsp, " +
			" evento.NO_EVENTO AS noEvento, " +
			" evento.FECHA_APERTURA AS fechaIncioFiltro, " +
			" evento.FECHA_CIERRE AS fechaFinFiltro, " +
			" ncte.NOMBRE AS nombreTipoEvento " +
			" FROM pac_diagnostico_evento diagnostico " +
			" INNER JOIN nom_cat_cie_10 cie10 ON diagnostico.CIE_10_ID = cie10.CIE_10_ID " +
			" INNER JOIN nom_cat_tipo_diagnostico n on diagnostico.TIPO_DIAGNOSTICO_ID = n.TIPO_DIAGNOSTICO_ID " +
			" INNER JOIN pac_evento evento ON diagnostico.EVENTO_ID = evento.EVENTO_ID " +
			" INNER JOIN nom_cat_tipo_evento ncte on evento.TIPO_EVENTO_ID = ncte.TIPO_EVENTO_ID " +
			" INNER JOIN pac_episodio pe on evento.EPISODIO_ID = pe.EPISODIO_ID " +
			" LEFT JOIN adm_cat_diagnostico_visita acdv on diagnostico.DIAGNOSTICO_VISITA_ID = acdv.DIAGNOSTICO_VISITA_ID " +
			" LEFT JOIN adm_cat_serv_especialidad acse on evento.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID " +
			" WHERE diagnostico.CONFIRMAR_DIAGNOSTICO = 1 AND evento.ID_PACIENTE = #{idPaciente} " +
			" ORDER BY diagnostico.FECHA_REGISTRO DESC ")
	List<BuscadorDiagnosticoDTO> obtenerDiagnosticosCronicos(Integer idPaciente);

	/**
	 * Returns the CIF code, its description and the registration time for each disability
	 * diagnosis on an event. There is no ORDER BY. A row whose id_cif has no catalog entry is
	 * dropped by the inner join.
	 */
	@Select(" select "
			+ " ncc.codigo as codigo, "
			+ " ncc.descripcion as descripcion, "
			+ " pdc.fecha_registro as fechaRegistro "
			+ " from "
			+ " pac_diagnostico_cif pdc "
			+ " inner join nom_cat_cif ncc  "
			+ " on pdc.id_cif = ncc.id_cif  "
			+ " where "
			+ " pdc.evento_id = #{eventoId}")
	List<DiagnosticoDiscapacidadDTO> obtenerDiagnosticoDiscapacidad(Integer eventoId);
	
	/**
	 * Selects the same columns as obtenerDiagnosticoEvento but filters by patient instead of
	 * event. It therefore spans every event and episode of that patient, ordered by diagnosis type
	 * id. The same inner joins decide which diagnoses survive.
	 */
	@Select(" select " + 
			" pacDiagnosticoEvento.DIAGNOSTICO_EVENTO as diagnosticoEventoId, " + 
			" nomcatcie10.CIE_10_ID as cie10Id, " + 
			" nomcatcie10.CLAVE as claveCie10, " + 
			" nomcatcie10.ES_CAUSES as causes, " + 
			" nomcatcie10.ES_SUIVE_MORTA as suive, " + 
			" nomcatcie10.NOMBRE as nombrecie10, " + 
			" nomcatcie10.EDAD_MIN as edadMin, " + 
			" nomcatcie10.EDAD_MAX as edadMax, " + 
			" catTipoDiag.TIPO_DIAGNOSTICO_ID as tipoDiagnosticoId, " + 
			" catTipoDiag.NOMBRE as nombreTipoDiag," + 
			" pacDiagnosticoEvento.FECHA_REGISTRO as fechaRegistro, " + 
			" pacEvento.EVENTO_ID as eventoId, " + 
			" pacDiagnosticoEvento.OBSERVACIONES as observacionesDiagnostico, " + 
			" pacDiagnosticoEvento.CONFIRMAR_DIAGNOSTICO as confirmarDiagnostico, " + 
			" pacEvento.NO_EVENTO as noEvento, " + 
			" pacEvento.FECHA_APERTURA as fechaIncioFiltro, " + 
			" pacEvento.FECHA_CIERRE as fechaFinFiltro, " + 
			" catTipoEvento_.TIPO_EVENTO_ID as tipoEventoId, " + 
			" catTipoEvento_.NOMBRE as nombreTipoEvento," + 
			" pacEpisodio.EPISODIO_ID as episodioId, " + 
			" pacEpisodio.NO_EPISODIO as noEpisodio, " + 
			" pacDiagnosticoEvento.USUARIO_REGISTRO as usuarioRegistro, " + 
			" pacDiagnosticoEvento.OBSERVACIONES as observacionesDiagnostico, " + 
			" catServesp.SERV_ESPECIALIDAD_ID as servEspecialidadId, " + 
			" catServesp.NOMBRE as nombreServEsp," + 
			" admCatDiag.CVE as admCatDiagnosticoVisitaCve, " + 
			" admCatDiag.NOMBRE as admCatDiagnosticoVisitaNombre " + 
			" from pac_diagnostico_evento pacDiagnosticoEvento " + 
			" left outer join adm_cat_diagnostico_visita admCatDiag on pacDiagnosticoEvento.DIAGNOSTICO_VISITA_ID=admCatDiag.DIAGNOSTICO_VISITA_ID " + 
			" inner join nom_cat_tipo_diagnostico catTipoDiag on pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID=catTipoDiag.TIPO_DIAGNOSTICO_ID " + 
			" inner join nom_cat_cie_10 nomcatcie10  on pacDiagnosticoEvento.CIE_10_ID=nomcatcie10.CIE_10_ID " + 
			" inner join pac_evento pacEvento on pacDiagnosticoEvento.EVENTO_ID=pacEvento.EVENTO_ID " + 
			" left outer join adm_cat_serv_especialidad catServesp on pacEvento.SERV_ESPECIALIDAD_ID=catServesp.SERV_ESPECIALIDAD_ID " + 
			" inner join nom_cat_tipo_evento catTipoEvento_ on pacEvento.TIPO_EVENTO_ID=catTipoEvento_.TIPO_EVENTO_ID " + 
			" inner join pac_episodio pacEpisodio  on pacEvento.EPISODIO_ID=pacEpisodio.EPISODIO_ID " + 
			" where pacEvento.ID_PACIENTE= #{idPaciente} " + 
			" order by  pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID asc ")
	List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEventos(Integer idPaciente);
	
	/**
	 * Reads one pac_event row by id. MyBatis returns null when no row matches and raises an
	 * exception if more than one does.
	 */
	@Select(" SELECT "
			+ "   evento_id as eventoId, "
			+ "   no_evento as noEvento, "
			+ "   tipo_evento_id as tipoEventoId, "
			+ "   fecha_apertura as fechaApertura, "
			+ "   fecha_cierre as fechaCierre, "
			+ "   episodio_id as episodioId, "
			+ "   id_paciente as pacienteId, "
			+ "   serv_especialidad_id as servEspecialidadId, "
			+ "   ubicacion_cama_id as camaId, "
			+ "   ubicacion_consultorio_id as consultorioId, "
			+ "   personal_id as personalId, "
			+ "   equipo_id as equipoId, "
			+ "   hospital_id as hospitalId, "
			+ "   ubicacion_ear_bqr_id as earBqrId, "
			+ "   ubicacion_ear_urg_id as earUrgId "
			+ "   FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	@Select(" select " + 
			" pde.DIAGNOSTICO_EVENTO as diagnosticoEventoId, " + 
			" nomCatCie10.CIE_10_ID as cie10Id, " + 
			" nomCatCie10.CLAVE as claveCie10, " + 
			" nomCatCie10.NOMBRE as nombrecie10," + 
			" nomCatCie10.EDAD_MIN as edadMin, " + 
			" nomCatCie10.EDAD_MAX as edadMax, " + 
			" catTipoDiag.TIPO_DIAGNOSTICO_ID as tipoDiagnosticoId, " + 
			" catTipoDiag.NOMBRE as nombreTipoDiag, " + 
			" pde.FECHA_REGISTRO as fechaRegistro, " + 
			" pacEvento.EVENTO_ID as eventoId, " + 
			" pde.OBSERVACIONES as observacionesDiagnostico, " + 
			" pacEvento.NO_EVENTO as noEvento, " + 
			" catTipoEvento.TIPO_EVENTO_ID as tipoEventoId, " + 
			" catTipoEvento.NOMBRE as nombreTipoEvento, " + 
			" pacEpisodio.EPISODIO_ID as episodioId, " + 
			" pde.USUARIO_REGISTRO as usuarioRegistro, " + 
			" catServEsp.SERV_ESPECIALIDAD_ID as servEspecialidadId, " + 
			" catServEsp.NOMBRE as nombreServEsp, " + 
			" pacEvento.FECHA_APERTURA as fechaIncioFiltro, " + 
			" pacEvento.FECHA_CIERRE as fechaFinFiltro, " + 
			" admCatDiag.CVE as admCatDiagnosticoVisitaCve, " + 
			" admCatDiag.NOMBRE as admCatDiagnosticoVisitaNombre " + 
			" from pac_diagnostico_evento pde " + 
			"    left outer join adm_cat_diagnostico_visita admCatDiag on pde.DIAGNOSTICO_VISITA_ID=admCatDiag.DIAGNOSTICO_VISITA_ID " + 
			"    inner join nom_cat_tipo_diagnostico catTipoDiag on pde.TIPO_DIAGNOSTICO_ID=catTipoDiag.TIPO_DIAGNOSTICO_ID " + 
			"    inner join nom_cat_cie_10 nomCatCie10 on pde.CIE_10_ID=nomCatCie10.CIE_10_ID " + 
			"    inner join pac_evento pacEvento on pde.EVENTO_ID=pacEvento.EVENTO_ID " + 
			"    left outer join adm_cat_serv_especialidad catServEsp on pacEvento.SERV_ESPECIALIDAD_ID=catServEsp.SERV_ESPECIALIDAD_ID " + 
			"    inner join nom_cat_tipo_evento catTipoEvento on pacEvento.TIPO_EVENTO_ID=catTipoEvento.TIPO_EVENTO_ID " + 
			"    inner join pac_episodio pacEpisodio on pacEvento.EPISODIO_ID=pacEpisodio.EPISODIO_ID " + 
			" where  pacEvento.ID_PACIENTE = #{idPaciente} " + 
			" and pde.FECHA_REGISTRO< #{fechaFin} " + 
			" and pde.FECHA_REGISTRO>= #{fechaInicio}")
	List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEventoHistorico(@Param("idPaciente")Integer idPaciente, @Param("fechaFin")String fechaFin, @Param("fechaInicio")String fechaInicio);

	/**
	 * Follows an episode's diagnostico_evento_id to that diagnosis and then to its CIE-10 entry.
	 * It returns the code's name, stored in nombreTipoDiag, and its letter. The result is null
	 * when the episode has no linked diagnosis.
	 */
	@Select(" select nomCatCie10.NOMBRE as nombreTipoDiag, " + 
			" nomCatCie10.LETRA as letra " + 
			" from pac_episodio pacEpisodio" + 
			" inner join pac_diagnostico_evento pacDiagnos on pacEpisodio.DIAGNOSTICO_EVENTO_ID=pacDiagnos.DIAGNOSTICO_EVENTO" + 
			" inner join nom_cat_cie_10 nomCatCie10 on pacDiagnos.CIE_10_ID=nomCatCie10.CIE_10_ID" + 
			" where  pacEpisodio.EPISODIO_ID= #{episodioId}")
	BuscadorDiagnosticoDTO obtenerDiagnosticoPrincipal(Integer episodioId);
	
	/**
	 * Returns the diagnoses of type id 1 on one event, newest first, carrying only the CIE-10
	 * name, id and registration time.
	 */
	@Select(" SELECT " +
			" cie10.NOMBRE AS nombrecie10, " +
			" diagnostico.FECHA_REGISTRO AS fechaRegistro, " +
			" cie10.CIE_10_ID AS cie10Id " +
			" FROM pac_diagnostico_evento diagnostico " +
			" INNER JOIN nom_cat_cie_10 cie10 ON diagnostico.CIE_10_ID = cie10.CIE_10_ID " +
			" INNER JOIN pac_evento evento ON diagnostico.EVENTO_ID = evento.EVENTO_ID " +
			" WHERE diagnostico.TIPO_DIAGNOSTICO_ID = 1 " +
			" AND evento.EVENTO_ID = #{eventoId} " +
			" ORDER BY diagnostico.FECHA_REGISTRO DESC ")
	List<DiagnosticoPrimarioDTO> obtenerDiagnosticoPrimarioByEvento(Integer eventoId);
	
	/**
	 * The caller supplies the whole query in the sql property, as with the other CIE-10 lookups.
	 */
	@Select("${sql}")
	List<BuscadorDiagnosticoDTO> obtenerCatCie10Cronico(BuscadorDiagnosticoDTO catCie10Busq);
		
	/**
	 * LIMIT 1 keeps this single-row lookup from failing when several rows share an id. The
	 * primitive int parameter cannot be null.
	 */
	@Select(" SELECT "
			+ " cie_10_id as cie10Id, "
			+ " letra as letra, "
			+ " clave as clave, "
			+ " nombre as nombre "
			+ " FROM nom_cat_cie_10 WHERE cie_10_id = #{id} "
			+ " LIMIT 1 ")
	NomCatCie10DTO obtenerNomCatCie10(int id);
	
	/**
	 * Reads one diagnosis-type row by id. The valor_default column is aliased to valorDefaul and
	 * lands in a DTO property of that exact name.
	 */
	@Select(" SELECT "
			+ " tipo_diagnostico_id AS tipoDiagnosticoId, "
			+ " cve AS cve, "
			+ " nombre AS nombre, "
			+ " descripcion AS descripcion, "
			+ " valor_default AS valorDefaul, "
			+ " estatus AS estatus, "
			+ " fecha_registro AS fechaRegistro, "
			+ " usuario_registro AS usuarioRegistro, "
			+ " idioma_app_id AS idiomaAppId "
			+ " FROM nom_cat_tipo_diagnostico WHERE tipo_diagnostico_id = #{id} "
			+ " LIMIT 1 ")
	CatTipoDiagnosticoDTO obtenerCatTipoDiagnostico(Integer id);
	
	// Generated key is written back into diagnosticoEvento
	@Insert("${sql}")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="diagnosticoEvento", before=false, resultType=int.class)
	Integer guardarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);
	
	/**
	 * Loads one diagnosis row by its key, with the visit-catalog fields beside it.
	 * diagnosticoVisitaId is selected twice: once from the diagnosis row and once from the
	 * catalog, which is null when the outer join misses. pde.CIE_10_ID maps to nomCatCie10Id here,
	 * not cie10Id.
	 */
	@Select(" select " + 
			"   pde.DIAGNOSTICO_EVENTO as diagnosticoEvento, " + 
			"   pde.DIAGNOSTICO_VISITA_ID as diagnosticoVisitaId, " + 
			"   pde.TIPO_DIAGNOSTICO_ID as tipoDiagnosticoId, " + 
			"   pde.CONFIRMAR_DIAGNOSTICO as confirmarDiagnostico, " + 
			"   pde.FECHA_REGISTRO as fechaRegistro, " + 
			"   pde.CIE_10_ID as nomCatCie10Id, " + 
			"   pde.OBSERVACIONES as observaciones, " + 
			"   pde.EVENTO_ID as eventoId, " + 
			"   pde.USUARIO_REGISTRO as usuarioRegistro, " + 
			"   admCatDiag.DIAGNOSTICO_VISITA_ID as diagnosticoVisitaId, " + 
			"   admCatDiag.CVE as cve, " + 
			"   admCatDiag.DESCRIPCION as descripcion, " + 
			"   admCatDiag.ESTATUS as estatus, " + 
			"   admCatDiag.NOMBRE as nombre " + 
			" from pac_diagnostico_evento pde " + 
			" left outer join adm_cat_diagnostico_visita admCatDiag on pde.DIAGNOSTICO_VISITA_ID=admCatDiag.DIAGNOSTICO_VISITA_ID " + 
			" where pde.DIAGNOSTICO_EVENTO=#{id}")
	PacDiagnosticoEventoDTO obtenerPacDiagnosticoEvento(int id);
	
	/**
	 * Resolves the episode id of an event. The inner join returns nothing, and so null, when the
	 * event's episode row does not exist.
	 */
	@Select(" select pacepisodi.EPISODIO_ID as episodioId " + 
			" from pac_evento pe " + 
			" inner join pac_episodio pacepisodi on pe.EPISODIO_ID=pacepisodi.EPISODIO_ID " + 
			" where pe.EVENTO_ID = #{id} " + 
			" LIMIT 1 ")
	BuscadorDiagnosticoDTO obtenerPacEventobyentidad(Integer id);
	
	/**
	 * Reads one episode row. Its pacDiagnosticoEventoId holds the same diagnosis link that
	 * obtenerDiagnosticoPrincipal follows.
	 */
	@Select(" SELECT "
			+ " episodio_id as episodioId, "
			+ " no_episodio as noEpisodio, "
			+ " tipo_episodio_id as tipoEpisodioId, "
			+ " fecha_apertura as fechaApertura, "
			+ " fecha_cierre as fechaCierre, "
			+ " diagnostico_evento_id as pacDiagnosticoEventoId, "
			+ " hospital_id as hospitalId, "
			+ " paciente_id as pacienteId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro "
			+ " FROM pac_episodio pe WHERE pe.episodio_id = #{id} ")
	PacEpisodioDTO obtenerPacEpisodio(Integer id);
	
	/**
	 * Runs whatever statement the caller put in the sql property. The int result is the number of
	 * rows the database reports as affected.
	 */
	@Insert("${sql}")
	int modificarPacEpisodio(PacEpisodioDTO pacEpisodioDTO);
	
	/**
	 * Deletes with caller-built SQL from the parameter's sql property and returns the number of
	 * rows removed, which is 0 when nothing matched.
	 */
	@Delete("${sql}")
	int eliminarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);
	
	/**
	 * Lists the type-1 diagnoses on every event of one episode. The cama, consultorio, equipo,
	 * hospital, personal, specialty and EAR outer joins add no columns and never remove rows. A
	 * row is repeated only if one of those keys matches several rows.
	 */
	@Select(" select " + 
			" pacDiagnosticoEvento.DIAGNOSTICO_EVENTO as diagnosticoEvento, " + 
			" pacDiagnosticoEvento.DIAGNOSTICO_VISITA_ID as diagnosticoVisitaId, " + 
			" pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID as tipoDiagnosticoId, " + 
			" pacDiagnosticoEvento.CONFIRMAR_DIAGNOSTICO as confirmarDiagnostico, " + 
			" pacDiagnosticoEvento.FECHA_REGISTRO as fechaRegistro, " + 
			" pacDiagnosticoEvento.CIE_10_ID as cie10Id, " + 
			" pacDiagnosticoEvento.OBSERVACIONES as observaciones, " + 
			" pacDiagnosticoEvento.EVENTO_ID as eventoId, " + 
			" pacDiagnosticoEvento.USUARIO_REGISTRO as usuarioRegistro, " + 
			" pacEpisodio.EPISODIO_ID as episodioId " + 
			" from pac_diagnostico_evento pacDiagnosticoEvento " + 
			" left outer join adm_cat_diagnostico_visita admCatDiagnosticoVista on pacDiagnosticoEvento.DIAGNOSTICO_VISITA_ID = admCatDiagnosticoVista.DIAGNOSTICO_VISITA_ID " + 
			" inner join nom_cat_tipo_diagnostico nomCatTipoDiagnostico on pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID = nomCatTipoDiagnostico.TIPO_DIAGNOSTICO_ID " + 
			" inner join pac_evento pacEvento on pacDiagnosticoEvento.EVENTO_ID = pacEvento.EVENTO_ID " + 
			" left outer join adm_cama admCama on pacEvento.UBICACION_CAMA_ID = admCama.CAMA_ID " + 
			" left outer join adm_consultorio admConsultori on pacEvento.UBICACION_CONSULTORIO_ID = admConsultori.CONSULTORIO_ID " + 
			" left outer join adm_equipo admEquipo on pacEvento.EQUIPO_ID = admEquipo.EQUIPO_ID " + 
			" left outer join adm_hospital admHospital on pacEvento.HOSPITAL_ID = admHospital.HOSPITAL_ID " + 
			" left outer join adm_personal admPersonal on pacEvento.PERSONAL_ID = admPersonal.ADM_PROF_SALUD_GRAL_ID " + 
			" left outer join adm_cat_serv_especialidad catServEsp on pacEvento.SERV_ESPECIALIDAD_ID = catServEsp.SERV_ESPECIALIDAD_ID " + 
			" left outer join adm_ear_bqr admEarBqr on pacEvento.UBICACION_EAR_BQR_ID = admEarBqr.EAR_BQR_ID " + 
			" left outer join adm_ear_urg admEarUrg on pacEvento.UBICACION_EAR_URG_ID = admEarUrg.EAR_URG_ID " + 
			" inner join pac_episodio pacEpisodio on pacEvento.EPISODIO_ID = pacEpisodio.EPISODIO_ID " + 
			" where pacEpisodio.EPISODIO_ID = #{id} " + 
			" and nomCatTipoDiagnostico.TIPO_DIAGNOSTICO_ID = 1 ")
	List<PacDiagnosticoEventoDTO> obtenerDiagnosticosPrimariosMyBatis(Integer id);
	
	/**
	 * Returns the patient appointment of an event whose status id is 3. MyBatis raises an
	 * exception if more than one such appointment exists, and returns null if none does.
	 */
	@Select(" SELECT " + 
			"   ccp.cita_paciente_id as citaPacienteId, " + 
			"   ccp.estatus_cita_id as estatusCItaId, " + 
			"   ccp.evento_id as eventoId " + 
			"  from cex_cita_paciente ccp " + 
			"  inner join pac_evento pe on ccp.evento_id = pe.evento_id " + 
			"  inner join nom_cat_estatus_cita ncec on ccp.estatus_cita_id = ncec.estatus_cita_id " + 
			" WHERE pe.evento_id = #{id} and ncec.estatus_cita_id = 3 ")
	CexCitaPacienteDTO obtenerCexCitaPacienteByEvento(int id);
	
	/**
	 * Does the same as the patient-appointment lookup, but for core_cita_equipo. It filters on the
	 * appointment's own evento_id without joining pac_evento.
	 */
	@Select(" SELECT " + 
			"   cce.cita_equipo_id as citaEquipoId, " + 
			"   cce.estatus_cita_id as catEstatusCitaId, " + 
			"   cce.evento_id as eventoId " + 
			"  FROM core_cita_equipo cce " + 
			"  inner join nom_cat_estatus_cita ncec on cce.estatus_cita_id = ncec.estatus_cita_id " + 
			" WHERE cce.evento_id = #{id} and ncec.estatus_cita_id = 3 ")
	CitaEquipoDTO obtenerCitaEquipoByEvento(int id);
	
	/**
	 * Changes only the diagnosis type of one diagnosis row, keyed by diagnosticoEvento. It returns
	 * the number of rows updated, which is 0 when the key matches nothing.
	 */
	@Update(" UPDATE pac_diagnostico_evento "
			+ " SET "
			+ " tipo_diagnostico_id = #{tipoDiagnosticoId} "
			+ " WHERE diagnostico_evento = #{diagnosticoEvento} ")
	Integer modificarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);
	
}
