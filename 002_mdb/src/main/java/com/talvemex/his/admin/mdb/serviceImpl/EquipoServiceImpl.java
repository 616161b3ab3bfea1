/*
 * Handles team (equipo) administration: reading, listing, creating, updating, activating and
 * deactivating teams, plus linking staff and service specialities to them. Lookups, deactivation
 * and activation go through equipoDAO, while inserts, updates and lists go mostly through the
 * MyBatis mappers. The class-level @Transactional runs every public method in a transaction. Every
 * RespuestaGenerica built here carries status OK and the same message from the shared fields, so
 * callers must read the payload to tell outcomes apart. Inserted rows take usuarioRegistro from
 * the authenticated name and fechaRegistro from the current time.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.EquipoDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.EquipoDAOMyBatisAdmin;
import com.talvemex.his.admin.mdb.service.EquipoService;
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

@Service("equipoService")
@Transactional
public class EquipoServiceImpl implements EquipoService {

	@Resource
	private EquipoDAO equipoDAO;

	@Resource
	private HospitalDAO hospitalDAO;

	@Autowired
	private EquipoDAOMyBatis equipoDAOMyBatis;

	@Autowired
	private EquipoDAOMyBatisAdmin equipoDAOMyBatisAdmin;

	/**
	 * These are the status and message shared by every RespuestaGenerica this class builds;
	 * nothing here changes them after construction.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica ObtenerEquipoId(Integer equipoId) throws IllegalAccessException, InvocationTargetException {

		Map<String, Object> informacion = new HashMap<String, Object>();
		EquipoDTO equipoDTO = new EquipoDTO();
		AdmEquipoDTO admEquipo = equipoDAO.ObtenerEquipoId(equipoId);

		// BeanUtils copies same-named properties from admEquipo into equipoDTO. tipoEquipoId is
		// then set explicitly, so the result carries it whatever the reflective copy matched.
		BeanUtils.copyProperties(equipoDTO, admEquipo);
		equipoDTO.setTipoEquipoId(admEquipo.getTipoEquipoId());
		informacion.put("equipo", equipoDTO);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica ListaEquiposActivos(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "equipos", equipoDAOMyBatis.ListaEquiposActivos(hospitalId));
	}

	@Override
	public RespuestaGenerica ListaEquipo(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "equipos", equipoDAOMyBatis.ListaEquipo(hospitalId));
	}

	@Override
	public RespuestaGenerica guardarEquipo(EquipoDTO equipoDTO) {
		// The insert runs only if the lookup by hospital and clave returns no rows. For example, a
		// second team with clave X in the same hospital gets the payload 2 below, and nothing is
		// written.
		if (equipoDAO.ListaEquiposActivos(equipoDTO.getHospitalId(), equipoDTO.getCve()).size() == 0) {
			AdmEquipoDTO admEquipo = new AdmEquipoDTO();
			admEquipo.setNombre(equipoDTO.getNombre());
			admEquipo.setCve(equipoDTO.getCve());
			admEquipo.setNoSerie(equipoDTO.getNoSerie());
			admEquipo.setNcorto(equipoDTO.getNcorto());
			admEquipo.setTelefono(equipoDTO.getTelefono());
			admEquipo.setCorreo(equipoDTO.getCorreo());
			admEquipo.setHospitalId(equipoDTO.getHospitalId());
			admEquipo.setTipoEquipoId(equipoDTO.getTipoEquipoId());
			// New teams start with estatus 1 whatever status the request holds, whereas
			// actualizarEquipo copies the caller's status.
			admEquipo.setEstatus(1);
			admEquipo.setInterno(equipoDTO.getInterno());
			admEquipo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			admEquipo.setFechaRegistro(new Date());
			if (equipoDTO.getCentroCostoId() != null) {
				admEquipo.setCentroCostoId(equipoDTO.getCentroCostoId());
			} else {
				admEquipo.setCentroCostoId(null);
			}

			admEquipo.setSalaId(equipoDTO.getSalaId());
			return new RespuestaGenerica(OK, msjOK, "exito", equipoDAOMyBatis.guardarAdmEquipo(admEquipo));
		} else {
			// The duplicate case still reports status OK; only the literal 2 in the payload sets
			// it apart from the insert result.
			return new RespuestaGenerica(OK, msjOK, "exito", 2);
		}
	}

	@Override
	public RespuestaGenerica actualizarEquipo(EquipoDTO equipoDTO) throws IllegalAccessException, InvocationTargetException {

		// equipoId is passed to the duplicate lookup along with hospital and clave; any row
		// returned blocks the update and yields payload 2.
		if (equipoDAO.ListaEquiposActivos(equipoDTO.getHospitalId(), equipoDTO.getCve(), equipoDTO.getEquipoId()).size() == 0) {

			// The stored record is loaded and then overwritten field by field, so fields not set
			// here, such as usuarioRegistro and fechaRegistro, keep their loaded values.
			AdmEquipoDTO admEquipo = equipoDAO.ObtenerEquipoId(equipoDTO.getEquipoId());
			admEquipo.setNombre(equipoDTO.getNombre());
			admEquipo.setCve(equipoDTO.getCve());
			admEquipo.setNoSerie(equipoDTO.getNoSerie());
			admEquipo.setNcorto(equipoDTO.getNcorto());
			admEquipo.setTelefono(equipoDTO.getTelefono());
			admEquipo.setCorreo(equipoDTO.getCorreo());
			admEquipo.setHospitalId(equipoDTO.getHospitalId());
			admEquipo.setTipoEquipoId(equipoDTO.getTipoEquipoId());
			admEquipo.setEstatus(equipoDTO.getStatus());
			admEquipo.setInterno(equipoDTO.getInterno());
			admEquipo.setSalaId(equipoDTO.getSalaId());
			if (equipoDTO.getCentroCostoId() != null) {
				admEquipo.setCentroCostoId(equipoDTO.getCentroCostoId());
			} else {
				admEquipo.setCentroCostoId(null);
			}

			return new RespuestaGenerica(OK, msjOK, "exito", equipoDAOMyBatis.actualizarEquipo(admEquipo));
		} else {
			return new RespuestaGenerica(OK, msjOK, "exito", 2);
		}
	}

	@Override
	public RespuestaGenerica eliminarEquipo(EquipoDTO equipoDTO) {
		// Deactivation and activation pass the whole DTO to equipoDAO, and its return value
		// becomes the payload.
		return new RespuestaGenerica(OK, msjOK, "exito", equipoDAO.eliminarEquipo(equipoDTO));
	}

	@Override
	public RespuestaGenerica activarEquipo(EquipoDTO equipoDTO) {
		return new RespuestaGenerica(OK, msjOK, "exito", equipoDAO.activarEquipo(equipoDTO));
	}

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
		return new RespuestaGenerica(OK, msjOK, "personalEquipo", equipoDAOMyBatis.obtenPersonalEquiposPorEquipo(dto));
	}

	@Override
	public RespuestaGenerica asignarPersonal(PersonalEquipoDTO dto) {
		AdmEquipoPersonalDTO equipoPersonal = new AdmEquipoPersonalDTO();
		equipoPersonal.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		equipoPersonal.setFechaRegistro(new Date());
		equipoPersonal.setEquipoId(dto.getEquipoId());
		equipoPersonal.setEquipoId(dto.getEquipoId());
		equipoPersonal.setPersonalId(dto.getPersonalId());
		equipoDAOMyBatis.guardarAdmEquipoPersonal(equipoPersonal);
		// The id is read from the object after the insert, so this depends on the mapper writing
		// the generated key back into equipoPersonal.
		return new RespuestaGenerica(OK, msjOK, "personal", equipoPersonal.getEquipoPersonalId());
	}

	@Override
	public RespuestaGenerica eliminarPersonal(PersonalEquipoDTO dto) {
		equipoDAOMyBatis.eliminarAdmEquipoPersonal(dto.getPersonalEquipoId());
		// The payload is always 1, whatever the delete call affected.
		return new RespuestaGenerica(OK, msjOK, "personal", 1);
	}

	@Override
	public RespuestaGenerica ObtenerAdmEquipoSerEspecialidadId(Integer equipoId) {
		return new RespuestaGenerica(OK, msjOK, "equiserespecialidad", equipoDAOMyBatis.ObtenerAdmEquipoSerEspecialidadId(equipoId));
	}

	@Override
	public RespuestaGenerica agregarSerEspeEquipo(CatServEspecialidadDTO ServEspecialidadDTO) throws IllegalAccessException, InvocationTargetException {

		AdmEquipoServEspecialidadDTO admSerEspeEquipo = new AdmEquipoServEspecialidadDTO();
		admSerEspeEquipo.setEquipoId(ServEspecialidadDTO.getEquipoId());
		admSerEspeEquipo.setFechaRegistro(new Date());
		admSerEspeEquipo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		admSerEspeEquipo.setServEspecialidadId(ServEspecialidadDTO.getServEspecialidadId());

		return new RespuestaGenerica(OK, msjOK, "exito", equipoDAOMyBatis.agregarSerEspeEquipo(admSerEspeEquipo));
	}

	@Override
	public RespuestaGenerica eliminarServEspeEquipo(CatServEspecialidadDTO ServEspecialidadDTO)
			throws IllegalAccessException, InvocationTargetException {

		AdmEquipoServEspecialidadDTO admEquipoSerEspe = new AdmEquipoServEspecialidadDTO();
		// Instead of a delete, the admin mapper's update is called with only the link id, the
		// current user and the current time set.
		admEquipoSerEspe.setEquipoServEspId(ServEspecialidadDTO.getEquipoSerEspeId());
		admEquipoSerEspe.setFechaRegistro(new Date());
		admEquipoSerEspe.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

		return new RespuestaGenerica(OK, msjOK, "exito",
				equipoDAOMyBatisAdmin.actualizarAdmEquipoSerEspecialidad(admEquipoSerEspe));
	}

	@Override
	public Integer Existe(CatServEspecialidadDTO especialistas) {
		List<CatServEspecialidadDTO> especialidades = equipoDAOMyBatis.ObteneEspecialidad(especialistas);
		Integer existe = 0;
		// Any match yields 1 and no match yields 0; for example, three matching specialities still
		// return 1.
		if (especialidades.size() >= 1) {
			existe = 1;
		}
		return existe;
	}

	@Override
	public RespuestaGenerica obtenerIdsEquipo(SalaUbicacionDTO dto) {
		// Only equipoId is read from the DTO.
		return new RespuestaGenerica(OK, msjOK, "salaUbicacion",
				equipoDAOMyBatis.obtenerIdsEquipo(dto.getEquipoId()));
	}

}
