/*
 * Carries the fields of one diagnosis record as a mutable bean. Each field is private and has a
 * getter and setter pair that stores or returns the value unchanged. Nothing validates a value,
 * supplies a default, or links one field to another. Callers fill the bean field by field and read
 * it back the same way, so no order of calls is required.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class PacDiagnosticoEventoDTO {

	/**
	 * Holds a String that the class only stores and returns. Nothing in this class builds, checks
	 * or runs it.
	 */
	private  String sql;
	
	private  Integer diagnosticoEvento;
	private  Integer tipoDiagnosticoId;
	private  Integer nomCatCie10Id;
	/**
	 * getFechaRegistro returns this same Date object, and the setter keeps the caller's reference
	 * rather than a copy. Mutating either Date later changes what this DTO reports.
	 */
	private  Date fechaRegistro;
	private  String usuarioRegistro;
	private  Integer eventoId;
	private  Integer diagnosticoVisitaId;
	private  Integer cie10Id;
	private  Integer confirmarDiagnostico;
	private  String observaciones;
	/**
	 * cve and estatus are primitive int, unlike the Integer ids around them. An unset value reads
	 * as 0 rather than null, so callers cannot tell "never set" apart from a real 0.
	 */
	private  int cve;
	private  String nombre;
	private  String descripcion;
	private  int estatus;
	private  Integer episodioId;
	
	
	  public String getSql() {
			return sql;
		}

		public void setSql(String sql) {
			this.sql = sql;
		}

		public Integer getCie10Id() {
			return cie10Id;
		}

		public void setCie10Id(Integer cie10Id) {
			this.cie10Id = cie10Id;
		}

		public Integer getEpisodioId() {
			return episodioId;
		}

		public void setEpisodioId(Integer episodioId) {
			this.episodioId = episodioId;
		}

		public int getCve() {
			return cve;
		}

		public void setCve(int cve) {
			this.cve = cve;
		}

		public String getNombre() {
			return nombre;
		}

		public void setNombre(String nombre) {
			this.nombre = nombre;
		}

		public String getDescripcion() {
			return descripcion;
		}

		public void setDescripcion(String descripcion) {
			this.descripcion = descripcion;
		}

		public int getEstatus() {
			return estatus;
		}

		public void setEstatus(int estatus) {
			this.estatus = estatus;
		}
	
	public Integer getDiagnosticoEvento() {
		return diagnosticoEvento;
	}
	public void setDiagnosticoEvento(Integer diagnosticoEvento) {
		this.diagnosticoEvento = diagnosticoEvento;
	}
	public Integer getTipoDiagnosticoId() {
		return tipoDiagnosticoId;
	}
	public void setTipoDiagnosticoId(Integer tipoDiagnosticoId) {
		this.tipoDiagnosticoId = tipoDiagnosticoId;
	}
	public Integer getNomCatCie10Id() {
		return nomCatCie10Id;
	}
	public void setNomCatCie10Id(Integer nomCatCie10Id) {
		this.nomCatCie10Id = nomCatCie10Id;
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
	public Integer getDiagnosticoVisitaId() {
		return diagnosticoVisitaId;
	}
	public void setDiagnosticoVisitaId(Integer diagnosticoVisitaId) {
		this.diagnosticoVisitaId = diagnosticoVisitaId;
	}
	
	public Integer getConfirmarDiagnostico() {
		return confirmarDiagnostico;
	}
	public void setConfirmarDiagnostico(Integer confirmarDiagnostico) {
		this.confirmarDiagnostico = confirmarDiagnostico;
	}
	public String getObservaciones() {
		return observaciones;
	}
	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

}
