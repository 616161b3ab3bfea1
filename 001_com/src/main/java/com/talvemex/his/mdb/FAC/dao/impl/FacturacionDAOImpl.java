/*
 * Reads and updates hospital billing data for patient charges held in two charge tables,
 * fac_cargos_aseg_particular and fac_cargos_aseg_comercial. It builds SQL text in Java and hands
 * it to the FacturacionDAOMyBatis mapper. Some methods store the SQL in the incoming DTO with
 * setSql and leave #{...} placeholders for the mapper, which receives that same DTO. Others
 * concatenate the argument values straight into the text and pass only the string.
 * listaEventosAsegComercial runs one summary query and then one conciliation query per returned
 * event to fill in payments and balance, while validarLimiteSeguro and validarCantidadConvenio
 * combine several mapper results into a Boolean answer or an exception.
 */
package com.talvemex.his.mdb.FAC.dao.impl;

import com.talvemex.his.mdb.FAC.dao.FacturacionDAO;
import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosFacturacionDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("facturacionDAO")
@Transactional
public class FacturacionDAOImpl implements FacturacionDAO {

    /**
     * Used only for the error logs of listaConveniosParticulares and listaTiposEvento and for the
     * debug counts of modificarCargosEventoPrestacion.
     */
    private static final Logger logger = LoggerFactory.getLogger(FacturacionDAOImpl.class);

    /**
     * Needed only by listaEpisodiosPac, which maps the current user's role to a hospital.
     */
    @Resource
    private HospitalDAO hospitalDAO;

    /**
     * Executes every query of this class; the methods here only prepare SQL text or parameters
     * and, in a few cases, reshape the results.
     */
    @Autowired
    private FacturacionDAOMyBatis facturacionDAOMyBatis;

