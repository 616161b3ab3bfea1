/*
 * Runs the same list, create, edit and deactivate flow for EAR URG records, spread across several
 * DAOs. AdmEarUrgDAOMyBatis lists and writes, admEarUrgDAOMybatis2 loads a stored record by id,
 * and HospitalDAOMybatis checks whether a number is taken. Create stamps active status, the
 * current date and the user. Edit and deactivate first load the stored record through
 * getEarUrgId(). A duplicate answers status 2, a write succeeds only when the DAO returns 1, and
 * each public method runs in a Spring transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.admEarUrgDAOMybatis2;
import com.talvemex.his.admin.mdb.service.AdmEarUrgService;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.AdmEarUrgDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AdmEarUrgService")
@Transactional
public class AdmEarUrgServiceImpl implements AdmEarUrgService{
	
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private static final Logger logger = LoggerFactory.getLogger(AdmEarUrgServiceImpl.class);
	
	@Resource
    private AdmEarUrgDAOMyBatis admEarUrgDAOMyBatis;
	@Resource
    private HospitalDAOMybatis hospitalDAOMybatis;
	@Resource
	private admEarUrgDAOMybatis2 admEarUrgDAOMyBatis2;
	@Resource
    private HospitalDAO hospitalDAO;
	
	@Override
	public RespuestaGenerica listarEarUrgSala(AdmEARURGDTO admEarUrgDTO) {
		return new RespuestaGenerica(OK, msjOK, "listaEarUrg", admEarUrgDAOMyBatis.listarEarUrgSala(admEarUrgDTO));
	}
	
	@Override
	public RespuestaGenerica listarTipoEarURG(TipoEarDTO tipoEarDTO) {
		// The TipoEarDTO argument is not forwarded, because listarTipoEarURG takes no parameters.
		return new RespuestaGenerica(OK, msjOK, "listaTipoEar", admEarUrgDAOMyBatis.listarTipoEarURG());
	}
	
	@Override
	public RespuestaGenerica agregarEarUrg(AdmEARURGDTO admEarUrgDTO) {
		// The whole DTO goes to the duplicate check, so any fields obtenerClavesURG reads must
		// already be set.
		boolean claveDuplicada = hospitalDAOMybatis.obtenerClavesURG(admEarUrgDTO);
		if (!claveDuplicada) {
			// Estatus (1 = Activo)
			admEarUrgDTO.setEstatus(1); 
			// The registration date comes from the server clock at the moment of the call.
			admEarUrgDTO.setFechaRegistro(new Date());
			// Needs an authenticated user in the Spring Security context to supply the creator
			// name.
			admEarUrgDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			admEarUrgDTO.setEstatusId(1);
			
	        if(admEarUrgDAOMyBatis.guardarEarUrg(admEarUrgDTO).intValue() == 1) {
	            return new RespuestaGenerica(OK, msjOK);
	        }
	        return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
		}
        return new RespuestaGenerica(2, "Clave duplicada");
	}
	
	@Override
	public RespuestaGenerica editarEarUrg(AdmEARURGDTO admEarUrgDTO) {
		AdmEARURGDTO earUrgDB = null;
		boolean claveDuplicada = hospitalDAOMybatis.obtenerClavesURG(admEarUrgDTO);
		// The stored record is the baseline for the duplicate exemption below, and it must exist
		// because getNumero() is called on it.
		earUrgDB = admEarUrgDAOMyBatis2.obtenerEAR(admEarUrgDTO.getEarUrgId());

		// Keeping the current number clears the flag, so only a changed number that the check
		// reports as taken is rejected.
		if (earUrgDB.getNumero().equals(admEarUrgDTO.getNumero()))
			claveDuplicada = false;
		
		if (!claveDuplicada) {
			earUrgDB.setNumero(admEarUrgDTO.getNumero());
			earUrgDB.setDescripcion(admEarUrgDTO.getDescripcion());
			earUrgDB.setCensable(admEarUrgDTO.getCensable());
			earUrgDB.setCentroCostoId(admEarUrgDTO.getCentroCostoId());
			
	        // A result of exactly 1 means success; any other value returns ERROR.
	        if(admEarUrgDAOMyBatis.actualizarEarUrg(admEarUrgDTO).intValue() == 1) {
	            return new RespuestaGenerica(OK, msjOK);
	        }
	        return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar actualizar");
		}
        return new RespuestaGenerica(2, "Clave duplicada");
	}

	@Override
	public RespuestaGenerica eliminarEarUrg(AdmEARURGDTO admEarUrgDTO) {
		// Deactivation works on the stored record, so the input only needs getEarUrgId(), and the
		// stored fields are sent back with estatus 0.
		AdmEARURGDTO earUrgDB = admEarUrgDAOMyBatis2.obtenerEAR(admEarUrgDTO.getEarUrgId());
		
		// Estatus (0 = Inactivo)
		earUrgDB.setEstatus(0);
		
		if (admEarUrgDAOMyBatis.eliminarEarUrg(earUrgDB).intValue() == 1) {
            return new RespuestaGenerica(OK, msjOK);
        }
        return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar desactivar");
	}
}
