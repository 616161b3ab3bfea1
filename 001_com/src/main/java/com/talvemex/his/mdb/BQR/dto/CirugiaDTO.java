/*
 * A flat, mutable carrier that gathers, in one object, fields prefixed sol and prog, patient data,
 * cancellation fields, an inter group and display text, each with a plain get/set pair and no
 * logic between them. Every field is a reference type, so any value the filler never sets stays
 * null and callers must check before unboxing. Id fields and their text counterparts sit side by
 * side, such as progQuirofanoId with progQuirofano and tipoSangreId with tipoSangre, and nothing
 * keeps a pair consistent, so changing one does not update the other. Lists and dates are kept by
 * reference rather than copied.
 */
package com.talvemex.his.mdb.BQR.dto;

import com.talvemex.his.mdb.dto.AdmAlertasDTO;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CirugiaDTO {

	/**
	 * Null until set, like every field here; unboxing it to int while null throws
	 * NullPointerException.
	 */
	private Integer cirugiaId;
	private Integer eventoId;
	/**
	 * fecha1 and fecha2 are Timestamps, which extend java.util.Date and keep nanoseconds;
	 * Timestamp.equals(Object) returns false for any argument that is not a Timestamp, so compare
	 * against a plain Date through getTime().
	 */
	private Timestamp fecha1;
	private Timestamp fecha2;
	/**
	 * fechaProgramada and progFecha are separate Date fields; setting one leaves the other
	 * unchanged, and nothing in this class copies between them.
	 */
	private Date fechaProgramada;
	private Integer idPacDiagnosticoEvento;
	/**
	 * listaDiagnosticos and listaProcedimientos hold only Integer ids, while diagnosticoLista,
	 * idDiagnostico and diagnostico carry diagnosis data in other forms; all of them are
	 * independent, so filling one does not fill the others.
	 */
	private List<Integer> listaDiagnosticos;
	private List<Integer> listaProcedimientos;
	private Integer pacienteId;
	private Integer profEvento;
	private Integer progAnestesiaId;
	/**
	 * progDuracion and solDuracion are separate Integers; nothing here fixes their unit or makes
	 * one default to the other.
	 */
	private Integer progDuracion;
	private Date progFecha;
	private String progObservaciones;
	private Integer progPrioridadId;
	private Integer progQuirofanoId;
	private Integer progSangre;
	private Integer servEvento;
	private Integer solCirujanoId;
	private Integer solDuracion;
	private Date solFechaPrevista;
	private Integer solHospitalId;
	/**
	 * solMotivoAnulacionId holds the id while motivoAnulacion holds text; setting the id leaves
	 * the text as it was.
	 */
	private Integer solMotivoAnulacionId;
	private String solObservaciones;
	private Integer solQuirofanoId;
	private Integer solServEspecialidadId;
	private Integer solTipoProcedimientoId;
	/**
	 * An Integer rather than a Boolean, so it has a null state besides its numbers; which value
	 * means urgent is not set in this class.
	 */
	private Integer solUrgente;
	private String solUsuarioRegistro;
	/**
	 * Raw Map elements: keys and values come back as Object and need casts, and the compiler
	 * cannot check what kind of map a caller passes to setDiagnosticoLista.
	 */
	private List<Map> diagnosticoLista;
	/**
	 * listaAlertas and solicitudes are, like the other lists, null until set and kept as the very
	 * list the caller passed.
	 */
	private List<AdmAlertasDTO> listaAlertas;
	private List<solicitudDTO> solicitudes;
	/**
	 * progQuirofano is a text field next to progQuirofanoId; the two are set separately, so the
	 * label can fall out of step with the id.
	 */
	private String progQuirofano;
	private String procedencia;
	private String nombrePaciente;
	/**
	 * A Timestamp like fecha1, so the same equals rule applies when comparing it with a plain
	 * Date.
	 */
	private Timestamp fechaNaciemiento;
	private Integer sexo;
	private String aseguradora;
	private String convenio;
	private String expediente;
	/**
	 * tipoSangreId and tipoSangre form an id and text pair with no link in code; each needs its
	 * own setter call.
	 */
	private Integer tipoSangreId;
	private String tipoSangre;
	private String nombreCirujano;
	private String servEsp;
	private String procedimiento;
	/**
	 * estatus holds an Integer and estatusCl a String; neither is derived from the other.
	 */
	private Integer estatus;
	private String estatusCl;
	/**
	 * Another Timestamp, as is solFechaAnulacion below, while most other dates in this class are
	 * plain Date.
	 */
	private Timestamp solFechaRegistro;
	private String progPrioridad;
	private String progAnestesia;
	/**
	 * fechaHoraLLegada and fechaHoraSalida are plain Dates, and nothing here enforces any order
	 * between them.
	 */
	private Date fechaHoraLLegada;
	private Date fechaHoraSalida;
	/**
	 * solUsuarioAnulacion, solFechaAnulacion and motivoAnulacion are independent fields; any of
	 * them can be null while the others are set.
	 */
	private String solUsuarioAnulacion;
	private Timestamp solFechaAnulacion;
	private String motivoAnulacion;
	/**
	 * progSala, progUnidadTrat and progUnidadMed are free text with no id fields alongside them in
	 * this class.
	 */
	private String progSala;
	private String progUnidadTrat;
	private String progUnidadMed;
	private Integer tipoEventoId;
	/**
	 * estatusQuirofano and motivoBloqueo are text, unlike the Integer status fields.
	 */
	private String estatusQuirofano;
	private String motivoBloqueo;
	/**
	 * pacEstatus is kept apart from estatus; each is set separately.
	 */
	private Integer pacEstatus;
	private Integer idDiagnostico;
	private String diagnostico;
	/**
	 * idInter, motivoInter, estatusInter and diagInter form a group of their own, set one at a
	 * time.
	 */
	private Integer idInter;
	private String motivoInter;
	private Integer estatusInter;
	private String diagInter;
	private Date fechaAlta;
	/**
	 * nombre, primerApellido and segundoApellido sit beside nombrePaciente; nothing builds
	 * nombrePaciente from them, so each must be set on its own.
	 */
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	private String numero;
	/**
	 * Another nullable Integer status, separate from estatus and estatusInter.
	 */
	private Integer estatusCEYE;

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

	public Timestamp getFecha1() {
		return fecha1;
	}

	public void setFecha1(Timestamp fecha1) {
		this.fecha1 = fecha1;
	}

	public Timestamp getFecha2() {
		return fecha2;
	}

	public void setFecha2(Timestamp fecha2) {
		this.fecha2 = fecha2;
	}

	public Date getFechaProgramada() {
		return fechaProgramada;
	}

	public void setFechaProgramada(Date fechaProgramada) {
		this.fechaProgramada = fechaProgramada;
	}

	public Integer getIdPacDiagnosticoEvento() {
		return idPacDiagnosticoEvento;
	}

	public void setIdPacDiagnosticoEvento(Integer idPacDiagnosticoEvento) {
		this.idPacDiagnosticoEvento = idPacDiagnosticoEvento;
	}

	/**
	 * Returns the stored list itself, so adding or removing ids through it changes this DTO.
	 */
	public List<Integer> getListaDiagnosticos() {
		return listaDiagnosticos;
	}

	/**
	 * Stores the caller's list by reference, so later changes the caller makes to it show up here.
	 */
	public void setListaDiagnosticos(List<Integer> listaDiagnosticos) {
		this.listaDiagnosticos = listaDiagnosticos;
	}

	public List<Integer> getListaProcedimientos() {
		return listaProcedimientos;
	}

	public void setListaProcedimientos(List<Integer> listaProcedimientos) {
		this.listaProcedimientos = listaProcedimientos;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public Integer getProfEvento() {
		return profEvento;
	}

	public void setProfEvento(Integer profEvento) {
		this.profEvento = profEvento;
	}

	public Integer getProgAnestesiaId() {
		return progAnestesiaId;
	}

	public void setProgAnestesiaId(Integer progAnestesiaId) {
		this.progAnestesiaId = progAnestesiaId;
	}

	public Integer getProgDuracion() {
		return progDuracion;
	}

	public void setProgDuracion(Integer progDuracion) {
		this.progDuracion = progDuracion;
	}

	public Date getProgFecha() {
		return progFecha;
	}

	public void setProgFecha(Date progFecha) {
		this.progFecha = progFecha;
	}

	public String getProgObservaciones() {
		return progObservaciones;
	}

	public void setProgObservaciones(String progObservaciones) {
		this.progObservaciones = progObservaciones;
	}

	public Integer getProgPrioridadId() {
		return progPrioridadId;
	}

	public void setProgPrioridadId(Integer progPrioridadId) {
		this.progPrioridadId = progPrioridadId;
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

	public Integer getServEvento() {
		return servEvento;
	}

	public void setServEvento(Integer servEvento) {
		this.servEvento = servEvento;
	}

	public Integer getSolCirujanoId() {
		return solCirujanoId;
	}

	public void setSolCirujanoId(Integer solCirujanoId) {
		this.solCirujanoId = solCirujanoId;
	}

	public Integer getSolDuracion() {
		return solDuracion;
	}

	public void setSolDuracion(Integer solDuracion) {
		this.solDuracion = solDuracion;
	}

	public Date getSolFechaPrevista() {
		return solFechaPrevista;
	}

	public void setSolFechaPrevista(Date solFechaPrevista) {
		this.solFechaPrevista = solFechaPrevista;
	}

	public Integer getSolHospitalId() {
		return solHospitalId;
	}

	public void setSolHospitalId(Integer solHospitalId) {
		this.solHospitalId = solHospitalId;
	}

	public Integer getSolMotivoAnulacionId() {
		return solMotivoAnulacionId;
	}

	public void setSolMotivoAnulacionId(Integer solMotivoAnulacionId) {
		this.solMotivoAnulacionId = solMotivoAnulacionId;
	}

	public String getSolObservaciones() {
		return solObservaciones;
	}

	public void setSolObservaciones(String solObservaciones) {
		this.solObservaciones = solObservaciones;
	}

	public Integer getSolQuirofanoId() {
		return solQuirofanoId;
	}

	public void setSolQuirofanoId(Integer solQuirofanoId) {
		this.solQuirofanoId = solQuirofanoId;
	}

	public Integer getSolServEspecialidadId() {
		return solServEspecialidadId;
	}

	public void setSolServEspecialidadId(Integer solServEspecialidadId) {
		this.solServEspecialidadId = solServEspecialidadId;
	}

	public Integer getSolTipoProcedimientoId() {
		return solTipoProcedimientoId;
	}

	public void setSolTipoProcedimientoId(Integer solTipoProcedimientoId) {
		this.solTipoProcedimientoId = solTipoProcedimientoId;
	}

	public Integer getSolUrgente() {
		return solUrgente;
	}

	public void setSolUrgente(Integer solUrgente) {
		this.solUrgente = solUrgente;
	}

	public String getSolUsuarioRegistro() {
		return solUsuarioRegistro;
	}

	public void setSolUsuarioRegistro(String solUsuarioRegistro) {
		this.solUsuarioRegistro = solUsuarioRegistro;
	}

	/**
	 * Returns the raw-typed list itself; the reader must cast each element.
	 */
	public List<Map> getDiagnosticoLista() {
		return diagnosticoLista;
	}

	public void setDiagnosticoLista(List<Map> diagnosticoLista) {
		this.diagnosticoLista = diagnosticoLista;
	}

	public List<AdmAlertasDTO> getListaAlertas() {
		return listaAlertas;
	}

	public void setListaAlertas(List<AdmAlertasDTO> listaAlertas) {
		this.listaAlertas = listaAlertas;
	}

	public List<solicitudDTO> getSolicitudes() {
		return solicitudes;
	}

	public void setSolicitudes(List<solicitudDTO> solicitudes) {
		this.solicitudes = solicitudes;
	}

	public String getProgQuirofano() {
		return progQuirofano;
	}

	public void setProgQuirofano(String progQuirofano) {
		this.progQuirofano = progQuirofano;
	}

	public String getProcedencia() {
		return procedencia;
	}

	public void setProcedencia(String procedencia) {
		this.procedencia = procedencia;
	}

	public String getNombrePaciente() {
		return nombrePaciente;
	}

	public void setNombrePaciente(String nombrePaciente) {
		this.nombrePaciente = nombrePaciente;
	}

	public Timestamp getFechaNaciemiento() {
		return fechaNaciemiento;
	}

	public void setFechaNaciemiento(Timestamp fechaNaciemiento) {
		this.fechaNaciemiento = fechaNaciemiento;
	}

	public Integer getSexo() {
		return sexo;
	}

	public void setSexo(Integer sexo) {
		this.sexo = sexo;
	}

	public String getAseguradora() {
		return aseguradora;
	}

	public void setAseguradora(String aseguradora) {
		this.aseguradora = aseguradora;
	}

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public String getExpediente() {
		return expediente;
	}

	public void setExpediente(String expediente) {
		this.expediente = expediente;
	}

	public Integer getTipoSangreId() {
		return tipoSangreId;
	}

	public void setTipoSangreId(Integer tipoSangreId) {
		this.tipoSangreId = tipoSangreId;
	}

	public String getTipoSangre() {
		return tipoSangre;
	}

	public void setTipoSangre(String tipoSangre) {
		this.tipoSangre = tipoSangre;
	}

	public String getNombreCirujano() {
		return nombreCirujano;
	}

	public void setNombreCirujano(String nombreCirujano) {
		this.nombreCirujano = nombreCirujano;
	}

	public String getServEsp() {
		return servEsp;
	}

	public void setServEsp(String servEsp) {
		this.servEsp = servEsp;
	}

	public String getProcedimiento() {
		return procedimiento;
	}

	public void setProcedimiento(String procedimiento) {
		this.procedimiento = procedimiento;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getEstatusCl() {
		return estatusCl;
	}

	public void setEstatusCl(String estatusCl) {
		this.estatusCl = estatusCl;
	}

	public Timestamp getSolFechaRegistro() {
		return solFechaRegistro;
	}

	public void setSolFechaRegistro(Timestamp solFechaRegistro) {
		this.solFechaRegistro = solFechaRegistro;
	}

	public String getProgPrioridad() {
		return progPrioridad;
	}

	public void setProgPrioridad(String progPrioridad) {
		this.progPrioridad = progPrioridad;
	}

	public String getProgAnestesia() {
		return progAnestesia;
	}

	public void setProgAnestesia(String progAnestesia) {
		this.progAnestesia = progAnestesia;
	}

	/**
	 * Returns the stored Date, so calling setTime on it changes this DTO's value.
	 */
	public Date getFechaHoraLLegada() {
		return fechaHoraLLegada;
	}

	public void setFechaHoraLLegada(Date fechaHoraLLegada) {
		this.fechaHoraLLegada = fechaHoraLLegada;
	}

	public Date getFechaHoraSalida() {
		return fechaHoraSalida;
	}

	public void setFechaHoraSalida(Date fechaHoraSalida) {
		this.fechaHoraSalida = fechaHoraSalida;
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

	public String getMotivoAnulacion() {
		return motivoAnulacion;
	}

	public void setMotivoAnulacion(String motivoAnulacion) {
		this.motivoAnulacion = motivoAnulacion;
	}

	public String getProgSala() {
		return progSala;
	}

	public void setProgSala(String progSala) {
		this.progSala = progSala;
	}

	public String getProgUnidadTrat() {
		return progUnidadTrat;
	}

	public void setProgUnidadTrat(String progUnidadTrat) {
		this.progUnidadTrat = progUnidadTrat;
	}

	public String getProgUnidadMed() {
		return progUnidadMed;
	}

	public void setProgUnidadMed(String progUnidadMed) {
		this.progUnidadMed = progUnidadMed;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public String getEstatusQuirofano() {
		return estatusQuirofano;
	}

	public void setEstatusQuirofano(String estatusQuirofano) {
		this.estatusQuirofano = estatusQuirofano;
	}

	public String getMotivoBloqueo() {
		return motivoBloqueo;
	}

	public void setMotivoBloqueo(String motivoBloqueo) {
		this.motivoBloqueo = motivoBloqueo;
	}

	public Integer getPacEstatus() {
		return pacEstatus;
	}

	public void setPacEstatus(Integer pacEstatus) {
		this.pacEstatus = pacEstatus;
	}

	public Integer getIdDiagnostico() {
		return idDiagnostico;
	}

	public void setIdDiagnostico(Integer idDiagnostico) {
		this.idDiagnostico = idDiagnostico;
	}

	public String getDiagnostico() {
		return diagnostico;
	}

	public void setDiagnostico(String diagnostico) {
		this.diagnostico = diagnostico;
	}

	public Integer getIdInter() {
		return idInter;
	}

	public void setIdInter(Integer idInter) {
		this.idInter = idInter;
	}

	public String getMotivoInter() {
		return motivoInter;
	}

	public void setMotivoInter(String motivoInter) {
		this.motivoInter = motivoInter;
	}

	public Integer getEstatusInter() {
		return estatusInter;
	}

	public void setEstatusInter(Integer estatusInter) {
		this.estatusInter = estatusInter;
	}

	public String getDiagInter() {
		return diagInter;
	}

	public void setDiagInter(String diagInter) {
		this.diagInter = diagInter;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getPrimerApellido() {
		return primerApellido;
	}

	public void setPrimerApellido(String primerApellido) {
		this.primerApellido = primerApellido;
	}

	public String getSegundoApellido() {
		return segundoApellido;
	}

	public void setSegundoApellido(String segundoApellido) {
		this.segundoApellido = segundoApellido;
	}

	public String getNumero() {
		return numero;
	}

	public void setNumero(String numero) {
		this.numero = numero;
	}

	public Integer getEstatusCEYE() {
		return estatusCEYE;
	}

	public void setEstatusCEYE(Integer estatusCEYE) {
		this.estatusCEYE = estatusCEYE;
	}
}
