/*
 * Pairs a sql text with a tipoEvento and an eventoId; the text is stored verbatim and nothing here
 * checks or runs it.
 */
package com.talvemex.his.mdb.dto.formatos;

public class ConsultaDTO {

	private Integer tipoEvento;
	private String sql;
	private Integer eventoId;

	public Integer getTipoEvento() {
		return tipoEvento;
	}

	public void setTipoEvento(Integer tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

}
