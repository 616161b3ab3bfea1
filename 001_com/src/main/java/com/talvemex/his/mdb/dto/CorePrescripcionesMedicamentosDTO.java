/*
 * Holds one medication prescription row as a mutable bean, where every field is private and passes
 * unchanged through its getter and setter, with no validation, defaults or computed values.
 * Besides plain ids, it carries a linked PacEventoDTO object and several paired fields, such as
 * diluyente and diluyenteId, that the class keeps apart and never reconciles. Every field is a
 * wrapper type, so any unset value is null, and unboxing it into a primitive at a caller throws
 * NullPointerException.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * Define los atributos de la entity Prescripcion Medicamento.
 */
public class CorePrescripcionesMedicamentosDTO {

	private Integer prescripcionMedicamentoId;
	private Integer controlado;
	private String indicaciones;
	private Integer diluyente;
	/**
	 * Quantities mix types: cantidad, totalMedicamento and cantidadMedicamento are Float, while
	 * dosis is Double. A Float keeps about seven significant digits, so 0.1f widened to Double
	 * reads back as 0.10000000149011612, and arithmetic that mixes these fields carries that error
	 * into the Double result.
	 */
	private Float cantidad;
	private Double dosis;
	private Integer dias;
	private Integer pautaManual;
	private Integer horaPautaManual;
	/**
	 * fechaInicio and fechaFin are stored as given. The class accepts a fechaFin earlier than
	 * fechaInicio, or either one null, and does not derive either date from dias.
	 */
	private Date fechaInicio;
	private Date fechaFin;
	private Float totalMedicamento;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private String noPrescripcion;
	/**
	 * fechaInterrupcion, usuarioInterrupcion and motivoInterrupcionPrescId are set independently,
	 * so a record may carry any subset of them.
	 */
	private Date fechaInterrupcion;
	private String usuarioInterrupcion;
	/**
	 * nombreEstadoPrescripcion is a stored name next to estadoPrescripcionId, and calling one
	 * setter does not update the other.
	 */
	private String nombreEstadoPrescripcion;
	private String nombreGenericos;
	private Integer medicamentoMaterialesId;
	private Integer unidadMedidaDosisId;
	private Integer pautaId;
	private Integer estadoPrescripcionId;
	private Integer motivoInterrupcionPrescId;
	private Integer tipoProvisionId;
	private Integer recetaId;

	/**
	 * eventoId and pacEventoDTO are separate fields: setting the linked object leaves eventoId as
	 * it was. Code reading one must not assume the other is filled or matches.
	 */
	private Integer eventoId;
	private PacEventoDTO pacEventoDTO;
	
	private Integer admProfSaludCedulaId;
	/**
	 * viaAdministracionId and viaAdministracionIdMed are two independent fields, as are
	 * indicaciones and indicacionesMedicamento, and cantidad and cantidadMedicamento. This class
	 * gives no rule for which field of each pair is filled.
	 */
	private Integer viaAdministracionId;
	private Integer solucionId;
	private Integer viaAdministracionIdMed;
	private Float cantidadMedicamento;
	private String indicacionesMedicamento;
	private Integer medicoPiso;
	/**
	 * diluyenteId sits apart from the diluyente Integer declared above, and neither setter touches
	 * the other.
	 */
	private Integer diluyenteId;
	
	/**
	 * total is an Integer with no link in code to the Float totalMedicamento, and neither is
	 * computed from the other.
	 */
	private Integer total;

	/**
	 * Returns the stored PacEventoDTO reference itself, so changes a caller makes to the returned
	 * object are seen through this bean too.
	 */
	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Integer getPrescripcionMedicamentoId() {
		return prescripcionMedicamentoId;
	}

	public void setPrescripcionMedicamentoId(Integer prescripcionMedicamentoId) {
		this.prescripcionMedicamentoId = prescripcionMedicamentoId;
	}

	public Integer getControlado() {
		return controlado;
	}

	public void setControlado(Integer controlado) {
		this.controlado = controlado;
	}

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public Integer getDiluyente() {
		return diluyente;
	}

