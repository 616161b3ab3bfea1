/*
 * Single lookup of ListaTurnosDTO entries by a primitive int id.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;

import java.util.List;

public interface TurnosDAO {

	List<ListaTurnosDTO>lisitarturnos(int id);
	
}
