package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.CEX.dto.ReporteReferenciasDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasDTO;

import java.util.List;

/**
 * Interfaz que define el contrato para el acceso a datos de la entidad ReporteReferencias
 * Proporciona métodos para realizar operaciones de consulta sobre el reporte de referencias médicas
 */
public interface ReporteReferenciasDAO {

    /**
     * Obtiene un listado de referencias médicas cumpliendo el criterio de búsqueda especificado
     * @param objReferencia objeto que contiene los parámetros de búsqueda
     * @return lista de referencias médicas
     * @throws Exception si ocurre un error durante la consulta
     */
    List<ReporteReferenciasDTO> obtenerReferencias(ReferenciasDTO objReferencia) throws Exception;

    // Consulta SQL para obtener referencias entrantes sin filtro de fecha
    String QRY_ReferenciasEntranteSFecha = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId, \n" +
            "       CASE \n" +
            "         WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL \n" +
            "                 THEN clues.NOMBRE_UNIDAD \n" +
            "         ELSE hospitalExterno.NOMBRE \n" +
            "           END \n" +
            "                                                            as nombreHospitalExterno, \n" +
            "       CASE \n" +
            "         WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL \n" +
            "             THEN case \n" +
            "                        when referenciaExterna.URG_INGRESO_ID is null \n" +
            "                                then case \n" +
            "                                       when referenciaExterna.HSP_INGRESO_ID is null \n" +
            "                                               then case \n" +
            "                                                      when referenciaExterna.CITA_PACIENTE_ID is null \n" +
            "                                                             then ' ' \n" +
            "                                                      else concat(pacienteCitaPaciente.NOMBRE, ' ', \n" +
            "                                                                  pacienteCitaPaciente.PRIMER_APELLIDO, \n" +
            "                                                   case  when pacienteCitaPaciente.SEGUNDO_APELLIDO is null" +
            " then '' else pacienteCitaPaciente.SEGUNDO_APELLIDO end) \n" +
            "                   END \n" +
            "                                       else concat(pacienteHspIngreso.NOMBRE, ' ', pacienteHspIngreso.PRIMER_APELLIDO, \n" +
            "                                                   case  when pacienteHspIngreso.SEGUNDO_APELLIDO is null " +
            "then '' else pacienteHspIngreso.SEGUNDO_APELLIDO end) \n" +
            "               END \n" +
            "                        ELSE concat(pacienteUrgIngreso.NOMBRE, ' ', pacienteUrgIngreso.PRIMER_APELLIDO, \n" +
            "                                    case  when pacienteUrgIngreso.SEGUNDO_APELLIDO is null then '' else pacienteUrgIngreso.SEGUNDO_APELLIDO end)\n" +
            "                 END \n" +
            "         ELSE concat(pacienteUrgIngresoTriage.NOMBRE, ' ', pacienteUrgIngresoTriage.PRIMER_APELLIDO, \n" +
            "                                                   case  when pacienteUrgIngresoTriage.SEGUNDO_APELLIDO is null then '' else pacienteUrgIngresoTriage.SEGUNDO_APELLIDO end) \n" +
            "           END \n" +
            "                                                            as nombrePaciente, \n" +
            "       referenciaExterna.MEDICO                             as medico, \n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia, \n" +
            "       CSEE.NOMBRE                                 as servicioEspecialidadExterna, \n" +
            "       CASE WHEN referenciaExterna.DIAGNOSTICO IS NULL \n" +
            "         THEN concat(cie10.CLAVE,' ', cie10.NOMBRE) \n" +
            "         else referenciaExterna.DIAGNOSTICO \n" +
            "         end                        as diagnosticoReferido,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "                 THEN case\n" +
            "                        when referenciaExterna.URG_INGRESO_ID is null\n" +
            "                                then case\n" +
            "                                       when referenciaExterna.HSP_INGRESO_ID is null\n" +
            "                                               then case\n" +
            "                                                      when referenciaExterna.CITA_PACIENTE_ID is null\n" +
            "                                                             then ' '\n" +
            "                                                      else concat( cie10CitaPaciente.CLAVE,' ',cie10CitaPaciente.NOMBRE)\n" +
            "                   END\n" +
            "                                       else concat( cie10HspIngreso.CLAVE,' ',cie10HspIngreso.NOMBRE)\n" +
            "               END\n" +
            "                        ELSE concat( cie10UrgIngreso.CLAVE,' ', cie10UrgIngreso.NOMBRE )\n" +
            "           END\n" +
            "         ELSE concat( cie10UrgIngresoTriage.CLAVE,' ',cie10UrgIngresoTriage.NOMBRE)\n" +
            "           END\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "    as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId \n" +
            " \n" +
            " \n" +
            "FROM core_referencia_externa referenciaExterna \n" +
            "       left JOIN adm_hospitales_externos hospitalExterno on referenciaExterna.HOSPITAL_EXTERNO_ID = " +
            "hospitalExterno.HOSPITAL_EXTERNO_ID \n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES \n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID \n" +
            "       left JOIN urg_ingreso_triage urgIngresoTriage on referenciaExterna.URG_INGRESO_TRIAGE_ID = " +
            "urgIngresoTriage.URG_INGRESO_TRIAGE_ID \n" +
            "       left JOIN hsp_ingreso hspIngreso on referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID \n" +
            "       left JOIN cex_cita_paciente citaPaciente on referenciaExterna.CITA_PACIENTE_ID = citaPaciente" +
            ".CITA_PACIENTE_ID \n" +
            "       left JOIN pac_evento eventoUrgIngreso on urgIngreso.EVENTO_ID = eventoUrgIngreso.EVENTO_ID \n" +
            "       left JOIN pac_evento eventoUrgIngresoTriage on urgIngresoTriage.EVENTO_ID = eventoUrgIngresoTriage.EVENTO_ID \n" +
            "       left JOIN pac_evento eventoHspIngreso on hspIngreso.EVENTO_ID = eventoHspIngreso.EVENTO_ID \n" +
            "       left JOIN pac_evento eventoCitaPaciente on citaPaciente.EVENTO_ID = eventoCitaPaciente.EVENTO_ID \n" +
            "       left JOIN pac_paciente pacienteUrgIngreso on eventoUrgIngreso.ID_PACIENTE = pacienteUrgIngreso" +
            ".ID_PACIENTE \n" +
            "       left JOIN pac_paciente pacienteUrgIngresoTriage on eventoUrgIngresoTriage.ID_PACIENTE = " +
            "pacienteUrgIngresoTriage.ID_PACIENTE \n" +
            "       left JOIN pac_paciente pacienteHspIngreso on eventoHspIngreso.ID_PACIENTE = pacienteHspIngreso" +
            ".ID_PACIENTE \n" +
            "       left JOIN pac_paciente pacienteCitaPaciente on eventoCitaPaciente.ID_PACIENTE = " +
            "pacienteCitaPaciente.ID_PACIENTE \n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna" +
            ".REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID AND contrareferenciaExterna.FECHA_ANULACION is null \n" +
            "      left join  nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoUrgIngreso on eventoUrgIngreso.EVENTO_ID = " +
            "eventoDiagnosticoUrgIngreso.EVENTO_ID AND eventoDiagnosticoUrgIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoUrgIngresoTriage on eventoUrgIngresoTriage" +
            ".EVENTO_ID = eventoDiagnosticoUrgIngresoTriage.EVENTO_ID AND eventoDiagnosticoUrgIngresoTriage.TIPO_DIAGNOSTICO_ID" +
            " = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoHspIngreso on eventoHspIngreso.EVENTO_ID = " +
            "eventoDiagnosticoHspIngreso.EVENTO_ID AND eventoDiagnosticoHspIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoCitaPaciente on eventoCitaPaciente.EVENTO_ID" +
            " = eventoDiagnosticoCitaPaciente.EVENTO_ID AND eventoDiagnosticoCitaPaciente.TIPO_DIAGNOSTICO_ID = 1\n" +
            "\n" +
            "       left join nom_cat_cie_10 cie10UrgIngreso on   eventoDiagnosticoUrgIngreso.CIE_10_ID = cie10UrgIngreso .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10UrgIngresoTriage on eventoDiagnosticoUrgIngresoTriage.CIE_10_ID = cie10UrgIngresoTriage .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10HspIngreso on eventoDiagnosticoHspIngreso.CIE_10_ID = cie10HspIngreso .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10CitaPaciente on eventoDiagnosticoCitaPaciente.CIE_10_ID = cie10CitaPaciente .CIE_10_ID\n" +
            "      left join cat_servicio_especialidad_externo CSEE  on referenciaExterna.SERVICIO_ESPECIALIDAD_EXTERNO_ID = CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID WHERE referenciaExterna.EVENTO_ID IS NULL \n";

