/*
 * Flat carrier for one medication prescription, holding its receta, evento, pauta, appointment,
 * patient, professional, place and expediente data as about seventy scalar fields with plain
 * accessors. Nothing is nested. Each related record appears as an Integer key, often beside copied
 * labels such as a name, cve or number, so readers get those labels without another object. No
 * accessor checks, converts or derives anything, and no field is updated when another changes. Any
 * field may be null if the code that fills the object left it unset.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CexPrescripcionesMedicamentoDTO {

	private Integer prescripcionMedicamentoId;
	/**
	 * tipoPrescripcionId and nombreTipoPrescripcion form one of many id-plus-label pairs in this
	 * class. They are set independently, so changing the id leaves the old label in place unless
	 * the caller also updates it.
	 */
	private Integer tipoPrescripcionId;
	private String nombreTipoPrescripcion;
	/**
	 * recetaId, noReceta and fechaRegistroReceta are three loose fields. The separate receta
	 * String further down is not tied to any of them.
	 */
	private Integer recetaId;
	private String noReceta;
	private Date fechaRegistroReceta;
	/**
	 * gusModuloId is a bare Integer with no paired label.
	 */
	private Integer gusModuloId;
	/**
	 * estadoPrescripcionId pairs with nombreEstado, and motivoInterrupcionPrescId pairs with
	 * nombreMotivo. No check links the state to the motive, so a motive can be present with any
	 * state or none.
	 */
	private Integer estadoPrescripcionId;
	private String nombreEstado;
	private Integer motivoInterrupcionPrescId;
	private String nombreMotivo;
	/**
	 * eventoId, noEvento, tipoEventoId and nombreTipoEvento describe the event as four independent
	 * fields.
	 */
	private Integer eventoId;
	private String noEvento;
	private Integer tipoEventoId;
	private String nombreTipoEvento;
	/**
	 * pautaId, cadaHora and clavePauta are kept apart from tipoPautaId and nombreTipoPauta further
	 * down. cadaHora is a String, so no interval arithmetic happens here.
	 */
	private Integer pautaId;
	private String cadaHora;
	private String clavePauta;
	/**
	 * viaAdministracionId has no label field, unlike unidadMedidaDosisId, which is paired with
	 * nombreUnidadMedDosis.
	 */
	private Integer viaAdministracionId;
	private Integer unidadMedidaDosisId;
	private String nombreUnidadMedDosis;
	private String receta;
	/**
	 * medicamentosMaterialesId is only a key. controlado is text, not a Boolean, and its allowed
	 * values are not enforced here.
	 */
	private Integer medicamentosMaterialesId;
	private String controlado;
	private String indicaciones;
	private String diluyente;
	/**
	 * cantidad is the only numeric quantity. dosis, dias and totalMedicamento are Strings, so a
	 * value such as "2.5" is stored and returned exactly as given, with no parsing or validation.
	 */
	private Integer cantidad;
	private String dosis;
	private String dias;
	/**
	 * pautaManual and horaPautaManual are free text, and nothing relates them to the pauta fields.
	 */
	private String pautaManual;
	private String horaPautaManual;
	/**
	 * Nothing keeps fechaInicio before fechaFin. Both setters store the caller's Date reference
	 * itself, so later mutation of that Date shows through the getters.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private String totalMedicamento;
	/**
	 * noPrescripcion is a String separate from the Integer prescripcionMedicamentoId, and neither
	 * is derived from the other.
	 */
	private String noPrescripcion;
	/**
	 * episodioId, citaEpisodioId and citaPacienteId are three separate keys. Filling one never
	 * fills the others.
	 */
	private Integer episodioId;
	private Integer citaEpisodioId;
	private Integer citaPacienteId;
	/**
	 * pacienteId, nombrePaciente, sexoId, descripcionSexo and fechaNacimiento (further down)
	 * describe the patient in copied fields that are not kept consistent with each other.
	 */
	private Integer pacienteId;
	private String nombrePaciente;
	private Integer sexoId;
	private String descripcionSexo;
	/**
	 * servEspecialidadId pairs with nombreServEspecialidad as independent fields.
	 */
	private Integer servEspecialidadId;
	private String nombreServEspecialidad;
	/**
	 * admProfSaludGralId and nombreProf are one pair, and admProfSaludCedulaId with cedulaProf is
	 * another. The two ids are stored separately and can differ.
	 */
	private Integer admProfSaludGralId;
	private String nombreProf;
	/**
	 * The consultorio and sala each carry an id, a cve and a nombre, all set independently.
	 */
	private Integer consultorioId;
	private String cveConsultorio;
	private String nombreConsultorio;
	private Integer salaId;
	private String cveSala;
	private String nombreSala;
	/**
	 * unidadTratamientoId pairs with nombreUnidadTratamiento and has no link to the consultorio or
	 * sala fields.
	 */
	private Integer unidadTratamientoId;
	private String nombreUnidadTratamiento;
	private Integer admProfSaludCedulaId;
	private String cedulaProf;
	/**
	 * expedienteId and noExpediente are a key and a String stored side by side, with no check that
	 * they match.
	 */
	private Integer expedienteId;
	private String noExpediente;
	private Integer tipoPautaId;
	private String nombreTipoPauta;
	/**
	 * The accessors are getPrductoPrestacionId and setPrductoPrestacionId, so mapping by property
	 * name must use prductoPrestacionId as spelled. It pairs with nombreProductoPrestacion.
	 */
	private Integer prductoPrestacionId;
	private String nombreProductoPrestacion;
	/**
	 * The seven weekday fields, domingo through sabado, are independent Strings. Nothing here
	 * limits their content or derives them from dias or the pauta fields.
	 */
	private String domingo;
	private String lunes;
	private String martes;
	private String miercoles;
	private String jueves;
	private String viernes;
	private String sabado;
	/**
	 * cvePresentaciones is a single String, and any list it holds is not split here.
	 */
	private String cvePresentaciones;
	/**
	 * nombreDiagnostico has no matching id field in this class.
	 */
	private String nombreDiagnostico;
	private Date fechaNacimiento;
	/**
	 * fechaInicioCita is separate from fechaInicio and is not compared with it.
	 */
	private Date fechaInicioCita;

	public Integer getPrescripcionMedicamentoId() {
		return prescripcionMedicamentoId;
	}

	public void setPrescripcionMedicamentoId(Integer prescripcionMedicamentoId) {
		this.prescripcionMedicamentoId = prescripcionMedicamentoId;
	}

	public Integer getTipoPrescripcionId() {
		return tipoPrescripcionId;
	}

	public void setTipoPrescripcionId(Integer tipoPrescripcionId) {
		this.tipoPrescripcionId = tipoPrescripcionId;
	}

	public String getNombreTipoPrescripcion() {
		return nombreTipoPrescripcion;
	}

	public void setNombreTipoPrescripcion(String nombreTipoPrescripcion) {
		this.nombreTipoPrescripcion = nombreTipoPrescripcion;
	}

	public Integer getRecetaId() {
		return recetaId;
	}

	public void setRecetaId(Integer recetaId) {
		this.recetaId = recetaId;
	}

	public String getNoReceta() {
		return noReceta;
	}

	public void setNoReceta(String noReceta) {
		this.noReceta = noReceta;
	}

	public Date getFechaRegistroReceta() {
		return fechaRegistroReceta;
	}

	public void setFechaRegistroReceta(Date fechaRegistroReceta) {
		this.fechaRegistroReceta = fechaRegistroReceta;
	}

	public Integer getGusModuloId() {
		return gusModuloId;
	}

	public void setGusModuloId(Integer gusModuloId) {
		this.gusModuloId = gusModuloId;
	}

	public Integer getEstadoPrescripcionId() {
		return estadoPrescripcionId;
	}

	public void setEstadoPrescripcionId(Integer estadoPrescripcionId) {
		this.estadoPrescripcionId = estadoPrescripcionId;
	}

	public String getNombreEstado() {
		return nombreEstado;
	}

	public void setNombreEstado(String nombreEstado) {
		this.nombreEstado = nombreEstado;
	}

	public Integer getMotivoInterrupcionPrescId() {
		return motivoInterrupcionPrescId;
	}

	public void setMotivoInterrupcionPrescId(Integer motivoInterrupcionPrescId) {
		this.motivoInterrupcionPrescId = motivoInterrupcionPrescId;
	}

	public String getNombreMotivo() {
		return nombreMotivo;
	}

	public void setNombreMotivo(String nombreMotivo) {
		this.nombreMotivo = nombreMotivo;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public String getNombreTipoEvento() {
		return nombreTipoEvento;
	}

	public void setNombreTipoEvento(String nombreTipoEvento) {
		this.nombreTipoEvento = nombreTipoEvento;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public String getCadaHora() {
		return cadaHora;
	}

	public void setCadaHora(String cadaHora) {
		this.cadaHora = cadaHora;
	}

	public String getClavePauta() {
		return clavePauta;
	}

	public void setClavePauta(String clavePauta) {
		this.clavePauta = clavePauta;
	}

	public Integer getViaAdministracionId() {
		return viaAdministracionId;
	}

	public void setViaAdministracionId(Integer viaAdministracionId) {
		this.viaAdministracionId = viaAdministracionId;
	}

	public Integer getUnidadMedidaDosisId() {
		return unidadMedidaDosisId;
	}

	public void setUnidadMedidaDosisId(Integer unidadMedidaDosisId) {
		this.unidadMedidaDosisId = unidadMedidaDosisId;
	}

	public String getNombreUnidadMedDosis() {
		return nombreUnidadMedDosis;
	}

	public void setNombreUnidadMedDosis(String nombreUnidadMedDosis) {
		this.nombreUnidadMedDosis = nombreUnidadMedDosis;
	}

	public String getReceta() {
		return receta;
	}

	public void setReceta(String receta) {
		this.receta = receta;
	}

	public Integer getMedicamentosMaterialesId() {
		return medicamentosMaterialesId;
	}

	public void setMedicamentosMaterialesId(Integer medicamentosMaterialesId) {
		this.medicamentosMaterialesId = medicamentosMaterialesId;
	}

	public String getControlado() {
		return controlado;
	}

	public void setControlado(String controlado) {
		this.controlado = controlado;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public String getDiluyente() {
		return diluyente;
	}

	public void setDiluyente(String diluyente) {
		this.diluyente = diluyente;
	}

	public Integer getCantidad() {
		return cantidad;
	}

	public void setCantidad(Integer cantidad) {
		this.cantidad = cantidad;
	}

	public String getDosis() {
		return dosis;
	}

	public void setDosis(String dosis) {
		this.dosis = dosis;
	}

	public String getDias() {
		return dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}

	public String getPautaManual() {
		return pautaManual;
	}

	public void setPautaManual(String pautaManual) {
		this.pautaManual = pautaManual;
	}

	public String getHoraPautaManual() {
		return horaPautaManual;
	}

	public void setHoraPautaManual(String horaPautaManual) {
		this.horaPautaManual = horaPautaManual;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getTotalMedicamento() {
		return totalMedicamento;
	}

	public void setTotalMedicamento(String totalMedicamento) {
		this.totalMedicamento = totalMedicamento;
	}

	public String getNoPrescripcion() {
		return noPrescripcion;
	}

	public void setNoPrescripcion(String noPrescripcion) {
		this.noPrescripcion = noPrescripcion;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getCitaEpisodioId() {
		return citaEpisodioId;
	}

	public void setCitaEpisodioId(Integer citaEpisodioId) {
		this.citaEpisodioId = citaEpisodioId;
	}

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getNombrePaciente() {
		return nombrePaciente;
	}

	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public String getDescripcionSexo() {
		return descripcionSexo;
	}

	public void setDescripcionSexo(String descripcionSexo) {
		this.descripcionSexo = descripcionSexo;
	}

	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}

	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public String getNombreServEspecialidad() {
		return nombreServEspecialidad;
	}

	public void setNombreServEspecialidad(String nombreServEspecialidad) {
		this.nombreServEspecialidad = nombreServEspecialidad;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public String getNombreProf() {
		return nombreProf;
	}

	public void setNombreProf(String nombreProf) {
		this.nombreProf = nombreProf;
	}

	public Integer getConsultorioId() {
		return consultorioId;
	}

	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}

	public String getCveConsultorio() {
		return cveConsultorio;
	}

	public void setCveConsultorio(String cveConsultorio) {
		this.cveConsultorio = cveConsultorio;
	}

	public String getNombreConsultorio() {
		return nombreConsultorio;
	}

	public void setNombreConsultorio(String nombreConsultorio) {
		this.nombreConsultorio = nombreConsultorio;
	}

	public Integer getSalaId() {
		return salaId;
	}

	public void setSalaId(Integer salaId) {
		this.salaId = salaId;
	}

	public String getCveSala() {
		return cveSala;
	}

	public void setCveSala(String cveSala) {
		this.cveSala = cveSala;
	}

	public String getNombreSala() {
		return nombreSala;
	}

	public void setNombreSala(String nombreSala) {
		this.nombreSala = nombreSala;
	}

	public Integer getUnidadTratamientoId() {
		return unidadTratamientoId;
	}

	public void setUnidadTratamientoId(Integer unidadTratamientoId) {
		this.unidadTratamientoId = unidadTratamientoId;
	}

	public String getNombreUnidadTratamiento() {
		return nombreUnidadTratamiento;
	}

	public void setNombreUnidadTratamiento(String nombreUnidadTratamiento) {
		this.nombreUnidadTratamiento = nombreUnidadTratamiento;
	}

	public Integer getAdmProfSaludCedulaId() {
		return admProfSaludCedulaId;
	}

	public void setAdmProfSaludCedulaId(Integer admProfSaludCedulaId) {
		this.admProfSaludCedulaId = admProfSaludCedulaId;
	}

	public String getCedulaProf() {
		return cedulaProf;
	}

	public void setCedulaProf(String cedulaProf) {
		this.cedulaProf = cedulaProf;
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

	public Integer getTipoPautaId() {
		return tipoPautaId;
	}

	public void setTipoPautaId(Integer tipoPautaId) {
		this.tipoPautaId = tipoPautaId;
	}

	public String getNombreTipoPauta() {
		return nombreTipoPauta;
	}

	public void setNombreTipoPauta(String nombreTipoPauta) {
		this.nombreTipoPauta = nombreTipoPauta;
	}

	public Integer getPrductoPrestacionId() {
		return prductoPrestacionId;
	}

	public void setPrductoPrestacionId(Integer prductoPrestacionId) {
		this.prductoPrestacionId = prductoPrestacionId;
	}

	public String getNombreProductoPrestacion() {
		return nombreProductoPrestacion;
	}

	public void setNombreProductoPrestacion(String nombreProductoPrestacion) {
		this.nombreProductoPrestacion = nombreProductoPrestacion;
	}

	public String getDomingo() {
		return domingo;
	}

	public void setDomingo(String domingo) {
		this.domingo = domingo;
	}

	public String getLunes() {
		return lunes;
	}

	public void setLunes(String lunes) {
		this.lunes = lunes;
	}

	public String getMartes() {
		return martes;
	}

	public void setMartes(String martes) {
		this.martes = martes;
	}

	public String getMiercoles() {
		return miercoles;
	}

	public void setMiercoles(String miercoles) {
		this.miercoles = miercoles;
	}

	public String getJueves() {
		return jueves;
	}

	public void setJueves(String jueves) {
		this.jueves = jueves;
	}

	public String getViernes() {
		return viernes;
	}

	public void setViernes(String viernes) {
		this.viernes = viernes;
	}

	public String getSabado() {
		return sabado;
	}

	public void setSabado(String sabado) {
		this.sabado = sabado;
	}

	public String getCvePresentaciones() {
		return cvePresentaciones;
	}

	public void setCvePresentaciones(String cvePresentaciones) {
		this.cvePresentaciones = cvePresentaciones;
	}

	public String getNombreDiagnostico() {
		return nombreDiagnostico;
	}

	public void setNombreDiagnostico(String nombreDiagnostico) {
		this.nombreDiagnostico = nombreDiagnostico;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Date getFechaInicioCita() {
		return fechaInicioCita;
	}

	public void setFechaInicioCita(Date fechaInicioCita) {
		this.fechaInicioCita = fechaInicioCita;
	}

}
