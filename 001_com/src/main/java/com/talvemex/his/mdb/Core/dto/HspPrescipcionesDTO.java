/*
 * Mutable bean holding one prescription record: ids paired with display text, start, end,
 * prescription and interruption dates, a seven-day schedule, oxygen and solution values, and a
 * nested list of records of the HSP-package prescription class. Each property is a private field
 * with a plain getter and setter. No constructor is declared and nothing validates or defaults a
 * value, so every property reads null until its setter runs. Setters keep the reference they are
 * given, so a Date or List passed in is shared with the caller, and a later change on either side
 * shows on both.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import java.util.Date;
import java.util.List;

public class HspPrescipcionesDTO {

	/**
	 * The numeric id is paired with the text in tipoPrescripcion, and estatusId,
	 * motivoInterrupcionId, pautaId and tipoPautaId are paired the same way. Setting one member of
	 * a pair never touches the other, so code that changes an id must also set the matching text
	 * if it needs to.
	 */
	private Integer tipoPrescripcionId;
	private Integer id;
	/**
	 * The elements are com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO, chosen by the import.
	 * That is a different class from this Core one, despite the near-identical name, so code
	 * filling the list has to build instances of the HSP-package type.
	 */
	private List<HspPrescripcionesDTO> tomas;
	private Integer eventoId;
	private Integer recetaId;
	private Date fechaFin;
	private Integer estatusId;
	private String tipoPrescripcion;
	private Integer medicamentoMaterialId;
	/**
	 * Float gives single precision and allows fractional amounts. Left unset it is null, and
	 * unboxing a null into a primitive float throws NullPointerException.
	 */
	private Float cantidad;
	private Date fechaPrescripcion;
	private Date fechaInicio;
	/**
	 * Integer, not boolean, and no range is enforced here; horaPautaManual below is likewise an
	 * unchecked Integer.
	 */
	private Integer pautaManual;
	private Integer horaPautaManual;
	private String usuarioRegistro;
	private String estatus;
	private String motivoInterrupcion;
	private Integer motivoInterrupcionId;
	private Integer pautaId;
	private String pauta;
	private Integer tipoPautaId;
	private String tipoPauta;
	/**
	 * The seven weekday properties are separate Strings with no format or allowed values checked,
	 * and each stays null until set.
	 */
	private String lunes;
	private String martes;
	private String miercoles;
	private String jueves;
	private String viernes;
	private String sabado;
	private String domingo;
	private String nombre;
	private String noReceta;
	private String indicaciones;
	/**
	 * Like the other Date fields, this java.util.Date is mutable and stored by reference. Calling
	 * setTime on the caller's instance afterwards changes this record as well.
	 */
	private Date fechaInterrupcion;
	private String indicacionGeneral;
	private String formaFarma;
	/**
	 * No check rejects zero, negative or null day counts.
	 */
	private Integer dias;
	private Integer idSignoVital;
	/**
	 * Kept as a String while cantidadMlMin is an Integer, so any arithmetic on it needs parsing by
	 * the caller.
	 */
	private String porcentajeFIO2;
	private Integer cantidadMlMin;
	private String nombreSol;
	private String duracionTomaOxigeno;
	private Integer cuidadoClinicoId;

	public Integer getTipoPrescripcionId() {
		return tipoPrescripcionId;
	}

	public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
		this.tipoPrescripcionId = tipoPrescripcionId;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Returns the stored list itself rather than a copy, so adding or removing items through the
	 * result changes this object. It returns null, not an empty list, when nothing was set.
	 */
	public List<HspPrescripcionesDTO> getTomas() {
		return tomas;
	}

	/**
	 * Keeps the caller's list reference unchanged, null included.
	 */
	public void setTomas(List<HspPrescripcionesDTO> tomas) {
		this.tomas = tomas;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getRecetaId() {
		return recetaId;
	}

	public void setRecetaId(Integer recetaId) {
		this.recetaId = recetaId;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Integer getEstatusId() {
		return estatusId;
	}

	public void setEstatusId(Integer estatusId) {
		this.estatusId = estatusId;
	}

	public String getTipoPrescripcion() {
		return tipoPrescripcion;
	}

	public void setTipoPrescripcion(String tipoPrescripcion) {
		this.tipoPrescripcion = tipoPrescripcion;
	}

	public Integer getMedicamentoMaterialId() {
		return medicamentoMaterialId;
	}

	public void setMedicamentoMaterialId(Integer medicamentoMaterialId) {
		this.medicamentoMaterialId = medicamentoMaterialId;
	}

	/**
	 * Returns the boxed value, which is null until setCantidad runs.
	 */
	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Date getFechaPrescripcion() {
		return fechaPrescripcion;
	}

	public void setFechaPrescripcion(Date fechaPrescripcion) {
		this.fechaPrescripcion = fechaPrescripcion;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getPautaManual() {
		return pautaManual;
	}

	public void setPautaManual(Integer pautaManual) {
		this.pautaManual = pautaManual;
	}

	public Integer getHoraPautaManual() {
		return horaPautaManual;
	}

	public void setHoraPautaManual(Integer horaPautaManual) {
		this.horaPautaManual = horaPautaManual;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getEstatus() {
		return estatus;
	}

	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}

	public String getMotivoInterrupcion() {
		return motivoInterrupcion;
	}

	public void setMotivoInterrupcion(String motivoInterrupcion) {
		this.motivoInterrupcion = motivoInterrupcion;
	}

	public Integer getMotivoInterrupcionId() {
		return motivoInterrupcionId;
	}

	public void setMotivoInterrupcionId(Integer motivoInterrupcionId) {
		this.motivoInterrupcionId = motivoInterrupcionId;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public String getPauta() {
		return pauta;
	}

	public void setPauta(String pauta) {
		this.pauta = pauta;
	}

	public Integer getTipoPautaId() {
		return tipoPautaId;
	}

	public void setTipoPautaId(Integer tipoPautaId) {
		this.tipoPautaId = tipoPautaId;
	}

	public String getTipoPauta() {
		return tipoPauta;
	}

	public void setTipoPauta(String tipoPauta) {
		this.tipoPauta = tipoPauta;
	}

	public String getLunes() {
		return lunes;
	}

	public void setLunes(String lunes) {
		this.lunes = lunes;
	}

	public String getMartes() {
		return martes;
	}

	public void setMartes(String martes) {
		this.martes = martes;
	}

	public String getMiercoles() {
		return miercoles;
	}

	public void setMiercoles(String miercoles) {
		this.miercoles = miercoles;
	}

	public String getJueves() {
		return jueves;
	}

	public void setJueves(String jueves) {
		this.jueves = jueves;
	}

	public String getViernes() {
		return viernes;
	}

	public void setViernes(String viernes) {
		this.viernes = viernes;
	}

	public String getSabado() {
		return sabado;
	}

	public void setSabado(String sabado) {
		this.sabado = sabado;
	}

	public String getDomingo() {
		return domingo;
	}

	public void setDomingo(String domingo) {
		this.domingo = domingo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getNoReceta() {
		return noReceta;
	}

	public void setNoReceta(String noReceta) {
		this.noReceta = noReceta;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public Date getFechaInterrupcion() {
		return fechaInterrupcion;
	}

	public void setFechaInterrupcion(Date fechaInterrupcion) {
		this.fechaInterrupcion = fechaInterrupcion;
	}

	public String getIndicacionGeneral() {
		return indicacionGeneral;
	}

	public void setIndicacionGeneral(String indicacionGeneral) {
		this.indicacionGeneral = indicacionGeneral;
	}

	public String getFormaFarma() {
		return formaFarma;
	}

	public void setFormaFarma(String formaFarma) {
		this.formaFarma = formaFarma;
	}

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dias) {
		this.dias = dias;
	}

	public Integer getIdSignoVital() {
		return idSignoVital;
	}

	public void setIdSignoVital(Integer idSignoVital) {
		this.idSignoVital = idSignoVital;
	}

	public String getPorcentajeFIO2() {
		return porcentajeFIO2;
	}

	public void setPorcentajeFIO2(String porcentajeFIO2) {
		this.porcentajeFIO2 = porcentajeFIO2;
	}

	public Integer getCantidadMlMin() {
		return cantidadMlMin;
	}

	public void setCantidadMlMin(Integer cantidadMlMin) {
		this.cantidadMlMin = cantidadMlMin;
	}

	public String getNombreSol() {
		return nombreSol;
	}

	public void setNombreSol(String nombreSol) {
		this.nombreSol = nombreSol;
	}

	public String getDuracionTomaOxigeno() {
		return duracionTomaOxigeno;
	}

	public void setDuracionTomaOxigeno(String duracionTomaOxigeno) {
		this.duracionTomaOxigeno = duracionTomaOxigeno;
	}

	public Integer getCuidadoClinicoId() {
		return cuidadoClinicoId;
	}

	public void setCuidadoClinicoId(Integer cuidadoClinicoId) {
		this.cuidadoClinicoId = cuidadoClinicoId;
	}
}
