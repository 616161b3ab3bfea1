/*
 * Calls the clinical catalogue routes over HTTP through llama, with a signed-in token and a JSON
 * or bare-id body. It checks the JSON reply and, where the reply alone cannot prove an effect, the
 * table rows through direct SQL. Before each test a token is made for one employee with every
 * permission position set, and a new hospital row is inserted, so each test works inside its own
 * hospital id. Rows that no tested route creates are inserted straight into the tables. Extra
 * tokens with narrower permissions check that routes refuse users lacking permission in the
 * hospital concerned.
 */
package com.talvemex.his.admin.mdb.catalogos;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The routes of the clinical catalogues (services, procedures, care plans, alerts...), each called
 * signed in with a JSON body and answered from the rows of MariaDB.
 */
class CatalogosClinicosRutasTest extends PruebaPrograma {

	/**
	 * Employee number used as the main token's user name; the routes record it as the modifying
	 * user, as the care-profile test checks against USUARIO_MODIFICACION.
	 */
	private static final String EMPLEADO = "880801";

	/**
	 * Token of the main employee, remade before each test.
	 */
	private String token;

	/**
	 * Hospital row inserted before each test; every catalogue row created here is scoped to it so
	 * lists by hospital see only this test's rows.
	 */
	private int hospitalId;

	@BeforeEach
	void prepara() throws Exception {
		// The permission string has every one of its 40 positions set, so this user passes each
		// permission check the tested routes make.
		token = token(EMPLEADO, 1, "1111111111111111111111111111111111111111");
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H8 hospital', 1)");
	}

	/**
	 * Runs a single-value query and unboxes the Integer; a query with no row makes queryForObject
	 * throw, and a null value fails on unboxing, rather than either giving 0.
	 */
	private int cuenta(String sql, Object... valores) {
		return jdbc.queryForObject(sql, Integer.class, valores);
	}

	/**
	 * Two products share the key H8PP, but only the one with estatus 1 may come back, so the
	 * search both matches the key sent as nombre and drops inactive rows.
	 */
	@Test
	void prestacionSeBuscaPorClaveEnElHospital() throws Exception {
		inserta("INSERT INTO adm_producto_prestacion (HOSPITAL_ID, CVE, NOMBRE, ESTATUS) VALUES (?, 'H8PP', 'H8 rayos', 1)",
				hospitalId);
		inserta("INSERT INTO adm_producto_prestacion (HOSPITAL_ID, CVE, NOMBRE, ESTATUS) VALUES (?, 'H8PP', 'H8 baja', 0)",
				hospitalId);
		JsonNode r = llama(token, "/prestaciones2/obtenPrestacionBusqueda",
				"{\"hospitalId\":" + hospitalId + ",\"nombre\":\"H8PP\"}");
		assertEquals(1, r.at("/informacion/prestaciones").size());
		assertEquals("H8 rayos", r.at("/informacion/prestaciones/0/nombre").asText());
	}

