/*
 * Declares MyBatis mapper SQL for the report centre: a patient's episodes, the events of one
 * episode, single episode and event records, an episode's current and cancelled payments,
 * discharges in a date range, and a free-form query. List methods return one Map per row, keyed by
 * the column aliases. Single-record methods fill PacEpisodioDTO or PacEventoDTO by matching
 * aliases to property names. An episodioId from filtros_listaEpisodios is the kind of value the
 * event, episode and payment queries take. The queries share no state and need no call order.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.CentroReportesQueryDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface CentroReportesMybatis {


	/**
	 * Lists a patient's episodes oldest first by opening date. Every join is a LEFT JOIN, so an
	 * episode with no type, hospital or registering user still appears, with nulls in those
	 * columns. usuario is built only when the staff member's PATERNO is present: 'lopez', MATERNO
	 * 'diaz', NOMBRE 'ana' gives 'LOPEZ DIAZ, ANA'. With MATERNO null, both the space and the
	 * surname drop out, giving 'LOPEZ, ANA'. Because the user is reached through username,
	 * professional and staff rows, an episode can repeat once for each matching row in that chain.
	 */
	@Select("SELECT  "
			+ "epi.EPISODIO_ID AS episodioId, "
			+ " epi.NO_EPISODIO AS noEpisodio, "
			+ " epi.FECHA_APERTURA AS fechaApertura, "
			+ " epi.FECHA_CIERRE AS fechaCierre, "
			+ " epi.HOSPITAL_ID AS hospitalId, "
			+ " hsp.NOMBRE AS hospital, "
			+ " hsp.NOMBRE_CORTO AS hospitalCorto, "
			+ " epi.FECHA_REGISTRO AS fechaRegistro, "
			+ " tep.NOMBRE AS tipoEpisodio, "
			+ " tep.CVE AS cveTipoEpisodio, "
			+ " tep.TIPO_EPISODIO_ID AS tipoEpisodioId, "
			+ " epi.USUARIO_REGISTRO AS usuarioRegistro, "
			+ " IF(ISNULL(reg.PATERNO)= 0, "
			+ " UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)= 0, ' ', ''), IFNULL(reg.MATERNO, ''), ', ', reg.NOMBRE)), "
			+ " NULL) AS usuario "
			+ "FROM "
			+ " pac_episodio epi LEFT JOIN nom_cat_tipo_episodio tep "
			+ " ON "
			+ " epi.TIPO_EPISODIO_ID = tep.TIPO_EPISODIO_ID LEFT JOIN adm_hospital hsp "
			+ " ON "
			+ " epi.HOSPITAL_ID = hsp.HOSPITAL_ID LEFT JOIN adm_usuario usr "
			+ " ON "
			+ " usr.USERNAME = epi.USUARIO_REGISTRO LEFT JOIN adm_usuario_profesional usp "
			+ " ON "
			+ " usr.USER_ID = usp.USER_ID LEFT JOIN adm_personal reg "
			+ " ON "
			+ " usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID "
			+ "WHERE "
			+ " epi.PACIENTE_ID = #{pacienteId} "
			+ "ORDER BY "
			+ " epi.FECHA_APERTURA ASC")
	public List<Map> filtros_listaEpisodios(int pacienteId);

	/**
	 * Lists the events of one episode, with the same hospital, type and registering-user lookups
	 * as the episode list, including the same uppercase 'PATERNO MATERNO, NOMBRE' rule for
	 * usuario. The query has no ORDER BY, so the database decides row order. Unlike the episode
	 * list, it returns no registration date. The single unnamed int parameter is bound to
	 * #{episodioId}.
	 */
	@Select(	"SELECT                                                                                                                 " +
			"		eve.EVENTO_ID AS eventoId,                                                							" +
			"		eve.NO_EVENTO AS noEvento,                                                  						" +
			"		eve.FECHA_APERTURA AS fechaApertura,                                        						" +
			"		eve.FECHA_CIERRE AS fechaCierre,                                            						" +
			"		eve.HOSPITAL_ID AS hospitalId,                                              						" +
			"		hsp.NOMBRE AS hospital,                                                     						" +
			"		hsp.NOMBRE_CORTO AS hospitalCorto,                                          						" +
			"		tev.NOMBRE AS tipoEvento,                                                   						" +
			"		tev.CVE AS cveTipoEvento,                                                   						" +
			"		tev.TIPO_EVENTO_ID AS tipoEventoId,                                         						" +
			"		eve.USUARIO_REGISTRO AS usuarioRegistro, 												 			" +
			"		IF(ISNULL(reg.PATERNO)= 0,                                                  						" +
			"		UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)= 0, ' ', ''), IFNULL(reg.MATERNO, '') , ', ', reg.NOMBRE)),		" +
			"		NULL)AS usuario                                       										" +
			" FROM                                                            									" +
			"		pac_evento eve LEFT JOIN nom_cat_tipo_evento tev            								" +
			"		ON                                                          								" +
			"		eve.TIPO_EVENTO_ID = tev.TIPO_EVENTO_ID LEFT JOIN adm_hospital hsp 							" +
			"		ON                                                          								" +
			"		eve.HOSPITAL_ID = hsp.HOSPITAL_ID LEFT JOIN adm_usuario usr 								" +
			"		ON                                                          								" +
			"		usr.USERNAME = eve.USUARIO_REGISTRO LEFT JOIN adm_usuario_profesional usp  					" +
			"		ON                                                          								" +
			"		usr.USER_ID = usp.USER_ID LEFT JOIN adm_personal reg               							" +
			"		ON                                                          								" +
			"		usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID													" +
			" WHERE																									" +
			"	eve.EPISODIO_ID = #{episodioId}                                    								")
	public List<Map> filtros_listaEventos(int episodioId);


	/**
	 * Reads one episode row by id straight from pac_episodio. Lowercase columns are aliased to
	 * camelCase DTO properties, and diagnostico_evento_id is renamed pacDiagnosticoEventoId. If no
	 * row matches, MyBatis returns null for a single-object result.
	 */
	@Select(" SELECT  " +
			" episodio_id as episodioId, " +
			" no_episodio as noEpisodio, " +
			" tipo_episodio_id as tipoEpisodioId, " +
			" fecha_apertura as fechaApertura, " +
			" fecha_cierre as fechaCierre, " +
			" diagnostico_evento_id as pacDiagnosticoEventoId, " +
			" hospital_id as hospitalId, " +
			" paciente_id as pacienteId, " +
			" fecha_registro as fechaRegistro, " +
			" usuario_registro as usuarioRegistro " +
			" FROM pac_episodio pe WHERE pe.episodio_id = #{id} ")
	public PacEpisodioDTO obtenerPacEpisodio(Integer id);

	/**
	 * Loads one event into PacEventoDTO. Only pacevento columns are selected, so the joined bed,
	 * office, equipment, hospital, staff, specialty and room tables add no values. Their only
	 * effect on the result is the number of rows. Because the return type is a single DTO, MyBatis
	 * accepts at most one row. The aliases, including ubicaionConsultorioId and pacienteId from
	 * ID_PACIENTE, match obtenerPacEvento, so both fill the same properties.
	 */
	@Select("select " +
			"	pacevento.EVENTO_ID as eventoId, " +
			"	pacevento.UBICACION_CAMA_ID as ubicacionCamaId, " +
			"	pacevento.UBICACION_CONSULTORIO_ID as ubicaionConsultorioId, " +
			"	pacevento.EQUIPO_ID as equipoId, " +
			"	pacevento.HOSPITAL_ID as hospitalId, " +
			"	pacevento.PERSONAL_ID as personalId, " +
			"	pacevento.SERV_ESPECIALIDAD_ID as servEspecialidadId, " +
			"	pacevento.TIPO_EVENTO_ID as tipoEventoId, " +
			"	pacevento.FECHA_APERTURA as fechaApertura, " +
			"	pacevento.FECHA_CIERRE as fechaCierre, " +
			"	pacevento.NO_EVENTO as noEvento, " +
			"	pacevento.EPISODIO_ID as episodioId, " +
			"	pacevento.ID_PACIENTE as pacienteId, " +
			"	pacevento.USUARIO_REGISTRO as usuarioRegistro " +
			"from " +
			"	pac_evento pacevento " +
			"left outer join " +
			"         adm_cama admcama1_ " +
			"              on pacevento.UBICACION_CAMA_ID=admcama1_.CAMA_ID " +
			"left outer join " +
			"		nom_cat_motivo_bloqueo_cama nomcatmoti2_ " +
			"			on admcama1_.MOTIVO_BLOQUEO_ID=nomcatmoti2_.MOTIVO_BLOQUEO_CAMA_ID " +
			"left outer join " +
			"		adm_consultorio admconsult3_ " +
			"			on pacevento.UBICACION_CONSULTORIO_ID=admconsult3_.CONSULTORIO_ID " +
			"left outer join " +
			"		adm_equipo admequipo4_ " +
			"			on pacevento.EQUIPO_ID=admequipo4_.EQUIPO_ID " +
			"left outer join " +
			"		adm_hospital admhospita5_ " +
			"			on pacevento.HOSPITAL_ID=admhospita5_.HOSPITAL_ID " +
			"left outer join " +
			"		nom_cat_clues catclues6_ " +
			"			on admhospita5_.CLUE_ID=catclues6_.CLUES " +
			"left outer join " +
			"		adm_cat_tipo_hospital admcattipo7_ " +
			"			on admhospita5_.TIPO_HOSPITAL_ID=admcattipo7_.TIPO_HOSPITAL_ID " +
			"left outer join " +
			"		adm_personal admpersona8_ " +
			"			on pacevento.PERSONAL_ID=admpersona8_.ADM_PROF_SALUD_GRAL_ID " +
			"left outer join " +
			"		adm_cat_serv_especialidad catservesp9_ " +
			"			on pacevento.SERV_ESPECIALIDAD_ID=catservesp9_.SERV_ESPECIALIDAD_ID " +
			"left outer join    adm_ear_bqr admearbqr1  " +
			"			on pacevento.UBICACION_EAR_BQR_ID=admearbqr1.EAR_BQR_ID " +
			"left outer join    adm_sala admsala11_ " +
			"			on admearbqr1.SALA_ID=admsala11_.SALA_ID " +
			"left outer join    adm_ear_urg admearurg12_ " +
			"			on pacevento.UBICACION_EAR_URG_ID=admearurg12_.EAR_URG_ID " +
			"left outer join    adm_sala admsala13_ " +
			"			on admearurg12_.SALA_ID=admsala13_.SALA_ID " +
			"where " +
			"	pacevento.EVENTO_ID = #{eventoId}")
	public PacEventoDTO obtenerEventoAltaPacEvento(Integer eventoId);


	/**
	 * Returns current insurer payments for an episode. Payments are found through the episode's
	 * events in the subquery, not by an episode column on the payment. ID prefixes the payment
	 * key, so 42 becomes 'AC-42'. PAGADOR is 'insurer (agreement)', or null when the insurer name
	 * is missing; CONCAT also yields null if the agreement description is null. ESTATUS is the
	 * constant 1, and the NULL transaction columns give these rows the same keys as the
	 * private-payer query. The pac_episodio join does not depend on reg, so every row carries the
	 * same episode opening date and type description.
	 */
	@Select("SELECT DISTINCT " +
			"   reg.*," +
			"   CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID," +
			"    mon.CLAVE AS MONEDA_CVE," +
			"    mon.DESCRIPCION AS MONEDA," +
			"	met.NOMBRE AS METODO_PAGO," +
			"	IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION, ')'), NULL) AS PAGADOR, " +
			"    NULL AS MOTIVO_ANULACION, " +
			"    1 AS ESTATUS, " +
			"	NULL AS IMPORTE_TRANSACCION," +
			"    NULL AS TIPO_TRANSACCION_ID, " +
			"    NULL AS TIPO_TRANSACCION, " +
			"    NULL AS EPISODIO_TRANSACCION ," +
			"    	epi.FECHA_APERTURA as FECHA_APERTURA , " +
			"    	epiNC.DESCRIPCION as DESCRIPCIONNCE  " +
			"  FROM fac_abonos_aseg_comercial reg " +
			"    LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID " +
			"   LEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID " +
			"    LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID " +
			"    LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID " +
			"    LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID  = #{episodioId} " +
			"    LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID" +
			"  WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId})")
	public List<Map> QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_VIGENTES(int episodioId);

	/**
	 * Returns current private payments filtered directly by reg.EPISODIO_ID. ID is prefixed 'AP-'.
	 * Dates come back as 'YYYY-MM-DD HH:MM:SS' strings from DATE_FORMAT rather than date values.
	 * PAGADOR is the payer's uppercased person name when NOMBRE is present: 'soto', no second
	 * surname, 'eva' gives 'SOTO, EVA'. Otherwise it is the uppercased RAZON_SOCIAL. The self-join
	 * through TRANSACCION_ID finds the linked payment, and its episode number becomes
	 * EPISODIO_TRANSACCION.
	 */
	@Select("SELECT DISTINCT " +
			"   reg.abono_aseg_particular_id as ABONO_ASEG_PARTICULAR_ID,  " +
			"  reg.importe as IMPORTE, " +
			" reg.referencia_pago as REFERENCIA_PAGO,  " +
			"  reg.usuario_registro AS USUARIO_REGISTRO,  " +
			"  DATE_FORMAT(reg.fecha_registro, '%Y-%m-%d %H:%i:%s') AS FECHA_REGISTRO,  " +
			"  reg.tipo_transaccion_id AS TIPO_TRANSACCION,  " +
			"  reg.importe_transaccion AS IMPORTE_TRANSACCION, " +
			" reg.conciliado AS CONCILIADO,  " +
			"    CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID,  " +
			"    mon.CLAVE AS MONEDA_CVE,  " +
			"    mon.DESCRIPCION AS MONEDA, " +
			"  met.NOMBRE AS METODO_PAGO,  " +
			"    IF(ISNULL(pag.NOMBRE) = 0, UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', pag.NOMBRE)), UPPER(pag.RAZON_SOCIAL))  AS PAGADOR, " +
			"  NULL AS MOTIVO_ANULACION,  " +
			"    1 AS ESTATUS,  " +
			"    ttr.NOMBRE AS TIPO_TRANSACCION,  " +
			"    E.NO_EPISODIO AS EPISODIO_TRANSACCION,  " +
			"    DATE_FORMAT(epi.FECHA_APERTURA, '%Y-%m-%d %H:%i:%s') as FECHA_APERTURA ,  " +
			"      epiNC.DESCRIPCION as DESCRIPCIONNCE " +
			"  FROM fac_abonos_aseg_particular reg  " +
			"    LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID  " +
			"    LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID  " +
			"    LEFT JOIN pac_pagador_asociado pag ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID  " +
			"    LEFT JOIN fac_cat_tipo_transaccion ttr ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID  " +
			"    LEFT JOIN fac_abonos_aseg_particular faap ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID  " +
			"    LEFT JOIN pac_episodio E ON faap.EPISODIO_ID = E.EPISODIO_ID  " +
			"    LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = #{episodioId} " +
			"    LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +
			"  WHERE reg.EPISODIO_ID = #{episodioId}")
	public List<Map> QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_VIGENTES(int episodioId);

	/**
	 * Returns cancelled insurer payments from fac_bit_abonos_aseg_comercial, matched to the
	 * episode through its events as in the current-payment query. It uses the same 'AC-' ID and
	 * PAGADOR rules. ESTATUS is the constant 0 instead of 1, and MOTIVO_ANULACION comes from the
	 * cancellation-reason catalog. The cancelling user's name is returned in three separate
	 * columns, found through USUARIO_CANCELA, then user, professional link and staff record.
	 */
	@Select("SELECT DISTINCT " +
			"   reg.*," +
			"   CONCAT('AC-', reg.ABONO_ASEG_COMERCIAL_ID) AS ID," +
			"    mon.CLAVE AS MONEDA_CVE," +
			"    mon.DESCRIPCION AS MONEDA," +
			"	met.NOMBRE AS METODO_PAGO," +
			"	IF(ISNULL(asg.NOMBRE)=0, CONCAT(asg.NOMBRE, ' (', cas.DESCRIPCION , ')'), NULL) AS PAGADOR, " +
			"    mot.NOMBRE AS MOTIVO_ANULACION, " +
			"    0 AS ESTATUS, " +
			"	NULL AS IMPORTE_TRANSACCION," +
			"    NULL AS TIPO_TRANSACCION_ID, " +
			"    NULL AS TIPO_TRANSACCION, " +
			"    NULL AS EPISODIO_TRANSACCION , " +
			"     epi.FECHA_APERTURA as FECHA_APERTURA , " +
			"     epiNC.DESCRIPCION as DESCRIPCIONNCE , " +
			"     p.NOMBRE as NOMBRECANCELA, " +
			"     p.PATERNO as PATERNOCANCELA, " +
			"     p.MATERNO as MATERNOCANCELA " +
			" FROM fac_bit_abonos_aseg_comercial reg  " +
			"   LEFT JOIN pac_convenio_aseguradora cas ON reg.CONVENIO_ASEGURADORA_ID = cas.CONVENIO_ASEGURADORA_ID " +
			"  LEFT JOIN adm_cat_aseguradora asg ON cas.ASEGURADORA_HOSPITAL_ID = asg.ASEGURADORA_ID  " +
			"   LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID  " +
			"   LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID  " +
			"   LEFT JOIN fac_cat_motivo_anulacion_abono mot ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID " +
			"   LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID  = #{episodioId} " +
			"   LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID  " +
			"   LEFT JOIN adm_usuario AU on reg.USUARIO_CANCELA = AU.USERNAME " +
			"    LEFT JOIN adm_usuario_profesional aup ON AU.user_id = aup.user_id " +
			"   LEFT JOIN adm_personal p ON aup.agente_id = p.adm_prof_salud_gral_id" +
			" WHERE reg.EVENTO_ID IN (SELECT ev.EVENTO_ID FROM pac_evento ev WHERE EPISODIO_ID = #{episodioId})")
	public List<Map> QRY_REGISTROS_MEDICOS__ABONOS_ASEGURADORA_ANULADOS(int episodioId);


	/**
	 * Returns cancelled private payments for the episode from fac_bit_abonos_aseg_particular. ID
	 * is built from ABONO_ASEG_PARTICULAR_ID, not from the bit row's own key, so it carries the
	 * same 'AP-' value as the current payment it refers to. USUARIO_CANCELA is returned under the
	 * USUARIO_REGISTRO key, and FECHA_CANCELA is formatted like the other dates. ESTATUS is 0,
	 * PAGADOR follows the private-payer rule, and the cancelling user's name comes back as
	 * NOMBRECANCELA, PATERNOCANCELA and MATERNOCANCELA.
	 */
	@Select("SELECT DISTINCT " +
			"    reg.bit_abono_aseg_particular_id as BIT_ABONO_ASEG_PARTICULAR_ID, " +
			"  reg.importe as IMPORTE, " +
			" DATE_FORMAT(reg.fecha_cancela, '%Y-%m-%d %H:%i:%s') as FECHA_CANCELA, " +
			"  reg.conciliado AS CONCILIADO, " +
			" reg.importe_transaccion as IMPORTE_TRANSACCION, " +
			" DATE_FORMAT(reg.fecha_registro, '%Y-%m-%d %H:%i:%s') as FECHA_REGISTRO, " +
			" reg.usuario_cancela AS USUARIO_REGISTRO, " +
			"  CONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID,  " +
			"    mon.CLAVE AS MONEDA_CVE,  " +
			"    mon.DESCRIPCION AS MONEDA, " +
			"  met.NOMBRE AS METODO_PAGO,  " +
			"    IF(ISNULL(pag.NOMBRE) = 0, UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', pag.NOMBRE)), UPPER(pag.RAZON_SOCIAL))  AS PAGADOR, " +
			"    mot.NOMBRE AS MOTIVO_ANULACION,  " +
			"    0 AS ESTATUS,  " +
			"    ttr.NOMBRE AS TIPO_TRANSACCION,  " +
			"    E.NO_EPISODIO AS EPISODIO_TRANSACCION,   " +
			"    DATE_FORMAT(epi.FECHA_APERTURA, '%Y-%m-%d %H:%i:%s') as FECHA_APERTURA , " +
			"  epiNC.DESCRIPCION as DESCRIPCIONNCE,  " +
			"    ap1.NOMBRE as NOMBRECANCELA,  " +
			"    ap1.PATERNO as PATERNOCANCELA,  " +
			"    ap1.MATERNO as MATERNOCANCELA " +
			" FROM fac_bit_abonos_aseg_particular reg   " +
			"  LEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID   " +
			"  LEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID   " +
			"  LEFT JOIN fac_cat_motivo_anulacion_abono mot ON reg.MOTIVO_CANCELACION_ABONO_ID = mot.MOTIVO_ANULACION_ABONO_ID   " +
			"  LEFT JOIN pac_pagador_asociado pag ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID   " +
			"  LEFT JOIN fac_cat_tipo_transaccion ttr ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID   " +
			"  LEFT JOIN fac_abonos_aseg_particular faap ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID   " +
			"  LEFT JOIN pac_episodio E ON faap.EPISODIO_ID = E.EPISODIO_ID   " +
			"  LEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = #{episodioId} " +
			"  LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID   " +
			"  LEFT JOIN adm_usuario AU on reg.USUARIO_CANCELA = AU.USERNAME  " +
			" LEFT JOIN adm_usuario_profesional aup1 ON AU.user_id = aup1.user_id" +
			"  LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id" +
			" WHERE reg.EPISODIO_ID =  #{episodioId}"
	)
	public List<Map> QRY_REGISTROS_MEDICOS__ABONOS_PACIENTE_ANULADOS(int episodioId);


	@Select("SELECT " +
			"  reg.ALTA_MEDICA_ID AS ALTA_ID," +
			"  'Alta M\u00e9dica' AS TIPO," +
			"  reg.FECHA_REGISTRO," +
			"  reg.FECHA_ALTA_MEDICA AS FECHA_ALTA," +
			"  reg.USUARIO_REGISTRO," +
			"  reg.ESTATUS," +
			"  reg.FECHA_ANULACION," +
			"  reg.USUARIO_ANULACION" +
			"  FROM hsp_alta_medica reg" +
			"  WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ")
	public List<Map> QRY_REGISTROS_MEDICOS__ALTA_MED_HSP(@Param("fechaInicio") Date fechaInicio, @Param("fechaFin") Date fechaFin);


	/**
	 * Lists hospitalization administrative discharges in the same inclusive, day-based range. The
	 * ambulance-transfer LEFT JOIN adds TRASLADO_OBSERVACIONES and TRASLADO_ESTATUS, which are
	 * null when no transfer exists. With no DISTINCT, a discharge linked to two transfer rows
	 * appears twice.
	 */
	@Select("SELECT " +
			"  reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID," +
			"  'Alta Administrativa' AS TIPO, " +
			"  reg.FECHA_REGISTRO, " +
			"  reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
			"  reg.USUARIO_REGISTRO, " +
			"  reg.ESTATUS, " +
			"  reg.FECHA_ANULACION, " +
			"  reg.USUARIO_ANULACION, " +
			"  amb.OBSERVACIONES AS TRASLADO_OBSERVACIONES, " +
			"  amb.ESTATUS AS TRASLADO_ESTATUS " +
			" FROM hsp_alta_administrativa reg  " +
			" LEFT JOIN core_traslados_ambulancia_alta amb ON reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID " +
			" WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin}) ")
	public List<Map> QRY_REGISTROS_MEDICOS__ALTA_ADMIN_HSP(@Param("fechaInicio") Date fechaInicio, @Param("fechaFin") Date fechaFin);


	/**
	 * Emergency-area counterpart of the hospitalization medical-discharge query. It reads
	 * urg_alta_medica and returns the same keys, so rows from both areas can be told apart only by
	 * their source method.
	 */
	@Select("SELECT " +
			"  reg.ALTA_MEDICA_ID AS ALTA_ID, " +
			"  'Alta M\u00e9dica' AS TIPO, " +
			"  reg.FECHA_REGISTRO, " +
			"  reg.FECHA_ALTA_MEDICA AS FECHA_ALTA, " +
			"  reg.USUARIO_REGISTRO, " +
			"  reg.ESTATUS, " +
			"  reg.FECHA_ANULACION, " +
			"  reg.USUARIO_ANULACION" +
			" FROM " +
			"  urg_alta_medica reg" +
			" WHERE " +
			"  DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin})")
	public List<Map> QRY_REGISTROS_MEDICOS__ALTA_MED_URG(@Param("fechaInicio") Date fechaInicio, @Param("fechaFin") Date fechaFin);


	/**
	 * Emergency-area counterpart of the hospitalization administrative-discharge query. It uses
	 * the same ambulance-transfer join and inclusive date range, and a discharge repeats once for
	 * each transfer row that matches it.
	 */
	@Select("SELECT " +
			"  reg.ALTA_ADMINISTRATIVA_ID AS ALTA_ID, " +
			"  'Alta Administrativa' AS TIPO, " +
			"  reg.FECHA_REGISTRO, " +
			"  reg.FECHA_ALTA_ADMINISTRATIVA AS FECHA_ALTA, " +
			"  reg.USUARIO_REGISTRO, " +
			"  reg.ESTATUS, " +
			"  reg.FECHA_ANULACION, " +
			"  reg.USUARIO_ANULACION," +
			"  amb.OBSERVACIONES AS TRASLADO_OBSERVACIONES, " +
			"  amb.ESTATUS AS TRASLADO_ESTATUS" +
			" FROM " +
			"  urg_alta_administrativa reg " +
			" LEFT JOIN core_traslados_ambulancia_alta amb ON " +
			"  reg.ALTA_ADMINISTRATIVA_ID = amb.ALTA_ADMINISTRATIVA_ID" +
			" WHERE " +
			"  DATE(reg.FECHA_REGISTRO) BETWEEN DATE(#{fechaInicio}) AND DATE(#{fechaFin})")
	public List<Map> QRY_REGISTROS_MEDICOS__ALTA_ADMIN_URG(@Param("fechaInicio")Date fechaInicio, @Param("fechaFin") Date fechaFin);


	// Runs the SQL text carried in the query object as is
	@Select("${sql}")
	public List<Map> consultaGenerica(CentroReportesQueryDTO query);

	/**
	 * Reads one event by id directly from pac_evento with no joins. It fills the same PacEventoDTO
	 * properties as obtenerEventoAltaPacEvento, mapping id_paciente to pacienteId and
	 * ubicacion_consultorio_id to ubicaionConsultorioId. If no row matches, MyBatis returns null.
	 */
	@Select("SELECT " +
			"  evento_id AS eventoId, " +
			"  no_evento AS noEvento, " +
			"  tipo_evento_id AS tipoEventoId, " +
			"  fecha_apertura AS fechaApertura, " +
			"  fecha_cierre AS fechaCierre, " +
			"  episodio_id AS episodioId, " +
			"  id_paciente AS pacienteId, " +
			"  serv_especialidad_id AS servEspecialidadId, " +
			"  ubicacion_cama_id AS ubicacionCamaId, " +
			"  ubicacion_consultorio_id AS ubicaionConsultorioId, " +
			"  personal_id AS personalId, " +
			"  equipo_id AS equipoId, " +
			"  hospital_id AS hospitalId, " +
			"  usuario_registro AS usuarioRegistro " +
			"FROM " +
			"  pac_evento " +
			"WHERE " +
			"  evento_id = #{eventoId} ")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
}
