/*
 * Maps equipment appointments, agenda slots, clinical requests, patient events, catalogs and audit
 * logs to DTOs through SQL held in MyBatis annotations. Single-row selects by id return one DTO
 * and serve as the load half of load-modify-save pairs: each UPDATE writes every listed column
 * from the DTO it receives. The INSERTs add log and history rows, and one also returns a generated
 * key. Methods bound to "${sql}" run a statement the caller builds entirely. The use of
 * LAST_INSERT_ID() and LIMIT shows the statements target MySQL.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.EquipoPersonalDTO;
import com.talvemex.his.mdb.Core.dto.ListaTrabajoEquipoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CORE.CitaEquipoAnulacionDTO;
import com.talvemex.his.mdb.dto.CORE.CitaEquipoReprogramacionDTO;
import com.talvemex.his.mdb.dto.CORE.NomCatEstatusCitaDTO;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.MotivoAnulaCitaDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.TipoDerivacionDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation of this interface at runtime. In each select, the column
 * aliases must match DTO property names exactly, because results are auto-mapped by name. A column
 * whose alias matches no property is dropped, and the property keeps its default value.
 */
@Mapper
public interface ListaTrabajoEquipoDAOMyBatis {

	/**
	 * Looks up one appointment by its primary key. MyBatis returns null when no row matches. Every
	 * column here is aliased to the same property name that actualizarCitaEquipo reads, so a DTO
	 * loaded here can be sent back unchanged.
	 */
	@Select("    select\n" + 
			"        citaequipo0_.CITA_EQUIPO_ID as citaEquipoId,\n" + 
			"        citaequipo0_.ADM_AGENDA_CUPO_ID as admAgendaCupoId,\n" + 
			"        citaequipo0_.CUPO_ID as cupoId,\n" + 
			"        citaequipo0_.EQUIPO_ID as equipoId,\n" + 
			"        citaequipo0_.ESTATUS_CITA_ID as catEstatusCitaId,\n" + 
			"        citaequipo0_.ESTADO_PAGO_ID as catEstatusPagoId,\n" + 
			"        citaequipo0_.DERIVACION_FECHA as derivacionFecha,\n" + 
			"        citaequipo0_.DERIVACION_USUARIO as derivacionUsuario,\n" + 
			"        citaequipo0_.EVENTO_ID as eventoId,\n" + 
			"        citaequipo0_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"        citaequipo0_.HORA_ENTRADA as horaEntrada,\n" + 
			"        citaequipo0_.HORA_LLEGADA as horaLlegada,\n" + 
			"        citaequipo0_.HORA_SALIDA as horaSalida,\n" + 
			"        citaequipo0_.NO_CITA as noCita,\n" + 
			"        citaequipo0_.PETICION_CLINICA_ID as peticionClinicaId,\n" + 
			"        citaequipo0_.TIPO_DERIVACION_ID as tipoDerivacionId,\n" + 
			"        citaequipo0_.USUARIO_REGISTRO as usuarioRegistro \n" + 
			"    from\n" + 
			"        core_cita_equipo citaequipo0_ \n" + 
			"    where\n" + 
			"        citaequipo0_.CITA_EQUIPO_ID= #{citaId}")
	CitaEquipoDTO obtenerCitaEquipo(Integer citaId );
	
	/**
	 * Loads a clinical request by id, with specialty, professional and STE specialty aliased to
	 * servicioEspecialidadId, admProfSaludGralId and servicioEspecialidadSTE. Those differ from
	 * the servEspecialidadId, profSalGralId and servEspecialidadIdSTE properties that
	 * actualizarPeticionesClinicas writes. To round-trip, load the DTO through
	 * obtenerPeticionesClinicas1 instead.
	 */
	@Select("SELECT\r\n"
			+ "	pc.peticiones_clinicas_id AS peticionesClinicasId,\r\n"
			+ "	pc.tipo_evento_id AS tipoEventoId,\r\n"
			+ "	pc.estatus AS estatus,\r\n"
			+ "	pc.tipo_prueba_id AS tipoPruebaId,\r\n"
			+ "	pc.fecha_sugerida AS fechaSugerida,\r\n"
			+ "	pc.urgente AS urgente,\r\n"
			+ "	pc.serv_especialidad_id AS servicioEspecialidadId,\r\n"
			+ "	pc.adm_prof_salud_gral_id AS admProfSaludGralId, \r\n"
			+ "	pc.datos_clinicos AS datosClinicos,\r\n"
			+ "	pc.cie_10_id AS cie10Id, \r\n"
			+ "	pc.fecha_registro AS fechaRegistro,\r\n"
			+ "	pc.usuario_registro AS usuarioRegistro,\r\n"
			+ "	pc.peticion_clinica_folio AS peticionClinicasFolio,\r\n"
			+ "	pc.evento_id AS eventoId,\r\n"
			+ "	pc.fecha_modificacion AS fechaModificacion,\r\n"
			+ "	pc.usuario_modificacion AS usuarioModificacion,\r\n"
			+ "	pc.serv_especialidad_id_ste AS servicioEspecialidadSTE\r\n"
			+ "FROM\r\n"
			+ "	peticiones_clinicas pc\r\n"
                        + "left outer join\r\n"
                        + "        adm_cat_serv_especialidad catservesp1_ \r\n"
                        + "            on\r\n"
                        + "	pc.SERV_ESPECIALIDAD_ID_STE = catservesp1_.SERV_ESPECIALIDAD_ID\r\n"
			+ "WHERE \r\n"
			+ "	peticiones_clinicas_id = #{peticionClinicaId}")
	PeticionesClinicasDTO obtenerPeticionesClinicas(Integer peticionClinicaId);
	
