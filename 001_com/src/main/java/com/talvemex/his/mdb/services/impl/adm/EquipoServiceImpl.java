/*
 * Spring transactional service for equipment records and the staff and specialty services linked
 * to them. Each method turns its input into one or two DAO calls and wraps the result in a
 * RespuestaGenerica with status OK, a fixed success message and a keyed payload. Most lists and
 * writes go through the MyBatis DAO, while loading by id, delete and activate go through
 * EquipoDAO. An update loads through EquipoDAO and then writes through MyBatis. Create and link
 * methods stamp the authenticated user's name and the current date.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.EquipoDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ServEspecialidadDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.EquipoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.PersonalEquipoDTO;
import com.talvemex.his.mdb.dto.adm.SalaUbicacionDTO;
import com.talvemex.his.mdb.services.adm.EquipoService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * {@link EquipoService} implementation
 */
@Service("equipoService")
@Transactional
public class EquipoServiceImpl implements EquipoService {
	
	@Resource
	private EquipoDAO equipoDAO;

	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private ServEspecialidadDAO servEspecialidadDAO;
	
	@Autowired
	private EquipoDAOMyBatis equipoDAOMyBatis;

	/**
	 * Read once per instance from EstatusResponse.OK. Every response built in this class uses it,
	 * so errors reach callers only as thrown exceptions, never as a different status.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	/**
	 * Service that get Equipo by id
	 * 
	 * @param equipoId
	 * @return {@link RespuestaGenerica}
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@Override
	public RespuestaGenerica ObtenerEquipoId(Integer equipoId)
			throws IllegalAccessException, InvocationTargetException {
		
		Map<String, Object> informacion = new HashMap<String, Object>();

		EquipoDTO equipoDTO = new EquipoDTO();
		// The result must not be null, because getTipoEquipoId is called on it two lines below.
		AdmEquipoDTO admEquipo = equipoDAO.ObtenerEquipoId(equipoId);

		// BeanUtils takes the destination first and the source second, and copies properties whose
		// names match. tipoEquipoId is then set directly from the entity, so it holds the entity's
		// value whatever the copy did with it.
		BeanUtils.copyProperties(equipoDTO, admEquipo);
		equipoDTO.setTipoEquipoId(admEquipo.getTipoEquipoId());
		
		// The DTO is nested under the key "equipo" inside a map, whereas the list methods pass a
		// single key and value to the four-argument constructor.
		informacion.put("equipo", equipoDTO);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	/**
	 * Service that list active Equipo by id hospital
	 * @param hospitalId
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica ListaEquiposActivos(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "equipos", equipoDAOMyBatis.ListaEquiposActivos(hospitalId));
	}

	/**
	 * Service that list Equipo by id hospital
	 * 
	 * @param hospitalId
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica ListaEquipo(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "equipos", equipoDAOMyBatis.ListaEquipo(hospitalId));
	}

	/**
	 * Service that save new Equipo
	 * 
	 * @param equipoDTO
	 * @return {@link RespuestaGenerica}
	 * 
	 */
	@Override
	public RespuestaGenerica guardarEquipo(EquipoDTO equipoDTO) {

		AdmEquipoDTO admEquipo = new AdmEquipoDTO();
		admEquipo.setNombre(equipoDTO.getNombre());
		admEquipo.setCve(equipoDTO.getCve());
		admEquipo.setNoSerie(equipoDTO.getNoSerie());
		admEquipo.setNcorto(equipoDTO.getNcorto());
		admEquipo.setTelefono(equipoDTO.getTelefono());
		admEquipo.setCorreo(equipoDTO.getCorreo());
		admEquipo.setHospitalId(equipoDTO.getHospitalId());
		admEquipo.setTipoEquipoId(equipoDTO.getTipoEquipoId());
		// New records always start with status 1, and any status in the DTO is ignored; only the
		// update, delete and activate paths change it.
		admEquipo.setEstatus(1);
		admEquipo.setInterno(equipoDTO.getInterno());
		// Needs an authenticated security context; if getAuthentication() returns null, this line
		// throws a NullPointerException.
		admEquipo.setUsuarioRegistro( SecurityContextHolder.getContext().getAuthentication().getName());
		admEquipo.setFechaRegistro(new Date());
		// The cost centre is optional, and a missing value is stored as null.
		if(equipoDTO.getCentroCostoId() != null){
			admEquipo.setCentroCostoId(equipoDTO.getCentroCostoId());
		}else{
			admEquipo.setCentroCostoId(null);
		}
		admEquipo.setSalaId(equipoDTO.getSalaId());
		
		// The payload under "exito" is whatever the MyBatis insert returns.
		return new RespuestaGenerica(OK, msjOK, "exito", equipoDAOMyBatis.guardarAdmEquipo(admEquipo));
	}