    // Consulta SQL para obtener referencias entrantes con filtro de fecha
    String QRY_ReferenciasEntranteCFecha = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL\n" +
            "                 THEN clues.NOMBRE_UNIDAD\n" +
            "         ELSE hospitalExterno.NOMBRE\n" +
            "           END\n" +
            "                                                            as nombreHospitalExterno,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "             THEN case\n" +
            "                        when referenciaExterna.URG_INGRESO_ID is null\n" +
            "                                then case\n" +
            "                                       when referenciaExterna.HSP_INGRESO_ID is null\n" +
            "                                               then case\n" +
            "                                                      when referenciaExterna.CITA_PACIENTE_ID is null\n" +
            "                                                             then ' '\n" +
            "                                                      else concat(pacienteCitaPaciente.NOMBRE, ' ',\n" +
            "                                                                  pacienteCitaPaciente.PRIMER_APELLIDO,\n" +
            "                                                                  CASE WHEN pacienteCitaPaciente.SEGUNDO_APELLIDO IS NULL THEN '' ELSE pacienteCitaPaciente.SEGUNDO_APELLIDO END )\n" +
            "                   END\n" +
            "                                       else concat(pacienteHspIngreso.NOMBRE, ' ', pacienteHspIngreso.PRIMER_APELLIDO,\n" +
            "                                                                  CASE WHEN pacienteHspIngreso.SEGUNDO_APELLIDO IS NULL THEN '' ELSE pacienteHspIngreso.SEGUNDO_APELLIDO END )\n" +
            "               END\n" +
            "                        ELSE concat(pacienteUrgIngreso.NOMBRE, ' ', pacienteUrgIngreso.PRIMER_APELLIDO,\n" +
            "                                    CASE WHEN pacienteUrgIngreso.SEGUNDO_APELLIDO IS NULL THEN '' ELSE pacienteUrgIngreso.SEGUNDO_APELLIDO END )\n" +
            "                 END\n" +
            "         ELSE concat(pacienteUrgIngresoTriage.NOMBRE, ' ', pacienteUrgIngresoTriage.PRIMER_APELLIDO,\n" +
            "                     CASE WHEN pacienteUrgIngresoTriage.SEGUNDO_APELLIDO IS NULL THEN '' ELSE pacienteUrgIngresoTriage.SEGUNDO_APELLIDO END )\n" +
            "           END\n" +
            "                                                            as nombrePaciente,\n" +
            "       referenciaExterna.MEDICO                             as medico,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "       CSEE.NOMBRE                            as servicioEspecialidadExterna,\n" +
            "       CASE WHEN referenciaExterna.DIAGNOSTICO IS NULL\n" +
            "         THEN concat(cie10.CLAVE,' ', cie10.NOMBRE)\n" +
            "         else referenciaExterna.DIAGNOSTICO\n" +
            "         end                        as diagnosticoReferido,\n" +
            "\n" +
            "\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "                 THEN case\n" +
            "                        when referenciaExterna.URG_INGRESO_ID is null\n" +
            "                                then case\n" +
            "                                       when referenciaExterna.HSP_INGRESO_ID is null\n" +
            "                                               then case\n" +
            "                                                      when referenciaExterna.CITA_PACIENTE_ID is null\n" +
            "                                                             then ' '\n" +
            "                                                      else cie10CitaPaciente.NOMBRE\n" +
            "                   END\n" +
            "                                       else cie10HspIngreso.NOMBRE\n" +
            "               END\n" +
            "                        ELSE cie10UrgIngreso.NOMBRE\n" +
            "           END\n" +
            "         ELSE cie10UrgIngresoTriage.NOMBRE\n" +
            "           END\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "                               as diagnostico,\n" +
            "\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            "\n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "       left JOIN adm_hospitales_externos hospitalExterno on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN urg_ingreso_triage urgIngresoTriage on referenciaExterna.URG_INGRESO_TRIAGE_ID = urgIngresoTriage.URG_INGRESO_TRIAGE_ID\n" +
            "       left JOIN hsp_ingreso hspIngreso on referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID\n" +
            "       left JOIN cex_cita_paciente citaPaciente on referenciaExterna.CITA_PACIENTE_ID = citaPaciente.CITA_PACIENTE_ID\n" +
            "       left JOIN pac_evento eventoUrgIngreso on urgIngreso.EVENTO_ID = eventoUrgIngreso.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoUrgIngresoTriage on urgIngresoTriage.EVENTO_ID = eventoUrgIngresoTriage.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoHspIngreso on hspIngreso.EVENTO_ID = eventoHspIngreso.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoCitaPaciente on citaPaciente.EVENTO_ID = eventoCitaPaciente.EVENTO_ID\n" +
            "       left JOIN pac_paciente pacienteUrgIngreso on eventoUrgIngreso.ID_PACIENTE = pacienteUrgIngreso.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteUrgIngresoTriage on eventoUrgIngresoTriage.ID_PACIENTE = pacienteUrgIngresoTriage.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteHspIngreso on eventoHspIngreso.ID_PACIENTE = pacienteHspIngreso.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteCitaPaciente on eventoCitaPaciente.ID_PACIENTE = pacienteCitaPaciente.ID_PACIENTE\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID AND contrareferenciaExterna.FECHA_ANULACION IS NULL\n" +
            "      left join  nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "      left join  pac_diagnostico_evento eventoDiagnosticoUrgIngreso on eventoUrgIngreso.EVENTO_ID = eventoDiagnosticoUrgIngreso.EVENTO_ID AND eventoDiagnosticoUrgIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "      left join  pac_diagnostico_evento eventoDiagnosticoUrgIngresoTriage on eventoUrgIngresoTriage.EVENTO_ID = eventoDiagnosticoUrgIngresoTriage.EVENTO_ID AND eventoDiagnosticoUrgIngresoTriage.TIPO_DIAGNOSTICO_ID = 1\n" +
            "      left join  pac_diagnostico_evento eventoDiagnosticoHspIngreso on eventoHspIngreso.EVENTO_ID = eventoDiagnosticoHspIngreso.EVENTO_ID AND eventoDiagnosticoHspIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "      left join  pac_diagnostico_evento eventoDiagnosticoCitaPaciente on eventoCitaPaciente.EVENTO_ID = eventoDiagnosticoCitaPaciente.EVENTO_ID AND eventoDiagnosticoCitaPaciente.TIPO_DIAGNOSTICO_ID = 1\n" +
            "\n" +
            "      left join nom_cat_cie_10 cie10UrgIngreso on   eventoDiagnosticoUrgIngreso.CIE_10_ID = cie10UrgIngreso .CIE_10_ID\n" +
            "      left join nom_cat_cie_10 cie10UrgIngresoTriage on eventoDiagnosticoUrgIngresoTriage.CIE_10_ID = cie10UrgIngresoTriage .CIE_10_ID\n" +
            "      left join nom_cat_cie_10 cie10HspIngreso on eventoDiagnosticoHspIngreso.CIE_10_ID = cie10HspIngreso .CIE_10_ID\n" +
            "      left join nom_cat_cie_10 cie10CitaPaciente on eventoDiagnosticoCitaPaciente.CIE_10_ID = cie10CitaPaciente .CIE_10_ID\n" +
            "      left join cat_servicio_especialidad_externo CSEE  on referenciaExterna.SERVICIO_ESPECIALIDAD_EXTERNO_ID = CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID \n" +
            "WHERE referenciaExterna.EVENTO_ID IS NULL\n" +
            "  AND referenciaExterna.FECHA_REGISTRO >= :fechaInicio\n" +
            "  and referenciaExterna.FECHA_REGISTRO <= :fechaFin";

