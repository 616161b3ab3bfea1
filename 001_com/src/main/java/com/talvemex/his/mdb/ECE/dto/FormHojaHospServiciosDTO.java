/*
 * Holds six values, an Integer id and a String text for each of three pairs, through getters and
 * setters that add no logic; every field reads null until set.
 */
package com.talvemex.his.mdb.ECE.dto;

public class FormHojaHospServiciosDTO {

	/**
	 * hospitalId is an Integer here but a String in the form DTOs of this package, so values
	 * moving between them must be converted.
	 */
	private Integer hospitalId;
	private String nombreHosp;
	private Integer serHospContinuoId;
	private String serHospContinuo;
	private Integer serHospParcialId;
	private String serHospParcial;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public String getNombreHosp() {
		return nombreHosp;
	}

	public void setNombreHosp(String nombreHosp) {
		this.nombreHosp = nombreHosp;
	}

	public Integer getSerHospContinuoId() {
		return serHospContinuoId;
	}

	public void setSerHospContinuoId(Integer serHospContinuoId) {
		this.serHospContinuoId = serHospContinuoId;
	}

	public String getSerHospContinuo() {
		return serHospContinuo;
	}

	public void setSerHospContinuo(String serHospContinuo) {
		this.serHospContinuo = serHospContinuo;
	}

	public Integer getSerHospParcialId() {
		return serHospParcialId;
	}

	public void setSerHospParcialId(Integer serHospParcialId) {
		this.serHospParcialId = serHospParcialId;
	}

	public String getSerHospParcial() {
		return serHospParcial;
	}

	public void setSerHospParcial(String serHospParcial) {
		this.serHospParcial = serHospParcial;
	}
}
