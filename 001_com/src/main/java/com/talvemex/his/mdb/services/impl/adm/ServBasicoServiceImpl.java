/*
 * Handles the basic-service catalogue by passing each request to ServBasicoDAOMyBatis and wrapping
 * the DAO result in a RespuestaGenerica with the OK status and the fixed success message. Write
 * operations first normalise or set fields on the incoming DTO (status, default flag, registration
 * date) and then hand that same object to the DAO, so callers see those changes on their own DTO.
 * Only the default toggle turns a thrown exception into an ERROR response; the other methods let
 * exceptions leave the class-level transaction.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.mybatis.adm.ServBasicoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;
import com.talvemex.his.mdb.services.adm.ServBasicoService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ServBasicoService")
@Transactional
public class ServBasicoServiceImpl implements ServBasicoService {

    /*
     * se hacen llaamados a los daomybatis para ejecutar los servicios
     */
    @Autowired
    private ServBasicoDAOMyBatis servBasicoDAOMyBatis;

    /**
     * Status code and message shared by every success response built in this class.
     */
    private int OK = EstatusResponse.OK.getEstatus();

    private String msjOK = "Servicio ejecutado correctamente";

    /**
     * *
     * Obtener el servicio básico por id
     *
     * @param areaId
     * @return
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    @Override
    public RespuestaGenerica obtenerServBasicosId(Integer areaId) throws IllegalAccessException, InvocationTargetException {
        // Unlike the list methods, the single record goes into a map under the key servbasico
        // instead of through the keyed constructor.
        Map<String, Object> informacion = new HashMap<>();
        ServBasicoDTO areaServ = servBasicoDAOMyBatis.obtenerServBasicosId(areaId);
        informacion.put("servbasico", areaServ);
        return new RespuestaGenerica(OK, msjOK, informacion);
    }

    /**
     * *
     * Obtener los servicios básicos activos
     *
     * @param hospitalId
     * @return
     */
    @Override
    public RespuestaGenerica obtenerServBasicaActivas(Integer hospitalId) {
        return new RespuestaGenerica(OK, msjOK, "unidades", servBasicoDAOMyBatis.obtenerServBasicaActivas(hospitalId));
    }

    @Override
    public RespuestaGenerica obtenerServBasico(Integer hospitalId) {
        return new RespuestaGenerica(OK, msjOK, "unidades", servBasicoDAOMyBatis.obtenerServBasico(hospitalId));
    }

    @Override
    public RespuestaGenerica obtenerServiciosBasicosHospital(HospitalDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "unidades", servBasicoDAOMyBatis.obtenerServiciosBasicosHospital(dto));
    }

    @Override
    public RespuestaGenerica guardarServBasico(ServBasicoDTO areaDTO) throws IllegalAccessException, InvocationTargetException {
        // Any status other than exactly 1, including null, is stored as 0; for example 2 becomes 0
        // while 1 stays 1.
        if (areaDTO.getStatus() == null || areaDTO.getStatus() != 1) {
            areaDTO.setStatus(0);
        }

        if (areaDTO.getIndicaDefault() == null || areaDTO.getIndicaDefault() != 1) {
            areaDTO.setIndicaDefault(0);
        }

        // The registration date is stamped with the server time, overwriting whatever the caller
        // sent.
        areaDTO.setFechaRegistro(new java.util.Date());

        return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.guardarServBasico(areaDTO));
    }

    @Override
    public RespuestaGenerica actualizarServBasico(ServBasicoDTO areaDTO) throws IllegalAccessException, InvocationTargetException {

        // Update also overwrites the registration date with the current time.
        areaDTO.setFechaRegistro(new java.util.Date());
        return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.actualizarServBasico(areaDTO));
    }

    @Override
    public RespuestaGenerica activarServBasico(ServBasicoDTO areaDTO) {
        // Activation and deactivation use the same DAO call and differ only in the status written
        // here.
        areaDTO.setStatus(1);
        return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.activarDesactivarServBasico(areaDTO));
    }

    @Override
    public RespuestaGenerica desactivarServBasico(ServBasicoDTO areaDTO) {
        areaDTO.setStatus(0);
        return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.activarDesactivarServBasico(areaDTO));
    }

    @Override
    public RespuestaGenerica defaultServBasico(ServBasicoDTO servBasicoDTO) {
        // Flips the default flag: 1 becomes 0, while 0, null or any other value becomes 1.
        if (Integer.valueOf(1).equals(servBasicoDTO.getIndicaDefault()))
            servBasicoDTO.setIndicaDefault(0);
        else
            servBasicoDTO.setIndicaDefault(1);

        try {
            return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.defaultServBasico(servBasicoDTO));
        } catch (Exception e) {
            // Any DAO failure is reported as an ERROR response carrying the exception message
            // instead of being thrown.
            return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
        }
    }

    @Override
    public RespuestaGenerica eliminarServBasico(ServBasicoDTO areaDTO) {
        return new RespuestaGenerica(OK, msjOK, "exito", servBasicoDAOMyBatis.eliminarServBasico(areaDTO));
    }

}
