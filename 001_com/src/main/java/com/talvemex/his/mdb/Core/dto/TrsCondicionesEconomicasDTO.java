/*
 * Carries one record of a socioeconomic study: identifiers, a score, dates, folios, two nested
 * DTOs and a list of answer DTOs, each behind a getter and setter pair with no logic. All fields,
 * the list included, start as null. Setters keep the references they are given, so the list and
 * the nested objects are shared with whoever set them. Identifiers mix Long and Integer types, so
 * values copied to or from other DTOs may need conversion.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.Date;
import java.util.List;

public class TrsCondicionesEconomicasDTO {
	
	private String diagnosticoSocial;
	private Long pacienteId;
	private TrsEstatusNseDTO estatusAsignacion;
	/**
	 * diagnostico is a Long code while diagnosticoSocial is free text; the two are set separately
	 * and never kept in step.
	 */
	private Long diagnostico;
	/**
	 * catServEspecialidad and servEspecialidadId are held independently: setting the nested object
	 * does not fill the id, nor the reverse.
	 */
	private CatServEspecialidadDTO catServEspecialidad;
	private Long condicionesEconomicasId;
	/**
	 * puntajeTotal is not computed from trsEstudioRespuestas in this class; whoever fills the
	 * record must set it, and it stays null otherwise.
	 */
	private Long puntajeTotal;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Date fechaAsignacion;
	private Integer cie10Id;
	private String trabajadorSocial;
	private Integer servEspecialidadId;
	private Long convenioAseguradoraId;
	private String folio;
	private String folioAsignacion;
	private Integer estudioRespuestasId;
	private Integer aseguradoraId;
	
	/**
	 * Null until setTrsEstudioRespuestas is called, so iterate only after a null check; the getter
	 * returns this same list, so adding or removing items through it changes the record.
	 */
	private List<EstudioRespuestasDTO> trsEstudioRespuestas;
	
	public String getDiagnosticoSocial() {
		return diagnosticoSocial;
	}
	public void setDiagnosticoSocial(String diagnosticoSocial) {
		this.diagnosticoSocial = diagnosticoSocial;
	}
	public Long getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Long pacienteId) {
		this.pacienteId = pacienteId;
	}
	public TrsEstatusNseDTO getEstatusAsignacion() {
		return estatusAsignacion;
	}
	public void setEstatusAsignacion(TrsEstatusNseDTO estatusAsignacion) {
		this.estatusAsignacion = estatusAsignacion;
	}
	public Long getDiagnostico() {
		return diagnostico;
	}
	public void setDiagnostico(Long diagnostico) {
		this.diagnostico = diagnostico;
	}
	public CatServEspecialidadDTO getCatServEspecialidad() {
		return catServEspecialidad;
	}
	public void setCatServEspecialidad(CatServEspecialidadDTO catServEspecialidad) {
		this.catServEspecialidad = catServEspecialidad;
	}
	public Long getCondicionesEconomicasId() {
		return condicionesEconomicasId;
	}
	public void setCondicionesEconomicasId(Long condicionesEconomicasId) {
		this.condicionesEconomicasId = condicionesEconomicasId;
	}
	public Long getPuntajeTotal() {
		return puntajeTotal;
	}
	public void setPuntajeTotal(Long puntajeTotal) {
		this.puntajeTotal = puntajeTotal;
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
	public Date getFechaAsignacion() {
		return fechaAsignacion;
	}
	public void setFechaAsignacion(Date fechaAsignacion) {
		this.fechaAsignacion = fechaAsignacion;
	}
	public Integer getCie10Id() {
		return cie10Id;
	}
	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}
	public String getTrabajadorSocial() {
		return trabajadorSocial;
	}
	public void setTrabajadorSocial(String trabajadorSocial) {
		this.trabajadorSocial = trabajadorSocial;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public Long getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}
	public void setConvenioAseguradoraId(Long convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}
	public String getFolio() {
		return folio;
	}
	public void setFolio(String folio) {
		this.folio = folio;
	}
	public String getFolioAsignacion() {
		return folioAsignacion;
	}
	public void setFolioAsignacion(String folioAsignacion) {
		this.folioAsignacion = folioAsignacion;
	}
	public Integer getEstudioRespuestasId() {
		return estudioRespuestasId;
	}
	public void setEstudioRespuestasId(Integer estudioRespuestasId) {
		this.estudioRespuestasId = estudioRespuestasId;
	}
	public List<EstudioRespuestasDTO> getTrsEstudioRespuestas() {
		return trsEstudioRespuestas;
	}
	public void setTrsEstudioRespuestas(List<EstudioRespuestasDTO> trsEstudioRespuestas) {
		this.trsEstudioRespuestas = trsEstudioRespuestas;
	}
	public Integer getAseguradoraId() {
		return aseguradoraId;
	}
	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}
	
	
	

}
