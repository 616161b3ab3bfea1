/*
 * Runs CirugiaService against the database. Each test seeds rows through the inherited inserta
 * helper, whose int result serves as the new row's id. Each test also calls firma with a username
 * and a role id; that username is what the service stores as the registering and annulling user.
 * The tests then check both the response maps and the stored rows through jdbc. The first test
 * takes one request through saving, the read methods, annulment and reversion, so its steps must
 * run in that order. The others cover diagnoses taken from an event, the surgical team rows, the
 * surgeon pickers and the request sheet data.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.dto.PersonalCirugiaDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The surgeon's request for a surgery: saved with its diagnoses, procedures and surgeon, listed, annulled and reverted. */
class CirugiaSolicitudTest extends PruebaPrograma {

	@Autowired
	CirugiaService cirugiaService;

	@Test
	@SuppressWarnings("unchecked")
	void laSolicitudSeGuardaSeListaSeAnulaYSeRevierte() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		// The role's hospital is the one just inserted, and the saved request points to that same
		// hospital.
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Cirujano', ?, 1, 1)", hospital);
		// Sets "91401" as the acting user, which the checks on SOL_USUARIO_REGISTRO and
		// SOL_USUARIO_ANULACION expect to find in the row.
		firma("91401", rol);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rosa', 'Luna')");
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Apendicitis aguda', 'K35X')");
		int cie9 = inserta("INSERT INTO nom_cat_cie_9 (DESCRIP, CVE_PROC) VALUES ('Apendicectomia', '4709')");
		// The request's procedures are ids of bqr_tipo_procedimiento_cie9 rows, not raw CIE-9 ids.
		// That is why the procedure lookups later return the name and code of cie9 through this
		// link.
		int tipoCie9 = inserta("INSERT INTO bqr_tipo_procedimiento_cie9 (TIPO_PROCEDIMIENTO_ID, CIE_9_ID) VALUES (5, ?)", cie9);
		int cirujano = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Rios')");
		CirugiaDTO dto = new CirugiaDTO();
		dto.setPacienteId(paciente);
		dto.setSolHospitalId(hospital);
		dto.setSolCirujanoId(cirujano);
		dto.setSolDuracion(60);
		dto.setListaDiagnosticos(List.of(cie10));
		dto.setListaProcedimientos(List.of(tipoCie9));

		// A successful save puts 1 under "exito" in the response's informacion map.
		assertEquals(1, cirugiaService.guardarCirugia(dto).getInformacion().get("exito"));
		// queryForObject needs exactly one row. It throws if the patient has no request or has
		// more than one, so the save must create a single bqr_cirugia row.
		int cirugia = jdbc.queryForObject("SELECT CIRUGIA_ID FROM bqr_cirugia WHERE PACIENTE_ID = ?", Integer.class, paciente);
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS, ESTATUS_CEYE, SOL_USUARIO_REGISTRO FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		// A new request is expected to start with 1 in both ESTATUS and ESTATUS_CEYE.
		assertEquals(1, fila.get("ESTATUS"));
		assertEquals(1, fila.get("ESTATUS_CEYE"));
		assertEquals("91401", fila.get("SOL_USUARIO_REGISTRO"));

		// An empty CirugiaDTO is passed as the filter, and the new request must still appear, with
		// the patient's first name and surname joined by a space.
		List<CirugiaDTO> solicitudes = (List<CirugiaDTO>) cirugiaService.listarCirugiaSolicitud(new CirugiaDTO()).getInformacion().get("listaSolicitudCirugia");
		assertTrue(solicitudes.stream().anyMatch(c -> c.getCirugiaId() == cirugia && "Rosa Luna".equals(c.getNombrePaciente())));
		CirugiaDTO consulta = new CirugiaDTO();
		consulta.setCirugiaId(cirugia);
		// Diagnoses come in two forms. The CVE variant returns NCVEDTO objects that carry the
		// code, and the plain variant returns only the names as strings.
		assertEquals("K35X", ((List<NCVEDTO>) cirugiaService.listarDiagnosticosCVE(consulta).getInformacion().get("listaDiagnostico")).get(0).getCve());
		assertEquals(List.of("Apendicitis aguda"), cirugiaService.listarDiagnosticos(consulta).getInformacion().get("listaDiagnostico"));
		assertEquals(List.of("Apendicectomia"), cirugiaService.listarProcedimientos(consulta).getInformacion().get("listaProcedimientos"));
		assertEquals("4709", ((List<NCVEDTO>) cirugiaService.listarProcedimientosCVE(consulta).getInformacion().get("listaProcedimientos")).get(0).getCve());
		// The surgeon set as solCirujanoId on save comes back as the first team member, with name
		// and paternal surname joined.
		List<PersonalCirugiaDTO> equipo = (List<PersonalCirugiaDTO>) cirugiaService.obtenerEquipo(consulta).getInformacion().get("listaEquipo");
		assertEquals(cirujano, equipo.get(0).getPersonalId());
		assertEquals("Ana Rios", equipo.get(0).getPersonal());

