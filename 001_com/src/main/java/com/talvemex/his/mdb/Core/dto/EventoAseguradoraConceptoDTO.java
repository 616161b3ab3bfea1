/*
 * Carries one concept line charged to an insurer on an event as a getter-and-setter bean with no
 * logic. It holds an amount, a fiscal classification, a medical-expense concept, the owning
 * eventoAseguradoraId and hospitalId, the names that go with these, and registration data. Ids and
 * names are set independently and never cross-checked.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class EventoAseguradoraConceptoDTO {
  
	private Integer eventoAseguradoraConceptoId;
	/**
	 * monto is a single-precision Float, which keeps about seven significant digits. Near 123456 a
	 * float steps by 0.0078125, so 123456.78 is stored as 123456.78125, and sums of many amounts
	 * can drift by cents. Being a wrapper, it is also null until set.
	 */
	private Float monto;
	private Integer clasificacionFiscalId;
	private Integer conceptoGastosMedicosId;
	private Integer eventoAseguradoraId;
	
	/**
	 * These names are filled alongside their ids, and this class does not resolve them.
	 */
	private String conceptoNombre;
	private String conceptoGastosMedicosNombre;
	private String clasificacionFiscalNombre;
	
	private Date fechaRegistro;
	private String usuarioRegistro;
	
	private Integer hospitalId;
	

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

	public String getConceptoGastosMedicosNombre() {
		return conceptoGastosMedicosNombre;
	}

	public void setConceptoGastosMedicosNombre(String conceptoGastosMedicosNombre) {
		this.conceptoGastosMedicosNombre = conceptoGastosMedicosNombre;
	}

	public String getClasificacionFiscalNombre() {
		return clasificacionFiscalNombre;
	}

	public void setClasificacionFiscalNombre(String clasificacionFiscalNombre) {
		this.clasificacionFiscalNombre = clasificacionFiscalNombre;
	}

	public String getConceptoNombre() {
		return conceptoNombre;
	}

	public void setConceptoNombre(String conceptoNombre) {
		this.conceptoNombre = conceptoNombre;
	}

	public Integer getEventoAseguradoraConceptoId() {
		return eventoAseguradoraConceptoId;
	}

	public void setEventoAseguradoraConceptoId(Integer eventoAseguradoraConceptoId) {
		this.eventoAseguradoraConceptoId = eventoAseguradoraConceptoId;
	}

	public Float getMonto() {
		return monto;
	}

	public void setMonto(Float monto) {
		this.monto = monto;
	}

	public Integer getClasificacionFiscalId() {
		return clasificacionFiscalId;
	}

	public void setClasificacionFiscalId(Integer clasificacionFiscalId) {
		this.clasificacionFiscalId = clasificacionFiscalId;
	}

	public Integer getConceptoGastosMedicosId() {
		return conceptoGastosMedicosId;
	}

	public void setConceptoGastosMedicosId(Integer conceptoGastosMedicosId) {
		this.conceptoGastosMedicosId = conceptoGastosMedicosId;
	}

	public Integer getEventoAseguradoraId() {
		return eventoAseguradoraId;
	}

	public void setEventoAseguradoraId(Integer eventoAseguradoraId) {
		this.eventoAseguradoraId = eventoAseguradoraId;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	

}
