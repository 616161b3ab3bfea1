package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

/**
 * Record of an equipment appointment cancellation. All ids are nullable Integers with no checks in
 * the setters.
 */
public class AnulacionCitaEquipoDTO {

	private Integer anulacionId;
	private Integer equipoId;
	private Integer motivoAnulaCitaId;

	private Integer citaEquipoId;
	/**
	 * The getter returns the stored Date instance itself.
	 */
	private Date fechaRegistro;

	/**
	 * The spelling usaurioRegistra carries into getUsaurioRegistra and setUsaurioRegistra.
	 * Renaming the field without the accessors, or the reverse, changes the bean property name.
	 */
	private String usaurioRegistra;

	/**
	 * @return the anulacionId
	 */
	public Integer getAnulacionId() {
		return anulacionId;
	}

	/**
	 * @param anulacionId
	 *            the anulacionId to set
	 */
	public void setAnulacionId(Integer anulacionId) {
		this.anulacionId = anulacionId;
	}

	/**
	 * @return the motivoAnulaCitaId
	 */
	public Integer getMotivoAnulaCitaId() {
		return motivoAnulaCitaId;
	}

	/**
	 * @param motivoAnulaCitaId
	 *            the motivoAnulaCitaId to set
	 */
	public void setMotivoAnulaCitaId(Integer motivoAnulaCitaId) {
		this.motivoAnulaCitaId = motivoAnulaCitaId;
	}

	/**
	 * @return the citaEquipoId
	 */
	public Integer getCitaEquipoId() {
		return citaEquipoId;
	}

	/**
	 * @return the fechaRegistro
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * @param fechaRegistro
	 *            the fechaRegistro to set
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	/**
	 * @param citaEquipoId
	 *            the citaEquipoId to set
	 */
	public void setCitaEquipoId(Integer citaEquipoId) {
		this.citaEquipoId = citaEquipoId;
	}

	/**
	 * @return the usaurioRegistra
	 */
	public String getUsaurioRegistra() {
		return usaurioRegistra;
	}

	/**
	 * @param usaurioRegistra
	 *            the usaurioRegistra to set
	 */
	public void setUsaurioRegistra(String usaurioRegistra) {
		this.usaurioRegistra = usaurioRegistra;
	}

	/**
	 * @return the equipoId
	 */
	public Integer getEquipoId() {
		return equipoId;
	}

	/**
	 * @param equipoId
	 *            the equipoId to set
	 */
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}

}
