/*
 * Enumerates the three message kinds, each tagged with a one-character id.
 */
package com.talvemex.his.mdb.modelo.websocket;

public enum TipoMensajeWS {
    Notificacion('N'),
    Caja('C'),
    Instruccion('I');

    private char id;

    TipoMensajeWS(char tipo) {
        this.id = tipo;
    }

    public char getId() {
        return id;
    }
}
