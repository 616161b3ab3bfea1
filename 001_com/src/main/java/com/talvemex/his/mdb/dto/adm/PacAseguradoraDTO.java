/*
 * Carries one link between a person and an insurer record: ids of the person, insurer, agreement
 * and several catalog rows, priority, start and end dates, policy number, two amounts and display
 * names for linked rows. Apart from plain getters and setters, a static factory fills a fixed
 * subset of fields for a new link and leaves the rest null. The factory reads the signed-in user
 * name from Spring Security's SecurityContextHolder, so it must run on a thread whose security
 * context holds an authentication.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;
import org.springframework.security.core.context.SecurityContextHolder;

public class PacAseguradoraDTO {

	/**
	 * Holds whatever text a caller stores; nothing in this class builds, reads or checks it.
	 */
	private String sql;
	private Integer pacAseguradoraId;
	private Integer convenioAseguradoraId;
	private Integer prioridad;
	private Date fechaInicia;
	private Date fechaFin;
	private String catAseguradoraNombre;
	private String catAseguradoraCve;
	private String convenioAseguradoraNombre;
	private Integer pacienteId;
	private String noPoliza;
	/**
	 * Both amounts are boxed Double values, so they may be null, and as binary floating point a
	 * sum such as 0.1 plus 0.2 comes out as 0.30000000000000004 rather than exactly 0.3.
	 */
	private Double deducible;
	private Double limiteSeguro;
	/**
	 * catAseguradoraId and aseguradoraId are independent fields; the factory below fills only
	 * aseguradoraId, leaving catAseguradoraId null.
	 */
	private Integer catAseguradoraId;
	/**
	 * coaseguroid and catCoaseguroId are separate fields, and the factory writes its coaseguroId
	 * argument only to coaseguroid.
	 */
	private Integer coaseguroid;
	/**
	 * motivoAsignacionId and catMotivoAsignacionId are independent; the factory sets only
	 * motivoAsignacionId.
	 */
	private Integer motivoAsignacionId;
	private Date fechaRegistro;
	private String usuarioRegistra;
	private String folioAsignacion;
	private Integer catCoaseguroId;
	private Integer catMotivoAsignacionId;
	private String pacienteNombre;
	private String catCoaseguroNombre;
	private String catMotivoAsignacionNombre;
	private Integer aseguradoraId;
	/**
	 * The fully qualified name resolves to the class in package com.talvemex.his.mdb.dto, not the
	 * same-named class in this package, so an instance of the local PacConvenioAseguradoraDTO
	 * cannot be assigned here.
	 */
	private com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO pacConvenioAseguradoraDTO;

	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public Integer getPacAseguradoraId() {
		return pacAseguradoraId;
	}
	public void setPacAseguradoraId(Integer pacAseguradoraId) {
		this.pacAseguradoraId = pacAseguradoraId;
	}
	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}
	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}
	public Integer getPrioridad() {
		return prioridad;
	}
	public void setPrioridad(Integer prioridad) {
		this.prioridad = prioridad;
	}
	public Date getFechaInicia() {
		return fechaInicia;
	}
	public void setFechaInicia(Date fechaInicia) {
		this.fechaInicia = fechaInicia;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	public String getCatAseguradoraNombre() {
		return catAseguradoraNombre;
	}
	public void setCatAseguradoraNombre(String catAseguradoraNombre) {
		this.catAseguradoraNombre = catAseguradoraNombre;
	}
	public String getCatAseguradoraCve() {
		return catAseguradoraCve;
	}
	public void setCatAseguradoraCve(String catAseguradoraCve) {
		this.catAseguradoraCve = catAseguradoraCve;
	}
	public String getConvenioAseguradoraNombre() {
		return convenioAseguradoraNombre;
	}
	public void setConvenioAseguradoraNombre(String convenioAseguradoraNombre) {
		this.convenioAseguradoraNombre = convenioAseguradoraNombre;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public String getNoPoliza() {
		return noPoliza;
	}
	public void setNoPoliza(String noPoliza) {
		this.noPoliza = noPoliza;
	}
	public Double getDeducible() {
		return deducible;
	}
	public void setDeducible(Double deducible) {
		this.deducible = deducible;
	}
	public Double getLimiteSeguro() {
		return limiteSeguro;
	}
	public void setLimiteSeguro(Double limiteSeguro) {
		this.limiteSeguro = limiteSeguro;
	}
	public Integer getCatAseguradoraId() {
		return catAseguradoraId;
	}
	public void setCatAseguradoraId(Integer catAseguradoraId) {
		this.catAseguradoraId = catAseguradoraId;
	}
	public Integer getCoaseguroid() {
		return coaseguroid;
	}
	public void setCoaseguroid(Integer coaseguroid) {
		this.coaseguroid = coaseguroid;
	}
	public Integer getMotivoAsignacionId() {
		return motivoAsignacionId;
	}
	public void setMotivoAsignacionId(Integer motivoAsignacionId) {
		this.motivoAsignacionId = motivoAsignacionId;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public String getFolioAsignacion() {
		return folioAsignacion;
	}
	public void setFolioAsignacion(String folioAsignacion) {
		this.folioAsignacion = folioAsignacion;
	}
	public Integer getCatCoaseguroId() {
		return catCoaseguroId;
	}
	public void setCatCoaseguroId(Integer catCoaseguroId) {
		this.catCoaseguroId = catCoaseguroId;
	}
	public Integer getCatMotivoAsignacionId() {
		return catMotivoAsignacionId;
	}
	public void setCatMotivoAsignacionId(Integer catMotivoAsignacionId) {
		this.catMotivoAsignacionId = catMotivoAsignacionId;
	}
	public String getPacienteNombre() {
		return pacienteNombre;
	}
	public void setPacienteNombre(String pacienteNombre) {
		this.pacienteNombre = pacienteNombre;
	}
	public String getCatCoaseguroNombre() {
		return catCoaseguroNombre;
	}
	public void setCatCoaseguroNombre(String catCoaseguroNombre) {
		this.catCoaseguroNombre = catCoaseguroNombre;
	}
	public String getCatMotivoAsignacionNombre() {
		return catMotivoAsignacionNombre;
	}
	public void setCatMotivoAsignacionNombre(String catMotivoAsignacionNombre) {
		this.catMotivoAsignacionNombre = catMotivoAsignacionNombre;
	}
	public Integer getAseguradoraId() {
		return aseguradoraId;
	}
	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}
	public com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO getPacConvenioAseguradoraDTO() {
		return pacConvenioAseguradoraDTO;
	}
	public void setPacConvenioAseguradoraDTO(com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO pacConvenioAseguradoraDTO) {
		this.pacConvenioAseguradoraDTO = pacConvenioAseguradoraDTO;
	}

	/**
	 * New link of a patient to the private-pay insurer: first priority slot from the end (99),
	 * assignment reason 1, starting now, registered by the signed-in user. Same values as the
	 * private-pay insert of PacAseguradoraDAOImpl.registrarAsegParticular.
	 */
	public static PacAseguradoraDTO AseguradoraParticular(Integer pacienteId, Integer coaseguroId, Integer aseguradoraId,
			Integer convenioAseguradoraId) {
		// Fields not set below, including pacAseguradoraId, fechaFin, noPoliza and both amounts,
		// remain null in the returned object.
		PacAseguradoraDTO dto = new PacAseguradoraDTO();
		dto.setPacienteId(pacienteId);
		dto.setPrioridad(99);
		dto.setMotivoAsignacionId(1);
		// Two separate new Date() calls read the clock twice, so fechaInicia and fechaRegistro can
		// differ by a few milliseconds.
		dto.setFechaInicia(new Date());
		dto.setFechaRegistro(new Date());
		dto.setCoaseguroid(coaseguroId);
		dto.setAseguradoraId(aseguradoraId);
		dto.setConvenioAseguradoraId(convenioAseguradoraId);
		// getAuthentication() returns null when the current thread's context holds no
		// authentication, and getName() then throws NullPointerException; the context is per
		// thread by default, so work handed to another thread may not see the signed-in user.
		dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		return dto;
	}

}
