/*
 * Covers staff, professional-data, role-assignment and user routes, each called with a signed-in
 * token through llama and checked against the schema rows. Tests seed people with profesional,
 * which returns the new ADM_PROF_SALUD_GRAL_ID. They then attach professional data, licences,
 * specialties, roles or addresses with inserta before calling the route that reads or changes
 * them. Writes run under tokenConPermisos, while the negative test turns root off and clears one
 * flag after sign-in. The deletions shown are soft and leave the row with ESTATUS 0. The last
 * tests sign in a newly created user and ask for a temporary password of a given length.
 */
package com.talvemex.his.admin.mdb.personal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.util.SegtURIConstants;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

/**
 * Staff and users: PersonalController, DatosProfesionalesController, ProfesionalRolController,
 * UsuarioController and UserController, signed in, against the schema.
 */
public class PersonalRutasTest extends PruebaPrograma {

	/** Signs in as the root admin with every permission flag set. */
	private String tokenConPermisos() throws Exception {
		String t = token();
		// Ten set flags, with root left as it is, give the write routes below their permission.
		jdbc.update("UPDATE admin_usuario SET permisos = '1111111111' WHERE user_name = ?", USUARIO);
		return t;
	}

	private int profesional(String nombre) {
		// Fixed surnames and ESTATUS 1; only the first name varies between tests, and the key
		// returned is used as the general id.
		return inserta("INSERT INTO adm_personal (NOMBRE, PATERNO, MATERNO, ESTATUS, FECHA_REGISTRO) VALUES (?, 'PEREZ', 'LOPEZ', 1, NOW())", nombre);
	}

	@Test
	public void personalBuscaYGuardaListaYBorraDireccion() throws Exception {
		String t = tokenConPermisos();
		int id = profesional("ZACARIAS");
		// Gives the person an employee number so the search can match on it as well as on the
		// name.
		inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, NUMERO_EMPLEADO, ESTATUS) VALUES (?, 'E7731', 1)", id);
		// Lower-case fragments still find ZACARIAS with E7731, so the search matches part of the
		// name and ignores case.
		JsonNode r = llama(t, "/personal/buscar", "{\"nombre\":\"zacar\",\"numeroEmpleado\":\"e7731\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		assertEquals(id, r.get("informacion").get("profesionales").get(0).get("admProfSaludGralId").asInt());

		// An empty object for each catalogue reference of an address, sent so that every reference
		// is present even though none is chosen.
		String vacios = "\"nomCatEntidades\":{},\"nomCatMunicipio\":{},\"nomCatLocalidad\":{},\"nomCatCodigoPostal\":{},"
				+ "\"catTipoAsen\":{},\"nomCatPaises\":{},\"catVialidad\":{}";
		r = llama(t, "/personal/altaDireccion", "{\"agenteId\":" + id + ",\"direccion\":{\"calle\":\"REFORMA\"," + vacios + "}}");
		// Here exito holds the new address id, which the list and delete calls then use.
		int dir = r.get("informacion").get("exito").asInt();
		r = llama(t, "/personal/listaDireccion", "{\"agenteId\":" + id + ",\"catTipoAgente\":{\"tipoAgenteId\":1}}");
		assertEquals(dir, r.get("informacion").get("direcciones").get(0).get("direccionId").asInt());
		assertEquals("REFORMA", r.get("informacion").get("direcciones").get(0).get("calle").asText());
		r = llama(t, "/personal/eliminaDireccion", "{\"direccion\":{\"direccionId\":" + dir + "}}");
		// Deletion answers with the same id and sets ESTATUS to 0 instead of removing the row.
		assertEquals(dir, r.get("informacion").get("exito").asInt());
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM direccion WHERE DIRECCION_ID = ?", Integer.class, dir));
	}

