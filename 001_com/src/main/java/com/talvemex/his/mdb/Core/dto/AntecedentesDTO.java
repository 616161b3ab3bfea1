/*
 * Carries one patient history entry: the patient id, the ids and display names of the history and
 * family catalog entries, and who registered it and when. It has no logic, only accessors.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class AntecedentesDTO {
	private Integer idPacAntecedentes;
    private Integer pacienteId;
    /**
     * The ids and the name fields are set one by one, and nothing in the class keeps a name in
     * step with its id.
     */
    private Integer catAntecedentesId;
    private Integer catFamiliaresId;
    private String antecedentesNombre;
    private String familiaresNombre ;
    private Date fechaRegistro;
	private String usuarioRegistro;

	/**
	 * Returns the stored Date itself, not a copy, so changes made by a caller show up in this DTO.
	 */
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
	public String getAntecedentesNombre() {
		return antecedentesNombre;
	}
	public void setAntecedentesNombre(String antecedentesNombre) {
		this.antecedentesNombre = antecedentesNombre;
	}
	public String getFamiliaresNombre() {
		return familiaresNombre;
	}
	public void setFamiliaresNombre(String familiaresNombre) {
		this.familiaresNombre = familiaresNombre;
	}
	public Integer getIdPacAntecedentes() {
		return idPacAntecedentes;
	}
	public void setIdPacAntecedentes(Integer idPacAntecedentes) {
		this.idPacAntecedentes = idPacAntecedentes;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public Integer getCatAntecedentesId() {
		return catAntecedentesId;
	}
	public void setCatAntecedentesId(Integer catAntecedentesId) {
		this.catAntecedentesId = catAntecedentesId;
	}
	public Integer getCatFamiliaresId() {
		return catFamiliaresId;
	}
	public void setCatFamiliaresId(Integer catFamiliaresId) {
		this.catFamiliaresId = catFamiliaresId;
	}
}
