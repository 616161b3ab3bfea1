/*
 * Drives the intraoperative calls of CirugiaService against the database: each test seeds rows
 * with inserta or jdbc, calls the service to save, list and remove records, and checks the results
 * through the service's information map and through direct SQL. The medication test builds a
 * hospital, a nursing role for the signed user, a surgery, an oxygen product and a drug with a
 * delivered supply line. It then records doses and annuls one. The transfusion and vital-sign
 * tests follow the same save, list, remove order, where each later call needs an id read back from
 * an earlier one. Each test creates its own surgery row.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.dto.CirugiaDTO;
import com.talvemex.his.mdb.BQR.dto.NCVEDTO;
import com.talvemex.his.mdb.BQR.services.CirugiaService;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.dto.TomaDTO;

import java.sql.Timestamp;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** What the nurse records during surgery: medication and oxygen given, transfusions and vital-sign readings. */
class CirugiaTransoperatorioTest extends PruebaPrograma {

	/**
	 * Service under test, injected from the Spring test context.
	 */
	@Autowired
	CirugiaService cirugiaService;

	@Test
	@SuppressWarnings("unchecked")
	void losMedicamentosYElOxigenoAdministradosSeRegistranYSeAnulan() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Enfermeria', ?, 1, 1)", hospital);
		// The username given to firma is the one later expected in usuario_anulacion, so the
		// signed user and its role must be set before any call that stamps a user.
		firma("91441", rol);
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS) VALUES (4)");
		int oxigeno = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, HOSPITAL_ID, CLASE_PRESTACION_ID) VALUES ('Oxigeno', 'O2', ?, 3)", hospital);
		// OXIGENO 1 marks this product as oxygen; listarMedicamentosOxigeno is expected to return
		// it and not the drug seeded with OXIGENO 0.
		jdbc.update("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID, OXIGENO) VALUES (?, 1)", oxigeno);
		int ketorolaco = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, CVE, HOSPITAL_ID, CLASE_PRESTACION_ID) VALUES ('Ketorolaco', 'K30', ?, 3)", hospital);
		jdbc.update("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID, OXIGENO, DOSIS) VALUES (?, 0, 30)", ketorolaco);
		// A supply request with ESTATUS_SOLICITUD 4 carrying a line of 2 units of the drug;
		// obtenerCexMed is expected to list that line, and its id is what a drug dose refers to.
		int entregada = inserta("INSERT INTO bqr_solicitud_ceye (CIRUGIA_ID, NUM_SOLICITUD, ESTATUS_SOLICITUD) VALUES (?, 1, 4)", cirugia);
		int surtido = inserta("INSERT INTO bqr_cirugia_prestacion (SOLICITUD_ID, MEDICAMENTOS_MATERIALES_ID, CANTIDAD, ESTATUS) VALUES (?, ?, 2, 1)", entregada, ketorolaco);

		List<NCVEDTO> oxigenos = (List<NCVEDTO>) cirugiaService.listarMedicamentosOxigeno().getInformacion().get("lista");
		assertEquals(List.of(oxigeno), oxigenos.stream().map(NCVEDTO::getPrductoPrestacionId).toList());
		CirugiaDTO c = new CirugiaDTO();
		c.setCirugiaId(cirugia);
		// obtenerCexMed is looked up by surgery, so only cirugiaId is set on the CirugiaDTO.
		List<NCVEDTO> surtidos = (List<NCVEDTO>) cirugiaService.obtenerCexMed(c).getInformacion().get("listaCeye");
		assertEquals(surtido, surtidos.get(0).getId());

		// a delivered drug is given against its list item; oxygen twice against one zero-quantity item of its own
		NCVEDTO dosis = new NCVEDTO();
		dosis.setCirugiaId(cirugia);
		// With cobroOxigeno 0 the dose is booked against an existing supply line, so
		// prductoPrestacionId carries the bqr_cirugia_prestacion id, not a product id.
		dosis.setCobroOxigeno(0);
		dosis.setPrductoPrestacionId(surtido);
		dosis.setCantidad(1f);
		dosis.setFecha(Timestamp.valueOf("2031-03-10 08:30:00"));
		cirugiaService.guardarAdminMedicamentos(dosis);
		NCVEDTO litros = new NCVEDTO();
		litros.setCirugiaId(cirugia);
		// With cobroOxigeno 1 the DTO names the oxygen product through medicamentoMaterialId
		// instead of a supply line.
		litros.setCobroOxigeno(1);
		litros.setMedicamentoMaterialId(oxigeno);
		litros.setCantidad(2.5f);
		cirugiaService.guardarAdminMedicamentos(litros);
		litros.setCobroOxigeno(1);
		// The second save of the same DTO must land on the same zero-quantity line: queryForObject
		// below throws if zero or several such lines exist for the oxygen.
		cirugiaService.guardarAdminMedicamentos(litros);
		int renglonOxigeno = jdbc.queryForObject("SELECT CIRUGIA_PRESTACION_ID FROM bqr_cirugia_prestacion WHERE CIRUGIA_ID = ? AND MEDICAMENTOS_MATERIALES_ID = ? AND CANTIDAD = 0", Integer.class, cirugia, oxigeno);
		// The 2.5 passed in is stored so that CANTIDAD = 2 matches, and a count of 2 shows both
		// saves sit under that one line.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_admin_medicamentos WHERE CIRUGIA_PRESTACION_ID = ? AND CANTIDAD = 2", Integer.class, renglonOxigeno));

		List<NCVEDTO> administrados = (List<NCVEDTO>) cirugiaService.obtenerAdminMed(c).getInformacion().get("adminMed");
		// Three administrations: the drug dose plus the two oxygen entries.
		assertEquals(3, administrados.size());
		// The drug entry is picked by its CVE; get() throws if the list lacks it.
		NCVEDTO ketorolacoDado = administrados.stream().filter(m -> "K30".equals(m.getCve())).findFirst().get();
		// Removal is an annulment: the row stays with ESTATUS 0 and the signed user in
		// usuario_anulacion, as the next query checks.
		cirugiaService.eliminarAdminMedicamentos(ketorolacoDado);
		assertEquals("91441", jdbc.queryForObject("SELECT usuario_anulacion FROM bqr_admin_medicamentos WHERE ADMIN_MEDICAMENTOS_ID = ? AND ESTATUS = 0", String.class, ketorolacoDado.getId()));
		administrados = (List<NCVEDTO>) cirugiaService.obtenerAdminMed(c).getInformacion().get("adminMed");
		// After the annulment obtenerAdminMed leaves the annulled drug row out, so only oxygen
		// entries remain.
		assertTrue(administrados.stream().allMatch(m -> "O2".equals(m.getCve())));
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasTransfusionesSeRegistranListanYQuitan() {
		firma("91442", 1);
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS) VALUES (4)");
		NCVEDTO bolsa = new NCVEDTO();
		bolsa.setCirugiaId(cirugia);
		bolsa.setNombre("PG-2031-17");
		// A transfusion is saved with only the surgery id and the bag label in nombre.
		cirugiaService.guardarTransfusion(bolsa);
		// listarTransfusion reads by the surgery id of the same DTO, under the key
		// "transfusiones".
		List<NCVEDTO> lista = (List<NCVEDTO>) cirugiaService.listarTransfusion(bolsa).getInformacion().get("transfusiones");
		assertEquals("PG-2031-17", lista.get(0).getNombre());
		// Unlike the medication annulment, this removal deletes the row: the count for the surgery
		// in bqr_transfunsion drops to 0.
		cirugiaService.eliminarTransfusion(lista.get(0));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_transfunsion WHERE BQR_CIRUGIA_ID = ?", Integer.class, cirugia));
	}

	@Test
	@SuppressWarnings("unchecked")
	void unaTomaDeSignosVitalesSeGuardaSeLeeYSeBorraConSusValores() {
		firma("91443", 1);
		int cirugia = inserta("INSERT INTO bqr_cirugia (ESTATUS) VALUES (4)");
		Timestamp hora = Timestamp.valueOf("2031-03-10 08:45:00");
		TomaDTO toma = new TomaDTO();
		toma.setCirugiaId(cirugia);
		toma.setFecha(hora);
		cirugiaService.guardarToma(toma);
		// guardarToma returns no id, so the toma id is read back from the list stored under
		// "exito".
		List<TomaDTO> tomas = (List<TomaDTO>) cirugiaService.obtenerTomas(toma).getInformacion().get("exito");
		int tomaId = tomas.get(0).getTomaId();

		CexSignosVitalesTomaDTO temperatura = new CexSignosVitalesTomaDTO();
		temperatura.setTomaId(tomaId);
		// Two readings use different AdmSignosVitalesId values so they are separate rows under the
		// same toma.
		temperatura.setAdmSignosVitalesId(3);
		temperatura.setValor(36.8f);
		temperatura.setFechaRegistro(hora);
		temperatura.setPacienteId(91443);
		cirugiaService.guardarCexSignoVitalToma(List.of(temperatura));
		List<CexSignosVitalesTomaDTO> valores = (List<CexSignosVitalesTomaDTO>) cirugiaService.obtenerSVTomas(temperatura).getInformacion().get("exito");
		assertEquals(36.8f, valores.get(0).getValor());
		CexSignosVitalesTomaDTO pulso = new CexSignosVitalesTomaDTO();
		pulso.setTomaId(tomaId);
		pulso.setAdmSignosVitalesId(4);
		pulso.setValor(80f);
		pulso.setFechaRegistro(hora);
		cirugiaService.guardarCexSignoVitalToma(List.of(pulso));
		CexSignosVitalesTomaDTO errado = new CexSignosVitalesTomaDTO();
		// The second reading's id is found by its VALOR of 80; queryForObject fails if none or
		// several match.
		errado.setSvTomaId(jdbc.queryForObject("SELECT SIGNO_VITAL_TOMA_ID FROM bqr_signo_vital_toma WHERE TOMA_ID = ? AND VALOR = 80", Integer.class, tomaId));
		// eliminarSignoVitalToma reports 1 under "exito" for the single reading removed.
		assertEquals(1, cirugiaService.eliminarSignoVitalToma(errado).getInformacion().get("exito"));
		// Only the first reading remains, so the delete touched that one row alone.
		assertEquals(List.of(36.8f), jdbc.queryForList("SELECT VALOR FROM bqr_signo_vital_toma WHERE TOMA_ID = ?", Float.class, tomaId));

		// eliminarToma needs the toma id on the DTO; afterwards neither the toma nor any of its
		// readings remain.
		toma.setTomaId(tomaId);
		cirugiaService.eliminarToma(toma);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_signo_vital_toma WHERE TOMA_ID = ?", Integer.class, tomaId));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_toma WHERE CIRUGIA_ID = ?", Integer.class, cirugia));
	}
}
