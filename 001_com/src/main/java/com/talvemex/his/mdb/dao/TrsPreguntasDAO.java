/*
 * Declares no methods, so implementing it adds nothing but the type.
 */
package com.talvemex.his.mdb.dao;

public interface TrsPreguntasDAO {

}
