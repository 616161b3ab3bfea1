/*
 * Manages EAR BQR records: listing them by room and by type, creating, editing and deactivating
 * them. Each call returns a RespuestaGenerica with a status code and a message, and listings also
 * carry the DAO result under a named key. Create and edit first ask HospitalDAO whether the
 * hospital id and number pair is already taken, and they answer status 2 with "Clave duplicada"
 * when it is. Writes report OK only when the DAO returns exactly 1. The class-level @Transactional
 * makes each public method run in its own Spring transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.AdmEarBqrDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.service.AdmEarBqrService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import javax.annotation.Resource;

import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AdmEarBqrService")
@Transactional
public class AdmEarBqrServiceImpl implements AdmEarBqrService{
	
	/**
	 * Status codes come from EstatusResponse once per instance, while the duplicate-key answer
	 * uses the literal 2 instead.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
    private AdmEarBqrDAO admEarBqrDAO;
	@Resource
    private HospitalDAO hospitalDAO;
	
	@Override
	public RespuestaGenerica listarEarBqrSala(AdmEARBQRDTO admEarBqrDTO) {
		// The DAO list is returned as is under "listaEarBqr", so an empty result still answers OK.
		return new RespuestaGenerica(OK, msjOK, "listaEarBqr", admEarBqrDAO.listarEarBqrSala(admEarBqrDTO));
	}
	
	@Override
	public RespuestaGenerica listarTipoEarBQR(TipoEarDTO tipoEarDTO) {
		return new RespuestaGenerica(OK, msjOK, "listaTipoEar", admEarBqrDAO.listarTipoEarBQR(tipoEarDTO));
	}
	
	@Override
	public RespuestaGenerica agregarEarBqr(AdmEARBQRDTO admEarBqrDTO) {
		// The check uses the hospital id plus the number, and true sends the call straight to the
		// status 2 answer.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(admEarBqrDTO.getHospitalId(), admEarBqrDTO.getNumero());
		if (!claveDuplicada) {
			// Estatus (1 = Activo)
			admEarBqrDTO.setEstatus(1); 
			// Records the authenticated user's name as creator, so an authentication must be
			// present in the security context.
			admEarBqrDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			admEarBqrDTO.setEstatusId(1);
			
	        // Any result other than 1, including 0, falls through to the ERROR response.
	        if(admEarBqrDAO.guardarAdmEarBqr(admEarBqrDTO).intValue() == 1) {
	            return new RespuestaGenerica(OK, msjOK);
	        }
	        return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
		}
        return new RespuestaGenerica(2, "Clave duplicada");
	}
	
	@Override
	public RespuestaGenerica editarEarBqr(AdmEARBQRDTO admEarBqrDTO) {
		boolean claveDuplicada = hospitalDAO.obtenerClaves(admEarBqrDTO.getHospitalId(), admEarBqrDTO.getNumero());
		String admEarBqrNumero = admEarBqrDAO.obtenerAdmEarBqrNumero(admEarBqrDTO.getEarBqrId());
		
		// Resubmitting the record's own stored number clears the duplicate flag; for example,
		// stored "A1" and incoming "A1" proceed even if the lookup reported "A1" as taken.
		if (admEarBqrNumero.equals(admEarBqrDTO.getNumero()))
			claveDuplicada = false;
		
		if (!claveDuplicada) {
	        if(admEarBqrDAO.actualizarAdmEarBqr(admEarBqrDTO).intValue() == 1) {
	            return new RespuestaGenerica(OK, msjOK);
	        }
	        return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar actualizar");
		}
        return new RespuestaGenerica(2, "Clave duplicada");
	}

	@Override
	public RespuestaGenerica eliminarEarBqr(AdmEARBQRDTO admEarBqrDTO) {
		// Estatus (0 = Inactivo)
		admEarBqrDTO.setEstatus(0);
		
		// Deactivation is a status update rather than a delete, and the caller's DTO is sent with
		// estatus forced to 0.
		if (admEarBqrDAO.actualizarAdmEarBqrEstatus(admEarBqrDTO).intValue() == 1) {
            return new RespuestaGenerica(OK, msjOK);
        }
        return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar desactivar");
	}
}
