/*
 * Mutable bean holding one String, set and read without checks.
 */
package com.talvemex.his.mdb.dto;

public class PasswordDTO {

	private String password;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