	@Test
	public void direccionModificadaGuardaLaVialidad() throws Exception {
		String t = tokenConPermisos();
		int dir = inserta("INSERT INTO direccion (CALLE, ESTATUS) VALUES ('REFORMA', 1)");
		// The nested vialidadId 3 and tipoAsenId 2 must land in the VIALIDAD_ID and TIPO_ASEN_ID
		// columns.
		llama(t, "/personal/modificaDireccion", "{\"direccion\":{\"direccionId\":" + dir + ",\"calle\":\"REFORMA\","
				+ "\"catVialidad\":{\"vialidadId\":3},\"catTipoAsen\":{\"tipoAsenId\":2},\"nomCatEntidades\":{},"
				+ "\"nomCatMunicipio\":{},\"nomCatLocalidad\":{},\"nomCatCodigoPostal\":{},\"nomCatPaises\":{}}}");
		assertEquals(3, jdbc.queryForObject("SELECT VIALIDAD_ID FROM direccion WHERE DIRECCION_ID = ?", Integer.class, dir));
		assertEquals(2, jdbc.queryForObject("SELECT TIPO_ASEN_ID FROM direccion WHERE DIRECCION_ID = ?", Integer.class, dir));
	}

	@Test
	public void profesionalSinCuentaDeUsuarioSeDaDeBaja() throws Exception {
		String t = tokenConPermisos();
		int id = profesional("SINCUENTA");
		// A person with no user account is deactivated: the reply echoes the id and ESTATUS drops
		// to 0.
		JsonNode r = llama(t, "/personal/eliminaProfesionalSalud", "{\"admProfSaludGralId\":" + id + "}");
		assertEquals(id, r.get("informacion").get("exito").asInt());
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM adm_personal WHERE ADM_PROF_SALUD_GRAL_ID = ?", Integer.class, id));
	}

