/*
 * Builds report queries over a patient's clinical records as SQL text and runs each one through
 * the injected mapper's consultaGenerica, carrying the report's date range in a
 * CentroReportesQueryDTO. Most report methods start from a SELECT whose WHERE clause bounds a
 * registration date by the #{fechaInicio} and #{fechaFin} markers. They then append a scope
 * filter: one event when eventoId is given, otherwise every event of the episode through a
 * pac_evento subquery. Many reports also take a vigencia flag of 0, 1 or 2 that narrows rows by a
 * status column, where 2 means no status filter. The private helpers consultaGenerica,
 * consultaAnulacionAlt and ejecutarConsulta hold the shared filter logic. Reports that depend on
 * the event type look the event up first and either swap between hsp_ and urg_ tables or run both
 * variants and concatenate the lists.
 */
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
 *
 * Report DAO implementation. Queries are built as SQL text and run through the
 * generic query of the MyBatis mapper.
 *
 * The bean name is the same as the field name below, but that field holds the MyBatis mapper, not
 * this DAO.
 *
 * Registered under the bean name "centroReportesDAO". It builds prescription report SQL as text in
 * Java and leaves execution to the injected mapper. It holds no state of its own besides that
 * mapper.
 *
 * The bean is registered under the explicit name "centroReportesDAO", so injection by that name
 * depends on this string.
 */
@Repository("centroReportesDAO")
public class CentroReportesDAOImpl implements CentroReportesDAO
{
	/**
	 * Despite its name, this field holds the MyBatis mapper, not this DAO.
	 *
	 * This mapper runs the SQL text built in this class and looks up events. Every method shares
	 * this one instance.
	 *
	 * This field is the CentroReportesMybatis mapper, despite sharing the bean's name. It is
	 * shared by every call, so the method keeps all per-call data in locals.
	 */
	@Autowired
	private CentroReportesMybatis centroReportesDAO;

	
	/**
	 * Appends the scope filter and an optional status filter to a base query, then runs it. A
	 * given eventoId wins over episodioId: with an event only reg.EVENTO_ID = that id is kept,
	 * otherwise a subquery selects every event of the episode. A null vigencia, or 2, adds no
	 * status clause; any other value filters reg.ESTATUS by valorVigencia when that is given, else
	 * by vigencia itself. Base queries must end inside a WHERE clause so the appended " AND ..."
	 * text stays valid, and must use reg as the alias of the table that holds EVENTO_ID and
	 * ESTATUS.
	 */
	private List consultaGenerica(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia)
	{
		// A new DTO is built on every call, so the SQL and dates of one report never carry into
		// another even though the mapper instance is shared.
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		
		// The dates are not spliced into the SQL text; the base query refers to them through the
		// #{fechaInicio} and #{fechaFin} markers, which name these two DTO properties.
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		// QRY starts as the caller's text; each += below creates a new string, so the caller's
		// base query is never altered.
		String QRY = query;
		// Worked example: eventoId 42 appends " AND reg.EVENTO_ID = 42". With eventoId null and
		// episodioId 7 it appends " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev
		// WHERE EPISODIO_ID = 7)", so every event of episode 7 qualifies. Both ids are
		// concatenated as plain numbers, so no quoting is involved.
		if (eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		
		// The null test must stay first: vigencia != 2 unboxes the Integer, and reversing the
		// order would throw on null. Example from registrosMedicos_cirugias: vigencia 1 with
		// valorVigencia 1 adds " AND reg.ESTATUS =1"; vigencia 0 with valorVigencia 0 adds " AND
		// reg.ESTATUS =0"; vigencia 2 adds nothing. Callers that pass null for valorVigencia get
		// vigencia itself, so vigencia 3 from such a caller would add "=3".
		if (vigencia != null && vigencia != 2)
			QRY += " AND reg.ESTATUS =" + ((valorVigencia == null) ? vigencia : valorVigencia);
		
		// Only the finished text goes into the DTO; the dates were set first, and the order does
		// not matter because nothing runs until the mapper call.
		dto.setSql(QRY);
		
		// The list from the mapper is returned as is, with no copying, sorting or filtering on the
		// Java side.
		return centroReportesDAO.consultaGenerica(dto);
	}

	
	/**
	 * Variant of consultaGenerica for reports whose annulled state is one value of a status
	 * column. nombreCampo picks the column, ESTATUS when null, and valorAnulado is the value the
	 * switch treats as annulled. vigencia 0 keeps rows equal to it, 1 keeps rows different from
	 * it, 2 or null adds nothing, and any other value throws before the mapper is called. Example:
	 * citas pass ESTATUS_CITA_ID and 7, so vigencia 1 yields " AND reg.ESTATUS_CITA_ID != 7".
	 */
	private List consultaAnulacionAlt(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo, Integer valorAnulado)
		throws RuntimeException
	{
		// Built fresh for each call, like in consultaGenerica, so no SQL or dates are shared
		// between reports.
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		String QRY = query;
		// Reassigning the parameter only affects this call. A null column name falls back to
		// ESTATUS, which is how registrosMedicos_peticionesClinicas filters on reg.ESTATUS without
		// naming it. The name is concatenated into the SQL as raw text, so it must be a real
		// column of the reg alias.
		nombreCampo = (nombreCampo == null) ? "ESTATUS" : nombreCampo;
		
		// Same scope rule as consultaGenerica: a given event takes precedence, otherwise the
		// episode subquery over pac_evento applies.
		if (eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		
		// The guard is needed because switching on a null Integer unboxes it and throws; a null
		// vigencia therefore means no status filter at all.
		if (vigencia != null)
		{
			switch (vigencia)
			{
			case 0: // Anulados
				// Example: peticionesClinicas passes a null column and 4, so vigencia 0 yields "
				// AND reg.ESTATUS = 4".
				QRY += " AND reg." + nombreCampo + " = " + valorAnulado;
				break;
			case 1: // Vigentes
				// Under SQL comparison rules a row whose status column is NULL satisfies neither =
				// nor !=, so such a row appears only when vigencia is 2 or null.
				QRY += " AND reg." + nombreCampo + " != " + valorAnulado;
				break;
			case 2: // Todos
				break;
			default:
				// The exception is unchecked and is thrown before anything reaches the database;
				// the DTO built above is simply discarded.
				throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		
		// The DTO now holds the final SQL and the two dates that its markers refer to.
		dto.setSql(QRY);
		
		return centroReportesDAO.consultaGenerica(dto);
	}

	
	/**
	 * Runs one of the discharge queries of CentroReportesDAO with the given dates set on the DTO.
	 * Its :pFechaInicio and :pFechaFin markers become the DTO's #{fechaInicio} and #{fechaFin}.
	 */
	private List ejecutarConsulta(String query, Date fechaInicio, Date fechaFin)
	{
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		// String.replace rewrites every occurrence of each marker, not only the first, and text
		// without the markers passes through unchanged. Filters appended by the caller before this
		// call contain plain numbers, so the rewrite does not touch them.
		dto.setSql(query.replace(":pFechaInicio", "#{fechaInicio}").replace(":pFechaFin", "#{fechaFin}"));
		return centroReportesDAO.consultaGenerica(dto);
	}

	/**
	 * Builds no SQL: it calls four dedicated mapper queries keyed only by episodioId and
	 * concatenates their lists. vigencia 2 runs all four, 1 runs only the two VIGENTES queries,
	 * and 0 runs only the two ANULADOS queries. Any other value passes neither test and returns an
	 * empty list instead of throwing, unlike the status switch in consultaAnulacionAlt.
	 */
	@Override
	public List registrosMedicos_abonosCuenta(int episodioId, Date fechaInicio, Date fechaFin, int vigencia)
	{
		// Result order follows the call order: ASEGURADORA_VIGENTES, PACIENTE_VIGENTES, then
		// ASEGURADORA_ANULADOS, PACIENTE_ANULADOS; nothing sorts the combined list.
		List<Map> salida = new ArrayList<Map>();
		// Example: vigencia 1 passes this test and fails the next one, so only the two VIGENTES
		// lists are added; vigencia 2 passes both tests.
		if (vigencia == 2 || vigencia == 1)
		{
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_VIGENTES(episodioId));
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_VIGENTES(episodioId));
		}
		
		// The two tests are independent ifs rather than if/else, which is what lets vigencia 2
		// collect both groups.
		if (vigencia == 2 || vigencia == 0)
		{
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_ANULADOS(episodioId));
			salida.addAll(centroReportesDAO.QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_ANULADOS(episodioId));
		}
		
		return salida;
	}

	/**
	 * Reports altas through two query families, the QRY_REGISTROS_MEDICOS__ALTA_MED_* and
	 * __ALTA_ADMIN_* constants, each in an URG and an HSP variant. With an event it looks the
	 * event up, picks the pair that matches its type and filters to that event. Without one it
	 * runs all four variants over the episode's events. Every query goes through ejecutarConsulta,
	 * which rewrites the :p date markers into DTO markers.
	 */
	@Override
	public List registrosMedicos_altas(int episodioId, Integer eventoId, int vigencia, Date fechaInicio, Date fechaFin)
	{
		// Raw list of row maps, filled by several mapper calls in a fixed order.
		List<Map> salida = new ArrayList<Map>();
		
		if (eventoId != null)
		{
			// The event is dereferenced without a null check, so eventoId must identify an event
			// that the lookup can return.
			PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
			String QRY_AM, QRY_AA;
			
			// Type 3 selects the URG constants and 6 the HSP ones. Any other type returns null
			// rather than an empty list, so callers must handle null as "report not applicable to
			// this event".
			switch (evento.getTipoEventoId())
			{
			case 3: // URG
				QRY_AM = QRY_REGISTROS_MEDICOS__ALTA_MED_URG;
				QRY_AA = QRY_REGISTROS_MEDICOS__ALTA_ADMIN_URG;
				break;
				
			case 6: // HSP
				QRY_AM = QRY_REGISTROS_MEDICOS__ALTA_MED_HSP;
				QRY_AA = QRY_REGISTROS_MEDICOS__ALTA_ADMIN_HSP;
				break;
				
			default:
				return null;
			}
			
			// Here vigencia is a primitive int and is appended literally: 0 gives "\tAND
			// reg.ESTATUS = 0", 1 gives "= 1", and 2 adds no status clause. Unlike
			// consultaAnulacionAlt, other values are not rejected; vigencia 5 would simply filter
			// ESTATUS = 5.
			if (vigencia != 2)
			{
				// The appended fragments start with a tab rather than a space; either separates
				// SQL tokens, so the constants only need to end inside a WHERE clause.
				QRY_AM += "\tAND reg.ESTATUS = " + vigencia;
				QRY_AA += "\tAND reg.ESTATUS = " + vigencia;
			}
			
			// The event filter uses the id carried by the looked-up event; both strings receive it
			// so the medical and administrative rows describe the same event.
			QRY_AM += "\tAND reg.EVENTO_ID =" + evento.getEventoId();
			QRY_AA += "\tAND reg.EVENTO_ID = " + evento.getEventoId();
			// ALTA_MED rows come before ALTA_ADMIN rows in the returned list because of the order
			// of these two calls.
			salida.addAll(ejecutarConsulta(QRY_AM, fechaInicio, fechaFin));
			salida.addAll(ejecutarConsulta(QRY_AA, fechaInicio, fechaFin));
			
			return salida;
		}
		
		
		// Episode path: all four constants are taken as they are, and each gets the same status
		// and episode filters.
		String QRY_AM 	= QRY_REGISTROS_MEDICOS__ALTA_MED_HSP;
		String QRY_AM2 	= QRY_REGISTROS_MEDICOS__ALTA_MED_URG;
		
		String QRY_AA 	= QRY_REGISTROS_MEDICOS__ALTA_ADMIN_HSP;
		String QRY_AA2	= QRY_REGISTROS_MEDICOS__ALTA_ADMIN_URG;
		
		// The same literal vigencia goes into all four strings, so the four table variants follow
		// one status rule; 2 again adds nothing.
		if (vigencia != 2)
		{
			QRY_AM 	+= "\tAND reg.ESTATUS = " + vigencia;
			QRY_AM2 += "\tAND reg.ESTATUS = " + vigencia;
			QRY_AA 	+= "\tAND reg.ESTATUS = " + vigencia;
			QRY_AA2 += "\tAND reg.ESTATUS = " + vigencia;
		}
		
		// Example with episodioId 7: every query ends in " AND reg.EVENTO_ID IN (SELECT
		// ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = 7)". Events of any type in the
		// episode qualify, and each table only contributes the rows it holds.
		QRY_AM 	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		QRY_AA 	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		QRY_AM2	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		QRY_AA2	+= " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		// Result order is ALTA_MED_HSP, ALTA_MED_URG, ALTA_ADMIN_HSP, ALTA_ADMIN_URG; each
		// ejecutarConsulta call builds its own DTO with the same dates.
		salida.addAll(ejecutarConsulta(QRY_AM, fechaInicio, fechaFin));
		salida.addAll(ejecutarConsulta(QRY_AM2, fechaInicio, fechaFin));
		salida.addAll(ejecutarConsulta(QRY_AA, fechaInicio, fechaFin));
		salida.addAll(ejecutarConsulta(QRY_AA2, fechaInicio, fechaFin));
		
		return salida;
	}

	
	/**
	 * Lists location changes per event, working out which of four nullable foreign keys holds the
	 * location. Four nested CASE columns test CAMA_ID, then CONSULTORIO_ID, then EAR_URG_ID, then
	 * EAR_BQR_ID. The first non-null key decides the type id, the type label, the location number
	 * or name, and the room or hall name. Every join is LEFT, so a row with none of the keys set
	 * still appears, with -1, 'N/D' and NULLs.
	 */
	@Override
	public List registrosMedicos_cambiosUbicacionEvento(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin)
	{
		// Worked example: a row with CAMA_ID NULL and CONSULTORIO_ID set gives TIPO_UBICACION_ID
		// 1, TIPO_UBICACION 'Consultorio', UBICACION cons.NOMBRE and HABITACION_SALA
		// salaCons.NOMBRE. A row with CAMA_ID set gives 2, 'Cama', cama.NUMERO and hab.NOMBRE
		// whatever the other keys hold. The four CASE blocks must keep the same test order, or the
		// columns of one row would describe different places.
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
		
		// Both status arguments are null, so consultaGenerica appends only the event or episode
		// clause and this log is never filtered by status.
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}

	/**
	 * Lists the patient location log, where AGENTE_ID points to a different table depending on
	 * TIPO_AGENTE_UBICACION. Each location join also tests the type, so for a given row at most
	 * one of cama, cons, equipo, urg and bqr can match. The CASE columns then read the number or
	 * name from that one table and the room or hall name from its linked sala or habitacion.
	 */
	@Override
	public List registrosMedicos_cambiosUbicacionPaciente(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin)
	{
		// Type mapping used by both CASE expressions: 1 consultorio, 2 cama, 3 equipo, 4 urg, 5
		// bqr, and 0 gives NULL. A type outside 0 to 5 also gives NULL, because a CASE with no
		// ELSE returns NULL. Example: type 2 with AGENTE_ID 15 joins adm_cama on CAMA_ID 15 and
		// reports cama.NUMERO and the room's hab.NOMBRE. TIPO_UBICACION comes from the catalog,
		// not from these CASEs.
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
		
		// Same scope-only filtering as the event location log: no status clause is ever added.
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}

	/**
	 * Reads bqr_cirugia rows, bounded by SOL_FECHA_REGISTRO rather than FECHA_REGISTRO. vigencia
	 * must be non-null, because the comparison on the next line unboxes it. It is turned into
	 * valorVigencia so that 1 keeps ESTATUS 1 and every other value except 2 filters ESTATUS 0.
	 */
	@Override
	public List registrosMedicos_cirugias(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia)
	{
		// Examples: vigencia 1 gives 1 and vigencia 0 gives 0. Vigencia 2 gives 0, but
		// consultaGenerica skips the clause for 2. Vigencia 5 gives 0 and so filters ESTATUS = 0.
		Integer valorVigencia = (vigencia == 1) ? 1 : 0;
		
		// QUIROFANO and HOSPITAL fall back to the text 'no especificado' when their LEFT JOIN
		// finds nothing. CIRUJANO puts a space before MATERNO only when MATERNO is not null, and
		// IFNULL turns a null MATERNO into an empty string so the whole CONCAT does not become
		// NULL.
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
		
		// Passes both the raw vigencia, which decides whether a clause is added at all, and the
		// mapped valorVigencia, which decides the compared value.
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, valorVigencia);
	}

