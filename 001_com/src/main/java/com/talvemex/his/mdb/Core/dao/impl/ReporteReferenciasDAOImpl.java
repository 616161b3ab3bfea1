/*
 * Builds one SQL report of external referrals as a text string, passes it to the injected
 * reporteReferenciasDAOMyBatis object and returns the ReporteReferenciasDTO list it gives back.
 * The single method first widens the optional start and end dates on the incoming ReferenciasDTO
 * to whole days. It then picks a query text by tipoConsultaId: 1 unites referrals that have no
 * EVENTO_ID with referrals tied only to an event, 2 returns just the first kind and 3 just the
 * second. The date bounds, an external service id for type 2 and a service id for type 3 are
 * written straight into that text. Any other type raises an Exception before the database is
 * reached.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.CEX.dto.ReporteReferenciasDTO;
import com.talvemex.his.mdb.Core.dao.ReporteReferenciasDAO;
import com.talvemex.his.mdb.Core.dto.ReferenciasDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.ReporteReferenciasDAOMyBatis;

import java.text.SimpleDateFormat;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("reporteReferenciasDAO")
@Transactional
public class ReporteReferenciasDAOImpl implements ReporteReferenciasDAO {

    /**
     * Spring fills this field by type when it creates the bean. It is package-private and has no
     * setter, so an instance made with new outside Spring keeps it null unless code in the same
     * package sets it, and the final call in obtenerReferencias would then throw a
     * NullPointerException. It is the class's only collaborator: it receives the finished SQL
     * text, and whatever list it returns goes back to the caller unchanged.
     */
    @Autowired
    ReporteReferenciasDAOMyBatis reporteReferenciasDAOMyBatis;

    /**
     * Builds and runs one query from these inputs on dto: the two dates, tipoConsultaId, and one
     * optional id per type, servEspExternoId for type 2 and IdcatServEspecialidad for type 3. dto
     * must not be null, because its dates are read at once. A filter whose value is null is left
     * out rather than applied. For example, a type 3 call with both dates null and service id 4
     * returns event-tied referrals of service 4 registered at any time. A type 2 call ignores
     * IdcatServEspecialidad, and a type 3 call ignores servEspExternoId.
     */
    @Override
    public List<ReporteReferenciasDTO> obtenerReferencias(ReferenciasDTO dto) throws Exception {
        // The pattern holds year, month, day and the time to the second, formatted in the JVM
        // default time zone, so the start and end times set just below are written into the query.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        // Date handling needs both bounds. With only one of them set, both times are left alone
        // and every case below takes its branch without a date range.
        if(dto.getFechaInicio() != null && dto.getFechaFin() != null) {
            // These deprecated Date setters work in the default time zone and leave milliseconds
            // untouched. The start date becomes 00:00:00 and the end date 23:59:59 plus whatever
            // milliseconds it already had, each on the same calendar day.
            dto.getFechaInicio().setHours(0);
            // Minutes and seconds have to be cleared as well as hours. With setHours(0) alone, a
            // start time of 14:37:12 would become 00:37:12, and referrals registered between
            // midnight and 00:37:12 on the start day would fall outside the range.
            dto.getFechaInicio().setMinutes(0);
            // The format pattern stops at seconds, so the milliseconds these setters leave in
            // place never reach the SQL text. The start bound always prints with 00:00:00 as its
            // time, and the end bound with 23:59:59.
            dto.getFechaInicio().setSeconds(0);
            // Because the queries compare with an inclusive <=, the end bound covers the whole end
            // day. A referral registered at 18:30:00 on that day passes, while one registered at
            // 00:00:00 on the following day does not.
            dto.getFechaFin().setHours(23);
            // Setting the minutes to 59 rather than 0 is what keeps the last hour. With 23:00:00
            // as the bound, a referral registered at 23:40 on the end day would be left out.
            dto.getFechaFin().setMinutes(59);
            // Only the time of day changes here, never the calendar day. A start date that falls
            // after the end date stays that way, and the ranged queries then match no rows at all
            // rather than failing.
            dto.getFechaFin().setSeconds(59);
        }
        // Every branch of the switch below assigns this variable before its break, and the default
        // branch throws. The empty starting value is therefore never the text handed to the
        // mapper.
        String txtQuery = "";
        // tipoConsultaId selects the report: 1 for both kinds of referral, 2 for referrals without
        // EVENTO_ID, 3 for referrals tied only to an event. Each case is a block in which every
        // branch ends in its own break, so no case runs into the next. Any value other than 1, 2
        // or 3 reaches default and throws. Removing one of the inner breaks would let control fall
        // into the following case, which would overwrite txtQuery.
        switch (dto.getTipoConsultaId()) {
            // Type 1 joins two sets with UNION ALL, so rows are neither merged nor deduplicated.
            // With no ORDER BY, row order is left to the database. UNION ALL pairs columns by
            // position, so both halves must keep the same nine columns in the same order. The
            // second half takes referrals whose four source ids are all NULL and reads patient and
            // hospital through EVENTO_ID. It takes the doctor from adm_personal as NOMBRE, a
            // space, PATERNO and then a space and MATERNO or '', and the service from
            // adm_cat_serv_especialidad. It returns diagnosticoReferido as NULL. Its patient name
            // puts a space before SEGUNDO_APELLIDO only when that column is not NULL, so
            // 'A','B','C' gives 'A B C'.
            case 1: {
                // The range applies to FECHA_REGISTRO in both halves of the union, inclusive at
                // each end, with the bounds written as quoted yyyy/MM/dd HH:mm:ss strings. The condition on
                // contrareferenciaExterna.FECHA_ANULACION keeps referrals that have no
                // counter-referral at all, because the left join leaves that column NULL. It drops
                // only those whose counter-referral carries an annulment date.
                if (dto.getFechaInicio() != null && dto.getFechaFin() != null) {
                    // In this first half, a referral's source is chosen by a fixed priority:
                    // URG_INGRESO_TRIAGE_ID first, then URG_INGRESO_ID, HSP_INGRESO_ID and
                    // CITA_PACIENTE_ID. Both the patient name and diagnostico come from the first
                    // of these that is non-null, through its EVENTO_ID to pac_paciente and to the
                    // type-1 row of pac_diagnostico_evento. For example, a referral with
                    // URG_INGRESO_ID 5 and HSP_INGRESO_ID 7 but no triage id takes both from
                    // emergency admission 5. When all four ids are null, both columns are a single
                    // space. The surnames here are joined with no space between them, so
                    // 'A','B','C' gives 'A BC'.
                    txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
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
                            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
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
                            "  and contrareferenciaExterna.FECHA_ANULACION IS  NULL\n" +
                            "  AND referenciaExterna.FECHA_REGISTRO >= '" + df.format(dto.getFechaInicio()) + "'\n" +
                            "  and referenciaExterna.FECHA_REGISTRO <= '" + df.format(dto.getFechaFin()) + "'\n" +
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
                            "WHERE referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
                            "  AND referenciaExterna.EVENTO_ID IS NOT NULL\n" +
                            "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
                            "  AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
                            "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL\n" +
                            "  AND referenciaExterna.FECHA_ANULACION is null\n" +
                            "  AND referenciaExterna.FECHA_REGISTRO >= '" + df.format(dto.getFechaInicio()) + "'\n" +
                            "  and referenciaExterna.FECHA_REGISTRO <= '" + df.format(dto.getFechaFin()) + "'";
                    // Ends case 1 for the dated query. Without this break, control would leave the
                    // if block, reach the end of the case 1 block and fall into case 2. Case 2
                    // would then replace txtQuery with a type 2 query, and the caller would get
                    // the wrong report.
                    break;

                } else {
                    // This query has the same two halves as the dated one, without either
                    // FECHA_REGISTRO bound, so every matching referral of both kinds is returned.
                    // The left joins to core_contrarreferencia_externa and to type-1
                    // pac_diagnostico_evento rows can repeat a referral. One with two
                    // counter-referrals that pass the filters, or whose event has two type-1
                    // diagnoses, appears twice. In the first half, nombreHospitalExterno is
                    // clues.NOMBRE_UNIDAD when HOSPITAL_EXTERNO_ID is NULL and otherwise the
                    // external hospital's NOMBRE. diagnosticoReferido is the stored DIAGNOSTICO
                    // text, or the CIE-10 CLAVE and NOMBRE of CIE_10_ID when that text is NULL.
                    txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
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
                            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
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
                            "AND contrareferenciaExterna.FECHA_ANULACION is null\n" +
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
                    // Ends the undated type 1 query; without it, control would fall into case 2 as
                    // well. In both type 1 variants, the two halves filter annulment on different
                    // rows. The first half checks only the counter-referral's FECHA_ANULACION, and
                    // the second only the referral's own. A referral without EVENTO_ID that
                    // carries its own FECHA_ANULACION therefore still appears, and an event-tied
                    // referral whose counter-referral is annulled also still appears.
                    break;
                }
            }
            // Type 2 is the first half of the type 1 union on its own: referrals whose EVENTO_ID
            // is NULL, with patient, hospital and diagnosis chosen by the same CASE chains. It
            // adds an optional filter on the external service catalogue id. There is no second
            // SELECT, so referrals tied to an event never appear in this report, whatever the
            // dates or filter.
            case 2: {
                // Both dates must be present for the ranged query. If only one was supplied, the
                // time adjustment at the top was skipped too, so the undated query runs and the
                // single date has no effect.
                if (dto.getFechaInicio() != null && dto.getFechaFin() != null) {
                    // Unlike the undated type 2 query and both type 1 queries, diagnostico here is
                    // only the CIE-10 NOMBRE of the source's type-1 diagnosis, without its CLAVE.
                    // The same referral therefore shows different diagnostico text depending on
                    // whether dates were given. The string ends right after the quoted end bound,
                    // with no newline, which is why the optional filter appended below begins with
                    // a space.
                    txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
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
                            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID\n" +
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
                            "  AND referenciaExterna.FECHA_REGISTRO >= '" + df.format(dto.getFechaInicio()) + "'\n" +
                            "  AND contrareferenciaExterna.FECHA_ANULACION IS NULL\n" +
                            "  and referenciaExterna.FECHA_REGISTRO <= '" + df.format(dto.getFechaFin()) + "'";
                    // The external service filter applies only when servEspExternoId is non-null.
                    // CSEE is left joined, so this equality also drops referrals whose
                    // SERVICIO_ESPECIALIDAD_EXTERNO_ID is NULL or matches no catalogue row,
                    // because a comparison with NULL is never true in SQL.
                    if (dto.getServEspExternoId() != null) {
                        // The text is appended after the whole WHERE clause, so it becomes one
                        // more AND term. An id of 7 adds ' AND
                        // CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID = 7'. The value goes into the SQL
                        // text as its string form, so it must be added only after the base query
                        // is complete.
                        txtQuery += " AND CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID = " + dto.getServEspExternoId();
                    }
                    // This break sits inside the if block. Without it, control would leave the
                    // block, reach the end of case 2 and fall into case 3, which would replace
                    // txtQuery with an event-tied query.
                    break;
                } else {
                    // Undated type 2 query with the same columns and joins as the dated one. Here
                    // diagnostico is built from CLAVE, a space and NOMBRE, and the WHERE clause
                    // holds only EVENTO_ID IS NULL and the counter-referral annulment check. The
                    // CONCAT calls are MySQL's, which return NULL when any argument is NULL. A
                    // patient row without PRIMER_APELLIDO therefore gives a NULL nombrePaciente,
                    // and a source with no type-1 diagnosis gives a NULL diagnostico.
                    txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId, \n" +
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
                            "                                                   case  when pacienteCitaPaciente.SEGUNDO_APELLIDO is null then '' else pacienteCitaPaciente.SEGUNDO_APELLIDO end) \n" +
                            "                   END \n" +
                            "                                       else concat(pacienteHspIngreso.NOMBRE, ' ', pacienteHspIngreso.PRIMER_APELLIDO, \n" +
                            "                                                   case  when pacienteHspIngreso.SEGUNDO_APELLIDO is null then '' else pacienteHspIngreso.SEGUNDO_APELLIDO end) \n" +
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
                            "       left JOIN adm_hospitales_externos hospitalExterno on referenciaExterna.HOSPITAL_EXTERNO_ID = hospitalExterno.HOSPITAL_EXTERNO_ID \n" +
                            "       left join nom_cat_clues clues on referenciaExterna.CLUES_ID = clues.ID_CLUES \n" +
                            "       left JOIN urg_ingreso urgIngreso on referenciaExterna.URG_INGRESO_ID = urgIngreso.URG_INGRESO_ID \n" +
                            "       left JOIN urg_ingreso_triage urgIngresoTriage on referenciaExterna.URG_INGRESO_TRIAGE_ID = urgIngresoTriage.URG_INGRESO_TRIAGE_ID \n" +
                            "       left JOIN hsp_ingreso hspIngreso on referenciaExterna.HSP_INGRESO_ID = hspIngreso.INGRESO_ID \n" +
                            "       left JOIN cex_cita_paciente citaPaciente on referenciaExterna.CITA_PACIENTE_ID = citaPaciente.CITA_PACIENTE_ID \n" +
                            "       left JOIN pac_evento eventoUrgIngreso on urgIngreso.EVENTO_ID = eventoUrgIngreso.EVENTO_ID \n" +
                            "       left JOIN pac_evento eventoUrgIngresoTriage on urgIngresoTriage.EVENTO_ID = eventoUrgIngresoTriage.EVENTO_ID \n" +
                            "       left JOIN pac_evento eventoHspIngreso on hspIngreso.EVENTO_ID = eventoHspIngreso.EVENTO_ID \n" +
                            "       left JOIN pac_evento eventoCitaPaciente on citaPaciente.EVENTO_ID = eventoCitaPaciente.EVENTO_ID \n" +
                            "       left JOIN pac_paciente pacienteUrgIngreso on eventoUrgIngreso.ID_PACIENTE = pacienteUrgIngreso.ID_PACIENTE \n" +
                            "       left JOIN pac_paciente pacienteUrgIngresoTriage on eventoUrgIngresoTriage.ID_PACIENTE = pacienteUrgIngresoTriage.ID_PACIENTE \n" +
                            "       left JOIN pac_paciente pacienteHspIngreso on eventoHspIngreso.ID_PACIENTE = pacienteHspIngreso.ID_PACIENTE \n" +
                            "       left JOIN pac_paciente pacienteCitaPaciente on eventoCitaPaciente.ID_PACIENTE = pacienteCitaPaciente.ID_PACIENTE \n" +
                            "       left join core_contrarreferencia_externa contrareferenciaExterna on referenciaExterna.REFERENCIA_EXTERNA_ID = contrareferenciaExterna.REFERENCIA_EXTERNA_ID \n" +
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
                            "      left join cat_servicio_especialidad_externo CSEE  on referenciaExterna.SERVICIO_ESPECIALIDAD_EXTERNO_ID = CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID WHERE referenciaExterna.EVENTO_ID IS NULL \n" +
                            "AND contrareferenciaExterna.FECHA_ANULACION is null";
                    // This is the same optional filter as in the dated branch. The base text ends
                    // with 'is null', so the leading space keeps the new AND term apart from it.
                    if (dto.getServEspExternoId() != null) {
                        // With no dates, this id is the only narrowing besides EVENTO_ID IS NULL
                        // and the annulment check. The call then returns every referral of that
                        // one external service across all registration times.
                        txtQuery += " AND CSEE.SERVICIO_ESPECIALIDAD_EXTERNO_ID = " + dto.getServEspExternoId();
                    }
                    // Ends the undated type 2 query. Without it, control would fall into case 3
                    // and that case would overwrite txtQuery.
                    break;
                }

            }
            // Type 3 is the second half of the type 1 union on its own: referrals with a non-null
            // EVENTO_ID, all four source ids NULL and no FECHA_ANULACION of their own. Two
            // independent choices, whether both dates are present and whether
            // IdcatServEspecialidad is set, give four query texts. These differ only in their
            // WHERE terms. The SELECT lists servicioEspecialidadExterna before fechaReferencia,
            // the reverse of cases 1 and 2. With no UNION here, the column positions pair with
            // nothing.
            case 3: {
                // The same both-or-neither rule applies as in the other cases: a single date on
                // its own selects the undated variants below.
                if (dto.getFechaInicio() != null && dto.getFechaFin() != null) {
                    // IdcatServEspecialidad filters on referenciaExterna.SERV_ESPECIALIDAD_ID, a
                    // column of the referral row itself, unlike type 2, which filters on the
                    // joined CSEE table. A referral is kept whenever that column equals the id,
                    // whether or not adm_cat_serv_especialidad has a matching row. That case only
                    // leaves servicioEspecialidadExterna NULL.
                    if(dto.getIdcatServEspecialidad() != null) {
                        // Dated query filtered by service. Some string pieces are joined with no
                        // newline, such as 'IS NULL' followed by '  AND'. They still parse because
                        // each of these pieces begins with spaces. Patient and hospital come from
                        // the referral's own event row, through pac_paciente and adm_hospital.
                        // nombreHospitalExterno is NULL when the event has no HOSPITAL_ID or that
                        // id has no adm_hospital row.
                        txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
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
                                "WHERE   referenciaExterna.SERV_ESPECIALIDAD_ID = " + dto.getIdcatServEspecialidad() + "\n" +
                                "    AND referenciaExterna.EVENTO_ID is not null\n" +
                                "   and referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
                                "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
                                "  AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
                                "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL" +
                                "  AND referenciaExterna.FECHA_ANULACION IS NULL" +
                                "  AND referenciaExterna.FECHA_REGISTRO >= '" + df.format(dto.getFechaInicio()) + "'\n" +
                                "  and referenciaExterna.FECHA_REGISTRO <= '" + df.format(dto.getFechaFin()) + "'";
                        // Ends the dated, filtered type 3 query. Without it, control would run out
                        // of the if block and into the undated else branch's code path only
                        // through the case end, then into default, which would throw.
                        break;
                    }
                    else {
                        // Dated query without a service filter. It is the filtered text without
                        // its leading SERV_ESPECIALIDAD_ID term, so the WHERE clause starts with
                        // the EVENTO_ID check. diagnostico is the CLAVE and NOMBRE of the event's
                        // type-1 diagnosis, or NULL when the event has none. diagnosticoReferido
                        // is NULL in all four type 3 queries.
                        txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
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
                                "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL" +
                                "  AND referenciaExterna.FECHA_ANULACION IS NULL" +
                                "  AND referenciaExterna.FECHA_REGISTRO >= '" + df.format(dto.getFechaInicio()) + "'\n" +
                                "  AND referenciaExterna.FECHA_REGISTRO <= '" + df.format(dto.getFechaFin()) + "'";
                        // Ends the dated, unfiltered type 3 query. Without it, control would reach
                        // the end of case 3 and fall into default, throwing even though the query
                        // was built.
                        break;
                    }
                }
                else {

                            // The undated branches are reached when either date is null. The
                            // choice of service filter works the same way as in the dated branch.
                            if(dto.getIdcatServEspecialidad() != null){
                                // Undated and filtered. A call with service id 4 and no dates
                                // returns every event-tied, unannulled referral whose
                                // SERV_ESPECIALIDAD_ID is 4, across all registration times. The
                                // annulment term sits before the URG terms here rather than after
                                // them. The order of AND terms has no effect on which rows match.
                                txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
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
                                        "WHERE   referenciaExterna.SERV_ESPECIALIDAD_ID = " + dto.getIdcatServEspecialidad() + "\n" +
                                        "    AND referenciaExterna.EVENTO_ID is not null\n" +
                                        "   and referenciaExterna.CITA_PACIENTE_ID IS NULL\n" +
                                        "  AND referenciaExterna.HSP_INGRESO_ID IS NULL\n" +
                                        "  AND referenciaExterna.FECHA_ANULACION IS NULL " +
                                        "  AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
                                        "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL";
                                // Ends this variant. Like every type 3 branch, it must break
                                // before the case ends, because default comes next and throws.
                                break;
                            }
                            else {
                                // Undated and unfiltered: only the fixed event-tied conditions
                                // remain, so this returns the whole type 3 set. No condition here
                                // restricts the counter-referral join or the type-1 diagnosis
                                // join. A referral with several counter-referrals, or whose event
                                // has several type-1 diagnoses, therefore appears once per
                                // combination.
                                txtQuery = "SELECT referenciaExterna.REFERENCIA_EXTERNA_ID              as referenciaId,\n" +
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
                                        "  AND referenciaExterna.FECHA_ANULACION IS NULL " +
                                        "  AND referenciaExterna.URG_INGRESO_ID IS NULL\n" +
                                        "  AND referenciaExterna.URG_INGRESO_TRIAGE_ID IS NULL";
                                // Ends the last type 3 variant. Each of the four paths through
                                // case 3 ends in its own break, so none of them reaches default.
                                break;
                            }
                }
            }
            // Reached for any tipoConsultaId other than 1, 2 or 3, for example 0 or 4.
            default: {
                // Throws a checked Exception whose message states that the query type is not
                // supported. It leaves before the mapper call, so no SQL is sent. It reaches the
                // caller through the method's throws clause.
                throw new Exception("Tipo de consulta no soportado");
            }

        }

        // Runs the assembled text through the injected mapper and returns its list as is, with no
        // sorting or filtering here. None of the SQL texts built above has an ORDER BY, so row
        // order comes from the database.
        return reporteReferenciasDAOMyBatis.obtenerReferencias(txtQuery);
    }
}
