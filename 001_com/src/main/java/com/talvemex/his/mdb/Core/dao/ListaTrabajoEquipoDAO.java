/*
 * Declares the data-access contract for a care team's appointment work lists, plus two native
 * MySQL queries held as string constants. Both queries start from core_cita_equipo and left-join
 * the agenda slot, event, patient, catalogs, insurance and location tables, so most columns come
 * back NULL instead of dropping the row when a link is missing. Both expect the named parameters
 * :pEquipo, :pFechaInicio and :pFechaFin, with :pEquipo used twice in each. The attended query
 * keeps status 4 only, while the pending query keeps statuses below 7 other than 4, so a given
 * appointment status matches at most one of them.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.EquipoPersonalDTO;
import com.talvemex.his.mdb.Core.dto.ListaTrabajoEquipoDTO;
import com.talvemex.his.mdb.dto.CitaDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

/**
 * Fields declared in an interface are implicitly public static final, so both query strings are
 * compile-time constants shared by every implementation, and the modifiers written on them change
 * nothing.
 */
public interface ListaTrabajoEquipoDAO {

    /**
     * Attended appointments: rows with ESTATUS_CITA_ID = 4 for a team, where either the event's
     * team or the appointment's own team equals :pEquipo. The date range applies only to the slot
     * start date, and the OR lets any event whose TIPO_EVENTO_ID is not 2 through with no date
     * bound at all. For example, a type 3 event whose slot falls outside the range is still
     * returned, while a type 2 event with the same slot is not. When there is no event, the type
     * test is NULL, so the row survives only by its slot date. The slot join puts
     * USUARIO_ELIMINACION IS NULL inside ON, so a deleted slot only nulls the cupo columns; such
     * rows then pass only through the event-type branch. Because MySQL sorts NULL first in
     * ascending order, rows without a slot come before dated ones. Each computed column is
     * explained on the pending query below, which shares the same expressions.
     */
    static final String QRY_CITAS_EQUIPO_ATENDIDAS = "SELECT " +
            "\tcita.CITA_EQUIPO_ID AS citaEquipoId, " +
            "\tcita.PETICION_CLINICA_ID AS peticionClinicaId, " +
            "\tcita.USUARIO_REGISTRO AS usuarioRegistro, " +
            "\tcita.FECHA_REGISTRO AS fechaRegistro, " +
            "\tevento.HOSPITAL_ID AS hospitalId, " +
            "\ttipoEvento.TIPO_EVENTO_ID AS tipoEventoId, " +
            "\ttipoEvento.NOMBRE AS tipoEvento, " +
            "\tDATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, " +
            "\tDATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, " +
            "\tDATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, " +
            "\tepisodio.EPISODIO_ID AS citaEpisodio, " +
            "\tevento.EVENTO_ID AS citaEvento, " +
            "\tDATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, " +
            "\tDATE(cupo.FECHA_INICIO) AS fecha, " +
            "\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, " +
            "\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, " +
            "\testatusCita.ESTATUS_CITA_ID AS statusId, " +
            "\testatusCita.NOMBRE AS status, " +
            "\tpaciente.ID_PACIENTE AS pacienteId, " +
            "\tpaciente.ID_PACIENTE AS idPaciente, " +
            "\tpaciente.NOMBRE AS nombre, " +
            "\tpaciente.PRIMER_APELLIDO AS primerApellido, " +
            "\tpaciente.SEGUNDO_APELLIDO AS segundoApellido, " +
            "\tpaciente.FECHA_NACIMIENTO AS edad, " +
            "\texp.NO_EXPEDIENTE AS noExpediente, " +
            "\tpago.NOMBRE AS pago, " +
            "\tequipo.NOMBRE AS equipo, " +
            "\tequipo.EQUIPO_ID AS equipoId, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, " +
            "\tconsultorio.NOMBRE AS consultorio, " +
            "\tsexo.SEXO_ID AS sexoId, " +
            "\tsexo.DESCRIPCION AS sexo, " +
            "\taseguradora.NOMBRE AS aseguradora, " +
            "\tconvenio.NOMBRE AS convenio, " +
            "\tcita.TIPO_DERIVACION_ID AS tipoDerivacionId, " +
            "\tderivacion.NOMBRE AS tipoDerivacion, " +
            "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales " +
            "FROM cex_signo_vital_toma " +
            "WHERE EVENTO_ID = evento.EVENTO_ID " +
            "GROUP BY EVENTO_ID), 0) AS numSignosVitales," +
            "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP " +
            "INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            "WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE," +
            "IFNULL(( " +
            "\tSELECT SUM(FCAP.IMPORTE) " +
            "\tFROM fac_concil_aseg_particular FCAP " +
            "\tINNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID " +
            "\tINNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            "\tWHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS CONCILIADO," +
            " IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) " +
            "\t\tFROM fac_cargos_aseg_particular FCAP " +
            "\t\tINNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID " +
            "\t\tWHERE PE.EVENTO_ID = evento.EVENTO_ID " +
            "  \t\tLIMIT 1 ))=0, 1, 0) AS SEPARACION, " +
            "   (CASE WHEN evento.UBICACION_CAMA_ID IS NOT NULL " +
            "     THEN " +
            "       ( " +
            "         SELECT CONCAT(CAMA.NUMERO , ', ' , HAB.NOMBRE , ', ' , UE.NOMBRE) " +
            "         FROM adm_cama CAMA " +
            "           LEFT JOIN adm_habitacion HAB ON CAMA.HABITACION_ID = HAB.HABITACION_ID " +
            "           LEFT JOIN adm_unidad_enfermeria UE ON HAB.UNIDAD_ENFERMERIA_ID = UE.UNIDAD_ENFERMERIA_ID " +
            "         WHERE CAMA.CAMA_ID = evento.UBICACION_CAMA_ID) " +
            "    ELSE ( " +
            "      SELECT CONCAT(CONSULTORIO.NOMBRE , ', ' , SALA.NOMBRE , ', ' , UT.NOMBRE) " +
            "      FROM adm_consultorio CONSULTORIO " +
            "        LEFT JOIN adm_sala SALA ON CONSULTORIO.SALA_ID = SALA.SALA_ID " +
            "        LEFT JOIN adm_unidad_tratamiento UT ON SALA.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID " +
            "      WHERE CONSULTORIO.CONSULTORIO_ID = cupo.CONSULTORIO_ID " +
            "    ) " +
            "    END)" +
            "                                    AS  ubicacion, " +
            "   peticiones.URGENTE                       AS urgente,   agenda.TIPO_AGENDA AS tipoAgenda " +
            "FROM core_cita_equipo cita " +
            "\tLEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL " +
            " \tLEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
            "\tLEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID " +
            "\tLEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID " +
            "\tLEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID " +
            "\tLEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID " +
            "\tLEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " +
            "\tLEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
            "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
            "\tLEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " +
            "\tLEFT JOIN adm_equipo equipo ON evento.EQUIPO_ID = equipo.EQUIPO_ID " +
            "   LEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID " +
            "   LEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID " +
            "   LEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID " +
            "   LEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID " +
            "\tLEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID " +
            "\tLEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID " +
            "\tLEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = (" +
            "\t\tSELECT PAC_ASEGURADORA_ID " +
            "\t\tFROM pac_aseguradora paseg " +
            "\t\tINNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
            "\t\tINNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID " +
            "\t\tWHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE " +
            "\t\t\tAND C2.HOSPITAL_ID = evento.HOSPITAL_ID " +
            "\t\tORDER BY paseg.PRIORIDAD ASC " +
            "\t\tLIMIT 1\t) " +
            "\tLEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID " +
            "\tLEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID " +
            "\tLEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID " +
            "\tLEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID " +
            "\tLEFT JOIN nom_cat_tipo_derivacion derivacion ON cita.TIPO_DERIVACION_ID = derivacion.TIPO_DERIVACION_ID " +
            "   LEFT JOIN peticiones_clinicas peticiones ON cita.PETICION_CLINICA_ID = peticiones.PETICIONES_CLINICAS_ID " +
            "\tWHERE  (equipo.EQUIPO_ID = :pEquipo OR cita.EQUIPO_ID = :pEquipo) AND cita.ESTATUS_CITA_ID = 4 " +
            "\tAND (DATE(cupo.FECHA_INICIO) BETWEEN :pFechaInicio AND :pFechaFin OR evento.TIPO_EVENTO_ID != 2) ORDER BY cupo.FECHA_INICIO ASC";