	/**
	 * Reports equipment appointments with their annulment data. The status column is
	 * ESTATUS_CITA_ID, and 7 is the value consultaAnulacionAlt matches for vigencia 0 and excludes
	 * for vigencia 1, the same as in registrosMedicos_citasMedicas. ATIENDE_PETICION_CLINICA is 1
	 * when PETICION_CLINICA_ID is set and 0 when it is NULL.
	 */
	@Override
	public List registrosMedicos_citasEquipo(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia)
	{
		// The annulment table is LEFT joined by CITA_EQUIPO_ID, so appointments never annulled
		// show NULL annulment columns, and one appointment appears once per matching annulment
		// row.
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
		
		return consultaAnulacionAlt(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_CITA_ID", 7);
	}

	
	/**
	 * Permite obtener las citas médicas registradas entre fechaInicio y fechaFin,
	 * con los datos de su anulación (estatus de cita 7)
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_citasMedicas (int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
				
		// PROFESIONAL comes from the event's PERSONAL_ID through pac_evento, upper-cased as
		// PATERNO, optional MATERNO, a comma and NOMBRE; for example PATERNO 'P', MATERNO NULL and
		// NOMBRE 'N' give 'P, N'. The consultorio is reached through the slot's agenda detail, so
		// an appointment without a matching CUPO_ID gets NULL for CONSULTORIO and
		// FECHA_PROGRAMADA.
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
		 
		return consultaAnulacionAlt(query, episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_CITA_ID", 7);
        			
	}

    /**
     * Reports administrations (tomas) of prescriptions, each joined to whichever of six
     * prescription tables its TIPO_PRESCRIPCION_ID names. Each pN join carries the type condition,
     * so for one row only the pN of its own type can match. The CASE columns read quantity, name
     * and diluent or combined medicine from that join. With an event it reads the hsp_ or urg_
     * tomas table by event type; without one it runs both table variants over the episode.
     */
    @Override
    public List registrosMedicos_confirmacionTomas(int episodioId,
                                                   Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // One DTO serves every query of this method; only its SQL changes between the two episode
        // calls, so both use the same dates.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        dto.setFechaInicio(fechaInicio);
        dto.setFechaFin(fechaFin);


        // For type 4 the prescribed quantity and the name are the same formatted text.
        // MINUTOS_DURACION_TOMA * 60 is seconds; dividing by 86400 and truncating gives days,
        // MOD(seconds/3600, 24) truncated gives hours, and MOD(seconds, 3600)/60 truncated gives
        // minutes. Example: PORCENTAJE 40 and 90 minutes gives 5400 s, 0 days (omitted), 1 hour
        // and 30 minutes, so 'FIO2 40% - 1 hr, 30 min'. Days and hours are left out when zero;
        // minutes always appear.
        String QRY = "SELECT "                                                                                                             +
                "	tipo.NOMBRE AS TIPO_PRESCRIPCION, "                                                                                     +
                "	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, "                                                                     +
                "	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, "                                                                               +
                "	reg.ESTATUS AS ESTATUS_ID, "                                                                                            +
                "	est.NOMBRE AS ESTATUS, "                                                                                                +
                "	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, "                                                                    +
                "	CASE reg.TIPO_PRESCRIPCION_ID "                                                                                         +
                "		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) "                                                                             +
                "		WHEN 2 THEN NULL "                                                                                                  +
                "		WHEN 3 THEN NULL               "                                                                   +
                " WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ',"+
                "      IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),"+
                "      IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),"+
                "      TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'"+
                "  )"                 +
                "		WHEN 5 THEN CAST(p5.CANTIDAD AS CHAR) "                                                                             +
                "		WHEN 6 THEN NULL "                                                                                                  +
                "	END AS CANTIDAD_PRESCRITA, "                                                                                            +
                "	reg.FECHA AS FECHA_PROGRAMADA, "                                                                                        +
                "	motivoAnula.NOMBRE AS MOTIVO_ANULACION, "                                                                               +
                "	reg.FECHA_ANULACION AS FECHA_ANULACION, "                                                                               +
                "	reg.USUARIO_ANULACION AS USUARIO_ANULACION, "                                                                           +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "                                                                             +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "                                                                                 +
                "	reg.FECHA_CONFIRMACION AS FECHA_CONFIRMACION, "                                                                         +
                "	reg.USUARIO_CONFIRMACION AS USUARIO_CONFIRMACION, "                                                                     +
                "	reg.SV_TOMA_ID AS SV_TOMA_ID, "                                                                                         +
                "	CASE reg.TIPO_PRESCRIPCION_ID "                                                                                         +
                "		WHEN 1 THEN p1_n.NOMBRE "                                                                                           +
                "		WHEN 2 THEN p2_n.NOMBRE "                                                                                           +
                "		WHEN 3 THEN vital.DESCRIPCION     "                                                                              +
                " WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ',"+
                "      IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),"+
                "      IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),"+
                "      TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'"+
                "  )"                +
                "		WHEN 5 THEN p5_n.NOMBRE "                                                                                           +
                "		WHEN 6 THEN p6_n.NOMBRE "                                                                                           +
                "	END AS NOMBRE_PRESCRIPCION, "                                                                                           +
                "	CASE reg.TIPO_PRESCRIPCION_ID "                                                                                         +
                "		WHEN 1 THEN p1d_n.NOMBRE "                                                                                          +
                "		WHEN 2 THEN NULL "                                                                                                  +
                "		WHEN 3 THEN NULL "                                                                                                  +
                "		WHEN 4 THEN p4m_n.NOMBRE "                                                                                          +
                "		WHEN 5 THEN p5m_n.NOMBRE "                                                                                          +
                "		WHEN 6 THEN NULL "                                                                                                  +
                "	END AS DILUYENTE_MEDICAMENTO_COMBINADO "                                                                               +
                "FROM hsp_prescripciones_tomas reg "                                                                                   +
                "	LEFT JOIN nom_cat_tipo_prescripcion tipo ON reg.TIPO_PRESCRIPCION_ID = tipo.TIPO_PRESCRIPCION_ID "                  +
                "	LEFT JOIN nom_cat_estatus_tomas est ON reg.ESTATUS = est.ESTATUS_TOMA_ID "                                          +
                "	LEFT JOIN nom_cat_motivo_anula_presc motivoAnula ON reg.MOTIVO_ANULACION_ID = motivoAnula.MOTIVO_ANULA_ID "         +
                "	LEFT JOIN core_prescripciones_medicamento p1 ON reg.TIPO_PRESCRIPCION_ID = 1 AND reg.PRESCRIPCION_ID = p1.PRESCRIPCION_MEDICAMENTO_ID "           +
                "	LEFT JOIN cex_medicamentos_materiales p1d_tmp ON p1.DILUYENTE_ID = p1d_tmp.MEDICAMENTOS_MATERIALES_ID "            +
                "	LEFT JOIN adm_producto_prestacion p1d_n ON p1d_tmp.PRODUCTO_PRESTACION_ID = p1d_n.PRODUCTO_PRESTACION_ID "      +
                "	LEFT JOIN cat_unidad_medida_dosis p1d_umed ON p1d_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1d_umed.UNIDAD_MEDIDA_DOSIS_ID "      +
                "	LEFT JOIN cex_medicamentos_materiales p1_tmp ON p1.MEDICAMENTOS_MATERIALES_ID = p1_tmp.MEDICAMENTOS_MATERIALES_ID "            +
                "	LEFT JOIN adm_producto_prestacion p1_n ON p1_tmp.PRODUCTO_PRESTACION_ID = p1_n.PRODUCTO_PRESTACION_ID "      +
                "	LEFT JOIN cat_unidad_medida_dosis p1_umed ON p1_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1_umed.UNIDAD_MEDIDA_DOSIS_ID "      +
                "	LEFT JOIN core_prescripciones_dietas p2 ON reg.TIPO_PRESCRIPCION_ID = 2 AND reg.PRESCRIPCION_ID = p2.PRESCRIPCION_DIETA_ID "                 +
                "	LEFT JOIN adm_producto_prestacion p2_n ON p2.DIETA_ID = p2_n.PRODUCTO_PRESTACION_ID "                               +
                "	LEFT JOIN core_prescripciones_sv p3 ON reg.TIPO_PRESCRIPCION_ID = 3 AND reg.PRESCRIPCION_ID = p3.PRESCRIPCION_SV_ID "            +
                "	LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID  "                                                       +
                "	LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID"                  +
                "		LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID "                                 +
                "	LEFT JOIN cex_signo_vital_toma p3_v ON reg.SV_TOMA_ID = p3_v.SIGNO_VITAL_TOMA_ID "                                 +
                "	LEFT JOIN core_prescripciones_oxigeno p4 ON reg.TIPO_PRESCRIPCION_ID = 4 AND reg.PRESCRIPCION_ID = p4.PRESCRIPCION_OXIGENO_ID "                      +
                "	LEFT JOIN cex_medicamentos_materiales p4_tmp ON p4.MEDICAMENTO_ID = p4_tmp.MEDICAMENTOS_MATERIALES_ID "         +
                "	LEFT JOIN cat_unidad_medida_dosis p4m_umed ON p4_tmp.UNIDAD_MEDIDA_DOSIS_ID = p4m_umed.UNIDAD_MEDIDA_DOSIS_ID "   +
                "	LEFT JOIN adm_producto_prestacion p4m_n ON p4_tmp.PRODUCTO_PRESTACION_ID = p4m_n.PRODUCTO_PRESTACION_ID "          +
                "	LEFT JOIN core_prescripciones_soluciones p5 ON reg.TIPO_PRESCRIPCION_ID = 5 AND reg.PRESCRIPCION_ID = p5.PRESCRIPCION_SOLUCION_ID "                  +
                "	LEFT JOIN cex_medicamentos_materiales p5_tmp ON p5.SOLUCION_ID = p5_tmp.MEDICAMENTOS_MATERIALES_ID "                +
                "	LEFT JOIN cex_medicamentos_materiales p5m_tmp ON p5.MEDICAMENTO_ID = p5m_tmp.MEDICAMENTOS_MATERIALES_ID "          +
                "	LEFT JOIN cat_unidad_medida_dosis p5_umed ON p5_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5_umed.UNIDAD_MEDIDA_DOSIS_ID "      +
                "	LEFT JOIN cat_unidad_medida_dosis p5m_umed ON p5m_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5m_umed.UNIDAD_MEDIDA_DOSIS_ID "   +
                "	LEFT JOIN adm_producto_prestacion p5_n ON p5_tmp.PRODUCTO_PRESTACION_ID = p5_n.PRODUCTO_PRESTACION_ID "            +
                "	LEFT JOIN adm_producto_prestacion p5m_n ON p5m_tmp.PRODUCTO_PRESTACION_ID = p5m_n.PRODUCTO_PRESTACION_ID "         +
                "	LEFT JOIN core_prescripciones_cuidados p6 ON reg.TIPO_PRESCRIPCION_ID = 6 AND reg.PRESCRIPCION_ID = p6.PRESCRIPCION_CUIDADOS_ID "                  +
                "	LEFT JOIN core_cuidados_clinicos p6_n ON p6.CUIDADO_CLINICO_ID = p6_n.CUIDADO_CLINICO_ID "                         +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";

        // eventoId chooses between a single query for that event and two queries, hsp_ and urg_,
        // over the whole episode.
        if (eventoId != null) {
            // No null check follows the lookup, so eventoId must name an existing event.
            PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
            // Only types 6 and 3 have tomas tables here; any other type returns null rather than
            // an empty list, before any query runs.
            if (evento.getTipoEventoId() != 6 && evento.getTipoEventoId() != 3)
                return null;

            // The base text names hsp_prescripciones_tomas, so type 3 swaps the FROM clause to
            // urg_prescripciones_tomas. The replace needs the exact spelling "FROM
            // hsp_prescripciones_tomas reg"; if that part of the base query is reworded, the swap
            // no longer happens and hsp_ stays in place.
            if (evento.getTipoEventoId() == 3)
                QRY = QRY.replace("FROM hsp_prescripciones_tomas reg", "FROM urg_prescripciones_tomas reg");

            // The event is matched through the prescription rather than through reg: a toma
            // qualifies when the pN joined for its type belongs to the event. Example: eventoId 42
            // gives "( p1.EVENTO_ID = 42 OR ... OR p6.EVENTO_ID = 42 )". The other five pN are
            // NULL for that row, compare as unknown and do not affect the OR.
            QRY += " AND ( "                        +
                    "	p1.EVENTO_ID = " + eventoId + " OR "      +
                    "	p2.EVENTO_ID = " + eventoId + " OR "      +
                    "	p3.EVENTO_ID = " + eventoId + " OR "      +
                    "	p4.EVENTO_ID = " + eventoId + " OR "      +
                    "	p5.EVENTO_ID = " + eventoId + " OR "      +
                    "	p6.EVENTO_ID = " + eventoId + " ) ";

            // The raw vigencia filters reg.ESTATUS; null or 2 adds nothing, and the null test
            // comes first to guard the unboxing.
            if (vigencia != null && vigencia != 2)
                QRY += " AND reg.ESTATUS = " + vigencia;
            // The event path needs only one call, since the event type already chose the single
            // tomas table.
            dto.setSql(QRY);
            return centroReportesDAO.consultaGenerica(dto);
        } else {
            //episodio
            String QRY2 = QRY;

            // QRY2 starts as the same base text and gets the urg_ table, so the two episode
            // queries differ only in the tomas table they read.
            QRY2 = QRY2.replace("FROM hsp_prescripciones_tomas reg", "FROM urg_prescripciones_tomas reg");

            // Raw list that receives the hsp_ rows first and the urg_ rows second.
            List listaEvento = new ArrayList();

            // Both episode queries get the same six-way OR, with each pN.EVENTO_ID checked against
            // the episode's events in pac_evento.
            QRY += " AND ( "                        +
                    "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) )";

            // This fragment has no leading space; it relies on the base text ending with a space
            // after #{fechaFin}).
            QRY2 += "AND ( "                        +
                    "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) OR "      +
                    "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " ) )";

            // Applied to both strings so the hsp_ and urg_ parts of the result follow the same
            // status rule.
            if (vigencia != null && vigencia != 2) {
                QRY += " AND reg.ESTATUS = " + vigencia;
                QRY2 += " AND reg.ESTATUS = " + vigencia;
            }
            dto.setSql(QRY);

            listaEvento.addAll(centroReportesDAO.consultaGenerica(dto));
            // the second call runs the urg_ table query; its rows follow the hsp_ rows
            dto.setSql(QRY2);

            listaEvento.addAll(centroReportesDAO.consultaGenerica(dto));
            return listaEvento;
        }
    }

	
	/**
	 * Reports death records with the same four-way location resolution as
	 * registrosMedicos_cambiosUbicacionEvento, plus the circumstance name and a list of causes. It
	 * builds its own DTO and appends the event or episode filter and the status filter inline. The
	 * result is what consultaGenerica would produce with a null valorVigencia.
	 */
	@Override
	public List registrosMedicos_defuncion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		// CAUSAS_MUERTE is a correlated subquery: for each core_defuncion row it collects the
		// distinct CIE-10 names of its core_causa_defuncion rows, sorted and joined with commas,
		// or NULL when there are none. The circumstance join is INNER, so a death record whose
		// CIRCUNSTANCIA_DEFUNCION_ID has no catalog row is left out of the report entirely.
		String QRY ="SELECT "
					+ "\treg.*, "
					+ "\tcrc.NOMBRE AS CIRCUNSTANCIA_DEFUNCION, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN -1 "
					+ "\t\t\t\t\t\t\t\tELSE 5 "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE 4 "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE 1 "
					+ "\t\t\tEND "
					+ "\t\tELSE 2 "
					+ "\tEND AS TIPO_UBICACION_ID, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN 'N/D' "
					+ "\t\t\t\t\t\t\t\tELSE 'EAR Bloque Quir\u00fargico' "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE 'EAR Urgencias' "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE 'Consultorio' "
					+ "\t\t\tEND "
					+ "\t\tELSE 'Cama' "
					+ "\tEND AS TIPO_UBICACION, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN NULL "
					+ "\t\t\t\t\t\t\t\tELSE bqr.NUMERO "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE urg.NUMERO "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE cons.NOMBRE "
					+ "\t\t\tEND "
					+ "\t\tELSE cama.NUMERO "
					+ "\tEND AS UBICACION, "
					+ "\tCASE WHEN reg.CAMA_ID IS NULL "
					+ "\t\tTHEN "
					+ "\t\t\tCASE WHEN reg.CONSULTORIO_ID IS NULL "
					+ "\t\t\t\tTHEN "
					+ "\t\t\t\t\tCASE WHEN reg.EAR_URG_ID IS NULL "
					+ "\t\t\t\t\t\tTHEN "
					+ "\t\t\t\t\t\t\tCASE WHEN reg.EAR_BQR_ID IS NULL "
					+ "\t\t\t\t\t\t\t\tTHEN NULL "
					+ "\t\t\t\t\t\t\t\tELSE salaBqr.NOMBRE "
					+ "\t\t\t\t\t\t\tEND "
					+ "\t\t\t\t\t\tELSE salaUrg.NOMBRE "
					+ "\t\t\t\t\tEND "
					+ "\t\t\t\tELSE salaCons.NOMBRE "
					+ "\t\t\tEND "
					+ "\t\tELSE hab.NOMBRE "
					+ "\tEND AS HABITACION_SALA, "
					+ "\t("
					+ "\t\tSELECT GROUP_CONCAT(DISTINCT C2.NOMBRE ORDER BY C2.NOMBRE  SEPARATOR ',') "
					+ "\t\tFROM core_causa_defuncion cdef "
					+ "\t\t\tLEFT JOIN nom_cat_cie_10 C2 ON cdef.CIE_10_ID = C2.CIE_10_ID "
					+ "\t\tWHERE cdef.DEFUNCION_ID = reg.DEFUNCION_ID "
					+ "\t) AS CAUSAS_MUERTE "
					+ "FROM core_defuncion reg "
					+ "\tINNER JOIN nom_cat_circun_defuncion crc ON reg.CIRCUNSTANCIA_DEFUNCION_ID = crc.CIRCUNSTANCIA_DEFUNCION_ID "

					+ "\tLEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID "
					+ "\tLEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
					
					+ "\tLEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID "
					+ "\tLEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
					
					+ "\tLEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID "
					+ "\tLEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
					
					+ "\tLEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID "
					+ "\tLEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
					+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		
		// Example: eventoId 42 appends " AND reg.EVENTO_ID = 42"; without an event, episodioId 7
		// limits rows to the events of episode 7 through pac_evento.
		if (eventoId != null) {
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		} else {
			QRY += " AND reg.EVENTO_ID IN (" + "SELECT ev.EVENTO_ID " + "FROM pac_evento ev " + "WHERE EPISODIO_ID = " + episodioId + ")";
		}
		// 2 means every status
		if (vigencia != null && vigencia != 2) {
			// Example: vigencia 0 appends " AND reg.ESTATUS = 0"; a null vigencia skips the test
			// without unboxing.
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		dto.setSql(QRY);
		return centroReportesDAO.consultaGenerica(dto);
	}

	/**
	 * Lists event diagnoses with their CIE-10 key and name and the diagnosis type. Both joins are
	 * INNER, so a diagnosis whose CIE_10_ID or TIPO_DIAGNOSTICO_ID has no catalog row is left out.
	 * There is no status argument, so consultaGenerica gets null for both status values.
	 */
	@Override
	public List registrosMedicos_diagnosticos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
		
		String QRY ="SELECT "
				+ "\treg.*, "
				+ "\tdiag.CLAVE AS CLAVE_DIAGNOSTICO, "
				+ "\tdiag.NOMBRE AS DIAGNOSTICO, "
				+ "\tNCTD.NOMBRE AS TIPO_DIAGNOSTICO "
				+ "FROM pac_diagnostico_evento reg "
				+ "\tINNER JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID "
				+ "\tINNER JOIN nom_cat_tipo_diagnostico NCTD ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
		
		return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}

	/**
	 * Reports admission records from hsp_ingreso for event type 6 or urg_ingreso for type 3. Both
	 * SELECTs alias their columns to the same names, with NULL filling PRIORIDAD, FECHA_PREVISTA
	 * and OBSERVACIONES for urg_ingreso, so rows from either table carry the same keys. In each
	 * table's status column the value 6 plays the role of valorAnulado in consultaAnulacionAlt:
	 * vigencia 0 keeps only it, 1 excludes it, 2 keeps all, and other values throw.
	 */
	@Override
	public List registrosMedicos_fichasIngreso(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		
		// One DTO is shared by every query of this method; the dates are set once and only the SQL
		// changes.
		CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
		dto.setFechaInicio(fechaInicio);
		dto.setFechaFin(fechaFin);
		
		// Starts empty and is replaced by one of the two inline SELECTs below, or by the HSP
		// constant on the episode path.
		String QRY = "";
		
		if (eventoId != null) {
			// The lookup result is used without a null check, so eventoId must name an existing
			// event.
			PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
			
			// Types other than 6 and 3 return null before any query runs.
			if(evento.getTipoEventoId() != 6 && evento.getTipoEventoId() != 3) {
				return null;
			}
			
			//Preingreso
			if(6 == evento.getTipoEventoId()) {	
				// ESTATUS_ID is read from the status catalog row, so it is NULL when that row is
				// missing, while the vigencia filter below tests reg.ESTATUS_PRE_INGRESO_ID
				// directly.
				QRY = "SELECT "
						+ "	reg.INGRESO_ID AS INGRESO_ID, "
						+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
						+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
						+ "	tipoIng.NOMBRE AS TIPO_INGRESO, "
						+ "	motivoIng.NOMBRE AS MOTIVO_INGRESO, "
						+ "	reg.RIESGO_ALERGIA AS RIESGO_ALERGIA, "
						+ "	reg.RIESGO_CAIDA AS RIESGO_CAIDA, "
						+ "	reg.RIESGO_INFECCION AS RIESGO_INFECCION, "
						+ "	prioridad.NOMBRE AS PRIORIDAD, "
						+ "	reg.FECHA_PREVISTA AS FECHA_PREVISTA, "
						+ "	reg.OBSERVACIONES AS OBSERVACIONES, "
						+ "	est.NOMBRE AS ESTATUS, "
						+ "	est.ESTATUS_PRE_INGRESO_ID AS ESTATUS_ID "					
						+ "FROM hsp_ingreso reg "
						+ "	LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON reg.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID "
						+ "	LEFT JOIN cat_motivo_ingreso motivoIng ON reg.MOTIVO_INGRESO_ID = motivoIng.MOTIVO_INGRESO_ID "
						+ "	LEFT JOIN cat_pre_ingreso_prioridad prioridad ON reg.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID "
						+ "	LEFT JOIN nom_cat_estatus_pre_ingreso est ON reg.ESTATUS_PRE_INGRESO_ID = est.ESTATUS_PRE_INGRESO_ID "
						+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
			}else if (3 == evento.getTipoEventoId()) {	 //Urgencia
				// This SELECT ends without a trailing space after #{fechaFin}), which is why the
				// event filter appended next begins with one.
				QRY = "SELECT " + 
						" reg.URG_INGRESO_ID AS INGRESO_ID, " + 
						" reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " + 
						" reg.FECHA_REGISTRO AS FECHA_REGISTRO, " + 
						" tipoIng.NOMBRE AS TIPO_INGRESO, " + 
						" motivoIng.NOMBRE AS MOTIVO_INGRESO, " + 
						" reg.RIESGO_ALERGIA AS RIESGO_ALERGIA, " + 
						" reg.RIESGO_CAIDA AS RIESGO_CAIDA, " + 
						" reg.RIESGO_INFECCION AS RIESGO_INFECCION, " + 
						"  null AS PRIORIDAD, " + 
						" null AS FECHA_PREVISTA, " + 
						" null AS OBSERVACIONES, " + 
						" est.NOMBRE AS ESTATUS, " + 
						"est.ESTATUS_INGRESO_ID AS ESTATUS_ID " + 								
						"FROM urg_ingreso reg " + 
						" LEFT JOIN cat_tipo_urgencia tipoIng ON reg.TIPO_URG_ID = tipoIng.TIPO_URGENCIA_ID" + 
						" LEFT JOIN cat_motivo_urgencia motivoIng ON reg.MOTIVO_URG_ID = motivoIng.MOTIVO_URGENCIA_ID  " + 						
						" LEFT JOIN urg_cat_estatus_ingreso est ON reg.ESTATUS_INGRESO_ID = est.ESTATUS_INGRESO_ID" + 
						" WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin})";
			}
			// By this point QRY is never empty, because event types other than 6 and 3 have
			// already returned.
			QRY += " AND reg.EVENTO_ID = " + eventoId ;
			
			if(vigencia != null) {
				// Example: vigencia 1 on a type 3 event appends " AND reg.ESTATUS_INGRESO_ID != 6
				// ". A row whose status column is NULL matches neither case 0 nor case 1 under SQL
				// comparison rules.
				switch (vigencia) {
				case 0:
					if(6 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
					}else if(3 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_INGRESO_ID = 6 ";
					}
					break;
				case 1:
					if(6 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID != 6 ";
					}else if(3 == evento.getTipoEventoId()) {
						QRY += " AND reg.ESTATUS_INGRESO_ID != 6 ";
					}
					break;
				case 2:
					break;
				default:
					// Thrown after the event lookup but before any report query has run.
					throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}
			
			dto.setSql(QRY);
			return this.centroReportesDAO.consultaGenerica(dto);
		} else { 
			//episodio
			QRY = QRY_REGISTROS_MEDICOS__INGRESO_HSP;
			// Episode path: the HSP and URG admission queries come from the
			// QRY_REGISTROS_MEDICOS__INGRESO_* constants rather than the inline SELECTs above, and
			// both run whatever the types of the episode's events.
			String QRY2 = QRY_REGISTROS_MEDICOS__INGRESO_URG;
			// Raw list that receives the HSP rows first, then the URG rows.
			List salida = new ArrayList();
			
			// Example with episodioId 7: each query is limited to the events returned by "SELECT
			// ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = 7".
			QRY += " AND reg.EVENTO_ID IN ( " + 
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " )";
			
			QRY2 += "AND reg.EVENTO_ID IN ( " + 
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + " )";
			
			if(vigencia != null) { 
				// Same status rule as the event path, written for both strings at once so that
				// each query tests its own table's status column.
				switch(vigencia) {
				case 0:
					QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
					QRY2 += " AND reg.ESTATUS_INGRESO_ID = 6 ";
					break;
				case 1:
					QRY += " AND reg.ESTATUS_PRE_INGRESO_ID != 6 ";
					QRY2 += " AND reg.ESTATUS_INGRESO_ID != 6 ";
					break;
				case 2:
					break;
				default:
					throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}

            // HSP rows come first in salida, then URG rows; the shared DTO keeps the same dates
            // for both calls.
            dto.setSql(QRY);
            salida.addAll(this.centroReportesDAO.consultaGenerica(dto));
            dto.setSql(QRY2);
            salida.addAll(this.centroReportesDAO.consultaGenerica(dto));
			return salida;
		}
	}

	

	/**
	 * Reports interconsultation requests with the requesting, requested and answering
	 * professionals as upper-case names. Scope and status go through consultaAnulacionAlt on
	 * ESTATUS_PETICION_ID, with 4 as the value matched for vigencia 0 and excluded for vigencia 1.
	 */
	@Override
	public List registrosMedicos_interconsultas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		
		// ISNULL(x)=0 is true when x is not null. The outer IF yields NULL instead of a lone ', '
		// when the person join finds nobody, and the inner IF puts a space after PATERNO only when
		// MATERNO exists. Example: PATERNO 'P', MATERNO NULL and NOMBRE 'N' give 'P, N'.
		return consultaAnulacionAlt("SELECT " + 
				"	reg.INTERCONSULTA_ID AS INTERCONSULTA_ID, " + 
				"	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, " + 
				"	C2.NOMBRE AS TIPO_PRUEBA, " + 
				"	reg.FECHA_SOLICITUD AS FECHA_SOLICITUD, " + 
				"	reg.URGENTE AS URGENTE, " + 
				"	reg.SERV_ESP_SOLICITA_ID AS SERV_ESP_SOLICITA_ID, " + 
				"	servEspSolicitante.NOMBRE AS SERV_ESP_SOLICITA, " + 
				"	reg.PROF_SALUD_SOLICITA_ID AS PROF_SALUD_SOLICITA_ID, " + 
				"	IF(ISNULL(profSol.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profSol.PATERNO, IF(ISNULL(profSol.MATERNO)=0, ' ', ''), IFNULL(profSol.MATERNO, ''), ', ', profSol.NOMBRE)), NULL) AS PROF_SALUD_SOLICITA, " + 
				"	reg.CIE_10_ID AS DIAGNOSTICO_INGRESO_ID, " + 
				"	C3.NOMBRE AS DIAGNOSTICO_INGRESO, " + 
				"	reg.SERV_ESP_SOLICITADO_ID AS SERV_ESP_SOLICITADO_ID, " + 
				"	servEspSolicitado.NOMBRE AS SERV_ESP_SOLICITADO, " + 
				"	reg.PROF_SALUD_SOLICITADO_ID AS PROF_SALUD_SOLICITADO_ID, " + 
				"	IF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS PROF_SALUD_SOLICITADO, " + 
				"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " + 
				"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " + 
				"	reg.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO, " + 
				"	reg.FECHA_ANULACION AS FECHA_ANULACION, " + 
				"	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " + 
				"	reg.OBSERVACION_GRL_RESPUESTA AS OBSERVACION_GRL_RESPUESTA, " + 
				"	reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, " + 
				"	est.NOMBRE AS ESTATUS_PETICION, " + 
				"	reg.FECHA_RESPUESTA AS FECHA_RESPUESTA, " + 
				"	reg.PROF_SALUD_RESPUESTA_ID AS PROF_SALUD_RESPUESTA_ID, " + 
				"	IF(ISNULL(profResp.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profResp.PATERNO, IF(ISNULL(profResp.MATERNO)=0, ' ', ''), IFNULL(profResp.MATERNO, ''), ', ', profResp.NOMBRE)), NULL) AS PROF_SALUD_RESPUESTA " + 
				"FROM core_interconsulta reg " + 
				"	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS_PETICION_ID = est.ESTATUS_PETICION_CLINICA_ID " + 
				"	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " + 
				"	LEFT JOIN nom_cat_cie_10 C3 ON reg.CIE_10_ID = C3.CIE_10_ID " + 
				"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESP_SOLICITA_ID = servEspSolicitante.SERV_ESPECIALIDAD_ID " + 
				"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESP_SOLICITADO_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " + 
				"	LEFT JOIN adm_personal prof ON reg.PROF_SALUD_SOLICITADO_ID = prof.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_personal profSol ON reg.PROF_SALUD_SOLICITA_ID = profSol.ADM_PROF_SALUD_GRAL_ID " + 
				"	LEFT JOIN adm_personal profResp ON reg.PROF_SALUD_RESPUESTA_ID = profResp.ADM_PROF_SALUD_GRAL_ID " + 
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ", episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_PETICION_ID", 4);
	}

    
    
    /*
    ##########################################################################################################
    ##
    ## REPORTES (REGISTROS MEDICOS)
    ##
    ##########################################################################################################
    */
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_nacimientos(int, java.lang.Integer, java.util.Date, java.util.Date)
     */
    @Override
    public List registrosMedicos_nacimientos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // Reports birth records from hsp_datos_parto, or from urg_datos_parto for emergency
        // events, with catalog names and the attending professional; this report has no status
        // filter. With an event, types 6 and 3 pick the table and other types return null. Without
        // one, both tables are queried over the episode and their rows concatenated, hsp_ first.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        // FECHAS
        dto.setFechaInicio(fechaInicio);
        // The two dates are bound through the DTO; every query of this method reuses the same DTO
        // and therefore the same range.
        dto.setFechaFin(fechaFin);
        // QUERY
        String QRY = "SELECT " +
                "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, " +
                "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, " +
                "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, " +
                "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, " +
                "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, " +
                "	NCTP.NOMBRE AS TIPO_PRODUCTO, " +
                "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, " +
                "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                "	reg.PREMATURO AS PREMATURO, " +
                "	reg.A_TERMINO AS A_TERMINO, " +
                "	reg.FORCEPS_ID AS FORCEPS_ID, " +
                "	F.NOMBRE AS FORCEPS, " +
                "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, " +
                "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, " +
                "	P.NOMBRE AS ATENDIDO_PARTO, " +
                "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, " +
                "	NCLN.NOMBRE AS LUGAR_NAC " +
                "FROM hsp_datos_parto reg " +
                "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID " +
                "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID " +
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID " +
                "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID " +
                "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // VERIFICAR SI SE FILTRA POR EPISODIO O POR EVENTO
        if ( eventoId != null ) {
            // EVALUAR EL TIPO DE EVENTO PARA DETALLAR EL QUERY
            PacEventoDTO evento = centroReportesDAO.obtenerPacEvento(eventoId);
            // intValue() compares the numeric type rather than Integer references; type 6 keeps
            // the hsp_ text and type 3 swaps it below.
            if ( evento.getTipoEventoId().intValue() == 6 || evento.getTipoEventoId().intValue() == 3 ) {
                // LA TABLA PARA OBTENER LOS REGISTROS ES DIFERENTE SEGUN EL TIPO DE EVENTO
                if ( evento.getTipoEventoId().intValue() == 3 ) {
                    // The replace needs the exact text "FROM hsp_datos_parto reg"; if the base
                    // query is reworded there, type 3 events would read hsp_ rows instead.
                    QRY = QRY.replace("FROM hsp_datos_parto reg", "FROM urg_datos_parto reg");
                }
                // Example: eventoId 42 appends " AND reg.EVENTO_ID = 42" to whichever table was
                // chosen.
                QRY += " AND reg.EVENTO_ID = " + eventoId;
                dto.setSql(QRY);
                return centroReportesDAO.consultaGenerica(dto);
            }
            else {
                // Null rather than an empty list tells the caller the report does not apply to
                // this event type.
                return null;
            }
        }
        else {
            // SE DETALLA EL QUERY PARA EPISODIO (HOSPITALIZACIÓN Y URGENCIAS)
            String QRY2 = "SELECT " +
                    "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, " +
                    "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, " +
                    "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, " +
                    "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, " +
                    "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, " +
                    "	NCTP.NOMBRE AS TIPO_PRODUCTO, " +
                    "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, " +
                    "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                    "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                    "	reg.PREMATURO AS PREMATURO, " +
                    "	reg.A_TERMINO AS A_TERMINO, " +
                    "	reg.FORCEPS_ID AS FORCEPS_ID, " +
                    "	F.NOMBRE AS FORCEPS, " +
                    "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, " +
                    "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, " +
                    "	P.NOMBRE AS ATENDIDO_PARTO, " +
                    "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, " +
                    "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                    "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                    "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, " +
                    "	NCLN.NOMBRE AS LUGAR_NAC " +
                    "FROM hsp_datos_parto reg " +
                    "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID " +
                    "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID " +
                    "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                    "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID " +
                    "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID " +
                    "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
            // REEMPLAZAR EL NOMBRE DE LA TABLA POR LA DE URGENCIAS
            QRY2 = QRY2.replace("FROM hsp_datos_parto reg", "FROM urg_datos_parto reg");
            // RESULTADO
            List salida = new ArrayList();
            // DETALLAR EL QUERY PARA OBTENER TAMBIEN LOS REGISTROS DE LOS EVENTOS DEL EPISODIO
            QRY += " AND reg.EVENTO_ID IN ( " +
                "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId +
            ")";
            // QRY2 is the same text as QRY apart from the urg_ table, so both episode queries
            // return identical columns and their rows can share one list.
            QRY2 += " AND reg.EVENTO_ID IN ( " +
                "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId +
            ")";
            // The shared DTO keeps the same dates; only the SQL is swapped between the two calls,
            // hsp_ first and urg_ second.
            dto.setSql(QRY);
            salida.addAll(centroReportesDAO.consultaGenerica(dto));
            dto.setSql(QRY2);
            salida.addAll(centroReportesDAO.consultaGenerica(dto));
            return salida;
        }
    }

    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_nivelesTriage(int, java.lang.Integer, java.util.Date, java.util.Date)
     */
    @Override
    public List registrosMedicos_nivelesTriage(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // Lists the triage level log from urg_bitacora_triage with group, capture type and the
        // level's NOMBRE and COLOR. Scope goes through consultaGenerica with null status
        // arguments, so no status filter is ever applied.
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
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_notasEvolucion(int, java.lang.Integer, java.util.Date, java.util.Date, java.lang.Integer)
     */
    @Override
    public List registrosMedicos_notasEvolucion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // SI LA VIGENCIA ES VIGENTES (1), ESE VALOR SERA 1, SINO SERÁ = 0
        Integer valorVigencia = vigencia == 1 ? 1 : 0;
        // QUERY BASE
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
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // vigencia must be non-null, because valorVigencia was computed by unboxing it. Vigencia 0
        // yields " AND reg.ESTATUS =0", 1 yields "=1", and 2 adds nothing.
        return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, valorVigencia);
    }

    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_peticionesClinicas(int, java.lang.Integer, java.util.Date, java.util.Date, java.lang.Integer)
     */
    @Override
    public List registrosMedicos_peticionesClinicas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // QUERY BASE
        String QRY = "SELECT " +
                "	reg.PETICIONES_CLINICAS_ID AS PETICIONES_CLINICAS_ID, " +
                "	reg.ESTATUS AS ESTATUS_ID, " +
                "	est.NOMBRE AS ESTATUS, " +
                "	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, " +
                "	C2.NOMBRE AS TIPO_PRUEBA, " +
                "	reg.FECHA_SUGERIDA AS FECHA_SUGERIDA, " +
                "	reg.URGENTE AS URGENTE, " +
                "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_SOLICITADO_ID, " +
                "	servEspSolicitado.NOMBRE AS SERV_ESPECIALIDAD_SOLICITADO, " +
                "	reg.ADM_PROF_SALUD_GRAL_ID AS PERSONAL_ID, " +
                "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PERSONAL, " +
                "	reg.DATOS_CLINICOS AS DATOS_CLINICOS, " +
                "	reg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                "	dgn.NOMBRE AS DIAGNOSTICO, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.PETICION_CLINICA_FOLIO AS FOLIO, " +
                "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, " +
                "	reg.SERV_ESPECIALIDAD_ID_STE AS SERV_ESPECIALIDAD_SOLICITANTE_ID, " +
                "	servEspSolicitante.NOMBRE AS SERV_ESPECIALIDAD_SOLICITANTE " +
                "FROM peticiones_clinicas reg " +
                "	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS = est.ESTATUS_PETICION_CLINICA_ID " +
                "	LEFT JOIN nom_cat_cie_10 dgn ON reg.CIE_10_ID = dgn.CIE_10_ID " +
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESPECIALIDAD_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " +
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESPECIALIDAD_ID_STE = servEspSolicitante.SERV_ESPECIALIDAD_ID " +
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                "	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        // SE REALIZA LA CONDICIONAL DEL ESTATUS ANULADO
        return consultaAnulacionAlt(QRY, episodioId, eventoId, fechaInicio, fechaFin, vigencia, null, 4);
    }

    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_peticionesExpediente(int, java.lang.Integer, java.util.Date, java.util.Date, java.lang.Integer)
     */
    @Override
    public List registrosMedicos_peticionesExpediente(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // Record-file requests are scoped by patient and time rather than by EVENTO_ID: a row must
        // belong to the episode's patient through pac_episodio. Its FECHA_REGISTRO day must also
        // fall both in the requested range and in the event's or episode's open period. vigencia
        // filters ESTATUS_PETICION_ID against 4 inline, using the same 0, 1, 2 and throw rule as
        // consultaAnulacionAlt.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        // FECHAS
        dto.setFechaInicio(fechaInicio);
        dto.setFechaFin(fechaFin);
        // QUERY BASE
        String QRY = "SELECT " +
                "	reg.PETICION_ARCH_CLINICO_ID AS PETICION_ARCH_CLINICO_ID, " +
                "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                "	reg.TIPO_AGENTE_ID AS TIPO_AGENTE_ID, " +
                "	AGENTE2.NOMBRE AS TIPO_AGENTE, " +
                "	reg.AGENTE_ID AS AGENTE_ID, " +
                "	reg.CONSULTORIO_ID AS CONSULTORIO_ID, " +
                "	reg.DESTINO_PRESTAMO_ID AS DESTINO_PRESTAMO_ID, " +
                "	C2.NOMBRE AS DESTINO_PRESTAMO, " +
                "	reg.MOTIVO_PETICION_ID AS MOTIVO_PETICION_ID, " +
                "	NCMPE.NOMBRE AS MOTIVO_PETICION, " +
                "	reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, " +
                "	PETICION.NOMBRE AS ESTATUS_PETICION, " +
                "	reg.OBSERVACIONES AS OBSERVACIONES, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.FECHA_PREVISTA AS FECHA_PREVISTA, " +
                "	reg.FECHA_FIN AS FECHA_FIN, " +
                "	reg.DIAS AS DIAS, " +
                "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, " +
                "	cita.CITA_PACIENTE_ID AS CITA_PACIENTE_ID, " +
                "	cita.NO_CITA AS NO_CITA " +
                "FROM pac_peticion_arch_clinico reg " +
                "	LEFT JOIN cex_cita_paciente cita ON reg.CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID " +
                "	LEFT JOIN pac_evento e ON cita.EVENTO_ID = e.EVENTO_ID " +
                "	LEFT JOIN cat_destino_prestamo_exp C2 ON reg.DESTINO_PRESTAMO_ID = C2.DESTINO_PRESTAMO_EXP_ID " +
                "	LEFT JOIN nom_cat_motivo_peticion_exp NCMPE ON reg.MOTIVO_PETICION_ID = NCMPE.MOTIVO_PETICION_EXP_ID " +
                "	LEFT JOIN nom_cat_estatus_peticion PETICION ON reg.ESTATUS_PETICION_ID = PETICION.ESTATUS_PETICION_ID " +
                "	LEFT JOIN nom_cat_tipo_agente AGENTE2 ON reg.TIPO_AGENTE_ID = AGENTE2.TIPO_AGENTE_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " +
                "  AND reg.ID_PACIENTE IN ( " +
                "SELECT ep.PACIENTE_ID FROM pac_episodio ep WHERE ep.EPISODIO_ID = " + episodioId + " " +
                ") ";
        // SI SE ACTIVO EVENTO, FILTRAR POR EL RANGO DEL EVENTO
        if ( eventoId != null ) {
            // An open event has no FECHA_CIERRE, so IFNULL substitutes SYSDATE() and the period
            // runs to the current day. Example: an event opened on day 10 and still open, with a
            // requested range of day 5 to day 12, leaves days 10 to 12 when the current day is 12
            // or later. The event subqueries use the id as a literal.
            QRY += " AND DATE(reg.FECHA_REGISTRO) BETWEEN DATE(( " +
                    "		SELECT ev.FECHA_APERTURA FROM pac_evento ev WHERE ev.EVENTO_ID = " + eventoId +
                "	)) AND DATE(( " +
                "		SELECT  IFNULL(ev.FECHA_CIERRE, SYSDATE()) FROM pac_evento ev WHERE ev.EVENTO_ID = " + eventoId +
                "	)) ";
        }
        // SI SE ESTA ACTIVO EL EPISODIO, FILTRAR POR EL RANGO DEL EPISODIO
        else {
            // Same bounds taken from the episode. Because the row filter is by patient and date,
            // requests of the same patient are included whenever their dates fall inside this
            // episode's period.
            QRY += " AND DATE(reg.FECHA_REGISTRO) BETWEEN DATE(( " +
                    "		SELECT ep.FECHA_APERTURA FROM pac_episodio ep WHERE ep.EPISODIO_ID = " + episodioId +
                "	)) AND DATE(( " +
                "		SELECT IFNULL(ep.FECHA_CIERRE, SYSDATE()) FROM pac_episodio ep WHERE ep.EPISODIO_ID = " + episodioId +
                "	)) ";
        }
        // FILTRAR POR VIGENCIA (ESTATUSES)
        if ( vigencia != null ) {
            // Example: vigencia 0 keeps only ESTATUS_PETICION_ID 4; vigencia 1 drops those rows
            // and, under SQL comparison rules, also rows whose value is NULL; vigencia null skips
            // the switch.
            switch ( vigencia ) {
                case 0: QRY += " AND reg.ESTATUS_PETICION_ID = 4 "; break;
                case 1: QRY += " AND reg.ESTATUS_PETICION_ID != 4 "; break;
                case 2: break;
                default: throw new RuntimeException("Parámetro de vigencia no reconocido"); 
            }
        }
        // QUERY
        dto.setSql(QRY);
        // A single query covers both the event and the episode case, since only the date bounds
        // differ between them.
        return centroReportesDAO.consultaGenerica(dto);
    }

    
    /**
     * @see com.talvemex.his.mdb.Core.dao.CentroReportesDAO#registrosMedicos_planesCuidado(int, java.lang.Integer, java.util.Date, java.util.Date)
     */
    @Override
    public List registrosMedicos_planesCuidado(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // Lists care-plan assignments with the plan name and status name. Scope goes through
        // consultaGenerica with null status arguments, so no filter on ESTATUS_PCE_ID is applied
        // even though it is returned.
        String QRY = "SELECT " +
                "	reg.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS ID," +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO," +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.FECHA_INICIO AS FECHA_INICIO, " +
                "	reg.FECHA_FIN AS FECHA_FIN, " +
                "	reg.ESTATUS_PCE_ID AS ESTATUS_ID, " +
                "	PCE.NOMBRE AS PLAN, " +
                "	C2.NOMBRE AS ESTATUS " +
                "FROM core_pce_grupo_evento_plan reg " +
                "	LEFT JOIN cat_estatus_pce C2 ON reg.ESTATUS_PCE_ID = C2.ESTATUS_PCE_ID " +
                "	LEFT JOIN core_pce PCE ON reg.CORE_PCE_ID = PCE.CORE_PCE_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
        return consultaGenerica(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

    /**
     * Merges prescriptions of up to six types into one result set. Each selected type adds a
     * SELECT with the same column list in the same order, padding missing columns with NULL,
     * prefixing PRESCRIPCION_ID with a type tag such as 'PMD-' and fixing TIPO_PRESCRIPCION_ID to
     * 1 through 6. The SELECTs are joined with UNION ALL and ordered by FECHA_PRESCRIPCION. The
     * #{eventoId} or #{episodioId} marker is then replaced by a literal id or removed along with
     * its clause.
     */
    @Override
    public List registrosMedicos_prescripciones(List<Boolean> tipos, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        // Only the dates are bound through the DTO; the event and episode ids end up as literals
        // in the SQL text.
        CentroReportesQueryDTO dto = new CentroReportesQueryDTO();
        dto.setFechaInicio(fechaInicio);
        dto.setFechaFin(fechaFin);

        // Holds one SELECT per selected type. Its order sets the order of the UNION ALL branches
        // but not of the rows, which are sorted afterwards.
        List<String> consultas = new ArrayList<>();

        // The first flag selects every prescription type; otherwise each later flag selects one type
        if(tipos.get(0) == true){

            // Every SELECT ends its WHERE with both an event clause and an episode clause; the end
            // of the method removes one of them depending on eventoId. These clause texts must
            // therefore match the removal patterns character for character, including the trailing
            // space after "#{eventoId}".
            consultas.add("SELECT "
                + "	CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID)                                                             AS PRESCRIPCION_ID, "
                + "	1                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Medicamentos'                                                                                              AS TIPO_PRESCRIPCION, "
                + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL		                                                                                                AS PORCENTAJE_FIO2, "
                + "	reg.RECETA_ID                                                                                               AS RECETA_ID, "
                + "	prRec.NO_RECETA                                                                                             AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_medicamento reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                + "	LEFT JOIN core_prescripciones_recetas prRec ON reg.RECETA_ID = prRec.RECETA_ID "
                + "WHERE    DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} ) ");

            // Dietas rows have no quantity or recipe. Their name comes from the
            // adm_producto_prestacion row referenced by DIETA_ID, and their interruption reason
            // joins on MOTIVO_INTERRUPCION_ID.
            consultas.add("SELECT "
                + "	CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID)                                                                        AS PRESCRIPCION_ID, "
                + "	2                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Dietas'                                                                                                    AS TIPO_PRESCRIPCION, "
                + "	NULL                                                                                                        AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	dieta.NOMBRE                                                                                                AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_dietas reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN adm_producto_prestacion dieta ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Signos vitales rows are the only ones with SIGNO_VITAL_ID set, taken from
            // adm_signos_vitales; their name is the nom_cat_signo_vital description.
            consultas.add("SELECT "
                + "	CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)                                                                     AS PRESCRIPCION_ID, "
                + "	3                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Signos vitales'                                                                                            AS TIPO_PRESCRIPCION, "
                + "	NULL                                                                                                        AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	vital.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                + "	signoVital.SV_ID                                                                                            AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_sv reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN adm_signos_vitales signoVital ON reg.SV_ID = signoVital.SV_ID  "
                + "	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	"
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Oxígenos rows put a duration text in CANTIDAD and the FIO2 percentage in
            // PORCENTAJE_FIO2, and set every pauta and weekday column to NULL. Example: 1500
            // minutes is 90000 s, which gives 1 day, MOD(25, 24) = 1 hour and 0 minutes, so
            // CANTIDAD reads '1 d1 hr, 0 min'.
            consultas.add("SELECT "
                + "	CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID)                                                                 AS PRESCRIPCION_ID, "
                + "	4                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Oxígenos'                                                                                                  AS TIPO_PRESCRIPCION, "
                + "  CONCAT(  "
                + "		IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),  "
                + "		IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),   "
                + "		TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'   )																"
                + "																																			AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	NULL 			                                                                                            AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE)"
                + "                                                                                                                AS USUARIO_REGISTRO, "
                + "	NULL 				                                                                                        AS PAUTA, "
                + "	NULL 				                                                                                        AS TIPO_PAUTA_ID, "
                + "	NULL 																																		AS TIPO_PAUTA, "
                + "	NULL 																																		AS LUNES, "
                + "	NULL 																																		AS MARTES, "
                + "	NULL 																																		AS MIERCOLES, "
                + "	NULL 																																		AS JUEVES, "
                + "	NULL 																																		AS VIERNES, "
                + "	NULL 																																		AS SABADO, "
                + "	NULL 																																		AS DOMINGO, "
                + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	reg.PORCENTAJE                                                                                              AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_oxigeno reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Soluciones rows take their name from the product behind SOLUCION_ID and, like
            // medicamentos, report CANTIDAD cast to text so that it unions with the oxígenos
            // duration text.
            consultas.add("SELECT "
                + "	CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID)                                                                AS PRESCRIPCION_ID, "
                + "	5                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Soluciones'                                                                                                AS TIPO_PRESCRIPCION, "
                + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	solucion.NOMBRE                                                                                             AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_soluciones reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
                + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

            // Cuidados rows take their name from core_cuidados_clinicos and have no quantity,
            // recipe or FIO2 value.
            consultas.add("SELECT "
                + "	CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )                                                               AS PRESCRIPCION_ID, "
                + "	6                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                + "	'Cuidados'                                                                                                  AS TIPO_PRESCRIPCION, "
                + "	NULL                                                                                                        AS CANTIDAD, "
                + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                + "	diasPauta.LUNES                                                                                             AS LUNES, "
                + "	diasPauta.MARTES                                                                                            AS MARTES, "
                + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                + "	diasPauta.SABADO                                                                                            AS SABADO, "
                + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                + "	cuidado.NOMBRE                                                                                              AS NOMBRE_PRESCRIPCION, "
                + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                + "	NULL                                                                                              			AS RECETA_ID, "
                + "	NULL                                                                                            			AS NO_RECETA, "
                + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                + " FROM core_prescripciones_cuidados reg "
                + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                + "	LEFT JOIN core_cuidados_clinicos cuidado ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
                + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                + "	AND reg.EVENTO_ID = #{eventoId} "
                + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");

        }else for (int i = 1; i < tipos.size(); i++) {
            // Reached only when the first flag is false. Index i of tipos selects
            // TIPO_PRESCRIPCION_ID i, 1 medicamentos through 6 cuidados. Example: tipos [false,
            // true, false, false, true] adds the medicamentos and oxígenos SELECTs. Every flag is
            // compared with == true, which unboxes it, so tipos needs at least one element and no
            // null flags. A list longer than seven entries reaches the default case at index 7.
            switch (i) {
                case 1:
                    // Medicamentos
                    if(tipos.get(i) == true){
                        // Same text as the medicamentos SELECT of the all-types branch; the two
                        // copies must be edited together so the result does not depend on how the
                        // type was selected.
                        consultas.add("SELECT "
                            + "	CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID)                                                             AS PRESCRIPCION_ID, "
                            + "	1                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Medicamentos'                                                                                              AS TIPO_PRESCRIPCION, "
                            + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL		                                                                                                AS PORCENTAJE_FIO2, "
                            + "	reg.RECETA_ID                                                                                               AS RECETA_ID, "
                            + "	prRec.NO_RECETA                                                                                             AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_medicamento reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                            + "	LEFT JOIN core_prescripciones_recetas prRec ON reg.RECETA_ID = prRec.RECETA_ID "
                            + "WHERE    DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} ) ");
                    }
                    break;
                case 2:
                    // Dietas
                    if(tipos.get(i) == true){
                        // Same text as the dietas SELECT of the all-types branch; keep both copies
                        // identical.
                        consultas.add("SELECT "
                            + "	CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID)                                                                        AS PRESCRIPCION_ID, "
                            + "	2                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Dietas'                                                                                                    AS TIPO_PRESCRIPCION, "
                            + "	NULL                                                                                                        AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	dieta.NOMBRE                                                                                                AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_dietas reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN adm_producto_prestacion dieta ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 3:
                    // Signos vitales
                    if(tipos.get(i) == true){
                        // Same text as the signos vitales SELECT of the all-types branch; keep
                        // both copies identical.
                        consultas.add("SELECT "
                            + "	CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)                                                                     AS PRESCRIPCION_ID, "
                            + "	3                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Signos vitales'                                                                                            AS TIPO_PRESCRIPCION, "
                            + "	NULL                                                                                                        AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	vital.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                            + "	signoVital.SV_ID                                                                                            AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_sv reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN adm_signos_vitales signoVital ON reg.SV_ID = signoVital.SV_ID  "
                            + "	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	"
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 4:
                    // Oxígenos
                    if(tipos.get(i) == true){
                        // Same text as the oxígenos SELECT of the all-types branch; keep both
                        // copies identical, including the NULL padding that keeps the column order
                        // aligned.
                        consultas.add("SELECT "
                            + "	CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID)                                                                 AS PRESCRIPCION_ID, "
                            + "	4                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Oxígenos'                                                                                                  AS TIPO_PRESCRIPCION, "
                            + "  CONCAT(  "
                            + "		IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),  "
                            + "		IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),   "
                            + "		TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'   )																"
                            + "																																			AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	NULL 			                                                                                            AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE)"
                            + "                                                                                                                AS USUARIO_REGISTRO, "
                            + "	NULL 				                                                                                        AS PAUTA, "
                            + "	NULL 				                                                                                        AS TIPO_PAUTA_ID, "
                            + "	NULL 																																		AS TIPO_PAUTA, "
                            + "	NULL 																																		AS LUNES, "
                            + "	NULL 																																		AS MARTES, "
                            + "	NULL 																																		AS MIERCOLES, "
                            + "	NULL 																																		AS JUEVES, "
                            + "	NULL 																																		AS VIERNES, "
                            + "	NULL 																																		AS SABADO, "
                            + "	NULL 																																		AS DOMINGO, "
                            + "	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	reg.PORCENTAJE                                                                                              AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_oxigeno reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 5:
                    // Soluciones
                    if(tipos.get(i) == true){
                        // Same text as the soluciones SELECT of the all-types branch; keep both
                        // copies identical.
                        consultas.add("SELECT "
                            + "	CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID)                                                                AS PRESCRIPCION_ID, "
                            + "	5                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Soluciones'                                                                                                AS TIPO_PRESCRIPCION, "
                            + "	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	solucion.NOMBRE                                                                                             AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_soluciones reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID "
                            + "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
                            + "	LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                case 6:
                    // Cuidados
                    if(tipos.get(i) == true){
                        // Same text as the cuidados SELECT of the all-types branch; keep both
                        // copies identical.
                        consultas.add("SELECT "
                            + "	CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )                                                               AS PRESCRIPCION_ID, "
                            + "	6                                                                                                           AS TIPO_PRESCRIPCION_ID, "
                            + "	'Cuidados'                                                                                                  AS TIPO_PRESCRIPCION, "
                            + "	NULL                                                                                                        AS CANTIDAD, "
                            + "	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, "
                            + "	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, "
                            + "	reg.FECHA_FIN                                                                                               AS FECHA_FIN, "
                            + "	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, "
                            + "	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, "
                            + "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, "
                            + "	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, "
                            + "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, "
                            + "	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, "
                            + "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
                            + "	pauta.DESCRIPCION                                                                                           AS PAUTA, "
                            + "	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, "
                            + "	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, "
                            + "	diasPauta.LUNES                                                                                             AS LUNES, "
                            + "	diasPauta.MARTES                                                                                            AS MARTES, "
                            + "	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, "
                            + "	diasPauta.JUEVES                                                                                            AS JUEVES, "
                            + "	diasPauta.VIERNES                                                                                           AS VIERNES, "
                            + "	diasPauta.SABADO                                                                                            AS SABADO, "
                            + "	diasPauta.DOMINGO                                                                                           AS DOMINGO, "
                            + "	cuidado.NOMBRE                                                                                              AS NOMBRE_PRESCRIPCION, "
                            + "	NULL                                                                                              			AS SIGNO_VITAL_ID, "
                            + "	NULL                                                                                              			AS PORCENTAJE_FIO2, "
                            + "	NULL                                                                                              			AS RECETA_ID, "
                            + "	NULL                                                                                            			AS NO_RECETA, "
                            + "    reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION"
                            + " FROM core_prescripciones_cuidados reg "
                            + "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
                            + "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
                            + "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                            + "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
                            + "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
                            + "	LEFT JOIN core_cuidados_clinicos cuidado ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
                            + "	LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID "
                            + "	LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
                            + "	LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
                            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) "
                            + "	AND reg.EVENTO_ID = #{eventoId} "
                            + "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId} )");
                    }
                    break;
                default:
                    // This returns from the whole method, not just the switch, so any SELECTs
                    // already collected are discarded and nothing runs.
                    return null;
            }
        }

        // Null rather than an empty list when no type was selected, for example tipos [false,
        // false], or tipos [false], where the loop never runs.
        if (consultas.size() == 0) return null;

        // The UNION ALL keeps duplicates and needs every branch to have the same number and order
        // of columns. The derived table needs the alias x because MySQL requires every derived
        // table to be named. The outer ORDER BY sorts across all types.
        String QRY = "SELECT * FROM (" +
                (consultas.size() > 1 ? String.join(" UNION ALL ", consultas) : consultas.get(0)) +
                ") x ORDER BY FECHA_PRESCRIPCION ASC";

        if(eventoId != null) {
            // With an event, a regular expression cuts the episode clause out of every branch,
            // escaping its dots, parentheses and braces. The pattern must match the clause text
            // exactly, including single spaces; otherwise the #{episodioId} marker would stay in
            // the SQL.
            QRY = QRY.replaceAll("AND reg\\.EVENTO_ID IN \\( SELECT ev\\.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #\\{episodioId\\} \\)", "");
            // replace, not replaceAll, substitutes the literal marker, once in each branch.
            // Example: eventoId 42 leaves "AND reg.EVENTO_ID = 42".
            QRY = QRY.replace("#{eventoId}", String.valueOf(eventoId));

        }
        else {
            // Without an event, the event clause is removed together with its trailing space and
            // the episode id is substituted. Example: episodioId 7 leaves "AND reg.EVENTO_ID IN (
            // SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = 7 )" in every branch.
            QRY = QRY.replaceAll("AND reg\\.EVENTO_ID = #\\{eventoId\\} ", "");
            QRY = QRY.replace("#{episodioId}", String.valueOf(episodioId));

        }


        // After the substitutions, only the two date markers remain for the DTO to bind.
        dto.setSql(QRY);

        return centroReportesDAO.consultaGenerica(dto);
    }

    /**
     * Lists services recorded against events in pac_evento_prestacion, with product key and name
     * and the location type name from the catalog. Scope goes through consultaGenerica with null
     * status arguments, so there is no status filter.
     */
    @Override
    public List registrosMedicos_prestaciones(int episodioId,
                                              Integer eventoId,
                                              Date fechaInicio,
                                              Date fechaFin) {

        return consultaGenerica("SELECT " +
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
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

    /**
     * Lists procedures recorded per event with their description and key from nom_cat_cie_9. The
     * join is LEFT, so a procedure whose CIE_9_ID has no catalog row still appears with NULLs;
     * scope only, no status filter.
     */
    @Override
    public List registrosMedicos_procedimientos(int episodioId,
                                                Integer eventoId,
                                                Date fechaInicio,
                                                Date fechaFin) {

        return consultaGenerica("SELECT " +
                "\treg.PROCEDIMIENTO_EVENTO_ID AS PROCEDIMIENTO_EVENTO_ID, " +
                "\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "\tprc.DESCRIP AS PROCEDIMIENTO, " +
                "\tprc.CVE_PROC AS PROCEDIMIENTO_CVE " +
                "FROM pac_procedimiento_evento reg " +
                "\tLEFT JOIN nom_cat_cie_9 prc ON reg.CIE_9_ID = prc.CIE_9_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

    /* Referencias/contrarreferencias */
    @Override
    public List registrosMedicos_referenciasContrarreferencias(int episodioId,
                                                               Integer eventoId,
                                                               Date fechaInicio,
                                                               Date fechaFin,
                                                               Integer vigencia) {

        // Lists external referrals and counter-referrals with status, specialty, professional,
        // referral unit type, external hospital, transfer type, reason and diagnosis names. Status
        // goes through consultaAnulacionAlt on ESTATUS_PETICION_CLINICA_ID with 4. That is the
        // same catalog, nom_cat_estatus_peticion_clinica, and the same value that interconsultas
        // and peticionesClinicas use.
        return consultaAnulacionAlt("SELECT " +
                "\treg.REFERENCIAS_EXTERNAS_ID AS REFERENCIAS_EXTERNAS_ID, " +
                "\treg.TIPO AS TIPO, " +
                "\treg.ESTATUS_PETICION_CLINICA_ID AS ESTATUS_PETICION_CLINICA_ID, " +
                "\tC2.NOMBRE AS ESTATUS_PETICION_CLINICA, " +
                "\treg.URGENTE AS URGENTE, " +
                "\treg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                "\tE.NOMBRE AS SERV_ESPECIALIDAD, " +
                "\treg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                "\tIF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                "\treg.TIPO_UNIDAD_REF_ID AS TIPO_UNIDAD_REF_ID, " +
                "\ttur.NOMBRE AS TIPO_UNIDAD_REF, " +
                "\treg.HOSPITAL_EXTERNO_ID AS HOSPITAL_EXTERNO_ID, " +
                "\thex.NOMBRE AS HOSPITAL_EXTERNO, " +
                "\treg.TIPO_TRASLADO_REFERENCIA_ID AS TIPO_TRASLADO_REFERENCIA_ID, " +
                "\tREFERENCIA.NOMBRE AS TIPO_TRASLADO_REFERENCIA, " +
                "\treg.MOTIVO_ENVIO_REFERENCIA_ID AS MOTIVO_ENVIO_REFERENCIA_ID, " +
                "\tCMER.NOMBRE AS MOTIVO_ENVIO_REFERENCIA, " +
                "\treg.MOTIVO_DESCRIPCION AS MOTIVO_DESCRIPCION, " +
                "\treg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                "\tdiag.NOMBRE AS DIAGNOSTICO, " +
                "\treg.OBSERVACIONES AS OBSERVACIONES, " +
                "\treg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "\treg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "\treg.FOLIO AS FOLIO, " +
                "\treg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "\treg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION " +
                "FROM core_referencias_externas reg " +
                "\tLEFT JOIN core_traslado_ambulancia_ext amb ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " +
                "\tLEFT JOIN nom_cat_estatus_peticion_clinica C2 ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " +
                "\tLEFT JOIN cat_tipo_unidad_referencia tur ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " +
                "\tLEFT JOIN adm_hospitales_externos hex ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " +
                "\tLEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " +
                "\tLEFT JOIN cat_motivo_envio_referencia CMER ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " +
                "\tLEFT JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +
                "\tLEFT JOIN adm_cat_serv_especialidad E ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " +
                "\tLEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_PETICION_CLINICA_ID", 4);
    }

    /* Signos vitales */
    @Override
    public List registrosMedicos_tomasSignosVitales(int episodioId,
                                                    Integer eventoId,
                                                    Date fechaInicio,
                                                    Date fechaFin) {

        // Lists vital-sign readings from cex_signo_vital_toma with the sign description and the
        // unit name and key. The unit join is chained from sv, so a reading whose SIGNO_VITA_P_ID
        // matches no adm_signos_vitales row gets NULL for both sign and unit. Scope only, no
        // status filter.
        return consultaGenerica("SELECT " +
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
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ",
            episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

}