	/**
	 * Fetches one CIE-10 catalog entry, keeping only its id, key and name. The result is null if
	 * the id does not exist.
	 */
	@Select("SELECT\r\n"
			+ "	cie_10_id AS cie10Id,\r\n"
			+ "	clave AS clave,\r\n"
			+ "	nombre AS nombre\r\n"
			+ "FROM\r\n"
			+ "	nom_cat_cie_10\r\n"
			+ "WHERE \r\n"
			+ "	cie_10_id = #{cie10Id}\r\n")
 	NomCatCie10DTO obtenerCie10(Integer cie10Id);

	/**
	 * The "${sql}" placeholder pastes the caller's string in verbatim as the whole statement, so
	 * no parameters are bound. Each row comes back as a Map keyed by column label, because there
	 * is no DTO to map onto.
	 */
	@Select("${sql}")
	public List<Map> obtenerEstudios(String sql);
	
	/**
	 * Runs a statement built by the caller. Its column labels must match ListaTrabajoEquipoDTO
	 * property names to be filled.
	 */
	@Select("${sql}")
	public List<ListaTrabajoEquipoDTO> obtenerListaAtendidas(String sql);
	
	/**
	 * Loads one patient event by id. Only pac_evento columns are selected. Because every join is
	 * LEFT OUTER, the event row is still returned when its bed, office, equipment, room or other
	 * references are null.
	 */
	@Select("     select\n" + 
			"         pacevento0_.EVENTO_ID as eventoId,\n" + 
			"         pacevento0_.UBICACION_CAMA_ID as ubicacionCamaId,\n" + 
			"         pacevento0_.UBICACION_CONSULTORIO_ID as ubicaionConsultorioId,\n" + 
			"         pacevento0_.EQUIPO_ID as equipoId,\n" + 
			"         pacevento0_.HOSPITAL_ID as hospitalId,\n" + 
			"         pacevento0_.PERSONAL_ID as personalId,\n" + 
			"         pacevento0_.SERV_ESPECIALIDAD_ID as servEspecialidadId,\n" + 
			"         pacevento0_.TIPO_EVENTO_ID as tipoEventoId,\n" + 
			"         pacevento0_.UBICACION_EAR_BQR_ID as earBqrId,\n" + 
			"         pacevento0_.UBICACION_EAR_URG_ID as earUrgId,\n" + 
			"         pacevento0_.FECHA_APERTURA as fechaApertura,\n" + 
			"         pacevento0_.FECHA_CIERRE as fechaCierre,\n" + 
			"         pacevento0_.NO_EVENTO as noEvento,\n" + 
			"         pacevento0_.EPISODIO_ID as episodioId,\n" + 
			"         pacevento0_.ID_PACIENTE as pacienteId,\n" + 
			"         pacevento0_.USUARIO_REGISTRO as usuarioRegistro\n" + 
			"     from\n" + 
			"         pac_evento pacevento0_ \n" + 
			"     left outer join\n" + 
			"         adm_cama admcama1_ \n" + 
			"             on pacevento0_.UBICACION_CAMA_ID=admcama1_.CAMA_ID \n" + 
			"     left outer join\n" + 
			"         nom_cat_motivo_bloqueo_cama nomcatmoti2_ \n" + 
			"             on admcama1_.MOTIVO_BLOQUEO_ID=nomcatmoti2_.MOTIVO_BLOQUEO_CAMA_ID \n" + 
			"     left outer join\n" + 
			"         adm_consultorio admconsult3_ \n" + 
			"             on pacevento0_.UBICACION_CONSULTORIO_ID=admconsult3_.CONSULTORIO_ID \n" + 
			"     left outer join\n" + 
			"         adm_equipo admequipo4_ \n" + 
			"             on pacevento0_.EQUIPO_ID=admequipo4_.EQUIPO_ID \n" + 
			"     left outer join\n" + 
			"         adm_hospital admhospita5_ \n" + 
			"             on pacevento0_.HOSPITAL_ID=admhospita5_.HOSPITAL_ID \n" + 
			"     left outer join\n" + 
			"         nom_cat_clues catclues6_ \n" + 
			"             on admhospita5_.CLUE_ID=catclues6_.CLUES \n" + 
			"     left outer join\n" + 
			"         adm_cat_tipo_hospital admcattipo7_ \n" + 
			"             on admhospita5_.TIPO_HOSPITAL_ID=admcattipo7_.TIPO_HOSPITAL_ID \n" + 
			"     left outer join\n" + 
			"         adm_personal admpersona8_ \n" + 
			"             on pacevento0_.PERSONAL_ID=admpersona8_.ADM_PROF_SALUD_GRAL_ID \n" + 
			"     left outer join\n" + 
			"         adm_cat_serv_especialidad catservesp9_ \n" + 
			"             on pacevento0_.SERV_ESPECIALIDAD_ID=catservesp9_.SERV_ESPECIALIDAD_ID \n" + 
			"     left outer join\n" + 
			"         adm_ear_bqr admearbqr10_ \n" + 
			"             on pacevento0_.UBICACION_EAR_BQR_ID=admearbqr10_.EAR_BQR_ID \n" + 
			"     left outer join\n" + 
			"         adm_sala admsala11_ \n" + 
			"             on admearbqr10_.SALA_ID=admsala11_.SALA_ID \n" + 
			"     left outer join\n" + 
			"         adm_ear_urg admearurg12_ \n" + 
			"             on pacevento0_.UBICACION_EAR_URG_ID=admearurg12_.EAR_URG_ID \n" + 
			"     left outer join\n" + 
			"         adm_sala admsala13_ \n" + 
			"             on admearurg12_.SALA_ID=admsala13_.SALA_ID \n" + 
			"     where\n" + 
			"         pacevento0_.EVENTO_ID = #{eventoId}")
	PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * Reads one row of adm_agenda_cupo, the booked agenda slot. It is a different table from
	 * adm_agenda_cupos, which obtenerAdmAgendaCuposMyBatis reads. The trial301 column is not
	 * selected, so the trial property is not filled by this call.
	 */
	@Select("SELECT\r\n" + 
			"	adm_agenda_cupo_id AS admAgendaCupoId,\r\n" + 
			"	adm_agenda_id AS admAgendaId,\r\n" + 
			"	adm_agenda_bitacora_id AS admAgendaBitacoraId,\r\n" + 
			"	fecha_inicio AS fechaInicio,\r\n" + 
			"	fecha_fin AS fechaFin,\r\n" + 
			"	turno AS turno,\r\n" + 
			"	cupo_extra AS cupoExtra,\r\n" + 
			"	fecha_registro AS fechaRegistro,\r\n" + 
			"	usuario_registro AS usuarioRegistro,\r\n" + 
			"	consultorio_id AS consultorioId,\r\n" + 
			"	fecha_confirmacion_asistencia AS fechaConfirmacionAsistencia,\r\n" + 
			"	usuario_confirmacion_asistencia AS usuarioConfirmacionAsistencia,\r\n" + 
			"	fecha_eliminacion AS fechaEliminacion,\r\n" + 
			"	usuario_eliminacion AS usuarioEliminacion,\r\n" + 
			"	tipo_consulta_id AS tipoConsultaId,\r\n" + 
			"	servicio_especialidad_id AS servicioEspecialidadId,\r\n" + 
			"	personal_id AS personalId\r\n" + 
			"FROM\r\n" + 
			"	adm_agenda_cupo\r\n" + 
			"WHERE \r\n" + 
			"	adm_agenda_cupo_id  = #{admAgendaCupoId} \r\n")
	AdmAgendaCupoDTO obtenerAdmAgendaCupo(Integer admAgendaCupoId );
	
