package com.talvemex.his.mdb.dto;

import java.util.Map;

/**
 * A RespuestaGenerica as read back from the JSON of another service (the document service's
 * reply): estatus, mensaje and the informacion map.
 */
public class RespuestaGenericaJSON {

	private int estatus;
	private String mensaje;
	private Map<String, Object> informacion;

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
