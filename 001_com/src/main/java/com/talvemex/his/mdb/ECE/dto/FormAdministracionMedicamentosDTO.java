/*
 * Mirrors EntityFormAdministracionMedicamentosDTO field for field, with the same names and types
 * except datos, which here is a Map<String, Object> instead of a String. All other members are
 * plain getters and setters that store and return values unchanged. Nothing here converts datos
 * between its map and text forms, so any move between the two classes has to convert datos outside
 * them.
 */
package com.talvemex.his.mdb.ECE.dto;

import java.sql.Timestamp;
import java.util.Map;

public class FormAdministracionMedicamentosDTO {
    private Integer formatoId;
    private String eventoId;
    private String hospitalId;
    private String pacienteId;
    private String episodioId;
    /**
     * The map is held by reference. Entries the caller adds to or removes from its own map after
     * setDatos also appear through getDatos, and the reverse.
     */
    private Map<String, Object> datos;
    private String firma;
    private String condiciones;
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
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
    
    public String getEventoId() {
        return eventoId;
    }

    public void setEventoId(String eventoId) {
        this.eventoId = eventoId;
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

    /**
     * Returns the stored map itself, not a copy, and returns null until setDatos has been called,
     * so callers that iterate must check for null first.
     */
    public Map<String, Object> getDatos() {
            return this.datos;
            }

            /**
             * Accepts any Map implementation, including null or an unmodifiable map. If an
             * unmodifiable map is stored, a later put through getDatos() throws
             * UnsupportedOperationException.
             */
            public void setDatos(Map<String, Object> datos) {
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
