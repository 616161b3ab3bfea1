/*
 * Holds one flat record of sixty values whose field names cover a hospital and nursing unit, a
 * location, room and bed, the patient in it, the admission, a consultation request and discharge
 * markers. Each value is exposed through a getter and setter pair. No method computes, validates
 * or converts anything: each getter returns the field as last set and each setter overwrites it.
 * Every field is an Integer, String, Date or List, so each starts as null, and callers must handle
 * null for any value that was never set.
 */
package com.talvemex.his.mdb.HSP.dto;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import java.util.Date;
import java.util.List;

/**
 * A mutable bean with only the implicit no-argument constructor, so it is created empty and filled
 * one setter at a time. It does not override equals, hashCode or toString, so two instances
 * holding the same values are still unequal in a HashSet or as map keys.
 */
public class MapaCamaDTO {

	/**
	 * Identifiers are Integer rather than int so a missing value stays null instead of becoming 0.
	 * A caller that unboxes a null one into an int gets a NullPointerException.
	 */
	private Integer hospitalId;
	private Integer unidadEnfermeriaId;
	private Integer eventoId;
	private String diagnosticoIngreso;
	private Integer ubicacionId;
	private String ubicacion;
	private Integer camaId;
	/**
	 * idMotivoBloqueo and camaMotivoBloqueoId are two separate fields, and setting one never
	 * changes the other, so a reader must use the one its source filled.
	 */
	private Integer idMotivoBloqueo;
	/**
	 * Stores the list reference it is given, not a copy. numAlertas is a separate count that this
	 * class never derives from it, so a list of three alerts can sit beside a numAlertas of null
	 * or 0 unless the caller sets both.
	 */
	private List<AdmAlertasDTO> listaAlertas;
	private Integer ubicacionTipoId;
	private String ubicacionTipo;
	private String nombre;
	/**
	 * The fields from interconsultaId to interconsultaMotivo belong together. motivoInterconsulta
	 * and interconsultaMotivo are two distinct Strings with no link between them.
	 */
	private Integer interconsultaId;
	private Integer interconsultaEstatusId;
	private Integer idServEspeResp;
	private String descServEspeResp;
	private String motivoInterconsulta;
	private Integer idCie10;
	/**
	 * Id and text are kept side by side with no check that descCie10 matches idCie10. The same
	 * holds for every id and text pair here, such as camaEstatusId and camaEstatus or sexoId and
	 * sexo.
	 */
	private String descCie10;
	/**
	 * Date is mutable and is stored and returned by reference, so changing a Date taken from a
	 * getter also changes the value held in this object. This applies to all three Date fields.
	 */
	private Date fechaSolicitud;
	private String nombreProfesionalSolicita;
	private String interconsultaMotivo;
	private Integer ingresoId;
	/**
	 * Kept as text, so ordering by it is by characters: "10" sorts before "9" under
	 * String.compareTo.
	 */
	private String camaNumero;
	private Integer camaEstatusId;
	private String camaEstatus;
	private Integer camaMotivoBloqueoId;
	private String camaMotivoBloqueo;
	/**
	 * paciente is text held apart from pacienteId, noPaciente and noExpediente, and nothing here
	 * keeps the four describing the same person.
	 */
	private String paciente;
	private Integer habitacionId;
	private String habitacion;
	private Integer pacienteId;
	private String noPaciente;
	private String noExpediente;
	private Date fechaNacimiento;
	private String sexo;
	private Integer sexoId;
	private Integer medicoServEspecialidadId;
	private String medicoServEspecialidad;
	private Integer medicoId;
	private String medico;
	private Integer estatusIngresoId;
	private String estatusIngreso;
	private String unidadEnfermeria;
	/**
	 * Counts are Integer, so null means not set and is distinct from 0. Arithmetic on a null count
	 * unboxes it and throws NullPointerException.
	 */
	private Integer numAlertas;
	private Integer numTomasAtrasadas;
	/**
	 * altaMedica and altaMedicaId, like altaAdministrativa and altaAdministrativaId, are
	 * independent Integer fields. This class gives none of them a fixed set of values such as 0
	 * and 1, so their meaning comes only from whoever fills them.
	 */
	private Integer altaMedica;
	private Integer altaMedicaId;
	private Integer altaAdministrativa;
	private Integer altaAdministrativaId;
	private Integer numNacimientos;
	/**
	 * dias and horas are stored as given and are not computed from fechaIngreso. Changing
	 * fechaIngreso leaves them at their old values until they are set again.
	 */
	private Integer dias;
	private Integer horas;
	private Date fechaIngreso;
	/**
	 * urgente and defuncion are Integer, not boolean. A test like urgente == 1 unboxes and throws
	 * NullPointerException when the value is null, while Integer.valueOf(1).equals(urgente) yields
	 * false for null.
	 */
	private Integer urgente;
	private Integer defuncion;
	private String motivoIngreso;
	private String observacionesIngreso;
	private String procedencia;
	private String tipoIngreso;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getUnidadEnfermeriaId() {
		return unidadEnfermeriaId;
	}

