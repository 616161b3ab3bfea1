/*
 * Flattens forty-two fields into one mutable bean: twenty-two Integers, six Dates, seven
 * Timestamps, six Strings and one nested PacEventoDTO. Names group them by prefix (sol, prog, pac
 * and unprefixed), but only by name; each field has its own plain getter and setter, nothing is
 * validated or derived, and setting one field never changes another. A new instance reads null
 * everywhere until a caller fills it.
 */
package com.talvemex.his.mdb.BQR.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.sql.Timestamp;
import java.util.Date;

public class BqrCirugiaDTO {

	/**
	 * Boxed Integer: null means unset, and values such as 1000 and 1000 should be compared with
	 * equals, because == may compare distinct objects.
	 */
	private Integer cirugiaId;
	/**
	 * estatus, pacEstatus and estatusCEYE are three independent Integers; changing one leaves the
	 * others as they were.
	 */
	private Integer estatus;
	/**
	 * Held apart from pacEventoDTO: nothing keeps eventoId in step with the nested object, so the
	 * two can disagree if set separately.
	 */
	private Integer eventoId;
	private Integer pacEstatus;
	/**
	 * Stored by reference; a caller changing the nested object after setting it, or through the
	 * getter, changes what this bean carries.
	 */
	private PacEventoDTO pacEventoDTO;
	private Integer progQuirofanoId;
	private Integer solCirujanoId;
	private Integer solHospitalId;
	private Integer solServEspecialidadId;
	/**
	 * claseCirugia and destinoQuirurgico are Integers with no allowed range in this class; any
	 * number or null is kept.
	 */
	private Integer claseCirugia;
	private Integer destinoQuirurgico;
	private Integer estatusCEYE;
	/**
	 * A java.util.Date like the sol and prog dates; held by reference, so later changes to the
	 * passed object show through the getter.
	 */
	private Date fechaFinaliza;
	private String observacionDiagnosticos;
	private String observacionProcedimientos;
	/**
	 * The seven pac Timestamp fields are java.sql.Timestamp, a Date subclass with a nanosecond
	 * part; Timestamp.equals returns false for a plain Date even at the same instant, so compare
	 * with getTime() when mixing them with the six Date fields.
	 */
	private Timestamp pacEntradaQuirofano;
	private Timestamp pacEntradaRecuperacion;
	/**
	 * Declared as java.util.Date, unlike the Timestamp fields around it; a Timestamp passed in is
	 * still accepted, since it is a subclass, and returned as that same object.
	 */
	private Date pacFechaHoraLlegada;
	private Timestamp pacFechaHoraSalida;
	/**
	 * Nothing orders pacInicioAnestesia before pacFinAnestesia, or an entrada before its salida;
	 * each Timestamp is set on its own, so an end earlier than its start is stored as given.
	 */
	private Timestamp pacFinAnestesia;
	private Timestamp pacInicioAnestesia;
	private Timestamp pacSalidaQuirofano;
	private Timestamp pacSalidaRecuperacion;
	private Date solFechaAnulacion;
	private Date solFechaRegistro;
	private String solUsuarioAnulacion;
	private String solUsuarioRegistro;
	/**
	 * An Integer, not a Boolean; the class accepts any number and fixes no set of values.
	 */
	private Integer solUrgente;
	/**
	 * solFechaPrevista and progFechaHora are separate Dates; setting one never fills or checks the
	 * other.
	 */
	private Date solFechaPrevista;
	/**
	 * solDuracion and progDuracion are separate Integers with no unit fixed in this class; neither
	 * is derived from the other or from any date field.
	 */
	private Integer solDuracion;
	private String solObservaciones;
	private Integer solMotivoAnulacionId;
	private Integer solQuirofanoId;
	private Integer solTipoProcedimientoId;
	private Date progFechaHora;
	private Integer progHospitalId;
	private String progObservaciones;
	/**
	 * Integer with no range check; null and 0 are different stored values.
	 */
	private Integer progSangre;
	private Integer progTipoAnestesiaId;
	private Integer progPrioridadId;
	private Integer progDuracion;
	/**
	 * An independent Integer; nothing reads it from pacEventoDTO or keeps the two in step.
	 */
	private Integer pacienteId;

