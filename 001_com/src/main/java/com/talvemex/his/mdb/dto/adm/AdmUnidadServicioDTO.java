/*
 * Carries a service unit together with the floor it belongs to, and the floor appears in three
 * independent forms. These are the admPisoId reference, a nested AdmPisoDTO, and flattened floor
 * fields whose names end in Piso. No method copies between these forms, so a mapper may fill any
 * of them and readers must use the one that was filled. Every accessor only stores or returns its
 * field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmUnidadServicioDTO {
	private Integer unidadServicioId;

	/**
	 * One of two integer floor ids on this object, the other being pisoId. Nothing ties either of
	 * them to admPisoDTO, so they can disagree or be null separately.
	 */
	private Integer admPisoId;


    
	
	private String nombre;
	private String descripcion;
	private String cve;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	
	

	
	/**
	 * Nested floor object stored by reference with no copy. Changes made to it elsewhere after
	 * setAdmPisoDTO are visible here.
	 */
	private AdmPisoDTO admPisoDTO;



	public AdmPisoDTO getAdmPisoDTO() {
		return admPisoDTO;
	}
	public void setAdmPisoDTO(AdmPisoDTO admPisoDTO) {
		this.admPisoDTO = admPisoDTO;
	}
	 /******************************************Entidad piso****************************************/
	
	private Integer pisoId;
	/**
	 * The Piso suffix keeps these flattened floor values apart from the unit's own nombre, status,
	 * fechaRegistro and usuarioCve. This matters because both sets have the same kinds of fields.
	 */
	private Integer edificioIdPiso;
	private String nombrePiso;
	private Integer statusPiso;
	private Date fechaRegistroPiso;
	private String usuarioCvePiso;
	
	
	public Integer getPisoId() {
		return pisoId;
	}
	public void setPisoId(Integer pisoId) {
		this.pisoId = pisoId;
	}
	public Integer getEdificioIdPiso() {
	return edificioIdPiso;
	}
	public void setEdificioIdPiso(Integer edificioIdPiso) {
		this.edificioIdPiso = edificioIdPiso;
	}
	public String getNombrePiso() {
		return nombrePiso;
	}
	public void setNombrePiso(String nombrePiso) {
		this.nombrePiso = nombrePiso;
	}
	public Integer getStatusPiso() {
		return statusPiso;
	}
	public void setStatusPiso(Integer statusPiso) {
		this.statusPiso = statusPiso;
	}
	public Date getFechaRegistroPiso() {
		return fechaRegistroPiso;
	}
	public void setFechaRegistroPiso(Date fechaRegistroPiso) {
		this.fechaRegistroPiso = fechaRegistroPiso;
	}
	public String getUsuarioCvePiso() {
		return usuarioCvePiso;
	}
	public void setUsuarioCvePiso(String usuarioCvePiso) {
		this.usuarioCvePiso = usuarioCvePiso;
	}
	
	
	/*******************************ENTIDAD UNIDADS SERVICIO*******************************************/

	public Integer getUnidadServicioId() {
		return unidadServicioId;
	}

	public void setUnidadServicioId(Integer unidadServicioId) {
		this.unidadServicioId = unidadServicioId;
	}

	public Integer getAdmPisoId() {
		return admPisoId;
	}

	public void setAdmPisoId(Integer admPisoId) {
		this.admPisoId = admPisoId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * The unit's own registration date, separate from fechaRegistroPiso. The same Date instance is
	 * returned as was stored.
	 */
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
	
	
	
	
	
}
