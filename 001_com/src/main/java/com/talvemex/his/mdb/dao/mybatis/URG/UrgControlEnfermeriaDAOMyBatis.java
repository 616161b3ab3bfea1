/*
 * MyBatis mapper for nursing control in the emergency area. It reads the work shifts of the
 * hospital that owns a patient event and the catalogs of reasons for changing or annulling a dose.
 * It reads and updates prescribed doses through confirmation, annulment and modification, and logs
 * changes in a journal table. It stores vital-sign readings and event charges, links charges to
 * doses and looks up the billing charges and conciliations hanging off a charge. Generated keys
 * from the inserts that use SelectKey are written back into the DTO passed in, so a caller can use
 * the new charge id when building the dose–charge link row.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.Core.TomaPrestacionDTO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.Core.dto.CorePceConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPlanesCuidadoDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;
import com.talvemex.his.mdb.URG.dto.TomaEventoPrestacionDTO;
import com.talvemex.his.mdb.URG.dto.UrgBitacoraTomasDTO;
import com.talvemex.his.mdb.URG.dto.UrgPrescripcionesTomasDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis generates the implementation. Each method runs one statement, with #{} values bound as
 * JDBC parameters and ${} values pasted into the statement text. Result columns reach DTO
 * properties through the aliases, so renaming an alias breaks the mapping silently.
 */
@Mapper
public interface UrgControlEnfermeriaDAOMyBatis {
	
	//Obtiene los motivos de modificacion de toma
	@Select( " SELECT m.MOTIVO_ID AS motivoId, m.NOMBRE AS nombre FROM nom_cat_motivo_modifica_presc m ")
	public List<Map> obtenerMotivosModificacionToma();
	
	//Obtiene los motivos de anulacion de toma
	@Select( " SELECT m.MOTIVO_ANULA_ID AS motivoId, m.NOMBRE AS nombre FROM nom_cat_motivo_anula_presc m ")
	public List<Map> obtenerMotivosAnulacionToma();
	
	
	/**
	 * The whole statement text is supplied by the caller. Because the return type is a single
	 * BigInteger, the query must yield at most one row with one numeric column: no row gives null,
	 * and several rows make MyBatis throw.
	 */
	@Select("${query}")
	BigInteger existenTomasOxigenoRango(String query);
	
	
	/**
	 * Lists every shift of the event's hospital; only eventoId is read from the DTO. fechaInicio
	 * and fechaFin glue today's date to the shift's hour and minute and parse with '%Y-%m-%d
	 * %H:%i'. Both land on today, so a 20:00–07:00 shift comes back as today 20:00 and today
	 * 07:00. An unknown event gives an empty list, and the join through adm_hospital requires the
	 * hospital row to exist.
	 */
	@Select(" SELECT \r\n" + 
			"    turn.TURNOS_ID                                                                                                \r\n" + 
			"    AS turnosId, \r\n" + 
			"    turn.NOMBRE                                                                                                   \r\n" + 
			"    AS nombre, \r\n" + 
			"    STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_INICIO, ':', turn.MINUTOS_INICIO), \r\n" + 
			"    '%Y-%m-%d %H:%i') AS fechaInicio, \r\n" + 
			"    STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), \r\n" + 
			"    '%Y-%m-%d %H:%i') AS fechaFin, \r\n" + 
			"    turn.HORA_INICIO                                                                                              \r\n" + 
			"    AS horaInicio, \r\n" + 
			"    turn.HORA_FIN                                                                                                 \r\n" + 
			"    AS horaFin, \r\n" + 
			"    turn.MINUTOS_INICIO                                                                                           \r\n" + 
			"    AS minutosInicio, \r\n" + 
			"    turn.MINUTOS_FIN                                                                                              \r\n" + 
			"    AS minutosFin, \r\n" + 
			"    turn.FECHA_REGISTRO                                                                                           \r\n" + 
			"    AS fechaRegistro, \r\n" + 
			"    turn.USUARIO_REGISTRO                                                                                         \r\n" + 
			"    AS usuarioRegistro, \r\n" + 
			"    turn.HOSPITAL_ID                                                                                              \r\n" + 
			"    AS hospitalId \r\n" + 
			"  FROM adm_turnos turn \r\n" + 
			"    inner JOIN adm_hospital h ON turn.HOSPITAL_ID = h.HOSPITAL_ID \r\n" + 
			"    inner JOIN pac_evento e on h.HOSPITAL_ID = e.HOSPITAL_ID and e.EVENTO_ID = #{eventoId} ")
	List<TurnoEventoDTO> lstTurnosEvento24HRS(TurnoEventoDTO turno);
	
