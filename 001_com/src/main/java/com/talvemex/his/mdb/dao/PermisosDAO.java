package com.talvemex.his.mdb.dao;

/**
 * The permission DAO that the role services (DescuentoRolesServiceImpl, and the admin
 * RolAccionServiceImpl and ProfesionalRolServiceImpl) inject; none of them calls a member of it.
 * The admin permission DAO (AdminPermisosDAO) is this type in the running program.
 */
public interface PermisosDAO {

}
