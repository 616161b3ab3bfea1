/*
 * MyBatis mapper whose annotation SQL reads, updates and inserts rows for clinical petitions,
 * external referrals, interconsultations, patient events, lab requests and lab request forms.
 * Single-row reads fetch one record by primary key, and their column aliases fill the matching DTO
 * properties. Updates change only status, audit or cancellation columns, keyed by the id already
 * held in the DTO. guardarPeticionesClinicas writes the new row's generated id back into
 * peticionesClinicasId only after its insert runs, so any later insert that needs that id, such as
 * guardarCoreSolicitudLab or guardarEstudiosPeticiones, must follow it.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.Core.CoreSolicitudLabDTO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.URG.dto.FormSolicitudEstudiosLaboratorioDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation of this interface at runtime. Each #{name} placeholder binds
 * the DTO property or argument of that name as a prepared-statement parameter. An alias with no
 * matching property leaves nothing set, and a property with no alias keeps its default value.
 * Insert and update methods return Integer, which MyBatis fills with the count of affected rows,
 * not with a key. A single-row select that finds no row returns null. The ${sql} methods differ
 * from the rest: MyBatis pastes that text into the statement verbatim before it runs, so no
 * parameter binding applies to it.
 */
public interface UrgPeticionesClinicasDAOMyBatis {

	/**
	 * The whole statement comes from the sql property of the argument through ${sql}. The
	 * argument's other properties play no part, because the annotation has no #{...} placeholders.
	 * The caller must therefore put a complete SELECT in sql, with aliases named after
	 * ListaPeticionesDTO properties, since each row maps back into that same type. A query that
	 * matches nothing yields an empty list, not null.
	 */
	@Select("${sql}")
	public List<ListaPeticionesDTO> obtenerInterconsulta(ListaPeticionesDTO data);
	
	/**
	 * Runs caller-built SQL the same way as obtenerInterconsulta and maps rows into the same
	 * ListaPeticionesDTO shape. The two methods differ only by name, so which rows come back
	 * depends entirely on the text the caller puts in sql. The two can return different columns
	 * only through different aliases in that text.
	 */
	@Select("${sql}")
	public List<ListaPeticionesDTO> obtenerPeticionesClinicas(ListaPeticionesDTO data);
	
	/** CONSULTA PARA OBTENER ENTIDAD DE PETICIONES_CLINICAS_DTO*/
	@Select(" SELECT " +
			" peticiones_clinicas_id as peticionesClinicasId, " +
			" tipo_evento_id as tipoEventoId, " +
			" estatus as estatus, " +
			" tipo_prueba_id as tipoPruebaId, " +
			" fecha_sugerida as fechaSugerida, " +
			" urgente as urgente, " +
			" serv_especialidad_id as servEspecialidad, " +
			" adm_prof_salud_gral_id as profSalGralId, " +
			" datos_clinicos as datosClinicos, " +
			" cie_10_id as cie10, " +
			" fecha_registro as fechaRegistro, " +
			" usuario_registro as usuarioRegistro, " +
			" peticion_clinica_folio as peticionClinicasFolio, " +
			" evento_id as eventoId, " +
			" fecha_modificacion as fechaModificacion, " +
			" usuario_modificacion as usuarioModificacion, " +
			" serv_especialidad_id_ste as servEspecialidadIdSTE " +
		" FROM peticiones_clinicas WHERE peticiones_clinicas_id = #{id} ")
	public PeticionesClinicasDTO obtenerPeticionesClinicasQuery(Integer id);

