package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean named "visorLocalEceDAO". Each method builds the complete SQL text itself
 * and passes it to the matching MyBatis mapper method, which receives only that string.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {

	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

	@Override
	public List<Map> filtros_listaEventos(int episodioId) {
		// The usuario column is "PATERNO MATERNO, NOMBRE" in upper case, and the space is added
		// only when MATERNO exists. It is NULL when PATERNO is NULL, which also covers a
		// registering user with no linked personal record. The LEFT JOINs keep events that have no
		// type, hospital or user match.
		String textQuery = 
										"SELECT " +
										"	eve.EVENTO_ID AS eventoId, " + 
										"	eve.NO_EVENTO AS noEvento, " +
										"	eve.FECHA_APERTURA AS fechaApertura, " +
										"	eve.FECHA_CIERRE AS fechaCierre, " + 
										"	eve.HOSPITAL_ID AS hospitalId, " + 
										"	hsp.NOMBRE AS hospital, " +
										"	hsp.NOMBRE_CORTO AS hospitalCorto, " +
										"	tev.NOMBRE AS tipoEvento, " +
										"	tev.CVE AS cveTipoEvento, " +
										"	tev.TIPO_EVENTO_ID AS tipoEventoId, " +                                                     
                                        "	eve.USUARIO_REGISTRO AS usuarioRegistro, " +
				                        "	IF(ISNULL(reg.PATERNO)=0, UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)=0, ' ', ''), IFNULL(reg.MATERNO, '') , ', ', reg.NOMBRE)), NULL)AS usuario " +
										"FROM pac_evento eve " +
										"	LEFT JOIN nom_cat_tipo_evento tev ON eve.TIPO_EVENTO_ID = tev.TIPO_EVENTO_ID " +
										"	LEFT JOIN adm_hospital hsp ON eve.HOSPITAL_ID = hsp.HOSPITAL_ID" +
                                        "	LEFT JOIN adm_usuario usr ON usr.USERNAME = eve.USUARIO_REGISTRO " +
                                        "	LEFT JOIN adm_usuario_profesional usp ON usr.USER_ID = usp.USER_ID " +
                                        "	LEFT JOIN adm_personal reg ON usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID " +
										"WHERE eve.EPISODIO_ID = " + episodioId;
		//Procedemos a realizar la peticion con la consulta armada
		return visorLocalEceDAOMyBatis.filtros_listaEventos(textQuery);
	}
	
	/************************ VISUALIZACION DE REGISTROS MEDICOS ********************************/
	
	/*+++++++++++++++++++++++++++++++******CONSULTA GENERICA******+++++++++++++++++++++++++++++++++++*/
	//Cambios de ubicacion del evento registrados en el rango de fechas
	private List consultaGenerica(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		// A new SimpleDateFormat is created on each call because instances are not thread-safe and
		// this bean is shared. Wrapping both sides in DATE() drops the time of day, so the whole
		// start day and the whole end day are included.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// The nested CASE blocks choose the location by precedence: cama, then consultorio, then
		// EAR urgencias, then EAR bloque quirúrgico. The type codes (2, 1, 4, 5) match the
		// TIPO_AGENTE_UBICACION values joined in consultaGenerica1. A row with none of the four
		// ids gets -1, 'N/D' and NULL.
		String QRY = "SELECT " +
				"	reg.*, " +
				"	CASE WHEN reg.CAMA_ID IS NULL " +
				"		THEN " +
				"			CASE WHEN reg.CONSULTORIO_ID IS NULL " +
				"				THEN " +
				"					CASE WHEN reg.EAR_URG_ID IS NULL " +
				"						THEN " +
				"							CASE WHEN reg.EAR_BQR_ID IS NULL " +
				"								THEN -1 " +
				"								ELSE 5 " +
				"							END " +
				"						ELSE 4 " +
				"					END " +
				"				ELSE 1 " +
				"			END " +
				"		ELSE 2 " +
				"	END AS TIPO_UBICACION_ID, " +
				"	CASE WHEN reg.CAMA_ID IS NULL " +
				"		THEN " +
				"			CASE WHEN reg.CONSULTORIO_ID IS NULL " +
				"				THEN " +
				"					CASE WHEN reg.EAR_URG_ID IS NULL " +
				"						THEN " +
				"							CASE WHEN reg.EAR_BQR_ID IS NULL " +
				"								THEN 'N/D' " +
				"								ELSE 'EAR Bloque Quirúrgico' " +
				"							END " +
				"						ELSE 'EAR Urgencias' " +
				"					END " +
				"				ELSE 'Consultorio' " +
				"			END " +
				"		ELSE 'Cama' " +
				"	END AS TIPO_UBICACION, " +
				"	CASE WHEN reg.CAMA_ID IS NULL " +
				"		THEN " +
				"			CASE WHEN reg.CONSULTORIO_ID IS NULL " +
				"				THEN " +
				"					CASE WHEN reg.EAR_URG_ID IS NULL " +
				"						THEN " +
				"							CASE WHEN reg.EAR_BQR_ID IS NULL " +
				"								THEN NULL " +
				"								ELSE bqr.NUMERO " +
				"							END " +
				"						ELSE urg.NUMERO " +
				"					END " +
				"				ELSE cons.NOMBRE " +
				"			END " +
				"		ELSE cama.NUMERO " +
				"	END AS UBICACION, " +
				"	CASE WHEN reg.CAMA_ID IS NULL " +
				"		THEN " +
				"			CASE WHEN reg.CONSULTORIO_ID IS NULL " +
				"				THEN " +
				"					CASE WHEN reg.EAR_URG_ID IS NULL " +
				"						THEN " +
				"							CASE WHEN reg.EAR_BQR_ID IS NULL " +
				"								THEN NULL " +
				"								ELSE salaBqr.NOMBRE " +
				"							END " +
				"						ELSE salaUrg.NOMBRE " +
				"					END " +
				"				ELSE salaCons.NOMBRE " +
				"			END " +
				"		ELSE hab.NOMBRE " +
				"	END AS HABITACION_SALA, " +
				"	mtr.NOMBRE AS MOTIVO_TRASLADO " +
				"FROM bitacora_ubicacion_evento reg " +
				"	LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID " +
				"	LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " +
				"	LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID " +
				"	LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID " +
				"	LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID " +
				"	LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID " +
				"	LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID " +
				"	LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID " +
				"	LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
		
		
		// A given eventoId limits the result to that single event, and episodioId is then not
		// used. A null eventoId takes every event of the episode through the pac_evento subquery.
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		// A null vigencia or a value of 2 adds no status filter, so records of every ESTATUS are
		// returned. Any other value keeps only rows whose ESTATUS equals it.
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	return visorLocalEceDAOMyBatis.registrosMedicos_cambiosUbicacionEvento(QRY);
	}
	
    //Cambios de ubicacion del paciente registrados en el rango de fechas
	private List consultaGenerica1(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Every location join also checks TIPO_AGENTE_UBICACION. The same AGENTE_ID is read as a
		// cama, consultorio, equipo, EAR urgencias or EAR bloque quirúrgico id depending on its
		// type. Without that check, one id could match rows in several tables. Type 0, or any code
		// not listed, gives NULL location and room.
		String QRY = "SELECT " +
				"	reg.*, " +
				"	tau.NOMBRE AS TIPO_UBICACION, " +
				"	CASE reg.TIPO_AGENTE_UBICACION " +
				"		WHEN 0 THEN NULL " +
				"		WHEN 1 THEN cons.NOMBRE " +
				"		WHEN 2 THEN cama.NUMERO " +
				"		WHEN 3 THEN equipo.NOMBRE " +
				"		WHEN 4 THEN urg.NUMERO " +
				"		WHEN 5 THEN bqr.NUMERO " +
				"	END AS UBICACION, " +
				"	CASE reg.TIPO_AGENTE_UBICACION " +
				"		WHEN 0 THEN NULL " +
				"		WHEN 1 THEN salaCons.NOMBRE " +
				"		WHEN 2 THEN hab.NOMBRE " +
				"		WHEN 3 THEN salaEquipo.NOMBRE " +
				"		WHEN 4 THEN salaUrg.NOMBRE " +
				"		WHEN 5 THEN salaBqr.NOMBRE " +
				"	END AS HABITACION_SALA, " +
				"	mtr.NOMBRE AS MOTIVO_TRASLADO " +
				"FROM bitacora_ubicacion_paciente reg " +
				"	LEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION = tau.TIPO_AGENTE_UBICACION_ID " +
				"	LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 2 " +
				"	LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " +
				"	LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 1 " +
				"	LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID " +
				"	LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 4 " +
				"	LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID " +
				"	LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 5 " +
				"	LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID " +
				"	LEFT JOIN adm_equipo equipo ON equipo.EQUIPO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 3 " +
				"	LEFT JOIN adm_sala salaEquipo ON equipo.SALA_ID = salaEquipo.SALA_ID " +
				"	LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
		
		
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	return visorLocalEceDAOMyBatis.registrosMedicos_cambiosUbicacionPaciente(QRY);
	}
	
	//Cirugias solicitadas en el rango de fechas
	private List consultaGenerica2(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// CONCAT returns NULL when NOMBRE or PATERNO is NULL. The space before MATERNO is added
		// only when MATERNO is present. An unmatched quirófano or hospital is shown as 'no
		// especificado' instead of NULL.
		String QRY = "SELECT reg.*, CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO) = 0, ' ', '') , IFNULL(personal.MATERNO, '')) AS CIRUJANO, " +
				"especialidad.NOMBRE as SERVESPECIALIDAD, evento.NOMBRE AS TIPOEVENTO, CASE WHEN quirofano.NUMERO IS NULL THEN 'no especificado' ELSE quirofano.NUMERO END as QUIROFANO, " +
				"btp.NOMBRE AS PROCEDIMIENTO, CASE WHEN hosp.NOMBRE IS NULL THEN 'no especificado' ELSE hosp.NOMBRE END as HOSPITAL FROM bqr_cirugia reg " +
				"LEFT JOIN adm_personal personal ON reg.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
				"LEFT JOIN adm_cat_serv_especialidad especialidad ON reg.SOL_SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID " +
				"LEFT JOIN pac_evento pEvento ON reg.EVENTO_ID = pEvento.EVENTO_ID " +
				"LEFT JOIN nom_cat_tipo_evento evento ON pEvento.TIPO_EVENTO_ID = evento.TIPO_EVENTO_ID " +
				"LEFT JOIN adm_ear_bqr quirofano ON reg.PROG_QUIROFANO_ID = quirofano.EAR_BQR_ID " +
				"LEFT JOIN bqr_tipo_procedimiento btp on reg.SOL_TIPO_PROCEDIMIENTO_ID = btp.TIPO_PROCEDIMIENTO_ID " +
				"LEFT JOIN adm_hospital hosp ON reg.PROG_HOSPITAL_ID = hosp.HOSPITAL_ID " +
				"WHERE DATE(reg.SOL_FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
				
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	return visorLocalEceDAOMyBatis.registrosMedicos_cirugias(QRY);
	}
	
    //Diagnosticos del evento registrados en el rango de fechas
	private List consultaGenerica3(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// These are INNER JOINs, so a diagnosis whose CIE_10_ID or TIPO_DIAGNOSTICO_ID has no
		// catalogue row is left out of the result. All other queries here keep such rows.
		String QRY = "SELECT " +
				"	reg.*, " +
				"	diag.CLAVE AS CLAVE_DIAGNOSTICO, " +
				"	diag.NOMBRE AS DIAGNOSTICO, " +
				"	NCTD.NOMBRE AS TIPO_DIAGNOSTICO " +
				"FROM pac_diagnostico_evento reg " +
				"	INNER JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +
				"	INNER JOIN nom_cat_tipo_diagnostico NCTD ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
				
		
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	return visorLocalEceDAOMyBatis.registrosMedicos_diagnosticos(QRY);
	}
	
	//Niveles de triage registrados en el rango de fechas
	private List consultaGenerica4(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Only the listed columns are returned here, instead of reg.*, together with the catalogue
		// names and the triage level colour.
		String QRY = "SELECT " +
				"	reg.BITACORA_ID AS BITACORA_ID, " +
				"	reg.GRUPO_ID AS GRUPO_ID, " +
				"	GN.NOMBRE AS GRUPO, " +
				"	reg.TIPO_CAPTURA_ID AS TIPO_CAPTURA_ID, " +
				"	C2.NOMBRE AS TIPO_CAPTURA, " +
				"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
				"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
				"	reg.NIVEL_ID AS NIVEL_ID, " +
				"	UNT.NOMBRE AS NIVEL, " +
				"	UNT.COLOR AS COLOR_NIVEL " +
				"FROM urg_bitacora_triage reg " +
				"	LEFT JOIN cat_tipo_captura C2 ON reg.TIPO_CAPTURA_ID = C2.TIPO_CAPTURA_ID " +
				"	LEFT JOIN urg_grupo_nivel GN ON reg.GRUPO_ID = GN.GRUPO_ID " +
				"	LEFT JOIN urg_nivel_triage UNT ON reg.NIVEL_ID = UNT.NIVEL_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
				
		
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	return visorLocalEceDAOMyBatis.registrosMedicos_nivelesTriage(QRY);
	}
	
	//Notas de evolucion registradas en el rango de fechas
	private List consultaGenerica5(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// FECHA_ANULACION, USUARIO_ANULACION and MOTIVO_ANULACION are returned with ESTATUS, so
		// the fields explaining a cancelled note are available.
		String QRY = "SELECT " +
				"	reg.FORM_NOTA_EVOLUCION_ID AS FORM_NOTA_EVOLUCION_ID, " +
				"	reg.NOTAS_SUBJETIVO AS NOTAS_SUBJETIVO, " +
				"	reg.NOTAS_OBJETIVO AS NOTAS_OBJETIVO, " +
				"	reg.NOTAS_ANALISIS AS NOTAS_ANALISIS, " +
				"	reg.NOTAS_PLAN AS NOTAS_PLAN, " +
				"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
				"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
				"	reg.FECHA_ANULACION AS FECHA_ANULACION, " +
				"	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " +
				"	reg.MOTIVO_ANULACION AS MOTIVO_ANULACION, " +
				"	reg.ESTATUS AS ESTATUS " +
				"FROM form_nota_evolucion reg " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
				

		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	return visorLocalEceDAOMyBatis.registrosMedicos_notasEvolucion(QRY);
	}
}