    /**
     * Lists the episodes of dto's patient, restricted to the hospital tied to the logged-in user's
     * role rather than to any hospital carried in dto.
     */
    @Override
    public List<FacEpisodiosDTO> listaEpisodiosPac(FacEpisodiosDTO dto) {

        // The role is derived from the authenticated user's name, so an authenticated user must be
        // present in the Spring Security context before this method is called.
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));

        // The hospital is looked up by role id, not by user; a null result would fail on
        // getHospitalId in the next step.
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

        // Only the patient id and the hospital id reach the mapper; every other field of dto is
        // ignored here.
        List<FacEpisodiosDTO> lista = facturacionDAOMyBatis.listaEpisodiosPac(dto.getIdPaciente(), hospital.getHospitalId());

        return lista;
    }
    

    /**
     * Summarizes the particular-insurer charges of one episode into one row per event, with total
     * price, covered subtotal, tax, discount and balance. IMPORTE is split into buckets by
     * TIPO_CARGO_ID 1, 2, 4 and 5, while the deducible bucket for TIPO_CARGO_ID 3 sums PRECIO
     * instead. For example, a charge with PRECIO 100 and COBERTURA 0.8 adds 80 to subtotal. With
     * DESCUENTO 0.1 and DESCUENTO_MANUAL 5 it adds 0.1 * 80 + 5 = 13 to DESCUENTO.
     */
    @Override
    public List<FacEventosDTO> listaEventosAsegParticular(FacEventosDTO dto) {

        // The #{episodioId} placeholder is left for the mapper, which receives only dto.
        // responsable shows "PATERNO MATERNO, NOMBRE" of the assigned staff member, or "PATERNO,
        // NOMBRE" when MATERNO is null, and falls back to the team name when PERSONAL_ID is null.
        // bloqueado is the status of a lock row with ESTATUS 1 if one exists, else 0, and cierre
        // is '1' once FECHA_CIERRE is set. conSeparacion and estatus are the fixed values 1 and 0.
        dto.setSql(
                "SELECT "+
                "  PE.EVENTO_ID                       AS eventoId, "+
                "  PE.NO_EVENTO                       AS evento, "+
                "  PE.TIPO_EVENTO_ID                  AS tipoEventoId, "+
                "  CTE.NOMBRE                         AS tipoEvento, "+
                "  PE.FECHA_APERTURA                  AS fechaApertura, "+
                "  PE.FECHA_CIERRE                    AS fechaCierre, "+
                "  SUM(FCAP.PRECIO)                   AS precio, "+
                "  SUM(FCAP.PRECIO * FCAP.COBERTURA)  AS subtotal, "+
                "  SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 1 THEN  FCAP.IMPORTE ELSE 0 END) AS importe, "+
                "  SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 2 THEN  FCAP.IMPORTE ELSE 0 END) AS coaseguro, "+
                "  SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 3 THEN  FCAP.PRECIO ELSE 0 END) AS  deducible, "+
                "  SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 4 THEN  FCAP.IMPORTE ELSE 0 END) AS paquete, "+
                "  SUM(CASE WHEN FCAP.TIPO_CARGO_ID = 5 THEN  FCAP.IMPORTE ELSE 0 END) AS noFacturable, "+
                "  SUM(FCAP.IMPUESTO)                  AS IVA, "+
                "  SUM((FCAP.DESCUENTO * (FCAP.PRECIO * FCAP.COBERTURA)) + FCAP.DESCUENTO_MANUAL)                                     AS DESCUENTO, "+
                "  SUM(FCAP.IMPORTE)                   AS BALANCE, "+
                "  IF(ISNULL(PE.PERSONAL_ID) = 0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), EQUIPO.NOMBRE) AS responsable, "+
                "  SERV.NOMBRE                         AS serEspecialidad, "+
                "  1                                   AS conSeparacion, "+
                "  IF(ISNULL(BE.BLOQUEO_EVENTO_ID)=0, BE.ESTATUS, 0)                                     AS bloqueado, "+
                "  BE.BLOQUEO_EVENTO_ID                AS bloqueoEventoId,  "+
                "  0                                  AS  estatus, "+
                "  (CASE WHEN (PE.FECHA_CIERRE IS NOT NULL) THEN ('1') ELSE ('0') END)                                    AS  cierre "+
                "FROM fac_cargos_aseg_particular FCAP "+
                "    INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "+
                "    INNER JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID "+
                "    INNER JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID "+
                "    INNER JOIN pac_episodio PEPI ON FCAP.EPISODIO_ID = PEPI.EPISODIO_ID "+
                "    LEFT JOIN  adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID "+
                "    LEFT JOIN  adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID "+
                "    LEFT JOIN  adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID "+
                "    LEFT JOIN  fac_bloqueo_evento BE ON BE.EVENTO_ID = PE.EVENTO_ID AND BE.ESTATUS = 1 "+
                "WHERE FCAP.EPISODIO_ID = #{episodioId} " +
                "GROUP BY PE.NO_EVENTO, PE.TIPO_EVENTO_ID, PE.EVENTO_ID, PE.FECHA_CIERRE, PE.FECHA_APERTURA, CTE.NOMBRE,"+
                "         PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, SERV.NOMBRE, BE.BLOQUEO_EVENTO_ID, BE.ESTATUS");

        // The mapper's list is returned untouched; unlike the commercial variant, no per-event
        // payment query follows.
        List<FacEventosDTO> lista = facturacionDAOMyBatis.listaEventosAsegParticular(dto);

        return lista;
    }

    /**
     * Produces the same per-event summary as listaEventosAsegParticular, but for the
     * commercial-insurer charges of an episode. Each row also identifies the insurer, convenio,
     * patient insurer and any active validation. The INNER JOINs drop charges that lack a convenio
     * detail, an insurer link for the event's hospital, a matching pac_aseguradora of the patient,
     * or a pac_evento_aseguradora row. Because the GROUP BY includes the convenio and
     * patient-insurer keys, one event can produce several rows, one per convenio and patient
     * insurer.
     */
    @Override
    public List<FacEventosDTO> listaEventosAsegComercial(FacEventosDTO dto) {

        // PAGOS is fixed at 0 and BALANCE starts as SUM(IMPORTE) truncated to two decimals; the
        // loop below replaces both with values from fac_concil_aseg_comercial. pagador joins the
        // insurer name and the convenio name with a space. The lock and responsible-party columns
        // follow the same rules as in the particular query.
        dto.setSql(
                "SELECT " +
                "     FCAC.EPISODIO_ID                                     AS episodioId, " +
                "     PE.EVENTO_ID                                         AS eventoId, " +
                "     PE.NO_EVENTO                                         AS evento, " +
                "     CTE.NOMBRE                                           AS tipoEvento, " +
                "     PE.FECHA_APERTURA                                    AS fechaApertura, " +
                "     PE.FECHA_CIERRE                                      AS fechaCierre, " +
                "     (CASE WHEN (PE.FECHA_CIERRE IS NOT NULL) THEN ('1') ELSE ('0') END)                                                          AS cierre, " +
                "     SUM(FCAC.PRECIO)                                     AS precio, " +
                "     SUM(FCAC.PRECIO * FCAC.COBERTURA)                    AS subtotal, " +
                "     SUM(FCAC.DESCUENTO * (FCAC.PRECIO * FCAC.COBERTURA)) AS DESCUENTO, " +
                "     SUM(FCAC.IMPUESTO)                                   AS IVA, " +
                "     SUM(FCAC.IMPORTE)                           AS IMPORTE, " +
                "     0                                                    AS PAGOS, " +
                "     truncate((SUM(FCAC.IMPORTE) - 0 ), 2)                             AS BALANCE, " +
                "     0                                                    AS estatus, " +
                "     CTA.NOMBRE                                           AS ntipoAseguradora, " +
                "     CONCAT(ACA.NOMBRE , ' ' , PCA.NOMBRE)                AS pagador, " +
                "     PCD.CONVENIO_ASEGURADORA_ID                          AS convenioAseguradoraId, " +
                "     ACA.ASEGURADORA_ID                                   AS aseguradoraId, " +
                "     PA.PAC_ASEGURADORA_ID                                AS pacAseguradoraId, " +
                "     FVE.VALIDACION_EVENTO_ID                             AS validacionId, " +
                "     SERV.NOMBRE                                          AS serEspecialidad, " +
                "     IF(ISNULL(PE.PERSONAL_ID)=0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), " +
                "              EQUIPO.NOMBRE)                              AS responsable, " +
                "     IF(ISNULL(BE.BLOQUEO_EVENTO_ID)=0, BE.ESTATUS, 0)    AS bloqueado, " +
                "     BE.BLOQUEO_EVENTO_ID                                 AS bloqueoEventoId, " +
                "     1                                                    AS conSeparacion " +
                " FROM fac_cargos_aseg_comercial FCAC " +
                "     INNER JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
                "     INNER JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " +
                "     INNER JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID " +
                "     INNER JOIN pac_episodio PEPI ON FCAC.EPISODIO_ID = PEPI.EPISODIO_ID " +
                "     INNER JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID " +
                "     INNER JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " +
                "     INNER JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
                "     INNER JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID " +
                "     INNER JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
                "     INNER JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID " +
                "     LEFT JOIN fac_validacion_evento FVE ON ACA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PE.EVENTO_ID AND FVE.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1 "
                + "     INNER JOIN pac_aseguradora PA ON ACA.ASEGURADORA_ID = PA.ASEGURADORA_ID AND PA.ID_PACIENTE = FCAC.ID_PACIENTE AND PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
                "     LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID " +
                "     LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID " +
                "     LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID " +
                "     LEFT JOIN fac_bloqueo_evento BE ON BE.EVENTO_ID = PE.EVENTO_ID AND BE.ESTATUS = 1 "
                + "     INNER JOIN pac_evento_aseguradora PEA ON PEA.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID AND PE.EVENTO_ID = PEA.EVENTO_ID "
                + "  WHERE FCAC.EPISODIO_ID = #{episodioId}  " +
                "  GROUP BY FCAC.EPISODIO_ID, PE.EVENTO_ID, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, " +
                "     PE.FECHA_CIERRE, " +
                "     ACA.NOMBRE, PCA.NOMBRE, ACA.ASEGURADORA_ID, CTA.NOMBRE, " +
                "     PE.NO_EVENTO, PCD.CONVENIO_ASEGURADORA_ID, FVE.VALIDACION_EVENTO_ID, " +
                "     PE.SERV_ESPECIALIDAD_ID, PE.UBICACION_CONSULTORIO_ID, PE.PERSONAL_ID, PE.EQUIPO_ID, PA.PAC_ASEGURADORA_ID, " +
                "     PER.PATERNO, PER.MATERNO, PER.NOMBRE, " +
                "     EQUIPO.NOMBRE, SERV.NOMBRE, " +
                "     BE.EVENTO_ID, BE.ESTATUS, BE.BLOQUEO_EVENTO_ID, PE.UBICACION_CAMA_ID");

        // Each returned row carries eventoId and convenioAseguradoraId, which the per-row
        // conciliation query below is built from.
        List<FacEventosDTO> lista = facturacionDAOMyBatis.listaEventosAsegComercial(dto);

        // One extra query runs per row, so a list of n events costs n + 1 round trips to the
        // database.
        for (int i = 0; i < lista.size(); i++) {

            // Sums the conciliated amounts of every commercial payment (abono) recorded for this
            // row's event and convenio, truncated to two decimals, and reports 0 when there are
            // none. Both ids are concatenated into the text, so a null id produces "= null", which
            // matches no rows and also yields 0.
            String QUERY = "SELECT  IFNULL(truncate(SUM(FCAC.IMPORTE), 2) , 0)  FROM fac_concil_aseg_comercial as FCAC  INNER JOIN fac_abonos_aseg_comercial FAAC on FCAC.ABONO_ASEG_COMERCIAL_ID = FAAC.ABONO_ASEG_COMERCIAL_ID WHERE FAAC.EVENTO_ID = " + lista.get(i).getEventoId() + " AND FAAC.CONVENIO_ASEGURADORA_ID = " + lista.get(i).getConvenioAseguradoraId();

            // The IFNULL in the query makes the mapper return 0 rather than null when nothing is
            // conciliated, so the float conversions below receive a value.
            BigDecimal sumaCargos = facturacionDAOMyBatis.obtenerSumaConcilacion(QUERY);

// Set pagos aseguradora comercial.
            lista.get(i).setPagos(sumaCargos.floatValue());
            // The balance is reduced by the conciliated total in float arithmetic; for example, a
            // BALANCE of 1500.00 with 1000.50 conciliated becomes 499.50. The status test that
            // follows compares this reduced balance with exactly 0.0F. Only an exact float zero,
            // together with a closing date and a lock id, sets estatus to 1.
            lista.get(i).setBalance((lista.get(i).getBalance() - sumaCargos.floatValue()));     

// Verifica si ya se tiene el estatus establecido, porque se tiene el evento cerrado, con el balance en 0, y el evento aseguradora bloqueado.
            lista.get(i).setEstatus(lista.get(i).getBalance().floatValue() == 0.0F && lista.get(i).getFechaCierre() != null && lista.get(i).getBloqueoEventoId() != null ? 1 : 0);
        }

        // Returns the same list instance the mapper produced, with pagos, balance and estatus
        // overwritten in place.
        return lista;
    }

    

    /**
     * Lists the individual particular-insurer charges of one event for one patient, each with its
     * paid (abono) and remaining amounts. abono is the sum of the charge's
     * fac_concil_aseg_particular rows and restante is IMPORTE minus that sum; for example, an
     * IMPORTE of 200 with conciliations of 50 and 30 gives abono 80 and restante 120.
     * TIPO_CARGO_ID 3 charges show the medical-expense concept name instead of the product name,
     * null prestación ids, and 'GASTO MÉDICO' as clave and cve.
     */
    @Override
    public List<FacDatosPrestacionesDTO> listaPrestacionesParticular(FacDatosPrestacionesDTO dto) {

        // dto.getIdPaciente and dto.getEventoId are concatenated into the text; a null value
        // becomes the literal "= null", which matches no rows, so the result is empty. The INNER
        // JOINs to pac_evento_prestacion and adm_producto_prestacion leave out any charge without
        // an event-prestación row and a product, and this applies to TIPO_CARGO_ID 3 charges as
        // well.
        String query = "SELECT " +
                "    FCAP.EPISODIO_ID                                                                       AS episodioId, " +
                "    FCAP.CARGO_ASEG_PARTICULAR_ID                                                          AS cargoId, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN NULL ELSE FCAP.EVENTO_PRESTACION_ID  END      AS eventoPrestacionId, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN NULL ELSE PEP.PRODUCTO_PRESTACION_ID END      AS prestacionId, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN CCGM.NOMBRE ELSE NPP.NOMBRE END               AS prestacion, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN 'GASTO MÉDICO' END                            AS clave, " + 
                "    FCAP.PRECIO                                                                            AS precio, " +
                "    FCAP.COBERTURA                                                                         AS cobertura, " +
                "    FTC.CAT_TIPO_CARGO_ID                                                                  AS tipoCargoId, " +
                "    LEFT(FTC.NOMBRE, 1)                                                                    AS nombreCargo, " +
                "    FTC.DESCRIPCION                                                                        AS tipoPres, " +
                "    (FCAP.PRECIO * FCAP.COBERTURA)                                                         AS subtotal, " +
                "    ((FCAP.DESCUENTO * (FCAP.PRECIO * FCAP.COBERTURA)) + FCAP.DESCUENTO_MANUAL)            AS descuento, " +
                "    FCAP.IMPORTE                                                                           AS importe, " +
                "    IFNULL(FCAP.IVA, 0)                                                                    AS iva, " +
                "    FCAP.IMPUESTO                                                                          AS impuesto, " +
                "	 FCAP.importe                                                                           AS total, " +
                "    IFNULL(SUM(FCONAP.IMPORTE), 0)                                                         AS abono, " +
                "    FCAP.PAGADO                                                                            AS pagado, " +
                "    FCAP.IMPORTE -  IFNULL(SUM(FCONAP.IMPORTE), 0)                                         AS restante, "+             
                "   CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN 'GASTO MÉDICO' ELSE NPP.CVE END               AS cve " + 
                "   FROM fac_cargos_aseg_particular FCAP " +
                "    INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
                "    INNER JOIN pac_evento EV ON PEP.EVENTO_ID = EV.EVENTO_ID " +
                "   INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
                "   LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID " +
                "   LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID " +
                "    LEFT JOIN pac_aseguradora PA ON FCAP.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID " +
                "   LEFT JOIN pac_convenio_aseguradora PCA ON PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
                "   LEFT JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = EV.HOSPITAL_ID " +
                "   LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
                "   LEFT JOIN pac_evento_aseguradora pea ON EV.EVENTO_ID = pea.EVENTO_ID AND pea.PAC_ASEGURADORA_ID = FCAP.PAC_ASEGURADORA_ID "+
                "   LEFT JOIN core_evento_aseguradora_concepto CEAC ON FCAP.EVENTO_ASEGURADORA_CONCEPTO_ID = CEAC.EVENTO_ASEGURADORA_CONCEPTO_ID\n" +
                "   LEFT JOIN core_conceptos_gastos_medicos CCGM ON CEAC.CONCEPTO_GASTOS_MEDICOS_ID = CCGM.CONCEPTO_GASTOS_MEDICOS_ID "   +
                "WHERE FCAP.ID_PACIENTE = " + dto.getIdPaciente() + " " +
                "AND EV.EVENTO_ID = " + dto.getEventoId() + " " +
                "GROUP BY FCAP.CARGO_ASEG_PARTICULAR_ID, FCAP.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAP.PRECIO, " +
                "    FCAP.IMPORTE, FCAP.IVA, FCAP.COBERTURA, FCAP.DESCUENTO, FCAP.EPISODIO_ID, FCAP.IMPUESTO, FCAP.PAGADO, " +
                "    FTC.CAT_TIPO_CARGO_ID, FTC.NOMBRE, FTC.DESCRIPCION, FCAP.DESCUENTO_MANUAL, NPP.CVE, ACA.NOMBRE, PCA.NOMBRE";

        // Only the finished string reaches the mapper; no DTO or placeholder binding is involved.
        List<FacDatosPrestacionesDTO> lista = facturacionDAOMyBatis.listaPrestacionesParticular(query);

        return lista;

    }

    /**
     * Builds the same per-charge query text as listaPrestacionesParticular, but takes the event
     * and patient ids as separate arguments instead of a DTO and uses its own mapper method. The
     * two texts are separate literals, so editing one leaves the other unchanged.
     */
    @Override
    public List<FacDatosPrestacionesDTO> listaPrestacionesParticularSepCuentas(Integer eventoId, Integer pacienteId) {
        // eventoId is first in the signature, but pacienteId is the first value placed in the
        // WHERE clause. A null Integer for either becomes "= null" and yields no rows.
        String query = "SELECT " +
                "    FCAP.EPISODIO_ID                                                                       AS episodioId, " +
                "    FCAP.CARGO_ASEG_PARTICULAR_ID                                                          AS cargoId, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN NULL ELSE FCAP.EVENTO_PRESTACION_ID  END      AS eventoPrestacionId, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN NULL ELSE PEP.PRODUCTO_PRESTACION_ID END      AS prestacionId, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN CCGM.NOMBRE ELSE NPP.NOMBRE END               AS prestacion, " +
                "    CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN 'GASTO MÉDICO' END                            AS clave, " + 
                "    FCAP.PRECIO                                                                            AS precio, " +
                "    FCAP.COBERTURA                                                                         AS cobertura, " +
                "    FTC.CAT_TIPO_CARGO_ID                                                                  AS tipoCargoId, " +
                "    LEFT(FTC.NOMBRE, 1)                                                                    AS nombreCargo, " +
                "    FTC.DESCRIPCION                                                                        AS tipoPres, " +
                "    (FCAP.PRECIO * FCAP.COBERTURA)                                                         AS subtotal, " +
                "    ((FCAP.DESCUENTO * (FCAP.PRECIO * FCAP.COBERTURA)) + FCAP.DESCUENTO_MANUAL)            AS descuento, " +
                "    FCAP.IMPORTE                                                                           AS importe, " +
                "    IFNULL(FCAP.IVA, 0)                                                                    AS iva, " +
                "    FCAP.IMPUESTO                                                                          AS impuesto, " +
                "	 FCAP.importe                                                                           AS total, " +
                "    IFNULL(SUM(FCONAP.IMPORTE), 0)                                                         AS abono, " +
                "    FCAP.PAGADO                                                                            AS pagado, " +
                "    FCAP.IMPORTE -  IFNULL(SUM(FCONAP.IMPORTE), 0)                                         AS restante, "+             
                "   CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN 'GASTO MÉDICO' ELSE NPP.CVE END               AS cve " + 
                "   FROM fac_cargos_aseg_particular FCAP " +
                "    INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
                "    INNER JOIN pac_evento EV ON PEP.EVENTO_ID = EV.EVENTO_ID " +
                "   INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
                "   LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID " +
                "   LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID " +
                "    LEFT JOIN pac_aseguradora PA ON FCAP.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID " +
                "   LEFT JOIN pac_convenio_aseguradora PCA ON PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
                "   LEFT JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = EV.HOSPITAL_ID " +
                "   LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
                "   LEFT JOIN pac_evento_aseguradora pea ON EV.EVENTO_ID = pea.EVENTO_ID AND pea.PAC_ASEGURADORA_ID = FCAP.PAC_ASEGURADORA_ID "+
                "   LEFT JOIN core_evento_aseguradora_concepto CEAC ON FCAP.EVENTO_ASEGURADORA_CONCEPTO_ID = CEAC.EVENTO_ASEGURADORA_CONCEPTO_ID\n" +
                "   LEFT JOIN core_conceptos_gastos_medicos CCGM ON CEAC.CONCEPTO_GASTOS_MEDICOS_ID = CCGM.CONCEPTO_GASTOS_MEDICOS_ID " +
                "WHERE FCAP.ID_PACIENTE = " + pacienteId + " " +
                "AND EV.EVENTO_ID = " + eventoId + " " +
                "GROUP BY FCAP.CARGO_ASEG_PARTICULAR_ID, FCAP.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAP.PRECIO, " +
                "    FCAP.IMPORTE, FCAP.IVA, FCAP.COBERTURA, FCAP.DESCUENTO, FCAP.EPISODIO_ID, FCAP.IMPUESTO, FCAP.PAGADO, " +
                "    FTC.CAT_TIPO_CARGO_ID, FTC.NOMBRE, FTC.DESCRIPCION, FCAP.DESCUENTO_MANUAL, NPP.CVE, ACA.NOMBRE, PCA.NOMBRE";

        List<FacDatosPrestacionesDTO> lista = facturacionDAOMyBatis.listaPrestacionesParticularSepCuentas(query);

        return lista;
    }

    /**
     * Lists the commercial-insurer charges of one event for one patient insurer, grouped per
     * charge, with the conciliated amount (abono) and the remainder (restante = IMPORTE minus
     * conciliations). pac_aseguradora is joined on the convenio only and then filtered by
     * dto.getPacAseguradoraId. A charge is therefore listed when its convenio detail belongs to
     * the convenio of that patient insurer.
     */
    @Override
    public List<FacDatosPrestacionesDTO> listaPrestacionesComercial(FacDatosPrestacionesDTO dto) {

        // Apart from the conciliation totals, descuento is the only column wrapped in SUM; the
        // other charge columns are plain values repeated in the GROUP BY. The event id and
        // patient-insurer id are concatenated into the text, so null ids give no rows.
        String query = " SELECT " +
                "          FCAC.EPISODIO_ID                                                           AS episodioId, " +
                "          FCAC.CARGO_ASEG_COMERCIAL_ID                                               AS cargoId, " +
                "          FCAC.EVENTO_PRESTACION_ID                                                  AS eventoPrestacionId, " +
                "          PEP.PRODUCTO_PRESTACION_ID                                                 AS prestacionId, " +
                "          NPP.NOMBRE                                                                 AS prestacion, " +
                "          NPP.CVE                                                                    AS cve, " +
                "          FCAC.PRECIO                                                                AS precio, " +
                "          FCAC.COBERTURA                                                             AS cobertura, " +
                "          (FCAC.PRECIO * FCAC.COBERTURA)                                             AS subtotal, " +
                "          SUM(FCAC.DESCUENTO * (FCAC.PRECIO *FCAC.COBERTURA))                        AS descuento, " +
                "          FCAC.IMPORTE                                                               AS importe, " +
                "          IFNULL(FCAC.IVA, 0)                                                        AS iva, "  +
                "          FCAC.IMPUESTO                                                              AS impuesto, " +
                "          FCAC.IMPORTE                                                               AS total, " +
                "          IFNULL(SUM(FCONAC.IMPORTE), 0)                                             AS abono, " +
                "          FCAC.PAGADO                                                                AS pagado, " +
                "          FCAC.IMPORTE -  IFNULL(SUM(FCONAC.IMPORTE), 0)                             AS restante "   +
                "        FROM fac_cargos_aseg_comercial FCAC " +
                "          INNER JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
                "          INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
                "          LEFT JOIN fac_concil_aseg_comercial FCONAC ON FCAC.CARGO_ASEG_COMERCIAL_ID = FCONAC.CARGO_ASEG_COMERCIAL_ID " +
                "          INNER JOIN pac_convenio_detalle_evento  PCDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID " +
               
                "          INNER JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " +
                "          INNER JOIN pac_aseguradora PA ON PCD.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID " +
                
                " WHERE EVENTO_ID = " + dto.getEventoId() + "  AND PA.PAC_ASEGURADORA_ID = " + dto.getPacAseguradoraId() + " GROUP BY FCAC.CARGO_ASEG_COMERCIAL_ID, FCAC.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAC.PRECIO, " +
                " FCAC.IMPORTE, FCAC.IVA, FCAC.COBERTURA, FCAC.DESCUENTO, FCAC.EPISODIO_ID, FCAC.PAGADO, NPP.CVE, FCAC.IMPUESTO ";
                     
               

        // Only the finished SQL string reaches the mapper.
        List<FacDatosPrestacionesDTO> lista= facturacionDAOMyBatis.listaPrestacionesComercial(query);

        return lista;

    }

    /**
     * Lists a patient's charge history per event, merging particular rows (tipo 1) and commercial
     * rows (tipo 2), filtered by the event's opening date and optionally by event type. Particular
     * rows report PAGOS 0, a balance equal to SUM(IMPORTE), and null pagador and insurer type.
     * Commercial rows take PAGOS from conciliations, set balance to amount minus PAGOS, and set
     * ESTATUS to 1 when the two are equal. The outer SELECT wraps the UNION as B so the filters
     * can use the aliases fechaApertura and tipoEventoId.
     */
    @Override
    public List<FacEventosDTO> listaHistoricos(FacEventosDTO dto) {
        // Query: obtiene el listado histórico de cargos aseguradora del paciente.
        String QRY_HISTORICOS_TEMP = ""; 
        
        // The two branches differ only in the final filter: with a tipoEventoId, the outer WHERE
        // also requires B.tipoEventoId = #{tipoEventoId}; without one, every event type in the
        // date range is returned.
        if (dto.getTipoEventoId() != null) {
            // UNION rather than UNION ALL removes rows that are identical in every column across
            // both halves. In the particular half, ESTATUS is 1 only when SUM(IMPORTE) is exactly
            // -1. The commercial half pre-sums fac_concil_aseg_comercial per charge in a derived
            // table before joining. Each charge therefore meets at most one conciliation total,
            // and PAGOS is not multiplied by several conciliation rows.
            QRY_HISTORICOS_TEMP = 
                "SELECT " 
              +"     * "
              +"   FROM ("
              +"        SELECT "
              +"         FCAP.EPISODIO_ID                             					AS episodioId, " 
              +"         PE.EVENTO_ID                                 					AS eventoId, " 
              +"         PE.NO_EVENTO                                 					AS evento, "
              +"         PE.TIPO_EVENTO_ID                            					AS tipoEventoId, " 
              +"         CTE.NOMBRE                                   					AS tipoEvento, "
              +"         PE.FECHA_APERTURA                            					AS fechaApertura, " 
              +"         PE.FECHA_CIERRE                              					AS fechaCierre, "
              +"         SUM(FCAP.PRECIO)                             					AS precio, " 
              +"         SUM(FCAP.IMPORTE)                            					AS importe, "
              +"         SUM(FCAP.IVA)                                					AS IVA, " 
              +"         SUM(FCAP.DESCUENTO * (FCAP.PRECIO *FCAP.COBERTURA)) 		AS DESCUENTO, " 
              +"         0                                            					AS PAGOS, "
              +"         SUM(FCAP.IMPORTE)                            					AS balance, " 
              +"         (CASE WHEN (SUM(FCAP.IMPORTE) = -1) THEN 1 ELSE 0 END)		AS ESTATUS, " 
              +"         1                                            					AS tipo, "
              +"         NULL                                         					AS pagador, " 
              +"         NULL                                         					AS ntipoAseguradora, "
                                                                                      //Se agrega si no tiene persona su responsable sera el equipo 
              +"         IF(ISNULL(PE.PERSONAL_ID) = 0, CONCAT(PER.PATERNO, IF(ISNULL(PER.MATERNO)=0, ' ', ''), IFNULL(PER.MATERNO, ''), ', ' , PER.NOMBRE), EQUIPO.NOMBRE)	AS responsable, "
              +"         SERV.NOMBRE                                  					AS serEspecialidad "
              +"       FROM fac_cargos_aseg_particular FCAP " 
              +"         LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " 
              +"         LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " 
              +"         LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID " 
              +"         LEFT JOIN pac_episodio PEPI ON FCAP.EPISODIO_ID = PEPI.EPISODIO_ID " 
              +"         LEFT JOIN pac_convenio_detalle_evento PCDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID " 
              +"         LEFT JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " 
              +"         LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " 

              +"         LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID " 
              +"         LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID " 
              +"         LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID "
              +"       WHERE FCAP.ID_PACIENTE = #{idPaciente} "
              +"         GROUP BY FCAP.EPISODIO_ID, PE.EVENTO_ID, PE.NO_EVENTO, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, PE.FECHA_CIERRE, PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, PE.UBICACION_CAMA_ID, SERV.NOMBRE "
              +"       UNION " 
              +"       SELECT "
              +"         FCAC.EPISODIO_ID                             					AS episodioId, " 
              +"         PE.EVENTO_ID                                 					AS eventoId, " 
              +"         PE.NO_EVENTO                                 					AS evento, "
              +"         PE.TIPO_EVENTO_ID                            					AS tipoEventoId, " 
              +"         CTE.NOMBRE                                   					AS tipoEvento, "
              +"         PE.FECHA_APERTURA                            					AS fechaApertura, " 
              +"         PE.FECHA_CIERRE                              					AS fechaCierre, "
              +"         SUM(FCAC.PRECIO)                             					AS precio, " 
              +"         SUM(FCAC.IMPORTE)                            					AS importe, " 
              +"         SUM(FCAC.IVA)                                					AS IVA, "
              +"         SUM(FCAC.DESCUENTO * (FCAC.PRECIO *FCAC.COBERTURA))			AS DESCUENTO, " 
              +"         IFNULL(SUM(CAC.IMPORTE), 0)                     				AS PAGOS, " 
              +"         SUM(FCAC.IMPORTE) - IFNULL(SUM(CAC.IMPORTE), 0) 				AS balance, " 
              +"         (CASE WHEN (SUM(FCAC.IMPORTE) = IFNULL(SUM(CAC.IMPORTE), 0)) THEN 1 ELSE 0 END) 					AS ESTATUS, "
              +"         2                                          					AS tipo, " 
              +"         CONCAT(ACA.NOMBRE , ' ' , PCA.NOMBRE)              			AS pagador, " 
              +"         CTA.NOMBRE                                 					AS ntipoAseguradora, " 
                                                                                      //Se agrega si no tiene persona su responsable sera el equipo 
              +"         IF(ISNULL(PE.PERSONAL_ID)=0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), EQUIPO.NOMBRE)	AS responsable, "
              +"         SERV.NOMBRE                                  					AS serEspecialidad "
              +"       FROM fac_cargos_aseg_comercial FCAC " 
              +"         LEFT JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " 
              +"         LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " 
              +"         LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID " 
              +"         LEFT JOIN pac_episodio PEPI ON FCAC.EPISODIO_ID = PEPI.EPISODIO_ID " 
              +"         LEFT JOIN (SELECT CARGO_ASEG_COMERCIAL_ID, SUM(IMPORTE) AS IMPORTE FROM fac_concil_aseg_comercial GROUP BY CARGO_ASEG_COMERCIAL_ID) CAC ON FCAC.CARGO_ASEG_COMERCIAL_ID = CAC.CARGO_ASEG_COMERCIAL_ID " 
              +"         LEFT JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID " 
              +"         LEFT JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " 
              +"         LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " 
              +"         LEFT JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID "
              +"        LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " 
              +"        LEFT JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID " 
              +"         LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID " 
              +"         LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID " 
              +"         LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID "
              +"       WHERE FCAC.ID_PACIENTE = #{idPaciente}"
              +"  GROUP BY FCAC.EPISODIO_ID, PE.EVENTO_ID, PE.NO_EVENTO, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, PE.FECHA_CIERRE, ACA.NOMBRE, PCA.NOMBRE, CTA.NOMBRE, PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, PE.UBICACION_CAMA_ID, SERV.NOMBRE "
              +"     ) B  " 
              +"       WHERE (DATE(B.fechaApertura) BETWEEN DATE_FORMAT( #{fechaInicial}, '%Y-%m-%d') AND DATE_FORMAT( #{fechaFinal}, '%Y-%m-%d')) AND  B.tipoEventoId = #{tipoEventoId} ";
        } else {
               // The same UNION as the other branch, without the event-type condition. BETWEEN is
               // inclusive at both ends, and DATE() strips the time from fechaApertura, so an
               // event opened at any time on the last day still counts.
               QRY_HISTORICOS_TEMP = 
                "SELECT * "
              +"   FROM ( "
              +"         SELECT "
              +"              FCAP.EPISODIO_ID                             					AS episodioId, " 
              +"              PE.EVENTO_ID                                 					AS eventoId, " 
              +"              PE.NO_EVENTO                                 					AS evento, "
              +"              PE.TIPO_EVENTO_ID                            					AS tipoEventoId, " 
              +"              CTE.NOMBRE                                   					AS tipoEvento, "
              +"              PE.FECHA_APERTURA                            					AS fechaApertura, " 
              +"              PE.FECHA_CIERRE                              					AS fechaCierre, "
              +"              SUM(FCAP.PRECIO)                             					AS precio, " 
              +"              SUM(FCAP.IMPORTE)                            					AS importe, "
              +"              SUM(FCAP.IVA)                                					AS IVA, " 
              +"              SUM(FCAP.DESCUENTO * (FCAP.PRECIO *FCAP.COBERTURA)) 		    AS DESCUENTO, " 
              +"              0                                            					AS PAGOS, "
              +"              SUM(FCAP.IMPORTE)                            					AS balance, " 
              +"              (CASE WHEN (SUM(FCAP.IMPORTE) = -1) THEN 1 ELSE 0 END)	   	AS ESTATUS, " 
              +"              1                                            					AS tipo, "
              +"              NULL                                         					AS pagador, " 
              +"              NULL                                         					AS ntipoAseguradora, "
                                                                                      //Se agrega si no tiene persona su responsable sera el equipo 
              +"              IF(ISNULL(PE.PERSONAL_ID) = 0, CONCAT(PER.PATERNO, IF(ISNULL(PER.MATERNO)=0, ' ', ''), IFNULL(PER.MATERNO, ''), ', ' , PER.NOMBRE), EQUIPO.NOMBRE)	AS responsable, "
              +"              SERV.NOMBRE                                  					AS serEspecialidad "
              +"          FROM fac_cargos_aseg_particular FCAP " 
              +"              LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " 
              +"              LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " 
              +"              LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID " 
              +"              LEFT JOIN pac_episodio PEPI ON FCAP.EPISODIO_ID = PEPI.EPISODIO_ID " 
              +"              LEFT JOIN pac_convenio_detalle_evento PCDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID " 
              +"              LEFT JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " 
              +"              LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " 
              +"              LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID " 
              +"              LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID " 
              +"              LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID "
              +"          WHERE FCAP.ID_PACIENTE = #{idPaciente}"
              +"              GROUP BY FCAP.EPISODIO_ID, PE.EVENTO_ID, PE.NO_EVENTO, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, PE.FECHA_CIERRE, PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, PE.UBICACION_CAMA_ID, SERV.NOMBRE "
              +"        UNION " 
              +"          SELECT "
              +"              FCAC.EPISODIO_ID                             					AS episodioId, " 
              +"              PE.EVENTO_ID                                 					AS eventoId, " 
              +"              PE.NO_EVENTO                                 					AS evento, "
              +"              PE.TIPO_EVENTO_ID                            					AS tipoEventoId, " 
              +"              CTE.NOMBRE                                   					AS tipoEvento, "
              +"              PE.FECHA_APERTURA                            					AS fechaApertura, " 
              +"              PE.FECHA_CIERRE                              					AS fechaCierre, "
              +"              SUM(FCAC.PRECIO)                             					AS precio, " 
              +"              SUM(FCAC.IMPORTE)                            					AS importe, " 
              +"              SUM(FCAC.IVA)                                					AS IVA, "
              +"              SUM(FCAC.DESCUENTO * (FCAC.PRECIO *FCAC.COBERTURA))    	    AS DESCUENTO, " 
              +"              IFNULL(SUM(CAC.IMPORTE), 0)                     				AS PAGOS, " 
              +"              SUM(FCAC.IMPORTE) - IFNULL(SUM(CAC.IMPORTE), 0) 				AS balance, " 
              +"              (CASE WHEN (SUM(FCAC.IMPORTE) = IFNULL(SUM(CAC.IMPORTE), 0)) THEN 1 ELSE 0 END) 					AS ESTATUS, "
              +"              2                                          					AS tipo, " 
              +"              CONCAT(ACA.NOMBRE , ' ' , PCA.NOMBRE)              			AS pagador, " 
              +"              CTA.NOMBRE                                 					AS ntipoAseguradora, " 
                                                                                      //Se agrega si no tiene persona su responsable sera el equipo 
              +"              IF(ISNULL(PE.PERSONAL_ID)=0, CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), EQUIPO.NOMBRE)	AS responsable, "
              +"              SERV.NOMBRE                                  					AS serEspecialidad "
              +"          FROM fac_cargos_aseg_comercial FCAC " 
              +"              LEFT JOIN pac_evento_prestacion PEP ON FCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " 
              +"              LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " 
              +"              LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID " 
              +"              LEFT JOIN pac_episodio PEPI ON FCAC.EPISODIO_ID = PEPI.EPISODIO_ID " 
              +"              LEFT JOIN (SELECT CARGO_ASEG_COMERCIAL_ID, SUM(IMPORTE) AS IMPORTE FROM fac_concil_aseg_comercial GROUP BY CARGO_ASEG_COMERCIAL_ID) CAC ON FCAC.CARGO_ASEG_COMERCIAL_ID = CAC.CARGO_ASEG_COMERCIAL_ID " 
              +"              LEFT JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID " 
              +"              LEFT JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " 
              +"              LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " 
              +"              LEFT JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID " 
              +"              LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID " 
              +"              LEFT JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID " 
              +"              LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID " 
              +"              LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID " 
              +"              LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID "
              +"          WHERE FCAC.ID_PACIENTE = #{idPaciente}"
              +"          GROUP BY FCAC.EPISODIO_ID, PE.EVENTO_ID, PE.NO_EVENTO, PE.TIPO_EVENTO_ID, CTE.NOMBRE, PE.FECHA_APERTURA, PE.FECHA_CIERRE, ACA.NOMBRE, PCA.NOMBRE, CTA.NOMBRE, PE.PERSONAL_ID, PER.PATERNO, PER.MATERNO, PER.NOMBRE, EQUIPO.NOMBRE, PE.UBICACION_CAMA_ID, SERV.NOMBRE "
              +"        ) B   " 
              +"      WHERE (DATE(B.fechaApertura) BETWEEN DATE_FORMAT( #{fechaInicial}, '%Y-%m-%d') AND DATE_FORMAT( #{fechaFinal}, '%Y-%m-%d'))"
                ;
        }

        new SimpleDateFormat("yyyy/MM/dd");
        // A missing end date is replaced by the start date, turning the search into a single-day
        // window. The start date itself is not defaulted, so a null fechaInicial reaches the query
        // unchanged.
        if (dto.getFechaFinal() == null) {
            dto.setFechaFinal(dto.getFechaInicial());
        } 

        if (dto.getTipoEventoId() != null) {
            dto.setTipoEventoId(dto.getTipoEventoId());
        }
        // The SQL travels in dto alongside the values that the #{idPaciente}, #{fechaInicial},
        // #{fechaFinal} and #{tipoEventoId} placeholders name.
        dto.setSql(QRY_HISTORICOS_TEMP);
        List<FacEventosDTO> lista = facturacionDAOMyBatis.listaHistoricos(dto);

        return lista;
    }

    /**
     * Lists, for one event, who paid its particular-insurer charges and how much was conciliated
     * per payer. The payer name is "PRIMER_APELLIDO SEGUNDO_APELLIDO, NOMBRE" when NOMBRE is
     * present, otherwise RAZON_SOCIAL, and tipoAseguradora is the constant 'Particular'. Groups
     * are formed by the payer name fields and the convenio name, so the same payer appears once
     * per convenio name.
     */
    @Override
    public List<FacDatosFacturacionDTO> listaPagadores(FacEventosDTO dto) {

        // All joins are LEFT JOINs, so charges with no conciliation still form a group whose payer
        // fields and importe are null. The PE.EVENTO_ID = #{eventoId} condition also discards
        // charges whose event-prestación or event row is missing, since their PE columns are null.
        dto.setSql(
           "SELECT " +
           "   IF(ISNULL(PPA.NOMBRE)=0, CONCAT(PPA.PRIMER_APELLIDO , IF(ISNULL(PPA.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(PPA.SEGUNDO_APELLIDO, '') , ', ' , PPA.NOMBRE), " +
           "                PPA.RAZON_SOCIAL)                                                  AS nombrePagador,   " +
           "   'Particular'                                                                    AS tipoAseguradora, " +
           "   SUM(CAP.IMPORTE)                                                                AS importe " +
           " FROM fac_cargos_aseg_particular FCAP " +
           "   LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
           "   LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " +
           "   LEFT JOIN fac_concil_aseg_particular CAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = CAP.CARGO_ASEG_PARTICULAR_ID "+
           "   LEFT JOIN fac_abonos_aseg_particular FAAP ON CAP.ABONO_ASEG_PARTICULAR_ID = FAAP.ABONO_ASEG_PARTICULAR_ID " +
           "   LEFT JOIN pac_pagador_asociado PPA ON FAAP.PAGADOR_ASOCIADO_ID = PPA.PAGADOR_ASOCIADO_ID " +
           "   LEFT JOIN pac_convenio_detalle_evento PCDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID " +
           "   LEFT JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " +
           "   LEFT JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
           " WHERE PE.EVENTO_ID = #{eventoId} " +
           "GROUP BY PPA.NOMBRE, PPA.PRIMER_APELLIDO, PPA.SEGUNDO_APELLIDO, PCA.NOMBRE, PPA.RAZON_SOCIAL");

        List<FacDatosFacturacionDTO> lista = facturacionDAOMyBatis.listaPagadores(dto);

        return lista;
    }
    
    /**
     * Returns both charge lists of an event in one map, under the keys "cargosAsegParticular" and
     * "cargosAsegComercial". The map values are typed Object, so readers need both the key and the
     * list's element type.
     */
    @Override
    public Map<String, Object> obtenerCargosEvento(int eventoId) {
        Map<String,Object> resultado = new HashMap<String, Object>();
        // The two reads are independent and run one after the other within the same transaction.
        List<FacCargosAsegParticularDTO> listaAP = facturacionDAOMyBatis.obtenerCargosEventoAP(eventoId);
        List<FacCargosAsegComercialDTO> listaAC = facturacionDAOMyBatis.obtenerCargosEventoAC(eventoId);
        resultado.put("cargosAsegParticular", listaAP);
        resultado.put("cargosAsegComercial", listaAC);
        return resultado;
    }
    
    @Override
    public String ultimaUbicacionEvento(int eventoId){
        // Pass-through: the mapper's value for the event is returned unchanged.
        String valor = facturacionDAOMyBatis.ultimaUbicacionEvento(eventoId);
        return valor;
    }
    
    @Override
    public List<Map> listarPacAseguradoraSinAbonos(int eventoId) {
        // Pass-through returning the mapper's rows as untyped maps.
        List<Map> lista = facturacionDAOMyBatis.listarPacAseguradoraSinAbonos(eventoId);
        return  lista;
    }
    
    /**
     * Turns a row count from the mapper into a page count for pages of 50 rows: ceil(count /
     * 50.0). For example, 120 rows give ceil(2.4) = 3 pages, 50 rows give 1, and 0 rows give 0.
     * The count is unboxed for the division, so a null from the mapper throws
     * NullPointerException. The page size is fixed here, while listarPrestacionesEvento takes its
     * page size as an argument.
     */
    @Override
    public Integer obtenerNumeroDePaginas(int eventoId){
        Integer PCN = facturacionDAOMyBatis.obtenerNumeroDePaginas(eventoId);
        // Dividing by 50.0 forces floating-point division; integer division would drop the partial
        // last page before ceil could round it up.
        Double num = Math.ceil(PCN/50.0);
        
        return num.intValue();
    }
    
    /**
     * Returns one page of the prestaciones charged to an event, each with its catalog price from
     * adm_producto_prestacion. It combines particular charges, excluding TIPO_CARGO_ID 3, with
     * commercial charges. Page numbers start at 1.
     */
    @Override
    public List<FacDatosPrestacionesDTO> listarPrestacionesEvento(int eventoId, int pTamPagina, int pNumPagina) {
        // This is the offset of the first row of the requested page. For example, a page size of
        // 50 and page 3 give 50 * 2 = 100, so the query ends with LIMIT 100 , 50; page 1 gives
        // offset 0.
        Integer x = pTamPagina * (pNumPagina - 1);
        
        // The ORDER BY and LIMIT after the second SELECT apply to the whole UNION result, so
        // paging covers both halves together. Both halves fill convenioDetalleEventoId with NULL
        // and convenio with 'CATALOGO'. UNION therefore lists fully identical rows only once, such
        // as two charges on the same event-prestación.
        String QUERY_PREST = "SELECT " +
"  PCAP.EVENTO_PRESTACION_ID  AS eventoPrestacionId, " +
"  NPP.PRODUCTO_PRESTACION_ID AS prestacionId, " +
"  NPP.NOMBRE                 AS prestacion, " +
"  NPP.CVE                    AS cve, " +
"  NCTP1.NOMBRE               AS tipoPres, " +
"  PEP.FECHA_CARGA            AS fechaCarga, " +
"  PEP.FECHA_CARGA            AS fechaCargaTemp, " +
"  PE.TIPO_EVENTO_ID          AS tipoEventoId, " +
"  PE.EVENTO_ID               AS eventoId, " +
"  NPP.PRECIO                 AS precio, " +
"  NULL                       AS convenioDetalleEventoId, " + 
"  'CATALOGO'                 AS convenio " + 
"FROM fac_cargos_aseg_particular PCAP " +
"LEFT JOIN pac_evento_prestacion PEP " +
"  ON PCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
"LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
"LEFT JOIN adm_cat_tipo_prestacion1 NCTP1 ON NPP.TIPO_PRESTACION1_ID = NCTP1.TIPO_PRESTACION1_ID " +
"LEFT JOIN pac_evento PE ON PEP.EVENTO_ID = PE.EVENTO_ID " +
"WHERE PCAP.TIPO_CARGO_ID != 3 AND PEP.EVENTO_ID = " + eventoId + " " +
"UNION " +
"SELECT " +
"  PCAC.EVENTO_PRESTACION_ID  AS eventoPrestacionId, " +
"  NPP.PRODUCTO_PRESTACION_ID AS prestacionId, " +
"  NPP.NOMBRE                 AS prestacion, " +
"  NPP.CVE                    AS cve, " +
"  NCTP1.NOMBRE               AS tipoPres, " +
"  PEP.FECHA_CARGA            AS fechaCarga, " +
"  PEP.FECHA_CARGA            AS fechaCargaTemp, " +
"  PE.TIPO_EVENTO_ID          AS tipoEventoId, " +
"  PE.EVENTO_ID               AS eventoId, " +
"  NPP.PRECIO                 AS precio, " +
"  NULL                       AS convenioDetalleEventoId, " +
"  'CATALOGO'                 AS convenio " +
"FROM fac_cargos_aseg_comercial PCAC LEFT JOIN pac_evento_prestacion PEP " +
"  ON PCAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
"LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
"LEFT JOIN adm_cat_tipo_prestacion1 NCTP1 ON NPP.TIPO_PRESTACION1_ID = NCTP1.TIPO_PRESTACION1_ID " +
"LEFT JOIN pac_evento PE ON PE.EVENTO_ID = PEP.EVENTO_ID " +
"WHERE PEP.EVENTO_ID = "+eventoId+" ORDER BY eventoPrestacionId ASC LIMIT "+x+" , "+pTamPagina;

        return facturacionDAOMyBatis.listarPrestacionesEvento(QUERY_PREST);
    }
    
    /**
     * Lists particular-insurer charges whose EVENTO_PRESTACION_ID lies in the inclusive range
     * minimo..maximo, excluding TIPO_CARGO_ID 3, and further filtered by prestaciones.
     * prestaciones is appended verbatim after AND, so it must be a complete SQL boolean condition
     * written against this query's aliases, such as FCAP or PEP.
     */
    @Override
    public List<FacDatosPrestacionesDTO> listarCargosPart(String prestaciones, int minimo, int maximo) {
        // DISTINCT collapses the duplicate rows produced when a charge has several
        // fac_concil_aseg_particular rows, since that join adds no selected column. convenio is
        // the convenio name when the charge has a CONVENIO_DETALLE_EVENTO_ID and 'CATALOGO'
        // otherwise. aseguradora is the insurer name in the first case and null in the second.
        String QUERY_PREST = "SELECT DISTINCT " +
"  FCAP.CARGO_ASEG_PARTICULAR_ID AS cargoId, " +
"  PEP.PRODUCTO_PRESTACION_ID    AS prestacionId, " +
"  FTC.CAT_TIPO_CARGO_ID         AS tipoCargoId, " +
"  FTC.NOMBRE                    AS nombreCargo, " +
"  FCAP.PAGADO                   AS pagado, " +
"  FCAP.PRECIO                   AS precio, " +
"  FCAP.COBERTURA                AS cobertura, " +
"  FCAP.DESCUENTO                AS descuento, " +
"  FCAP.DESCUENTO_MANUAL         AS descuentoManual, " +
"  FCAP.IVA                      AS iva, " +
"  FCAP.EVENTO_PRESTACION_ID     AS eventoPrestacionId, " +
"  FCAP.IMPUESTO                 AS impuesto, " +
"  FCAP.IMPORTE AS importe, " +
"  FCAP.CONVENIO_DETALLE_EVENTO_ID AS convenioDetalleEventoId, " +
"  IF(ISNULL(FCAP.CONVENIO_DETALLE_EVENTO_ID)=0, PCA2.NOMBRE , 'CATALOGO'  )     AS convenio, " +
"  IF(ISNULL(FCAP.CONVENIO_DETALLE_EVENTO_ID)=0, ACA.NOMBRE , null)     AS aseguradora " +
"FROM fac_cargos_aseg_particular FCAP " +
"	LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
"	LEFT JOIN pac_evento EV ON PEP.EVENTO_ID = EV.EVENTO_ID " +
"	LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
"	LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID " +
"	LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID " +
"	LEFT JOIN pac_convenio_detalle_evento PCDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID " +
"   LEFT JOIN pac_convenio_detalle PCD ON PCD.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID " +
"   LEFT JOIN pac_convenio_aseguradora PCA2 ON PCD.CONVENIO_ASEGURADORA_ID = PCA2.CONVENIO_ASEGURADORA_ID " +
"   LEFT JOIN core_aseguradora_hospital CAH2 ON PCA2.ASEGURADORA_HOSPITAL_ID = CAH2.ASEGURADORA_HOSPITAL_ID AND CAH2.HOSPITAL_ID = EV.HOSPITAL_ID " +
"   LEFT JOIN adm_cat_aseguradora ACA ON CAH2.ASEGURADORA_ID = ACA.ASEGURADORA_ID " +
"WHERE FCAP.TIPO_CARGO_ID != 3 AND FCAP.EVENTO_PRESTACION_ID  BETWEEN "+minimo+" AND "+maximo+" AND "+prestaciones;
        
        return facturacionDAOMyBatis.listarCargosPart(QUERY_PREST);
    }
    
    /**
     * Lists commercial-insurer charges that satisfy prestaciones and whose EVENTO_PRESTACION_ID
     * lies in the inclusive range minimo..maximo. Here prestaciones comes right after WHERE, so it
     * must stand alone as a complete SQL condition using this query's aliases. In this query, FCAP
     * names the commercial charge table.
     */
    @Override
    public List<FacDatosPrestacionesDTO> listarCargosCom(String prestaciones, int minimo, int maximo){
        // A charge appears once for each patient insurer that shares its convenio and is linked to
        // the event through pac_evento_aseguradora. Each such row carries that insurer's id and
        // its registration date as fechaCarga. DISTINCT removes duplicates from the conciliation
        // join. validacionId is the active validation (ESTATUS 1) for that insurer, event and
        // convenio, when one exists.
        String QUERY_PREST = "SELECT DISTINCT FCAP.CARGO_ASEG_COMERCIAL_ID                                                       AS cargoId, " +
    " PEP.PRODUCTO_PRESTACION_ID                                                         AS prestacionId, " +
    " FCAP.PAGADO                                                                        AS pagado, " +
    " NPP.NOMBRE                                                                        AS prestacion, " +
    " FCAP.COBERTURA                                                                     AS cobertura, " +
    " FCAP.DESCUENTO                                                                     AS descuento, " +
    " FCAP.IVA                                                                           AS iva," +
    "FCAP.IMPUESTO                                                                       AS impuesto, " +
    " FCAP.EVENTO_PRESTACION_ID                                                          AS eventoPrestacionId," +
    "FCAP.IMPORTE                                                                        AS importe, " +
    " PA.PAC_ASEGURADORA_ID                                                              AS pacAseguradoraId, " +
    " FCAP.PRECIO                                                                        AS precio, " + 
    " IFNULL(FVE.VALIDACION_EVENTO_ID , null)                                            AS validacionId, " +
    "PEA.FECHA_REGISTRO 								     AS fechaCarga "
        + "FROM fac_cargos_aseg_comercial FCAP " +
        "INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
        "INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
        "LEFT JOIN fac_concil_aseg_comercial FCONAP ON FCAP.CARGO_ASEG_COMERCIAL_ID = FCONAP.CARGO_ASEG_COMERCIAL_ID " +
        "INNER JOIN pac_convenio_detalle_evento PCDE  ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID " +
        "INNER JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " +
        "INNER JOIN pac_aseguradora PA ON PA.CONVENIO_ASEGURADORA_ID = PCD.CONVENIO_ASEGURADORA_ID "
        + "INNER JOIN pac_evento_aseguradora PEA ON PEP.EVENTO_ID = PEA.EVENTO_ID AND PA.PAC_ASEGURADORA_ID = PEA.PAC_ASEGURADORA_ID "
        + "LEFT JOIN fac_validacion_evento FVE ON PA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PEP.EVENTO_ID AND FVE.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1 "
        + "WHERE  " + prestaciones +" AND FCAP.EVENTO_PRESTACION_ID BETWEEN " + minimo + " AND " + maximo;
        
        return facturacionDAOMyBatis.listarCargosCom(QUERY_PREST);
    }
    
    
    /**
     * Finds one convenio detail event row for a commercial convenio and returns its main columns.
     * The row must match the product, an episode type equal to tipoEventoId, and an event linked
     * to a patient insurer of that convenio. LIMIT 1 without ORDER BY keeps a single match, and
     * the query does not define which one when several qualify.
     */
    @Override
    public PacConvenioDetalleEventoDTO obtenerCDEComercialMyBatis(int tipoEventoId, int productoPrestacionId, int eventoId, int convenioAseguradoraId) {
        String Query = "	SELECT  " + 
"	 PCDE.convenio_detalle_evento_id as convenioDetalleEventoId, " + 
"    PCDE.tipo_episodio_id as tipoEpisodioId, " + 
"    PCDE.cantidad, " + 
"    PCDE.fecha_inicio as fechaInicio, " + 
"    PCDE.fecha_fin as fechaFin, " + 
"    PCDE.precio, " + 
"    PCDE.cobertura, " + 
"    PCDE.descuento, " + 
"    PCDE.facturable, " + 
"    PCDE.valor_default as valorDefualt, " + 
"    PCDE.activo, " + 
"    PCDE.convenio_detalle_id as convenioDetalleId, " + 
"    PCDE.fecha_registro as fechaRegistro, " + 
"    PCDE.usuario_registro as usuarioRegistra " + 
"	FROM pac_convenio_aseguradora pca  " + 
"		INNER JOIN pac_convenio_detalle PCD ON pca.CONVENIO_ASEGURADORA_ID = PCD.CONVENIO_ASEGURADORA_ID  " + 
"		INNER JOIN pac_convenio_detalle_evento PCDE ON PCD.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID  " + 
"		INNER JOIN pac_aseguradora PA ON pca.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID  " + 
"		INNER JOIN pac_evento_aseguradora PEA ON PA.PAC_ASEGURADORA_ID = PEA.PAC_ASEGURADORA_ID  " + 
"	WHERE pca.CONVENIO_ASEGURADORA_ID = "+convenioAseguradoraId+" " + 
"		AND PCD.PRODUCTO_PRESTACION_ID = " + productoPrestacionId + " " + 
"		AND PCDE.TIPO_EPISODIO_ID = " + tipoEventoId+" " + 
"		AND PEA.EVENTO_ID = "+eventoId+" " + 
"		LIMIT 1";
        return facturacionDAOMyBatis.obtenerCDEComercial(Query);
    }
    
    /**
     * Uses the same filters and argument order as obtenerCDEComercialMyBatis, but reads only the
     * id, validity dates and price of the convenio detail event, through its own mapper method.
     */
    @Override
    public PacConvenioDetalleEventoDTO obtenerCDEComercialDTO(int tipoEventoId, int productoPrestacionId, int eventoId, int convenioAseguradoraId) {
        
        String QRY_CONVENIO_DETALLE_EVENTO = 
                        "SELECT " +
                        "		PCDE.CONVENIO_DETALLE_EVENTO_ID AS convenioDetalleEventoId, " +
                        "		PCDE.FECHA_INICIO  AS fechaInicio, " +
                        "		PCDE.FECHA_FIN AS fechaFin, " +
                        "		PCDE.PRECIO AS precio " +
                        "	FROM pac_convenio_aseguradora pca  " +
                        "		INNER JOIN pac_convenio_detalle PCD ON pca.CONVENIO_ASEGURADORA_ID = PCD.CONVENIO_ASEGURADORA_ID  " +
                        "		INNER JOIN pac_convenio_detalle_evento PCDE ON PCD.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID  " +
                        "		INNER JOIN pac_aseguradora PA ON pca.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID  " +
                        "		INNER JOIN pac_evento_aseguradora PEA ON PA.PAC_ASEGURADORA_ID = PEA.PAC_ASEGURADORA_ID  " +
                        "	WHERE pca.CONVENIO_ASEGURADORA_ID = "+convenioAseguradoraId+" " +
                        "		AND PCD.PRODUCTO_PRESTACION_ID = " + productoPrestacionId + " " +
                        "		AND PCDE.TIPO_EPISODIO_ID = " + tipoEventoId+" " +
                        "		AND PEA.EVENTO_ID = "+eventoId+" " +
                        "	LIMIT 1";
        
        return facturacionDAOMyBatis.obtenerCDEComercialDTO(QRY_CONVENIO_DETALLE_EVENTO);
    }
    
    /**
     * Finds the active (ACTIVO = 1) convenio detail event for a particular convenio by product,
     * patient, hospital and episode type, returning only its id and price. Unlike the two
     * commercial lookups, no event is involved. The argument order also differs:
     * productoPrestacionId comes first and tipoEventoId last.
     */
    @Override
 public PacConvenioDetalleEventoDTO obtenerCDEParticular(int productoPrestacionId, int convenioAseguradoraId, int pacienteId, int hospitalId, int tipoEventoId) {
    String QRY_CONVENIO_DETALLE_EVENTO = "SELECT " +
"	PCDE.CONVENIO_DETALLE_EVENTO_ID AS  convenioDetalleEventoId, " +
"	PCDE.PRECIO AS precio " +
"FROM pac_convenio_aseguradora pca  " +
"	INNER JOIN pac_convenio_detalle PCD ON pca.CONVENIO_ASEGURADORA_ID = PCD.CONVENIO_ASEGURADORA_ID  " +
"	INNER JOIN pac_convenio_detalle_evento PCDE ON PCD.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID  " +
"	INNER JOIN pac_aseguradora PA ON pca.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID  " +
"	INNER JOIN core_aseguradora_hospital CAH ON pca.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID  " +
"  WHERE pca.CONVENIO_ASEGURADORA_ID = " + convenioAseguradoraId + " " +
"	AND PCD.PRODUCTO_PRESTACION_ID = " + productoPrestacionId + " " +
"	AND PA.ID_PACIENTE = " + pacienteId + " " +
"	AND CAH.HOSPITAL_ID = " + hospitalId + " " +
"	AND PCDE.TIPO_EPISODIO_ID = "+tipoEventoId+" " +
"	AND PCDE.ACTIVO = 1 " + 
"	LIMIT 1 ";

    return facturacionDAOMyBatis.obtenerCDEParticular(QRY_CONVENIO_DETALLE_EVENTO);
    
}
    
    /**
     * Returns the id of the convenio detail event for a product and episode type, using the
     * patient and hospital of the given event, or null when none matches. The event row supplies
     * the patient and hospital, and only aseguradora-hospital rows with ASEGURADORA_ID 0 qualify.
     * Among the patient's insurers, the one with the lowest PRIORIDAD value wins through ORDER BY
     * ... ASC LIMIT 1.
     */
    @Override
 public Integer obtenerCDEParticularId(int tipoEventoId, int productoPrestacionId, int eventoId) {
    
String QRY_CONVENIO_DETALLE_EVENTO_PART_ID = ""
+	"	SELECT \n" + 
"		CONVENIO_DETALLE_EVENTO_ID \n" + 
"	FROM pac_convenio_aseguradora convAseg \n" + 
"		INNER JOIN pac_evento evento ON evento.EVENTO_ID = " + eventoId + " \n" + 
"		INNER JOIN core_aseguradora_hospital CAH ON convAseg.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID \n" + 
"		INNER JOIN pac_aseguradora pacAseg ON convAseg.CONVENIO_ASEGURADORA_ID = pacAseg.CONVENIO_ASEGURADORA_ID AND pacAseg.ID_PACIENTE = evento.ID_PACIENTE AND CAH.ASEGURADORA_ID = 0 AND CAH.HOSPITAL_ID = evento.HOSPITAL_ID \n" + 
"		INNER JOIN pac_convenio_detalle convDet ON convAseg.CONVENIO_ASEGURADORA_ID = convDet.CONVENIO_ASEGURADORA_ID \n" + 
"		INNER JOIN pac_convenio_detalle_evento cde ON convDet.CONVENIO_DETALLE_ID = cde.CONVENIO_DETALLE_ID \n" + 
"	WHERE convDet.PRODUCTO_PRESTACION_ID = " + productoPrestacionId + "\n" + 
"	  AND cde.TIPO_EPISODIO_ID = " + tipoEventoId + "\n" + 
"	ORDER BY pacAseg.PRIORIDAD ASC  LIMIT 1";
    
    // The mapper returns the id as a BigDecimal; intValue drops any fractional part and keeps only
    // the low 32 bits of larger values.
    BigDecimal res = facturacionDAOMyBatis.obtenerCDEParticularId(QRY_CONVENIO_DETALLE_EVENTO_PART_ID);

    if (res != null) {
        return res.intValue();

    }
    
    return null;
    
}
    
    /**
     * Answers whether adding importeValidacion to the commercial charges already recorded for a
     * convenio keeps them within the patient insurer's coverage limit for the event. A negative or
     * missing limit means no limit and returns true. When cargoId names an existing charge, its
     * current IMPORTE is first removed from the sum, so an edited charge counts only at its new
     * amount. For example, a sum of 8000 that includes a 1000 charge edited to 1500 gives 8000 -
     * 1000 + 1500 = 8500, which passes a 9000 limit and fails an 8000 one.
     */
    @Override
