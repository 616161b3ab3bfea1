/*
 * Holds one row of an emergency-consultation report in twenty-three private fields with matching
 * getters and setters. The fields cover identifiers, patient identity, residence, urgency details,
 * discharge outcome and several summary text columns. There is no logic: every value starts null
 * and is stored and returned exactly as given. The three other date-like fields are held as
 * preformatted Strings, while fecha_registro alone is a java.util.Date.
 */
package com.talvemex.his.mdb.CEX.dto;

import java.util.Date;

public class ReporteHojaURGconsultaDTO {

	/**
	 * Field and accessor names mix snake_case and camelCase. Bean tools derive property names from
	 * the accessors, so getEvento_id gives evento_id and getEntidadResidencia gives
	 * entidadResidencia, and any mapper must use those exact forms.
	 */
	private Integer evento_id;
	private String fecha_hora_registro_evento;
	private String fecha_hora_alta_medica;
	private String nombre_paciente;
	private String primer_apellido_paciente;
	private String segundo_apellido_paciente;
	private String curp;
	private String fecha_nacimiento;
	/**
	 * edad is stored separately from fecha_nacimiento and is never computed from it, so the two
	 * values can disagree.
	 */
	private Integer edad;
	private String sexo;
	private String entidadResidencia;
	private String municipioResidencia;
	private String dereohoHabiencia;
	private String tipo_urgencia;
	private String motivo_urgencia;
	private String tipo_Cama;
	private String destino_egreso;
	/**
	 * Because this number is held as a String, leading zeros or letters are kept intact. It
	 * remains null unless its setter is called.
	 */
	private String numero_certificado_defuncion;
	/**
	 * diagnosticos_alta_medica, procedimientos, medicos and medicamentos_solu each hold a single
	 * String even though their names are plural. This class does no splitting of them.
	 */
	private String diagnosticos_alta_medica;
	private String procedimientos;
	private String medicos;
	private String medicamentos_solu;
	private Date fecha_registro;

	public Integer getEvento_id() {
		return evento_id;
	}

	public void setEvento_id(Integer evento_id) {
		this.evento_id = evento_id;
	}

	public String getFecha_hora_registro_evento() {
		return fecha_hora_registro_evento;
	}

	public void setFecha_hora_registro_evento(String fecha_hora_registro_evento) {
		this.fecha_hora_registro_evento = fecha_hora_registro_evento;
	}

	public String getFecha_hora_alta_medica() {
		return fecha_hora_alta_medica;
	}

	public void setFecha_hora_alta_medica(String fecha_hora_alta_medica) {
		this.fecha_hora_alta_medica = fecha_hora_alta_medica;
	}

	public String getNombre_paciente() {
		return nombre_paciente;
	}

	public void setNombre_paciente(String nombre_paciente) {
		this.nombre_paciente = nombre_paciente;
	}

	public String getPrimer_apellido_paciente() {
		return primer_apellido_paciente;
	}

	public void setPrimer_apellido_paciente(String primer_apellido_paciente) {
		this.primer_apellido_paciente = primer_apellido_paciente;
	}

	public String getSegundo_apellido_paciente() {
		return segundo_apellido_paciente;
	}

	public void setSegundo_apellido_paciente(String segundo_apellido_paciente) {
		this.segundo_apellido_paciente = segundo_apellido_paciente;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}

	public String getFecha_nacimiento() {
		return fecha_nacimiento;
	}

	public void setFecha_nacimiento(String fecha_nacimiento) {
		this.fecha_nacimiento = fecha_nacimiento;
	}

	public Integer getEdad() {
		return edad;
	}

	public void setEdad(Integer edad) {
		this.edad = edad;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public String getEntidadResidencia() {
		return entidadResidencia;
	}

	public void setEntidadResidencia(String entidadResidencia) {
		this.entidadResidencia = entidadResidencia;
	}

	public String getMunicipioResidencia() {
		return municipioResidencia;
	}

	public void setMunicipioResidencia(String municipioResidencia) {
		this.municipioResidencia = municipioResidencia;
	}

	public String getDereohoHabiencia() {
		return dereohoHabiencia;
	}

	public void setDereohoHabiencia(String dereohoHabiencia) {
		this.dereohoHabiencia = dereohoHabiencia;
	}

	public String getTipo_urgencia() {
		return tipo_urgencia;
	}

	public void setTipo_urgencia(String tipo_urgencia) {
		this.tipo_urgencia = tipo_urgencia;
	}

	public String getMotivo_urgencia() {
		return motivo_urgencia;
	}

	public void setMotivo_urgencia(String motivo_urgencia) {
		this.motivo_urgencia = motivo_urgencia;
	}

	/**
	 * This accessor keeps the capital C, so the derived bean property name is tipo_Cama.
	 */
	public String getTipo_Cama() {
		return tipo_Cama;
	}

	public void setTipo_Cama(String tipo_Cama) {
		this.tipo_Cama = tipo_Cama;
	}

	public String getDestino_egreso() {
		return destino_egreso;
	}

	public void setDestino_egreso(String destino_egreso) {
		this.destino_egreso = destino_egreso;
	}

	public String getNumero_certificado_defuncion() {
		return numero_certificado_defuncion;
	}

	public void setNumero_certificado_defuncion(String numero_certificado_defuncion) {
		this.numero_certificado_defuncion = numero_certificado_defuncion;
	}

	public String getDiagnosticos_alta_medica() {
		return diagnosticos_alta_medica;
	}

	public void setDiagnosticos_alta_medica(String diagnosticos_alta_medica) {
		this.diagnosticos_alta_medica = diagnosticos_alta_medica;
	}

	public String getProcedimientos() {
		return procedimientos;
	}

	public void setProcedimientos(String procedimientos) {
		this.procedimientos = procedimientos;
	}

	public String getMedicos() {
		return medicos;
	}

	public void setMedicos(String medicos) {
		this.medicos = medicos;
	}

	public String getMedicamentos_solu() {
		return medicamentos_solu;
	}

	public void setMedicamentos_solu(String medicamentos_solu) {
		this.medicamentos_solu = medicamentos_solu;
	}

	public Date getFecha_registro() {
		return fecha_registro;
	}

	/**
	 * The caller's Date object is stored by reference, so changes made to it later also show
	 * through getFecha_registro.
	 */
	public void setFecha_registro(Date fecha_registro) {
		this.fecha_registro = fecha_registro;
	}
}
