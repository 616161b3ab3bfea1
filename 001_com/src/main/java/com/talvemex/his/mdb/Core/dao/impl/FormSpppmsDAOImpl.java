/*
 * Builds SQL text for the form_spppms table and the adm_personal tables and hands each string to
 * an injected MyBatis mapper to run. One query counts the forms for an event. Another lists a
 * patient's non-annulled forms, newest first. The third looks up a professional's cedula for a
 * service specialty. The methods share only the mapper and need no call order.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.FormSpppmsDAO;
import com.talvemex.his.mdb.Core.dto.FormSpppmsDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.FormSpppmsDAOMybatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Implementación del DAO de FormSpppms
 */
@Repository("formSpppmsDAO")
public class FormSpppmsDAOImpl implements FormSpppmsDAO {

    @Autowired
    FormSpppmsDAOMybatis formSpppmsDAOMybatis;


    @Override
    public Integer validarSPPPMS(Integer eventoId) {
        // count(*) returns one row even when nothing matches, so an event with no form yields 0.
        // Any value above 0 means at least one form exists.
        String QRY = " SELECT " +
                " count(*) as formato " +
                " FROM form_spppms fspppms " +
                " WHERE fspppms.EVENTO_ID = " + eventoId;
        return this.formSpppmsDAOMybatis.validarSPPPMS(QRY);
    }

    @Override
    public List<FormSpppmsDTO> listarHistorico(Integer pacienteId) {
        // Forms that have a motivo_anulacion_id are left out. The ORDER BY is appended afterwards,
        // so any further condition must be added to QRY before that append.
        String QRY =  "SELECT " +
                "  spppms.formato_id AS formatoId, " +
                "   spppms.evento_id AS eventoId, " +
                "   spppms.hospital_id AS hospitalId, " +
                "   spppms.paciente_id AS pacienteId, " +
                "   spppms.episodio_id AS episodioId, " +
                "   spppms.datos AS datos, " +
                "   spppms.firma AS firma, " +
                " spppms.condiciones AS condiciones, " +
                " spppms.motivo_anulacion_id AS motivoAnulacionId, " +
                " spppms.nota_aclaratoria AS notaAclaratoria, " +
                " spppms.ts_creacion AS tsCreacion, " +
                " spppms.us_creacion AS usCreacion, " +
                " spppms.ts_eliminacion AS tsEliminacion, " +
                " spppms.us_eliminacion AS usEliminacion, " +
                " spppms.formato_estatus_id AS formatoEstatusId " +
                "FROM form_spppms spppms " +
                "  WHERE spppms.paciente_id = " + pacienteId + " AND spppms.motivo_anulacion_id IS NULL ";
        QRY += " ORDER BY spppms.ts_creacion DESC ";
        return formSpppmsDAOMybatis.listarHistorico(QRY);
    }

    @Override
    public String cedulaProfServEspecialidad(Integer profesionalId, Integer servEspecialidadId) {
        // Filtering on personal in the WHERE clause discards rows where the left joins found no
        // staff. Only cedulas linked through datos to that professional and tied to that specialty
        // match.
        String QRY = " SELECT " +
                " cedula.CEDULA_PROF AS cedulaProf " +
                " FROM adm_personal_cedula cedula " +
                " LEFT JOIN adm_personal_datos datos ON cedula.ADM_PROF_SALUD_DATAPROF_ID = datos.ADM_PROF_SALUD_DATAPROF_ID " +
                " LEFT JOIN adm_personal personal ON datos.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
                " WHERE personal.ADM_PROF_SALUD_GRAL_ID = " + profesionalId +
                "  AND cedula.SERV_ESPECIALIDAD_ID = " + servEspecialidadId;

        return formSpppmsDAOMybatis.cedulaProfServEspecialidad(QRY);
    }

}
