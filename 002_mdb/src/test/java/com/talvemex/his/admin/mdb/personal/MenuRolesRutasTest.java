/*
 * Exercises menu, role-action, discount and demo routes with a signed-in token and checks the
 * schema rows they write or read. Setup rows go in with inserta, whose returned key becomes the id
 * in the JSON bodies, and single values are read back through cuenta. Two tests use the signed-in
 * user's id as the role id, so rows keyed on that role are what the token-based routes return. The
 * discount tests compare the registering user with USUARIO and show that a discount update needs
 * the signer's permissions in the discount's own hospital.
 */
package com.talvemex.his.admin.mdb.personal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;

import org.junit.jupiter.api.Test;

/**
 * Menus, roles and discounts: AdmMenuController, RolAccionController, DescuentoRolesController and
 * DemoController, signed in, against the schema.
 */
public class MenuRolesRutasTest extends PruebaPrograma {

	/**
	 * Reads one integer from a single-row query. It serves both for counts and for single column
	 * values such as ids.
	 */
	private int cuenta(String sql, Object... valores) {
		return jdbc.queryForObject(sql, Integer.class, valores);
	}

	@Test
	public void accionDelSistemaSeAgregaYSeElimina() throws Exception {
		String t = token();
		JsonNode r = llama(t, "/Core/menu/accionSistema/agregar",
				"{\"nombre\":\"ACCION PRUEBA I7\",\"descripcion\":\"d\",\"gusModuloId\":3,\"ruta\":\"/r\",\"url\":\"/u\",\"asignable\":\"1\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		// The reply is checked only for its status, so the new action id is found by its unique
		// test name.
		int id = cuenta("SELECT SYS_ACCION_ID FROM sys_acciones WHERE NOMBRE = 'ACCION PRUEBA I7'");
		// The module sent as gusModuloId must land in SYS_MODULO_ID.
		assertEquals(3, cuenta("SELECT SYS_MODULO_ID FROM sys_acciones WHERE SYS_ACCION_ID = ?", id));

		r = llama(t, "/Core/menu/accionSistema/eliminar", "{\"gusAccionId\":" + id + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		assertEquals(0, cuenta("SELECT COUNT(*) FROM sys_acciones WHERE SYS_ACCION_ID = ?", id));
	}

	@Test
	public void funcionDelSistemaSeElimina() throws Exception {
		// The function hangs on action 1 only so that the delete has a freshly created id to work
		// on.
		int id = inserta("INSERT INTO sys_funciones (sys_accion_id, nombre, estatus) VALUES (1, 'FUNCION I7', 1)");
		JsonNode r = llama(token(), "/Core/menu/funcionSistema/eliminar", "{\"gusFuncionId\":" + id + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		assertEquals(0, cuenta("SELECT COUNT(*) FROM sys_funciones WHERE sys_funcion_id = ?", id));
	}

	@Test
	public void funcionesDelProfesionalFirmadoParaUnaAccionSonLasDeSuRol() throws Exception {
		String t = token();
		// the token's role is the signed-in user's id
		int rol = cuenta("SELECT MAX(user_id) FROM adm_usuario WHERE username = ?", USUARIO);
		int perfil = inserta("INSERT INTO nom_cat_perfil (NOMBRE, estatus) VALUES ('ENFERMERIA I30', 1)");
		// ON DUPLICATE KEY keeps the insert from failing when a role with this id already exists,
		// and points that role at the new profile instead.
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, PERFIL_ID, NOMBRE, ESTATUS) VALUES (?, ?, 'ROL I30', 1) "
				+ "ON DUPLICATE KEY UPDATE PERFIL_ID = VALUES(PERFIL_ID)", rol, perfil);
		int agente = inserta("INSERT INTO adm_personal (NOMBRE, ESTATUS) VALUES ('PROFESIONAL I30', 1)");
		// Links the new staff member to the signed-in user's id, and insertaRol below assigns the
		// role to that link.
		int usuarioProf = inserta("INSERT INTO adm_usuario_profesional (agente_id, user_id, tipo_agente_id) VALUES (?, ?, 1)", agente, rol);
		JsonNode r = llama(t, "/profesionalesRol/insertaRol", "{\"idProfesional\":" + agente + ",\"idUserProfesional\":" + usuarioProf
				+ ",\"idRol\":" + rol + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.get("estatus").asInt());
		int accion = inserta("INSERT INTO sys_acciones (NOMBRE, ESTATUS) VALUES ('ACCION I30', 1)");
		int funcion = inserta("INSERT INTO sys_funciones (sys_accion_id, nombre, estatus) VALUES (?, 'FUNCION I30', 1)", accion);
		// The function is granted to the role itself, so listing by action returns exactly this
		// one function, carrying the link id as profesionalId.
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (?, ?)", funcion, rol);

		JsonNode lista = llama(t, "/Core/menu/funcionUsuario/listar", "{\"gusAccionId\":" + accion + "}").get("informacion").get("lista");
		assertEquals(1, lista.size());
		assertEquals(funcion, lista.get(0).get("gusFuncionId").asInt());
		assertEquals(usuarioProf, lista.get(0).get("profesionalId").asInt());
	}

	@Test
	public void portalNuevoSeGuardaActivo() throws Exception {
		String t = token();
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL PORTAL', 1)");
		JsonNode r = llama(t, "/Core/menu/altaPortal", "{\"hospitalId\":" + hospital + ",\"nombre\":\"PORTAL I22\",\"icono\":\"i\"}");
		// exito of 1 means the portal was saved. The read-back shows it stored with estatus 1,
		// although the request sends no estatus.
		assertEquals(1, r.get("informacion").get("exito").asInt());
		JsonNode portal = llama(t, "/Core/menu/obtenPortalesByHospitalId", "{\"hospitalId\":" + hospital + "}").get("informacion").get("portales").get(0);
		assertEquals("PORTAL I22", portal.get("nombre").asText());
		assertEquals(1, portal.get("estatus").asInt());
	}

	@Test
	public void rolAccionSeGuardaYSeLeePorAccion() throws Exception {
		String t = token();
		// A fixed role id lets the later lookup check the joined role name. Action 9701 exists
		// only as the id stored with the pair.
		inserta("INSERT INTO cat_rol (id, nombre, ESTATUS) VALUES (9107, 'ROL I7', 1)");
		JsonNode r = llama(t, "/rolAccion/guardarRolAccion", "{\"rolId\":9107,\"portalId\":1,\"moduloId\":2,\"accionId\":9701}");
		assertEquals(1, r.get("informacion").get("exito").asInt());
		r = llama(t, "/rolAccion/obtenerRolXAccionId", "{\"accionId\":9701}");
		JsonNode fila = r.get("informacion").get("rolAccion").get(0);
		assertEquals(9107, fila.get("rolId").asInt());
		assertEquals("ROL I7", fila.get("nombre").asText());
	}

	@Test
	public void descuentoDeRolSeGuardaConElUsuario() throws Exception {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL I7', 1)");
		int rol = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'CAJERO', 1)", hospital);
		JsonNode r = llama(token(), "/descuentoroles/guardardescuentoroles",
				"{\"rolId\":" + rol + ",\"montoMin\":10,\"montoMax\":500,\"porcentajeMin\":1,\"porcentajeMax\":15,\"estatus\":1}");
		assertEquals(1, r.get("informacion").get("exito").asInt());
		// The registering user comes from the token, since the body names no user.
		assertEquals(USUARIO, jdbc.queryForObject("SELECT usuario_registro FROM descuento_roles WHERE rol_id = ?", String.class, rol));
		// The stored porcentaje_max is the 15 sent as porcentajeMax.
		assertEquals(15, cuenta("SELECT porcentaje_max FROM descuento_roles WHERE rol_id = ?", rol));
	}

