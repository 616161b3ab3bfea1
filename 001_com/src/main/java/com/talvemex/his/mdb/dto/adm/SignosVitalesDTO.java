/*
 * Holds one record of identity and names, a unit id and name, integer and decimal masks, age
 * bounds, numeric limits, four module ids, the int fields cCExt, cHosp, cUrg and cBloq, and a list
 * of hospitals. It mixes primitive int fields, which default to 0, with boxed Integer and Float
 * fields, which default to null, so an unset value reads as 0 in the first group and as null in
 * the second. Every accessor stores or returns its field as is, with no range check or derived
 * value.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;
import java.util.List;

public class SignosVitalesDTO {
	/**
	 * Primitive int, so an unset id reads as 0, and passing a null Integer to setSvId throws
	 * NullPointerException on unboxing.
	 */
	private int svId;
	private int unMedidadId;
	private String nombre;
	private Integer nomId;
	private String mascaraEnteros;
	private String mascaraDecimales;
	private int status;
	/**
	 * Nothing here checks that edadMin is at most edadMax; both are 0 when never set.
	 */
	private int edadMax;
	private int edadMin;
	private String unMedidadNombre;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private int idSexH;
	private int idSexM;
	/**
	 * uMaxH, uMinH, uMaxM and uMinM are Float and start null; no code compares each max with its
	 * min, so a pair such as uMinH 5.0 and uMaxH 3.0 is stored unchanged.
	 */
	private Float uMaxH;
	private Float uMinH;
	private Float uMaxM;
	private Float uMinM;
	/**
	 * Kept separately from the four u fields above; setting limiteInferior or limiteSuperior
	 * changes none of them.
	 */
	private Float limiteInferior;
	private Float limiteSuperior;
	private int idMod1;
	private int idMod2;
	private int idMod3;
	private int idMod4;
	private int cCExt;
	private int cHosp;
	private int cUrg;
	private int cBloq;
	private Integer tipoSignoVitalId;
	private String nombreCorto;
	/**
	 * getHospitals returns the very list passed to setHospitals, so adding to it through either
	 * reference changes what every holder of that list sees; it is null until set.
	 */
	private List<Integer> hospitals;
	/**
	 * Independent of hospitals: setting hospitalId neither adds to nor reads from the list.
	 */
	private Integer hospitalId;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public List<Integer> getHospitals() {
		return this.hospitals;
	}

	public void setHospitals(List<Integer> hospitals) {
		this.hospitals = hospitals;
	}

	public Float getLimiteInferior() {
		return limiteInferior;
	}

	public void setLimiteInferior(Float limiteInferior) {
		this.limiteInferior = limiteInferior;
	}

	public Float getLimiteSuperior() {
		return limiteSuperior;
	}

	public void setLimiteSuperior(Float limiteSuperior) {
		this.limiteSuperior = limiteSuperior;
	}

	public String getNombreCorto() {
		return nombreCorto;
	}

	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}

	/**
	 * The accessor names keep the lower-case t of the field, and java.beans.Introspector still
	 * derives the property name tipoSignoVitalId from gettipoSignoVitalId and settipoSignoVitalId.
	 */
	public Integer gettipoSignoVitalId() {
		return tipoSignoVitalId;
	}

	public void settipoSignoVitalId(Integer tipoSignoVitalId) {
		this.tipoSignoVitalId = tipoSignoVitalId;
	}

	public int getSvId() {
		return svId;
	}

	public void setSvId(int svId) {
		this.svId = svId;
	}

	public int getUnMedidadId() {
		return unMedidadId;
	}

	public void setUnMedidadId(int unMedidadId) {
		this.unMedidadId = unMedidadId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getMascaraEnteros() {
		return mascaraEnteros;
	}

	public void setMascaraEnteros(String mascaraEnteros) {
		this.mascaraEnteros = mascaraEnteros;
	}

	public String getMascaraDecimales() {
		return mascaraDecimales;
	}

	public void setMascaraDecimales(String mascaraDecimales) {
		this.mascaraDecimales = mascaraDecimales;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getEdadMax() {
		return edadMax;
	}

	public void setEdadMax(int edadMax) {
		this.edadMax = edadMax;
	}

	public int getEdadMin() {
		return edadMin;
	}

	public void setEdadMin(int edadMin) {
		this.edadMin = edadMin;
	}

	public String getUnMedidadNombre() {
		return unMedidadNombre;
	}

	public void setUnMedidadNombre(String unMedidadNombre) {
		this.unMedidadNombre = unMedidadNombre;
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

	public int getIdSexH() {
		return idSexH;
	}

	public void setIdSexH(int idSexH) {
		this.idSexH = idSexH;
	}

	public int getIdSexM() {
		return idSexM;
	}

	public void setIdSexM(int idSexM) {
		this.idSexM = idSexM;
	}

	public Float getuMaxH() {
		return uMaxH;
	}

	public void setuMaxH(Float uMaxH) {
		this.uMaxH = uMaxH;
	}

	public Float getuMinH() {
		return uMinH;
	}

	public void setuMinH(Float uMinH) {
		this.uMinH = uMinH;
	}

	public Float getuMaxM() {
		return uMaxM;
	}

	public void setuMaxM(Float uMaxM) {
		this.uMaxM = uMaxM;
	}

	public Float getuMinM() {
		return uMinM;
	}

	public void setuMinM(Float uMinM) {
		this.uMinM = uMinM;
	}

	public int getIdMod1() {
		return idMod1;
	}

	public void setIdMod1(int idMod1) {
		this.idMod1 = idMod1;
	}

	public int getIdMod2() {
		return idMod2;
	}

	public void setIdMod2(int idMod2) {
		this.idMod2 = idMod2;
	}

	public int getIdMod3() {
		return idMod3;
	}

	public void setIdMod3(int idMod3) {
		this.idMod3 = idMod3;
	}

	public int getIdMod4() {
		return idMod4;
	}

	public void setIdMod4(int idMod4) {
		this.idMod4 = idMod4;
	}

	public int getcCExt() {
		return cCExt;
	}

	public void setcCExt(int cCExt) {
		this.cCExt = cCExt;
	}

	public int getcHosp() {
		return cHosp;
	}

	public void setcHosp(int cHosp) {
		this.cHosp = cHosp;
	}

	public int getcUrg() {
		return cUrg;
	}

	public void setcUrg(int cUrg) {
		this.cUrg = cUrg;
	}

	public int getcBloq() {
		return cBloq;
	}

	public void setcBloq(int cBloq) {
		this.cBloq = cBloq;
	}

	public Integer getNomId() {
		return nomId;
	}

	public void setNomId(Integer nomId) {
		this.nomId = nomId;
	}
	
}
