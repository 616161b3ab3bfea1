/*
 * Spring service for user accounts: creation and update with RSA-encrypted passwords, registration
 * check and activation, deletion with cleanup of related history and login-attempt records,
 * lookups by id or username, and professional and Keycloak user records. Each method stamps or
 * copies a DTO, hands it to the MyBatis DAO, and wraps the result in a RespuestaGenerica; only
 * obtenerUsuarioUsername uses usuarioDAO. Several methods catch any exception and return ERROR
 * status with the exception message instead of throwing. validarRegistro and activarRegistro carry
 * no @Transactional.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.UsuarioDAO;
import com.talvemex.his.mdb.dao.mybatis.UsuarioDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmHistoricoDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.BitacoraUsuarioIntentoDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioKeycloakDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;
import com.talvemex.his.mdb.services.adm.UsuarioService;
import com.talvemex.his.mdb.util.EncryptRSA;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("usuarioService")
public class UsuarioServiceImpl implements UsuarioService {
	
	private static final Logger logger = LoggerFactory.getLogger(UsuarioServiceImpl.class);

	@Resource
	private UsuarioDAO usuarioDAO;
	
	@Autowired
	private UsuarioDAOMyBatis usuarioDAOMyBatis;
	
	
	@Override
	@Transactional
	public RespuestaGenerica altaUsuario(UsuarioDTO usuarioDTO) throws IllegalAccessException, InvocationTargetException {
		Integer id=null;
		AdmUsuarioDTO admUsuario = new AdmUsuarioDTO();
		// The copy runs before the dates are stamped, so both dates always hold the current time
		// rather than caller values.
		BeanUtils.copyProperties(admUsuario, usuarioDTO);
		admUsuario.setFechaModificacion(new Date());
		admUsuario.setFechaRegistro(new Date());
		EncryptRSA encripta = new EncryptRSA();
		try {
			// The password is replaced by its encrypted form before the insert, so only the
			// ciphertext reaches the DAO.
			admUsuario.setPassword(encripta.encrypt(admUsuario.getPassword()));
			usuarioDAOMyBatis.altaUsuario(admUsuario);
			// The id is read back from the same object after the insert, so it depends on the
			// insert filling userId.
			id = admUsuario.getUserId();
		} catch (Exception e) {
			// A failure in either encryption or insert ends the method normally with ERROR status
			// and the exception text.
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),e.getMessage());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Datos guardados correctamente", "usuario",
				id);
	}
	
	@Override
	public RespuestaGenerica validarRegistro(PacienteDTO pacienteDTO) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Datos obtenidos correctamente", "usuario",
				usuarioDAOMyBatis.validarRegistro(pacienteDTO));
	}



	@Override
	public RespuestaGenerica activarRegistro(UsuarioDTO usuarioDTO) {
		Integer result = null ;
		try {
			// Estatus is forced to 1 on the caller's own DTO before the update.
			usuarioDTO.setEstatus(1);
			result = usuarioDAOMyBatis.activarRegistro(usuarioDTO);
		} catch (Exception e) {
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Datos modificados correctamente", "exito",result );
	}

	

	@Override
	@Transactional
	public RespuestaGenerica actualizarUsuario(UsuarioDTO usuarioDTO) throws IllegalAccessException, InvocationTargetException {
		
		AdmUsuarioDTO admUsuario = new AdmUsuarioDTO();
		BeanUtils.copyProperties(admUsuario, usuarioDTO);
		EncryptRSA encripta = new EncryptRSA();
		
		// Encryption runs only when a password is supplied; a null password is passed to the DAO
		// unchanged.
		if (admUsuario.getPassword() != null) {
			try {
				admUsuario.setPassword(encripta.encrypt(admUsuario.getPassword()));
			} catch (Exception e) {
				return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
			}
		}
		admUsuario.setFechaModificacion(new Date());
		// Every update clears usuarioNuevo to 0.
		admUsuario.setUsuarioNuevo(0);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Datos guardados correctamente", "exito",
				usuarioDAOMyBatis.actualizarUsuario(admUsuario));
	}

	
	@Override
	@Transactional
	public RespuestaGenerica eliminarUsuario(Integer userId) {
		
		AdmHistoricoDTO historico =usuarioDAOMyBatis.obtenerAdmHistroico(userId);
		// The history row and login-attempt records are removed only when a history row exists;
		// without one, attempt records are left untouched.
		if(historico!=null){
			usuarioDAOMyBatis.borrarAdmHistorico(historico);
		
			List<BitacoraUsuarioIntentoDTO> bita=usuarioDAOMyBatis.obtenerBitacoraUsuarioIntento(userId);
			// Attempt records are deleted one at a time, before the user row, so dependent rows go
			// first.
			for(BitacoraUsuarioIntentoDTO valor:bita){
				usuarioDAOMyBatis.eliminarBitacoraUsuarioIntento(valor);
			}
		}
		
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito",
				usuarioDAOMyBatis.eliminarUsuario(userId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerUsuarioId(Integer userId) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "usuario",
				usuarioDAOMyBatis.obtenerUsuarioId(userId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerUsuarioUsername(String Username) {
		
		// The username lookup is the only call routed through usuarioDAO.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "usuario",
				usuarioDAO.obtenerUsuarioUsernameMyBatis(Username));
	}

	
	@Override
	@Transactional
	public RespuestaGenerica altaUsuarioProfesional(UsuarioProfecionalDTO usuarioProfecionalDTO)
			throws IllegalAccessException, InvocationTargetException {
		 Integer id=null;
		
		// The registration date is stamped on the caller's object, and the generated id is read
		// back from it after the insert.
		usuarioProfecionalDTO.setFechaRegistro(new Date());
		try{
		usuarioDAOMyBatis.altaUsuarioProfesional(usuarioProfecionalDTO);
		id=usuarioProfecionalDTO.getUserProfesionalId();
		}catch(Exception e){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),e.getMessage());
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"usuarioProfesional", id);
	}

	
	@Override
	@Transactional
	public RespuestaGenerica actualizarUsuarioProfesional(UsuarioProfecionalDTO usuarioProfecionalDTO)
			throws IllegalAccessException, InvocationTargetException {
		
		// An update also overwrites the registration date with the current time.
		usuarioProfecionalDTO.setFechaRegistro(new Date());
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				usuarioDAOMyBatis.actualizarUsuarioProfesional(usuarioProfecionalDTO));
	}

	
	@Override
	@Transactional
	public RespuestaGenerica eliminarUsuarioProfecional(UsuarioProfecionalDTO usuarioProfecionalDTO)
			throws IllegalAccessException, InvocationTargetException {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito",
				usuarioDAOMyBatis.eliminarUsuarioProfecional(usuarioProfecionalDTO));
	}

	
	@Override
	@Transactional
	public RespuestaGenerica obtenerUsuarioKeycloak(Integer userId) {
		// The empty DTO is replaced by the DAO result; a lookup failure returns ERROR status
		// instead.
		UsuarioKeycloakDTO usuarioKeycloakDTO= new UsuarioKeycloakDTO();
		try{
			usuarioKeycloakDTO=usuarioDAOMyBatis.obtenerUsuarioKeycloak(userId);
		}catch(Exception e){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),e.getMessage());
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente",
				"usuarioKeycloak", usuarioKeycloakDTO);
	}

	@Override
	@Transactional
	public RespuestaGenerica altaUsuarioKeycloak(UsuarioKeycloakDTO usuarioKeycloakDTO)
			throws IllegalAccessException, InvocationTargetException {
		
		// New Keycloak links always start with estatus 1, the fixed registrar "ADMIN" and the
		// current time, overriding caller values.
		usuarioKeycloakDTO.setEstatus(1);
		usuarioKeycloakDTO.setUsuarioRegistro("ADMIN");
		usuarioKeycloakDTO.setFechaRegistro(new Date());
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito",
				usuarioDAOMyBatis.altaUsuarioKeycloak(usuarioKeycloakDTO));
	}

	
}
