/*
 * Holds a flat set of values (ids, two sets of name parts, a birth Date, an age split into years,
 * months and days, and many text fields) that callers fill through setters and read back through
 * getters. Apart from getNombreCompleto, each getter returns its field exactly as stored and each
 * setter assigns it without checks, so every field stays null until set. getNombreCompleto instead
 * joins nombreProfecional, paternoProf and maternoProf anew on each call. Those three setters must
 * therefore run before that getter is read, and later changes to them change its result.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class ReferenciasExternasPdfDTO {
    
    /**
     * Boxed Integer, so an unset id reads as null; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer referenciaExternaId; 
	private String tipo;         
	private String nombre;       
	private String paterno;      
	private String materno;      
	/**
	 * Kept as the caller's Date object, not a copy, so later changes to that object show through
	 * getFechaNacimiento.
	 */
	private Date fechaNacimiento; 
	/**
	 * edadAnos, edadMeses and edadDias are set one by one and never computed here; nothing keeps
	 * them in step with fechaNacimiento or with each other.
	 */
	private Integer edadAnos;    
	private Integer edadMeses;   
	private Integer edadDias;
	private String sexo; 
	private String noExpediente; 
	private String noPaciente;   
	private String telefono;     
	private String nombreConsultorio; 
	private String sala; 
	private String unidadTratamiento; 
	private String unidadMedica;
	private String motivo;       
	private String motivoDescripcion; 
	private String claveCie10;   
	private String nombreCie10;  
	private String resumenClinico; 
	private String observaciones; 
	private String tipoTraslado; 
	private String servicioEspecialidad; 
	/**
	 * First of the three parts read by getNombreCompleto; when it is null the composed name is
	 * empty whatever the two surnames hold.
	 */
	private String nombreProfecional; 
	/**
	 * Read by getNombreCompleto only when nombreProfecional is non-null.
	 */
	private String paternoProf;  
	/**
	 * Added by getNombreCompleto only when both nombreProfecional and paternoProf are non-null.
	 */
	private String maternoProf;  
	private String nombreHospitalExt;
	private String direccionHospitalEx;
	private String telefono1HospitalEx;
	private String telefono2HospitalEx;
	private String correoHospitalEx; 
	private String estadoHospitalEx; 
        private String nombreCompleto;  
        private String tipoUnidad;
        
    public String getTipoUnidad() {
        return tipoUnidad;
    }

    public void setTipoUnidad(String tipoUnidad) {
        this.tipoUnidad = tipoUnidad;
    }
        // Built from the professional's name parts; the stored nombreCompleto is not used
        public String getNombreCompleto() {
           // Starts from the empty string, so a null nombreProfecional yields "" and never null.
           String aux="";
		if(nombreProfecional != null) {
                    aux = nombreProfecional;
                    // The checks are nested: each later part is added only if every earlier part
                    // exists, and each added part is preceded by one space.
                    if(paternoProf != null) {
                        aux = aux + " "+paternoProf;
                        // Worked cases: "A", "B", "C" gives "A B C"; "A", "B", null gives "A B";
                        // "A", null, "C" gives "A", because a null paternoProf skips this branch;
                        // null, "B", "C" gives "".
                        if(maternoProf != null) {
                            aux = aux + " "+maternoProf;
                        }
                    }
                 }  
                // Parts are not trimmed or tested for emptiness, so "A", "", "C" gives "A  C" with
                // two spaces.
                return aux;
        }

        public void setNombreCompleto(String nombreCompleto) {
            this.nombreCompleto = nombreCompleto;
        }
    public Integer getReferenciaExternaId() {
        return referenciaExternaId;
    }
    public void setReferenciaExternaId(Integer referenciaExternaId) {
        this.referenciaExternaId = referenciaExternaId;
    }
    public String getTipo() {
        return tipo;
    }
    public void setTipo(String tipo) {
        this.tipo = tipo;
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
     * Returns the stored reference itself, so a caller that mutates the result changes the value
     * held here.
     */
    public Date getFechaNacimiento() {
        return fechaNacimiento;
    }
    public void setFechaNacimiento(Date fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }
    /**
     * Returns null when unset; callers doing arithmetic on it must check first to avoid a
     * NullPointerException on unboxing.
     */
    public Integer getEdadAnos() {
        return edadAnos;
    }
    public void setEdadAnos(Integer edadAnos) {
        this.edadAnos = edadAnos;
    }
    public Integer getEdadMeses() {
        return edadMeses;
    }
    public void setEdadMeses(Integer edadMeses) {
        this.edadMeses = edadMeses;
    }
    public Integer getEdadDias() {
        return edadDias;
    }
    public void setEdadDias(Integer edadDias) {
        this.edadDias = edadDias;
    }
    public String getSexo() {
        return sexo;
    }
    public void setSexo(String sexo) {
        this.sexo = sexo;
    }
    public String getNoExpediente() {
        return noExpediente;
    }
    public void setNoExpediente(String noExpediente) {
        this.noExpediente = noExpediente;
    }
    public String getNoPaciente() {
        return noPaciente;
    }
    public void setNoPaciente(String noPaciente) {
        this.noPaciente = noPaciente;
    }
    public String getTelefono() {
        return telefono;
    }
    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
    public String getNombreConsultorio() {
        return nombreConsultorio;
    }
    public void setNombreConsultorio(String nombreConsultorio) {
        this.nombreConsultorio = nombreConsultorio;
    }
    public String getSala() {
        return sala;
    }
    public void setSala(String sala) {
        this.sala = sala;
    }
    public String getUnidadTratamiento() {
        return unidadTratamiento;
    }
    public void setUnidadTratamiento(String unidadTratamiento) {
        this.unidadTratamiento = unidadTratamiento;
    }
    public String getUnidadMedica() {
        return unidadMedica;
    }
    public void setUnidadMedica(String unidadMedica) {
        this.unidadMedica = unidadMedica;
    }
    public String getMotivo() {
        return motivo;
    }
    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }
    public String getMotivoDescripcion() {
        return motivoDescripcion;
    }
    public void setMotivoDescripcion(String motivoDescripcion) {
        this.motivoDescripcion = motivoDescripcion;
    }
    public String getClaveCie10() {
        return claveCie10;
    }
    public void setClaveCie10(String claveCie10) {
        this.claveCie10 = claveCie10;
    }
    public String getNombreCie10() {
        return nombreCie10;
    }
    public void setNombreCie10(String nombreCie10) {
        this.nombreCie10 = nombreCie10;
    }
    public String getResumenClinico() {
        return resumenClinico;
    }
    public void setResumenClinico(String resumenClinico) {
        this.resumenClinico = resumenClinico;
    }
    public String getObservaciones() {
        return observaciones;
    }
    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }
    public String getTipoTraslado() {
        return tipoTraslado;
    }
    public void setTipoTraslado(String tipoTraslado) {
        this.tipoTraslado = tipoTraslado;
    }
    public String getServicioEspecialidad() {
        return servicioEspecialidad;
    }
    public void setServicioEspecialidad(String servicioEspecialidad) {
        this.servicioEspecialidad = servicioEspecialidad;
    }
    /**
     * Returns only the raw first part; use getNombreCompleto for the joined form.
     */
    public String getNombreProfecional() {
        return nombreProfecional;
    }
    public void setNombreProfecional(String nombreProfecional) {
        this.nombreProfecional = nombreProfecional;
    }
    public String getPaternoProf() {
        return paternoProf;
    }
    public void setPaternoProf(String paternoProf) {
        this.paternoProf = paternoProf;
    }
    public String getMaternoProf() {
        return maternoProf;
    }
    public void setMaternoProf(String maternoProf) {
        this.maternoProf = maternoProf;
    }
    public String getNombreHospitalExt() {
        return nombreHospitalExt;
    }
    public void setNombreHospitalExt(String nombreHospitalExt) {
        this.nombreHospitalExt = nombreHospitalExt;
    }
    public String getDireccionHospitalEx() {
        return direccionHospitalEx;
    }
    public void setDireccionHospitalEx(String direccionHospitalEx) {
        this.direccionHospitalEx = direccionHospitalEx;
    }
    public String getTelefono1HospitalEx() {
        return telefono1HospitalEx;
    }
    public void setTelefono1HospitalEx(String telefono1HospitalEx) {
        this.telefono1HospitalEx = telefono1HospitalEx;
    }
    public String getTelefono2HospitalEx() {
        return telefono2HospitalEx;
    }
    public void setTelefono2HospitalEx(String telefono2HospitalEx) {
        this.telefono2HospitalEx = telefono2HospitalEx;
    }
    public String getCorreoHospitalEx() {
        return correoHospitalEx;
    }
    public void setCorreoHospitalEx(String correoHospitalEx) {
        this.correoHospitalEx = correoHospitalEx;
    }
    public String getEstadoHospitalEx() {
        return estadoHospitalEx;
    }
    public void setEstadoHospitalEx(String estadoHospitalEx) {
        this.estadoHospitalEx = estadoHospitalEx;
    }

}
