/*
 * Bundles one professional's employment record: employee number and position; catalog ids for
 * entity, institution, post type, staff type, activity, shift, contract, work area and residency
 * year; entry dates; salary; a set of Integer flags; clues codes; and assorted display strings.
 * Many catalog ids have a matching descCat string, and both clues codes have matching
 * SmallCluesDTO objects, but the class keeps none of these pairs in step. Accessors are bare field
 * reads and writes, so any combination of nulls is possible.
 */
package com.talvemex.his.mdb.dto.adm;

import com.talvemex.his.mdb.dto.SmallCluesDTO;
import java.util.Date;

public class DatosProfesionalesDTO {

	/**
	 * Kept distinct from admProfSaludGralId; the class neither generates nor compares either key.
	 */
	private Integer admProfSaludDataprofId;
	private Integer admProfSaludGralId;
	/**
	 * Held as a String, so leading zeros and non-digit characters survive, and nothing validates
	 * it.
	 */
	private String numeroEmpleado;
	private String codigoPuesto;
	private String descripcionPuesto;
	/**
	 * These catalog ids are Integer keys only. Their readable text, where present, lives in the
	 * descCat fields further down and is never filled from them here.
	 */
	private Integer catEntidadesId;
	private Integer catInstitucionesId;
	private Integer catTipoPlazaId;
	private Integer catPersonalMedicoId;
	/**
	 * Both entry dates are separate Date fields stored by reference, and the class does not check
	 * that one precedes the other.
	 */
	private Date fechaIngresoInst;
	private Integer catActividadPrincipalId;
	private Integer catJornadaId;
	private Integer catTipoContratoId;
	private Date fechaIngresoReg;
	/**
	 * Float is binary floating point, so a salary such as 0.1 is not stored exactly and sums can
	 * drift; it can also be null.
	 */
	private Float salario;
	/**
	 * Flags are Integer, not boolean, so any number or null is accepted, and code reading them
	 * must decide what counts as set.
	 */
	private Integer flagField;
	private Integer flagVigenciaField;
	private Integer flagAtencionCirugia;
	private Integer flagPersonalInterno;
	private Integer flagEstatusRegistro;
	private Integer catAreaTrabajoId;
	private Integer consultorioSalaId;
	private String certificadoPor;
	private Integer flagResidenciaMedica;
	/**
	 * The text for this residency-year id, if any, is held in descCatAnioRecidencia, which this
	 * class never derives from the id.
	 */
	private Integer catAnioRecidenciaId;
	private Integer catEspecialidadId;
	private String notasMedico;
	/**
	 * Clues codes are kept here as String ids and again below as SmallCluesDTO objects; setting
	 * the id does not load or change the object.
	 */
	private String cluesAdscripNominaId;
	private String cluesAdscripRealId;
	private Integer flagTieneAgenda;
	/**
	 * cve, descripcion, status, usuarioCve and fechaRegistro form a block of generic record fields
	 * like those in the other DTOs, independent of the fields above.
	 */
	private String cve;
	private String descripcion;
	private Integer status;
	private String usuarioCve;
	private Date fechaRegistro;
	/**
	 * Stored as a String with no size limit or encoding check in this class.
	 */
	private String firma;
	/**
	 * Two similarly named specialty ids exist, this one and servEspecialidadId. The class treats
	 * them as unrelated values, so code that reads one should not expect the other to be set.
	 */
	private Integer servicioEspecialidadId;
	/**
	 * Hospital id is a plain Integer, and the class does not tie it to either clues code.
	 */
	private Integer hospitalId;
	/**
	 * Name string held as given; this class has no name parts to build it from.
	 */
	private String nombrePersonal;
	private Integer servEspecialidadId;
	private Integer especialidadResidenciaId;
	private Integer tipoRecursoId;
	/**
	 * Free-form String whose content the class neither builds nor checks.
	 */
	private String cadena;
	/**
	 * Unlike the Integer status field, this status is a String, and the two are not linked.
	 */
	private String estatusUsuario;
	/**
	 * Nested clues objects are returned as the same instances that were set, so edits made through
	 * a getter reach this DTO.
	 */
	private SmallCluesDTO cluesAdscripNominaDTO;
	private SmallCluesDTO cluesAdscripRealDTO;
	/**
	 * Display text for the catalog ids above; each is set on its own and may be null even when its
	 * id is present.
	 */
	private String descCatActividadPrincipal;
	private String descCatAnioRecidencia;
	private String descCatAreaTrabajo;
	private String descCatEntidades;
	private String descCatJornada;
	private String descCatPersonalMedico;
	private String descCatTipoContrato;
	private String descCatTipoPlaza;
	/**
	 * Nested working-days object held by reference; null unless a caller sets it.
	 */
	private DiasLaborablesDTO diasLaborablesDTO;
	private String especialidad;
	/**
	 * Integer with no range or meaning enforced here; any value or null may be stored.
	 */
	private Integer exito;
	private String insNombreMay;

