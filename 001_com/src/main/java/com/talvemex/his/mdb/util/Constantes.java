package com.talvemex.his.mdb.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Ids of the catalogue rows that services write and that the SQL compares against.
 */
public class Constantes {

	/** ESTATUS of a live row; the queries keep rows with ESTATUS = 1. */
	public static final Integer CLAVE_STATUS_GENERAL_ASIGNADO = 1;

	/** ESTATUS of a logically deleted row. */
	public static final Integer CLAVE_STATUS_GENERAL_BORRADO = 0;

	/** ESTATUS_PCE_ID of a care plan; active plans are counted with ESTATUS_PCE_ID = 1. */
	public static final Map<String, Integer> CLAVE_STATUS_PCE = mapa("ACTIVO", 1);

	/** ESTATUS_INGRESO_ID of an emergency admission; 6 is the cancelled one the reports single out. */
	public static final Map<String, Integer> CLAVE_STATUS_URG_INGRESO = mapa("ANULADA", 6);

	/** ESTATUS_ID of an emergency space (adm_ear_urg); 1 is free, 2 taken. */
	public static final Map<String, Integer> ESTATUS_CONSULTORIO_OCUPADO = mapa("DISPONIBLE", 1);

	/** ESTATUS_INGRESO_ID of an emergency admission: 3 admitted, 7 in consultation. */
	public static final Map<String, Integer> ESTATUS_INGRESO_URGENCIA = mapa("INGRESADO", 3, "CONSULTA", 7);

	/** TIPO_AGENTE_UBICACION of a patient location; 0 is outside the hospital's own spaces. */
	public static final Map<String, Integer> TIPO_AGENTE_UBICACION = mapa("EXTERNA", 0);

	private static Map<String, Integer> mapa(Object... claveValor) {
		Map<String, Integer> mapa = new HashMap<String, Integer>();
		for (int i = 0; i < claveValor.length; i += 2) {
			mapa.put((String) claveValor[i], (Integer) claveValor[i + 1]);
		}
		return Collections.unmodifiableMap(mapa);
	}
}
