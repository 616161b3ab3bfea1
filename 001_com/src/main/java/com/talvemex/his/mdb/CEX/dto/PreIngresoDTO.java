/*
 * Mutable data holder for one pre-admission record. It holds catalog ids, three risk flags,
 * scheduling and registration dates, and free text. It also carries display names filled from
 * other catalogs, plus search-filter fields (a query code and a date range). Callers fill and read
 * it through plain getters and setters that do no validation or copying. Every field is a
 * reference type with no initializer, so each one starts as null. Three derived methods join name
 * parts into a full name for the patient, the admitting professional and the requesting
 * professional.
 */
package com.talvemex.his.mdb.CEX.dto;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * Has only the implicit no-argument constructor, so instances are built empty and filled field by
 * field through setters, which suits Jackson binding as used on fechaNacimiento.
 */
public class PreIngresoDTO {
	/**
	 * Integer wrappers rather than int let an unset id stay null, so code reading these can tell
	 * "not given" from a real value of zero.
	 */
	private Integer idPreIngreso;
	private Integer idPaciente;
	private Integer idPrioridad;
	private Integer idMotivo;
	private Integer idTipoIngreso; //del catalogo del paciente
	private Integer idProcedencia;
	private Integer idEstatusPreIngreso;
	private Integer idServEspSolicita; //del catalogo de Servicios_especialidad
	/**
	 * Holds the requesting professional's id, while the name parts of that same role are the
	 * nombre/apellido...Solicitante fields below.
	 */
	private Integer idProfesionalSolicita;
	private Integer idServEspIngreso; //del catalogo de Servicios_especialidad
	/**
	 * Admitting professional's id; the matching name parts are the ...ProfesionalIngr fields read
	 * by getNombreCompletoIngr.
	 */
	private Integer idProfesionalIngreso;
	private Integer idDiagnostico;
	private Integer idSexo;
	private Integer servicioTratanteId; //Catalogo de servicios_tratantes
	
	/**
	 * Boolean wrappers give three states: true, false, or null when the flag was never set, so
	 * unboxing a getter result into a boolean throws NullPointerException when it is null.
	 */
	private Boolean riesgoCaida;
	private Boolean riesgoAlergia;
	private Boolean riesgoInfeccion;
	
	/**
	 * Dates are stored and returned as the same object with no copy, so a caller that mutates a
	 * Date it got from a getter changes this DTO as well.
	 */
	private Date fechaPrevista;
	private Date fechaRegistro;
	private String observaciones;
	private String usuarioRegistro;
	/**
	 * Free-text counterparts to the catalog ids: a service or professional given as text instead
	 * of an id.
	 */
	private String servEspExterno; //servicio o especialidad
	private String profesionalExterno; //profesional y su cargo
	
	/**
	 * Name parts read only by getNombreCompleto, which stops at the first null part.
	 */
	private String nombrePaciente;
	private String primerApellidoPaciente;
	private String segundoApellidoPaciente;
	
	private String nombreProfesional;
	private String nombreServicioEspecialidad;
	private String nombreEstatus;
	/**
	 * Name parts read only by getNombreCompletoIngr.
	 */
	private String nombreProfesionalIngr;
	private String primerApellidoProfesionalIngr;
	private String segundoApellidoProfesionalIngr;
	private String nombreServicioEspIngr;
	private String expedientePaciente;
	private String nombreMotivo;
	/**
	 * Name parts read only by getNombreCompletoSolicitante; the getters and setters keep the field
	 * spelling "Profesioanl", so a property-name binding must use that spelling too.
	 */
	private String nombreProfesionalSolicitante;
	private String primerApellidoProfesioanlSolicitante;
	private String segundoApellidoProfesioanlSolicitante;
	//datos del paciente
	private String prioridadNombre;
	private String tipoIngresoNombre;
	private String procedenciaNombre;
	private String servicioTratanteNombre;
	
	/**
	 * A String held apart from the Integer idServEspIngreso; nothing in this class keeps the two
	 * in step.
	 */
	private String serEspIngreso;
	
	//evento
	private Integer eventoId;
	private Integer hospitalId;
	
	private Integer externo;
	
