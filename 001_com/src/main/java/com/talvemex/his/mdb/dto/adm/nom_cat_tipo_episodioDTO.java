/*
 * Mutable pair of a tipoEpisodioId and a nombre, both null until set, with no validation or
 * derived values.
 */
package com.talvemex.his.mdb.dto.adm;

public class nom_cat_tipo_episodioDTO {

	private Integer tipoEpisodioId;
	private String nombre;

	public Integer getTipoEpisodioId() {
		return tipoEpisodioId;
	}
	public void setTipoEpisodioId(Integer tipoEpisodioId) {
		this.tipoEpisodioId = tipoEpisodioId;
	}
	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

}
