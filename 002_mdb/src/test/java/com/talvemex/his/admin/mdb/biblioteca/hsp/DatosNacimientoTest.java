/*
 * Exercises the delivery and newborn services against the database. Deliveries are listed per
 * patient from the inpatient table and the surgery table. A delivery is saved only on an open
 * hospitalization event of a female patient. A newborn is added, corrected and removed with its
 * diagnoses, and is then given a birth certificate. Each test uses the value returned by the
 * inherited inserta helper as the new row's id, and the services are expected to record the user
 * signed in through firma. eventoDeParto fills the personal and paciente fields, so a test must
 * call it before reading them.
 */
package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.BQR.services.DatosNacimientoService;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.HSP.dto.HspCertificadoProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosPartoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDTO;
import com.talvemex.his.mdb.HSP.dto.HspDatosProductoDiagDTO;
import com.talvemex.his.mdb.HSP.services.HspDatosNacimientoService;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The birth records of inpatients (HSP, hsp_datos_parto) and of surgery (BQR, bqr_datos_parto): the deliveries of a
 * patient's events; an inpatient delivery recorded with its newborns, their diagnoses and birth certificate.
 */
class DatosNacimientoTest extends PruebaPrograma {

	@Autowired
	HspDatosNacimientoService hspDatosNacimientoService;

	@Autowired
	DatosNacimientoService datosNacimientoService;

	/**
	 * Creates two patients, each with one event, and one row in every catalogue a delivery refers
	 * to. It then writes one delivery per event into the given table. Only the first patient is
	 * returned, so the second delivery shows that a listing keeps to the patient's own events.
	 */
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
		// The table name is spliced in so that hsp_datos_parto and bqr_datos_parto get the same
		// shape of row. The catalogue ids fill the columns the listing joins, and those joins
		// supply the expected names Raul and Eutocico.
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

		// The patient's delivery was written to hsp_datos_parto, so the BQR service, reading the
		// surgery table, lists nothing for this patient.
		assertEquals(0, ((List<?>) datosNacimientoService.listarDatosParto(hsp).getInformacion().get("listaPartos")).size());
		// Each table holds two deliveries, yet each service must return one, because the other
		// patient's delivery is left out.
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
		// An empty DTO gives the DP05 message and an id of -1 gives the missing-patient message,
		// and both services answer alike.
		HspDatosPartoDTO sinPaciente = new HspDatosPartoDTO();
		HspDatosPartoDTO inexistente = new HspDatosPartoDTO();
		inexistente.setIdPaciente(-1);

