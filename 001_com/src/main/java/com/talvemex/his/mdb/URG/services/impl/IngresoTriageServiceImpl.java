/*
 * Registers a patient's arrival at emergency triage and serves the lookups used around that step.
 * agregarIngresoTriage chains inserts in a fixed order: episode, event, an optional record and
 * default insurer, the triage admission, a turn number, then two location-log rows. Each later row
 * uses ids produced by the earlier ones. An insert that does not report exactly one row throws a
 * RuntimeException, which under the class-level @Transactional rolls back everything the call
 * wrote. Where a hospital is needed, it comes from the authenticated user's role, not from the
 * request.
 */
package com.talvemex.his.mdb.URG.services.impl;

import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionEventoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.URG.dao.IngresoTriageDAO;
import com.talvemex.his.mdb.URG.dto.TurnosTriageDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.URG.services.IngresoTriageService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.URG.IngresoTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.ConsDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.Constantes;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.HashMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ingresoTriageService")
@Transactional
public class IngresoTriageServiceImpl implements IngresoTriageService {

	@Resource
	private IngresoTriageDAO ingresoTriageDAO;

	@Resource
	private HospitalDAO hospitalDAO;

	@Resource
	private FoliadorService foliadorService;

	@Resource
	private PacienteDAO pacienteDAO;

	@Resource
	private PacAseguradoraDAO pacAseguradoraDAO;
	
	@Autowired
	private IngresoTriageDAOMyBatis ingresoTriageDAOMyBatis;

