/*
 * Gathers, in one flat row, the data shown for one location entry of the emergency map: the
 * location and its type, the block reason, the admission and its status, the patient, the doctor,
 * triage level and colour, counters, discharge and death markers, elapsed dias and horas, and any
 * pending interconsulta. Most values come in pairs of an identifier and its display text
 * (ubicacionId/ubicacion, medicoId/medico, sexoId/sexo and others), and each half is set on its
 * own. There is no logic: each field starts null, setters store what they get, and the Date, List
 * and Map values are shared with callers by reference.
 */
package com.talvemex.his.mdb.URG.dto;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class UrgMapaCamaDTO {

	/**
	 * Held as a plain String with a getter and setter like every other field; the class never
	 * builds, runs or inspects it.
	 */
	private String sql;
	private Integer eventoId;
	/**
	 * diagnosticoIngreso, idCie10 and descCie10 are three independent fields; setting the
	 * identifier does not fill either text.
	 */
	private String diagnosticoIngreso;
	private Integer idCie10;
	private Integer unidadTratamientoId;
	private Integer hospitalId;
	private Integer ubicacionId;
	private String ubicacion;
	private Integer consultorioId;
	/**
	 * idMotivoBloqueo and camaMotivoBloqueoId are two separate Integers; the class does not copy
	 * one into the other, so each reads only what its own setter stored.
	 */
	private Integer idMotivoBloqueo;
	/**
	 * numAlertas is a separate Integer and is not computed from this list's size, so the two can
	 * disagree; the list may also be null instead of empty.
	 */
	private List<AdmAlertasDTO> listaAlertas;
	/**
	 * Uses the raw Map type, so keys and values come out as Object and readers must cast them; the
	 * class fixes no key names.
	 */
	private List<Map> estatusCirujia;
	private Integer ubicacionTipoId;
	private String ubicacionTipo;
	private Integer ingresoId;
	private String consultorio;
	/**
	 * estatusIngresoId and estatusIngreso are set independently; the text is not looked up from
	 * the number.
	 */
	private Integer estatusIngresoId;
	private String estatusIngreso;
	/**
	 * medicoId, medico, medicoServEspecialidadId and medicoServEspecialidad are four independent
	 * fields, none derived from another.
	 */
	private Integer medicoId;
	private Integer camaMotivoBloqueoId;
	private String camaMotivoBloqueo;
	private String medico;
	private Integer medicoServEspecialidadId;
	private String medicoServEspecialidad;
	/**
	 * paciente, noPaciente and noExpediente are Strings next to the Integer pacienteId; no link
	 * between them is enforced here.
	 */
	private Integer pacienteId;
	private String paciente;
	private String noPaciente;
	/**
	 * No age is computed from this date, and it is returned as the same Date object the setter
	 * received.
	 */
	private Date fechaNacimiento;
	private String noExpediente;
	private String sexo;
	private Integer sexoId;
	private String unidadTratamiento;
	private Date fechaInicioAtencion;
	/**
	 * Here the names are edasId and irasId, while UrgIngresoDTO uses edasUrg and irasUrg; code
	 * that copies between the two classes has to map the names by hand.
	 */
	private Integer edasId;
	private Integer irasId;
	/**
	 * triageNivelId, triageNivel and triageColor are stored as given; the colour is a String whose
	 * format this class does not check.
	 */
	private Integer triageNivelId;
	private String triageNivel;
	/**
	 * motivoUrgencias and motivoUrgencia further down differ by one letter and are separate
	 * fields; setting one leaves the other null.
	 */
	private String motivoUrgencias;
	private String triageColor;
	/**
	 * An Integer rather than a Boolean, so any number and null are accepted; unboxing it while
	 * unset throws NullPointerException.
	 */
	private Integer consultorioOcupado;
	private Integer salaId;
	private String sala;
	private Integer numAlertas;
	/**
	 * numAlertas and numTomasAtrasadas are stored counts, not computed here; null and 0 are
	 * different values to callers.
	 */
	private Integer numTomasAtrasadas;
	/**
	 * altaMedica/altaMedicaId and altaAdministrativa/altaAdministrativaId are two Integer pairs;
	 * each field is set on its own, and the class does not tie a marker to its identifier.
	 */
	private Integer altaMedica;
	private Integer altaMedicaId;
	private Integer altaAdministrativa;
	private Integer altaAdministrativaId;
	private Integer numNacimientos;
	/**
	 * An Integer here, while UrgDatosProductoDTO keeps a defuncion field as a String, so the two
	 * cannot be copied across without converting.
	 */
	private Integer defuncion;
	/**
	 * dias and horas are stored exactly as set and are not computed from fechaIngreso; for example
	 * dias 2 and horas 30 would both be kept unchanged, since no range such as horas below 24 is
	 * enforced.
	 */
	private Integer dias;
	private Integer horas;
	private Date fechaIngreso;
	private String tipoUrgencia;
	private String procedencia;
	private String motivoUrgencia;
	/**
	 * interconsultaId through urgente describe one consultation request; all are independent
	 * nullable fields that the class does not check against each other.
	 */
	private Integer interconsultaId;
	private Integer interconsultaEstatusId;
	private Integer idServEspeResp;
	private String descServEspeResp;
	/**
	 * motivoInterconsulta and interconsultaMotivo use the same words in opposite order but are two
	 * different fields; a caller must read the one that the filling code sets.
	 */
	private String motivoInterconsulta;
	private String descCie10;
	private Date fechaSolicitud;
	private String nombreProfesionalSolicita;
	private String interconsultaMotivo;
	/**
	 * An Integer rather than a Boolean; unboxing it while it is unset throws NullPointerException.
	 */
	private Integer urgente;

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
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

	public Integer getIdCie10() {
		return idCie10;
	}

	public void setIdCie10(Integer idCie10) {
		this.idCie10 = idCie10;
	}

	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}

	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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

	public Integer getConsultorioId() {
		return consultorioId;
	}

	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}

	public Integer getIdMotivoBloqueo() {
		return idMotivoBloqueo;
	}

	public void setIdMotivoBloqueo(Integer idMotivoBloqueo) {
		this.idMotivoBloqueo = idMotivoBloqueo;
	}

	public List<AdmAlertasDTO> getListaAlertas() {
		return listaAlertas;
	}

	public void setListaAlertas(List<AdmAlertasDTO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}

	/**
	 * Returns the stored list itself, or null when it was never set; casts on its Map entries
	 * happen in the caller.
	 */
	public List<Map> getEstatusCirujia() {
		return estatusCirujia;
	}

	public void setEstatusCirujia(List<Map> estatusCirujia) {
		this.estatusCirujia = estatusCirujia;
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

	public Integer getIngresoId() {
		return ingresoId;
	}

	public void setIngresoId(Integer ingresoId) {
		this.ingresoId = ingresoId;
	}

	public String getConsultorio() {
		return consultorio;
	}

	public void setConsultorio(String consultorio) {
		this.consultorio = consultorio;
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

	public Integer getMedicoId() {
		return medicoId;
	}

	public void setMedicoId(Integer medicoId) {
		this.medicoId = medicoId;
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

	public String getMedico() {
		return medico;
	}

	public void setMedico(String medico) {
		this.medico = medico;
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

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public String getNoPaciente() {
		return noPaciente;
	}

	public void setNoPaciente(String noPaciente) {
		this.noPaciente = noPaciente;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public String getNoExpediente() {
		return noExpediente;
	}

	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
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

	public String getUnidadTratamiento() {
		return unidadTratamiento;
	}

	public void setUnidadTratamiento(String unidadTratamiento) {
		this.unidadTratamiento = unidadTratamiento;
	}

	public Date getFechaInicioAtencion() {
		return fechaInicioAtencion;
	}

	public void setFechaInicioAtencion(Date fechaInicioAtencion) {
		this.fechaInicioAtencion = fechaInicioAtencion;
	}

	public Integer getEdasId() {
		return edasId;
	}

	public void setEdasId(Integer edasId) {
		this.edasId = edasId;
	}

	public Integer getIrasId() {
		return irasId;
	}

	public void setIrasId(Integer irasId) {
		this.irasId = irasId;
	}

	public Integer getTriageNivelId() {
		return triageNivelId;
	}

	public void setTriageNivelId(Integer triageNivelId) {
		this.triageNivelId = triageNivelId;
	}

	public String getTriageNivel() {
		return triageNivel;
	}

	public void setTriageNivel(String triageNivel) {
		this.triageNivel = triageNivel;
	}

	public String getMotivoUrgencias() {
		return motivoUrgencias;
	}

	public void setMotivoUrgencias(String motivoUrgencias) {
		this.motivoUrgencias = motivoUrgencias;
	}

	public String getTriageColor() {
		return triageColor;
	}

	public void setTriageColor(String triageColor) {
		this.triageColor = triageColor;
	}

	public Integer getConsultorioOcupado() {
		return consultorioOcupado;
	}

	public void setConsultorioOcupado(Integer consultorioOcupado) {
		this.consultorioOcupado = consultorioOcupado;
	}

	public Integer getSalaId() {
		return salaId;
	}

	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}

	public String getSala() {
		return sala;
	}

	public void setSala(String sala) {
		this.sala = sala;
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

	public Integer getDefuncion() {
		return defuncion;
	}

	public void setDefuncion(Integer defuncion) {
		this.defuncion = defuncion;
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
	 * Returns the stored Date object, not a copy, so changing it through this reference also
	 * changes this row.
	 */
	public Date getFechaIngreso() {
		return fechaIngreso;
	}

	public void setFechaIngreso(Date fechaIngreso) {
		this.fechaIngreso = fechaIngreso;
	}

	public String getTipoUrgencia() {
		return tipoUrgencia;
	}

	public void setTipoUrgencia(String tipoUrgencia) {
		this.tipoUrgencia = tipoUrgencia;
	}

	public String getProcedencia() {
		return procedencia;
	}

	public void setProcedencia(String procedencia) {
		this.procedencia = procedencia;
	}

	public String getMotivoUrgencia() {
		return motivoUrgencia;
	}

	public void setMotivoUrgencia(String motivoUrgencia) {
		this.motivoUrgencia = motivoUrgencia;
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

	public Integer getUrgente() {
		return urgente;
	}

	public void setUrgente(Integer urgente) {
		this.urgente = urgente;
	}
}