	/**
	 * The WHERE keeps only shifts whose window contains the current time, with both ends inclusive
	 * under BETWEEN. For a shift crossing midnight (HORA_INICIO > HORA_FIN, reported as turnoMad =
	 * 1), the start is anchored to yesterday when now is before today's end time. Otherwise the
	 * end is anchored to tomorrow. For 20:00–07:00 at 03:00, the window is yesterday 20:00 to
	 * today 07:00; at 22:00 it is today 20:00 to tomorrow 07:00. The returned fechaInicio,
	 * fechaFin and activo use a simpler rule instead: start today, and end tomorrow only for
	 * crossing shifts. Rows come ordered by start hour.
	 */
	@Select(" SELECT \r\n" + 
			"	turn.TURNOS_ID AS turnosId, \r\n" + 
			"	turn.NOMBRE AS nombre, \r\n" + 
			"	turn.HORA_INICIO AS horaInicio, \r\n" + 
			"	turn.HORA_FIN AS horaFin, \r\n" + 
			"	turn.MINUTOS_INICIO AS minutosInicio, \r\n" + 
			"	turn.MINUTOS_FIN AS minutosFin, \r\n" + 
			"	turn.FECHA_REGISTRO AS fechaRegistro, \r\n" + 
			"	turn.USUARIO_REGISTRO AS usuarioRegistro, \r\n" + 
			"	turn.HOSPITAL_ID AS hospitalId, \r\n" + 
			"	STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_INICIO, ':', turn.MINUTOS_INICIO),  '%Y-%m-%d %H:%i') AS fechaInicio, \r\n" + 
			"	STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN SYSDATE() + INTERVAL 1 DAY ELSE SYSDATE() END), '%Y-%m-%d' ), ' ' , turn.HORA_FIN , ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') AS fechaFin, \r\n" + 
			"	(CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN  1 ELSE 0 END) AS turnoMad, \r\n" + 
			"	CASE WHEN SYSDATE() \r\n" + 
			"		BETWEEN STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d' ) , ' ' , turn.HORA_INICIO , ':' , turn.MINUTOS_INICIO), '%Y-%m-%d %H:%i') \r\n" + 
			"		AND STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN  THEN DATE_ADD(SYSDATE(), INTERVAL 1 DAY) ELSE SYSDATE() END), '%Y-%m-%d' ), ' ' , turn.HORA_FIN , ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') \r\n" + 
			"				 THEN 1 ELSE 0 \r\n" + 
			"		END AS activo \r\n" + 
			"  FROM adm_turnos turn, pac_evento pac \r\n" + 
			"  WHERE turn.HOSPITAL_ID = pac.HOSPITAL_ID \r\n" + 
			"	AND pac.EVENTO_ID = #{eventoId} \r\n" + 
			"	AND SYSDATE() BETWEEN STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() < STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN DATE_SUB(SYSDATE(), INTERVAL 1 DAY) ELSE SYSDATE() END), '%Y-%m-%d'), ' ', turn.HORA_INICIO, ':' , turn.MINUTOS_INICIO), '%Y-%m-%d %H:%i') \r\n" + 
			"	AND STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() >= STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN DATE_ADD(SYSDATE(), INTERVAL 1 DAY) ELSE SYSDATE() END), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':' , turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') "
			+ " ORDER BY turn.HORA_INICIO ")
	List<TurnoEventoDTO> lstTurnosActivos(Integer eventoId);
	
	/**
	 * The statement text is taken from the DTO's sql property. Each row is mapped to
	 * HspPrescripcionesDTO by matching column labels to property names.
	 */
	@Select("${sql}")
	List<HspPrescripcionesDTO> obtenerListaTomas(TurnoEventoDTO turno);	
	
	/**
	 * The statement text comes from the DTO's sql property. Rows are mapped to HspPlanesCuidadoDTO
	 * by column label.
	 */
	@Select("${sql}")
	List<HspPlanesCuidadoDTO> obtenPlanesCuidados(TurnoEventoDTO turno);
	
	/**
	 * The statement text comes from the DTO's sql property. Rows are mapped to
	 * HspConfirmacionesDTO by column label.
	 */
	@Select("${sql}")
	List<HspConfirmacionesDTO> obtenerConfirmaciones(TurnoEventoDTO turno);
	
