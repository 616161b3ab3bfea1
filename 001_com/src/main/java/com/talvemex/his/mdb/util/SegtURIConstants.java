/*
 * Holds request path strings as public static constants; the class has no state or logic and only
 * supplies these fixed values to the code that uses them.
 */
package com.talvemex.his.mdb.util;

public class SegtURIConstants {
	
	/**
	 * --------------------------------- Constantes para URIs van aqui
	 ---------------------------------
	 */

	public static final String OBTEN_CAPTCHA = "/captcha";

	public static final String OBTEN_LOGIN = "/userLogin/login";

	public static final String OBTEN_USERNAME = "/usuario/obtenerUsuarioUsername";
	
	public static final String MODIFICA_PASS = "/usuario/actualizarUsuario";
	
	public static final String WEBSOCKET_MONITOR = "/monitorNotificaciones.ws/**";

	public static final String OBTEN_HISTORICO = "/historico/obtenerHistoricoUserId";
	public static final String GUARDA_HISTORICO = "/historico/guardarHistorico";
	
	public static final String GUARDA_INTENTO = "/profesionalesRol/guardarIntento";
	
	public static final String VALIDA_BLOUEO = "/profesionalesRol/obtenerIntentos";
	
	public static final String ESTATUS_USUARIO = "/profesionalesRol/estatusUsuario";
	
	/**
	 * This path and the one in TOMA_QR begin with /Core, while the rest start directly with their
	 * own resource segment.
	 */
	public static final String LISTAR_QR = "/Core/BuscadorDiagnostico/diagnosticoEvento/listarQR";
	
	public static final String CONSULTAR_QR = "/paciente/consultarQR";
	
	public static final String TOMA_QR = "/Core/externa/signosVitales/ultimaToma";
	
	public static final String ASEGURADORA_QR = "/pacienteAseguradora/obtenerAseguradoraXPacienteQR";
	
	public static final String CURP_LOG = "/paciente/consultarCURP";

}
