/*
 * Thin service over the generics DAO. Two reads return DAO lists in a reply under fixed keys,
 * while create, edit and delete turn the DAO outcome into an OK or ERROR reply. Each public method
 * runs in a transaction through its own method-level annotation, since the class itself carries
 * none.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.CEX.dao.GenericosDAO;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;
import com.talvemex.his.mdb.CEX.services.GenericosService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("genericosService")
public class GenericosServiceImpl implements GenericosService {

    /**
     * Status codes taken from EstatusResponse for the write replies; the read methods look up the
     * OK code directly instead.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    
    @Resource
    private GenericosDAO genericosDAO;

    @Override
    @Transactional
    public RespuestaGenerica obtenerListaPrincipiosActivos(PrincipiosActivosDTO dto) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaPrincipiosActivos", genericosDAO.obtenerListaPrincipiosActivos(dto));
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerListaGenericos() {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaGenericos", genericosDAO.obtenerListaGenericos());
    }

    @Override
    @Transactional
    public RespuestaGenerica altaGenerico(GenericosDTO dto) throws IllegalAccessException, InvocationTargetException {
        // Only a DAO result of exactly 1 counts as saved, so 0 or any other value returns ERROR,
        // while exceptions from the DAO propagate to the caller.
        if (genericosDAO.altaGenerico(dto) != 1) {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
        }
        return new RespuestaGenerica(OK, msjOK);
    }

    @Override
    @Transactional
    public RespuestaGenerica editarGenerico(GenericosDTO dto) throws IllegalAccessException, InvocationTargetException {
        // Same rule as altaGenerico: the edit counts as done only when the DAO returns exactly 1.
        if (genericosDAO.editarGenerico(dto) != 1) {
            return new RespuestaGenerica(ERROR, "No se pudo realizar la opracion solicitada.");
        }
        return new RespuestaGenerica(OK, msjOK);
    }

    @Override
    @Transactional
    public RespuestaGenerica eliminarGenerico(GenericosDTO dto) {
        try {
            genericosDAO.eliminarGenerico(dto);
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar eliminar, es posible que el genérico este siendo utilizado en otro modulo del sistema.");
        }        
        return new RespuestaGenerica(OK, msjOK);
    }
    
}