	/**
	 * None of these three fields is read by any method in this class, so any link between them as
	 * a date filter lives in the code that sets and reads them.
	 */
	private Integer busquedaFechaRegistra;
	private Date fechaInicio;
	private Date fechaFinal;  
	
	/**
	 * Jackson writes and reads this Date as a "yyyy-MM-dd" string, so the time of day is dropped;
	 * no timezone is given, so Jackson's default (UTC) decides which calendar day a Date maps to.
	 */
	@JsonFormat(shape = JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	private Date fechaNacimiento;
	
	private String nombreDiagnostico;
	private String letraDiagnostico;
	
	/**
	 * Kept as a plain String with no check on its value here; whoever reads it decides what each
	 * code means.
	 */
	private String sql; //indica que codigo usar para buscar diferentes tipos de consultas
	
	
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public String getLetraDiagnostico() {
		return letraDiagnostico;
	}
	public void setLetraDiagnostico(String letraDiagnostico) {
		this.letraDiagnostico = letraDiagnostico;
	}
	public String getServicioTratanteNombre() {
		return servicioTratanteNombre;
	}
	
	public void setServicioTratanteNombre(String servicioTratanteNombre) {
		this.servicioTratanteNombre = servicioTratanteNombre;
	}
	public Integer getServicioTratanteId() {
		return servicioTratanteId;
	}
	public void setServicioTratanteId(Integer servicioTratanteId) {
		this.servicioTratanteId = servicioTratanteId;
	}
	public String getProcedenciaNombre() {
		return procedenciaNombre;
	}
	public void setProcedenciaNombre(String procedenciaNombre) {
		this.procedenciaNombre = procedenciaNombre;
	}
	public String getTipoIngresoNombre() {
		return tipoIngresoNombre;
	}
	public void setTipoIngresoNombre(String tipoIngresoNombre) {
		this.tipoIngresoNombre = tipoIngresoNombre;
	}
	public String getPrioridadNombre() {
		return prioridadNombre;
	}
	public void setPrioridadNombre(String prioridadNombre) {
		this.prioridadNombre = prioridadNombre;
	}
	public String getNombreProfesionalSolicitante() {
		return nombreProfesionalSolicitante;
	}
	public void setNombreProfesionalSolicitante(String nombreProfesionalSolicitante) {
		this.nombreProfesionalSolicitante = nombreProfesionalSolicitante;
	}
	public String getPrimerApellidoProfesioanlSolicitante() {
		return primerApellidoProfesioanlSolicitante;
	}
	public void setPrimerApellidoProfesioanlSolicitante(
			String primerApellidoProfesioanlSolicitante) {
		this.primerApellidoProfesioanlSolicitante = primerApellidoProfesioanlSolicitante;
	}
	public String getSegundoApellidoProfesioanlSolicitante() {
		return segundoApellidoProfesioanlSolicitante;
	}
	public void setSegundoApellidoProfesioanlSolicitante(
			String segundoApellidoProfesioanlSolicitante) {
		this.segundoApellidoProfesioanlSolicitante = segundoApellidoProfesioanlSolicitante;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombreMotivo() {
		return nombreMotivo;
	}
	public void setNombreMotivo(String nombreMotivo) {
		this.nombreMotivo = nombreMotivo;
	}
	public String getNombreDiagnostico() {
		return nombreDiagnostico;
	}
	public void setNombreDiagnostico(String nombreDiagnostico) {
		this.nombreDiagnostico = nombreDiagnostico;
	}
	public Date getFechaInicio() {
		return fechaInicio;
	}
	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}
	public Date getFechaFinal() {
		return fechaFinal;
	}
	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}
	public Integer getBusquedaFechaRegistra() {
		return busquedaFechaRegistra;
	}
	public void setBusquedaFechaRegistra(Integer busquedaFechaRegistra) {
		this.busquedaFechaRegistra = busquedaFechaRegistra;
	}
	public String getNombreServicioEspIngr() {
		return nombreServicioEspIngr;
	}
	public void setNombreServicioEspIngr(String nombreServicioEspIngr) {
		this.nombreServicioEspIngr = nombreServicioEspIngr;
	}
	public Integer getIdPreIngreso() {
		return idPreIngreso;
	}
	public void setIdPreIngreso(Integer idPreIngreso) {
		this.idPreIngreso = idPreIngreso;
	}
	public Integer getIdPaciente() {
		return idPaciente;
	}
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public Integer getIdPrioridad() {
		return idPrioridad;
	}
	public void setIdPrioridad(Integer idPrioridad) {
		this.idPrioridad = idPrioridad;
	}
	public Integer getIdMotivo() {
		return idMotivo;
	}
	public void setIdMotivo(Integer idMotivo) {
		this.idMotivo = idMotivo;
	}
	public Integer getIdTipoIngreso() {
		return idTipoIngreso;
	}
	public void setIdTipoIngreso(Integer idTipoIngreso) {
		this.idTipoIngreso = idTipoIngreso;
	}
	public Integer getIdProcedencia() {
		return idProcedencia;
	}
	public void setIdProcedencia(Integer idProcedencia) {
		this.idProcedencia = idProcedencia;
	}
	public Integer getIdEstatusPreIngreso() {
		return idEstatusPreIngreso;
	}
	public void setIdEstatusPreIngreso(Integer idEstatusPreIngreso) {
		this.idEstatusPreIngreso = idEstatusPreIngreso;
	}
	public Integer getIdServEspSolicita() {
		return idServEspSolicita;
	}
	public void setIdServEspSolicita(Integer idServEspSolicita) {
		this.idServEspSolicita = idServEspSolicita;
	}
	public Integer getIdProfesionalSolicita() {
		return idProfesionalSolicita;
	}
	public void setIdProfesionalSolicita(Integer idProfesionalSolicita) {
		this.idProfesionalSolicita = idProfesionalSolicita;
	}
	public Integer getIdServEspIngreso() {
		return idServEspIngreso;
	}
	public void setIdServEspIngreso(Integer idServEspIngreso) {
		this.idServEspIngreso = idServEspIngreso;
	}
	public Integer getIdProfesionalIngreso() {
		return idProfesionalIngreso;
	}
	public void setIdProfesionalIngreso(Integer idProfesionalIngreso) {
		this.idProfesionalIngreso = idProfesionalIngreso;
	}
	public Integer getIdDiagnostico() {
		return idDiagnostico;
	}
	public void setIdDiagnostico(Integer idDiagnostico) {
		this.idDiagnostico = idDiagnostico;
	}
	public Boolean getRiesgoCaida() {
		return riesgoCaida;
	}
	public void setRiesgoCaida(Boolean riesgoCaida) {
		this.riesgoCaida = riesgoCaida;
	}
	public Boolean getRiesgoAlergia() {
		return riesgoAlergia;
	}
	public void setRiesgoAlergia(Boolean riesgoAlergia) {
		this.riesgoAlergia = riesgoAlergia;
	}
	public Boolean getRiesgoInfeccion() {
		return riesgoInfeccion;
	}
	public void setRiesgoInfeccion(Boolean riesgoInfeccion) {
		this.riesgoInfeccion = riesgoInfeccion;
	}
	public Integer getExterno() {
		return externo;
	}
	public void setExterno(Integer externo) {
		this.externo = externo;
	}
	public Date getFechaPrevista() {
		return fechaPrevista;
	}
	public void setFechaPrevista(Date fechaPrevista) {
		this.fechaPrevista = fechaPrevista;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getObservaciones() {
		return observaciones;
	}
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public String getServEspExterno() {
		return servEspExterno;
	}
	public void setServEspExterno(String servEspExterno) {
		this.servEspExterno = servEspExterno;
	}
	public String getProfesionalExterno() {
		return profesionalExterno;
	}
	public void setProfesionalExterno(String profesionalExterno) {
		this.profesionalExterno = profesionalExterno;
	}
	public String getExpedientePaciente() {
		return expedientePaciente;
	}
	public void setExpedientePaciente(String expedientePaciente) {
		this.expedientePaciente = expedientePaciente;
	}
	public String getNombrePaciente() {
		return nombrePaciente;
	}
	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}
	public String getPrimerApellidoPaciente() {
		return primerApellidoPaciente;
	}
	public void setPrimerApellidoPaciente(String primerApellidoPaciente) {
		this.primerApellidoPaciente = primerApellidoPaciente;
	}
	public String getSegundoApellidoPaciente() {
		return segundoApellidoPaciente;
	}
	public void setSegundoApellidoPaciente(String segundoApellidoPaciente) {
		this.segundoApellidoPaciente = segundoApellidoPaciente;
	}
	
