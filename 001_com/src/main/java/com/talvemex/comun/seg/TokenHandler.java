/*
 * Links TokenAuthenticationService to UserService and RestToken: user lookups go to UserService by
 * folio, with or without a role id, and each token is created by a new RestToken.
 */
package com.talvemex.comun.seg;

import com.talvemex.his.mdb.util.RestToken;

import org.springframework.security.core.userdetails.User;

public final class TokenHandler {
	 private final UserService userService;
	 
	 public TokenHandler(UserService userService) {
	        this.userService = userService;
	    }
	 public User parseUserFromToken(String folio) {
	        return userService.loadUserByUsername(folio);
	    }
	 
	 public User parseUserFromTokenByRol(String folio, Integer idRol) {
        return userService.loadUserByUsernameByRol(folio, idRol);
    }
	 
	 public String createTokenForUser(UserDetailsImpl user) {
		 RestToken catpcha = new RestToken();
		 String tk = catpcha.getTokenuser(user);
	        return tk;
	    }
}
