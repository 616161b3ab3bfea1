/*
 * Drives the catalogue routes with a token for user 990901 and a fresh hospital made before each
 * test, then checks both the JSON answers and the rows behind them. Each test inserts what it
 * needs with inserta and calls the routes in the order create, list, change and remove. It reads
 * each result back either from a later list route or straight from the tables through cuenta.
 * Removals differ: some keep the row with estatus 0, some delete it, and a convenio detail goes
 * once its events are removed. A second token shows that, lacking permissions, the insert routes
 * answer an error and write nothing.
 */
package com.talvemex.his.admin.mdb.aseguradoras;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;
import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.dto.EstatusResponse;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The routes of insurers, their agreements, currencies, medical expense concepts, cost centres and
 * packages, each called signed in with a JSON body and answered from the rows of MariaDB.
 */
class AseguradorasRutasTest extends PruebaPrograma {

	/**
	 * Signed token shared by every test; the user name in it is what later appears in
	 * USUARIO_REGISTRO.
	 */
	private String token;

	/**
	 * A new hospital for each test, so lists filtered by it hold only what that test adds.
	 */
	private int hospitalId;

	@BeforeEach
	void prepara() throws Exception {
		token = token("990901", 1, "1111111111111111111111111111111111111111");
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H9 hospital', 1)");
	}

	/**
	 * Reads one integer from one row; queryForObject throws unless the query yields exactly one
	 * row, so this serves both COUNT(*) and single-column lookups.
	 */
	private int cuenta(String sql, Object... valores) {
		return jdbc.queryForObject(sql, Integer.class, valores);
	}

	@Test
	void aseguradoraSeDaDeAltaSeAsociaAlHospitalYSeQuita() throws Exception {
		JsonNode r = llama(token, "/aseguradora/insertarAseguradora",
				"{\"cve\":\"H9A\",\"nombre\":\"H9 aseguradora\",\"tipoAseguradoraId\":1,\"estatus\":1}");
		// On insert, the exito field carries the new insurer's id rather than a flag.
		int aseguradoraId = r.at("/informacion/exito").asInt();
		assertEquals("990901", jdbc.queryForObject(
				"SELECT USUARIO_REGISTRO FROM adm_cat_aseguradora WHERE ASEGURADORA_ID = ?", String.class, aseguradoraId));

		llama(token, "/aseguradora/AsegPorHospital/agregar",
				"{\"aseguradoraId\":" + aseguradoraId + ",\"hospitalId\":" + hospitalId + "}");
		// This route takes the bare hospital id as its body, not a JSON object.
		r = llama(token, "/aseguradora/AsegPorHospital/obtener", String.valueOf(hospitalId));
		assertEquals("H9 aseguradora", r.at("/informacion/listaCatAseguradora/0/nombre").asText());
		int asegHosp = r.at("/informacion/listaCatAseguradora/0/aseguradoraHospitalId").asInt();

		// the association is kept with estatus 0 and leaves the hospital's list
		llama(token, "/aseguradora/AsegPorHospital/eliminar", String.valueOf(asegHosp));
		assertEquals(0, cuenta("SELECT ESTATUS FROM core_aseguradora_hospital WHERE ASEGURADORA_HOSPITAL_ID = ?", asegHosp));
		r = llama(token, "/aseguradora/AsegPorHospital/obtener", String.valueOf(hospitalId));
		assertEquals(0, r.at("/informacion/listaCatAseguradora").size());

		// Unlike the hospital association, removing the insurer itself deletes its catalogue row.
		llama(token, "/aseguradora/eliminarAseguradora", "{\"aseguradoraId\":" + aseguradoraId + "}");
		assertEquals(0, cuenta("SELECT COUNT(*) FROM adm_cat_aseguradora WHERE ASEGURADORA_ID = ?", aseguradoraId));
	}

