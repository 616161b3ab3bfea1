/*
 * Holds one episode record as a mutable bean, along with display names for its hospital, episode
 * type and user. Its getters and setters pass values through untouched. Ids and names are separate
 * fields, so hospitalId and hospital, or tipoEpisodioId and tipoEpisodio, agree only if the caller
 * sets both.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacEpisodioDTO {
	
	/**
	 * Stores a String that this class never reads outside its own getter. Nothing here checks or
	 * builds it.
	 */
	private String sql;
	private Integer episodioId;
	private String noEpisodio;
	private Integer tipoEpisodioId;
	/**
	 * The three Date fields are stored and returned by reference, not copied. A caller that
	 * mutates a Date after setting it changes this DTO too. Each setter accepts null, so
	 * fechaCierre, for example, can be left null.
	 */
	private Date fechaApertura;
	private Date fechaCierre;
	private Date fechaRegistro;
	/**
	 * usuarioRegistro and usuario are two independent String fields, and neither setter touches
	 * the other.
	 */
	private String usuarioRegistro;
	private Integer pacienteId;
	private Integer pacDiagnosticoEventoId;
	private Integer hospitalId;
	private String hospital;
	private String tipoEpisodio;
	private String usuario;

	
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getEpisodioId() {
		return episodioId;
	}
	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}
	public String getNoEpisodio() {
		return noEpisodio;
	}
	public void setNoEpisodio(String noEpisodio) {
		this.noEpisodio = noEpisodio;
	}
	public Integer getTipoEpisodioId() {
		return tipoEpisodioId;
	}
	public void setTipoEpisodioId(Integer tipoEpisodioId) {
		this.tipoEpisodioId = tipoEpisodioId;
	}
	public Date getFechaApertura() {
		return fechaApertura;
	}
	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}
	public Date getFechaCierre() {
		return fechaCierre;
	}
	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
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
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	
	public Integer getPacDiagnosticoEventoId() {
		return pacDiagnosticoEventoId;
	}
	public void setPacDiagnosticoEventoId(Integer pacDiagnosticoEventoId) {
		this.pacDiagnosticoEventoId = pacDiagnosticoEventoId;
	}
	
	public String getHospital() {
		return hospital;
	}
	public void setHospital(String hospital) {
		this.hospital = hospital;
	}
	public String getTipoEpisodio() {
		return tipoEpisodio;
	}
	public void setTipoEpisodio(String tipoEpisodio) {
		this.tipoEpisodio = tipoEpisodio;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

}
