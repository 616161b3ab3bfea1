/*
 * Wraps one PacEventoDTO reference that stays null until set and is returned exactly as stored,
 * with no copy.
 */
package com.talvemex.his.mdb.ECE.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;

public class FormHojaIngresoDTO {

	private PacEventoDTO pacEventoDTO;

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}
}
