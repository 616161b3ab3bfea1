/*
 * Declares four reads over UnidadEnfermeriaDTO records: a full list, an active-only list, a list
 * filtered by a UnidadMedicaDTO, and a single lookup from a request DTO.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.util.List;

public interface EstructuraDAO {

	public List<UnidadEnfermeriaDTO> listaUnidadEnfermerias();
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasActivas();
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasByUnidadMedicaID(UnidadMedicaDTO unidadMedica);
	public UnidadEnfermeriaDTO obtenUnidadEnfermeriaById(UnidadEnfermeriaDTO request);
}
