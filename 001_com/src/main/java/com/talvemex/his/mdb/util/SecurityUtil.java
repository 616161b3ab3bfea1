package com.talvemex.his.mdb.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyPair;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

public class SecurityUtil {

	/**
	 * The role id of the signed-in user: the authority that the sign-in gave the user, taken from
	 * the token's role (see RestToken.getTokenuser and UserGranted). Null when the current
	 * authentication is not that user's.
	 */
	public String getRole(String username) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		if (auth == null || username == null || !username.equals(auth.getName())) {
			return null;
		}
		String rol = null;
		for (GrantedAuthority granted : auth.getAuthorities()) {
			rol = granted.getAuthority();
		}
		return rol;
	}

	/**
	 * Writes the pair into the folder as nombre + "public.key" (X.509) and nombre + "private.key"
	 * (PKCS #8), the files RestToken reads from the class path.
	 */
	public void SaveKeyPair(String path, KeyPair keyPair, String nombre) throws IOException {
		File carpeta = new File(path);
		carpeta.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(carpeta, nombre + "public.key"))) {
			out.write(new X509EncodedKeySpec(keyPair.getPublic().getEncoded()).getEncoded());
		}
		try (FileOutputStream out = new FileOutputStream(new File(carpeta, nombre + "private.key"))) {
			out.write(new PKCS8EncodedKeySpec(keyPair.getPrivate().getEncoded()).getEncoded());
		}
	}
}
