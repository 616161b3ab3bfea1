/*
 * Data holder for an evento with seven Integer ids and three Strings. The fields are public, so
 * code can read or write them directly as well as through the getters and setters, which add no
 * checks.
 */
package com.talvemex.his.mdb.CEX.dto;

public class DatosEventosDTO {
	
	/**
	 * Direct assignment and the setters change the same value, so both paths must be followed when
	 * tracking where a field is written.
	 */
	public Integer eventoID;
	public String noEvento;
	public Integer pacienteID;
	public Integer servEspID;
	public Integer consultorioID;
	public Integer camaID;
	public Integer personalID;
	/**
	 * Field names with underscores produce accessors such as getTipo_EventoID, so bean-style
	 * mapping by name must use the underscored form.
	 */
	public Integer tipo_EventoID;
	public String evento_Nombre;
	public String clave_especialidad;
		
	public Integer getEventoID() {
		return eventoID;
	}
	public void setEventoID(Integer eventoID) {
		this.eventoID = eventoID;
	}
	public Integer getPacienteID() {
		return pacienteID;
	}
	public void setPacienteID(Integer pacienteID) {
		this.pacienteID = pacienteID;
	}
	public Integer getServEspID() {
		return servEspID;
	}
	public void setServEspID(Integer servEspID) {
		this.servEspID = servEspID;
	}
	public Integer getConsultorioID() {
		return consultorioID;
	}
	public void setConsultorioID(Integer consultorioID) {
		this.consultorioID = consultorioID;
	}
	public Integer getCamaID() {
		return camaID;
	}
	public void setCamaID(Integer camaID) {
		this.camaID = camaID;
	}
	public Integer getPersonalID() {
		return personalID;
	}
	public void setPersonalID(Integer personalID) {
		this.personalID = personalID;
	}
	public Integer getTipo_EventoID() {
		return tipo_EventoID;
	}
	public void setTipo_EventoID(Integer tipo_EventoID) {
		this.tipo_EventoID = tipo_EventoID;
	}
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
	public String getNoEvento() {
		return noEvento;
	}
	public void setNoEvento(String noEvento) {
		this.noEvento = noEvento;
	}
		
}