	@Test
	public void descuentoDeOtroHospitalNoSeActualizaConUnRolPropio() throws Exception {
		int propio = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL I7 PROPIO', 1)");
		int ajeno = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('HOSPITAL I7 AJENO', 1)");
		int rolPropio = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'CAJERO', 1)", propio);
		int rolAjeno = inserta("INSERT INTO adm_cat_rol (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'CAJERO', 1)", ajeno);
		String descuento = "INSERT INTO descuento_roles (rol_id, porcentaje_max, porcentaje_min, monto_max, monto_min, estatus) "
				+ "VALUES (?, 15, 1, 500, 10, 1)";
		int descPropio = inserta(descuento, rolPropio);
		int descAjeno = inserta(descuento, rolAjeno);
		// every permission, but only in the own hospital
		String t = token("880807", 0, "0000000000000000000000000000000000000000");
		int admin = cuenta("SELECT USUARIO_ADMIN_ID FROM admin_usuario WHERE user_name = '880807'");
		jdbc.update("INSERT INTO admin_permisos (PERMISOS, HOSPITAL_ID, USUARIO_ADMIN_ID) VALUES (?, ?, ?)",
				"1111111111111111111111111111111111111111", propio, admin);
		// Both updates send the own role and raise porcentaje_max from 15 to 20. Only the hospital
		// behind the existing discount differs.
		String cuerpo = ",\"rolId\":" + rolPropio + ",\"montoMin\":10,\"montoMax\":500,\"porcentajeMin\":1,\"porcentajeMax\":20,\"estatus\":1}";

