package com.talvemex.his.mdb.webSocket;

import java.util.regex.Pattern;

import javax.websocket.server.ServerEndpoint;

import org.apache.catalina.valves.rewrite.RewriteValve;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.socket.server.standard.ServerEndpointExporter;

/**
 * Hosts the program's websocket endpoint NotificacionesWS in the embedded server at the path of its annotation,
 * and lets the clients that reach it at ws://{ws.server.ip}/portal-gus-his/... in: requests to the endpoint under
 * the prefix that the setting ws.server.contexto gives go to the same path without it (the other routes stay).
 */
@Configuration
public class ConfiguracionWS {

	@Bean
	public ServerEndpointExporter serverEndpointExporter() {
		return new ServerEndpointExporter() {
			@Override
			public void afterPropertiesSet() {
				if (getServerContainer() != null) {
					super.afterPropertiesSet();
				}
			}

			@Override
			public void afterSingletonsInstantiated() {
				// without a running server (mock servlet environment) there is nothing to host them
				if (getServerContainer() != null) {
					super.afterSingletonsInstantiated();
				}
			}
		};
	}

	@Bean
	public WebServerFactoryCustomizer<TomcatServletWebServerFactory> contextoWS(
			@Value("${ws.server.contexto:/portal-gus-his}") String contexto) {
		String ruta = NotificacionesWS.class.getAnnotation(ServerEndpoint.class).value();
		String fija = ruta.substring(0, ruta.indexOf('{'));
		return factory -> {
			RewriteValve valve = new RewriteValve() {
				@Override
				protected synchronized void startInternal() throws org.apache.catalina.LifecycleException {
					super.startInternal();
					try {
						setConfiguration("RewriteRule ^" + Pattern.quote(contexto + fija) + "(.*)$ " + fija + "$1");
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				}
			};
			factory.addEngineValves(valve);
		};
	}
}
