/*
 * Holds five values for one record (an integer id, the text correo, an integer status, a text key
 * and a registration date) in a mutable serializable bean that can be filled through setters or
 * all at once through the five-argument constructor.
 */
package com.talvemex.his.mdb.KIOSCO.dto;

import java.io.Serializable;
import java.util.Date;

public class CorreoPacienteDTO implements Serializable {

	/**
	 * Java serialization checks this value when reading, so keep it in mind whenever fields are
	 * added, removed or retyped.
	 */
	private static final long serialVersionUID = 1L;
	private Integer correoId;
    private String correo;
    private Integer status;
    private String cve;
    private Date fechaRegistro;

    public CorreoPacienteDTO() {
    }

    /**
     * Assigns every argument as given, with no checks, so nulls pass through and the Date is kept
     * as the caller's own mutable instance.
     */
    public CorreoPacienteDTO(Integer correoId, String correo, Integer status, String cve, Date fechaRegistro) {
        this.correoId = correoId;
        this.correo = correo;
        this.status = status;
        this.cve = cve;
        this.fechaRegistro = fechaRegistro;
    }

    public Integer getCorreoId() {
        return correoId;
    }

    public void setCorreoId(Integer correoId) {
        this.correoId = correoId;
    }

    public String getCorreo() {
        return correo;
    } 

    public void setCorreo(String correo) {
        this.correo = correo;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getCve() {
        return cve;
    }

    public void setCve(String cve) {
        this.cve = cve;
    }

    /**
     * Returns the stored Date itself, so a caller that changes it also changes this object.
     */
    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }
    
    
}