	public void setDiluyente(Integer diluyente) {
		this.diluyente = diluyente;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Double getDosis() {
		return dosis;
	}

	public void setDosis(Double dosis) {
		this.dosis = dosis;
	}

	public Integer getDias() {
		return dias;
	}

	public void setDias(Integer dias) {
		this.dias = dias;
	}

	public Integer getPautaManual() {
		return pautaManual;
	}

	public void setPautaManual(Integer pautaManual) {
		this.pautaManual = pautaManual;
	}

	public Integer getHoraPautaManual() {
		return horaPautaManual;
	}

	public void setHoraPautaManual(Integer horaPautaManual) {
		this.horaPautaManual = horaPautaManual;
	}

	public Date getFechaInicio() {
		return fechaInicio;
	}

	public void setFechaInicio(Date fechaInicio) {
		this.fechaInicio = fechaInicio;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public Float getTotalMedicamento() {
		return totalMedicamento;
	}

	public void setTotalMedicamento(Float totalMedicamento) {
		this.totalMedicamento = totalMedicamento;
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

	public String getNoPrescripcion() {
		return noPrescripcion;
	}

	public void setNoPrescripcion(String noPrescripcion) {
		this.noPrescripcion = noPrescripcion;
	}

	public Date getFechaInterrupcion() {
		return fechaInterrupcion;
	}

	public void setFechaInterrupcion(Date fechaInterrupcion) {
		this.fechaInterrupcion = fechaInterrupcion;
	}

	public String getUsuarioInterrupcion() {
		return usuarioInterrupcion;
	}

	public void setUsuarioInterrupcion(String usuarioInterrupcion) {
		this.usuarioInterrupcion = usuarioInterrupcion;
	}

	public String getNombreEstadoPrescripcion() {
		return nombreEstadoPrescripcion;
	}

	public void setNombreEstadoPrescripcion(String nombreEstadoPrescripcion) {
		this.nombreEstadoPrescripcion = nombreEstadoPrescripcion;
	}

	public String getNombreGenericos() {
		return nombreGenericos;
	}

	public void setNombreGenericos(String nombreGenericos) {
		this.nombreGenericos = nombreGenericos;
	}

	public Integer getMedicamentoMaterialesId() {
		return medicamentoMaterialesId;
	}

	public void setMedicamentoMaterialesId(Integer medicamentoMaterialesId) {
		this.medicamentoMaterialesId = medicamentoMaterialesId;
	}

	public Integer getUnidadMedidaDosisId() {
		return unidadMedidaDosisId;
	}

	public void setUnidadMedidaDosisId(Integer unidadMedidaDosisId) {
		this.unidadMedidaDosisId = unidadMedidaDosisId;
	}

	public Integer getPautaId() {
		return pautaId;
	}

	public void setPautaId(Integer pautaId) {
		this.pautaId = pautaId;
	}

	public Integer getEstadoPrescripcionId() {
		return estadoPrescripcionId;
	}

	public void setEstadoPrescripcionId(Integer estadoPrescripcionId) {
		this.estadoPrescripcionId = estadoPrescripcionId;
	}

	public Integer getMotivoInterrupcionPrescId() {
		return motivoInterrupcionPrescId;
	}

	public void setMotivoInterrupcionPrescId(Integer motivoInterrupcionPrescId) {
		this.motivoInterrupcionPrescId = motivoInterrupcionPrescId;
	}

	public Integer getTipoProvisionId() {
		return tipoProvisionId;
	}

	public void setTipoProvisionId(Integer tipoProvisionId) {
		this.tipoProvisionId = tipoProvisionId;
	}

	public Integer getRecetaId() {
		return recetaId;
	}

	public void setRecetaId(Integer recetaId) {
		this.recetaId = recetaId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getAdmProfSaludCedulaId() {
		return admProfSaludCedulaId;
	}

	public void setAdmProfSaludCedulaId(Integer admProfSaludCedulaId) {
		this.admProfSaludCedulaId = admProfSaludCedulaId;
	}

	public Integer getViaAdministracionId() {
		return viaAdministracionId;
	}

	public void setViaAdministracionId(Integer viaAdministracionId) {
		this.viaAdministracionId = viaAdministracionId;
	}

	public Integer getSolucionId() {
		return solucionId;
	}

	public void setSolucionId(Integer solucionId) {
		this.solucionId = solucionId;
	}

	public Integer getViaAdministracionIdMed() {
		return viaAdministracionIdMed;
	}

	public void setViaAdministracionIdMed(Integer viaAdministracionIdMed) {
		this.viaAdministracionIdMed = viaAdministracionIdMed;
	}

	public Float getCantidadMedicamento() {
		return cantidadMedicamento;
	}

	public void setCantidadMedicamento(Float cantidadMedicamento) {
		this.cantidadMedicamento = cantidadMedicamento;
	}

	public String getIndicacionesMedicamento() {
		return indicacionesMedicamento;
	}

	public void setIndicacionesMedicamento(String indicacionesMedicamento) {
		this.indicacionesMedicamento = indicacionesMedicamento;
	}

	public Integer getMedicoPiso() {
		return medicoPiso;
	}

	public void setMedicoPiso(Integer medicoPiso) {
		this.medicoPiso = medicoPiso;
	}

	public Integer getDiluyenteId() {
		return diluyenteId;
	}

	public void setDiluyenteId(Integer diluyenteId) {
		this.diluyenteId = diluyenteId;
	}

	public Integer getTotal() {
		return total;
	}

	public void setTotal(Integer total) {
		this.total = total;
	}

}
