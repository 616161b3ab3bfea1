/*
 * Declares one query over a list of patient ids, returned in a RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface PacienteService {

	RespuestaGenerica consultarDatosFusionPacientes(List<Integer> pacientes);
}
