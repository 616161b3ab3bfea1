/*
 * Declares the data-access contract for billing charges on patient events: SQL text kept in String
 * constants, plus abstract methods with no bodies. Charges live in two parallel sets, 'particular'
 * rows in fac_cargos_aseg_particular and 'comercial' rows in fac_cargos_aseg_comercial. Each set
 * has a reconciliation table whose IMPORTE amounts the queries sum as PAGOS or abono. The queries
 * find an agreement detail for a product and episode type, roll charges up per event of an episode
 * or per patient over a date range, list single charges with their price, coverage, discount and
 * tax arithmetic, total payers, list budgets and flag charges as modified. The constants hold no
 * state.
 */
package com.talvemex.his.mdb.FAC.dao;

import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosFacturacionDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Every String field here is implicitly public, static and final because it sits in an interface,
 * so the written static final adds nothing and any class can read the SQL by name. Every method is
 * implicitly public and abstract. Placeholders come in two forms, colon names such as :pEventoId
 * and #{...} names such as #{episodioId}. Each constant uses only one form, and it must be bound
 * by a mechanism that reads that form.
 */
public interface FacturacionDAO {
	
	/**
	 * Returns only the CONVENIO_DETALLE_EVENTO_ID of one detail row for a product
	 * (:pProductoPrestacionId) and an episode type (:pTipoEventoId, compared with
	 * TIPO_EPISODIO_ID). pac_evento is joined only to supply the event's HOSPITAL_ID, which must
	 * equal the hospital on core_aseguradora_hospital; that link must also carry ASEGURADORA_ID 0.
	 * Candidates are sorted by PRIORIDAD ascending and cut by MySQL LIMIT 1, so with priorities 1
	 * and 3 the row reached through priority 1 wins. No match gives an empty result, not an error.
	 */
	static final String QRY_CONVENIO_DETALLE_EVENTO_PART_ID = "\n" + 
			"	SELECT \n" + 
			"		CONVENIO_DETALLE_EVENTO_ID \n" + 
			"	FROM pac_convenio_aseguradora convAseg \n" + 
			"		INNER JOIN pac_evento evento ON evento.EVENTO_ID = :pEventoId \n" + 
			"		INNER JOIN core_aseguradora_hospital CAH ON convAseg.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID \n" + 
			"		INNER JOIN pac_aseguradora pacAseg ON convAseg.CONVENIO_ASEGURADORA_ID = pacAseg.CONVENIO_ASEGURADORA_ID AND CAH.ASEGURADORA_ID = 0 AND CAH.HOSPITAL_ID = evento.HOSPITAL_ID \n" + 
			"		INNER JOIN pac_convenio_detalle convDet ON convAseg.CONVENIO_ASEGURADORA_ID = convDet.CONVENIO_ASEGURADORA_ID \n" + 
			"		INNER JOIN pac_convenio_detalle_evento cde ON convDet.CONVENIO_DETALLE_ID = cde.CONVENIO_DETALLE_ID \n" + 
			"	WHERE convDet.PRODUCTO_PRESTACION_ID = :pProductoPrestacionId \n" + 
			"	  AND cde.TIPO_EPISODIO_ID = :pTipoEventoId \n" + 
			"	ORDER BY pacAseg.PRIORIDAD ASC " + 
			" LIMIT 1";
	
	/**
	 * Same lookup as QRY_CONVENIO_DETALLE_EVENTO_PART_ID, but it returns every column of the
	 * chosen pac_convenio_detalle_evento row and adds a join through pac_evento_aseguradora. WHERE
	 * evAseg.EVENTO_ID = :pEventoId keeps only agreements whose pac_aseguradora row is attached to
	 * this event. An agreement that matches product, episode type and hospital but is not attached
	 * to the event is skipped here, while the _ID variant would still return it. :pEventoId
	 * appears twice, and both uses take the same value.
	 */
	static final String QRY_CONVENIO_DETALLE_EVENTO_PART = "\n" + 
			"	SELECT \n" + 
			"		cde.* \n" + 
			"	FROM pac_convenio_aseguradora convAseg \n" + 
			"		INNER JOIN pac_evento evento ON evento.EVENTO_ID = :pEventoId \n" + 
			"		INNER JOIN core_aseguradora_hospital CAH ON convAseg.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID \n" + 
			"		INNER JOIN pac_aseguradora pacAseg ON convAseg.CONVENIO_ASEGURADORA_ID = pacAseg.CONVENIO_ASEGURADORA_ID AND CAH.ASEGURADORA_ID = 0 AND CAH.HOSPITAL_ID = evento.HOSPITAL_ID \n" + 
			"		INNER JOIN pac_evento_aseguradora evAseg ON pacAseg.PAC_ASEGURADORA_ID = evAseg.PAC_ASEGURADORA_ID \n" + 
			"		INNER JOIN pac_convenio_detalle convDet ON convAseg.CONVENIO_ASEGURADORA_ID = convDet.CONVENIO_ASEGURADORA_ID \n" + 
			"		INNER JOIN pac_convenio_detalle_evento cde ON convDet.CONVENIO_DETALLE_ID = cde.CONVENIO_DETALLE_ID \n" + 
			"	WHERE evAseg.EVENTO_ID = :pEventoId \n" + 
			"	  AND convDet.PRODUCTO_PRESTACION_ID = :pProductoPrestacionId \n" + 
			"	  AND cde.TIPO_EPISODIO_ID = :pTipoEventoId \n" + 
			"	ORDER BY pacAseg.PRIORIDAD ASC \n" + 
			"	LIMIT 1";

	/**
	 * Fetches the full detail-event row for an explicit agreement (:pConvenioAseguradoraId), a
	 * product, a patient (:idPaciente), a hospital (:hospitalId) and an episode type. Unlike the
	 * other lookups, the episode-type parameter is named :pTipoEvento, without the Id suffix, so
	 * binding code must use that exact name. There is no ORDER BY, so when several rows qualify,
	 * the row LIMIT 1 returns is not fixed. Some fragments end without a newline, but the next one
	 * starts with spaces, so the SQL words stay separated.
	 */
	static final String QRY_CONVENIO_DETALLE_EVENTO_PARTICULAR = "\n" + 
			"	SELECT \n" + 
			"       PCDE.* \n" + 
			"	FROM pac_convenio_aseguradora pca \n" + 
			"		INNER JOIN pac_convenio_detalle PCD ON pca.CONVENIO_ASEGURADORA_ID = PCD.CONVENIO_ASEGURADORA_ID \n" + 
			"		INNER JOIN pac_convenio_detalle_evento PCDE ON PCD.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID \n" + 
			"		INNER JOIN pac_aseguradora PA ON pca.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID" + 
			"       INNER JOIN core_aseguradora_hospital CAH ON pca.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID \n" + 
			"	WHERE pca.CONVENIO_ASEGURADORA_ID = :pConvenioAseguradoraId\n" + 
			"		AND PCD.PRODUCTO_PRESTACION_ID = :pProductoPrestacionId" +
			"       AND PA.ID_PACIENTE = :idPaciente" +
			"       AND CAH.HOSPITAL_ID = :hospitalId" +
			"       AND PCDE.TIPO_EPISODIO_ID = :pTipoEvento \n" + 
			"		LIMIT 1";
	
