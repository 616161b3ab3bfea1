/*
 * Mutable bean for an administrative discharge record. It carries ids, several Dates, estatus,
 * observaciones and two boolean flags, together with a large set of descriptive strings such as
 * doctor names, specialties, location, risks and units, plus a free-form sql string. Every
 * accessor reads or writes one field with no checks, copying or derivation, so no text field is
 * computed from the ids beside it and each Date is shared with the caller.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class HspAltaAdministrativaDTO {

	/**
	 * fechaRegistro, fechaAltaAdministrativa and fechaAltaAdm are three separate Date fields; none
	 * is set from another.
	 */
	private Date fechaRegistro;
	private Integer eventoId;
	/**
	 * Only stored and returned; nothing in this class builds, checks or runs this text.
	 */
	private String sql;
	private Integer altaAdministrativaId;
	/**
	 * Primitive boolean, so it reads false until set and is never null; its getExcepcion accessor
	 * uses the get prefix, which JavaBeans introspection accepts for a boolean property as well as
	 * is.
	 */
	private boolean excepcion;
	/**
	 * destinoEgresoHosId and destinoEgreso are independent; HspAltaMedicaDTO also has a
	 * destinoEgresoHosId, which is not synced with this one.
	 */
	private Integer destinoEgresoHosId;
	/**
	 * A single id, while transporteEntrada and transporteSalida are two separate texts; nothing
	 * here relates them.
	 */
	private Integer transEntradaSalidaId;
	private String observaciones;
	private String usuarioRegistro;
	private Date fechaAltaAdministrativa;
	/**
	 * Nullable Integer; unboxing a null value into an int throws NullPointerException.
	 */
	private Integer estatus;
	/**
	 * Primitive boolean, false by default; nothing here requires observacionesAmbulancia or
	 * ambulanciaAltaId to be set when it is true.
	 */
	private boolean referencia;
	private String observacionesAmbulancia;
	/**
	 * fechaAnulacion and usuarioAnula are set independently; nothing checks them against estatus
	 * or clears them.
	 */
	private Date fechaAnulacion;
	private String usuarioAnula;
	/**
	 * An Integer, not an HspAltaMedicaDTO; it holds whatever number the caller sets and is not
	 * checked against any altaMedicaId.
	 */
	private Integer altaMedica;
	private Date fechaAltaAdm;
	private String destinoEgreso;
	private String transporteSalida;
	private String nombreProfAlta;
	/**
	 * Stored as given, with no ordering check against fechaAltaAdministrativa or fechaAltaAdm.
	 */
	private Date fechaPrevista;
	/**
	 * Stored under the name priodidad, so mapping by property name must use that spelling.
	 */
	private String priodidad;
	private String medicoResponsable;
	private String medicoSolicitante;
	private String servEspecialidadSolicitante;
	private String servEspecialidadResponsable;
	private String tipoIngreso;
	private String procedencia;
	private String diagnostico;
	private String ubicacion;
	/**
	 * riesgoInfeccion, riesgoAlergia and riesgoCaida are free text; no fixed set of values is
	 * enforced here.
	 */
	private String riesgoInfeccion;
	private String riesgoAlergia;
	private String riesgoCaida;
	/**
	 * Same name as the id in CoreTrasladosAmbulanciaAltaDTO; the two values are not linked and
	 * must be copied by the caller.
	 */
	private Integer ambulanciaAltaId;
	private String motivo;
	private String tipoUgr;
	private String transporteEntrada;
	private String reingreso;
	/**
	 * edas and iras are plain Strings; no values are enforced here.
	 */
	private String edas;
	private String iras;
	/**
	 * Date shared by reference; mutating the returned object changes the value held here.
	 */
	private Date fechaNacimiento;
	/**
	 * clave, consultorio, sala, unidadTratamiento and unidadMedica are plain strings; none is
	 * derived from another field.
	 */
	private String clave;
	private String consultorio;
	private String sala;
	private String unidadTratamiento;
	private String unidadMedica;

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getAltaAdministrativaId() {
		return altaAdministrativaId;
	}

	public void setAltaAdministrativaId(Integer altaAdministrativaId) {
		this.altaAdministrativaId = altaAdministrativaId;
	}

	public boolean getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(boolean excepcion) {
		this.excepcion = excepcion;
	}

	public Integer getDestinoEgresoHosId() {
		return destinoEgresoHosId;
	}

	public void setDestinoEgresoHosId(Integer destinoEgresoHosId) {
		this.destinoEgresoHosId = destinoEgresoHosId;
	}

	public Integer getTransEntradaSalidaId() {
		return transEntradaSalidaId;
	}

	public void setTransEntradaSalidaId(Integer transEntradaSalidaId) {
		this.transEntradaSalidaId = transEntradaSalidaId;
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

	public Date getFechaAltaAdministrativa() {
		return fechaAltaAdministrativa;
	}

	public void setFechaAltaAdministrativa(Date fechaAltaAdministrativa) {
		this.fechaAltaAdministrativa = fechaAltaAdministrativa;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	/**
	 * Uses the is prefix, unlike getExcepcion; both forms are accepted for a primitive boolean
	 * property.
	 */
	public boolean isReferencia() {
		return referencia;
	}

	public void setReferencia(boolean referencia) {
		this.referencia = referencia;
	}

	public String getObservacionesAmbulancia() {
		return observacionesAmbulancia;
	}

	public void setObservacionesAmbulancia(String observacionesAmbulancia) {
		this.observacionesAmbulancia = observacionesAmbulancia;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public String getUsuarioAnula() {
		return usuarioAnula;
	}

	public void setUsuarioAnula(String usuarioAnula) {
		this.usuarioAnula = usuarioAnula;
	}

	public Integer getAltaMedica() {
		return altaMedica;
	}

	public void setAltaMedica(Integer altaMedica) {
		this.altaMedica = altaMedica;
	}

	public Date getFechaAltaAdm() {
		return fechaAltaAdm;
	}

	public void setFechaAltaAdm(Date fechaAltaAdm) {
		this.fechaAltaAdm = fechaAltaAdm;
	}

	public String getDestinoEgreso() {
		return destinoEgreso;
	}

	public void setDestinoEgreso(String destinoEgreso) {
		this.destinoEgreso = destinoEgreso;
	}

	public String getTransporteSalida() {
		return transporteSalida;
	}

	public void setTransporteSalida(String transporteSalida) {
		this.transporteSalida = transporteSalida;
	}

	public String getNombreProfAlta() {
		return nombreProfAlta;
	}

	public void setNombreProfAlta(String nombreProfAlta) {
		this.nombreProfAlta = nombreProfAlta;
	}

	public Date getFechaPrevista() {
		return fechaPrevista;
	}

	public void setFechaPrevista(Date fechaPrevista) {
		this.fechaPrevista = fechaPrevista;
	}

	public String getPriodidad() {
		return priodidad;
	}

	public void setPriodidad(String priodidad) {
		this.priodidad = priodidad;
	}

	public String getMedicoResponsable() {
		return medicoResponsable;
	}

	public void setMedicoResponsable(String medicoResponsable) {
		this.medicoResponsable = medicoResponsable;
	}

	public String getMedicoSolicitante() {
		return medicoSolicitante;
	}

	public void setMedicoSolicitante(String medicoSolicitante) {
		this.medicoSolicitante = medicoSolicitante;
	}

	public String getServEspecialidadSolicitante() {
		return servEspecialidadSolicitante;
	}

	public void setServEspecialidadSolicitante(String servEspecialidadSolicitante) {
		this.servEspecialidadSolicitante = servEspecialidadSolicitante;
	}

	public String getServEspecialidadResponsable() {
		return servEspecialidadResponsable;
	}

	public void setServEspecialidadResponsable(String servEspecialidadResponsable) {
		this.servEspecialidadResponsable = servEspecialidadResponsable;
	}

	public String getTipoIngreso() {
		return tipoIngreso;
	}

	public void setTipoIngreso(String tipoIngreso) {
		this.tipoIngreso = tipoIngreso;
	}

	public String getProcedencia() {
		return procedencia;
	}

	public void setProcedencia(String procedencia) {
		this.procedencia = procedencia;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public String getRiesgoInfeccion() {
		return riesgoInfeccion;
	}

	public void setRiesgoInfeccion(String riesgoInfeccion) {
		this.riesgoInfeccion = riesgoInfeccion;
	}

	public String getRiesgoAlergia() {
		return riesgoAlergia;
	}

	public void setRiesgoAlergia(String riesgoAlergia) {
		this.riesgoAlergia = riesgoAlergia;
	}

	public String getRiesgoCaida() {
		return riesgoCaida;
	}

	public void setRiesgoCaida(String riesgoCaida) {
		this.riesgoCaida = riesgoCaida;
	}

	public Integer getAmbulanciaAltaId() {
		return ambulanciaAltaId;
	}

	public void setAmbulanciaAltaId(Integer ambulanciaAltaId) {
		this.ambulanciaAltaId = ambulanciaAltaId;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public String getTipoUgr() {
		return tipoUgr;
	}

	public void setTipoUgr(String tipoUgr) {
		this.tipoUgr = tipoUgr;
	}

	public String getTransporteEntrada() {
		return transporteEntrada;
	}

	public void setTransporteEntrada(String transporteEntrada) {
		this.transporteEntrada = transporteEntrada;
	}

	public String getReingreso() {
		return reingreso;
	}

	public void setReingreso(String reingreso) {
		this.reingreso = reingreso;
	}

	public String getEdas() {
		return edas;
	}

	public void setEdas(String edas) {
		this.edas = edas;
	}

	public String getIras() {
		return iras;
	}

	public void setIras(String iras) {
		this.iras = iras;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public String getConsultorio() {
		return consultorio;
	}

	public void setConsultorio(String consultorio) {
		this.consultorio = consultorio;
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

}
