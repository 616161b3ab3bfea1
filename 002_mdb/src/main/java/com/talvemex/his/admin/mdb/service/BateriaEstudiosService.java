/*
 * Declares operations that nearly all take a CorePruebaAnalitosDTO, plus a batch variant taking a
 * list of them and single lookups keyed by a CatBateriaEstudiosDTO, an Integer or a
 * NomProductoPrestacionDTO. None declares a checked exception, and none depends on another being
 * called first.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.admin.mdb.RespuestaGenerica;
import com.talvemex.his.admin.mdb.repositoryImpl.CatBateriaEstudiosDTO;
import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

/**
 * This interface uses com.talvemex.his.admin.mdb.RespuestaGenerica, not the com.talvemex.his.mdb.dto type
 * used by most services here. The two are distinct types.
 */
public interface BateriaEstudiosService {

	public RespuestaGenerica obtenerCataBateriaEstudios();

	/**
	 * CatBateriaEstudiosDTO is imported from the repositoryImpl package, not from a dto package
	 * like the other parameter types.
	 */
	public RespuestaGenerica obtenerCatalogoPruebasByBateria(CatBateriaEstudiosDTO catBateriaEstudiosDTO);

	public RespuestaGenerica obtenerPruebaAnalitosByHospital(CorePruebaAnalitosDTO corePruebaAnalitosDTO);
	
	/**
	 * The id is a boxed Integer, so null can be passed; how that is handled is up to the
	 * implementation.
	 */
	public RespuestaGenerica obtenPrestacionLaboratorio(Integer id);
	
	public RespuestaGenerica obtenerProducto(NomProductoPrestacionDTO nomProductoPrestacionDTO);
    
	public RespuestaGenerica agregarBateriaPrestacion(CorePruebaAnalitosDTO corePruebaAnalitosDTO);
	
	public RespuestaGenerica obtenerPrestacionBateria(CorePruebaAnalitosDTO corePruebaAnalitosDTO);
	
	public RespuestaGenerica obtenerPruebaAnalitosActivos(CorePruebaAnalitosDTO corePruebaAnalitosDTO);

    public RespuestaGenerica agregarPruebaAnalito(CorePruebaAnalitosDTO corePruebaAnalitosDTO);
	
	/**
	 * One response comes back for the whole list, so a caller cannot tell from the signature which
	 * items succeeded; behaviour on an empty list is left to the implementation.
	 */
	public RespuestaGenerica agregarListaPruebaAnalitos(List<CorePruebaAnalitosDTO> listaLaboratorios);
	
	public RespuestaGenerica editarPruebaAnalito(CorePruebaAnalitosDTO corePruebaAnalitosDTO);
	
	public RespuestaGenerica eliminarPrueba(CorePruebaAnalitosDTO corePruebaAnalitosDTO);

}
