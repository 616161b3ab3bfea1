/*
 * Moves one form record between layers as a mutable bean: the fifteen fields shared with
 * FormHistoriaClinicaGeneralDTO, plus one nested AdminVisitasDomiciliadasDTO and three lists of
 * related DTOs. Every field starts as null and goes in and out only through getters and setters
 * that store or return it as is, with no checks or copying. The four related types are used
 * without imports, so they must be declared in this same package.
 */
package com.talvemex.his.mdb.Core.dto;

import java.sql.Timestamp;
import java.util.List;

public class FormNotaEvolucionPacientesCronicosDTO {

    private Integer formatoId;
    private String eventoId;
    private String hospitalId;
    private String pacienteId;
    private String episodioId;
    private String datos;
    private String firma;
    private String condiciones;
    private Integer motivoAnulacionId;
    private String notaAclaratoria;
    private Timestamp tsCreacion;
    private String usCreacion;
    private Timestamp tsEliminacion;
    private String usEliminacion;
    private Integer formatoEstatusId;
    /**
     * A single nested object, not a list. It is held by reference, so changes made through the
     * object returned by getAdminVisitasDomiciliadasDTO alter the object this DTO carries.
     */
    private AdminVisitasDomiciliadasDTO adminVisitasDomiciliadasDTO;
    /**
     * Same element type as the list in FormNotaEvolucionGlobalDTO, so a list read from one can be
     * passed to the other's setter as is; both then share one list object.
     */
    private List<PacAntecedentesDTO> pacAntecedentesDTO;
    /**
     * The trailing S is part of the bean property name: the accessors are
     * getPacDiagnosticoCronicoConfirmadoDTOS and setPacDiagnosticoCronicoConfirmadoDTOS, so any
     * name-based mapping must use that exact spelling.
     */
    private List<PacDiagnosticoCronicoConfirmadoDTO> pacDiagnosticoCronicoConfirmadoDTOS;
    /**
     * Null until setSicControlDTO is called, so an empty list and an unset one are distinct
     * states.
     */
    private List<SicControlDTO> sicControlDTO;

    /**
     * Returns the stored list itself, so changes made to the result also change this DTO.
     */
    public List<PacDiagnosticoCronicoConfirmadoDTO> getPacDiagnosticoCronicoConfirmadoDTOS() {
        return pacDiagnosticoCronicoConfirmadoDTOS;
    }

    /**
     * Keeps the caller's reference, null included, without copying it.
     */
    public void setPacDiagnosticoCronicoConfirmadoDTOS(List<PacDiagnosticoCronicoConfirmadoDTO> pacDiagnosticoCronicoConfirmadoDTOS) {
        this.pacDiagnosticoCronicoConfirmadoDTOS = pacDiagnosticoCronicoConfirmadoDTOS;
    }

    public List<PacAntecedentesDTO> getPacAntecedentesDTO() {
        return pacAntecedentesDTO;
    }

    public void setPacAntecedentesDTO(List<PacAntecedentesDTO> pacAntecedentesDTO) {
        this.pacAntecedentesDTO = pacAntecedentesDTO;
    }

    public AdminVisitasDomiciliadasDTO getAdminVisitasDomiciliadasDTO() {
        return adminVisitasDomiciliadasDTO;
    }

    public void setAdminVisitasDomiciliadasDTO(AdminVisitasDomiciliadasDTO adminVisitasDomiciliadasDTO) {
        this.adminVisitasDomiciliadasDTO = adminVisitasDomiciliadasDTO;
    }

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

    /**
     * Returns the list held in sicControlDTO by reference, like the other list getters, and
     * returns null if the setter was never called.
     */
    public List<SicControlDTO> getSicControlDTO() {
        return sicControlDTO;
    }

    public void setSicControlDTO(List<SicControlDTO> sicControlDTO) {
        this.sicControlDTO = sicControlDTO;
    }
}
