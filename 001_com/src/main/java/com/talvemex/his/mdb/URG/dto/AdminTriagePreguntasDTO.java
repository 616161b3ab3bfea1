/*
 * Pairs a list of question ids with one nivelId. The list is held by reference, and a null, empty
 * or duplicate-bearing list is not rejected.
 */
package com.talvemex.his.mdb.URG.dto;

import java.util.List;

public class AdminTriagePreguntasDTO {

	private List<Integer> lstIdPreguntas;
	private Integer nivelId;

	public List<Integer> getLstIdPreguntas() {
		return lstIdPreguntas;
	}

	public void setLstIdPreguntas(List<Integer> lstIdPreguntas) {
		this.lstIdPreguntas = lstIdPreguntas;
	}

	public Integer getNivelId() {
		return nivelId;
	}

	public void setNivelId(Integer nivelId) {
		this.nivelId = nivelId;
	}
}