	/**
	 * Reads one slot definition from adm_agenda_cupos, including its status and lock flag. Pair it
	 * with actualizarAgendaCupos, which writes back every column selected here.
	 */
	@Select("SELECT\r\n" + 
			"	cupo_id AS cupoId,\r\n" + 
			"	agenda_detalle_id AS agendaDetalleId,\r\n" + 
			"	estatus AS estatus,\r\n" + 
			"	fecha AS fecha, \r\n" + 
			"	hora_inicio AS horaInicio,\r\n" + 
			"	hora_final AS horaFinal,\r\n" + 
			"	tipo_cupo AS tipoCupo,\r\n" + 
			"	agenda_modelo_id AS agendaModeloId,\r\n" + 
			"	turno AS turno,\r\n" + 
			"	bloqueo AS bloqueo\r\n" + 
			"FROM\r\n" + 
			"	adm_agenda_cupos\r\n" + 
			"WHERE \r\n" + 
			"	cupo_id = #{cupoId} \r\n")
	AdmAgendaCuposDTOMyBatis obtenerAdmAgendaCuposMyBatis(Integer cupoId);
	
	/**
	 * Appends one patient-location log row. The DTO property tipoAgenteUbicacionId feeds the
	 * tipo_agente_ubicacion column. No generated key is read back, and the Integer result is the
	 * affected-row count, 1 on success.
	 */
	@Insert("INSERT\r\n" + 
			"	INTO\r\n" + 
			"	bitacora_ubicacion_paciente\r\n" + 
			"	(paciente_id,tipo_agente_ubicacion,\r\n" + 
			"	agente_id,fecha_registro,\r\n" + 
			"	usuario_registro,observaciones,\r\n" + 
			"	motivo_traslado_id,evento_id)\r\n" + 
			"VALUES(#{pacienteId},#{tipoAgenteUbicacionId},\r\n" + 
			"	   #{agenteId},#{fechaRegistro},\r\n" + 
			"	   #{usuarioRegistro},#{observaciones},\r\n" + 
			"	   #{motivoTrasladoId},#{eventoId})")
	Integer guardarBitacoraPaciente(BitacoraUbicacionPacienteDTO bitacoraPaciente);
	
	/**
	 * Returns only the patient's id and name parts. Any other PacPacienteDTO properties stay
	 * unset, so callers should not rely on them after this call.
	 */
	@Select("SELECT\r\n" + 
			"	id_paciente AS idPaciente,\r\n" + 
			"	nombre AS nombre,\r\n" + 
			"	primer_apellido AS primerApellido,\r\n" + 
			"	segundo_apellido AS segundoApellido\r\n" + 
			"FROM\r\n" + 
			"	pac_paciente\r\n" + 
			"WHERE \r\n" + 
			"	id_paciente = #{pacienteId}\r\n")
	PacPacienteDTO obtenerPacPaciente(Integer pacienteId );
	
	/**
	 * Writes one audit entry into mon_bitacora. fechaRegistro comes from the DTO rather than the
	 * database clock, so the caller must set it.
	 */
	@Insert("INSERT\r\n" + 
			"	INTO\r\n" + 
			"	mon_bitacora\r\n" + 
			"	(modulo,accion,\r\n" + 
			"	funcion,cadena,\r\n" + 
			"	usuario,fecha_registro,actor_id)\r\n" + 
			"VALUES(#{modulo},#{accion},\r\n" + 
			"	   #{funcion},#{cadena},\r\n" + 
			"	   #{usuario},#{fechaRegistro},#{actorId})\r\n")
	Integer guardarMonBitacora(MonBitacoraDTO monBitacora);
	
