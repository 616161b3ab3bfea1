/*
 * Collects one study's values as a mutable bean: two sets of name parts, an age split into three
 * Integers, and several score-like values kept as strings. Every field starts null, and the class
 * neither combines nor validates any of them.
 */
package com.talvemex.his.mdb.Core.dto;

public class EstudioSocioeconomidoDTO {

	private Integer condicionesEconomicasId;
	/**
	 * The *Usuario name parts are separate from nombre, paterno and materno below. Nothing copies
	 * between the two sets.
	 */
	private String nombreUsuario;
	private String paternoUsuario;
	private String maternoUsuario;
	private String nombre;
	private String paterno;
	private String materno;
	/**
	 * Years, months and days are independent fields that are not normalised. For example, 0 years,
	 * 14 months, 40 days is stored unchanged, not rolled over.
	 */
	private Integer edadAnos;
	private Integer edadMeses;
	private Integer edadDias;
	private String noExpediente;
	private String sexo;
	/**
	 * Held as a String code, unlike the Integer id used for the same kind of field in
	 * CoreReferenciaExternaDTO.
	 */
	private String cie10;
	private String diagnosticoSocial;
	private String convenio;
	/**
	 * limInferior, limSuperio and puntajeTotal are all text. Nothing here checks that the total
	 * lies between the limits, and string comparison would misorder values such as "100" and "20".
	 */
	private String limInferior;
	private String limSuperio;
	private String puntajeTotal;

	public Integer getCondicionesEconomicasId() {
		return condicionesEconomicasId;
	}

	public void setCondicionesEconomicasId(Integer condicionesEconomicasId) {
		this.condicionesEconomicasId = condicionesEconomicasId;
	}

	public String getNombreUsuario() {
		return nombreUsuario;
	}

	public void setNombreUsuario(String nombreUsuario) {
		this.nombreUsuario = nombreUsuario;
	}

	public String getPaternoUsuario() {
		return paternoUsuario;
	}

	public void setPaternoUsuario(String paternoUsuario) {
		this.paternoUsuario = paternoUsuario;
	}

	public String getMaternoUsuario() {
		return maternoUsuario;
	}

	public void setMaternoUsuario(String maternoUsuario) {
		this.maternoUsuario = maternoUsuario;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPaterno() {
		return paterno;
	}

	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}

	public String getMaterno() {
		return materno;
	}

	public void setMaterno(String materno) {
		this.materno = materno;
	}

	public Integer getEdadAnos() {
		return edadAnos;
	}

	public void setEdadAnos(Integer edadAnos) {
		this.edadAnos = edadAnos;
	}

	public Integer getEdadMeses() {
		return edadMeses;
	}

	public void setEdadMeses(Integer edadMeses) {
		this.edadMeses = edadMeses;
	}

	public Integer getEdadDias() {
		return edadDias;
	}

	public void setEdadDias(Integer edadDias) {
		this.edadDias = edadDias;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getCie10() {
		return cie10;
	}

	public void setCie10(String cie10) {
		this.cie10 = cie10;
	}

	public String getDiagnosticoSocial() {
		return diagnosticoSocial;
	}

	public void setDiagnosticoSocial(String diagnosticoSocial) {
		this.diagnosticoSocial = diagnosticoSocial;
	}

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getLimInferior() {
		return limInferior;
	}

	public void setLimInferior(String limInferior) {
		this.limInferior = limInferior;
	}

	public String getLimSuperio() {
		return limSuperio;
	}

	public void setLimSuperio(String limSuperio) {
		this.limSuperio = limSuperio;
	}

	public String getPuntajeTotal() {
		return puntajeTotal;
	}

	/**
	 * Stores the text as given. No parsing happens, so a non-numeric value is accepted.
	 */
	public void setPuntajeTotal(String puntajeTotal) {
		this.puntajeTotal = puntajeTotal;
	}
}
