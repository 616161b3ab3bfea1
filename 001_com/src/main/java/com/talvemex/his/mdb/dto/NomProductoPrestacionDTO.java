/*
 * A mutable bean that gathers a product record's own values, several foreign identifiers, display
 * names and two nested DTOs into one object. Every member is a plain stored value with a getter
 * and setter; nothing is computed or kept in step. Several names appear in more than one form,
 * such as an ...Id field, a cat or nomCat Integer and a nested DTO, so a caller filling one form
 * must also fill any other it will later read. All fields are null until set.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class NomProductoPrestacionDTO {

	/**
	 * tipoPrestacion1Id, nomCatTipoPrestacion1 and the nested nomCatTipoPrestacion1DTO's own
	 * tipoPrestacion1Id are three separate storage places. Setting any one of them leaves the
	 * other two as they were.
	 */
	private Integer tipoPrestacion1Id;
	private String nombre;
	private Integer admProfSaludGralId;
	private Integer hospitalId;
	private Integer especialidadId;
	/**
	 * clasePrestacionId here and catClasePrestacion further down are independent Integer fields;
	 * nothing copies a value between them.
	 */
	private Integer clasePrestacionId;
	/**
	 * Likewise, clasificacionFiscalId, catClasificacionFiscal and the nested
	 * catClasificacionFiscalDTO are each set separately.
	 */
	private Integer clasificacionFiscalId;
	/**
	 * unidadMedidaPresId and catUnidadMedidaPres are separate fields, and no link is kept between
	 * them.
	 */
	private Integer unidadMedidaPresId;
	private String cve;
	private String descripcion;
	/**
	 * precio is a Double, so it holds binary floating-point values. For example, a price computed
	 * as 0.1 + 0.2 before being set is stored as 0.30000000000000004. A null precio throws
	 * NullPointerException when unboxed into a double.
	 */
	private Double precio;
	private String codigoExterno;
	/**
	 * fechaIncio and fechaInicio (declared last) are two different Date fields, each with its own
	 * accessors. A value set through setFechaIncio is not visible through getFechaInicio, and the
	 * reverse also holds.
	 */
	private Date fechaIncio;
	private Date fechaFin;
	/**
	 * prestacionFacturable is a String, so any text passes. prestacionDefault further down is also
	 * a String, while valorDefault is an Integer.
	 */
	private String prestacionFacturable;
	private Integer valorDefault;
	private Integer estatus;
	private String usuarioRegistro;
	private Date fechaRegistro;
	/**
	 * cobroOxigeno is a Boolean, so using it directly in an if or with ! throws
	 * NullPointerException while it is still null.
	 */
	private Boolean cobroOxigeno;
	/**
	 * grupoPrestacion and desglosaGrupo are Integers with no allowed range enforced.
	 */
	private Integer grupoPrestacion;
	private Integer desglosaGrupo;
	/**
	 * The accessors use the same spelling as this field (getPrductoPrestacionId), so property-name
	 * binding must use it as written.
	 */
	private Integer prductoPrestacionId;
	/**
	 * Nested DTOs are held by reference: the object passed to the setter is the same one the
	 * getter returns. Changes made through either reference are seen by every holder.
	 */
	private CatClasificacionFiscalDTO catClasificacionFiscalDTO;
	private NomCatTipoPrestacion1DTO nomCatTipoPrestacion1DTO;
	/**
	 * These name strings are stored separately from the identifiers and nested DTOs. Changing an
	 * identifier does not refresh them, so they reflect only what was last set.
	 */
	private String nombreClasePrestacion;
	private String nombreUnidadMedida;
	private String nombreP1;
	private String nombreP2;
	private String nombreClasFiscal;
	private Integer catClasePrestacion;
	private Integer catClasificacionFiscal;
	private Integer catUnidadMedidaPres;
	private Integer nomCatTipoPrestacion1;
	private String prestacionDefault;
	/**
	 * These three Integer identifiers and cantidad are plain values. cantidad accepts zero or
	 * negative numbers, since nothing here checks its range.
	 */
	private Integer estudiosPeticionesId;
	private Integer peticionesClinicasId;
	private Integer tipoConsultaId;
	private Integer cantidad;
	private Date fechaInicio;

	public Integer getTipoPrestacion1Id() {
		return tipoPrestacion1Id;
	}

	public void setTipoPrestacion1Id(Integer tipoPrestacion1Id) {
		this.tipoPrestacion1Id = tipoPrestacion1Id;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getEspecialidadId() {
		return especialidadId;
	}

	public void setEspecialidadId(Integer especialidadId) {
		this.especialidadId = especialidadId;
	}

	public Integer getClasePrestacionId() {
		return clasePrestacionId;
	}

	public void setClasePrestacionId(Integer clasePrestacionId) {
		this.clasePrestacionId = clasePrestacionId;
	}

	public Integer getClasificacionFiscalId() {
		return clasificacionFiscalId;
	}

	public void setClasificacionFiscalId(Integer clasificacionFiscalId) {
		this.clasificacionFiscalId = clasificacionFiscalId;
	}

	public Integer getUnidadMedidaPresId() {
		return unidadMedidaPresId;
	}

	public void setUnidadMedidaPresId(Integer unidadMedidaPresId) {
		this.unidadMedidaPresId = unidadMedidaPresId;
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

	public Double getPrecio() {
		return precio;
	}

	public void setPrecio(Double precio) {
		this.precio = precio;
	}

	public String getCodigoExterno() {
		return codigoExterno;
	}

	public void setCodigoExterno(String codigoExterno) {
		this.codigoExterno = codigoExterno;
	}

	public Date getFechaIncio() {
		return fechaIncio;
	}

	public void setFechaIncio(Date fechaIncio) {
		this.fechaIncio = fechaIncio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getPrestacionFacturable() {
		return prestacionFacturable;
	}

	public void setPrestacionFacturable(String prestacionFacturable) {
		this.prestacionFacturable = prestacionFacturable;
	}

	public Integer getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(Integer valorDefault) {
		this.valorDefault = valorDefault;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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

	public Boolean getCobroOxigeno() {
		return cobroOxigeno;
	}

	public void setCobroOxigeno(Boolean cobroOxigeno) {
		this.cobroOxigeno = cobroOxigeno;
	}

	public Integer getGrupoPrestacion() {
		return grupoPrestacion;
	}

	public void setGrupoPrestacion(Integer grupoPrestacion) {
		this.grupoPrestacion = grupoPrestacion;
	}

	public Integer getDesglosaGrupo() {
		return desglosaGrupo;
	}

	public void setDesglosaGrupo(Integer desglosaGrupo) {
		this.desglosaGrupo = desglosaGrupo;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}

	public CatClasificacionFiscalDTO getCatClasificacionFiscalDTO() {
		return catClasificacionFiscalDTO;
	}

	/**
	 * Passing null clears the nested object, after which getCatClasificacionFiscalDTO returns
	 * null, so callers must check before reaching into it.
	 */
	public void setCatClasificacionFiscalDTO(CatClasificacionFiscalDTO catClasificacionFiscalDTO) {
		this.catClasificacionFiscalDTO = catClasificacionFiscalDTO;
	}

	public NomCatTipoPrestacion1DTO getNomCatTipoPrestacion1DTO() {
		return nomCatTipoPrestacion1DTO;
	}

	/**
	 * Stores the caller's NomCatTipoPrestacion1DTO itself. Later edits to that object, such as
	 * calling setTipoPrestacion1Id on it, also appear through this DTO.
	 */
	public void setNomCatTipoPrestacion1DTO(NomCatTipoPrestacion1DTO nomCatTipoPrestacion1DTO) {
		this.nomCatTipoPrestacion1DTO = nomCatTipoPrestacion1DTO;
	}

	public String getNombreClasePrestacion() {
		return nombreClasePrestacion;
	}

	public void setNombreClasePrestacion(String nombreClasePrestacion) {
		this.nombreClasePrestacion = nombreClasePrestacion;
	}

	public String getNombreUnidadMedida() {
		return nombreUnidadMedida;
	}

	public void setNombreUnidadMedida(String nombreUnidadMedida) {
		this.nombreUnidadMedida = nombreUnidadMedida;
	}

	public String getNombreP1() {
		return nombreP1;
	}

	public void setNombreP1(String nombreP1) {
		this.nombreP1 = nombreP1;
	}

	public String getNombreP2() {
		return nombreP2;
	}

	public void setNombreP2(String nombreP2) {
		this.nombreP2 = nombreP2;
	}

	public String getNombreClasFiscal() {
		return nombreClasFiscal;
	}

	public void setNombreClasFiscal(String nombreClasFiscal) {
		this.nombreClasFiscal = nombreClasFiscal;
	}

	public Integer getCatClasePrestacion() {
		return catClasePrestacion;
	}

	public void setCatClasePrestacion(Integer catClasePrestacion) {
		this.catClasePrestacion = catClasePrestacion;
	}

	public Integer getCatClasificacionFiscal() {
		return catClasificacionFiscal;
	}

	public void setCatClasificacionFiscal(Integer catClasificacionFiscal) {
		this.catClasificacionFiscal = catClasificacionFiscal;
	}

	public Integer getCatUnidadMedidaPres() {
		return catUnidadMedidaPres;
	}

	public void setCatUnidadMedidaPres(Integer catUnidadMedidaPres) {
		this.catUnidadMedidaPres = catUnidadMedidaPres;
	}

	public Integer getNomCatTipoPrestacion1() {
		return nomCatTipoPrestacion1;
	}

	public void setNomCatTipoPrestacion1(Integer nomCatTipoPrestacion1) {
		this.nomCatTipoPrestacion1 = nomCatTipoPrestacion1;
	}

	public String getPrestacionDefault() {
		return prestacionDefault;
	}

	public void setPrestacionDefault(String prestacionDefault) {
		this.prestacionDefault = prestacionDefault;
	}

	public Integer getEstudiosPeticionesId() {
		return estudiosPeticionesId;
	}

	public void setEstudiosPeticionesId(Integer estudiosPeticionesId) {
		this.estudiosPeticionesId = estudiosPeticionesId;
	}

	public Integer getPeticionesClinicasId() {
		return peticionesClinicasId;
	}

	public void setPeticionesClinicasId(Integer peticionesClinicasId) {
		this.peticionesClinicasId = peticionesClinicasId;
	}

	public Integer getTipoConsultaId() {
		return tipoConsultaId;
	}

	public void setTipoConsultaId(Integer tipoConsultaId) {
		this.tipoConsultaId = tipoConsultaId;
	}

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	/**
	 * Sets only fechaInicio; fechaIncio keeps its own value.
	 */
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

}
