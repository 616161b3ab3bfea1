/*
 * Declares a single hospital id lookup, mapping one Integer to another.
 */
package com.talvemex.his.mdb.intercambio.services;

public interface IntercambioCronicosV2Service {
	Integer obtenerHospitalId(Integer hospitalId);
}
