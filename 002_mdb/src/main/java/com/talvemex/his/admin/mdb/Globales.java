/*
 * Shared constants: reply messages, the header name Authorization, and a session expiry of
 * 7200000, which as milliseconds is two hours.
 */
package com.talvemex.his.admin.mdb;

public abstract class  Globales {
    public static final String msjOK = "OK";
    public static final String msjErr = "Error";
    public static final String err_ParametrosInsuficientes = "Parámetros insuficientes";
    public static final String err_RecursoInexistente = "El recurso solicitado no existe";
    public static final Long seg_MilisegundosExpiracionSesion = 7200000L;
    public static final String seg_Header = "Authorization";
}
