package com.talvemex.his.admin.mdb.security;

import com.talvemex.comun.seg.UserAuthentication;
import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.UsuarioAdminDAO;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * The admin services read the signed-in user as the UsuarioAdminDTO of admin_usuario (its root flag
 * and permisos). Once the token has given the user, its admin_usuario row (by user name) becomes the
 * principal; the name stays the user name.
 */
public class UsuarioAdminFilter extends OncePerRequestFilter {

	private final UsuarioAdminDAO usuarioAdminDAO;

	public UsuarioAdminFilter(UsuarioAdminDAO usuarioAdminDAO) {
		this.usuarioAdminDAO = usuarioAdminDAO;
	}

	@Override
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth instanceof UserAuthentication) {
			UsuarioAdminDTO usuario = usuarioAdminDAO.obtenerEntidadMyBatis(auth.getName());
			if (usuario != null) {
				((UserAuthentication) auth).setPrincipal(usuario);
			}
		}
		filterChain.doFilter(request, response);
	}
}
