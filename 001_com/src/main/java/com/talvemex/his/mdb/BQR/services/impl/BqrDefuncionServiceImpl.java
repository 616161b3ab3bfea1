/*
 * Registers, lists and cancels patient death records. Registration saves its causes and flags the
 * patient as deceased, and cancellation clears that flag. listarCausaDefuncion,
 * guardarFichaDefuncion and anularFichaDefuncion check permission codes 343, 344 and 345 through
 * accesoRolesDAO.validarFS. Registration also admits the event's treating professional, or a
 * role-0 member of the surgery team. All methods share the class-level transaction. In
 * registration, a zero write count marks it rollback-only and returns an error response instead of
 * throwing.
 */
package com.talvemex.his.mdb.BQR.services.impl;

import com.talvemex.his.mdb.BQR.dao.BqrDefuncionDAO;
import com.talvemex.his.mdb.BQR.dao.CirugiaDAO;
import com.talvemex.his.mdb.BQR.dto.BqrCirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.PersonalCirugiaDTO;
import com.talvemex.his.mdb.BQR.services.BqrDefuncionService;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrAltaMedicaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrDefuncionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("bqrDefuncionService")
@Transactional
public class BqrDefuncionServiceImpl implements BqrDefuncionService {
    

    @Resource private BqrDefuncionDAO bqrDefuncionDAO;
    @Resource private AccesoRolesDAO accesoRolesDAO;
    @Resource private ProfesionalRolDAO profesionalRolDAO;
    @Resource private CirugiaDAO cirugiaDAO;
    
    @Autowired
    BqrDefuncionDAOMyBatis bqrDefuncionDAOMyBatis;
    @Autowired
    BqrAltaMedicaDAOMyBatis bqrAltaMedicaDAOMyBatis;
    // reads every column that actualizarPacPaciente writes back
    @Autowired
    FacturacionDAOMyBatis facturacionDAOMyBatis;
    
    
    