    // Consulta SQL para obtener referencias salientes de una especialidad, sin filtro de fecha
    String QRY_ReferenciasSalienteSFecha = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       hospital.NOMBRE                                      as nombreHospitalExterno,\n" +
            "       concat(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''),\n" +
            "              IFNULL(paciente.SEGUNDO_APELLIDO, ''))        AS nombrePaciente,\n" +
            "       concat(profSalud.NOMBRE, ' ', profSalud.PATERNO, case when profSalud.MATERNO is null then '' else concat(' ', profSalud.MATERNO) end \n" +
            "              )                            as medico,\n" +
            "       servEsp.NOMBRE                                       as servicioEspecialidadExterna,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "           null                          as diagnosticoReferido,\n" +
            "       concat(diagnosticoEventoCie10.CLAVE, ' ', diagnosticoEventoCie10.NOMBRE)                                        as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            " \n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "       left JOIN adm_hospitales_externos hospitalExterno\n" +
            "         on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN pac_evento evento on referenciaExterna.EVENTO_ID = evento.EVENTO_ID\n" +
            "       left JOIN adm_hospital hospital on evento.HOSPITAL_ID = hospital.HOSPITAL_ID\n" +
            "       left join adm_personal profSalud on referenciaExterna.ADM_PROF_SALUD_GRAL_ID = profSalud.ADM_PROF_SALUD_GRAL_ID\n" +
            "       left JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE\n" +
            "       left join adm_cat_serv_especialidad servEsp\n" +
            "         on referenciaExterna.SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna\n" +
            "         on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
            "       left join nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "LEFT JOIN  pac_diagnostico_evento diagnosticoEvento on evento.EVENTO_ID = diagnosticoEvento.EVENTO_ID AND diagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1\n" +
            "LEFT JOIN  nom_cat_cie_10 diagnosticoEventoCie10 on diagnosticoEvento.CIE_10_ID = diagnosticoEventoCie10.CIE_10_ID\n" +
            "\n" +
            "WHERE   referenciaExterna.SERV_ESPECIALIDAD_ID = :servEsp\n" +
            "    AND referenciaExterna.EVENTO_ID is not null\n" +
            "   and referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
            "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.FECHA_ANULACION IS NULL   AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL";

