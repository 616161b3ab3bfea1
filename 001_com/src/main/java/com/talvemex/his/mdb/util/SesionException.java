package com.talvemex.his.mdb.util;

public class SesionException extends RuntimeException{
	/**
	 * serial
	 */
	private static final long serialVersionUID = 4928616990595441178L;

	/**
	 * Constructor de clase
	 * @param mensaje
	 */
	public SesionException(String mensaje) {
		// The stack trace is not writable, so throwing this captures no frames. The cause is null.
		super(mensaje, null, true, false);
	}
}
