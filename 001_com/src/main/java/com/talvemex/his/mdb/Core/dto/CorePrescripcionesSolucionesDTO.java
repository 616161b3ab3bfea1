/*
 * Mutable bean combining SolucionId with a MedicamentoId, their amounts and two
 * administration-route ids, plus the event, schedule, interruption and registration fields shaped
 * like those in the other CorePrescripciones classes here, all behind getter/setter pairs that do
 * no checking. All four amounts are Floats, and none is derived from another: total is stored as
 * given, not summed. Several fields start with a capital letter while their accessors use the
 * usual getX/setX names.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;
import java.util.Date;

public class CorePrescripcionesSolucionesDTO {

	/**
	 * Held by reference and independent of eventoId; setting one does not fill the other.
	 */
	private PacEventoDTO pacEventoDTO;
	/**
	 * The field is SolucionId but the accessors are getSolucionId/setSolucionId, so JavaBeans
	 * introspection exposes the property as solucionId, while anything reading fields directly
	 * sees SolucionId. The same split applies to MedicamentoId, EstadoPrescripcionId,
	 * MotivoInterrupcionId and PautaId.
	 */
	private Integer SolucionId;
	private Integer MedicamentoId;
	/**
	 * Float holds about seven significant digits: setCantidad(0.1f) reads back as
	 * 0.10000000149011612 once widened to double, so sums of several Floats can drift in the last
	 * digits.
	 */
	private Float cantidad;
	private Date fechaInterrupcion;
	private String usuarioInterrupcion;
	private Integer EstadoPrescripcionId;
	private Integer MotivoInterrupcionId;
	private Integer PautaId;
	private Date fechaInicio;
	private Date fechaFin;
	private String indicaciones;
	private String indicacionesMedicamento;
	private Float cantidadMedicamento;
	private Float totalMedicamento;
	/**
	 * total is independent of cantidad, cantidadMedicamento and totalMedicamento. For example,
	 * setting cantidad to 500 and cantidadMedicamento to 10 leaves getTotal() null until setTotal
	 * is called.
	 */
	private Float total;
	/**
	 * viaAdministracionId and viaAdministracionIdMed are two separate route ids, and nothing
	 * copies one into the other when only one is set.
	 */
	private Integer viaAdministracionId;
	private Integer viaAdministracionIdMed;
	private Date fechaRegistro;
	private String usuarioRegistro;
	/**
	 * Unboxing an unset dias, for example int d = getDias(), throws NullPointerException, so check
	 * for null first.
	 */
	private Integer dias;
	private Integer pautaManual;
	private Integer horaPautaManual;
	private Integer eventoId;
	private Integer prescripcionSolucionId;

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Integer getSolucionId() {
		return SolucionId;
	}

	public void setSolucionId(Integer SolucionId) {
		this.SolucionId = SolucionId;
	}

	public Integer getMedicamentoId() {
		return MedicamentoId;
	}

	public void setMedicamentoId(Integer MedicamentoId) {
		this.MedicamentoId = MedicamentoId;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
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

	public Integer getEstadoPrescripcionId() {
		return EstadoPrescripcionId;
	}

	public void setEstadoPrescripcionId(Integer EstadoPrescripcionId) {
		this.EstadoPrescripcionId = EstadoPrescripcionId;
	}

	public Integer getMotivoInterrupcionId() {
		return MotivoInterrupcionId;
	}

	public void setMotivoInterrupcionId(Integer MotivoInterrupcionId) {
		this.MotivoInterrupcionId = MotivoInterrupcionId;
	}

	public Integer getPautaId() {
		return PautaId;
	}

	public void setPautaId(Integer PautaId) {
		this.PautaId = PautaId;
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

	public String getIndicaciones() {
		return indicaciones;
	}

	public void setIndicaciones(String indicaciones) {
		this.indicaciones = indicaciones;
	}

	public String getIndicacionesMedicamento() {
		return indicacionesMedicamento;
	}

	public void setIndicacionesMedicamento(String indicacionesMedicamento) {
		this.indicacionesMedicamento = indicacionesMedicamento;
	}

	public Float getCantidadMedicamento() {
		return cantidadMedicamento;
	}

	public void setCantidadMedicamento(Float cantidadMedicamento) {
		this.cantidadMedicamento = cantidadMedicamento;
	}

	public Float getTotalMedicamento() {
		return totalMedicamento;
	}

	public void setTotalMedicamento(Float totalMedicamento) {
		this.totalMedicamento = totalMedicamento;
	}

	public Float getTotal() {
		return total;
	}

	public void setTotal(Float total) {
		this.total = total;
	}

	public Integer getViaAdministracionId() {
		return viaAdministracionId;
	}

	public void setViaAdministracionId(Integer viaAdministracionId) {
		this.viaAdministracionId = viaAdministracionId;
	}

	public Integer getViaAdministracionIdMed() {
		return viaAdministracionIdMed;
	}

	public void setViaAdministracionIdMed(Integer viaAdministracionIdMed) {
		this.viaAdministracionIdMed = viaAdministracionIdMed;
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

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getPrescripcionSolucionId() {
		return prescripcionSolucionId;
	}

	public void setPrescripcionSolucionId(Integer prescripcionSolucionId) {
		this.prescripcionSolucionId = prescripcionSolucionId;
	}
}
