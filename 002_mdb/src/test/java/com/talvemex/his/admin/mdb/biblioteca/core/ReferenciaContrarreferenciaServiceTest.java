/*
 * Checks ReferenciaContrarreferenciaService against the database, using the jdbc template and the
 * inserta and firma helpers of PruebaPrograma. The first test saves a referral, then a
 * counter-referral, then an ambulance transfer, and reads each row back by the fixed keys it set.
 * The second builds two hospitals, a role bound to one of them and a patient with a record in
 * each, then asks for the patient's name and record number. Each test calls firma before it uses
 * the service, so the signed-in user and role are set when the service runs.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.ReferenciaContrarreferenciaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaDTO;
import com.talvemex.his.mdb.Core.services.ReferenciaContrarreferenciaService;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Referral, counter-referral and ambulance transfer saved by the signed-in user; the patient's name and record. */
class ReferenciaContrarreferenciaServiceTest extends PruebaPrograma {

	/**
	 * Role id passed to firma. The second test also inserts it into adm_cat_rol, tied to a
	 * hospital, and that hospital decides which record number comes back.
	 */
	private static final int ROL = 9510;

	@Autowired
	ReferenciaContrarreferenciaService servicio;

	@Test
	void referenciaContrarreferenciaYTrasladoQuedanGuardados() {
		// Signs in before saving; this user name is the value checked below in usuario_registro.
		firma("medico.refb", ROL);
		ReferenciaContrarreferenciaDTO ref = new ReferenciaContrarreferenciaDTO();
		ref.setUrgente("1");
		ref.setEventoId(95101);
		ref.setMotivoDescripcion("Valoracion refb");
		ref.setNombreHospitalExterno("Hospital externo refb");
		// A successful save answers exito = 1 in the response's information map; the same check
		// follows each of the three saves.
		assertEquals(1, servicio.guardarCoreReferencia(ref).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM core_referencia WHERE evento_id = 95101");
		assertEquals("Valoracion refb", fila.get("motivo_descripcion"));
		assertEquals("Hospital externo refb", fila.get("nombre_hospital_externo"));
		assertEquals("medico.refb", fila.get("usuario_registro"));

		ReferenciaContrarreferenciaDTO contra = new ReferenciaContrarreferenciaDTO();
		// A fixed key rather than the id of the referral just saved; the row is found again by
		// this same value, and the transfer below reuses it.
		contra.setReferenciaId(95102);
		contra.setProfecionalExterno("Dra. Externa");
		contra.setUrgente("0");
		assertEquals(1, servicio.guardarCoreContrarreferencia(contra).getInformacion().get("exito"));
		assertEquals("Dra. Externa", jdbc.queryForObject(
				"SELECT profesional_externo FROM core_contrarreferencia WHERE referencia_id = 95102", String.class));

		TrasladoAmbulanciaDTO traslado = new TrasladoAmbulanciaDTO();
		traslado.setReferenciaId(95102);
		traslado.setIdPaciente(95103);
		traslado.setFechaSalida(new Date());
		traslado.setObservaciones("Sale en ambulancia");
		assertEquals(1, servicio.guardarTrasladoAmbulancia(traslado).getInformacion().get("exito"));
		assertEquals("Sale en ambulancia", jdbc.queryForObject(
				"SELECT observaciones FROM core_traslado_ambulancia WHERE id_paciente = 95103", String.class));
	}

	@Test
	@SuppressWarnings("unchecked")
	void elExpedienteEsElDelHospitalDelRol() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Refb hospital', 1)");
		int otro = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Refb otro', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'Refb rol', ?, 1)", ROL, hospital);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Luz', 'Rios', 1)");
		// The patient's record in the other hospital is inserted first, so getting EXP-REFB back
		// shows the service picks the record of the role's hospital.
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-OTRO', ?, ?)", paciente, otro);
		jdbc.update("INSERT INTO pac_expediente (NO_EXPEDIENTE, PACIENTE_ID, HOSPITAL_ID) VALUES ('EXP-REFB', ?, ?)", paciente, hospital);
		firma("medico.refb", ROL);
		NombreCompletoDTO dto = new NombreCompletoDTO();
		dto.setOpcionId(paciente);

		List<NombreCompletoDTO> r = (List<NombreCompletoDTO>) servicio.obtenerNombreNoExpediente(dto).getInformacion().get("paciente");
		assertEquals(1, r.size());
		assertEquals("Luz", r.get(0).getNombre());
		assertEquals("EXP-REFB", r.get(0).getNoExpediente());

		// A patient with no record at all still yields one row, and its record number is null.
		dto.setOpcionId(inserta("INSERT INTO pac_paciente (NOMBRE, estatus) VALUES ('Sin expediente', 1)"));
		r = (List<NombreCompletoDTO>) servicio.obtenerNombreNoExpediente(dto).getInformacion().get("paciente");
		assertNull(r.get(0).getNoExpediente());
	}
}
