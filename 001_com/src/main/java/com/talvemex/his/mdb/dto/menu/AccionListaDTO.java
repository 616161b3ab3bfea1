/*
 * One action entry under a moduloId: its accionId, label, orden, url, ruta and parametros. No
 * field is validated.
 */
package com.talvemex.his.mdb.dto.menu;

public class AccionListaDTO {

	private Integer moduloId;
	private Integer accionId;
	private String accion;
	/**
	 * orden is a boxed Integer, so sorting by it must handle null; nothing here sorts or bounds
	 * it.
	 */
	private Integer orden;
	private String url;
	private String ruta;
	/**
	 * parametros is kept as one String; nothing here parses it.
	 */
	private String parametros;

	public Integer getModuloId() {
		return moduloId;
	}

	public void setModuloId(Integer moduloId) {
		this.moduloId = moduloId;
	}

	public Integer getAccionId() {
		return accionId;
	}

	public void setAccionId(Integer accionId) {
		this.accionId = accionId;
	}

	public String getAccion() {
		return accion;
	}

	public void setAccion(String accion) {
		this.accion = accion;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getRuta() {
		return ruta;
	}

	public void setRuta(String ruta) {
		this.ruta = ruta;
	}

	public String getParametros() {
		return parametros;
	}

	public void setParametros(String parametros) {
		this.parametros = parametros;
	}

}
