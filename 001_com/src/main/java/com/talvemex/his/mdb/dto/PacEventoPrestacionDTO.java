/*
 * Holds one record that links an event to a charged service, along with catalog labels, unit
 * names, event dates and date-range bounds. It is a plain mutable bean with a getter and setter
 * for each field. Nothing in the class validates, derives or cross-checks values: each setter
 * stores its argument as given, and each getter returns the stored value or reference. Several
 * facts are kept in more than one form, such as a nested DTO, an Integer id and an int id. Setting
 * one form never updates the others, so callers must fill whichever form the consuming code reads.
 * Primitive int fields read 0 when never set, while Integer and object fields read null.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacEventoPrestacionDTO {

	/**
	 * Primitive ids such as this one default to 0, so a value of 0 cannot be told apart from an id
	 * that was never filled in.
	 */
	private int eventoPrestacionId;
	private int eventoId;
	/**
	 * Boxed Float, so it is null until set. Code that unboxes it to a float on an unset object
	 * throws NullPointerException, whereas the int fields would silently give 0.
	 */
	private Float cantidad;
	private Date fechaCarga;
	private Date fechaRegistro;
	private String usuarioRegistro;
	
	/**
	 * Product id in int form. nomPrductoPrestacion and nomProductoPrestacionDTO carry the same
	 * kind of link in Integer and object form, and none of the three setters touches the others.
	 */
	private int prductoPrestacionId;
	private String cvePrestacion;
	private String nombrePrestacion;
	private int tipoPrestacion1Id;
	private String cvePrestacion1;
	private String nombrePrestacion1;
	private String descripcionServicio;
	private String cveUnidadMedica;
	private String nombreUnidadMedica;
	private String cveUnidadGestora;
	private String nombreUnidadGestora;
	
	private String descripcionTipoEvento;
	private String numeroEvento;
	
	/**
	 * Four separate Date fields follow. Their getters return the stored Date objects themselves,
	 * not copies, so a caller that mutates a returned Date also changes this DTO.
	 */
	private Date fechaIncioEvento;
	private Date fechaFinevento;
	/**
	 * There is no ordering check on this pair, so a start later than the end is stored as given,
	 * and either bound may be null.
	 */
	private Date fechaIncioFiltro;
	private Date fechaFinFiltro;
	
	private int motivoAnulacionPrestId;
	
	/**
	 * Stored as an int rather than a boolean, so any integer is accepted; the class gives no
	 * meaning to particular values.
	 */
	private int separacionCuentaFlag;

	/**
	 * From here on most ids are boxed Integer and can be null, while tipoAgenteUbicacionId stays a
	 * primitive int that defaults to 0.
	 */
	private Integer actorId;
	private int tipoAgenteUbicacionId;
	private Integer citaEquipoId;
	private Integer hospitalId;
	/**
	 * Primitive boolean, exposed through isCubierta rather than a get-prefixed getter, and false
	 * until set.
	 */
	private boolean cubierta;
	private Integer origenPrestacion;
	
	private String tipoAgenteUbicacion;
	private Integer agenteId;
	private Integer prestacionDefault;
	private String unidadEnfermeriaTratamientoGestora;
	private String unidadMedicaGestora;
	
	/**
	 * Nested DTOs are held by reference. A setter stores the caller's own object, so later changes
	 * the caller makes to it show through this DTO.
	 */
	private PacEventoDTO pacEventoDTO;
	private NomProductoPrestacionDTO  nomProductoPrestacionDTO;
	
	/**
	 * Integer counterpart of prductoPrestacionId; it is null until set, whereas the int field
	 * reads 0.
	 */
	private Integer nomPrductoPrestacion;
	
	/**
	 * Location-type data is kept in four forms: this object, the Integer field ending in Idd
	 * below, the int tipoAgenteUbicacionId and the String tipoAgenteUbicacion. None of the setters
	 * keeps them in step.
	 */
	private NomCatTipoAgenteUbicacionDTO  nomCatTipoAgenteUbicacionByTipoAgenteUbicacionId;
	private Integer nomCatTipoAgenteUbicacionByTipoAgenteUbicacionIdd;
	/**
	 * Primitive int with no range check; it reads 0 until set.
	 */
	private int  cobroOxigeno;
	
	/**
	 * Integer counterpart of the int eventoId and of the event held in pacEventoDTO; all three are
	 * set independently.
	 */
	private Integer pacEventoByEventoId;	
	
	/**
	 * Free-form SQL text carried alongside the data. The class only stores and returns it and
	 * builds or executes nothing itself.
	 */
	private String 	sql;
	
	
	
	
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public Integer getNomCatTipoAgenteUbicacionByTipoAgenteUbicacionIdd() {
		return nomCatTipoAgenteUbicacionByTipoAgenteUbicacionIdd;
	}
	public void setNomCatTipoAgenteUbicacionByTipoAgenteUbicacionIdd(
			Integer nomCatTipoAgenteUbicacionByTipoAgenteUbicacionIdd) {
		this.nomCatTipoAgenteUbicacionByTipoAgenteUbicacionIdd = nomCatTipoAgenteUbicacionByTipoAgenteUbicacionIdd;
	}
	public NomProductoPrestacionDTO getNomProductoPrestacionDTO() {
		return nomProductoPrestacionDTO;
	}
	public void setNomProductoPrestacionDTO(
			NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		this.nomProductoPrestacionDTO = nomProductoPrestacionDTO;
	}
	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}
	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}
	public NomCatTipoAgenteUbicacionDTO getNomCatTipoAgenteUbicacionByTipoAgenteUbicacionId() {
		return nomCatTipoAgenteUbicacionByTipoAgenteUbicacionId;
	}
	public void setNomCatTipoAgenteUbicacionByTipoAgenteUbicacionId(
			NomCatTipoAgenteUbicacionDTO nomCatTipoAgenteUbicacionByTipoAgenteUbicacionId) {
		this.nomCatTipoAgenteUbicacionByTipoAgenteUbicacionId = nomCatTipoAgenteUbicacionByTipoAgenteUbicacionId;
	}
	public Integer getPacEventoByEventoId() {
		return pacEventoByEventoId;
	}
	public void setPacEventoByEventoId(Integer pacEventoByEventoId) {
		this.pacEventoByEventoId = pacEventoByEventoId;
	}
	public Integer getNomPrductoPrestacion() {
		return nomPrductoPrestacion;
	}
	public void setNomPrductoPrestacion(Integer nomPrductoPrestacion) {
		this.nomPrductoPrestacion = nomPrductoPrestacion;
	}
	public int getCobroOxigeno() {
		return cobroOxigeno;
	}
	public void setCobroOxigeno(int cobroOxigeno) {
		this.cobroOxigeno = cobroOxigeno;
	}
	public Integer getOrigenPrestacion() {
		return origenPrestacion;
	}
	public void setOrigenPrestacion(Integer origenPrestacion) {
		this.origenPrestacion = origenPrestacion;
	}
	public Integer getPrestacionDefault() {
		return prestacionDefault;
	}
	public void setPrestacionDefault(Integer prestacionDefault) {
		this.prestacionDefault = prestacionDefault;
	}
	public boolean isCubierta() {
		return cubierta;
	}
	public void setCubierta(boolean cubierta) {
		this.cubierta = cubierta;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}
	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}
	public Integer getActorId() {
		return actorId;
	}
	public void setActorId(Integer actorId) {
		this.actorId = actorId;
	}
	public int getTipoAgenteUbicacionId() {
		return tipoAgenteUbicacionId;
	}
	public void setTipoAgenteUbicacionId(int tipoAgenteUbicacionId) {
		this.tipoAgenteUbicacionId = tipoAgenteUbicacionId;
	}
	public int getEventoPrestacionId() {
		return eventoPrestacionId;
	}
	public void setEventoPrestacionId(int eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
	}
	public int getEventoId() {
		return eventoId;
	}
	public void setEventoId(int eventoId) {
		this.eventoId = eventoId;
	}
	public Float getCantidad() {
		return cantidad;
	}
	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}
	public Date getFechaCarga() {
		return fechaCarga;
	}
	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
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
	public int getPrductoPrestacionId() {
		return prductoPrestacionId;
	}
	public void setPrductoPrestacionId(int prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}
	public String getCvePrestacion() {
		return cvePrestacion;
	}
	public void setCvePrestacion(String cvePrestacion) {
		this.cvePrestacion = cvePrestacion;
	}
	public String getNombrePrestacion() {
		return nombrePrestacion;
	}
	public void setNombrePrestacion(String nombrePrestacion) {
		this.nombrePrestacion = nombrePrestacion;
	}
	public int getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}
	public void setTipoPrestacion1Id(int tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}
	public String getCvePrestacion1() {
		return cvePrestacion1;
	}
	public void setCvePrestacion1(String cvePrestacion1) {
		this.cvePrestacion1 = cvePrestacion1;
	}
	public String getNombrePrestacion1() {
		return nombrePrestacion1;
	}
	public void setNombrePrestacion1(String nombrePrestacion1) {
		this.nombrePrestacion1 = nombrePrestacion1;
	}
	public String getDescripcionServicio() {
		return descripcionServicio;
	}
	public void setDescripcionServicio(String descripcionServicio) {
		this.descripcionServicio = descripcionServicio;
	}
	public String getCveUnidadMedica() {
		return cveUnidadMedica;
	}
	public void setCveUnidadMedica(String cveUnidadMedica) {
		this.cveUnidadMedica = cveUnidadMedica;
	}
	public String getNombreUnidadMedica() {
		return nombreUnidadMedica;
	}
	public void setNombreUnidadMedica(String nombreUnidadMedica) {
		this.nombreUnidadMedica = nombreUnidadMedica;
	}
	public String getCveUnidadGestora() {
		return cveUnidadGestora;
	}
	public void setCveUnidadGestora(String cveUnidadGestora) {
		this.cveUnidadGestora = cveUnidadGestora;
	}
	public String getNombreUnidadGestora() {
		return nombreUnidadGestora;
	}
	public void setNombreUnidadGestora(String nombreUnidadGestora) {
		this.nombreUnidadGestora = nombreUnidadGestora;
	}
	public String getDescripcionTipoEvento() {
		return descripcionTipoEvento;
	}
	public void setDescripcionTipoEvento(String descripcionTipoEvento) {
		this.descripcionTipoEvento = descripcionTipoEvento;
	}
	public String getNumeroEvento() {
		return numeroEvento;
	}
	public void setNumeroEvento(String numeroEvento) {
		this.numeroEvento = numeroEvento;
	}
	public Date getFechaIncioEvento() {
		return fechaIncioEvento;
	}
	public void setFechaIncioEvento(Date fechaIncioEvento) {
		this.fechaIncioEvento = fechaIncioEvento;
	}
	public Date getFechaFinevento() {
		return fechaFinevento;
	}
	public void setFechaFinevento(Date fechaFinevento) {
		this.fechaFinevento = fechaFinevento;
	}
	
	public Date getFechaIncioFiltro() {
		return fechaIncioFiltro;
	}
	public void setFechaIncioFiltro(Date fechaIncioFiltro) {
		this.fechaIncioFiltro = fechaIncioFiltro;
	}
	public Date getFechaFinFiltro() {
		return fechaFinFiltro;
	}
	public void setFechaFinFiltro(Date fechaFinFiltro) {
		this.fechaFinFiltro = fechaFinFiltro;
	}
	public int getMotivoAnulacionPrestId() {
		return motivoAnulacionPrestId;
	}
	public void setMotivoAnulacionPrestId(int motivoAnulacionPrestId) {
		this.motivoAnulacionPrestId = motivoAnulacionPrestId;
	}
	/**
	 * Returns the raw int, which is 0 both when it was explicitly set to 0 and when it was never
	 * set.
	 */
	public int getSeparacionCuentaFlag() {
		return separacionCuentaFlag;
	}
	public void setSeparacionCuentaFlag(int separacionCuentaFlag) {
		this.separacionCuentaFlag = separacionCuentaFlag;
	}
	public String getTipoAgenteUbicacion() {
		return tipoAgenteUbicacion;
	}
	public void setTipoAgenteUbicacion(String tipoAgenteUbicacion) {
		this.tipoAgenteUbicacion = tipoAgenteUbicacion;
	}
	public Integer getAgenteId() {
		return agenteId;
	}
	public void setAgenteId(Integer agenteId) {
		this.agenteId = agenteId;
	}
	public String getUnidadEnfermeriaTratamientoGestora() {
		return unidadEnfermeriaTratamientoGestora;
	}
	public void setUnidadEnfermeriaTratamientoGestora(
			String unidadEnfermeriaTratamientoGestora) {
		this.unidadEnfermeriaTratamientoGestora = unidadEnfermeriaTratamientoGestora;
	}
	public String getUnidadMedicaGestora() {
		return unidadMedicaGestora;
	}
	public void setUnidadMedicaGestora(String unidadMedicaGestora) {
		this.unidadMedicaGestora = unidadMedicaGestora;
	}
	
	
	
	
	

}
