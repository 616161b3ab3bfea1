/*
 * Runs a JSON sign-in through Spring Security's processing filter: attemptAuthentication turns the
 * body into a username/password token for the authentication manager, and successfulAuthentication
 * wraps the resulting principal and has the token service write the token into the response.
 */
package com.talvemex.comun.seg;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.AuthenticationServiceException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.AbstractAuthenticationProcessingFilter;

/**
 * Sign-in on its URL: the body {"username": ..., "password": ...} is checked by the
 * authentication manager against the user that UserService loads. On success the answer carries
 * the X-AUTH-TOKEN header that TokenAuthenticationService makes; on failure it is the 401 answer
 * of MyAuthenticationEntryPoint.
 */
public class StatelessLoginFilter extends AbstractAuthenticationProcessingFilter {

	private final TokenAuthenticationService tokenAuthenticationService;

	public StatelessLoginFilter(String urlMapping, TokenAuthenticationService tokenAuthenticationService,
			AuthenticationManager authManager) {
		super(urlMapping);
		this.tokenAuthenticationService = tokenAuthenticationService;
		setAuthenticationManager(authManager);
		MyAuthenticationEntryPoint entryPoint = new MyAuthenticationEntryPoint();
		// commence takes the same request, response and exception arguments as a failure handler,
		// so the method reference serves as one; this single entry point instance answers every
		// failed sign-in.
		setAuthenticationFailureHandler(entryPoint::commence);
	}

	@Override
	public Authentication attemptAuthentication(HttpServletRequest request, HttpServletResponse response)
			throws AuthenticationException, IOException, ServletException {
		Map<?, ?> credenciales;
		try {
			// An unreadable body, such as empty input or malformed JSON, raises IOException, which
			// becomes an AuthenticationServiceException so the failure handler answers it.
			credenciales = new ObjectMapper().readValue(request.getInputStream(), Map.class);
		} catch (IOException e) {
			throw new AuthenticationServiceException("Credenciales ilegibles");
		}
		// An absent key gives null; any other value is passed on in its toString form, e.g. a JSON
		// number 42 becomes "42".
		Object username = credenciales.get("username");
		Object password = credenciales.get("password");
		return getAuthenticationManager().authenticate(new UsernamePasswordAuthenticationToken(
				username == null ? null : username.toString(), password == null ? null : password.toString()));
	}

	@Override
	protected void successfulAuthentication(HttpServletRequest request, HttpServletResponse response,
			FilterChain chain, Authentication authResult) throws IOException, ServletException {
		// The cast needs the manager to return a UserDetailsImpl principal; the chain is not
		// continued here, so the request goes no further after the token is written.
		UserAuthentication userAuthentication = new UserAuthentication((UserDetailsImpl) authResult.getPrincipal());
		tokenAuthenticationService.addAuthentication(response, userAuthentication);
	}
}
