package com.talvemex.comun.seg;

import java.util.Collection;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;

/**
 * The authentication a valid token gives: its name is the user name, its details the user, and its
 * principal the user unless the program sets another record of that user in its place.
 */
public class UserAuthentication implements Authentication {

	private static final long serialVersionUID = 1L;

	private final UserDetailsImpl user;
	private Object principal;
	private boolean authenticated = true;

	public UserAuthentication(UserDetailsImpl user) {
		this.user = user;
		this.principal = user;
	}

	@Override
	public String getName() {
		return user.getUsername();
	}

	@Override
	public Collection<? extends GrantedAuthority> getAuthorities() {
		return user.getAuthorities();
	}

	@Override
	public Object getCredentials() {
		return user.getPassword();
	}

	@Override
	public UserDetailsImpl getDetails() {
		return user;
	}

	@Override
	public Object getPrincipal() {
		return principal;
	}

	public void setPrincipal(Object principal) {
		this.principal = principal;
	}

	@Override
	public boolean isAuthenticated() {
		return authenticated;
	}

	@Override
	public void setAuthenticated(boolean authenticated) {
		this.authenticated = authenticated;
	}
}
