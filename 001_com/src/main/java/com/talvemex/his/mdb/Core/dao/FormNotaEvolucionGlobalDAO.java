/*
 * Declares one call that takes a progress-note DTO and returns a DTO of the same type.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;

public interface FormNotaEvolucionGlobalDAO {

	public FormNotaEvolucionGlobalDTO extraerDatos(FormNotaEvolucionGlobalDTO FormNE);
}