	/**
	 * Status code and message shared by the methods that return a plain success response.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica obtenerUnidadesTratamientoUrgenciasHospitalActivo() {

		// The role id is parsed from the string SecurityUtil returns for the current user name, so
		// a non-numeric role fails here with NumberFormatException. The hospital is then resolved
		// from that role.
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

		// The treatment units come back under the key "unidadesTU", looked up for the user's
		// hospital with 4 as the second argument.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidadesTU",
				ingresoTriageDAOMyBatis.obtenerUnidadesTratamientoTriageModuloHospital(hospital.getHospitalId(), 4));
	}

	@Override
	public RespuestaGenerica obtenerConsultorioIdEst(ConsDTO consDTO) {

		// Lists the consultorios of the requested sala whose status is the one mapped to
		// "DISPONIBLE" in Constantes.ESTATUS_CONSULTORIO_OCUPADO.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "cons",
				ingresoTriageDAOMyBatis.obtenerConsultoriosIdEstatus(consDTO.getSalaId(), Constantes.ESTATUS_CONSULTORIO_OCUPADO.get("DISPONIBLE")));
	}

	@Override
	public RespuestaGenerica agregarIngresoTriage(UrgIngresoTriageDTO dto) {

		HashMap<String, Object> parameters = new HashMap<>();
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		PacEventoDTO pacEvento = new PacEventoDTO();
		UrgIngresoTriageDTO entidad = new UrgIngresoTriageDTO();
		BitacoraUbicacionPacienteDTO bitacoraPaciente = new BitacoraUbicacionPacienteDTO();
		BitacoraUbicacionEventoDTO bitacoraEvento = new BitacoraUbicacionEventoDTO();
		// The space tied to the chosen consultorio supplies the earUrgId used by the event and by
		// both location-log rows below.
		AdmEARURGDTO espacio = ingresoTriageDAOMyBatis.obtenerAdmEarUrg(dto.getIdConsultorio());

		// Sequence kind 1 gives the episode number; a null folio aborts before anything is
		// written.
		String folio = foliadorService.obtenSecuencia(1, hospital.getHospitalId());
		if (folio == null) {
			throw new RuntimeException("Error al generar la secuencia");
		}
		
		PacEpisodioDTO episodio = new PacEpisodioDTO();
		episodio.setNoEpisodio(folio);
		episodio.setPacienteId(dto.getIdPaciente());
		episodio.setTipoEpisodioId(3);
		episodio.setHospitalId(hospital.getHospitalId());
		episodio.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		episodio.setFechaApertura(new Date());
		episodio.setFechaRegistro(new Date());
		
		// The episode id read for the event below is never set in this method, so it must come
		// from this insert.
		if(ingresoTriageDAOMyBatis.guardarPacEpisodio(episodio) != 1) {
			throw new RuntimeException("ERROR AL GUARDAR EPISODIO");		
		}

		// A second sequence (kind 2) numbers the event. It is drawn only after the episode is
		// saved, so a failure here rolls the episode back.
		String folioEvn = foliadorService.obtenSecuencia(2, hospital.getHospitalId());
		if (folioEvn == null) {
			throw new RuntimeException("Error al generar la secuencia");
		}

		pacEvento.setNoEvento(folioEvn);
		pacEvento.setTipoEventoId(3);
		pacEvento.setFechaApertura(new Date());
		pacEvento.setEpisodioId(episodio.getEpisodioId());
		pacEvento.setPacienteId(dto.getIdPaciente());
		pacEvento.setPersonalId(null);
		pacEvento.setHospitalId(hospital.getHospitalId());
		pacEvento.setServEspecialidadId(null);
		pacEvento.setEarUrgId(espacio.getEarUrgId());
		
		// The event id produced here links the triage admission, the turn lookup and both log
		// rows.
		if(ingresoTriageDAOMyBatis.guardarPacEvento(pacEvento) != 1) {
			throw new RuntimeException("ERROR AL GUARDAR EVENTO");		
		}
		
		// Verificar si ya existe un expediente de este paciente en este hospital.
		if (!ingresoTriageDAO.existeExpediente(pacEvento.getHospitalId(), pacEvento.getPacienteId())) {

			// The record and the default private insurer are created only for a patient with no
			// record in this hospital; a returning patient skips this whole block.
			String folioExp = foliadorService.obtenSecuencia(4, pacEvento.getHospitalId());
			if (folioExp == null) {
				throw new RuntimeException("Error al generar la secuencia");
			}

			// Without a default record type the call throws, and the episode and event already
			// written are rolled back.
			CatTipoExpedienteDTO tipoExpediente = pacienteDAO.obtenerTipoExpedienteDefaultMybatis();
			if (tipoExpediente == null) {
				throw new RuntimeException("El hospital no cuenta con un tipo de expediente predeterminado.");
			}

			PacExpedienteDTO expediente = PacExpedienteDTO.NuevoExpediente(pacEvento.getPacienteId(), folioExp, tipoExpediente.getTipoExpedienteId(),
					dto.getServEspecialidadId(), 1, 1, pacEvento.getHospitalId());
			
			if(ingresoTriageDAOMyBatis.guardarPacExpediente(expediente) != 1) {
				throw new RuntimeException("Ocurrió un error al guardar expediente.");		
			}

			// The particular insurer row uses the default coinsurance and the hospital's default
			// convenio, with 0 as its third argument. The lookups are chained, so a missing
			// default fails inside this expression.
			PacAseguradoraDTO asegParticular = PacAseguradoraDTO.AseguradoraParticular(pacEvento.getPacienteId(),
					pacAseguradoraDAO.obtenerCatCoaseguroDefaultMyBatis().getCoaseguroId(), 0,
					pacAseguradoraDAO.obtenerConvenioDefaultAseguradoraParticularMyBatis(pacEvento.getHospitalId()).getConvenioAseguradoraId());
			
			if(ingresoTriageDAOMyBatis.guardarPacAseguradora(asegParticular) != 1) {
				throw new RuntimeException("Error al guardar Aseguradora del paciente.");	
			}
			
		}
		
		// Status 1 is the only status AnularIngresoTriage in ListaTriagesServiceImpl accepts for
		// cancellation, so new admissions start out cancellable.
		entidad.setEstatusIngresoTriageId(1);
		entidad.setEventoId(pacEvento.getEventoId());
		entidad.setTipoTriage(dto.getTriageVersion());
		entidad.setFechaRegistro(new Date());
		entidad.setFechaAnulacion(null);
		entidad.setFechaEnCurso(null);
		entidad.setFechaAtendido(null);
		entidad.setUsuarioAnulacion(null);
		entidad.setUsuarioAtendido(null);
		entidad.setUsuarioEnCurso(null);
		entidad.setMotivo(dto.getMotivo());
		entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		
		if (ingresoTriageDAOMyBatis.guardarUrgIngresoTriage(entidad) != 1) {
			throw new RuntimeException("Error al guadar Ingreso a Triage");
		}
		
		
		TurnosTriageDTO turnosTriageDTO = new TurnosTriageDTO();
		// The turn is linked to the admission by looking its id up again through the event id; the
		// id inside entidad is not read.
		turnosTriageDTO.setUrgIngresoTriageId(ingresoTriageDAOMyBatis.obtenerTurnoTriageIngresoId(pacEvento.getEventoId()));
		
		// Turn numbers cycle from 1 to 999. A last turn of 41 gives 42, a last turn of 999 gives
		// 1, and no previous turn (null) gives 1.
		Integer turno = ingresoTriageDAOMyBatis.obtenerUltumoTurnoId();
		if(turno != null && turno < 999) {
			turnosTriageDTO.setTurnoId(turno+1);
		} else {
			turnosTriageDTO.setTurnoId(1);
		}
		
		turnosTriageDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		
		if(ingresoTriageDAOMyBatis.generarTurnoTriage(turnosTriageDTO) != 1) {
			throw new RuntimeException("Error al gererar Turno");
		}
		
		// The patient location log records agent type 4, with the space's earUrgId as the agent.
		bitacoraPaciente.setTipoAgenteUbicacionId(4);
		bitacoraPaciente.setAgenteId(espacio.getEarUrgId());
		bitacoraPaciente.setFechaRegistro(new Date());
		bitacoraPaciente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		bitacoraPaciente.setPacienteId(dto.getIdPaciente());
		bitacoraPaciente.setEventoId(pacEvento.getEventoId());
		
		if(ingresoTriageDAOMyBatis.guardarBitacoraUbicacionPaciente(bitacoraPaciente) != 1) {
			throw new RuntimeException("ERROR AL GUARDAR BITACORA DE PACIENTE");		
		}
		
		// A second log places the event itself in the same space, so the patient log and the event
		// log agree.
		bitacoraEvento.setEventoId(pacEvento.getEventoId());
		bitacoraEvento.setEarUrgId(espacio.getEarUrgId());
		bitacoraEvento.setFechaRegistro(new Date());
		bitacoraEvento.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		
		if(ingresoTriageDAOMyBatis.guardarBitacoraUbicacionEvento(bitacoraEvento) != 1) {
			throw new RuntimeException("ERROR AL GUARDAR BITACORA DE EVENTO");		
		}

		// Only status and message are returned; the new episode, event and turn ids are not sent
		// back.
		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica validarIngresoTriage(UrgIngresoTriageDTO dto) {

		// The DAO's result for the patient is returned under the key "valida".
		return new RespuestaGenerica(OK, msjOK, "valida", ingresoTriageDAO.validarIngresoTriage(dto.getIdPaciente()));
	}

	@Override
	public RespuestaGenerica validarIngresoTriageEntidad(UrgIngresoTriageDTO dto) {

		return new RespuestaGenerica(OK, msjOK, "valida", ingresoTriageDAO.validarIngresoTriageEntidad(dto.getIdPaciente()));
	}

	@Override
	public RespuestaGenerica obtenerTurnoTriage(TurnosTriageDTO dto) {
		// The DTO is passed to the query unchanged, and the turn it finds is returned under
		// "turno".
		return new RespuestaGenerica(OK, msjOK, "turno", ingresoTriageDAOMyBatis.obtenerTurnoTriage(dto));
	}

	
}
