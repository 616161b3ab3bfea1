/*
 * Carries one triage record of an emergency admission between layers: who registered it, put it in
 * progress, attended it and annulled it, a Date for each of those steps, the location fields and a
 * list of alerts. Related data appear both as plain identifiers (eventoId, MotivoAnulaTriageId)
 * and as embedded DTOs (pacEventoDTO, nomCatMotivoAnulacionTriageDTO), and no setter updates the
 * other form. Every member is a plain field with a get/set pair, so all start null and nothing is
 * validated. The Dates and the alert list are shared with callers by reference.
 */
package com.talvemex.his.mdb.URG.dto;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import java.util.Date;
import java.util.List;

public class UrgIngresoTriageDTO {

	private Integer eventoId;
	private Date fechaAtendido;
	/**
	 * idConsultorio and idPaciente put id first, while the other fields end in Id; code that maps
	 * values by name has to use these exact spellings.
	 */
	private Integer idConsultorio;
	private Integer idPaciente;
	private Integer servEspecialidadId;
	/**
	 * Independent of the estatus field further down; setting one leaves the other unchanged.
	 */
	private Integer estatusIngresoTriageId;
	/**
	 * Stored as free text; the class does not parse or compare versions.
	 */
	private String triageVersion;
	private Date fechaRegistro;
	/**
	 * fechaAnulacion, usuarioAnulacion, MotivoAnulaTriageId and nomCatMotivoAnulacionTriageDTO
	 * have separate setters, and nothing here requires them to be filled together.
	 */
	private Date fechaAnulacion;
	private Date fechaEnCurso;
	private String usuarioAnulacion;
	private String usuarioAtendido;
	private String usuarioEnCurso;
	private String motivo;
	private String usuarioRegistro;
	private PacEventoDTO pacEventoDTO;
	/**
	 * This field name starts with a capital letter, but its accessors are getMotivoAnulaTriageId
	 * and setMotivoAnulaTriageId like the others; only code that reads the field itself by
	 * reflection sees the capitalised name.
	 */
	private Integer MotivoAnulaTriageId;
	private Integer urgIngresoTriageId;
	/**
	 * NomCatMotivoAnulacionTriageDTO needs no import because it is declared in this same package.
	 */
	private NomCatMotivoAnulacionTriageDTO nomCatMotivoAnulacionTriageDTO;
	/**
	 * tipoDerivacionId and descripcionDerivacion are set separately, so the text is not derived
	 * from the identifier.
	 */
	private Integer tipoDerivacionId;
	private String descripcionDerivacion;
	/**
	 * fechaFin and fechaInicio are not checked against each other; a fechaFin earlier than
	 * fechaInicio is stored as given.
	 */
	private Date fechaFin;
	private Date fechaInicio;
	private Integer unidadTratamientoId;
	/**
	 * ubicacion and nombreUbicacion are Strings while tipoUbicacion is an Integer; all three are
	 * filled independently.
	 */
	private String ubicacion;
	private String nombreUbicacion;
	private Integer tipoUbicacion;
	private String salaHabitacion;
	private String unidad;
	/**
	 * The accessors are gettSH/settSH and gettU/settU, keeping the field's lowercase first letter
	 * after get and set; callers must use these exact method names.
	 */
	private String tSH;
	private String tU;
	/**
	 * May be null rather than an empty list when never set, so callers that loop over it need a
	 * null check first.
	 */
	private List<AdmAlertasDTO> listaAlertas;
	private Integer estatus;
	/**
	 * The same field name and type appear in UrgIngresoDTO; nothing in this class fetches or
	 * checks the value.
	 */
	private Integer urgIngresoId;
	private String tipoTriage;

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Date getFechaAtendido() {
		return fechaAtendido;
	}

	public void setFechaAtendido(Date fechaAtendido) {
		this.fechaAtendido = fechaAtendido;
	}

	public Integer getIdConsultorio() {
		return idConsultorio;
	}

