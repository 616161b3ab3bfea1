/*
 * Handles admin operations on visit instructions. Two catalogue reads and a description lookup go
 * straight to the MyBatis mapper. Save, fetch-by-id and delete first load a consultation type,
 * take the user from the Spring Security context and require permission 24 for that type's
 * hospital. Reads go through the injected instrucionVistaDAO mapper. The save and delete writes go
 * through the separate InstrucionVistaDAO repository, whose field name differs only in the case of
 * its first letter. Every public method runs in a transaction and returns a RespuestaGenerica with
 * the OK status.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.InstrucionVistaDAO;
import com.talvemex.his.admin.mdb.service.InstrucionVistaService;
import com.talvemex.his.mdb.dao.mybatis.InstrucionVistaMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.InstruccionCitaDTO;
import com.talvemex.his.mdb.dto.InstruccionVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("instrucionVistaService")

public class InstrucionVistaServiceImpl implements InstrucionVistaService {

    /**
     * Repository used only for the save and delete writes; its upper-case field name keeps it
     * distinct from the instrucionVistaDAO mapper below.
     */
    @Resource
    private InstrucionVistaDAO InstrucionVistaDAO;
    @Resource
    private AdminPermisosDAO adminPermisosDAO;

    /**
     * MyBatis mapper used for every read, including the lookups that supply the hospital for the
     * permission checks.
     */
    @Autowired
    InstrucionVistaMybatis instrucionVistaDAO;

    @Transactional
    @Override
    public RespuestaGenerica obtenertipovisita() {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listanombretipovisita", instrucionVistaDAO.obtenertipovisita());
    }

    @Transactional
    @Override
    public RespuestaGenerica obtenerinstruccion() {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listanombreinstruccion", instrucionVistaDAO.obtenerinstruccion());
    }

    @Transactional
    @Override
    public RespuestaGenerica guardarinstruccionvisita(Integer idcita, Integer idConsulta) throws IllegalAccessException, InvocationTargetException {
        InstruccionVisitaDTO instruccionVisita = new InstruccionVisitaDTO();
        // Both rows are loaded before the permission check, and their fields are read below. The
        // hospital of the consultation type alone decides the permission.
        AdmCatTipoConsultaDTO catTipoConsulta = instrucionVistaDAO.obtenerTipoConsultaidById(idConsulta);
        InstruccionCitaDTO instruccionCita = instrucionVistaDAO.obtenerInstruccionCitaById(idcita);
        // The principal must be a UsuarioAdminDTO; any other principal type makes the cast throw
        // ClassCastException.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        // A refusal throws RuntimeException, which makes Spring roll back the transaction. Nothing
        // has been written at this point.
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 24, catTipoConsulta.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        String name = auth.getName();

        // The ids stored come from the loaded rows rather than from the raw arguments, so the
        // record only links rows that were actually found.
        instruccionVisita.setTipoConsultaId(catTipoConsulta.getTipoConsultaId());
        instruccionVisita.setInstruccionCitaId(instruccionCita.getInstruccionCItaId());
        // The registration time is the server clock at call time, and the registering user is the
        // authenticated login name.
        instruccionVisita.setFechaRegistro(new Date());
        instruccionVisita.setUsurarioRegistro(name);

        // The repository's result is returned under the key exito.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", InstrucionVistaDAO.guardarinstruccionvisita(instruccionVisita));
    }

    @Transactional
    @Override
    public RespuestaGenerica obtenerinstruccionvissitaid(Integer id) throws IllegalAccessException, InvocationTargetException {
        Map<String, Object> informacion = new HashMap<>();
        InstruccionVisitaDTO instruccionVisitaDTO = new InstruccionVisitaDTO();
        // The id argument serves first as a consultation-type id for this lookup and is later set
        // as the instruccionVisitaId of the result.
        AdmCatTipoConsultaDTO instruccionVisita = instrucionVistaDAO.obtenerTipoConsultaidById(id);
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 24, instruccionVisita.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        // BeanUtils.copyProperties takes the destination first, so same-named readable properties
        // of the consultation type are copied into the visit DTO. The two checked exceptions in
        // the signature come from this call.
        BeanUtils.copyProperties(instruccionVisitaDTO, instruccionVisita);
        instruccionVisitaDTO.setInstruccionVisitaId(id);
        // Unlike the other methods, the result is returned inside a map under the key
        // instruccionVisitaId.
        informacion.put("instruccionVisitaId", instruccionVisitaDTO);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
    }

    @Transactional
    @Override
    public RespuestaGenerica eliminarinstruccionvisita(InstruccionVisitaDTO instruccionVisitaDTO) {
        // The hospital for the permission check comes from the consultation type named in the DTO.
        // The whole DTO is then passed to the repository delete.
        AdmCatTipoConsultaDTO instruccionVisita = instrucionVistaDAO.obtenerTipoConsultaidById(instruccionVisitaDTO.getTipoConsultaId());
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
        if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 24, instruccionVisita.getHospitalId())) {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", InstrucionVistaDAO.eliminarinstruccionvisita(instruccionVisitaDTO));
    }

    @Transactional
    @Override
    public RespuestaGenerica obtenerdescripcionportipoconsulta(InstruccionVisitaDTO instruccionVisitaDTO) {


        // The whole DTO is handed to the mapper as the filter, with no user lookup or permission
        // check.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listadescripcion", instrucionVistaDAO.obtenerdescripcionportipoconsulta(instruccionVisitaDTO));
    }

}
