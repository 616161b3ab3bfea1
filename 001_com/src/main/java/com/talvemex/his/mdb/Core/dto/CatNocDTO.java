/*
 * Holds twenty values as a mutable bean with direct getters and setters and no checks or derived
 * data. Besides its own record fields, it carries corePceGrupoId and a block of group-level ids
 * and audit fields. Unlike CatNandaDTO and CatNicDTO, it has no nested CorePceGrupoDTO, so group
 * data travels here only as flat values.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CatNocDTO {

	private Integer nocId;
	private String cve;
	/**
	 * diagnostico is a text field of its own, separate from descripcion further down; this class
	 * holds both and sets neither from the other.
	 */
	private String diagnostico;
	private Integer estatus;
	/**
	 * fechaRegistro and fechaRegistroGrupo are stored by reference, so mutating a Date returned by
	 * a getter changes the value held here.
	 */
	private Date fechaRegistro;
	private Integer idiomaAppId;
	private String nombre;
	private String usuarioRegistro;
	private String valorDefault;
	private String descripcion;
	private Integer corePceGrupoId;
	private Integer nandaIdGrupo;
	private Integer nicIdGrupo;
	/**
	 * nocIdGrupo is distinct from nocId above, and setNocId leaves it untouched, so the two can
	 * differ.
	 */
	private Integer nocIdGrupo;
	private Integer corePceIdGrupo;
	/**
	 * The deletion pair here is named fechaEliminacionGrupo and usuarioEliminacionGrupo, while
	 * CatNandaDTO and CatNicDTO use fechaEliminacion and usuarioEliminacion, so copying by
	 * property name between them drops these values.
	 */
	private Date fechaEliminacionGrupo;
	private Date fechaRegistroGrupo;
	/**
	 * hospitalId has no Grupo suffix, as in CatNandaDTO, though CatNicDTO calls its field
	 * hospitalIdGrupo.
	 */
	private Integer hospitalId;
	private String usuarioEliminacionGrupo;
	private String usuarioRegistroGrupo;

	public Integer getNocId() {
		return nocId;
	}

	public void setNocId(Integer nocId) {
		this.nocId = nocId;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}

	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(String valorDefault) {
		this.valorDefault = valorDefault;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public Integer getCorePceGrupoId() {
		return corePceGrupoId;
	}

	public void setCorePceGrupoId(Integer corePceGrupoId) {
		this.corePceGrupoId = corePceGrupoId;
	}

	public Integer getNandaIdGrupo() {
		return nandaIdGrupo;
	}

	public void setNandaIdGrupo(Integer nandaIdGrupo) {
		this.nandaIdGrupo = nandaIdGrupo;
	}

	public Integer getNicIdGrupo() {
		return nicIdGrupo;
	}

	public void setNicIdGrupo(Integer nicIdGrupo) {
		this.nicIdGrupo = nicIdGrupo;
	}

	public Integer getNocIdGrupo() {
		return nocIdGrupo;
	}

	public void setNocIdGrupo(Integer nocIdGrupo) {
		this.nocIdGrupo = nocIdGrupo;
	}

	public Integer getCorePceIdGrupo() {
		return corePceIdGrupo;
	}

	public void setCorePceIdGrupo(Integer corePceIdGrupo) {
		this.corePceIdGrupo = corePceIdGrupo;
	}

	public Date getFechaEliminacionGrupo() {
		return fechaEliminacionGrupo;
	}

	public void setFechaEliminacionGrupo(Date fechaEliminacionGrupo) {
		this.fechaEliminacionGrupo = fechaEliminacionGrupo;
	}

	public Date getFechaRegistroGrupo() {
		return fechaRegistroGrupo;
	}

	public void setFechaRegistroGrupo(Date fechaRegistroGrupo) {
		this.fechaRegistroGrupo = fechaRegistroGrupo;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getUsuarioEliminacionGrupo() {
		return usuarioEliminacionGrupo;
	}

	public void setUsuarioEliminacionGrupo(String usuarioEliminacionGrupo) {
		this.usuarioEliminacionGrupo = usuarioEliminacionGrupo;
	}

	public String getUsuarioRegistroGrupo() {
		return usuarioRegistroGrupo;
	}

	public void setUsuarioRegistroGrupo(String usuarioRegistroGrupo) {
		this.usuarioRegistroGrupo = usuarioRegistroGrupo;
	}
}
