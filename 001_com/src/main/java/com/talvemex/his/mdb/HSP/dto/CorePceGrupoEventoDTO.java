/*
 * Holds an id, an estatus, and the user and date of a deletion as four nullable fields with plain
 * accessors. fechaEliminacion is a mutable Date returned without copying.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class CorePceGrupoEventoDTO {

	private Integer id;
	private String usuarioEliminacion;
	private Date fechaEliminacion;
	/**
	 * estatus is a boxed Integer; null means it has not been set.
	 */
	private Integer estatus;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
}
