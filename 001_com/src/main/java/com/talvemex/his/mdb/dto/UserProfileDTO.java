/*
 * Holds a user id, a password String and a separate Integer length. Nothing here derives
 * longitudPassw from userpass, so the two can disagree unless the filler sets both.
 */
package com.talvemex.his.mdb.dto;

public class UserProfileDTO {

	private Integer userId;
	private String userpass;
	private Integer longitudPassw;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getUserpass() {
		return userpass;
	}

	public void setUserpass(String userpass) {
		this.userpass = userpass;
	}

	public Integer getLongitudPassw() {
		return longitudPassw;
	}

	public void setLongitudPassw(Integer longitudPassw) {
		this.longitudPassw = longitudPassw;
	}

}
