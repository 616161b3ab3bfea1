/*
 * Keeps a per-user history of passwords encrypted with EncryptRSA. Saving encrypts the given
 * password before insert. The lookup decrypts every stored entry for the user and reports whether
 * the candidate password matches any of them. The other two methods return the whole history, or
 * one entry by id, inside a RespuestaGenerica.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.mybatis.adm.HistoricoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmHistoricoDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.HistoricoDTO;
import com.talvemex.his.mdb.services.adm.HistoricoService;
import com.talvemex.his.mdb.util.EncryptRSA;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("historicoService")
public class HistoricoServiceImpl implements HistoricoService
{

    private static final Logger logger = LoggerFactory.getLogger(HistoricoServiceImpl.class);
    
    @Autowired
    private HistoricoDAOMyBatis historicoDAOMyBatis;
    
    @Override
    @Transactional
    public RespuestaGenerica obtenerHistoricoUserId(HistoricoDTO historicoDTO) 
    		throws IllegalAccessException, InvocationTargetException {
    	
    	EncryptRSA encripta = new EncryptRSA();
    	List <HistoricoDTO> hist = historicoDAOMyBatis.obtenerHistoricoUserId(historicoDTO.getUserId());
    	Integer validar = 0;
    	
    	// The list is walked from last to first, and the loop does not stop on a match. The result
    	// is 1 if any stored password equals the candidate, else 0. An empty history yields 0.
    	for (int lista =  hist.size()-1; lista >= 0 ; lista--){
			
				String pas;
				try {
					pas = encripta.decrypt(hist.get(lista).getPassword());
					if(pas.equals(historicoDTO.getPassword())){
						validar = 1;
					}
				} catch (Exception e) {
					// A decryption failure on any entry ends the whole check with ERROR status and
					// the exception as payload, so no 0/1 answer is given.
					return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "error", "historico", e);
				}
				
			}
    	
    	
    	
		
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "historico", validar);
    }
    
    @Override
    @Transactional
    public RespuestaGenerica guardarHistorico(HistoricoDTO historicoDTO) throws IllegalAccessException, InvocationTargetException {
    	
    	AdmHistoricoDTO admHistorico = new AdmHistoricoDTO();
    	admHistorico.setUserId(historicoDTO.getUserId());
    	// The copy overwrites matching properties of admHistorico, including the plain password
    	// that is encrypted next.
    	BeanUtils.copyProperties(admHistorico,historicoDTO);    	
    	// the insert reads the user id from admUsuario.userId
    	AdmUsuarioDTO admUsuario = new AdmUsuarioDTO();
    	admUsuario.setUserId(historicoDTO.getUserId());
    	admHistorico.setAdmUsuario(admUsuario);
    	EncryptRSA encripta = new EncryptRSA();    	
    	try{
    		// If encryption fails, the error is logged and ERROR is returned before anything is
    		// inserted.
    		admHistorico.setPassword(encripta.encrypt(admHistorico.getPassword()));
    	}catch (Exception e) {
    		logger.error("Error al cifrar el historico", e);
    		return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "Ocurrió un error al intentar guardar el historico");
    	}
    	
    	admHistorico.setFechaRegistro(new Date());  
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", historicoDAOMyBatis.guardarHistorico(admHistorico));
    }

	@Override
	@Transactional
	public RespuestaGenerica obtenerHistoricoCpl() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "historico",  historicoDAOMyBatis.obtenerHistoricoCpl());
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerHistoricoId(Integer historicoId)
			throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();
		HistoricoDTO historicoDTO = historicoDAOMyBatis.obtenerHistoricoId(historicoId);
    	informacion.put("historico", historicoDTO);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	
	
}
