/*
 * Carries a patient id and an X_AUTH_TOKEN string together as one mutable bean, with no validation
 * on either field.
 */
package com.talvemex.his.mdb.intercambio.dto;

public class DatosPacienteDTO {
	private Integer pacienteId;
	private String X_AUTH_TOKEN;

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getX_AUTH_TOKEN() {
		return X_AUTH_TOKEN;
	}

	public void setX_AUTH_TOKEN(String x_AUTH_TOKEN) {
		X_AUTH_TOKEN = x_AUTH_TOKEN;
	}
	
	

}
