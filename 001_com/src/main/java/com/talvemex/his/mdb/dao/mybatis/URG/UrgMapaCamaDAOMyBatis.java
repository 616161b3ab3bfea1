/*
 * MyBatis mapper for the emergency bed-map screens, mapping each method to one SQL statement that
 * MyBatis binds from the DTO properties or the lone argument. It reads catalogs, bed lists,
 * admission and triage rows, diagnoses and surgeries. It writes audit and patient-location logs,
 * bed status and diagnosis links. Three bed queries run whatever statement text the caller puts in
 * the DTO's sql property. guardarPacDiagnosticoEvento writes the new row's key back into its DTO,
 * so a caller can use that key when repointing pac_episodio or bqr_cirugia_diagnostico through the
 * update methods.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDiagnosticoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.NomCatMotivoBloqueoCamaDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.eventoEceDTO;
import com.talvemex.his.mdb.URG.dto.EdasDTO;
import com.talvemex.his.mdb.URG.dto.IrasDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgMapaCamaDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface UrgMapaCamaDAOMyBatis {

	/**
	 * Returns only catalog rows with ESTATUS = 1, and the aliases match the IrasDTO property names
	 * that MyBatis fills by name.
	 */
	@Select(" SELECT "
			+ " ED.IRAS_URGENCIA_ID AS irasUrgenciaId, "
			+ " ED.CVE AS cve, "
			+ " ED.NOMBRE AS nombre,"
			+ " ED.DESCRIPCION AS descripcion, "
			+ " ED.VALOR_DEFAULT AS valorDefault, "
			+ " ED.ESTATUS AS estatus, "
			+ " ED.FECHA_REGISTRO AS fechaRegistro, "
			+ " ED.USUARIO_REGISTRO AS usuarioRegistro "
			+ " FROM cat_iras_urgencia ED "
			+ " WHERE ED.ESTATUS = 1 ")
	public List<IrasDTO> obtenerIrasActivas();
	 
	/**
	 * Same shape as obtenerIrasActivas but over the EDAS catalog, also keeping only rows with
	 * ESTATUS = 1.
	 */
	@Select("SELECT " +
	"ED.EDAS_URGENCIA_ID AS edasUrgenciaId, " +
	"ED.CVE AS cve, " +
	"ED.NOMBRE AS nombre, " +
	"ED.DESCRIPCION AS descripcion, " +
	"ED.VALOR_DEFAULT AS valorDefault, " +
	"ED.ESTATUS AS estatus, " +
	"ED.FECHA_REGISTRO AS fechaRegistro, " +
	"ED.USUARIO_REGISTRO AS usuarioRegistro " +
	"FROM cat_edas_urgencia ED " +
	"WHERE ED.ESTATUS = 1 ")
	public List<EdasDTO> obtenerEdasActivas();
	
	/**
	 * The chain of LEFT JOINs ends in a WHERE on hsp.HOSPITAL_ID, so any unit whose service,
	 * floor, building or hospital link is missing drops out, and it behaves like an inner join.
	 * Units are also limited to medical units whose SYS_MODULO_ID is 4.
	 */
	@Select(" SELECT " +
		" 	ut.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId, " +
		" 	ut.NOMBRE AS nombre " +
		" FROM adm_unidad_tratamiento ut " +
		" 	INNER JOIN adm_unidad_medica umed ON ut.UNIDAD_MEDICA_ID = umed.UNIDAD_MEDICA_ID AND umed.SYS_MODULO_ID = 4 " +
		" 	LEFT JOIN adm_unidad_servicio userv ON umed.UNIDAD_SERVICIO_ID = userv.UNIDAD_SERVICIO_ID " +
		" 	LEFT JOIN adm_piso piso ON userv.PISO_ID = piso.PISO_ID " +
		" 	LEFT JOIN adm_edificio edif ON piso.EDIFICIO_ID = edif.EDIFICIO_ID " +
		" 	LEFT JOIN adm_hospital hsp ON edif.HOSPITAL_ID = hsp.HOSPITAL_ID WHERE hsp.HOSPITAL_ID = #{idHospital} ")
	List<UnidadTratamientoDTO> listarUnidadesTratamiento(Integer idHospital);

	/**
	 * The whole statement is taken verbatim from the DTO's sql property through ${} text
	 * substitution, so the caller builds the query and its column aliases must match
	 * UrgMapaCamaDTO properties.
	 */
	@Select("${sql}")
	List<UrgMapaCamaDTO> obtenerCamasMedico(UrgMapaCamaDTO urgMapaCamaDTO);
		
	/**
	 * Returns a single row, so it yields null when the event has no diagnosis of type 1, and
	 * MyBatis throws if the event has more than one.
	 */
	@Select(" SELECT "
			+ "	nomCatCie10.NOMBRE AS diagnosticoIngreso,"
			+ "	nomCatCie10.CIE_10_ID AS idCie10 "
			+ " FROM pac_diagnostico_evento pacDiagnosticoEvento "
			+ "	INNER JOIN nom_cat_cie_10 nomCatCie10 ON pacDiagnosticoEvento.CIE_10_ID = nomCatCie10.CIE_10_ID "
			+ " WHERE pacDiagnosticoEvento.EVENTO_ID = #{eventoId} "
			+ "  AND pacDiagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1 "
			) 
	public UrgMapaCamaDTO obtenerDiagnosticoPrincipal(Integer eventoId);

	/**
	 * Like obtenerCamasMedico, this runs the text held in the DTO's sql property rather than a
	 * fixed query.
	 */
	@Select("${sql}")
	List<UrgMapaCamaDTO> obtenerCamasEnfermeria(UrgMapaCamaDTO urgMapaCamaDTO);

	/**
	 * Runs the caller-built statement from the sql property as well, so the filtering lives
	 * entirely in that string.
	 */
	@Select("${sql}")
	List<UrgMapaCamaDTO> obtenerCamas(UrgMapaCamaDTO urgMapaCamaDTO);

	/**
	 * Returns the affected row count, which is 0 when no episode has that episodio_id.
	 */
	@Update("UPDATE "
			+ " pac_episodio SET "
			+ " diagnostico_evento_id = #{pacDiagnosticoEventoId} "
			+ "WHERE "
			+ " episodio_id = #{episodioId}")
	Integer actualizarPacEpisodio(PacEpisodioDTO pacEpisodioDTO);

	/**
	 * Matches on the diagnostico_evento key, the same property that guardarPacDiagnosticoEvento
	 * fills in after an insert.
	 */
	@Delete(" DELETE FROM "
			+ " pac_diagnostico_evento "
			+ " WHERE diagnostico_evento=#{diagnosticoEvento} ")
	Integer eliminarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);

	/**
	 * Single-row lookup by diagnosis-event id, so it returns null when no surgery diagnosis points
	 * at it, and MyBatis throws if several do.
	 */
	@Select( " SELECT "
			+ " cirugia_diagnostico_id as cirugiaDiagnosticoId, "
			+ " cirugia_id as cirugiaId, "
			+ " diagnostico_evento_id as diagnosticoEventoId, "
			+ " cie_10_id as cie10Id, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " tipo "
			+ " FROM bqr_cirugia_diagnostico WHERE diagnostico_evento_id = #{diagnosticoId}"
			)
	BqrCirugiaDiagnosticoDTO obtenerBqrCirugiaDiagnostico(Integer diagnosticoId);

	/**
	 * Only diagnostico_evento_id is changed; the other columns read by
	 * obtenerBqrCirugiaDiagnostico stay as they are.
	 */
	@Update(" UPDATE bqr_cirugia_diagnostico "
			+ " SET diagnostico_evento_id = #{diagnosticoEventoId} "
			+ " WHERE cirugia_diagnostico_id = #{cirugiaDiagnosticoId}"
			)
	Integer actualizarBqrCirugiaDiagnostico(BqrCirugiaDiagnosticoDTO bqrCirugiaDiagnosticoDTO);

	/**
	 * The SelectKey runs SELECT LAST_INSERT_ID() after the insert (before=false) and stores the
	 * generated id in diagnosticoEvento on the passed DTO. The Integer returned is the inserted
	 * row count, not the id.
	 */
	@Insert(" INSERT INTO pac_diagnostico_evento "
			+ " (cie_10_id, evento_id, fecha_registro, usuario_registro, tipo_diagnostico_id, diagnostico_visita_id, observaciones, confirmar_diagnostico) "
			+ " VALUES(#{nomCatCie10Id}, #{eventoId}, #{fechaRegistro}, #{usuarioRegistro}, #{tipoDiagnosticoId}, #{diagnosticoVisitaId}, #{observaciones}, #{confirmarDiagnostico})"
			)
	@SelectKey(before=false, keyProperty="diagnosticoEvento", resultType=int.class, statement={"SELECT LAST_INSERT_ID()"})
	public Integer guardarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);

	/**
	 * A lone simple parameter binds to any placeholder name, so #{id} here receives eventoId and
	 * the lookup is by evento_id, not by urg_ingreso_id.
	 */
	@Select(" SELECT "
			+ " urg_ingreso_id as urgIngresoId, "
			+ " evento_id as eventoId, "
			+ " motivo_urg_id as motivoUrgId, "
			+ " tipo_urg_id as tipoUrgId, "
			+ " edas_urg as edasUrg, "
			+ " iras_urg as irasUrg, "
			+ "	procedencia_urg_id as procedenciaUrgId, "
			+ " cie_9_id as cie9Id, "
			+ " trans_en_id as transEnId, "
			+ " reingreso, "
			+ " riesgo_caida as riesgoCaida, "
			+ " riesgo_alergia as riesgoAlergia, "
			+ " riesgo_infeccion as riesgoInfeccion, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estatus_ingreso_id as estatusIngresoId, "
			+ " fecha_inicio_atencion as fechaInicioAtencion, "
			+ " motivo_urg as motivoUrg "
			+ "	FROM urg_ingreso WHERE evento_id = #{id}")
	UrgIngresoDTO obtenerrUrgIngresoById(Integer eventoId);

	/**
	 * Writes both columns on every call, so a null edasUrg or irasUrg in the DTO overwrites the
	 * stored value with NULL.
	 */
	@Update(" UPDATE urg_ingreso "
			+ " SET "
			+ " edas_urg = #{edasUrg}, "
			+ " iras_urg = #{irasUrg} "
			+ "	WHERE urg_ingreso_id = #{urgIngresoId}")
	Integer actualizarUrgIngreso(UrgIngresoDTO urgIngresoDTO);

	/**
	 * No key is read back, so the DTO's own id is not filled after the insert.
	 */
	@Insert(" INSERT INTO mon_bitacora "
			+ " (modulo, accion, funcion, cadena, usuario, fecha_registro, actor_id) "
			+ " VALUES(#{modulo}, #{accion}, #{funcion}, #{cadena}, #{usuario}, #{fechaRegistro}, #{actorId})")
	Integer guardarMonBitacora(MonBitacoraDTO monBitacoraDTO);

	/**
	 * Only the diagnosis type is changed; the CIE-10 code and the event link are kept.
	 */
	@Update(" UPDATE pac_diagnostico_evento "
			+ " SET "
			+ " tipo_diagnostico_id = #{tipoDiagnosticoId}"
			+ "	WHERE diagnostico_evento = #{diagnosticoEvento}")
	Integer actualizarPacDiagnostico(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);

	/**
	 * The joins to the type catalog and pac_evento mean a diagnosis only appears if its type row
	 * and event row both exist. #{eventoId} reads the eventoId property of the passed
	 * PreIngresoDTO.
	 */
	@Select(
			" select "
			+ " ncc.CIE_10_ID as idDiagnostico, "
			+ " ncc.NOMBRE as nombreDiagnostico, "
			+ " ncc.LETRA as letraDiagnostico "
			+ " from pac_diagnostico_evento pde "
			+ " inner join  nom_cat_tipo_diagnostico nctd "
			+ "    on pde.TIPO_DIAGNOSTICO_ID=nctd.TIPO_DIAGNOSTICO_ID "
			+ " inner join  nom_cat_cie_10 ncc "
			+ "    on pde.CIE_10_ID=ncc.CIE_10_ID "
			+ " inner join  pac_evento pe "
			+ "    on pde.EVENTO_ID=pe.EVENTO_ID "
			+ " where pe.EVENTO_ID = #{eventoId} "
			+ " and nctd.TIPO_DIAGNOSTICO_ID = 1")
	public List<PreIngresoDTO> diagnosticoEvento(PreIngresoDTO eventoId);

	/**
	 * Same columns as obtenerrUrgIngresoById, but keyed by urg_ingreso_id.
	 */
	@Select(" SELECT "
			+ " urg_ingreso_id as urgIngresoId, "
			+ " evento_id as eventoId, "
			+ " motivo_urg_id as motivoUrgId, "
			+ " tipo_urg_id as tipoUrgId, "
			+ " edas_urg as edasUrg, "
			+ " iras_urg as irasUrg, "
			+ "	procedencia_urg_id as procedenciaUrgId, "
			+ " cie_9_id as cie9Id, "
			+ " trans_en_id as transEnId, "
			+ " reingreso, "
			+ " riesgo_caida as riesgoCaida, "
			+ " riesgo_alergia as riesgoAlergia, "
			+ " riesgo_infeccion as riesgoInfeccion, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estatus_ingreso_id as estatusIngresoId, "
			+ " fecha_inicio_atencion as fechaInicioAtencion, "
			+ " motivo_urg as motivoUrg "
			+ "	FROM urg_ingreso WHERE urg_ingreso_id = #{id}")
	UrgIngresoDTO obtenerUrgIngreso(Integer urgIngresoId);

	/**
	 * Sets only fecha_inicio_atencion, leaving the admission's other fields untouched.
	 */
	@Update(" UPDATE urg_ingreso "
			+ " SET "
			+ " fecha_inicio_atencion = #{fechaInicioAtencion} "
			+ "	WHERE urg_ingreso_id = #{urgIngresoId}")
	Integer actualizarUrgIngresoInicioAtencion(UrgIngresoDTO urgIngresoDTO);

	/**
	 * Unlike the IRAS and EDAS catalogs, this has no status filter, so every bed-block reason row
	 * is returned.
	 */
	@Select(" select "
			+ " 	ncmb.MOTIVO_BLOQUEO_CAMA_ID as motivoBloqueoCamaId, "
			+ " 	ncmb.CVE as cve, "
			+ " 	ncmb.DESCRIPCION as descripcion, "
			+ " 	ncmb.ESTATUS as estatus, "
			+ " 	ncmb.FECHA_REGISTRO as fechaRegistro, "
			+ " 	ncmb.NOMBRE as nombre, "
			+ " 	ncmb.USUARIO_REGISTRO as usuarioRegistro, "
			+ " 	ncmb.VALOR_DEFAULT as valorDefault "
			+ " 	from nom_cat_motivo_bloqueo_cama  ncmb "
			)
	List<NomCatMotivoBloqueoCamaDTO> listaBloqueoCama();

	/**
	 * The single parameter binds to #{id} by position, as in the other single-argument lookups.
	 */
	@Select("SELECT "
			+ " ear_urg_id as earUrgId, "
			+ " sala_id as salaId, "
			+ " numero, "
			+ " descripcion, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " urg_tipo_ear_id as urgTipoEarId, "
			+ " estatus_id as estatusId, "
			+ " censable, "
			+ " motivo_bloqueo_id as motivoBloqueoId, "
			+ " centro_costo_id as centroCostoId "
			+ " FROM adm_ear_urg WHERE ear_urg_id = #{id}")
	AdmEARURGDTO obtenerAdmEarUrg(Integer earUrgId);

	/**
	 * Both columns are always written, so passing a null motivoBloqueoId clears the stored block
	 * reason along with the status change.
	 */
	@Update(" UPDATE adm_ear_urg "
			+ " SET "
			+ " estatus_id = #{estatusId}, "
			+ " motivo_bloqueo_id = #{motivoBloqueoId} "
			+ "	WHERE ear_urg_id = #{earUrgId}")
	Integer cambiarEstatusCama(AdmEARURGDTO admEARURG);

	/**
	 * The DTO property tipoAgenteUbicacionId feeds the column tipo_agente_ubicacion, whose name
	 * lacks the _id suffix.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_paciente "
			+ " (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro, observaciones, motivo_traslado_id, evento_id) "
			+ " VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}, #{observaciones}, #{motivoTrasladoId}, #{eventoId} )"
			)
	Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPacienteDTO);


	/**
	 * Rows with ts_eliminacion set are skipped, so only formats that are not marked deleted are
	 * returned.
	 */
	@Select(" select "
			+ " ravl.formato_id  as formatoId, "
			+ " ravl.evento_id   as eventoId, "
			+ " ravl.paciente_id as pacienteId "
			+ " from form_ravl ravl "
			+ " where ravl.evento_id = #{eventoId} and ravl.ts_eliminacion IS NULL "
			)
	public List<AtencionViolenciaLesionDTO> obtenerFormatoAVL(eventoEceDTO eventoEceDTO);
	
	/**
	 * Returns one row as a map keyed by column label, with every urg_ingreso column plus nombre.
	 * The LEFT JOIN leaves nombre null when the motive id has no catalog match.
	 */
	@Select(" SELECT a.*, cmu.Nombre as nombre "
			+ " FROM urg_ingreso a "
			+ " LEFT JOIN cat_motivo_urgencia cmu on a.MOTIVO_URG_ID = cmu.MOTIVO_URGENCIA_ID "
			+ " WHERE a.EVENTO_ID = #{eventoId} ")
	Map<String, Object> obtenerIngresoEventoMp(int eventoId);

	/**
	 * Returns every triage column as a map, and MyBatis throws if the event has more than one
	 * triage row.
	 */
	@Select(" SELECT a.* "
			+ " FROM urg_ingreso_triage a "
			+ " WHERE a.EVENTO_ID = #{eventoId} ")
	Map<String, Object> obtenerIngresoTriage(int eventoId);

	/**
	 * Unlike the other bed queries, the statement text arrives as a plain String argument and is
	 * substituted as a whole.
	 */
	@Select("${sql}")
	List<UrgMapaCamaDTO> obtenerCamasInterconsultas(String sql);

	/**
	 * The CASE covers exactly the range kept by BETWEEN 1 AND 5, so estatusTitle is never null.
	 * For example, estatus 3 maps to 'Anulada'. Rows with a sol_motivo_anulacion_id are excluded,
	 * the inner join to urg_ingreso keeps only events that have an emergency admission, and the
	 * highest cirugia_id comes first.
	 */
	@Select(" SELECT "
			+ " bc.cirugia_id as cirugiaId, "
			+ " aeb.descripcion as quirofano, "
			+ " as2.nombre as nSala, "
			+ " bc.estatus, "
			+ " CASE "
			+ "    WHEN bc.estatus = 1 THEN 'Solicitada' "
			+ "    WHEN bc.estatus = 2 THEN 'Programada' "
			+ "    WHEN bc.estatus = 3 THEN 'Anulada' "
			+ "    WHEN bc.estatus = 4 THEN 'En curso' "
			+ "    WHEN bc.estatus = 5 THEN 'Atendida' "
			+ "  END AS estatusTitle "
			+ " from bqr_cirugia bc "
			+ "  inner join urg_ingreso ui on bc.evento_id = ui.evento_id "
			+ "  inner join adm_ear_bqr aeb on bc.sol_quirofano_id = aeb.ear_bqr_id "
			+ "  inner join adm_sala as2 on aeb.sala_id = as2.sala_id "
			+ "  WHERE bc.evento_id = #{eventoId} "
			+ "  and bc.estatus BETWEEN 1 AND 5 "
			+ "  and bc.sol_motivo_anulacion_id is null " 
			+ " ORDER BY bc.cirugia_id DESC " )
	List<Map> obtenerPacienteEnCirujia( Integer eventoId);
}