	/**
	 * Fetches the full detail-event row for an explicit agreement, product and episode type. It
	 * does so only when some pac_aseguradora row on that agreement is attached to event :pEventoId
	 * through pac_evento_aseguradora. There is no hospital or patient filter, so the event link is
	 * the only tie to the coverage in use. As in QRY_CONVENIO_DETALLE_EVENTO_PARTICULAR, LIMIT 1
	 * has no ORDER BY in front of it.
	 */
	static final String QRY_CONVENIO_DETALLE_EVENTO_COM = "\n" + 
			"	SELECT \n" + 
			"		PCDE.* \n" + 
			"	FROM pac_convenio_aseguradora pca \n" + 
			"		INNER JOIN pac_convenio_detalle PCD ON pca.CONVENIO_ASEGURADORA_ID = PCD.CONVENIO_ASEGURADORA_ID \n" + 
			"		INNER JOIN pac_convenio_detalle_evento PCDE ON PCD.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID \n" + 
			"		INNER JOIN pac_aseguradora PA ON pca.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID \n" + 
			"		INNER JOIN pac_evento_aseguradora PEA ON PA.PAC_ASEGURADORA_ID = PEA.PAC_ASEGURADORA_ID \n" + 
			"	WHERE pca.CONVENIO_ASEGURADORA_ID = :pConvenioAseguradoraId \n" + 
			"		AND PCD.PRODUCTO_PRESTACION_ID = :pProductoPrestacionId \n" + 
			"		AND PCDE.TIPO_EPISODIO_ID = :pTipoEventoId \n" + 
			"		AND PEA.EVENTO_ID = :pEventoId \n" + 
			"		LIMIT 1";
	
	
	/**
	 * Rolls the fac_cargos_aseg_particular charges of episode #{episodioId} up to one row per
	 * event. subtotal sums PRECIO * COBERTURA, and DESCUENTO adds the percentage discount on that
	 * amount to DESCUENTO_MANUAL: PRECIO 100, COBERTURA 0.8, DESCUENTO 0.1 and DESCUENTO_MANUAL 5
	 * give subtotal 80 and discount 0.1*80+5 = 13. importe, coaseguro, paquete and noFacturable
	 * sum IMPORTE only for TIPO_CARGO_ID 1, 2, 4 and 5, while deducible sums PRECIO for
	 * TIPO_CARGO_ID 3. BALANCE sums IMPORTE over all types. The inner joins drop any charge whose
	 * event-prestation, event, event-type or episode row is missing.
	 */
	static final String QRY_EVENTOS_EPISODIO_P = "" +
			" SELECT  \n" +
			" 	PE.EVENTO_ID                       AS eventoId,  \n" +
			" 	PE.NO_EVENTO                       AS evento,  \n" +
			" 	PE.TIPO_EVENTO_ID                  AS tipoEventoId,  \n" +
			" 	CTE.NOMBRE                         AS tipoEvento,  \n" +
			" 	PE.FECHA_APERTURA                  AS fechaApertura,  \n" +
			" 	PE.FECHA_CIERRE                    AS fechaCierre,  \n" +
			" 	SUM(FCAP.PRECIO)                   AS precio,  \n" +
			" 	SUM(FCAP.PRECIO * FCAP.COBERTURA)  AS subtotal,  \n" +
			" 	SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 1 THEN  FCAP.IMPORTE ELSE 0 END) AS importe,  \n" +
			" 	SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 2 THEN  FCAP.IMPORTE ELSE 0 END) AS coaseguro,  \n" +
			" 	SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 3 THEN  FCAP.PRECIO ELSE 0 END) AS  deducible,  \n" +
			" 	SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 4 THEN  FCAP.IMPORTE ELSE 0 END) AS paquete,  \n" +
			" 	SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 5 THEN  FCAP.IMPORTE ELSE 0 END) AS noFacturable,  \n" +
			" 	SUM(FCAP.IMPUESTO)                  AS IVA,  \n" +
			" 	SUM((FCAP.DESCUENTO * (FCAP.PRECIO * FCAP.COBERTURA)) + FCAP.DESCUENTO_MANUAL)                                      AS DESCUENTO,  \n" +
			" 	SUM(FCAP.IMPORTE)                   AS BALANCE,  \n" +
			" 	IF(ISNULL(PE.PERSONAL_ID) = 0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), EQUIPO.NOMBRE) AS responsable,  \n" +
			" 	SERV.NOMBRE                         AS serEspecialidad,  \n" +
			" 	1                                   AS conSeparacion,  \n" +
			" 	IF(ISNULL(BE.BLOQUEO_EVENTO_ID)=0, BE.ESTATUS, 0)                                      AS bloqueado,  \n" +
			" 	BE.BLOQUEO_EVENTO_ID                AS bloqueoEventoId,   \n" +
			" 	0                                    AS  estatus,  \n" +
			" 	(CASE WHEN (PE.FECHA_CIERRE IS NOT NULL) THEN ('1') ELSE ('0') END)                                      AS  cierre \n" +
			" FROM fac_cargos_aseg_particular FCAP  \n" +
			"      INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID  \n" +
			"      INNER JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID  \n" +
			"      INNER JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID  \n" +
			"      INNER JOIN pac_episodio PEPI ON FCAP.EPISODIO_ID = PEPI.EPISODIO_ID  \n" +
			"      LEFT JOIN  adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID  \n" +
			"      LEFT JOIN  adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID  \n" +
			"      LEFT JOIN  adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID  \n" +
			"      LEFT JOIN  fac_bloqueo_evento BE ON BE.EVENTO_ID = PE.EVENTO_ID  AND BE.ESTATUS = 1" +
			" WHERE FCAP.EPISODIO_ID = #{episodioId} \n" +
			" GROUP BY PE.NO_EVENTO, PE.TIPO_EVENTO_ID, PE.EVENTO_ID, PE.FECHA_CIERRE, PE.FECHA_APERTURA, CTE.NOMBRE, " +
			" 		   PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, SERV.NOMBRE, BE.BLOQUEO_EVENTO_ID, BE.ESTATUS";


/**
 * Rolls the fac_cargos_aseg_comercial charges of episode :episodioId up to one row per event and
 * agreement, because the GROUP BY holds the insurer, agreement and pac_aseguradora keys. Payments
 * come from a subquery that first sums fac_concil_aseg_comercial per charge, so each charge joins
 * as one row and SUM(FCAC.IMPORTE) is not repeated once per reconciliation. BALANCE is IMPORTE
 * minus payments, with IFNULL turning no payments into 0: charges of 500 and payments of 300 give
 * 200. estatus is 1 only when the balance is 0, FECHA_CIERRE is set and an active
 * fac_bloqueo_evento row exists.
 */
static final String QRY_EVENTOS_EPISODIO_C_remplazo = "" +
	" SELECT " +
	"       FCAC.EPISODIO_ID                                     AS episodioId, " +
	"       PE.EVENTO_ID                                         AS eventoId, " +
	"       PE.NO_EVENTO                                         AS evento, " +
	"       CTE.NOMBRE                                           AS tipoEvento, " +
	"       PE.FECHA_APERTURA                                    AS fechaApertura, " +
	"       PE.FECHA_CIERRE                                      AS fechaCierre, " +
	"       (CASE WHEN (PE.FECHA_CIERRE IS NOT NULL) THEN ('1') ELSE ('0') END)   " +
	"                                   							  AS cierre, " +
	"       SUM(FCAC.PRECIO)                                     AS precio, " +
	"       SUM(FCAC.PRECIO * FCAC.COBERTURA)                    AS subtotal, " +
	"       SUM(FCAC.DESCUENTO * (FCAC.PRECIO * FCAC.COBERTURA)) AS DESCUENTO, " +
	"       SUM(FCAC.IMPUESTO)                                   AS IVA, " +
	"       SUM(FCAC.IMPORTE)                                    AS IMPORTE, " +
	"     IFNULL(SUM(CAC.IMPORTE), 0)                          AS PAGOS, " +
	"       SUM(FCAC.IMPORTE) - IFNULL(SUM(CAC.IMPORTE), 0)      AS BALANCE, " +
	"     CASE WHEN " +
	"          SUM(FCAC.IMPORTE) - IFNULL(SUM(CAC.IMPORTE), 0) = 0 AND PE.FECHA_CIERRE IS NOT NULL AND BE.BLOQUEO_EVENTO_ID IS NOT NULL " +
	"     THEN 1 ELSE 0 END                                   AS estatus, " +
	"       CTA.NOMBRE                                           AS ntipoAseguradora, " +
	"       CONCAT(ACA.NOMBRE , ' ' , PCA.NOMBRE)                AS pagador, " +
	"       PCD.CONVENIO_ASEGURADORA_ID                          AS convenioAseguradoraId, " +
	"       ACA.ASEGURADORA_ID                                   AS aseguradoraId, " +
	"       PA.PAC_ASEGURADORA_ID                                AS pacAseguradoraId, " +
	"       FVE.VALIDACION_EVENTO_ID                             AS validacionId, " +
	"       SERV.NOMBRE                                          AS serEspecialidad, " +
	"       IF(ISNULL(PE.PERSONAL_ID)=0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), " +
	"                EQUIPO.NOMBRE)                              AS responsable, " +
	"       IF(ISNULL(BE.BLOQUEO_EVENTO_ID)=0, BE.ESTATUS, 0)    AS bloqueado, " +
	"       BE.BLOQUEO_EVENTO_ID                                 AS bloqueoEventoId, " +
	"     1                                                    AS conSeparacion " +
	" FROM fac_cargos_aseg_comercial FCAC " +
	"       INNER JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
	"       INNER JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " +
	"       INNER JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID " +
	"       INNER JOIN pac_episodio PEPI ON FCAC.EPISODIO_ID = PEPI.EPISODIO_ID " +
	"       LEFT JOIN (SELECT CARGO_ASEG_COMERCIAL_ID, SUM(IMPORTE) AS IMPORTE FROM fac_concil_aseg_comercial GROUP BY CARGO_ASEG_COMERCIAL_ID) CAC ON FCAC.CARGO_ASEG_COMERCIAL_ID = CAC.CARGO_ASEG_COMERCIAL_ID " +
	"       INNER JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID " +
	"     INNER JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " +
	"     INNER JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
	"     INNER JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID " +
	"     INNER JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
	"     INNER JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID " +
	"     LEFT JOIN fac_validacion_evento FVE ON ACA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PE.EVENTO_ID AND FVE.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1 " +
	"     INNER JOIN pac_aseguradora PA ON ACA.ASEGURADORA_ID = PA.ASEGURADORA_ID AND PA.ID_PACIENTE = FCAC.ID_PACIENTE AND PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
	"     LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID " +
	"     LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID " +
	"     LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID " +
	"     LEFT JOIN fac_bloqueo_evento BE ON BE.EVENTO_ID = PE.EVENTO_ID AND BE.ESTATUS = 1" +
	"     INNER JOIN pac_evento_aseguradora PEA ON PEA.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID AND PE.EVENTO_ID = PEA.EVENTO_ID " +
	" WHERE FCAC.EPISODIO_ID = :episodioId " +
	" GROUP BY FCAC.EPISODIO_ID, PE.EVENTO_ID, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, " +
	"    PE.FECHA_CIERRE, " +
	"    ACA.NOMBRE, PCA.NOMBRE, ACA.ASEGURADORA_ID, CTA.NOMBRE, " +
	"    PE.NO_EVENTO, PCD.CONVENIO_ASEGURADORA_ID, FVE.VALIDACION_EVENTO_ID, " +
	"    PE.SERV_ESPECIALIDAD_ID, PE.UBICACION_CONSULTORIO_ID, PE.PERSONAL_ID, PE.EQUIPO_ID, PA.PAC_ASEGURADORA_ID, " +
	"    PER.PATERNO, PER.MATERNO, PER.NOMBRE, " +
	"    EQUIPO.NOMBRE, SERV.NOMBRE, " +
			"    BE.EVENTO_ID, BE.ESTATUS, BE.BLOQUEO_EVENTO_ID, PE.UBICACION_CAMA_ID";