public Boolean validarLimiteSeguro(int convenioAseguradoraId, int eventoId, int pacAseguradoraId,BigDecimal importeValidacion, Integer cargoId) {
    FacCargosAsegComercialDTO cargo = null; 
    
    // The charge is read only when editing; a null cargoId leaves cargo null, and the full sum is
    // used.
    if (cargoId != null) {
        cargo = facturacionDAOMyBatis.obtenerFacCargosAsegComercial(cargoId);
    }
    
    // The summed charges are those of the whole episode containing eventoId, because
    // fac_cargos_aseg_comercial is joined to pac_evento by EPISODIO_ID. They are restricted to
    // convenio details of convenioAseguradoraId, and IFNULL yields 0 when none match.
    String QRY_SUMA_CARGOS = "SELECT " +
"	IFNULL(SUM(ccom.IMPORTE), 0) FROM fac_cargos_aseg_comercial ccom " +
"	INNER JOIN pac_convenio_detalle_evento cde ON ccom.CONVENIO_DETALLE_EVENTO_ID = cde.CONVENIO_DETALLE_EVENTO_ID " +
"	INNER JOIN pac_convenio_detalle cd ON cde.CONVENIO_DETALLE_ID = cd.CONVENIO_DETALLE_ID " +
"	INNER JOIN pac_evento ev ON ccom.EPISODIO_ID = ev.EPISODIO_ID " +
"WHERE cd.CONVENIO_ASEGURADORA_ID = " + convenioAseguradoraId + " " +
        "AND ev.EVENTO_ID = " + eventoId;
    
    // LIMITE_SEGURO comes from the patient insurer, which must be linked to the event through
    // pac_evento_aseguradora; a NULL limit is reported as -1.
    String QRY_LIMITE = "SELECT IFNULL(pa.LIMITE_SEGURO, -1) FROM pac_aseguradora pa "+
    "	INNER JOIN pac_evento_aseguradora ea ON pa.PAC_ASEGURADORA_ID = ea.PAC_ASEGURADORA_ID "+
    "WHERE pa.PAC_ASEGURADORA_ID = " + pacAseguradoraId + " AND ea.EVENTO_ID = " + eventoId;
    
    PacConvenioAseguradoraDTO convenioAseguradora = facturacionDAOMyBatis.obtenPacConvenioAseguradora(convenioAseguradoraId);
    
    // The convenio must exist: a missing one ends the validation with a RuntimeException before
    // the sum or the limit is read.
    if (convenioAseguradora == null) {
            throw new RuntimeException("Convenio no encontrado.");
    }
    
    BigDecimal sumaCargos = facturacionDAOMyBatis.sumaCargos(QRY_SUMA_CARGOS);
    
    if (cargo != null) {
        sumaCargos = sumaCargos.subtract(cargo.getImporte());
    }
       
    // When no patient insurer row matches, the mapper gives null, which the next step treats like
    // a NULL limit, as -1.
    BigDecimal limiteSeguro = facturacionDAOMyBatis.limite(QRY_LIMITE);
        
    if (limiteSeguro == null)
        limiteSeguro = new BigDecimal(-1);
    
    // Any negative limit, including the -1 default, passes. Otherwise the check is inclusive, so
    // reaching the limit exactly still returns true.
    return (limiteSeguro.compareTo(BigDecimal.ZERO) < 0 || sumaCargos.add(importeValidacion).compareTo(limiteSeguro) <= 0) ? true : false;
}
    
    /**
     * Checks that a convenio has not used up the quantity it covers for a product within an event.
     * It counts the commercial charges already recorded for that product, event and convenio. It
     * returns true while the count is below cantidadCubierta and throws an Exception once the
     * count reaches it. For example, with cantidadCubierta 3, a count of 2 returns true and a
     * count of 3 throws with "(3/3)" at the end of the message. A cantidadCubierta of 0 throws on
     * every call, since any count is at least 0.
     */
    @Override
