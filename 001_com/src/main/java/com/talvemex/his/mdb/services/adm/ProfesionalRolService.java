/*
 * Declares role and access operations: reading the roles of a professional, of the Keycloak
 * client, of patients and per hospital, finding users by username, assigning and removing staff
 * and patient roles, and recording login attempts, user status and access logs. Every method
 * returns a RespuestaGenerica, and none declares checked exceptions.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.BitacoraUsuarioIntentoDTO;
import com.talvemex.his.mdb.dto.adm.CoreBitacoraAccesoDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;

public interface ProfesionalRolService {

    public RespuestaGenerica obtenerRolesProfesional (ProfesionalRolDTO profesionalRolDTO);

    public RespuestaGenerica obtenerRolesClientKeycloak ();
    public RespuestaGenerica obtenerRolesPaciente ();
    /**
     * Takes two separate Integer ids, person and role, instead of a ProfesionalRolDTO like the
     * lookups around it, so either may be null.
     */
    public RespuestaGenerica obtenerRolesHospital (Integer idPersona, Integer idRol);

    public RespuestaGenerica obtenerHospitalesProfesional (ProfesionalRolDTO profesionalRolDTO);

    public RespuestaGenerica obtenerXUsername (String username);
    public RespuestaGenerica obtenerXUsernameUser (String username);

    public RespuestaGenerica asignarPersonalRol (ProfesionalRolDTO profesionalRolDTO);
    public RespuestaGenerica asignarPacienteRol (ProfesionalRolDTO profesionalRolDTO);

    public RespuestaGenerica eliminarProfesioanlRol(ProfesionalRolDTO profesionalRolDTO);
    public RespuestaGenerica eliminaRolPaciente(ProfesionalRolDTO profesionalRolDTO);

    public RespuestaGenerica guardarIntento(BitacoraUsuarioIntentoDTO profesionalRolDTO);

    public RespuestaGenerica estatusUsuario(DatosProfesionalesDTO profesionalRolDTO);

    public RespuestaGenerica obtenerIntentos(BitacoraUsuarioIntentoDTO profesionalRolDTO);

    RespuestaGenerica guardarAcceso(CoreBitacoraAccesoDTO coreBitacoraAccesoDTO);
}
