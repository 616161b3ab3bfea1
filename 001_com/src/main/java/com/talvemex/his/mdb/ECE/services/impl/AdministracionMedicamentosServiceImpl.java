/*
 * Builds, stores, annuls and reads back medication-administration forms for a patient event, and
 * checks credentials for a second registering user. With no form id, obtenerListaTomas has
 * obtenerDatosTomas gather hospital, patient, event and the medication, solution and oxygen doses
 * for a time window, then generarFormAM saves that map as JSON. A form id instead makes obtenerAM
 * or listarMedsById parse the stored JSON and add registration and annulment metadata. Annulment
 * is a soft delete: a form counts as active only while both its elimination user and timestamp are
 * null.
 */
package com.talvemex.his.mdb.ECE.services.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.AdministracionMedicamentosDAO;
import com.talvemex.his.mdb.ECE.dto.AdminMedicamentoDTO;
import com.talvemex.his.mdb.ECE.dto.EntityAdminMedicamentosDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.ECE.dto.FormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.ECE.services.AdministracionMedicamentosService;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.adm.TurnosDAO;
import com.talvemex.his.mdb.dao.mybatis.AdministracionMedicamentosDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmTurnosDTO;
import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;
import com.talvemex.his.mdb.util.EncryptRSA;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.jose4j.json.internal.json_simple.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("administracionMedicamentosService")
@Transactional
public class AdministracionMedicamentosServiceImpl implements AdministracionMedicamentosService {
	private static final Logger logger = LoggerFactory.getLogger(AdministracionMedicamentosServiceImpl.class);

