/*
 * Spring transactional service for cash registers (cajas): creating, editing, marking as deleted
 * and locating them, assigning staff to them, and running each register's opening/closing cycle
 * with its money transactions. Most methods begin with accesoRolesDAO.validarFS(723) and return an
 * ERROR RespuestaGenerica when it fails, while missing parameters throw RuntimeException instead.
 * Several methods also admit a caller without that permission when the opening (apertura) in
 * question is the caller's own open one. Persistence goes mainly through facCajaDAOMyBatis, with
 * facCajaDAO supplying most open-register checks and transaction lists. Opening, reopening and
 * closing push a NotificacionesWS message addressed to the staff member's id, and audit fields
 * come from the Spring Security authentication name.
 */
package com.talvemex.his.mdb.FAC.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.FAC.dao.FacCajaDAO;
import com.talvemex.his.mdb.FAC.services.FacCajaService;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacCajaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;
import com.talvemex.his.mdb.dto.adm.PersonalCajaDTO;
import com.talvemex.his.mdb.dto.adm.UsuarioProfecionalDTO;
import com.talvemex.his.mdb.dto.adm.ubicacionCajaDTO;
import com.talvemex.his.mdb.modelo.websocket.MensajeWS;
import com.talvemex.his.mdb.modelo.websocket.TipoMensajeWS;
import com.talvemex.his.mdb.webSocket.NotificacionesWS;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.websocket.Session;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.integration.support.json.Jackson2JsonObjectMapper;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("facCajaService")
@Transactional
public class FacCajaServiceImpl implements FacCajaService {

