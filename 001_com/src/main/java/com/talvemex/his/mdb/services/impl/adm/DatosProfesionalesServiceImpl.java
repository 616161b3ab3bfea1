/*
 * Serves a health professional's job data: catalog lookups, the main professional record, links to
 * specialty services, professional licences (cédulas) and work schedules. Most methods forward to
 * the DatosProfesionalesMyBatis mapper, and a few go to a DAO or to the hospital, role and
 * specialty mappers. Each wraps the result in a RespuestaGenerica under a fixed key, always with
 * the OK code and the success message. Outcomes such as a duplicate or a missing record show up in
 * the payload (for example exito 0 or 2) or as an exception, not in the status code. Methods tied
 * to the logged-in user read the username from Spring Security's context and resolve it through
 * the role mapper.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.DatosProfesionalesDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.ServEspecialidadDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.ProfesionalRolDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ServEspecialidadDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.UsuarioDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.adm.DatosProfesionalesMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.ServicioEspecialidadDTO;
import com.talvemex.his.mdb.dto.SmallCluesDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalCedulaDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDatosDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDiasLaboralesDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalEspecialidadesDTO;
import com.talvemex.his.mdb.dto.adm.CatCluesDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.DiasLaborablesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalCluesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatActividadPrincipalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatAnioRecidenciaDTO;
import com.talvemex.his.mdb.dto.adm.NomCatAreaTrabajoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEntidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEspecialidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatInstitucionesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatJornadaDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPersonalMedicoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatTipoContratoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatTipoPlazaDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;
import com.talvemex.his.mdb.services.adm.DatosProfesionalesService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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

@Service("datosProfesionalesService")
@Transactional
public class DatosProfesionalesServiceImpl implements DatosProfesionalesService {
	/**
	 * This mapper serves nearly every method here: catalogs, the professional record, specialties,
	 * cédulas and working days.
	 */
	@Autowired
	DatosProfesionalesMyBatis datosProfesionalesMyBatis;
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;

	@Autowired
	ProfesionalRolDAOMyBatis profesionalRolDAOMyBatis;

	@Autowired
	UsuarioDAOMyBatis usuarioDAOMyBatis;

	@Autowired
	ServEspecialidadDAOMyBatis servEspecialidadDAOMyBatis;

	@Resource
	private DatosProfesionalesDAO datosProfesionalesDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Resource
	private ServEspecialidadDAO servEspecialidadDAO;

	/**
	 * Codigo para resultado exitoso
	 */

	private int OK = EstatusResponse.OK.getEstatus();

	/**
	 * Mensaje de resultado exitoso: <code>Servicio ejecutado correctamente</code>
	 */
	private String msjOK = "Servicio ejecutado correctamente";

	/*
	 * (non-Javadoc)
	 *
	 * @see com.talvemex.his.mdb.services.adm.DatosProfesionalesService#
	 * obtenCatEntidad()
	 */
	@Override
	public RespuestaGenerica obtenCatEntidad() {
		// Every catalog method below returns the mapper's result unchanged under the key opciones,
		// so a client can fill any catalog selector the same way.
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatEntidad());
	}

	@Override
	public RespuestaGenerica obtenCatInstitucion() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatInstitucion());
	}

	@Override
	public RespuestaGenerica obtenCatTipoPlaza() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatTipoPlaza());
	}

	@Override
	public RespuestaGenerica obtenCatPersonalMedico() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatPersonalMedico());
	}

	@Override
	public RespuestaGenerica obtenCatActividadPrincipal() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatActividadPrincipal());
	}

	@Override
	public RespuestaGenerica obtenCatJornada() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatJornada());
	}

	@Override
	public RespuestaGenerica obtenCatTipoContrato() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatTipoContrato());
	}

	@Override
	public RespuestaGenerica obtenCatAreaTrabajo() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatAreaTrabajo());
	}

	@Override
	public RespuestaGenerica obtenCatAnioResidencia() {
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenCatAnioResidencia());
	}

	@Override
	public RespuestaGenerica obtenCatEspecialidadResidencia() {
		return new RespuestaGenerica(OK, msjOK, "opciones",
				datosProfesionalesMyBatis.obtenCatEspecialidadResidencia());
	}

	/**
	 * Loads one professional record by its own id and attaches its working-day data. If no record
	 * exists, the map still gets the key datosProfesionales, with a null value. That differs from
	 * obtenDatosProfesionalesXGralId, which returns an empty DTO instead.
	 */
	@Override
	public RespuestaGenerica obtenDatosProfesionalesId(Integer admProfSaludDataprofId)
			throws IllegalAccessException, InvocationTargetException {
		Map<String, Object> informacion = new HashMap<String, Object>();

		DatosProfesionalesDTO datosProfesionalesDTO = datosProfesionalesMyBatis
				.obtenDatosProfesionalesId(admProfSaludDataprofId);

		// The working-day query runs only for an existing record; otherwise setDiasLaborablesDTO
		// would be called on null.
		if (datosProfesionalesDTO != null) {
			DiasLaborablesDTO diasLaborablesDTO = datosProfesionalesMyBatis
					.obtenerPersonalDiasLaborales(admProfSaludDataprofId);
			datosProfesionalesDTO.setDiasLaborablesDTO(diasLaborablesDTO);
		}

		informacion.put("datosProfesionales", datosProfesionalesDTO);

		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica guardarDatosProfesionales(DatosProfesionalesDTO datosProfesionalesDTO)
			throws IllegalAccessException, InvocationTargetException {
		// A leading asterisk in the employee number blocks the save. An empty string makes
		// charAt(0) throw StringIndexOutOfBoundsException, and a null number throws
		// NullPointerException, before any data is touched.
		String noempleado = datosProfesionalesDTO.getNumeroEmpleado();
		Character firstChar = noempleado.charAt(0);
		if (firstChar != '*') {
			AdmPersonalDatosDTO admPersonalDatos = new AdmPersonalDatosDTO();
			// Commons BeanUtils takes the destination first and the source second, so values flow
			// from the incoming DTO into admPersonalDatos.
			BeanUtils.copyProperties(admPersonalDatos, datosProfesionalesDTO);
			admPersonalDatos.setStatus(1);
			admPersonalDatos.setFechaRegistro(new Date());
			admPersonalDatos.setAdmPersonalId(datosProfesionalesDTO.getAdmProfSaludGralId());

			if (datosProfesionalesDTO.getCatAnioRecidenciaId() != null) {
				admPersonalDatos.setNomCatAnioRecidencia(datosProfesionalesDTO.getCatAnioRecidenciaId());
			}
			admPersonalDatos.setCatAreaTrabajoId(datosProfesionalesDTO.getCatAreaTrabajoId());
			admPersonalDatos.setCatEntidadesId(datosProfesionalesDTO.getCatEntidadesId());
			admPersonalDatos.setCatEspecialidadId(datosProfesionalesDTO.getCatEspecialidadId());
			admPersonalDatos.setCatInstitucionesId(datosProfesionalesDTO.getCatInstitucionesId());
			admPersonalDatos.setCatJornadaId(datosProfesionalesDTO.getCatJornadaId());
			admPersonalDatos.setCatPersonalMedicoId(datosProfesionalesDTO.getCatPersonalMedicoId());
			admPersonalDatos.setCatTipoContratoId(datosProfesionalesDTO.getCatTipoContratoId());
			admPersonalDatos.setCatTipoPlazaId(datosProfesionalesDTO.getCatTipoPlazaId());
			admPersonalDatos.setCatActividadPrincipalId(datosProfesionalesDTO.getCatActividadPrincipalId());
			admPersonalDatos.setCluesAdscripNominaId(datosProfesionalesDTO.getCluesAdscripNominaId());
			admPersonalDatos.setCluesAdscripRealId(datosProfesionalesDTO.getCluesAdscripRealId());
			// tipoRecursoId takes the personal-médico catalog id, the same mapping
			// editaDatosProfesionales applies through its catalog lookup.
			datosProfesionalesDTO.setTipoRecursoId(datosProfesionalesDTO.getCatPersonalMedicoId());
			DatosProfesionalesDTO retVal = new DatosProfesionalesDTO();
			// The registration date and status 1 are stamped on the incoming DTO itself, because
			// that is the object handed to the mapper's save.
			datosProfesionalesDTO.setFechaRegistro(new Date());
			datosProfesionalesDTO.setStatus(1);
			// A null save result becomes exito 0 with no id. Any other result gives exito 1, and
			// the id is read back from the same input DTO after the save. So the returned id is
			// present only if the save wrote it onto that object.
			if (datosProfesionalesMyBatis.guardarDatosProfesionales(datosProfesionalesDTO) == null) {
				retVal.setExito(0);
			} else {
				retVal.setExito(1);
				retVal.setAdmProfSaludDataprofId(datosProfesionalesDTO.getAdmProfSaludDataprofId());

			}

			return new RespuestaGenerica(OK, msjOK, "datosProfesionales", retVal);
		} else {
			// Throwing a RuntimeException inside this transactional method marks the transaction
			// for rollback and passes the error to the caller instead of returning a response.
			throw new RuntimeException("Ocurrió un error <P4> al asociar el paciente con el producto");
		}
	}

	@Override
	public RespuestaGenerica editaDatosProfesionales(DatosProfesionalesDTO datosProfesionalesDTO)
			throws IllegalAccessException, InvocationTargetException {
		// Edits follow the same rule as saves: a leading asterisk rejects the edit, and an empty
		// or null employee number fails on charAt(0).
		String noempleado = datosProfesionalesDTO.getNumeroEmpleado();
		Character firstChar = noempleado.charAt(0);

		if (firstChar != '*') {
			DatosProfesionalesDTO datosProf = new DatosProfesionalesDTO();
			// The edited values are built on a copy, leaving the caller's DTO as it was. The copy
			// gets status 1 and a fresh registration date on every edit.
			BeanUtils.copyProperties(datosProf, datosProfesionalesDTO);
			datosProf.setStatus(1);
			datosProf.setFechaRegistro(new Date());

			// The residency year and specialty are re-resolved only when the residency flag is
			// non-zero. Otherwise the values copied from the input pass through unchecked.
			if (datosProfesionalesDTO.getFlagResidenciaMedica() != 0) {

				NomCatAnioRecidenciaDTO anioResidenciaDTO = datosProfesionalesMyBatis
						.obtenCatAnioResidenciaId(datosProfesionalesDTO.getCatAnioRecidenciaId());
				datosProf.setCatAnioRecidenciaId(anioResidenciaDTO.getCatAnioRecidenciaId());

				NomCatEspecialidadesDTO especialidadDTO = datosProfesionalesMyBatis
						.obtenCatEspeResidenciaId(datosProfesionalesDTO.getCatEspecialidadId());
				datosProf.setCatEspecialidadId(especialidadDTO.getCatEspecialidadId());
			}

			// Each catalog id below is looked up, and the id of the fetched row is written back.
			// If a lookup yields null, the getter call throws NullPointerException and the edit
			// stops before the update runs.
			NomCatEntidadesDTO entidadFederativaDTO = datosProfesionalesMyBatis
					.obtenCatEntidadId(datosProfesionalesDTO.getCatEntidadesId());
			datosProf.setCatEntidadesId(entidadFederativaDTO.getCatEntidadesId());

			NomCatInstitucionesDTO institucionesDTO = datosProfesionalesMyBatis
					.obtenCatInstitucionId(datosProfesionalesDTO.getCatInstitucionesId());
			datosProf.setCatInstitucionesId(institucionesDTO.getCatInstitucionesId());

			NomCatTipoPlazaDTO tipoPlazaDTO = datosProfesionalesMyBatis
					.obtenCatTipoPlazaId(datosProfesionalesDTO.getCatTipoPlazaId());
			datosProf.setCatTipoPlazaId(tipoPlazaDTO.getCatTipoPlazaId());

			NomCatPersonalMedicoDTO personalMedicoDTO = datosProfesionalesMyBatis
					.obtenCatPersonalMedicoId(datosProfesionalesDTO.getCatPersonalMedicoId());
			// The personal-médico lookup fills tipoRecursoId, not catPersonalMedicoId, so
			// catPersonalMedicoId keeps whatever value was copied from the input.
			datosProf.setTipoRecursoId(personalMedicoDTO.getCatPersonalMedicoId());

			NomCatActividadPrincipalDTO actividadPrincipalDTO = datosProfesionalesMyBatis
					.obtenCatActividadId(datosProfesionalesDTO.getCatActividadPrincipalId());
			datosProf.setCatActividadPrincipalId(actividadPrincipalDTO.getActividadPrincipalId());

			NomCatJornadaDTO jornadaDTO = datosProfesionalesMyBatis
					.obtenCatJornadaId(datosProfesionalesDTO.getCatJornadaId());
			datosProf.setCatJornadaId(jornadaDTO.getCatJornadaId());

			NomCatTipoContratoDTO tipoContratoDTO = datosProfesionalesMyBatis
					.obtenCatTipoContratoId(datosProfesionalesDTO.getCatTipoContratoId());
			datosProf.setCatTipoContratoId(tipoContratoDTO.getCatTipoContratoId());

			// Both CLUES assignments, nómina and real, resolve through the same obtenCluesId
			// lookup and store its idClues.
			CatCluesDTO cluesAdscripcionNominaDTO = datosProfesionalesMyBatis
					.obtenCluesId(datosProfesionalesDTO.getCluesAdscripNominaId());
			datosProf.setCluesAdscripNominaId(cluesAdscripcionNominaDTO.getIdClues());

			CatCluesDTO cluesAdscripcionRealDTO = datosProfesionalesMyBatis
					.obtenCluesId(datosProfesionalesDTO.getCluesAdscripRealId());
			datosProf.setCluesAdscripRealId(cluesAdscripcionRealDTO.getIdClues());

			NomCatAreaTrabajoDTO areaTrabajoDTO = datosProfesionalesMyBatis
					.obtenCatAreaTrabajoId(datosProfesionalesDTO.getCatAreaTrabajoId());
			datosProf.setCatAreaTrabajoId(areaTrabajoDTO.getCatAreaTrabajoId());

			// The mapper's update result is returned raw under exito, with no translation into 0
			// or 1.
			return new RespuestaGenerica(OK, msjOK, "exito", datosProfesionalesMyBatis.editaDatosProfesionales(datosProf));
		} else {
			throw new RuntimeException("Ocurrió un error <P4> al asociar el paciente con el producto");
		}
	}

	@Override
	public RespuestaGenerica eliminaDatosProfesionales(Integer admProfSaludDataprofId) {
		return new RespuestaGenerica(OK, msjOK, "exito",
				datosProfesionalesMyBatis.eliminaDatosProfesionales(admProfSaludDataprofId));
	}

	@Override
	public RespuestaGenerica obtenerHospitalesEmpleado(Integer admProfSaludGralId) {
		return new RespuestaGenerica(OK, msjOK, "hospitales",
				datosProfesionalesMyBatis.obtenerHospitalesEmpleado(admProfSaludGralId));
	}

	@Override
	public RespuestaGenerica obtenerServEspHospital(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "opciones",
				datosProfesionalesMyBatis.obtenServEspXHospitalId(hospitalId));
	}

	@Override
	public RespuestaGenerica obtenerServEspHospitalRef(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "opciones",
				datosProfesionalesMyBatis.obtenServEspXHospitalIdRef(hospitalId));
	}

	@Override
	public RespuestaGenerica especialistaHospitalRef(DatosProfesionalesDTO datosProfesionalesDTO) {
		return new RespuestaGenerica(OK, msjOK, "opciones",
				datosProfesionalesMyBatis.obtenEspecialistaXHospital(datosProfesionalesDTO));
	}

	@Override
	public RespuestaGenerica obtenCedulas(Integer admProfSaludDataprofId) {
		return new RespuestaGenerica(OK, msjOK, "cedulas",
				datosProfesionalesMyBatis.obtenCedulas(admProfSaludDataprofId));
	}

	@Override
	public RespuestaGenerica obtenCedulasProfSaludGral(Integer admProfSaludGralId) {
		return new RespuestaGenerica(OK, msjOK, "cedulas",
				datosProfesionalesMyBatis.obtenCedulasProfSaludGral(admProfSaludGralId));
	}

	/**
	 * No id is passed in, so which cédulas come back is decided entirely inside the DAO call.
	 */
	@Override
	public RespuestaGenerica obtenerCedulasUsuarioActivo() {
		return new RespuestaGenerica(OK, msjOK, "cedulas",
				datosProfesionalesDAO.obtenerCedulasUsuarioActivo());
	}

	@Override
	public RespuestaGenerica obtenClues(String cadena) {
		// The free search text is placed in nombreInstitucionSalud of an otherwise empty
		// HospitalCluesDTO, which then serves as the hospital search criteria.
		HospitalCluesDTO hospitalCluesDTO = new HospitalCluesDTO();
		hospitalCluesDTO.setNombreInstitucionSalud(cadena);
		return new RespuestaGenerica(OK, msjOK, "clues", hospitalDAOMybatis.buscaHospital2(hospitalCluesDTO));
	}

	@Override
	public RespuestaGenerica obtenProfBySerEsp(Integer idServicioEspecializado) {
		return new RespuestaGenerica(OK, msjOK, "prof",
				datosProfesionalesMyBatis.obtenProfBySerEsp(idServicioEspecializado));
	}

	@Override
	public RespuestaGenerica obtenerServiciosEspecialidadEmpleado(Integer admProfSaludDataprofId) {
		return new RespuestaGenerica(OK, msjOK, "opciones",
				datosProfesionalesMyBatis.obtenerServiciosEspecialidadEmpleado(admProfSaludDataprofId));
	}

	@Override
	public RespuestaGenerica obtenerServiciosEspecialidadEmpleadobyidGral(Integer admProfSaludGralId) {
		// The list of the professional's specialty links, keyed by the general id rather than the
		// data-profile id, is returned under opciones.
		List<ProfEspecialidadesDTO> valor = datosProfesionalesMyBatis
				.obtenerServiciosEspecialidadEmpleadobyidGral(admProfSaludGralId);
		return new RespuestaGenerica(OK, msjOK, "opciones", valor);
	}

	@Override
	public RespuestaGenerica eliminaEspXProfesional(Integer profSaludEspecialidadesId) {
		return new RespuestaGenerica(OK, msjOK, "exito",
				datosProfesionalesMyBatis.eliminaEspXProfesional(profSaludEspecialidadesId));
	}

	@Override
	public RespuestaGenerica guardarEspXProfesional(ProfEspecialidadesDTO profEspecialidadesDTO)
			throws IllegalAccessException, InvocationTargetException {
		DatosProfesionalesDTO datosProfesionalesDTO = new DatosProfesionalesDTO();
		datosProfesionalesDTO.setAdmProfSaludDataprofId(profEspecialidadesDTO.getAdmProfSaludDataprofId());
		// The specialty service id travels in servEspecialidadId, the field the duplicate check reads.
		datosProfesionalesDTO.setServEspecialidadId(profEspecialidadesDTO.getServEspecialidadId());
		datosProfesionalesDTO.setHospitalId(profEspecialidadesDTO.getHospitalId());
		// A null from validaEspXProfesional means no matching link exists for this profile,
		// specialty service and hospital, so the insert goes ahead.
		if (datosProfesionalesMyBatis.validaEspXProfesional(datosProfesionalesDTO) == null) {
			AdmPersonalEspecialidadesDTO admPersonalEspecialidades = new AdmPersonalEspecialidadesDTO();
			BeanUtils.copyProperties(admPersonalEspecialidades, profEspecialidadesDTO);
			datosProfesionalesMyBatis.obtenProfesionalId(profEspecialidadesDTO.getAdmProfSaludDataprofId());
			servEspecialidadDAOMyBatis.obtenerServEspecialidadId(profEspecialidadesDTO.getServEspecialidadId());
			// Status 1 and the registration date go on the incoming DTO, because that object, not
			// admPersonalEspecialidades, is what guardarEspXProfesional receives.
			profEspecialidadesDTO.setStatus(1);
			profEspecialidadesDTO.setFechaRegistro(new Date());

			return new RespuestaGenerica(OK, msjOK, "exito",
					datosProfesionalesMyBatis.guardarEspXProfesional(profEspecialidadesDTO));
		} else {
			// A duplicate still returns the OK code. The caller tells it apart only by exito being
			// 2.
			return new RespuestaGenerica(OK, msjOK, "exito", 2);
		}
	}

	@Override
	public RespuestaGenerica eliminaCedXProfesional(Integer admProfSaludCedulaId) {
		return new RespuestaGenerica(OK, msjOK, "exito",
				datosProfesionalesMyBatis.eliminaCedXProfesional(admProfSaludCedulaId));
	}

	@Override
	public RespuestaGenerica guardarCedXProfesional(CedulaDTO cedulaDTO) {
		// The insert runs only when validaCedXProfesional finds nothing for this cédula. A match
		// returns exito 2, the same duplicate signal the specialty save uses.
		if (datosProfesionalesMyBatis.validaCedXProfesional(cedulaDTO) == null) {
			AdmPersonalCedulaDTO admPersonalCedula = new AdmPersonalCedulaDTO();
			admPersonalCedula.setCedulaProf(cedulaDTO.getCedulaProf());
			admPersonalCedula.setTipoPersonal(cedulaDTO.getTipoPersonal());
			admPersonalCedula.setEscolaridad(cedulaDTO.getEscolaridad());
			admPersonalCedula.setTituloProf(cedulaDTO.getTituloProf());
			admPersonalCedula.setEscolaridad(cedulaDTO.getEscolaridad());
			admPersonalCedula.setEstatus(cedulaDTO.getStatus());
			admPersonalCedula.setServEspecialidadId(cedulaDTO.getServEspecialidadId());
			admPersonalCedula.setFechaRegistro(new Date());
			admPersonalCedula.setAdmProfSaludDataprofId(cedulaDTO.getIdProfesionalDatosProf());
			datosProfesionalesMyBatis.obtenEntDatosProfByID(cedulaDTO.getIdProfesionalDatosProf());
			servEspecialidadDAOMyBatis.obtenerServEspecialidadId(cedulaDTO.getServEspecialidadId());
			// This setEstatus(1) comes after the copied status, so a new cédula is stored with
			// estatus 1 whatever status the caller sent.
			admPersonalCedula.setEstatus(1);
			admPersonalCedula.setFechaRegistro(new Date());
			// The user key on every new cédula is the fixed text ADMIN, not the logged-in
			// username.
			admPersonalCedula.setUsuarioCve("ADMIN");
			return new RespuestaGenerica(OK, msjOK, "exito",
					datosProfesionalesMyBatis.guardarAdmPersonalCedula(admPersonalCedula));
		} else {
			return new RespuestaGenerica(OK, msjOK, "exito", 2);
		}
	}

	@Override
	public RespuestaGenerica actualizarCedXProfesional(CedulaDTO cedulaDTO)
			throws IllegalAccessException, InvocationTargetException {
		// The logic is the reverse of guardarCedXProfesional. The update runs only when validation
		// finds the cédula; otherwise exito is 0.
		if (datosProfesionalesMyBatis.validaCedXProfesional(cedulaDTO) != null) {
			AdmPersonalCedulaDTO admPersonalCedula = new AdmPersonalCedulaDTO();
			admPersonalCedula.setAdmProfSaludCedulaId(cedulaDTO.getAdmProfSaludCedulaId());
			admPersonalCedula.setCedulaProf(cedulaDTO.getCedulaProf());
			admPersonalCedula.setEscolaridad(cedulaDTO.getEscolaridad());
			admPersonalCedula.setServEspecialidadId(cedulaDTO.getServEspecialidadId());
			admPersonalCedula.setTituloProf(cedulaDTO.getTituloProf());
			// Unlike the insert, an update keeps the status the caller sent, and the registration
			// date is reset to now.
			admPersonalCedula.setEstatus(cedulaDTO.getStatus());
			admPersonalCedula.setFechaRegistro(new Date());
			admPersonalCedula.setAdmProfSaludDataprofId(cedulaDTO.getIdProfesionalDatosProf());
			admPersonalCedula.setTipoPersonal(cedulaDTO.getTipoPersonal());
			return new RespuestaGenerica(OK, msjOK, "exito",
					datosProfesionalesMyBatis.actualizarCedXProfesional(admPersonalCedula));
		} else {
			return new RespuestaGenerica(OK, msjOK, "exito", 0);
		}
	}

	@Override
	public RespuestaGenerica obtenEspXProfXHospitalId(ProfEspecialidadesDTO profEspecialidadesDTO) {
		return new RespuestaGenerica(OK, msjOK, "opciones",
				datosProfesionalesMyBatis.obtenEspXProfXHospitalId(profEspecialidadesDTO));
	}

	@Override
	public RespuestaGenerica obtenEspXProfXHospitalId2() {
		// The role returned by SecurityUtil for the current username must be numeric text.
		// Anything else makes Integer.valueOf throw NumberFormatException. The role id then
		// selects the hospital.
		Integer idRol = Integer
				.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospitalId = hospitalDAOMybatis.obtenerIdHospital(idRol);
		// The current username maps to a profile whose agenteId serves as the professional's id. A
		// username with no profile would make getAgenteId throw NullPointerException.
		int personalId = profesionalRolDAOMyBatis
				.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();
		// The query is narrowed to the logged-in professional and the hospital tied to their role,
		// so this method takes no arguments.
		return new RespuestaGenerica(OK, msjOK, "opciones", datosProfesionalesMyBatis.obtenEspXProfXHospitalId2(
				personalId, hospitalId.getHospitalId().intValue()));
	}

	@Override
	public RespuestaGenerica guardarDiasLaborales(DiasLaborablesDTO diasLaborablesDTO)
			throws IllegalAccessException, InvocationTargetException {
		AdmPersonalDiasLaboralesDTO admPersonalDiasLaborales = new AdmPersonalDiasLaboralesDTO();
		// Status 1 and the date are set on the source before the copy, so they reach the persisted
		// object through copyProperties. Setting them after the copy would leave them out.
		diasLaborablesDTO.setStatus(1);
		diasLaborablesDTO.setFechaRegistro(new Date());
		BeanUtils.copyProperties(admPersonalDiasLaborales, diasLaborablesDTO);
		return new RespuestaGenerica(OK, msjOK, "exito",
				datosProfesionalesMyBatis.guardarDiasLaborales(admPersonalDiasLaborales));
	}

	@Override
	public RespuestaGenerica editaDiasLaborales(DiasLaborablesDTO diasLaborablesDTO)
			throws IllegalAccessException, InvocationTargetException {
		AdmPersonalDiasLaboralesDTO admPersonalDiasLaborales = new AdmPersonalDiasLaboralesDTO();
		// Unlike the insert, an edit copies the DTO as received, so status and registration date
		// are whatever the caller sent.
		BeanUtils.copyProperties(admPersonalDiasLaborales, diasLaborablesDTO);
		return new RespuestaGenerica(OK, msjOK, "exito",
				datosProfesionalesMyBatis.editaDiasLaborales(admPersonalDiasLaborales));
	}

	@SuppressWarnings("unused")
	@Override
	public RespuestaGenerica datosProfesionalesUsuarioActivo()
			throws IllegalAccessException, ParseException, InvocationTargetException {
		// The logged-in user's agenteId is used as the general professional id for the lookup
		// below.
		int personalId = profesionalRolDAOMyBatis
				.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId();

		Map<String, Object> informacion = new HashMap<String, Object>();
		// This call goes through this, not the Spring proxy, so it gets no transaction of its own;
		// it runs inside the transaction this method already opened. Only the datosProfesionales
		// entry of the inner response is carried over.
		RespuestaGenerica datosProfesionales = this.obtenDatosProfesionalesXGralId(personalId);
		informacion.put("datosProfesionales", datosProfesionales.getInformacion().get("datosProfesionales"));

		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@SuppressWarnings("unused")
	@Override
	public RespuestaGenerica obtenDatosProfesionalesXGralId(Integer admProfSaludGralId)
			throws IllegalAccessException, InvocationTargetException, ParseException {
		Map<String, Object> informacion = new HashMap<String, Object>();
		// Both formatters use the same pattern with a literal Z. Formatting and then parsing in
		// the default time zone therefore only drops milliseconds. Each call makes its own
		// instances because SimpleDateFormat keeps mutable state.
		DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		DatosProfesionalesDTO datosProfesionalesDTO = new DatosProfesionalesDTO();
		// This query returns the entity with its catalog rows nested, and the DTO's ids and
		// descriptions are read from those nested objects.
		AdmPersonalDatosDTO admPersonalDatos = datosProfesionalesMyBatis
				.obtenDatosProfesionalesXGralId(admProfSaludGralId);

		// When no record exists, the empty DTO created above is still returned under
		// datosProfesionales, not null.
		if (admPersonalDatos != null) {
			BeanUtils.copyProperties(datosProfesionalesDTO, admPersonalDatos);
			datosProfesionalesDTO.setAdmProfSaludGralId(admPersonalDatos.getAdmProfSaludGralId());

			// The residency year and specialty are read only when a residency-year object is
			// present, and the specialty object is then assumed present too. Every other nested
			// catalog object below is read without a null check, so a missing one throws
			// NullPointerException.
			if (null != admPersonalDatos.getAnioResidenciaDTO()) {
				datosProfesionalesDTO.setCatAnioRecidenciaId(
						admPersonalDatos.getAnioResidenciaDTO().getCatAnioRecidenciaId());
				datosProfesionalesDTO.setDescCatAnioRecidencia(admPersonalDatos.getAnioResidenciaDTO().getDescripcion());
				datosProfesionalesDTO.setEspecialidad(admPersonalDatos.getCatEspecialidadesDTO().getEspecialidad());
				datosProfesionalesDTO.setCatEspecialidadId(
						admPersonalDatos.getCatEspecialidadesDTO().getCatEspecialidadId());
			}
			datosProfesionalesDTO.setCatAreaTrabajoId(admPersonalDatos.getAreaServicioTrabajoDTO().getCatAreaTrabajoId());
			datosProfesionalesDTO.setDescCatAreaTrabajo(admPersonalDatos.getAreaServicioTrabajoDTO().getDescripcion());
			datosProfesionalesDTO.setCatEntidadesId(admPersonalDatos.getCatEntidadFederativaDTO().getCatEntidadesId());
			datosProfesionalesDTO.setDescCatEntidades(admPersonalDatos.getCatEntidadFederativaDTO().getDescripcion());
			datosProfesionalesDTO.setCatInstitucionesId(admPersonalDatos.getCatInstitucionDTO().getCatInstitucionesId());
			datosProfesionalesDTO.setInsNombreMay(admPersonalDatos.getCatInstitucionDTO().getInsNombreMay());
			datosProfesionalesDTO.setCatJornadaId(admPersonalDatos.getCatJornadaDTO().getCatJornadaId());
			datosProfesionalesDTO.setDescCatJornada(admPersonalDatos.getCatJornadaDTO().getDescripcion());
			datosProfesionalesDTO.setCatPersonalMedicoId(
					admPersonalDatos.getCatPersonalMedicoDTO().getCatPersonalMedicoId());
			datosProfesionalesDTO.setDescCatPersonalMedico(admPersonalDatos.getCatPersonalMedicoDTO().getDescripcion());
			datosProfesionalesDTO.setCatTipoContratoId(admPersonalDatos.getCatTipoContratoDTO().getCatTipoContratoId());
			datosProfesionalesDTO.setDescCatTipoContrato(admPersonalDatos.getCatTipoContratoDTO().getDescripcion());
			datosProfesionalesDTO.setCatTipoPlazaId(admPersonalDatos.getTipoPlazaDTO().getCatTipoPlazaId());
			datosProfesionalesDTO.setDescCatTipoPlaza(admPersonalDatos.getTipoPlazaDTO().getDescripcion());
			datosProfesionalesDTO.setCatActividadPrincipalId(
					admPersonalDatos.getActividadPrincipalDTO().getActividadPrincipalId());
			datosProfesionalesDTO.setDescCatActividadPrincipal(
					admPersonalDatos.getActividadPrincipalDTO().getDescripcion());
			// The hospital id comes from a separate query on the same general id, not from the
			// loaded entity.
			datosProfesionalesDTO
					.setHospitalId(datosProfesionalesMyBatis.obtenerHospital(admProfSaludGralId));
			SmallCluesDTO cluesAdscripRealDTO = new SmallCluesDTO();
			SmallCluesDTO cluesAdscripNominaDTO = new SmallCluesDTO();
			// The nested CLUES entities are reduced to SmallCluesDTO copies. Destination first,
			// source second, as BeanUtils expects.
			BeanUtils.copyProperties(cluesAdscripNominaDTO, admPersonalDatos.getCluesAdscripNominaDTO());
			BeanUtils.copyProperties(cluesAdscripRealDTO, admPersonalDatos.getCluesAdscripRealIdDTO());

			datosProfesionalesDTO.setCluesAdscripNominaDTO(cluesAdscripNominaDTO);
			datosProfesionalesDTO.setCluesAdscripRealDTO(cluesAdscripRealDTO);

			// Working days are mapped only when the list is non-null and non-empty.
			if ((admPersonalDatos.getDiasLaboralesDTO() != null)
					&& !admPersonalDatos.getDiasLaboralesDTO().isEmpty()) {
				for (AdmPersonalDiasLaboralesDTO dias : admPersonalDatos.getDiasLaboralesDTO()) {
					DiasLaborablesDTO element = new DiasLaborablesDTO();
					element.setAdmProfSaludDataprofId(admPersonalDatos.getAdmProfSaludDataprofId());
					BeanUtils.copyProperties(element, dias);
					// The entry time goes through format then parse. For example, 08:30:15.250
					// becomes the text 08:30:15 with a literal Z and is parsed back as
					// 08:30:15.000. Entry time is not null-checked, while exit time is.
					element.setHoraEntrada(fmt.parse(df2.format(dias.getHoraEntrada())));
					if (dias.getHoraSalida() != null) {
						element.setHoraSalida(fmt.parse(df2.format(dias.getHoraSalida())));
					}
					// The DTO holds a single DiasLaborablesDTO, so each pass replaces the previous
					// one. After the loop, the last list element is the one kept.
					datosProfesionalesDTO.setDiasLaborablesDTO(element);
				}
			}
		}
		informacion.put("datosProfesionales", datosProfesionalesDTO);
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica obtenerNEmpleadoCpl() {
		// The mapper's result is returned as is under noEmpleado.
		return new RespuestaGenerica(OK, msjOK, "noEmpleado", datosProfesionalesMyBatis.obtenerNEmpleadoCpl());

	}

	@Override
	public RespuestaGenerica obtenerServEspecialidadByProfId() {
		// No id is passed in, so which professional's specialty services come back is decided
		// inside the DAO.
		return new RespuestaGenerica(OK, msjOK, "serviciosEspecialidad",
				datosProfesionalesDAO.obtenerServEspecialidadByProfId());
	}

	@Override
	public RespuestaGenerica obtenerCedulaEscolaridad(DatosProfesionalesDTO datosProfesionalesDTO) {
		return new RespuestaGenerica(OK, msjOK, "cedulas",
				datosProfesionalesMyBatis.obtenerCedulaEscolaridad(datosProfesionalesDTO));
	}

	@Override
	public RespuestaGenerica obtenProfBySerEsp(ServicioEspecialidadDTO servicioEspecialidadDTO) {
		// This overload only extracts the specialized-service id and delegates to the Integer
		// version, so both return the same prof payload.
		return obtenProfBySerEsp(servicioEspecialidadDTO.getIdServicioEspecializado());
	}

	@Override
	public RespuestaGenerica listarFirma(DatosProfesionalesDTO datosProfesionalesDTO) {
		// The signature data from the DAO is returned under the key firma, using the DTO as search
		// criteria.
		return new RespuestaGenerica(OK, msjOK, "firma", datosProfesionalesDAO.listarFirma(datosProfesionalesDTO));
	}
}
