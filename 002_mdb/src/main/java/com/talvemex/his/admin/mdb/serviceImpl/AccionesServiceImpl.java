/*
 * Declares a Spring bean named accionesService that has no methods of its own.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.service.AccionesService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service("accionesService")
public class AccionesServiceImpl implements AccionesService {

	private static final Log logger = LogFactory.getLog(AccionesServiceImpl.class);

}
