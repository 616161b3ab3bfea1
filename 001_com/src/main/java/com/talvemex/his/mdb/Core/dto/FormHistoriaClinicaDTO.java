/*
 * Moves one record between layers as a mutable bean: every field is private, starts as null, and
 * is reached through a public getter and setter that store or return the value as is, with no
 * checks. The fields fall into two groups. The first holds eventoId, the paterno/materno/nombre
 * parts and the *Anulacion fields, with java.util.Date dates and Integer ids. The second repeats
 * the form columns of FormHistoriaClinicaGeneralDTO, with Timestamp values. Only getNombreCompleto
 * and getNombreUsuarioAnulacion hold logic: each builds a display string from three name fields
 * instead of returning its own field, so the value given to its setter is never read back.
 */
package com.talvemex.his.mdb.Core.dto;

import java.sql.Timestamp;
import java.util.Date;

public class FormHistoriaClinicaDTO {

    private Integer historiaClinicaId;
    /**
     * Boxed Integer, so null (never set) stays distinct from 0; the same holds for aviso, estatus
     * and the other Integer fields, and unboxing an unset one throws NullPointerException.
     */
    private Integer urgencia;
    private String signosVitales;
    private String motivoConsulta;
    private String resumenIntExpEst;
    private String resultados;
    private String diagnostico;
    private String planManejo;
    private Integer aviso;
    private String razon;
    /**
     * Integer here, whereas FormHistoriaClinicaGeneralDTO and both FormNotaEvolucion DTOs type
     * eventoId as String, so copying between them needs an explicit parse or toString.
     */
    private Integer eventoId;
    /**
     * java.util.Date, while tsCreacion and tsEliminacion below are java.sql.Timestamp. A Timestamp
     * can be passed to setFechaRegistro directly because it extends Date, but going the other way
     * needs a new Timestamp built from getTime().
     */
    private Date fechaRegistro;
    private String usuarioRegistro;
    private Date fechaAnulacion;
    private String usuarioAnulacion;
    /**
     * Kept apart from formatoEstatusId; no code here links the two, so setting one leaves the
     * other unchanged.
     */
    private Integer estatus;
    private String paciente;
    private String nombre;
    private String paterno;
    private String materno;
    /**
     * Written only by setNombreCompleto; getNombreCompleto never reads it, so a value set here is
     * not what callers get back.
     */
    private String nombreCompleto;
    private String nombreAnulacion;
    private String paternoAnulacion;
    private String maternoAnulacion;
    /**
     * Same as nombreCompleto: stored by its setter but ignored by getNombreUsuarioAnulacion.
     */
    private String nombreUsuarioAnulacion;
    private Integer tipoEventoId;
    /**
     * Integer here but String in FormHistoriaClinicaGeneralDTO and both FormNotaEvolucion DTOs, so
     * mapping between them must convert the value.
     */
    private Integer pacienteId;
    private String noEvento;
    private Date fechaApertura;
    private Date fechaCierre;
    private String terminoBusqueda;

    /**
     * From here on the thirteen fields match those of FormHistoriaClinicaGeneralDTO by name and
     * type. That class's other two fields, eventoId and pacienteId, have Integer counterparts in
     * the group above instead.
     */
    private Integer formatoId;
    private String hospitalId;
    private String episodioId;
    /**
     * A plain String; nothing in this class parses or checks its content.
     */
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

    public Integer getFormatoId() {
        return formatoId;
    }

