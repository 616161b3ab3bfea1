/*
 * Carries one form record between layers as a plain mutable bean. Every field starts null, and
 * each setter stores its argument unchanged, with no checks, defaults or conversions. Beyond the
 * identifier, content and audit fields it shares with FormPruebaFagerstromDTO and FormSpppmsDTO,
 * it adds noEvento, horaAtencion and a list of PacProcedimientoEventoDTO. No method reads another
 * field, so setters may be called in any order. equals and hashCode come from Object, so two
 * instances holding equal values still compare unequal.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;

import java.sql.Timestamp;
import java.util.List;

public class FormNotaInterconsultaDTO {
	/**
	 * Boxed Integer, so an unset value reads as null rather than 0; unboxing it into an int while
	 * unset throws NullPointerException.
	 */
	private Integer formatoId;
	/**
	 * Kept apart from the String eventoId below; nothing here derives one from the other, so a
	 * caller that needs both must set both.
	 */
	private Integer noEvento;
	private String eventoId;
	private String hospitalId;
	private String pacienteId;
	private String episodioId;
	private String datos;
	private String firma;
	private String condiciones;
	private Integer motivoAnulacionId;
	private String notaAclaratoria;
	/**
	 * Audit pair for creation, with a matching pair for deletion further down; this class never
	 * fills either pair itself.
	 */
	private Timestamp tsCreacion;
	private String usCreacion;
	private Timestamp tsEliminacion;
	private Timestamp horaAtencion;
	private String usEliminacion;
	private Integer formatoEstatusId;
	/**
	 * Holds the exact List passed to the setter, and the getter returns that same reference, so
	 * adding to the returned list changes this DTO; the value is null, not empty, until set.
	 */
	private List<PacProcedimientoEventoDTO> pacProcedimientoEventos;
	
	
	public Integer getNoEvento() {
		return noEvento;
	}
	public void setNoEvento(Integer noEvento) {
		this.noEvento = noEvento;
	}
	public Timestamp getHoraAtencion() {
		return horaAtencion;
	}
	public void setHoraAtencion(Timestamp horaAtencion) {
		this.horaAtencion = horaAtencion;
	}
	public List<PacProcedimientoEventoDTO> getPacProcedimientoEventos() {
		return pacProcedimientoEventos;
	}
	public void setPacProcedimientoEventos(List<PacProcedimientoEventoDTO> pacProcedimientoEventos) {
		this.pacProcedimientoEventos = pacProcedimientoEventos;
	}
	public Integer getFormatoId() {
		return formatoId;
	}
	
	
	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}
	public String getEventoId() {
		return eventoId;
	}
	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}
	public String getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}
	public String getEpisodioId() {
		return episodioId;
	}
	public void setEpisodioId(String episodioId) {
		this.episodioId = episodioId;
	}
	public String getDatos() {
		return datos;
	}
	public void setDatos(String datos) {
		this.datos = datos;
	}
	public String getFirma() {
		return firma;
	}
	public void setFirma(String firma) {
		this.firma = firma;
	}
	public String getCondiciones() {
		return condiciones;
	}
	public void setCondiciones(String condiciones) {
		this.condiciones = condiciones;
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
	public Timestamp getTsEliminacion() {
		return tsEliminacion;
	}
	public void setTsEliminacion(Timestamp tsEliminacion) {
		this.tsEliminacion = tsEliminacion;
	}
	public String getUsEliminacion() {
		return usEliminacion;
	}
	public void setUsEliminacion(String usEliminacion) {
		this.usEliminacion = usEliminacion;
	}
	public Integer getFormatoEstatusId() {
		return formatoEstatusId;
	}
	public void setFormatoEstatusId(Integer formatoEstatusId) {
		this.formatoEstatusId = formatoEstatusId;
	}
}
