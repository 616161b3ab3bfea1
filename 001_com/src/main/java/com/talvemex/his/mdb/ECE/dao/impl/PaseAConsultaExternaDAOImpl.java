/*
 * Serves lists for a move to outpatient care. One method builds SQL for the active specialties of
 * the current user's hospital, and the others pass event and patient ids straight to
 * PaseAConsultaExternaDAOMyBatis. The specialty query depends on Spring Security: it reads the
 * logged-in user's name, turns it into a role id through SecurityUtil, and uses that role to find
 * the hospital.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.PaseAConsultaExternaDAO;
import com.talvemex.his.mdb.ECE.dto.PaseAConsultaExternaDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.PaseAConsultaExternaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("PaseAConsultaExternaDAO")
public class PaseAConsultaExternaDAOImpl implements PaseAConsultaExternaDAO {

    @Autowired
    PaseAConsultaExternaDAOMyBatis paseAConsultaExternaDAOMyBatis;

    @Override
    public List<CatServEspecialidadDTO> obtenerServEspHospitalActivo() {
        // Reads the user name from the security context. This needs an authenticated request,
        // because a missing Authentication makes getName fail.
        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        SecurityUtil util = new SecurityUtil();
        // The role returned for the user is turned into an int id and inserted as a number into
        // the subquery below.
        int idRol = Integer.valueOf(util.getRole(usuario));
        // The subquery finds the hospital tied to the role, and GROUP BY collapses repeated rows.
        // If the role maps to more than one hospital, "=" meets several rows and the database
        // rejects the query. Because the WHERE clause tests basico and te columns, only
        // specialties with an active basic service, ESTATUS 1 and an event type named
        // 'Ambulatorio' remain. ORDER BY 2 sorts by the specialty name.
        String QUERY_SERV_ESPECIALIDAD =
                " SELECT " +
                        "\tservEsp.SERV_ESPECIALIDAD_ID AS servEspecialidadId, " +
                        "\tservEsp.NOMBRE AS servEspecialidadnombre, " +
                        "\tservEsp.TIPO_EVENTO_ID AS tipoEventoId " +
                        " FROM adm_cat_serv_basico basico " +
                        "\tRIGHT JOIN adm_cat_serv_especialidad servEsp ON basico.SERV_BASICO_ID = servEsp.SERV_BASICO_ID " +
                        "   LEFT JOIN nom_cat_tipo_evento te on servEsp.TIPO_EVENTO_ID = te.TIPO_EVENTO_ID " +
                        " WHERE basico.HOSPITAL_ID = ( " +
                        "\tSELECT " +
                        "\t\trol.HOSPITAL_ID " +
                        "\tFROM adm_personal_rol profRol " +
                        "\tLEFT JOIN adm_cat_rol rol ON profRol.ROL_ID = rol.ROL_ID " +
                        "\tWHERE profRol.ROL_ID = " + idRol +
                        "\tGROUP BY rol.HOSPITAL_ID ) AND basico.ESTATUS = 1 AND servEsp.ESTATUS = 1 AND te.NOMBRE = 'Ambulatorio' " +
                        " ORDER BY 2 ASC ";

        List<CatServEspecialidadDTO> lista = paseAConsultaExternaDAOMyBatis.obtenerServEspHospitalActivo(QUERY_SERV_ESPECIALIDAD);
        return lista;
    }

    /**
     * This method and the ones after it add no logic. They forward the ids unchanged and return
     * whatever the mapper yields.
     */
    @Override
    public List<PaseAConsultaExternaDTO> obtenerListaFormatos(Integer eventoId) {
        return paseAConsultaExternaDAOMyBatis.obtenerListaFormatos(eventoId);
    }

    @Override
    public List<PaseAConsultaExternaDTO> obtenerListaFormatosHistorico(Integer eventoId, Integer pacienteId) {
        return paseAConsultaExternaDAOMyBatis.obtenerListaFormatosHistorico(eventoId, pacienteId);
    }

    @Override
    public String obtenPeticiones(Integer eventoId) {
        return paseAConsultaExternaDAOMyBatis.obtenPeticiones(eventoId);
    }

    @Override
    public List<Integer> obtenSignoVitales(Integer eventoId) {
        return paseAConsultaExternaDAOMyBatis.obtenSignoVitales(eventoId);
    }
}
