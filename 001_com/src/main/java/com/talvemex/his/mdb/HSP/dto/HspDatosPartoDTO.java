/*
 * Carries one set of values made of Integer ids, free-text Strings, a registration Date and user,
 * and a nested PacEventoDTO reference, all through plain getter and setter pairs.
 * HspDatosProductoDTO in this package holds an instance of this class in its hspDatosPartoDTO
 * field. No method validates, derives or copies anything: each setter overwrites exactly one
 * field. So the Integer ids and the String fields that share their name stems are stored side by
 * side exactly as the caller supplies them.
 */
package com.talvemex.his.mdb.HSP.dto;

import com.talvemex.his.mdb.dto.PacEventoDTO;
import java.util.Date;

public class HspDatosPartoDTO {

	/**
	 * The class never copies a value between eventoId and pacEventoDTO. If both are filled,
	 * keeping them in agreement is up to the caller.
	 */
	private Integer eventoId;
	private Date fechaRegistro;
	private String usuarioRegistro;
	private Integer idPaciente;
	/**
	 * HspDatosProductoDTO has its own datosPartoId field. Setting this one does not update that
	 * copy, and setting that one does not update this one.
	 */
	private Integer datosPartoId;
	private String periodoGestacion;
	private Integer numeroProducto;
	/**
	 * prematuro and aTermino are two independent Strings. No code here makes them exclusive, so
	 * both may be filled, both blank or both null at once.
	 */
	private String prematuro;
	private String aTermino;
	/**
	 * This String is stored apart from forcepsId and forceps, and each of the three has its own
	 * setter.
	 */
	private String especifiqueForceps;
	private String especifiquePersonal;
	/**
	 * Five of the Integer ids from here to lugarNacId share a stem with a later String field:
	 * procedimientoNac, tipoProducto, forceps, atendidoParto and lugarNac. The class keeps both
	 * sides exactly as given and never fills one from the other, so setting tipoProductoId to 2
	 * leaves tipoProducto unchanged.
	 */
	private Integer procedimientoNacId;
	private Integer tipoProductoId;
	private Integer admProfSaludGralId;
	private Integer forcepsId;
	private Integer atendidoPartoId;
	private Integer lugarNacId;
	/**
	 * The object is held by reference, so the getter returns the very instance passed to the
	 * setter. Changes made through it are seen by every holder of this DTO.
	 */
	private PacEventoDTO pacEventoDTO;
	private String procedimientoNac;
	private String tipoProducto;
	private String personal;
	/**
	 * personal is split across personal, personalApellido1 and personalApellido2. No method joins
	 * them, so a caller building one string must handle any part being null.
	 */
	private String personalApellido1;
	private String personalApellido2;
	private String forceps;
	private String atendidoParto;
	private String lugarNac;
	/**
	 * The three paciente Strings are not checked against idPaciente, which is a separate Integer
	 * set on its own.
	 */
	private String paciente;
	private String pacienteApellido1;
	private String pacienteApellido2;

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

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public Integer getDatosPartoId() {
		return datosPartoId;
	}

	public void setDatosPartoId(Integer datosPartoId) {
		this.datosPartoId = datosPartoId;
	}

	public String getPeriodoGestacion() {
		return periodoGestacion;
	}

	public void setPeriodoGestacion(String periodoGestacion) {
		this.periodoGestacion = periodoGestacion;
	}

	public Integer getNumeroProducto() {
		return numeroProducto;
	}

	public void setNumeroProducto(Integer numeroProducto) {
		this.numeroProducto = numeroProducto;
	}

	public String getPrematuro() {
		return prematuro;
	}

	public void setPrematuro(String prematuro) {
		this.prematuro = prematuro;
	}

	/**
	 * The lowercase a after get and set makes JavaBeans introspection derive the property name
	 * aTermino, matching the field. Renaming these accessors to getATermino/setATermino would make
	 * the derived name ATermino, because a name whose first two letters are uppercase keeps its
	 * case.
	 */
	public String getaTermino() {
		return aTermino;
	}