	/**
	 * Gives the same per-event, per-agreement rows as QRY_EVENTOS_EPISODIO_C_remplazo, with the
	 * same joins and grouping, but reads no reconciliation table and binds #{episodioId}. PAGOS
	 * and estatus are fixed at 0, and BALANCE is SUM(IMPORTE) cut by truncate(..., 2) toward zero,
	 * so 80.129 becomes 80.12. responsable is 'PATERNO MATERNO, NOMBRE' when PERSONAL_ID is set; a
	 * null MATERNO drops its space too ('A B, C' or 'A, C'). Otherwise it is EQUIPO.NOMBRE. The
	 * block join already requires ESTATUS = 1, so bloqueado is 1 for an active block and 0 without
	 * one.
	 */
	static final String QRY_EVENTOS_EPISODIO_C = "" +
			" SELECT     " +
			" 	 FCAC.EPISODIO_ID                                     AS episodioId,     " +
			" 	 PE.EVENTO_ID                                         AS eventoId,     " +
			" 	 PE.NO_EVENTO                                         AS evento,     " +
			" 	 CTE.NOMBRE                                           AS tipoEvento,     " +
			" 	 PE.FECHA_APERTURA                                    AS fechaApertura,     " +
			" 	 PE.FECHA_CIERRE                                      AS fechaCierre,     " +
			" 	 (CASE WHEN (PE.FECHA_CIERRE IS NOT NULL) THEN ('1') ELSE ('0') END)   " +
			" 	                                                          AS cierre,     " +
			" 	 SUM(FCAC.PRECIO)                                     AS precio,     " +
			" 	 SUM(FCAC.PRECIO * FCAC.COBERTURA)                    AS subtotal,     " +
			" 	 SUM(FCAC.DESCUENTO * (FCAC.PRECIO * FCAC.COBERTURA)) AS DESCUENTO,     " +
			" 	 SUM(FCAC.IMPUESTO)                                   AS IVA,     " +
			" 	 SUM(FCAC.IMPORTE)                           AS IMPORTE,     " +
			" 	 0                                                    AS PAGOS,     " +
			" 	 truncate((SUM(FCAC.IMPORTE) - 0 ), 2)                             AS BALANCE,     " +
			" 	 0                                                    AS estatus,     " +
			" 	 CTA.NOMBRE                                           AS ntipoAseguradora,     " +
			" 	 CONCAT(ACA.NOMBRE , ' ' , PCA.NOMBRE)                AS pagador,     " +
			" 	 PCD.CONVENIO_ASEGURADORA_ID                          AS convenioAseguradoraId,     " +
			" 	 ACA.ASEGURADORA_ID                                   AS aseguradoraId,     " +
			" 	 PA.PAC_ASEGURADORA_ID                                AS pacAseguradoraId,     " +
			" 	 FVE.VALIDACION_EVENTO_ID                             AS validacionId,     " +
			" 	 SERV.NOMBRE                                          AS serEspecialidad,     " +
			" 	 IF(ISNULL(PE.PERSONAL_ID)=0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE),  " +
			"              EQUIPO.NOMBRE)                              AS responsable,     " +
			" 	 IF(ISNULL(BE.BLOQUEO_EVENTO_ID)=0, BE.ESTATUS, 0)    AS bloqueado,     " +
			" 	 BE.BLOQUEO_EVENTO_ID                                 AS bloqueoEventoId,     " +
			" 	 1                                                    AS conSeparacion " +
			" FROM fac_cargos_aseg_comercial FCAC     " +
			"      INNER JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID     " +
			"      INNER JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID     " +
			"      INNER JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID     " +
			"      INNER JOIN pac_episodio PEPI ON FCAC.EPISODIO_ID = PEPI.EPISODIO_ID     " +
			"      INNER JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID     " +
			"      INNER JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID     " +
			"      INNER JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID     " +
			"      INNER JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID     " +
			"      INNER JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID     " +
			"      INNER JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID     " +
			"      LEFT JOIN fac_validacion_evento FVE ON ACA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PE.EVENTO_ID AND FVE.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1     " +
			"      INNER JOIN pac_aseguradora PA ON ACA.ASEGURADORA_ID = PA.ASEGURADORA_ID AND PA.ID_PACIENTE = FCAC.ID_PACIENTE AND PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID     " +
			"      LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID     " +
			"      LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID     " +
			"      LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID     " +
			"      LEFT JOIN fac_bloqueo_evento BE ON BE.EVENTO_ID = PE.EVENTO_ID AND BE.ESTATUS = 1     " +
			"      INNER JOIN pac_evento_aseguradora PEA ON PEA.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID AND PE.EVENTO_ID = PEA.EVENTO_ID " +
			"   WHERE FCAC.EPISODIO_ID = #{episodioId}  " +
			"   GROUP BY FCAC.EPISODIO_ID, PE.EVENTO_ID, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA,     " +
			"      PE.FECHA_CIERRE,     " +
			"      ACA.NOMBRE, PCA.NOMBRE, ACA.ASEGURADORA_ID, CTA.NOMBRE,     " +
			"      PE.NO_EVENTO, PCD.CONVENIO_ASEGURADORA_ID, FVE.VALIDACION_EVENTO_ID,     " +
			"      PE.SERV_ESPECIALIDAD_ID, PE.UBICACION_CONSULTORIO_ID, PE.PERSONAL_ID, PE.EQUIPO_ID, PA.PAC_ASEGURADORA_ID,     " +
			"      PER.PATERNO, PER.MATERNO, PER.NOMBRE,     " +
			"      EQUIPO.NOMBRE, SERV.NOMBRE,     " +
			"      BE.EVENTO_ID, BE.ESTATUS, BE.BLOQUEO_EVENTO_ID, PE.UBICACION_CAMA_ID";