	/**
	 * Status codes come from the shared EstatusResponse enum so every response here uses the same
	 * numeric values.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private int OK = EstatusResponse.OK.getEstatus();

	@Resource
	private AdministracionMedicamentosDAO administracionMedicamentosDAO;

	@Resource
	private ReportesDAO reportesDAO;

	@Resource
	private TurnosDAO turnosDAO;

	@Resource
	private HospitalDAO hospitalDAO;

	@Resource
	private ProfesionalRolDAO profesionalRolDAO;

	@Autowired
	private AdministracionMedicamentosDAOMyBatis administracionMedicamentosDAOMyBatis;

	@SuppressWarnings("unchecked")
	@Override
	public RespuestaGenerica obtenerListaTomas(OpcionCatalogoComunDTO dto) {
		// A form id means the form was already saved, so its JSON is reloaded instead of being
		// recomputed from the event.
		Map<String, Object> tomas = dto.getFormId() != null ? obtenerAM(dto.getFormId()) : obtenerDatosTomas(dto);

		// Only obtenerAM can yield null, on any load or parse failure; obtenerDatosTomas always
		// returns a map.
		if (tomas == null) {
			return new RespuestaGenerica(ERROR, "El formato solicitado no existe o no es valido.");
		}

		// A freshly computed result is saved as a new form before being returned; the new form id
		// from generarFormAM is not used here.
		if (dto.getFormId() == null) {
			generarFormAM(dto, tomas);
		}

		return new RespuestaGenerica(OK, msjOK, "listaAdministracion", tomas);
	}

	@Override
	public RespuestaGenerica listaMedicamentos(AdminMedicamentoDTO dto) {
		List<Map<String, Object>> historico = new ArrayList<Map<String, Object>>();

		// The event is looked up only to get the patient id, so history is listed per patient, not
		// per event.
		PacEventoDTO evento = administracionMedicamentosDAOMyBatis.obtenerPacEvento(dto.getEventoId());

		List<AdminMedicamentoDTO> listaHistorico = administracionMedicamentosDAO.listarHistoriaClinicaHistorico(dto,
				evento.getPacienteId());

		for (AdminMedicamentoDTO adminMedicamentoDTO : listaHistorico) {

			try {
				Integer formId = adminMedicamentoDTO.getFormatoId();
				Map<String, Object> map = new HashMap<String, Object>();
				EntityFormAdministracionMedicamentosDTO medicamentos = administracionMedicamentosDAOMyBatis
						.obtenerEntityFormAdministracionMedicamentos(formId);

				ObjectMapper mapper = new ObjectMapper();

				// Each stored form keeps its JSON in getDatos; only its "datos" entry goes into
				// the history, one map per form.
				Map<String, Object> historicoL = mapper.readValue(medicamentos.getDatos(),
						new TypeReference<Map<String, Object>>() {
						});

				map.put("list", historicoL.get("datos"));
				historico.add(map);
			} catch (IOException e) {
				e.printStackTrace();
				return new RespuestaGenerica(ERROR, e.getMessage());
			}
		}

		return new RespuestaGenerica(OK, msjOK, "historico", historico);
	}

	@Override
	public RespuestaGenerica anularFormAM(FormAdministracionMedicamentosDTO dto) {

		try {
			EntityFormAdministracionMedicamentosDTO formato = administracionMedicamentosDAOMyBatis
					.obtenerEntityFormAdministracionMedicamentos(dto.getFormatoId());

			if (formato == null) {
				throw new RuntimeException("El formato solicitado no existe.");
			}

			// An empty note is rejected the same way as a null one, so annulment always carries a
			// clarifying note.
			if (dto.getNotaAclaratoria() == null || dto.getNotaAclaratoria().length() == 0) {
				throw new RuntimeException("La nota aclaratoria es obligatoria.");
			}

			formato.setNotaAclaratoria(dto.getNotaAclaratoria());
			formato.setMotivoAnulacionId(dto.getMotivoAnulacionId());
			// Setting the elimination user and timestamp is what marks the form as annulled; the
			// record is updated, not deleted.
			formato.setUsEliminacion(SecurityContextHolder.getContext().getAuthentication().getName());
			formato.setTsEliminacion(new Timestamp(new Date().getTime()));

			return new RespuestaGenerica(OK, msjOK, "exito",
					administracionMedicamentosDAOMyBatis.actualizarEntityFormAdministracionMedicamentos(formato));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	@Override
	public RespuestaGenerica registrarMedicamento(AdminMedicamentoDTO dto) {
		try {
			// The event number arrives as text; a non-numeric value throws NumberFormatException,
			// which the catch below turns into an ERROR response.
			PacEventoDTO evento = administracionMedicamentosDAOMyBatis
					.obtenerPacEvento(Integer.parseInt(dto.getNoEvento()));

			if (evento == null) {
				throw new RuntimeException("El evento no existe.");
			}

			EntityAdminMedicamentosDTO adminMedicamentos = new EntityAdminMedicamentosDTO();

			// Ids are copied from the looked-up event rather than the request, so the record
			// matches the stored event.
			adminMedicamentos.setEventoId(evento.getEventoId().toString());
			adminMedicamentos.setHospitalId(evento.getHospitalId().toString());
			adminMedicamentos.setPacienteId(evento.getPacienteId().toString());
			adminMedicamentos.setEpisodioId(evento.getEpisodioId().toString());
			adminMedicamentos.setDatos(dto.getDatos());
			adminMedicamentos.setFirma(dto.getFirma());
			adminMedicamentos.setCondiciones(dto.getCondiciones());
			adminMedicamentos.setTsCreacion(new Timestamp(new Date().getTime()));
			adminMedicamentos.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

			administracionMedicamentosDAOMyBatis.guardarEntityAdminMedicamentos(adminMedicamentos);

			// The success payload is the constant 1, not the id of the saved record.
			return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(1));
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
	}

	// Metodo para verificar si tiene o no acceso a doble registro medicamentos
	@Override
	public RespuestaGenerica validarUsuario(String parametros) throws Exception {
		// The parameter is "username-password-hospitalId": the username ends at the first dash,
		// the hospital id follows the last dash, and everything between is the password, so the
		// password may itself contain dashes.
		String[] parts = parametros.split("-");
		String username = parts[0];
		String password = parametros.substring(parts[0].length() + 1, parametros.lastIndexOf("-"));
		String hospitalId = parts[parts.length - 1];
		String userVal;
		Map<String, Object> informacion = new HashMap<String, Object>();
		AdmUsuarioDTO user = administracionMedicamentosDAOMyBatis.obtenerUsuarioUsername(username);
		AdmUsuarioDTO userId = administracionMedicamentosDAOMyBatis.obtenerUsuarioId(username);
		// The response key "user" ends as null when no user id is found, 0 when the username
		// matches but the password does not, and 1 when both match.
		if (userId == null)
			informacion.put("user", null);
		else {
			userVal = user.getUsername();
			
			// The numeric user id, as text, is the key used by obtenerUsuarioDoble below.
			String rsa = String.valueOf(userId.getUserId());

			EncryptRSA encripta = new EncryptRSA();
			 String passencr = null;
			 
				// If decryption throws, passencr stays null and the password comparison below
				// fails, giving "user" 0.
				try { passencr = encripta.decrypt(user.getPassword());
					} catch (Exception e1) { e1.getMessage();}

				if (userVal.equals(username)) {
					informacion.put("user", 0);
					if (password.equals(passencr)) {
						// Only after a password match are the user's service and specialty entries
						// for the given hospital added under "servEspecialidad".
						List<AdminMedicamentoDTO> userDoble=administracionMedicamentosDAOMyBatis.obtenerUsuarioDoble(rsa, hospitalId);

						informacion.put("servEspecialidad", userDoble);
						informacion.put("user", 1);
				}
			}
		}
		return new RespuestaGenerica(OK, msjOK, informacion);
	}

	@Override
	public RespuestaGenerica obtenerDoble(String parametros) throws Exception {
		int flag = 1;
		// Of the dash-separated fields, the first is ignored; fields two and three feed
		// "infoUserLogueado", and fields four and five feed "infoUserDoble".
		String[] parts = parametros.split("-");
		String profIdD = parts[1];
		String espIdD = parts[2];
		String profId = parts[3];
		String espId = parts[4];
		Map<String, Object> informacion = new HashMap<String, Object>();
		try {
			informacion.put("infoUserDoble",administracionMedicamentosDAOMyBatis.obtenerUsuarioRegistrado(profId, espId));
			informacion.put("infoUserLogueado",administracionMedicamentosDAOMyBatis.obtenerUsuarioRegistrado(profIdD, espIdD));

		} catch (Exception e) { e.getMessage();flag = 0;}

		// The status is the literal flag, 1 normally or 0 if either lookup threw, not the OK or
		// ERROR constants.
		return new RespuestaGenerica(flag, msjOK, informacion);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public RespuestaGenerica listarMedsById(AdminMedicamentoDTO formADM) throws Exception {
		Map<String, Object> lista;
		
		
		try {
			ObjectMapper mapper = new ObjectMapper();
			
			EntityFormAdministracionMedicamentosDTO adm = administracionMedicamentosDAOMyBatis
					.obtenerEntityFormAdministracionMedicamentos(formADM.getFormatoId());

			// The parsed form JSON is the base of the response; ADM below refers to the same map,
			// so every put lands in lista.
			lista = mapper.readValue(adm.getDatos(), new TypeReference<Map<String, Object>>(){});
			
			PacEventoDTO ev = administracionMedicamentosDAOMyBatis.obtenerPacEvento(Integer.parseInt(adm.getEventoId()));
			List<Map<String, Object>> evento = administracionMedicamentosDAO
					.obtenerEventoAM(Integer.parseInt(adm.getEventoId()));
			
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
			ADM.put("medicamentos", lista.get("datos"));
			ADM.put("usuario", lista.get("datosU"));
			// Display names are resolved through the agent id of the registering or annulling
			// username, and stay null when that username is null.
			ADM.put("nombreUsuarioRegistro",
					adm.getUsCreacion() != null
							? generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsCreacion()).getAgenteId())
							: null);
			ADM.put("nombreUsuarioAnulacion",
					adm.getUsEliminacion() != null
							? generaNombre(profesionalRolDAO.obtenerXUsername(adm.getUsEliminacion()).getAgenteId())
							: null);
			// A form is active only while both the elimination timestamp and user are null.
			ADM.put("estatus", (adm.getTsEliminacion() == null && adm.getUsEliminacion() == null));
			
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage());
		}
		return new RespuestaGenerica(OK, "Servicio ejecutado correctamente", "listaAdministracion", lista);
	}

	private Map<String, Object> obtenerDatosTomas(OpcionCatalogoComunDTO dto) {
		Map<String, Object> tomas = new HashMap<String, Object>();
		List<Map<String, Object>> medicamentos = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> soluciones = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> oxigeno = new ArrayList<Map<String, Object>>();

		List<Map<String, Object>> evento = administracionMedicamentosDAO.obtenerEvento(dto);
		// se solicita la información del evento
		PacEventoDTO ev = administracionMedicamentosDAOMyBatis.obtenerPacEvento(dto.getIdOpcion());
		// se solicita datos del hopsital con servicio que ya se consume en la obtencion
		// del header del expediente electronico
		Map hospital = reportesDAO.obtenerDatosHospital(ev.getHospitalId());
		// se solicita datos del paciente con servicio que ya se consume en la
		// obtencion del header del expediente electronico
		Map paciente = reportesDAO.obtenerDatosPaciente(ev.getPacienteId());

		// se agregan los datos de fecha recibidos al MAP tomas
		tomas.put("fechaInicio", dto.getFechaInicio().getTime());
		// These two entries keep the request's own dates in milliseconds, written before the code
		// below overwrites the dto dates with shift limits.
		tomas.put("fechaFin", dto.getFechaFin() != null ? dto.getFechaFin().getTime() : dto.getFechaFin());

		// validación de obtener tomas por turno
		// si el valor en idOpcion2 es dinstinto de NULL entonces, la solicitud es por
		// turno
		if (dto.getIdOpcion2() != null) {
			// Two copies of the start day become the shift's start and end instants, leaving the
			// request date alone until the dto is pointed at them.
			Date fecha1 = new Date(dto.getFechaInicio().getTime());
			Date fecha2 = new Date(dto.getFechaInicio().getTime());
			AdmTurnosDTO turno = administracionMedicamentosDAOMyBatis.obtenerAdmTurnos(dto.getIdOpcion2());

			fecha1.setHours(turno.getHoraInicio());
			fecha1.setMinutes(turno.getMinutosInicio());
			fecha1.setSeconds(59);

			fecha2.setHours(turno.getHoraFin());
			fecha2.setMinutes(turno.getMinutosFin());
			fecha2.setSeconds(59);

			// A shift ending at an earlier hour than it starts crosses midnight; for example 22:00
			// to 06:00 moves the end to 06:00 of the next day.
			if (turno.getHoraFin() < turno.getHoraInicio())
				fecha2.setTime(fecha2.getTime() + 1000 * 60 * 60 * 24l);

			// se obtiene la lista de tomas por turno
			if (dto.getFechaFin() == null) {
				dto.setFechaInicio(fecha1);
				dto.setFechaFin(fecha2);
				medicamentos
						.addAll(administracionMedicamentosDAO.TomasMedicamentos(dto, ev.getTipoEventoId().intValue()));
				soluciones.addAll(administracionMedicamentosDAO.TomasSoluciones(dto, ev.getTipoEventoId().intValue()));
				oxigeno.addAll(administracionMedicamentosDAO.TomasOxigeno(dto, ev.getTipoEventoId().intValue()));

			} else {
				// Whole days in the range plus one, so both ends are included: an end two days
				// after the start gives 3 passes, each querying that day's shift window.
				int dias = (int) ((dto.getFechaFin().getTime() - dto.getFechaInicio().getTime()) / (1000 * 60 * 60
						* 24l)) + 1;

				for (int x = 0; x < dias; x++) {
					// The dto holds the same two Date objects each pass; shifting them by a day
					// after the queries moves the next window.
					dto.setFechaInicio(fecha1);
					dto.setFechaFin(fecha2);
					medicamentos.addAll(
							administracionMedicamentosDAO.TomasMedicamentos(dto, ev.getTipoEventoId().intValue()));
					soluciones.addAll(
							administracionMedicamentosDAO.TomasSoluciones(dto, ev.getTipoEventoId().intValue()));
					oxigeno.addAll(administracionMedicamentosDAO.TomasOxigeno(dto, ev.getTipoEventoId().intValue()));

					fecha1.setTime(fecha1.getTime() + 1000 * 60 * 60 * 24l);
					fecha2.setTime(fecha2.getTime() + 1000 * 60 * 60 * 24l);

				}
			}
		} else {
			String usuario = SecurityContextHolder.getContext().getAuthentication().getName();
			// Without a chosen shift, the window spans the hospital's shifts, the hospital being
			// found through the current user's role.
			int idRol = Integer.valueOf(new SecurityUtil().getRole(usuario));
			HospitalDTO hsp = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			// se obtienen los turnos definidos para el hospital
			List<ListaTurnosDTO> listaTurnos = turnosDAO.lisitarturnos(hsp.getHospitalId());

			for (ListaTurnosDTO turno : listaTurnos) {

				// Shift type 1 supplies the start time, set directly on the request's start Date,
				// which is changed in place.
				if (turno.getTipoTurno() == 1) {
					dto.getFechaInicio().setHours(turno.getHoraInicio());
					dto.getFechaInicio().setMinutes(turno.getMinutosInicio());
					dto.getFechaInicio().setSeconds(59);
				}
				// Shift type 3 supplies the end time; when no end date was given, the end is built
				// from the start day.
				if (turno.getTipoTurno() == 3) {

					if (dto.getFechaFin() != null) {

						// The day is added before the hour is set, so a shift crossing midnight
						// ends on the following calendar day.
						if (turno.getHoraFin() < turno.getHoraInicio())
							dto.getFechaFin().setTime(dto.getFechaFin().getTime() + 1000 * 60 * 60 * 24l);

						dto.getFechaFin().setHours(turno.getHoraFin());
						dto.getFechaFin().setMinutes(turno.getMinutosFin());
						dto.getFechaFin().setSeconds(59);
					} else {
						dto.setFechaFin(new Date());
						dto.getFechaFin().setTime(dto.getFechaInicio().getTime());

						if (turno.getHoraFin() < turno.getHoraInicio())
							dto.getFechaFin().setTime(dto.getFechaFin().getTime() + 1000 * 60 * 60 * 24l);

						dto.getFechaFin().setHours(turno.getHoraFin());
						dto.getFechaFin().setMinutes(turno.getMinutosFin());
						dto.getFechaFin().setSeconds(59);
					}

				}
			}
			// One query per dose type over the whole window, filtered by the event's type id.
			medicamentos.addAll(administracionMedicamentosDAO.TomasMedicamentos(dto, ev.getTipoEventoId().intValue()));
			soluciones.addAll(administracionMedicamentosDAO.TomasSoluciones(dto, ev.getTipoEventoId().intValue()));
			oxigeno.addAll(administracionMedicamentosDAO.TomasOxigeno(dto, ev.getTipoEventoId().intValue()));
		}
		tomas.put("hospital", hospital);
		tomas.put("paciente", paciente);
		tomas.put("evento", evento);
		tomas.put("medicamentos", medicamentos);
		tomas.put("soluciones", soluciones);
		tomas.put("oxigeno", oxigeno);
		// A newly computed form has no id, registration or annulment data yet and is always
		// active.
		tomas.put("formEieId", null);
		tomas.put("fechaRegistro", null);
		tomas.put("usuarioRegistro", null);
		tomas.put("fechaAnulacion", null);
		tomas.put("usuarioAnulacion", null);
		tomas.put("estatus", true);

		return tomas;
	}

	private Map<String, Object> obtenerAM(Integer formId) {
		// The TreeMap is replaced by the map Jackson parses, so key order follows that map, not
		// sorting.
		Map<String, Object> informacion = new TreeMap<String, Object>();

		try {

			EntityFormAdministracionMedicamentosDTO medicamentos = administracionMedicamentosDAOMyBatis
					.obtenerEntityFormAdministracionMedicamentos(formId);

			ObjectMapper mapper = new ObjectMapper();

			// The stored JSON is the same document generarFormAM wrote, so it already carries
			// hospital, patient, event and dose lists.
			informacion = mapper.readValue(medicamentos.getDatos(), new TypeReference<Map<String, Object>>() {
			});

			informacion.put("formEieId", medicamentos.getFormatoId());
			informacion.put("fechaRegistro", medicamentos.getTsCreacion());
			informacion.put("usuarioRegistro", medicamentos.getUsCreacion());
			informacion.put("fechaAnulacion", medicamentos.getTsEliminacion());
			informacion.put("usuarioAnulacion", medicamentos.getUsEliminacion());
			informacion.put("estatus", (medicamentos.getTsEliminacion() == null && medicamentos.getUsEliminacion() == null));

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a missing form, returns null, which obtenerListaTomas reports
			// as a nonexistent or invalid form.
			return null;
		}

		return informacion;
	}

	private Integer generarFormAM(OpcionCatalogoComunDTO dto, Map<String, Object> lista) {
		PacEventoDTO evento = administracionMedicamentosDAOMyBatis.obtenerPacEvento(dto.getIdOpcion());

		EntityFormAdministracionMedicamentosDTO formato = new EntityFormAdministracionMedicamentosDTO();

		formato.setEventoId(String.valueOf(dto.getIdOpcion()));
		formato.setHospitalId(String.valueOf(evento.getHospitalId()));
		formato.setPacienteId(String.valueOf(evento.getPacienteId()));
		formato.setEpisodioId(String.valueOf(evento.getEpisodioId()));
		// The json-simple JSONObject wraps the map, and String.valueOf gives its JSON text for
		// storage.
		formato.setDatos(String.valueOf(new JSONObject(lista)));
		formato.setTsCreacion(new Timestamp(new Date().getTime()));
		formato.setUsCreacion(SecurityContextHolder.getContext().getAuthentication().getName());

		// Returns the id from the save call; the caller ignores it.
		return administracionMedicamentosDAOMyBatis.guardarEntityFormAdministracionMedicamentos(formato);
	}
	
	/**
	 * Builds "paterno materno nombre", dropping the maternal surname and its space when null; for
	 * example paterno "A", null materno and nombre "B" give "A B". A null id gives null.
	 */
	private String generaNombre(Integer idPersonal) {
		if (idPersonal != null) {
			AdmPersonalDTO personal = administracionMedicamentosDAOMyBatis.obtenerProfSaludEspecialidadById(idPersonal);
			
			String paterno = personal.getPaterno() + " ";
			String materno = personal.getMaterno() == null ? "" : personal.getMaterno() +" ";
			String nombre = personal.getNombre();
			return paterno + materno +nombre;
		}else {
			return null;
		}
		
	}


}
