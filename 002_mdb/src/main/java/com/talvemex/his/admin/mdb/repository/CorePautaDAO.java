/*
 * Declares data access for a pauta and its related days, prescriptions and takes. Each of these
 * has its own save and delete, and every delete takes only an Integer id. Writes return an
 * Integer, while reads go by int id, by hospital, or by type through a prescription DTO.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;

import java.util.List;

public interface CorePautaDAO {

    /**
     * Looks up a single prescription by the type carried in the given DTO, unlike the id-based
     * list further down.
     */
    public abstract CorePautaPrescripcionDTO  obtenerCorePautaPrescripcionByTipo(CorePautaPrescripcionDTO vo);

    public abstract List<CorePautaDTO> obtenerTodoCorePauta(int id);

    public abstract List<CorePautaTomaDTO> obtenerTablaCorePautaToma(int id);

    public abstract List<CorePautaPrescripcionDTO> obtenerTablaCorePautaPrescripcionbyid(int id);

    public abstract CexMedicamentosMaterialesDTO obtenerCexMedicamentosMaterialesByPauta(Integer vo);

    public abstract CorePautaDTO obtenerCorePautaById(Integer id);

    public abstract Integer actualizarCorePauta ( CorePautaDTO vo );

    public abstract Integer guardarCorePauta ( CorePautaDTO vo );

    public abstract Integer eliminarCorePauta ( Integer vo );

    public abstract Integer actualizarCorePautaDias ( CorePautaDiasDTO vo );

    public abstract Integer guardarCorePautaDias ( CorePautaDiasDTO vo );

    public abstract Integer eliminarCorePautaDias ( Integer vo );

    public abstract List<CorePautaPrescripcionDTO> obtenerCatTipoPrescripcion(Integer hospitalId);

    public abstract Integer guardarCorePautaPrescripcion ( CorePautaPrescripcionDTO vo );
    public abstract Integer eliminarCorePautaPrescripcion ( Integer vo );

    /**
     * Returns a single Integer for a hospital rather than a list of takes.
     */
    public abstract Integer obtenerCorePautaTomaHospitalId(Integer hospitalId);

    public abstract Integer guardarCorePautaToma (CorePautaTomaDTO vo );
    public abstract Integer eliminarCorePautaToma ( Integer vo );
}
