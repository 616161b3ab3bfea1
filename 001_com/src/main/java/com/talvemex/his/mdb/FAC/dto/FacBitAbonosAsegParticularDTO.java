/*
 * Holds one record's values as a mutable JavaBean, with getters and setters that only read and
 * write private fields. Cancellation data (fechaCancela, motivoCancelacionAbonoId, usuarioCancela)
 * sits alongside the identifying and amount fields. All properties start null and nothing ties
 * them to one another.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;

public class FacBitAbonosAsegParticularDTO {

	/**
	 * The getter returns the same Date instance that was set, and the value stays null until
	 * setFechaCancela is called.
	 */
	private Date fechaCancela;
	private Integer motivoCancelacionAbonoId;
	private String usuarioCancela;
	/**
	 * This has the same Integer type as the field of the same name in FacAbonosAsegParticularDTO,
	 * so it can be copied across without conversion.
	 */
	private Integer abonoAsegParticularId;
	/**
	 * The property is named idPaciente here but pacienteId in FacAbonosAsegParticularDTO, so a
	 * copy that matches properties by name will not pair them.
	 */
	private Integer idPaciente;
	private Integer episodioId;
	/**
	 * This is a BigDecimal, so equals treats 50.0 and 50.00 as different; compareTo treats them as
	 * equal.
	 */
	private BigDecimal importe;
	private String usuarioRegistro;
	private Integer pagadorAsociadoId;
	private Integer metodoPagoId;
	private Integer tipoTransaccionId;

	public Date getFechaCancela() {
		return fechaCancela;
	}

	public void setFechaCancela(Date fechaCancela) {
		this.fechaCancela = fechaCancela;
	}

	public Integer getMotivoCancelacionAbonoId() {
		return motivoCancelacionAbonoId;
	}

	public void setMotivoCancelacionAbonoId(Integer motivoCancelacionAbonoId) {
		this.motivoCancelacionAbonoId = motivoCancelacionAbonoId;
	}

	public String getUsuarioCancela() {
		return usuarioCancela;
	}

	public void setUsuarioCancela(String usuarioCancela) {
		this.usuarioCancela = usuarioCancela;
	}

	public Integer getAbonoAsegParticularId() {
		return abonoAsegParticularId;
	}

	public void setAbonoAsegParticularId(Integer abonoAsegParticularId) {
		this.abonoAsegParticularId = abonoAsegParticularId;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getPagadorAsociadoId() {
		return pagadorAsociadoId;
	}

	public void setPagadorAsociadoId(Integer pagadorAsociadoId) {
		this.pagadorAsociadoId = pagadorAsociadoId;
	}

	public Integer getMetodoPagoId() {
		return metodoPagoId;
	}

	public void setMetodoPagoId(Integer metodoPagoId) {
		this.metodoPagoId = metodoPagoId;
	}

	public Integer getTipoTransaccionId() {
		return tipoTransaccionId;
	}

	public void setTipoTransaccionId(Integer tipoTransaccionId) {
		this.tipoTransaccionId = tipoTransaccionId;
	}
}
