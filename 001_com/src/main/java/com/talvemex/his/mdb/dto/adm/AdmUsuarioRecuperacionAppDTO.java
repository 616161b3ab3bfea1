package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

/**
 * Carries one account-recovery record: the verification code, when it was registered and when it
 * was used. Nothing here checks that the two dates are in order.
 */
public class AdmUsuarioRecuperacionAppDTO {

	
	private Integer recuperacionAppId;
	private Integer userId;
	private String codigoVerificacion;
	private Date fechaRegistro;
	private Date fechaUtilizado;
	private String username;
	
	/**
	 * Set apart from userId. No setter keeps this nested user and userId in step, so either may be
	 * null while the other is filled.
	 */
	private AdmUsuarioDTO admUsuarioDTO;
	
	/**
	 * Plain text carried with the record. This class never reads or builds it.
	 */
	private String sql;
	
	
	
	/**
	 * @return the recuperacionAppId
	 */
	public Integer getRecuperacionAppId() {
		return recuperacionAppId;
	}
	/**
	 * @param recuperacionAppId the recuperacionAppId to set
	 */
	public void setRecuperacionAppId(Integer recuperacionAppId) {
		this.recuperacionAppId = recuperacionAppId;
	}
	/**
	 * @return the userId
	 */
	public Integer getUserId() {
		return userId;
	}
	/**
	 * @param userId the userId to set
	 */
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	/**
	 * @return the codigoVerificacion
	 */
	public String getCodigoVerificacion() {
		return codigoVerificacion;
	}
	/**
	 * @param codigoVerificacion the codigoVerificacion to set
	 */
	public void setCodigoVerificacion(String codigoVerificacion) {
		this.codigoVerificacion = codigoVerificacion;
	}
	/**
	 * @return the fechaRegistro
	 */
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	/**
	 * @param fechaRegistro the fechaRegistro to set
	 */
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	/**
	 * @return the fechaUtilizado
	 */
	public Date getFechaUtilizado() {
		return fechaUtilizado;
	}
	/**
	 * @param fechaUtilizado the fechaUtilizado to set
	 */
	public void setFechaUtilizado(Date fechaUtilizado) {
		this.fechaUtilizado = fechaUtilizado;
	}
	
	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}
	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * @return the admUsuarioDTO
	 */
	public AdmUsuarioDTO getAdmUsuarioDTO() {
		return admUsuarioDTO;
	}
	/**
	 * @param admUsuarioDTO the admUsuarioDTO to set
	 */
	public void setAdmUsuarioDTO(AdmUsuarioDTO admUsuarioDTO) {
		this.admUsuarioDTO = admUsuarioDTO;
	}
	
	/**
	 * @return the sql
	 */
	public String getSql() {
		return sql;
	}
	/**
	 * @param sql the sql to set
	 */
	public void setSql(String sql) {
		this.sql = sql;
	}
	
}
