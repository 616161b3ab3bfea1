package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;

import java.util.List;

/**
 * The two ListaEquiposActivos overloads differ only by servId, which also narrows the active teams
 * of the hospital to that service.
 */
public interface EquipoDAO {
    /**
     * Obtiene un equipo por el EquipoId
     * @param equipoId
     * @return
     */
    public AdmEquipoDTO ObtenerEquipoId(final Integer equipoId);

    /**
     * Obtiene la lista de equipos activos asociados a un hospital
     * @param hospitalid
     * @param string
     * @return
     */
    public List<EquipoDTO> ListaEquiposActivos(final Integer hospitalid, final String string);


    /**
     * Obtiene la lista de equipos activos asociados a un hospital y un servicioId
     * @param hospitalid
     * @param string
     * @param servId
     * @return
     */
    public List<EquipoDTO> ListaEquiposActivos(final Integer hospitalid, final String string, Integer  servId);


    /**
     * Elimina un equipo
     * @param admEquipo
     * @return
     */
    public int eliminarEquipo(EquipoDTO admEquipo);

    /**
     * Activa un equipo
     * @param admEquipo
     * @return
     */
    public int activarEquipo(EquipoDTO admEquipo);

}
