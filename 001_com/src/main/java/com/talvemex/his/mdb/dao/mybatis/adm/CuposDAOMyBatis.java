/*
 * Maps appointment-slot, notification, agenda, patient-event and location-log records to and from
 * the database through MyBatis annotations, with no Java logic of its own. Each method runs the
 * SQL in its annotation: #{...} placeholders are bound from the @Param names or, when a DTO is
 * passed, from its properties, and ${...} text is pasted into the statement before it runs. Column
 * aliases in each SELECT decide which DTO property receives each value. getCitaEquipo loads its
 * event through a second query, obtenerPacEvento. The methods share only the tables; none depends
 * on another being called first.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.CupoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmAgendaDetalleDTO;
import com.talvemex.his.mdb.dto.adm.AdmAgendaModeloDTO;
import com.talvemex.his.mdb.dto.adm.CuposDTO;
import com.talvemex.his.mdb.dto.adm.ExtBloqDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface CuposDAOMyBatis {

	/**
	 * Reads one slot row from adm_agenda_cupos by its id. The aliases place estatus in statusId
	 * and hora_inicio/hora_final in fechaHoraInicio/fechaHoraFinal, the names the other slot
	 * queries also use. With a single unannotated parameter, MyBatis binds it to the placeholder
	 * whatever that placeholder is named.
	 */
	@Select(" select\n" + 
			"	cupo_id as cupoId,\n" + 
			"	agenda_detalle_id as agendaDetalleId,\n" + 
			"	estatus as statusId,\n" + 
			"	fecha as Fecha,\n" + 
			"	hora_inicio as fechaHoraInicio,\n" + 
			"	hora_final as fechaHoraFinal,\n" + 
			"	tipo_cupo as tipoCupo,\n" + 
			"	agenda_modelo_id as agendaModeloId,\n" + 
			"	turno as turno,\n" + 
			"	bloqueo as bloqueo\n" + 
			"from\n" + 
			"	adm_agenda_cupos cupos\n" + 
			"where\n" + 
			"	cupos.cupo_id = #{cuposId}")
	public CuposDTO obtenerCuposId(Integer cupoId);
	
	/**
	 * Lists every turn of one slot: rows of one detail whose start time equals the given moment
	 * exactly, ordered by TURNO. The start string is parsed with seconds, so it must carry hours,
	 * minutes and seconds to match. Rows whose ESTATUS is 0 are left out. peticionExpedienteId
	 * follows detail to expediente and stays null when the detail has no matching expediente row.
	 */
	@Select("SELECT\n" + 
			"	cupo.CUPO_ID AS cupoId,\n" + 
			"	cupo.AGENDA_DETALLE_ID AS agendaDetalleId,\n" + 
			"	cupo.ESTATUS AS statusId,\n" + 
			"	cupo.FECHA AS Fecha,\n" + 
			"	cupo.HORA_INICIO AS fechaHoraInicio,\n" + 
			"	cupo.HORA_FINAL AS fechaHoraFinal,\n" + 
			"	cupo.TIPO_CUPO AS tipoCupo,\n" + 
			"	cupo.TURNO AS turno,\n" + 
			"	expediente.PETICION_EXPEDIENTE_ID AS peticionExpedienteId\n" + 
			"FROM\n" + 
			"	adm_agenda_cupos cupo\n" + 
			"LEFT JOIN adm_agenda_modelo modelo ON\n" + 
			"	cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID\n" + 
			"LEFT JOIN adm_agenda_detalle detalle ON\n" + 
			"	cupo.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID\n" + 
			"LEFT JOIN nom_cat_peticion_expediente expediente ON\n" + 
			"	detalle.PETICION_EXPEDIENTE_ID = expediente.PETICION_EXPEDIENTE_ID\n" + 
			"WHERE\n" + 
			"	cupo.HORA_INICIO = STR_TO_DATE(#{fechaHoraInicio},'%Y-%m-%d %H:%i:%s')\n" + 
			"	AND cupo.AGENDA_DETALLE_ID = #{agendaDetalleId} AND cupo.ESTATUS != 0 \n" + 
			"ORDER BY cupo.TURNO")
	public List<CuposDTO> obtenerCuposByHora(@Param("fechaHoraInicio") String fechaHoraInicio, 
			@Param("agendaDetalleId") Integer agendaDetalleId);
	
	/**
	 * Summarises the open slots of one detail over a period, one row per start time. statusId does
	 * not hold a status here but count(HORA_INICIO), the number of turns grouped into that row:
	 * three unblocked rows at 09:00 with the same tipoCupo and expediente come back as one row
	 * with statusId 3. The lower bound is parsed as a bare day, so it starts at midnight. The
	 * upper bound is parsed to the minute, and both ends are inclusive. Only rows with BLOQUEO 0
	 * and ESTATUS other than 0 count.
	 */
	@Select("SELECT\n" +
			"	cupo.HORA_INICIO AS fechaHoraInicio,\n" +
			"	count(cupo.HORA_INICIO) AS statusId,\n" +
			"	cupo.AGENDA_DETALLE_ID AS agendaDetalleId,\n" +
			"	cupo.TIPO_CUPO AS tipoCupo,\n" +
			"	cupo.BLOQUEO AS bloqueo,\n" +
			"	expediente.PETICION_EXPEDIENTE_ID AS peticionExpedienteId\n" +
			"FROM\n" +
			"	adm_agenda_cupos cupo\n" +
			"LEFT JOIN adm_agenda_modelo modelo ON\n" +
			"	cupo.AGENDA_MODELO_ID = modelo.AGENDA_MODELO_ID\n" +
			"LEFT JOIN adm_agenda_detalle detalle ON\n" +
			"	cupo.AGENDA_DETALLE_ID = detalle.AGENDA_DETALLE_ID\n" +
			"LEFT JOIN nom_cat_peticion_expediente expediente ON\n" +
			"	detalle.PETICION_EXPEDIENTE_ID = expediente.PETICION_EXPEDIENTE_ID\n" +
			"WHERE\n" +
			"	cupo.HORA_INICIO >= STR_TO_DATE(#{fechaHoraInicio},'%Y-%m-%d')\n" +
			"	AND cupo.ESTATUS != 0\n" +
			"	AND cupo.HORA_INICIO <= STR_TO_DATE(#{fechaHoraFin},'%Y-%m-%d %H:%i')\n" +
			"	AND cupo.AGENDA_DETALLE_ID = #{agendaDetalleId}\n" +
			"	AND BLOQUEO = 0\n" +
			"GROUP BY\n" +
			"	cupo.HORA_INICIO,\n" +
			"	cupo.AGENDA_DETALLE_ID,\n" +
			"	cupo.TIPO_CUPO,\n" +
			"	expediente.PETICION_EXPEDIENTE_ID,\n" +
			"	cupo.BLOQUEO\n" +
			"ORDER BY\n" +
			"	cupo.HORA_INICIO")
	public List<CuposDTO> obtenerCuposByDetalle(@Param("fechaHoraInicio") String fechaHoraInicio,
									   @Param("fechaHoraFin") String fechaHoraFin,
									   @Param("agendaDetalleId") Integer agendaDetalleId);


	/**
	 * Returns one element per EXTRA slot of the given detail on the given day, with only cupo_id
	 * selected, so the list size is the number of such slots. fecha is compared to the column
	 * directly, without STR_TO_DATE, so the string must match the stored form. This query does not
	 * filter on estatus.
	 */
	@Select("select\n" + 
			"	cupos.cupo_id\n" + 
			"FROM\n" + 
			"	adm_agenda_cupos cupos\n" + 
			"inner join adm_agenda_detalle aad on\n" + 
			"	cupos.agenda_detalle_id = aad.agenda_detalle_id\n" + 
			"where\n" + 
			"	cupos.fecha = #{Fecha}\n" + 
			"	and cupos.tipo_cupo = \"EXTRA\"\n" + 
			"	and aad.agenda_detalle_id = #{agendaDetalleId}")
	public List<CuposDTO> obtenTotalCuposExtrasByDia(@Param("Fecha") String fecha, 
													 @Param("agendaDetalleId") Integer agendaDetalleId);
	
	/**
	 * Finds extensible agenda models for one special service whose details end on or after the
	 * given day. Parameters come from the ExtBloqDTO properties serv and fecha. The two halves of
	 * the UNION ALL differ by agent type. The TIPO_AGENTE_ID 1 half takes names from adm_personal.
	 * The TIPO_AGENTE_ID 3 half takes the name from adm_equipo and fills paterno and materno with
	 * NULL, so both halves have the same nine columns. Because WHERE tests detail columns, models
	 * without a matching detail drop out despite the LEFT JOIN. GROUP BY folds several qualifying
	 * details of one model into one row.
	 */
	@Select("SELECT\n" +
			"	modelo.AGENDA_MODELO_ID AS agendaModeloId,\n" +
			"	modelo.NOMBRE AS nombreModelo,\n" +
			"	modelo.FECHA_FIN AS fechaFin,\n" +
			"	modelo.FECHA_INICIO AS fechaInicio,\n" +
			"	modelo.TIPO_AGENTE_ID AS agente,\n" +
			"	personal.NOMBRE AS nombre,\n" +
			"	personal.PATERNO AS paterno,\n" +
			"	personal.MATERNO AS materno,\n" +
			"	detalle.SERV_ESPECIALES_ID AS serv\n" +
			"FROM\n" +
			"	adm_agenda_modelo modelo\n" +
			"LEFT JOIN adm_personal personal ON\n" +
			"	modelo.ACTOR_ID = personal.ADM_PROF_SALUD_GRAL_ID\n" +
			"LEFT JOIN adm_agenda_detalle detalle ON\n" +
			"	modelo.AGENDA_MODELO_ID = detalle.AGENDA_MODELO_ID\n" +
			"WHERE\n" +
			"	modelo.TIPO_AGENTE_ID = 1\n" +
			"	AND detalle.SERV_ESPECIALES_ID = #{serv}\n" +
			"	AND modelo.EXTENSIBLE = 1\n" +
			"	AND detalle.FECHA_FINAL >= STR_TO_DATE(#{fecha},'%Y-%m-%d')\n" +
			"GROUP BY\n" +
			"	modelo.AGENDA_MODELO_ID,\n" +
			"	modelo.NOMBRE,\n" +
			"	modelo.FECHA_FIN,\n" +
			"	personal.NOMBRE,\n" +
			"	personal.PATERNO,\n" +
			"	personal.MATERNO,\n" +
			"	modelo.TIPO_AGENTE_ID,\n" +
			"	detalle.SERV_ESPECIALES_ID,\n" +
			"	modelo.FECHA_INICIO\n" +
			"UNION ALL\n" +
			"SELECT\n" +
			"	modelo.AGENDA_MODELO_ID AS agendaModeloId,\n" +
			"	modelo.NOMBRE AS nombreModelo,\n" +
			"	modelo.FECHA_FIN AS fechaFin,\n" +
			"	modelo.FECHA_INICIO AS fechaInicio,\n" +
			"	modelo.TIPO_AGENTE_ID AS agente,\n" +
			"	equipo.NOMBRE AS nombre,\n" +
			"	NULL AS paterno,\n" +
			"	NULL AS materno,\n" +
			"	detalle.SERV_ESPECIALES_ID AS serv\n" +
			"FROM\n" +
			"	adm_agenda_modelo modelo\n" +
			"LEFT JOIN adm_equipo equipo ON\n" +
			"	modelo.ACTOR_ID = equipo.EQUIPO_ID\n" +
			"LEFT JOIN adm_agenda_detalle detalle ON\n" +
			"	modelo.AGENDA_MODELO_ID = detalle.AGENDA_MODELO_ID\n" +
			"WHERE\n" +
			"	modelo.TIPO_AGENTE_ID = 3\n" +
			"	AND detalle.SERV_ESPECIALES_ID = #{serv}\n" +
			"	AND modelo.EXTENSIBLE = 1\n" +
			"	AND detalle.FECHA_FINAL >= STR_TO_DATE(#{fecha},'%Y-%m-%d')\n" +
			"GROUP BY\n" +
			"	modelo.AGENDA_MODELO_ID,\n" +
			"	modelo.NOMBRE,\n" +
			"	modelo.FECHA_FIN,\n" +
			"	equipo.NOMBRE,\n" +
			"	modelo.TIPO_AGENTE_ID,\n" +
			"	detalle.SERV_ESPECIALES_ID,\n" +
			"	modelo.FECHA_INICIO")
	public List<ExtBloqDTO> modelosPorServEsp(ExtBloqDTO extBloq);
	
	/**
	 * Lists the slot start times of one model in a period, taking only TURNO 1 rows so each time
	 * appears once per detail. GROUP BY also folds exact duplicates. The start is read into
	 * horaInicioS, not fechaHoraInicio. The lower bound is parsed as a bare day, the upper bound
	 * with seconds, and both ends are inclusive. Rows with ESTATUS 0 are skipped.
	 */
	@Select("SELECT " +
			"cupo.HORA_INICIO       AS horaInicioS, " +
			"cupo.AGENDA_DETALLE_ID AS agendaDetalleId, " +
			"cupo.BLOQUEO           AS bloqueo " +
			"FROM adm_agenda_cupos cupo " +
			"WHERE cupo.AGENDA_MODELO_ID = #{agendaModeloId} AND cupo.HORA_INICIO >= STR_TO_DATE(#{fecha1Srt}, '%Y-%m-%d') AND " +
			"cupo.HORA_INICIO <= STR_TO_DATE(#{fecha2Srt}, '%Y-%m-%d %H:%i:%s') AND cupo.TURNO = 1 AND cupo.ESTATUS != 0 " +
			"GROUP BY cupo.HORA_INICIO, cupo.AGENDA_DETALLE_ID, cupo.BLOQUEO " +
			"ORDER BY cupo.HORA_INICIO ")
	public List<CuposDTO> cuposModelo(@Param("fecha1Srt") String fecha, 
									  @Param("fecha2Srt") String fecha2, 
									  @Param("agendaModeloId") Integer modelo);
	
	/**
	 * Collects the ids of all patient location-log rows tied to one event. It returns an empty
	 * list when there are none.
	 */
	@Select("SELECT fr.BITACORA_UBICACION_PACIENTE_ID AS id FROM bitacora_ubicacion_paciente fr WHERE fr.EVENTO_ID = #{eventoId}")
	public List<Integer> bitacoraUbPaciente(@Param("eventoId") Integer eventoId);
	
	/**
	 * Same as bitacoraUbPaciente, but for the event location-log table.
	 */
	@Select("SELECT fr.BITACORA_UBICACION_EVENTO_ID AS id FROM bitacora_ubicacion_evento fr WHERE fr.EVENTO_ID = #{eventoId}")
	public List<Integer> bitacoraUbEvento(@Param("eventoId") Integer eventoId);
	
	/**
	 * Lists the appointments of one hospital whose slot is blocked, using two SELECTs with
	 * identical column lists joined by UNION ALL. The first half reads patient appointments from
	 * cex_cita_paciente. The second reads equipment appointments from core_cita_equipo, puts
	 * CITA_EQUIPO_ID into citaPacienteId and returns NULL note and observation counts. Each count
	 * subquery yields no row when nothing matches, so IFNULL turns that into 0. edad receives the
	 * raw birth date. Only insurers with PRIORIDAD 1 are joined, and the record number is taken
	 * from the event's hospital. Filters on the slot and event columns drop appointments that lack
	 * either.
	 */
	@Select("SELECT " +
			"cita.CITA_PACIENTE_ID AS citaPacienteId, " +
			"cita.USUARIO_REGISTRO AS usuarioRegistro, " +
			"cita.FECHA_REGISTRO AS fechaRegistro, " +
			"evento.HOSPITAL_ID AS hospitalId, " +
			"DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, " +
			"DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, " +
			"DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, " +
			"episodio.EPISODIO_ID AS citaEpisodio, " +
			"evento.EVENTO_ID AS citaEvento, " +
			"DATE_FORMAT(cupo.HORA_INICIO, '%H:%i') AS horaCita, " +
			"DATE(cupo.HORA_INICIO) AS fecha, " +
			"tipoConsulta.NOMBRE AS tipoConsulta, " +
			"tipoConsulta.TIPO_CONSULTA_ID AS tipoConsultaId, " +
			"estatusCita.ESTATUS_CITA_ID AS statusId, " +
			"estatusCita.NOMBRE AS status, " +
			"paciente.ID_PACIENTE AS pacienteId, " +
			"paciente.ID_PACIENTE AS idPaciente, " +
			"paciente.NOMBRE AS nombre, " +
			"paciente.PRIMER_APELLIDO AS primerApellido, " +
			"paciente.SEGUNDO_APELLIDO AS segundoApellido, " +
			"paciente.FECHA_NACIMIENTO AS edad, " +
			"exp.NO_EXPEDIENTE AS noExpediente, " +
			"pago.NOMBRE AS pago, " +
			"prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, " +
			"prof.NOMBRE AS medico, " +
			"prof.PATERNO AS medicoAP, " +
			"prof.MATERNO AS medicoMP, " +
			"servesp.SERV_ESPECIALIDAD_ID AS especialidadId, " +
			"servesp.NOMBRE AS especialidad, " +
			"servbasc.SERV_BASICO_ID AS basicoId, " +
			"servbasc.NOMBRE AS basico, " +
			"consultorio.NOMBRE AS consultorio, " +
			"sexo.SEXO_ID AS sexoId, " +
			"sexo.DESCRIPCION AS sexo, " +
			"aseguradora.NOMBRE AS aseguradora, " +
			"convenio.NOMBRE AS convenio, " +
			"cita.TIPO_DERIVACION_ID AS TipoderivacionId, " +
			"IFNULL((SELECT COUNT(NOTAS_ID) AS numNotas FROM cex_notas WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numNotas," +
			"IFNULL((SELECT COUNT(OBSERVACION_ID) AS numObservaciones FROM cex_observaciones WHERE CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID GROUP BY CITA_PACIENTE_ID), 0) AS numObservaciones," +
			"IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales " +
			"FROM cex_cita_paciente cita " +
			"LEFT JOIN adm_agenda_cupos cupo ON cita.CUPO_ID = cupo.CUPO_ID " +
			"LEFT JOIN adm_agenda_detalle agendaDetalle ON cupo.AGENDA_DETALLE_ID = agendaDetalle.AGENDA_DETALLE_ID " +
			"LEFT JOIN adm_cat_tipo_consulta tipoConsulta ON agendaDetalle.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID " +
			"LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID " +
			"LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID " +
			"LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
			"LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " +
			"LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID " +
			"LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID " +
			"LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID " +
			"LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID " +
			"LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID " +
			"LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PRIORIDAD = 1 " +
			"LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID " +
			"LEFT JOIN adm_cat_aseguradora aseguradora ON aseguradora.ASEGURADORA_ID = convenio.ASEGURADORA_HOSPITAL_ID " +
			"LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID " +
			"WHERE cita.ESTATUS_CITA_ID = 1 AND cupo.BLOQUEO = 1 AND cupo.ESTATUS = 0 AND evento.HOSPITAL_ID = #{hospId} " +
			"UNION ALL " +
			"SELECT " +
			"cita.CITA_EQUIPO_ID AS citaPacienteId, " +
			"cita.USUARIO_REGISTRO AS usuarioRegistro, " +
			"cita.FECHA_REGISTRO AS fechaRegistro, " +
			"evento.HOSPITAL_ID AS hospitalId, " +
			"DATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, " +
			"DATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, " +
			"DATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, " +
			"episodio.EPISODIO_ID AS citaEpisodio, " +
			"evento.EVENTO_ID AS citaEvento, " +
			"DATE_FORMAT(cupo.HORA_INICIO, '%H:%i') AS horaCita, " +
			"DATE(cupo.HORA_INICIO) AS fecha, " +
			"tipoConsulta.NOMBRE AS tipoConsulta, " +
			"tipoConsulta.TIPO_CONSULTA_ID AS tipoConsultaId, " +
			"estatusCita.ESTATUS_CITA_ID AS statusId, " +
			"estatusCita.NOMBRE AS status, " +
			"paciente.ID_PACIENTE AS pacienteId, " +
			"paciente.ID_PACIENTE AS idPaciente, " +
			"paciente.NOMBRE AS nombre, " +
			"paciente.PRIMER_APELLIDO AS primerApellido, " +
			"paciente.SEGUNDO_APELLIDO AS segundoApellido, " +
			"paciente.FECHA_NACIMIENTO AS edad, " +
			"exp.NO_EXPEDIENTE AS noExpediente, " +
			"pago.NOMBRE AS pago, " +
			"prof.ADM_PROF_SALUD_GRAL_ID AS profesionalId, " +
			"prof.NOMBRE AS medico, " +
			"prof.PATERNO AS medicoAP, " +
			"prof.MATERNO AS medicoMP, " +
			"servesp.SERV_ESPECIALIDAD_ID AS especialidadId, " +
			"servesp.NOMBRE AS especialidad, " +
			"servbasc.SERV_BASICO_ID AS basicoId, " +
			"servbasc.NOMBRE AS basico, " +
			"consultorio.NOMBRE AS consultorio, " +
			"sexo.SEXO_ID AS sexoId, " +
			"sexo.DESCRIPCION AS sexo, " +
			"aseguradora.NOMBRE AS aseguradora, " +
			"convenio.NOMBRE AS convenio, " +
			"cita.TIPO_DERIVACION_ID AS TipoderivacionId, " +
			"NULL AS numNotas, " +
			"NULL AS numObservaciones, " +
			"IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales FROM cex_signo_vital_toma WHERE EVENTO_ID = evento.EVENTO_ID GROUP BY EVENTO_ID), 0) AS numSignosVitales " +
			"FROM core_cita_equipo cita " +
			"LEFT JOIN adm_agenda_cupos cupo ON cita.CUPO_ID = cupo.CUPO_ID " +
			"LEFT JOIN adm_agenda_detalle agendaDetalle ON cupo.AGENDA_DETALLE_ID = agendaDetalle.AGENDA_DETALLE_ID " +
			"LEFT JOIN adm_cat_tipo_consulta tipoConsulta ON agendaDetalle.TIPO_CONSULTA_ID = tipoConsulta.TIPO_CONSULTA_ID " +
			"LEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID " +
			"LEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID " +
			"LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
			"LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
			"LEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " +
			"LEFT JOIN adm_personal prof ON evento.PERSONAL_ID = prof.ADM_PROF_SALUD_GRAL_ID " +
			"LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID " +
			"LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID " +
			"LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID " +
			"LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID " +
			"LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PRIORIDAD = 1 " +
			"LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID " +
			"LEFT JOIN adm_cat_aseguradora aseguradora ON aseguradora.ASEGURADORA_ID = convenio.ASEGURADORA_HOSPITAL_ID " +
			"LEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID " +
			"WHERE cita.ESTATUS_CITA_ID = 1 AND cupo.BLOQUEO = 1 AND cupo.ESTATUS = 0 AND evento.HOSPITAL_ID = #{hospId}")
	public List<ListaConsultasDTO> listarCitasBloqueadas(@Param("hospId") Integer hospId);
	
	/**
	 * Fetches the notification whose CVE equals the given key. It returns null if none exists, and
	 * MyBatis throws if the key occurs more than once.
	 */
	@Select("SELECT \n" +
			"notificacion_id as notificacionId,\n" +
			"sys_funcion_id as gusFuncionId,\n" +
			"cve as cve,\n" +
			"parametros as parametros,\n" +
			"sys_accion_id as gusAccionId,\n" +
			"fecha_registro as fechaRegistro,\n" +
			"usuario_registro as usuarioRegistro\n" +
			"FROM core_notificaciones \n" +
			"WHERE CVE = #{cve}")
	public CoreNotificacionesDTO obtenerClavesNot(@Param("cve") String cve);
	
	/**
	 * Inserts a notification without notificacion_id, so the table supplies the id. No generated
	 * key is copied back into the DTO, so callers needing the id must read it again, for example
	 * via obtenerClavesNot. Returns the affected row count.
	 */
	@Insert("INSERT INTO htsdb.core_notificaciones (sys_funcion_id, cve, parametros, sys_accion_id, fecha_registro, usuario_registro) VALUES(#{gusFuncionId},#{cve},#{parametros},#{gusAccionId},#{fechaRegistro},#{usuarioRegistro})\n")
	public int guardarNotificacion(CoreNotificacionesDTO notificacion);
	
	/**
	 * Rewrites only parametros of the notification with the given id and leaves every other column
	 * as stored. Returns the number of rows changed, which is 0 for an unknown id.
	 */
	@Insert("UPDATE htsdb.core_notificaciones SET parametros=#{parametros} WHERE notificacion_id=#{notificacionId}\n")
	public int actulizarNotificacion(CoreNotificacionesDTO notificacion);
	
	/**
	 * Deletes one notification by id and returns 1, or 0 if that id does not exist.
	 */
	@Delete("DELETE FROM htsdb.core_notificaciones WHERE notificacion_id=#{notificacionId}")
	public int eliminarNotificacion( @Param("notificacionId") Integer notificacionId);
	
	/**
	 * Inserts a slot with estatus fixed at 1 whatever the DTO holds, and lets the table assign
	 * cupo_id. Times come from horaInicio and horaFinal, while actualizarCupos reads horaInicioS
	 * and horaFinalS. A caller that fills only one pair of properties therefore writes null times
	 * with the other method.
	 */
	@Insert("	INSERT INTO\n" + 
    		"		htsdb.adm_agenda_cupos (agenda_detalle_id,estatus,fecha,hora_inicio,hora_final,tipo_cupo,agenda_modelo_id,turno,bloqueo)\n" + 
    		"	VALUES( #{agendaDetalleId},1, #{Fecha}, #{horaInicio}, #{horaFinal}, #{tipoCupo}, #{agendaModeloId}, #{turno}, #{bloqueo})")
    public int guardarCupos(CuposDTO cupo);
	
	/**
	 * Overwrites every column of the slot identified by cupoId with the DTO values, including
	 * estatus from statusId. Unset properties are written as null, not kept. Returns the count of
	 * rows updated.
	 */
	@Update("UPDATE htsdb.adm_agenda_cupos SET agenda_detalle_id=#{agendaDetalleId}, estatus=#{statusId}, fecha=#{Fecha}, hora_inicio=#{horaInicioS}, hora_final=#{horaFinalS}, tipo_cupo=#{tipoCupo}, agenda_modelo_id=#{agendaModeloId}, turno=#{turno}, bloqueo=#{bloqueo} WHERE cupo_id=#{cupoId}\n")
    public int actualizarCupos(CuposDTO cupo);
	
	/**
	 * Deletes the slot whose id is the DTO's cupoId. Every other property is ignored.
	 */
	@Delete("DELETE FROM htsdb.adm_agenda_cupos WHERE cupo_id= #{cupoId}\n")
    public int eliminarCupos(CuposDTO cupo);
	
	/**
	 * Sets BLOQUEO to accion on all slots of one detail whose start lies between the two bounds,
	 * both inclusive and both parsed with seconds. Every turn and status in that range is
	 * affected, not just TURNO 1. Returns the number of rows touched.
	 */
	@Update("UPDATE adm_agenda_cupos cupo SET cupo.BLOQUEO = #{accion} WHERE cupo.AGENDA_DETALLE_ID = #{agendaDetalleId} AND cupo.HORA_INICIO >= STR_TO_DATE(#{fecha1Srt}, '%Y-%m-%d %H:%i:%s') AND cupo.HORA_INICIO <= STR_TO_DATE(#{fecha2Srt}, '%Y-%m-%d %H:%i:%s')")
	public int actualizarCuposHora(@Param("agendaDetalleId") Integer agendaDetalleId,
			@Param("fecha1Srt") String fecha1,
			@Param("fecha2Srt") String fecha2,
			@Param("accion") Integer accion);

	/**
	 * Reads the singular adm_agenda_cupo table, a different table from adm_agenda_cupos used by
	 * the slot methods above. The result carries the agenda, office and staff ids of one entry.
	 */
	@Select("select\n" + 
			"adm_agenda_cupo_id AS cupoId,\n" + 
			"adm_agenda_id AS agendaId,\n" + 
			"consultorio_id  AS consultorioId,\n" + 
			"personal_id AS personalId\n" + 
			"from adm_agenda_cupo\n" + 
			"WHERE adm_agenda_cupo_id = #{cupoId}")
	AgendaCupoDTO getAdmAgendaCupo(Integer cupoId);
	
	/**
	 * Loads only the agenda id and assigned staff id of one agenda. actualizarAgenda writes back
	 * that same staff column.
	 */
	@Select("select\n" + 
			"	adm_agenda_id  as agendaId,\n" + 
			"	personal_id as personalId\n" + 
			"from\n" + 
			"	adm_agenda\n" + 
			"WHERE\n" + 
			"	adm_agenda_id = #{agendaId}")
	AgendaDTO getAdmAgenda(Integer agendaId);
	
	@Select(" SELECT " +
			"  evento_id as eventoId," +
			"   no_evento as noEvento," +
			"   tipo_evento_id as tipoEventoId," +
			"   fecha_apertura as fechaApertura," +
			"   fecha_cierre as fechaCierre," +
			"   episodio_id as episodioId," +
			"   id_paciente as pacienteId," +
			"   serv_especialidad_id as servEspecialidadId," +
			"   ubicacion_cama_id as camaId," +
			"   ubicacion_consultorio_id as consultorioId," +
			"   personal_id as personalId," +
			"   equipo_id as equipoId," +
			"   hospital_id as hospitalId," +
			"   ubicacion_ear_bqr_id as earBqrId," +
			"   ubicacion_ear_urg_id as earUrgId" +
			"   FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	// The event id is loaded into pacEventoDTO through obtenerPacEvento
	@Select("select\n" + 
			"	evento_id as pacEventoDTO\n" + 
			"from\n" + 
			"	core_cita_equipo\n" + 
			"WHERE\n" + 
			"	cita_equipo_id  = #{cexId}")
	@Results(@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "obtenerPacEvento")))
	CitaEquipoDTO getCitaEquipo(Integer cexId);
	
	/**
	 * Runs the same event lookup as obtenerPacEvento, with the same aliases, for direct calls. A
	 * change to the selected columns has to be made in both methods to keep the two results alike.
	 */
	@Select(" SELECT " +
			"  evento_id as eventoId," +
			"   no_evento as noEvento," +
			"   tipo_evento_id as tipoEventoId," +
			"   fecha_apertura as fechaApertura," +
			"   fecha_cierre as fechaCierre," +
			"   episodio_id as episodioId," +
			"   id_paciente as pacienteId," +
			"   serv_especialidad_id as servEspecialidadId," +
			"   ubicacion_cama_id as camaId," +
			"   ubicacion_consultorio_id as consultorioId," +
			"   personal_id as personalId," +
			"   equipo_id as equipoId," +
			"   hospital_id as hospitalId," +
			"   ubicacion_ear_bqr_id as earBqrId," +
			"   ubicacion_ear_urg_id as earUrgId" +
			"   FROM pac_evento WHERE evento_id = #{eventoId}")
	PacEventoDTO getPacEvento(Integer eventoId);
	
	/**
	 * Fills only eventoId of the patient appointment. Callers then load the event itself with
	 * getPacEvento or obtenerPacEvento.
	 */
	@Select("select\n" + 
			"	evento_id as eventoId\n" + 
			"from\n" + 
			"	cex_cita_paciente\n" + 
			"WHERE\n" + 
			"	cita_paciente_id  = #{cexId}")
	CexCitaPacienteDTO getCexCitaPaciente(Integer cexId);
	
	/**
	 * Changes only the staff member assigned to an agenda, keyed by agendaId, and returns the
	 * affected row count.
	 */
	@Update("UPDATE htsdb.adm_agenda SET personal_id=#{personalId} WHERE adm_agenda_id=#{agendaId}")
	public int actualizarAgenda(AgendaDTO regis);
	
	/**
	 * Moves an event to another office and staff member, keyed by eventoId. It leaves bed,
	 * equipment and other location columns untouched.
	 */
	@Update(" UPDATE pac_evento " +
	" SET " +
	" ubicacion_consultorio_id = #{consultorioId}, " +
	" personal_id = #{personalId} " +
	" WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEvento(PacEventoDTO pacEventoDTO);
	
	/**
	 * Rewrites only agente_id of one patient location-log row identified by
	 * bitacoraUbicacionPacienteId. Ids for an event can be found with bitacoraUbPaciente.
	 */
	@Update(" UPDATE bitacora_ubicacion_paciente " +
			" SET " +
			" agente_id = #{agenteId} " +
			" WHERE bitacora_ubicacion_paciente_id = #{bitacoraUbicacionPacienteId} ")
			Integer actualizarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPacienteDTO);
	
	/**
	 * Loads one event location-log row by its own id. The parameter is named
	 * bitacoraUbicacionPacienteId and the placeholder is #{id}, but as the single unannotated
	 * argument it binds anyway. The value is matched against bitacora_ubicacion_evento_id.
	 */
	@Select("SELECT " +
			"\tbitacora_ubicacion_evento_id as bitacoraUbicacionEventoId,\n" +
			"\tevento_id as eventoId,\n" +
			"\tpersonal_id as personalId,\n" +
			"\tserv_especialidad_id as servEspecialidadId,\n" +
			"\tcama_id as camaId,\n" +
			"\tconsultorio_id as consultorioId,\n" +
			"\tfecha_registro as fechaRegistro,\n" +
			"\tusuario_registro as usuarioRegistro,\n" +
			"\tmotivo_traslado_id as motivoTrasladoId,\n" +
			"\tear_bqr_id as earBqrId,\n" +
			"\tear_urg_id as earUrgId\n" +
			"FROM bitacora_ubicacion_evento WHERE bitacora_ubicacion_evento_id = #{id} ")
	BitacoraUbicacionEventoDTO obtenerBitacoraUbicacionEvento(Integer bitacoraUbicacionPacienteId);
	
	/**
	 * Updates the staff and office of one event location-log row, keyed by
	 * bitacoraUbicacionEventoId. This mirrors what actualizarPacEvento changes on the event.
	 */
	@Update(" UPDATE bitacora_ubicacion_evento " +
			" SET " +
            " personal_id = #{personalId}, " +
            " consultorio_id = #{consultorioId} " +
            " WHERE bitacora_ubicacion_evento_id = #{bitacoraUbicacionEventoId} ")
    Integer actualizarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacoraUbicacionEventoDTO);
	
	/**
	 * Appends a patient location-log row. The DTO property tipoAgenteUbicacionId fills the column
	 * tipo_agente_ubicacion. The id is left to the table, and the method returns the inserted row
	 * count.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_paciente " +
			" (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro," +
			" observaciones, motivo_traslado_id, evento_id) " +
			" VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}," +
			" #{observaciones}, #{motivoTrasladoId}, #{eventoId} )")
	Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacoraUbicacionPacienteDTO);
	
	/**
	 * Appends an event location-log row carrying every location column of the event, including bed
	 * and the ear_bqr and ear_urg ids, so unset properties are stored as null.
	 */
	@Insert(" INSERT INTO bitacora_ubicacion_evento " +
    			" (evento_id, personal_id, serv_especialidad_id, cama_id, consultorio_id," +
    			" fecha_registro, usuario_registro, motivo_traslado_id, ear_bqr_id, ear_urg_id) " +
    			" VALUES(#{eventoId}, #{personalId}, #{servEspecialidadId}, #{camaId}, #{consultorioId}," +
    			" #{fechaRegistro}, #{usuarioRegistro}, #{motivoTrasladoId}, #{earBqrId}, #{earUrgId} )")
    Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacoraUbicacionEvento);
	
	/**
	 * Reassigns office and staff on one adm_agenda_cupo entry. The DTO's cupoId is matched against
	 * adm_agenda_cupo_id, the same value getAdmAgendaCupo reads back.
	 */
	@Update(" UPDATE adm_agenda_cupo " +
            " SET " +
            " consultorio_id = #{consultorioId}, " +
            " personal_id = #{personalId} " +
            " WHERE adm_agenda_cupo_id = #{cupoId} ")
	Integer actualizarAdmAgendaCupo(AgendaCupoDTO regis);
	
	/**
	 * Reads one agenda model by id. Columns without an alias, such as nombre, extensible and
	 * facturable, are mapped by their bare names, so the DTO must have properties with exactly
	 * those names.
	 */
	@Select(" SELECT " +
	"\tagenda_modelo_id as agendaModeloId,\n" +
	"\testatus as status,\n" +
	"\tnombre,\n" +
	"\tdescripcion,\n" +
	"\tfecha_inicio as fechaInicio,\n" +
	"\tfecha_fin as fechaFin,\n" +
	"\tcve_sobrecupo as cveSobrecupo,\n" +
	"\tautoriza_sobrecupo as autorizaSobrecupo,\n" +
	"\textensible,\n" +
	"\tfacturable,\n" +
	"\tdias_festivos as diasFestivos,\n" +
	"\tmax_prestaciones as maxPrestaciones,\n" +
	"\tactor_id as actorId,\n" +
	"\tcupo_extra as cupoExtra,\n" +
	"\ttipo_agente_id as tipoAgenteId,\n" +
	"\thospital_id as hospitalId\n" +
	"FROM adm_agenda_modelo WHERE agenda_modelo_id = #{id} ")
	AdmAgendaModeloDTO obtenerAdmAgendaModelo(Integer id);
	
	// Runs the given statement text as is
	@Update("${query}")
	public int actualizarCuposFechas(String query);
	
	// Runs the given statement text as is
	@Update("${query}")
	public int actualizarCuposFechasHorarios(String query);
	
	// Runs the given query text as is
	@Select("${QRY}")
	public AdmAgendaCuposDTOMyBatis obtenerCupos(String qry);
	
	// Runs the given query text as is
	@Select("${QRY}")
	public CupoDTO obtenerCupo(String qry);
	
	/**
	 * Reads one agenda detail by id, including its schedule hours, break window, consultation
	 * length, slot totals and the lunes through domingo day columns. fecha_final is aliased to
	 * fechaFin, while the modelosPorServEsp filter refers to the same column as FECHA_FINAL in
	 * SQL.
	 */
	@Select(" SELECT " +
	"  agenda_detalle_id AS agendaDetalleId," +
	"   agenda_modelo_id AS agendaModeloId," +
	"   serv_especiales_id AS servEspecialesId," +
	"   tipo_consulta_id AS tipoConsultaId," +
	"   consultorio_id AS consultorioId," +
	"   peticion_expediente_id AS peticionExpedienteId," +
	"   fecha_inicio AS fechaInicio," +
	"   fecha_final AS fechaFin," +
	"   hora_inicio AS horaInicio," +
	"   hora_final AS horaFinal," +
	"   limite_cupo_extra AS limiteCupoExtra," +
	"   hora_descanso_inicio AS horaDescansoInicio," +
	"   hora_descanso_fin AS horaDescansoFin," +
	"   num_paciente AS numPaciente," +
	"   duracion_consulta AS duracionConsulta," +
	"   total_cupos AS totalCupos," +
	"   descanso," +
	"   cupo_extra AS cupoExtra," +
	"   bloqueo_dias AS bloqueoDias," +
	"   estatus AS status," +
	"   lunes," +
	"   martes," +
	"   miercoles," +
	"   jueves," +
	"   viernes," +
	"   sabado," +
	"   domingo" +
	"   FROM adm_agenda_detalle WHERE agenda_detalle_id = #{id} ")
	AdmAgendaDetalleDTO obtenerAdmAgendaDetalle(Integer id);
}
