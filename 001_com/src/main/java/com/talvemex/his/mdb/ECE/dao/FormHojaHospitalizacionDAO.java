/*
 * Fetches one event's hospitalization-sheet services as a single DTO, selected by sheet id.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.FormHojaHospServiciosDTO;

public interface FormHojaHospitalizacionDAO {
	
	public FormHojaHospServiciosDTO obtenerServicios(Integer eventoId, Integer idHoja);
}
