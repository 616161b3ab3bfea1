/*
 * Holds account and personal data for one user as mutable properties: credentials, status and
 * dates, name parts, identity codes and several integer keys. Each getter returns exactly what its
 * setter stored; nothing is derived, trimmed, validated or cross-checked, and every field starts
 * as null. The class declares no equals, hashCode or toString, so instances compare by identity
 * and print without their fields.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class AdmUsuarioDTO {

	/**
	 * password and pwdAnterior are plain Strings kept as given; each getter hands back the very
	 * String stored, with no transformation in this class.
	 */
	private String password;
	private Date fechaModificacion;
	/**
	 * usuarioNuevo and estatus are Integers with no allowed values defined here; unboxing a null
	 * one to int throws NullPointerException.
	 */
	private Integer usuarioNuevo;
	private Integer userId;
	/**
	 * The underscore names yield the bean properties adm_prof_salud_gral_id and
	 * user_profesional_id, so anything that maps by property name must use these exact spellings.
	 */
	private Integer adm_prof_salud_gral_id;
	private Integer user_profesional_id;
	private String username;
	private Date fechaRegistro;
	private Integer estatus;
	private String pwdAnterior;
	private Integer sexoId;
	private Integer nacionalidadId;
	private String nombre;
	private String nombreCorto;
	/**
	 * apellidoPaterno/apellidoMaterno and APaterno/AMaterno are four separate fields; setting one
	 * of a pair leaves its counterpart unchanged, so a reader must use whichever pair the source
	 * filled.
	 */
	private String apellidoPaterno;
	private String apellidoMaterno;
	private Date fechaNacimiento;
	private String curp;
	private String rfc;
	private Integer tipoAgenteId;
	/**
	 * Under JavaBeans naming, getAPaterno yields the property name APaterno, not aPaterno, because
	 * its first two letters are capitals; a name-based mapper must use that spelling.
	 */
	private String APaterno;
	private String AMaterno;
	/**
	 * sql is only stored and returned here; this class never reads or builds it.
	 */
	private String sql;
	private String identificador;

	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public Date getFechaModificacion() {
		return fechaModificacion;
	}
	public void setFechaModificacion(Date fechaModificacion) {
		this.fechaModificacion = fechaModificacion;
	}
	public Integer getUsuarioNuevo() {
		return usuarioNuevo;
	}
	public void setUsuarioNuevo(Integer usuarioNuevo) {
		this.usuarioNuevo = usuarioNuevo;
	}
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	public Integer getAdm_prof_salud_gral_id() {
		return adm_prof_salud_gral_id;
	}
	public void setAdm_prof_salud_gral_id(Integer adm_prof_salud_gral_id) {
		this.adm_prof_salud_gral_id = adm_prof_salud_gral_id;
	}
	public Integer getUser_profesional_id() {
		return user_profesional_id;
	}
	public void setUser_profesional_id(Integer user_profesional_id) {
		this.user_profesional_id = user_profesional_id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}
	public String getPwdAnterior() {
		return pwdAnterior;
	}
	public void setPwdAnterior(String pwdAnterior) {
		this.pwdAnterior = pwdAnterior;
	}
	public Integer getSexoId() {
		return sexoId;
	}
	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}
	public Integer getNacionalidadId() {
		return nacionalidadId;
	}
	public void setNacionalidadId(Integer nacionalidadId) {
		this.nacionalidadId = nacionalidadId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getNombreCorto() {
		return nombreCorto;
	}
	public void setNombreCorto(String nombreCorto) {
		this.nombreCorto = nombreCorto;
	}
	public String getApellidoPaterno() {
		return apellidoPaterno;
	}
	public void setApellidoPaterno(String apellidoPaterno) {
		this.apellidoPaterno = apellidoPaterno;
	}
	public String getApellidoMaterno() {
		return apellidoMaterno;
	}
	public void setApellidoMaterno(String apellidoMaterno) {
		this.apellidoMaterno = apellidoMaterno;
	}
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
	public String getRfc() {
		return rfc;
	}
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	public Integer getTipoAgenteId() {
		return tipoAgenteId;
	}
	public void setTipoAgenteId(Integer tipoAgenteId) {
		this.tipoAgenteId = tipoAgenteId;
	}
	public String getAPaterno() {
		return APaterno;
	}
	public void setAPaterno(String APaterno) {
		this.APaterno = APaterno;
	}
	public String getAMaterno() {
		return AMaterno;
	}
	public void setAMaterno(String AMaterno) {
		this.AMaterno = AMaterno;
	}
	public String getSql() {
		return sql;
	}
	public void setSql(String sql) {
		this.sql = sql;
	}
	public String getIdentificador() {
		return identificador;
	}
	public void setIdentificador(String identificador) {
		this.identificador = identificador;
	}

}
