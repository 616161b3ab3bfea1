/*
 * Holds the descriptive record of one hospital as a mutable JavaBean of 56 fields. These cover
 * names and keys, contact data, a street address, location keys and names, jurisdiccion data, type
 * and service ids, audit fields, and a nested CatJurisdiccionDTO. Every accessor just stores or
 * returns its field, so no value is derived, validated or kept in step with another. Several facts
 * are carried more than once under different fields, such as the jurisdiccion, the vialidad id and
 * the clues key, and each copy changes only through its own setter. Unset fields read as null.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class HospitalDTO {

	/**
	 * Location keys such as estadoCve, municipioCve, localidadCve, coloniaCve and cpCve are
	 * Strings here, unlike the Integer catalog ids used by DireccionDTO. Nothing in either class
	 * converts between the two shapes.
	 */
	private String estadoCve;
	private String municipioCve;
	private Integer hospitalId;
	private String nombre;
	private String nombreCorto;
	/**
	 * The getter and setter keep the spelling idTipoHospsital, so the bean property name seen by
	 * name-based mapping is idTipoHospsital. Renaming the field or its accessors changes that
	 * name.
	 */
	private Integer idTipoHospsital;
	/**
	 * clueId, idClues and clues are three independent String fields. Setting one leaves the others
	 * unchanged, so code reading one must know which one its source fills.
	 */
	private String clueId;
	private String cveInstSalud;
	private String cveCtaInstSalud;
	private String cpCve;
	private String lada;
	private String telefono;
	private String correo;
	/**
	 * The street address fields reuse the names found in DireccionDTO but are plain Strings held
	 * in this object, with no link to a DireccionDTO instance.
	 */
	private String calle;
	private String noExt;
	private String noExtLetra;
	private String noInt;
	private String noIntLetra;
	private String pais;
	private String nombreEstado;
	private String nombreMunicipio;
	private String localidadCve;
	private String nombreLocalidad;
	private String coloniaCve;
	private String claveDependencia;
	/**
	 * Jurisdiccion data is held in six scalar fields plus the nested catJurisdiccionDTO. The
	 * scalars are idEstadoJurisdiccion (String), idjurisdiccion (Integer), and cveJurisdiccion,
	 * nombrejurisdiccion, jurisdiccion and jurisdiccionCve (Strings). None is filled from the
	 * others.
	 */
	private String idEstadoJurisdiccion;
	private Integer idjurisdiccion;
	private String cveJurisdiccion;
	private String nombrejurisdiccion;
	private Integer idTipoEstablecimiento;
	/**
	 * tiposervicio and tiposervicioNombre are both Strings set separately, so the name is not
	 * looked up from the key.
	 */
	private String tiposervicio;
	private String tiposervicioNombre;
	/**
	 * idvialidad and vialidadId are two separate Integer fields. A value set through one accessor
	 * pair is not visible through the other.
	 */
	private Integer idvialidad;
	private String nombreVialidad;
	private String tipoAsen;
	private String nombreAsentamiento;
	/**
	 * claveOid is an Integer while the cve fields here are Strings, so it cannot hold leading
	 * zeros or letters.
	 */
	private Integer claveOid;
	private String licenciaSanitaria;
	private Integer idTipoUnidadPsiq;
	/**
	 * serHospContinuoId and serHospParcialId are independent Integer ids. Both, one or neither may
	 * be set, with no rule between them.
	 */
	private Integer serHospContinuoId;
	private Integer serHospParcialId;
	private Integer idtipoUnidadMedica;
	/**
	 * fechaRegistro is stored by reference. A caller that mutates the Date passed to the setter or
	 * returned by the getter changes this object's value.
	 */
	private Date fechaRegistro;
	private String usuarioCve;
	/**
	 * This class names its status field estatus, while several other DTOs in this package use
	 * status. Code that maps by property name must use getEstatus and setEstatus for this one.
	 */
	private Integer estatus;
	private String idClues;
	private Integer rissId;
	private String jurisdiccion;
	/**
	 * configuraciones is one String, and nothing in this class parses or splits it. Any structure
	 * inside it is handled by the code that reads it.
	 */
	private String configuraciones;
	/**
	 * The nested catJurisdiccionDTO is held by reference and may be null even when idjurisdiccion
	 * or cveJurisdiccion is set.
	 */
	private CatJurisdiccionDTO catJurisdiccionDTO;
	/**
	 * clientId, nseTipoHospital and roleId are bare Integers carried alongside the hospital data
	 * with no checks or lookups.
	 */
	private Integer clientId;
	private String clues;
	private Integer nseTipoHospital;
	private Integer roleId;
	private Integer vialidadId;
	private String jurisdiccionCve;

	public String getEstadoCve() {
		return estadoCve;
	}
	public void setEstadoCve(String estadoCve) {
		this.estadoCve = estadoCve;
	}
	public String getMunicipioCve() {
		return municipioCve;
	}
	public void setMunicipioCve(String municipioCve) {
		this.municipioCve = municipioCve;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNombreCorto() {
		return nombreCorto;
	}
	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}
	public Integer getIdTipoHospsital() {
		return idTipoHospsital;
	}
	public void setIdTipoHospsital(Integer idTipoHospsital) {
		this.idTipoHospsital = idTipoHospsital;
	}
	public String getClueId() {
		return clueId;
	}
	public void setClueId(String clueId) {
		this.clueId = clueId;
	}
	public String getCveInstSalud() {
		return cveInstSalud;
	}
	public void setCveInstSalud(String cveInstSalud) {
		this.cveInstSalud = cveInstSalud;
	}
	public String getCveCtaInstSalud() {
		return cveCtaInstSalud;
	}
	public void setCveCtaInstSalud(String cveCtaInstSalud) {
		this.cveCtaInstSalud = cveCtaInstSalud;
	}
	public String getCpCve() {
		return cpCve;
	}
	public void setCpCve(String cpCve) {
		this.cpCve = cpCve;
	}
	public String getLada() {
		return lada;
	}
	public void setLada(String lada) {
		this.lada = lada;
	}
	public String getTelefono() {
		return telefono;
	}
	public void setTelefono(String telefono) {
		this.telefono = telefono;
	}
	public String getCorreo() {
		return correo;
	}
	public void setCorreo(String correo) {
		this.correo = correo;
	}
	public String getCalle() {
		return calle;
	}
	public void setCalle(String calle) {
		this.calle = calle;
	}
	public String getNoExt() {
		return noExt;
	}
	public void setNoExt(String noExt) {
		this.noExt = noExt;
	}
	public String getNoExtLetra() {
		return noExtLetra;
	}
	public void setNoExtLetra(String noExtLetra) {
		this.noExtLetra = noExtLetra;
	}
	public String getNoInt() {
		return noInt;
	}
	public void setNoInt(String noInt) {
		this.noInt = noInt;
	}
	public String getNoIntLetra() {
		return noIntLetra;
	}
	public void setNoIntLetra(String noIntLetra) {
		this.noIntLetra = noIntLetra;
	}
	public String getPais() {
		return pais;
	}
	public void setPais(String pais) {
		this.pais = pais;
	}
	public String getNombreEstado() {
		return nombreEstado;
	}
	public void setNombreEstado(String nombreEstado) {
		this.nombreEstado = nombreEstado;
	}
	public String getNombreMunicipio() {
		return nombreMunicipio;
	}
	public void setNombreMunicipio(String nombreMunicipio) {
		this.nombreMunicipio = nombreMunicipio;
	}
	public String getLocalidadCve() {
		return localidadCve;
	}
	public void setLocalidadCve(String localidadCve) {
		this.localidadCve = localidadCve;
	}
	public String getNombreLocalidad() {
		return nombreLocalidad;
	}
	public void setNombreLocalidad(String nombreLocalidad) {
		this.nombreLocalidad = nombreLocalidad;
	}
	public String getColoniaCve() {
		return coloniaCve;
	}
	public void setColoniaCve(String coloniaCve) {
		this.coloniaCve = coloniaCve;
	}
	public String getClaveDependencia() {
		return claveDependencia;
	}
	public void setClaveDependencia(String claveDependencia) {
		this.claveDependencia = claveDependencia;
	}
	public String getIdEstadoJurisdiccion() {
		return idEstadoJurisdiccion;
	}
	public void setIdEstadoJurisdiccion(String idEstadoJurisdiccion) {
		this.idEstadoJurisdiccion = idEstadoJurisdiccion;
	}
	public Integer getIdjurisdiccion() {
		return idjurisdiccion;
	}
	public void setIdjurisdiccion(Integer idjurisdiccion) {
		this.idjurisdiccion = idjurisdiccion;
	}
	public String getCveJurisdiccion() {
		return cveJurisdiccion;
	}
	public void setCveJurisdiccion(String cveJurisdiccion) {
		this.cveJurisdiccion = cveJurisdiccion;
	}
	public String getNombrejurisdiccion() {
		return nombrejurisdiccion;
	}
	public void setNombrejurisdiccion(String nombrejurisdiccion) {
		this.nombrejurisdiccion = nombrejurisdiccion;
	}
	public Integer getIdTipoEstablecimiento() {
		return idTipoEstablecimiento;
	}
	public void setIdTipoEstablecimiento(Integer idTipoEstablecimiento) {
		this.idTipoEstablecimiento = idTipoEstablecimiento;
	}
	public String getTiposervicio() {
		return tiposervicio;
	}
	public void setTiposervicio(String tiposervicio) {
		this.tiposervicio = tiposervicio;
	}
	public String getTiposervicioNombre() {
		return tiposervicioNombre;
	}
	public void setTiposervicioNombre(String tiposervicioNombre) {
		this.tiposervicioNombre = tiposervicioNombre;
	}
	public Integer getIdvialidad() {
		return idvialidad;
	}
	public void setIdvialidad(Integer idvialidad) {
		this.idvialidad = idvialidad;
	}
	public String getNombreVialidad() {
		return nombreVialidad;
	}
	public void setNombreVialidad(String nombreVialidad) {
		this.nombreVialidad = nombreVialidad;
	}
	public String getTipoAsen() {
		return tipoAsen;
	}
	public void setTipoAsen(String tipoAsen) {
		this.tipoAsen = tipoAsen;
	}
	public String getNombreAsentamiento() {
		return nombreAsentamiento;
	}
	public void setNombreAsentamiento(String nombreAsentamiento) {
		this.nombreAsentamiento = nombreAsentamiento;
	}
	public Integer getClaveOid() {
		return claveOid;
	}
	public void setClaveOid(Integer claveOid) {
		this.claveOid = claveOid;
	}
	public String getLicenciaSanitaria() {
		return licenciaSanitaria;
	}
	public void setLicenciaSanitaria(String licenciaSanitaria) {
		this.licenciaSanitaria = licenciaSanitaria;
	}
	public Integer getIdTipoUnidadPsiq() {
		return idTipoUnidadPsiq;
	}
	public void setIdTipoUnidadPsiq(Integer idTipoUnidadPsiq) {
		this.idTipoUnidadPsiq = idTipoUnidadPsiq;
	}
	public Integer getSerHospContinuoId() {
		return serHospContinuoId;
	}
	public void setSerHospContinuoId(Integer serHospContinuoId) {
		this.serHospContinuoId = serHospContinuoId;
	}
	public Integer getSerHospParcialId() {
		return serHospParcialId;
	}
	public void setSerHospParcialId(Integer serHospParcialId) {
		this.serHospParcialId = serHospParcialId;
	}
	public Integer getIdtipoUnidadMedica() {
		return idtipoUnidadMedica;
	}
	public void setIdtipoUnidadMedica(Integer idtipoUnidadMedica) {
		this.idtipoUnidadMedica = idtipoUnidadMedica;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getIdClues() {
		return idClues;
	}
	public void setIdClues(String idClues) {
		this.idClues = idClues;
	}
	public Integer getRissId() {
		return rissId;
	}
	public void setRissId(Integer rissId) {
		this.rissId = rissId;
	}
	public String getJurisdiccion() {
		return jurisdiccion;
	}
	public void setJurisdiccion(String jurisdiccion) {
		this.jurisdiccion = jurisdiccion;
	}
	public String getConfiguraciones() {
		return configuraciones;
	}
	public void setConfiguraciones(String configuraciones) {
		this.configuraciones = configuraciones;
	}
	public CatJurisdiccionDTO getCatJurisdiccionDTO() {
		return catJurisdiccionDTO;
	}
	public void setCatJurisdiccionDTO(CatJurisdiccionDTO catJurisdiccionDTO) {
		this.catJurisdiccionDTO = catJurisdiccionDTO;
	}
	public Integer getClientId() {
		return clientId;
	}
	public void setClientId(Integer clientId) {
		this.clientId = clientId;
	}
	public String getClues() {
		return clues;
	}
	public void setClues(String clues) {
		this.clues = clues;
	}
	public Integer getNseTipoHospital() {
		return nseTipoHospital;
	}
	public void setNseTipoHospital(Integer nseTipoHospital) {
		this.nseTipoHospital = nseTipoHospital;
	}
	public Integer getRoleId() {
		return roleId;
	}
	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
	public Integer getVialidadId() {
		return vialidadId;
	}
	public void setVialidadId(Integer vialidadId) {
		this.vialidadId = vialidadId;
	}
	public String getJurisdiccionCve() {
		return jurisdiccionCve;
	}
	public void setJurisdiccionCve(String jurisdiccionCve) {
		this.jurisdiccionCve = jurisdiccionCve;
	}

}
