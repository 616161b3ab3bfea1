/*
 * Exposes saving of referrals, counter-referrals and ambulance transfers, plus a patient name
 * lookup, as transactional calls. Each method passes its DTO straight to
 * ReferenciaContrarreferenciaDAO and wraps the DAO's result in an OK RespuestaGenerica. Exceptions
 * from the DAO are not caught, so they reach the caller and roll back the transaction.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.ReferenciaContrarreferenciaDAO;
import com.talvemex.his.mdb.Core.dto.ReferenciaContrarreferenciaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaDTO;
import com.talvemex.his.mdb.Core.services.ReferenciaContrarreferenciaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("seferenciaContrarreferenciaService")
public class ReferenciaContrarreferenciaServiceImpl implements ReferenciaContrarreferenciaService {
    
	private static final Logger logger = LoggerFactory
			.getLogger(ReferenciaContrarreferenciaServiceImpl.class);
	
	@Resource
	ReferenciaContrarreferenciaDAO referenciaContrarreferenciaDAO;
    
    
    /**
     * The saved result is returned under the key exito, the same key used by the other two save
     * methods.
     */
    @Transactional
    @Override
	public RespuestaGenerica guardarCoreReferencia(ReferenciaContrarreferenciaDTO dto) {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito",
    			referenciaContrarreferenciaDAO.guardarCoreReferencia(dto));
	}
    
    @Transactional
    @Override
	public RespuestaGenerica guardarCoreContrarreferencia(ReferenciaContrarreferenciaDTO dto) {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito",
    			referenciaContrarreferenciaDAO.guardarCoreContrarreferencia(dto));
	}
    
    @Transactional
    @Override
	public RespuestaGenerica guardarTrasladoAmbulancia(TrasladoAmbulanciaDTO dto) {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito",
    			referenciaContrarreferenciaDAO.guardarTrasladoAmbulancia(dto));
	}
    
    /**
     * The lookup result is returned under the key paciente instead of exito.
     */
    @Transactional
    @Override
	public RespuestaGenerica obtenerNombreNoExpediente(NombreCompletoDTO dto) {
    	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), 
				"Servicio ejecutado correctamente", "paciente", referenciaContrarreferenciaDAO.obtenerNombreNoExpediente(dto));
	}
}
