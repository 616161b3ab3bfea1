/*
 * Describes one catalogue listing entry: identifiers, a description and name, two menu-level
 * labels, a data string and a table name, each held as-is behind plain accessors.
 */
package com.talvemex.his.mdb.dto;

import java.math.BigDecimal;

public class CatalogoDatosMaestroDTO {

	/**
	 * idcatalogo (BigDecimal) and idCatalogo (Integer) are two separate fields with separate
	 * accessors. Setting one leaves the other null or unchanged, so callers must read whichever
	 * one their source filled.
	 */
	private BigDecimal	idcatalogo;
	private Integer		idCatalogo;
	private String		descripcion;
	private String		nombreCatalogo;
	private String		menuSegundoNivel;
	private String		menuTercerNivel;
	private String		data;
	private String		nombretbl;
	

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public BigDecimal getIdcatalogo() {
		return idcatalogo;
	}

	public void setIdcatalogo(BigDecimal idcatalogo) {
		this.idcatalogo = idcatalogo;
	}

	public String getMenuSegundoNivel() {
		return menuSegundoNivel;
	}

	public void setMenuSegundoNivel(String menuSegundoNivel) {
		this.menuSegundoNivel = menuSegundoNivel;
	}

	public String getMenuTercerNivel() {
		return menuTercerNivel;
	}

	public void setMenuTercerNivel(String menuTercerNivel) {
		this.menuTercerNivel = menuTercerNivel;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getNombretbl() {
		return nombretbl;
	}

	public void setNombretbl(String nombretbl) {
		this.nombretbl = nombretbl;
	}

	public Integer getIdCatalogo() {
		return idCatalogo;
	}

	public void setIdCatalogo(Integer idCatalogo) {
		this.idCatalogo = idCatalogo;
	}

	public String getNombreCatalogo() {
		return nombreCatalogo;
	}

	public void setNombreCatalogo(String nombreCatalogo) {
		this.nombreCatalogo = nombreCatalogo;
	}

}
