/*
 * Builds MySQL query text for the surgery module and hands each finished string to a MyBatis
 * mapper, which runs it and fills DTO fields from the column aliases. Ids, hospital ids, usernames
 * and date values are concatenated into the SQL: text placed between single quotes goes through
 * escaparLiteral first, while numeric ids are appended as they are, so a null id becomes the word
 * null in the SQL. Two mappers run the built statements, and a third, HospitalDAOMybatis, resolves
 * a hospital from the current user's role. listarMed and obtenerXUsername build no SQL and pass
 * their argument straight to the mapper. Methods that read SecurityContextHolder need an
 * authenticated request, and no state is kept between calls beyond the injected mappers.
 */
package com.talvemex.his.mdb.BQR.dao.impl;

import com.talvemex.his.mdb.BQR.dao.CirugiaDAO;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.dto.PersonalCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.QuirofanoDTO;
import com.talvemex.his.mdb.BQR.dto.revertirCeparacionCuentasDTO;
import com.talvemex.his.mdb.BQR.dto.solicitudDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.dto.TomaDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.BQR.CirugiaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CatalogoDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Registered as the Spring repository bean named "CirugiaDAO" and reached through the CirugiaDAO
 * interface. As a bean of Spring's default singleton scope it is shared by every request, so all
 * query text and formatters live in local variables and only the injected mappers are fields.
 */
@Repository("CirugiaDAO")
public class CirugiaDAOImpl implements CirugiaDAO {

    /**
     * Mapper used here for three statements: the bridge ids in
     * listarPrestacionesBycirugiaPrestacion, the prestaciones in listarPrestaciones and the
     * vital-sign values in obtenerTomasSVCirugia. Each of those methods receives a complete SQL
     * string built in this class.
     */
    @Autowired
    private BqrAltaMedicaDAOMyBatis bqrAltaMedicaDAOMyBatis;

    /**
     * Mapper that runs the remaining statements. Its methods take the SQL text built here, or the
     * raw DTO or username for listarMed and obtenerXUsername, and map the aliased columns onto the
     * returned DTOs, so an alias changed in any query here has to keep matching what the mapper
     * maps.
     */
    @Autowired
    private CirugiaDAOMyBatis cirugiaDAOMyBatis;
    
    /**
     * Role-to-hospital lookup: obtenerIdHospital takes the numeric role id derived from the
     * logged-in username and returns a HospitalDTO. listarSolicitudes and
     * obtenerMedicamentosOxigeno call it.
     */
    @Autowired
    private HospitalDAOMybatis hospitalDAOMybatis;

    // Escapa diagonales invertidas y comillas de un valor que se concatena dentro de un literal SQL
    private static String escaparLiteral(Object valor) {
        // String.valueOf turns a null argument into the four letters null, so a null value ends up
        // as the quoted text 'null' and not as SQL NULL; numbers and dates print through their
        // toString. Backslashes are doubled because MySQL's default mode treats a backslash inside
        // a quoted literal as an escape, and a single quote is doubled so it stays part of the
        // value. For example, O'Br\ becomes O''Br\\, and once the caller wraps it in quotes MySQL
        // reads it back as O'Br\. The result carries no surrounding quotes; each caller adds them.
        return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
    }

    /**
     * Returns the surgeries in status 1 that the user in dto.getSolUsuarioRegistro() registered at
     * hospital dto.getSolHospitalId(). Names are built as NOMBRE, a space, PRIMER_APELLIDO, and
     * then a space and SEGUNDO_APELLIDO only when the second surname is present: N, P and null
     * give 'N P', and N, P and S give 'N P S'. Because CONCAT yields NULL when any argument is
     * NULL, a missing first name or first surname makes the whole name null. The surgeon name
     * follows the same rule with MATERNO, written as IF(ISNULL(...) = 0, ' ', '').
     */
    @Override
    public List<CirugiaDTO> listarCirugiaSolicitud(CirugiaDTO dto) {
        // Patient data can come from two paths. pacientePac joins on cirugia.PACIENTE_ID and is
        // used when the surgery has no event; paciente joins through the event and is used
        // otherwise. Every CASE on EVENTO_ID IS NULL picks between the two, and procedencia falls
        // back to 'Estancia Corta' when no event type is found. The expediente is looked up on
        // each path, but only in the request hospital. pacienteId is always read from pacientePac,
        // so it is null when cirugia.PACIENTE_ID is empty, even if the event has a patient.
        String QRY_SOLICITADOS = " SELECT DISTINCT cirugia.CIRUGIA_ID AS cirugiaId, cirugia.EVENTO_ID AS eventoId, "
                + "IFNULL(tipoEvento.NOMBRE, 'Estancia Corta') \n"
                + "                                                        AS procedencia, "
                + "CASE WHEN cirugia.EVENTO_ID IS NULL "
                + "	THEN CONCAT(pacientePac.NOMBRE, ' ', pacientePac.PRIMER_APELLIDO, IF(ISNULL(pacientePac.SEGUNDO_APELLIDO), '', ' '), "
                + "IFNULL(pacientePac.SEGUNDO_APELLIDO, '')) "
                + " ELSE CONCAT(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO), '', ' '), "
                + "IFNULL(paciente.SEGUNDO_APELLIDO, '')) END                                              "
                + "                                 AS nombrePaciente, "
                + "CASE WHEN cirugia.EVENTO_ID IS NULL "
                + "	THEN pacientePac.FECHA_NACIMIENTO ELSE paciente.FECHA_NACIMIENTO END                "
                + "                               AS fechaNaciemiento, "
                + "CASE WHEN cirugia.EVENTO_ID IS NULL "
                + "	THEN pacientePac.SEXO_ID  ELSE paciente.SEXO_ID END                                "
                + "                               AS sexo, "
                + "pacientePac.ID_PACIENTE AS pacienteId,  "
                + "CASE WHEN cirugia.EVENTO_ID IS NULL "
                + "	THEN expedienteAc.NO_EXPEDIENTE  ELSE expediente.NO_EXPEDIENTE END"
                + "								\n"
                + "                                                         AS expediente, CONCAT(personal.NOMBRE, ' ', personal.PATERNO, IF(ISNULL(personal."
                + "MATERNO) = 0, ' ', ''), IFNULL(personal.MATERNO, '')) AS nombreCirujano,servEsp."
                + "NOMBRE AS servEsp ,proce.NOMBRE AS procedimiento, cirugia.ESTATUS AS estatus, esta"
                + "tus.NOMBRE AS estatusCl, cirugia.SOL_URGENTE AS solUrgente,cirugia.SOL_FECHA_PR"
                + "EVISTA AS solFechaPrevista, cirugia.SOL_CIRUJANO_ID AS solC"
                + "irujanoId, cirugia.SOL_SERV_ESPECIALIDAD_ID AS solServEspecialidadId, cirugia.S"
                + "OL_DURACION AS solDuracion, cirugia.SOL_OBSERVACIONES AS solObservaciones, ciru"
                + "gia.SOL_USUARIO_REGISTRO AS solUsuarioRegistro, cirugia.SOL_FECHA_REGISTRO AS s"
                + "olFechaRegistro, cirugia.SOL_MOTIVO_ANULACION_ID AS solMotivoAnulacionId, cirug"
                + "ia.SOL_QUIROFANO_ID AS solQuirofanoId, cirugia.SOL_USUARIO_ANULACION AS solUsua"
                + "rioAnulacion, cirugia.SOL_FECHA_ANULACION AS solFechaAnulacion, cirugia.SOL_TIP"
                + "O_PROCEDIMIENTO_ID AS solTipoProcedimientoId  FROM bqr_cirugia cirugia  "
                +" LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID "
                +" LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_ID "
                +" LEFT JOIN pac_paciente pacientePac ON cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE "
                +" LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "
                +" LEFT JOIN pac_expediente expedienteAc ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID AND expedienteAc.HOSPITAL_ID = " + dto.getSolHospitalId()
                +"	LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + dto.getSolHospitalId()
                +"	LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                +" LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID "
                +" LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
                +" LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID "
                +" WHERE cirugia.SOL_USUARIO_REGISTRO = '" + escaparLiteral(dto.getSolUsuarioRegistro()) + "'"
                + " AND cirugia.ESTATUS = 1 AND cirugia.SOL_HOSPITAL_ID = " + dto.getSolHospitalId();
        // The mapper only executes the finished string and maps rows to CirugiaDTO. DISTINCT
        // removes rows that are equal in every selected column. Rows that differ in any joined
        // value, such as two expediente numbers for the same patient and hospital, both stay in
        // the list.
        List<CirugiaDTO> cirugias = cirugiaDAOMyBatis.listarCirugiaSolicitud(QRY_SOLICITADOS);
        return cirugias;
    }

    /**
     * Lists, for one surgery, the links between its active prestaciones (bqr_cirugia_prestacion
     * with ESTATUS 1) and the event prestaciones they were posted as. The links are read from the
     * bridge table bqr_cirugia_prestacion_evento.
     */
    @Override
    public List<NCVEDTO> listarPrestacionesByPrestacionEvento(CirugiaDTO dto) {
        // Each result row is one bridge row and carries three keys: the surgery prestacion as id,
        // the event prestacion as eventoPrestacionId, and the bridge row itself. The inner joins
        // drop any bridge row whose surgery prestacion or event prestacion does not exist. The
        // status filter applies only to the surgery prestacion, not to the event prestacion. A
        // null dto.getCirugiaId() becomes CIRUGIA_ID = null, which matches no row and gives an
        // empty result.
        String QRY_PRESTACIONES = " SELECT DISTINCT  crpres.CIRUGIA_PRESTACION_ID AS id, "
                + " prestacionEvento.EVENTO_PRESTACION_ID AS eventoPrestacionId, "
                + " BCPE.CIRUGIA_PRESTACION_EVENTO_ID AS cirugiaPrestacionEventoId "
                + "FROM bqr_cirugia_prestacion_evento BCPE "
                + " INNER JOIN bqr_cirugia_prestacion crpres ON BCPE.CIRUGIA_PRESTACION_ID = crpres."
                + "CIRUGIA_PRESTACION_ID "
                + " INNER JOIN pac_evento_prestacion prestacionEvento ON BCPE.EVENTO_PRESTACION_ID "
                + "= prestacionEvento.EVENTO_PRESTACION_ID "
                + "WHERE crpres.CIRUGIA_ID = " + dto.getCirugiaId()
                + " AND crpres.ESTATUS = 1";

        // Runs through cirugiaDAOMyBatis; only the three ids are selected, so they are the only
        // NCVEDTO columns this query supplies.
        List<NCVEDTO> prestaciones = cirugiaDAOMyBatis.listarPrestacionesByPrestacionEvento(QRY_PRESTACIONES);
        return prestaciones;
    }  
    
    /**
     * Returns the bridge row ids that tie one surgery prestacion to event prestaciones. There is
     * no status filter, so the rows come back whatever ESTATUS the prestacion has.
     */
    @Override
    public List<NCVEDTO> listarPrestacionesBycirugiaPrestacion(Integer cirugiaPrestacionID) {
        // The inner join means a surgery prestacion with no bridge rows gives an empty list, and
        // one linked to three event prestaciones gives three rows. The id is appended unquoted, so
        // a null argument produces = null and no rows.
        String SQL_cirugiaPrestacionEvento
                = " SELECT cirugiaPrestacionEvento.CIRUGIA_PRESTACION_EVENTO_ID AS cirugiaPrestacionEventoId "
                + " FROM bqr_cirugia_prestacion cirugiaPrestacion "
                + "INNER JOIN bqr_cirugia_prestacion_evento cirugiaPrestacionEvento "
                + "ON cirugiaPrestacion.CIRUGIA_PRESTACION_ID = cirugiaPrestacionEvento.CIRUGIA_PRESTACION_ID  "
                + " WHERE cirugiaPrestacion.CIRUGIA_PRESTACION_ID = " + cirugiaPrestacionID;

        // This statement goes to bqrAltaMedicaDAOMyBatis rather than cirugiaDAOMyBatis, so the
        // NCVEDTO mapping applied is the one in that mapper; only cirugiaPrestacionEventoId is
        // selected.
        List<NCVEDTO> prestaciones = bqrAltaMedicaDAOMyBatis.listarPrestacionesBycirugiaPrestacion(SQL_cirugiaPrestacionEvento);

        return prestaciones;
    }  

    /**
     * Fetches the commercial and particular insurance charges recorded against one event
     * prestacion, together with the MODIFICADO flag of each.
     */
    @Override
    public List<revertirCeparacionCuentasDTO> cargargosByEventoPrestacion(Integer eventoPrestacionId) {
        // Both charge tables are LEFT JOINed to the same event prestacion independently, so the
        // rows are the cross product of its charges. Two commercial charges and one particular
        // charge give two rows, each repeating the particular id. Two commercial charges and no
        // particular charge give two rows with particularId null. Zero rows come back only when
        // the event prestacion itself does not exist, because the FROM table is filtered by its
        // own key.
        String QRY_cargos = "SELECT "
                + " COMERCIAL.CARGO_ASEG_COMERCIAL_ID AS comercialId,"
                + " COMERCIAL.MODIFICADO AS modificadoComercial,"
                + " PARTICULAR.CARGO_ASEG_PARTICULAR_ID AS particularId,"
                + " PARTICULAR.MODIFICADO AS modificadoParticular"
                + " FROM pac_evento_prestacion eventoPrestacion"
                + " LEFT JOIN fac_cargos_aseg_comercial COMERCIAL"
                + " ON eventoPrestacion.EVENTO_PRESTACION_ID = COMERCIAL.EVENTO_PRESTACION_ID"
                + " LEFT JOIN fac_cargos_aseg_particular PARTICULAR"
                + " ON eventoPrestacion.EVENTO_PRESTACION_ID = PARTICULAR.EVENTO_PRESTACION_ID"
                + " WHERE eventoPrestacion.EVENTO_PRESTACION_ID = " + eventoPrestacionId;
        // removeIf needs the mapper to return a modifiable list; an unmodifiable one would throw
        // UnsupportedOperationException there.
        List<revertirCeparacionCuentasDTO> cargos = cirugiaDAOMyBatis.cargargosByEventoPrestacion(QRY_cargos);
        // the LEFT JOINs give one all-null row for an item without charges, which MyBatis maps to null
        cargos.removeIf(java.util.Objects::isNull);
        // After the filtering, an event prestacion with no charge at all yields an empty list and
        // not a single element.
        return cargos;
    }

    /**
     * Lists the reconciliation (abono) rows recorded against one particular-insurance charge. The
     * key is the same CARGO_ASEG_PARTICULAR_ID that cargargosByEventoPrestacion returns as
     * particularId.
     */
    @Override
    public List<revertirCeparacionCuentasDTO> concilByCargosParticular(Integer particularId) {
        // The inner join returns one row per fac_concil_aseg_particular entry of that charge, and
        // an empty list when there are none. Only the reconciliation id is selected, mapped as
        // abonoParticularid. A null particularId becomes = null in the SQL and matches nothing.
        String QRY_consil = "SELECT abonos.CONCIL_ASEG_PARTICULAR_ID AS abonoParticularid "
                + "FROM fac_cargos_aseg_particular particular "
                + " INNER JOIN fac_concil_aseg_particular abonos "
                + "ON particular.CARGO_ASEG_PARTICULAR_ID = abonos.CARGO_ASEG_PARTICULAR_ID "
                + "WHERE particular.CARGO_ASEG_PARTICULAR_ID = " + particularId;
        List<revertirCeparacionCuentasDTO> abonos = cirugiaDAOMyBatis.concilByCargosParticular(QRY_consil);
        return abonos;
    }
    
    /**
     * Commercial counterpart of concilByCargosParticular: it returns the reconciliation rows of
     * one commercial charge, keyed by the comercialId that cargargosByEventoPrestacion returns.
     */
    @Override
    public List<revertirCeparacionCuentasDTO> concilBycargosComercial(Integer comercialId) {
        // Returns one row per fac_concil_aseg_comercial entry of that charge, mapped as
        // abonoComercialid. No entries, or a null comercialId, give an empty list.
        String QRY_consil = "SELECT abonos.CONCIL_ASEG_COMERCIAL_ID AS abonoComercialid "
                + "FROM fac_cargos_aseg_comercial COMERCIAL "
                + " INNER JOIN fac_concil_aseg_comercial abonos "
                + "ON COMERCIAL.CARGO_ASEG_COMERCIAL_ID = abonos.CARGO_ASEG_COMERCIAL_ID "
                + "WHERE COMERCIAL.CARGO_ASEG_COMERCIAL_ID = " + comercialId;
        List<revertirCeparacionCuentasDTO> abonos = cirugiaDAOMyBatis.concilBycargosComercial(QRY_consil);
        return abonos;
    }
    
