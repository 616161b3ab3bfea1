/*
 * Bundles one record's values: Integer ids, String values, two Dates, a nested HspDatosPartoDTO
 * and a List of HspDatosProductoDiagDTO. Every member is a plain getter/setter pair that stores or
 * returns the field as is. Because nothing is copied or derived, the nested objects are shared
 * with whoever passed them in. Keys repeated across objects, such as datosPartoId here and in the
 * nested HspDatosPartoDTO, or datosProductoId here and in each list element, stay in step only if
 * the caller sets each copy. All fields start null.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;
import java.util.List;

public class HspDatosProductoDTO {

	private Integer datosPartoId;
	/**
	 * This is a boxed Integer, so an unset flag reads as null rather than 0, and comparing it with
	 * an int literal unboxes it and throws NullPointerException.
	 */
	private Integer banderaCertificado;
	/**
	 * Both Dates in this class, fechaRegistro and fechaNacimiento, are stored and returned by
	 * reference, so mutating a returned Date alters this object's value.
	 */
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * The List reference itself is stored, and the getter returns that same list, so adding or
	 * removing elements through it changes what this object holds. The field is null, not an empty
	 * list, until the setter is called, so iterating it unguarded throws NullPointerException.
	 */
	private List<HspDatosProductoDiagDTO> datosProductoDiagDTO;
	/**
	 * This value is not pushed into the elements of datosProductoDiagDTO. For example, setting 5
	 * here leaves each element's own datosProductoId at whatever it held before, possibly null.
	 */
	private Integer datosProductoId;
	private String nombreNacido;
	private Date fechaNacimiento;
	/**
	 * orden is an Integer with no range or uniqueness check. Two instances may carry the same
	 * value, and null is accepted.
	 */
	private Integer orden;
	/**
	 * talla and peso are Strings, so no numeric form is enforced. A caller needing a number must
	 * parse the text, and Float.parseFloat fails on null or non-numeric content.
	 */
	private String talla;
	private String peso;
	/**
	 * The two Apgar values and silverman are free Strings with no format check. Nothing here
	 * relates testApgar to testApgar2.
	 */
	private String testApgar;
	private String testApgar2;
	private String silverman;
	private String pruebaTalon;
	private String pruebaCordon;
	/**
	 * adopcion, complicaciones, patologico, estatusAnomalia, reanimacion and defuncion are all
	 * plain Strings. Any value, including null or an empty string, is stored unchanged.
	 */
	private String adopcion;
	private String complicaciones;
	private String patologico;
	private String observaciones;
	private String estatusAnomalia;
	private String reanimacion;
	private String defuncion;
	/**
	 * Each Integer id from sexoId to vitaminaKId has a String field further down named with the
	 * nomCat prefix, and destinoRnId pairs with catDestinoRn. The setters are separate, so
	 * updating an id leaves its String as it was.
	 */
	private Integer sexoId;
	private Integer estadoProcId;
	private Integer tamizAuditivoId;
	private Integer hepatitisBId;
	private Integer vitaminaAId;
	private Integer vacunaBcgId;
	private Integer vitaminaKId;
	private Integer destinoRnId;
	/**
	 * Both this nested object and the datosPartoId field above can carry a datosPartoId. Nothing
	 * keeps them in step, so datosPartoId may read 7 while getHspDatosPartoDTO().getDatosPartoId()
	 * reads null.
	 */
	private HspDatosPartoDTO hspDatosPartoDTO;
	/**
	 * pacienteId is independent of the idPaciente field inside hspDatosPartoDTO, and no code
	 * compares the two.
	 */
	private Integer pacienteId;
	private String nomCatSexo;
	private String nomCatEstadoProc;
	private String nomCatTamizAuditivo;
	private String nomCatHepatitisB;
	private String nomCatVitaminaA;
	private String nomCatVacunaBcg;
	private String nomCatVitaminaK;
	/**
	 * Unlike the nomCat fields above, this one is named catDestinoRn, and its accessors follow
	 * that spelling. Any bean-based mapping must therefore use the property name catDestinoRn.
	 */
	private String catDestinoRn;

	public Integer getDatosPartoId() {
		return datosPartoId;
	}

	public void setDatosPartoId(Integer datosPartoId) {
		this.datosPartoId = datosPartoId;
	}

	public Integer getBanderaCertificado() {
		return banderaCertificado;
	}

	public void setBanderaCertificado(Integer banderaCertificado) {
		this.banderaCertificado = banderaCertificado;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public List<HspDatosProductoDiagDTO> getDatosProductoDiagDTO() {
		return datosProductoDiagDTO;
	}

	public void setDatosProductoDiagDTO(List<HspDatosProductoDiagDTO> datosProductoDiagDTO) {
		this.datosProductoDiagDTO = datosProductoDiagDTO;
	}

	public Integer getDatosProductoId() {
		return datosProductoId;
	}

	public void setDatosProductoId(Integer datosProductoId) {
		this.datosProductoId = datosProductoId;
	}

	public String getNombreNacido() {
		return nombreNacido;
	}

	public void setNombreNacido(String nombreNacido) {
		this.nombreNacido = nombreNacido;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

	public Integer getOrden() {
		return orden;
	}

	public void setOrden(Integer orden) {
		this.orden = orden;
	}

	public String getTalla() {
		return talla;
	}

	public void setTalla(String talla) {
		this.talla = talla;
	}

	public String getPeso() {
		return peso;
	}

	public void setPeso(String peso) {
		this.peso = peso;
	}

	public String getTestApgar() {
		return testApgar;
	}

	public void setTestApgar(String testApgar) {
		this.testApgar = testApgar;
	}

	public String getTestApgar2() {
		return testApgar2;
	}

	public void setTestApgar2(String testApgar2) {
		this.testApgar2 = testApgar2;
	}

	public String getSilverman() {
		return silverman;
	}

	public void setSilverman(String silverman) {
		this.silverman = silverman;
	}

	public String getPruebaTalon() {
		return pruebaTalon;
	}

	public void setPruebaTalon(String pruebaTalon) {
		this.pruebaTalon = pruebaTalon;
	}

	public String getPruebaCordon() {
		return pruebaCordon;
	}

	public void setPruebaCordon(String pruebaCordon) {
		this.pruebaCordon = pruebaCordon;
	}

	public String getAdopcion() {
		return adopcion;
	}

	public void setAdopcion(String adopcion) {
		this.adopcion = adopcion;
	}

	public String getComplicaciones() {
		return complicaciones;
	}

	public void setComplicaciones(String complicaciones) {
		this.complicaciones = complicaciones;
	}

	public String getPatologico() {
		return patologico;
	}

	public void setPatologico(String patologico) {
		this.patologico = patologico;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

	public String getEstatusAnomalia() {
		return estatusAnomalia;
	}

	public void setEstatusAnomalia(String estatusAnomalia) {
		this.estatusAnomalia = estatusAnomalia;
	}

	public String getReanimacion() {
		return reanimacion;
	}

	public void setReanimacion(String reanimacion) {
		this.reanimacion = reanimacion;
	}

	public String getDefuncion() {
		return defuncion;
	}

	public void setDefuncion(String defuncion) {
		this.defuncion = defuncion;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public Integer getEstadoProcId() {
		return estadoProcId;
	}

	public void setEstadoProcId(Integer estadoProcId) {
		this.estadoProcId = estadoProcId;
	}

	public Integer getTamizAuditivoId() {
		return tamizAuditivoId;
	}

	public void setTamizAuditivoId(Integer tamizAuditivoId) {
		this.tamizAuditivoId = tamizAuditivoId;
	}

	public Integer getHepatitisBId() {
		return hepatitisBId;
	}

	public void setHepatitisBId(Integer hepatitisBId) {
		this.hepatitisBId = hepatitisBId;
	}

	public Integer getVitaminaAId() {
		return vitaminaAId;
	}

	public void setVitaminaAId(Integer vitaminaAId) {
		this.vitaminaAId = vitaminaAId;
	}

	public Integer getVacunaBcgId() {
		return vacunaBcgId;
	}

	public void setVacunaBcgId(Integer vacunaBcgId) {
		this.vacunaBcgId = vacunaBcgId;
	}

	public Integer getVitaminaKId() {
		return vitaminaKId;
	}

	public void setVitaminaKId(Integer vitaminaKId) {
		this.vitaminaKId = vitaminaKId;
	}

	public Integer getDestinoRnId() {
		return destinoRnId;
	}

	public void setDestinoRnId(Integer destinoRnId) {
		this.destinoRnId = destinoRnId;
	}

	public HspDatosPartoDTO getHspDatosPartoDTO() {
		return hspDatosPartoDTO;
	}

	public void setHspDatosPartoDTO(HspDatosPartoDTO hspDatosPartoDTO) {
		this.hspDatosPartoDTO = hspDatosPartoDTO;
	}

	public Integer getPacienteId() {
		return pacienteId;
	}

	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}

	public String getNomCatSexo() {
		return nomCatSexo;
	}

	public void setNomCatSexo(String nomCatSexo) {
		this.nomCatSexo = nomCatSexo;
	}

	public String getNomCatEstadoProc() {
		return nomCatEstadoProc;
	}

	public void setNomCatEstadoProc(String nomCatEstadoProc) {
		this.nomCatEstadoProc = nomCatEstadoProc;
	}

	public String getNomCatTamizAuditivo() {
		return nomCatTamizAuditivo;
	}

	public void setNomCatTamizAuditivo(String nomCatTamizAuditivo) {
		this.nomCatTamizAuditivo = nomCatTamizAuditivo;
	}

	public String getNomCatHepatitisB() {
		return nomCatHepatitisB;
	}

	public void setNomCatHepatitisB(String nomCatHepatitisB) {
		this.nomCatHepatitisB = nomCatHepatitisB;
	}

	public String getNomCatVitaminaA() {
		return nomCatVitaminaA;
	}

	public void setNomCatVitaminaA(String nomCatVitaminaA) {
		this.nomCatVitaminaA = nomCatVitaminaA;
	}

	public String getNomCatVacunaBcg() {
		return nomCatVacunaBcg;
	}

	public void setNomCatVacunaBcg(String nomCatVacunaBcg) {
		this.nomCatVacunaBcg = nomCatVacunaBcg;
	}

	public String getNomCatVitaminaK() {
		return nomCatVitaminaK;
	}

	public void setNomCatVitaminaK(String nomCatVitaminaK) {
		this.nomCatVitaminaK = nomCatVitaminaK;
	}

	public String getCatDestinoRn() {
		return catDestinoRn;
	}

	public void setCatDestinoRn(String catDestinoRn) {
		this.catDestinoRn = catDestinoRn;
	}
}
