/*
 * STAND-IN, not part of the product: a small working replacement for the servers the program
 * reaches and that are not here (see the README, "Start").
 *
 * 1. The document service, one store of documents kept in memory, on the ports given by
 *    -Ddocumentos.puertos (default 8180,8080):
 *    - POST /servicios-alfresco/documento/inserta  multipart (file, nombreArchivo): stores the
 *      file, answers {"estatus":1,"mensaje":..,"informacion":{"idArchivoAlFresco":id}} (ClienteAlfresco);
 *    - POST /documento/guardar  JSON {filename, filetype, base64, ...}: stores the decoded bytes,
 *      answers the new id as plain text (EstudioSocioeconomicoServiceImpl.guardarDocumento);
 *    - GET  /documento/{id}: the stored bytes, 404 if there is none (obtenerArchivos);
 *    - POST /documento/anular  JSON {id, UsuarioAnulacion}: marks the document annulled, answers
 *      "true", or "false" if there is no such document or it was annulled already
 *      (PacPacienteArchivoServiceImpl.actualizarPacPacienteArchivo).
 * 2. S3, path style, on -Ds3.puerto (default 8181): PUT /bucket (create), PUT /bucket/key (store;
 *    aws-chunked bodies are decoded), GET and HEAD /bucket/key, DELETE /bucket/key. Objects are kept
 *    in memory; signatures are not checked.
 *
 * Start: java stubs/ServiciosDocumentos.java   (JDK 17, no dependencies)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ServiciosDocumentos {

	static class Documento {
		String nombre;
		String tipo;
		byte[] contenido;
		String usuarioAnulacion;
	}

	static final Map<String, Documento> DOCUMENTOS = new ConcurrentHashMap<>();
	static final AtomicLong SECUENCIA = new AtomicLong();
	static final Map<String, Map<String, byte[]>> BUCKETS = new ConcurrentHashMap<>();
	static final Map<String, String> TIPOS_S3 = new ConcurrentHashMap<>();

	public static void main(String[] args) throws IOException {
		for (String puerto : System.getProperty("documentos.puertos", "8180,8080").split(",")) {
			HttpServer servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(puerto.trim())), 0);
			servidor.createContext("/", ServiciosDocumentos::documentos);
			servidor.setExecutor(Executors.newCachedThreadPool());
			servidor.start();
			System.out.println("documentos en el puerto " + puerto.trim());
		}
		int puertoS3 = Integer.parseInt(System.getProperty("s3.puerto", "8181"));
		HttpServer s3 = HttpServer.create(new InetSocketAddress("127.0.0.1", puertoS3), 0);
		s3.createContext("/", ServiciosDocumentos::s3);
		s3.setExecutor(Executors.newCachedThreadPool());
		s3.start();
		System.out.println("s3 en el puerto " + puertoS3);
	}

	// ---------------------------------------------------------------- document service

	static void documentos(HttpExchange ex) throws IOException {
		try {
			String ruta = ex.getRequestURI().getPath();
			String metodo = ex.getRequestMethod();
			byte[] cuerpo = ex.getRequestBody().readAllBytes();
			if ("POST".equals(metodo) && ruta.equals("/servicios-alfresco/documento/inserta")) {
				Documento d = new Documento();
				String tipo = ex.getRequestHeaders().getFirst("Content-Type");
				Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(tipo == null ? "" : tipo);
				if (!b.find()) {
					responde(ex, 400, "application/json", "{\"estatus\":0,\"mensaje\":\"se espera multipart/form-data\"}");
					return;
				}
				for (Parte p : partes(cuerpo, b.group(1))) {
					if ("file".equals(p.nombre)) {
						d.contenido = p.contenido;
						d.tipo = p.tipo;
						if (d.nombre == null) d.nombre = p.archivo;
					} else if ("nombreArchivo".equals(p.nombre)) {
						d.nombre = new String(p.contenido, StandardCharsets.UTF_8);
					}
				}
				if (d.contenido == null) {
					responde(ex, 400, "application/json", "{\"estatus\":0,\"mensaje\":\"falta la parte file\"}");
					return;
				}
				String id = guarda(d);
				responde(ex, 200, "application/json", "{\"estatus\":1,\"mensaje\":\"documento insertado\","
						+ "\"informacion\":{\"idArchivoAlFresco\":\"" + id + "\"}}");
			} else if ("POST".equals(metodo) && ruta.equals("/documento/guardar")) {
				String json = new String(cuerpo, StandardCharsets.UTF_8);
				String base64 = campo(json, "base64");
				if (base64 == null) {
					responde(ex, 400, "text/plain", "falta base64");
					return;
				}
				Documento d = new Documento();
				d.nombre = campo(json, "filename");
				d.tipo = campo(json, "filetype");
				// a data URL ("data:...;base64,XXXX") keeps only what follows the comma
				d.contenido = Base64.getMimeDecoder().decode(base64.substring(base64.indexOf(',') + 1));
				responde(ex, 200, "text/plain", guarda(d));
			} else if ("POST".equals(metodo) && ruta.equals("/documento/anular")) {
				String json = new String(cuerpo, StandardCharsets.UTF_8);
				Documento d = DOCUMENTOS.get(String.valueOf(campo(json, "id")));
				boolean anulado = d != null && d.usuarioAnulacion == null;
				if (anulado) {
					String usuario = campo(json, "UsuarioAnulacion");
					d.usuarioAnulacion = usuario == null ? "" : usuario;
				}
				responde(ex, 200, "text/plain", String.valueOf(anulado));
			} else if ("GET".equals(metodo) && ruta.startsWith("/documento/")) {
				Documento d = DOCUMENTOS.get(ruta.substring("/documento/".length()));
				if (d == null) {
					responde(ex, 404, "text/plain", "no existe");
					return;
				}
				responde(ex, 200, d.tipo == null ? "application/octet-stream" : d.tipo, d.contenido);
			} else {
				responde(ex, 404, "text/plain", "ruta desconocida");
			}
		} catch (RuntimeException e) {
			responde(ex, 400, "text/plain", String.valueOf(e.getMessage()));
		}
	}

	static String guarda(Documento d) {
		String id = String.valueOf(SECUENCIA.incrementAndGet());
		DOCUMENTOS.put(id, d);
		return id;
	}

	/** The value of a string (or number) member of a flat JSON object, unescaped. */
	static String campo(String json, String nombre) {
		Matcher m = Pattern.compile("\"" + Pattern.quote(nombre) + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[-0-9.]+)").matcher(json);
		if (!m.find()) return null;
		if (m.group(2) == null) return m.group(1);
		StringBuilder s = new StringBuilder();
		String v = m.group(2);
		for (int i = 0; i < v.length(); i++) {
			char c = v.charAt(i);
			if (c != '\\') { s.append(c); continue; }
			char n = v.charAt(++i);
			switch (n) {
				case 'n': s.append('\n'); break;
				case 't': s.append('\t'); break;
				case 'r': s.append('\r'); break;
				case 'b': s.append('\b'); break;
				case 'f': s.append('\f'); break;
				case 'u': s.append((char) Integer.parseInt(v.substring(i + 1, i + 5), 16)); i += 4; break;
				default: s.append(n);
			}
		}
		return s.toString();
	}

	static class Parte {
		String nombre;
		String archivo;
		String tipo;
		byte[] contenido;
	}

	static java.util.List<Parte> partes(byte[] cuerpo, String boundary) {
		java.util.List<Parte> lista = new java.util.ArrayList<>();
		byte[] marca = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int i = indice(cuerpo, marca, 0);
		while (i >= 0) {
			int inicio = i + marca.length;
			if (inicio + 1 < cuerpo.length && cuerpo[inicio] == '-' && cuerpo[inicio + 1] == '-') break;
			inicio += 2; // CRLF
			int finCabeceras = indice(cuerpo, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), inicio);
			int siguiente = indice(cuerpo, marca, finCabeceras);
			if (finCabeceras < 0 || siguiente < 0) break;
			String cabeceras = new String(cuerpo, inicio, finCabeceras - inicio, StandardCharsets.UTF_8);
			Parte p = new Parte();
			Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(cabeceras);
			if (n.find()) p.nombre = n.group(1);
			Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(cabeceras);
			if (f.find()) p.archivo = f.group(1);
			Matcher t = Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(cabeceras);
			if (t.find()) p.tipo = t.group(1).trim();
			int desde = finCabeceras + 4;
			int hasta = siguiente - 2; // CRLF before the boundary
			p.contenido = java.util.Arrays.copyOfRange(cuerpo, desde, Math.max(desde, hasta));
			lista.add(p);
			i = siguiente;
		}
		return lista;
	}

	static int indice(byte[] datos, byte[] buscado, int desde) {
		if (desde < 0) return -1;
		fuera:
		for (int i = desde; i <= datos.length - buscado.length; i++) {
			for (int j = 0; j < buscado.length; j++) {
				if (datos[i + j] != buscado[j]) continue fuera;
			}
			return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- S3

	static void s3(HttpExchange ex) throws IOException {
		String ruta = ex.getRequestURI().getPath();
		String[] partes = ruta.substring(1).split("/", 2);
		String bucket = partes[0];
		String clave = partes.length > 1 ? partes[1] : "";
		String metodo = ex.getRequestMethod();
		byte[] cuerpo = ex.getRequestBody().readAllBytes();
		if (bucket.isEmpty()) {
			responde(ex, 400, "application/xml", error("InvalidRequest", "falta el bucket"));
			return;
		}
		if (clave.isEmpty()) {
			if ("PUT".equals(metodo)) {
				BUCKETS.putIfAbsent(bucket, new ConcurrentHashMap<>());
				responde(ex, 200, "application/xml", new byte[0]);
			} else if ("HEAD".equals(metodo) || "GET".equals(metodo)) {
				// GET on a bucket always answers an empty body here, whereas S3 answers a
				// ListBucketResult XML document that lists the bucket's keys.
				responde(ex, BUCKETS.containsKey(bucket) ? 200 : 404, "application/xml",
						BUCKETS.containsKey(bucket) ? new byte[0] : error("NoSuchBucket", bucket));
			} else {
				responde(ex, 405, "application/xml", error("MethodNotAllowed", metodo));
			}
			return;
		}
		switch (metodo) {
			case "PUT": {
				String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
				byte[] datos = sha != null && sha.startsWith("STREAMING-") ? desfragmenta(cuerpo) : cuerpo;
				// A PUT to a bucket that was never created makes that bucket on the fly here,
				// whereas S3 refuses it with 404 NoSuchBucket.
				BUCKETS.computeIfAbsent(bucket, b -> new ConcurrentHashMap<>()).put(clave, datos);
				String tipo = ex.getRequestHeaders().getFirst("Content-Type");
				// Only the Content-Type is kept with each object, and any x-amz-meta-* headers are
				// ignored, whereas S3 stores that user metadata and sends it back on GET and HEAD.
				TIPOS_S3.put(bucket + "/" + clave, tipo == null ? "application/octet-stream" : tipo);
				ex.getResponseHeaders().set("ETag", "\"" + md5(datos) + "\"");
				responde(ex, 200, "application/xml", new byte[0]);
				return;
			}
			case "GET":
			case "HEAD": {
				Map<String, byte[]> b = BUCKETS.get(bucket);
				byte[] datos = b == null ? null : b.get(clave);
				if (datos == null) {
					responde(ex, 404, "application/xml", "HEAD".equals(metodo) ? new byte[0] : error("NoSuchKey", clave));
					return;
				}
				SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
				f.setTimeZone(TimeZone.getTimeZone("GMT"));
				ex.getResponseHeaders().set("ETag", "\"" + md5(datos) + "\"");
				// Last-Modified is the time of each request here, not the time the object was
				// stored as in S3, so it changes on every GET or HEAD.
				ex.getResponseHeaders().set("Last-Modified", f.format(new Date()));
				if ("HEAD".equals(metodo)) {
					ex.getResponseHeaders().set("Content-Type", TIPOS_S3.get(bucket + "/" + clave));
					ex.sendResponseHeaders(200, -1);
					ex.close();
				} else {
					// A Range header is ignored and the whole object always comes back with 200,
					// whereas S3 answers a byte range with 206 Partial Content.
					responde(ex, 200, TIPOS_S3.get(bucket + "/" + clave), datos);
				}
				return;
			}
			case "DELETE": {
				Map<String, byte[]> b = BUCKETS.get(bucket);
				if (b != null) {
					b.remove(clave);
					TIPOS_S3.remove(bucket + "/" + clave);
				}
				// A DELETE always answers 204 here, even when the bucket does not exist, whereas
				// S3 answers 404 NoSuchBucket in that case.
				ex.sendResponseHeaders(204, -1);
				ex.close();
				return;
			}
			default:
				responde(ex, 405, "application/xml", error("MethodNotAllowed", metodo));
		}
	}

	/** Decodes an aws-chunked body: "size-hex;chunk-signature=...\r\n" data "\r\n", up to size 0. */
	static byte[] desfragmenta(byte[] cuerpo) {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		int i = 0;
		while (i < cuerpo.length) {
			int finLinea = indice(cuerpo, new byte[] { '\r', '\n' }, i);
			String cabecera = new String(cuerpo, i, finLinea - i, StandardCharsets.ISO_8859_1);
			int tam = Integer.parseInt(cabecera.split(";")[0].trim(), 16);
			if (tam == 0) break;
			salida.write(cuerpo, finLinea + 2, tam);
			i = finLinea + 2 + tam + 2;
		}
		return salida.toByteArray();
	}

	static byte[] error(String codigo, String mensaje) {
		return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + codigo + "</Code><Message>" + mensaje
				+ "</Message></Error>").getBytes(StandardCharsets.UTF_8);
	}

	static String md5(byte[] datos) {
		try {
			StringBuilder s = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(datos)) s.append(String.format("%02x", b));
			return s.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// ---------------------------------------------------------------- common

	static void responde(HttpExchange ex, int estatus, String tipo, String texto) throws IOException {
		responde(ex, estatus, tipo, texto.getBytes(StandardCharsets.UTF_8));
	}

	static void responde(HttpExchange ex, int estatus, String tipo, byte[] datos) throws IOException {
		if (tipo != null) ex.getResponseHeaders().set("Content-Type", tipo);
		ex.sendResponseHeaders(estatus, datos.length == 0 ? -1 : datos.length);
		if (datos.length > 0) {
			try (OutputStream os = ex.getResponseBody()) {
				os.write(datos);
			}
		}
		ex.close();
	}
}
