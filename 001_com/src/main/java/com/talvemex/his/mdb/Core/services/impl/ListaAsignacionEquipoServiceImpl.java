/*
 * Lists equipment assignments, schedules equipment appointments for clinical requests, changes the
 * equipment of a pending appointment, annuls requests and lists the studies attached to a request.
 * Four operations begin with a feature-permission check through AccesoRolesDAO and throw a
 * RuntimeException when it fails. Because the class is @Transactional, any unchecked exception
 * rolls back the current transaction. The caller's hospital is found from the role of the
 * authenticated user, and appointment numbers come from that hospital's sequence in
 * FoliadorService.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ListaAsignacionEquipoDAO;
import com.talvemex.his.mdb.Core.dto.ListaAsignacionEquipoDTO;
import com.talvemex.his.mdb.Core.services.ListaAsignacionEquipoService;
import com.talvemex.his.mdb.dao.FoliadorDAO;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ListaAsignacionEquipoDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("listaAsignacionEquipoService")
@Transactional
public class ListaAsignacionEquipoServiceImpl implements ListaAsignacionEquipoService {
	
	@Resource
	private ListaAsignacionEquipoDAO listaAsignacionEquipoDAO;
	@Resource
	private FoliadorDAO foliadorDAO;
	@Resource
	private HospitalDAO hospitalDAO;
	@Resource
	private FoliadorService foliadorService;
	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	@Autowired
	ListaAsignacionEquipoDAOMybatis listaAsignacionEquipoDAOMybatis;
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	
	/**
	 * Status codes and success message are shared by every response of this service.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR =  EstatusResponse.ERROR.getEstatus(); 
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica listarAsignacionequipo() {
		if(!accesoRolesDAO.validarFS(323))
    		throw new RuntimeException("No cuenta con credenciales suficientes para la acción solicitada.");
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		// SecurityUtil gives the role as text, and the parsed value picks the hospital whose
		// assignments are listed. A non-numeric role makes valueOf throw.
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
		return new RespuestaGenerica(OK,msjOK,"ListaAsignacionEquipo", listaAsignacionEquipoDAO.listarAsignacionequipo(hospital.getHospitalId().intValue()));
	}

	@Override
	public RespuestaGenerica programarCitaEquipo(ListaAsignacionEquipoDTO dto) {
		if(!accesoRolesDAO.validarFS(324))
    		throw new RuntimeException("No cuenta con credenciales suficientes para la acción solicitada.");
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
		CitaEquipoDTO citaEquipo = new CitaEquipoDTO();
		// This check runs before a folio is drawn, so a request without peticionId uses up no
		// sequence number.
		if (dto.getPeticionId()==null){
			return new RespuestaGenerica(ERROR,"Datos insuficientes");
		}
			// Every new appointment starts with status 1 and payment status 2, and its registering
			// user is the authenticated one.
			citaEquipo.setCatEstatusCitaId(1);
			citaEquipo.setFechaRegistro(new Date());
			citaEquipo.setEquipoId(dto.getEquipoId());
			citaEquipo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			citaEquipo.setCatEstatusPagoId(2);
			// The number comes from sequence 18 of the user's hospital. A null folio skips every
			// write and ends in the exception at the bottom.
			String folio = foliadorService.obtenSecuencia(18,hospital.getHospitalId());
			if (folio!=null) {
				citaEquipo.setNoCita(folio);
				citaEquipo.setPeticionClinicaId(dto.getPeticionId());
				PeticionesClinicasDTO peticion = listaAsignacionEquipoDAOMybatis.obtenerPeticionesClinicas(dto.getPeticionId());
				// The request is set to status 2 and saved before the appointment is inserted.
				// Both run in this transaction, so if the insert throws, the request update is
				// rolled back too.
				peticion.setEstatus(2);
				listaAsignacionEquipoDAOMybatis.actualizarPeticionesClinicas(peticion);
				// The appointment inherits the event of the request it serves.
				citaEquipo.setEventoId(peticion.getEventoId());
				return new RespuestaGenerica(OK,msjOK,"exito", listaAsignacionEquipoDAOMybatis.guardarCitaEquipo(citaEquipo));
			}
			throw new RuntimeException("Error al generar la secuencia");
	}

	@Override
	public RespuestaGenerica cambioEquipo(ListaAsignacionEquipoDTO dto) {
		if(!accesoRolesDAO.validarFS(326))
    		throw new RuntimeException("No cuenta con credenciales suficientes para la acción solicitada.");
		CitaEquipoDTO citaEquipo = listaAsignacionEquipoDAOMybatis.obtenerCitaEquipo(dto.getCitaEquipoId());
		// Equipment can only be swapped while the appointment still has status 1, the code new
		// appointments get in programarCitaEquipo. Any other status is refused with an ERROR.
		if (citaEquipo.getCatEstatusCitaId() == 1) {
			citaEquipo.setEquipoId(dto.getEquipoId());
			return new RespuestaGenerica(OK, msjOK, "exito", listaAsignacionEquipoDAOMybatis.actualizarCitaEquipo(citaEquipo));
		}
		return new RespuestaGenerica(ERROR,"Datos insuficientes");
	}

	@Override
	public RespuestaGenerica listarEquipoByServicioEspId(ServEspecialidadDTO dto) {
		return new RespuestaGenerica(OK,msjOK,"listaEquipos",listaAsignacionEquipoDAO.listarEquipoByServicioEspId(dto));

	}

	@Override
	public RespuestaGenerica anulaPeticionClinica(ListaAsignacionEquipoDTO dto) {
		if(!accesoRolesDAO.validarFS(325))
    		throw new RuntimeException("No cuenta con credenciales suficientes para la acción solicitada.");
		// A zero id counts as missing, the same as null.
		if((dto.getPeticionId()==null)||(0 == dto.getPeticionId())) {
			return new RespuestaGenerica(ERROR,"Datos insuficientes");
		}
		
		PeticionesClinicasDTO peticion = listaAsignacionEquipoDAOMybatis.obtenerPeticionesClinicas(dto.getPeticionId());
		// Annulment moves the request to status 4 and is allowed only from status 1, which the
		// error message calls SOLICITADO.
		if(1 == peticion.getEstatus()) {
			peticion.setEstatus(4);
			int exito = listaAsignacionEquipoDAOMybatis.actualizarPeticionesClinicas(peticion);
			// The affected-row count becomes the response status, and exactly one updated row
			// selects the success message.
			return new RespuestaGenerica(exito, exito == 1 ? msjOK : "Ocurrió un error al anular la interconsulta.");
		}
		
		return new RespuestaGenerica(ERROR, "Solo puede anular peticiones con estatus SOLICITADO.");
	}

	@Override
	public RespuestaGenerica listarEstudiosPeticion(int peticionId) {
		// Studies come from the MyBatis DAO and laboratory studies from PeticionesClinicasDAO,
		// both looked up by request id.
		return new RespuestaGenerica(OK,msjOK,"listaEstudios",listaAsignacionEquipoDAOMybatis.obtenEstPetiByIdPeti(peticionId));
	}

	@Override
	public RespuestaGenerica listarEstudiosLaboratoriosPeticion(int peticionId) {
		return new RespuestaGenerica(OK,msjOK,"listaEstudiosLaboratorios",peticionesClinicasDAO.obtenEstLabPetiByIdPeti(peticionId));
	}
}
