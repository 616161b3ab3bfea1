package com.talvemex.his.admin.mdb;

import java.util.HashMap;
import java.util.Map;

/**
 * Reply of the admin services that name this package (alertas, baterias, config, permisos, demo),
 * written to JSON as estatus, mensaje and informacion like com.talvemex.his.mdb.dto.RespuestaGenerica,
 * but a type of its own. informacion holds the value under the one key the caller gives.
 */
public class RespuestaGenerica {

	private int estatus;
	private String mensaje;
	private Map<String, Object> informacion;

	public RespuestaGenerica(int estatus, String mensaje) {
		this.estatus = estatus;
		this.mensaje = mensaje;
	}

	public RespuestaGenerica(int estatus, String mensaje, String llave, Object valor) {
		this.estatus = estatus;
		this.mensaje = mensaje;
		this.informacion = new HashMap<String, Object>();
		this.informacion.put(llave, valor);
	}

	public int getEstatus() {
		return estatus;
	}

	public void setEstatus(int estatus) {
		this.estatus = estatus;
	}

	public String getMensaje() {
		return mensaje;
	}

	public void setMensaje(String mensaje) {
		this.mensaje = mensaje;
	}

	public Map<String, Object> getInformacion() {
		return informacion;
	}

	public void setInformacion(Map<String, Object> informacion) {
		this.informacion = informacion;
	}

}
