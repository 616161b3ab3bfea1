/*
 * Manages care profiles, which have a header and detail rows: set, update, delete and read for
 * each level, plus a name-only update. Header search takes a DTO, while detail reads and both
 * deletes take a profile id.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;

import java.util.List;

public interface PerfilesCuidadosDAO {

	public int SetPerfilesCuidados (PerfilesCuidadosDTO perfilCuidados);
	
	public int SetPerfilCuidadosDetalle (PerfilesCuidadosDTO perfilCuidados);

	public int UpdatePerfilesCuidados (PerfilesCuidadosDTO perfilCuidados);

	public int DeletePerfilesCuidados(int IdPerfilCuidados);

	/**
	 * Takes the same profile id as DeletePerfilesCuidados, so a profile's details and its header
	 * can be removed with the same key.
	 */
	public int DeletePerfilCuidadosDetalle(int IdPerfilCuidados);
	
	public List<PerfilesCuidadosDTO> GetPerfilesCuidados(PerfilesCuidadosDTO perfilProfesionalMemi);

	public List<PerfilesCuidadosDTO> GetPerfilCuidadosDetalle(int IdPerfil);
	
	public int UpdateNombrePerfilesCuidados(PerfilesCuidadosDTO perfilesCuidadosDTO);



	
}
