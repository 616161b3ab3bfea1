/*
 * Declares a MyBatis mapper whose annotated SQL reads and writes the clinical request tables:
 * clinical petitions and their study lines, external referrals and ambulance transfers,
 * interconsultations, patient events and their service charges, folio counters, team appointments
 * and patient records. Fixed statements bind DTO properties through #{...} placeholders, while
 * several list readers run a complete SQL string supplied by the caller. Records are linked by ids
 * that callers carry from one call to the next. The petition insert writes its generated key back
 * into the DTO as peticionesClinicasId, the same property name the study-line insert binds. An
 * event read from pac_evento carries the patient and hospital ids that the record lookup needs.
 * Every update rewrites all of its listed columns in the one row chosen by its id.
 */
package com.talvemex.his.mdb.dao.mybatis.BQR;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface BqrPeticionesClinicasDAOMyBatis {
	
	/**
	 * ${sql} is replaced by the whole argument text before the statement is prepared. The caller
	 * must therefore pass a complete SELECT whose column aliases match ListaPeticionesDTO
	 * properties, and nothing in that text is bound as a parameter.
	 */
	@Select("${sql}")
	List<ListaPeticionesDTO> obtenerInterconsulta(String sql);
	
	/**
	 * Uses the same substitution mechanism and result type as obtenerInterconsulta; only the query
	 * text built by the caller differs.
	 */
	@Select("${sql}")
	List<ListaPeticionesDTO> obtenerPeticionesClinicas(String sql);
	
	/**
	 * Reads one petition by primary key. Each alias must match a PeticionesClinicasDTO property
	 * name, because MyBatis auto-mapping ignores columns it cannot match and leaves those
	 * properties unset.
	 */
	@Select("SELECT\n"
			+ "	peticiones_clinicas_id AS peticionId,\n"
			+ "	tipo_evento_id AS tipoEventoId,\n"
			+ "	estatus AS estatus,\n"
			+ "	tipo_prueba_id AS tipoPruebaId,\n"
			+ "	fecha_sugerida AS fechaSugerida,\n"
			+ "	urgente AS urgente,\n"
			+ "	serv_especialidad_id AS servEspecialidadId,\n"
			+ "	adm_prof_salud_gral_id AS profSalGralId,\n"
			+ "	datos_clinicos AS datosClinicos,\n"
			+ "	cie_10_id AS cie10Id,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	peticion_clinica_folio AS peticionClinicasFolio,\n"
			+ "	evento_id AS eventoId,\n"
			+ "	fecha_modificacion AS fechaModificacion,\n"
			+ "	usuario_modificacion AS usuarioModificacion,\n"
			+ "	serv_especialidad_id_ste AS servEspecialidadIdSTE\n"
			+ "FROM\n"
			+ "	peticiones_clinicas\n"
			+ "WHERE \n"
			+ "	peticiones_clinicas_id = #{peticionId}\n")
	PeticionesClinicasDTO obtenerPeticionesClinicasById(Integer peticionId);
	
	/**
	 * Looks up one status catalogue row by id. Aliases such as nomEstatusPeticionClinica and
	 * claveEstatusPeticionClinica are the only link between columns and DTO properties, so
	 * renaming either side leaves the property empty without any error.
	 */
	@Select("SELECT\n"
			+ "	estatus_peticion_clinica_id AS estatusPeticionClinicaId,\n"
			+ "	nombre AS nomEstatusPeticionClinica,\n"
			+ "	descripcion AS descEstatusPeticionClinica,\n"
			+ "	valor_default AS defaultEstPeticonClinica,\n"
			+ "	estatus AS estatusEstPeticionClinica,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	cve AS claveEstatusPeticionClinica\n"
			+ "FROM\n"
			+ "	nom_cat_estatus_peticion_clinica\n"
			+ "WHERE \n"
			+ "	estatus_peticion_clinica_id = #{estatusPeticionClinicaId} ")
	CatEstatusPeticionClinicaDTO obtenerEstatusPeticionClinicas(Integer estatusPeticionClinicaId);
	
	/**
	 * Writes every column from the DTO, including fecha_registro and usuario_registro, so any
	 * property left null is stored as NULL. A DTO loaded with obtenerPeticionesClinicasById and
	 * changed only where needed keeps the other values. The row is chosen by peticionId, and a
	 * return of 0 means no row had that id.
	 */
	@Update("UPDATE\n"
			+ "	peticiones_clinicas\n"
			+ "SET\n"
			+ "	tipo_evento_id = #{tipoEventoId},\n"
			+ "	estatus = #{estatus},\n"
			+ "	tipo_prueba_id = #{tipoPruebaId},\n"
			+ "	fecha_sugerida = #{fechaSugerida},\n"
			+ "	urgente = #{urgente},\n"
			+ "	serv_especialidad_id = #{servEspecialidadId},\n"
			+ "	adm_prof_salud_gral_id = #{profSalGralId},\n"
			+ "	datos_clinicos = #{datosClinicos},\n"
			+ "	cie_10_id = #{cie10Id},\n"
			+ "	fecha_registro = #{fechaRegistro},\n"
			+ "	usuario_registro = #{usuarioRegistro},\n"
			+ "	peticion_clinica_folio = #{peticionClinicasFolio},\n"
			+ "	evento_id = #{eventoId},\n"
			+ "	fecha_modificacion = #{fechaModificacion},\n"
			+ "	usuario_modificacion = #{usuarioModificacion},\n"
			+ "	serv_especialidad_id_ste = #{servEspecialidadIdSTE}\n"
			+ "WHERE\n"
			+ "	peticiones_clinicas_id = #{peticionId};\n")
	Integer actualizarPeticionesClinicasDTO(PeticionesClinicasDTO peticion);
	
	/**
	 * Reads one external referral by referencias_externas_id. The placeholder is named peticionId,
	 * but with a single simple parameter MyBatis binds the argument whatever the placeholder name.
	 */
	@Select("SELECT\n"
			+ "	referencias_externas_id AS referenciasExternasId,\n"
			+ "	tipo AS tipo,\n"
			+ "	estatus_peticion_clinica_id AS estatusPeticionClinicaId,\n"
			+ "	urgente AS urgente,\n"
			+ "	serv_especialidad_id AS servEspecialidadId,\n"
			+ "	adm_prof_salud_gral_id AS admProfSaludGralId,\n"
			+ "	tipo_unidad_ref_id AS tipoUnidadRefId,\n"
			+ "	hospital_externo_id AS hospitalesExternosId,\n"
			+ "	tipo_traslado_referencia_id AS tipoTrasladoReferenciaId,\n"
			+ "	motivo_envio_referencia_id AS motivoEnvioReferenciaId,\n"
			+ "	motivo_descripcion AS motivoDescripcion,\n"
			+ "	cie_10_id AS cie10Id,\n"
			+ "	resumen_clinico AS resumenClinico,\n"
			+ "	observaciones AS observaciones,\n"
			+ "	evento_id AS eventoId,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	folio AS folio,\n"
			+ "	fecha_modificacion AS fechaModificacion,\n"
			+ "	usuario_modificacion AS usuarioModificacion\n"
			+ "FROM\n"
			+ "	core_referencias_externas\n"
			+ "WHERE \n"
			+ "	referencias_externas_id = #{peticionId} \n")
	CoreReferenciasExternasDTO obtenerCoreReferenciasExt(Integer peticionId);
	
	/**
	 * Full-row update keyed by referenciasExternasId. Null properties overwrite stored values with
	 * NULL, including folio and the registration fields, so the DTO should hold the current row
	 * before it is changed.
	 */
	@Update("UPDATE\n"
			+ "	core_referencias_externas\n"
			+ "SET\n"
			+ "	tipo = #{tipo},\n"
			+ "	estatus_peticion_clinica_id = #{estatusPeticionClinicaId},\n"
			+ "	urgente = #{urgente},\n"
			+ "	serv_especialidad_id = #{servEspecialidadId},\n"
			+ "	adm_prof_salud_gral_id = #{admProfSaludGralId},\n"
			+ "	tipo_unidad_ref_id = #{tipoUnidadRefId},\n"
			+ "	hospital_externo_id = #{hospitalesExternosId},\n"
			+ "	tipo_traslado_referencia_id = #{tipoTrasladoReferenciaId},\n"
			+ "	motivo_envio_referencia_id = #{motivoEnvioReferenciaId},\n"
			+ "	motivo_descripcion = #{motivoDescripcion},\n"
			+ "	cie_10_id = #{cie10Id},\n"
			+ "	resumen_clinico = #{resumenClinico},\n"
			+ "	observaciones = #{observaciones},\n"
			+ "	evento_id = #{eventoId},\n"
			+ "	fecha_registro = #{fechaRegistro},\n"
			+ "	usuario_registro = #{usuarioRegistro},\n"
			+ "	folio = #{folio},\n"
			+ "	fecha_modificacion = #{fechaModificacion},\n"
			+ "	usuario_modificacion = #{usuarioModificacion}\n"
			+ "WHERE\n"
			+ "	referencias_externas_id = #{referenciasExternasId}")
	Integer actualizarCoreReferenciasExt(CoreReferenciasExternasDTO referencia);
	
	/**
	 * Reads one interconsultation. Column and property names differ, for example cie_10_id becomes
	 * idCie10 and serv_esp_solicitado_id becomes idServEspeResp, so these aliases are the only
	 * mapping between them.
	 */
	@Select("SELECT\n"
			+ "	interconsulta_id AS interconsultaId,\n"
			+ "	tipo_prueba_id AS idTipoPrueba,\n"
			+ "	fecha_solicitud AS fechaSolicitud,\n"
			+ "	urgente AS urgente,\n"
			+ "	serv_esp_solicita_id AS idServEspeSolicita,\n"
			+ "	prof_salud_solicita_id AS idProfesionalSolicita,\n"
			+ "	motivo_interconsulta AS motivoInterconsulta,\n"
			+ "	cie_10_id AS idCie10,\n"
			+ "	serv_esp_solicitado_id AS idServEspeResp,\n"
			+ "	prof_salud_solicitado_id AS idProfesionalResp,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	evento_id AS idEvento,\n"
			+ "	interconsulta_folio AS interconsultaFolio,\n"
			+ "	fecha_anulacion AS fechaAnulacion,\n"
			+ "	usuario_anulacion AS usuarioAnulacion,\n"
			+ "	observacion_grl_respuesta AS observacionGralRespuesta,\n"
			+ "	estatus_peticion_id AS estatusPeticionId,\n"
			+ "	fecha_respuesta AS fechaRespuesta,\n"
			+ "	prof_salud_respuesta_id AS idProfesionalRespuesta\n"
			+ "FROM\n"
			+ "	core_interconsulta\n"
			+ "WHERE \n"
			+ "	interconsulta_id = #{peticionId}")
	CoreInterconsultaDTO obtenerCoreInterconuslta(Integer peticionId);
	
	/**
	 * Full-row update keyed by interconsultaId, using the same property names as the read above,
	 * so a DTO from obtenerCoreInterconuslta can be edited and written back. The leading and
	 * trailing whitespace in the string has no effect on the SQL.
	 */
	@Update("	\n"
			+ "UPDATE\n"
			+ "	core_interconsulta\n"
			+ "SET\n"
			+ "	tipo_prueba_id = #{idTipoPrueba},\n"
			+ "	fecha_solicitud = #{fechaSolicitud},\n"
			+ "	urgente = #{urgente},\n"
			+ "	serv_esp_solicita_id = #{idServEspeSolicita},\n"
			+ "	prof_salud_solicita_id = #{idProfesionalSolicita},\n"
			+ "	motivo_interconsulta = #{motivoInterconsulta},\n"
			+ "	cie_10_id = #{idCie10},\n"
			+ "	serv_esp_solicitado_id = #{idServEspeResp},\n"
			+ "	prof_salud_solicitado_id = #{idProfesionalResp},\n"
			+ "	fecha_registro = #{fechaRegistro},\n"
			+ "	usuario_registro = #{usuarioRegistro},\n"
			+ "	evento_id = #{idEvento},\n"
			+ "	interconsulta_folio = #{interconsultaFolio},\n"
			+ "	fecha_anulacion = #{fechaAnulacion},\n"
			+ "	usuario_anulacion = #{usuarioAnulacion},\n"
			+ "	observacion_grl_respuesta = #{observacionGralRespuesta},\n"
			+ "	estatus_peticion_id = #{estatusPeticionId},\n"
			+ "	fecha_respuesta = #{fechaRespuesta},\n"
			+ "	prof_salud_respuesta_id = #{idProfesionalRespuesta}\n"
			+ "WHERE\n"
			+ "	interconsulta_id = #{interconsultaId}	")
	Integer actualizarCoreInterconsulta(CoreInterconsultaDTO interconsulta);
	
	@Insert("INSERT\n"
			+ "	INTO\n"
			+ "	core_referencias_externas\n"
			+ "	(tipo,estatus_peticion_clinica_id,\n"
			+ "	urgente,serv_especialidad_id,\n"
			+ "	adm_prof_salud_gral_id,tipo_unidad_ref_id,\n"
			+ "	hospital_externo_id,tipo_traslado_referencia_id,\n"
			+ "	motivo_envio_referencia_id,motivo_descripcion,\n"
			+ "	cie_10_id,resumen_clinico,\n"
			+ "	observaciones,evento_id,\n"
			+ "	fecha_registro,usuario_registro,\n"
			+ "	folio,fecha_modificacion,\n"
			+ "	usuario_modificacion)\n"
			+ "VALUES(#{tipo},#{estatusPeticionClinicaId},\n"
			+ "		#{urgente},#{servEspecialidadId},\n"
			+ "		#{admProfSaludGralId},#{tipoUnidadRefId},\n"
			+ "		#{hospitalesExternosId},#{tipoTrasladoReferenciaId},\n"
			+ "		#{motivoEnvioReferenciaId},#{motivoDescripcion},\n"
			+ "		#{cie10Id},#{resumenClinico},\n"
			+ "		#{observaciones},#{eventoId},\n"
			+ "		#{fechaRegistro},#{usuarioRegistro},\n"
			+ "		#{folio},#{fechaModificacion},\n"
			+ "		#{usuarioModificacion})")
	Integer guardarCoreReferenciasExternas(CoreReferenciasExternasDTO referencia);
	
	/**
	 * Runs the same query as obtenerCoreReferenciasExt. The only difference is the placeholder
	 * name, which does not change the bound value when there is a single parameter.
	 */
	@Select("SELECT\n"
			+ "	referencias_externas_id AS referenciasExternasId,\n"
			+ "	tipo AS tipo,\n"
			+ "	estatus_peticion_clinica_id AS estatusPeticionClinicaId,\n"
			+ "	urgente AS urgente,\n"
			+ "	serv_especialidad_id AS servEspecialidadId,\n"
			+ "	adm_prof_salud_gral_id AS admProfSaludGralId,\n"
			+ "	tipo_unidad_ref_id AS tipoUnidadRefId,\n"
			+ "	hospital_externo_id AS hospitalesExternosId,\n"
			+ "	tipo_traslado_referencia_id AS tipoTrasladoReferenciaId,\n"
			+ "	motivo_envio_referencia_id AS motivoEnvioReferenciaId,\n"
			+ "	motivo_descripcion AS motivoDescripcion,\n"
			+ "	cie_10_id AS cie10Id,\n"
			+ "	resumen_clinico AS resumenClinico,\n"
			+ "	observaciones AS observaciones,\n"
			+ "	evento_id AS eventoId,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	folio AS folio,\n"
			+ "	fecha_modificacion AS fechaModificacion,\n"
			+ "	usuario_modificacion AS usuarioModificacion\n"
			+ "FROM\n"
			+ "	core_referencias_externas\n"
			+ "WHERE \n"
			+ "	referencias_externas_id = #{referenciasExternasId} \n")
	CoreReferenciasExternasDTO obtenerCoreReferenciasExt1(Integer referenciasExternasId);
	
	/**
	 * Inserts an ambulance transfer tied to a referral through referenciaExternaId. The caller
	 * must set that id on the DTO, since the statement does not look it up, and no generated key
	 * is read back.
	 */
	@Insert("INSERT\n"
			+ "	INTO\n"
			+ "	core_traslado_ambulancia_ext\n"
			+ "	(referencia_externa_id,observaciones,\n"
			+ "	fecha_salida,fecha_regreso,\n"
			+ "	fecha_registro,usuario_registro)\n"
			+ "VALUES(#{referenciaExternaId},#{observaciones},\n"
			+ "      #{fechaSalida},#{fechaRegreso},\n"
			+ "      #{fechaRegistro},#{usuarioRegistro})\n")
	Integer guardarCoreTrasladoAmbulanciaExt(CoreTrasladoAmbulanciaExtDTO traslado);
	
	@Insert("INSERT\n"
			
			+ "	INTO\n"
			+ "	peticiones_clinicas\n"
			+ "	(tipo_evento_id,estatus,tipo_prueba_id,\n"
			+ "	fecha_sugerida,urgente,serv_especialidad_id,\n"
			+ "	adm_prof_salud_gral_id,datos_clinicos,cie_10_id,\n"
			+ "	fecha_registro,usuario_registro,peticion_clinica_folio,\n"
			+ "	evento_id,fecha_modificacion,usuario_modificacion,\n"
			+ "	serv_especialidad_id_ste)\n"
			+ "VALUES(#{tipoEventoId},#{estatus},#{tipoPruebaId},\n"
			+ "	#{fechaSugerida},#{urgente},#{servEspecialidadId},\n"
			+ "	#{profSalGralId},#{datosClinicos},#{cie10Id},\n"
			+ "	#{fechaRegistro},#{usuarioRegistro},#{peticionClinicasFolio},\n"
			+ "	#{eventoId},#{fechaModificacion},#{usuarioModificacion},\n"
			+ "	#{servEspecialidadIdSTE})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "peticionesClinicasId", before = false, resultType = int.class)
	Integer guardarPeticionesClinicas(PeticionesClinicasDTO peticion);
	
	/**
	 * Adds one study line to a petition, linked through peticionesClinicasId. The product id is
	 * bound from the property spelled prductoPrestacionId, which must match the
	 * EstudiosPeticionesDTO property name exactly or MyBatis fails when binding.
	 */
	@Insert("INSERT\n"
			+ "	INTO\n"
			+ "	estudios_peticiones\n"
			+ "	(peticiones_clinicas_id,producto_prestacion_id,\n"
			+ "	fecha_registro,usuario_registro)\n"
			+ "VALUES(#{peticionesClinicasId},#{prductoPrestacionId},\n"
			+ "	   #{fechaRegistro},#{usuarioRegistro})\n")
	Integer guardarEstudiosPeticiones(EstudiosPeticionesDTO estudio);
	
	/**
	 * Filters on the study line's own id, not on the petition id, so the list holds only the rows
	 * with that estudios_peticiones_id.
	 */
	@Select("SELECT\n"
			+ "	estudios_peticiones_id AS estudiosPeticionesId, \n"
			+ "	peticiones_clinicas_id AS peticionesClinicasId,\n"
			+ "	producto_prestacion_id AS prductoPrestacionId,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro\n"
			+ "FROM\n"
			+ "	estudios_peticiones\n"
			+ "WHERE \n"
			+ "	estudios_peticiones_id =#{estudiosPeticionesId}")
	List<EstudiosPeticionesDTO> obtenerEstudiosPeticiones(Integer estudiosPeticionesId);
	
	/**
	 * Reads one patient event. The result carries pacienteId and hospitalId, the two properties
	 * obtenerExpedienteHospital binds, so the returned DTO can be passed straight to that method.
	 */
	@Select("SELECT\n"
			+ "	evento_id AS eventoId,\n"
			+ "	no_evento AS noEvento,\n"
			+ "	tipo_evento_id AS tipoEventoId,\n"
			+ "	fecha_apertura AS fechaApertura,\n"
			+ "	fecha_cierre AS fechaCierre,\n"
			+ "	episodio_id AS episodioId,\n"
			+ "	id_paciente AS pacienteId,\n"
			+ "	serv_especialidad_id AS servEspecialidadId,\n"
			+ "	ubicacion_cama_id AS ubicacionCamaId,\n"
			+ "	ubicacion_consultorio_id AS ubicaionConsultorioId,\n"
			+ "	personal_id AS personalId,\n"
			+ "	equipo_id AS equipoId,\n"
			+ "	hospital_id AS hospitalId,\n"
			+ "	usuario_registro AS usuarioRegistro\n"
			+ "FROM\n"
			+ "	pac_evento\n"
			+ "WHERE \n"
			+ "	evento_id = #{eventoId}\n")
	PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * Records a service against the event given by eventoId. Quantity, load date, default flag,
	 * origin, actor and location type are stored exactly as set on the DTO, because the SQL
	 * applies no defaults of its own.
	 */
	@Insert("INSERT\n"
			+ "	INTO\n"
			+ "	pac_evento_prestacion\n"
			+ "	(evento_id,producto_prestacion_id,\n"
			+ "	cantidad,fecha_carga,\n"
			+ "	fecha_registro,usuario_registro,\n"
			+ "	prestacion_default,origen_prestacion,\n"
			+ "	actor_id,tipo_agente_ubicacion_id)\n"
			+ "VALUES(#{eventoId},#{prductoPrestacionId},\n"
			+ "	   #{cantidad},#{fechaCarga},\n"
			+ "	   #{fechaRegistro},#{usuarioRegistro},\n"
			+ "	   #{prestacionDefault},#{origenPrestacion},\n"
			+ "	   #{actorId},#{tipoAgenteUbicacionId})")
	Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO prestacion);
	
	/**
	 * Overwrites all columns of one folio counter row keyed by id, including secuencia. The cve
	 * column is bound from the property clave and the key from id, matching the aliases in
	 * obtenerFoliador, so a DTO read there can be written back with only its edited fields
	 * changed.
	 */
	@Update("UPDATE\n"
			+ "	foliador\n"
			+ "SET\n"
			+ "	tipo_foliador_id = #{tipoFoliadorId},\n"
			+ "	secuencia = #{secuencia},\n"
			+ "	fecha_actualizacion = #{fechaActualizacion},\n"
			+ "	usuario_registro = #{usuarioRegistro},\n"
			+ "	hospital_id = #{hospitalId},\n"
			+ "	ceros = #{ceros},\n"
			+ "	cve = #{clave}\n"
			+ "WHERE\n"
			+ "	foliador_id = #{id}")
	Integer actualizarFoliador(FoliadorDTO foliador);
	
	/**
	 * Reads one folio counter by foliador_id. The aliases id and clave are the property names that
	 * actualizarFoliador binds, which keeps the read and the update symmetric.
	 */
	@Select("SELECT\n"
			+ "	foliador_id AS id, \n"
			+ "	tipo_foliador_id AS tipoFoliadorId, \n"
			+ "	secuencia AS secuencia,\n"
			+ "	fecha_actualizacion AS fechaActualizacion,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	hospital_id AS hospitalId,\n"
			+ "	ceros AS ceros,\n"
			+ "	cve AS clave\n"
			+ "FROM\n"
			+ "	foliador\n"
			+ "WHERE \n"
			+ "	foliador_id = #{id}\n")
	FoliadorDTO obtenerFoliador(Integer id);
	
	/**
	 * Inserts a team appointment linked to a petition through peticion_clinica_id and to an event
	 * and equipment. Several columns take differently named properties: estatus_cita_id comes from
	 * catEstatusCitaId and estado_pago_id from catEstatusPagoId. No generated key is read back.
	 */
	@Insert("INSERT\n"
			+ "	INTO\n"
			+ "	core_cita_equipo\n"
			+ "	(estatus_cita_id,fecha_registro,\n"
			+ "	usuario_registro,cupo_id,\n"
			+ "	estado_pago_id,hora_llegada,\n"
			+ "	hora_entrada,hora_salida,\n"
			+ "	no_cita,tipo_derivacion_id,\n"
			+ "	derivacion_usuario,derivacion_fecha,\n"
			+ "	evento_id,equipo_id,\n"
			+ "	peticion_clinica_id,adm_agenda_cupo_id)\n"
			+ "VALUES(#{catEstatusCitaId},#{fechaRegistro},\n"
			+ "		#{usuarioRegistro},#{cupoId},\n"
			+ "		#{catEstatusPagoId},#{horaLlegada},\n"
			+ "		#{horaEntrada},#{horaSalida},\n"
			+ "		#{noCita},#{tipoDerivacionId},\n"
			+ "		#{derivacionUsuario},#{derivacionFecha},\n"
			+ "		#{eventoId},#{equipoId},\n"
			+ "		#{peticionClinicaId},#{admAgendaCupoId})\n")
	Integer guardarCitaEquipo(CitaEquipoDTO cita);
	
	/**
	 * Runs a caller-built query that is substituted as text, like the other ${sql} methods. Rows
	 * map by column alias to CoreRespuestaInterconsultaDTO.
	 */
	@Select("${sql}")
	List<CoreRespuestaInterconsultaDTO> obtenerCoreRespuestaInterconsulta(String sql);
	
	/**
	 * Runs a caller-built query returning AdmEquipoServEspecialidadDTO rows. The aliases in the
	 * caller's text decide which properties get filled; any others stay unset.
	 */
	@Select("${sql}")
	List<AdmEquipoServEspecialidadDTO> obtenerListaEquipos(String sql);
	
	/**
	 * Each row comes back as a Map keyed by the column labels of the caller's query, so no DTO
	 * mapping applies and callers read values by those labels. An empty result gives an empty
	 * list.
	 */
	@Select("${sql}")
	List<Map<String, Object>> obtenerSignosVitalesBQRxEventoDAO(String sql);
	
	@Insert("INSERT INTO core_interconsulta " + 
			"(tipo_prueba_id, fecha_solicitud, urgente, " + 
			"serv_esp_solicita_id, prof_salud_solicita_id, motivo_interconsulta, " + 
			"cie_10_id, serv_esp_solicitado_id, prof_salud_solicitado_id, " + 
			"fecha_registro, usuario_registro, evento_id, " + 
			"interconsulta_folio, fecha_anulacion, usuario_anulacion, " + 
			"observacion_grl_respuesta, estatus_peticion_id, fecha_respuesta, " + 
			"prof_salud_respuesta_id) " + 
			"VALUES(#{idTipoPrueba}, #{fechaSolicitud}, #{urgente}, " + 
			"#{idServEspeSolicita}, #{idProfesionalSolicita}, #{motivoInterconsulta}, " + 
			"#{idCie10}, #{idServEspeResp}, #{idProfesionalResp}, " + 
			"#{fechaRegistro}, #{usuarioRegistro}, #{idEvento}, " + 
			"#{interconsultaFolio}, #{fechaAnulacion}, #{usuarioAnulacion}, " + 
			"#{observacionGralRespuesta}, #{estatusPeticionClinicaId}, #{fechaRespuesta}, " + 
			"#{idProfesionalRespuesta})")
	Integer guardarCoreInterconsulta(CoreInterconsultaDTO interconsulta);
	
	/**
	 * Takes a whole PacEventoDTO but reads only its pacienteId and hospitalId, matching the record
	 * for that patient in that hospital. If the pair has several records, MyBatis throws rather
	 * than picking one, and if there is none it returns null.
	 */
	@Select(" SELECT\n"
			+ "	expediente_id AS expedienteId,\n"
			+ "	no_expediente AS noExpediente,\n"
			+ "	tipo_expediente_id AS tipoExpedienteId,\n"
			+ "	ubicacion_expediente_id AS ubicacionExpedienteId,\n"
			+ "	estatus_expediente_id AS estatusExpedienteId,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	servicio_esp_registro AS servicioEspRegistro,\n"
			+ "	fecha_modificacion AS fechaModificacion,\n"
			+ "	usuario_modificacion AS usuarioModificacion,\n"
			+ "	servicio_esp_modificacion AS servicioEspModificacion,\n"
			+ "	dias AS dias,\n"
			+ "	no_peticion AS noPeticion,\n"
			+ "	hospital_id AS hospitalId,\n"
			+ "	paciente_id AS pacienteId\n"
			+ "FROM\n"
			+ "	pac_expediente\n"
			+ "WHERE \n"
			+ "	paciente_id = #{pacienteId}\n"
			+ "	AND HOSPITAL_ID = #{hospitalId}")
	PacExpedienteDTO obtenerExpedienteHospital(PacEventoDTO evento);
	
}
