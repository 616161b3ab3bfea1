package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Each query is assembled as SQL text, and only this class decides its filters. The MyBatis mapper
 * receives the finished statement.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {

	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;
	
	@Override
	public List registrosMedicos_peticionesClinicas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia){
		
		// The PERSONAL column is built only when a staff row joined. It reads "PATERNO MATERNO,
		// NOMBRE" in upper case. With PATERNO "p", MATERNO "m" and NOMBRE "n" it gives "P M, N".
		// With a null MATERNO the space is also dropped, giving "P, N".
		return consultaAnulacionAlt3("SELECT "
				+ "	reg.PETICIONES_CLINICAS_ID AS PETICIONES_CLINICAS_ID, "
				+ "	reg.ESTATUS AS ESTATUS_ID, "
				+ "	est.NOMBRE AS ESTATUS, "
				+ "	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, "
				+ "	C2.NOMBRE AS TIPO_PRUEBA, "
				+ "	reg.FECHA_SUGERIDA AS FECHA_SUGERIDA, "
				+ "	reg.URGENTE AS URGENTE, "
				+ "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_SOLICITADO_ID, "
				+ "	servEspSolicitado.NOMBRE AS SERV_ESPECIALIDAD_SOLICITADO, "
				+ "	reg.ADM_PROF_SALUD_GRAL_ID AS PERSONAL_ID, "
				+ "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PERSONAL, "
				+ "	reg.DATOS_CLINICOS AS DATOS_CLINICOS, "
				+ "	reg.CIE_10_ID AS DIAGNOSTICO_ID, "
				+ "	dgn.NOMBRE AS DIAGNOSTICO, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.PETICION_CLINICA_FOLIO AS FOLIO, "
				+ "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, "
				+ "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, "
				+ "	reg.SERV_ESPECIALIDAD_ID_STE AS SERV_ESPECIALIDAD_SOLICITANTE_ID, "
				+ "	servEspSolicitante.NOMBRE AS SERV_ESPECIALIDAD_SOLICITANTE "
				+ "FROM peticiones_clinicas reg "
				+ "	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS = est.ESTATUS_PETICION_CLINICA_ID "
				+ "	LEFT JOIN nom_cat_cie_10 dgn ON reg.CIE_10_ID = dgn.CIE_10_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESPECIALIDAD_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESPECIALIDAD_ID_STE = servEspSolicitante.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ", 
			episodioId, eventoId, fechaInicio, fechaFin, vigencia,
			null,
			4
		);
	}
	
	/**
	 * Consulta las peticiones del expediente clínico del paciente
	 * al que pertenece el episodio.
	 **/
	@Override
	public List registrosMedicos_peticionesExpediente(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		
		// A new formatter per call, because SimpleDateFormat is not thread-safe and this
		// repository bean is shared. Both dates must be non-null to be formatted. Months and days
		// are zero-padded, so the literal always has the form yyyy/MM/dd.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		String QRY = "SELECT "
				+ "	reg.PETICION_ARCH_CLINICO_ID AS PETICION_ARCH_CLINICO_ID, "
				+ "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, "
				+ "	reg.TIPO_AGENTE_ID AS TIPO_AGENTE_ID, "
				+ "	AGENTE2.NOMBRE AS TIPO_AGENTE, "
				+ "	reg.AGENTE_ID AS AGENTE_ID, "
				+ "	reg.CONSULTORIO_ID AS CONSULTORIO_ID, "
				+ "	reg.DESTINO_PRESTAMO_ID AS DESTINO_PRESTAMO_ID, "
				+ "	C2.NOMBRE AS DESTINO_PRESTAMO, "
				+ "	reg.MOTIVO_PETICION_ID AS MOTIVO_PETICION_ID, "
				+ "	NCMPE.NOMBRE AS MOTIVO_PETICION, "
				+ "	reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, "
				+ "	PETICION.NOMBRE AS ESTATUS_PETICION, "
				+ "	reg.OBSERVACIONES AS OBSERVACIONES, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.FECHA_PREVISTA AS FECHA_PREVISTA, "
				+ "	reg.FECHA_FIN AS FECHA_FIN, "
				+ "	reg.DIAS AS DIAS, "
				+ "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, "
				+ "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, "
				+ "	cita.CITA_PACIENTE_ID AS CITA_PACIENTE_ID, "
				+ "	cita.NO_CITA AS NO_CITA "
				+ "FROM pac_peticion_arch_clinico reg "
				+ "	LEFT JOIN cex_cita_paciente cita ON reg.CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID "
				+ "	LEFT JOIN pac_evento e ON cita.EVENTO_ID = e.EVENTO_ID "
				+ "	LEFT JOIN cat_destino_prestamo_exp C2 ON reg.DESTINO_PRESTAMO_ID = C2.DESTINO_PRESTAMO_EXP_ID "
				+ "	LEFT JOIN nom_cat_motivo_peticion_exp NCMPE ON reg.MOTIVO_PETICION_ID = NCMPE.MOTIVO_PETICION_EXP_ID "
				+ "	LEFT JOIN nom_cat_estatus_peticion PETICION ON reg.ESTATUS_PETICION_ID = PETICION.ESTATUS_PETICION_ID "
				+ "	LEFT JOIN nom_cat_tipo_agente AGENTE2 ON reg.TIPO_AGENTE_ID = AGENTE2.TIPO_AGENTE_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('"  + df.format(fechaInicio) +  "') AND DATE('" +  df.format(fechaFin) + " ') " 
				+ "  AND reg.ID_PACIENTE IN ( "
				+ "SELECT ep.PACIENTE_ID "
				+ "FROM pac_episodio ep "
				+ "WHERE ep.EPISODIO_ID = "+ episodioId+") ";
		
		// This window is added on top of the date range, so only records inside both are returned.
		// With an event, its opening and closing bound the window; without one, the episode's do.
		// An open event or episode (null closing) is bounded by the current time.
		if (eventoId != null ) {
			QRY = QRY + " AND reg.FECHA_REGISTRO BETWEEN DATE(( "
					+ "\t\tSELECT ev.FECHA_APERTURA "
					+ "FROM pac_evento ev "
					+ "WHERE ev.EVENTO_ID = " + eventoId 
					+ "\t)) AND DATE(( "
					+ "\t\tSELECT  IFNULL(ev.FECHA_CIERRE, SYSDATE()) "
					+ "FROM pac_evento ev "
					+ "WHERE ev.EVENTO_ID = " + eventoId
					+ "\t)) ";
		}else {
			QRY = QRY + " AND reg.FECHA_REGISTRO BETWEEN DATE(( "
					+ "\t\tSELECT ep.FECHA_APERTURA "
					+ "FROM pac_episodio ep "
					+ "WHERE ep.EPISODIO_ID = " + episodioId
					+ "\t)) AND DATE(( "
					+ "\t\tSELECT IFNULL(ep.FECHA_CIERRE, SYSDATE()) "
					+ "FROM pac_episodio ep "
					+ "WHERE ep.EPISODIO_ID = " + episodioId 
					+ "\t)) ";
		}
		
		// A null vigencia adds no status filter, the same as 2. Any value other than 0, 1 or 2
		// throws before any query runs.
		if (vigencia != null) {
			switch (vigencia) {
			case 0:
				QRY = QRY + " AND reg.ESTATUS_PETICION_ID = 4 ";
				break;
				
			case 1:
				QRY = QRY + " AND reg.ESTATUS_PETICION_ID != 4";
				break;
				
			case 2://Sin filtrado de vigencia
				break;
	
			default://No se reconoce este parámetro
				throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		return visorLocalEceDAOMyBatis.registrosMedicos_peticionesExpediente(QRY);
	}
	
	@Override
	public List registrosMedicos_planesCuidado(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
		// This query takes no vigencia parameter, so null is passed in that position.
		return consultaGenerica6("SELECT "
				+ "	reg.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS ID,"
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO,"
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.FECHA_INICIO AS FECHA_INICIO, "
				+ "	reg.FECHA_FIN AS FECHA_FIN, "
				+ "	reg.ESTATUS_PCE_ID AS ESTATUS_ID, "
				+ "	PCE.NOMBRE AS PLAN, "
				+ "	C2.NOMBRE AS ESTATUS FROM core_pce_grupo_evento_plan reg "
				+ "	LEFT JOIN cat_estatus_pce C2 ON reg.ESTATUS_PCE_ID = C2.ESTATUS_PCE_ID "
				+ "	LEFT JOIN core_pce PCE ON reg.CORE_PCE_ID = PCE.CORE_PCE_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ",
			episodioId, eventoId, fechaInicio, fechaFin, null, null
		);			
	}
	
}
