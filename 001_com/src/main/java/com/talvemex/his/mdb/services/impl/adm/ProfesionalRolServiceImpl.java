/*
 * Answers role, hospital, user and login-attempt requests by passing each argument to a DAO and
 * wrapping the result in a RespuestaGenerica with OK status, a fixed message and a named key.
 * asignarPersonalRol adds a check of agent type against role profile before saving.
 * guardarIntento, obtenerIntentos, estatusUsuario and guardarAcceso first resolve a username
 * through usuarioDAO; when no user matches they return 0 and write nothing. guardarIntento and
 * obtenerIntentos read the same attempt list, so the attempts one stores are the ones the other
 * counts.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.Core.dto.CoreBitacoraAccesosDTO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.UsuarioDAO;
import com.talvemex.his.mdb.dao.mybatis.PersonalDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ProfesionalRolDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalRolDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.BitacoraUsuarioIntentoDTO;
import com.talvemex.his.mdb.dto.adm.CatRolDTO;
import com.talvemex.his.mdb.dto.adm.CoreBitacoraAccesoDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioDTO;
import com.talvemex.his.mdb.services.adm.ProfesionalRolService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("profesionalRolService")
@Transactional
public class ProfesionalRolServiceImpl implements ProfesionalRolService {

    private static final Logger logger = LoggerFactory.getLogger(ProfesionalRolServiceImpl.class);

    @Resource
    private ProfesionalRolDAO profesionalRolDAO;

    @Resource
    private UsuarioDAO usuarioDAO;

    @Autowired
    private PersonalDAOMyBatis personalDAOMyBatis;

    @Autowired
    private ProfesionalRolDAOMyBatis profesionalRolDAOMyBatis;

    /**
     * Status codes are read from EstatusResponse once per instance; only obtenerRolesPaciente and
     * asignarPersonalRol ever return ERROR.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";

    @Override
    public RespuestaGenerica obtenerRolesProfesional(ProfesionalRolDTO profesionalRolDTO) {
        return new RespuestaGenerica(OK, msjOK, "profesionalRoles",
                profesionalRolDAOMyBatis.obtenerRolesProfesional(profesionalRolDTO));
    }

    @Override
    public RespuestaGenerica obtenerRolesClientKeycloak() {
        return new RespuestaGenerica(OK, msjOK, "rolesClient",
                profesionalRolDAOMyBatis.obtenerRolesClientKeycloak());
    }

    @Override
    public RespuestaGenerica obtenerRolesPaciente() {
        ProfesionalRolDTO pDTO = new ProfesionalRolDTO();
        Integer idRol = null;
        try {
            // The placeholder object is replaced by the DAO result; if the DAO returns null,
            // getIdRol throws and the catch turns that into an ERROR response with the exception
            // message. On success only the role id is returned, not the whole DTO.
            pDTO = profesionalRolDAOMyBatis.obtenerRolesPaciente();
            idRol = pDTO.getIdRol();
        } catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
        return new RespuestaGenerica(OK, msjOK, "profesionalRoles", idRol);
    }

    @Override
    public RespuestaGenerica obtenerRolesHospital(Integer idHospital,
                                                  Integer idProfesional){
        return new RespuestaGenerica(OK, msjOK, "profesionalRoles",
                profesionalRolDAOMyBatis.obtenerRolesHospital(idHospital, idProfesional));
    }

    @Override
    public RespuestaGenerica obtenerHospitalesProfesional(ProfesionalRolDTO profesionalRolDTO) {
        return new RespuestaGenerica(OK, msjOK, "profesionalRoles",
                profesionalRolDAOMyBatis.obtenerHospitalesUsuario(profesionalRolDTO));
    }

    @Override
    public RespuestaGenerica obtenerXUsername(String username) {
        return new RespuestaGenerica(OK, msjOK, "usuarioProfesional",
                profesionalRolDAO.obtenerXUsername(username));
    }

    /**
     * Returns exactly what obtenerXUsername returns, through the same DAO call and under the same
     * key.
     */
    @Override
    public RespuestaGenerica obtenerXUsernameUser(String username) {
        return new RespuestaGenerica(OK, msjOK, "usuarioProfesional",
                profesionalRolDAO.obtenerXUsername(username));
    }

    @Override
    public RespuestaGenerica asignarPersonalRol(ProfesionalRolDTO profesionalRolDTO) {
        // A null personal, role or agent type makes the chained calls below throw instead of
        // producing an ERROR response.
        AdmPersonalDTO personal = profesionalRolDAOMyBatis.obtenerProfSaludEspecialidadById(profesionalRolDTO.getIdProfesional());
        CatRolDTO rol = profesionalRolDAOMyBatis.obtenerCatRol(profesionalRolDTO.getIdRol());
        // Only the agent type "EMAD" combined with the profile name "Personal médico" is refused,
        // and both strings must match exactly, accent included. Example: an EMAD employee asking
        // for that profile gets ERROR and nothing is stored; any other agent type goes on to the
        // save.
        if (personal.getCveTipoAgente().equals("EMAD") && rol.getNomCatPerfil().getNombre().equals("Personal médico")){
            return new RespuestaGenerica(ERROR, "Un rol clínico no puede ser asociado a un empleado administrativo.");
        }
        AdmPersonalRolDTO admProfesionalRolDTO = new AdmPersonalRolDTO();
        // The check above looked up idProfesional, but the stored row is keyed by
        // idUserProfesional, so the caller must fill both; the role id comes from the loaded
        // catalog row.
        admProfesionalRolDTO.setAdmProfSaludGralId(profesionalRolDTO.getIdUserProfesional());
        admProfesionalRolDTO.setRolId(rol.getRolId());
        admProfesionalRolDTO.setFechaRegistro(new Date());
        // The registration time is the server clock and the registering user is always the literal
        // ADMIN, whoever calls.
        admProfesionalRolDTO.setUsuarioRegistra("ADMIN");
        return new RespuestaGenerica(OK, msjOK, "exito",
                profesionalRolDAOMyBatis.guardarAdmPersonalRol(admProfesionalRolDTO));
    }

    @Override
    public RespuestaGenerica asignarPacienteRol(ProfesionalRolDTO profesionalRolDTO) {
        // Unlike asignarPersonalRol, no lookup or agent-type check is done: idProfesional and
        // idRol are stored as given.
        AdmPersonalRolDTO admProfesionalRolDTO = new AdmPersonalRolDTO();
        admProfesionalRolDTO.setAdmProfSaludGralId(profesionalRolDTO.getIdProfesional());
        admProfesionalRolDTO.setRolId(profesionalRolDTO.getIdRol());
        admProfesionalRolDTO.setFechaRegistro(new Date());
        admProfesionalRolDTO.setUsuarioRegistra("ADMIN");
        return new RespuestaGenerica(OK, msjOK, "exito",
                profesionalRolDAOMyBatis.guardarAdmPersonalRol(admProfesionalRolDTO));
    }

    @Override
    public RespuestaGenerica eliminarProfesioanlRol(ProfesionalRolDTO profesionalRolDTO){
        return new RespuestaGenerica(OK, msjOK, "exito",
                profesionalRolDAOMyBatis.eliminarProfesioanlRol(profesionalRolDTO));
    }

    @Override
    public RespuestaGenerica eliminaRolPaciente(ProfesionalRolDTO profesionalRolDTO){
        return new RespuestaGenerica(OK, msjOK, "exito",
                profesionalRolDAOMyBatis.eliminaRolPaciente(profesionalRolDTO));
    }

    @Override
    public RespuestaGenerica guardarIntento(BitacoraUsuarioIntentoDTO bitacoraUsuarioIntentoDTO) {
        AdmUsuarioDTO admUsuarioDTO = usuarioDAO.obtenerUsuarioUsernameMyBatis(bitacoraUsuarioIntentoDTO.getUsuarioNombre());
        if(admUsuarioDTO != null) {
            List<BitacoraUsuarioIntentoDTO> bitacora = profesionalRolDAO.obtenerIntentosUsuarioMyBatis(admUsuarioDTO);
            // At most three attempts are stored per user, because a new one is written only while
            // two or fewer exist. Example: 0 or 1 earlier attempts store one more and return 0;
            // exactly 2 store the third and return 1; 3 or more store nothing and return 0.
            if (bitacora.size() <= 2) {
                BitacoraUsuarioIntentoDTO bitacoraUsuarioIntento = new BitacoraUsuarioIntentoDTO();
                bitacoraUsuarioIntento.setUserId(admUsuarioDTO.getUserId());
                bitacoraUsuarioIntento.setTs_creacion(new Date());
                bitacoraUsuarioIntento.setIp(bitacoraUsuarioIntentoDTO.getIp());
                profesionalRolDAOMyBatis.guardarBitacoraUsuarioIntento(bitacoraUsuarioIntento);
                if (bitacora.size() == 2){
                    return new RespuestaGenerica(OK, msjOK, "exito", 1);
                }
            }
        }
        return new RespuestaGenerica(OK, msjOK, "exito", 0);
    }

    @Override
    public RespuestaGenerica estatusUsuario(DatosProfesionalesDTO profesionalRolDTO) {
        // The username is read from the estatusUsuario field. The value under exito is the status
        // list when the user exists and the integer 0 otherwise, so callers must handle both
        // types.
        AdmUsuarioDTO admUsuarioDTO = usuarioDAO.obtenerUsuarioUsernameMyBatis(profesionalRolDTO.getEstatusUsuario());
        if (admUsuarioDTO != null){
            List<UsuarioDTO> estatusUser = profesionalRolDAOMyBatis.obtenerEstatusUsuario(admUsuarioDTO);
            return new RespuestaGenerica(OK, msjOK, "exito", estatusUser);
        }
        return new RespuestaGenerica(OK, msjOK, "exito", 0);
    }

    @Override
    public RespuestaGenerica obtenerIntentos(BitacoraUsuarioIntentoDTO bitacoraUsuarioIntentoDTO) {
        AdmUsuarioDTO admUsuarioDTO = usuarioDAO.obtenerUsuarioUsernameMyBatis(bitacoraUsuarioIntentoDTO.getUsuarioNombre());
        if (admUsuarioDTO!=null) {
            List<BitacoraUsuarioIntentoDTO> bitacora = profesionalRolDAO.obtenerIntentosUsuarioMyBatis(admUsuarioDTO);
            // i runs from 0 to size inclusive and reaches 3 only when the list holds 3 or more
            // attempts. Example: size 2 visits 0, 1, 2 and returns 0; size 3 reaches i = 3 and
            // returns 1.
            for (int i = 0; i<=bitacora.size(); i++){
                if (i == 3) return new RespuestaGenerica(OK, msjOK, "exito", 1);
            }
        }
        return new RespuestaGenerica(OK, msjOK, "exito", 0);
    }

    @Override
    public RespuestaGenerica guardarAcceso(CoreBitacoraAccesoDTO coreBitacoraAccesoDTO) {
        // Each call for a known user appends one access record with the current time and the IP
        // supplied by the caller, then returns 1; no attempt limit applies here.
        AdmUsuarioDTO admUsuarioDTO = usuarioDAO.obtenerUsuarioUsernameMyBatis(coreBitacoraAccesoDTO.getUsuarioNombre());
        if ( admUsuarioDTO != null ) {
            CoreBitacoraAccesosDTO coreBitacoraAccesos = new CoreBitacoraAccesosDTO();
            coreBitacoraAccesos.setUserId(admUsuarioDTO.getUserId());
            coreBitacoraAccesos.setFechaRegistro(new Date());
            coreBitacoraAccesos.setIp(coreBitacoraAccesoDTO.getIp());
            profesionalRolDAOMyBatis.guardarCoreBitacoraAccesos(coreBitacoraAccesos);
            return new RespuestaGenerica(OK, msjOK, "exito", 1);
        }
        return new RespuestaGenerica(OK, msjOK, "exito", 0);
    }
}
