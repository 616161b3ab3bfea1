package com.talvemex.his.mdb.dto;

import java.util.HashMap;
import java.util.Map;

/**
 * Reply of the services and controllers, written to JSON as estatus, mensaje and informacion.
 * estatus is EstatusResponse.OK or ERROR (or a service's own code); informacion holds the data
 * under the keys the callers read, either given whole or as one key and its value.
 */
public class RespuestaGenerica {

	private int estatus;
	private String mensaje;
	private Map<String, Object> informacion;

	public RespuestaGenerica() {
	}

	public RespuestaGenerica(int estatus, String mensaje) {
		this.estatus = estatus;
		this.mensaje = mensaje;
	}

	public RespuestaGenerica(int estatus, String mensaje, Map<String, Object> informacion) {
		this.estatus = estatus;
		this.mensaje = mensaje;
		this.informacion = informacion;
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
