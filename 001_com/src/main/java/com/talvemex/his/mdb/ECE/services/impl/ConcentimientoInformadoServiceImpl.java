/*
 * Service layer for informed-consent formats. It returns a patient's contacts along with the
 * voiding reasons, lists an event's formats and the patient's history, creates and voids formats,
 * and gathers the data for the PDF. Creation serializes the procedure and signature objects to
 * JSON text with Jackson and stamps the hospital of the logged-in user's role. Voiding reloads the
 * row and changes its estatus from 1 to 0. Failures are thrown to the caller rather than returned
 * as ERROR responses; serialization errors are the exception, since they are only printed.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dto.FormConInfDTO;
import com.talvemex.his.mdb.ECE.dto.FormConcentimientoInformadoDTO;
import com.talvemex.his.mdb.ECE.services.ConcentimientoInformadoService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.ConcentimientoInformadoDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormCatDAOMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.codehaus.jackson.map.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("ConcentimientoInformadoService")
public class ConcentimientoInformadoServiceImpl implements ConcentimientoInformadoService {

	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";

	@Autowired
	ConcentimientoInformadoDAOMybatis C_Dao;

	@Autowired
	FormCatDAOMybatis FormCatDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;

	@Override
	@Transactional
	public RespuestaGenerica obtenerContactos(Integer idPaciente) {
		// Bundles two independent lookups into one response so the caller can fill the contact
		// list and the voiding-reason choices together.
		Map<String, Object> informacion = new HashMap<String, Object>();
		informacion.put("contactos", C_Dao.listaContacto(idPaciente));
		informacion.put("motivos", FormCatDAO.listarMotivosAnulacion());

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	
	


	@Override
	@Transactional
	public RespuestaGenerica obtenFormatos_By_Evento(Integer idEvento, Integer idPaciente) {
		
		Map<String, Object> informacion = new HashMap<String, Object>();
		// Current event formats and historical ones go under separate keys; the history query also
		// takes the patient id.
		informacion.put("formatosByEvento", C_Dao.lista(idEvento));
		informacion.put("formatosHistorico", C_Dao.listaHistorico(idEvento, idPaciente) );
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	

	@Override
	@Transactional
	public RespuestaGenerica agregar(FormConcentimientoInformadoDTO dto) {
		

		ObjectMapper mapperObj = new ObjectMapper();

		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		FormConInfDTO formato = new FormConInfDTO();


		// The hospital id comes from the current user's role and is resolved before the try, so a
		// failure here propagates to the caller.
		Integer hospitalId = hospitalDAO.obtenerIdHospitalMybatis(Integer.valueOf(new SecurityUtil()
				.getRole(SecurityContextHolder.getContext().getAuthentication().getName()))).getHospitalId();
		
		try {
			
			formato.setEventoId(dto.getEventoId());
			formato.setPacienteId(dto.getPacienteId());
			// Procedimiento and firma are stored as JSON text. If serialization fails, the stack
			// trace is printed and execution continues, so guardarFormConInf below still receives
			// the formato as filled up to that point.
			formato.setProcedimiento(mapperObj.writeValueAsString(dto.getProcedimiento()));
			formato.setFirma(mapperObj.writeValueAsString(dto.getFirma()));
			formato.setHospitalId(hospitalId.toString());
			formato.setEstatus(1);
			formato.setTsCreacion(new Date());
			formato.setUsCreacion(usuarioRegistro);

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		// A zero row count is turned into a RuntimeException, which under @Transactional makes
		// Spring roll back the transaction.
		if (C_Dao.guardarFormConInf(formato) == 0) {
			throw new RuntimeException("Ocurrió un error al registrar las prestaciones.");
		}

		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	@Transactional
	public RespuestaGenerica anular(FormConcentimientoInformadoDTO dto) {
		
		String usuarioRegistro = SecurityContextHolder.getContext().getAuthentication().getName();
		
		// There is no null check, so an unknown formatoId makes the first setter throw.
		FormConInfDTO formato = C_Dao.obtenerFormConInf(dto.getFormatoId());
		formato.setTsAnulacion(new Date());
		formato.setUsAnulacion(usuarioRegistro);
		formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
		formato.setNotaAclaratoria(dto.getNotaAclaratoria());
		// Status 0 marks the format as voided, in contrast to the 1 set on creation.
		formato.setEstatus(0);

		// The updated row count itself becomes the response status: a count of 1 gives msjOK, and
		// any other count gives the error text.
		int exito = C_Dao.actualizaFormConInf(formato);
		return new RespuestaGenerica(exito,
				(exito == 1) ? msjOK : "Ocurrió un error al anular la hoja de egreso.");
	}


	@Override
	@Transactional
	public RespuestaGenerica getInfoPDF(Integer idFormato) {
		Map<String, Object> informacion = new HashMap<String, Object>();
		FormConInfDTO formato = C_Dao.obtenerFormConInf(idFormato);
		informacion.put("formato", formato);
		informacion.put("datos", C_Dao.datosPDF(idFormato));
		informacion.put("fecha", new Date());
		// The PDF's hospital comes from the hospitalId stored on the format, parsed from text;
		// fecha is the time of the request, not of creation.
		informacion.put("hospital", reportesDAO.obtenerDatosHospital(Integer.parseInt(formato.getHospitalId())));
		return new RespuestaGenerica(OK, msjOK, "pdf", informacion);
	}


}
