/*
 * Holds one cash-box transaction record: monto, registration date, the users involved, a type held
 * both as text and as tipoId, and the cajaAperturaId and confirmacionDev values. It is a plain
 * mutable carrier with no logic. All fields start null, and the getters return what was last set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.math.BigDecimal;
import java.util.Date;

public class FacCajaTransaccionDTO {
	private Integer cajaTransaccionId;
	/**
	 * BigDecimal keeps the amount exact; the setter accepts any value, including null or negative,
	 * unchecked.
	 */
	private BigDecimal monto;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String usuarioRegistroApertura;

	/**
	 * tipo and tipoId are stored separately, and this class never keeps them in step.
	 */
	private String tipo;
	private String usuarioAdm;
	private Integer tipoId;
	private Integer cajaAperturaId;
	/**
	 * An Integer rather than a boolean, so null is possible alongside its numeric values.
	 */
	private Integer confirmacionDev;


	public Integer getCajaAperturaId() {
		return cajaAperturaId;
	}

	public void setCajaAperturaId(Integer cajaAperturaId) {
		this.cajaAperturaId = cajaAperturaId;
	}

	public Integer getConfirmacionDev() {
		return confirmacionDev;
	}

	public void setConfirmacionDev(Integer confirmacionDev) {
		this.confirmacionDev = confirmacionDev;
	}

	public String getUsuarioAdm() {
		return usuarioAdm;
	}
	
	public void setUsuarioAdm(String usuarioAdm) {
		this.usuarioAdm = usuarioAdm;
	}
	
	public Integer getTipoId() {
		return tipoId;
	}
	
	public void setTipoId(Integer tipoId) {
		this.tipoId = tipoId;
	}
	
	public Integer getCajaTransaccionId() {
		return cajaTransaccionId;
	}

	public void setCajaTransaccionId(Integer cajaTransaccionId) {
		this.cajaTransaccionId = cajaTransaccionId;
	}

	public BigDecimal getMonto() {
		return monto;
	}

	public void setMonto(BigDecimal monto) {
		this.monto = monto;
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

	public String getUsuarioRegistroApertura() {
		return usuarioRegistroApertura;
	}

	public void setUsuarioRegistroApertura(String usuarioRegistroApertura) {
		this.usuarioRegistroApertura = usuarioRegistroApertura;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
