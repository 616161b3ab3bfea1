/*
 * Holds twenty-one values as a mutable bean with direct getters and setters and no checks. Its own
 * record fields come first, then a block of group-level ids and audit fields, most of them
 * suffixed Grupo. Last come a nested CorePceGrupoDTO and a separate corePceGrupoId. The nested
 * object and the flat fields are stored apart, and this class does not keep them in step.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CatNicDTO {

	/**
	 * nicId is distinct from nicIdGrupo below; filling one leaves the other null.
	 */
	private Integer nicId;
	private String cve;
	private String descripcion;
	private Integer estatus;
	private Date fechaRegistro;
	private Integer idiomaAppId;
	private String nombre;
	private String usuarioRegistro;
	private String valorDefault;
	/**
	 * These group ids share their names with CatNocDTO (nandaIdGrupo, nicIdGrupo, nocIdGrupo,
	 * corePceIdGrupo), while CatNandaDTO uses nicId, nocId and corePceId without the suffix. Code
	 * that copies between the three classes must map those names one by one rather than by
	 * matching field names.
	 */
	private Integer nandaIdGrupo;
	private Integer nicIdGrupo;
	private Integer nocIdGrupo;
	private Integer corePceIdGrupo;
	private String estatusGrupo;
	private Date fechaEliminacion;
	private Date fechaRegistroGrupo;
	/**
	 * hospitalIdGrupo carries the suffix here, while CatNandaDTO and CatNocDTO name their field
	 * hospitalId, so mapping by property name between them misses it.
	 */
	private Integer hospitalIdGrupo;
	private String usuarioEliminacion;
	private String usuarioRegistroGrupo;
	/**
	 * corePceGrupoDTO may be null even when corePceGrupoId is set, and the reverse; the getter
	 * returns the stored object itself, not a copy.
	 */
	private CorePceGrupoDTO corePceGrupoDTO;
	private Integer corePceGrupoId;

	public Integer getNicId() {
		return nicId;
	}

	public void setNicId(Integer nicId) {
		this.nicId = nicId;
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

	public String getEstatusGrupo() {
		return estatusGrupo;
	}

	public void setEstatusGrupo(String estatusGrupo) {
		this.estatusGrupo = estatusGrupo;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

	public Date getFechaRegistroGrupo() {
		return fechaRegistroGrupo;
	}

	public void setFechaRegistroGrupo(Date fechaRegistroGrupo) {
		this.fechaRegistroGrupo = fechaRegistroGrupo;
	}

	public Integer getHospitalIdGrupo() {
		return hospitalIdGrupo;
	}

	public void setHospitalIdGrupo(Integer hospitalIdGrupo) {
		this.hospitalIdGrupo = hospitalIdGrupo;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public String getUsuarioRegistroGrupo() {
		return usuarioRegistroGrupo;
	}

	public void setUsuarioRegistroGrupo(String usuarioRegistroGrupo) {
		this.usuarioRegistroGrupo = usuarioRegistroGrupo;
	}

	public CorePceGrupoDTO getCorePceGrupoDTO() {
		return corePceGrupoDTO;
	}

	public void setCorePceGrupoDTO(CorePceGrupoDTO corePceGrupoDTO) {
		this.corePceGrupoDTO = corePceGrupoDTO;
	}

	public Integer getCorePceGrupoId() {
		return corePceGrupoId;
	}

	public void setCorePceGrupoId(Integer corePceGrupoId) {
		this.corePceGrupoId = corePceGrupoId;
	}
}
