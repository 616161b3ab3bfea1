/*
 * Holds one record as a plain mutable bean: a name and a cve string, several quantity fields,
 * delivered and returned counts with a user string for each, and a set of Integer identifiers for
 * other records. Nothing here computes or validates. Each setter stores its argument as given and
 * each getter returns the stored reference, so keeping the fields consistent is left to the code
 * that fills the object. No equals or hashCode is declared, so two instances compare by identity.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * Implements Serializable, and every field type here (Integer, Float, String, Date) is itself
 * serializable, so a populated instance can be written with Java serialization as it stands.
 */
public class NCVEDTO implements Serializable {	 
	
	/**
	 * All fields are wrapper types and start as null. Unboxing one into an int or float, for
	 * example in arithmetic, throws NullPointerException until the matching setter has been
	 * called.
	 */
	private Integer id;
	private Integer cirugiaPrestacionId;
	private String nombre;
	private String cve;
	private String tipo;
	private Integer idpp;
	private Integer tipoId;
	/**
	 * Three quantity fields coexist with different types: cantidad and cantidadF are Float, and
	 * cantidadInt is Integer. Nothing keeps them in step, so after setCantidad(2.5f) a read of
	 * cantidadInt still returns its earlier value, or null.
	 */
	private Float cantidad;
	private Integer cantidadInt;
	private Integer dosis;
	private Float cantidadF;
	private Integer cirugiaId;
	private Integer prductoPrestacionId;
	private Integer medicamentoMaterialId;
	private Integer kitId;
	private Integer kitPrestacionId;
	/**
	 * The delivered and returned counts are stored independently and are never compared here, so
	 * any bound between them, such as returned not exceeding delivered, must be enforced by
	 * callers.
	 */
	private Integer cantidadEntrega;
	private String usuarioEntrega;
	private Integer cantidadDevuelta;
	private String usuarioDevolucion;
	private String usuario;
	private Integer unId;	
	private String unidad;
	/**
	 * Date is mutable, and neither getFecha nor setFecha copies it, so the DTO and its caller
	 * share one object. Changing the Date after setFecha also changes what getFecha returns.
	 */
	private Date fecha;
	private Integer accion;
	private Integer kitCirugiaId;
	private Integer eventoPrestacionId;
	private Integer cirugiaPrestacionEventoId;
	private Integer cantidadCPE;
	private Integer cobroOxigeno;		
	
		
	public Integer getCirugiaPrestacionId() {
		return cirugiaPrestacionId;
	}

	public void setCirugiaPrestacionId(Integer cirugiaPrestacionId) {
		this.cirugiaPrestacionId = cirugiaPrestacionId;
	}

	public Integer getKitCirugiaId() {
		return kitCirugiaId;
	}

	public void setKitCirugiaId(Integer kitCirugiaId) {
		this.kitCirugiaId = kitCirugiaId;
	}

	public Integer getAccion() {
		return accion;
	}

	public void setAccion(Integer accion) {
		this.accion = accion;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Integer getUnId() {
		return unId;
	}

	public void setUnId(Integer unId) {
		this.unId = unId;
	}

	public String getUnidad() {
		return unidad;
	}

	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}

	public Integer getDosis() {
		return dosis;
	}

	public void setDosis(Integer dosis) {
		this.dosis = dosis;
	}

	public Float getCantidadF() {
		return cantidadF;
	}

	public void setCantidadF(Float cantidadF) {
		this.cantidadF = cantidadF;
	}

	public Integer getKitPrestacionId() {
		return kitPrestacionId;
	}

	public void setKitPrestacionId(Integer kitPrestacionId) {
		this.kitPrestacionId = kitPrestacionId;
	}
			
	public Integer getIdpp() {
		return idpp;
	}

	public void setIdpp(Integer idpp) {
		this.idpp = idpp;
	}

	public Integer getKitId() {
		return kitId;
	}

	public void setKitId(Integer kitId) {
		this.kitId = kitId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}	

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	/**
	 * The accessor names keep the field's spelling, so bean-based mappers and serializers see a
	 * property called prductoPrestacionId, and any column or key bound to it must use that exact
	 * name.
	 */
	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}

	public Integer getMedicamentoMaterialId() {
		return medicamentoMaterialId;
	}

	public void setMedicamentoMaterialId(Integer medicamentoMaterialId) {
		this.medicamentoMaterialId = medicamentoMaterialId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Integer getTipoId() {
		return tipoId;
	}

	public void setTipoId(Integer tipoId) {
		this.tipoId = tipoId;
	}	
	
	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getCantidadEntrega() {
		return cantidadEntrega;
	}

	public void setCantidadEntrega(Integer cantidadEntrega) {
		this.cantidadEntrega = cantidadEntrega;
	}

	public Integer getCantidadDevuelta() {
		return cantidadDevuelta;
	}

	public void setCantidadDevuelta(Integer cantidadDevuelta) {
		this.cantidadDevuelta = cantidadDevuelta;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getUsuarioEntrega() {
		return usuarioEntrega;
	}

	public void setUsuarioEntrega(String usuarioEntrega) {
		this.usuarioEntrega = usuarioEntrega;
	}

	public String getUsuarioDevolucion() {
		return usuarioDevolucion;
	}

	public void setUsuarioDevolucion(String usuarioDevolucion) {
		this.usuarioDevolucion = usuarioDevolucion;
	}

	public Integer getEventoPrestacionId() {
		return eventoPrestacionId;
	}

	public void setEventoPrestacionId(Integer eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
	}

	public Integer getCirugiaPrestacionEventoId() {
		return cirugiaPrestacionEventoId;
	}

	public void setCirugiaPrestacionEventoId(Integer cirugiaPrestacionEventoId) {
		this.cirugiaPrestacionEventoId = cirugiaPrestacionEventoId;
	}

	public Integer getCantidadCPE() {
		return cantidadCPE;
	}

	public void setCantidadCPE(Integer cantidadCPE) {
		this.cantidadCPE = cantidadCPE;
	}

	public Integer getCobroOxigeno() {
		return cobroOxigeno;
	}

	public void setCobroOxigeno(Integer cobroOxigeno) {
		this.cobroOxigeno = cobroOxigeno;
	}

	public Integer getCantidadInt() {
		return cantidadInt;
	}

	public void setCantidadInt(Integer cantidadInt) {
		this.cantidadInt = cantidadInt;
	}
	
}
