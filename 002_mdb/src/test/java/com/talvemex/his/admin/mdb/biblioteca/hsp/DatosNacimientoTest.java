package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.services.DatosNacimientoService;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.services.HspDatosNacimientoService;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The birth records of inpatients (HSP, hsp_datos_parto) and of surgery (BQR, bqr_datos_parto): the deliveries of a patient's events. */
class DatosNacimientoTest extends PruebaPrograma {

	@Autowired
	HspDatosNacimientoService hspDatosNacimientoService;

	@Autowired
	DatosNacimientoService datosNacimientoService;

	private int pacienteConParto(String tabla) {
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Eva', 'Ruiz')");
		int evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, FECHA_APERTURA) VALUES (?, NOW())", paciente);
		int otro = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO) VALUES ('Ines', 'Gil')");
		int eventoOtro = inserta("INSERT INTO pac_evento (ID_PACIENTE, FECHA_APERTURA) VALUES (?, NOW())", otro);
		int personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Soto')");
		int proc = inserta("INSERT INTO nom_cat_procedimiento_nac (NOMBRE) VALUES ('Eutocico')");
		int tipo = inserta("INSERT INTO nom_cat_tipo_producto (NOMBRE) VALUES ('Unico')");
		int forceps = inserta("INSERT INTO nom_cat_forceps (NOMBRE) VALUES ('No')");
		int atendido = inserta("INSERT INTO nom_cat_atendido_parto (NOMBRE) VALUES ('Medico')");
		int lugar = inserta("INSERT INTO nom_cat_lugar_nac (NOMBRE) VALUES ('Hospital')");
		String parto = "INSERT INTO " + tabla + " (PROCEDIMIENTO_NAC_ID, PERIODO_GESTACION, TIPO_PRODUCTO_ID, "
				+ "NUMERO_PRODUCTO, ADM_PROF_SALUD_GRAL_ID, FORCEPS_ID, ATENDIDO_PARTO_ID, LUGAR_NAC_ID, EVENTO_ID, "
				+ "FECHA_REGISTRO) VALUES (?, 39, ?, 1, ?, ?, ?, ?, ?, NOW())";
		inserta(parto, proc, tipo, personal, forceps, atendido, lugar, evento);
		inserta(parto, proc, tipo, personal, forceps, atendido, lugar, eventoOtro);
		return paciente;
	}

	@Test
	@SuppressWarnings("unchecked")
	void losPartosSonLosDeLosEventosDelPaciente() {
		HspDatosPartoDTO hsp = new HspDatosPartoDTO();
		hsp.setIdPaciente(pacienteConParto("hsp_datos_parto"));
		HspDatosPartoDTO bqr = new HspDatosPartoDTO();
		bqr.setIdPaciente(pacienteConParto("bqr_datos_parto"));

		assertEquals(0, ((List<?>) datosNacimientoService.listarDatosParto(hsp).getInformacion().get("listaPartos")).size());
		for (RespuestaGenerica r : new RespuestaGenerica[] { hspDatosNacimientoService.listarDatosParto(hsp),
				datosNacimientoService.listarDatosParto(bqr) }) {
			List<HspDatosPartoDTO> partos = (List<HspDatosPartoDTO>) r.getInformacion().get("listaPartos");
			assertEquals(1, partos.size());
			assertEquals("Raul", partos.get(0).getPersonal());
			assertEquals("Eutocico", partos.get(0).getProcedimientoNac());
		}
	}

	@Test
	void sinPacienteOConUnoQueNoExisteNoSeListan() {
		HspDatosPartoDTO sinPaciente = new HspDatosPartoDTO();
		HspDatosPartoDTO inexistente = new HspDatosPartoDTO();
		inexistente.setIdPaciente(-1);

		assertEquals("Parámetros insuficientes. <DP05>", hspDatosNacimientoService.listarDatosParto(sinPaciente).getMensaje());
		assertEquals("Parámetros insuficientes. <DP05>", datosNacimientoService.listarDatosParto(sinPaciente).getMensaje());
		assertEquals("El paciente indicado no existe.", hspDatosNacimientoService.listarDatosParto(inexistente).getMensaje());
		assertEquals("El paciente indicado no existe.", datosNacimientoService.listarDatosParto(inexistente).getMensaje());
	}
}