	/**
	 * Overwrites all mutable columns of the appointment, including fecha_registro and
	 * usuario_registro, with the DTO's values. A property left null therefore clears its column.
	 * Load the row with obtenerCitaEquipo, change the fields, then call this. The result is 0 when
	 * citaEquipoId matches no row.
	 */
	@Update("UPDATE\r\n" + 
			"	core_cita_equipo\r\n" + 
			"SET\r\n" + 
			"	estatus_cita_id = #{catEstatusCitaId},\r\n" + 
			"	fecha_registro = #{fechaRegistro},\r\n" + 
			"	usuario_registro = #{usuarioRegistro},\r\n" + 
			"	cupo_id = #{cupoId},\r\n" + 
			"	estado_pago_id = #{catEstatusPagoId},\r\n" + 
			"	hora_llegada = #{horaLlegada},\r\n" + 
			"	hora_entrada = #{horaEntrada},\r\n" + 
			"	hora_salida = #{horaSalida},\r\n" + 
			"	no_cita = #{noCita},\r\n" + 
			"	tipo_derivacion_id = #{tipoDerivacionId},\r\n" + 
			"	derivacion_usuario = #{derivacionUsuario},\r\n" + 
			"	derivacion_fecha = #{derivacionFecha},\r\n" + 
			"	evento_id = #{eventoId},\r\n" + 
			"	equipo_id = #{equipoId},\r\n" + 
			"	peticion_clinica_id = #{peticionClinicaId},\r\n" + 
			"	adm_agenda_cupo_id = #{admAgendaCupoId}\r\n" + 
			"WHERE\r\n" + 
			"	cita_equipo_id = #{citaEquipoId}\r\n")
	Integer actualizarCitaEquipo(CitaEquipoDTO citaEquipo);
	
	/**
	 * Loads one episode by id. MyBatis returns null when the id is unknown.
	 */
	@Select("SELECT\r\n" + 
			"	episodio_id AS episodioId,\r\n" + 
			"	no_episodio AS noEpisodio,\r\n" + 
			"	tipo_episodio_id AS tipoEpisodioId,\r\n" + 
			"	fecha_apertura AS fechaApertura,\r\n" + 
			"	fecha_cierre AS fechaCierre,\r\n" + 
			"	diagnostico_evento_id AS diagnosticoEventoId,\r\n" + 
			"	hospital_id AS hospitalId,\r\n" + 
			"	paciente_id AS pacienteId,\r\n" + 
			"	fecha_registro AS fechaRegistro,\r\n" + 
			"	usuario_registro AS usuarioRegistro\r\n" + 
			"FROM\r\n" + 
			"	pac_episodio\r\n" + 
			"WHERE \r\n" + 
			"	episodio_id = #{episodioId}\r\n")
	PacEpisodioDTO obtenerPacEpisodio(Integer episodioId );
	
	/**
	 * Reads one clinical-request status from the catalog. The idioma_app_id column is mapped to
	 * the property idomaAppId as named here.
	 */
	@Select(" SELECT   estatus_peticion_clinica_id as estatusPeticionClinicaId,   nombre as nombre,   descripcion as descripcion,   valor_default as valorDefault,   estatus as estatus,   fecha_registro as fechaRegistro,   usuario_registro as usuarioRegistro,   idioma_app_id as idomaAppId,   cve as cve   FROM nom_cat_estatus_peticion_clinica WHERE estatus_peticion_clinica_id = #{id} ")
	CatEstatusPeticionClinicaDTO obtenerEstatusPeticionClinica(Integer id);
	
	/**
	 * Returns the latest location log of an event by ordering on fecha_registro descending and
	 * keeping one row. If two entries share the newest timestamp, which one comes back is not
	 * determined by this query. The INNER JOIN yields nothing, and so null, when the event row is
	 * absent. The int parameter cannot be null.
	 */
	@Select("SELECT\r\n" + 
			"    ubicacion.bitacora_ubicacion_evento_id AS bitacoraUbicacionEventoId,\r\n" + 
			"	ubicacion.evento_id AS eventoId,\r\n" + 
			"	ubicacion.personal_id AS personalId, \r\n" + 
			"	ubicacion.serv_especialidad_id AS servEspecialidadId,\r\n" + 
			"	ubicacion.cama_id AS camaId,\r\n" + 
			"	ubicacion.consultorio_id AS consultorioId,\r\n" + 
			"	ubicacion.fecha_registro AS fechaRegistro,\r\n" + 
			"	ubicacion.usuario_registro AS usuarioRegistro,\r\n" + 
			"	ubicacion.motivo_traslado_id AS motivoTrasladoId,\r\n" + 
			"	ubicacion.ear_bqr_id AS earBqrId,\r\n" + 
			"	ubicacion.ear_urg_id AS earUrgId\r\n" + 
			"FROM\r\n" + 
			"    bitacora_ubicacion_evento ubicacion\r\n" + 
			"    INNER JOIN pac_evento pe  ON ubicacion.evento_id  = pe.evento_id \r\n" + 
			"WHERE\r\n" + 
			"    pe.evento_id  = #{eventoId}\r\n" + 
			"ORDER BY\r\n" + 
			"    ubicacion.fecha_registro  DESC\r\n" + 
			"LIMIT 1;\r\n")
	BitacoraUbicacionEventoDTO obtenerUbicacionActualEvento(int eventoId);
	
	
	/**
	 * Loads one appointment-status catalog entry. valor_default is exposed as indicaDefault.
	 */
	@Select("SELECT\r\n" + 
			"	estatus_cita_id AS estatusCitaId,\r\n" + 
			"	cve AS cve,\r\n" + 
			"	nombre AS nombre,\r\n" + 
			"	descripcion AS descripcion,\r\n" + 
			"	valor_default AS indicaDefault,\r\n" + 
			"	estatus AS estatus,\r\n" + 
			"	usuario_registro AS usuarioRegistro,\r\n" + 
			"	fecha_registro AS fechaRegistro\r\n" + 
			"FROM\r\n" + 
			"	nom_cat_estatus_cita\r\n" + 
			"WHERE \r\n" + 
			"	estatus_cita_id = #{catEstatusCitaId} ")
	NomCatEstatusCitaDTO obtenerEstatusCita( Integer catEstatusCitaId);
	
