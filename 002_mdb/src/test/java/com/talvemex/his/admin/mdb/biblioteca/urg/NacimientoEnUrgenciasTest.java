/*
 * Drives UrgDatosNacimientoService through a birth recorded on an emergency event. Before each
 * test the setup creates a mother, an open type-3 event and a professional linked to the signed-in
 * user. The first test chains the service calls in the order the data needs: save the delivery,
 * list it to learn its generated id, save and list a newborn under it, update it, issue and list
 * its certificate, then remove it. The second test checks that a delivery is refused for a male
 * patient or a closed event and that nothing is written.
 */
package com.talvemex.his.admin.mdb.biblioteca.urg;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.URG.services.UrgDatosNacimientoService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A woman gives birth in the emergency room: the delivery is recorded on her open emergency event, each newborn with
 * its diagnoses, the newborn's data corrected, its birth certificate issued and printed, and a newborn removed.
 */
class NacimientoEnUrgenciasTest extends PruebaPrograma {

	@Autowired
	private UrgDatosNacimientoService urgDatosNacimientoService;

	/**
	 * Ids created by madreEnUrgencias and read by the DTO builders, so each test starts from fresh
	 * rows.
	 */
	private int madre;
	private int evento;
	private int personal;

	/**
	 * Inserts one catalog row whose text column holds 'U13' and returns its generated id, so every
	 * builder call gets new catalog ids.
	 */
	private int cat(String tabla, String columna) {
		return inserta("INSERT INTO " + tabla + " (" + columna + ") VALUES ('U13')");
	}

