package com.talvemex.his.admin.mdb.biblioteca.intercambio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.intercambio.dto.DatosPacienteDTO;
import com.talvemex.his.mdb.intercambio.services.PGSService;

/** The checks and lookups of the PGS exchange service, for the hospital of the signed-in user. */
class PGSServiceTest extends PruebaPrograma {

	@Autowired
	private PGSService pgsService;

	private int hospital;
	private int paciente;

	/** A hospital with a role for the signed-in user and a patient with a CURP and a record there. */
	private void datos() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital PGS')");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'Medico', 1)", hospital);
		int entidad = inserta("INSERT INTO nom_cat_entidades (CVE, nombre) VALUES ('09', 'CIUDAD DE MEXICO')");
		int nacionalidad = inserta("INSERT INTO nom_cat_nacionalidades (PAIS, CODIGO_PAIS) VALUES ('MEXICO', 'MEX')");
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, CURP, SEXO_ID, ENTIDAD_NAC_ID, NACIONALIDAD_ID) "
				+ "VALUES ('Ana', 'Ruiz', 'RUSA800504MDFZLN09', 2, ?, ?)", entidad, nacionalidad);
		inserta("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-1', ?, ?)", paciente, hospital);
		firma("medico.pgs", rol);
	}

	@Test
	void pacienteDelHospital() {
		datos();
		assertEquals("RUSA800504MDFZLN09", pgsService.validarPacienteHospital(paciente).getCurp());
	}

	/** A missing patient fails with "P", a patient with no record in the user's hospital with "E". */
	@Test
	void pacienteAusenteOSinExpediente() {
		datos();
		int otro = inserta("INSERT INTO pac_paciente (NOMBRE, CURP) VALUES ('Luis', 'LUXX800101HDFXXX01')");
		assertEquals("P", assertThrows(RuntimeException.class, () -> pgsService.validarPacienteHospital(otro + 1000)).getMessage());
		assertEquals("E", assertThrows(RuntimeException.class, () -> pgsService.validarPacienteHospital(otro)).getMessage());
	}

	@Test
	void enviosDelHospital() {
		datos();
		jdbc.update("INSERT INTO bitacora_intercambio_informacion (FECHA_REGISTRO, HOSPITAL_ID, PACIENTE_ID, TIPO_FORMATO) "
				+ "VALUES (NOW(), ?, ?, 'PGS')", hospital, String.valueOf(paciente));
		RespuestaGenerica r = pgsService.validarPGS();
		assertEquals(1, ((Number) r.getInformacion().get("T0")).intValue());
	}

	/** Type 1 keeps the patients of the hospital logged with a first sending (T0), type 2 those logged with TN. */
	@SuppressWarnings("unchecked")
	@Test
	void previsualizacionPorTipoDeEnvio() {
		datos();
		jdbc.update("INSERT INTO bitacora_paciente_pgs (id_paciente, tipo_envio, fecha_registro) VALUES (?, 'T0', NOW())", paciente);
		DatosPacienteDTO dto = new DatosPacienteDTO();
		dto.setPacienteId(1);
		List<Map> lista = (List<Map>) pgsService.mostrarPrevisualizacion(dto).getInformacion().get("lista");
		assertEquals(1, lista.size());
		assertEquals("EXP-1", lista.get(0).get("noExpediente"));
		dto.setPacienteId(2);
		assertEquals(0, ((List<Map>) pgsService.mostrarPrevisualizacion(dto).getInformacion().get("lista")).size());
	}
}
