package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {
	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;
	private List consultaGenerica6(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		String QRY =
				"SELECT " +
					"\treg.EVENTO_PRESTACION_ID AS EVENTO_PRESTACION_ID, " +
					"\treg.PRODUCTO_PRESTACION_ID AS PRODUCTO_PRESTACION_ID, " +
					"\tpp.CVE AS PRODUCTO_PRESTACION_CVE, " +
					"\tpp.NOMBRE AS PRODUCTO_PRESTACION, " +
					"\treg.CANTIDAD AS CANTIDAD, " +
					"\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
					"\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
					"\treg.PRESTACION_DEFAULT AS PRESTACION_DEFAULT, " +
					"\treg.ORIGEN_PRESTACION AS ORIGEN_PRESTACION, " +
					"\treg.TIPO_AGENTE_UBICACION_ID AS TIPO_AGENTE_UBICACION_ID, " +
					"\ttau.NOMBRE AS TIPO_AGENTE_UBICACION " +
				"FROM pac_evento_prestacion reg " +
					"\tLEFT JOIN adm_producto_prestacion pp ON reg.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID " +
					"\tLEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		return this.visorLocalEceDAOMyBatis.registrosMedicos_prestaciones(QRY);
	}
	private List consultaGenerica7(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		String QRY =
				"SELECT " +
					"\treg.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS ID," +
					"\treg.FECHA_REGISTRO AS FECHA_REGISTRO," +
					"\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
					"\treg.FECHA_INICIO AS FECHA_INICIO, " +
					"\treg.FECHA_FIN AS FECHA_FIN, " +
					"\treg.ESTATUS_PCE_ID AS ESTATUS_ID, " +
					"\tPCE.NOMBRE AS PLAN, " +
					"\tC2.NOMBRE AS ESTATUS " +
				"FROM core_pce_grupo_evento_plan reg " +
					"\tLEFT JOIN cat_estatus_pce C2 ON reg.ESTATUS_PCE_ID = C2.ESTATUS_PCE_ID " +
					"\tLEFT JOIN core_pce PCE ON reg.CORE_PCE_ID = PCE.CORE_PCE_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		return this.visorLocalEceDAOMyBatis.registrosMedicos_planesCuidado(QRY);
	}
	private List consultaGenerica8(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		String QRY =
				"SELECT " +
					"\treg.PROCEDIMIENTO_EVENTO_ID AS PROCEDIMIENTO_EVENTO_ID, " +
					"\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
					"\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
					"\tprc.DESCRIP AS PROCEDIMIENTO, " +
					"\tprc.CVE_PROC AS PROCEDIMIENTO_CVE " +
				"FROM pac_procedimiento_evento reg " +
					"\tLEFT JOIN nom_cat_cie_9 prc ON reg.CIE_9_ID = prc.CIE_9_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		return this.visorLocalEceDAOMyBatis.registrosMedicos_procedimientos(QRY);
	}
	private List consultaGenerica9(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		String QRY =
				"SELECT " +
					"\treg.SIGNO_VITAL_TOMA_ID AS SIGNO_VITAL_TOMA_ID, " +
					"\treg.SIGNO_VITA_P_ID AS SIGNO_VITAL_P_ID, " +
					"\tvital.DESCRIPCION AS SIGNO_VITAL, " +
					"\treg.VALOR AS VALOR, " +
					"\tM.NOMBRE AS UNIDAD_MEDIDA, " +
					"\tM.CVE AS UNIDAD_MEDIDA_CVE, " +
					"\treg.ID_PACIENTE AS ID_PACIENTE, " +
					"\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
					"\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO " +
				"FROM cex_signo_vital_toma reg " +
					"\tLEFT JOIN adm_signos_vitales sv ON reg.SIGNO_VITA_P_ID = sv.SV_ID  " +
					"\tLEFT JOIN nom_cat_signo_vital vital ON sv.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
					"\t\tLEFT JOIN adm_cat_un_medidad M ON sv.UN_MEDIDA_ID = M.UN_MEDIDA_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		return this.visorLocalEceDAOMyBatis.registrosMedicos_tomasSignosVitales(QRY);
	}
	private List consultaAnulacionAlt(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo,
			Integer valorAnulado) throws RuntimeException {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		String QRY =
				"SELECT " +
					"\treg.*, " +
					"\tpago.NOMBRE AS ESTADO_PAGO, " +
						"\tcita.NOMBRE AS ESTATUS_CITA, " +
						"\tderiv.NOMBRE AS TIPO_DERIVACION, " +
						"\tequipo.NOMBRE AS EQUIPO, " +
						"\tsala.NOMBRE AS SALA, " +
						"\tIF(ISNULL(reg.PETICION_CLINICA_ID)=0, 1, 0) AS ATIENDE_PETICION_CLINICA, " +
						"\tcupo.HORA_INICIO AS FECHA_PROGRAMADA, " +
					"\tanula.USUARIO AS USUARIO_ANULACION, " +
					"\tanula.FECHA_REGISTRO AS FECHA_ANULACION, " +
					"\tmotivoAnula.NOMBRE AS MOTIVO_ANULACION, " +
					"\tpeticion.PETICION_CLINICA_FOLIO AS PETICION_CLINICA_FOLIO " +
				"FROM core_cita_equipo reg " +
					"\tLEFT JOIN peticiones_clinicas peticion ON reg.PETICION_CLINICA_ID = peticion.PETICIONES_CLINICAS_ID " +
					"\tLEFT JOIN core_cita_equipo_anulacion anula ON reg.CITA_EQUIPO_ID = anula.CITA_EQUIPO_ID " +
					"\tLEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID " +
					"\tLEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID " +
					"\tLEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " +
					"\tLEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID " +
					"\tLEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID " +
					"\tLEFT JOIN adm_equipo equipo ON reg.EQUIPO_ID = equipo.EQUIPO_ID " +
					"\tLEFT JOIN adm_sala sala ON equipo.SALA_ID = sala.SALA_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


		nombreCampo = nombreCampo == null ? "ESTATUS" : nombreCampo;

		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		if(vigencia != null) {
			switch(vigencia) {
				case 0:
					QRY += " AND reg.'" + escaparComillas(nombreCampo) + "' = " + valorAnulado;
					break;
				case 1:
					QRY += " AND reg.'" + escaparComillas(nombreCampo) + "' != " + valorAnulado;
					break;
				case 2:
					break;
				default:
					throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}

		return this.visorLocalEceDAOMyBatis.registrosMedicos_citasEquipo(QRY);
	}
	private List consultaAnulacionAlt1(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			String nombreCampo, Integer valorAnulado) throws RuntimeException {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		String QRY =
				"SELECT " +
					"\treg.*, " +
					"\tpago.NOMBRE AS ESTADO_PAGO, " +
					"\tcita.NOMBRE AS ESTATUS_CITA, " +
					"\tderiv.NOMBRE AS TIPO_DERIVACION, " +
					"\tUPPER(CONCAT(personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') , ', ', personal.NOMBRE)) AS PROFESIONAL, " +
					"\tcons.NOMBRE AS CONSULTORIO, " +
					"\tIF(ISNULL(reg.INTERCONSULTA_ID)=0, 1, 0) AS ATIENDE_INTERCONSULTA, " +
					"\tcupo.HORA_INICIO AS FECHA_PROGRAMADA, " +
					"\tanula.USUARIO AS USUARIO_ANULACION, " +
					"\tanula.FECHA_REGISTRO AS FECHA_ANULACION, " +
					"\tmotivoAnula.NOMBRE AS MOTIVO_ANULACION, " +
					"\tinterc.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO " +
				"FROM cex_cita_paciente reg " +
					"\tLEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID " +
					"\tLEFT JOIN adm_agenda_detalle det ON cupo.AGENDA_DETALLE_ID = det.AGENDA_DETALLE_ID " +
					"\tLEFT JOIN adm_consultorio cons ON det.CONSULTORIO_ID = cons.CONSULTORIO_ID " +
					"\tLEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " +
					"\tLEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID " +
					"\tLEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID " +
					"\tLEFT JOIN cex_motivo_anulacion anula ON reg.CITA_PACIENTE_ID = anula.CITA_PACIENTE_ID " +
					"\tLEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID " +
					"\tLEFT JOIN interconsulta interc ON reg.INTERCONSULTA_ID = interc.INTERCONSULTA_ID " +
					"\tLEFT JOIN pac_evento evento ON reg.EVENTO_ID = evento.EVENTO_ID " +
					"\tLEFT JOIN adm_personal personal ON evento.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


		nombreCampo = nombreCampo == null ? "ESTATUS" : nombreCampo;

		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";


		if(vigencia != null) {
			switch(vigencia) {
				case 0:
					QRY += " AND reg.'" + escaparComillas(nombreCampo) + "' = " + valorAnulado;
					break;
				case 1:
					QRY += " AND reg.'" + escaparComillas(nombreCampo) + "' != " + valorAnulado;
					break;
				case 2:
					break;
				default:
					throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		return this.visorLocalEceDAOMyBatis.registrosMedicos_citasMedicas(QRY);
	}
	private List consultaAnulacionAlt2(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			String nombreCampo, Integer valorAnulado) throws RuntimeException {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		String QRY =
				"SELECT " +
					"\treg.INTERCONSULTA_ID AS INTERCONSULTA_ID, " +
					"\treg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, " +
					"\tC2.NOMBRE AS TIPO_PRUEBA, " +
					"\treg.FECHA_SOLICITUD AS FECHA_SOLICITUD, " +
					"\treg.URGENTE AS URGENTE, " +
					"\treg.SERV_ESP_SOLICITA_ID AS SERV_ESP_SOLICITA_ID, " +
					"\tservEspSolicitante.NOMBRE AS SERV_ESP_SOLICITA, " +
					"\treg.PROF_SALUD_SOLICITA_ID AS PROF_SALUD_SOLICITA_ID, " +
					"\tIF(ISNULL(profSol.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profSol.PATERNO, IF(ISNULL(profSol.MATERNO)=0, ' ', ''), IFNULL(profSol.MATERNO, ''), ', ', profSol.NOMBRE)), NULL) AS PROF_SALUD_SOLICITA, " +
					"\treg.CIE_10_ID AS DIAGNOSTICO_INGRESO_ID, " +
					"\tC3.NOMBRE AS DIAGNOSTICO_INGRESO, " +
					"\treg.SERV_ESP_SOLICITADO_ID AS SERV_ESP_SOLICITADO_ID, " +
					"\tservEspSolicitado.NOMBRE AS SERV_ESP_SOLICITADO, " +
					"\treg.PROF_SALUD_SOLICITADO_ID AS PROF_SALUD_SOLICITADO_ID, " +
					"\tIF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS PROF_SALUD_SOLICITADO, " +
					"\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
					"\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
					"\treg.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO, " +
					"\treg.FECHA_ANULACION AS FECHA_ANULACION, " +
					"\treg.USUARIO_ANULACION AS USUARIO_ANULACION, " +
					"\treg.OBSERVACION_GRL_RESPUESTA AS OBSERVACION_GRL_RESPUESTA, " +
					"\treg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, " +
					"\test.NOMBRE AS ESTATUS_PETICION, " +
					"\treg.FECHA_RESPUESTA AS FECHA_RESPUESTA, " +
					"\treg.PROF_SALUD_RESPUESTA_ID AS PROF_SALUD_RESPUESTA_ID, " +
					"\tIF(ISNULL(profResp.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profResp.PATERNO, IF(ISNULL(profResp.MATERNO)=0, ' ', ''), IFNULL(profResp.MATERNO, ''), ', ', profResp.NOMBRE)), NULL) AS PROF_SALUD_RESPUESTA " +
					"FROM core_interconsulta reg " +
					"\tLEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS_PETICION_ID = est.ESTATUS_PETICION_CLINICA_ID " +
					"\tLEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " +
					"\tLEFT JOIN nom_cat_cie_10 C3 ON reg.CIE_10_ID = C3.CIE_10_ID " +
					"\tLEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESP_SOLICITA_ID = servEspSolicitante.SERV_ESPECIALIDAD_ID " +
					"\tLEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESP_SOLICITADO_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " +
					"\tLEFT JOIN adm_personal prof ON reg.PROF_SALUD_SOLICITADO_ID = prof.ADM_PROF_SALUD_GRAL_ID " +
					"\tLEFT JOIN adm_personal profSol ON reg.PROF_SALUD_SOLICITA_ID = profSol.ADM_PROF_SALUD_GRAL_ID " +
					"\tLEFT JOIN adm_personal profResp ON reg.PROF_SALUD_RESPUESTA_ID = profResp.ADM_PROF_SALUD_GRAL_ID " +
					"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


		nombreCampo = nombreCampo == null ? "ESTATUS" : nombreCampo;

		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";


		if(vigencia != null) {
			switch(vigencia) {
				case 0:
					QRY += " AND reg.'" + escaparComillas(nombreCampo) + "' = " + valorAnulado;
					break;
				case 1:
					QRY += " AND reg.'" + escaparComillas(nombreCampo) + "' != " + valorAnulado;
					break;
				case 2:
					break;
				default:
					throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		return this.visorLocalEceDAOMyBatis.registrosMedicos_interconsultas(QRY);
	}
	private static String escaparComillas(String valor) {
		return valor.replace("\\", "\\\\").replace("'", "''");
	}
}
