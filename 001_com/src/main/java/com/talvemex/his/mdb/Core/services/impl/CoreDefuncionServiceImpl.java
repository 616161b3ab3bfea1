/*
 * Manages patient death records: reading a patient's record and its causes, creating a record with
 * its causes and marking the patient deceased, and annulling a record and clearing that mark. Each
 * interface method checks its required ids and a numeric functional permission through
 * accesoRolesDAO.validarFS, then delegates to the CoreDefuncionMybatis mapper and wraps the
 * outcome in a RespuestaGenerica. The class is transactional, so the record insert, its causes and
 * the patient update commit together, and a failed cause marks the whole transaction
 * rollback-only.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dto.CoreCausaDefuncionDTO;
import com.talvemex.his.mdb.Core.dto.CoreDefuncionDTO;
import com.talvemex.his.mdb.Core.services.CoreDefuncionService;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.CoreDefuncionMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("coreDefuncionService")
@Transactional
public class CoreDefuncionServiceImpl implements CoreDefuncionService{
	
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	@Resource 
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Autowired
	private CoreDefuncionMybatis CoreDefuncionDAO;
	
	/**
	 * Status codes are read once from EstatusResponse and reused by every response built here.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica obtenerFichaDefuncion(CoreDefuncionDTO dto) {
		RespuestaGenerica res;
		// A null or zero patient id counts as missing, and the permission is checked only once the
		// parameters pass.
		if(null!=dto.getPacienteId() && 0!=dto.getPacienteId()){
			if(accesoRolesDAO.validarFS(343)){
				// The mapper's result is returned under the key "fichaDefuncion".
				res=new RespuestaGenerica(OK,msjOK,"fichaDefuncion", CoreDefuncionDAO.obtenerFichaDefuncion(dto));
				return res;
			}
			res=new RespuestaGenerica(ERROR,"Permisos insuficientes para ejecutar este metodo.");
		}else{
			res=new RespuestaGenerica(ERROR,"Parametros insuficientes para ejecutar el servicio");
		}
		return res;
	}

	@Override
	public RespuestaGenerica listarCausaDefuncion(CoreDefuncionDTO dto) {
		RespuestaGenerica res;
		// Listing causes needs a death record id and uses the same permission code as reading the
		// record.
		if(null!=dto.getDefuncionId() && 0!=dto.getDefuncionId()){
			if(accesoRolesDAO.validarFS(343)){
				res=new RespuestaGenerica(OK,msjOK,"listaCausas", CoreDefuncionDAO.listarCausaDefuncion(dto));
				return res;
			}
			res=new RespuestaGenerica(ERROR,"Permisos insuficientes para ejecutar este metodo.");
		}else{
			res=new RespuestaGenerica(ERROR,"Parametros insuficientes para ejecutar el servicio");
		}
		return res;
	}

	@Override
	public RespuestaGenerica guardarFichaDefuncion(CoreDefuncionDTO dto) {
		RespuestaGenerica respuesta;
		int bandera=0;
		// Set when the current user's agent id equals the personal id stored on the event, which
		// lets that user save without permission 344.
		boolean tratante = false;
		if(dto.getEventoId() != null) {
			PacEventoDTO pacEvento =  CoreDefuncionDAO.obtenerPacEvento(dto.getEventoId());
			// Resolves the authenticated username to a professional and takes its agent id for the
			// comparison below.
			int personalId = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
			if(pacEvento.getPersonalId() != null && pacEvento.getPersonalId().intValue() == personalId) {
				tratante = true;
			}
		}
		if(null!=dto.getPacienteId() &&
				!dto.getPacienteId().equals(0) &&
				null!=dto.getCircunstanciaDefuncionId() &&
				!dto.getCircunstanciaDefuncionId().equals(0) &&
				null!=dto.getFechaDefuncion()){
			if(accesoRolesDAO.validarFS(344) || tratante==true){
				CoreDefuncionDTO fichaDto= CoreDefuncionDAO.obtenerFichaDefuncion(dto);
				// A new record is created only when no existing record is found, or the one found
				// has no id or id 0; otherwise the duplicate error below is returned.
				if(null==fichaDto || null == fichaDto.getDefuncionId() || fichaDto.getDefuncionId().equals(0) ){
					CoreDefuncionDTO defuncion=new CoreDefuncionDTO();
					defuncion.setFechaRegistro(new Date());
					defuncion.setFechaDefuncion(dto.getFechaDefuncion());
					defuncion.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
					defuncion.setCertificado(dto.getCertificado());
					defuncion.setObservaciones(dto.getObservaciones());
					// New records start active with status 1, and annulment sets status 0.
					defuncion.setEstatus(new Integer(1));
					defuncion.setPacienteId(dto.getPacienteId());
					if(null != dto.getEventoId()) {
						defuncion.setEventoId(dto.getEventoId());
						
						// Only the first non-null location among cama, consultorio, earUrg and
						// earBqr is copied; with both camaId and consultorioId set, only camaId is
						// stored.
						if(null!=dto.getCamaId()) {defuncion.setCamaId(dto.getCamaId());} 
						else if(null!=dto.getConsultorioId()) {defuncion.setConsultorioId(dto.getConsultorioId());} 
						else if(null!=dto.getEarUrgId()) {defuncion.setEarUrgId(dto.getEarUrgId());} 
						else if(null!=dto.getEarBqrId()) {defuncion.setEarBqrId(dto.getEarBqrId());}
						
					}
					
					defuncion.setCircunstanciaDefuncionId(dto.getCircunstanciaDefuncionId());
					
					
					/*Guadar ficha de defuncion*/
					int exito=CoreDefuncionDAO.guardarDefuncion(defuncion);
					if(exito!=0){
						// An empty cause list saves no causes but still marks the patient as
						// deceased.
						for(CoreCausaDefuncionDTO causa : dto.getListaCausas()){
							causa.setDefuncionId(defuncion.getDefuncionId());
							int exitoGuardaCausa=guadarCausaDefuncion(causa);
							if(exitoGuardaCausa==0){
								bandera++;
							}
							// The check sits inside the loop, so the first failed cause stops the
							// remaining ones and flags rollback, which also undoes the record
							// insert.
							if(bandera>0){
								TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
								return  new RespuestaGenerica(ERROR,"Error al guardar las causas de defuncion");
							}
						}
						PacPacienteDTO pacienteEntidad= CoreDefuncionDAO.obtenerPaciente(dto.getPacienteId());
						pacienteEntidad.setFallecido(1);
						int exitoAct= CoreDefuncionDAO.actualizaPaciente(pacienteEntidad);
						// The response status is the update's row count itself, so 1 updated row
						// gives status 1 and 0 gives status 0 with the error message.
						return new RespuestaGenerica(exitoAct,(exitoAct==0)?"Error al actualizar el paciente a fallecido.":msjOK);
					}else{
						return new RespuestaGenerica(ERROR,"Error al guardar la ficha de defuncion");
					}
				}
				return new RespuestaGenerica(ERROR,"Ya existe una ficha de defuncion activa para el paciente.");
			}
			return new RespuestaGenerica(ERROR,"Permisos insuficientes para registrar defunci\u00f3n");
		}else{
			respuesta=new RespuestaGenerica(ERROR,"Parametros insuficientes para ejecutar el servicio");
		}
		return respuesta;
	}

	@Override
	public RespuestaGenerica anularFichaDefuncion(CoreDefuncionDTO dto) {
		RespuestaGenerica respuesta;
		// Unlike the other methods, permission is checked before the parameters.
		if(accesoRolesDAO.validarFS(345)){
			if(null!=dto.getDefuncionId() && 
					!dto.getDefuncionId().equals(0) && 
					null!=dto.getPacienteId() && 
					!dto.getPacienteId().equals(0)){
				// The patient updated later is the one stored on the loaded record; the dto's
				// patient id is only checked for null and zero.
				CoreDefuncionDTO defuncion= CoreDefuncionDAO.obtenerDefuncion(dto.getDefuncionId());
				if(null==defuncion){
					return new RespuestaGenerica(ERROR,"No existe la ficha de defuncion");
				}
				defuncion.setEstatus(0);
				/*Guadar ficha de defuncion*/
				int exito=CoreDefuncionDAO.actualizaDefuncion(defuncion);
				// Success requires exactly one updated row.
				if(exito==1){
					PacPacienteDTO pacienteEntidad= CoreDefuncionDAO.obtenerPaciente(defuncion.getPacienteId());
					pacienteEntidad.setFallecido(0);
					int exitoAct= CoreDefuncionDAO.actualizaPaciente(pacienteEntidad);
					return new RespuestaGenerica(exitoAct,(exitoAct==0)?"Error al actualizar el paciente.":msjOK);
				}
				return new RespuestaGenerica(ERROR,"Error al anular la ficha de defuncion");
			}else{
				respuesta=new RespuestaGenerica(ERROR,"Parametros insuficientes para ejecutar el servicio");
			}
		}else{
			respuesta=new RespuestaGenerica(ERROR,"Permisos insuficientes para ejecutar este metodo.");
		}
		return respuesta;
		
	}

	/**
	 * Called once per cause; it returns 0 without touching the database when the record id or
	 * cie10 id is null or 0, otherwise the mapper's insert count. Only cie10, record id and
	 * principal are copied from the input, and the timestamp and user are set here.
	 */
	public int guadarCausaDefuncion(CoreCausaDefuncionDTO dto){
		if(null!=dto.getDefuncionId() && 
				!dto.getDefuncionId().equals(0) && 
				null!=dto.getCie10Id() &&
				!dto.getCie10Id().equals(0)){
			CoreCausaDefuncionDTO entidadCausa=new CoreCausaDefuncionDTO();
			entidadCausa.setCie10Id(dto.getCie10Id());
			entidadCausa.setDefuncionId(dto.getDefuncionId());
			entidadCausa.setFechaRegistro(new Date());
			entidadCausa.setPrincipal(dto.getPrincipal());
			entidadCausa.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			int exito=CoreDefuncionDAO.guardarCoreCausaDefuncion(entidadCausa);
			return exito;
		}else{
			return 0;
		}
	}
}