	/**
	 * Returns one insurer's name, type, FISCAL_ID and address, keyed by :aseguradoraId. Every join
	 * is LEFT, so an insurer with no type or address still returns a row with those columns null.
	 * The address comes through agente_direccion rows with TIPO_AGENTE_ID 4, and several such rows
	 * give several result rows. calle, noExt and noInt join a value plus a trailing space to a
	 * second value, so CALLE 'X' and NOMBRE_VIALIDAD 'Y' give 'X Y'. MySQL CONCAT returns NULL
	 * when any argument is NULL, so a missing part makes the whole column NULL.
	 */
	static final String QRY_DATOS_ASEGURADORA_PACIENTE = "" +
			" SELECT  " +
			" 	ACA.ASEGURADORA_ID AS aseguradoraId,  " +
			" 	ACA.NOMBRE AS nombrePagador,  " +
			" 	CTA.TIPO_ASEGURADORA_ID AS tipoAseguradoraId,  " +
			" 	CTA.NOMBRE AS tipoAseguradora,  " +
			" 	ACA.FISCAL_ID AS RFC,  " +
			" 	CONCAT(IF(ISNULL(DIR.CALLE)=0, CONCAT(DIR.CALLE , ' '), NULL) ,  " +
			" 		IF(ISNULL( DIR.NOMBRE_VIALIDAD)=0,  DIR.NOMBRE_VIALIDAD, NULL)) AS calle,  " +
			" 	CONCAT(IF(ISNULL(DIR.NO_EXT)=0, CONCAT(DIR.NO_EXT , ' '), NULL) , IF(ISNULL(DIR.NO_EXT_LETRA)=0, DIR.NO_EXT_LETRA, NULL))  AS noExt,  " +
			" 	CONCAT(IF(ISNULL(DIR.NO_INT)=0, CONCAT(DIR.NO_INT , ' '), NULL) , IF(ISNULL(DIR.NO_INT_LETRA)=0, DIR.NO_INT_LETRA, NULL))   AS noInt,  " +
			" 	DIR.NOMBRE_ASENTAMIENTO AS colonia,  " +
			" 	MUN.DESCRIPCION AS municipio,  " +
			" 	ENT.DESCRIPCION AS entidad,  " +
			" 	COPO.DESCRIPCION AS codigoPostal " +
			" FROM adm_cat_aseguradora ACA " +
			" LEFT JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID " +
			" LEFT JOIN agente_direccion ADIR ON ACA.ASEGURADORA_ID = ADIR.AGENTE_ID AND ADIR.TIPO_AGENTE_ID = 4 " +
			" LEFT JOIN direccion DIR ON ADIR.DIRECCION_ID = DIR.DIRECCION_ID " +
			" LEFT JOIN nom_cat_municipio MUN ON DIR.MUNICIPIO_ID = MUN.CAT_MUNICIPIO_ID " +
			" LEFT JOIN nom_cat_entidades ENT ON DIR.ESTADO_ID = ENT.CAT_ENTIDADES_ID " +
			" LEFT JOIN nom_cat_codigo_postal COPO ON DIR.CODIGO_POSTAL_ID = COPO.CAT_CODIGO_POSTAL_ID " +
			" WHERE ACA.ASEGURADORA_ID = :aseguradoraId";

	/**
	 * Lists single fac_cargos_aseg_particular charges with their event, prestation and payer
	 * joins. For TIPO_CARGO_ID 3, eventoPrestacionId and prestacionId become NULL, the name comes
	 * from core_conceptos_gastos_medicos, and clave and cve hold the fixed text 'GASTO MÉDICO'.
	 * Other types use the adm_producto_prestacion name and CVE and leave clave NULL. abono sums
	 * fac_concil_aseg_particular IMPORTE, with no payment read as 0, and restante is IMPORTE minus
	 * abono: IMPORTE 116 with payments of 50 and 16 leaves 50. nombreCargo is the first character
	 * of the charge-type name.
	 */
	static final String QRY_PRESTACIONES_P = "" +
			"SELECT     " +
			"    FCAP.EPISODIO_ID                                                                       AS episodioId,     " +
			"    FCAP.CARGO_ASEG_PARTICULAR_ID                                                          AS cargoId,     " +
			"    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN NULL ELSE FCAP.EVENTO_PRESTACION_ID  END      AS eventoPrestacionId,     " +
			"    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN NULL ELSE PEP.PRODUCTO_PRESTACION_ID END      AS prestacionId,     " +
			"    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN CCGM.NOMBRE ELSE NPP.NOMBRE END               AS prestacion,     " +
			"    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN 'GASTO MÉDICO' END                            AS clave,     " +
			"    FCAP.PRECIO                                                                            AS precio,     " +
			"    FCAP.COBERTURA                                                                         AS cobertura,     " +
			"    FTC.CAT_TIPO_CARGO_ID                                                                  AS tipoCargoId,     " +
			"    LEFT(FTC.NOMBRE, 1)                                                                    AS nombreCargo,     " +
			"    FTC.DESCRIPCION                                                                        AS tipoPres,     " +
			"    (FCAP.PRECIO * FCAP.COBERTURA)                                                         AS subtotal,     " +
			"    ((FCAP.DESCUENTO * (FCAP.PRECIO * FCAP.COBERTURA)) + FCAP.DESCUENTO_MANUAL)            AS descuento,     " +
			"    FCAP.IMPORTE                                                                           AS importe,     " +
			"    IFNULL(FCAP.IVA, 0)                                                                    AS iva,     " +
			"    FCAP.IMPUESTO                                                                          AS impuesto,     " +
			"	FCAP.importe                                                                           AS total,    " +

