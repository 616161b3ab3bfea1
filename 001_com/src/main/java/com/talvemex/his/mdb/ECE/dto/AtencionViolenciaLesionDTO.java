/*
 * Mutable bean with no logic that gathers one attention form with related lists and display data.
 * It holds form identifiers and content, patient and event numbers, four lists of records from the
 * Core dto package, annulment and audit data with full names for the creating and deleting users,
 * and single summary strings for allergies and chronic entries. Getters return the stored objects
 * and lists themselves, and setters store their arguments unchecked, so a caller that changes a
 * returned list changes the bean. Every field starts null, lists included, so callers must check
 * for null before iterating.
 */
package com.talvemex.his.mdb.ECE.dto;

import com.talvemex.his.mdb.Core.dto.AdminTratamientoFarmaDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

public class AtencionViolenciaLesionDTO {

	/**
	 * Each of the four List fields keeps whatever list its setter received. If that list is
	 * unmodifiable, adding through the getter throws UnsupportedOperationException.
	 */
	private List<AdminTratamientoFarmaDTO> adminTratamientoFarmaDTO;
	private String cedulaP;
	private String condiciones;
	/**
	 * datos holds the form content as one String. Nothing here parses or validates it, so any
	 * structure inside it is up to the code that fills and reads it.
	 */
	private String datos;
	private List<DiagnosticoDiscapacidadDTO> diagnosticoDiscapacidadDTO;
	private String episodioId;
	private String escolaridadP;
	private Integer especialidadId;
	/**
	 * Identifiers come in two forms: eventoId, pacienteId and episodioId are strings, while
	 * pacEventoId, pacPacienteId and evento are Integers. The bean does not relate them, so each
	 * must be filled separately.
	 */
	private String eventoId;
	/**
	 * firma and condiciones are plain strings with no format enforced, and the bean does not check
	 * that they are present.
	 */
	private String firma;
	private Integer formatoId;
	/**
	 * horaAtencion is a java.sql.Timestamp, while fechaApertura and fechaCierre below are
	 * java.util.Date. All three are mutable and shared with callers.
	 */
	private Timestamp horaAtencion;
	private String hospitalId;
	/**
	 * ingresoUrgencias, sexoId, especialidadId, profesionalId and estatus are boxed Integers, so
	 * null means unset, and unboxing a null throws NullPointerException.
	 */
	private Integer ingresoUrgencias;
	/**
	 * motivoAnulacionId holds the number and motivoAnulacion holds the text. Nothing ties them
	 * together, so setting one leaves the other unchanged.
	 */
	private Integer motivoAnulacionId;
	private String noEvento;
	private String nombreE;
	private String nombreU;
	private String notaAclaratoria;
	private List<PacAntecedentesCronicosDTO> pacAntecedentesCronicosDTO;
	private List<PacAntecedentesDTO> pacAntecedentesDTO;
	private Integer pacEventoId;
	private Integer pacPacienteId;
	private String pacienteId;
	private Integer profesionalId;
	private Integer sexoId;
	private Date fechaApertura;
	private Date fechaCierre;
	private String motivoAnulacion;
	private Timestamp tsCreacion;
	private String usCreacion;
	/**
	 * nombreCompletoUC and nombreCompletoUE are separate strings beside usCreacion and
	 * usEliminacion, and the bean never derives one from the other.
	 */
	private String nombreCompletoUC;
	private Timestamp tsEliminacion;
	private String usEliminacion;
	private String nombreCompletoUE;
	private Integer evento;
	/**
	 * alergias and cronicos are single strings, the same shape that AlergiasDTO and
	 * CronicosPersonalesDTO hold per formatoId. pacAntecedentesCronicosDTO carries a list instead,
	 * and the bean lets the string and the list be set independently.
	 */
	private String alergias;
	private String cronicos;
	/**
	 * Unlike the other form DTOs here, this bean has no formatoEstatusId, so estatus is its only
	 * status number.
	 */
	private Integer estatus;
	/**
	 * tipoPersonal is text while profesionalId is a number, and the bean does not link them.
	 */
	private String tipoPersonal;
	/**
	 * curp is stored exactly as given, with no length or format check.
	 */
	private String curp;

	/**
	 * Returns the list instance held by the bean, or null if the setter was never called.
	 */
	public List<AdminTratamientoFarmaDTO> getAdminTratamientoFarmaDTO() {
		return adminTratamientoFarmaDTO;
	}

	public void setAdminTratamientoFarmaDTO(List<AdminTratamientoFarmaDTO> adminTratamientoFarmaDTO) {
		this.adminTratamientoFarmaDTO = adminTratamientoFarmaDTO;
	}

	public String getCedulaP() {
		return cedulaP;
	}

	public void setCedulaP(String cedulaP) {
		this.cedulaP = cedulaP;
	}

	public String getCondiciones() {
		return condiciones;
	}

	public void setCondiciones(String condiciones) {
		this.condiciones = condiciones;
	}

	public String getDatos() {
		return datos;
	}

