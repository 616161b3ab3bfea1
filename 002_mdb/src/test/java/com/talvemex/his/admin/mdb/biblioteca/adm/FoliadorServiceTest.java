/*
 * Checks the folio service against catalogue and foliador rows the tests write themselves.
 * obtenSecuencia takes the type id first and the hospital id second. It returns the key followed
 * by the next sequence padded with zeros, writes the new padded value back, and gives null when
 * the hospital has no foliador of that type. guardarFoliadores gives a new hospital one foliador
 * for each catalogue type.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.services.adm.FoliadorService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Folio sequences of the library, as its callers draw them: tipo first, hospital second. */
class FoliadorServiceTest extends PruebaPrograma {

	/**
	 * The hospital every test draws from; the second test puts its foliador under HOSPITAL + 1 so
	 * the lookup here misses it.
	 */
	private static final int HOSPITAL = 990001;

	@Autowired
	private FoliadorService foliadorService;

	@Test
	void obtenSecuenciaDaLaClaveConLaSiguienteSecuenciaYLaGuarda() {
		int tipo = inserta("INSERT INTO nom_cat_tipo_foliador (NOMBRE, cve) VALUES ('Receta', 'REC')");
		inserta("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('41', '6', ?, 'REC', ?)",
				HOSPITAL, tipo);

		// With SECUENCIA '41' and CEROS '6': 41 + 1 = 42, padded to six digits is 000042, and
		// prefixed by CVE 'REC' it is REC000042.
		assertEquals("REC000042", foliadorService.obtenSecuencia(tipo, HOSPITAL));
		assertEquals("REC000043", foliadorService.obtenSecuencia(tipo, HOSPITAL));
		// The stored SECUENCIA keeps its padding, '000043', not the plain number 43.
		assertEquals("000043", jdbc.queryForObject(
				"SELECT SECUENCIA FROM foliador WHERE HOSPITAL_ID = ? AND TIPO_FOLIADOR_ID = ?", String.class, HOSPITAL, tipo));
	}

	@Test
	void sinFoliadorDelHospitalNoHayFolio() {
		int tipo = inserta("INSERT INTO nom_cat_tipo_foliador (NOMBRE, cve) VALUES ('Receta', 'REC')");
		inserta("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('1', '6', ?, 'REC', ?)",
				HOSPITAL + 1, tipo);

		// The only foliador of this type belongs to HOSPITAL + 1, so the lookup for HOSPITAL
		// yields null.
		assertNull(foliadorService.obtenSecuencia(tipo, HOSPITAL));
	}

	@Test
	void guardarFoliadoresDaUnFoliadorDeCadaTipoAlHospitalNuevo() {
		int tipo = inserta("INSERT INTO nom_cat_tipo_foliador (NOMBRE, cve) VALUES ('Evento', 'EV')");
		int tipos = jdbc.queryForObject("SELECT COUNT(*) FROM nom_cat_tipo_foliador", Integer.class);

		// The service returns 1, while the row count below is compared against every type in the
		// catalogue, not just the one this test added.
		assertEquals(1, foliadorService.guardarFoliadores(HOSPITAL));
		assertEquals(tipos, jdbc.queryForObject("SELECT COUNT(*) FROM foliador WHERE HOSPITAL_ID = ?", Integer.class, HOSPITAL));
		// A new foliador yields sequence 1 as its first folio, padded to six digits behind the
		// key: 'EV000001'.
		assertEquals("EV000001", foliadorService.obtenSecuencia(tipo, HOSPITAL));
	}
}
