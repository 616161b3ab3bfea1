/*
 * Creates, edits, deletes and lists medical-expense concepts for each hospital. Every operation
 * first casts the authenticated principal to UsuarioAdminDTO and asks AdminPermisosDAO whether it
 * holds permission 41 for the hospital involved; if not, it throws RuntimeException. Edit and
 * delete check twice, once against the request's hospitalId and once against the hospitalId stored
 * on the loaded record, so the user needs the permission for both. Writes and lookups go through
 * the admin MyBatis DAO, except obtenerConceptosActivos, which uses the shared DAO. Results are
 * wrapped in RespuestaGenerica under the key conceptosGastosMedicos.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.CoreConceptosGastosMedicosDTO;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.ConceptoGastosMedicosDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.ConceptosGastosMedicosService;
import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.dao.mybatis.ConceptoGastosMedicosDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ConceptosGastosMedicosService")
@Transactional
public class ConceptoGastosMedicosServiceImpl implements ConceptosGastosMedicosService {

    /**
     * Status and message shared by every response built in this class.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";

    @Resource
    private AdminPermisosDAO adminPermisosDAO;

    /**
     * Injected by type and used only by obtenerConceptosActivos.
     */
    @Autowired
    ConceptoGastosMedicosDAOMyBatis conceptoGastosMedicosDAOMyBatis;

    /**
     * Serves the save, load, update, delete and per-hospital list calls.
     */
    @Autowired
    ConceptoGastosMedicosDAOMyBatisAdmin conceptoGastosMedicosDAOMyBatisAdmin;

    @Override
    public RespuestaGenerica agregarConceptoGastosMedicos(ConceptoGastosMedicosDTO conceptoGastosMedicosDTO) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        // The cast requires the principal to be a UsuarioAdminDTO; any other principal type throws
        // ClassCastException before the permission check runs.
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        // Checks against the hospitalId the caller sent, which is also the hospital the new
        // concept is saved under.
        if (!this.adminPermisosDAO.validarPermisoMyBatis(usuario, 41, conceptoGastosMedicosDTO.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        CoreConceptosGastosMedicosDTO conceptoGastosMedicos
                = new CoreConceptosGastosMedicosDTO();
        conceptoGastosMedicos.setClave(conceptoGastosMedicosDTO.getClave());
        conceptoGastosMedicos.setNombre(conceptoGastosMedicosDTO.getNombre());
        conceptoGastosMedicos.setDescripcion(conceptoGastosMedicosDTO.getDescripcion());
        // The registering user comes from the security context and the date from the clock, not
        // from the request.
        conceptoGastosMedicos.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        conceptoGastosMedicos.setFechaRegistro(new Date());
        conceptoGastosMedicos.setHospitalId(conceptoGastosMedicosDTO.getHospitalId());
        conceptoGastosMedicos.setEstatus(conceptoGastosMedicosDTO.getEstatus());
        return new RespuestaGenerica(
                OK,
                msjOK,
                "conceptosGastosMedicos",
                conceptoGastosMedicosDAOMyBatisAdmin.guaradarCoreConceptosGastosMedicos(conceptoGastosMedicos));

    }

    @Override
    public RespuestaGenerica editarConceptoGastosMedicos(ConceptoGastosMedicosDTO conceptoGastosMedicosDTO) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!this.adminPermisosDAO.validarPermisoMyBatis(usuario, 41, conceptoGastosMedicosDTO.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        // Loads the stored record by conceptoGastosMedicosId; a missing record stops the edit with
        // a RuntimeException.
        CoreConceptosGastosMedicosDTO coreConceptosGastosMedicos
                = conceptoGastosMedicosDAOMyBatisAdmin.obtenerCoreConceptosGastosMedicos(conceptoGastosMedicosDTO.getConceptoGastosMedicosId());
        if (coreConceptosGastosMedicos == null) {
            throw new RuntimeException("Concepto gastos medicos no encontrado");
        }
        // The second check uses the stored record's hospital. For example, a request with
        // hospitalId 1 for a concept stored under hospital 2 needs the permission for both.
        if (!this.adminPermisosDAO.validarPermisoMyBatis(usuario, 41, coreConceptosGastosMedicos.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        // Only clave, descripcion, nombre and estatus are copied, so hospitalId and the
        // registration fields keep their stored values.
        coreConceptosGastosMedicos.setClave(conceptoGastosMedicosDTO.getClave());
        coreConceptosGastosMedicos.setDescripcion(conceptoGastosMedicosDTO.getDescripcion());
        coreConceptosGastosMedicos.setNombre(conceptoGastosMedicosDTO.getNombre());
        coreConceptosGastosMedicos.setEstatus(conceptoGastosMedicosDTO.getEstatus());
        return new RespuestaGenerica(
                OK,
                msjOK,
                "conceptosGastosMedicos",
                conceptoGastosMedicosDAOMyBatisAdmin.actualizaCoreConceptosGastosMedicos(coreConceptosGastosMedicos));

    }

    @Override
    public RespuestaGenerica eliminarConceptoGastosMedicos(ConceptoGastosMedicosDTO conceptoGastosMedicosDTO) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!this.adminPermisosDAO.validarPermisoMyBatis(usuario, 41, conceptoGastosMedicosDTO.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        CoreConceptosGastosMedicosDTO coreConceptosGastosMedicos
                = conceptoGastosMedicosDAOMyBatisAdmin.obtenerCoreConceptosGastosMedicos(conceptoGastosMedicosDTO.getConceptoGastosMedicosId());
        if (coreConceptosGastosMedicos == null) {
            throw new RuntimeException("Concepto gastos medicos no encontrado");
        }
        // Repeats the edit method's two checks, then deletes by the id of the loaded record.
        if (!this.adminPermisosDAO.validarPermisoMyBatis(usuario, 41, coreConceptosGastosMedicos.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        return new RespuestaGenerica(
                OK,
                msjOK,
                "conceptosGastosMedicos",
                conceptoGastosMedicosDAOMyBatisAdmin.eliminarCoreConceptosGastosMedicos(coreConceptosGastosMedicos.getConceptoGastosMedicosId()));

    }

    /**
     * Lists the concepts of one hospital after the permission check on that hospitalId.
     */
    @Override
    public RespuestaGenerica obtenerConceptoGastosMedicos(Integer hospitalId) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!this.adminPermisosDAO.validarPermisoMyBatis(usuario, 41, hospitalId)) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        return new RespuestaGenerica(
                OK,
                msjOK,
                "conceptosGastosMedicos",
                conceptoGastosMedicosDAOMyBatisAdmin.obtenerConceptoGastosMedicos(hospitalId));

    }

    /**
     * Applies the same permission check, but reads through the shared DAO rather than the admin
     * one.
     */
    @Override
    public RespuestaGenerica obtenerConceptosActivos(Integer hospitalId) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!this.adminPermisosDAO.validarPermisoMyBatis(usuario, 41, hospitalId)) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        return new RespuestaGenerica(
                OK,
                msjOK,
                "conceptosGastosMedicos",
                conceptoGastosMedicosDAOMyBatis.obtenerConceptosActivos(hospitalId));

    }

}
