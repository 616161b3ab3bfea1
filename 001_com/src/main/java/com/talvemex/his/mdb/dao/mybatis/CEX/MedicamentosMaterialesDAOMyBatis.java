/*
 * Reads prescription catalogs, covering service classes, benefits, products, generics, dosing
 * patterns, pharmaceutical forms, presentations, therapeutic groups, routes and dose units. It
 * also saves, changes and deletes medication and material rows. Each method executes the caller's
 * full SQL string through ${QRY}, and only the declared return type shapes the result. List
 * methods return every row, single-object methods map one row, and listarPrestacionesOxigeno
 * returns raw column maps.
 */
package com.talvemex.his.mdb.dao.mybatis.CEX;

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
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface MedicamentosMaterialesDAOMyBatis {

	@Select(value = "${QRY}")
	public abstract List<CatClasePrestacionDTO> obtenerCatClasePrestacion(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CatPrestaciones1DTO> obtenerCatPrestaciones1(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<NomProductoPrestacionDTO> obtenerNomProductoPrestacion(String QRY);

	/**
	 * Declared with the same return type as obtenerNomPrductoPrestacion below; since both run
	 * whatever string arrives, they differ only in the query their callers build.
	 */
	@Select(value = "${QRY}")
	public abstract NomProductoPrestacionDTO obtenerNomProductoPrestacionById(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<GenericosDTO> busquedaCexGenericos(String QRY);
	
	@Select(value = "${QRY}")
	public abstract List<CorePautaDTO> obtenerCorePauta(String QRY);
	
	/**
	 * Maps into the Core package's CexMedicamentosMaterialesDTO, while the list method further
	 * down maps into the CEX package's MedicamentosMaterialesDTO, so the properties filled depend
	 * on which type the called method declares.
	 */
	@Select(value = "${QRY}")
	public abstract CexMedicamentosMaterialesDTO obtenerCexMedicamentosMateriales(String QRY);
	
	@Select(value = "${QRY}")
	public abstract CorePautaDTO obtenerCorePautaEntidad(String QRY);
	
	@Select(value = "${QRY}")
	public abstract NomProductoPrestacionDTO obtenerNomPrductoPrestacion(String QRY);

	/**
	 * Each single-catalog lookup here returns null when no row matches and raises
	 * TooManyResultsException when more than one does.
	 */
	@Select(value = "${QRY}")
	public abstract GenericosDTO obtenerCexGenericos(String QRY);
	
	@Select(value = "${QRY}")
	public abstract CatFormaFarmaceuticaDTO obtenerCatFormaFarmaceutica(String QRY);
	
	@Select(value = "${QRY}")
	public abstract CatMedicamentoPresentacionesDTO obtenerCatMedicamentoPresentaciones(String QRY);
	
	@Select(value = "${QRY}")
	public abstract CatGrupoTerapeuticoDTO obtenerCatGrupoTerapeutico(String QRY);
	
	@Select(value = "${QRY}")
	public abstract CatViaAdministracionDTO obtenerCatViaAdministracion(String QRY);
	
	@Select(value = "${QRY}")
	public abstract CatUnidadMedidaDosisDTO obtenerCatUnidadMedidaDosis(String QRY);

	/**
	 * The write methods return affected row counts; they read back no generated id.
	 */
	@Insert(value = "${QRY}")
	public abstract int guardarMaterialesMedicamentos(String QRY);

	@Delete(value = "${QRY}")
	public abstract int eliminarMaterialesMedicamentos(String QRY);

	@Update(value = "${QRY}")
	public abstract int modificarMaterialesMedicamentos(String QRY);

	@Select(value = "${QRY}")
	public abstract List<MedicamentosMaterialesDTO> obtenerMedicamentosMateriales(String QRY);
	
	/**
	 * Rows come back as Maps keyed by the query's column labels, so consumers depend on the
	 * aliases the caller writes.
	 */
	@Select(value = "${QRY}")
	public abstract List<Map> listarPrestacionesOxigeno(String QRY);

	@Select(value = "${QRY}")
	public abstract HospitalDTO obtenerHospitalId(String QRY);
	
}
