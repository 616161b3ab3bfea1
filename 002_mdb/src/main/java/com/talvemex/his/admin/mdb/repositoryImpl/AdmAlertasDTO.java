package com.talvemex.his.admin.mdb.repositoryImpl;

import java.util.Date;
import java.util.List;

public class AdmAlertasDTO {

	private String usuarioRegistro;
	private String usuarioEliminacion;
	private Integer estatus;
	private Integer hospitalId;
	private Integer alertaId;
	private List<AdmAlertaRolDTO> admAlertaRolDTO;
	private String nombre;
	private Integer comentario;
	private String icono;
	private Integer sexoId;
	private String interfazCaptura;
	private Date fechaRegistro;
	private Date fechaEliminacion;

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getUsuarioEliminacion() {
		return usuarioEliminacion;
	}

	public void setUsuarioEliminacion(String usuarioEliminacion) {
		this.usuarioEliminacion = usuarioEliminacion;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	public Integer getAlertaId() {
		return alertaId;
	}

	public void setAlertaId(Integer alertaId) {
		this.alertaId = alertaId;
	}

	public List<AdmAlertaRolDTO> getAdmAlertaRolDTO() {
		return admAlertaRolDTO;
	}

	public void setAdmAlertaRolDTO(List<AdmAlertaRolDTO> admAlertaRolDTO) {
		this.admAlertaRolDTO = admAlertaRolDTO;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Integer getComentario() {
		return comentario;
	}

	public void setComentario(Integer comentario) {
		this.comentario = comentario;
	}

	public String getIcono() {
		return icono;
	}

	public void setIcono(String icono) {
		this.icono = icono;
	}

	public Integer getSexoId() {
		return sexoId;
	}

	public void setSexoId(Integer sexoId) {
		this.sexoId = sexoId;
	}

	public String getInterfazCaptura() {
		return interfazCaptura;
	}

	public void setInterfazCaptura(String interfazCaptura) {
		this.interfazCaptura = interfazCaptura;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Date getFechaEliminacion() {
		return fechaEliminacion;
	}

	public void setFechaEliminacion(Date fechaEliminacion) {
		this.fechaEliminacion = fechaEliminacion;
	}

}
