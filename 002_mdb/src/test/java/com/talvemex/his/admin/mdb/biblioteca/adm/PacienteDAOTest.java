/*
 * Exercises the patient DAO and its MyBatis mapper against rows each test writes itself. Before
 * every test one patient gets an event in HOSPITAL and two records (expedientes), one in HOSPITAL
 * and one in HOSPITAL + 1. The tests check record lookup by event and by hospital, address
 * filtering by cve and status, the patient JSON taken from the event, CURP counting, and how an
 * external referral is listed among the event's actions.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.ResumenActuacionesDTO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The patient DAO that some forty services share, on rows of MariaDB. */
class PacienteDAOTest extends PruebaPrograma {

	/**
	 * Hospital of the event; the second record sits in HOSPITAL + 1, so a lookup that ignored the
	 * hospital would show up.
	 */
	private static final int HOSPITAL = 990011;

	@Autowired
	private PacienteDAO pacienteDAO;

	@Autowired
	private PacienteMybatis pacienteMybatis;

	/**
	 * Ids of the patient and event rows that paciente creates before each test.
	 */
	private int pacienteId;
	private int eventoId;

	@BeforeEach
	void paciente() {
		pacienteId = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP, estatus) VALUES ('Rosa', 'Lira', 'LIRR800101MDFXXX01', 1)");
		eventoId = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, NO_EVENTO) VALUES (?, ?, 'EV1')", pacienteId, HOSPITAL);
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-7', ?, ?)", pacienteId, HOSPITAL);
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-OTRO', ?, ?)", pacienteId, HOSPITAL + 1);
	}

	@Test
	void elExpedienteEsElDelPacienteDelEventoEnSuHospital() {
		PacExpedienteDTO porEvento = pacienteDAO.obtenerExpedienteHospitalMyBatis(eventoId);
		// The overload with patient and hospital picks the record of the hospital given, here the
		// other one, 'EXP-OTRO'.
		PacExpedienteDTO porPacienteYHospital = pacienteDAO.obtenerExpedienteHospitalMyBatis(pacienteId, HOSPITAL + 1);

		assertEquals("EXP-7", porEvento.getNoExpediente());
		assertEquals("EXP-OTRO", porPacienteYHospital.getNoExpediente());
		// An event id that matches no row gives null, not an exception.
		assertNull(pacienteDAO.obtenerExpedienteHospitalMyBatis(-1));
	}

	@Test
	void lasDireccionesSeFiltranPorSuTipoYTraenSusCatalogos() {
		int estado = inserta("INSERT INTO nom_cat_entidades (DESCRIPCION, CVE, estatus) VALUES ('Jalisco', '14', 1)");
		// Only this address has ESTADO_ID and NO_EXT, so the state name and the PDF values can
		// come from nowhere else.
		int normal = inserta("INSERT INTO direccion (CALLE, NO_EXT, ESTADO_ID, ESTATUS, CVE, FECHA_REGISTRO) VALUES ('Juarez', '12', ?, 1, 'Normal', NOW())", estado);
		int otra = inserta("INSERT INTO direccion (CALLE, ESTATUS, CVE, FECHA_REGISTRO) VALUES ('Hidalgo', 1, 'Otra', NOW())");
		// Same cve as the first address but ESTATUS 0; leaving it out is why 'Normal' yields one
		// address, not two.
		int baja = inserta("INSERT INTO direccion (CALLE, ESTATUS, CVE, FECHA_REGISTRO) VALUES ('Morelos', 0, 'Normal', NOW())");
		for (int d : new int[] { normal, otra, baja }) {
			// All three are linked to the patient with agent type 2 and status 1, so only the
			// address rows themselves differ.
			inserta("INSERT INTO agente_direccion (AGENTE_ID, TIPO_AGENTE_ID, ESTATUS, DIRECCION_ID) VALUES (?, 2, 1, ?)", pacienteId, d);
		}
		AgenteDireccionDTO agente = new AgenteDireccionDTO();
		agente.setAgenteId(pacienteId);

		List<DireccionDTO> normales = pacienteDAO.listaDireccionByIdPaciente(agente, "Normal");
		// A raw Map as the DAO returns it; the state name is under 'estado' and the street number
		// under 'noExt'.
		Map pdf = pacienteDAO.listarDireccionesPDF(pacienteId, "Normal");

		assertEquals(1, normales.size());
		assertEquals("Juarez", normales.get(0).getCalle());
		assertEquals("Jalisco", normales.get(0).getNomCatEntidades().getDescripcion());
		// The cve filter works for other values too: 'Otra' returns the Hidalgo address.
		assertEquals("Hidalgo", pacienteDAO.listaDireccionByIdPaciente(agente, "Otra").get(0).getCalle());
		assertEquals("Jalisco", pdf.get("estado"));
		assertEquals("12", pdf.get("noExt"));
	}

	@Test
	void elJsonDelPacienteSaleDelEventoYNoHayJsonSinEvento() {
		String porEvento = pacienteDAO.obtenerJsonPacienteMyBatis(eventoId);

		// The JSON is checked by substring, with the full text as the failure message.
		assertTrue(porEvento.contains("\"nombre\":\"Rosa\""), porEvento);
		assertTrue(porEvento.contains("LIRR800101MDFXXX01"), porEvento);
		assertNull(pacienteDAO.obtenerJsonPacienteMyBatis(-1));
	}

	@Test
	void laCurpRegistradaSeCuenta() {
		assertEquals(1, pacienteDAO.validaExistenciaCurp("LIRR800101MDFXXX01"));
		// A CURP with no patient row counts 0.
		assertEquals(0, pacienteDAO.validaExistenciaCurp("NOEX000000HDFXXX09"));
	}

	@Test
	void laReferenciaExternaDelEventoListaSuEspecialidadComoLaQueLaCrea() {
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Cardiologia')");
		// The referral's id is not used later, so plain jdbc.update is enough.
		jdbc.update("INSERT INTO core_referencias_externas (TIPO, SERV_ESPECIALIDAD_ID, EVENTO_ID) VALUES ('R', ?, ?)", especialidad, eventoId);
		List<ResumenActuacionesDTO> actuaciones = pacienteMybatis.listarActuacionesEvento(eventoId);
		assertEquals(1, actuaciones.size());
		// The referral's specialty appears as the creating service, and the treating service stays
		// null.
		assertEquals("Cardiologia", actuaciones.get(0).getServCrea());
		assertNull(actuaciones.get(0).getServTrat());
	}
}
