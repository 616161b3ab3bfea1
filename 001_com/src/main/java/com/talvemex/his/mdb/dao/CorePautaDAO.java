/*
 * Data access for a dosing schedule ("pauta") and its child records: days, prescriptions and doses
 * ("tomas"). The pauta and its days each have update, save and delete. Prescriptions and doses
 * have only save and delete, so changing one of them means deleting it and saving it again. Each
 * write takes a DTO or, for deletes, a single Integer key, and returns an Integer.
 */
package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;

import java.util.List;

public interface CorePautaDAO {
	/**
	 * Obtiene el detalle de la pauta de acuerdo al id
	 * de la pauta
	 * @param idPauta id de la pauta
	 * @return lista de los detalles de la pauta
	 */
	public List<CorePautaTomaDTO> obtenerTablaCorePautaToma(int idPauta);


    /**
     * Looks up one prescription record using the type set on the given DTO, not a list.
     */
    public abstract CorePautaPrescripcionDTO  obtenerCorePautaPrescripcionByTipo(CorePautaPrescripcionDTO vo);

    /**
     * Despite the name, it is filtered by the given int id and returns every matching pauta row.
     */
    public abstract List<CorePautaDTO> obtenerTodoCorePauta(int id);

    public abstract List<CorePautaPrescripcionDTO> obtenerTablaCorePautaPrescripcionbyid(int id);

    /**
     * The pauta key is a boxed Integer here, unlike the int ids above.
     */
    public abstract CexMedicamentosMaterialesDTO obtenerCexMedicamentosMaterialesByPauta(Integer vo);

    public abstract CorePautaDTO obtenerCorePautaById(Integer id);

    public abstract Integer actualizarCorePauta ( CorePautaDTO vo );

    public abstract Integer guardarCorePauta ( CorePautaDTO vo );

    public abstract Integer eliminarCorePauta ( Integer vo );

    public abstract Integer actualizarCorePautaDias ( CorePautaDiasDTO vo );

    public abstract Integer guardarCorePautaDias ( CorePautaDiasDTO vo );

    public abstract Integer eliminarCorePautaDias ( Integer vo );

    /**
     * The prescription-type catalog is scoped to a hospital.
     */
    public abstract List<CorePautaPrescripcionDTO> obtenerCatTipoPrescripcion(Integer hospitalId);

    public abstract Integer guardarCorePautaPrescripcion ( CorePautaPrescripcionDTO vo );
    public abstract Integer eliminarCorePautaPrescripcion ( Integer vo );

    /**
     * Returns a single Integer for a hospital, not a list of doses.
     */
    public abstract Integer obtenerCorePautaTomaHospitalId(Integer hospitalId);

    public abstract Integer guardarCorePautaToma (CorePautaTomaDTO vo );
    public abstract Integer eliminarCorePautaToma ( Integer vo );
}