    static final String QRY_CITAS_EQUIPO = "SELECT " +
            "\tcita.CITA_EQUIPO_ID AS citaEquipoId, " +
            "\tcita.PETICION_CLINICA_ID AS peticionClinicaId, " +
            "\tcita.USUARIO_REGISTRO AS usuarioRegistro, " +
            "\tcita.FECHA_REGISTRO AS fechaRegistro, " +
            "\tevento.HOSPITAL_ID AS hospitalId, " +
            "\ttipoEvento.TIPO_EVENTO_ID AS tipoEventoId, " +
            "\ttipoEvento.NOMBRE AS tipoEvento, " +
            "\tDATE_FORMAT(cita.HORA_ENTRADA, '%H:%i') AS horaEntrada, " +
            "\tDATE_FORMAT(cita.HORA_LLEGADA, '%H:%i') AS horaLlegada, " +
            "\tDATE_FORMAT(cita.HORA_SALIDA, '%H:%i') AS horaSalida, " +
            "\tepisodio.EPISODIO_ID AS citaEpisodio, " +
            "\tevento.EVENTO_ID AS citaEvento, " +
            "\tDATE_FORMAT(cupo.FECHA_INICIO, '%H:%i') AS horaCita, " +
            "\tDATE(cupo.FECHA_INICIO) AS fecha, " +
            "\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.NOMBRE ELSE tipoConsultaCupo.NOMBRE END  AS tipoConsulta, " +
            "\tCASE WHEN agenda.TIPO_AGENDA = 1 THEN tipoConsultaAgenda.TIPO_CONSULTA_ID ELSE tipoConsultaCupo.TIPO_CONSULTA_ID END  AS tipoConsultaId, " +
            "\testatusCita.ESTATUS_CITA_ID AS statusId, " +
            "\testatusCita.NOMBRE AS status, " +
            "\tpaciente.ID_PACIENTE AS pacienteId, " +
            "\tpaciente.ID_PACIENTE AS idPaciente, " +
            "\tpaciente.NOMBRE AS nombre, " +
            "\tpaciente.PRIMER_APELLIDO AS primerApellido, " +
            "\tpaciente.SEGUNDO_APELLIDO AS segundoApellido, " +
            "\tpaciente.FECHA_NACIMIENTO AS edad, " +
            "\texp.NO_EXPEDIENTE AS noExpediente, " +
            "\tpago.NOMBRE AS pago, " +
            "\tCASE WHEN evento.EQUIPO_ID IS NULL " +
            "\t\tTHEN equipoHSPURG.NOMBRE " +
            "\t\t\tELSE equipo.NOMBRE " +
            "\tEND AS equipo, " +
            "\tCASE WHEN evento.EQUIPO_ID IS NULL " +
            "\t\tTHEN equipoHSPURG.EQUIPO_ID " +
            "\tELSE equipo.EQUIPO_ID " +
            "\tEND AS equipoId, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servesp.SERV_ESPECIALIDAD_ID  ELSE servespCupo.SERV_ESPECIALIDAD_ID END AS especialidadId, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servesp.NOMBRE  ELSE servespCupo.NOMBRE END AS especialidad, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servbasc.SERV_BASICO_ID  ELSE servbasCupo.SERV_BASICO_ID END AS basicoId, " +
            "CASE WHEN cupo.SERVICIO_ESPECIALIDAD_ID IS NULL " +
            "\tTHEN servbasc.NOMBRE  ELSE servbasCupo.NOMBRE END AS basico, " +
            "\tconsultorio.NOMBRE AS consultorio, " +
            "\tsexo.SEXO_ID AS sexoId, " +
            "\tsexo.DESCRIPCION AS sexo, " +
            "\taseguradora.NOMBRE AS aseguradora, " +
            "\tconvenio.NOMBRE AS convenio, " +
            "\tcita.TIPO_DERIVACION_ID AS tipoDerivacionId, " +
            "\tderivacion.NOMBRE AS tipoDerivacion, " +
            "IFNULL((SELECT COUNT(SIGNO_VITAL_TOMA_ID) AS numSignosVitales " +
            "FROM cex_signo_vital_toma " +
            "WHERE EVENTO_ID = evento.EVENTO_ID " +
            "GROUP BY EVENTO_ID), 0) AS numSignosVitales," +
            "IFNULL((SELECT SUM(FCAP.IMPORTE) FROM fac_cargos_aseg_particular FCAP " +
            "INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            "WHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS BALANCE," +
            "IFNULL(( " +
            "\tSELECT SUM(FCAP.IMPORTE) " +
            "\tFROM fac_concil_aseg_particular FCAP " +
            "\tINNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID " +
            "\tINNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID " +
            "\tWHERE PEP.EVENTO_ID = evento.EVENTO_ID), 0) AS CONCILIADO," +
            " IF(ISNULL((SELECT IFNULL(PE.EVENTO_ID, 1) " +
            "\t\tFROM fac_cargos_aseg_particular FCAP " +
            "\t\tINNER JOIN pac_evento_prestacion PE ON FCAP.EVENTO_PRESTACION_ID = PE.EVENTO_PRESTACION_ID " +
            "\t\tWHERE PE.EVENTO_ID = evento.EVENTO_ID " +
            "  \t\tLIMIT 1 ))=0, 1, 0) AS SEPARACION, " +
            "   (CASE WHEN evento.UBICACION_CAMA_ID IS NOT NULL " +
            "     THEN " +
            "       ( " +
            "         SELECT CONCAT(CAMA.NUMERO , ', ' , HAB.NOMBRE , ', ' , UE.NOMBRE) " +
            "         FROM adm_cama CAMA " +
            "           LEFT JOIN adm_habitacion HAB ON CAMA.HABITACION_ID = HAB.HABITACION_ID " +
            "           LEFT JOIN adm_unidad_enfermeria UE ON HAB.UNIDAD_ENFERMERIA_ID = UE.UNIDAD_ENFERMERIA_ID " +
            "         WHERE CAMA.CAMA_ID = evento.UBICACION_CAMA_ID) " +
            "    ELSE ( " +
            "      SELECT CONCAT(CONSULTORIO.NOMBRE , ', ' , SALA.NOMBRE , ', ' , UT.NOMBRE) " +
            "      FROM adm_consultorio CONSULTORIO " +
            "        LEFT JOIN adm_sala SALA ON CONSULTORIO.SALA_ID = SALA.SALA_ID " +
            "        LEFT JOIN adm_unidad_tratamiento UT ON SALA.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID " +
            "      WHERE CONSULTORIO.CONSULTORIO_ID = cupo.CONSULTORIO_ID " +
            "    ) " +
            "    END)" +
            "                                    AS  ubicacion, " +
            "     peticiones.URGENTE AS urgente, agenda.ADM_AGENDA_ID AS agendaId, " +
            " agenda.REQUIERE_CONFIRMAR AS requiereConfirmar, " +
            "cupo.FECHA_CONFIRMACION_ASISTENCIA AS fechaConfirmacion, " +
            "cupo.USUARIO_CONFIRMACION_ASISTENCIA AS usuarioConfirmacion, cupo.ADM_AGENDA_CUPO_ID AS cupoId," +
            " agenda.TIPO_AGENDA AS tipoAgenda, " +
            "CASE WHEN (agenda.TIPO_AGENDA = 2 AND cupo.CONSULTORIO_ID IS NULL) THEN 1 ELSE 0 END AS requiereConsultorio " +
            "FROM core_cita_equipo cita " +
            "\tLEFT JOIN adm_agenda_cupo cupo ON cita.ADM_AGENDA_CUPO_ID = cupo.ADM_AGENDA_CUPO_ID AND cupo.USUARIO_ELIMINACION IS NULL " +
            "\tLEFT JOIN adm_agenda agenda ON cupo.ADM_AGENDA_ID = agenda.ADM_AGENDA_ID " +
            "\tLEFT JOIN adm_cat_tipo_consulta tipoConsultaAgenda ON agenda.TIPO_CONSULTA_ID = tipoConsultaAgenda.TIPO_CONSULTA_ID " +
            "\tLEFT JOIN adm_cat_tipo_consulta tipoConsultaCupo ON cupo.TIPO_CONSULTA_ID = tipoConsultaCupo.TIPO_CONSULTA_ID " +
            "\tLEFT JOIN nom_cat_estatus_cita estatusCita ON cita.ESTATUS_CITA_ID = estatusCita.ESTATUS_CITA_ID " +
            "\tLEFT JOIN pac_evento evento ON cita.EVENTO_ID = evento.EVENTO_ID " +
            "\tLEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID " +
            "\tLEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE " +
            "\tLEFT JOIN nom_cat_sexo sexo ON paciente.SEXO_ID = sexo.SEXO_ID " +
            "\tLEFT JOIN nom_cat_estatus_pago pago ON cita.ESTADO_PAGO_ID = pago.ESTATUS_PAGO_ID " +
            "\tLEFT JOIN adm_equipo equipo ON evento.EQUIPO_ID = equipo.EQUIPO_ID " +
            "\tLEFT JOIN adm_equipo equipoHSPURG ON cita.EQUIPO_ID = equipoHSPURG.EQUIPO_ID " +
            "\tLEFT JOIN adm_cat_serv_especialidad servesp ON evento.SERV_ESPECIALIDAD_ID = servesp.SERV_ESPECIALIDAD_ID " +
            "\tLEFT JOIN adm_cat_serv_especialidad servespCupo ON cupo.SERVICIO_ESPECIALIDAD_ID = servespCupo.SERV_ESPECIALIDAD_ID " +
            "\tLEFT JOIN adm_cat_serv_basico servbasc ON servesp.SERV_BASICO_ID = servbasc.SERV_BASICO_ID " +
            "\tLEFT JOIN adm_cat_serv_basico servbasCupo ON servespCupo.SERV_BASICO_ID = servbasCupo.SERV_BASICO_ID " +
            "\tLEFT JOIN adm_consultorio consultorio ON cupo.CONSULTORIO_ID = consultorio.CONSULTORIO_ID " +
            "\tLEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID " +
            "\tLEFT JOIN pac_aseguradora pacAseguradora ON paciente.ID_PACIENTE = pacAseguradora.ID_PACIENTE AND pacAseguradora.PAC_ASEGURADORA_ID = (" +
            "\t\tSELECT PAC_ASEGURADORA_ID " +
            "\t\tFROM pac_aseguradora paseg " +
            "\t\tINNER JOIN pac_convenio_aseguradora PCA ON paseg.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID " +
            "\t\tINNER JOIN core_aseguradora_hospital C2 ON PCA.ASEGURADORA_HOSPITAL_ID = C2.ASEGURADORA_HOSPITAL_ID " +
            "\t\tWHERE paseg.ID_PACIENTE = paciente.ID_PACIENTE " +
            "\t\t\tAND C2.HOSPITAL_ID = evento.HOSPITAL_ID " +
            "\t\tORDER BY paseg.PRIORIDAD ASC " +
            "\t\tLIMIT 1\t) " +
            "LEFT JOIN pac_convenio_aseguradora convenio ON pacAseguradora.CONVENIO_ASEGURADORA_ID = convenio.CONVENIO_ASEGURADORA_ID " +
            "LEFT JOIN core_aseguradora_hospital coreAseguradoraHospital ON convenio.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID " +
            "LEFT JOIN adm_cat_aseguradora aseguradora ON pacAseguradora.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID AND coreAseguradoraHospital.ASEGURADORA_ID = aseguradora.ASEGURADORA_ID " +
            "\tLEFT JOIN pac_expediente exp ON paciente.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = evento.HOSPITAL_ID " +
            "\tLEFT JOIN nom_cat_tipo_derivacion derivacion ON cita.TIPO_DERIVACION_ID = derivacion.TIPO_DERIVACION_ID " +
            "\tLEFT JOIN peticiones_clinicas peticiones ON cita.PETICION_CLINICA_ID = peticiones.PETICIONES_CLINICAS_ID " +
            "WHERE (equipo.EQUIPO_ID = :pEquipo OR cita.EQUIPO_ID = :pEquipo) " +
            "\tAND cita.ESTATUS_CITA_ID < 7 " +
            "\tAND cita.ESTATUS_CITA_ID <> 4 " +
            "\tAND (DATE(cupo.FECHA_INICIO) BETWEEN :pFechaInicio AND :pFechaFin " +
            "OR (evento.TIPO_EVENTO_ID != 2 AND DATE(cita.FECHA_REGISTRO) BETWEEN :pFechaInicio AND :pFechaFin)) " +
            "\tAND cupo.FECHA_ELIMINACION IS NULL  AND cupo.USUARIO_ELIMINACION IS NULL " +
            "ORDER BY cupo.FECHA_INICIO ASC";

