/*
 * Adds twenty-one mutable fields, six Integer ids and fifteen Strings, on top of what
 * CexMedicamentosMaterialesDTO defines. Every method declared here only reads or writes one of
 * these fields, and nothing is computed or checked. Because the class extends the parent, an
 * instance can be passed wherever CexMedicamentosMaterialesDTO is expected, and these extra fields
 * are then not reachable through that type without a cast.
 */
package com.talvemex.his.mdb.CEX.dto;

import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;

/**
 * Row of cex_medicamentos_materiales as the catalogue screens list it: the columns of
 * CexMedicamentosMaterialesDTO plus the names the list query joins in.
 */
public class MedicamentosMaterialesDTO extends CexMedicamentosMaterialesDTO {

	/**
	 * nomPrductoPrestacionId and the other Integer ids below are independent; none is checked
	 * against the names stored beside it.
	 */
	private Integer nomPrductoPrestacionId;
	/**
	 * cexGenericosId and cexGenericoId are two different fields, as are
	 * medicamentoPresentacionesId and medicamentoPrestacionesId. Each has its own accessors, so a
	 * value set through one name is invisible through the other, and callers must use the same
	 * name on both sides.
	 */
	private Integer cexGenericosId;
	private Integer medicamentoPresentacionesId;
	/**
	 * nombrePrestacion, nombrePrestacion1 and nombrePrestacion2 are three unrelated Strings; none
	 * falls back to another when it is null.
	 */
	private String nombrePrestacion;
	/**
	 * nombreClasePresentacion is a String kept apart from the Integer clasePrestacionId; neither
	 * setter touches the other.
	 */
	private String nombreClasePresentacion;
	private Integer clasePrestacionId;
	private Integer cexGenericoId;
	private Integer medicamentoPrestacionesId;
	private String nombrePrestacion2;
	private String nombrePrestacion1;
	/**
	 * cvePrestacion, cveUnidadMedidaDosis and codigoExterno are held as Strings, so leading zeros
	 * and letters are kept exactly as set.
	 */
	private String cvePrestacion;
	private String nombreGenericos;
	private String nombrePresentacion;
	private String nombreGrupoTerapeutico;
	private String nombreViaAdministracion;
	/**
	 * cveUnidadMedidaDosis and nombreUnidadMedidaDosis form a code and name pair that only the
	 * caller keeps consistent. unidadMedidaPrestacion is a separate String.
	 */
	private String cveUnidadMedidaDosis;
	private String nombreUnidadMedidaDosis;
	private String nombrePrincipioActivo;
	private String unidadMedidaPrestacion;
	private String codigoExterno;
	/**
	 * descripcionP2 is a plain String with no link to nombrePrestacion2 or any other field.
	 */
	private String descripcionP2;

	public Integer getNomPrductoPrestacionId() {
		return nomPrductoPrestacionId;
	}

	public void setNomPrductoPrestacionId(Integer nomPrductoPrestacionId) {
		this.nomPrductoPrestacionId = nomPrductoPrestacionId;
	}

	public Integer getCexGenericosId() {
		return cexGenericosId;
	}

	public void setCexGenericosId(Integer cexGenericosId) {
		this.cexGenericosId = cexGenericosId;
	}

	public Integer getMedicamentoPresentacionesId() {
		return medicamentoPresentacionesId;
	}

	public void setMedicamentoPresentacionesId(Integer medicamentoPresentacionesId) {
		this.medicamentoPresentacionesId = medicamentoPresentacionesId;
	}

	public String getNombrePrestacion() {
		return nombrePrestacion;
	}

	public void setNombrePrestacion(String nombrePrestacion) {
		this.nombrePrestacion = nombrePrestacion;
	}

	public String getNombreClasePresentacion() {
		return nombreClasePresentacion;
	}

	public void setNombreClasePresentacion(String nombreClasePresentacion) {
		this.nombreClasePresentacion = nombreClasePresentacion;
	}

	public Integer getClasePrestacionId() {
		return clasePrestacionId;
	}

	public void setClasePrestacionId(Integer clasePrestacionId) {
		this.clasePrestacionId = clasePrestacionId;
	}

	public Integer getCexGenericoId() {
		return cexGenericoId;
	}

	public void setCexGenericoId(Integer cexGenericoId) {
		this.cexGenericoId = cexGenericoId;
	}

	public Integer getMedicamentoPrestacionesId() {
		return medicamentoPrestacionesId;
	}

	public void setMedicamentoPrestacionesId(Integer medicamentoPrestacionesId) {
		this.medicamentoPrestacionesId = medicamentoPrestacionesId;
	}

	public String getNombrePrestacion2() {
		return nombrePrestacion2;
	}

	public void setNombrePrestacion2(String nombrePrestacion2) {
		this.nombrePrestacion2 = nombrePrestacion2;
	}

	public String getNombrePrestacion1() {
		return nombrePrestacion1;
	}

	public void setNombrePrestacion1(String nombrePrestacion1) {
		this.nombrePrestacion1 = nombrePrestacion1;
	}

	public String getCvePrestacion() {
		return cvePrestacion;
	}

	public void setCvePrestacion(String cvePrestacion) {
		this.cvePrestacion = cvePrestacion;
	}

	public String getNombreGenericos() {
		return nombreGenericos;
	}

	public void setNombreGenericos(String nombreGenericos) {
		this.nombreGenericos = nombreGenericos;
	}

	public String getNombrePresentacion() {
		return nombrePresentacion;
	}

	public void setNombrePresentacion(String nombrePresentacion) {
		this.nombrePresentacion = nombrePresentacion;
	}

	public String getNombreGrupoTerapeutico() {
		return nombreGrupoTerapeutico;
	}

	public void setNombreGrupoTerapeutico(String nombreGrupoTerapeutico) {
		this.nombreGrupoTerapeutico = nombreGrupoTerapeutico;
	}

	public String getNombreViaAdministracion() {
		return nombreViaAdministracion;
	}

	public void setNombreViaAdministracion(String nombreViaAdministracion) {
		this.nombreViaAdministracion = nombreViaAdministracion;
	}

	public String getCveUnidadMedidaDosis() {
		return cveUnidadMedidaDosis;
	}

	public void setCveUnidadMedidaDosis(String cveUnidadMedidaDosis) {
		this.cveUnidadMedidaDosis = cveUnidadMedidaDosis;
	}

	public String getNombreUnidadMedidaDosis() {
		return nombreUnidadMedidaDosis;
	}

	public void setNombreUnidadMedidaDosis(String nombreUnidadMedidaDosis) {
		this.nombreUnidadMedidaDosis = nombreUnidadMedidaDosis;
	}

	public String getNombrePrincipioActivo() {
		return nombrePrincipioActivo;
	}

	public void setNombrePrincipioActivo(String nombrePrincipioActivo) {
		this.nombrePrincipioActivo = nombrePrincipioActivo;
	}

	public String getUnidadMedidaPrestacion() {
		return unidadMedidaPrestacion;
	}

	public void setUnidadMedidaPrestacion(String unidadMedidaPrestacion) {
		this.unidadMedidaPrestacion = unidadMedidaPrestacion;
	}

	public String getCodigoExterno() {
		return codigoExterno;
	}

	public void setCodigoExterno(String codigoExterno) {
		this.codigoExterno = codigoExterno;
	}

	public String getDescripcionP2() {
		return descripcionP2;
	}

	/**
	 * The String is stored as given: no trimming, and empty and null stay distinct.
	 */
	public void setDescripcionP2(String descripcionP2) {
		this.descripcionP2 = descripcionP2;
	}
}
