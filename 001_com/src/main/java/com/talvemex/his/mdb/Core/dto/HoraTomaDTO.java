package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

/**
 * The getter returns the stored Date, which is mutable.
 */
public class HoraTomaDTO {

	private Date horaToma;

    /**
	 * @return the horaToma
	 */
	public Date getHoraToma() {
		return horaToma;
	}

	/**
	 * @param horaToma the horaToma to set
	 */
	public void setHoraToma(Date horaToma) {
		this.horaToma = horaToma;
	}
}
