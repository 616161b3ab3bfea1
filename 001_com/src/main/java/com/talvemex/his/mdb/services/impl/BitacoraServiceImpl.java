/*
 * Logbook service that converts between the web-facing BitacoraDTO and the persistence-side
 * MonBitacoraDTO and delegates each read or write to BitacoraDAO. Each operation wraps its result
 * in a RespuestaGenerica carrying the OK status. Writes copy every matching bean property first
 * and then override the server-controlled fields.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.BitacoraDAO;
import com.talvemex.his.mdb.dto.BitacoraDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.BitacoraService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("bitacoraService")
public class BitacoraServiceImpl implements BitacoraService {

    private static final Logger logger = LoggerFactory.getLogger(BitacoraServiceImpl.class);

    @Resource
    private BitacoraDAO bitacoraDAO;

    @Override
    @Transactional
    public RespuestaGenerica obtenerBitacoraId(Integer bitacoraId) throws IllegalAccessException,
        InvocationTargetException {
        // Gives the single record a key in a map, so the response body can name the record
        // "bitacora".
        Map<String, Object> informacion = new HashMap<>();
        BitacoraDTO bitacoraDTO = new BitacoraDTO();
        MonBitacoraDTO monBitacora = bitacoraDAO.obtenerBitacoraId(bitacoraId);
        // Apache BeanUtils takes the destination first, so this fills the new DTO from the DAO
        // result by matching property names.
        BeanUtils.copyProperties(bitacoraDTO, monBitacora);
        informacion.put("bitacora", bitacoraDTO);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                informacion);
    }

    @Override
    @Transactional
    public RespuestaGenerica guardarBitacora(BitacoraDTO bitacoraDTO)
        throws IllegalAccessException, InvocationTargetException {
        logger.info("######### Guardando una Bitacora ########");
        MonBitacoraDTO monBitacora = new MonBitacoraDTO();
        // The incoming DTO is the source here, the reverse of the read path above.
        BeanUtils.copyProperties(monBitacora, bitacoraDTO);
        // Set after the copy, so any registration date the caller sent is replaced by the server's
        // current time.
        monBitacora.setFechaRegistro(new Date());
        // The author is taken from the authenticated principal, overriding any user value that
        // came in the DTO.
        monBitacora.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                "exito",
                bitacoraDAO.guardarBitacora(monBitacora));
    }

    @Override
    @Transactional
    public RespuestaGenerica actualizarBitacora(BitacoraDTO bitacoraDTO)
        throws IllegalAccessException, InvocationTargetException {
        MonBitacoraDTO monBitacora = new MonBitacoraDTO();
        BeanUtils.copyProperties(monBitacora, bitacoraDTO);
        // An update also resets the registration date to now, but unlike a save it keeps whatever
        // user value was copied from the DTO.
        monBitacora.setFechaRegistro(new Date());
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                "exito",
                bitacoraDAO.actualizarBitacora(monBitacora));
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerBitacoraByActor(Integer actorId) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                "bitacora",
                bitacoraDAO.obtenerBitacoraByActor(actorId));
    }

    @Override
    public RespuestaGenerica obtenerBitacoraByFecha(Date fechaRegistro) {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                "bitacora",
                bitacoraDAO.obtenerBitacoraByFecha(fechaRegistro));
    }
}
