/*
 * Declares two lookups: one maps a search SicControlDTO to a result, the other returns an int.
 */
package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.SicControlDTO;

public interface SicControlDAO {

    public SicControlDTO obtenerSicControl(SicControlDTO search);
    public int obtenerPacDiagnosticoCronicoConfirmados(Integer pacienteId);

}