	@Test
	public void personalSinPermisoNoEscribe() throws Exception {
		String t = token();
		// With root off and the third flag cleared, the address delete is refused with ERROR and
		// the permission message, and ESTATUS stays 1.
		jdbc.update("UPDATE admin_usuario SET root = 0, permisos = '1101111111' WHERE user_name = ?", USUARIO);
		int dir = inserta("INSERT INTO direccion (CALLE, ESTATUS) VALUES ('REFORMA', 1)");
		JsonNode r = llama(t, "/personal/eliminaDireccion", "{\"direccion\":{\"direccionId\":" + dir + "}}");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.get("estatus").asInt());
		assertEquals("No cuenta con los permisos para realizar esta acción", r.get("mensaje").asText());
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM direccion WHERE DIRECCION_ID = ?", Integer.class, dir));
	}

	@Test
	public void altaUsuarioProfesionalDePersonalYDeUsuario() throws Exception {
		String t = tokenConPermisos();
		int agente = profesional("ALTA");
		// The personal route links the staff member to user 77 and answers exito 1. The row
		// records USUARIO as the registering user.
		JsonNode r = llama(t, "/personal/altaUsuarioProfesional", "{\"agenteId\":" + agente + ",\"userId\":77,\"tipoAgenteId\":1}");
		assertEquals(1, r.get("informacion").get("exito").asInt());
		assertEquals(USUARIO, jdbc.queryForObject("SELECT usuario FROM adm_usuario_profesional WHERE agente_id = ? AND user_id = 77", String.class, agente));

		// The usuario route makes the same kind of link for user 78 but answers with the new link
		// id, which is then used to find the row.
		r = llama(t, "/usuario/altaUsuarioProfesional", "{\"agenteId\":" + agente + ",\"userId\":78,\"tipoAgenteId\":1}");
		int id = r.get("informacion").get("usuarioProfesional").asInt();
		assertEquals(78, jdbc.queryForObject("SELECT user_id FROM adm_usuario_profesional WHERE USER_PROFESIONAL_ID = ?", Integer.class, id));
		assertEquals(USUARIO, jdbc.queryForObject("SELECT usuario FROM adm_usuario_profesional WHERE USER_PROFESIONAL_ID = ?", String.class, id));
	}

	@Test
	public void datosProfesionalesFirmaYProfesionalesPorEspecialidad() throws Exception {
		String t = token();
		int gral = profesional("FIRMANTE");
		// The signature is stored as text, and listarFirma returns it unchanged.
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, FIRMA_ELECTRONICA, ESTATUS) VALUES (?, 'firma-base64', 1)", gral);
		JsonNode r = llama(t, "/datosProfesionales/listarFirma", "{\"admProfSaludGralId\":" + gral + "}");
		assertEquals("firma-base64", r.get("informacion").get("firma").get(0).get("firma").asText());

		int esp = inserta("INSERT INTO adm_cat_serv_especialidad (NOMBRE, ESTATUS) VALUES ('CARDIOLOGIA', 1)");
		inserta("INSERT INTO adm_personal_especialidades (ADM_PROF_SALUD_DATAPROF_ID, SERV_ESPECIALIDAD_ID, estatus) VALUES (?, ?, 1)", datos, esp);
		// Staff are found through the specialty of their professional data. Each comes back as an
		// option whose id is the general id and whose name is NOMBRE.
		r = llama(t, "/datosProfesionales/obtenProfBySerEsp", "{\"idServicioEspecializado\":" + esp + "}");
		JsonNode prof = r.get("informacion").get("prof").get(0);
		assertEquals(gral, prof.get("idOpcion").asInt());
		assertEquals("FIRMANTE", prof.get("nombreOpcion").asText());
	}

	@Test
	public void datosProfesionalesDiasCedulasEspecialidadesYNumerosDeEmpleado() throws Exception {
		String t = token();
		int gral = profesional("CEDULADO");
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, NUMERO_EMPLEADO, ESTATUS) VALUES (?, 'E9922', 1)", gral);
		JsonNode r = llama(t, "/datosProfesionales/guardarDiasLaborales", "{\"admProfSaludDataprofId\":" + datos
				+ ",\"horaEntrada\":\"2026-01-01T08:00:00Z\",\"horaSalida\":\"2026-01-01T15:30:00Z\",\"lunes\":1}");
		assertEquals(1, r.get("informacion").get("exito").asInt());
		assertEquals("08:00-15:30", jdbc.queryForObject("SELECT CONCAT(DATE_FORMAT(HORA_ENTRADA, '%H:%i'), '-', "
				+ "DATE_FORMAT(HORA_SALIDA, '%H:%i')) FROM adm_personal_dias_laborales WHERE adm_prof_salud_dataprof_id = ?", String.class, datos));

		boolean esta = false;
		// The employee-number list takes no filter and must contain this data row with E9922.
		for (JsonNode e : llama(t, "/datosProfesionales/obtenerNEmpleadoCpl", "{}").get("informacion").get("noEmpleado")) {
			esta |= e.get("admProfSaludDataprofId").asInt() == datos && "E9922".equals(e.get("numeroEmpleado").asText());
		}
		assertTrue(esta);

		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL CEDULAS', 1)");
		int basico = inserta("INSERT INTO adm_cat_serv_basico (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'CONSULTA', 1)", hospital);
		int esp = inserta("INSERT INTO adm_cat_serv_especialidad (SERV_BASICO_ID, NOMBRE, ESTATUS) VALUES (?, 'PEDIATRIA', 1)", basico);
		// One licence for the new specialty and hospital, with status 1. The same body is reused
		// below for the edit.
		String cedula = "{\"idProfesionalDatosProf\":" + datos + ",\"cedulaProf\":\"CP-771\",\"servEspecialidadId\":" + esp
				+ ",\"hospitalId\":" + hospital + ",\"status\":1}";
		assertEquals(1, llama(t, "/datosProfesionales/guardarCedXProfesional", cedula).get("informacion").get("exito").asInt());
		r = llama(t, "/datosProfesionales/obtenCedulas", "{\"admProfSaludDataprofId\":" + datos + "}");
		assertEquals("CP-771", r.get("informacion").get("cedulas").get(0).get("cedulaProf").asText());
		// editing one of two licences rewrites that one alone
		int editada = jdbc.queryForObject("SELECT ADM_PROF_SALUD_CEDULA_ID FROM adm_personal_cedula WHERE ADM_PROF_SALUD_DATAPROF_ID = ?", Integer.class, datos);
		// A second licence under specialty esp + 1 gives the edit a neighbour that must stay
		// untouched.
		inserta("INSERT INTO adm_personal_cedula (SERV_ESPECIALIDAD_ID, CEDULA_PROF, ADM_PROF_SALUD_DATAPROF_ID, ESTATUS) VALUES (?, 'CP-900', ?, 1)", esp + 1, datos);
		// The body has a single opening brace, so replace adds the first licence's id only there
		// and renames that licence to CP-772.
		r = llama(t, "/datosProfesionales/actualizarCedXProfesional", cedula.replace("CP-771", "CP-772").replace("{", "{\"admProfSaludCedulaId\":" + editada + ","));
		assertEquals(1, r.get("informacion").get("exito").asInt());
		// Ordered by id, the first licence now reads CP-772 and the second still CP-900.
		assertEquals("CP-772,CP-900", jdbc.queryForObject("SELECT GROUP_CONCAT(CEDULA_PROF ORDER BY ADM_PROF_SALUD_CEDULA_ID) FROM adm_personal_cedula WHERE ADM_PROF_SALUD_DATAPROF_ID = ?", String.class, datos));

		String especialidad = "{\"admProfSaludDataprofId\":" + datos + ",\"servEspecialidadId\":" + esp + ",\"hospitalId\":" + hospital + "}";
		assertEquals(1, llama(t, "/datosProfesionales/guardarEspXProfesional", especialidad).get("informacion").get("exito").asInt());
		// Saving the same specialty again answers exito 2 and adds no row, so the count stays at
		// 1.
		assertEquals(2, llama(t, "/datosProfesionales/guardarEspXProfesional", especialidad).get("informacion").get("exito").asInt());
		assertEquals(1, jdbc.queryForObject("SELECT COUNT(*) FROM adm_personal_especialidades WHERE ADM_PROF_SALUD_DATAPROF_ID = ?", Integer.class, datos));
	}

	@Test
	public void cedulaNuevaSeGuardaActivaAunqueLlegueSinEstatus() throws Exception {
		int datos = inserta("INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, NUMERO_EMPLEADO, ESTATUS) VALUES (?, 'E9923', 1)",
				profesional("CEDULA ACTIVA"));
		// The body carries no status field.
		String cedula = "{\"idProfesionalDatosProf\":" + datos + ",\"cedulaProf\":\"CP-881\",\"servEspecialidadId\":98001}";
		assertEquals(1, llama(token(), "/datosProfesionales/guardarCedXProfesional", cedula).get("informacion").get("exito").asInt());
		// The stored ESTATUS is 1 all the same.
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS FROM adm_personal_cedula WHERE ADM_PROF_SALUD_DATAPROF_ID = ?", Integer.class, datos));
	}

	@Test
	public void rolAsignadoSeListaYUnAdministrativoNoRecibeRolClinico() throws Exception {
		String t = token();
		int gral = profesional("ROLADO");
		int usuarioProf = inserta("INSERT INTO adm_usuario_profesional (agente_id, user_id, tipo_agente_id) VALUES (?, 79, 1)", gral);
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL ROLES', 1)");
		int perfil = inserta("INSERT INTO nom_cat_perfil (NOMBRE, estatus) VALUES ('Personal médico', 1)");
		// The role's profile is named Personal médico, which later makes it refusable for an
		// administrative employee.
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, PERFIL_ID, NOMBRE, ESTATUS) VALUES (?, ?, 'MEDICO GENERAL', 1)", hospital, perfil);
		JsonNode r = llama(t, "/profesionalesRol/insertaRol", "{\"idProfesional\":" + gral + ",\"idUserProfesional\":" + usuarioProf + ",\"idRol\":" + rol + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		r = llama(t, "/profesionalesRol/obtenerRoles", "{\"idProfesional\":" + gral + "}");
		assertEquals(rol, r.get("informacion").get("profesionalRoles").get(0).get("idRol").asInt());
		// The role list carries the name of the role's hospital.
		assertEquals("HOSPITAL ROLES", r.get("informacion").get("profesionalRoles").get(0).get("nombreHospital").asText());

		int administrativo = inserta("INSERT INTO nom_cat_tipo_agente (CVE, NOMBRE, estatus) VALUES ('EMAD', 'Administrativo', 1)");
		// This person's TIPO_AGENTE_ID points at the Administrativo type with key EMAD, and the
		// request below sends no user-professional id.
		int admin = inserta("INSERT INTO adm_personal (NOMBRE, TIPO_AGENTE_ID, ESTATUS) VALUES ('OFICINISTA', ?, 1)", administrativo);
		r = llama(t, "/profesionalesRol/insertaRol", "{\"idProfesional\":" + admin + ",\"idRol\":" + rol + "}");
		assertEquals("Un rol clínico no puede ser asociado a un empleado administrativo.", r.get("mensaje").asText());
	}

	@Test
	public void datosProfesionalesDelUsuarioSinResidenciaYDeUnResidente() throws Exception {
		String t = token();
		// The entity row references PAIS_ID 97001, so that country is inserted first.
		jdbc.update("INSERT INTO nom_cat_paises (PAIS_ID) VALUES (97001)");
		// Catalogue ids in the order of the insert's columns after ESTATUS. The ninth, a CLUES id,
		// fills both adscription columns.
		Object[] catalogos = { inserta("INSERT INTO nom_cat_area_trabajo (descripcion) VALUES ('CONSULTA')"),
				inserta("INSERT INTO nom_cat_entidades (DESCRIPCION, PAIS_ID) VALUES ('JALISCO', 97001)"),
				inserta("INSERT INTO nom_cat_instituciones (ins_nombre_may) VALUES ('SSA')"),
				inserta("INSERT INTO nom_cat_jornada (descripcion) VALUES ('MATUTINA')"),
				inserta("INSERT INTO nom_cat_personal_medico (descripcion) VALUES ('MEDICO')"),
				inserta("INSERT INTO nom_cat_tipo_contrato (descripcion) VALUES ('BASE')"),
				inserta("INSERT INTO nom_cat_tipo_plaza (descripcion) VALUES ('PLAZA')"),
				inserta("INSERT INTO nom_cat_actividad_principal (descripcion) VALUES ('CLINICA')"),
				inserta("INSERT INTO nom_cat_clues (CLUES) VALUES ('JCSSA000001')") };
		String datos = "INSERT INTO adm_personal_datos (ADM_PROF_SALUD_GRAL_ID, NUMERO_EMPLEADO, ANIO_RESIDENCIA_ID, "
				+ "ESPECIALIDAD_RESIDENCIA_ID, ESTATUS, area_servicio_trabajo_id, entidad_federativa_id, "
				+ "institucion_pertenencia_id, jornada_id, TIPO_RECURSO_ID, tipo_contrato_id, tipo_plaza_id, "
				+ "actividad_principal_id, clues_adscrip_nomina_id, clues_adscrip_real_id) "
				+ "VALUES (?, ?, ?, ?, 1, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		Object clues = catalogos[8];

		// the signed-in user, a staff member without a medical residency
		int gral = profesional("SINRESIDENCIA");
		// No residency here: the year and specialty are null, so descCatAnioRecidencia must come
		// back null.
		jdbc.update(datos, gral, "E-100", null, null, catalogos[0], catalogos[1], catalogos[2], catalogos[3],
				catalogos[4], catalogos[5], catalogos[6], catalogos[7], clues, clues);
		// Links the person to the signed-in user's USER_ID, so the empty-body call for the active
		// user finds this row.
		jdbc.update("INSERT INTO adm_usuario_profesional (USER_ID, AGENTE_ID) "
				+ "SELECT USER_ID, ? FROM adm_usuario WHERE USERNAME = ?", gral, USUARIO);
		JsonNode r = llama(t, "/datosProfesionales/usuarioActivo", "{}");
		JsonNode leido = r.at("/informacion/datosProfesionales");
		// The whole reply is the failure message, so a missing field shows what actually came
		// back.
		assertEquals("E-100", leido.path("numeroEmpleado").asText(), r.toString());
		assertEquals("MATUTINA", leido.path("descCatJornada").asText());
		assertTrue(leido.path("descCatAnioRecidencia").isNull());

		// a resident keeps the year and specialty of the residency
		int residente = profesional("RESIDENTE");
		int anio = inserta("INSERT INTO nom_cat_anio_recidencia (DESCRIPCION) VALUES ('R2')");
		int especialidad = inserta("INSERT INTO nom_cat_especialidades (ESPECIALIDAD) VALUES ('PEDIATRIA')");
		// Same catalogues, but with a residency year and specialty, which the read by general id
		// returns as R2 and PEDIATRIA.
		jdbc.update(datos, residente, "E-200", anio, especialidad, catalogos[0], catalogos[1], catalogos[2],
				catalogos[3], catalogos[4], catalogos[5], catalogos[6], catalogos[7], clues, clues);
		r = llama(t, "/datosProfesionales/obtenDatosProfesionalesXGralId", "{\"admProfSaludGralId\":" + residente + "}");
		leido = r.at("/informacion/datosProfesionales");
		assertEquals("E-200", leido.path("numeroEmpleado").asText(), r.toString());
		assertEquals("R2", leido.path("descCatAnioRecidencia").asText());
		assertEquals("PEDIATRIA", leido.path("especialidad").asText());
	}

	@Test
	public void hospitalesActivosDelProfesional() throws Exception {
		String t = token();
		int activo = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL ACTIVO', 1)");
		int inactivo = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL CERRADO', 0)");
		int rol1 = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'MEDICO', 1)", activo);
		int rol2 = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'MEDICO', 1)", inactivo);
		int gral = profesional("ACTIVO");
		int usuarioProf = inserta("INSERT INTO adm_usuario_profesional (agente_id, user_id, tipo_agente_id) VALUES (?, 80, 1)", gral);
		int otro = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL DE OTRO', 1)");
		int rol3 = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'MEDICO', 1)", otro);
		// Two roles under the user-professional link, one in an open hospital and one in a closed
		// one.
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", usuarioProf, rol1);
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", usuarioProf, rol2);
		// This row is keyed by the general id rather than the link id, and it must not be listed.
		inserta("INSERT INTO adm_personal_rol (PROFESIONAL_ID, ROL_ID) VALUES (?, ?)", gral, rol3);
		JsonNode r = llama(t, "/profesionalesRol/hospitalesProfesionalActivos/listar", "{\"idProfesional\":" + gral + "}");
		JsonNode lista = r.get("informacion").get("profesionalRoles");
		// Only the open hospital's role reached through the link remains, so the list has exactly
		// one entry.
		assertEquals(1, lista.size());
		assertEquals(activo, lista.get(0).get("idHospital").asInt());
		assertEquals("HOSPITAL ACTIVO", lista.get(0).get("nombreHospital").asText());
	}

	@Test
	public void usuarioDadoDeAltaIniciaSesion() throws Exception {
		// A user created through altaUsuario can sign in straight away with the same credentials,
		// and the login reply carries an X-AUTH-TOKEN header.
		JsonNode r = llama(token(), "/usuario/altaUsuario", "{\"username\":\"900077\",\"password\":\"Clave.77\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		String cuerpo = "{\"username\":\"900077\",\"password\":\"Clave.77\"}";
		assertNotNull(mvc.perform(post(SegtURIConstants.OBTEN_LOGIN).contentType(MediaType.APPLICATION_JSON).content(cuerpo))
				.andReturn().getResponse().getHeader("X-AUTH-TOKEN"));
	}

	@Test
	public void passwordTemporalDeLaLongitudPedida() throws Exception {
		JsonNode r = llama(token(), "/user/passwTemporal", "{\"longitudPassw\":12}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		// The temporary password has exactly the 12 characters asked for in longitudPassw.
		assertEquals(12, r.get("informacion").get("passwordTemporal").asText().length());
		assertTrue(r.get("mensaje").asText().contains("correctamente"));
	}
}
