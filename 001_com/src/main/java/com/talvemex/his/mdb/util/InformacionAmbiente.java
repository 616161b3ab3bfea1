/*
 * Returns the caller's method name: element 0 is getNombreMetodo, element 1 its caller.
 */
package com.talvemex.his.mdb.util;

public class InformacionAmbiente {
	
	public static String getNombreMetodo(){
		final StackTraceElement[] ste = (new Exception()).getStackTrace();
		return ste[1].getMethodName();
	}

}
