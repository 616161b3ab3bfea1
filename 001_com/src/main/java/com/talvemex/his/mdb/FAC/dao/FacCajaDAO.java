/*
 * Declares lookups for the open session of a cash register, found either from the register or from
 * a staff id, and for the transactions recorded in a given session.
 */
package com.talvemex.his.mdb.FAC.dao;

import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;

import java.util.List;

public interface FacCajaDAO {

    public FacCajaAperturaCierreDTO obtenerCajaAbierta(CajaDTO caja);
    public FacCajaAperturaCierreDTO obtenerCajaAbiertaByPersonal(Integer personalId);
    public List<FacCajaTransaccionDTO> obtenerTransaccionesCaja(FacCajaAperturaCierreDTO caja);
}
