/*
 * Data-access contract for the hospital's catalog of medications and materials. It reads the
 * classification catalogs used to build an item, saves, edits and removes items, and searches them
 * by name or as diluents. A group of single-record lookups by id is kept but deprecated.
 */
package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.CEX.dto.CatUnidadMedidaDosisDTO;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CatClasePrestacionDTO;
import com.talvemex.his.mdb.dto.CatFormaFarmaceuticaDTO;
import com.talvemex.his.mdb.dto.CatGrupoTerapeuticoDTO;
import com.talvemex.his.mdb.dto.CatMedicamentoPresentacionesDTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.CatViaAdministracionDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;
import java.util.Map;

public interface MedicamentosMaterialesDAO {
	
	/**
	 * Permite obtener el catalogo de Clase Prestacion
	 * Retorna objeto Lista CatClasePrestacion
	 */
	
	public List<CatClasePrestacionDTO> obtenerCatClasePrestacion();
	
	/**
	 * Permite obtener el catalogo de Prestaciones Nivel 1
	 * Retorna objeto Lista CatPrestaciones1
	 */
	
	
	public List<CatPrestaciones1DTO> obtenerCatPrestaciones1(CatPrestaciones1DTO obj);
	
	/**
	 * Permite obtener el catalogo de NomProductoPrestacon
	 * Retorna objeto Lista NomProductoPrestacion
	 */
	
	public List<NomProductoPrestacionDTO> obtenerNomProductoPrestacion(NomProductoPrestacionDTO obj);
	
	/**
	 * Permite obtener el catalogo de CexGenericos
	 * Retorna objeto Lista CexGenericos
	 */
	
	public List<GenericosDTO> busquedaCexGenericos(GenericosDTO obj);
	
	/**
	 * Permite obtener lista de Pautas
	 * Retorna objeto Lista CorePauta
	 */
	
	@Deprecated
	public List<CorePautaDTO> obtenerCorePauta(Integer corePauta);
	
	@Deprecated
	public CexMedicamentosMaterialesDTO obtenerCexMedicamentosMateriales(Integer cexMedicamentosMaId);
	
	@Deprecated
	public CorePautaDTO obtenerCorePautaEntidad(Integer corePauta);
	
	/**
	 * The non-deprecated way to read a product prestación by id is
	 * obtenerNomProductoPrestacionById.
	 */
	@Deprecated
	public NomProductoPrestacionDTO obtenerNomPrductoPrestacion(Integer prestacionId);
	
	@Deprecated
	public NomCatTipoPrestacion1DTO obtenerNomCatTipoPrestacion1(Integer grupoId);
	
	@Deprecated
	public GenericosDTO obtenerCexGenericos(Integer genericoId);
	
	@Deprecated
	public CatFormaFarmaceuticaDTO obtenerCatFormaFarmaceutica(Integer formaFarmId);
	
	@Deprecated
	public CatMedicamentoPresentacionesDTO obtenerCatMedicamentoPresentaciones(Integer presentacionId);
	
	@Deprecated
	public CatGrupoTerapeuticoDTO obtenerCatGrupoTerapeutico(Integer grupoTerapId);
	
	@Deprecated
	public CatViaAdministracionDTO obtenerCatViaAdministracion(Integer viaAdministracionId);
	
	@Deprecated
	public CatUnidadMedidaDosisDTO obtenerCatUnidadMedidaDosis(Integer unidadMedidaId);
	
	/**
	 * The write methods return an int and share the same DTO type as the search methods.
	 */
	public int guardarMaterialesMedicamentos(MedicamentosMaterialesDTO obj);
	
	public int eliminarMaterialesMedicamentos(MedicamentosMaterialesDTO obj);
	
	public int modificarMaterialesMedicamentos(MedicamentosMaterialesDTO obj);
	
	/**
	 * Lists items by hospital id only; the three searches that follow take a DTO filter.
	 */
	public List<MedicamentosMaterialesDTO> obtenerMedicamentosMateriales(Integer hospitalId);
	
	public List<MedicamentosMaterialesDTO> buscarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO obj);
	
	/**
	 * A separate query from the name search; it looks up items for use as diluents.
	 */
	public List<MedicamentosMaterialesDTO> buscarMedicamentosMaterialesDiluyente(MedicamentosMaterialesDTO obj);

	public List<MedicamentosMaterialesDTO> listarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO obj);
	
	public NomProductoPrestacionDTO obtenerNomProductoPrestacionById(Integer idProducto);
	
	/**
	 * Returns raw Map rows with no parameter, so the row keys come from the query mapping.
	 */
	public List<Map> listarPrestacionesOxigeno();
	
	/**
	 * Has the same signature as the hospital lookup in CexSignosVitalesTomaDAO.
	 */
	public HospitalDTO obtenerHospitalId(Integer hospitalId);

}
