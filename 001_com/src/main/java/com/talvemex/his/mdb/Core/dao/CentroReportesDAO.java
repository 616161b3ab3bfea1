/*
 * Collects, as string constants, the SQL that feeds a per-patient medical-records report, and
 * declares the methods that return each kind of record as a raw List. Two filter queries list a
 * patient's episodes and one episode's events. The rest each read one record table and turn its
 * catalogue ids into names through joins. Most record queries restrict rows only by registration
 * day, comparing DATE() of both sides, so the range covers whole days inclusively: a row saved
 * late on the end day still matches. Some strings bind values through :p-prefixed named parameters
 * and others through #{...} placeholders.
 */
package com.talvemex.his.mdb.Core.dao;

import java.util.Date;
import java.util.List;

/**
 * Every field here is a String built only from literals joined by +, so it is a compile-time
 * constant that Java copies into each class that reads it; editing a query means recompiling those
 * readers as well. The pieces carry their own leading or trailing spaces and tabs, and dropping
 * one fuses two SQL tokens. The first constant lists every episode of :pPacienteId, oldest opening
 * first. It turns the registering username into a person through adm_usuario,
 * adm_usuario_profesional and adm_personal. All joins are LEFT, so an episode with no matching
 * staff record still appears, with usuario NULL.
 */
public interface CentroReportesDAO
{

	/* == Query de filtros =========================================================================================================================================*/
	public static final String QRY_FILTROS__EPISODIOS =
		"SELECT " + 
		"	epi.EPISODIO_ID AS episodioId, " + 
		"	epi.NO_EPISODIO AS noEpisodio, " + 
		"	epi.FECHA_APERTURA AS fechaApertura, " + 
		"	epi.FECHA_CIERRE AS fechaCierre, " + 
		"	epi.HOSPITAL_ID AS hospitalId, " + 
		"	hsp.NOMBRE AS hospital, " + 
		"	hsp.NOMBRE_CORTO AS hospitalCorto, " + 
		"	epi.FECHA_REGISTRO AS fechaRegistro, " + 
		"	tep.NOMBRE AS tipoEpisodio, " + 
		"	tep.CVE AS cveTipoEpisodio, " + 
		"	tep.TIPO_EPISODIO_ID AS tipoEpisodioId, " + 
		"	epi.USUARIO_REGISTRO AS usuarioRegistro, " + 
		"	IF(ISNULL(reg.PATERNO)=0, UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)=0, ' ', ''), IFNULL(reg.MATERNO, ''), ', ', reg.NOMBRE)), NULL) AS usuario " +
		"FROM pac_episodio epi " +
		"	LEFT JOIN nom_cat_tipo_episodio tep " +
			"ON epi.TIPO_EPISODIO_ID = tep.TIPO_EPISODIO_ID " +
		"	LEFT JOIN adm_hospital hsp " +
			"ON epi.HOSPITAL_ID = hsp.HOSPITAL_ID " +
		"	LEFT JOIN adm_usuario usr " +
			"ON usr.USERNAME = epi.USUARIO_REGISTRO " +
		"	LEFT JOIN adm_usuario_profesional usp " +
			"ON usr.USER_ID = usp.USER_ID " +
		"	LEFT JOIN adm_personal reg " +
			"ON usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID " +
		"WHERE epi.PACIENTE_ID = :pPacienteId " +
		"ORDER BY epi.FECHA_APERTURA ASC";
	
	/**
	 * Lists the events of one episode with the same hospital, type and registering-person columns
	 * as the episode query, but with no ORDER BY, so row order is whatever the database returns.
	 * The usuario expression is NULL unless PATERNO was found. Otherwise it writes PATERNO, then a
	 * space and MATERNO only when MATERNO exists, then ', ' and NOMBRE, all upper-cased: 'x',
	 * null, 'z' gives 'X, Z', while 'x', 'y', 'z' gives 'X Y, Z'. A username linked to several
	 * professional records repeats the event once per match.
	 */
	public static final String QRY_FILTROS__EVENTOS =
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
		"	LEFT JOIN nom_cat_tipo_evento tev " +
			"ON eve.TIPO_EVENTO_ID = tev.TIPO_EVENTO_ID " +
		"	LEFT JOIN adm_hospital hsp " +
			"ON eve.HOSPITAL_ID = hsp.HOSPITAL_ID" +
		"	LEFT JOIN adm_usuario usr " +
			"ON usr.USERNAME = eve.USUARIO_REGISTRO " +
		"	LEFT JOIN adm_usuario_profesional usp " +
			"ON usr.USER_ID = usp.USER_ID " +
		"	LEFT JOIN adm_personal reg " +
			"ON usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID " +
		"WHERE eve.EPISODIO_ID = :pEpisodioId";
	
	
	/* == Query's de Registros médicos =============================================================================================================================*/
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_VIGENTES =
		"SELECT DISTINCT " +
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
		"    epiNC.DESCRIPCION as DESCRIPCIONNCE " +
		"FROM fac_abonos_aseg_comercial reg " +
		"	LEFT JOIN pac_convenio_aseguradora cas " +
			"ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" +
		"	LEFT JOIN adm_cat_aseguradora asg " +
			"ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID " +
		"	LEFT JOIN nom_cat_monedas mon " +
			"ON reg.MONEDA_ID = mon.MONEDAS_ID " +
		"	LEFT JOIN nom_cat_metodo_pago met " +
			"ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID  " +
		"	LEFT JOIN pac_episodio epi " +
			"ON epi.EPISODIO_ID = :pEpisodioId" +
		"    LEFT JOIN nom_cat_tipo_episodio epiNC " +
			"ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +
		"WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId)";
	