	public void setaTermino(String aTermino) {
		this.aTermino = aTermino;
	}

	public String getEspecifiqueForceps() {
		return especifiqueForceps;
	}

	public void setEspecifiqueForceps(String especifiqueForceps) {
		this.especifiqueForceps = especifiqueForceps;
	}

	public String getEspecifiquePersonal() {
		return especifiquePersonal;
	}

	public void setEspecifiquePersonal(String especifiquePersonal) {
		this.especifiquePersonal = especifiquePersonal;
	}

	public Integer getProcedimientoNacId() {
		return procedimientoNacId;
	}

	public void setProcedimientoNacId(Integer procedimientoNacId) {
		this.procedimientoNacId = procedimientoNacId;
	}

	public Integer getTipoProductoId() {
		return tipoProductoId;
	}

	public void setTipoProductoId(Integer tipoProductoId) {
		this.tipoProductoId = tipoProductoId;
	}

	public Integer getAdmProfSaludGralId() {
		return admProfSaludGralId;
	}

	public void setAdmProfSaludGralId(Integer admProfSaludGralId) {
		this.admProfSaludGralId = admProfSaludGralId;
	}

	public Integer getForcepsId() {
		return forcepsId;
	}

	public void setForcepsId(Integer forcepsId) {
		this.forcepsId = forcepsId;
	}

	public Integer getAtendidoPartoId() {
		return atendidoPartoId;
	}

	public void setAtendidoPartoId(Integer atendidoPartoId) {
		this.atendidoPartoId = atendidoPartoId;
	}

	public Integer getLugarNacId() {
		return lugarNacId;
	}

	public void setLugarNacId(Integer lugarNacId) {
		this.lugarNacId = lugarNacId;
	}

	public PacEventoDTO getPacEventoDTO() {
		return pacEventoDTO;
	}

	public void setPacEventoDTO(PacEventoDTO pacEventoDTO) {
		this.pacEventoDTO = pacEventoDTO;
	}

	public String getProcedimientoNac() {
		return procedimientoNac;
	}

	public void setProcedimientoNac(String procedimientoNac) {
		this.procedimientoNac = procedimientoNac;
	}

	public String getTipoProducto() {
		return tipoProducto;
	}

	public void setTipoProducto(String tipoProducto) {
		this.tipoProducto = tipoProducto;
	}

	public String getPersonal() {
		return personal;
	}

	public void setPersonal(String personal) {
		this.personal = personal;
	}

	public String getPersonalApellido1() {
		return personalApellido1;
	}

	public void setPersonalApellido1(String personalApellido1) {
		this.personalApellido1 = personalApellido1;
	}

	public String getPersonalApellido2() {
		return personalApellido2;
	}

	public void setPersonalApellido2(String personalApellido2) {
		this.personalApellido2 = personalApellido2;
	}

	public String getForceps() {
		return forceps;
	}

	public void setForceps(String forceps) {
		this.forceps = forceps;
	}

	public String getAtendidoParto() {
		return atendidoParto;
	}

	public void setAtendidoParto(String atendidoParto) {
		this.atendidoParto = atendidoParto;
	}

	public String getLugarNac() {
		return lugarNac;
	}

	public void setLugarNac(String lugarNac) {
		this.lugarNac = lugarNac;
	}

	public String getPaciente() {
		return paciente;
	}

	public void setPaciente(String paciente) {
		this.paciente = paciente;
	}

	public String getPacienteApellido1() {
		return pacienteApellido1;
	}

	public void setPacienteApellido1(String pacienteApellido1) {
		this.pacienteApellido1 = pacienteApellido1;
	}

	public String getPacienteApellido2() {
		return pacienteApellido2;
	}

	public void setPacienteApellido2(String pacienteApellido2) {
		this.pacienteApellido2 = pacienteApellido2;
	}
}
