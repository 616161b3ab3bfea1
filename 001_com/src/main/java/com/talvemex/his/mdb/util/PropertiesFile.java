package com.talvemex.his.mdb.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The program's settings (token lifetime, websocket server, document and file services), read
 * from propiedades.properties on the class path.
 */
public class PropertiesFile {

	private static final String ARCHIVO = "propiedades.properties";

	public static Properties getFilepropiedad() {
		Properties propiedad = new Properties();
		try (InputStream is = PropertiesFile.class.getClassLoader().getResourceAsStream(ARCHIVO)) {
			if (is == null) {
				throw new IllegalStateException("No se encontró " + ARCHIVO + " en el class path");
			}
			propiedad.load(is);
		} catch (IOException e) {
			throw new IllegalStateException("No se pudo leer " + ARCHIVO, e);
		}
		return propiedad;
	}
}
