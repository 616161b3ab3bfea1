/*
 * Carries one staff member's employment and professional record between layers as a mutable bean.
 * Every field is private and is reached only through a plain getter and setter, which store or
 * return the value with no check, copy or conversion. Most catalogue links appear twice, once as a
 * numeric id and once as a nested catalogue DTO, and several catalogues also have a second id
 * field under another name. No method keeps any of these in step, so whoever fills the object
 * decides which ones are set, and a reader must know which one was filled. All fields use boxed or
 * reference types, so an unset value reads back as null.
 */
package com.talvemex.his.mdb.dto.adm;

import com.talvemex.his.mdb.dto.SmallCluesDTO;

import java.util.Date;
import java.util.List;

/**
 * No constructor is declared, so only the implicit no-argument one exists and every field starts
 * as null until its setter runs.
 */
public class AdmPersonalDatosDTO {

	/**
	 * Three separate integer ids sit on this object: this one, admPersonalId and
	 * AdmProfSaludGralId. Nothing here relates them to each other, so each must be set on its own.
	 */
	private Integer admProfSaludDataprofId;
	/**
	 * Nested person DTO kept beside admPersonalId. Setting one leaves the other untouched, so the
	 * id cannot be assumed to match the object, and either may be null while the other is set.
	 */
	private AdmPersonalDTO admPersonalDTO;
	private Integer admPersonalId;
	private String numeroEmpleado;
	private String codigoPuesto;
	private String descripcionPuesto;

	/**
	 * Both dates are java.util.Date objects, stored and returned as the same instance, with no
	 * rule here that one precedes the other.
	 */
	private Date fechaIngresoInst;
	private Date fechaIngresoReg;
	/**
	 * Held as a Float, which keeps only about seven significant decimal digits. For example,
	 * 12345678.9 is stored as 12345679.0.
	 */
	private Float salario;
	/**
	 * Flags are Integer rather than boolean, so null stays distinct from any set value. This class
	 * gives no meaning to particular numbers and accepts any int.
	 */
	private Integer flagField;
	private Integer flagVigenciaField;
	private Integer flagAtencionCirugia;
	private Integer flagPersonalInterno;
	private Integer flagEstatusRegistro;
	private Integer consultorioSalaId;
	private String certificadoPor;
	private Integer flagResidenciaMedica;
	private String notasMedico;
	private Integer flagTieneAgenda;

	/**
	 * Plain values with no format, length or range enforced here. For example, status accepts any
	 * Integer, including null.
	 */
	private String cve;
	private String descripcion;
	private Integer status;
	private String usuarioCve;
	private String firmaElectronica;

	private Date fechaRegistro;
	/**
	 * Fields from here whose names begin with a capital letter are still reached through
	 * getCat...Id and setCat...Id. Their setters assign without this., which works only because
	 * each parameter name starts in lower case and so differs from the field.
	 */
	private Integer CatAreaTrabajoId;
	private Integer CatEntidadesId;
	/**
	 * Paired with CatEntidadesId but exposed under a different name, getCatEntidadFederativaDTO.
	 * Setting either one does not fill or check the other.
	 */
	private NomCatEntidadesDTO catEntidadFederativaDTO;
	private Integer CatEspecialidadId;
	/**
	 * Paired with CatEspecialidadId. As with every id and DTO pair here, the nested object may be
	 * null while the id is set, or the reverse.
	 */
	private NomCatEspecialidadesDTO catEspecialidadesDTO;

	private Integer CatInstitucionesId;
	private Integer CatJornadaId;
	private Integer CatPersonalMedicoId;
	private Integer CatTipoContratoId;
	private Integer CatTipoPlazaId;
	private Integer CatActividadPrincipalId;
	/**
	 * Has no nested DTO counterpart on this object; only the integer is carried.
	 */
	private Integer tipoRecursoId;
	/**
	 * One of three independent residency-year fields, alongside anioResidenciaId and
	 * anioResidenciaDTO. Nothing copies between them, so a value set here does not show up through
	 * getAnioResidenciaId.
	 */
	private Integer nomCatAnioRecidencia;

