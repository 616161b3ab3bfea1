/*
 * Repository that answers patient lookups and writes by delegating to the injected PacienteMybatis
 * mapper, with small adaptations on top. It turns null row counts into 0, resolves a CURP search
 * to the first match's full record, and resolves event ids to their patient and hospital before
 * the expediente or JSON lookup. Result objects are serialized with one shared Gson instance.
 * Several overloads chain into each other, so the int eventoId forms look up the event first and
 * return null when it is absent.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.BitacoraUbicacionPacienteDTO;
import com.talvemex.his.mdb.Core.dto.ListaContactosDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dto.CatEstatusExpedienteDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.CatUbicacionExpedienteDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.NomCatTipoRegistroDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AgenteContactoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatMunicipioDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

/**
 * Persistencia y consultas de pacientes sobre PacienteMybatis. El paciente es el tipo de agente 2
 * y su contacto el tipo 5 (agente_direccion, agente_telefono, agente_correo, agente_documento); el
 * tipo de una direccion ("Normal", "Otra") es su CVE.
 */
@Repository("pacienteDAO")
public class PacienteDAOImpl implements PacienteDAO {

	private static final int TIPO_AGENTE_PACIENTE = 2;
	/**
	 * Used for the single-contact lookups of correo, telefono, documento and direccion, and
	 * together with TIPO_AGENTE_PACIENTE when listing a patient's contacts.
	 */
	private static final int TIPO_AGENTE_CONTACTO = 5;

	/**
	 * One Gson instance shared by every JSON method. Dates are written as yyyy-MM-dd HH:mm:ss, and
	 * null fields are kept as explicit nulls, so the JSON keys stay the same whether or not a
	 * value is set.
	 */
	private final Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create();

	/**
	 * The mapper that the queries go to. It is field-injected, so it stays null if the class is
	 * built with new outside Spring.
	 */
	@Autowired
	PacienteMybatis pacienteMybatis;

	@Override
	public List<Integer> obtenerEventoAcitivoPaciente(Integer pacienteId) {
		return pacienteMybatis.obtenerEventoAcitivoPaciente(pacienteId);
	}

	@Override
	public PacAseguradoraDTO obtenerAseguradoraByPaciente(Integer pacienteId, Integer aseguradoraId) {
		return pacienteMybatis.obtenerAseguradoraByPaciente(pacienteId, aseguradoraId);
	}

	@Override
	public List<PacienteDTO> ListaBusquedaPaciente(PacienteDTO paciente) {
		return pacienteMybatis.ListaBusquedaPaciente(paciente);
	}

	@Override
	public PacienteDTO validarPaciente(PacienteDTO paciente) {
		return pacienteMybatis.validarPaciente(paciente);
	}

	@Override
	public Integer updateQuery(PacienteDuplicadoDatosDTO paciente) {
		throw new UnsupportedOperationException("updateQuery: sin llamador en el programa");
	}

	@Override
	public Integer insertarPacientesMybatis(PacienteDuplicadoDatosDTO paciente) {
		throw new UnsupportedOperationException("insertarPacientesMybatis: sin llamador en el programa");
	}

	@Override
	public PacPacienteDTO obtenPacienteByID(PacPacienteDTO paciente) {
		return pacienteMybatis.obtenPacienteByID(paciente);
	}

	@Override
	public PacPacienteDTO pacienteByCurp(PacPacienteDTO paciente) {
		// Runs two queries. The CURP search returns PacienteDTO rows, and only the id of the first
		// row is used to load the full PacPacienteDTO. If several patients share the CURP, the
		// first row the mapper returns wins.
		List<PacienteDTO> lista = pacienteMybatis.pacienteByCurp(paciente.getCurp());
		// A null or empty search result ends here with null, before get(0) could throw.
		if (lista == null || lista.isEmpty()) {
			return null;
		}
		return pacienteMybatis.obtenerPacPaciente(lista.get(0).getIdPaciente());
	}

	@Override
	public CatTipoExpedienteDTO obtenerTipoExpedienteDefaultMybatis() {
		return pacienteMybatis.obtenerCatTipoExpedienteDefault();
	}

