/*
 * A MyBatis mapper for oxygen charges and related lookups. It lists, adds and removes oxygen
 * charges (products flagged COBRO_OXIGENO = 1) on a patient event, and it writes audit rows for
 * them. It loads location records as nested objects, with each @One following a foreign key up the
 * chain: bed, then room, then nursing unit, then medical unit; or consultorio, EAR, or equipment,
 * then sala, then treatment unit, then medical unit. It also reads and maintains surgery
 * prestacion rows. Selecting and deleting charges use the same filter and row order, so both calls
 * pick the same rows when nothing changes in between.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaPrestacionDTO;
import com.talvemex.his.mdb.CEX.dto.PrestacionesOxigenoDTO;
import com.talvemex.his.mdb.Core.dto.TiposCobroOxigenoDTO;
import com.talvemex.his.mdb.dto.CatMotivoAnulacionPrestDTO;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTOMyBatis;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.HabitacionDTO;
import com.talvemex.his.mdb.dto.adm.SalaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface CorePrestacionesOxigenoDAOMyBatis {
	

	/**
	 * Merges the event's oxygen charges into one row per user, load date, product and location
	 * actor, summing CANTIDAD and listing the merged row IDs as a bracketed string. For example,
	 * rows 12, 15 and 18 with quantities 1, 2 and 1 give cantidad 4 and "[12,15,18]". Rows with no
	 * matching location type drop out because of the inner join.
	 */
	@Select("SELECT "
	        + " CONCAT('[', GROUP_CONCAT(DISTINCT ep.EVENTO_PRESTACION_ID ORDER BY ep.EVENTO_PRESTACION_ID SEPARATOR ','), ']') AS eventoPrestacionIds,"
	        + " ep.PRODUCTO_PRESTACION_ID AS prestacionOxigenoId,"
	        + " pp.CVE AS clavePrestacion,"
	        + " pp.NOMBRE AS nombrePrestacion,"
	        + " SUM(ep.CANTIDAD) AS cantidad,"
	        + " tp.NOMBRE AS tipoPrestacion1,"
	        + " ep.FECHA_CARGA AS fechaCarga,"
	        + " ep.TIPO_AGENTE_UBICACION_ID AS tipoAgenteUbicacionId,"
	        + " tau.NOMBRE AS tipoAgenteUbicacion,"
	        + " ep.ACTOR_ID AS agenteId,"
	        + " IF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''),"
	        + " IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS usuarioRegistro "
	        + " FROM pac_evento_prestacion ep "
	        + " INNER JOIN adm_producto_prestacion pp ON ep.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID "
	        + " AND pp.COBRO_OXIGENO = 1 "
	        + " INNER JOIN adm_cat_tipo_prestacion1 tp ON pp.TIPO_PRESTACION1_ID = tp.TIPO_PRESTACION1_ID "
	        + " LEFT JOIN adm_usuario us ON ep.USUARIO_REGISTRO = us.USERNAME "
	        + " LEFT JOIN adm_usuario_profesional up ON us.USER_ID = up.USER_ID "
	        + " LEFT JOIN adm_personal prof ON up.AGENTE_ID = prof.ADM_PROF_SALUD_GRAL_ID "
	        + " INNER JOIN nom_cat_tipo_agente_ubicacion tau ON ep.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID "
	        + " WHERE ep.EVENTO_ID = #{eventoId} "
	        + " GROUP BY ep.USUARIO_REGISTRO, ep.FECHA_CARGA, ep.PRODUCTO_PRESTACION_ID, "
	        + "	pp.CVE, pp.NOMBRE, tp.NOMBRE, prof.ADM_PROF_SALUD_GRAL_ID, prof.PATERNO, prof.MATERNO, prof.NOMBRE, "
	        + "	ep.TIPO_AGENTE_UBICACION_ID, ep.ACTOR_ID, tau.NOMBRE ")
	    public List<PrestacionesOxigenoDTO> listar(int eventoId);
	
	@Select(" SELECT " + " unidad_servicio_id as unidadServicioId," + " nombre, " + " descripcion, " + " cve, "
			+ " estatus as status," + " fecha_registro as fechaRegistro, " + " usuario_registro as usuarioCve, "
			+ " unidad_medica_id as unidadMedicaId, " + " sys_modulo_id as gusModuloId " + " FROM adm_unidad_medica"
			+ " WHERE unidad_medica_id = #{idUnidad} ")
	public UnidadMedicaDTO obtenerAdmUnidadMedica(Integer idUnidad);

	@Select(" SELECT " + " nombre, " + " descripcion, " + " cve, " + " estatus as status, "
			+ " fecha_registro as fechaRegistro, " + " usuario_registro as usuarioCve, "
			+ " unidad_medica_id as unidadMedicaDTO, " + " unidad_enfermeria_id as unidadEnfermeriaId, "
			+ " centro_costo_id as centroCostoId " + " FROM adm_unidad_enfermeria"
			+ " WHERE unidad_enfermeria_id = #{admUnidadId}")
	@Results(@Result(property = "unidadMedicaDTO", column = "unidadMedicaDTO", javaType = UnidadMedicaDTO.class, one = @One(select = "obtenerAdmUnidadMedica")))
	public UnidadEnfermeriaDTO obtenerAdmUnidadEnfermeria(Integer admUnidadId);

	/**
	 * The nursing unit id feeds obtenerAdmUnidadEnfermeria, which in turn loads its medical unit.
	 * One call can run three queries: room, nursing unit, medical unit.
	 */
	@Select(" SELECT " + " unidad_enfermeria_id as unidadEnfermeriaDTO, " + " habitacion_id as habitacionId, "
			+ " tipo_habitacion_id as tipoHabitacionId, " + " numero, " + " nombre," + " estatus as status, "
			+ " fecha_registro as fechaRegistro, " + " usuario_registro as usuarioCve, "
			+ " centro_costo_id as centroCostoId" + " FROM adm_habitacion" + " WHERE habitacion_id = #{idHabitacion} ")
	@Results(@Result(property = "unidadEnfermeriaDTO", column = "unidadEnfermeriaDTO", javaType = UnidadEnfermeriaDTO.class, one = @One(select = "obtenerAdmUnidadEnfermeria")))
	public HabitacionDTO obtenerAdmHabitacion(Integer idHabitacion);
	
	/**
	 * This is the deepest chain here. A bed loads its room, the room its nursing unit, and that
	 * unit its medical unit, so one call runs up to four selects. If habitacion_id is null,
	 * MyBatis skips the nested load and the property stays null.
	 */
	@Select(" SELECT "
			+ " habitacion_id as habitacionDTO, "
			+ " numero as numero, "
			+ " descripcion as descripcion, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " cama_id as camaId, "
			+ " tipo_cama_id as tipoCamaId, "
			+ " estatus_cama_id as estatusCamaId, "
			+ " censable as censable, "
			+ " edad_inicio as edadInicio, "
			+ " edad_fin as edadFin, "
			+ " sexo_camas_id as sexoCamasId, "
			+ " motivo_bloqueo_id as motivoBloqueoCamaId, "
			+ " centro_costo_id as centroCostoId "
			+ " FROM adm_cama"
			+ " WHERE cama_id = #{idCama} ")
	@Results(@Result(property = "habitacionDTO", column = "habitacionDTO", javaType = HabitacionDTO.class, one = @One(select = "obtenerAdmHabitacion")))
	public AdmCamaDTO obtenerAdmCama(Integer idCama);
	
	/**
	 * The medical unit id is passed through the unidadMedicaDTO alias to obtenerAdmUnidadMedica,
	 * in the same way as the nursing unit lookup. exclusivo_triage is mapped as it is stored.
	 */
	@Select("SELECT "
			+ " nombre, "
			+ " descripcion, "
			+ " cve, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " unidad_medica_id as unidadMedicaDTO, "
			+ " centro_costo_id as centroCostoId, "
			+ " unidad_tratamiento_id as unidadTratamientoId, "
			+ " exclusivo_triage as exclusivoTriage "
			+ " FROM adm_unidad_tratamiento "
			+ " WHERE unidad_tratamiento_id = #{tratamientoId} ")
	@Results(@Result(property = "unidadMedicaDTO", column = "unidadMedicaDTO", javaType = SalaDTO.class, one = @One(select = "obtenerAdmUnidadMedica")))
	public UnidadTratamientoDTO obtenerAdmUnidadTratamiento(Integer tratamientoId);
	
	/**
	 * Sala is the shared middle link. Consultorio, both EAR kinds and equipment all reach the
	 * treatment unit and medical unit through here. One call runs up to three selects.
	 */
	@Select("SELECT "
			+ " sala_id as salaId, "
			+ " unidad_tratamiento_id as unidadTratamientoDTO, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " centro_costo_id as centroCostoId, "
			+ " exclusivo_triage as exclusivoTriage "
			+ " FROM adm_sala "
			+ " WHERE sala_id = #{salaId} ")
	@Results(@Result(property = "unidadTratamientoDTO", column = "unidadTratamientoDTO", javaType = SalaDTO.class, one = @One(select = "obtenerAdmUnidadTratamiento")))
	public SalaDTO obtenerAdmSala(Integer salaId);
	
	/**
	 * sala_id is aliased as salaDTO to start the sala, treatment unit, medical unit chain. A
	 * single consultorio read can therefore issue four queries.
	 */
	@Select("SELECT "
			+ " consultorio_id as consultorioId, "
			+ " sala_id as salaDTO, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estatus_ocupado as estatusOcupado, "
			+ " centro_costo_id as centroCostoId"
			+ " FROM adm_consultorio "
			+ " WHERE consultorio_id = #{consultorioId} ")
	@Results(@Result(property = "salaDTO", column = "salaDTO", javaType = SalaDTO.class, one = @One(select = "obtenerAdmSala")))
	public AdmConsultorioDTO obtenerAdmConsultorio(Integer consultorioId);
	
	/**
	 * Loads an EAR BQR record and resolves its sala chain in the same way as consultorio. estatus
	 * and estatus_id are separate columns and are mapped to separate properties.
	 */
	@Select("SELECT "
			+ " ear_bqr_id as earBqrId, "
			+ " sala_id as salaDTO, "
			+ " numero, "
			+ " descripcion, "
			+ " estatus as estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " bqr_tipo_ear_id as bqrTipoEarId, "
			+ " estatus_id as estatusId, "
			+ " censable, "
			+ " motivo_bloqueo_id as motivoBloqueoId, "
			+ " centro_costo_id as centroCostoId "
			+ " FROM adm_ear_bqr "
			+ " WHERE ear_bqr_id = #{id} ")
	@Results(@Result(property = "salaDTO", column = "salaDTO", javaType = SalaDTO.class, one = @One(select = "obtenerAdmSala")))
	public AdmEARBQRDTO obtenerAdmEarBqr(Integer id);

	/**
	 * Loads an EAR URG record. It has the same shape as the BQR lookup but reads adm_ear_urg and
	 * urg_tipo_ear_id, and it also resolves its sala through obtenerAdmSala.
	 */
	@Select("SELECT "
			+ " ear_urg_id as earUrgId, "
			+ " sala_id as salaDTO, "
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
			+ " FROM adm_ear_urg "
			+ " WHERE ear_urg_id = #{id} ")
	@Results(@Result(property = "salaDTO", column = "salaDTO", javaType = SalaDTO.class, one = @One(select = "obtenerAdmSala")))
	public AdmEARURGDTO obtenerAdmEarUrg(Integer id);
	
	/**
	 * Loads an equipment record with its sala chain. tipo_equipo_id, ncorto, telefono, correo and
	 * interno have no alias, so they bind only to properties whose names MyBatis can match to
	 * those column names.
	 */
	@Select("SELECT "
			+ " equipo_id as equipoId, "
			+ " cve, "
			+ " no_serie as noSerie, "
			+ " nombre, "
			+ " ncorto, "
			+ " tipo_equipo_id, "
			+ " telefono, "
			+ " correo, "
			+ " interno, "
			+ " agenda_status as agendaStatus, "
			+ " hospital_id as hospitalId, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " sala_id as salaDTO, "
			+ " centro_costo_id as centroCostoId "
			+ " FROM adm_equipo "
			+ " WHERE equipo_id = #{equipoId} ")
	@Results(@Result(property = "salaDTO", column = "salaDTO", javaType = SalaDTO.class, one = @One(select = "obtenerAdmSala")))
	public AdmEquipoDTO obtenerAdmEquipo(Integer equipoId);
	
	
	/**
	 * Builds the catalog of oxygen charge products for a hospital. It uses the same COBRO_OXIGENO
	 * = 1 flag as listar, and it also requires ESTATUS = 1, so inactive products are left out.
	 * Results are sorted by name, and the list is empty when the hospital has none.
	 */
	@Select(" SELECT "
			+ "	pp.PRODUCTO_PRESTACION_ID AS productoPrestacionId, "
			+ "	pp.NOMBRE AS nombre, "
			+ "	pp.CVE AS clave, "
			+ "	tp.NOMBRE AS tipoPrestacion1 "
			+ " FROM adm_producto_prestacion pp "
			+ " INNER JOIN adm_cat_tipo_prestacion1 tp ON pp.TIPO_PRESTACION1_ID = tp.TIPO_PRESTACION1_ID "
			+ " WHERE pp.COBRO_OXIGENO = 1 AND pp.ESTATUS = 1 AND pp.HOSPITAL_ID = #{hospitalId} "
			+ " ORDER BY pp.NOMBRE ASC ")
	public List<TiposCobroOxigenoDTO> obtenerTiposCobroOxigeno(int hospitalId);
	
	/**
	 * Flat read of one equipment appointment with no nested selects. equipo_id and evento_id come
	 * back as plain ids, not loaded objects.
	 */
	@Select("SELECT "
			+ " cita_equipo_id as citaEquipoId, "
			+ " estatus_cita_id as estatusCitaId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " cupo_id as cupoId, "
			+ " estado_pago_id as estadoPagoId, "
			+ " hora_llegada as horaLlegada, "
			+ " hora_entrada as horaEntrada, "
			+ " hora_salida as horaSalida, "
			+ " no_cita as noCita, "
			+ " tipo_derivacion_id as tipoDerivacionId, "
			+ " derivacion_usuario as derivacionUsuario, "
			+ " derivacion_fecha as derivacionFecha, "
			+ " evento_id as eventoId, "
			+ " equipo_id as equipoId, "
			+ " peticion_clinica_id as peticionClinicaId, "
			+ " adm_agenda_cupo_id as admAgendaCupoId "
			+ " FROM core_cita_equipo "
			+ " WHERE cita_equipo_id = #{idCitaEquipo} ")
	public CitaEquipoDTOMyBatis obtenerCitaEquipo(Integer idCitaEquipo);
	
	/**
	 * Inserts one charge row from the DTO's properties and returns the affected row count. No key
	 * options are set, so the new EVENTO_PRESTACION_ID is not written back into the DTO.
	 */
	@Insert(" INSERT INTO pac_evento_prestacion "
			+ " ( evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, prestacion_default, origen_prestacion, actor_id, tipo_agente_ubicacion_id ) "
			+ " VALUES( #{eventoId}, #{prductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{prestacionDefault}, #{origenPrestacion}, #{actorId}, #{tipoAgenteUbicacionId} ) "
			)
	public Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);
	
	/**
	 * Picks the lowest-ID charge rows for one product, event and exact load date, up to cantidad
	 * rows. LIMIT counts rows, not units: with rows 40 (CANTIDAD 3), 41 and 42 and cantidad 2, it
	 * returns rows 40 and 41, covering four units. The filter and order match
	 * eliminarPacEventoPrestacion row for row.
	 */
	@Select(" SELECT a.* FROM ( "
			+ "	SELECT " 
			+ " 		pep.EVENTO_PRESTACION_ID as eventoPrestacionId, "
			+ " 		pep.EVENTO_ID as eventoId, "
			+ " 		pep.PRODUCTO_PRESTACION_ID as prductoPrestacionId, "
			+ " 		pep.CANTIDAD, "
			+ " 		pep.FECHA_CARGA as fechaCarga, "
			+ " 		pep.FECHA_REGISTRO as fechaRegistro, "
			+ " 		pep.USUARIO_REGISTRO as usuarioRegistro, "
			+ " 		pep.PRESTACION_DEFAULT as prestacionDefault, "
			+ " 		pep.ORIGEN_PRESTACION as origenPrestacion, "
			+ " 		pep.ACTOR_ID as actorId, "
			+ " 		pep.TIPO_AGENTE_UBICACION_ID as tipoAgenteUbicacionId "
			+ "	FROM pac_evento_prestacion pep "
			+ "	INNER JOIN adm_producto_prestacion app ON pep.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID AND app.COBRO_OXIGENO = 1 "
			+ "	WHERE pep.PRODUCTO_PRESTACION_ID = #{pPrestacionOxigenoId} "
			+ "	  AND pep.EVENTO_ID = #{eventoId} "
			+ "	  AND pep.FECHA_CARGA = #{fechaCarga} "
			+ "	ORDER BY pep.EVENTO_PRESTACION_ID ASC "
			+ "   LIMIT #{cantidad} )a"
			)
	public List<PacEventoPrestacionDTO> obtenerPrestacionesEliminar(
			@Param("pPrestacionOxigenoId") Integer pPrestacionOxigenoId, 
			@Param("eventoId")Integer eventoId, 
			@Param("fechaCarga")Date fechaCarga,
			@Param("cantidad")Integer cantidad);
	
	/**
	 * Catalog lookup for one annulment reason by id. valor_default is aliased as defaults and
	 * usuario_registro as usuario.
	 */
	@Select(" SELECT "
			+ " motivo_anulacion_prest_id as motivoAnulacionPrestId, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " valor_default as defaults, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuario, " 
			+ " idioma_app_id " 
			+ " FROM nom_cat_motivo_anulacion_prest "
			+ " WHERE motivo_anulacion_prest_id = #{id}")
	public CatMotivoAnulacionPrestDTO obtenerCatMotivoAnulacionPrest(Integer id);
	
	/**
	 * Writes one audit row. Each #{...By...Id} placeholder reads the DTO property of that exact
	 * name, so the property names must match these placeholders. tipo_movimiento records the kind
	 * of change, and the method returns the inserted row count.
	 */
	@Insert(" INSERT INTO pac_evento_prestacion_bitacora "
			+ " (evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, motivo_anulacion_prest_id, tipo_movimiento) "
			+ " VALUES(#{pacEventoByEventoId}, #{nomPrductoPrestacionByProductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{catMotivoAnulacionPrestByMotivoAnulacionPrestId}, #{tipoMovimiento}) "
			)
	public Integer guardarPacEventoPrestacionBitacor(PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora);
	
	/**
	 * Deletes the same lowest-ID rows that obtenerPrestacionesEliminar returns for the same
	 * arguments. The inner select is wrapped in derived table a, which makes MySQL build the ID
	 * list first. That lets it accept the LIMIT inside IN and read the table it deletes from. The
	 * returned count can be below cantidad when fewer rows match.
	 */
	@Delete("DELETE FROM pac_evento_prestacion "
			+ " WHERE EVENTO_PRESTACION_ID IN ("
			+ " SELECT a.EVENTO_PRESTACION_ID FROM ("
			+ "			SELECT " 
			+ "				pep.EVENTO_PRESTACION_ID " 
			+ "			FROM pac_evento_prestacion pep "
			+ "			INNER JOIN adm_producto_prestacion app ON pep.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID AND app.COBRO_OXIGENO = 1 "
			+ "			WHERE pep.PRODUCTO_PRESTACION_ID = #{pPrestacionOxigenoId} "
			+ "			  AND pep.EVENTO_ID = #{eventoId} "
			+ "			  AND pep.FECHA_CARGA = #{fechaCarga} "
			+ "			ORDER BY pep.EVENTO_PRESTACION_ID ASC"
			+ " LIMIT #{cantidad} "
			+ "	) a )")
	public Integer eliminarPacEventoPrestacion(
			@Param("pPrestacionOxigenoId") Integer pPrestacionOxigenoId, 
			@Param("eventoId")Integer eventoId, 
			@Param("fechaCarga")Date fechaCarga,
			@Param("cantidad")Integer cantidad);
	
	// Runs the given SQL text as-is
	@Select("${sql}")
	public List<PrestacionesOxigenoDTO> listarBQR(String sql);
	
	/**
	 * Flat read of a surgery by id. evento_id stays a plain eventoId here, unlike
	 * obtenerCirugiaById, which loads the event as an object.
	 */
	@Select("SELECT\n" + 
			"	cirugia_id AS cirugiaId,\n" + 
			"	evento_id AS eventoId,\n" + 
			"	estatus AS estatus, \n" + 
			"	sol_urgente AS solUrgente,\n" + 
			"	sol_fecha_prevista AS solFechaPrevista,\n" + 
			"	sol_cirujano_id AS solCirujanoId,\n" + 
			"	sol_serv_especialidad_id AS solServEspecialidadId,\n" + 
			"	sol_duracion AS solDuracion,\n" + 
			"	sol_observaciones AS solObservaciones,\n" + 
			"	sol_usuario_registro AS solUsuarioRegistro,\n" + 
			"	sol_fecha_registro AS solFechaRegistro,\n" + 
			"	sol_motivo_anulacion_id AS solMotivoAnulacionId,\n" + 
			"	sol_quirofano_id AS solQuirofanoId,\n" + 
			"	sol_usuario_anulacion AS solUsuarioAnulacion,\n" + 
			"	sol_fecha_anulacion AS solFechaAnulacion,\n" + 
			"	sol_tipo_procedimiento_id AS solTipoProcedimientoId,\n" + 
			"	pac_fecha_hora_llegada AS pacFechaHoraLlegada,\n" + 
			"	pac_fecha_hora_salida AS pacFechaHoraSalida, \n" + 
			"	prog_fecha_hora AS progFechaHora,\n" + 
			"	sol_hospital_id AS solHospitalId,\n" + 
			"	prog_hospital_id AS progHospitalId,\n" + 
			"	prog_observaciones AS progObservaciones,\n" + 
			"	prog_quirofano_id AS progQuirofanoId,\n" + 
			"	prog_sangre AS progSangre,\n" + 
			"	prog_tipo_anestesia_id AS progTipoAnestesiaId,\n" + 
			"	prog_prioridad_id AS progPrioridadId,\n" + 
			"	prog_duracion AS progDuracion,\n" + 
			"	paciente_id AS pacienteId,\n" + 
			"	pac_estatus AS pacEstatus,\n" + 
			"	clasificacion_cirugia_id AS claseCirugia,\n" + 
			"	destino_quirurgico_id AS destinoQuirurgico,\n" + 
			"	observaciones_diagnosticos AS observacionDiagnosticos,\n" + 
			"	observaciones_procedimientos AS observacionProcedimientos,\n" + 
			"	pac_entrada_quirofano AS pacEntradaQuirofano,\n" + 
			"	pac_inicio_anestesia AS pacInicioAnestesia,\n" + 
			"	pac_fin_anestesia AS pacFinAnestesia,\n" + 
			"	pac_salida_quirofano AS pacSalidaQuirofano,\n" + 
			"	pac_entrada_recuperacion AS pacEntradaRecuperacion,\n" + 
			"	pac_salida_recuperacion AS pacSalidaRecuperacion,\n" + 
			"	bqr_fecha_finaliza AS fechaFinaliza,\n" + 
			"	estatus_ceye AS estatusCEYE\n" + 
			"FROM\n" + 
			"	bqr_cirugia\n" + 
			"WHERE \n" + 
			"	cirugia_id = #{cirugiaId}\n")
	public BqrCirugiaDTO obtenerBqrCirugia(Integer cirugiaId); 
	
	@Select("SELECT\n" + 
			"	evento_id AS eventoId,\n" + 
			"	no_evento AS noEvento,\n" + 
			"	tipo_evento_id AS tipoEventoId,\n" + 
			"	fecha_apertura AS fechaApertura,\n" + 
			"	fecha_cierre AS fechaCierre,\n" + 
			"	episodio_id AS episodioId,\n" + 
			"	id_paciente AS pacienteId,\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\n" + 
			"	ubicacion_cama_id AS ubicacionCamaId,\n" + 
			"	ubicacion_consultorio_id AS ubicaionConsultorioId,\n" + 
			"	personal_id AS personalId,\n" + 
			"	equipo_id AS equipoId,\n" + 
			"	hospital_id AS hospitalId,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	ubicacion_ear_bqr_id AS earBqrId,\n" + 
			"	ubicacion_ear_urg_id AS earUrgId\n" + 
			"FROM\n" + 
			"	pac_evento\n" + 
			"WHERE \n" + 
			"	evento_id = #{eventoId}")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	// Runs the given SQL text as-is
	@Select("${sql}")
	public Integer obtenerTiempoOxigenoConfirmadoBQR(String sql);
	
	/**
	 * Reads one event type from the catalog. valor_default is aliased as indicaDefault and cve as
	 * clave.
	 */
	@Select("SELECT\n" + 
			"	tipo_evento_id AS tipoEventoId, \n" + 
			"	nombre AS nombre,\n" + 
			"	descripcion AS descripcion,\n" + 
			"	valor_default AS indicaDefault, \n" + 
			"	estatus AS status,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	idioma_app_id AS idiomaAppId,\n" + 
			"	cve AS clave\n" + 
			"FROM\n" + 
			"	nom_cat_tipo_evento\n" + 
			"WHERE \n" + 
			"	tipo_evento_id = #{tipoEventoId}\n")
	public CatTipoEventoDTO obtenerTipoEvento(Integer tipoEventoId);
	
	/**
	 * Reads one full product row, including the cobro_oxigeno flag, by the prductoPrestacionId
	 * parameter. It does not filter on COBRO_OXIGENO, so non-oxygen products are returned too.
	 */
	@Select("SELECT\n" + 
			"	producto_prestacion_id AS prductoPrestacionId,\n" + 
			"	cve AS cve,\n" + 
			"	nombre AS nombre,\n" + 
			"	descripcion AS descripcion,\n" + 
			"	fecha_incio AS fechaIncio,\n" + 
			"	fecha_fin AS fechaFin,\n" + 
			"	precio AS precio,\n" + 
			"	codigo_externo AS codigoExterno,\n" + 
			"	clase_prestacion_id AS clasePrestacionId,\n" + 
			"	unidad_medida_pres_id AS unidadMedidaPresId,\n" + 
			"	clasificacion_fiscal_id AS clasificacionFiscalId,\n" + 
			"	valor_default AS valorDefault,\n" + 
			"	estatus AS estatus,\n" + 
			"	grupo_prestacion AS grupoPrestacion,\n" + 
			"	desglosa_grupo AS desglosaGrupo,\n" + 
			"	prestacion_facturable AS prestacionFacturable,\n" + 
			"	tipo_prestacion1_id AS tipoPrestacion1Id,\n" + 
			"	hospital_id AS hospitalId,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	cobro_oxigeno AS cobroOxigeno\n" + 
			"FROM\n" + 
			"	adm_producto_prestacion\n" + 
			"WHERE \n" + 
			"	producto_prestacion_id = #{prductoPrestacionId}\n")
	public NomProductoPrestacionDTO obtenerProductoPrestacion(Integer prductoPrestacionId);
	
	
	/**
	 * Inserts a surgery prestacion row. cantidad_devolucion is read from the cantidadDevuelta
	 * property, the same name that obtenerBqrCirugiaPrestacion maps it back to. Returns the
	 * inserted row count, and the generated id is not written back into the DTO.
	 */
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	bqr_cirugia_prestacion\n" + 
			"	(producto_prestacion_id,medicamentos_materiales_id,\n" + 
			"	cantidad,usuario_registro,\n" + 
			"	fecha_registro,estatus,\n" + 
			"	solicitud_id,cirugia_id,\n" + 
			"	cantidad_entrega,cantidad_devolucion)\n" + 
			"VALUES(#{prductoPrestacionId},#{medicamentosMaterialesId},\n" + 
			"	   #{cantidad},#{usuarioRegistro},\n" + 
			"	   #{fechaRegistro},#{estatus},\n" + 
			"	   #{solicitudId},#{cirugiaId},\n" + 
			"	   #{cantidadEntrega},#{cantidadDevuelta})\n")
	public Integer guardarBqrCirugiaPrestacion(BqrCirugiaPrestacionDTO bqrCirugiaPrestacion);
	
	
	/**
	 * The aliases match the insert and update placeholders, so a DTO read here can be changed and
	 * passed straight to actualizarBqrCirugia or eliminarBqrCirugia.
	 */
	@Select("SELECT\n" + 
			"	cirugia_prestacion_id AS cirugiaPrestacionId,\n" + 
			"	producto_prestacion_id AS prductoPrestacionId,\n" + 
			"	medicamentos_materiales_id AS medicamentosMaterialesId,\n" + 
			"	cantidad AS cantidad,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	estatus AS estatus,\n" + 
			"	solicitud_id AS solicitudId,\n" + 
			"	cirugia_id AS cirugiaId,\n" + 
			"	cantidad_entrega AS cantidadEntrega,\n" + 
			"	cantidad_devolucion AS cantidadDevuelta\n" + 
			"FROM\n" + 
			"	bqr_cirugia_prestacion\n" + 
			"WHERE \n" + 
			"	cirugia_prestacion_id = #{cirugiaPrestacionId}\n")
	public BqrCirugiaPrestacionDTO obtenerBqrCirugiaPrestacion(Integer cirugiaPrestacionId); 
	
	/**
	 * Takes the whole DTO but binds only cirugiaPrestacionId. Returns 0 when no row has that id.
	 */
	@Delete("DELETE\n" + 
			"FROM\n" + 
			"	bqr_cirugia_prestacion\n" + 
			"WHERE\n" +
			"	cirugia_prestacion_id = #{cirugiaPrestacionId}")
	public Integer eliminarBqrCirugia(BqrCirugiaPrestacionDTO bqrCirugiaPrestacion);
	
	/**
	 * Sets every column from the DTO, including usuario_registro and fecha_registro, so any
	 * property left null is written as NULL. For that reason, start from a full DTO such as one
	 * loaded by obtenerBqrCirugiaPrestacion.
	 */
	@Update("UPDATE\n" + 
			"	bqr_cirugia_prestacion\n" + 
			"SET\n" + 
			"	producto_prestacion_id = #{prductoPrestacionId},\n" + 
			"	medicamentos_materiales_id = #{medicamentosMaterialesId},\n" + 
			"	cantidad = #{cantidad},\n" + 
			"	usuario_registro = #{usuarioRegistro},\n" + 
			"	fecha_registro = #{fechaRegistro},\n" + 
			"	estatus = #{estatus},\n" + 
			"	solicitud_id = #{solicitudId},\n" + 
			"	cirugia_id = #{cirugiaId},\n" + 
			"	cantidad_entrega = #{cantidadEntrega},\n" + 
			"	cantidad_devolucion = #{cantidadDevuelta}\n" + 
			"WHERE\n" + 
			"	cirugia_prestacion_id = #{cirugiaPrestacionId}\n")
	public Integer actualizarBqrCirugia(BqrCirugiaPrestacionDTO bqrCirugiaPrestacion);
	
	@Select("SELECT\n" + 
			"	cirugia_id AS cirugiaId,\n" + 
			"	evento_id AS pacEventoDTO,\n" + 
			"	estatus AS estatus,\n" + 
			"	sol_urgente AS solUrgente,\n" + 
			"	sol_fecha_prevista AS solFechaPrevista,\n" + 
			"	sol_cirujano_id AS solCirujanoId,\n" + 
			"	sol_serv_especialidad_id AS solServEspecialidadId,\n" + 
			"	sol_duracion AS solDuracion,\n" + 
			"	sol_observaciones AS solObservaciones,\n" + 
			"	sol_usuario_registro AS solUsuarioRegistro,\n" + 
			"	sol_fecha_registro AS solFechaRegistro,\n" + 
			"	sol_motivo_anulacion_id AS solMotivoAnulacionId,\n" + 
			"	sol_quirofano_id AS solQuirofanoId,\n" + 
			"	sol_usuario_anulacion AS solUsuarioAnulacion,\n" + 
			"	sol_fecha_anulacion AS solFechaAnulacion,\n" + 
			"	sol_tipo_procedimiento_id AS solTipoProcedimientoId,\n" + 
			"	pac_fecha_hora_llegada AS pacFechaHoraLlegada,\n" + 
			"	pac_fecha_hora_salida AS pacFechaHoraSalida,\n" + 
			"	prog_fecha_hora AS progFechaHora,\n" + 
			"	sol_hospital_id AS solHospitalId,\n" + 
			"	prog_hospital_id AS progHospitalId,\n" + 
			"	prog_observaciones AS progObservaciones,\n" + 
			"	prog_quirofano_id AS progQuirofanoId,\n" + 
			"	estatus_ceye AS estatusCEYE\n" + 
			"FROM\n" + 
			"	bqr_cirugia\n" + 
			"WHERE \n" + 
			"	cirugia_id = #{cirugiaId}\n")
	@Results(@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "obtenerPacEvento")))
	public BqrCirugiaDTO obtenerCirugiaById(Integer cirugiaId);
	
	// Runs the given SQL text as-is
	@Select("${QRY}")
	public CitaEquipoDTO obtenerCita(String qry);
	
	// Runs the given SQL text as-is
	@Select("${QRY}")
	public Integer obtenerInteger(String qry);
}
