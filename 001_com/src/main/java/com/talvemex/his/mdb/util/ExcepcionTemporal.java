package com.talvemex.his.mdb.util;

/**
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
public class ExcepcionTemporal extends RuntimeException{
	public ExcepcionTemporal(String info){
		super( info );
	}
}