    public void setFormatoId(Integer formatoId) {
        this.formatoId = formatoId;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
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

    public Integer getPacienteId() {
        return pacienteId;
    }

    public void setPacienteId(Integer pacienteId) {
        this.pacienteId = pacienteId;
    }

    public String getTerminoBusqueda() {
        return terminoBusqueda;
    }

    public void setTerminoBusqueda(String terminoBusqueda) {
        this.terminoBusqueda = terminoBusqueda;
    }

    public Integer getHistoriaClinicaId() {
        return historiaClinicaId;
    }

    public void setHistoriaClinicaId(Integer historiaClinicaId) {
        this.historiaClinicaId = historiaClinicaId;
    }

    public Integer getUrgencia() {
        return urgencia;
    }

    public void setUrgencia(Integer urgencia) {
        this.urgencia = urgencia;
    }

    public String getSignosVitales() {
        return signosVitales;
    }

    public void setSignosVitales(String signosVitales) {
        this.signosVitales = signosVitales;
    }

    public String getMotivoConsulta() {
        return motivoConsulta;
    }

    public void setMotivoConsulta(String motivoConsulta) {
        this.motivoConsulta = motivoConsulta;
    }

    public String getResumenIntExpEst() {
        return resumenIntExpEst;
    }

    public void setResumenIntExpEst(String resumenIntExpEst) {
        this.resumenIntExpEst = resumenIntExpEst;
    }

    public String getResultados() {
        return resultados;
    }

    public void setResultados(String resultados) {
        this.resultados = resultados;
    }

    public String getDiagnostico() {
        return diagnostico;
    }

    public void setDiagnostico(String diagnostico) {
        this.diagnostico = diagnostico;
    }

    public String getPlanManejo() {
        return planManejo;
    }

    public void setPlanManejo(String planManejo) {
        this.planManejo = planManejo;
    }

    public Integer getAviso() {
        return aviso;
    }

    public void setAviso(Integer aviso) {
        this.aviso = aviso;
    }

    public String getRazon() {
        return razon;
    }

    public void setRazon(String razon) {
        this.razon = razon;
    }

    public Integer getEventoId() {
        return eventoId;
    }

    public void setEventoId(Integer eventoId) {
        this.eventoId = eventoId;
    }

    public Date getFechaRegistro() {
        return fechaRegistro;
    }

    public void setFechaRegistro(Date fechaRegistro) {
        this.fechaRegistro = fechaRegistro;
    }

    public String getUsuarioRegistro() {
        return usuarioRegistro;
    }

    public void setUsuarioRegistro(String usuarioRegistro) {
        this.usuarioRegistro = usuarioRegistro;
    }

    public Date getFechaAnulacion() {
        return fechaAnulacion;
    }

    public void setFechaAnulacion(Date fechaAnulacion) {
        this.fechaAnulacion = fechaAnulacion;
    }

    public String getUsuarioAnulacion() {
        return usuarioAnulacion;
    }

    public void setUsuarioAnulacion(String usuarioAnulacion) {
        this.usuarioAnulacion = usuarioAnulacion;
    }

    public Integer getEstatus() {
        return estatus;
    }

    public void setEstatus(Integer estatus) {
        this.estatus = estatus;
    }

    public String getPaciente() {
        return paciente;
    }

    public void setPaciente(String paciente) {
        this.paciente = paciente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPaterno() {
        return paterno;
    }

    public void setPaterno(String paterno) {
        this.paterno = paterno;
    }

    public String getMaterno() {
        return materno;
    }

    public void setMaterno(String materno) {
        this.materno = materno;
    }

    /**
     * Builds the result on each call from paterno, materno and nombre and ignores the stored
     * nombreCompleto. A part is added only if every part before it is non-null. Paterno "P",
     * materno "M" and nombre "N" give "P M, N". With materno null the result is "P", and nombre is
     * dropped even when it is set.
     */
    public String getNombreCompleto() {
        String aux = "";
        // A null paterno leaves the empty string as the result, whatever materno and nombre hold.
        if(paterno != null) {
            aux = paterno;
            if(materno != null) {
                aux += (" " + materno);
                // This check is nested inside the materno check, so nombre and its ", " separator
                // appear only when both paterno and materno are set.
                if(nombre != null) {
                    aux += (", " + nombre);
                }
            }
        }
        return aux;
    }

    /**
     * Stores a value that getNombreCompleto does not return; to change the built string, set
     * paterno, materno and nombre instead.
     */
    public void setNombreCompleto(String nombreCompleto) {
        this.nombreCompleto = nombreCompleto;
    }

    public String getNombreAnulacion() {
        return nombreAnulacion;
    }

    public void setNombreAnulacion(String nombreAnulacion) {
        this.nombreAnulacion = nombreAnulacion;
    }

    public String getPaternoAnulacion() {
        return paternoAnulacion;
    }

    public void setPaternoAnulacion(String paternoAnulacion) {
        this.paternoAnulacion = paternoAnulacion;
    }

    public String getMaternoAnulacion() {
        return maternoAnulacion;
    }

    public void setMaternoAnulacion(String maternoAnulacion) {
        this.maternoAnulacion = maternoAnulacion;
    }

    /**
     * Applies the same rule as getNombreCompleto to paternoAnulacion, maternoAnulacion and
     * nombreAnulacion. P, M and N give "P M, N"; P with M null gives "P"; a null paternoAnulacion
     * gives "" whatever the others hold.
     */
    public String getNombreUsuarioAnulacion() {
        String aux = "";
        if(paternoAnulacion != null) {
            aux = paternoAnulacion;
            if(maternoAnulacion != null) {
                aux += (" " + maternoAnulacion);
                if(nombreAnulacion != null) {
                    aux += (", " + nombreAnulacion);
                }
            }
        }
        return aux;
    }

    /**
     * The stored value is not returned by getNombreUsuarioAnulacion, which derives its result from
     * the three *Anulacion name fields.
     */
    public void setNombreUsuarioAnulacion(String nombreUsuarioAnulacion) {
        this.nombreUsuarioAnulacion = nombreUsuarioAnulacion;
    }

    public Integer getTipoEventoId() {
        return tipoEventoId;
    }

    public void setTipoEventoId(Integer tipoEventoId) {
        this.tipoEventoId = tipoEventoId;
    }

    public String getNoEvento() {
        return noEvento;
    }

    public void setNoEvento(String noEvento) {
        this.noEvento = noEvento;
    }

    public Date getFechaApertura() {
        return fechaApertura;
    }

    public void setFechaApertura(Date fechaApertura) {
        this.fechaApertura = fechaApertura;
    }

    public Date getFechaCierre() {
        return fechaCierre;
    }

    public void setFechaCierre(Date fechaCierre) {
        this.fechaCierre = fechaCierre;
    }
}