	/**
	 * Reads cancelled insurer payments from the fac_bit_ table with the same leading columns as
	 * the current-payments query above. ESTATUS is fixed to 0 there instead of 1, so a reader can
	 * tell the two sets apart. It adds the cancellation reason and the canceller's NOMBRE, PATERNO
	 * and MATERNO as separate columns. Both build ID as 'AC-' plus the payment id, so 15 becomes
	 * 'AC-15'. PAGADOR is 'insurer (agreement description)' when the insurer name was found, else
	 * NULL. Rows are any payment whose EVENTO_ID belongs to :pEpisodioId, with no date bound.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_ANULADOS =
		"SELECT DISTINCT " +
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
		"    ap1.NOMBRE as NOMBRECANCELA," +
		"    ap1.PATERNO as PATERNOCANCELA," +
		"    ap1.MATERNO as MATERNOCANCELA " +
		"FROM fac_bit_abonos_aseg_comercial reg " +
		"	LEFT JOIN pac_convenio_aseguradora cas " +
			"ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID" +
		"	LEFT JOIN adm_cat_aseguradora asg " +
			"ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID " +
		"	LEFT JOIN nom_cat_monedas mon " +
			"ON reg.MONEDA_ID = mon.MONEDAS_ID " +
		"	LEFT JOIN nom_cat_metodo_pago met " +
			"ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
		"	LEFT JOIN fac_cat_motivo_anulacion_abono mot " +
			"ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID  " +
		"	LEFT JOIN pac_episodio epi " +
			"ON epi.EPISODIO_ID = :pEpisodioId" +
		"    LEFT JOIN nom_cat_tipo_episodio epiNC " +
			"ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
		"    LEFT JOIN adm_usuario AU " +
			"on reg.USUARIO_CANCELA = AU.USERNAME " +
		" LEFT JOIN adm_usuario_profesional aup1 " +
			"ON AU.user_id = aup1.user_id " +
		" LEFT JOIN adm_personal ap1 " +
			"ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
		"WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = :pEpisodioId)";
	
	/**
	 * Current patient or third-party payments for :pEpisodioId, matched directly on
	 * reg.EPISODIO_ID rather than through events, with ids prefixed 'AP-'. PAGADOR treats a payer
	 * with NOMBRE as a person and writes 'PRIMER_APELLIDO[ SEGUNDO_APELLIDO], NOMBRE' in capitals,
	 * so 'a', null, 'c' gives 'A, C'. A payer without NOMBRE falls back to the upper-cased
	 * RAZON_SOCIAL. TRANSACCION_ID points back into this same payments table, and
	 * EPISODIO_TRANSACCION is the episode number of that linked payment. The epi join is not tied
	 * to reg, so every row carries the requested episode's opening date and type description.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_VIGENTES =
		"SELECT DISTINCT " +
		"	reg.*, " +
		"	CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID, " +
		"	mon.CLAVE AS MONEDA_CVE, " +
		"	mon.DESCRIPCION AS MONEDA," +
		"	met.NOMBRE AS METODO_PAGO," +
		"   IF(ISNULL(pag.NOMBRE) = 0, UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', pag.NOMBRE)), UPPER(pag.RAZON_SOCIAL))  AS PAGADOR, " +
		"	NULL AS MOTIVO_ANULACION, " +
		"	1 AS ESTATUS, " +
		"	ttr.NOMBRE AS TIPO_TRANSACCION, " +
		"	E.NO_EPISODIO AS EPISODIO_TRANSACCION," +
		"    epi.FECHA_APERTURA as FECHA_APERTURA," +
		"    epiNC.DESCRIPCION as DESCRIPCIONNCE " +
		"FROM fac_abonos_aseg_particular reg " +
		"	LEFT JOIN nom_cat_monedas mon " +
			"ON reg.MONEDA_ID = mon.MONEDAS_ID " +
		"	LEFT JOIN nom_cat_metodo_pago met " +
			"ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
		"	LEFT JOIN pac_pagador_asociado pag " +
			"ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID " +
		"	LEFT JOIN fac_cat_tipo_transaccion ttr " +
			"ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID " +
		"	LEFT JOIN fac_abonos_aseg_particular faap " +
			"ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID " +
		"	LEFT JOIN pac_episodio E " +
			"ON faap.EPISODIO_ID = E.EPISODIO_ID  " +
		"	LEFT JOIN pac_episodio epi " +
			"ON epi.EPISODIO_ID = :pEpisodioId" +
		"    LEFT JOIN nom_cat_tipo_episodio epiNC " +
			"ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +
		"WHERE reg.EPISODIO_ID = :pEpisodioId";
	
	/**
	 * Cancelled counterpart of the patient-payment query, with rows from
	 * fac_bit_abonos_aseg_particular, ESTATUS 0, the cancellation reason and the canceller's name
	 * parts. The linked-transaction join still targets the live fac_abonos_aseg_particular table,
	 * so EPISODIO_TRANSACCION describes a current payment. The canceller is found from
	 * USUARIO_CANCELA through the same username, user, professional and personal chain used
	 * elsewhere, each step a LEFT JOIN, so an unknown username leaves the three name columns NULL.
	 * SELECT DISTINCT drops rows that are identical in every column, such as copies made when a
	 * joined table matches more than once.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_ANULADOS =
		"SELECT DISTINCT " +
		"	reg.*, " +
		"	CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID, " +
		"	mon.CLAVE AS MONEDA_CVE, " +
		"	mon.DESCRIPCION AS MONEDA," +
		"	met.NOMBRE AS METODO_PAGO," +
		"   IF(ISNULL(pag.NOMBRE) = 0, UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', pag.NOMBRE)), UPPER(pag.RAZON_SOCIAL))  AS PAGADOR, " +
		"	mot.NOMBRE AS MOTIVO_ANULACION, " +
		"	0 AS ESTATUS, " +
		"	ttr.NOMBRE AS TIPO_TRANSACCION, " +
		"	E.NO_EPISODIO AS EPISODIO_TRANSACCION," +
		"    epi.FECHA_APERTURA as FECHA_APERTURA," +
		"    epiNC.DESCRIPCION as DESCRIPCIONNCE," +
		"    ap.NOMBRE as NOMBRECANCELA," +
		"    ap.PATERNO as PATERNOCANCELA," +
		"    ap.MATERNO as MATERNOCANCELA " +
		"FROM fac_bit_abonos_aseg_particular reg " +
		"	LEFT JOIN nom_cat_monedas mon " +
			"ON reg.MONEDA_ID = mon.MONEDAS_ID " +
		"	LEFT JOIN nom_cat_metodo_pago met " +
			"ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
		"	LEFT JOIN fac_cat_motivo_anulacion_abono mot " +
			"ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID " +
		"	LEFT JOIN pac_pagador_asociado pag " +
			"ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID " +
		"	LEFT JOIN fac_cat_tipo_transaccion ttr " +
			"ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID " +
		"	LEFT JOIN fac_abonos_aseg_particular faap " +
			"ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID " +
		"	LEFT JOIN pac_episodio E " +
			"ON faap.EPISODIO_ID = E.EPISODIO_ID  " +
		"	LEFT JOIN pac_episodio epi " +
			"ON epi.EPISODIO_ID = :pEpisodioId" +
		"    LEFT JOIN nom_cat_tipo_episodio epiNC " +
			"ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
		"    LEFT JOIN adm_usuario AU " +
			"on reg.USUARIO_CANCELA = AU.USERNAME " +
		" LEFT JOIN adm_usuario_profesional aup " +
			"ON AU.user_id = aup.user_id " +
		" LEFT JOIN adm_personal ap " +
			"ON aup.agente_id = ap.adm_prof_salud_gral_id " +
		"WHERE reg.EPISODIO_ID = :pEpisodioId";
	
	/**
	 * Hospital administrative discharges registered in the date range, bound through :pFechaInicio
	 * and :pFechaFin rather than #{...}. TIPO is a literal label shared by both administrative
	 * queries. The id is aliased ALTA_ID and the date FECHA_ALTA, so administrative and medical
	 * rows use the same names for them. The ambulance-transfer join adds TRASLADO_OBSERVACIONES
	 * and TRASLADO_ESTATUS, which are NULL when there is no transfer; a discharge with two
	 * transfer rows comes back twice. No patient or event condition appears in the text, which
	 * ends with a trailing space.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_ADMIN_HSP =
		"SELECT " + 
		"	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " + 
		"	'Alta Administrativa' AS TIPO, " +
		"	reg.FECHA_REGISTRO, " + 
		"	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " + 
		"	reg.USUARIO_REGISTRO, " + 
		"	reg.ESTATUS, " + 
		"	reg.FECHA_ANULACION, " + 
		"	reg.USUARIO_ANULACION, " + 
		"	amb.OBSERVACIONES AS TRASLADO_OBSERVACIONES, " + 
		"	amb.ESTATUS AS TRASLADO_ESTATUS " + 
		"FROM hsp_alta_administrativa reg " + 
		"	LEFT JOIN core_traslados_ambulancia_alta amb " +
			"ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Same columns, aliases and date filter as the hospital version, read from
	 * urg_alta_administrativa instead, so nothing in a returned row says which table it came from.
	 * A start day later than the end day makes BETWEEN false for every row and returns nothing.
	 * With start on day D and end on day D+3, rows registered at any hour of those four days are
	 * kept, because both sides are cut to dates before comparing.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_ADMIN_URG =
		"SELECT " + 
		"	reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " + 
		"	'Alta Administrativa' AS TIPO, " +
		"	reg.FECHA_REGISTRO, " + 
		"	reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " + 
		"	reg.USUARIO_REGISTRO, " + 
		"	reg.ESTATUS, " + 
		"	reg.FECHA_ANULACION, " + 
		"	reg.USUARIO_ANULACION, " + 
		"	amb.OBSERVACIONES AS TRASLADO_OBSERVACIONES, " + 
		"	amb.ESTATUS AS TRASLADO_ESTATUS " + 
		"FROM urg_alta_administrativa reg " + 
		"	LEFT JOIN core_traslados_ambulancia_alta amb " +
			"ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Medical discharges from hsp_alta_medica, labelled 'Alta Médica', with ALTA_ID and FECHA_ALTA
	 * aliases matching the administrative queries. It returns eight columns against ten there. The
	 * two ambulance-transfer columns are missing from this shape rather than present as NULL, so
	 * code reading both shapes must not expect them here.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_MED_HSP =
		"SELECT " + 
		"	reg.ALTA_MEDICA_ID AS ALTA_ID, " + 
		"	'Alta Médica' AS TIPO, " +
		"	reg.FECHA_REGISTRO, " + 
		"	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " + 
		"	reg.USUARIO_REGISTRO, " + 
		"	reg.ESTATUS, " + 
		"	reg.FECHA_ANULACION, " + 
		"	reg.USUARIO_ANULACION " + 
		"FROM hsp_alta_medica reg " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Emergency-area medical discharges from urg_alta_medica, column for column the same as the
	 * hospital medical query, including the literal 'Alta Médica' label and the :p date
	 * placeholders.
	 */
	public static final String QRY_REGISTROS_MEDICOS__ALTA_MED_URG =
		"SELECT " + 
		"	reg.ALTA_MEDICA_ID AS ALTA_ID, " + 
		"	'Alta Médica' AS TIPO, " +
		"	reg.FECHA_REGISTRO, " + 
		"	reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " + 
		"	reg.USUARIO_REGISTRO, " + 
		"	reg.ESTATUS, " + 
		"	reg.FECHA_ANULACION, " + 
		"	reg.USUARIO_ANULACION " + 
		"FROM urg_alta_medica reg " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Event location history. The location kind comes from which id column is filled, tested in
	 * the fixed order CAMA_ID, CONSULTORIO_ID, EAR_URG_ID, EAR_BQR_ID, and the first non-null one
	 * wins. TIPO_UBICACION_ID comes out as 2, 1, 4, 5 or -1, the numbers the patient-location
	 * query uses for adm_cama, adm_consultorio, adm_ear_urg and adm_ear_bqr; 3 never occurs here.
	 * For example, CAMA_ID null and CONSULTORIO_ID 7 gives 1, 'Consultorio', the office name and
	 * its sala name, while a row with both a bed and an office counts as 'Cama'. All four CASE
	 * blocks repeat the same test, so a new kind must be added to each.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CAMBIO_UBICACION_EVENTO =
		"SELECT " + 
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
		"	LEFT JOIN adm_cama cama " +
			"ON cama.CAMA_ID = reg.CAMA_ID " + 
		"	LEFT JOIN adm_habitacion hab " +
			"ON cama.HABITACION_ID = hab.HABITACION_ID " + 
		"	LEFT JOIN adm_consultorio cons " +
			"ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID " + 
		"	LEFT JOIN adm_sala salaCons " +
			"ON cons.SALA_ID = salaCons.SALA_ID " + 
		"	LEFT JOIN adm_ear_urg urg " +
			"ON urg.EAR_URG_ID = reg.EAR_URG_ID " + 
		"	LEFT JOIN adm_sala salaUrg " +
			"ON urg.SALA_ID = salaUrg.SALA_ID " + 
		"	LEFT JOIN adm_ear_bqr bqr " +
			"ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID " + 
		"	LEFT JOIN adm_sala salaBqr " +
			"ON bqr.SALA_ID = salaBqr.SALA_ID " + 
		"	LEFT JOIN cat_motivo_traslado mtr " +
			"ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Patient location history, where one AGENTE_ID is read according to TIPO_AGENTE_UBICACION: 1
	 * adm_consultorio, 2 adm_cama, 3 adm_equipo, 4 adm_ear_urg, 5 adm_ear_bqr. Each join repeats
	 * the type test in its ON clause. An AGENTE_ID of 12 with type 3 therefore matches equipment
	 * 12 only and cannot pull in bed 12 or office 12. Type 0 gives NULL location and room, and so
	 * does any value outside 0 to 5, because the CASE has no ELSE. TIPO_UBICACION is the catalogue
	 * name of the type, not a label derived here.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CAMBIO_UBICACION_PACIENTE =
		"SELECT " + 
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
		"	LEFT JOIN nom_cat_tipo_agente_ubicacion tau " +
			"ON reg.TIPO_AGENTE_UBICACION = tau.TIPO_AGENTE_UBICACION_ID " + 
		"	LEFT JOIN adm_cama cama " +
			"ON cama.CAMA_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 2 " + 
		"	LEFT JOIN adm_habitacion hab " +
			"ON cama.HABITACION_ID = hab.HABITACION_ID " + 
		"	LEFT JOIN adm_consultorio cons " +
			"ON cons.CONSULTORIO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 1 " + 
		"	LEFT JOIN adm_sala salaCons " +
			"ON cons.SALA_ID = salaCons.SALA_ID " + 
		"	LEFT JOIN adm_ear_urg urg " +
			"ON urg.EAR_URG_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 4 " + 
		"	LEFT JOIN adm_sala salaUrg " +
			"ON urg.SALA_ID = salaUrg.SALA_ID " + 
		"	LEFT JOIN adm_ear_bqr bqr " +
			"ON bqr.EAR_BQR_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 5 " + 
		"	LEFT JOIN adm_sala salaBqr " +
			"ON bqr.SALA_ID = salaBqr.SALA_ID " + 
		"	LEFT JOIN adm_equipo equipo " +
			"ON equipo.EQUIPO_ID = reg.AGENTE_ID AND reg.TIPO_AGENTE_UBICACION = 3 " + 
		"	LEFT JOIN adm_sala salaEquipo " +
			"ON equipo.SALA_ID = salaEquipo.SALA_ID " + 
		"	LEFT JOIN cat_motivo_traslado mtr " +
			"ON reg.MOTIVO_TRASLADO_ID = mtr.MOTIVO_TRASLADO_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Surgeries, filtered on SOL_FECHA_REGISTRO rather than the FECHA_REGISTRO used by the other
	 * queries. CIRUJANO is built given name first and is not upper-cased, as NOMBRE PATERNO[
	 * MATERNO], so 'z', 'x', null gives 'z x'. CONCAT returns NULL when any argument is NULL, so a
	 * surgeon id with no personal row yields NULL. QUIROFANO and HOSPITAL fall back to the text
	 * 'no especificado' when the join finds nothing or the name is NULL. TIPOEVENTO is the type of
	 * the surgery's event, reached through pac_evento.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CIRUGIAS =
		"SELECT reg.*, " + 
		"CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO) = 0, ' ', '') , IFNULL(personal.MATERNO, '')) AS CIRUJANO, especialidad.NOMBRE as SERVESPECIALIDAD, evento.NOMBRE AS TIPOEVENTO, " + 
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
	
