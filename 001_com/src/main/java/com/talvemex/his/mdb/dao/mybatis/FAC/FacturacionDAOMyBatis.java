/*
 * Declares the MyBatis mapper for hospital billing: events and episodes, charges and payments for
 * private and commercial insurers, reconciliations between them, audit copies, event blocks,
 * validations and budgets. Each method runs one SQL statement on the database, with parameters
 * bound from its arguments or from DTO properties by name. Inserts that use SelectKey write the
 * new row's id back into the DTO, so later inserts can take that id as a foreign key. Cancellation
 * works through read, copy-to-bitácora and delete methods. The methods that take ${sql} or
 * ${query} run whatever statement text the caller builds.
 */
package com.talvemex.his.mdb.dao.mybatis.FAC;

import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.FAC.dto.FacAbonosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacAbonosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitAbonosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitAbonosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitConcilAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitConcilAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacBloqueoEventoDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacConcilAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacConcilAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosFacturacionDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.FacFormasPagoAsegPartDTO;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.FAC.dto.FacValidacionEventoDTO;
import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.CatClasificacionFiscalDTO;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.NomCatMonedasDTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface FacturacionDAOMyBatis {

    //ingreso

    @Select("SELECT \n" +
            "\tFCMAA.MOTIVO_ANULACION_ABONO_ID AS idOpcion, \n" +
            "\tFCMAA.NOMBRE AS nombre, \n" +
            "\tFCMAA.DESCRIPCION AS descripcion \n" +
            "FROM fac_cat_motivo_anulacion_abono FCMAA \n" +
            "WHERE FCMAA.ESTATUS = 1 \n" +
            "ORDER BY FCMAA.NOMBRE ASC"
    )
    List<CatalogosDTO> listarMotivos();

    /**
     * The whole statement is the value of the filter's sql property, put into the text through ${}
     * substitution. The caller must set that property to a complete SELECT whose column labels
     * match FacEventosDTO property names.
     */
    @Select("${sql}")
    public List<FacEventosDTO> listaEventosAsegComercial(FacEventosDTO filtro);

    /**
     * The argument is the entire statement, put in by ${} substitution. It must return a single
     * numeric value. A null SUM from the database comes back as null, not zero.
     */
    @Select("${query}")
    public BigDecimal obtenerSumaConcilacion(String filtro);

    /**
     * Starts from the patient's events at one hospital and left-joins each event's episode. The
     * GROUP BY folds the several events of one episode into a single row. An event with no episode
     * still yields a row, with every episode field null. Rows are sorted by episode opening date,
     * oldest first.
     */
    @Select("SELECT \n" +
            "\tepisodio.EPISODIO_ID AS episodioId, \n" +
            "\tepisodio.FECHA_APERTURA AS fechaApertura, \n" +
            "\tepisodio.FECHA_CIERRE AS fechaCierre, \n" +
            "\tepisodio.NO_EPISODIO AS noEpisodio, \n" +
            "\ttipoEpisodio.TIPO_EPISODIO_ID AS tipoEpisodioId, \n" +
            "\ttipoEpisodio.NOMBRE AS nombreTipoEpisodio  \n" +
            "FROM pac_evento evento \n" +
            "\tLEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID \n" +
            "\tLEFT JOIN nom_cat_tipo_episodio tipoEpisodio ON episodio.TIPO_EPISODIO_ID = tipoEpisodio.TIPO_EPISODIO_ID  \n" +
            "WHERE evento.ID_PACIENTE = #{idPaciente} AND evento.HOSPITAL_ID = #{hospitalId} \n" +
            "GROUP BY episodio.EPISODIO_ID, episodio.FECHA_APERTURA, episodio.FECHA_CIERRE, episodio.NO_EPISODIO, tipoEpisodio.NOMBRE, tipoEpisodio.TIPO_EPISODIO_ID  \n" +
            "ORDER BY episodio.FECHA_APERTURA ASC"
    )
    List<FacEpisodiosDTO> listaEpisodiosPac(@Param("idPaciente") Integer idPaciente, @Param("hospitalId") Integer hospitalId);

    /**
     * Takes eventoId and convenioAseguradoraId from the filter DTO and matches only rows with
     * ESTATUS = 1. Returns null when none matches. Because the return is a single object, MyBatis
     * throws TooManyResultsException if two active validations share that event and convenio.
     */
    @Select(" SELECT \n" +
            " fve.VALIDACION_EVENTO_ID as validacionEventoId, \n" +
            " fve.CONVENIO_ASEGURADORA_ID as convenioAseguradoraId, \n" +
            " fve.EVENTO_ID as eventoId \n" +
            " FROM fac_validacion_evento fve \n" +
            " where fve.EVENTO_ID = #{eventoId} \n" +
            " AND fve.CONVENIO_ASEGURADORA_ID = #{convenioAseguradoraId} \n" +
            " and fve.ESTATUS = 1 "
    )
    FacValidacionEventoDTO obtenerCuentaParticularCerrada(FacEventosDTO filtro);

    /**
     * Maps one pac_episodio row onto PacEpisodioDTO. obtenerPacEvento also runs it as a nested
     * select, passing the episode id it read from pac_evento.
     */
    @Select(" SELECT \n" +
            " episodio_id as episodioId, \n" +
            " no_episodio as noEpisodio, \n" +
            " tipo_episodio_id as tipoEpisodioId, \n" +
            " fecha_apertura as fechaApertura, \n" +
            " fecha_cierre as fechaCierre, \n" +
            " diagnostico_evento_id as pacDiagnosticoEventoId, \n" +
            " hospital_id as hospitalId, \n" +
            " paciente_id as pacienteId, \n" +
            " fecha_registro as fechaRegistro, \n" +
            " usuario_registro as usuarioRegistro \n" +
            " FROM pac_episodio pe WHERE pe.episodio_id = #{id} ")
    PacEpisodioDTO obtenerPacEpisodio(Integer id);

    /**
     * Runs the statement in the filter's sql property through ${} substitution. The caller writes
     * the columns and WHERE clause, which must fit FacEventosDTO.
     */
    @Select("${sql}")
    public List<FacEventosDTO> listaEventosAsegParticular(FacEventosDTO filtro);


    /**
     * Lists every event of one episode. responsable is built as "PATERNO MATERNO, NOMBRE", or the
     * team name when the event has no PERSONAL_ID. For example, PATERNO López, MATERNO null and
     * NOMBRE Ana give "López, Ana", because the space is added only when MATERNO is present.
     * conSeparacion and estatus are fixed at 0. bloqueado carries the status of an active block,
     * or 0 when there is none. The block join keeps only ESTATUS = 1 rows, so two active blocks on
     * one event would list that event twice.
     */
    @Select(" SELECT  \n" +
            "  PE.EVENTO_ID        AS eventoId,  \n" +
            "  PE.TIPO_EVENTO_ID   AS tipoEventoId,  \n" +
            "  CTE.NOMBRE          AS tipoEvento,  \n" +
            "  PE.NO_EVENTO        AS evento,  \n" +
            "  PE.FECHA_APERTURA   AS fechaApertura,  \n" +
            "  PE.FECHA_CIERRE     AS fechaCierre,  \n" +
            "  SERV.NOMBRE         AS serEspecialidad,  \n" +
            "  IF(ISNULL(PE.PERSONAL_ID)=0, CONCAT(PER.PATERNO ," +
            " IF(ISNULL(PER.MATERNO)=0, ' ', '') , " +
            " IFNULL(PER.MATERNO, '') , ', ' , PER.NOMBRE), " +
            "   EQUIPO.NOMBRE)   AS responsable, " +
            "0                   AS conSeparacion, " +
            " IF(ISNULL(BE.EVENTO_ID)=0, BE.ESTATUS, 0)                      AS bloqueado, " +
            " BE.BLOQUEO_EVENTO_ID                      AS bloqueoEventoId, " +
            " 0                   AS estatus" +
            " FROM pac_evento PE  " +
            "  LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID  " +
            "  LEFT JOIN adm_personal PER ON PE.PERSONAL_ID = PER.ADM_PROF_SALUD_GRAL_ID  " +
            "  LEFT JOIN adm_cat_serv_especialidad SERV ON SERV.SERV_ESPECIALIDAD_ID = PE.SERV_ESPECIALIDAD_ID  " +
            "  LEFT JOIN adm_equipo EQUIPO ON PE.EQUIPO_ID = EQUIPO.EQUIPO_ID  " +
            "  LEFT JOIN fac_bloqueo_evento BE ON BE.EVENTO_ID = PE.EVENTO_ID AND BE.ESTATUS = 1 " +
            "WHERE PE.EPISODIO_ID = #{episodioId} ")
    public List<FacEventosDTO> listarEventosSinSeparacionCuentas(int episodioId);


    /**
     * Orders the event's location log by FECHA_REGISTRO descending and keeps one row. The nested
     * CASE checks bed first, then consulting room, then the two other location ids, and uses the
     * first one that is set. For bed 12 in room A of unit B the result is "12 /A /B". A row with
     * no location id set gives an empty string. An event with no log rows gives null. MySQL CONCAT
     * returns NULL when any part is NULL, so a missing room or unit name yields null.
     */
    @Select("SELECT *   " +
            " FROM (    " +
            "   SELECT       " +
            " CASE WHEN bitUbi.CAMA_ID IS NULL         " +
            "   THEN           " +
            "     CASE WHEN bitUbi.CONSULTORIO_ID IS NULL             " +
            "  THEN               " +
            "     CASE WHEN bitUbi.EAR_URG_ID IS NULL                 " +
            "  THEN                   " +
            "     CASE WHEN bitUbi.EAR_BQR_ID IS NULL                     " +
            "            THEN '' " +
            "   ELSE CONCAT(BQR.NUMERO , ' /' , SALABQR.NOMBRE)                    " +
            "   END                  " +
            "   ELSE CONCAT(URG.NUMERO , ' /' , SALAURG.NOMBRE)               " +
            "   END             " +
            "     ELSE CONCAT(CONSUL.NOMBRE , ' /' , SALA.NOMBRE , ' /' , UT.NOMBRE )          " +
            " END          " +
            " ELSE CONCAT(CAMA.NUMERO , ' /' , HAB.NOMBRE , ' /' , UE.NOMBRE)       " +
            " END AS UBICACION     " +
            " FROM bitacora_ubicacion_evento bitUbi " +
            "     LEFT JOIN adm_cama CAMA ON bitUbi.CAMA_ID = CAMA.CAMA_ID   " +
            "   LEFT JOIN adm_habitacion HAB ON CAMA.HABITACION_ID = HAB.HABITACION_ID " +
            "   LEFT JOIN adm_consultorio CONSUL ON bitUbi.CONSULTORIO_ID = CONSUL.CONSULTORIO_ID       " +
            "   LEFT JOIN adm_sala SALA ON CONSUL.SALA_ID = SALA.SALA_ID   " +
            "   LEFT JOIN adm_unidad_tratamiento UT ON SALA.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID        " +
            "   LEFT JOIN adm_unidad_enfermeria UE ON HAB.UNIDAD_ENFERMERIA_ID = UE.UNIDAD_ENFERMERIA_ID      " +
            "   LEFT JOIN adm_ear_urg URG ON bitUbi.EAR_URG_ID = URG.EAR_URG_ID    " +
            "   LEFT JOIN adm_sala SALAURG ON URG.SALA_ID = SALAURG.SALA_ID       " +
            "   LEFT JOIN adm_ear_bqr BQR ON bitUbi.EAR_BQR_ID = BQR.EAR_BQR_ID    " +
            "   LEFT JOIN adm_sala SALABQR ON BQR.SALA_ID = SALABQR.SALA_ID   " +
            "   WHERE bitUbi.EVENTO_ID = #{eventoId}   " +
            " ORDER BY bitUbi.FECHA_REGISTRO DESC   " +
            "    ) A  LIMIT 1" +
            "")
    public String ultimaUbicacionEvento(int eventoId);

    /**
     * The inner MAX always produces exactly one row. That row holds NULL when the event has no
     * un-annulled separation, and COUNT skips NULL. The result is therefore 1 when at least one
     * separation with FECHA_ANULACION null exists, and 0 otherwise.
     */
    @Select(" SELECT COUNT(FECHA) FROM( " +
            "    SELECT      " +
            " MAX(FECHA_REGISTRO) AS FECHA " +
            "    FROM fac_bit_separacion_cuenta " +
            "WHERE EVENTO_ID = #{eventoId}  AND FECHA_ANULACION IS NULL " +
            ") A ")
    public BigInteger conSeparacion(int eventoId);

    /**
     * Adds up reconciliation amounts over the private charges whose event-prestación belongs to
     * the event. With no reconciliations, SUM yields SQL NULL, which comes back as null rather
     * than zero.
     */
    @Select(" SELECT " +
            " SUM(FCAP.IMPORTE) FROM fac_concil_aseg_particular FCAP INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID " +
            "INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            "WHERE PEP.EVENTO_ID = #{eventoId}")
    public BigDecimal totalConciliadoEvento(int eventoId);

    /**
     * Computes the episode's remaining private payment balance as payments minus reconciled
     * amounts minus transaction amounts. For example, payments of 1000, transactions of 200 and
     * reconciliations of 300 leave 500. The first union branch holds the payment sums and the
     * second the reconciled sum. If the second SUM is NULL, the outer SUM ignores it, and the
     * final IFNULL turns an all-NULL result into 0. UNION drops a duplicate only when both rows
     * are identical, which happens only when every value is zero, and the total is still zero.
     */
    @Select("" +
            " SELECT  " +
            " IFNULL(SUM(B.ABONO) - SUM(B.CONCILIADO ) - SUM(B.importeTransaccion), 0) " +
            " FROM ( " +
            "     SELECT  " +
            "  IFNULL(SUM(FAAP.IMPORTE), 0)             AS ABONO,  " +
            "  IFNULL(SUM(FAAP.IMPORTE_TRANSACCION), 0) AS importeTransaccion,  " +
            "  0                                        AS CONCILIADO " +
            "     FROM fac_abonos_aseg_particular FAAP " +
            "     WHERE EPISODIO_ID = #{episodioId}" +
            "    UNION " +
            "     SELECT  " +
            "  0                                        AS ABONO,  " +
            "  0                                        AS importeTransaccion,  " +
            " SUM(FCAP.IMPORTE)                         AS CONCILIADO " +
            "     FROM fac_concil_aseg_particular FCAP  " +
            "     INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID " +
            "     WHERE FCAP2.EPISODIO_ID = #{episodioId} " +
            " ) B ")
    public BigDecimal abonoDisponible(int episodioId);


    @Select(" SELECT  " +
            " evento_id as eventoId,  " +
            " no_evento as noEvento,  " +
            " tipo_evento_id as tipoEventoId,  " +
            " tipo_evento_id as catTipoEventoDTO,  " +
            " fecha_apertura as fechaApertura,  " +
            " fecha_cierre as fechaCierre,  " +
            " episodio_id as pacEpisodioDTO,  " +
            " id_paciente as pacienteId,  " +
            " serv_especialidad_id as servEspecialidadId,  " +
            " ubicacion_cama_id as camaId,  " +
            " ubicacion_consultorio_id as consultorioId,  " +
            " personal_id as personalId,  " +
            " equipo_id as equipoId,  " +
            " hospital_id as hospitalId,  " +
            " ubicacion_ear_bqr_id as earBqrId,  " +
            " ubicacion_ear_urg_id as earUrgId  " +
            " FROM pac_evento WHERE evento_id = #{eventoId}")
    @Results({
            // @One passes this column's value, the episode id, to obtenerPacEpisodio and stores
            // the returned DTO in pacEpisodioDTO. The next mapping does the same with the event
            // type id through obtenerCatTipoEventoById. MyBatis does not run a nested select when
            // the column is null, so the property stays null.
            @Result(property = "pacEpisodioDTO", column = "pacEpisodioDTO", javaType = PacEpisodioDTO.class, one = @One(select = "obtenerPacEpisodio")),
            @Result(property = "catTipoEventoDTO", column = "catTipoEventoDTO", javaType = PacEpisodioDTO.class, one = @One(select = "obtenerCatTipoEventoById"))
    })
    PacEventoDTO obtenerPacEvento(Integer eventoId);

    /**
     * Returns every private-insurer charge tied to the event through its event-prestación. The
     * join is written as LEFT JOIN, but the WHERE on PEP.EVENTO_ID drops charges without an
     * event-prestación, so it works as an inner join.
     */
    @Select(" SELECT  " +
            "  CAP.cargo_aseg_particular_id AS cargoAsegParticularId, " +
            " CAP.id_paciente AS idPaciente, " +
            " CAP.episodio_id AS episodioId, " +
            " CAP.evento_prestacion_id AS eventoPrestacionId, " +
            " CAP.motivo_descuento_id AS motivoDescuentoId, " +
            " CAP.convenio_detalle_evento_id AS convenioDetalleEventoId, " +
            " CAP.tipo_cargo_id AS tipoCargoId, " +
            " CAP.precio AS precio, " +
            " CAP.cobertura AS cobertura, " +
            " CAP.descuento AS descuento, " +
            " CAP.descuento_manual AS descuentoManual, " +
            " CAP.iva AS iva, " +
            " CAP.impuesto AS impuesto, " +
            " CAP.importe AS importe, " +
            " CAP.pagado AS pagado, " +
            " CAP.fecha_registro AS fechaRegistro, " +
            " CAP.usuario_registro AS usuarioRegistro, " +
            " CAP.pac_aseguradora_id AS pacAseguradoraId, " +
            " CAP.separacion_cuenta_id AS separacionCuentaId, " +
            " CAP.modificado AS modificado, " +
            " CAP.evento_aseguradora_concepto_id AS eventoAseguradoraConceptoId" +
            " FROM fac_cargos_aseg_particular CAP " +
            "  LEFT JOIN pac_evento_prestacion PEP ON CAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            " WHERE PEP.EVENTO_ID = #{eventoId} ")
    public List<FacCargosAsegParticularDTO> obtenerCargosEventoAP(int eventoId);

    /**
     * Reads an event's commercial-insurer charges. The foreign-key columns are aliased to the
     * DTO's ...By... property names, so those properties receive the raw ids. The WHERE on PEP
     * makes the left join act as an inner join.
     */
    @Select("SELECT " +
            "  CAC.cargo_aseg_comercial_id AS cargoAsegComercialId, " +
            " CAC.id_paciente as pacPacienteByIdPaciente, " +
            " CAC.episodio_id AS pacEpisodioByEpisodioId, " +
            " CAC.evento_prestacion_id AS pacEventoPrestacionByEventoPrestacionId, " +
            " CAC.convenio_detalle_evento_id AS pacConvenioDetalleEventoByConvenioDetalleEventoId, " +
            " CAC.precio AS precio, " +
            " CAC.cobertura AS cobertura, " +
            " CAC.descuento AS descuento, " +
            " CAC.iva AS iva, " +
            " CAC.impuesto AS impuesto, " +
            " CAC.importe AS importe, " +
            " CAC.pagado AS pagado, " +
            " CAC.fecha_registro AS fechaRegistro, " +
            " CAC.usuario_registro AS usuarioRegistro, " +
            " CAC.modificado AS modificado, " +
            " CAC.separacion_cuenta_id AS separacionCuentaId" +
            " FROM fac_cargos_aseg_comercial CAC " +
            " LEFT JOIN pac_evento_prestacion PEP ON CAC.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            "WHERE PEP.EVENTO_ID = #{eventoId} ")
    public List<FacCargosAsegComercialDTO> obtenerCargosEventoAC(int eventoId);


    /**
     * Overwrites only the tax and total of one private charge, chosen by cargoAsegParticularId.
     * Price, coverage and discount stay unchanged, so the caller must compute both values from
     * them first.
     */
    @Update("UPDATE \n" +
            " fac_cargos_aseg_particular SET \n" +
            " impuesto = #{impuesto}, \n" +
            " importe = #{importe}\n" +
            "WHERE cargo_aseg_particular_id = #{cargoAsegParticularId}")
    public Integer actualizarCargosAsegParticular(FacCargosAsegParticularDTO cargo);


    /**
     * Commercial counterpart of actualizarCargosAsegParticular: only impuesto and importe change,
     * keyed by cargoAsegComercialId.
     */
    @Update("UPDATE \n" +
            " fac_cargos_aseg_comercial SET \n" +
            " impuesto = #{impuesto}, \n" +
            " importe = #{importe}\n" +
            "WHERE \n" +
            " cargo_aseg_comercial_id = #{cargoAsegComercialId} ")
    public Integer actualizarCargosAsegComercial(FacCargosAsegComercialDTO cargo);

    /**
     * After the insert, SelectKey runs LAST_INSERT_ID() on the same connection and writes the new
     * id into abono.abonoAsegParticularId. The method itself returns the row count. Callers that
     * go on to store payment forms or reconciliations for this payment must read the id from the
     * DTO after this call returns.
     */
    @Insert(" INSERT  INTO  fac_abonos_aseg_particular " +
            "( id_paciente, episodio_id, pagador_asociado_id, subtotal, iva, importe, metodo_pago_id, moneda_id,  " +
            "  referencia_pago, banco_id, tipo_cambio, fecha_registro, usuario_registro, conciliado, varios_formas_pago,  " +
            "  importe_transaccion, tipo_transaccion_id, transaccion_id ) " +
            " VALUES " +
            " ( #{pacienteId}, #{episodioId}, #{pagadorAsociadoId}, #{subtotal}, #{iva}, #{importe}, #{metodoPagoId}, #{monedaId}, " +
            " #{referenciaPago}, #{bancoId}, #{tipoCambio}, #{fechaRegistro}, #{usuarioRegistro}, #{conciliado}, #{variosFormasPago}, " +
            " #{importeTransaccion}, #{tipoTransaccionId}, #{transaccionId} ) ")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "abonoAsegParticularId",
            before = false,
            resultType = int.class)
    public Integer guardarFacAbonosAsegParticular(FacAbonosAsegParticularDTO abono);

    /**
     * Stores one payment method line of a private payment. abonoAsegParticularId must already hold
     * the id set by guardarFacAbonosAsegParticular. The monedas_id column is filled from the
     * monedaId property.
     */
    @Insert(" INSERT INTO fac_formas_pago_aseg_part " +
            " ( metodo_pago_id, monedas_id, banco_id, referencia_pago, tipo_cambio, importe, fecha_registro, usuario_registro, abono_aseg_particular_id ) " +
            " VALUES" +
            "( #{metodoPagoId}, #{monedaId}, #{bancoId}, #{referenciaPago}, #{tipoCambio}, #{importe}, #{fechaRegistro}, #{usuarioRegistro}, #{abonoAsegParticularId} ) ")
    public Integer guardarFacFormasPagoAsegPart(FacFormasPagoAsegPartDTO formaPago);

    /**
     * Gives the charge's amount still unreconciled: importe minus the sum of its reconciliations,
     * with no reconciliations counting as 0. A 1000 charge with reconciliations of 300 and 200
     * gives 500. An unknown charge id produces no row, so the result is null.
     */
    @Select("SELECT CAP.IMPORTE - IFNULL(SUM(FCAP.IMPORTE), 0) AS pendienteConciliacion\n" +
            "FROM fac_cargos_aseg_particular CAP \n" +
            " LEFT JOIN fac_concil_aseg_particular FCAP ON CAP.CARGO_ASEG_PARTICULAR_ID = FCAP.CARGO_ASEG_PARTICULAR_ID \n" +
            " WHERE CAP.CARGO_ASEG_PARTICULAR_ID = #{cargoId} " +
            " GROUP BY CAP.IMPORTE")
    public BigDecimal pendienteConciliacionCargoPart(int cargoId);

    /**
     * Loads a single private charge by primary key with every stored column. Returns null when the
     * id does not exist.
     */
    @Select(" SELECT  " +
            "   cargo_aseg_particular_id as cargoAsegParticularId,  " +
            "        id_paciente as idPaciente,  " +
            "         episodio_id as episodioId,  " +
            "         evento_prestacion_id as eventoPrestacionId,  " +
            "         motivo_descuento_id as motivoDescuentoId,  " +
            "         convenio_detalle_evento_id as convenioDetalleEventoId,  " +
            "         tipo_cargo_id as tipoCargoId,  " +
            "         precio as precio,  " +
            "         cobertura as cobertura,  " +
            "         descuento as descuento,  " +
            "         descuento_manual as descuentoManual,  " +
            "         iva as iva,  " +
            "         impuesto as impuesto,  " +
            "         importe as importe,  " +
            "         pagado as pagado,  " +
            "         fecha_registro as fechaRegistro,  " +
            "         usuario_registro as usuarioRegistro,  " +
            "         pac_aseguradora_id as pacAseguradoraId,  " +
            "         separacion_cuenta_id as separacionCuentaId,  " +
            "         modificado as modificado,  " +
            "         evento_aseguradora_concepto_id as eventoAseguradoraConceptoId  " +
            "  FROM fac_cargos_aseg_particular WHERE cargo_aseg_particular_id = #{cargoId}")
    FacCargosAsegParticularDTO obtenerFacCargosAsegParticular(Integer cargoId);

    /**
     * Records that importe of a private payment was applied to a private charge. The
     * pending-balance queries derive their results by subtracting the sums of these rows.
     */
    @Insert(" INSERT INTO fac_concil_aseg_particular  " +
            " (abono_aseg_particular_id, cargo_aseg_particular_id, fecha_registro, usuario_registro, importe) " +
            " VALUES" +
            "(#{abonoAsegParticularId}, #{cargoAsegParticularId}, #{fechaRegistro}, #{usuarioRegistro}, #{importe} )")
    Integer guardarFacConcilAsegParticular(FacConcilAsegParticularDTO concil);

    /**
     * Changes only the pagado flag of one private charge. The value can be taken from saberPagadoP
     * after the reconciliations change.
     */
    @Update(" UPDATE fac_cargos_aseg_particular " +
            " SET pagado = #{pagado} " +
            " WHERE cargo_aseg_particular_id = #{cargoAsegParticularId} ")
    Integer actualizarFacCargosAsegParticular(FacCargosAsegParticularDTO cargo);

    /**
     * Inserts a commercial payment, which is tied to an event and an insurer agreement rather than
     * to an episode. SelectKey puts the generated id into abonoAsegComercialId after the insert,
     * and the method returns the row count.
     */
    @Insert(" INSERT INTO fac_abonos_aseg_comercial " +
            " (id_paciente, evento_id, convenio_aseguradora_id, subtotal, iva, importe, metodo_pago_id, moneda_id, referencia_pago, banco_id, tipo_cambio, fecha_registro, usuario_registro, conciliado)" +
            " VALUES" +
            "(#{pacienteId}, #{eventoId}, #{convenioAseguradoraId}, #{subtotal}, #{iva}, #{importe}, #{metodoPagoId}, #{monedaId}, #{referenciaPago}, #{bancoId}, #{tipoCambio}, #{fechaRegistro}, #{usuarioRegistro}, #{conciliado})")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "abonoAsegComercialId",
            before = false,
            resultType = int.class)
    Integer guardarFacAbonosAsegComercial(FacAbonosAsegComercialDTO abono);

    /**
     * Loads one commercial charge by primary key. Its foreign keys land as plain ids in the
     * ...By... properties, as in obtenerCargosEventoAC.
     */
    @Select(" SELECT  " +
            " cargo_aseg_comercial_id as cargoAsegComercialId,  " +
            " id_paciente as pacPacienteByIdPaciente,  " +
            " episodio_id as pacEpisodioByEpisodioId,  " +
            " evento_prestacion_id as pacEventoPrestacionByEventoPrestacionId,  " +
            " convenio_detalle_evento_id as pacConvenioDetalleEventoByConvenioDetalleEventoId,  " +
            " precio as precio,  " +
            " cobertura as cobertura,  " +
            " descuento as descuento,  " +
            " iva as iva,  " +
            " impuesto as impuesto,  " +
            " importe as importe,  " +
            " pagado as pagado,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioRegistro,  " +
            " modificado as modificado,  " +
            " separacion_cuenta_id as separacionCuentaId  " +
            " FROM fac_cargos_aseg_comercial WHERE cargo_aseg_comercial_id = #{cargoId}")
    FacCargosAsegComercialDTO obtenerFacCargosAsegComercial(Integer cargoId);

    /**
     * Commercial version of pendienteConciliacionCargoPart: the charge's importe minus its
     * reconciled sum, or null when the charge id matches nothing.
     */
    @Select(" SELECT  " +
            " CAC.IMPORTE - IFNULL(SUM(FCAC.IMPORTE), 0) AS pendienteConciliacion " +
            " FROM fac_cargos_aseg_comercial CAC  " +
            " LEFT JOIN fac_concil_aseg_comercial FCAC ON CAC.CARGO_ASEG_COMERCIAL_ID = FCAC.CARGO_ASEG_COMERCIAL_ID  " +
            " WHERE CAC.CARGO_ASEG_COMERCIAL_ID = #{cargoId}  " +
            " GROUP BY CAC.IMPORTE ")
    public BigDecimal pendienteConciliacionCargoCom(int cargoId);

    /**
     * Links a commercial payment to a commercial charge for the given amount. It feeds
     * pendienteConciliacionCargoCom and saberPagadoC.
     */
    @Insert(" INSERT INTO fac_concil_aseg_comercial " +
            " (abono_aseg_comercial_id, cargo_aseg_comercial_id, fecha_registro, usuario_registro, importe) " +
            " VALUES" +
            "(#{abonoAsegComercialId}, #{cargoAsegComercialId}, #{fechaRegistro}, #{usuarioRegistro}, #{importe}) ")
    Integer guardarFacConcilAsegComercial(FacConcilAsegComercialDTO concil);

    /**
     * Changes only the pagado flag of one commercial charge, keyed by cargoAsegComercialId.
     */
    @Update(" UPDATE  fac_cargos_aseg_comercial " +
            " SET " +
            " pagado = #{pagado} " +
            " WHERE cargo_aseg_comercial_id = #{cargoAsegComercialId}")
    public Integer actualizarFacCargosAsegComercial(FacCargosAsegComercialDTO cargo);

    @Select(" SELECT  " +
            " FAAC.IMPORTE                 AS gastosMedicos, " +
            " PCA.CONVENIO_ASEGURADORA_ID  as convenioaseguradora, " +
            " CAH.ASEGURADORA_ID           as aseguradoraId " +
            " FROM fac_abonos_aseg_comercial FAAC  " +
            "  INNER JOIN pac_convenio_aseguradora PCA ON FAAC.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
            " INNER JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID " +
            " WHERE EVENTO_ID = #{eventoId} AND CAH.ASEGURADORA_ID = #{aseguradoraId} ")
    public List<FacEventosDTO> obtenerGastosMedicosGenerados(@Param("eventoId") int eventoId, @Param("aseguradoraId") int aseguradoraId);

    /**
     * The caller passes the complete statement text, which ${} substitution inserts unchanged. Its
     * columns must be labelled to match FacDatosPrestacionesDTO.
     */
    @Select("${query}")
    public List<FacDatosPrestacionesDTO> listaPrestacionesParticularSepCuentas(String filtro);


    /**
     * Lists the medical expense concepts recorded for one event-insurer link. The inner joins drop
     * any concept whose expense concept or fiscal classification row is missing. The concept name
     * is returned twice, as conceptoGastosMedicosNombre and as conceptoNombre.
     */
    @Select("SELECT " +
            " ceac.EVENTO_ASEGURADORA_CONCEPTO_ID  as eventoAseguradoraConceptoId, " +
            " ceac.MONTO  as monto, " +
            " ceac.CLASIFICACION_FISCAL_ID  as clasificacionFiscalId, " +
            " ceac.CONCEPTO_GASTOS_MEDICOS_ID  as conceptoGastosMedicosId, " +
            " ccf.NOMBRE  as clasificacionFiscalNombre, " +
            " ceac.EVENTO_ASEGURADORA_ID  as eventoAseguradoraId, " +
            " ccgm.NOMBRE  as conceptoGastosMedicosNombre , ccgm.NOMBRE  as conceptoNombre " +
            " FROM core_evento_aseguradora_concepto ceac " +
            " INNER JOIN core_conceptos_gastos_medicos ccgm on ceac.CONCEPTO_GASTOS_MEDICOS_ID = ccgm.CONCEPTO_GASTOS_MEDICOS_ID " +
            " inner join cat_clasificacion_fiscal ccf on ceac.CLASIFICACION_FISCAL_ID = ccf.CLASIFICACION_FISCAL_ID " +
            " WHERE ceac.EVENTO_ASEGURADORA_ID = #{pEventoAseguradoraId} ")
    public List<EventoAseguradoraConceptoDTO> obtenerGastosMedicosGeneradosLista(int pEventoAseguradoraId);


    /**
     * Hard-deletes one concept row by id. No audit copy is written here.
     */
    @Delete(" DELETE FROM core_evento_aseguradora_concepto " +
            " WHERE evento_aseguradora_concepto_id=#{eventoAseguradoraConceptoId} ")
    public Integer eliminarCoreEventoAseguradoraConcepto(Integer eventoAseguradoraConceptoId);

    /**
     * Changes only the amount and fiscal classification of an existing concept. The concept type
     * and the event-insurer link stay fixed.
     */
    @Update(" UPDATE core_evento_aseguradora_concepto " +
            " SET " +
            " monto = #{monto}, " +
            " clasificacion_fiscal_id = #{clasificacionFiscalId} " +
            " WHERE evento_aseguradora_concepto_id = #{eventoAseguradoraConceptoId} ")
    public Integer actualizarCoreEventoAseguradoraConcepto(EventoAseguradoraConceptoDTO concepto);


    /**
     * Adds a concept to an event-insurer link. No generated key is read back, so the DTO's id
     * stays as the caller left it.
     */
    @Insert(" INSERT INTO core_evento_aseguradora_concepto " +
            " ( monto, clasificacion_fiscal_id, concepto_gastos_medicos_id, evento_aseguradora_id, fecha_registro, usuario_registro ) " +
            "VALUES( #{monto}, #{clasificacionFiscalId}, #{conceptoGastosMedicosId}, #{eventoAseguradoraId}, #{fechaRegistro}, #{usuarioRegistro} ) ")
    public Integer guardarCoreEventoAseguradoraConcepto(EventoAseguradoraConceptoDTO concepto);

    /**
     * Returns each private payment of the episode as a map keyed by column label, with all payment
     * columns plus display fields. ID is "AP-" followed by the payment id, so 57 becomes "AP-57".
     * PAGADOR is the uppercased person name, or the company name when the payer has no NOMBRE.
     * ESTATUS and MOTIVO_ANULACION are constants. EPISODIO_TRANSACCION comes from the episode of
     * the payment that TRANSACCION_ID points to. The epi join uses the parameter directly, so
     * every row carries the same episode opening date and type description.
     */
    @Select("SELECT DISTINCT \n" +
            "\treg.*, \n" +
            "\tCONCAT('AP-', reg.ABONO_ASEG_PARTICULAR_ID) AS ID, \n" +
            "\tmon.CLAVE AS MONEDA_CVE, \n" +
            "\tmon.DESCRIPCION AS MONEDA,\n" +
            "\tmet.NOMBRE AS METODO_PAGO,  \n" +
            " IF(ISNULL(pag.NOMBRE) = 0, UPPER(CONCAT(pag.PRIMER_APELLIDO, IF(ISNULL(pag.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pag.SEGUNDO_APELLIDO, ''), ', ', pag.NOMBRE)), UPPER(pag.RAZON_SOCIAL))  AS PAGADOR, " +
            "\tNULL AS MOTIVO_ANULACION, \n" +
            "\t1 AS ESTATUS, \n" +
            "\tttr.NOMBRE AS TIPO_TRANSACCION, \n" +
            "\tE.NO_EPISODIO AS EPISODIO_TRANSACCION, \n" +
            "    epi.FECHA_APERTURA as FECHA_APERTURA,   " +
            " epiNC.DESCRIPCION as DESCRIPCIONNCE" +
            " FROM fac_abonos_aseg_particular reg \n" +
            "\tLEFT JOIN nom_cat_monedas mon ON reg.MONEDA_ID = mon.MONEDAS_ID \n" +
            "\tLEFT JOIN nom_cat_metodo_pago met ON reg.METODO_PAGO_ID = met.METODO_PAGO_ID \n" +
            "\tLEFT JOIN pac_pagador_asociado pag ON reg.PAGADOR_ASOCIADO_ID = pag.PAGADOR_ASOCIADO_ID \n" +
            "\tLEFT JOIN fac_cat_tipo_transaccion ttr ON ttr.TIPO_TRANSACCION_ID = reg.TIPO_TRANSACCION_ID \n" +
            "\tLEFT JOIN fac_abonos_aseg_particular faap ON reg.TRANSACCION_ID = faap.ABONO_ASEG_PARTICULAR_ID \n" +
            "\tLEFT JOIN pac_episodio E ON faap.EPISODIO_ID = E.EPISODIO_ID  " +
            " \tLEFT JOIN pac_episodio epi ON epi.EPISODIO_ID = #{episodioId}   " +
            "    LEFT JOIN nom_cat_tipo_episodio epiNC ON epi.TIPO_EPISODIO_ID = epiNC.TIPO_EPISODIO_ID " +
            "WHERE reg.EPISODIO_ID = #{episodioId} ")
    public List<Map<String, Object>> consultarAbonosCuenta(int episodioId);

    /**
     * Reads aseguradoraId from the DTO and returns that insurer's fiscal and address data. The
     * address comes through agente_direccion rows with TIPO_AGENTE_ID = 4. Each address part
     * returns NULL whenever its first piece is NULL, because CONCAT with a NULL argument is NULL:
     * CALLE "Av." with vialidad "Reforma" gives "Av. Reforma", but a null CALLE gives a null
     * calle. Two matching address rows would make MyBatis throw TooManyResultsException.
     */
    @Select("SELECT " +
            " ACA.ASEGURADORA_ID AS aseguradoraId, " +
            " ACA.NOMBRE AS nombrePagador, " +
            " CTA.TIPO_ASEGURADORA_ID AS tipoAseguradoraId, " +
            " CTA.NOMBRE AS tipoAseguradora, " +
            " ACA.FISCAL_ID AS RFC, " +
            " CONCAT(IF(ISNULL(DIR.CALLE)=0, CONCAT(DIR.CALLE , ' '), NULL) ,  " +
            " IF(ISNULL( DIR.NOMBRE_VIALIDAD)=0,  " +
            " DIR.NOMBRE_VIALIDAD, NULL)) AS calle, " +
            " CONCAT(IF(ISNULL(DIR.NO_EXT)=0, CONCAT(DIR.NO_EXT , ' '), NULL) , IF(ISNULL(DIR.NO_EXT_LETRA)=0, DIR.NO_EXT_LETRA, NULL))  AS noExt, " +
            " CONCAT(IF(ISNULL(DIR.NO_INT)=0, CONCAT(DIR.NO_INT , ' '), NULL) , IF(ISNULL(DIR.NO_INT_LETRA)=0, DIR.NO_INT_LETRA, NULL))   AS noInt, " +
            " DIR.NOMBRE_ASENTAMIENTO AS colonia, " +
            " MUN.DESCRIPCION AS municipio, " +
            " ENT.DESCRIPCION AS entidad, " +
            " COPO.DESCRIPCION AS codigoPostal " +
            "FROM adm_cat_aseguradora ACA " +
            "LEFT JOIN cat_tipo_aseguradora CTA ON ACA.TIPO_ASEGURADORA_ID = CTA.TIPO_ASEGURADORA_ID " +
            "LEFT JOIN agente_direccion ADIR ON ACA.ASEGURADORA_ID = ADIR.AGENTE_ID AND ADIR.TIPO_AGENTE_ID = 4 " +
            "LEFT JOIN direccion DIR ON ADIR.DIRECCION_ID = DIR.DIRECCION_ID " +
            "LEFT JOIN nom_cat_municipio MUN ON DIR.MUNICIPIO_ID = MUN.CAT_MUNICIPIO_ID " +
            "LEFT JOIN nom_cat_entidades ENT ON DIR.ESTADO_ID = ENT.CAT_ENTIDADES_ID " +
            "LEFT JOIN nom_cat_codigo_postal COPO ON DIR.CODIGO_POSTAL_ID = COPO.CAT_CODIGO_POSTAL_ID " +
            "WHERE ACA.ASEGURADORA_ID = #{aseguradoraId} ")
    public FacDatosFacturacionDTO datosAseguradoraPaciente(FacDatosFacturacionDTO datos);

    /**
     * The caller builds the entire SELECT, and ${} substitution inserts it unchanged. Column
     * labels must match FacDatosPrestacionesDTO.
     */
    @Select("${query}")
    public List<FacDatosPrestacionesDTO> listaPrestacionesParticular(String filtro);

    /**
     * Runs the caller's complete statement text unchanged through ${} substitution, mapped to
     * FacDatosPrestacionesDTO.
     */
    @Select("${query}")
    public List<FacDatosPrestacionesDTO> listaPrestacionesComercial(String query);


    //bitacora

    @Select("${sql}")
    public List<FacEventosDTO> listaHistoricos(FacEventosDTO filtro);

    //facturacion

    @Select("${sql}")
    public List<FacDatosFacturacionDTO> listaPagadores(FacEventosDTO filtro);

    //cargos


    @Select(" SELECT \n" +
            " count(eventoPrestacion.EVENTO_PRESTACION_ID) \n" +
            " FROM pac_evento_prestacion eventoPrestacion \n" +
            "  LEFT JOIN pac_evento evento on eventoPrestacion.EVENTO_ID = evento.EVENTO_ID \n" +
            "WHERE evento.EVENTO_ID = #{eventoId} \n ")
    Integer obtenerNumeroDePaginas(int eventoId);

    /**
     * Lists the private charges of an event, with tipo fixed at 1. impuesto and importe are
     * recomputed from the stored parts rather than read back: base = precio × cobertura × (1 −
     * descuento) − descuentoManual, impuesto = base × iva, importe = base × (1 + iva). With precio
     * 100, cobertura 1, descuento 0.1, descuentoManual 5 and iva 0.16, the base is 85, impuesto
     * 13.6 and importe 98.6. The discount and tax rates are fractions, not percentages. The GROUP
     * BY folds back the extra rows produced by the reconciliation join.
     */
    @Select(" SELECT \n" +
            " FCAP.CARGO_ASEG_PARTICULAR_ID AS cargoId, \n" +
            " 1                             AS tipo, \n" +
            " FCAP.EVENTO_PRESTACION_ID     AS eventoPrestacionId, \n" +
            " PEP.PRODUCTO_PRESTACION_ID    AS prestacionId, \n" +
            " PEP.FECHA_CARGA               AS fechaCarga, \n" +
            " PEP.CANTIDAD                  AS cantidad, \n" +
            " NPP.NOMBRE                    AS prestacion, \n" +
            " NPP.CVE                       AS clave, \n" +
            " NPP.ESTATUS                   AS estatus, \n" +
            " TP.NOMBRE                     AS tipoPres, \n" +
            " FCAP.EPISODIO_ID              AS episodioId, \n" +
            " FTC.CAT_TIPO_CARGO_ID         AS tipoCargoId, \n" +
            " FCAP.PAGADO                   AS pagado, \n" +
            " FCAP.PRECIO                   AS precio, \n" +
            " FCAP.COBERTURA                AS cobertura, \n" +
            " FCAP.DESCUENTO                AS descuento, \n" +
            " FCAP.DESCUENTO_MANUAL         AS descuentoManual, \n" +
            " FCAP.IVA                      AS iva, \n" +
            " (((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1-(FCAP.DESCUENTO)))-(FCAP.DESCUENTO_MANUAL)) *(FCAP.IVA)) AS impuesto, \n" +
            " (((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1-(FCAP.DESCUENTO)))-(FCAP.DESCUENTO_MANUAL)) * ((FCAP.IVA)+ 1)) AS importe \n" +
            " FROM fac_cargos_aseg_particular FCAP \n" +
            " LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID \n" +
            " LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID \n" +
            " LEFT JOIN adm_cat_tipo_prestacion1 TP ON NPP.TIPO_PRESTACION1_ID = TP.TIPO_PRESTACION1_ID \n" +
            " LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID\n" +
            " LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID \n" +
            " WHERE EVENTO_ID = #{eventoId} AND FCAP.CARGO_ASEG_PARTICULAR_ID IS NOT NULL \n" +
            " GROUP BY FCAP.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAP.PRECIO, \n" +
            " FCAP.IMPORTE, FCAP.IVA, FCAP.COBERTURA, FCAP.DESCUENTO, FCAP.EPISODIO_ID, FCAP.PAGADO, \n" +
            " NPP.CVE, NPP.ESTATUS, PEP.CANTIDAD, TP.NOMBRE, FCAP.CARGO_ASEG_PARTICULAR_ID, FCAP.DESCUENTO_MANUAL, PEP.FECHA_CARGA, \n" +
            " FTC.CAT_TIPO_CARGO_ID ")
    List<FacDatosPrestacionesDTO> listaPrestacionesCParticulares(Integer eventoId);

    /**
     * Lists the commercial charges of one event-prestación, with tipo fixed at 2, plus the insurer
     * name and pac_aseguradora id reached through the agreement chain. There is no manual
     * discount: precio 200, cobertura 0.8, descuento 0.05 and iva 0.16 give a base of 152,
     * impuesto 24.32 and importe 176.32. The insurer join also requires the insurer-hospital link
     * to match the event's hospital.
     */
    @Select("SELECT \n" +
            "FCAP.CARGO_ASEG_COMERCIAL_ID                                                       AS cargoId, \n" +
            "FCAP.EVENTO_PRESTACION_ID                                                          AS eventoPrestacionId, \n" +
            "2                                                                                  AS tipo, \n" +
            "PEP.PRODUCTO_PRESTACION_ID                                                         AS prestacionId, \n" +
            "PEP.FECHA_CARGA                                                                    AS fechaCarga, \n" +
            "PEP.CANTIDAD                                                                       AS cantidad, \n" +
            "NPP.NOMBRE                                                                         AS prestacion, \n" +
            "NPP.CVE                                                                            AS clave, \n" +
            "NPP.ESTATUS                                                                        AS estatus, \n" +
            "TP.NOMBRE                                                                          AS tipoPres, \n" +
            "CDE.CONVENIO_DETALLE_EVENTO_ID                                                     AS convenioDEId, \n" +
            "ACA.NOMBRE                                                                         AS aseguradora, \n" +
            "PAC.PAC_ASEGURADORA_ID                                                             AS aseguradoraId, \n" +
            "FCAP.PAGADO                                                                        AS pagado, \n" +
            "FCAP.EPISODIO_ID                                                                   AS episodioId, \n" +
            "FCAP.PRECIO                                                                        AS precio, \n" +
            "FCAP.COBERTURA                                                                     AS cobertura, \n" +
            "FCAP.DESCUENTO                                                                     AS descuento, \n" +
            "FCAP.IVA                                                                           AS iva, \n" +
            "((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1 - (FCAP.DESCUENTO))) * (FCAP.IVA))       AS impuesto, \n" +
            "((((FCAP.PRECIO) * (FCAP.COBERTURA)) * (1 - (FCAP.DESCUENTO))) * ((FCAP.IVA) + 1)) AS importe \n" +
            "FROM fac_cargos_aseg_comercial FCAP \n" +
            "LEFT JOIN pac_convenio_detalle_evento CDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID \n" +
            "LEFT JOIN pac_convenio_detalle CD ON CDE.CONVENIO_DETALLE_ID = CD.CONVENIO_DETALLE_ID \n" +
            "LEFT JOIN pac_convenio_aseguradora CA ON CD.CONVENIO_ASEGURADORA_ID = CA.CONVENIO_ASEGURADORA_ID \n" +
            "LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID \n" +
            "LEFT JOIN pac_evento EV ON PEP.EVENTO_ID = EV.EVENTO_ID \n" +
            "LEFT JOIN pac_aseguradora PAC ON CA.CONVENIO_ASEGURADORA_ID = PAC.CONVENIO_ASEGURADORA_ID \n" +
            "LEFT JOIN core_aseguradora_hospital CAH ON CA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = EV.HOSPITAL_ID \n" +
            "LEFT JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID \n" +
            "LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID \n" +
            "LEFT JOIN adm_cat_tipo_prestacion1 TP ON NPP.TIPO_PRESTACION1_ID = TP.TIPO_PRESTACION1_ID \n" +
            "LEFT JOIN fac_concil_aseg_comercial FCONAP ON FCAP.CARGO_ASEG_COMERCIAL_ID = FCONAP.CARGO_ASEG_COMERCIAL_ID\n" +
            "WHERE PEP.EVENTO_PRESTACION_ID = #{ppId} AND FCAP.CARGO_ASEG_COMERCIAL_ID IS NOT NULL \n" +
            "GROUP BY FCAP.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAP.PRECIO, \n" +
            "FCAP.IMPORTE, FCAP.IVA, FCAP.COBERTURA, FCAP.DESCUENTO, FCAP.EPISODIO_ID, FCAP.PAGADO, \n" +
            "NPP.CVE, NPP.ESTATUS, PEP.CANTIDAD, TP.NOMBRE, PEP.FECHA_CARGA, FCAP.CARGO_ASEG_COMERCIAL_ID, ACA.NOMBRE, PAC.PAC_ASEGURADORA_ID, CDE.CONVENIO_DETALLE_EVENTO_ID")
    List<FacDatosPrestacionesDTO> listaPrestacionesCComerciales(Integer ppId);

    /**
     * Returns the ids of every reconciliation that used the given private payment, in no set
     * order. The result is empty when the payment was never applied.
     */
    @Select(" SELECT \n" +
            " FCAP.CONCIL_ASEG_PARTICULAR_ID AS conciliadoId \n" +
            " FROM fac_concil_aseg_particular FCAP WHERE FCAP.ABONO_ASEG_PARTICULAR_ID = #{abonoId} ")
    List<Integer> queryConcil(Integer abonoId);

    /**
     * Returns the charge ids that received money from the private payment, one per reconciliation.
     * A charge reconciled twice from the same payment appears twice.
     */
    @Select(" SELECT \n" +
            " FCAP.CARGO_ASEG_PARTICULAR_ID AS cargoId \n" +
            " FROM fac_concil_aseg_particular FCAP WHERE FCAP.ABONO_ASEG_PARTICULAR_ID = #{abonoId} ")
    List<Integer> queryCargos(Integer abonoId);

    /**
     * Loads one private reconciliation by id. Its fields are the ones
     * guardarFacBitConcilAsegParticular copies, so this must run before
     * eliminarFacConcilAsegParticular removes the row.
     */
    @Select(" SELECT  " +
            "  concil_aseg_particular_id as concilAsegParticularId,  " +
            "  abono_aseg_particular_id as abonoAsegParticularId,  " +
            "  cargo_aseg_particular_id as cargoAsegParticularId,  " +
            "  fecha_registro as fechaRegistro,  " +
            "  usuario_registro as usuarioRegistro,  " +
            "  importe as importe  " +
            "  FROM fac_concil_aseg_particular WHERE concil_aseg_particular_id = #{concil}")
    FacConcilAsegParticularDTO obtenerFacConcilAsegParticular(Integer concil);

    /**
     * Writes the audit copy of a private reconciliation: the original row's ids, amount and
     * registration data, plus the cancellation reason, user and date.
     */
    @Insert(" INSERT INTO fac_bit_concil_aseg_particular " +
            "(motivo_cancelacion_concil_id, usuario_cancela, fecha_cancela, concil_aseg_particular_id, abono_aseg_particular_id, cargo_aseg_particular_id, fecha_registro, importe, usuario_registro) \n" +
            "VALUES(#{motivoCancelacionId}, #{usuarioCancela}, #{fechaCancela}, #{concilAsegParticularId}, #{abonoAsegParticularId}, #{cargoAsegParticularId}, #{fechaRegistro}, #{importe}, #{usuarioRegistro}) ")
    public Integer guardarFacBitConcilAsegParticular(FacBitConcilAsegParticularDTO bitConcil);

    /**
     * Deletes a private reconciliation by its own id. The charge's pagado flag does not change
     * here. saberPagadoP recomputes it from the reconciliations that remain.
     */
    @Delete(" DELETE FROM fac_concil_aseg_particular WHERE concil_aseg_particular_id = #{id} ")
    public Integer eliminarFacConcilAsegParticular(Integer id);

    /**
     * Returns 0 while the sum of the charge's reconciliations is below its importe, and 1 once the
     * sum reaches or exceeds it. A 500 charge with 300 reconciled gives 0, and with 500 reconciled
     * gives 1. An unknown charge gives null.
     */
    @Select(" SELECT \n" +
            "CASE \n" +
            "\tWHEN IFNULL(SUM(FCCAP.IMPORTE), 0) < FCAP.IMPORTE \n" +
            "\tTHEN 0 \n" +
            "\tELSE 1 \n" +
            "END AS pagado \n" +
            "FROM fac_cargos_aseg_particular FCAP \n" +
            "\tLEFT JOIN fac_concil_aseg_particular FCCAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCCAP.CARGO_ASEG_PARTICULAR_ID \n" +
            "\tWHERE FCAP.CARGO_ASEG_PARTICULAR_ID = #{cargoid} \n" +
            "\tGROUP BY FCAP.CARGO_ASEG_PARTICULAR_ID, FCAP.IMPORTE ")
    BigInteger saberPagadoP(Integer cargoid);

    /**
     * Loads one private payment with all stored columns. The cancellation flow can copy its fields
     * into the bitácora before deletion.
     */
    @Select(" SELECT  " +
            "  abono_aseg_particular_id as abonoAsegParticularId,  " +
            "  id_paciente as pacienteId,  " +
            "  episodio_id as episodioId,  " +
            "  pagador_asociado_id as pagadorAsociadoId,  " +
            "  subtotal as subtotal,  " +
            "  iva as iva,  " +
            "  importe as importe,  " +
            "  metodo_pago_id as metodoPagoId,  " +
            "  moneda_id as monedaId,  " +
            "  referencia_pago as referenciaPago,  " +
            "  banco_id as bancoId,  " +
            "  tipo_cambio as tipoCambio,  " +
            "  fecha_registro as fechaRegistro,  " +
            "  usuario_registro as usuarioRegistro,  " +
            "  conciliado as conciliado,  " +
            "  varios_formas_pago as variosFormasPago,  " +
            "  importe_transaccion as importeTransaccion,  " +
            "  tipo_transaccion_id as tipoTransaccionId,  " +
            "  transaccion_id as transaccionId  " +
            "  FROM fac_abonos_aseg_particular WHERE abono_aseg_particular_id = #{id}")
    FacAbonosAsegParticularDTO obtenerFacAbonosAsegParticular(Integer id);

    /**
     * Writes the audit row for a cancelled private payment: the payment's id, patient, episode,
     * amount, payer and method, plus who cancelled it, when, and why.
     */
    @Insert("  INSERT INTO fac_bit_abonos_aseg_particular \n" +
            " (motivo_cancelacion_abono_id, usuario_cancela, fecha_cancela, abono_aseg_particular_id, id_paciente, episodio_id, importe, usuario_registro, pagador_asociado_id, metodo_pago_id, tipo_transaccion_id  ) \n" +
            " VALUES(#{motivoCancelacionAbonoId}, #{usuarioCancela}, #{fechaCancela}, #{abonoAsegParticularId}, #{idPaciente}, #{episodioId}, #{importe}, #{usuarioRegistro}, #{pagadorAsociadoId}, #{metodoPagoId}, #{tipoTransaccionId}) ")
    Integer guardarFacBitAbonosAsegParticular(FacBitAbonosAsegParticularDTO bitAbono);

    /**
     * Hard-deletes a private payment by id. The payment-form and reconciliation rows that
     * reference it are not touched by this statement.
     */
    @Delete(" DELETE FROM fac_abonos_aseg_particular WHERE abono_aseg_particular_id = #{abonoAsegParticularId} ")
    Integer eliminarFacAbonosAsegParticular(Integer abonoAsegParticularId);

    /**
     * Loads one commercial payment by primary key. Returns null when the id does not exist.
     */
    @Select(" SELECT  " +
            "  abono_aseg_comercial_id as abonoAsegComercialId,  " +
            "  id_paciente as pacienteId,  " +
            "  evento_id as eventoId,  " +
            "  convenio_aseguradora_id as convenioAseguradoraId,  " +
            "  subtotal as subtotal,  " +
            "  iva as iva,  " +
            "  importe as importe,  " +
            "  metodo_pago_id as metodoPagoId,  " +
            "  moneda_id as monedaId,  " +
            "  referencia_pago as referenciaPago,  " +
            "  banco_id as bancoId,  " +
            "  tipo_cambio as tipoCambio,  " +
            "  fecha_registro as fechaRegistro,  " +
            "  usuario_registro as usuarioRegistro,  " +
            " conciliado as conciliado " +
            " FROM fac_abonos_aseg_comercial WHERE abono_aseg_comercial_id = #{id}")
    FacAbonosAsegComercialDTO obtenerFacAbonosAsegComercial(Integer id);

    /**
     * Returns the ids of the reconciliations made from the given commercial payment.
     */
    @Select("SELECT \n" +
            "\tFCAC.CONCIL_ASEG_COMERCIAL_ID AS conciliadoId\n" +
            "FROM fac_concil_aseg_comercial FCAC \n" +
            "WHERE FCAC.ABONO_ASEG_COMERCIAL_ID = #{abonoId} ")
    public List<Integer> queryConcilComersial(Integer abonoId);

    /**
     * Returns the commercial charge ids fed by the given payment, one entry per reconciliation, so
     * duplicates are possible.
     */
    @Select("SELECT \n" +
            "\tFCAC.CARGO_ASEG_COMERCIAL_ID AS cargoId \n" +
            "FROM fac_concil_aseg_comercial FCAC \n" +
            "WHERE FCAC.ABONO_ASEG_COMERCIAL_ID = #{abonoId} ")
    public List<Integer> queryCargosComersial(Integer abonoId);

    /**
     * Loads one commercial reconciliation by id, for use before its audit copy and deletion.
     */
    @Select(" SELECT  " +
            " concil_aseg_comercial_id as concilAsegComercialId,  " +
            " abono_aseg_comercial_id as abonoAsegComercialId,  " +
            " cargo_aseg_comercial_id as cargoAsegComercialId,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioRegistro,  " +
            " importe as importe  " +
            " FROM fac_concil_aseg_comercial WHERE concil_aseg_comercial_id = #{concil}")
    public FacConcilAsegComercialDTO obtenerFacConcilAsegComercial(Integer concil);

    /**
     * Stores the commercial reconciliation audit row. The motivo_cancelacion_concil_id column is
     * filled from the DTO's motivoCancelacionAbonoId property. Only the two ids and the
     * cancellation data are kept.
     */
    @Insert(" INSERT INTO fac_bit_concil_aseg_comercial " +
            " (motivo_cancelacion_concil_id, usuario_cancela, fecha_cancela, abono_aseg_comercial_id, cargo_aseg_comercial_id) " +
            " VALUES(#{motivoCancelacionAbonoId}, #{usuarioCancela}, #{fechaCancela}, #{abonoAsegComercialId}, #{cargoAsegComercialId}) ")
    public Integer guardarFacBitConcilAsegComercial(FacBitConcilAsegComercialDTO bitConcil);

    /**
     * Deletes one commercial reconciliation by its id. The charge's pagado flag is left for
     * saberPagadoC and actualizarFacCargosAsegComercial to reset.
     */
    @Delete(" DELETE FROM fac_concil_aseg_comercial WHERE concil_aseg_comercial_id = #{id} ")
    public Integer eliminarFacConcilAsegComercial(Integer id);

    /**
     * Same test as saberPagadoP on commercial data: 1 when the reconciled sum is at least importe,
     * 0 when it is less, null for an unknown charge.
     */
    @Select(" SELECT \n" +
            "\tCASE \n" +
            "\t\tWHEN IFNULL(SUM(FCCAC.IMPORTE), 0) < FCAC.IMPORTE \n" +
            "\tTHEN 0 \n" +
            "\t\tELSE 1 \n" +
            "\tEND AS pagado \n" +
            "FROM fac_cargos_aseg_comercial FCAC \n" +
            "\tLEFT JOIN fac_concil_aseg_comercial FCCAC ON FCAC.CARGO_ASEG_COMERCIAL_ID = FCCAC.CARGO_ASEG_COMERCIAL_ID \n" +
            "\tWHERE FCAC.CARGO_ASEG_COMERCIAL_ID = #{cargoid} \n" +
            "\tGROUP BY FCAC.CARGO_ASEG_COMERCIAL_ID, FCAC.IMPORTE ")
    BigInteger saberPagadoC(Integer cargoid);

    /**
     * The commercial payment audit row keeps only the cancellation reason, user, date and patient
     * id.
     */
    @Insert(" INSERT INTO fac_bit_abonos_aseg_comercial " +
            " (motivo_cancelacion_abono_id, usuario_cancela, fecha_cancela, id_paciente)" +
            " VALUES(#{motivoCancelacionAbonoId}, #{usuarioCancela}, #{fechaCancela}, #{idPaciente}) ")
    public Integer guardarFacBitAbonosAsegComercial(FacBitAbonosAsegComercialDTO bitAbono);

    /**
     * Hard-deletes one commercial payment by id.
     */
    @Delete(" DELETE FROM fac_abonos_aseg_comercial WHERE abono_aseg_comercial_id = #{id} ")
    public Integer eliminarFacAbonosAsegComercial(Integer id);

    /**
     * The filter's sql property provides the entire statement through ${} substitution. Rows come
     * back as column-label maps.
     */
    @Select("${sql}")
    public List<Map<String, Object>> obtenerPresupuestos(FacPresupuestoDTO filtro);

    /**
     * Returns the episode's private payments that still have money left, each with
     * pendienteConciliacion = importe minus its reconciled sum. A payment of 1000 with 1000
     * applied is left out by the HAVING clause, while one with 600 applied shows 400. ORDER BY 1
     * sorts by the first column, the payment id, so older payments come first.
     */
    @Select(" SELECT \n" +
            "FAAP.ABONO_ASEG_PARTICULAR_ID AS abonoAsegParticularId, \n" +
            "FAAP.SUBTOTAL AS subtotal, \n" +
            "FAAP.IVA AS iva, \n" +
            "FAAP.IMPORTE AS importe, \n" +
            "FAAP.REFERENCIA_PAGO AS referenciaPago, \n" +
            "FAAP.TIPO_CAMBIO AS tipoCambio, \n" +
            "FAAP.FECHA_REGISTRO AS fechaRegistro, \n" +
            "FAAP.USUARIO_REGISTRO AS usuarioRegistro, \n" +
            "FAAP.CONCILIADO AS conciliado, \n" +
            "FAAP.VARIOS_FORMAS_PAGO AS variosFormasPago, \n" +
            "FAAP.ID_PACIENTE AS pacienteId, \n" +
            "FAAP.EPISODIO_ID AS episodioId, \n" +
            "FAAP.PAGADOR_ASOCIADO_ID AS pagadorAsociadoId, \n" +
            "FAAP.METODO_PAGO_ID AS metodoPagoId, \n" +
            "FAAP.MONEDA_ID AS monedaId, \n" +
            "FAAP.BANCO_ID AS bancoId, \n" +
            "( FAAP.IMPORTE - IFNULL(SUM(FCAP.IMPORTE), 0) ) AS pendienteConciliacion \n" +
            "FROM fac_abonos_aseg_particular FAAP \n" +
            "\tLEFT JOIN fac_concil_aseg_particular FCAP ON FAAP.ABONO_ASEG_PARTICULAR_ID = FCAP.ABONO_ASEG_PARTICULAR_ID \n" +
            "WHERE FAAP.EPISODIO_ID = #{episodioId} GROUP BY FAAP.ABONO_ASEG_PARTICULAR_ID, FAAP.ID_PACIENTE, FAAP.EPISODIO_ID, FAAP.PAGADOR_ASOCIADO_ID, FAAP.SUBTOTAL, FAAP.IVA, FAAP.IMPORTE, FAAP.METODO_PAGO_ID, FAAP.MONEDA_ID, FAAP.REFERENCIA_PAGO, FAAP.BANCO_ID, FAAP.TIPO_CAMBIO, FAAP.FECHA_REGISTRO, FAAP.USUARIO_REGISTRO, FAAP.CONCILIADO, FAAP.VARIOS_FORMAS_PAGO HAVING ( FAAP.IMPORTE - IFNULL(SUM(FCAP.IMPORTE), 0) ) > 0 ORDER BY 1 ASC ")
    List<FacAbonosAsegParticularDTO> obtenerAbonosAPSinConciliar(int episodioId);

    /**
     * Returns the event's private charges whose importe exceeds their reconciled sum, each with
     * the remaining pendienteConciliacion, ordered by charge id. The HAVING clause drops charges
     * that are fully or over-reconciled.
     */
    @Select(" SELECT \n" +
            "\tCAP.CARGO_ASEG_PARTICULAR_ID AS cargoAsegParticularId, \n" +
            "\tCAP.ID_PACIENTE AS idPaciente, \n" +
            "\tCAP.EPISODIO_ID AS episodioId, \n" +
            "\tCAP.EVENTO_PRESTACION_ID AS eventoPrestacionId, \n" +
            "\tCAP.MOTIVO_DESCUENTO_ID AS motivoDescuentoId, \n" +
            "\tCAP.CONVENIO_DETALLE_EVENTO_ID AS convenioDetalleEventoId, \n" +
            "\tCAP.TIPO_CARGO_ID AS tipoCargoId, \n" +
            "\tCAP.PRECIO AS precio, \n" +
            "\tCAP.COBERTURA AS cobertura, \n" +
            "\tCAP.DESCUENTO AS descuento, \n" +
            "\tCAP.DESCUENTO_MANUAL AS descuentoManual, \n" +
            "\tCAP.IVA AS iva, \n" +
            "\tCAP.IMPUESTO AS impuesto, \n" +
            "\tCAP.IMPORTE AS importe, \n" +
            "\tCAP.PAGADO AS pagado, \n" +
            "\tCAP.FECHA_REGISTRO AS fechaRegistro, \n" +
            "\tCAP.USUARIO_REGISTRO AS usuarioRegistro, \n" +
            "\t( CAP.IMPORTE - IFNULL(SUM(FCAP.IMPORTE), 0) ) AS pendienteConciliacion \n" +
            "FROM fac_cargos_aseg_particular CAP \n" +
            "\tLEFT JOIN pac_evento_prestacion PEP ON CAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID \n" +
            "\tLEFT JOIN fac_concil_aseg_particular FCAP ON CAP.CARGO_ASEG_PARTICULAR_ID = FCAP.CARGO_ASEG_PARTICULAR_ID \n" +
            "\tLEFT JOIN fac_abonos_aseg_particular FAAP ON FCAP.ABONO_ASEG_PARTICULAR_ID = FAAP.ABONO_ASEG_PARTICULAR_ID \n" +
            "WHERE PEP.EVENTO_ID = #{eventoId} GROUP BY CAP.CARGO_ASEG_PARTICULAR_ID, CAP.ID_PACIENTE, CAP.EPISODIO_ID, CAP.EVENTO_PRESTACION_ID, CAP.MOTIVO_DESCUENTO_ID, CAP.CONVENIO_DETALLE_EVENTO_ID, CAP.TIPO_CARGO_ID, CAP.PRECIO, CAP.COBERTURA, CAP.DESCUENTO, CAP.DESCUENTO_MANUAL, CAP.IVA, CAP.IMPUESTO, CAP.IMPORTE, CAP.PAGADO, CAP.FECHA_REGISTRO, CAP.USUARIO_REGISTRO HAVING ( CAP.IMPORTE - IFNULL(SUM(FCAP.IMPORTE), 0) ) > 0 ORDER BY 1 ASC ")
    List<FacCargosAsegParticularDTO> obtenerCargosPendientesEvento(int eventoId);

    /**
     * Updates only the conciliado flag of a private payment.
     */
    @Update(" UPDATE  fac_abonos_aseg_particular SET  conciliado = #{conciliado} " +
            " WHERE abono_aseg_particular_id = #{abonoAsegParticularId} ")
    Integer actualizarFacAbonosAsegParticular(FacAbonosAsegParticularDTO abono);

    /**
     * Inserts a validation row for an event and agreement. usuario_anulacion is filled from the
     * usuarioAnula property. obtenerCuentaParticularCerrada and the insurer listings read only
     * rows whose estatus is 1.
     */
    @Insert(" INSERT INTO fac_validacion_evento " +
            " ( convenio_aseguradora_id, evento_id, fecha_registro, usuario_registro, aseguradora_id, estatus, " +
            "   fecha_anulacion, usuario_anulacion, cargo_aseg_particular_id)" +
            " VALUES" +
            "( #{convenioAseguradoraId}, #{eventoId}, #{fechaRegistro}, #{usuarioRegistro}, #{aseguradoraId}, #{estatus}, " +
            " #{fechaAnulacion}, #{usuarioAnula}, #{cargoAsegParticularId}) ")
    Integer guardarFacValidacionEvento(FacEventosDTO validacion);


    /**
     * Changes the status and annulment data of a validation, keyed by the DTO's validacionId
     * property.
     */
    @Update("UPDATE \n" +
            " fac_validacion_evento \n" +
            " SET \n" +
            " estatus = #{estatus}, \n" +
            " fecha_anulacion = #{fechaAnulacion}, \n" +
            " usuario_anulacion = #{usuarioAnula} " +
            " WHERE \n" +
            " validacion_evento_id = #{validacionId}")
    Integer actualizarFacValidacionEvento(FacEventosDTO validacion);

    /**
     * Lists the patient's insurer records that have commercial charges in the event's episode and
     * are linked to the event, each with the active validation id or null. The final condition
     * works as an anti-join: as soon as the event has any commercial payment with METODO_PAGO_ID =
     * 0, every row is removed and the list is empty. DISTINCT folds the repeats caused by several
     * charges per insurer.
     */
    @Select("SELECT DISTINCT \n" +
            "     PA.PAC_ASEGURADORA_ID AS pacAseguradoraId, \n" +
            "     FVE.VALIDACION_EVENTO_ID  AS validacionId\n" +
            "FROM fac_cargos_aseg_comercial FCAC \n" +
            " INNER JOIN pac_episodio PEP ON FCAC.EPISODIO_ID = PEP.EPISODIO_ID \n" +
            " INNER JOIN pac_evento PE ON PEP.EPISODIO_ID = PE.EPISODIO_ID \n" +
            " INNER JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID \n" +
            " INNER JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID \n" +
            " INNER JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID \n" +
            " INNER JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID \n" +
            " INNER JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID \n" +
            " INNER JOIN pac_aseguradora PA ON ACA.ASEGURADORA_ID = PA.ASEGURADORA_ID AND PA.ID_PACIENTE = FCAC.ID_PACIENTE AND PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID \n" +
            " LEFT JOIN fac_validacion_evento FVE ON ACA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PE.EVENTO_ID AND FVE.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1 \n" +
            " INNER JOIN pac_evento_aseguradora PEA ON PEA.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID AND PE.EVENTO_ID = PEA.EVENTO_ID " +
            " LEFT JOIN fac_abonos_aseg_comercial abonosComercial ON PE.EVENTO_ID = abonosComercial.EVENTO_ID AND abonosComercial.METODO_PAGO_ID = 0 \n" +
            "WHERE  PE.EVENTO_ID = #{eventoId} AND abonosComercial.ABONO_ASEG_COMERCIAL_ID IS NULL ")
    List<Map>  listarPacAseguradoraSinAbonos(int eventoId);

    /**
     * Creates a block row for an event. obtenerBloqueo and listarEventosSinSeparacionCuentas treat
     * a block as active only while estatus is 1.
     */
    @Insert("INSERT INTO fac_bloqueo_evento " +
            " ( evento_id, usuario_bloqueo, fecha_bloqueo, estatus) " +
            " VALUES" +
            "(#{eventoId}, #{usuarioBloqueo}, #{fechaBloqueo}, #{estatus} ) ")
    Integer guardarFacBloqueoEvento(FacBloqueoEventoDTO bloqueo);

    /**
     * Closes or changes a block by its id, recording who lifted it, when, and the new status.
     */
    @Update("UPDATE fac_bloqueo_evento " +
            " SET usuario_desbloqueo = #{usuarioDesbloqueo}, fecha_desbloqueo = #{fechaDesbloqueo}, estatus = #{estatus} " +
            " WHERE bloqueo_evento_id = #{bloqueoEventoId} ")
    Integer actualizarFacBloqueoEvento(FacBloqueoEventoDTO bloqueo);

    /**
     * Counts the event's active doses scheduled at or after the current database time, across six
     * prescription tables. Each branch pairs its prescription table with one fixed
     * TIPO_PRESCRIPCION_ID, so a dose counts only when its kind matches that table. UNION drops a
     * dose id reached by more than one branch. SYSDATE() is evaluated when the statement runs, so
     * the count changes over time.
     */
    @Select(" SELECT " +
            " COUNT(B.IDTOMA) " +
            " AS numTomas" +
            " FROM(" +
            " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA" +
            " FROM core_prescripciones_medicamento PM " +
            "  INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID" +
            " WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND" +
            "     HPT.FECHA >= SYSDATE() " +
            " UNION" +
            " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA" +
            " FROM core_prescripciones_cuidados CPC " +
            "  INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID" +
            " WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND" +
            "     HPT.FECHA >= SYSDATE() " +
            " UNION" +
            " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA" +
            " FROM core_prescripciones_sv CPSV " +
            "  INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID" +
            " WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND" +
            "     HPT.FECHA >= SYSDATE() " +
            " UNION" +
            " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA" +
            " FROM core_prescripciones_dietas CPD " +
            "  INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID " +
            " WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND " +
            "    HPT.FECHA >= SYSDATE() " +
            " UNION" +
            " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA" +
            " FROM core_prescripciones_oxigeno CPO " +
            "  INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID" +
            " WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND" +
            "     HPT.FECHA >= SYSDATE() " +
            " UNION" +
            " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA" +
            " FROM core_prescripciones_soluciones CPS " +
            "  INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID" +
            " WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND " +
            "    HPT.FECHA >= SYSDATE() " +
            " )B")
    BigInteger numeroTomasPendiente(Integer eventoId);


    /**
     * Same joins as listarPacAseguradoraSinAbonos but without the commercial payment condition. It
     * returns every linked insurer record that has commercial charges in the episode, together
     * with its active validation id or null.
     */
    @Select("SELECT DISTINCT \n" +
            "     PA.PAC_ASEGURADORA_ID AS pacAseguradoraId, " +
            "     FVE.VALIDACION_EVENTO_ID  AS validacionId\n" +
            "FROM fac_cargos_aseg_comercial FCAC \n" +
            " INNER JOIN pac_episodio PEP ON FCAC.EPISODIO_ID = PEP.EPISODIO_ID \n" +
            " INNER JOIN pac_evento PE ON PEP.EPISODIO_ID = PE.EPISODIO_ID \n" +
            " INNER JOIN pac_convenio_detalle_evento CDE ON FCAC.CONVENIO_DETALLE_EVENTO_ID = CDE.CONVENIO_DETALLE_EVENTO_ID \n" +
            " INNER JOIN pac_convenio_detalle PCD ON CDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID \n" +
            " INNER JOIN pac_convenio_aseguradora PCA ON PCD.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID \n" +
            " INNER JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PE.HOSPITAL_ID \n" +
            " INNER JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID \n" +
            " INNER JOIN pac_aseguradora PA ON ACA.ASEGURADORA_ID = PA.ASEGURADORA_ID AND PA.ID_PACIENTE = FCAC.ID_PACIENTE AND PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID \n" +
            " LEFT JOIN fac_validacion_evento FVE ON ACA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PE.EVENTO_ID AND FVE.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1 \n" +
            " INNER JOIN pac_evento_aseguradora PEA ON PEA.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID AND PE.EVENTO_ID = PEA.EVENTO_ID  WHERE  PE.EVENTO_ID = #{eventoId} ")
    List<Map> listarPacAseguradora(int eventoId);



    /**
     * Returns the pac_aseguradora id of each private charge with TIPO_CARGO_ID 3. Charges are
     * matched through the episode, so they include those of other events in the same episode. The
     * id may be null.
     */
    @Select("SELECT " +
            "     FCAP.PAC_ASEGURADORA_ID AS pacAseguradoraId " +
            " FROM fac_cargos_aseg_particular FCAP  " +
            "  LEFT JOIN pac_episodio PEP ON FCAP.EPISODIO_ID = PEP.EPISODIO_ID  " +
            "  LEFT JOIN pac_evento PE ON PEP.EPISODIO_ID = PE.EPISODIO_ID " +
            "WHERE PE.EVENTO_ID = #{eventoId} AND FCAP.TIPO_CARGO_ID = 3 ")
    public List<Integer> listarCargosDeducibles(int eventoId);

    //movimientos
    @Select("SELECT \n" +
            "\tNCTE.TIPO_EVENTO_ID AS idOpcion, \n" +
            "\tNCTE.NOMBRE AS nombre, \n" +
            "\tNCTE.DESCRIPCION AS descripcion \n" +
            "FROM nom_cat_tipo_evento NCTE \n" +
            "WHERE NCTE.ESTATUS = 1 \n" +
            "ORDER BY NCTE.NOMBRE ASC")
    public List<CatalogosDTO> listaTiposEvento();

    /**
     * Lists staff holding a role whose profile id is 1 at the given hospital, with the name
     * uppercased as "PATERNO MATERNO, NOMBRE". The WHERE on perfil and catRol turns those left
     * joins into inner joins. DISTINCT collapses people who hold several matching roles.
     */
    @Select("SELECT DISTINCT UPPER(CONCAT(personal.PATERNO, \n" +
            " IF(ISNULL(personal.MATERNO)=0, ' ', ''), \n" +
            " IFNULL(personal.MATERNO, '') , ', ', \n" +
            " personal.NOMBRE)) nombreCompleto, personal.ADM_PROF_SALUD_GRAL_ID AS personalId \n" +
            " FROM adm_personal personal \n" +
            " LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON personal.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID \n" +
            " LEFT JOIN adm_personal_rol personalRol ON admUsuarioProfesional.USER_PROFESIONAL_ID = personalRol.PROFESIONAL_ID \n" +
            " LEFT JOIN adm_cat_rol catRol ON personalRol.ROL_ID = catRol.ROL_ID \n" +
            " LEFT JOIN nom_cat_perfil perfil ON catRol.PERFIL_ID = perfil.PERFIL_ID \n" +
            "WHERE perfil.PERFIL_ID = 1 AND catRol.HOSPITAL_ID = #{hospitalId} ")
    public List<Map> listarMedicosPM(Integer hospitalId);

    /**
     * Inserts a budget and writes its new id into presupuestoId through SelectKey. The column is
     * usuario_registo, filled from the matching usuarioRegisto property.
     */
    @Insert(" INSERT INTO fac_presupuesto " +
            " ( estatus, tipo_evento_id, contenido, paciente_id, fecha_registro, usuario_registo, fecha_anulacion, usuario_anulacion, " +
            "   ingreso_id, evento_id, observaciones, personal_id, aseguradora_id, convenio_id, fecha )" +
            " VALUES" +
            "( #{estatus}, #{tipoEventoId}, #{contenido}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegisto}, #{fechaAnulacion}, #{usuarioAnulacion}, " +
            "        #{ingresoId}, #{eventoId}, #{observaciones}, #{personalId}, #{aseguradoraId}, #{convenioId}, #{fecha} ) ")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "presupuestoId",
            before = false,
            resultType = int.class)
    Integer guardarFacPresupuesto(FacPresupuestoDTO presupuesto);

    /**
     * Loads one budget by id with all stored columns, including the contenido payload.
     */
    @Select(" SELECT  " +
            " presupuesto_id as presupuestoId,  " +
            " estatus as estatus,  " +
            " tipo_evento_id as tipoEventoId,  " +
            " contenido as contenido,  " +
            " paciente_id as pacienteId,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registo as usuarioRegisto,  " +
            " fecha_anulacion as fechaAnulacion,  " +
            " usuario_anulacion as usuarioAnulacion,  " +
            " ingreso_id as ingresoId,  " +
            " evento_id as eventoId,  " +
            " observaciones as observaciones,  " +
            " personal_id as personalId,  " +
            " aseguradora_id as aseguradoraId,  " +
            " convenio_id as convenioId,  " +
            " fecha as fecha " +
            " FROM fac_presupuesto WHERE presupuesto_id = #{presupuestoId}")
    FacPresupuestoDTO obtenerFacPresupuesto(Integer presupuestoId);

    /**
     * Changes only a budget's status and annulment data. actualizarFacPresupuestoFac is the update
     * that ties a budget to an event.
     */
    @Update("UPDATE \n" +
            " fac_presupuesto \n" +
            " SET \n" +
            " estatus = #{estatus}, \n" +
            " fecha_anulacion = #{fechaAnulacion}, \n" +
            " usuario_anulacion =  #{usuarioAnulacion}" +
            " WHERE \n" +
            " presupuesto_id = #{presupuestoId}")
    Integer actualizarFacPresupuesto(FacPresupuestoDTO presupuesto);

    /**
     * Maps one event type row. obtenerPacEvento also runs it as a nested select with the
     * tipo_evento_id value.
     */
    @Select("SELECT  " +
            " tipo_evento_id as tipoEventoId,  " +
            " nombre as nombre,  " +
            " descripcion as descripcion,  " +
            " valor_default as indicaDefault,  " +
            " estatus as status,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioRegistro,  " +
            " idioma_app_id as idiomaAppId," +
            " cve as clave" +
            " FROM nom_cat_tipo_evento WHERE tipo_evento_id = #{id}")
    CatTipoEventoDTO obtenerCatTipoEventoById(int id);

    /**
     * Loads one insurer agreement. obtenerPacAseguradora uses it as the nested select that fills
     * pacConvenioAseguradoraDTO.
     */
    @Select(" SELECT  " +
            " convenio_aseguradora_id as convenioAseguradoraId, cve,  " +
            " nombre,  " +
            " descripcion,  " +
            " fecha_inicio as fechaInicio,  " +
            " fecha_fin as fechaFin, estatus,  " +
            " valor_default as valorDefault,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioRegistra,  " +
            " aseguradora_hospital_id as aseguradoraHospitalId  " +
            " FROM pac_convenio_aseguradora WHERE convenio_aseguradora_id = #{convenioAseguradoraId}")
    PacConvenioAseguradoraDTO obtenPacConvenioAseguradora(Integer convenioAseguradoraId);

    /**
     * Loads one staff member by id. The usuario_registro column lands in usuarioCve and estatus in
     * status.
     */
    @Select("SELECT  " +
            " adm_prof_salud_gral_id as admProfSaludGralId,  " +
            " sexo_id as sexoId,  " +
            " nacionalidad_id as nomCatNacionalidadesId,  " +
            " nombre as nombre,  " +
            " nombre_corto as nombreCorto,  " +
            " paterno as paterno,  " +
            " materno as materno ,  " +
            " fecha_nacimiento as fechaNacimiento,  " +
            " curp as curp,  " +
            " rfc as rfc,  " +
            " estatus as status,  " +
            "  fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioCve,  " +
            " tipo_agente_id as tipoAgenteId" +
            " FROM adm_personal WHERE adm_prof_salud_gral_id = #{id}")
    AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);

    /**
     * Loads one insurer catalogue row by id. Returns null when the id is unknown.
     */
    @Select("SELECT  " +
            " aseguradora_id as aseguradoraId,  " +
            " cve as cve,  " +
            " nombre as nombre,  " +
            " descripcion as descripcion,  " +
            " tipo_aseguradora_id as tipoAseguradoraId,  " +
            " telefono as telefono,  " +
            " tipo_moneda_id as tipoMonedaId,  " +
            " clasificacion_fiscal_id as clasificacionFiscalId,  " +
            " fiscal_id as fiscalId,  " +
            " deudor as deudor,  " +
            " cuenta_asociada as cuentaAsociada,  " +
            " valor_default as valorDefault,  " +
            " fecha_registro as fechaRegistra,  " +
            " usuario_registro as usuarioRegistro,  " +
            " estatus as estatus " +
            " FROM adm_cat_aseguradora WHERE aseguradora_id = #{aseguradoraId} ")
    AdmCatAseguradoraDTO obtenerAdmCatAseguradora(Integer aseguradoraId);

    /**
     * Loads a prestación type. obtenerNomPrductoPrestacion uses it as the nested select for
     * nomCatTipoPrestacion1DTO.
     */
    @Select("SELECT  " +
            " tipo_prestacion1_id as tipoPrestacion1Id,  " +
            " tipo_prestacion2_id as nomCatTipoPrestacion2,  " +
            " cve," +
            " nombre,  " +
            " descripcion,  " +
            " valor_default as valorDefault,  " +
            " estatus,  " +
            " laboratorio,  " +
            " gabinete,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioCve,  " +
            " idioma_app_id as catIdiomaApp,  " +
            " hospital_id as hospitalId " +
            " FROM adm_cat_tipo_prestacion1 WHERE tipo_prestacion1_id = #{id} ")
    NomCatTipoPrestacion1DTO obtenerNomCatTipoPrestacion1(Integer id);

    /**
     * Loads a fiscal classification. obtenerNomPrductoPrestacion uses it as the nested select for
     * catClasificacionFiscalDTO.
     */
    @Select("SELECT  " +
            " clasificacion_fiscal_id as clasificacionFiscalId,  " +
            " cve, " +
            " nombre,  " +
            " descripcion,  " +
            " valor_default as valorDefault,  " +
            " estatus,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioRegistra,  " +
            " idioma_app_id as idomaAppId" +
            " FROM cat_clasificacion_fiscal WHERE clasificacion_fiscal_id = #{clasicacionId}")
    CatClasificacionFiscalDTO obetenerCatClasificacionFiscal(Integer clasicacionId);

    /**
     * Loads a product or prestación. clasificacion_fiscal_id is selected twice: the plain copy
     * fills clasificacionFiscalId, and the copy named catClasificacionFiscalDTO is the key for a
     * nested lookup. tipo_prestacion1_id works the same way, so one call runs up to three
     * statements.
     */
    @Select(" SELECT  " +
            " producto_prestacion_id as prductoPrestacionId,  " +
            " cve," +
            " nombre," +
            " descripcion," +
            " fecha_incio as fechaIncio," +
            " fecha_fin as fechaFin," +
            " precio," +
            " codigo_externo as codigoExterno," +
            " clase_prestacion_id as clasePrestacionId," +
            " unidad_medida_pres_id as unidadMedidaPresId," +
            " clasificacion_fiscal_id as clasificacionFiscalId," +
            " clasificacion_fiscal_id as catClasificacionFiscalDTO," +
            " valor_default as valorDefault," +
            " estatus," +
            " grupo_prestacion as grupoPrestacion," +
            " desglosa_grupo as desglosaGrupo," +
            " prestacion_facturable as prestacionFacturable," +
            " tipo_prestacion1_id as nomCatTipoPrestacion1DTO," +
            " hospital_id as hospitalId," +
            " usuario_registro as usuarioRegistro," +
            " fecha_registro as fechaRegistro," +
            " cobro_oxigeno as cobroOxigeno " +
            " FROM adm_producto_prestacion WHERE " +
            " producto_prestacion_id = #{id} ")
    @Results({
            // Each @One passes its column value to the named select and puts the returned DTO in
            // the property. A null id leaves the property null.
            @Result(property = "nomCatTipoPrestacion1DTO", column = "nomCatTipoPrestacion1DTO", javaType = NomCatTipoPrestacion1DTO.class, one = @One(select = "obtenerNomCatTipoPrestacion1")),
            @Result(property = "catClasificacionFiscalDTO", column = "catClasificacionFiscalDTO", javaType = CatClasificacionFiscalDTO.class, one = @One(select = "obetenerCatClasificacionFiscal"))
    })
    NomProductoPrestacionDTO obtenerNomPrductoPrestacion(Integer id);

    /**
     * Prices a product under an agreement and episode type. Here DESCUENTO and the fiscal class
     * CVE are percentages divided by 100. Precio 100, descuento 10 and CVE 16 give montoDescuento
     * 10.00, montoIva ROUND(100 × 0.9 × 0.16, 2) = 14.40 and total 104.40. Coverage is returned
     * but not applied. cubre is always true. The WHERE on joined columns removes rows whose joins
     * fail. A second matching row would make the single-map return throw.
     */
    @Select("SELECT " +
            "\t\t\t \t\t\t\t\t\t\ttrue                                        " +
            "\t\t\t \t\t\t\t\t\t\tas cubre, " +
            "pcde.PRECIO                                        " +
            "\t\t\t \t\t\t\t\t\tas precio, " +
            " (ROUND(pcde.PRECIO * (pcde.DESCUENTO/100), 2))   " +
            "\t\t\t\t \t\t\t\t\tas montoDescuento, " +
            "pcde.DESCUENTO                                    " +
            "\t\t\t\t \t\t\t\tas descuento, " +
            " (ROUND(pcde.PRECIO * (1 - pcde.DESCUENTO/100) * (f.CVE/100), 2))   " +
            "\t\t\t\tas montoIva, " +
            "f.CVE                                             " +
            "\t\t\t\t \t\t\t\tas iva, " +
            "ROUND((((pcde.PRECIO * (1 - pcde.DESCUENTO/100))) * ((1 + f.CVE/100))), 2)     as total,pcde.COBERTURA AS cobertura " +
            "FROM pac_convenio_detalle_evento pcde " +
            "LEFT JOIN nom_cat_tipo_episodio ncte on pcde.TIPO_EPISODIO_ID = ncte.TIPO_EPISODIO_ID " +
            "LEFT JOIN pac_convenio_detalle pcd on pcde.CONVENIO_DETALLE_ID = pcd.CONVENIO_DETALLE_ID " +
            "LEFT JOIN adm_producto_prestacion app on pcd.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID " +
            "LEFT JOIN cat_clasificacion_fiscal f on app.CLASIFICACION_FISCAL_ID = f.CLASIFICACION_FISCAL_ID " +
            "WHERE ncte.TIPO_EPISODIO_ID = #{tipoEventoId} AND pcd.CONVENIO_ASEGURADORA_ID = #{convenioId} AND app.PRODUCTO_PRESTACION_ID = #{productoId}")
    Map consultarPrecioConvenio(FacPresupuestoDTO dto);


    /**
     * Runs the same lookup as obetenerCatClasificacionFiscal under a different method name and
     * parameter name.
     */
    @Select("SELECT  " +
            " clasificacion_fiscal_id as clasificacionFiscalId,  " +
            " cve, " +
            " nombre,  " +
            " descripcion,  " +
            " valor_default as valorDefault,  " +
            " estatus,  " +
            " fecha_registro as fechaRegistro,  " +
            " usuario_registro as usuarioRegistra,  " +
            " idioma_app_id as idomaAppId" +
            " FROM  cat_clasificacion_fiscal WHERE clasificacion_fiscal_id = #{clasificacionFiscalId} ")
    public CatClasificacionFiscalDTO obtenerCatClasificacionFiscal(Integer clasificacionFiscalId);

    /**
     * Loads the full patient row by id into PacPacienteDTO. A few columns are renamed on the way,
     * such as pac_factor_rh to factorRH.
     */
    @Select(" SELECT  " +
            " id_paciente as idPaciente,  " +
            " nombre," +
            " primer_apellido as primerApellido," +
            " segundo_apellido as segundoApellido," +
            " fecha_nacimiento as fechaNacimiento," +
            " curp," +
            " nacionalidad_id as nacionalidadId," +
            " entidad_nac_id as entidadNacId," +
            " municipio_nac_id as municipioNacId," +
            " peso," +
            " talla," +
            " sexo_id as sexoId," +
            " religion_id as religionId," +
            " fallecido," +
            " tipo_sangre_id as tipoSangreId," +
            " procedencia_id as procedenciaId," +
            " estado_civil_id as estadoCivilId," +
            " escolaridad_id as escolaridadId," +
            " indigena_id as indigenaId," +
            " habla_indigena_id as hablaIndigenaId," +
            " habla_espanol_id as hablaEspanolId," +
            " trabaja_actualmente_id as trabajaActualmenteId," +
            " tipo_lengua_indigena_id as tipoLenguaIndigenaId," +
            " ocupacion_id as ocupacionId," +
            " fecha_registro as fechaRegistro," +
            " usuario_registro as usuarioRegistra," +
            " estatus," +
            " id_paciente_padre as idPacientePadre," +
            " desconocido," +
            " tipo_registro_id as tipoRegistroId," +
            " fecha_estimada as fechaEstimada," +
            " cat_municipio_id as catMunicipioId," +
            " pac_factor_rh as factorRH," +
            " pac_migrante as migrante," +
            " pac_fecha_id_tipo_sangre as fechaIdTipoSangre," +
            " sexo_resumen_id as sexoResumenId," +
            " desconoce_curp as desconoceCurp," +
            " pac_fecha_actualizacion as pacFechaActualizacion," +
            " genero_id as generoId," +
            " edad," +
            " ban_validacion as banValidacion," +
            " tipo_beneficiario_id as tipoBeneficiarioId," +
            " autodenomina_afromexicano_id as autodenominaAfromexicanoId," +
            " codigo_postal as codigoPostal," +
            " programa_smymg as programaSMyMG," +
            " foto_paciente as fotoPaciente " +
            " FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
    PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

    /**
     * Inserts an episode, and SelectKey writes the new id into episodioId. A caller can pass that
     * id to guardarPacEvento, which takes episodioId.
     */
    @Insert(" INSERT INTO pac_episodio " +
            " ( no_episodio, tipo_episodio_id, fecha_apertura, fecha_cierre, diagnostico_evento_id, hospital_id, paciente_id, fecha_registro, usuario_registro )" +
            " VALUES" +
            "( #{noEpisodio}, #{tipoEpisodioId}, #{fechaApertura}, #{fechaCierre}, #{pacDiagnosticoEventoId}, #{hospitalId}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegistro} )")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "episodioId",
            before = false,
            resultType = int.class)
    Integer guardarPacEpisodio(PacEpisodioDTO episodio);

    /**
     * Inserts an event and puts the generated id in eventoId. The consulting room column is filled
     * from the property spelled ubicaionConsultorioId, so the DTO must expose that exact name.
     */
    @Insert(" INSERT INTO pac_evento " +
            " ( no_evento, tipo_evento_id, fecha_apertura, fecha_cierre, episodio_id, id_paciente, serv_especialidad_id, ubicacion_cama_id,   " +
            "  ubicacion_consultorio_id, personal_id, equipo_id, hospital_id, usuario_registro, ubicacion_ear_bqr_id, ubicacion_ear_urg_id)" +
            " VALUES" +
            "( #{noEvento}, #{tipoEventoId}, #{fechaApertura}, #{fechaCierre}, #{episodioId}, #{pacienteId}, #{servEspecialidadId}, #{ubicacionCamaId}, " +
            "      #{ubicaionConsultorioId}, #{personalId}, #{equipoId}, #{hospitalId}, #{usuarioRegistro}, #{earBqrId}, #{earUrgId} ) ")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "eventoId",
            before = false,
            resultType = int.class)
    Integer guardarPacEvento(PacEventoDTO evento);

    /**
     * Inserts a patient file, and SelectKey writes the generated id into expedienteId.
     */
    @Insert(" INSERT INTO pac_expediente " +
            " ( no_expediente, tipo_expediente_id, ubicacion_expediente_id, estatus_expediente_id, fecha_registro, usuario_registro, servicio_esp_registro,  " +
            "   fecha_modificacion, usuario_modificacion, servicio_esp_modificacion, dias, no_peticion, hospital_id, paciente_id )" +
            " VALUES" +
            "( #{noExpediente}, #{tipoExpedienteId}, #{ubicacionExpedienteId}, #{estatusExpedienteId}, #{fechaRegistro}, #{usuarioRegistro}, #{servicioEspRegistro},  " +
            " #{fechaModificacion}, #{usuarioModificacion}, #{servicioEspModificacion}, #{dias}, #{noPeticion}, #{hospitalId}, #{pacienteId} )")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()",
            keyProperty = "expedienteId",
            before = false,
            resultType = int.class)
    Integer guardarPacExpediente(PacExpedienteDTO expediente);

    /**
     * Inserts a patient-insurer link. No key is read back, so pacAseguradoraId stays unset in the
     * DTO. coaseguro_id comes from the property spelled coaseguroid.
     */
    @Insert("INSERT INTO pac_aseguradora " +
            "( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id,   " +
            "   coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion )" +
            "VALUES" +
            "(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{aseguradoraId}, " +
            "        #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} )")
    Integer guardarPacAseguradora(PacAseguradoraDTO aseguradora);

    /**
     * Sets a budget's status and the event it now belongs to. The annulment columns are left as
     * they were.
     */
    @Update("UPDATE \n" +
            " fac_presupuesto \n" +
            " SET \n" +
            " estatus = #{estatus}, \n" +
            " evento_id = #{eventoId} \n" +
            " WHERE \n" +
            " presupuesto_id = #{presupuestoId}")
    Integer actualizarFacPresupuestoFac(FacPresupuestoDTO presupuesto);

    /**
     * Loads an event-prestación with both its event and its product as nested objects.
     * obtenerPacEvento itself nests the episode and event type, and obtenerNomPrductoPrestacion
     * nests the type and fiscal class, so one call can run up to seven statements.
     */
    @Select(" SELECT  " +
            " evento_prestacion_id as eventoPrestacionId,  " +
            " evento_id as pacEventoDTO,  " +
            " producto_prestacion_id as nomProductoPrestacionDTO,  " +
            " cantidad," +
            " fecha_carga as fechaCarga," +
            " fecha_registro as fechaRegistro," +
            " usuario_registro as usuarioRegistro," +
            " prestacion_default as prestacionDefault," +
            " origen_prestacion as origenPrestacion," +
            " actor_id as actorId," +
            " tipo_agente_ubicacion_id as tipoAgenteUbicacionId" +
            " FROM pac_evento_prestacion WHERE " +
            " evento_prestacion_id = #{eventoPrestacionId} ")
    @Results({
            // Maps evento_id through obtenerPacEvento and producto_prestacion_id through
            // obtenerNomPrductoPrestacion. Each lookup gets the selected column value as its
            // parameter.
            @Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "obtenerPacEvento")),
            @Result(property = "nomProductoPrestacionDTO", column = "nomProductoPrestacionDTO", javaType = NomProductoPrestacionDTO.class, one = @One(select = "obtenerNomPrductoPrestacion"))
    })
    public PacEventoPrestacionDTO obtenerPacEventoPrestacion(Integer eventoPrestacionId);

    /**
     * Runs caller-built statement text through ${} substitution and expects at most one row. A
     * second row makes MyBatis throw TooManyResultsException.
     */
    @Select("${query}")
    public PacConvenioDetalleEventoDTO obtenerCDEComercial(String query);

    /**
     * Executes the caller's full statement, which must return one numeric column. An empty SUM
     * comes back as null.
     */
    @Select("${query}")
    public BigDecimal sumaCargos(String query);

    /**
     * The caller's statement text is run unchanged and must return a single number or null.
     */
    @Select("${query}")
    public BigDecimal limite(String query);

    /**
     * Hard-deletes one private charge by id. This statement does not check for reconciliations
     * that reference the charge.
     */
    @Delete(" DELETE FROM fac_cargos_aseg_particular WHERE cargo_aseg_particular_id = #{cargoAsegParticularId} ")
    public Integer eliminarFacCargosAsegParticular(Integer cargoAsegParticularId);

    /**
     * Rewrites the adjustable money fields of a private charge: discount reason, coverage, manual
     * discount, tax and total. The caller must compute impuesto and importe from the new values,
     * as listaPrestacionesCParticulares does on read.
     */
    @Update("UPDATE \n" +
            " fac_cargos_aseg_particular SET \n" +
            " motivo_descuento_id = #{motivoDescuentoId}, \n" +
            " cobertura = #{cobertura}, \n" +
            " descuento_manual = #{descuentoManual}, \n" +
            " impuesto = #{impuesto}, \n" +
            " importe = #{importe}\n" +
            "WHERE cargo_aseg_particular_id = #{cargoAsegParticularId} ")
    public Integer actualizarFacCargosAsegParticularDinero(FacCargosAsegParticularDTO cargo);

    /**
     * Runs caller-built SQL through ${} substitution and returns its single numeric value as
     * BigDecimal.
     */
    @Select("${query}")
    public BigDecimal obtenerCDEParticularId(String query);

    /**
     * Inserts a private charge with every money field already computed by the caller. No generated
     * key is read back.
     */
    @Insert(" INSERT INTO fac_cargos_aseg_particular " +
            " ( id_paciente, episodio_id, evento_prestacion_id, motivo_descuento_id, convenio_detalle_evento_id, tipo_cargo_id,   " +
            "   precio, cobertura, descuento, descuento_manual, iva, impuesto, importe, pagado, fecha_registro, usuario_registro,   " +
            "   pac_aseguradora_id, separacion_cuenta_id, modificado, evento_aseguradora_concepto_id )" +
            " VALUES" +
            "( #{idPaciente}, #{episodioId}, #{eventoPrestacionId}, #{motivoDescuentoId}, #{convenioDetalleEventoId}, #{tipoCargoId},   " +
            "   #{precio}, #{cobertura}, #{descuento}, #{descuentoManual}, #{iva}, #{impuesto}, #{importe}, #{pagado}, #{fechaRegistro}, #{usuarioRegistro},   " +
            "   #{pacAseguradoraId}, #{separacionCuentaId}, #{modificado}, #{eventoAseguradoraConceptoId} ) ")
    public Integer guardarFacCargosAsegParticular(FacCargosAsegParticularDTO cargo);

    /**
     * Hard-deletes one commercial charge by id.
     */
    @Delete(" DELETE FROM fac_cargos_aseg_comercial WHERE cargo_aseg_comercial_id=#{cargoAsegComercialId} ")
    public Integer eliminarFacCargosAsegComercial(Integer cargoAsegComercialId);

    /**
     * Changes the coverage, tax and total of a commercial charge. The caller must recompute
     * impuesto and importe for the new coverage.
     */
    @Update(" UPDATE  fac_cargos_aseg_comercial " +
            " SET  " +
            " cobertura = #{cobertura}, " +
            " impuesto = #{impuesto}, " +
            " importe = #{importe} " +
            " WHERE cargo_aseg_comercial_id = #{cargoAsegComercialId} ")
    public Integer actualizarFacCargosAsegComercialimpuesto(FacCargosAsegComercialDTO cargo);

    /**
     * Inserts a commercial charge. The foreign keys come from the ...By... properties, which hold
     * plain ids as in obtenerCargosEventoAC.
     */
    @Insert(" INSERT INTO fac_cargos_aseg_comercial " +
            " (id_paciente, episodio_id, evento_prestacion_id, convenio_detalle_evento_id, precio, cobertura,  " +
            "   descuento, iva, impuesto, importe, pagado, fecha_registro, usuario_registro, modificado, separacion_cuenta_id )" +
            " VALUES" +
            "( #{pacPacienteByIdPaciente}, #{pacEpisodioByEpisodioId}, #{pacEventoPrestacionByEventoPrestacionId}, #{pacConvenioDetalleEventoByConvenioDetalleEventoId}, #{precio}, #{cobertura},    " +
            "#{descuento}, #{iva}, #{impuesto}, #{importe}, #{pagado}, #{fechaRegistro}, #{usuarioRegistro}, #{modificado}, #{separacionCuentaId} ) ")
    public Integer guardarFacCargosAsegComercial(FacCargosAsegComercialDTO cargo);

    /**
     * Runs a caller-built UPDATE through ${} substitution and returns the count of affected rows.
     */
    @Update("${query}")
    public Integer  modificarCargosEventoPrestacionAP(String query);

    /**
     * Commercial counterpart of modificarCargosEventoPrestacionAP: the whole UPDATE text comes
     * from the argument.
     */
    @Update("${query}")
    public Integer modificarCargosEventoPrestacionAC(String query);

    @Select("SELECT " +
            " pac_aseguradora_id as pacAseguradoraId, " +
            " id_paciente as pacienteId, " +
            " prioridad, " +
            " no_poliza as noPoliza, " +
            " deducible, " +
            " limite_seguro as limiteSeguro, " +
            " fecha_inicia as fechaInicia, " +
            " fecha_fin as fechaFin, " +
            " aseguradora_id as aseguradoraId, " +
            " coaseguro_id as coaseguroid, " +
            " motivo_asignacion_id as motivoAsignacionId, " +
            " convenio_aseguradora_id as pacConvenioAseguradoraDTO, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistra, " +
            " folio_asignacion as folioAsignacion" +
            " FROM pac_aseguradora WHERE pac_aseguradora_id = #{pacAseguradoraId} ")
    @Results(
            @Result(property = "pacConvenioAseguradoraDTO", column = "pacConvenioAseguradoraDTO", javaType = PacConvenioAseguradoraDTO.class, one = @One(select = "obtenPacConvenioAseguradora"))
    )
    PacAseguradoraDTO obtenerPacAseguradora(Integer pacAseguradoraId);

    /**
     * Finds the event-insurer link for an event and a patient-insurer record. It fills only
     * eventoAseguradoraId. Two links for the same pair would make MyBatis throw.
     */
    @Select(" select  pea.EVENTO_ASEGURADORA_ID as eventoAseguradoraId   " +
            " from pac_evento_aseguradora pea " +
            " where pea.EVENTO_ID = #{eventoId} " +
            " and pea.PAC_ASEGURADORA_ID = #{pacAseguradoraId} ")
    PacEventoAseguradoraDTO obtenerPacEventoAseguradora(@Param("eventoId") Integer eventoId,
                                                        @Param("pacAseguradoraId") Integer pacAseguradoraId);

    /**
     * Lists the expense concepts of one event-insurer link with their concept names. The inner
     * join to cat_clasificacion_fiscal drops concepts whose classification is missing.
     */
    @Select("SELECT        " +
            " eventoAsegiradoraConcepto.EVENTO_ASEGURADORA_CONCEPTO_ID as  eventoAseguradoraConceptoId,       " +
            " eventoAsegiradoraConcepto.MONTO AS monto,       " +
            " eventoAsegiradoraConcepto.CONCEPTO_GASTOS_MEDICOS_ID as conceptoGastosMedicosId,       " +
            " eventoAsegiradoraConcepto.EVENTO_ASEGURADORA_ID as eventoAseguradoraId,       " +
            " eventoAsegiradoraConcepto.CLASIFICACION_FISCAL_ID as clasificacionFiscalId,       " +
            " ccgm.NOMBRE      as conceptoNombre " +
            " FROM core_evento_aseguradora_concepto eventoAsegiradoraConcepto    " +
            "    INNER JOIN cat_clasificacion_fiscal clasificacionFiscal on eventoAsegiradoraConcepto.CLASIFICACION_FISCAL_ID = clasificacionFiscal.CLASIFICACION_FISCAL_ID    " +
            "    INNER JOIN core_conceptos_gastos_medicos ccgm on eventoAsegiradoraConcepto.CONCEPTO_GASTOS_MEDICOS_ID = ccgm.CONCEPTO_GASTOS_MEDICOS_ID    " +
            "    INNER JOIN pac_evento_aseguradora pacEventoAseguradora on eventoAsegiradoraConcepto.EVENTO_ASEGURADORA_ID = pacEventoAseguradora.EVENTO_ASEGURADORA_ID " +
            " WHERE pacEventoAseguradora.EVENTO_ASEGURADORA_ID = #{eventoAseguradoraId} "
    )
    List<EventoAseguradoraConceptoDTO> obtenerEventoAseguradoraConcepto(int eventoAseguradoraId);

    /**
     * Obtiene el evento prestacion con el menor id del evento indicado.
     */
    @Select(" SELECT EVENTO_PRESTACION_ID AS eventoPrestacionId  " +
            " FROM pac_evento_prestacion  " +
            " WHERE EVENTO_ID = #{eventoId}  " +
            " ORDER BY EVENTO_PRESTACION_ID LIMIT 1 ")
    Integer comodinEventoPrestacion(int eventoId);

    /**
     * Returns the currency marked MONEDA_BASE = 1. The single-object return needs exactly one such
     * row: none gives null, and more than one throws.
     */
    @Select(" SELECT  " +
            "  mon.clave,  " +
            "  mon.descripcion,  " +
            "  mon.tipo_de_cambio as tipoDeCambio,  " +
            "  mon.moneda_base as monedaBase,  " +
            "  mon.estatus as status,  " +
            "  mon.fecha_registro as fechaRegistro,  " +
            "  mon.usuario_registro as usuarioRegistro,  " +
            "  mon.monedas_id as monedasId" +
            " FROM nom_cat_monedas mon WHERE mon.MONEDA_BASE = 1 ")
    NomCatMonedasDTO obtenerMonedaBase();

    /**
     * The argument is the entire SELECT. Its column labels decide which FacDatosPrestacionesDTO
     * properties are filled.
     */
    @Select("${query}")
    public List<FacDatosPrestacionesDTO> listarPrestacionesEvento(String query);

    /**
     * Runs the caller's private-charge listing query unchanged through ${} substitution.
     */
    @Select("${query}")
    public List<FacDatosPrestacionesDTO> listarCargosPart(String query);

    /**
     * Runs the caller's commercial-charge listing query unchanged through ${} substitution.
     */
    @Select("${query}")
    public List<FacDatosPrestacionesDTO> listarCargosCom(String query);

    /**
     * Lists the insurer agreements linked to the event, each with its active validation id or
     * null. Insurer id 0 is left out. listaConveniosParticulares selects exactly those id-0
     * records, so the two methods split the patient's insurers between them.
     */
    @Select( "SELECT \n" +
            "\tPA.PAC_ASEGURADORA_ID \t\tAS pacAseguradoraId, \n" +
            "\tACA.NOMBRE \t\t\t\t\tAS aseguradora, \n" +
            "\tACA.ASEGURADORA_ID          AS aseguradoraId, \n" +
            "\tPCA.NOMBRE                  AS convenio, \n" +
            "\tPCA.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId, \n" +
            "\tFVE.VALIDACION_EVENTO_ID    AS validacionId \n" +
            " FROM pac_evento_aseguradora PEA \n" +
            "\tINNER JOIN pac_evento EV ON PEA.EVENTO_ID = EV.EVENTO_ID \n" +
            "\tINNER JOIN pac_aseguradora PA ON PEA.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID \n" +
            "\tINNER JOIN pac_convenio_aseguradora PCA ON PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID \n" +
            "\tINNER JOIN core_aseguradora_hospital CAH ON PCA.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = EV.HOSPITAL_ID \n" +
            "\tINNER JOIN adm_cat_aseguradora ACA ON CAH.ASEGURADORA_ID = ACA.ASEGURADORA_ID \n" +
            "\tLEFT JOIN fac_validacion_evento FVE ON ACA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PEA.EVENTO_ID AND FVE.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1 \n" +
            " WHERE PEA.EVENTO_ID = #{eventoId} AND ACA.ASEGURADORA_ID != 0 ")
    public List<FacDatosPrestacionesDTO> listaConvenios(int eventoId);


    /**
     * Returns the patient's insurer records with ASEGURADORA_ID 0 whose agreement belongs to the
     * event's hospital, lowest PRIORIDAD first. The insurer id is delivered through the property
     * spelled aseguradaoraId. Records are found through the patient, so their validity dates are
     * returned for the caller to check.
     */
    @Select(" SELECT  " +
            " PASG.PAC_ASEGURADORA_ID AS aseguradoraPacienteId,  " +
            " PASG.PRIORIDAD AS prioridadAseguradora,  " +
            " ACASEG.ASEGURADORA_ID AS aseguradaoraId,  " +
            " ACASEG.NOMBRE AS nombreAseguradora,  " +
            " ACASEG.TIPO_ASEGURADORA_ID AS tipoAseguradoraId,  " +
            " PCASEG.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId,  " +
            " PCASEG.NOMBRE AS nombreConvenioAseguradora,  " +
            " PASG.FECHA_INICIA AS fechaInicio,  " +
            " PASG.FECHA_FIN AS fechaFin,  " +
            " PCASEG.FECHA_INICIO AS fechaInicioConvenioAseguradora,  " +
            " PCASEG.FECHA_FIN AS fechaFinConvenioAseguradora  " +
            " FROM pac_aseguradora PASG  " +
            " INNER JOIN pac_paciente PPAC ON PASG.ID_PACIENTE = PPAC.ID_PACIENTE  " +
            " INNER JOIN pac_evento PEVN ON PPAC.ID_PACIENTE = PEVN.ID_PACIENTE  " +
            " INNER JOIN pac_convenio_aseguradora PCASEG ON PASG.CONVENIO_ASEGURADORA_ID = PCASEG.CONVENIO_ASEGURADORA_ID  " +
            " INNER JOIN core_aseguradora_hospital CAH ON PCASEG.ASEGURADORA_HOSPITAL_ID = CAH.ASEGURADORA_HOSPITAL_ID AND CAH.HOSPITAL_ID = PEVN.HOSPITAL_ID  " +
            " INNER JOIN adm_cat_aseguradora ACASEG ON PASG.ASEGURADORA_ID = ACASEG.ASEGURADORA_ID  " +
            " WHERE PEVN.EVENTO_ID = #{eventoId} AND PASG.ASEGURADORA_ID = 0  " +
            " ORDER BY PASG.PRIORIDAD ASC ")
    public List<FacAsegPacienteDTO> listaConveniosParticulares(int eventoId);


    /**
     * Caller-built SQL through ${} substitution. It must return at most one row shaped like
     * PacConvenioDetalleEventoDTO.
     */
    @Select("${query}")
    public PacConvenioDetalleEventoDTO obtenerCDEParticular(String query);

    /**
     * Runs caller-supplied SQL for a single commercial convenio detail, with column labels
     * matching PacConvenioDetalleEventoDTO.
     */
    @Select("${query}")
    public PacConvenioDetalleEventoDTO obtenerCDEComercialDTO(String query);

    /**
     * Returns every account separation id of the event, newest first, annulled ones included.
     * conSeparacion, by contrast, looks only at rows without FECHA_ANULACION.
     */
    @Select(" select sc.SEPARACION_CUENTA_ID from fac_bit_separacion_cuenta sc " +
            " INNER JOIN pac_evento evento on sc.EVENTO_ID = evento.EVENTO_ID" +
            " WHERE evento.EVENTO_ID = #{eventoId} order by sc.FECHA_REGISTRO desc")
    public List<Integer> obtenerSC(int eventoId);

    /**
     * Returns the id of the event's active block, or null when it is not blocked. More than one
     * active block makes MyBatis throw TooManyResultsException.
     */
    @Select(" SELECT FBE.BLOQUEO_EVENTO_ID FROM fac_bloqueo_evento FBE  " +
            "WHERE FBE.EVENTO_ID = #{eventoId} AND FBE.ESTATUS = 1 ")
    public Integer obtenerBloqueo(Integer eventoId);

    /**
     * Loads a block row by id, including the unblock data that actualizarFacBloqueoEvento fills
     * in.
     */
    @Select(" SELECT  " +
            "  bloqueo_evento_id as bloqueoEventoId,  " +
            "  evento_id as eventoId,  " +
            "  usuario_bloqueo as usuarioBloqueo,  " +
            "  fecha_bloqueo as fechaBloqueo,  " +
            "  usuario_desbloqueo as usuarioDesbloqueo,  " +
            "  fecha_desbloqueo as fechaDesbloqueo,  " +
            " estatus  " +
            " FROM fac_bloqueo_evento WHERE bloqueo_evento_id = #{bloqueoEventoId}")
    FacBloqueoEventoDTO obtenerFacBloqueoEvento(Integer bloqueoEventoId);

    /**
     * Adds up the commercial charges under one agreement within the event's episode, since the
     * event is joined by EPISODIO_ID. Charges from other events of the same episode are included.
     * IFNULL turns no charges into 0, so two charges of 300 and 450 return 750.
     */
    @Select("SELECT \n" +
            "\tIFNULL(SUM(ccom.IMPORTE), 0)\n" +
            "FROM fac_cargos_aseg_comercial ccom \n" +
            "\tINNER JOIN pac_convenio_detalle_evento cde ON ccom.CONVENIO_DETALLE_EVENTO_ID = cde.CONVENIO_DETALLE_EVENTO_ID \n" +
            "\tINNER JOIN pac_convenio_detalle cd ON cde.CONVENIO_DETALLE_ID = cd.CONVENIO_DETALLE_ID \n" +
            "\tINNER JOIN pac_evento ev ON ccom.EPISODIO_ID = ev.EPISODIO_ID \n" +
            "WHERE cd.CONVENIO_ASEGURADORA_ID = #{convenioAseguradoraId} AND ev.EVENTO_ID = #{eventoId} ")
    public BigDecimal validarLimiteSeguro(@Param("convenioAseguradoraId")int convenioAseguradoraId, @Param("eventoId") int eventoId);

    /**
     * Runs the caller's statement, which must return one integer count. The method declares a
     * checked Exception, so callers must catch or declare it.
     */
    @Select("${sql}")
    BigInteger validarCantidadConvenio(String sql) throws Exception;

    /**
     * Runs caller-built SQL and returns each row as a raw Map keyed by column label.
     */
    @Select("${sql}")
    public List<Map> abonoDeducibleConvenio(String sql);
}
