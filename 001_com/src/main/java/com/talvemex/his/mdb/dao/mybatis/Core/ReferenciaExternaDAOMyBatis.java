/*
 * MyBatis mapper for external referrals and counter-referrals. It reads patient events and the
 * outpatient, hospital, emergency and triage admissions a referral can point to. It inserts
 * referrals, counter-referrals and their ambulance transfers, and it annuls a record by updating
 * its annulment user and date rather than deleting it. Fixed statements bind arguments with
 * #{...}, while each @Select("${sql}") method runs complete SQL text built by the caller. Inserts
 * must run in order: the referral insert writes its generated key into the DTO, that key feeds the
 * counter-referral and referral-transfer inserts, and the counter-referral key feeds the
 * counter-transfer insert.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.Contra_ReferenciaDTO;
import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaContraExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreTrasladoAmbulanciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * The methods have no bodies because MyBatis builds the implementation from each annotation,
 * turning result column labels into DTO properties of the same name.
 */
@Mapper
public interface ReferenciaExternaDAOMyBatis {

    /**
     * Returns one pac_evento row mapped through the aliases, for example id_paciente lands in
     * pacienteId and ubicacion_cama_id in camaId. It returns null when no row matches, and MyBatis
     * throws TooManyResultsException if more than one does.
     */
    @Select(" SELECT " +
            "  evento_id as eventoId, " +
            "  no_evento as noEvento, " +
            "  tipo_evento_id as tipoEventoId, " +
            "  fecha_apertura as fechaApertura, " +
            "  fecha_cierre as fechaCierre, " +
            "  episodio_id as episodioId, " +
            "  id_paciente as pacienteId, " +
            "  serv_especialidad_id as servEspecialidadId, " +
            "  ubicacion_cama_id as camaId, " +
            "  ubicacion_consultorio_id as consultorioId, " +
            "  personal_id as personalId, " +
            "  equipo_id as equipoId, " +
            "  hospital_id as hospitalId, " +
            "  ubicacion_ear_bqr_id as earBqrId, " +
            "  ubicacion_ear_urg_id as earUrgId " +
            "  FROM pac_evento WHERE evento_id = #{eventoId}")
    public PacEventoDTO obtenerPacEvento (Integer eventoId);




    @Select(" SELECT " +
            "  evento_id as eventoId, " +
            "  no_evento as noEvento, " +
            "  tipo_evento_id as tipoEventoId, " +
            "  fecha_apertura as fechaApertura, " +
            "  fecha_cierre as fechaCierre, " +
            "  episodio_id as episodioId, " +
            "  id_paciente as pacienteId, " +
            "  serv_especialidad_id as servEspecialidadId, " +
            "  ubicacion_cama_id as camaId, " +
            "  ubicacion_consultorio_id as consultorioId, " +
            "  personal_id as personalId, " +
            "  equipo_id as equipoId, " +
            "  hospital_id as hospitalId, " +
            "  ubicacion_ear_bqr_id as earBqrId, " +
            "  ubicacion_ear_urg_id as earUrgId " +
            "  FROM pac_evento WHERE evento_id = #{eventoId}")
    public PacEventoDTO obtenerPacEvento1 (@Param("eventoId")Integer eventoId);

    /**
     * The statement text is substituted raw from ${sql}, which with this single String argument
     * resolves to the argument itself, so callers pass the complete query whatever the parameter
     * is named. Each row comes back as a Map from column label to value.
     */
    @Select("${sql}")
    public List<Map> obtenerIdPaciente (String noExpediente);

    /**
     * Caller-built query. Each row is auto-mapped onto Contra_ReferenciaDTO by matching column
     * labels to property names, so the SQL must alias its columns to those names.
     */
    @Select("${sql}")
    public List<Contra_ReferenciaDTO> obtenerContrareferencia (String referenciaId);

    /**
     * Caller-built query expected to yield one row with one numeric column. No row gives null, and
     * several rows make MyBatis throw; the next three methods follow the same contract.
     */
    @Select("${sql}")
    public Integer obtenerCEX (String noExpediente);

    @Select("${sql}")
    public Integer obtenerHSP (String noExpediente);

    @Select("${sql}")
    public Integer obtenerURG (String noExpediente);

    @Select("${sql}")
    public Integer obtenerURGTG (String noExpediente);

