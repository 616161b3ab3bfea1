/*
 * Stores fifteen nullable values behind getters and setters with no logic, like the other form
 * DTOs in this package. The difference is that where those classes declare eventoId, this one
 * declares noEvento. Code that maps properties by name, such as JavaBeans introspection or
 * reflective property copiers, sees a noEvento property here and no eventoId. Name-based copying
 * between this class and one with eventoId therefore does not carry that field across.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;

public class EntityFormHistorialClinicaHospitalizacionDTO {
   
    private Integer formatoId;
    /**
     * The accessors are getNoEvento and setNoEvento, so a direct call written as getEventoId does
     * not compile, and reflective mapping by that name finds nothing here.
     */
    private String noEvento;
    private String hospitalId;
    private String pacienteId;
    private String episodioId;
    private String datos;
    private String firma;
    private String condiciones;
    /**
     * Integer, so null is a valid stored value. Compare it with equals rather than ==, because ==
     * on Integer compares references outside the small cached range; two Integer values of 1000
     * can be unequal under ==.
     */
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
    /**
     * tsCreacion and tsEliminacion are independent fields. No method ties one to the other or
     * checks their order, so tsEliminacion can be set while tsCreacion stays null.
     */
    private java.sql.Timestamp tsCreacion;
    private String usCreacion;
    private java.sql.Timestamp tsEliminacion;
    private String usEliminacion;
    private Integer formatoEstatusId;

    public Integer getFormatoId() {
            return formatoId;
        }

        public void setFormatoId(Integer formatoId) {
            this.formatoId = formatoId;
        }
    
    public String getNoEvento() {
        return noEvento;
    }

    public void setNoEvento(String noEvento) {
        this.noEvento = noEvento;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public String getPacienteId() {
        return pacienteId;
    }

    public void setPacienteId(String pacienteId) {
        this.pacienteId = pacienteId;
    }

    public String getEpisodioId() {
        return episodioId;
    }

    public void setEpisodioId(String episodioId) {
        this.episodioId = episodioId;
    }

    public String getDatos() {
        return datos;
    }

    public void setDatos(String datos) {
        this.datos = datos;
    }

    public String getFirma() {
        return firma;
    }

    public void setFirma(String firma) {
        this.firma = firma;
    }

    public String getCondiciones() {
        return condiciones;
    }

    public void setCondiciones(String condiciones) {
        this.condiciones = condiciones;
    }

    public Integer getMotivoAnulacionId() {
        return motivoAnulacionId;
    }

    public void setMotivoAnulacionId(Integer motivoAnulacionId) {
        this.motivoAnulacionId = motivoAnulacionId;
    }

    public String getNotaAclaratoria() {
        return notaAclaratoria;
    }

    public void setNotaAclaratoria(String notaAclaratoria) {
        this.notaAclaratoria = notaAclaratoria;
    }

    public Timestamp getTsCreacion() {
        return tsCreacion;
    }

    public void setTsCreacion(Timestamp tsCreacion) {
        this.tsCreacion = tsCreacion;
    }

    public String getUsCreacion() {
        return usCreacion;
    }

    public void setUsCreacion(String usCreacion) {
        this.usCreacion = usCreacion;
    }

    public Timestamp getTsEliminacion() {
        return tsEliminacion;
    }

    public void setTsEliminacion(Timestamp tsEliminacion) {
        this.tsEliminacion = tsEliminacion;
    }

    public String getUsEliminacion() {
        return usEliminacion;
    }

    public void setUsEliminacion(String usEliminacion) {
        this.usEliminacion = usEliminacion;
    }

    public Integer getFormatoEstatusId() {
        return formatoEstatusId;
    }

    public void setFormatoEstatusId(Integer formatoEstatusId) {
        this.formatoEstatusId = formatoEstatusId;
    }
}
