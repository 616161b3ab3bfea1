/*
 * Serves the outpatient referral form of a patient event, backed by Spring transactions.
 * obtenerPase checks the caller's profile and ownership of the event, then gathers the event's
 * clinical lists. agregar stores a new form with status 1, anular marks one with status 0, and
 * datosPdf rebuilds a stored form with its related data for a PDF. All audit users, the ownership
 * check and the PDF's hospital lookup come from the authenticated name in SecurityContextHolder,
 * so each call needs a logged-in request context. The MyBatis DAO reads and writes the form rows,
 * while the other DAOs serve lookups.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ArchivoClinicoDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.PaseAConsultaExternaDAO;
import com.talvemex.his.mdb.ECE.dto.FormPACEDTO;
import com.talvemex.his.mdb.ECE.dto.PaseAConsultaExternaDTO;
import com.talvemex.his.mdb.ECE.services.PaseAConsultaExternaService;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.PaseAConsultaExternaDAOMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PaseAConsultaExternaService")
@Transactional
public class PaseAConsultaExternaServiceImpl  implements PaseAConsultaExternaService{
    private static final Log logger = LogFactory.getLog(PaseAConsultaExternaServiceImpl.class);
    /**
     * The success code is read once from EstatusResponse and reused by agregar, anular and
     * datosPdf.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    
    private String msjOK = "Servicio ejecutado correctamente";
    
    @Resource
    private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;
    
    @Resource
    private ArchivoClinicoDAO archivoClinicoDAO;
    
    @Resource
    private PaseAConsultaExternaDAO _dao;
    
    @Resource
    private ReportesDAO reportesDAO;

	@Resource
	private PacienteDAO pacienteDAO;
	
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
    
    /**
     * This is the only DAO here that writes form rows, through guardarFormPACE and
     * actualizarFormPACEAnular.
     */
    @Autowired
    PaseAConsultaExternaDAOMyBatis    paseAConsultaExternaDAOMyBatis;

	@Override
	@Transactional
	public RespuestaGenerica obtenerPase(Integer idEvento, Integer idPaciente) {
		RespuestaGenerica respuesta;
		
		// The event is loaded before the checks because the ownership test reads its personal id;
		// a missing event makes getPersonalId throw a NullPointerException.
		PacEventoDTO evento = this.paseAConsultaExternaDAOMyBatis.obtenerPacEvento(idEvento);
		
		// A failed check throws a RuntimeException, which rolls back the transaction under
		// @Transactional before any list is read.
		if(!this.accesoRolesDAO.validarPerfil(1))
			throw new RuntimeException("El perfil actual del usuario no permite realizar la operación solicitada.");
		
		// The caller passes if their agent id equals the event's personal id, or if validarFS(331)
		// succeeds. Objects.equals avoids a NullPointerException when either id is null.
		if(!Objects.equals(this.profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId(), evento.getPersonalId()) && !this.accesoRolesDAO.validarFS(331))
			throw new RuntimeException("No cuenta con permisos para realizar la acción solicitada.");
		
		BuscadorDiagnosticoDTO dto = new BuscadorDiagnosticoDTO();
		dto.setEventoId(idEvento);
		
		// The map keys are the names the caller reads the six result lists by, so renaming one
		// changes the response contract.
		Map<String,Object> informacion = new HashMap<String,Object>();
		informacion.put("listaDiagnosticoEvento", this.buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(dto));
		informacion.put("listaServEsp", this._dao.obtenerServEspHospitalActivo());
		informacion.put("peticiones", this._dao.obtenPeticiones(idEvento));
		informacion.put("listaFormatos", this._dao.obtenerListaFormatos(idEvento));
		// The history list is the only lookup that also filters by the patient id.
		informacion.put("Historico",this._dao.obtenerListaFormatosHistorico(idEvento, idPaciente));
		informacion.put("sV", this._dao.obtenSignoVitales(idEvento));
		
		PaseAConsultaExternaServiceImpl.logger.info("Obteniendo datos del id Evento: " + idEvento);
		
		respuesta = new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente",informacion);
		
		return respuesta;
	}

	@Override
	@Transactional
	public RespuestaGenerica agregar(PaseAConsultaExternaDTO dto) 
	{
		// A new codehaus ObjectMapper serializes the expediente object into the JSON string the
		// entity stores.
		ObjectMapper mapperObj = new ObjectMapper();
		FormPACEDTO entidad = new FormPACEDTO();
		
		// Only IOException is caught. If serialization throws, guardarFormPACE is never reached,
		// yet the OK response is still returned. A NumberFormatException from parsing the event id
		// propagates instead.
		try {
			entidad.setEventoId(dto.getEventoId());
			entidad.setEstatus(1);
			entidad.setExpediente(mapperObj.writeValueAsString(dto.getExpediente()));
			entidad.setHospitalId(dto.getHospitalId());
			entidad.setPacienteId(dto.getPacienteId());
			// The patient JSON is fetched by the event id, parsed from its string form, not by
			// dto.getPacienteId.
			entidad.setPaciente(this.pacienteDAO.obtenerJsonPacienteMyBatis(Integer.parseInt(dto.getEventoId())));
			entidad.setResumen(dto.getResumen());
			entidad.setTsCreacion(new Date());
			entidad.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			this.paseAConsultaExternaDAOMyBatis.guardarFormPACE(entidad);
			logger.info("Agregando datos");
		} catch (IOException e) {
			e.printStackTrace();
		}

		return new RespuestaGenerica(OK, msjOK);
	}
	@Override
	public RespuestaGenerica anular(PaseAConsultaExternaDTO dto) 
	{
		// Only the id and the annulment fields are set on a new entity. actualizarFormPACEAnular
		// receives status 0 with the note, reason, timestamp and current user. The class-level
		// @Transactional still applies here.
		FormPACEDTO entidad = new FormPACEDTO();

		entidad.setFormatoId(dto.getFormatoId());
		entidad.setEstatus(0);
		entidad.setNotaAclaratoria(dto.getNotaAclaratoria());
		entidad.setMotivoAnulacionId(dto.getMotivoAnulacionId());
		entidad.setTsAnulacion(new Date());
		entidad.setUsAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
		this.paseAConsultaExternaDAOMyBatis.actualizarFormPACEAnular(entidad);
		logger.info("Anulando datos");
        
		return new RespuestaGenerica(OK, msjOK);
	}
	
	@Override
	public RespuestaGenerica datosPdf(Integer idFormato) 
	{
		Map<String,Object> informacion = new HashMap<String,Object>();
		
		// The stored form keeps its event, patient and hospital ids as strings, so each is parsed
		// to an integer before use.
		FormPACEDTO formato = paseAConsultaExternaDAOMyBatis.obtenerFormPACE(idFormato);
		
		BuscadorDiagnosticoDTO dto = new BuscadorDiagnosticoDTO();
		dto.setEventoId(Integer.valueOf(formato.getEventoId()));
		
		PacPacienteDTO paciente = this.paseAConsultaExternaDAOMyBatis.obtenerPacPaciente(Integer.parseInt(formato.getPacienteId()));
		
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		
		HospitalDTO hospital = this.hospitalDAO.obtenerIdHospitalMybatis(idRol);
		
		List<PacExpedienteDTO> expedient = new ArrayList<>();
		expedient.addAll(this.paseAConsultaExternaDAOMyBatis.obtenerExpedienteLista(paciente.getIdPaciente(), hospital.getHospitalId()));
		
		informacion.put("diagnostico", this.buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(dto));
		informacion.put("laboratorio", this._dao.obtenPeticiones(Integer.valueOf(formato.getEventoId())));
		informacion.put("hospital", this.reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
		informacion.put("solicitante", SecurityContextHolder.getContext().getAuthentication().getName());
		informacion.put("formato", formato);
		// Only the first matching record number is sent; an empty list gives null rather than an
		// index error.
		informacion.put("expediente", expedient.isEmpty() ? null : expedient.get(0).getNoExpediente());
		informacion.put("sV", this._dao.obtenSignoVitales(Integer.valueOf(formato.getEventoId())));
		
		return new RespuestaGenerica(OK, msjOK,"pdf",informacion);
	}
}
