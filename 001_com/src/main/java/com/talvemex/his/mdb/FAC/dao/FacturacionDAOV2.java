/*
 * Declares the data access used to work out how an event's services are charged between the
 * patient and insurers, together with the SQL it runs. The queries fetch an event's service lines
 * with any existing commercial and particular charges, the patient's insurers by priority,
 * agreement prices and coverage, and package components. They also check billable schedules,
 * active locks and validations. The methods read those results, then insert, delete or unreconcile
 * charge rows and Bit entries, taking an event id, a single charge id or a String of charges.
 * Queries use two placeholder styles, #{name} and :name, so each must go through a binder that
 * accepts its syntax.
 */
package com.talvemex.his.mdb.FAC.dao;

import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosConvenioDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.List;

public interface FacturacionDAOV2 {

    /**
     * Lists each service line of the event with its catalog price, package flag and fiscal class,
     * plus the id and modified flag of any commercial or particular charge. The LEFT JOINs keep
     * lines that have no charge: their charge ids come back null, and IFNULL turns their modified
     * flags into 0. Particular charges whose TIPO_CARGO_ID is 3 are left out of the join. Each
     * subquery counts reconciliation rows for its charge, giving 0 when the id is null because
     * NULL equals nothing.
     */
    public final static String QRY_PRESTACIONES_PENDIENTES_PAGO = "SELECT " +
            " DISTINCT PEVP.EVENTO_PRESTACION_ID AS eventoPrestacionId , " +
            " PEVP.PRODUCTO_PRESTACION_ID AS idProductoPrestacion, " +
            " PEVP.CANTIDAD AS cantidad, " +
            " PEVP.PRESTACION_DEFAULT AS origenPrestacion, " +
            " PEVP.FECHA_CARGA AS fechaCargaPrestacion, " +
            " NPPR.PRECIO AS precioPrestacion, " +
            " NPPR.DESGLOSA_GRUPO AS paquete, " +
            " NPPR.CLASIFICACION_FISCAL_ID as clasificacionFiscalId, " +
            " FCAC.CARGO_ASEG_COMERCIAL_ID AS cargoACId, " +
            " FCAP.CARGO_ASEG_PARTICULAR_ID AS cargoAPId, " +
            " IFNULL(FCAC.MODIFICADO,0) AS modificadoC,  " +
            " IFNULL(FCAP.MODIFICADO,0) AS modificadoP,  " +
            " (SELECT COUNT(1) " +
            " FROM fac_concil_aseg_particular " +
            " WHERE CARGO_ASEG_PARTICULAR_ID = FCAP.CARGO_ASEG_PARTICULAR_ID) AS concialiacionP, " +
            " (SELECT COUNT(1) " +
            " FROM fac_concil_aseg_comercial FCCAC " +
            " WHERE FCCAC.CARGO_ASEG_COMERCIAL_ID = FCAC.CARGO_ASEG_COMERCIAL_ID) AS concialiacionC " +
            "FROM pac_evento_prestacion PEVP " +
            "LEFT JOIN adm_producto_prestacion NPPR ON PEVP.PRODUCTO_PRESTACION_ID = NPPR.PRODUCTO_PRESTACION_ID " +
            "LEFT JOIN fac_cargos_aseg_comercial FCAC ON PEVP.EVENTO_PRESTACION_ID = FCAC.EVENTO_PRESTACION_ID " +
            "LEFT JOIN fac_cargos_aseg_particular FCAP ON PEVP.EVENTO_PRESTACION_ID = FCAP.EVENTO_PRESTACION_ID " +
            " AND FCAP.TIPO_CARGO_ID <> 3 " +
            "WHERE PEVP.EVENTO_ID  = #{eventoId} ORDER BY PEVP.PRODUCTO_PRESTACION_ID";

