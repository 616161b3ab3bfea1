/*
 * Carries one SQL string together with a flat set of patient attributes in a single mutable
 * object, with no logic beyond storing and returning each value. Every field is a reference type,
 * so an unset field reads as null. A caller that unboxes an Integer, Float or Boolean getter into
 * a primitive gets a NullPointerException when that value is unset. No member reads any other, so
 * related fields such as fechaNacimiento and edad, or the three municipio fields, agree only if
 * the caller sets them together. Objects start empty through the no-argument constructor and are
 * filled through setters in any order.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class SqlDTO {

    /**
     * Held as an opaque string beside the patient data; nothing in this class builds, checks or
     * escapes it.
     */
    private String sql;

    /**
     * Boxed rather than int, so a record whose identifier has not been set can be told apart from
     * one with identifier 0.
     */
    private Integer idPaciente;
    private String nombre;
    private String primerApellido;
    private String segundoApellido;
    /**
     * Date is mutable and the setter keeps the caller's reference, so changing the passed Date
     * afterwards also changes what getFechaNacimiento returns.
     */
    private Date fechaNacimiento;
    /**
     * Stored as an Integer independent of fechaNacimiento; the class never compares the two or
     * derives one from the other.
     */
    private Integer fechaEstimada;
    /**
     * Stored exactly as given, with no length or pattern check; desconoceCurp is a separate
     * Integer that the class never compares with it.
     */
    private String curp;
    /**
     * Both peso and talla are boxed Floats, so a missing measurement reads as null rather than
     * 0.0, and float precision applies to any value stored.
     */
    private Float peso;
    private Float talla;
    /**
     * Like migrante and desconoceCurp, this is an Integer with no range check, so any int value or
     * null is accepted.
     */
    private Integer fallecido;
    private String usuarioRegistra;
    /**
     * Holds only a number, not an object, and the class does not check it against idPaciente or
     * any other field.
     */
    private Integer idPacientePadre;
    /**
     * One of three separate fields named for the municipio, alongside municipioCve (a String) and
     * municipio_Id; setting one never updates the others.
     */
    private Integer catMunicipioId;
    private Integer sexoResumenId;
    private Integer ocupacionId;
    private Integer estadoCivilId;
    private Integer escolaridadId;
    private Integer nacionalidadId;
    private Integer tipoSangreId;
    private Integer tipoRegistroId;
    private Integer procedenciaId;
    /**
     * sexoId, sexoResumenId and generoId are independent Integers; nothing here maps one to
     * another.
     */
    private Integer sexoId;
    /**
     * Typed Integer, while the neighbouring entidadCve and entidadNacimiento_cve are Strings, so
     * the two kinds of value are not interchangeable through this class.
     */
    private Integer nomCatEntidades;
    private String entidadCve;
    private String municipioCve;
    /**
     * Under JavaBeans naming, getMunicipio_Id and setMunicipio_Id expose a property called
     * municipio_Id with the underscore kept, separate from catMunicipioId.
     */
    private Integer municipio_Id;
    private String entidadNacimiento_cve;
    private Integer entidadNacimiento_Id;
    /**
     * The only field ending in Id that is typed String rather than Integer, so callers pass and
     * receive text for it.
     */
    private String religionId;
    private Integer indigenaId;
    private Integer hablaIndigenaId;
    private Integer hablaEspanolId;
    private Integer trabajaActualmenteId;
    private Integer tipoLenguaIndigenaId;
    private Integer migrante;
    /**
     * Stored apart from tipoSangreId and fechaIdTipoSangre; the class does not require the three
     * to be set together.
     */
    private Integer factorRH;
    private Date fechaIdTipoSangre;
    /**
     * Neither this nor fechaResgistro is set automatically; both stay null until a caller assigns
     * them.
     */
    private Date pacFechaActualizacion;
    /**
     * Accessed through getFechaResgistro and setFechaResgistro, spelled exactly as the field.
     */
    private Date fechaResgistro;
    private Integer desconoceCurp;
    /**
     * Held as a String; the class neither states nor checks what format its content uses.
     */
    private String fotoPaciente;
    /**
     * A boxed Boolean, so it has three states: true, false, and null when it was never set.
     */
    private Boolean banValidacion;
    /**
     * Kept as a String, so any leading zeros in the value survive unchanged.
     */
    private String codigoPostal;
    /**
     * Kept as its own value; nothing recomputes it from fechaNacimiento, so the two can disagree
     * if only one is updated.
     */
    private Integer edad;
    private Integer tipoBeneficiarioId;
    private Integer programaSMyMG;
    private Integer autodenominaAfromexicanoId;
    private Integer generoId;

    /**
     * Separate from autodenominaAfromexicanoId; both are plain Integers with no link between them.
     */
    private Integer afroamericanoId;
    
    /**
     * The only constructor takes no arguments and leaves every field null until its setter is
     * called.
     */
    public SqlDTO() {
    }

    /**
     * Returns the stored string unchanged, or null if setSql was never called.
     */
    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public Integer getAfroamericanoId() {
        return afroamericanoId;
    }

    public void setAfroamericanoId(Integer afroamericanoId) {
        this.afroamericanoId = afroamericanoId;
    }

    public Date getFechaResgistro() {
        return fechaResgistro;
    }

    public void setFechaResgistro(Date fechaResgistro) {
        this.fechaResgistro = fechaResgistro;
    }

    public Integer getMunicipio_Id() {
        return municipio_Id;
    }

    public void setMunicipio_Id(Integer municipio_Id) {
        this.municipio_Id = municipio_Id;
    }

    public Integer getEntidadNacimiento_Id() {
        return entidadNacimiento_Id;
    }

    public void setEntidadNacimiento_Id(Integer entidadNacimiento_Id) {
        this.entidadNacimiento_Id = entidadNacimiento_Id;
    }

    public String getEntidadNacimiento_cve() {
        return entidadNacimiento_cve;
    }

    public void setEntidadNacimiento_cve(String entidadNacimiento_cve) {
        this.entidadNacimiento_cve = entidadNacimiento_cve;
    }

    public Integer getTipoRegistroId() {
        return tipoRegistroId;
    }

    public void setTipoRegistroId(Integer tipoRegistroId) {
        this.tipoRegistroId = tipoRegistroId;
    }

    public Integer getIdPaciente() {
        return idPaciente;
    }

    public void setIdPaciente(Integer idPaciente) {
        this.idPaciente = idPaciente;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getPrimerApellido() {
        return primerApellido;
    }

    public void setPrimerApellido(String primerApellido) {
        this.primerApellido = primerApellido;
    }

    public String getSegundoApellido() {
        return segundoApellido;
    }

    public void setSegundoApellido(String segundoApellido) {
        this.segundoApellido = segundoApellido;
    }

    public Date getFechaNacimiento() {
        return fechaNacimiento;
    }

    public void setFechaNacimiento(Date fechaNacimiento) {
        this.fechaNacimiento = fechaNacimiento;
    }

    public Integer getFechaEstimada() {
        return fechaEstimada;
    }

    public void setFechaEstimada(Integer fechaEstimada) {
        this.fechaEstimada = fechaEstimada;
    }

    public String getCurp() {
        return curp;
    }

    public void setCurp(String curp) {
        this.curp = curp;
    }

    public Float getPeso() {
        return peso;
    }

    public void setPeso(Float peso) {
        this.peso = peso;
    }

    public Float getTalla() {
        return talla;
    }

    public void setTalla(Float talla) {
        this.talla = talla;
    }

    public Integer getFallecido() {
        return fallecido;
    }

    public void setFallecido(Integer fallecido) {
        this.fallecido = fallecido;
    }

    public String getUsuarioRegistra() {
        return usuarioRegistra;
    }

    public void setUsuarioRegistra(String usuarioRegistra) {
        this.usuarioRegistra = usuarioRegistra;
    }

    public Integer getIdPacientePadre() {
        return idPacientePadre;
    }

    public void setIdPacientePadre(Integer idPacientePadre) {
        this.idPacientePadre = idPacientePadre;
    }

    public Integer getCatMunicipioId() {
        return catMunicipioId;
    }

    public void setCatMunicipioId(Integer catMunicipioId) {
        this.catMunicipioId = catMunicipioId;
    }

    public Integer getSexoResumenId() {
        return sexoResumenId;
    }

    public void setSexoResumenId(Integer sexoResumenId) {
        this.sexoResumenId = sexoResumenId;
    }

    public Integer getOcupacionId() {
        return ocupacionId;
    }

    public void setOcupacionId(Integer ocupacionId) {
        this.ocupacionId = ocupacionId;
    }

    public Integer getEstadoCivilId() {
        return estadoCivilId;
    }

    public void setEstadoCivilId(Integer estadoCivilId) {
        this.estadoCivilId = estadoCivilId;
    }

    public Integer getEscolaridadId() {
        return escolaridadId;
    }

    public void setEscolaridadId(Integer escolaridadId) {
        this.escolaridadId = escolaridadId;
    }

    public Integer getNacionalidadId() {
        return nacionalidadId;
    }

    public void setNacionalidadId(Integer nacionalidadId) {
        this.nacionalidadId = nacionalidadId;
    }

    public Integer getTipoSangreId() {
        return tipoSangreId;
    }

    public void setTipoSangreId(Integer tipoSangreId) {
        this.tipoSangreId = tipoSangreId;
    }

    public Integer getProcedenciaId() {
        return procedenciaId;
    }

    public void setProcedenciaId(Integer procedenciaId) {
        this.procedenciaId = procedenciaId;
    }

    public Integer getSexoId() {
        return sexoId;
    }

    public void setSexoId(Integer sexoId) {
        this.sexoId = sexoId;
    }

    public Integer getNomCatEntidades() {
        return nomCatEntidades;
    }

    public void setNomCatEntidades(Integer nomCatEntidades) {
        this.nomCatEntidades = nomCatEntidades;
    }

    public String getEntidadCve() {
        return entidadCve;
    }

    public void setEntidadCve(String entidadCve) {
        this.entidadCve = entidadCve;
    }

    public String getMunicipioCve() {
        return municipioCve;
    }

    public void setMunicipioCve(String municipioCve) {
        this.municipioCve = municipioCve;
    }

    public String getReligionId() {
        return religionId;
    }

    public void setReligionId(String religionId) {
        this.religionId = religionId;
    }

    public Integer getIndigenaId() {
        return indigenaId;
    }

    public void setIndigenaId(Integer indigenaId) {
        this.indigenaId = indigenaId;
    }

    public Integer getHablaIndigenaId() {
        return hablaIndigenaId;
    }

    public void setHablaIndigenaId(Integer hablaIndigenaId) {
        this.hablaIndigenaId = hablaIndigenaId;
    }

    public Integer getHablaEspanolId() {
        return hablaEspanolId;
    }

    public void setHablaEspanolId(Integer hablaEspanolId) {
        this.hablaEspanolId = hablaEspanolId;
    }

    public Integer getTrabajaActualmenteId() {
        return trabajaActualmenteId;
    }

    public void setTrabajaActualmenteId(Integer trabajaActualmenteId) {
        this.trabajaActualmenteId = trabajaActualmenteId;
    }

    public Integer getTipoLenguaIndigenaId() {
        return tipoLenguaIndigenaId;
    }

    public void setTipoLenguaIndigenaId(Integer tipoLenguaIndigenaId) {
        this.tipoLenguaIndigenaId = tipoLenguaIndigenaId;
    }

    public Integer getMigrante() {
        return migrante;
    }

    public void setMigrante(Integer migrante) {
        this.migrante = migrante;
    }

    public Integer getFactorRH() {
        return factorRH;
    }

    public void setFactorRH(Integer factorRH) {
        this.factorRH = factorRH;
    }

    public Date getFechaIdTipoSangre() {
        return fechaIdTipoSangre;
    }

    public void setFechaIdTipoSangre(Date fechaIdTipoSangre) {
        this.fechaIdTipoSangre = fechaIdTipoSangre;
    }

    public Date getPacFechaActualizacion() {
        return pacFechaActualizacion;
    }

    public void setPacFechaActualizacion(Date pacFechaActualizacion) {
        this.pacFechaActualizacion = pacFechaActualizacion;
    }

    public Integer getDesconoceCurp() {
        return desconoceCurp;
    }

    public void setDesconoceCurp(Integer desconoceCurp) {
        this.desconoceCurp = desconoceCurp;
    }

    public String getFotoPaciente() {
        return fotoPaciente;
    }

    public void setFotoPaciente(String fotoPaciente) {
        this.fotoPaciente = fotoPaciente;
    }

    public Boolean getBanValidacion() {
        return banValidacion;
    }

    public void setBanValidacion(Boolean banValidacion) {
        this.banValidacion = banValidacion;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

    public void setCodigoPostal(String codigoPostal) {
        this.codigoPostal = codigoPostal;
    }

    public Integer getEdad() {
        return edad;
    }

    public void setEdad(Integer edad) {
        this.edad = edad;
    }

    public Integer getTipoBeneficiarioId() {
        return tipoBeneficiarioId;
    }

    public void setTipoBeneficiarioId(Integer tipoBeneficiarioId) {
        this.tipoBeneficiarioId = tipoBeneficiarioId;
    }

    public Integer getProgramaSMyMG() {
        return programaSMyMG;
    }

    public void setProgramaSMyMG(Integer programaSMyMG) {
        this.programaSMyMG = programaSMyMG;
    }

    public Integer getAutodenominaAfromexicanoId() {
        return autodenominaAfromexicanoId;
    }

    public void setAutodenominaAfromexicanoId(Integer autodenominaAfromexicanoId) {
        this.autodenominaAfromexicanoId = autodenominaAfromexicanoId;
    }

    public Integer getGeneroId() {
        return generoId;
    }

    public void setGeneroId(Integer generoId) {
        this.generoId = generoId;
    }

}
