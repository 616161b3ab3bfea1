/*
 * Drives DatosNacimientoService through the birth record of a surgical delivery. Helpers seed a
 * mother with her event, a newborn DTO whose catalogue ids come from freshly inserted rows, and a
 * diagnosis DTO. The first test walks the order that later steps need: find the professional, save
 * the delivery, read its id back, add a newborn with one diagnosis, correct it, then delete it.
 * The second checks the refusals for missing data, a closed event, a male patient and an unknown
 * delivery. The third saves a certificate for a newborn seeded by SQL and reads it back by the
 * mother's id. The field madre is set by eventoDeLaMadre and read afterwards, so that helper must
 * run first.
 */
package com.talvemex.his.admin.mdb.biblioteca.bqr;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.services.DatosNacimientoService;
import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The birth record of a delivery in surgery: the delivery, each newborn with its diagnoses, and the birth certificate. */
class DatosNacimientoServiceTest extends PruebaPrograma {

	@Autowired
	DatosNacimientoService datosNacimientoService;

	/**
	 * Patient id of the last mother created; each call of eventoDeLaMadre overwrites it.
	 */
	private int madre;

	/**
	 * Creates a patient with the given SEXO_ID and an event of TIPO_EVENTO_ID 7 for her. cerrado
	 * puts NOW() in FECHA_CIERRE, otherwise NULL, giving a closed or open event. Returns the event
	 * id.
	 */
	private int eventoDeLaMadre(int sexo, boolean cerrado) {
		madre = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID) VALUES ('Maria', 'Paz', ?)", sexo);
		return inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_CIERRE) VALUES (?, 7, " + (cerrado ? "NOW()" : "NULL") + ")", madre);
	}

	private static HspDatosProductoDiagDTO diagnostico(int cie10) {
		HspDatosProductoDiagDTO dto = new HspDatosProductoDiagDTO();
		dto.setCie10Id(cie10);
		return dto;
	}

	/**
	 * Each catalogue field gets a new row so the newborn's references resolve on save. The BCG row
	 * is inserted with its key given explicitly, and that same value is set on the DTO.
	 */
	private HspDatosProductoDTO recienNacido(int parto, int cie10) {
		HspDatosProductoDTO dto = new HspDatosProductoDTO();
		dto.setDatosPartoId(parto);
		dto.setNombreNacido("RN Paz");
		dto.setPeso("3.2");
		dto.setSexoId(inserta("INSERT INTO nom_cat_sexo (DESCRIPCION) VALUES ('Femenino')"));
		dto.setDestinoRnId(inserta("INSERT INTO cat_destino_rn (NOMBRE) VALUES ('Alojamiento conjunto')"));
		dto.setEstadoProcId(inserta("INSERT INTO nom_cat_estado_proc (NOMBRE) VALUES ('Vivo')"));
		dto.setHepatitisBId(inserta("INSERT INTO nom_cat_hepatitis_b (DESCRIPCION) VALUES ('Si')"));
		dto.setTamizAuditivoId(inserta("INSERT INTO nom_cat_tamiz_auditivo (DESCRIPCION) VALUES ('Si')"));
		jdbc.update("INSERT INTO nom_cat_vacuna_bcg (ACUNA_BCG_ID, DESCRIPCION) VALUES (91471, 'Si')");
		dto.setVacunaBcgId(91471);
		dto.setVitaminaAId(inserta("INSERT INTO nom_cat_vitamina_a (DESCRIPCION) VALUES ('Si')"));
		dto.setVitaminaKId(inserta("INSERT INTO nom_cat_vitamina_k (DESCRIPCION) VALUES ('Si')"));
		// One diagnosis, so the save is expected to write exactly one bqr_datos_producto_diag row.
		dto.setDatosProductoDiagDTO(new ArrayList<>(List.of(diagnostico(cie10))));
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void elPartoYSusRecienNacidosSeRegistranListanCorrigenYQuitan() {
		firma("91471", 1);
		// Sex 1 on an open event is the case the save accepts; the second test shows sex 2
		// refused.
		int evento = eventoDeLaMadre(1, false);
		HspDatosPartoDTO parto = new HspDatosPartoDTO();
		parto.setEventoId(evento);
		parto.setPeriodoGestacion("39 semanas");
		parto.setNumeroProducto(1);
		parto.setAdmProfSaludGralId(inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Anabel', 'Riosvaldo')"));
		parto.setAtendidoPartoId(inserta("INSERT INTO nom_cat_atendido_parto (NOMBRE) VALUES ('Medico')"));
		parto.setForcepsId(inserta("INSERT INTO nom_cat_forceps (NOMBRE) VALUES ('No')"));
		parto.setLugarNacId(inserta("INSERT INTO nom_cat_lugar_nac (NOMBRE) VALUES ('Quirofano')"));
		parto.setProcedimientoNacId(inserta("INSERT INTO nom_cat_procedimiento_nac (NOMBRE) VALUES ('Cesarea')"));
		parto.setTipoProductoId(inserta("INSERT INTO nom_cat_tipo_producto (NOMBRE) VALUES ('Unico')"));
		NombreCompletoDTO busqueda = new NombreCompletoDTO();
		// Partial first name and surname are enough for listarProfesional to return the seeded
		// staff row first, with its adm_personal id as opcionId.
		busqueda.setNombre("An");
		busqueda.setPaterno("Rio");
		List<NombreCompletoDTO> profesionales = (List<NombreCompletoDTO>) datosNacimientoService.listarProfesional(busqueda).getInformacion().get("listaProfesionales");
		assertEquals(parto.getAdmProfSaludGralId(), profesionales.get(0).getOpcionId());
		// A successful save reports 1 under "exito".
		assertEquals(1, datosNacimientoService.guardarDatosParto(parto).getInformacion().get("exito"));
		// The save returns no id, so the delivery is found by its event.
		int partoId = jdbc.queryForObject("SELECT DATOS_PARTO_ID FROM bqr_datos_parto WHERE EVENTO_ID = ?", Integer.class, evento);
		HspDatosPartoDTO consulta = new HspDatosPartoDTO();
		// listarDatosParto is queried by the mother's patient id, not by the event.
		consulta.setIdPaciente(madre);
		List<HspDatosPartoDTO> partos = (List<HspDatosPartoDTO>) datosNacimientoService.listarDatosParto(consulta).getInformacion().get("listaPartos");
		assertEquals("39 semanas", partos.get(0).getPeriodoGestacion());

		int cie10 = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Ictericia neonatal', 'P59')");
		HspDatosProductoDTO producto = recienNacido(partoId, cie10);
		datosNacimientoService.guardarDatosProducto(producto);
		int productoId = jdbc.queryForObject("SELECT DATOS_PRODUCTO_ID FROM bqr_datos_producto WHERE DATOS_PARTO_ID = ?", Integer.class, partoId);
		// Saving the newborn also wrote its diagnosis row pointing at the chosen CIE-10 entry.
		assertEquals(cie10, jdbc.queryForObject("SELECT CIE_10_ID FROM bqr_datos_producto_diag WHERE DATOS_PRODUCTO_ID = ?", Integer.class, productoId));
		HspDatosProductoDTO filtro = new HspDatosProductoDTO();
		filtro.setDatosPartoId(partoId);
		List<HspDatosProductoDTO> productos = (List<HspDatosProductoDTO>) datosNacimientoService.listarDatosProducto(filtro).getInformacion().get("listaProductos");
		assertEquals("RN Paz", productos.get(0).getNombreNacido());
		// Listing attaches each newborn's diagnoses: one so far.
		assertEquals(1, productos.get(0).getDatosProductoDiagDTO().size());

		// a correction replaces the data and appends the new diagnoses
		producto.setDatosProductoId(productoId);
		producto.setPeso("3.25");
		producto.setDatosProductoDiagDTO(new ArrayList<>(List.of(diagnostico(inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Hipoglucemia', 'P70')")))));
		datosNacimientoService.actualizarDatosProducto(producto);
		Map<String, Object> fila = jdbc.queryForMap("SELECT PESO, BANDERA_CERTIFICADO, USUARIO_REGISTRO FROM bqr_datos_producto WHERE DATOS_PRODUCTO_ID = ?", productoId);
		// PESO is read through its text form, so the check holds whether the column returns a
		// string or a number.
		assertEquals(3.25, Double.parseDouble(String.valueOf(fila.get("PESO"))));
		assertEquals(0, ((Number) fila.get("BANDERA_CERTIFICADO")).intValue());
		// The registering user stays the signed user and the certificate flag stays 0 after a
		// correction.
		assertEquals("91471", fila.get("USUARIO_REGISTRO"));
		// One diagnosis from the first save plus one from the correction gives 2.
		assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_datos_producto_diag WHERE DATOS_PRODUCTO_ID = ?", Integer.class, productoId));

		// eliminarProducto deletes by the newborn id on the DTO; no newborn remains for the
		// delivery.
		datosNacimientoService.eliminarProducto(producto);
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_datos_producto WHERE DATOS_PARTO_ID = ?", Integer.class, partoId));
	}

	@Test
	void elPartoSoloSeRegistraEnUnEventoAbiertoDeUnaPaciente() {
		firma("91472", 1);
		HspDatosPartoDTO parto = new HspDatosPartoDTO();
		// An empty DTO is refused with code DP00 before any lookup.
		assertEquals("Parámetros insuficientes. <DP00>", datosNacimientoService.guardarDatosParto(parto).getMensaje());
		parto.setEventoId(eventoDeLaMadre(1, true));
		// A closed event is refused; only the ERROR status is checked here, not the message.
		assertEquals(EstatusResponse.ERROR.getEstatus(), datosNacimientoService.guardarDatosParto(parto).getEstatus());
		// Each call makes a new mother and event, so this event belongs to a patient of sex 2.
		parto.setEventoId(eventoDeLaMadre(2, false));
		assertEquals("El paciente debe ser de sexo femenino para realizar esta operación. <DP04>", datosNacimientoService.guardarDatosParto(parto).getMensaje());
		// The refused save wrote no delivery row for that event.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_datos_parto WHERE EVENTO_ID = ?", Integer.class, parto.getEventoId()));
		HspDatosProductoDTO huerfano = new HspDatosProductoDTO();
		// A delivery id of -1 matches no row, and the newborn save is refused with DP10.
		huerfano.setDatosPartoId(-1);
		assertEquals("El registro de datos de nacimiento no existe. <DP10>", datosNacimientoService.guardarDatosProducto(huerfano).getMensaje());
	}

	@Test
	@SuppressWarnings("unchecked")
	void elCertificadoSeGuardaMarcaAlRecienNacidoYSeImprime() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('Hospital BQR', 1)");
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, PERFIL_ID, ESTATUS) VALUES ('Medico', ?, 1, 1)", hospital);
		firma("91473", rol);
		// Called only to set madre; the returned event is not used.
		eventoDeLaMadre(1, false);
		int usuario = inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('91473', 1)");
		int medico = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Eva', 'Sol')");
		// Links the signed username to a staff row through adm_usuario_profesional.
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)", usuario, medico);
		int parto = inserta("INSERT INTO bqr_datos_parto (EVENTO_ID) VALUES (NULL)");
		// The newborn is registered by a different user with flag 0, so the test can see which
		// fields the certificate save changes.
		int producto = inserta("INSERT INTO bqr_datos_producto (DATOS_PARTO_ID, NOMBRE_NACIDO, BANDERA_CERTIFICADO, USUARIO_REGISTRO) VALUES (?, 'RN Paz', 0, 'partera')", parto);
		HspCertificadoProductoDTO certificado = new HspCertificadoProductoDTO();
		certificado.setDatosProductoId(producto);
		certificado.setNumCertificado("CN-2031-0042");
		certificado.setNacidosVivos(1);
		// The save reports 1, adds no newborn, sets BANDERA_CERTIFICADO to 1 and leaves
		// USUARIO_REGISTRO as it was.
		assertEquals(1, datosNacimientoService.guardarCertificadoProducto(certificado).getInformacion().get("exito"));
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM bqr_datos_producto WHERE DATOS_PARTO_ID = ?", Integer.class, parto));
		Map<String, Object> fila = jdbc.queryForMap("SELECT BANDERA_CERTIFICADO, NOMBRE_NACIDO, USUARIO_REGISTRO FROM bqr_datos_producto WHERE DATOS_PRODUCTO_ID = ?", producto);
		assertEquals(1, ((Number) fila.get("BANDERA_CERTIFICADO")).intValue());
		assertEquals("partera", fila.get("USUARIO_REGISTRO"));

		// listarCertificadoProducto is called on the same DTO with the mother's patient id added;
		// it returns the stored number and live-birth count.
		certificado.setIdPaciente(madre);
		Map<String, Object> impreso = datosNacimientoService.listarCertificadoProducto(certificado).getInformacion();
		List<HspCertificadoProductoDTO> certificados = (List<HspCertificadoProductoDTO>) impreso.get("certificado");
		assertEquals("CN-2031-0042", certificados.get(0).getNumCertificado());
		assertEquals(1, certificados.get(0).getNacidosVivos());
	}
}