	public void setDatos(String datos) {
		this.datos = datos;
	}

	public List<DiagnosticoDiscapacidadDTO> getDiagnosticoDiscapacidadDTO() {
		return diagnosticoDiscapacidadDTO;
	}

	public void setDiagnosticoDiscapacidadDTO(List<DiagnosticoDiscapacidadDTO> diagnosticoDiscapacidadDTO) {
		this.diagnosticoDiscapacidadDTO = diagnosticoDiscapacidadDTO;
	}

	public String getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(String episodioId) {
		this.episodioId = episodioId;
	}

	public String getEscolaridadP() {
		return escolaridadP;
	}

	public void setEscolaridadP(String escolaridadP) {
		this.escolaridadP = escolaridadP;
	}

	public Integer getEspecialidadId() {
		return especialidadId;
	}

	public void setEspecialidadId(Integer especialidadId) {
		this.especialidadId = especialidadId;
	}

	public String getEventoId() {
		return eventoId;
	}

	public void setEventoId(String eventoId) {
		this.eventoId = eventoId;
	}

	public String getFirma() {
		return firma;
	}

	public void setFirma(String firma) {
		this.firma = firma;
	}

	public Integer getFormatoId() {
		return formatoId;
	}

	public void setFormatoId(Integer formatoId) {
		this.formatoId = formatoId;
	}

	public Timestamp getHoraAtencion() {
		return horaAtencion;
	}

	public void setHoraAtencion(Timestamp horaAtencion) {
		this.horaAtencion = horaAtencion;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getIngresoUrgencias() {
		return ingresoUrgencias;
	}

	public void setIngresoUrgencias(Integer ingresoUrgencias) {
		this.ingresoUrgencias = ingresoUrgencias;
	}

	public Integer getMotivoAnulacionId() {
		return motivoAnulacionId;
	}

	public void setMotivoAnulacionId(Integer motivoAnulacionId) {
		this.motivoAnulacionId = motivoAnulacionId;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}

	public String getNombreE() {
		return nombreE;
	}

	public void setNombreE(String nombreE) {
		this.nombreE = nombreE;
	}

	public String getNombreU() {
		return nombreU;
	}

	public void setNombreU(String nombreU) {
		this.nombreU = nombreU;
	}

	public String getNotaAclaratoria() {
		return notaAclaratoria;
	}

	public void setNotaAclaratoria(String notaAclaratoria) {
		this.notaAclaratoria = notaAclaratoria;
	}

	public List<PacAntecedentesCronicosDTO> getPacAntecedentesCronicosDTO() {
		return pacAntecedentesCronicosDTO;
	}

	public void setPacAntecedentesCronicosDTO(List<PacAntecedentesCronicosDTO> pacAntecedentesCronicosDTO) {
		this.pacAntecedentesCronicosDTO = pacAntecedentesCronicosDTO;
	}

	public List<PacAntecedentesDTO> getPacAntecedentesDTO() {
		return pacAntecedentesDTO;
	}

	public void setPacAntecedentesDTO(List<PacAntecedentesDTO> pacAntecedentesDTO) {
		this.pacAntecedentesDTO = pacAntecedentesDTO;
	}

	public Integer getPacEventoId() {
		return pacEventoId;
	}

	public void setPacEventoId(Integer pacEventoId) {
		this.pacEventoId = pacEventoId;
	}

	public Integer getPacPacienteId() {
		return pacPacienteId;
	}

	public void setPacPacienteId(Integer pacPacienteId) {
		this.pacPacienteId = pacPacienteId;
	}

	public String getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(String pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getProfesionalId() {
		return profesionalId;
	}

	public void setProfesionalId(Integer profesionalId) {
		this.profesionalId = profesionalId;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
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

	public String getMotivoAnulacion() {
		return motivoAnulacion;
	}

	public void setMotivoAnulacion(String motivoAnulacion) {
		this.motivoAnulacion = motivoAnulacion;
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

	public String getNombreCompletoUC() {
		return nombreCompletoUC;
	}

	public void setNombreCompletoUC(String nombreCompletoUC) {
		this.nombreCompletoUC = nombreCompletoUC;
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

	public String getNombreCompletoUE() {
		return nombreCompletoUE;
	}

	public void setNombreCompletoUE(String nombreCompletoUE) {
		this.nombreCompletoUE = nombreCompletoUE;
	}

	public Integer getEvento() {
		return evento;
	}

	public void setEvento(Integer evento) {
		this.evento = evento;
	}

	public String getAlergias() {
		return alergias;
	}

	public void setAlergias(String alergias) {
		this.alergias = alergias;
	}

	public String getCronicos() {
		return cronicos;
	}

	public void setCronicos(String cronicos) {
		this.cronicos = cronicos;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getTipoPersonal() {
		return tipoPersonal;
	}

	public void setTipoPersonal(String tipoPersonal) {
		this.tipoPersonal = tipoPersonal;
	}

	public String getCurp() {
		return curp;
	}

	public void setCurp(String curp) {
		this.curp = curp;
	}
}
