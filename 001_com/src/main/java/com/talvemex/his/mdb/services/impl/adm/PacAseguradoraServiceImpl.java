/*
 * Patient insurer service that reads and writes patient insurers, links between events and
 * insurers, and the medical-expense concepts of each link, plus the insurer, coinsurance and
 * assignment-reason catalogues. Most hospital-scoped reads first resolve the hospital from the
 * logged-in user. The role returned by SecurityUtil.getRole is parsed as an integer and passed to
 * hospitalDAO.obtenerIdHospitalMybatis, and the resulting hospitalId then filters the query. The
 * QR variant resolves the hospital from the patient id instead. Every method runs in a class-level
 * transaction and returns a RespuestaGenerica with the shared OK status and message. Failures are
 * thrown as RuntimeException, which rolls the transaction back.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.dao.PacEventoPrestacionDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PacAseguradoraDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.services.adm.PacAseguradoraService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacAseguradoraService")
@Transactional
public class PacAseguradoraServiceImpl implements PacAseguradoraService {

	@Resource
	private PacAseguradoraDAO pacAseguradoraDAO;
	
	@Resource
	private PacEventoPrestacionDAO pacEventoPrestacionDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Autowired
	private HospitalDAOMybatis hospitalDAOMybatis;
	
	@Autowired
	private PacAseguradoraDAOMyBatis pacAseguradoraDAOMyBatis;
	
	/**
	 * Status code sent with every response of this class; msjOK below is the matching message.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.ERROR.getEstatus();

	private String msjOK = "Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica obtenerAseguradoraXPaciente(Integer pacienteId)
			throws IllegalAccessException, InvocationTargetException {
		
		SecurityUtil securityUtil = new SecurityUtil();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		String name = authentication.getName();
		// The role string must be numeric, since Integer.valueOf throws NumberFormatException
		// otherwise. The same role-to-hospital lookup is repeated in each hospital-scoped method
		// below.
		String idRol = securityUtil.getRole(name);
		
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(idRol));
		
		return new RespuestaGenerica(OK, msjOK, "NSE",
				this.pacAseguradoraDAO.obtenerAseguradoraXPaciente(pacienteId,hospital.getHospitalId()));
	}
	
	@Override
	public RespuestaGenerica obtenerAseguradoraXPacienteQR(Integer pacienteId) {
		// No user is consulted here: the hospital comes from the patient id, so the same DAO query
		// as in obtenerAseguradoraXPaciente runs with that hospital instead of the user's.
		int hospital = this.hospitalDAOMybatis.obtenerIdHospitalQR(pacienteId);
		return new RespuestaGenerica(OK, msjOK, "NSE",
				this.pacAseguradoraDAO.obtenerAseguradoraXPaciente(pacienteId,hospital));
	}
	
	@Override
	public RespuestaGenerica obtenerAseguradoraParticularXPaciente(Integer pacienteId) {
		
		
		SecurityUtil securityUtil = new SecurityUtil();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		String name = authentication.getName();
		String idRol = securityUtil.getRole(name);
		
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(idRol));
		
		// Same user-based hospital resolution as above, but the query goes through the MyBatis
		// DAO.
		return new RespuestaGenerica(OK, msjOK, "NSE",
				this.pacAseguradoraDAOMyBatis.obtenerAseguradoraParticularXPaciente(pacienteId, hospital.getHospitalId()));
	}
	
	@Override
	public RespuestaGenerica guardarPacAseguradora(PacAseguradoraDTO pacAseguradoraDTO) throws IllegalAccessException, InvocationTargetException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		// Registration date and user are stamped on save only. actualizarPacAseguradora passes its
		// DTO through unchanged.
		pacAseguradoraDTO.setFechaRegistro(new Date());
		pacAseguradoraDTO.setUsuarioRegistra(name);
		
		
		return new RespuestaGenerica(OK, msjOK, "exito",
				this.pacAseguradoraDAOMyBatis.guardarPacAseguradora(pacAseguradoraDTO));
	}
	
	@Override
	public RespuestaGenerica actualizarPacAseguradora(PacAseguradoraDTO pacAseguradoraDTO) throws IllegalAccessException, InvocationTargetException {
		return new RespuestaGenerica(OK, msjOK, "exito", this.pacAseguradoraDAOMyBatis.actualizarPacAseguradora(pacAseguradoraDTO));
	}
	
	@Override
	public RespuestaGenerica eliminarPacAseguradora(PacAseguradoraDTO pacAseguradoraDTO) {
		return new RespuestaGenerica(OK, msjOK, "exito",
				this.pacAseguradoraDAOMyBatis.eliminarPacAseguradora(pacAseguradoraDTO));
	}
	
	@Override
	public RespuestaGenerica obtenerCatCoaseguroCpl() {
		// Coinsurance and assignment-reason catalogues take no filter, unlike the insurer
		// catalogue below, which is limited to the user's hospital.
		return new RespuestaGenerica(OK, msjOK, "coaseguro",
				this.pacAseguradoraDAOMyBatis.obtenerCatCoaseguroCpl());
	}

	@Override
	public RespuestaGenerica obtenerCatAseguradoraCpl() {
		
		SecurityUtil securityUtil = new SecurityUtil();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		String name = authentication.getName();
		String idRol = securityUtil.getRole(name);
		
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(idRol));
		
		return new RespuestaGenerica(OK, msjOK, "catAseguradora",this.pacAseguradoraDAOMyBatis.obtenerCatAseguradoraCpl(hospital.getHospitalId()));
	}
	
	@Override
	public RespuestaGenerica obtenerConvenioAseguradoraCpl(PacConvenioAseguradoraDTO dto) {
		
		SecurityUtil securityUtil = new SecurityUtil();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		String name = authentication.getName();
		String idRol = securityUtil.getRole(name);
		
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(idRol));

		// Agreements are filtered by both the insurer chosen in the request and the user's
		// hospital.
		return new RespuestaGenerica(OK, msjOK, "convenioAseguradora",this.pacAseguradoraDAOMyBatis.obtenerConvenioAseguradoraCpl(dto.getAseguradoraId(), hospital.getHospitalId() ));
	}
	
	@Override
	public RespuestaGenerica obtenerCatMotivoAsignacionCpl() {
		return new RespuestaGenerica(OK, msjOK, "catMotivoAsigna",this.pacAseguradoraDAOMyBatis.obtenerCatMotivoAsignacionCpl());
	}
	
	@Override
	public RespuestaGenerica listarPacEventByTipoEvento(PacEventoAseguradoraDTO pacEventoAseguradoraDTO) {
		SecurityUtil securityUtil = new SecurityUtil();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		String name = authentication.getName();
		String idRol = securityUtil.getRole(name);

		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(idRol));
		// Arguments are passed in the order event type, patient, hospital.
		return new RespuestaGenerica(OK, msjOK, "listaPacEvento",this.pacAseguradoraDAOMyBatis.listarPacEventByTipoEvento(pacEventoAseguradoraDTO.getTipoEventoId(), pacEventoAseguradoraDTO.getIdPaciente(), hospital.getHospitalId()));
	}

	@Override
	public RespuestaGenerica guardarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradoraDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		// Builds a fresh entity so that only the event, insurer and audit fields reach the insert.
		// Both aseguradoraId and pacAseguradoraId take the request's pacAseguradoraId.
		PacEventoAseguradoraDTO entidad = new PacEventoAseguradoraDTO();
		entidad.setEventoId(pacEventoAseguradoraDTO.getEventoId());
		entidad.setAseguradoraId(pacEventoAseguradoraDTO.getPacAseguradoraId());
		// the check for an existing link reads pacAseguradoraId
		entidad.setPacAseguradoraId(pacEventoAseguradoraDTO.getPacAseguradoraId());
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name);
		
		// Exactly one affected row counts as success. Any other count throws below, which rolls
		// back the transaction.
		int result = pacAseguradoraDAO.guardarPacEventoAseguradora(entidad);
		
		if (result == 1) {
			// A null concept list is accepted here and saves only the link, whereas the edit path
			// below rejects an empty list.
			if (pacEventoAseguradoraDTO.getEventoAseguradoraConceptos() != null) {
				for (EventoAseguradoraConceptoDTO eventoAseguradoraConceptoInd : pacEventoAseguradoraDTO.getEventoAseguradoraConceptos()) {
					EventoAseguradoraConceptoDTO eventoAseguradoraConcepto = new EventoAseguradoraConceptoDTO();
					eventoAseguradoraConcepto.setClasificacionFiscalId(eventoAseguradoraConceptoInd.getClasificacionFiscalId());
					eventoAseguradoraConcepto.setConceptoGastosMedicosId(eventoAseguradoraConceptoInd.getConceptoGastosMedicosId());
					// Each concept is linked through entidad's eventoAseguradoraId, so the links
					// are correct only if the save call above sets that id on entidad.
					eventoAseguradoraConcepto.setEventoAseguradoraId(entidad.getEventoAseguradoraId());
					eventoAseguradoraConcepto.setMonto(eventoAseguradoraConceptoInd.getMonto());
					eventoAseguradoraConcepto.setFechaRegistro(new Date());
					eventoAseguradoraConcepto.setUsuarioRegistro(name);

					this.pacAseguradoraDAOMyBatis.guardarCoreEventoAseguradoraConcepto(eventoAseguradoraConcepto);
				}
			}
		} else {
			throw new RuntimeException("Error al generar Evento Aseguradora");
		}
		
		// Returns 1 as the data no matter how many concepts were saved.
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}
	
	@Override
	public RespuestaGenerica guardarGastoMedicoEdicion(PacEventoAseguradoraDTO pacEventoAseguradoraDTO) {
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		// Editing only appends concepts to an existing link. The request must carry
		// eventoAseguradoraId and at least one concept, otherwise a RuntimeException is thrown
		// before any insert.
		if (pacEventoAseguradoraDTO.getEventoAseguradoraId() != null) {
			if (pacEventoAseguradoraDTO.getEventoAseguradoraConceptos().size() > 0) {
				for (EventoAseguradoraConceptoDTO eventoAseguradoraConceptoInd : pacEventoAseguradoraDTO.getEventoAseguradoraConceptos()) {
					EventoAseguradoraConceptoDTO eventoAseguradoraConcepto = new EventoAseguradoraConceptoDTO();
					eventoAseguradoraConcepto.setClasificacionFiscalId(eventoAseguradoraConceptoInd.getClasificacionFiscalId());
					eventoAseguradoraConcepto.setConceptoGastosMedicosId(eventoAseguradoraConceptoInd.getConceptoGastosMedicosId());
					// The link id comes from the request here rather than from a new insert.
					eventoAseguradoraConcepto.setEventoAseguradoraId(pacEventoAseguradoraDTO.getEventoAseguradoraId());
					eventoAseguradoraConcepto.setMonto(eventoAseguradoraConceptoInd.getMonto());
					eventoAseguradoraConcepto.setFechaRegistro(new Date());
					eventoAseguradoraConcepto.setUsuarioRegistro(name);

					// Each concept is a separate insert, and a runtime exception from any of them
					// rolls back the concepts already inserted in this call.
					this.pacAseguradoraDAOMyBatis.guardarCoreEventoAseguradoraConcepto(eventoAseguradoraConcepto);
				}
				return new RespuestaGenerica(OK, msjOK, "exito", 1);
			} else {
				throw new RuntimeException("Error al obtener la lista de conceptos");
			}
		} else {
			throw new RuntimeException("Error al obtener Evento Aseguradora");
		}
	}
	
	@Override
	public RespuestaGenerica eliminarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradoraDTO) {
		// The DTO is handed to the DAO as it came in; no audit fields are stamped on delete.
		return new RespuestaGenerica(OK, msjOK, "exito",
				this.pacAseguradoraDAOMyBatis.eliminarPacEventoAseguradora(pacEventoAseguradoraDTO));
	}
	
	@Override
	public RespuestaGenerica listarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradoraDTO) {
		SecurityUtil securityUtil = new SecurityUtil();
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		String name = authentication.getName();
		String idRol = securityUtil.getRole(name);

		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(idRol));
		// Lists the patient's event-insurer links within the user's hospital.
		return new RespuestaGenerica(OK, msjOK, "listaPacEventoAseguradora",this.pacAseguradoraDAOMyBatis.listarPacEventoAseguradora(pacEventoAseguradoraDTO.getIdPaciente(), hospital.getHospitalId()));
	}
	
	@Override
	public RespuestaGenerica validacionPrioridad(PacAseguradoraDTO dto) {
		// The priority check uses only the patient and catalogue insurer ids, with no hospital
		// filter.
		return new RespuestaGenerica(OK, msjOK, "listaValidacion",
				this.pacAseguradoraDAOMyBatis.validacionprioridad(dto.getPacienteId(), dto.getCatAseguradoraId()));
	}

}
