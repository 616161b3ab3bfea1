/*
 * Gathers in one mutable bean the fields of a cirugia record: ids for the cirugia, the event and
 * the patient, plus groups of sol-, prog- and pac-prefixed fields. It also holds descriptive
 * patient text and two lists of Integer ids. The getters and setters only store and return
 * references and derive nothing. Rules across fields, such as how a sol value relates to its prog
 * counterpart or the order of the timestamps, are not enforced here and fall to the code that
 * fills the object.
 */
package com.talvemex.his.mdb.BQR.dto;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;

/**
 * Implements Serializable. Integer, String and Timestamp fields serialize directly, but the two
 * List fields are typed by interface, so serialization succeeds only when the lists assigned are
 * serializable implementations such as ArrayList.
 */
public class fichaCirugiaDTO implements Serializable {

	/**
	 * Every numeric field is an Integer that starts null, including the status, flag-like and
	 * duration fields. An expression like getSolUrgente() == 1 unboxes, so it throws
	 * NullPointerException while the field is unset.
	 */
	private Integer cirugiaId; 
	private Integer eventoId; 
	private Integer estatus; 
	private Integer solUrgente; 
	/**
	 * Timestamp extends java.util.Date and adds nanosecond precision. Setters store the passed
	 * object and getters return it, so a caller that calls setTime on a Timestamp after setting it
	 * changes the value held here too.
	 */
	private Timestamp solFechaPrevista; 
	private Integer solCirujanoId; 
	private Integer solServEspecialidadId; 
	/**
	 * solDuracion and progDuracion are separate fields, and setting one never fills the other. No
	 * unit is fixed in this class, so readers must agree with whatever the producer stored.
	 */
	private Integer solDuracion; 
	private String solObservaciones; 
	private String solUsuarioRegistro; 
	private Timestamp solFechaRegistro; 
	private Integer solMotivoAnulacionId; 
	private Integer solQuirofanoId; 
	private String solUsuarioAnulacion; 
	private Timestamp solFechaAnulacion; 
	private Integer solTipoProcedimientoId; 
	/**
	 * pacFechaHoraLlegada and pacFechaHoraSalida sit apart from the later block of pac timestamps
	 * and are set independently of them.
	 */
	private Timestamp pacFechaHoraLlegada; 
	private Timestamp pacFechaHoraSalida; 
	private Timestamp progFechaHora; 
	/**
	 * solHospitalId and progHospitalId, like solQuirofanoId and progQuirofanoId, are independent
	 * values that may differ. The class never picks one, so callers must read the prefix they
	 * need.
	 */
	private Integer solHospitalId; 
	private Integer progHospitalId; 
	private String progObservaciones; 
	/**
	 * progQuirofanoId and the text progQuirofano, like progTipoAnestesiaId and progAnestesia, are
	 * set by separate setters, so an id and its text get out of step if only one setter is called.
	 */
	private Integer progQuirofanoId; 
	private Integer progSangre; 
	private Integer progTipoAnestesiaId; 
	private Integer progPrioridadId; 
	private Integer progDuracion;
	private Integer pacienteId;
	private Integer pacEstatus;
	private String nombrePaciente;
	/**
	 * sexoId and sexo are another id and text pair kept by separate setters, with no link between
	 * them.
	 */
	private Integer sexoId;
	private String sexo;
	private String convenio;
	private String aseguradora;
	/**
	 * fechaNaciemiento is a full Timestamp, so it carries a time of day as well as a date. Any age
	 * computed from it depends on that time and on the time zone the reader applies.
	 */
	private Timestamp fechaNaciemiento;
	private String progQuirofano;
	private String expediente;
	private String progAnestesia;
	private Integer claseCirugia;
	private Integer destinoQuirurgico;
	/**
	 * The two observacion strings are free text held apart from the id lists, and nothing ties a
	 * note to any entry in listaDiagnosticos or listaProcedimientos.
	 */
	private String observacionDiagnosticos;
	private String observacionProcedimientos;
	/**
	 * The pac timestamps from pacEntradaQuirofano to pacSalidaRecuperacion have no ordering check,
	 * and each may be null on its own. Code that subtracts two of them, for example
	 * getPacFinAnestesia().getTime() - getPacInicioAnestesia().getTime(), must test both for null
	 * first.
	 */
	private Timestamp pacEntradaQuirofano ;
	private Timestamp pacInicioAnestesia;
	private Timestamp pacFinAnestesia;
	private Timestamp pacSalidaQuirofano;
	private Timestamp pacEntradaRecuperacion;
	private Timestamp pacSalidaRecuperacion;
	
