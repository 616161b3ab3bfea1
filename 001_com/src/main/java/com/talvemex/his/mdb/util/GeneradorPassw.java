/*
 * Builds random passwords of ASCII letters and digits, each character drawn independently from one
 * shared SecureRandom.
 */
package com.talvemex.his.mdb.util;

import java.security.SecureRandom;

public class GeneradorPassw {

	private static final String CARACTERES = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom ALEATORIO = new SecureRandom();

	/**
	 * A random password of letters and digits with the given length.
	 */
	public static String generaPassword(int longitud) {
		StringBuilder password = new StringBuilder(longitud);
		for (int i = 0; i < longitud; i++) {
			// nextInt(62) returns an index from 0 to 61, so each of the 62 characters is equally
			// likely; a length of 0 gives an empty string.
			password.append(CARACTERES.charAt(ALEATORIO.nextInt(CARACTERES.length())));
		}
		return password.toString();
	}
}