    /**
     * Lists the surgeries of a hospital whose status is other than 1 and whose ESTATUS_CEYE is 1.
     * Each row carries patient, surgeon, room and request details.
     */
    @Override
    public List<CirugiaDTO> listarCirugiaCEYE(Integer hospitalId) {
        // Unlike listarCirugiaSolicitud, patient data here comes only through the event. A surgery
        // without EVENTO_ID therefore has null patient, expediente and procedencia columns, and
        // the expediente is matched on the event's own hospital rather than on a parameter. The
        // hospital filter uses PROG_HOSPITAL_ID, and the room number comes from PROG_QUIROFANO_ID.
        // The surgeon name puts a space before MATERNO only when MATERNO is present: N, P and null
        // give 'N P'.
        String QRY_SOLICITADOS = "SELECT DISTINCT \n"
                + "  cirugia.CIRUGIA_ID                                                                                AS cirugiaId,\n"
                + "  cirugia.EVENTO_ID                                                                                 AS eventoId,\n"
                + "  tipoEvento.NOMBRE                                                                                 AS procedencia,\n"
                + "  CONCAT(paciente.NOMBRE,' ' , paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO), '', ' '), IFNULL(paciente.SEGUNDO_APELLIDO, '') ) AS nombrePaciente,\n"
                + "  paciente.NOMBRE  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AS nombre,\n"
                + "  paciente.PRIMER_APELLIDO  \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AS primerApellido,\n"
                + "  paciente.SEGUNDO_APELLIDO \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AS segundoApellido,\n"
                + "  paciente.FECHA_NACIMIENTO                                                                         AS fechaNaciemiento,\n"
                + "  paciente.SEXO_ID                                                                                  AS sexo,\n"
                + "  paciente.ID_PACIENTE                                                                              AS pacienteId,\n"
                + "  expediente.NO_EXPEDIENTE                                                                          AS expediente,\n"
                + "  CONCAT(personal.NOMBRE,' ' , personal.PATERNO, IF(ISNULL(personal.MATERNO), '', ' '), IFNULL(personal.MATERNO, '') ) AS nombreCirujano,\n"
                + "  servEsp.NOMBRE                                                                                    AS servEsp,\n"
                + "  proce.NOMBRE                                                                                      AS procedimiento,\n"
                + "  cirugia.ESTATUS                                                                                   AS estatus,\n"
                + "  quirofano.NUMERO                                                                                  AS numero,\n"
                + "  estatus.NOMBRE                                                                                    AS estatusCl,\n"
                + "  cirugia.SOL_URGENTE                                                                               AS solUrgente,\n"
                + "  cirugia.SOL_FECHA_PREVISTA                                                                        AS solFechaPrevista,\n"
                + "  cirugia.SOL_CIRUJANO_ID                                                                           AS solCirujanoId,\n"
                + "  cirugia.SOL_SERV_ESPECIALIDAD_ID                                                                  AS solServEspecialidadId,\n"
                + "  cirugia.SOL_DURACION                                                                              AS solDuracion,\n"
                + "  cirugia.SOL_OBSERVACIONES                                                                         AS solObservaciones,\n"
                + "  cirugia.SOL_USUARIO_REGISTRO                                                                      AS solUsuarioRegistro,\n"
                + "  cirugia.SOL_FECHA_REGISTRO                                                                        AS solFechaRegistro,\n"
                + "  cirugia.SOL_MOTIVO_ANULACION_ID                                                                   AS solMotivoAnulacionId,\n"
                + "  cirugia.SOL_QUIROFANO_ID                                                                          AS solQuirofanoId,\n"
                + "  cirugia.SOL_USUARIO_ANULACION                                                                     AS solUsuarioAnulacion,\n"
                + "  cirugia.SOL_FECHA_ANULACION                                                                       AS solFechaAnulacion,\n"
                + "  cirugia.SOL_TIPO_PROCEDIMIENTO_ID                                                                 AS solTipoProcedimientoId,\n"
                + "  evento.TIPO_EVENTO_ID                                                                             AS tipoEventoId\n"
                + "FROM bqr_cirugia cirugia\n"
                + "  LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID\n"
                + "  LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_ID\n"
                + "  LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE\n"
                + "  LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID\n"
                + "  LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID\n"
                + "  LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n"
                + "  LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID\n"
                + "  LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID\n"
                + "  LEFT JOIN adm_ear_bqr quirofano ON cirugia.PROG_QUIROFANO_ID = quirofano.EAR_BQR_ID\n"
                + "WHERE cirugia.ESTATUS != 1 AND cirugia.ESTATUS_CEYE=1 AND cirugia.PROG_HOSPITAL_ID = " + hospitalId;
        // hospitalId is appended unquoted; a null value gives = null and an empty result.
        List<CirugiaDTO> cirugias = cirugiaDAOMyBatis.listarCirugiaCEYE(QRY_SOLICITADOS);
        return cirugias;
    }

    /**
     * Lists every surgery attached to one event, except those in status 1, with the room number
     * and ESTATUS_CEYE.
     */
    @Override
    public List<CirugiaDTO> listarCirugiasPorEvento(CirugiaDTO dto) {
        // The query starts from pac_evento and INNER JOINs bqr_cirugia, so only surgeries whose
        // EVENTO_ID equals dto.getEventoId() can appear. Every other join is LEFT, so a missing
        // catalogue row only leaves its columns null. The expediente is taken in the event's own
        // hospital. The result includes estatusCEYE, the column that listarCirugiaCEYE filters on
        // without returning.
        String SQL_CIRUGIAS_EVENTO = "SELECT DISTINCT \n"
                + "  cirugia.CIRUGIA_ID                                                                                AS cirugiaId,\n"
                + "  cirugia.EVENTO_ID                                                                                 AS eventoId,\n"
                + "  tipoEvento.NOMBRE                                                                                 AS procedencia,\n"
                + "    CONCAT(paciente.NOMBRE,' ' , paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO), '', ' '), IFNULL(paciente.SEGUNDO_APELLIDO, '') ) AS nombrePaciente,\n"
                + "  paciente.NOMBRE                                                                                   AS nombre,\n"
                + "  paciente.PRIMER_APELLIDO                                                                          AS primerApellido,\n"
                + "  paciente.SEGUNDO_APELLIDO                                                                         AS segundoApellido,\n"
                + "  paciente.FECHA_NACIMIENTO                                                                         AS fechaNaciemiento,\n"
                + "  paciente.SEXO_ID                                                                                  AS sexo,\n"
                + "  paciente.ID_PACIENTE                                                                              AS pacienteId,\n"
                + "  expediente.NO_EXPEDIENTE                                                                          AS expediente,\n"
                + " \n"
                + "  CONCAT(personal.NOMBRE,' ' , personal.PATERNO, IF(ISNULL(personal.MATERNO), '', ' '), IFNULL(personal.MATERNO, '') ) AS nombreCirujano,\n"
                + "  servEsp.NOMBRE                                                                                    AS servEsp,\n"
                + "  proce.NOMBRE                                                                                      AS procedimiento,\n"
                + "  cirugia.ESTATUS                                                                                   AS estatus,\n"
                + "  quirofano.NUMERO                                                                                  AS numero,\n"
                + "  estatus.NOMBRE                                                                                    AS estatusCl,\n"
                + "  cirugia.SOL_URGENTE                                                                               AS solUrgente,\n"
                + "  cirugia.SOL_FECHA_PREVISTA                                                                        AS solFechaPrevista,\n"
                + "  cirugia.SOL_CIRUJANO_ID                                                                           AS solCirujanoId,\n"
                + "  cirugia.SOL_SERV_ESPECIALIDAD_ID                                                                  AS solServEspecialidadId,\n"
                + "  cirugia.SOL_DURACION                                                                              AS solDuracion,\n"
                + "  cirugia.SOL_OBSERVACIONES                                                                         AS solObservaciones,\n"
                + "  cirugia.SOL_USUARIO_REGISTRO                                                                      AS solUsuarioRegistro,\n"
                + "  cirugia.SOL_FECHA_REGISTRO                                                                        AS solFechaRegistro,\n"
                + "  cirugia.SOL_MOTIVO_ANULACION_ID                                                                   AS solMotivoAnulacionId,\n"
                + "  cirugia.SOL_QUIROFANO_ID                                                                          AS solQuirofanoId,\n"
                + "  cirugia.SOL_USUARIO_ANULACION                                                                     AS solUsuarioAnulacion,\n"
                + "  cirugia.SOL_FECHA_ANULACION                                                                       AS solFechaAnulacion,\n"
                + "  cirugia.SOL_TIPO_PROCEDIMIENTO_ID                                                                 AS solTipoProcedimientoId,\n"
                + "  cirugia.ESTATUS_CEYE                                                                              AS estatusCEYE\n"
                + "FROM pac_evento evento\n"
                + "  INNER JOIN bqr_cirugia cirugia ON cirugia.EVENTO_ID = evento.EVENTO_ID\n"
                + "  LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID\n"
                + "  LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE\n"
                + "  LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID\n"
                + "  LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID\n"
                + "  LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n"
                + "  LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID\n"
                + "  LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID\n"
                + "  LEFT JOIN adm_ear_bqr quirofano ON cirugia.PROG_QUIROFANO_ID = quirofano.EAR_BQR_ID\n"
                + "WHERE evento.EVENTO_ID = " + dto.getEventoId() + " AND cirugia.ESTATUS != 1";
        // A null event id produces EVENTO_ID = null and an empty list. An event with three
        // surgeries outside status 1 gives at least three rows, and more when a joined table has
        // several matching rows.
        List<CirugiaDTO> cirugias = cirugiaDAOMyBatis.listarCirugiasPorEvento(SQL_CIRUGIAS_EVENTO);
        return cirugias;
    }

    /**
     * Returns the history of surgeries in a status above 2 that were registered by
     * dto.getSolUsuarioRegistro() and programmed at dto.getSolHospitalId(). Only those registered
     * on a day within the closed range dto.getFecha1() to dto.getFecha2() are included.
     */
    @Override
    public List<CirugiaDTO> listarCirugiaHistorial(CirugiaDTO dto) {
        // Patient and expediente are resolved through the same two paths as in
        // listarCirugiaSolicitud, and the annulment reason name is added as motivoAnulacion. Both
        // bounds and SOL_FECHA_REGISTRO are reduced to days with DATE(), so whole days are
        // included: with fecha1 equal to fecha2, every request registered at any time that day is
        // returned. The bounds are whatever String.valueOf prints for the two values. A null bound
        // prints as 'null', DATE then gives NULL, and the comparison drops every row.
        String QRY_HISTORIAL = "SELECT DISTINCT cirugia.CIRUGIA_ID AS cirugiaId, cirugia.EVENTO_ID AS eventoId, IFNULL(t"
                + "ipoEvento.NOMBRE, 'Estancia Corta') \n"
                + "                                                         AS procedencia, CASE WHEN cirug"
                + "ia.EVENTO_ID IS NULL \n"
                + "	THEN CONCAT(pacientePac.NOMBRE, ' ', pacientePac.PRIMER_APELLIDO, IF(ISNULL(pacientePac"
                + ".SEGUNDO_APELLIDO), '', ' '), IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))  ELSE CONCAT(pa"
                + "ciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO), '"
                + "', ' '), IFNULL(paciente.SEGUNDO_APELLIDO, '')) END                                   "
                + "                              AS nombrePaciente, CASE WHEN cirugia.EVENTO_ID IS NULL \n"
                + "	THEN pacientePac.FECHA_NACIMIENTO ELSE paciente.FECHA_NACIMIENTO END                "
                + "               \n"
                + "                                AS fechaNaciemiento, CASE WHEN cirugia.EVENTO_ID IS NULL "
                + "\n"
                + "	THEN pacientePac.SEXO_ID  ELSE paciente.SEXO_ID END                                "
                + "               \n"
                + "                                AS sexo, pacientePac.ID_PACIENTE AS pacienteId, CASE WHEN"
                + " cirugia.EVENTO_ID IS NULL \n"
                + "	THEN expedienteAc.NO_EXPEDIENTE  ELSE expediente.NO_EXPEDIENTE END"
                + "								\n"
                + "\n"
                + "                                                            AS expedien"
                + "te, CONCAT(personal.NOMBRE, ' ', personal.PATERNO, IF(ISNULL(personal.MATERNO) = 0, '"
                + " ', ''), IFNULL(personal.MATERNO, '')) AS nombreCirujano,serv"
                + "Esp.NOMBRE AS servEsp ,proce.NOMBRE AS procedimiento, cirugia.ESTATUS AS estatus, es"
                + "tatus.NOMBRE AS estatusCl, cirugia.SOL_URGENTE AS solUrgente, cirugia.SOL_FECHA_P"
                + "REVISTA AS solFechaPrevista, cirugia.SOL_CIRUJANO_ID AS solCi"
                + "rujanoId, cirugia.SOL_SERV_ESPECIALIDAD_ID AS solServEspecialidadId, cirugia.SO"
                + "L_DURACION AS solDuracion, cirugia.SOL_OBSERVACIONES AS solObservaciones, cirug"
                + "ia.SOL_USUARIO_REGISTRO AS solUsuarioRegistro, cirugia.SOL_FECHA_REGISTRO AS so"
                + "lFechaRegistro, cirugia.SOL_MOTIVO_ANULACION_ID AS solMotivoAnulacionId, cirug"
                + "ia.SOL_QUIROFANO_ID AS solQuirofanoId, cirugia.SOL_USUARIO_ANULACION AS solUsuar"
                + "ioAnulacion, cirugia.SOL_FECHA_ANULACION AS solFechaAnulacion, cirugia.SOL_TIPO"
                + "_PROCEDIMIENTO_ID AS solTipoProcedimientoId, "
                + " anula.NOMBRE AS motivoAnulacion "
                + " FROM bqr_cirugia cirugia "
                + " LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_I"
                + "D LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_I"
                + "D LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJAN"
                + "O_ID = personal.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_cat_serv_especialidad servEsp ON "
                + "cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID LEFT JOIN nom_cat_tipo_e"
                + "vento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO"
                + "_ID LEFT JOIN bqr_tipo_procedimiento proce ON cirugi"
                + "a.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIEN"
                + "TO_ID LEFT JOIN cat_motivo_anulacion_cirugia anula ON c"
                + "irugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGI"
                + "A_ID LEFT JOIN pac_paciente pacientePac ON cirugia.PACIENTE"
                + "_ID = pacientePac.ID_PACIENTE "
                + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE "
                + "= paciente.ID_PACIENTE "
                + " LEFT JOIN pac_expediente expedienteAc ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID AND expedienteAc.HOSPITAL_ID = " + dto.getSolHospitalId()
                + " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + dto.getSolHospitalId()
                + "  WHERE cirugia.SOL_USUARIO_REGISTRO = '" + escaparLiteral(dto.getSolUsuarioRegistro()) + "' "
                + " AND (cirugia.ESTATUS > 2) "
                + "  AND cirugia.PROG_HOSPITAL_ID = " + dto.getSolHospitalId()
                + " AND DATE('" + escaparLiteral(dto.getFecha1()) + "') <= DATE(cirugia.SOL_FECHA_REGISTRO) "
                + "  AND DATE('" + escaparLiteral(dto.getFecha2()) + "') >= DATE(cirugia.SOL_FECHA_REGISTRO) ";

        // The one hospital id is used twice: it picks the expediente rows and it filters
        // PROG_HOSPITAL_ID. A request made at this hospital but programmed at another one is
        // therefore left out.
        List<CirugiaDTO> cirugiasHistorial = cirugiaDAOMyBatis.listarCirugiaHistorial(QRY_HISTORIAL);
        return cirugiasHistorial;
    }