	/**
	 * Builds the patient's full name by adding each part only when every earlier part is present:
	 * with "Ana", "Ruiz", null it returns "Ana Ruiz", with "Ana", null, "Soto" it returns "Ana"
	 * (the second surname is skipped because the first is missing), and with a null first name it
	 * returns "" rather than null.
	 */
	public String getNombreCompleto(){
		// Starting from "" instead of null means callers never need a null check on the result.
		String aux = "";
		if(this.nombrePaciente != null){
			aux = this.nombrePaciente;
			if(this.primerApellidoPaciente != null){
				aux += " "+ this.primerApellidoPaciente;
				// Checked only inside the first-surname branch, so a second surname alone is never
				// shown.
				if(this.segundoApellidoPaciente != null)
					aux += " " + this.segundoApellidoPaciente;
			}
		}
		return aux;
	}

	
	public String getNombreProfesional() {
		return nombreProfesional;
	}
	public void setNombreProfesional(String nombreProfesional) {
		this.nombreProfesional = nombreProfesional;
	}
	public String getNombreServicioEspecialidad() {
		return nombreServicioEspecialidad;
	}
	public void setNombreServicioEspecialidad(String nombreServicioEspecialidad) {
		this.nombreServicioEspecialidad = nombreServicioEspecialidad;
	}
	public String getNombreEstatus() {
		return nombreEstatus;
	}
	public void setNombreEstatus(String nombreEstatus) {
		this.nombreEstatus = nombreEstatus;
	}
	