    /**
     * Caller-built query returning every matching row as a Map. When nothing matches the result is
     * an empty list, not null.
     */
    @Select("${sql}")
    public List<Map> obtenerCitasReferencia (String where);

    /**
     * Caller-built query for a single row, returned as a Map keyed by column label. The same holds
     * for the next two methods, and more than one row raises an error.
     */
    @Select("${sql}")
    public Map obtenerTrasladoAmbulanciaExterna (String referenciaExternaId);

    @Select("${sql}")
    public Map obtenerHospitalClues (String referenciaExternaId);

    @Select("${sql}")
    public Map obtenerHospitalExterno (String where);

    /**
     * Caller-built query whose single row is mapped onto ReporteDatosHospitalDTO by column label.
     */
    @Select("${sql}")
    public ReporteDatosHospitalDTO obtenerDatosHospitalUsuarioActivo (String where);

    /**
     * Caller-built query returning one value converted to Float, or null when no row is found.
     */
    @Select("${sql}")
    public Float obtenerUSV (String where);

    /**
     * Loads one referral by id, with every column aliased to a CoreReferenciaExternaDTO property.
     * The outer join keeps a referral whose external service id has no catalog match, and no
     * catalog column is selected. If the catalog held two rows with the same id, the join would
     * yield two rows and this single-result call would fail.
     */
    @Select("select\n" +
            "\tcorerefere0_.REFERENCIA_EXTERNA_ID as referenciaExternaId,\n" +
            "\tcorerefere0_.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId,\n" +
            "\tcorerefere0_.SERVICIO_ESPECIALIDAD_EXTERNO_ID as servicioEspecialidadExternoId,\n" +
            "\tcorerefere0_.CEDULA as cedula,\n" +
            "\tcorerefere0_.CIE_10_ID as cie10Id,\n" +
            "\tcorerefere0_.CITA_PACIENTE_ID as citaPacienteId,\n" +
            "\tcorerefere0_.CLUES_ID as cluesId,\n" +
            "\tcorerefere0_.DIAGNOSTICO as diagnostico,\n" +
            "\tcorerefere0_.EVENTO_ID as eventoId,\n" +
            "\tcorerefere0_.FECHA_ANULACION as fechaAnulacion,\n" +
            "\tcorerefere0_.FECHA_REGISTRO as fechaRegistro,\n" +
            "\tcorerefere0_.HOSPITAL_EXTERNO_ID as hospitalExternoId,\n" +
            "\tcorerefere0_.HSP_INGRESO_ID as hspIngresoId,\n" +
            "\tcorerefere0_.MEDICO as medico,\n" +
            "\tcorerefere0_.MOTIVO_DESCRIPCION as motivoDescripcion,\n" +
            "\tcorerefere0_.MOTIVO_ENVIO_REFERENCIA_ID as motivoEnvioReferenciaId,\n" +
            "\tcorerefere0_.OBSERVACIONES as observaciones,\n" +
            "\tcorerefere0_.RESUMEN_CLINICO as resumenClinico,\n" +
            "\tcorerefere0_.SERV_ESPECIALIDAD_ID as servEspecialidadId,\n" +
            "\tcorerefere0_.SERVICIO as servicio,\n" +
            "\tcorerefere0_.SIGNOS_VITALES as signosVitales,\n" +
            "\tcorerefere0_.TIPO_CONSULTA_ID as tipoConsultaId,\n" +
            "\tcorerefere0_.TIPO_EVENTO_ID as tipoEventoId,\n" +
            "\tcorerefere0_.TIPO_REFERENCIA as tipoReferencia,\n" +
            "\tcorerefere0_.TIPO_TRASLADO_REFERENCIA_ID as tipoTrasladoReferenciaId,\n" +
            "\tcorerefere0_.TIPO_UNIDAD_REF_ID as tipoUnidadRefId,\n" +
            "\tcorerefere0_.URG_INGRESO_ID as urgIngresoId,\n" +
            "\tcorerefere0_.URG_INGRESO_TRIAGE_ID as urgIngresoTriageId,\n" +
            "\tcorerefere0_.URGENTE as urgente,\n" +
            "\tcorerefere0_.USUARIO_ANULACION as usuarioAnulacion,\n" +
            "\tcorerefere0_.USUARIO_REGISTRO as usuarioRegistro\n" +
            "from\n" +
            "\tcore_referencia_externa corerefere0_\n" +
            "left outer join\n" +
            "         cat_servicio_especialidad_externo catservici1_ \n" +
            "             on\n" +
            "\tcorerefere0_.SERVICIO_ESPECIALIDAD_EXTERNO_ID = catservici1_.SERVICIO_ESPECIALIDAD_EXTERNO_ID\n" +
            "where\n" +
            "\tcorerefere0_.REFERENCIA_EXTERNA_ID = #{referenciaExternaId}")
    public CoreReferenciaExternaDTO obtenerCoreReferenciaExternabv (Integer referenciaExternaId);