	/**
	 * Equipment appointments with names for payment status, appointment status, referral type,
	 * equipment and its sala. ATIENDE_PETICION_CLINICA is 1 when the appointment carries a
	 * PETICION_CLINICA_ID and 0 otherwise, and PETICION_CLINICA_FOLIO then shows that request's
	 * folio. FECHA_PROGRAMADA is the HORA_INICIO of the booked agenda slot, not a column of the
	 * appointment itself. Cancellation user, date and reason come from core_cita_equipo_anulacion.
	 * An appointment with no cancellation row gets NULLs there, and one with several cancellation
	 * rows appears once per row.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CITAS_EQUIPO =
		"SELECT " +
		"	reg.*, " +
		"	pago.NOMBRE AS ESTADO_PAGO, " +
		"	cita.NOMBRE AS ESTATUS_CITA, " +
		"	deriv.NOMBRE AS TIPO_DERIVACION, " +
		"	equipo.NOMBRE AS EQUIPO, " +
		"	sala.NOMBRE AS SALA, " +
		"	IF(ISNULL(reg.PETICION_CLINICA_ID)=0, 1, 0) AS ATIENDE_PETICION_CLINICA, " + 
		"	cupo.HORA_INICIO AS FECHA_PROGRAMADA, " + 
		"	anula.USUARIO AS USUARIO_ANULACION, " +
		"	anula.FECHA_REGISTRO AS FECHA_ANULACION, " + 
		"	motivoAnula.NOMBRE AS MOTIVO_ANULACION, " + 
		"	peticion.PETICION_CLINICA_FOLIO AS PETICION_CLINICA_FOLIO " + 
		"FROM core_cita_equipo reg " +
		"	LEFT JOIN peticiones_clinicas peticion " +
			"ON reg.PETICION_CLINICA_ID = peticion.PETICIONES_CLINICAS_ID " + 
		"	LEFT JOIN core_cita_equipo_anulacion anula " +
			"ON reg.CITA_EQUIPO_ID = anula.CITA_EQUIPO_ID " + 
		"	LEFT JOIN nom_cat_motivo_anula_cita motivoAnula " +
			"ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID " + 
		"	LEFT JOIN adm_agenda_cupos cupo " +
			"ON reg.CUPO_ID = cupo.CUPO_ID " + 
		"	LEFT JOIN nom_cat_estatus_pago pago " +
			"ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " +
		"	LEFT JOIN nom_cat_estatus_cita cita " +
			"on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID " +
		"	LEFT JOIN nom_cat_tipo_derivacion deriv " +
			"ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID " +
		"	LEFT JOIN adm_equipo equipo " +
			"ON reg.EQUIPO_ID = equipo.EQUIPO_ID " +
		"	LEFT JOIN adm_sala sala " +
			"ON equipo.SALA_ID = sala.SALA_ID " +
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Medical appointments, with the office reached in two steps: slot, then agenda detail, then
	 * adm_consultorio. A slot without agenda detail therefore leaves CONSULTORIO NULL. PROFESIONAL
	 * is the person on the appointment's event through pac_evento.PERSONAL_ID, formatted 'PATERNO[
	 * MATERNO], NOMBRE' in capitals. It has no IF guard, but CONCAT over a missing person's NULL
	 * columns already yields NULL. ATIENDE_INTERCONSULTA and INTERCONSULTA_FOLIO follow the
	 * flag-and-folio pattern of the equipment query, here keyed on INTERCONSULTA_ID.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CITAS_MEDICAS =
		"SELECT " + 
		"	reg.*, " + 
		"	pago.NOMBRE AS ESTADO_PAGO, " + 
		"	cita.NOMBRE AS ESTATUS_CITA, " + 
		"	deriv.NOMBRE AS TIPO_DERIVACION, " + 
		"	UPPER(CONCAT(personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, '') , ', ', personal.NOMBRE)) AS PROFESIONAL, " + 
		"	cons.NOMBRE AS CONSULTORIO, " + 
		"	IF(ISNULL(reg.INTERCONSULTA_ID)=0, 1, 0) AS ATIENDE_INTERCONSULTA, " + 
		"	cupo.HORA_INICIO AS FECHA_PROGRAMADA, " + 
		"	anula.USUARIO AS USUARIO_ANULACION, " + 
		"	anula.FECHA_REGISTRO AS FECHA_ANULACION, " + 
		"	motivoAnula.NOMBRE AS MOTIVO_ANULACION, " + 
		"	interc.INTERCONSULTA_FOLIO AS INTERCONSULTA_FOLIO " + 
		"FROM cex_cita_paciente reg " + 
		"	LEFT JOIN adm_agenda_cupos cupo " +
			"ON reg.CUPO_ID = cupo.CUPO_ID " + 
		"	LEFT JOIN adm_agenda_detalle det " +
			"ON cupo.AGENDA_DETALLE_ID = det.AGENDA_DETALLE_ID " + 
		"	LEFT JOIN adm_consultorio cons " +
			"ON det.CONSULTORIO_ID = cons.CONSULTORIO_ID " + 
		"	LEFT JOIN nom_cat_estatus_pago pago " +
			"ON reg.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " + 
		"	LEFT JOIN nom_cat_estatus_cita cita " +
			"on reg.ESTATUS_CITA_ID = cita.ESTATUS_CITA_ID " + 
		"	LEFT JOIN nom_cat_tipo_derivacion deriv " +
			"ON reg.TIPO_DERIVACION_ID = deriv.TIPO_DERIVACION_ID " + 
		"	LEFT JOIN cex_motivo_anulacion anula " +
			"ON reg.CITA_PACIENTE_ID = anula.CITA_PACIENTE_ID " + 
		"	LEFT JOIN nom_cat_motivo_anula_cita motivoAnula " +
			"ON anula.MOTIVO_ANULA_ID = motivoAnula.MOTIVO_ANULA_CITA_ID " + 
		"	LEFT JOIN interconsulta interc " +
			"ON reg.INTERCONSULTA_ID = interc.INTERCONSULTA_ID " + 
		"	LEFT JOIN pac_evento evento " +
			"ON reg.EVENTO_ID = evento.EVENTO_ID " + 
		"	LEFT JOIN adm_personal personal " +
			"ON evento.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Scheduled doses of hospital prescriptions. PRESCRIPCION_ID points into one of six tables
	 * chosen by TIPO_PRESCRIPCION_ID: 1 medicamento, 2 dietas, 3 sv, 4 oxigeno, 5 soluciones, 6
	 * cuidados. Every prescription join tests the type in its ON clause, so an id is looked up
	 * only in the table for its type, and the CASE blocks pick the matching name.
	 * CANTIDAD_PRESCRITA is filled only for types 1, 4 and 5; for type 4 it is 'FIO2 ', the
	 * percentage and the oxygen-duration text. A type outside 1 to 6 leaves all three CASE columns
	 * NULL. DILUYENTE_MEDICAMENTO_COMBINADO gives the diluent for type 1 and the medication for
	 * types 4 and 5.
	 */
	public static final String QRY_REGISTROS_MEDICOS__CONFIRMACION_TOMAS_HSP =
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
		"		WHEN 3 THEN NULL " + 
		"       WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " + 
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
		"		WHEN 3 THEN vital.DESCRIPCION " + 
		"       WHEN 4 THEN CONCAT('FIO2 ', p4.PORCENTAJE, '% - ', " + 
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
		"	LEFT JOIN nom_cat_signo_vital vital ON p3_n.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	" + 
		"	LEFT JOIN adm_cat_un_medidad p3_umed ON p3_n.UN_MEDIDA_ID = p3_umed.UN_MEDIDA_ID " + 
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
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Deaths, with location derived exactly as in the event location-change query, from the first
	 * non-null of CAMA_ID, CONSULTORIO_ID, EAR_URG_ID and EAR_BQR_ID. The circumstance join is
	 * INNER, so a death whose CIRCUNSTANCIA_DEFUNCION_ID has no catalogue match is left out
	 * entirely. CAUSAS_MUERTE is a correlated subquery that returns the distinct CIE-10 names of a
	 * death's causes, sorted and comma-separated: causes named 'B', 'A', 'B' give 'A,B'. A death
	 * with no causes gets NULL, and causes with no CIE-10 match add nothing. Dates bind through
	 * the :p placeholders.
	 */
	public static final String QRY_REGISTROS_MEDICOS__DEFUNCION =
		"SELECT " + 
		"	reg.*, " + 
		"	crc.NOMBRE AS CIRCUNSTANCIA_DEFUNCION, " + 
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
		"	(" + 
		"		SELECT GROUP_CONCAT(DISTINCT C2.NOMBRE ORDER BY C2.NOMBRE  SEPARATOR ',') " + 
		"		FROM core_causa_defuncion cdef " + 
		"			LEFT JOIN nom_cat_cie_10 C2 ON cdef.CIE_10_ID = C2.CIE_10_ID " + 
		"		WHERE cdef.DEFUNCION_ID = reg.DEFUNCION_ID " + 
		"	) AS CAUSAS_MUERTE " + 
		"FROM core_defuncion reg " + 
		"	INNER JOIN nom_cat_circun_defuncion crc ON reg.CIRCUNSTANCIA_DEFUNCION_ID = crc.CIRCUNSTANCIA_DEFUNCION_ID " + 
		"	LEFT JOIN adm_cama cama " +
			"ON cama.CAMA_ID = reg.CAMA_ID " + 
		"	LEFT JOIN adm_habitacion hab " +
			"ON cama.HABITACION_ID = hab.HABITACION_ID " + 
		"	LEFT JOIN adm_consultorio cons " +
			"ON cons.CONSULTORIO_ID = reg.CONSULTORIO_ID " + 
		"	LEFT JOIN adm_sala salaCons " +
			"ON cons.SALA_ID = salaCons.SALA_ID " + 
		"	LEFT JOIN adm_ear_urg urg " +
			"ON urg.EAR_URG_ID = reg.EAR_URG_ID " + 
		"	LEFT JOIN adm_sala salaUrg " +
			"ON urg.SALA_ID = salaUrg.SALA_ID " + 
		"	LEFT JOIN adm_ear_bqr bqr " +
			"ON bqr.EAR_BQR_ID = reg.EAR_BQR_ID " + 
		"	LEFT JOIN adm_sala salaBqr " +
			"ON bqr.SALA_ID = salaBqr.SALA_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
	