	/**
	 * The two lists hold Integer ids only, not the related records, and each starts null. The
	 * setter keeps the list as passed and the getter returns it, so adding to the returned list
	 * changes the DTO. A caller that later modifies the list it passed in does the same.
	 */
	private List<Integer> listaDiagnosticos;
	private List<Integer> listaProcedimientos;
	
	
	
	
	public Integer getCirugiaId() {
		return cirugiaId;
	}
	public void setCirugiaId(Integer cirugiaId) {
		this.cirugiaId = cirugiaId;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Integer getSolUrgente() {
		return solUrgente;
	}
	public void setSolUrgente(Integer solUrgente) {
		this.solUrgente = solUrgente;
	}
	public Timestamp getSolFechaPrevista() {
		return solFechaPrevista;
	}
	public void setSolFechaPrevista(Timestamp solFechaPrevista) {
		this.solFechaPrevista = solFechaPrevista;
	}
	public Integer getSolCirujanoId() {
		return solCirujanoId;
	}
	public void setSolCirujanoId(Integer solCirujanoId) {
		this.solCirujanoId = solCirujanoId;
	}
	public Integer getSolServEspecialidadId() {
		return solServEspecialidadId;
	}
	public void setSolServEspecialidadId(Integer solServEspecialidadId) {
		this.solServEspecialidadId = solServEspecialidadId;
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
	public String getSolUsuarioRegistro() {
		return solUsuarioRegistro;
	}
	public void setSolUsuarioRegistro(String solUsuarioRegistro) {
		this.solUsuarioRegistro = solUsuarioRegistro;
	}
	public Timestamp getSolFechaRegistro() {
		return solFechaRegistro;
	}
	public void setSolFechaRegistro(Timestamp solFechaRegistro) {
		this.solFechaRegistro = solFechaRegistro;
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
	public String getSolUsuarioAnulacion() {
		return solUsuarioAnulacion;
	}
	public void setSolUsuarioAnulacion(String solUsuarioAnulacion) {
		this.solUsuarioAnulacion = solUsuarioAnulacion;
	}
	public Timestamp getSolFechaAnulacion() {
		return solFechaAnulacion;
	}
	public void setSolFechaAnulacion(Timestamp solFechaAnulacion) {
		this.solFechaAnulacion = solFechaAnulacion;
	}
	public Integer getSolTipoProcedimientoId() {
		return solTipoProcedimientoId;
	}
	public void setSolTipoProcedimientoId(Integer solTipoProcedimientoId) {
		this.solTipoProcedimientoId = solTipoProcedimientoId;
	}
	public Timestamp getPacFechaHoraLlegada() {
		return pacFechaHoraLlegada;
	}
	public void setPacFechaHoraLlegada(Timestamp pacFechaHoraLlegada) {
		this.pacFechaHoraLlegada = pacFechaHoraLlegada;
	}
	public Timestamp getPacFechaHoraSalida() {
		return pacFechaHoraSalida;
	}
	public void setPacFechaHoraSalida(Timestamp pacFechaHoraSalida) {
		this.pacFechaHoraSalida = pacFechaHoraSalida;
	}
	public Timestamp getProgFechaHora() {
		return progFechaHora;
	}
	public void setProgFechaHora(Timestamp progFechaHora) {
		this.progFechaHora = progFechaHora;
	}
	public Integer getSolHospitalId() {
		return solHospitalId;
	}
	public void setSolHospitalId(Integer solHospitalId) {
		this.solHospitalId = solHospitalId;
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
	public Integer getProgQuirofanoId() {
		return progQuirofanoId;
	}
	public void setProgQuirofanoId(Integer progQuirofanoId) {
		this.progQuirofanoId = progQuirofanoId;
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
	public Integer getPacEstatus() {
		return pacEstatus;
	}
	public void setPacEstatus(Integer pacEstatus) {
		this.pacEstatus = pacEstatus;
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
	public String getSexo() {
		return sexo;
	}
	public void setSexo(String sexo) {
		this.sexo = sexo;
	}
	public String getConvenio() {
		return convenio;
	}
	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}
	public String getAseguradora() {
		return aseguradora;
	}
	public void setAseguradora(String aseguradora) {
		this.aseguradora = aseguradora;
	}
	public Timestamp getFechaNaciemiento() {
		return fechaNaciemiento;
	}
	public void setFechaNaciemiento(Timestamp fechaNaciemiento) {
		this.fechaNaciemiento = fechaNaciemiento;
	}
	/**
	 * Returns null, not an empty list, until setListaDiagnosticos has been called, so callers that
	 * iterate must check for that first.
	 */
	public List<Integer> getListaDiagnosticos() {
		return listaDiagnosticos;
	}
	public void setListaDiagnosticos(List<Integer> listaDiagnosticos) {
		this.listaDiagnosticos = listaDiagnosticos;
	}
	/**
	 * Same rule as getListaDiagnosticos: null until set, and the returned list is the stored
	 * object itself.
	 */
	public List<Integer> getListaProcedimientos() {
		return listaProcedimientos;
	}
	public void setListaProcedimientos(List<Integer> listaProcedimientos) {
		this.listaProcedimientos = listaProcedimientos;
	}
	public String getProgQuirofano() {
		return progQuirofano;
	}
	public void setProgQuirofano(String progQuirofano) {
		this.progQuirofano = progQuirofano;
	}
	public String getExpediente() {
		return expediente;
	}
	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}
	public String getProgAnestesia() {
		return progAnestesia;
	}
	public void setProgAnestesia(String progAnestesia) {
		this.progAnestesia = progAnestesia;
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
	public Timestamp getPacInicioAnestesia() {
		return pacInicioAnestesia;
	}
	public void setPacInicioAnestesia(Timestamp pacInicioAnestesia) {
		this.pacInicioAnestesia = pacInicioAnestesia;
	}
	public Timestamp getPacFinAnestesia() {
		return pacFinAnestesia;
	}
	public void setPacFinAnestesia(Timestamp pacFinAnestesia) {
		this.pacFinAnestesia = pacFinAnestesia;
	}
	public Timestamp getPacSalidaQuirofano() {
		return pacSalidaQuirofano;
	}
	public void setPacSalidaQuirofano(Timestamp pacSalidaQuirofano) {
		this.pacSalidaQuirofano = pacSalidaQuirofano;
	}
	public Timestamp getPacEntradaRecuperacion() {
		return pacEntradaRecuperacion;
	}
	public void setPacEntradaRecuperacion(Timestamp pacEntradaRecuperacion) {
		this.pacEntradaRecuperacion = pacEntradaRecuperacion;
	}
	public Timestamp getPacSalidaRecuperacion() {
		return pacSalidaRecuperacion;
	}
	public void setPacSalidaRecuperacion(Timestamp pacSalidaRecuperacion) {
		this.pacSalidaRecuperacion = pacSalidaRecuperacion;
	}	

	
	
}
