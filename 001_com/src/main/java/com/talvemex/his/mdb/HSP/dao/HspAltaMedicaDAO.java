/*
 * Declares lookups of an HspIngresoDTO and HspAltaMedicaDTO by ids, plus cancelling takes for a
 * medical discharge.
 */
package com.talvemex.his.mdb.HSP.dao;

import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;

public interface HspAltaMedicaDAO {

	HspIngresoDTO obtenerHspIngresoByAltaMedicaMybatis(int altaMedicaId);

	HspIngresoDTO obtenerrHspIngresoByIdMyBatis(int ingresoId);

	HspAltaMedicaDTO obtenerAltaMedicaQRY(Integer altaMedicaId);

	int anularTomas(HspAltaMedicaDTO altaMedicaDTO);

}
