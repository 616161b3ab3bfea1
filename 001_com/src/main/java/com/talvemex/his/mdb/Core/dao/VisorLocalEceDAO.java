/*
 * Declares a data-access contract for browsing one patient's clinical history, together with the
 * native SQL those lookups can run. It first finds the patient's episodes and the events inside an
 * episode. It then lists many kinds of clinical and billing records for an episode or event over a
 * day range. Most record queries share one shape: a base table aliased reg, LEFT JOINs to
 * catalogue tables that turn ids into display names, and a WHERE that keeps rows whose
 * registration day lies between :pFechaInicio and :pFechaFin inclusive. Small lookups at the end
 * chain an event to its birth, product and episode-type rows.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.nom_cat_tipo_episodioDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Holds no state. Every field is a String constant of SQL, and the methods are abstract
 * signatures. Placeholders are named (:pEpisodioId, :pFechaInicio, :pFechaFin, :pEventoId,
 * :interconsultaId and others), and a plain JDBC PreparedStatement does not parse these, so they
 * must go through a layer that binds by name. Every placeholder in a string needs a value before
 * it runs. The functions used (IF, IFNULL, ISNULL, GROUP_CONCAT, TRUNCATE, DATE, LIMIT) belong to
 * the MySQL dialect. Column aliases are the keys under which callers find values, so renaming one
 * changes what every reader of that result sees.
 */
public interface VisorLocalEceDAO 
{
	/**
	 * Lists one patient's episodes, narrowed by optional filters. pacienteId, hospitalId and
	 * tipoEpisodioId are boxed Integer and the dates are java.util.Date, so every argument may be
	 * null; a primitive int would force a value. QRY_FILTROS__EPISODIOS binds only :pPacienteId,
	 * and its WHERE ends with a trailing space, so hospital, type or date conditions can follow
	 * it. Its usuario column upper-cases the registering user's name. For example, PATERNO 'Pat',
	 * MATERNO NULL and NOMBRE 'Nom' gives 'PAT, NOM', and adding MATERNO 'Mat' gives 'PAT MAT,
	 * NOM'.
	 */
	public List<PacEpisodioDTO> obtenerEpisodiosFiltros(Integer pacienteId, Integer hospitalId, Integer tipoEpisodioId,Date fechaInicio, Date fechaFin);
	
	/**
	 * Returns the events of one episode as raw Map rows, so keys and value types are not checked
	 * at compile time. episodioId is a primitive int and cannot be null. QRY_FILTROS__EVENTOS
	 * needs exactly one value, :pEpisodioId. It returns eventoId, noEvento, opening and closing
	 * dates, hospital names, event type and the formatted registering user under camelCase
	 * aliases, which are the keys a map-per-row reader would see. Its LEFT JOINs keep events whose
	 * type, hospital or user rows are missing, leaving those columns NULL.
	 */
	public List<Map> filtros_listaEventos(int episodioId);
	

	//INTERCONSULTA
	public ListaPeticionesDTO obtenerInterconsultaPdf(InterconsultaDTO interconsultaId);
	