public Boolean validarCantidadConvenio(int productoPrestacionId, int eventoId, int cantidadCubierta, int convenioAseguradoraId) throws Exception{
    String QRY = "SELECT COUNT(*) FROM fac_cargos_aseg_comercial ccom " +
"	INNER JOIN pac_convenio_detalle_evento cde ON ccom.CONVENIO_DETALLE_EVENTO_ID = cde.CONVENIO_DETALLE_EVENTO_ID " +
"	INNER JOIN pac_convenio_detalle cd ON cde.CONVENIO_DETALLE_ID = cd.CONVENIO_DETALLE_ID " +
"	INNER JOIN pac_convenio_aseguradora ca ON cd.CONVENIO_ASEGURADORA_ID = ca.CONVENIO_ASEGURADORA_ID " +
"	INNER JOIN pac_aseguradora pa ON ca.CONVENIO_ASEGURADORA_ID = pa.CONVENIO_ASEGURADORA_ID " +
"	INNER JOIN pac_evento_aseguradora ea ON pa.PAC_ASEGURADORA_ID = ea.PAC_ASEGURADORA_ID AND ea.EVENTO_ID = pep.EVENTO_ID " +
"	INNER JOIN pac_evento_prestacion pep ON ccom.EVENTO_PRESTACION_ID = pep.EVENTO_PRESTACION_ID " +
"WHERE pep.PRODUCTO_PRESTACION_ID = " + productoPrestacionId+" " +
"AND pep.EVENTO_ID = " + eventoId +
" AND ca.CONVENIO_ASEGURADORA_ID = " + convenioAseguradoraId;
    
    BigInteger numeroPrestacionesCubiertas = facturacionDAOMyBatis.validarCantidadConvenio(QRY);
    
    // With >=, the quantity counts as used up as soon as the number already charged equals the
    // covered quantity, before another charge is added.
    if (numeroPrestacionesCubiertas.compareTo(BigInteger.valueOf(cantidadCubierta)) >= 0) {
        // The message embeds the current count and the covered quantity, and it keeps the text
        // "###" literally.
        throw new Exception("El convenio ### ha agotado la cantidad cubierta de la prestación indicada. (" + numeroPrestacionesCubiertas + "/" + cantidadCubierta + ")");
    }
    
    // Reached only when the count is below cantidadCubierta, so this comparison evaluates to true
    // here.
    return (numeroPrestacionesCubiertas.compareTo(BigInteger.valueOf(cantidadCubierta)) < 0) ? true : false;
}
    
    /**
     * Reports each commercial payment (abono) with METODO_PAGO_ID 0 on an event and convenio: its
     * amount, how much of it has been conciliated against charges, and the part left over. For
     * example, an abono of 1000 with conciliations of 300 and 200 gives gastosMedicos 1000,
     * conciliado 500 and sobraDeducible 500.
     */
    @Override
