/*
 * Saves a clinical-summary request for a new patient, reads its form back through the editable
 * lookup, and then signs it twice to see when its notification is removed. The lookup is keyed by
 * patient and form id, and the form id is the highest formato_id stored for this patient. Both
 * sign calls reuse the same criterion object and change only its status between them.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.ECE.services.FormSolicitudResumenClinicoService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A saved request for a clinical summary opened again for editing, then signed: the signature takes its
 * notification away.
 */
class SolicitudResumenEditableTest extends PruebaPrograma {

	@Autowired
	private FormSolicitudResumenClinicoService solicitud;

	@SuppressWarnings("unchecked")
	@Test
	void laSolicitudSeAbreParaEditarYAlFirmarseQuitaSuAviso() {
		firma("ecesrcedita", 1);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Olga', 'Edita')");
		FormSolicitudResumenClinicoDTO dto = new FormSolicitudResumenClinicoDTO();
		dto.setPacienteId("" + paciente);
		dto.setHospitalId("1");
		dto.setEstatusSrcId(1);
		dto.setPersonalId(7);
		// Only the nested "datos" object comes back from the editable lookup, under "list"; the
		// "Expediente" key is not part of it.
		dto.setDatos("{\"Expediente\":\"EXP-E\",\"datos\":{\"motivo\":\"Traslado\"}}");
		assertEquals(1, solicitud.guardarResumenClinico(dto).getInformacion().get("exito"));
		// The patient was created just above and has one request, so MAX returns the id of the
		// form that was just saved.
		int formato = jdbc.queryForObject("SELECT MAX(formato_id) FROM form_solicitud_resumen_clinico WHERE paciente_id = ?",
				Integer.class, paciente);

		FormSolicitudResumenClinicoDTO criterio = new FormSolicitudResumenClinicoDTO();
		criterio.setPacienteId("" + paciente);
		criterio.setFormatoId(formato);
		List<Map<String, Object>> editable = (List<Map<String, Object>>) solicitud.obtenerResumenClinicoEditable(criterio)
				.getInformacion().get("lista");
		assertEquals(Collections.singletonMap("motivo", "Traslado"), editable.get(0).get("list"));
		// A form id one past the saved one matches no row, so the lookup gives an empty list
		// rather than an error.
		criterio.setFormatoId(formato + 1);
		assertEquals(0, ((List<?>) solicitud.obtenerResumenClinicoEditable(criterio).getInformacion().get("lista")).size());

		// The count is taken before signing, so the checks hold whatever notifications the
		// database already has.
		int avisos = jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-SOLICITUD'", Integer.class);
		criterio.setFormatoId(formato);
		criterio.setEstatusSrcId(1);
		// With status 1 the sign call leaves the notification count unchanged.
		solicitud.firmar(criterio);
		assertEquals(avisos, jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-SOLICITUD'", Integer.class));
		// Status 2 is the sign that takes exactly one notification away, which is why the count
		// drops by one.
		criterio.setEstatusSrcId(2);
		assertEquals(1, solicitud.firmar(criterio).getInformacion().get("exito"));
		assertEquals(avisos - 1, jdbc.queryForObject("SELECT COUNT(*) FROM core_notificaciones WHERE cve = 'NOTIF-SOLICITUD'",
				Integer.class));
	}
}