	/**
	 * Each getter returns its field as it is and each setter overwrites it with no checks, so a
	 * later set simply replaces an earlier one.
	 */
	public Integer getAdmProfSaludDataprofId() {
		return admProfSaludDataprofId;
	}
	public void setAdmProfSaludDataprofId(Integer admProfSaludDataprofId) {
		this.admProfSaludDataprofId = admProfSaludDataprofId;
	}
	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}
	public String getNumeroEmpleado() {
		return numeroEmpleado;
	}
	public void setNumeroEmpleado(String numeroEmpleado) {
		this.numeroEmpleado = numeroEmpleado;
	}
	public String getCodigoPuesto() {
		return codigoPuesto;
	}
	public void setCodigoPuesto(String codigoPuesto) {
		this.codigoPuesto = codigoPuesto;
	}
	public String getDescripcionPuesto() {
		return descripcionPuesto;
	}
	public void setDescripcionPuesto(String descripcionPuesto) {
		this.descripcionPuesto = descripcionPuesto;
	}
	public Integer getCatEntidadesId() {
		return catEntidadesId;
	}
	public void setCatEntidadesId(Integer catEntidadesId) {
		this.catEntidadesId = catEntidadesId;
	}
	public Integer getCatInstitucionesId() {
		return catInstitucionesId;
	}
	public void setCatInstitucionesId(Integer catInstitucionesId) {
		this.catInstitucionesId = catInstitucionesId;
	}
	public Integer getCatTipoPlazaId() {
		return catTipoPlazaId;
	}
	public void setCatTipoPlazaId(Integer catTipoPlazaId) {
		this.catTipoPlazaId = catTipoPlazaId;
	}
	public Integer getCatPersonalMedicoId() {
		return catPersonalMedicoId;
	}
	public void setCatPersonalMedicoId(Integer catPersonalMedicoId) {
		this.catPersonalMedicoId = catPersonalMedicoId;
	}
	/**
	 * Returns the stored Date object itself, so a caller that mutates it also changes this DTO.
	 */
	public Date getFechaIngresoInst() {
		return fechaIngresoInst;
	}
	public void setFechaIngresoInst(Date fechaIngresoInst) {
		this.fechaIngresoInst = fechaIngresoInst;
	}
	public Integer getCatActividadPrincipalId() {
		return catActividadPrincipalId;
	}
	public void setCatActividadPrincipalId(Integer catActividadPrincipalId) {
		this.catActividadPrincipalId = catActividadPrincipalId;
	}
	public Integer getCatJornadaId() {
		return catJornadaId;
	}
	public void setCatJornadaId(Integer catJornadaId) {
		this.catJornadaId = catJornadaId;
	}
	public Integer getCatTipoContratoId() {
		return catTipoContratoId;
	}
	public void setCatTipoContratoId(Integer catTipoContratoId) {
		this.catTipoContratoId = catTipoContratoId;
	}
	public Date getFechaIngresoReg() {
		return fechaIngresoReg;
	}
	public void setFechaIngresoReg(Date fechaIngresoReg) {
		this.fechaIngresoReg = fechaIngresoReg;
	}
	public Float getSalario() {
		return salario;
	}
	/**
	 * Accepts null and any float, including negative values, NaN and infinities, since nothing
	 * filters the input.
	 */
	public void setSalario(Float salario) {
		this.salario = salario;
	}
	public Integer getFlagField() {
		return flagField;
	}
	public void setFlagField(Integer flagField) {
		this.flagField = flagField;
	}
	public Integer getFlagVigenciaField() {
		return flagVigenciaField;
	}
	public void setFlagVigenciaField(Integer flagVigenciaField) {
		this.flagVigenciaField = flagVigenciaField;
	}
	public Integer getFlagAtencionCirugia() {
		return flagAtencionCirugia;
	}
	public void setFlagAtencionCirugia(Integer flagAtencionCirugia) {
		this.flagAtencionCirugia = flagAtencionCirugia;
	}
	public Integer getFlagPersonalInterno() {
		return flagPersonalInterno;
	}
	public void setFlagPersonalInterno(Integer flagPersonalInterno) {
		this.flagPersonalInterno = flagPersonalInterno;
	}
	public Integer getFlagEstatusRegistro() {
		return flagEstatusRegistro;
	}
	public void setFlagEstatusRegistro(Integer flagEstatusRegistro) {
		this.flagEstatusRegistro = flagEstatusRegistro;
	}
	public Integer getCatAreaTrabajoId() {
		return catAreaTrabajoId;
	}
	public void setCatAreaTrabajoId(Integer catAreaTrabajoId) {
		this.catAreaTrabajoId = catAreaTrabajoId;
	}
	public Integer getConsultorioSalaId() {
		return consultorioSalaId;
	}
	public void setConsultorioSalaId(Integer consultorioSalaId) {
		this.consultorioSalaId = consultorioSalaId;
	}
	public String getCertificadoPor() {
		return certificadoPor;
	}
	public void setCertificadoPor(String certificadoPor) {
		this.certificadoPor = certificadoPor;
	}
	public Integer getFlagResidenciaMedica() {
		return flagResidenciaMedica;
	}
	public void setFlagResidenciaMedica(Integer flagResidenciaMedica) {
		this.flagResidenciaMedica = flagResidenciaMedica;
	}
	public Integer getCatAnioRecidenciaId() {
		return catAnioRecidenciaId;
	}
	public void setCatAnioRecidenciaId(Integer catAnioRecidenciaId) {
		this.catAnioRecidenciaId = catAnioRecidenciaId;
	}
	public Integer getCatEspecialidadId() {
		return catEspecialidadId;
	}
	public void setCatEspecialidadId(Integer catEspecialidadId) {
		this.catEspecialidadId = catEspecialidadId;
	}
	public String getNotasMedico() {
		return notasMedico;
	}
	public void setNotasMedico(String notasMedico) {
		this.notasMedico = notasMedico;
	}
	public String getCluesAdscripNominaId() {
		return cluesAdscripNominaId;
	}
	/**
	 * Changing this id leaves cluesAdscripNominaDTO as it was, so the two can disagree after an
	 * update.
	 */
	public void setCluesAdscripNominaId(String cluesAdscripNominaId) {
		this.cluesAdscripNominaId = cluesAdscripNominaId;
	}
	public String getCluesAdscripRealId() {
		return cluesAdscripRealId;
	}
	public void setCluesAdscripRealId(String cluesAdscripRealId) {
		this.cluesAdscripRealId = cluesAdscripRealId;
	}
	public Integer getFlagTieneAgenda() {
		return flagTieneAgenda;
	}
	public void setFlagTieneAgenda(Integer flagTieneAgenda) {
		this.flagTieneAgenda = flagTieneAgenda;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getFirma() {
		return firma;
	}
	public void setFirma(String firma) {
		this.firma = firma;
	}
	public Integer getServicioEspecialidadId() {
		return servicioEspecialidadId;
	}
	/**
	 * Setting this does not touch servEspecialidadId, catEspecialidadId or
	 * especialidadResidenciaId.
	 */
	public void setServicioEspecialidadId(Integer servicioEspecialidadId) {
		this.servicioEspecialidadId = servicioEspecialidadId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public String getNombrePersonal() {
		return nombrePersonal;
	}
	public void setNombrePersonal(String nombrePersonal) {
		this.nombrePersonal = nombrePersonal;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public Integer getEspecialidadResidenciaId() {
		return especialidadResidenciaId;
	}
	public void setEspecialidadResidenciaId(Integer especialidadResidenciaId) {
		this.especialidadResidenciaId = especialidadResidenciaId;
	}
	public Integer getTipoRecursoId() {
		return tipoRecursoId;
	}
	public void setTipoRecursoId(Integer tipoRecursoId) {
		this.tipoRecursoId = tipoRecursoId;
	}
	public String getCadena() {
		return cadena;
	}
	public void setCadena(String cadena) {
		this.cadena = cadena;
	}
	public String getEstatusUsuario() {
		return estatusUsuario;
	}
	public void setEstatusUsuario(String estatusUsuario) {
		this.estatusUsuario = estatusUsuario;
	}
	public SmallCluesDTO getCluesAdscripNominaDTO() {
		return cluesAdscripNominaDTO;
	}
	public void setCluesAdscripNominaDTO(SmallCluesDTO cluesAdscripNominaDTO) {
		this.cluesAdscripNominaDTO = cluesAdscripNominaDTO;
	}
	public SmallCluesDTO getCluesAdscripRealDTO() {
		return cluesAdscripRealDTO;
	}
	public void setCluesAdscripRealDTO(SmallCluesDTO cluesAdscripRealDTO) {
		this.cluesAdscripRealDTO = cluesAdscripRealDTO;
	}
	public String getDescCatActividadPrincipal() {
		return descCatActividadPrincipal;
	}
	public void setDescCatActividadPrincipal(String descCatActividadPrincipal) {
		this.descCatActividadPrincipal = descCatActividadPrincipal;
	}
	public String getDescCatAnioRecidencia() {
		return descCatAnioRecidencia;
	}
	public void setDescCatAnioRecidencia(String descCatAnioRecidencia) {
		this.descCatAnioRecidencia = descCatAnioRecidencia;
	}
	public String getDescCatAreaTrabajo() {
		return descCatAreaTrabajo;
	}
	public void setDescCatAreaTrabajo(String descCatAreaTrabajo) {
		this.descCatAreaTrabajo = descCatAreaTrabajo;
	}
	public String getDescCatEntidades() {
		return descCatEntidades;
	}
	public void setDescCatEntidades(String descCatEntidades) {
		this.descCatEntidades = descCatEntidades;
	}
	public String getDescCatJornada() {
		return descCatJornada;
	}
	public void setDescCatJornada(String descCatJornada) {
		this.descCatJornada = descCatJornada;
	}
	public String getDescCatPersonalMedico() {
		return descCatPersonalMedico;
	}
	public void setDescCatPersonalMedico(String descCatPersonalMedico) {
		this.descCatPersonalMedico = descCatPersonalMedico;
	}
	public String getDescCatTipoContrato() {
		return descCatTipoContrato;
	}
	public void setDescCatTipoContrato(String descCatTipoContrato) {
		this.descCatTipoContrato = descCatTipoContrato;
	}
	public String getDescCatTipoPlaza() {
		return descCatTipoPlaza;
	}
	public void setDescCatTipoPlaza(String descCatTipoPlaza) {
		this.descCatTipoPlaza = descCatTipoPlaza;
	}
	/**
	 * Hands back the shared DiasLaborablesDTO instance, not a copy.
	 */
	public DiasLaborablesDTO getDiasLaborablesDTO() {
		return diasLaborablesDTO;
	}
	public void setDiasLaborablesDTO(DiasLaborablesDTO diasLaborablesDTO) {
		this.diasLaborablesDTO = diasLaborablesDTO;
	}
	public String getEspecialidad() {
		return especialidad;
	}
	/**
	 * This specialty text is independent of every specialty id field in this class.
	 */
	public void setEspecialidad(String especialidad) {
		this.especialidad = especialidad;
	}
	public Integer getExito() {
		return exito;
	}
	public void setExito(Integer exito) {
		this.exito = exito;
	}
	public String getInsNombreMay() {
		return insNombreMay;
	}
	public void setInsNombreMay(String insNombreMay) {
		this.insNombreMay = insNombreMay;
	}

}
