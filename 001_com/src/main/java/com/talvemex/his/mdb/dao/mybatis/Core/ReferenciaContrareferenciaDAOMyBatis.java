/*
 * Maps referral records between DTOs and SQL through MyBatis annotations, with no hand-written
 * implementation. Each insert reads the named properties of its DTO argument and returns the
 * affected row count. Counter-referral and ambulance-transfer rows point to a referral through a
 * referencia_id column. The external flow follows the same shape. The external referral insert
 * writes its generated key back into the DTO, and an external transfer row holds that key in
 * referencia_externa_id.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.dto.CORE.CoreContrarreferenciaDTO;
import com.talvemex.his.mdb.dto.CORE.CoreReferenciaDTO;
import com.talvemex.his.mdb.dto.CORE.CoreTrasladosAmbulanciaDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;

/**
 * MyBatis builds the implementation of this interface at runtime. Each #{name} placeholder becomes
 * a JDBC bind parameter, filled from the property of the same name on the single argument. A
 * property name that has no matching getter makes the statement fail when it is called, not at
 * startup.
 */
@Mapper
public interface ReferenciaContrareferenciaDAOMyBatis {
	
	
	// Referencia
	@Insert(" INSERT"									   +
			"	INTO"                                      +
			"	core_referencia"                           +
			"	(estatus_peticion_id,urgente,"            +
			"	serv_especialidad_id,adm_prof_salud_gral_id,"   +
			"	tipo_unidad_ref_id,direccion,"             +
			"	tipo_traslado_referencia_id,motivo_envio_referencia_id,"  +
			"	motivo_descripcion,cie_10_id,"           +
			"	resumen_clinico,observaciones,"          +
			"	fecha_registro,usuario_registro,"         +
			"	nombre_hospital_externo,telefono_hospital_externo,"   +
			"	servicio_especialidad_externo,evento_id)" +
			"VALUES(#{catEstatusPeticion},#{urgente},"             +
			"	   #{catServEspecialidad},#{admPersonal},"              + 
			"	   #{catTipoUnidadReferencia},#{direccion},"  +
			" 	   #{catTipoTrasladoReferencia},#{catMotivoEnvioReferencia},"                 +
		    "	   #{motivoDescripcion},#{nomCatCie10},"				 +
			"	   #{resumenClinico},#{observaciones},"                +
			"	   #{fechaRegistro},#{usuarioRegistro},"                +
			"	   #{nombreHospitalExterno},#{telefonoHospitalExterno}," +
			"	   #{servicioEspecialidadExterna},#{pacEvento})" )
	public int guardarCoreReferencia(CoreReferenciaDTO referencia);
		
	// Contrarreferencia
	@Insert(" INSERT"									   +
			"	INTO"                                      +
			"	core_contrarreferencia"                           +
			"	(referencia_id,estatus_peticion_id,"            +
			"	urgente,cie_10_id,"                           +
			"	resumen_clinico,observaciones,"          +
			"	fecha_registro,usuario_registro,"         +
			"	profesional_externo,fecha_elaboracion)" +
			"VALUES(#{coreReferencia},#{catEstatusPeticion},"             +
			"	   #{urgente},#{nomCatCie10},"              + 
			"	   #{resumenClinico},#{observaciones},"  +
			"	   #{fechaRegistro},#{usuarioRegistro},"  +
			" 	   #{profesionalExterno},#{fechaElaboracion})"
		    )
	public int guardarCoreContrarreferencia(CoreContrarreferenciaDTO contrarreferencia);
		
	// Traslado
	@Insert(" INSERT"									   +
			"	INTO"                                      +
			"	core_traslado_ambulancia"                           +
			"	(referencia_id,id_paciente,"            +
			"	observaciones,fecha_salida,"                           +
			"	fecha_regreso,fecha_registro,usuario_registro)" +
			"VALUES(#{coreReferencia},#{pacPaciente},"             +
			"	   #{observaciones},#{fechaSalida},"              + 
			"	   #{fechaRegreso},#{fechaRegistro},#{usuarioRegistro})"
		    )
	public int guardarTrasladoAmbulancia(CoreTrasladosAmbulanciaDTO traslado);
	
	// Runs the given SQL text as is
	@Select("${sql}")
	public List<NombreCompletoDTO> obtenerNombreNoExpediente(String sql);
	
	@Insert(" INSERT"									   +
			"	INTO"                                      +
			"	core_referencias_externas"                 +
			"	(tipo,estatus_peticion_clinica_id,"        +
			"	urgente,serv_especialidad_id,"             +
			"	adm_prof_salud_gral_id,tipo_unidad_ref_id," +
			"	hospital_externo_id,tipo_traslado_referencia_id,"  +
			"	motivo_envio_referencia_id,motivo_descripcion,"    +
			"	cie_10_id,resumen_clinico,"                        +
			"	observaciones,evento_id,"                          +
			"	fecha_registro,usuario_registro,"                  +
			"	folio,fecha_modificacion,usuario_modificacion)"            +
			"VALUES(#{tipo},#{estatusPeticionClinicaId},"          +
			"	   #{urgente},#{servEspecialidadId},"              + 
			"	   #{admProfSaludGralId},#{tipoUnidadRefId},"  +
			" 	   #{hospitalesExternosId},#{tipoTrasladoReferenciaId}," +
		    "	   #{motivoEnvioReferenciaId},#{motivoDescripcion},"	 +
			"	   #{cie10Id},#{resumenClinico},"                		 +
			"	   #{observaciones},#{eventoId},"                      +
			"	   #{fechaRegistro},#{usuarioRegistro},"               +
			"	   #{folio},#{fechaModificacion},#{usuarioModificacion})" )
@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="referenciasExternasId", 
			before=false, resultType=int.class)
	public Integer guardarCoreReferenciasExternas(CoreReferenciasExternasDTO referenciaExterna);
	
	/**
	 * Only five columns are selected, and each is aliased to a DTO property name so MyBatis maps
	 * them automatically. Every other field of the returned DTO keeps its default value. When no
	 * row matches the id, MyBatis returns null. When more than one row matches, it throws instead
	 * of picking one.
	 */
	@Select( " SELECT                                                " +
		     " 	referencias_externas_id AS referenciasExternasId,  " +
		     " 	tipo AS tipo,                                      " +
		     " 	estatus_peticion_clinica_id AS estatusPeticionClinicaId, " +
		     " 	urgente AS urgente,                                " +
		     " 	evento_id AS eventoId                              " +
		     " FROM                                                  " +
		     " 	core_referencias_externas                          " +
		     " WHERE                                                 " +
		     " 	referencias_externas_id = #{referenciasExternasId} " )
	public CoreReferenciasExternasDTO obtenerCoreReferenciasExternas(Integer referenciasExternasId);
	
	@Insert(" INSERT"									   +
			"	INTO"                                      +
			"	core_traslado_ambulancia_ext"              +
			"	(referencia_externa_id,observaciones,"     +
			"	fecha_salida,fecha_regreso,"               +
			"	fecha_registro,usuario_registro)"          +
			"VALUES(#{referenciaExternaId},#{observaciones},"      +
			"	   #{fechaSalida},#{fechaRegreso},"                +
			"	   #{fechaRegistro},#{usuarioRegistro})"              )
	public Integer guardarCoreTrasladoAmbulanciaExt(CoreTrasladoAmbulanciaExtDTO traslado);
}
