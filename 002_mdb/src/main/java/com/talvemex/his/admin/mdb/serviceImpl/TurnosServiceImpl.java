/*
 * Lists and edits the shifts of a hospital, gating each operation on a permission checked through
 * AdminPermisosDAO for the authenticated principal, which must be a UsuarioAdminDTO. Listing takes
 * the hospital either from the user's role or from the request. The batch method applies
 * additions, then updates, then deletions from one TurnosDTO in a single transaction, and checks
 * that each existing shift belongs to the requested hospital. Any failed check throws a
 * RuntimeException, which by Spring's default rules rolls back everything done in that call.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.adm.TurnosDAO;
import com.talvemex.his.admin.mdb.service.TurnosService;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.TurnosDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmTurnosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;
import com.talvemex.his.mdb.dto.adm.TurnosDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("turnosService")
public class TurnosServiceImpl implements TurnosService {
	
	@Resource
	TurnosDAO turnosDAO;
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	/**MyBatis**/
	@Autowired
    HospitalDAOMybatis hospitalDAOMybatis;
	@Autowired
	TurnosDAOMyBatis turnosDAOMyBatis;


	//obteniendo hospital ID de usuario
	@Override
	@Transactional
	public RespuestaGenerica lisitarturnos() {

		// The role id is parsed from the text that SecurityUtil returns, so a non-numeric value
		// throws NumberFormatException before any query runs.
		String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
		int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));

		// The hospital is looked up by role id, and its id is then used both for the permission
		// check and for the listing.
		HospitalDTO hospital=hospitalDAOMybatis.obtenerIdHospital(idRol);
		
		// The principal is cast to UsuarioAdminDTO; any other principal type throws
		// ClassCastException.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario1 = (UsuarioAdminDTO) auth.getPrincipal();
		// Saber si el usuario tiene el permiso para ver todos los Turnos
		if (adminPermisosDAO.validarPermisoMyBatis(usuario1, 25, hospital.getHospitalId())) {
			
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaTurnos",	
				turnosDAO.lisitarturnos(hospital.getHospitalId()));	
		}else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
		
	
	}


	@Override
	@Transactional
	public RespuestaGenerica lisitarTurnosPorHsp(TurnosDTO dto) {
		// Validando el usuario proporcionado
				Authentication auth = SecurityContextHolder.getContext().getAuthentication();
				UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
				// Saber si el usuario tiene el permiso para ver la Unidad de Servicio
				if (adminPermisosDAO.validarPermisoMyBatis(usuario, 16, dto.getHospitalId())) {
					// Permission 16 is checked against the hospital id sent by the client, and the
					// same id selects the shifts returned.
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaTurnos",	
						turnosDAO.lisitarturnos(dto.getHospitalId()));	
				}else {
					throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
				}
	}


	@Override
	@Transactional
	public RespuestaGenerica accionesTurnos(TurnosDTO dtos) {

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		// Saber si el usuario tiene el permiso para aGREGAR TURNOS
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 16, dtos.getHospitalId())) {
			
			////--------PRIMERO PARA AGREGAR
			for (int x=0;x<dtos.getAgregar().size();x++) {
				// Each new shift takes its hospital id from the request and the current time and
				// user, whatever the list entry holds. The add, update and delete lists must all
				// be non-null, though any of them may be empty.
				AdmTurnosDTO entidad = new AdmTurnosDTO();
				ListaTurnosDTO dto = dtos.getAgregar().get(x);

				entidad.setHospitalId(dtos.getHospitalId());
				entidad.setNombre(dto.getNombre());
				entidad.setFechaRegistro(new Date());
				entidad.setHoraInicio(dto.getHoraInicio());
				entidad.setHoraFin(dto.getHoraFin());
				entidad.setMinutosInicio(dto.getMinutosInicio());
				entidad.setMinutosFin(dto.getMinutosFin());
				entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				entidad.setTipoTurno(dto.getTipoTurno());
				
				turnosDAOMyBatis.guardarTurnos(entidad);
				
			}

			////--------DESPUES PARA ACTUALIZAR
			for (int x=0; x<dtos.getActualiza().size();x++) {

				ListaTurnosDTO dto = dtos.getActualiza().get(x);
				AdmTurnosDTO entidad = turnosDAOMyBatis.obtenerTurnos(dto.getTurnosId());
				// An id that is not found is skipped without failing the batch.
				if (entidad == null) {
					continue;
				}
				// The hospital check runs before any field changes, so a shift from another
				// hospital aborts the call and rolls back the additions and updates made earlier
				// in it.
				validarTurnoDelHospital(entidad, dtos);
				entidad.setNombre(dto.getNombre());
				entidad.setHoraInicio(dto.getHoraInicio());
				entidad.setHoraFin(dto.getHoraFin());
				entidad.setMinutosInicio(dto.getMinutosInicio());
				entidad.setMinutosFin(dto.getMinutosFin());
				entidad.setTipoTurno(dto.getTipoTurno());
				
				turnosDAOMyBatis.actualizarTurnos(entidad);
				
			}

			////--------POR ULTIMO PARA ELIMINAR
			for (int x=0;x<dtos.getEliminar().size();x++) {
				ListaTurnosDTO dto = dtos.getEliminar().get(x);
				AdmTurnosDTO entidad = turnosDAOMyBatis.obtenerTurnos(dto.getTurnosId());
				// Here a missing id is not skipped: validarTurnoDelHospital accepts null, and the
				// null entity is passed on to eliminarTurnos.
				validarTurnoDelHospital(entidad, dtos);
				
				turnosDAOMyBatis.eliminarTurnos(entidad);
			}
			
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente",
					"exito", 1);
			
		}else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}

	}

	/**
	 * Throws only when the shift exists and its hospital differs from the request's.
	 * Objects.equals also handles null ids. For example, a stored hospital of 3 with a requested
	 * hospital of 5 throws, while 3 and 3, or a null shift, pass.
	 */
	private void validarTurnoDelHospital(AdmTurnosDTO entidad, TurnosDTO dtos) {
		if (entidad != null && !Objects.equals(entidad.getHospitalId(), dtos.getHospitalId())) {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}


	

}
