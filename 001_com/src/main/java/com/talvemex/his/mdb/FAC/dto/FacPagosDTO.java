/*
 * Groups a payment request: the charge ids in cargosId, the episode, event, patient, payer and
 * agreement ids, the amount, and a list of FacFormasPagoDTO lines under facFormasPago. Each
 * accessor stores or returns the value as given; nothing checks that the lines' amounts add up to
 * importe.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.List;

public class FacPagosDTO {

	private Integer banFormaPago;
	/**
	 * getCargosId and getFacFormasPago return the stored list itself, not a copy, so adding to it
	 * through the getter changes this DTO. Both stay null until set.
	 */
	private List<Integer> cargosId;
	private Integer convenioAseguradoraId;
	/**
	 * episodioDestino sits beside episodioId as a second episode id; nothing here ties the two
	 * together.
	 */
	private Integer episodioDestino;
	private Integer episodioId;
	private Integer eventoId;
	private List<FacFormasPagoDTO> facFormasPago;
	private Integer idPaciente;
	private BigDecimal importe;
	private Integer pagadorAsociadoId;

	public Integer getBanFormaPago() {
		return banFormaPago;
	}

	public void setBanFormaPago(Integer banFormaPago) {
		this.banFormaPago = banFormaPago;
	}

	public List<Integer> getCargosId() {
		return cargosId;
	}

	public void setCargosId(List<Integer> cargosId) {
		this.cargosId = cargosId;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Integer getEpisodioDestino() {
		return episodioDestino;
	}

	public void setEpisodioDestino(Integer episodioDestino) {
		this.episodioDestino = episodioDestino;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public List<FacFormasPagoDTO> getFacFormasPago() {
		return facFormasPago;
	}

	public void setFacFormasPago(List<FacFormasPagoDTO> facFormasPago) {
		this.facFormasPago = facFormasPago;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public Integer getPagadorAsociadoId() {
		return pagadorAsociadoId;
	}

	public void setPagadorAsociadoId(Integer pagadorAsociadoId) {
		this.pagadorAsociadoId = pagadorAsociadoId;
	}
}
