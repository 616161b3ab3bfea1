/*
 * Serves the catalogue of generic medicines and active ingredients: reads pass straight through
 * the GenericosDAO, while create, edit and delete first check the logged-in user's permissions.
 * The user comes from the Spring Security context and must be a UsuarioAdminDTO; access is granted
 * when the permission string has '1' at index 9 or the root flag is 1. Deletion additionally
 * refuses when any medication still references the generic. Each method declares its own
 * transaction, since the class itself is not annotated.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.GenericosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.HospitalDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.GenericosService;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("genericosService")
public class GenericosServiceImpl implements GenericosService {
	/**
	 * Status codes for the OK and ERROR responses built below.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Resource
	private GenericosDAO genericosDAO;


	@Autowired
	private HospitalDAOMyBatisAdmin hospitalDAOMyBatisAdmin;
	
	
	
	@Transactional
	@Override
	public RespuestaGenerica obtenerListaPrincipiosActivos(PrincipiosActivosDTO principioActivoDTO) {
		
		// Passes the filter DTO straight to the DAO and returns the list under
		// "listaPrincipiosActivos".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaPrincipiosActivos", genericosDAO.obtenerListaPrincipiosActivos(principioActivoDTO));
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerListaGenericos() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"listaGenericos", genericosDAO.obtenerListaGenericos());
	}

	@Transactional
	@Override
	public RespuestaGenerica altaGenerico(GenericosDTO genericoDTO) throws InvocationTargetException, IllegalAccessException {
		// The principal is cast directly, so any other principal type raises ClassCastException.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO)auth.getPrincipal();
		// Reads the tenth character of the permission string: e.g. "0000000001" yields '1', parsed
		// to 1, and passes. A shorter string throws StringIndexOutOfBoundsException and a
		// non-digit throws NumberFormatException, both before the root check is reached.
		if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(9))) == 1 || usuario.getRoot() == 1){
			int ok = genericosDAO.altaGenerico(genericoDTO); 
			// The DAO result is treated as an affected-row count; anything other than exactly 1 is
			// reported as an error.
			if (ok != 1) {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}
			return new RespuestaGenerica(OK, msjOK);
		}else {
			return new RespuestaGenerica(ERROR, "No cuenta con los permisos para realizar esta acción");
		}
	}

	@Transactional
	@Override
	public RespuestaGenerica editarGenerico(GenericosDTO genericoDTO) throws InvocationTargetException, IllegalAccessException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO)auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(9))) == 1 || usuario.getRoot() == 1){
			int ok = genericosDAO.editarGenerico(genericoDTO);
			// Same rule as altaGenerico: the update must touch exactly one row.
			if (ok != 1) {
				return new RespuestaGenerica(ERROR, "No se pudo realizar la opracion solicitada.");
			}
			return new RespuestaGenerica(OK, msjOK);
		}else {
			return new RespuestaGenerica(ERROR, "No cuenta con los permisos para realizar esta acción");
		}
	}

	@Transactional
	@Override
	public RespuestaGenerica eliminarGenerico(GenericosDTO genericoDTO) throws InvocationTargetException, IllegalAccessException {

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO)auth.getPrincipal();
		if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(9))) == 1 || usuario.getRoot() == 1){
			// Medications linked to this generic; the generic may only be deleted when this list
			// is empty.
			List<CexMedicamentosMaterialesDTO> medicamentos = hospitalDAOMyBatisAdmin.obtenerMedicamentosByGenericos(genericoDTO.getGenericoId());
			if(medicamentos.size()==0){
				int ok = genericosDAO.eliminarGenerico(genericoDTO);
				if(ok==0){
					// Throwing an unchecked exception makes Spring roll back this transaction and
					// propagates to the caller instead of returning a RespuestaGenerica.
					throw new RuntimeException("Ocurrió un error al eliminar el registro.");
				}
				return new RespuestaGenerica(ok,"Registro eliminado correctamente.");
			}
			// Reached when at least one medication still uses the generic; nothing is deleted.
			return new RespuestaGenerica(ERROR,"No fue posible eliminar el registro, es posible que el genérico esté siendo utilizado en otro módulo del sistema.");

		}else {
			return new RespuestaGenerica(ERROR, "No cuenta con los permisos para realizar esta acción");
		}
	}



}
