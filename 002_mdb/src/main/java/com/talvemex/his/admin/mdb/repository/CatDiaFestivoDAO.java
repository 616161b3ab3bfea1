/*
 * Reads holidays by date and saves, updates or deletes one, each write returning an Integer.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.CatDiaFestivoDTO;

import java.util.Date;
import java.util.List;

public interface CatDiaFestivoDAO {

	public List<CatDiaFestivoDTO> obtenerFechasbyfecha(Date pfecha);

	public Integer guardardiafestivo(CatDiaFestivoDTO pCatdiafestivo);

	public Integer actualizardiafestivo(CatDiaFestivoDTO pCatdiafestivo);

	public Integer eliminardiafestivo(CatDiaFestivoDTO pCatdiafestivo);
	
}
