/*
 * Maintains the holiday catalogue. Every method except the lookup by id first reads the logged-in
 * UsuarioAdminDTO. It lets the user through only if the seventh character of the permission string
 * is 1 or the user is root; otherwise it returns status 0 with a message instead of throwing. Save
 * and update reject a date already held by another record by returning OK with "exito" 2, and
 * otherwise "exito" holds the DAO result. The duplicate lookup goes through the MyBatis mapper on
 * save but through CatDiaFestivoDAO on update.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.CatDiaFestivoDAO;
import com.talvemex.his.admin.mdb.service.CatDiaFestivoService;
import com.talvemex.his.mdb.dao.mybatis.CatDiaFestivoMybatis;
import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CatDiaFestivoService")
@Transactional
public class CatDiaFestivoServiceImpl implements CatDiaFestivoService {

	@Resource
	private CatDiaFestivoDAO catDiaFestivoDAO;

	@Autowired
	CatDiaFestivoMybatis catDFestivoDAO;

	@Override
	public RespuestaGenerica guardardiafestivo(CatDiaFestivoDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		// position 6 of the permission string grants access to holidays; root users always pass
		if(Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(6))) != 1 && usuario.getRoot() != 1){
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}
		int exito = 0;
		// Any existing holiday on the same date, found through the MyBatis mapper, blocks the
		// insert.
		List<CatDiaFestivoDTO> fechas = catDFestivoDAO.obtenerFechasbyfecha(dto.getFecha());
		if(fechas.size() == 0) {
			// The server sets the registration date only on insert; updates keep whatever the
			// request sends.
			dto.setFechaRegistro(new Date());
			exito = catDiaFestivoDAO.guardardiafestivo(dto);
		}else {
			exito = 2;
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",exito);
	}

	@Override
	public RespuestaGenerica actualizardiafestivo(CatDiaFestivoDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(6))) != 1 && usuario.getRoot() != 1){
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}
		int exito = 0;
		List<CatDiaFestivoDTO> fechas = catDiaFestivoDAO.obtenerFechasbyfecha(dto.getFecha());
		// Drops the record being edited from the matches, so a holiday can be saved again with its
		// own date. Editing id 4 on a date held only by id 4 leaves an empty list and the update
		// runs, while a second holder of that date leaves one entry and gives 2.
		fechas.removeIf(f -> f.getId().equals(dto.getId()));
		if(fechas.size() == 0) {
			exito = catDiaFestivoDAO.actualizardiafestivo(dto);
		}else {
			exito = 2;
		}
		
		

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",  exito);
	}

	@Override
	public RespuestaGenerica eliminardiafestivo(CatDiaFestivoDTO catDiaFestivoDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(6))) != 1 && usuario.getRoot() != 1){
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}
		// There is no existence check, and "exito" is the DAO's delete result.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",  catDiaFestivoDAO.eliminardiafestivo(catDiaFestivoDTO));

	}

	@Override
	public RespuestaGenerica obtenerdiafestivoid(Integer id) {
		// Read without the permission check, and returned under the key "exito" rather than a list
		// key.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",  catDFestivoDAO.obtenerdiafestivoid(id));
	}

	@Override
	public RespuestaGenerica obtenerdiasfestivos() {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if(Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(6))) != 1 && usuario.getRoot() != 1){
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		}
		// The full list goes under "listadiasfestivos".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listadiasfestivos",  catDFestivoDAO.obtenerdiasfestivos());
	}

}