			"    IFNULL(SUM(FCONAP.IMPORTE), 0)                                                         AS abono,     " +
			"    FCAP.PAGADO                                                                            AS pagado,     " +
			"    FCAP.IMPORTE -  IFNULL(SUM(FCONAP.IMPORTE), 0)                                         AS restante,    " +
			"    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN 'GASTO MÉDICO' ELSE NPP.CVE END               AS cve    " +
			"FROM fac_cargos_aseg_particular FCAP " +
			"	INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
			"	INNER JOIN pac_evento EV ON PEP.EVENTO_ID = EV.EVENTO_ID " +
			"	INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
			"	LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID " +
			"	LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID " +
			"	LEFT JOIN pac_aseguradora PA ON FCAP.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID " +
			"   LEFT JOIN pac_convenio_aseguradora PCA ON PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
			"   LEFT JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = EV.HOSPITAL_ID " +
			"   LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
			"   LEFT JOIN pac_evento_aseguradora pea ON EV.EVENTO_ID = pea.EVENTO_ID " +
			"   LEFT JOIN core_evento_aseguradora_concepto CEAC ON FCAP.EVENTO_ASEGURADORA_CONCEPTO_ID = CEAC.EVENTO_ASEGURADORA_CONCEPTO_ID\n" +
			"   LEFT JOIN core_conceptos_gastos_medicos CCGM ON CEAC.CONCEPTO_GASTOS_MEDICOS_ID = CCGM.CONCEPTO_GASTOS_MEDICOS_ID ";

	/**
	 * Lists single fac_cargos_aseg_comercial charges with product name and key, price, coverage,
	 * subtotal, tax and reconciled payments. abono sums fac_concil_aseg_comercial IMPORTE, with no
	 * payments read as 0, and restante is IMPORTE minus abono: IMPORTE 200 with one payment of 120
	 * leaves 80. Inner joins run through pac_convenio_detalle_evento and pac_convenio_detalle to
	 * pac_aseguradora, so a charge appears only if its agreement has a pac_aseguradora row. Unlike
	 * QRY_PRESTACIONES_P, descuento leaves out DESCUENTO_MANUAL, and there is no charge-type
	 * column.
	 */
	static final String QRY_PRESTACIONES_C = " " +
			" SELECT  " +
			"          FCAC.EPISODIO_ID                                                           AS episodioId,  " +

			"          FCAC.CARGO_ASEG_COMERCIAL_ID                                               AS cargoId,  " +

			"          FCAC.EVENTO_PRESTACION_ID                                                  AS eventoPrestacionId,  " +
			"          PEP.PRODUCTO_PRESTACION_ID                                                 AS prestacionId,  " +
			"          NPP.NOMBRE                                                                 AS prestacion,  " +
			"          NPP.CVE                                                                    AS cve,  " +
			"          FCAC.PRECIO                                                                AS precio,  " +
			"          FCAC.COBERTURA                                                             AS cobertura,  " +
			"          (FCAC.PRECIO * FCAC.COBERTURA)                                             AS subtotal,  " +
			"          SUM(FCAC.DESCUENTO * (FCAC.PRECIO *FCAC.COBERTURA))                        AS descuento,  " +
			"          FCAC.IMPORTE                                                               AS importe,  " +
			"          IFNULL(FCAC.IVA, 0)                                                        AS iva,  " +
			"          FCAC.IMPUESTO                                                              AS impuesto,  " +
			"          FCAC.IMPORTE                                                               AS total,  " +
			"          IFNULL(SUM(FCONAC.IMPORTE), 0)                                             AS abono,  " +
			"          FCAC.PAGADO                                                                AS pagado,  " +
			"          FCAC.IMPORTE -  IFNULL(SUM(FCONAC.IMPORTE), 0)                             AS restante  " +
			"        FROM fac_cargos_aseg_comercial FCAC  " +
			"          INNER JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID  " +
			"          INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID  " +
			"          LEFT JOIN fac_concil_aseg_comercial FCONAC ON FCAC.CARGO_ASEG_COMERCIAL_ID = FCONAC.CARGO_ASEG_COMERCIAL_ID  " +
			"          INNER JOIN pac_convenio_detalle_evento  PCDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID  " +
			"          INNER JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID  " +
			"          INNER JOIN pac_aseguradora PA ON PCD.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID " ;

	/**
	 * Builds one patient's history as one row per episode and event from both charge sets. It
	 * keeps rows whose event opened between #{fechaInicial} and #{fechaFinal}, inclusive by
	 * calendar day. The first branch reads fac_cargos_aseg_particular with tipo 1, PAGOS 0 and a
	 * null pagador. The second reads fac_cargos_aseg_comercial with tipo 2, takes payments from
	 * the per-charge reconciliation subquery, and sets ESTATUS 1 when charges equal payments (500
	 * against 500). UNION merges identical rows from the two branches. A charge whose event row is
	 * missing has a null fechaApertura, so BETWEEN drops it.
	 */
	static final String QRY_HISTORICOS = "" +
			"SELECT     " +
			"   * " +
			"   FROM (     " +
			"          SELECT   " +
			"            FCAP.EPISODIO_ID                             				AS episodioId,  " +
			"            PE.EVENTO_ID                                 				AS eventoId,  " +
			"            PE.NO_EVENTO                                 				AS evento,  " +
			"            PE.TIPO_EVENTO_ID                            				AS tipoEventoId,  " +
			"            CTE.NOMBRE                                   				AS tipoEvento,  " +
			"            PE.FECHA_APERTURA                            				AS fechaApertura,  " +
			"            PE.FECHA_CIERRE                              				AS fechaCierre,  " +
			"            SUM(FCAP.PRECIO)                             				AS precio,  " +
			"            SUM(FCAP.IMPORTE)                            				AS importe,  " +
			"            SUM(FCAP.IVA)                                				AS IVA,  " +
			"            SUM(FCAP.DESCUENTO * (FCAP.PRECIO *FCAP.COBERTURA)) 		AS DESCUENTO,  " +
			"            0                                            				AS PAGOS,  " +
			"            SUM(FCAP.IMPORTE)                            				AS balance,  " +
			"            (CASE WHEN (SUM(FCAP.IMPORTE) = -1) THEN 1 ELSE 0 END)		AS ESTATUS,  " +
			"            1                                            				AS tipo,  " +
			"            NULL                                         				AS pagador,  " +
			"            NULL                                         				AS ntipoAseguradora,  " +
			"            IF(ISNULL(PE.PERSONAL_ID) = 0, CONCAT(PER.PATERNO, IF(ISNULL(PER.MATERNO)=0, ' ', ''), IFNULL(PER.MATERNO, ''), ', ' , PER.NOMBRE), EQUIPO.NOMBRE)	AS responsable,  " +
			"            SERV.NOMBRE                                  				AS serEspecialidad  " +
			"          FROM fac_cargos_aseg_particular FCAP  " +
			"            LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID  " +
			"            LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID  " +
			"            LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID  " +
			"            LEFT JOIN pac_episodio PEPI ON FCAP.EPISODIO_ID = PEPI.EPISODIO_ID  " +
			"            LEFT JOIN pac_convenio_detalle_evento PCDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID  " +
			"            LEFT JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID  " +
			"            LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID  " +
			"            LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID  " +
			"            LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID  " +
			"            LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID  " +
			"          WHERE FCAP.ID_PACIENTE = #{idPaciente}  " +
			"            GROUP BY FCAP.EPISODIO_ID, PE.EVENTO_ID, PE.NO_EVENTO, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, PE.FECHA_CIERRE, PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, PE.UBICACION_CAMA_ID, SERV.NOMBRE  " +
			"          UNION  " +
			"          SELECT   " +
			"            FCAC.EPISODIO_ID                             				AS episodioId,  " +
			"            PE.EVENTO_ID                                 				AS eventoId,  " +
			"            PE.NO_EVENTO                                 				AS evento,  " +
			"            PE.TIPO_EVENTO_ID                            				AS tipoEventoId,  " +
			"            CTE.NOMBRE                                   				AS tipoEvento,  " +
			"            PE.FECHA_APERTURA                            				AS fechaApertura,  " +
			"            PE.FECHA_CIERRE                              				AS fechaCierre,  " +
			"            SUM(FCAC.PRECIO)                             				AS precio,  " +
			"            SUM(FCAC.IMPORTE)                            				AS importe,  " +
			"            SUM(FCAC.IVA)                                				AS IVA,  " +
			"            SUM(FCAC.DESCUENTO * (FCAC.PRECIO *FCAC.COBERTURA))		AS DESCUENTO,  " +
			"            IFNULL(SUM(CAC.IMPORTE), 0)                     			AS PAGOS,  " +
			"            SUM(FCAC.IMPORTE) - IFNULL(SUM(CAC.IMPORTE), 0) 			AS balance,  " +
			"            (CASE WHEN (SUM(FCAC.IMPORTE) = IFNULL(SUM(CAC.IMPORTE), 0)) THEN 1 ELSE 0 END) 			AS ESTATUS,  " +
			"            2                                          				AS tipo,  " +
			"            CONCAT(ACA.NOMBRE , ' ' , PCA.NOMBRE)              		AS pagador,  " +
			"            CTA.NOMBRE                                 				AS ntipoAseguradora,  " +
			"            IF(ISNULL(PE.PERSONAL_ID)=0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), EQUIPO.NOMBRE)	AS responsable,  " +
			"            SERV.NOMBRE                                  				AS serEspecialidad  " +
			"          FROM fac_cargos_aseg_comercial FCAC  " +
			"            LEFT JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID  " +
			"            LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID  " +
			"            LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID  " +
			"            LEFT JOIN pac_episodio PEPI ON FCAC.EPISODIO_ID = PEPI.EPISODIO_ID  " +
			"            LEFT JOIN (SELECT CARGO_ASEG_COMERCIAL_ID, SUM(IMPORTE) AS IMPORTE FROM fac_concil_aseg_comercial GROUP BY CARGO_ASEG_COMERCIAL_ID) CAC ON FCAC.CARGO_ASEG_COMERCIAL_ID = CAC.CARGO_ASEG_COMERCIAL_ID  " +
			"            LEFT JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID  " +
			"            LEFT JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID  " +
			"            LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID  " +
			"           LEFT JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID " +
			"           LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
			"           LEFT JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID  " +
			"            LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID  " +
			"            LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID  " +
			"            LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID  " +
			"          WHERE FCAC.ID_PACIENTE = #{idPaciente}  " +
			"       GROUP BY FCAC.EPISODIO_ID, PE.EVENTO_ID, PE.NO_EVENTO, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, PE.FECHA_CIERRE, ACA.NOMBRE, PCA.NOMBRE, CTA.NOMBRE, PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, PE.UBICACION_CAMA_ID, SERV.NOMBRE  " +
			"        ) B" +
			"           WHERE (DATE(B.fechaApertura) BETWEEN DATE_FORMAT( #{fechaInicial}, '%Y-%m-%d') AND DATE_FORMAT( #{fechaFinal}, '%Y-%m-%d'))";

