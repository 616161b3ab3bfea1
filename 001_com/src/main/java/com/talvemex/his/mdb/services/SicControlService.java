/*
 * Declares two operations on a SicControlDTO from the Core.dto package. Only insertar declares
 * IOException, which callers must catch or rethrow.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.io.IOException;

public interface SicControlService {

	RespuestaGenerica insertar(SicControlDTO sicControlDTO ) throws IOException;

	RespuestaGenerica consultar(SicControlDTO sicControlDTO );

}
