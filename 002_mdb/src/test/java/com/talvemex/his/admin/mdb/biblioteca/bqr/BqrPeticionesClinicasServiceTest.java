/*
 * Exercises BqrPeticionesClinicasService for a surgical request. The tests cover the teams offered
 * for a specialty, the latest weight and height taken during surgery, cancelling an external
 * referral or an interconsultation, and saving a new interconsultation. Each test seeds the
 * catalog and event rows it needs and calls one service method. It then checks the "listaEquipo",
 * "sv_bqr" or "exito" entry of the response together with the columns written. Distinct literal
 * patient ids keep the events of different tests apart.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.services.BqrPeticionesClinicasService;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** What a surgical request form reads: the active teams of a specialty and the patient's last weight and height in surgery. */
class BqrPeticionesClinicasServiceTest extends PruebaPrograma {

	@Autowired
	BqrPeticionesClinicasService bqrPeticionesClinicasService;

	@Test
	@SuppressWarnings("unchecked")
	void soloLosEquiposActivosDeLaEspecialidadSeOfrecen() {
		int servicio = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE) VALUES ('Cirugia general')");
		int activo = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS) VALUES ('Equipo A', 1)");
		int inactivo = inserta("INSERT INTO adm_equipo (NOMBRE, ESTATUS) VALUES ('Equipo B', 0)");
		// Both teams belong to the same specialty and differ only in ESTATUS, so a single result
		// shows that the inactive team is left out.
		jdbc.update("INSERT INTO adm_equipo_ser_especialidad (EQUIPO_ID, SERV_ESPECIALIDAD_ID) VALUES (?, ?), (?, ?)", activo, servicio, inactivo, servicio);
		AdmEquipoServEspecialidadDTO dto = new AdmEquipoServEspecialidadDTO();
		dto.setServEspecialidadId(servicio);
		// Each entry carries the team and specialty names, which the assertions read through
		// getNombreEquipo and getNombreServEsp.
		List<AdmEquipoServEspecialidadDTO> equipos = (List<AdmEquipoServEspecialidadDTO>) bqrPeticionesClinicasService.obtenerListaEquipos(dto).getInformacion().get("listaEquipo");
		assertEquals(1, equipos.size());
		assertEquals("Equipo A", equipos.get(0).getNombreEquipo());
		assertEquals("Cirugia general", equipos.get(0).getNombreServEsp());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elPesoYLaTallaSonLosDeLaUltimaTomaDelEvento() {
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (91461, 7)");
		int cirugia = inserta("INSERT INTO bqr_cirugia (EVENTO_ID, ESTATUS) VALUES (?, 4)", evento);
		jdbc.update("INSERT INTO adm_cat_un_medidad (UN_MEDIDA_ID, CVE, nombre) VALUES (91461, 'kg', 'Kilogramos')");
		// Sign 105 carries the kg unit and sign 100 has none. The unit's clave comes back under
		// unMedidadCve.
		jdbc.update("INSERT INTO adm_signos_vitales (SV_ID, UN_MEDIDA_ID) VALUES (105, 91461), (100, NULL)");
		int anterior = inserta("INSERT INTO bqr_toma (CIRUGIA_ID, FECHA_HORA_TOMA) VALUES (?, '2031-03-10 08:00:00')", cirugia);
		int ultima = inserta("INSERT INTO bqr_toma (CIRUGIA_ID, FECHA_HORA_TOMA) VALUES (?, '2031-03-10 10:00:00')", cirugia);
		// The 08:00 reading holds weight 70 and height 170, and the 10:00 reading holds only
		// weight 68.5. The expected value is therefore the later reading's 68.5, not 70.
		jdbc.update("INSERT INTO bqr_signo_vital_toma (TOMA_ID, SIGNO_VITA_P_ID, VALOR) VALUES (?, 105, 70), (?, 105, 68.5), (?, 100, 170)", anterior, ultima, anterior);

		List<Map<String, Object>> signos = (List<Map<String, Object>>) bqrPeticionesClinicasService.obtenerSignosVitalesBQRxEventoSRV(evento).getInformacion().get("sv_bqr");
		// the height was taken only in the earlier reading, so only the weight of the last one comes back
		assertEquals(1, signos.size());
		assertEquals("PESO", signos.get(0).get("cv"));
		assertEquals(68.5, ((Number) signos.get(0).get("valor")).doubleValue());
		assertEquals("kg", signos.get(0).get("unMedidadCve"));
	}

	@Test
	void laReferenciaExternaYLaInterconsultaSeCancelan() {
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID) VALUES (91462, 7, 1)");
		int referencia = inserta("INSERT INTO core_referencias_externas (TIPO, ESTATUS_PETICION_CLINICA_ID, EVENTO_ID) VALUES ('R', 1, ?)", evento);
		int inter = inserta("INSERT INTO core_interconsulta (ESTATUS_PETICION_ID, EVENTO_ID, SERV_ESP_SOLICITA_ID, PROF_SALUD_SOLICITA_ID, "
				+ "SERV_ESP_SOLICITADO_ID, PROF_SALUD_SOLICITADO_ID) VALUES (1, ?, 11, 21, 12, 22)", evento);
		// Signs in with role 1; the event belongs to hospital 1.
		firma("h5quirofano", 1);
		ListaPeticionesDTO cancela = new ListaPeticionesDTO();
		cancela.setTipoPeticion("R");
		cancela.setPeticionId(referencia);
		// The same ListaPeticionesDTO is reused: type "R" targets core_referencias_externas and
		// type "I" targets core_interconsulta, and both end with status 4.
		assertEquals(1, bqrPeticionesClinicasService.cambioEstatusPeticionClinica(cancela).getInformacion().get("exito"));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PETICION_CLINICA_ID FROM core_referencias_externas WHERE REFERENCIAS_EXTERNAS_ID = ?", Integer.class, referencia));
		cancela.setTipoPeticion("I");
		cancela.setPeticionId(inter);
		assertEquals(1, bqrPeticionesClinicasService.cambioEstatusPeticionClinica(cancela).getInformacion().get("exito"));
		assertEquals(4, jdbc.queryForObject("SELECT ESTATUS_PETICION_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, inter));
		// the requested specialty and professional are kept as they were
		assertEquals(List.of(11, 21, 12, 22), solicitud(inter));
	}

	@Test
	void laInterconsultaGuardaLaEspecialidadYElProfesionalSolicitados() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		jdbc.update("INSERT INTO nom_cat_perfil (PERFIL_ID, NOMBRE) VALUES (1, 'Medico')");
		firma("h5cirujano", inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Cirujano', ?, 1, 1)", hospital));
		// Seeds a folio counter with clave INT for the hospital before the interconsultation is
		// saved.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('0', '3', ?, 'INT', 13)", hospital);
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, HOSPITAL_ID) VALUES (91463, 7, ?)", hospital);
		CoreInterconsultaDTO dto = new CoreInterconsultaDTO();
		dto.setIdEvento(evento);
		dto.setIdServEspeSolicita(11);
		dto.setIdProfesionalSolicita(21);
		dto.setIdServEspeResp(12);
		dto.setIdProfesionalResp(22);
		assertEquals(1, bqrPeticionesClinicasService.guardarInterconsultas(dto).getInformacion().get("exito"));
		// queryForObject requires exactly one row, so the save must create a single
		// interconsultation for the event.
		int inter = jdbc.queryForObject("SELECT INTERCONSULTA_ID FROM core_interconsulta WHERE EVENTO_ID = ?", Integer.class, evento);
		assertEquals(List.of(11, 21, 12, 22), solicitud(inter));
		// nobody has answered yet
		assertNull(jdbc.queryForObject("SELECT PROF_SALUD_RESPUESTA_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", Integer.class, inter));
	}

	/** Requesting specialty and professional, then the requested ones. */
	private List<Object> solicitud(int inter) {
		// Spring's queryForMap keeps the columns in SELECT order, so values() can be compared by
		// position with a List.of literal. It throws if the id matches no row.
		return new ArrayList<>(jdbc.queryForMap("SELECT SERV_ESP_SOLICITA_ID, PROF_SALUD_SOLICITA_ID, SERV_ESP_SOLICITADO_ID, "
				+ "PROF_SALUD_SOLICITADO_ID FROM core_interconsulta WHERE INTERCONSULTA_ID = ?", inter).values());
	}
}
