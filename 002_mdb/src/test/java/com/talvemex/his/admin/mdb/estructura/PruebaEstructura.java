package com.talvemex.his.admin.mdb.estructura;


import com.talvemex.his.admin.mdb.PruebaPrograma;


/**
 * The rows of the hospital structure (hospital, building, floor, service unit, medical unit,
 * treatment unit, room) that the routes of this package read, and a signed-in admin whose user
 * name is an employee number: the admin filter reads admin_usuario.user_name as an Integer.
 */
public abstract class PruebaEstructura extends PruebaPrograma {

	protected static final String EMPLEADO = "900006";
	protected static final String TODOS_LOS_PERMISOS = "1111111111111111111111111111111111111111";

	protected int hospitalId;
	protected int edificioId;
	protected int pisoId;
	protected int unidadServicioId;
	protected int unidadMedicaId;
	protected int unidadTratamientoId;
	protected int salaId;

	/** Inserts one active row of each level, from the hospital down to a room. */
	protected void estructura() {
		hospitalId = inserta("INSERT INTO adm_hospital (NOMBRE, ESTATUS) VALUES ('H6 hospital', 1)");
		edificioId = inserta("INSERT INTO adm_edificio (HOSPITAL_ID, NOMBRE, ESTATUS) VALUES (?, 'H6 edificio', 1)",
				hospitalId);
		pisoId = inserta("INSERT INTO adm_piso (EDIFICIO_ID, NOMBRE, ESTATUS) VALUES (?, 'H6 piso', 1)", edificioId);
		unidadServicioId = inserta("INSERT INTO adm_unidad_servicio (PISO_ID, NOMBRE, CVE, ESTATUS) "
				+ "VALUES (?, 'H6 servicio', 'H6US', 1)", pisoId);
		unidadMedicaId = inserta("INSERT INTO adm_unidad_medica (UNIDAD_SERVICIO_ID, NOMBRE, CVE, ESTATUS, "
				+ "SYS_MODULO_ID) VALUES (?, 'H6 medica', 'H6UM', 1, 2)", unidadServicioId);
		unidadTratamientoId = inserta("INSERT INTO adm_unidad_tratamiento (UNIDAD_MEDICA_ID, NOMBRE, CVE, "
				+ "ESTATUS) VALUES (?, 'H6 tratamiento', 'H6UT', 1)", unidadMedicaId);
		salaId = inserta("INSERT INTO adm_sala (UNIDAD_TRATAMIENTO_ID, NOMBRE, CVE, ESTATUS) "
				+ "VALUES (?, 'H6 sala', 'H6SA', 1)", unidadTratamientoId);
	}
}
