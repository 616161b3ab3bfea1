/*
 * Spring transactional service that gathers patient and event data for a hospitalization sheet,
 * and that saves, voids, lists and loads stored sheets. The current hospital comes from the
 * authenticated user's role, through SecurityUtil and HospitalDAO. Writes build a form DTO stamped
 * with that user's name and the current time, then pass it to the MyBatis mapper. Methods wrapped
 * in try return a RespuestaGenerica with ERROR status and the exception message on failure. The
 * two list methods have no try, so their exceptions reach the caller.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormHojaHospitalizacionDAO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospDatosPacDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospDirDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormHojaHospitalizacionService;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.URG.dao.PacProcedimientoEventoDAO;
import com.talvemex.his.mdb.URG.dao.UrgDatosNacimientoDAO;
import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormhojaHospitalizacionMybatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.InformacionAmbiente;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("FormHojaHospitalizacionService")
@Transactional
public class FormHojaHospitalizacionServiceImpl implements FormHojaHospitalizacionService {

	/**
	 * Used only for obtenerServicios; the capitalized field below is a different object, the
	 * MyBatis mapper behind most other queries.
	 */
	@Autowired
	FormHojaHospitalizacionDAO formHojaHospitalizacionDAO;
	@Autowired
	FormhojaHospitalizacionMybatis FormHojaHospitalizacionDAO;
	@Autowired
	BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;
	@Autowired
	UrgDatosNacimientoDAO urgDatosNacimientoDAO;
	@Autowired
	PacProcedimientoEventoDAO pacProcedimientoEventoDAO;
	@Autowired
	HospitalDAO hospitalDAO;
	@Autowired
	ReportesDAO reportesDAO;

	private static final Logger LOG = LoggerFactory.getLogger(FormHojaHospitalizacionServiceImpl.class);
	private static final String MSJEXEPCION = "Exepción en {} : ";
	/**
	 * Status codes are read from EstatusResponse once per instance and reused in every response.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	public RespuestaGenerica datosPacienteSRV(Map<String, Object> paciente) {

		Map<String, Object> informacion = new HashMap<String, Object>();
		try {
			
			BuscadorDiagnosticoDTO filtroDiagnosticoDTO = new BuscadorDiagnosticoDTO();
			HspDatosPartoDTO filtroDatosPartodto = new HspDatosPartoDTO();
			HspDatosProductoDTO filtroDatosHijodto = new HspDatosProductoDTO();
			PacProcedimientoEventoDTO procedimientoEventoDTO = new PacProcedimientoEventoDTO();
			Map<String, Object> ingresoEgreso = new HashMap<String, Object>();
			Map<String, Object> ginecobtetrica = new HashMap<String, Object>();
			Map<String, Object> hosPsiquiatrico = new HashMap<String, Object>();
			
			FormHojaHospDirDTO infoDireccion = FormHojaHospitalizacionDAO
					.obtenerDireccionPaciente((Integer) paciente.get("pacienteId"));
			FormHojaHospDatosPacDTO infoPaciente = FormHojaHospitalizacionDAO
					.obtenerInformacionPaciente((Integer) paciente.get("pacienteId"));
			
			filtroDiagnosticoDTO.setEventoId((Integer) paciente.get("eventoId"));
			List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO.obtenerDiagnosticoEvento(filtroDiagnosticoDTO);
			
			filtroDatosPartodto.setIdPaciente((Integer) paciente.get("pacienteId"));
			List<HspDatosPartoDTO> infoPartos = urgDatosNacimientoDAO.listarDatosParto(filtroDatosPartodto);
			// Only the first delivery record is used. With no records, "ginecobtetrica" is still
			// sent, as an empty map, so clients always find the key.
			if(!infoPartos.isEmpty()) { //Tiene partos previos
				HspDatosPartoDTO infoParto = infoPartos.get(0);
				filtroDatosHijodto.setDatosPartoId(infoParto.getDatosPartoId());
				List<HspDatosProductoDTO> productosHijos = urgDatosNacimientoDAO.listarDatosProducto(filtroDatosHijodto);
				
				ginecobtetrica.put("infoParto", infoParto);
				ginecobtetrica.put("productos", productosHijos);	
			}
			
			procedimientoEventoDTO.setEventoId((Integer) paciente.get("eventoId"));
			List<PacProcedimientoEventoDTO> procedEventoDTO = pacProcedimientoEventoDAO.obtenerListaProcedimientos(procedimientoEventoDTO);
			ingresoEgreso.put("fechaIngreso", FormHojaHospitalizacionDAO.obtenerFechaIngreso((Integer) paciente.get("eventoId")));
			ingresoEgreso.put("fechaEgreso", FormHojaHospitalizacionDAO.obtenerFechaEgreso((Integer) paciente.get("eventoId")));
			// The role comes from the username and must be numeric; otherwise Integer.valueOf
			// throws NumberFormatException, which is returned as ERROR.
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));   
	    	HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);  
			// The same hospital is queried with codes 1 and 2. If no hospital matches the role,
			// getHospitalId throws NullPointerException and the whole call fails.
			hosPsiquiatrico.put("hospitalContinuo", formHojaHospitalizacionDAO.obtenerServicios(hospital.getHospitalId(),1));
			hosPsiquiatrico.put("hospitalParcial", formHojaHospitalizacionDAO.obtenerServicios(hospital.getHospitalId(),2));
			
			// These keys form the response contract read by the form's client; renaming one
			// silently drops that section.
			informacion.put("paciente", infoPaciente);
			informacion.put("direccion", infoDireccion);
			informacion.put("diagnosticos", diagnosticos);
			informacion.put("procedencia", ingresoEgreso);
			informacion.put("ginecobtetrica", ginecobtetrica);
			informacion.put("procedimientos", procedEventoDTO);
			informacion.put("hospitalPsiquiatrico", hosPsiquiatrico);
			informacion.put("medicoTratante", FormHojaHospitalizacionDAO.nombreMedicoTratanteXEvento((Integer) paciente.get("eventoId")));
			informacion.put("folioViolencia", FormHojaHospitalizacionDAO.formatoViolencia((Integer) paciente.get("eventoId")));
			informacion.put("referencia", FormHojaHospitalizacionDAO.obtenerReferencia((Integer) paciente.get("eventoId"))); 
			informacion.put("contraReferencia", FormHojaHospitalizacionDAO.obtenerContraReferencia((Integer) paciente.get("eventoId"))); 

		} catch (Exception e) {
			// Only this method and obtenerCedulasMedico log the failure before returning; the
			// message passed back can be null for some exceptions.
			LOG.error(MSJEXEPCION, InformacionAmbiente.getNombreMetodo(), e);
			return new RespuestaGenerica(ERROR, e.getMessage());
		}

		// Success here uses the message "ok" and the constructor without a key name, unlike the
		// form methods, which use msjOK and "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "ok",
				informacion);
	}

	@Override
	public RespuestaGenerica crearFormatoHospitalizacionSRV(FormHojaHospitalizacionDTO dto) {

		try {		
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));   
	    	HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);  
			PacEventoDTO evento = FormHojaHospitalizacionDAO.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));

			FormHojaHospitalizacionDTO formato =  new FormHojaHospitalizacionDTO();
			

			// The id is copied only when the caller sends one, so a new sheet reaches
			// guardarFormHojaHospitalizacion with a null id; the same mapper call is made in both
			// cases.
			if(dto.getFormatoId() != null) formato.setFormatoId(dto.getFormatoId());
			formato.setEventoId(dto.getEventoId());
			// The hospital is taken from the user's role, not from the request, and the episode
			// comes from the stored event; a missing event throws NullPointerException here.
			formato.setHospitalId(hospital.getHospitalId().toString());
			formato.setPacienteId(dto.getPacienteId());
			formato.setEpisodioId(evento.getEpisodioId().toString());
			formato.setDatos(dto.getDatos());
			formato.setFirma(dto.getFirma());
			formato.setCondiciones(dto.getCondiciones());
			formato.setFormatoEstatusId(dto.getFormatoEstatusId());
			// Creation user and time are set on every save, including when an existing formatoId
			// is sent.
			formato.setTsCreacion(new Timestamp(new Date().getTime()));
			formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());
			
			
			return new RespuestaGenerica(OK, msjOK, "exito",
					FormHojaHospitalizacionDAO.guardarFormHojaHospitalizacion(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}

	}

	@Override
	public RespuestaGenerica anularFormatoHospitalizacionSRV(FormHojaHospitalizacionDTO dto) {

		try {
			// Both checks run before any field is changed, so a rejected request writes nothing.
			FormHojaHospitalizacionDTO formato = FormHojaHospitalizacionDAO
					.obtenerFormHojaHospitalizacion(dto.getFormatoId());
			if (formato == null)
				throw new RuntimeException(
						"El formato solicitado no existe.");

			// An empty or null note is rejected, but a note of only spaces passes this check.
			if (dto.getNotaAclaratoria() == null
					|| dto.getNotaAclaratoria().length() == 0)
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			
			// The loaded record is modified and written back whole with the status, note, motive
			// and deletion stamp.
			formato.setEstatus(3);
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));
			
			return new RespuestaGenerica(OK, msjOK, "exito",
					FormHojaHospitalizacionDAO.actualizaFormHojaHospitalizacion(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica listarFormatoHospitalizacionSRV(String eventoId, String pacienteId) {

		return new RespuestaGenerica(OK, msjOK, "lista",
				FormHojaHospitalizacionDAO.listarFormatoHospitalizacionDAO(eventoId, pacienteId));

	}

	@Override
	public RespuestaGenerica listarFormatoHospitalizacionHistoricoSRV(String eventoId, String pacienteId) {

		return new RespuestaGenerica(OK, msjOK, "lista",
				FormHojaHospitalizacionDAO.listarFormatoHospitalizacionHistoricoDAO(eventoId, pacienteId));
	}
	
	@Override
	public RespuestaGenerica obtenerInfoFormato(Integer formatoId) {
		try {			
			// TreeMap keeps the keys sorted, giving "formato" then "hospital".
			Map<String, Object> mapa = new TreeMap<>();
			FormHojaHospitalizacionDTO formato = FormHojaHospitalizacionDAO.obtenerFormato(formatoId);
	    	mapa.put("formato",	formato);
	    	// The stored hospital id is a String and is parsed back to int. A null form throws
	    	// NullPointerException, which is returned as ERROR.
	    	mapa.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));  
	        return new RespuestaGenerica(OK, msjOK, "mapa", mapa);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}
	
	@Override
	public RespuestaGenerica obtenerCedulasMedico(Integer profesionalId) {
		Map<String, Object> informacion = new HashMap<String, Object>();
		try {			
			// Credentials are wrapped under "cedulas" so the response shape matches
			// datosPacienteSRV's map style.
			informacion.put("cedulas", FormHojaHospitalizacionDAO.cedulasProfesionales(profesionalId));
		} catch (Exception e) {
			LOG.error(MSJEXEPCION, InformacionAmbiente.getNombreMetodo(), e);
			return new RespuestaGenerica(ERROR, e.getMessage());
		}

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "ok", informacion);		
	}

}
