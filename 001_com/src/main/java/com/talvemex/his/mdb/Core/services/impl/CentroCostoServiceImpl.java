/*
 * Turns cost-center DAO calls into RespuestaGenerica responses that carry the OK or ERROR status
 * code. The two list methods pass the DTO straight to the mapper. Add and edit first read a
 * hospital's cost-center list and reject a key that is already used. Add then sets status, date
 * and user before inserting. Activate and deactivate share one status update and differ only in
 * the estatus value they set on the DTO first. Spring's class-level @Transactional puts each
 * public method in a transaction.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.services.CentroCostoService;
import com.talvemex.his.mdb.dao.mybatis.adm.CentroCostoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CentroCostosDTO;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "CentroCostoService")
@Transactional
public class CentroCostoServiceImpl implements CentroCostoService {
    /**
     * Status codes are read from the EstatusResponse enum once per instance, so every response in
     * this class uses the same OK and ERROR values.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    private static final Logger logger = LoggerFactory.getLogger(CentroCostoServiceImpl.class);

    @Autowired
    CentroCostoDAOMyBatis centroCostoDAOMyBatis;

    @Override
    public RespuestaGenerica listarCentroCostoHospital(CentroCostosDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "listaCentroCosto", centroCostoDAOMyBatis.listarCentroCostoHospital(dto));
    }

    @Override
    public RespuestaGenerica listarCentroCostoActivosHospital(CentroCostosDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "listaCentroCosto", centroCostoDAOMyBatis.listarCentroCostoActivosHospital(dto));
    }

    @Override
    public RespuestaGenerica agregarCentroCosto(CentroCostosDTO dto) {
        // The duplicate check scans every cost center the mapper lists for the incoming DTO. An
        // empty list skips the check, and the first matching cve returns ERROR before the DTO is
        // changed or any insert is tried.
        List<CentroCostosDTO> centro = centroCostoDAOMyBatis.listarCentroCostoHospital(dto);
        if (centro.size() > 0){
            for (CentroCostosDTO item : centro){
                if (item.getCve().equals(dto.getCve())){
                    return new RespuestaGenerica(ERROR, "Clave duplicada");
                }
            }
        }
        // New cost centers always start active (estatus 1) and are stamped with the current time
        // and the authenticated principal's name, so a security context with an authentication is
        // required here.
        dto.setEstatus(1);
        dto.setFechaRegistro(new Date());
        dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // Success means exactly one affected row. A count of 0, or of more than 1, is reported as
        // a save error.
        if (centroCostoDAOMyBatis.agregarCentroCosto(dto) == 1) {
            return new RespuestaGenerica(OK, msjOK);
        } else {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
        }
    }

    @Override
    public RespuestaGenerica editarCentroCosto(CentroCostosDTO dto) {
        // The hospital is resolved through the DAO from the incoming DTO and then used as the list
        // filter. A matching cve counts as a duplicate only when it belongs to a different
        // centroCostoId, so saving a record with its own key passes.
        CentroCostosDTO hospital = centroCostoDAOMyBatis.obtenerHospitalCentroCosto(dto);
        List<CentroCostosDTO> centro = centroCostoDAOMyBatis.listarCentroCostoHospital(hospital);
        if (centro.size() > 0){
            for (CentroCostosDTO item : centro){
                if (item.getCve().equals(dto.getCve()) && !item.getCentroCostoId().equals(dto.getCentroCostoId())){
                    return new RespuestaGenerica(ERROR, "Clave duplicada");
                }
            }
        }
        // As with insert, only an update count of exactly 1 is treated as success.
        if (centroCostoDAOMyBatis.editarCentroCosto(dto) == 1) {
            return new RespuestaGenerica(OK, msjOK);
        } else {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar actualizar");
        }
    }

    @Override
    public RespuestaGenerica desactivarCentroCosto(CentroCostosDTO dto) {
        // Deactivation and activation go through the same mapper call; only this estatus value (0
        // here, 1 below) tells them apart.
        dto.setEstatus(0);
        if (centroCostoDAOMyBatis.ActivarDdesactivarCentroCosto(dto) == 1) {
            return new RespuestaGenerica(OK, msjOK);
        } else {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar desactivar");
        }
    }

    @Override
    public RespuestaGenerica activarCentroCosto(CentroCostosDTO dto) {
        dto.setEstatus(1);
        if (centroCostoDAOMyBatis.ActivarDdesactivarCentroCosto(dto) == 1) {
            return new RespuestaGenerica(OK, msjOK);
        } else {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar activar");
        }
    }
}
