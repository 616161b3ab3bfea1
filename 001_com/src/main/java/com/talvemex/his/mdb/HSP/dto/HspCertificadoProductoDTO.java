/*
 * Mutable data holder with only a default constructor and plain getters and setters, grouping
 * certificate data, counts and registration audit fields with catalog values and staff name
 * fields. Every field is a boxed type or a String, so null marks a value that was never set and
 * stays distinct from 0. Setters store what they get without any checks.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspCertificadoProductoDTO  {

	private Integer certificadoProductoId;
	private String numCertificado;
	private Date fechaCertificado;
	/**
	 * Kept as an Integer like the counts below, not as a boolean.
	 */
	private Integer seIgnora;
	/**
	 * The counts from here to totalConsultas are independent fields; nothing checks that, for
	 * example, nacidosVivos plus nacidosMuertos agrees with any other count.
	 */
	private Integer numEmbarazos;
	private Integer numHijos;
	private Integer nacidosMuertos;
	private Integer nacidosVivos;
	private Integer sobrevivientes;
	private Integer totalConsultas;
	/**
	 * Free text, unlike the numeric counts, so any format is accepted.
	 */
	private String folioDefuncion;
	/**
	 * Same registration date and user pair that HspBitacoraTomasDTO carries.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	
        /**
         * Indented apart from the other fields but an ordinary private field; its getter and
         * setter come first in the class.
         */
        private Integer idPaciente;
	/**
	 * From here each catalog appears twice, as a name String and an Integer id such as
	 * tipoNacAnteriorId; the two are set separately and can disagree.
	 */
	private String nomCatTipoNacAnterior;
	private Integer tipoNacAnteriorId;
	private String nomCatAtencionPrenatal;
	private Integer atencionPrenatalId;
	private String nomCatTrimestre;
	private Integer trimestreId;
	private String nomCatViveMadre;
	private Integer viveMadreId;
	/**
	 * personal and its two apellido parts are three separate Strings, stored alongside
	 * admProfSaludGralId with nothing tying the text to that id.
	 */
	private String personal;
	private String personalApellido1;
	private String personalApellido2;
	private Integer admProfSaludGralId;
	private Integer datosProductoId;
	
	
	
	/**
	 * Accessors follow a different order from the field list, so look each one up by name.
	 */
	public Integer getIdPaciente() {
		return idPaciente;
	}
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public Integer getCertificadoProductoId() {
		return certificadoProductoId;
	}
	public void setCertificadoProductoId(Integer certificadoProductoId) {
		this.certificadoProductoId = certificadoProductoId;
	}
	
	public String getNumCertificado() {
		return numCertificado;
	}
	public void setNumCertificado(String numCertificado) {
		this.numCertificado = numCertificado;
	}
	public Date getFechaCertificado() {
		return fechaCertificado;
	}
	public void setFechaCertificado(Date fechaCertificado) {
		this.fechaCertificado = fechaCertificado;
	}
	public Integer getSeIgnora() {
		return seIgnora;
	}
	public void setSeIgnora(Integer seIgnora) {
		this.seIgnora = seIgnora;
	}
	public Integer getNumEmbarazos() {
		return numEmbarazos;
	}
	public void setNumEmbarazos(Integer numEmbarazos) {
		this.numEmbarazos = numEmbarazos;
	}
	public Integer getNumHijos() {
		return numHijos;
	}
	public void setNumHijos(Integer numHijos) {
		this.numHijos = numHijos;
	}
	public Integer getNacidosMuertos() {
		return nacidosMuertos;
	}
	public void setNacidosMuertos(Integer nacidosMuertos) {
		this.nacidosMuertos = nacidosMuertos;
	}
	public Integer getNacidosVivos() {
		return nacidosVivos;
	}
	public void setNacidosVivos(Integer nacidosVivos) {
		this.nacidosVivos = nacidosVivos;
	}
	public Integer getSobrevivientes() {
		return sobrevivientes;
	}
	public void setSobrevivientes(Integer sobrevivientes) {
		this.sobrevivientes = sobrevivientes;
	}
	public Integer getTotalConsultas() {
		return totalConsultas;
	}
	public void setTotalConsultas(Integer totalConsultas) {
		this.totalConsultas = totalConsultas;
	}
	public String getFolioDefuncion() {
		return folioDefuncion;
	}
	public void setFolioDefuncion(String folioDefuncion) {
		this.folioDefuncion = folioDefuncion;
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
	public String getPersonal() {
		return personal;
	}
	public void setPersonal(String personal) {
		this.personal = personal;
	}
	public String getPersonalApellido1() {
		return personalApellido1;
	}
	public void setPersonalApellido1(String personalApellido1) {
		this.personalApellido1 = personalApellido1;
	}
	public String getPersonalApellido2() {
		return personalApellido2;
	}
	public void setPersonalApellido2(String personalApellido2) {
		this.personalApellido2 = personalApellido2;
	}
	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}
	public String getNomCatTipoNacAnterior() {
		return nomCatTipoNacAnterior;
	}
	public void setNomCatTipoNacAnterior(String nomCatTipoNacAnterior) {
		this.nomCatTipoNacAnterior = nomCatTipoNacAnterior;
	}
	public Integer getTipoNacAnteriorId() {
		return tipoNacAnteriorId;
	}
	public void setTipoNacAnteriorId(Integer tipoNacAnteriorId) {
		this.tipoNacAnteriorId = tipoNacAnteriorId;
	}
	public String getNomCatAtencionPrenatal() {
		return nomCatAtencionPrenatal;
	}
	public void setNomCatAtencionPrenatal(String nomCatAtencionPrenatal) {
		this.nomCatAtencionPrenatal = nomCatAtencionPrenatal;
	}
	public Integer getAtencionPrenatalId() {
		return atencionPrenatalId;
	}
	public void setAtencionPrenatalId(Integer atencionPrenatalId) {
		this.atencionPrenatalId = atencionPrenatalId;
	}
	public String getNomCatTrimestre() {
		return nomCatTrimestre;
	}
	public void setNomCatTrimestre(String nomCatTrimestre) {
		this.nomCatTrimestre = nomCatTrimestre;
	}
	public Integer getTrimestreId() {
		return trimestreId;
	}
	public void setTrimestreId(Integer trimestreId) {
		this.trimestreId = trimestreId;
	}
	public String getNomCatViveMadre() {
		return nomCatViveMadre;
	}
	public void setNomCatViveMadre(String nomCatViveMadre) {
		this.nomCatViveMadre = nomCatViveMadre;
	}
	public Integer getViveMadreId() {
		return viveMadreId;
	}
	public void setViveMadreId(Integer viveMadreId) {
		this.viveMadreId = viveMadreId;
	}
	
	public Integer getDatosProductoId() {
		return datosProductoId;
	}
	public void setDatosProductoId(Integer datosProductoId) {
		this.datosProductoId = datosProductoId;
	}

}
