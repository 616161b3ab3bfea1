/*
 * Pairs a list of AgendaDTO records with one Timestamp; the list is stored and returned by
 * reference, so edits made through the getter change the list held here.
 */
package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.dto.AgendaDTO;
import java.sql.Timestamp;
import java.util.List;

public class AgendaExtenderDTO {

	private List<AgendaDTO> agendas;
	private Timestamp fechaExtension;

	public List<AgendaDTO> getAgendas() {
		return agendas;
	}

	public void setAgendas(List<AgendaDTO> agendas) {
		this.agendas = agendas;
	}

	public Timestamp getFechaExtension() {
		return fechaExtension;
	}

	public void setFechaExtension(Timestamp fechaExtension) {
		this.fechaExtension = fechaExtension;
	}
}
