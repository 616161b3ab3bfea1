/*
 * Holds one expediente entry for a patient as a mutable bean, with NuevoExpediente as a factory
 * that fills a fresh entry with registration data. The factory stamps the current time and the
 * current Spring Security user name, and sets both counters to 0. It leaves expedienteId,
 * servicioEspRegistro, servicioEspModificacion, ubicacionId and nombreTipoExpediente unset. The
 * other members are plain getter and setter pairs with no validation.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

import org.springframework.security.core.context.SecurityContextHolder;

public class PacExpedienteDTO {

	/**
	 * SQL text carried with the data; the class stores and returns it without building or running
	 * it.
	 */
	private String sql;
	
	private Integer pacienteId;
	private Integer expedienteId;
	private String noExpediente;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer servicioEspRegistro;
	private Date fechaModificacion;
	private String usuarioModificacion;
	private Integer servicioEspModificacion;
	/**
	 * Boxed counters that are null on a bare new object, but NuevoExpediente sets both to 0.
	 */
	private Integer dias;
	private Integer noPeticion;
	private Integer tipoExpedienteId;
	private Integer ubicacionId;
	private String nombreTipoExpediente;
	private Integer hospitalId;
	
	private Integer ubicacionExpedienteId;
	private Integer estatusExpedienteId;
	private Integer servicioEspecialidadId;
	/**
	 * Kept separate from servicioEspecialidadId; NuevoExpediente explicitly sets this one to null.
	 */
	private Integer servicioEspecialidadId2;
	
	
	
	
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	/**
	 * Builds a new entry from its arguments. The int idPaciente and idHospital are autoboxed into
	 * Integer fields, and the Integer arguments are stored as given and may be null. For example,
	 * NuevoExpediente(15, "A-1", 2, 7, 3, 1, 4) yields pacienteId 15, hospitalId 4,
	 * tipoExpedienteId 2, servicioEspecialidadId 7, ubicacionExpedienteId 3, estatusExpedienteId
	 * 1, dias 0 and noPeticion 0.
	 */
	public static  PacExpedienteDTO NuevoExpediente(int idPaciente , String noExpediente ,Integer  tipoExpediente ,Integer servEspecialidadRegistro   , Integer ubicacionExpediente , Integer estatusExpediente, int  idHospital){
		
		PacExpedienteDTO obj  =  new PacExpedienteDTO();
		
		obj.setPacienteId(idPaciente);
		obj.setHospitalId(idHospital);
		obj.setNoExpediente(noExpediente);
		obj.setTipoExpedienteId(tipoExpediente);
		// The registration service argument goes into servicioEspecialidadId; servicioEspRegistro
		// is not set here and stays null.
		obj.setServicioEspecialidadId(servEspecialidadRegistro);
		// new Date() captures the JVM clock at the moment of the call.
		obj.setFechaRegistro(new Date());
		// Needs an Authentication in the current thread's security context. When
		// getAuthentication() returns null, as it does with no authenticated user, getName()
		// throws NullPointerException and no object is returned.
		obj.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		// Explicitly null, the same as on a fresh object, so the new entry carries no modification
		// data.
		obj.setFechaModificacion(null);
		obj.setUsuarioModificacion(null);
		obj.setDias(0);
		obj.setNoPeticion(0);
		obj.setUbicacionExpedienteId(ubicacionExpediente);
		obj.setEstatusExpedienteId(estatusExpediente);
		obj.setServicioEspecialidadId2(null);
				
		return obj;
		
	}
	public Integer getServicioEspecialidadId2() {
		return servicioEspecialidadId2;
	}
	public void setServicioEspecialidadId2(Integer servicioEspecialidadId2) {
		this.servicioEspecialidadId2 = servicioEspecialidadId2;
	}
	public Integer getUbicacionExpedienteId() {
		return ubicacionExpedienteId;
	}
	public void setUbicacionExpedienteId(Integer ubicacionExpedienteId) {
		this.ubicacionExpedienteId = ubicacionExpedienteId;
	}
	public Integer getEstatusExpedienteId() {
		return estatusExpedienteId;
	}
	public void setEstatusExpedienteId(Integer estatusExpedienteId) {
		this.estatusExpedienteId = estatusExpedienteId;
	}
	public Integer getServicioEspecialidadId() {
		return servicioEspecialidadId;
	}
	public void setServicioEspecialidadId(Integer servicioEspecialidadId) {
		this.servicioEspecialidadId = servicioEspecialidadId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public Integer getExpedienteId() {
		return expedienteId;
	}
	public void setExpedienteId(Integer expedienteId) {
		this.expedienteId = expedienteId;
	}
	public String getNoExpediente() {
		return noExpediente;
	}
	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public Integer getServicioEspRegistro() {
		return servicioEspRegistro;
	}
	public void setServicioEspRegistro(Integer servicioEspRegistro) {
		this.servicioEspRegistro = servicioEspRegistro;
	}
	public Date getFechaModificacion() {
		return fechaModificacion;
	}
	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
	public String getUsuarioModificacion() {
		return usuarioModificacion;
	}
	public void setUsuarioModificacion(String usuarioModificacion) {
		this.usuarioModificacion = usuarioModificacion;
	}
	public Integer getServicioEspModificacion() {
		return servicioEspModificacion;
	}
	public void setServicioEspModificacion(Integer servicioEspModificacion) {
		this.servicioEspModificacion = servicioEspModificacion;
	}
	public Integer getDias() {
		return dias;
	}
	public void setDias(Integer dias) {
		this.dias = dias;
	}
	public Integer getNoPeticion() {
		return noPeticion;
	}
	public void setNoPeticion(Integer noPeticion) {
		this.noPeticion = noPeticion;
	}
	public Integer getUbicacionId() {
		return ubicacionId;
	}
	public void setUbicacionId(Integer ubicacionId) {
		this.ubicacionId = ubicacionId;
	}
	public Integer getTipoExpedienteId() {
		return tipoExpedienteId;
	}
	public void setTipoExpedienteId(Integer tipoExpedienteId) {
		this.tipoExpedienteId = tipoExpedienteId;
	}
	public String getNombreTipoExpediente() {
		return nombreTipoExpediente;
	}
	public void setNombreTipoExpediente(String nombreTipoExpediente) {
		this.nombreTipoExpediente = nombreTipoExpediente;
	}
	
	
	
}
