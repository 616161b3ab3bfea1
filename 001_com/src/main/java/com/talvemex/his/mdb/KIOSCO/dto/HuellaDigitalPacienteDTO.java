/*
 * Groups an integer idPaciente, an integer idHuella and a list of Base64 strings in a mutable
 * bean; unlike the other DTOs here, it is not Serializable.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

import java.util.List;

public class HuellaDigitalPacienteDTO {

	private Integer idPaciente;
	private Integer idHuella;
	private List<String> huellasBase64;
	
	public HuellaDigitalPacienteDTO() {
	}
	public Integer getIdPaciente() {
		return idPaciente;
	}
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public Integer getIdHuella() {
		return idHuella;
	}
	public void setIdHuella(Integer idHuella) {
		this.idHuella = idHuella;
	}
	public List<String> getHuellasBase64() {
		return huellasBase64;
	}
	/**
	 * Keeps the caller's list reference, so later edits to that list show through this object.
	 */
	public void setHuellasBase64(List<String> huellasBase64) {
		this.huellasBase64 = huellasBase64;
	}
	
}
