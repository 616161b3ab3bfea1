/*
 * Declares read access to cash-box sessions: finding the open opening/closing record for a cash
 * box or a staff member, then listing the transactions of that record.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;

import java.util.List;

public interface FacCajaDAO {


    FacCajaAperturaCierreDTO obtenerCajaAbierta(final CajaDTO cajaDTO);

    FacCajaAperturaCierreDTO obtenerCajaAbiertaByPersonal(final Integer personalId);

    List<FacCajaTransaccionDTO> obtenerTransaccionesCaja(final FacCajaAperturaCierreDTO cajaAperturaCierreDTO);

}
