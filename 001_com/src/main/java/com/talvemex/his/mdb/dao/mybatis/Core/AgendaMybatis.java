/*
 * Declares the MyBatis mapper for appointment agendas: agenda headers in adm_agenda, their
 * consulting-room links (espacios), bookable slots (cupos), and log copies in the bitacora tables.
 * Methods with fixed SQL bind values through #{...} and use column aliases that must match the
 * target DTO's property names, because MyBatis maps each column onto the property of the same
 * name. Methods annotated with ${query} run whatever statement text the caller passes. Inserts,
 * updates and deletes return the affected row count. guardarAgendaBitacora also writes the
 * generated log id back into its DTO, and the espacio-log insert and the cupo update each take a
 * log id as a parameter.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.AgendaConsultaDTO;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.dto.AgendaBitacoraDTO;
import com.talvemex.his.mdb.dto.AgendaConsultoriosDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.AgendaEspacioBitacoraDTO;
import com.talvemex.his.mdb.dto.AgendaProfesionalesDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface AgendaMybatis {

	/**
	 * MyBatis pastes ${query} into the statement as raw text, with no binding, so the caller
	 * supplies the whole SQL. Its column aliases must match AgendaConsultaDTO property names, or
	 * those properties stay unset.
	 */
	@Select("${query}")
	List<AgendaConsultaDTO> consultarAgendas(String query);

	/**
	 * The caller's statement must yield at most one row: MyBatis returns null for none and throws
	 * TooManyResultsException for several.
	 */
	@Select("${query}")
	AgendaConsultaDTO consultarRecursos(String query);
		
	/**
	 * Returns null when no agenda has this id. The aliases nPaciente, consultaInicio and
	 * requiereConfirmacion are the property names actualizaAgenda binds, so a DTO read here can be
	 * edited and passed straight back to that update.
	 */
	@Select("SELECT "
			+ " adm_agenda_id as agendaId, "
			+ " hospital_id as hospitalId, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " personal_id as personalId, "
			+ " equipo_id as equipoId, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " peticion_expediente_id as peticionExpedienteId, "
			+ " nombre as nombre, "
			+ " tipo_agenda as tipoAgenda, "
			+ " fecha_consulta_inicio as consultaInicio, "
			+ " fecha_consulta_fin as consultaFin, "
			+ " descanso_inicio as descansoInicio, "
			+ " descanso_fin as descansoFin, "
			+ " duracion as duracion, "
			+ " num_pacientes as nPaciente, "
			+ " extensible as extensible, "
			+ " dias_festivos as diasFestivos, "
			+ " facturable as facturable, "
			+ " dias as dias, "
			+ " limite_cupo_extra as limiteCupoExtra, "
			+ " clave_cupo_extra as claveCupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " requiere_confirmar as requiereConfirmacion "
			+ "FROM "
			+ " adm_agenda "
			+ "WHERE "
			+ " adm_agenda_id = #{agendaId}")
	AgendaDTO obtenerAgenda(Integer agendaId);
	
	/**
	 * Same statement as obtenerAgenda, mapped onto AdmAgendaDTO instead. Any change to one column
	 * list should be made in both so the two DTOs stay filled alike.
	 */
	@Select("SELECT "
			+ " adm_agenda_id as agendaId, "
			+ " hospital_id as hospitalId, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " personal_id as personalId, "
			+ " equipo_id as equipoId, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " peticion_expediente_id as peticionExpedienteId, "
			+ " nombre as nombre, "
			+ " tipo_agenda as tipoAgenda, "
			+ " fecha_consulta_inicio as consultaInicio, "
			+ " fecha_consulta_fin as consultaFin, "
			+ " descanso_inicio as descansoInicio, "
			+ " descanso_fin as descansoFin, "
			+ " duracion as duracion, "
			+ " num_pacientes as nPaciente, "
			+ " extensible as extensible, "
			+ " dias_festivos as diasFestivos, "
			+ " facturable as facturable, "
			+ " dias as dias, "
			+ " limite_cupo_extra as limiteCupoExtra, "
			+ " clave_cupo_extra as claveCupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " requiere_confirmar as requiereConfirmacion "
			+ "FROM "
			+ " adm_agenda "
			+ "WHERE "
			+ " adm_agenda_id = #{agendaId}")
	AdmAgendaDTO obtenerAgenda2(Integer agendaId);

	/**
	 * Each row's first column is read as an Integer, so the caller's query should select a single
	 * numeric column.
	 */
	@Select("${query}")
	List<Integer> consultarCupos(String query);

	@Select("${query}")
	List<Integer> numeroCuposExtra(String query);

	@Select("${query}")
	List<AgendaConsultaDTO> consultarAgendasInternas(String query);

	@Select("${query}")
	List<Integer> consultarCoincidenciaEquipo(String query);

	@Select("${query}")
	List<Integer> consultarCoincidenciaCex(String query);

	/**
	 * Lists the room and time span of every booked slot from the start of today onward. The inner
	 * join keeps only slots that have a patient appointment, and a slot booked by several
	 * appointments appears once per appointment.
	 */
	@Select("SELECT "
			+ " cupo.CONSULTORIO_ID AS consId, "
			+ " cupo.FECHA_INICIO AS fechaInicio, "
			+ " cupo.FECHA_FIN as fechaFin "
			+ "FROM "
			+ " cex_cita_paciente cexCita "
			+ "INNER JOIN adm_agenda_cupo cupo on "
			+ " cexCita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID "
			+ "WHERE  cupo.FECHA_INICIO >= CURDATE() ")
	List<AgendaCupoDTO> cupoConsultorios(AgendaCupoDTO cupo);

	@Select("${query}")
	List<AgendaCupoDTO> cuposFlexible(String query);

	@Select("${query}")
	List<Integer> cuposExtra(String query);

	/**
	 * The LEFT JOINs still return one row for an agenda with no espacio, carrying a null room id.
	 * An unknown agenda id gives an empty list.
	 */
	@Select("SELECT "
			+ " consultorio.CONSULTORIO_ID AS consultorioId "
			+ "FROM "
			+ " adm_agenda agenda "
			+ "LEFT JOIN adm_agenda_espacio espacio ON "
			+ " agenda.ADM_AGENDA_ID = espacio.ADM_AGENDA_ID "
			+ "LEFT JOIN adm_consultorio consultorio ON "
			+ " espacio.CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
			+ "WHERE "
			+ " agenda.ADM_AGENDA_ID = #{agendaId}")
	List<Integer> obtenerListaConsultoriosId(Integer agendaId);

	@Select("${query}")
	List<AgendaDTO> listarAgendasTipoConsulta(String query);

	@Select("${query}")
	List<AgendaEspacioDTO> listarEspaciosAgenda(String query);

	/**
	 * Looks up one espacio by its own id, not by agenda id, and returns null if it does not exist.
	 */
	@Select("SELECT "
			+ "adm_agenda_espacio_id as espacioId,"
			+ "adm_agenda_id as agendaId,"
			+ "consultorio_id as consultorioId,"
			+ "fecha_registro as fechaRegistro,"
			+ "usuario_registro as usuarioRegistro "
			+ "FROM "
			+ "adm_agenda_espacio "
			+ "WHERE "
			+ "adm_agenda_espacio_id = #{espacioId}")
	AgendaEspacioDTO obtenerAgendaEspeacio(Integer espacioId);

	/**
	 * SQL evaluates AND before OR, so a room matches when its module is 2 and its sala is 902, or
	 * when its cost centre is null regardless of module or sala. The inner joins still drop rooms
	 * without a full sala, treatment unit and medical unit chain.
	 */
	@Select("SELECT "
			+ " consultorio.CONSULTORIO_ID AS consultorioId, "
			+ " consultorio.SALA_ID AS salaId, "
			+ " consultorio.CVE AS clave, "
			+ " consultorio.NOMBRE AS nombre, "
			+ " consultorio.DESCRIPCION AS descripcion, "
			+ " consultorio.ESTATUS AS estatus, "
			+ " consultorio.FECHA_REGISTRO AS fechaRegistro, "
			+ " consultorio.USUARIO_REGISTRO AS usuarioRegistro, "
			+ " consultorio.ESTATUS_OCUPADO AS estatusOcupado, "
			+ " consultorio.CENTRO_COSTO_ID AS centroCostoId "
			+ "FROM "
			+ " adm_consultorio consultorio "
			+ "INNER JOIN adm_sala sala ON "
			+ " consultorio.SALA_ID = sala.SALA_ID "
			+ "INNER JOIN adm_unidad_tratamiento unitra ON "
			+ " sala.UNIDAD_TRATAMIENTO_ID = unitra.UNIDAD_TRATAMIENTO_ID "
			+ "INNER JOIN adm_unidad_medica UniMe ON "
			+ " unitra.UNIDAD_MEDICA_ID = UniMe.UNIDAD_MEDICA_ID "
			+ "WHERE "
			+ " UniMe.SYS_MODULO_ID = 2 "
			+ " AND consultorio.SALA_ID = 902 "
			+ " OR consultorio.CENTRO_COSTO_ID is null")
	List<AgendaConsultoriosDTO> listarConsultorios(Integer id);

	/**
	 * Walks specialty, staff-data and staff tables with inner joins, so only staff with a
	 * specialty link row come back. A person appears once for each matching link row.
	 */
	@Select("SELECT "
			+ " ap.nombre as nombre, "
			+ " ap.paterno as paterno, "
			+ " ap.materno as materno, "
			+ " ap.adm_prof_salud_gral_id as admProfSaludGralId "
			+ "FROM "
			+ " adm_personal_especialidades ape "
			+ "inner join adm_personal_datos apd "
			+ " on  ape.adm_prof_salud_dataprof_id = apd.adm_prof_salud_dataprof_id "
			+ "inner join adm_personal ap "
			+ " on  apd.adm_prof_salud_gral_id = ap.adm_prof_salud_gral_id "
			+ "inner join adm_cat_serv_especialidad se on "
			+ " ape.serv_especialidad_id = se.serv_especialidad_id "
			+ "where "
			+ " se.serv_especialidad_id = #{servEspecialidadId}")
	List<AgendaProfesionalesDTO> listarProfesionales(Integer servEspecialidadId);

	/**
	 * Values come back as BigInteger rather than Integer, so the caller's query can return ids or
	 * counts wider than 32 bits.
	 */
	@Select("${query}")
	List<BigInteger> cuposAgendaBitacora(String query);

	/**
	 * Inserts without reading back the generated espacio id, so the DTO's espacioId is left as it
	 * was.
	 */
	@Insert("INSERT  INTO  "
			+ "adm_agenda_espacio  "
			+ "(adm_agenda_id, "
			+ " consultorio_id, "
			+ " fecha_registro, "
			+ " usuario_registro)  "
			+ "VALUES(#{agendaId},#{consultorioId},#{fechaRegistro},#{usuarioRegistro}) ")
	int guardarAgendaEspacio(AgendaEspacioDTO agendaEspacio);
	
	/**
	 * Runs the INSERT and then, because before = false, runs LAST_INSERT_ID() on the same
	 * connection. The result is stored into the DTO's AgendaBitacoraId, and the method itself
	 * still returns the row count. The #{...} names follow AgendaBitacoraDTO, such as
	 * fechaConsultaInicio and numPacientes, not AgendaDTO's consultaInicio and nPaciente.
	 */
	@Insert("INSERT  INTO  "
			+ "adm_agenda_bitacora  "
			+ "(adm_agenda_id, "
			+ " hospital_id, "
			+ " serv_especialidad_id, "
			+ " personal_id, "
			+ " equipo_id, "
			+ " tipo_consulta_id, "
			+ " peticion_expediente_id, "
			+ " nombre, "
			+ " tipo_agenda, "
			+ " fecha_consulta_inicio, "
			+ " fecha_consulta_fin, "
			+ " descanso_inicio, "
			+ " descanso_fin, "
			+ " duracion, "
			+ " num_pacientes, "
			+ " extensible, "
			+ " dias_festivos, "
			+ " facturable, "
			+ " dias, "
			+ " limite_cupo_extra, "
			+ " clave_cupo_extra, "
			+ " fecha_registro, "
			+ " usuario_registro, "
			+ " requiere_confirmar) "
			+ "VALUES(#{AgendaId},#{hospitalId},#{servEspecialidadId},#{personalId},#{equipoId},#{tipoConsultaId},"
			+ "#{peticionExpedienteId},#{nombre},#{tipoAgenda},#{fechaConsultaInicio},#{fechaConsultaFin},#{descansoInicio},  "
			+ "#{descansoFin},#{duracion},#{numPacientes},#{extensible},#{diasFestivos},#{facturable},#{dias},#{limiteCupoExtra},#{claveCupoExtra},"
			+ "#{fechaRegistro},#{usuarioRegistro},#{requiereConfirmar})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "AgendaBitacoraId", before = false, resultType = int.class)
	int guardarAgendaBitacora(AgendaBitacoraDTO agendaBitacora);

	/**
	 * Takes the log id from admAgendaBitacoraId, so that field must be set from the id produced by
	 * guardarAgendaBitacora.
	 */
	@Insert("INSERT  INTO  "
			+ "adm_agenda_espacio_bitacora  "
			+ "(adm_agenda_bitacora_id, "
			+ " consultorio_id, "
			+ " fecha_registro, "
			+ " usuario_registro) "
			+ "VALUES(#{admAgendaBitacoraId},#{consultorioId},#{fechaRegistro},#{usuarioRegistro})")
	int guardarAgendaEspacioBitacora(AgendaEspacioBitacoraDTO agendaEspacioBitacora);

	/**
	 * Rewrites eight columns of one slot, picked by AgendaCupoId. The room, registration and
	 * attendance columns are left untouched, and a null in any bound field writes NULL.
	 */
	@Update("UPDATE  "
			+ "adm_agenda_cupo "
			+ "SET "
			+ " adm_agenda_id = #{agendaId}, "
			+ " adm_agenda_bitacora_id = #{AgendaBitacoraId}, "
			+ " fecha_inicio = #{fechaInicio}, "
			+ " fecha_fin = #{fechaFin}, "
			+ " turno = #{turnos}, "
			+ " cupo_extra = #{cupoExtra}, "
			+ " tipo_consulta_id = #{tipoConsultaId}, "
			+ " servicio_especialidad_id = #{servicioEspecialidadId} "
			+ "WHERE "
			+ " adm_agenda_cupo_id = #{AgendaCupoId}")
	int actualizaAgendaCupos(AgendaCupoDTO agendaCupo);
	
	/**
	 * Every listed column is overwritten, including fecha_registro and usuario_registro, and a
	 * null property writes NULL. Callers should load the row with obtenerAgenda, change fields,
	 * and pass that DTO back. Returns 0 if agendaId matches no row.
	 */
	@Update("UPDATE "
			+ " adm_agenda "
			+ "SET "
			+ " hospital_id = #{hospitalId}, "
			+ " serv_especialidad_id = #{servEspecialidadId}, "
			+ " personal_id = #{personalId}, "
			+ " equipo_id = #{equipoId}, "
			+ " tipo_consulta_id = #{tipoConsultaId}, "
			+ " peticion_expediente_id = #{peticionExpedienteId}, "
			+ " nombre = #{nombre}, "
			+ " tipo_agenda = #{tipoAgenda}, "
			+ " fecha_consulta_inicio = #{consultaInicio}, "
			+ " fecha_consulta_fin = #{consultaFin}, "
			+ " descanso_inicio = #{descansoInicio}, "
			+ " descanso_fin = #{descansoFin}, "
			+ " duracion = #{duracion}, "
			+ " num_pacientes = #{nPaciente}, "
			+ " extensible = #{extensible}, "
			+ " dias_festivos = #{diasFestivos}, "
			+ " facturable = #{facturable}, "
			+ " dias = #{dias}, "
			+ " limite_cupo_extra = #{limiteCupoExtra}, "
			+ " clave_cupo_extra = #{claveCupoExtra}, "
			+ " fecha_registro = #{fechaRegistro}, "
			+ " usuario_registro = #{usuarioRegistro}, "
			+ " requiere_confirmar = #{requiereConfirmacion} "
			+ "WHERE "
			+ " adm_agenda_id = #{agendaId} ")
	int actualizaAgenda(AgendaDTO agenda);
	
	/**
	 * The parameter is compared with adm_agenda_cupo_id, so this fetches one slot by slot id,
	 * exactly like obtenerCupos. It returns null when there is none.
	 */
	@Select("SELECT "
			+ " adm_agenda_cupo_id as AgendaCupoId, "
			+ " adm_agenda_id as AgendaId, "
			+ " adm_agenda_bitacora_id as AgendaBitacoraId, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " turno as turnos, "
			+ " cupo_extra as cupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " consultorio_id as consultorioId, "
			+ " fecha_confirmacion_asistencia as fechaConfirmacionAsistencia, "
			+ " usuario_confirmacion_asistencia as usuarioConfirmacionAsistencia, "
			+ " fecha_eliminacion as fechaEliminacion, "
			+ " usuario_eliminacion as usuarioEliminacion, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " servicio_especialidad_id as servicioEspecialidadId, "
			+ " personal_id as personalId "
			+ "FROM "
			+ " adm_agenda_cupo "
			+ "WHERE "
			+ " adm_agenda_cupo_id = #{AgendaId}")
	AgendaCupoDTO obtenerAgendaCupos(Integer AgendaId);
	
	/**
	 * Only espacioId is read from the DTO. Returns 0 when no row is deleted.
	 */
	@Delete("DELETE FROM "
			+ " adm_agenda_espacio "
			+ "WHERE "
			+ " adm_agenda_espacio_id = #{espacioId}")
	int borraAgendaEspacio(AgendaEspacioDTO agendaEspacio);
	
	/**
	 * Lists the agendas of one hospital whose end date is still in the future. tipoAgenda 1 maps
	 * to 'Agenda fija', and any other value, null included, maps to 'Agenda flexible'. agente is 2
	 * whenever PERSONAL_ID is set, even if EQUIPO_ID is also set. The staff name comes out as
	 * PATERNO MATERNO, NOMBRE, and the space is dropped when MATERNO is null. With no staff row,
	 * MySQL CONCAT gives null. The inner joins drop agendas lacking a hospital or service row.
	 */
	@Select(" SELECT "
			+ " agenda.ADM_AGENDA_ID AS agendaId, "
			+ "agenda.NOMBRE AS nombre, "
			+ "agenda.FECHA_CONSULTA_INICIO AS consultaInicio, "
			+ "agenda.FECHA_CONSULTA_FIN AS consultaFin, "
			+ "agenda.TIPO_AGENDA AS tipoAgenda, "
			+ "CASE "
			+ " WHEN agenda.TIPO_AGENDA = 1 THEN 'Agenda fija' "
			+ " ElSE 'Agenda flexible' "
			+ "END AS tipoAgendaDes, "
			+ "CASE "
			+ " WHEN agenda.PERSONAL_ID IS NOT NULL THEN 2 "
			+ " WHEN agenda.EQUIPO_ID IS NOT NULL THEN 4 "
			+ " WHEN agenda.PERSONAL_ID IS NULL AND agenda.EQUIPO_ID IS NULL THEN 3 "
			+ "END AS agente,"
			+ "hospital.HOSPITAL_ID AS hospitalId, "
			+ "hospital.NOMBRE AS hospital, "
			+ "servicio.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
			+ "servicio.NOMBRE as servicioEspecialidad, "
			+ "personal.ADM_PROF_SALUD_GRAL_ID AS personalId, "
			+ "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO) = 0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ',  personal.NOMBRE) AS personal, "
			+ "equipo.EQUIPO_ID AS equipoId, "
			+ "equipo.NOMBRE AS equipo "
			+ "FROM "
			+ "adm_agenda agenda "
			+ "INNER JOIN adm_hospital hospital ON "
			+ "agenda.HOSPITAL_ID = hospital.HOSPITAL_ID "
			+ "INNER JOIN adm_cat_serv_especialidad servicio ON "
			+ "agenda.SERV_ESPECIALIDAD_ID = servicio.SERV_ESPECIALIDAD_ID "
			+ "LEFT JOIN adm_personal personal ON "
			+ "agenda.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
			+ "LEFT JOIN adm_equipo equipo ON "
			+ "agenda.EQUIPO_ID = equipo.EQUIPO_ID "
			+ " WHERE agenda.FECHA_CONSULTA_FIN > SYSDATE() AND hospital.HOSPITAL_ID = #{hospitalId} ")
	List<AgendaDTO> obtenerListaAgendasXHospitalDAO(Integer hospitalId);
	
	/**
	 * The espacio join adds one row per room, but no espacio column is selected, so DISTINCT
	 * collapses those rows to one. That matters because a single Map return makes MyBatis throw
	 * when several rows come back. propietario picks the service text only when staff and
	 * equipment are both null, otherwise the upper-cased staff name if present, otherwise the
	 * equipment name. The map keys are the column aliases.
	 */
	@Select(" SELECT DISTINCT "
			+ " agenda.NOMBRE as agenda, "
			+ " agenda.ADM_AGENDA_ID as agendaId, "
			+ " agenda.DIAS as dias, "
			+ " CASE WHEN agenda.PERSONAL_ID IS NULL AND agenda.EQUIPO_ID IS NULL AND agenda.SERV_ESPECIALIDAD_ID IS NOT NULL "
			+ " THEN CONCAT('Servicio/Especialidad', ' - ', servEspecialidad.NOMBRE) "
			+ " ELSE CASE WHEN agenda.PERSONAL_ID IS NOT NULL "
			+ " THEN "
			+ " UPPER(CONCAT('Personal', ' - ', personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') , ', ',personal.NOMBRE)) "
			+ " ELSE CONCAT('Equipo', ' - ', equipo.NOMBRE) END "
			+ " END           AS propietario "
			+ " FROM adm_agenda agenda "
			+ " LEFT JOIN adm_cat_serv_especialidad servEspecialidad ON agenda.SERV_ESPECIALIDAD_ID = servEspecialidad.SERV_ESPECIALIDAD_ID "
			+ " LEFT JOIN adm_equipo equipo on agenda.EQUIPO_ID = equipo.EQUIPO_ID "
			+ " LEFT JOIN adm_personal personal on agenda.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
			+ " LEFT JOIN adm_agenda_espacio espacio on agenda.ADM_AGENDA_ID = espacio.ADM_AGENDA_ID "
			+ " WHERE agenda.ADM_AGENDA_ID = #{agendaId} ")
	Map obtenerCruce(Integer agendaId);
	
	/**
	 * Same columns and aliases as obtenerAgendaCupos, so both fill AgendaCupoDTO the same way.
	 */
	@Select(" SELECT "
			+ " adm_agenda_cupo_id as AgendaCupoId, "
			+ " adm_agenda_id as AgendaId, "
			+ " adm_agenda_bitacora_id as AgendaBitacoraId, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " turno as turnos, "
			+ " cupo_extra as cupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " consultorio_id as consultorioId, "
			+ " fecha_confirmacion_asistencia as fechaConfirmacionAsistencia, "
			+ " usuario_confirmacion_asistencia as usuarioConfirmacionAsistencia, "
			+ " fecha_eliminacion as fechaEliminacion, "
			+ " usuario_eliminacion as usuarioEliminacion, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " servicio_especialidad_id as servicioEspecialidadId, "
			+ " personal_id as personalId "
			+ " FROM "
			+ " adm_agenda_cupo "
			+ " WHERE  "
			+ " adm_agenda_cupo_id = #{AgendaCupoId}")
	AgendaCupoDTO obtenerCupos(Integer AgendaCupoId);

	/**
	 * The caller's SQL must alias columns to AgendaDTO properties. Unmatched columns are ignored
	 * and unmatched properties stay null.
	 */
	@Select("${query}")
	List<AgendaDTO> listarAgendaServicio(String query);

	@Select("${query}")
	List<AgendaDTO> listarAgendaPersonal(String query);

	@Select("${query}")
	List<AgendaDTO> listarAgendaEquipo(String query);

	// AgendaDTO also holds a field AgendaBitacoraId, which the automatic mapping would fill instead
	@Select("${query}")
	@Results({ @Result(property = "agendaBitacoraId", column = "agendaBitacoraId") })
	List<AgendaDTO> listarBitacoraAgenda(String query);

	/**
	 * Reads espacio-log rows through the caller's SQL into AgendaEspacioDTO, so its aliases must
	 * use that DTO's property names, such as espacioId and consultorioId.
	 */
	@Select("${query}")
	List<AgendaEspacioDTO> listarEspaciosAgendaBitacora(String query);
}
