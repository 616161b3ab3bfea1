/*
 * Builds the SQL text for external referrals and returns what the MyBatis mapper produces from it.
 * The covered data are the referrals themselves, their counter-referrals and ambulance transfers,
 * the address of a destination unit, a patient's other encounters, the hospital of the logged-in
 * user and the latest vital sign. Each method assembles one SELECT string and passes it to the
 * mapper method of the same name. Ids are concatenated into the text, so a null id becomes the
 * word null, and the filter then matches no rows. The mapper is the only shared state, and the
 * methods can be called in any order.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ReferenciaExternaDAO;
import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.ReferenciaExternaDAOMyBatis;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("referenciaExternaDAO")
@Transactional
public class ReferenciaExternaDAOImpl implements ReferenciaExternaDAO {
	/**
	 * This is the only field: the MyBatis mapper that receives the finished SQL text from every
	 * method. It is injected by field injection, so an instance created with new outside Spring
	 * has it null, and each method would then throw NullPointerException at its final call.
	 */
	@Autowired
	ReferenciaExternaDAOMyBatis referenciaExternaDAOMyBatis;

	/**
	 * Lista las referencias externas segun el origen:
	 * 1 = cita, 2 = hospitalizacion, 3 = urgencia, 4 = triaje, 5 = evento.
	 */
	@Override
	public List<Contra_ReferenciaDTO> listarReferencias(Integer tipoConsulta, Contra_ReferenciaDTO dto) {
		// txtQuery starts as null. Each of the five cases assigns it and the default case throws,
		// so the mapper call at the end never receives null.
		String txtQuery = null;
		// The switch works directly on the Integer tipoConsulta, so Java unboxes it first: a null
		// tipoConsulta throws NullPointerException here, before any SQL exists. The five blocks
		// share one select list and the same catalog joins. They differ in the table joined with
		// INNER JOIN, the core_referencia_externa column that links to it, which origin id column
		// is filled instead of the constant null, and which dto getter supplies the WHERE value.
		switch (tipoConsulta) {
	    // Origin 1 uses an INNER JOIN to cex_cita_paciente on CITA_PACIENTE_ID, so only referrals
	    // pointing at an existing cita survive, and the event is reached through
	    // citaPaciente.EVENTO_ID. Only citaPacienteId is filled; the other origin ids and
	    // eventoRefId are the constant null. In this block telefono1, telefono2 and correo read
	    // 'N/A' when the referral has no external hospital. Otherwise they show the hospital's
	    // value, or 'N/A' if that value is null.
	    case 1:		
		 // The three age columns count whole units step by step against CURDATE(). edadAnos counts
		 // full years since FECHA_NACIMIENTO. edadMeses counts full months from the birthday moved
		 // forward by those years. edadDias counts the days left after moving forward by both
		 // years and months. For example, with a birth on the 20th of a month and a query run on
		 // the 10th, the moved date lands on the 20th of last month. The month count stops one
		 // short, and the days run from that 20th to today. A null birth date makes all three
		 // columns null.
		 txtQuery = 
				 "SELECT DISTINCT " + 
				 "referenciaExterna.REFERENCIA_EXTERNA_ID AS referenciaExternaId," + 
				 "evento.EVENTO_ID AS eventoId," + 
				 "tipoEvento.NOMBRE AS tipoEvento," + 
				 "citaPaciente.CITA_PACIENTE_ID AS citaPacienteId," + 
				 "null AS hspIngresoId," + 
				 "null AS urgIngresoId," + 
				 "null AS urgIngresoTriageId," +
				 "null AS eventoRefId," + 
				 "UPPER(CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, '')"
				 + " , ', ', paciente.NOMBRE)) " + 
				 "\t\t\t\t\t\tAS nombrePaciente," + 
				 " paciente.FECHA_NACIMIENTO " + 
				 "\t\t\t\t\t\tAS fechaNaciemiento," + 
				 " TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos," + 
				 " TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) "
				 + "                 AS edadMeses,"
				 + " TIMESTAMPDIFF(DAY, DATE_ADD( DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR),"
				 + " INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) "
				 + "                                   AS edadDias," + 
				 " sexo.DESCRIPCION AS sexo," + 
				 " CONCAT('TIPO VIALIDAD: ', (IF(ISNULL(vialidad.NOMBRE)=0, vialidad.NOMBRE, 'N/A')),"
				 + " ' ',(IF(ISNULL(direccion.NOMBRE_VIALIDAD)=0, direccion.NOMBRE_VIALIDAD, '')), ', TIPO ASENTAMIENTO: ',(IF(ISNULL(asentamiento.NOMBRE)=0, "
				 + " asentamiento.NOMBRE, 'N/A')), ' ',(IF(ISNULL(direccion.NOMBRE_ASENTAMIENTO)=0, direccion.NOMBRE_ASENTAMIENTO, '')), ', #EXT: ',(IF(ISNULL(direccion.NO_EXT)=0, "
				 + " direccion.NO_EXT, 'N/A')),  ' ',(IF(ISNULL(direccion.NO_EXT_LETRA)=0, direccion.NO_EXT_LETRA, '')), ', #INT: ',(IF(ISNULL(direccion.NO_INT)=0, "
				 + " direccion.NO_INT, 'N/A')), ' ',(IF(ISNULL(direccion.NO_INT_LETRA)=0, direccion.NO_INT_LETRA, '')), ', PAIS: ',(IF(ISNULL(pais.DESCRIPCION)=0, "
				 + " pais.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(ent.DESCRIPCION)=0, ent.DESCRIPCION, 'N/A')), ', MUNICIPIO: ',(IF(ISNULL(mun.DESCRIPCION)=0, "
				 + " mun.DESCRIPCION, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(loc.DESCRIPCION)=0, "
				 + " loc.DESCRIPCION, 'N/A')), ', CP.: ',(IF(ISNULL(cp.DESCRIPCION)=0, "
				 + " cp.DESCRIPCION, 'N/A'))) AS direccionPac," + 
				 " expediente.NO_EXPEDIENTE AS expediente," + 
				 "referenciaExterna.URGENTE AS urgente," + 
				 "referenciaExterna.DIAGNOSTICO AS diagnostico," + 
				 "referenciaExterna.CIE_10_ID AS cie10Id," + 
				 "cie.NOMBRE AS cie10," + 
				 "cie.CLAVE AS cie10cve," + 
				 "referenciaExterna.TIPO_UNIDAD_REF_ID AS tipoUnidadRefId," + 
				 "tipoUnidad.NOMBRE AS tipoUnidadRef," + 
				 "referenciaExterna.HOSPITAL_EXTERNO_ID AS hospitalExternoId," +
				 "hspExterno.NOMBRE AS hospitalExterno," + 
				 "referenciaExterna.CLUES_ID AS cluesId," + 
				 "clues.NOMBRE_UNIDAD AS clues," + 	
				 
				 "CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " +
				 " THEN " +
				 " CONCAT('COLONIA: ', (IF(ISNULL(clues.ASENTAMIENTO)=0, "
				 + " clues.ASENTAMIENTO, 'N/A')), "
				 + " ', #EXT: ',(IF(ISNULL(clues.NUMERO_EXTERIOR)=0, "
				 + " clues.NUMERO_EXTERIOR, 'N/A')), ', #INT: ',(IF(ISNULL(clues.NUMERO_INTERIOR)=0, "
				 + " clues.NUMERO_INTERIOR, 'N/A')), "
				 + " ', PAIS: México', ', ENTIDAD: ',(IF(ISNULL(clues.NOMBRE_ENTIDAD)=0, clues.NOMBRE_ENTIDAD, 'N/A')), "
				 + " ', MUNICIPIO: ',(IF(ISNULL(clues.NOMBRE_MUNICIPIO)=0, "
				 + " clues.NOMBRE_MUNICIPIO, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(clues.NOMBRE_LOCALIDAD)=0, "
				 + " clues.NOMBRE_LOCALIDAD, 'N/A')), "
				 + " ', CP.: ',(IF(ISNULL(clues.CODIGO_POSTAL)=0, "
				 + " clues.CODIGO_POSTAL, 'N/A'))) " +
				 " ELSE " +
				 " CONCAT(hspExterno.DIRECCION, ', PAIS: ',(IF(ISNULL(paisExt.DESCRIPCION)=0, " + 
				 " paisExt.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(hspExterno.ESTADO)=0, hspExterno.ESTADO, 'N/A')), " +
				 " ', CP.: ',(IF(ISNULL(hspExterno.CODIGO_POSTA)=0, "
				 + " hspExterno.CODIGO_POSTA, 'N/A'))) END  AS direccionHosp, " +
				 
				 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
				 " THEN 'N/A' " +
				 " ELSE IF(ISNULL(hspExterno.TELEFONO1)=0, hspExterno.TELEFONO1, 'N/A') END AS telefono1, " +  
				 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
				 " THEN 'N/A' " +
				 " ELSE IF(ISNULL(hspExterno.TELEFONO2)=0, hspExterno.TELEFONO2, 'N/A') END AS telefono2, " +
				 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
				 " THEN 'N/A' " +
				 " ELSE IF(ISNULL(hspExterno.CORREO)=0, hspExterno.CORREO, 'N/A') END AS correo, " +
				 
				 "referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS tipoTrasladoReferenciaId," +
				 "traslado.NOMBRE AS tipoTrasladoReferencia," +
				 "referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID AS motivoEnvioReferenciaId," +
				 "motivo.NOMBRE AS motivoEnvioReferencia," +
				 "referenciaExterna.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId," +
				 "UPPER(CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') "
				 + " , ', ', personal.NOMBRE)) " + 
				 "\t\t\t\t\t\tAS nombrePersonal," + 
				 "referenciaExterna.SERV_ESPECIALIDAD_ID AS servEspecialidadId," + 
				 "servicioEspecialidad.NOMBRE AS servEspecialidad," + 
				 "referenciaExterna.MEDICO AS medico," + 
				 "referenciaExterna.SERVICIO AS servicio," +
				 "referenciaExterna.MOTIVO_DESCRIPCION AS motivoDescripcion," +
				 "referenciaExterna.RESUMEN_CLINICO AS resumenClinico," +
				 "referenciaExterna.OBSERVACIONES AS observaciones," +
				 "referenciaExterna.SIGNOS_VITALES AS signosVitales," +
				 "referenciaExterna.USUARIO_REGISTRO AS usuarioRegistro," +
				 "referenciaExterna.FECHA_REGISTRO AS fechaRegistro," +
				 "referenciaExterna.USUARIO_ANULACION AS usuarioAnulacion," + 
				 "referenciaExterna.FECHA_ANULACION AS fechaAnulacion," + 
				 " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
				 + "IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) " 
				 + "\t\t\t\t\t\tAS nombreAnulacion,"
				 + " UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
				 + "IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) " 
				 + "\t\t\t\t\t\tAS nombreRegistro,"
				 + "referenciaExterna.CEDULA AS cedula,"
				 + "referenciaExterna.TIPO_REFERENCIA AS tipoReferencia, "
				 + "referenciaExterna.TIPO_EVENTO_ID AS tipoEventoId "
				 + "FROM core_referencia_externa referenciaExterna "
                 + " INNER JOIN cex_cita_paciente citaPaciente ON referenciaExterna.CITA_PACIENTE_ID = citaPaciente.CITA_PACIENTE_ID "
				 + " LEFT JOIN pac_evento evento ON citaPaciente.EVENTO_ID = evento.EVENTO_ID "
                 + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
                 + " LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
                 + " LEFT JOIN agente_direccion agenteDireccion ON paciente.ID_PACIENTE = agenteDireccion.AGENTE_ID AND agenteDireccion.TIPO_AGENTE_ID = 2 AND agenteDireccion.ESTATUS = 1 "
                 + " LEFT JOIN direccion direccion ON agenteDireccion.DIRECCION_ID = direccion.DIRECCION_ID AND direccion.ESTATUS = 1 AND direccion.CVE = 'Normal' "
                 + " LEFT JOIN cat_vialidad vialidad ON direccion.VIALIDAD_ID = vialidad.VIALIDAD_ID "
                 + " LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID "
                 + " LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID "
                 + " LEFT JOIN nom_cat_entidades ent ON direccion.ESTADO_ID = ent.CVE "
                 + " LEFT JOIN nom_cat_municipio mun ON direccion.MUNICIPIO_ID = mun.CAT_MUNICIPIO_ID "
                 + " LEFT JOIN nom_cat_localidad loc ON direccion.LOCALIDAD_ID = loc.CAT_LOCALIDAD_ID "
                 + " LEFT JOIN nom_cat_codigo_postal cp ON direccion.CODIGO_POSTAL_ID = cp.CAT_CODIGO_POSTAL_ID "
                 + " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
                 + " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
                 + " LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID "
                 + " LEFT JOIN cat_tipo_unidad_referencia tipoUnidad ON referenciaExterna.TIPO_UNIDAD_REF_ID = "
                 + " tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID "
                 + " LEFT JOIN adm_hospitales_externos hspExterno ON referenciaExterna.HOSPITAL_EXTERNO_ID = "
                 + " hspExterno.HOSPITAL_EXTERNO_ID "
                 + " LEFT JOIN nom_cat_paises paisExt ON hspExterno.PAIS_ID = paisExt.PAIS_ID "
              	 + " LEFT JOIN nom_cat_clues clues ON referenciaExterna.CLUES_ID = clues.ID_CLUES "
                 + " LEFT JOIN nom_cat_tipo_traslado_referencia traslado ON referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID = "
                 + " traslado.TIPO_TRASLADO_REFERENCIA_ID "
                 + " LEFT JOIN cat_motivo_envio_referencia motivo ON referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivo.MOTIVO_ENVIO_REFERENCIA_ID "
                 + " LEFT JOIN adm_personal personal ON referenciaExterna.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                 + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad on referenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
                 + " LEFT JOIN adm_usuario usuarioEliminacion on referenciaExterna.USUARIO_ANULACION = usuarioEliminacion.USERNAME "
                 + " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id "
                 + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
                 + " LEFT JOIN adm_usuario usuarioRegistro on referenciaExterna.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
                 + " LEFT JOIN adm_usuario_profesional aup1 ON usuarioRegistro.user_id = aup1.user_id "
                 + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
                 + " WHERE citaPaciente.CITA_PACIENTE_ID = " + dto.getCitaPacienteId();
		 // Without this break, control would fall into case 2 and replace the cita query with the
		 // hospitalization one, which filters on getHspIngresoId instead.
		 break;
	    // Origin 2 uses an INNER JOIN to hsp_ingreso through referenciaExterna.HSP_INGRESO_ID and
	    // reaches the event through hspIngreso.EVENTO_ID. Here hspIngresoId is filled, eventoRefId
	    // also carries the event id, and the rest of the origin ids are null. The WHERE value
	    // comes from dto.getHspIngresoId(), so only referrals of that single admission are listed.
	    case 2:	
			 // The patient name is UPPER(CONCAT(first surname, optional space, second surname or
			 // empty, ', ', given name)). The space appears only when the second surname is
			 // present. For example, 'aa', null, 'bb' gives 'AA, BB', and 'aa', 'cc', 'bb' gives
			 // 'AA CC, BB'. MySQL's CONCAT returns null if any argument is null. So a null first
			 // surname or given name, or no patient reached through the LEFT JOINs, makes
			 // nombrePaciente null. nombrePersonal follows the same pattern over PATERNO, MATERNO
			 // and NOMBRE.
			 txtQuery = 
					 "SELECT DISTINCT " + 
					 "referenciaExterna.REFERENCIA_EXTERNA_ID AS referenciaExternaId," + 
					 "evento.EVENTO_ID AS eventoId," + 
					 "tipoEvento.NOMBRE AS tipoEvento," + 
					 "hspIngreso.INGRESO_ID AS hspIngresoId," + 
					 "null AS citaPacienteId," + 
					 "null AS urgIngresoId," + 	
					 "null AS urgIngresoTriageId," +
					 "evento.EVENTO_ID AS eventoRefId," + 
					 "UPPER(CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, '')"
					 + " , ', ', paciente.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePaciente," + 
					 " paciente.FECHA_NACIMIENTO " + 
					 "\t\t\t\t\t\tAS fechaNaciemiento," + 
					 " TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos," + 
					 " TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) "
					 + "                 AS edadMeses,"
					 + " TIMESTAMPDIFF(DAY, DATE_ADD( DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR),"
					 + " INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) "
					 + "                                   AS edadDias," + 
					 " sexo.DESCRIPCION AS sexo," + 
					 " CONCAT('TIPO VIALIDAD: ', (IF(ISNULL(vialidad.NOMBRE)=0, vialidad.NOMBRE, 'N/A')),"
					 + " ' ',(IF(ISNULL(direccion.NOMBRE_VIALIDAD)=0, direccion.NOMBRE_VIALIDAD, '')), ', TIPO ASENTAMIENTO: ',(IF(ISNULL(asentamiento.NOMBRE)=0, "
					 + " asentamiento.NOMBRE, 'N/A')), ' ',(IF(ISNULL(direccion.NOMBRE_ASENTAMIENTO)=0, direccion.NOMBRE_ASENTAMIENTO, '')), ', #EXT: ',(IF(ISNULL(direccion.NO_EXT)=0, "
					 + " direccion.NO_EXT, 'N/A')),  ' ',(IF(ISNULL(direccion.NO_EXT_LETRA)=0, direccion.NO_EXT_LETRA, '')), ', #INT: ',(IF(ISNULL(direccion.NO_INT)=0, "
					 + " direccion.NO_INT, 'N/A')), ' ',(IF(ISNULL(direccion.NO_INT_LETRA)=0, direccion.NO_INT_LETRA, '')), ', PAIS: ',(IF(ISNULL(pais.DESCRIPCION)=0, "
					 + " pais.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(ent.DESCRIPCION)=0, ent.DESCRIPCION, 'N/A')), ', MUNICIPIO: ',(IF(ISNULL(mun.DESCRIPCION)=0, "
					 + " mun.DESCRIPCION, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(loc.DESCRIPCION)=0, "
					 + " loc.DESCRIPCION, 'N/A')), ', CP.: ',(IF(ISNULL(cp.DESCRIPCION)=0, "
					 + " cp.DESCRIPCION, 'N/A'))) AS direccionPac," + 
					 " expediente.NO_EXPEDIENTE AS expediente," + 
					 "referenciaExterna.URGENTE AS urgente," + 
					 "referenciaExterna.DIAGNOSTICO AS diagnostico," + 
					 "referenciaExterna.CIE_10_ID AS cie10Id," + 
					 "cie.NOMBRE AS cie10," + 
					 "cie.CLAVE AS cie10cve," + 
					 "referenciaExterna.TIPO_UNIDAD_REF_ID AS tipoUnidadRefId," + 
					 "tipoUnidad.NOMBRE AS tipoUnidadRef," +
					 "referenciaExterna.HOSPITAL_EXTERNO_ID AS hospitalExternoId," +
					 "hspExterno.NOMBRE AS hospitalExterno," + 
					 "referenciaExterna.CLUES_ID AS cluesId," + 
					 "clues.NOMBRE_UNIDAD AS clues," + 	
					 
					 "CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " +
					 " THEN " +
					 " CONCAT('COLONIA: ', (IF(ISNULL(clues.ASENTAMIENTO)=0, "
					 + " clues.ASENTAMIENTO, 'N/A')), "
					 + " ', #EXT: ',(IF(ISNULL(clues.NUMERO_EXTERIOR)=0, "
					 + " clues.NUMERO_EXTERIOR, 'N/A')), ', #INT: ',(IF(ISNULL(clues.NUMERO_INTERIOR)=0, "
					 + " clues.NUMERO_INTERIOR, 'N/A')), "
					 + " ', PAIS: México', ', ENTIDAD: ',(IF(ISNULL(clues.NOMBRE_ENTIDAD)=0, clues.NOMBRE_ENTIDAD, 'N/A')), "
					 + " ', MUNICIPIO: ',(IF(ISNULL(clues.NOMBRE_MUNICIPIO)=0, "
					 + " clues.NOMBRE_MUNICIPIO, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(clues.NOMBRE_LOCALIDAD)=0, "
					 + " clues.NOMBRE_LOCALIDAD, 'N/A')), "
					 + " ', CP.: ',(IF(ISNULL(clues.CODIGO_POSTAL)=0, "
					 + " clues.CODIGO_POSTAL, 'N/A'))) " +
					 " ELSE " +
					 " CONCAT(hspExterno.DIRECCION, ', PAIS: ',(IF(ISNULL(paisExt.DESCRIPCION)=0, " + 
					 " paisExt.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(hspExterno.ESTADO)=0, hspExterno.ESTADO, 'N/A')), " +
					 " ', CP.: ',(IF(ISNULL(hspExterno.CODIGO_POSTA)=0, "
					 + " hspExterno.CODIGO_POSTA, 'N/A'))) END  AS direccionHosp, " +
					 
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.TELEFONO1)=0, hspExterno.TELEFONO1, 'N/A') END AS telefono1, " +  
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN 'N/A' " +
					 " ELSE IF(ISNULL(hspExterno.TELEFONO2)=0, hspExterno.TELEFONO2, 'N/A') END AS telefono2, " +
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.CORREO)=0, hspExterno.CORREO, 'N/A') END AS correo, " +
					 
					 "referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS tipoTrasladoReferenciaId," +
					 "traslado.NOMBRE AS tipoTrasladoReferencia," +
					 "referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID AS motivoEnvioReferenciaId," +
					 "motivo.NOMBRE AS motivoEnvioReferencia," +
					 "referenciaExterna.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId," +
					 "UPPER(CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') "
					 + " , ', ', personal.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePersonal," + 
					 "referenciaExterna.SERV_ESPECIALIDAD_ID AS servEspecialidadId," + 
					 "servicioEspecialidad.NOMBRE AS servEspecialidad," + 
					 "referenciaExterna.MEDICO AS medico," + 
					 "referenciaExterna.SERVICIO AS servicio," +
					 "referenciaExterna.MOTIVO_DESCRIPCION AS motivoDescripcion," +
					 "referenciaExterna.RESUMEN_CLINICO AS resumenClinico," +
					 "referenciaExterna.OBSERVACIONES AS observaciones," +
					 "referenciaExterna.SIGNOS_VITALES AS signosVitales," +
					 "referenciaExterna.USUARIO_REGISTRO AS usuarioRegistro," +
					 "referenciaExterna.FECHA_REGISTRO AS fechaRegistro," +
					 "referenciaExterna.USUARIO_ANULACION AS usuarioAnulacion," + 
					 "referenciaExterna.FECHA_ANULACION AS fechaAnulacion," + 
					 " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreAnulacion,"
					 + " UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreRegistro,"
					 + "referenciaExterna.CEDULA AS cedula,"
					 + "referenciaExterna.TIPO_REFERENCIA AS tipoReferencia, "
					 + "referenciaExterna.TIPO_EVENTO_ID AS tipoEventoId "
					 + "FROM core_referencia_externa referenciaExterna "
	                 + " INNER JOIN hsp_ingreso hspIngreso ON referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID "
					 + " LEFT JOIN pac_evento evento ON hspIngreso.EVENTO_ID = evento.EVENTO_ID "
	                 + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
	                 + " LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
	                 + " LEFT JOIN agente_direccion agenteDireccion ON paciente.ID_PACIENTE = agenteDireccion.AGENTE_ID AND agenteDireccion.TIPO_AGENTE_ID = 2 AND agenteDireccion.ESTATUS = 1 "
	                 + " LEFT JOIN direccion direccion ON agenteDireccion.DIRECCION_ID = direccion.DIRECCION_ID AND direccion.ESTATUS = 1 AND direccion.CVE = 'Normal' "
	                 + " LEFT JOIN cat_vialidad vialidad ON direccion.VIALIDAD_ID = vialidad.VIALIDAD_ID "
	                 + " LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID "
	                 + " LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID "
	                 + " LEFT JOIN nom_cat_entidades ent ON direccion.ESTADO_ID = ent.CVE "
	                 + " LEFT JOIN nom_cat_municipio mun ON direccion.MUNICIPIO_ID = mun.CAT_MUNICIPIO_ID "
	                 + " LEFT JOIN nom_cat_localidad loc ON direccion.LOCALIDAD_ID = loc.CAT_LOCALIDAD_ID "
	                 + " LEFT JOIN nom_cat_codigo_postal cp ON direccion.CODIGO_POSTAL_ID = cp.CAT_CODIGO_POSTAL_ID "
	                 + " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
	                 + " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
	                 + " LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID "
	                 + " LEFT JOIN cat_tipo_unidad_referencia tipoUnidad ON referenciaExterna.TIPO_UNIDAD_REF_ID = "
	                 + " tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID "
	                 + " LEFT JOIN adm_hospitales_externos hspExterno ON referenciaExterna.HOSPITAL_EXTERNO_ID = "
	                 + " hspExterno.HOSPITAL_EXTERNO_ID "
	                 + " LEFT JOIN nom_cat_paises paisExt ON hspExterno.PAIS_ID = paisExt.PAIS_ID "
	              	 + " LEFT JOIN nom_cat_clues clues ON referenciaExterna.CLUES_ID = clues.ID_CLUES "
	                 + " LEFT JOIN nom_cat_tipo_traslado_referencia traslado ON referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID = "
	                 + " traslado.TIPO_TRASLADO_REFERENCIA_ID "
	                 + " LEFT JOIN cat_motivo_envio_referencia motivo ON referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivo.MOTIVO_ENVIO_REFERENCIA_ID "
	                 + " LEFT JOIN adm_personal personal ON referenciaExterna.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
	                 + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad on referenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
	                 + " LEFT JOIN adm_usuario usuarioEliminacion on referenciaExterna.USUARIO_ANULACION = usuarioEliminacion.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id "
	                 + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
	                 + " LEFT JOIN adm_usuario usuarioRegistro on referenciaExterna.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup1 ON usuarioRegistro.user_id = aup1.user_id "
	                 + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
	                 + " WHERE hspIngreso.INGRESO_ID = " + dto.getHspIngresoId();
			 // Without this break, case 2 would fall into case 3 and its query would be
			 // overwritten by the emergency one filtered on getUrgIngresoId.
			 break;
	    // Origin 3 uses an INNER JOIN to urg_ingreso through referenciaExterna.URG_INGRESO_ID and
	    // reaches the event through urgIngreso.EVENTO_ID. Only urgIngresoId is filled, eventoRefId
	    // stays null, and dto.getUrgIngresoId() supplies the WHERE value.
	    case 3:	
			 // direccionPac uses only the patient address links with TIPO_AGENTE_ID 2 and ESTATUS
			 // 1, and only addresses with ESTATUS 1 and CVE 'Normal'. Every piece is wrapped as
			 // IF(ISNULL(x)=0, x, fallback), so CONCAT never gets a null. A patient with no
			 // matching address still gets a full string: labelled parts read 'N/A' and unlabelled
			 // parts are empty. The unlabelled parts are the street name, settlement name and
			 // number letters. Two matching active addresses give two rows for the same referral
			 // that differ in direccionPac, and DISTINCT keeps both.
			 txtQuery = 
					 "SELECT DISTINCT " + 
					 "referenciaExterna.REFERENCIA_EXTERNA_ID AS referenciaExternaId," + 
					 "evento.EVENTO_ID AS eventoId," + 
					 "tipoEvento.NOMBRE AS tipoEvento," + 
					 "urgIngreso.URG_INGRESO_ID AS urgIngresoId," + 
					 "null AS citaPacienteId," + 
					 "null AS hspIngresoId," + 
					 "null AS urgIngresoTriageId," +
					 "null AS eventoRefId," + 
					 "UPPER(CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, '')"
					 + " , ', ', paciente.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePaciente," + 
					 " paciente.FECHA_NACIMIENTO " + 
					 "\t\t\t\t\t\tAS fechaNaciemiento," + 
					 " TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos," + 
					 " TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) "
					 + "                 AS edadMeses,"
					 + " TIMESTAMPDIFF(DAY, DATE_ADD( DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR),"
					 + " INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) "
					 + "                                   AS edadDias," + 
					 " sexo.DESCRIPCION AS sexo," + 
					 " CONCAT('TIPO VIALIDAD: ', (IF(ISNULL(vialidad.NOMBRE)=0, vialidad.NOMBRE, 'N/A')),"
					 + " ' ',(IF(ISNULL(direccion.NOMBRE_VIALIDAD)=0, direccion.NOMBRE_VIALIDAD, '')), ', TIPO ASENTAMIENTO: ',(IF(ISNULL(asentamiento.NOMBRE)=0, "
					 + " asentamiento.NOMBRE, 'N/A')), ' ',(IF(ISNULL(direccion.NOMBRE_ASENTAMIENTO)=0, direccion.NOMBRE_ASENTAMIENTO, '')), ', #EXT: ',(IF(ISNULL(direccion.NO_EXT)=0, "
					 + " direccion.NO_EXT, 'N/A')),  ' ',(IF(ISNULL(direccion.NO_EXT_LETRA)=0, direccion.NO_EXT_LETRA, '')), ', #INT: ',(IF(ISNULL(direccion.NO_INT)=0, "
					 + " direccion.NO_INT, 'N/A')), ' ',(IF(ISNULL(direccion.NO_INT_LETRA)=0, direccion.NO_INT_LETRA, '')), ', PAIS: ',(IF(ISNULL(pais.DESCRIPCION)=0, "
					 + " pais.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(ent.DESCRIPCION)=0, ent.DESCRIPCION, 'N/A')), ', MUNICIPIO: ',(IF(ISNULL(mun.DESCRIPCION)=0, "
					 + " mun.DESCRIPCION, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(loc.DESCRIPCION)=0, "
					 + " loc.DESCRIPCION, 'N/A')), ', CP.: ',(IF(ISNULL(cp.DESCRIPCION)=0, "
					 + " cp.DESCRIPCION, 'N/A'))) AS direccionPac," + 
					 " expediente.NO_EXPEDIENTE AS expediente," + 
					 "referenciaExterna.URGENTE AS urgente," + 
					 "referenciaExterna.DIAGNOSTICO AS diagnostico," + 
					 "referenciaExterna.CIE_10_ID AS cie10Id," + 
					 "cie.NOMBRE AS cie10," + 
					 "cie.CLAVE AS cie10cve," + 
					 "referenciaExterna.TIPO_UNIDAD_REF_ID AS tipoUnidadRefId," + 
					 "tipoUnidad.NOMBRE AS tipoUnidadRef," +
					 "referenciaExterna.HOSPITAL_EXTERNO_ID AS hospitalExternoId," +
					 "hspExterno.NOMBRE AS hospitalExterno," + 
					 "referenciaExterna.CLUES_ID AS cluesId," + 
					 "clues.NOMBRE_UNIDAD AS clues," + 	
					 
					 "CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " +
					 " THEN " +
					 " CONCAT('COLONIA: ', (IF(ISNULL(clues.ASENTAMIENTO)=0, "
					 + " clues.ASENTAMIENTO, 'N/A')), "
					 + " ', #EXT: ',(IF(ISNULL(clues.NUMERO_EXTERIOR)=0, "
					 + " clues.NUMERO_EXTERIOR, 'N/A')), ', #INT: ',(IF(ISNULL(clues.NUMERO_INTERIOR)=0, "
					 + " clues.NUMERO_INTERIOR, 'N/A')), "
					 + " ', PAIS: México', ', ENTIDAD: ',(IF(ISNULL(clues.NOMBRE_ENTIDAD)=0, clues.NOMBRE_ENTIDAD, 'N/A')), "
					 + " ', MUNICIPIO: ',(IF(ISNULL(clues.NOMBRE_MUNICIPIO)=0, "
					 + " clues.NOMBRE_MUNICIPIO, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(clues.NOMBRE_LOCALIDAD)=0, "
					 + " clues.NOMBRE_LOCALIDAD, 'N/A')), "
					 + " ', CP.: ',(IF(ISNULL(clues.CODIGO_POSTAL)=0, "
					 + " clues.CODIGO_POSTAL, 'N/A'))) " +
					 " ELSE " +
					 " CONCAT(hspExterno.DIRECCION, ', PAIS: ',(IF(ISNULL(paisExt.DESCRIPCION)=0, " + 
					 " paisExt.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(hspExterno.ESTADO)=0, hspExterno.ESTADO, 'N/A')), " +
					 " ', CP.: ',(IF(ISNULL(hspExterno.CODIGO_POSTA)=0, "
					 + " hspExterno.CODIGO_POSTA, 'N/A'))) END  AS direccionHosp, " +
					 
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.TELEFONO1)=0, hspExterno.TELEFONO1, 'N/A') END AS telefono1, " +  
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN 'N/A' " +
					 " ELSE IF(ISNULL(hspExterno.TELEFONO2)=0, hspExterno.TELEFONO2, 'N/A') END AS telefono2, " +
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.CORREO)=0, hspExterno.CORREO, 'N/A') END AS correo, " +
					 
					 "referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS tipoTrasladoReferenciaId," +
					 "traslado.NOMBRE AS tipoTrasladoReferencia," +
					 "referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID AS motivoEnvioReferenciaId," +
					 "motivo.NOMBRE AS motivoEnvioReferencia," +
					 "referenciaExterna.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId," +
					 "UPPER(CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') "
					 + " , ', ', personal.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePersonal," + 
					 "referenciaExterna.SERV_ESPECIALIDAD_ID AS servEspecialidadId," + 
					 "servicioEspecialidad.NOMBRE AS servEspecialidad," + 
					 "referenciaExterna.MEDICO AS medico," + 
					 "referenciaExterna.SERVICIO AS servicio," +
					 "referenciaExterna.MOTIVO_DESCRIPCION AS motivoDescripcion," +
					 "referenciaExterna.RESUMEN_CLINICO AS resumenClinico," +
					 "referenciaExterna.OBSERVACIONES AS observaciones," +
					 "referenciaExterna.SIGNOS_VITALES AS signosVitales," +
					 "referenciaExterna.USUARIO_REGISTRO AS usuarioRegistro," +
					 "referenciaExterna.FECHA_REGISTRO AS fechaRegistro," +
					 "referenciaExterna.USUARIO_ANULACION AS usuarioAnulacion," + 
					 "referenciaExterna.FECHA_ANULACION AS fechaAnulacion," + 
					 " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreAnulacion,"
					 + " UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreRegistro,"
					 + "referenciaExterna.CEDULA AS cedula,"
					 + "referenciaExterna.TIPO_REFERENCIA AS tipoReferencia, "
					 + "referenciaExterna.TIPO_EVENTO_ID AS tipoEventoId "
					 + "FROM core_referencia_externa referenciaExterna "
	                 + " INNER JOIN urg_ingreso urgIngreso ON referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID "
					 + " LEFT JOIN pac_evento evento ON urgIngreso.EVENTO_ID = evento.EVENTO_ID "
	                 + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
	                 + " LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
	                 + " LEFT JOIN agente_direccion agenteDireccion ON paciente.ID_PACIENTE = agenteDireccion.AGENTE_ID AND agenteDireccion.TIPO_AGENTE_ID = 2 AND agenteDireccion.ESTATUS = 1 "
	                 + " LEFT JOIN direccion direccion ON agenteDireccion.DIRECCION_ID = direccion.DIRECCION_ID AND direccion.ESTATUS = 1 AND direccion.CVE = 'Normal' "
	                 + " LEFT JOIN cat_vialidad vialidad ON direccion.VIALIDAD_ID = vialidad.VIALIDAD_ID "
	                 + " LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID "
	                 + " LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID "
	                 + " LEFT JOIN nom_cat_entidades ent ON direccion.ESTADO_ID = ent.CVE "
	                 + " LEFT JOIN nom_cat_municipio mun ON direccion.MUNICIPIO_ID = mun.CAT_MUNICIPIO_ID "
	                 + " LEFT JOIN nom_cat_localidad loc ON direccion.LOCALIDAD_ID = loc.CAT_LOCALIDAD_ID "
	                 + " LEFT JOIN nom_cat_codigo_postal cp ON direccion.CODIGO_POSTAL_ID = cp.CAT_CODIGO_POSTAL_ID "
	                 + " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
	                 + " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
	                 + " LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID "
	                 + " LEFT JOIN cat_tipo_unidad_referencia tipoUnidad ON referenciaExterna.TIPO_UNIDAD_REF_ID = "
	                 + " tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID "
	                 + " LEFT JOIN adm_hospitales_externos hspExterno ON referenciaExterna.HOSPITAL_EXTERNO_ID = "
	                 + " hspExterno.HOSPITAL_EXTERNO_ID "
	                 + " LEFT JOIN nom_cat_paises paisExt ON hspExterno.PAIS_ID = paisExt.PAIS_ID "
	              	 + " LEFT JOIN nom_cat_clues clues ON referenciaExterna.CLUES_ID = clues.ID_CLUES "
	                 + " LEFT JOIN nom_cat_tipo_traslado_referencia traslado ON referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID = "
	                 + " traslado.TIPO_TRASLADO_REFERENCIA_ID "
	                 + " LEFT JOIN cat_motivo_envio_referencia motivo ON referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivo.MOTIVO_ENVIO_REFERENCIA_ID "
	                 + " LEFT JOIN adm_personal personal ON referenciaExterna.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
	                 + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad on referenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
	                 + " LEFT JOIN adm_usuario usuarioEliminacion on referenciaExterna.USUARIO_ANULACION = usuarioEliminacion.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id "
	                 + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
	                 + " LEFT JOIN adm_usuario usuarioRegistro on referenciaExterna.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup1 ON usuarioRegistro.user_id = aup1.user_id "
	                 + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
	                 + " WHERE urgIngreso.URG_INGRESO_ID = " + dto.getUrgIngresoId();
			 // This break keeps the emergency query from being overwritten by the triage query of
			 // case 4.
			 break;
	    // Origin 4 uses an INNER JOIN to urg_ingreso_triage through
	    // referenciaExterna.URG_INGRESO_TRIAGE_ID and reaches the event through the triage row's
	    // EVENTO_ID. Only urgIngresoTriageId is filled, and dto.getUrgIngresoTriageId() supplies
	    // the WHERE value. In this block the agente_direccion piece ends in 'ESTATUS = 1' with no
	    // trailing space. The next piece starts with a space, so the SQL keywords stay separated.
	    case 4:	
			 // direccionHosp uses a CASE on HOSPITAL_EXTERNO_ID. When it is null, the text comes
			 // from nom_cat_clues with the country fixed as México. For example, ASENTAMIENTO
			 // 'Centro', NUMERO_EXTERIOR '12' and everything else null give 'COLONIA: Centro,
			 // #EXT: 12, #INT: N/A, PAIS: México, ENTIDAD: N/A, MUNICIPIO: N/A, LOCALIDAD: N/A,
			 // CP.: N/A'. Otherwise it is hspExterno.DIRECCION followed by PAIS, ENTIDAD and CP.
			 // DIRECCION is not wrapped, so a null value there makes the whole column null.
			 txtQuery = 
					 "SELECT DISTINCT " + 
					 "referenciaExterna.REFERENCIA_EXTERNA_ID AS referenciaExternaId," + 
					 "evento.EVENTO_ID AS eventoId," + 
					 "tipoEvento.NOMBRE AS tipoEvento," + 
					 "urgIngresoTriage.URG_INGRESO_TRIAGE_ID AS urgIngresoTriageId," + 
					 "null AS citaPacienteId," + 
					 "null AS hspIngresoId," + 
					 "null AS urgIngresoId," + 
					 "null AS eventoRefId," + 
					 "UPPER(CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, '')"
					 + " , ', ', paciente.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePaciente," + 
					 " paciente.FECHA_NACIMIENTO " + 
					 "\t\t\t\t\t\tAS fechaNaciemiento," + 
					 " TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos," + 
					 " TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) "
					 + "                 AS edadMeses,"
					 + " TIMESTAMPDIFF(DAY, DATE_ADD( DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR),"
					 + " INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) "
					 + "                                   AS edadDias," + 
					 " sexo.DESCRIPCION AS sexo," + 
					 " CONCAT('TIPO VIALIDAD: ', (IF(ISNULL(vialidad.NOMBRE)=0, vialidad.NOMBRE, 'N/A')),"
					 + " ' ',(IF(ISNULL(direccion.NOMBRE_VIALIDAD)=0, direccion.NOMBRE_VIALIDAD, '')), ', TIPO ASENTAMIENTO: ',(IF(ISNULL(asentamiento.NOMBRE)=0, "
					 + " asentamiento.NOMBRE, 'N/A')), ' ',(IF(ISNULL(direccion.NOMBRE_ASENTAMIENTO)=0, direccion.NOMBRE_ASENTAMIENTO, '')), ', #EXT: ',(IF(ISNULL(direccion.NO_EXT)=0, "
					 + " direccion.NO_EXT, 'N/A')),  ' ',(IF(ISNULL(direccion.NO_EXT_LETRA)=0, direccion.NO_EXT_LETRA, '')), ', #INT: ',(IF(ISNULL(direccion.NO_INT)=0, "
					 + " direccion.NO_INT, 'N/A')), ' ',(IF(ISNULL(direccion.NO_INT_LETRA)=0, direccion.NO_INT_LETRA, '')), ', PAIS: ',(IF(ISNULL(pais.DESCRIPCION)=0, "
					 + " pais.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(ent.DESCRIPCION)=0, ent.DESCRIPCION, 'N/A')), ', MUNICIPIO: ',(IF(ISNULL(mun.DESCRIPCION)=0, "
					 + " mun.DESCRIPCION, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(loc.DESCRIPCION)=0, "
					 + " loc.DESCRIPCION, 'N/A')), ', CP.: ',(IF(ISNULL(cp.DESCRIPCION)=0, "
					 + " cp.DESCRIPCION, 'N/A'))) AS direccionPac," + 
					 " expediente.NO_EXPEDIENTE AS expediente," + 
					 "referenciaExterna.URGENTE AS urgente," + 
					 "referenciaExterna.DIAGNOSTICO AS diagnostico," + 
					 "referenciaExterna.CIE_10_ID AS cie10Id," + 
					 "cie.NOMBRE AS cie10," + 
					 "cie.CLAVE AS cie10cve," + 
					 "referenciaExterna.TIPO_UNIDAD_REF_ID AS tipoUnidadRefId," + 
					 "tipoUnidad.NOMBRE AS tipoUnidadRef," +
					 "referenciaExterna.HOSPITAL_EXTERNO_ID AS hospitalExternoId," +
					 "hspExterno.NOMBRE AS hospitalExterno," + 
					 "referenciaExterna.CLUES_ID AS cluesId," + 
					 "clues.NOMBRE_UNIDAD AS clues," + 	
					 
					 "CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " +
					 " THEN " +
					 " CONCAT('COLONIA: ', (IF(ISNULL(clues.ASENTAMIENTO)=0, "
					 + " clues.ASENTAMIENTO, 'N/A')), "
					 + " ', #EXT: ',(IF(ISNULL(clues.NUMERO_EXTERIOR)=0, "
					 + " clues.NUMERO_EXTERIOR, 'N/A')), ', #INT: ',(IF(ISNULL(clues.NUMERO_INTERIOR)=0, "
					 + " clues.NUMERO_INTERIOR, 'N/A')), "
					 + " ', PAIS: México', ', ENTIDAD: ',(IF(ISNULL(clues.NOMBRE_ENTIDAD)=0, clues.NOMBRE_ENTIDAD, 'N/A')), "
					 + " ', MUNICIPIO: ',(IF(ISNULL(clues.NOMBRE_MUNICIPIO)=0, "
					 + " clues.NOMBRE_MUNICIPIO, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(clues.NOMBRE_LOCALIDAD)=0, "
					 + " clues.NOMBRE_LOCALIDAD, 'N/A')), "
					 + " ', CP.: ',(IF(ISNULL(clues.CODIGO_POSTAL)=0, "
					 + " clues.CODIGO_POSTAL, 'N/A'))) " +
					 " ELSE " +
					 " CONCAT(hspExterno.DIRECCION, ', PAIS: ',(IF(ISNULL(paisExt.DESCRIPCION)=0, " + 
					 " paisExt.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(hspExterno.ESTADO)=0, hspExterno.ESTADO, 'N/A')), " +
					 " ', CP.: ',(IF(ISNULL(hspExterno.CODIGO_POSTA)=0, "
					 + " hspExterno.CODIGO_POSTA, 'N/A'))) END  AS direccionHosp, " +
					 
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.TELEFONO1)=0, hspExterno.TELEFONO1, 'N/A') END AS telefono1, " +  
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN 'N/A' " +
					 " ELSE IF(ISNULL(hspExterno.TELEFONO2)=0, hspExterno.TELEFONO2, 'N/A') END AS telefono2, " +
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.CORREO)=0, hspExterno.CORREO, 'N/A') END AS correo, " +
					 
					 "referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS tipoTrasladoReferenciaId," +
					 "traslado.NOMBRE AS tipoTrasladoReferencia," +
					 "referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID AS motivoEnvioReferenciaId," +
					 "motivo.NOMBRE AS motivoEnvioReferencia," +
					 "referenciaExterna.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId," +
					 "UPPER(CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') "
					 + " , ', ', personal.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePersonal," + 
					 "referenciaExterna.SERV_ESPECIALIDAD_ID AS servEspecialidadId," + 
					 "servicioEspecialidad.NOMBRE AS servEspecialidad," + 
					 "referenciaExterna.MEDICO AS medico," + 
					 "referenciaExterna.SERVICIO AS servicio," +
					 "referenciaExterna.MOTIVO_DESCRIPCION AS motivoDescripcion," +
					 "referenciaExterna.RESUMEN_CLINICO AS resumenClinico," +
					 "referenciaExterna.OBSERVACIONES AS observaciones," +
					 "referenciaExterna.SIGNOS_VITALES AS signosVitales," +
					 "referenciaExterna.USUARIO_REGISTRO AS usuarioRegistro," +
					 "referenciaExterna.FECHA_REGISTRO AS fechaRegistro," +
					 "referenciaExterna.USUARIO_ANULACION AS usuarioAnulacion," + 
					 "referenciaExterna.FECHA_ANULACION AS fechaAnulacion," + 
					 " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreAnulacion,"
					 + " UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreRegistro,"
					 + "referenciaExterna.CEDULA AS cedula,"
					 + "referenciaExterna.TIPO_REFERENCIA AS tipoReferencia, "
					 + "referenciaExterna.TIPO_EVENTO_ID AS tipoEventoId "
					 + "FROM core_referencia_externa referenciaExterna "
	                 + " INNER JOIN urg_ingreso_triage urgIngresoTriage ON referenciaExterna.URG_INGRESO_TRIAGE_ID = urgIngresoTriage.URG_INGRESO_TRIAGE_ID "
					 + " LEFT JOIN pac_evento evento ON urgIngresoTriage.EVENTO_ID = evento.EVENTO_ID "
	                 + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
	                 + " LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
	                 + " LEFT JOIN agente_direccion agenteDireccion ON paciente.ID_PACIENTE = agenteDireccion.AGENTE_ID AND agenteDireccion.TIPO_AGENTE_ID = 2 AND agenteDireccion.ESTATUS = 1"
	                 + " LEFT JOIN direccion direccion ON agenteDireccion.DIRECCION_ID = direccion.DIRECCION_ID AND direccion.ESTATUS = 1 AND direccion.CVE = 'Normal' "
	                 + " LEFT JOIN cat_vialidad vialidad ON direccion.VIALIDAD_ID = vialidad.VIALIDAD_ID "
	                 + " LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID "
	                 + " LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID "
	                 + " LEFT JOIN nom_cat_entidades ent ON direccion.ESTADO_ID = ent.CVE "
	                 + " LEFT JOIN nom_cat_municipio mun ON direccion.MUNICIPIO_ID = mun.CAT_MUNICIPIO_ID "
	                 + " LEFT JOIN nom_cat_localidad loc ON direccion.LOCALIDAD_ID = loc.CAT_LOCALIDAD_ID "
	                 + " LEFT JOIN nom_cat_codigo_postal cp ON direccion.CODIGO_POSTAL_ID = cp.CAT_CODIGO_POSTAL_ID "
	                 + " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
	                 + " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
	                 + " LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID "
	                 + " LEFT JOIN cat_tipo_unidad_referencia tipoUnidad ON referenciaExterna.TIPO_UNIDAD_REF_ID = "
	                 + " tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID "
	                 + " LEFT JOIN adm_hospitales_externos hspExterno ON referenciaExterna.HOSPITAL_EXTERNO_ID = "
	                 + " hspExterno.HOSPITAL_EXTERNO_ID "
	                 + " LEFT JOIN nom_cat_paises paisExt ON hspExterno.PAIS_ID = paisExt.PAIS_ID "
	              	 + " LEFT JOIN nom_cat_clues clues ON referenciaExterna.CLUES_ID = clues.ID_CLUES "
	                 + " LEFT JOIN nom_cat_tipo_traslado_referencia traslado ON referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID = "
	                 + " traslado.TIPO_TRASLADO_REFERENCIA_ID "
	                 + " LEFT JOIN cat_motivo_envio_referencia motivo ON referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivo.MOTIVO_ENVIO_REFERENCIA_ID "
	                 + " LEFT JOIN adm_personal personal ON referenciaExterna.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
	                 + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad on referenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
	                 + " LEFT JOIN adm_usuario usuarioEliminacion on referenciaExterna.USUARIO_ANULACION = usuarioEliminacion.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id "
	                 + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
	                 + " LEFT JOIN adm_usuario usuarioRegistro on referenciaExterna.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup1 ON usuarioRegistro.user_id = aup1.user_id "
	                 + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
	                 + " WHERE urgIngresoTriage.URG_INGRESO_TRIAGE_ID = " + dto.getUrgIngresoTriageId();
			 // This break stops case 4 from falling into case 5, whose query would filter by
			 // getEventoId instead of the triage id.
			 break;	 
	    // Origin 5 has no intermediate table. The INNER JOIN goes straight from
	    // referenciaExterna.EVENTO_ID to pac_evento, and the WHERE value is dto.getEventoId().
	    // Matching is by that column alone, so a referral linked only through a cita, admission or
	    // triage whose own EVENTO_ID is empty does not appear here. Both eventoId and eventoRefId
	    // carry the event id, and the other origin ids are null.
	    case 5:	
			 // The cancellation and registration names follow two separate chains. One goes from
			 // USUARIO_ANULACION to adm_usuario by USERNAME, then to adm_usuario_profesional by
			 // user_id, then to adm_personal by agente_id; these are the aliases aup and ap. The
			 // other repeats the chain from USUARIO_REGISTRO as aup1 and ap1. For a referral that
			 // was never cancelled, every ap column is null, so CONCAT yields null and
			 // nombreAnulacion is null. A username linked to several professional rows repeats the
			 // referral once per row.
			 txtQuery = 
					 "SELECT DISTINCT " + 
					 "referenciaExterna.REFERENCIA_EXTERNA_ID AS referenciaExternaId," + 
					 "evento.EVENTO_ID AS eventoId," +
					 "evento.EVENTO_ID AS eventoRefId," + 
					 "null AS citaPacienteId," + 
					 "null AS hspIngresoId," + 
					 "null AS urgIngresoId," + 
					 "null AS urgIngresoTriageId," +
					 "tipoEvento.NOMBRE AS tipoEvento," + 
					 "UPPER(CONCAT(paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, '')"
					 + " , ', ', paciente.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePaciente," + 
					 " paciente.FECHA_NACIMIENTO " + 
					 "\t\t\t\t\t\tAS fechaNaciemiento," + 
					 " TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) AS edadAnos," + 
					 " TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) "
					 + "                 AS edadMeses,"
					 + " TIMESTAMPDIFF(DAY, DATE_ADD( DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR),"
					 + " INTERVAL TIMESTAMPDIFF(MONTH, DATE_ADD(paciente.FECHA_NACIMIENTO, INTERVAL TIMESTAMPDIFF(YEAR, paciente.FECHA_NACIMIENTO, CURDATE()) YEAR), CURDATE()) MONTH), CURDATE()) "
					 + "                                   AS edadDias," + 
					 " sexo.DESCRIPCION AS sexo," + 
					 " CONCAT('TIPO VIALIDAD: ', (IF(ISNULL(vialidad.NOMBRE)=0, vialidad.NOMBRE, 'N/A')),"
					 + " ' ',(IF(ISNULL(direccion.NOMBRE_VIALIDAD)=0, direccion.NOMBRE_VIALIDAD, '')), ', TIPO ASENTAMIENTO: ',(IF(ISNULL(asentamiento.NOMBRE)=0, "
					 + " asentamiento.NOMBRE, 'N/A')), ' ',(IF(ISNULL(direccion.NOMBRE_ASENTAMIENTO)=0, direccion.NOMBRE_ASENTAMIENTO, '')), ', #EXT: ',(IF(ISNULL(direccion.NO_EXT)=0, "
					 + " direccion.NO_EXT, 'N/A')),  ' ',(IF(ISNULL(direccion.NO_EXT_LETRA)=0, direccion.NO_EXT_LETRA, '')), ', #INT: ',(IF(ISNULL(direccion.NO_INT)=0, "
					 + " direccion.NO_INT, 'N/A')), ' ',(IF(ISNULL(direccion.NO_INT_LETRA)=0, direccion.NO_INT_LETRA, '')), ', PAIS: ',(IF(ISNULL(pais.DESCRIPCION)=0, "
					 + " pais.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(ent.DESCRIPCION)=0, ent.DESCRIPCION, 'N/A')), ', MUNICIPIO: ',(IF(ISNULL(mun.DESCRIPCION)=0, "
					 + " mun.DESCRIPCION, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(loc.DESCRIPCION)=0, "
					 + " loc.DESCRIPCION, 'N/A')), ', CP.: ',(IF(ISNULL(cp.DESCRIPCION)=0, "
					 + " cp.DESCRIPCION, 'N/A'))) AS direccionPac," + 
					 " expediente.NO_EXPEDIENTE AS expediente," + 
					 "referenciaExterna.URGENTE AS urgente," + 
					 "referenciaExterna.DIAGNOSTICO AS diagnostico," + 
					 "referenciaExterna.CIE_10_ID AS cie10Id," + 
					 "cie.NOMBRE AS cie10," + 
					 "cie.CLAVE AS cie10cve," + 
					 "referenciaExterna.TIPO_UNIDAD_REF_ID AS tipoUnidadRefId," + 
					 "tipoUnidad.NOMBRE AS tipoUnidadRef," +
					 "referenciaExterna.HOSPITAL_EXTERNO_ID AS hospitalExternoId," +
					 "hspExterno.NOMBRE AS hospitalExterno," + 
					 "referenciaExterna.CLUES_ID AS cluesId," + 
					 "clues.NOMBRE_UNIDAD AS clues," + 	
					 
					 "CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " +
					 " THEN " +
					 " CONCAT('COLONIA: ', (IF(ISNULL(clues.ASENTAMIENTO)=0, "
					 + " clues.ASENTAMIENTO, 'N/A')), "
					 + " ', #EXT: ',(IF(ISNULL(clues.NUMERO_EXTERIOR)=0, "
					 + " clues.NUMERO_EXTERIOR, 'N/A')), ', #INT: ',(IF(ISNULL(clues.NUMERO_INTERIOR)=0, "
					 + " clues.NUMERO_INTERIOR, 'N/A')), "
					 + " ', PAIS: México', ', ENTIDAD: ',(IF(ISNULL(clues.NOMBRE_ENTIDAD)=0, clues.NOMBRE_ENTIDAD, 'N/A')), "
					 + " ', MUNICIPIO: ',(IF(ISNULL(clues.NOMBRE_MUNICIPIO)=0, "
					 + " clues.NOMBRE_MUNICIPIO, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(clues.NOMBRE_LOCALIDAD)=0, "
					 + " clues.NOMBRE_LOCALIDAD, 'N/A')), "
					 + " ', CP.: ',(IF(ISNULL(clues.CODIGO_POSTAL)=0, "
					 + " clues.CODIGO_POSTAL, 'N/A'))) " +
					 " ELSE " +
					 " CONCAT(hspExterno.DIRECCION, ', PAIS: ',(IF(ISNULL(paisExt.DESCRIPCION)=0, " + 
					 " paisExt.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(hspExterno.ESTADO)=0, hspExterno.ESTADO, 'N/A')), " +
					 " ', CP.: ',(IF(ISNULL(hspExterno.CODIGO_POSTA)=0, "
					 + " hspExterno.CODIGO_POSTA, 'N/A'))) END  AS direccionHosp, " +
					 
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.TELEFONO1)=0, hspExterno.TELEFONO1, 'N/A') END AS telefono1, " +  
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN 'N/A' " +
					 " ELSE IF(ISNULL(hspExterno.TELEFONO2)=0, hspExterno.TELEFONO2, 'N/A') END AS telefono2, " +
					 " CASE WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL " + 
					 " THEN IF(ISNULL(hspExterno.CORREO)=0, hspExterno.CORREO, 'N/A') END AS correo, " +
					 
					 "referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS tipoTrasladoReferenciaId," +
					 "traslado.NOMBRE AS tipoTrasladoReferencia," +
					 "referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID AS motivoEnvioReferenciaId," +
					 "motivo.NOMBRE AS motivoEnvioReferencia," +
					 "referenciaExterna.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId," +
					 "UPPER(CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') "
					 + " , ', ', personal.NOMBRE)) " + 
					 "\t\t\t\t\t\tAS nombrePersonal," + 
					 "referenciaExterna.SERV_ESPECIALIDAD_ID AS servEspecialidadId," + 
					 "servicioEspecialidad.NOMBRE AS servEspecialidad," + 
					 "referenciaExterna.MEDICO AS medico," + 
					 "referenciaExterna.SERVICIO AS servicio," +
					 "referenciaExterna.MOTIVO_DESCRIPCION AS motivoDescripcion," +
					 "referenciaExterna.RESUMEN_CLINICO AS resumenClinico," +
					 "referenciaExterna.OBSERVACIONES AS observaciones," +
					 "referenciaExterna.SIGNOS_VITALES AS signosVitales," +
					 "referenciaExterna.USUARIO_REGISTRO AS usuarioRegistro," +
					 "referenciaExterna.FECHA_REGISTRO AS fechaRegistro," +
					 "referenciaExterna.USUARIO_ANULACION AS usuarioAnulacion," + 
					 "referenciaExterna.FECHA_ANULACION AS fechaAnulacion," + 
					 " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreAnulacion,"
					 + " UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) AS nombreRegistro,"
					 + "referenciaExterna.CEDULA AS cedula,"
					 + "referenciaExterna.TIPO_REFERENCIA AS tipoReferencia, "
					 + "referenciaExterna.TIPO_EVENTO_ID AS tipoEventoId "
					 + "FROM core_referencia_externa referenciaExterna "
	                 + " INNER JOIN pac_evento evento ON referenciaExterna.EVENTO_ID = evento.EVENTO_ID "
	                 + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
	                 + " LEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID "
	                 + " LEFT JOIN agente_direccion agenteDireccion ON paciente.ID_PACIENTE = agenteDireccion.AGENTE_ID AND agenteDireccion.TIPO_AGENTE_ID = 2 AND agenteDireccion.ESTATUS = 1 "
	                 + " LEFT JOIN direccion direccion ON agenteDireccion.DIRECCION_ID = direccion.DIRECCION_ID AND direccion.ESTATUS = 1 AND direccion.CVE = 'Normal' "
	                 + " LEFT JOIN cat_vialidad vialidad ON direccion.VIALIDAD_ID = vialidad.VIALIDAD_ID "
	                 + " LEFT JOIN cat_tipo_asen asentamiento ON direccion.TIPO_ASEN_ID = asentamiento.TIPO_ASEN_ID "
	                 + " LEFT JOIN nom_cat_paises pais ON direccion.PAIS_ID = pais.PAIS_ID "
	                 + " LEFT JOIN nom_cat_entidades ent ON direccion.ESTADO_ID = ent.CVE "
	                 + " LEFT JOIN nom_cat_municipio mun ON direccion.MUNICIPIO_ID = mun.CAT_MUNICIPIO_ID "
	                 + " LEFT JOIN nom_cat_localidad loc ON direccion.LOCALIDAD_ID = loc.CAT_LOCALIDAD_ID "
	                 + " LEFT JOIN nom_cat_codigo_postal cp ON direccion.CODIGO_POSTAL_ID = cp.CAT_CODIGO_POSTAL_ID "
	                 + " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID "
	                 + " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
	                 + " LEFT JOIN nom_cat_cie_10 cie ON referenciaExterna.CIE_10_ID = cie.CIE_10_ID "
	                 + " LEFT JOIN cat_tipo_unidad_referencia tipoUnidad ON referenciaExterna.TIPO_UNIDAD_REF_ID = "
	                 + " tipoUnidad.TIPO_UNIDAD_REFERENCIA_ID "
	                 + " LEFT JOIN adm_hospitales_externos hspExterno ON referenciaExterna.HOSPITAL_EXTERNO_ID = "
	                 + " hspExterno.HOSPITAL_EXTERNO_ID "
	                 + " LEFT JOIN nom_cat_paises paisExt ON hspExterno.PAIS_ID = paisExt.PAIS_ID "
	              	 + " LEFT JOIN nom_cat_clues clues ON referenciaExterna.CLUES_ID = clues.ID_CLUES "
	                 + " LEFT JOIN nom_cat_tipo_traslado_referencia traslado ON referenciaExterna.TIPO_TRASLADO_REFERENCIA_ID = "
	                 + " traslado.TIPO_TRASLADO_REFERENCIA_ID "
	                 + " LEFT JOIN cat_motivo_envio_referencia motivo ON referenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivo.MOTIVO_ENVIO_REFERENCIA_ID "
	                 + " LEFT JOIN adm_personal personal ON referenciaExterna.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
	                 + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad on referenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
	                 + " LEFT JOIN adm_usuario usuarioEliminacion on referenciaExterna.USUARIO_ANULACION = usuarioEliminacion.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id "
	                 + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
	                 + " LEFT JOIN adm_usuario usuarioRegistro on referenciaExterna.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
	                 + " LEFT JOIN adm_usuario_profesional aup1 ON usuarioRegistro.user_id = aup1.user_id "
	                 + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
	                 + " WHERE evento.EVENTO_ID = " + dto.getEventoId();
			 // Without this break, a valid code 5 would continue into default and throw the
			 // unknown-type exception after building its query.
			 break;	
		default:
			// Any code outside 1 to 5 ends here with an unchecked exception and no database
			// access, and the surrounding transaction is marked for rollback.
			throw new RuntimeException("Tipo de consulta desconocida");
		}
		// All five origins go through the same mapper method, and its list is returned as is.
		// Because the dto value is concatenated into the text, a null getter result produces '=
		// null', which SQL never evaluates as true, so the query matches nothing. A null dto fails
		// earlier, at the getter call inside the chosen case.
		return referenciaExternaDAOMyBatis.listarReferencias(txtQuery);
	}

	/**
	 * Retorna una lista de contrarreferencias por id de referencia externa
	 */
	
	@Override
	public List<Contra_ReferenciaDTO> obtenerContrareferencia(Integer referenciaExternaId) {
		String QRY = null;
		// Reads counter-referrals with an INNER JOIN to their parent referral, so only rows whose
		// parent exists are returned, filtered by the parent id. The catalog joins for CIE-10,
		// transfer type, reason, professional and specialty are LEFT joins. A missing catalog
		// entry leaves that name null but keeps the row. A referral with several counter-referrals
		// yields one row each. nombreAnulacion and nombreRegistro use the same two
		// user-to-personnel chains as listarReferencias, and a null referenciaExternaId matches
		// nothing.
		QRY ="SELECT DISTINCT contrarreferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID AS contrarreferenciaExternaId,"
					 + "contrarreferenciaExterna.REFERENCIA_EXTERNA_ID AS referenciaExternaId,"
					 + "contrarreferenciaExterna.URGENTE AS urgente,"
					 + "contrarreferenciaExterna.DIAGNOSTICO AS diagnostico,"
					 + "contrarreferenciaExterna.CIE_10_ID AS cie10Id,"
					 + "cie.NOMBRE AS cie10,"
					 + "cie.CLAVE AS cie10cve,"
					 + "contrarreferenciaExterna.TIPO_TRASLADO_REFERENCIA_ID AS tipoTrasladoReferenciaId,"
					 + "traslado.NOMBRE AS tipoTrasladoReferencia,"
					 + "contrarreferenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID AS motivoEnvioReferenciaId,"
					 + "motivo.NOMBRE AS motivoEnvioReferencia,"
					 + "contrarreferenciaExterna.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId,"
					 + "UPPER(CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') , ', ', personal.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombrePersonal,"
					 + " contrarreferenciaExterna.SERV_ESPECIALIDAD_ID AS servEspecialidadId," 
					 + "servicioEspecialidad.NOMBRE AS servEspecialidad," 
					 + "contrarreferenciaExterna.MOTIVO_DESCRIPCION AS motivoDescripcion,"
					 + "contrarreferenciaExterna.RESUMEN_CLINICO AS resumenClinico,"
					 + "contrarreferenciaExterna.OBSERVACIONES AS observaciones,"
					 + "contrarreferenciaExterna.USUARIO_REGISTRO AS usuarioRegistro,"
					 + "contrarreferenciaExterna.FECHA_REGISTRO AS fechaRegistro,"
					 + "contrarreferenciaExterna.USUARIO_ANULACION AS usuarioAnulacion," 
					 + "contrarreferenciaExterna.FECHA_ANULACION AS fechaAnulacion," 
					 + " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreAnulacion,"
					 + " UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
					 + "IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) " 
					 + "\t\t\t\t\t\tAS nombreRegistro,"
					 + "contrarreferenciaExterna.CEDULA AS cedula "
					 
				 + "FROM core_contrarreferencia_externa contrarreferenciaExterna "
                 + " INNER JOIN core_referencia_externa referenciaExterna ON contrarreferenciaExterna.REFERENCIA_EXTERNA_ID = referenciaExterna.REFERENCIA_EXTERNA_ID "
                 + " LEFT JOIN nom_cat_cie_10 cie ON contrarreferenciaExterna.CIE_10_ID = cie.CIE_10_ID "
                 + " LEFT JOIN nom_cat_tipo_traslado_referencia traslado ON contrarreferenciaExterna.TIPO_TRASLADO_REFERENCIA_ID = "
                 + " traslado.TIPO_TRASLADO_REFERENCIA_ID "
                 + " LEFT JOIN cat_motivo_envio_referencia motivo ON contrarreferenciaExterna.MOTIVO_ENVIO_REFERENCIA_ID = motivo.MOTIVO_ENVIO_REFERENCIA_ID "
                 + " LEFT JOIN adm_personal personal ON contrarreferenciaExterna.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                 + " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad on contrarreferenciaExterna.SERV_ESPECIALIDAD_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID "
                 + " LEFT JOIN adm_usuario usuarioEliminacion on contrarreferenciaExterna.USUARIO_ANULACION = usuarioEliminacion.USERNAME "
                 + " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id "
                 + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
                 + " LEFT JOIN adm_usuario usuarioRegistro on contrarreferenciaExterna.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
                 + " LEFT JOIN adm_usuario_profesional aup1 ON usuarioRegistro.user_id = aup1.user_id "
                 + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
          + "WHERE referenciaExterna.REFERENCIA_EXTERNA_ID = " + referenciaExternaId;

		// The mapper receives the finished text, and nothing here filters or reshapes its list.
		return referenciaExternaDAOMyBatis.obtenerContrareferencia(QRY);
	}
	
	
	/**
	 * Retorna un map con los datos de la tabla traslado ambulancia ext 
	 * o contrarreferencia externa
	 */
	@Override
	public Map obtenerTrasladoAmbulanciaExterna(Integer contrarrefId, Integer tipoTraslado) {
		// QRY is set in both accepted branches. Every other value throws, so the mapper never
		// receives null.
		String QRY = null;
		// tipoTraslado is an Integer compared with ==, so Java unboxes it, and a null value throws
		// NullPointerException here. The meaning of contrarrefId depends on this code: with 1 it
		// is matched against a referral id, and with 2 against a counter-referral id.
		if(tipoTraslado == 1){									//Instrucción 1 = Referencia Externa traslado ext.
			// This branch aliases CTAE.REFERENCIA_EXTERNA_ID as contrarreferenciaExternaId, the
			// same name the second branch uses. Both branches therefore produce the same column
			// names: trasladoAmbulanciaId, contrarreferenciaExternaId, observaciones, the three
			// dates, nombreRegistro and usuarioRegistro. nombreRegistro comes from adm_usuario,
			// then adm_usuario_profesional, then adm_personal, and is null when the registering
			// user has no professional row.
			QRY = "SELECT "
					+ "  CTAE.TRASLADO_AMBULANCIA_EXT_ID AS trasladoAmbulanciaId, "
					+ " CTAE.REFERENCIA_EXTERNA_ID AS contrarreferenciaExternaId, "
					+ " CTAE.OBSERVACIONES AS observaciones, "
					+ " CTAE.FECHA_SALIDA AS fechaSalida, "
					+ " CTAE.FECHA_REGRESO AS fechaRegreso, "
					+ " CTAE.FECHA_REGISTRO AS fechaRegistro, "
					+ " UPPER(CONCAT(ap.PATERNO, " 
					+ " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " 
					+ " IFNULL(ap.MATERNO, '') , ', ', "
					+ " ap.NOMBRE)) " 
					+ " AS nombreRegistro, "
					+ " CTAE.USUARIO_REGISTRO AS usuarioRegistro "							
					+ " FROM core_traslado_ambulancia_externa CTAE "  
					+ "  LEFT JOIN adm_usuario usuarioRegistro on  CTAE.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
					+ " LEFT JOIN adm_usuario_profesional aup ON usuarioRegistro.user_id = aup.user_id "
					+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
					+ " WHERE CTAE.REFERENCIA_EXTERNA_ID = " + contrarrefId;
		}else if(tipoTraslado == 2){							//Instrucción 2 = Contra Referencia Externa traslado ext.
			// This branch selects the same columns from core_traslado_ambulancia_contra_externa,
			// filtered by CONTRARREFERENCIA_EXTERNA_ID. Neither branch has an ORDER BY or LIMIT,
			// so several transfer rows for one id yield several rows from the SELECT.
			QRY = "SELECT "
					+ "  CTACE.TRASLADO_AMBULANCIA_EXT_ID AS trasladoAmbulanciaId, "
					+ " CTACE.CONTRARREFERENCIA_EXTERNA_ID AS contrarreferenciaExternaId, "
					+ " CTACE.OBSERVACIONES AS observaciones, "
					+ " CTACE.FECHA_SALIDA AS fechaSalida, "
					+ " CTACE.FECHA_REGRESO AS fechaRegreso, "
					+ " CTACE.FECHA_REGISTRO AS fechaRegistro, "
					+ " UPPER(CONCAT(ap.PATERNO, " 
					+ " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " 
					+ " IFNULL(ap.MATERNO, '') , ', ', "
					+ " ap.NOMBRE)) " 
					+ " AS nombreRegistro, "
  					+ " CTACE.USUARIO_REGISTRO AS usuarioRegistro "		
					+ " FROM core_traslado_ambulancia_contra_externa CTACE "  
					+ "  LEFT JOIN adm_usuario usuarioRegistro on  CTACE.USUARIO_REGISTRO = usuarioRegistro.USERNAME "
					+ " LEFT JOIN adm_usuario_profesional aup ON usuarioRegistro.user_id = aup.user_id "
					+ " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
					+ " WHERE CTACE.CONTRARREFERENCIA_EXTERNA_ID = " + contrarrefId;
		}else{
			// Values such as 0 or 3 end here with an unchecked exception before any SQL runs, and
			// the transaction is marked for rollback.
			throw new RuntimeException("Tipo de consulta desconocida");
		}
		// The mapper's Map is returned without further processing.
		return referenciaExternaDAOMyBatis.obtenerTrasladoAmbulanciaExterna(QRY);
	}


	/**
	 * Retorna un map con los datos de domicilio pertenecientes a la clues
	 *
	 */

	@Override
	public Map obtenerHospitalClues(Integer cluesId) {
	// Builds the same clues address text that listarReferencias uses when a referral has no
	// external hospital, with the country fixed as México and 'N/A' for each null part.
	// NOMBRE_UNIDAD is not prefixed by the alias, which works because only nom_cat_clues is read.
	// A null cluesId becomes '= null' and matches no row.
	String QRY = "SELECT "
               +  " CONCAT('COLONIA: ', (IF(ISNULL(clues.ASENTAMIENTO)=0, "
               + " clues.ASENTAMIENTO, 'N/A')), "
               + " ', #EXT: ',(IF(ISNULL(clues.NUMERO_EXTERIOR)=0, "
               + " clues.NUMERO_EXTERIOR, 'N/A')), ', #INT: ',(IF(ISNULL(clues.NUMERO_INTERIOR)=0, "
               + " clues.NUMERO_INTERIOR, 'N/A')), "
               + " ', PAIS: México', ', ENTIDAD: ',(IF(ISNULL(clues.NOMBRE_ENTIDAD)=0, clues.NOMBRE_ENTIDAD, 'N/A')), "
               + " ', MUNICIPIO: ',(IF(ISNULL(clues.NOMBRE_MUNICIPIO)=0, "
               + " clues.NOMBRE_MUNICIPIO, 'N/A')), ', LOCALIDAD: ',(IF(ISNULL(clues.NOMBRE_LOCALIDAD)=0, "
               + " clues.NOMBRE_LOCALIDAD, 'N/A')), "
               + " ', CP.: ',(IF(ISNULL(clues.CODIGO_POSTAL)=0, "
               + " clues.CODIGO_POSTAL, 'N/A'))) "
          + "AS direccionHosp, "
          + "NOMBRE_UNIDAD as nombreUnidad "
              + "FROM nom_cat_clues clues "
           + "WHERE clues.ID_CLUES = " + cluesId;
       // Returns the mapper's Map with the direccionHosp and nombreUnidad columns.
       return referenciaExternaDAOMyBatis.obtenerHospitalClues(QRY);
   }


	/**
	 * Retorna un map con los datos de domicilio pertenecientes a hospital externo
	 * 
	 */

	@Override
	public Map obtenerHospitalExterno(Integer hospitalId) {
		// The LEFT JOIN to nom_cat_paises keeps the hospital even when its PAIS_ID has no match,
		// and the text then reads 'PAIS: N/A'. For example, DIRECCION 'X' with no country, ESTADO
		// null and CODIGO_POSTA null gives 'X, PAIS: N/A, ENTIDAD: N/A, CP.: N/A'. A null
		// DIRECCION makes direccionHosp null, because CONCAT returns null when an argument is
		// null. telefono1, telefono2 and correo each fall back to 'N/A' on their own.
		String QRY = "SELECT "
                +  " CONCAT(hspExterno.DIRECCION, ', PAIS: ',(IF(ISNULL(paisExt.DESCRIPCION)=0, " + 
                " paisExt.DESCRIPCION, 'N/A')), ', ENTIDAD: ',(IF(ISNULL(hspExterno.ESTADO)=0, hspExterno.ESTADO, 'N/A')), " +
                " ', CP.: ',(IF(ISNULL(hspExterno.CODIGO_POSTA)=0, "
                + " hspExterno.CODIGO_POSTA, 'N/A'))) AS direccionHosp, " 
                + " IF(ISNULL(hspExterno.TELEFONO1)=0, hspExterno.TELEFONO1, 'N/A') AS telefono1, "  
                + " IF(ISNULL(hspExterno.TELEFONO2)=0, hspExterno.TELEFONO2, 'N/A') " + 
                " AS telefono2, "
                + " IF(ISNULL(hspExterno.CORREO)=0, hspExterno.CORREO, 'N/A') AS correo, "
                + " hspExterno.NOMBRE as nombreHosp "
                + "FROM adm_hospitales_externos hspExterno "
				+ " LEFT JOIN nom_cat_paises paisExt ON hspExterno.PAIS_ID = paisExt.PAIS_ID "
                + "WHERE hspExterno.HOSPITAL_EXTERNO_ID = " + hospitalId;
		// Returns the mapper's Map with the address, both phones, correo and nombreHosp.
		return referenciaExternaDAOMyBatis.obtenerHospitalExterno(QRY);
	}
	/**
	 * Retorna una lista de maps con las notas médicas del mismo pacienteId, pero diferente eventoId
	 * 
	 */

	@Override
	public List<Map> obtenerIdPaciente(Integer pacienteId, Integer eventoId) {
		// Five blocks are joined with UNION ALL and tagged with TIPO 1 to 5 as numbers, matching
		// the codes of listarReferencias. Each block drops the event given in eventoId. DISTINCT
		// applies inside each block only, so the same id may appear under two tags. The conditions
		// on pac_evento in WHERE make each LEFT JOIN act as an inner join, so rows without an
		// event are left out. The last block lists every other event of the patient, so an event
		// that has a cita appears once as 1 with the cita id and once as 5 with the event id.
		// A null pacienteId or eventoId turns into the text null and yields an empty list.
		String QRY = "SELECT DISTINCT cex_cita_paciente.CITA_PACIENTE_ID AS ID, "
						+ "1 AS TIPO FROM cex_cita_paciente LEFT JOIN pac_evento ON cex_cita_paciente.EVENTO_ID = pac_evento.EVENTO_ID "
						+ "WHERE pac_evento.ID_PACIENTE = " + pacienteId + " "
						+ " AND pac_evento.EVENTO_ID != " + eventoId +" "
						+ "UNION ALL SELECT DISTINCT hsp_ingreso.INGRESO_ID AS ID, 2 AS TIPO FROM hsp_ingreso LEFT JOIN pac_evento ON hsp_ingreso.EVENTO_ID = pac_evento.EVENTO_ID "
						+ "WHERE pac_evento.ID_PACIENTE = " + pacienteId + " "
						+ " AND pac_evento.EVENTO_ID != " + eventoId +" "
						+ "UNION ALL SELECT DISTINCT urg_ingreso.URG_INGRESO_ID AS ID, 3 AS TIPO FROM urg_ingreso LEFT JOIN pac_evento ON urg_ingreso.EVENTO_ID = pac_evento.EVENTO_ID "
						+ "WHERE pac_evento.ID_PACIENTE = " + pacienteId + " "
						+ " AND pac_evento.EVENTO_ID != " + eventoId +" "
						+ "UNION ALL SELECT DISTINCT urg_ingreso_triage.URG_INGRESO_TRIAGE_ID AS ID, 4 AS TIPO FROM urg_ingreso_triage LEFT JOIN pac_evento ON urg_ingreso_triage.EVENTO_ID = pac_evento.EVENTO_ID "
						+ "WHERE pac_evento.ID_PACIENTE = " + pacienteId + " "
						+ " AND pac_evento.EVENTO_ID != " + eventoId +" "
						+ "UNION ALL SELECT DISTINCT pac_evento.EVENTO_ID AS ID, 5 AS TIPO FROM pac_evento "
						+ "WHERE pac_evento.ID_PACIENTE = " + pacienteId + " "
						+ " AND pac_evento.EVENTO_ID != " + eventoId;
		// Each row carries the columns ID and TIPO. TIPO tells which origin table the ID belongs
		// to, so a caller can pass the ID to listarReferencias with TIPO as tipoConsulta. The
		// UNION ALL has no ORDER BY, so the database does not promise any row order.
		return referenciaExternaDAOMyBatis.obtenerIdPaciente(QRY);
	}
	/**
	 * @return Retorna los datos del hospital pertenecientes
	 * al usuario activo
	 * 
	 */


	@Override
	public ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo() {
		// Reads the login name of the current Authentication from Spring Security's thread-bound
		// context. When the calling thread carries no authentication, getAuthentication() returns
		// null and this line throws NullPointerException.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// The role value from SecurityUtil for this user is turned into an Integer and unboxed to
		// int. It later restricts the result to the hospital attached to that single role, so a
		// user with several roles sees only the hospital of the returned one.
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
		// Escapa el nombre de usuario antes de incluirlo en el literal SQL
		String usuarioSql = usuario == null ? null : usuario.replace("\\", "\\\\").replace("'", "''");
		String SQL_DATOS_HOSPITAL_ACTIVO = "";
		
		// The query starts at adm_personal_rol, reaches the hospital through the role's
		// HOSPITAL_ID, and reaches the user through adm_usuario_profesional. The WHERE on
		// usr.USERNAME and rol.ROL_ID drops rows where those LEFT JOINs found nothing. The
		// locality join matches locality, state and municipality codes together. Calle, localidad,
		// municipio and asentamiento are recased so only the first letter is upper case, so 'AV
		// CENTRAL' becomes 'Av central'. Unlike the IFNULL columns, these four are null when the
		// source is null.
		SQL_DATOS_HOSPITAL_ACTIVO ="SELECT \r\n" + 
				"	hsp.HOSPITAL_ID AS hospitalId, \r\n" + 
				"	IFNULL(hsp.NOMBRE,'') AS nombre, \r\n" + 
				"	IFNULL(hsp.NOMBRE_CORTO,'') AS nombreCorto, \r\n" + 
				"	CONCAT ( UPPER (LEFT(hsp.CALLE,1)) ,LOWER( SUBSTRING(hsp.CALLE, 2, LENGTH (hsp.CALLE)))) AS calle, \r\n" + 
				"	IFNULL(hsp.NO_INT,'') AS numeroInterior, \r\n" + 
				"	IFNULL(hsp.NO_INT_LETRA,'') AS numeroInteriorLetra, \r\n" + 
				"	IFNULL(hsp.NO_EXT,'') AS numeroExterior, \r\n" + 
				"	IFNULL(hsp.NO_EXT_LETRA,'') AS numeroExteriorLetra, \r\n" + 
				"	IFNULL(hsp.CORREO,'') AS correo, \r\n" + 
				"	IFNULL(hsp.CLUE_ID,'') AS clues, \r\n" + 
				"	CONCAT ( UPPER (LEFT(loc.DESCRIPCION,1)) , LOWER( SUBSTRING(loc.DESCRIPCION, 2, LENGTH (loc.DESCRIPCION)))) AS localidad, \r\n" + 
				"	CONCAT ( UPPER (LEFT(mun.DESCRIPCION,1)),LOWER( SUBSTRING(mun.DESCRIPCION, 2, LENGTH (mun.DESCRIPCION)))) AS municipio, \r\n" + 
				"	CONCAT ( UPPER (LEFT(hsp.NOMBRE_ASENTAMIENTO,1)) ,LOWER( SUBSTRING(hsp.NOMBRE_ASENTAMIENTO, 2, LENGTH (hsp.NOMBRE_ASENTAMIENTO)))) AS asentamiento, \r\n" + 
				"	IFNULL(ent.DESCRIPCION,'') AS estado, \r\n" + 
				"	IFNULL(pai.COD_OFICIAL,'') AS pais, \r\n" + 
				"	IFNULL(hsp.CP_CVE,'') AS codigoPostal, \r\n" + 
				"	IFNULL(hsp.LICENCIA_SANITARIA,'') AS licenciaSanitaria, \r\n" + 
				"	IF(ISNULL(hsp.TELEFONO) = 0, CONCAT('(', hsp.LADA, ') ', hsp.TELEFONO), '') AS telefono \r\n" + 
				"FROM \r\n" + 
				"	adm_personal_rol prf \r\n" + 
				"	LEFT JOIN adm_cat_rol rol ON prf.ROL_ID = rol.ROL_ID \r\n" + 
				"	LEFT JOIN adm_hospital hsp ON rol.HOSPITAL_ID = hsp.HOSPITAL_ID \r\n" + 
				"	LEFT JOIN adm_usuario_profesional upr ON prf.PROFESIONAL_ID = upr.USER_PROFESIONAL_ID \r\n" + 
				"	LEFT JOIN adm_usuario usr ON upr.USER_ID = usr.USER_ID \r\n" + 
				"	LEFT JOIN nom_cat_localidad loc ON hsp.LOCALIDAD_CVE = loc.CVE_LOC AND loc.CVE_ENT = hsp.ESTADO_CVE AND hsp.MUNICIPIO_CVE = loc.CVE_MUN \r\n" + 
				"	LEFT JOIN nom_cat_municipio mun ON hsp.MUNICIPIO_CVE = mun.CVE_MUN AND hsp.ESTADO_CVE = mun.CVE_ENT \r\n" + 
				"	LEFT JOIN nom_cat_entidades ent ON hsp.ESTADO_CVE = ent.CVE \r\n" + 
				"	LEFT JOIN nom_cat_paises pai ON ent.PAIS_ID = pai.PAIS_ID \r\n" + 
				"WHERE \r\n" + 
				"	usr.USERNAME = '"+usuarioSql+"' and rol.ROL_ID = " + idRol;
		
		// telefono is '(' + LADA + ') ' + TELEFONO; for example, '999' and '1234567' give '(999)
		// 1234567'. It is '' when TELEFONO is null, and null when TELEFONO exists but LADA is
		// null. No LIMIT is applied, so one row comes back for each adm_personal_rol row linking
		// this user to the role.
		return referenciaExternaDAOMyBatis.obtenerDatosHospitalUsuarioActivo(SQL_DATOS_HOSPITAL_ACTIVO);
	

	}
	
	

	/*
	 * Obtiene la referencia del tipo cita
	 */
	@Override
	public Integer obtenerCEX(Integer eventoId) {
		// The LEFT JOIN starts from the event. An existing event without a cita gives one row with
		// a null id, and a nonexistent event gives no row. An event with several citas gives
		// several rows in no set order.
		String QRY = "SELECT citaPaciente.CITA_PACIENTE_ID AS id "
				+ "FROM pac_evento evento "
				+ "LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID "
				+ "WHERE evento.EVENTO_ID = " + eventoId;
		// The returned id is the kind that origin 1 of listarReferencias filters on through
		// getCitaPacienteId.
		return referenciaExternaDAOMyBatis.obtenerCEX(QRY);
	}


	/*
	 * Obtiene la referencia del tipo hospitalizacion
	 */
	@Override
	public Integer obtenerHSP(Integer eventoId) {
		// This is the same event-first lookup as obtenerCEX, against hsp_ingreso. An event with no
		// admission still yields one row, whose id is null.
		String QRY = "SELECT hspIngreso.INGRESO_ID AS id "
				+ " FROM pac_evento evento "
				+ " LEFT JOIN hsp_ingreso hspIngreso ON evento.EVENTO_ID = hspIngreso.EVENTO_ID "
				+ "WHERE evento.EVENTO_ID = " + eventoId;
		// The returned id is the admission id that origin 2 of listarReferencias expects from
		// getHspIngresoId.
		return referenciaExternaDAOMyBatis.obtenerHSP(QRY);
	}


	/*
	 * Obtiene la referencia del tipo urgencia
	 */
	@Override
	public Integer obtenerURG(Integer eventoId) {
		// This looks up urg_ingreso by event with the same LEFT JOIN rules: a null id when the
		// event exists without an emergency admission, no row when the event does not exist.
		String QRY = "SELECT urgIngreso.URG_INGRESO_ID AS id "
				+ " FROM pac_evento evento "
				+ " LEFT JOIN urg_ingreso urgIngreso ON evento.EVENTO_ID = urgIngreso.EVENTO_ID "
				+ "WHERE evento.EVENTO_ID = " + eventoId;
		// The returned id is the one origin 3 of listarReferencias filters on through
		// getUrgIngresoId.
		return referenciaExternaDAOMyBatis.obtenerURG(QRY);
	}


	/*
	 * Obtiene la referencia del tipo urgencia triaje
	 */
	@Override
	public Integer obtenerURGTG(Integer eventoId) {
		// This looks up urg_ingreso_triage by event. Several triage rows for one event give
		// several rows, and there is no ORDER BY to pick one.
		String QRY = "SELECT urgIngresoTriage.URG_INGRESO_TRIAGE_ID AS id "
				+ " FROM pac_evento evento "
				+ " LEFT JOIN urg_ingreso_triage urgIngresoTriage ON evento.EVENTO_ID = urgIngresoTriage.EVENTO_ID "
				+ "WHERE evento.EVENTO_ID = " + eventoId;
		// The returned id is the one origin 4 of listarReferencias filters on through
		// getUrgIngresoTriageId.
		return referenciaExternaDAOMyBatis.obtenerURGTG(QRY);
	}


	/**
	 * @return Retorna una lista de maps con las citas de referencias
	 * 
	 */
	@Override
	public List<Map> obtenerCitasReferencia(Integer eventoId) {
		// The INNER JOIN keeps only agenda slots booked by a cita of this event. SUBSTRING keeps
		// at most the first 20 characters of FECHA_INICIO's text form. A value shaped like
		// 'YYYY-MM-DD HH:MM:SS' has 19 characters and is kept whole, while longer forms with
		// fractional seconds are cut. There is no ORDER BY, so appointments come back in no set
		// order.
		String QRY = "SELECT "
				+ " SUBSTRING(aac.FECHA_INICIO, 1, 20)"
				+ " AS cita, ccp.EVENTO_ID AS eventoId "
				+ " FROM adm_agenda_cupo aac "
				+ " INNER JOIN cex_cita_paciente ccp ON aac.ADM_AGENDA_CUPO_ID = ccp.ADM_AGENDA_CUPO_ID "
				+ "WHERE ccp.EVENTO_ID = " + eventoId;
		// Returns the mapper's list, one entry per booked slot, each with the columns cita and
		// eventoId.
		return referenciaExternaDAOMyBatis.obtenerCitasReferencia(QRY);
	}


	/**
	 * Returns the most recent recorded value of one vital sign within one event. Readings in
	 * cex_signo_vital_toma link to adm_signos_vitales through SIGNO_VITA_P_ID = SV_ID, and from
	 * there to nom_cat_signo_vital. svId is compared with the catalog's SIGNO_VITAL_ID, not with
	 * SV_ID. The WHERE on the catalog column turns both LEFT JOINs into inner joins, so readings
	 * without a catalog match are ignored.
	 */
	@Override
	public Float obtenerUSV(Integer eventoId, Integer svId) {
		String query = "SELECT\n" + 
				"	toma.VALOR AS valor\n" + 
				"FROM\n" + 
				"	cex_signo_vital_toma toma\n" + 
				"LEFT JOIN adm_signos_vitales admSignosVitales ON\n" + 
				"	toma.SIGNO_VITA_P_ID = admSignosVitales.SV_ID\n" + 
				"LEFT JOIN nom_cat_signo_vital nomCatSignosVitales ON\n" + 
				"	admSignosVitales.NOM_SIGNO_VITAL_ID = nomCatSignosVitales.SIGNO_VITAL_ID\n" + 
				"WHERE\n" + 
				"	nomCatSignosVitales.SIGNO_VITAL_ID = "+svId+"" +
				"	AND toma.EVENTO_ID = " + eventoId + " " +
				" ORDER BY\n" + 
				"	toma.FECHA_REGISTRO DESC\n" + 
				"LIMIT 1";
		// Returns the mapper's Float for the single selected reading. When the event has no
		// reading of that sign, the query returns no row at all.
		return referenciaExternaDAOMyBatis.obtenerUSV(query);
	}
	
}