	/** ACTUALIZAR TABLA DE PETICIONES CLINICAS (QUERY)*/
	@Update(" UPDATE " +
				" peticiones_clinicas " +
			" SET " +
				" estatus = #{estatus}, " +
				" fecha_modificacion = #{fechaModificacion}, " +
				" usuario_modificacion = #{usuarioModificacion} " +
			" WHERE peticiones_clinicas_id = #{peticionesClinicasId} ")
	public Integer actualizarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicas);

	/** CONSULTA PARA OBTENER ENTIDAD DE CORE_REFERENCIAS_EXTERNAS_DTO*/
	@Select("SELECT " +
			"referencias_externas_id AS referenciasExternasId, " +
			"tipo AS tipo, " +
			"estatus_peticion_clinica_id AS estatusPeticionClinicaId, " +
			"urgente AS urgente, " +
			"serv_especialidad_id AS servEspecialidadId, " +
			"adm_prof_salud_gral_id AS admProfSaludGralId, " +
			"tipo_unidad_ref_id AS tipoUnidadRefId, " +
			"hospital_externo_id AS hospitalesExternosId, " +
			"tipo_traslado_referencia_id AS tipoTrasladoReferenciaId, " +
			"motivo_envio_referencia_id AS motivoEnvioReferenciaId, " +
			"motivo_descripcion AS motivoDescripcion, " +
			"cie_10_id AS cie10Id, " +
			"resumen_clinico AS resumenClinico, " +
			"observaciones AS observaciones, " +
			"evento_id AS eventoId, " +
			"fecha_registro AS fechaRegistro, " +
			"usuario_registro AS usuarioRegistro, " +
			"folio AS folio, " +
			"fecha_modificacion AS fechaModificacion, " +
			"usuario_modificacion AS usuarioModificacion " +
		"FROM core_referencias_externas WHERE referencias_externas_id = #{id} ")
	public CoreReferenciasExternasDTO obtenerCoreReferenciasExternas(Integer id);
	
	/** QUERY PARA ACTUALIZAR TABLA DE CORE_REFERENCIAS_EXTERNAS*/
	@Update("UPDATE core_referencias_externas " +
			" SET " +
			" estatus_peticion_clinica_id = #{estatusPeticionClinicaId}, " +
			" fecha_modificacion = #{fechaModificacion}, " +
			" usuario_modificacion = #{usuarioModificacion} " +
			" WHERE referencias_externas_id = #{referenciasExternasId} ")
	public Integer actualizarCoreReferenciasExternas(CoreReferenciasExternasDTO referenciaExterna);
	
	/** QUERY PARA OBTENER ENTIDAD DE CORE_INTERCONSULTA_DTO*/
	@Select(" SELECT  " +
				" interconsulta_id as interconsultaId,  " +
				" tipo_prueba_id as idTipoPrueba,  " +
				" fecha_solicitud as fechaSolicitud,  " +
				" urgente as urgente,  " +
				" serv_esp_solicita_id as idServEspeSolicita,  " +
				" prof_salud_solicita_id as idProfesionalSolicita,  " +
				" motivo_interconsulta as motivoInterconsulta,  " +
				" cie_10_id as idCie10,  " +
				" serv_esp_solicitado_id as servEspSolicitadoId,  " +
				" prof_salud_solicitado_id as profSaludSolicitadoId,  " +
				" fecha_registro as fecharegistro,  " +
				" usuario_registro as usuarioRegistro,  " +
				" evento_id as idEvento,  " +
				" interconsulta_folio as interconsultaFolio,  " +
				" fecha_anulacion as fechaAnulacion,  " +
				" usuario_anulacion as usuarioAnulacion,  " +
				" observacion_grl_respuesta as observacionGralRespuesta,  " +
				" estatus_peticion_id as estatusPeticionId,  " +
				" fecha_respuesta as fechaRespuesta,  " +
				" prof_salud_respuesta_id as idProfesionalRespuesta  " +
			" FROM core_interconsulta WHERE interconsulta_id = #{idCore} ")
	public CoreInterconsultaDTO obtenerCoreInterconsulta(Integer idCore);

	/** ACTUALIZAR TABLA DE CORE_INTERCONSULTA*/
	@Update(" UPDATE "+ 
				" core_interconsulta "+
			" SET "+
				" fecha_anulacion = #{fechaAnulacion}, "+
				" usuario_anulacion = #{usuarioAnulacion}, "+
				" estatus_peticion_id = #{estatusPeticionId} "+
			" WHERE interconsulta_id = #{interconsultaId} ")
	public Integer actualizarCoreInterconsulta(CoreInterconsultaDTO interconsulta);

	/** GUARDAR EN LA TABLA DE CORE TRASLADO AMBULANCIAS EXTERNAS*/
	@Insert(" INSERT INTO core_traslado_ambulancia_ext " + 
			" (referencia_externa_id,observaciones, fecha_salida,fecha_regreso, fecha_registro,usuario_registro) "+
			" VALUES(#{referenciaExternaId},#{observaciones}, #{fechaSalida},#{fechaRegreso}, #{fechaRegistro},#{usuarioRegistro}) ")
	public Integer guardarCoreTrasladoAmbulanciaExt(CoreTrasladoAmbulanciaExtDTO trasladoAmbulancia);

	/** GUARDAR EN LA TABLA DE PETICIONES CLINICAS*/
	@Insert(" INSERT INTO peticiones_clinicas "+
			" (tipo_evento_id, estatus, tipo_prueba_id, fecha_sugerida, urgente, serv_especialidad_id, adm_prof_salud_gral_id, "+ 
			" datos_clinicos, cie_10_id, fecha_registro, usuario_registro, peticion_clinica_folio, evento_id, fecha_modificacion,  "+ 
			" usuario_modificacion, serv_especialidad_id_ste ) "+ 
			" VALUES(#{tipoEventoId}, #{estatus}, #{tipoPruebaId}, #{fechaSugerida}, #{urgente}, #{servEspecialidadId}, #{profSalGralId},  "+ 
			" #{datosClinicos}, #{cie10Id}, #{fechaRegistro}, #{usuarioRegistro}, #{peticionClinicasFolio}, #{eventoId}, #{fechaModificacion}, "+
			" #{usuarioModificacion}, #{servEspecialidadIdSTE}) ")
	@SelectKey(before=false, keyProperty="peticionesClinicasId", resultType=int.class, statement="SELECT LAST_INSERT_ID()")
	public Integer guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicas);
	
	/** CONSULTA PARA OBTENER ENTIDAD DE PAC_EVENTO */
	@Select(" SELECT "+
				" evento_id as eventoId, "+
				" no_evento as noEvento, "+
				" tipo_evento_id as tipoEventoId, "+
				" fecha_apertura as fechaApertura, "+
				" fecha_cierre as fechaCierre, "+
				" episodio_id as episodioId, "+
				" id_paciente as pacienteId, "+
				" serv_especialidad_id as servEspecialidadId, "+
				" ubicacion_cama_id as camaId, "+
				" ubicacion_consultorio_id as consultorioId, "+
				" personal_id as personalId, "+
				" equipo_id as equipoId, "+
				" hospital_id as hospitalId, "+
				" ubicacion_ear_bqr_id as earBqrId, "+
				" ubicacion_ear_urg_id as earUrgId "+
			" FROM pac_evento WHERE evento_id = #{eventoId}")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);

	/** GUARDAR EN LA TABLA DE CORE_SOLICITUD_LAB */
	@Insert(" INSERT INTO core_solicitud_lab "+
			" ( hospital_id, bateria_prueba_id, core_bateria_prueba_id, evento_id, id_paciente, sys_modulo_id, peticiones_clinicas_id, fecha_registro, usuario_registro ) "+
			" VALUES( #{hospitalId}, #{bateriaPruebaId}, #{id}, #{eventoId}, #{pacienteId}, #{gusModulosId}, #{peticionesClinicasId}, #{fechaRegistro}, #{usuarioRegistro} ) ")
	public Integer guardarCoreSolicitudLab(CoreSolicitudLabDTO solicitudLab);

	/** GUARDAR EN LA TABLA DE ESTUDIOS PETICIONES */
	@Insert(" INSERT INTO estudios_peticiones "+
			" ( peticiones_clinicas_id, producto_prestacion_id, fecha_registro, usuario_registro ) "+
			" VALUES(#{peticionesClinicasId}, #{prductoPrestacionId}, #{fechaRegistro}, #{usuarioRegistro} ) ")
	public Integer guardarEstudiosPeticiones(EstudiosPeticionesDTO estudiosPeticiones);
	
	/** GUARDAR EN LA TABLA DE PAC_EVENTO_PRESTACION */
	@Insert(" INSERT INTO pac_evento_prestacion "+
			" ( evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, prestacion_default, origen_prestacion, actor_id, tipo_agente_ubicacion_id ) "+
			" VALUES( #{eventoId}, #{prductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{prestacionDefault}, #{origenPrestacion}, #{actorId}, #{tipoAgenteUbicacionId} ) ")
	public Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);

	/** GUARDAR EN LA TABLA DE FORM_SOLICITUD_ESTUDIOS_LABORATORIO. */
	@Insert(" INSERT INTO form_solicitud_estudios_laboratorio "+
			" (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria, ts_creacion,  "+ 
			" us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "+ 
			" VALUES(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, #{tsCreacion}, "+ 
			" #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) ")
	public Integer guardarFormSolicitudEstudiosLaboratorio(FormSolicitudEstudiosLaboratorioDTO formSolicitud);
	
	/** CONSULTA PARA OBTENER SOLICITUD DE ESTUDIOS LABORATORIOS */
	@Select(" SELECT  " +
			" MAX(formato_id) as formatoId, " +
			" MAX(ts_creacion) as tsCreacion, " +
			" fsel.us_creacion as usCreacion " +
			" from form_solicitud_estudios_laboratorio fsel " + 
			" where fsel.evento_id = #{eventoId} " + 
			" GROUP by us_creacion ")
	public List<AtencionViolenciaLesionDTO> obtenerSolicitudes(int eventoId);

	/** CONSULTA PARA OBTENER ENTIDAD DE FORM_SOLICITUD_ESTUDIOS_LABORATORIO*/
	@Select(" SELECT " +
			" formato_id as formatoId, " +
			" evento_id as eventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" episodio_id as episodioId, " +
			" datos, " +
			" firma, " +
			" condiciones, " +
			" motivo_anulacion_id as motivoAnulacionId, " +
			" nota_aclaratoria as notaAclaratoria, " +
			" ts_creacion as tsCreacion, " +
			" us_creacion as usCreacion, " +
			" ts_eliminacion as tsEliminacion, " +
			" us_eliminacion as usEliminacion, " +
			" formato_estatus_id as formatoEstatusId " +
			" FROM form_solicitud_estudios_laboratorio WHERE formato_id = #{formatoId} ")
	public FormSolicitudEstudiosLaboratorioDTO obtenerEntityFormSolicitudEstudiosLaboratorio(Integer formatoId);

	/** CONSULTA PARA OBTENER ENTIDAD DE ADM_PERSONAL_DTO*/
	@Select("SELECT " +
			"adm_prof_salud_gral_id as admProfSaludGralId, " +
			"sexo_id as sexoId," +
			"nacionalidad_id as nomCatNacionalidadesId, " +
			"nombre as nombre, " +
			"nombre_corto as nombreCorto, " +
			"paterno as paterno, " +
			"materno as materno, " +
			"fecha_nacimiento as fechaNacimiento, " +
			"curp as curp, " +
			"rfc as rfc, " +
			"estatus as status, " +
			" fecha_registro as fechaRegistro, " +
			"usuario_registro as usuarioCve, " +
			"tipo_agente_id as tipoAgenteId " +
			"FROM adm_personal WHERE adm_prof_salud_gral_id = #{username}")
	public AdmPersonalDTO obtenerPersonal(Integer username);
	
	/** GUARDAR EN LA TABLA DE INTERCONSULTA */
	@Insert(" INSERT INTO interconsulta "+
			" (estatus, tipo_prueba_id, fecha_solicitud, urgente, serv_esp_solicita, prof_salud_solicita, motivo_interconsulta,   "+ 
			" cie_10_id, serv_esp_solicitado, prof_salud_solicitado, fecha_registro, usuario_registro, evento_id, interconsulta_folio,  "+ 
			" tipo_evento_id, fecha_modificacion, usuario_modificacion) "+ 
			" VALUES(#{estatus}, #{tipoPruebaId}, #{fechaSolicitud}, #{urgente}, #{servEspecialidadSolicitante}, #{admProfSaludSolicitante}, #{motivoInterconsulta}, "+ 
			" #{nomCatCie10ByCie10Id}, #{servEspecialidadSolicita}, #{admProfSaludGralSolicita}, #{fechaRegistro}, #{usuarioRegistro}, #{eventoId}, #{interconsultaFolio}, "+
			" #{tipoEventoId}, #{fechaModificacion}, #{usuarioModificacion} ) ")
	public Integer guardarInterconsulta(InterconsultaDTO interconsulta);
	
	/** QUERY PARA OBTENENER LISTA DE RESPUESTA INTERCONSULTAS*/
	@Select(" SELECT"+ 
            " respInterconsulta.RESPUESTA_INTERCONSULTA_ID 		   AS respuestaInterconsultaId, "+ 
            " respInterconsulta.CIE_10_ID                          AS idCie10, "+
            " respInterconsulta.COMENTARIOS                        AS comentarios, "+ 
            " respInterconsulta.FECHA_REGISTRO                     AS fechaRegistro, "+ 
            " cie10.NOMBRE                                         AS descCie10, "+ 
            " cie10.CLAVE                                          AS cveCie10 "+ 
            " FROM core_respuesta_interconsulta respInterconsulta "+ 
            " LEFT JOIN nom_cat_cie_10 cie10 ON respInterconsulta.CIE_10_ID = cie10.CIE_10_ID "+       
            " WHERE respInterconsulta.INTERCONSULTA_ID = #{interconsultaId} AND  respInterconsulta.ESTATUS = 1")
	public List<CoreRespuestaInterconsultaDTO> obtenerRespuestaInterconsulta(int interconsultaId);

	/**
	 * Unlike the two methods above, the statement text is passed directly as a String argument
	 * rather than read from a DTO property. Rows map to ListaPeticionesDTO list entries, not to
	 * CoreReferenciasExternasDTO, which obtenerCoreReferenciasExternas returns as a single row by
	 * id. MyBatis identifies mapped statements by method name, so an overload sharing that name
	 * could not be mapped alongside it. The result is an empty list when the query matches no
	 * rows.
	 */
	@Select("${sql}")
	public List<ListaPeticionesDTO> obtenerCoreReferenciasExternas1(String sql);


}
