/*
 * Saves a hospital through guardarHospital and checks the rows created around it. A foliador type
 * is added first, so the count comparison covers at least one type. After the save the DTO carries
 * the new hospital id. The queries use that id to find the hospital's foliadores and the NSE
 * agreements reached through its insurer rows.
 */
package com.talvemex.his.admin.mdb.biblioteca.adm;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.adm.HospitalService;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** A new hospital gets its client, role, foliadores, private insurer and NSE agreements. */
class HospitalServiceTest extends PruebaPrograma {

	@Autowired
	private HospitalService hospitalService;

	@Test
	void guardarHospitalLeDaUnFoliadorDeCadaTipoYSusConveniosNse() {
		inserta("INSERT INTO nom_cat_tipo_foliador (NOMBRE, cve) VALUES ('Episodio', 'EP')");
		HospitalDTO hospital = new HospitalDTO();
		hospital.setNombre("Hospital de prueba");
		hospital.setNombreCorto("HPRUEBA");
		hospital.setClientId(7001);
		hospital.setRoleId(7002);
		hospital.setIdTipoHospsital(2);
		hospital.setNseTipoHospital(3);

		RespuestaGenerica respuesta = hospitalService.guardarHospital(hospital);

		assertEquals(EstatusResponse.OK.getEstatus(), respuesta.getEstatus());
		// guardarHospital writes the generated id into the DTO it was given, and the test reads it
		// from there.
		int id = hospital.getHospitalId();
		// Expects one foliador per catalogue type, including any types the catalogue held before
		// 'Episodio' was added.
		assertEquals(jdbc.queryForObject("SELECT COUNT(*) FROM nom_cat_tipo_foliador", Integer.class),
				jdbc.queryForObject("SELECT COUNT(*) FROM foliador WHERE HOSPITAL_ID = ?", Integer.class, id));
		// Agreements reach the hospital only through core_aseguradora_hospital; exactly three
		// whose cve starts with NSE are expected.
		assertEquals(3, jdbc.queryForObject("SELECT COUNT(*) FROM pac_convenio_aseguradora c "
				+ "JOIN core_aseguradora_hospital a ON c.aseguradora_hospital_id = a.aseguradora_hospital_id "
				+ "WHERE a.hospital_id = ? AND c.cve LIKE 'NSE%'", Integer.class, id));
	}
}