    // Consulta SQL para obtener referencias salientes sin filtro de fecha ni de especialidad
    String QRY_ReferenciasSalienteSFechaSServEsp = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       hospital.NOMBRE                                      as nombreHospitalExterno,\n" +
            "       concat(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''),\n" +
            "              IFNULL(paciente.SEGUNDO_APELLIDO, ''))        AS nombrePaciente,\n" +
            "       concat(profSalud.NOMBRE, ' ', profSalud.PATERNO, case when profSalud.MATERNO is null then '' else concat(' ', profSalud.MATERNO) end\n" +
            "              )                            as medico,\n" +
            "       servEsp.NOMBRE                                       as servicioEspecialidadExterna,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "           null                          as diagnosticoReferido,\n" +
            "       concat(diagnosticoEventoCie10.CLAVE, ' ', diagnosticoEventoCie10.NOMBRE)                                       as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            " \n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "       left JOIN adm_hospitales_externos hospitalExterno\n" +
            "         on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN pac_evento evento on referenciaExterna.EVENTO_ID = evento.EVENTO_ID\n" +
            "       left JOIN adm_hospital hospital on evento.HOSPITAL_ID = hospital.HOSPITAL_ID\n" +
            "       left join adm_personal profSalud on referenciaExterna.ADM_PROF_SALUD_GRAL_ID = profSalud.ADM_PROF_SALUD_GRAL_ID\n" +
            "       left JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE\n" +
            "       left join adm_cat_serv_especialidad servEsp\n" +
            "         on referenciaExterna.SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna\n" +
            "         on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
            "       left join nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "LEFT JOIN  pac_diagnostico_evento diagnosticoEvento on evento.EVENTO_ID = diagnosticoEvento.EVENTO_ID AND diagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1\n" +
            "LEFT JOIN  nom_cat_cie_10 diagnosticoEventoCie10 on diagnosticoEvento.CIE_10_ID = diagnosticoEventoCie10.CIE_10_ID\n" +
            "\n" +
            "WHERE    referenciaExterna.EVENTO_ID is not null\n" +
            "   and referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
            "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.FECHA_ANULACION IS NULL   AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL";

    // Consulta SQL para obtener referencias salientes de una especialidad, con filtro de fecha
    String QRY_ReferenciasSalienteCFecha = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       hospital.NOMBRE                                      as nombreHospitalExterno,\n" +
            "       concat(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''),\n" +
            "              IFNULL(paciente.SEGUNDO_APELLIDO, ''))        AS nombrePaciente,\n" +
            "       concat(profSalud.NOMBRE, ' ', profSalud.PATERNO, case when profSalud.MATERNO is null then '' else concat(' ', profSalud.MATERNO) end\n" +
            "              )                            as medico,\n" +
            "       servEsp.NOMBRE                                       as servicioEspecialidadExterna,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "           null                          as diagnosticoReferido,\n" +
            "       concat(diagnosticoEventoCie10.CLAVE, ' ', diagnosticoEventoCie10.NOMBRE)                                        as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            " \n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "       left JOIN adm_hospitales_externos hospitalExterno\n" +
            "         on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN pac_evento evento on referenciaExterna.EVENTO_ID = evento.EVENTO_ID\n" +
            "       left JOIN adm_hospital hospital on evento.HOSPITAL_ID = hospital.HOSPITAL_ID\n" +
            "       left join adm_personal profSalud on referenciaExterna.ADM_PROF_SALUD_GRAL_ID = profSalud.ADM_PROF_SALUD_GRAL_ID\n" +
            "       left JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE\n" +
            "       left join adm_cat_serv_especialidad servEsp\n" +
            "         on referenciaExterna.SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna\n" +
            "         on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
            "       left join nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "LEFT JOIN  pac_diagnostico_evento diagnosticoEvento on evento.EVENTO_ID = diagnosticoEvento.EVENTO_ID AND diagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1\n" +
            "LEFT JOIN  nom_cat_cie_10 diagnosticoEventoCie10 on diagnosticoEvento.CIE_10_ID = diagnosticoEventoCie10.CIE_10_ID\n" +
            "\n" +
            "WHERE   referenciaExterna.SERV_ESPECIALIDAD_ID = :servEsp\n" +
            "    AND referenciaExterna.EVENTO_ID is not null\n" +
            "   and referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
            "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL  AND referenciaExterna.FECHA_REGISTRO >= :fechaInicio\n" +
            "  AND referenciaExterna.FECHA_ANULACION IS NULL\n" +
            "  and referenciaExterna.FECHA_REGISTRO <= :fechaFin";

