package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.CentroReportesDAO;
import com.talvemex.his.mdb.Core.dto.CentroReportesQueryDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CentroReportesMybatis;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Builds SQL report queries for medical records and runs them through the
 * MyBatis data access object.
 */
@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO
{
	@Autowired
	private CentroReportesMybatis centroReportesDAO;
	
	/**
	 * Appends an event filter and an optional status filter to a query whose text must already end
	 * inside a WHERE clause, because every fragment added here starts with AND. The #{fechaInicio}
	 * and #{fechaFin} markers in the query are resolved by MyBatis against the dates set on the
	 * DTO.
	 */
	private List consultaGenerica(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia)
	{
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		String QRY = query;
		// A null eventoId widens the filter to every event of the episode through the pac_evento
		// subquery.
		if (eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		
		// A vigencia of 2 or null adds no status filter. Otherwise valorVigencia, when given,
		// replaces vigencia as the compared value.
		if (vigencia != null && vigencia != 2)
			QRY += " AND reg.ESTATUS =" + ((valorVigencia == null) ? vigencia : valorVigencia);
		
		dto.setSql(QRY);
		
		return centroReportesDAO.consultaGenerica(dto);
	}
	
	/**
	 * Same filtering as consultaGenerica, but the cancellation status lives in a configurable
	 * column with a configurable "cancelled" value. For example, citasEquipo with vigencia 1
	 * appends " AND reg.ESTATUS_CITA_ID != 7".
	 */
	private List consultaAnulacionAlt(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo, Integer valorAnulado)
		throws RuntimeException
	{
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		String QRY = query;
		// A null column name falls back to ESTATUS.
		nombreCampo = (nombreCampo == null) ? "ESTATUS" : nombreCampo;
		
		if (eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		
		// A null vigencia means no status filter, the same as 2.
		if (vigencia != null)
		{
			switch (vigencia)
			{
			case 0: // Anulados
				QRY += " AND reg." + nombreCampo + " = " + valorAnulado;
				break;
			case 1: // Vigentes
				QRY += " AND reg." + nombreCampo + " != " + valorAnulado;
				break;
			case 2: // Todos
				break;
			// Any vigencia other than null, 0, 1 or 2 fails the whole call instead of being
			// ignored.
			default:
				throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		
		dto.setSql(QRY);
		
		return centroReportesDAO.consultaGenerica(dto);
	}
	
	@Override
	public List registrosMedicos_abonosCuenta(int episodioId, Date fechaInicio, Date fechaFin, int vigencia)
	{
		List<Map> salida = new ArrayList<Map>();
		// Vigencia 2 returns both groups, current payments before cancelled ones. Within each
		// group insurer rows come before patient rows. Any value other than 0, 1 or 2 returns an
		// empty list.
		if (vigencia == 2 || vigencia == 1)
		{
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_VIGENTES(episodioId));
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_VIGENTES(episodioId));
		}
		
		if (vigencia == 2 || vigencia == 0)
		{
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_ANULADOS(episodioId));
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_ANULADOS(episodioId));
		}
		
		return salida;
	}

	@Override
	public List registrosMedicos_altas(int episodioId, Integer eventoId, int vigencia, Date fechaInicio, Date fechaFin)
	{
		List<Map> salida = new ArrayList<Map>();
		
		// With an event, the query variants are chosen from that event's type. Without one, both
		// the HSP and URG variants are built for the whole episode.
		if (eventoId != null)
		{
			// The looked-up event is dereferenced directly, so eventoId must refer to an existing
			// event.
			PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
			String QRY_AM, QRY_AA;
			
			switch (evento.getTipoEventoId())
			{
			case 3: // URG
				QRY_AM = centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_MED_URG(fechaInicio, fechaFin);
				QRY_AA = centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_ADMIN_URG(fechaInicio, fechaFin);
				break;
				
			case 6: // HSP
				QRY_AM = centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_MED_HSP(fechaInicio, fechaFin);
				QRY_AA = centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_ADMIN_HSP(fechaInicio, fechaFin);
				break;
				
			// Event types other than 3 and 6 return null rather than the empty list returned by
			// the other paths.
			default:
				return null;
			}
			
			// Vigencia 2 means every status. Any other value is compared to ESTATUS as given.
			if (vigencia != 2)
			{
				QRY_AM += "\tAND reg.ESTATUS = " + vigencia;
				QRY_AA += "\tAND reg.ESTATUS = " + vigencia;
			}
			
			QRY_AM += "\tAND reg.EVENTO_ID =" + evento.getEventoId();
			QRY_AA += "\tAND reg.EVENTO_ID = " + evento.getEventoId();
			
			return salida;
		}
		
		
		String QRY_AM 	= centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_MED_HSP(fechaInicio, fechaFin);
		String QRY_AM2 	= centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_MED_URG(fechaInicio, fechaFin);
		
		String QRY_AA 	= centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_ADMIN_HSP(fechaInicio, fechaFin);
		String QRY_AA2	= centroReportesDAO.QRY_REGISTROS_MEDICOS__ALTA_ADMIN_URG(fechaInicio, fechaFin);
		
		if (vigencia != 2)
		{
			QRY_AM 	+= "\tAND reg.ESTATUS = " + vigencia;
			QRY_AM2 += "\tAND reg.ESTATUS = " + vigencia;
			QRY_AA 	+= "\tAND reg.ESTATUS = " + vigencia;
			QRY_AA2 += "\tAND reg.ESTATUS = " + vigencia;
		}
		
		QRY_AM 	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		QRY_AA 	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		QRY_AM2	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		QRY_AA2	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		
		return salida;
	}
	
	@Override
	public List registrosMedicos_cambiosUbicacionEvento(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin)
	{
		// The four nested CASE blocks share one precedence: bed, then consultorio, then EAR
		// urgencias, then EAR bloque quirúrgico. For example, a row with both CONSULTORIO_ID and
		// EAR_URG_ID set reports type 1 'Consultorio'. A row with none of the four set reports -1
		// and 'N/D'.
		String QRY = "SELECT " + 
					 "\treg.*, " + 
					 "\tCASE WHEN reg.CAMA_ID IS NULL " + 
					 "\t\tTHEN " + 
					 "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL " + 
					 "\t\t\t\tTHEN " + 
					 "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL " + 
					 "\t\t\t\t\t\tTHEN " + 
					 "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL " + 
					 "\t\t\t\t\t\t\t\tTHEN -1 " + 
					 "\t\t\t\t\t\t\t\tELSE 5 " + 
					 "\t\t\t\t\t\t\tEND " + 
					 "\t\t\t\t\t\tELSE 4 " + 
					 "\t\t\t\t\tEND " + 
					 "\t\t\t\tELSE 1 " + 
					 "\t\t\tEND " + 
					 "\t\tELSE 2 " + 
					 "\tEND AS TIPO_UBICACION_ID, " + 
					 "\tCASE WHEN reg.CAMA_ID IS NULL " + 
					 "\t\tTHEN " + 
					 "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL " + 
					 "\t\t\t\tTHEN " + 
					 "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL " + 
					 "\t\t\t\t\t\tTHEN " + 
					 "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL " + 
					 "\t\t\t\t\t\t\t\tTHEN 'N/D' " + 
					 "\t\t\t\t\t\t\t\tELSE 'EAR Bloque Quirúrgico' " + 
					 "\t\t\t\t\t\t\tEND " + 
					 "\t\t\t\t\t\tELSE 'EAR Urgencias' " + 
					 "\t\t\t\t\tEND " + 
					 "\t\t\t\tELSE 'Consultorio' " + 
					 "\t\t\tEND " + 
					 "\t\tELSE 'Cama' " + 
					 "\tEND AS TIPO_UBICACION, " + 
					 "\tCASE WHEN reg.CAMA_ID IS NULL " + 
					 "\t\tTHEN " + 
					 "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL " + 
					 "\t\t\t\tTHEN " + 
					 "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL " + 
					 "\t\t\t\t\t\tTHEN " + 
					 "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL " + 
					 "\t\t\t\t\t\t\t\tTHEN NULL " + 
					 "\t\t\t\t\t\t\t\tELSE bqr.NUMERO " + 
					 "\t\t\t\t\t\t\tEND " + 
					 "\t\t\t\t\t\tELSE urg.NUMERO " + 
					 "\t\t\t\t\tEND " + 
					 "\t\t\t\tELSE cons.NOMBRE " + 
					 "\t\t\tEND " + 
					 "\t\tELSE cama.NUMERO " + 
					 "\tEND AS UBICACION, " + 
					 "\tCASE WHEN reg.CAMA_ID IS NULL " + 
					 "\t\tTHEN " + 
					 "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL " + 
					 "\t\t\t\tTHEN " + 
					 "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL " + 
					 "\t\t\t\t\t\tTHEN " + 
					 "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL " + 
					 "\t\t\t\t\t\t\t\tTHEN NULL " +
					 "\t\t\t\t\t\t\t\tELSE salaBqr.NOMBRE " +
					 "\t\t\t\t\t\t\tEND " + 
					 "\t\t\t\t\t\tELSE salaUrg.NOMBRE " +
					 "\t\t\t\t\tEND " +
					 "\t\t\t\tELSE salaCons.NOMBRE " +
					 "\t\t\tEND " +
					 "\t\tELSE hab.NOMBRE " + 
					 "\tEND AS HABITACION_SALA, " + 
					 "\tmtr.NOMBRE AS MOTIVO_TRASLADO " + 
					 "FROM bitacora_ubicacion_evento reg " +
					 "\tLEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID " +
					 "\tLEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " +
					 "\tLEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID " +
					 "\tLEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID " +
					 "\tLEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID " +
					 "\tLEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID " +
					 "\tLEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID " +
					 "\tLEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID " +
					 "\tLEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " +
					 "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		
		// A null vigencia is passed, so location history is never filtered by status.
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}

	@Override
	public List registrosMedicos_cambiosUbicacionPaciente(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin)
	{
		// AGENTE_ID points to a different table depending on TIPO_AGENTE_UBICACION. Each join also
		// checks the type, so an id only matches its own table. Types outside 0 to 5 produce NULL
		// location and room, since the CASE expressions have no ELSE.
		String QRY = "SELECT " + 
					 "\treg.*, " + 
					 "\ttau.NOMBRE AS TIPO_UBICACION, " + 
					 "\tCASE reg.TIPO_AGENTE_UBICACION " + 
					 "\t\tWHEN 0 THEN NULL " + 
					 "\t\tWHEN 1 THEN cons.NOMBRE " + 
					 "\t\tWHEN 2 THEN cama.NUMERO " + 
					 "\t\tWHEN 3 THEN equipo.NOMBRE " + 
					 "\t\tWHEN 4 THEN urg.NUMERO " + 
					 "\t\tWHEN 5 THEN bqr.NUMERO " + 
					 "\tEND AS UBICACION, " + 
					 "\tCASE reg.TIPO_AGENTE_UBICACION " + 
					 "\t\tWHEN 0 THEN NULL " + 
					 "\t\tWHEN 1 THEN salaCons.NOMBRE " + 
					 "\t\tWHEN 2 THEN hab.NOMBRE " + 
					 "\t\tWHEN 3 THEN salaEquipo.NOMBRE " + 
					 "\t\tWHEN 4 THEN salaUrg.NOMBRE " + 
					 "\t\tWHEN 5 THEN salaBqr.NOMBRE " + 
					 "\tEND AS HABITACION_SALA, " + 
					 "\tmtr.NOMBRE AS MOTIVO_TRASLADO " + 
					 "FROM bitacora_ubicacion_paciente reg " + 
					 "\tLEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION = tau.TIPO_AGENTE_UBICACION_ID " + 
					 "\tLEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 2 " + 
					 "\tLEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " + 
					 "\tLEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 1 " + 
					 "\tLEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID " + 
					 "\tLEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 4 " + 
					 "\tLEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID " + 
					 "\tLEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 5 " + 
					 "\tLEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID " + 
					 "\tLEFT JOIN adm_equipo equipo ON equipo.EQUIPO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 3 " + 
					 "\tLEFT JOIN adm_sala salaEquipo ON equipo.SALA_ID = salaEquipo.SALA_ID " + 
					 "\tLEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " +
					 "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}

	@Override
	public List registrosMedicos_cirugias(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia)
	{
		// vigencia is unboxed here, so it must not be null. 1 maps to status 1, and every other
		// value maps to 0. For example, vigencia 5 filters on ESTATUS = 0, while 2 still skips the
		// filter inside consultaGenerica.
		Integer valorVigencia = (vigencia == 1) ? 1 : 0;
		
		// The space before the maternal surname is added only when MATERNO is not null, which
		// avoids a trailing space.
		String QRY = "SELECT reg.*, " + 
				 	 "CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , " +  
				 	 "IF(ISNULL(personal.MATERNO) = 0, ' ', '') , IFNULL(personal.MATERNO, '')) AS CIRUJANO, " + 
					 "especialidad.NOMBRE as SERVESPECIALIDAD, " + 
					 "evento.NOMBRE AS TIPOEVENTO, " +
				 	 "CASE WHEN quirofano.NUMERO IS NULL THEN 'no especificado' ELSE quirofano.NUMERO END as QUIROFANO, " +
				 	 "btp.NOMBRE AS PROCEDIMIENTO, " +
				 	 "CASE WHEN hosp.NOMBRE IS NULL THEN 'no especificado' ELSE hosp.NOMBRE END as HOSPITAL " +
				 	 "FROM bqr_cirugia reg " +
				 	 "LEFT JOIN adm_personal personal ON reg.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
				 	 "LEFT JOIN adm_cat_serv_especialidad especialidad ON reg.SOL_SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID " +
				 	 "LEFT JOIN pac_evento pEvento ON reg.EVENTO_ID = pEvento.EVENTO_ID " +
				 	 "LEFT JOIN nom_cat_tipo_evento evento ON pEvento.TIPO_EVENTO_ID = evento.TIPO_EVENTO_ID " + 
				 	 "LEFT JOIN adm_ear_bqr quirofano ON reg.PROG_QUIROFANO_ID = quirofano.EAR_BQR_ID " +
				 	 "LEFT JOIN bqr_tipo_procedimiento btp on reg.SOL_TIPO_PROCEDIMIENTO_ID = btp.TIPO_PROCEDIMIENTO_ID " + 
				 	 "LEFT JOIN adm_hospital hosp ON reg.PROG_HOSPITAL_ID = hosp.HOSPITAL_ID " +
				 	 "WHERE DATE(reg.SOL_FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, valorVigencia);
	}

	@Override
	public List registrosMedicos_citasEquipo(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia)
	{
		// ATIENDE_PETICION_CLINICA is 1 when the appointment references a clinical request and 0
		// otherwise.
		String QRY = "SELECT " +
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
					 "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		
		// Status 7 of ESTATUS_CITA_ID is treated as cancelled. Vigencia 0 returns only those rows,
		// and 1 returns all the others.
		return consultaAnulacionAlt(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_CITA_ID", 7);
	}

}
