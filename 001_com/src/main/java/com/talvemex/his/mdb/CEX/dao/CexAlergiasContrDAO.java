package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.CEX.dto.AlerContrImpDTO;

import java.util.List;

/**
 * Allergies, contraindications and impediments of a patient all use AlerContrImpDTO, both as the
 * filter and as the record. Each group has its own read, insert, edit and delete methods, so the
 * method chosen decides which group is affected.
 */
public interface CexAlergiasContrDAO {
	
	/**
	 * Permite obtener Alergias paciente.
	 */
	public List<AlerContrImpDTO> obtenerAlergiasPaciente(AlerContrImpDTO obj);
	
	/**
	 * Inserta Alergia Paciente.
	 */
	public int insertaAlergiaPaciente(AlerContrImpDTO obj);
	
	/**
	 * Edita Alergia Paciente.
	 */
	public int editaAlergiaPaciente(AlerContrImpDTO obj);
	
	/**
	 * Elimina Alergia Paciente.
	 */
	public int eliminaAlergiaPaciente(AlerContrImpDTO obj);
	
	/**
	 * Obtener Contrindicaciones paciente
	 */
	public List<AlerContrImpDTO> obtenerContraPaciente(AlerContrImpDTO obj);
	
	/**
	 * Inserta Contraindicaciones Paciente
	 */
	public int insertaContraindicaPaciente(AlerContrImpDTO obj);
	
	/**
	 * Edita Contraindicaciones Paciente
	 */
	public int editaContraindicaPaciente(AlerContrImpDTO obj);
	
	/**
	 * Elimina Contraindicaciones Paciente
	 */
	public int eliminaContraindicaPaciente(AlerContrImpDTO obj);
	
	/**
	 * Obtener Impedimentos paciente
	 */
	public List<AlerContrImpDTO> obtenerImpedimentosPaciente(AlerContrImpDTO obj);
	
	/**
	 * Inserta Impedimentos Paciente
	 */
	public int insertaImpedimentoPaciente(AlerContrImpDTO obj);
	
	/**
	 * Edita Impedimentos Paciente
	 */
	public int editaImpedimentoPaciente(AlerContrImpDTO obj);
	
	/**
	 * Elimina Impedimentos Paciente
	 */
	public int eliminaImpedimentoPaciente(AlerContrImpDTO obj);

}