	/**
	 * Event diagnoses with CIE-10 key, CIE-10 name and diagnosis type. Both joins are INNER, so a
	 * diagnosis whose CIE_10_ID or TIPO_DIAGNOSTICO_ID has no catalogue row is dropped rather than
	 * shown with NULL names. Turning either join into LEFT would bring such rows back.
	 */
	public static final String QRY_REGISTROS_MEDICOS__DIAGNOSTICOS =
		"SELECT " + 
		"	reg.*, " + 
		"	diag.CLAVE AS CLAVE_DIAGNOSTICO, " + 
		"	diag.NOMBRE AS DIAGNOSTICO, " + 
		"	NCTD.NOMBRE AS TIPO_DIAGNOSTICO " + 
		"FROM pac_diagnostico_evento reg " + 
		"	INNER JOIN nom_cat_cie_10 diag " +
			"ON reg.CIE_10_ID = diag.CIE_10_ID " + 
		"	INNER JOIN nom_cat_tipo_diagnostico NCTD " +
			"ON reg.TIPO_DIAGNOSTICO_ID = NCTD.TIPO_DIAGNOSTICO_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Hospital admissions with type, reason, priority and status names. ESTATUS_ID is taken from
	 * the status catalogue row, so it is NULL when ESTATUS_PRE_INGRESO_ID finds no match, even if
	 * the admission holds a value. The thirteen aliases match the emergency-admission query one
	 * for one and in the same order.
	 */
	public static final String QRY_REGISTROS_MEDICOS__INGRESO_HSP =
		"SELECT " + 
		"	reg.INGRESO_ID AS INGRESO_ID, " + 
		"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " + 
		"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " + 
		"	tipoIng.NOMBRE AS TIPO_INGRESO, " + 
		"	motivoIng.NOMBRE AS MOTIVO_INGRESO, " + 
		"	reg.RIESGO_ALERGIA AS RIESGO_ALERGIA, " + 
		"	reg.RIESGO_CAIDA AS RIESGO_CAIDA, " + 
		"	reg.RIESGO_INFECCION AS RIESGO_INFECCION, " + 
		"	prioridad.NOMBRE AS PRIORIDAD, " + 
		"	reg.FECHA_PREVISTA AS FECHA_PREVISTA, " + 
		"	reg.OBSERVACIONES AS OBSERVACIONES, " + 
		"	est.NOMBRE AS ESTATUS, " + 
		"	est.ESTATUS_PRE_INGRESO_ID AS ESTATUS_ID " + 
		"FROM hsp_ingreso reg " + 
		"	LEFT JOIN cat_tipo_ingreso_hosp tipoIng " +
			"ON reg.TIPO_INGRESO_HOSP_ID = tipoIng.TIPO_INGRESO_HOSP_ID " + 
		"	LEFT JOIN cat_motivo_ingreso motivoIng " +
			"ON reg.MOTIVO_INGRESO_ID = motivoIng.MOTIVO_INGRESO_ID " + 
		"	LEFT JOIN cat_pre_ingreso_prioridad prioridad " +
			"ON reg.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID " + 
		"	LEFT JOIN nom_cat_estatus_pre_ingreso est " +
			"ON reg.ESTATUS_PRE_INGRESO_ID = est.ESTATUS_PRE_INGRESO_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";

