/*
 * Exercises the cash desk service in three ways: listing a hospital's desks, resolving where a
 * desk sits in the unit hierarchy, and refusing a role without the desks function. Each test
 * either grants function 723 to role 914 before signing in or signs in with role 915, which gets
 * no grant. The helper builds the hospital, building, floor and desk rows that the listing reads.
 */
package com.talvemex.his.admin.mdb.biblioteca.fac;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.talvemex.his.admin.mdb.PruebaPrograma;
import com.talvemex.his.mdb.FAC.services.FacCajaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.ubicacionCajaDTO;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** The cash desks of a hospital, for a role that holds function 723. */
class FacCajaServiceTest extends PruebaPrograma {

	@Autowired
	FacCajaService facCajaService;

	/**
	 * Builds a hospital, building and floor holding desk C1 and desk C2, with C2 marked deleted by
	 * a deletion date and user; the returned DTO carries only the hospital id.
	 */
	private CajaDTO cajasDeUnHospital() {
		int hospital = inserta("INSERT INTO adm_hospital (NOMBRE) VALUES ('H14')");
		int edificio = inserta("INSERT INTO adm_edificio (HOSPITAL_ID, NOMBRE) VALUES (?, 'Torre')", hospital);
		int piso = inserta("INSERT INTO adm_piso (EDIFICIO_ID, NOMBRE) VALUES (?, 'PB')", edificio);
		inserta("INSERT INTO fac_caja (CLAVE, nombre, ESTATUS, PISO_ID) VALUES ('C1', 'Caja 1', 1, ?)", piso);
		inserta("INSERT INTO fac_caja (CLAVE, nombre, ESTATUS, PISO_ID, FECHA_ELIMINACION, USUARIO_ELIMINACION) "
				+ "VALUES ('C2', 'Caja 2', 1, ?, NOW(), 1)", piso);
		CajaDTO caja = new CajaDTO();
		caja.setHospitalId(hospital);
		return caja;
	}

	@Test
	@SuppressWarnings("unchecked")
	void lasCajasNoEliminadasDelHospital() {
		// ON DUPLICATE KEY UPDATE makes function 723 present and active whether or not the row
		// already exists.
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (723, 1, 'Cajas') "
				+ "ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (723, 914)");
		firma("cajero", 914);

		List<CajaDTO> cajas = (List<CajaDTO>) facCajaService.obtenerCajas(cajasDeUnHospital()).getInformacion().get("cajas");

		// C2 shares the floor and status 1 but has a deletion date, so only C1 remains.
		assertEquals(1, cajas.size());
		assertEquals("C1", cajas.get(0).getClave());
	}

	/** Where a desk stands: from the room up, or from the medical unit up. */
	@Test
	void laUbicacionDeUnaCajaDesdeLaSalaOLaUnidad() {
		jdbc.update("INSERT INTO sys_funciones (SYS_FUNCION_ID, ESTATUS, NOMBRE) VALUES (723, 1, 'Cajas') "
				+ "ON DUPLICATE KEY UPDATE ESTATUS = 1");
		inserta("INSERT INTO adm_funciones_rol (SYS_FUNCION_ID, ROL_ID) VALUES (723, 914)");
		firma("cajero", 914);
		int servicio = inserta("INSERT INTO adm_unidad_servicio (NOMBRE) VALUES ('Servicios Medicos')");
		int medica = inserta("INSERT INTO adm_unidad_medica (UNIDAD_SERVICIO_ID, NOMBRE) VALUES (?, 'Urgencias')", servicio);
		int tratamiento = inserta("INSERT INTO adm_unidad_tratamiento (UNIDAD_MEDICA_ID, NOMBRE) VALUES (?, 'Choque')", medica);
		int sala = inserta("INSERT INTO adm_sala (UNIDAD_TRATAMIENTO_ID, NOMBRE) VALUES (?, 'Sala 1')", tratamiento);
		CajaDTO caja = new CajaDTO();
		caja.setSalaId(sala);
		// Starting from the room, all three levels above it come back filled in.
		ubicacionCajaDTO ubicacion = (ubicacionCajaDTO) facCajaService.obtenerUbicacion(caja).getInformacion().get("ubicacion");
		assertEquals("Servicios Medicos", ubicacion.getUnidadServicio());
		assertEquals("Urgencias", ubicacion.getUnidadMedica());
		assertEquals("Choque", ubicacion.getUnidadTratamiento());

		caja = new CajaDTO();
		caja.setUnidadMedicaId(medica);
		ubicacion = (ubicacionCajaDTO) facCajaService.obtenerUbicacion(caja).getInformacion().get("ubicacion");
		assertEquals("Servicios Medicos", ubicacion.getUnidadServicio());
		// Starting at the medical unit, the service level above is filled and the treatment unit
		// below stays null; a DTO with no location id at all makes the call throw.
		assertNull(ubicacion.getUnidadTratamiento());
		assertThrows(RuntimeException.class, () -> facCajaService.obtenerUbicacion(new CajaDTO()));
	}

	@Test
	void sinLaFuncionDeCajasSeNiega() {
		// Role 915 gets no function rows in this test, so the same listing that succeeds for 914
		// returns the ERROR status.
		firma("cajero", 915);

		assertEquals(EstatusResponse.ERROR.getEstatus(), facCajaService.obtenerCajas(cajasDeUnHospital()).getEstatus());
	}
}