    /**
     * Lists the staff flagged for surgical care (FLAG_ATENCION_CIRUGIA = 1) who hold the given
     * service specialty, with the name parts kept in separate fields.
     */
    @Override
    public List<AdmPersonalDTO> personalCirugia(Integer servEspId) {
        // The chain from personal to personal_datos, personal_especialidades and the specialty
        // catalogue is all INNER JOINs, so a person appears only when every link exists and the
        // specialty is in the catalogue. DISTINCT collapses the repeated rows a person would get
        // from several datos or specialty links to the same specialty. There is no hospital
        // filter, so staff of every hospital with that specialty are returned. A null servEspId
        // matches nothing.
        String QRY_personalCirugia = "SELECT DISTINCT \n"
                + "personal.ADM_PROF_SALUD_GRAL_ID \tAS admProfSaludGralId,\n"
                + "personal.NOMBRE \t\t\t\t\tAS nombre ,\n"
                + "personal.PATERNO \t\t\t\t\tAS paterno ,\n"
                + "personal.MATERNO \t\t\t\t\tAS materno\n"
                + "FROM adm_personal personal\n"
                + "INNER JOIN adm_personal_datos perDatos ON personal.ADM_PROF_SALUD_GRAL_ID = perDatos.ADM_PROF_SALUD_GRAL_ID\n"
                + "INNER JOIN adm_personal_especialidades perServ ON perDatos.ADM_PROF_SALUD_DATAPROF_ID = perServ.ADM_PROF_SALUD_DATAPROF_ID\n"
                + "INNER JOIN adm_cat_serv_especialidad serv ON perServ.SERV_ESPECIALIDAD_ID = serv.SERV_ESPECIALIDAD_ID\n"
                + "WHERE perDatos.FLAG_ATENCION_CIRUGIA = 1\n"
                + "AND perServ.SERV_ESPECIALIDAD_ID = " + servEspId;
        List<AdmPersonalDTO> personalCirugia = cirugiaDAOMyBatis.personalCirugia(QRY_personalCirugia);
        return personalCirugia;
    }

    /**
     * Same staff list as personalCirugia, further limited to people whose user account holds a
     * role that belongs to profile perfil. The profile id is returned as perfil.
     */
    @Override
    public List<AdmPersonalDTO> personalCirugiaRol(Integer servEspId, Integer perfil) {
        // The extra INNER JOINs run from the staff member to adm_usuario_profesional through
        // AGENTE_ID, then to the assigned roles and their profile. Staff without a linked user, or
        // without a role in that profile, drop out. A person holding two roles of the same profile
        // still appears once, because every selected column, PERFIL_ID included, is equal in both
        // rows and DISTINCT merges them. Both ids are appended unquoted, so a null in either gives
        // an empty list.
        String QRY_personalCirugia =
                "SELECT DISTINCT \n" +
                        "personal.ADM_PROF_SALUD_GRAL_ID \tAS admProfSaludGralId,\n" +
                        "personal.NOMBRE \t\t\t\t\tAS nombre ,\n" +
                        "personal.PATERNO \t\t\t\t\tAS paterno ,\n" +
                        "personal.MATERNO \t\t\t\t\tAS materno,\n"+
                        "perfil.PERFIL_ID\t\t\t\t\tAS perfil\n"+
                        "FROM adm_personal personal\n" +
                        "INNER JOIN adm_personal_datos perDatos ON personal.ADM_PROF_SALUD_GRAL_ID = perDatos.ADM_PROF_SALUD_GRAL_ID\n" +
                        "INNER JOIN adm_personal_especialidades perServ ON perDatos.ADM_PROF_SALUD_DATAPROF_ID = perServ.ADM_PROF_SALUD_DATAPROF_ID\n" +
                        "INNER JOIN adm_cat_serv_especialidad serv ON perServ.SERV_ESPECIALIDAD_ID = serv.SERV_ESPECIALIDAD_ID\n" +
                        "INNER JOIN adm_usuario_profesional admUsuarioProfesional ON personal.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID\n" +
                        "INNER JOIN adm_personal_rol perRol ON admUsuarioProfesional.USER_PROFESIONAL_ID = perRol.PROFESIONAL_ID\n" +
                        "INNER JOIN adm_cat_rol rol ON perRol.ROL_ID = rol.ROL_ID\n" +
                        "INNER JOIN nom_cat_perfil perfil ON rol.PERFIL_ID = perfil.PERFIL_ID\n" +
                        "WHERE perDatos.FLAG_ATENCION_CIRUGIA = 1\n" +
                        "AND perServ.SERV_ESPECIALIDAD_ID = " + servEspId +
                        " AND perfil.PERFIL_ID = " + perfil ;
        List<AdmPersonalDTO> personalCirugia = cirugiaDAOMyBatis.personalCirugiaRol(QRY_personalCirugia);
        return personalCirugia;
    }

    /**
     * Lists the active specialties whose basic service is marked MEDICO = 1, is active, and
     * belongs to the given hospital. The parameter is an int and so cannot be null.
     */
    @Override
    public List<ServEspecialidadDTO> servEspecialidadCirugia(int hospitalId) {
        // All conditions must hold together: the MEDICO flag on the basic service, ESTATUS 1 on
        // both the basic service and the specialty, and the hospital reached through the basic
        // service. A specialty under an inactive basic service is excluded even when the specialty
        // itself is active. There is no ORDER BY, so the database decides the order of the list.
        String QRY_DatosPersonalCirugia = "SELECT \n"
                + "\tserv.SERV_ESPECIALIDAD_ID AS servEspecialidadId,\n"
                + "\tserv.NOMBRE AS nombre\n"
                + "FROM adm_cat_serv_especialidad serv\n"
                + "\tINNER JOIN adm_cat_serv_basico serBasico ON serv.SERV_BASICO_ID = serBasico.SERV_BASICO_ID\n"
                + "\tINNER JOIN adm_hospital hospital ON serBasico.HOSPITAL_ID = hospital.HOSPITAL_ID\n"
                + "WHERE serBasico.MEDICO = 1 \n"
                + "AND hospital.HOSPITAL_ID = " + hospitalId + " AND serBasico.ESTATUS = 1 "
                + "AND serv.ESTATUS = 1";

        List<ServEspecialidadDTO> dato = cirugiaDAOMyBatis.servEspecialidadCirugia(QRY_DatosPersonalCirugia);
        return dato;
    }
    
    /**
     * Lists every room of a hospital with BQR_TIPO_EAR_ID 0, blocked ones included. ESTATUS_ID is
     * returned as estatus and the block reason as descripcion.
     */
    @Override
    public List<CatalogosDTO> listarQuirofanos(Integer hospitalId) {
        // The room reaches its hospital through sala, unidad de tratamiento, unidad médica, unidad
        // de servicio, piso and edificio. These are LEFT JOINs, but the WHERE on hosp.HOSPITAL_ID
        // discards any room whose chain breaks at any step, so only fully linked rooms are listed.
        // There is no status filter, so active and blocked rooms both come back and the caller
        // reads their state from estatus and descripcion. Rows are ordered by NUMERO.
        String QRY_HISTORIAL = "SELECT \n"
            + "\tquirofano.EAR_BQR_ID AS id, \n"
            + "\tquirofano.ESTATUS_ID AS estatus, \n"
            + "\tquirofano.NUMERO AS nombre,\n"
            + "	\tmotivo.NOMBRE AS descripcion\n"
            + "FROM adm_ear_bqr quirofano\n"
            + "	LEFT JOIN adm_sala sala ON quirofano.SALA_ID = sala.SALA_ID\n"
            + "	LEFT JOIN nom_cat_motivo_bloqueo_quirofano motivo ON quirofano.MOTIVO_BLOQUEO_ID = motivo.MOTIVO_BLOQUEO_QUIROFANO_ID\n"
            + "	LEFT JOIN adm_unidad_tratamiento uEnf ON sala.UNIDAD_TRATAMIENTO_ID = uEnf.UNIDAD_TRATAMIENTO_ID\n"
            + "	LEFT JOIN adm_unidad_medica uMed ON uEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID\n"
            + "	LEFT JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID\n"
            + "	LEFT JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID\n"
            + "	LEFT JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID\n"
            + "	LEFT JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID\n"
            + "WHERE hosp.HOSPITAL_ID = " + hospitalId
            + " AND quirofano.BQR_TIPO_EAR_ID = 0"//SALAS DE CIRUGÍA
            + " ORDER BY quirofano.NUMERO";

        List<CatalogosDTO> quirofanos = cirugiaDAOMyBatis.listarQuirofanos(QRY_HISTORIAL);
        return quirofanos;
    }

    /**
     * Lists a hospital's rooms with BQR_TIPO_EAR_ID 0 whose ESTATUS column is 1, without the block
     * reason.
     */
    @Override
    public List<CatalogosDTO> listarQuirofanosActivos(Integer hospitalId) {
        // This method filters and returns the ESTATUS column, while listarQuirofanos returns
        // ESTATUS_ID; these are different columns, so a room with ESTATUS 1 is listed whatever its
        // ESTATUS_ID. The INNER JOIN to cat_bqr_tipo_ear drops rooms whose type is not in that
        // catalogue. The hospital chain works as in listarQuirofanos, so rooms whose chain breaks
        // are left out. Rows are ordered by NUMERO.
        String QRY_HISTORIAL = "SELECT \n"
                + "	quirofano.EAR_BQR_ID AS id, \n"
                + "	quirofano.ESTATUS AS estatus, \n"
                + "	quirofano.NUMERO AS nombre\n"
                + "FROM adm_ear_bqr quirofano\n"
                + "     INNER JOIN cat_bqr_tipo_ear tipoBqr ON quirofano.BQR_TIPO_EAR_ID = tipoBqr.BQR_TIPO_EAR_ID\n"
                + "	LEFT JOIN adm_sala sala ON quirofano.SALA_ID = sala.SALA_ID\n"
                + "	LEFT JOIN adm_unidad_tratamiento uEnf ON sala.UNIDAD_TRATAMIENTO_ID = uEnf.UNIDAD_TRATAMIENTO_ID\n"
                + "	LEFT JOIN adm_unidad_medica uMed ON uEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID\n"
                + "	LEFT JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID\n"
                + "	LEFT JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID\n"
                + "	LEFT JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID\n"
                + "	LEFT JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID\n"
                + "WHERE hosp.HOSPITAL_ID = " + hospitalId
                + " AND quirofano.ESTATUS = 1 AND tipoBqr.BQR_TIPO_EAR_ID = 0" //SALAS DE CIRUGÍA
                + " ORDER BY quirofano.NUMERO";

        List<CatalogosDTO> quirofanos = cirugiaDAOMyBatis.listarQuirofanosActivos(QRY_HISTORIAL);
        return quirofanos;
    }

    /**
     * Lists the spaces of one sala (catalogoDTO.getId()) and one space type
     * (catalogoDTO.getIdOpcion()) that pass both status checks. The type is returned as idOpcion.
     */
    @Override
    public List<CatalogosDTO> listarEspacios(CatalogoDTO catalogoDTO) {
        // Unlike the two room lists, this query filters by sala and not by hospital, so the joins
        // that run up to adm_hospital add no selected column and no condition. It requires both
        // ESTATUS = 1 and ESTATUS_ID = 1, so a space with ESTATUS 1 and any other ESTATUS_ID is
        // left out. idOpcion 0 selects the same type the other two lists use. A null id or
        // idOpcion matches nothing.
        String QRY_HISTORIAL = "SELECT \n"
                + "	quirofano.EAR_BQR_ID AS id, \n"
                + "	quirofano.ESTATUS AS estatus, \n"
                + "	quirofano.NUMERO AS nombre,\n"
                + "	quirofano.BQR_TIPO_EAR_ID AS idOpcion\n"
                + "FROM adm_ear_bqr quirofano\n"
                + "     INNER JOIN cat_bqr_tipo_ear tipoBqr ON quirofano.BQR_TIPO_EAR_ID = tipoBqr.BQR_TIPO_EAR_ID\n"
                + "	LEFT JOIN adm_sala sala ON quirofano.SALA_ID = sala.SALA_ID\n"
                + "	LEFT JOIN adm_unidad_tratamiento uEnf ON sala.UNIDAD_TRATAMIENTO_ID = uEnf.UNIDAD_TRATAMIENTO_ID\n"
                + "	LEFT JOIN adm_unidad_medica uMed ON uEnf.UNIDAD_MEDICA_ID = uMed.UNIDAD_MEDICA_ID\n"
                + "	LEFT JOIN adm_unidad_servicio uServ ON uMed.UNIDAD_SERVICIO_ID = uServ.UNIDAD_SERVICIO_ID\n"
                + "	LEFT JOIN adm_piso piso ON uServ.PISO_ID = piso.PISO_ID\n"
                + "	LEFT JOIN adm_edificio edf ON piso.EDIFICIO_ID = edf.EDIFICIO_ID\n"
                + "	LEFT JOIN adm_hospital hosp ON edf.HOSPITAL_ID = hosp.HOSPITAL_ID\n"
                + "WHERE sala.SALA_ID = " + catalogoDTO.getId()
                + " AND quirofano.ESTATUS = 1 AND quirofano.ESTATUS_ID = 1 AND tipoBqr.BQR_TIPO_EAR_ID = " + catalogoDTO.getIdOpcion()
                + " ORDER BY quirofano.NUMERO";

        List<CatalogosDTO> quirofanos = cirugiaDAOMyBatis.listarEspacios(QRY_HISTORIAL);
        return quirofanos;
    }    
    
    /**
     * Returns the names of the diagnoses recorded with TIPO 1 for a surgery, as plain strings.
     */
    @Override
    public List<String> listarDiagnosticos(CirugiaDTO dto) {
        // A bqr_cirugia_diagnostico row can point to a CIE-10 code directly, or to an event
        // diagnosis that has one. IFNULL prefers the direct code and falls back to the event
        // diagnosis, so a row with CIE_10_ID set uses that name even when it also has an event
        // diagnosis. When neither path resolves, the list element is null. There is no DISTINCT,
        // so a name recorded twice appears twice.
        String QRY_HISTORIAL = "SELECT IFNULL(cie10.NOMBRE, cie10Ev.NOMBRE) AS nombre\n"
                + "FROM bqr_cirugia_diagnostico diag\n"
                + "LEFT JOIN pac_diagnostico_evento diagEvento ON diag.DIAGNOSTICO_EVENTO_ID = diagEvento.DIAGNOSTICO_EVENTO\n"
                + "LEFT JOIN nom_cat_cie_10 cie10Ev ON diagEvento.CIE_10_ID = cie10Ev.CIE_10_ID\n"
                + "LEFT JOIN nom_cat_cie_10 cie10 ON diag.CIE_10_ID = cie10.CIE_10_ID\n"
                + "WHERE diag.CIRUGIA_ID = " + dto.getCirugiaId() + " AND TIPO = 1";

        List<String> diag = cirugiaDAOMyBatis.listarDiagnosticos(QRY_HISTORIAL);
        return diag;
    }

    /**
     * Returns the CIE-9 descriptions of the procedures recorded for a surgery, as plain strings.
     */
    @Override
    public List<String> listarProcedimientos(CirugiaDTO dto) {
        // Each procedure row points to a bqr_tipo_procedimiento_cie9 link, which in turn names the
        // CIE-9 code. Both joins are LEFT, so a row whose link or code is missing adds a null
        // element. There is no DISTINCT and no ORDER BY.
        String QRY_HISTORIAL = "SELECT \n"
                + "	cie9.DESCRIP AS NOMBRE\n"
                + "FROM bqr_cirugia_procedimiento proce\n"
                + "LEFT JOIN bqr_tipo_procedimiento_cie9 tipoProce ON proce.TIPO_PROCEDIMIENTO_CIE9_ID = tipoProce.TIPO_PROCEDIMIENTO_CIE9_ID\n"
                + "LEFT JOIN nom_cat_cie_9 cie9 ON tipoProce.CIE_9_ID = cie9.CIE_9_ID\n"
                + "WHERE proce.CIRUGIA_ID = " + dto.getCirugiaId();

        List<String> diag = cirugiaDAOMyBatis.listarProcedimientos(QRY_HISTORIAL);
        return diag;
    }