    /**
     * Looks up an emergency admission by its own key, urg_ingreso_id; obtenerrUrgIngresoById
     * filters the same columns by evento_id instead. reingreso needs no alias because the column
     * name already matches the property.
     */
    @Select(" SELECT " +
            " urg_ingreso_id as urgIngresoId, " +
            " evento_id as eventoId, " +
            " motivo_urg_id as motivoUrgId, " +
            " tipo_urg_id as tipoUrgId, " +
            " edas_urg as edasUrg, " +
            " iras_urg as irasUrg, " +
            " procedencia_urg_id as procedenciaUrgId, " +
            " cie_9_id as cie9Id, " +
            " trans_en_id as transEnId, " +
            " reingreso, " +
            " riesgo_caida as riesgoCaida, " +
            " riesgo_alergia as riesgoAlergia, " +
            " riesgo_infeccion as riesgoInfeccion, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +

            " estatus_ingreso_id as estatusIngresoId, " +
            " fecha_inicio_atencion as fechaInicioAtencion, " +
            " motivo_urg as motivoUrg " +
            " FROM urg_ingreso WHERE urg_ingreso_id = #{urgIngresoId} ")
    public UrgIngresoDTO obtenerUrgIngreso (Integer urgIngresoId);



    /**
     * Annuls a referral without removing it. Only usuarioAnulacion, fechaAnulacion and
     * referenciaExternaId are read from the DTO, and the result is the affected-row count, which
     * is 0 when the id does not exist. A second call overwrites the earlier annulment stamp.
     */
    @Update("UPDATE\n" +
            "\tcore_referencia_externa\n" +
            "SET\n" +
            "\tusuario_anulacion = #{usuarioAnulacion},\n" +
            "\tfecha_anulacion = #{fechaAnulacion}\n" +
            "WHERE\n" +
            "\treferencia_externa_id = #{referenciaExternaId}")
    public Integer guardarEliminacionCoreReferenciaExterna (CoreReferenciaExternaDTO referenciaExterna);

    /**
     * Reads one triage record, with estatus_ingreso_triage_id aliased to estatus. MyBatis
     * auto-mapping matches labels to properties ignoring case, so aliases such as
     * MotivoAnulaTriageId here and estatusCItaId below still match properties that differ only in
     * case.
     */
    @Select("SELECT\n" +
                "\turg_ingreso_triage_id AS urgIngresoTriageId,\n" +
                "\tevento_id AS eventoId,\n" +
                "\testatus_ingreso_triage_id AS estatus,\n" +
                "\turg_ingreso_id AS urgIngresoId,\n" +
                "\tmotivo_anula_triage_id AS MotivoAnulaTriageId,\n" +
                "\tfecha_registro AS fechaRegistro,\n" +
                "\tusuario_registro AS usuarioRegistro,\n" +
                "\tfecha_en_curso AS fechaEnCurso,\n" +
                "\tfecha_atendido AS fechaAtendido,\n" +
                "\tfecha_anulacion AS fechaAnulacion,\n" +
                "\tusuario_en_curso AS usuarioEnCurso,\n" +
                "\tusuario_atendido AS usuarioAtendido,\n" +
                "\tusuario_anulacion AS usuarioAnulacion,\n" +
                "\tmotivo AS motivo,\n" +
                "\ttipo_derivacion_id AS tipoDerivacionId,\n" +
                "\ttipo_triage AS tipoTriage\n" +
                "FROM\n" +
                "\turg_ingreso_triage\n" +
                "WHERE \n" +
                "\turg_ingreso_triage_id = #{urgIngresoTriageId}")
    public UrgIngresoTriageDTO obtenerUrgIngresoTriage (Integer urgIngresoTriageId);