		assertEquals("Parámetros insuficientes. <DP05>", hspDatosNacimientoService.listarDatosParto(sinPaciente).getMensaje());
		assertEquals("Parámetros insuficientes. <DP05>", datosNacimientoService.listarDatosParto(sinPaciente).getMensaje());
		assertEquals("El paciente indicado no existe.", hspDatosNacimientoService.listarDatosParto(inexistente).getMensaje());
		assertEquals("El paciente indicado no existe.", datosNacimientoService.listarDatosParto(inexistente).getMensaje());
	}

	/**
	 * Written by eventoDeParto and read by the tests that call it.
	 */
	private int personal;
	private int paciente;

	/** An open inpatient event of a woman, attended by a doctor signed in as h14obst; gives the event. */
	private int eventoDeParto() {
		// The user signs in before the doctor exists. The delivery saved later is expected to
		// carry h14obst as USUARIO_REGISTRO.
		firma("h14obst", 1);
		personal = inserta("INSERT INTO adm_personal (NOMBRE, PATERNO) VALUES ('Raul', 'Soto')");
		// Links the h14obst account to the new staff row, which is how the signed-in user maps to
		// this professional.
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) VALUES (?, ?)",
				inserta("INSERT INTO adm_usuario (USERNAME, ESTATUS) VALUES ('h14obst', 1)"), personal);
		// SEXO_ID 1 and TIPO_EVENTO_ID 6 are the values the save accepts, while the validation
		// test shows 2 and 3 rejected. With no FECHA_CIERRE the event stays open.
		paciente = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID) VALUES ('Eva', 'Ruiz', 1)");
		return inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_APERTURA) VALUES (?, 6, NOW())", paciente);
	}

	/** A newborn of the delivery with every catalogue value its listing joins. */
	private HspDatosProductoDTO producto(int parto, String nombre, Integer... cie10) {
		// Each call inserts fresh catalogue rows, so two newborns in one test get different ids
		// for the same descriptions.
		HspDatosProductoDTO dto = new HspDatosProductoDTO();
		dto.setDatosPartoId(parto);
		dto.setNombreNacido(nombre);
		dto.setFechaNacimiento(new Date());
		dto.setSexoId(inserta("INSERT INTO nom_cat_sexo (DESCRIPCION) VALUES ('Mujer')"));
		dto.setEstadoProcId(inserta("INSERT INTO nom_cat_estado_proc (NOMBRE) VALUES ('Vivo')"));
		dto.setTamizAuditivoId(inserta("INSERT INTO nom_cat_tamiz_auditivo (DESCRIPCION) VALUES ('Normal')"));
		dto.setHepatitisBId(inserta("INSERT INTO nom_cat_hepatitis_b (DESCRIPCION) VALUES ('Aplicada')"));
		dto.setVitaminaAId(inserta("INSERT INTO nom_cat_vitamina_a (DESCRIPCION) VALUES ('Aplicada')"));
		dto.setVitaminaKId(inserta("INSERT INTO nom_cat_vitamina_k (DESCRIPCION) VALUES ('Aplicada')"));
		dto.setDestinoRnId(inserta("INSERT INTO cat_destino_rn (NOMBRE, DESCRIPCION) VALUES ('Alojamiento', 'Alojamiento conjunto')"));
		dto.setVacunaBcgId(9014);
		// The BCG row has a fixed id, and INSERT IGNORE lets producto run twice in one test
		// without a duplicate-key failure.
		jdbc.update("INSERT IGNORE INTO nom_cat_vacuna_bcg (ACUNA_BCG_ID, DESCRIPCION) VALUES (9014, 'Aplicada')");
		// Builds one diagnosis DTO per CIE-10 id given; with no ids the list is empty.
		dto.setDatosProductoDiagDTO(Arrays.stream(cie10).map(c -> {
			HspDatosProductoDiagDTO diag = new HspDatosProductoDiagDTO();
			diag.setCie10Id(c);
			return diag;
		}).collect(Collectors.toList()));
		return dto;
	}

	@Test
	@SuppressWarnings("unchecked")
	void unPartoSeRegistraConSuRecienNacidoYSusDiagnosticosQueSeCorrigenYSeQuitan() {
		int evento = eventoDeParto();
		NombreCompletoDTO busca = new NombreCompletoDTO();
		// The test expects lower-case prefixes ending in % to find Raul Soto, and only that staff
		// row.
		busca.setNombre("raul%");
		busca.setPaterno("sot%");
		assertEquals(Arrays.asList(personal), ((List<NombreCompletoDTO>) hspDatosNacimientoService.listarProfesional(busca)
				.getInformacion().get("listaProfesionales")).stream().map(NombreCompletoDTO::getOpcionId).collect(Collectors.toList()));

		HspDatosPartoDTO parto = new HspDatosPartoDTO();
		parto.setEventoId(evento);
		parto.setAdmProfSaludGralId(personal);
		parto.setPeriodoGestacion("39");
		// Only event, doctor and gestation are set, with the catalogue columns left empty, and the
		// save still reports exito 1.
		assertEquals(1, hspDatosNacimientoService.guardarDatosParto(parto).getInformacion().get("exito"));
		Map<String, Object> fila = jdbc.queryForMap("SELECT DATOS_PARTO_ID, ADM_PROF_SALUD_GRAL_ID, USUARIO_REGISTRO FROM hsp_datos_parto WHERE EVENTO_ID = ?", evento);
		assertEquals(personal, ((Number) fila.get("ADM_PROF_SALUD_GRAL_ID")).intValue());
		assertEquals("h14obst", fila.get("USUARIO_REGISTRO"));
		int partoId = ((Number) fila.get("DATOS_PARTO_ID")).intValue();

		int ictericia = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Ictericia neonatal', 'P59')");
		int hipoglucemia = inserta("INSERT INTO nom_cat_cie_10 (NOMBRE, CLAVE) VALUES ('Hipoglucemia neonatal', 'P70')");
		assertEquals(1, hspDatosNacimientoService.guardarDatosProducto(producto(partoId, "RN Ruiz", ictericia)).getInformacion().get("exito"));
		HspDatosProductoDTO filtro = new HspDatosProductoDTO();
		filtro.setDatosPartoId(partoId);
		List<HspDatosProductoDTO> productos = (List<HspDatosProductoDTO>) hspDatosNacimientoService.listarDatosProducto(filtro).getInformacion().get("listaProductos");
		assertEquals(1, productos.size());
		assertEquals("RN Ruiz", productos.get(0).getNombreNacido());
		// A newborn without a certificate lists BANDERA_CERTIFICADO as 0.
		assertEquals(0, productos.get(0).getBanderaCertificado());
		assertEquals(Arrays.asList("Ictericia neonatal"), productos.get(0).getDatosProductoDiagDTO().stream()
				.map(HspDatosProductoDiagDTO::getNomdreCatCie10).collect(Collectors.toList()));

		// A new DTO carrying the stored product id stands for the edit, with a new name and one
		// new diagnosis.
		HspDatosProductoDTO corrige = producto(partoId, "RN Ruiz Gil", hipoglucemia);
		corrige.setDatosProductoId(productos.get(0).getDatosProductoId());
		hspDatosNacimientoService.actualizarDatosProducto(corrige);
		productos = (List<HspDatosProductoDTO>) hspDatosNacimientoService.listarDatosProducto(filtro).getInformacion().get("listaProductos");
		assertEquals("RN Ruiz Gil", productos.get(0).getNombreNacido());
		// The edit sent one diagnosis, yet the product then lists two.
		assertEquals(2, productos.get(0).getDatosProductoDiagDTO().size());

		hspDatosNacimientoService.eliminarProducto(corrige);
		// Removal is checked by row count: no product of this delivery remains.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM hsp_datos_producto WHERE DATOS_PARTO_ID = ?", Integer.class, partoId));
	}

	@Test
	@SuppressWarnings("unchecked")
	void elCertificadoDelRecienNacidoLoFirmaElMedicoYMarcaAlProducto() {
		int evento = eventoDeParto();
		// The doctor gets a role in a new hospital. firma is then called with that role's id, and
		// the role is the only link from this test's data to the hospital name checked below.
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H14 Materno', 1)");
		int rol = inserta("INSERT INTO adm_cat_rol (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('Obstetra', ?, 1)", hospital);
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES ((SELECT USER_PROFESIONAL_ID FROM adm_usuario_profesional "
				+ "WHERE AGENTE_ID = ?), ?)", personal, rol);
		firma("h14obst", rol);
		// Delivery and newborn are written directly with the flag at 0, so only the certificate
		// save can set it.
		int parto = inserta("INSERT INTO hsp_datos_parto (EVENTO_ID, FECHA_REGISTRO) VALUES (?, NOW())", evento);
		int producto = inserta("INSERT INTO hsp_datos_producto (DATOS_PARTO_ID, NOMBRE_NACIDO, BANDERA_CERTIFICADO) VALUES (?, 'RN Ruiz', 0)", parto);
		HspCertificadoProductoDTO dto = new HspCertificadoProductoDTO();
		dto.setDatosProductoId(producto);
		dto.setNumCertificado("CN-140001");
		dto.setIdPaciente(paciente);

		// The DTO names no doctor, yet the certificate row must hold the signed-in doctor, and the
		// newborn's flag must turn to 1.
		assertEquals(1, hspDatosNacimientoService.guardarCertificadoProducto(dto).getInformacion().get("exito"));
		assertEquals(1, jdbc.queryForObject("SELECT BANDERA_CERTIFICADO FROM hsp_datos_producto WHERE DATOS_PRODUCTO_ID = ?", Integer.class, producto));
		assertEquals(personal, jdbc.queryForObject("SELECT ADM_PROF_SALUD_GRAL_ID FROM hsp_certificado_producto WHERE DATOS_PRODUCTO_ID = ?", Integer.class, producto));

		// The sheet map has separate entries for certificate, patient, hospital and address. The
		// patient has no address rows, so direccionActual is null.
		Map<String, Object> hoja = hspDatosNacimientoService.listarCertificadoProducto(dto).getInformacion();
		assertEquals("CN-140001", ((List<HspCertificadoProductoDTO>) hoja.get("certificado")).get(0).getNumCertificado());
		assertEquals("Soto", ((List<HspCertificadoProductoDTO>) hoja.get("certificado")).get(0).getPersonalApellido1());
		assertEquals("Eva", ((PacienteDuplicadoDatosDTO) hoja.get("paciente")).getNombre());
		assertEquals("H14 Materno", ((ReporteDatosHospitalDTO) hoja.get("hospitalGUS")).getNombre());
		assertNull(hoja.get("direccionActual"));
	}

	@Test
	void unPartoSoloSeRegistraEnUnEventoHospitalarioAbiertoDeUnaMujer() {
		eventoDeParto();
		// A male patient, SEXO_ID 2, used for the DP04 case.
		int hombre = inserta("INSERT INTO pac_paciente (NOMBRE, PRIMER_APELLIDO, SEXO_ID) VALUES ('Juan', 'Ruiz', 2)");
		HspDatosPartoDTO dto = new HspDatosPartoDTO();
		// With no event id the save stops at DP00.
		assertEquals("Par\u00e1metros insuficientes. <DP00>", hspDatosNacimientoService.guardarDatosParto(dto).getMensaje());
		// Each case pairs an event id with its expected message: -1 does not exist, type 3 is not
		// hospitalization, FECHA_CIERRE closes the event, and the last event belongs to the male
		// patient.
		String[][] casos = {
				{ "-1", "El evento indicado no existe. <DP01>" },
				{ String.valueOf(inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (?, 3)", paciente)),
						"El evento indicado debe ser de tipo hospitalizaci\u00f3n para realizar esta operaci\u00f3n. <DP02>" },
				{ String.valueOf(inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID, FECHA_CIERRE) VALUES (?, 6, NOW())", paciente)),
						"El evento indicado debe estar abierto para realizar esta operaci\u00f3n. <DP03>" },
				{ String.valueOf(inserta("INSERT INTO pac_evento (ID_PACIENTE, TIPO_EVENTO_ID) VALUES (?, 6)", hombre)),
						"El paciente debe ser de sexo femenino para realizar esta operaci\u00f3n. <DP04>" } };
		for (String[] caso : casos) {
			// The same DTO is reused, and only its event id changes between cases.
			dto.setEventoId(Integer.valueOf(caso[0]));
			assertEquals(caso[1], hspDatosNacimientoService.guardarDatosParto(dto).getMensaje());
		}
		// No rejected call wrote a delivery for either patient.
		assertEquals(0, jdbc.queryForObject("SELECT COUNT(*) FROM hsp_datos_parto d JOIN pac_evento e ON e.EVENTO_ID = d.EVENTO_ID "
				+ "WHERE e.ID_PACIENTE IN (?, ?)", Integer.class, paciente, hombre));
	}
}
