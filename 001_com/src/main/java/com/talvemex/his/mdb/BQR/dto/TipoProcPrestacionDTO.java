/*
 * Keeps the identifiers tipoProcedimientoId and prductoPrestacionId together with descriptive text
 * (cve, tipo, productoPrestacion), the registering user and date, and an Integer med. It is a
 * plain bean whose accessors only read and store fields, with no checks between them.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.util.Date;

/**
 * Unlike NCVEDTO in this package, this class does not implement Serializable, so passing an
 * instance to ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class TipoProcPrestacionDTO {
	
	private Integer tipoProcPrestacionId; 
	/**
	 * fechaRegistro is a mutable Date that getter and setter share by reference with their
	 * callers, so a caller that alters it changes the value held here.
	 */
	private Date  fechaRegistro;   
	private String usuarioRegistro; 
	private String cve;
	private String tipo;
	private Integer prductoPrestacionId;  
	private String productoPrestacion;
	private Integer tipoProcedimientoId;
	private Integer med;
		
	
	public Integer getMed() {
		return med;
	}
	public void setMed(Integer med) {
		this.med = med;
	}
	public String getTipo() {
		return tipo;
	}
	public void setTipo(String tipo) {
		this.tipo = tipo;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public Integer getTipoProcPrestacionId() {
		return tipoProcPrestacionId;
	}
	public void setTipoProcPrestacionId(Integer tipoProcPrestacionId) {
		this.tipoProcPrestacionId = tipoProcPrestacionId;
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
	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}
	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}
	public String getProductoPrestacion() {
		return productoPrestacion;
	}
	public void setProductoPrestacion(String productoPrestacion) {
		this.productoPrestacion = productoPrestacion;
	} 
	public Integer getTipoProcedimientoId() {
		return tipoProcedimientoId;
	}
	public void setTipoProcedimientoId(Integer tipoProcedimientoId) {
		this.tipoProcedimientoId = tipoProcedimientoId;
	} 
		
}
