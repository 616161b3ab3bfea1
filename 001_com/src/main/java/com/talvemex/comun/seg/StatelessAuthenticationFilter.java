/*
 * Classifies each request's token through TokenAuthenticationService, then either rejects the
 * request or installs an Authentication for the rest of the chain. The request is wrapped once in
 * a RequestWrapper, and that same wrapper goes to both service calls and down the chain. Status
 * "NV" ends the request here with a 401 JSON body, and "NL" triggers a full authentication lookup.
 * Any other status leaves the security context empty, and the context is cleared after the chain
 * returns.
 */
package com.talvemex.comun.seg;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.SesionException;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.GenericFilterBean;

public class StatelessAuthenticationFilter  extends GenericFilterBean{

	 private static final Logger logger = LoggerFactory.getLogger(StatelessAuthenticationFilter.class);
	
	 private final TokenAuthenticationService authenticationService;
	 
	 public StatelessAuthenticationFilter(TokenAuthenticationService authenticationService) {
	        this.authenticationService = authenticationService;
	    }
	 
	   @Override
	    public void doFilter(ServletRequest request, ServletResponse response,
	            FilterChain filterChain) throws IOException, ServletException, SesionException {
		  
		  HttpServletRequest httpRequest = (HttpServletRequest)request;
		  HttpServletResponse httpResponse = (HttpServletResponse)response;
		  
		  Authentication authentication = null;
		     RequestWrapper wrapper = new RequestWrapper((HttpServletRequest) request);
		        
		      // The shown service returns only "NV", "NL" or "AN", or else throws, so tokenestatus
		      // is not null here.
		      String tokenestatus =  authenticationService.getEstatusToken((HttpServletRequest)wrapper);
		        	if(tokenestatus.equals("NV")) {
		        		logger.error("AUTENTICACIÓN ---> TOKEN EXPIRADO");
		        		RespuestaGenerica responsedto = new RespuestaGenerica(0,"Token expirado.", "error", "TOKEN_EXPIRADO");
		      		  ObjectMapper mapper = new ObjectMapper();
		      		  OutputStream outputStream = httpResponse.getOutputStream();
		      		 
		      		
		      		 // Status and content type set on this wrapper pass through to the real
		      		 // response. They are set after the output stream was obtained but before the
		      		 // first write commits the response.
		      		 GenericResponseWrapper gWrapper = new GenericResponseWrapper((HttpServletResponse)response);
		             gWrapper.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		      		 gWrapper.setContentType("application/json;charset=UTF-8");
		      		 outputStream.write(mapper.writeValueAsBytes(responsedto));
		      		 outputStream.write(gWrapper.getData());
		      		 //FIN RESPUESTA PERSONALIZADA
		      		 outputStream.close();
		             return;
		        	}
		        
		        	// Also reached when no token was found or its claims were malformed;
		        	// getAuthentication then finds no user and returns null.
		        	if(tokenestatus.equals("NL"))
		        		 authentication = authenticationService.getAuthentication((HttpServletRequest)wrapper);
		       
		       
		        
		        // Null is stored for "AN" and for failed lookups, so later security checks see no
		        // authenticated user.
		        SecurityContextHolder.getContext().setAuthentication(authentication);
		       
		        
			 filterChain.doFilter(wrapper, response);
		      // Clearing after the chain keeps this thread's context from carrying the user into
		      // the next request it serves.
		      SecurityContextHolder.getContext().setAuthentication(null);
	   }
}
