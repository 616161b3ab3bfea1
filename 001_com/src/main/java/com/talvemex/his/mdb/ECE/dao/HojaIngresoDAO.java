/*
 * Declares two HojaIngresoDTO list lookups, one taking an int accion and one a history lookup
 * taking an int modo.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.ECE.dto.HojaIngresoDTO;

import java.util.List;

public interface HojaIngresoDAO {

    public List<HojaIngresoDTO> listarHojaIngreso( HojaIngresoDTO hojaIngreso, int accion );
    
    public List<HojaIngresoDTO> listarHojaIngresoHistorico( HojaIngresoDTO  hojaIngreso, int modo);
    
}
