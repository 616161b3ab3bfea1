/*
 * Contract for medication-administration records, shaped like the fluid service but taking
 * AdminMedicamentoDTO, with an extra obtenerListaTomas that takes a catalog option; each method
 * returns a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AdminMedicamentoDTO;
import com.talvemex.his.mdb.ECE.dto.FormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AdministracionMedicamentosService {
	public RespuestaGenerica obtenerListaTomas(OpcionCatalogoComunDTO opcion);
	public RespuestaGenerica listaMedicamentos(AdminMedicamentoDTO adminMedicamento);
	public RespuestaGenerica anularFormAM(FormAdministracionMedicamentosDTO form);
	public RespuestaGenerica registrarMedicamento(AdminMedicamentoDTO adminMedicamento);
	/**
	 * Only validarUsuario, obtenerDoble and listarMedsById declare checked Exception, so callers
	 * of these three must handle it.
	 */
	public RespuestaGenerica validarUsuario(String usuario) throws Exception;
	public RespuestaGenerica obtenerDoble(String dato) throws Exception;
        public RespuestaGenerica listarMedsById(AdminMedicamentoDTO adminMedicamento) throws Exception;
}
