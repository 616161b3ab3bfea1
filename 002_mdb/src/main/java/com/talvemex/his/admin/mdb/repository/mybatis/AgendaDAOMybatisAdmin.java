/*
 * Declares MyBatis mappers for scheduling agendas. They cover the adm_agenda header, its room rows
 * in adm_agenda_espacio, history copies in adm_agenda_bitacora and adm_agenda_espacio_bitacora,
 * and the bitacora link on adm_agenda_cupo rows. The two header inserts use @SelectKey to write
 * the generated id back into the DTO passed in. That id is what later child inserts carry:
 * admAgendaId on room rows and admAgendaBitacoraId on room history rows. The listing methods take
 * whole SQL strings from the caller through ${} substitution, and their aliases must match the
 * target DTO.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.AdmAgendaBitacoraDTO;
import com.talvemex.his.admin.mdb.model.dto.AdmAgendaEspacioBitacoraDTO;
import com.talvemex.his.admin.mdb.model.dto.AdmAgendaEspacioDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;

import java.math.BigInteger;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface AgendaDAOMybatisAdmin {
	
	/**
	 * This and the next two methods paste ${query} into the statement literally. Each string must
	 * therefore be a full SELECT whose aliases match AgendaDTO properties. A query with no rows
	 * yields an empty list.
	 */
	@Select("${query}")
	List<AgendaDTO> listarAgendaPersonal(String query);
	
	@Select("${query}")
	List<AgendaDTO> listarAgendaServicio(String query);

	@Select("${query}")
	List<AgendaDTO> listarAgendaEquipo(String query);
	
	@Insert("INSERT INTO "
			+ " adm_agenda ("
			+ "  hospital_id, "
			+ "  serv_especialidad_id, "
			+ "  personal_id, "
			+ "  equipo_id, "
			+ "  tipo_consulta_id, "
			+ "  peticion_expediente_id, "
			+ "  nombre, "
			+ "  tipo_agenda, "
			+ "  fecha_consulta_inicio, "
			+ "  fecha_consulta_fin, "
			+ "  descanso_inicio, "
			+ "  descanso_fin, "
			+ "  duracion, "
			+ "  num_pacientes, "
			+ "  extensible, "
			+ "  dias_festivos, "
			+ "  facturable, "
			+ "  dias, "
			+ "  limite_cupo_extra, "
			+ "  clave_cupo_extra, "
			+ "  fecha_registro, "
			+ "  usuario_registro, "
			+ "  requiere_confirmar"
			+ ") VALUES ( "
			+ " #{hospitalId}, "
			+ " #{servEspecialidadId}, "
			+ " #{personalId}, "
			+ " #{equipoId}, "
			+ " #{tipoConsultaId}, "
			+ " #{peticionExpedienteId}, "
			+ " #{nombre}, "
			+ " #{tipoAgenda}, "
			+ " #{fechaConsultaInicio}, "
			+ " #{fechaConsultaFin}, "
			+ " #{descansoInicio}, "
			+ " #{descansoFin}, "
			+ " #{duracion}, "
			+ " #{numPacientes}, "
			+ " #{extensible}, "
			+ " #{diasFestivos}, "
			+ " #{facturable}, "
			+ " #{dias}, "
			+ " #{limiteCupoExtra}, "
			+ " #{claveCupoExtra}, "
			+ " #{fechaRegistro}, "
			+ " #{usuarioRegistro}, "
			+ " #{requiereConfirmar}"
			+ ")")
	@SelectKey(statement="SELECT LAST_INSERT_ID()",keyProperty="admAgendaId", before=false, resultType=Integer.class)
	Integer guardarAdmAgenda(AdmAgendaDTO admAgenda);

	/**
	 * admAgendaId must already be set on the DTO. For a new agenda it is only known after
	 * guardarAdmAgenda has filled it in. No generated key is read back here.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " adm_agenda_espacio "
			+ " (adm_agenda_id, "
			+ " consultorio_id, "
			+ " fecha_registro, "
			+ " usuario_registro) " 
			+ "VALUES("
			+ "#{admAgendaId},"
			+ "#{consultorioId},"
			+ "#{fechaRegistro},"
			+ "#{usuarioRegistro}"
			+ ")")
	Integer guardarAdmAgendaEspacio(AdmAgendaEspacioDTO admAgendaEspacio);
	
	/**
	 * Reads every column of one agenda, or returns null when the id is absent. These columns are
	 * the same set that guardarAdmAgendaBitacora writes.
	 */
	@Select("SELECT "
			+ " adm_agenda_id as admAgendaId, "
			+ " hospital_id as hospitalId, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " personal_id as personalId, "
			+ " equipo_id as equipoId, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " peticion_expediente_id as peticionExpedienteId, "
			+ " nombre as nombre, "
			+ " tipo_agenda as tipoAgenda, "
			+ " fecha_consulta_inicio as fechaConsultaInicio, "
			+ " fecha_consulta_fin as fechaConsultaFin, "
			+ " descanso_inicio as descansoInicio, "
			+ " descanso_fin as descansoFin, "
			+ " duracion as duracion, "
			+ " num_pacientes as numPacientes, "
			+ " extensible as extensible, "
			+ " dias_festivos as diasFestivos, "
			+ " facturable as facturable, "
			+ " dias as dias, "
			+ " limite_cupo_extra as limiteCupoExtra, "
			+ " clave_cupo_extra as claveCupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " requiere_confirmar as requiereConfirmar "
			+ "FROM "
			+ " adm_agenda "
			+ "WHERE "
			+ " adm_agenda_id = #{agendaId}")
	AdmAgendaDTO obtenerAgenda2(Integer agendaId);
	
	@Insert("INSERT "
			+ " INTO "
			+ " adm_agenda_bitacora "
			+ " (adm_agenda_id, "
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
			+ "VALUES(#{admAgendaId},"
			+ "#{hospitalId},"
			+ "#{servEspecialidadId},"
			+ "#{personalId},"
			+ "#{equipoId},"
			+ "#{tipoConsultaId},"
			+ "#{peticionExpedienteId}, "
			+ "#{nombre},"
			+ "#{tipoAgenda},"
			+ "#{fechaConsultaInicio},"
			+ "#{fechaConsultaFin},"
			+ "#{descansoInicio},"
			+ "#{descansoFin},"
			+ "#{duracion},"
			+ "#{numPacientes}, "
			+ "#{extensible},"
			+ "#{diasFestivos},"
			+ "#{facturable},"
			+ "#{dias},"
			+ "#{limiteCupoExtra},"
			+ "#{claveCupoExtra},"
			+ "#{fechaRegistro},"
			+ "#{usuarioRegistro}, "
			+ "#{requiereConfirmar})")
	@SelectKey(statement="SELECT LAST_INSERT_ID()",keyProperty="admAgendaBitacoraId", before=false, resultType=Integer.class)
	Integer guardarAdmAgendaBitacora(AdmAgendaBitacoraDTO admAgendaBitacora);
	
	/**
	 * Runs caller-built SQL as-is. Its aliases must match AgendaEspacioDTO properties.
	 */
	@Select("${query}")
	List<AgendaEspacioDTO> listarEspaciosAgenda(String query);

	/**
	 * Matches on the room row's own id (adm_agenda_espacio_id), not on the agenda id.
	 */
	@Select(
			"SELECT "
			+ " adm_agenda_espacio_id as admAgendaEspacioId, "
			+ " adm_agenda_id as admAgendaId, "
			+ " consultorio_id as consultorioId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro"
			+ " FROM "
			+ " adm_agenda_espacio "
			+ "where "
			+ " adm_agenda_espacio_id = #{id} ")
	AdmAgendaEspacioDTO obtenerAdmAgendaEspacio(Integer id);
	
	/**
	 * admAgendaBitacoraId must already hold the id produced by guardarAdmAgendaBitacora. Otherwise
	 * the copy points at no snapshot.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " adm_agenda_espacio_bitacora "
			+ " (adm_agenda_bitacora_id, "
			+ " consultorio_id, "
			+ " fecha_registro, "
			+ " usuario_registro) " 
			+ "VALUES("
			+ "#{admAgendaBitacoraId},"
			+ "#{consultorioId},"
			+ "#{fechaRegistro},"
			+ "#{usuarioRegistro}"
			+ ")")
	Integer guardarAdmAgendaEspacioBitacora(AdmAgendaEspacioBitacoraDTO admAgendaEspacioBitacora);

	/**
	 * Deletes a single room row by its own id, so clearing all rooms of an agenda takes one call
	 * per id. Returns 0 when the id is absent.
	 */
	@Delete(
			"DELETE "
			+ "FROM "
			+ " adm_agenda_espacio "
			+ "WHERE "
			+ " adm_agenda_espacio_id = #{admAgendaEspacioId}")
	Integer eliminarAdmAgendaEspacio(Integer admAgendaEspacioId);

	/**
	 * Caller-built SQL. Each row's single column is converted to BigInteger.
	 */
	@Select("${query}")
	List<BigInteger> cuposAgendaBitacora (String query);
	
	/**
	 * Overwrites every column of the agenda, including fecha_registro and usuario_registro. Any
	 * null field in the DTO is therefore written as NULL. Returns the affected-row count, which is
	 * 0 when admAgendaId matches nothing.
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
			+ " fecha_consulta_inicio = #{fechaConsultaInicio}, "
			+ " fecha_consulta_fin = #{fechaConsultaFin}, "
			+ " descanso_inicio = #{descansoInicio}, "
			+ " descanso_fin = #{descansoFin}, "
			+ " duracion = #{duracion}, "
			+ " num_pacientes = #{numPacientes}, "
			+ " extensible = #{extensible}, "
			+ " dias_festivos = #{diasFestivos}, "
			+ " facturable = #{facturable}, "
			+ " dias = #{dias}, "
			+ " limite_cupo_extra = #{limiteCupoExtra}, "
			+ " clave_cupo_extra = #{claveCupoExtra}, "
			+ " fecha_registro = #{fechaRegistro}, "
			+ " usuario_registro = #{usuarioRegistro}, "
			+ " requiere_confirmar = #{requiereConfirmar} "
			+ "WHERE "
			+ " adm_agenda_id = #{admAgendaId} ")
	int actualizaAgenda(AdmAgendaDTO request);

	/**
	 * Caller-built SQL over the history data, mapped into AgendaDTO.
	 */
	@Select("${query}")
	List<AgendaDTO> listarBitacoraAgenda(String query);

	/**
	 * Reads one history snapshot by its own id, including adm_agenda_id to link back to the live
	 * agenda. Returns null when the id is absent.
	 */
	@Select("SELECT "
			+ " adm_agenda_bitacora_id as admAgendaBitacoraId, "
			+ " adm_agenda_id as admAgendaId, "
			+ " hospital_id as hospitalId, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " personal_id as personalId, "
			+ " equipo_id as equipoId, "
			+ " tipo_consulta_id as tipoConsultaId, "
			+ " peticion_expediente_id as peticionExpedienteId, "
			+ " nombre as nombre, "
			+ " tipo_agenda as tipoAgenda, "
			+ " fecha_consulta_inicio as fechaConsultaInicio, "
			+ " fecha_consulta_fin as fechaConsultaFin, "
			+ " descanso_inicio as descansoInicio, "
			+ " descanso_fin as descansoFin, "
			+ " duracion as duracion, "
			+ " num_pacientes as numPacientes, "
			+ " extensible as extensible, "
			+ " dias_festivos as diasFestivos, "
			+ " facturable as facturable, "
			+ " dias as dias, "
			+ " limite_cupo_extra as limiteCupoExtra, "
			+ " clave_cupo_extra as claveCupoExtra, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " requiere_confirmar as requiereConfirmar "
			+ "FROM "
			+ " adm_agenda_bitacora "
			+ "WHERE "
			+ " adm_agenda_bitacora_id = #{admAgendaBitacoraId}")
	AdmAgendaBitacoraDTO obtenerAdmAgendaBitacora (Integer admAgendaBitacoraId);

	/**
	 * Caller-built SQL for history room rows, mapped into AgendaEspacioDTO.
	 */
	@Select("${query}")
	List<AgendaEspacioDTO> listarEspaciosAgendaBitacora(String query);

	/**
	 * Reads one history room row by its own id, or null when there is none.
	 */
	@Select("SELECT "
			+ " adm_agenda_espacio_bitacora_id as admAgendaEspacioBitacoraId, "
			+ " adm_agenda_bitacora_id as admAgendaBitacoraId, "
			+ " consultorio_id as consultorioId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro "
			+ "FROM "
			+ " adm_agenda_espacio_bitacora "
			+ "WHERE "
			+ " adm_agenda_espacio_bitacora_id = #{admAgendaEspacioBitacoraId} ")
	AdmAgendaEspacioBitacoraDTO obtenerAdmAgendaEspacioBitacora(Integer admAgendaEspacioBitacoraId);

	/**
	 * Deletes a single history room row by its own id and returns the count removed.
	 */
	@Delete(
			"DELETE FROM "
			+ " adm_agenda_espacio_bitacora "
			+ "WHERE "
			+ " adm_agenda_espacio_bitacora_id = #{admAgendaEspacioBitacoraId}")
	Integer eliminarAdmAgendaEspacioBitacora(Integer admAgendaEspacioBitacoraId);

	/**
	 * Removes only the snapshot row itself; its adm_agenda_espacio_bitacora rows are not touched
	 * by this statement.
	 */
	@Delete(
			"DELETE "
			+ "FROM "
			+ " adm_agenda_bitacora "
			+ "WHERE "
			+ " adm_agenda_bitacora_id = #{admAgendaBitacoraId}")
	Integer eliminarAdmAgendaBitacora(Integer admAgendaBitacoraId);
	
	/**
	 * Removes only the header row; this statement does not touch its adm_agenda_espacio rows.
	 */
	@Delete(
			"DELETE "
			+ "FROM "
			+ " adm_agenda "
			+ "WHERE "
			+ " adm_agenda_id = #{admAgendaId}")
	Integer eliminarAdmAgenda(Integer admAgendaId);

	/**
	 * Caller-built SQL, mapped into AgendaDTO rows.
	 */
	@Select("${query}")
	List<AgendaDTO> obtenerListaAgendasXHospitalDAO(String query);
	
	/**
	 * Caller-built SQL whose single column converts to Integer per row.
	 */
	@Select("${query}")
	List<Integer> obtenerListaConsultoriosId(String query);

	/**
	 * The argument is matched against adm_agenda_cupo_id, the cupo row's own id. Returns null when
	 * no cupo has it.
	 */
	@Select("SELECT "
			+ " adm_agenda_cupo_id as admAgendaCupoId, "
			+ " adm_agenda_id as admAgendaId, "
			+ " adm_agenda_bitacora_id as admAgendaBitacoraId, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " turno as turno, "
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
			+ " personal_id as personalId"
			+ " FROM "
			+ " adm_agenda_cupo "
			+ "WHERE "
			+ " adm_agenda_cupo_id = #{AgendaId}" )
	AdmAgendaCupoDTO obtenerAgendaCupos(Integer AgendaId);

	/**
	 * Only re-points the cupo at a history snapshot: adm_agenda_bitacora_id is set from
	 * admAgendaBitacoraId on the row chosen by admAgendaCupoId.
	 */
	@Update("UPDATE "
			+ " adm_agenda_cupo "
			+ "SET "
			+ " adm_agenda_bitacora_id = #{admAgendaBitacoraId} "
			+ "WHERE "
			+ " adm_agenda_cupo_id = #{admAgendaCupoId}")
	int actualizaAgendaCupos(AdmAgendaCupoDTO request);

}
