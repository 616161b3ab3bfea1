/*
 * Saves and reads fluid-administration formats for a patient event, and checks a password and
 * looks up user records from hyphen-joined strings. A format is built from the event's ids plus
 * the caller's JSON datos text. It is voided by stamping a note, reason, user and time, and read
 * back by parsing that JSON into maps enriched with hospital, patient and event data. Formats,
 * events and users go through the MyBatis DAO, the history through AdministracionLiquidosDAO, and
 * hospital and patient details through ReportesDAO. Every public method runs in the class-level
 * transaction and replies with OK/ERROR, or with 1/0 for the two user checks.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.AdministracionLiquidosDAO;
import com.talvemex.his.mdb.ECE.dto.AdminLiquidosDTO;
import com.talvemex.his.mdb.ECE.dto.EntityAdminLiquidosDTO;
import com.talvemex.his.mdb.ECE.dto.FormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.ECE.services.AdministracionLiquidosService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.TurnosDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.AdministracionLiquidosDaoMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.util.EncryptRSA;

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

@Service("administracionLiquidosService")
@Transactional
public class AdministracionLiquidosServiceImpl implements AdministracionLiquidosService {

	private static final Logger logger = LoggerFactory.getLogger(AdministracionLiquidosServiceImpl.class);
	
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private int OK = EstatusResponse.OK.getEstatus();
	
	@Resource
	private AdministracionLiquidosDAO administracionLiquidosDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private TurnosDAO turnosDAO;
	
	@Resource
	private HospitalDAO hospitalDAO; 
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	
	@Autowired
	private AdministracionLiquidosDaoMybatis administracionLiquidosDaoMybatis;
	
	
	/**
	 * A non-numeric eventoId throws NumberFormatException out of this method, because nothing here
	 * catches it.
	 */
	@Override
	public RespuestaGenerica listaMedicamentos(AdminLiquidosDTO dto) {
		
		List<Map<String, Object>> Historico = new ArrayList<>();	
		PacEventoDTO evento = administracionLiquidosDaoMybatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
		
		List<AdminLiquidosDTO> listaHistorico = administracionLiquidosDAO.listarHistoriaClinicaHistorico(dto, evento.getPacienteId());
	
		for (AdminLiquidosDTO administracionMedicamentosDTO:listaHistorico) {
			try {
				Integer formId = administracionMedicamentosDTO.getFormatoId();
				Map<String, Object> map = new HashMap<String, Object>();
				EntityAdminLiquidosDTO  medicamentos =  administracionLiquidosDaoMybatis.obtenerEntityAdminLiquidos(formId);
				ObjectMapper mapper = new ObjectMapper();
				// Only the top-level "datos" entry of each stored JSON is kept, under "list",
				// giving one map per listed format.
				Map<String, Object> historico = mapper.readValue(medicamentos.getDatos(), new TypeReference<Map<String, Object>>() {});
				map.put("list", historico.get("datos"));	
				Historico.add(map);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return new RespuestaGenerica(this.OK, this.msjOK, "historico", Historico);
	}

	/**
	 * Voids a format by stamping it rather than deleting it: the note, reason, current username
	 * and time are set and the entity is written back, with the update's result returned under
	 * "exito".
	 */
	@Override
	public RespuestaGenerica anularFormAM(FormAdministracionMedicamentosDTO dto) {
		try {
			
			EntityAdminLiquidosDTO  formato =  administracionLiquidosDaoMybatis.obtenerFormatoId(dto.getFormatoId());
			
			if (formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}
			
			// Both checks throw before any write, and the catch below turns them into an ERROR
			// reply that carries the message.
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}
			
			
			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			// The username comes from the Spring Security context; with no authentication, the
			// resulting exception also ends in an ERROR reply.
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp((new Date()).getTime()));
		
			return new RespuestaGenerica(this.OK, this.msjOK, "exito", administracionLiquidosDaoMybatis.actualizarEntidadFormLiquidos(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(this.ERROR, e.getMessage());
		}
	}

	/**
	 * Ids come from the event looked up by eventoId, while datos, firma and condiciones are stored
	 * as sent; the reply carries 1 once the save returns.
	 */
	@Override
	public RespuestaGenerica registrarLiquido(AdminLiquidosDTO dto) {
		try {

			//obtener evento
			PacEventoDTO evento = administracionLiquidosDaoMybatis.obtenerPacEvento(Integer.parseInt(dto.getEventoId()));
			
			//evaluar si evento existe
			if (evento == null) {
				throw new RuntimeException("El evento no existe.");
			}
			
			EntityAdminLiquidosDTO adminMedicamentos = new EntityAdminLiquidosDTO();
			
			//asignar datos de evento
			adminMedicamentos.setEventoId(evento.getEventoId().toString());
			// toString() throws NullPointerException on a missing id, so no row is saved and the
			// catch replies ERROR.
			adminMedicamentos.setNoEvento(evento.getNoEvento().toString());
			adminMedicamentos.setHospitalId(evento.getHospitalId().toString());
			adminMedicamentos.setPacienteId(evento.getPacienteId().toString());
			adminMedicamentos.setEpisodioId(String.valueOf(evento.getEpisodioId()));
			adminMedicamentos.setDatos(dto.getDatos());
			adminMedicamentos.setFirma(dto.getFirma());
			adminMedicamentos.setCondiciones(dto.getCondiciones());

			adminMedicamentos.setTsCreacion(new Timestamp((new Date()).getTime()));
			adminMedicamentos.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

			administracionLiquidosDaoMybatis.guardarRegistroLiquido(adminMedicamentos);		
			return new RespuestaGenerica(this.OK, this.msjOK, "exito", 1);
		} catch (Exception e) {
			// Failures, including a non-numeric eventoId, become an ERROR reply with the message
			// instead of propagating.
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	/**
	 * Expects "username-password-hospitalId" and replies 1 on a password match, 0 otherwise, with
	 * msjOK as the message either way.
	 */
	@Override
	public RespuestaGenerica validarUsuario(String parametros) throws Exception {
	
		int flag = 0;
		// The username is the text before the first hyphen and hospitalId the text after the last,
		// so the password may contain hyphens but the username cannot. For example,
		// "user1-pa-ss-12" gives the password substring(6, 11) = "pa-ss". With fewer than two
		// hyphens the bounds cross, and StringIndexOutOfBoundsException leaves the method.
		String [] parts = parametros.split("-");
		String username = parts[0];
		String hospitalId = parts[parts.length - 1];
		String password = parametros.substring(username.length() + 1, parametros.length() - hospitalId.length() - 1);
		// The first lookup supplies the stored password and the second the user id; if either is
		// null, the reply is 0 with an empty map.
		AdmUsuarioDTO user  = administracionLiquidosDaoMybatis.obtenerUsuarioUsername(username);
		AdmUsuarioDTO userId  = administracionLiquidosDaoMybatis.obtenerUsuarioId(username);
		
		Map<String,Object> informacion = new HashMap<>();
		if (user == null || userId == null) {
			return new RespuestaGenerica(flag, msjOK, informacion);
		}
		String rsa = String.valueOf(userId.getUserId());
		EncryptRSA encripta=new EncryptRSA();
		String passencr = null;
		// A decryption failure is dropped and passencr stays null, so the comparison below fails
		// and the reply is 0.
		try {
			passencr = encripta.decrypt(user.getPassword());
		} catch (Exception e1) {
			e1.getMessage();
		}
		
		if (password.equals(passencr)) {
			List<AdminLiquidosDTO> userDoble  = administracionLiquidosDaoMybatis.obtenerUsuarioDoble(rsa,hospitalId);
			informacion.put("servEspecialidad", userDoble);
			flag = 1;
		}

		return new RespuestaGenerica(flag, msjOK, informacion);
	}


	/**
	 * The first segment is ignored: parts[3] and parts[4] fill "infoUserDoble", and parts[1] and
	 * parts[2] fill "infoUserLogueado". So "x-10-20-30-40" looks up (30, 40) and then (10, 20).
	 * Fewer than five segments throws ArrayIndexOutOfBoundsException before the try.
	 */
	@Override
	public RespuestaGenerica obtenerDoble(String parametros) throws Exception {
		
		int flag = 1;
		String [] parts = parametros.split("-");
		String profIdD = parts[1];
		String espIdD = parts[2];
		String profId = parts[3];
		String espId = parts[4];
		Map<String,Object> informacion = new HashMap<>();
		
		try {
		informacion.put("infoUserDoble",administracionLiquidosDaoMybatis.obtenerUsuarioRegistrado(profId, espId));
		informacion.put("infoUserLogueado", administracionLiquidosDaoMybatis.obtenerUsuarioRegistrado(profIdD, espIdD));
		
		} catch (Exception e) {
			e.getMessage();
			flag = 0;
		}
	
		return new RespuestaGenerica(flag, msjOK, informacion);
	}

	/**
	 * The format's noEvento, parsed as an integer, selects both the event and the event rows.
	 */
	@Override
	public RespuestaGenerica listarMedsById(AdminLiquidosDTO formADM) throws Exception {
		
		Map<String, Object> lista ;
		try {
			ObjectMapper mapper = new ObjectMapper();			
			EntityAdminLiquidosDTO adm = administracionLiquidosDaoMybatis.obtenerFormatoId(formADM.getFormatoId());
			lista = mapper.readValue(adm.getDatos(), new TypeReference<Map<String, Object>>() {});
			
			PacEventoDTO ev = administracionLiquidosDaoMybatis.obtenerPacEvento(Integer.parseInt(adm.getNoEvento()));						
			List<Map<String,Object>> evento = administracionLiquidosDaoMybatis.obtenerEventoAM(Integer.parseInt(adm.getNoEvento()));
					
			Map hospital = reportesDAO.obtenerDatosHospital(ev.getHospitalId());
			Map paciente = reportesDAO.obtenerDatosPaciente(ev.getPacienteId());
			// ADM is the same map as lista, so these puts change the map that is returned. The
			// JSON keys remain, with "datos" and "datosU" repeated as "medicamentos" and
			// "usuario".
			Map<String,Object> ADM=lista;
			ADM.put("formatoId",adm.getFormatoId());
			ADM.put("fechaRegistro", adm.getTsCreacion());
			ADM.put("usuarioRegistro", adm.getUsCreacion());
			ADM.put("fechaAnulacion", adm.getTsEliminacion());
			ADM.put("usuarioAnulacion", adm.getUsEliminacion());
			ADM.put("hospital", hospital);
			ADM.put("paciente", paciente);
			ADM.put("evento", evento);
			ADM.put("medicamentos", lista.get("datos"));
			ADM.put("usuario", lista.get("datosU"));
			// Names are resolved only for a set username, through its agenteId from
			// profesionalRolDAO; a format that was never voided gets null for the voiding name.
			ADM.put("nombreUsuarioRegistro", adm.getUsCreacion() != null?generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsCreacion()).getAgenteId()):null);
			ADM.put("nombreUsuarioAnulacion", adm.getUsEliminacion() != null?generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsEliminacion()).getAgenteId()): null);
			ADM.put("estatus",adm.getTsEliminacion()==null && adm.getUsEliminacion() ==null);
		} catch (Exception e) {
			// A missing format, unreadable JSON or non-numeric noEvento gives an ERROR reply with
			// no map.
			return new RespuestaGenerica(this.ERROR, e.getMessage());
		}
		
		return new RespuestaGenerica(this.OK, "Servicio ejecutado correctamente", "listaAdministracion", lista);
	}
	
	/**
	 * Joins paterno, materno and nombre with single spaces and skips a null materno, so paterno
	 * "P", no materno and nombre "N" give "P N". A null id returns null without a lookup.
	 */
	private String generaNombre(Integer idPersonal) {
		if (idPersonal != null) {
			AdmPersonalDTO personal = administracionLiquidosDaoMybatis.obtenerProfSaludEspecialidadById(idPersonal);
			String paterno= personal.getPaterno() + " ";
			String materno= personal.getMaterno()==null? "": personal.getMaterno()+" ";
			String nombre= personal.getNombre();	
			 return paterno+materno+nombre;
		}
		return null;
	}

}
