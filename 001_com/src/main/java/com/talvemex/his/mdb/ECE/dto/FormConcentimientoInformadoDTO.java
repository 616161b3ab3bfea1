/*
 * Carries one form record together with patient and episode details shown alongside it, as a
 * mutable bean with no constructor logic, validation or copying. Every field starts null. Setters
 * store references as given and getters return the same objects. procedimiento and firma are
 * untyped Map<String, Object> payloads rather than Strings, so their structure is whatever the
 * producer puts in them. Several fields come in id-and-text pairs, such as pacienteId and paciente
 * or motivoAnulacionId and motivo, and nothing keeps the members of a pair consistent.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Date;
import java.util.Map;

public class FormConcentimientoInformadoDTO {

	private Integer formatoId;
	private String eventoId;
	private String pacienteId;
	private String paciente;
	/**
	 * The map is kept by reference and its values are typed only as Object, so readers must cast
	 * each value and a missing key simply yields null from get.
	 */
	private Map<String, Object> procedimiento;
	/**
	 * Like procedimiento, an open map whose keys and value types are set only by convention
	 * between the code that writes it and the code that reads it.
	 */
	private Map<String, Object> firma;
	private Integer motivoAnulacionId;
	/**
	 * Independent of motivoAnulacionId: setting one never updates the other, so the two can
	 * disagree.
	 */
	private String motivo;
	private Integer estatus;
	private String notaAclaratoria;
	/**
	 * java.sql.Timestamp, which extends java.util.Date but also keeps nanoseconds, unlike the
	 * plain Date fields fechaApertura, fechaCierre and fechaNacimiento.
	 */
	private Timestamp tsCreacion;
	private String usCreacion;
	private Timestamp tsAnulacion;
	private String usAnulacion;
	/**
	 * Nothing checks that fechaCierre is after fechaApertura, and either can be null while the
	 * other is set.
	 */
	private Date fechaApertura;
	private Date fechaCierre;
	private String nombreUC;
	private String nombreUA;
	private String sexo;
	private String cama;
	private String numero;
	private String medico;
	private Date fechaNacimiento;
	private String hospitalId;
	
	/**
	 * 
	 * @return
	 * 		The cama
	 */
	public String getCama() {
		return cama;
	}
	
	/**
	 * 
	 * @param cama
	 * 		The cama
	 */
	public void setCama(String cama) {
		this.cama = cama;
	}
	/**
	 * 
	 * @return
	 * 		The formatoId
	 */
	public Integer getFormatoId() {
		return formatoId;
	}
	/**
	 * 
	 * @param formatoId
	 * 		The formatoId
	 */
	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	/**
	 * 
	 * @return
	 * 		The eventoId
	 */
	public String getEventoId() {
		return eventoId;
	}

	/**
	 * 
	 * @param eventoId
	 * 		The eventoId
	 */
	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}

	/**
	 * 
	 * @return
	 * 		The pacienteId
	 */
	public String getPacienteId() {
		return pacienteId;
	}

	/**
	 * 
	 * @param pacienteId
	 * 		The pacienteId
	 */
	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	/**
	 * 
	 * @return
	 * 		The procedimiento
	 */
	public Map<String, Object> getProcedimiento() {
		// Hands out the stored map itself, so a caller that puts entries into it changes this
		// record's procedimiento.
		return procedimiento;
	}

	/**
	 * 
	 * @param procedimiento
	 * 		The procedimiento
	 */
	public void setProcedimiento(Map<String, Object> procedimiento) {
		// Stores the caller's map without copying, so edits the caller makes to that map
		// afterwards are visible through getProcedimiento.
		this.procedimiento = procedimiento;
	}

	/**
	 * 
	 * @return
	 * 		The firma
	 */
	public Map<String, Object> getFirma() {
		return firma;
	}

	/**
	 * 
	 * @param firma
	 * 		The firma
	 */
	public void setFirma(Map<String, Object> firma) {
		this.firma = firma;
	}

	/**
	 * 
	 * @return
	 * 		The motivoAnulacionId
	 */
	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	/**
	 * 
	 * @param motivoAnulacionId
	 * 		The motivoAnulacionId
	 */
	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	/**
	 * 
	 * @return
	 * 		The estatus
	 */
	public Integer getEstatus() {
		return estatus;
	}

	/**
	 * 
	 * @param estatus
	 * 		The estatus
	 */
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	/**
	 * 
	 * @return
	 * 		The notaAclaratoria
	 */
	public String getNotaAclaratoria() {
		return notaAclaratoria;
	}

	/**
	 * 
	 * @param notaAclaratoria
	 * 		The notaAclaratoria
	 */
	public void setNotaAclaratoria(String notaAclaratoria) {
		this.notaAclaratoria = notaAclaratoria;
	}

	/**
	 * 
	 * @return
	 * 		The tsCreacion
	 */
	public Timestamp getTsCreacion() {
		return tsCreacion;
	}

	/**
	 * 
	 * @param tsCreacion
	 * 		The tsCreacion
	 */
	public void setTsCreacion(Timestamp tsCreacion) {
		this.tsCreacion = tsCreacion;
	}

	/**
	 * 
	 * @return
	 * 		The usCreacion
	 */
	public String getUsCreacion() {
		return usCreacion;
	}

	/**
	 * 
	 * @param usCreacion
	 * 		The usCreacion
	 */
	public void setUsCreacion(String usCreacion) {
		this.usCreacion = usCreacion;
	}

	/**
	 * 
	 * @return
	 * 		The tsAnulacion
	 */
	public Timestamp getTsAnulacion() {
		// Returns the stored Timestamp instance, which stays null until setTsAnulacion is called.
		return tsAnulacion;
	}

	/**
	 * 
	 * @param tsAnulacion
	 * 		The tsAnulacion
	 */
	public void setTsAnulacion(Timestamp tsAnulacion) {
		this.tsAnulacion = tsAnulacion;
	}

	/**
	 * 
	 * @return
	 * 		The usAnulacion
	 */
	public String getUsAnulacion() {
		return usAnulacion;
	}

	/**
	 * 
	 * @param usAnulacion
	 * 		The usAnulacion
	 */
	public void setUsAnulacion(String usAnulacion) {
		this.usAnulacion = usAnulacion;
	}

	public String getNombreUC() {
		return nombreUC;
	}

	public void setNombreUC(String nombreUC) {
		this.nombreUC = nombreUC;
	}

	public String getNombreUA() {
		return nombreUA;
	}

	public void setNombreUA(String nombreUA) {
		this.nombreUA = nombreUA;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	/**
	 * Returns the same mutable Date that was set, so calling setTime on the result changes this
	 * record.
	 */
	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	/**
	 * Free text kept separately from the numeric motivoAnulacionId. Reading one tells nothing
	 * about whether the other was set.
	 */
	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public Date getFechaApertura() {
		return fechaApertura;
	}

	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Date getFechaCierre() {
		return fechaCierre;
	}

	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	/**
	 * Independent of pacienteId, so a record can carry a name that does not match the id, or one
	 * without the other.
	 */
	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
	}

	/**
	 * Plain String with no format check. It is null unless setHospitalId was called, because no
	 * constructor or other setter fills it.
	 */
	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	
}
