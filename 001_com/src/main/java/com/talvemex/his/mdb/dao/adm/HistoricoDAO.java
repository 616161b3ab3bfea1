/*
 * Empty interface that declares no methods or constants for its implementers.
 */
package com.talvemex.his.mdb.dao.adm;

public interface HistoricoDAO {
}