	@Test
	void direccionDeAseguradoraSeAgregaSeListaYSeDaDeBaja() throws Exception {
		int aseguradoraId = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, ESTATUS) VALUES ('H9 con casa', 1)");
		// Here agenteId carries the insurer id, and exito answers with the new address id that is
		// later used to remove it.
		JsonNode r = llama(token, "/aseguradora/altaDireccion",
				"{\"agenteId\":" + aseguradoraId + ",\"direccion\":{\"calle\":\"H9 Reforma\",\"noExt\":\"10\"}}");
		int direccionId = r.at("/informacion/exito").asInt();
		r = llama(token, "/aseguradora/listaDireccion", "{\"agenteId\":" + aseguradoraId + "}");
		assertEquals("H9 Reforma", r.at("/informacion/direcciones/0/calle").asText());

		llama(token, "/aseguradora/eliminaDireccion", "{\"direccionId\":" + direccionId + "}");
		r = llama(token, "/aseguradora/listaDireccion", "{\"agenteId\":" + aseguradoraId + "}");
		assertEquals(0, r.at("/informacion/direcciones").size());
	}

	@Test
	void sinPermisoNiRootNoSeTocaElCatalogo() throws Exception {
		// A second user with role 0 and a different permission string from the shared token.
		String sinPermiso = token("990902", 0, "0000000000000000000000000000000000000000");
		JsonNode r = llama(sinPermiso, "/aseguradora/insertarAseguradora", "{\"nombre\":\"H9 no\"}");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.at("/estatus").asInt());
		assertEquals("No cuenta con los permisos para realizar esta acción", r.at("/mensaje").asText());
		r = llama(sinPermiso, "/monedas/guardartipomonedas", "{\"clave\":\"H9X\"}");
		assertEquals("No cuenta con los permisos para realizar esta acción", r.at("/mensaje").asText());
		// Neither refused call may leave a row behind.
		assertEquals(0, cuenta("SELECT COUNT(*) FROM adm_cat_aseguradora WHERE NOMBRE = 'H9 no'"));
		assertEquals(0, cuenta("SELECT COUNT(*) FROM nom_cat_monedas WHERE CLAVE = 'H9X'"));
	}

	@Test
	void convenioSeAgregaAlaAseguradoraDelHospitalYSeElimina() throws Exception {
		int aseguradoraId = inserta("INSERT INTO adm_cat_aseguradora (NOMBRE, ESTATUS) VALUES ('H9 conv', 1)");
		int asegHosp = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) "
				+ "VALUES (?, ?, 1)", aseguradoraId, hospitalId);
		// aseguradoraId carries the id of the insurer's association with the hospital
		llama(token, "/convenioAseguradora/agregarConvenioAseguradora",
				"{\"aseguradoraId\":" + asegHosp + ",\"nombre\":\"H9 convenio\",\"estatus\":1}");
		// Unlike the insert, the lookup takes the insurer's own id together with the hospital id.
		JsonNode r = llama(token, "/convenioAseguradora/convenioAseguradoraByAseguradora",
				"{\"aseguradoraId\":" + aseguradoraId + ",\"hospitalId\":" + hospitalId + "}");
		assertEquals("H9 convenio", r.at("/informacion/lConvenioAByIdAseguradora/0/nombre").asText());
		int convenioId = r.at("/informacion/lConvenioAByIdAseguradora/0/convenioAseguradoraId").asInt();

		llama(token, "/convenioAseguradora/eliminarConvenioAseguradora", "{\"convenioAseguradoraId\":" + convenioId + "}");
		// Listing the hospital's convenios by the bare hospital id shows none once the only one is
		// removed.
		r = llama(token, "/convenioAseguradora/obtenCatConvenioAseguradora", String.valueOf(hospitalId));
		assertEquals(0, r.at("/informacion/ConvenioAseguradora").size());
	}

	@Test
	void convenioQueNoSePuedeEliminarDaElMensaje() throws Exception {
		// The id names no row that any test creates, and the route still answers ERROR with the
		// in-use message.
		JsonNode r = llama(token, "/convenioAseguradora/eliminarConvenioAseguradora", "{\"convenioAseguradoraId\":999999}");
		assertEquals(EstatusResponse.ERROR.getEstatus(), r.at("/estatus").asInt());
		assertEquals("No pudimos eliminar el convenio debido a que está siendo utilizado en otros apartados del sistema",
				r.at("/mensaje").asText());
	}

	@Test
	void detalleDeConvenioGuardaUnEventoPorEpisodioYSeBorraConSuUltimoEvento() throws Exception {
		// ASEGURADORA_ID 0 is enough here, because the convenio row refers only to the association
		// id.
		int asegHosp = inserta("INSERT INTO core_aseguradora_hospital (ASEGURADORA_ID, HOSPITAL_ID, ESTATUS) "
				+ "VALUES (0, ?, 1)", hospitalId);
		int convenioId = inserta("INSERT INTO pac_convenio_aseguradora (aseguradora_hospital_id, nombre, estatus) "
				+ "VALUES (?, 'H9 c', 1)", asegHosp);
		int prestacionId = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, HOSPITAL_ID, ESTATUS) "
				+ "VALUES ('H9 estudio', ?, 1)", hospitalId);
		// Two episode types in one request come back below as two listed events for the same
		// product.
		llama(token, "/convenioDetalleEvento/altaConvenioDetalleEvento", "{\"convenioAseguradoraId\":" + convenioId
				+ ",\"prductoPrestacionId\":" + prestacionId + ",\"tipoEpisodioId\":[1,2],\"cantidad\":1,\"precio\":10.5}");
		JsonNode r = llama(token, "/convenioDetalleEvento/lConvenioDetalleEvento",
				"{\"convenioAseguradoraId\":" + convenioId + "}");
		assertEquals(2, r.at("/informacion/convenioDetalleE").size());
		assertEquals("H9 estudio", r.at("/informacion/convenioDetalleE/0/nomProductoPrestacion").asText());
		int detalleId = r.at("/informacion/convenioDetalleE/0/convenioDetalleId").asInt();

		// Both events are removed with the detail id taken from the first, so the test relies on
		// both sharing one detail; after both removals the detail row is gone.
		for (JsonNode evento : r.at("/informacion/convenioDetalleE")) {
			llama(token, "/convenioDetalleEvento/eliminarConvenioDetalleEvento", "{\"convenioDetalleEventoId\":"
					+ evento.at("/convenioDetalleEventoId").asInt() + ",\"convenioDetalleId\":" + detalleId + "}");
		}
		assertEquals(0, cuenta("SELECT COUNT(*) FROM pac_convenio_detalle WHERE CONVENIO_DETALLE_ID = ?", detalleId));
	}

	@Test
	void monedaSeGuardaYSeLista() throws Exception {
		llama(token, "/monedas/guardartipomonedas", "{\"clave\":\"H9M\",\"descripcion\":\"H9 peso\",\"status\":1}");
		JsonNode r = llama(token, "/monedas/obtenerpmonedas", "{}");
		// The list may hold other currencies as well, so the new key is looked for anywhere in it,
		// with an OR over all entries.
		boolean esta = false;
		for (JsonNode moneda : r.at("/informacion/ListaMonedas")) {
			esta |= "H9M".equals(moneda.at("/clave").asText());
		}
		assertEquals(true, esta);
	}

	@Test
	void conceptoDeGastosMedicosSeAgregaAlHospital() throws Exception {
		llama(token, "/Core/conceptosGastosMedicos/agregar",
				"{\"clave\":\"H9G\",\"nombre\":\"H9 gasto\",\"estatus\":1,\"hospitalId\":" + hospitalId + "}");
		// The hospital is new, so its only active concept sits at index 0.
		JsonNode r = llama(token, "/Core/conceptosGastosMedicos/obtenerConceptosActivos", String.valueOf(hospitalId));
		assertEquals("H9 gasto", r.at("/informacion/conceptosGastosMedicos/0/nombre").asText());
	}

	@Test
	void centroDeCostoRechazaClaveRepetidaSeRenombraYSeDesactiva() throws Exception {
		String centro = "{\"hospitalId\":" + hospitalId + ",\"cve\":\"H9C\",\"nombre\":\"H9 centro\"}";
		// The same body is sent twice: the first insert succeeds, and the second is refused with
		// the duplicate-key message and adds nothing, as the list of one shows.
		assertEquals(EstatusResponse.OK.getEstatus(), llama(token, "/CORE/centroCostos/agregar", centro).at("/estatus").asInt());
		JsonNode r = llama(token, "/CORE/centroCostos/agregar", centro);
		assertEquals("Clave duplicada", r.at("/mensaje").asText());

		r = llama(token, "/CORE/centroCostos/listar", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(1, r.at("/informacion/listaCentroCosto").size());
		int centroId = r.at("/informacion/listaCentroCosto/0/centroCostoId").asInt();
		// a rename that keeps the centre's own key is no duplicate
		r = llama(token, "/CORE/centroCostos/modificar", "{\"centroCostoId\":" + centroId + ",\"cve\":\"H9C\",\"nombre\":\"H9 centro 2\"}");
		assertEquals(EstatusResponse.OK.getEstatus(), r.at("/estatus").asInt());
		r = llama(token, "/CORE/centroCostos/listar", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals("H9 centro 2", r.at("/informacion/listaCentroCosto/0/nombre").asText());
		// listar-activos filters out the deactivated centre, which leaves the new hospital's
		// active list empty.
		llama(token, "/CORE/centroCostos/desactivar", "{\"centroCostoId\":" + centroId + "}");
		r = llama(token, "/CORE/centroCostos/listar-activos", "{\"hospitalId\":" + hospitalId + "}");
		assertEquals(0, r.at("/informacion/listaCentroCosto").size());
	}

	@Test
	void prestacionDePaqueteSeEditaYSeEliminaPorSuId() throws Exception {
		int paquete = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('H9 paquete', ?, 1)",
				hospitalId);
		int primera = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('H9 uno', ?, 1)",
				hospitalId);
		int segunda = inserta("INSERT INTO adm_producto_prestacion (NOMBRE, HOSPITAL_ID, ESTATUS) VALUES ('H9 dos', ?, 1)",
				hospitalId);
		// Two items of cantidad 1 join the same package, so the edit below must pick one of them
		// by its id.
		for (int prestacion : new int[] { primera, segunda }) {
			llama(token, "/paquetes/agregarPrestacion", "{\"productoPrestacionIdP\":" + paquete
					+ ",\"productoPrestacionId\":" + prestacion + ",\"cantidad\":1}");
		}
		// Exactly one package row names the second product, as cuenta requires.
		int idSegunda = cuenta("SELECT PRESTACION_PAQUETE_ID FROM adm_prestaciones_paquete WHERE PRODUCTO_PRESTACION_ID = ?",
				segunda);
		// the package holds two items: the one named by its id is the one changed
		llama(token, "/paquetes/editarPrestacion", "{\"prestacionPaqueteId\":" + idSegunda + ",\"cantidad\":5}");
		assertEquals(5, cuenta("SELECT CANTIDAD FROM adm_prestaciones_paquete WHERE PRESTACION_PAQUETE_ID = ?", idSegunda));
		// The first item keeps cantidad 1, showing that the edit touched only the row it named.
		assertEquals(1, cuenta("SELECT CANTIDAD FROM adm_prestaciones_paquete WHERE PRODUCTO_PRESTACION_ID = ?", primera));

		// Deleting by the item id leaves the package with the first item alone, listed under its
		// product name.
		llama(token, "/paquetes/eliminarPrestacionPaquete", "{\"prestacionPaqueteId\":" + idSegunda + "}");
		JsonNode r = llama(token, "/paquetes/listaPrestacionesPaquete", "{\"productoPrestacionIdP\":" + paquete + "}");
		assertEquals(1, r.at("/informacion/prestacionespaquete").size());
		assertEquals("H9 uno", r.at("/informacion/prestacionespaquete/0/prestacion").asText());
	}
}