	/**
	 * This block repeats several of the Cat...Id fields under other names: actividadPrincipalId
	 * beside CatActividadPrincipalId, jornadaId beside CatJornadaId, and tipoPlazaId beside
	 * CatTipoPlazaId. Each pair is two separate fields, so setting one leaves the other null.
	 */
	private Integer actividadPrincipalId;
	private Integer areaServicioTrabajoId;
	private Integer institucionPertenenciaId;
	private Integer jornadaId;
	private Integer tipoPlazaId;
	/**
	 * Capitalised field written by setAdmProfSaludGralId without this. If that parameter were
	 * renamed to AdmProfSaludGralId, the assignment would write the parameter to itself and the
	 * field would stay null.
	 */
	private Integer AdmProfSaludGralId;
	private Integer anioResidenciaId;
	private NomCatAreaTrabajoDTO areaServicioTrabajoDTO;
	private NomCatAnioRecidenciaDTO anioResidenciaDTO;
	private NomCatInstitucionesDTO catInstitucionDTO;
	private NomCatJornadaDTO catJornadaDTO;
	private NomCatPersonalMedicoDTO catPersonalMedicoDTO;
	private NomCatTipoContratoDTO catTipoContratoDTO;
	private NomCatTipoPlazaDTO tipoPlazaDTO;
	private NomCatActividadPrincipalDTO actividadPrincipalDTO;
	/**
	 * The two CLUES assignments each appear in three unlinked forms: these SmallCluesDTO objects,
	 * the String ids below, and the Integer catCluesBy... ids.
	 */
	private SmallCluesDTO cluesAdscripNominaDTO;
	private SmallCluesDTO cluesAdscripRealIdDTO;
	/**
	 * Working days are held as a list of nested DTOs and stay null, not empty, until
	 * setDiasLaboralesDTO is called.
	 */
	private List<AdmPersonalDiasLaboralesDTO> diasLaboralesDTO;
	/**
	 * Held as String ids, unlike the Integer catCluesBy... fields for the same two assignments. No
	 * conversion between them happens here.
	 */
	private String cluesAdscripRealId;
	private String cluesAdscripNominaId;

	/**
	 * Integer forms of the two CLUES references, independent of the String ids and SmallCluesDTO
	 * objects above.
	 */
	private Integer catCluesByCluesAdscripNominaId;   
    private Integer catCluesByCluesAdscripRealId;     

	public SmallCluesDTO getCluesAdscripRealIdDTO() {
		return cluesAdscripRealIdDTO;
	}

	public void setCluesAdscripRealIdDTO(SmallCluesDTO cluesAdscripRealIdDTO) {
		this.cluesAdscripRealIdDTO = cluesAdscripRealIdDTO;
	}

	public String getCluesAdscripNominaId() {
		return cluesAdscripNominaId;
	}

	public void setCluesAdscripNominaId(String cluesAdscripNominaId) {
		this.cluesAdscripNominaId = cluesAdscripNominaId;
	}

	public String getCluesAdscripRealId() {
		return cluesAdscripRealId;
	}

	public void setCluesAdscripRealId(String cluesAdscripRealId) {
		this.cluesAdscripRealId = cluesAdscripRealId;
	}

	public NomCatEspecialidadesDTO getCatEspecialidadesDTO() {
		return catEspecialidadesDTO;
	}

	public void setCatEspecialidadesDTO(NomCatEspecialidadesDTO catEspecialidadesDTO) {
		this.catEspecialidadesDTO = catEspecialidadesDTO;
	}

	public NomCatAnioRecidenciaDTO getAnioResidenciaDTO() {
		return anioResidenciaDTO;
	}

	public void setAnioResidenciaDTO(NomCatAnioRecidenciaDTO anioResidenciaDTO) {
		this.anioResidenciaDTO = anioResidenciaDTO;
	}

	
	

	public Integer getAnioResidenciaId() {
		return anioResidenciaId;
	}

	public void setAnioResidenciaId(Integer anioResidenciaId) {
		this.anioResidenciaId = anioResidenciaId;
	}

	public Integer getCatCluesByCluesAdscripNominaId() {
		return catCluesByCluesAdscripNominaId;
	}

	public void setCatCluesByCluesAdscripNominaId(Integer catCluesByCluesAdscripNominaId) {
		this.catCluesByCluesAdscripNominaId = catCluesByCluesAdscripNominaId;
	}

	public Integer getCatCluesByCluesAdscripRealId() {
		return catCluesByCluesAdscripRealId;
	}

	public void setCatCluesByCluesAdscripRealId(Integer catCluesByCluesAdscripRealId) {
		this.catCluesByCluesAdscripRealId = catCluesByCluesAdscripRealId;
	}

	public Integer getActividadPrincipalId() {
		return actividadPrincipalId;
	}

	public void setActividadPrincipalId(Integer actividadPrincipalId) {
		this.actividadPrincipalId = actividadPrincipalId;
	}

