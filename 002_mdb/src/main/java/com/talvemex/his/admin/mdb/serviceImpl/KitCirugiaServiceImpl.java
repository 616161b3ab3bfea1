/*
 * Manages surgery kits and the product lines attached to them. Every operation takes the principal
 * from the Spring Security context and requires permission 22 for some hospital before it writes
 * or returns data. A new kit is inserted first, and its generated id then feeds each inserted
 * line. Deleting a kit sets its status to 0, while deleting a line removes it outright. Because of
 * the class-level @Transactional, any RuntimeException thrown part-way, including a refused
 * permission inside a loop, rolls back everything the call has already written.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.service.KitCirugiaService;
import com.talvemex.his.mdb.BQR.dto.BqrKitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.BqrKitPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.KitCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.KitPrestacionDTO;
import com.talvemex.his.mdb.dao.mybatis.BQR.KitCirugiaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("kitCirugiaService")
@Transactional
public class KitCirugiaServiceImpl implements KitCirugiaService {

    /**
     * Status code and message shared by every successful response of this class.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";

    @Resource
    private AdminPermisosDAO adminPermisosDAO;

    /**
     * The kit mapper does all kit and line reads and writes. The billing mapper below is used only
     * to load a product so that its hospital can be checked.
     */
    @Autowired
    KitCirugiaDAOMyBatis kitCirugiaDAOMyBatis;
    @Autowired
    FacturacionDAOMyBatis facturacionDAOMyBatis;

    @Override
    public RespuestaGenerica guardarKitCirugia(KitCirugiaDTO kitCirugiaDTO) {
        // The hospital comes from the request itself, so permission is checked against the
        // hospital the new kit will belong to.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, kitCirugiaDTO.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        BqrKitCirugiaDTO kitCirugia = new BqrKitCirugiaDTO();
        kitCirugia.setNombreKitCirugia(kitCirugiaDTO.getNombreKitCirugia());
        kitCirugia.setFechaRegistro(new Date());
        kitCirugia.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // New kits start with status 1; eliminarKitCirugia later sets it to 0.
        kitCirugia.setEstatus(1);
        kitCirugia.setTipoProcedimientoId(kitCirugiaDTO.getTipoProcedimientoId());
        kitCirugia.setHospitalId(kitCirugiaDTO.getHospitalId());

        // The insert must run before the loop, which reads kitCirugia.getKitCirugiaId()
        // afterwards. The mapper therefore has to fill in the generated id on this object.
        kitCirugiaDAOMyBatis.guardarBqrKitCirugia(kitCirugia);

        // Each requested line becomes a new row with only its quantity and product id taken from
        // the request. An empty list leaves the kit with no lines, and a null list throws
        // NullPointerException.
        for (int x = 0; x < kitCirugiaDTO.getKitPrestacionDTOS().size(); x++) {
            BqrKitPrestacionDTO kitPrestacionDTO = new BqrKitPrestacionDTO();
            kitPrestacionDTO.setCantidad(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getCantidad());
            kitPrestacionDTO.setFechaRegistro(new Date());
            kitPrestacionDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            kitPrestacionDTO.setKitCirugiaId(kitCirugia.getKitCirugiaId());
            kitPrestacionDTO.setPrductoPrestacionId(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getPrductoPrestacionId());
            kitCirugiaDAOMyBatis.guardarBqrKitPrestacion(kitPrestacionDTO);
        }

        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica eliminarKitCirugia(KitCirugiaDTO kitCirugiaDTO) {
        // The stored kit, not the request, supplies the hospital for the check.
        BqrKitCirugiaDTO kitCirugia = kitCirugiaDAOMyBatis.listarKitCirugia1(kitCirugiaDTO.getKitCirugiaId());
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, kitCirugia.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        // Soft delete: the loaded row is written back with status 0, and the mapper's update
        // result is returned.
        kitCirugia.setEstatus(0);
        return new RespuestaGenerica(OK, msjOK, "exito", kitCirugiaDAOMyBatis.actualizarKitCirugia(kitCirugia));
    }

    @Override
    public RespuestaGenerica modificarKitCirugia(KitCirugiaDTO kitCirugiaDTO) {
        BqrKitCirugiaDTO kitCirugia = kitCirugiaDAOMyBatis.listarKitCirugia1(kitCirugiaDTO.getKitCirugiaId());
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, kitCirugia.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        // Null fields in the request keep the stored values. Hospital and status are never taken
        // from the request.
        if (kitCirugiaDTO.getNombreKitCirugia() != null) {
            kitCirugia.setNombreKitCirugia(kitCirugiaDTO.getNombreKitCirugia());
        }
        if (kitCirugiaDTO.getTipoProcedimientoId() != null) {
            kitCirugia.setTipoProcedimientoId(kitCirugiaDTO.getTipoProcedimientoId());
        }
        kitCirugiaDAOMyBatis.actualizarKitCirugia(kitCirugia);

        // Only existing lines are updated, looked up by kitPrestacionId. A line that belongs to
        // another kit aborts the call, and the rollback also undoes the kit update above. For
        // example, editing kit 7 with a line whose stored kit is 9 throws before that line
        // changes.
        for (int x = 0; x < kitCirugiaDTO.getKitPrestacionDTOS().size(); x++) {
            BqrKitPrestacionDTO kitPrestacionDTO = kitCirugiaDAOMyBatis.obtenerKitPrestacion(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getKitPrestacionId());
            if (!Objects.equals(kitPrestacionDTO.getKitCirugiaId(), kitCirugia.getKitCirugiaId())) {
                throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
            }
            // Only the quantity changes; the product and kit of the line stay as stored.
            kitPrestacionDTO.setCantidad(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getCantidad());
            kitCirugiaDAOMyBatis.actualizarKitPrestacion(kitPrestacionDTO);
        }
        return new RespuestaGenerica(OK, msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica guardarKitPrestacion(KitCirugiaDTO kitCirugiaDTO) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        // El permiso se valida con el hospital del kit y con el de cada prestación enviada
        BqrKitCirugiaDTO bqrKitCirugia = kitCirugiaDAOMyBatis.listarKitCirugia1(kitCirugiaDTO.getKitCirugiaId());
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, bqrKitCirugia.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }

        // For each inserted line, collects its new id and product id so the caller can match
        // request rows to the rows created.
        List<KitPrestacionDTO> lista = new ArrayList<>();

        // Each product's own hospital must also pass permission 22. For example, a refusal on the
        // third product rolls back the two lines already inserted.
        for (int x = 0; x < kitCirugiaDTO.getKitPrestacionDTOS().size(); x++) {
            NomProductoPrestacionDTO productoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getPrductoPrestacionId());
            if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, productoPrestacion.getHospitalId())) {
                throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
            }
            BqrKitPrestacionDTO kitPrestacionDTO = new BqrKitPrestacionDTO();
            KitPrestacionDTO kitPrestacionDTO1 = new KitPrestacionDTO();
            kitPrestacionDTO.setCantidad(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getCantidad());
            kitPrestacionDTO.setFechaRegistro(new Date());
            kitPrestacionDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            // The kit id is taken from the request and is the same kit whose hospital was checked
            // above.
            kitPrestacionDTO.setKitCirugiaId(kitCirugiaDTO.getKitCirugiaId());
            kitPrestacionDTO.setPrductoPrestacionId(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getPrductoPrestacionId());
            kitCirugiaDAOMyBatis.guardarKitCirugiaPrestacion(kitPrestacionDTO);
            // Reading getKitPrestacionId after the insert relies on the mapper having set the
            // generated key on kitPrestacionDTO.
            kitPrestacionDTO1.setKitPrestacionId(kitPrestacionDTO.getKitPrestacionId());
            kitPrestacionDTO1.setPrductoPrestacionId(kitCirugiaDTO.getKitPrestacionDTOS().get(x).getPrductoPrestacionId());
            lista.add(kitPrestacionDTO1);
        }
        return new RespuestaGenerica(OK, msjOK, "listaAgregados", lista);
    }

    @Override
    public RespuestaGenerica eliminarKitPrestacion(KitPrestacionDTO kitPrestacionDTO) {
        // Permission here depends on the hospital of the line's product, reached through the
        // stored line, not on the kit's hospital.
        BqrKitPrestacionDTO kitPrestacion = kitCirugiaDAOMyBatis.obtenerKitPrestacion(kitPrestacionDTO.getKitPrestacionId());
        NomProductoPrestacionDTO productoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(kitPrestacion.getPrductoPrestacionId());
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, productoPrestacion.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        // The delete uses the id of the loaded row, and the mapper's result is returned under
        // exito.
        return new RespuestaGenerica(OK, msjOK, "exito", kitCirugiaDAOMyBatis.eliminarKitPrestacion(kitPrestacion.getKitPrestacionId()));
    }

    @Override
    public RespuestaGenerica listarKitCirugia(KitCirugiaDTO kitCirugiaDTO) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, kitCirugiaDTO.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        List<KitCirugiaDTO> lista = kitCirugiaDAOMyBatis.listarKitCirugia(kitCirugiaDTO);

        // Se reutiliza el filtro de entrada para consultar las prestaciones de cada kit
        for (int x = 0; x < lista.size(); x++) {
            // This overwrites the caller's kitCirugiaId on every pass, so after the loop the
            // request object holds the last kit's id. For example, kits 5, 8 and 9 are queried
            // with 5, then 8, then 9, leaving 9.
            kitCirugiaDTO.setKitCirugiaId(lista.get(x).getKitCirugiaId());
            lista.get(x).setKitPrestacionDTOS(kitCirugiaDAOMyBatis.listarKitPrestacion(kitCirugiaDTO));
        }
        return new RespuestaGenerica(OK, msjOK, "listaKitCirugia", lista);
    }

    @Override
    public RespuestaGenerica listarKitCirugiaPorProce(KitCirugiaDTO kitCirugiaDTO) {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, kitCirugiaDTO.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        // The request DTO is the filter for the mapper query; only its hospital is checked.
        return new RespuestaGenerica(OK, msjOK, "listaKitCirugia", kitCirugiaDAOMyBatis.listarKitCirugiaPorProce(kitCirugiaDTO));
    }

    @Override
    public RespuestaGenerica listarKitPrestaciones(KitCirugiaDTO kitCirugiaDTO) {
        // The kit is loaded only to find its hospital. The lines are then listed with the whole
        // request DTO as the filter.
        BqrKitCirugiaDTO bqrKitCirugia = kitCirugiaDAOMyBatis.listarKitCirugia1(kitCirugiaDTO.getKitCirugiaId());
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 22, bqrKitCirugia.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        return new RespuestaGenerica(OK, msjOK, "listaKitPrestaciones", kitCirugiaDAOMyBatis.listarKitPrestacion(kitCirugiaDTO));
    }

}
