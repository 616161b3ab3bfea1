/*
 * Backs a directory of professionals. It offers a search list, per-professional details gathered
 * from five queries, and, for a username and password pair, a check against the stored credential
 * followed by the user's cedulas and name data. Results are wrapped in RespuestaGenerica with
 * EstatusResponse status codes.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.Core.dto.DirecctorioDTO;
import com.talvemex.his.mdb.URG.dao.DirectorioDAO;
import com.talvemex.his.mdb.URG.services.DirectorioService;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.UsuarioDAO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.UserDTO;
import com.talvemex.his.mdb.util.EncryptRSA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("directorioService")
@Transactional
public class DirectorioServiceImpl implements DirectorioService {

	@Resource
	private DirectorioDAO directorioDAO;
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	@Resource
	private UsuarioDAO usuarioDAO;

	/**
	 * Passes the search DTO straight to the DAO and returns the list under "listaProf".
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
	@Override
	public RespuestaGenerica ListaBusquedaProf(DirecctorioDTO dto) {
		return new RespuestaGenerica(
			EstatusResponse.OK.getEstatus(),
			"datos obtenidos correctamente",
			"listaProf",
			directorioDAO.ListaBusquedaProf(dto));
	}

	/**
	 * Collects five lists keyed "cedulas", "ServiciosEsp", "roles", "telefonos" and "correos",
	 * each queried by the DTO's admProfGralId.
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
	@Override
	public RespuestaGenerica obtenerDetallesProf(DirecctorioDTO dto) {

		Map<String,Object> informacion = new HashMap();

		informacion.put("cedulas", directorioDAO.obtenerCedulas(dto.getAdmProfGralId()));
		informacion.put("ServiciosEsp", directorioDAO.obtenerServEsp(dto.getAdmProfGralId()));
		informacion.put("roles", directorioDAO.obtenerRoles(dto.getAdmProfGralId()));
		informacion.put("telefonos", directorioDAO.obtenerTelefonos(dto.getAdmProfGralId()));
		informacion.put("correos", directorioDAO.obtenerCorreos(dto.getAdmProfGralId()));

		return new RespuestaGenerica(
			EstatusResponse.OK.getEstatus(),
			"datos obtenidos correctamente",
			"detalles",
			informacion);
	}

	/**
	 * Returns ERROR for an unknown user or a password that does not match. On a match it returns
	 * the user's cedulas and profile data together under "listaProf".
	 */
	@SuppressWarnings({"rawtypes","unchecked"})
	@Override
	public RespuestaGenerica obtenerCedulasUsername(String username, String password) {

		try {

			// Obtenemos la información del usuario para validar la contraseña
			AdmUsuarioDTO user = usuarioDAO.obtenerUsuarioUsernameMyBatis(username);

			if(user == null)
				return new RespuestaGenerica(
					EstatusResponse.ERROR.getEstatus(),
					"El usuario no existe");
			
			EncryptRSA encripta = new EncryptRSA();

			// Compares the given password with the decrypted stored value. A null password throws,
			// and the catch turns that into an ERROR response.
			if(!password.equals(encripta.decrypt(user.getPassword())))
				return new RespuestaGenerica(
					EstatusResponse.ERROR.getEstatus(),
					"Contraseña incorrecta");
			
			
			Map<String,Object> respuesta = new HashMap<String,Object>();
			List<Map> cedulas = directorioDAO.obtenerCedulasUsername(username);
			// If validarUsername returns null, the setter call below throws and the catch returns
			// ERROR.
			UserDTO datos = profesionalRolDAO.validarUsername(username);
			// The full name is built as surname, optional second surname, comma, given name. For
			// example, X, null, Z gives "X, Z", and X, Y, Z gives "X Y, Z".
			datos.setNombreCompleto(datos.getpApellido()
					+ (datos.getsApellido() == null ? "" : " " + datos.getsApellido())
					+ ", " + datos.getNombre());
	
			respuesta.put("cedulas", cedulas);
			respuesta.put("datos",datos);
	
			return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus(),
				"datos obtenidos correctamente",
				"listaProf",
				respuesta);
		    
		} catch (Exception e) {
			return new RespuestaGenerica(
				EstatusResponse.ERROR.getEstatus(),
				e.getMessage());
		}
	}
}
