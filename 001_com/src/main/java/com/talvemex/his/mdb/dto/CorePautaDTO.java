/*
 * Mutable bean carrying one pauta record between layers: ids, text and audit fields, seven weekday
 * values, cadaHoras, and three lists of HospitalDTO, CorePautaPrescripcionDTO and CorePautaTomaDTO
 * entries. Every accessor reads or writes one field directly, with no validation, defaults or
 * copying, so callers share the same List and Date instances that were set. No rule here ties the
 * weekday values, cadaHoras or tipoPautaId together; the code that fills the bean decides those.
 * CorePautaPrescripcionDTO and CorePautaDiasDTO can each point back to a CorePautaDTO, so a filled
 * object graph may contain cycles.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.Date;
import java.util.List;

public class CorePautaDTO {

	/**
	 * Null until set, since there is no initializer, so a caller that iterates this list must
	 * check for null first.
	 */
	private List<HospitalDTO> hospitalDTO;
	/**
	 * Independent of hospitalDTO: nothing keeps this id equal to the id of any element in that
	 * list.
	 */
	private Integer hospitalId;
	private String cve;
	private String descripcion;
	private Integer estatus;
	private Date fechaRegistro;
	private Integer tipoPautaId;
	/**
	 * Plain Integer with no range check; zero, negative or null values are stored as given.
	 */
	private Integer cadaHoras;
	private String usuarioRegistro;
	/**
	 * One Integer per weekday from here down to domingo, each null until set and unchecked; they
	 * are separate from the same-named fields in CorePautaDiasDTO and do not follow them.
	 */
	private Integer lunes;
	private Integer martes;
	private Integer miercoles;
	private Integer jueves;
	private Integer viernes;
	private Integer sabado;
	private Integer domingo;
	/**
	 * An element may carry its own corePauta; if that is this object, a walk that follows every
	 * getter never ends.
	 */
	private List<CorePautaPrescripcionDTO> corePautaPrescripcionDTO;
	private List<CorePautaTomaDTO> corePautaTomaDTO;
	/**
	 * pautaId and pautaDiasId are wrapper Integers, so unboxing a null one into an int throws
	 * NullPointerException.
	 */
	private Integer pautaId;
	private Integer pautaDiasId;
	private String tipoDePautaNombre;
	/**
	 * Integer here, while CorePautaPrescripcionDTO keeps its defaults as a String; nothing
	 * converts between them.
	 */
	private Integer valorDefault;
	private String nombre;
	private Integer tipoPrescripcionId;

	/**
	 * Returns the stored list itself, so adding or removing elements through it changes this DTO.
	 */
	public List<HospitalDTO> getHospitalDTO() {
		return hospitalDTO;
	}

	public void setHospitalDTO(List<HospitalDTO> hospitalDTO) {
		this.hospitalDTO = hospitalDTO;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	/**
	 * Returns the stored Date; mutating it changes the value held here as well.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getTipoPautaId() {
		return tipoPautaId;
	}

	public void setTipoPautaId(Integer tipoPautaId) {
		this.tipoPautaId = tipoPautaId;
	}

	public Integer getCadaHoras() {
		return cadaHoras;
	}

	public void setCadaHoras(Integer cadaHoras) {
		this.cadaHoras = cadaHoras;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Integer getLunes() {
		return lunes;
	}

	public void setLunes(Integer lunes) {
		this.lunes = lunes;
	}

	public Integer getMartes() {
		return martes;
	}

	public void setMartes(Integer martes) {
		this.martes = martes;
	}

	public Integer getMiercoles() {
		return miercoles;
	}

	public void setMiercoles(Integer miercoles) {
		this.miercoles = miercoles;
	}

	public Integer getJueves() {
		return jueves;
	}

	public void setJueves(Integer jueves) {
		this.jueves = jueves;
	}

	public Integer getViernes() {
		return viernes;
	}

	public void setViernes(Integer viernes) {
		this.viernes = viernes;
	}

	public Integer getSabado() {
		return sabado;
	}

	public void setSabado(Integer sabado) {
		this.sabado = sabado;
	}

	public Integer getDomingo() {
		return domingo;
	}

	public void setDomingo(Integer domingo) {
		this.domingo = domingo;
	}

	public List<CorePautaPrescripcionDTO> getCorePautaPrescripcionDTO() {
		return corePautaPrescripcionDTO;
	}

	public void setCorePautaPrescripcionDTO(List<CorePautaPrescripcionDTO> corePautaPrescripcionDTO) {
		this.corePautaPrescripcionDTO = corePautaPrescripcionDTO;
	}

	public List<CorePautaTomaDTO> getCorePautaTomaDTO() {
		return corePautaTomaDTO;
	}

	public void setCorePautaTomaDTO(List<CorePautaTomaDTO> corePautaTomaDTO) {
		this.corePautaTomaDTO = corePautaTomaDTO;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getPautaDiasId() {
		return pautaDiasId;
	}

	public void setPautaDiasId(Integer pautaDiasId) {
		this.pautaDiasId = pautaDiasId;
	}

	public String getTipoDePautaNombre() {
		return tipoDePautaNombre;
	}

	public void setTipoDePautaNombre(String tipoDePautaNombre) {
		this.tipoDePautaNombre = tipoDePautaNombre;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getTipoPrescripcionId() {
		return tipoPrescripcionId;
	}

	public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
		this.tipoPrescripcionId = tipoPrescripcionId;
	}

}
