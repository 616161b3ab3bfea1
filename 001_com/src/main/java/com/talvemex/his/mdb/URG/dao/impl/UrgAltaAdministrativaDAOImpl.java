/*
 * Supports an administrative discharge from the emergency module. It cancels prescriptions and
 * clinical requests, lists consultations, tests an event for account separation or a lock, and
 * computes the event's remaining balance. Both cancelling methods catch any exception, log it, and
 * return 1 on success and 0 on failure instead of throwing, so callers must check the returned
 * int.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.URG.dao.UrgAltaAdministrativaDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.UrgAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("urgAltaAdministrativaDAO")
public class UrgAltaAdministrativaDAOImpl implements UrgAltaAdministrativaDAO {

	private static final Logger logger = LoggerFactory.getLogger(UrgAltaAdministrativaDAOImpl.class);

	@Autowired
	UrgAltaAdministrativaDAOMyBatis urgAltaAdministrativaDAOMyBatis;

	@Override
	public int anularPrescripcionesAltaAdministrativa(HspAltaAdministrativaDTO dto) {
		try {	
			urgAltaAdministrativaDAOMyBatis.anularPrescripcionesAltaAdministrativa(dto);
		} catch (Exception e) {
			logger.error("Error al anular prescripciones en alta administrativa", e);
			return 0;
		}
		return 1;
	}

	@Override
	public int anularPeticionesClinicas(HspAltaAdministrativaDTO dto) {
		try {
		urgAltaAdministrativaDAOMyBatis.anularPeticionesClinicas(dto);
		} catch (Exception e) {
			logger.error("Error al anular peticiones clinicas", e);
			return 0;
		}
		return 1;
	}

	@Override
	public List<CoreInterconsultaDTO> listaInterconsultas(HspAltaAdministrativaDTO dto) {
		List<CoreInterconsultaDTO> lista = urgAltaAdministrativaDAOMyBatis.listaInterconsultas(dto);
		return lista;
	}

	@Override
	public Boolean tieneSeparacionCuentas(int eventoId) {
		BigInteger numCargos = urgAltaAdministrativaDAOMyBatis.tieneSeparacionCuentas(eventoId);
		return (numCargos.compareTo(BigInteger.ZERO) > 0) ?  true : false;
	}

	@Override
	public Boolean eventoBloqueado(int eventoId) {
		Integer bloqueoEvento = urgAltaAdministrativaDAOMyBatis.eventoBloqueado(eventoId);
		// Any non-null value from the mapper counts as a lock, including zero; only a null result
		// means the event is not locked.
		if(bloqueoEvento != null){
			return true;
		}else{
			return false;
		}
	}
	
	@Override
	public BigDecimal eventoPagado(int eventoId) {
		BigDecimal balance = urgAltaAdministrativaDAOMyBatis.eventoPagadoBalance(eventoId);
		BigDecimal conciliado = urgAltaAdministrativaDAOMyBatis.eventoPagadoConcil(eventoId);
		// Returns balance minus the reconciled amount, rounded with CEILING to 2 decimals, which
		// moves toward positive infinity: 10.001 becomes 10.01 and -10.009 becomes -10.00. Both
		// mapper calls must return non-null values.
		return balance.subtract(conciliado).setScale(2, RoundingMode.CEILING);
	}
	
}
