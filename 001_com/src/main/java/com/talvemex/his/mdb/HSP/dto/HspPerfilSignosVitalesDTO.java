/*
 * Holds a named record with age bounds, a sex id and name, a hospital id, and a List of
 * HspSignosVitalesDTO, all through plain getter/setter pairs. Each HspSignosVitalesDTO also has a
 * perfilSignosVitalesId, which this class never sets, so keeping the list elements pointed at this
 * record is the caller's job.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;
import java.util.List;

public class HspPerfilSignosVitalesDTO {

	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The list reference itself is stored and returned. It is null until set, and changes made
	 * through the returned list show up here.
	 */
	private List<HspSignosVitalesDTO> hspSignosVitalesDTO;
	private Integer perfilSignosVitalesId;
	private String nombre;
	/**
	 * edadMin and edadMax are Strings with no ordering check. For example, "10" and "5" are stored
	 * as given, and a String comparison puts "10" before "5", so numeric checks must parse both
	 * first.
	 */
	private String edadMin;
	private String edadMax;
	/**
	 * sexoId and sexo are set separately, so the String is not looked up from the id.
	 */
	private Integer sexoId;
	private String sexo;
	private Integer hospitalId;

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

	public List<HspSignosVitalesDTO> getHspSignosVitalesDTO() {
		return hspSignosVitalesDTO;
	}

	public void setHspSignosVitalesDTO(List<HspSignosVitalesDTO> hspSignosVitalesDTO) {
		this.hspSignosVitalesDTO = hspSignosVitalesDTO;
	}

	public Integer getPerfilSignosVitalesId() {
		return perfilSignosVitalesId;
	}

	public void setPerfilSignosVitalesId(Integer perfilSignosVitalesId) {
		this.perfilSignosVitalesId = perfilSignosVitalesId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getEdadMin() {
		return edadMin;
	}

	public void setEdadMin(String edadMin) {
		this.edadMin = edadMin;
	}

	public String getEdadMax() {
		return edadMax;
	}

	public void setEdadMax(String edadMax) {
		this.edadMax = edadMax;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
}