	public Integer getCirugiaId() {
		return cirugiaId;
	}

	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getPacEstatus() {
		return pacEstatus;
	}

	public void setPacEstatus(Integer pacEstatus) {
		this.pacEstatus = pacEstatus;
	}

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Integer getProgQuirofanoId() {
		return progQuirofanoId;
	}

	public void setProgQuirofanoId(Integer progQuirofanoId) {
		this.progQuirofanoId = progQuirofanoId;
	}

	public Integer getSolCirujanoId() {
		return solCirujanoId;
	}

	public void setSolCirujanoId(Integer solCirujanoId) {
		this.solCirujanoId = solCirujanoId;
	}

	public Integer getSolHospitalId() {
		return solHospitalId;
	}

	public void setSolHospitalId(Integer solHospitalId) {
		this.solHospitalId = solHospitalId;
	}

	public Integer getSolServEspecialidadId() {
		return solServEspecialidadId;
	}

	public void setSolServEspecialidadId(Integer solServEspecialidadId) {
		this.solServEspecialidadId = solServEspecialidadId;
	}

	public Integer getClaseCirugia() {
		return claseCirugia;
	}

	public void setClaseCirugia(Integer claseCirugia) {
		this.claseCirugia = claseCirugia;
	}

	public Integer getDestinoQuirurgico() {
		return destinoQuirurgico;
	}

	public void setDestinoQuirurgico(Integer destinoQuirurgico) {
		this.destinoQuirurgico = destinoQuirurgico;
	}

	public Integer getEstatusCEYE() {
		return estatusCEYE;
	}

	public void setEstatusCEYE(Integer estatusCEYE) {
		this.estatusCEYE = estatusCEYE;
	}

	public Date getFechaFinaliza() {
		return fechaFinaliza;
	}

	public void setFechaFinaliza(Date fechaFinaliza) {
		this.fechaFinaliza = fechaFinaliza;
	}

	public String getObservacionDiagnosticos() {
		return observacionDiagnosticos;
	}

	public void setObservacionDiagnosticos(String observacionDiagnosticos) {
		this.observacionDiagnosticos = observacionDiagnosticos;
	}

	public String getObservacionProcedimientos() {
		return observacionProcedimientos;
	}

	public void setObservacionProcedimientos(String observacionProcedimientos) {
		this.observacionProcedimientos = observacionProcedimientos;
	}

	public Timestamp getPacEntradaQuirofano() {
		return pacEntradaQuirofano;
	}

	public void setPacEntradaQuirofano(Timestamp pacEntradaQuirofano) {
		this.pacEntradaQuirofano = pacEntradaQuirofano;
	}

	public Timestamp getPacEntradaRecuperacion() {
		return pacEntradaRecuperacion;
	}

	public void setPacEntradaRecuperacion(Timestamp pacEntradaRecuperacion) {
		this.pacEntradaRecuperacion = pacEntradaRecuperacion;
	}

	public Date getPacFechaHoraLlegada() {
		return pacFechaHoraLlegada;
	}

	public void setPacFechaHoraLlegada(Date pacFechaHoraLlegada) {
		this.pacFechaHoraLlegada = pacFechaHoraLlegada;
	}

	public Timestamp getPacFechaHoraSalida() {
		return pacFechaHoraSalida;
	}

	public void setPacFechaHoraSalida(Timestamp pacFechaHoraSalida) {
		this.pacFechaHoraSalida = pacFechaHoraSalida;
	}

	public Timestamp getPacFinAnestesia() {
		return pacFinAnestesia;
	}

	public void setPacFinAnestesia(Timestamp pacFinAnestesia) {
		this.pacFinAnestesia = pacFinAnestesia;
	}

	public Timestamp getPacInicioAnestesia() {
		return pacInicioAnestesia;
	}

	public void setPacInicioAnestesia(Timestamp pacInicioAnestesia) {
		this.pacInicioAnestesia = pacInicioAnestesia;
	}

	public Timestamp getPacSalidaQuirofano() {
		return pacSalidaQuirofano;
	}

