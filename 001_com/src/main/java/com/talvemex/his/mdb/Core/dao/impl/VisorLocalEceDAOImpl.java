/*
 * Turns clinical-record viewer requests into SQL text and runs each statement through the injected
 * MyBatis mapper, which returns rows as lists of column maps or as DTOs. Most registrosMedicos_
 * queries take a range of days plus either one event id or, when that is null, every event of the
 * episode, found through a pac_evento subquery. A vigencia code of 0 or 1 selects one side of a
 * record's status or annulment field, and 2 adds no condition. Where a record type is split across
 * emergency, hospital or surgical tables, the event's type id picks the table, while episode-wide
 * calls run one statement per table and concatenate the lists.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import java.util.ArrayList;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.nom_cat_tipo_episodioDTO;

/**
 * Spring repository bean named "visorLocalEceDAO". Each method builds the complete SQL text itself
 * and passes it to the matching MyBatis mapper method, which receives only that string.
 *
 * Spring bean named visorLocalEceDAO. Each method builds its SQL as a string and hands the
 * finished text to VisorLocalEceDAOMyBatis to run.
 *
 * Registered under the bean name "visorLocalEceDAO", so anything looked up or injected by that
 * name receives this implementation.
 *
 * Each query compares with DATE() on both sides of BETWEEN, so time of day is dropped and both
 * ends are whole, inclusive days. For example, with fechaInicio at 10:00 on the 3rd and fechaFin
 * at 08:00 on the 5th, a record at 23:30 on the 5th is still returned. The SQL names its
 * parameters :pFechaInicio and :pFechaFin, and both must be bound for the query to run.
 *
 * Exposed as the "visorLocalEceDAO" bean. It builds the SQL text here and passes it to the MyBatis
 * mapper to execute.
 *
 * Spring repository bean named "visorLocalEceDAO". It builds SQL text in Java and runs it through
 * the MyBatis mapper.
 *
 * Spring repository bean named "visorLocalEceDAO". It builds the SQL text for each record type and
 * hands execution to the MyBatis mapper.
 *
 * Each query is assembled as SQL text, and only this class decides its filters. The MyBatis mapper
 * receives the finished statement.
 *
 * Other beans that inject this DAO by name depend on the bean name "visorLocalEceDAO".
 *
 * DAO implementation for local ECE (electronic clinical record) queries.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {

	/**
	 * Injected by type. It is the only field, so an instance holds no per-request state, and
	 * concurrent calls share nothing but this mapper. Every query method ends by passing a
	 * finished SQL string to one of its methods. Some callers invoke it several times and merge
	 * the lists. obtenerPacEvento is also called on it to read an event's type before a table is
	 * chosen.
	 */
	@Autowired
	VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

	/**
	 * Lists the events of one episode with hospital names, event type and the display name of the
	 * user who registered each one. No date, status or event filter is applied, so open and closed
	 * events come back together, in whatever order the database returns them.
	 */
	@Override
	public List<Map> filtros_listaEventos(int episodioId) {
		// The usuario column follows the login name to the user, then to the professional link,
		// then to the staff record. All three joins are LEFT, so an event whose user has no staff
		// record still appears, with usuario NULL. When PATERNO is present the name is upper-cased
		// as 'PATERNO MATERNO, NOMBRE', and the inner IF drops the extra space when MATERNO is
		// null: PATERNO 'p', NOMBRE 'n' and no MATERNO give 'P, N'. A null NOMBRE makes CONCAT
		// return NULL.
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
		// Both bounds are formatted as year/month/day text and spliced into the statement, so a
		// null fechaInicio or fechaFin throws from format before the mapper is reached. A new
		// formatter is created on every call because SimpleDateFormat instances are not
		// thread-safe, and a singleton bean can be entered by several request threads at once.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// The four nested CASE blocks test the location columns in a fixed order: CAMA_ID, then
		// CONSULTORIO_ID, then EAR_URG_ID, then EAR_BQR_ID. The first non-null one decides the
		// type id, label, location and room or hall. A row with CAMA_ID null, CONSULTORIO_ID 12
		// and EAR_URG_ID 3 is reported as type 1, 'Consultorio', because the consultorio test
		// comes first. A row with none of them set gets -1 and 'N/D'. All four blocks must keep
		// the same order, or the four columns would describe different locations.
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
		
		
		// A non-null eventoId confines the rows to that one event, and episodioId is then not
		// consulted at all. A null eventoId widens the scope to every event whose EPISODIO_ID
		// matches, so an episode with no events simply matches no rows.
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		// Null and 2 add no status condition. Every other value, including codes outside 0 to 2,
		// is compared directly with reg.ESTATUS, so vigencia 1 appends 'AND reg.ESTATUS = 1'.
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	// This call is the last step, so any further condition must be appended to QRY before it; the
	// mapper receives the text unchanged.
	return visorLocalEceDAOMyBatis.registrosMedicos_cambiosUbicacionEvento(QRY);
	}

	
    //Cambios de ubicacion del paciente registrados en el rango de fechas
	private List consultaGenerica1(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		// Patient location history stores a type code plus a generic AGENTE_ID, unlike the event
		// log, which has one column per kind of location. Date formatting and its null rules are
		// the same as in the event-location helper.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Each location join carries its own TIPO_AGENTE_UBICACION condition, so AGENTE_ID is
		// looked up in just one table per row. Type 2 with AGENTE_ID 40 joins bed 40, and a
		// consultorio that also has id 40 is not joined. Codes 1 to 5 map to consultorio, bed,
		// equipment, emergency area and surgical area. Code 0, and any code outside that range,
		// leaves UBICACION and HABITACION_SALA NULL, because the CASE has no ELSE.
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
		
		
		// Scoping mirrors the event-location helper: the event id takes precedence whenever it is
		// non-null, and otherwise all events of episodioId are searched.
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		// Only a vigencia other than null and 2 adds 'AND reg.ESTATUS = vigencia'.
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	// The mapper's list is returned as produced, with no sorting or post-processing here.
	return visorLocalEceDAOMyBatis.registrosMedicos_cambiosUbicacionPaciente(QRY);
	}

	
	//Cirugias solicitadas en el rango de fechas
	private List consultaGenerica2(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		// Surgeries are filtered on SOL_FECHA_REGISTRO, the date the request was registered, not
		// on FECHA_REGISTRO. A surgery requested before the range but programmed inside it is
		// therefore not returned.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// CIRUJANO is built as 'NOMBRE PATERNO MATERNO', and the IF adds the separating space only
		// when MATERNO exists; a null NOMBRE or PATERNO makes the whole CONCAT NULL. QUIROFANO and
		// HOSPITAL fall back to the literal 'no especificado' when no programmed operating room or
		// hospital joins. PROCEDIMIENTO and SERVESPECIALIDAD stay NULL in that case.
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
				
		// Event-or-episode scoping as in the other helpers. Surgeries are matched on their own
		// EVENTO_ID, not through the pEvento join.
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		// registrosMedicos_cirugias forwards its vigencia here, so 0 or 1 become 'AND reg.ESTATUS
		// = 0' or '= 1', and 2 shows every surgery whatever its status.
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	// The surgery mapper method receives the finished statement and produces the rows returned to
	// the caller.
	return visorLocalEceDAOMyBatis.registrosMedicos_cirugias(QRY);
	}

	
    //Diagnosticos del evento registrados en el rango de fechas
	private List consultaGenerica3(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		// Diagnosis rows are read from pac_diagnostico_evento, with the day range applied to their
		// registration date.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Both catalog joins are INNER, so a diagnosis whose CIE_10_ID or TIPO_DIAGNOSTICO_ID has
		// no catalog match is left out entirely rather than shown with empty names.
		String QRY = "SELECT " +
				"	reg.*, " +
				"	diag.CLAVE AS CLAVE_DIAGNOSTICO, " +
				"	diag.NOMBRE AS DIAGNOSTICO, " +
				"	NCTD.NOMBRE AS TIPO_DIAGNOSTICO " +
				"FROM pac_diagnostico_evento reg " +
				"	INNER JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +
				"	INNER JOIN nom_cat_tipo_diagnostico NCTD ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
				
		
		// Scoping to a single event or to the whole episode follows the same rule as the other
		// helpers.
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		// registrosMedicos_diagnosticos passes null, so this condition is not added for that
		// caller.
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	// The diagnosis mapper method runs the finished text.
	return visorLocalEceDAOMyBatis.registrosMedicos_diagnosticos(QRY);
	}

	
	//Niveles de triage registrados en el rango de fechas
	private List consultaGenerica4(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		// Triage entries are read from urg_bitacora_triage, so only events that have triage
		// records return rows.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// Unlike the reg.* helpers, this SELECT names its columns, so EVENTO_ID and ESTATUS do not
		// appear in the returned maps even though the WHERE clause uses them. COLOR_NIVEL comes
		// from the triage-level catalog and is NULL when NIVEL_ID has no match.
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
				
		
		// Same event-or-episode scope as the other generic helpers.
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		// Status filter as in the other generic helpers: none for null or 2, equality on
		// reg.ESTATUS otherwise.
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	// The triage mapper method runs the statement.
	return visorLocalEceDAOMyBatis.registrosMedicos_nivelesTriage(QRY);
	}

	
	//Notas de evolucion registradas en el rango de fechas
	private List consultaGenerica5(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, Integer valorVigencia){
		// Evolution notes are read together with their annulment user, date and reason, so
		// annulled notes stay visible unless a status filter is added.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// The four note text fields come straight from the note row. There are no joins, so each
		// note yields exactly one row.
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
				

		// A given event wins over the episode, as in the other helpers.
		if(eventoId!=null){
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		}else{
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";
		}
		
		// registrosMedicos_notasEvolucion forwards its vigencia, so a value of 0 or 1 becomes an
		// equality test on reg.ESTATUS, and 2 keeps all notes.
		if(vigencia!=null && vigencia!=2)
			QRY += " AND reg.ESTATUS = "+vigencia;
		
	// The evolution-note mapper method runs the finished text.
	return visorLocalEceDAOMyBatis.registrosMedicos_notasEvolucion(QRY);
	}

	private List consultaGenerica6(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		// Services charged to events are listed one row per product line, with the product's
		// catalog key and name.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// TIPO_AGENTE_UBICACION_ID is shown both as an id and, through the location-type catalog,
		// as a name. PRESTACION_DEFAULT and ORIGEN_PRESTACION are passed through untouched.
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


		// An event id narrows the rows to that event; otherwise every event of the episode is
		// included.
		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		// Null and 2 leave the status open.
		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		// The service mapper method receives the statement.
		return this.visorLocalEceDAOMyBatis.registrosMedicos_prestaciones(QRY);
	}

	private List consultaGenerica7(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		// Care-plan groups of an event are read from core_pce_grupo_evento_plan, together with the
		// plan name and plan status.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// Two status notions coexist here. ESTATUS_ID in the output is ESTATUS_PCE_ID, the plan
		// status, while the vigencia filter below tests reg.ESTATUS, a different column.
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


		// Same scoping rule as the other helpers.
		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		// Equality on reg.ESTATUS only for codes other than null and 2.
		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		// The care-plan mapper method runs the statement.
		return this.visorLocalEceDAOMyBatis.registrosMedicos_planesCuidado(QRY);
	}

	private List consultaGenerica8(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		// Procedures recorded on events are listed with their CIE-9 description and key.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// The CIE-9 join is LEFT, so a procedure with no catalog match still appears, with
		// PROCEDIMIENTO and PROCEDIMIENTO_CVE NULL.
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


		// The event id takes precedence; without one, the whole episode is searched.
		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		// No status condition for null or 2.
		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		// The procedure mapper method runs the statement.
		return this.visorLocalEceDAOMyBatis.registrosMedicos_procedimientos(QRY);
	}

	private List consultaGenerica9(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			Integer valorVigencia) {
		// Vital-sign readings are listed with the sign's description, unit and the patient they
		// belong to.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// A reading links to its configured sign through SIGNO_VITA_P_ID, and the description and
		// unit come from that configuration. The raw column is renamed SIGNO_VITAL_P_ID in the
		// output, so code that reads the map uses that spelling, not the column's.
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


		// Same event-or-episode scoping.
		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		// Null and 2 skip the status test.
		if(vigencia != null && vigencia != 2) {
			QRY += " AND reg.ESTATUS = " + vigencia;
		}

		// The vital-sign mapper method runs the text.
		return this.visorLocalEceDAOMyBatis.registrosMedicos_tomasSignosVitales(QRY);
	}

	/**
	 * Lists equipment appointments from core_cita_equipo for an event or episode, with an
	 * annulment filter on a column chosen by the caller. vigencia 0 keeps rows whose nombreCampo
	 * equals valorAnulado, 1 keeps the others, and 2 or null keeps all. Any other code throws
	 * RuntimeException, and since the switch runs after the text is built but before the mapper
	 * call, nothing reaches the database in that case.
	 */
	private List consultaAnulacionAlt(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo,
			Integer valorAnulado) throws RuntimeException {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// ATIENDE_PETICION_CLINICA is 1 when the appointment references a clinical request and 0
		// otherwise, and the request folio comes from that join. The annulment user, date and
		// reason come from core_cita_equipo_anulacion. That join is LEFT and keyed on the
		// appointment, so an appointment with several annulment rows is returned once per row.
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


		// A null column name falls back to ESTATUS. registrosMedicos_citasEquipo, the only caller,
		// passes ESTATUS_CITA_ID, so the fallback matters only to a caller that omits the name.
		nombreCampo = nombreCampo == null ? "ESTATUS" : nombreCampo;

		// The usual rule: the event when given, otherwise all events of the episode.
		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

		// A null vigencia skips the switch and behaves like 2. With the caller's arguments
		// (ESTATUS_CITA_ID and 7), vigencia 0 appends 'AND reg.ESTATUS_CITA_ID = 7' and vigencia 1
		// appends 'AND reg.ESTATUS_CITA_ID != 7'.
		if(vigencia != null) {
			switch(vigencia) {
				case 0:
					// escaparComillas doubles backslashes and single quotes in the column name
					// before it is placed after 'reg.'. A plain identifier such as ESTATUS_CITA_ID
					// passes through unchanged.
					QRY += " AND reg." + escaparComillas(nombreCampo) + " = " + valorAnulado;
					break;
				case 1:
					// '!=' is false for a NULL column value as well as for valorAnulado. Rows
					// whose nombreCampo is NULL therefore drop out of both vigencia 0 and vigencia
					// 1, and appear only with 2 or null.
					QRY += " AND reg." + escaparComillas(nombreCampo) + " != " + valorAnulado;
					break;
				case 2:
					break;
				// Codes other than 0, 1 and 2 stop here with an unchecked exception, so the mapper
				// never sees a half-filtered query.
				default:
					throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}

		// The equipment-appointment mapper method runs the final text.
		return this.visorLocalEceDAOMyBatis.registrosMedicos_citasEquipo(QRY);
	}

	/**
	 * Outpatient medical appointments from cex_cita_paciente follow the same vigencia rules as the
	 * equipment helper: 0 is equal to valorAnulado, 1 is different from it, 2 or null adds no
	 * filter, and anything else throws.
	 */
	private List consultaAnulacionAlt1(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			String nombreCampo, Integer valorAnulado) throws RuntimeException {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// CONSULTORIO is reached through the booked slot and its agenda detail. PROFESIONAL comes
		// from the staff record referenced by the appointment's event (pac_evento.PERSONAL_ID),
		// not from the appointment itself. ATIENDE_INTERCONSULTA is 1 when INTERCONSULTA_ID is
		// set. The professional's name is upper-cased 'PATERNO MATERNO, NOMBRE', and a null
		// PATERNO or NOMBRE yields NULL.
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


		// Null falls back to ESTATUS; the caller passes ESTATUS_CITA_ID.
		nombreCampo = nombreCampo == null ? "ESTATUS" : nombreCampo;

		// An event id narrows the rows to that event; otherwise the episode subquery applies.
		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";


		// registrosMedicos_citasMedicas passes ESTATUS_CITA_ID and 7, giving 'AND
		// reg.ESTATUS_CITA_ID = 7' for vigencia 0 and '!= 7' for vigencia 1. A null vigencia adds
		// nothing.
		if(vigencia != null) {
			switch(vigencia) {
				case 0:
					QRY += " AND reg." + escaparComillas(nombreCampo) + " = " + valorAnulado;
					break;
				case 1:
					// NULL status values also fail '!=', so they are listed only when vigencia is
					// 2 or null.
					QRY += " AND reg." + escaparComillas(nombreCampo) + " != " + valorAnulado;
					break;
				case 2:
					break;
				default:
					// An unrecognised code aborts the call before the mapper runs.
					throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		// The medical-appointment mapper method runs the statement.
		return this.visorLocalEceDAOMyBatis.registrosMedicos_citasMedicas(QRY);
	}

	/**
	 * Inter-consultation requests of an event or episode, filtered on annulment through a status
	 * column given by the caller. registrosMedicos_interconsultas passes ESTATUS_PETICION_ID and
	 * 4.
	 */
	private List consultaAnulacionAlt2(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia,
			String nombreCampo, Integer valorAnulado) throws RuntimeException {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		// Three staff-name columns, for the requesting, requested and responding professional, use
		// the same pattern: NULL when the staff join found nothing, otherwise the upper-cased
		// 'PATERNO MATERNO, NOMBRE'. Each uses its own alias of adm_personal, so the three joins
		// stay independent. The specialty catalog is also joined twice, once for each direction of
		// the request.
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


		// A null name becomes ESTATUS.
		nombreCampo = nombreCampo == null ? "ESTATUS" : nombreCampo;

		// Scoping to the event, or to every event of the episode.
		if(eventoId != null)
			QRY += " AND reg.EVENTO_ID = " + eventoId;
		else
			QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";


		// With the caller's 4, vigencia 0 gives 'AND reg.ESTATUS_PETICION_ID = 4' and vigencia 1
		// gives '!= 4'. Null and 2 add nothing.
		if(vigencia != null) {
			switch(vigencia) {
				case 0:
					QRY += " AND reg." + escaparComillas(nombreCampo) + " = " + valorAnulado;
					break;
				case 1:
					QRY += " AND reg." + escaparComillas(nombreCampo) + " != " + valorAnulado;
					break;
				case 2:
					break;
				default:
					// Codes other than 0, 1 and 2 throw before the mapper is called.
					throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		// The inter-consultation mapper method runs the text.
		return this.visorLocalEceDAOMyBatis.registrosMedicos_interconsultas(QRY);
	}

	/**
	 * Doubles each backslash and each single quote, so the input a'b\c becomes a''b\\c.
	 * Backslashes are handled first; the quote step adds no backslashes, so the order does not
	 * change the result. A null argument throws NullPointerException, which is why every caller
	 * replaces a null name with ESTATUS before calling.
	 */
	private static String escaparComillas(String valor) {
		return valor.replace("\\", "\\\\").replace("'", "''");
	}

    /*----------------------------------------------------------------------------------------------------------------*/
    /*--------------------------------- Alternativas de consulta MÉTODO ANULACIÓN -----------------------------------*/
    /*----------------------------------------------------------------------------------------------------------------*/
    private List consultaAnulacionAlt3(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo, Integer valorAnulado)throws RuntimeException {
        // Clinical requests (peticiones_clinicas) of an event or episode. Unlike the three helpers
        // above, the column name is checked by validarNombreCampo instead of being escaped, so a
        // name that is not a plain identifier stops the call with an exception.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

        // ESTATUS_ID and ESTATUS both come from reg.ESTATUS: the first as the raw id, the second
        // as the name from the request-status catalog. Two specialty joins separate the requested
        // specialty (SERV_ESPECIALIDAD_ID) from the requesting one (SERV_ESPECIALIDAD_ID_STE). The
        // FROM and WHERE fragments start with a space because the preceding text ends without one.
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
                "	servEspSolicitante.NOMBRE AS SERV_ESPECIALIDAD_SOLICITANTE" +
                " FROM peticiones_clinicas reg " +

                // Estatus de petición clínica
                "	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS = est.ESTATUS_PETICION_CLINICA_ID " +

                // CIE-10
                "	LEFT JOIN nom_cat_cie_10 dgn ON reg.CIE_10_ID = dgn.CIE_10_ID " +

                // Servicio / especialidad solicitado (solicitada a)
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESPECIALIDAD_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " +

                // Servicio / especialidad solicitante (solicitada por)
                "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESPECIALIDAD_ID_STE = servEspSolicitante.SERV_ESPECIALIDAD_ID " +

                // Profesional de la salud
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "+

                // Tipo de prueba solicitado
                "	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID"+

                // Fecha de registro del documento
                " WHERE DATE(reg.FECHA_REGISTRO) " +


                "BETWEEN DATE('" + df.format(fechaInicio) + "') " +
                "AND DATE('" + df.format(fechaFin) + " ') ";

        // Validar campo vigencia
        nombreCampo = nombreCampo == null ? "ESTATUS" : validarNombreCampo(nombreCampo);

        // Filtro de evento/episodio
        if(eventoId != null) {
            // A given event narrows the rows to that event, and episodioId is not used.
            QRY += " AND reg.EVENTO_ID = " + eventoId;
        }
        else {
            // Without an event, every event of the episode is included through the subquery.
            QRY += " AND reg.EVENTO_ID IN "+
                    "(SELECT ev.EVENTO_ID " +
                    "FROM pac_evento ev " +
                    "WHERE EPISODIO_ID = " + episodioId +
                    ")";
        }
        // Validar tipo de resultados de búsqueda (aplicados, anulados o todos)
        if(vigencia != null) {
            // registrosMedicos_peticionesClinicas passes no column name, so the test runs on
            // reg.ESTATUS against 4. vigencia 1 appends 'AND reg.ESTATUS != 4', vigencia 0 appends
            // 'AND reg.ESTATUS = 4', and 2 or null appends nothing.
            switch(vigencia) {

                // No anuladas
                case 1:
                    // Rows with NULL in the tested column are excluded here as well as by vigencia
                    // 0.
                    QRY+= " AND reg."+nombreCampo + " != " + valorAnulado;
                    break;

                // Anuladas
                case 0:
                    QRY+= " AND reg."+nombreCampo + " = " + valorAnulado;
                    break;

                // Todo
                case 2:
                    break;

                // Any other code is rejected before execution.
                default:
                    throw new RuntimeException("Parámetro de vigencia no reconocido");
            }
        }
        // The clinical-request mapper method runs the statement.
        return visorLocalEceDAOMyBatis.registrosMedicos_peticionesClinicas(QRY);
    }

    /**
     * Consulta de referencias externas del episodio o evento, filtrada por vigencia
     * @param nombreCampo Nombre del campo de vigencia
     */
    private List consultaAnulacionAlt4(String query, int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia, String nombreCampo, Integer valorAnulado)throws RuntimeException {
        // External referrals from core_referencias_externas, with the same name validation and
        // vigencia rules as the clinical-request helper.
        // registrosMedicos_referenciasContrarreferencias passes ESTATUS_PETICION_CLINICA_ID and 4.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

        // The ambulance join contributes no selected column, yet a referral with several linked
        // external transports still comes back once per transport. PROF_SALUD is NULL when no
        // staff record joins, and otherwise the upper-cased 'PATERNO MATERNO, NOMBRE'.
        String QRY = "SELECT " +
                "	reg.REFERENCIAS_EXTERNAS_ID AS REFERENCIAS_EXTERNAS_ID, " +
                "	reg.TIPO AS TIPO, " +
                "	reg.ESTATUS_PETICION_CLINICA_ID AS ESTATUS_PETICION_CLINICA_ID, " +
                "	C2.NOMBRE AS ESTATUS_PETICION_CLINICA, " +
                "	reg.URGENTE AS URGENTE, " +
                "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                "	E.NOMBRE AS SERV_ESPECIALIDAD, " +
                "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, " +
                "	reg.TIPO_UNIDAD_REF_ID AS TIPO_UNIDAD_REF_ID, " +
                "	tur.NOMBRE AS TIPO_UNIDAD_REF, " +
                "	reg.HOSPITAL_EXTERNO_ID AS HOSPITAL_EXTERNO_ID, " +
                "	hex.NOMBRE AS HOSPITAL_EXTERNO, " +
                "	reg.TIPO_TRASLADO_REFERENCIA_ID AS TIPO_TRASLADO_REFERENCIA_ID, " +
                "	REFERENCIA.NOMBRE AS TIPO_TRASLADO_REFERENCIA, " +
                "	reg.MOTIVO_ENVIO_REFERENCIA_ID AS MOTIVO_ENVIO_REFERENCIA_ID, " +
                "	CMER.NOMBRE AS MOTIVO_ENVIO_REFERENCIA, " +
                "	reg.MOTIVO_DESCRIPCION AS MOTIVO_DESCRIPCION, " +
                "	reg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                "	diag.NOMBRE AS DIAGNOSTICO, " +
                "	reg.OBSERVACIONES AS OBSERVACIONES, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                "	reg.FOLIO AS FOLIO, " +
                "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION" +
                " FROM core_referencias_externas reg " +

                // Ambulancia externa
                "	LEFT JOIN core_traslado_ambulancia_ext amb ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " +

                // Estatus de petición clínica
                "	LEFT JOIN nom_cat_estatus_peticion_clinica C2 ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " +

                // Tipo unidad de referencia
                "	LEFT JOIN cat_tipo_unidad_referencia tur ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " +

                // Hospital externo
                "	LEFT JOIN adm_hospitales_externos hex ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " +

                // Tipo traslado referencia
                "	LEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " +

                // Motivo envío
                "	LEFT JOIN cat_motivo_envio_referencia CMER ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " +

                // Diagnóstico o impresión clínica
                "	LEFT JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +

                // Especialidad
                "	LEFT JOIN adm_cat_serv_especialidad E ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " +

                // Profesional de la salud
                "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "+

                // Fecha de registro del documento
                "WHERE DATE(reg.FECHA_REGISTRO) "+
                "BETWEEN DATE('" + df.format(fechaInicio) + "') " +
                "AND DATE('" + df.format(fechaFin) + " ') ";

        // Validar campo vigencia
        nombreCampo = nombreCampo == null ? "ESTATUS" : validarNombreCampo(nombreCampo);

        // Filtro de evento/episodio
        if(eventoId != null) {
            // The event id wins when present.
            QRY += " AND reg.EVENTO_ID = " + eventoId;
        }
        else {
            // Otherwise every event of the episode is included.
            QRY += " AND reg.EVENTO_ID IN "+
                    "(SELECT ev.EVENTO_ID " +
                    "FROM pac_evento ev " +
                    "WHERE EPISODIO_ID = " + episodioId +
                    ")";
        }
        // Validar tipo de resultados de búsqueda (aplicados, anulados o todos)
        if(vigencia != null) {
            // With the caller's arguments, vigencia 1 becomes 'AND reg.ESTATUS_PETICION_CLINICA_ID
            // != 4' and vigencia 0 becomes '= 4'. Null or 2 leaves all referrals.
            switch(vigencia) {

                // No anuladas
                case 1:
                    QRY+= " AND reg."+nombreCampo + " != " + valorAnulado;
                    break;

                // Anuladas
                case 0:
                    QRY+= " AND reg."+nombreCampo + " = " + valorAnulado;
                    break;

                // Todo
                case 2:
                    break;

                // Unknown codes throw RuntimeException.
                default:
                    throw new RuntimeException("Parámetro de vigencia no reconocido");
            }
        }
        // The referral mapper method runs the statement.
        return visorLocalEceDAOMyBatis.registrosMedicos_referenciasContrarreferencias(QRY);
    }

    /**
     * Accepts only a letter or underscore followed by letters, digits or underscores, and
     * String.matches requires the whole text to fit. ESTATUS_PETICION_ID passes, while '1X', 'A B'
     * or 'A.B' throw. Unlike escaparComillas it returns the input unchanged, rejecting it rather
     * than rewriting it. A null argument throws NullPointerException from matches.
     */
    private static String validarNombreCampo(String nombreCampo) {
        if (!nombreCampo.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            throw new RuntimeException("Nombre de campo no válido");
        }
        return nombreCampo;
    }

    /**
     * Collects an episode's payments from up to three statements: applied commercial-insurer
     * payments, applied private-payer payments and annulled commercial payments. vigencia 1 runs
     * the first two, 0 runs only the third, and 2 runs all three. Any other value returns an empty
     * list, since neither block matches.
     */
    @Override
    public List registrosMedicos_abonosCuenta(int episodioId, Date fechaInicio, Date fechaFin, int vigencia) {
        // Results of each statement are appended in order, so applied rows come before annulled
        // ones when vigencia is 2.
        List<Map> salida = new ArrayList<Map>();
        List<Map> resultado;
        String txtQueryCRV;

        /*Comercial y particular*/
        /*Aplicados*/
        if(vigencia == 2 || vigencia == 1) {
            // Applied commercial rows get the fixed ESTATUS 1 and NULL transaction columns. ID is
            // prefixed 'AC-', so payment 15 becomes 'AC-15', which keeps it distinct from private
            // payments with the same number. The pac_episodio join uses the constant episodioId,
            // so every row carries the same episode opening date and type description. PAGADOR is
            // the insurer name followed by the agreement description in parentheses, or NULL when
            // no insurer joins.
            txtQueryCRV = "SELECT DISTINCT " +
                    "	reg.*," +
                    "	CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID, " +
                    "	mon.CLAVE AS MONEDA_CVE, " +
                    "	mon.DESCRIPCION AS MONEDA," +
                    "	met.NOMBRE AS METODO_PAGO," +
                    "	IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION, ')'), NULL) AS PAGADOR, " +
                    "	NULL AS MOTIVO_ANULACION, " +
                    "	1 AS ESTATUS, " +
                    "	NULL AS IMPORTE_TRANSACCION," +
                    "	NULL AS TIPO_TRANSACCION_ID, " +
                    "	NULL AS TIPO_TRANSACCION, " +
                    "	NULL AS EPISODIO_TRANSACCION," +
                    "    epi.FECHA_APERTURA as FECHA_APERTURA," +
                    "    epiNC.DESCRIPCION as DESCRIPCIONNCE" +
                    " FROM fac_abonos_aseg_comercial reg " +
                    "	LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" +
                    "	LEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID " +
                    "	LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID " +
                    "	LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
                    " 	LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = " + episodioId +
                    "   LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
                    " WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId +")";
            // The mapper result is checked for null before merging, so a null list from a
            // statement adds nothing instead of failing.
            resultado = visorLocalEceDAOMyBatis.registrosMedicos_abonosCuenta(txtQueryCRV);
            if (resultado != null) {
                salida.addAll(resultado);
            }

            // Private-payer rows are scoped by reg.EPISODIO_ID directly rather than through
            // events. PAGADOR shows the upper-cased person name 'PRIMER_APELLIDO SEGUNDO_APELLIDO,
            // NOMBRE' when NOMBRE is set, and the upper-cased company name otherwise.
            // EPISODIO_TRANSACCION follows TRANSACCION_ID to another private payment and reports
            // that payment's episode number. The 'AP-' prefix separates these ids from commercial
            // ones.
            String txtQueryRMAPV = "SELECT DISTINCT " +
                    "	reg.*, " +
                    "	CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID, " +
                    "	mon.CLAVE AS MONEDA_CVE, " +
                    "	mon.DESCRIPCION AS MONEDA," +
                    "	met.NOMBRE AS METODO_PAGO," +
                    "   IF(ISNULL(pag.NOMBRE) = 0, " +
                    "UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', pag.NOMBRE)), " +
                    "UPPER(pag.RAZON_SOCIAL)" +
                    ")  AS PAGADOR, " +
                    "	NULL AS MOTIVO_ANULACION, " +
                    "	1 AS ESTATUS, " +
                    "	ttr.NOMBRE AS TIPO_TRANSACCION, " +
                    "	E.NO_EPISODIO AS EPISODIO_TRANSACCION," +
                    "    epi.FECHA_APERTURA as FECHA_APERTURA," +
                    "    epiNC.DESCRIPCION as DESCRIPCIONNCE" +
                    " FROM fac_abonos_aseg_particular reg " +
                    "	LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID " +
                    "	LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
                    "	LEFT JOIN pac_pagador_asociado pag ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID " +
                    "	LEFT JOIN fac_cat_tipo_transaccion ttr ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID " +
                    "	LEFT JOIN fac_abonos_aseg_particular faap ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID " +
                    "	LEFT JOIN pac_episodio E ON faap.EPISODIO_ID = E.EPISODIO_ID " +
                    " 	LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = " + episodioId +
                    "   LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
                    " WHERE reg.EPISODIO_ID = " + episodioId;
            // Same null guard before merging.
            resultado = visorLocalEceDAOMyBatis.registrosMedicos_abonosCuenta(txtQueryRMAPV);
            if (resultado != null) {
                salida.addAll(resultado);
            }
        }
        /*Anulados*/
        if(vigencia == 2 ||vigencia == 0){
            // Annulled commercial payments come from the log table fac_bit_abonos_aseg_comercial,
            // with the fixed ESTATUS 0 and the annulment reason from the catalog. The cancelling
            // user's staff record is reached through the login name, the professional link and the
            // staff id, which adds three more columns to these rows.
            String txtQueryRMAPA = "SELECT DISTINCT " +
                    "	reg.*," +
                    "	CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID, " +
                    "	mon.CLAVE AS MONEDA_CVE, " +
                    "	mon.DESCRIPCION AS MONEDA," +
                    "	met.NOMBRE AS METODO_PAGO," +
                    "	IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION , ')'), NULL) AS PAGADOR, " +
                    "	mot.NOMBRE AS MOTIVO_ANULACION, " +
                    "	0 AS ESTATUS, " +
                    "	NULL AS IMPORTE_TRANSACCION," +
                    "	NULL AS TIPO_TRANSACCION_ID, " +
                    "	NULL AS TIPO_TRANSACCION, " +
                    "	NULL AS EPISODIO_TRANSACCION," +
                    "    epi.FECHA_APERTURA as FECHA_APERTURA," +
                    "    epiNC.DESCRIPCION as DESCRIPCIONNCE," +
                    "    ap.NOMBRE + ap.PATERNO as NOMBRECANCELA," +
                    "    ap.PATERNO as PATERNOCANCELA," +
                    "    ap.MATERNO as MATERNOCANCELA" +
                    " FROM fac_bit_abonos_aseg_comercial reg " +
                    "	LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" +
                    "	LEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID " +
                    "	LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID " +
                    "	LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
                    "	LEFT JOIN fac_cat_motivo_anulacion_abono mot ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID " +
                    " 	LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = " + episodioId +
                    "   LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
                    "    LEFT JOIN adm_usuario AU on reg.USUARIO_CANCELA = AU.USERNAME " +
                    "   LEFT JOIN adm_usuario_profesional aup ON AU.user_id = aup.user_id "+
                    " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"+
                    " WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId+")";
            // Null results are skipped here too.
            resultado = visorLocalEceDAOMyBatis.registrosMedicos_abonosCuenta(txtQueryRMAPA);
            if (resultado != null) {
                salida.addAll(resultado);
            }
        }
        // An empty list comes back when no block ran, or when every statement returned an empty or
        // null result.
        return salida;
    }

    /**
     * Builds the medical and administrative discharge queries for one event or, when no
     * event is given, for every event of the episode, and runs them through the MyBatis DAO.
     */
    @Override
    public List registrosMedicos_altas(int episodioId, Integer eventoId, int vigencia, Date fechaInicio, Date fechaFin) {
        // Dates are formatted as year/month/day text; null dates throw before any query runs.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // QRY_AM and QRY_AA serve single-event calls; all four are used for episode-wide calls.
        String QRY_AM = "", QRY_AM2 = "", QRY_AA = "", QRY_AA2 = "";
        List<Map> salida = new ArrayList();
        // With an event, the event's type decides which discharge tables are read.
        if (eventoId != null) {
            // The event is fetched first to read its type. The id must match an existing event,
            // because the returned DTO is dereferenced directly.
            PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);
            // Type 3 selects the emergency discharge tables and type 6 the hospital ones. Any
            // other type returns null at once, before any discharge query runs.
            switch (evento.getTipoEventoId()) {
                case 3:
                    // Medical discharges carry ALTA_ADMIN 0 and the literal type 'Alta Médica', so
                    // callers can tell them apart from administrative rows in the merged list.
                    QRY_AM = "SELECT " +
                            "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                            "	'Alta Médica' AS TIPO, " +
                            "	0 AS ALTA_ADMIN, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION " +
                            "FROM urg_alta_medica reg " +
                            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";



                    // Each location column is a correlated subquery that takes the event's most
                    // recent location-log row (ORDER BY FECHA_REGISTRO DESC LIMIT 1) and walks
                    // from emergency area to hall, treatment unit and medical unit. If that latest
                    // row has no emergency area, all four columns come back NULL, even when older
                    // rows had one.
                    QRY_AA = "SELECT " +
                            "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                            "  (SELECT consultorio.NUMERO " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS CONSULTORIO, " +
                            "  (SELECT sala.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS SALA, " +
                            "  (SELECT a.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                            "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID  " +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS UNIDAD_TRATAMIENTO, " +
                            "  (SELECT uniM.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                            "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                            "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID " +
                            " 	LEFT JOIN adm_unidad_medica uniM on a.UNIDAD_MEDICA_ID = uniM.UNIDAD_MEDICA_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS UNIDAD_MEDICA, " +
                            "" +
                            "	reg.EVENTO_ID AS EVENTO_ID, " +
                            "	'Alta Administrativa' AS TIPO, " +
                            "	3 AS TIPO_EVENTO, " +
                            "	1 AS ALTA_ADMIN, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                            "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                            "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                            "FROM urg_alta_administrativa reg " +
                            "	LEFT JOIN urg_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                            "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL " +
                            "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID " +
                            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
                    // Both type 3 statements are now built; the status and event conditions are
                    // appended after the switch.
                    break;
                case 6:
                    // Hospital medical discharges come from hsp_alta_medica with the same columns
                    // as the emergency version, so the merged maps share keys.
                    QRY_AM = "SELECT " +
                            "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                            "	'Alta Médica' AS TIPO, " +
                            "	0 AS ALTA_ADMIN, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION " +
                            "FROM hsp_alta_medica reg " +
                            " WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

                    // The transfer columns prefer a referral transport. When a non-annulled
                    // external referral of the event has an ambulance record, its observations are
                    // used, TRASLADO_ESTATUS is fixed at 1 and the type reads 'Traslado por
                    // referencia'. Otherwise the discharge's own ambulance record gives 'Traslado
                    // normal', and with neither the type is 'Sin traslado'. The referral join
                    // keeps only referrals whose annulment user and date are both NULL.
                    QRY_AA = "SELECT " +
                            "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                            "  (SELECT cama.NUMERO " +
                            "   FROM gus_his_db.bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS CAMA, " +
                            "  (SELECT habi.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                            "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS HABITACION, " +
                            "" +
                            "  (SELECT uni.NOMBRE " +
                            "   FROM bitacora_ubicacion_evento bit" +
                            "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                            "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                            "	LEFT JOIN adm_unidad_enfermeria uni on habi.UNIDAD_ENFERMERIA_ID = uni.UNIDAD_ENFERMERIA_ID " +
                            "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                            "   ORDER BY bit.FECHA_REGISTRO DESC " +
                            "   LIMIT 1)" +
                            "                                                                                              " +
                            "AS UNIDAD, " +
                            "" +
                            "	reg.EVENTO_ID AS EVENTO_ID, " +
                            "	'Alta Administrativa' AS TIPO, " +
                            "	1 AS ALTA_ADMIN, " +
                            "	6 AS TIPO_EVENTO, " +
                            "	reg.FECHA_REGISTRO, " +
                            "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                            "	reg.USUARIO_REGISTRO, " +
                            "	reg.ESTATUS, " +
                            "	reg.FECHA_ANULACION, " +
                            "	reg.USUARIO_ANULACION, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                            "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                            "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                            "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                            "FROM hsp_alta_administrativa reg " +
                            "	LEFT JOIN core_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                            "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL " +
                            "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID" +
                            " WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

                    break;
                // Other event types yield null rather than an empty list, so callers must be ready
                // for null.
                default:
                    return null;
            }
            // Any vigencia other than 2 becomes an equality test on ESTATUS for both statements,
            // so 0 gives 'AND reg.ESTATUS = 0'. Values such as 5 are passed through too and match
            // whatever rows carry that status.
            if (vigencia != 2) {
                QRY_AM += "	AND reg.ESTATUS = " + vigencia;
                QRY_AA += "	AND reg.ESTATUS = " + vigencia;
            }
            // The event condition is appended after the status condition. Both start with
            // whitespace, so they join the WHERE text cleanly.
            QRY_AM += "	AND reg.EVENTO_ID = " + eventoId;
            QRY_AA += "	AND reg.EVENTO_ID = " + eventoId;
            // Medical rows come first, then administrative rows; nothing is sorted or deduplicated
            // here.
            salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AM));
            salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AA));
            return salida;
        } else {

            // Without an event, no type lookup happens: four statements are built, and each is
            // scoped to the episode's events further down.
            QRY_AM = "SELECT " +
                    "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                    "	'Alta Médica' AS TIPO, " +
                    "	0 AS ALTA_ADMIN, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION " +
                    "FROM urg_alta_medica reg " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

            QRY_AM2 = "SELECT " +
                    "	reg.ALTA_MEDICA_ID AS ALTA_ID, " +
                    "	'Alta Médica' AS TIPO, " +
                    "	0 AS ALTA_ADMIN, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION " +
                    "FROM urg_alta_medica reg " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

            // Hospital administrative discharges take the bed, room and nursing unit from the
            // event's latest location-log row. As in the emergency version, an older bed is not
            // reported when the latest row has none.
            QRY_AA = "SELECT " +
                    "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                    "  (SELECT cama.NUMERO " +
                    "   FROM gus_his_db.bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS CAMA, " +
                    "  (SELECT habi.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                    "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS HABITACION, " +
                    "" +
                    "  (SELECT uni.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                    "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                    "	LEFT JOIN adm_unidad_enfermeria uni on habi.UNIDAD_ENFERMERIA_ID = uni.UNIDAD_ENFERMERIA_ID " +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS UNIDAD, " +
                    "" +
                    "	reg.EVENTO_ID AS EVENTO_ID, " +
                    "	'Alta Administrativa' AS TIPO, " +
                    "	1 AS ALTA_ADMIN, " +
                    "	6 AS TIPO_EVENTO, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                    "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                    "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                    "FROM hsp_alta_administrativa reg " +
                    "	LEFT JOIN core_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                    "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL " +
                    "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID" +
                    " WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";


            // This statement repeats the single-event type 3 text, including the constant
            // TIPO_EVENTO 3. Rows from the two administrative statements can therefore be told
            // apart by TIPO_EVENTO, 3 here and 6 in QRY_AA.
            QRY_AA2 = "SELECT " +
                    "	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
                    "  (SELECT consultorio.NUMERO " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS CONSULTORIO, " +
                    "  (SELECT sala.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS SALA, " +
                    "  (SELECT a.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                    "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID  " +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS UNIDAD_TRATAMIENTO, " +
                    "  (SELECT uniM.NOMBRE " +
                    "   FROM bitacora_ubicacion_evento bit" +
                    "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
                    "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
                    "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID " +
                    " 	LEFT JOIN adm_unidad_medica uniM on a.UNIDAD_MEDICA_ID = uniM.UNIDAD_MEDICA_ID" +
                    "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                    "   ORDER BY bit.FECHA_REGISTRO DESC " +
                    "   LIMIT 1)" +
                    "                                                                                              " +
                    "AS UNIDAD_MEDICA, " +
                    "" +
                    "	reg.EVENTO_ID AS EVENTO_ID, " +
                    "	'Alta Administrativa' AS TIPO, " +
                    "	3 AS TIPO_EVENTO, " +
                    "	1 AS ALTA_ADMIN, " +
                    "	reg.FECHA_REGISTRO, " +
                    "	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
                    "	reg.USUARIO_REGISTRO, " +
                    "	reg.ESTATUS, " +
                    "	reg.FECHA_ANULACION, " +
                    "	reg.USUARIO_ANULACION, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, " +
                    "	CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, " +
                    "	CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                    "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END END AS TRASLADO_TIPO " +
                    "FROM urg_alta_administrativa reg " +
                    "	LEFT JOIN urg_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
                    "	LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL " +
                    "	LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID " +
                    "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";

            // The same status condition is added to all four statements before scoping.
            if (vigencia != 2) {
                QRY_AM += "	AND reg.ESTATUS = " + vigencia;
                QRY_AM2 += "	AND reg.ESTATUS = " + vigencia;
                QRY_AA += "	AND reg.ESTATUS = " + vigencia;
                QRY_AA2 += "	AND reg.ESTATUS = " + vigencia;
            }
            // Every statement gets the same episode subquery, so an episodioId without events
            // makes all four return nothing.
            QRY_AM += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;
            QRY_AA += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;

            QRY_AM2 += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;
            QRY_AA2 += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")" ;


            // The merged list keeps execution order: QRY_AM, QRY_AA, QRY_AM2, QRY_AA2.
            salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AM));
            salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AA));
            salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AM2));
            salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_altas(QRY_AA2));
            return salida;
        }
    }


    /**
     * Event location changes. consultaGenerica builds the final statement from the ids and dates,
     * with no status condition.
     */
    @Override
    public List registrosMedicos_cambiosUbicacionEvento(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        List retorno = null;
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN -1 "
                + "								ELSE 5 "
                + "							END "
                + "						ELSE 4 "
                + "					END "
                + "				ELSE 1 "
                + "			END "
                + "		ELSE 2 "
                + "	END AS TIPO_UBICACION_ID, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN 'N/D' "
                + "								ELSE 'EAR Bloque Quirúrgico' "
                + "							END "
                + "						ELSE 'EAR Urgencias' "
                + "					END "
                + "				ELSE 'Consultorio' "
                + "			END "
                + "		ELSE 'Cama' "
                + "	END AS TIPO_UBICACION, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN NULL "
                + "								ELSE bqr.NUMERO "
                + "							END "
                + "						ELSE urg.NUMERO "
                + "					END "
                + "				ELSE cons.NOMBRE "
                + "			END "
                + "		ELSE cama.NUMERO "
                + "	END AS UBICACION, "
                + "	CASE WHEN reg.CAMA_ID IS NULL "
                + "		THEN "
                + "			CASE WHEN reg.CONSULTORIO_ID IS NULL "
                + "				THEN "
                + "					CASE WHEN reg.EAR_URG_ID IS NULL "
                + "						THEN "
                + "							CASE WHEN reg.EAR_BQR_ID IS NULL "
                + "								THEN NULL "
                + "								ELSE salaBqr.NOMBRE "
                + "							END "
                + "						ELSE salaUrg.NOMBRE "
                + "					END "
                + "				ELSE salaCons.NOMBRE "
                + "			END "
                + "		ELSE hab.NOMBRE "
                + "	END AS HABITACION_SALA, "
                + "	mtr.NOMBRE AS MOTIVO_TRASLADO "
                + "FROM bitacora_ubicacion_evento reg "
                + "	LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID "
                + "	LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
                + "	LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID "
                + "	LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
                + "	LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID "
                + "	LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
                + "	LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID "
                + "	LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
                + "	LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        // The two null arguments mean no vigencia condition is added. The dates must be non-null,
        // since the helper formats them.
        retorno = consultaGenerica(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                null, null);
        return retorno;
    }

    /**
     * Patient location changes, run through consultaGenerica1 with no status condition.
     */
    @Override
    public List registrosMedicos_cambiosUbicacionPaciente(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        List retorno = null;
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	tau.NOMBRE AS TIPO_UBICACION, "
                + "	CASE reg.TIPO_AGENTE_UBICACION "
                + "		WHEN 0 THEN NULL "
                + "		WHEN 1 THEN cons.NOMBRE "
                + "		WHEN 2 THEN cama.NUMERO "
                + "		WHEN 3 THEN equipo.NOMBRE "
                + "		WHEN 4 THEN urg.NUMERO "
                + "		WHEN 5 THEN bqr.NUMERO "
                + "	END AS UBICACION, "
                + "	CASE reg.TIPO_AGENTE_UBICACION "
                + "		WHEN 0 THEN NULL "
                + "		WHEN 1 THEN salaCons.NOMBRE "
                + "		WHEN 2 THEN hab.NOMBRE "
                + "		WHEN 3 THEN salaEquipo.NOMBRE "
                + "		WHEN 4 THEN salaUrg.NOMBRE "
                + "		WHEN 5 THEN salaBqr.NOMBRE "
                + "	END AS HABITACION_SALA, "
                + "	mtr.NOMBRE AS MOTIVO_TRASLADO "
                + "FROM bitacora_ubicacion_paciente reg "
                + "	LEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION = tau.TIPO_AGENTE_UBICACION_ID "
                + "	LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 2 "
                + "	LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
                + "	LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 1 "
                + "	LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
                + "	LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 4 "
                + "	LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
                + "	LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 5 "
                + "	LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
                + "	LEFT JOIN adm_equipo equipo ON equipo.EQUIPO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 3 "
                + "	LEFT JOIN adm_sala salaEquipo ON equipo.SALA_ID = salaEquipo.SALA_ID "
                + "	LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        // consultaGenerica1 formats the dates, scopes the rows to the event or episode and runs
        // the statement.
        retorno = consultaGenerica1(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                null, null);
        return retorno;
    }

    /**
     * Surgeries requested for an event or episode, with vigencia passed on as an ESTATUS filter.
     */
    @Override
    public List registrosMedicos_cirugias(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        List retorno = null;
        // Comparing the Integer with 1 unboxes it, so a null vigencia throws NullPointerException
        // here. The expression maps 1 to 1 and every other code to 0.
        Integer valorVigencia= (vigencia == 1 ? 1 : 0);
        String queryDeTrabajo = ""
                + "SELECT reg.*, "
                + "CONCAT("
                + "personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO) = 0, ' ', '') , IFNULL(personal.MATERNO, '')"
                + ") AS CIRUJANO, "
                + "especialidad.NOMBRE as SERVESPECIALIDAD, "
                + "evento.NOMBRE AS TIPOEVENTO, "
                + "CASE WHEN quirofano.NUMERO IS NULL THEN 'no especificado' ELSE quirofano.NUMERO END as QUIROFANO, "
                + "btp.NOMBRE AS PROCEDIMIENTO, "
                + "CASE WHEN hosp.NOMBRE IS NULL THEN 'no especificado' ELSE hosp.NOMBRE END as HOSPITAL "
                + "FROM bqr_cirugia reg "
                + "LEFT JOIN adm_personal personal ON reg.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "LEFT JOIN adm_cat_serv_especialidad especialidad ON reg.SOL_SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID "
                + "LEFT JOIN pac_evento pEvento ON reg.EVENTO_ID = pEvento.EVENTO_ID "
                + "LEFT JOIN nom_cat_tipo_evento evento ON pEvento.TIPO_EVENTO_ID = evento.TIPO_EVENTO_ID "
                + "LEFT JOIN adm_ear_bqr quirofano ON reg.PROG_QUIROFANO_ID = quirofano.EAR_BQR_ID "
                + "LEFT JOIN bqr_tipo_procedimiento btp on reg.SOL_TIPO_PROCEDIMIENTO_ID = btp.TIPO_PROCEDIMIENTO_ID "
                + "LEFT JOIN adm_hospital hosp ON reg.PROG_HOSPITAL_ID = hosp.HOSPITAL_ID "
                + "WHERE DATE(reg.SOL_FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        // consultaGenerica2 receives the raw vigencia, so 2 still means no status filter.
        retorno = consultaGenerica2(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                vigencia, valorVigencia);
        return retorno;
    }

    /**
     * Equipment appointments, with annulment read from ESTATUS_CITA_ID.
     */
    @Override
    public List registrosMedicos_citasEquipo(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        List retorno = null;
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	pago.NOMBRE AS ESTADO_PAGO, "
                + "	cita.NOMBRE AS ESTATUS_CITA, "
                + "	deriv.NOMBRE AS TIPO_DERIVACION, "
                + "	equipo.NOMBRE AS EQUIPO, "
                + "	sala.NOMBRE AS SALA, "
                + "	IF(ISNULL(reg.PETICION_CLINICA_ID)=0, 1, 0) AS ATIENDE_PETICION_CLINICA, "
                + "	cupo.HORA_INICIO AS FECHA_PROGRAMADA, "
                + "	anula.USUARIO AS USUARIO_ANULACION, "
                + "	anula.FECHA_REGISTRO AS FECHA_ANULACION, "
                + "	motivoAnula.NOMBRE AS MOTIVO_ANULACION, "
                + "	peticion.PETICION_CLINICA_FOLIO AS PETICION_CLINICA_FOLIO "
                + "FROM core_cita_equipo reg "
                + "	LEFT JOIN peticiones_clinicas peticion ON reg.PETICION_CLINICA_ID = peticion.PETICIONES_CLINICAS_ID "
                + "	LEFT JOIN core_cita_equipo_anulacion anula ON reg.CITA_EQUIPO_ID = anula.CITA_EQUIPO_ID "
                + "	LEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID "
                + "	LEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID "
                + "	LEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID "
                + "	LEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID "
                + "	LEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID "
                + "	LEFT JOIN adm_equipo equipo ON reg.EQUIPO_ID = equipo.EQUIPO_ID "
                + "	LEFT JOIN adm_sala sala ON equipo.SALA_ID = sala.SALA_ID "
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        // 'ESTATUS_CITA_ID' and 7 set the column and value that the vigencia switch in
        // consultaAnulacionAlt compares against.
        retorno = consultaAnulacionAlt(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                vigencia, "ESTATUS_CITA_ID", 7);
        return retorno;
    }

    /**
     * Outpatient medical appointments, with annulment read from ESTATUS_CITA_ID.
     */
    @Override
    public List registrosMedicos_citasMedicas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        List retorno = null;
        String queryDeTrabajo = ""
                + "SELECT "
                + "	reg.*, "
                + "	pago.NOMBRE AS ESTADO_PAGO, "
                + "	cita.NOMBRE AS ESTATUS_CITA, "
                + "	deriv.NOMBRE AS TIPO_DERIVACION, "
                + "	UPPER(CONCAT("
                + "personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') , ', ', personal.NOMBRE"
                + ")) AS PROFESIONAL, "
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
                + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        // The same column and value as equipment appointments; consultaAnulacionAlt1 applies the
        // vigencia switch.
        retorno = consultaAnulacionAlt1(
                queryDeTrabajo, 
                episodioId, eventoId, fechaInicio, fechaFin, 
                vigencia, "ESTATUS_CITA_ID", 7);
        return retorno;
    }

	/**
	 * Prescription doses (tomas) with their prescription details, limited to dose statuses 2 and
	 * 3.
	 */
	@Override
	public List registrosMedicos_confirmacionTomas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		// Null dates throw from format before anything runs.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// TIPO_PRESCRIPCION_ID decides which of the six prescription joins applies, since each
		// join carries its own type condition, and CANTIDAD_PRESCRITA and NOMBRE_PRESCRIPCION read
		// from the matching one. For oxygen (type 4) the duration is spelled out from minutes.
		// 1530 minutes is 91800 s, giving 1 day; 25.5 h mod 24 is 1 h; 1800 s is 30 min. So 40 %
		// reads 'FIO2 40% - 1 d1 hr, 30 min', and 45 minutes reads 'FIO2 40% - 45 min'.
		String QRY = "SELECT " +
				"	tipo.NOMBRE AS TIPO_PRESCRIPCION, " +
				"	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, " +
				"	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, " +
				"	reg.ESTATUS AS ESTATUS_ID, " +
				"	est.NOMBRE AS ESTATUS, " +
				"	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) " +
				"		WHEN 2 THEN NULL " +
				"		WHEN 3 THEN NULL " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
				"		WHEN 5 THEN CAST(p5.CANTIDAD AS CHAR) " +
				"		WHEN 6 THEN NULL " +
				"	END AS CANTIDAD_PRESCRITA, " +
				"	reg.FECHA AS FECHA_PROGRAMADA, " +
				"	motivoAnula.NOMBRE AS MOTIVO_ANULACION, " +
				"	reg.FECHA_ANULACION AS FECHA_ANULACION, " +
				"	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " +
				"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
				"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
				"	reg.FECHA_CONFIRMACION AS FECHA_CONFIRMACION, " +
				"	reg.USUARIO_CONFIRMACION AS USUARIO_CONFIRMACION, " +
				"	reg.SV_TOMA_ID AS SV_TOMA_ID, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN p1_n.NOMBRE " +
				"		WHEN 2 THEN p2_n.NOMBRE " +
				"		WHEN 3 THEN vital.DESCRIPCION " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
				"		WHEN 5 THEN p5_n.NOMBRE " +
				"		WHEN 6 THEN p6_n.NOMBRE " +
				"	END AS NOMBRE_PRESCRIPCION, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN p1d_n.NOMBRE " +
				"		WHEN 2 THEN NULL " +
				"		WHEN 3 THEN NULL " +
				"		WHEN 4 THEN p4m_n.NOMBRE " +
				"		WHEN 5 THEN p5m_n.NOMBRE " +
				"		WHEN 6 THEN NULL " +
				"	END AS DILUYENTE_MEDICAMENTO_COMBINADO " +
				"FROM hsp_prescripciones_tomas reg " +
				"	LEFT JOIN nom_cat_tipo_prescripcion tipo ON reg.TIPO_PRESCRIPCION_ID = tipo.TIPO_PRESCRIPCION_ID " +
				"	LEFT JOIN nom_cat_estatus_tomas est ON reg.ESTATUS = est.ESTATUS_TOMA_ID " +
				"	LEFT JOIN nom_cat_motivo_anula_presc motivoAnula ON reg.MOTIVO_ANULACION_ID = motivoAnula.MOTIVO_ANULA_ID " +
				"	LEFT JOIN core_prescripciones_medicamento p1 ON reg.TIPO_PRESCRIPCION_ID = 1 AND reg.PRESCRIPCION_ID = p1.PRESCRIPCION_MEDICAMENTO_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p1d_tmp ON p1.DILUYENTE_ID = p1d_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN adm_producto_prestacion p1d_n ON p1d_tmp.PRODUCTO_PRESTACION_ID = p1d_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p1d_umed ON p1d_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1d_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p1_tmp ON p1.MEDICAMENTOS_MATERIALES_ID = p1_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN adm_producto_prestacion p1_n ON p1_tmp.PRODUCTO_PRESTACION_ID = p1_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p1_umed ON p1_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN core_prescripciones_dietas p2 ON reg.TIPO_PRESCRIPCION_ID = 2 AND reg.PRESCRIPCION_ID = p2.PRESCRIPCION_DIETA_ID " +
				"	LEFT JOIN adm_producto_prestacion p2_n ON p2.DIETA_ID = p2_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN core_prescripciones_sv p3 ON reg.TIPO_PRESCRIPCION_ID = 3 AND reg.PRESCRIPCION_ID = p3.PRESCRIPCION_SV_ID " +
				"	LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID  " +
				"	LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
				"		LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID " +
				"	LEFT JOIN cex_signo_vital_toma p3_v ON reg.SV_TOMA_ID = p3_v.SIGNO_VITAL_TOMA_ID " +
				"	LEFT JOIN core_prescripciones_oxigeno p4 ON reg.TIPO_PRESCRIPCION_ID = 4 AND reg.PRESCRIPCION_ID = p4.PRESCRIPCION_OXIGENO_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p4_tmp ON p4.MEDICAMENTO_ID = p4_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p4m_umed ON p4_tmp.UNIDAD_MEDIDA_DOSIS_ID = p4m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN adm_producto_prestacion p4m_n ON p4_tmp.PRODUCTO_PRESTACION_ID = p4m_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN core_prescripciones_soluciones p5 ON reg.TIPO_PRESCRIPCION_ID = 5 AND reg.PRESCRIPCION_ID = p5.PRESCRIPCION_SOLUCION_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p5_tmp ON p5.SOLUCION_ID = p5_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p5m_tmp ON p5.MEDICAMENTO_ID = p5m_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p5_umed ON p5_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p5m_umed ON p5m_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN adm_producto_prestacion p5_n ON p5_tmp.PRODUCTO_PRESTACION_ID = p5_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN adm_producto_prestacion p5m_n ON p5m_tmp.PRODUCTO_PRESTACION_ID = p5m_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN core_prescripciones_cuidados p6 ON reg.TIPO_PRESCRIPCION_ID = 6 AND reg.PRESCRIPCION_ID = p6.PRESCRIPCION_CUIDADOS_ID " +
				"	LEFT JOIN core_cuidados_clinicos p6_n ON p6.CUIDADO_CLINICO_ID = p6_n.CUIDADO_CLINICO_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
		// QRY2 is the same statement over urg_prescripciones_tomas. Only episode-wide calls use
		// it; single-event calls rewrite QRY's table name instead.
		String QRY2 = "SELECT " +
				"	tipo.NOMBRE AS TIPO_PRESCRIPCION, " +
				"	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, " +
				"	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, " +
				"	reg.ESTATUS AS ESTATUS_ID, " +
				"	est.NOMBRE AS ESTATUS, " +
				"	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) " +
				"		WHEN 2 THEN NULL " +
				"		WHEN 3 THEN NULL " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
				"		WHEN 5 THEN CAST(p5.CANTIDAD AS CHAR) " +
				"		WHEN 6 THEN NULL " +
				"	END AS CANTIDAD_PRESCRITA, " +
				"	reg.FECHA AS FECHA_PROGRAMADA, " +
				"	motivoAnula.NOMBRE AS MOTIVO_ANULACION, " +
				"	reg.FECHA_ANULACION AS FECHA_ANULACION, " +
				"	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " +
				"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
				"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
				"	reg.FECHA_CONFIRMACION AS FECHA_CONFIRMACION, " +
				"	reg.USUARIO_CONFIRMACION AS USUARIO_CONFIRMACION, " +
				"	reg.SV_TOMA_ID AS SV_TOMA_ID, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN p1_n.NOMBRE " +
				"		WHEN 2 THEN p2_n.NOMBRE " +
				"		WHEN 3 THEN vital.DESCRIPCION " +
				"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
				"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
				"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
				"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
				"         ) " +
				"		WHEN 5 THEN p5_n.NOMBRE " +
				"		WHEN 6 THEN p6_n.NOMBRE " +
				"	END AS NOMBRE_PRESCRIPCION, " +
				"	CASE reg.TIPO_PRESCRIPCION_ID " +
				"		WHEN 1 THEN p1d_n.NOMBRE " +
				"		WHEN 2 THEN NULL " +
				"		WHEN 3 THEN NULL " +
				"		WHEN 4 THEN p4m_n.NOMBRE " +
				"		WHEN 5 THEN p5m_n.NOMBRE " +
				"		WHEN 6 THEN NULL " +
				"	END AS DILUYENTE_MEDICAMENTO_COMBINADO " +
				"FROM urg_prescripciones_tomas reg " +
				"	LEFT JOIN nom_cat_tipo_prescripcion tipo ON reg.TIPO_PRESCRIPCION_ID = tipo.TIPO_PRESCRIPCION_ID " +
				"	LEFT JOIN nom_cat_estatus_tomas est ON reg.ESTATUS = est.ESTATUS_TOMA_ID " +
				"	LEFT JOIN nom_cat_motivo_anula_presc motivoAnula ON reg.MOTIVO_ANULACION_ID = motivoAnula.MOTIVO_ANULA_ID " +
				"	LEFT JOIN core_prescripciones_medicamento p1 ON reg.TIPO_PRESCRIPCION_ID = 1 AND reg.PRESCRIPCION_ID = p1.PRESCRIPCION_MEDICAMENTO_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p1d_tmp ON p1.DILUYENTE_ID = p1d_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN adm_producto_prestacion p1d_n ON p1d_tmp.PRODUCTO_PRESTACION_ID = p1d_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p1d_umed ON p1d_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1d_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p1_tmp ON p1.MEDICAMENTOS_MATERIALES_ID = p1_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN adm_producto_prestacion p1_n ON p1_tmp.PRODUCTO_PRESTACION_ID = p1_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p1_umed ON p1_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN core_prescripciones_dietas p2 ON reg.TIPO_PRESCRIPCION_ID = 2 AND reg.PRESCRIPCION_ID = p2.PRESCRIPCION_DIETA_ID " +
				"	LEFT JOIN adm_producto_prestacion p2_n ON p2.DIETA_ID = p2_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN core_prescripciones_sv p3 ON reg.TIPO_PRESCRIPCION_ID = 3 AND reg.PRESCRIPCION_ID = p3.PRESCRIPCION_SV_ID " +
				"	LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID  " +
				"	LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
				"		LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID " +
				"	LEFT JOIN cex_signo_vital_toma p3_v ON reg.SV_TOMA_ID = p3_v.SIGNO_VITAL_TOMA_ID " +
				"	LEFT JOIN core_prescripciones_oxigeno p4 ON reg.TIPO_PRESCRIPCION_ID = 4 AND reg.PRESCRIPCION_ID = p4.PRESCRIPCION_OXIGENO_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p4_tmp ON p4.MEDICAMENTO_ID = p4_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p4m_umed ON p4_tmp.UNIDAD_MEDIDA_DOSIS_ID = p4m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN adm_producto_prestacion p4m_n ON p4_tmp.PRODUCTO_PRESTACION_ID = p4m_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN core_prescripciones_soluciones p5 ON reg.TIPO_PRESCRIPCION_ID = 5 AND reg.PRESCRIPCION_ID = p5.PRESCRIPCION_SOLUCION_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p5_tmp ON p5.SOLUCION_ID = p5_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN cex_medicamentos_materiales p5m_tmp ON p5.MEDICAMENTO_ID = p5m_tmp.MEDICAMENTOS_MATERIALES_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p5_umed ON p5_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN cat_unidad_medida_dosis p5m_umed ON p5m_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
				"	LEFT JOIN adm_producto_prestacion p5_n ON p5_tmp.PRODUCTO_PRESTACION_ID = p5_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN adm_producto_prestacion p5m_n ON p5m_tmp.PRODUCTO_PRESTACION_ID = p5m_n.PRODUCTO_PRESTACION_ID " +
				"	LEFT JOIN core_prescripciones_cuidados p6 ON reg.TIPO_PRESCRIPCION_ID = 6 AND reg.PRESCRIPCION_ID = p6.PRESCRIPCION_CUIDADOS_ID " +
				"	LEFT JOIN core_cuidados_clinicos p6_n ON p6.CUIDADO_CLINICO_ID = p6_n.CUIDADO_CLINICO_ID " +
				"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
		// salida stays null for events of other types.
		List salida;
		if (eventoId != null) {
			// The event must exist, since its type is read from the DTO without a null check.
			PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);
			// Solo los tipos de evento 6 y 3; el tipo 3 lee las tomas de urgencias
			if (evento.getTipoEventoId() == 6 || evento.getTipoEventoId() == 3) {
				// The replace works only while QRY contains ' FROM hsp_prescripciones_tomas reg'
				// exactly, leading space included. If that fragment is edited, type 3 events
				// silently stay on the hospital table.
				if (evento.getTipoEventoId() == 3)
					QRY = QRY.replace(" FROM hsp_prescripciones_tomas reg", " FROM urg_prescripciones_tomas reg");
				// A dose belongs to the event if any of the six prescription joins has that
				// EVENTO_ID. Only the join matching the dose's type can be non-NULL, so in
				// practice the OR tests one prescription.
				QRY += " AND ( " + "\tp1.EVENTO_ID = " + eventoId + " OR " + "\tp2.EVENTO_ID = " + eventoId + " OR "
						+ "\tp3.EVENTO_ID = " + eventoId + " OR " + "	p4.EVENTO_ID = " + eventoId + " OR "
						+ "	p5.EVENTO_ID = " + eventoId + " OR " + "	p6.EVENTO_ID = " + eventoId + " ) ";
				// vigencia 0 keeps status 3 and vigencia 1 keeps status 2. Null, 2 or any other
				// code keeps both, so doses in any other status never appear in this branch.
				if (vigencia != null && vigencia == 0) {
					QRY += " AND reg.ESTATUS = 3 ";
				} else if (vigencia != null && vigencia == 1) {
					QRY += " AND reg.ESTATUS = 2 ";
				} else {
					QRY += " AND reg.ESTATUS in (2,3)";
				}
				salida = visorLocalEceDAOMyBatis.registrosMedicos_confirmacionTomas(QRY);
			} else {
				// Events that are neither type 3 nor type 6 yield null, not an empty list.
				salida = null;
			}
		} else {
			// Episode-wide calls read both tables and concatenate the results, hospital rows
			// first.
			salida = new ArrayList<>();
			// Each prescription join is tested against the same episode subquery, written out six
			// times.
			QRY += " AND ( " + "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "
					+ episodioId + " ) OR "
					+ "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR " + "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "
					+ episodioId + " ) OR "
					+ "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) )";
			QRY2 += "AND ( "
					+ "	p1.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p2.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p3.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p4.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p5.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) OR "
					+ "	p6.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId
					+ " ) )";
			// vigencia 1 filtra el estatus 2; cualquier otra vigencia, el estatus 3
			int q3 = vigencia != null && vigencia == 1 ? 2 : 3;
			// q3 and q4 hold the same value: vigencia 1 gives status 2, and 0 or an unrecognised
			// code gives status 3.
			int q4 = vigencia != null && vigencia == 1 ? 2 : 3;
			// Unlike the single-event branch, null and 2 add no status condition here, so doses in
			// any status are returned.
			if (vigencia != null && vigencia != 2) {
				QRY += " AND reg.ESTATUS = " + q3;
				QRY2 += " AND reg.ESTATUS = " + q4;
			}
			// Hospital doses come before emergency doses in the list.
			salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_confirmacionTomas(QRY));
			salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_confirmacionTomas(QRY2));
		}
		return salida;
	}

    
    /**
     * Death records of an event or episode, with location and causes.
     */
    @Override
    public List registrosMedicos_defuncion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
        // Both dates must be non-null for format.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        
        // CAUSAS_MUERTE is a correlated subquery that joins every cause of the death record to
        // CIE-10 and returns the distinct names, sorted and comma-separated, or NULL when there
        // are none. The circumstance join is INNER, so a death without a matching circumstance is
        // not listed. The location columns use the same CAMA, CONSULTORIO, EAR_URG, EAR_BQR
        // precedence as the event-location query.
        String QRY = "SELECT "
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
            + "\t) AS CAUSAS_MUERTE,  reg.ESTATUS as ESTATUS_ID  FROM core_defuncion reg "
            + "\tINNER JOIN nom_cat_circun_defuncion crc ON reg.CIRCUNSTANCIA_DEFUNCION_ID = crc.CIRCUNSTANCIA_DEFUNCION_ID "
            + "\tLEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID "
            + "\tLEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID "
            + "\tLEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID "
            + "\tLEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID "
            + "\tLEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID "
            + "\tLEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID "
            + "\tLEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID "
            + "\tLEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID "
            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('" + df.format(fechaFin) + " ') ";
        
        // Scoped to the event when given, otherwise to every event of the episode.
        if (eventoId != null) {
            QRY += " AND reg.EVENTO_ID = " + eventoId; 
        } else {
            QRY += " AND reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";  
        }
        
        // vigencia 0 keeps only inactive records, 1 only active ones; any other value keeps all
        if (vigencia != null && vigencia == 0 ) {
            // MySQL treats false as 0 and true as 1, so these are equality tests on 0 and 1.
            QRY += " AND reg.ESTATUS = false ";
        }else if (vigencia != null && vigencia == 1 ) {
            QRY += " AND reg.ESTATUS = true ";
        }
        // The death mapper method runs the text.
        return visorLocalEceDAOMyBatis.registrosMedicos_defuncion(QRY);
    }

    /**
     * Diagnoses of an event or episode, through consultaGenerica3 with no status filter.
     */
    @Override
    public List registrosMedicos_diagnosticos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
        String QRY = "SELECT "
            + "\treg.*, "
            + "\tdiag.CLAVE AS CLAVE_DIAGNOSTICO, "
            + "\tdiag.NOMBRE AS DIAGNOSTICO, "
            + "\tNCTD.NOMBRE AS TIPO_DIAGNOSTICO FROM pac_diagnostico_evento reg "
            + "\tINNER JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID "
            + "\tINNER JOIN nom_cat_tipo_diagnostico NCTD ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID "
            + "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
        
        // The two nulls leave the status open; the helper formats the dates and scopes the rows.
        return consultaGenerica3(QRY, episodioId, eventoId, fechaInicio, fechaFin, null, null);
    }

	/**
	 * Admission forms: the hospital pre-admission for type 6 events, or the emergency admission
	 * for type 3 events.
	 */
	@Override
	public List registrosMedicos_fichasIngreso(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin,
			Integer vigencia) {
		// QRY starts empty and is filled by the event-type branch below.
		String QRY = "";

		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");

		if (eventoId != null) {

			// The event is loaded to pick the admission table. It must exist, since its type is
			// read directly.
			PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);

			// Events that are neither type 6 nor type 3 have no admission form here and return
			// null.
			if (evento.getTipoEventoId() != 6 && evento.getTipoEventoId() != 3) {
				return null;
			}

			/** Pre-ingreso */
			if (6 == evento.getTipoEventoId()) {

				// ESTATUS is the pre-admission status name and ESTATUS_ID its catalog id.
				// TIPO_EPISODIO_ID is reached through the event and episode, so callers can tell
				// which kind of episode the form belongs to.
				QRY = "SELECT  \n " +
						"reg.INGRESO_ID AS INGRESO_ID,   " +
						"reg.USUARIO_REGISTRO AS USUARIO_REGISTRO,   " +
						"reg.FECHA_REGISTRO AS FECHA_REGISTRO,   " +
						"tipoIng.NOMBRE AS TIPO_INGRESO,   " +
						"motivoIng.NOMBRE AS MOTIVO_INGRESO,   " +
						"reg.RIESGO_ALERGIA AS RIESGO_ALERGIA,   " +
						"reg.RIESGO_CAIDA AS RIESGO_CAIDA,   " +
						"reg.RIESGO_INFECCION AS RIESGO_INFECCION,   " +
						"prioridad.NOMBRE AS PRIORIDAD,   " +
						"reg.FECHA_PREVISTA AS FECHA_PREVISTA,   " +
						"reg.OBSERVACIONES AS OBSERVACIONES,   " +
						"est.NOMBRE AS ESTATUS,   " +
						"est.ESTATUS_PRE_INGRESO_ID AS ESTATUS_ID  , " +
						"ncte.TIPO_EPISODIO_ID AS TIPO_EPISODIO_ID " +
						"FROM hsp_ingreso reg  \n " +
						"LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON reg.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID   "
						+
						" LEFT JOIN cat_motivo_ingreso motivoIng ON reg.MOTIVO_INGRESO_ID = motivoIng.MOTIVO_INGRESO_ID   "
						+
						" LEFT JOIN cat_pre_ingreso_prioridad prioridad ON reg.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID   "
						+
						" LEFT JOIN nom_cat_estatus_pre_ingreso est ON reg.ESTATUS_PRE_INGRESO_ID = est.ESTATUS_PRE_INGRESO_ID  "
						+
						"LEFT JOIN pac_evento evento on reg.EVENTO_ID = evento.EVENTO_ID  " +
						"LEFT JOIN pac_episodio episodio on evento.EPISODIO_ID = episodio.EPISODIO_ID  " +
						"left join nom_cat_tipo_episodio ncte on episodio.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID  " +
						"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('"
						+ df.format(fechaFin) + " ') ";

			}

			/** Ingreso de urgencias */
			else if (3 == evento.getTipoEventoId()) {

				// When the admission has a triage row with a status, USUARIO_REGISTRO,
				// FECHA_REGISTRO and the status columns come from the joined triage-status catalog
				// row. Otherwise they come from the admission and its own status catalog.
				// PRIORIDAD, FECHA_PREVISTA and OBSERVACIONES are NULL, so these maps carry the
				// same keys as pre-admission rows.
				QRY = " SELECT " +
						"  reg.URG_INGRESO_ID AS INGRESO_ID,  " +
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN reg.USUARIO_REGISTRO ELSE ceit.USUARIO_REGISTRO END  AS USUARIO_REGISTRO,  "
						+
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN reg.FECHA_REGISTRO  ELSE ceit.FECHA_REGISTRO END AS FECHA_REGISTRO,  "
						+
						" tipoIng.NOMBRE AS TIPO_INGRESO,  " +
						" motivoIng.NOMBRE AS MOTIVO_INGRESO,  " +
						" reg.RIESGO_ALERGIA AS RIESGO_ALERGIA,  " +
						" reg.RIESGO_CAIDA AS RIESGO_CAIDA,  " +
						" reg.RIESGO_INFECCION AS RIESGO_INFECCION,  " +
						"  null AS PRIORIDAD,  " +
						" null AS FECHA_PREVISTA,  " +
						" null AS OBSERVACIONES,  " +
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN  est.NOMBRE ELSE ceit.NOMBRE END AS ESTATUS, "
						+
						" CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN  est.ESTATUS_INGRESO_ID ELSE ceit.ESTATUS_INGRESO_TRIAGE_ID END AS ESTATUS_ID, "
						+
						"ncte.TIPO_EPISODIO_ID AS TIPO_EPISODIO_ID  " +
						"FROM urg_ingreso reg   " +
						" LEFT JOIN cat_tipo_urgencia tipoIng ON reg.TIPO_URG_ID = tipoIng.TIPO_URGENCIA_ID  " +
						" LEFT JOIN cat_motivo_urgencia motivoIng ON reg.MOTIVO_URG_ID = motivoIng.MOTIVO_URGENCIA_ID   "
						+
						"  LEFT JOIN urg_cat_estatus_ingreso est ON reg.ESTATUS_INGRESO_ID = est.ESTATUS_INGRESO_ID   "
						+
						" LEFT JOIN urg_ingreso_triage uit ON reg.URG_INGRESO_ID = uit.URG_INGRESO_ID   " +
						" LEFT JOIN urg_cat_estatus_ingreso_triage ceit ON uit.ESTATUS_INGRESO_TRIAGE_ID = ceit.ESTATUS_INGRESO_TRIAGE_ID  "
						+
						"LEFT JOIN pac_evento evento on reg.EVENTO_ID = evento.EVENTO_ID  " +
						"LEFT JOIN pac_episodio episodio on evento.EPISODIO_ID = episodio.EPISODIO_ID  " +
						"left join nom_cat_tipo_episodio ncte on episodio.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID  " +
						"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('"
						+ df.format(fechaFin) + " ') ";


			}

			// The event condition is appended for both branches before any vigencia condition.
			QRY += " AND reg.EVENTO_ID = " + eventoId;

			/** Filtro extra para la vigencia */
			if (vigencia != null) {
				// Null and 2 add nothing; codes outside 0 to 2 throw RuntimeException before the
				// mapper runs.
				switch (vigencia) {

					case 0:
						// The status column differs by table: ESTATUS_PRE_INGRESO_ID on
						// hsp_ingreso and ESTATUS_INGRESO_ID on urg_ingreso.
						if (6 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
						} else if (3 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_INGRESO_ID != 6";
						}
						break;

					case 1:

						if (6 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_PRE_INGRESO_ID !=  " + vigencia;
						} else if (3 == evento.getTipoEventoId()) {
							QRY += " AND reg.ESTATUS_INGRESO_ID != " + vigencia;
						}
						break;
					case 2:
						break;
					default:
						throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}

			// The admission mapper method runs the single statement.
			return visorLocalEceDAOMyBatis.registrosMedicos_fichasIngreso(QRY);
		}
		// Sin evento: se filtra por todos los eventos del episodio
		else {

			String QRY2 = "" +
					"SELECT " +
					"	tipo.NOMBRE AS TIPO_PRESCRIPCION, " +
					"	reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, " +
					"	reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, " +
					"	reg.ESTATUS AS ESTATUS_ID, " +
					"	est.NOMBRE AS ESTATUS, " +
					"	CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, " +
					"	CASE reg.TIPO_PRESCRIPCION_ID " +
					"		WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) " +
					"		WHEN 2 THEN NULL " +
					"		WHEN 3 THEN NULL" +
					"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
					"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
					"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
					"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
					"        ) " +
					"		WHEN 5 THEN CAST(p5.CANTIDAD AS CHAR) " +
					"		WHEN 6 THEN NULL " +
					"	END AS CANTIDAD_PRESCRITA, " +
					"	reg.FECHA AS FECHA_PROGRAMADA, " +
					"	motivoAnula.NOMBRE AS MOTIVO_ANULACION, " +
					"	reg.FECHA_ANULACION AS FECHA_ANULACION, " +
					"	reg.USUARIO_ANULACION AS USUARIO_ANULACION, " +
					"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
					"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
					"	reg.FECHA_CONFIRMACION AS FECHA_CONFIRMACION, " +
					"	reg.USUARIO_CONFIRMACION AS USUARIO_CONFIRMACION, " +
					"	reg.SV_TOMA_ID AS SV_TOMA_ID, " +
					"	CASE reg.TIPO_PRESCRIPCION_ID " +
					"		WHEN 1 THEN p1_n.NOMBRE " +
					"		WHEN 2 THEN p2_n.NOMBRE " +
					"		WHEN 3 THEN vital.DESCRIPCION" +
					"        WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " +
					"              IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " +
					"              IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " +
					"              TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " +
					"        ) " +
					"		WHEN 5 THEN p5_n.NOMBRE " +
					"		WHEN 6 THEN p6_n.NOMBRE " +
					"	END AS NOMBRE_PRESCRIPCION, " +
					"	CASE reg.TIPO_PRESCRIPCION_ID " +
					"		WHEN 1 THEN p1d_n.NOMBRE " +
					"		WHEN 2 THEN NULL " +
					"		WHEN 3 THEN NULL " +
					"		WHEN 4 THEN p4m_n.NOMBRE " +
					"		WHEN 5 THEN p5m_n.NOMBRE " +
					"		WHEN 6 THEN NULL " +
					"	END AS DILUYENTE_MEDICAMENTO_COMBINADO " +
					"FROM urg_ingreso reg " +
					"	LEFT JOIN nom_cat_tipo_prescripcion tipo ON reg.TIPO_PRESCRIPCION_ID = tipo.TIPO_PRESCRIPCION_ID " +
					"	LEFT JOIN nom_cat_estatus_tomas est ON reg.ESTATUS = est.ESTATUS_TOMA_ID " +
					"	LEFT JOIN nom_cat_motivo_anula_presc motivoAnula ON reg.MOTIVO_ANULACION_ID = motivoAnula.MOTIVO_ANULA_ID " +
					"	LEFT JOIN core_prescripciones_medicamento p1 ON reg.TIPO_PRESCRIPCION_ID = 1 AND reg.PRESCRIPCION_ID = p1.PRESCRIPCION_MEDICAMENTO_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p1d_tmp ON p1.DILUYENTE_ID = p1d_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN adm_producto_prestacion p1d_n ON p1d_tmp.PRODUCTO_PRESTACION_ID = p1d_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p1d_umed ON p1d_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1d_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p1_tmp ON p1.MEDICAMENTOS_MATERIALES_ID = p1_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN adm_producto_prestacion p1_n ON p1_tmp.PRODUCTO_PRESTACION_ID = p1_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p1_umed ON p1_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN core_prescripciones_dietas p2 ON reg.TIPO_PRESCRIPCION_ID = 2 AND reg.PRESCRIPCION_ID = p2.PRESCRIPCION_DIETA_ID " +
					"	LEFT JOIN adm_producto_prestacion p2_n ON p2.DIETA_ID = p2_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN core_prescripciones_sv p3 ON reg.TIPO_PRESCRIPCION_ID = 3 AND reg.PRESCRIPCION_ID = p3.PRESCRIPCION_SV_ID " +
					"	LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID  " +
					"	LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
					"		LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID " +
					"	LEFT JOIN cex_signo_vital_toma p3_v ON reg.SV_TOMA_ID = p3_v.SIGNO_VITAL_TOMA_ID " +
					"	LEFT JOIN core_prescripciones_oxigeno p4 ON reg.TIPO_PRESCRIPCION_ID = 4 AND reg.PRESCRIPCION_ID = p4.PRESCRIPCION_OXIGENO_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p4_tmp ON p4.MEDICAMENTO_ID = p4_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p4m_umed ON p4_tmp.UNIDAD_MEDIDA_DOSIS_ID = p4m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN adm_producto_prestacion p4m_n ON p4_tmp.PRODUCTO_PRESTACION_ID = p4m_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN core_prescripciones_soluciones p5 ON reg.TIPO_PRESCRIPCION_ID = 5 AND reg.PRESCRIPCION_ID = p5.PRESCRIPCION_SOLUCION_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p5_tmp ON p5.SOLUCION_ID = p5_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN cex_medicamentos_materiales p5m_tmp ON p5.MEDICAMENTO_ID = p5m_tmp.MEDICAMENTOS_MATERIALES_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p5_umed ON p5_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN cat_unidad_medida_dosis p5m_umed ON p5m_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5m_umed.UNIDAD_MEDIDA_DOSIS_ID " +
					"	LEFT JOIN adm_producto_prestacion p5_n ON p5_tmp.PRODUCTO_PRESTACION_ID = p5_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN adm_producto_prestacion p5m_n ON p5m_tmp.PRODUCTO_PRESTACION_ID = p5m_n.PRODUCTO_PRESTACION_ID " +
					"	LEFT JOIN core_prescripciones_cuidados p6 ON reg.TIPO_PRESCRIPCION_ID = 6 AND reg.PRESCRIPCION_ID = p6.PRESCRIPCION_CUIDADOS_ID " +
					"	LEFT JOIN core_cuidados_clinicos p6_n ON p6.CUIDADO_CLINICO_ID = p6_n.CUIDADO_CLINICO_ID " +
					"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('" + df.format(fechaInicio) + "') AND DATE('"
					+ df.format(fechaFin) + " ') ";

			// Rows from both statements are merged here in order.
			List salida = new ArrayList();

			// Both statements get the episode subquery, so every event of the episode is covered.
			QRY += " AND reg.EVENTO_ID IN ( " +
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

			QRY2 += "AND reg.EVENTO_ID IN ( " +
					"	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = " + episodioId + ")";

			/** Filtro extra para la vigencia */
			if (vigencia != null) {
				// Codes 0 and 1 test status 6 on both tables, 2 adds nothing, and any other value
				// throws.
				switch (vigencia) {

					case 0:
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID = 6 ";
						QRY2 += " AND reg.ESTATUS_INGRESO_ID = 6 ";
						break;

					case 1:
						QRY += " AND reg.ESTATUS_PRE_INGRESO_ID != 6 ";
						QRY2 += " AND reg.ESTATUS_INGRESO_ID != 6";
						break;

					case 2:
						break;
					default:
						throw new RuntimeException("Parámetro de vigencia no reconocido");
				}
			}

			// Rows of the first statement come before those of the second.
			salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_fichasIngreso(QRY));
			salida.addAll(visorLocalEceDAOMyBatis.registrosMedicos_fichasIngreso(QRY2));

			return salida;

		}
	}

	
	/**
	 * Inter-consultations through consultaAnulacionAlt2, with annulment tested on
	 * ESTATUS_PETICION_ID.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_interconsultas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		// The two arguments after vigencia fix the column and the value 4 that the switch
		// compares, so vigencia 0 lists status 4 and vigencia 1 lists the rest.
		return consultaAnulacionAlt2(
				"SELECT "
				+ "	reg.INTERCONSULTA_ID AS INTERCONSULTA_ID, "
				+ "	reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, "
				+ "	C2.NOMBRE AS TIPO_PRUEBA, "
				+ "	reg.FECHA_SOLICITUD AS FECHA_SOLICITUD, "
				+ "	reg.URGENTE AS URGENTE, "
				+ "	reg.SERV_ESP_SOLICITA_ID AS SERV_ESP_SOLICITA_ID, "
				+ "	servEspSolicitante.NOMBRE AS SERV_ESP_SOLICITA, "
				+ "	reg.PROF_SALUD_SOLICITA_ID AS PROF_SALUD_SOLICITA_ID, "
				+ "	IF(ISNULL(profSol.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profSol.PATERNO, IF(ISNULL(profSol.MATERNO)=0, ' ', ''), IFNULL(profSol.MATERNO, ''), ', ', profSol.NOMBRE)), NULL) AS PROF_SALUD_SOLICITA, "
				+ "	reg.CIE_10_ID AS DIAGNOSTICO_INGRESO_ID, "
				+ "	C3.NOMBRE AS DIAGNOSTICO_INGRESO, "
				+ "	reg.SERV_ESP_SOLICITADO_ID AS SERV_ESP_SOLICITADO_ID, "
				+ "	servEspSolicitado.NOMBRE AS SERV_ESP_SOLICITADO, "
				+ "	reg.PROF_SALUD_SOLICITADO_ID AS PROF_SALUD_SOLICITADO_ID, "
				+ "	IF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS PROF_SALUD_SOLICITADO, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO, "
				+ "	reg.FECHA_ANULACION AS FECHA_ANULACION, "
				+ "	reg.USUARIO_ANULACION AS USUARIO_ANULACION, "
				+ "	reg.OBSERVACION_GRL_RESPUESTA AS OBSERVACION_GRL_RESPUESTA, "
				+ "	reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, "
				+ "	est.NOMBRE AS ESTATUS_PETICION, "
				+ "	reg.FECHA_RESPUESTA AS FECHA_RESPUESTA, "
				+ "	reg.PROF_SALUD_RESPUESTA_ID AS PROF_SALUD_RESPUESTA_ID, "
				+ "	IF(ISNULL(profResp.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profResp.PATERNO, IF(ISNULL(profResp.MATERNO)=0, ' ', ''), IFNULL(profResp.MATERNO, ''), ', ', profResp.NOMBRE)), NULL) AS PROF_SALUD_RESPUESTA "
				+ "FROM core_interconsulta reg "
				+ "	LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS_PETICION_ID = est.ESTATUS_PETICION_CLINICA_ID "
				+ "	LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID "
				+ "	LEFT JOIN nom_cat_cie_10 C3 ON reg.CIE_10_ID = C3.CIE_10_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESP_SOLICITA_ID = servEspSolicitante.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESP_SOLICITADO_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID "
				+ "	LEFT JOIN adm_personal prof ON reg.PROF_SALUD_SOLICITADO_ID = prof.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN adm_personal profSol ON reg.PROF_SALUD_SOLICITA_ID = profSol.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN adm_personal profResp ON reg.PROF_SALUD_RESPUESTA_ID = profResp.ADM_PROF_SALUD_GRAL_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) "
				,episodioId, eventoId, fechaInicio, fechaFin, vigencia, "ESTATUS_PETICION_ID", 4);
	}

	
	/**
	 * Birth records, where the event type picks among the hospital, emergency and surgical-block
	 * tables.
	 */
	@Override
	public List registrosMedicos_nacimientos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// PROF_SALUD is NULL when no staff record joins, and otherwise the upper-cased 'PATERNO
		// MATERNO, NOMBRE'. tipoEpisodioId, reached through event and episode, is the only
		// camel-case alias in the SELECT, so map readers must use that exact key.
		String QRY="SELECT "
				+ "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, "
				+ "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, "
				+ "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, "
				+ "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, "
				+ "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, "
				+ "	NCTP.NOMBRE AS TIPO_PRODUCTO, "
				+ "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, "
				+ "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, "
				+ "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, "
				+ "	reg.PREMATURO AS PREMATURO, "
				+ "	reg.A_TERMINO AS A_TERMINO, "
				+ "	reg.FORCEPS_ID AS FORCEPS_ID, "
				+ "	F.NOMBRE AS FORCEPS, "
				+ "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, "
				+ "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, "
				+ "	P.NOMBRE AS ATENDIDO_PARTO, "
				+ "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, "
				+ "	reg.EVENTO_ID AS EVENTO_ID, "
				+ "	NCLN.NOMBRE AS LUGAR_NAC ,"
				+ "	ncte.TIPO_EPISODIO_ID as tipoEpisodioId FROM hsp_datos_parto reg "
				+ "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID "
				+ "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID "
				+ "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
				+ "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID "
				+ "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID "
				+ "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID "
				+ "   LEFT JOIN pac_evento pe on reg.EVENTO_ID = pe.EVENTO_ID\n"
				+ "   LEFT JOIN pac_episodio epi on pe.EPISODIO_ID = epi.EPISODIO_ID\n"
				+ "   LEFT JOIN nom_cat_tipo_episodio ncte on epi.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID "
				+ "   WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') ";
		// A given event is loaded to choose the table; types other than 6, 3 and 7 return null.
		if(eventoId != null) {
			PacEventoDTO evento = visorLocalEceDAOMyBatis.obtenerPacEvento(eventoId);
			// TIPO DE EVENTO == HOSPITALIZACION
			if(evento.getTipoEventoId() == 6) {
				// Type 6 keeps hsp_datos_parto as written.
				QRY+= " AND reg.EVENTO_ID = "+ eventoId;
				return visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			}else if(evento.getTipoEventoId() == 3) {
				// TIPO DE EVENTO == URGENCIA
				QRY = QRY.replace("FROM hsp_datos_parto reg", "FROM urg_datos_parto reg");
				// Type 3 swaps the table by text replacement, which depends on QRY containing
				// 'FROM hsp_datos_parto reg' exactly.
				QRY+= " AND reg.EVENTO_ID = "+ eventoId;
				return visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			}else if(evento.getTipoEventoId() == 7) {
				// TIPO DE EVENTO == BLOQUE QUIRURGICO
				QRY = QRY.replace("FROM hsp_datos_parto reg", "FROM bqr_datos_parto reg");
				// Type 7 reads bqr_datos_parto the same way.
				QRY+= " AND reg.EVENTO_ID = "+ eventoId;
				return visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			}
			// Null, not an empty list, for event types without a birth table.
			return null;
		}else {
			// Without an event, one statement per table is built with identical columns, so the
			// merged maps share keys.
			String QRY2="SELECT "
					+ "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, "
					+ "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, "
					+ "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, "
					+ "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, "
					+ "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, "
					+ "	NCTP.NOMBRE AS TIPO_PRODUCTO, "
					+ "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, "
					+ "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, "
					+ "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, "
					+ "	reg.PREMATURO AS PREMATURO, "
					+ "	reg.A_TERMINO AS A_TERMINO, "
					+ "	reg.FORCEPS_ID AS FORCEPS_ID, "
					+ "	F.NOMBRE AS FORCEPS, "
					+ "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, "
					+ "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, "
					+ "	P.NOMBRE AS ATENDIDO_PARTO, "
					+ "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, "
					+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
					+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
					+ "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, "
					+ "	reg.EVENTO_ID AS EVENTO_ID, "
					+ "	NCLN.NOMBRE AS LUGAR_NAC ,"
					+ "	ncte.TIPO_EPISODIO_ID as tipoEpisodioId FROM urg_datos_parto reg "
					+ "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID "
					+ "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID "
					+ "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
					+ "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID "
					+ "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID "
					+ "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID "
					+ "   LEFT JOIN pac_evento pe on reg.EVENTO_ID = pe.EVENTO_ID\n"
					+ "   LEFT JOIN pac_episodio epi on pe.EPISODIO_ID = epi.EPISODIO_ID\n"
					+ "   LEFT JOIN nom_cat_tipo_episodio ncte on epi.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID "
					+ "   WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') ";
			
			String QRY3="SELECT "
					+ "	reg.DATOS_PARTO_ID AS DATOS_PARTO_ID, "
					+ "	reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, "
					+ "	NAC.NOMBRE AS PROCEDIMIENTO_NAC, "
					+ "	reg.PERIODO_GESTACION AS PERIODO_GESTACION, "
					+ "	reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, "
					+ "	NCTP.NOMBRE AS TIPO_PRODUCTO, "
					+ "	reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, "
					+ "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, "
					+ "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, "
					+ "	reg.PREMATURO AS PREMATURO, "
					+ "	reg.A_TERMINO AS A_TERMINO, "
					+ "	reg.FORCEPS_ID AS FORCEPS_ID, "
					+ "	F.NOMBRE AS FORCEPS, "
					+ "	reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, "
					+ "	reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, "
					+ "	P.NOMBRE AS ATENDIDO_PARTO, "
					+ "	reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, "
					+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
					+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
					+ "	reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, "
					+ "	reg.EVENTO_ID AS EVENTO_ID, "
					+ "	NCLN.NOMBRE AS LUGAR_NAC ,"
					+ "	ncte.TIPO_EPISODIO_ID as tipoEpisodioId FROM bqr_datos_parto reg "
					+ "	LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID "
					+ "	LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID "
					+ "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID "
					+ "	LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID "
					+ "	LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID "
					+ "	LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID "
					+ "   LEFT JOIN pac_evento pe on reg.EVENTO_ID = pe.EVENTO_ID\n"
					+ "   LEFT JOIN pac_episodio epi on pe.EPISODIO_ID = epi.EPISODIO_ID\n"
					+ "   LEFT JOIN nom_cat_tipo_episodio ncte on epi.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID "
					+ "   WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') ";
			
			List salida = new ArrayList<>();
			
			// All three statements are scoped to the episode's events; a table with no rows for
			// them contributes nothing.
			QRY+= " AND reg.EVENTO_ID IN ( "
					+ "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")";
			
			QRY2+= " AND reg.EVENTO_ID IN ( "
					+ "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")";
			
			QRY3+= " AND reg.EVENTO_ID IN ( "
					+ "	SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+episodioId+")";
			
			// TIPO DE EVENTO == HOSPITALIZACION
			List resultado = visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY);
			// Null results are skipped, so one empty table does not stop the merge. The order is
			// hospital, emergency, surgical block.
			if(resultado != null) salida.addAll(resultado);
			
			// TIPO DE EVENTO == URGENCIA
			resultado = visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY2);
			if(resultado != null) salida.addAll(resultado);
			
			// TIPO DE EVENTO == BLOQUE QUIRURGICO
			resultado = visorLocalEceDAOMyBatis.registrosMedicos_nacimientos(QRY3);
			if(resultado != null) salida.addAll(resultado);
			
			return salida;
		}
	}

	
	/**
	 * Triage levels through consultaGenerica4; this query takes no vigencia.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_nivelesTriage(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
		// The two nulls mean no status condition is added.
		return consultaGenerica4(
				"SELECT "
				+ "	reg.BITACORA_ID AS BITACORA_ID, "
				+ "	reg.GRUPO_ID AS GRUPO_ID, "
				+ "	GN.NOMBRE AS GRUPO, "
				+ "	reg.TIPO_CAPTURA_ID AS TIPO_CAPTURA_ID, "
				+ "	C2.NOMBRE AS TIPO_CAPTURA, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.NIVEL_ID AS NIVEL_ID, "
				+ "	UNT.NOMBRE AS NIVEL, "
				+ "	UNT.COLOR AS COLOR_NIVEL"
				+ " FROM urg_bitacora_triage reg "
				+ "	LEFT JOIN cat_tipo_captura C2 ON reg.TIPO_CAPTURA_ID = C2.TIPO_CAPTURA_ID "
				+ "	LEFT JOIN urg_grupo_nivel GN ON reg.GRUPO_ID = GN.GRUPO_ID "
				+ "	LEFT JOIN urg_nivel_triage UNT ON reg.NIVEL_ID = UNT.NIVEL_ID "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) "
				,episodioId, eventoId, fechaInicio, fechaFin, null, null);
	}

	
	/**
	 * Evolution notes, with the caller's vigencia passed through as an ESTATUS filter.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List registrosMedicos_notasEvolucion(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia) {
		// vigencia must not be null, since the comparison with 1 unboxes it.
		Integer valorVigencia = vigencia == 1 ? 1 : 0;
		// consultaGenerica5 receives the raw vigencia, so 2 keeps all notes.
		return consultaGenerica5(
				"SELECT "
				+ "	reg.FORM_NOTA_EVOLUCION_ID AS FORM_NOTA_EVOLUCION_ID, "
				+ "	reg.NOTAS_SUBJETIVO AS NOTAS_SUBJETIVO, "
				+ "	reg.NOTAS_OBJETIVO AS NOTAS_OBJETIVO, "
				+ "	reg.NOTAS_ANALISIS AS NOTAS_ANALISIS, "
				+ "	reg.NOTAS_PLAN AS NOTAS_PLAN, "
				+ "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, "
				+ "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, "
				+ "	reg.FECHA_ANULACION AS FECHA_ANULACION, "
				+ "	reg.USUARIO_ANULACION AS USUARIO_ANULACION, "
				+ "	reg.MOTIVO_ANULACION AS MOTIVO_ANULACION, "
				+ "	reg.ESTATUS AS ESTATUS "
				+ "FROM form_nota_evolucion reg "
				+ "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) "
				,episodioId, eventoId, fechaInicio, fechaFin, vigencia, valorVigencia);
	}

	
	/**
	 * Clinical requests; the null column name makes consultaAnulacionAlt3 test reg.ESTATUS against
	 * 4.
	 */
	@Override
	public List registrosMedicos_peticionesClinicas(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin, Integer vigencia){
		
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
		
		// Null dates throw from format.
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		// File requests are matched by patient, not by event: ID_PACIENTE must be the patient of
		// episodioId, so a request tied to another episode of the same patient also shows up if it
		// falls inside the window. The appointment join supplies CITA_PACIENTE_ID and NO_CITA.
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
		
		// A second date window is added on top of the requested range. With an event it runs from
		// the event's opening day to its closing day, or to today when FECHA_CIERRE is NULL. Only
		// days inside both windows qualify, so a request made after the event closed is excluded
		// even when the requested range covers that day.
		if (eventoId != null ) {
			QRY = QRY + " AND DATE(reg.FECHA_REGISTRO) BETWEEN DATE(( "
					+ "\t\tSELECT ev.FECHA_APERTURA "
					+ "FROM pac_evento ev "
					+ "WHERE ev.EVENTO_ID = " + eventoId 
					+ "\t)) AND DATE(( "
					+ "\t\tSELECT  IFNULL(ev.FECHA_CIERRE, SYSDATE()) "
					+ "FROM pac_evento ev "
					+ "WHERE ev.EVENTO_ID = " + eventoId
					+ "\t)) ";
		}else {
			// Without an event, the episode's own opening and closing days, or today while it is
			// open, bound the window.
			QRY = QRY + " AND DATE(reg.FECHA_REGISTRO) BETWEEN DATE(( "
					+ "\t\tSELECT ep.FECHA_APERTURA "
					+ "FROM pac_episodio ep "
					+ "WHERE ep.EPISODIO_ID = " + episodioId
					+ "\t)) AND DATE(( "
					+ "\t\tSELECT IFNULL(ep.FECHA_CIERRE, SYSDATE()) "
					+ "FROM pac_episodio ep "
					+ "WHERE ep.EPISODIO_ID = " + episodioId 
					+ "\t)) ";
		}
		
		// vigencia 0 keeps ESTATUS_PETICION_ID 4, vigencia 1 keeps the rest, 2 or null keeps
		// everything, and other codes throw.
		if (vigencia != null) {
			switch (vigencia) {
			case 0:
				QRY = QRY + " AND reg.ESTATUS_PETICION_ID = 4 ";
				break;
				
			case 1:
				// '!=' also excludes NULL statuses, which then appear only with vigencia 2 or
				// null.
				QRY = QRY + " AND reg.ESTATUS_PETICION_ID != 4";
				break;
				
			case 2://Sin filtrado de vigencia
				break;
	
			default://No se reconoce este parámetro
				throw new RuntimeException("Parámetro de vigencia no reconocido");
			}
		}
		// The file-request mapper method runs the statement.
		return visorLocalEceDAOMyBatis.registrosMedicos_peticionesExpediente(QRY);
	}

	
	@Override
	public List registrosMedicos_planesCuidado(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {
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

	/*
	 * Builds one SELECT per prescription type enabled in the flags, joins them
	 * with UNION ALL and runs the result through the MyBatis DAO.
	 */
	@Override
	public List registrosMedicos_prescripciones(List<Boolean> tipos, int episodioId, Integer eventoId,
			Date fechaInicio, Date fechaFin) {
		// addQry holds the current branch's statement until it is queued.
		String addQry = "";
		// One statement per enabled type, joined with UNION ALL at the end.
		List<String> consultas = new ArrayList<String>();
		SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
		
		// Index 0 acts as a master switch: when it is true the loop is skipped, the list stays
		// empty and the method returns null. tipos must hold at least one element, or get(0)
		// throws.
		if(!tipos.get(0)) {
			// Indexes 1 to 6 map to medications, diets, vital signs, oxygen, solutions and care.
			for (int i = 1; i < tipos.size(); i++) {
				// An index of 7 or more reaches default and returns null at once, discarding
				// statements already queued.
				switch (i) {
				//medicamentos
				case 1:
					if (tipos.get(i)) {
						// Every branch must emit the same column aliases in the same order,
						// because UNION ALL aligns columns by position; a type that lacks a field
						// selects NULL in its slot. CANTIDAD is cast to CHAR so it can share a
						// column with the oxygen duration text. The 'PMD-' prefix keeps ids unique
						// across tables, so medication 15 becomes 'PMD-15'. Both the event and the
						// episode conditions are written in, and one is removed after the union is
						// built.
						addQry = "SELECT "
								+ "	CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID)						    			AS PRESCRIPCION_ID, "
								+ "	1                                                                                 	AS TIPO_PRESCRIPCION_ID, "
								+ "	'Medicamentos'                                                          			AS TIPO_PRESCRIPCION, "
								+ "	CAST(reg.CANTIDAD AS CHAR)                                                  		AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          		AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    				AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       				AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    				AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               			AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   		AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               			AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                		AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              		AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           		AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         		AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            		AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             		AS LUNES, "
								+ "	diasPauta.MARTES                                                            		AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         		AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            		AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           		AS VIERNES, "
								+ "	diasPauta.SABADO                                                            		AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           		AS DOMINGO, "
								+ "	prPrs.DESCRIPCION                                                           		AS NOMBRE_PRESCRIPCION, "
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	NULL								                		AS PORCENTAJE_FIO2, "
								+ "	reg.RECETA_ID                                                               		AS RECETA_ID, "
								+ "	prRec.NO_RECETA                                                             		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      		AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_medicamento reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID  "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID"
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID  "
								+ "	LEFT JOIN adm_producto_prestacion prPrs  ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
								+ "	LEFT JOIN core_prescripciones_recetas prRec ON reg.RECETA_ID = prRec.RECETA_ID "
								+ "WHERE "
								+ "   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId+"\n"
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +" ) ";
						// Queued only when the medication flag is true.
						consultas.add(addQry);
					}
					break;
				//dietas
				case 2:
					if (tipos.get(i)) {
						// Diets use the prefix 'PDT-' and NULL for CANTIDAD, RECETA_ID and
						// NO_RECETA. The diet's name comes from the product catalog.
						addQry = "SELECT "
								+ "	CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID)															AS PRESCRIPCION_ID, "
								+ "	2                                                                                 													AS TIPO_PRESCRIPCION_ID, "
								+ "	'Dietas'                                                              						AS TIPO_PRESCRIPCION, "
								+ "	NULL                                                              						AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          						AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    								AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       								AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    								AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               							AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   						AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               							AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                						AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              						AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) 	AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           						AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         						AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            						AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             						AS LUNES, "
								+ "	diasPauta.MARTES                                                            						AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         						AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            						AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           						AS VIERNES, "
								+ "	diasPauta.SABADO                                                            						AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           						AS DOMINGO, "
								+ "	dieta.NOMBRE                                                                						AS NOMBRE_PRESCRIPCION, "
								+ "	NULL			                						    									AS SIGNO_VITAL_ID, "
								+ "	NULL								                								AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              						AS RECETA_ID, "
								+ "	NULL                                                              							AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      						AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_dietas reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID  "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID"
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN adm_producto_prestacion dieta  ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID"
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId+"\n"
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")";
						consultas.add(addQry);
					}
					break;
				//signos vitales
				case 3:
					if (tipos.get(i)) {
						// Vital-sign prescriptions use the prefix 'PSV-', take their name from the
						// vital-sign catalog and fill SIGNO_VITAL_ID. The schedule columns come
						// from the same pauta joins as the medication branch.
						addQry = "SELECT "
								+ "	CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)																AS PRESCRIPCION_ID, "
								+ "	3                                                                                 													AS TIPO_PRESCRIPCION_ID, "
								+ "	'Signos vitales'                                                              						AS TIPO_PRESCRIPCION, "
								+ "	NULL                                                              						AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          						AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    								AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       								AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    								AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               							AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   						AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               							AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                						AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              						AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) 	AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           						AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         						AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            						AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             						AS LUNES, "
								+ "	diasPauta.MARTES                                                            						AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         						AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            						AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           						AS VIERNES, "
								+ "	diasPauta.SABADO                                                            						AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           						AS DOMINGO, "
								+ "	vital.DESCRIPCION                                                          		AS NOMBRE_PRESCRIPCION, "
								+ "	signoVital.SV_ID                                                             				AS SIGNO_VITAL_ID, "
								+ "	NULL                                                                				AS PORCENTAJE_FIO2, "
								+ "	NULL                                                              						AS RECETA_ID, "
								+ "	NULL                                                              							AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      						AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_sv reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID  "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN adm_signos_vitales signoVital ON reg.SV_ID = signoVital.SV_ID "
								+ "	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID"
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId+"\n"
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")" ;
						consultas.add(addQry);
					}
					break;
				//oxigenos
				case 4:
					if (tipos.get(i)) {
						// Oxygen has no schedule, so every pauta and weekday column is NULL, and
						// CANTIDAD holds the duration spelled out from MINUTOS_DURACION_TOMA. 90
						// minutes is 5400 s: no day part, 1.5 h truncated to '1 hr, ', and 1800 s
						// to 30, giving '1 hr, 30 min'. PORCENTAJE fills PORCENTAJE_FIO2.
						addQry = "SELECT "
								+ "	CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID)	AS PRESCRIPCION_ID, "
								+ "	4                                    									AS TIPO_PRESCRIPCION_ID, "
								+ "	'Oxígenos'                           									AS TIPO_PRESCRIPCION, "
								+ "  CONCAT(  "
								+ 		"IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), "
								+ 		"IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), "
								+ 		"TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' "
								+ "  )															"
								+ "	AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                   									AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                    										AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                       										AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                    										AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE               								AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID   							AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE               								AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID							AS MOTIVO_INTERRUPCION_ID, "
								+ "	NULL 											       						AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	NULL    														        AS PAUTA, "
								+ "	NULL                            							    		AS TIPO_PAUTA_ID, "
								+ "	NULL				                               							AS TIPO_PAUTA, "
								+ "	NULL	                             							    	AS LUNES, "
								+ "	NULL	                            										AS MARTES, "
								+ "	NULL	                         											 	AS MIERCOLES, "
								+ "	NULL	                            										AS JUEVES, "
								+ "	NULL		                           										AS VIERNES, "
								+ "	NULL	                           					    					AS SABADO, "
								+ "	NULL	                           								  			AS DOMINGO, "
								+ "	prPrs.DESCRIPCION                   										AS NOMBRE_PRESCRIPCION, "
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	reg.PORCENTAJE                      										AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              	AS RECETA_ID, "
								+ "	NULL                                                              		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION              										AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_oxigeno reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
								+ "	LEFT JOIN adm_producto_prestacion prPrs  ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")";
						consultas.add(addQry);
					}
					break;
				// soluciones
				case 5:
					if (tipos.get(i)) {
						// Solutions use the prefix 'PSL-'. NOMBRE_PRESCRIPCION is the solution
						// product, reached through its material record.
						addQry = "SELECT "
								+ "	CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID)						    			AS PRESCRIPCION_ID, "
								+ "	5                                                                                 	AS TIPO_PRESCRIPCION_ID, "
								+ "	'Soluciones'                                                          			AS TIPO_PRESCRIPCION, "
								+ "	CAST(reg.CANTIDAD AS CHAR)                                                  		AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          		AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    				AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       				AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    				AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               			AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   		AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               			AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                		AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              		AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           		AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         		AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            		AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             		AS LUNES, "
								+ "	diasPauta.MARTES                                                            		AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         		AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            		AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           		AS VIERNES, "
								+ "	diasPauta.SABADO                                                            		AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           		AS DOMINGO, "
								+ "	solucion.NOMBRE                                                             		AS NOMBRE_PRESCRIPCION, "	
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	NULL								                		AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              	AS RECETA_ID, "
								+ "	NULL                                                              		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      		AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_soluciones reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
								+ "	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID "
								+ "	LEFT JOIN adm_producto_prestacion solucion  ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID"
								+ "	LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID "
								+ "	LEFT JOIN adm_producto_prestacion prPrs  ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID "
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId +")";					
						consultas.add(addQry);
					}
					break;
				// cuidados
				case 6:
					if (tipos.get(i)) {
						// Care prescriptions use the prefix 'PCD-' and take their name from
						// core_cuidados_clinicos.
						addQry = "SELECT "	
								+ "	CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )												        AS PRESCRIPCION_ID, "
								+ "	6                                                                                 	AS TIPO_PRESCRIPCION_ID, "
								+ "	'Cuidados'                                                              			AS TIPO_PRESCRIPCION, "
								+ "	NULL                                                              					AS CANTIDAD, "
								+ "	reg.FECHA_REGISTRO                                                          		AS FECHA_PRESCRIPCION, "
								+ "	reg.FECHA_INICIO                                                    				AS FECHA_INICIO, "
								+ "	reg.FECHA_FIN                                                       				AS FECHA_FIN, "
								+ "	reg.PAUTA_MANUAL                                                    				AS PAUTA_MANUAL, "
								+ "	estadoPrescripcion.NOMBRE                                               			AS ESTATUS, "
								+ "	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                   		AS ESTATUS_ID, "
								+ "	motivoInterrupcion.NOMBRE                                               			AS MOTIVO_INTERRUPCION, "
								+ "	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                		AS MOTIVO_INTERRUPCION_ID, "
								+ "	pauta.PAUTA_ID                                                              		AS PAUTA_ID, "
								+ "	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, "
								+ "	pauta.DESCRIPCION                                                           		AS PAUTA, "
								+ "	pauta.TIPO_PAUTA_ID                                                         		AS TIPO_PAUTA_ID, "
								+ "	tipoPauta.NOMBRE                                                            		AS TIPO_PAUTA, "
								+ "	diasPauta.LUNES                                                             		AS LUNES, "
								+ "	diasPauta.MARTES                                                            		AS MARTES, "
								+ "	diasPauta.MIERCOLES                                                         		AS MIERCOLES, "
								+ "	diasPauta.JUEVES                                                            		AS JUEVES, "
								+ "	diasPauta.VIERNES                                                           		AS VIERNES, "
								+ "	diasPauta.SABADO                                                            		AS SABADO, "
								+ "	diasPauta.DOMINGO                                                           		AS DOMINGO, "
								+ "	cuidado.NOMBRE                                                              		AS NOMBRE_PRESCRIPCION, "	
								+ "	NULL			                						    			AS SIGNO_VITAL_ID, "
								+ "	NULL								                		AS PORCENTAJE_FIO2, "
								+ "	NULL	                                                              	AS RECETA_ID, "
								+ "	NULL                                                              		AS NO_RECETA, "
								+ "	reg.FECHA_INTERRUPCION                                                      		AS FECHA_INTERRUPCION "
								+ "FROM core_prescripciones_cuidados reg "
								+ "	LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME "
								+ "	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
								+ "	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID  "
								+ "	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID "
								+ "	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID "
								+ "	LEFT JOIN core_cuidados_clinicos cuidado ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID "
								+ "	LEFT JOIN core_pauta pauta  ON reg.PAUTA_ID = pauta.PAUTA_ID "
								+ "	LEFT JOIN nom_cat_tipo_pauta tipoPauta  ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
								+ "	LEFT JOIN core_pauta_dias diasPauta  ON pauta.PAUTA_ID = diasPauta.PAUTA_ID	"
								+ "WHERE "
								+ "		   DATE(reg.FECHA_REGISTRO)"
								+ " BETWEEN DATE('"+df.format(fechaInicio)+"') AND DATE('"+df.format(fechaFin)+" ') "
								+ "	AND reg.EVENTO_ID = "+ eventoId
								+ "	AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = "+ episodioId  +")";
						consultas.add(addQry);
					}
					break;
				
				// Indexes past the last known type end the method with null.
				default:
					return null;
				}
			}
		}
		
		// With no enabled type, or with a true first flag, the list is empty and the method
		// returns null instead of running an empty statement.
		if(consultas.size() == 0) {
			return null;
		}
		// The union is wrapped in derived table x, so the ORDER BY sorts all types together by
		// prescription date; a single statement is wrapped the same way. Two enabled types give
		// 'SELECT * FROM (A UNION ALL B)  x ORDER BY FECHA_PRESCRIPCION ASC'.
		String QRY = "SELECT * FROM " 
				+ "(" + (consultas.size() > 1 ? 
						String.join(" UNION ALL ", consultas) : 
						consultas.get(0))
				+")  "
				+ "x ORDER BY FECHA_PRESCRIPCION ASC";
		// with an event, drop the episode filter; without one, drop the event filter
		if(eventoId!=null) {
			// replaceAll takes a regex, hence the escaped dots and parentheses. With episodioId 5
			// it deletes 'AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE
			// EPISODIO_ID = 5 )' wherever that exact text, including the space before the closing
			// parenthesis, occurs. Text written without that space keeps its episode clause.
			QRY = QRY.replaceAll(
					"AND reg\\.EVENTO_ID IN "
					+ "\\( SELECT ev\\.EVENTO_ID "
					+ "FROM pac_evento ev "
					+ "WHERE EPISODIO_ID = "+ episodioId +" \\)"
					, "");
		}else{
			// Here eventoId is null, so string concatenation wrote 'AND reg.EVENTO_ID = null' into
			// each branch. This pattern, built with the same null, removes it and leaves the
			// episode subquery as the scope.
			QRY = QRY.replaceAll(
					"AND reg\\.EVENTO_ID = " + eventoId
					, "");
		}
		// The prescription mapper method runs the combined statement.
		return visorLocalEceDAOMyBatis.registrosMedicos_prescripciones(QRY);
	}

    /**
     * Services charged to an event or episode, through consultaGenerica6 with no status filter.
     */
    @Override
    public List registrosMedicos_prestaciones(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {

        String query = 
            "SELECT " +
            "	reg.EVENTO_PRESTACION_ID AS EVENTO_PRESTACION_ID, " +
            "	reg.PRODUCTO_PRESTACION_ID AS PRODUCTO_PRESTACION_ID, " +
            "	pp.CVE AS PRODUCTO_PRESTACION_CVE, " +
            "	pp.NOMBRE AS PRODUCTO_PRESTACION, " +
            "	reg.CANTIDAD AS CANTIDAD, " +
            "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
            "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
            "	reg.PRESTACION_DEFAULT AS PRESTACION_DEFAULT, " +
            "	reg.ORIGEN_PRESTACION AS ORIGEN_PRESTACION, " +
            "	reg.TIPO_AGENTE_UBICACION_ID AS TIPO_AGENTE_UBICACION_ID, " +
            "	tau.NOMBRE AS TIPO_AGENTE_UBICACION " +
            "FROM pac_evento_prestacion reg " +
            "	LEFT JOIN adm_producto_prestacion pp ON reg.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID " +
            "	LEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID " +
            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
            // The helper formats the dates, scopes the rows and runs the statement.
            List lstResult = consultaGenerica6(query, episodioId, eventoId, fechaInicio, fechaFin, null, null);

        return lstResult;
    }

    /**
     * Procedures through consultaGenerica8, with no status filter.
     */
    @Override
    public List registrosMedicos_procedimientos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {

        String query =
            "SELECT " +
            "	reg.PROCEDIMIENTO_EVENTO_ID AS PROCEDIMIENTO_EVENTO_ID, " +
            "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
            "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
            "	prc.DESCRIP AS PROCEDIMIENTO, " +
            "	prc.CVE_PROC AS PROCEDIMIENTO_CVE " +
            "FROM pac_procedimiento_evento reg " +
            "	LEFT JOIN nom_cat_cie_9 prc ON reg.CIE_9_ID = prc.CIE_9_ID " +
            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
            // Null vigencia arguments leave the status open.
            List lstResult = consultaGenerica8(query, episodioId, eventoId, fechaInicio, fechaFin, null, null);

        return lstResult;
    }


    /**
     * External referrals; consultaAnulacionAlt4 tests annulment on ESTATUS_PETICION_CLINICA_ID
     * against 4 and validates the column name first.
     */
    @Override
    public List registrosMedicos_referenciasContrarreferencias(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin,
                                                               Integer vigencia)
    {
        String query =

                "SELECT " +
                        "	reg.REFERENCIAS_EXTERNAS_ID AS REFERENCIAS_EXTERNAS_ID, " +
                        "	reg.TIPO AS TIPO, " +
                        "	reg.ESTATUS_PETICION_CLINICA_ID AS ESTATUS_PETICION_CLINICA_ID, " +
                        "	C2.NOMBRE AS ESTATUS_PETICION_CLINICA, " +
                        "	reg.URGENTE AS URGENTE, " +
                        "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                        "	E.NOMBRE AS SERV_ESPECIALIDAD, " +
                        "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                        "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, " +
                        "UPPER(CONCAT(PERSONAL.PATERNO, " +
                        "IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), " +
                        "IFNULL(PERSONAL.MATERNO, ''), " +
                        "', ', " +
                        "PERSONAL.NOMBRE)), " +
                        "NULL) " +
                        "AS PROF_SALUD, " +
                        "	reg.TIPO_UNIDAD_REF_ID AS TIPO_UNIDAD_REF_ID, " +
                        "	tur.NOMBRE AS TIPO_UNIDAD_REF, " +
                        "	reg.HOSPITAL_EXTERNO_ID AS HOSPITAL_EXTERNO_ID, " +
                        "	hex.NOMBRE AS HOSPITAL_EXTERNO, " +
                        "	reg.TIPO_TRASLADO_REFERENCIA_ID AS TIPO_TRASLADO_REFERENCIA_ID, " +
                        "	REFERENCIA.NOMBRE AS TIPO_TRASLADO_REFERENCIA, " +
                        "	reg.MOTIVO_ENVIO_REFERENCIA_ID AS MOTIVO_ENVIO_REFERENCIA_ID, " +
                        "	CMER.NOMBRE AS MOTIVO_ENVIO_REFERENCIA, " +
                        "	reg.MOTIVO_DESCRIPCION AS MOTIVO_DESCRIPCION, " +
                        "	reg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                        "	diag.NOMBRE AS DIAGNOSTICO, " +
                        "	reg.OBSERVACIONES AS OBSERVACIONES, " +
                        "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                        "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                        "	reg.FOLIO AS FOLIO, " +
                        "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                        "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION " +
                        "FROM core_referencias_externas reg " +
                        "	LEFT JOIN core_traslado_ambulancia_ext amb ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " +
                        "	LEFT JOIN nom_cat_estatus_peticion_clinica C2 ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " +
                        "	LEFT JOIN cat_tipo_unidad_referencia tur ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " +
                        "	LEFT JOIN adm_hospitales_externos hex ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " +
                        "	LEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " +
                        "	LEFT JOIN cat_motivo_envio_referencia CMER ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " +
                        "	LEFT JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +
                        "	LEFT JOIN adm_cat_serv_especialidad E ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " +
                        "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                        "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";

        // The column name passes validarNombreCampo because it is a plain identifier.
        List lstResult = consultaAnulacionAlt4(query, episodioId, eventoId, fechaInicio, fechaFin,
                vigencia, "ESTATUS_PETICION_CLINICA_ID", 4);

        return lstResult;
    }

    /**
     * Vital-sign readings through consultaGenerica9, with no status filter.
     */
    @Override
    public List registrosMedicos_tomasSignosVitales(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {

        String query =
                "SELECT " +
                "	reg.SIGNO_VITAL_TOMA_ID AS SIGNO_VITAL_TOMA_ID, " +
                "	reg.SIGNO_VITA_P_ID AS SIGNO_VITAL_P_ID, " +
                "	vital.DESCRIPCION AS SIGNO_VITAL, " +
                "	reg.VALOR AS VALOR, " +
                "	M.NOMBRE AS UNIDAD_MEDIDA, " +
                "	M.CVE AS UNIDAD_MEDIDA_CVE, " +
                "	reg.ID_PACIENTE AS ID_PACIENTE, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO " +
                "FROM cex_signo_vital_toma reg " +
                "	LEFT JOIN adm_signos_vitales sv ON reg.SIGNO_VITA_P_ID = sv.SV_ID  " +
                "	LEFT JOIN nom_cat_signo_vital vital ON sv.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
                "		LEFT JOIN adm_cat_un_medidad M ON sv.UN_MEDIDA_ID = M.UN_MEDIDA_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";

        // The helper scopes the rows to the event or episode and runs the statement.
        List lstResult = consultaGenerica9(query, episodioId, eventoId, fechaInicio, fechaFin, null, null);

        return lstResult;

    }

    /**
     * Episodes of a patient for the viewer's filter form, newest opening first.
     */
    @Override
    public List<PacEpisodioDTO> obtenerEpisodiosFiltros(Integer pacienteId, Integer hospitalId, Integer episodioId, Date fechaInicio, Date fechaFin) {
        // Here the dates may be null; each one is formatted only inside the branch that checks it.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // pacienteId is concatenated as is, so a null id produces '= null', which matches no rows
        // in SQL. The usuario column uses the same staff-name pattern as the event list.
        String txtQuery = "SELECT " +
                "\tepi.EPISODIO_ID AS episodioId, " +
                "\tepi.NO_EPISODIO AS noEpisodio, " +
                "\tepi.FECHA_APERTURA AS fechaApertura, " +
                "\tepi.FECHA_CIERRE AS fechaCierre, " +
                "\tepi.HOSPITAL_ID AS hospitalId, " +
                "\thsp.NOMBRE AS hospital, " +
                "\thsp.NOMBRE_CORTO AS hospitalCorto, " +
                "\tepi.FECHA_REGISTRO AS fechaRegistro, " +
                "\ttep.NOMBRE AS tipoEpisodio, " +
                "\ttep.CVE AS cveTipoEpisodio, " +
                "\ttep.TIPO_EPISODIO_ID AS tipoEpisodioId, " +
                "\tepi.USUARIO_REGISTRO AS usuarioRegistro, " +
                "\tdiag.NOMBRE AS diagnostico, " +
                "\tIF(ISNULL(reg.PATERNO)=0, UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)=0, ' ', ''), IFNULL(reg.MATERNO, ''), ', ', reg.NOMBRE)), NULL) AS usuario " +
                "FROM pac_episodio epi " +
                "\tLEFT JOIN nom_cat_tipo_episodio tep ON epi.TIPO_EPISODIO_ID = tep.TIPO_EPISODIO_ID " +
                "\tLEFT JOIN adm_hospital hsp ON epi.HOSPITAL_ID = hsp.HOSPITAL_ID " +
                "\tLEFT JOIN adm_usuario usr ON usr.USERNAME = epi.USUARIO_REGISTRO " +
                "\tLEFT JOIN adm_usuario_profesional usp ON usr.USER_ID = usp.USER_ID " +
                "\tLEFT JOIN adm_personal reg ON usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID " +
                "\tLEFT JOIN pac_diagnostico_evento diagEvento on epi.DIAGNOSTICO_EVENTO_ID = diagEvento.DIAGNOSTICO_EVENTO " +
                "\tLEFT JOIN nom_cat_cie_10 diag on diagEvento.CIE_10_ID = diag.CIE_10_ID " +
                " WHERE epi.PACIENTE_ID = " + pacienteId;

        // hospitalId null or 0 means any hospital.
        if(hospitalId != null && hospitalId != 0) {
            txtQuery+= " AND hsp.HOSPITAL_ID = " + hospitalId;
        }

        // The episodioId parameter is compared with the episode type id, not the episode id; null
        // or 0 skips the condition.
        if(episodioId != null && episodioId != 0) {
            txtQuery+= " AND tep.TIPO_EPISODIO_ID = " + episodioId;
        }

        // With only a start date, episodes opened on or after that day are kept.
        if(fechaInicio != null && fechaFin == null) {
            txtQuery+= " AND epi.FECHA_APERTURA >= '" + df.format(fechaInicio) + "'";
        }

        // With only an end date, episodes closed on or before it are kept. The date text compares
        // as midnight, so an episode closing later on that same day is excluded, and open episodes
        // with a NULL FECHA_CIERRE never match.
        if(fechaInicio == null && fechaFin != null) {
            txtQuery+= " AND epi.FECHA_CIERRE <= '" + df.format(fechaFin) + "'";
        }

        // With both dates, an episode must open and close inside the range, so episodes still open
        // are left out.
        if(fechaInicio != null && fechaFin != null) {
            txtQuery+= " AND epi.FECHA_APERTURA >= '" + df.format(fechaInicio) + "' AND epi.FECHA_CIERRE <= '" + df.format(fechaFin)+"'";
        }
        // The sort is appended last, after every filter.
        txtQuery+=" ORDER BY epi.FECHA_APERTURA DESC ";
        // The mapper turns the rows into PacEpisodioDTO objects using the camel-case aliases.
        return visorLocalEceDAOMyBatis.obtenerEpisodiosFiltros(txtQuery);
    }

    /**
     * Hospitals where the patient has at least one episode, each listed once, alphabetically, for
     * the hospital filter.
     */
    @Override
    public List<HospitalDTO> obtenerHospitalesEpisodiosPaciente(int pacienteId) {
        // DISTINCT collapses the patient's many episodes in one hospital into a single row, and
        // the INNER JOIN drops hospitals without episodes.
        String query =  "SELECT DISTINCT\n" +
                "\th.NOMBRE AS nombre,\n" +
                "  h.HOSPITAL_ID as hospitalId\n" +
                "FROM adm_hospital h\n" +
                "INNER JOIN pac_episodio pe on h.HOSPITAL_ID = pe.HOSPITAL_ID\n" +
                "WHERE pe.PACIENTE_ID = " +  pacienteId +"\n" +
                "ORDER BY h.NOMBRE ASC";

        // The mapper maps the nombre and hospitalId aliases onto HospitalDTO.
        return visorLocalEceDAOMyBatis.obtenerHospitalesEpisodiosPaciente(query);
    }

    /**
     * Data for printing one inter-consultation, looked up by the DTO's id.
     */
    @Override
    public ListaPeticionesDTO obtenerInterconsultaPdf(InterconsultaDTO interconsultaDTO){
        // The diagnosis join is INNER, so an inter-consultation whose CIE_10_ID has no catalog
        // match returns nothing. The patient's file number is matched on both patient and the
        // event's hospital. The location columns come from the event's consultorio through hall,
        // treatment unit and medical unit.
        String txtQuery = 	"SELECT   paciente.ID_PACIENTE              AS pacienteId,  \n" +
                " paciente.FECHA_NACIMIENTO              AS fechaNacimiento,  \n" +
                " 'Interconsulta'                   AS tipoPeticion,  \n" +
                " interconsulta.INTERCONSULTA_FOLIO AS noPeticion,  \n" +
                " interconsulta.URGENTE             AS prioridad,  \n" +
                " interconsulta.INTERCONSULTA_ID    AS peticionId,  \n" +
                " interconsulta.MOTIVO_INTERCONSULTA    AS motivo,  \n" +
                " paciente.NOMBRE                   AS nombre,  \n" +
                " paciente.PRIMER_APELLIDO          AS paterno,  \n" +
                " paciente.SEGUNDO_APELLIDO         AS materno,  \n" +
                " expediente.NO_EXPEDIENTE          AS noExpediente,  \n" +
                " interconsulta.FECHA_SOLICITUD     AS fechaSugerida,  \n" +
                " interconsulta.FECHA_REGISTRO      AS fechaSolicitud,  \n" +
                " profesional.NOMBRE                AS nombreProf,  \n" +
                " profesional.PATERNO               AS paternoProf,  \n" +
                " profesional.MATERNO               AS maternoProf,  \n" +
                " solicitado.NOMBRE                AS nombreProfS,  \n" +
                " solicitado.PATERNO               AS paternoProfS,  \n" +
                " solicitado.MATERNO               AS maternoProfS,  \n" +
                " servicioEspecialidad.NOMBRE       AS servicioEspecialidad,  \n" +
                " servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,  \n" +
                " consultorio.NOMBRE                AS nombreConsultorio,  \n" +
                " sala.NOMBRE                       AS sala,  \n" +
                " undadTratamiento.NOMBRE           AS unidadTratamiento,  \n" +
                " unidadMedica.NOMBRE               AS unidadMedica,  \n" +
                " tipoEvento.NOMBRE                 AS tipoEvento,  \n" +
                " evento.EVENTO_ID                  AS eventoId,  \n" +
                " estatusPeticion.NOMBRE            AS estatus,  \n" +
                " respuestaInter.RESUMEN_CLINICO    AS respuestaInter, \n" +
                " estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, \n" +
                " tipoPrueba.NOMBRE                 AS tipoPrueba,  \n" +
                " CIE.NOMBRE                                AS diagnostico   \n" +
                " FROM core_interconsulta interconsulta\n"+
                " LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID  \n" +
                " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE  \n" +
                " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID  \n" +
                " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2  \n" +
                "  ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID\n"+
                " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad  \n" +
                "  ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID\n"+
                " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID  \n" +
                " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID \n" +
                " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID  \n" +
                " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID  \n" +
                " LEFT JOIN adm_unidad_tratamiento undadTratamiento  \n" +
                "  ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID  \n" +
                " LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID  \n" +
                " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID  \n" +
                " LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion  \n" +
                "  ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID\n"+
                " LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID  \n" +
                " LEFT JOIN adm_personal profesional  \n" +
                "  ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID\n"+
                " LEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO_ID = solicitado.ADM_PROF_SALUD_GRAL_ID\n"+
                "  LEFT JOIN respuesta_interconsulta respuestaInter ON interconsulta.INTERCONSULTA_ID = respuestaInter.INTERCONSULTA_ID  \n" +
                " INNER JOIN nom_cat_cie_10 CIE ON CIE.CIE_10_ID = interconsulta.CIE_10_ID  \n" +
                " WHERE  interconsulta.INTERCONSULTA_ID = "+ interconsultaDTO.getInterconsultaId();


        // The mapper builds the ListaPeticionesDTO from the aliases. The argument was already
        // dereferenced above, so a null DTO fails before this call.
        return visorLocalEceDAOMyBatis.obtenerInterconsultaPdf(txtQuery);
    }

    /**
     * Distinct episode types the patient has had, sorted by name, for the episode-type filter.
     */
    @Override
    public List<nom_cat_tipo_episodioDTO> obtenerEpisodiosPaciente(int pacienteId){
        // The INNER JOIN keeps only types used by at least one of the patient's episodes, and
        // DISTINCT leaves one row per type.
        String query =  "SELECT DISTINCT\n" +
                "\t\tepisodio.TIPO_EPISODIO_ID AS tipoEpisodioId,\n" +
                "\t\t\t\tepisodio.NOMBRE as nombre\n" +
                "\t\tFROM nom_cat_tipo_episodio episodio\n" +
                "\t\tINNER JOIN pac_episodio pe on episodio.TIPO_EPISODIO_ID = pe.TIPO_EPISODIO_ID\n" +
                "\t\tWHERE pe.PACIENTE_ID = " +  pacienteId +"\n" +
                "\t\tORDER BY episodio.NOMBRE ASC";
        // The mapper maps tipoEpisodioId and nombre onto the catalog DTO.
        return visorLocalEceDAOMyBatis.obtenerEpisodiosPaciente(query);
    }
}
