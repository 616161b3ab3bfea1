package com.talvemex.his.mdb.dto;

/**
 * Status codes carried in the estatus field of RespuestaGenerica: OK is 1 and ERROR is 0, the same
 * 0 that services pass as a literal on failure and that callers test with getEstatus() == 0.
 */
public enum EstatusResponse {

	OK(1),
	ERROR(0);

	private final int estatus;

	private EstatusResponse(int estatus) {
		this.estatus = estatus;
	}

	public int getEstatus() {
		return estatus;
	}

}