	/**
	 * Records a cancellation of an appointment. The properties nomCatMotivoAnulaCita and
	 * citaEquipo are bound straight into the motivo_anula_id and cita_equipo_id columns, so they
	 * must hold those id values.
	 */
	@Insert("INSERT\r\n" + 
			"	INTO\r\n" + 
			"	core_cita_equipo_anulacion\r\n" + 
			"	(motivo_anula_id,fecha_registro,\r\n" + 
			"	usuario,cita_equipo_id)\r\n" + 
			"VALUES(#{nomCatMotivoAnulaCita},#{fechaRegistro},\r\n" + 
			"	   #{usuario},#{citaEquipo})\r\n")
	Integer guardarCitaEquipoAnulacion(CitaEquipoAnulacionDTO citaEquipoAnulacion);
	
	/**
	 * Rewrites every column of a slot in adm_agenda_cupos, including estatus and bloqueo, keyed by
	 * cupoId. Start from a DTO loaded by obtenerAdmAgendaCuposMyBatis so that unchanged columns
	 * keep their values.
	 */
	@Update("UPDATE\r\n" + 
			"	adm_agenda_cupos\r\n" + 
			"SET\r\n" + 
			"	agenda_detalle_id = #{agendaDetalleId},\r\n" + 
			"	estatus = #{estatus},\r\n" + 
			"	fecha = #{fecha},\r\n" + 
			"	hora_inicio = #{horaInicio},\r\n" + 
			"	hora_final = #{horaFinal},\r\n" + 
			"	tipo_cupo = #{tipoCupo},\r\n" + 
			"	agenda_modelo_id = #{agendaModeloId},\r\n" + 
			"	turno = #{turno},\r\n" + 
			"	bloqueo = #{bloqueo}\r\n" + 
			"WHERE\r\n" + 
			"	cupo_id = #{cupoId}")
	Integer actualizarAgendaCupos(AdmAgendaCuposDTOMyBatis agendaCupos);
	
