/*
 * Serves record-type catalog operations and returns each result as a RespuestaGenerica with OK
 * status. Lookups and updates go through the MyBatis DAO, while new records are saved through the
 * separate TipoExpedienteDAO. Values move between the caller's TipoExpedienteDTO and the stored
 * CatTipoExpedienteDTO by BeanUtils.copyProperties, which copies same-named properties from its
 * second argument into its first. On each write, status and date are set after the copy, so
 * callers cannot supply them.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.TipoExpedienteDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.TipoExpedienteDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.TipoExpedienteDTO;
import com.talvemex.his.mdb.services.adm.TipoExpedienteService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("tipoExpedienteService")
public class TipoExpedienteServiceImpl implements TipoExpedienteService {

    private static final Logger logger = LoggerFactory
            .getLogger(TipoExpedienteServiceImpl.class);

    @Resource
    private TipoExpedienteDAO tipoExpedienteDAO;

    @Autowired
    private TipoExpedienteDAOMyBatis tipoExpedienteDAOMyBatis;

    @Override
    @Transactional
    public RespuestaGenerica obtenerTipoExpedienteId(Integer tipoExpedienteId) throws IllegalAccessException, InvocationTargetException {
        Map<String, Object> informacion = new HashMap<String, Object>();
        TipoExpedienteDTO tipoExpedienteDTO = new TipoExpedienteDTO();
        // A null lookup result makes the next copy throw instead of returning an empty record,
        // because BeanUtils rejects a null source bean.
        CatTipoExpedienteDTO admTipoExpediente = tipoExpedienteDAOMyBatis.obtenerTipoExpedienteId(tipoExpedienteId);
        BeanUtils.copyProperties(tipoExpedienteDTO, admTipoExpediente);
        // The DTO is wrapped in a map under "tipoExpediente", so the response nests it under that
        // key.
        informacion.put("tipoExpediente", tipoExpedienteDTO);
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);

    }

    @Override
    public RespuestaGenerica obtenerTipoExpedienteByDetalle(Integer detalleId) {
        return null;
    }

    @Override
    @Transactional
    public RespuestaGenerica obtenerTipoExpedienteCpl() {
        // The catalog list is passed straight through under "tipoExpediente" and is not converted
        // to TipoExpedienteDTO.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "tipoExpediente", tipoExpedienteDAOMyBatis.obtenerTipoExpedienteCpl());
    }

    @Override
    @Transactional
    public RespuestaGenerica guardarTipoExpediente(TipoExpedienteDTO tipoExpedienteDTO) throws IllegalAccessException, InvocationTargetException {
        logger.info("######### Guardando una agenda ########");
        CatTipoExpedienteDTO admTipoExpediente = new CatTipoExpedienteDTO();
        // The copy runs before status and date are set; if the order were reversed, values from
        // the incoming DTO would replace them.
        BeanUtils.copyProperties(admTipoExpediente, tipoExpedienteDTO);
        admTipoExpediente.setStatus(1);
        admTipoExpediente.setFecha(new Date());
        // The "exito" entry carries whatever the DAO save returns.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", tipoExpedienteDAO.guardarTipoExpediente(admTipoExpediente));
    }

    @Override
    @Transactional
    public RespuestaGenerica actualizarTipoExpediente(TipoExpedienteDTO tipoExpedienteDTO) throws IllegalAccessException, InvocationTargetException {

        CatTipoExpedienteDTO admTipoExpediente = new CatTipoExpedienteDTO();
        BeanUtils.copyProperties(admTipoExpediente, tipoExpedienteDTO);

        tipoExpedienteDAOMyBatis.obtenerTipoExpedienteId(tipoExpedienteDTO.getTipoExpedienteId());

        // Each update forces status to 1 and restamps the date with the current time, so an
        // updated record ends with status 1 whatever it held before.
        admTipoExpediente.setStatus(1);
        admTipoExpediente.setFecha(new Date());

        return new RespuestaGenerica(
                EstatusResponse.OK.getEstatus(),
                "datos obtenidos correctamente",
                "exito",
                tipoExpedienteDAOMyBatis.actualizarTipoExpediente(admTipoExpediente));
    }
}