    /**
     * Returns the team's work list as typed DTOs, taking the whole CitaDTO as its only input, so
     * everything that narrows the list must travel inside that object. It declares no checked
     * exception, and the element type is shared with obtenerListaAtendidas, so callers can handle
     * both lists with the same code.
     */
    public List<ListaTrabajoEquipoDTO> obtenerListaTrabajo(CitaDTO cita);

    /**
     * Same argument and element type as obtenerListaTrabajo, which lets a caller swap between the
     * pending and attended views without converting results. Nothing in this signature separates
     * an empty result from a missing one.
     */
    public List<ListaTrabajoEquipoDTO> obtenerListaAtendidas(CitaDTO cita);

    /**
     * Rows come back as raw, untyped Map objects, so key names and value types are fixed only by
     * the implementation, not by this contract. Callers must cast each value they read.
     */
    public List<Map> obtenerEstudios(Integer id);

    /**
     * Looks up team data for one personal id and returns it as EquipoPersonalDTO objects; the
     * boxed Integer argument also accepts null.
     */
    public List<EquipoPersonalDTO> equipoPorPersonal(Integer personalId);

    /**
     * Takes no filter and returns bare BigInteger values rather than DTOs. Callers that compare
     * these with the Integer ids taken by the other methods must convert them explicitly, and a
     * value beyond the int range has no Integer equivalent.
     */
    public List<BigInteger> listarEquiposPersonal();
}