    /**
     * Returns the insurers linked to the event that reach the given hospital through a
     * core_aseguradora_hospital row matching the agreement, lowest PRIORIDAD first. pac_evento is
     * joined on the patient alone, so a patient with several events yields repeated rows, which
     * DISTINCT folds back into one per insurer. Every join is INNER, so an insurer without a
     * matching agreement or hospital link is dropped.
     */
    public final static String QRY_ASEGURADORAS_PACIENTE = " SELECT " +
            " DISTINCT PASG.PAC_ASEGURADORA_ID AS aseguradoraPacienteId, " +
            " PASG.PRIORIDAD AS prioridadAseguradora, " +
            " PASG.LIMITE_SEGURO as limiteSeguroAseguradora, " +
            " ACASEG.ASEGURADORA_ID AS aseguradaoraId, " +
            " ACASEG.NOMBRE AS nombreAseguradora, " +
            " ACASEG.TIPO_ASEGURADORA_ID AS tipoAseguradoraId, " +
            " PCASEG.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, " +
            " PCASEG.NOMBRE AS nombreConvenioAseguradora, " +
            " PASG.FECHA_INICIA AS fechaInicio, " +
            " PASG.FECHA_FIN AS fechaFin, " +
            " PCASEG.FECHA_INICIO AS fechaInicioConvenioAseguradora, " +
            " PCASEG.FECHA_FIN AS fechaFinConvenioAseguradora, " +
            " CASEGH.ASEGURADORA_HOSPITAL_ID as hospitalAseguradoraId  FROM pac_evento_aseguradora PEVASEG  " +
            "INNER JOIN pac_aseguradora PASG " +
            " ON PEVASEG.PAC_ASEGURADORA_ID = PASG.PAC_ASEGURADORA_ID " +
            " INNER JOIN adm_cat_aseguradora ACASEG ON PASG.ASEGURADORA_ID = ACASEG.ASEGURADORA_ID " +
            " INNER JOIN pac_convenio_aseguradora PCASEG ON PASG.CONVENIO_ASEGURADORA_ID = PCASEG.CONVENIO_ASEGURADORA_ID " +
            " INNER JOIN pac_paciente PPAC ON PASG.ID_PACIENTE = PPAC.ID_PACIENTE " +
            " INNER JOIN pac_evento PEVN ON PPAC.ID_PACIENTE = PEVN.ID_PACIENTE " +
            " INNER JOIN core_aseguradora_hospital CASEGH ON PASG.ASEGURADORA_ID = CASEGH.ASEGURADORA_ID " +
            "AND CASEGH.ASEGURADORA_HOSPITAL_ID = PCASEG.ASEGURADORA_HOSPITAL_ID " +
            " WHERE PEVASEG.EVENTO_ID = #{eventoId} " +
            " AND CASEGH.HOSPITAL_ID = #{hospitalId} " +
            " ORDER BY PASG.PRIORIDAD ASC ";

    /**
     * Gives the active entries of one insurer agreement for one episode type: for each product,
     * its price, quantity, discount, coverage, billable flag and validity dates. An agreement with
     * no active entry for that type returns no rows.
     */
    public final static String QRY_DETALLE_CONVENIO = "SELECT " +
            " PCDA.CONVENIO_DETALLE_ID AS detalleConvenioId, " +
            " PCDA.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, " +
            " PCDA.PRODUCTO_PRESTACION_ID AS productoPrestacionId, " +
            " PCDE.CONVENIO_DETALLE_EVENTO_ID AS convenioDetEventoId, " +
            " PCDE.FECHA_INICIO AS fechaInicioConvenioDetEvento, " +
            " PCDE.FECHA_FIN AS fechaFinConvenioDetEvento, " +
            " PCDE.TIPO_EPISODIO_ID AS tipoEventoConvenioDetEvento, " +
            " PCDE.PRECIO AS precioConvenioDetEvento, " +
            " PCDE.CANTIDAD  AS cantidadConvenioDetEvento, " +
            " PCDE.DESCUENTO AS descuentoConvenioDetEvento, " +
            " PCDE.COBERTURA AS coberturaConvenioDetEvento, " +
            " PCDE.FACTURABLE AS facturableConvenioDetEvento, " +
            " PCDE.ACTIVO AS activoConvenioDetEvento" +
            " FROM pac_convenio_detalle PCDA" +
            " INNER JOIN pac_convenio_aseguradora PCASEG ON" +
            " PCDA.CONVENIO_ASEGURADORA_ID = PCASEG.CONVENIO_ASEGURADORA_ID" +
            " INNER JOIN pac_convenio_detalle_evento PCDE ON" +
            " PCDA.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID" +
            " WHERE PCASEG.CONVENIO_ASEGURADORA_ID = #{convenioAseguradoraId}" +
            " AND PCDE.TIPO_EPISODIO_ID = #{tipoEvento}" +
            " AND PCDE.ACTIVO = 1";

