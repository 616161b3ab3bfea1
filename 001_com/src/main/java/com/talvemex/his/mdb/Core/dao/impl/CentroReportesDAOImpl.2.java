package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Repository;

@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO {
	
	/**
	 * Permite obtener las citas médicas registradas entre fechaInicio y fechaFin,
	 * con los datos de su anulación (estatus de cita 7)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_citasMedicas (int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
				
		// Dates are compared with DATE(), so time of day is ignored and both ends are inclusive.
		// Every join is a LEFT JOIN, so a cita with no cupo, anulación or interconsulta still
		// appears, with NULL in those columns. A cita with several anulación rows appears once per
		// row. PROFESIONAL adds the space only when MATERNO is present, e.g. "PEREZ GOMEZ, ANA"
		// but "PEREZ, ANA".
		final String query = "SELECT "
				+ "	reg.*, "
				+ "	pago.NOMBRE AS ESTADO_PAGO, "
				+ "	cita.NOMBRE AS ESTATUS_CITA, "
				+ "	deriv.NOMBRE AS TIPO_DERIVACION, "
				+ "	UPPER(CONCAT(personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') , ', ', personal.NOMBRE)) AS PROFESIONAL, "
				+ "	cons.NOMBRE AS CONSULTORIO, "
				+ "	IF(ISNULL(reg.INTERCONSULTA_ID)=0, 1, 0) AS ATIENDE_INTERCONSULTA, "
				+ "	cupo.HORA_INICIO AS FECHA_PROGRAMADA, "
				+ "	anula.USUARIO AS USUARIO_ANULACION, "
				+ "	anula.FECHA_REGISTRO AS FECHA_ANULACION, "
				+ "	motivoAnula.NOMBRE AS MOTIVO_ANULACION, "
				+ "	interc.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO "
				+ "FROM cex_cita_paciente reg "
				+ "	LEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID "
				+ "	LEFT JOIN adm_agenda_detalle det ON cupo.AGENDA_DETALLE_ID = det.AGENDA_DETALLE_ID "
				+ "	LEFT JOIN adm_consultorio cons ON det.CONSULTORIO_ID = cons.CONSULTORIO_ID "
				+ "	LEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
				+ "	LEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID "
				+ "	LEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID "
				+ "	LEFT JOIN cex_motivo_anulacion anula ON reg.CITA_PACIENTE_ID = anula.CITA_PACIENTE_ID "
				+ "	LEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID "
				+ "	LEFT JOIN interconsulta interc ON reg.INTERCONSULTA_ID = interc.INTERCONSULTA_ID "
				+ "	LEFT JOIN pac_evento evento ON reg.EVENTO_ID = evento.EVENTO_ID "
				+ "	LEFT JOIN adm_personal personal ON evento.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		 
		// The status column name and the value 7 are passed separately from the query text.
		return consultaAnulacionAlt(query, episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_CITA_ID", 7);
        			
	}
	
}