	@BeforeEach
	void madreEnUrgencias() {
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, NOMBRE, ESTATUS) VALUES ('u13parto', 'Lia', 1)");
		personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Lia', 'Cruz')");
		// Links the login user to the personal row; the delivery listing later reports this
		// person's surname, and the certificate reports this personal id as the professional.
		inserta("INSERT INTO adm_usuario_profesional (user_id, agente_id) VALUES (?, ?)", usuario, personal);
		// Signs in as u13parto with role 1 before any service call is made.
		firma("u13parto", 1);
		madre = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID) VALUES ('Maria', 'Madre', 1)");
		// Type 3 with no FECHA_CIERRE gives an open event; the second test builds a closed one to
		// compare against.
		evento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 3, NOW())", madre);
		// The vaccine row uses the fixed id 91301 because producto sets VacunaBcgId to this value
		// directly rather than through cat.
		jdbc.update("INSERT INTO nom_cat_vacuna_bcg (ACUNA_BCG_ID, DESCRIPCION) VALUES (91301, 'Aplicada')");
	}

	/**
	 * Builds a one-newborn delivery for the mother at the given event, attended by the personal
	 * row, with a fresh catalog row for each catalog field. eventoId is a parameter so the second
	 * test can aim the same delivery at other events.
	 */
	private HspDatosPartoDTO parto(int eventoId) {
		HspDatosPartoDTO dto = new HspDatosPartoDTO();
		dto.setEventoId(eventoId);
		dto.setIdPaciente(madre);
		dto.setPeriodoGestacion("39");
		dto.setNumeroProducto(1);
		dto.setAdmProfSaludGralId(personal);
		dto.setProcedimientoNacId(cat("nom_cat_procedimiento_nac", "NOMBRE"));
		dto.setTipoProductoId(cat("nom_cat_tipo_producto", "NOMBRE"));
		dto.setForcepsId(cat("nom_cat_forceps", "NOMBRE"));
		dto.setAtendidoPartoId(cat("nom_cat_atendido_parto", "NOMBRE"));
		dto.setLugarNacId(cat("nom_cat_lugar_nac", "NOMBRE"));
		return dto;
	}

	/**
	 * Builds a newborn with weight "3200" under the given delivery id, carrying exactly one
	 * diagnosis, the given CIE-10 id; every other catalog field gets a new row.
	 */
	private HspDatosProductoDTO producto(int parto, int cie10) {
		HspDatosProductoDTO dto = new HspDatosProductoDTO();
		dto.setDatosPartoId(parto);
		dto.setNombreNacido("RN Madre");
		dto.setFechaNacimiento(new Date());
		dto.setPeso("3200");
		dto.setSexoId(cat("nom_cat_sexo", "DESCRIPCION"));
		dto.setEstadoProcId(cat("nom_cat_estado_proc", "NOMBRE"));
		dto.setTamizAuditivoId(cat("nom_cat_tamiz_auditivo", "DESCRIPCION"));
		dto.setHepatitisBId(cat("nom_cat_hepatitis_b", "DESCRIPCION"));
		dto.setVitaminaAId(cat("nom_cat_vitamina_a", "DESCRIPCION"));
		dto.setVitaminaKId(cat("nom_cat_vitamina_k", "DESCRIPCION"));
		dto.setDestinoRnId(cat("cat_destino_rn", "NOMBRE"));
		dto.setVacunaBcgId(91301);
		HspDatosProductoDiagDTO diagnostico = new HspDatosProductoDiagDTO();
		diagnostico.setCie10Id(cie10);
		dto.setDatosProductoDiagDTO(List.of(diagnostico));
		return dto;
	}

	@Test
	void elPartoSuRecienNacidoYSuCertificadoSeRegistranSeListanYElProductoSeElimina() {
		// guardarDatosParto reports success by putting 1 under exito.
		assertEquals(1, urgDatosNacimientoService.guardarDatosParto(parto(evento)).getInformacion().get("exito"));
		// The save does not return the delivery id, so the id is read back from the listing of the
		// same event.
		List<HspDatosPartoDTO> partos = (List<HspDatosPartoDTO>) urgDatosNacimientoService.listarDatosParto(parto(evento))
				.getInformacion().get("listaPartos");
		assertEquals(1, partos.size());
		// The listing joins the attending personal row, which yields the surname 'Cruz' set up in
		// madreEnUrgencias.
		assertEquals("Cruz", partos.get(0).getPersonalApellido1());
		int partoId = partos.get(0).getDatosPartoId();

		int asfixia = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Asfixia del nacimiento', 'P21')");
		int ictericia = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Ictericia neonatal', 'P59')");
		assertEquals(EstatusResponse.OK.getEstatus(), urgDatosNacimientoService.guardarDatosProducto(producto(partoId, asfixia)).getEstatus());
		HspDatosProductoDTO consulta = new HspDatosProductoDTO();
		consulta.setDatosPartoId(partoId);
		List<HspDatosProductoDTO> productos = (List<HspDatosProductoDTO>) urgDatosNacimientoService.listarDatosProducto(consulta)
				.getInformacion().get("listaProductos");
		assertEquals(1, productos.size());
		HspDatosProductoDTO nacido = productos.get(0);
		// The weight is parsed before the comparison, so both "3200" and "3200.0" pass.
		assertEquals(3200.0, Double.parseDouble(nacido.getPeso()));
		assertEquals(1, nacido.getDatosProductoDiagDTO().size());
		assertEquals(asfixia, nacido.getDatosProductoDiagDTO().get(0).getCie10Id());

		// The update carries a second diagnosis, ictericia, and a new weight. The later listing
		// expects two diagnoses, so the update adds diagnoses instead of replacing the asfixia
		// one.
		HspDatosProductoDTO cambio = producto(partoId, ictericia);
		cambio.setDatosProductoId(nacido.getDatosProductoId());
		cambio.setPeso("3250");
		assertEquals(EstatusResponse.OK.getEstatus(), urgDatosNacimientoService.actualizarDatosProducto(cambio).getEstatus());
		// The new weight is read straight from urg_datos_producto to show that the update reached
		// the table.
		assertEquals(3250.0, jdbc.queryForObject("SELECT PESO FROM urg_datos_producto WHERE DATOS_PRODUCTO_ID = ?", Double.class,
				nacido.getDatosProductoId()));
		productos = (List<HspDatosProductoDTO>) urgDatosNacimientoService.listarDatosProducto(consulta).getInformacion()
				.get("listaProductos");
		assertEquals(2, productos.get(0).getDatosProductoDiagDTO().size());

		HspCertificadoProductoDTO certificado = new HspCertificadoProductoDTO();
		certificado.setDatosProductoId(nacido.getDatosProductoId());
		certificado.setIdPaciente(madre);
		certificado.setNumCertificado("CN-13");
		certificado.setTipoNacAnteriorId(cat("nom_cat_tipo_nac_anterior", "NOMBRE"));
		certificado.setAtencionPrenatalId(cat("nom_cat_atencion_prenatal", "DESCRIPCION"));
		certificado.setTrimestreId(cat("nom_cat_trimestre", "NOMBRE"));
		certificado.setViveMadreId(cat("nom_cat_vive_madre", "DESCRIPCION"));
		assertEquals(EstatusResponse.OK.getEstatus(), urgDatosNacimientoService.guardarCertificadoProducto(certificado).getEstatus());
		// Saving the certificate also sets BANDERA_CERTIFICADO to 1 on the newborn's row.
		assertEquals(1, jdbc.queryForObject("SELECT BANDERA_CERTIFICADO FROM urg_datos_producto WHERE DATOS_PRODUCTO_ID = ?",
				Integer.class, nacido.getDatosProductoId()));
		Map<String, Object> hoja = urgDatosNacimientoService.listarCertificadoProducto(certificado).getInformacion();
		List<HspCertificadoProductoDTO> emitidos = (List<HspCertificadoProductoDTO>) hoja.get("certificado");
		assertEquals("CN-13", emitidos.get(0).getNumCertificado());
		// The certificate listing reports the delivery's attending professional, which is the
		// personal id given in parto.
		assertEquals(personal, emitidos.get(0).getAdmProfSaludGralId());

		NombreCompletoDTO busca = new NombreCompletoDTO();
		// The search is given lower-case text and a % pattern in the surname, and it still finds
		// the single person Lia Cruz.
		busca.setNombre("lia");
		busca.setPaterno("cru%");
		assertEquals(1, ((List<?>) urgDatosNacimientoService.listarProfesional(busca).getInformacion().get("listaProfesionales")).size());

		// Removing the newborn deletes both its row and its certificate row, so both counts below
		// drop to zero.
		assertEquals(EstatusResponse.OK.getEstatus(), urgDatosNacimientoService.eliminarProducto(nacido).getEstatus());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM urg_datos_producto WHERE DATOS_PARTO_ID = ?", Integer.class, partoId));
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM urg_certificado_producto WHERE DATOS_PRODUCTO_ID = ?", Integer.class,
				nacido.getDatosProductoId()));
	}

	@Test
	void soloSeRegistraElPartoDeUnaMujerEnUnEventoAbierto() {
		int hombre = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID) VALUES ('Juan', 'Padre', 2)");
		int suEvento = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 3, NOW())", hombre);
		assertEquals("El paciente debe ser de sexo femenino para realizar esta operación. <DP04>",
				urgDatosNacimientoService.guardarDatosParto(parto(suEvento)).getMensaje());
		int cerrado = inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_APERTURA, FECHA_CIERRE) VALUES (?, 3, NOW(), NOW())", madre);
		assertEquals("El evento indicado debe estar abierto para realizar esta operación. <DP03>",
				urgDatosNacimientoService.guardarDatosParto(parto(cerrado)).getMensaje());
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM urg_datos_parto WHERE EVENTO_ID IN (?, ?)", Integer.class,
				suEvento, cerrado));
	}
}
