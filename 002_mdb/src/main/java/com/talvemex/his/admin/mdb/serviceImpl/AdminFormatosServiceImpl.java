/*
 * Handles hospital print formats and logos through the MyBatis DAO, answering each call with a
 * RespuestaGenerica. Formats are never physically deleted: removal sets estatus 0, and registering
 * the same format again reactivates that row instead of inserting a duplicate. Logos are inserted
 * with the status sent by the caller, have that status changed later, or are deleted through
 * borrarLogos. Save and logo-delete operations treat a DAO result of exactly 1 as success and
 * anything else as ERROR, while status updates report OK without checking.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.AdminLogosDTO;
import com.talvemex.his.admin.mdb.repository.mybatis.AdminFormatosDAOMybatis;
import com.talvemex.his.admin.mdb.service.AdminFormatosService;
import com.talvemex.his.mdb.dto.AdminFormatosDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AdminFormatosService")
@Transactional
public class AdminFormatosServiceImpl implements AdminFormatosService {

	

	private	int OK = EstatusResponse.OK.getEstatus();
	/**
	 * Returned when a DAO write reports a row count other than 1.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	
	@Autowired
	private		AdminFormatosDAOMybatis		adminFormatosDAOMybatis;
	
	@Override
	public RespuestaGenerica listaCatFormatos() {
		return new RespuestaGenerica(OK, msjOK, "formatos", adminFormatosDAOMybatis.listaCatFormatos());
	}
	
	@Override
	public RespuestaGenerica obtenerModulos() {
		return new RespuestaGenerica(OK, msjOK, "modulos", adminFormatosDAOMybatis.obtenerModulos());
	}

	@Override
	public RespuestaGenerica registrarFormato(AdminFormatosDTO dto) {
		AdminFormatosDTO adminFormatos = new AdminFormatosDTO();
		// Two lookups keyed by the request: the first tells whether the format already exists and
		// its status; the second supplies idRegistro, used to reload the full row for
		// reactivation.
		AdminFormatosDTO adminFormatosDTO = adminFormatosDAOMybatis.obtenerEstatus(dto);
		AdminFormatosDTO adminFormatosDTOs = adminFormatosDAOMybatis.obtenerId(dto);
		// A stored status of 0 marks a logically deleted format. It is reactivated with estatus 1
		// instead of inserting a new row; an active one is already registered. Both return early.
		if(adminFormatosDTO!=null){
			if(adminFormatosDTO.getEstatus()==0){
				// The complete stored row is reloaded so the status update rewrites it with only
				// estatus changed.
				AdminFormatosDTO actualizarForm = adminFormatosDAOMybatis.obtenerAdminFormatos(adminFormatosDTOs.getIdRegistro());
				actualizarForm.setEstatus(1);
				adminFormatosDAOMybatis.actualizaestatusAdminFormatos(actualizarForm);
			}
			return new RespuestaGenerica(OK, msjOK);
		}else{
			// No existing record, so a new active format (estatus 1) is built.
			adminFormatos.setIdHospital(dto.getIdHospital());
			adminFormatos.setModulos(dto.getModulos());
			adminFormatos.setIdForm(dto.getIdForm());
			adminFormatos.setFechaRegistro(new Date());
			adminFormatos.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			adminFormatos.setEstatus(1);
			adminFormatos.setOrden(dto.getOrden());
		}
		// Reached only when no prior record exists; the insert must report exactly one row, so a
		// result of 0 yields the error response.
		Integer actualizar = adminFormatosDAOMybatis.guardarAdminFormatos(adminFormatos);
		
		if(actualizar.intValue() != 1)
			return new RespuestaGenerica(ERROR,"Ocurrió un error al intentar guardar");
		
		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica registrarLogo(AdminFormatosDTO dto) {
		// Logo fields are copied from the format DTO, with nombreLogo stored as nombre and estatus
		// taken as sent rather than forced to 1.
		AdminLogosDTO adminLogos = new AdminLogosDTO();
		adminLogos.setIdHospital(dto.getIdHospital());
		adminLogos.setImagen(dto.getImagen());
		adminLogos.setNombre(dto.getNombreLogo());
		adminLogos.setPosicion(dto.getPosicion());
		adminLogos.setFechaRegistro(new Date());
		adminLogos.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		adminLogos.setEstatus(dto.getEstatus());
		
		Integer actualizar = adminFormatosDAOMybatis.guardarAdminLogos(adminLogos);
		
		if(actualizar.intValue() != 1)
			return new RespuestaGenerica(ERROR,"Ocurrió un error al intentar guardar");
		
		return new RespuestaGenerica(OK, msjOK);
	}
	
	@Override
	public RespuestaGenerica eliminarFormatos(AdminFormatosDTO dto) {
		// Soft delete: the row is reloaded by idRegistro and saved with estatus 0, the state
		// registrarFormato later reactivates.
		AdminFormatosDTO adminFormatos = adminFormatosDAOMybatis.obtenerAdminFormatos(dto.getIdRegistro());
		adminFormatos.setEstatus(0);
		adminFormatosDAOMybatis.actualizaestatusAdminFormatos(adminFormatos);
		return new RespuestaGenerica(OK, msjOK);
	}
	
	@Override
	public RespuestaGenerica listarFormatos(AdminFormatosDTO dto) {
		// The whole request DTO is passed to the DAO as the query filter.
		return new RespuestaGenerica(OK, msjOK,"listaFormatos", adminFormatosDAOMybatis.listarFormatos(dto));
	}
	
	@Override
	public RespuestaGenerica listarLogos(AdminFormatosDTO dto) {
		return new RespuestaGenerica(OK, msjOK,"lista", adminFormatosDAOMybatis.listarLogos(dto));
	}

	@Override
	public RespuestaGenerica eliminarLogo(AdminFormatosDTO dto) {
		// The logo is first loaded by logosId and its own idLogos is then passed to the physical
		// delete; success requires exactly one deleted row.
		AdminLogosDTO adminLogos = adminFormatosDAOMybatis.obtenerLogos(dto.getlogosId());
		Integer actualizar = adminFormatosDAOMybatis.borrarLogos(adminLogos.getIdLogos());
		if(actualizar.intValue()==1)
			return new RespuestaGenerica(OK, msjOK);
		return new RespuestaGenerica(ERROR,"Ocurrió un error al intentar eliminar");
	}

	@Override
	public RespuestaGenerica actualizarEstatus(AdminFormatosDTO dto) {
		// The stored logo is reloaded and only estatus is replaced with the requested value; the
		// update's result is not inspected, so the response is always OK.
		AdminLogosDTO adminLogos = adminFormatosDAOMybatis.obtenerLogos(dto.getlogosId());
		adminLogos.setEstatus(dto.getEstatus());
		adminFormatosDAOMybatis.actualizaEstatusAdminLogos(adminLogos);
		return new RespuestaGenerica(OK, msjOK);
	}



}
