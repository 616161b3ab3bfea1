/*
 * Declares an empty repository interface with no methods for callers or implementations to
 * provide.
 */
package com.talvemex.his.admin.mdb.repository;

public interface UsuarioDAO {

}