	/**
	 * Returns all shifts of the event's hospital, not just the current one. fechaInicio and
	 * fechaFin use the same midnight-crossing rule as the WHERE of lstTurnosActivos, and activo is
	 * 1 only for a shift whose window holds the current time. For example, 07:00–14:00 read at
	 * 10:00 gives today 07:00 to today 14:00 and activo 1. A 20:00–07:00 shift read at 03:00 gives
	 * yesterday 20:00 to today 07:00 and activo 1.
	 */
	@Select(" SELECT \r\n" + 
			"	turn.TURNOS_ID AS turnosId, \r\n" + 
			"	turn.NOMBRE AS nombre, \r\n" + 
			"   STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() < STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN DATE_SUB(SYSDATE(), INTERVAL 1 DAY) ELSE SYSDATE() END), '%Y-%m-%d'), ' ', turn.HORA_INICIO, ':', turn.MINUTOS_INICIO), \r\n" + 
			"    '%Y-%m-%d %H:%i') AS fechaInicio, \r\n" + 
			"    STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() >= STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN DATE_ADD(SYSDATE(), INTERVAL 1 DAY) ELSE SYSDATE() END), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), \r\n" + 
			"    '%Y-%m-%d %H:%i') AS fechaFin, \r\n" + 
			" 	turn.HORA_INICIO AS horaInicio, \r\n" + 
			"	turn.HORA_FIN AS horaFin, \r\n" + 
			"	turn.MINUTOS_INICIO AS minutosInicio, \r\n" + 
			"	turn.MINUTOS_FIN AS minutosFin, \r\n" + 
			"	turn.FECHA_REGISTRO AS fechaRegistro, \r\n" + 
			"	turn.USUARIO_REGISTRO AS usuarioRegistro, \r\n" + 
			"	turn.HOSPITAL_ID AS hospitalId, \r\n" + 
			"	CASE \r\n" + 
			"		WHEN SYSDATE() BETWEEN STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() < STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN DATE_SUB(SYSDATE(), INTERVAL 1 DAY) ELSE SYSDATE() END), '%Y-%m-%d'), ' ', turn.HORA_INICIO, ':', turn.MINUTOS_INICIO),  '%Y-%m-%d %H:%i') \r\n" + 
			"			AND STR_TO_DATE(CONCAT(DATE_FORMAT((CASE WHEN turn.HORA_INICIO > turn.HORA_FIN AND SYSDATE() >= STR_TO_DATE(CONCAT(DATE_FORMAT(SYSDATE(), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN), '%Y-%m-%d %H:%i') THEN DATE_ADD(SYSDATE(), INTERVAL 1 DAY) ELSE SYSDATE() END), '%Y-%m-%d'), ' ', turn.HORA_FIN, ':', turn.MINUTOS_FIN),  '%Y-%m-%d %H:%i') \r\n" + 
			"		THEN 1 ELSE 0 \r\n" + 
			"	END AS activo \r\n" + 
			"  FROM adm_turnos turn, pac_evento pac \r\n" + 
			"  WHERE turn.HOSPITAL_ID = pac.HOSPITAL_ID \r\n" + 
			"  AND pac.EVENTO_ID = #{eventoId} ")
	List<TurnoEventoDTO> lstTurnosEvento(Integer eventoId);
	
	/**
	 * The statement text comes from the DTO's sql property. Each row comes back as a raw Map keyed
	 * by column label, so callers read values by label.
	 */
	@Select("${sql}")
	List<Map> obtenerTomasPorTipoId(TurnoEventoDTO turno);
	