    /**
     * Loads one counter-referral by its own id. The referenciaExternaId in the result links it
     * back to its referral.
     */
    @Select("SELECT\n" +
            "\tcontrarreferencia_externa_id AS contrarreferenciaExternaId,\n" +
            "\treferencia_externa_id AS referenciaExternaId,\n" +
            "\turgente AS urgente,\n" +
            "\tdiagnostico AS diagnostico,\n" +
            "\tcie_10_id AS cie10Id,\n" +
            "\ttipo_traslado_referencia_id AS tipoTrasladoReferenciaId,\n" +
            "\tmotivo_envio_referencia_id AS motivoEnvioReferenciaId,\n" +
            "\tadm_prof_salud_gral_id AS admProfSaludGralId,\n" +
            "\tserv_especialidad_id AS servEspecialidadId,\n" +
            "\tmotivo_descripcion AS motivoDescripcion,\n" +
            "\tresumen_clinico AS resumenClinico,\n" +
            "\tobservaciones AS observaciones,\n" +
            "\tcedula AS cedula,\n" +
            "\tusuario_registro AS usuarioRegistro,\n" +
            "\tfecha_registro AS fechaRegistro,\n" +
            "\tusuario_anulacion AS usuarioAnulacion,\n" +
            "\tfecha_anulacion AS fechaAnulacion\n" +
            "FROM\n" +
            "\tcore_contrarreferencia_externa\n" +
            "WHERE \n" +
            "\tcontrarreferencia_externa_id = #{contrarreferenciaExternaId}\n")
    public CoreContrarreferenciaExternaDTO obtenerCoreContrarreferenciaExterna (Integer contrarreferenciaExternaId);

    /**
     * Same annulment as guardarEliminacionCoreReferenciaExterna, applied to a counter-referral and
     * keyed by contrarreferenciaExternaId. It returns the affected-row count.
     */
    @Update("UPDATE\n" +
            "\tcore_contrarreferencia_externa\n" +
            "SET\n" +
            "\tusuario_anulacion = #{usuarioAnulacion},\n" +
            "\tfecha_anulacion = #{fechaAnulacion}\n" +
            "WHERE\n" +
            "\tcontrarreferencia_externa_id = #{contrarreferenciaExternaId}\n")
    public Integer guardarELiminacionCoreContrareferenciaExterna (CoreContrarreferenciaExternaDTO contrarreferenciaExterna);

    /**
     * Reads one outpatient appointment by cita_paciente_id, the value a referral stores in its own
     * cita_paciente_id column.
     */
    @Select("SELECT\n" +
            "\tcita_paciente_id AS citaPacienteId,\n" +
            "\testatus_cita_id AS estatusCItaId,\n" +
            "\tfecha_registro AS fechaRegistro,\n" +
            "\tusuario_registro AS usuarioRegistro,\n" +
            "\tcupo_id AS cupoId,\n" +
            "\testado_pago_id AS estadoPagoId,\n" +
            "\thora_llegada AS horaLlegada,\n" +
            "\thora_entrada AS horaEntrada,\n" +
            "\thora_salida AS horaSalida,\n" +
            "\tno_cita AS noCita,\n" +
            "\ttipo_derivacion_id AS tipoDerivacionId,\n" +
            "\tderivacion_usuario AS derivacionUsuario,\n" +
            "\tderivacion_fecha AS derivacionFecha,\n" +
            "\tevento_id AS eventoId,\n" +
            "\tinterconsulta_id AS interconsultaId,\n" +
            "\tadm_agenda_cupo_id AS admAgendaCupoId\n" +
            "FROM\n" +
            "\tcex_cita_paciente\n" +
            "WHERE \n" +
            "\tcita_paciente_id = #{citaPacienteId}\n")
    public CexCitaPacienteDTO obtenerCexCitaPaciente (Integer citaPacienteId);

