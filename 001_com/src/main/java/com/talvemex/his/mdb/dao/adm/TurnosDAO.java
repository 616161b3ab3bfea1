/*
 * Declares one lookup that returns ListaTurnosDTO entries for a primitive int unit id.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;

import java.util.List;

public interface TurnosDAO {

	List<ListaTurnosDTO> lisitarturnos(int idUnidad);


}
