/*
 * Forms a tree of nodes. Each RavlDTO holds its own id, the idPadre of its parent and a hijos list
 * of child RavlDTO objects, plus a type, name, date, note, reason, and registration and annulment
 * users, names and date. The class keeps hijos and idPadre apart. Nothing here checks that a
 * child's idPadre equals its parent's id, or that the tree has no cycles.
 */
package com.talvemex.his.mdb.FRAVL.dto;

import java.util.Date;
import java.util.List;

public class RavlDTO {

	/**
	 * getHijos returns the stored list itself. It is null until set, so a walk over the tree must
	 * handle a node with a null list as well as one with an empty list.
	 */
	private List<RavlDTO> hijos;
	private Integer id;
	private Integer idPadre;
	private String tipo;
	private String nombre;
	private Date fecha;
	/**
	 * mostrarHijos is a boxed Boolean and may be null as well as true or false; it does not change
	 * what getHijos returns.
	 */
	private Boolean mostrarHijos;
	private Date fechaAnulacion;
	private String usuarioAnulacion;
	private String usuarioRegistro;
	private String nombreAnulacion;
	private String nombreRegistro;
	private String nota;
	private String motivo;

	public List<RavlDTO> getHijos() {
		return hijos;
	}

	public void setHijos(List<RavlDTO> hijos) {
		this.hijos = hijos;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getIdPadre() {
		return idPadre;
	}

	public void setIdPadre(Integer idPadre) {
		this.idPadre = idPadre;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public Date getFecha() {
		return fecha;
	}

	public void setFecha(Date fecha) {
		this.fecha = fecha;
	}

	public Boolean getMostrarHijos() {
		return mostrarHijos;
	}

	public void setMostrarHijos(Boolean mostrarHijos) {
		this.mostrarHijos = mostrarHijos;
	}

	public Date getFechaAnulacion() {
		return fechaAnulacion;
	}

	public void setFechaAnulacion(Date fechaAnulacion) {
		this.fechaAnulacion = fechaAnulacion;
	}

	public String getUsuarioAnulacion() {
		return usuarioAnulacion;
	}

	public void setUsuarioAnulacion(String usuarioAnulacion) {
		this.usuarioAnulacion = usuarioAnulacion;
	}

	public String getUsuarioRegistro() {
		return usuarioRegistro;
	}

	public void setUsuarioRegistro(String usuarioRegistro) {
		this.usuarioRegistro = usuarioRegistro;
	}

	public String getNombreAnulacion() {
		return nombreAnulacion;
	}

	public void setNombreAnulacion(String nombreAnulacion) {
		this.nombreAnulacion = nombreAnulacion;
	}

	public String getNombreRegistro() {
		return nombreRegistro;
	}

	public void setNombreRegistro(String nombreRegistro) {
		this.nombreRegistro = nombreRegistro;
	}

	public String getNota() {
		return nota;
	}

	public void setNota(String nota) {
		this.nota = nota;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
}
