/*
 * Holds a WebSocket message: a TipoMensajeWS kind, an arbitrary payload object, two integer id
 * sets and an optional raw string. The three public constructors fill it in different ways: from
 * single ids, from whole sets, or from a raw text that is always typed Instruccion.
 */
package com.talvemex.his.mdb.modelo.websocket;

import java.util.HashSet;
import java.util.Set;

public class MensajeWS {

    private TipoMensajeWS tipo;

    private Object datos;

    /**
     * Starts empty, so the single-id and string constructors leave a non-null set; the Set
     * constructor and setter replace it with whatever reference is passed, null included.
     */
    private Set<Integer> rolId = new HashSet<>();

    private Set<Integer> personalId = new HashSet<>();

    private String original;

    private MensajeWS() {
    }

    public MensajeWS(TipoMensajeWS tipo, Object datos, Integer rolId,
                     Integer personalId) {
        this.tipo = tipo;
        this.datos = datos;
        // A null id adds nothing, so passing null for both gives two empty sets rather than sets
        // holding null.
        if (rolId != null) {
            this.rolId.add(rolId);
        }
        if (personalId != null) {
            this.personalId.add(personalId);
        }
    }

    public MensajeWS(TipoMensajeWS tipo, Object datos, Set<Integer> rolId,
                     Set<Integer> personalId) {
        this.tipo = tipo;
        this.datos = datos;
        this.rolId = rolId;
        this.personalId = personalId;
    }

    public MensajeWS(String original) {
        // Only the raw text is kept here; datos stays null.
        this.tipo = TipoMensajeWS.Instruccion;
        this.original = original;
    }

    public TipoMensajeWS getTipo() {
        return tipo;
    }

    public void setTipo(TipoMensajeWS tipo) {
        this.tipo = tipo;
    }

    public Object getDatos() {
        return datos;
    }

    public void setDatos(Object datos) {
        this.datos = datos;
    }

    public Set<Integer> getRolId() {
        return rolId;
    }

    public void setRolId(Set<Integer> rolId) {
        this.rolId = rolId;
    }

    public Set<Integer> getPersonalId() {
        return personalId;
    }

    public void setPersonalId(Set<Integer> personalId) {
        this.personalId = personalId;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    @Override
    public String toString() {
        return "MensajeWS{" +
                "tipo=" + tipo +
                ", datos=" + datos +
                ", rolId=" + rolId +
                ", personalId=" + personalId +
                ", original='" + original + '\'' +
                '}';
    }
}