	/**
	 * Reads one medication or material catalog row by its primary id, or null when none matches.
	 * Columns without an alias, such as dosis, volumen and oxigeno, map to DTO properties of the
	 * same name.
	 */
	@Select(" SELECT " + 
			" medicamentos_materiales_id AS medicamentosMaterialesId, " + 
			" producto_prestacion_id AS productoPrestacionId, " + 
			" tipo_prestacion1_id AS tipoPrestacion1Id, " + 
			" generico_id AS genericoId, " + 
			" forma_farmaceutica_id AS formaFarmaceuticaId, " + 
			" presentaciones_id AS presentacionesId, " + 
			" unidad_dispensacion AS unidadDispensacion, " + 
			" max_dispensacion AS maxDispensacion, " + 
			" cod_interno AS codInterno, " + 
			" grupo_terapeutico_id AS grupoTerapeuticoId, " + 
			" id_vademecum AS idVademecum, " + 
			" via_administracion_id AS viaAdministracionId, " + 
			" dosis, " + 
			" unidad_medida_dosis_id AS unidadMedidaDosisId, " + 
			" volumen, " + 
			" pauta_id AS pautaId, " + 
			" con_prescripcion AS conPrescripcion, " + 
			" mezcla_iv AS mezclaIv, " + 
			" cuadro_basico AS cuadroBasico, " + 
			" antibiotico, " + 
			" multidosis, " + 
			" atencion_primaria AS atencionPrimaria, " + 
			" fraccionable, " + 
			" suero, " + 
			" diluyente, " + 
			" nutricion_enteral AS nutricionEnteral, " + 
			" nutricion_parenteral AS nutricionParenteral, " + 
			" oxigeno, " + 
			" observaciones_preescripcion AS observacionesPreescripcion, " + 
			" valor_default AS valorDefault, " + 
			" estatus, " + 
			" fecha_registro AS fechaRegistro, " + 
			" usuario_registro AS usuarioRegistro, " + 
			" controlado " + 
			" FROM cex_medicamentos_materiales WHERE medicamentos_materiales_id = #{id} ")
	CexMedicamentosMaterialesDTO obtenerCexMedicamentosMateriales(Integer id);
	
