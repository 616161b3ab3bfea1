/*
 * Declares one query listing NombreCompletoDTO professionals matched by a NombreCompletoDTO.
 */
package com.talvemex.his.mdb.HSP.dao;

import com.talvemex.his.mdb.dto.NombreCompletoDTO;

import java.util.List;

public interface HspDatosNacimientoDAO {

	List<NombreCompletoDTO> listarProfesional(NombreCompletoDTO nombreCompleto);

}
