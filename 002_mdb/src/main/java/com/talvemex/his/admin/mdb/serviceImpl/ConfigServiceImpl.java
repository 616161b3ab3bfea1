/*
 * Stores and reads each hospital's configuration as JSON text. guardarConfig takes hospitalId and
 * configuracion from a map, serializes configuracion with the Codehaus Jackson ObjectMapper and
 * saves the result through ConfigDAO, and obtenerConfiguracion returns the stored configuration
 * for one hospital.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.admin.mdb.repository.ConfigDAO;
import com.talvemex.his.admin.mdb.service.ConfigService;
import com.talvemex.his.mdb.dto.CoreConfigDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Resource;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ConfigService")
@Transactional
public class ConfigServiceImpl implements ConfigService {

	@Resource
	private ConfigDAO configDAO;


	@Override
	public RespuestaGenerica guardarConfig(Map<String, Object> datos) {
		ObjectMapper mapper = new ObjectMapper();
		CoreConfigDTO entidad = new CoreConfigDTO();
		// The cast needs an Integer under hospitalId; a Long or String there throws
		// ClassCastException, and a missing key gives null.
		entidad.setHospitalId((Integer)datos.get("hospitalId"));
		try {
			// If serialization throws, the stack trace is printed and the entity is saved with
			// configuracion unset.
			entidad.setConfiguracion(mapper.writeValueAsString(datos.get("configuracion")));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", this.configDAO.guardarCoreConfig(entidad));
	}

	@Override
	public RespuestaGenerica obtenerConfiguracion(Integer hospitalId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "configuracion", this.configDAO.obtenerConfiguracion(hospitalId));
	}

}
