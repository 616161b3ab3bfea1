package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;

/**
 * Lookup by id only, but the id travels inside a module DTO rather than as a bare value.
 */
public interface AdmMenuDAO {

	/**
	 * Obtiene un modulo de su identificador.
	 * @param modulo	Identificador del modulo buscado.
	 * @return			Objeto modulo encontrado en base a su ID
	 */
	public AdmModuloDTO obtenModulo(AdmModuloDTO modulo);


}
