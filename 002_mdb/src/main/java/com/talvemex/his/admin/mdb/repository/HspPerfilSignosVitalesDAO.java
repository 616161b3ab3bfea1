/*
 * Lists HspSignosVitalesDTO entries for a primitive int hospital id, which cannot be null.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.HSP.dto.HspSignosVitalesDTO;

import java.util.List;

public interface HspPerfilSignosVitalesDAO {

	List<HspSignosVitalesDTO>listaSignosVitales(int idHospital);
}