public List<Map> abonoDeducibleConvenio(int eventoId, int convenioAseguradoraId) {
    
    // Rows are grouped by FAAC.IMPORTE, so abonos of equal amount merge into one row whose
    // conciliado sums the conciliations of both. When an abono has no conciliations, SUM is NULL
    // and so is FAAC.IMPORTE - SUM. sobraDeducible is then reported as 0 rather than the full
    // amount.
    String QUERY_DEDUCIBLE = "SELECT " +
"	FAAC.IMPORTE                               AS gastosMedicos, " +
"	IFNULL(SUM(FCAC.IMPORTE),0)                AS conciliado, " +
"	IFNULL(FAAC.IMPORTE - SUM(FCAC.IMPORTE),0) AS sobraDeducible " +
"FROM fac_abonos_aseg_comercial FAAC " +
"LEFT JOIN fac_concil_aseg_comercial FCAC ON FAAC.ABONO_ASEG_COMERCIAL_ID = FCAC.ABONO_ASEG_COMERCIAL_ID " +
"WHERE EVENTO_ID = "+eventoId+" AND FAAC.CONVENIO_ASEGURADORA_ID = " + convenioAseguradoraId + " AND METODO_PAGO_ID = 0 GROUP BY FAAC.IMPORTE";
    
    return facturacionDAOMyBatis.abonoDeducibleConvenio(QUERY_DEDUCIBLE);
}
    
    @Override
    public BigDecimal totalConciliadoEvento(int eventoId) {
        // Pass-through returning the mapper's conciliated total for the event.
        BigDecimal valor = facturacionDAOMyBatis.totalConciliadoEvento(eventoId);
        return valor;
    }
    
    /**
     * Lists the particular convenios of an event. Any exception from the mapper is logged and
     * turned into a null return. Callers therefore get null on failure and a list, possibly empty,
     * otherwise.
     */
    @Override
    public List<FacAsegPacienteDTO> listaConveniosParticulares(int eventoId) {
        try {
            List<FacAsegPacienteDTO> lista = facturacionDAOMyBatis.listaConveniosParticulares(eventoId);
            return lista;
        } catch (Exception e) {
            // The log text names obtenAseguradorasPaciente rather than this method's name, which
            // matters when searching the logs for its failures.
            logger.error("########### Ocurrio un error al recuperar FacturacionDAOImpl obtenAseguradorasPaciente :  ",e);
            return null;
        }
    }
    
    /**
     * Turns the mapper's count for the event into a flag: 1 when the count is above zero, 0
     * otherwise, so a count of 4 gives 1 and 0 gives 0. A null count would throw
     * NullPointerException at compareTo.
     */
    @Override
    public Integer conSeparacion(int eventoId) {
        BigInteger conSeparacion =  facturacionDAOMyBatis.conSeparacion(eventoId);
        if(conSeparacion.compareTo(BigInteger.ZERO) > 0){
            return 1;
        }else{
            return 0;
        }
    }
    
    /*
    Marca como modificados (MODIFICADO = 1) los cargos aseguradora particular y comercial de un evento_prestacion_id.
    */
    @Override
    public void modificarCargosEventoPrestacion(int eventoPrestacionId){
        
        // Sets MODIFICADO = 1 on every particular-insurer charge of the event-prestación, with the
        // id concatenated into the text.
        String QRY_MODIFICACION_CARGOS_AP_EVENTO_PRESTACION_ID = 
                        "UPDATE fac_cargos_aseg_particular fcap " +
                        "SET fcap.MODIFICADO = 1 " +
                        "WHERE fcap.EVENTO_PRESTACION_ID = " + eventoPrestacionId ;
        // The mapper returns the number of affected rows, which is kept only for the debug log
        // below.
        int ap = facturacionDAOMyBatis.modificarCargosEventoPrestacionAP(QRY_MODIFICACION_CARGOS_AP_EVENTO_PRESTACION_ID);
        
        // The same flag is then set on the commercial charges. Both updates run inside the
        // class-level transaction, so when no exception occurs they commit together.
        String QRY_MODIFICACION_CARGOS_AC_EVENTO_PRESTACION_ID = 
                        "UPDATE fac_cargos_aseg_comercial fcac " +
                        "SET fcac.MODIFICADO = 1 " +
                        "WHERE fcac.EVENTO_PRESTACION_ID = " + eventoPrestacionId ;
        int ac = facturacionDAOMyBatis.modificarCargosEventoPrestacionAC(QRY_MODIFICACION_CARGOS_AC_EVENTO_PRESTACION_ID);
        
        // The counts are only logged; the method neither checks them nor returns them, so a count
        // of zero passes silently.
        logger.debug("#### MODIFICACION TODOS LOS CARGOS ASEG PARTICULAR: " + ap);
        logger.debug("#### MODIFICACION TODOS LOS CARGOS ASEG COMERCIAL: " + ac);
        
    }
    
    /**
     * Returns the event-type catalog, or null after logging if the mapper throws, so callers must
     * tell a null failure apart from an empty list.
     */
    @Override
    public List<CatalogosDTO> listaTiposEvento() {
        try {
            List<CatalogosDTO> lista = facturacionDAOMyBatis.listaTiposEvento();
            return lista;
        } catch (Exception e) {
            logger.error("########### Ocurrio un error al recuperar FacturacionDAOImpl listaTiposEvento :  ",e);
            return null;
        }
    }
    
    //metodo para obtener los cargos conciliados de un abono particular
    @Override
    public Map<String, List<Integer>> cargosConciliadosP(Integer abonoId) {
        // A fresh mutable map per call, filled under the keys "concil" and "cargos".
        Map<String, List<Integer>> mapa = new HashMap<>();
        
        //se ejecutan querys auxiliares
        List<Integer> queryConcil = facturacionDAOMyBatis.queryConcil(abonoId);
        List<Integer> queryCargos = facturacionDAOMyBatis.queryCargos(abonoId);
        
        // A null from the mapper is replaced by Collections.emptyList(), which cannot be modified.
        // Callers get a list under both keys but cannot add to it.
        mapa.put("concil", queryConcil != null ? queryConcil : Collections.emptyList());
        mapa.put("cargos", queryCargos != null ? queryCargos : Collections.emptyList());
        
        //se regresa el resultado
        return mapa;
    }
    
    //metodo para obtener los cargos conciliados de un abono comercial
    @Override
    public Map<String, List<Integer>> cargosConciliadosC(Integer abonoId){
        Map<String, List<Integer>> mapa = new HashMap<>();
        
        //se ejecutan querys auxiliares
        List<Integer> queryConcil = facturacionDAOMyBatis.queryConcilComersial(abonoId);
        List<Integer> queryCargos = facturacionDAOMyBatis.queryCargosComersial(abonoId);
        
        // Unlike cargosConciliadosP, the lists are stored exactly as the mapper returns them,
        // without replacing null by an empty list.
        mapa.put("concil", queryConcil);
        mapa.put("cargos", queryCargos);
        
        return mapa;
    }
    
    /**
     * Lists the fac_presupuesto rows of one patient registered within an inclusive date range,
     * optionally for one event type, and split by status: historico selects ESTATUS 3 or 4,
     * otherwise 1 or 2. A tipoEventoId of 0 means no event-type filter. The SQL travels in dto
     * with the values named by #{pacienteId}, #{fecha1}, #{fecha2} and #{tipoEventoId}.
     */
    @Override
    public List obtenerPresupuestos(FacPresupuestoDTO dto) {
        // The WHERE on PACIENTE.ID_PACIENTE discards rows whose patient is missing, even though
        // that join is a LEFT JOIN. Applying DATE() to both sides compares calendar days,
        // inclusive at both ends.
        String query = "SELECT PRES.*, EVENTO.NOMBRE AS TIPO_EVENTO "
                + "FROM fac_presupuesto PRES "
                + "LEFT JOIN pac_paciente PACIENTE ON PRES.PACIENTE_ID = PACIENTE.ID_PACIENTE "
                + "LEFT JOIN nom_cat_tipo_evento EVENTO ON PRES.TIPO_EVENTO_ID = EVENTO.TIPO_EVENTO_ID "
                + "WHERE PACIENTE.ID_PACIENTE = #{pacienteId} "
                + "AND  DATE(PRES.FECHA_REGISTRO) >= DATE(#{fecha1}) AND  DATE(PRES.FECHA_REGISTRO) <= DATE(#{fecha2})";
        
        // The event-type condition is appended only when tipoEventoId differs from 0. One status
        // clause is appended in either branch below, so a single query never mixes current and
        // historic statuses.
        if(dto.getTipoEventoId() != 0){
            query += " AND EVENTO.TIPO_EVENTO_ID = #{tipoEventoId}";
        }
        
        if(dto.getHistorico()){
            query += " AND PRES.ESTATUS in (3, 4)";
        }else{
            query += " AND PRES.ESTATUS in (1, 2)";
        }
            
        if (dto.getTipoEventoId() != 0) {
            dto.setTipoEventoId(dto.getTipoEventoId());
        }

        dto.setSql(query);
        
        // Returns the mapper's raw, untyped List.
        return facturacionDAOMyBatis.obtenerPresupuestos(dto);
    }
    
    @Override
    public Integer obtenerBloqueo(Integer eventoId){
        // Pass-through to the mapper for the event's lock value.
        return facturacionDAOMyBatis.obtenerBloqueo(eventoId);
    }
}
