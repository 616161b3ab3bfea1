/*
 * Builds the SQL behind equipment assignment for clinical requests and hands each string to an
 * injected MyBatis mapper to run. One query lists a hospital's clinical requests on events that
 * have no closing date, together with any equipment booking they have. The other lists the active
 * equipment linked to a service specialty. The mapper is the only shared state, and the two
 * methods can be called in any order.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.ListaAsignacionEquipoDAO;
import com.talvemex.his.mdb.Core.dto.ListaAsignacionEquipoDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.ListaAsignacionEquipoDAOMybatis;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("listaAsignacionEquipoDAO")
public class ListaAsignacionEquipoDAOImpl implements ListaAsignacionEquipoDAO {

    /**
     * Spring-injected mapper that executes the SQL strings both methods build.
     */
    @Autowired
    ListaAsignacionEquipoDAOMybatis listaAsignacionEquipoDAOMybatis;

    /**
     * Returns one row per request and booking pair. A request belongs to the hospital through its
     * specialty's basic service, which must have MEDICO = 2. It must also have a status from 1 to
     * 4 and sit on an event whose type is not 2 and whose FECHA_CIERRE is null. The outer join
     * skips bookings with ESTATUS_CITA_ID 7, so a request whose only booking has that value still
     * appears, with a null equipoId and citaEquipoId. A request with two other bookings appears
     * twice.
     */
    @Override
    public List<ListaAsignacionEquipoDTO> listarAsignacionequipo(int hospitalId) {
        // Each name is built as first surname, then a space only when the second surname is not
        // null, then the second surname or an empty string, then a comma and the given name.
        // Surnames A and B with name C give 'A B, C', and a null second surname gives 'A, C'.
        // nombreEquipo reads 'NINGUNO' when no booking was joined. ubicacion uses bed number, room
        // and nursing unit when the event has a bed, and otherwise office, hall and treatment
        // unit. MySQL CONCAT returns NULL if any part is NULL, so a missing room or hall leaves
        // ubicacion NULL.
        String QRY_PETICION_CITA = "SELECT " +
                "  PC.PETICIONES_CLINICAS_ID AS                                                  " +
                "  idPeticion, " +
                "  PC.PETICION_CLINICA_FOLIO AS                                                  " +
                "  noPeticion, " +
                "  PC.SERV_ESPECIALIDAD_ID   AS                                                  " +
                "  idServEspecialidad, " +
                "  CSE.NOMBRE                AS                                                  " +
                "  descServEspecialidad, " +
                "  PC.FECHA_SUGERIDA         AS                                                  " +
                "  fechaSugerida, " +
                "  PC.DATOS_CLINICOS         AS                                                  " +
                "  datosClinicos, " +
                "  CONCAT(PER.PATERNO , IF(ISNULL(PER.MATERNO)=0, ' ', '') , IFNULL(PER.MATERNO, '') , ', ' , " +
                "        PER.NOMBRE)         AS                                                  " +
                "  nombreProfesionalSolicita, " +
                "  CCE.EQUIPO_ID             AS                                                  " +
                "  equipoId, " +
                "  CASE WHEN CCE.EQUIPO_ID IS NULL     THEN 'NINGUNO' " +
                "  ELSE EQP.NOMBRE END       AS                                                  " +
                "  nombreEquipo, " +
                "  CCE.CITA_EQUIPO_ID        AS                                                  " +
                "  citaEquipoId, " +
                "  PC.FECHA_REGISTRO         AS                                                  " +
                "  fechaRegistro, " +
                "  PC.URGENTE                AS                                                  " +
                "  urgente, " +
                "  CONCAT(PAC.PRIMER_APELLIDO ,  IF(ISNULL(PAC.SEGUNDO_APELLIDO)=0, ' ', '') , IFNULL(PAC.SEGUNDO_APELLIDO, '') , ', '         , PAC.NOMBRE)      AS                                                  " +
                "  paciente, " +
                "  ESTATUS.NOMBRE            AS                                                  " +
                "  descEstatus, " +
                "  (CASE WHEN EVENTO.UBICACION_CAMA_ID IS NOT NULL     THEN " +
                "      (SELECT CONCAT(CAMA.NUMERO , ', ' , HAB.NOMBRE , ', ' , UE.NOMBRE) " +
                "       FROM adm_cama CAMA " +
                "         LEFT JOIN adm_habitacion HAB ON CAMA.HABITACION_ID = HAB.HABITACION_ID " +
                "         LEFT JOIN adm_unidad_enfermeria UE ON HAB.UNIDAD_ENFERMERIA_ID = UE.UNIDAD_ENFERMERIA_ID " +
                "       WHERE CAMA.CAMA_ID = EVENTO.UBICACION_CAMA_ID) " +
                "   ELSE (SELECT CONCAT(CONSULTORIO.NOMBRE , ', ' , SALA.NOMBRE , ', ' , UT.NOMBRE) " +
                "         FROM adm_consultorio CONSULTORIO " +
                "           LEFT JOIN adm_sala SALA ON CONSULTORIO.SALA_ID = SALA.SALA_ID " +
                "           LEFT JOIN adm_unidad_tratamiento UT ON SALA.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID " +
                "         WHERE CONSULTORIO.CONSULTORIO_ID = EVENTO.UBICACION_CONSULTORIO_ID) END) AS ubicacion, " +
                " PC.ESTATUS AS estatus " +
                " FROM peticiones_clinicas PC " +
                "  INNER JOIN adm_cat_serv_especialidad CSE ON PC.SERV_ESPECIALIDAD_ID = CSE.SERV_ESPECIALIDAD_ID " +
                "  INNER JOIN adm_cat_serv_basico CSB ON CSE.SERV_BASICO_ID = CSB.SERV_BASICO_ID AND CSB.MEDICO = 2 " +
                "  INNER JOIN adm_personal PER ON PC.ADM_PROF_SALUD_GRAL_ID = PER.ADM_PROF_SALUD_GRAL_ID " +
                "  INNER JOIN adm_hospital HOS ON CSB.HOSPITAL_ID = HOS.HOSPITAL_ID " +
                "  INNER JOIN pac_evento EVENTO ON PC.EVENTO_ID = EVENTO.EVENTO_ID " +
                "  INNER JOIN pac_paciente PAC ON EVENTO.ID_PACIENTE = PAC.ID_PACIENTE " +
                "  INNER JOIN nom_cat_estatus_peticion_clinica ESTATUS ON PC.ESTATUS = ESTATUS.ESTATUS_PETICION_CLINICA_ID " +
                "  LEFT OUTER JOIN core_cita_equipo CCE ON PC.PETICIONES_CLINICAS_ID = CCE.PETICION_CLINICA_ID AND CCE.ESTATUS_CITA_ID <> 7 " +
                "  LEFT OUTER JOIN adm_equipo EQP ON CCE.EQUIPO_ID = EQP.EQUIPO_ID " +
                " WHERE HOS.HOSPITAL_ID = " + hospitalId +
                "       AND PC.ESTATUS IN (1,2,3,4)" +
                "       AND EVENTO.TIPO_EVENTO_ID <> 2" +
                "       AND EVENTO.FECHA_CIERRE IS NULL";
        // The mapper receives the complete text, and column aliases such as idPeticion and
        // nombreEquipo name the values it returns.
        return listaAsignacionEquipoDAOMybatis.listarAsignacionequipo(QRY_PETICION_CITA);
    }


    /**
     * Lista los equipos activos asociados al servicio de especialidad
     */
    @Override
    public  List<EquipoDTO> listarEquipoByServicioEspId(ServEspecialidadDTO admEquipoSerEspecialidadDTO) {
        // Lists only equipment linked to the DTO's servEspecialidadId through
        // adm_equipo_ser_especialidad that also has ESTATUS 1 in adm_equipo. The inner join drops
        // a link that has no matching equipment row.
        String QRY_EQUIPO_SERV_ESP = "SELECT " +
                "EQS.EQUIPO_ID  AS equipoId, " +
                "ADMEQ.NOMBRE AS nombre " +
                "FROM adm_equipo_ser_especialidad EQS " +
                "INNER JOIN adm_equipo ADMEQ ON EQS.EQUIPO_ID = ADMEQ.EQUIPO_ID " +
                "WHERE EQS.SERV_ESPECIALIDAD_ID = " + admEquipoSerEspecialidadDTO.getServEspecialidadId() +
                " AND ADMEQ.ESTATUS = 1";
        return listaAsignacionEquipoDAOMybatis.listarEquipoByServicioEspId(QRY_EQUIPO_SERV_ESP);
    }



}
