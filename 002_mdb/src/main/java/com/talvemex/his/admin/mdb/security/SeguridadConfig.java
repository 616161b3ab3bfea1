package com.talvemex.his.admin.mdb.security;

import com.talvemex.comun.seg.MyAuthenticationEntryPoint;
import com.talvemex.comun.seg.StatelessAuthenticationFilter;
import com.talvemex.comun.seg.StatelessLoginFilter;
import com.talvemex.comun.seg.TokenAuthenticationService;
import com.talvemex.comun.seg.UserService;
import com.talvemex.his.admin.mdb.repository.UsuarioAdminDAO;
import com.talvemex.his.mdb.util.SegtURIConstants;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.ProviderManager;
import org.springframework.security.authentication.dao.DaoAuthenticationProvider;
import org.springframework.security.config.annotation.method.configuration.EnableGlobalMethodSecurity;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.EnableWebSecurity;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.crypto.password.NoOpPasswordEncoder;
import org.springframework.security.web.SecurityFilterChain;
import org.springframework.security.web.authentication.UsernamePasswordAuthenticationFilter;

/**
 * The program's sign-in (com.talvemex.comun.seg): the login filter answers on
 * SegtURIConstants.OBTEN_LOGIN with the X-AUTH-TOKEN, StatelessAuthenticationFilter reads the
 * token on every other request, and only the URIs SegtURIConstants lists go without one. The user
 * is read by the admin UserServicesImpl (UserLoginServices) through the usuarioDAO of adm_usuario.
 */
@Configuration
@EnableWebSecurity
@EnableGlobalMethodSecurity(prePostEnabled = true)
public class SeguridadConfig {

	private static final String[] URIS_PUBLICAS = { SegtURIConstants.OBTEN_CAPTCHA, SegtURIConstants.OBTEN_LOGIN,
			SegtURIConstants.OBTEN_USERNAME, SegtURIConstants.MODIFICA_PASS, SegtURIConstants.WEBSOCKET_MONITOR,
			SegtURIConstants.OBTEN_HISTORICO, SegtURIConstants.GUARDA_HISTORICO, SegtURIConstants.GUARDA_INTENTO,
			SegtURIConstants.VALIDA_BLOUEO, SegtURIConstants.ESTATUS_USUARIO, SegtURIConstants.LISTAR_QR,
			SegtURIConstants.CONSULTAR_QR, SegtURIConstants.TOMA_QR, SegtURIConstants.ASEGURADORA_QR,
			SegtURIConstants.CURP_LOG };

	@Bean
	public UserService userService() {
		return new UserService();
	}

	@Bean
	public TokenAuthenticationService tokenAuthenticationService(UserService userService) {
		return new TokenAuthenticationService(userService);
	}

	@Bean
	public SecurityFilterChain filterChain(HttpSecurity http, UserService userService,
			TokenAuthenticationService tokenAuthenticationService, UsuarioAdminDAO usuarioAdminDAO) throws Exception {
		// The stored password is decrypted by UserService, so the one typed is compared as is.
		DaoAuthenticationProvider proveedor = new DaoAuthenticationProvider();
		proveedor.setUserDetailsService(userService);
		proveedor.setPasswordEncoder(NoOpPasswordEncoder.getInstance());
		AuthenticationManager authenticationManager = new ProviderManager(proveedor);

		http.csrf().disable()
				.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.STATELESS)
				.and().exceptionHandling().authenticationEntryPoint(new MyAuthenticationEntryPoint())
				.and().authorizeRequests().antMatchers(URIS_PUBLICAS).permitAll().anyRequest().authenticated()
				// Same position for both: the login filter runs first and ends its own request.
				.and().addFilterBefore(new StatelessLoginFilter(SegtURIConstants.OBTEN_LOGIN,
						tokenAuthenticationService, authenticationManager), UsernamePasswordAuthenticationFilter.class)
				.addFilterBefore(new StatelessAuthenticationFilter(tokenAuthenticationService),
						UsernamePasswordAuthenticationFilter.class)
				.addFilterAfter(new UsuarioAdminFilter(usuarioAdminDAO), StatelessAuthenticationFilter.class);
		return http.build();
	}
}
