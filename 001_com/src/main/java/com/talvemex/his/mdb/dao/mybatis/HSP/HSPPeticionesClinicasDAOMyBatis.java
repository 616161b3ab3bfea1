/*
 * Reads and writes clinical requests and interconsultations. Filtered listings run SQL carried in
 * the filter's sql property. Fixed statements load a referral or interconsultation by id, change
 * its status and audit fields, add new requests, and list active responses. The update statements
 * touch only their listed columns, so a caller can load a row, change its status and write it
 * back. guardarPeticionesClinicas hands the new id back on the DTO, while guardarInterconsulta
 * does not.
 */
package com.talvemex.his.mdb.dao.mybatis.HSP;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreRespuestaInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface HSPPeticionesClinicasDAOMyBatis {
	
	/**
	 * ${sql} is taken from the filter's sql property and inserted as-is; each row maps to
	 * ListaPeticionesDTO by column label.
	 */
	@Select("${sql}")
	public List<ListaPeticionesDTO> obtenerInterconsulta(ListaPeticionesDTO filtro);
	
	/**
	 * Same ${sql} contract as obtenerInterconsulta; an empty result gives an empty list.
	 */
	@Select("${sql}")
	public List<ListaPeticionesDTO> obtenerPeticionesClinicas(ListaPeticionesDTO filtro);
	
	/**
	 * Changes only the status and modification audit columns, keyed by peticionesClinicasId. Null
	 * DTO values are written as NULL, and the return is the affected row count.
	 */
	@Update(" UPDATE " + 
			" peticiones_clinicas " + 
			" SET " + 
			" estatus = #{estatus}, " + 
			" fecha_modificacion = #{fechaModificacion}, " + 
			" usuario_modificacion = #{usuarioModificacion} " + 
			" WHERE peticiones_clinicas_id = #{peticionesClinicasId} ")
	public Integer actualizarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicas);
	
	/**
	 * Loads one referral by primary key, or null when none matches. hospital_externo_id is aliased
	 * to hospitalesExternosId, and unaliased columns such as tipo, urgente and folio map to
	 * properties of the same name.
	 */
	@Select("SELECT " +
			" referencias_externas_id AS referenciasExternasId, " +
			" tipo, " +
			" estatus_peticion_clinica_id AS estatusPeticionClinicaId, " +
			" urgente, " +
			" serv_especialidad_id AS servEspecialidadId, " +
			" adm_prof_salud_gral_id AS admProfSaludGralId, " +
			" tipo_unidad_ref_id AS tipoUnidadRefId, " +
			" hospital_externo_id AS hospitalesExternosId, " +
			" tipo_traslado_referencia_id AS tipoTrasladoReferenciaId, " +
			" motivo_envio_referencia_id AS motivoEnvioReferenciaId, " +
			" motivo_descripcion AS motivoDescripcion, " +
			" cie_10_id AS cie10Id, " +
			" resumen_clinico AS resumenClinico, " +
			" observaciones, " +
			" evento_id AS eventoId, " +
			" fecha_registro AS fechaRegistro, " +
			" usuario_registro AS usuarioRegistro, " +
			" folio, " +
			" fecha_modificacion AS fechaModificacion, " +
			" usuario_modificacion AS usuarioModificacion " +
			"FROM core_referencias_externas " +
			"WHERE referencias_externas_id = #{id} ")
	public CoreReferenciasExternasDTO obtenerCoreReferenciasExternas(Integer id);
	
	/**
	 * Writes only the status id and modification audit columns; the rest of the referral row stays
	 * untouched.
	 */
	@Update("UPDATE " +
			" core_referencias_externas " +
			" SET " +
			" estatus_peticion_clinica_id = #{estatusPeticionClinicaId}, " +
			" fecha_modificacion = #{fechaModificacion}, " +
			" usuario_modificacion = #{usuarioModificacion} " +
			" WHERE referencias_externas_id = #{referenciasExternasId} ")
	public Integer actualizarCoreReferenciasExternas(CoreReferenciasExternasDTO coreReferenciasExternas);

	/**
	 * Returns a single interconsultation by id, or null if absent. The aliases (idTipoPrueba,
	 * idProfesionalSolicita and so on) must line up with CoreInterconsultaDTO property names for
	 * the values to be set.
	 */
	@Select(" SELECT " +
			"  interconsulta_id as interconsultaId, " +
			"  tipo_prueba_id as idTipoPrueba, " +
			"  fecha_solicitud as fechaSolicitud, " +
			"  urgente as urgente, " +
			"  serv_esp_solicita_id as idServEspeSolicita, " +
			"  prof_salud_solicita_id as idProfesionalSolicita, " +
			"  motivo_interconsulta as motivoInterconsulta, " +
			"  cie_10_id as idCie10, " +
			"  serv_esp_solicitado_id as servEspSolicitadoId, " +
			"  prof_salud_solicitado_id as profSaludSolicitadoId, " +
			"  fecha_registro as fecharegistro, " +
			"  usuario_registro as usuarioRegistro, " +
			"  evento_id as idEvento, " +
			"  interconsulta_folio as interconsultaFolio, " +
			"  fecha_anulacion as fechaAnulacion, " +
			"  usuario_anulacion as usuarioAnulacion, " +
			"  observacion_grl_respuesta as observacionGralRespuesta, " +
			"  estatus_peticion_id as estatusPeticionId, " +
			"  fecha_respuesta as fechaRespuesta, " +
			"  prof_salud_respuesta_id as idProfesionalRespuesta " +
			"  FROM core_interconsulta WHERE interconsulta_id = #{idCore} ")
	public CoreInterconsultaDTO obtenerCoreInterconsulta(Integer idCore);

	/**
	 * Annulment update: writes only the cancellation date, user and status id, and returns 0 when
	 * interconsultaId matches no row.
	 */
	@Update(" UPDATE " +
			" core_interconsulta " +
			" SET " +
			" fecha_anulacion = #{fechaAnulacion}, " +
			" usuario_anulacion = #{usuarioAnulacion}, " +
			" estatus_peticion_id = #{estatusPeticionId} " +
			" WHERE interconsulta_id = #{interconsultaId} ")
	public Integer actualizarCoreInterconsulta(CoreInterconsultaDTO coreInterconsulta);
	
	/**
	 * After the insert, LAST_INSERT_ID() is copied into peticionesClinicasId on the same DTO.
	 * Callers read the new key there rather than from the return value, which is the row count.
	 * profSalGralId feeds adm_prof_salud_gral_id, and servEspecialidadIdSTE feeds
	 * serv_especialidad_id_ste.
	 */
	@Insert(" INSERT INTO peticiones_clinicas " +
			" (tipo_evento_id, estatus, tipo_prueba_id, fecha_sugerida, urgente, serv_especialidad_id, adm_prof_salud_gral_id, " +
			" datos_clinicos, cie_10_id, fecha_registro, usuario_registro, peticion_clinica_folio, evento_id, fecha_modificacion, " +
			"  usuario_modificacion, serv_especialidad_id_ste ) " +
			" VALUES(#{tipoEventoId}, #{estatus}, #{tipoPruebaId}, #{fechaSugerida}, #{urgente}, #{servEspecialidadId}, #{profSalGralId}, " + 
			"  #{datosClinicos}, #{cie10Id}, #{fechaRegistro}, #{usuarioRegistro}, #{peticionClinicasFolio}, #{eventoId}, #{fechaModificacion}, " +
			"  #{usuarioModificacion}, #{servEspecialidadIdSTE}) ")
	@SelectKey(before=false, statement = "SELECT LAST_INSERT_ID()", resultType = int.class, keyProperty = "peticionesClinicasId")
	public Integer guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicas);

    /**
     * Returns only responses with ESTATUS = 1. The LEFT JOIN keeps a response that has no CIE-10
     * match, leaving descCie10 and cveCie10 null.
     */
    @Select("SELECT "
            + " respInterconsulta.RESPUESTA_INTERCONSULTA_ID AS respuestaInterconsultaId, "
            + " respInterconsulta.CIE_10_ID AS idCie10, "
            + " respInterconsulta.COMENTARIOS AS comentarios, "
            + " respInterconsulta.FECHA_REGISTRO AS fechaRegistro, "
            + " cie10.NOMBRE AS descCie10, "
            + " cie10.CLAVE AS cveCie10 "
            + "FROM core_respuesta_interconsulta respInterconsulta"
            + "   LEFT JOIN nom_cat_cie_10 cie10 ON respInterconsulta.CIE_10_ID = cie10.CIE_10_ID "
            + "      "
            + " WHERE respInterconsulta.INTERCONSULTA_ID = #{interconsultaId} AND "
            + " respInterconsulta.ESTATUS = 1")
    List<CoreRespuestaInterconsultaDTO> obtenerRespuestaInterconsulta(int interconsultaId);
    
    /**
     * Writes to the interconsulta table, not core_interconsulta, and has no SelectKey, so the DTO
     * gets no generated id. The solicitante properties fill the requesting columns, while
     * servEspecialidadSolicita and admProfSaludGralSolicita fill the requested ones
     * (serv_esp_solicitado, prof_salud_solicitado).
     */
    @Insert(" INSERT INTO interconsulta " +
			" (estatus, tipo_prueba_id, fecha_solicitud, urgente, serv_esp_solicita, prof_salud_solicita, motivo_interconsulta, " +
			"  cie_10_id, serv_esp_solicitado, prof_salud_solicitado, fecha_registro, usuario_registro, evento_id, interconsulta_folio, " + 
			"  tipo_evento_id, fecha_modificacion, usuario_modificacion) " +
			" VALUES(#{estatus}, #{tipoPruebaId}, #{fechaSolicitud}, #{urgente}, #{servEspecialidadSolicitante}, #{admProfSaludSolicitante}, #{motivoInterconsulta}, " + 
			" #{nomCatCie10ByCie10Id}, #{servEspecialidadSolicita}, #{admProfSaludGralSolicita}, #{fechaRegistro}, #{usuarioRegistro}, #{eventoId}, #{interconsultaFolio}, " +
			"  #{tipoEventoId}, #{fechaModificacion}, #{usuarioModificacion} ) ")
	public Integer guardarInterconsulta(InterconsultaDTO interconsulta);
    
    /**
     * Same ${sql} contract as the other listing methods: the whole statement comes from the
     * filter.
     */
    @Select("${sql}")
	public List<ListaPeticionesDTO> obtenerInterconsultaTransEsp(ListaPeticionesDTO filtro);
}
