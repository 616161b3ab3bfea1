/*
 * Groups catalogue lookups for prestación classes, products, generics and core pautas with
 * guardar, eliminar and modificar operations on MedicamentosMaterialesDTO. Most lookups take a DTO
 * of the same type they return. The exceptions are obtenerCorePauta and
 * obtenerMedicamentosMateriales, which take a boxed Integer id, and two reads that take no
 * argument.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CatClasePrestacionDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;
import java.util.Map;

public interface MedicamentosMaterialesDAO {
	
	/**
	 * Takes no argument, so the caller cannot narrow the catalogue it gets back.
	 */
	List<CatClasePrestacionDTO> obtenerCatClasePrestacion();
	
	List<CatPrestaciones1DTO> obtenerCatPrestaciones1(CatPrestaciones1DTO test);
	
	List<NomProductoPrestacionDTO> obtenerNomProductoPrestacion(NomProductoPrestacionDTO test);
	
	List<GenericosDTO> busquedaCexGenericos(GenericosDTO test);
	
	List<CorePautaDTO> obtenerCorePauta(Integer corePautaId);
		
	public int guardarMaterialesMedicamentos(MedicamentosMaterialesDTO messM);
	
	public int eliminarMaterialesMedicamentos(MedicamentosMaterialesDTO medM);
	
	public int modificarMaterialesMedicamentos(MedicamentosMaterialesDTO medM);
	
	public List<MedicamentosMaterialesDTO>obtenerMedicamentosMateriales(Integer id);
	
	public List<MedicamentosMaterialesDTO>buscarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO med);
	
	public List<MedicamentosMaterialesDTO>buscarMedicamentosMaterialesDiluyente(MedicamentosMaterialesDTO med);
	
	public List<MedicamentosMaterialesDTO>listarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO med);
	
	/**
	 * Returns raw Map rows, so keys and value types are unchecked and callers must cast each value
	 * they read.
	 */
	public List<Map>listarPrestacionesOxigeno();

}
