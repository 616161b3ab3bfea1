/*
 * Transactional read service for historical clinical formats. Each method passes the caller's
 * filter map straight to HistoricoFormatosDAO and wraps the returned list under a fixed key with
 * status OK and the message "OK".
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.HistoricoFormatosDAO;
import com.talvemex.his.mdb.dao.mybatis.HistoricoFormatosMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.HistoricoFormatosService;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("HistoricoFormatosService")
@Transactional
public class HistoricoFormatosServiceImpl implements HistoricoFormatosService {

	@Resource
	private HistoricoFormatosDAO historicoFormatosDAO;
	
	@Autowired
	HistoricoFormatosMybatis myhistoricoFormatosDAO;
	
	@Override
	public RespuestaGenerica obtenerListaNotasEvolucionSRV(Map<String, Object> datos)
	{
		// The filter map is not checked here, so the DAO alone decides which keys it reads;
		// results go under "nEvolucion".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "OK", "nEvolucion", 
				historicoFormatosDAO.obtenerListaNotasEvolucionDAO(datos));
	}

	@Override
	public RespuestaGenerica obtenerListaHojasIngresoSRV(Map<String, Object> datos)
	{
		// Admission-sheet results go under "hIngresos", using the same map-passing rule.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "OK", "hIngresos", 
				historicoFormatosDAO.obtenerListaHojasIngresoDAO(datos));
	}
	
	

}
