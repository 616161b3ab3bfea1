/*
 * Holds SQL text and query methods that gather data for one event: admission and final diagnoses
 * with a death count, causes of death, clinical requests with their studies, procedures, and
 * prescribed medicines with a readable dosing interval. The queries come in two parallel sets of
 * five. The H set starts from hsp_ingreso and the U set from urg_ingreso, and each is filtered by
 * a single #{eventoId} placeholder. Interface fields are implicitly public static final, so the
 * query strings are shared constants next to the six abstract methods.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.FormHojaEgresoDTO;
import com.talvemex.his.mdb.dto.formatos.ConsultaDTO;

import java.util.List;
import java.util.Map;

public interface HojaEgresoURGPediatricasDAO {

    public List<FormHojaEgresoDTO> obtenerHojaEgreso (FormHojaEgresoDTO formHojaEgreso);
    
    /**
     * Returns one row per matching admission in hsp_ingreso, but the final-diagnosis join can
     * multiply it: an event with two type-1 diagnoses yields two rows with the same admission
     * diagnosis and date. Every join is LEFT, so an admission with no event or no diagnosis still
     * comes back, with diagnosticoEgreso NULL. The defuncion column counts ESTATUS = 1 records for
     * the event's patient, not for the event, so a death registered under any of that patient's
     * events gives at least 1.
     */
    String QRY_FORMATOH1 = "SELECT diag.NOMBRE            AS diagnosticoIngreso, "
            + "ingreso.FECHA_PREVISTA AS fechaIngreso, "
            + "diagF.NOMBRE           AS diagnosticoEgreso, "
            + "(SELECT COUNT(*) FROM core_defuncion def WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "
            + "FROM hsp_ingreso ingreso "
            + "LEFT JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "LEFT JOIN pac_diagnostico_evento diagEvento ON evento.EVENTO_ID = diagEvento.EVENTO_ID AND diagEvento.TIPO_DIAGNOSTICO_ID = 1 "//diagnostico final 
            + "LEFT JOIN nom_cat_cie_10 diag ON ingreso.CIE_10_ID = diag.CIE_10_ID "//diagnostico de ingreso
            + "LEFT JOIN nom_cat_cie_10 diagF ON diagEvento.CIE_10_ID = diagF.CIE_10_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    /**
     * Unlike the defuncion count in QRY_FORMATOH1, the death here is matched by EVENTO_ID. All
     * joins are INNER, so an event with no death record, or a death with no catalogued cause,
     * gives an empty list rather than a NULL row. A death with three causes gives three rows.
     */
    String QRY_FORMATOH2 = "SELECT causaMuerte.NOMBRE AS causaMuerte "
            + "FROM hsp_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN core_defuncion defuncion ON evento.EVENTO_ID = defuncion.EVENTO_ID "
            + "INNER JOIN core_causa_defuncion causaDefuncion ON defuncion.DEFUNCION_ID = causaDefuncion.DEFUNCION_ID "
            + "INNER JOIN nom_cat_cie_10 causaMuerte ON causaDefuncion.CIE_10_ID = causaMuerte.CIE_10_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    /**
     * Gives one row per study, so a request with two studies returns its folio twice. Requests
     * without studies, or studies with no matching adm_producto_prestacion entry, are dropped by
     * the INNER joins. No status filter applies here, unlike QRY_FORMATOU3.
     */
    String QRY_FORMATOH3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion, prestacion.NOMBRE AS estudio "
            + "FROM hsp_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN peticiones_clinicas peticion ON evento.EVENTO_ID = peticion.EVENTO_ID "
            + "INNER JOIN estudios_peticiones estudio ON peticion.PETICIONES_CLINICAS_ID = estudio.PETICIONES_CLINICAS_ID "
            + "INNER JOIN adm_producto_prestacion prestacion ON estudio.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    /**
     * Lists each procedure of the event with its catalog description and FECHA_REGISTRO. A
     * procedure whose CIE_9_ID has no nom_cat_cie_9 entry is left out by the INNER join.
     */
    String QRY_FORMATOH4 = "SELECT proce.DESCRIP                AS procedimiento, "
            + "procedimiento.FECHA_REGISTRO AS fechaProcedimiento "
            + "FROM hsp_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN pac_procedimiento_evento procedimiento ON evento.EVENTO_ID = procedimiento.EVENTO_ID "
            + "INNER JOIN nom_cat_cie_9 proce ON procedimiento.CIE_9_ID = proce.CIE_9_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    /**
     * med.EVENTO_ID is tested in the ON clause, not in WHERE, so a prescription with no medicine
     * for this event still yields a row of NULL medicine columns. The core_pauta_toma join adds a
     * row per dose time, but none of its columns are selected, so DISTINCT folds the copies back.
     * For pautaDescripcion, type 1 with CADA_HORAS 8 reads 'Cada 8 Hr.', and another type lists
     * dose times as HH:mm in PAUTA_TOMA_ID order, e.g. 'Cada 08:00,20:00'. Without a pauta,
     * HORA_PAUTA_MANUAL 90 gives 90/60 = 1.5, above 1, so hours, while exactly 60 gives 1, so
     * 'Cada 60 Min.'.
     */
    String QRY_FORMATOH5 = "SELECT DISTINCT prestacion.NOMBRE     AS nombreMedicamento, "
            + "medicamento.DOSIS     AS dosis, "
            + "un.NOMBRE             AS unMedida, "
            + "un.CVE                AS unMedidaCve, "
            + "via.NOMBRE            AS via, "
            + "principio.NOMBRE      AS principioActivo, "
            + "med.INDICACIONES      AS indicaciones, "
            + "pauta.DESCRIPCION     AS pauta, "
            + "tipoPauta.DESCRIPCION AS tipoPauta, "
            + "diasPauta.LUNES       AS lunes, "
            + "diasPauta.MARTES      AS martes, "
            + "diasPauta.MIERCOLES   AS miercoles, "
            + "diasPauta.JUEVES      AS jueves, "
            + "diasPauta.VIERNES     AS viernes, "
            + "diasPauta.SABADO      AS sabado, "
            + "diasPauta.DOMINGO     AS domingo, "
            + "CASE WHEN med.PAUTA_ID IS NOT NULL THEN "
            + "CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN  CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.' )"
            + "ELSE CONCAT('Cada ', (SELECT GROUP_CONCAT(DISTINCT DATE_FORMAT(pt.HORA_TOMA, '%H:%i') "
            + " ORDER BY pt.PAUTA_TOMA_ID "
            + "SEPARATOR ',') FROM core_pauta_toma pt WHERE pt.PAUTA_ID = pauta.PAUTA_ID) "
            + ")"
            + "END "
            + "ELSE CONCAT('Cada ' , CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 "
            + "THEN CONCAT(med.HORA_PAUTA_MANUAL / 60, ' Hr.' ) "
            + "ELSE CONCAT(med.HORA_PAUTA_MANUAL , ' Min.')  "
            + " END) "
            + "END AS pautaDescripcion "
            + "FROM hsp_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN core_prescripciones_recetas rec ON evento.EVENTO_ID = rec.EVENTO_ID "
            + "LEFT JOIN core_prescripciones_medicamento med ON rec.RECETA_ID = med.RECETA_ID AND med.EVENTO_ID = #{eventoId} "
            + "LEFT JOIN cex_medicamentos_materiales medicamento ON med.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID "
            + "LEFT JOIN adm_producto_prestacion prestacion ON medicamento.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
            + "LEFT JOIN cat_unidad_medida_dosis un ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = un.UNIDAD_MEDIDA_DOSIS_ID "
            + "LEFT JOIN cat_via_administracion via ON med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
            + "LEFT JOIN cex_genericos generico ON medicamento.GENERICO_ID = generico.GENERICO_ID "
            + "LEFT JOIN cex_principios_activos principio ON generico.PRINCIPIO_ACTIVO_ID = principio.PRINCIPIO_ACTIVO_ID "
            + "LEFT JOIN core_pauta pauta ON med.PAUTA_ID = pauta.PAUTA_ID "
            + "LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
            + "LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
            + "LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    /**
     * Counterpart of QRY_FORMATOH1 for urg_ingreso. The admission diagnosis is the free-text
     * MOTIVO_URG, shown as 'N/D' when NULL, with no catalog lookup, and the admission date is
     * FECHA_REGISTRO rather than FECHA_PREVISTA. The final-diagnosis join and the patient-wide
     * defuncion count behave as in the H version.
     */
    String QRY_FORMATOU1 = "SELECT CASE WHEN ingreso.MOTIVO_URG IS NULL THEN 'N/D' "
            + "ELSE ingreso.MOTIVO_URG END \t \t" 
            + "            AS diagnosticoIngreso, "
            + "ingreso.FECHA_REGISTRO AS fechaIngreso, "
            + "diagF.NOMBRE           AS diagnosticoEgreso, "
            + "(SELECT COUNT(*) FROM core_defuncion def WHERE def.PACIENTE_ID = evento.ID_PACIENTE AND def.ESTATUS = 1)  AS defuncion "
            + "FROM urg_ingreso ingreso "
            + "LEFT JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "LEFT JOIN pac_diagnostico_evento diagEvento ON evento.EVENTO_ID = diagEvento.EVENTO_ID AND diagEvento.TIPO_DIAGNOSTICO_ID = 1 "//diagnostico final
            + "LEFT JOIN nom_cat_cie_10 diagF ON diagEvento.CIE_10_ID = diagF.CIE_10_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId}";

    /**
     * Same death-cause lookup as QRY_FORMATOH2, starting from urg_ingreso; it is empty when the
     * event has no linked death.
     */
    String QRY_FORMATOU2 = "SELECT causaMuerte.NOMBRE AS causaMuerte "
            + "FROM urg_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN core_defuncion defuncion ON evento.EVENTO_ID = defuncion.EVENTO_ID "
            + "INNER JOIN core_causa_defuncion causaDefuncion ON defuncion.DEFUNCION_ID = causaDefuncion.DEFUNCION_ID "
            + "INNER JOIN nom_cat_cie_10 causaMuerte ON causaDefuncion.CIE_10_ID = causaMuerte.CIE_10_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    /**
     * Same request-and-study listing as QRY_FORMATOH3, but only requests whose ESTATUS equals 3
     * are kept.
     */
    String QRY_FORMATOU3 = "SELECT peticion.PETICION_CLINICA_FOLIO as peticion, prestacion.NOMBRE AS estudio "
            + "FROM urg_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN peticiones_clinicas peticion ON evento.EVENTO_ID = peticion.EVENTO_ID "
            + "INNER JOIN estudios_peticiones estudio ON peticion.PETICIONES_CLINICAS_ID = estudio.PETICIONES_CLINICAS_ID "
            + "INNER JOIN adm_producto_prestacion prestacion ON estudio.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} AND peticion.ESTATUS = 3 ";

    /**
     * Identical to QRY_FORMATOH4 apart from the starting table: the event needs a urg_ingreso row
     * for any procedure to be listed.
     */
    String QRY_FORMATOU4 = "SELECT proce.DESCRIP                AS procedimiento, "
            + "procedimiento.FECHA_REGISTRO AS fechaProcedimiento "
            + "FROM urg_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN pac_procedimiento_evento procedimiento ON evento.EVENTO_ID = procedimiento.EVENTO_ID "
            + "INNER JOIN nom_cat_cie_9 proce ON procedimiento.CIE_9_ID = proce.CIE_9_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    /**
     * Same prescription listing as QRY_FORMATOH5, but pautaDescripcion is wrapped in
     * IF(ISNULL(med.PAUTA_ID)=0, ..., NULL). When PAUTA_ID is NULL the column is NULL, so the
     * manual-interval text that the H version gives, such as 'Cada 60 Min.', is not produced here.
     * With a pauta the result matches the H version.
     */
    String QRY_FORMATOU5 = "SELECT DISTINCT prestacion.NOMBRE     AS nombreMedicamento, "
            + "medicamento.DOSIS     AS dosis, "
            + "un.NOMBRE             AS unMedida, "
            + "un.CVE                AS unMedidaCve, "
            + "via.NOMBRE            AS via, "
            + "principio.NOMBRE      AS principioActivo, "
            + "med.INDICACIONES      AS indicaciones, "
            + "pauta.DESCRIPCION     AS pauta, "
            + "tipoPauta.DESCRIPCION AS tipoPauta, "
            + "diasPauta.LUNES       AS lunes, "
            + "diasPauta.MARTES      AS martes, "
            + "diasPauta.MIERCOLES   AS miercoles, "
            + "diasPauta.JUEVES      AS jueves, "
            + "diasPauta.VIERNES     AS viernes, "
            + "diasPauta.SABADO      AS sabado, "
            + "diasPauta.DOMINGO     AS domingo, "
            + "IF(ISNULL(med.PAUTA_ID)=0, "
            + "CASE WHEN med.PAUTA_ID IS NOT NULL THEN "
            + "CASE WHEN pauta.TIPO_PAUTA_ID = 1 THEN  "
            + "CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.') "
            + "ELSE CONCAT('Cada ', (SELECT GROUP_CONCAT(DISTINCT date_format(pt.HORA_TOMA, '%H:%i') "
            + " ORDER BY pt.PAUTA_TOMA_ID "
            + "SEPARATOR ',' ) FROM core_pauta_toma pt WHERE pt.PAUTA_ID = pauta.PAUTA_ID)) "
            + " END "
            + "ELSE CONCAT('Cada ', CASE WHEN med.HORA_PAUTA_MANUAL / 60 > 1 "
            + "THEN CONCAT(med.HORA_PAUTA_MANUAL / 60 , ' Hr.' )"
            + "ELSE CONCAT(med.HORA_PAUTA_MANUAL  , ' Min.' ) "
            + "END "
            + ")"
            + "END, "
            + "NULL ) AS pautaDescripcion " 
            + "FROM urg_ingreso ingreso "
            + "INNER JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "INNER JOIN core_prescripciones_recetas rec ON evento.EVENTO_ID = rec.EVENTO_ID "
            + "LEFT JOIN core_prescripciones_medicamento med ON rec.RECETA_ID = med.RECETA_ID AND med.EVENTO_ID = #{eventoId} "
            + "LEFT JOIN cex_medicamentos_materiales medicamento ON med.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID "
            + "LEFT JOIN adm_producto_prestacion prestacion ON medicamento.PRODUCTO_PRESTACION_ID = prestacion.PRODUCTO_PRESTACION_ID "
            + "LEFT JOIN cat_unidad_medida_dosis un ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = un.UNIDAD_MEDIDA_DOSIS_ID "
            + "LEFT JOIN cat_via_administracion via ON med.VIA_ADMINISTRACION_ID = via.VIA_ADMINISTRACION_ID "
            + "LEFT JOIN cex_genericos generico ON medicamento.GENERICO_ID = generico.GENERICO_ID "
            + "LEFT JOIN cex_principios_activos principio ON generico.PRINCIPIO_ACTIVO_ID = principio.PRINCIPIO_ACTIVO_ID "
            + "LEFT JOIN core_pauta pauta ON med.PAUTA_ID = pauta.PAUTA_ID "
            + "LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID "
            + "LEFT JOIN core_pauta_dias diasPauta ON pauta.PAUTA_ID = diasPauta.PAUTA_ID "
            + "LEFT JOIN core_pauta_toma pautasTomas ON pauta.PAUTA_ID = pautasTomas.PAUTA_ID "
            + "WHERE ingreso.EVENTO_ID = #{eventoId} ";
    
    
    List<Map<String, Object>> obtenerPrincipal(ConsultaDTO consulta);  
    List<Map<String, Object>> causasMuerte(ConsultaDTO consulta);
    List<Map<String, Object>> peticionesC(ConsultaDTO consulta);
    List<Map<String, Object>> procedimientos(ConsultaDTO consulta);
    List<Map<String, Object>> recetas(ConsultaDTO consulta);
}