    // Consulta SQL para obtener referencias salientes con filtro de fecha, sin filtro de especialidad
    String QRY_RegerenciasSalienteCFechaSServEsp = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       hospital.NOMBRE                                      as nombreHospitalExterno,\n" +
            "       concat(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''),\n" +
            "              IFNULL(paciente.SEGUNDO_APELLIDO, ''))        AS nombrePaciente,\n" +
            "       concat(profSalud.NOMBRE, ' ', profSalud.PATERNO, case when profSalud.MATERNO is null then '' else concat(' ', profSalud.MATERNO) end\n" +
            "              )                            as medico,\n" +
            "       servEsp.NOMBRE                                       as servicioEspecialidadExterna,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "           null                          as diagnosticoReferido,\n" +
            "       concat(diagnosticoEventoCie10.CLAVE, ' ', diagnosticoEventoCie10.NOMBRE)                                      as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            " \n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "       left JOIN adm_hospitales_externos hospitalExterno\n" +
            "         on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN pac_evento evento on referenciaExterna.EVENTO_ID = evento.EVENTO_ID\n" +
            "       left JOIN adm_hospital hospital on evento.HOSPITAL_ID = hospital.HOSPITAL_ID\n" +
            "       left join adm_personal profSalud on referenciaExterna.ADM_PROF_SALUD_GRAL_ID = profSalud.ADM_PROF_SALUD_GRAL_ID\n" +
            "       left JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE\n" +
            "       left join adm_cat_serv_especialidad servEsp\n" +
            "         on referenciaExterna.SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna\n" +
            "         on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
            "       left join nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "LEFT JOIN  pac_diagnostico_evento diagnosticoEvento on evento.EVENTO_ID = diagnosticoEvento.EVENTO_ID AND diagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1\n" +
            "LEFT JOIN  nom_cat_cie_10 diagnosticoEventoCie10 on diagnosticoEvento.CIE_10_ID = diagnosticoEventoCie10.CIE_10_ID\n" +
            "\n" +
            "WHERE   referenciaExterna.EVENTO_ID is not null\n" +
            "   AND referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
            "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL  AND referenciaExterna.FECHA_REGISTRO >= :fechaInicio\n" +
            "  AND referenciaExterna.FECHA_ANULACION IS NULL\n" +
            "  AND referenciaExterna.FECHA_REGISTRO <= :fechaFin";

