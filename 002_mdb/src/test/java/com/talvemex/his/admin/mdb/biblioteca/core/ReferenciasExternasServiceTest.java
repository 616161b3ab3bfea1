/*
 * Checks ReferenciasExternasService saving an external referral for an event of the role's
 * hospital. Before each test, datos creates the hospital, a role bound to it, a folio counter, a
 * patient with an event and a unit type, then signs in with that role. referencia fills the DTO
 * that both tests save. A saved referral takes the next folio and returns its print data, after
 * which an ambulance transfer can be attached; a blocked event gets an error, no folio and no row.
 */
package com.talvemex.his.admin.mdb.biblioteca.core;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasDTO;
import com.talvemex.his.mdb.Core.dto.ReferenciasExternasPdfDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaExtDTO;
import com.talvemex.his.mdb.Core.services.ReferenciasExternasService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The external referral: a folio of the role's hospital, its print data, its ambulance transfer, blocked events refused. */
class ReferenciasExternasServiceTest extends PruebaPrograma {

	/**
	 * Role id inserted in datos, bound to the test hospital, and used to sign in.
	 */
	private static final int ROL = 9550;

	@Autowired
	ReferenciasExternasService servicio;

	private int hospital;
	private int evento;
	private int tipoUnidad;

	@BeforeEach
	void datos() {
		hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Rex hospital', 1)");
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID, ESTATUS) VALUES (?, 'Rex rol', ?, 1)", ROL, hospital);
		// Folio counter at sequence 7 with four digits and prefix REF. The next referral of this
		// hospital gets REF0008: the sequence moves to 8 and is padded with zeros to four places.
		jdbc.update("INSERT INTO foliador (SECUENCIA, CEROS, HOSPITAL_ID, CVE, TIPO_FOLIADOR_ID) VALUES ('7', '4', ?, 'REF', 11)", hospital);
		int paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, estatus) VALUES ('Ines', 'Mora', 1)");
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, HOSPITAL_ID) VALUES (?, ?)", paciente, hospital);
		tipoUnidad = inserta("INSERT INTO cat_tipo_unidad_referencia (NOMBRE) VALUES ('Segundo nivel')");
		firma("medico.rex", ROL);
	}

	private ReferenciasExternasDTO referencia() {
		ReferenciasExternasDTO dto = new ReferenciasExternasDTO();
		dto.setEventoId(evento);
		dto.setTipo("R");
		dto.setUrgente(1);
		dto.setProfSaludGralId(95501);
		dto.setTipoUnidadReferenciaId(tipoUnidad);
		dto.setMotivoDescripcion("Valoracion rex");
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void laReferenciaTomaElFolioYSeImprimeConSuTraslado() {
		RespuestaGenerica r = servicio.guardarReferenciasExternas(referencia());
		// The response message is passed as the failure text, so a refused save shows its reason.
		assertEquals(EstatusResponse.OK.getEstatus(), r.getEstatus(), r.getMensaje());
		// The print data comes back in the same response under referencia, with the patient's name
		// and the unit type's name filled in.
		List<ReferenciasExternasPdfDTO> pdf = (List<ReferenciasExternasPdfDTO>) r.getInformacion().get("referencia");
		assertEquals("Ines", pdf.get(0).getNombre());
		assertEquals("Segundo nivel", pdf.get(0).getTipoUnidad());
		Map<String, Object> fila = jdbc.queryForMap("SELECT * FROM core_referencias_externas WHERE EVENTO_ID = ?", evento);
		assertEquals("REF0008", fila.get("FOLIO"));
		assertEquals(95501, fila.get("ADM_PROF_SALUD_GRAL_ID"));
		assertEquals("medico.rex", fila.get("USUARIO_REGISTRO"));

		TrasladoAmbulanciaExtDTO traslado = new TrasladoAmbulanciaExtDTO();
		// The transfer points to the new referral through its REFERENCIAS_EXTERNAS_ID, read from
		// the saved row.
		traslado.setReferenciasExternasId((Integer) fila.get("REFERENCIAS_EXTERNAS_ID"));
		traslado.setFechaSalida(new Date());
		traslado.setObservaciones("Sale a las 8");
		assertEquals(1, servicio.guardarTrasladoAmbulanciaExt(traslado).getInformacion().get("exito"));
		assertEquals("Sale a las 8", jdbc.queryForObject("SELECT observaciones FROM core_traslado_ambulancia_ext WHERE REFERENCIA_EXTERNA_ID = ?",
				String.class, fila.get("REFERENCIAS_EXTERNAS_ID")));
	}

	@Test
	void unEventoBloqueadoNoTomaFolioNiGuarda() {
		// An active block on the event, which makes the save answer ERROR.
		jdbc.update("INSERT INTO fac_bloqueo_evento (EVENTO_ID, ESTATUS) VALUES (?, 1)", evento);
		RespuestaGenerica r = servicio.guardarReferenciasExternas(referencia());
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.getEstatus());
		// The block is reported under bloqueado in the information map.
		assertEquals(0, r.getInformacion().get("bloqueado"));
		// The sequence still reads 7, so the refused save did not use up a folio.
		assertEquals("7", jdbc.queryForObject("SELECT SECUENCIA FROM foliador WHERE HOSPITAL_ID = ? AND TIPO_FOLIADOR_ID = 11", String.class, hospital));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM core_referencias_externas WHERE EVENTO_ID = ?", Integer.class, evento));
	}
}