	public void setPacSalidaQuirofano(Timestamp pacSalidaQuirofano) {
		this.pacSalidaQuirofano = pacSalidaQuirofano;
	}

	public Timestamp getPacSalidaRecuperacion() {
		return pacSalidaRecuperacion;
	}

	public void setPacSalidaRecuperacion(Timestamp pacSalidaRecuperacion) {
		this.pacSalidaRecuperacion = pacSalidaRecuperacion;
	}

	public Date getSolFechaAnulacion() {
		return solFechaAnulacion;
	}

	public void setSolFechaAnulacion(Date solFechaAnulacion) {
		this.solFechaAnulacion = solFechaAnulacion;
	}

	public Date getSolFechaRegistro() {
		return solFechaRegistro;
	}

	public void setSolFechaRegistro(Date solFechaRegistro) {
		this.solFechaRegistro = solFechaRegistro;
	}

	public String getSolUsuarioAnulacion() {
		return solUsuarioAnulacion;
	}

	public void setSolUsuarioAnulacion(String solUsuarioAnulacion) {
		this.solUsuarioAnulacion = solUsuarioAnulacion;
	}

	public String getSolUsuarioRegistro() {
		return solUsuarioRegistro;
	}

	public void setSolUsuarioRegistro(String solUsuarioRegistro) {
		this.solUsuarioRegistro = solUsuarioRegistro;
	}

	public Integer getSolUrgente() {
		return solUrgente;
	}

	public void setSolUrgente(Integer solUrgente) {
		this.solUrgente = solUrgente;
	}

	public Date getSolFechaPrevista() {
		return solFechaPrevista;
	}

	public void setSolFechaPrevista(Date solFechaPrevista) {
		this.solFechaPrevista = solFechaPrevista;
	}

	public Integer getSolDuracion() {
		return solDuracion;
	}

	public void setSolDuracion(Integer solDuracion) {
		this.solDuracion = solDuracion;
	}

	public String getSolObservaciones() {
		return solObservaciones;
	}

	public void setSolObservaciones(String solObservaciones) {
		this.solObservaciones = solObservaciones;
	}

	public Integer getSolMotivoAnulacionId() {
		return solMotivoAnulacionId;
	}

	public void setSolMotivoAnulacionId(Integer solMotivoAnulacionId) {
		this.solMotivoAnulacionId = solMotivoAnulacionId;
	}

	public Integer getSolQuirofanoId() {
		return solQuirofanoId;
	}

	public void setSolQuirofanoId(Integer solQuirofanoId) {
		this.solQuirofanoId = solQuirofanoId;
	}

	public Integer getSolTipoProcedimientoId() {
		return solTipoProcedimientoId;
	}

	public void setSolTipoProcedimientoId(Integer solTipoProcedimientoId) {
		this.solTipoProcedimientoId = solTipoProcedimientoId;
	}

	public Date getProgFechaHora() {
		return progFechaHora;
	}

	public void setProgFechaHora(Date progFechaHora) {
		this.progFechaHora = progFechaHora;
	}

	public Integer getProgHospitalId() {
		return progHospitalId;
	}

	public void setProgHospitalId(Integer progHospitalId) {
		this.progHospitalId = progHospitalId;
	}

	public String getProgObservaciones() {
		return progObservaciones;
	}

	public void setProgObservaciones(String progObservaciones) {
		this.progObservaciones = progObservaciones;
	}

	public Integer getProgSangre() {
		return progSangre;
	}

	public void setProgSangre(Integer progSangre) {
		this.progSangre = progSangre;
	}

	public Integer getProgTipoAnestesiaId() {
		return progTipoAnestesiaId;
	}

	public void setProgTipoAnestesiaId(Integer progTipoAnestesiaId) {
		this.progTipoAnestesiaId = progTipoAnestesiaId;
	}

	public Integer getProgPrioridadId() {
		return progPrioridadId;
	}

	public void setProgPrioridadId(Integer progPrioridadId) {
		this.progPrioridadId = progPrioridadId;
	}

	public Integer getProgDuracion() {
		return progDuracion;
	}

	public void setProgDuracion(Integer progDuracion) {
		this.progDuracion = progDuracion;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
}
