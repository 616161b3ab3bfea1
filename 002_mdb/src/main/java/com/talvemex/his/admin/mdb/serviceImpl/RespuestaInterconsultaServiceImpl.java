/*
 * Registers a bean named "RespuestaInterconsultaService" that defines no methods of its own and
 * holds only a logger.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.service.RespuestaInterconsultaService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service("RespuestaInterconsultaService")
public class RespuestaInterconsultaServiceImpl implements RespuestaInterconsultaService {

	private static final Logger logger = LoggerFactory.getLogger(RespuestaInterconsultaServiceImpl.class);
	

}
