/*
 * Spring service that manages per-hospital triage configuration: groups, the levels inside each
 * group, and the questions linked to each level. Every write first finds the hospital that owns
 * the affected record, either directly, through the group, or through level then group, and checks
 * permission code 30 for the logged-in admin. Reads of levels and questions skip that check.
 * Results come back as RespuestaGenerica with OK status, and "exito" holds the DAO result or 2 for
 * a detected clash. A denied check throws RuntimeException, which rolls back the surrounding
 * @Transactional call.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.service.AdminTriageService;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AdminTriagePreguntasDTO;
import com.talvemex.his.mdb.URG.dto.UrgGrupoNivelDTO;
import com.talvemex.his.mdb.URG.dto.UrgNivelTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgPreguntaTriageDTO;
import com.talvemex.his.mdb.dao.mybatis.URG.AdminTriageDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.CambiosAdminTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("adminTriageServiceImpl")
public class AdminTriageServiceImpl implements AdminTriageService{
	
	/**
	 * Every permission check in this class goes through this DAO with the same code 30 and a
	 * hospital id.
	 */
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	@Autowired
	AdminTriageDAOMyBatis adminTriageDAOMyBatis;
	/**
	 * Handles duplicate checks, inserts, updates and soft deletes, and also the lookups that map a
	 * group or level id to its owner.
	 */
	@Autowired
	CambiosAdminTriageDAOMyBatis cambiosTriageDAOMyBatis;
	
	private static final Logger logger = LoggerFactory.getLogger(AdminTriageServiceImpl.class);
	@Override
	@Transactional
	public RespuestaGenerica obtenerGruposHospital(Integer hospitalId){
		// The principal is cast to UsuarioAdminDTO, so any other principal type fails here with
		// ClassCastException.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 30, hospitalId)) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaGruposHospital", adminTriageDAOMyBatis.obtenerGruposHospital(hospitalId));
		}else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acci\u00f3n");
		}
	}
	@Override
	@Transactional
	public RespuestaGenerica obtenerNivelesGrupo(Integer grupoId){
		// Not permission-checked: any group id returns its levels under "listaNivelGrupo".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaNivelGrupo", adminTriageDAOMyBatis.obtenerNivelesGrupo(grupoId));
	}
	@Override
	@Transactional
	public RespuestaGenerica obtenerPreguntasNivel(Integer nivelId){
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaPreguntaNivel", adminTriageDAOMyBatis.obtenerPreguntasNivel(nivelId));
	}
	@Override
	@Transactional
	public RespuestaGenerica obtenerPreguntas(AdminTriageDTO dto){
		// Returns the whole question catalogue from obtenerPreguntas; nothing in dto filters it.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaPreguntas", adminTriageDAOMyBatis.obtenerPreguntas());
	}
	@Override
	@Transactional
	public RespuestaGenerica agregarGrupo(AdminTriageDTO dto){
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 30, dto.getHospitalId())) {
			UrgGrupoNivelDTO entidad = new UrgGrupoNivelDTO();
			Map<String, Object> informacion = new HashMap<>();
			int respuesta = 0;
			// A non-null result from validar counts as a clash, so nothing is saved and exito
			// becomes 2. Otherwise the group is stored as active (estatus 1), stamped with the
			// current user and date.
			if (cambiosTriageDAOMyBatis.validar(dto) == null) {
				entidad.setFechaRegistro(new Date());
				entidad.setEstatus(1);
				entidad.setNombre(dto.getNombre());
				entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				entidad.setHospitalId(dto.getHospitalId());
				respuesta=cambiosTriageDAOMyBatis.guardarEntidad(entidad);
			}else {
				respuesta = 2;
			}
			informacion.put("exito", respuesta);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
		}else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acci\u00f3n");
		}
		
	}
	@Override
	@Transactional
	public RespuestaGenerica actualizarGrupo(AdminTriageDTO dto){
		Map<String, Object> informacion = new HashMap<>();
		int respuesta = 0;
		// The group is loaded before the check because the hospital is taken from the stored row,
		// not from dto; a group id with no row fails at getHospitalId below.
		UrgGrupoNivelDTO entidad = cambiosTriageDAOMyBatis.obtenerUrgGrupoNivel(dto.getGrupoId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 30, entidad.getHospitalId())) {
			// The rename is rejected only when validar finds a match and the new name differs from
			// the stored one. Resending the current name, e.g. "A" over "A", still reaches
			// actualizarGrupo even though validar matches.
			if (cambiosTriageDAOMyBatis.validar(dto) != null && !dto.getNombre().equals(entidad.getNombre())) {
				respuesta = 2;
			} else {
				entidad.setNombre(dto.getNombre());
				respuesta = cambiosTriageDAOMyBatis.actualizarGrupo(entidad);
			}

		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acci\u00f3n");
		}
		informacion.put("exito", respuesta);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	@Override
	@Transactional
	public RespuestaGenerica eliminarGrupo(AdminTriageDTO dto){
		UrgGrupoNivelDTO entidad = cambiosTriageDAOMyBatis.obtenerUrgGrupoNivel(dto.getGrupoId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 30, entidad.getHospitalId())) {
			// Soft delete: the dto carries estatus 0 into actualizarEntidad, and its int result is
			// returned under "exito".
			dto.setEstatus(0);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					Integer.valueOf(cambiosTriageDAOMyBatis.actualizarEntidad(dto)));
		} else {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acci\u00f3n");
		}
	}
	@Override
	@Transactional
	public RespuestaGenerica agregarNivel(AdminTriageDTO dto){
		validarPermisoGrupo(dto.getGrupoId());
		UrgNivelTriageDTO entidad = new UrgNivelTriageDTO();
		Map<String, Object> informacion = new HashMap<>();
		int respuesta=0;
		UrgNivelTriageDTO entidadDefault = null;
		// The level named by nivelDefaultId is loaded and its valorDefault set to 0 in memory. It
		// is written only after the new level is saved, and only when no clash is found.
		if(dto.getNivelDefaultId() != null) {
			entidadDefault = cambiosTriageDAOMyBatis.actualizarNivel1(dto.getNivelDefaultId());
			entidadDefault.setValorDefault(0);
		}
		// Any row returned by actualizarNivel2 for this dto is treated as a clash: exito is 2 and
		// neither the new level nor the default change is written.
		List<AdminTriageDTO> lstNivel=cambiosTriageDAOMyBatis.actualizarNivel2(dto);
		if(lstNivel.isEmpty()) {
			entidad.setColor(dto.getColor());
			entidad.setEstatus(1);
			entidad.setFechaRegistro(new Date());
			entidad.setNombre(dto.getNombre());
			entidad.setValorDefault(dto.getValorDefault());
			entidad.setTmpoEspera(dto.getTmpoEspera());
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad.setGrupoId(dto.getGrupoId());
			entidad.setOrden(dto.getOrden());
			respuesta=cambiosTriageDAOMyBatis.agregarNivelUrgNivelTriage(entidad);
			if(entidadDefault != null) {
				// respuesta is overwritten, so exito reports the default-clearing update rather
				// than the insert.
				respuesta=cambiosTriageDAOMyBatis.actualizarUrgNivelTriage(entidadDefault);
			}
			
		}else {respuesta = 2;}
		informacion.put("exito", respuesta);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	@Override
	@Transactional
	public RespuestaGenerica actualizarNivel(AdminTriageDTO dto){
		// The stored level's grupoId, not the one in dto, decides whose hospital is checked.
		UrgNivelTriageDTO entidad = cambiosTriageDAOMyBatis.actualizarNivel(dto.getNivelId());
		validarPermisoGrupo(entidad.getGrupoId());
		Map<String, Object> informacion = new HashMap<>();
		int respuesta=0;
		UrgNivelTriageDTO entidadDefault = null;
		if(dto.getNivelDefaultId() != null) {
			entidadDefault = cambiosTriageDAOMyBatis.actualizarNivel1(dto.getNivelDefaultId());
			entidadDefault.setValorDefault(0);
		}
		List<AdminTriageDTO> lstNivel=cambiosTriageDAOMyBatis.actualizarNivel2(dto);
		// Only an empty list allows the update; the default-clearing step works as in
		// agregarNivel.
		if(lstNivel != null && lstNivel.isEmpty()) {
			entidad.setNombre(dto.getNombre());
			entidad.setColor(dto.getColor());
			entidad.setTmpoEspera(dto.getTmpoEspera());
			entidad.setValorDefault(dto.getValorDefault());
			entidad.setOrden(dto.getOrden());
			respuesta=cambiosTriageDAOMyBatis.actualizarUrgNivelTriage(entidad);
			if(entidadDefault != null) {
				respuesta=cambiosTriageDAOMyBatis.actualizarUrgNivelTriage(entidadDefault);
			}
		} else {
			// Nivel duplicado: se informan los campos que coinciden con el existente
			respuesta=2;
			// Only the first clashing row is compared. The seven checks below add the fields that
			// match it (name and color case-insensitive) so the caller can show which values
			// collide. Example: dto "Rojo", orden 2, "#F00" against stored "rojo", orden 3, "#F00"
			// matches name and color, so only the block adding nombre and color fires. When
			// nothing matches, only exito=2 is returned.
			AdminTriageDTO adminTriageDTO = lstNivel.get(0);
			if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() == adminTriageDTO.getOrden() 
					&& dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) {
				informacion.put("nombre", adminTriageDTO.getNombre());
				informacion.put("orden", adminTriageDTO.getOrden());
				informacion.put("color", adminTriageDTO.getColor());
			}if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() != adminTriageDTO.getOrden()
					&& !dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) {
				informacion.put("nombre", adminTriageDTO.getNombre());
			}if(dto.getOrden() == adminTriageDTO.getOrden()
					&& !dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor()) && !dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre())) {
				informacion.put("orden", adminTriageDTO.getOrden());
			}if(dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())
					&& !dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() != adminTriageDTO.getOrden()) {
				informacion.put("color", adminTriageDTO.getColor());
			}if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() == adminTriageDTO.getOrden()
					&& !dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) {
				informacion.put("nombre", adminTriageDTO.getNombre());
				informacion.put("orden", adminTriageDTO.getOrden());
			}if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() != adminTriageDTO.getOrden()
					&& dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) {
				informacion.put("nombre", adminTriageDTO.getNombre());
				informacion.put("color", adminTriageDTO.getColor());
			}if(dto.getOrden() == adminTriageDTO.getOrden()
					&& dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor()) && !dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre())) {
				informacion.put("orden", adminTriageDTO.getOrden());
				informacion.put("color", adminTriageDTO.getColor());
			}
			
		}
		informacion.put("exito", respuesta);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	@Override
	@Transactional
	public RespuestaGenerica eliminarNivel(AdminTriageDTO dto){
		validarPermisoNivel(dto.getNivelId());
		// Soft delete of the level via estatus 0; the DAO result is returned as "exito".
		dto.setEstatus(0);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", cambiosTriageDAOMyBatis.eliminarNivel(dto));
	}
	@Override
	@Transactional
	public RespuestaGenerica agregarPregunta(AdminTriageDTO dto){
		validarPermisoNivel(dto.getNivelId());
		UrgPreguntaTriageDTO entidad = new UrgPreguntaTriageDTO();
		Map<String, Object> informacion = new HashMap<>();
		int respuesta = 0;
		// Links one question to the level as active.
		entidad.setNivelId(dto.getNivelId());
		entidad.setPreguntaId(dto.getPreguntaId());
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		entidad.setEstatus(1);
		respuesta = cambiosTriageDAOMyBatis.agregarlstPreguntas(entidad);
		informacion.put("exito", respuesta);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	@Override
	@Transactional
	public RespuestaGenerica eliminarPregunta(AdminTriageDTO dto){
		// The permission chain starts from the question-level link id: obtenerNivelPregunta gives
		// the level, then group, then hospital.
		validarPermisoNivel(cambiosTriageDAOMyBatis.obtenerNivelPregunta(dto.getPreguntaNivelId()));
		dto.setEstatus(0);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", cambiosTriageDAOMyBatis.eliminarPregunta(dto));
	}
	@Override
	@Transactional
	public RespuestaGenerica agregarlstPreguntas(AdminTriagePreguntasDTO dto){
		validarPermisoNivel(dto.getNivelId());
		Map<String, Object> informacion = new HashMap<>();
		int respuesta = 0;
		// Each id is inserted as its own link within one transaction. exito holds only the last
		// insert's result, and an empty list inserts nothing and returns exito 0.
		for(Integer preguntaId: dto.getLstIdPreguntas()) {
			UrgPreguntaTriageDTO entidad = new UrgPreguntaTriageDTO();
			entidad.setNivelId(dto.getNivelId());
			entidad.setPreguntaId(preguntaId);
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad.setEstatus(1);
			respuesta = cambiosTriageDAOMyBatis.agregarlstPreguntas(entidad);
		}
		informacion.put("exito", respuesta);
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	/**
	 * A missing group is handled like a denied permission: both throw the same exception.
	 */
	private void validarPermisoGrupo(Integer grupoId) {
		UrgGrupoNivelDTO grupo = cambiosTriageDAOMyBatis.obtenerUrgGrupoNivel(grupoId);
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) SecurityContextHolder.getContext().getAuthentication().getPrincipal();
		if (grupo == null || !adminPermisosDAO.validarPermisoMyBatis(usuario, 30, grupo.getHospitalId())) {
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acci\u00f3n");
		}
	}

	/**
	 * The level is loaded through actualizarNivel to reach its group, so the level must exist
	 * before the group check runs.
	 */
	private void validarPermisoNivel(Integer nivelId) {
		validarPermisoGrupo(cambiosTriageDAOMyBatis.actualizarNivel(nivelId).getGrupoId());
	}

}