    /**
     * Whatever the parameter is named, the argument is compared with evento_id, so callers pass
     * the event id of the hospital admission. Several aliases rename columns:
     * pre_ingreso_prioridad_id becomes ingresoPrioridadId, estatus_pre_ingreso_id becomes
     * estatusIngresoId, and evento_cex_id becomes pacEventoCEXId. More than one admission row for
     * the event makes the call throw.
     */
    @Select("SELECT " +
            " ingreso_id as ingresoId, " +
            " evento_id as eventoId, " +
            " pre_ingreso_prioridad_id as ingresoPrioridadId, " +
            " motivo_ingreso_id as motivoIngresoId, " +
            " tipo_ingreso_hosp_id as tipoIngresoHospId, " +
            " hsp_procedencia_id as hspProcedenciaId, " +
            " estatus_pre_ingreso_id as estatusIngresoId, " +
            " cie_10_id as cie10Id, " +
            " riesgo_caida as riesgoCaida, " +
            " riesgo_alergia as riesgoAlergia, " +
            " riesgo_infeccion as riesgoInfeccion, " +
            " observaciones as observaciones , " +
            " fecha_prevista as fechaPrevista, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +
            " serv_especialidad_externo as servEspecialidadExterno, " +
            " personal_tratante_externo as personalTratanteExterno, " +

            " evento_cex_id as pacEventoCEXId, " +
            " personal_solicitante_id as personalSolicitanteId, " +
            " serv_esp_solicitante_id as servEspecialidadSolicitanteId, " +
            " personal_tratante_sugerido_id as personalTratanteSugeridoId, " +
            " serv_esp_tratante_sugerido_id as servEspecialidadTratanteSugeridoId " +

            "FROM hsp_ingreso WHERE evento_id = #{hspIngresoId}")
    public HspIngresoDTO obtenerrHspIngresoByIdMyBatis (Integer hspIngresoId);

    /**
     * Same columns as obtenerUrgIngreso, but the argument is matched against evento_id, so it
     * takes an event id rather than a urg_ingreso_id.
     */
    @Select(" SELECT " +
            " urg_ingreso_id as urgIngresoId, " +
            " evento_id as eventoId, " +
            " motivo_urg_id as motivoUrgId, " +
            " tipo_urg_id as tipoUrgId, " +
            " edas_urg as edasUrg, " +
            " iras_urg as irasUrg, " +
            " procedencia_urg_id as procedenciaUrgId, " +
            " cie_9_id as cie9Id, " +
            " trans_en_id as transEnId, " +
            " reingreso, " +
            " riesgo_caida as riesgoCaida, " +
            " riesgo_alergia as riesgoAlergia, " +
            " riesgo_infeccion as riesgoInfeccion, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistro, " +
            " estatus_ingreso_id as estatusIngresoId, " +
            " fecha_inicio_atencion as fechaInicioAtencion, " +
            " motivo_urg as motivoUrg " +
            " FROM urg_ingreso WHERE evento_id = #{urgIngresoId} ")
    public UrgIngresoDTO obtenerrUrgIngresoById (Integer urgIngresoId);

