/*
 * Queries a patient event's services, the product/service catalog and the cancellation-reason
 * catalog. Reads take a DTO as criteria and return lists of that DTO type. The reason catalog is
 * the only lookup with no criteria.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.CatMotivoAnulacionPrestDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.List;

public interface PacEventoPrestacionDAO {

	public List<PacEventoPrestacionDTO> obtenerEventoPrestacion(PacEventoPrestacionDTO eventoPrestacion);
	
	/**
	 * Same signature as obtenerProductoPrestacion below, so callers choose between them by name
	 * only.
	 */
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion1(NomProductoPrestacionDTO producto);
	
	/**
	 * Obtener Productos y Prestaciones
	 * @param producto
	 * @return
	 */
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion(NomProductoPrestacionDTO producto);
	
	/**
	 * Obtener lista de motvos de cancelacion de la prestacion
	 * @return
	 */
	public List<CatMotivoAnulacionPrestDTO> obtenerCatMotivoAnulacionPrest();
	
	/**
	 * Same description lookups as in CatPrestaciones2DAO, declared again for patient-event code.
	 */
	public List<NomProductoPrestacionDTO> obtenMMDescripcion(NomProductoPrestacionDTO producto);
	
	public List<NomProductoPrestacionDTO> obtenPPDescripcion(NomProductoPrestacionDTO producto);
	
	/**
	 * Same input and output as obtenerEventoPrestacion, exposed as a separate query.
	 */
	public List<PacEventoPrestacionDTO> listaEventoPrestacionHSPURG(PacEventoPrestacionDTO eventoPrestacion);

	
	
}
