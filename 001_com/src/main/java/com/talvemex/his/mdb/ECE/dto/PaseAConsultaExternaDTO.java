/*
 * Mutable bean for one record: its private fields start null and are stored and returned as they
 * are by the accessors, with no validation. Besides ids and the expediente and resumen texts, it
 * carries creation and cancellation stamps as java.sql.Timestamp, with the users usCreacion and
 * usAnulacion. It also holds the names nombreUC and nombreUA and a motivo text next to the numeric
 * motivoAnulacionId. A fechaApertura and fechaCierre pair is held as java.util.Date.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Date;

/**
 * Only the implicit no-argument constructor exists, so fields are filled by setters in any order.
 */
public class PaseAConsultaExternaDTO {

	private String eventoId;
	private String expediente;
	private Integer formatoId;
	private String hospitalId;
	private Integer motivoAnulacionId;
	private String notaAclaratoria;
	private String pacienteId;
	private String resumen;
	private Timestamp tsCreacion;
	private String usCreacion;
	private Timestamp tsAnulacion;
	private String usAnulacion;
	/**
	 * Boxed Integer status that may be null; the class does not tie it to whether tsAnulacion or
	 * usAnulacion are set.
	 */
	private Integer estatus;
	private String nombreUC;
	private String nombreUA;
	/**
	 * motivo is a String kept apart from motivoAnulacionId; neither setter updates the other.
	 */
	private String motivo;
	private Date fechaApertura;
	/**
	 * Nothing here checks that fechaCierre follows fechaApertura. Both Date objects are shared
	 * with the caller rather than copied.
	 */
	private Date fechaCierre;

	public String getEventoId() {
		return eventoId;
	}

	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}

	public String getExpediente() {
		return expediente;
	}

	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public String getNotaAclaratoria() {
		return notaAclaratoria;
	}

	public void setNotaAclaratoria(String notaAclaratoria) {
		this.notaAclaratoria = notaAclaratoria;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getResumen() {
		return resumen;
	}

	public void setResumen(String resumen) {
		this.resumen = resumen;
	}

	public Timestamp getTsCreacion() {
		return tsCreacion;
	}

	public void setTsCreacion(Timestamp tsCreacion) {
		this.tsCreacion = tsCreacion;
	}

	public String getUsCreacion() {
		return usCreacion;
	}

	public void setUsCreacion(String usCreacion) {
		this.usCreacion = usCreacion;
	}

	public Timestamp getTsAnulacion() {
		return tsAnulacion;
	}

	public void setTsAnulacion(Timestamp tsAnulacion) {
		this.tsAnulacion = tsAnulacion;
	}

	public String getUsAnulacion() {
		return usAnulacion;
	}

	public void setUsAnulacion(String usAnulacion) {
		this.usAnulacion = usAnulacion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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
}