	public void setUnidadEnfermeriaId(Integer unidadEnfermeriaId) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public String getDiagnosticoIngreso() {
		return diagnosticoIngreso;
	}

	public void setDiagnosticoIngreso(String diagnosticoIngreso) {
		this.diagnosticoIngreso = diagnosticoIngreso;
	}

	public Integer getUbicacionId() {
		return ubicacionId;
	}

	public void setUbicacionId(Integer ubicacionId) {
		this.ubicacionId = ubicacionId;
	}

	public String getUbicacion() {
		return ubicacion;
	}

	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}

	public Integer getCamaId() {
		return camaId;
	}

	public void setCamaId(Integer camaId) {
		this.camaId = camaId;
	}

	public Integer getIdMotivoBloqueo() {
		return idMotivoBloqueo;
	}

	public void setIdMotivoBloqueo(Integer idMotivoBloqueo) {
		this.idMotivoBloqueo = idMotivoBloqueo;
	}

	/**
	 * Returns the stored list itself, so adding to or removing from the result changes this
	 * object's alerts. Returns null when no list was set.
	 */
	public List<AdmAlertasDTO> getListaAlertas() {
		return listaAlertas;
	}

	public void setListaAlertas(List<AdmAlertasDTO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}

	public Integer getUbicacionTipoId() {
		return ubicacionTipoId;
	}

	public void setUbicacionTipoId(Integer ubicacionTipoId) {
		this.ubicacionTipoId = ubicacionTipoId;
	}

	public String getUbicacionTipo() {
		return ubicacionTipo;
	}

	public void setUbicacionTipo(String ubicacionTipo) {
		this.ubicacionTipo = ubicacionTipo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getInterconsultaId() {
		return interconsultaId;
	}

	public void setInterconsultaId(Integer interconsultaId) {
		this.interconsultaId = interconsultaId;
	}

	public Integer getInterconsultaEstatusId() {
		return interconsultaEstatusId;
	}

	public void setInterconsultaEstatusId(Integer interconsultaEstatusId) {
		this.interconsultaEstatusId = interconsultaEstatusId;
	}

	public Integer getIdServEspeResp() {
		return idServEspeResp;
	}

	public void setIdServEspeResp(Integer idServEspeResp) {
		this.idServEspeResp = idServEspeResp;
	}

	public String getDescServEspeResp() {
		return descServEspeResp;
	}

	public void setDescServEspeResp(String descServEspeResp) {
		this.descServEspeResp = descServEspeResp;
	}

	public String getMotivoInterconsulta() {
		return motivoInterconsulta;
	}

	public void setMotivoInterconsulta(String motivoInterconsulta) {
		this.motivoInterconsulta = motivoInterconsulta;
	}

	public Integer getIdCie10() {
		return idCie10;
	}

	public void setIdCie10(Integer idCie10) {
		this.idCie10 = idCie10;
	}

	public String getDescCie10() {
		return descCie10;
	}

	public void setDescCie10(String descCie10) {
		this.descCie10 = descCie10;
	}

	public Date getFechaSolicitud() {
		return fechaSolicitud;
	}

	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}

	public String getNombreProfesionalSolicita() {
		return nombreProfesionalSolicita;
	}

	public void setNombreProfesionalSolicita(String nombreProfesionalSolicita) {
		this.nombreProfesionalSolicita = nombreProfesionalSolicita;
	}

	public String getInterconsultaMotivo() {
		return interconsultaMotivo;
	}

	public void setInterconsultaMotivo(String interconsultaMotivo) {
		this.interconsultaMotivo = interconsultaMotivo;
	}

	public Integer getIngresoId() {
		return ingresoId;
	}

	public void setIngresoId(Integer ingresoId) {
		this.ingresoId = ingresoId;
	}

	public String getCamaNumero() {
		return camaNumero;
	}

	public void setCamaNumero(String camaNumero) {
		this.camaNumero = camaNumero;
	}

	public Integer getCamaEstatusId() {
		return camaEstatusId;
	}

	public void setCamaEstatusId(Integer camaEstatusId) {
		this.camaEstatusId = camaEstatusId;
	}

	public String getCamaEstatus() {
		return camaEstatus;
	}

	public void setCamaEstatus(String camaEstatus) {
		this.camaEstatus = camaEstatus;
	}

	public Integer getCamaMotivoBloqueoId() {
		return camaMotivoBloqueoId;
	}

	public void setCamaMotivoBloqueoId(Integer camaMotivoBloqueoId) {
		this.camaMotivoBloqueoId = camaMotivoBloqueoId;
	}

	public String getCamaMotivoBloqueo() {
		return camaMotivoBloqueo;
	}

	public void setCamaMotivoBloqueo(String camaMotivoBloqueo) {
		this.camaMotivoBloqueo = camaMotivoBloqueo;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public Integer getHabitacionId() {
		return habitacionId;
	}

	public void setHabitacionId(Integer habitacionId) {
		this.habitacionId = habitacionId;
	}

	public String getHabitacion() {
		return habitacion;
	}

	public void setHabitacion(String habitacion) {
		this.habitacion = habitacion;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getNoPaciente() {
		return noPaciente;
	}

	public void setNoPaciente(String noPaciente) {
		this.noPaciente = noPaciente;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getSexo() {
		return sexo;
	}

	public void setSexo(String sexo) {
		this.sexo = sexo;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public Integer getMedicoServEspecialidadId() {
		return medicoServEspecialidadId;
	}

	public void setMedicoServEspecialidadId(Integer medicoServEspecialidadId) {
		this.medicoServEspecialidadId = medicoServEspecialidadId;
	}

	public String getMedicoServEspecialidad() {
		return medicoServEspecialidad;
	}

	public void setMedicoServEspecialidad(String medicoServEspecialidad) {
		this.medicoServEspecialidad = medicoServEspecialidad;
	}

	public Integer getMedicoId() {
		return medicoId;
	}

	public void setMedicoId(Integer medicoId) {
		this.medicoId = medicoId;
	}

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
	}

	public Integer getEstatusIngresoId() {
		return estatusIngresoId;
	}

	public void setEstatusIngresoId(Integer estatusIngresoId) {
		this.estatusIngresoId = estatusIngresoId;
	}

	public String getEstatusIngreso() {
		return estatusIngreso;
	}

	public void setEstatusIngreso(String estatusIngreso) {
		this.estatusIngreso = estatusIngreso;
	}

	public String getUnidadEnfermeria() {
		return unidadEnfermeria;
	}

	public void setUnidadEnfermeria(String unidadEnfermeria) {
		this.unidadEnfermeria = unidadEnfermeria;
	}

	public Integer getNumAlertas() {
		return numAlertas;
	}

	public void setNumAlertas(Integer numAlertas) {
		this.numAlertas = numAlertas;
	}

	public Integer getNumTomasAtrasadas() {
		return numTomasAtrasadas;
	}

	public void setNumTomasAtrasadas(Integer numTomasAtrasadas) {
		this.numTomasAtrasadas = numTomasAtrasadas;
	}

	public Integer getAltaMedica() {
		return altaMedica;
	}

	public void setAltaMedica(Integer altaMedica) {
		this.altaMedica = altaMedica;
	}

	public Integer getAltaMedicaId() {
		return altaMedicaId;
	}

	public void setAltaMedicaId(Integer altaMedicaId) {
		this.altaMedicaId = altaMedicaId;
	}

	public Integer getAltaAdministrativa() {
		return altaAdministrativa;
	}

	public void setAltaAdministrativa(Integer altaAdministrativa) {
		this.altaAdministrativa = altaAdministrativa;
	}

	public Integer getAltaAdministrativaId() {
		return altaAdministrativaId;
	}

	public void setAltaAdministrativaId(Integer altaAdministrativaId) {
		this.altaAdministrativaId = altaAdministrativaId;
	}

	public Integer getNumNacimientos() {
		return numNacimientos;
	}

	public void setNumNacimientos(Integer numNacimientos) {
		this.numNacimientos = numNacimientos;
	}

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dias) {
		this.dias = dias;
	}

	public Integer getHoras() {
		return horas;
	}

	public void setHoras(Integer horas) {
		this.horas = horas;
	}

	/**
	 * Returns the held Date object, not a copy, so calling setTime on it changes this record's
	 * admission date as well.
	 */
	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public Integer getUrgente() {
		return urgente;
	}

	public void setUrgente(Integer urgente) {
		this.urgente = urgente;
	}

	public Integer getDefuncion() {
		return defuncion;
	}

	public void setDefuncion(Integer defuncion) {
		this.defuncion = defuncion;
	}

	public String getMotivoIngreso() {
		return motivoIngreso;
	}

	public void setMotivoIngreso(String motivoIngreso) {
		this.motivoIngreso = motivoIngreso;
	}

	public String getObservacionesIngreso() {
		return observacionesIngreso;
	}

	public void setObservacionesIngreso(String observacionesIngreso) {
		this.observacionesIngreso = observacionesIngreso;
	}

	public String getProcedencia() {
		return procedencia;
	}

	public void setProcedencia(String procedencia) {
		this.procedencia = procedencia;
	}

	public String getTipoIngreso() {
		return tipoIngreso;
	}

	public void setTipoIngreso(String tipoIngreso) {
		this.tipoIngreso = tipoIngreso;
	}
}
