package com.talvemex.his.admin.mdb.biblioteca.hsp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.HSP.dto.MapaCamaDTO;
import com.talvemex.his.mdb.HSP.services.MapaCamaService;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The bed map: a bed is blocked with its reason and freed again, only with the role's function and only from those states. */
class MapaCamaServiceTest extends PruebaPrograma {

	private static final int ROL = 9142;

	@Autowired
	private MapaCamaService mapaCamaService;

	private MapaCamaDTO cama(int camaId) {
		MapaCamaDTO dto = new MapaCamaDTO();
		dto.setCamaId(camaId);
		dto.setIdMotivoBloqueo(4);
		return dto;
	}

	@Test
	void unaCamaDisponibleSeBloqueaConSuMotivoYSeLibera() {
		firma("enf.mapa", ROL);
		jdbc.update("INSERT IGNORE INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (303, 1, 'estatus cama')");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (303, ?)", ROL);
		int camaId = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES ('101-A', 1, 1)");

		assertEquals(1, mapaCamaService.cambiarEstatusCama(cama(camaId)).getEstatus());
		Map<String, Object> fila = jdbc.queryForMap("SELECT ESTATUS_CAMA_ID, MOTIVO_BLOQUEO_ID FROM adm_cama WHERE CAMA_ID = ?", camaId);
		assertEquals(3, ((Number) fila.get("ESTATUS_CAMA_ID")).intValue());
		assertEquals(4, ((Number) fila.get("MOTIVO_BLOQUEO_ID")).intValue());

		mapaCamaService.cambiarEstatusCama(cama(camaId));
		fila = jdbc.queryForMap("SELECT ESTATUS_CAMA_ID, MOTIVO_BLOQUEO_ID FROM adm_cama WHERE CAMA_ID = ?", camaId);
		assertEquals(1, ((Number) fila.get("ESTATUS_CAMA_ID")).intValue());
		assertNull(fila.get("MOTIVO_BLOQUEO_ID"));

		int ocupada = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES ('102-A', 1, 2)");
		assertEquals("El estatus de la cama no permite la operaci\u00f3n solicitada.",
				assertThrows(RuntimeException.class, () -> mapaCamaService.cambiarEstatusCama(cama(ocupada))).getMessage());
		assertEquals("La cama solicitada no existe.",
				assertThrows(RuntimeException.class, () -> mapaCamaService.cambiarEstatusCama(cama(-1))).getMessage());
	}

	@Test
	void sinLaFuncionDelRolLaCamaNoCambia() {
		firma("enf.mapa2", ROL + 1);
		int camaId = inserta("INSERT INTO adm_cama (NUMERO, ESTATUS, ESTATUS_CAMA_ID) VALUES ('103-A', 1, 1)");
		assertThrows(RuntimeException.class, () -> mapaCamaService.cambiarEstatusCama(cama(camaId)));
		assertEquals(1, jdbc.queryForObject("SELECT ESTATUS_CAMA_ID FROM adm_cama WHERE CAMA_ID = ?", Integer.class, camaId));
	}
}