	public Integer getAreaServicioTrabajoId() {
		return areaServicioTrabajoId;
	}

	public void setAreaServicioTrabajoId(Integer areaServicioTrabajoId) {
		this.areaServicioTrabajoId = areaServicioTrabajoId;
	}

	public Integer getInstitucionPertenenciaId() {
		return institucionPertenenciaId;
	}

	public void setInstitucionPertenenciaId(Integer institucionPertenenciaId) {
		this.institucionPertenenciaId = institucionPertenenciaId;
	}

	public Integer getJornadaId() {
		return jornadaId;
	}

	public void setJornadaId(Integer jornadaId) {
		this.jornadaId = jornadaId;
	}

	public Integer getTipoPlazaId() {
		return tipoPlazaId;
	}

	public void setTipoPlazaId(Integer tipoPlazaId) {
		this.tipoPlazaId = tipoPlazaId;
	}

	public Integer getAdmProfSaludGralId() {
		return AdmProfSaludGralId;
	}

	/**
	 * Assigns the capital-named field directly. This depends on the parameter's lower-case first
	 * letter, which keeps it from shadowing the field.
	 */
	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		AdmProfSaludGralId = admProfSaludGralId;
	}

	public Integer getNomCatAnioRecidencia() {
		return nomCatAnioRecidencia;
	}

	public void setNomCatAnioRecidencia(Integer nomCatAnioRecidencia) {
		this.nomCatAnioRecidencia = nomCatAnioRecidencia;
	}

	public Integer getAdmPersonalId() {
		return admPersonalId;
	}

	public void setAdmPersonalId(Integer admPersonalId) {
		this.admPersonalId = admPersonalId;
	}

	public Integer getTipoRecursoId() {
		return tipoRecursoId;
	}

	public void setTipoRecursoId(Integer tipoRecursoId) {
		this.tipoRecursoId = tipoRecursoId;
	}

	public AdmPersonalDTO getAdmPersonalDTO() {
		return admPersonalDTO;
	}

	public void setAdmPersonalDTO(AdmPersonalDTO admPersonalDTO) {
		this.admPersonalDTO = admPersonalDTO;
	}

	public Integer getAdmProfSaludDataprofId() {
		return admProfSaludDataprofId;
	}

	public void setAdmProfSaludDataprofId(Integer admProfSaludDataprofId) {
		this.admProfSaludDataprofId = admProfSaludDataprofId;
	}

	public NomCatEntidadesDTO getCatEntidadFederativaDTO() {
		return catEntidadFederativaDTO;
	}

	public void setCatEntidadFederativaDTO(NomCatEntidadesDTO catEntidadFederativaDTO) {
		this.catEntidadFederativaDTO = catEntidadFederativaDTO;
	}

	public NomCatAreaTrabajoDTO getAreaServicioTrabajoDTO() {
		return areaServicioTrabajoDTO;
	}

	public void setAreaServicioTrabajoDTO(NomCatAreaTrabajoDTO areaServicioTrabajoDTO) {
		this.areaServicioTrabajoDTO = areaServicioTrabajoDTO;
	}

	public NomCatInstitucionesDTO getCatInstitucionDTO() {
		return catInstitucionDTO;
	}

	/**
	 * Returns the stored list itself, so adding or removing elements through the result changes
	 * this DTO's list.
	 */
	public List<AdmPersonalDiasLaboralesDTO> getDiasLaboralesDTO() {
		return diasLaboralesDTO;
	}

	/**
	 * Keeps the caller's list reference with no copy, so later changes by the caller are seen
	 * here. Passing null clears the field.
	 */
	public void setDiasLaboralesDTO(List<AdmPersonalDiasLaboralesDTO> diasLaboralesDTO) {
		this.diasLaboralesDTO = diasLaboralesDTO;
	}

	public void setCatInstitucionDTO(NomCatInstitucionesDTO catInstitucionDTO) {
		this.catInstitucionDTO = catInstitucionDTO;
	}

	public NomCatJornadaDTO getCatJornadaDTO() {
		return catJornadaDTO;
	}

	public void setCatJornadaDTO(NomCatJornadaDTO catJornadaDTO) {
		this.catJornadaDTO = catJornadaDTO;
	}

	public NomCatPersonalMedicoDTO getCatPersonalMedicoDTO() {
		return catPersonalMedicoDTO;
	}

	public void setCatPersonalMedicoDTO(NomCatPersonalMedicoDTO catPersonalMedicoDTO) {
		this.catPersonalMedicoDTO = catPersonalMedicoDTO;
	}

	public NomCatTipoContratoDTO getCatTipoContratoDTO() {
		return catTipoContratoDTO;
	}

	public void setCatTipoContratoDTO(NomCatTipoContratoDTO catTipoContratoDTO) {
		this.catTipoContratoDTO = catTipoContratoDTO;
	}

	public NomCatTipoPlazaDTO getTipoPlazaDTO() {
		return tipoPlazaDTO;
	}

	public void setTipoPlazaDTO(NomCatTipoPlazaDTO tipoPlazaDTO) {
		this.tipoPlazaDTO = tipoPlazaDTO;
	}

	public NomCatActividadPrincipalDTO getActividadPrincipalDTO() {
		return actividadPrincipalDTO;
	}

	public void setActividadPrincipalDTO(NomCatActividadPrincipalDTO actividadPrincipalDTO) {
		this.actividadPrincipalDTO = actividadPrincipalDTO;
	}

	public SmallCluesDTO getCluesAdscripNominaDTO() {
		return cluesAdscripNominaDTO;
	}

	public void setCluesAdscripNominaDTO(SmallCluesDTO cluesAdscripNominaDTO) {
		this.cluesAdscripNominaDTO = cluesAdscripNominaDTO;
	}

	public Integer getCatAreaTrabajoId() {
		return CatAreaTrabajoId;
	}

	/**
	 * Same pattern as every Cat...Id setter: the lower-case parameter differs from the capitalised
	 * field, so the unqualified assignment reaches the field.
	 */
	public void setCatAreaTrabajoId(Integer catAreaTrabajoId) {
		CatAreaTrabajoId = catAreaTrabajoId;
	}

	public Integer getCatEntidadesId() {
		return CatEntidadesId;
	}

	public void setCatEntidadesId(Integer catEntidadesId) {
		CatEntidadesId = catEntidadesId;
	}

	public Integer getCatEspecialidadId() {
		return CatEspecialidadId;
	}

	public void setCatEspecialidadId(Integer catEspecialidadId) {
		CatEspecialidadId = catEspecialidadId;
	}

	public Integer getCatInstitucionesId() {
		return CatInstitucionesId;
	}

	public void setCatInstitucionesId(Integer catInstitucionesId) {
		CatInstitucionesId = catInstitucionesId;
	}

	public Integer getCatJornadaId() {
		return CatJornadaId;
	}

	public void setCatJornadaId(Integer catJornadaId) {
		CatJornadaId = catJornadaId;
	}

	public Integer getCatPersonalMedicoId() {
		return CatPersonalMedicoId;
	}

	public void setCatPersonalMedicoId(Integer catPersonalMedicoId) {
		CatPersonalMedicoId = catPersonalMedicoId;
	}

	public Integer getCatTipoContratoId() {
		return CatTipoContratoId;
	}

	public void setCatTipoContratoId(Integer catTipoContratoId) {
		CatTipoContratoId = catTipoContratoId;
	}

	public Integer getCatTipoPlazaId() {
		return CatTipoPlazaId;
	}

	public void setCatTipoPlazaId(Integer catTipoPlazaId) {
		CatTipoPlazaId = catTipoPlazaId;
	}

	public Integer getCatActividadPrincipalId() {
		return CatActividadPrincipalId;
	}

	public void setCatActividadPrincipalId(Integer catActividadPrincipalId) {
		CatActividadPrincipalId = catActividadPrincipalId;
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

	/**
	 * Returns the stored Date instance, so calling setTime on the result also changes this DTO's
	 * value.
	 */
	public Date getFechaIngresoInst() {
		return fechaIngresoInst;
	}

	public void setFechaIngresoInst(Date fechaIngresoInst) {
		this.fechaIngresoInst = fechaIngresoInst;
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
	 * Accepts null, so a missing salary is distinct from 0.0f.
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

	public String getNotasMedico() {
		return notasMedico;
	}

	public void setNotasMedico(String notasMedico) {
		this.notasMedico = notasMedico;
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

	public String getFirmaElectronica() {
		return firmaElectronica;
	}

	/**
	 * Kept as a plain String. Nothing here encodes, checks or verifies its contents.
	 */
	public void setFirmaElectronica(String firmaElectronica) {
		this.firmaElectronica = firmaElectronica;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	/**
	 * Stores the Date reference as given, with no copy, so later changes to that Date by the
	 * caller are seen here.
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	
	

}
