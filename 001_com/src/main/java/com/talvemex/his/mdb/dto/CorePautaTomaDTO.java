/*
 * Holds one scheduled take within a pauta as a getter and setter bean. It carries both the pautaId
 * number and an optional CorePautaDTO object, and no setter keeps the two in step.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

/**
 * Esta clase define los atributos para el entity de COR_PAUTA_TOMAS.
 */
public class CorePautaTomaDTO {

	/**
	 * The ids, numeroToma and bandera are primitive int, so an unset value reads as 0 and can
	 * never be null. A pautaId of 0 cannot be told apart from a missing one.
	 */
	private int pautaTomaId;
	private int pautaId;
	private int numeroToma;
	private Date horaToma;
	private int bandera;
	private CorePautaDTO corePauta;
	private Date fechaRegistro;
	/**
	 * The bean property derived from this field's getter and setter is usuarioRegistrro, spelled
	 * exactly as here, so anything that binds by property name must use that spelling.
	 */
	private String usuarioRegistrro;

	public CorePautaDTO getCorePauta() {
		return corePauta;
	}

	public void setCorePauta(CorePautaDTO corePauta) {
		this.corePauta = corePauta;
	}

	public Date getFechaRegistro() {
		return fechaRegistro;
	}

	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}

	public String getUsuarioRegistrro() {
		return usuarioRegistrro;
	}

	public void setUsuarioRegistrro(String usuarioRegistrro) {
		this.usuarioRegistrro = usuarioRegistrro;
	}

	public int getPautaId() {
		return pautaId;
	}

	public void setPautaId(int pautaId) {
		this.pautaId = pautaId;
	}

	public int getNumeroToma() {
		return numeroToma;
	}

	public void setNumeroToma(int numeroToma) {
		this.numeroToma = numeroToma;
	}

	public Date getHoraToma() {
		return horaToma;
	}

	public void setHoraToma(Date horaToma) {
		this.horaToma = horaToma;
	}

	public int getPautaTomaId() {
		return pautaTomaId;
	}

	public void setPautaTomaId(int pautaTomaId) {
		this.pautaTomaId = pautaTomaId;
	}

	public int getBandera() {
		return bandera;
	}

	public void setBandera(int bandera) {
		this.bandera = bandera;
	}

}
