/*
 * Flat bean that carries, in one object, an action (accionId, accion, orden, url, ruta,
 * parametros) with its module (moduloId, modulo, estatusModulo) and portal (portalId, portal,
 * icono, estatusPortal). Its first seven fields match AccionListaDTO one for one, but the two
 * classes share no type, so values move between them only by copying each field.
 */
package com.talvemex.his.mdb.dto.menu;

public class MenuListaDTO {

	private Integer moduloId;
	private Integer accionId;
	private String accion;
	private Integer orden;
	private String url;
	private String ruta;
	private String parametros;
	private Integer portalId;
	private String modulo;
	private String portal;
	private String icono;
	/**
	 * The status fields here are Strings, while AdmModuloDTO and AdmPortalDTO keep estatus as
	 * Integer; converting between them needs explicit parsing and formatting.
	 */
	private String estatusPortal;
	private String estatusModulo;
	/**
	 * descripcion is not tied to any one of the action, module or portal fields, and nothing fills
	 * it from them.
	 */
	private String descripcion;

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

	public Integer getPortalId() {
		return portalId;
	}

	public void setPortalId(Integer portalId) {
		this.portalId = portalId;
	}

	public String getModulo() {
		return modulo;
	}

	public void setModulo(String modulo) {
		this.modulo = modulo;
	}

	public String getPortal() {
		return portal;
	}

	public void setPortal(String portal) {
		this.portal = portal;
	}

	public String getIcono() {
		return icono;
	}

	public void setIcono(String icono) {
		this.icono = icono;
	}

	public String getEstatusPortal() {
		return estatusPortal;
	}

	public void setEstatusPortal(String estatusPortal) {
		this.estatusPortal = estatusPortal;
	}

	public String getEstatusModulo() {
		return estatusModulo;
	}

	public void setEstatusModulo(String estatusModulo) {
		this.estatusModulo = estatusModulo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

}
