/*
 * Holds one output row of an injury report sheet. Every column is kept as text except the numeric
 * lesionId.
 */
package com.talvemex.his.mdb.CEX.dto;

public class ReporteHojaLesionesDTO {

	private Integer lesionId;
	private String paciente;
	/**
	 * fechaHora is a String, so any date formatting must happen before it is set. The class does
	 * no parsing or checking of it.
	 */
	private String fechaHora;
	private String clave;
	private String diagnostico;
	private String fecha_registro_sistema;

	public Integer getLesionId() {
		return lesionId;
	}

	public void setLesionId(Integer lesionId) {
		this.lesionId = lesionId;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public String getFechaHora() {
		return fechaHora;
	}

	public void setFechaHora(String fechaHora) {
		this.fechaHora = fechaHora;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	/**
	 * The accessors keep the underscore form, so JavaBeans introspection sees the property as
	 * fecha_registro_sistema, not as a camel-case name.
	 */
	public String getFecha_registro_sistema() {
		return fecha_registro_sistema;
	}

	public void setFecha_registro_sistema(String fecha_registro_sistema) {
		this.fecha_registro_sistema = fecha_registro_sistema;
	}
}
