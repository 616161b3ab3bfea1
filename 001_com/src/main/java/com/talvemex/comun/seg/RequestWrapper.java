package com.talvemex.comun.seg;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.apache.commons.io.IOUtils;

/**
 * Keeps the body once it is read, so that the token lookup in the body (TokenAuthenticationService)
 * and the controller behind the filter both read it whole. The body is read on the first call to
 * getReader or getInputStream; a request never read that way is left as it came.
 */
public class RequestWrapper extends HttpServletRequestWrapper {

	private byte[] body;

	public RequestWrapper(HttpServletRequest request) {
		super(request);
	}

	private byte[] getBody() throws IOException {
		if (body == null) {
			body = IOUtils.toByteArray(super.getInputStream());
		}
		return body;
	}

	@Override
	public ServletInputStream getInputStream() throws IOException {
		final ByteArrayInputStream entrada = new ByteArrayInputStream(getBody());
		return new ServletInputStream() {
			@Override
			public int read() {
				return entrada.read();
			}

			@Override
			public int read(byte[] b, int off, int len) {
				return entrada.read(b, off, len);
			}

			@Override
			public boolean isFinished() {
				return entrada.available() == 0;
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setReadListener(ReadListener readListener) {
			}
		};
	}

	@Override
	public BufferedReader getReader() throws IOException {
		String encoding = getCharacterEncoding();
		Charset charset = encoding != null ? Charset.forName(encoding) : StandardCharsets.UTF_8;
		return new BufferedReader(new InputStreamReader(getInputStream(), charset));
	}
}