		// Annulment reads the reason from the same query DTO, so the reason must be set before
		// anularCirugia is called.
		consulta.setSolMotivoAnulacionId(2);
		assertEquals(EstatusResponse.OK.getEstatus(), cirugiaService.anularCirugia(consulta).getEstatus());
		fila = jdbc.queryForMap("SELECT ESTATUS, PAC_ESTATUS, SOL_USUARIO_ANULACION, SOL_MOTIVO_ANULACION_ID, PACIENTE_ID, SOL_DURACION FROM bqr_cirugia WHERE CIRUGIA_ID = ?", cirugia);
		// After annulment the row is expected to hold 3 in ESTATUS and 5 in PAC_ESTATUS. The
		// acting user and the reason are also recorded.
		assertEquals(3, fila.get("ESTATUS"));
		assertEquals(5, fila.get("PAC_ESTATUS"));
		assertEquals("91401", fila.get("SOL_USUARIO_ANULACION"));
		assertEquals(2, fila.get("SOL_MOTIVO_ANULACION_ID"));
		// The patient and the duration must survive annulment unchanged. PACIENTE_ID is compared
		// with the string form of the id, so the column must come back as text.
		assertEquals(String.valueOf(paciente), fila.get("PACIENTE_ID"));
		assertEquals(60, fila.get("SOL_DURACION"));

