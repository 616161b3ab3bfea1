/*
 * Declares a service interface with no methods at all.
 */
package com.talvemex.his.admin.mdb.service;

public interface AccionesService {
	
}
