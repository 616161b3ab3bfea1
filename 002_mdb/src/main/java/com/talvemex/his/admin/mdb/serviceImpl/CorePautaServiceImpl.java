/*
 * Keeps pauta records: a header row per hospital, plus a weekday row, prescription-type rows and
 * toma rows linked to it by pautaId. Each public method checks
 * adminPermisosDAO.validarPermisoMyBatis with permission 12 and the hospital that owns the data
 * before it reads or writes. The caller comes from the Spring Security context: its name is stored
 * as the registering user, and its principal is cast to UsuarioAdminDTO for the permission check.
 * Each method runs in one Spring transaction, so a RuntimeException thrown by a failed check rolls
 * back writes already made in that call. Creation writes the header before its children, and
 * deletion removes the children before the header.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.CorePautaDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.service.CorePautaService;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dao.mybatis.CorePautaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CorePautaService")
public class CorePautaServiceImpl implements CorePautaService {

	/**
	 * Main data access for pauta headers, weekday rows, prescription types and tomas, used by
	 * every method here.
	 */
	@Resource
	private CorePautaDAO corePautaDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	/**
	 * Answers whether a user holds a given permission for a given hospital id; every method gates
	 * its work on it with permission 12.
	 */
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	
	/**
	 * Used only to read an existing weekday row by pautaDiasId, so its pautaId can be compared
	 * with the pauta being edited or deleted.
	 */
	@Autowired
	CorePautaDAOMyBatis corePautaDAOMyBatis;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;
	
	
	@Override
	@Transactional
	public RespuestaGenerica guardarCorePauta(CorePautaDTO corePautaDTO){
		// This name is written as usuarioRegistro on every row that this call inserts.
		String usuarioActivo = SecurityContextHolder.getContext().getAuthentication().getName();
		/*
		 * Inserta un core de pauta en los hospitales seleccionados; en caso de que el parametro de hospital venga nulo,
		 * se le asigna el hospital obtenido a partir del rol del usuario en la sesion
		 * */
		if(corePautaDTO.getHospitalDTO() == null){
			CorePautaDTO corePauta = new CorePautaDTO();
			// The role from SecurityUtil is parsed as an integer, so a non-numeric role throws
			// NumberFormatException before anything is written.
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(usuarioActivo));
			// The hospital comes from the role id, and the same hospital id is used for the
			// permission check and for the new row.
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			//Permiso para poder guardar core de pauta
			if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 12,  hospital.getHospitalId()))
				throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
			corePauta.setHospitalId(hospital.getHospitalId());
			corePauta.setCve(corePautaDTO.getCve());
			corePauta.setDescripcion(corePautaDTO.getDescripcion());
			corePauta.setEstatus(corePautaDTO.getEstatus());
			corePauta.setFechaRegistro(new Date());
			// cadaHoras is copied only for tipoPautaId 1; for any other type it stays unset on the
			// new header.
			if(corePautaDTO.getTipoPautaId() == 1){
				corePauta.setCadaHoras(corePautaDTO.getCadaHoras());
			}
			corePauta.setUsuarioRegistro(usuarioActivo);
			corePauta.setTipoPautaId(corePautaDTO.getTipoPautaId());
			// The children below read corePauta.getPautaId() after this insert; nothing in this
			// method sets that id, so the links depend on the value the insert leaves on
			// corePauta.
			corePautaDAO.guardarCorePauta(corePauta);
			
			CorePautaDiasDTO corePautaDias = new CorePautaDiasDTO();
			corePautaDias.setPautaId(corePauta.getPautaId());
			corePautaDias.setLunes(corePautaDTO.getLunes());
			corePautaDias.setMartes(corePautaDTO.getMartes());
			corePautaDias.setMiercoles(corePautaDTO.getMiercoles());
			corePautaDias.setJueves(corePautaDTO.getJueves());
			corePautaDias.setViernes(corePautaDTO.getViernes());
			corePautaDias.setSabado(corePautaDTO.getSabado());
			corePautaDias.setDomingo(corePautaDTO.getDomingo());
			corePautaDias.setFechaRegistro(new Date());
			corePautaDias.setUsuarioRegistro(usuarioActivo);
			corePautaDAO.guardarCorePautaDias(corePautaDias);
			
			// Each prescription type except 4 becomes its own row under the new pautaId. With
			// types [1, 4, 3], two rows are written.
			for(int x=0; x<corePautaDTO.getCorePautaPrescripcionDTO().size(); x++){
				CorePautaPrescripcionDTO DTO = corePautaDTO.getCorePautaPrescripcionDTO().get(x);
				//Se omite el tipo de prescripcion 4
				if(DTO.getTipoPrescripcionId() != 4){
					CorePautaPrescripcionDTO corePautaPrescripcion = new CorePautaPrescripcionDTO();
					corePautaPrescripcion.setPautaId(corePauta.getPautaId());
					corePautaPrescripcion.setTipoPrescripcionId(DTO.getTipoPrescripcionId());
					corePautaPrescripcion.setFechaRegistro(new Date());
					corePautaPrescripcion.setUsuarioRegistro(usuarioActivo);
					corePautaDAO.guardarCorePautaPrescripcion(corePautaPrescripcion);
				}
			}
			
			// Toma rows (number and hour) are written only for tipoPautaId 2; for other types the
			// toma list is never read.
			if(corePautaDTO.getTipoPautaId() == 2){
				for(int x=0; x<corePautaDTO.getCorePautaTomaDTO().size(); x++){
					CorePautaTomaDTO DTO = corePautaDTO.getCorePautaTomaDTO().get(x);
					CorePautaTomaDTO corePautaToma = new CorePautaTomaDTO();
					corePautaToma.setPautaId(corePauta.getPautaId());
					corePautaToma.setNumeroToma(DTO.getNumeroToma());
					corePautaToma.setHoraToma(DTO.getHoraToma());
					corePautaToma.setFechaRegistro(new Date());
					corePautaToma.setUsuarioRegistrro(usuarioActivo);
					corePautaDAO.guardarCorePautaToma(corePautaToma);
				}
			}
			
		}
		else{
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			//Permiso para poder guardar core de pauta
			for(int i=0; i<corePautaDTO.getHospitalDTO().size(); i++){
				if (!adminPermisosDAO.validarPermisoMyBatis(usuario, 12,  corePautaDTO.getHospitalDTO().get(i).getHospitalId()))
					throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
			}
			// One full copy of the pauta is created per hospital, each with its own pautaId.
			// Example: 2 hospitals, prescription types [1, 4, 3], tipo 2 with 2 tomas gives per
			// hospital 1 header + 1 weekday row + 2 prescriptions + 2 tomas = 6 inserts, or 12 in
			// all.
			for(int i=0; i<corePautaDTO.getHospitalDTO().size(); i++){
				CorePautaDTO corePauta = new CorePautaDTO();
				corePauta.setHospitalId(corePautaDTO.getHospitalDTO().get(i).getHospitalId());
				corePauta.setCve(corePautaDTO.getCve());
				corePauta.setDescripcion(corePautaDTO.getDescripcion());
				corePauta.setEstatus(corePautaDTO.getEstatus());
				corePauta.setFechaRegistro(new Date());
				if(corePautaDTO.getTipoPautaId() == 1){
					corePauta.setCadaHoras(corePautaDTO.getCadaHoras());
				}
				corePauta.setUsuarioRegistro(usuarioActivo);
				corePauta.setTipoPautaId(corePautaDTO.getTipoPautaId());
				corePautaDAO.guardarCorePauta(corePauta);
				
				
				CorePautaDiasDTO corePautaDias = new CorePautaDiasDTO();
				corePautaDias.setPautaId(corePauta.getPautaId());
				corePautaDias.setLunes(corePautaDTO.getLunes());
				corePautaDias.setMartes(corePautaDTO.getMartes());
				corePautaDias.setMiercoles(corePautaDTO.getMiercoles());
				corePautaDias.setJueves(corePautaDTO.getJueves());
				corePautaDias.setViernes(corePautaDTO.getViernes());
				corePautaDias.setSabado(corePautaDTO.getSabado());
				corePautaDias.setDomingo(corePautaDTO.getDomingo());
				corePautaDias.setFechaRegistro(new Date());
				corePautaDias.setUsuarioRegistro(usuarioActivo);
				corePautaDAO.guardarCorePautaDias(corePautaDias);
	
				for(int x=0; x<corePautaDTO.getCorePautaPrescripcionDTO().size(); x++){
					CorePautaPrescripcionDTO DTO = corePautaDTO.getCorePautaPrescripcionDTO().get(x);
					//Se omite el tipo de prescripcion 4
					if(DTO.getTipoPrescripcionId() != 4){
						CorePautaPrescripcionDTO corePautaPrescripcion = new CorePautaPrescripcionDTO();
						corePautaPrescripcion.setPautaId(corePauta.getPautaId());
						corePautaPrescripcion.setTipoPrescripcionId(DTO.getTipoPrescripcionId());
						corePautaPrescripcion.setFechaRegistro(new Date());
						corePautaPrescripcion.setUsuarioRegistro(usuarioActivo);
						corePautaDAO.guardarCorePautaPrescripcion(corePautaPrescripcion);
					}
				}
				
				if(corePautaDTO.getTipoPautaId() == 2){
					for(int x=0; x<corePautaDTO.getCorePautaTomaDTO().size(); x++){
						CorePautaTomaDTO DTO = corePautaDTO.getCorePautaTomaDTO().get(x);
						CorePautaTomaDTO corePautaToma = new CorePautaTomaDTO();
						corePautaToma.setPautaId(corePauta.getPautaId());
						corePautaToma.setNumeroToma(DTO.getNumeroToma());
						corePautaToma.setHoraToma(DTO.getHoraToma());
						corePautaToma.setFechaRegistro(new Date());
						corePautaToma.setUsuarioRegistrro(usuarioActivo);
						corePautaDAO.guardarCorePautaToma(corePautaToma);
					}
				}
				
			}
		}
		
		// The same success response is returned whether one or many hospital copies were written.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerCorePauta(CorePautaDTO corePautaDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// The hospital id comes straight from the request, so the permission is checked against
		// the hospital being listed.
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 12, corePautaDTO.getHospitalId())){
			List<CorePautaDTO> lstTmp = new ArrayList<>();
			lstTmp = corePautaDAO.obtenerTodoCorePauta(corePautaDTO.getHospitalId());
			if (null!=lstTmp && !lstTmp.isEmpty()) {
				for (CorePautaDTO dto : lstTmp) {
					// Each pauta gets two more lookups, one for its prescription types and one for
					// its tomas, so 3 pautas cost 1 + 6 DAO calls.
					dto.setCorePautaPrescripcionDTO(corePautaDAO.obtenerTablaCorePautaPrescripcionbyid(dto.getPautaId()));
					dto.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto.getPautaId()));
						
				}
			}
			// When the DAO gives null or an empty list, that value is returned as it is under
			// "listaCorePautaDTO".
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaCorePautaDTO", lstTmp);
		}else
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");

	}

	@Override
	@Transactional
	public RespuestaGenerica modificarCorePauta(CorePautaDTO corePautaDTO){
		// The stored header is loaded first so that its hospital id, not one sent by the caller,
		// decides the permission. Fields not overwritten below keep their stored values.
		CorePautaDTO corePauta = corePautaDAO.obtenerCorePautaById(corePautaDTO.getPautaId());
		corePauta.setPautaId(corePautaDTO.getPautaId());
		
		CorePautaDiasDTO corePautaDias = new CorePautaDiasDTO();
		corePautaDias.setPautaDiasId(corePautaDTO.getPautaDiasId());
		// The update goes ahead only if the weekday row named by pautaDiasId exists and belongs to
		// the same pautaId; otherwise the same permission error is thrown.
		CorePautaDiasDTO diasActuales = corePautaDAOMyBatis.obtenerPautaDias(corePautaDTO.getPautaDiasId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (diasActuales != null && Objects.equals(diasActuales.getPautaId(), corePautaDTO.getPautaId())
				&& adminPermisosDAO.validarPermisoMyBatis(usuario, 12, corePauta.getHospitalId())){
			corePauta.setCve(corePautaDTO.getCve());
			corePauta.setDescripcion(corePautaDTO.getDescripcion());
			corePauta.setEstatus(corePautaDTO.getEstatus());
			corePauta.setTipoPautaId(corePautaDTO.getTipoPautaId());
			// For types other than 1, cadaHoras is left as loaded, so changing the type away from
			// 1 does not clear it.
			if(corePautaDTO.getTipoPautaId() == 1){
				corePauta.setCadaHoras(corePautaDTO.getCadaHoras());
			}
			
			// The weekday object carries only pautaDiasId and the seven day values; no pautaId or
			// audit fields are set on it before the update.
			corePautaDias.setLunes(corePautaDTO.getLunes());
			corePautaDias.setMartes(corePautaDTO.getMartes());
			corePautaDias.setMiercoles(corePautaDTO.getMiercoles());
			corePautaDias.setJueves(corePautaDTO.getJueves());
			corePautaDias.setViernes(corePautaDTO.getViernes());
			corePautaDias.setSabado(corePautaDTO.getSabado());
			corePautaDias.setDomingo(corePautaDTO.getDomingo());		
			corePautaDAO.actualizarCorePauta(corePauta);
			corePautaDAO.actualizarCorePautaDias(corePautaDias);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
		}else
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
	

	@Override
	@Transactional
	public RespuestaGenerica modificarCorePautaPrescripcionDTO(List<CorePautaPrescripcionDTO> corePautaPrescripcionDTO){
		String name = SecurityContextHolder.getContext().getAuthentication().getName();
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// An empty or null list returns success without touching the security check or the
		// database.
		if(corePautaPrescripcionDTO==null || corePautaPrescripcionDTO.isEmpty())
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
		// The first element's pauta decides the initial permission check; the loop below then
		// checks the pauta of each element.
		CorePautaDTO pauta = corePautaDAO.obtenerCorePautaById(corePautaPrescripcionDTO.get(0).getPautaId());
		pauta.setPautaId(corePautaPrescripcionDTO.get(0).getPautaId());
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 12, pauta.getHospitalId())){
			if(corePautaPrescripcionDTO!=null && !corePautaPrescripcionDTO.isEmpty()){
				for (CorePautaPrescripcionDTO dto : corePautaPrescripcionDTO) {
					CorePautaDTO pautaDto = corePautaDAO.obtenerCorePautaById(dto.getPautaId());
					// All elements are checked before any insert or delete, so a denial for one
					// pauta leaves the whole batch unapplied.
					if (pautaDto != null && !adminPermisosDAO.validarPermisoMyBatis(usuario, 12, pautaDto.getHospitalId()))
						throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
				}
				for (CorePautaPrescripcionDTO dto : corePautaPrescripcionDTO) {
					// bandera 1 means "ensure this type exists": a row is inserted only when none
					// exists for that pauta and type, so repeating the request adds no duplicate.
					if (dto.getBandera() == 1) {
						CorePautaPrescripcionDTO entidad =  corePautaDAO.obtenerCorePautaPrescripcionByTipo(dto);
						if (entidad==null) {
							CorePautaPrescripcionDTO corePautaPrescripcion = new CorePautaPrescripcionDTO();
							corePautaPrescripcion.setPautaId(dto.getPautaId());
							corePautaPrescripcion.setTipoPrescripcionId(dto.getTipoPrescripcionId());
							corePautaPrescripcion.setFechaRegistro(new Date());
							corePautaPrescripcion.setUsuarioRegistro(name);
							corePautaDAO.guardarCorePautaPrescripcion(corePautaPrescripcion);
							}
					}
					// bandera 0 means "ensure this type is absent": the existing row is deleted by
					// its own id if found. Any other bandera value is ignored.
					if (dto.getBandera() == 0) {
						CorePautaPrescripcionDTO corePautaPrescripcion =  corePautaDAO.obtenerCorePautaPrescripcionByTipo(dto);
						if (corePautaPrescripcion!=null) {
							corePautaDAO.eliminarCorePautaPrescripcion(corePautaPrescripcion.getPautaPrescripcionId());
							
							
						}							
					}
				}
			}				
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
		}else
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
		
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarCorePauta(CorePautaDTO corePautaDTO){
		// Any linked CexMedicamentosMateriales record blocks the delete. The call then returns
		// success with exito 0 instead of throwing, so callers must read exito.
		CexMedicamentosMaterialesDTO cexMedicamentosMateriales = corePautaDAO.obtenerCexMedicamentosMaterialesByPauta(corePautaDTO.getPautaId());
		Integer exito = 0;
		CorePautaDTO pauta = corePautaDAO.obtenerCorePautaById(corePautaDTO.getPautaId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 12, pauta.getHospitalId())){
			if (cexMedicamentosMateriales==null) {
				// Guards against deleting a weekday row that belongs to another pauta: pautaDiasId
				// must resolve to a row whose pautaId matches the request.
				CorePautaDiasDTO diasActuales = corePautaDAOMyBatis.obtenerPautaDias(corePautaDTO.getPautaDiasId());
				if (diasActuales == null || !Objects.equals(diasActuales.getPautaId(), corePautaDTO.getPautaId()))
					throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
				List<CorePautaTomaDTO> lstTmp = new ArrayList<>();
				// Tomas, then prescription rows, then the weekday row are removed before the
				// header, so no child row is left pointing at a deleted pauta.
				lstTmp = corePautaDAO.obtenerTablaCorePautaToma(corePautaDTO.getPautaId());
				if (null!=lstTmp && !lstTmp.isEmpty()) {
					for (CorePautaTomaDTO dto : lstTmp)					
						corePautaDAO.eliminarCorePautaToma(dto.getPautaTomaId());								
				}	
				
				List<CorePautaPrescripcionDTO> lstTmp2 = new ArrayList<>();
				lstTmp2 = corePautaDAO.obtenerTablaCorePautaPrescripcionbyid(corePautaDTO.getPautaId());
				if (null!=lstTmp2 && !lstTmp2.isEmpty()) {
					for (CorePautaPrescripcionDTO dto : lstTmp2)					
						corePautaDAO.eliminarCorePautaPrescripcion(dto.getPautaPrescripcionId());			
				}			

				corePautaDAO.eliminarCorePautaDias(corePautaDTO.getPautaDiasId());
				corePautaDAO.eliminarCorePauta(corePautaDTO.getPautaId());
				// exito 1 marks a full delete; 0 means the pauta was kept because materials were
				// linked.
				exito = 1;
			}				
			else
				exito = 0;
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", exito);
		}else
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
	
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarCorePautaToma(CorePautaTomaDTO corePautaTomaDTO){
		// The owning hospital is resolved from the toma id itself, so the check uses the toma's
		// real hospital rather than a value from the caller.
		Integer hospitalId = corePautaDAO.obtenerCorePautaTomaHospitalId(corePautaTomaDTO.getPautaTomaId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 12, hospitalId)){
			corePautaDAO.eliminarCorePautaToma(corePautaTomaDTO.getPautaTomaId());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
		}else
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");

	}
	

	@Override
	@Transactional
	public RespuestaGenerica modificarCorePautaToma(List<CorePautaTomaDTO> corePautaTomaDTO){
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name=auth.getName() ;
		if(corePautaTomaDTO==null || corePautaTomaDTO.isEmpty())
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
		// As with prescriptions, the first element's pauta gives the initial permission check, and
		// each element's pauta is checked in the first loop below.
		CorePautaDTO pauta = corePautaDAO.obtenerCorePautaById(corePautaTomaDTO.get(0).getPautaId());
		pauta.setPautaId(corePautaTomaDTO.get(0).getPautaId());
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 12, pauta.getHospitalId())){
			if(corePautaTomaDTO!=null && !corePautaTomaDTO.isEmpty()){
				for (CorePautaTomaDTO dto : corePautaTomaDTO) {
					CorePautaDTO pautaDto = corePautaDAO.obtenerCorePautaById(dto.getPautaId());
					if (pautaDto != null && !adminPermisosDAO.validarPermisoMyBatis(usuario, 12, pautaDto.getHospitalId()))
						throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
				}
				// Each element becomes a new toma row. Existing tomas of the pauta are neither
				// updated nor removed here, so sending the same list twice stores each toma twice.
				for (CorePautaTomaDTO dto : corePautaTomaDTO) {
					CorePautaTomaDTO corePautaToma = new CorePautaTomaDTO();
					corePautaToma.setPautaId(dto.getPautaId());
					corePautaToma.setNumeroToma(dto.getNumeroToma());
					corePautaToma.setHoraToma(dto.getHoraToma());
					corePautaToma.setFechaRegistro(new Date());
					corePautaToma.setUsuarioRegistrro(name);
					corePautaDAO.guardarCorePautaToma(corePautaToma);
				}
			}			
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", 1);
		}else
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
	

}
