/*
 * Carries one vital-sign reading: its numeric value, the sign and record ids, a display order,
 * date, description, unit and an integer imc. Each accessor reads or writes one field, with no
 * computation or checks.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class SignosVitalesDTO {
	/**
	 * valor is a boxed Float, so it can be null when no reading was taken, and unboxing it into a
	 * float then throws.
	 */
	private Float valor;
	private Integer idSigno;
	private Integer signoVitalId;
	/**
	 * orden is only stored here; this class never sorts by it or checks it for duplicates.
	 */
	private Integer orden;
	private Date fechaRegistro;
	private String descripcion;
	private String unidadM;
	/**
	 * imc is an Integer that is only stored, never computed from valor, so a derived value of 24.7
	 * would have to be rounded or cut to 24 by whoever sets it.
	 */
	private Integer imc;

	public Integer getImc() {
		return imc;
	}

	public void setImc(Integer imc) {
		this.imc = imc;
	}

	public Integer getOrden() {
		return orden;
	}

	public Integer getSignoVitalId() {
		return signoVitalId;
	}

	public void setSignoVitalId(Integer signoVitalId) {
		this.signoVitalId = signoVitalId;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public Integer getIdSigno() {
		return idSigno;
	}

	public void setIdSigno(Integer idSigno) {
		this.idSigno = idSigno;
	}

	public String getUnidadM() {
		return unidadM;
	}

	public void setUnidadM(String unidadM) {
		this.unidadM = unidadM;
	}

	public Float getValor() {
		return valor;
	}

	public void setValor(Float valor) {
		this.valor = valor;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	

}
