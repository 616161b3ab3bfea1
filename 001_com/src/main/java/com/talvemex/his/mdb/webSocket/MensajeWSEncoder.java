/*
 * Writes MensajeWS as the JSON text MensajeWSDecoder reads back. "t" holds the type id as a
 * string, "d" is the data inserted as is, and "p" and "r" are JSON arrays written by Jackson.
 */
package com.talvemex.his.mdb.webSocket;

import com.talvemex.his.mdb.modelo.websocket.MensajeWS;

import javax.websocket.EncodeException;
import javax.websocket.Encoder;
import javax.websocket.EndpointConfig;

import org.springframework.integration.support.json.Jackson2JsonObjectMapper;

public class MensajeWSEncoder implements Encoder.Text<MensajeWS> {

	@Override
	public void init(EndpointConfig ec) {

	}

	@Override
	public void destroy() {

	}

	@Override
	public String encode(MensajeWS object) throws EncodeException {
		Jackson2JsonObjectMapper objectMapper = new Jackson2JsonObjectMapper();
		try {
			// getDatos is concatenated through its string form, so it must already be valid JSON
			// text; a null prints as the literal null.
			return "{\"t\":\""
					+ object.getTipo().getId()
					+ "\",\"d\":"
					+ object.getDatos()
					+ ",\"p\":"
					+ objectMapper.toJson(object.getPersonalId())
					+ ",\"r\":"
					+ objectMapper.toJson(object.getRolId())
					+ "}";

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, including a null tipo, is rethrown as EncodeException with the cause's
			// message.
			throw new EncodeException(object, e.getMessage());
		}
	}

}
