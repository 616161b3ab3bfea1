package com.talvemex.his.mdb.dto;

/**
 * Passed to and returned by AccionesDAO: the action as the SELECTs alias it, and the role it is
 * listed for, assigned to or removed from.
 */
public class AccionDTO {

	private String nombreAccion;
	private Integer idAccion;
	private Integer idModulo;
	private Integer idPortal;
	private Integer idRol;

	public String getNombreAccion() {
		return nombreAccion;
	}

	public void setNombreAccion(String nombreAccion) {
		this.nombreAccion = nombreAccion;
	}

	public Integer getIdAccion() {
		return idAccion;
	}

	public void setIdAccion(Integer idAccion) {
		this.idAccion = idAccion;
	}

	public Integer getIdModulo() {
		return idModulo;
	}

	public void setIdModulo(Integer idModulo) {
		this.idModulo = idModulo;
	}

	public Integer getIdPortal() {
		return idPortal;
	}

	public void setIdPortal(Integer idPortal) {
		this.idPortal = idPortal;
	}

	public Integer getIdRol() {
		return idRol;
	}

	public void setIdRol(Integer idRol) {
		this.idRol = idRol;
	}

}
