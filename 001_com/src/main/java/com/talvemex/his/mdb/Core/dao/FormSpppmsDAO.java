package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.FormSpppmsDTO;

import java.util.List;

public interface FormSpppmsDAO {
	
	/**
	 * Método que permite validar si ya se encuentra registrado
	 * el SPPPMS
	 * @param idPaciente
	 */
	public Integer validarSPPPMS(Integer idPaciente);
	
	/**
	 * Boxed Integer parameters accept null at compile time.
	 */
	public List<FormSpppmsDTO> listarHistorico(Integer idPaciente);

	/**
	 * Both ids are boxed and may be passed as null.
	 */
	public String cedulaProfServEspecialidad(Integer idProfesionalSaludGral, Integer idServEspecialidad);
}
