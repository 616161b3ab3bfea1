package com.talvemex.his.mdb.dto.adm;

public class AdmPersonalEspecialidadesDTO {

	// the column that DatosProfesionalesMyBatis.validaEspXProfesional (SELECT *) fills by its name
	private Integer estatus;

	public Integer getEstatus() {
		return estatus;
	}
	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

}
