/*
 * Takes one hospitalization sheet through create, list, read and annul, checking each step against
 * the returned DTOs or the stored row. The role passed to firma carries the hospital inserted
 * first, and the user name is linked to a staff row whose name the listing shows. Annulment is
 * tried without a clarifying note, with one, and on id -1, and each attempt's message or status is
 * asserted.
 */
package com.talvemex.his.admin.mdb.biblioteca.ece;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospitalizacionDTO;
import com.talvemex.his.mdb.ECE.services.FormHojaHospitalizacionService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * FormHojaHospitalizacionService as the running program joins it: the hospitalization sheet is
 * created for the hospital of the signed-in role, listed with who wrote it, and annulled.
 */
class FormHojaHospitalizacionServiceTest extends PruebaPrograma {

	@Autowired
	private FormHojaHospitalizacionService hoja;

	@SuppressWarnings("unchecked")
	@Test
	void creaListaYAnulaLaHoja() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('Hospital Hoja')");
		// The role's HOSPITAL_ID is what the saved sheet is later expected to report as its
		// hospital.
		int rol = inserta("INSERT INTO adm_cat_rol (PERFIL_ID, HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (1, ?, 'Medico', 1)", hospital);
		firma("ecehoja", rol);
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO) VALUES ('Rosa', 'Cama', 'Sur')");
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('ecehoja', 1)");
		// Links the signed-in user name to the staff row inserted above; the listing renders this
		// link as the writer's name.
		jdbc.update("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, medico);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ines', 'Hoja')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID, EPISODIO_ID, NO_EVENTO, FECHA_APERTURA) "
				+ "VALUES (?, ?, 8, 'HH-1', NOW())", paciente, hospital);

		FormHojaHospitalizacionDTO dto = new FormHojaHospitalizacionDTO();
		dto.setEventoId("" + evento);
		dto.setPacienteId("" + paciente);
		// Datos is an opaque JSON string; obtenerInfoFormato must return it unchanged.
		dto.setDatos("{\"servicio\":\"Medicina interna\"}");
		dto.setFormatoEstatusId(1);
		RespuestaGenerica r = hoja.crearFormatoHospitalizacionSRV(dto);
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());

		List<FormHojaHospitalizacionDTO> lista = (List<FormHojaHospitalizacionDTO>) hoja
				.listarFormatoHospitalizacionSRV("" + evento, "" + paciente).getInformacion().get("lista");
		assertEquals(1, lista.size());
		FormHojaHospitalizacionDTO guardada = lista.get(0);
		assertEquals("" + hospital, guardada.getHospitalId());
		// The episode, 8, is set only on the event row, since the DTO never sets it, so the save
		// must take it from the event.
		assertEquals("8", guardada.getEpisodioId());
		// Paternal and maternal surnames upper-cased, a comma, then the given name.
		assertEquals("CAMA SUR, ROSA", guardada.getNombreCompletoUC());
		Map<String, Object> info = (Map<String, Object>) hoja.obtenerInfoFormato(guardada.getFormatoId()).getInformacion().get("mapa");
		assertEquals("{\"servicio\":\"Medicina interna\"}", ((FormHojaHospitalizacionDTO) info.get("formato")).getDatos());

		FormHojaHospitalizacionDTO anula = new FormHojaHospitalizacionDTO();
		anula.setFormatoId(guardada.getFormatoId());
		// Without a clarifying note the annulment is refused with this message.
		assertEquals("La nota aclaratoria es obligatoria.", hoja.anularFormatoHospitalizacionSRV(anula).getMensaje());
		anula.setNotaAclaratoria("Otro paciente");
		assertEquals(EstatusResponse.OK.getEstatus(), hoja.anularFormatoHospitalizacionSRV(anula).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT formato_estatus_id, us_eliminacion FROM form_hoja_hospitalizacion "
				+ "WHERE formato_id = ?", guardada.getFormatoId());
		// 3 is the annulled status, and us_eliminacion holds the user name given to firma.
		assertEquals(3, fila.get("formato_estatus_id"));
		assertEquals("ecehoja", fila.get("us_eliminacion"));
		// -1 matches no formato_id, which gives the not-found message.
		anula.setFormatoId(-1);
		assertEquals("El formato solicitado no existe.", hoja.anularFormatoHospitalizacionSRV(anula).getMensaje());
	}
}
