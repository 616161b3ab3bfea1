package com.talvemex.his.mdb.dao.adm;

/**
 * Rol de acción
 *
 */
public interface RolAccionDAO {

}
