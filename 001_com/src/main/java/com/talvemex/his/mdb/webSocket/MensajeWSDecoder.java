/*
 * Turns incoming WebSocket text into MensajeWS. The exact text "getMensajesIniciales" becomes a
 * bare message. Any other text is read as a JSON object whose keys are "t" (type id), "d" (data),
 * "p" (personal ids) and "r" (rol ids).
 */
package com.talvemex.his.mdb.webSocket;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvemex.his.mdb.modelo.websocket.MensajeWS;
import com.talvemex.his.mdb.modelo.websocket.TipoMensajeWS;

import javax.websocket.DecodeException;
import javax.websocket.Decoder;
import javax.websocket.EndpointConfig;

public class MensajeWSDecoder implements Decoder.Text<MensajeWS> {

	@Override
	public void init(EndpointConfig ec) {

	}

	@Override
	public void destroy() {

	}

	@Override
	public MensajeWS decode(String s) throws DecodeException {
		if (s.equals("getMensajesIniciales"))
			return new MensajeWS(s);

		JsonParser parser = new JsonParser();
		MensajeWS msj = new MensajeWS(s);
		try {
			JsonObject m = parser.parse(s).getAsJsonObject();
			// The first character of "t" is compared with each TipoMensajeWS id; if none matches,
			// setTipo is never called.
			for (TipoMensajeWS tipo : TipoMensajeWS.values())
				if (m.get("t").getAsCharacter() == tipo.getId()) {
					msj.setTipo(tipo);
					break;
				}
			msj.setDatos(m.get("d"));
			// A missing "p" or "r" throws here and is caught below. For example, when only "r" is
			// absent, personalId is already filled but rolId stays empty.
			for (JsonElement o : m.get("p").getAsJsonArray())
				if (o != null)
					msj.getPersonalId().add(o.getAsInt());
			for (JsonElement o : m.get("r").getAsJsonArray())
				if (o != null)
					msj.getRolId().add(o.getAsInt());
			return msj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msj;
	}

	@Override
	public boolean willDecode(String s) {
		// Claims every text, so decode handles all input, including non-JSON.
		return true;
	}

}