    @Insert("INSERT\n" +
            "\tINTO\n" +
            "\tcore_referencia_externa\n" +
            "\t(evento_id,cita_paciente_id,\n" +
            "\thsp_ingreso_id,urg_ingreso_id,\n" +
            "\turg_ingreso_triage_id,urgente,\n" +
            "\tdiagnostico,cie_10_id,\n" +
            "\ttipo_unidad_ref_id,hospital_externo_id,\n" +
            "\tclues_id,tipo_traslado_referencia_id,\n" +
            "\tmotivo_envio_referencia_id,\n" +
            "\tadm_prof_salud_gral_id,serv_especialidad_id,\n" +
            "\tmedico,servicio,\n" +
            "\tmotivo_descripcion,resumen_clinico,\n" +
            "\tobservaciones,signos_vitales,\n" +
            "\tcedula,usuario_registro,fecha_registro,\n" +
            "\tusuario_anulacion,fecha_anulacion,\n" +
            "\ttipo_evento_id,tipo_referencia,\n" +
            "\tservicio_especialidad_externo_id,tipo_consulta_id)\n" +
            "VALUES(#{eventoId},#{citaPacienteId},\n" +
            "\t\t#{hspIngresoId},#{urgIngresoId},\n" +
            "\t\t#{urgIngresoTriageId},#{urgente},\n" +
            "\t\t#{diagnostico},#{cie10Id},\n" +
            "\t\t#{tipoUnidadRefId},#{hospitalExternoId},\n" +
            "\t\t#{cluesId},#{tipoTrasladoReferenciaId},\n" +
            "\t\t#{motivoEnvioReferenciaId},#{admProfSaludGralId},\n" +
            "\t\t#{servEspecialidadId},#{medico},\n" +
            "\t\t#{servicio},#{motivoDescripcion},\n" +
            "\t\t#{resumenClinico},#{observaciones},\n" +
            "\t\t#{signosVitales},\n" +
            "\t\t#{cedula},#{usuarioRegistro},\n" +
            "\t\t#{fechaRegistro},#{usuarioAnulacion},\n" +
            "\t\t#{fechaAnulacion},#{tipoEventoId},\n" +
            "\t\t#{tipoReferencia},#{servicioEspecialidadExternoId},#{tipoConsultaId})\n")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "referenciaExternaId", before = false, resultType = int.class)
    public Integer guardarCoreReferenciaExterna (CoreReferenciaExternaDTO referenciaExterna);

    /**
     * Inserts a counter-referral tied to a referral through referenciaExternaId, so that referral
     * must already exist and its key must be copied into this DTO. The 16 columns pair
     * positionally with 16 placeholders. The generated key is written back into
     * contrarreferenciaExternaId the same way as for referrals.
     */
    @Insert("INSERT\n" +
            "\tINTO\n" +
            "\tcore_contrarreferencia_externa\n" +
            "\t(referencia_externa_id,urgente,\n" +
            "\tdiagnostico,cie_10_id,\n" +
            "\ttipo_traslado_referencia_id,motivo_envio_referencia_id,\n" +
            "\tadm_prof_salud_gral_id,serv_especialidad_id,\n" +
            "\tmotivo_descripcion,resumen_clinico,\n" +
            "\tobservaciones,cedula,\n" +
            "\tusuario_registro,fecha_registro,\n" +
            "\tusuario_anulacion,fecha_anulacion)\n" +
            "VALUES(#{referenciaExternaId},#{urgente},\n" +
            "\t\t#{diagnostico},#{cie10Id},\n" +
            "\t\t#{tipoTrasladoReferenciaId},#{motivoEnvioReferenciaId},\n" +
            "\t\t#{admProfSaludGralId},#{servEspecialidadId},\n" +
            "\t\t#{motivoDescripcion},#{resumenClinico},\n" +
            "\t\t#{observaciones},#{cedula},\n" +
            "\t\t#{usuarioRegistro},#{fechaRegistro},\n" +
            "\t\t#{usuarioAnulacion},#{fechaAnulacion})\n")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "contrarreferenciaExternaId", before = false, resultType = int.class)
    public Integer guardarCoreContrareferenciaExterna (CoreContrarreferenciaExternaDTO contrarreferenciaExterna);


    @Insert("INSERT\n" +
            "\tINTO\n" +
            "\tcore_traslado_ambulancia_externa\n" +
            "\t(referencia_externa_id,observaciones,\n" +
            "\tfecha_salida,fecha_regreso,\n" +
            "\tusuario_registro,fecha_registro)\n" +
            "VALUES(#{referenciaExternaId},#{observaciones},\n" +
            "\t\t#{fechaSalida},#{fechaRegreso},\n" +
            "\t\t#{usuarioRegistro},#{fechaRegistro})")
    public Integer guardarTrasladoAmbulanciaExterna (CoreTrasladoAmbulanciaExternaDTO trasladoAmbulanciaExterna);

    /**
     * Transfer insert for counter-referrals, linked by the contrarreferenciaExternaId that
     * guardarCoreContrareferenciaExterna writes back. It also returns only the row count.
     */
    @Insert("INSERT\n" +
            "\tINTO\n" +
            "\tcore_traslado_ambulancia_contra_externa\n" +
            "\t(contrarreferencia_externa_id,observaciones,\n" +
            "\tfecha_salida,fecha_regreso,\n" +
            "\tusuario_registro,fecha_registro)\n" +
            "VALUES(#{contrarreferenciaExternaId},#{observaciones},\n" +
            "\t   #{fechaSalida},#{fechaRegreso},\n" +
            "\t   #{usuarioRegistro},#{fechaRegistro})\n")
    public Integer guardarTrasladoAmbulanciaContraExterna (CoreTrasladoAmbulanciaContraExternaDTO trasladoAmbulanciaContraExterna);

    /**
     * Caller-built listing query: the where argument carries the whole statement, and rows map
     * onto Contra_ReferenciaDTO as in obtenerContrareferencia.
     */
    @Select("${sql}")
    public List<Contra_ReferenciaDTO> listarReferencias (String where);
}
