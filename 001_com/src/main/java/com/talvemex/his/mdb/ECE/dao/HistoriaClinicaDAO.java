package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.CoreToxicologiaDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosToxicidadDTO;
import com.talvemex.his.mdb.ECE.dto.HistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dto.NomCatCifDTO;

import java.util.List;

/**
 * Interfaz DAO para la consulta de los registros de la tabla historiaClinica.
 * Esta interfaz se encarga  del acceso a datos de la tablas de historia clinica, diagnostico toxicologico,
 * diagnosticos etiológicos discapacidad
 */
public interface HistoriaClinicaDAO {
	
	public List<HistoriaClinicaDTO> listarHistoriaClinica(HistoriaClinicaDTO consulta, int idPanel);
	
 	/**
 	 * The plain search and the ByClave variant take the same DTO and differ only in the lookup.
 	 */
 	public List<CoreToxicologiaDTO> buscarDiagnosticoToxicologico(HistoriaClinicaDTO consulta);

	public List<CoreToxicologiaDTO> buscarDiagnosticoToxicologicoByClave(HistoriaClinicaDTO consulta);

	/**
	 * Disability diagnoses come from the CIF catalogue.
	 */
	public List<NomCatCifDTO> buscarDiagnosticoDiscapacidad(HistoriaClinicaDTO consulta);

	public List<NomCatCifDTO> buscarDiagnosticoDiscapacidadByClave(HistoriaClinicaDTO consulta);
	
	/**
	 * Returns the historia clinica id of an event as a boxed Integer.
	 */
	public Integer obtenerHistoriaClinica(int idEvento);
	
	/**
	 * Needs both the event id and the historia clinica id.
	 */
	public List<FormatosToxicidadDTO> obtenerHistoriaClinicaIds(int idEvento, int idHistoriaClinica);

}