	//REGISTROS MEDICOS
	public List registrosMedicos_planesCuidado(int episodioId,Integer eventoId, Date fechaInicio, Date fechaFin);
	/**
	 * Returns discharge records. tipoAlta is a primitive int, so a value must always be given. The
	 * four discharge queries split into administrative and medical, each with an hsp_ and an urg_
	 * table. Administrative rows carry ALTA_ADMIN 1 and medical rows 0, and all four share the
	 * ALTA_ID, TIPO and FECHA_ALTA aliases. None of the four texts mentions an episode, event or
	 * hospital. Each binds only the two date placeholders and ends with a trailing space, so text
	 * appended to it starts as a new token.
	 */
	public List registrosMedicos_altas(int episodioId,Integer eventoId,int tipoAlta, Date fechaInicio, Date fechaFin);
	/**
	 * Returns location changes recorded against events.
	 * QRY_REGISTROS_MEDICOS__CAMBIO_UBICACION_EVENTO works out the kind of place from whichever
	 * foreign key is filled. It tests CAMA_ID first, then CONSULTORIO_ID, EAR_URG_ID and
	 * EAR_BQR_ID, so a row with several keys set is reported as the first one found. eventoId is a
	 * boxed Integer that may be null, while episodioId is primitive. The query binds only the two
	 * day limits, so episode and event narrowing lies outside its text.
	 */
	public List registrosMedicos_cambiosUbicacionEvento(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns location changes recorded against the patient (bitacora_ubicacion_paciente) rather
	 * than the event. Unlike the event version, the kind of place is stored explicitly in
	 * TIPO_AGENTE_UBICACION. AGENTE_ID is read as a CAMA, CONSULTORIO, equipo, EAR_URG or EAR_BQR
	 * id depending on that value. The signature has the same nullable eventoId and day range as
	 * the event version. QRY_REGISTROS_MEDICOS__CAMBIO_UBICACION_PACIENTE binds only :pFechaInicio
	 * and :pFechaFin.
	 */
	public List registrosMedicos_cambiosUbicacionPaciente(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns surgeries and takes an extra nullable hospitalId. QRY_REGISTROS_MEDICOS__CIRUGIAS
	 * filters on SOL_FECHA_REGISTRO rather than FECHA_REGISTRO, so the day range applies to when
	 * the request was registered. Its HOSPITAL column comes from PROG_HOSPITAL_ID and falls back
	 * to 'no especificado' when no hospital row matches; QUIROFANO does the same for the operating
	 * room. hospitalId and eventoId are boxed, so null is a legal argument, while the primitive
	 * episodioId must be given.
	 */
	public List registrosMedicos_cirugias(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns equipment appointments. In QRY_REGISTROS_MEDICOS__CITAS_EQUIPO the scheduled time is
	 * the booked slot's HORA_INICIO rather than a column of the appointment itself.
	 * ATIENDE_PETICION_CLINICA is 1 exactly when the appointment references a clinical request.
	 * The nullable hospitalId and eventoId are not placeholders in that query; only the two day
	 * limits are.
	 */
	public List registrosMedicos_citasEquipo(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns medical appointments. QRY_REGISTROS_MEDICOS__CITAS_MEDICAS reaches the office
	 * through slot, then agenda detail, then consultorio, and reaches the professional through the
	 * appointment's event. So an appointment with no slot has no CONSULTORIO, and one whose event
	 * lacks PERSONAL_ID has no PROFESIONAL. hospitalId, like eventoId, is a boxed Integer that may
	 * be null, and the query binds only the day range.
	 */
	public List registrosMedicos_citasMedicas(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns confirmations that prescriptions were administered. Each confirmation row carries a
	 * TIPO_PRESCRIPCION_ID from 1 to 6. QRY_REGISTROS_MEDICOS__CONFIRMACION_TOMAS_HSP uses that
	 * value to pick which prescription table supplies the name, the prescribed quantity and the
	 * diluent. The signature adds a nullable hospitalId. The query text reads only the hsp_
	 * confirmation table and binds only the day limits.
	 */
	public List registrosMedicos_confirmacionTomas(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns death records. QRY_REGISTROS_MEDICOS__DEFUNCION uses an INNER JOIN to the
	 * circumstance catalogue. A death row whose CIRCUNSTANCIA_DEFUNCION_ID has no catalogue entry
	 * therefore never appears, unlike most records here, where a missing catalogue row just leaves
	 * a NULL name. All causes of one death are folded into one comma-separated string. eventoId
	 * and hospitalId may be null.
	 */
	public List registrosMedicos_defuncion(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId );
	/**
	 * Returns event diagnoses. Both joins in QRY_REGISTROS_MEDICOS__DIAGNOSTICOS are INNER, so a
	 * diagnosis is returned only if its CIE-10 code and its diagnosis type both exist in their
	 * catalogues. This method takes no hospitalId. eventoId may be null, and episodioId is
	 * primitive and required.
	 */
	public List registrosMedicos_diagnosticos(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns admission records. There are two admission queries, one over hsp_ingreso and one
	 * over urg_ingreso. Both return the same aliases in the same order, INGRESO_ID through
	 * ESTATUS_ID and then TIPO_EPISODIO_ID, so rows from either can be read with one set of keys.
	 * The emergency query fills PRIORIDAD, FECHA_PREVISTA and OBSERVACIONES with NULL. Neither
	 * text has a space after its closing parenthesis, so anything appended to them must begin with
	 * one.
	 */
	public List registrosMedicos_fichasIngreso(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns consultation requests between services. The query returns the requesting, requested
	 * and responding professionals as three separately formatted names, each NULL when its
	 * personal row is missing. As in the other methods with hospitalId, only the day range is
	 * bound to placeholders, while hospital and event are plain arguments that may be null.
	 */
	public List registrosMedicos_interconsultas(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns birth records. Among the date-filtered record queries only an hsp_datos_parto one
	 * exists, and it also returns the episode type of the birth's event under the alias
	 * tipoEpisodioId. The urg_ and hsp_ birth lookups near the end take a single event or birth
	 * id, not a date range. This method accepts no hospitalId, and eventoId may be null.
	 */
	public List registrosMedicos_nacimientos(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns triage level history from urg_bitacora_triage, each row with its group, capture
	 * type, level name and level colour. eventoId may be null and episodioId is required. The
	 * query binds only the day limits, and a row is kept when its registration day falls inside
	 * them, inclusive at both ends.
	 */
	public List registrosMedicos_nivelesTriage(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns evolution notes from form_nota_evolucion. The four note fields, the annulment data
	 * and ESTATUS come straight from the table, with no catalogue joins, so a status is returned
	 * as its stored code. hospitalId and eventoId are boxed and may be null.
	 */
	public List registrosMedicos_notasEvolucion(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns clinical requests. Their query reports two specialties: the requested one from
	 * SERV_ESPECIALIDAD_ID and the requesting one from SERV_ESPECIALIDAD_ID_STE. Both come from
	 * the same catalogue, joined twice under different aliases. hospitalId may be null, and only
	 * the day range is a placeholder.
	 */
	public List registrosMedicos_peticionesClinicas(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns requests for the clinical file. Unlike the other hospital-taking methods, its query
	 * also binds :pEpisodioId alongside the day range. It keeps requests whose ID_PACIENTE is that
	 * episode's patient, so a request is matched by patient, not by an event of the episode. An
	 * episode id with no episode row makes the subquery empty, and nothing is returned.
	 */
	public List registrosMedicos_peticionesExpediente(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns prescriptions of several kinds. tipos is a list of Boolean flags. The prescription
	 * queries are numbered _1 to _6, and each returns its own number as TIPO_PRESCRIPCION_ID: 1
	 * Medicamentos, 2 Dietas, 3 Signos vitales, 4 Oxígenos, 5 Soluciones, 6 Cuidados. All six
	 * share one column list and order, so their rows can be stacked. Each binds :pFechaInicio,
	 * :pFechaFin, :pEventoId and :pEpisodioId. A null eventoId therefore matters here: in SQL, =
	 * with NULL is never true, so it matches no row.
	 */
	public List registrosMedicos_prescripciones(List<Boolean> tipos, int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns services charged to events, from pac_evento_prestacion, with the product key and
	 * name and the kind of location where each was registered. The query binds only the day range,
	 * and eventoId may be null.
	 */
	public List registrosMedicos_prestaciones(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns procedures coded with CIE-9, giving the description and code of each procedure
	 * registered within the day range. Because the join is LEFT, an unknown CIE_9_ID keeps the row
	 * with both values NULL.
	 */
	public List registrosMedicos_procedimientos(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns external references with destination hospital, transfer type, reason, diagnosis and
	 * specialty. All of these are LEFT-joined, so a missing catalogue row gives a NULL name rather
	 * than dropping the reference. hospitalId is a boxed Integer and may be null, and the query
	 * binds only the day limits.
	 */
	public List registrosMedicos_referenciasContrarreferencias(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin,Integer hospitalId);
	/**
	 * Returns recorded vital-sign readings with their value, sign description and unit. The unit
	 * is reached through the sign definition rather than stored on the reading, so a reading whose
	 * definition is missing has no unit.
	 */
	public List registrosMedicos_tomasSignosVitales(int episodioId,Integer eventoId,Date fechaInicio, Date fechaFin);
	/**
	 * Returns account payments for an episode. There is no eventoId, and estatus is a primitive
	 * int. The four payment queries bind only :pEpisodioId and contain no date placeholders, so
	 * fechaInicio and fechaFin do not appear in their text. Current-payment queries label rows
	 * ESTATUS 1 and cancelled ones 0. Insurer payment ids start with 'AC-' and patient payment ids
	 * with 'AP-', which keeps ids from the two tables distinct when rows are combined.
	 */
	public List registrosMedicos_abonosCuenta(int episodioId, Date fechaInicio, Date fechaFin, int estatus);
	
	/**
	 * Returns hospitals in which the patient has episodes, as HospitalDTO elements. pacienteId is
	 * a primitive int, so null cannot be passed.
	 */
	public List<HospitalDTO> obtenerHospitalesEpisodiosPaciente(int pacienteId);
	/**
	 * Returns nom_cat_tipo_episodioDTO elements, unlike obtenerEpisodiosFiltros, which returns
	 * PacEpisodioDTO. pacienteId is primitive, so a value is required.
	 */
	public List<nom_cat_tipo_episodioDTO> obtenerEpisodiosPaciente(int pacienteId);
	
    //QRYS
	public static final String QRY_FILTROS__EPISODIOS =  "SELECT \t" + 
	                                                      "epi.EPISODIO_ID AS episodioId, \t" + 
			                                              "epi.NO_EPISODIO AS noEpisodio, \t" + 
	                                                      "epi.FECHA_APERTURA AS fechaApertura, \t" + 
			                                              "epi.FECHA_CIERRE AS fechaCierre, \t" + 
	                                                      "epi.HOSPITAL_ID AS hospitalId, \t" + 
			                                              "hsp.NOMBRE AS hospital, \t" + 
	                                                      "hsp.NOMBRE_CORTO AS hospitalCorto, \t" + 
			                                              "epi.FECHA_REGISTRO AS fechaRegistro, \t" + 
	                                                      "tep.NOMBRE AS tipoEpisodio, \t" + 
			                                              "tep.CVE AS cveTipoEpisodio, \t" + 
	                                                      "tep.TIPO_EPISODIO_ID AS tipoEpisodioId, \t" + 
			                                              "epi.USUARIO_REGISTRO AS usuarioRegistro, \t" + 
	                                                      "diag.NOMBRE AS diagnostico, \t" + 
                                            "IF(ISNULL(reg.PATERNO)=0, UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)=0, ' ', ''), IFNULL(reg.MATERNO, ''), ', ', reg.NOMBRE)), NULL) AS usuario " + 
			                                "FROM pac_episodio epi \t" + 
	                                        "LEFT JOIN nom_cat_tipo_episodio tep ON epi.TIPO_EPISODIO_ID = tep.TIPO_EPISODIO_ID \t" + 
			                                "LEFT JOIN adm_hospital hsp ON epi.HOSPITAL_ID = hsp.HOSPITAL_ID \t" + 
	                                        "LEFT JOIN adm_usuario usr ON usr.USERNAME = epi.USUARIO_REGISTRO \t" + 
			                                "LEFT JOIN adm_usuario_profesional usp ON usr.USER_ID = usp.USER_ID \t" + 
	                                        "LEFT JOIN adm_personal reg ON usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID \t" + 
			                                "LEFT JOIN pac_diagnostico_evento diagEvento on epi.DIAGNOSTICO_EVENTO_ID = diagEvento.DIAGNOSTICO_EVENTO \t" + 
			                                "LEFT JOIN nom_cat_cie_10 diag on diagEvento.CIE_10_ID = diag.CIE_10_ID " +
                                            " WHERE epi.PACIENTE_ID = :pPacienteId ";
	
	
	/**
	 * Returns one row per event of the episode bound to :pEpisodioId. The user is found through
	 * the chain username, adm_usuario, adm_usuario_profesional, adm_personal, so usuario is filled
	 * only when all links exist. Otherwise the IF gives NULL, while usuarioRegistro still holds
	 * the raw username. With PATERNO 'Pat', MATERNO NULL and NOMBRE 'Nom', the inner IF adds no
	 * space and IFNULL adds nothing, giving 'PAT, NOM'. A username linked to several professional
	 * or personal rows repeats the event once per match.
	 */
	public static final String QRY_FILTROS__EVENTOS = 
			                                           "SELECT \t" + 
	                                                   "eve.EVENTO_ID AS eventoId, \t" + 
			                                           "eve.NO_EVENTO AS noEvento, \t" + 
	                                                   "eve.FECHA_APERTURA AS fechaApertura, \t" + 
			                                           "eve.FECHA_CIERRE AS fechaCierre, \t" + 
	                                                   "eve.HOSPITAL_ID AS hospitalId, \t" + 
			                                           "hsp.NOMBRE AS hospital, \t" + 
	                                                   "hsp.NOMBRE_CORTO AS hospitalCorto, \t" + 
			                                           "tev.NOMBRE AS tipoEvento, \t" +
			                                           "tev.CVE AS cveTipoEvento, \t" + 
	                                                   "tev.TIPO_EVENTO_ID AS tipoEventoId, \t" + 
			                                           "eve.USUARIO_REGISTRO AS usuarioRegistro, \t" + 
	                                                   "IF(ISNULL(reg.PATERNO)=0, UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)=0, ' ', ''), IFNULL(reg.MATERNO, '') , ', ', reg.NOMBRE))" +
	                                                   ", NULL)AS usuario " + 
			                                           "FROM pac_evento eve \t" + 
			                                           "LEFT JOIN nom_cat_tipo_evento tev ON eve.TIPO_EVENTO_ID = tev.TIPO_EVENTO_ID \t" +
	                                                   "LEFT JOIN adm_hospital hsp ON eve.HOSPITAL_ID = hsp.HOSPITAL_ID" +
                                                       "\tLEFT JOIN adm_usuario usr ON usr.USERNAME = eve.USUARIO_REGISTRO \t" + 
			                                           "LEFT JOIN adm_usuario_profesional usp ON usr.USER_ID = usp.USER_ID \t" + 
	                                                   "LEFT JOIN adm_personal reg ON usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID " + 
			                                           "WHERE eve.EPISODIO_ID = :pEpisodioId";
			
	//Pac abonos comercial
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_VIGENTES =
			                                                                        "SELECT DISTINCT \t" +
	                                                                                "reg.*," +
			                                                                        "CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID, \t" + 
			                                                                        "mon.CLAVE AS MONEDA_CVE, \t" + 
			                                                                        "mon.DESCRIPCION AS MONEDA," +
			                                                                        "met.NOMBRE AS METODO_PAGO," +
			                                                                        "IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION, ')'), NULL) AS PAGADOR, \t" + 
            
			                                                                        "NULL AS MOTIVO_ANULACION, \t" + 
			                                                                        "1 AS ESTATUS, \t" + 
			                                                                        "NULL AS IMPORTE_TRANSACCION," +
			                                                                        "NULL AS TIPO_TRANSACCION_ID, \t" + 
			                                                                        "NULL AS TIPO_TRANSACCION, \t" + 
			                                                                        "NULL AS EPISODIO_TRANSACCION," + 
			                                                                        
			                                                                        "epi.FECHA_APERTURA as FECHA_APERTURA, \t" +
    				                                                                "epiNC.DESCRIPCION as DESCRIPCIONNCE " +
			                                                                        "FROM fac_abonos_aseg_comercial reg \t" + 
			                                                                        "LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" + 
			                                                                        "\tLEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID \t" + 
			                                                                        "LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID \t" + 
			                                                                        "LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID \t" +
			                                                                        "" +
			                                                                       "LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = :pEpisodioId \t" +
				                                                                   "LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +
    	                                                                           "WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId)";
	
	/**
	 * Returns cancelled insurer payments from fac_bit_abonos_aseg_comercial, in the layout of the
	 * current insurer payments query but with ESTATUS fixed at 0 instead of 1. ID is 'AC-'
	 * followed by ABONO_ASEG_COMERCIAL_ID. PAGADOR is 'insurer name (agreement description)', and
	 * MySQL CONCAT returns NULL if either part is NULL. NOMBRECANCELA, PATERNOCANCELA and
	 * MATERNOCANCELA come unformatted from the user in USUARIO_CANCELA. Rows are kept when their
	 * event lies in episode :pEpisodioId. The epi join on that same constant stamps every row with
	 * the episode's FECHA_APERTURA and DESCRIPCIONNCE.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_ANULADOS =
				                                                                    "SELECT DISTINCT \t" +
                                                                                    "reg.*," +
				                                                                    "CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID, \t" + 
				                                                                    "mon.CLAVE AS MONEDA_CVE, \t" + 
				                                                                    "mon.DESCRIPCION AS MONEDA," +
				                                                                    "met.NOMBRE AS METODO_PAGO," +
				                                                                    "IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION , ')'), NULL) AS PAGADOR, \t" +
                           
                                                                                    "mot.NOMBRE AS MOTIVO_ANULACION, \t" +
				                                                                    "0 AS ESTATUS, \t" + 
				                                                                    "NULL AS IMPORTE_TRANSACCION,\t" +
				                                                                    "NULL AS TIPO_TRANSACCION_ID, \t" + 
				                                                                    "NULL AS TIPO_TRANSACCION, \t" + 
				                                                                    "NULL AS EPISODIO_TRANSACCION," +

				                                                                    "epi.FECHA_APERTURA as FECHA_APERTURA, \t" +
	    				                                                            "epiNC.DESCRIPCION as DESCRIPCIONNCE, " +
	    				                                                            "ap.NOMBRE as NOMBRECANCELA, " +
	    				                                                            "ap.PATERNO as PATERNOCANCELA, " +
	    				                                                            "ap.MATERNO as MATERNOCANCELA " +
				                                                                    "FROM fac_bit_abonos_aseg_comercial reg \t" +
				                                                                    "LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" + 
				                                                                    "\tLEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID \t" +
				                                                                    "LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID \t" +
				                                                                    "LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID \t" +
				                                                                    "LEFT JOIN fac_cat_motivo_anulacion_abono mot ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID \t" +

				                                                                   "" +
				                                                                   "LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = :pEpisodioId \t" +
					                                                               "LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +
					                                                               "LEFT JOIN adm_usuario AU on reg.USUARIO_CANCELA = AU.USERNAME " +
					                                                               "LEFT JOIN adm_usuario_profesional aup ON AU.user_id = aup.user_id " +
					                                                               "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
	    	                                                                       "WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId)";
	
	/**
	 * Returns current patient payments from fac_abonos_aseg_particular, with ESTATUS 1 and ID
	 * 'AP-' followed by ABONO_ASEG_PARTICULAR_ID. Unlike insurer payments, rows are filtered on
	 * reg.EPISODIO_ID directly rather than through the episode's events. PAGADOR is the upper-case
	 * 'PRIMER_APELLIDO SEGUNDO_APELLIDO, NOMBRE' when NOMBRE is present, otherwise
	 * UPPER(RAZON_SOCIAL); for example, NOMBRE NULL and RAZON_SOCIAL 'Rs' gives 'RS'.
	 * EPISODIO_TRANSACCION follows TRANSACCION_ID to another row of the same table and reports
	 * that row's episode number. DISTINCT drops exact duplicate rows.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_VIGENTES = 
	
	                                                                            "SELECT DISTINCT \t" +
	                                                                            "reg.*, \t" + 
				                                                                "CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID, \t" + 
				                                                                "mon.CLAVE AS MONEDA_CVE, \t" + 
				                                                                "mon.DESCRIPCION AS MONEDA," +
				                                                                "met.NOMBRE AS METODO_PAGO," +

				                                                                "IF(ISNULL(pag.NOMBRE) = 0, " +
				                                                                       " UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), " +
				                                                                                       "IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', " +
				                                                                                       "pag.NOMBRE)), " +
				                                                                "UPPER(pag.RAZON_SOCIAL))  " +
				                                                                "AS PAGADOR, \t" + 
                 
				                                                                "NULL AS MOTIVO_ANULACION, \t" + 
				                                                                "1 AS ESTATUS, \t" + 
				                                                                "ttr.NOMBRE AS TIPO_TRANSACCION, \t" + 
				                                                                "E.NO_EPISODIO AS EPISODIO_TRANSACCION," +
                                                                                
				                                                                "epi.FECHA_APERTURA as FECHA_APERTURA, \t" +
		    				                                                    "epiNC.DESCRIPCION as DESCRIPCIONNCE " +
				                                                                "FROM fac_abonos_aseg_particular reg \t" + 
				                                                                "LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID \t" + 
				                                                                "LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID \t" +  
				                                                                "LEFT JOIN pac_pagador_asociado pag ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID \t" + 
    				                                                            "LEFT JOIN fac_cat_tipo_transaccion ttr ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID \t" + 
				                                                                "LEFT JOIN fac_abonos_aseg_particular faap ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID \t" + 
 				                                                                "LEFT JOIN pac_episodio E ON faap.EPISODIO_ID = E.EPISODIO_ID " +
				                                                                "" +
				                                                                "LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = :pEpisodioId \t" +
					                                                            "LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +
	                                                                            "WHERE reg.EPISODIO_ID = :pEpisodioId";
	
	/**
	 * Returns cancelled patient payments from fac_bit_abonos_aseg_particular, with ESTATUS 0 and
	 * the same 'AP-' prefix, PAGADOR rule and episode filter as current patient payments. The
	 * transaction link still points into fac_abonos_aseg_particular when it builds
	 * EPISODIO_TRANSACCION. Extra columns give the cancellation reason and the canceller's NOMBRE,
	 * PATERNO and MATERNO as three separate columns. These are reached from USUARIO_CANCELA
	 * through adm_usuario, adm_usuario_profesional and adm_personal, all LEFT joins, so an unknown
	 * username leaves them NULL.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_ANULADOS =
                                                                                "SELECT DISTINCT \t" +
			                                                                        "reg.*, \t" + 
				                                                                    "CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID, \t" + 
				                                                                    "mon.CLAVE AS MONEDA_CVE, \t" + 
				                                                                    "mon.DESCRIPCION AS MONEDA," +
				                                                                    "met.NOMBRE AS METODO_PAGO," +
				                                                                    "IF(ISNULL(pag.NOMBRE) = 0, " + 
			                                                                               " UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), " +
        															                   "IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', " +
				                                                                               "pag.NOMBRE))," +  
		                                                                        "UPPER(pag.RAZON_SOCIAL))  " +
				                                                                    "AS PAGADOR, \t" + 
				                                                                    "mot.NOMBRE AS MOTIVO_ANULACION, \t" + 

				                                                                    "0 AS ESTATUS, \t" + 
		                                                                            "ttr.NOMBRE AS TIPO_TRANSACCION, \t" + 
		                                                                            "E.NO_EPISODIO AS EPISODIO_TRANSACCION," +
		                                                                            

		                                                                            "epi.FECHA_APERTURA as FECHA_APERTURA, \t" +
		    				                                                        "epiNC.DESCRIPCION as DESCRIPCIONNCE, " +
		    				                                                        "ap.NOMBRE as NOMBRECANCELA, " +
		    				                                                        "ap.PATERNO as PATERNOCANCELA, " +
		    				                                                        "ap.MATERNO as MATERNOCANCELA " +

			                                                                        "FROM fac_bit_abonos_aseg_particular reg \t" + 
			                                                                        "LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID \t" + 
				                                                                    "LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID \t" +  
				                                                                    "LEFT JOIN fac_cat_motivo_anulacion_abono mot ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID \t" + 
		                                                                            "LEFT JOIN pac_pagador_asociado pag ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID \t" + 
		                                                                            "LEFT JOIN fac_cat_tipo_transaccion ttr ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID \t" + 
		                                                                            "LEFT JOIN fac_abonos_aseg_particular faap ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID \t" + 
		                                                                            "LEFT JOIN pac_episodio E ON faap.EPISODIO_ID = E.EPISODIO_ID " +
				                                                                
		                                                                            "LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = :pEpisodioId \t" +
        				                                                            "LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +

					                                                                "LEFT JOIN adm_usuario AU on reg.USUARIO_CANCELA = AU.USERNAME " +
					                                                                "LEFT JOIN adm_usuario_profesional aup ON AU.user_id = aup.user_id " +
					                                                                "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
	        	                                                                    "WHERE reg.EPISODIO_ID = :pEpisodioId";
	
	
	/**
	 * Returns administrative discharges from hsp_alta_administrativa. CAMA, HABITACION and UNIDAD
	 * each come from their own correlated subquery. Each takes the event's latest
	 * bitacora_ubicacion_evento row (ORDER BY FECHA_REGISTRO DESC LIMIT 1) and walks from cama to
	 * habitacion to unidad_enfermeria. For transfers, an external-ambulance row reached through a
	 * non-annulled reference takes precedence. With neither ambulance row the result is 'Sin
	 * traslado'. With only the discharge ambulance it is 'Traslado normal' with that row's
	 * ESTATUS. With an external ambulance it is 'Traslado por referencia' with TRASLADO_ESTATUS 1.
	 * Each matching reference or ambulance row adds an output row.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_ADMIN_HSP =
                                                                        "SELECT \treg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, \t" +
                                                                              "(SELECT cama.NUMERO" +
                                                                              "   FROM gus_his_db.bitacora_ubicacion_evento bit" +
                                                                              "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                                                                              "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                                                                              "    ORDER BY bit.FECHA_REGISTRO DESC " +
                                                                              "    LIMIT 1)                                                                                              AS CAMA, \t" +
                                                                              
                                                                              "(SELECT habi.NOMBRE" +
                                                                              "   FROM bitacora_ubicacion_evento bit" +
                                                                              "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                                                                              "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                                                                              "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                                                                              "    ORDER BY bit.FECHA_REGISTRO DESC " +
                                                                              "    LIMIT 1)                                                                                              AS HABITACION, \t" + 
                                                                              
                                                                              
                                                                              "(SELECT uni.NOMBRE" +
                                                                              "   FROM bitacora_ubicacion_evento bit" +
                                                                              "	LEFT JOIN adm_cama cama ON bit.CAMA_ID = cama.CAMA_ID" +
                                                                              "	LEFT JOIN adm_habitacion habi ON cama.HABITACION_ID = habi.HABITACION_ID" +
                                                                              "	LEFT JOIN adm_unidad_enfermeria uni on habi.UNIDAD_ENFERMERIA_ID = uni.UNIDAD_ENFERMERIA_ID" +
                                                                              "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +  
                                                                              "    ORDER BY bit.FECHA_REGISTRO DESC " +
                                                                              "    LIMIT 1)                                                                                              AS UNIDAD, \t" +
                                                                              
                                                                              
                                                                              "reg.EVENTO_ID AS EVENTO_ID, \t" + 
                                                                             
                                                                              "'Alta Administrativa' AS TIPO, \t" + 
                                                                              "1 AS ALTA_ADMIN, \t" +
                                                                              "6 AS TIPO_EVENTO, \t" +
                                                                              "reg.FECHA_REGISTRO, \t" + 
                                                                              "reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, \t" + 
                                                                              "reg.USUARIO_REGISTRO, \t" + 
                                                                              "reg.ESTATUS, \t" + 
                                                                              "reg.FECHA_ANULACION, \t" + 
                                                                              "reg.USUARIO_ANULACION, \t" + 
                                                                              "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, \t" +
                                                                              "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, \t" + 
                                                                              "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, \t" + 
                                                                              "CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
                                                                              	  "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END " +
                                                                              "END AS TRASLADO_TIPO " + 
                                                                              "FROM hsp_alta_administrativa reg \t" + 
                                                                              "LEFT JOIN core_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID \t" + 
                                                                              "LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL \t" +
                                                                              "LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID " +
                                                                              "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns administrative discharges from urg_alta_administrativa. The event's latest location
	 * is read by four correlated subqueries, each following adm_ear_urg, sala, unidad_tratamiento
	 * and unidad_medica one step further. These give CONSULTORIO, SALA, UNIDAD_TRATAMIENTO and
	 * UNIDAD_MEDICA. TIPO_EVENTO is the constant 3 here, versus 6 in the hsp_ version, and
	 * TIPO_EVENTO comes before ALTA_ADMIN. Transfer precedence matches the hsp_ query, but the
	 * discharge ambulance comes from urg_traslados_ambulancia_alta. For example, with no ambulance
	 * rows, TRASLADO_TIPO is 'Sin traslado' and TRASLADO_ID is NULL.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_ADMIN_URG = 
			                                                            "SELECT \treg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, \t" + 
			                                                                  "(SELECT consultorio.NUMERO" +
																              "   FROM bitacora_ubicacion_evento bit" +
			                                                                  "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
			                                                                  "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                                                                              "    ORDER BY bit.FECHA_REGISTRO DESC " +
			                                                                  "    LIMIT 1)                                                                                              AS CONSULTORIO, \t" + 
			                                                                  
			                                                                  
			                                                                  "(SELECT sala.NOMBRE" +
			                                                                  "   FROM bitacora_ubicacion_evento bit" +
			                                                                  "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
			                                                                  "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
			                                                                  "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                                                                              "    ORDER BY bit.FECHA_REGISTRO DESC " +
			                                                                  "    LIMIT 1)                                                                                              AS SALA, \t" + 
			                                                                  
			                                                                  "(SELECT a.NOMBRE" +
			                                                                  "   FROM bitacora_ubicacion_evento bit" +
			                                                                  "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
			                                                                  "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
			                                                                  "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID " +  
			                                                                  "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                                                                              "    ORDER BY bit.FECHA_REGISTRO DESC " +
			                                                                  "    LIMIT 1)                                                                                              AS UNIDAD_TRATAMIENTO, \t" + 
			                                                                  
			                                                                  "(SELECT uniM.NOMBRE" +
			                                                                  "   FROM bitacora_ubicacion_evento bit" +
			                                                                  "	LEFT JOIN adm_ear_urg consultorio on bit.EAR_URG_ID = consultorio.EAR_URG_ID" +
			                                                                  "	LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID" +
			                                                                  "	LEFT JOIN adm_unidad_tratamiento a on sala.UNIDAD_TRATAMIENTO_ID = a.UNIDAD_TRATAMIENTO_ID " +
			                                                                  "	LEFT JOIN adm_unidad_medica uniM on a.UNIDAD_MEDICA_ID = uniM.UNIDAD_MEDICA_ID " +  
			                                                                  "   WHERE bit.EVENTO_ID = reg.EVENTO_ID " +
                                                                              "    ORDER BY bit.FECHA_REGISTRO DESC " +
			                                                                  "    LIMIT 1)                                                                                              AS UNIDAD_MEDICA, \t" +
			                                                                  
			                                                                  "reg.EVENTO_ID AS EVENTO_ID, \t" + 
			                                                                  "'Alta Administrativa' AS TIPO, \t" + 
			                                                                  "3 AS TIPO_EVENTO, \t" +
			                                                                  "1 AS ALTA_ADMIN, \t" +
			                                                                  "reg.FECHA_REGISTRO, \t" + 
			                                                                  "reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, \t" + 
			                                                                  "reg.USUARIO_REGISTRO, \t" + 
			                                                                  "reg.ESTATUS, \t" + 
			                                                                  "reg.FECHA_ANULACION, \t" + 
			                                                                  "reg.USUARIO_ANULACION, \t" + 
			                                                                  "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.OBSERVACIONES ELSE amb2.OBSERVACIONES END AS TRASLADO_OBSERVACIONES, \t" +
			                                                                  "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.ESTATUS ELSE 1 END AS TRASLADO_ESTATUS, \t" + 
			                                                                  "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN amb.AMBULANCIA_ALTA_ID ELSE amb2.TRASLADO_AMBULANCIA_EXT_ID END AS TRASLADO_ID, \t" + 
			                                                                  "CASE WHEN amb.AMBULANCIA_ALTA_ID IS NULL AND amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Sin traslado' ELSE " +
			                                                                  	  "CASE WHEN amb2.TRASLADO_AMBULANCIA_EXT_ID IS NULL THEN 'Traslado normal' ELSE 'Traslado por referencia' END " +
			                                                                  "END AS TRASLADO_TIPO " +
			                                                                  "FROM urg_alta_administrativa reg \t" + 
			                                                                  "LEFT JOIN urg_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID \t" + 
			                                                                  "LEFT JOIN core_referencia_externa ref on reg.EVENTO_ID = ref.EVENTO_ID AND ref.USUARIO_ANULACION IS NULL AND ref.FECHA_ANULACION IS NULL \t" +
			                                                                  "LEFT JOIN core_traslado_ambulancia_externa amb2 on ref.REFERENCIA_EXTERNA_ID = amb2.REFERENCIA_EXTERNA_ID " +
			                                                                  "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns medical discharges from hsp_alta_medica. It uses the same ALTA_ID, TIPO, ALTA_ADMIN,
	 * FECHA_ALTA, status and annulment aliases as the administrative queries, with ALTA_ADMIN 0,
	 * but has no location, event or transfer columns. Both sides of BETWEEN are cut to the day. So
	 * with equal start and end dates, every row registered on that day, up to its last second, is
	 * included.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_MED_HSP = 
			                                                         "SELECT \treg.ALTA_MEDICA_ID AS ALTA_ID, \t" + 
			                                                               "'Alta Médica' AS TIPO, \t" + 
			                                                               "0 AS ALTA_ADMIN, \t" + 
			                                                               "reg.FECHA_REGISTRO, \t" + 
			                                                               "reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, \t" + 
			                                                               "reg.USUARIO_REGISTRO, \t" + 
			                                                               "reg.ESTATUS, \t" + 
			                                                               "reg.FECHA_ANULACION, \t" + 
			                                                               "reg.USUARIO_ANULACION " + 
			                                                               "FROM hsp_alta_medica reg " + 
			                                                               "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Uses the same column list as the hsp_ medical discharge query, read from urg_alta_medica
	 * instead. TIPO is the literal 'Alta Médica' in both, and ALTA_ADMIN is 0 in both, so the
	 * source table cannot be told from the row's values alone.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_MED_URG = 
			                                                           "SELECT \treg.ALTA_MEDICA_ID AS ALTA_ID, \t" + 
			                                                                 "'Alta Médica' AS TIPO, \t" + 
			                                                                 "0 AS ALTA_ADMIN, \t" + 
			                                                                 "reg.FECHA_REGISTRO, \t" + 
			                                                                 "reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, \t" + 
			                                                                 "reg.USUARIO_REGISTRO, \t" + 
			                                                                 "reg.ESTATUS, \t" + 
			                                                                 "reg.FECHA_ANULACION, \t" + 
			                                                                 "reg.USUARIO_ANULACION " + 
			                                                                 "FROM urg_alta_medica reg " + 
			                                                                 "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns per-event location entries with derived columns built by nested CASEs in one fixed
	 * order. CAMA_ID set gives TIPO_UBICACION_ID 2, 'Cama', the bed number and the room name.
	 * Otherwise CONSULTORIO_ID gives 1, 'Consultorio', its name and its sala. Otherwise EAR_URG_ID
	 * gives 4 and EAR_BQR_ID gives 5, each with its number and sala. None set gives -1, 'N/D' and
	 * NULLs. For example, a row with both CAMA_ID and EAR_URG_ID filled is reported as a bed.
	 * reg.* keeps every raw key, and MOTIVO_TRASLADO names the transfer reason.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CAMBIO_UBICACION_EVENTO = 
			                                                                   "SELECT \treg.*, \t" + 
			                                                                         "CASE WHEN reg.CAMA_ID IS NULL " + 
			                                                                          	  "THEN " + 
			                                                                         			"CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
			                                                                                 	  "THEN " + 
			                                                                                 	 	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
			                                                                                             	    "THEN " + 
			                                                                                 	 	 					  "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
			                                                                                                              "THEN -1 " + 
			                                                                                 	 	 					          "ELSE 5 " + 
			                                                                                 	 	 				      "END " + 
			                                                                                             		"ELSE 4 " + 
			                                                                                 	 			  "END " + 
			                                                                                         	"ELSE 1 " + 
			                                                                         				"END " + 
			                                                                                     "ELSE 2 " + 
			                                                                                "END AS TIPO_UBICACION_ID, \t" + 
			                                                                                
			                                                                                
			                                                                            "CASE WHEN reg.CAMA_ID IS NULL " + 
			                                                                             	  "THEN " + 
			                                                                            			"CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
			                                                                                    	  "THEN " + 
			                                                                                    	 	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
			                                                                                                	    "THEN " + 
			                                                                                    	 	 					  "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
			                                                                                                              "THEN 'N/D' " +
			                                                                                                              "ELSE 'EAR Bloque Quirúrgico' " +
			                                                                                    	 	 				      "END " + 
			                                                                                                		"ELSE 'EAR Urgencias' " + 
			                                                                                    	 			  "END " + 
			                                                                                            "ELSE 'Consultorio' " + 
			                                                                            				"END " + 
			                                                                                        "ELSE 'Cama' " + 
			                                                                                "END AS TIPO_UBICACION, \t" + 
			                                                                              
			                                                                              
		                                                                            	"CASE WHEN reg.CAMA_ID IS NULL " + 
		                                                                             	  "THEN " + 
		                                                                            			"CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
		                                                                                    	  "THEN " + 
		                                                                                    	 	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
		                                                                                                	    "THEN " + 
		                                                                                    	 	 			    "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
		                                                                                                                "THEN NULL " + 
		                                                                                                 				"ELSE bqr.NUMERO " + 
		                                                                                    	 	 				"END " + 
		                                                                                                		"ELSE urg.NUMERO " + 
		                                                                                    	 			"END " + 
		                                                                                            "ELSE cons.NOMBRE " + 
		                                                                            				"END " + 
		                                                                                        "ELSE cama.NUMERO " + 
		                                                                                "END AS UBICACION, \t" + 
		                                                                                "CASE WHEN reg.CAMA_ID IS NULL " + 
		                                                                                      "THEN " + 
			                                                                                    "CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
			                                                                                           "THEN " + 
			                                                                                              	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
				                                                                                                    "THEN " + 
			                                                                                             	 	 			 "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
			                                                                                                                   "THEN NULL " + 
			                                                                                             	 	 			   "ELSE salaBqr.NOMBRE " + 
			                                                                                             	 	 				"END " + 
			                                                                                              	  			"ELSE salaUrg.NOMBRE " + 
			                                                                                             	 			  "END " + 
			                                                                                                   "ELSE salaCons.NOMBRE " + 
			                                                                                    			"END " + 
			                                                                                                "ELSE hab.NOMBRE " + 
			                                                                                "END AS HABITACION_SALA, \t" + 
			                                                                                
			                                                                                
			                                                                            "mtr.NOMBRE AS MOTIVO_TRASLADO " + 
			                                                                            "FROM bitacora_ubicacion_evento reg " + 
			                                                                            "LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID " + 
			                                                                            "LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " + 
			                                                                            "LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID " + 
			                                                                            "LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID " + 
			                                                                            "LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID " + 
			                                                                            "LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID " + 
			                                                                            "LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID " + 
			                                                                            "LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID " + 
			                                                                            "LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " + 
			                                                                            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns per-patient location entries. UBICACION and HABITACION_SALA are chosen by a CASE on
	 * TIPO_AGENTE_UBICACION: 0 gives NULL, 1 gives consultorio and sala, 2 gives bed number and
	 * room, 3 gives equipo and sala, 4 gives EAR_URG number and sala, and 5 gives EAR_BQR number
	 * and sala. Any other value gives NULL, because the CASE has no ELSE. Each join also tests the
	 * type, so the shared AGENTE_ID matches only the table its type names. Without that guard, an
	 * id of 7 would match bed 7, office 7 and equipment 7 at once.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CAMBIO_UBICACION_PACIENTE = 
			                                                                     "SELECT \treg.*, \t" + 
			                                                                           "tau.NOMBRE AS TIPO_UBICACION, \t" + 
			                                                                           "CASE reg.TIPO_AGENTE_UBICACION " + 
			                                                                                    "WHEN 0 THEN NULL " + 
			                                                                                    "WHEN 1 THEN cons.NOMBRE " + 
			                                                                                    "WHEN 2 THEN cama.NUMERO " + 
			                                                                                    "WHEN 3 THEN equipo.NOMBRE " + 
			                                                                                    "WHEN 4 THEN urg.NUMERO " + 
			                                                                                    "WHEN 5 THEN bqr.NUMERO " + 
			                                                                            "END AS UBICACION, \t" + 
			                                                                            "CASE reg.TIPO_AGENTE_UBICACION " + 
			                                                                                     "WHEN 0 THEN NULL " + 
			                                                                                     "WHEN 1 THEN salaCons.NOMBRE " + 
			                                                                                     "WHEN 2 THEN hab.NOMBRE " + 
			                                                                                     "WHEN 3 THEN salaEquipo.NOMBRE " + 
			                                                                                     "WHEN 4 THEN salaUrg.NOMBRE " + 
			                                                                                     "WHEN 5 THEN salaBqr.NOMBRE " + 
			                                                                             "END AS HABITACION_SALA, \t" + 
			                                                                             
			                                                                             "mtr.NOMBRE AS MOTIVO_TRASLADO " + 
			                                                                             "FROM bitacora_ubicacion_paciente reg " + 
			                                                                             "LEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION = tau.TIPO_AGENTE_UBICACION_ID " + 
			                                                                             "LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 2 " + 
			                                                                             "LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " + 
			                                                                             "LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 1 " + 
			                                                                             "LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID " + 
			                                                                             "LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 4 " + 
			                                                                             "LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID " + 
			                                                                             "LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 5 " + 
			                                                                             "LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID " + 
			                                                                             "LEFT JOIN adm_equipo equipo ON equipo.EQUIPO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 3 " + 
			                                                                             "LEFT JOIN adm_sala salaEquipo ON equipo.SALA_ID = salaEquipo.SALA_ID " + 
			                                                                             "LEFT JOIN cat_motivo_traslado mtr ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " + 
			                                                                             "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns surgeries from bqr_cirugia with names for surgeon, specialty, event type, operating
	 * room, procedure type and hospital. CIRUJANO is built as NOMBRE, space, PATERNO, then MATERNO
	 * with a leading space only when present, for example 'Nom Pat Mat' or 'Nom Pat'. It is not
	 * upper-cased, and MySQL CONCAT gives NULL if NOMBRE or PATERNO is NULL. QUIROFANO and
	 * HOSPITAL become 'no especificado' when the programmed room or hospital has no row. The day
	 * filter uses SOL_FECHA_REGISTRO.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CIRUGIAS = 
			                                                    "SELECT reg.* , " +
				                                                        "CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO) = 0, ' ', '') , IFNULL(personal.MATERNO, '')) AS CIRUJANO, " +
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
		                                                                "WHERE DATE(reg.SOL_FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns equipment appointments from core_cita_equipo. FECHA_PROGRAMADA is the booked cupo's
	 * HORA_INICIO. Annulment user, date and reason come from core_cita_equipo_anulacion, so an
	 * appointment with several annulment rows appears once per row. ATIENDE_PETICION_CLINICA is
	 * IF(ISNULL(PETICION_CLINICA_ID)=0, 1, 0). A linked clinical request gives 1 and its
	 * PETICION_CLINICA_FOLIO, while no request gives 0 and a NULL folio. SALA is the sala of the
	 * equipment row.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CITAS_EQUIPO = 
			                                                         "SELECT \treg.*, \t" + 
			                                                               "pago.NOMBRE AS ESTADO_PAGO, \t" + 
			                                                               "cita.NOMBRE AS ESTATUS_CITA, \t" + 
			                                                               "deriv.NOMBRE AS TIPO_DERIVACION, \t" + 
			                                                               "equipo.NOMBRE AS EQUIPO, \t" + 
			                                                               "sala.NOMBRE AS SALA, \t" + 
			                                                               "IF(ISNULL(reg.PETICION_CLINICA_ID)=0, 1, 0) AS ATIENDE_PETICION_CLINICA, \t" + 
			                                                               "cupo.HORA_INICIO AS FECHA_PROGRAMADA, \t" + 
			                                                               "anula.USUARIO AS USUARIO_ANULACION, \t" + 
			                                                               "anula.FECHA_REGISTRO AS FECHA_ANULACION, \t" + 
			                                                               "motivoAnula.NOMBRE AS MOTIVO_ANULACION, \t" + 
			                                                               "peticion.PETICION_CLINICA_FOLIO AS PETICION_CLINICA_FOLIO " + 
			                                                               "FROM core_cita_equipo reg " + 
			                                                               "LEFT JOIN peticiones_clinicas peticion ON reg.PETICION_CLINICA_ID = peticion.PETICIONES_CLINICAS_ID " + 
			                                                               "LEFT JOIN core_cita_equipo_anulacion anula ON reg.CITA_EQUIPO_ID = anula.CITA_EQUIPO_ID " + 
			                                                               "LEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID " + 
			                                                               "LEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID " + 
			                                                               "LEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " + 
			                                                               "LEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID " + 
			                                                               "LEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID " + 
			                                                               "LEFT JOIN adm_equipo equipo ON reg.EQUIPO_ID = equipo.EQUIPO_ID " + 
			                                                               "LEFT JOIN adm_sala sala ON equipo.SALA_ID = sala.SALA_ID " + 
			                                                               "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns medical appointments from cex_cita_paciente. PROFESIONAL is the upper-case 'PATERNO
	 * MATERNO, NOMBRE' of the professional on the appointment's event. It has no outer IF, but
	 * MySQL CONCAT already gives NULL when PATERNO or NOMBRE is NULL. CONSULTORIO is reached
	 * through cupo, then agenda detalle, then consultorio. ATIENDE_INTERCONSULTA is 1 when
	 * INTERCONSULTA_ID is set, and INTERCONSULTA_FOLIO then comes from the interconsulta table.
	 * Annulments come from cex_motivo_anulacion, one output row per matching annulment row.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CITAS_MEDICAS = 
			                                                           
			                                                           "SELECT \treg.*, \t" + 
		                                                                      "pago.NOMBRE AS ESTADO_PAGO, \t" + 
		                                                                      "cita.NOMBRE AS ESTATUS_CITA, \t" + 
		                                                                      "deriv.NOMBRE AS TIPO_DERIVACION, \t" + 
		                                                                      "UPPER(CONCAT(personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', ''), " +
		                                                                                 "IFNULL(personal.MATERNO, '') , ', ', " +
		                                                                                 "personal.NOMBRE)) AS PROFESIONAL, " +
		                                                                      "cons.NOMBRE AS CONSULTORIO, " +
		                                                                      "IF(ISNULL(reg.INTERCONSULTA_ID)=0, 1, 0) AS ATIENDE_INTERCONSULTA, \t" + 
		                                                                      "cupo.HORA_INICIO AS FECHA_PROGRAMADA, \t" + 
		                                                                      "anula.USUARIO AS USUARIO_ANULACION, \t" + 
		                                                                      "anula.FECHA_REGISTRO AS FECHA_ANULACION, \t" + 
		                                                                      "motivoAnula.NOMBRE AS MOTIVO_ANULACION, \t" + 
		                                                                      "interc.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO " + 
		                                                                      "FROM cex_cita_paciente reg " + 
		                                                                      "LEFT JOIN adm_agenda_cupos cupo ON reg.CUPO_ID = cupo.CUPO_ID " + 
		                                                                      "LEFT JOIN adm_agenda_detalle det ON cupo.AGENDA_DETALLE_ID = det.AGENDA_DETALLE_ID " + 
		                                                                      "LEFT JOIN adm_consultorio cons ON det.CONSULTORIO_ID = cons.CONSULTORIO_ID " + 
		                                                                      "LEFT JOIN nom_cat_estatus_pago pago ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " + 
		                                                                      "LEFT JOIN nom_cat_estatus_cita cita on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID " + 
		                                                                      "LEFT JOIN nom_cat_tipo_derivacion deriv ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID " + 
		                                                                      "LEFT JOIN cex_motivo_anulacion anula ON reg.CITA_PACIENTE_ID = anula.CITA_PACIENTE_ID " + 
		                                                                      "LEFT JOIN nom_cat_motivo_anula_cita motivoAnula ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID " + 
		                                                                      "LEFT JOIN interconsulta interc ON reg.INTERCONSULTA_ID = interc.INTERCONSULTA_ID " + 
		                                                                      "LEFT JOIN pac_evento evento ON reg.EVENTO_ID = evento.EVENTO_ID " + 
		                                                                      "LEFT JOIN adm_personal personal ON evento.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
		                                                                      "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns prescription administrations from hsp_prescripciones_tomas. TIPO_PRESCRIPCION_ID
	 * picks the source: each of p1 to p6 is joined only when the type matches, so a
	 * PRESCRIPCION_ID is looked up in one table only. CANTIDAD_PRESCRITA is the quantity for types
	 * 1 and 5, NULL for 2, 3 and 6, and an oxygen string for 4. Example for type 4 with PORCENTAJE
	 * 40 and 1500 minutes: 90000 seconds gives days TRUNCATE(90000/86400)=1, hours MOD(25,24)=1
	 * and minutes MOD(90000,3600)/60=0. The result is 'FIO2 40% - 1 d1 hr, 0 min'.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CONFIRMACION_TOMAS_HSP = 
			                                                                   "SELECT \ttipo.NOMBRE AS TIPO_PRESCRIPCION, \t" + 
			                                                                         "reg.PRESCRIPCION_TOMA_ID AS PRESCRIPCION_TOMA_ID, \t" + 
			                                                                         "reg.PRESCRIPCION_ID AS PRESCRIPCION_ID, \t" + 
			                                                                         "reg.ESTATUS AS ESTATUS_ID, \t" + 
			                                                                         "est.NOMBRE AS ESTATUS, \t" + 
			                                                                         "CAST(reg.CANTIDAD AS CHAR) AS CANTIDAD_CONFIRMADA, \t" + 
			                                                                         "CASE reg.TIPO_PRESCRIPCION_ID " + 
			                                                                                  "WHEN 1 THEN CAST(p1.CANTIDAD AS CHAR) " + 
			                                                                                  "WHEN 2 THEN NULL " + 
			                                                                                  "WHEN 3 THEN NULL " + 
			                                                                                  "WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " + 
			                                                                                              "IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " + 
			                                                                                              "IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " + 
			                                                                                              "TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " + 
			                                                                                        ") " + 
			                                                                                  "WHEN 5 THEN CAST(p5.CANTIDAD AS CHAR) " + 
			                                                                                  "WHEN 6 THEN NULL " + 
			                                                                            "END AS CANTIDAD_PRESCRITA, \t" + 
			                                                                            "reg.FECHA AS FECHA_PROGRAMADA, \t" + 
			                                                                            "motivoAnula.NOMBRE AS MOTIVO_ANULACION, \t" + 
			                                                                            "reg.FECHA_ANULACION AS FECHA_ANULACION, \t" + 
			                                                                            "reg.USUARIO_ANULACION AS USUARIO_ANULACION, \t" + 
			                                                                            "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                            "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                            "reg.FECHA_CONFIRMACION AS FECHA_CONFIRMACION, \t" + 
			                                                                            "reg.USUARIO_CONFIRMACION AS USUARIO_CONFIRMACION, \t" + 
			                                                                            "reg.SV_TOMA_ID AS SV_TOMA_ID, \t" + 
			                                                                            "CASE reg.TIPO_PRESCRIPCION_ID " + 
			                                                                                     "WHEN 1 THEN p1_n.NOMBRE " + 
			                                                                                     "WHEN 2 THEN p2_n.NOMBRE " + 
			                                                                                     "WHEN 3 THEN vital.DESCRIPCION " + 
			                                                                                     "WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " + 
                                                                                                     "IF(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " + 
			                                                                                                     "IF(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((p4.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " + 
			                                                                                                     "TRUNCATE((MOD((p4.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " + 
			                                                                                               ") " + 
	                                                                                         "WHEN 5 THEN p5_n.NOMBRE " + 
	                                                                                         "WHEN 6 THEN p6_n.NOMBRE " + 
			                                                                            "END AS NOMBRE_PRESCRIPCION, \t" + 
			                                                                            "CASE reg.TIPO_PRESCRIPCION_ID " + 
			                                                                                    "WHEN 1 THEN p1d_n.NOMBRE " + 
			                                                                                    "WHEN 2 THEN NULL " + 
			                                                                                    "WHEN 3 THEN NULL " + 
			                                                                                    "WHEN 4 THEN p4m_n.NOMBRE " + 
			                                                                                    "WHEN 5 THEN p5m_n.NOMBRE " + 
			                                                                                    "WHEN 6 THEN NULL " + 
			                                                                            "END AS DILUYENTE_MEDICAMENTO_COMBINADO " + 
			                                                                            "FROM hsp_prescripciones_tomas reg " + 
			                                                                            "LEFT JOIN nom_cat_tipo_prescripcion tipo ON reg.TIPO_PRESCRIPCION_ID = tipo.TIPO_PRESCRIPCION_ID " + 
			                                                                            "LEFT JOIN nom_cat_estatus_tomas est ON reg.ESTATUS = est.ESTATUS_TOMA_ID " + 
			                                                                            "LEFT JOIN nom_cat_motivo_anula_presc motivoAnula ON reg.MOTIVO_ANULACION_ID = motivoAnula.MOTIVO_ANULA_ID " + 
			                                                                            
			                                                                            "LEFT JOIN core_prescripciones_medicamento p1 ON reg.TIPO_PRESCRIPCION_ID = 1 AND reg.PRESCRIPCION_ID = p1.PRESCRIPCION_MEDICAMENTO_ID " + 
			                                                                            "LEFT JOIN cex_medicamentos_materiales p1d_tmp ON p1.DILUYENTE_ID = p1d_tmp.MEDICAMENTOS_MATERIALES_ID " + 
			                                                                            "LEFT JOIN adm_producto_prestacion p1d_n ON p1d_tmp.PRODUCTO_PRESTACION_ID = p1d_n.PRODUCTO_PRESTACION_ID " + 
			                                                                            "LEFT JOIN cat_unidad_medida_dosis p1d_umed ON p1d_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1d_umed.UNIDAD_MEDIDA_DOSIS_ID " + 
			                                                                            "LEFT JOIN cex_medicamentos_materiales p1_tmp ON p1.MEDICAMENTOS_MATERIALES_ID = p1_tmp.MEDICAMENTOS_MATERIALES_ID " + 
			                                                                            "LEFT JOIN adm_producto_prestacion p1_n ON p1_tmp.PRODUCTO_PRESTACION_ID = p1_n.PRODUCTO_PRESTACION_ID " + 
			                                                                            "LEFT JOIN cat_unidad_medida_dosis p1_umed ON p1_tmp.UNIDAD_MEDIDA_DOSIS_ID = p1_umed.UNIDAD_MEDIDA_DOSIS_ID " + 
	                                                                                    
			                                                                            "LEFT JOIN core_prescripciones_dietas p2 ON reg.TIPO_PRESCRIPCION_ID = 2 AND reg.PRESCRIPCION_ID = p2.PRESCRIPCION_DIETA_ID " + 
			                                                                            "LEFT JOIN adm_producto_prestacion p2_n ON p2.DIETA_ID = p2_n.PRODUCTO_PRESTACION_ID " + 
	                                                                                    
			                                                                            "LEFT JOIN core_prescripciones_sv p3 ON reg.TIPO_PRESCRIPCION_ID = 3 AND reg.PRESCRIPCION_ID = p3.PRESCRIPCION_SV_ID " + 
			                                                                            "LEFT JOIN adm_signos_vitales p3_n ON p3.SV_ID = p3_n.SV_ID  " + 
			                                                                            "LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID " +
			                                                                            "LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID " + 
			                                                                            "LEFT JOIN cex_signo_vital_toma p3_v ON reg.SV_TOMA_ID = p3_v.SIGNO_VITAL_TOMA_ID " + 
	                                                                                    
			                                                                            "LEFT JOIN core_prescripciones_oxigeno p4 ON reg.TIPO_PRESCRIPCION_ID = 4 AND reg.PRESCRIPCION_ID = p4.PRESCRIPCION_OXIGENO_ID " + 
			                                                                            "LEFT JOIN cex_medicamentos_materiales p4_tmp ON p4.MEDICAMENTO_ID = p4_tmp.MEDICAMENTOS_MATERIALES_ID " + 
			                                                                            "LEFT JOIN cat_unidad_medida_dosis p4m_umed ON p4_tmp.UNIDAD_MEDIDA_DOSIS_ID = p4m_umed.UNIDAD_MEDIDA_DOSIS_ID " + 
			                                                                            "LEFT JOIN adm_producto_prestacion p4m_n ON p4_tmp.PRODUCTO_PRESTACION_ID = p4m_n.PRODUCTO_PRESTACION_ID " + 
	                                                                                    
			                                                                            "LEFT JOIN core_prescripciones_soluciones p5 ON reg.TIPO_PRESCRIPCION_ID = 5 AND reg.PRESCRIPCION_ID = p5.PRESCRIPCION_SOLUCION_ID " + 
			                                                                            "LEFT JOIN cex_medicamentos_materiales p5_tmp ON p5.SOLUCION_ID = p5_tmp.MEDICAMENTOS_MATERIALES_ID " + 
			                                                                            "LEFT JOIN cex_medicamentos_materiales p5m_tmp ON p5.MEDICAMENTO_ID = p5m_tmp.MEDICAMENTOS_MATERIALES_ID " + 
			                                                                            "LEFT JOIN cat_unidad_medida_dosis p5_umed ON p5_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5_umed.UNIDAD_MEDIDA_DOSIS_ID " + 
			                                                                            "LEFT JOIN cat_unidad_medida_dosis p5m_umed ON p5m_tmp.UNIDAD_MEDIDA_DOSIS_ID = p5m_umed.UNIDAD_MEDIDA_DOSIS_ID " + 
			                                                                            "LEFT JOIN adm_producto_prestacion p5_n ON p5_tmp.PRODUCTO_PRESTACION_ID = p5_n.PRODUCTO_PRESTACION_ID " + 
			                                                                            "LEFT JOIN adm_producto_prestacion p5m_n ON p5m_tmp.PRODUCTO_PRESTACION_ID = p5m_n.PRODUCTO_PRESTACION_ID " + 
	                                                                                    
			                                                                            "LEFT JOIN core_prescripciones_cuidados p6 ON reg.TIPO_PRESCRIPCION_ID = 6 AND reg.PRESCRIPCION_ID = p6.PRESCRIPCION_CUIDADOS_ID " + 
			                                                                            "LEFT JOIN core_cuidados_clinicos p6_n ON p6.CUIDADO_CLINICO_ID = p6_n.CUIDADO_CLINICO_ID " + 
			                                                                            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns death records from core_defuncion. Location columns use the same nested CASE order
	 * as the event location query: CAMA_ID first (2, 'Cama'), then CONSULTORIO_ID (1), EAR_URG_ID
	 * (4) and EAR_BQR_ID (5), else -1 and 'N/D'. CAUSAS_MUERTE is a correlated GROUP_CONCAT of the
	 * distinct CIE-10 names for the death, sorted and comma-joined. For example, causes 'B' and
	 * 'A' become 'A,B', and no causes give NULL. Its length is capped by MySQL's
	 * group_concat_max_len. The INNER JOIN on circumstance drops deaths that lack a catalogue
	 * match.
	 */
	public static final String QRY_REGISTROS_MEDICOS__DEFUNCION = 
			                                                      "SELECT \treg.*, \t" + 
			                                                            "crc.NOMBRE AS CIRCUNSTANCIA_DEFUNCION, \t" + 
			                                                            "CASE WHEN reg.CAMA_ID IS NULL " + 
			                                                                  "THEN " + 
			                                                     			        "CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
			                                                             	       	      "THEN " + 
			                                                             	              	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
			                                                                                        "THEN " + 
			                                                     	                                        "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
			                                                                                                      "THEN -1 " + 
			                                                     	                                                  "ELSE 5 " + 
			                                                     	                                              "END " + 
			                                                                                              "ELSE 4 " + 
			                                                     	                                      "END " + 
			                                                                                     "ELSE 1 " + 
			                                                     				                     "END " + 
			                                                                         "ELSE 2 " + 
			                                                                "END AS TIPO_UBICACION_ID, \t" + 
			                                                                "CASE WHEN reg.CAMA_ID IS NULL " + 
			                                                                	  "THEN " + 
			                                                                		    "CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
			                                                                                  "THEN " + 
			                                                                                  	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
			                                                                                   	 	        "THEN " + 
			                                                                                  	 			  "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
			                                                                                             	            "THEN 'N/D' " +
			                                                                                             	            "ELSE 'EAR Bloque Quirúrgico' " +
			                                                                                  	 				  "END " + 
			                                                                                   	 		 "ELSE 'EAR Urgencias' " + 
			                                                                                  	 		 "END " + 
			                                                                                    "ELSE 'Consultorio' " + 
			                                                                    			"END " + 
			                                                                                "ELSE 'Cama' " + 
			                                                                "END AS TIPO_UBICACION, \t" + 
			                                                                
			                                                                "CASE WHEN reg.CAMA_ID IS NULL " + 
			                                                                	  "THEN " + 
			                                                                		    "CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
			                                                                                  "THEN " + 
			                                                                                  	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
	                                                                                   	 	        "THEN " + 
			                                                                      	 			        "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
			                                                                                 	 	 		  "THEN NULL " + 
			                                                                                  	 		  "ELSE bqr.NUMERO " + 
			                                                                                  	 		  "END " + 
			                                                                                   	 		 "ELSE urg.NUMERO " + 
			                                                                                  	 		 "END " + 
			                                                                                    "ELSE cons.NOMBRE " + 
			                                                                    			"END " + 
			                                                                                "ELSE cama.NUMERO " + 
			                                                                "END AS UBICACION, \t" + 
			                                                 			    "CASE WHEN reg.CAMA_ID IS NULL " + 
			                                                                	  "THEN " + 
			                                                                		    "CASE WHEN reg.CONSULTORIO_ID IS NULL " + 
		                                                                                  "THEN " + 
		                                                                                  	  "CASE WHEN reg.EAR_URG_ID IS NULL " + 
		                                                                                   	 	        "THEN " + 
			                                                                      	 			        "CASE WHEN reg.EAR_BQR_ID IS NULL " + 
			                                                                                 	 	 			"THEN NULL " + 
			                                                                                  	 			"ELSE salaBqr.NOMBRE " + 
			                                                                                  	 		"END " + 
			                                                                                   	 		 "ELSE salaUrg.NOMBRE " + 
			                                                                                  	 		 "END " + 
			                                                                                    "ELSE salaCons.NOMBRE " + 
			                                                                    			"END " + 
			                                                                                "ELSE hab.NOMBRE " + 
			                                                                "END AS HABITACION_SALA, \t" + 
			                                                            "(" + 
			                                                            	"SELECT GROUP_CONCAT(DISTINCT C2.NOMBRE ORDER BY C2.NOMBRE  SEPARATOR ',') " + 
			                                                            	"FROM core_causa_defuncion cdef " + 
			                                                                	"LEFT JOIN nom_cat_cie_10 C2 ON cdef.CIE_10_ID = C2.CIE_10_ID " + 
			                                                             	"WHERE cdef.DEFUNCION_ID = reg.DEFUNCION_ID " + 
			                                                            ") AS CAUSAS_MUERTE, " +
			                                                            "reg.ESTATUS as ESTATUS_ID " +
			                                                            " FROM core_defuncion reg " + 
			                                                            "INNER JOIN nom_cat_circun_defuncion crc ON reg.CIRCUNSTANCIA_DEFUNCION_ID = crc.CIRCUNSTANCIA_DEFUNCION_ID " +
			                                                            "LEFT JOIN adm_cama cama ON cama.CAMA_ID = reg.CAMA_ID " + 
			                                                            "LEFT JOIN adm_habitacion hab ON cama.HABITACION_ID = hab.HABITACION_ID " + 
			                                                            "LEFT JOIN adm_consultorio cons ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID " + 
			                                                            "LEFT JOIN adm_sala salaCons ON cons.SALA_ID = salaCons.SALA_ID " + 
			                                                            "LEFT JOIN adm_ear_urg urg ON urg.EAR_URG_ID = reg.EAR_URG_ID " + 
			                                                            "LEFT JOIN adm_sala salaUrg ON urg.SALA_ID = salaUrg.SALA_ID " + 
			                                                            "LEFT JOIN adm_ear_bqr bqr ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID " + 
			                                                            "LEFT JOIN adm_sala salaBqr ON bqr.SALA_ID = salaBqr.SALA_ID " + 
			                                                            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns event diagnoses with the CIE-10 key and name and the diagnosis type name. Both joins
	 * are INNER, so a row whose CIE_10_ID or TIPO_DIAGNOSTICO_ID has no catalogue entry is dropped
	 * rather than returned with NULL names. reg.* exposes every raw column of
	 * pac_diagnostico_evento alongside them, including the stored ids.
	 */
	public static final String QRY_REGISTROS_MEDICOS__DIAGNOSTICOS = 
			                                                         "SELECT \treg.*, \t" + 
			                                                               "diag.CLAVE AS CLAVE_DIAGNOSTICO, \t" + 
			                                                               "diag.NOMBRE AS DIAGNOSTICO, \t" + 
			                                                               "NCTD.NOMBRE AS TIPO_DIAGNOSTICO " + 
			                                                               "FROM pac_diagnostico_evento reg " + 
			                                                               "INNER JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " + 
			                                                               "INNER JOIN nom_cat_tipo_diagnostico NCTD ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID " + 
			                                                               "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns hospital admissions from hsp_ingreso with type, reason, priority and status names,
	 * the three risk flags and the planned date. TIPO_EPISODIO_ID follows reg.EVENTO_ID to
	 * pac_evento and then pac_episodio, so it is NULL when either row is missing. The text mixes
	 * newline characters and spaces as separators; SQL treats both as whitespace. It ends with
	 * ':pFechaFin)' and no trailing space, so appended text must start with one.
	 */
	public static final String QRY_REGISTROS_MEDICOS__INGRESO_HSP = 
			                                                        "SELECT  \n" +
			                                                              "reg.INGRESO_ID AS INGRESO_ID, \n" +
			                                                              "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \n" +
			                                                              "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \n" +
		                                                                  "tipoIng.NOMBRE AS TIPO_INGRESO, \n" +
		                                                                  "motivoIng.NOMBRE AS MOTIVO_INGRESO, \n" +
		                                                                  "reg.RIESGO_ALERGIA AS RIESGO_ALERGIA, \n" +
		                                                                  "reg.RIESGO_CAIDA AS RIESGO_CAIDA, \n" +
		                                                                  "reg.RIESGO_INFECCION AS RIESGO_INFECCION, \n" +
		                                                                  "prioridad.NOMBRE AS PRIORIDAD, \n" +
		                                                                  "reg.FECHA_PREVISTA AS FECHA_PREVISTA, \n" +
																		  "reg.OBSERVACIONES AS OBSERVACIONES, \n" +
																		  "est.NOMBRE AS ESTATUS, \n" +
                                                                          "est.ESTATUS_PRE_INGRESO_ID AS ESTATUS_ID " +
                                                                          " , ncte.TIPO_EPISODIO_ID AS TIPO_EPISODIO_ID" +
                                                                          " FROM hsp_ingreso reg " +
                                                                          " \n LEFT JOIN cat_tipo_ingreso_hosp tipoIng ON reg.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID " +
			                                                              " \n LEFT JOIN cat_motivo_ingreso motivoIng ON reg.MOTIVO_INGRESO_ID = motivoIng.MOTIVO_INGRESO_ID " +
			                                                              " \n LEFT JOIN cat_pre_ingreso_prioridad prioridad ON reg.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID " +
			                                                              " \n LEFT JOIN nom_cat_estatus_pre_ingreso est ON reg.ESTATUS_PRE_INGRESO_ID = est.ESTATUS_PRE_INGRESO_ID " +
                                                                          "LEFT JOIN pac_evento evento on reg.EVENTO_ID = evento.EVENTO_ID " +
                                                                          "LEFT JOIN pac_episodio episodio on evento.EPISODIO_ID = episodio.EPISODIO_ID " +
                                                                          "left join nom_cat_tipo_episodio ncte on episodio.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID " +
		                                                                  "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin)";
	/**
	 * Returns emergency admissions from urg_ingreso in the hsp_ admission layout. When a triage
	 * row exists (uit.ESTATUS_INGRESO_TRIAGE_ID not NULL), USUARIO_REGISTRO, FECHA_REGISTRO,
	 * ESTATUS and ESTATUS_ID come from the triage status catalogue row instead of the admission.
	 * In that case ESTATUS_ID holds a triage status id. For example, an admission with no triage
	 * row shows its own registration user and its urg_cat_estatus_ingreso name. The day filter
	 * still uses the admission's FECHA_REGISTRO, even when the shown date comes from triage.
	 */
	public static final String QRY_REGISTROS_MEDICOS__INGRESO_URG = 
			                                                         " SELECT " +
					                                                 "  reg.URG_INGRESO_ID AS INGRESO_ID, " +
					                                                 "  CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN reg.USUARIO_REGISTRO ELSE ceit.USUARIO_REGISTRO END  AS USUARIO_REGISTRO, " +
				                                                     "  CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN reg.FECHA_REGISTRO  ELSE ceit.FECHA_REGISTRO END AS FECHA_REGISTRO, " +
					                                                 "  tipoIng.NOMBRE AS TIPO_INGRESO, " +
				                                                     "  motivoIng.NOMBRE AS MOTIVO_INGRESO, " +
					                                                 "  reg.RIESGO_ALERGIA AS RIESGO_ALERGIA, " +
					                                                 "  reg.RIESGO_CAIDA AS RIESGO_CAIDA, " +
		                                                             "  reg.RIESGO_INFECCION AS RIESGO_INFECCION, " +
					                                                 "   null AS PRIORIDAD, " +
					                                                 "  null AS FECHA_PREVISTA, " +
					                                                 "  null AS OBSERVACIONES, " +
				                                                     "  CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN  est.NOMBRE ELSE ceit.NOMBRE END AS ESTATUS,  " +
					                                                 "CASE WHEN uit.ESTATUS_INGRESO_TRIAGE_ID IS NULL THEN  est.ESTATUS_INGRESO_ID ELSE ceit.ESTATUS_INGRESO_TRIAGE_ID END AS ESTATUS_ID" +
                                                                     ", ncte.TIPO_EPISODIO_ID AS TIPO_EPISODIO_ID" +
				                                                 " FROM urg_ingreso reg  " +
			                                                     "   LEFT JOIN cat_tipo_urgencia tipoIng ON reg.TIPO_URG_ID = tipoIng.TIPO_URGENCIA_ID " +
				                                                 "  LEFT JOIN cat_motivo_urgencia motivoIng ON reg.MOTIVO_URG_ID = motivoIng.MOTIVO_URGENCIA_ID  " +
			                                                     "   LEFT JOIN urg_cat_estatus_ingreso est ON reg.ESTATUS_INGRESO_ID = est.ESTATUS_INGRESO_ID  " +
				                                                 "  LEFT JOIN urg_ingreso_triage uit ON reg.URG_INGRESO_ID = uit.URG_INGRESO_ID  " +
				                                                 "  LEFT JOIN urg_cat_estatus_ingreso_triage ceit ON uit.ESTATUS_INGRESO_TRIAGE_ID = ceit.ESTATUS_INGRESO_TRIAGE_ID " +
                                                                 "LEFT JOIN pac_evento evento on reg.EVENTO_ID = evento.EVENTO_ID LEFT JOIN pac_episodio episodio on evento.EPISODIO_ID = episodio.EPISODIO_ID " +
                                                                   "left join nom_cat_tipo_episodio ncte on episodio.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID " +
		                                                         "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin)";
	
	/**
	 * Returns consultation requests from core_interconsulta. The requesting, requested and
	 * responding professionals are joined separately from adm_personal. Each is formatted as
	 * upper-case 'PATERNO MATERNO, NOMBRE' when its personal row exists, else NULL. The IF tests
	 * ADM_PROF_SALUD_GRAL_ID, so a found person with a NULL PATERNO still gives NULL through
	 * CONCAT. Status names come from nom_cat_estatus_peticion_clinica, the same catalogue the
	 * clinical requests use, and the entry diagnosis comes from CIE-10.
	 */
	public static final String QRY_REGISTROS_MEDICOS__INTERCONSULTAS = 
			                                                             "SELECT \treg.INTERCONSULTA_ID AS INTERCONSULTA_ID, \t" + 
			                                                                   "reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, \t" + 
			                                                                   "C2.NOMBRE AS TIPO_PRUEBA, \t" + 
			                                                                   "reg.FECHA_SOLICITUD AS FECHA_SOLICITUD, \t" + 
			                                                                   "reg.URGENTE AS URGENTE, \t" + 
			                                                                   "reg.SERV_ESP_SOLICITA_ID AS SERV_ESP_SOLICITA_ID, \t" + 
			                                                                   "servEspSolicitante.NOMBRE AS SERV_ESP_SOLICITA, \t" + 
			                                                                   "reg.PROF_SALUD_SOLICITA_ID AS PROF_SALUD_SOLICITA_ID, \t" + 
			                                                                   "IF(ISNULL(profSol.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profSol.PATERNO, IF(ISNULL(profSol.MATERNO)=0, ' ', ''), IFNULL(profSol.MATERNO, ''), ', ', profSol.NOMBRE)), NULL) AS PROF_SALUD_SOLICITA, \t" + 
			                                                                   "reg.CIE_10_ID AS DIAGNOSTICO_INGRESO_ID, \t" + 
			                                                                   "C3.NOMBRE AS DIAGNOSTICO_INGRESO, \t" + 
			                                                                   "reg.SERV_ESP_SOLICITADO_ID AS SERV_ESP_SOLICITADO_ID, \t" + 
			                                                                   "servEspSolicitado.NOMBRE AS SERV_ESP_SOLICITADO, \t" + 
			                                                                   "reg.PROF_SALUD_SOLICITADO_ID AS PROF_SALUD_SOLICITADO_ID, \t" + 
			                                                                   "IF(ISNULL(prof.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(prof.PATERNO, IF(ISNULL(prof.MATERNO)=0, ' ', ''), IFNULL(prof.MATERNO, ''), ', ', prof.NOMBRE)), NULL) AS PROF_SALUD_SOLICITADO, \t" + 
			                                                                   "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                   "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                   "reg.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO, \t" + 
			                                                                   "reg.FECHA_ANULACION AS FECHA_ANULACION, \t" + 
			                                                                   "reg.USUARIO_ANULACION AS USUARIO_ANULACION, \t" + 
			                                                                   "reg.OBSERVACION_GRL_RESPUESTA AS OBSERVACION_GRL_RESPUESTA, \t" + 
			                                                                   "reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, \t" + 
			                                                                   "est.NOMBRE AS ESTATUS_PETICION, \t" + 
			                                                                   "reg.FECHA_RESPUESTA AS FECHA_RESPUESTA, \t" + 
			                                                                   "reg.PROF_SALUD_RESPUESTA_ID AS PROF_SALUD_RESPUESTA_ID, \t" + 
			                                                                   "IF(ISNULL(profResp.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(profResp.PATERNO, IF(ISNULL(profResp.MATERNO)=0, ' ', ''), IFNULL(profResp.MATERNO, ''), ', ', profResp.NOMBRE)), NULL) AS PROF_SALUD_RESPUESTA " + 
			                                                                   "FROM core_interconsulta reg " + 
			                                                                   "LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS_PETICION_ID = est.ESTATUS_PETICION_CLINICA_ID " + 
			                                                                   "LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " + 
			                                                                   "LEFT JOIN nom_cat_cie_10 C3 ON reg.CIE_10_ID = C3.CIE_10_ID " + 
			                                                                   "LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESP_SOLICITA_ID = servEspSolicitante.SERV_ESPECIALIDAD_ID " + 
			                                                                   "LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESP_SOLICITADO_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " + 
			                                                                   "LEFT JOIN adm_personal prof ON reg.PROF_SALUD_SOLICITADO_ID = prof.ADM_PROF_SALUD_GRAL_ID " + 
			                                                                   "LEFT JOIN adm_personal profSol ON reg.PROF_SALUD_SOLICITA_ID = profSol.ADM_PROF_SALUD_GRAL_ID " + 
			                                                                   "LEFT JOIN adm_personal profResp ON reg.PROF_SALUD_RESPUESTA_ID = profResp.ADM_PROF_SALUD_GRAL_ID " + 
			                                                                   "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns birth data from hsp_datos_parto with procedure, product type, forceps, attendant and
	 * place names. The attending professional is formatted as upper-case 'PATERNO MATERNO,
	 * NOMBRE', or NULL. The last alias, tipoEpisodioId, is lower camel case unlike the upper-case
	 * aliases before it, so a case-sensitive reader must use that exact spelling. It is reached
	 * through the birth's event and episode, so it is NULL when either is missing.
	 */
	public static final String QRY_REGISTROS_MEDICOS__NACIMIENTOS_HSP = 
			                                                            "SELECT \treg.DATOS_PARTO_ID AS DATOS_PARTO_ID, \t" + 
			                                                                  "reg.PROCEDIMIENTO_NAC_ID AS PROCEDIMIENTO_NAC_ID, \t" + 
			                                                                  "NAC.NOMBRE AS PROCEDIMIENTO_NAC, \t" + 
			                                                                  "reg.PERIODO_GESTACION AS PERIODO_GESTACION, \t" + 
			                                                                  "reg.TIPO_PRODUCTO_ID AS TIPO_PRODUCTO_ID, \t" + 
			                                                                  "NCTP.NOMBRE AS TIPO_PRODUCTO, \t" + 
			                                                                  "reg.NUMERO_PRODUCTO AS NUMERO_PRODUCTO, \t" + 
			                                                                  "reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, \t" + 
			                                                                  "IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, \t" + 
			                                                                  "reg.PREMATURO AS PREMATURO, \t" + 
			                                                                  "reg.A_TERMINO AS A_TERMINO, \t" + 
			                                                                  "reg.FORCEPS_ID AS FORCEPS_ID, \t" +
			                                                                  "F.NOMBRE AS FORCEPS, \t" +
			                                                                  "reg.ESPECIFIQUE_FORCEPS AS ESPECIFIQUE_FORCEPS, \t" + 
			                                                                  "reg.ATENDIDO_PARTO_ID AS ATENDIDO_PARTO_ID, \t" +
			                                                                  "P.NOMBRE AS ATENDIDO_PARTO, \t" + 
			                                                                  "reg.ESPECIFIQUE_PERSONAL AS ESPECIFIQUE_PERSONAL, \t" + 
			                                                                  "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                  "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                  "reg.LUGAR_NAC_ID AS LUGAR_NAC_ID, \t" + 
			                                                                  "reg.EVENTO_ID AS EVENTO_ID, \t" + 
			                                                                  "NCLN.NOMBRE AS LUGAR_NAC " +
                                                                              ",\tncte.TIPO_EPISODIO_ID as tipoEpisodioId" +
			                                                                  " FROM hsp_datos_parto reg \t" + 
			                                                                  "LEFT JOIN nom_cat_procedimiento_nac NAC ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID " + 
			                                                                  "LEFT JOIN nom_cat_tipo_producto NCTP ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID " + 
			                                                                  "LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
			                                                                  "LEFT JOIN nom_cat_forceps F ON reg.FORCEPS_ID = F.FORCEPS_ID " + 
			                                                                  "LEFT JOIN nom_cat_atendido_parto P ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID " + 
			                                                                  "LEFT JOIN nom_cat_lugar_nac NCLN ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID " +
                                                                              "   LEFT JOIN pac_evento pe on reg.EVENTO_ID = pe.EVENTO_ID\n" +
                                                                              "   LEFT JOIN pac_episodio epi on pe.EPISODIO_ID = epi.EPISODIO_ID\n" +
                                                                              "   LEFT JOIN nom_cat_tipo_episodio ncte on epi.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID " +
			                                                                  "   WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns triage history from urg_bitacora_triage, one row per entry, with group, capture
	 * type, level name and COLOR_NIVEL from urg_nivel_triage. A level id with no row there gives
	 * NULL for both name and colour, and the entry is still returned because every join is LEFT.
	 */
	public static final String QRY_REGISTROS_MEDICOS__NIVELES_TRIAGE = 
			                                                           "SELECT \treg.BITACORA_ID AS BITACORA_ID, \t" + 
			                                                                 "reg.GRUPO_ID AS GRUPO_ID, \t" + 
			                                                                 "GN.NOMBRE AS GRUPO, \t" + 
			                                                                 "reg.TIPO_CAPTURA_ID AS TIPO_CAPTURA_ID, \t" + 
			                                                                 "C2.NOMBRE AS TIPO_CAPTURA, \t" + 
			                                                                 "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                 "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                 "reg.NIVEL_ID AS NIVEL_ID, \t" + 
			                                                                 "UNT.NOMBRE AS NIVEL, \t" + 
			                                                                 "UNT.COLOR AS COLOR_NIVEL " + 
			                                                                 "FROM urg_bitacora_triage reg " + 
			                                                                 "LEFT JOIN cat_tipo_captura C2 ON reg.TIPO_CAPTURA_ID = C2.TIPO_CAPTURA_ID " + 
			                                                                 "LEFT JOIN urg_grupo_nivel GN ON reg.GRUPO_ID = GN.GRUPO_ID " + 
			                                                                 "LEFT JOIN urg_nivel_triage UNT ON reg.NIVEL_ID = UNT.NIVEL_ID " + 
			                                                                 "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns evolution notes from form_nota_evolucion: the four note text fields plus
	 * registration, annulment and ESTATUS columns taken directly from the table. MOTIVO_ANULACION
	 * is the stored value itself, not a catalogue name, because no join is made.
	 */
	public static final String QRY_REGISTROS_MEDICOS__NOTAS_EVOLUCION = 
			                                                            "SELECT \treg.FORM_NOTA_EVOLUCION_ID AS FORM_NOTA_EVOLUCION_ID, \t" + 
			                                                                  "reg.NOTAS_SUBJETIVO AS NOTAS_SUBJETIVO, \t" + 
			                                                                  "reg.NOTAS_OBJETIVO AS NOTAS_OBJETIVO, \t" + 
			                                                                  "reg.NOTAS_ANALISIS AS NOTAS_ANALISIS, \t" + 
			                                                                  "reg.NOTAS_PLAN AS NOTAS_PLAN, \t" + 
			                                                                  "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                  "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                  "reg.FECHA_ANULACION AS FECHA_ANULACION, \t" + 
			                                                                  "reg.USUARIO_ANULACION AS USUARIO_ANULACION, \t" + 
			                                                                  "reg.MOTIVO_ANULACION AS MOTIVO_ANULACION, \t" + 
			                                                                  "reg.ESTATUS AS ESTATUS " + 
			                                                                  "FROM form_nota_evolucion reg " + 
			                                                                  "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns clinical requests from peticiones_clinicas. adm_cat_serv_especialidad is joined
	 * twice under two aliases: servEspSolicitado on SERV_ESPECIALIDAD_ID and servEspSolicitante on
	 * SERV_ESPECIALIDAD_ID_STE. Swapping the join columns would swap which specialty is reported
	 * as the requester. PERSONAL is the upper-case formatted professional or NULL, and FOLIO is
	 * PETICION_CLINICA_FOLIO under a new name.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PETICIONES_CLINICAS = 
			                                                                "SELECT \treg.PETICIONES_CLINICAS_ID AS PETICIONES_CLINICAS_ID, \t" + 
			                                                                      "reg.ESTATUS AS ESTATUS_ID, \t" + 
			                                                                      "est.NOMBRE AS ESTATUS, \t" + 
			                                                                      "reg.TIPO_PRUEBA_ID AS TIPO_PRUEBA_ID, \t" + 
			                                                                      "C2.NOMBRE AS TIPO_PRUEBA, \t" + 
			                                                                      "reg.FECHA_SUGERIDA AS FECHA_SUGERIDA, \t" + 
			                                                                      "reg.URGENTE AS URGENTE, \t" + 
			                                                                      "reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_SOLICITADO_ID, \t" + 
			                                                                      "servEspSolicitado.NOMBRE AS SERV_ESPECIALIDAD_SOLICITADO, \t" + 
			                                                                      "reg.ADM_PROF_SALUD_GRAL_ID AS PERSONAL_ID, \t" + 
			                                                                      "IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PERSONAL, \t" + 
			                                                                      "reg.DATOS_CLINICOS AS DATOS_CLINICOS, \t" + 
			                                                                      "reg.CIE_10_ID AS DIAGNOSTICO_ID, \t" + 
			                                                                      "dgn.NOMBRE AS DIAGNOSTICO, \t" + 
			                                                                      "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                      "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                      "reg.PETICION_CLINICA_FOLIO AS FOLIO, \t" + 
			                                                                      "reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, \t" + 
			                                                                      "reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION , \t" + 
			                                                                      "reg.SERV_ESPECIALIDAD_ID_STE AS SERV_ESPECIALIDAD_SOLICITANTE_ID, \t" + 
			                                                                      "servEspSolicitante.NOMBRE AS SERV_ESPECIALIDAD_SOLICITANTE " + 
			                                                                      "FROM peticiones_clinicas reg " + 
			                                                                      "LEFT JOIN nom_cat_estatus_peticion_clinica est ON reg.ESTATUS = est.ESTATUS_PETICION_CLINICA_ID " + 
			                                                                      "LEFT JOIN nom_cat_cie_10 dgn ON reg.CIE_10_ID = dgn.CIE_10_ID " + 
			                                                                      "LEFT JOIN adm_cat_serv_especialidad servEspSolicitado ON reg.SERV_ESPECIALIDAD_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " + 
			                                                                      "LEFT JOIN adm_cat_serv_especialidad servEspSolicitante ON reg.SERV_ESPECIALIDAD_ID_STE = servEspSolicitante.SERV_ESPECIALIDAD_ID " + 
			                                                                      "LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " + 
			                                                                      "LEFT JOIN cat_tipo_prueba C2 ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " + 
			                                                                      "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns requests for the clinical file from pac_peticion_arch_clinico. Besides the day
	 * range, a subquery keeps rows whose ID_PACIENTE equals the PACIENTE_ID of episode
	 * :pEpisodioId, so the text needs three bound values. CITA_PACIENTE_ID and NO_CITA are filled
	 * only when the request references an appointment. Status, reason, destination and agent type
	 * names come from their catalogues through LEFT joins.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PETICIONES_EXPEDIENTE = 
			                                                               "SELECT \treg.PETICION_ARCH_CLINICO_ID AS PETICION_ARCH_CLINICO_ID, \t" + 
			                                                                     "reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, \t" + 
			                                                                     "reg.TIPO_AGENTE_ID AS TIPO_AGENTE_ID, \t" + 
			                                                                     "AGENTE2.NOMBRE AS TIPO_AGENTE, \t" + 
			                                                                     "reg.AGENTE_ID AS AGENTE_ID, \t" + 
			                                                                     "reg.CONSULTORIO_ID AS CONSULTORIO_ID, \t" + 
			                                                                     "reg.DESTINO_PRESTAMO_ID AS DESTINO_PRESTAMO_ID, \t" + 
			                                                                     "C2.NOMBRE AS DESTINO_PRESTAMO, \t" + 
			                                                                     "reg.MOTIVO_PETICION_ID AS MOTIVO_PETICION_ID, \t" + 
			                                                                     "NCMPE.NOMBRE AS MOTIVO_PETICION, \t" + 
			                                                                     "reg.ESTATUS_PETICION_ID AS ESTATUS_PETICION_ID, \t" + 
			                                                                     "PETICION.NOMBRE AS ESTATUS_PETICION, \t" + 
			                                                                     "reg.OBSERVACIONES AS OBSERVACIONES, \t" + 
			                                                                     "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                     "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                     "reg.FECHA_PREVISTA AS FECHA_PREVISTA, \t" + 
			                                                                     "reg.FECHA_FIN AS FECHA_FIN, \t" + 
			                                                                     "reg.DIAS AS DIAS, \t" + 
			                                                                     "reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, \t" + 
			                                                                     "reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION, \t" + 
			                                                                     "cita.CITA_PACIENTE_ID AS CITA_PACIENTE_ID, \t" + 
			                                                                     "cita.NO_CITA AS NO_CITA " + 
			                                                                     "FROM pac_peticion_arch_clinico reg " + 
			                                                                     "LEFT JOIN cex_cita_paciente cita ON reg.CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID " +
			                                                                     "LEFT JOIN pac_evento e ON cita.EVENTO_ID = e.EVENTO_ID " +
			                                                                     "LEFT JOIN cat_destino_prestamo_exp C2 ON reg.DESTINO_PRESTAMO_ID = C2.DESTINO_PRESTAMO_EXP_ID " + 
			                                                                     "LEFT JOIN nom_cat_motivo_peticion_exp NCMPE ON reg.MOTIVO_PETICION_ID = NCMPE.MOTIVO_PETICION_EXP_ID " + 
			                                                                     "LEFT JOIN nom_cat_estatus_peticion PETICION ON reg.ESTATUS_PETICION_ID = PETICION.ESTATUS_PETICION_ID " + 
			                                                                     "LEFT JOIN nom_cat_tipo_agente AGENTE2 ON reg.TIPO_AGENTE_ID = AGENTE2.TIPO_AGENTE_ID " + 
			                                                                     "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) " +
	                                                                             "  AND reg.ID_PACIENTE IN (            SELECT ep.PACIENTE_ID              FROM pac_episodio ep              WHERE ep.EPISODIO_ID = :pEpisodioId        ) ";
	
	/**
	 * Returns care-plan assignments from core_pce_grupo_evento_plan, with the plan name from
	 * core_pce and the status name from cat_estatus_pce; the row id comes back as ID. The date
	 * filter uses FECHA_REGISTRO, not the plan's FECHA_INICIO or FECHA_FIN, so a plan registered
	 * earlier but still running is not matched.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PLANES_CUIDADO = 
			                                                           "SELECT \treg.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS ID," +
	                                                                             "reg.FECHA_REGISTRO AS FECHA_REGISTRO," + 
	                                                                             "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" +
			                                                                     "reg.FECHA_INICIO AS FECHA_INICIO, \t" + 
			                                                                     "reg.FECHA_FIN AS FECHA_FIN, \t" + 
			                                                                     "reg.ESTATUS_PCE_ID AS ESTATUS_ID, \t" + 
			                                                                     "PCE.NOMBRE AS PLAN, \t" + 
			                                                                     "C2.NOMBRE AS ESTATUS " + 
			                                                                     "FROM core_pce_grupo_evento_plan reg " + 
			                                                                     "LEFT JOIN cat_estatus_pce C2 ON reg.ESTATUS_PCE_ID = C2.ESTATUS_PCE_ID " + 
			                                                                     "LEFT JOIN core_pce PCE ON reg.CORE_PCE_ID = PCE.CORE_PCE_ID " + 
			                                                                     "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns medication prescriptions in the shared six-query layout. PRESCRIPCION_ID adds the
	 * prefix 'PMD-', so id 12 becomes 'PMD-12' and cannot collide with diet 12 ('PDT-12').
	 * USUARIO_REGISTRO is the prescriber's formatted name, found through username,
	 * usuario_profesional and personal, not the raw username. It is NULL when that chain or
	 * PATERNO is missing. Only this type fills RECETA_ID and NO_RECETA, while SIGNO_VITAL_ID and
	 * PORCENTAJE_FIO2 are NULL. A row must match :pEventoId, and that event must belong to
	 * :pEpisodioId.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_1 =
	
	                                                           "SELECT \t" +
												               "CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID) " +
												               "AS PRESCRIPCION_ID, \t" + 
												               "1 " +
												               "AS TIPO_PRESCRIPCION_ID, \t" + 
												               "'Medicamentos' " +
												               "AS TIPO_PRESCRIPCION, \t" + 
												               "CAST(reg.CANTIDAD AS CHAR) " +
												               "AS CANTIDAD, \t" + 
												               "reg.FECHA_REGISTRO " +
												               "AS FECHA_PRESCRIPCION, \t" + 
												               "reg.FECHA_INICIO " +
												               "AS FECHA_INICIO, \t" + 
												               "reg.FECHA_FIN " +
												               "AS FECHA_FIN, \t" + 
												               "reg.PAUTA_MANUAL " +
												               "AS PAUTA_MANUAL, \t" +
												               "estadoPrescripcion.NOMBRE " +
												               "AS ESTATUS, \t" + 
												               "estadoPrescripcion.ESTADO_PRESCRIPCION_ID " +
												               "AS ESTATUS_ID, \t" + 
												               "motivoInterrupcion.NOMBRE " +
												               "AS MOTIVO_INTERRUPCION, \t" + 
												               "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " +
												               "AS MOTIVO_INTERRUPCION_ID, \t" + 
												               "pauta.PAUTA_ID " +
												               "AS PAUTA_ID, \t" + 
												               "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) " +
				                                               "AS USUARIO_REGISTRO, \t" + 
				                                               "pauta.DESCRIPCION " +
				                                               "AS PAUTA, \t" + 
												               "pauta.TIPO_PAUTA_ID " +
				                                               "AS TIPO_PAUTA_ID, \t" + 
				                                               "tipoPauta.NOMBRE " +
				                                               "AS TIPO_PAUTA, \t" + 
				                                               "diasPauta.LUNES " +
				                                               "AS LUNES, \t" + 
				                                               "diasPauta.MARTES " +
				                                               "AS MARTES, \t" + 
				                                               "diasPauta.MIERCOLES " +
				                                               "AS MIERCOLES, \t" + 
				                                               "diasPauta.JUEVES " +
				                                               "AS JUEVES, \t" + 
				                                               "diasPauta.VIERNES " +
				                                               "AS VIERNES, \t" + 
				                                               "diasPauta.SABADO " +
				                                               "AS SABADO, \t" + 
				                                               "diasPauta.DOMINGO " +
				                                               "AS DOMINGO, \t" + 
			                                                   "prPrs.DESCRIPCION " +
				                                               "AS NOMBRE_PRESCRIPCION, \t" + 
			                                                   "NULL" +
				                                               "			AS SIGNO_VITAL_ID, \t" + 
			                                                   "NULL\t		" +
			                                                                 "AS PORCENTAJE_FIO2, \t" + 
				                                               "reg.RECETA_ID " +
				                                               "AS RECETA_ID, \t" + 
				                                               "prRec.NO_RECETA " +
				                                               "AS NO_RECETA, \t" + 
			                                                   "reg.FECHA_INTERRUPCION "+
				                                                        "AS FECHA_INTERRUPCION "+
				                                               "FROM core_prescripciones_medicamento reg \t" + 
						                                       "LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME \t" + 
						                                       "LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID \t" + 
						                                       "LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID \t" + 
						                                       "LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID \t" + 
						                                       "LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID \t" + 
						                                       "LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID \t" + 
						                                       "LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID \t" + 
						                                       "LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID \t" +
						                                       "LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID " +
 						                                       "LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID " + 
 						                                       "LEFT JOIN core_prescripciones_recetas prRec ON reg.RECETA_ID = prRec.RECETA_ID " +
						                                       "WHERE    DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) \t" + 
															   "AND reg.EVENTO_ID = :pEventoId \t" +
															   "AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId ) "; 															 
	
	/**
	 * Returns diet prescriptions in the shared layout, with prefix 'PDT-' and type 2. CANTIDAD,
	 * SIGNO_VITAL_ID, PORCENTAJE_FIO2, RECETA_ID and NO_RECETA are NULL, and NOMBRE_PRESCRIPCION
	 * is the diet's product name. The WHERE keeps a row only if its EVENTO_ID equals :pEventoId
	 * and is also among the events of episode :pEpisodioId. If that event belongs to another
	 * episode, the IN test fails and nothing is returned. The weekday flags come from
	 * core_pauta_dias for the row's pauta.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_2 = 
			                                                             "SELECT \t" +
				                                                         "CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID) " +
				                                                         "AS PRESCRIPCION_ID, \t" + 
			                                                             "2 " +
				                                                         "AS TIPO_PRESCRIPCION_ID, \t" + 
				                                                         "'Dietas' " +
				                                                         "AS TIPO_PRESCRIPCION, \t" + 
				                                                         "NULL " +
				                                                         "AS CANTIDAD, \t" + 
				                                                         "reg.FECHA_REGISTRO " +
				                                                         "AS FECHA_PRESCRIPCION, \t" + 
				                                                         "reg.FECHA_INICIO " +
				                                                         "AS FECHA_INICIO, \t" + 
			                                                             "reg.FECHA_FIN " +
	                                                                     "AS FECHA_FIN, \t" + 
	                                                                     "reg.PAUTA_MANUAL " +
	                                                                     "AS PAUTA_MANUAL, \t" +
				                                                         "estadoPrescripcion.NOMBRE " +
				                                                         "AS ESTATUS, \t" + 
				                                                         "estadoPrescripcion.ESTADO_PRESCRIPCION_ID " +
				                                                         "AS ESTATUS_ID, \t" + 
				                                                         "motivoInterrupcion.NOMBRE " +
				                                                         "AS MOTIVO_INTERRUPCION, \t" + 
				                                                         "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " +
				                                                         "AS MOTIVO_INTERRUPCION_ID, \t" +
				                                                         "pauta.PAUTA_ID " +
				                                                         "AS PAUTA_ID, \t" + 
				                                                         "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) " +
	                                                                     "AS USUARIO_REGISTRO, \t" + 
				                                                         "pauta.DESCRIPCION " +
				                                                         "AS PAUTA, \t" + 
			                                                             "pauta.TIPO_PAUTA_ID " +
			                                                             "AS TIPO_PAUTA_ID, \t" + 
			                                                             "tipoPauta.NOMBRE " +
			                                                             "AS TIPO_PAUTA, \t" + 
			                                                             "diasPauta.LUNES " +
			                                                             "AS LUNES, \t" + 
			                                                             "diasPauta.MARTES " +
			                                                             "AS MARTES, \t" + 
			                                                             "diasPauta.MIERCOLES " +
			                                                             "AS MIERCOLES, \t" + 
			                                                             "diasPauta.JUEVES " +
			                                                             "AS JUEVES, \t" + 
			                                                             "diasPauta.VIERNES " +
			                                                             "AS VIERNES, \t" + 
			                                                             "diasPauta.SABADO " +
			                                                             "AS SABADO, \t" + 
			                                                             "diasPauta.DOMINGO " +
			                                                             "AS DOMINGO, \t" + 
				                                                         "dieta.NOMBRE " +
				                                                         "AS NOMBRE_PRESCRIPCION, \t" + 
			                                                             "NULL" +
			                                                             "			AS SIGNO_VITAL_ID, \t" + 
			                                                             "NULL" +
			                                                             "			AS PORCENTAJE_FIO2, \t" + 
		                                                                 "NULL" +
                                                                         "			AS RECETA_ID, \t" + 
		                                                                 "NULL" +
                                                                         "			AS NO_RECETA, \t" + 
			                                                             "reg.FECHA_INTERRUPCION "+
			                                                             "AS FECHA_INTERRUPCION "+
			                                                             "FROM core_prescripciones_dietas reg \t" + 
			                                                             "LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME \t" + 
			                                                             "LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID \t" + 
			                                                             "LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID \t" + 
			                                                             "LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID \t" + 
			                                                             "LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID \t" +
			                                                             "LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID \t" + 
 						                                                 "LEFT JOIN adm_producto_prestacion dieta ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID \t" + 
			                                                           	 "LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID \t" + 
			                                                             "LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID " +
			                                                             "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) \t" + 
			                                                             "AND reg.EVENTO_ID = :pEventoId \t" + 
				                                                         "AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId )";
			                                                             
	 
	
	
	/**
	 * Returns vital-sign prescriptions, with type 3 and prefix 'PSV-'. NOMBRE_PRESCRIPCION is the
	 * sign description reached through adm_signos_vitales and nom_cat_signo_vital. This is the
	 * only prescription type that fills SIGNO_VITAL_ID, with the SV_ID, and CANTIDAD is NULL.
	 * Keeping the column order and aliases identical to the other five lets results of all six be
	 * read or stacked column by column, so a moved or renamed column here would misalign them.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_3 = 
			                                                        "SELECT \t" +
			                                                              "CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)" +
																          " 	AS PRESCRIPCION_ID, \t" +
															              "	" + 
													                      "3 " +
													                      "AS TIPO_PRESCRIPCION_ID, \t" + 
																          "'Signos vitales' " +
																          "AS TIPO_PRESCRIPCION, \t" + 
																		  "NULL " +
																		  "AS CANTIDAD, \t" + 
																		  "reg.FECHA_REGISTRO " +
																		  "AS FECHA_PRESCRIPCION, \t" + 
																		  "reg.FECHA_INICIO " +
																		  "AS FECHA_INICIO, \t" +
															              "reg.FECHA_FIN " +
															              "AS FECHA_FIN, \t" + 
															              "reg.PAUTA_MANUAL " +
															              "AS PAUTA_MANUAL, \t" +
																		  "estadoPrescripcion.NOMBRE " +
																		  "AS ESTATUS, \t" + 
																		  "estadoPrescripcion.ESTADO_PRESCRIPCION_ID " +
																		  "AS ESTATUS_ID, \t" + 
																		  "motivoInterrupcion.NOMBRE " +
																		  "AS MOTIVO_INTERRUPCION, \t" + 
																		  "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " +
																		  "AS MOTIVO_INTERRUPCION_ID, \t" +
																		  "pauta.PAUTA_ID " +
																		  "AS PAUTA_ID, \t" + 
																		  "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) " +
															                "AS USUARIO_REGISTRO, \t" + 
															                "pauta.DESCRIPCION " +
															                "AS PAUTA, \t" + 
																		  "pauta.TIPO_PAUTA_ID " +
															                "AS TIPO_PAUTA_ID, \t" + 
															                "tipoPauta.NOMBRE " +
															                "AS TIPO_PAUTA, \t" + 
															                "diasPauta.LUNES " +
															                "AS LUNES, \t" + 
															                "diasPauta.MARTES " +
															                "AS MARTES, \t" + 
															                "diasPauta.MIERCOLES " +
															                "AS MIERCOLES, \t" + 
															                "diasPauta.JUEVES " +
															                "AS JUEVES, \t" + 
															                "diasPauta.VIERNES " +
															                "AS VIERNES, \t" + 
															                "diasPauta.SABADO " +
															                "AS SABADO, \t" + 
															                "diasPauta.DOMINGO " +
															                "AS DOMINGO, \t" + 
														                    "vital.DESCRIPCION " +
														                    "AS NOMBRE_PRESCRIPCION, \t" + 
														                    "signoVital.SV_ID " +
														                    "AS SIGNO_VITAL_ID, \t" + 
			                                                                "NULL" +
			                                                                "			AS PORCENTAJE_FIO2, \t" + 
		                                                                    "NULL" +
                                                                            "			AS RECETA_ID, \t" + 
		                                                                    "NULL" +
                                                                            "			AS NO_RECETA, \t" + 
		                                                                    "reg.FECHA_INTERRUPCION "+
                                                                            "AS FECHA_INTERRUPCION "+
															                "FROM core_prescripciones_sv reg \t" + 
															                "LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME \t" + 
															                "LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID \t" + 
															                "LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID \t" + 
															                "LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID \t" + 
															                "LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID \t" +
															                "LEFT JOIN adm_signos_vitales signoVital ON reg.SV_ID = signoVital.SV_ID \t" +
														                    "LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID " +
															                "LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID \t" + 
															                "LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID \t" + 
															                "LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID " +
															                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) \t" + 
															                "AND reg.EVENTO_ID = :pEventoId \t" + 
																			"AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId )";
			                                                                
	
	/**
	 * Returns oxygen prescriptions, with type 4 and prefix 'POX-'. CANTIDAD is a duration text
	 * built from MINUTOS_DURACION_TOMA × 60 seconds. Days are shown only when above zero, hours
	 * (modulo 24) only when above zero, and minutes always. Example: 45 minutes is 2700 s, so days
	 * 0 and hours TRUNCATE(0.75)=0 are omitted and MOD(2700,3600)/60=45 gives '45 min'. 1530
	 * minutes gives '1 d1 hr, 30 min'. Pauta and weekday columns are NULL, PORCENTAJE_FIO2 is
	 * reg.PORCENTAJE, and a NULL duration makes CANTIDAD NULL.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_4 = 
			                                                                "SELECT \t" +
			                                                                		  "CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID) " +
					                                                                  "AS PRESCRIPCION_ID, \t" + 
			                                                                          "4 " +
			                                                                          "AS TIPO_PRESCRIPCION_ID, \t" + 
			                                                                          "'Oxígenos' " +
			                                                                          "AS TIPO_PRESCRIPCION, \t" +
		                                                                              " CONCAT(  " + 
		                                                                              " 		IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''), " + 
		                                                                              " 		IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''), " + 
		                                                                              " 		TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min'  " +  
		                                                                              " ) " +
			                                                                          "AS CANTIDAD, \t" + 
			                                                                          "reg.FECHA_REGISTRO " +
			                                                                          "AS FECHA_PRESCRIPCION, \t" + 
			                                                                          "reg.FECHA_INICIO " +
			                                                                          "AS FECHA_INICIO, \t" + 
		                                                                              "reg.FECHA_FIN " +
		                                                                              "AS FECHA_FIN, \t" + 
		                                                                              "reg.PAUTA_MANUAL " +
		                                                                              "AS PAUTA_MANUAL, \t" +
			                                                                          "estadoPrescripcion.NOMBRE " +
			                                                                          "AS ESTATUS, \t" + 
			                                                                          "estadoPrescripcion.ESTADO_PRESCRIPCION_ID " +
			                                                                          "AS ESTATUS_ID, \t" + 
			                                                                          "motivoInterrupcion.NOMBRE " +
			                                                                          "AS MOTIVO_INTERRUPCION, \t" + 
			                                                                          "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " +
			                                                                          "AS MOTIVO_INTERRUPCION_ID, \t" +
			                                                                          "NULL " +
			                                                                          "			AS PAUTA_ID, \t" + 
			                                                                          "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE)" +
			                                                                          "                                                                                               AS USUARIO_REGISTRO, \t" + 
			                                                                          "NULL " +
										                                              "				AS PAUTA, \t" + 
										                                              "NULL " +
						                                                              "				AS TIPO_PAUTA_ID, \t" + 
						                                                              "NULL " +
						                                                              "							AS TIPO_PAUTA, \t" + 
						                                                              "NULL " +
						                                                              "							AS LUNES, \t" + 
						                                                              "NULL " +
						                                                              "							AS MARTES, \t" + 
						                                                              "NULL " +
						                                                              "							AS MIERCOLES, \t" + 
						                                                              "NULL " +
						                                                              "							AS JUEVES, \t" + 
						                                                              "NULL " +
						                                                              "							AS VIERNES, \t" + 
						                                                              "NULL " +
						                                                              "							AS SABADO, \t" + 
						                                                              "NULL " +
						                                                              "							AS DOMINGO, \t" +
			                                                                          "prPrs.DESCRIPCION " +
			                                                                          "AS NOMBRE_PRESCRIPCION, \t" +
		                                                                              "NULL" +
		                                                                              "			AS SIGNO_VITAL_ID, \t" + 
		                                                                              "reg.PORCENTAJE " +
		                                                                              "			AS PORCENTAJE_FIO2, \t" +
                                                                                      "NULL" +
                                                                                      "			AS RECETA_ID, \t" + 
                                                                                      "NULL" +
                                                                                      "			AS NO_RECETA, \t" + 
		                                                                              "reg.FECHA_INTERRUPCION "+
			                                                                          "AS FECHA_INTERRUPCION "+
			                                                                          "FROM core_prescripciones_oxigeno reg \t" + 
			                                                                          "LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME \t" + 
			                                                                          "LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID \t" + 
			                                                                          "LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID \t" + 
			                                                                          "LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID \t" + 
			                                                                          "LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID \t" +
														                              "LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID " +
						                                       						  "LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID " +
			                                                                          "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) \t" + 
														                              "AND reg.EVENTO_ID = :pEventoId \t" +  
																			          "AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId )";
			                                                                        
	
	
	
	
	/**
	 * Returns solution prescriptions, with type 5 and prefix 'PSL-'. CANTIDAD is reg.CANTIDAD cast
	 * to CHAR, so this column is text here just as it is text in the oxygen query.
	 * NOMBRE_PRESCRIPCION is the solution's product name, reached from SOLUCION_ID through
	 * cex_medicamentos_materiales. The day, event and episode conditions match the other
	 * prescription queries and bind the same four placeholders.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_5 = 
			                                                             "SELECT \t" +
                                                                                 "CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID) " +
                                                                                 "AS PRESCRIPCION_ID, \t" + 
                                                                                 "5 " +
                                                                                 "AS TIPO_PRESCRIPCION_ID, \t" + 
                                                                                 "'Soluciones' " +
                                                                                 "AS TIPO_PRESCRIPCION, \t" + 
				                                                                 "CAST(reg.CANTIDAD AS CHAR) " +
				                                                                 "AS CANTIDAD, \t" + 
				                                                                 "reg.FECHA_REGISTRO " +
				                                                                 "AS FECHA_PRESCRIPCION, \t" + 
				                                                                 "reg.FECHA_INICIO " +
				                                                                 "AS FECHA_INICIO, \t" +
				                                                                 "reg.FECHA_FIN " +
				                                                                 "AS FECHA_FIN, \t" + 
				                                                                 "reg.PAUTA_MANUAL " +
				                                                                 "AS PAUTA_MANUAL, \t" +    
				                                                                 "estadoPrescripcion.NOMBRE " +
				                                                                 "AS ESTATUS, \t" + 
				                                                                 "estadoPrescripcion.ESTADO_PRESCRIPCION_ID " +
				                                                                 "AS ESTATUS_ID, \t" + 
				                                                                 "motivoInterrupcion.NOMBRE " +
				                                                                 "AS MOTIVO_INTERRUPCION, \t" + 
				                                                                 "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " +
				                                                                 "AS MOTIVO_INTERRUPCION_ID, \t" +
				                                                                 "pauta.PAUTA_ID " +
				                                                                 "AS PAUTA_ID, \t" +  
				                                                                 "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) " +
					                                                             "AS USUARIO_REGISTRO, \t" + 
					                                                             "pauta.DESCRIPCION " +
					                                                             "AS PAUTA, \t" + 
					                                                         	 "pauta.TIPO_PAUTA_ID " +
					                                                         	 "AS TIPO_PAUTA_ID, \t" + 
					                                                         	 "tipoPauta.NOMBRE " +
					                                                         	 "AS TIPO_PAUTA, \t" + 
					                                                         	 "diasPauta.LUNES " +
					                                                         	 "AS LUNES, \t" + 
					                                                         	 "diasPauta.MARTES " +
					                                                         	 "AS MARTES, \t" + 
					                                                         	 "diasPauta.MIERCOLES " +
					                                                         	 "AS MIERCOLES, \t" + 
					                                                         	 "diasPauta.JUEVES " +
					                                                         	 "AS JUEVES, \t" + 
					                                                         	 "diasPauta.VIERNES " +
					                                                         	 "AS VIERNES, \t" + 
					                                                         	 "diasPauta.SABADO " +
					                                                         	 "AS SABADO, \t" + 
					                                                         	 "diasPauta.DOMINGO " +
					                                                         	 "AS DOMINGO, \t" + 
					                                                         	 "solucion.NOMBRE " +
					                                                         	 "AS NOMBRE_PRESCRIPCION, \t" + 
			                                                                     "NULL" +
			                                                                     "			AS SIGNO_VITAL_ID, \t" + 
			                                                                     "NULL" +
			                                                                     "			AS PORCENTAJE_FIO2, \t" + 
                                                                                 "NULL" +
                                                                                 "			AS RECETA_ID, \t" + 
                                                                                 "NULL" +
                                                                                 "			AS NO_RECETA, \t" + 
			                                                                     "reg.FECHA_INTERRUPCION "+
				                                                                 "AS FECHA_INTERRUPCION "+ 
				                                                                 "FROM core_prescripciones_soluciones reg \t" + 
				                                                                 "LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME \t" + 
				                                                                 "LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID \t" + 
				                                                         		 "LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID \t" + 
				                                                         		 "LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID \t" + 
				                                                         		 "LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID \t" +
				                                                         		 "LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID \t" +
				                                                         		 "LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID \t" +
				                                                         		 "LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID \t" +  
			                                                                     "LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID " +
													                             "LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID " +
			                                                                     "LEFT JOIN cex_medicamentos_materiales med ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID " +
																                 "LEFT JOIN adm_producto_prestacion prPrs ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID " +
					                                                             "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) \t" + 
										                                          "AND reg.EVENTO_ID = :pEventoId \t" + 
										                                          "AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId )";
				                 
				                 
				                 
				                 
				                 
				                 
				                 
	
	/**
	 * Returns care prescriptions, with type 6 and prefix 'PCD-'. NOMBRE_PRESCRIPCION is the
	 * clinical care name from core_cuidados_clinicos. CANTIDAD, SIGNO_VITAL_ID, PORCENTAJE_FIO2,
	 * RECETA_ID and NO_RECETA are NULL. The pauta, pauta type and weekday flags come from the same
	 * three joins used by types 1, 2, 3 and 5. The text holds four placeholders: :pFechaInicio,
	 * :pFechaFin, :pEventoId and :pEpisodioId.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_6 = 
			                                                             "SELECT \t" +
			                                                                     "CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )" +
			                                                                     "                                                                                                AS PRESCRIPCION_ID, \t" + 
			                                                                     "6 " +
			                                                                     "AS TIPO_PRESCRIPCION_ID, \t" + 
			                                                                     "'Cuidados' " +
			                                                                     "AS TIPO_PRESCRIPCION, \t" + 
		                                                                         "NULL" +
		                                                                         "                                                                                               AS CANTIDAD, \t" + 
		                                                                         "reg.FECHA_REGISTRO " +
		                                                                         "AS FECHA_PRESCRIPCION, \t" + 
		                                                                         "reg.FECHA_INICIO " +
		                                                                         "AS FECHA_INICIO, \t" + 
		                                                                         "reg.FECHA_FIN " +
		                                                                         "AS FECHA_FIN, \t" + 
		                                                                         "reg.PAUTA_MANUAL " +
		                                                                         "AS PAUTA_MANUAL, \t" + 
				                                                                 "estadoPrescripcion.NOMBRE " +
				                                                                 "AS ESTATUS, \t" + 
				                                                                 "estadoPrescripcion.ESTADO_PRESCRIPCION_ID " +
				                                                                 "AS ESTATUS_ID, \t" + 
				                                                                 "motivoInterrupcion.NOMBRE " +
				                                                                 "AS MOTIVO_INTERRUPCION, \t" + 
				                                                                 "motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " +
				                                                                 "AS MOTIVO_INTERRUPCION_ID, \t" +
				                                                                 "pauta.PAUTA_ID " +
				                                                                 "AS PAUTA_ID, \t" + 
				                                                              	 "CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) " +
				                                                              	 "AS USUARIO_REGISTRO, \t" + 
				                                                              	 "pauta.DESCRIPCION " +
				                                                              	 "AS PAUTA, \t" + 
			                                                                 	 "pauta.TIPO_PAUTA_ID " +
			                                                                 	 "AS TIPO_PAUTA_ID, \t" + 
			                                                                 	 "tipoPauta.NOMBRE " +
			                                                                 	 "AS TIPO_PAUTA, \t" +
			                                                                 	 "diasPauta.LUNES " +
			                                                                 	 "AS LUNES, \t" +  
			                                                                 	 "diasPauta.MARTES " +
			                                                                 	 "AS MARTES, \t" + 
			                                                                 	 "diasPauta.MIERCOLES " +
			                                                                 	 "AS MIERCOLES, \t" + 
			                                                                 	 "diasPauta.JUEVES " +
			                                                                 	 "AS JUEVES, \t" + 
			                                                                 	 "diasPauta.VIERNES " +
			                                                                 	 "AS VIERNES, \t" + 
			                                                                 	 "diasPauta.SABADO " +
			                                                                 	 "AS SABADO, \t" + 
			                                                                 	 "diasPauta.DOMINGO " +
			                                                                 	 "AS DOMINGO, \t" + 
			                                                                 	 "cuidado.NOMBRE " +
			                                                                 	 "AS NOMBRE_PRESCRIPCION, \t" +
			                                                                 	 "NULL" +
			                                                                     "			AS SIGNO_VITAL_ID, \t" +
		                                                                         "NULL" +
		                                                                         "            AS PORCENTAJE_FIO2, \t" +
	                                                                             "NULL" +
	                                                                             "            AS RECETA_ID, \t" +
	                                                                             "NULL" +
	                                                                             "            AS NO_RECETA, \t" +
				                                                                 "reg.FECHA_INTERRUPCION "+
	                                                                             "AS FECHA_INTERRUPCION "+ 
				                                                                 "FROM core_prescripciones_cuidados reg \t" + 
				                                                                 "LEFT JOIN adm_usuario usuario ON reg.USUARIO_REGISTRO = usuario.USERNAME \t" + 
				                                                                 "LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID \t" + 
				                                                         		 "LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID \t" + 
				                                                         		 "LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID \t" + 
				                                                         		 "LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID \t" +
				                                                         		 "LEFT JOIN core_cuidados_clinicos cuidado ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID \t" +  
				                                                         		 "LEFT JOIN core_pauta pauta ON reg.PAUTA_ID = pauta.PAUTA_ID \t" +
				                                                         		 "LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID \t" +
				                                                         		 "LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID \t" +
			                                                                 	 "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) \t" + 
		                                                                 	     "AND reg.EVENTO_ID = :pEventoId \t" +
		                                                                 		 "AND reg.EVENTO_ID IN ( SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId )";
				                                                                 
				                                                                 
				                                                                 
				                                                                 
			                                                                     
	
	/**
	 * Returns services recorded against events, from pac_evento_prestacion: product id, key and
	 * name, quantity, registration data, PRESTACION_DEFAULT, ORIGEN_PRESTACION, and the location
	 * type id with its catalogue name. Stored flags come back as they are, and a location type
	 * with no catalogue row leaves TIPO_AGENTE_UBICACION NULL.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESTACIONES = 
		                                                             "SELECT \treg.EVENTO_PRESTACION_ID AS EVENTO_PRESTACION_ID, \t" + 
		                                                                   "reg.PRODUCTO_PRESTACION_ID AS PRODUCTO_PRESTACION_ID, \t" + 
		                                                                   "pp.CVE AS PRODUCTO_PRESTACION_CVE, \t" + 
		                                                                   "pp.NOMBRE AS PRODUCTO_PRESTACION, \t" + 
		                                                                   "reg.CANTIDAD AS CANTIDAD, \t" + 
		                                                                   "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
		                                                                   "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
		                                                                   "reg.PRESTACION_DEFAULT AS PRESTACION_DEFAULT, \t" + 
		                                                                   "reg.ORIGEN_PRESTACION AS ORIGEN_PRESTACION, \t" + 
		                                                                   "reg.TIPO_AGENTE_UBICACION_ID AS TIPO_AGENTE_UBICACION_ID, \t" + 
		                                                                   "tau.NOMBRE AS TIPO_AGENTE_UBICACION " + 
		                                                                   "FROM pac_evento_prestacion reg " + 
		                                                                   "LEFT JOIN adm_producto_prestacion pp ON reg.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID " + 
		                                                                   "LEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID " + 
		                                                                   "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns procedures from pac_procedimiento_evento with the CIE-9 description and code. A
	 * CIE_9_ID missing from nom_cat_cie_9 keeps the row, with a NULL description and code.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PROCEDIMIENTOS = 
			                                                           "SELECT \treg.PROCEDIMIENTO_EVENTO_ID AS PROCEDIMIENTO_EVENTO_ID, \t" + 
			                                                                 "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                 "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                 "prc.DESCRIP AS PROCEDIMIENTO, \t" + 
			                                                                 "prc.CVE_PROC AS PROCEDIMIENTO_CVE " + 
			                                                                 "FROM pac_procedimiento_evento reg " + 
			                                                                 "LEFT JOIN nom_cat_cie_9 prc ON reg.CIE_9_ID = prc.CIE_9_ID " + 
			                                                                 "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns external references from core_referencias_externas. TIPO is returned as stored.
	 * Names for status, unit type, external hospital, transfer type, sending reason, CIE-10
	 * diagnosis and specialty come from LEFT JOINs, so a missing catalogue row gives NULL.
	 * PROF_SALUD is upper-case 'PATERNO MATERNO, NOMBRE', or NULL when no personal row exists.
	 * MOTIVO_DESCRIPCION and OBSERVACIONES are free text taken as stored.
	 */
	public static final String QRY_REGISTROS_MEDICOS__REFERENCIAS_EXTERNAS = 
			                                                                 "SELECT \treg.REFERENCIAS_EXTERNAS_ID AS REFERENCIAS_EXTERNAS_ID, \t" + 
			                                                                       "reg.TIPO AS TIPO, \t" + 
			                                                                       "reg.ESTATUS_PETICION_CLINICA_ID AS ESTATUS_PETICION_CLINICA_ID, \t" + 
			                                                                       "C2.NOMBRE AS ESTATUS_PETICION_CLINICA, \t" + 
			                                                                       "reg.URGENTE AS URGENTE, \t" + 
			                                                                       "reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, \t" + 
			                                                                       "E.NOMBRE AS SERV_ESPECIALIDAD, \t" +
			                                                                       "reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, \t" + 
			                                                                       "IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, UPPER(CONCAT(PERSONAL.PATERNO, IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), IFNULL(PERSONAL.MATERNO, ''), ', ', PERSONAL.NOMBRE)), NULL) AS PROF_SALUD, \t" + 
			                                                                       "reg.TIPO_UNIDAD_REF_ID AS TIPO_UNIDAD_REF_ID, \t" + 
			                                                                       "tur.NOMBRE AS TIPO_UNIDAD_REF, \t" + 
			                                                                       "reg.HOSPITAL_EXTERNO_ID AS HOSPITAL_EXTERNO_ID, \t" + 
			                                                                       "hex.NOMBRE AS HOSPITAL_EXTERNO, \t" + 
			                                                                       "reg.TIPO_TRASLADO_REFERENCIA_ID AS TIPO_TRASLADO_REFERENCIA_ID, \t" + 
			                                                                       "REFERENCIA.NOMBRE AS TIPO_TRASLADO_REFERENCIA, \t" + 
			                                                                       "reg.MOTIVO_ENVIO_REFERENCIA_ID AS MOTIVO_ENVIO_REFERENCIA_ID, \t" + 
			                                                                       "CMER.NOMBRE AS MOTIVO_ENVIO_REFERENCIA, \t" + 
			                                                                       "reg.MOTIVO_DESCRIPCION AS MOTIVO_DESCRIPCION, \t" + 
			                                                                       "reg.CIE_10_ID AS DIAGNOSTICO_ID, \t" + 
			                                                                       "diag.NOMBRE AS DIAGNOSTICO, \t" + 
			                                                                       "reg.OBSERVACIONES AS OBSERVACIONES, \t" + 
			                                                                       "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                                       "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, \t" + 
			                                                                       "reg.FOLIO AS FOLIO, \t" + 
			                                                                       "reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, \t" + 
			                                                                       "reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION " + 
			                                                                       "FROM core_referencias_externas reg " + 
			                                                                       "LEFT JOIN core_traslado_ambulancia_ext amb ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " + 
			                                                                       "LEFT JOIN nom_cat_estatus_peticion_clinica C2 ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " + 
			                                                                       "LEFT JOIN cat_tipo_unidad_referencia tur ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " + 
			                                                                       "LEFT JOIN adm_hospitales_externos hex ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " + 
			                                                                       "LEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " + 
			                                                                       "LEFT JOIN cat_motivo_envio_referencia CMER ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " + 
			                                                                       "LEFT JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +
			                                                                       "LEFT JOIN adm_cat_serv_especialidad E ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " +
			                                                                       "LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
			                                                                       "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Returns vital-sign readings from cex_signo_vital_toma. The stored column SIGNO_VITA_P_ID
	 * comes back under the alias SIGNO_VITAL_P_ID. The description and the unit name and key come
	 * through adm_signos_vitales, so a reading whose sign definition is missing still appears,
	 * with those three NULL. VALOR and ID_PACIENTE are returned as stored.
	 */
	public static final String QRY_REGISTROS_MEDICOS__TOMAS_SV = 
			                                                     "SELECT \treg.SIGNO_VITAL_TOMA_ID AS SIGNO_VITAL_TOMA_ID, \t" + 
			                                                           "reg.SIGNO_VITA_P_ID AS SIGNO_VITAL_P_ID, \t" + 
			                                                           "vital.DESCRIPCION AS SIGNO_VITAL, \t" + 
			                                                           "reg.VALOR AS VALOR, \t" + 
			                                                           "M.NOMBRE AS UNIDAD_MEDIDA, \t" + 
			                                                           "M.CVE AS UNIDAD_MEDIDA_CVE, \t" + 
			                                                           "reg.ID_PACIENTE AS ID_PACIENTE, \t" + 
			                                                           "reg.FECHA_REGISTRO AS FECHA_REGISTRO, \t" + 
			                                                           "reg.USUARIO_REGISTRO AS USUARIO_REGISTRO " + 
			                                                           "FROM cex_signo_vital_toma reg " + 
			                                                           "LEFT JOIN adm_signos_vitales sv ON reg.SIGNO_VITA_P_ID = sv.SV_ID " + 
			                                                           "LEFT JOIN nom_cat_signo_vital vital ON sv.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID "+  
			                                                           "LEFT JOIN adm_cat_un_medidad M ON sv.UN_MEDIDA_ID = M.UN_MEDIDA_ID " + 
			                                                           "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";	
	
	//INTERCONSULTA
	public static final String QRY_INTERCONSULTA = 
			                                       "SELECT   paciente.ID_PACIENTE              AS pacienteId,  \n" + 
	                                               "paciente.FECHA_NACIMIENTO              AS fechaNacimiento,  \n" +
			                                       "'Interconsulta'                   AS tipoPeticion,  \n" +
			                                       "interconsulta.INTERCONSULTA_FOLIO AS noPeticion,  \n" +
			                                       "interconsulta.URGENTE             AS prioridad,  \n" +
			                                       "interconsulta.INTERCONSULTA_ID    AS peticionId,  \n" +
			                                       "interconsulta.MOTIVO_INTERCONSULTA    AS motivo,  \n" +
			                                       "paciente.NOMBRE                   AS nombre,  \n" +
			                                       "paciente.PRIMER_APELLIDO          AS paterno,  \n" +
			                                       "paciente.SEGUNDO_APELLIDO         AS materno,  \n" +
			                                       "expediente.NO_EXPEDIENTE          AS noExpediente,  \n" +
			                                       "interconsulta.FECHA_SOLICITUD     AS fechaSugerida,  \n" +
			                                       "interconsulta.FECHA_REGISTRO      AS fechaSolicitud,  \n" +
			                                       "profesional.NOMBRE                AS nombreProf,  \n" +
			                                       "profesional.PATERNO               AS paternoProf,  \n" +
			                                       "profesional.MATERNO               AS maternoProf,  \n" +
			                                       "solicitado.NOMBRE                AS nombreProfS,  \n" +
			                                       "solicitado.PATERNO               AS paternoProfS,  \n" +
			                                       "solicitado.MATERNO               AS maternoProfS,  \n" +
			                                       "servicioEspecialidad.NOMBRE       AS servicioEspecialidad,  \n" +
			                                       "servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,  \n" +
			                                       "consultorio.NOMBRE                AS nombreConsultorio,  \n" +
			                                       "sala.NOMBRE                       AS sala,  \n" +
			                                       "undadTratamiento.NOMBRE           AS unidadTratamiento,  \n" +
			                                       "unidadMedica.NOMBRE               AS unidadMedica,  \n" +
			                                       "tipoEvento.NOMBRE                 AS tipoEvento,  \n" +
			                                       "evento.EVENTO_ID                  AS eventoId,  \n" +
			                                       "estatusPeticion.NOMBRE            AS estatus,  \n" +
			                                       "respuestaInter.RESUMEN_CLINICO    AS respuestaInter, \n" +
			                                       "estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, \n" +
			                                       "tipoPrueba.NOMBRE                 AS tipoPrueba,  \n" +
			                                       "CIE.NOMBRE                                AS diagnostico  " +
			                                       " FROM core_interconsulta interconsulta\n" +
		                                           " LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID  \n" +
			                                       "LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE  \n" +
			                                       "LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID  \n" +
			                                       "LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2 " +
			                                       " ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID\n" + 
			                                       "LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad " +
			                                       " ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID\n" + 
			                                       "LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID  \n" +
			                                       "LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID \n" +
	                                               "LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID  \n" +
			                                       "LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID  \n" +
			                                       "LEFT JOIN adm_unidad_tratamiento undadTratamiento " +
			                                       " ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID  \n" +
			                                       "LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID  \n" +
			                                       "LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID  \n" +
			                                       "LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion " +
			                                       " ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID\n" + 
			                                       "LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID  \n" +
			                                       "LEFT JOIN adm_personal profesional " +
			                                       " ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID\n" +
			                                       " LEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO_ID = solicitado.ADM_PROF_SALUD_GRAL_ID\n" +   
			                                       " LEFT JOIN respuesta_interconsulta respuestaInter ON interconsulta.INTERCONSULTA_ID = respuestaInter.INTERCONSULTA_ID  \n" +
			                                       " INNER JOIN nom_cat_cie_10 CIE ON CIE.CIE_10_ID = interconsulta.CIE_10_ID  \n" +
			                                       " WHERE  interconsulta.INTERCONSULTA_ID = :interconsultaId ";

	/**
	 * Looks up the urg_ birth record ids of one event through :eventoId and returns them as
	 * datosPartoId. An event may have none, giving an empty result, or several.
	 */
	public static final String QRY_DATOS_PARTO_EVENTO_URG = "select\n" +
                                                        "\turgDatosParto.DATOS_PARTO_ID AS datosPartoId\n" +
                                                        "\tfrom urg_datos_parto urgDatosParto\n" +
                                                        "\twhere urgDatosParto.EVENTO_ID = :eventoId";

	/**
	 * Lists the product ids of one birth from urg_datos_producto as datosProductoId. It needs a
	 * :datosPartoId, such as one returned by the urg_ birth lookup above, so with several births
	 * it is run once per birth id.
	 */
	public static final String QRY_DATOS_PRODUCTO_EVENTO_URG = "select\n" +
                                                                                     "\tdatosProducto.DATOS_PRODUCTO_ID as datosProductoId\n" +
                                                                                     "from urg_datos_producto datosProducto\n" +
                                                                                     "where datosProducto.DATOS_PARTO_ID = :datosPartoId";

	/**
	 * Has the same shape as the urg_ birth lookup but reads hsp_datos_parto. The placeholder is
	 * :eventoId, without the p prefix that most queries here use, so binding :pEventoId would
	 * leave it unset.
	 */
	public static final String QRY_DATOS_PARTO_EVENTO_HSP = "select\n"
			                                              + "\turgDatosParto.DATOS_PARTO_ID AS datosPartoId\n"
			                                              + "\tfrom hsp_datos_parto urgDatosParto\n"
			                                              + "\twhere urgDatosParto.EVENTO_ID = :eventoId";

	/**
	 * Lists hsp_datos_producto ids for one :datosPartoId and chains after the hsp_ birth lookup,
	 * just as the urg_ pair does. It separates its clauses with spaces rather than newline
	 * characters, which SQL treats the same.
	 */
	public static final String QRY_DATOS_PRODUCTO_EVENTO_HSP = "select\n" +
            " datosProducto.DATOS_PRODUCTO_ID as datosProductoId " +
            " from hsp_datos_producto datosProducto " +
            " where datosProducto.DATOS_PARTO_ID = :datosPartoId";
	/**
	 * Returns the episode type of one event by joining pac_evento to pac_episodio. Because the
	 * join is INNER, an event without an episode row returns no row at all rather than a NULL
	 * type. It binds :pEventoId, with the p prefix, unlike the birth lookups.
	 */
	public static final String QRY_TIPO_EPISODIO_EVENTO = "select\n" +
                                                               "\t pe.TIPO_EPISODIO_ID as tipoEpisodioId \n" +
                                                               "from pac_evento evento\n" +
                                                               "INNER JOIN pac_episodio pe on evento.EPISODIO_ID = pe.EPISODIO_ID\n" +
                                                               "where evento.EVENTO_ID= :pEventoId";

}
