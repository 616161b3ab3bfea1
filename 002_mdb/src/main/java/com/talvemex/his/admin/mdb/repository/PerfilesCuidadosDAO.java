/*
 * Pairs Set, Update, Delete and Get operations on PerfilesCuidados records with Set, Delete and
 * Get operations on their Detalle records. Both Delete methods and GetPerfilCuidadosDetalle key on
 * a primitive int perfilId, and the rest take a PerfilesCuidadosDTO.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;

import java.util.List;

public interface PerfilesCuidadosDAO {

	public int SetPerfilesCuidados(PerfilesCuidadosDTO perfilCui); 
	public int SetPerfilCuidadosDetalle(PerfilesCuidadosDTO perfilCui);
	public int UpdatePerfilesCuidados(PerfilesCuidadosDTO perfilCui);
	public int DeletePerfilesCuidados(int perfilId);
	public int DeletePerfilCuidadosDetalle(int perfilId);
	public List<PerfilesCuidadosDTO> GetPerfilesCuidados(PerfilesCuidadosDTO perfilCui);
	public List<PerfilesCuidadosDTO> GetPerfilCuidadosDetalle(int perfilId);
	public int UpdateNombrePerfilesCuidados(PerfilesCuidadosDTO perfilCui);
}
