/*
 * Mutable bean with twenty-nine independent fields, each behind a getter and setter that store and
 * return the value as given, with no checks, defaults or links between fields. Every field except
 * idOpcion is a reference type and starts as null. idOpcion is a primitive int, so it starts at
 * zero and cannot hold a missing value. The setters keep the caller's own Date objects, and the
 * getters hand back those same objects, so changing one outside this class changes the stored
 * value too.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class OpcionCatalogoComunDTO {

	private String nombreCatalogo;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Plain string; nothing in this class parses, checks or runs it.
	 */
	private String sql;
	private Integer idIdioma;
	private String cveOpcion;
	/**
	 * Primitive int, unlike the Integer idOpcion2: an unset value reads as 0. Passing a null
	 * Integer to setIdOpcion fails with a NullPointerException during unboxing, before the setter
	 * body runs.
	 */
	private int idOpcion;
	private Date fechaFin;
	private Date fechaInicio;
	private Integer eventoId;
	private Integer formId;
	/**
	 * Stored apart from idOpcion; neither setter touches the other field, and the two may differ
	 * in type as well as value.
	 */
	private Integer idOpcion2;
	private Integer ordenMedicoId;
	private String nombreOpcion;
	private String descripcionOpcion;
	private Integer valorDefault;
	private Integer statusOpcion;
	/**
	 * Distinct from usuarioRegistro above; each has its own accessor pair, so a reader must use
	 * the same pair the writer used.
	 */
	private String usuarioRegistra;
	private String cta;
	/**
	 * Independent of idIdioma and idiomaAppId; this class never copies one of these three Integers
	 * into another.
	 */
	private Integer idioma;
	/**
	 * Despite the suffix, this field and the next two are Strings; this class does no numeric
	 * parsing or formatting of them.
	 */
	private String valorDefaultFloat;
	private String statusOpcionFloat;
	private String comodinFloat;
	private Integer idiomaAppId;
	private Integer tipoArchivoId;
	/**
	 * Separate from cveOpcion, just as nombre and descripcion below are separate from nombreOpcion
	 * and descripcionOpcion; setting one member of a pair never fills the other.
	 */
	private String cve;
	private String nombre;
	private String descripcion;
	/**
	 * Text status, held apart from the Integer statusOpcion and the String statusOpcionFloat.
	 */
	private String status;

	public String getNombreCatalogo() {
		return nombreCatalogo;
	}

	public void setNombreCatalogo(String nombreCatalogo) {
		this.nombreCatalogo = nombreCatalogo;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getIdIdioma() {
		return idIdioma;
	}

	public void setIdIdioma(Integer idIdioma) {
		this.idIdioma = idIdioma;
	}

	public String getCveOpcion() {
		return cveOpcion;
	}

	public void setCveOpcion(String cveOpcion) {
		this.cveOpcion = cveOpcion;
	}

	/**
	 * Returns 0 when setIdOpcion was never called, so a stored zero cannot be told apart from an
	 * unset value.
	 */
	public int getIdOpcion() {
		return idOpcion;
	}

	public void setIdOpcion(int idOpcion) {
		// Takes an int, so a caller holding an Integer must make sure it is non-null before
		// calling.
		this.idOpcion = idOpcion;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getFormId() {
		return formId;
	}

	public void setFormId(Integer formId) {
		this.formId = formId;
	}

	public Integer getIdOpcion2() {
		return idOpcion2;
	}

	public void setIdOpcion2(Integer idOpcion2) {
		this.idOpcion2 = idOpcion2;
	}

	public Integer getOrdenMedicoId() {
		return ordenMedicoId;
	}

	public void setOrdenMedicoId(Integer ordenMedicoId) {
		this.ordenMedicoId = ordenMedicoId;
	}

	public String getNombreOpcion() {
		return nombreOpcion;
	}

	public void setNombreOpcion(String nombreOpcion) {
		this.nombreOpcion = nombreOpcion;
	}

	public String getDescripcionOpcion() {
		return descripcionOpcion;
	}

	public void setDescripcionOpcion(String descripcionOpcion) {
		this.descripcionOpcion = descripcionOpcion;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Integer getStatusOpcion() {
		return statusOpcion;
	}

	public void setStatusOpcion(Integer statusOpcion) {
		this.statusOpcion = statusOpcion;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public String getCta() {
		return cta;
	}

	public void setCta(String cta) {
		this.cta = cta;
	}

	public Integer getIdioma() {
		return idioma;
	}

	public void setIdioma(Integer idioma) {
		this.idioma = idioma;
	}

	public String getValorDefaultFloat() {
		return valorDefaultFloat;
	}

	public void setValorDefaultFloat(String valorDefaultFloat) {
		this.valorDefaultFloat = valorDefaultFloat;
	}

	public String getStatusOpcionFloat() {
		return statusOpcionFloat;
	}

	public void setStatusOpcionFloat(String statusOpcionFloat) {
		this.statusOpcionFloat = statusOpcionFloat;
	}

	public String getComodinFloat() {
		return comodinFloat;
	}

	public void setComodinFloat(String comodinFloat) {
		this.comodinFloat = comodinFloat;
	}

	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}

	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

	public Integer getTipoArchivoId() {
		return tipoArchivoId;
	}

	public void setTipoArchivoId(Integer tipoArchivoId) {
		this.tipoArchivoId = tipoArchivoId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