	/**
	 * Numeric status codes from EstatusResponse, passed as the first argument of every
	 * RespuestaGenerica built here.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private FacCajaDAO facCajaDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private NotificacionesWS notificacionesWS;
	
	@Autowired
	FacCajaDAOMyBatis facCajaDAOMyBatis;
	
	@Override
	public RespuestaGenerica guardarCaja(CajaDTO caja) {
			// The permission check runs before validation, so an unauthorised caller gets an ERROR
			// response even with bad input, while an authorised caller missing pisoId, nombre or
			// clave gets an exception that rolls back the transaction.
			if(!accesoRolesDAO.validarFS(723))  return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este método.");
			if(caja.getPisoId()==null || caja.getNombre()==null || caja.getClave()==null)	throw new RuntimeException("Parámetros insuficientes.");
			
			// A fresh DTO is built instead of saving the input, so estatus 1 and the registration
			// date and user are always set here, whatever the caller sent.
			CajaDTO nuevaCaja = new CajaDTO();
			nuevaCaja.setClave(caja.getClave());
			nuevaCaja.setNombre(caja.getNombre());
			nuevaCaja.setEstatus(1);
			nuevaCaja.setFechaRegistro(new Date());
			nuevaCaja.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				
			nuevaCaja.setPisoId(caja.getPisoId());
			
			// Only one location level is kept, by precedence: sala, then treatment and nursing
			// unit together (either may be null), then unidad médica, then unidad de servicio. For
			// example, salaId 5 with unidadMedicaId 9 stores only sala 5; with none set, only
			// pisoId is stored.
			if(caja.getSalaId()!=null){
				nuevaCaja.setSalaId(caja.getSalaId());
			} else if(caja.getUnidadTratamientoId() != null || caja.getUnidadEnfermeriaId() != null){
				nuevaCaja.setUnidadTratamientoId(caja.getUnidadTratamientoId());
				nuevaCaja.setUnidadEnfermeriaId(caja.getUnidadEnfermeriaId());
			} else if(caja.getUnidadMedicaId() != null){
				nuevaCaja.setUnidadMedicaId(caja.getUnidadMedicaId());
			} else if(caja.getUnidadServicioId() != null){
				nuevaCaja.setUnidadServicioId(caja.getUnidadServicioId());
			}
			
			// The response status is the number returned by the insert, not the OK constant.
			return new RespuestaGenerica(facCajaDAOMyBatis.guardarFacCaja(nuevaCaja).intValue(), msjOK);
	}
	
	@Override
	public RespuestaGenerica obtenerCajas (CajaDTO caja) {
		
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		// Registers are filtered by hospitalId alone; other fields of the DTO are ignored.
		return new RespuestaGenerica(OK, msjOK,"cajas",facCajaDAOMyBatis.obtenerCajas(caja.getHospitalId()));
	}

	@Override
	public RespuestaGenerica obtenerUbicacion (CajaDTO caja) {
		
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		ubicacionCajaDTO ubicacion;
		// The first non-null id decides which lookup runs, in the same order of precedence as
		// guardarCaja; with no id set the call throws.
		if(caja.getSalaId() != null){
			ubicacion = facCajaDAOMyBatis.obtenerSala(caja);
		} else if (caja.getUnidadTratamientoId() != null){
			ubicacion = facCajaDAOMyBatis.obtenerUnidadTratamiento(caja);
		} else if (caja.getUnidadEnfermeriaId() != null){
			ubicacion = facCajaDAOMyBatis.obtenerUnidadEnfermeria(caja);
		} else if (caja.getUnidadMedicaId() != null){
			ubicacion = facCajaDAOMyBatis.obtenerUnidadMedica(caja);
		} else if (caja.getUnidadServicioId() != null){
			ubicacion = facCajaDAOMyBatis.obtenerUnidadServicio(caja);
		} else {
			throw new RuntimeException("Parámetros insuficientes.");
		} 
		
		return new RespuestaGenerica(OK, msjOK,"ubicacion",ubicacion);
	}

	@Override
	public RespuestaGenerica editar(CajaDTO caja) {
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		// Edits load the stored register and overlay clave, nombre and pisoId, so fields not
		// touched below keep their stored values.
		CajaDTO aux = facCajaDAOMyBatis.obtenerFacCaja(caja.getCajaId());
		aux.setClave(caja.getClave());
		aux.setNombre(caja.getNombre());
		aux.setPisoId(caja.getPisoId());
		
		// Each branch clears some other levels: tratamiento clears sala and enfermería, enfermería
		// clears sala and tratamiento, médica clears those three, servicio clears those plus
		// médica, and a bare pisoId clears all five. The sala branch clears nothing, and no branch
		// except the last two clears unidadServicioId.
		if(caja.getSalaId()!=null){
			aux.setSalaId(caja.getSalaId());
		} else if(caja.getUnidadTratamientoId() != null){
			aux.setUnidadTratamientoId(caja.getUnidadTratamientoId());
			aux.setSalaId(null);
			aux.setUnidadEnfermeriaId(null);
		} else if(caja.getUnidadEnfermeriaId() != null){
			aux.setUnidadEnfermeriaId(caja.getUnidadEnfermeriaId());
			aux.setSalaId(null);
			aux.setUnidadTratamientoId(null);
		} else if(caja.getUnidadMedicaId() != null){
			aux.setSalaId(null);
			aux.setUnidadTratamientoId(null);
			aux.setUnidadEnfermeriaId(null);
			aux.setUnidadMedicaId(caja.getUnidadMedicaId());
		} else if(caja.getUnidadServicioId() != null){
			aux.setSalaId(null);
			aux.setUnidadTratamientoId(null);
			aux.setUnidadEnfermeriaId(null);
			aux.setUnidadMedicaId(null);
			aux.setUnidadServicioId(caja.getUnidadServicioId());
		}else if(caja.getPisoId() != null){
			aux.setSalaId(null);
			aux.setUnidadTratamientoId(null);
			aux.setUnidadEnfermeriaId(null);
			aux.setUnidadMedicaId(null);
			aux.setUnidadServicioId(null);
		} else {
			throw new RuntimeException("Parámetros insuficientes.");
		} 
		
		// The "exito" payload carries the update call's result unchanged.
		return new RespuestaGenerica(OK, msjOK,"exito",facCajaDAOMyBatis.actualizarFacCaja(aux));
	}

	@Override
	public RespuestaGenerica eliminar(CajaDTO caja) {
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		// Deletion only stamps the date and user on the caller's DTO and hands it to
		// actualizarFacCajaEliminar.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		caja.setFechaEliminacion(new Date());
		caja.setUsuarioEliminacion(name);
		
		return new RespuestaGenerica(OK, msjOK,"exito",facCajaDAOMyBatis.actualizarFacCajaEliminar(caja));
	}
	
	
	
	// cajas - personal
	
	@Override
	public RespuestaGenerica obtenPersonalCajas (PersonalCajaDTO personalCaja) {
		
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		return new RespuestaGenerica(OK, msjOK,"personal",facCajaDAOMyBatis.obtenPersonalCajas(personalCaja));
	}
	
	@Override
	public RespuestaGenerica obtenPersonalAsignadosCajas (PersonalCajaDTO personalCaja) {
		
		// The incoming DTO is passed whole as the query filter, as in obtenPersonalCajas above.
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		return new RespuestaGenerica(OK, msjOK,"personal",facCajaDAOMyBatis.obtenPersonalAsignadosCajas(personalCaja));
	}
	
	@Override
	public RespuestaGenerica asignarPersonalCaja(PersonalCajaDTO personalCaja) {
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		// An assignment gets its registration date and user from the server, overwriting any
		// values sent by the client.
		personalCaja.setFechaRegistro(new Date());
		personalCaja.setUsuarioRegistro(name);
		
		return new RespuestaGenerica(OK, msjOK,"exito",facCajaDAOMyBatis.guardarCajaPersonal(personalCaja));
	}
	
	@Override
	public RespuestaGenerica eliminarPersonalCaja(PersonalCajaDTO personalCaja) {
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// Unassigning stamps the deletion date and user and passes the DTO to
		// actualizarCajaPersonal.
		personalCaja.setFechaEliminacion(new Date());
		personalCaja.setUsuarioEliminacion(name);
		
		return new RespuestaGenerica(OK, msjOK,"exito",facCajaDAOMyBatis.actualizarCajaPersonal(personalCaja));
	}

	
	@Override
	public RespuestaGenerica guardarApertura(PersonalCajaDTO datos) {
		// The staff member is resolved through the assignment id, and both lookups run before the
		// permission check.
		PersonalCajaDTO aux = facCajaDAOMyBatis.obtenerPersonalCaja(datos.getCajaPersonalId());
		FacCajaAperturaCierreDTO cajaValida = facCajaDAO.obtenerCajaAbiertaByPersonal(aux.getAdmProfSaludGralId());
		
		if(!accesoRolesDAO.validarFS(723)) return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		// If that person already has an open apertura, the call still returns OK but with payload
		// 2, so callers can tell "already open" (2) from "opened now" (1).
		if(cajaValida!=null) return new RespuestaGenerica(OK, msjOK,"exito",2);
	
		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		FacCajaAperturaCierreDTO nuevaCaja = new FacCajaAperturaCierreDTO();
		
		// websocket
		Jackson2JsonObjectMapper objectMapper = new Jackson2JsonObjectMapper();
				
		nuevaCaja.setCajaPersonalId(aux.getCajaPersonalId());
		nuevaCaja.setFechaApertura(new Date());
		nuevaCaja.setFechaRegistro(new Date());
		nuevaCaja.setUsuarioRegistro(name); 
		// Estatus 1 marks an apertura as open; cerrarCaja sets 2 when closing it.
		nuevaCaja.setEstatusAperturaId(1); 
		
		// The insert must come first because the new cajaAperturaId is read back from nuevaCaja
		// afterwards, so the insert is expected to fill it in.
		facCajaDAOMyBatis.guardarCajaAperturaCierre(nuevaCaja);
		
		// A starting amount is recorded only when it is non-null and not zero; compareTo is used,
		// so 0.00 is skipped as well as 0.
		if(datos.getMonto() != null && datos.getMonto().compareTo(BigDecimal.ZERO)!=0){
			FacCajaTransaccionDTO transaccion = new FacCajaTransaccionDTO();
			transaccion.setMonto(datos.getMonto());
			transaccion.setFechaRegistro(new Date()); 
			transaccion.setUsuarioRegistro(name); 
			transaccion.setCajaAperturaId(nuevaCaja.getCajaAperturaId());
			// Transaction type 1 is the same one guardarEmision writes; devoluciones use type 2.
			transaccion.setCajaTransaccionId(1);
			
			facCajaDAOMyBatis.guardarFacCajaTransaccion(transaccion);
			
		}
		
		
		AdmPersonalDTO valorPersonal = facCajaDAOMyBatis.obtenerPersonal(aux.getAdmProfSaludGralId());
		CajaDTO valorCaja = facCajaDAOMyBatis.obtenerFacCaja(aux.getCajaId());

		// The summary sent over the websocket combines the new apertura with the staff member's
		// names and the register's name; estatus 1 gives the label "Abierta".
		cajaValida = new FacCajaAperturaCierreDTO();
		cajaValida.setCajaAperturaId(nuevaCaja.getCajaAperturaId());
		cajaValida.setFechaApertura(nuevaCaja.getFechaApertura());
		cajaValida.setEstatusAperturaId(nuevaCaja.getEstatusAperturaId());
		cajaValida.setEstatus(nuevaCaja.getEstatusAperturaId().intValue() == 1 ? "Abierta" : "Cerrada");
		cajaValida.setCajaPersonalId(nuevaCaja.getCajaPersonalId());
		cajaValida.setNombre(valorPersonal.getNombre());
		cajaValida.setPaterno(valorPersonal.getPaterno());
		cajaValida.setMaterno(valorPersonal.getMaterno());
		cajaValida.setNombreCaja(valorCaja.getNombre());
		cajaValida.setCajaId(valorCaja.getCajaId());
		// A failing notification is only printed, so the opening still commits and the call
		// returns 1.
		try {
			// No session is passed; the message is addressed by the staff member's id.
			notificacionesWS.onMessage((Session) null, new MensajeWS(TipoMensajeWS.Caja,objectMapper.toJson(cajaValida),null,aux.getAdmProfSaludGralId()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return new RespuestaGenerica(OK, msjOK,"exito",1);
	}
	
	@Override
	public RespuestaGenerica guardarEmision(PersonalCajaDTO datos){
		// The apertura is loaded only to find its register, whose open apertura is then looked up
		// through facCajaDAO.
		FacCajaAperturaCierreDTO cajas = facCajaDAOMyBatis.obtenerFacCajaAperturaCierre(datos.getCajaAperturaId());
		CajaDTO caja = new CajaDTO();
		caja.setCajaId(cajas.getPersonalCajaDTO().getCajaId());
		FacCajaAperturaCierreDTO cajaValida2 = facCajaDAO.obtenerCajaAbierta(caja);
		
		// A closed register is reported before the permission check runs.
		if(cajaValida2 == null) return new RespuestaGenerica(ERROR, "La caja indicada ya se encontraba cerrada.");
		if(!accesoRolesDAO.validarFS(723)) return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este método.");
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		FacCajaTransaccionDTO transaccion = new FacCajaTransaccionDTO();
		
		transaccion.setMonto(datos.getMonto());
		transaccion.setFechaRegistro(new Date()); 
		transaccion.setUsuarioRegistro(name); 
		transaccion.setCajaAperturaId(datos.getCajaAperturaId());
		transaccion.setCajaTransaccionId(1);
		
		// The insert result becomes the response status: 1 yields "OK", any other value yields the
		// error message.
		int estatus = facCajaDAOMyBatis.guardarFacCajaTransaccion(transaccion);
		return new RespuestaGenerica(estatus, estatus ==1 ? "OK" : "Ocurrió un error al cerrar la caja.");
	}
	
	@Override
	public RespuestaGenerica guardarDevolucion(PersonalCajaDTO datos){
		FacCajaAperturaCierreDTO cajas = facCajaDAOMyBatis.obtenerFacCajaAperturaCierre(datos.getCajaAperturaId());
		CajaDTO caja = new CajaDTO();
		caja.setCajaId(cajas.getPersonalCajaDTO().getCajaId());
		// Same flow as guardarEmision, but the open-register check goes through facCajaDAOMyBatis.
		FacCajaAperturaCierreDTO cajaValida2 = facCajaDAOMyBatis.obtenerCajaAbierta(caja);
		
		if(cajaValida2 == null) return new RespuestaGenerica(ERROR, "La caja indicada ya se encontraba cerrada.");
		if(!accesoRolesDAO.validarFS(723)) return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este método.");
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		FacCajaTransaccionDTO transaccion = new FacCajaTransaccionDTO();
		
		transaccion.setMonto(datos.getMonto());
		transaccion.setFechaRegistro(new Date()); 
		transaccion.setUsuarioRegistro(name); 
		transaccion.setCajaAperturaId(datos.getCajaAperturaId());
		// A devolución is type 2 with confirmacionDev set to 1; guardarDevolucionMenu writes type
		// 2 without setting confirmacionDev.
		transaccion.setCajaTransaccionId(2);
		transaccion.setConfirmacionDev(1);
		
		int estatus = facCajaDAOMyBatis.guardarFacCajaTransaccion(transaccion);
		return new RespuestaGenerica(estatus, estatus ==1 ? "OK" : "Ocurrió un error al cerrar la caja.");
	}
	
	@Override
	public RespuestaGenerica confirmarDesconfirmarDev(FacCajaTransaccionDTO datos){
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		// The caller's DTO is passed whole to the update, so whichever fields it carries decide
		// what changes.
		return new RespuestaGenerica(OK, msjOK,"exito",facCajaDAOMyBatis.actualizarFacCajaTransaccion(datos));
	}
	
	@Override
	public RespuestaGenerica reabrirCaja(FacCajaAperturaCierreDTO datos){

		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
	
		FacCajaAperturaCierreDTO aperturasDTO = facCajaDAOMyBatis.obtenerFacCajaAperturaCierre(datos.getCajaAperturaId());
		CajaDTO cajaAux = new CajaDTO();
		cajaAux.setCajaId(aperturasDTO.getPersonalCajaDTO().getCajaId());
		// Reopening is refused when the register or the staff member has a different open
		// apertura. If the open one is this same apertura, it passes: with apertura 10 closed and
		// apertura 12 open on the register, the call fails, but with 10 itself open it proceeds.
		FacCajaAperturaCierreDTO abiertaCaja = facCajaDAO.obtenerCajaAbierta(cajaAux);
		FacCajaAperturaCierreDTO abiertaPersonal = facCajaDAO.obtenerCajaAbiertaByPersonal(aperturasDTO.getPersonalCajaDTO().getAdmProfSaludGralId());
		if((abiertaCaja != null && !abiertaCaja.getCajaAperturaId().equals(aperturasDTO.getCajaAperturaId()))
				|| (abiertaPersonal != null && !abiertaPersonal.getCajaAperturaId().equals(aperturasDTO.getCajaAperturaId())))
			return new RespuestaGenerica(ERROR, "La caja o el personal ya tienen otra apertura activa.");
		// Clearing the closing date and user and setting estatus 1 undoes what cerrarCaja wrote.
		aperturasDTO.setFechaCierre(null);
		aperturasDTO.setUsuarioCierre(null);
		aperturasDTO.setEstatusAperturaId(1);
		facCajaDAOMyBatis.actualizarFacCajaAperturaCierre(aperturasDTO);
		
		// The open apertura is read again after the update so the notification carries the stored
		// view.
		FacCajaAperturaCierreDTO caja = facCajaDAOMyBatis.obtenerCajaAbiertaByPersonal(aperturasDTO.getPersonalCajaDTO().getAdmProfSaludGralId());
		
		if(caja != null) {
			
			// websocket
					Jackson2JsonObjectMapper objectMapper = new Jackson2JsonObjectMapper();
					// Unlike guardarApertura, a failing notification is rethrown here, which rolls
					// back the reopening.
					try {
						notificacionesWS.onMessage((Session)null,
                                new MensajeWS(TipoMensajeWS.Caja, objectMapper.toJson(caja),null,aperturasDTO.getPersonalCajaDTO().getAdmProfSaludGralId()));
					} catch (Exception e) {
						e.printStackTrace();
						throw new RuntimeException(e.getMessage());
					}
		}
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}
	
	@Override
	public RespuestaGenerica obtenerDatosPdf(FacCajaAperturaCierreDTO datos){
		
		FacCajaAperturaCierreDTO caja =	facCajaDAOMyBatis.obtenerFacCajaAperturaCierre(datos.getCajaAperturaId());
		// Access is granted with the permission, or when the professional behind the apertura's
		// assignment matches the current user's professional id.
		Integer profCaja = accesoRolesDAO.obtenerProfecionalXCajaPesonal(caja.getCajaPersonalId());
		Integer profGral = accesoRolesDAO.obtenerProfecionalXUser(SecurityContextHolder.getContext().getAuthentication().getName());
				
		if(!accesoRolesDAO.validarFS(723) && !profCaja.equals(profGral))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
				
		
		// The map holds hospital data, the closing date of the loaded apertura, and the
		// transactions queried with the caller's DTO.
		Map<String, Object> informacion = new HashMap<String, Object>();	
		informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
		informacion.put("fechaCierre", caja.getFechaCierre());
		informacion.put("operaciones",facCajaDAO.obtenerTransaccionesCaja(datos));
	
		return new RespuestaGenerica(OK, msjOK,"informacion",informacion);
	}
	
	@Override
	public RespuestaGenerica obtenerCajaAbiertaByPersonal(){
		// No permission check: the current user's agenteId is resolved from the username and their
		// own open apertura is returned, which may be null.
		return new RespuestaGenerica(OK, msjOK,"informacion",facCajaDAOMyBatis.obtenerCajaAbiertaByPersonal(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId()));
	}
	
	@Override
	public RespuestaGenerica obtenerHistorial(CajaDTO caja){
		if(!accesoRolesDAO.validarFS(723))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		Map<String, Object> informacion = new HashMap<String, Object>();
		
		// Without fechaFin, the range becomes fechaInicio to a copy of fechaInicio.
		if(caja.getFechaFin() == null) {
			Date fecha = new Date(caja.getFechaInicio().getTime());	
			caja.setFechaFin(fecha);
		} 
		
		List<FacCajaAperturaCierreDTO> lista = facCajaDAOMyBatis.obtenerHistorial(caja.getCajaId(), caja.getFechaInicio(), caja.getFechaFin());
		
		// Each apertura in the history gets its transactions through a separate query.
		for(FacCajaAperturaCierreDTO item : lista){
			List<FacCajaTransaccionDTO> oper =facCajaDAO.obtenerTransaccionesCaja(item);
			item.setOperaciones(oper);
		}

		informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
		informacion.put("historico",lista);
		
		return new RespuestaGenerica(OK, msjOK,"informacion",informacion);
	}
	
	@Override
	public RespuestaGenerica obtenerCajaAbierta(CajaDTO datos){
		// No permission check is made here.
		return new RespuestaGenerica(OK, msjOK,"cajaAbierta",facCajaDAO.obtenerCajaAbierta(datos));
	}
	
	@Override
	public RespuestaGenerica obtenerTransaccionesCaja(FacCajaAperturaCierreDTO datosCaja) {
		UsuarioProfecionalDTO usuario = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName());
		FacCajaAperturaCierreDTO cajaValida = facCajaDAO.obtenerCajaAbiertaByPersonal(usuario.getAgenteId());
		
		// Allowed with the permission, or when the requested apertura is the caller's own open
		// one; a caller with no open apertura and no permission is refused.
		if(!accesoRolesDAO.validarFS(723) && (cajaValida == null || !cajaValida.getCajaAperturaId().equals(datosCaja.getCajaAperturaId())))	return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
		
		List<FacCajaTransaccionDTO> lista = facCajaDAO.obtenerTransaccionesCaja(datosCaja);
		
		return new RespuestaGenerica(OK, msjOK,"transacciones",lista);
	}
	
	@Override
	public RespuestaGenerica cerrarCaja(FacCajaAperturaCierreDTO datosCaja){
		UsuarioProfecionalDTO usuario = profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName());
		// Three lookups precede any check: the caller's open apertura, the requested apertura, and
		// the open apertura of that register.
		FacCajaAperturaCierreDTO cajaValida = facCajaDAO.obtenerCajaAbiertaByPersonal(usuario.getAgenteId());
		FacCajaAperturaCierreDTO ca = facCajaDAOMyBatis.obtenerFacCajaAperturaCierre(datosCaja.getCajaAperturaId());
		CajaDTO caja = new CajaDTO();
		caja.setCajaId(ca.getPersonalCajaDTO().getCajaId());
		FacCajaAperturaCierreDTO cajaValida2 = facCajaDAO.obtenerCajaAbierta(caja);
		
		// Closing an already closed register is reported before permissions, using the same
		// message as guardarEmision.
		if(cajaValida2 == null) return new RespuestaGenerica(ERROR, "La caja indicada ya se encontraba cerrada.");
		// Same rule as obtenerTransaccionesCaja: the permission, or closing one's own open
		// apertura.
		if(!accesoRolesDAO.validarFS(723) && (cajaValida == null || !cajaValida.getCajaAperturaId().equals(datosCaja.getCajaAperturaId()))) return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este método.");
		
		
		ca.setFechaCierre(new Date());
		ca.setUsuarioCierre(SecurityContextHolder.getContext().getAuthentication().getName()); 
		// Estatus 2 marks the apertura closed.
		ca.setEstatusAperturaId(2); 
		
		// The notification is sent before the update, with no payload, and outside any try block,
		// so an exception from it stops the close and rolls back the transaction.
		notificacionesWS.onMessage((Session) null, 
				new MensajeWS(TipoMensajeWS.Caja, null, null, ca.getPersonalCajaDTO().getAdmProfSaludGralId()));
		
		// The update result becomes the response status, and 1 yields "OK".
		int estatus = facCajaDAOMyBatis.actualizarFacCajaAperturaCierre(ca);

		return new RespuestaGenerica(estatus, estatus ==1 ? "OK" : "Ocurrió un error al cerrar la caja.");
	}

	@Override
	public RespuestaGenerica guardarDevolucionMenu(PersonalCajaDTO datos) {
		FacCajaAperturaCierreDTO cajas = facCajaDAOMyBatis.obtenerFacCajaAperturaCierre(datos.getCajaAperturaId());
		CajaDTO caja1 = new CajaDTO();
		caja1.setCajaId(cajas.getPersonalCajaDTO().getCajaId());
		// The register's state and the caller's open apertura are both looked up before any
		// decision.
		FacCajaAperturaCierreDTO cajaValida2 = facCajaDAOMyBatis.obtenerCajaAbierta(caja1);
		
		FacCajaAperturaCierreDTO caja = facCajaDAO.obtenerCajaAbiertaByPersonal(profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());

		
		// A closed register is reported first. Otherwise only the caller's own open apertura is
		// accepted, and validarFS is not consulted, so the permission alone does not allow it.
		if(cajaValida2 != null){
			
			if(caja != null && caja.getCajaAperturaId().equals(datos.getCajaAperturaId()) ) {
				Authentication auth = SecurityContextHolder.getContext().getAuthentication();
				String name = auth.getName();
				FacCajaTransaccionDTO transaccion = new FacCajaTransaccionDTO();
				
				transaccion.setMonto(datos.getMonto());
				transaccion.setFechaRegistro(new Date()); 
				transaccion.setUsuarioRegistro(name); 
				transaccion.setCajaAperturaId(datos.getCajaAperturaId());
				// Type 2 is recorded without confirmacionDev, unlike guardarDevolucion.
				transaccion.setCajaTransaccionId(2);
		
				int estatus = facCajaDAOMyBatis.guardarFacCajaTransaccion(transaccion);
				
				return new RespuestaGenerica(estatus, estatus ==1 ? "OK" : "Ocurrió un error al cerrar la caja.");
			} else {
				return new RespuestaGenerica(ERROR, "Permisos insuficientes para ejecutar este metodo.");
			}
			
		} else {
			return new RespuestaGenerica(ERROR, "La caja indicada ya se encontraba cerrada.");
		}
	}

}
