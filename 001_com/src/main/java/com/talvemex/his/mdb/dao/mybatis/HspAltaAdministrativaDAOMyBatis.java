/*
 * MyBatis mapper that backs the administrative discharge of a patient event: it reads the event,
 * its episode, admission, bed and discharge records, and computes the figures tied to that event.
 * Those figures are billing totals, an active lock, account-separation rows and counts of pending
 * doses, clinical requests, interconsults and care plans. The fixed-text SELECT statements bind
 * their single argument with #{}, which becomes a prepared-statement parameter. Every insert and
 * update instead takes its whole statement text from the parameter object's sql property through
 * ${}, so the caller must put finished SQL on the DTO before calling. The discharge id generated
 * by guardarAltaMedica is written back onto its DTO, where later calls can read it.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.URG.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.dto.CatDestinoEgresoUrgDTO;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CatTransEntradaSalidaDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation of this interface at runtime, and each method runs the
 * statement in its annotation. Single-object return types yield null when no row matches and fail
 * when more than one row comes back. List return types yield an empty list when nothing matches.
 */
@Mapper
public interface HspAltaAdministrativaDAOMyBatis {

    /**
     * Each alias must equal a PacEventoDTO property name, or that column is silently left unset.
     * The aliases rename some columns, for example id_paciente to pacienteId and ubicacion_cama_id
     * to camaId.
     */
    @Select(" SELECT " +
            "   evento_id as eventoId, " +
            "   no_evento as noEvento, " +
            "   tipo_evento_id as tipoEventoId, " +
            "   fecha_apertura as fechaApertura, " +
            "   fecha_cierre as fechaCierre, " +
            "   episodio_id as episodioId, " +
            "   id_paciente as pacienteId, " +
            "   serv_especialidad_id as servEspecialidadId, " +
            "   ubicacion_cama_id as camaId, " +
            "   ubicacion_consultorio_id as consultorioId, " +
            "   personal_id as personalId, " +
            "   usuario_registro as usuarioRegistro, " +
            " equipo_id as equipoId, " +
            "   hospital_id as hospitalId, " +
            "   ubicacion_ear_bqr_id as earBqrId, " +
            "   ubicacion_ear_urg_id as earUrgId " +
            "   FROM pac_evento WHERE evento_id = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);

    /**
     * COUNT always returns exactly one row, so the result is the number of account-separation rows
     * for the event and never null. For example, three rows give 3, and none gives 0.
     */
    @Select(" SELECT " +
            "   count(FBSC.EVENTO_ID) " +
            "   FROM fac_bit_separacion_cuenta FBSC " +
            "   WHERE FBSC.EVENTO_ID = #{eventoId}  LIMIT 1")
    Integer tieneSeparacionCuentas(int eventoId);

    /**
     * Returns the id of one active lock (ESTATUS = 1) for the event, or null when there is none. A
     * caller therefore tests for null, not for zero, to decide whether the event is locked.
     */
    @Select(" SELECT " +
            "   BLOQUEO_EVENTO_ID  FROM fac_bloqueo_evento WHERE EVENTO_ID = #{eventoId} AND ESTATUS = 1 LIMIT 1 ")
    Integer eventoBloqueado(int eventoId);

    /**
     * Adds up the charge amounts reached through the event's prestaciones. IFNULL turns the NULL
     * that SUM returns over zero rows into 0, so the BigDecimal is not null for an event without
     * charges. For example, charges of 100.00 and 50.50 give 150.50.
     */
    @Select(" SELECT " +
            " IFNULL(SUM(FCAP.IMPORTE), 0) " +
            " FROM fac_cargos_aseg_particular FCAP INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            " WHERE PEP.EVENTO_ID = #{eventoId} " +
            " LIMIT 1 ")
    BigDecimal eventoPagadoBalance(int eventoId);

    /**
     * Sums the reconciled amounts by joining each reconciliation row to its charge and then to the
     * event's prestaciones. A charge with two reconciliation rows contributes both amounts. IFNULL
     * yields 0 when nothing is reconciled. Together with eventoPagadoBalance, this gives the
     * charged and reconciled totals for the same event.
     */
    @Select(" SELECT " +
            " IFNULL(SUM(FCAP.IMPORTE),0) " +
            "  FROM fac_concil_aseg_particular FCAP " +
            " INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID " +
            " INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            " WHERE PEP.EVENTO_ID = #{eventoId} ")
    BigDecimal eventoPagadoConciliado(int eventoId);

    /**
     * Looks up one row of cat_destino_egreso_urg by its primary key, using whatever id value is
     * passed in. The idioma_app_id column lands in the idiomaByIdiomaId property.
     */
    @Select(" SELECT "
            + "destino_egreso_urg_id as destinoEgresoUrgId, "
            + "cve as cve, "
            + "nombre as nombre, "
            + "descripcion as descripcion, "
            + "valor_default as valorDefault, "
            + "estatus as estatus, "
            + "fecha_registro as fechaRegistro, "
            + "usuario_registro as usuarioRegistro, "
            + "idioma_app_id as idiomaByIdiomaId "
            + "FROM cat_destino_egreso_urg WHERE destino_egreso_urg_id = #{destinoEgresoHosId}")
    CatDestinoEgresoUrgDTO obtenerCatalogoDestinoEgresoUrg(Integer destinoEgresoHosId);

    /**
     * Loads one transport catalog row by id. It returns null when the id matches no row, including
     * when it is null.
     */
    @Select(" SELECT "
            + " trans_entrada_salida_id as transEntradaSalidaId, "
            + " cve as cve, "
            + " nombre as nombre, "
            + " descripcion as descripcion, "
            + " valor_default as valorDefault, "
            + " estatus as estatus, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro, "
            + " idioma_app_id as idiomaByIdiomaId "
            + " FROM cat_trans_entrada_salida WHERE trans_entrada_salida_id = #{transEntradaSalidaId} ")
    CatTransEntradaSalidaDTO obtenerCatalogoTransEntradaSalida(Integer transEntradaSalidaId);

    /**
     * Only the active discharge row (estatus = 1) is returned. The foreign-key columns are mapped
     * into properties named ...By...Id, so those properties hold raw ids rather than loaded
     * objects. Two active rows for the same event would make the single-object return fail.
     */
    @Select(" select " +
            " 	alta_medica_id AS altaMedicaId, " +
            "   fecha_alta_medica AS fechaAltaMedica, " +
            "   fecha_registro AS fechaRegistro, " +
            "   usuario_registro AS usuarioRegistro, " +
            "   adm_prof_salud_gral_id AS admPersonalByAdmProfSaludGralId, " +
            "   serv_especialidad_id AS admCatServEspecialidadByServEspecialidadId, " +
            "   cie_10_id AS nomCatCie10ByCie10Id, " +
            "   motivo_egreso_id AS catMotivoEgresoByMotivoEgresoId, " +
            "   pronostico_salida_id AS catPronosticoSalidaByPronosticoSalidaId, " +
            "   evento_id AS pacEventoByEventoId, " +
            "   destino_egreso_hos_id AS CatDestinoEgresoUrgByDestinoEgresoHosId, " +
            "   estatus AS estatus, " +
            "   estatus_ingreso_id AS estatusIngresoId, " +
            "   usuario_anulacion AS usuarioAnulacion, " +
            "   fecha_anulacion AS fechaAnulacion " +
            " from urg_alta_medica where evento_id = #{eventoId} and estatus = 1 ")
    AltaMedicaDTO obtenerAltaMedica(Integer eventoId);

    /**
     * ${sql} is pasted into the statement as plain text. After the insert (before = false),
     * LAST_INSERT_ID() is read on the same connection and stored in the DTO's
     * altaAdministrativaId. The Integer returned is the affected-row count, not the new key. For
     * example, an insert that creates id 57 returns 1 and leaves altaAdministrativaId = 57.
     */
    @Insert({"${sql}"})
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "altaAdministrativaId", before = false, resultType = int.class)
    Integer guardarAltaMedica(HspAltaAdministrativaDTO altaAdministrativa);

    /**
     * Runs the traslado's own sql text. No key is read back, so any generated id stays unknown to
     * the DTO.
     */
    @Insert({"${sql}"})
    Integer guardarTranslados(CoreTrasladosAmbulanciaAltaDTO traslado);

    /**
     * Executes hspIngreso's sql text and returns the number of rows it changed. A result of 0
     * means the text matched no row.
     */
    @Update({"${sql}"})
    Integer actualizarHspIngreso(HspIngresoDTO hspIngreso);

    /**
     * estatus is mapped to the property status, not estatus, while estatus_cama_id goes to
     * estatusCamaId. Changing either alias changes which field receives the value.
     */
    @Select(" SELECT "
            + "   habitacion_id as habitacionId, "
            + "   numero as numero, "
            + "   descripcion as descripcion, "
            + "   estatus as status, "
            + "   fecha_registro as fechaRegistro, "
            + "   usuario_registro as usuarioRegistro, "
            + "   cama_id as camaId, "
            + "   tipo_cama_id as tipoCamaId, "
            + "   estatus_cama_id as estatusCamaId, "
            + "   censable as censable, "
            + "   edad_inicio as edadInicio, "
            + "   edad_fin as edadFin, "
            + "   sexo_camas_id as sexoCamasId, "
            + "   motivo_bloqueo_id as motivoBloqueoCamaId, "
            + "   centro_costo_id as centroCostoId "
            + "   FROM adm_cama WHERE cama_id = #{idCama}  ")
    AdmCamaDTO obtenerCama(Integer idCama);

    /**
     * The bed update is entirely whatever text the cama's sql property holds. It returns the
     * affected-row count.
     */
    @Update({"${sql}"})
    Integer actualizarCama(AdmCamaDTO cama);

    /**
     * Runs the event's sql text. The separate annulment update at
     * actualizarEventoHspAltaAdministrativaAnular uses the same PacEventoDTO type but its own
     * statement text.
     */
    @Update({"${sql}"})
    Integer actualizarEvento(PacEventoDTO pacEvento);

    /**
     * Loads the episode by id. diagnostico_evento_id arrives in the property
     * pacDiagnosticoEventoId.
     */
    @Select(" SELECT "
            + " episodio_id as episodioId, "
            + " no_episodio as noEpisodio, "
            + " tipo_episodio_id as tipoEpisodioId, "
            + " fecha_apertura as fechaApertura, "
            + " fecha_cierre as fechaCierre, "
            + " diagnostico_evento_id as pacDiagnosticoEventoId, "
            + " hospital_id as hospitalId, "
            + " paciente_id as pacienteId, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro "
            + " FROM pac_episodio pe WHERE pe.episodio_id = #{id} ")
    PacEpisodioDTO obtenerPacEpisodio(Integer id);

    /**
     * Returns the affected-row count of the episode's sql text.
     */
    @Update({"${sql}"})
    Integer actualizarEpisodio(PacEpisodioDTO pacEpisodio);

    /**
     * Returns a primitive int row count. The annulment scope depends entirely on the sql property
     * of the discharge DTO passed in.
     */
    @Update({"${sql}"})
    int anularPrescripcionesAltaAdministrativa(HspAltaAdministrativaDTO altaAdministrativa);

    /**
     * Shares the discharge DTO type with the prescription annulment but reads its own sql property
     * at the time of the call. The caller must therefore set the text for this statement before
     * invoking it.
     */
    @Update({"${sql}"})
    int anularPeticionesClinicas(HspAltaAdministrativaDTO altaAdministrativa);

    /**
     * Returns only the ids and statuses of interconsults in statuses 1, 2 or 5. These are the same
     * statuses that peticionesClinicasInterconsultasPendientes counts, so the list length matches
     * that query's interconsult part.
     */
    @Select(" SELECT "
            + " INTERCONSULTA_ID AS interconsultaId, "
            + " ESTATUS_PETICION_ID AS idEstatusInterconsulta "
            + " FROM core_interconsulta WHERE EVENTO_ID = #{eventoId} AND ESTATUS_PETICION_ID IN (1,2,5) ")
    List<CoreInterconsultaDTO> listaInterconsultas(Integer eventoId);

    /**
     * idioma_app_id maps to the property spelled idomaAppId. The alias must match that spelling
     * for the value to be set.
     */
    @Select(" SELECT "
            + "   estatus_peticion_clinica_id as estatusPeticionClinicaId, "
            + "   nombre as nombre, "
            + "   descripcion as descripcion, "
            + "   valor_default as valorDefault, "
            + "   estatus as estatus, "
            + "   fecha_registro as fechaRegistro, "
            + "   usuario_registro as usuarioRegistro, "
            + "   idioma_app_id as idomaAppId, "
            + "   cve as cve "
            + "   FROM nom_cat_estatus_peticion_clinica WHERE estatus_peticion_clinica_id = #{id} ")
    CatEstatusPeticionClinicaDTO obtenerEstatusPeticionClinica(Integer id);

    /**
     * Loads the full interconsult row by id. fecha_registro maps to fecharegistro in lower case,
     * and several ids use an id prefix, for example evento_id to idEvento.
     */
    @Select(" SELECT "
            + "   interconsulta_id as interconsultaId, "
            + "   tipo_prueba_id as idTipoPrueba, "
            + "   fecha_solicitud as fechaSolicitud, "
            + "   urgente as urgente, "
            + "   serv_esp_solicita_id as idServEspeSolicita, "
            + "   prof_salud_solicita_id as idProfesionalSolicita, "
            + "   motivo_interconsulta as motivoInterconsulta, "
            + "   cie_10_id as idCie10, "
            + "   serv_esp_solicitado_id as servEspSolicitadoId, "
            + "   prof_salud_solicitado_id as profSaludSolicitadoId, "
            + "   fecha_registro as fecharegistro, "
            + "   usuario_registro as usuarioRegistro, "
            + "   evento_id as idEvento, "
            + "   interconsulta_folio as interconsultaFolio, "
            + "   fecha_anulacion as fechaAnulacion, "
            + "   usuario_anulacion as usuarioAnulacion, "
            + "   observacion_grl_respuesta as observacionGralRespuesta, "
            + "   estatus_peticion_id as estatusPeticionId, "
            + "   fecha_respuesta as fechaRespuesta, "
            + "   prof_salud_respuesta_id as idProfesionalRespuesta "
            + "   FROM core_interconsulta WHERE interconsulta_id = #{idCore} ")
    CoreInterconsultaDTO obtenerCoreInterconsulta(Integer idCore);

    /**
     * The annotation marks an insert, but the executed text is solely the interconsult's sql
     * property. The statement kind therefore comes from that text, and the count of rows it
     * touched is returned.
     */
    @Insert({"${sql}"})
    Integer actualizarInterConsulta(CoreInterconsultaDTO coreInterconsulta);

    /**
     * Builds a display summary of the active discharge. The name of the registering user's
     * professional is uppercased as PATERNO, a space only when MATERNO is not null, MATERNO or '',
     * a comma, then NOMBRE. For example, X, Y, Z gives 'X Y, Z', and X, null, Z gives 'X, Z'. The
     * LEFT JOINs keep the row when no professional is linked, and CONCAT then returns NULL for the
     * name.
     */
    @Select(  "SELECT "+
                      
                    "altaAdministrativa.ALTA_ADMINISTRATIVA_ID AS altaAdministrativaId, "+
                    "altaAdministrativa.FECHA_ALTA_ADMINISTRATIVA AS fechaAltaAdm, "+
                    "destinoEgreso.DESCRIPCION          AS destinoEgreso, "+
                    "destinoEgreso.DESTINO_EGRESO_HOS_ID          AS destinoEgresoHosId, "+
                    "transEntradaSalida.TRANS_ENTRADA_SALIDA_ID 			 AS transEntradaSalidaId, "+
                    "transEntradaSalida.DESCRIPCION      AS transporteSalida, "+
                    "altaAdministrativa.OBSERVACIONES       AS observaciones, "+
                    "UPPER(CONCAT(ap.PATERNO , IF(ISNULL(ap.MATERNO)=0, ' ', '') , IFNULL(ap.MATERNO, '') , ', ' , ap.NOMBRE)) AS nombreProfAlta "+



            "FROM hsp_alta_administrativa altaAdministrativa "+

            "LEFT JOIN cat_destino_egreso_hos destinoEgreso ON altaAdministrativa.DESTINO_EGRESO_HOS_ID =destinoEgreso.DESTINO_EGRESO_HOS_ID "+
            "LEFT JOIN cat_trans_entrada_salida transEntradaSalida "+
            "ON altaAdministrativa.TRANS_ENTRADA_SALIDA_ID =transEntradaSalida.TRANS_ENTRADA_SALIDA_ID "+
            "LEFT JOIN adm_usuario usuario ON altaAdministrativa.USUARIO_REGISTRO = usuario.USERNAME "+
            "LEFT JOIN adm_usuario_profesional aup ON usuario.user_id = aup.user_id "+
            "LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "+
            "WHERE altaAdministrativa.EVENTO_ID= #{eventoId} AND altaAdministrativa.ESTATUS = 1")
    HspAltaAdministrativaDTO obtenerAltaAdministrativa(Integer eventoId);

    /**
     * Reads the raw discharge row by primary key whatever its estatus. The aliases differ from
     * obtenerAltaAdministrativa, for example fechaAltaAdministrativa versus fechaAltaAdm and
     * usuarioAnula for usuario_anulacion.
     */
    @Select(" SELECT "
            + " alta_administrativa_id as altaAdministrativaId, "
            + " evento_id as eventoId, "
            + " destino_egreso_hos_id as destinoEgresoHosId, "
            + " trans_entrada_salida_id as transEntradaSalidaId, "
            + " observaciones as observaciones, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro, "
            + " fecha_alta_administrativa as fechaAltaAdministrativa, "
            + " estatus as estatus, "
            + " fecha_anulacion as fechaAnulacion, "
            + " usuario_anulacion as usuarioAnula "
            + " FROM hsp_alta_administrativa WHERE alta_administrativa_id = #{altaAdministrativaId} ")
    HspAltaAdministrativaDTO obtenerHspAltaAdministrativa(Integer altaAdministrativaId);

    /**
     * When PERSONAL_SOLICITANTE_ID is set, the requesting doctor and specialty come from that
     * person and SERV_ESP_SOLICITANTE_ID. Otherwise they come from the doctor and specialty of the
     * event referenced by EVENTO_CEX_ID. Only the responsible doctor's name is uppercased. The
     * location is the description of the bed on the event. The prioridad description is stored
     * under the alias priodidad as written.
     */
    @Select("SELECT ingreso.FECHA_PREVISTA  			AS fechaPrevista, "
            + "ingreso.EVENTO_ID  			    AS eventoId, "
            + "prioridad.DESCRIPCION 			AS priodidad, "
            + "UPPER(CONCAT(medicoResponsable.PATERNO , IF(ISNULL(medicoResponsable.MATERNO)=0, ' ', '') , IFNULL(medicoResponsable.MATERNO, '') , ', ' , medicoResponsable.NOMBRE)) AS medicoResponsable, "
            + "IF(ISNULL(ingreso.PERSONAL_SOLICITANTE_ID)=0, CONCAT(medicoSolic.PATERNO, IF(ISNULL(medicoSolic.MATERNO)=0, ' ', ''), IFNULL(medicoSolic.MATERNO, ''), ', ', medicoSolic.NOMBRE), CONCAT(solCEX.PATERNO, IF(ISNULL(solCEX.MATERNO)=0, ' ', ''), IFNULL(solCEX.MATERNO, ''), ', ', solCEX.NOMBRE)) AS medicoSolicitante, "
            + "IF(ISNULL(ingreso.PERSONAL_SOLICITANTE_ID)=0,servEspecialidadSolicitante.NOMBRE, servEsCex.NOMBRE) AS  servEspecialidadSolicitante, "
            + "servEspecialidadResponsable.NOMBRE AS servEspecialidadResponsable, "
            + "tipoIngreso.NOMBRE  				AS tipoIngreso, "
            + "procedencia.NOMBRE 				AS procedencia, "
            + "UPPER(CONCAT(diagnostico.NOMBRE , '  	 ' , diagnostico.CLAVE)) AS diagnostico, "
            + "cama.DESCRIPCION 					AS ubicacion, "
            + "ingreso.RIESGO_INFECCION 			AS riesgoInfeccion, "
            + "ingreso.RIESGO_ALERGIA 			AS riesgoAlergia, "
            + "ingreso.RIESGO_CAIDA  			AS riesgoCaida "
            + "FROM hsp_ingreso ingreso "
            + "LEFT JOIN cat_pre_ingreso_prioridad prioridad ON ingreso.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID "
            + "LEFT JOIN adm_personal medicoSolic ON ingreso.PERSONAL_SOLICITANTE_ID = medicoSolic.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cat_serv_especialidad servEspecialidadSolicitante ON ingreso.SERV_ESP_SOLICITANTE_ID = servEspecialidadSolicitante.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN cat_tipo_ingreso_hosp  tipoIngreso ON ingreso.TIPO_INGRESO_HOSP_ID = tipoIngreso.TIPO_INGRESO_HOSP_ID "
            + "LEFT JOIN cat_hsp_procedencia procedencia ON ingreso.HSP_PROCEDENCIA_ID = procedencia.HSP_PROCEDENCIA_ID "
            + "LEFT JOIN nom_cat_cie_10  diagnostico ON ingreso.CIE_10_ID = diagnostico.CIE_10_ID "
            + "LEFT JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
            + "LEFT JOIN adm_cat_serv_especialidad servEspecialidadResponsable ON evento.SERV_ESPECIALIDAD_ID = servEspecialidadResponsable.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN adm_personal medicoResponsable ON evento.PERSONAL_ID = medicoResponsable.ADM_PROF_SALUD_GRAL_ID "
            + "LEFT JOIN adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
            + "LEFT JOIN pac_evento eventoCex ON ingreso.EVENTO_CEX_ID = eventoCex.EVENTO_ID "
            + "LEFT JOIN adm_cat_serv_especialidad servEsCex ON eventoCex.SERV_ESPECIALIDAD_ID = servEsCex.SERV_ESPECIALIDAD_ID "
            + "LEFT JOIN adm_personal solCEX ON eventoCex.PERSONAL_ID = solCEX.ADM_PROF_SALUD_GRAL_ID "
            + "WHERE ingreso.EVENTO_ID= #{eventoId}")
    HspAltaAdministrativaDTO obtenerIngreso(Integer eventoId);

    /**
     * Reads the ambulance transfer of a discharge into a HspAltaAdministrativaDTO, filtering on
     * the transfer's own ALTA_ADMINISTRATIVA_ID. Two transfer rows for one discharge would make
     * the single-object return fail.
     */
    @Select(" SELECT "
            + " trasladoAmbAlta.OBSERVACIONES AS observaciones, "
            + " trasladoAmbAlta.ESTATUS 			AS estatus, "
            + " trasladoAmbAlta.AMBULANCIA_ALTA_ID AS ambulanciaAltaId "
            + " FROM core_traslados_ambulancia_alta trasladoAmbAlta "
            + " LEFT JOIN hsp_alta_administrativa altaadm ON trasladoAmbAlta.ALTA_ADMINISTRATIVA_ID=altaadm.ALTA_ADMINISTRATIVA_ID "
            + " WHERE trasladoAmbAlta.ALTA_ADMINISTRATIVA_ID= #{altaAdministrativaId} ")
    HspAltaAdministrativaDTO obtenerTrasladoAmbulancia(Integer altaAdministrativaId);

    /**
     * Counts future doses across six prescription kinds, each branch pairing a prescription table
     * with a TIPO_PRESCRIPCION_ID. Medication is 1, diet 2, vital signs (sv) 3, oxygen 4,
     * solutions 5 and care 6. Only prescriptions in state 1 and doses with ESTATUS 1 dated at or
     * after SYSDATE() count. UNION removes repeated dose ids. For example, two medication doses
     * plus one later diet dose give 3.
     */
    @Select("SELECT COUNT(B.IDTOMA)  AS numTomas "
            + "FROM( "
            + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
            + " FROM core_prescripciones_medicamento PM  "
            + " INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID "
            + " WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND "
            + "    HPT.FECHA >= SYSDATE() "
            + " UNION "
            + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
            + " FROM core_prescripciones_cuidados CPC  "
            + " INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID "
            + " WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND "
            + "    HPT.FECHA >= SYSDATE() "
            + " UNION "
            + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
            + " FROM core_prescripciones_sv CPSV  "
            + " INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID "
            + " WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND "
            + "    HPT.FECHA >= SYSDATE() "
            + " UNION "
            + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
            + " FROM core_prescripciones_dietas CPD  "
            + " INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID "
            + " WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND "
            + "    HPT.FECHA >= SYSDATE() "
            + " UNION "
            + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
            + " FROM core_prescripciones_oxigeno CPO  "
            + " INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID "
            + " WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND "
            + "    HPT.FECHA >= SYSDATE() "
            + " UNION "
            + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
            + " FROM core_prescripciones_soluciones CPS  "
            + " INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID "
            + " WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND "
            + "    HPT.FECHA >= SYSDATE() )B")
    BigInteger tomasPendientesPrescripciones(Integer eventoId);

    /**
     * UNION ALL keeps every row, so a clinical request and an interconsult that share a numeric id
     * are both counted. For example, two open requests and one open interconsult give 3. Both
     * halves use statuses 1, 2 and 5.
     */
    @Select("SELECT COUNT(ID) AS numPeticiones FROM ( "
            + "    SELECT "
            + "       PETICIONES_CLINICAS_ID AS ID "
            + "    FROM peticiones_clinicas WHERE EVENTO_ID = #{eventoId} AND ESTATUS IN (1,2,5)  "
            + "  UNION ALL "
            + "    SELECT "
            + "       INTERCONSULTA_ID AS ID "
            + "    FROM core_interconsulta WHERE EVENTO_ID = #{eventoId} AND ESTATUS_PETICION_ID IN (1,2,5)) as pcIciI")
    BigInteger peticionesClinicasInterconsultasPendientes(Integer eventoId);

    /**
     * Counts care plans in ESTATUS_PCE_ID 1 that have not ended, meaning FECHA_FIN is now or later
     * or is empty. A plan without an end date always counts while active.
     */
    @Select("SELECT  "
            + "  COUNT(CORE_PCE_GRUPO_EVENTO_PLAN_ID) AS numPlanes FROM core_pce_grupo_evento_plan WHERE EVENTO_ID = #{eventoId} AND ESTATUS_PCE_ID = 1 AND (FECHA_FIN >= SYSDATE() OR FECHA_FIN IS NULL)")
    BigInteger planesCuidadosPendientes(Integer eventoId);

    /**
     * Applies the discharge DTO's sql text, which is separate from the text used by
     * guardarAltaMedica on the same DTO type. It returns the affected-row count.
     */
    @Update({"${sql}"})
    Integer actualizarHspAltaAdministrativa(HspAltaAdministrativaDTO altaAdministrativa);

    /**
     * Runs the event's sql text as set for annulment and returns how many rows it changed.
     */
    @Update({"${sql}"})
    Integer actualizarEventoHspAltaAdministrativaAnular(PacEventoDTO pacEvento);

    /**
     * Runs the admission's annulment sql text. It shares HspIngresoDTO with actualizarHspIngreso,
     * so the sql property must hold the intended statement at call time.
     */
    @Update({"${sql}"})
    Integer actualizarHspIngresoAnular(HspIngresoDTO hspIngreso);

    /**
     * Loads the external referral whose estatus_peticion_clinica_id is 3. More than one such
     * referral for the event would make the single-object return fail, and none yields null.
     */
    @Select("SELECT "
            + " referencias_externas_id as referenciasExternasId, "
            + " tipo as tipo, "
            + " estatus_peticion_clinica_id as estatusPeticionClinicaId, "
            + " urgente as urgente , "
            + " serv_especialidad_id as servEspecialidadId, "
            + " adm_prof_salud_gral_id as admProfSaludGralId, "
            + " tipo_unidad_ref_id as tipoUnidadRefId, "
            + " hospital_externo_id as hospitalesExternosId, "
            + " tipo_traslado_referencia_id as tipoTrasladoReferenciaId, "
            + " motivo_envio_referencia_id as motivoEnvioReferenciaId, "
            + " motivo_descripcion as motivoDescripcion, "
            + " cie_10_id as cie10Id, "
            + " resumen_clinico as resumenClinico, "
            + " observaciones as observaciones , "
            + " evento_id as eventoId, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro, "
            + " folio as folio , "
            + " fecha_modificacion as fechaModificacion, "
            + " usuario_modificacion as usuarioModificacion"
            + " FROM core_referencias_externas WHERE evento_id = #{eventoId} and estatus_peticion_clinica_id = 3")
    CoreReferenciasExternasDTO obtenerReferenciasExternasByEvento(int eventoId);

    /**
     * Returns one map per plan, keyed by the column labels. Unlike planesCuidadosPendientes, there
     * is no status or date filter, so plans of every status and end date are included.
     */
    @Select(" select " +
    " cpgep.CORE_PCE_GRUPO_EVENTO_PLAN_ID as corePceGrupoEventoPlanId, " +
    " copc.CVE as cve, " +
    " copc.NOMBRE as nombre, " +
    " cpgep.FECHA_INICIO as fechaInicio, " +
    " cpgep.FECHA_FIN as fechaFin, " +
    " cpgep.USUARIO_REGISTRO as usuarioRegistro, " +
    " cpgep.ESTATUS_PCE_ID as estatusPceId " +
    " from core_pce copc " + 
    " inner join core_pce_grupo_evento_plan cpgep on copc.CORE_PCE_ID=cpgep.CORE_PCE_ID " +
    " where cpgep.EVENTO_ID = #{eventoId} ")
List<Map<String,Object>> obtenerCorePceGrupoEventoPlan(Integer eventoId);

}
