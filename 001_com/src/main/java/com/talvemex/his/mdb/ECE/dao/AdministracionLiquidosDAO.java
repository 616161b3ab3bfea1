package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.AdminLiquidosDTO;

import java.util.List;

/**
 * Interfaz DAO para la consulta de los registros de la tabla controlLiquidos.
 */
public interface AdministracionLiquidosDAO {

	/**
	 * Returns the fluid-control history rows matching the filters in consulta for the given
	 * idPanel.
	 */
	public List<AdminLiquidosDTO> listarHistoriaClinicaHistorico(AdminLiquidosDTO consulta, int idPanel);
}
