/*
 * Declares operations relating associated payers to patients. These cover saving a new or an
 * existing payer, modifying it, removing the payer–patient relation, and three lookups: by patient
 * id, by payer name and by payer RFC.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.PacDetalleFiscalPagadorAsoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoPacienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PagadorAsociadoService {

	RespuestaGenerica guardarPagadorAsociadoNuevo(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPaciente);

	RespuestaGenerica modificarPagadorAsociado(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPaciente);

	RespuestaGenerica eliminarRelacionPagadorPaciente(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPaciente);

	RespuestaGenerica guardarPagadorAsociadoviejo(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPaciente);

	RespuestaGenerica obtenerPacPagadorAsociadoPacienteByIdpacienrte(PacPagadorAsociadoDTO pacPagadorAsociado);

	RespuestaGenerica obtenerPacPagadorAsociadoPacienteByNombrePagador(PacPagadorAsociadoDTO pacPagadorAsociado);

	/**
	 * The RFC lookup is the only method taking PacDetalleFiscalPagadorAsoDTO. The other two
	 * lookups take PacPagadorAsociadoDTO, and the write operations take
	 * PacPagadorAsociadoPacienteDTO.
	 */
	RespuestaGenerica obtenerPacPagadorAsociadoPacienteByRFCPagador(PacDetalleFiscalPagadorAsoDTO pacDFiscalPagador);

}
