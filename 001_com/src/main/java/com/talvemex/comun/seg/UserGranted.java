package com.talvemex.comun.seg;

import java.util.Collections;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;

/**
 * The role id as the user's one authority; RestToken puts it in the token as its JWT id and the
 * token's role comes back here on every request.
 */
public class UserGranted {

	public static List<GrantedAuthority> getAuthorities(Integer rol) {
		return Collections.singletonList(new SimpleGrantedAuthority(String.valueOf(rol)));
	}
}