	/**
	 * Totals the reconciled amounts on one event's fac_cargos_aseg_particular charges for each
	 * associated payer, found through fac_abonos_aseg_particular. nombrePagador is
	 * 'PRIMER_APELLIDO SEGUNDO_APELLIDO, NOMBRE' when NOMBRE is set, with a null second surname
	 * dropped along with its space; otherwise it is RAZON_SOCIAL. The WHERE on PE.EVENTO_ID drops
	 * rows with no event, even though the joins are LEFT. Charges with no reconciliation fall into
	 * one group whose name and importe are NULL. PCA.NOMBRE is grouped but not selected, so one
	 * payer can appear once per agreement name.
	 */
	static final String QRY_PAGADORES = "   " +
			"SELECT   " +
			"  IF(ISNULL(PPA.NOMBRE)=0, CONCAT(PPA.PRIMER_APELLIDO , IF(ISNULL(PPA.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(PPA.SEGUNDO_APELLIDO, '') , ', ' , PPA.NOMBRE),  " +
			"               PPA.RAZON_SOCIAL)                                                    AS nombrePagador,  " +
			"   'Particular'                                                                     AS tipoAseguradora,  " +
			"   SUM(CAP.IMPORTE)                                                                 AS importe  " +
			" FROM fac_cargos_aseg_particular FCAP  " +
			"   LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID  " +
			"   LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID  " +
			"   LEFT JOIN fac_concil_aseg_particular CAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = CAP.CARGO_ASEG_PARTICULAR_ID  " +
			"   LEFT JOIN fac_abonos_aseg_particular FAAP ON CAP.ABONO_ASEG_PARTICULAR_ID = FAAP.ABONO_ASEG_PARTICULAR_ID  " +
			"   LEFT JOIN pac_pagador_asociado PPA ON FAAP.PAGADOR_ASOCIADO_ID = PPA.PAGADOR_ASOCIADO_ID  " +
			"   LEFT JOIN pac_convenio_detalle_evento PCDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID  " +
			"   LEFT JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID  " +
			"   LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID  " +
			"   WHERE PE.EVENTO_ID = #{eventoId} " +
			" GROUP BY PPA.NOMBRE, PPA.PRIMER_APELLIDO, PPA.SEGUNDO_APELLIDO, PCA.NOMBRE, PPA.RAZON_SOCIAL";

	/**
	 * Lists each fac_cargos_aseg_particular charge of event :eventoId with tipo 1, and recomputes
	 * tax and amount from the stored factors instead of reading IMPORTE. The base is PRECIO *
	 * COBERTURA * (1 - DESCUENTO) - DESCUENTO_MANUAL; impuesto is base * IVA, and importe is base
	 * * (IVA + 1). PRECIO 100, COBERTURA 0.8, DESCUENTO 0.1, DESCUENTO_MANUAL 2 and IVA 0.16 give
	 * base 80 * 0.9 - 2 = 70, impuesto 11.2 and importe 81.2. CARGO_ASEG_PARTICULAR_ID is in the
	 * GROUP BY, so a charge with several reconciliations still gives one row.
	 */
	static final String QRY_PARTICULAR = "" +
			"SELECT " +
			"FCAP.CARGO_ASEG_PARTICULAR_ID AS cargoId, " +
			"1                             AS tipo," +
			" FCAP.EVENTO_PRESTACION_ID     AS eventoPrestacionId," +
			" PEP.PRODUCTO_PRESTACION_ID    AS prestacionId," +
			" PEP.FECHA_CARGA               AS fechaCarga," +
			" PEP.CANTIDAD                  AS cantidad," +
			" NPP.NOMBRE                    AS prestacion," +
			" NPP.CVE                       AS clave," +
			" NPP.ESTATUS                   AS estatus," +
			" TP.NOMBRE                     AS tipoPres," +
			" FCAP.EPISODIO_ID              AS episodioId," +
			" FTC.CAT_TIPO_CARGO_ID         AS tipoCargoId," +
			" FCAP.PAGADO                   AS pagado," +
			" FCAP.PRECIO                   AS precio," +
			" FCAP.COBERTURA                AS cobertura," +
			" FCAP.DESCUENTO                AS descuento," +
			" FCAP.DESCUENTO_MANUAL         AS descuentoManual," +
			" FCAP.IVA                      AS iva," +
			" (((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1-(FCAP.DESCUENTO)))-(FCAP.DESCUENTO_MANUAL)) *(FCAP.IVA)) AS impuesto," +
			" (((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1-(FCAP.DESCUENTO)))-(FCAP.DESCUENTO_MANUAL)) * ((FCAP.IVA)+ 1)) AS importe " +
			"FROM fac_cargos_aseg_particular FCAP " +
			"LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
			"LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
			"LEFT JOIN adm_cat_tipo_prestacion1 TP ON NPP.TIPO_PRESTACION1_ID = TP.TIPO_PRESTACION1_ID " +
			"LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID " +
			"LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID " +
			"WHERE EVENTO_ID = :eventoId AND FCAP.CARGO_ASEG_PARTICULAR_ID IS NOT NULL " +
			"GROUP BY FCAP.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAP.PRECIO, FCAP.IMPORTE," +
			" 	FCAP.IVA, FCAP.COBERTURA, FCAP.DESCUENTO, FCAP.EPISODIO_ID, FCAP.PAGADO, NPP.CVE, NPP.ESTATUS," +
			" 	PEP.CANTIDAD, TP.NOMBRE, FCAP.CARGO_ASEG_PARTICULAR_ID, FCAP.DESCUENTO_MANUAL, " +
			"   PEP.FECHA_CARGA, FTC.CAT_TIPO_CARGO_ID";

