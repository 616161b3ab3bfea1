/*
 * Records, voids, lists and formats catheter assessment forms for a patient event. Each form keeps
 * its clinical content as a JSON string in datos, which the listing and PDF methods parse with
 * Jackson into a map with the sections datosC, datosA and datosU. The register, void and PDF
 * methods catch any exception and turn it into an ERROR response carrying the exception message.
 * The user lookup and history methods return ERROR when their first query finds nothing. Creation
 * and annulment users come from the authenticated name in SecurityContextHolder.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.ValoracionCateterDAO;
import com.talvemex.his.mdb.ECE.dto.ValoracionCateterDTO;
import com.talvemex.his.mdb.ECE.services.ValoracionCateterService;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.ValoracionCateterDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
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

@Service("valoracionCateterService")
@Transactional
public class ValoracionServiceImpl implements ValoracionCateterService{
	/**
	 * The logger is registered under the interface's class name, not this implementation's.
	 */
	private static final Logger logger = LoggerFactory.getLogger(ValoracionCateterService.class);
	private int ERROR = EstatusResponse.ERROR.getEstatus(); 
	private String msjOK = "Servicio ejecutado correctamente";
	private int OK = EstatusResponse.OK.getEstatus();

	@Resource
	private ValoracionCateterDAO valoracionCateterDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Autowired
	ValoracionCateterDAOMyBatis valoracionCateterDAOMyBatis;
	
	/**
	 * The lookup runs in two steps: the MyBatis query yields the professional and specialty ids,
	 * then these ids are combined with the request's hospital and role name for the
	 * registered-user query.
	 */
	@Override
	public RespuestaGenerica obtenerDatosUsuario(ValoracionCateterDTO dto) {
		Map<String,Object> informacion = new HashMap<String, Object>();
		
		ValoracionCateterDTO cateterDTO = this.valoracionCateterDAOMyBatis.obtenerDatosUsuario(dto);
		if(cateterDTO == null)
			return new RespuestaGenerica(ERROR, "No se encontraron datos del usuario.");
		
		informacion.put("infoUser", this.valoracionCateterDAO.obtenerUsuarioRegistrado(cateterDTO.getProfesionalId(), cateterDTO.getEspecialidadId(), dto.getHospitalsId(), dto.getNombreRol()));
		return new RespuestaGenerica(OK, msjOK, informacion);
	}
	
	@Override
	public RespuestaGenerica registrarValoracion(ValoracionCateterDTO dto) {
		try {
			// The event number arrives as a string. A non-numeric value throws
			// NumberFormatException, which the catch below turns into an ERROR response.
			PacEventoDTO evento = this.valoracionCateterDAOMyBatis.obtenerPacEvento(Integer.parseInt(dto.getNoEvento()));
			
			if(evento == null)
				throw new  RuntimeException("El evento no existe.");
			
			ValoracionCateterDTO valoracionCateter = new ValoracionCateterDTO();
			// The hospital, patient and episode ids are copied from the stored event, not from the
			// request, and converted to strings. A null episode id throws a NullPointerException,
			// which is also caught.
			valoracionCateter.setEventoId(evento.getEventoId());
			valoracionCateter.setHospitalId(evento.getHospitalId().toString());
			valoracionCateter.setPacienteId(evento.getPacienteId().toString());
			
			valoracionCateter.setEpisodioId(evento.getEpisodioId().toString());
			
			valoracionCateter.setDatos(dto.getDatos());
			valoracionCateter.setFirma(dto.getFirma());
			valoracionCateter.setCondiciones(dto.getCondiciones());
			
			valoracionCateter.setTsCreacion(new Timestamp(new Date().getTime()));
			valoracionCateter.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			this.valoracionCateterDAOMyBatis.guardarEntityValoracionCateter(valoracionCateter);
			
			// On success the data payload is the constant 1, not the new form.
			return new RespuestaGenerica(OK, msjOK,"exito", 1);
		}catch(Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	/**
	 * A form is voided only by filling in its deletion user and timestamp; no status field is
	 * changed, so listarPDF derives the active state from those two fields.
	 */
	@Override
	public RespuestaGenerica anularFormVC(ValoracionCateterDTO dto) {
		
		try {			
			ValoracionCateterDTO formato = this.valoracionCateterDAOMyBatis.obtenerEntityValoracionCateter(dto.getFormatoId());
			
			if(formato == null)
				throw new  RuntimeException("El formato solicitado no existe.");
			
			// Both null and empty notes are rejected, but a note of only spaces passes.
			if(dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0)
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Date());
			
			// The update's return value is passed straight back as the response data.
			return new RespuestaGenerica(OK, msjOK,"exito", this.valoracionCateterDAOMyBatis.actualizarEntityValoracionCateter(formato));

		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	/**
	 * Each historical form is reloaded in full to read its datos JSON. Two single-key maps are
	 * appended per form, listC then listA, so three forms give six entries ordered C1, A1, C2, A2,
	 * C3, A3.
	 */
	@Override
	public RespuestaGenerica listaHistorico(ValoracionCateterDTO dto) {
		List<Map<String,Object>> historico = new ArrayList<>();
		PacEventoDTO evento = this.valoracionCateterDAOMyBatis.obtenerPacEvento(dto.getEventoId());
		if(evento == null)
			return new RespuestaGenerica(ERROR, "El evento no existe.");
		
		List<ValoracionCateterDTO> listaHistorico = this.valoracionCateterDAO.listarHistoriaClinicaHistorico(dto, evento.getPacienteId());
		
		for(ValoracionCateterDTO adminMedicamentoDTO: listaHistorico) {
			
			try {
				Integer formId = adminMedicamentoDTO.getFormatoId();
				Map<String,Object> mapA = new HashMap<>(); 
				Map<String, Object> mapC = new HashMap<>(); 
				ValoracionCateterDTO medicamentos = this.valoracionCateterDAOMyBatis.obtenerEntityValoracionCateter(formId);
				
				ObjectMapper mapper = new ObjectMapper();
				Map<String,Object> historicoL = mapper.readValue(medicamentos.getDatos(), new TypeReference<Map<String,Object>>(){});
				mapC.put("listC", historicoL.get("datosC"));
				mapA.put("listA", historicoL.get("datosA"));
				historico.add(mapC);
				historico.add(mapA);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new RespuestaGenerica(OK, msjOK,"historico", historico);
	}
	
	@Override
	public RespuestaGenerica listarPDF(ValoracionCateterDTO formVC) throws Exception {
		Map<String, Object> lista;
		try {
			ObjectMapper mapper = new ObjectMapper();
	
			ValoracionCateterDTO adm = this.valoracionCateterDAOMyBatis.obtenerEntityValoracionCateter(formVC.getFormatoId());
			
			lista = mapper.readValue(adm.getDatos(), new TypeReference<Map<String,Object>>(){});
			PacEventoDTO ev = this.valoracionCateterDAOMyBatis.obtenerPacEvento(adm.getEventoId());
			
			List<Map<String, Object>> evento = valoracionCateterDAO.obtenerEventoAM(adm.getEventoId()); 
			Map hospital = reportesDAO.obtenerDatosHospital(ev.getHospitalId());
			Map paciente = reportesDAO.obtenerDatosPaciente(ev.getPacienteId());
			
			Map<String, Object> ADM = lista;
			
			ADM.put("formatoId", adm.getFormatoId());
			
			ADM.put("fechaRegistro", adm.getTsCreacion());
			ADM.put("usuarioRegistro", adm.getUsCreacion());
			ADM.put("fechaAnulacion", adm.getTsEliminacion());
			ADM.put("usuarioAnulacion", adm.getUsEliminacion());
			
			
			ADM.put("hospital", hospital);
			ADM.put("paciente", paciente);
			ADM.put("evento", evento);

			ADM.put("medicamentos1", lista.get("datosC"));
			ADM.put("medicamentos2", lista.get("datosA"));
			ADM.put("usuario", lista.get("datosU"));

			// A name is resolved in three steps: username to agent id through profesionalRolDAO,
			// then agent id to the personnel record in generaNombre.
			ADM.put("nombreUsuarioRegistro", 
					adm.getUsCreacion() != null ? generaNombre(this.profesionalRolDAO.obtenerXUsername(adm.getUsCreacion()).getAgenteId()) : null);
			ADM.put("nombreUsuarioAnulacion", 
					adm.getUsEliminacion() != null ? generaNombre(this.profesionalRolDAO.obtenerXUsername(adm.getUsEliminacion()).getAgenteId()) : null);
			
			// The value is true, meaning active, only when neither deletion field is set.
			ADM.put("estatus", adm.getTsEliminacion() == null && adm.getUsEliminacion() == null );
			
		}catch(Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		return new RespuestaGenerica(OK, msjOK,"listaAdministracion",lista);
	}

	/**
	 * The name is built as paternal surname, maternal surname and given name, each followed by a
	 * space except the last. A null maternal surname is left out with its space, so "P", null, "N"
	 * gives "P N". A null id returns null without a query.
	 */
	private	String generaNombre (Integer idPersonal) {	
		if(idPersonal != null) {
			AdmPersonalDTO personal = valoracionCateterDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
			// Obtiene Nombre
			String paterno = personal.getPaterno()+" ";
			String materno = (personal.getMaterno() == null) ? "" : personal.getMaterno()+" ";  
			String nombre= personal.getNombre();
			return paterno + materno + nombre;
		}else {
			return null;
		}
	}	
}
