/*
 * Declares lookups of agenda detail rows by id and hospital or by model, a slot count by model,
 * extension and day, two catalog reads, and adding a slot from a string.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;

import java.util.List;

public interface DetalleDAO {
	
	public DetalleDTO obtenerDetalleIdMyBatis(Integer conts, Integer idHosp);
	public List<DetalleDTO> obtenerDetallexModeloId(Integer idModelo);
	public int obtenerCupos(Integer modelo,Integer extendida,Integer dia);
	public List<DetalleDTO> obtenerDetalleCpl();
	public List<CatDiaFestivoDTO> obtenerDiaFestivo();
	//Agregar Cupo
	public boolean agregarCupo(String cupo);

}
