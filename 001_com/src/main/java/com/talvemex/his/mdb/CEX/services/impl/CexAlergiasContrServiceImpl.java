/*
 * Exposes reading, inserting, editing and deleting of a patient's allergies, contraindications and
 * impediments as transactional service calls, one group of four methods per kind. Each method
 * hands the incoming AlerContrImpDTO straight to the matching CexAlergiasContrDAO method and wraps
 * whatever that returns in a RespuestaGenerica with OK status and the same message text. Read
 * methods put the DAO result under a list key, while writes put it under "exito". Nothing here
 * checks the DAO result or catches exceptions, so a DAO failure leaves the method instead of
 * producing an error response.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.CEX.dao.CexAlergiasContrDAO;
import com.talvemex.his.mdb.CEX.dto.AlerContrImpDTO;
import com.talvemex.his.mdb.CEX.services.CexAlergiasContrService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Implementación de servicios Alergias y Contraindicasiones
 *
 */
@Service("cexAlergiasContrService")
public class CexAlergiasContrServiceImpl implements CexAlergiasContrService {

	private static final Logger logger = LoggerFactory.getLogger(CexAlergiasContrServiceImpl.class);
	
	@Resource 
	private CexAlergiasContrDAO cexAlergiasContrDAO;
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerAlergiasPaciente(AlerContrImpDTO tabla) {
		// The allergy list goes under "listaAlergias"; the contraindication and impediment reads
		// use "listaContraInd" and "listaImpedimentos", so clients pick the key by the kind they
		// asked for.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaAlergias",cexAlergiasContrDAO.obtenerAlergiasPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica insertaAlergiaPaciente(AlerContrImpDTO tabla) {
		// Whatever the DAO insert returns is passed through unchanged as the "exito" value, and
		// the same pattern holds for every edit and delete below, with the read message text
		// reused.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.insertaAlergiaPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica editaAlergiaPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.editaAlergiaPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminaAlergiaPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.eliminaAlergiaPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerContraPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaContraInd",cexAlergiasContrDAO.obtenerContraPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica insertaContraindicaPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.insertaContraindicaPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica editaContraindicaPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.editaContraindicaPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminaContraindicaPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.eliminaContraindicaPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerImpedimentosPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaImpedimentos",cexAlergiasContrDAO.obtenerImpedimentosPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica insertaImpedimentoPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.insertaImpedimentoPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica editaImpedimentoPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.editaImpedimentoPaciente(tabla));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminaImpedimentoPaciente(AlerContrImpDTO tabla) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente", "exito",cexAlergiasContrDAO.eliminaImpedimentoPaciente(tabla));
	}

	
}