    /**
     * Reads the billable flag of the schedule that owns the event's outpatient appointment, going
     * from appointment to slot to schedule. The next query does the same for equipment
     * appointments and differs only in its starting table.
     */
    public final static String QRY_VALIDA_FACTURABLE_CEX = "SELECT AAM.FACTURABLE AS facturable " +
            "FROM cex_cita_paciente CCP  " +
            "INNER JOIN adm_agenda_cupo AAC ON CCP.ADM_AGENDA_CUPO_ID = AAC.ADM_AGENDA_CUPO_ID " +
            " INNER JOIN adm_agenda AAM ON AAC.ADM_AGENDA_ID = AAM.ADM_AGENDA_ID " +
            "WHERE EVENTO_ID = :p_eventoId";

    public final static String QRY_VALIDA_FACTURABLE_EQU = "SELECT AAM.FACTURABLE AS facturable " +
            "FROM core_cita_equipo CCE  " +
            "INNER JOIN adm_agenda_cupo AAC on CCE.ADM_AGENDA_CUPO_ID = AAC.ADM_AGENDA_CUPO_ID " +
            " INNER JOIN adm_agenda AAM on AAC.ADM_AGENDA_ID = AAM.ADM_AGENDA_ID " +
            "WHERE EVENTO_ID = :p_eventoId";

    /**
     * Counts the event's locks that are active and have no unlock date; 0 means no lock is in
     * force.
     */
    public final static String QRY_VALIDA_BLOQUEO_EVENTO = "SELECT count(1) AS bandera  " +
            "FROM fac_bloqueo_evento FBEV  " +
            "WHERE EVENTO_ID = :p_eventoId  " +
            "AND ESTATUS = 1  AND FECHA_DESBLOQUEO IS NULL";

    public final static String QRY_EVENTO_ASEGURADORA = "SELECT " +
            " PEAS.EVENTO_ASEGURADORA_ID AS aseguradoraEventoId, " +
            " PEAS.PAC_ASEGURADORA_ID AS aseguradoraPacienteId " +
            "FROM pac_evento_aseguradora PEAS " +
            "WHERE PEAS.EVENTO_ID = :p_eventoId";

    /**
     * Expands a package: each row is a component service whose parent PRODUCTO_PRESTACION_ID_P is
     * the given id, with the quantity of that component. Both the package link and the component
     * must have ESTATUS 1; the tab after SELECT is only whitespace.
     */
    public final static String QRY_PRESTACIONES_PAQUETE = "SELECT \t" +
            "NPP.PRODUCTO_PRESTACION_ID AS idProductoPrestacion, " +
            " APP.CANTIDAD as cantidad " +
            " FROM adm_producto_prestacion NPP INNER JOIN adm_prestaciones_paquete APP " +
            "ON NPP.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID " +
            "WHERE APP.PRODUCTO_PRESTACION_ID_P =:p_prestacionId AND APP.ESTATUS = 1 " +
            "AND NPP.ESTATUS = 1";