    /**
     * Returns the same TIPO 1 diagnoses as listarDiagnosticos, but as NCVEDTO with name, clave and
     * CIE-10 id.
     */
    @Override
    public List<NCVEDTO> listarDiagnosticosCVE(CirugiaDTO dto) {
        // Each of the three columns applies the direct-then-event fallback on its own, so all
        // three come from the same catalogue row whenever the direct code is found. Here id is the
        // CIE-10 catalogue key, not the bqr_cirugia_diagnostico key. DISTINCT merges diagnoses
        // that resolve to the same code, so a code recorded both directly and through the event
        // appears once.
        String QRY_HISTORIAL = "SELECT DISTINCT IFNULL(cie10.NOMBRE, cie10Ev.NOMBRE) AS nombre, IFNULL(cie10.CLAVE, cie10Ev.CLAVE) AS cve, IFNULL(cie10.CIE_10_ID, cie10Ev.CIE_10_ID) AS id\n"
                + "FROM bqr_cirugia_diagnostico diag\n"
                + "LEFT JOIN pac_diagnostico_evento diagEvento ON diag.DIAGNOSTICO_EVENTO_ID = diagEvento.DIAGNOSTICO_EVENTO\n"
                + "LEFT JOIN nom_cat_cie_10 cie10Ev ON diagEvento.CIE_10_ID = cie10Ev.CIE_10_ID\n"
                + "LEFT JOIN nom_cat_cie_10 cie10 ON diag.CIE_10_ID = cie10.CIE_10_ID\n"
                + "WHERE diag.CIRUGIA_ID = " + dto.getCirugiaId() + " AND TIPO = 1";

        List<NCVEDTO> diag = cirugiaDAOMyBatis.listarDiagnosticosCVE(QRY_HISTORIAL);
        return diag;
    }
    
    /**
     * Returns the diagnoses recorded with TIPO 2 for a surgery, read only through their direct
     * CIE-10 link.
     */
    @Override
    public List<NCVEDTO> listarDiagnosticosPostCVE(CirugiaDTO dto) {
        // Here id is the bqr_cirugia_diagnostico row key and unId is the CIE-10 catalogue key, the
        // reverse of listarDiagnosticosCVE. Event diagnoses are not consulted, so a TIPO 2 row
        // without CIE_10_ID comes back with null name and clave but a valid id.
        String QRY_HISTORIAL = "SELECT DISTINCT cie10.NOMBRE AS nombre, cie10.CLAVE AS cve, diag.CIRUGIA_DIAGNOSTICO_ID AS id, cie10.CIE_10_ID AS unId\n"
                + "FROM bqr_cirugia_diagnostico diag\n"
                + "LEFT JOIN nom_cat_cie_10 cie10 ON diag.CIE_10_ID = cie10.CIE_10_ID\n"
                + "WHERE diag.CIRUGIA_ID = " + dto.getCirugiaId() + "  AND TIPO = 2";

        List<NCVEDTO> diag = cirugiaDAOMyBatis.listarDiagnosticosPostCVE(QRY_HISTORIAL);
        return diag;
    }
    
    /**
     * Returns the procedures of a surgery with their CIE-9 description, clave and procedure type
     * id.
     */
    @Override
    public List<NCVEDTO> listarProcedimientosCVE(CirugiaDTO dto) {
        // tipoId is TIPO_PROCEDIMIENTO_ID from the link table, so two CIE-9 codes under the same
        // procedure type share a tipoId. DISTINCT merges rows that repeat the same description,
        // code and type.
        String QRY_HISTORIAL = "SELECT DISTINCT cie9.DESCRIP AS nombre, cie9.CVE_PROC AS cve,tipoProce.TIPO_PROCEDIMIENTO_ID as tipoId\n"
                + "FROM bqr_cirugia_procedimiento proce\n"
                + "LEFT JOIN bqr_tipo_procedimiento_cie9 tipoProce ON proce.TIPO_PROCEDIMIENTO_CIE9_ID = tipoProce.TIPO_PROCEDIMIENTO_CIE9_ID\n"
                + "LEFT JOIN nom_cat_cie_9 cie9 ON tipoProce.CIE_9_ID = cie9.CIE_9_ID\n"
                + "WHERE proce.CIRUGIA_ID = " + dto.getCirugiaId();

        List<NCVEDTO> diag = cirugiaDAOMyBatis.listarProcedimientosCVE(QRY_HISTORIAL);
        return diag;
    }
    
    /**
     * Returns the bqr_cirugia_procedimiento_post rows of a surgery, each joined straight to its
     * CIE-9 code.
     */
    @Override
    public List<NCVEDTO> listarProcedimientosPostCVE(CirugiaDTO dto) {
        // Unlike listarProcedimientosCVE there is no link table: CIE9_ID on the row points
        // directly at the catalogue. id is the row key and unId the catalogue key, the same layout
        // as listarDiagnosticosPostCVE. A null cirugiaId matches nothing.
        String QRY_HISTORIAL = "SELECT DISTINCT proce.CIRUGIA_PRODECIMIENTO_POST_ID AS id, cie9.DESCRIP AS nombre, cie9.CVE_PROC AS cve, cie9.CIE_9_ID AS unId\n"
                + "FROM bqr_cirugia_procedimiento_post proce\n"
                + "LEFT JOIN nom_cat_cie_9 cie9 ON proce.CIE9_ID = cie9.CIE_9_ID\n"
                + "WHERE proce.CIRUGIA_ID = " + dto.getCirugiaId();

        List<NCVEDTO> diag = cirugiaDAOMyBatis.listarProcedimientosPostCVE(QRY_HISTORIAL);
        return diag;
    }    
        
    /**
     * Default form that keeps oxygen-charged products: it forwards to the two-argument version
     * with excluirCobrosOxigeno false.
     */
    @Override
    public List<NCVEDTO> listarPrestaciones(CirugiaDTO dto) {
        return listarPrestaciones(dto, false);
    }
    
    /**
     * Lists a surgery's active prestaciones that are catalogue products (PRODUCTO_PRESTACION_ID),
     * with name, clave, type and quantity. The flag can remove oxygen-charged products.
     */
    @Override
    public List<NCVEDTO> listarPrestaciones(CirugiaDTO dto, boolean excluirCobrosOxigeno) {
        // The INNER JOIN on PRODUCTO_PRESTACION_ID leaves out bqr_cirugia_prestacion rows that
        // carry only MEDICAMENTOS_MATERIALES_ID; listartodasPrestaciones and
        // listarPrestacionesCEYE return those. idpp is the product key. The optional clause begins
        // with spaces, so it attaches after ESTATUS = 1 as one more AND condition.
        String QRY_PRESTACIONES = "SELECT DISTINCT \n"
                + "	crpres.CIRUGIA_PRESTACION_ID AS id, \n"
                + "	pp.NOMBRE AS nombre, \n"
                + "	crpres.PRODUCTO_PRESTACION_ID AS idpp, \n"
                + "	pp.CVE AS cve, \n"
                + "	pp.TIPO_PRESTACION1_ID AS tipoId, \n"
                + "	ppTipo.NOMBRE AS tipo, \n"
                + "	crpres.cantidad AS cantidad\n"
                + "FROM bqr_cirugia_prestacion crpres\n"
                + "	INNER JOIN adm_producto_prestacion pp ON crpres.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID\n"
                + "	LEFT JOIN adm_cat_tipo_prestacion1 ppTipo ON pp.TIPO_PRESTACION1_ID = ppTipo.TIPO_PRESTACION1_ID\n"
                + "WHERE crpres.CIRUGIA_ID = " + dto.getCirugiaId() + "\n"
                + "  AND crpres.ESTATUS = 1";
        // With the flag set, products whose COBRO_OXIGENO is 1 are dropped. Because NULL != 1 is
        // not true in SQL, products with a NULL COBRO_OXIGENO are dropped as well. Only rows with
        // a non-null value other than 1 remain.
        if(excluirCobrosOxigeno) {
            QRY_PRESTACIONES += "  AND pp.COBRO_OXIGENO != 1";
        }
        // This statement runs through bqrAltaMedicaDAOMyBatis, so its row mapping is the one in
        // that mapper and not in cirugiaDAOMyBatis.
        List<NCVEDTO> prestaciones = bqrAltaMedicaDAOMyBatis.listarPrestaciones(QRY_PRESTACIONES);
       
        return prestaciones;
    }

    /**
     * Lists all active prestaciones of a surgery, both products and medicines or materials,
     * whether attached to the surgery directly or through one of its CEYE requests.
     */
    @Override
    public List<NCVEDTO> listartodasPrestaciones(CirugiaDTO dto) {
        // Products come through pp, and medicines or materials through mm. ppMed joins on mm's own
        // key, so it is the same product row as mm. nombre, cve and tipoId prefer pp and fall back
        // to ppMed, while tipo prefers mmTipo and falls back to ppTipo. idpp becomes 0 when the
        // row has no PRODUCTO_PRESTACION_ID. For example, a row with PRODUCTO_PRESTACION_ID null
        // and MEDICAMENTOS_MATERIALES_ID set takes its name from ppMed and gets idpp 0.
        String QRY_PRESTACIONES = "SELECT DISTINCT crpres.CIRUGIA_PRESTACION_ID AS id, IFNULL(pp.NOMBRE, ppMed.NOMBRE) AS nombre, IFNULL(crpres.PRODUCTO_PRESTACION_ID, 0) AS idpp, IFNULL(pp.CVE, ppMed.CVE) AS cve, IFNULL(pp.TIPO_PRESTACION1_ID, ppMed.TIPO_PRESTACION1_ID) "
                + "AS tipoId, IFNULL(mmTipo.NOMBRE, ppTipo.NOMBRE) AS tipo, crpres.cantidad AS cantidad\n "
                + "FROM bqr_cirugia_prestacion crpres\n "
                + "	LEFT JOIN adm_producto_prestacion pp ON crpres.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID\n "
                + "	LEFT JOIN adm_producto_prestacion mm ON crpres.MEDICAMENTOS_MATERIALES_ID = mm.PRODUCTO_PRESTACION_ID\n "
                + "	LEFT JOIN adm_producto_prestacion ppMed ON mm.PRODUCTO_PRESTACION_ID = ppMed.PRODUCTO_PRESTACION_ID\n "
                + "	LEFT JOIN adm_cat_tipo_prestacion1 ppTipo ON pp.TIPO_PRESTACION1_ID = ppTipo.TIPO_PRESTACION1_ID\n "
                + "	LEFT JOIN adm_cat_tipo_prestacion1 mmTipo ON mm.TIPO_PRESTACION1_ID = mmTipo.TIPO_PRESTACION1_ID \n"
                + "  LEFT JOIN bqr_solicitud_ceye solicitud ON crpres.SOLICITUD_ID = solicitud.SOLICITUD_ID   \n"
                + "  LEFT JOIN bqr_cirugia cirugia ON solicitud.CIRUGIA_ID = cirugia.CIRUGIA_ID \n"
                + "WHERE (crpres.CIRUGIA_ID = "
                + dto.getCirugiaId() + "  AND  crpres.ESTATUS = 1) "
                + "OR (solicitud.CIRUGIA_ID = " + dto.getCirugiaId() +" AND crpres.ESTATUS = 1)";

        // The WHERE accepts a row either by its own CIRUGIA_ID or by the CIRUGIA_ID of its CEYE
        // request, each with ESTATUS 1. A line stored only under a request of this surgery is
        // therefore found even when its own CIRUGIA_ID is empty.
        List<NCVEDTO> prestaciones = cirugiaDAOMyBatis.listartodasPrestaciones(QRY_PRESTACIONES);
        return prestaciones;
    }    
       
    /**
     * Lists the medicine and material lines requested through CEYE for one surgery, optionally for
     * a single request. Each line carries the requested, delivered and returned quantities and the
     * users recorded for delivery and return.
     */
    @Override
    public List<NCVEDTO> listarPrestacionesCEYE(Integer pCirugiaId, Integer solicituId) {
        // Only lines with MEDICAMENTOS_MATERIALES_ID set and ESTATUS 1 are taken, and requests
        // with ESTATUS_SOLICITUD 2 are skipped. The INNER JOINs to the request and the surgery
        // mean a line without SOLICITUD_ID never appears, even when its own CIRUGIA_ID matches.
        // Name, clave and idpp come from ppMed, which is the same product row as mm.
        String QRY_PRESTACIONES = " SELECT DISTINCT \n"
                + "  crpres.CIRUGIA_PRESTACION_ID AS id, \n"
                + "  ppMed.NOMBRE                 AS nombre,\n"
                + "  ppMed.PRODUCTO_PRESTACION_ID AS idpp,\n"
                + "  ppMed.CVE                    AS cve,\n"
                + "  ppMed.TIPO_PRESTACION1_ID    AS tipoId,\n"
                + "  mmTipo.NOMBRE                AS tipo,\n"
                + "  crpres.cantidad              AS cantidad,\n"
                + "crpres.CANTIDAD_ENTREGA      AS cantidadEntrega,\n"
                + " solicitud.USUARIO_ENTREGA    AS usuarioEntrega,\n"
                + " crpres.CANTIDAD_DEVOLUCION   AS cantidadDevuelta,\n"
                + " solicitud.USUARIO_DEVOLUCION AS usuarioDevolucion\n"
                + "FROM bqr_cirugia_prestacion crpres \n"
                + "  LEFT JOIN adm_producto_prestacion mm ON crpres.MEDICAMENTOS_MATERIALES_ID = mm.PRODUCTO_PRESTACION_ID \n"
                + "  LEFT JOIN adm_producto_prestacion ppMed ON mm.PRODUCTO_PRESTACION_ID = ppMed.PRODUCTO_PRESTACION_ID\n"
                + "  LEFT JOIN adm_cat_tipo_prestacion1 mmTipo ON mm.TIPO_PRESTACION1_ID = mmTipo.TIPO_PRESTACION1_ID\n"
                + "  INNER JOIN bqr_solicitud_ceye solicitud ON crpres.SOLICITUD_ID = solicitud.SOLICITUD_ID  \n"
                + "  INNER JOIN bqr_cirugia cirugia ON solicitud.CIRUGIA_ID = cirugia.CIRUGIA_ID\n"
                + "WHERE cirugia.CIRUGIA_ID = " + pCirugiaId
                + " AND crpres.ESTATUS = 1 AND crpres.MEDICAMENTOS_MATERIALES_ID IS NOT NULL "
                + " AND solicitud.ESTATUS_SOLICITUD != 2 ";
        // A null solicituId lists lines from every non-excluded request of the surgery, and a
        // value narrows the list to that request. A request belonging to another surgery yields
        // nothing, because both conditions must hold.
        if(solicituId != null){
            QRY_PRESTACIONES += " AND solicitud.SOLICITUD_ID = " + solicituId;
        }

        List<NCVEDTO> prestaciones = cirugiaDAOMyBatis.listarPrestacionesCEYE(QRY_PRESTACIONES);

        return prestaciones;
    }

    /**
     * Lists the CEYE requests of a surgery, except those with ESTATUS_SOLICITUD 2, together with
     * their status name.
     */
    @Override
    public List<solicitudDTO> listarSolicitudes(Integer pCirugiaId) {
        // Reads the logged-in username. Without an authentication in the security context,
        // getAuthentication() returns null and this line throws NullPointerException.
        String username = SecurityContextHolder.getContext().getAuthentication().getName();
        // The role id comes back as text and is parsed on the next line; a non-numeric role makes
        // Integer.valueOf throw NumberFormatException.
        String idRol = new SecurityUtil().getRole(username);
        hospitalDAOMybatis.obtenerIdHospital(Integer.valueOf(idRol)).getHospitalId();
        // Requests are selected by surgery id and sorted by NUM_SOLICITUD ascending, so they come
        // back in request-number order. The INNER JOIN to bqr_cat_estatus_solicitud drops any
        // request whose status is not in that catalogue.
        String QRY_SOLICITUD = " SELECT DISTINCT \n"
                + "solicitud.SOLICITUD_ID AS solicitudId, \n"
                + "solicitud.NUM_SOLICITUD AS numSolicitud, \n"
                + "solicitud.FECHA_REGISTRO AS fechaRegistro, \n"
                + "solicitud.USUARIO_REGISTRO AS usuarioRegistro, \n"
                + "solicitud.CIRUGIA_ID AS cirugiaId, \n"
                + "solicitud.ESTATUS_SOLICITUD AS estatusSolicitud, \n"
                + "estatus.NOMBRE AS estatus, \n"
                + "estatus.ESTATUS_SOLICITUD_ID AS estatusId\n"
                + "FROM bqr_solicitud_ceye solicitud \n"
                + "INNER JOIN bqr_cirugia cirugia ON solicitud.CIRUGIA_ID = cirugia.CIRUGIA_ID \n"
                + "INNER JOIN bqr_cat_estatus_solicitud estatus ON solicitud.ESTATUS_SOLICITUD = estatus.ESTATUS_SOLICITUD_ID\n"
                + "WHERE cirugia.CIRUGIA_ID = " + pCirugiaId
                + "  AND solicitud.ESTATUS_SOLICITUD !=2"
                + " ORDER BY solicitud.NUM_SOLICITUD ASC";

        List<solicitudDTO> prestaciones = cirugiaDAOMyBatis.listarSolicitudes(QRY_SOLICITUD);

        return prestaciones;
    }

