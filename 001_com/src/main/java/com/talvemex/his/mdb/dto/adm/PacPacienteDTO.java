/*
 * Carries one person's record as a flat set of mutable properties: names, birth and identity data,
 * body measures, many catalog ids, audit dates and users, plus further ids and readings carried in
 * the same object. For several ids it also holds the full row object from this package, such as
 * NomCatSexoDTO, NomCatSinoDTO and NomCatTipoLenguaIndigenaDTO; each id and its object have their
 * own setters and no method keeps them in step. Every field is a boxed or reference type, so each
 * starts null, and no setter validates, trims or converts its input.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class PacPacienteDTO {

	/**
	 * idPaciente and pacienteId are two independent Integer fields; writing one leaves the other
	 * unchanged, so code that reads one must be fed by code that writes that same one.
	 */
	private Integer idPaciente;
	private String nombre;
	private String primerApellido;
	private String segundoApellido;
	/**
	 * edad is stored on its own and not computed from fechaNacimiento, so the two can disagree if
	 * only one is updated.
	 */
	private Date fechaNacimiento;
	/**
	 * curp and desconoceCurp are set separately; nothing clears curp when desconoceCurp is set.
	 */
	private String curp;
	private Integer nacionalidadId;
	/**
	 * Place is held several ways: entidadCve and municipioCve as strings, catMunicipioId,
	 * entidadNacId and municipioNacId as Integers, and nomCatEntidades and nomCatMunicipio as
	 * objects; none is derived from another.
	 */
	private String entidadCve;
	private String municipioCve;
	/**
	 * peso and talla are boxed Float: null when absent, unboxing a null in arithmetic throws
	 * NullPointerException, and float keeps only about seven significant decimal digits.
	 */
	private Float peso;
	private Float talla;
	/**
	 * sexoId, sexoResumenId, generoId and the nomCatSexo object are four independent fields;
	 * setting sexoId does not load or replace nomCatSexo.
	 */
	private Integer sexoId;
	/**
	 * religionId is a String while religionidReligion is an Integer, so
	 * Integer.valueOf(3).equals("3") is false; comparing them needs an explicit parse, which
	 * throws NumberFormatException on non-digit text.
	 */
	private String religionId;
	private Integer fallecido;
	/**
	 * Blood data is split across tipoSangreId, factorRH and fechaIdTipoSangre, and again across
	 * pacFactorRh as a String and pacFechaIdTipoSangre; the pairs are not copied between each
	 * other.
	 */
	private Integer tipoSangreId;
	private Integer procedenciaId;
	private Integer estadoCivilId;
	private Integer escolaridadId;
	/**
	 * Each of these four ids has a matching NomCatSinoDTO field (indigena, hablaIndigena,
	 * hablaEspanol, trabajaActualmente) that must be set on its own.
	 */
	private Integer indigenaId;
	private Integer hablaIndigenaId;
	private Integer hablaEspanolId;
	private Integer trabajaActualmenteId;
	private Integer tipoLenguaIndigenaId;
	private Integer ocupacionId;
	private Date fechaRegistro;
	/**
	 * usuarioRegistra and usuarioRegistro differ by one letter and are separate fields with
	 * separate getters, so a caller can easily read the one that was never filled.
	 */
	private String usuarioRegistra;
	private Integer estatus;
	private Integer idPacientePadre;
	private String desconocido;
	private Integer tipoRegistroId;
	/**
	 * Despite its name this is an Integer, not a Date; it holds a number, and the actual birth
	 * date lives in fechaNacimiento.
	 */
	private Integer fechaEstimada;
	private Integer catMunicipioId;
	private Integer factorRH;
	/**
	 * migrante is an Integer while pacMigrante is a String; the two are stored independently.
	 */
	private Integer migrante;
	private Date fechaIdTipoSangre;
	private Integer sexoResumenId;
	private Integer desconoceCurp;
	/**
	 * pacFechaActualizacion, fechaActualizacion and pacFechaActualizada are three unrelated Date
	 * fields; updating one leaves the others untouched.
	 */
	private Date pacFechaActualizacion;
	private Integer generoId;
	private Integer edad;
	/**
	 * A boxed Boolean has three states; if (getBanValidacion()) throws NullPointerException when
	 * it is null, while Boolean.TRUE.equals(getBanValidacion()) treats null as false.
	 */
	private Boolean banValidacion;
	private Integer tipoBeneficiarioId;
	/**
	 * autodenominaAfromexicanoId and autodenominaAgromexicanoId are distinct fields that differ by
	 * one letter; a value set through one setter is not visible through the other getter.
	 */
	private Integer autodenominaAfromexicanoId;
	/**
	 * Kept as a String so leading zeros survive; the text 0123 stored as an int would read back as
	 * 123.
	 */
	private String codigoPostal;
	private Integer programaSMyMG;
	private String fotoPaciente;
	private Integer entidadNacId;
	private Integer municipioNacId;
	private NomCatSexoDTO nomCatSexo;
	private NomCatOcupacionDTO nomCatOcupacion;
	private NomCatEstadoCivilDTO nomCatEstadoCivil;
	private NomCatEscolaridadDTO nomCatEscolaridad;
	private NomCatNacionalidadesDTO nomCatNacionalidades;
	private CatTipoSangreDTO catTipoSangre;
	private CatProcedenciaDTO catProcedencia;
	private NomCatEntidadesDTO nomCatEntidades;
	private NomCatMunicipioDTO nomCatMunicipio;
	private NomCatReligionDTO nomCatReligion;
	private NomCatSinoDTO indigena;
	private NomCatSinoDTO hablaIndigena;
	private NomCatSinoDTO hablaEspanol;
	private NomCatSinoDTO trabajaActualmente;
	private NomCatTipoLenguaIndigenaDTO nomCatTipoLenguaIndigena;
	private Date fechaActualizacion;
	/**
	 * prioridad, fechaFin and aseguradoraId share names and types with fields of
	 * PacAseguradoraDTO, but nothing copies values between the two classes.
	 */
	private Integer prioridad;
	private Date fechaFin;
	private Integer aseguradoraId;
	private Integer pacienteId;
	private Integer eventoId;
	private Integer equipoId;
	private Integer hospitalId;
	private Integer personalId;
	private Integer servEspecialidadId;
	/**
	 * valor and unMedida are stored independently; nothing pairs a number with its unit or checks
	 * that both are set.
	 */
	private Float valor;
	private String unMedida;
	/**
	 * horaRegistro is a String separate from the fechaRegistro Date; no code here joins or parses
	 * them.
	 */
	private String horaRegistro;
	private Integer religionidReligion;
	private String usuarioRegistro;
	private String pacFactorRh;
	private String pacMigrante;
	private Date pacFechaIdTipoSangre;
	private Date pacFechaActualizada;
	private Integer autodenominaAgromexicanoId;
	private String noExpediente;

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
	/**
	 * Date getters in this class return the stored object itself, so a caller calling setTime on
	 * the result changes this DTO too.
	 */
	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}
	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}
	public String getCurp() {
		return curp;
	}
	public void setCurp(String curp) {
		this.curp = curp;
	}
	public Integer getNacionalidadId() {
		return nacionalidadId;
	}
	public void setNacionalidadId(Integer nacionalidadId) {
		this.nacionalidadId = nacionalidadId;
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
	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public String getReligionId() {
		return religionId;
	}
	public void setReligionId(String religionId) {
		this.religionId = religionId;
	}
	public Integer getFallecido() {
		return fallecido;
	}
	public void setFallecido(Integer fallecido) {
		this.fallecido = fallecido;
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
	public Integer getOcupacionId() {
		return ocupacionId;
	}
	public void setOcupacionId(Integer ocupacionId) {
		this.ocupacionId = ocupacionId;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	/**
	 * Reads usuarioRegistra; the similarly named getUsuarioRegistro further down reads a different
	 * field.
	 */
	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}
	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public Integer getIdPacientePadre() {
		return idPacientePadre;
	}
	public void setIdPacientePadre(Integer idPacientePadre) {
		this.idPacientePadre = idPacientePadre;
	}
	public String getDesconocido() {
		return desconocido;
	}
	public void setDesconocido(String desconocido) {
		this.desconocido = desconocido;
	}
	public Integer getTipoRegistroId() {
		return tipoRegistroId;
	}
	public void setTipoRegistroId(Integer tipoRegistroId) {
		this.tipoRegistroId = tipoRegistroId;
	}
	public Integer getFechaEstimada() {
		return fechaEstimada;
	}
	public void setFechaEstimada(Integer fechaEstimada) {
		this.fechaEstimada = fechaEstimada;
	}
	public Integer getCatMunicipioId() {
		return catMunicipioId;
	}
	public void setCatMunicipioId(Integer catMunicipioId) {
		this.catMunicipioId = catMunicipioId;
	}
	public Integer getFactorRH() {
		return factorRH;
	}
	public void setFactorRH(Integer factorRH) {
		this.factorRH = factorRH;
	}
	public Integer getMigrante() {
		return migrante;
	}
	public void setMigrante(Integer migrante) {
		this.migrante = migrante;
	}
	public Date getFechaIdTipoSangre() {
		return fechaIdTipoSangre;
	}
	public void setFechaIdTipoSangre(Date fechaIdTipoSangre) {
		this.fechaIdTipoSangre = fechaIdTipoSangre;
	}
	public Integer getSexoResumenId() {
		return sexoResumenId;
	}
	public void setSexoResumenId(Integer sexoResumenId) {
		this.sexoResumenId = sexoResumenId;
	}
	public Integer getDesconoceCurp() {
		return desconoceCurp;
	}
	public void setDesconoceCurp(Integer desconoceCurp) {
		this.desconoceCurp = desconoceCurp;
	}
	public Date getPacFechaActualizacion() {
		return pacFechaActualizacion;
	}
	public void setPacFechaActualizacion(Date pacFechaActualizacion) {
		this.pacFechaActualizacion = pacFechaActualizacion;
	}
	public Integer getGeneroId() {
		return generoId;
	}
	public void setGeneroId(Integer generoId) {
		this.generoId = generoId;
	}
	public Integer getEdad() {
		return edad;
	}
	public void setEdad(Integer edad) {
		this.edad = edad;
	}
	public Boolean getBanValidacion() {
		return banValidacion;
	}
	public void setBanValidacion(Boolean banValidacion) {
		this.banValidacion = banValidacion;
	}
	public Integer getTipoBeneficiarioId() {
		return tipoBeneficiarioId;
	}
	public void setTipoBeneficiarioId(Integer tipoBeneficiarioId) {
		this.tipoBeneficiarioId = tipoBeneficiarioId;
	}
	public Integer getAutodenominaAfromexicanoId() {
		return autodenominaAfromexicanoId;
	}
	public void setAutodenominaAfromexicanoId(Integer autodenominaAfromexicanoId) {
		this.autodenominaAfromexicanoId = autodenominaAfromexicanoId;
	}
	public String getCodigoPostal() {
		return codigoPostal;
	}
	public void setCodigoPostal(String codigoPostal) {
		this.codigoPostal = codigoPostal;
	}
	public Integer getProgramaSMyMG() {
		return programaSMyMG;
	}
	public void setProgramaSMyMG(Integer programaSMyMG) {
		this.programaSMyMG = programaSMyMG;
	}
	public String getFotoPaciente() {
		return fotoPaciente;
	}
	public void setFotoPaciente(String fotoPaciente) {
		this.fotoPaciente = fotoPaciente;
	}
	public Integer getEntidadNacId() {
		return entidadNacId;
	}
	public void setEntidadNacId(Integer entidadNacId) {
		this.entidadNacId = entidadNacId;
	}
	public Integer getMunicipioNacId() {
		return municipioNacId;
	}
	public void setMunicipioNacId(Integer municipioNacId) {
		this.municipioNacId = municipioNacId;
	}
	public NomCatSexoDTO getNomCatSexo() {
		return nomCatSexo;
	}
	public void setNomCatSexo(NomCatSexoDTO nomCatSexo) {
		this.nomCatSexo = nomCatSexo;
	}
	public NomCatOcupacionDTO getNomCatOcupacion() {
		return nomCatOcupacion;
	}
	public void setNomCatOcupacion(NomCatOcupacionDTO nomCatOcupacion) {
		this.nomCatOcupacion = nomCatOcupacion;
	}
	public NomCatEstadoCivilDTO getNomCatEstadoCivil() {
		return nomCatEstadoCivil;
	}
	public void setNomCatEstadoCivil(NomCatEstadoCivilDTO nomCatEstadoCivil) {
		this.nomCatEstadoCivil = nomCatEstadoCivil;
	}
	public NomCatEscolaridadDTO getNomCatEscolaridad() {
		return nomCatEscolaridad;
	}
	public void setNomCatEscolaridad(NomCatEscolaridadDTO nomCatEscolaridad) {
		this.nomCatEscolaridad = nomCatEscolaridad;
	}
	public NomCatNacionalidadesDTO getNomCatNacionalidades() {
		return nomCatNacionalidades;
	}
	public void setNomCatNacionalidades(NomCatNacionalidadesDTO nomCatNacionalidades) {
		this.nomCatNacionalidades = nomCatNacionalidades;
	}
	public CatTipoSangreDTO getCatTipoSangre() {
		return catTipoSangre;
	}
	public void setCatTipoSangre(CatTipoSangreDTO catTipoSangre) {
		this.catTipoSangre = catTipoSangre;
	}
	public CatProcedenciaDTO getCatProcedencia() {
		return catProcedencia;
	}
	public void setCatProcedencia(CatProcedenciaDTO catProcedencia) {
		this.catProcedencia = catProcedencia;
	}
	public NomCatEntidadesDTO getNomCatEntidades() {
		return nomCatEntidades;
	}
	public void setNomCatEntidades(NomCatEntidadesDTO nomCatEntidades) {
		this.nomCatEntidades = nomCatEntidades;
	}
	public NomCatMunicipioDTO getNomCatMunicipio() {
		return nomCatMunicipio;
	}
	public void setNomCatMunicipio(NomCatMunicipioDTO nomCatMunicipio) {
		this.nomCatMunicipio = nomCatMunicipio;
	}
	public NomCatReligionDTO getNomCatReligion() {
		return nomCatReligion;
	}
	public void setNomCatReligion(NomCatReligionDTO nomCatReligion) {
		this.nomCatReligion = nomCatReligion;
	}
	public NomCatSinoDTO getIndigena() {
		return indigena;
	}
	public void setIndigena(NomCatSinoDTO indigena) {
		this.indigena = indigena;
	}
	public NomCatSinoDTO getHablaIndigena() {
		return hablaIndigena;
	}
	public void setHablaIndigena(NomCatSinoDTO hablaIndigena) {
		this.hablaIndigena = hablaIndigena;
	}
	public NomCatSinoDTO getHablaEspanol() {
		return hablaEspanol;
	}
	public void setHablaEspanol(NomCatSinoDTO hablaEspanol) {
		this.hablaEspanol = hablaEspanol;
	}
	public NomCatSinoDTO getTrabajaActualmente() {
		return trabajaActualmente;
	}
	public void setTrabajaActualmente(NomCatSinoDTO trabajaActualmente) {
		this.trabajaActualmente = trabajaActualmente;
	}
	public NomCatTipoLenguaIndigenaDTO getNomCatTipoLenguaIndigena() {
		return nomCatTipoLenguaIndigena;
	}
	public void setNomCatTipoLenguaIndigena(NomCatTipoLenguaIndigenaDTO nomCatTipoLenguaIndigena) {
		this.nomCatTipoLenguaIndigena = nomCatTipoLenguaIndigena;
	}
	public Date getFechaActualizacion() {
		return fechaActualizacion;
	}
	public void setFechaActualizacion(Date fechaActualizacion) {
		this.fechaActualizacion = fechaActualizacion;
	}
	public Integer getPrioridad() {
		return prioridad;
	}
	public void setPrioridad(Integer prioridad) {
		this.prioridad = prioridad;
	}
	public Date getFechaFin() {
		return fechaFin;
	}
	public void setFechaFin(Date fechaFin) {
		this.fechaFin = fechaFin;
	}
	public Integer getAseguradoraId() {
		return aseguradoraId;
	}
	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}
	public Integer getPacienteId() {
		return pacienteId;
	}
	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}
	public Integer getEventoId() {
		return eventoId;
	}
	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}
	public Integer getEquipoId() {
		return equipoId;
	}
	public void setEquipoId(Integer equipoId) {
		this.equipoId = equipoId;
	}
	public Integer getHospitalId() {
		return hospitalId;
	}
	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}
	public Integer getPersonalId() {
		return personalId;
	}
	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
	}
	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}
	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}
	public Float getValor() {
		return valor;
	}
	public void setValor(Float valor) {
		this.valor = valor;
	}
	public String getUnMedida() {
		return unMedida;
	}
	public void setUnMedida(String unMedida) {
		this.unMedida = unMedida;
	}
	public String getHoraRegistro() {
		return horaRegistro;
	}
	public void setHoraRegistro(String horaRegistro) {
		this.horaRegistro = horaRegistro;
	}
	public Integer getReligionidReligion() {
		return religionidReligion;
	}
	public void setReligionidReligion(Integer religionidReligion) {
		this.religionidReligion = religionidReligion;
	}
	/**
	 * Returns usuarioRegistro, which is independent of usuarioRegistra above.
	 */
	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}
	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}
	public String getPacFactorRh() {
		return pacFactorRh;
	}
	public void setPacFactorRh(String pacFactorRh) {
		this.pacFactorRh = pacFactorRh;
	}
	public String getPacMigrante() {
		return pacMigrante;
	}
	public void setPacMigrante(String pacMigrante) {
		this.pacMigrante = pacMigrante;
	}
	public Date getPacFechaIdTipoSangre() {
		return pacFechaIdTipoSangre;
	}
	public void setPacFechaIdTipoSangre(Date pacFechaIdTipoSangre) {
		this.pacFechaIdTipoSangre = pacFechaIdTipoSangre;
	}
	public Date getPacFechaActualizada() {
		return pacFechaActualizada;
	}
	public void setPacFechaActualizada(Date pacFechaActualizada) {
		this.pacFechaActualizada = pacFechaActualizada;
	}
	/**
	 * Reads only autodenominaAgromexicanoId; a value stored through setAutodenominaAfromexicanoId
	 * is not returned here.
	 */
	public Integer getAutodenominaAgromexicanoId() {
		return autodenominaAgromexicanoId;
	}
	public void setAutodenominaAgromexicanoId(Integer autodenominaAgromexicanoId) {
		this.autodenominaAgromexicanoId = autodenominaAgromexicanoId;
	}
	public String getNoExpediente() {
		return noExpediente;
	}
	public void setNoExpediente(String noExpediente) {
		this.noExpediente = noExpediente;
	}

}