    /**
     * Counts the commercial charges already made for one service in one event under one agreement
     * detail entry. Having no GROUP BY, COUNT still returns a single row with 0 when there are
     * none.
     */
    public final static String QRY_PRESTACIONES_CUBIERTAS_EVENTO = "SELECT " +
            "COUNT(FCAC.EVENTO_PRESTACION_ID) AS prestacionesCubiertas " +
            "FROM fac_cargos_aseg_comercial FCAC " +
            " INNER JOIN pac_evento_prestacion PEVP " +
            " ON FCAC.EVENTO_PRESTACION_ID = PEVP.EVENTO_PRESTACION_ID " +
            "WHERE PEVP.PRODUCTO_PRESTACION_ID = :p_prestacionId " +
            "AND PEVP.EVENTO_ID = :p_eventoId " +
            "AND FCAC.CONVENIO_DETALLE_EVENTO_ID = :p_convenioDetalleEvento";

    /**
     * Returns the commercial charges of the episode the event belongs to, but only when that event
     * has a validation with ESTATUS 1. Charges are matched by episode, so charges from other
     * events of the same episode are included too. The agreement joins keep only charges whose
     * detail entry exists and links to a detail row, and DISTINCT removes repeats caused by
     * several validation rows.
     */
    public final static String QRY_VALIDA_VOBO_EVENTO = "SELECT DISTINCT FCAC.CARGO_ASEG_COMERCIAL_ID  as cargoACId " +
            "FROM fac_cargos_aseg_comercial FCAC " +
            "INNER JOIN pac_evento PAEV ON FCAC.EPISODIO_ID = PAEV.EPISODIO_ID " +
            "INNER JOIN fac_validacion_evento FVEV ON PAEV.EVENTO_ID = FVEV.EVENTO_ID " +
            "INNER JOIN pac_convenio_detalle_evento PCDEV ON FCAC.CONVENIO_DETALLE_EVENTO_ID = PCDEV.CONVENIO_DETALLE_EVENTO_ID " +
            "INNER JOIN pac_convenio_detalle PCD ON PCDEV.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID " +
            "WHERE FVEV.EVENTO_ID = :p_eventoId AND FVEV.ESTATUS = 1";

    /**
     * Finds the patient's insurer rows with ASEGURADORA_ID 0 for the given hospital, selected by
     * patient rather than by event. The patient and hospital filters sit in the ON clause of an
     * INNER JOIN, which restricts rows just as a WHERE would. Unlike the event query, it returns
     * no hospital-insurer id and does not tie the hospital row to the agreement.
     */
    public final static String QRY_ASEG_PARTICULAR_PACIENTE = " SELECT " +
            " DISTINCT PASG.PAC_ASEGURADORA_ID AS aseguradoraPacienteId, " +
            " PASG.PRIORIDAD AS prioridadAseguradora, " +
            " PASG.LIMITE_SEGURO as limiteSeguroAseguradora, " +
            " ACASEG.ASEGURADORA_ID AS aseguradaoraId, " +
            " ACASEG.NOMBRE AS nombreAseguradora, " +
            " ACASEG.TIPO_ASEGURADORA_ID AS tipoAseguradoraId, " +
            " PCASEG.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, " +
            " PCASEG.NOMBRE AS nombreConvenioAseguradora, " +
            " PASG.FECHA_INICIA AS fechaInicio, " +
            " PASG.FECHA_FIN AS fechaFin, " +
            " PCASEG.FECHA_INICIO AS fechaInicioConvenioAseguradora, " +
            " PCASEG.FECHA_FIN AS fechaFinConvenioAseguradora  FROM pac_aseguradora PASG " +
            " INNER JOIN core_aseguradora_hospital CASEGH ON PASG.ASEGURADORA_ID = CASEGH.ASEGURADORA_ID " +
            " INNER JOIN adm_cat_aseguradora ACASEG ON PASG.ASEGURADORA_ID = ACASEG.ASEGURADORA_ID " +
            " INNER JOIN pac_convenio_aseguradora PCASEG ON PASG.CONVENIO_ASEGURADORA_ID = PCASEG.CONVENIO_ASEGURADORA_ID " +
            " INNER JOIN pac_paciente PPAC ON PASG.ID_PACIENTE = PPAC.ID_PACIENTE " +
            " AND PASG.ASEGURADORA_ID = 0 " +
            " AND PPAC.ID_PACIENTE = #{pacienteId} " +
            " AND CASEGH.HOSPITAL_ID = #{hospitalId} " +
            " ORDER BY PASG.PRIORIDAD ASC";