    /**
     * Returns surgeries for one of five queries chosen by tipoConsulta, all sharing one column
     * list so they map onto CirugiaDTO through a single mapper method. Case 1 takes status 1;
     * cases 2 and 3 take status 2 or 4 up to a cut-off; case 4 takes statuses 5 to 7 within a
     * registration date range; case 5 takes status 2 at either hospital column.
     */
    @Override
    public List<CirugiaDTO> listarCirugiasPorEstatus(CirugiaDTO dto, Integer tipoConsulta, Integer hospitalId) throws Exception {
        // txtQuery is assigned in every case that reaches break, and the default case throws, so
        // the variable is always set before it is used after the switch.
        String txtQuery;

        // Switching on the Integer unboxes it, so a null tipoConsulta throws NullPointerException
        // before any query is built.
        switch (tipoConsulta) {
            case 1:
                // Patient, blood type, expediente and insurer each come through two paths, chosen
                // by CASE on EVENTO_ID. The aliases ending in Ac follow cirugia.PACIENTE_ID, and
                // the others follow the event's patient. When no event type is found, tipoEventoId
                // defaults to 7 and procedencia to 'Estancia Corta'. In this case the surgeon is
                // the requested one when there is no event, and the event's PERSONAL_ID otherwise.
                // Rows are limited to status 1 at SOL_HOSPITAL_ID, and both expediente paths use
                // that same hospital id.
                txtQuery = "SELECT DISTINCT cirugia.CIRUGIA_ID                                                                                AS cirugiaId, cirugia.EVENTO_ID                                                                                 AS eventoId, quir.NUMERO \t\t                                                                               AS progQuirofano, quir.EAR_BQR_ID \t\t                                                                           AS progQuirofanoId, IFNULL(tipoEvento.NOMBRE, 'Estancia Corta')                                                         AS procedencia, IFNULL(tipoEvento.TIPO_EVENTO_ID, 7)                                                         AS tipoEventoId, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(pacientePac.NOMBRE , ' ' , pacientePac.PRIMER_APELLIDO , IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))  ELSE CONCAT(paciente.NOMBRE , ' ' , paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '')) END                                                                                               AS nombrePaciente, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.FECHA_NACIMIENTO ELSE paciente.FECHA_NACIMIENTO END                                                                                               AS fechaNaciemiento, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.SEXO_ID  ELSE paciente.SEXO_ID END                                                                                               AS sexo, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN aseguradoraAc.NOMBRE  ELSE aseguradora.NOMBRE END                                                                             \t\t\t\t   AS aseguradora, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN convenioAC.NOMBRE  ELSE convenio.NOMBRE END                                                                               \t\t\t\t   AS convenio, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN expedienteAc.NO_EXPEDIENTE  ELSE expediente.NO_EXPEDIENTE END"
                        + "								\n"
                        + "                                                         AS expediente, CASE WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.TIPO_SANGRE_ID ELSE paciente.TIPO_SANGRE_ID END"
                        + "								\n"
                        + "                                                         AS tipoSangreId, CASE WHEN cirugia.EVENTO_ID IS NULL THEN tipoSangreAc.NOMBRE ELSE tipoSangre.NOMBRE END"
                        + "								\n"
                        + "                                                         AS tipoSangre, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '') ) ELSE CONCAT(personalEv.NOMBRE , ' ' , personalEv.PATERNO , IF(ISNULL(personalEv.MATERNO)=0, ' ', '') , IFNULL(personalEv.MATERNO, '') )END"
                        + "								\n"
                        + "                                                         AS nombreCirujano, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN servEsp.NOMBRE  ELSE servEspEv.NOMBRE END"
                        + "								\n"
                        + "                                                         AS servEsp, proce.NOMBRE                                                                                      AS procedimiento, cirugia.ESTATUS                                                                                   AS estatus, estatus.NOMBRE                                                                                    AS estatusCl, cirugia.SOL_URGENTE                                                                               AS solUrgente, cirugia.SOL_FECHA_PREVISTA                                                                        AS solFechaPrevista, cirugia.SOL_CIRUJANO_ID                                                                           AS solCirujanoId, cirugia.SOL_SERV_ESPECIALIDAD_ID                                                                  AS solServEspecialidadId, cirugia.SOL_DURACION                                                                              AS solDuracion, cirugia.SOL_OBSERVACIONES                                                                         AS solObservaciones, cirugia.SOL_USUARIO_REGISTRO                                                                      AS solUsuarioRegistro, cirugia.SOL_FECHA_REGISTRO                                                                        AS solFechaRegistro, cirugia.PROG_FECHA_HORA                                                                      \t   AS fechaProgramada, cirugia.PROG_DURACION                                                                      \t   AS progDuracion, cirugia.PROG_OBSERVACIONES                                                                        AS progObservaciones, cirugia.PROG_PRIORIDAD_ID                                                                     \t   AS progPrioridadId, prioridad.NOMBRE\t\t                                                                     \t   AS progPrioridad, cirugia.PROG_FECHA_HORA                                                                     \t   AS progFecha, cirugia.PROG_SANGRE                                                                         \t   AS progSangre, cirugia.PROG_TIPO_ANESTESIA_ID                                                                \t   AS progAnestesiaId, anestesia.NOMBRE \t\t\t\t                                                               \t   AS progAnestesia, cirugia.PAC_FECHA_HORA_LLEGADA                                                                    AS fechaHoraLLegada, cirugia.PAC_FECHA_HORA_SALIDA                                                                \t   AS fechaHoraSalida, cirugia.SOL_MOTIVO_ANULACION_ID                                                                   AS solMotivoAnulacionId, cirugia.SOL_QUIROFANO_ID                                                                          AS solQuirofanoId, cirugia.SOL_USUARIO_ANULACION                                                                     AS solUsuarioAnulacion, cirugia.SOL_FECHA_ANULACION                                                                       AS solFechaAnulacion, cirugia.SOL_TIPO_PROCEDIMIENTO_ID                                                                 AS solTipoProcedimientoId, anula.NOMBRE                                                                                      AS motivoAnulacion, estQuir.NOMBRE                                                                                    AS estatusQuirofano, motBloqQuir.NOMBRE                                                                            \t   AS motivoBloqueo, cirugia.PAC_ESTATUS                                                                               AS pacEstatus, evento.id_paciente                                                                          \t\tAS pacienteId FROM bqr_cirugia cirugia LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID LEFT JOIN adm_ear_bqr quir ON cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_ID LEFT JOIN pac_paciente pacientePac ON cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE LEFT JOIN pac_expediente expedienteAc ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID AND expedienteAc.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE LEFT JOIN pac_aseguradora pacAseguradorapAC ON pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE AND pacAseguradorapAC.PAC_ASEGURADORA_ID = ("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = pacientePac.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenioAC ON pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital aseguradoraHospAc ON convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradoraAc ON pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = ("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_personal personalEv ON evento.PERSONAL_ID = personalEv.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID LEFT JOIN adm_cat_serv_especialidad servEspEv ON evento.SERV_ESPECIALIDAD_ID = servEspEv.SERV_ESPECIALIDAD_ID LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID LEFT JOIN cat_motivo_anulacion_cirugia anula ON cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID LEFT JOIN cat_prioridad prioridad ON cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID LEFT JOIN cat_anestesia anestesia ON cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID LEFT JOIN cat_tipo_sangre tipoSangreAc ON pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID LEFT JOIN cat_tipo_sangre tipoSangre ON paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID LEFT JOIN nom_cat_estatus_cama estQuir ON quir.ESTATUS_ID = estQuir.ESTATUS_CAMA_ID LEFT JOIN nom_cat_motivo_bloqueo_cama motBloqQuir ON quir.MOTIVO_BLOQUEO_ID = motBloqQuir.MOTIVO_BLOQUEO_CAMA_ID WHERE (cirugia.ESTATUS = 1) AND cirugia.SOL_HOSPITAL_ID = " + hospitalId;
                // Each patient's insurer is the pac_aseguradora row chosen by the correlated
                // subquery ORDER BY PRIORIDAD ASC LIMIT 1. A patient with rows of priority 2 and 1
                // gets the priority 1 row; with equal priorities the database may return either.
                // The insurer name appears only when the catalogue row matches both that patient
                // row and the hospital agreement behind its convenio. Otherwise aseguradora is
                // null while convenio may still be set.
                break;
            // The room is joined through PROG_QUIROFANO_ID, and its status and block reason are
            // read from nom_cat_estatus_cama and nom_cat_motivo_bloqueo_cama through
            // quir.ESTATUS_ID and MOTIVO_BLOQUEO_ID. A surgery with no programmed room has null
            // room columns, and this holds in all five cases.
            case 2:
                // Case 2 keeps surgeries in status 2 or 4 whose PROG_FECHA_HORA is at or before
                // the dto.getFecha2() text, at PROG_HOSPITAL_ID. Here the surgeon name uses the
                // requested surgeon in both CASE branches. The cut-off is compared without DATE(),
                // so the time of day counts: when PROG_FECHA_HORA holds date and time, a date-only
                // fecha2 is read as the start of that day, and a surgery programmed later that day
                // is left out.
                txtQuery = "SELECT DISTINCT cirugia.CIRUGIA_ID                                                                                AS cirugiaId, cirugia.EVENTO_ID                                                                                 AS eventoId, quir.NUMERO \t\t                                                                               AS progQuirofano, quir.EAR_BQR_ID \t\t                                                                           AS progQuirofanoId, IFNULL(tipoEvento.NOMBRE, 'Estancia Corta')                                                         AS procedencia, IFNULL(tipoEvento.TIPO_EVENTO_ID, 7)                                                         AS tipoEventoId, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(pacientePac.NOMBRE , ' ' , pacientePac.PRIMER_APELLIDO , IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))  ELSE CONCAT(paciente.NOMBRE , ' ' , paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '')) END                                                                                               AS nombrePaciente, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.FECHA_NACIMIENTO ELSE paciente.FECHA_NACIMIENTO END                                                                                               AS fechaNaciemiento, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.SEXO_ID  ELSE paciente.SEXO_ID END                                                                                               AS sexo, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN aseguradoraAc.NOMBRE  ELSE aseguradora.NOMBRE END                                                                             \t\t\t\t   AS aseguradora, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN convenioAC.NOMBRE  ELSE convenio.NOMBRE END                                                                               \t\t\t\t   AS convenio, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN expedienteAc.NO_EXPEDIENTE  ELSE expediente.NO_EXPEDIENTE END"
                        + "								\n"
                        + "                                                         AS expediente, CASE WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.TIPO_SANGRE_ID ELSE paciente.TIPO_SANGRE_ID END"
                        + "								\n"
                        + "                                                         AS tipoSangreId, CASE WHEN cirugia.EVENTO_ID IS NULL THEN tipoSangreAc.NOMBRE ELSE tipoSangre.NOMBRE END"
                        + "								\n"
                        + "\n"
                        + "                                                            AS tipoSangre, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '') ) ELSE CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '') )END"
                        + "								\n"
                        + "                                                            AS nombreCirujano, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN servEsp.NOMBRE  ELSE servEspEv.NOMBRE END"
                        + "								\n"
                        + "										AS servEsp, proce.NOMBRE                                                                                      AS procedimiento, cirugia.ESTATUS                                                                                   AS estatus, estatus.NOMBRE                                                                                    AS estatusCl, cirugia.SOL_URGENTE                                                                               AS solUrgente, cirugia.SOL_FECHA_PREVISTA                                                                        AS solFechaPrevista, cirugia.SOL_CIRUJANO_ID                                                                           AS solCirujanoId, cirugia.SOL_SERV_ESPECIALIDAD_ID                                                                  AS solServEspecialidadId, cirugia.SOL_DURACION                                                                              AS solDuracion, cirugia.SOL_OBSERVACIONES                                                                         AS solObservaciones, cirugia.SOL_USUARIO_REGISTRO                                                                      AS solUsuarioRegistro, cirugia.SOL_FECHA_REGISTRO                                                                        AS solFechaRegistro, cirugia.PROG_FECHA_HORA                                                                      \t   AS fechaProgramada, cirugia.PROG_DURACION                                                                      \t   AS progDuracion, cirugia.PROG_OBSERVACIONES                                                                        AS progObservaciones, cirugia.PROG_PRIORIDAD_ID                                                                     \t   AS progPrioridadId, prioridad.NOMBRE\t\t                                                                     \t   AS progPrioridad, cirugia.PROG_FECHA_HORA                                                                     \t   AS progFecha, cirugia.PROG_SANGRE                                                                         \t   AS progSangre, cirugia.PROG_TIPO_ANESTESIA_ID                                                                \t   AS progAnestesiaId, anestesia.NOMBRE \t\t\t\t                                                               \t   AS progAnestesia, cirugia.PAC_FECHA_HORA_LLEGADA                                                                    AS fechaHoraLLegada, cirugia.PAC_FECHA_HORA_SALIDA                                                                \t   AS fechaHoraSalida, cirugia.SOL_MOTIVO_ANULACION_ID                                                                   AS solMotivoAnulacionId, cirugia.SOL_QUIROFANO_ID                                                                          AS solQuirofanoId, cirugia.SOL_USUARIO_ANULACION                                                                     AS solUsuarioAnulacion, cirugia.SOL_FECHA_ANULACION                                                                       AS solFechaAnulacion, cirugia.SOL_TIPO_PROCEDIMIENTO_ID                                                                 AS solTipoProcedimientoId, anula.NOMBRE                                                                                      AS motivoAnulacion, estQuir.NOMBRE                                                                                    AS estatusQuirofano, motBloqQuir.NOMBRE                                                                            \t   AS motivoBloqueo, cirugia.PAC_ESTATUS                                                                               AS pacEstatus,evento.id_paciente                                                                          \t\tAS pacienteId FROM bqr_cirugia cirugia LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID LEFT JOIN adm_ear_bqr quir ON cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_ID LEFT JOIN pac_paciente pacientePac ON cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE LEFT JOIN pac_expediente expedienteAc ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID AND expedienteAc.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE LEFT JOIN pac_aseguradora pacAseguradorapAC ON pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE AND pacAseguradorapAC.PAC_ASEGURADORA_ID = ("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = pacientePac.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenioAC ON pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital aseguradoraHospAc ON convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradoraAc ON pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = ("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_personal personalEv ON evento.PERSONAL_ID = personalEv.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID LEFT JOIN adm_cat_serv_especialidad servEspEv ON evento.SERV_ESPECIALIDAD_ID = servEspEv.SERV_ESPECIALIDAD_ID LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID LEFT JOIN cat_motivo_anulacion_cirugia anula ON cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID LEFT JOIN cat_prioridad prioridad ON cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID LEFT JOIN cat_anestesia anestesia ON cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID LEFT JOIN cat_tipo_sangre tipoSangreAc ON pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID LEFT JOIN cat_tipo_sangre tipoSangre ON paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID LEFT JOIN nom_cat_estatus_cama estQuir ON quir.ESTATUS_ID = estQuir.ESTATUS_CAMA_ID LEFT JOIN nom_cat_motivo_bloqueo_cama motBloqQuir ON quir.MOTIVO_BLOQUEO_ID = motBloqQuir.MOTIVO_BLOQUEO_CAMA_ID "
                        + "WHERE (((cirugia.ESTATUS = 2) OR (cirugia.ESTATUS = 4)) AND (('" + escaparLiteral(dto.getFecha2()) + "') >= (cirugia.PROG_FECHA_HORA))) AND cirugia.PROG_HOSPITAL_ID = " + hospitalId; //Programadas 
                break;
            case 3:
                // Case 3 builds the same status, cut-off and PROG_HOSPITAL_ID filter as case 2
                // over the same columns. For the same dto and hospital, both cases return the same
                // rows.
                txtQuery = "SELECT DISTINCT cirugia.CIRUGIA_ID                                                                                AS cirugiaId, cirugia.EVENTO_ID                                                                                 AS eventoId, quir.NUMERO \t\t                                                                               AS progQuirofano, quir.EAR_BQR_ID \t\t                                                                           AS progQuirofanoId, IFNULL(tipoEvento.NOMBRE, 'Estancia Corta')                                                         AS procedencia, IFNULL(tipoEvento.TIPO_EVENTO_ID, 7)                                                         AS tipoEventoId, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(pacientePac.NOMBRE , ' ' , pacientePac.PRIMER_APELLIDO , IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))  ELSE CONCAT(paciente.NOMBRE , ' ' , paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '')) END                                                                                               AS nombrePaciente, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.FECHA_NACIMIENTO ELSE paciente.FECHA_NACIMIENTO END                                                                                               AS fechaNaciemiento, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.SEXO_ID  ELSE paciente.SEXO_ID END                                                                                               AS sexo, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN aseguradoraAc.NOMBRE  ELSE aseguradora.NOMBRE END                                                                             \t\t\t\t   AS aseguradora, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN convenioAC.NOMBRE  ELSE convenio.NOMBRE END                                                                               \t\t\t\t   AS convenio, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN expedienteAc.NO_EXPEDIENTE  ELSE expediente.NO_EXPEDIENTE END"
                        + "								\n"
                        + "                                                         AS expediente, CASE WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.TIPO_SANGRE_ID ELSE paciente.TIPO_SANGRE_ID END"
                        + "								\n"
                        + "                                                         AS tipoSangreId, CASE WHEN cirugia.EVENTO_ID IS NULL THEN tipoSangreAc.NOMBRE ELSE tipoSangre.NOMBRE END"
                        + "								\n"
                        + "\n"
                        + "                                                            AS tipoSangre, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '') ) ELSE CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '') )END"
                        + "								\n"
                        + "                                                            AS nombreCirujano, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN servEsp.NOMBRE  ELSE servEspEv.NOMBRE END"
                        + "								\n"
                        + "										AS servEsp, proce.NOMBRE                                                                                      AS procedimiento, cirugia.ESTATUS                                                                                   AS estatus, estatus.NOMBRE                                                                                    AS estatusCl, cirugia.SOL_URGENTE                                                                               AS solUrgente, cirugia.SOL_FECHA_PREVISTA                                                                        AS solFechaPrevista, cirugia.SOL_CIRUJANO_ID                                                                           AS solCirujanoId, cirugia.SOL_SERV_ESPECIALIDAD_ID                                                                  AS solServEspecialidadId, cirugia.SOL_DURACION                                                                              AS solDuracion, cirugia.SOL_OBSERVACIONES                                                                         AS solObservaciones, cirugia.SOL_USUARIO_REGISTRO                                                                      AS solUsuarioRegistro, cirugia.SOL_FECHA_REGISTRO                                                                        AS solFechaRegistro, cirugia.PROG_FECHA_HORA                                                                      \t   AS fechaProgramada, cirugia.PROG_DURACION                                                                      \t   AS progDuracion, cirugia.PROG_OBSERVACIONES                                                                        AS progObservaciones, cirugia.PROG_PRIORIDAD_ID                                                                     \t   AS progPrioridadId, prioridad.NOMBRE\t\t                                                                     \t   AS progPrioridad, cirugia.PROG_FECHA_HORA                                                                     \t   AS progFecha, cirugia.PROG_SANGRE                                                                         \t   AS progSangre, cirugia.PROG_TIPO_ANESTESIA_ID                                                                \t   AS progAnestesiaId, anestesia.NOMBRE \t\t\t\t                                                               \t   AS progAnestesia, cirugia.PAC_FECHA_HORA_LLEGADA                                                                    AS fechaHoraLLegada, cirugia.PAC_FECHA_HORA_SALIDA                                                                \t   AS fechaHoraSalida, cirugia.SOL_MOTIVO_ANULACION_ID                                                                   AS solMotivoAnulacionId, cirugia.SOL_QUIROFANO_ID                                                                          AS solQuirofanoId, cirugia.SOL_USUARIO_ANULACION                                                                     AS solUsuarioAnulacion, cirugia.SOL_FECHA_ANULACION                                                                       AS solFechaAnulacion, cirugia.SOL_TIPO_PROCEDIMIENTO_ID                                                                 AS solTipoProcedimientoId, anula.NOMBRE                                                                                      AS motivoAnulacion, estQuir.NOMBRE                                                                                    AS estatusQuirofano, motBloqQuir.NOMBRE                                                                            \t   AS motivoBloqueo, cirugia.PAC_ESTATUS                                                                               AS pacEstatus, evento.id_paciente                                                                          \t   AS pacienteId FROM bqr_cirugia cirugia LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID LEFT JOIN adm_ear_bqr quir ON cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_ID LEFT JOIN pac_paciente pacientePac ON cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE LEFT JOIN pac_expediente expedienteAc ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID AND expedienteAc.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE LEFT JOIN pac_aseguradora pacAseguradorapAC ON pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE AND pacAseguradorapAC.PAC_ASEGURADORA_ID = ("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = pacientePac.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenioAC ON pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital aseguradoraHospAc ON convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradoraAc ON pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = ("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_personal personalEv ON evento.PERSONAL_ID = personalEv.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID LEFT JOIN adm_cat_serv_especialidad servEspEv ON evento.SERV_ESPECIALIDAD_ID = servEspEv.SERV_ESPECIALIDAD_ID LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID LEFT JOIN cat_motivo_anulacion_cirugia anula ON cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID LEFT JOIN cat_prioridad prioridad ON cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID LEFT JOIN cat_anestesia anestesia ON cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID LEFT JOIN cat_tipo_sangre tipoSangreAc ON pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID LEFT JOIN cat_tipo_sangre tipoSangre ON paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID LEFT JOIN nom_cat_estatus_cama estQuir ON quir.ESTATUS_ID = estQuir.ESTATUS_CAMA_ID LEFT JOIN nom_cat_motivo_bloqueo_cama motBloqQuir ON quir.MOTIVO_BLOQUEO_ID = motBloqQuir.MOTIVO_BLOQUEO_CAMA_ID "
                        + "WHERE (((cirugia.ESTATUS = 2) OR (cirugia.ESTATUS = 4)) AND (('" + escaparLiteral(dto.getFecha2()) + "') >= (cirugia.PROG_FECHA_HORA))) AND cirugia.PROG_HOSPITAL_ID = " + hospitalId; //Programadas 
                break;
            case 4:
                // Case 4 keeps statuses 5, 6 and 7 registered on a day between fecha1 and fecha2
                // inclusive, since both sides go through DATE(). The hospital test uses COALESCE
                // of the event hospital, PROG_HOSPITAL_ID and SOL_HOSPITAL_ID, in that order. For
                // example, with no event, PROG_HOSPITAL_ID null and SOL_HOSPITAL_ID 3, hospital 3
                // matches. In this case the solFechaAnulacion alias carries BQR_FECHA_FINALIZA
                // instead of SOL_FECHA_ANULACION.
                txtQuery = "SELECT DISTINCT cirugia.CIRUGIA_ID                                                                                AS cirugiaId, cirugia.EVENTO_ID                                                                                 AS eventoId, quir.NUMERO \t\t                                                                               AS progQuirofano, quir.EAR_BQR_ID \t\t                                                                           AS progQuirofanoId, IFNULL(tipoEvento.NOMBRE, 'Estancia Corta')                                                         AS procedencia, IFNULL(tipoEvento.TIPO_EVENTO_ID, 7)                                                         AS tipoEventoId, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(pacientePac.NOMBRE , ' ' , pacientePac.PRIMER_APELLIDO , IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))  ELSE CONCAT(paciente.NOMBRE , ' ' , paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '')) END                                                                                               AS nombrePaciente, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.FECHA_NACIMIENTO ELSE paciente.FECHA_NACIMIENTO END                                                                                               AS fechaNaciemiento, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.SEXO_ID  ELSE paciente.SEXO_ID END                                                                                               AS sexo, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN aseguradoraAc.NOMBRE  ELSE aseguradora.NOMBRE END                                                                             \t\t\t\t   AS aseguradora, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN convenioAC.NOMBRE  ELSE convenio.NOMBRE END                                                                               \t\t\t\t   AS convenio, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN expedienteAc.NO_EXPEDIENTE  ELSE expediente.NO_EXPEDIENTE END"
                        + "								\n"
                        + "                                                         AS expediente, CASE WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.TIPO_SANGRE_ID ELSE paciente.TIPO_SANGRE_ID END"
                        + "								\n"
                        + "                                                         AS tipoSangreId, CASE WHEN cirugia.EVENTO_ID IS NULL THEN tipoSangreAc.NOMBRE ELSE tipoSangre.NOMBRE END"
                        + "								\n"
                        + "\n"
                        + "                                                            AS tipoSangre, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '') ) ELSE CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '')) END"
                        + "								\n"
                        + "                                                            AS nombreCirujano, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN servEsp.NOMBRE  ELSE servEspEv.NOMBRE END"
                        + "								\n"
                        + "										AS servEsp, proce.NOMBRE                                                                                      AS procedimiento, cirugia.ESTATUS                                                                                   AS estatus, estatus.NOMBRE                                                                                    AS estatusCl, cirugia.SOL_URGENTE                                                                               AS solUrgente, cirugia.SOL_FECHA_PREVISTA                                                                        AS solFechaPrevista, cirugia.SOL_CIRUJANO_ID                                                                           AS solCirujanoId, cirugia.SOL_SERV_ESPECIALIDAD_ID                                                                  AS solServEspecialidadId, cirugia.SOL_DURACION                                                                              AS solDuracion, cirugia.SOL_OBSERVACIONES                                                                         AS solObservaciones, cirugia.SOL_USUARIO_REGISTRO                                                                      AS solUsuarioRegistro, cirugia.SOL_FECHA_REGISTRO                                                                        AS solFechaRegistro, cirugia.PROG_FECHA_HORA                                                                      \t   AS fechaProgramada, cirugia.PROG_DURACION                                                                      \t   AS progDuracion, cirugia.PROG_OBSERVACIONES                                                                        AS progObservaciones, cirugia.PROG_PRIORIDAD_ID                                                                     \t   AS progPrioridadId, prioridad.NOMBRE\t\t                                                                     \t   AS progPrioridad, cirugia.PROG_FECHA_HORA                                                                     \t   AS progFecha, cirugia.PROG_SANGRE                                                                         \t   AS progSangre, cirugia.PROG_TIPO_ANESTESIA_ID                                                                \t   AS progAnestesiaId, anestesia.NOMBRE \t\t\t\t                                                               \t   AS progAnestesia, cirugia.PAC_FECHA_HORA_LLEGADA                                                                    AS fechaHoraLLegada, cirugia.PAC_FECHA_HORA_SALIDA                                                                \t   AS fechaHoraSalida, cirugia.SOL_MOTIVO_ANULACION_ID                                                                   AS solMotivoAnulacionId, cirugia.SOL_QUIROFANO_ID                                                                          AS solQuirofanoId, cirugia.SOL_USUARIO_ANULACION                                                                     AS solUsuarioAnulacion, cirugia.BQR_FECHA_FINALIZA\t                                                                       AS solFechaAnulacion, cirugia.SOL_TIPO_PROCEDIMIENTO_ID                                                                 AS solTipoProcedimientoId, anula.NOMBRE                                                                                      AS motivoAnulacion, estQuir.NOMBRE                                                                                    AS estatusQuirofano, motBloqQuir.NOMBRE                                                                            \t   AS motivoBloqueo, cirugia.PAC_ESTATUS                                                                               AS pacEstatus, evento.id_paciente                                                                          \t   AS pacienteId FROM bqr_cirugia cirugia LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID LEFT JOIN adm_ear_bqr quir ON cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_ID LEFT JOIN pac_paciente pacientePac ON cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE LEFT JOIN pac_expediente expedienteAc ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID AND expedienteAc.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE LEFT JOIN pac_aseguradora pacAseguradorapAC ON pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE AND pacAseguradorapAC.PAC_ASEGURADORA_ID =("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = pacientePac.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\t\tLIMIT 1) LEFT JOIN pac_convenio_aseguradora convenioAC ON pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital aseguradoraHospAc ON convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradoraAc ON pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID =("
                        + "\t\tSELECT PAC_ASEGURADORA_ID \t\tFROM pac_aseguradora paseg \t\tWHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE \t\tORDER BY paseg.PRIORIDAD ASC "
                        + "\t\tLIMIT 1) LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_personal personalEv ON evento.PERSONAL_ID = personalEv.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID LEFT JOIN adm_cat_serv_especialidad servEspEv ON evento.SERV_ESPECIALIDAD_ID = servEspEv.SERV_ESPECIALIDAD_ID LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID LEFT JOIN cat_motivo_anulacion_cirugia anula ON cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID LEFT JOIN cat_prioridad prioridad ON cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID LEFT JOIN cat_anestesia anestesia ON cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID LEFT JOIN cat_tipo_sangre tipoSangreAc ON pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID LEFT JOIN cat_tipo_sangre tipoSangre ON paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID LEFT JOIN nom_cat_estatus_cama estQuir ON quir.ESTATUS_ID = estQuir.ESTATUS_CAMA_ID LEFT JOIN nom_cat_motivo_bloqueo_cama motBloqQuir ON quir.MOTIVO_BLOQUEO_ID = motBloqQuir.MOTIVO_BLOQUEO_CAMA_ID"
                        + " LEFT JOIN bqr_alta_administrativa alta ON evento.EVENTO_ID = alta.EVENTO_ID AND alta.ESTATUS = 1"
                        + " WHERE (DATE(cirugia.SOL_FECHA_REGISTRO) BETWEEN DATE('" + escaparLiteral(dto.getFecha1()) + "') AND  DATE('" + escaparLiteral(dto.getFecha2()) + "'))" //anulada, finalizadas
                        + " AND (cirugia.ESTATUS = 5 OR cirugia.ESTATUS = 6 OR cirugia.ESTATUS = 7)  AND COALESCE(evento.HOSPITAL_ID, cirugia.PROG_HOSPITAL_ID, cirugia.SOL_HOSPITAL_ID) = " + hospitalId;

                // A quirófano id of 0 means every room. Any other value adds a PROG_QUIROFANO_ID
                // condition, which also leaves out surgeries with no programmed room.
                if (dto.getProgQuirofanoId() != 0) {
                    txtQuery += " AND cirugia.PROG_QUIROFANO_ID = " + dto.getProgQuirofanoId();
                }
                break;
            case 5:
                // Case 5 keeps status 2 only, matching either hospital column, so a surgery
                // requested at one hospital and programmed at another appears for both. Under this
                // filter ESTATUS is constant, so the order is PROG_FECHA_HORA, earliest first,
                // with MySQL placing NULL values first in ascending order. No date filter applies
                // here.
                txtQuery = "SELECT DISTINCT cirugia.CIRUGIA_ID                                                                                AS cirugiaId, cirugia.EVENTO_ID                                                                                 AS eventoId, quir.NUMERO \t\t                                                                               AS progQuirofano, quir.EAR_BQR_ID \t\t                                                                           AS progQuirofanoId, IFNULL(tipoEvento.NOMBRE, 'Estancia Corta')                                                         AS procedencia, IFNULL(tipoEvento.TIPO_EVENTO_ID, 7)                                                         AS tipoEventoId, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(pacientePac.NOMBRE , ' ' , pacientePac.PRIMER_APELLIDO , IF(ISNULL(pacientePac.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(pacientePac.SEGUNDO_APELLIDO, ''))  ELSE CONCAT(paciente.NOMBRE , ' ' , paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '')) END                                                                                               AS nombrePaciente, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.FECHA_NACIMIENTO ELSE paciente.FECHA_NACIMIENTO END                                                                                               AS fechaNaciemiento, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN pacientePac.SEXO_ID  ELSE paciente.SEXO_ID END                                                                                               AS sexo, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN aseguradoraAc.NOMBRE  ELSE aseguradora.NOMBRE END                                                                             \t\t\t\t   AS aseguradora, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN convenioAC.NOMBRE  ELSE convenio.NOMBRE END                                                                               \t\t\t\t   AS convenio, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN expedienteAc.NO_EXPEDIENTE  ELSE expediente.NO_EXPEDIENTE END"
                        + "								\n"
                        + "                                                         AS expediente, CASE WHEN cirugia.EVENTO_ID IS NULL THEN pacientePac.TIPO_SANGRE_ID ELSE paciente.TIPO_SANGRE_ID END"
                        + "								\n"
                        + "                                                         AS tipoSangreId, CASE WHEN cirugia.EVENTO_ID IS NULL THEN tipoSangreAc.NOMBRE ELSE tipoSangre.NOMBRE END"
                        + "								\n"
                        + "\n"
                        + "                                                            AS tipoSangre, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN CONCAT(personal.NOMBRE , ' ' , personal.PATERNO ,IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, ''))  ELSE CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '')) END"
                        + "								\n"
                        + "                                                             AS nombreCirujano, CASE WHEN cirugia.EVENTO_ID IS NULL \tTHEN servEsp.NOMBRE  ELSE servEspEv.NOMBRE END"
                        + "								\n"
                        + "\n"
                        + "										AS servEsp, proce.NOMBRE                                                                                      AS procedimiento, cirugia.ESTATUS                                                                                   AS estatus, estatus.NOMBRE                                                                                    AS estatusCl, cirugia.SOL_URGENTE                                                                               AS solUrgente, cirugia.SOL_FECHA_PREVISTA                                                                        AS solFechaPrevista, cirugia.SOL_CIRUJANO_ID                                                                           AS solCirujanoId, cirugia.SOL_SERV_ESPECIALIDAD_ID                                                                  AS solServEspecialidadId, cirugia.SOL_DURACION                                                                              AS solDuracion, cirugia.SOL_OBSERVACIONES                                                                         AS solObservaciones, cirugia.SOL_USUARIO_REGISTRO                                                                      AS solUsuarioRegistro, cirugia.SOL_FECHA_REGISTRO                                                                        AS solFechaRegistro, cirugia.PROG_FECHA_HORA                                                                      \t   AS fechaProgramada, cirugia.PROG_DURACION                                                                      \t   AS progDuracion, cirugia.PROG_OBSERVACIONES                                                                        AS progObservaciones, cirugia.PROG_PRIORIDAD_ID                                                                     \t   AS progPrioridadId, prioridad.NOMBRE\t\t                                                                     \t   AS progPrioridad, cirugia.PROG_FECHA_HORA                                                                     \t   AS progFecha, cirugia.PROG_SANGRE                                                                         \t   AS progSangre, cirugia.PROG_TIPO_ANESTESIA_ID                                                                \t   AS progAnestesiaId, anestesia.NOMBRE \t\t\t\t                                                               \t   AS progAnestesia, cirugia.PAC_FECHA_HORA_LLEGADA                                                                    AS fechaHoraLLegada, cirugia.PAC_FECHA_HORA_SALIDA                                                                \t   AS fechaHoraSalida, cirugia.SOL_MOTIVO_ANULACION_ID                                                                   AS solMotivoAnulacionId, cirugia.SOL_QUIROFANO_ID                                                                          AS solQuirofanoId, cirugia.SOL_USUARIO_ANULACION                                                                     AS solUsuarioAnulacion, cirugia.SOL_FECHA_ANULACION                                                                       AS solFechaAnulacion, cirugia.SOL_TIPO_PROCEDIMIENTO_ID                                                                 AS solTipoProcedimientoId, anula.NOMBRE                                                                                      AS motivoAnulacion, estQuir.NOMBRE                                                                                    AS estatusQuirofano, motBloqQuir.NOMBRE                                                                            \t   AS motivoBloqueo, cirugia.PAC_ESTATUS                                                                               AS pacEstatus,evento.id_paciente                                                                          \t   AS pacienteId FROM bqr_cirugia cirugia LEFT JOIN bqr_cat_estatus_cirugia estatus ON cirugia.ESTATUS = estatus.ESTATUS_CIRUGIA_ID LEFT JOIN adm_ear_bqr quir ON cirugia.PROG_QUIROFANO_ID = quir.EAR_BQR_ID LEFT JOIN pac_evento evento ON cirugia.EVENTO_ID = evento.EVENTO_ID LEFT JOIN pac_paciente pacientePac ON cirugia.PACIENTE_ID = pacientePac.ID_PACIENTE LEFT JOIN pac_expediente expedienteAc ON pacientePac.ID_PACIENTE = expedienteAc.PACIENTE_ID AND expedienteAc.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE LEFT JOIN pac_aseguradora pacAseguradorapAC ON pacientePac.ID_PACIENTE = pacAseguradorapAC.ID_PACIENTE AND pacAseguradorapAC.PAC_ASEGURADORA_ID = ("
                        + "\tSELECT PAC_ASEGURADORA_ID \tFROM pac_aseguradora paseg \tWHERE paseg.ID_PACIENTE = pacientePac.ID_PACIENTE \tORDER BY paseg.PRIORIDAD ASC \tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenioAC ON pacAseguradorapAC.CONVENIO_ASEGURADORA_ID = convenioAC.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital aseguradoraHospAc ON convenioAC.ASEGURADORA_HOSPITAL_ID = aseguradoraHospAc.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradoraAc ON pacAseguradorapAC.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID AND aseguradoraHospAc.ASEGURADORA_ID = aseguradoraAc.ASEGURADORA_ID LEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = ("
                        + "\tSELECT PAC_ASEGURADORA_ID \tFROM pac_aseguradora paseg \tWHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE \tORDER BY paseg.PRIORIDAD ASC \tLIMIT 1 ) LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = " + hospitalId
                        + " LEFT JOIN adm_personal personal ON cirugia.SOL_CIRUJANO_ID = personal.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_personal personalEv ON evento.PERSONAL_ID = personalEv.ADM_PROF_SALUD_GRAL_ID LEFT JOIN adm_cat_serv_especialidad servEsp ON cirugia.SOL_SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID LEFT JOIN adm_cat_serv_especialidad servEspEv ON evento.SERV_ESPECIALIDAD_ID = servEspEv.SERV_ESPECIALIDAD_ID LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID LEFT JOIN bqr_tipo_procedimiento proce ON cirugia.SOL_TIPO_PROCEDIMIENTO_ID = proce.TIPO_PROCEDIMIENTO_ID LEFT JOIN cat_motivo_anulacion_cirugia anula ON cirugia.SOL_MOTIVO_ANULACION_ID = anula.MOTIVO_ANULACION_CIRUGIA_ID LEFT JOIN cat_prioridad prioridad ON cirugia.PROG_PRIORIDAD_ID = prioridad.PRIORIDAD_ID LEFT JOIN cat_anestesia anestesia ON cirugia.PROG_TIPO_ANESTESIA_ID = anestesia.ANESTESIA_ID LEFT JOIN cat_tipo_sangre tipoSangreAc ON pacientePac.TIPO_SANGRE_ID = tipoSangreAc.TIPO_SANGRE_ID LEFT JOIN cat_tipo_sangre tipoSangre ON paciente.TIPO_SANGRE_ID = tipoSangre.TIPO_SANGRE_ID LEFT JOIN nom_cat_estatus_cama estQuir ON quir.ESTATUS_ID = estQuir.ESTATUS_CAMA_ID LEFT JOIN nom_cat_motivo_bloqueo_cama motBloqQuir ON quir.MOTIVO_BLOQUEO_ID = motBloqQuir.MOTIVO_BLOQUEO_CAMA_ID WHERE (cirugia.ESTATUS = 2)"
                        + " AND (cirugia.SOL_HOSPITAL_ID = " + hospitalId + " OR cirugia.PROG_HOSPITAL_ID = " + hospitalId
                        + ")  ORDER BY cirugia.ESTATUS ASC , cirugia.PROG_FECHA_HORA ASC ";
                break;
            default:
                // Any other tipoConsulta, such as 0 or 6, ends here with a checked Exception
                // carrying a fixed message, and no query is run.
                throw new Exception("Tipo de consulta no soportado");
        }
        // All five cases share this mapper call, so the column aliases of every query must stay in
        // line with the one CirugiaDTO mapping it uses.
        List<CirugiaDTO> cirugiaProIniciada = cirugiaDAOMyBatis.listarCirugiasPorEstatus(txtQuery);
        return cirugiaProIniciada;
    }   
    
    /**
     * Metodo para obtener los datos del hospital al que pertenece el usuario.
     */
    @Override
    public ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo() {
        // The hospital is found through the role. The current username and its numeric role id
        // select that user's adm_personal_rol rows for the role, and the role's HOSPITAL_ID gives
        // the hospital. Without an authentication in the security context this line throws
        // NullPointerException.
        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        // getRole returns text; Integer.valueOf parses it and the value is unboxed into an int, so
        // a non-numeric role throws NumberFormatException here.
        int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
        // The WHERE tests usr.USERNAME and rol.ROL_ID, so although every join is LEFT, rows
        // without a matching user or role are dropped. Localidad, municipio and entidad are looked
        // up by the hospital's CVE codes, and the country through the entidad. telefono is built
        // as '(' LADA ') ' TELEFONO: LADA 12 and TELEFONO 345 give (12) 345. CONCAT returns null
        // when either part is null.
        String SQL_DATOS_HOSPITAL_ACTIVO = "SELECT DISTINCT "
                + "	hsp.HOSPITAL_ID AS hospitalId, "
                + "	hsp.NOMBRE AS nombre, "
                + " initcap(hsp.CALLE) AS calle, "
                + "	hsp.NO_INT AS numeroInterior, "
                + "	hsp.NO_INT_LETRA AS numeroInteriorLetra, "
                + "	hsp.NO_EXT AS numeroExterior, "
                + "	hsp.NO_EXT_LETRA AS numeroExteriorLetra, "
                + "	hsp.CORREO AS correo, "
                + "	hsp.CLUE_ID AS clues, "
                + " initcap(loc.DESCRIPCION) AS localidad, "
                + " initcap(mun.DESCRIPCION) AS municipio, "
                + " initcap(hsp.NOMBRE_ASENTAMIENTO) AS asentamiento, "
                + "	ent.DESCRIPCION AS estado, "
                + "	pai.COD_OFICIAL AS pais, "
                + "	hsp.CP_CVE AS codigoPostal, "
                + "	hsp.LICENCIA_SANITARIA AS licenciaSanitaria, "
                + "	CONCAT('(', hsp.LADA, ') ', hsp.TELEFONO) AS telefono "
                + " FROM adm_personal_rol prf "
                + "	LEFT JOIN adm_cat_rol rol ON prf.ROL_ID = rol.ROL_ID "
                + "	LEFT JOIN adm_hospital hsp ON rol.HOSPITAL_ID = hsp.HOSPITAL_ID "
                + "	LEFT JOIN adm_usuario_profesional upr ON prf.PROFESIONAL_ID = upr.USER_PROFESIONAL_ID "
                + "	LEFT JOIN adm_usuario usr ON upr.USER_ID = usr.USER_ID "
                + "	LEFT JOIN nom_cat_localidad loc ON hsp.LOCALIDAD_CVE = loc.CVE_LOC AND loc.CVE_ENT = hsp.ESTADO_CVE AND hsp.MUNICIPIO_CVE = loc.CVE_MUN "
                + "	LEFT JOIN nom_cat_municipio mun ON hsp.MUNICIPIO_CVE = mun.CVE_MUN AND hsp.ESTADO_CVE = mun.CVE_ENT "
                + "	LEFT JOIN nom_cat_entidades ent ON hsp.ESTADO_CVE = ent.CVE "
                + "	LEFT JOIN nom_cat_paises pai ON ent.PAIS_ID = pai.PAIS_ID "
                + " WHERE usr.USERNAME = '" + escaparLiteral(usuario) + "' AND rol.ROL_ID = " + idRol;
        // The mapper returns a single ReporteDatosHospitalDTO. DISTINCT collapses several
        // adm_personal_rol rows for the same user and role into one row whenever they lead to the
        // same hospital data.
        ReporteDatosHospitalDTO dto = cirugiaDAOMyBatis.obtenerDatosHospitalUsuarioActivo(SQL_DATOS_HOSPITAL_ACTIVO);
        return dto;
    }
      
    /**
     * Finds the bookings with agenda ESTATUS 0 in one room that overlap the time window in dto.
     * With tipo 1, the booking that dto itself identifies is left out.
     */
    @Override
    public List<QuirofanoDTO> obtenerAgendaQuirofano(QuirofanoDTO dto, Integer tipo) {
        // Times are written as yyyy-MM-dd HH:mm:ss in the JVM's default time zone, so milliseconds
        // are dropped. Creating the formatter on each call means concurrent calls never share one
        // SimpleDateFormat, which is not thread-safe. A null getFechaInicio or getFechaFin makes
        // format throw NullPointerException.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The five OR branches together match any booking that shares some stretch of time with
        // the window. They cover a booking inside the window, equal to it, covering it,
        // overlapping its start, or overlapping its end; bookings that only touch an edge are not
        // matched. For a window from 10:00 to 12:00, 09:00–11:00 and 10:00–11:00 match the
        // start-overlap branch, 11:00–13:00 the end-overlap branch, and 09:00–13:00 the covering
        // branch. 08:00–10:00 and 12:00–13:00 match none.
        String QRY_AGENDA_QUIROFANO = "SELECT DISTINCT agenda.AGENDA_QUIROFANO_ID AS "
                + "agendaQuirofanoId, agenda.CIRUGIA_ID AS cirugiaId, agenda.QUIROFANO"
                + "_ID AS quirofanoId, quirofano.NUMERO AS quirofano, agenda.FECHA_I"
                + "NICIO AS fechaInicio, agenda.FECHA_FIN AS fechaFin, agenda."
                + "ESTATUS AS estatus, agenda.MOTIVO_BLOQUEO_ID AS motivoBloque"
                + "oId, agenda.MOTIVO_ANULACION_ID AS motivoAnulacionId, agenda.FECH"
                + "A_ANULACION AS fechaAnulacion, agenda.USUARIO_ANULACION AS usuario"
                + "Anulacion FROM bqr_agenda_quirofano agenda "
                + "LEFT JOIN adm_ear_bqr quirofano ON agenda.QUIROFANO_ID = quirofano.EAR_BQR_ID "
                + "WHERE quirofano.EAR_BQR_ID = " + dto.getQuirofanoId()
                + " AND agenda.ESTATUS = 0"
                + " AND ((agenda.FECHA_INICIO > '" + df.format(dto.getFechaInicio()) + "' AND  "
                + "agenda.FECHA_FIN <= '" + df.format(dto.getFechaFin()) + "')"
                + " OR (agenda.FECHA_INICIO = '" + df.format(dto.getFechaInicio()) + "' AND  "
                + "agenda.FECHA_FIN = '" + df.format(dto.getFechaFin()) + "')"
                + " OR (agenda.FECHA_INICIO <= '" + df.format(dto.getFechaInicio()) + "' AND  "
                + "agenda.FECHA_FIN >= '" + df.format(dto.getFechaFin()) + "')"
                + " OR (agenda.FECHA_INICIO < '" + df.format(dto.getFechaFin()) + "' AND  "
                + "agenda.FECHA_FIN < '" + df.format(dto.getFechaFin()) + "' AND  "
                + "agenda.FECHA_FIN > '" + df.format(dto.getFechaInicio()) + "')"
                + " OR (agenda.FECHA_INICIO > '" + df.format(dto.getFechaInicio()) + "' AND  "
                + "agenda.FECHA_FIN > '" + df.format(dto.getFechaFin()) + "' AND agenda.FECHA_"
                + "INICIO < '" + df.format(dto.getFechaFin()) + "'))";
        // With tipo 1, the booking whose id is dto.getAgendaQuirofanoId() is excluded, so
        // re-checking an existing booking's own times does not report that booking as a clash. Any
        // other tipo checks all bookings. tipo is an Integer compared with an int, so a null tipo
        // throws NullPointerException.
        if (tipo == 1) {
            QRY_AGENDA_QUIROFANO += " AND agenda.AGENDA_QUIROFANO_ID != " + dto.getAgendaQuirofanoId();
        }
        // An empty list means no ESTATUS 0 booking in that room overlaps the window; otherwise
        // each element describes one overlapping booking.
        List<QuirofanoDTO> prestaciones = cirugiaDAOMyBatis.obtenerAgendaQuirofano(QRY_AGENDA_QUIROFANO);
        return prestaciones;
    }   
    
    //Listar Agendas
    @Override
    public List<QuirofanoDTO> obtenerAgendasPorCirugia(QuirofanoDTO dto) {
        // Lists a surgery's bookings with ESTATUS 0, the same status obtenerAgendaQuirofano
        // checks, together with the room number. There is no ORDER BY, so the database decides the
        // order.
        String QRY_AGENDA_QUIROFANO = "SELECT DISTINCT agenda.AGENDA_QUIROFANO_ID AS "
                + "agendaQuirofanoId, agenda.CIRUGIA_ID AS cirugiaId, "
                + "agenda.QUIROFANO_ID AS quirofanoId, quirofano.NUMERO AS "
                + "quirofano, agenda.FECHA_INICIO AS fechaInicio, agenda.F"
                + "ECHA_FIN AS fechaFin, agenda.ESTATUS AS esta"
                + "tus, agenda.MOTIVO_BLOQUEO_ID AS motivoBloqueoId, agend"
                + "a.MOTIVO_ANULACION_ID AS motivoAnulacionId, agenda.FEC"
                + "HA_ANULACION AS fechaAnulacion, agenda.USUARIO_ANULACIO"
                + "N AS usuarioAnulacion FROM bqr_agenda_quirofano agenda "
                + "LEFT JOIN adm_ear_bqr quirofano ON agenda.QUIROFANO_ID "
                + "= quirofano.EAR_BQR_ID "
                + "WHERE agenda.CIRUGIA_ID = " + dto.getCirugiaId()
                + "  AND agenda.ESTATUS = 0";
        List<QuirofanoDTO> prestaciones = cirugiaDAOMyBatis.obtenerAgendasPorCirugia(QRY_AGENDA_QUIROFANO);
        return prestaciones;
    }  
    
    /**
     * Lists the care team recorded for a surgery: each member's full name, staff id, specialty,
     * hospital and team role.
     */
    @Override   
    public List<PersonalCirugiaDTO> obtenerEquipo(CirugiaDTO dto) {
        // Every join runs LEFT from bqr_cirugia_personal. A member row whose staff, specialty,
        // hospital or role is missing still appears, with those columns null. The name is null
        // when the staff row is missing, since CONCAT returns null for a null argument. A space
        // goes before MATERNO only when MATERNO is present.
        String QRY_EQUIPO_CIRUGIA = "SELECT DISTINCT equipo.CIRUGIA_PERSONAL_ID AS cirugiaPersonal"
                + "Id, equipo.CIRUGIA_ID AS cirugiaId, "
                + "CONCAT(personal.NOMBRE , ' ' , personal.PATERNO , IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, '')) "
                + "AS personal, personal.ADM_PROF_SALUD_GRAL_ID AS personalId,"
                + " servEsp.NOMBRE AS servEspecialidad, servEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, hosp.NOMBRE AS hospital, "
                + "hosp.HOSPITAL_ID AS hospitalId, rol.NOMBRE AS rol, rol.ROL_EQ_MEDICO_ID AS rolId FROM bqr_cirugia_personal equipo "
                + "LEFT JOIN bqr_cirugia cirugia ON equipo.CIRUGIA_ID = cirugia.CIRUGIA_ID "
                + "LEFT JOIN adm_personal personal ON equipo.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
                + "LEFT JOIN adm_cat_serv_especialidad servEsp ON equipo.SERV_ESP_ID = servEsp.SERV_ESPECIALIDAD_ID "
                + "LEFT JOIN adm_hospital hosp ON equipo.HOSPITAL_ID = hosp.HOSPITAL_ID "
                + "LEFT JOIN cat_rol_eq_medico rol ON equipo.ROL_ID = rol.ROL_EQ_MEDICO_ID "
                + "WHERE equipo.CIRUGIA_ID = " + dto.getCirugiaId();
        List<PersonalCirugiaDTO> prestaciones = cirugiaDAOMyBatis.obtenerEquipo(QRY_EQUIPO_CIRUGIA);
        return prestaciones;
    }   
    
    /**
     * Lists the vital-sign takings (tomas) recorded for a surgery, with their timestamps and the
     * registering user; obtenerTomasSV returns the values of each toma.
     */
    @Override   
    public List<TomaDTO> obtenerTomas(TomaDTO dto) {
        // Returns one row per bqr_toma of the surgery, with no ORDER BY. A null cirugiaId gives an
        // empty list.
        String QRY_TOMAS = "SELECT DISTINCT \n" +
                "	toma.TOMA_ID AS tomaId, \n" +
                "	toma.CIRUGIA_ID AS cirugiaId, \n" +
                "	toma.FECHA_HORA_TOMA AS fecha, \n" +
                "	toma.FECHA_REGISTRO AS fechaRegistro, \n" +
                "	toma.USUARIO_REGISTRO AS usuarioRegistro " +
                "FROM bqr_toma toma " +
                "WHERE toma.CIRUGIA_ID = " + dto.getCirugiaId();
        List<TomaDTO> prestaciones = cirugiaDAOMyBatis.obtenerTomas(QRY_TOMAS);
        return prestaciones;
    } 
 
    /**
     * Returns the vital-sign values of one toma whose FECHA_REGISTRO equals dto.getFechaRegistro()
     * to the second.
     */
    @Override   
    public List<CexSignosVitalesTomaDTO> obtenerTomasSV(CexSignosVitalesTomaDTO dto) {
        // The timestamp is formatted as yyyy-MM-dd HH:mm:ss, dropping milliseconds, and compared
        // with = against FECHA_REGISTRO, so both the toma id and the exact registration second
        // must match. A null fechaRegistro throws NullPointerException in format. The sign name
        // comes through adm_signos_vitales to nom_cat_signo_vital, and the LEFT JOINs keep values
        // whose catalogue entry is missing, with a null nombre.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String QRY_TOMAS =
                "SELECT toma.SIGNO_VITAL_TOMA_ID AS svTomaId, nom.DESCRIPCION AS nombre, toma.VALOR AS valor\n" +
                        "FROM bqr_signo_vital_toma toma\n" +
                        "LEFT JOIN adm_signos_vitales sv ON toma.SIGNO_VITA_P_ID = sv.SV_ID\n" +
                        "LEFT JOIN nom_cat_signo_vital nom ON sv.NOM_SIGNO_VITAL_ID = nom.SIGNO_VITAL_ID " +
                " WHERE toma.FECHA_REGISTRO = '" + df.format(dto.getFechaRegistro()) + "' " +
                " AND toma.TOMA_ID = " + dto.getTomaId();
        List<CexSignosVitalesTomaDTO> prestaciones = cirugiaDAOMyBatis.obtenerTomasSV(QRY_TOMAS);
        return prestaciones;
    } 

    /**
     * Returns every vital-sign value of every toma of a surgery, with the sign id as svId and no
     * timestamp filter.
     */
    @Override   
    public List<CexSignosVitalesTomaDTO> obtenerTomasSVCirugia(Integer id) {
        // The INNER JOIN to bqr_toma keeps only values whose toma belongs to the surgery. The
        // values of all tomas come back in one flat list with no toma id and no ORDER BY. This
        // statement runs through bqrAltaMedicaDAOMyBatis.
        String QRY_TOMAS = "SELECT "
                  +" signoVital.SIGNO_VITAL_TOMA_ID AS svTomaId,"
                  +" nom.DESCRIPCION                AS nombre,"
                  +" signoVital.VALOR               AS valor,"
                  +" signoVital.SIGNO_VITA_P_ID     AS svId"
                +" FROM bqr_signo_vital_toma signoVital "
                +" LEFT JOIN adm_signos_vitales sv ON signoVital.SIGNO_VITA_P_ID = sv.SV_ID"
                +" LEFT JOIN nom_cat_signo_vital nom ON sv.NOM_SIGNO_VITAL_ID = nom.SIGNO_VITAL_ID "
                +" INNER JOIN bqr_toma toma ON signoVital.TOMA_ID = toma.TOMA_ID"
                +" WHERE toma.CIRUGIA_ID = " + id;
        List<CexSignosVitalesTomaDTO> prestaciones = bqrAltaMedicaDAOMyBatis.obtenerTomasSVCirugia(QRY_TOMAS);
        return prestaciones;
    } 

    /**
     * Lists the product class 3 items dispatched through CEYE requests of a surgery, with dose,
     * dose unit, oxygen flag and quantity.
     */
    @Override
    public List<NCVEDTO> listarPrestacionesCEYEMED(CirugiaDTO dto) {
        // Only requests with ESTATUS_SOLICITUD 4 count, and only active lines with
        // MEDICAMENTOS_MATERIALES_ID set. The condition mm.CLASE_PRESTACION_ID = 3 makes the LEFT
        // JOIN to mm act like an inner join, so lines whose product is missing are left out. Dose
        // and unit stay null when the product has no cex_medicamentos_materiales or unit entry.
        // unId carries the dose-unit id.
        String QRY_PRESTACIONES = "SELECT DISTINCT \n" +
                "	crpres.CIRUGIA_PRESTACION_ID \t\tAS id,  \n" +
                "	mm.NOMBRE                 \t\t\tAS nombre,  \n" +
                "	mm.CVE                   \t\t\tAS cve,  \n" +
                "	mm.TIPO_PRESTACION1_ID    \t\t\tAS tipoId,  \n" +
                "	med.DOSIS   \t\t\t\t\t\tAS dosis,  \n" +
                "	med.OXIGENO   \t\t\t\t\t    AS cobroOxigeno,  \n" +
                "	unidadMed.UNIDAD_MEDIDA_DOSIS_ID    AS unId,  \n" +
                "	unidadMed.NOMBRE   \t\t\t\t\tAS unidad,  \n" +
                "	mmTipo.NOMBRE                \t\tAS tipo,  \n" +
                "	crpres.cantidad              \t\tAS cantidad  \n" +
                "FROM bqr_cirugia_prestacion crpres  \n" +
                "	LEFT JOIN adm_producto_prestacion mm ON crpres.MEDICAMENTOS_MATERIALES_ID = mm.PRODUCTO_PRESTACION_ID  \n" +
                "	LEFT JOIN cex_medicamentos_materiales med ON mm.PRODUCTO_PRESTACION_ID = med.PRODUCTO_PRESTACION_ID \n" +
                "	LEFT JOIN cat_unidad_medida_dosis unidadMed ON med.UNIDAD_MEDIDA_DOSIS_ID = unidadMed.UNIDAD_MEDIDA_DOSIS_ID \n" +
                "	LEFT JOIN adm_cat_tipo_prestacion1 mmTipo ON mm.TIPO_PRESTACION1_ID = mmTipo.TIPO_PRESTACION1_ID  \n" +
                "	INNER JOIN bqr_solicitud_ceye solicitud ON crpres.SOLICITUD_ID = solicitud.SOLICITUD_ID  \n" +
                "	INNER JOIN bqr_cirugia cirugia ON solicitud.CIRUGIA_ID = cirugia.CIRUGIA_ID  \n" +
                "WHERE cirugia.CIRUGIA_ID = " + dto.getCirugiaId() +
                "   AND crpres.ESTATUS = 1 " +
                "   AND solicitud.ESTATUS_SOLICITUD = 4 " + //Revisar que medicamentos y materiales esten en el estatus despachada.
                "   AND crpres.MEDICAMENTOS_MATERIALES_ID IS NOT NULL " +
                "   AND mm.CLASE_PRESTACION_ID = 3";

        List<NCVEDTO> prestaciones = cirugiaDAOMyBatis.listarPrestacionesCEYEMED(QRY_PRESTACIONES);
        return prestaciones;
    }

    /**
     * Forwards the dto unchanged to cirugiaDAOMyBatis.listarMed, which produces the list itself;
     * no SQL text is assembled in this method.
     */
    @Override
    public List<NCVEDTO> listarMed(CirugiaDTO dto) {
        return cirugiaDAOMyBatis.listarMed(dto);
    }

    /**
     * Lists the transfusion records of a surgery: the row id, CODIGO returned as nombre, and the
     * surgery id.
     */
    @Override
    public List<NCVEDTO> listarTransfusiones(NCVEDTO dto) {
        // Returns one row per bqr_transfunsion row whose BQR_CIRUGIA_ID equals dto.getCirugiaId(),
        // unordered. A null id gives an empty list.
        String QRY_TRANSFUSIONES
                = "SELECT "
                + " transfusion.BQR_TRANSFUNSION_ID AS id, "
                + " transfusion.CODIGO AS nombre , "
                + " transfusion.BQR_CIRUGIA_ID AS cirugiaId "
                + "FROM bqr_transfunsion transfusion "
                + "WHERE transfusion.BQR_CIRUGIA_ID = " + dto.getCirugiaId();

        List<NCVEDTO> transfusiones = cirugiaDAOMyBatis.listarTransfusiones(QRY_TRANSFUSIONES);
        return transfusiones;
    }  
    
    /**
     * Passes the username straight to the mapper, so no SQL text is built here and escaparLiteral
     * is not involved.
     */
    @Override
    public List<NombreCompletoDTO> obtenerXUsername(String username) {
        List<NombreCompletoDTO> resultado = cirugiaDAOMyBatis.obtenerXUsername(username);
        return resultado;
    }
     
    /**
     * Reports whether the patient has an expediente at the hospital by counting its pac_expediente
     * rows.
     */
    @Override
    public boolean existeExpediente(int hospitalId, int pacienteId) {
        // Both ids are int, so the SQL always contains numeric values. The mapper receives the
        // COUNT(*) statement and turns the count into the boolean.
        String query =
                "SELECT COUNT(*) "
                +"FROM pac_expediente exp "
                +"WHERE exp.HOSPITAL_ID = " + hospitalId + " AND exp.PACIENTE_ID = " + pacienteId;
        return cirugiaDAOMyBatis.existeExpediente(query);
    }
    
    /**
     * Lists the hospital's catalogue products in class 3 whose medicine record has OXIGENO = 1,
     * with cantidad and cantidadEntrega fixed at 0.
     */
    @Override
    public List<NCVEDTO> obtenerMedicamentosOxigeno() {
        // The username, role and hospital must all resolve in turn, or the call fails before any
        // query runs. Without an authentication, getAuthentication() is null and this line throws
        // NullPointerException.
        String username = SecurityContextHolder.getContext().getAuthentication().getName();
        // Non-numeric role text throws NumberFormatException here.
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(username));
        // The hospital comes from the current role, not from a parameter. A null HospitalDTO makes
        // the getHospitalId() call in the query text throw NullPointerException.
        HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
        // The rows come from the catalogue, not from a surgery, so the quantities are the constant
        // 0. Each row carries both the product key and the cex_medicamentos_materiales key. The
        // INNER JOIN requires a product row in the user's hospital, while the type LEFT JOIN only
        // supplies the type name.
        String QRY_PRESTACIONES = " SELECT DISTINCT   \n" +
                "  ppMed.PRODUCTO_PRESTACION_ID   \tAS prductoPrestacionId,\n" +
                "  medMad.MEDICAMENTOS_MATERIALES_ID  AS medicamentoMaterialId,\n" +
                "  ppMed.NOMBRE                 AS nombre,\n" +
                "  ppMed.CVE                    AS cve,\n" +
                "  ppMed.TIPO_PRESTACION1_ID    AS tipoId,\n" +
                "  mmTipo.NOMBRE                AS tipo,\n" +
                "  0                            AS cantidad,\n" +
                "  0                            AS cantidadEntrega, \n" +
                "  medMad.OXIGENO   \t\t\tAS cobroOxigeno\n" +
                "FROM cex_medicamentos_materiales medMad   \n" +
                "  INNER JOIN adm_producto_prestacion ppMed ON medMad.PRODUCTO_PRESTACION_ID = ppMed.PRODUCTO_PRESTACION_ID \n" +
                "  LEFT JOIN adm_cat_tipo_prestacion1 mmTipo ON ppMed.TIPO_PRESTACION1_ID = mmTipo.TIPO_PRESTACION1_ID\n" +
                "WHERE ppMed.HOSPITAL_ID = " + hospital.getHospitalId() +
                " AND medMad.OXIGENO = 1 " +
                "AND ppMed.CLASE_PRESTACION_ID = 3";

        List<NCVEDTO> prestaciones = cirugiaDAOMyBatis.obtenerMedicamentosOxigeno(QRY_PRESTACIONES);

        return prestaciones;
    }
    
    /**
     * Looks up the id of the bqr_cirugia_prestacion row that records a given medicine or material
     * for a surgery.
     */
    @Override
    public Integer consultarCirugiaPrestacionOxigeno(Integer cirugiaId, Integer medicamentoMaterialId) {
        // No ESTATUS filter is applied, so a row is found whatever its status. Both ids are
        // appended unquoted, so a null in either one matches nothing.
        String queryy = "SELECT " +
                "  crpres.CIRUGIA_PRESTACION_ID AS id " +
                "FROM bqr_cirugia_prestacion crpres " +
                "WHERE crpres.MEDICAMENTOS_MATERIALES_ID = " + medicamentoMaterialId +
                " AND crpres.CIRUGIA_ID = " + cirugiaId;
        return cirugiaDAOMyBatis.consultarCirugiaPrestacionOxigeno(queryy);
    }
}
