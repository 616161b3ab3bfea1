/*
 * Declares the reads behind medication administration: event rows found by a catalog option or by
 * event id, then medication, solution and oxygen take rows for one event under the same option,
 * and a typed history filtered by panel id. Untyped results come back as column-keyed maps.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.AdminMedicamentoDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.List;
import java.util.Map;

/**
 * Interfaz DAO para la consulta de los registros de la tabla administracionMedicamentos.
 */
public interface AdministracionMedicamentosDAO {

	public List<Map<String, Object>> obtenerEvento(OpcionCatalogoComunDTO consulta);
	
	public List<Map<String, Object>> obtenerEventoAM(int idEvento);
	
	public List<Map<String, Object>> TomasMedicamentos(OpcionCatalogoComunDTO dto, int idEvento);
	
	public List<Map<String, Object>> TomasSoluciones(OpcionCatalogoComunDTO dto, int idEvento);
	
	public List<Map<String, Object>> TomasOxigeno(OpcionCatalogoComunDTO dto, int idEvento);
	
	public List<AdminMedicamentoDTO> listarHistoriaClinicaHistorico(AdminMedicamentoDTO consulta, int idPanel);
}
