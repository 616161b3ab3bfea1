/*
 * Holds twenty-one values as a mutable bean with direct getters and setters and no checks. Beside
 * its own record fields (nandaId, cve, nombre, descripcion and others), it carries a nested
 * CorePceGrupoDTO and a set of flat group-level fields: corePceGrupoId, nicId, nocId, corePceId,
 * nandaIdGrupo and the Grupo audit fields. The nested object and the flat fields are stored
 * separately, so setting one does not update the other.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CatNandaDTO {

	private Integer nandaId;
	/**
	 * The nested object is held by reference and may be null; getCorePceGrupoDTO returns that same
	 * object, and nothing here fills it from corePceGrupoId or the reverse.
	 */
	private CorePceGrupoDTO corePceGrupoDTO;
	private String cve;
	private String descripcion;
	/**
	 * estatus is an Integer while estatusGrupo below is a String, so the two status values cannot
	 * be compared directly without converting one of them.
	 */
	private Integer estatus;
	private Date fechaRegistro;
	private Integer idiomaAppId;
	private String nombre;
	private String usuarioRegistro;
	private String valorDefault;
	private Integer corePceGrupoId;
	private Integer nicId;
	private Integer nocId;
	private Integer corePceId;
	private String estatusGrupo;
	/**
	 * fechaEliminacion and usuarioEliminacion have no Grupo suffix here, unlike in CatNocDTO; both
	 * stay null until set.
	 */
	private Date fechaEliminacion;
	private Date fechaRegistroGrupo;
	private Integer hospitalId;
	private String usuarioEliminacion;
	private String usuarioRegistroGrupo;
	/**
	 * nandaIdGrupo is a separate field from nandaId; an instance may carry different values in
	 * each, and this class does not check that they agree.
	 */
	private Integer nandaIdGrupo;

	public Integer getNandaId() {
		return nandaId;
	}

	public void setNandaId(Integer nandaId) {
		this.nandaId = nandaId;
	}

	public CorePceGrupoDTO getCorePceGrupoDTO() {
		return corePceGrupoDTO;
	}

	public void setCorePceGrupoDTO(CorePceGrupoDTO corePceGrupoDTO) {
		this.corePceGrupoDTO = corePceGrupoDTO;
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

	public Integer getCorePceGrupoId() {
		return corePceGrupoId;
	}

	public void setCorePceGrupoId(Integer corePceGrupoId) {
		this.corePceGrupoId = corePceGrupoId;
	}

	public Integer getNicId() {
		return nicId;
	}

	public void setNicId(Integer nicId) {
		this.nicId = nicId;
	}

	public Integer getNocId() {
		return nocId;
	}

	public void setNocId(Integer nocId) {
		this.nocId = nocId;
	}

	public Integer getCorePceId() {
		return corePceId;
	}

	public void setCorePceId(Integer corePceId) {
		this.corePceId = corePceId;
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

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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

	public Integer getNandaIdGrupo() {
		return nandaIdGrupo;
	}

	public void setNandaIdGrupo(Integer nandaIdGrupo) {
		this.nandaIdGrupo = nandaIdGrupo;
	}
}
