/*
 * Mutable bean holding a group record's scalar values, a second set of fields suffixed Grupo, and
 * nested CorePceDTO, CatNandaDTO, CatNocDTO and CatNicDTO objects, all behind getter/setter pairs
 * that do no checking. Each plain id field has a Grupo-suffixed twin, and each nested type appears
 * under two names. None of these pairs are linked: a setter writes only its own field, so a caller
 * must fill whichever name the reader of the object uses. Nested objects are stored by reference,
 * not copied.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class CorePceGrupoDTO {

	private Integer hospitalId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer corePceGrupoId;
	private String usuarioEliminacion;
	private Date fechaEliminacion;
	private Integer nocId;
	private Integer nicId;
	private Integer corePceId;
	private Integer nandaId;
	/**
	 * estatus is an Integer while estatusGrupo below is a String. Moving a value between them
	 * needs an explicit conversion such as Integer.valueOf, which throws NumberFormatException on
	 * non-numeric text.
	 */
	private Integer estatus;
	private String cve;
	private String descripcion;
	private Integer idiomaAppId;
	private String nombre;
	private String valorDefault;
	private String estatusGrupo;
	private String usuarioRegistroGrupo;
	/**
	 * The Grupo-suffixed ids are separate storage from nandaId, nocId, corePceId, nicId and
	 * hospitalId above. For example, setNandaId(5) followed by getNandaIdGrupo() still returns
	 * null.
	 */
	private Integer nandaIdGrupo;
	private Integer nocIdGrupo;
	private Integer corePceIdGrupo;
	private String usuarioEliminacionGrupo;
	private Integer nicIdGrupo;
	private Integer hospitalIdGrupo;
	/**
	 * corePceDTO and corePce below hold the same type under two names and are independent. The
	 * same holds for catNandaDTO/catNanda, catNocDTO/catNoc and catNicDTO/catNic.
	 */
	private CorePceDTO corePceDTO;
	private CatNandaDTO catNandaDTO;
	private CatNocDTO catNocDTO;
	private CatNicDTO catNicDTO;
	private CatNandaDTO catNanda;
	private CorePceDTO corePce;
	private CatNocDTO catNoc;
	private CatNicDTO catNic;

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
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

	public Integer getCorePceGrupoId() {
		return corePceGrupoId;
	}

	public void setCorePceGrupoId(Integer corePceGrupoId) {
		this.corePceGrupoId = corePceGrupoId;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

	public Integer getNocId() {
		return nocId;
	}

	public void setNocId(Integer nocId) {
		this.nocId = nocId;
	}

	public Integer getNicId() {
		return nicId;
	}

	public void setNicId(Integer nicId) {
		this.nicId = nicId;
	}

	/**
	 * This value is not derived from the nested corePceDTO or corePce. Setting a CorePceDTO whose
	 * own corePceId is 7 leaves this field null until setCorePceId is called.
	 */
	public Integer getCorePceId() {
		return corePceId;
	}

	public void setCorePceId(Integer corePceId) {
		this.corePceId = corePceId;
	}

	public Integer getNandaId() {
		return nandaId;
	}

	public void setNandaId(Integer nandaId) {
		this.nandaId = nandaId;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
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

	public Integer getIdiomaAppId() {
		return idiomaAppId;
	}

	public void setIdiomaAppId(Integer idiomaAppId) {
		this.idiomaAppId = idiomaAppId;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	/**
	 * No fallback logic is applied here, so an unset valorDefault reads back as null.
	 */
	public String getValorDefault() {
		return valorDefault;
	}

	public void setValorDefault(String valorDefault) {
		this.valorDefault = valorDefault;
	}

	public String getEstatusGrupo() {
		return estatusGrupo;
	}

	public void setEstatusGrupo(String estatusGrupo) {
		this.estatusGrupo = estatusGrupo;
	}

	public String getUsuarioRegistroGrupo() {
		return usuarioRegistroGrupo;
	}

	public void setUsuarioRegistroGrupo(String usuarioRegistroGrupo) {
		this.usuarioRegistroGrupo = usuarioRegistroGrupo;
	}

	public Integer getNandaIdGrupo() {
		return nandaIdGrupo;
	}

	public void setNandaIdGrupo(Integer nandaIdGrupo) {
		this.nandaIdGrupo = nandaIdGrupo;
	}

	public Integer getNocIdGrupo() {
		return nocIdGrupo;
	}

	public void setNocIdGrupo(Integer nocIdGrupo) {
		this.nocIdGrupo = nocIdGrupo;
	}

	public Integer getCorePceIdGrupo() {
		return corePceIdGrupo;
	}

	public void setCorePceIdGrupo(Integer corePceIdGrupo) {
		this.corePceIdGrupo = corePceIdGrupo;
	}

	public String getUsuarioEliminacionGrupo() {
		return usuarioEliminacionGrupo;
	}

	public void setUsuarioEliminacionGrupo(String usuarioEliminacionGrupo) {
		this.usuarioEliminacionGrupo = usuarioEliminacionGrupo;
	}

	public Integer getNicIdGrupo() {
		return nicIdGrupo;
	}

	public void setNicIdGrupo(Integer nicIdGrupo) {
		this.nicIdGrupo = nicIdGrupo;
	}

	public Integer getHospitalIdGrupo() {
		return hospitalIdGrupo;
	}

	public void setHospitalIdGrupo(Integer hospitalIdGrupo) {
		this.hospitalIdGrupo = hospitalIdGrupo;
	}

	public CorePceDTO getCorePceDTO() {
		return corePceDTO;
	}

	/**
	 * The nested CorePceDTO is kept by reference, so later changes to that object made through
	 * another holder are visible here as well.
	 */
	public void setCorePceDTO(CorePceDTO corePceDTO) {
		this.corePceDTO = corePceDTO;
	}

	public CatNandaDTO getCatNandaDTO() {
		return catNandaDTO;
	}

	public void setCatNandaDTO(CatNandaDTO catNandaDTO) {
		this.catNandaDTO = catNandaDTO;
	}

	public CatNocDTO getCatNocDTO() {
		return catNocDTO;
	}

	public void setCatNocDTO(CatNocDTO catNocDTO) {
		this.catNocDTO = catNocDTO;
	}

	public CatNicDTO getCatNicDTO() {
		return catNicDTO;
	}

	public void setCatNicDTO(CatNicDTO catNicDTO) {
		this.catNicDTO = catNicDTO;
	}

	public CatNandaDTO getCatNanda() {
		return catNanda;
	}

	public void setCatNanda(CatNandaDTO catNanda) {
		this.catNanda = catNanda;
	}

	public CorePceDTO getCorePce() {
		return corePce;
	}

	public void setCorePce(CorePceDTO corePce) {
		this.corePce = corePce;
	}

	public CatNocDTO getCatNoc() {
		return catNoc;
	}

	public void setCatNoc(CatNocDTO catNoc) {
		this.catNoc = catNoc;
	}

	public CatNicDTO getCatNic() {
		return catNic;
	}

	public void setCatNic(CatNicDTO catNic) {
		this.catNic = catNic;
	}
}
