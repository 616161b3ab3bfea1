/*
 * Stores one patient's SPSS record: spssId, pacienteId, the noSpss value with its companion
 * dvSpss, and who registered it and when. It has no logic, and values are kept exactly as set.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class PacSpssDTO {

	private Integer spssId;
	private Integer pacienteId;
	/**
	 * Both are Strings, so leading zeros are preserved; nothing checks dvSpss against noSpss.
	 */
	private String noSpss;
	private String dvSpss;
	private Date fechaRegistro;
	private String usuarioRegistra;
	
	
	public Integer getSpssId() {
		return spssId;
	}
	public void setSpssId(Integer spssId) {
		this.spssId = spssId;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public String getNoSpss() {
		return noSpss;
	}
	public void setNoSpss(String noSpss) {
		this.noSpss = noSpss;
	}
	public String getDvSpss() {
		return dvSpss;
	}
	public void setDvSpss(String dvSpss) {
		this.dvSpss = dvSpss;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	
}