	@Test
	void prestacionSeBuscaPorSuTipoSinNombre() throws Exception {
		// With no nombre in the body, the type 1 id alone selects the product.
		int tipo = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, ESTATUS) VALUES ('H8 tipo', 1)");
		inserta("INSERT INTO adm_producto_prestacion (HOSPITAL_ID, CVE, NOMBRE, ESTATUS, TIPO_PRESTACION1_ID) "
				+ "VALUES (?, 'H8T', 'H8 tomografia', 1, ?)", hospitalId, tipo);
		JsonNode r = llama(token, "/prestaciones2/obtenPrestacionBusqueda",
				"{\"hospitalId\":" + hospitalId + ",\"tipoPrestacion1Id\":" + tipo + "}");
		assertEquals(1, r.at("/informacion/prestaciones").size());
		assertEquals("H8 tomografia", r.at("/informacion/prestaciones/0/nombre").asText());
	}

	@Test
	void prestacion2QueNoSePuedeEliminarDaElMensaje() throws Exception {
		// An id with no row answers ERROR with the association message; the check matches only the
		// end of that message, double space included.
		JsonNode r = llama(token, "/prestaciones2/eliminarPrestacion2", "{\"tipoPrestacion2Id\":999999}");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.at("/estatus").asInt());
		assertTrue(r.at("/mensaje").asText().endsWith("esta  ya se encuentra asociada"));
	}

	@Test
	void prestacion3SinTipo2OConUnTipo2SinTipo1SeElimina() throws Exception {
		// The same type 3 body is saved twice and each save answers exito 1, so two rows with the
		// same key are expected in the list.
		String p3 = "{\"cve\":\"H8P3\",\"nombre\":\"H8 tipo 3\",\"estatus\":1,\"hospitalId\":" + hospitalId + "}";
		for (int i = 0; i < 2; i++) {
			assertEquals(1, llama(token, "/prestaciones2/guardarTipoPrestacion3", p3).at("/informacion/exito").asInt());
		}
		String lista = "{\"hospitalId\":" + hospitalId + "}";
		JsonNode r = llama(token, "/prestaciones2/obtenerTipoPrestacion3", lista).at("/informacion/listaPrestaciones3");
		assertEquals(2, r.size());
		// The second listed type 3 gets a type 2 row pointing at it while the first has none;
		// deleting both must answer exito 1, the list must end empty, and no type 2 row may still
		// refer to the second.
		int conP2 = r.at("/1/tipoPrestacion3Id").asInt();
		inserta("INSERT INTO adm_cat_tipo_prestacion2 (NOMBRE, ESTATUS, HOSPITAL_ID, TIPO_PRESTACION3_ID) VALUES ('H8 p2', 1, ?, ?)",
				hospitalId, conP2);
		for (JsonNode p : r) {
			JsonNode b = llama(token, "/prestaciones2/eliminarTipoPrestacion3", "{\"tipoPrestacion3Id\":" + p.at("/tipoPrestacion3Id").asInt() + "}");
			// The route's message is passed as the assertion text, so a refused delete shows its
			// reason.
			assertEquals(1, b.at("/informacion/exito").asInt(), b.at("/mensaje").asText());
		}
		assertEquals(0, llama(token, "/prestaciones2/obtenerTipoPrestacion3", lista).at("/informacion/listaPrestaciones3").size());
		assertEquals(0, cuenta("SELECT COUNT(*) FROM adm_cat_tipo_prestacion2 WHERE TIPO_PRESTACION3_ID = ?", conP2));
	}

	@Test
	void prestacion1SeListaConSuTipo2SeEditaYGuardaLosProductosDeUnTipoDeVisita() throws Exception {
		int p2 = inserta("INSERT INTO adm_cat_tipo_prestacion2 (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 tipo 2', 1, ?)", hospitalId);
		int p1 = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, CVE, ESTATUS, HOSPITAL_ID, TIPO_PRESTACION2_ID) "
				+ "VALUES ('H8 tipo 1', 'H8T1', 1, ?, ?)", hospitalId, p2);
		// This route takes the bare hospital id as its body, not a JSON object; each type 1 comes
		// back with its type 2's name under nombreP2.
		JsonNode r = llama(token, "/prestaciones2/obtenCatalogoPrestacion1", String.valueOf(hospitalId));
		assertEquals("H8 tipo 2", r.at("/informacion/listaPrestaciones1/0/nombreP2").asText());
		// The edit changes the key and name of the type 1; the reply carries only the status, so
		// the change is confirmed by counting the row with both new values.
		r = llama(token, "/prestaciones2/editarCatalogoPrestacion1", "{\"tipoPrestacion1Id\":" + p1 + ",\"tipoPrestacion2Id\":" + p2
				+ ",\"cve\":\"H8T1B\",\"nombre\":\"H8 otro\",\"estatus\":1,\"valorDefault\":0,\"hospitalId\":" + hospitalId + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_cat_tipo_prestacion1 WHERE TIPO_PRESTACION1_ID = ? AND CVE = 'H8T1B' "
				+ "AND NOMBRE = 'H8 otro'", p1));

		// A visit type and two products under one key; the save sends the products as an array of
		// ids for that visit type.
		int consulta = inserta("INSERT INTO adm_cat_tipo_consulta (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 primera', 1, ?)", hospitalId);
		String producto = "INSERT INTO adm_producto_prestacion (HOSPITAL_ID, CVE, NOMBRE, ESTATUS) VALUES (?, 'H8TV', ?, 1)";
		int a = inserta(producto, hospitalId, "H8 a");
		int b = inserta(producto, hospitalId, "H8 b");
		// One row per product is expected in prestacion_tipo_visita for the visit type, read back
		// in id order so the list compares equal to a, then b.
		r = llama(token, "/prestaciones2/guardaPrestacionTV", "{\"idHospital\":" + hospitalId + ",\"tipoPrestacion1Id\":" + p1
				+ ",\"idtipoConsulta\":" + consulta + ",\"productoPrestacion\":[" + a + "," + b + "]}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		assertEquals(List.of(a, b), jdbc.queryForList("SELECT producto_prestacion_id FROM prestacion_tipo_visita "
				+ "WHERE tipo_consulta_id = ? ORDER BY producto_prestacion_id", Integer.class, consulta));
	}

	@Test
	void procedimientoSeBuscaPorDescripcion() throws Exception {
		// The procedure search matches on the description and returns the procedure key as
		// cveProc.
		inserta("INSERT INTO nom_cat_cie_9 (CVE_PROC, DESCRIP) VALUES ('H8470', 'apendicectomia h8')");
		JsonNode r = llama(token, "/Core/BuscadorProcedimientos/catCie9/buscar", "{\"descrip\":\"apendicectomia h8\"}");
		assertEquals("H8470", r.at("/informacion/catCie9/0/cveProc").asText());
	}

	@Test
	void pautaSeGuardaEnLosHospitalesSeListaYSeEdita() throws Exception {
		// type 2 (by hours) is the one whose doses are saved
		jdbc.update("INSERT IGNORE INTO nom_cat_tipo_pauta (TIPO_PAUTA_ID, DESCRIPCION) VALUES (2, 'H8 horario')");
		// A prescription type is inserted so the listed pauta can show its description. The save
		// body carries the hospitals as an array, the seven days as 0 or 1, one prescription and
		// one dose at a given hour.
		int prescripcion = inserta("INSERT INTO nom_cat_tipo_prescripcion (DESCRIPCION) VALUES ('H8 oral')");
		JsonNode r = llama(token, "/CorePauta/GuardarCorePauta", "{\"hospitalDTO\":[{\"hospitalId\":" + hospitalId
				+ "}],\"cve\":\"H8P\",\"descripcion\":\"H8 pauta\",\"estatus\":1,\"tipoPautaId\":2,\"lunes\":1,"
				+ "\"martes\":0,\"miercoles\":0,\"jueves\":0,\"viernes\":0,\"sabado\":0,\"domingo\":0,"
				+ "\"corePautaPrescripcionDTO\":[{\"tipoPrescripcionId\":" + prescripcion + "}],"
				+ "\"corePautaTomaDTO\":[{\"numeroToma\":1,\"horaToma\":\"2026-01-01T08:00:00.000+00:00\"}]}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());

		// Listing by hospital returns the pauta with its prescription description and its single
		// dose, plus the pautaId and pautaDiasId that the edit and the delete need.
		r = llama(token, "/CorePauta/obtenerCorePauta", "{\"hospitalId\":" + hospitalId + "}");
		JsonNode pauta = r.at("/informacion/listaCorePautaDTO/0");
		assertEquals("H8P", pauta.at("/cve").asText());
		assertEquals("H8 oral", pauta.at("/corePautaPrescripcionDTO/0/descripcion").asText());
		assertEquals(1, pauta.at("/corePautaTomaDTO").size());

		// The edit carries both ids and a description with an apostrophe; the SQL check doubles
		// the quote as SQL string literals require, and confirms the days row moved from Monday to
		// Tuesday.
		r = llama(token, "/CorePauta/editarCorePauta", "{\"pautaId\":" + pauta.at("/pautaId").asInt() + ",\"pautaDiasId\":"
				+ pauta.at("/pautaDiasId").asInt() + ",\"cve\":\"H8P2\",\"descripcion\":\"H8 o'tra\",\"estatus\":1,"
				+ "\"tipoPautaId\":2,\"lunes\":0,\"martes\":1,\"miercoles\":0,\"jueves\":0,\"viernes\":0,\"sabado\":0,"
				+ "\"domingo\":0}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM core_pauta p JOIN core_pauta_dias d ON d.PAUTA_ID = p.PAUTA_ID "
				+ "WHERE p.CVE = 'H8P2' AND p.DESCRIPCION = 'H8 o''tra' AND d.MARTES = 1 AND d.LUNES = 0"));

		// a pauta that a medicine uses is kept, a free one is deleted
		int usada = inserta("INSERT INTO core_pauta (cve, descripcion, hospital_id, estatus) VALUES ('H8U', 'H8 usada', ?, 1)",
				hospitalId);
		// A medicine row pointing at the used pauta, with its id derived from the pauta id;
		// deleting the pauta then answers exito 0 and its row remains.
		jdbc.update("INSERT INTO cex_medicamentos_materiales (MEDICAMENTOS_MATERIALES_ID, PAUTA_ID) VALUES (?, ?)",
				usada + 880000, usada);
		assertEquals(0, llama(token, "/CorePauta/eliminarCorePauta", "{\"pautaId\":" + usada + "}").at("/informacion/exito").asInt());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM core_pauta WHERE PAUTA_ID = ?", usada));
		// The free pauta is the one saved through the route; its delete sends both its id and its
		// days id, and its row is gone afterwards.
		int libre = pauta.at("/pautaId").asInt();
		assertEquals(1, llama(token, "/CorePauta/eliminarCorePauta", "{\"pautaId\":" + libre + ",\"pautaDiasId\":"
				+ pauta.at("/pautaDiasId").asInt() + "}").at("/informacion/exito").asInt());
		assertEquals(0, cuenta("SELECT COUNT(*) FROM core_pauta WHERE PAUTA_ID = ?", libre));
	}

	/**
	 * The days row belongs to a pauta of another hospital while the pauta id is this hospital's;
	 * the edit call must throw and the other pauta's Monday flag must stay 1.
	 */
	@Test
	void pautaNoEditaLosDiasDeOtraPauta() throws Exception {
		String pauta = "INSERT INTO core_pauta (cve, descripcion, hospital_id, estatus) VALUES ('H8D', 'H8 dias', ?, 1)";
		int propia = inserta(pauta, hospitalId);
		int ajena = inserta(pauta, inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H8 otro', 1)"));
		int diasAjenos = inserta("INSERT INTO core_pauta_dias (PAUTA_ID, LUNES) VALUES (?, 1)", ajena);
		assertThrows(Exception.class, () -> llama(token, "/CorePauta/editarCorePauta", "{\"pautaId\":" + propia
				+ ",\"pautaDiasId\":" + diasAjenos + ",\"cve\":\"H8D\",\"estatus\":1,\"tipoPautaId\":2,\"lunes\":0}"));
		assertEquals(1, cuenta("SELECT LUNES FROM core_pauta_dias WHERE PAUTA_DIAS_ID = ?", diasAjenos));
	}

	@Test
	void pautaNoBorraLosDiasDeOtraPauta() throws Exception {
		// Both pautas are in the same hospital here; the days row belongs to the second, so a
		// delete naming the first with that days id must throw and leave the row in place.
		String pauta = "INSERT INTO core_pauta (cve, descripcion, hospital_id, estatus) VALUES ('H8B', 'H8 borra', ?, 1)";
		int propia = inserta(pauta, hospitalId);
		int diasAjenos = inserta("INSERT INTO core_pauta_dias (PAUTA_ID, LUNES) VALUES (?, 1)", inserta(pauta, hospitalId));
		assertThrows(Exception.class, () -> llama(token, "/CorePauta/eliminarCorePauta", "{\"pautaId\":" + propia
				+ ",\"pautaDiasId\":" + diasAjenos + "}"));
		assertEquals(1, cuenta("SELECT COUNT(*) FROM core_pauta_dias WHERE PAUTA_DIAS_ID = ?", diasAjenos));
	}

	@Test
	void alertaSeGuardaSeListaYSusRolesSeSincronizan() throws Exception {
		// Saving an alert answers exito 1; the hospital's list then holds exactly that alert, and
		// its id drives the role calls.
		JsonNode r = llama(token, "/alertas/guardar", "{\"nombre\":\"H8 alergia\",\"estatus\":1,\"comentario\":0,"
				+ "\"icono\":\"i\",\"sexoId\":1,\"hospitalId\":" + hospitalId + ",\"interfazCaptura\":\"cex\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/alertas/listar", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaAlertas").size());
		int alertaId = r.at("/informacion/listaAlertas/0/alertaId").asInt();

		// First role save: role 1 captures without consulting, role 2 only consults.
		llama(token, "/alertas/roles/guardar", "{\"alertaId\":" + alertaId
				+ ",\"admAlertaRolDTO\":[{\"rolId\":1,\"captura\":1,\"consulta\":0},{\"rolId\":2,\"captura\":0,\"consulta\":1}]}");
		// capture implies consultation
		assertEquals(1, cuenta("SELECT CONSULTA FROM adm_alerta_rol WHERE ALERTA_ID = ? AND ROL_ID = 1", alertaId));
		// role 1 stays and is updated, role 2 is logically deleted, role 3 is added
		llama(token, "/alertas/roles/guardar", "{\"alertaId\":" + alertaId
				+ ",\"admAlertaRolDTO\":[{\"rolId\":1,\"captura\":0,\"consulta\":1},{\"rolId\":3,\"captura\":0,\"consulta\":1}]}");
		// After the second save the list holds two roles, 1 and 3; role 2 keeps its row but with a
		// deletion date, and role 1's capture is now 0.
		r = llama(token, "/alertas/roles/listar", "{\"alertaId\":" + alertaId + "}");
		assertEquals(2, r.at("/informacion/roles").size());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM adm_alerta_rol WHERE ALERTA_ID = ? AND ROL_ID = 2 "
				+ "AND FECHA_ELIMINACION IS NOT NULL", alertaId));
		assertEquals(0, cuenta("SELECT CAPTURA FROM adm_alerta_rol WHERE ALERTA_ID = ? AND ROL_ID = 1", alertaId));
	}

	@Test
	void tipoProcedimientoSeGuardaSeListaYSeDaDeBaja() throws Exception {
		// The procedure type is saved for the hospital, found in the hospital's list, and its id
		// taken for the product links and the delete.
		JsonNode r = llama(token, "/TipoProcedimientos/guardarTipoProcedimiento",
				"{\"cve\":\"H8TP\",\"nombre\":\"H8 laparoscopia\",\"descripcion\":\"d\",\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/TipoProcedimientos/listarTipoProcedimiento", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals("H8 laparoscopia", r.at("/informacion/listaTipoProcedimiento/0/nombre").asText());
		int tipoId = r.at("/informacion/listaTipoProcedimiento/0/tipoProcedimientoId").asInt();

		// its products are saved and listed
		int tipo1 = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 quirofano', 1, ?)", hospitalId);
		// A product under a type 1 of the hospital, linked to the procedure type through an id
		// list; the listing gives its id under prductoPrestacionId and its name under
		// productoPrestacion.
		int producto = inserta("INSERT INTO adm_producto_prestacion (HOSPITAL_ID, CVE, NOMBRE, ESTATUS, TIPO_PRESTACION1_ID) "
				+ "VALUES (?, 'H8QX', 'H8 sutura', 1, ?)", hospitalId, tipo1);
		r = llama(token, "/TipoProcedimientos/guardarTipoProcPrestacion", "{\"tipoProcedimientoId\":" + tipoId + ",\"lista\":["
				+ producto + "]}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/TipoProcedimientos/listarTipoProcPrestacion", "{\"tipoProcedimientoId\":" + tipoId + "}");
		assertEquals(1, r.at("/informacion/listaTipoProcPrestacion").size());
		assertEquals(producto, r.at("/informacion/listaTipoProcPrestacion/0/prductoPrestacionId").asInt());
		assertEquals("H8 sutura", r.at("/informacion/listaTipoProcPrestacion/0/productoPrestacion").asText());

		// After the delete the hospital's list holds no procedure type.
		llama(token, "/TipoProcedimientos/eliminarTipoProcedimiento", "{\"tipoProcedimientoId\":" + tipoId + "}");
		r = llama(token, "/TipoProcedimientos/listarTipoProcedimiento", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(0, r.at("/informacion/listaTipoProcedimiento").size());
	}

	@Test
	void tipoProcedimientoConApostrofoSeGuardaYSeModificaTalCual() throws Exception {
		// Names with an apostrophe must be stored unchanged by both save and modify; the quote is
		// doubled only inside the SQL literals of the checks.
		llama(token, "/TipoProcedimientos/guardarTipoProcedimiento",
				"{\"cve\":\"H8AP\",\"nombre\":\"H8 sutura d'Arcy\",\"descripcion\":\"d\",\"hospitalId\":" + hospitalId + "}");
		// cuenta serves to read the new id, since it returns any single integer.
		int tipoId = cuenta("SELECT TIPO_PROCEDIMIENTO_ID FROM bqr_tipo_procedimiento WHERE HOSPITAL_ID = ? AND NOMBRE = 'H8 sutura d''Arcy'", hospitalId);
		llama(token, "/TipoProcedimientos/modificarTipoProcedimiento", "{\"tipoProcedimientoId\":" + tipoId
				+ ",\"cve\":\"H8AP\",\"nombre\":\"H8 nudo d'Arcy\",\"descripcion\":\"d\"}");
		assertEquals(1, cuenta("SELECT COUNT(*) FROM bqr_tipo_procedimiento WHERE TIPO_PROCEDIMIENTO_ID = ? AND NOMBRE = 'H8 nudo d''Arcy'", tipoId));
	}

	@Test
	void grupoDeTriageSeAgregaUnaVezPorNombre() throws Exception {
		// The same body is sent twice: the first add answers exito 1 and the second answers exito
		// 2.
		String cuerpo = "{\"nombre\":\"H8 rojo\",\"hospitalId\":" + hospitalId + "}";
		assertEquals(1, llama(token, "/Urg/ParametrizacionTriage/grupo/agregarGrupo", cuerpo).at("/informacion/exito").asInt());
		// the same name again in the hospital is refused
		assertEquals(2, llama(token, "/Urg/ParametrizacionTriage/grupo/agregarGrupo", cuerpo).at("/informacion/exito").asInt());
		// The list holds a single group after both adds, so the refused add left no row.
		JsonNode r = llama(token, "/Urg/ParametrizacionTriage/grupo/obtenGruposFiltro", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaGruposHospital").size());
		assertEquals("H8 rojo", r.at("/informacion/listaGruposHospital/0/nombre").asText());
		int grupo = r.at("/informacion/listaGruposHospital/0/grupoId").asInt();

		// a level of the group and a single question of the level
		String ruta = "/Urg/ParametrizacionTriage/";
		// The level body carries colour, order, default flag, a waiting time sent as a string and
		// the group id; the level list by group then gives the level id.
		r = llama(token, ruta + "nivel/agregarNivel", "{\"nombre\":\"H8 urgente\",\"color\":\"rojo\",\"orden\":1,"
				+ "\"valorDefault\":0,\"tmpoEspera\":\"5\",\"estatus\":1,\"grupoId\":" + grupo + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, ruta + "nivel/obtenNivelFiltro", "{\"grupoId\":" + grupo + "}");
		int nivel = r.at("/informacion/listaNivelGrupo/0/nivelId").asInt();
		int pregunta = inserta("INSERT INTO cat_triage_pregunta (CVE, NOMBRE, ESTATUS) VALUES ('H8T', 'H8 dolor', 1)");
		// A catalogue question is linked to the level by ids, and the level's question list
		// returns the catalogue question's name.
		r = llama(token, ruta + "pregunta/agregarPregunta", "{\"nivelId\":" + nivel + ",\"preguntaId\":" + pregunta + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, ruta + "pregunta/obtenPreguntaFiltro", "{\"nivelId\":" + nivel + "}");
		assertEquals(1, r.at("/informacion/listaPreguntaNivel").size());
		assertEquals("H8 dolor", r.at("/informacion/listaPreguntaNivel/0/nombre").asText());

		// deleting the level leaves its group on; deleting the group stores estatus 0
		llama(token, ruta + "nivel/eliminarNivel", "{\"nivelId\":" + nivel + ",\"grupoId\":" + grupo + "}");
		// After the level delete the group's level list is empty, yet the group still shows in the
		// hospital's list.
		assertEquals(0, llama(token, ruta + "nivel/obtenNivelFiltro", "{\"grupoId\":" + grupo + "}").at("/informacion/listaNivelGrupo").size());
		String hospital = "{\"hospitalId\":" + hospitalId + "}";
		assertEquals(1, llama(token, ruta + "grupo/obtenGruposFiltro", hospital).at("/informacion/listaGruposHospital").size());
		// The group leaves the hospital's list, but the direct query still finds its row, so the
		// delete is logical.
		llama(token, ruta + "grupo/eliminarGrupo", "{\"grupoId\":" + grupo + "}");
		assertEquals(0, llama(token, ruta + "grupo/obtenGruposFiltro", hospital).at("/informacion/listaGruposHospital").size());
		assertEquals(0, jdbc.queryForObject("SELECT ESTATUS FROM urg_grupo_nivel WHERE GRUPO_ID = ?", Integer.class, grupo));
	}

	@Test
	void nivelDeTriageNuevoPorDefectoQuitaElDefectoSoloAlNivelIndicado() throws Exception {
		// A default level in this group and an identically named default level in a group of
		// another hospital.
		int grupo = inserta("INSERT INTO urg_grupo_nivel (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 defecto', 1, ?)", hospitalId);
		int anterior = inserta("INSERT INTO urg_nivel_triage (NOMBRE, COLOR, ORDEN, VALOR_DEFAULT, ESTATUS, GRUPO_ID) "
				+ "VALUES ('H8 leve', 'verde', 3, 1, 1, ?)", grupo);
		int otroHospital = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H8 vecino', 1)");
		int otroGrupo = inserta("INSERT INTO urg_grupo_nivel (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 vecino', 1, ?)", otroHospital);
		int ajeno = inserta("INSERT INTO urg_nivel_triage (NOMBRE, COLOR, ORDEN, VALOR_DEFAULT, ESTATUS, GRUPO_ID) "
				+ "VALUES ('H8 leve', 'verde', 3, 1, 1, ?)", otroGrupo);
		// The new default level names the old one in nivelDefaultId; only that level loses its
		// default flag, the other hospital's level keeps 1, and the new level is stored with 1.
		JsonNode r = llama(token, "/Urg/ParametrizacionTriage/nivel/agregarNivel", "{\"nombre\":\"H8 grave\",\"color\":\"rojo\","
				+ "\"orden\":1,\"valorDefault\":1,\"tmpoEspera\":\"5\",\"estatus\":1,\"grupoId\":" + grupo
				+ ",\"nivelDefaultId\":" + anterior + "}");
		assertEquals(1, r.at("/informacion/exito").asInt(), r.toString());
		assertEquals(0, cuenta("SELECT VALOR_DEFAULT FROM urg_nivel_triage WHERE NIVEL_ID = ?", anterior));
		assertEquals(1, cuenta("SELECT VALOR_DEFAULT FROM urg_nivel_triage WHERE NIVEL_ID = ?", ajeno));
		assertEquals(1, cuenta("SELECT VALOR_DEFAULT FROM urg_nivel_triage WHERE GRUPO_ID = ? AND NOMBRE = 'H8 grave'", grupo));
	}

	@Test
	void nivelDeTriageDeOtroHospitalNoSeElimina() throws Exception {
		// The level belongs to the main test hospital.
		int grupo = inserta("INSERT INTO urg_grupo_nivel (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 ajeno', 1, ?)", hospitalId);
		int nivel = inserta("INSERT INTO urg_nivel_triage (NOMBRE, ESTATUS, GRUPO_ID) VALUES ('H8 nivel', 1, ?)", grupo);
		// every permission, but only in another hospital
		String otro = token("880804", 0, "0000000000000000000000000000000000000000");
		// The second user's admin id is read back so that a permission string with every position
		// set can be granted for a different, newly inserted hospital.
		int admin = jdbc.queryForObject("SELECT USUARIO_ADMIN_ID FROM admin_usuario WHERE user_name = '880804'", Integer.class);
		int propio = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H8 propio', 1)");
		jdbc.update("INSERT INTO admin_permisos (PERMISOS, HOSPITAL_ID, USUARIO_ADMIN_ID) VALUES (?, ?, ?)",
				"1111111111111111111111111111111111111111", propio, admin);
		// Deleting the level in the test hospital must throw for this user, and the level's
		// ESTATUS stays 1.
		assertThrows(Exception.class, () -> llama(otro, "/Urg/ParametrizacionTriage/nivel/eliminarNivel",
				"{\"nivelId\":" + nivel + "}"));
		assertEquals(1, cuenta("SELECT ESTATUS FROM urg_nivel_triage WHERE NIVEL_ID = ?", nivel));
	}

	@Test
	void encuestaGuardaGrupoPreguntaYRespuestaYNoEliminaUnGrupoConPreguntas() throws Exception {
		// Survey chain of group, question and answer: each is saved with its parent id and listed
		// back by that id, and the lists come under exito, which here holds the list rather than a
		// flag.
		JsonNode r = llama(token, "/trsgrupopreguntas/guardartrsgrupopreguntas", "{\"claveGrupo\":\"H8G\",\"descGrupo\":\"H8 grupo\","
				+ "\"defaultGrupo\":0,\"ponderacion\":1,\"estatus\":1,\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/trsgrupopreguntas/obtentrsgrupopreguntas", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals("H8 grupo", r.at("/informacion/exito/0/descGrupo").asText());
		int grupoId = r.at("/informacion/exito/0/trsGrupoPreguntasId").asInt();

		r = llama(token, "/trspreguntas/guardartrspreguntas", "{\"trsGrupoPreguntasId\":" + grupoId
				+ ",\"clavePreguntas\":\"H8Q\",\"orden\":1,\"descPregunta\":\"H8 pregunta\",\"estatus\":1,\"defaultPregunta\":0}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/trspreguntas/obtentrspreguntas", "{\"trsGrupoPreguntasId\":" + grupoId + ",\"hospitalId\":" + hospitalId + "}");
		assertEquals("H8 pregunta", r.at("/informacion/exito/0/descPregunta").asText());
		int preguntaId = r.at("/informacion/exito/0/trsPreguntasId").asInt();

		r = llama(token, "/trsrespuestas/guardartrsrespuestas", "{\"trsPreguntasId\":" + preguntaId
				+ ",\"claveRespuesta\":\"H8R\",\"puntaje\":3,\"descripcionRespuesta\":\"H8 si\",\"defaultRespuestas\":0,\"estatus\":1}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/trsrespuestas/obtentrsrespuestas", "{\"trsPreguntasId\":" + preguntaId + ",\"hospitalId\":" + hospitalId + "}");
		assertEquals("H8 si", r.at("/informacion/exito/0/descripcionRespuesta").asText());
		int respuestaId = r.at("/informacion/exito/0/trsRespuestasId").asInt();

		// the question and the answer are updated
		r = llama(token, "/trspreguntas/actualizartrspreguntas", "{\"trsPreguntasId\":" + preguntaId + ",\"trsGrupoPreguntasId\":"
				+ grupoId + ",\"clavePreguntas\":\"H8Q2\",\"orden\":2,\"descPregunta\":\"H8 otra\",\"estatus\":1,\"defaultPregunta\":0}");
		// The question update changes key, order and description, and the list shows the new
		// description.
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/trspreguntas/obtentrspreguntas", "{\"trsGrupoPreguntasId\":" + grupoId + ",\"hospitalId\":" + hospitalId + "}");
		assertEquals("H8 otra", r.at("/informacion/exito/0/descPregunta").asText());
		// The answer update also raises its score from 3 to 5, checked on the listing with the new
		// description.
		r = llama(token, "/trsrespuestas/actualizartrsrespuestas", "{\"trsRespuestasId\":" + respuestaId + ",\"trsPreguntasId\":"
				+ preguntaId + ",\"claveRespuesta\":\"H8R2\",\"puntaje\":5,\"descripcionRespuesta\":\"H8 no\",\"defaultRespuestas\":0,"
				+ "\"estatus\":1}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/trsrespuestas/obtentrsrespuestas", "{\"trsPreguntasId\":" + preguntaId + ",\"hospitalId\":" + hospitalId + "}");
		assertEquals("H8 no", r.at("/informacion/exito/0/descripcionRespuesta").asText());
		assertEquals(5, r.at("/informacion/exito/0/puntaje").asInt());

		// a group with questions is kept, an empty one is deleted
		r = llama(token, "/trsgrupopreguntas/eliminartrsgrupopreguntas", "{\"trsGrupoPreguntasId\":" + grupoId + "}");
		// Deleting a group that has a question answers ERROR with the explaining message, and the
		// row is kept.
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.at("/estatus").asInt());
		assertEquals("No es posible eliminar el grupo ya que tiene preguntas asociadas.", r.at("/mensaje").asText());
		assertEquals(1, cuenta("SELECT COUNT(*) FROM trs_grupo_preguntas WHERE TRS_GRUPO_PREGUNTAS_ID = ?", grupoId));
		// An empty group inserted by SQL is deleted on request, and the count of 0 shows the row
		// itself is gone.
		int vacio = inserta("INSERT INTO trs_grupo_preguntas (CLAVE_GRUPO, DESC_GRUPO, ESTATUS, HOSPITAL_ID) VALUES ('H8V', 'H8 vacio', 1, ?)",
				hospitalId);
		r = llama(token, "/trsgrupopreguntas/eliminartrsgrupopreguntas", "{\"trsGrupoPreguntasId\":" + vacio + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		assertEquals(0, cuenta("SELECT COUNT(*) FROM trs_grupo_preguntas WHERE TRS_GRUPO_PREGUNTAS_ID = ?", vacio));
	}

	@Test
	void planDeCuidadosSeGuardaParaElHospitalYSeLista() throws Exception {
		// hospitalId is sent as a JSON string here, and list and delete take bare ids as bodies;
		// the listing is only checked for containing the plan name.
		JsonNode r = llama(token, "/Core/Pce/guardar", "{\"cve\":\"H8PCE\",\"nombre\":\"H8 plan\",\"hospitalId\":\"" + hospitalId + "\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		r = llama(token, "/Core/Pce/listar", String.valueOf(hospitalId));
		assertEquals(1, r.at("/informacion/listaPceByHospital").size());
		assertTrue(r.at("/informacion/listaPceByHospital").toString().contains("H8 plan"));

		int pce = cuenta("SELECT CORE_PCE_ID FROM core_pce WHERE CVE = 'H8PCE'");
		// After the delete the plan leaves the hospital's list, but its row stays with ESTATUS 0.
		assertEquals(EstatusResponse.OK.getEstatus(), llama(token, "/Core/Pce/borrar", String.valueOf(pce)).at("/estatus").asInt());
		assertEquals(0, llama(token, "/Core/Pce/listar", String.valueOf(hospitalId)).at("/informacion/listaPceByHospital").size());
		assertEquals(0, cuenta("SELECT ESTATUS FROM core_pce WHERE CORE_PCE_ID = ?", pce));
	}

	@Test
	void rangoSocioeconomicoSeGuardaConSuConvenioYSeLista() throws Exception {
		// An insurer agreement row is needed so the range listing can show its name; the list
		// route takes the bare hospital id.
		int convenio = inserta("INSERT INTO pac_convenio_aseguradora (NOMBRE, cve, estatus) VALUES ('H8 convenio', 'H8C', 1)");
		JsonNode r = llama(token, "/registrorangonse/guardarrangonse", "{\"convenioAseguradoraId\":" + convenio
				+ ",\"descripcionNse\":\"H8 bajo\",\"limiteInferior\":0,\"limiteSuperior\":1000,\"estatusNse\":\"1\","
				+ "\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/registrorangonse/obtenerrangonrs", String.valueOf(hospitalId));
		assertEquals("H8 bajo", r.at("/informacion/exito/0/descripcionNse").asText());
		assertEquals("H8 convenio", r.at("/informacion/exito/0/nombre").asText());

		// The update uses the id from the listing and changes the description and limits;
		// limiteSuperior is compared as the text 5000.
		r = llama(token, "/registrorangonse/actualizarrangonse", "{\"registroRangoNseId\":"
				+ r.at("/informacion/exito/0/registroRangoNseId").asInt() + ",\"convenioAseguradoraId\":" + convenio
				+ ",\"descripcionNse\":\"H8 medio\",\"limiteInferior\":1000,\"limiteSuperior\":5000,\"estatusNse\":\"1\"}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/registrorangonse/obtenerrangonrs", String.valueOf(hospitalId));
		assertEquals("H8 medio", r.at("/informacion/exito/0/descripcionNse").asText());
		assertEquals("5000", r.at("/informacion/exito/0/limiteSuperior").asText());
	}

	@Test
	void cuidadoClinicoSeGuardaYSoloLosActivosSeListanComoActivos() throws Exception {
		// One active and one inactive care are saved; the full list holds both and the active list
		// only the one with estatus 1.
		for (String[] c : new String[][] { { "H8 baño", "1" }, { "H8 curación", "0" } }) {
			JsonNode r = llama(token, "/cuidadosClinicos/guardar", "{\"nombre\":\"" + c[0] + "\",\"cve\":\"H8\",\"estatus\":"
					+ c[1] + ",\"valorDefault\":0,\"hospitalId\":" + hospitalId + "}");
			assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		}
		String cuerpo = "{\"hospitalId\":" + hospitalId + "}";
		assertEquals(2, llama(token, "/cuidadosClinicos/obtener", cuerpo).at("/informacion/listaCuidadosClinicos").size());
		JsonNode r = llama(token, "/cuidadosClinicos/activos/obtener", cuerpo);
		assertEquals(1, r.at("/informacion/listaCuidadosClinicos").size());
		assertEquals(1, r.at("/informacion/listaCuidadosClinicos/0/estatus").asInt());

		// edit renames the care and gives it its type; the other care stays as it was
		int tipo = inserta("INSERT INTO cat_cuidados_clinicos_tipo (NOMBRE, ESTATUS) VALUES ('H8 higiene', 1)");
		// The active list holds only the first care, whose id the edit uses along with the new
		// type.
		int banio = r.at("/informacion/listaCuidadosClinicos/0/cuidadoClinicoId").asInt();
		r = llama(token, "/cuidadosClinicos/editar", "{\"cuidadoClinicoId\":" + banio + ",\"cuidadoClinicoTipoId\":" + tipo
				+ ",\"nombre\":\"H8 baño en cama\",\"cve\":\"H8\",\"estatus\":1,\"valorDefault\":0}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		r = llama(token, "/cuidadosClinicos/activos/obtener", cuerpo);
		assertEquals("H8 baño en cama", r.at("/informacion/listaCuidadosClinicos/0/nombre").asText());
		assertEquals(tipo, r.at("/informacion/listaCuidadosClinicos/0/cuidadoClinicoTipoId").asInt());
		// Checked by SQL, since the active list cannot show an inactive care.
		assertEquals(1, cuenta("SELECT COUNT(*) FROM core_cuidados_clinicos WHERE HOSPITAL_ID = ? AND NOMBRE = 'H8 curación'",
				hospitalId));
	}

	@Test
	void administradorSinPermisoEnElHospitalNoVeLosCuidados() throws Exception {
		// A second user gets a token with no permission position set and a per-hospital permission
		// row for the test hospital.
		String otro = token("880802", 0, "0000000000000000000000000000000000000000");
		int admin = jdbc.queryForObject("SELECT USUARIO_ADMIN_ID FROM admin_usuario WHERE user_name = '880802'", Integer.class);
		// the permission of position 23 (clinical care) is off in this hospital
		jdbc.update("INSERT INTO admin_permisos (PERMISOS, HOSPITAL_ID, USUARIO_ADMIN_ID) VALUES (?, ?, ?)",
				"111111111111111111111110111111111111", hospitalId, admin);
		// the route answers with the service's refusal
		Exception e = assertThrows(Exception.class,
				() -> llama(otro, "/cuidadosClinicos/obtener", "{\"hospitalId\":" + hospitalId + "}"));
		// The refusal reaches the test as an exception from llama whose cause carries the service
		// message, hence the check on getCause.
		assertTrue(e.getCause().getMessage().startsWith("El usuario no tiene permisos"));
	}

	@Test
	void genericoSeDaDeAltaConSuPrincipioActivoYSinPermisoSeRechaza() throws Exception {
		// The generic is saved with its active ingredient id and listed with that ingredient's
		// description.
		int principio = inserta("INSERT INTO cex_principios_activos (DESCRIPCION) VALUES ('H8 paracetamol')");
		String cuerpo = "{\"cve\":\"H8G\",\"nombre\":\"H8 generico\",\"descripcion\":\"d\",\"principioActivoId\":" + principio
				+ ",\"valorDefault\":0,\"estatus\":1}";
		assertEquals(EstatusResponse.OK.getEstatus(), llama(token, "/CEX/Genericos/guardar", cuerpo).at("/estatus").asInt());
		JsonNode r = llama(token, "/CEX/Genericos/listar", "");
		assertTrue(r.at("/informacion/listaGenericos").toString().contains("\"descripcionPrincipioActivo\":\"H8 paracetamol\""));

		// neither root nor the permission of position 9
		String otro = token("880803", 0, "1111111110111111111111111111111111111111");
		// The key is changed so that a row with H8G2 could only come from this call; the reply is
		// ERROR rather than an exception, and no row appears.
		r = llama(otro, "/CEX/Genericos/guardar", cuerpo.replace("H8G", "H8G2"));
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.at("/estatus").asInt());
		assertEquals(0, cuenta("SELECT COUNT(*) FROM cex_genericos WHERE CVE = 'H8G2'"));
	}

	@Test
	void genericoConApostrofoSeGuardaYSuPrincipioActivoSeBusca() throws Exception {
		// The apostrophe is doubled only in the SQL literal; the search body and the stored
		// generic name keep a single quote.
		int principio = inserta("INSERT INTO cex_principios_activos (DESCRIPCION) VALUES ('H8 aceite d''almendras')");
		JsonNode r = llama(token, "/CEX/Genericos/principiosActivos/buscar", "{\"descripcion\":\"H8 aceite d'almendras\"}");
		assertEquals(principio, r.at("/informacion/listaPrincipiosActivos/0/principioActivoId").asInt());
		String cuerpo = "{\"cve\":\"H8A\",\"nombre\":\"H8 d'almendras\",\"descripcion\":\"d\",\"principioActivoId\":" + principio
				+ ",\"valorDefault\":0,\"estatus\":1}";
		assertEquals(EstatusResponse.OK.getEstatus(), llama(token, "/CEX/Genericos/guardar", cuerpo).at("/estatus").asInt());
		assertEquals("H8 d'almendras", jdbc.queryForObject("SELECT NOMBRE FROM cex_genericos WHERE CVE = 'H8A'", String.class));
	}

	@Test
	void kitQuirurgicoActivoSeListaConSusPrestaciones() throws Exception {
		// Two kits share one procedure type; only the active one is listed, and kitPrestacionDTOS
		// is an array even though no product is linked.
		int tipo = inserta("INSERT INTO bqr_tipo_procedimiento (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 tipo', 1, ?)", hospitalId);
		inserta("INSERT INTO bqr_kit_cirugia (NOMBRE_KIT_CIRUGIA, ESTATUS, HOSPITAL_ID, TIPO_PROCEDIMIENTO_ID) "
				+ "VALUES ('H8 kit', 1, ?, ?)", hospitalId, tipo);
		inserta("INSERT INTO bqr_kit_cirugia (NOMBRE_KIT_CIRUGIA, ESTATUS, HOSPITAL_ID, TIPO_PROCEDIMIENTO_ID) "
				+ "VALUES ('H8 kit de baja', 0, ?, ?)", hospitalId, tipo);
		JsonNode r = llama(token, "/KitQuirurgico/listarKitCirugia", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaKitCirugia").size());
		assertEquals("H8 kit", r.at("/informacion/listaKitCirugia/0/nombreKitCirugia").asText());
		assertTrue(r.at("/informacion/listaKitCirugia/0/kitPrestacionDTOS").isArray());
	}

	@Test
	void productoSinMedicamentoRegistradoSeOfreceParaRegistrar() throws Exception {
		// A type 1 and a unit, so the listed product can show its unit name.
		int tipo1 = inserta("INSERT INTO adm_cat_tipo_prestacion1 (NOMBRE, ESTATUS, HOSPITAL_ID) VALUES ('H8 farmacia', 1, ?)",
				hospitalId);
		int unidad = inserta("INSERT INTO cat_unidad_medida_pres (NOMBRE) VALUES ('H8 caja')");
		String producto = "INSERT INTO adm_producto_prestacion (HOSPITAL_ID, CVE, NOMBRE, ESTATUS, CLASE_PRESTACION_ID, "
				+ "TIPO_PRESTACION1_ID, UNIDAD_MEDIDA_PRES_ID, DESGLOSA_GRUPO, GRUPO_PRESTACION, COBRO_OXIGENO) "
				+ "VALUES (?, ?, ?, 1, 2, ?, ?, 0, 0, 0)";
		inserta(producto, hospitalId, "H8A", "H8 libre", tipo1, unidad);
		int registrado = inserta(producto, hospitalId, "H8B", "H8 registrado", tipo1, unidad);
		// Two products of class 2 under that type; the one with a medicine row is left out, so
		// only the other is offered for registering.
		inserta("INSERT INTO cex_medicamentos_materiales (PRODUCTO_PRESTACION_ID) VALUES (?)", registrado);
		JsonNode r = llama(token, "/CEX/MedicamentosMateriales/nomProductoPrestacion/listar", "{\"hospitalId\":" + hospitalId
				+ ",\"clasePrestacionId\":2,\"tipoPrestacion1Id\":" + tipo1 + "}");
		assertEquals(1, r.at("/informacion/listaPrestacion").size());
		assertEquals("H8 libre", r.at("/informacion/listaPrestacion/0/nombre").asText());
		assertEquals("H8 caja", r.at("/informacion/listaPrestacion/0/nombreUnidadMedida").asText());
	}

	@Test
	void signoVitalNoSeGuardaSiSuRangoDeEdadSeTraslapaConElDelMismoSigno() throws Exception {
		// A fixed unit id, because the body refers to it as unMedidadId.
		jdbc.update("INSERT INTO adm_cat_un_medidad (UN_MEDIDA_ID, nombre) VALUES (880, 'H8 lpm')");
		int tipo = inserta("INSERT INTO cat_tipo_signo_vital (NOMBRE) VALUES ('H8 tipo')");
		int nom = inserta("INSERT INTO nom_cat_signo_vital (DESCRIPCION, ESTATUS) VALUES ('H8 pulso', 1)");
		String cuerpo = "{\"hospitals\":[" + hospitalId + "],\"nombre\":\"H8 pulso\",\"nomId\":" + nom
				+ ",\"unMedidadId\":880,\"tipoSignoVitalId\":" + tipo + ",\"status\":1,\"edadMin\":MIN,\"edadMax\":MAX,"
				+ "\"uMinH\":60,\"uMaxH\":100,\"uMinM\":60,\"uMaxM\":100,\"cCExt\":1,\"cHosp\":0,\"cUrg\":0,\"cBloq\":0}";
		// The body has MIN and MAX placeholders replaced for each call; each save answers per
		// hospital, putting the hospital id under Correctos or Erroneos.
		JsonNode r = llama(token, "/signosVitales/guardarSv", cuerpo.replace("MIN", "0").replace("MAX", "12"));
		assertEquals(hospitalId, r.at("/informacion/Correctos/0").asInt());
		// 5 to 10 lies inside 0 to 12
		r = llama(token, "/signosVitales/guardarSv", cuerpo.replace("MIN", "5").replace("MAX", "10"));
		assertEquals(hospitalId, r.at("/informacion/Erroneos/0").asInt());
		// 12 to 18 only shares the end point
		r = llama(token, "/signosVitales/guardarSv", cuerpo.replace("MIN", "12").replace("MAX", "18"));
		assertEquals(hospitalId, r.at("/informacion/Correctos/0").asInt());

		// The list holds the two accepted signs, 0 to 12 and 12 to 18; the second has two
		// adm_sv_sexo rows, matching the two pairs of limits in the body.
		r = llama(token, "/signosVitales/obtenerSvCpl", String.valueOf(hospitalId));
		assertEquals(2, r.at("/informacion/sv").size());
		assertEquals(2, cuenta("SELECT COUNT(*) FROM adm_sv_sexo x JOIN adm_signos_vitales s ON s.SV_ID = x.SV_ID "
				+ "WHERE s.HOSPITAL_ID = ? AND s.EDAD_MIN = 12", hospitalId));
	}

	@Test
	void perfilDeSignosVitalesSeGuardaConSusSignosYSeLista() throws Exception {
		// The profile links an existing sign by svId; its listing gives the sex description and,
		// under admSignosVitales, the sign's catalogue description.
		int sexo = inserta("INSERT INTO nom_cat_sexo (DESCRIPCION) VALUES ('H8 mujer')");
		int nom = inserta("INSERT INTO nom_cat_signo_vital (DESCRIPCION, ESTATUS) VALUES ('H8 temperatura', 1)");
		int sv = inserta("INSERT INTO adm_signos_vitales (NOM_SIGNO_VITAL_ID, HOSPITAL_ID, ESTATUS) VALUES (?, ?, 1)", nom,
				hospitalId);
		JsonNode r = llama(token, "/HSP/PerfilSignosVitales/guardar", "{\"nombre\":\"H8 perfil\",\"edadMin\":0,\"edadMax\":10,"
				+ "\"sexoId\":" + sexo + ",\"hospitalId\":" + hospitalId + ",\"hspSignosVitalesDTO\":[{\"svId\":" + sv + "}]}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/HSP/PerfilSignosVitales/listar", "{\"hospitalId\":" + hospitalId + "}");
		JsonNode perfil = r.at("/informacion/listaPerfiles/0");
		assertEquals("H8 perfil", perfil.at("/nombre").asText());
		assertEquals("H8 mujer", perfil.at("/sexo").asText());
		assertEquals("H8 temperatura", perfil.at("/hspSignosVitalesDTO/0/admSignosVitales").asText());
	}

	@Test
	void formatoRegistradoEnElHospitalSeListaConSuModulo() throws Exception {
		// The format catalogue row takes a fixed id, because the body refers to it as idForm.
		jdbc.update("INSERT INTO cat_formatos_clinicos (FORM_CLINICOS_ID, CVE, NOMBRE, ESTATUS) VALUES (8801, 'H8F', 'H8 nota', 1)");
		int modulo = inserta("INSERT INTO sys_modulos (NOMBRE, CVE) VALUES ('H8 modulo', 'H8M')");
		String formato = "{\"idForm\":8801,\"idHospital\":" + hospitalId + ",\"orden\":1,\"modulos\":" + modulo
				+ ",\"idModulos\":" + modulo + "}";
		JsonNode r = llama(token, "/adminFormatos/registrar", formato);
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		// registering the active format again adds no row
		int filas = cuenta("SELECT COUNT(*) FROM admin_registros_clinicos");
		// Counting all rows, not only this hospital's, shows the second call added nothing
		// anywhere.
		assertEquals(EstatusResponse.OK.getEstatus(), llama(token, "/adminFormatos/registrar", formato).at("/estatus").asInt());
		assertEquals(filas, cuenta("SELECT COUNT(*) FROM admin_registros_clinicos"));
		r = llama(token, "/adminFormatos/listarFormatos", "{\"idHospital\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaFormatos").size());
		assertEquals("H8 nota", r.at("/informacion/listaFormatos/0/nombre").asText());
		assertEquals("H8 modulo", r.at("/informacion/listaFormatos/0/nombreM").asText());
	}

	@Test
	void pruebaDeLaboratorioSeAgregaAlHospitalYSeLista() throws Exception {
		// A battery test is tied to the hospital and a product, with age and reference ranges; the
		// list joins the test name and the product name.
		int tipo = inserta("INSERT INTO nom_cat_tipo_bateria (nombre) VALUES ('H8 quimica')");
		int prueba = inserta("INSERT INTO nom_cat_bateria_prueba (tipo_bateria_id, nombre) VALUES (?, 'H8 glucosa')", tipo);
		int producto = inserta("INSERT INTO adm_producto_prestacion (HOSPITAL_ID, CVE, NOMBRE, ESTATUS) "
				+ "VALUES (?, 'H8Q', 'H8 quimica sanguinea', 1)", hospitalId);
		JsonNode r = llama(token, "/BateriaEstudios/guardar/nuevaPrueba", "{\"bateriaPruebaId\":" + prueba + ",\"hospital\":"
				+ hospitalId + ",\"edadRangoMin\":0,\"edadRangoMax\":99,\"valorRefMin\":\"70\",\"valorRefMax\":\"100\","
				+ "\"unidadMedicion\":\"mg/dl\",\"estatus\":1,\"productoPrestacionId\":" + producto + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		r = llama(token, "/BateriaEstudios/obtener/pruebas", "{\"hospital\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaPruebas").size());
		assertEquals("H8 glucosa", r.at("/informacion/listaPruebas/0/nombre").asText());
		assertEquals("H8 quimica sanguinea", r.at("/informacion/listaPruebas/0/nombreProducto").asText());

		// edit changes the row, delete takes it off the list
		int id = r.at("/informacion/listaPruebas/0/id").asInt();
		// Reference values travel as strings and ages as numbers, and the listing returns them the
		// same way, hence asText and asInt in the checks.
		r = llama(token, "/BateriaEstudios/editar/prueba", "{\"id\":" + id + ",\"edadRangoMin\":1,\"edadRangoMax\":90,"
				+ "\"valorRefMin\":\"60\",\"valorRefMax\":\"110\",\"estatus\":1,\"productoPrestacionId\":" + producto + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		r = llama(token, "/BateriaEstudios/obtener/pruebas", "{\"hospital\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaPruebas").size());
		assertEquals("110", r.at("/informacion/listaPruebas/0/valorRefMax").asText());
		assertEquals(90, r.at("/informacion/listaPruebas/0/edadRangoMax").asInt());
		r = llama(token, "/BateriaEstudios/eliminar/prueba", "{\"id\":" + id + "}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		r = llama(token, "/BateriaEstudios/obtener/pruebas", "{\"hospital\":" + hospitalId + "}");
		assertEquals(0, r.at("/informacion/listaPruebas").size());
	}

	@Test
	void signosDeHospitalizacionSeDanPorSexoYRangoDeEdad() throws Exception {
		// Two signs with the same catalogue entry, unit, age range and sex row differ only by
		// module, 2 or 1; the route by sex and exact range returns only the module 2 one.
		jdbc.update("INSERT INTO adm_cat_un_medidad (UN_MEDIDA_ID, CVE, nombre) VALUES (881, 'H8C', 'H8 grados')");
		int nom = inserta("INSERT INTO nom_cat_signo_vital (DESCRIPCION, ESTATUS) VALUES ('H8 temperatura', 1)");
		String signo = "INSERT INTO adm_signos_vitales (NOM_SIGNO_VITAL_ID, UN_MEDIDA_ID, HOSPITAL_ID, ESTATUS, EDAD_MIN, EDAD_MAX) "
				+ "VALUES (?, 881, ?, 1, 0, 12)";
		int hospitalizacion = inserta(signo, nom, hospitalId);
		int consulta = inserta(signo, nom, hospitalId);
		for (int sv : new int[] { hospitalizacion, consulta }) {
			inserta("INSERT INTO adm_sv_sexo (sv_id, cat_sexo_id, valor_min, valor_max) VALUES (?, 1, 36, 37)", sv);
		}
		inserta("INSERT INTO adm_sv_modulo (sv_id, cat_modulo_id) VALUES (?, 2)", hospitalizacion);
		inserta("INSERT INTO adm_sv_modulo (sv_id, cat_modulo_id) VALUES (?, 1)", consulta);
		JsonNode r = llama(token, "/Core/SignosVitalesToma/obtener-HSPEDADES", "{\"sexo\":1,\"edadMin\":\"0\",\"edadMax\":\"12\","
				+ "\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaSignosVitales").size());
		assertEquals(hospitalizacion, r.at("/informacion/listaSignosVitales/0/svId").asInt());
		assertEquals("H8 temperatura", r.at("/informacion/listaSignosVitales/0/nombre").asText());

		// by the patient's age within each module's range, in the hospital of the signed-in role
		int urgencias = inserta(signo, nom, hospitalId);
		// Signs for modules 3 and 4 make four signs in all, one per module.
		int quirofano = inserta(signo, nom, hospitalId);
		for (int[] sv : new int[][] { { urgencias, 3 }, { quirofano, 4 } }) {
			inserta("INSERT INTO adm_sv_sexo (sv_id, cat_sexo_id, valor_min, valor_max) VALUES (?, 1, 36, 37)", sv[0]);
			inserta("INSERT INTO adm_sv_modulo (sv_id, cat_modulo_id) VALUES (?, ?)", sv[0], sv[1]);
		}
		// The employee's user id is reused as a role id, and that role is pointed at the test
		// hospital, updated if it already exists, so that routes reading the role's hospital find
		// these signs.
		int usuarioId = cuenta("SELECT user_id FROM adm_usuario WHERE username = ?", EMPLEADO);
		jdbc.update("INSERT INTO adm_cat_rol (ROL_ID, NOMBRE, HOSPITAL_ID) VALUES (?, 'H8 rol', ?) "
				+ "ON DUPLICATE KEY UPDATE HOSPITAL_ID = VALUES(HOSPITAL_ID)", usuarioId, hospitalId);
		String paciente = "{\"sexo\":1,\"edad\":5}";
		// Each route must return only its own module's sign for a patient aged 5 of sex 1, since 5
		// lies within the 0 to 12 range of all four signs.
		for (Object[] m : new Object[][] { { "/obtener-HSP", hospitalizacion }, { "/obtener-URG", urgencias },
				{ "/bqr/obtener", quirofano } }) {
			r = llama(token, "/Core/SignosVitalesToma" + m[0], paciente);
			assertEquals(1, r.at("/informacion/listaSignosVitales").size(), (String) m[0]);
			assertEquals(m[1], r.at("/informacion/listaSignosVitales/0/svId").asInt(), (String) m[0]);
		}
		// the other signs for BQR are those of the other modules
		r = llama(token, "/Core/SignosVitalesToma/otros/obtener-bqr", paciente);
		// Three of the four signs come back, and none is the module 4 one.
		assertEquals(3, r.at("/informacion/listaSignosVitales").size());
		for (JsonNode otro : r.at("/informacion/listaSignosVitales")) {
			assertTrue(otro.at("/svId").asInt() != quirofano);
		}
	}

	@Test
	void perfilDeCuidadosSeDaDeAltaSeListaYSusCuidadosSeAgreganYSeQuitan() throws Exception {
		// The profile is saved with its hospital under admHospitalByHospitalId and listed by it,
		// and the list gives its id.
		JsonNode r = llama(token, "/PerfilesCuidados/guardarPerfilesCuidados", "{\"perfilNombre\":\"H8 perfil\","
				+ "\"admHospitalByHospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/exito").asInt());
		r = llama(token, "/PerfilesCuidados/obtenerPerfiles", "{\"admHospitalByHospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/lista").size());
		assertEquals("H8 perfil", r.at("/informacion/lista/0/perfilNombre").asText());
		int perfil = r.at("/informacion/lista/0/perfilId").asInt();

		int tipo = inserta("INSERT INTO cat_cuidados_clinicos_tipo (NOMBRE, ESTATUS) VALUES ('H8 higiene', 1)");
		// A care of the hospital with a type, linked by id to this profile and to a second profile
		// inserted by SQL.
		int cuidado = inserta("INSERT INTO core_cuidados_clinicos (NOMBRE, CVE, ESTATUS, HOSPITAL_ID, CUIDADO_CLINICO_TIPO_ID) "
				+ "VALUES ('H8 baño', 'H8B', 1, ?, ?)", hospitalId, tipo);
		// the care stands in this profile and in another one
		int otro = inserta("INSERT INTO core_perfiles_cuidados (PERFIL_NOMBRE, HOSPITAL_ID) VALUES ('H8 otro', ?)", hospitalId);
		for (int p : new int[] { perfil, otro }) {
			r = llama(token, "/PerfilesCuidados/guardarCuidadosPerfil", "{\"perfilId\":" + p + ",\"cuidadoClinicoId\":" + cuidado + "}");
			assertEquals(1, r.at("/informacion/exito").asInt());
		}
		String detalle = "{\"perfilId\":" + perfil + ",\"admHospitalByHospitalId\":" + hospitalId + "}";
		r = llama(token, "/PerfilesCuidados/obtenerPerfilesDetalle", detalle);
		assertEquals("H8 baño", r.at("/informacion/lista/0/cuidadoNombre").asText());
		// Linking a care stamps the profile row with a modification date and the employee number
		// as modifying user.
		assertEquals(1, cuenta("SELECT COUNT(*) FROM core_perfiles_cuidados WHERE PERFIL_ID = ? AND FECHA_MODIFICACION IS NOT NULL "
				+ "AND USUARIO_MODIFICACION = ?", perfil, EMPLEADO));

		// Removing the detail empties this profile's list, and exactly one detail row is left
		// across both profiles, so only the named detail was deleted and the other profile's link
		// stays.
		r = llama(token, "/PerfilesCuidados/eliminarCuidadosDetalle", "{\"perfilCuidadosDetalleId\":"
				+ r.at("/informacion/lista/0/perfilCuidadosDetalleId").asInt() + ",\"cuidadoClinicoId\":" + cuidado + "}");
		assertEquals(1, r.at("/informacion/exito").asInt(), r.at("/mensaje").asText());
		assertEquals(0, llama(token, "/PerfilesCuidados/obtenerPerfilesDetalle", detalle).at("/informacion/lista").size());
		assertEquals(List.of(cuidado), jdbc.queryForList("SELECT CUIDADO_CLINICO_ID FROM core_perfil_cuidados_detalle "
				+ "WHERE PERFIL_ID IN (?, ?)", Integer.class, perfil, otro));
	}
}
