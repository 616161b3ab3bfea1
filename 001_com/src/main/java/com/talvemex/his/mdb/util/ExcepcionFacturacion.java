package com.talvemex.his.mdb.util;

/**
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
public class ExcepcionFacturacion extends RuntimeException{
	public ExcepcionFacturacion(String info){
		super( info );
	}
}