	/**
	 * After the insert, LAST_INSERT_ID() runs on the same connection and its value is written into
	 * svToma.svTomaId. The Integer returned is the affected row count, not the new id. The
	 * signo_vita_p_id column is filled from the admSignosVitalesId property.
	 */
	@Insert(" INSERT " + 
			" INTO cex_signo_vital_toma " + 
			" (signo_vita_p_id, signo_vita_d_id, valor, id_paciente, fecha_registro, usuario_registro, evento_id) " + 
			" VALUES(#{admSignosVitalesId}, #{signoVitaDId}, #{valor}, #{pacPacienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{pacEventoId})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "svTomaId", before = false, resultType = int.class)
	Integer guardarCexSvToma (CexSvTomaDTO svToma);
	
	/**
	 * Reads one patient event by id, or null when the id is unknown. Aliases rename location
	 * columns, for example ubicacion_cama_id becomes camaId.
	 */
	@Select(" SELECT " + 
			" evento_id as eventoId, " + 
			" no_evento as noEvento, " + 
			" tipo_evento_id as tipoEventoId, " + 
			" fecha_apertura as fechaApertura, " + 
			" fecha_cierre as fechaCierre, " + 
			" episodio_id as episodioId, " + 
			" id_paciente as pacienteId, " + 
			" serv_especialidad_id as servEspecialidadId, " + 
			" ubicacion_cama_id as camaId, " + 
			" ubicacion_consultorio_id as consultorioId, " + 
			" personal_id as personalId, " + 
			" equipo_id as equipoId, " + 
			" hospital_id as hospitalId, " + 
			" ubicacion_ear_bqr_id as earBqrId, " + 
			" ubicacion_ear_urg_id as earUrgId " + 
			" FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * Inserts a charge on the event. The generated key is written back into
	 * eventoPrestacion.eventoPrestacionId, which is the value a dose–charge link row stores in
	 * evento_prestacion_id. The return value is the row count. producto_prestacion_id is bound
	 * from the property named prductoPrestacionId, exactly as spelled.
	 */
	@Insert(" INSERT INTO pac_evento_prestacion " + 
			" ( evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, prestacion_default, origen_prestacion, actor_id, tipo_agente_ubicacion_id ) " + 
			" VALUES( #{eventoId}, #{prductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{prestacionDefault}, #{origenPrestacion}, #{actorId}, #{tipoAgenteUbicacionId} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoPrestacionId", before = false, resultType = int.class)
	Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO eventoPrestacion);
	
	/**
	 * Inserts the link between a dose and a charge. No key is fetched back, so
	 * tomaEventoPrestacionId stays unset in the DTO and the return value is the row count.
	 * usuario_registro comes from the usuarioRegistra property.
	 */
	@Insert(" INSERT INTO urg_toma_evento_prestacion " + 
			" (toma_id, evento_prestacion_id, usuario_registro, fecha_registro) " + 
			" VALUES(#{tomaId}, #{eventoPrestacionId}, #{usuarioRegistra}, #{fechaRegistro}) ")
	Integer guardarUrgTomaEventoPrestacion(TomaEventoPrestacionDTO tomaEventoPrestacion);
	
	/**
	 * Reads one prescribed dose by its primary id, or null when absent. The row carries both
	 * confirmation and annulment columns, which the two update statements below fill separately.
	 */
	@Select(" SELECT " + 
			" prescripcion_toma_id as prescripcionTomaId, " + 
			" tipo_prescripcion_id as tipoPrescripcionId, " + 
			" prescripcion_id as prescripcionId, " + 
			" estatus, " + 
			" cantidad, " + 
			" fecha, " + 
			" motivo_anulacion_id as motivoAnulacionId, " + 
			" fecha_anulacion as fechaAnulacion, " + 
			" usuario_anulacion as usuarioAnulacion, " + 
			" usuario_registro as usuarioRegistro, " + 
			" fecha_registro as fechaRegistro, " + 
			" fecha_confirmacion as fechaConfirmacion, " + 
			" usuario_confirmacion as usuarioConfirmacion, " + 
			" sv_toma_id as svTomaId, " + 
			" fecha_fin as fechaFin " + 
			" FROM urg_prescripciones_tomas WHERE prescripcion_toma_id = #{id} ")
	UrgPrescripcionesTomasDTO obtenerUrgPrescripcionesTomasById(Integer id);
	
	/**
	 * Confirmation update: it overwrites status, confirmation user and time, and the linked
	 * vital-sign reading. A null property writes NULL into its column. The result is 0 when no
	 * dose has that id.
	 */
	@Update(" UPDATE urg_prescripciones_tomas " + 
			" SET " + 
			" estatus = #{estatus}, " + 
			" fecha_confirmacion = #{fechaConfirmacion}, " + 
			" usuario_confirmacion = #{usuarioConfirmacion}, " + 
			" sv_toma_id = #{svTomaId} " + 
			" WHERE prescripcion_toma_id = #{prescripcionTomaId}")
	Integer actualizarUrgPrescripcionesTomas(UrgPrescripcionesTomasDTO prescripcion);
	
	/**
	 * Annulment update: it changes only status and the annulment reason, time and user. Quantity,
	 * confirmation columns and sv_toma_id keep their stored values.
	 */
	@Update(" UPDATE urg_prescripciones_tomas " + 
			" SET " + 
			" estatus = #{estatus}, " + 
			" motivo_anulacion_id = #{motivoAnulacionId}, " + 
			" fecha_anulacion = #{fechaAnulacion}, " + 
			" usuario_anulacion = #{usuarioAnulacion} " + 
			" WHERE prescripcion_toma_id = #{prescripcionTomaId} ")
	Integer actualizarUrgPrescripcionesTomasAnular(UrgPrescripcionesTomasDTO prescripcion);
	
	/**
	 * Lists the charges linked to one dose. The alias tomaId carries the link row's own id
	 * (TOMA_EVENTO_PRESTACION_ID), which is the key obtenerTomaEventoPrestacion expects. The LEFT
	 * JOINs keep a link row even when its charge or product is gone, and in that case nombre is
	 * null.
	 */
	@Select( " SELECT " + 
			" tomaEventoPrestacion.TOMA_EVENTO_PRESTACION_ID AS tomaId, " + 
			" tomaEventoPrestacion.EVENTO_PRESTACION_ID AS prestacionId, " + 
			" prducto.NOMBRE AS nombre " + 
			" FROM urg_toma_evento_prestacion tomaEventoPrestacion " + 
			" LEFT JOIN pac_evento_prestacion pacEvPres ON tomaEventoPrestacion.EVENTO_PRESTACION_ID = pacEvPres.EVENTO_PRESTACION_ID " + 
			" LEFT JOIN adm_producto_prestacion prducto ON pacEvPres.PRODUCTO_PRESTACION_ID = prducto.PRODUCTO_PRESTACION_ID " + 
			" WHERE tomaEventoPrestacion.TOMA_ID = #{tomaId} ")
	List<TomaPrestacionDTO> listarPrestaciones(Integer tomaId);
	
	/**
	 * Returns one row per pairing of commercial and particular billing charges on the event
	 * charge. Two commercial and one particular row give two rows, and none of either gives one
	 * row of nulls. An unknown eventoPrestacionId gives an empty list.
	 */
	@Select( " SELECT " + 
			" COMERCIAL.CARGO_ASEG_COMERCIAL_ID   AS comercialId, " + 
			" COMERCIAL.MODIFICADO                AS modificadoComercial, " + 
			" PARTICULAR.CARGO_ASEG_PARTICULAR_ID AS particularId, " + 
			" PARTICULAR.MODIFICADO               AS modificadoParticular " + 
			" FROM pac_evento_prestacion eventoPrestacion " + 
			" LEFT JOIN fac_cargos_aseg_comercial COMERCIAL   ON eventoPrestacion.EVENTO_PRESTACION_ID = COMERCIAL.EVENTO_PRESTACION_ID " + 
			" LEFT JOIN fac_cargos_aseg_particular PARTICULAR   ON eventoPrestacion.EVENTO_PRESTACION_ID = PARTICULAR.EVENTO_PRESTACION_ID " + 
			" WHERE eventoPrestacion.EVENTO_PRESTACION_ID = #{eventoPrestacionId} ")
	List<TomaPrestacionDTO> cargargosByEventoPrestacion(Integer eventoPrestacionId);
	
	/**
	 * Conciliation (payment) rows recorded against one commercial charge; only abonoComercialid is
	 * filled. The inner join makes the list empty when nothing has been conciliated.
	 */
	@Select( " SELECT abonos.CONCIL_ASEG_COMERCIAL_ID AS abonoComercialid " + 
			" FROM fac_cargos_aseg_comercial COMERCIAL " + 
			" INNER JOIN fac_concil_aseg_comercial abonos ON COMERCIAL.CARGO_ASEG_COMERCIAL_ID = abonos.CARGO_ASEG_COMERCIAL_ID " + 
			" WHERE COMERCIAL.CARGO_ASEG_COMERCIAL_ID = #{comercialId} ")
	List<TomaPrestacionDTO> concilBycargosComercial (Integer comercialId);
	
	/**
	 * Same lookup for a particular charge, filling only abonoParticularid. The list is empty when
	 * the charge has no conciliation rows.
	 */
	@Select( " SELECT abonos.CONCIL_ASEG_PARTICULAR_ID AS abonoParticularid " + 
			" FROM fac_cargos_aseg_particular particular " + 
			" INNER JOIN fac_concil_aseg_particular abonos ON particular.CARGO_ASEG_PARTICULAR_ID = abonos.CARGO_ASEG_PARTICULAR_ID " + 
			" WHERE particular.CARGO_ASEG_PARTICULAR_ID = #{particularId} ")
	List<TomaPrestacionDTO> concilByCargosParticular(Integer particularId);
	
	/**
	 * Despite the parameter name, the match is on toma_evento_prestacion_id, the link row's own
	 * id, not on toma_id. The result is null when no link row has that id.
	 */
	@Select(" SELECT " + 
			" toma_evento_prestacion_id as tomaEventoPrestacionId, " + 
			" toma_id as tomaId, " + 
			" evento_prestacion_id as eventoPrestacionId, " + 
			" usuario_registro as usuarioRegistra, " + 
			" fecha_registro as fechaRegistro " + 
			" FROM urg_toma_evento_prestacion WHERE toma_evento_prestacion_id = #{tomaId} ")
	TomaEventoPrestacionDTO obtenerTomaEventoPrestacion(Integer tomaId);
	
	/**
	 * Deletes one event charge by eventoPrestacionId and returns the number of rows removed, 0
	 * when the id is unknown.
	 */
	@Delete(" DELETE FROM pac_evento_prestacion " + 
			" WHERE evento_prestacion_id = #{eventoPrestacionId} ")
	Integer eliminarPacEventoPrestacion(PacEventoPrestacionDTO eventoPrestacion);
	
	/**
	 * Deletes one dose–charge link by the link's own id. It returns 0 when no row matches.
	 */
	@Delete(" DELETE FROM urg_toma_evento_prestacion " + 
			" WHERE toma_evento_prestacion_id = #{tomaEventoPrestacionId} ")
	Integer eliminarTomaEventoPrestacion(TomaEventoPrestacionDTO tomaEventoPrestacion);
	
	/**
	 * Reads one vital-sign reading by id. Here signo_vita_p_id comes back in signoVitaPId, while
	 * guardarCexSvToma writes that column from admSignosVitalesId.
	 */
	@Select(" SELECT " + 
			" signo_vital_toma_id as svTomaId, " + 
			" signo_vita_p_id as signoVitaPId, " + 
			" signo_vita_d_id as signoVitaDId, " + 
			" valor, " + 
			" id_paciente as pacPacienteId, " + 
			" fecha_registro as fechaRegistro, " + 
			" usuario_registro as usuarioRegistro, " + 
			" evento_id as pacEventoId " + 
			" FROM cex_signo_vital_toma WHERE signo_vital_toma_id = #{id} ")
	CexSvTomaDTO obtenerCexSvToma(Integer id);
	
	/**
	 * Deletes one vital-sign reading by svTomaId and returns the number of rows removed.
	 */
	@Delete(" DELETE FROM cex_signo_vital_toma " + 
			" WHERE signo_vital_toma_id = #{svTomaId} ")
	Integer eliminarCexSvToma(CexSvTomaDTO svToma);
	
	//Guardamos el registro de la toma en la bitacora.
	@Insert(" INSERT INTO urg_bitacora_tomas (prescripcion_toma_id, motivo_id, cantidad, fecha_registro, usuario_registro)" + 
			" VALUES(#{tomaId}, #{motivoModificacionId}, #{cantidad}, #{fechaRegistro}, #{usuarioRegistro}) ")
	Integer guardarUrgBitacoraTomas(UrgBitacoraTomasDTO bitacora);
	
	//Obtenemos si ya existe una toma con oxigeno en X rango de fecha del evento.
	@Select("${query}")
	BigInteger existenTomasOxigenoRangoTomaId(String query);
	
	/**
	 * Modification update: only quantity and end date change. Status, confirmation and annulment
	 * columns keep their values, and a null fechaFin writes NULL.
	 */
	@Update(" UPDATE urg_prescripciones_tomas " + 
			" SET cantidad = #{cantidad}, fecha_fin = #{fechaFin} " + 
			" WHERE prescripcion_toma_id = #{prescripcionTomaId} ")
	Integer actualizarUrgPrescripcionesTomasModificacion(UrgPrescripcionesTomasDTO prescripcion);
	
	/**
	 * The caller supplies the whole statement. The single-object return means no row gives null
	 * and more than one row makes MyBatis throw, so the query must narrow to a single shift.
	 */
	@Select("${query}")
	TurnoEventoDTO getTurnoActivoById(String query);
	
	/**
	 * Inserts a care-plan confirmation tied to a shift through turno_id. No generated key is
	 * fetched, so pceConfirmacionId stays unset and the return value is the row count.
	 */
	@Insert(" INSERT " + 
			" INTO core_pce_confirmaciones" + 
			" (pce_grupo_evento_nic_id, estatus, usuario_registro, fecha_registro, turno_id, usuario_anulacion, fecha_anulacion) " + 
			" VALUES(#{pceGrupoEventoNicId}, #{estatus}, #{usuarioRegistro}, #{fechaRegistro}, #{turnoId}, #{usuarioAnulacion}, #{fechaAnulacion} ) ")
	Integer guardarCorePceConfirmaciones(CorePceConfirmacionesDTO confirmacion);
	
	/**
	 * Reads one care-plan confirmation by id, or null when it does not exist.
	 */
	@Select(" SELECT " + 
			" pce_confirmacion_id as pceConfirmacionId, " + 
			" pce_grupo_evento_nic_id as pceGrupoEventoNicId, " + 
			" estatus, " + 
			" usuario_registro as usuarioRegistro, " + 
			" fecha_registro as fechaRegistro, "+
			" turno_id as turnoId, " + 
			" usuario_anulacion as usuarioAnulacion, " + 
			" fecha_anulacion as fechaAnulacion " + 
			" FROM core_pce_confirmaciones WHERE pce_confirmacion_id = #{confirmaId} ")
	CorePceConfirmacionesDTO obtenerCorePceConfirmaciones(Integer confirmaId);
	
	/**
	 * Overwrites status and annulment user and time on one confirmation. Turno, group and
	 * registration columns stay as stored, and the result is 0 when the id matches nothing.
	 */
	@Update(" UPDATE core_pce_confirmaciones " + 
			" SET estatus = #{estatus}, usuario_anulacion = #{usuarioAnulacion}, fecha_anulacion = #{fechaAnulacion} " + 
			" WHERE pce_confirmacion_id = #{pceConfirmacionId} ")
	Integer actualizarCorePceConfirmaciones(CorePceConfirmacionesDTO confirmacion);
}
