/*
 * Mutable bean combining oxigenoId with a medicamentoId and its amount fields, plus the event,
 * schedule, interruption and registration fields also found in CorePrescripcionesDietasDTO, all
 * behind getter/setter pairs that do no checking. The amounts use mixed types: porcentaje and
 * totalMedicamento are Strings, cantidad is a Float and cantidadMedicamento is an Integer, so
 * arithmetic on them needs parsing or unboxing first. Nothing is derived here: totalMedicamento is
 * not computed from cantidadMedicamento or dias.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;
import java.util.Date;

/**
 * No equals or hashCode override, so two instances with the same values are still distinct map
 * keys.
 */
public class CorePrescripcionesOxigenoDTO {

	private PacEventoDTO pacEventoDTO;
	private Integer medicamentoId;
	/**
	 * No range check is applied, so zero, negative values and null are all accepted.
	 */
	private Integer minutosDuracionToma;
	private Date fechaInterrupcion;
	private String usuarioInterrupcion;
	private Integer estadoPrescripcionId;
	private Integer motivoInterrupcionId;
	private Date fechaFin;
	private String usuarioRegistro;
	private Date fechaRegistro;
	private Integer prescripcionOxigenoId;
	/**
	 * porcentaje is kept as text. Converting it with Float.parseFloat throws NumberFormatException
	 * on non-numeric input and NullPointerException when it is null.
	 */
	private String porcentaje;
	/**
	 * Float values are approximate: setCantidad(0.1f), widened to double, reads as
	 * 0.10000000149011612.
	 */
	private Float cantidad;
	/**
	 * cantidadMedicamento is an Integer here but a Float in CorePrescripcionesSolucionesDTO, and
	 * totalMedicamento is a String here but a Float there. Copying between the two classes needs
	 * explicit conversion.
	 */
	private Integer cantidadMedicamento;
	private String indicaciones;
	private String indicacionesMedicamento;
	/**
	 * Unboxing an unset dias into an int throws NullPointerException, so test for null before any
	 * day arithmetic.
	 */
	private Integer dias;
	private Integer pautaManual;
	private Integer horaPautaManual;
	private Date fechaInicio;
	private String totalMedicamento;
	private Integer oxigenoId;
	/**
	 * eventoId and pacEventoDTO are filled separately, and neither setter touches the other.
	 */
	private Integer eventoId;

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public Integer getMedicamentoId() {
		return medicamentoId;
	}

	public void setMedicamentoId(Integer medicamentoId) {
		this.medicamentoId = medicamentoId;
	}

	public Integer getMinutosDuracionToma() {
		return minutosDuracionToma;
	}

	public void setMinutosDuracionToma(Integer minutosDuracionToma) {
		this.minutosDuracionToma = minutosDuracionToma;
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
		return estadoPrescripcionId;
	}

	public void setEstadoPrescripcionId(Integer estadoPrescripcionId) {
		this.estadoPrescripcionId = estadoPrescripcionId;
	}

	public Integer getMotivoInterrupcionId() {
		return motivoInterrupcionId;
	}

	public void setMotivoInterrupcionId(Integer motivoInterrupcionId) {
		this.motivoInterrupcionId = motivoInterrupcionId;
	}

	public Date getFechaFin() {
		return fechaFin;
	}

	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getPrescripcionOxigenoId() {
		return prescripcionOxigenoId;
	}

	public void setPrescripcionOxigenoId(Integer prescripcionOxigenoId) {
		this.prescripcionOxigenoId = prescripcionOxigenoId;
	}

	public String getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(String porcentaje) {
		this.porcentaje = porcentaje;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public Integer getCantidadMedicamento() {
		return cantidadMedicamento;
	}

	public void setCantidadMedicamento(Integer cantidadMedicamento) {
		this.cantidadMedicamento = cantidadMedicamento;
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

	public String getTotalMedicamento() {
		return totalMedicamento;
	}

	public void setTotalMedicamento(String totalMedicamento) {
		this.totalMedicamento = totalMedicamento;
	}

	public Integer getOxigenoId() {
		return oxigenoId;
	}

	public void setOxigenoId(Integer oxigenoId) {
		this.oxigenoId = oxigenoId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
}
