/*
 * Records one appointment rescheduling: its id, a motive id, the registering user, a date and
 * three slot and appointment ids, alongside nested MotivoReprogrCitaDTO, CexCitaPacienteDTO and
 * AdmAgendaCuposDTOMyBatis objects. Ids and nested objects are filled independently and never
 * synchronised, so a reader must know which ones the producer set. Each setter stores its argument
 * unchanged.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.dto.CORE.AdmAgendaCuposDTOMyBatis;

import java.util.Date;

public class CexMotivoReprogramacionDTO {

	private Integer reprogramacionId;
	private Integer motivoReprogId;
	private String usuarioRegistra;
	/**
	 * The setter keeps the caller's Date object, not a copy.
	 */
	private Date fechaRegistro;
	/**
	 * Held apart from both admAgendaCupoId and the nested admAgendaCupos object; the class keeps
	 * no link among the three.
	 */
	private Integer cupoId;
	private Integer citaPacienteId;
	private Integer admAgendaCupoId;

	/**
	 * The field name starts with nomCat while its type is MotivoReprogrCitaDTO. The accessors
	 * follow the field name, so bean tools see a property named nomCatMotivoReprogrCita.
	 */
	private MotivoReprogrCitaDTO nomCatMotivoReprogrCita;
	private CexCitaPacienteDTO cexCitaPaciente;
	private AdmAgendaCuposDTOMyBatis admAgendaCupos;

	public Integer getReprogramacionId() {
		return reprogramacionId;
	}

	public void setReprogramacionId(Integer reprogramacionId) {
		this.reprogramacionId = reprogramacionId;
	}

	public Integer getMotivoReprogId() {
		return motivoReprogId;
	}

	public void setMotivoReprogId(Integer motivoReprogId) {
		this.motivoReprogId = motivoReprogId;
	}

	public String getUsuarioRegistra() {
		return usuarioRegistra;
	}

	public void setUsuarioRegistra(String usuarioRegistra) {
		this.usuarioRegistra = usuarioRegistra;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public Integer getCupoId() {
		return cupoId;
	}

	public void setCupoId(Integer cupoId) {
		this.cupoId = cupoId;
	}

	public Integer getCitaPacienteId() {
		return citaPacienteId;
	}

	public void setCitaPacienteId(Integer citaPacienteId) {
		this.citaPacienteId = citaPacienteId;
	}

	public Integer getAdmAgendaCupoId() {
		return admAgendaCupoId;
	}

	public void setAdmAgendaCupoId(Integer admAgendaCupoId) {
		this.admAgendaCupoId = admAgendaCupoId;
	}

	public MotivoReprogrCitaDTO getNomCatMotivoReprogrCita() {
		return nomCatMotivoReprogrCita;
	}

	public void setNomCatMotivoReprogrCita(MotivoReprogrCitaDTO nomCatMotivoReprogrCita) {
		this.nomCatMotivoReprogrCita = nomCatMotivoReprogrCita;
	}

	public CexCitaPacienteDTO getCexCitaPaciente() {
		return cexCitaPaciente;
	}

	public void setCexCitaPaciente(CexCitaPacienteDTO cexCitaPaciente) {
		this.cexCitaPaciente = cexCitaPaciente;
	}

	public AdmAgendaCuposDTOMyBatis getAdmAgendaCupos() {
		return admAgendaCupos;
	}

	public void setAdmAgendaCupos(AdmAgendaCuposDTOMyBatis admAgendaCupos) {
		this.admAgendaCupos = admAgendaCupos;
	}

}
