/*
 * Links an idHuellaPaciente to an idPaciente and carries huellaBytes, with nothing beyond getters
 * and setters.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

public class PacHuellaDigitalPacienteDTO {

	private Integer idHuellaPaciente;
	private Integer idPaciente;
	/**
	 * Typed String, not byte[]. This class stores whatever text it is given without checking its
	 * form or length.
	 */
	private String huellaBytes;

	public Integer getIdHuellaPaciente() {
		return idHuellaPaciente;
	}

	public void setIdHuellaPaciente(Integer idHuellaPaciente) {
		this.idHuellaPaciente = idHuellaPaciente;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public String getHuellaBytes() {
		return huellaBytes;
	}

	public void setHuellaBytes(String huellaBytes) {
		this.huellaBytes = huellaBytes;
	}
}