    /**
     * These status codes are the first argument of most responses. Some success responses instead
     * pass a row count as the status.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    
    private String msjOK = "Servicio ejecutado correctamente";
    
    @Override
    public RespuestaGenerica obtenerFichaDefuncion(CoreDefuncionDTO dto) {
               
        // A null or zero patient id is rejected before any query is run.
        if(null != dto.getPacienteId() && 0 != dto.getPacienteId()) {
            return new RespuestaGenerica(OK, msjOK, "fichaDefuncion", bqrDefuncionDAO.obtenerFichaDefuncion(dto));
        }else {
            return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
        } 
    }

    @Override
    public RespuestaGenerica listarCausaDefuncion(CoreDefuncionDTO dto) {
    
        if(null != dto.getDefuncionId() && 0 != dto.getDefuncionId()) {
           
            // Ids are validated before the permission check, so a missing id reports insufficient
            // parameters even to a user without access.
            if(accesoRolesDAO.validarFS(343))
                return new RespuestaGenerica(OK, msjOK, "listaCausas",bqrDefuncionDAO.listarCausaDefuncion(dto));
            else
                return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
        }else {
            return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
        }
        
    }

    @Override
    public RespuestaGenerica guardarFichaDefuncion(CoreDefuncionDTO dto) {
        
        int bandera = 0;
        boolean tratante = false;
        boolean cirujano = false;
        
        /*
         * Obteniendo el id del personal logueado.
         * Validando si es cirujano o tratante del episodio
         */
        int personalId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
        // pacEvento stays null when no event id is given, and then neither the treating nor the
        // surgeon test can pass.
        PacEventoDTO pacEvento = null;
        if(dto.getEventoId() != null) {
        pacEvento = bqrDefuncionDAOMyBatis.obtenerPacEvento(dto.getEventoId());
       
        // The user counts as treating only when they are the event's assigned professional and the
        // event belongs to the requested patient.
        if(pacEvento.getPersonalId() ==(personalId) && Objects.equals(pacEvento.getPacienteId(), dto.getPacienteId()))
        tratante = true;
        }
        // This block uses the same condition as the one above, so pacEvento is already loaded when
        // it is read here.
        if(dto.getEventoId() != null) {
        BqrCirugiaDTO cirugia = bqrAltaMedicaDAOMyBatis.obtenerCirugiaById(dto.getCirugiaId());
        // The surgery must belong to the same event, and that event to the same patient, before
        // its team is checked.
        if(null != cirugia && dto.getEventoId().equals(cirugia.getEventoId())
                && Objects.equals(pacEvento.getPacienteId(), dto.getPacienteId())) {
        CirugiaDTO dto2 = new CirugiaDTO();
        dto2.setCirugiaId(dto.getCirugiaId());
        
        List<PersonalCirugiaDTO> listaPersonal = cirugiaDAO.obtenerEquipo(dto2);
        for(PersonalCirugiaDTO personal: listaPersonal) {
            if((personal.getPersonalId())== personalId) {
                // Being on the team is not enough: only role id 0 sets cirujano.
                if(personal.getRolId().equals(0))
                cirujano = true;
            }
        }
        }
        }
        // A patient, a death circumstance and a death date are all required. Permission is checked
        // only after these are present.
        if(null != dto.getPacienteId() && !dto.getPacienteId().equals(0) && null != dto.getCircunstanciaDefuncionId() && !dto.getCircunstanciaDefuncionId().equals(0)
                && null != dto.getFechaDefuncion()) {
            
            // A user without permission 344 can still register when treating or surgeon is true,
            // for example the event's own assigned professional.
            if(accesoRolesDAO.validarFS(344) || tratante || cirujano) {
                
                CoreDefuncionDTO fichaDto = bqrDefuncionDAO.obtenerFichaDefuncion(dto);
                
                // A record found with a non-zero defuncionId blocks a second registration for the
                // patient.
                if(null != fichaDto && null != fichaDto.getDefuncionId() && !fichaDto.getDefuncionId().equals(0)) {
                    return new RespuestaGenerica(ERROR, "Ya existe una ficha de defuncion activa para el paciente.");
                }
                
                CoreDefuncionDTO defuncion = new CoreDefuncionDTO();
                defuncion.setFechaRegistro(new Date());
                defuncion.setFechaDefuncion(dto.getFechaDefuncion());
                defuncion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                defuncion.setCertificado(dto.getCertificado());
                defuncion.setObservaciones(dto.getObservaciones());
                defuncion.setEstatus(new Integer(1));
                defuncion.setPacienteId(dto.getPacienteId());
                
                if(null != dto.getEventoId()) {
                    defuncion.setEventoId(dto.getEventoId());
                    
                    // At most one location is stored: the first non-null one among bed,
                    // consultorio, earUrg and earBqr. Given both a bed and a consultorio, only the
                    // bed is kept. No location is kept without an event id.
                    if(null != dto.getCamaId())
                        defuncion.setCamaId(dto.getCamaId());
                    else if(null != dto.getConsultorioId())
                        defuncion.setConsultorioId(dto.getConsultorioId());
                    else if(null != dto.getEarUrgId())
                        defuncion.setEarUrgId(dto.getEarUrgId());
                    else if(null != dto.getEarBqrId())
                        defuncion.setEarBqrId(dto.getEarBqrId());
                }
                defuncion.setCircunstanciaDefuncionId(dto.getCircunstanciaDefuncionId());
                
                // A non-zero count means the record was inserted. Its generated defuncionId is
                // then read from the same DTO for each cause.
                int exito = bqrDefuncionDAOMyBatis.guardarCoreDefuncion(defuncion);
                
                if(exito != 0) {
                    /*
                     * Si existen causas
                     */
                    for(CoreCausaDefuncionDTO causa : dto.getListaCausas()) {
                        causa.setDefuncionId(defuncion.getDefuncionId());
                        // A cause with a null or zero cie10Id saves nothing and returns 0, which
                        // fails the whole registration.
                        int exitoGuardaCausa =guadarCausaDefuncion(causa);
                        if(exitoGuardaCausa == 0)
                            bandera ++;
                        
                        // Because bandera is checked after every cause, the loop ends at the first
                        // failed cause. An empty cause list skips straight to the patient update.
                        if(bandera > 0) {
                            // Rollback-only undoes the death record and any causes saved earlier,
                            // while the method still returns a normal error response.
                            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                            return new RespuestaGenerica(ERROR, "Error al guardar causas de muerte");
                        }
                        
                    }
                    PacPacienteDTO pacienteEntidad = facturacionDAOMyBatis.obtenerPacPaciente(dto.getPacienteId());
                    // The whole patient row is read, changed only in its fallecido flag, and
                    // written back.
                    pacienteEntidad.setFallecido(1);
                    int exitoAct =bqrDefuncionDAOMyBatis.actualizarPacPaciente(pacienteEntidad);
                    if(exitoAct == 0)
                        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                    // The status here is the update count itself, not OK or ERROR. Zero means
                    // failure, and a one-row update gives status 1.
                    return new RespuestaGenerica(exitoAct, exitoAct == 0 ? "Error al actualizar el paciente a fallecido." : msjOK);
                }
                // Reached when the death record insert returns 0.
                return new RespuestaGenerica(ERROR, "Error al guardar la ficha de defuncion");
            }else {
                    return new RespuestaGenerica(ERROR, "Permisos insuficientes para registrar defunción");
                }
            
            
        }else {
            return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
        }
    }

    @Override
    public RespuestaGenerica anularFichaDefuncion(CoreDefuncionDTO dto) {
        // Here the permission is checked before the ids, unlike listarCausaDefuncion.
        if(accesoRolesDAO.validarFS(345)) {
        if(null != dto.getDefuncionId() && !dto.getDefuncionId().equals(0) 
                && null != dto.getPacienteId() && !dto.getPacienteId().equals(0)) {
            
            CoreDefuncionDTO defuncion = bqrDefuncionDAOMyBatis.obtenerFichaDefuncionById(dto.getDefuncionId());
            if(null == defuncion) {
                return new RespuestaGenerica(ERROR, "No existe la ficha de defuncion");
            }
            // Status 0 marks the record cancelled, mirroring the 1 set at registration.
            defuncion.setEstatus(0);
            int exito = bqrDefuncionDAOMyBatis.actualizarFichaDefuncionById(defuncion);
            
            // Only an update that reports exactly one row goes on to clear the patient's flag.
            if(exito == 1) {
                // The flag is cleared for the record's own patient, not for the patient id in the
                // request, which is only checked for being non-zero.
                PacPacienteDTO pacienteEntidad = facturacionDAOMyBatis.obtenerPacPaciente(defuncion.getPacienteId());
                pacienteEntidad.setFallecido(0);
                int exitoAct= bqrDefuncionDAOMyBatis.actualizarPacPaciente(pacienteEntidad);
                // Unlike registration, a zero count here does not mark the transaction
                // rollback-only, so the cancelled status stays saved.
                return new RespuestaGenerica(exitoAct,exitoAct == 0 ? "Error al actualizar el paciente." : msjOK);
            }
            return new RespuestaGenerica(ERROR, "Error al anular la ficha de defuncion");
        }else {
            return new RespuestaGenerica(ERROR, "Parametros insuficientes para ejecutar el servicio");
        }
        }else
            return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
        
    }
    
    
    /**
     * Returns the insert count, or 0 without touching the database when defuncionId or cie10Id is
     * null or zero. Only cie10Id, defuncionId and principal are copied from the input, and
     * registration date and user are set fresh.
     */
    public int guadarCausaDefuncion(CoreCausaDefuncionDTO dto) {
        
        if(null != dto.getDefuncionId() && !dto.getDefuncionId().equals(0) 
                && null != dto.getCie10Id() && !dto.getCie10Id().equals(0)) {
            CoreCausaDefuncionDTO entidadCausa  = new CoreCausaDefuncionDTO();
            
            entidadCausa.setCie10Id(dto.getCie10Id());
            entidadCausa.setDefuncionId(dto.getDefuncionId());
            entidadCausa.setFechaRegistro(new Date());
            entidadCausa.setPrincipal(dto.getPrincipal());
            entidadCausa.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            
            int exito = bqrDefuncionDAOMyBatis.guardarCoreCausaDefuncion(entidadCausa);
            return exito;
        }
        
        return 0;
    }

    
}
