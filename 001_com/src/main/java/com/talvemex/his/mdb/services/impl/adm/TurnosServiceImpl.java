/*
 * Manages hospital shifts: it lists them for a hospital and applies batches of additions, changes
 * and deletions. For the signed-in user, the listing takes the hospital from the user's role
 * through SecurityUtil and the hospital MyBatis DAO, then reads shifts through TurnosDAO. Writes
 * go through TurnosDAOMyBatis. The whole batch in accionesTurnos runs in one transaction, so under
 * Spring's default rules a runtime failure part way through rolls back the earlier steps.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.TurnosDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.TurnosDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmTurnosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;
import com.talvemex.his.mdb.dto.adm.TurnosDTO;
import com.talvemex.his.mdb.services.adm.TurnosService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("turnosService")
public class TurnosServiceImpl implements TurnosService {

    @Resource
    TurnosDAO turnosDAO;

    @Resource
    HospitalDAO hospitalDAO;

    @Autowired
    HospitalDAOMybatis hospitalDAOMybatis;

    @Autowired
    TurnosDAOMyBatis turnosDAOMyBatis;

    @Override
    @Transactional
    public RespuestaGenerica lisitarturnos() {
        // The user name comes from the Spring Security context, so this needs an authenticated
        // request; with no authentication the chained call fails.
        String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
        // The role comes back as text and is parsed to an int, so a non-numeric role throws
        // NumberFormatException. The hospital lookup receives this role number, not a hospital id.
        int idRol =  Integer.valueOf(new SecurityUtil().getRole(usuario));
        HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
        // If the lookup returns no hospital, getHospitalId throws before any shifts are read.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "Servicio ejecutado correctamente",
                "listaTurnos", turnosDAO.lisitarturnos(hospital.getHospitalId()));
    }

    @Override
    @Transactional
    public RespuestaGenerica lisitarTurnosPorHsp(TurnosDTO dto) {
        // Same listing, but the hospital id comes from the caller's DTO instead of the user's
        // role.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "Servicio ejecutado correctamente",
                "listaTurnos", turnosDAO.lisitarturnos(dto.getHospitalId()));
    }


    @Override
    @Transactional
    public RespuestaGenerica accionesTurnos(TurnosDTO dtos) {        
        // All three lists must be non-null because size() is called on each; an empty list just
        // skips its step. Additions run first, then updates, then deletions. For example, 2 to
        // add, 1 to change and 0 to remove gives two saves, then one load-and-update.
        for(int x = 0; x < dtos.getAgregar().size(); x++){
            AdmTurnosDTO entidad = new AdmTurnosDTO();
            ListaTurnosDTO dto = dtos.getAgregar().get(x);
                entidad.setHospitalId(dtos.getHospitalId());
                entidad.setNombre(dto.getNombre());
                entidad.setFechaRegistro(new Date());
                entidad.setHoraInicio(dto.getHoraInicio());
                entidad.setHoraFin(dto.getHoraFin());
                entidad.setMinutosInicio(dto.getMinutosInicio());
                entidad.setMinutosFin(dto.getMinutosFin());
                // The registering user is read from the security context for each new entry.
                entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

            entidad.setTipoTurno(dto.getTipoTurno());
            turnosDAOMyBatis.guardarTurnos(entidad); 
        }
        
        for(int x = 0; x < dtos.getActualiza().size(); x++){
            ListaTurnosDTO dto = dtos.getActualiza().get(x);
            // Updates load the stored shift and overwrite only name, hours, minutes and type, so
            // hospital and registration data keep their stored values.
            AdmTurnosDTO entidad  = turnosDAOMyBatis.obtenerTurnos(dto.getTurnosId());
            entidad.setNombre(dto.getNombre());
            entidad.setHoraInicio(dto.getHoraInicio());
            entidad.setHoraFin(dto.getHoraFin());
            entidad.setMinutosInicio(dto.getMinutosInicio());
            entidad.setMinutosFin(dto.getMinutosFin());
            entidad.setTipoTurno(dto.getTipoTurno());
            turnosDAOMyBatis.actualizarTurnos(entidad);
        }
         
         for(int x = 0; x < dtos.getEliminar().size(); x++){
            ListaTurnosDTO dto = dtos.getEliminar().get(x);
            // Deletion reloads the shift by id and passes the loaded entity to the DAO.
            AdmTurnosDTO entidad  = turnosDAOMyBatis.obtenerTurnos(dto.getTurnosId());
            turnosDAOMyBatis.eliminarTurnos(entidad);
        }

        // Reaching this point means no step threw; "exito" is always 1 and does not count changed
        // rows.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                "Servicio ejecutado correctamente",
                "exito", 1);
    }
}