    // Consulta SQL para obtener todas las referencias (entrantes y salientes) sin filtro de fecha
    String QRY_ReferenciasTodasSfecha = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL\n" +
            "                 THEN clues.NOMBRE_UNIDAD\n" +
            "         ELSE hospitalExterno.NOMBRE\n" +
            "           END\n" +
            "                                                            as nombreHospitalExterno,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "             THEN case\n" +
            "                        when referenciaExterna.URG_INGRESO_ID is null\n" +
            "                                then case\n" +
            "                                       when referenciaExterna.HSP_INGRESO_ID is null\n" +
            "                                               then case\n" +
            "                                                      when referenciaExterna.CITA_PACIENTE_ID is null\n" +
            "                                                             then ' '\n" +
            "                                                      else concat(pacienteCitaPaciente.NOMBRE, ' ',\n" +
            "                                                                  pacienteCitaPaciente.PRIMER_APELLIDO,\n" +
            "                                                                  case when pacienteCitaPaciente.SEGUNDO_APELLIDO is null then '' else pacienteCitaPaciente.SEGUNDO_APELLIDO end )\n" +
            "                   END\n" +
            "                                       else concat(pacienteHspIngreso.NOMBRE, ' ', pacienteHspIngreso.PRIMER_APELLIDO,\n" +
            "                                             case when pacienteHspIngreso.SEGUNDO_APELLIDO is null then '' else pacienteHspIngreso.SEGUNDO_APELLIDO end)\n" +
            "               END\n" +
            "                        ELSE concat(pacienteUrgIngreso.NOMBRE, ' ', pacienteUrgIngreso.PRIMER_APELLIDO,\n" +
            "                                   case when pacienteUrgIngreso.SEGUNDO_APELLIDO is null then '' else pacienteUrgIngreso.SEGUNDO_APELLIDO end)\n" +
            "                 END\n" +
            "         ELSE concat(pacienteUrgIngresoTriage.NOMBRE, ' ', pacienteUrgIngresoTriage.PRIMER_APELLIDO,\n" +
            "                     case when pacienteUrgIngresoTriage.SEGUNDO_APELLIDO is null then '' else pacienteUrgIngresoTriage.SEGUNDO_APELLIDO end)\n" +
            "           END\n" +
            "                                                            as nombrePaciente,\n" +
            "       referenciaExterna.MEDICO                             as medico,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "       CSEE.NOMBRE                                 as servicioEspecialidadExterna, \n" +
            "       CASE WHEN referenciaExterna.DIAGNOSTICO IS NULL\n" +
            "         THEN concat(cie10.CLAVE,' ', cie10.NOMBRE)\n" +
            "         else referenciaExterna.DIAGNOSTICO\n" +
            "         end                        as diagnosticoReferido,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "                 THEN case\n" +
            "                        when referenciaExterna.URG_INGRESO_ID is null\n" +
            "                                then case\n" +
            "                                       when referenciaExterna.HSP_INGRESO_ID is null\n" +
            "                                               then case\n" +
            "                                                      when referenciaExterna.CITA_PACIENTE_ID is null\n" +
            "                                                             then ' '\n" +
            "                                                      else concat(cie10CitaPaciente.CLAVE,' ',cie10CitaPaciente.NOMBRE)\n" +
            "                   END\n" +
            "                                       else concat(cie10HspIngreso.CLAVE,' ',cie10HspIngreso.NOMBRE)\n" +
            "               END\n" +
            "                        ELSE concat(cie10UrgIngreso.CLAVE,' ',cie10UrgIngreso.NOMBRE)\n" +
            "           END\n" +
            "         ELSE concat(cie10UrgIngresoTriage.CLAVE,' ',cie10UrgIngresoTriage.NOMBRE) \n" +
            "           END\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "                                                                                      as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            "\n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "       left JOIN adm_hospitales_externos hospitalExterno on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN urg_ingreso_triage urgIngresoTriage on referenciaExterna.URG_INGRESO_TRIAGE_ID = urgIngresoTriage.URG_INGRESO_TRIAGE_ID\n" +
            "       left JOIN hsp_ingreso hspIngreso on referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID\n" +
            "       left JOIN cex_cita_paciente citaPaciente on referenciaExterna.CITA_PACIENTE_ID = citaPaciente.CITA_PACIENTE_ID\n" +
            "       left JOIN pac_evento eventoUrgIngreso on urgIngreso.EVENTO_ID = eventoUrgIngreso.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoUrgIngresoTriage on urgIngresoTriage.EVENTO_ID = eventoUrgIngresoTriage.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoHspIngreso on hspIngreso.EVENTO_ID = eventoHspIngreso.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoCitaPaciente on citaPaciente.EVENTO_ID = eventoCitaPaciente.EVENTO_ID\n" +
            "       left JOIN pac_paciente pacienteUrgIngreso on eventoUrgIngreso.ID_PACIENTE = pacienteUrgIngreso.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteUrgIngresoTriage on eventoUrgIngresoTriage.ID_PACIENTE = pacienteUrgIngresoTriage.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteHspIngreso on eventoHspIngreso.ID_PACIENTE = pacienteHspIngreso.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteCitaPaciente on eventoCitaPaciente.ID_PACIENTE = pacienteCitaPaciente.ID_PACIENTE\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID AND contrareferenciaExterna.FECHA_ANULACION IS NULL\n" +
            "      left join  nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoUrgIngreso on eventoUrgIngreso.EVENTO_ID = eventoDiagnosticoUrgIngreso.EVENTO_ID AND eventoDiagnosticoUrgIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoUrgIngresoTriage on eventoUrgIngresoTriage.EVENTO_ID = eventoDiagnosticoUrgIngresoTriage.EVENTO_ID AND eventoDiagnosticoUrgIngresoTriage.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoHspIngreso on eventoHspIngreso.EVENTO_ID = eventoDiagnosticoHspIngreso.EVENTO_ID AND eventoDiagnosticoHspIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoCitaPaciente on eventoCitaPaciente.EVENTO_ID = eventoDiagnosticoCitaPaciente.EVENTO_ID AND eventoDiagnosticoCitaPaciente.TIPO_DIAGNOSTICO_ID = 1\n" +
            "\n" +
            "       left join nom_cat_cie_10 cie10UrgIngreso on   eventoDiagnosticoUrgIngreso.CIE_10_ID = cie10UrgIngreso .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10UrgIngresoTriage on eventoDiagnosticoUrgIngresoTriage.CIE_10_ID = cie10UrgIngresoTriage .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10HspIngreso on eventoDiagnosticoHspIngreso.CIE_10_ID = cie10HspIngreso .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10CitaPaciente on eventoDiagnosticoCitaPaciente.CIE_10_ID = cie10CitaPaciente .CIE_10_ID\n" +
            "      left join cat_servicio_especialidad_externo CSEE  on referenciaExterna.SERVICIO_ESPECIALIDAD_EXTERNO_ID = CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID WHERE referenciaExterna.EVENTO_ID IS NULL\n" +
            "    union all\n" +
            "    SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "           hospital.NOMBRE                                      as nombreHospitalExterno,\n" +
            "           concat(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''),\n" +
            "                  IFNULL(paciente.SEGUNDO_APELLIDO, ''))        AS nombrePaciente,\n" +
            "           concat(profSalud.NOMBRE, ' ', profSalud.PATERNO, case when profSalud.MATERNO is null then '' else concat(' ', profSalud.MATERNO) end\n" +
            "                  )                            as medico,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "           servEsp.NOMBRE                                       as servicioEspecialidadExterna,\n" +
            "           null                          as diagnosticoReferido,\n" +
            "\n" +
            "          concat(diagnosticoEventoCie10.CLAVE, ' ', diagnosticoEventoCie10.nombre )                           as diagnostico,\n" +
            "\n" +
            "\n" +
            "\n" +
            "\n" +
            "           contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId     \n" +
            "    \n" +
            "    FROM core_referencia_externa referenciaExterna\n" +
            "           left JOIN adm_hospitales_externos hospitalExterno\n" +
            "             on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "           left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "           left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "           left JOIN pac_evento evento on referenciaExterna.EVENTO_ID = evento.EVENTO_ID\n" +
            "           left JOIN adm_hospital hospital on evento.HOSPITAL_ID = hospital.HOSPITAL_ID\n" +
            "           left join adm_personal profSalud on referenciaExterna.ADM_PROF_SALUD_GRAL_ID = profSalud.ADM_PROF_SALUD_GRAL_ID\n" +
            "           left JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE\n" +
            "           left join adm_cat_serv_especialidad servEsp\n" +
            "             on referenciaExterna.SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n" +
            "           left join core_contrarreferencia_externa contrareferenciaExterna\n" +
            "             on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
            "           left join nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "LEFT JOIN  pac_diagnostico_evento diagnosticoEvento on evento.EVENTO_ID = diagnosticoEvento.EVENTO_ID AND diagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1\n" +
            "LEFT JOIN  nom_cat_cie_10 diagnosticoEventoCie10 on diagnosticoEvento.CIE_10_ID = diagnosticoEventoCie10.CIE_10_ID\n" +
            "    \n" +
            "    WHERE  referenciaExterna.EVENTO_ID is not null\n" +
            "       and referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
            "      AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
            "      AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
            "      AND referenciaExterna.FECHA_ANULACION IS NULL\n" +
            "      AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL";