    public FacEventosDTO obtenerEvento(int eventoId);

    public FacDatosPrestacionesDTO obtenerFacCargosAsegComercial(int eventoPrestacionId);

    public FacDatosPrestacionesDTO obtenerCargosAsegParticular(int eventoPrestacionId);


    /**
     * Lists the event's service lines that have neither a particular nor a commercial charge: each
     * LEFT JOIN leaves its charge id null exactly when no charge row matches. Its placeholder is
     * :pEventoId, without the underscore used by the other named queries.
     */
    public final static String QRY_PRESTACIONES_NO_CARGOS = "SELECT " +
            " PEP.PRODUCTO_PRESTACION_ID AS prductoPrestacionId, " +
            " PEP.EVENTO_ID AS eventoId, " +
            " PEP.CANTIDAD AS cantidad, " +
            " APP.NOMBRE AS nombrePrestacion, " +
            " PEP.FECHA_CARGA AS fechaCarga " +
            " FROM pac_evento_prestacion PEP " +
            "LEFT JOIN fac_cargos_aseg_particular PARTICULAR on PEP.EVENTO_PRESTACION_ID = PARTICULAR.EVENTO_PRESTACION_ID " +
            "LEFT JOIN fac_cargos_aseg_comercial COM on PEP.EVENTO_PRESTACION_ID = COM.EVENTO_PRESTACION_ID " +
            "LEFT JOIN adm_producto_prestacion APP ON PEP.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID " +
            "WHERE EVENTO_ID = :pEventoId AND PARTICULAR.CARGO_ASEG_PARTICULAR_ID IS NULL AND COM.CARGO_ASEG_COMERCIAL_ID IS NULL";


    public List<SeparacionCuentaDTO> obtenPrestacionesEvento(SeparacionCuentaDTO separacionCuenta);




    public List<FacAsegPacienteDTO> obtenAseguradorasPaciente(SeparacionCuentaDTO separacionCuenta);


    public List<FacAsegPacienteDTO> obtenAseguradoraParticularPaciente(SeparacionCuentaDTO separacionCuenta);

    public  List<FacDatosConvenioDTO> obtenDetalleConvenio(FacAsegPacienteDTO aseguradoraPaciente);

    public List<SeparacionCuentaDTO> obtenPrestacionesPaquete(Integer prestacionId);

    public int validaFacturableCEX(SeparacionCuentaDTO separacionCuenta,int tipoEvento);

    public  int validaBloqueoEvento(SeparacionCuentaDTO separacionCuenta);

    public int obtenPrestacionCubiertasEvento(Integer prestacionId, Integer eventoId, Integer convenioDetalleEventoId);

    public List<SeparacionCuentaDTO> obtenCargosVoboAseg(Integer eventoId);

    public List<PacEventoPrestacionDTO> obtenerPrestacionesNoCargos(Integer eventoId);

    public Boolean insertarBitCargosParticulares(String cargos);

    public Boolean eliminarBitCargosParticulares(Integer cargoAsegParticularId);

    public Boolean insertarBitCargosComerciales(String cargos);

    public Boolean eliminarBitCargosComerciales(Integer cargoAsegComercialId);

    /**
     * These two take an event id and so act on every charge of an event, whereas the per-charge
     * removals take one charge id.
     */
    public Boolean eliminarTodoCargosParticulares(Integer eventoId);

    public Boolean eliminarTodoCargosComerciales(Integer eventoId);

    public Boolean insertaarCargosComerciales(String cargos);

    public Boolean insertaarCargosParticulares(String cargos);

    public Boolean eliminarConciliacionesParticulares(Integer cargoAsegParticularId);

    public Boolean eliminarConciliacionesComerciales(Integer cargoAsegComercialId);

    public Boolean quitarConciliacionAbonosComerciales(String cargos);

    public Boolean quitarConciliacionAbonosParticulares(String cargos);
}