	/**
	 * Loads a clinical request using the property names that actualizarPeticionesClinicas writes:
	 * servEspecialidadId, profSalGralId and servEspecialidadIdSTE. It differs from
	 * obtenerPeticionesClinicas in these aliases and in having no join.
	 */
	@Select("SELECT\r\n" + 
			"	peticiones_clinicas_id AS peticionesClinicasId,\r\n" + 
			"	tipo_evento_id AS tipoEventoId,\r\n" + 
			"	estatus AS estatus,\r\n" + 
			"	tipo_prueba_id AS tipoPruebaId,\r\n" + 
			"	fecha_sugerida AS fechaSugerida,\r\n" + 
			"	urgente AS urgente,\r\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\r\n" + 
			"	adm_prof_salud_gral_id AS profSalGralId,\r\n" + 
			"	datos_clinicos AS datosClinicos,\r\n" + 
			"	cie_10_id AS cie10Id,\r\n" + 
			"	fecha_registro AS fechaRegistro,\r\n" + 
			"	usuario_registro AS usuarioRegistro,\r\n" + 
			"	peticion_clinica_folio AS peticionClinicasFolio,\r\n" + 
			"	evento_id AS eventoId,\r\n" + 
			"	fecha_modificacion AS fechaModificacion,\r\n" + 
			"	usuario_modificacion AS usuarioModificacion,\r\n" + 
			"	serv_especialidad_id_ste AS servEspecialidadIdSTE\r\n" + 
			"FROM\r\n" + 
			"	peticiones_clinicas\r\n" + 
			"WHERE \r\n" + 
			"	peticiones_clinicas_id = #{peticionesClinicasId}")
	PeticionesClinicasDTO obtenerPeticionesClinicas1(Integer peticionesClinicasId);
	
	
	/**
	 * Overwrites every column of the clinical request, both the registration and modification
	 * fields, keyed by peticionesClinicasId. Properties not set on the DTO are written as null.
	 */
	@Update("\r\n" + 
			"UPDATE\r\n" + 
			"	peticiones_clinicas\r\n" + 
			"SET\r\n" + 
			"	tipo_evento_id = #{tipoEventoId},\r\n" + 
			"	estatus = #{estatus},\r\n" + 
			"	tipo_prueba_id = #{tipoPruebaId},\r\n" + 
			"	fecha_sugerida = #{fechaSugerida},\r\n" + 
			"	urgente = #{urgente},\r\n" + 
			"	serv_especialidad_id = #{servEspecialidadId},\r\n" + 
			"	adm_prof_salud_gral_id = #{profSalGralId},\r\n" + 
			"	datos_clinicos = #{datosClinicos},\r\n" + 
			"	cie_10_id = #{cie10Id},\r\n" + 
			"	fecha_registro = #{fechaRegistro},\r\n" + 
			"	usuario_registro = #{usuarioRegistro},\r\n" + 
			"	peticion_clinica_folio = #{peticionClinicasFolio},\r\n" + 
			"	evento_id = #{eventoId},\r\n" + 
			"	fecha_modificacion = #{fechaModificacion},\r\n" + 
			"	usuario_modificacion = #{usuarioModificacion},\r\n" + 
			"	serv_especialidad_id_ste = #{servEspecialidadIdSTE}\r\n" + 
			"WHERE\r\n" + 
			"	peticiones_clinicas_id = #{peticionesClinicasId}")
	Integer actualizarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicas);

	/**
	 * Executes the caller-built work-list statement unchanged. Each row's labels are matched to
	 * ListaTrabajoEquipoDTO properties. When no rows match, MyBatis returns an empty list.
	 */
	@Select("${sql}")
	List<ListaTrabajoEquipoDTO> obtenerListaTrabajo(String sql );

	/**
	 * Adds a service-charge history row. pacEventoByEventoId,
	 * nomPrductoPrestacionByProductoPrestacionId and
	 * catMotivoAnulacionPrestByMotivoAnulacionPrestId are bound as-is to the id columns, so they
	 * must carry plain id values.
	 */
	@Insert("INSERT\r\n" + 
			"	INTO\r\n" + 
			"	pac_evento_prestacion_bitacora\r\n" + 
			"	(evento_id,producto_prestacion_id,\r\n" + 
			"	cantidad,fecha_carga,\r\n" + 
			"	fecha_registro,usuario_registro,\r\n" + 
			"	motivo_anulacion_prest_id,tipo_movimiento)\r\n" + 
			"VALUES(#{pacEventoByEventoId},#{nomPrductoPrestacionByProductoPrestacionId},\r\n" + 
			"	   #{cantidad},#{fechaCarga},\r\n" + 
			"	   #{fechaRegistro},#{usuarioRegistro},\r\n" + 
			"	   #{catMotivoAnulacionPrestByMotivoAnulacionPrestId},#{tipoMovimiento})\r\n")
	Integer guardarPacEventoPrestacionBitacora(PacEventoPrestacionBitacoraDTO bitacora);
	
	/**
	 * Loads the agenda header: its schedule window, break, slot duration, patient count and
	 * extra-slot settings, by adm_agenda_id.
	 */
	@Select("SELECT\r\n" + 
			"	adm_agenda_id AS admAgendaId,\r\n" + 
			"	hospital_id AS hospitalId,\r\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\r\n" + 
			"	personal_id AS personalId,\r\n" + 
			"	equipo_id AS equipoId,\r\n" + 
			"	tipo_consulta_id AS tipoConsultaId,\r\n" + 
			"	peticion_expediente_id AS peticionExpedienteId,\r\n" + 
			"	nombre AS nombre,\r\n" + 
			"	tipo_agenda AS tipoAgenda,\r\n" + 
			"	fecha_consulta_inicio AS fechaConsultaInicio,\r\n" + 
			"	fecha_consulta_fin AS fechaConsultaFin,\r\n" + 
			"	descanso_inicio AS descansoInicio, \r\n" + 
			"	descanso_fin AS descansoFin,\r\n" + 
			"	duracion AS duracion,\r\n" + 
			"	num_pacientes AS numPacientes,\r\n" + 
			"	extensible AS extensible,\r\n" + 
			"	dias_festivos AS diasFestivos,\r\n" + 
			"	facturable AS facturable,\r\n" + 
			"	dias AS dias,\r\n" + 
			"	limite_cupo_extra AS limiteCupoExtra,\r\n" + 
			"	clave_cupo_extra AS claveCupoExtra,\r\n" + 
			"	fecha_registro AS fechaRegistro,\r\n" + 
			"	usuario_registro AS usuarioRegistro, \r\n" + 
			"	requiere_confirmar AS requiereConfirmar\r\n" + 
			"FROM\r\n" + 
			"	adm_agenda\r\n" + 
			"WHERE \r\n" + 
			"	adm_agenda_id = #{admAgendaId}\r\n")
	AdmAgendaDTO obtenerAgenda(Integer admAgendaId);
	
	/**
	 * Inserts a booked slot, writing the DTO's trial property into column trial301. After the
	 * insert, the SelectKey runs MySQL's LAST_INSERT_ID() on the same connection and stores the
	 * new id in admAgendaCupoId on the passed DTO. The returned Integer stays the row count (1),
	 * so callers must read the id from the DTO, not from the return value.
	 */
	@Insert("INSERT\r\n" + 
			"	INTO\r\n" + 
			"	adm_agenda_cupo\r\n" + 
			"	(adm_agenda_id,adm_agenda_bitacora_id,\r\n" + 
			"	fecha_inicio,fecha_fin,\r\n" + 
			"	turno,cupo_extra,\r\n" + 
			"	fecha_registro,usuario_registro,\r\n" + 
			"	consultorio_id,fecha_confirmacion_asistencia,\r\n" + 
			"	usuario_confirmacion_asistencia,fecha_eliminacion,\r\n" + 
			"	usuario_eliminacion,tipo_consulta_id,\r\n" + 
			"	servicio_especialidad_id,personal_id,trial301)\r\n" + 
			"VALUES(#{admAgendaId},#{admAgendaBitacoraId},\r\n" + 
			"	   #{fechaInicio},#{fechaFin},\r\n" + 
			"	   #{turno},#{cupoExtra},\r\n" + 
			"	   #{fechaRegistro},#{usuarioRegistro},\r\n" + 
			"	   #{consultorioId},#{fechaConfirmacionAsistencia},\r\n" + 
			"	   #{usuarioConfirmacionAsistencia},#{fechaEliminacion},\r\n" + 
			"	   #{usuarioEliminacion},#{tipoConsultaId},\r\n" + 
			"	   #{servicioEspecialidadId},#{personalId},#{trial})\r\n")
	@SelectKey(keyProperty="admAgendaCupoId", before=false, resultType=int.class, statement= {"SELECT LAST_INSERT_ID()"})
	Integer guardarAdmAgendaCupo(AdmAgendaCupoDTO admAgendaCupo);
	
	/**
	 * Runs a caller-built query and maps a single row to PacPeticionArchClinicoDTO. No rows gives
	 * null. More than one row makes MyBatis throw, so the SQL must select at most one record.
	 */
	@Select("${sql}")
	PacPeticionArchClinicoDTO buscarPeticion(String sql);
	
	/**
	 * Stores an appointment reschedule linking the appointment, the new cupo and the new agenda
	 * slot. usuarioRegistra feeds usuario_registro. nomCatMotivoReprogrCita and citaEquipo are
	 * bound directly as ids.
	 */
	@Insert("INSERT\r\n" + 
			"	INTO\r\n" + 
			"	core_cita_equipo_reprogramacion\r\n" + 
			"	(motivo_reprog_id,usuario_registro,\r\n" + 
			"	fecha_registro,cupo_id,\r\n" + 
			"	cita_equipo_id,adm_agenda_cupo_id)\r\n" + 
			"VALUES(#{nomCatMotivoReprogrCita},#{usuarioRegistra},\r\n" + 
			"	   #{fechaRegistro},#{cupoId},\r\n" + 
			"	   #{citaEquipo},#{admAgendaCupoId})\r\n")
	Integer guardaCitaEquipoReprogramacion(CitaEquipoReprogramacionDTO reprogramacion);
	
	/**
	 * Loads a record-file request but leaves out serv_especialidad_id, consultorio_id,
	 * cita_paciente_id, tipo_movimiento and the modification columns. Those properties are not
	 * filled by this call.
	 */
	@Select("SELECT\r\n" + 
			"	peticion_arch_clinico_id AS peticionArchClinicoId,\r\n" + 
			"	tipo_agente_id AS tipoAgenteId,\r\n" + 
			"	agente_id AS agenteId,\r\n" + 
			"	destino_prestamo_id AS destinoPrestamoId,\r\n" + 
			"	motivo_peticion_id AS motivoPeticionId,\r\n" + 
			"	estatus_peticion_id AS estatusPeticionId,\r\n" + 
			"	observaciones AS observaciones,\r\n" + 
			"	fecha_registro AS fechaRegistro,\r\n" + 
			"	usuario_registro AS usuarioRegistro,\r\n" + 
			"	fecha_prevista AS fechaPrevista,\r\n" + 
			"	fecha_fin AS fechaFin,\r\n" + 
			"	dias AS dias,\r\n" + 
			"	id_paciente AS idPaciente,\r\n" + 
			"	cita_equipo_id AS citaEquipoId\r\n" + 
			"FROM\r\n" + 
			"	pac_peticion_arch_clinico\r\n" + 
			"WHERE \r\n" + 
			"	peticion_arch_clinico_id = #{peticionArchClinicoId} ")
	PacPeticionArchClinicoDTO obtenerPacPeticionArchClinico(Integer peticionArchClinicoId);
	
	/**
	 * Writes every column of the record-file request, including the ones
	 * obtenerPacPeticionArchClinico does not load. The caller must set servEspecialidadId,
	 * admConsultorio, cexCitaPaciente, tipoMovimiento and the modification fields, or those
	 * columns take the DTO's current values for them. The table is qualified with schema htsdb,
	 * while the other statements use the connection's default schema.
	 */
	@Update("\r\n" + 
			"	UPDATE\r\n" + 
			"	htsdb.pac_peticion_arch_clinico\r\n" + 
			"SET\r\n" + 
			"	serv_especialidad_id = #{servEspecialidadId},\r\n" + 
			"	tipo_agente_id = #{tipoAgenteId},\r\n" + 
			"	agente_id = #{agenteId},\r\n" + 
			"	consultorio_id = #{admConsultorio},\r\n" + 
			"	destino_prestamo_id = #{destinoPrestamoId},\r\n" + 
			"	motivo_peticion_id = #{motivoPeticionId},\r\n" + 
			"	estatus_peticion_id = #{estatusPeticionId},\r\n" + 
			"	observaciones = #{observaciones},\r\n" + 
			"	fecha_registro = #{fechaRegistro},\r\n" + 
			"	usuario_registro = #{usuarioRegistro},\r\n" + 
			"	cita_paciente_id = #{cexCitaPaciente},\r\n" + 
			"	fecha_prevista = #{fechaPrevista},\r\n" + 
			"	fecha_fin = #{fechaFin},\r\n" + 
			"	dias = #{dias},\r\n" + 
			"	tipo_movimiento = #{tipoMovimiento},\r\n" + 
			"	id_paciente = #{idPaciente},\r\n" + 
			"	fecha_modificacion = #{fechaModificacion},\r\n" + 
			"	usuario_modificacion = #{usuarioModificacion},\r\n" + 
			"	cita_equipo_id = #{citaEquipoId}\r\n" + 
			"WHERE\r\n" + 
			"	peticion_arch_clinico_id = #{peticionArchClinicoId}")
	Integer actualizarPeticionesArchClinico(PacPeticionArchClinicoDTO peticionArchClinico);
	
	/**
	 * Overwrites the whole adm_agenda_cupo row keyed by admAgendaCupoId, including trial301 from
	 * the trial property. obtenerAdmAgendaCupo does not select trial301, so set trial explicitly
	 * before calling this if that column must keep its value.
	 */
	@Update("UPDATE\r\n" + 
			"	adm_agenda_cupo\r\n" + 
			"SET\r\n" + 
			"	adm_agenda_id = #{admAgendaId},\r\n" + 
			"	adm_agenda_bitacora_id = #{admAgendaBitacoraId},\r\n" + 
			"	fecha_inicio = #{fechaInicio},\r\n" + 
			"	fecha_fin = #{fechaFin},\r\n" + 
			"	turno = #{turno},\r\n" + 
			"	cupo_extra = #{cupoExtra},\r\n" + 
			"	fecha_registro = #{fechaRegistro},\r\n" + 
			"	usuario_registro = #{usuarioRegistro},\r\n" + 
			"	consultorio_id = #{consultorioId},\r\n" + 
			"	fecha_confirmacion_asistencia = #{fechaConfirmacionAsistencia},\r\n" + 
			"	usuario_confirmacion_asistencia = #{usuarioConfirmacionAsistencia},\r\n" + 
			"	fecha_eliminacion = #{fechaEliminacion},\r\n" + 
			"	usuario_eliminacion = #{usuarioEliminacion},\r\n" + 
			"	tipo_consulta_id = #{tipoConsultaId},\r\n" + 
			"	servicio_especialidad_id = #{servicioEspecialidadId},\r\n" + 
			"	personal_id = #{personalId},\r\n" + 
			"	trial301 = #{trial}\r\n" + 
			"WHERE\r\n" + 
			"	adm_agenda_cupo_id = #{admAgendaCupoId}\r\n")
	Integer actualizarAdmAgendaCupo(AdmAgendaCupoDTO admAgendaCupo);
	
	/**
	 * Runs a caller-built statement whose labels must match EquipoPersonalDTO properties.
	 */
	@Select("${sql}")
	List<EquipoPersonalDTO> equipoPorPersonal(String sql);
	
	/**
	 * Returns the whole cancellation-reason catalog with no filter, so rows of any ESTATUS value
	 * are included. An empty table yields an empty list.
	 */
	@Select("     select\n" + 
			"         this_.MOTIVO_ANULA_CITA_ID as motivoAnulaId,\n" + 
			"         this_.CVE as cve,\n" + 
			"         this_.NOMBRE as nombre,\n" + 
			"         this_.DESCRIPCION as descripcion,\n" + 
			"         this_.VALOR_DEFAULT as indicaDefault,\n" + 
			"         this_.ESTATUS as status,\n" + 
			"         this_.USUARIO_REGISTRO as usuarioRegistra,\n" + 
			"         this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"         this_.IDIOMA_APP_ID as idiomaAppId \n" + 
			"     from\n" + 
			"         nom_cat_motivo_anula_cita this_\n")
	List<MotivoAnulaCitaDTO> obtenerMotivoAnulaCitaCpl();
	
	/**
	 * Returns every referral-type row unfiltered, with ESTATUS mapped to status and VALOR_DEFAULT
	 * to indicaDefault, the same shape as the cancellation-reason list.
	 */
	@Select("     select\n" + 
			"         this_.TIPO_DERIVACION_ID as tipoDerivacionId,\n" + 
			"         this_.CVE as cve,\n" + 
			"         this_.NOMBRE as nombre,\n" + 
			"         this_.DESCRIPCION as descripcion,\n" + 
			"         this_.VALOR_DEFAULT as indicaDefault,\n" + 
			"         this_.ESTATUS as status,\n" + 
			"         this_.USUARIO_REGISTRO as usuarioRegistra,\n" + 
			"         this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"         this_.IDIOMA_APP_ID as idiomaAppId \n" + 
			"     from\n" + 
			"         nom_cat_tipo_derivacion this_")
	List<TipoDerivacionDTO> obtenerTipoDerivacionCpl();

	/**
	 * Only the eventoId property of the passed DTO is read, as the filter. The joins walk event,
	 * office, room, treatment unit and medical unit, and a missing link leaves the later unit
	 * fields null. The condition npp.cobro_oxigeno = FALSE sits in WHERE, so a row whose product
	 * is missing has a null there, fails the test and is excluded, as are products with that flag
	 * true.
	 */
	@Select("SELECT\r\n" + 
			"	pep.evento_prestacion_id  AS eventoPrestacionId,\r\n" + 
			"	pep.cantidad AS cantidad,\r\n" + 
			"	pep.fecha_carga  AS fechaCarga,\r\n" + 
			"	pep.fecha_registro  AS fechaRegistro,\r\n" + 
			"	pep.usuario_registro  AS usuarioRegistro,\r\n" + 
			"	npp.producto_prestacion AS prductoPrestacionId,\r\n" + 
			"	npp.cve AS cvePrestacion,\r\n" + 
			"	npp.nombre AS nombrePrestacion,\r\n" + 
			"	pe.evento_Id AS eventoId,\r\n" + 
			"	pe.no_evento  AS numeroEvento,\r\n" + 
			"	pe.fecha_apertura AS fechaIncioEvento,\r\n" + 
			"	pe.fecha_cierre AS fechaFinevento,\r\n" + 
			"	ctp.tipo_prestacion1_id AS tipoPrestacion1Id,\r\n" + 
			"	ctp.cve AS cvePrestacion1,\r\n" + 
			"	ctp.nombre AS nombrePrestacion1,\r\n" + 
			"	cte.descripcion AS descripcionTipoEvento,\r\n" + 
			"	um.cve AS cveUnidadMedica,\r\n" + 
			"	um.nombre AS nombreUnidadMedica,\r\n" + 
			"	ut.cve AS cveUnidadGestora,\r\n" + 
			"	ut.nombre AS nombreUnidadGestora\r\n" + 
			"FROM\r\n" + 
			"	pac_evento_prestacion pep\r\n" + 
			"LEFT JOIN adm_producto_prestacion npp ON\r\n" + 
			"	pep.producto_prestacion_id  = npp.producto_prestacion_id \r\n" + 
			"LEFT JOIN pac_evento  pe ON\r\n" + 
			"	pep.evento_id  = pe.evento_id \r\n" + 
			"LEFT JOIN adm_cat_tipo_prestacion1 ctp ON\r\n" + 
			"	npp.tipo_prestacion1_id  = ctp.tipo_prestacion1_id \r\n" + 
			"LEFT JOIN nom_cat_tipo_evento cte ON\r\n" + 
			"	pe.tipo_evento_id  = cte.tipo_evento_id \r\n" + 
			"LEFT JOIN adm_consultorio  ac ON\r\n" + 
			"	pe.ubicacion_consultorio_id  = ac.consultorio_id \r\n" + 
			"LEFT JOIN adm_sala asl ON\r\n" + 
			"	ac.sala_id  = asl.sala_id \r\n" + 
			"LEFT JOIN adm_unidad_tratamiento ut ON\r\n" + 
			"	asl.unidad_tratamiento_id  = ut.unidad_tratamiento_id \r\n" + 
			"LEFT JOIN adm_unidad_medica um ON\r\n" + 
			"	ut.unidad_medica_id  = um.unidad_medica_id \r\n" + 
			"WHERE\r\n" + 
			"	pep.evento_id  = #{eventoId}\r\n" + 
			"	AND npp.cobro_oxigeno  = FALSE\r\n")
	List<PacEventoPrestacionDTO> obtenerEventoPrestacion(
			PacEventoPrestacionDTO eventoPrestacion);
	
	/**
	 * Runs a caller-built query and converts the single column of each row to BigInteger,
	 * producing one list element per row.
	 */
	@Select("${sql}")
	List<BigInteger> listarEquiposPersonal(String sql);

}
