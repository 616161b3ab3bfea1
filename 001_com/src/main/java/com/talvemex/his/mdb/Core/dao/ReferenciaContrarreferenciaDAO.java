/*
 * Declares saves for references, counter-references and ambulance transfers, each returning an
 * int, plus a lookup of full names by record number.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.ReferenciaContrarreferenciaDTO;
import com.talvemex.his.mdb.Core.dto.TrasladoAmbulanciaDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;

import java.util.List;

public interface ReferenciaContrarreferenciaDAO {
	public int guardarCoreReferencia(ReferenciaContrarreferenciaDTO referenciaContrarreferenciaDTO);
	public int guardarCoreContrarreferencia(ReferenciaContrarreferenciaDTO referenciaContrarreferenciadTO);
	public int guardarTrasladoAmbulancia(TrasladoAmbulanciaDTO trasladoAmbulanciaDTO);
	
	/**
	 * Takes and returns NombreCompletoDTO, so the search criteria and the results share one type.
	 */
	public List<NombreCompletoDTO> obtenerNombreNoExpediente(NombreCompletoDTO nombreCompletoDTO);
}
