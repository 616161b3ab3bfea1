/*
 * Declares thirteen operations, each returning RespuestaGenerica and none declaring a checked
 * exception. Six share MedicamentosMaterialesDTO as their only argument, two take no argument, two
 * take a single Integer, and CatPrestaciones1DTO, NomProductoPrestacionDTO and GenericosDTO are
 * each used by one method.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface MedicamentosMaterialesService {

    public RespuestaGenerica obtenerCatClasePrestacion();

    public RespuestaGenerica obtenerCatPrestaciones1(CatPrestaciones1DTO catPrestaciones1DTO);

    public RespuestaGenerica obtenerNomProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

    public RespuestaGenerica busquedaCexGenericos(GenericosDTO genericosDTO);

    /**
     * Takes catClasePrestacionId as a raw Integer rather than a DTO; obtenerMedicamentosMateriales
     * below likewise takes only the Integer manualPRestacionesId.
     */
    public RespuestaGenerica obtenerCorePauta(Integer catClasePrestacionId);

    /**
     * The save, delete and modify methods use the same DTO type as the search and listing methods
     * further down, so one DTO shape is the input for both writes and searches.
     */
    public RespuestaGenerica guardarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO);

    public RespuestaGenerica eliminarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO);

    public RespuestaGenerica modificarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO);

    public RespuestaGenerica obtenerMedicamentosMateriales(Integer manualPRestacionesId);

    public RespuestaGenerica buscarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO medicamentosMaterialesDTO);

    public RespuestaGenerica buscarMedicamentosMaterialesDiluyente(MedicamentosMaterialesDTO medicamentosMaterialesDTO);

    public RespuestaGenerica listarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO medicamentosMaterialesDTO);

    public RespuestaGenerica listaPrestacionesOxigeno();
}