    // Consulta SQL para obtener todas las referencias (entrantes y salientes) con filtro de fecha
    String QRY_ReferenciasTodasCFecha = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.HOSPITAL_EXTERNO_ID IS NULL\n" +
            "                 THEN clues.NOMBRE_UNIDAD\n" +
            "         ELSE hospitalExterno.NOMBRE\n" +
            "           END\n" +
            "                                                            as nombreHospitalExterno,\n" +
            "       CASE\n" +
            "         WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "             THEN case\n" +
            "                        when referenciaExterna.URG_INGRESO_ID is null\n" +
            "                                then case\n" +
            "                                       when referenciaExterna.HSP_INGRESO_ID is null\n" +
            "                                               then case\n" +
            "                                                      when referenciaExterna.CITA_PACIENTE_ID is null\n" +
            "                                                             then ' '\n" +
            "                                                      else concat(pacienteCitaPaciente.NOMBRE, ' ',\n" +
            "                                                                  pacienteCitaPaciente.PRIMER_APELLIDO,\n" +
            "                                                                  case when pacienteCitaPaciente.SEGUNDO_APELLIDO is null then '' else pacienteCitaPaciente.SEGUNDO_APELLIDO end )\n" +
            "                   END\n" +
            "                                       else concat(pacienteHspIngreso.NOMBRE, ' ', pacienteHspIngreso.PRIMER_APELLIDO,\n" +
            "                                                   case when pacienteHspIngreso.SEGUNDO_APELLIDO is null then '' else pacienteHspIngreso.SEGUNDO_APELLIDO end )\n" +
            "               END\n" +
            "                        ELSE concat(pacienteUrgIngreso.NOMBRE, ' ', pacienteUrgIngreso.PRIMER_APELLIDO,\n" +
            "                                    case when pacienteUrgIngreso.SEGUNDO_APELLIDO is null then '' else pacienteUrgIngreso.SEGUNDO_APELLIDO end )\n" +
            "                 END\n" +
            "         ELSE concat(pacienteUrgIngresoTriage.NOMBRE, ' ', pacienteUrgIngresoTriage.PRIMER_APELLIDO,\n" +
            "                     case when pacienteUrgIngresoTriage.SEGUNDO_APELLIDO is null then '' else pacienteUrgIngresoTriage.SEGUNDO_APELLIDO end )\n" +
            "           END\n" +
            "                                                            as nombrePaciente,\n" +
            "       referenciaExterna.MEDICO                             as medico,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "       CSEE.NOMBRE                                 as servicioEspecialidadExterna, \n" +
            "              CASE WHEN referenciaExterna.DIAGNOSTICO IS NULL\n" +
            "                THEN concat(cie10.CLAVE,' ', cie10.NOMBRE)\n" +
            "                else referenciaExterna.DIAGNOSTICO\n" +
            "                end                        as diagnosticoReferido,\n" +
            "              CASE\n" +
            "                WHEN referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "                        THEN case\n" +
            "                               when referenciaExterna.URG_INGRESO_ID is null\n" +
            "                                       then case\n" +
            "                                              when referenciaExterna.HSP_INGRESO_ID is null\n" +
            "                                                      then case\n" +
            "                                                             when referenciaExterna.CITA_PACIENTE_ID is null\n" +
            "                                                                    then ' '\n" +
            "                                                             else concat(cie10CitaPaciente.CLAVE,' ',cie10CitaPaciente.NOMBRE)\n" +
            "                          END\n" +
            "                                              else concat(cie10HspIngreso.CLAVE,' ',cie10HspIngreso.NOMBRE)\n" +
            "                      END\n" +
            "                               ELSE concat(cie10UrgIngreso.CLAVE,' ',cie10UrgIngreso.NOMBRE)\n" +
            "                  END\n" +
            "                ELSE concat(cie10UrgIngresoTriage.CLAVE,' ',cie10UrgIngresoTriage.NOMBRE)\n" +
            "                  END\n" +
            "       \n" +
            "       \n" +
            "       \n" +
            "       \n" +
            "       \n" +
            "                                                                                             as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            "\n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "       left JOIN adm_hospitales_externos hospitalExterno on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN urg_ingreso_triage urgIngresoTriage on referenciaExterna.URG_INGRESO_TRIAGE_ID = urgIngresoTriage.URG_INGRESO_TRIAGE_ID\n" +
            "       left JOIN hsp_ingreso hspIngreso on referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID\n" +
            "       left JOIN cex_cita_paciente citaPaciente on referenciaExterna.CITA_PACIENTE_ID = citaPaciente.CITA_PACIENTE_ID\n" +
            "       left JOIN pac_evento eventoUrgIngreso on urgIngreso.EVENTO_ID = eventoUrgIngreso.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoUrgIngresoTriage on urgIngresoTriage.EVENTO_ID = eventoUrgIngresoTriage.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoHspIngreso on hspIngreso.EVENTO_ID = eventoHspIngreso.EVENTO_ID\n" +
            "       left JOIN pac_evento eventoCitaPaciente on citaPaciente.EVENTO_ID = eventoCitaPaciente.EVENTO_ID\n" +
            "       left JOIN pac_paciente pacienteUrgIngreso on eventoUrgIngreso.ID_PACIENTE = pacienteUrgIngreso.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteUrgIngresoTriage on eventoUrgIngresoTriage.ID_PACIENTE = pacienteUrgIngresoTriage.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteHspIngreso on eventoHspIngreso.ID_PACIENTE = pacienteHspIngreso.ID_PACIENTE\n" +
            "       left JOIN pac_paciente pacienteCitaPaciente on eventoCitaPaciente.ID_PACIENTE = pacienteCitaPaciente.ID_PACIENTE\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID AND contrareferenciaExterna.FECHA_ANULACION IS NULL\n" +
            "       left join nom_cat_cie_10 cie10 on referenciaExterna.CIE_10_ID = cie10.CIE_10_ID\n" +
            "\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoUrgIngreso on eventoUrgIngreso.EVENTO_ID = eventoDiagnosticoUrgIngreso.EVENTO_ID AND eventoDiagnosticoUrgIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoUrgIngresoTriage on eventoUrgIngresoTriage.EVENTO_ID = eventoDiagnosticoUrgIngresoTriage.EVENTO_ID AND eventoDiagnosticoUrgIngresoTriage.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoHspIngreso on eventoHspIngreso.EVENTO_ID = eventoDiagnosticoHspIngreso.EVENTO_ID AND eventoDiagnosticoHspIngreso.TIPO_DIAGNOSTICO_ID = 1\n" +
            "       left join  pac_diagnostico_evento eventoDiagnosticoCitaPaciente on eventoCitaPaciente.EVENTO_ID = eventoDiagnosticoCitaPaciente.EVENTO_ID AND eventoDiagnosticoCitaPaciente.TIPO_DIAGNOSTICO_ID = 1\n" +
            "    \n" +
            "       left join nom_cat_cie_10 cie10UrgIngreso on   eventoDiagnosticoUrgIngreso.CIE_10_ID = cie10UrgIngreso .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10UrgIngresoTriage on eventoDiagnosticoUrgIngresoTriage.CIE_10_ID = cie10UrgIngresoTriage .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10HspIngreso on eventoDiagnosticoHspIngreso.CIE_10_ID = cie10HspIngreso .CIE_10_ID\n" +
            "       left join nom_cat_cie_10 cie10CitaPaciente on eventoDiagnosticoCitaPaciente.CIE_10_ID = cie10CitaPaciente .CIE_10_ID\n" +
            "      left join cat_servicio_especialidad_externo CSEE  on referenciaExterna.SERVICIO_ESPECIALIDAD_EXTERNO_ID = CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID \n" +
            "\n" +
            "\n" +
            "WHERE referenciaExterna.EVENTO_ID IS NULL\n" +
            "  AND referenciaExterna.FECHA_REGISTRO >= :fechaInicio\n" +
            "  and referenciaExterna.FECHA_REGISTRO <= :fechaFin\n" +
            "\n" +
            "union all\n" +
            "\n" +
            "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
            "       hospital.NOMBRE                                      as nombreHospitalExterno,\n" +
            "       concat(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO) = 0, ' ', ''),\n" +
            "              IFNULL(paciente.SEGUNDO_APELLIDO, ''))        AS nombrePaciente,\n" +
            "       concat(profSalud.NOMBRE, ' ', profSalud.PATERNO, case when profSalud.MATERNO is null then '' else concat(' ', profSalud.MATERNO) end\n" +
            "              )                            as medico,\n" +
            "       referenciaExterna.FECHA_REGISTRO                             as fechaReferencia,\n" +
            "       servEsp.NOMBRE                                       as servicioEspecialidadExterna,\n" +
            "           null                          as diagnosticoReferido,\n" +
            "\n" +
            "       concat(diagnosticoEventoCie10.CLAVE, ' ', diagnosticoEventoCie10.nombre )                        as diagnostico,\n" +
            "       contrareferenciaExterna.CONTRARREFERENCIA_EXTERNA_ID as contrareferenciaId\n" +
            "\n" +
            "\n" +
            "FROM core_referencia_externa referenciaExterna\n" +
            "\n" +
            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES\n" +
            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID\n" +
            "       left JOIN pac_evento evento on referenciaExterna.EVENTO_ID = evento.EVENTO_ID\n" +
            "       left JOIN adm_hospital hospital on evento.HOSPITAL_ID = hospital.HOSPITAL_ID\n" +
            "       left join adm_personal profSalud on referenciaExterna.ADM_PROF_SALUD_GRAL_ID = profSalud.ADM_PROF_SALUD_GRAL_ID\n" +
            "       left JOIN pac_paciente paciente on evento.ID_PACIENTE = paciente.ID_PACIENTE\n" +
            "       left join adm_cat_serv_especialidad servEsp\n" +
            "         on referenciaExterna.SERV_ESPECIALIDAD_ID = servEsp.SERV_ESPECIALIDAD_ID\n" +
            "       left join core_contrarreferencia_externa contrareferenciaExterna\n" +
            "         on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
            "LEFT JOIN  nom_cat_cie_10 ncc10 on referenciaExterna.CIE_10_ID = ncc10.CIE_10_ID\n" +
            "LEFT JOIN  pac_diagnostico_evento diagnosticoEvento on evento.EVENTO_ID = diagnosticoEvento.EVENTO_ID AND diagnosticoEvento.TIPO_DIAGNOSTICO_ID = 1\n" +
            "LEFT JOIN  nom_cat_cie_10 diagnosticoEventoCie10 on diagnosticoEvento.CIE_10_ID = diagnosticoEventoCie10.CIE_10_ID\n" +
            "\n" +
            "WHERE referenciaExterna.EVENTO_ID is not null\n" +
            "  AND referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
            "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
            "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
            "  AND referenciaExterna.FECHA_ANULACION is null\n" +
            "  AND referenciaExterna.FECHA_REGISTRO >= :fechaInicio\n" +
            "  and referenciaExterna.FECHA_REGISTRO <= :fechaFin ";

}