	/**
	 * Lists the fac_cargos_aseg_comercial charges of one event prestation (:ppId) with tipo 2, the
	 * detail-event key and the insurer name. Tax and amount are recomputed as in QRY_PARTICULAR,
	 * but without DESCUENTO_MANUAL: PRECIO 100, COBERTURA 0.8, DESCUENTO 0.1 and IVA 0.16 give
	 * base 72, impuesto 11.52 and importe 83.52. aseguradoraId holds PAC_ASEGURADORA_ID. PAC is
	 * joined by agreement only, so an agreement with several pac_aseguradora rows gives one row
	 * each. The alias FCAP here names the comercial table.
	 */
	static final String QRY_ASEGURADORAS = "" +
			"SELECT FCAP.CARGO_ASEG_COMERCIAL_ID                                                       AS cargoId," +
			" FCAP.EVENTO_PRESTACION_ID                                                          AS eventoPrestacionId," +
			" 2                                                                                  AS tipo," +
			" PEP.PRODUCTO_PRESTACION_ID                                                         AS prestacionId," +
			" PEP.FECHA_CARGA                                                                    AS fechaCarga," +
			" PEP.CANTIDAD                                                                       AS cantidad," +
			" NPP.NOMBRE                                                                         AS prestacion," +
			" NPP.CVE                                                                            AS clave," +
			" NPP.ESTATUS                                                                        AS estatus," +
			" TP.NOMBRE                                                                          AS tipoPres," +
			" CDE.CONVENIO_DETALLE_EVENTO_ID                                                     AS convenioDEId," +
			" ACA.NOMBRE                                                                         AS aseguradora," +
			" PAC.PAC_ASEGURADORA_ID                                                             AS aseguradoraId," +
			" FCAP.PAGADO                                                                        AS pagado," +
			" FCAP.EPISODIO_ID                                                                   AS episodioId," +
			" FCAP.PRECIO                                                                        AS precio," +
			" FCAP.COBERTURA                                                                     AS cobertura," +
			" FCAP.DESCUENTO                                                                     AS descuento," +
			" FCAP.IVA                                                                           AS iva," +
			" ((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1 - (FCAP.DESCUENTO))) * (FCAP.IVA))       AS impuesto," +
			" ((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1 - (FCAP.DESCUENTO))) * ((FCAP.IVA) + 1)) AS importe " +
			"FROM fac_cargos_aseg_comercial FCAP " +
			"LEFT JOIN pac_convenio_detalle_evento CDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID " +
			"LEFT JOIN pac_convenio_detalle CD ON CDE.CONVENIO_DETALLE_ID = CD.CONVENIO_DETALLE_ID " +
			"LEFT JOIN pac_convenio_aseguradora CA ON CD.CONVENIO_ASEGURADORA_ID = CA.CONVENIO_ASEGURADORA_ID " +
			"LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
			"LEFT JOIN pac_evento EV ON PEP.EVENTO_ID = EV.EVENTO_ID " +
			"LEFT JOIN pac_aseguradora PAC ON CA.CONVENIO_ASEGURADORA_ID = PAC.CONVENIO_ASEGURADORA_ID " +
			"LEFT JOIN core_aseguradora_hospital CAH ON CA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = EV.HOSPITAL_ID " +
			"LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
			"LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
			"LEFT JOIN adm_cat_tipo_prestacion1 TP ON NPP.TIPO_PRESTACION1_ID = TP.TIPO_PRESTACION1_ID " +
			"LEFT JOIN fac_concil_aseg_comercial FCONAP ON FCAP.CARGO_ASEG_COMERCIAL_ID = FCONAP.CARGO_ASEG_COMERCIAL_ID " +
			"WHERE PEP.EVENTO_PRESTACION_ID = :ppId AND FCAP.CARGO_ASEG_COMERCIAL_ID IS NOT NULL " +
			"GROUP BY FCAP.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAP.PRECIO, " +
			" 	FCAP.IMPORTE, FCAP.IVA, FCAP.COBERTURA, FCAP.DESCUENTO, FCAP.EPISODIO_ID, FCAP.PAGADO, " +
			" 	NPP.CVE, NPP.ESTATUS, PEP.CANTIDAD, TP.NOMBRE, PEP.FECHA_CARGA, FCAP.CARGO_ASEG_COMERCIAL_ID," +
			" 	ACA.NOMBRE, PAC.PAC_ASEGURADORA_ID, CDE.CONVENIO_DETALLE_EVENTO_ID";

	/**
	 * Sets MODIFICADO = 1 on every fac_cargos_aseg_particular row with the given
	 * EVENTO_PRESTACION_ID. When no row matches, nothing changes, and running it again changes
	 * nothing further. The comercial table has its own statement, so flagging both sets of charges
	 * takes two separate updates.
	 */
	static final String QRY_MODIFICACION_CARGOS_AP_EVENTO_PRESTACION_ID = ""
			+ "UPDATE fac_cargos_aseg_particular fcap" + ""
			+ " SET fcap.MODIFICADO = 1" + ""
			+ " WHERE fcap.EVENTO_PRESTACION_ID = :pEventoPrestacionId";

	/**
	 * Returns every fac_presupuesto column for patient #{pacienteId} registered from #{fecha1}
	 * through #{fecha2}, plus the event-type name as TIPO_EVENTO. DATE() strips the time on both
	 * sides, so both ends are inclusive by calendar day: a budget registered at 23:59 on fecha2 is
	 * kept. The WHERE on PACIENTE.ID_PACIENTE drops budgets with no matching pac_paciente row
	 * despite the LEFT JOIN, while a missing event type only leaves TIPO_EVENTO null. A fecha1
	 * later than fecha2 matches nothing.
	 */
	static final String QRY_PRESUPUESTOS = "" +
			"SELECT PRES.*, EVENTO.NOMBRE AS TIPO_EVENTO " +
			"FROM fac_presupuesto PRES " +
			"LEFT JOIN pac_paciente PACIENTE ON PRES.PACIENTE_ID = PACIENTE.ID_PACIENTE " +
			"LEFT JOIN nom_cat_tipo_evento EVENTO ON PRES.TIPO_EVENTO_ID = EVENTO.TIPO_EVENTO_ID " +
			"WHERE PACIENTE.ID_PACIENTE = #{pacienteId} AND  DATE(PRES.FECHA_REGISTRO) >= DATE(#{fecha1}) " +
			"AND  DATE(PRES.FECHA_REGISTRO) <= DATE(#{fecha2})";

    /**
     * Flags every fac_cargos_aseg_comercial row for :pEventoPrestacionId with MODIFICADO = 1. It
     * binds the same parameter name as QRY_MODIFICACION_CARGOS_AP_EVENTO_PRESTACION_ID, so one
     * bound value serves both statements.
     */
    static final String QRY_MODIFICACION_CARGOS_AC_EVENTO_PRESTACION_ID = ""
			+ "UPDATE fac_cargos_aseg_comercial fcac" + ""
			+ " SET fcac.MODIFICADO = 1" + ""
			+ " WHERE fcac.EVENTO_PRESTACION_ID = :pEventoPrestacionId";

    /**
     * Takes a FacEpisodiosDTO and returns a list of the same type, so one DTO class serves as both
     * the argument and each result row.
     */
    List<FacEpisodiosDTO> listaEpisodiosPac(FacEpisodiosDTO episodioDTO);

