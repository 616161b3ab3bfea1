/*
 * Manages a hospital's triage setup: groups of levels, the levels within a group, and the
 * questions attached to levels. Read methods pass an id straight to adminTriageDAOMyBatis and wrap
 * the returned list in a RespuestaGenerica. Write methods go through cambiosTriageDAOMyBatis.
 * Inserts stamp the user name, the registration date and estatus 1, and deletes set estatus 0.
 * Every write reports its outcome under "exito", which is either the DAO's return value or 2 when
 * a duplicate check finds a clash. The response status stays OK either way, so callers must read
 * exito to detect a rejected change.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.URG.dao.AdminTriageDAO;
import com.talvemex.his.mdb.URG.dto.AdminTriageDTO;
import com.talvemex.his.mdb.URG.dto.AdminTriagePreguntasDTO;
import com.talvemex.his.mdb.URG.dto.UrgGrupoNivelDTO;
import com.talvemex.his.mdb.URG.dto.UrgNivelTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgPreguntaTriageDTO;
import com.talvemex.his.mdb.URG.services.AdminTriageService;
import com.talvemex.his.mdb.dao.mybatis.URG.AdminTriageDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.URG.CambiosAdminTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("adminTriageServiceImpl")
public class AdminTriageServiceImpl implements AdminTriageService {

	@Resource
	private AdminTriageDAO adminTriageDAO;

	private static final Logger logger = LoggerFactory.getLogger(AdminTriageServiceImpl.class);
	
	/**
	 * Used only for the read-only list lookups.
	 */
	@Autowired
	AdminTriageDAOMyBatis adminTriageDAOMyBatis;
	
	/**
	 * Handles the duplicate checks, inserts and updates behind every write method.
	 */
	@Autowired
	CambiosAdminTriageDAOMyBatis cambiosTriageDAOMyBatis;
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerGruposHospital(Integer hospitalId) {
		
		// The list goes under the key listaGruposHospital; the other read methods follow the same
		// shape, each with its own key.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaGruposHospital", adminTriageDAOMyBatis.obtenerGruposHospital(hospitalId));
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerNivelesGrupo(Integer grupoId) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaNivelGrupo", adminTriageDAOMyBatis.obtenerNivelesGrupo(grupoId));
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerPreguntasNivel(Integer nivelId) {
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaPreguntaNivel", adminTriageDAOMyBatis.obtenerPreguntasNivel(nivelId));
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerPreguntas(AdminTriageDTO dto) {
		
		// The dto is not consulted; the full question list is returned whatever it contains.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaPreguntas", adminTriageDAOMyBatis.obtenerPreguntas());
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica agregarGrupo(AdminTriageDTO dto) {
		
		UrgGrupoNivelDTO entidad = new UrgGrupoNivelDTO();
		Map<String, Object> informacion = new HashMap<String, Object>();
		int respuesta = 0;
		
		// validar returns null when no stored group clashes with the dto, and only then is a new
		// active group built and stored.
		if(cambiosTriageDAOMyBatis.validar(dto) == null) {
			entidad.setFechaRegistro(new Date());
			entidad.setEstatus(1);
			entidad.setNombre(dto.getNombre());
			// The user name comes from the current Spring Security authentication, so these
			// inserts need an authenticated request.
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad.setHospitalId(dto.getHospitalId());
			
			respuesta = cambiosTriageDAOMyBatis.guardarEntidad(entidad);
			
		}else {
			
			// 2: ya existe un grupo con ese nombre
			respuesta = 2;
			
		}
		
		informacion.put("exito", respuesta);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica actualizarGrupo(AdminTriageDTO dto) {
		
		Map<String, Object> informacion = new HashMap<String, Object>();
		int respuesta = 0;
		// The stored group is loaded first so that keeping the current name can be told apart from
		// a clash with another group.
		UrgGrupoNivelDTO entidad = cambiosTriageDAOMyBatis.obtenerUrgGrupoNivel(dto.getGrupoId());
		
		// Keeping the current name passes even when validar finds a match. For example, saving
		// group 'A' as 'A' updates it, while renaming it to an existing 'B' yields 2. Only the
		// name is copied onto the loaded entity.
		if(cambiosTriageDAOMyBatis.validar(dto) == null || dto.getNombre().equals(entidad.getNombre())) {
			
			entidad.setNombre(dto.getNombre());
			
			respuesta = cambiosTriageDAOMyBatis.actualizarGrupo(entidad);
			
		}else {
			
			respuesta = 2;
			
		}
		
		informacion.put("exito", respuesta);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarGrupo(AdminTriageDTO dto) {
		// Deletion is logical: the dto's estatus is set to 0 and written through
		// actualizarEntidad, and the DAO's result is returned as exito.
		dto.setEstatus(0);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",cambiosTriageDAOMyBatis.actualizarEntidad(dto));
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica agregarNivel(AdminTriageDTO dto) {
		
		UrgNivelTriageDTO entidad = new UrgNivelTriageDTO();
		Map<String, Object> informacion = new HashMap<String, Object>();
		int respuesta = 0;
		UrgNivelTriageDTO entidadDefault = null;

		// Choosing a new default level clears the flag on the previous default. The change is only
		// made in memory here and is written after the new level is inserted.
		if(dto.getNivelDefaultId() != null) {
			entidadDefault = cambiosTriageDAOMyBatis.actualizarNivel1(dto.getNivelDefaultId());

				entidadDefault.setValorDefault(0);
		}

		// actualizarNivel2 returns the stored levels that clash with the dto; an empty list lets
		// the new level be inserted.
		if(cambiosTriageDAOMyBatis.actualizarNivel2(dto).isEmpty()) {

			entidad.setColor(dto.getColor());
			entidad.setEstatus(1);
			entidad.setFechaRegistro(new Date());
			entidad.setNombre(dto.getNombre());
			entidad.setValorDefault(dto.getValorDefault());
			entidad.setTmpoEspera(dto.getTmpoEspera());
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad.setGrupoId(dto.getGrupoId());
			entidad.setOrden(dto.getOrden());

			respuesta = cambiosTriageDAOMyBatis.agregarNivelUrgNivelTriage(entidad);

			// When a previous default exists, exito ends up holding the result of clearing its
			// flag rather than the insert result. On a clash neither write happens, so the old
			// default keeps its flag.
			if(entidadDefault != null) {
				respuesta = cambiosTriageDAOMyBatis.actualizarUrgNivelTriage(entidadDefault);
			}

		}else {

			respuesta = 2;

		}

		informacion.put("exito", respuesta);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);

	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarNivel(AdminTriageDTO dto) {

		// Loads the stored level so that only the fields set below change.
		UrgNivelTriageDTO entidad = cambiosTriageDAOMyBatis.actualizarNivel(dto.getNivelId());
		Map<String, Object> informacion = new HashMap<String, Object>();
		int respuesta = 0;

		UrgNivelTriageDTO entidadDefault = null;

		if(dto.getNivelDefaultId() != null) {
			entidadDefault = cambiosTriageDAOMyBatis.actualizarNivel1(dto.getNivelDefaultId());

				entidadDefault.setValorDefault(0);
		}

		List<AdminTriageDTO> lstNivel = cambiosTriageDAOMyBatis.actualizarNivel2(dto);

		if(lstNivel != null && lstNivel.isEmpty()) {

			entidad.setNombre(dto.getNombre());
			entidad.setColor(dto.getColor());
			entidad.setTmpoEspera(dto.getTmpoEspera());
			entidad.setValorDefault(dto.getValorDefault());
			entidad.setOrden(dto.getOrden());

			// As in agregarNivel, a previous default is cleared only after this update, and its
			// result then replaces exito.
			respuesta = cambiosTriageDAOMyBatis.actualizarUrgNivelTriage(entidad);

			if(entidadDefault != null) {
				respuesta = cambiosTriageDAOMyBatis.actualizarUrgNivelTriage(entidadDefault);
			}

		}else {

			respuesta = 2;
			// Only the first clashing level is examined. The blocks below are mutually exclusive,
			// one per combination of matching name, orden and color, so at most one fills
			// informacion with the stored values. Name and color compare ignoring case. E.g. dto
			// ('Rojo', 1, '#F00') against stored ('rojo', 2, '#f00') matches name and color only,
			// so informacion gets nombre 'rojo' and color '#f00'.
			AdminTriageDTO adminTriageDTO = lstNivel.get(0);
			
					// Indica qué campos coinciden con el nivel ya existente
					if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() == adminTriageDTO.getOrden()
							&& dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) {
						informacion.put("nombre", adminTriageDTO.getNombre());
						informacion.put("orden", adminTriageDTO.getOrden());
						informacion.put("color", adminTriageDTO.getColor());
					}

					// The next three blocks cover exactly one matching field and the last three
					// exactly two. A clash matching none of the three fields adds nothing beyond
					// exito 2.
					if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() != adminTriageDTO.getOrden()
							&& !dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) 
						informacion.put("nombre", adminTriageDTO.getNombre());

					if(dto.getOrden() == adminTriageDTO.getOrden() && !dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())
							&& !dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre())) 
						informacion.put("orden", adminTriageDTO.getOrden());

					if(dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor()) && !dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre())
							&& dto.getOrden() != adminTriageDTO.getOrden()) 
						informacion.put("color", adminTriageDTO.getColor());

					if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() == adminTriageDTO.getOrden()
							&& !dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) {
						informacion.put("nombre", adminTriageDTO.getNombre());
						informacion.put("orden", adminTriageDTO.getOrden());
					}

					if(dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre()) && dto.getOrden() != adminTriageDTO.getOrden()
							&& dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())) {
						informacion.put("nombre", adminTriageDTO.getNombre());
						informacion.put("color", adminTriageDTO.getColor());
					}

					if(dto.getOrden() == adminTriageDTO.getOrden() && dto.getColor().equalsIgnoreCase(adminTriageDTO.getColor())
							&& !dto.getNombre().equalsIgnoreCase(adminTriageDTO.getNombre())) {
						informacion.put("orden", adminTriageDTO.getOrden());
						informacion.put("color", adminTriageDTO.getColor());
					}
			
		}

		informacion.put("exito", respuesta);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);

	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarNivel(AdminTriageDTO dto) {
		
		// Same logical delete as eliminarGrupo, through the same actualizarEntidad call.
		dto.setEstatus(0);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",cambiosTriageDAOMyBatis.actualizarEntidad(dto));
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica agregarPregunta(AdminTriageDTO dto) {
		
		Map<String, Object> informacion = new HashMap<String, Object>();
		int respuesta = 0;
		Date date = new Date();
		
		// The registration time, user and status are written onto the incoming dto itself, which
		// is then passed unchanged to the insert.
		dto.setFechaRegistro(new Timestamp(date.getTime()));
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		dto.setEstatus(1);
		
		respuesta = cambiosTriageDAOMyBatis.guardarUrgPreguntasTriage(dto);
		
		informacion.put("exito",respuesta);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarPregunta(AdminTriageDTO dto) {
		
		// Logical delete through a question-specific DAO call; its result is returned as exito.
		dto.setEstatus(0);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",cambiosTriageDAOMyBatis.eliminarPregunta(dto));
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica agregarlstPreguntas(AdminTriagePreguntasDTO dto) {
		
		Map<String, Object> informacion = new HashMap<String, Object>();
		
		UrgPreguntaTriageDTO entidad;
		int respuesta = 0;
		
		// One active link row is inserted per question id for the given level, each stamped with
		// the current user and time. exito keeps only the last insert's result, and an empty id
		// list returns 0 without any write. An unchecked exception from any insert rolls back the
		// whole batch under @Transactional.
		for(Integer preguntaId:dto.getLstIdPreguntas()) {
			entidad = new UrgPreguntaTriageDTO();
			
			entidad.setNivelId(dto.getNivelId());
			entidad.setPreguntaId(preguntaId);
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad.setEstatus(1);
			
			respuesta = cambiosTriageDAOMyBatis.agregarlstPreguntas(entidad);
			
		}
		
		informacion.put("exito",respuesta);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
		
	}

}
