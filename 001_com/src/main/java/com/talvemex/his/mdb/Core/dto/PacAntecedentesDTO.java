/*
 * Holds one patient background link: its own id, patient, background, relative and event ids,
 * registration date and user, and display names for the background and the relative. Each member
 * only stores or returns one field, with no checks, so every field may be null until set.
 */
package com.talvemex.his.mdb.Core.dto;

import java.util.Date;

public class PacAntecedentesDTO {

		private Integer pacAntecedentesId;
		private Integer idPaciente;
		private Integer antecedentesId;
		/**
		 * A nullable Integer here, whereas PacAntecedentesCronicosDTO keeps familiaresId as a
		 * primitive int that defaults to 0.
		 */
		private Integer familiaresId;
		private Integer eventoId;
		private Date fechaRegistro;
		private String usuarioRegistro;
		/**
		 * The two name fields sit beside the ids they describe but are set separately; nothing
		 * here keeps a name consistent with its id.
		 */
		private String antecedenteNombre;
		private String parentescoNombre;
		public String getAntecedenteNombre() {
			return antecedenteNombre;
		}
		public void setAntecedenteNombre(String antecedenteNombre) {
			this.antecedenteNombre = antecedenteNombre;
		}
		public String getParentescoNombre() {
			return parentescoNombre;
		}
		public void setParentescoNombre(String parentescoNombre) {
			this.parentescoNombre = parentescoNombre;
		}
		
		public Integer getPacAntecedentesId() {
			return pacAntecedentesId;
		}
		public void setPacAntecedentesId(Integer pacAntecedentesId) {
			this.pacAntecedentesId = pacAntecedentesId;
		}
		public Integer getIdPaciente() {
			return idPaciente;
		}
		public void setIdPaciente(Integer idPaciente) {
			this.idPaciente = idPaciente;
		}
		public Integer getAntecedentesId() {
			return antecedentesId;
		}
		public void setAntecedentesId(Integer antecedentesId) {
			this.antecedentesId = antecedentesId;
		}
		public Integer getFamiliaresId() {
			return familiaresId;
		}
		public void setFamiliaresId(Integer familiaresId) {
			this.familiaresId = familiaresId;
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
		public Integer getEventoId() {
			return eventoId;
		}
		public void setEventoId(Integer eventoId) {
			this.eventoId = eventoId;
		}
		
}
