/*
 * Declares catalog lookups (class, prestaciones, product prestaciones, generics, core pauta) and
 * save, delete, modify, fetch, search and list operations for medication and material records.
 * Each lookup takes the DTO type of the catalog it queries, while record operations use
 * MedicamentosMaterialesDTO. All methods return RespuestaGenerica.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface MedicamentosMaterialesService {

	RespuestaGenerica obtenerCatClasePrestacion();

	RespuestaGenerica obtenerCatPrestaciones1(CatPrestaciones1DTO req);

	RespuestaGenerica obtenerNomProductoPrestacion(NomProductoPrestacionDTO req);

	RespuestaGenerica busquedaCexGenericos(GenericosDTO req);

	/**
	 * Takes a bare Integer rather than a DTO, as does obtenerMedicamentosMateriales. The parameter
	 * is named req in both.
	 */
	RespuestaGenerica obtenerCorePauta(Integer req);

	RespuestaGenerica guardarMaterialesMedicamentos(MedicamentosMaterialesDTO req);

	RespuestaGenerica eliminarMaterialesMedicamentos(MedicamentosMaterialesDTO req);

	RespuestaGenerica modificarMaterialesMedicamentos(MedicamentosMaterialesDTO req);

	RespuestaGenerica obtenerMedicamentosMateriales(Integer req);

	RespuestaGenerica buscarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO req);

	/**
	 * The name search and the diluent search share one signature and differ only in name.
	 */
	RespuestaGenerica buscarMedicamentosMaterialesDiluyente(MedicamentosMaterialesDTO req);

	RespuestaGenerica listarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO req);

	/**
	 * Takes no filter arguments.
	 */
	RespuestaGenerica listaPrestacionesOxigeno();

}
