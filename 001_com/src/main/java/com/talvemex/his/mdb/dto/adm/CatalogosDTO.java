/*
 * Holds twenty-two mutable fields behind plain get/set pairs with no logic, so one class can carry
 * values from differently shaped records, with unused fields left null. Several fields overlap by
 * name but are independent: estatus and status, cve, clave and dve, and usuarioCve and noUsuario
 * each hold separate values, and setting one never fills another. Callers must read the same field
 * the producer wrote, and must allow for null in any of them.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class CatalogosDTO {

	private Integer id;
	/**
	 * The lowercase accessors (getIndicadefault) make the bean property name indicadefault, not
	 * indicaDefault as in CatTipoAsenDTO.
	 */
	private Integer indicadefault;
	private String descripcion;
	private Integer idOpcion;
	private String nombre;
	private Integer estatus;
	/**
	 * The accessors getFecharegistro and setFecharegistro make the property fecharegistro, which
	 * name-based mapping does not pair with fechaRegistro in sibling DTOs; the Date is kept by
	 * reference.
	 */
	private Date fecharegistro;
	private String cve;
	/**
	 * Separate from estatus; the two may hold different values or one may be null.
	 */
	private Integer status;
	private String usuarioCve;
	/**
	 * Holds an Integer, not an object, despite the name; nothing here loads a related record.
	 */
	private Integer nomCatPaises;
	/**
	 * The ins-prefixed fields from here to insVigente are plain values with no link between them;
	 * insOrden and insVigente accept any int or null.
	 */
	private Integer insId;
	private String insClave;
	private String insNombreMin;
	private String insAbreviatura;
	private Integer insOrden;
	private Integer insVigente;
	/**
	 * clave, cve and dve are three independent Strings; none is derived from another.
	 */
	private String clave;
	private String dve;
	private String cveespmedcifrhs;
	private String cveespmedbecarios;
	/**
	 * Independent of usuarioCve; the two can differ and both may be null.
	 */
	private String noUsuario;

	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public Integer getIndicadefault() {
		return indicadefault;
	}
	public void setIndicadefault(Integer indicadefault) {
		this.indicadefault = indicadefault;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getIdOpcion() {
		return idOpcion;
	}
	public void setIdOpcion(Integer idOpcion) {
		this.idOpcion = idOpcion;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Date getFecharegistro() {
		return fecharegistro;
	}
	public void setFecharegistro(Date fecharegistro) {
		this.fecharegistro = fecharegistro;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getNomCatPaises() {
		return nomCatPaises;
	}
	public void setNomCatPaises(Integer nomCatPaises) {
		this.nomCatPaises = nomCatPaises;
	}
	public Integer getInsId() {
		return insId;
	}
	public void setInsId(Integer insId) {
		this.insId = insId;
	}
	public String getInsClave() {
		return insClave;
	}
	public void setInsClave(String insClave) {
		this.insClave = insClave;
	}
	public String getInsNombreMin() {
		return insNombreMin;
	}
	public void setInsNombreMin(String insNombreMin) {
		this.insNombreMin = insNombreMin;
	}
	public String getInsAbreviatura() {
		return insAbreviatura;
	}
	public void setInsAbreviatura(String insAbreviatura) {
		this.insAbreviatura = insAbreviatura;
	}
	public Integer getInsOrden() {
		return insOrden;
	}
	public void setInsOrden(Integer insOrden) {
		this.insOrden = insOrden;
	}
	public Integer getInsVigente() {
		return insVigente;
	}
	public void setInsVigente(Integer insVigente) {
		this.insVigente = insVigente;
	}
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
	}
	public String getDve() {
		return dve;
	}
	public void setDve(String dve) {
		this.dve = dve;
	}
	public String getCveespmedcifrhs() {
		return cveespmedcifrhs;
	}
	public void setCveespmedcifrhs(String cveespmedcifrhs) {
		this.cveespmedcifrhs = cveespmedcifrhs;
	}
	public String getCveespmedbecarios() {
		return cveespmedbecarios;
	}
	public void setCveespmedbecarios(String cveespmedbecarios) {
		this.cveespmedbecarios = cveespmedbecarios;
	}
	public String getNoUsuario() {
		return noUsuario;
	}
	public void setNoUsuario(String noUsuario) {
		this.noUsuario = noUsuario;
	}

}