		// Reverting the annulled request is expected to set ESTATUS to 4, not back to the earlier
		// 1.
		cirugiaService.revertirCirugia(consulta);
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS FROM bqr_cirugia WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
	}

	@Test
	void unaSolicitudDeEventoTomaSusDiagnosticosYLaDeUnEventoTipo2SeAtaAlPaciente() {
		// This role has no HOSPITAL_ID, unlike the roles in the other tests.
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, PERFIL_ID, ESTATUS) VALUES ('Cirujano', 1, 1)");
		firma("91402", rol);
		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Colecistitis', 'K81')");
		// INSERT IGNORE keeps the seed from failing when event type 3 already exists. The event
		// below depends on that type.
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_evento (TIPO_EVENTO_ID, NOMBRE) VALUES (3, 'Hospitalizacion')");
		int tipoDiagnostico = inserta("INSERT INTO nom_cat_tipo_diagnostico (NOMBRE) VALUES ('Principal')");
		// The patient id 91402 is a literal number, and no pac_paciente row is inserted for it
		// here.
		int episodio = inserta("INSERT INTO pac_episodio (PACIENTE_ID) VALUES (91402)");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, EPISODIO_ID) VALUES (91402, 3, ?)", episodio);
		// This event diagnosis, with ESTATUS 1, is the one the request is expected to copy when no
		// diagnosis list is given.
		int diagnostico = inserta("INSERT INTO pac_diagnostico_evento (CIE_10_ID, EVENTO_ID, TIPO_DIAGNOSTICO_ID, ESTATUS) VALUES (?, ?, ?, 1)", cie10, evento, tipoDiagnostico);
		CirugiaDTO dto = new CirugiaDTO();
		dto.setEventoId(evento);
		// Only procedures are set. With no listaDiagnosticos, the service must take the diagnoses
		// from the event.
		dto.setListaProcedimientos(List.of(1));
		assertEquals(1, cirugiaService.guardarCirugia(dto).getInformacion().get("exito"));
		int cirugia = jdbc.queryForObject("SELECT CIRUGIA_ID FROM bqr_cirugia WHERE EVENTO_ID = ?", Integer.class, evento);
		// The copied diagnosis is stored with TIPO 1 and keeps a reference to the event diagnosis
		// row, not just the CIE-10 id.
		assertEquals(diagnostico, jdbc.queryForObject("SELECT DIAGNOSTICO_EVENTO_ID FROM bqr_cirugia_diagnostico WHERE CIRUGIA_ID = ? AND TIPO = 1", Integer.class, cirugia));

		// an event without diagnoses is refused
		int sinDiagnosticos = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91402, 3)");
		// The same dto is reused, still without a diagnosis list. The save therefore has nothing
		// to fall back on and must return the ERROR status.
		dto.setEventoId(sinDiagnosticos);
		assertEquals(EstatusResponse.ERROR.getEstatus(), cirugiaService.guardarCirugia(dto).getEstatus());

		// an outpatient event (tipo 2) is not kept: the request is tied to its patient
		int consulta = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91403, 2)");
		dto.setEventoId(consulta);
		// Here the diagnoses come from the dto. The expected row then holds the CIE-10 id
		// directly.
		dto.setListaDiagnosticos(List.of(cie10));
		cirugiaService.guardarCirugia(dto);
		// The row is found by the event's patient, 91403. queryForMap also needs exactly one such
		// row.
		Map<String, Object> fila = jdbc.queryForMap("SELECT EVENTO_ID, CIRUGIA_ID FROM bqr_cirugia WHERE PACIENTE_ID = 91403");
		assertNull(fila.get("EVENTO_ID"));
		assertEquals(cie10, jdbc.queryForObject("SELECT CIE_10_ID FROM bqr_cirugia_diagnostico WHERE CIRUGIA_ID = ?", Integer.class, fila.get("CIRUGIA_ID")));
	}

	@Test
	@SuppressWarnings("unchecked")
	void elEquipoQuirurgicoSeAgregaCambiaYQuita() {
		firma("91404", 1);
		// The surgery row is inserted directly with ESTATUS 2, without going through
		// guardarCirugia.
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS) VALUES (2)");
		int ayudante = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Luis', 'Mar')");
		int anestesiologo = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Sol')");
		PersonalCirugiaDTO personal = new PersonalCirugiaDTO();
		personal.setCirugiaId(cirugia);
		personal.setPersonalId(ayudante);
		personal.setRolId(2);
		cirugiaService.guardarPersonal(personal);
		// The single-row query proves that guardarPersonal adds exactly one team row.
		int fila = jdbc.queryForObject("SELECT CIRUGIA_PERSONAL_ID FROM bqr_cirugia_personal WHERE CIRUGIA_ID = ?", Integer.class, cirugia);

		// Setting the row id makes modicficarPersonal change that row in place. The later size
		// check of 1 shows that no second row is added.
		personal.setCirugiaPersonalId(fila);
		personal.setPersonalId(anestesiologo);
		personal.setRolId(3);
		cirugiaService.modicficarPersonal(personal);
		CirugiaDTO consulta = new CirugiaDTO();
		consulta.setCirugiaId(cirugia);
		List<PersonalCirugiaDTO> equipo = (List<PersonalCirugiaDTO>) cirugiaService.obtenerEquipo(consulta).getInformacion().get("listaEquipo");
		assertEquals(1, equipo.size());
		assertEquals(anestesiologo, equipo.get(0).getPersonalId());
		// The role is read straight from the table, because the team list is checked only for the
		// staff id.
		assertEquals(3, jdbc.queryForObject("SELECT ROL_ID FROM bqr_cirugia_personal WHERE CIRUGIA_PERSONAL_ID = ?", Integer.class, fila));

		// The same DTO still carries cirugiaPersonalId, which identifies the row to delete. A
		// count of 0 afterwards means it was removed.
		cirugiaService.eliminarPersonal(personal);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_cirugia_personal WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
	}

	@Test
	@SuppressWarnings("unchecked")
	void elFormularioOfreceLasEspecialidadesQuirurgicasYSusCirujanosDelPerfilDelUsuario() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		int perfil = inserta("INSERT INTO nom_cat_perfil (NOMBRE) VALUES ('Cirujano')");
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Cirujano', ?, ?, 1)", hospital, perfil);
		firma("91405", rol);
		// The basic service has MEDICO set to 1 and belongs to the test hospital. The single
		// specialty expected for the hospital hangs off it.
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, MEDICO, ESTATUS, NOMBRE) VALUES (?, 1, 1, 'Cirugia')", hospital);
		int especialidad = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, SERV_BASICO_ID, ESTATUS) VALUES ('Cirugia general', ?, 1)", basico);
		int cirujano = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Rios')");
		int noOpera = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Juan', 'Gil')");
		// Both staff members share the specialty and differ only in FLAG_ATENCION_CIRUGIA, 1
		// against 0. Each picker is expected to return only the flagged one.
		for (int[] p : new int[][] { { cirujano, 1 }, { noOpera, 0 } }) {
			int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, FLAG_ATENCION_CIRUGIA) VALUES (?, ?)", p[0], p[1]);
			jdbc.update("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?)", datos, especialidad);
		}
		// Links the surgeon to the signed-in role through a professional user. This gives
		// personalCirugiaRol a staff-to-role path to match.
		int usuarioProfesional = inserta("INSERT INTO adm_usuario_profesional (agente_id) VALUES (?)", cirujano);
		jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", usuarioProfesional, rol);

		List<Object> especialidades = (List<Object>) cirugiaService.servEspecialidadCirugia(hospital).getInformacion().get("servEspecialidadCirugia");
		assertEquals(1, especialidades.size());
		List<AdmPersonalDTO> cirujanos = (List<AdmPersonalDTO>) cirugiaService.personalCirugia(especialidad).getInformacion().get("personalCirugia");
		// Only getAdmProfSaludGralId is compared, and it must equal the adm_personal id stored in
		// ADM_PROF_SALUD_GRAL_ID.
		assertEquals(List.of(cirujano), cirujanos.stream().map(c -> c.getAdmProfSaludGralId()).toList());
		cirujanos = (List<AdmPersonalDTO>) cirugiaService.personalCirugiaRol(especialidad).getInformacion().get("personalCirugia");
		assertEquals(List.of(cirujano), cirujanos.stream().map(c -> c.getAdmProfSaludGralId()).toList());
	}

	@Test
	@SuppressWarnings("unchecked")
	void laHojaDeSolicitudReuneAlPacienteDelEventoConSuExpediente() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Cirujano', ?, 1, 1)", hospital);
		firma("91406", rol);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Rosa', 'Luna')");
		// The record number is tied to both the patient and the hospital. The patient read through
		// the event is expected to carry it.
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-91406', ?, ?)", paciente, hospital);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID) VALUES (?, 3, ?)", paciente, hospital);
		CirugiaDTO dto = new CirugiaDTO();
		dto.setEventoId(evento);
		Map<String, Object> hoja = cirugiaService.obtenerPacienteHospital(dto).getInformacion();
		PacPacienteDTO delEvento = (PacPacienteDTO) hoja.get("paciente");
		assertEquals("Rosa", delEvento.getNombre());
		assertEquals("EXP-91406", delEvento.getNoExpediente());
		// No vital signs are inserted for the event, so the latest-reading lookup is expected to
		// be empty.
		assertTrue(cirugiaService.obtenerUltimaTomaSVJson(evento).isEmpty());
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('91406', 1)");
		// Links the user row to a staff member. obtenerXUsername is expected to return that staff
		// member's surnames.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Ana', 'Rios')"));
		assertEquals("Rios", ((List<NombreCompletoDTO>) cirugiaService.obtenerXUsername("91406").getInformacion().get("usuario")).get(0).getPaterno());
		// The role link is inserted just before the hospital lookup. The name expected there is
		// that of the role's hospital.
		jdbc.update("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES ((SELECT USER_PROFESIONAL_ID FROM adm_usuario_profesional WHERE user_id = ?), ?)", usuario, rol);
		assertEquals("Hospital BQR", ((ReporteDatosHospitalDTO) cirugiaService.obtenerDatosHospital().getInformacion().get("hospitalGUS")).getNombre());
	}
}