		llama(t, "/descuentoroles/actualizardescuentoroles", "{\"descRoles_Id\":" + descPropio + cuerpo);
		assertEquals(20, cuenta("SELECT porcentaje_max FROM descuento_roles WHERE descroles_id = ?", descPropio));
		// For the other hospital's discount the reply status is 0, and rol_id still names the
		// foreign role, so that row was not rewritten.
		assertEquals(0, llama(t, "/descuentoroles/actualizardescuentoroles", "{\"descRoles_Id\":" + descAjeno + cuerpo)
				.get("estatus").asInt());
		assertEquals(rolAjeno, cuenta("SELECT rol_id FROM descuento_roles WHERE descroles_id = ?", descAjeno));
	}

	@Test
	public void descuentosDelRolFirmadoSonSusLimites() throws Exception {
		String t = token();
		// the token's role is the signed-in user's id
		int rol = cuenta("SELECT MAX(user_id) FROM adm_usuario WHERE username = ?", USUARIO);
		// INSERT IGNORE keeps any existing role row with this id.
		jdbc.update("INSERT IGNORE INTO adm_cat_rol (ROL_ID, NOMBRE, ESTATUS) VALUES (?, 'CAJERO', 1)", rol);
		jdbc.update("INSERT INTO descuento_roles (rol_id, porcentaje_max, porcentaje_min, monto_max, monto_min, estatus) VALUES (?, 15, 1, 500, 10, 1)", rol);
		// The empty body leaves the route to find the limits through the signed-in role, and they
		// come back as inserted: 15, 1, 500 and 10.
		JsonNode d = llama(t, "/descuentoroles/obtenerDescuentos", "{}").get("informacion").get("descuentos");
		assertEquals(15, d.get("porcentajeMax").asInt());
		assertEquals(1, d.get("porcentajeMin").asInt());
		assertEquals(500, d.get("montoMax").asInt());
		assertEquals(10, d.get("montoMin").asInt());
	}

	@Test
	public void demoListaLosUsuariosAdministradores() throws Exception {
		String t = token();
		String cuerpo = mvc.perform(get("/demo").header("X-AUTH-TOKEN", t)).andReturn().getResponse()
				.getContentAsString(java.nio.charset.StandardCharsets.UTF_8);
		JsonNode r = json.readTree(cuerpo);
		// The demo reply carries this fixed message and lists administrators by employee number,
		// the signed-in user among them.
		assertEquals("userDetailsService", r.get("mensaje").asText());
		boolean esta = false;
		for (JsonNode u : r.get("informacion").get("datos")) {
			esta |= USUARIO.equals(u.get("numeroEmpleado").asText());
		}
		assertEquals(true, esta);
	}
}
