/*
 * Reads a JWT from the X-AUTH-TOKEN header, or from an X-AUTH-TOKEN=value pair in an &-separated
 * request body. getEstatusToken classifies that token and records its subject and JWT id in
 * instance fields. getAuthentication decodes the token again and loads the user through
 * TokenHandler by subject and role id. addAuthentication issues a token for a logged-in user and
 * puts it in the response header.
 */
package com.talvemex.comun.seg;

import com.talvemex.his.mdb.util.RestToken;

import java.io.IOException;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.MalformedClaimException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;

public class TokenAuthenticationService {

	 private static final String AUTH_HEADER_NAME = "X-AUTH-TOKEN";
	 
	 private static final Logger logger = LoggerFactory.getLogger(StatelessLoginFilter.class);
	
	 private final TokenHandler tokenHandler;
	 private String username = null;
	 private String idRolToken = null;
	 
	    public TokenAuthenticationService(UserService userService) {
	        tokenHandler = new TokenHandler(userService);
	    }
	 
	    public String addAuthentication(HttpServletResponse response, UserAuthentication authentication) {
	        UserDetailsImpl user = authentication.getDetails();
	        final String token = tokenHandler.createTokenForUser(user);
	        response.addHeader(AUTH_HEADER_NAME, token);
	        return token;
	    }
	    
	    public Authentication getAuthentication(final HttpServletRequest request) throws IOException {
	    	String token = request.getHeader(AUTH_HEADER_NAME);
	    	
	    	if(token == null){
	    		// Example: the body "a=1&X-AUTH-TOKEN=abc" splits into "a=1" and
	    		// "X-AUTH-TOKEN=abc". The first piece containing the header name wins and yields
	    		// "abc". Multi-line bodies are rejoined with the platform line separator before
	    		// the split.
	    		String[] params=request.getReader().lines().collect(Collectors.joining(System.lineSeparator())).split("&");
	    		for(String param : params){
	    			if(param.contains(AUTH_HEADER_NAME)){
	    				token = param.replace(AUTH_HEADER_NAME+"=", "");
	    				break;
	    			}
	    		}
	    	}
	    	
	        if (token != null) {
	        	String subject;
	        	String idRol;
	        	try {
	        		JwtClaims jwtClaims = new RestToken().DecripToken(token);
	        		subject = jwtClaims.getSubject();
	        		// The JWT id claim carries the role id and is parsed below as an integer. A
	        		// non-numeric value makes Integer.parseInt throw NumberFormatException.
	        		idRol = jwtClaims.getJwtId();
	        	} catch (MalformedClaimException me) {
	        		return null;
	        	}
	        	logger.debug("LOG:::::::::");
	            // A null user, such as one with no stored password, yields a null Authentication.
	            // An unknown subject throws UsernameNotFoundException from the lookup instead.
	            final UserDetailsImpl user = (UserDetailsImpl) tokenHandler.parseUserFromTokenByRol(subject, Integer.parseInt(idRol));
	            logger.debug("user::::" + (user != null ? user.getId() : null));
	            if (user != null) {
	                return new UserAuthentication(user);
	            }
	        }
	        return null;
	    }
	    
	    /**
	     * Results: no token gives "NL", an inactive token gives "NV", a null or "ANONYMUS" subject
	     * gives "AN", any other subject gives "NL", and malformed claims give "NL". Only "NV"
	     * makes the filter reject the request.
	     */
	    public String getEstatusToken(final HttpServletRequest request) throws IOException {
	    	String token = request.getHeader(AUTH_HEADER_NAME);
	    	
	    	if(token == null){
	    		String[] params=request.getReader().lines().collect(Collectors.joining(System.lineSeparator())).split("&");
	    		for(String param : params){
	    			if(param.contains(AUTH_HEADER_NAME)){
	    				token = param.replace(AUTH_HEADER_NAME+"=", "");
	    				break;
	    			}
	    		}
	    	}
	    	 RestToken  restoken=  new RestToken();
	    	 JwtClaims jwtClaims = null;
	    	 try{
		    	  if(token == null)
		    		  return "NL";
		    	  jwtClaims = restoken.DecripToken(token);
		    	 
		    	  if(!restoken.getIsAcitveToken())
		    		 return "NV";
		    	  
		    	  // Every call overwrites these fields, so they reflect only the most recent token
		    	  // this instance checked.
		    	  username = jwtClaims.getSubject();
		    	  idRolToken = jwtClaims.getJwtId();
		    	  if(username==null || username.equals("ANONYMUS")){
		    		  return "AN";
		    	  }else
		    		  return "NL";
	    	 }
	    	 catch(MalformedClaimException me){
	    		 return "NL";
	    	 }

	    }

		public String getIdRolToken() {
			return idRolToken;
		}

		public void setIdRolToken(String idRolToken) {
			this.idRolToken = idRolToken;
		}
	    
}
