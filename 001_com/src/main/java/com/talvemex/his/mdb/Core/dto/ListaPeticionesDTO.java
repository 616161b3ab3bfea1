/*
 * Holds one row of a request listing as a plain mutable bean. It carries identifiers, patient and
 * professional name parts, dates, status and service labels, referral values and answer text,
 * almost all exposed through getter and setter pairs that read or write a single field. Three
 * getters instead build a full name on each call by joining a given name with paternal and
 * maternal surnames, so their results follow whatever parts were set last. No method calls
 * another, no call order is required, and every field, Integer and Date ones included, stays null
 * until its setter runs.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class ListaPeticionesDTO {
	
	/**
	 * urgente is a String rather than a boolean, so whatever value the caller sets is passed
	 * through unchanged and nothing in this class interprets it.
	 */
	private String urgente;
	
	/**
	 * Integer fields such as this one are null until set, so a caller that unboxes an unset getter
	 * result into an int gets a NullPointerException.
	 */
	private Integer cie10Id;
	/**
	 * Date getters return the very instance stored in the field, and setters store the caller's
	 * instance, so changing a Date on either side also changes the value this object reports.
	 */
	private Date fechaRegistro;
	private Date fechaModificacion;
	private String usuarioModificacion;
	public String getUrgente() {
		return urgente;
	}
	public void setUrgente(String urgente) {
		this.urgente = urgente;
	}
	public Integer getCie10Id() {
		return cie10Id;
	}
	public void setCie10Id(Integer cie10Id) {
		this.cie10Id = cie10Id;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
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
	public Integer getTipoPruebaId() {
		return tipoPruebaId;
	}
	public void setTipoPruebaId(Integer tipoPruebaId) {
		this.tipoPruebaId = tipoPruebaId;
	}
	public Integer getTipoEventoId() {
		return tipoEventoId;
	}
	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}
	private Integer tipoPruebaId;
	private Integer tipoEventoId;
	/**
	 * Stored as plain text like any other field; this class neither builds nor reads it beyond its
	 * accessor pair.
	 */
	private String sql;
	
	private Integer admProfSaludGralId;
	public String getFechaRespuesta() {
		return fechaRespuesta;
	}
	public void setFechaRespuesta(String fechaRespuesta) {
		this.fechaRespuesta = fechaRespuesta;
	}
	public String getEquipo() {
		return equipo;
	}
	public void setEquipo(String equipo) {
		this.equipo = equipo;
	}
	public String getCveDiagnostico() {
		return cveDiagnostico;
	}
	public void setCveDiagnostico(String cveDiagnostico) {
		this.cveDiagnostico = cveDiagnostico;
	}
	public String getDatosClinicos() {
		return datosClinicos;
	}
	public void setDatosClinicos(String datosClinicos) {
		this.datosClinicos = datosClinicos;
	}
	public String getMotivo() {
		return motivo;
	}
	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}
	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}


	/**
	 * Unlike fechaRegistro, fechaSolicitud and the other Date fields, this response date is held
	 * as a String, so its format is whatever the setter received and any comparison or sorting on
	 * it is textual.
	 */
	private String fechaRespuesta;
	private String equipo ;
	private String cveDiagnostico;
	private String datosClinicos;
	private String motivo;
	private Date fechaNacimiento;
	
	public String getRespuestaInter() {
		return respuestaInter;
	}
	public void setRespuestaInter(String respuestaInter) {
		this.respuestaInter = respuestaInter;
	}
	public Integer getServicioEspecialidadId() {
		return servicioEspecialidadId;
	}
	public void setServicioEspecialidadId(Integer servicioEspecialidadId) {
		this.servicioEspecialidadId = servicioEspecialidadId;
	}
	public Integer getEstatusPeticionClinicaId() {
		return estatusPeticionClinicaId;
	}
	public void setEstatusPeticionClinicaId(Integer estatusPeticionClinicaId) {
		this.estatusPeticionClinicaId = estatusPeticionClinicaId;
	}
	public Integer getServBasicoId() {
		return servBasicoId;
	}
	public void setServBasicoId(Integer servBasicoId) {
		this.servBasicoId = servBasicoId;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public Integer getPeticionId() {
		return peticionId;
	}
	public void setPeticionId(Integer peticionId) {
		this.peticionId = peticionId;
	}
	public String getNoPeticion() {
		return noPeticion;
	}
	public void setNoPeticion(String noPeticion) {
		this.noPeticion = noPeticion;
	}
	public String getTipoPeticion() {
		return tipoPeticion;
	}
	public void setTipoPeticion(String tipoPeticion) {
		this.tipoPeticion = tipoPeticion;
	}
	public Integer getPrioridad() {
		return prioridad;
	}
	public void setPrioridad(Integer prioridad) {
		this.prioridad = prioridad;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getPaterno() {
		return paterno;
	}
	public void setPaterno(String paterno) {
		this.paterno = paterno;
	}
	public String getMaterno() {
		return materno;
	}
	public void setMaterno(String materno) {
		this.materno = materno;
	}
	/**
	 * Builds the name on each call and never returns null. The name appears only when nombre is
	 * present, paterno is appended only after nombre, and materno only when paterno is present
	 * too. For example, nombre "N", paterno "P" and materno "M" give "N P M"; with paterno null
	 * the result is just "N" even though materno is set; with nombre null it is the empty string
	 * whatever the surnames hold.
	 */
	public String getNombreCompleto() {
		String aux = "";
		if(nombre!= null){
			aux = nombre;
			if(paterno != null){
				aux += " " + paterno;
				if(materno != null){
					aux += " " + materno;
				}
			}
		}
		return aux;
	}
	public void setNombreCompleto(String nombreCompleto) {
		this.nombreCompleto = nombreCompleto;
	}
	public String getNoExpediente() {
		return noExpediente;
	}
	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}
	public Date getFechaSolicitud() {
		return fechaSolicitud;
	}
	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}
	public Date getFechaSugerida() {
		return fechaSugerida;
	}
	public void setFechaSugerida(Date fechaSugerida) {
		this.fechaSugerida = fechaSugerida;
	}
	public String getNombreProf() {
		return nombreProf;
	}
	public void setNombreProf(String nombreProf) {
		this.nombreProf = nombreProf;
	}
	public String getPaternoProf() {
		return paternoProf;
	}
	public void setPaternoProf(String paternoProf) {
		this.paternoProf = paternoProf;
	}
	public String getMaternoProf() {
		return maternoProf;
	}
	public void setMaternoProf(String maternoProf) {
		this.maternoProf = maternoProf;
	}
	/**
	 * Applies the same nested rule as getNombreCompleto to nombreProf, paternoProf and
	 * maternoProf. A professional with no paternal surname therefore shows only the given name.
	 * For example, nombreProf "N", paternoProf "P" and maternoProf null give "N P".
	 */
	public String getNombreCompletoProf() {
		String aux = "";
		if(nombreProf != null){
			aux = nombreProf;
			if(paternoProf != null){
				aux += " " + paternoProf;
				if(maternoProf != null){
					aux += " " + maternoProf;
				}
			}
		}
		return aux;
	}
	public String getNombreProfS() {
		return nombreProfS;
	}
	public void setNombreProfS(String nombreProfS) {
		this.nombreProfS = nombreProfS;
	}
	public String getPaternoProfS() {
		return paternoProfS;
	}
	public void setPaternoProfS(String paternoProfS) {
		this.paternoProfS = paternoProfS;
	}
	public String getMaternoProfS() {
		return maternoProfS;
	}
	public void setMaternoProfS(String maternoProfS) {
		this.maternoProfS = maternoProfS;
	}
	/**
	 * Third copy of the same joining rule, over the S-suffixed name parts. A change to the joining
	 * format has to be made in all three name getters to keep them consistent. With all three
	 * parts null the result is "".
	 */
	public String getNombreCompletoProfS() {
		String aux = "";
		if(nombreProfS != null){
			aux = nombreProfS;
			if(paternoProfS != null){
				aux += " " + paternoProfS;
				if(maternoProfS != null){
					aux += " " + maternoProfS;
				}
			}
		}
		return aux;
	}
	public void setNombreCompletoProfS(String nombreCompletoProfS) {
		this.nombreCompletoProfS = nombreCompletoProfS;
	}
	public void setNombreCompletoProf(String nombreCompletoProf) {
		this.nombreCompletoProf = nombreCompletoProf;
	}
	public String getServicioEspecialidad() {
		return servicioEspecialidad;
	}
	public void setServicioEspecialidad(String servicioEspecialidad) {
		this.servicioEspecialidad = servicioEspecialidad;
	}
	public String getNombreConsultorio() {
		return nombreConsultorio;
	}
	public void setNombreConsultorio(String nombreConsultorio) {
		this.nombreConsultorio = nombreConsultorio;
	}
	public String getSala() {
		return sala;
	}
	public void setSala(String sala) {
		this.sala = sala;
	}
	public String getUnidadTratamiento() {
		return unidadTratamiento;
	}
	public void setUnidadTratamiento(String unidadTratamiento) {
		this.unidadTratamiento = unidadTratamiento;
	}
	public String getUnidadMedica() {
		return unidadMedica;
	}
	public void setUnidadMedica(String unidadMedica) {
		this.unidadMedica = unidadMedica;
	}
	public String getTipoEvento() {
		return tipoEvento;
	}
	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public String getEstatus() {
		return estatus;
	}
	public void setEstatus(String estatus) {
		this.estatus = estatus;
	}
	public String getTipoPrueba() {
		return tipoPrueba;
	}
	public void setTipoPrueba(String tipoPrueba) {
		this.tipoPrueba = tipoPrueba;
	}
	private String respuestaInter;
	private Integer pacienteId;
	private Integer peticionId;
	private String noPeticion;
	private String tipoPeticion;
	private Integer tPeticionId;
	private Integer prioridad;
	private String nombre;
	private String paterno;
	private String materno;
	private String nombreCompleto;
	private String noExpediente;
	private Date fechaSolicitud;
	private Date fechaSugerida;
	private String nombreProf;
	private String paternoProf;
	private String maternoProf;
	private String nombreCompletoProf;
	private String nombreProfS;
	private String paternoProfS;
	private String maternoProfS;
	private String nombreCompletoProfS;
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	/**
	 * The accessor is spelled getFechafin to match the field fechafin, so the bean property is
	 * fechafin rather than fechaFin, and any code that binds by property name must use that
	 * spelling.
	 */
	public Date getFechafin() {
		return fechafin;
	}
	public void setFechafin(Date fechafin) {
		this.fechafin = fechafin;
	}
	/**
	 * servicioEspecialidad, servicioEspecialidadSTE and servicioEspecialidadId are three
	 * independent fields; setting one leaves the other two unchanged, so callers must keep them in
	 * agreement.
	 */
	private String servicioEspecialidad;
	private String servicioEspecialidadSTE;
	public String getServicioEspecialidadSTE() {
		return servicioEspecialidadSTE;
	}
	public void setServicioEspecialidadSTE(String servicioEspecialidadSTE) {
		this.servicioEspecialidadSTE = servicioEspecialidadSTE;
	}
	private String usuarioRegistro;
	private String nombreConsultorio;
	private String sala;
	private String unidadTratamiento;
	private String unidadMedica;
	private String tipoEvento;
	private Integer eventoId;
	private String estatus;
	private String tipoPrueba;
	/**
	 * No check keeps fechaInicio before fechafin; both are stored exactly as given, and either may
	 * stay null while the other is set.
	 */
	private Date fechaInicio;
	private Date fechafin;
	private Integer servBasicoId;
	private Integer estatusPeticionClinicaId;
	private Integer servicioEspecialidadId;
	/**
	 * Held separately from nombreProfSolicitado; setting one does not update the other, so callers
	 * must set both when the displayed name should match the stored value.
	 */
	private Integer profesionalSolicitado;
	private String nombreProfSolicitado;
	/**
	 * The ref-prefixed fields declared here hold six Integer values and two String texts. Each is
	 * stored and returned exactly as given, with no check that they are set together or agree with
	 * the matching non-ref fields, such as servicioEspecialidadId.
	 */
	private Integer refProfesional;
	private Integer refServEspecialidad;
	private Integer refTipoUnidad;
	private Integer refDatosUnidad;
	private Integer refTipoTraslado;
	private Integer refMotivo;
	private String refResumenClinica;
	private String refObservaciones;
	/**
	 * The accessor pair gettPeticionId and settPeticionId keeps the field's lowercase t after get
	 * and set. Renaming either method changes the property name seen by code that resolves
	 * accessors by name.
	 */
	public Integer gettPeticionId() {
		return tPeticionId;
	}
	public void settPeticionId(Integer tPeticionId) {
		this.tPeticionId = tPeticionId;
	}
	public Integer getProfesionalSolicitado() {
		return profesionalSolicitado;
	}
	public void setProfesionalSolicitado(Integer profesionalSolicitado) {
		this.profesionalSolicitado = profesionalSolicitado;
	}
	public Integer getRefProfesional() {
		return refProfesional;
	}
	public void setRefProfesional(Integer refProfesional) {
		this.refProfesional = refProfesional;
	}
	public Integer getRefServEspecialidad() {
		return refServEspecialidad;
	}
	public void setRefServEspecialidad(Integer refServEspecialidad) {
		this.refServEspecialidad = refServEspecialidad;
	}
	public Integer getRefTipoUnidad() {
		return refTipoUnidad;
	}
	public void setRefTipoUnidad(Integer refTipoUnidad) {
		this.refTipoUnidad = refTipoUnidad;
	}
	public Integer getRefDatosUnidad() {
		return refDatosUnidad;
	}
	public void setRefDatosUnidad(Integer refDatosUnidad) {
		this.refDatosUnidad = refDatosUnidad;
	}
	public Integer getRefTipoTraslado() {
		return refTipoTraslado;
	}
	public void setRefTipoTraslado(Integer refTipoTraslado) {
		this.refTipoTraslado = refTipoTraslado;
	}
	public Integer getRefMotivo() {
		return refMotivo;
	}
	public void setRefMotivo(Integer refMotivo) {
		this.refMotivo = refMotivo;
	}
	public String getRefResumenClinica() {
		return refResumenClinica;
	}
	public void setRefResumenClinica(String refResumenClinica) {
		this.refResumenClinica = refResumenClinica;
	}
	public String getRefObservaciones() {
		return refObservaciones;
	}
	public void setRefObservaciones(String refObservaciones) {
		this.refObservaciones = refObservaciones;
	}
	public String getRefMotivoDescripcion() {
		return refMotivoDescripcion;
	}
	public void setRefMotivoDescripcion(String refMotivoDescripcion) {
		this.refMotivoDescripcion = refMotivoDescripcion;
	}
	public String getRespuestaGral() {
		return respuestaGral;
	}
	public void setRespuestaGral(String respuestaGral) {
		this.respuestaGral = respuestaGral;
	}
	public String getProfesionalRes() {
		return profesionalRes;
	}
	public void setProfesionalRes(String profesionalRes) {
		this.profesionalRes = profesionalRes;
	}
	public String getDiagnostico() {
		return diagnostico;
	}
	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	/**
	 * refMotivoDescripcion is text kept apart from the Integer refMotivo; neither setter touches
	 * the other field, so a description can be present without a matching value, or the reverse.
	 */
	private String refMotivoDescripcion;
	private String respuestaGral;
	private String profesionalRes;
	private String diagnostico;
	public String getNombreProfSolicitado() {
		return nombreProfSolicitado;
	}
	public void setNombreProfSolicitado(String nombreProfSolicitado) {
		this.nombreProfSolicitado = nombreProfSolicitado;
	}
	
}