	/**
	 * Emergency admissions in the same shape as the hospital query. PRIORIDAD, FECHA_PREVISTA and
	 * OBSERVACIONES are literal nulls that keep the column list aligned, and type and reason come
	 * from the urgency catalogues. ESTATUS_ID again comes from the catalogue row. Unlike most
	 * strings here, this one ends right after DATE(#{fechaFin}) with no trailing space, so any
	 * text appended to it has to start with whitespace.
	 */
	public static final String QRY_REGISTROS_MEDICOS__INGRESO_URG =
		"SELECT " +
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
		" LEFT JOIN cat_tipo_urgencia tipoIng " +
			"ON reg.TIPO_URG_ID = tipoIng.TIPO_URGENCIA_ID " +
		"LEFT JOIN cat_motivo_urgencia motivoIng " +
			"ON reg.MOTIVO_URG_ID = motivoIng.MOTIVO_URGENCIA_ID " +
		"  LEFT JOIN urg_cat_estatus_ingreso est " +
			"ON reg.ESTATUS_INGRESO_ID = est.ESTATUS_INGRESO_ID " +
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin})";
	
	/**
	 * Consultation requests with three people looked up separately in adm_personal: the requesting
	 * professional, the requested one and the one who answered. Each name is formatted 'PATERNO[
	 * MATERNO], NOMBRE' in capitals only when that person's row was found, tested through
	 * ISNULL(ADM_PROF_SALUD_GRAL_ID)=0, and is NULL otherwise. The requesting and requested
	 * specialties join the same catalogue under two aliases. CIE_10_ID is exposed as
	 * DIAGNOSTICO_INGRESO_ID, with its name as DIAGNOSTICO_INGRESO.
	 */
	public static final String QRY_REGISTROS_MEDICOS__INTERCONSULTAS =
		"SELECT " + 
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
		"	LEFT JOIN nom_cat_estatus_peticion_clinica est " +
			"ON reg.ESTATUS_PETICION_ID = est.ESTATUS_PETICION_CLINICA_ID " + 
		"	LEFT JOIN cat_tipo_prueba C2 " +
			"ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " + 
		"	LEFT JOIN nom_cat_cie_10 C3 " +
			"ON reg.CIE_10_ID = C3.CIE_10_ID " + 
		"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante " +
			"ON reg.SERV_ESP_SOLICITA_ID = servEspSolicitante.SERV_ESPECIALIDAD_ID " + 
		"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado " +
			"ON reg.SERV_ESP_SOLICITADO_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " + 
		"	LEFT JOIN adm_personal prof " +
			"ON reg.PROF_SALUD_SOLICITADO_ID = prof.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN adm_personal profSol " +
			"ON reg.PROF_SALUD_SOLICITA_ID = profSol.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN adm_personal profResp " +
			"ON reg.PROF_SALUD_RESPUESTA_ID = profResp.ADM_PROF_SALUD_GRAL_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Delivery records with catalogue names for birth procedure, product type, forceps, attendant
	 * and place of birth, plus the attending professional's capitalised name. That name is NULL
	 * when no adm_personal row matches ADM_PROF_SALUD_GRAL_ID. Every id column is returned next to
	 * its name, so a NULL name beside a non-null id shows that the catalogue lookup failed.
	 */
	public static final String QRY_REGISTROS_MEDICOS__NACIMIENTOS_HSP =
		"SELECT " + 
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
		"	LEFT JOIN nom_cat_procedimiento_nac NAC " +
			"ON reg.PROCEDIMIENTO_NAC_ID = NAC.PROCEDIMIENTO_NAC_ID " + 
		"	LEFT JOIN nom_cat_tipo_producto NCTP " +
			"ON reg.TIPO_PRODUCTO_ID = NCTP.TIPO_PRODUCTO_ID " + 
		"	LEFT JOIN adm_personal PERSONAL " +
			"ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN nom_cat_forceps F " +
			"ON reg.FORCEPS_ID = F.FORCEPS_ID " + 
		"	LEFT JOIN nom_cat_atendido_parto P " +
			"ON reg.ATENDIDO_PARTO_ID = P.ATENDIDO_PARTO_ID " + 
		"	LEFT JOIN nom_cat_lugar_nac NCLN " +
			"ON reg.LUGAR_NAC_ID = NCLN.LUGAR_NAC_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Triage log entries with group, capture type and level names. COLOR_NIVEL is returned as
	 * stored in urg_nivel_triage. All three joins are LEFT, so an entry whose NIVEL_ID has no
	 * level row still appears, with NULL NIVEL and COLOR_NIVEL.
	 */
	public static final String QRY_REGISTROS_MEDICOS__NIVELES_TRIAGE =
		"SELECT " + 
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
		"	LEFT JOIN cat_tipo_captura C2 " +
			"ON reg.TIPO_CAPTURA_ID = C2.TIPO_CAPTURA_ID " + 
		"	LEFT JOIN urg_grupo_nivel GN " +
			"ON reg.GRUPO_ID = GN.GRUPO_ID " + 
		"	LEFT JOIN urg_nivel_triage UNT " +
			"ON reg.NIVEL_ID = UNT.NIVEL_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Progress notes read from one table with no joins: the four note sections, the registration
	 * and cancellation data, and ESTATUS, all as stored. MOTIVO_ANULACION here is a column of the
	 * note itself, not a catalogue name as in the other queries.
	 */
	public static final String QRY_REGISTROS_MEDICOS__NOTAS_EVOLUCION =
		"SELECT " + 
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
	
	/**
	 * Clinical requests with status, test type, diagnosis and two specialties.
	 * SERV_ESPECIALIDAD_ID is the specialty requested and SERV_ESPECIALIDAD_ID_STE the one making
	 * the request, both looked up in adm_cat_serv_especialidad under separate aliases.
	 * PETICION_CLINICA_FOLIO is returned as FOLIO. The professional's name follows the
	 * capitalised, null-guarded pattern used across these queries.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PETICIONES_CLINICAS =
		"SELECT " + 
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
		"	LEFT JOIN nom_cat_estatus_peticion_clinica est " +
			"ON reg.ESTATUS = est.ESTATUS_PETICION_CLINICA_ID " + 
		"	LEFT JOIN nom_cat_cie_10 dgn " +
			"ON reg.CIE_10_ID = dgn.CIE_10_ID " + 
		"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitado " +
			"ON reg.SERV_ESPECIALIDAD_ID = servEspSolicitado.SERV_ESPECIALIDAD_ID " + 
		"	LEFT JOIN adm_cat_serv_especialidad servEspSolicitante " +
			"ON reg.SERV_ESPECIALIDAD_ID_STE = servEspSolicitante.SERV_ESPECIALIDAD_ID " + 
		"	LEFT JOIN adm_personal PERSONAL " +
			"ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN cat_tipo_prueba C2 " +
			"ON reg.TIPO_PRUEBA_ID = C2.TIPO_PRUEBA_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Record-archive requests, narrowed beyond the date range to those whose ID_PACIENTE is the
	 * patient of episode #{episodioId}, found by a subquery on pac_episodio. If that episode does
	 * not exist the subquery is empty, IN matches nothing and no rows return. The linked
	 * appointment supplies CITA_PACIENTE_ID and NO_CITA, both NULL when the request has no
	 * appointment.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PETICIONES_EXPEDIENTE =
		"SELECT " + 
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
		"	LEFT JOIN cex_cita_paciente cita " +
			"ON reg.CITA_PACIENTE_ID = cita.CITA_PACIENTE_ID " + 
		"	LEFT JOIN pac_evento e " +
			"ON cita.EVENTO_ID = e.EVENTO_ID " + 
		"	LEFT JOIN cat_destino_prestamo_exp C2 " +
			"ON reg.DESTINO_PRESTAMO_ID = C2.DESTINO_PRESTAMO_EXP_ID " + 
		"	LEFT JOIN nom_cat_motivo_peticion_exp NCMPE " +
			"ON reg.MOTIVO_PETICION_ID = NCMPE.MOTIVO_PETICION_EXP_ID " + 
		"	LEFT JOIN nom_cat_estatus_peticion PETICION " +
			"ON reg.ESTATUS_PETICION_ID = PETICION.ESTATUS_PETICION_ID " + 
		"	LEFT JOIN nom_cat_tipo_agente AGENTE2 " +
			"ON reg.TIPO_AGENTE_ID = AGENTE2.TIPO_AGENTE_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " +
		"  AND reg.ID_PACIENTE IN ( " + 
		"SELECT ep.PACIENTE_ID " + 
		"FROM pac_episodio ep " + 
		"WHERE ep.EPISODIO_ID = #{episodioId} " + 
		") " ;
	
	/**
	 * Care plans attached to event groups, with the plan name from core_pce and the status from
	 * cat_estatus_pce. ID is the group-plan row id, not the plan's own id.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PLANES_CUIDADO =
		"SELECT " + 
		"	reg.CORE_PCE_GRUPO_EVENTO_PLAN_ID AS ID," + 
		"	reg.FECHA_REGISTRO AS FECHA_REGISTRO," + 
		"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " + 
		"	reg.FECHA_INICIO AS FECHA_INICIO, " + 
		"	reg.FECHA_FIN AS FECHA_FIN, " + 
		"	reg.ESTATUS_PCE_ID AS ESTATUS_ID, " + 
		"	PCE.NOMBRE AS PLAN, " + 
		"	C2.NOMBRE AS ESTATUS " + 
		"FROM core_pce_grupo_evento_plan reg " + 
		"	LEFT JOIN cat_estatus_pce C2 " +
			"ON reg.ESTATUS_PCE_ID = C2.ESTATUS_PCE_ID " + 
		"	LEFT JOIN core_pce PCE " +
			"ON reg.CORE_PCE_ID = PCE.CORE_PCE_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Medication prescriptions, the first of six prescription queries that return the same 30
	 * columns in the same order, so their rows line up column for column. PRESCRIPCION_ID gets a
	 * per-table prefix: id 8 becomes 'PMD-8' and cannot collide with diet prescription 8, 'PDT-8'.
	 * TIPO_PRESCRIPCION_ID is the literal 1, the number used for medications in the
	 * dose-confirmation query. USUARIO_REGISTRO is replaced by the registering person's 'PATERNO[
	 * MATERNO], NOMBRE', NULL when the username links to no staff record. A row must match
	 * #{eventoId}, and that event must belong to #{episodioId}.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_1 =
		"SELECT " + 
		"	CONCAT('PMD-', reg.PRESCRIPCION_MEDICAMENTO_ID)                                                             AS PRESCRIPCION_ID, " + 
		"	1                                                                                                           AS TIPO_PRESCRIPCION_ID, " + 
		"	'Medicamentos'                                                                                              AS TIPO_PRESCRIPCION, " + 
		"	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, " + 
		"	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, " + 
		"	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, " + 
		"	reg.FECHA_FIN                                                                                               AS FECHA_FIN, " + 
		"	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, " + 
		"	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, " + 
		"	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, " + 
		"	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, " + 
		"	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, " + 
		"	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, " + 
		"	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, " + 
		"	pauta.DESCRIPCION                                                                                           AS PAUTA, " + 
		"	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, " + 
		"	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, " + 
		"	diasPauta.LUNES                                                                                             AS LUNES, " + 
		"	diasPauta.MARTES                                                                                            AS MARTES, " + 
		"	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, " + 
		"	diasPauta.JUEVES                                                                                            AS JUEVES, " + 
		"	diasPauta.VIERNES                                                                                           AS VIERNES, " + 
		"	diasPauta.SABADO                                                                                            AS SABADO, " + 
		"	diasPauta.DOMINGO                                                                                           AS DOMINGO, " + 
		"	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, " + 
		"	NULL                                                                                               			AS SIGNO_VITAL_ID, " + 
		"	NULL		                                                                                                AS PORCENTAJE_FIO2, " + 
		"	reg.RECETA_ID                                                                                               AS RECETA_ID, " + 
		"	prRec.NO_RECETA                                                                                             AS NO_RECETA, " + 
		"	reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION " + 
		"FROM core_prescripciones_medicamento reg " + 
		"	LEFT JOIN adm_usuario usuario " +
			"ON reg.USUARIO_REGISTRO = usuario.USERNAME " + 
		"	LEFT JOIN adm_usuario_profesional usuarioProfesional " +
			"ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
		"	LEFT JOIN adm_personal personal " +
			"ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion " +
			"ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID " + 
		"	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion " +
			"ON reg.MOTIVO_INTERRUPCION_PRESC_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " + 
		"	LEFT JOIN core_pauta pauta " +
			"ON reg.PAUTA_ID = pauta.PAUTA_ID " + 
		"	LEFT JOIN nom_cat_tipo_pauta tipoPauta " +
			"ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID " + 
		"	LEFT JOIN core_pauta_dias diasPauta " +
			"ON pauta.PAUTA_ID = diasPauta.PAUTA_ID " + 
		"	LEFT JOIN cex_medicamentos_materiales med " +
			"ON reg.MEDICAMENTOS_MATERIALES_ID = med.MEDICAMENTOS_MATERIALES_ID " + 
		"	LEFT JOIN adm_producto_prestacion prPrs " +
			"ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID " + 
		"	LEFT JOIN core_prescripciones_recetas prRec " +
			"ON reg.RECETA_ID = prRec.RECETA_ID " +
		"WHERE    DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " + 
		"	AND reg.EVENTO_ID = #{eventoId} " +
		"	AND reg.EVENTO_ID IN ( " + 
		"SELECT ev.EVENTO_ID " + 
		"FROM pac_evento ev " + 
		"WHERE EPISODIO_ID = #{episodioId} ) ";

	/**
	 * Diet prescriptions in the shared 30-column shape, with type 2 and prefix 'PDT-'. CANTIDAD,
	 * SIGNO_VITAL_ID, PORCENTAJE_FIO2, RECETA_ID and NO_RECETA are literal NULLs that keep the
	 * shape, and NOMBRE_PRESCRIPCION is the diet's product name. The schedule columns come from
	 * core_pauta and core_pauta_dias. If a schedule has more than one day row, the prescription
	 * repeats once per row.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_2 =
		"SELECT " + 
		"	CONCAT('PDT-', reg.PRESCRIPCION_DIETA_ID)                                                                        AS PRESCRIPCION_ID, " + 
		"	2                                                                                                           AS TIPO_PRESCRIPCION_ID, " + 
		"	'Dietas'                                                                                                    AS TIPO_PRESCRIPCION, " + 
		"	NULL                                                                                                        AS CANTIDAD, " + 
		"	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, " + 
		"	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, " + 
		"	reg.FECHA_FIN                                                                                               AS FECHA_FIN, " + 
		"	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, " + 
		"	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, " + 
		"	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, " + 
		"	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, " + 
		"	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, " + 
		"	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, " + 
		"	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, " + 
		"	pauta.DESCRIPCION                                                                                           AS PAUTA, " + 
		"	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, " + 
		"	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, " + 
		"	diasPauta.LUNES                                                                                             AS LUNES, " + 
		"	diasPauta.MARTES                                                                                            AS MARTES, " + 
		"	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, " + 
		"	diasPauta.JUEVES                                                                                            AS JUEVES, " + 
		"	diasPauta.VIERNES                                                                                           AS VIERNES, " + 
		"	diasPauta.SABADO                                                                                            AS SABADO, " + 
		"	diasPauta.DOMINGO                                                                                           AS DOMINGO, " + 
		"	dieta.NOMBRE                                                                                                AS NOMBRE_PRESCRIPCION, " + 
		"	NULL                                                                                               			AS SIGNO_VITAL_ID, " + 
		"	NULL                                                                                               			AS PORCENTAJE_FIO2, " + 
		"	NULL                                                                                               			AS RECETA_ID, " + 
		"	NULL                                                                                             			AS NO_RECETA, " + 
		"	reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION " + 
		"FROM core_prescripciones_dietas reg " + 
		"	LEFT JOIN adm_usuario usuario " +
			"ON reg.USUARIO_REGISTRO = usuario.USERNAME " + 
		"	LEFT JOIN adm_usuario_profesional usuarioProfesional " +
			"ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
		"	LEFT JOIN adm_personal personal " +
			"ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion " +
			"ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID " + 
		"	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion " +
			"ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " + 
		"	LEFT JOIN core_pauta pauta " +
			"ON reg.PAUTA_ID = pauta.PAUTA_ID " + 
		"	LEFT JOIN adm_producto_prestacion dieta " +
			"ON reg.DIETA_ID = dieta.PRODUCTO_PRESTACION_ID " + 
		"	LEFT JOIN nom_cat_tipo_pauta tipoPauta " +
			"ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID " + 
		"	LEFT JOIN core_pauta_dias diasPauta " +
			"ON pauta.PAUTA_ID = diasPauta.PAUTA_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " + 
		"	AND reg.EVENTO_ID = #{eventoId} " + 
		"	AND reg.EVENTO_ID IN ( " + 
		"SELECT ev.EVENTO_ID " + 
		"FROM pac_evento ev " + 
		"WHERE EPISODIO_ID = #{episodioId} " + 
		")";
	
	/**
	 * Vital-sign prescriptions, with type 3 and prefix 'PSV-'. NOMBRE_PRESCRIPCION is the sign's
	 * description, reached through adm_signos_vitales and nom_cat_signo_vital, and SIGNO_VITAL_ID
	 * is the only non-null type-specific column. Like every prescription query except the
	 * medication one, it reads the interruption reason through MOTIVO_INTERRUPCION_ID rather than
	 * MOTIVO_INTERRUPCION_PRESC_ID.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_3 =
		"SELECT " + 
		"	CONCAT('PSV-', reg.PRESCRIPCION_SV_ID)                                                                     AS PRESCRIPCION_ID, " + 
		"	3                                                                                                           AS TIPO_PRESCRIPCION_ID, " + 
		"	'Signos vitales'                                                                                            AS TIPO_PRESCRIPCION, " + 
		"	NULL                                                                                                        AS CANTIDAD, " + 
		"	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, " + 
		"	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, " + 
		"	reg.FECHA_FIN                                                                                               AS FECHA_FIN, " + 
		"	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, " + 
		"	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, " + 
		"	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, " + 
		"	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, " + 
		"	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, " + 
		"	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, " + 
		"	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, " + 
		"	pauta.DESCRIPCION                                                                                           AS PAUTA, " + 
		"	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, " + 
		"	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, " + 
		"	diasPauta.LUNES                                                                                             AS LUNES, " + 
		"	diasPauta.MARTES                                                                                            AS MARTES, " + 
		"	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, " + 
		"	diasPauta.JUEVES                                                                                            AS JUEVES, " + 
		"	diasPauta.VIERNES                                                                                           AS VIERNES, " + 
		"	diasPauta.SABADO                                                                                            AS SABADO, " + 
		"	diasPauta.DOMINGO                                                                                           AS DOMINGO, " + 
		"	vital.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, " + 
		"	signoVital.SV_ID                                                                                            AS SIGNO_VITAL_ID, " + 
		"	NULL                                                                                               			AS PORCENTAJE_FIO2, " + 
		"	NULL                                                                                               			AS RECETA_ID, " + 
		"	NULL                                                                                             			AS NO_RECETA, " + 
		"	reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION " + 
		"FROM core_prescripciones_sv reg " + 
		"	LEFT JOIN adm_usuario usuario " +
			"ON reg.USUARIO_REGISTRO = usuario.USERNAME " + 
		"	LEFT JOIN adm_usuario_profesional usuarioProfesional " +
			"ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
		"	LEFT JOIN adm_personal personal " +
			"ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion " +
			"ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID " + 
		"	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion " +
			"ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " + 
		"	LEFT JOIN adm_signos_vitales signoVital " +
			"ON reg.SV_ID = signoVital.SV_ID  " +
		"	LEFT JOIN nom_cat_signo_vital vital ON signoVital.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	" + 
		"	LEFT JOIN core_pauta pauta " +
			"ON reg.PAUTA_ID = pauta.PAUTA_ID " + 
		"	LEFT JOIN nom_cat_tipo_pauta tipoPauta " +
			"ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID " + 
		"	LEFT JOIN core_pauta_dias diasPauta " +
			"ON pauta.PAUTA_ID = diasPauta.PAUTA_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " + 
		"	AND reg.EVENTO_ID = #{eventoId} " + 
		"	AND reg.EVENTO_ID IN ( " + 
		"SELECT ev.EVENTO_ID " + 
		"FROM pac_evento ev " + 
		"WHERE EPISODIO_ID = #{episodioId} " + 
		")";
	
	/**
	 * Oxygen prescriptions, with type 4 and prefix 'POX-'. CANTIDAD is text built from
	 * MINUTOS_DURACION_TOMA: minutes become seconds, then whole days, whole hours past the last
	 * day and leftover minutes are truncated out. Days and hours appear only when above zero,
	 * minutes always. For example, 90 minutes is 5400 s: 0 days, 1.5 hours truncated to 1, and
	 * 1800 s or 30 minutes left, giving '1 hr, 30 min'. 45 minutes gives '45 min'. All schedule
	 * columns are NULL, and the FiO2 percentage comes back as PORCENTAJE_FIO2.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_4 =
		"SELECT " + 
		"	CONCAT('POX-', reg.PRESCRIPCION_OXIGENO_ID)                                                                 AS PRESCRIPCION_ID, " + 
		"	4                                                                                                           AS TIPO_PRESCRIPCION_ID, " + 
		"	'Oxígenos'                                                                                                  AS TIPO_PRESCRIPCION,   " + 
		"CONCAT(  " + 
		"		IF(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0) > 0, CONCAT(TRUNCATE(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60 / 24), 0),  ' d'), ''),  " + 
		"		IF(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60), 24), 0) > 0, CONCAT(TRUNCATE(MOD(((reg.MINUTOS_DURACION_TOMA * 60) / 60 / 60),24), 0), ' hr, '), ''),   " + 
		"		TRUNCATE((MOD((reg.MINUTOS_DURACION_TOMA * 60), 3600) / 60), 0) , ' min' " + 
		"  )\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\tAS CANTIDAD, " + 
		"	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, " +
		"	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, " +
		"	reg.FECHA_FIN                                                                                               AS FECHA_FIN, " +
		"	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, " +
		"	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, " +
		"	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, " +
		"	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, " +
		"	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, " +
		"	NULL 			                                                                                            AS PAUTA_ID, " +
		"	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE)                                                                                                                AS USUARIO_REGISTRO, " +
		"	NULL 				                                                                                        AS PAUTA, " +
		"	NULL 				                                                                                        AS TIPO_PAUTA_ID, " +
		"	NULL							                                                                            AS TIPO_PAUTA, " +
		"	NULL							                                                                            AS LUNES, " +
		"	NULL							                                                                            AS MARTES, " +
		"	NULL							                                                                            AS MIERCOLES, " +
		"	NULL							                                                                            AS JUEVES, " +
		"	NULL							                                                                            AS VIERNES, " +
		"	NULL							                                                                            AS SABADO, " +
		"	NULL							                                                                            AS DOMINGO, " +
		"	prPrs.DESCRIPCION                                                                                           AS NOMBRE_PRESCRIPCION, " +
		"	NULL                                                                                               			AS SIGNO_VITAL_ID, " +
		"	reg.PORCENTAJE                                                                                              AS PORCENTAJE_FIO2, " +
		"	NULL                                                                                               			AS RECETA_ID, " +
		"	NULL                                                                                             			AS NO_RECETA, " +
		"	reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION " +
		"FROM core_prescripciones_oxigeno reg " +
		"	LEFT JOIN adm_usuario usuario " +
			"ON reg.USUARIO_REGISTRO = usuario.USERNAME " +
		"	LEFT JOIN adm_usuario_profesional usuarioProfesional " +
			"ON usuario.USER_ID = usuarioProfesional.USER_ID " +
		"	LEFT JOIN adm_personal personal " +
			"ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
		"	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion " +
			"ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID " +
		"	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion " +
			"ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " +
		"	LEFT JOIN cex_medicamentos_materiales med " +
			"ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID " +
		"	LEFT JOIN adm_producto_prestacion prPrs " +
			"ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID " +
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " +
		"	AND reg.EVENTO_ID = #{eventoId} " +
		"	AND reg.EVENTO_ID IN ( " +
		"SELECT ev.EVENTO_ID " +
		"FROM pac_evento ev " +
		"WHERE EPISODIO_ID = #{episodioId} " +
		")";
	
	/**
	 * Solution prescriptions, with type 5 and prefix 'PSL-'. CANTIDAD is cast to text as for
	 * medications, so all six queries return CANTIDAD as text or NULL. NOMBRE_PRESCRIPCION is the
	 * solution's product name, reached through cex_medicamentos_materiales and
	 * adm_producto_prestacion via SOLUCION_ID.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_5 =
		"SELECT " + 
		"	CONCAT('PSL-', reg.PRESCRIPCION_SOLUCION_ID)                                                                AS PRESCRIPCION_ID, " + 
		"	5                                                                                                           AS TIPO_PRESCRIPCION_ID, " + 
		"	'Soluciones'                                                                                                AS TIPO_PRESCRIPCION, " + 
		"	CAST(reg.CANTIDAD AS CHAR)                                                                                  AS CANTIDAD, " + 
		"	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, " + 
		"	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, " + 
		"	reg.FECHA_FIN                                                                                               AS FECHA_FIN, " + 
		"	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, " + 
		"	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, " + 
		"	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, " + 
		"	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, " + 
		"	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, " + 
		"	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, " + 
		"	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, " + 
		"	pauta.DESCRIPCION                                                                                           AS PAUTA, " + 
		"	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, " + 
		"	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, " + 
		"	diasPauta.LUNES                                                                                             AS LUNES, " + 
		"	diasPauta.MARTES                                                                                            AS MARTES, " + 
		"	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, " + 
		"	diasPauta.JUEVES                                                                                            AS JUEVES, " + 
		"	diasPauta.VIERNES                                                                                           AS VIERNES, " + 
		"	diasPauta.SABADO                                                                                            AS SABADO, " + 
		"	diasPauta.DOMINGO                                                                                           AS DOMINGO, " + 
		"	solucion.NOMBRE                                                                                             AS NOMBRE_PRESCRIPCION, " + 
		"	NULL                                                                                               			AS SIGNO_VITAL_ID, " + 
		"	NULL                                                                                               			AS PORCENTAJE_FIO2, " + 
		"	NULL                                                                                               			AS RECETA_ID, " + 
		"	NULL                                                                                             			AS NO_RECETA, " + 
		"	reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION " + 
		"FROM core_prescripciones_soluciones reg " + 
		"	LEFT JOIN adm_usuario usuario " +
			"ON reg.USUARIO_REGISTRO = usuario.USERNAME " + 
		"	LEFT JOIN adm_usuario_profesional usuarioProfesional " +
			"ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
		"	LEFT JOIN adm_personal personal " +
			"ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion " +
			"ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID " + 
		"	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion " +
			"ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " + 
		"	LEFT JOIN core_pauta pauta " +
			"ON reg.PAUTA_ID = pauta.PAUTA_ID " + 
		"	LEFT JOIN nom_cat_tipo_pauta tipoPauta " +
			"ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID " + 
		"	LEFT JOIN core_pauta_dias diasPauta " +
			"ON pauta.PAUTA_ID = diasPauta.PAUTA_ID " + 
		"	LEFT JOIN cex_medicamentos_materiales tmpSolucion ON reg.SOLUCION_ID = tmpSolucion.MEDICAMENTOS_MATERIALES_ID " + 
		"	LEFT JOIN adm_producto_prestacion solucion ON tmpSolucion.PRODUCTO_PRESTACION_ID = solucion.PRODUCTO_PRESTACION_ID " + 
		"	LEFT JOIN cex_medicamentos_materiales med " +
			"ON reg.MEDICAMENTO_ID = med.MEDICAMENTOS_MATERIALES_ID " + 
		"	LEFT JOIN adm_producto_prestacion prPrs " +
			"ON med.PRODUCTO_PRESTACION_ID = prPrs.PRODUCTO_PRESTACION_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " + 
		"	AND reg.EVENTO_ID = #{eventoId} " + 
		"	AND reg.EVENTO_ID IN ( " + 
		"SELECT ev.EVENTO_ID " + 
		"FROM pac_evento ev " + 
		"WHERE EPISODIO_ID = #{episodioId} " + 
		")";
	
	/**
	 * Care prescriptions, with type 6 and prefix 'PCD-', naming the clinical care from
	 * core_cuidados_clinicos. The event and episode conditions match the other five. A #{eventoId}
	 * that does not belong to #{episodioId} returns no rows, even when the date range matches.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESCRIPCIONES_6 =
		"SELECT " + 
		"	CONCAT('PCD-', reg.PRESCRIPCION_CUIDADOS_ID )                                                               AS PRESCRIPCION_ID, " + 
		"	6                                                                                                           AS TIPO_PRESCRIPCION_ID, " + 
		"	'Cuidados'                                                                                                  AS TIPO_PRESCRIPCION, " + 
		"	NULL                                                                                                        AS CANTIDAD, " + 
		"	reg.FECHA_REGISTRO                                                                                          AS FECHA_PRESCRIPCION, " + 
		"	reg.FECHA_INICIO                                                                                            AS FECHA_INICIO, " + 
		"	reg.FECHA_FIN                                                                                               AS FECHA_FIN, " + 
		"	reg.PAUTA_MANUAL                                                                                            AS PAUTA_MANUAL, " + 
		"	estadoPrescripcion.NOMBRE                                                                                   AS ESTATUS, " + 
		"	estadoPrescripcion.ESTADO_PRESCRIPCION_ID                                                                   AS ESTATUS_ID, " + 
		"	motivoInterrupcion.NOMBRE                                                                                   AS MOTIVO_INTERRUPCION, " + 
		"	motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID                                                                AS MOTIVO_INTERRUPCION_ID, " + 
		"	pauta.PAUTA_ID                                                                                              AS PAUTA_ID, " + 
		"	CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS USUARIO_REGISTRO, " + 
		"	pauta.DESCRIPCION                                                                                           AS PAUTA, " + 
		"	pauta.TIPO_PAUTA_ID                                                                                         AS TIPO_PAUTA_ID, " + 
		"	tipoPauta.NOMBRE                                                                                            AS TIPO_PAUTA, " + 
		"	diasPauta.LUNES                                                                                             AS LUNES, " + 
		"	diasPauta.MARTES                                                                                            AS MARTES, " + 
		"	diasPauta.MIERCOLES                                                                                         AS MIERCOLES, " + 
		"	diasPauta.JUEVES                                                                                            AS JUEVES, " + 
		"	diasPauta.VIERNES                                                                                           AS VIERNES, " + 
		"	diasPauta.SABADO                                                                                            AS SABADO, " + 
		"	diasPauta.DOMINGO                                                                                           AS DOMINGO, " + 
		"	cuidado.NOMBRE                                                                                              AS NOMBRE_PRESCRIPCION, " + 
		"	NULL                                                                                               			AS SIGNO_VITAL_ID, " + 
		"	NULL                                                                                               			AS PORCENTAJE_FIO2, " + 
		"	NULL                                                                                               			AS RECETA_ID, " + 
		"	NULL                                                                                             			AS NO_RECETA, " + 
		"	reg.FECHA_INTERRUPCION                                                                                      AS FECHA_INTERRUPCION " + 
		"FROM core_prescripciones_cuidados reg " + 
		"	LEFT JOIN adm_usuario usuario " +
			"ON reg.USUARIO_REGISTRO = usuario.USERNAME " + 
		"	LEFT JOIN adm_usuario_profesional usuarioProfesional " +
			"ON usuario.USER_ID = usuarioProfesional.USER_ID " + 
		"	LEFT JOIN adm_personal personal " +
			"ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID " + 
		"	LEFT JOIN nom_cat_estado_prescripcion estadoPrescripcion " +
			"ON reg.ESTADO_PRESCRIPCION_ID = estadoPrescripcion.ESTADO_PRESCRIPCION_ID " + 
		"	LEFT JOIN cat_mot_interrupcion_presc motivoInterrupcion " +
			"ON reg.MOTIVO_INTERRUPCION_ID = motivoInterrupcion.MOT_INTERRUPCION_PRESC_ID " + 
		"	LEFT JOIN core_cuidados_clinicos cuidado " +
			"ON reg.CUIDADO_CLINICO_ID = cuidado.CUIDADO_CLINICO_ID " + 
		"	LEFT JOIN core_pauta pauta " +
			"ON reg.PAUTA_ID = pauta.PAUTA_ID " + 
		"	LEFT JOIN nom_cat_tipo_pauta tipoPauta " +
			"ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID " + 
		"	LEFT JOIN core_pauta_dias diasPauta " +
			"ON pauta.PAUTA_ID = diasPauta.PAUTA_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " + 
		"	AND reg.EVENTO_ID = #{eventoId} " + 
		"	AND reg.EVENTO_ID IN ( " + 
		"SELECT ev.EVENTO_ID " + 
		"FROM pac_evento ev " + 
		"WHERE EPISODIO_ID = #{episodioId} " + 
		")";
	
	/**
	 * Services charged to events, with product key and name, and the location-type name from the
	 * catalogue the patient-location query also uses. PRESTACION_DEFAULT and ORIGEN_PRESTACION are
	 * passed through as stored.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PRESTACIONES =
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
		"	LEFT JOIN adm_producto_prestacion pp " +
			"ON reg.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID " + 
		"	LEFT JOIN nom_cat_tipo_agente_ubicacion tau " +
			"ON reg.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * Event procedures with CIE-9 description and key. The LEFT join keeps a procedure whose
	 * CIE_9_ID has no catalogue row, with both names NULL, unlike the INNER-joined CIE-10
	 * diagnoses query.
	 */
	public static final String QRY_REGISTROS_MEDICOS__PROCEDIMIENTOS =
		"SELECT " + 
		"	reg.PROCEDIMIENTO_EVENTO_ID AS PROCEDIMIENTO_EVENTO_ID, " + 
		"	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " + 
		"	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " + 
		"	prc.DESCRIP AS PROCEDIMIENTO, " + 
		"	prc.CVE_PROC AS PROCEDIMIENTO_CVE " + 
		"FROM pac_procedimiento_evento reg " + 
		"	LEFT JOIN nom_cat_cie_9 prc " +
			"ON reg.CIE_9_ID = prc.CIE_9_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	/**
	 * External referrals, with each id next to its name: status, specialty, professional, referral
	 * unit type, external hospital, transfer type, sending reason and CIE-10 diagnosis.
	 * MOTIVO_DESCRIPCION is a free-text column returned apart from the catalogue reason
	 * MOTIVO_ENVIO_REFERENCIA. The string ends with a trailing space after the date condition.
	 */
	public static final String QRY_REGISTROS_MEDICOS__REFERENCIAS_EXTERNAS =
		"SELECT " + 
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
		"	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION " + 
		"FROM core_referencias_externas reg " + 
		"	LEFT JOIN core_traslado_ambulancia_ext amb " +
			"ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " + 
		"	LEFT JOIN nom_cat_estatus_peticion_clinica C2 " +
			"ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " + 
		"	LEFT JOIN cat_tipo_unidad_referencia tur " +
			"ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " + 
		"	LEFT JOIN adm_hospitales_externos hex " +
			"ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " + 
		"	LEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA " +
			"ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " + 
		"	LEFT JOIN cat_motivo_envio_referencia CMER " +
			"ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " + 
		"	LEFT JOIN nom_cat_cie_10 diag " +
			"ON reg.CIE_10_ID = diag.CIE_10_ID " + 
		"	LEFT JOIN adm_cat_serv_especialidad E " +
			"ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " + 
		"	LEFT JOIN adm_personal PERSONAL " +
			"ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " + 
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) " ;
	
	/**
	 * Vital-sign readings with the sign's description and its unit name and key, reached through
	 * adm_signos_vitales. The stored column SIGNO_VITA_P_ID comes back under the alias
	 * SIGNO_VITAL_P_ID, so readers of the result must use the alias spelling. VALOR is returned as
	 * stored, paired with its unit and not converted.
	 */
	public static final String QRY_REGISTROS_MEDICOS__TOMAS_SV =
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
		"	LEFT JOIN adm_signos_vitales sv " +
			"ON reg.SIGNO_VITA_P_ID = sv.SV_ID  " +
		"	LEFT JOIN nom_cat_signo_vital vital ON sv.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID	" + 
		"	LEFT JOIN adm_cat_un_medidad M ON sv.UN_MEDIDA_ID = M.UN_MEDIDA_ID " +
		"WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ";
	
	
	/*=== Query's de métodos ======================================================================================================================================*/
	List registrosMedicos_abonosCuenta( int centroId, Date fechaInicio, Date fechaFin, int episodioId );

	/**
	 * Discharges for a patient over a date range. The p-prefixed parameter names echo the
	 * :pFechaInicio and :pFechaFin placeholders of the four ALTA strings. pEpisodioId is an
	 * Integer and may be null in Java, while pPacienteId and centroId are ints and always hold a
	 * number. None of the SQL text in this interface mentions a centre. The raw List leaves the
	 * element type open, so callers cast what they read.
	 */
	List registrosMedicos_altas( int centroId, Integer pEpisodioId, int pPacienteId, Date pFechaInicio, Date pFechaFin );

	/**
	 * Event location changes over a date range. The matching string binds only #{fechaInicio} and
	 * #{fechaFin}. eventoId is an Integer and may therefore arrive as null.
	 */
	List registrosMedicos_cambiosUbicacionEvento( int centroId, Integer eventoId, Date fechaInicio, Date fechaFin );

	/**
	 * Patient location changes over a date range. The matching string resolves each AGENTE_ID by
	 * its TIPO_AGENTE_UBICACION and, as written, filters on dates only.
	 */
	List registrosMedicos_cambiosUbicacionPaciente( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin );

	/**
	 * Surgeries for a patient, optionally tied to an event. The matching string filters by the
	 * request registration date, SOL_FECHA_REGISTRO, not FECHA_REGISTRO, so the Date arguments
	 * bound that column.
	 */
	List registrosMedicos_cirugias( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );

	/**
	 * Equipment appointments. pacienteId and eventoId are nullable Integers. The matching string
	 * can return one appointment several times when it has several cancellation rows.
	 */
	List registrosMedicos_citasEquipo( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );

	/**
	 * Medical appointments over a date range. The professional in the matching string comes from
	 * the appointment's event, not from the agenda slot.
	 */
	List registrosMedicos_citasMedicas( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );
	
	/**
	 * Dose confirmations. The matching string reads only hsp_prescripciones_tomas and resolves
	 * each dose to one of six prescription tables by its TIPO_PRESCRIPCION_ID.
	 */
	List registrosMedicos_confirmacionTomas( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );

	/**
	 * Deaths over a date range. The matching string uses the :pFechaInicio and :pFechaFin
	 * named-parameter style, although these parameters are named fechaInicio and fechaFin.
	 */
	List registrosMedicos_defuncion( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );

	/**
	 * Diagnoses, keyed by an episode rather than a patient. The matching string's INNER joins drop
	 * diagnoses that lack a CIE-10 or diagnosis-type match.
	 */
	List registrosMedicos_diagnosticos( int centroId, Integer episodioId, Date fechaInicio, Date fechaFin );

	/**
	 * Admission records. Two strings share one thirteen-column shape, hospital and emergency, so
	 * both kinds can be read with the same column names.
	 */
	List registrosMedicos_fichasIngreso( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );
	
	/**
	 * Consultation requests, with three professionals named per row, each NULL when not found.
	 */
	List registrosMedicos_interconsultas( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );
	
	/**
	 * Births, keyed by an episode like the diagnoses method, with no event argument.
	 */
	List registrosMedicos_nacimientos( int centroId, Integer episodioId, Date fechaInicio, Date fechaFin );
	
	/**
	 * Triage log entries over a date range. There is no event argument, unlike most methods that
	 * take a patient.
	 */
	List registrosMedicos_nivelesTriage( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin );

	/**
	 * Progress notes, read from a single table with no joins.
	 */
	List registrosMedicos_notasEvolucion( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );

	/**
	 * Clinical requests, carrying both the requested and the requesting specialty.
	 */
	List registrosMedicos_peticionesClinicas( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );
	
	/**
	 * Archive requests. The matching string restricts to the patient of #{episodioId} through a
	 * subquery, on top of the date range.
	 */
	List registrosMedicos_peticionesExpediente( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );
	
	/**
	 * Care plans over a date range for a patient.
	 */
	List registrosMedicos_planesCuidado( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin );
	
	/**
	 * Prescriptions. tiposIncluidos is a list of Boolean flags. There are six prescription
	 * strings, and their literal TIPO_PRESCRIPCION_ID values run from 1 to 6.
	 */
	List registrosMedicos_prescripciones( List<Boolean> tiposIncluidos, int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin );
	
	/**
	 * Services charged to events over a date range.
	 */
	List registrosMedicos_prestaciones( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin );
	
	/**
	 * Procedures over a date range, each with its CIE-9 description and key.
	 */
	List registrosMedicos_procedimientos( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin );
	
	/**
	 * External referrals over a date range, with an optional event.
	 */
	List registrosMedicos_referenciasContrarreferencias( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin, Integer eventoId );
	
	/**
	 * Vital-sign readings over a date range, each with the sign's description and unit.
	 */
	List registrosMedicos_tomasSignosVitales( int centroId, Integer pacienteId, Date fechaInicio, Date fechaFin );

}