    /**
     * Argument and result are both FacEventosDTO, as in listaEventosAsegComercial and
     * listaHistoricos, so the same DTO class moves between these calls.
     */
    List<FacEventosDTO> listaEventosAsegParticular(FacEventosDTO eventosDTO);

    /**
     * Same signature shape as listaEventosAsegParticular; only the method name tells the two
     * apart, so a caller must pick the one for the charge set it wants.
     */
    List<FacEventosDTO> listaEventosAsegComercial(FacEventosDTO eventosDTO);

    /**
     * Takes and returns FacDatosPrestacionesDTO. listaPrestacionesComercial uses the same
     * parameter name, prestacionParticularDTO.
     */
    List<FacDatosPrestacionesDTO> listaPrestacionesParticular(FacDatosPrestacionesDTO prestacionParticularDTO);

    /**
     * Unlike most methods here, its IDs are boxed Integer, so a caller can pass null for either
     * one.
     */
    List<FacDatosPrestacionesDTO> listaPrestacionesParticularSepCuentas(Integer episodioId, Integer eventoId);

    List<FacDatosPrestacionesDTO> listaPrestacionesComercial(FacDatosPrestacionesDTO prestacionParticularDTO);

    /**
     * Its FacEventosDTO argument is the only input, so any patient ID or date range it needs must
     * travel inside that object.
     */
    List<FacEventosDTO> listaHistoricos(FacEventosDTO facEventoDTO);

    /**
     * Takes a FacEventosDTO but returns FacDatosFacturacionDTO rows; among the methods taking a
     * DTO, it is the only one whose result type differs from its argument type.
     */
    List<FacDatosFacturacionDTO> listaPagadores(FacEventosDTO facEventoDTO);

    /**
     * Returns an untyped Map<String, Object>, so callers must know each key and cast its value;
     * the written public is redundant in an interface.
     */
    public Map<String, Object> obtenerCargosEvento(int eventoId);

    /**
     * Takes an int named eventoProduccionId, which cannot be null, and returns a String, which can
     * be.
     */
    public String ultimaUbicacionEvento(int eventoProduccionId);

    /**
     * Returns a raw List<Map>, so keys and values are unchecked Object and reading them needs
     * casts the compiler cannot verify.
     */
    List<Map>listarPacAseguradoraSinAbonos(int episodioId);


    /**
     * Takes only tamNoPagina, the same name the three listing methods below take as their last
     * argument, and returns a boxed Integer.
     */
    Integer obtenerNumeroDePaginas(int tamNoPagina);

    /**
     * Takes an int event ID plus noColumnasPorPagina and tamNoPagina, the same two ints that
     * listarCargosPart and listarCargosCom take in the same order.
     */
    List<FacDatosPrestacionesDTO> listarPrestacionesEvento(int eventoId, int noColumnasPorPagina, int tamNoPagina);

    /**
     * Unlike listarPrestacionesEvento, this method receives the event ID as a String.
     */
    List<FacDatosPrestacionesDTO> listarCargosPart(String eventoId, int noColumnasPorPagina, int tamNoPagina);

    /**
     * Its first argument is a String named params rather than an ID, followed by the same two int
     * arguments as listarCargosPart.
     */
    List<FacDatosPrestacionesDTO>listarCargosCom(String params, int noColumnasPorPagina, int tamNoPagina);

	/**
	 * Its four int arguments match the four named parameters of QRY_CONVENIO_DETALLE_EVENTO_COM:
	 * :pEventoId, :pProductoPrestacionId, :pTipoEventoId and :pConvenioAseguradoraId.
	 */
	PacConvenioDetalleEventoDTO obtenerCDEComercialMyBatis(int idEvento, int idPrestacion, int idTipoEpisodio, int id_convenio_aseguradora);

    /**
     * Same argument list as obtenerCDEComercialMyBatis, with the last argument named
     * convenioAseguradoraId instead of id_convenio_aseguradora; both return a
     * PacConvenioDetalleEventoDTO reference, which may be null.
     */
    PacConvenioDetalleEventoDTO obtenerCDEComercialDTO(int idEvento, int idPrestacion, int idTipoEpisodio, int convenioAseguradoraId);

    /**
     * Its five int arguments match the five named parameters of
     * QRY_CONVENIO_DETALLE_EVENTO_PARTICULAR, whose episode-type parameter is :pTipoEvento and
     * whose LIMIT 1 allows at most one row.
     */
    PacConvenioDetalleEventoDTO obtenerCDEParticular(int convenioAseguradoraId, int idPrestacion, int idPaciente, int idHospital, int idTipoEpisodio);

    /**
     * Returns a boxed Integer from an agreement, a prestation and an episode type; unlike
     * obtenerCDEParticular, it takes no patient or hospital.
     */
    Integer obtenerCDEParticularId(int convenioAseguradoraId, int idPrestacion, int idTipoEpisodio);

    /**
     * Returns a boxed Boolean, so a null result unboxed into boolean throws NullPointerException.
     * idEvento is boxed while the other IDs are int, and the amount arrives as BigDecimal with
     * exact decimal digits.
     */
    Boolean validarLimiteSeguro(int idPaciente, int asegurdoraHospitalId, int tipoAseguradoraId, BigDecimal impueto, Integer idEvento);

    /**
     * Declares throws Exception, so every caller must catch or declare the checked Exception.
     * cantidad is a plain int, so the signature accepts zero or negative counts.
     */
    Boolean validarCantidadConvenio(int convenioAseguradoraId, int idPrestacion, int idTipoEpisodio, int cantidad) throws Exception;

    /**
     * Returns a raw List<Map> for an agreement and a prestacionAseguradoraId, so each row is
     * untyped and needs casts, as in listarPacAseguradoraSinAbonos.
     */
    List<Map> abonoDeducibleConvenio(int id_convenio_aseguradora, int prestacionAseguradoraId);

    /**
     * Returns a BigDecimal for one event, which keeps exact decimal digits when callers add or
     * compare amounts, unlike double.
     */
    BigDecimal totalConciliadoEvento(int eventoId);

    /**
     * Returns FacAsegPacienteDTO rows for one patient ID; it is the only method here that yields
     * that DTO type.
     */
    List<FacAsegPacienteDTO> listaConveniosParticulares(int idPaciente);
    
    /**
     * Returns a boxed Integer for one event. The event queries in this interface always emit the
     * constant 1 under the alias conSeparacion.
     */
    public Integer conSeparacion(int idEvento);

    /**
     * Returns nothing, so the signature does not say how many charges changed. The two MODIFICADO
     * update strings bind the event prestation under :pEventoPrestacionId.
     */
    public void modificarCargosEventoPrestacion(int eventoPrestacionId);

	/**
	 * Takes no arguments and returns CatalogosDTO rows; it is the only method with an empty
	 * parameter list.
	 */
	public List<CatalogosDTO> listaTiposEvento();

	/**
	 * Maps String keys to lists of Integer for one episode. cargosConciliadosC has the identical
	 * signature, so only the P or C suffix tells the two apart.
	 */
	Map<String, List<Integer>> cargosConciliadosP (Integer episodioId);

	/**
	 * Same shape as cargosConciliadosP; the episodioId is a boxed Integer, so null can be passed
	 * to either method.
	 */
	Map<String, List<Integer>> cargosConciliadosC (Integer episodioId);

    /**
     * Takes a FacPresupuestoDTO and returns a raw List, so each element is an Object that callers
     * must cast. QRY_PRESUPUESTOS binds #{pacienteId}, #{fecha1} and #{fecha2}.
     */
    List obtenerPresupuestos(FacPresupuestoDTO filtros);

    /**
     * Returns a boxed Integer for an episode. The event queries read block state from
     * fac_bloqueo_evento rows with ESTATUS 1 and report it as bloqueado and bloqueoEventoId.
     */
    Integer obtenerBloqueo(Integer episodioId);

}
