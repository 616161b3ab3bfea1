/*
 * Answers unauthenticated requests with HTTP 401 and a JSON RespuestaGenerica body that carries
 * the authentication exception's message. It first tries Jackson serialisation through the
 * response writer. If anything there throws, it falls back to a hand-built JSON line on the output
 * stream.
 */
package com.talvemex.comun.seg;

import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.integration.support.json.Jackson2JsonObjectMapper;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;

public class MyAuthenticationEntryPoint implements AuthenticationEntryPoint {


    public void commence(HttpServletRequest request, HttpServletResponse response, AuthenticationException authException) throws IOException
    {
    	RespuestaGenerica  respuesta = null;
    	respuesta = new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),"Se requiere autenticación", "error", authException.getMessage());
           
        Jackson2JsonObjectMapper jackson2JsonObjectMapper=new Jackson2JsonObjectMapper();
        // Status, content type and UTF-8 encoding are set before any body is written, because
        // headers cannot change once the response is committed and the encoding must be set before
        // getWriter for the writer to use it.
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.setContentType("application/json");
        response.setCharacterEncoding(StandardCharsets.UTF_8.toString());
        try{
        	response.getWriter().write(jackson2JsonObjectMapper.toJson(respuesta));

        }
        catch(Exception e){
        // Used when getWriter or serialisation throws, for example when the response's output
        // stream was already taken, which makes getWriter throw IllegalStateException.
        response.getOutputStream().println("{\"estatus\":0,\"mensaje\":\"Se requiere autenticación\",\"error\": \""+authException.getMessage()+"\" }");
        }
    }

}
