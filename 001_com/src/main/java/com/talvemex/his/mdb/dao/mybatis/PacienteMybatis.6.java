package com.talvemex.his.mdb.dao.mybatis;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCupoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTOMyBatis;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.adm.AdmAgendaDetalleDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalCedulaDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * Mapper interface for patient data access: SQL-mapped queries and updates for
 * agendas, quotas, appointments, folios, staff, equipment and patient location records.
 */
@Mapper
public interface PacienteMybatis {
	
	
	@Select( " SELECT "
			+ " contacto_id as contactoId, "
			+ " nombre as nombre, "
			+ " primer_apellido as primerApellido, "
			+ " segundo_apellido as segundoApellido, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " resp_legal as respLegal, "
			+ " curp, "
			+ " sexo_id as sexoId, "
			+ " parentesco_id as nomCatParentesco, "
			+ " estado_civil_id as estadoCivilId, "
			+ " escolaridad_id as escolaridadId, "
			+ " ocupacion_id as ocupacionId, "
			+ " estatus as status, "
			+ " id_paciente as idPaciente, "
			+ " id_direccion as idDireccion, "
			+ " id_documento as idDocumento, "
			+ " id_correo as idCorreo, "
			+ " id_telefono as idTelefono "
			+ " FROM contacto ")
	List<ContactoDTO> obtenerContactos();

	
	@Select(" SELECT "
			+ " cupo_id as cupoId, "
			+ " agenda_detalle_id as agendaDetalleId, "
			+ " agenda_detalle_id as admAgendaDetalleDTO, "
			+ " estatus, "
			+ " fecha, "
			+ " hora_inicio as horaInicio, "
			+ " hora_final as horaFinal, "
			+ " tipo_cupo as tipoCupo, "
			+ " agenda_modelo_id as agendaModeloId, "
			+ " turno, "
			+ " bloqueo "
			+ " FROM adm_agenda_cupos WHERE cupo_id = #{cupoId} ")
	@Results(value = {
			@Result(property = "admAgendaDetalleDTO", column = "admAgendaDetalleDTO", javaType = AdmAgendaDetalleDTO.class,
			one = @One(select = "obtenerAdmAgendaDetalle"))
	})
	AdmAgendaCuposDTOMyBatis obtenerAdmAgendaCupos(Integer cupoId);
	
	
	@Select("${query}")
	List<Map>existeOtraCitaMismaHora(String query);

	
	@Select(" SELECT "
	        + " agenda_detalle_id AS agendaDetalleId, "
	        + " agenda_modelo_id AS agendaModeloId, "
	        + " serv_especiales_id AS servEspecialesId, "
	        + " tipo_consulta_id AS tipoConsultaId, "
	        + " consultorio_id AS consultorioId, "
	        + " peticion_expediente_id AS peticionExpedienteId, "
	        + " fecha_inicio AS fechaInicio, "
	        + " fecha_final AS fechaFin, "
	        + " hora_inicio AS horaInicio, "
	        + " hora_final AS horaFinal, "
	        + " limite_cupo_extra AS limiteCupoExtra, "
	        + " hora_descanso_inicio AS horaDescansoInicio, "
	        + " hora_descanso_fin AS horaDescansoFin, "
	        + " num_paciente AS numPaciente, "
	        + " duracion_consulta AS duracionConsulta, "
	        + " total_cupos AS totalCupos, "
	        + " descanso, "
	        + " cupo_extra AS cupoExtra, "
	        + " bloqueo_dias AS bloqueoDias, "
	        + " estatus AS status, "
	        + " lunes, "
	        + " martes, "
	        + " miercoles, "
	        + " jueves, "
	        + " viernes, "
	        + " sabado, "
	        + " domingo "
	        + " FROM adm_agenda_detalle WHERE agenda_detalle_id = #{id} ")
	AdmAgendaDetalleDTO obtenerAdmAgendaDetalle(Integer id);
   
	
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
			+ " FROM "
			+ " adm_agenda WHERE "
			+ " adm_agenda_id = #{agendaId}")
	AgendaDTO obtenerAgenda(Integer agendaId);
	
	
	@Insert(" INSERT INTO adm_agenda_cupo "
			+ " (adm_agenda_id, adm_agenda_bitacora_id, fecha_inicio, fecha_fin, turno, cupo_extra, fecha_registro, "
			+ " usuario_registro, consultorio_id, fecha_confirmacion_asistencia, usuario_confirmacion_asistencia, tipo_consulta_id, "
			+ " servicio_especialidad_id, personal_id, trial301) "
			+ " VALUES(#{admAgendaId}, #{admAgendaBitacoraId}, #{fechaInicio}, #{fechaFin}, #{turno}, #{cupoExtra}, #{fechaRegistro}, "
			+ "  #{usuarioRegistro}, #{consultorioId}, #{fechaConfirmacionAsistencia}, #{usuarioConfirmacionAsistencia}, #{tipoConsultaId}, "
			+ " #{servicioEspecialidadId}, #{personalId}, #{trial}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "admAgendaCupoId", before = false, resultType = int.class)
	Integer guardarAgenteCupo(AdmAgendaCupoDTO admAgendaCupo);
	
	
	@Select(" SELECT "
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
			+ " personal_id as personalId, "
			+ " trial301 as trial "
			+ " FROM adm_agenda_cupo WHERE adm_agenda_cupo_id = #{cupoId} ")	
	AdmAgendaCupoDTO obtenerAdmAgendaCupo(Integer cupoId);
	
	
	@Select("SELECT " 
			+ " fol.FOLIADOR_ID AS id, "
			+ " fol.tipo_foliador_id as tipoFolio, "
			+ " fol.SECUENCIA AS secuencia, "
			+ " fol.fecha_actualizacion as fechaActualizacion, "
			+ "fol.CEROS AS ceros, "
			+ " fol.HOSPITAL_ID AS hospitalId, "
			+ " fol.CVE as clave, "
			+ "fol.usuario_registro as usuarioRegistro "
			+ " FROM foliador fol where fol.foliador_id = #{id} ")
	FoliadorDTO obtenerFoliador(Integer id);
	
	
	@Update(" UPDATE foliador "
			+ " SET "
			+ " secuencia = #{secuencia}, "
			+ " fecha_actualizacion = #{fechaActualizacion} "
			+ " WHERE foliador_id = #{id} ")
	Integer actualizarFoliador(FoliadorDTO foliador);

	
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
			+ " sala_id as salaId, "
			+ " centro_costo_id as centroCostoId "
			+ "FROM adm_equipo WHERE equipo_id = #{equipoId} ")
	AdmEquipoDTO obtenerAdmEquipo(Integer equipoId);
	
	
	@Update(" UPDATE peticiones_clinicas "
			+ " SET estatus = #{estatus} "
			+ " WHERE peticiones_clinicas_id = #{peticionesClinicasId} ")
	Integer actualizarPeticionClinicaEstatus(PeticionesClinicasDTO peticionesClinicas);
	

	
	@Select("SELECT "
			+ " consultorio_id as consultorioId, "
			+ " sala_id as salaId, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estatus_ocupado as estatusOcupado, "
			+ " centro_costo_id as centroCostoId "
			+ "FROM adm_consultorio WHERE consultorio_id = #{consultorioId} ")
	AdmConsultorioDTO obtenerAdmConsultorio(Integer consultorioId);	
	
	
	@Update(" UPDATE pac_evento "
			+ " SET " 
			+ " serv_especialidad_id = #{servEspecialidadId}, "
			+ " equipo_id = #{equipoId} "
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEvento(PacEventoDTO pacEvento);
	
	
	@Insert(" INSERT INTO core_cita_equipo "
			+ " (estatus_cita_id, fecha_registro, usuario_registro, cupo_id, estado_pago_id, hora_llegada, hora_entrada, hora_salida,  "
			+ " no_cita, tipo_derivacion_id, derivacion_usuario, derivacion_fecha, evento_id, equipo_id, peticion_clinica_id, adm_agenda_cupo_id) "
			+ " VALUES(#{catEstatusCitaId}, #{fechaRegistro}, #{usuarioRegistro}, #{cupoId}, #{catEstatusPagoId}, #{horaLlegada}, #{horaEntrada}, #{horaSalida},  "
			+ " #{noCita}, #{tipoDerivacionId}, #{derivacionUsuario}, #{derivacionFecha}, #{eventoId}, #{equipoId}, #{peticionClinicaId}, #{admAgendaCupoId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "citaEquipoId", before = false, resultType = int.class)
	Integer guardarCitaEquipo(CitaEquipoDTO citaEquipo);
	
	
	@Insert(" INSERT INTO pac_evento_prestacion "
			+ " ( evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, prestacion_default, origen_prestacion, actor_id, tipo_agente_ubicacion_id ) "
			+ " VALUES( #{eventoId}, #{prductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{prestacionDefault}, #{origenPrestacion}, #{actorId}, #{tipoAgenteUbicacionId} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoPrestacionId", before = false, resultType = int.class)
	Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);
	
	
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno, "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ " FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}")
	AdmPersonalDTO obtenerPersonal (Integer username);
	
	
	@Select(" SELECT "
			+ " apc.adm_prof_salud_cedula_id as admProfSaludCedulaId, "
			+ " apc.cedula_prof as cedulaProf, "
			+ " acse.serv_especialidad_id as servEspecialidadId "
			+ " FROM adm_personal_cedula apc "
			+ "  left outer join adm_cat_serv_especialidad acse on apc.serv_especialidad_id = acse.serv_especialidad_id "
			+ " left outer join adm_personal_datos apd on apc.adm_prof_salud_dataprof_id = apd.adm_prof_salud_dataprof_id "
			+ "  left outer join adm_personal ap on apd.adm_prof_salud_gral_id = ap.adm_prof_salud_gral_id "
			+ "  WHERE ap.adm_prof_salud_gral_id = #{idProfesional} and acse.serv_especialidad_id = #{servicioEspecialidadId} ")
	List<AdmPersonalCedulaDTO> listaCedulaPro(@Param("idProfesional") Integer idProfesional,
			                                  @Param("servicioEspecialidadId") Integer servicioEspecialidadId);

	
	@Update(" UPDATE interconsulta "
			+ " SET " 
			+ " estatus = #{estatusPeticionClinicaId} "
			+ " WHERE interconsulta_id = #{interconsultaId} ")
	Integer actualizarInterconsulta(InterconsultaDTO interconsulta);
	
	
	@Update(" UPDATE pac_evento "
			+ " SET " 
			+ " ubicacion_consultorio_id = #{consultorioId} "
			+ " WHERE evento_id = #{eventoId} ")
	Integer actualizarPacEventoConsultorio(PacEventoDTO pacEvento);

	
	@Insert(" INSERT INTO cex_cita_paciente "
			+ " (estatus_cita_id, fecha_registro, usuario_registro, cupo_id, estado_pago_id, hora_llegada, hora_entrada, hora_salida,  "
			+ " no_cita, tipo_derivacion_id, derivacion_usuario, derivacion_fecha, evento_id, interconsulta_id, adm_agenda_cupo_id) "
			+ " VALUES(#{estatusCitaId}, #{fechaRegistro}, #{usuarioRegistro}, #{cupoId}, #{estadoPagoId}, #{horaLlegada}, #{horaEntrada}, #{horaSalida},  "
			+ " #{noCita}, #{tipoDerivacionId}, #{derivacionUsuario}, #{derivacionFecha}, #{eventoId}, #{interconsultaId}, #{admAgendaCupoId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "citaPacienteId", before = false, resultType = int.class)
	Integer guardarCexCitaPaciente(CexCitaPacienteDTO cexCitaPaciente);
	
	
	@Insert(" INSERT INTO bitacora_ubicacion_paciente "
			+ " (paciente_id, tipo_agente_ubicacion, agente_id, fecha_registro, usuario_registro, observaciones, motivo_traslado_id, evento_id) "
			+ " VALUES(#{pacienteId}, #{tipoAgenteUbicacionId}, #{agenteId}, #{fechaRegistro}, #{usuarioRegistro}, #{observaciones}, #{motivoTrasladoId}, #{eventoId} )")
	Integer guardarBitacoraUbicacionPaciente(BitacoraUbicacionPacienteDTO bitacora);
	
	
	@Insert(" INSERT INTO bitacora_ubicacion_evento "
			+ " (evento_id, personal_id, serv_especialidad_id, cama_id, consultorio_id, fecha_registro, usuario_registro, motivo_traslado_id, ear_bqr_id, ear_urg_id) "
			+ " VALUES(#{eventoId}, #{personalId}, #{servEspecialidadId}, #{camaId}, #{consultorioId}, #{fechaRegistro}, #{usuarioRegistro}, #{motivoTrasladoId}, #{earBqrId}, #{earUrgId} )")
	Integer guardarBitacoraUbicacionEvento(BitacoraUbicacionEventoDTO bitacora);
	
	
	@Select(" SELECT "
			+ " cita_equipo_id as citaEquipoId, "
			+ " estatus_cita_id as estatusCitaId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " cupo_id as cupoId, "
			+ " cupo_id as admAgendaCuposDTOMyBatis, "
			+ " estado_pago_id as estadoPagoId, "
			+ " hora_llegada as horaLlegada, "
			+ " hora_entrada as horaEntrada, "
			+ " hora_salida as horaSalida, "
			+ " no_cita as noCita, "
			+ " tipo_derivacion_id as tipoDerivacionId,  "
			+ " derivacion_usuario as derivacionUsuario, "
			+ " derivacion_fecha as derivacionFecha, "
			+ " evento_id as eventoId, "
			+ " equipo_id as equipoId, "
			+ " peticion_clinica_id as peticionClinicaId, "
			+ " adm_agenda_cupo_id as admAgendaCupoId "
			+ " FROM core_cita_equipo WHERE cita_equipo_id = #{idCitaEquipo} ")
	@Results(value = {
		@Result(property = "admAgendaCuposDTOMyBatis", column = "admAgendaCuposDTOMyBatis", javaType = AdmAgendaCuposDTOMyBatis.class,
		one = @One(select = "obtenerAdmAgendaCupos"))
	})
	CitaEquipoDTOMyBatis obtenerCitaEquipo(Integer idCitaEquipo);

	
	@Select("SELECT "
			+ " motivo_peticion_exp_id as motivoPeticionId, "
			+ " cve, "
			+ " nombre, "
			+ " descripcion, "
			+ " valor_default as valorDefault, "
			+ " estatus, "
			+ " idioma_app_id as idiomaAppId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " dias_prestamo as diasPrestamo "
			+ "FROM "
			+ " nom_cat_motivo_peticion_exp "
			+ "WHERE "
			+ " motivo_peticion_exp_id = #{id} ")
	CatMotivoPeticionExpDTO obtenerCatMotivoPeticionExp(Integer id);
	
	
	@Insert(" INSERT INTO pac_peticion_arch_clinico "
			+ " (serv_especialidad_id, tipo_agente_id, agente_id, consultorio_id, destino_prestamo_id, motivo_peticion_id, estatus_peticion_id,  "
			+ "  fecha_registro, usuario_registro, cita_paciente_id, fecha_prevista, fecha_fin, dias, tipo_movimiento, id_paciente, cita_equipo_id) "
			+ " VALUES(#{catServEspecialidad}, #{catTipoAgente}, #{agenteId}, #{admConsultorio}, #{catDestinoPrestamoExp}, #{catMotivoPeticionExp}, #{catEstatusPeticion},  "
			+ "  #{fechaRegistro}, #{usuarioRegistro}, #{cexCitaPaciente}, #{fechaPrevista}, #{fechaFin}, #{dias}, #{tipoMovimiento}, #{pacPaciente}, #{citaEquipo}) ")
	Integer guardarPacPeticionArchClinico(PacPeticionArchClinicoDTO pacPeticionArchClinico);
	
	
	@Select(" SELECT  "
			+ " cita_paciente_id as citaPacienteId, "
			+ " estatus_cita_id as estatusCItaId, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " cupo_id as admAgendaCuposDTOMyBatis, "
			+ " estado_pago_id as estadoPagoId, "
			+ " hora_llegada as horaLlegada, "
			+ " hora_entrada as horaEntrada, "
			+ " hora_salida as horaSalida, "
			+ " no_cita as noCita, "
			+ " tipo_derivacion_id as tipoDerivacionId, "
			+ " derivacion_usuario as derivacionUsuario, "
			+ " derivacion_fecha as derivacionFecha, "
			+ " evento_id as eventoId, "
			+ " interconsulta_id as interconsultaId, "
			+ " adm_agenda_cupo_id as admAgendaCupoId "
			+ " FROM cex_cita_paciente WHERE cita_paciente_id = #{id} ")
	@Results(value = { 
			@Result(property = "admAgendaCuposDTOMyBatis", column = "admAgendaCuposDTOMyBatis", javaType = AdmAgendaCuposDTOMyBatis.class, 
					one = @One(select = "obtenerAdmAgendaCupos"))
	})
	CexCitaPacienteDTO obtenerCexCitaPaciente(Integer id);
	
	
	@Select(" SELECT "
			+ " medico "
			+ " FROM adm_cat_serv_basico where serv_basico_id = #{id} ")
	ServBasicoDTO obtenerServicioBasico(Integer id);
	
	
	@Select("SELECT "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " cve as cve,  "
			+ " nombre as nombre , "
			+ " descripcion as descripcion , "
			+ " serv_basico_id as servBasicoDTO, "
			+ " tipo_evento_id as tipoEventoId, "
			+ " estatus as status, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " valor_default as indicaDefault "
			+ " FROM adm_cat_serv_especialidad WHERE serv_especialidad_id = #{id}")
	@Results(value = {
			@Result(property = "servBasicoDTO", column = "servBasicoDTO", javaType = ServBasicoDTO.class, 
					one = @One(select = "obtenerServicioBasico"))
	})
	CatServEspecialidadDTO obtenerServEspecialidadByIdMyBatis(int id);
}