	public void setIdConsultorio(Integer idConsultorio) {
		this.idConsultorio = idConsultorio;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getEstatusIngresoTriageId() {
		return estatusIngresoTriageId;
	}

	public void setEstatusIngresoTriageId(Integer estatusIngresoTriageId) {
		this.estatusIngresoTriageId = estatusIngresoTriageId;
	}

	public String getTriageVersion() {
		return triageVersion;
	}

	public void setTriageVersion(String triageVersion) {
		this.triageVersion = triageVersion;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public Date getFechaEnCurso() {
		return fechaEnCurso;
	}

	public void setFechaEnCurso(Date fechaEnCurso) {
		this.fechaEnCurso = fechaEnCurso;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getUsuarioAtendido() {
		return usuarioAtendido;
	}

	public void setUsuarioAtendido(String usuarioAtendido) {
		this.usuarioAtendido = usuarioAtendido;
	}

	public String getUsuarioEnCurso() {
		return usuarioEnCurso;
	}

	public void setUsuarioEnCurso(String usuarioEnCurso) {
		this.usuarioEnCurso = usuarioEnCurso;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Integer getMotivoAnulaTriageId() {
		return MotivoAnulaTriageId;
	}

	/**
	 * The this prefix is required because the parameter has the same name as the field; without it
	 * the assignment would only set the parameter to itself.
	 */
	public void setMotivoAnulaTriageId(Integer MotivoAnulaTriageId) {
		this.MotivoAnulaTriageId = MotivoAnulaTriageId;
	}

	public Integer getUrgIngresoTriageId() {
		return urgIngresoTriageId;
	}

	public void setUrgIngresoTriageId(Integer urgIngresoTriageId) {
		this.urgIngresoTriageId = urgIngresoTriageId;
	}

	public NomCatMotivoAnulacionTriageDTO getNomCatMotivoAnulacionTriageDTO() {
		return nomCatMotivoAnulacionTriageDTO;
	}

	public void setNomCatMotivoAnulacionTriageDTO(NomCatMotivoAnulacionTriageDTO nomCatMotivoAnulacionTriageDTO) {
		this.nomCatMotivoAnulacionTriageDTO = nomCatMotivoAnulacionTriageDTO;
	}

	public Integer getTipoDerivacionId() {
		return tipoDerivacionId;
	}

	public void setTipoDerivacionId(Integer tipoDerivacionId) {
		this.tipoDerivacionId = tipoDerivacionId;
	}

	public String getDescripcionDerivacion() {
		return descripcionDerivacion;
	}

	public void setDescripcionDerivacion(String descripcionDerivacion) {
		this.descripcionDerivacion = descripcionDerivacion;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}

	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public String getNombreUbicacion() {
		return nombreUbicacion;
	}

	public void setNombreUbicacion(String nombreUbicacion) {
		this.nombreUbicacion = nombreUbicacion;
	}

	public Integer getTipoUbicacion() {
		return tipoUbicacion;
	}

	public void setTipoUbicacion(Integer tipoUbicacion) {
		this.tipoUbicacion = tipoUbicacion;
	}

	public String getSalaHabitacion() {
		return salaHabitacion;
	}

	public void setSalaHabitacion(String salaHabitacion) {
		this.salaHabitacion = salaHabitacion;
	}

	public String getUnidad() {
		return unidad;
	}

	public void setUnidad(String unidad) {
		this.unidad = unidad;
	}

	public String gettSH() {
		return tSH;
	}

	public void settSH(String tSH) {
		this.tSH = tSH;
	}

	public String gettU() {
		return tU;
	}

	public void settU(String tU) {
		this.tU = tU;
	}

	public List<AdmAlertasDTO> getListaAlertas() {
		return listaAlertas;
	}

	/**
	 * Stores the caller's list object itself, so items later added or removed through the caller's
	 * reference also show up here.
	 */
	public void setListaAlertas(List<AdmAlertasDTO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getUrgIngresoId() {
		return urgIngresoId;
	}

	public void setUrgIngresoId(Integer urgIngresoId) {
		this.urgIngresoId = urgIngresoId;
	}

	public String getTipoTriage() {
		return tipoTriage;
	}

	public void setTipoTriage(String tipoTriage) {
		this.tipoTriage = tipoTriage;
	}
}