	/** hastaId es el numero de expediente que se asigna; devuelve el id del expediente nuevo. */
	@Override
	public Integer generarNuevoExpediente(Integer pacienteId, String hastaId, Integer tipoExpediente, Integer estatusId,
			Integer ubicacionId) {
		PacExpedienteDTO expediente = new PacExpedienteDTO();
		expediente.setPacienteId(pacienteId);
		expediente.setNoExpediente(hastaId);
		expediente.setTipoExpedienteId(tipoExpediente);
		expediente.setEstatusExpedienteId(estatusId);
		expediente.setUbicacionExpedienteId(ubicacionId);
		// The registration stamp is the server clock at the moment of the call.
		expediente.setFechaRegistro(new Date());
		// With no authentication in the security context, the expediente is saved with a null
		// usuarioRegistro instead of failing.
		expediente.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication() == null ? null
				: SecurityContextHolder.getContext().getAuthentication().getName());
		pacienteMybatis.guardarPacExpediente(expediente);
		// The id is read back from the DTO after the insert, so it is set only if the mapper's
		// insert writes the generated key into expedienteId; otherwise this returns null.
		return expediente.getExpedienteId();
	}

	@Override
	public CatEstatusExpedienteDTO obtenerCatEstatusExpedienteMybatis(Integer statusId) {
		return pacienteMybatis.obtenerCatEstatusExpediente(statusId);
	}

	@Override
	public CatUbicacionExpedienteDTO obterCatUbicacionExpedienteMybatis(Integer ubicacionId) {
		return pacienteMybatis.obterCatUbicacionExpediente(ubicacionId);
	}

	@Override
	public NomCatMunicipioDTO obtenerMunicipioByEdoMybatis(String estado, String clave) {
		return pacienteMybatis.obtenerMunicipioByEdo(estado, clave);
	}

	@Override
	public int guardaContactoPaciente(AgenteContactoDTO contacto) {
		Integer exito = pacienteMybatis.guardarAgenteContacto(contacto);
		// A null row count from the mapper becomes 0, so callers can test the result with a
		// greater-than-zero check and no null check.
		return exito == null ? 0 : exito;
	}

	@Override
	public int eliminaContactoPaciente(ContactoDTO contacto) {
		Integer exito = pacienteMybatis.actualizarEliminarContacto(contacto);
		return exito == null ? 0 : exito;
	}

	@Override
	public int validaExistenciaCurp(String curp) {
		List<PacienteDTO> lista = pacienteMybatis.pacienteByCurp(curp);
		// Counts the matches rather than just testing for one. 0 means the CURP is unused, 2 or
		// more means it is already duplicated, and a null list counts as 0.
		return lista == null ? 0 : lista.size();
	}

	@Override
	public List<CitaDTO> historicoCita(PacPacienteDTO paciente) {
		throw new UnsupportedOperationException("historicoCita: sin llamador en el programa");
	}

	@Override
	public Integer listarRespLegal(Integer pacienteId) {
		return pacienteMybatis.listarRespLegal(pacienteId);
	}

	@Override
	public List<ListaContactosDTO> listarContPacLegal(PacPacienteDTO paciente) {
		// Only the patient id is read from the DTO, and a null paciente throws
		// NullPointerException here.
		return pacienteMybatis.listarContPacLegal(paciente.getIdPaciente());
	}

	@Override
	public List<ListaContactosDTO> listarContactosPaciente(PacPacienteDTO paciente) {
		// Both agent types are passed along with the patient id. This lookup is keyed on the
		// patient, while the single-contact getters below are keyed on a contact id.
		return pacienteMybatis.listarContactosPaciente(paciente.getIdPaciente(), TIPO_AGENTE_PACIENTE,
				TIPO_AGENTE_CONTACTO);
	}

	@Override
	public CorreoDTO obtenerCorreoContactoPaciente(int id) {
		// Here id is a contact's agent id, since the lookup is typed with TIPO_AGENTE_CONTACTO;
		// the same holds for the three getters below.
		return pacienteMybatis.obtenerCorreoAgente(id, TIPO_AGENTE_CONTACTO);
	}

	@Override
	public TelefonoDTO obtenerTelefonoContactoPaciente(int id) {
		return pacienteMybatis.obtenerTelefonoContactoPaciente(id, TIPO_AGENTE_CONTACTO);
	}

	@Override
	public DocumentoDTO obtenerDocumentoContactoPaciente(int id) {
		return pacienteMybatis.obtenerDocumentoContactoPaciente(id, TIPO_AGENTE_CONTACTO);
	}

	@Override
	public DireccionDTO obtenerDireccionContactoPaciente(int id) {
		return pacienteMybatis.obtenerDireccionContactoPaciente(id, TIPO_AGENTE_CONTACTO);
	}

	/** Direcciones activas del paciente (agenteId) del tipo dado, la mas reciente primero. */
	@Override
	public List<DireccionDTO> listaDireccionByIdPaciente(AgenteDireccionDTO agenteDireccion, String tipo) {
		// Only agenteId is read from agenteDireccion, and a null argument throws
		// NullPointerException here.
		return pacienteMybatis.listaDireccionAgente(agenteDireccion.getAgenteId(), TIPO_AGENTE_PACIENTE, tipo);
	}

	/** La direccion mas reciente del tipo dado del paciente, con sus catalogos por nombre; null si no hay. */
	@Override
	public Map listarDireccionesPDF(int pacienteId, String tipo) {
		// The raw Map comes straight from the mapper with no conversion, so callers read its
		// columns by key.
		return pacienteMybatis.obtenerDireccionAgentePDF(pacienteId, TIPO_AGENTE_PACIENTE, tipo);
	}

	@Override
	public int existeOtraCitaMismaHora(PacPacienteDTO paciente, String fecha, String hora) {
		throw new UnsupportedOperationException("existeOtraCitaMismaHora: sin llamador en el programa");
	}

	@Override
	public CitaDTO programaCitaPaciente(PacPacienteDTO paciente) {
		throw new UnsupportedOperationException("programaCitaPaciente: sin llamador en el programa");
	}

	@Override
	public CitaDTO programaCitaPacientePorPresupuesto(PacPacienteDTO paciente, PacEventoDTO eventoEntity) {
		throw new UnsupportedOperationException("programaCitaPacientePorPresupuesto: sin llamador en el programa");
	}

	@Override
	public PacienteDuplicadoDatosDTO consultarDatosPaciente(int pacienteId) {
		return pacienteMybatis.consultarDatosPacienteById(pacienteId);
	}

	@Override
	public PacienteDuplicadoDatosDTO consultarDatosPacienteEventoId(int pacienteId, int idEvento) {
		return pacienteMybatis.consultarDatosPacienteById(pacienteId);
	}

	@Override
	public PacienteDuplicadoDatosDTO consultarDatosPacienteQR(int IDqr) {
		throw new UnsupportedOperationException("consultarDatosPacienteQR: sin llamador en el programa");
	}

	@Override
	public PacienteDuplicadoDatosDTO consultarDatosPacienteCURP(int pacienteId) {
		return pacienteMybatis.consultarDatosPacienteById(pacienteId);
	}

	@Override
	public List<PacienteDuplicadoDatosDTO> consultarDatosFusionPacientes(List<Integer> pacientesID) {
		List<PacienteDuplicadoDatosDTO> lista = new ArrayList<>();
		// Makes one query per id and keeps the input order. Ids with no data are dropped, so the
		// result can be shorter and positions no longer line up with ids. Example: ids 4, 9 and
		// 12, where 9 has no record, give two entries, for 4 and 12. A repeated id yields its
		// record twice, and a null list throws NullPointerException at the loop.
		for (Integer id : pacientesID) {
			PacienteDuplicadoDatosDTO datos = pacienteMybatis.consultarDatosPacienteById(id);
			if (datos != null) {
				lista.add(datos);
			}
		}
		return lista;
	}

	@Override
	public int enviaHaciaArchClinico(CitaDTO citaDto) {
		throw new UnsupportedOperationException("enviaHaciaArchClinico: sin llamador en el programa");
	}

	@Override
	public Integer getTipoRegistrobyDesc(final String descripcion) {
		NomCatTipoRegistroDTO tipo = pacienteMybatis.getTipoRegistrobyDesc(descripcion);
		// A description with no catalogue row returns null, so callers must check for null before
		// unboxing the result to int.
		return tipo == null ? null : tipo.getTipoRegistroId();
	}

	@Override
	public BitacoraUbicacionPacienteDTO obtenerUbicacionActualPacienteMyBatis(int eventoId) {
		return pacienteMybatis.obtenerUbicacionActualPacienteMyBatis(eventoId);
	}

	/** Expediente del paciente del evento en el hospital del evento. */
	@Override
	public PacExpedienteDTO obtenerExpedienteHospitalMyBatis(PacEventoDTO eventoPaciente) {
		// Only the event's pacienteId and hospitalId are used.
		return pacienteMybatis.obtenerExpedienteHospital(eventoPaciente.getPacienteId(), eventoPaciente.getHospitalId());
	}

	/** Expediente por id de evento: el del paciente del evento en su hospital. */
	@Override
	public PacExpedienteDTO obtenerExpedienteHospitalMyBatis(int eventoId) {
		// Resolves the event first. An unknown eventoId returns null without querying the
		// expediente; otherwise it reuses the PacEventoDTO overload.
		PacEventoDTO evento = pacienteMybatis.obtenerPacEvento(eventoId);
		if (evento == null) {
			return null;
		}
		return obtenerExpedienteHospitalMyBatis(evento);
	}

	/** Expediente por paciente y hospital. */
	@Override
	public PacExpedienteDTO obtenerExpedienteHospitalMyBatis(int pacienteId, int hospitalId) {
		return pacienteMybatis.obtenerExpedienteHospital(pacienteId, hospitalId);
	}

	@Override
	public String obtenerJsonPaciente(int eventoId) {
		// Delegates to the MyBatis variant, so both names produce identical JSON.
		return obtenerJsonPacienteMyBatis(eventoId);
	}

	/** Datos del paciente del evento como JSON; null si el evento no existe. */
	@Override
	public String obtenerJsonPacienteMyBatis(int eventoId) {
		// An unknown event gives a Java null here, while the PacEventoDTO overload always returns
		// a string.
		PacEventoDTO evento = pacienteMybatis.obtenerPacEvento(eventoId);
		if (evento == null) {
			return null;
		}
		return obtenerJsonPacienteMyBatis(evento);
	}

	@Override
	public String obtenerJsonPaciente1(PacEventoDTO evento) {
		return obtenerJsonPacienteMyBatis(evento);
	}

	@Override
	public String obtenerJsonPacienteMyBatis(PacEventoDTO evento) {
		// If the patient has no data row, gson.toJson(null) returns the four-letter text null, not
		// a Java null, so callers must check for that string.
		return gson.toJson(pacienteMybatis.consultarDatosPacienteById(evento.getPacienteId()));
	}

	/** Ultima toma de signos vitales del paciente como JSON. */
	@Override
	public String obtenerJsonUltimaTomaSVMyBatis(int pacienteId) {
		// The mapper's result is serialized as is, so an empty list gives [] and a null result
		// gives the text null.
		return gson.toJson(pacienteMybatis.listarSignosVitalesByIdPaciente(pacienteId));
	}

	@Override
	public String obtenerJsonUltimaTomaEventoSV(int eventoId) {
		return gson.toJson(pacienteMybatis.listarSignosVitalesByIdEvento(eventoId));
	}

	@Override
	public String obtenerJsonUltimaTomaSV(PacPacienteDTO pacienteOld) {
		// intValue() throws NullPointerException when the patient has no id. Passing a primitive
		// int picks the int overload, which reads by patient.
		return obtenerJsonUltimaTomaSVMyBatis(pacienteOld.getIdPaciente().intValue());
	}

	/** Ultima toma de signos vitales del evento (entityId) como JSON. */
	@Override
	public String obtenerJsonUltimaTomaSVMyBatis(Integer entityId) {
		// Shares its name with the int overload but reads by event. Java picks the overload from
		// the argument's static type: an int argument calls the patient version, and an Integer
		// argument calls this event version. Changing a caller's variable between int and Integer
		// therefore switches which key is queried.
		return gson.toJson(pacienteMybatis.listarSignosVitalesByIdEvento(entityId));
	}

	@Override
	public String observacionTransladoUrg(Integer eventoId) {
		return pacienteMybatis.observacionTransladoUrg(eventoId);
	}

	@Override
	public Integer obtenerTipoTranslado(Integer entityId) {
		return pacienteMybatis.obtenerTipoTranslado(entityId);
	}

	@Override
	public List<Map> obtenerSignosVitalesUtimaToma(Integer idEvento) {
		// Copies the mapper's list into a new ArrayList typed as List<Map>. A null list from the
		// mapper would make the ArrayList constructor throw NullPointerException.
		return new ArrayList<Map>(pacienteMybatis.listarSignosVitalesByIdEvento(idEvento));
	}

	@Override
	public String obtenerSignosVitalesUtimaTomaByEvento(Integer eventoId) {
		// Same query as obtenerSignosVitalesUtimaToma, but serialized with the shared Gson instead
		// of returned as rows.
		return gson.toJson(pacienteMybatis.listarSignosVitalesByIdEvento(eventoId));
	}

	@Override
	public List obtenerSignosVitalesUtimaTomaByEventoList(Integer eventoId) {
		// Returns the mapper's list directly, while obtenerSignosVitalesUtimaToma returns a copy.
		return pacienteMybatis.listarSignosVitalesByIdEvento(eventoId);
	}

	/** Ultima toma de signos vitales del paciente (entityId). */
	@Override
	public List obtenerJsonUltimaTomaSVListRec(Integer entityId) {
		// Keyed by patient, while obtenerSignosVitalesUtimaTomaByEventoList reads by event.
		return pacienteMybatis.listarSignosVitalesByIdPaciente(entityId);
	}

	@Override
	public CexCitaPacienteDTO obtenerCexCitaPaciente(Integer citaPacienteId) {
		return pacienteMybatis.obtenerCexCitaPaciente(citaPacienteId);
	}

	@Override
	public CitaEquipoDTO obtenerCoreCitaEquipo(Integer citaEquipoId) {
		return pacienteMybatis.obtenerCoreCitaEquipoPorId(citaEquipoId);
	}

	@Override
	public AgendaCupoDTO obtenerAgendaCupoTurnoId(Integer admAgendaCupoId) {
		return pacienteMybatis.obtenerAgendaCupoTurno(admAgendaCupoId);
	}
}
