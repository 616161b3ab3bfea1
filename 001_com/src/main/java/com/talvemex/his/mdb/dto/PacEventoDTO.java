/*
 * Gathers one patient event as a mutable bean. Plain ids for its type, episode, patient, bed,
 * consulting room, staff, equipment and hospital sit beside optional nested DTOs for several of
 * the same things, plus a list of alert DTOs. Each accessor only stores or returns its argument,
 * so an id and its nested DTO, such as camaId and admCamaDTO, stay in step only if the caller sets
 * both. Nothing here fills one from the other, no method depends on another having run first, and
 * every field is a reference type that reads as null until set.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;
import java.util.List;

public class PacEventoDTO {

	private String noEvento;
	private Date fechaApertura;
	private Integer tipoEventoId;
	/**
	 * This nested type DTO is kept apart from tipoEventoId and CatTipoEventoByTipoEventoIdd. The
	 * three are set independently and may disagree.
	 */
	private CatTipoEventoDTO catTipoEventoDTO;
	private Date fechaCierre;
	private Integer episodioId;
	private String usuarioRegistro;
	private Integer pacienteId;
	private PacPacienteDTO pacPacienteDTO;
	private Integer servEspecialidadId;
	private Integer camaId;
	private AdmCamaDTO admCamaDTO;
	private Integer consultorioId;
	private AdmConsultorioDTO admConsultorioDTO;
	private Integer personalId;
	private Integer equipoId;
	private Integer hospitalId;
	private Integer earBqrId;
	private Integer earUrgId;
	private Integer eventoId;
	private Integer interfaz;
	/**
	 * ubicacionCamaId is separate from camaId, and ubicaionConsultorioId is separate from
	 * consultorioId. Each pair is set independently.
	 */
	private Integer ubicacionCamaId;
	private Integer ubicaionConsultorioId;
	/**
	 * Holds a String that this class only stores and returns. Nothing here builds, checks or runs
	 * it.
	 */
	private String sql;
	private Integer pacEventoByEventoId;
	private Integer nomPrductoPrestacion;
	private Integer CatTipoEventoByTipoEventoIdd;
	private String evento_Nombre;
	private String clave_especialidad;
	private PacEpisodioDTO pacEpisodioDTO;
	/**
	 * This list is public as well as exposed through its getter and setter, so code can replace or
	 * mutate it without going through the accessors. It is stored by reference and starts as null.
	 */
	public List<PacEventoAlertaDTO> pacEventoAlertaDTOS;



	public String getEvento_Nombre() {
		return evento_Nombre;
	}

	public void setEvento_Nombre(String evento_Nombre) {
		this.evento_Nombre = evento_Nombre;
	}

	public String getClave_especialidad() {
		return clave_especialidad;
	}

	public void setClave_especialidad(String clave_especialidad) {
		this.clave_especialidad = clave_especialidad;
	}

	public AdmCamaDTO getAdmCamaDTO() {
		return admCamaDTO;
	}

	public void setAdmCamaDTO(AdmCamaDTO admCamaDTO) {
		this.admCamaDTO = admCamaDTO;
	}

	public AdmConsultorioDTO getAdmConsultorioDTO() {
		return admConsultorioDTO;
	}

	public void setAdmConsultorioDTO(AdmConsultorioDTO admConsultorioDTO) {
		this.admConsultorioDTO = admConsultorioDTO;
	}

	public Integer getCatTipoEventoByTipoEventoIdd() {
		return CatTipoEventoByTipoEventoIdd;
	}

	public void setCatTipoEventoByTipoEventoIdd(Integer catTipoEventoByTipoEventoIdd) {
		// The field name starts with a capital letter, so this assignment works without this: the
		// lower-case parameter does not shadow it. If both were given the same spelling, this line
		// would assign the parameter to itself and leave the field unchanged.
		CatTipoEventoByTipoEventoIdd = catTipoEventoByTipoEventoIdd;
	}

	public Integer getPacEventoByEventoId() {
		return pacEventoByEventoId;
	}

	public void setPacEventoByEventoId(Integer pacEventoByEventoId) {
		this.pacEventoByEventoId = pacEventoByEventoId;
	}

	public Integer getNomPrductoPrestacion() {
		return nomPrductoPrestacion;
	}

	public void setNomPrductoPrestacion(Integer nomPrductoPrestacion) {
		this.nomPrductoPrestacion = nomPrductoPrestacion;
	}

	public String getSql() {
		return sql;
	}

	public void setSql(String sql) {
		this.sql = sql;
	}

	public PacPacienteDTO getPacPacienteDTO() {
		return pacPacienteDTO;
	}

	public void setPacPacienteDTO(PacPacienteDTO pacPacienteDTO) {
		this.pacPacienteDTO = pacPacienteDTO;
	}

	public CatTipoEventoDTO getCatTipoEventoDTO() {
		return catTipoEventoDTO;
	}

	public void setCatTipoEventoDTO(CatTipoEventoDTO catTipoEventoDTO) {
		this.catTipoEventoDTO = catTipoEventoDTO;
	}

	public List<PacEventoAlertaDTO> getPacEventoAlertaDTOS() {
		return pacEventoAlertaDTOS;
	}

	public void setPacEventoAlertaDTOS(List<PacEventoAlertaDTO> pacEventoAlertaDTOS) {
		this.pacEventoAlertaDTOS = pacEventoAlertaDTOS;
	}

	public PacEpisodioDTO getPacEpisodioDTO() {
		return pacEpisodioDTO;
	}

	/**
	 * The parameter is named pacEpisodio but is stored in pacEpisodioDTO exactly as given,
	 * including null.
	 */
	public void setPacEpisodioDTO(PacEpisodioDTO pacEpisodio) {
		this.pacEpisodioDTO = pacEpisodio;
	}

	public String getNoEvento() {
		return noEvento;
	}

	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}


	/**
	 * The returned Date is the stored object itself, not a copy, so changes a caller makes to it
	 * show up in this DTO.
	 */
	public Date getFechaApertura() {
		return fechaApertura;
	}


	public void setFechaApertura(Date fechaApertura) {
		this.fechaApertura = fechaApertura;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}


	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}


	public Date getFechaCierre() {
		return fechaCierre;
	}


	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}


	public Integer getEpisodioId() {
		return episodioId;
	}


	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}


	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}


	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}


	public Integer getPacienteId() {
		return pacienteId;
	}


	public void setPacienteId(Integer pacienteId) {
		this.pacienteId = pacienteId;
	}


	public Integer getServEspecialidadId() {
		return servEspecialidadId;
	}


	public void setServEspecialidadId(Integer servEspecialidadId) {
		this.servEspecialidadId = servEspecialidadId;
	}

	public Integer getCamaId() {
		return camaId;
	}


	public void setCamaId(Integer camaId) {
		this.camaId = camaId;
	}


	public Integer getConsultorioId() {
		return consultorioId;
	}


	public void setConsultorioId(Integer consultorioId) {
		this.consultorioId = consultorioId;
	}


	public Integer getPersonalId() {
		return personalId;
	}


	public void setPersonalId(Integer personalId) {
		this.personalId = personalId;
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

	public Integer getEarBqrId() {
		return earBqrId;
	}

	public void setEarBqrId(Integer earBqrId) {
		this.earBqrId = earBqrId;
	}

	public Integer getEarUrgId() {
		return earUrgId;
	}

	public void setEarUrgId(Integer earUrgId) {
		this.earUrgId = earUrgId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	/**
	 * interfaz is an Integer, so null here is distinct from 0.
	 */
	public Integer getInterfaz() {
		return interfaz;
	}

	public void setInterfaz(Integer interfaz) {
		this.interfaz = interfaz;
	}

	public Integer getUbicacionCamaId() {
		return ubicacionCamaId;
	}

	public void setUbicacionCamaId(Integer ubicacionCamaId) {
		this.ubicacionCamaId = ubicacionCamaId;
	}

	public Integer getUbicaionConsultorioId() {
		return ubicaionConsultorioId;
	}

	public void setUbicaionConsultorioId(Integer ubicaionConsultorioId) {
		this.ubicaionConsultorioId = ubicaionConsultorioId;
	}
	
	
}