	/**
	 * Service that update Equipo
	 * 
	 * @param equipoDTO
	 * @return {@link RespuestaGenerica}
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	@Override
	public RespuestaGenerica actualizarEquipo(EquipoDTO equipoDTO)
			throws IllegalAccessException, InvocationTargetException {
		
		// The existing entity is loaded first, so the fields not copied below, such as
		// usuarioRegistro and fechaRegistro, keep their stored values. A missing row makes the
		// next line throw.
		AdmEquipoDTO admEquipo = equipoDAO.ObtenerEquipoId(equipoDTO.getEquipoId());
		
		admEquipo.setNombre(equipoDTO.getNombre());
		admEquipo.setCve(equipoDTO.getCve());
		admEquipo.setNoSerie(equipoDTO.getNoSerie());
		admEquipo.setNcorto(equipoDTO.getNcorto());
		admEquipo.setTelefono(equipoDTO.getTelefono());
		admEquipo.setCorreo(equipoDTO.getCorreo());
		admEquipo.setHospitalId(equipoDTO.getHospitalId());
		admEquipo.setTipoEquipoId(equipoDTO.getTipoEquipoId());
		// Unlike the create path, status is taken from the DTO, so an update can also activate or
		// deactivate the record.
		admEquipo.setEstatus(equipoDTO.getStatus());
		admEquipo.setInterno(equipoDTO.getInterno());
		admEquipo.setSalaId(equipoDTO.getSalaId());
		
		if(equipoDTO.getCentroCostoId() != null){
			admEquipo.setCentroCostoId(equipoDTO.getCentroCostoId());
		}else{
			admEquipo.setCentroCostoId(null);
		}
		
		return new RespuestaGenerica(OK, msjOK, "exito", equipoDAOMyBatis.actualizarEquipo(admEquipo));
	}

	/**
	 * Service that delete Equipo
	 * 
	 * @param equipoDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica eliminarEquipo(EquipoDTO equipoDTO) {
		// The DTO is passed straight to EquipoDAO, and the payload is whatever that DAO returns.
		return new RespuestaGenerica(OK, msjOK, "exito",
				equipoDAO.eliminarEquipo(equipoDTO));
	}

	/**
	 * Service that activate Equipo
	 * 
	 * @param equipoDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica activarEquipo(EquipoDTO equipoDTO) {
		return new RespuestaGenerica(OK, msjOK, "exito",
				equipoDAO.activarEquipo(equipoDTO));
	}

	/**
	 * Service that list Tipo Equipo
	 * 
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica ListaCatTipoEquipo() {
		return new RespuestaGenerica(OK, msjOK, "tipoEquipo", equipoDAOMyBatis.ListaCatTipoEquipo());
	}

	@Override
	public RespuestaGenerica obtenPersonalEquipos(int hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "personal", equipoDAOMyBatis.obtenPersonalEquipos(hospitalId));
	}

	@Override
	public RespuestaGenerica obtenPersonalEquiposPorEquipo(PersonalEquipoDTO dto) {
		return new RespuestaGenerica (OK, msjOK, "personalEquipo", equipoDAOMyBatis.obtenPersonalEquiposPorEquipo(dto));
	}

	@Override
	public RespuestaGenerica asignarPersonal(PersonalEquipoDTO dto) {
		// Builds a row that links one staff member to one equipo, stamped with the current user
		// and date.
		AdmEquipoPersonalDTO equipoPersonal = new AdmEquipoPersonalDTO();
		equipoPersonal.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		equipoPersonal.setFechaRegistro(new Date());
		equipoPersonal.setEquipoId(dto.getEquipoId());
		equipoPersonal.setEquipoId(dto.getEquipoId());
		equipoPersonal.setPersonalId(dto.getPersonalId());
		// The response reads equipoPersonalId from this same object after the insert, so it
		// carries a value only if the insert writes the generated key back into it.
		equipoDAOMyBatis.guardarAdmEquipoPersonal(equipoPersonal);
		return new RespuestaGenerica (OK, msjOK, "personal", equipoPersonal.getEquipoPersonalId());
	}

	@Override
	public RespuestaGenerica eliminarPersonal(PersonalEquipoDTO dto) {
		equipoDAOMyBatis.eliminarAdmEquipoPersonal(dto.getPersonalEquipoId());
		// Always answers 1, whether or not the delete matched a row.
		return new RespuestaGenerica (OK, msjOK, "personal", 1);
	}

	/**
	 * Service that get Equipo Servicio de especialidad by id
	 * 
	 * @param equipoId
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica ObtenerAdmEquipoSerEspecialidadId( Integer equipoId) {
		return new RespuestaGenerica(OK, msjOK, "equiserespecialidad",
				equipoDAOMyBatis.ObtenerAdmEquipoSerEspecialidadId(equipoId));
	}

	/**
	 * Service that add more equipo servicio de especialidad
	 * 
	 * @param ServEspecialidadDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica agregarSerEspeEquipo(
			CatServEspecialidadDTO ServEspecialidadDTO)
			throws IllegalAccessException, InvocationTargetException {
		// Links a specialty service to the equipo, taking only equipoId and servEspecialidadId
		// from the input and stamping the user and date.
		AdmEquipoServEspecialidadDTO admSerEspeEquipo = new AdmEquipoServEspecialidadDTO();
		admSerEspeEquipo.setEquipoId(ServEspecialidadDTO.getEquipoId());
		admSerEspeEquipo.setFechaRegistro(new Date());
		admSerEspeEquipo.setUsuarioRegistro(SecurityContextHolder.getContext()
				.getAuthentication().getName());
		admSerEspeEquipo.setServEspecialidadId(ServEspecialidadDTO
				.getServEspecialidadId());
		return new RespuestaGenerica(OK, msjOK, "exito",
				equipoDAOMyBatis.agregarSerEspeEquipo(admSerEspeEquipo));
	}

	/**
	 * Service that eliminate EquipoServicioEspecialidad
	 * 
	 * @param ServEspecialidadDTO
	 * @return {@link RespuestaGenerica}
	 */
	@Override
	public RespuestaGenerica eliminarServEspeEquipo(
			CatServEspecialidadDTO ServEspecialidadDTO)
			throws IllegalAccessException, InvocationTargetException {
		return new RespuestaGenerica(OK, msjOK, "exito",
				equipoDAOMyBatis.eliminarServEspeEquipo(ServEspecialidadDTO));
 	}

	@Override
	public Integer Existe(CatServEspecialidadDTO especialistas){
		// Turns the row count into a flag: for example, three matching rows give 1 and an empty
		// list gives 0. A null list would throw at the size check.
		List<CatServEspecialidadDTO> especialidades = equipoDAOMyBatis.ObteneEspecialidad(especialistas);
		Integer existe=0;
		if(especialidades.size()>=1){
			existe =1;
		}
		return existe;
	}

	@Override		
	public RespuestaGenerica obtenerIdsEquipo(SalaUbicacionDTO dto) {
		// Only equipoId is read from the SalaUbicacionDTO.
		return new RespuestaGenerica(OK, msjOK, "salaUbicacion", equipoDAOMyBatis.obtenerIdsEquipo(dto.getEquipoId()));
	}
}
