/*
 * Builds and runs the query for one external patient referral, and hands the two
 * ambulance-transfer lookups straight to the mapper. obtenerReferenciasExternas assembles a
 * complete SQL SELECT in Java, appending the id to its WHERE clause, and gives the finished text
 * to the injected MyBatis mapper, which runs it and returns the rows. The two transfer methods
 * pass the id unchanged to that same mapper. The mapper is the only state the class holds, and all
 * three methods depend on it.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ReferenciasExternasDAO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasPdfDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaPdfDTO;
import com.talvemex.his.mdb.dao.mybatis.ReferenciasExternasDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * ReferenciasExternasDAOImpl.java
 *
 * Implementaci&oacute;n de la interfaz ReferenciasExternasDAO
 *
 * Las llamadas a la base de datos se realizaran desde esta clase
 */
@Repository("referenciasExternasDAO")
public class ReferenciasExternasDAOImpl implements ReferenciasExternasDAO {
    
	
	/**
	 * Mapper that runs every query for this class; Spring injects it, and all three methods call
	 * it.
	 */
	@Autowired
	private ReferenciasExternasDAOMyBatis referenciasExternasDAOMyBatis;

	/**
	 * Returns the referral rows for one REFERENCIAS_EXTERNAS_ID. The result is a list because the
	 * query's one-to-many LEFT JOINs can return several rows for the same referral. These are the
	 * patient phones through agente_telefono and the appointments through cex_cita_paciente,
	 * giving one row per matching phone or appointment.
	 */
	@Override
	public List<ReferenciasExternasPdfDTO> obtenerReferenciasExternas(
			Integer id) {
		
		  // Every descriptive column comes through a LEFT JOIN, so a referral with no event,
		  // patient or external hospital still returns a row with those columns null. The one
		  // INNER JOIN, on cat_tipo_unidad_referencia, drops any referral whose TIPO_UNIDAD_REF_ID
		  // has no match. Age is split into whole years, then months past the last birthday, then
		  // days past that month mark: a patient born 14 years, 1 month and 20 days ago gets
		  // edadAnos 14, edadMeses 1 and edadDias 20. The id is appended as text, so a null id
		  // gives "= null", which matches no row.
		  String QRY_REFERENCIAS = "SELECT  referenciaExterna.REFERENCIAS_EXTERNAS_ID AS referenciaExternaId, "
	        		
	        		 //datos pestana INICIAL
	        		 +" referenciaExterna.TIPO               AS tipo, "
	        		
	        		 //datos del paciente
	        		 +" paciente.NOMBRE                      AS nombre, "
	        		 +" paciente.PRIMER_APELLIDO             AS paterno, "
	        		 +" paciente.SEGUNDO_APELLIDO            AS materno, "
	        		 +" paciente.FECHA_NACIMIENTO            AS fechaNacimiento, "
	        		 +" TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos, "
	        		 
	        		 +" TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) AS edadMeses, "
	        		 
	        		 +" TIMESTAMPDIFF(DAY, DATE_ADD(DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) AS edadDias, "
	        		 
	        		 +" sexo.DESCRIPCION                     AS sexo, "
	        		 +" expediente.NO_EXPEDIENTE             AS noExpediente, "
	        		 +" CONCAT('PAC_', paciente.ID_PACIENTE) AS noPaciente, "
	        		 
	        		 +" telefono.TELEFONO                    AS telefono, "
	        		 +" consultorio.NOMBRE                   AS nombreConsultorio, "
	        		 +" sala.NOMBRE                          AS sala, "
	        		 +" undadTratamiento.NOMBRE              AS unidadTratamiento, "
	        		 +" unidadMedica.NOMBRE                  AS unidadMedica, "
	        		 +" motivo.NOMBRE                        AS motivo, "
	        		 +" referenciaExterna.MOTIVO_DESCRIPCION AS motivoDescripcion, "
	        		 
	        		 +" cie10.CLAVE                          AS claveCie10, "
	        		 +" cie10.NOMBRE                         AS nombreCie10, "
	        		 +" referenciaExterna.RESUMEN_CLINICO    AS resumenClinico, "
	        		 +" referenciaExterna.OBSERVACIONES      AS observaciones, "
	        		 
	        		 +" tipoTraslado.NOMBRE                  AS tipoTraslado, "
	        		 +" servicioEspecialidad.NOMBRE          AS servicioEspecialidad, "
	        		 +" profesional.NOMBRE                   AS nombreProfecional, "
	        		 +" profesional.PATERNO                  AS paternoProf, "
	        		 +" profesional.MATERNO                  AS maternoProf, "
	        		 
	        		 //datos de hospital externo
	        		 +" hospitalExterno.NOMBRE AS  nombreHospitalExt, "
	        		 +" hospitalExterno.DIRECCION AS direccionHospitalEx, "
	        		 +" hospitalExterno.TELEFONO1 AS telefono1HospitalEx, "
	        		 +" hospitalExterno.TELEFONO2 AS telefono2HospitalEx, "
	        		 +" hospitalExterno.CORREO AS correoHospitalEx, "
	        		 +" hospitalExterno.ESTADO AS estadoHospitalEx,"
	        		 +"tipoUnidad.NOMBRE AS  tipoUnidad "
	        		 
	        		 // JOINS Y WHERE
	        		 +"FROM core_referencias_externas referenciaExterna "
	        		 +" LEFT JOIN pac_evento evento ON referenciaExterna.EVENTO_ID = evento.EVENTO_ID "
	        		 +" LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
	        		 +" LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
	        		 +" LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID and expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
	        		 +" LEFT JOIN agente_telefono agenteTelefono ON paciente.ID_PACIENTE = agenteTelefono.AGENTE_ID "
	        		 +" LEFT JOIN telefono telefono ON agenteTelefono.TELEFONO_ID = telefono.TELEFONO_ID "
	        		 +" LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID "
	        		 +" LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
	        		 +" LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID "
	        		 +" LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID "
	        		 +" LEFT JOIN adm_unidad_tratamiento undadTratamiento "
	        		
	        		  +"  ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID "
	        		 +" LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID "
	        		 +" LEFT JOIN cat_motivo_envio_referencia motivo "
	        		  +" ON referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivo.MOTIVO_ENVIO_REFERENCIA_ID "
	        		 +" LEFT JOIN nom_cat_cie_10 cie10 ON referenciaExterna.CIE_10_ID = cie10.CIE_10_ID "
	        		 +" LEFT JOIN nom_cat_tipo_traslado_referencia tipoTraslado "
	        		 +" ON referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID = tipoTraslado.TIPO_TRASLADO_REFERENCIA_ID "
	        		 +" LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad "
	        		  +" ON referenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
	        		 +" LEFT JOIN adm_personal profesional ON evento.PERSONAL_ID = profesional.ADM_PROF_SALUD_GRAL_ID "
	        		 
	        		 //datos de hospital externo
	        		 +" LEFT JOIN adm_hospitales_externos hospitalExterno ON referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID "
	        		 +" INNER JOIN cat_tipo_unidad_referencia tipoUnidad ON referenciaExterna.TIPO_UNIDAD_REF_ID = tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID"
	        		 +" WHERE referenciaExterna.REFERENCIAS_EXTERNAS_ID = "+id;
                 
                

 
		// The mapper receives the finished SQL text, not the id, and returns its rows as
		// ReferenciasExternasPdfDTO objects.
		List<ReferenciasExternasPdfDTO> valor= referenciasExternasDAOMyBatis.obtenerReferenciasExternas(QRY_REFERENCIAS);
		return valor;
	}

	/**
	 * Ambulance-transfer data for the given id; the query lives in the mapper, and this method
	 * only passes the id through.
	 */
	@Override
	public List<TrasladoAmbulanciaPdfDTO> obtenerTrasladoAmbulancia(
			Integer id) {

		 
		return referenciasExternasDAOMyBatis.obtenerTrasladoAmbulancia(id);
	}

	/**
	 * Same pass-through as obtenerTrasladoAmbulancia, but it calls the mapper's URG variant; both
	 * return TrasladoAmbulanciaPdfDTO lists for an Integer id.
	 */
	@Override
	public List<TrasladoAmbulanciaPdfDTO> obtenerTrasladoAmbulanciaURG(Integer id) {
		
		return referenciasExternasDAOMyBatis.obtenerTrasladoAmbulanciaURG(id);
	}
	

}
