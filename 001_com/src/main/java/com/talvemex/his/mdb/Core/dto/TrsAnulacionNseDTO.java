/*
 * Plain mutable bean for one anulacion record. It references a condicionesEconomicasId and a
 * nseUnicaOcasionId, gives a motivoAnulacionNseId with free-text comentarios, and stores who
 * registered it and when.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class TrsAnulacionNseDTO {

	/**
	 * The two referenced ids are Long, while motivoAnulacionNseId is Integer. int values widen
	 * into these ids without loss, but narrowing a Long above 2147483647 to int would overflow.
	 */
	private Long condicionesEconomicasId;
	private Long nseUnicaOcasionId;
	private String comentarios;
	private Integer motivoAnulacionNseId;
	private String usuarioRegistro;
	/**
	 * fechaRegistro holds the caller's Date object, not a copy.
	 */
	private Date fechaRegistro;

	public Long getCondicionesEconomicasId() {
		return condicionesEconomicasId;
	}

	public void setCondicionesEconomicasId(Long condicionesEconomicasId) {
		this.condicionesEconomicasId = condicionesEconomicasId;
	}

	public Long getNseUnicaOcasionId() {
		return nseUnicaOcasionId;
	}

	public void setNseUnicaOcasionId(Long nseUnicaOcasionId) {
		this.nseUnicaOcasionId = nseUnicaOcasionId;
	}

	public String getComentarios() {
		return comentarios;
	}

	public void setComentarios(String comentarios) {
		this.comentarios = comentarios;
	}

	public Integer getMotivoAnulacionNseId() {
		return motivoAnulacionNseId;
	}

	public void setMotivoAnulacionNseId(Integer motivoAnulacionNseId) {
		this.motivoAnulacionNseId = motivoAnulacionNseId;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
}
