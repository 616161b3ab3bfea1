package com.talvemex.his.mdb.ECE.dto;

import java.util.Date;

/**
 * Unlike the Timestamp-based holders, times here are java.util.Date. The removal pair is
 * tsAnulacion/usAnulacion rather than tsEliminacion/usEliminacion, and there is no episodioId.
 */
public class FormConInfDTO{

	private Integer formatoId;

	private String eventoId;

	private String pacienteId;

	private String hospitalId;

	/**
	 * procedimiento and firma are plain Strings here, while FormConcentimientoInformadoDTO holds
	 * both as maps. Copying between the two needs a conversion.
	 */
	private String procedimiento;

	private String firma;

	private Integer motivoAnulacionId;
	
	/**
	 * Boxed, so an unset estatus reads as null rather than zero. Unboxing it without a check
	 * throws.
	 */
	private Integer estatus;

	private String notaAclaratoria;

	private Date tsCreacion;

	private String usCreacion;

	private Date tsAnulacion;

	private String usAnulacion;

	public Integer getFormatoId()
	{
		return formatoId;
	}

	public void setFormatoId( Integer formatoId )
	{
		this.formatoId = formatoId;
	}

	public String getEventoId() {
		return eventoId;
	}

	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	/**
	 * 
	 * @return
	 * 		The procedimiento
	 */
	public String getProcedimiento() {
		return procedimiento;
	}

	/**
	 * 
	 * @param procedimiento
	 * 		The procedimiento
	 */
	public void setProcedimiento(String procedimiento) {
		this.procedimiento = procedimiento;
	}

	/**
	 * 
	 * @return
	 * 		The firma
	 */
	public String getFirma() {
		return firma;
	}

	/**
	 * 
	 * @param firma
	 * 		The firma
	 */
	public void setFirma(String firma) {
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
	public Date getTsCreacion() {
		return tsCreacion;
	}

	/**
	 * 
	 * @param tsCreacion
	 * 		The tsCreacion
	 */
	public void setTsCreacion(Date tsCreacion) {
		// The Date is stored by reference, so changes to the caller's object appear here too.
		// tsAnulacion behaves the same way.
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
	public Date getTsAnulacion() {
		return tsAnulacion;
	}

	/**
	 * 
	 * @param tsAnulacion
	 * 		The tsAnulacion
	 */
	public void setTsAnulacion(Date tsAnulacion) {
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

}