	public String getNombreProfesionalIngr() {
		return nombreProfesionalIngr;
	}
	public void setNombreProfesionalIngr(String nombreProfesionalIngr) {
		this.nombreProfesionalIngr = nombreProfesionalIngr;
	}
	
	public String getPrimerApellidoProfesionalIngr() {
		return primerApellidoProfesionalIngr;
	}
	public void setPrimerApellidoProfesionalIngr(
			String primerApellidoProfesionalIngr) {
		this.primerApellidoProfesionalIngr = primerApellidoProfesionalIngr;
	}
	public String getSegundoApellidoProfesionalIngr() {
		return segundoApellidoProfesionalIngr;
	}
	public void setSegundoApellidoProfesionalIngr(
			String segundoApellidoProfesionalIngr) {
		this.segundoApellidoProfesionalIngr = segundoApellidoProfesionalIngr;
	}
	
	/**
	 * Same nesting rule as getNombreCompleto applied to the admitting professional: "Luis",
	 * "Mora", "Paz" gives "Luis Mora Paz", and a null first surname cuts the result to "Luis" no
	 * matter what the second surname holds.
	 */
	public String getNombreCompletoIngr(){
		String aux = "";
		if(this.nombreProfesionalIngr != null){
			aux = this.nombreProfesionalIngr;
			if(this.primerApellidoProfesionalIngr != null){
				aux += " "+ this.primerApellidoProfesionalIngr;
				if(this.segundoApellidoProfesionalIngr != null)
					aux += " " + this.segundoApellidoProfesionalIngr;
			}
		}
		return aux;
	}
	/**
	 * Same rule for the requesting professional: "Eva", "Lara", null gives "Eva Lara", and a null
	 * first name gives "", so the result is never null.
	 */
	public String getNombreCompletoSolicitante(){
		String aux = "";
		if(this.nombreProfesionalSolicitante != null){
			aux = this.nombreProfesionalSolicitante;
			if(this.primerApellidoProfesioanlSolicitante != null){
				aux += " "+ this.primerApellidoProfesioanlSolicitante;
				if(this.segundoApellidoProfesioanlSolicitante != null)
					aux += " " + this.segundoApellidoProfesioanlSolicitante;
			}
		}
		return aux;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public Integer getIdSexo() {
		return idSexo;
	}
	public void setIdSexo(Integer idSexo) {
		this.idSexo = idSexo;
	}
	
	public String getSerEspIngreso() {
		return serEspIngreso;
	}
	public void setSerEspIngreso(String serEspIngreso) {
		this.serEspIngreso = serEspIngreso;
	}
	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}
	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}
	
	
}
