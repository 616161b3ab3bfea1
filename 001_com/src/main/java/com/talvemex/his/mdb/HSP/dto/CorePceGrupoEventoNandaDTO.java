/*
 * Carries one record with its own id, a nandaId, estatusPceId, corePceGrupoEventoPlanId, estatus,
 * cve, nombre, registration and deletion users and dates, and an interrumpirStatusParent marker.
 * CorePceGrupoEventoNicDTO has the same layout, but uses nicId and corePceGrupoEventoNocId in
 * their place and adds diagnostico. All accessors just store and return values.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class CorePceGrupoEventoNandaDTO {

	private Integer corePceGrupoEventoNandaId;
	/**
	 * estatusPceId and estatus are two separate status fields; setting one leaves the other
	 * unchanged.
	 */
	private Integer estatusPceId;
	private Integer nandaId;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer corePceGrupoEventoPlanId;
	private Integer estatus;
	private String cve;
	private String nombre;
	/**
	 * interrumpirStatusParent is an Integer, not a boolean, so it can hold null or any int;
	 * nothing here limits it to 0 and 1.
	 */
	private Integer interrumpirStatusParent;
	/**
	 * fechaEliminacion and usuarioEliminacion are set independently, so one may be filled while
	 * the other is null.
	 */
	private Date fechaEliminacion;
	private String usuarioEliminacion;

	public Integer getCorePceGrupoEventoNandaId() {
		return corePceGrupoEventoNandaId;
	}

	public void setCorePceGrupoEventoNandaId(Integer corePceGrupoEventoNandaId) {
		this.corePceGrupoEventoNandaId = corePceGrupoEventoNandaId;
	}

	public Integer getEstatusPceId() {
		return estatusPceId;
	}

	public void setEstatusPceId(Integer estatusPceId) {
		this.estatusPceId = estatusPceId;
	}

	public Integer getNandaId() {
		return nandaId;
	}

	public void setNandaId(Integer nandaId) {
		this.nandaId = nandaId;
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

	public Integer getCorePceGrupoEventoPlanId() {
		return corePceGrupoEventoPlanId;
	}

	public void setCorePceGrupoEventoPlanId(Integer corePceGrupoEventoPlanId) {
		this.corePceGrupoEventoPlanId = corePceGrupoEventoPlanId;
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
