/*
 * Declares one lookup returning the DatosFacturacionDTO records for a patient given as
 * PacienteDTO.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.adm.DatosFacturacionDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

import java.util.List;

public interface FacturacionAntDAO {

	public List<DatosFacturacionDTO> listaDatosFacturacion(PacienteDTO request);
}
