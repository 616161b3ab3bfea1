/*
 * Holds one telephone record in a mutable serializable bean: an id, a type id, the number text, a
 * Boolean status, a text key and a registration date. It can be filled through setters or through
 * the six-argument constructor.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

import java.io.Serializable;
import java.util.Date;

public class TelefonoPacienteDTO implements Serializable {
    
	private static final long serialVersionUID = 1L;
	private Integer telefonoId;
    /**
     * The underscore carries into the accessor names, so the bean property is tipoTelefono_id;
     * renaming the field or its accessors changes what bean-based mappers see.
     */
    private Integer tipoTelefono_id;
    private String telefono;
    /**
     * Boolean here, where the mail DTO uses Integer for its status; it may also be null.
     */
    private Boolean status;
    private String cve;
    private Date fechaRegistro;

    public TelefonoPacienteDTO() {
    }

    /**
     * The first two parameters are both Integer, so swapping the id and the type id still
     * compiles; the parameter tipoTelefono is stored in tipoTelefono_id.
     */
    public TelefonoPacienteDTO(Integer telefonoId, Integer tipoTelefono, String telefono, Boolean status, String cve, Date fechaRegistro) {
        this.telefonoId = telefonoId;
        this.tipoTelefono_id = tipoTelefono;
        this.telefono = telefono;
        this.status = status;
        this.cve = cve;
        this.fechaRegistro = fechaRegistro;
    }

    public Integer getTelefonoId() {
        return telefonoId;
    }

    public void setTelefonoId(Integer telefonoId) {
        this.telefonoId = telefonoId;
    }

    public Integer getTipoTelefono_id() {
        return tipoTelefono_id;
    }

    public void setTipoTelefono_id(Integer tipoTelefono_id) {
        this.tipoTelefono_id = tipoTelefono_id;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getCve() {
        return cve;
    }

    public void setCve(String cve) {
        this.cve = cve;
    }

    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

   
}
