/*
 * Declares no methods, so an implementing class gains only the type and no contract.
 */
package com.talvemex.his.admin.mdb.service;

public interface HspCatEscalaPrincipalService {
	
}
