/*
 * Declares one query that lists procedure DTOs, using a filter of the same DTO type.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;

import java.util.List;

public interface PacProcedimientoEventoDAO {

    List<PacProcedimientoEventoDTO> obtenerListaProcedimientos(PacProcedimientoEventoDTO filtro);
}
