/*
 * Carries one record with its own id, a nicId, corePceGrupoEventoNocId, status ids, cve, nombre, a
 * diagnostico text, registration and deletion users and dates, and an interrumpirStatusParent
 * marker. It repeats the layout of CorePceGrupoEventoNandaDTO, with nicId for nandaId and
 * corePceGrupoEventoNocId for corePceGrupoEventoPlanId, plus diagnostico. The two classes share no
 * supertype, so code that handles both must copy fields one by one.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class CorePceGrupoEventoNicDTO {

	private Integer corePceGrupoEventoNicId;
	/**
	 * estatusPceId and estatus are separate Integer fields, and each setter changes only its own
	 * field.
	 */
	private Integer estatusPceId;
	private Integer nicId;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer corePceGrupoEventoNocId;
	private Integer estatus;
	private String cve;
	private String nombre;
	/**
	 * diagnostico is free text held as given; no accessor links it to nicId or checks it.
	 */
	private String diagnostico;
	private Integer interrumpirStatusParent;
	/**
	 * fechaRegistro and fechaEliminacion are mutable Dates returned without copying, so editing a
	 * returned date edits this record.
	 */
	private Date fechaEliminacion;
	private String usuarioEliminacion;

	public Integer getCorePceGrupoEventoNicId() {
		return corePceGrupoEventoNicId;
	}

	public void setCorePceGrupoEventoNicId(Integer corePceGrupoEventoNicId) {
		this.corePceGrupoEventoNicId = corePceGrupoEventoNicId;
	}

	public Integer getEstatusPceId() {
		return estatusPceId;
	}

	public void setEstatusPceId(Integer estatusPceId) {
		this.estatusPceId = estatusPceId;
	}

	public Integer getNicId() {
		return nicId;
	}

	public void setNicId(Integer nicId) {
		this.nicId = nicId;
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

	public Integer getCorePceGrupoEventoNocId() {
		return corePceGrupoEventoNocId;
	}

	public void setCorePceGrupoEventoNocId(Integer corePceGrupoEventoNocId) {
		this.corePceGrupoEventoNocId = corePceGrupoEventoNocId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public Integer getInterrumpirStatusParent() {
		return interrumpirStatusParent;
	}

	public void setInterrumpirStatusParent(Integer interrumpirStatusParent) {
		this.interrumpirStatusParent = interrumpirStatusParent;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}
}
