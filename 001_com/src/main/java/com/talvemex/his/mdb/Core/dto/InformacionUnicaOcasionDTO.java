/*
 * Holds three groups of person data, suffixed Registro, Anulacion and Asignacion, each as separate
 * nombre, paterno and materno strings plus a Date, along with motivoAnulacion as text. For each
 * group, a getNombreCompleto method builds a display string on every call from the current name
 * parts, so the parts can be set in any order before it is read. The Date fields are
 * java.util.Date references stored and returned as is, and every field is null until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class InformacionUnicaOcasionDTO {
	private String nombreRegistro;
	private String paternoRegistro;
	private String maternoRegistro;
	private Date fechaRegistro;
	private String nombreCompletoRegistro;
	private String nombreAnulacion;
	private String paternoAnulacion;
	private String maternoAnulacion;
	private Date fechaAnulacion;
	private String nombreCompletoAnulacion;
	private String motivoAnulacion;
	private String nombreAsignacion;
	private String paternoAsignacion;
	private String maternoAsignacion;
	private Date fechaAsignacion;
	private String nombreCompletoAsiganacion;
	
	public String getNombreRegistro() {
		return nombreRegistro;
	}
	public void setNombreRegistro(String nombreRegistro) {
		this.nombreRegistro = nombreRegistro;
	}
	public String getPaternoRegistro() {
		return paternoRegistro;
	}
	public void setPaternoRegistro(String paternoRegistro) {
		this.paternoRegistro = paternoRegistro;
	}
	public String getMaternoRegistro() {
		return maternoRegistro;
	}
	public void setMaternoRegistro(String maternoRegistro) {
		this.maternoRegistro = maternoRegistro;
	}
	/**
	 * Returns the stored Date itself, not a copy, so a caller that mutates it changes this DTO's
	 * value too.
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fecha_registro) {
		this.fechaRegistro = fecha_registro;
	}
	/**
	 * Joins the parts with single spaces, adding each part only when the one before it is present.
	 * For example, nombre "A", paterno "B", materno "C" gives "A B C". Nombre "A", paterno null,
	 * materno "C" gives just "A", because materno is checked only inside the paterno branch.
	 */
	public String getNombreCompletoRegistro() {
		String aux ="";
		if(nombreRegistro!=null){
			aux=nombreRegistro;
			if(paternoRegistro!=null){
				aux = aux + " " + paternoRegistro;
				if(maternoRegistro!=null){
					aux = aux + " " + maternoRegistro;
				}
			}
		}
		// Never null: when nombreRegistro is null the result is the empty string, whatever the
		// other parts hold.
		return aux;
	}
	public void setNombreCompletoRegistro(String nombreCompletoRegistro) {
		this.nombreCompletoRegistro = nombreCompletoRegistro;
	}
	public String getNombreAnulacion() {
		return nombreAnulacion;
	}
	public void setNombreAnulacion(String nombreAnulacion) {
		this.nombreAnulacion = nombreAnulacion;
	}
	public String getPaternoAnulacion() {
		return paternoAnulacion;
	}
	public void setPaternoAnulacion(String paternoAnulacion) {
		this.paternoAnulacion = paternoAnulacion;
	}
	public String getMaternoAnulacion() {
		return maternoAnulacion;
	}
	public void setMaternoAnulacion(String maternoAnulacion) {
		this.maternoAnulacion = maternoAnulacion;
	}
	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}
	public void setFechaAnulacion(Date fecha_anulacion) {
		this.fechaAnulacion = fecha_anulacion;
	}
	/**
	 * Same chaining as the Registro version. An empty but non-null nombreAnulacion still passes
	 * the null check, so nombre "" with paterno "B" yields " B" with a leading space.
	 */
	public String getNombreCompletoAnulacion() {
		String aux ="";
		if(nombreAnulacion!=null){
			aux=nombreAnulacion;
			if(paternoAnulacion!=null){
				aux = aux + " " + paternoAnulacion;
				if(maternoAnulacion!=null){
					aux = aux + " " + maternoAnulacion;
				}
			}
		}
		return aux;
	}
	public void setNombreCompletoAnulacion(String nombreCompletoAnulacion) {
		this.nombreCompletoAnulacion = nombreCompletoAnulacion;
	}
	/**
	 * Plain text, unlike the Integer motivoAnulacionId in the form DTOs; nothing here maps one to
	 * the other.
	 */
	public String getMotivoAnulacion() {
		return motivoAnulacion;
	}
	public void setMotivoAnulacion(String motivo_anulacion) {
		this.motivoAnulacion = motivo_anulacion;
	}
	public String getNombreAsignacion() {
		return nombreAsignacion;
	}
	public void setNombreAsignacion(String nombreAsignacion) {
		this.nombreAsignacion = nombreAsignacion;
	}
	public String getPaternoAsignacion() {
		return paternoAsignacion;
	}
	public void setPaternoAsignacion(String paternoAsignacion) {
		this.paternoAsignacion = paternoAsignacion;
	}
	public String getMaternoAsignacion() {
		return maternoAsignacion;
	}
	public void setMaternoAsignacion(String maternoAsignacion) {
		this.maternoAsignacion = maternoAsignacion;
	}
	public Date getFechaAsignacion() {
		return fechaAsignacion;
	}
	public void setFechaAsignacion(Date fecha_asignacion) {
		this.fechaAsignacion = fecha_asignacion;
	}
	/**
	 * Same rule again for the Asignacion parts: only nombre, nombre plus paterno, or all three are
	 * ever joined. No trimming is done, so parts that carry their own spaces keep them in the
	 * result.
	 */
	public String getNombreCompletoAsiganacion() {
		String aux ="";
		if(nombreAsignacion!=null){
			aux=nombreAsignacion;
			if(paternoAsignacion!=null){
				aux = aux + " " + paternoAsignacion;
				if(maternoAsignacion!=null){
					aux = aux + " " + maternoAsignacion;
				}
			}
		}
		return aux;
	}
	public void setNombreCompletoAsiganacion(String nombreCompletoAsiganacion) {
		this.nombreCompletoAsiganacion = nombreCompletoAsiganacion;
	}
	
	

}
