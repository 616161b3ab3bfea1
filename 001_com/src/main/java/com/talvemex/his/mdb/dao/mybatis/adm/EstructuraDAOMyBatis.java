/*
 * Gives MyBatis the SQL for the building, floor, nursing-unit and cost-center tables, and MyBatis
 * binds each annotated method to the statement above it. Select aliases such as estatus as status
 * match DTO property names, so results map onto the DTOs without explicit result maps. Each #{...}
 * placeholder reads either the single argument or a property of the DTO passed in, and writes
 * return the affected-row count. Rows are never deleted here; status updates move them into or out
 * of the lists that filter on estatus = 1.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.CatCentroCostoDTO;
import com.talvemex.his.mdb.dto.adm.CentroCostosDTO;
import com.talvemex.his.mdb.dto.adm.EdificioDTO;
import com.talvemex.his.mdb.dto.adm.PisoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface EstructuraDAOMyBatis {
	
	//Edificio
	@Select(" SELECT "
				+ " edificio_id as edificioId, "
				+ " hospital_id as hospitalId, "
				+ " nombre, "
				+ " estatus as status, "
				+ " fecha_registro as fechaRegistro, "
				+ " usuario_registro as usuarioCve "
			+ " FROM adm_edificio "
			+ "WHERE edificio_id = #{edificioId} " )
	public EdificioDTO obtenerAdmEdificio(Integer edificioId );
	
	/**
	 * Returns only buildings with estatus = 1 for the given hospital. The inner join also drops
	 * any building whose hospital_id has no row in adm_hospital. fechaRegistro is not selected, so
	 * it stays unset on the results.
	 */
	@Select(" select "
			+ " AE.EDIFICIO_ID as edificioId, "
			+ " AE.NOMBRE as nombre, "
			+ " AE.ESTATUS as status, "
			+ " AE.USUARIO_REGISTRO as usuarioCve, "
			+ " AH.HOSPITAL_ID as hospitalId "
			+ " from  adm_edificio AE "
			+ " inner join adm_hospital AH on AE.HOSPITAL_ID=AH.HOSPITAL_ID "
			+ " where AE.ESTATUS = 1 "
			+ " and AH.HOSPITAL_ID = #{hospitalId} ")
	public List<EdificioDTO> obtenerEdificiosActivos(Integer hospitalId);
	
	/**
	 * Uses the same join as obtenerEdificiosActivos but has no status filter, so inactive
	 * buildings are included.
	 */
	@Select("select "
			+ " ae.EDIFICIO_ID as edificioId, "
			+ " ae.NOMBRE as nombre, "
			+ " ae.ESTATUS as status, "
			+ " ae.USUARIO_REGISTRO as usuarioCve, "
			+ " ah.HOSPITAL_ID as hospitalId "
			+ " from adm_edificio ae "
			+ " inner join adm_hospital ah on ae.HOSPITAL_ID=ah.HOSPITAL_ID "
			+ " where ah.HOSPITAL_ID = #{hospitalId} ")
	public List<EdificioDTO> obtenerEdificios(Integer hospitalId);
	
	/**
	 * Returns the number of inserted rows, which is 1 when the insert succeeds.
	 */
	@Insert(
				" INSERT INTO adm_edificio " 
					+ " (hospital_id, nombre, estatus, fecha_registro, usuario_registro)  " 
					+ "VALUES(#{hospitalId}, #{nombre}, #{status}, #{fechaRegistro}, #{usuarioCve}) " )
	public Integer guardarAdmEdificio(EdificioDTO edificio);
	
	/**
	 * Every listed column is overwritten from the DTO, including fecha_registro and
	 * usuario_registro, so the caller must pass the full row and not only the changed fields. A
	 * return of 0 means no building has that edificioId.
	 */
	@Update(
					" UPDATE adm_edificio " 
					+ " SET  " 
					+ " hospital_id = #{hospitalId}, " 
					+ " nombre = #{nombre}, " 
					+ " estatus = #{status}, " 
					+ " fecha_registro = #{fechaRegistro}, " 
					+ " usuario_registro = #{usuarioCve} " 
					+ " WHERE edificio_id = #{edificioId} " )
	public Integer actualizarAdmEdificio(EdificioDTO edificio);
	
	/**
	 * Soft delete and reactivation share this statement, and the status value decides which
	 * happens. Any value other than 1 hides the building from obtenerEdificiosActivos, and the row
	 * stays in the table.
	 */
	@Update(
					" UPDATE adm_edificio " 
					+ " SET  " 
					+ " estatus = #{status} " 
					+ " WHERE edificio_id = #{edificioId} " )
	public Integer eliminarYactivarAdmEdificio(EdificioDTO edificio);
	
	//Piso
	@Select(
				" SELECT " 
					+ " edificio_id as edificioId, " 
					+ " nombre, " 
					+ " estatus as status, " 
					+ " fecha_registro as fechaRegistro, " 
					+ " usuario_registro as usuarioCve, " 
					+ " piso_id as pisoId " 
					+ " FROM adm_piso WHERE piso_id = #{pisoId} " )
	public PisoDTO obtenerAdmPiso(Integer pisoId);
	
	/**
	 * Takes a whole PisoDTO but reads only its edificioId, and returns the floors with estatus = 1
	 * in that building.
	 */
	@Select(" select "  
			+ " ap.PISO_ID as pisoId, "  
			+ " ap.NOMBRE as nombre, "  
			+ " ap.ESTATUS as status, "  
			+ " ap.USUARIO_REGISTRO as usuarioCve, "  
			+ " ad.EDIFICIO_ID as edificioId " 
			+ " from adm_piso ap  " 
			+ " inner join adm_edificio ad on ap.EDIFICIO_ID=ad.EDIFICIO_ID  " 
			+ " where ap.ESTATUS = 1  " 
			+ " and ad.EDIFICIO_ID = #{edificioId}")
	public List<PisoDTO> obtenerPisosActivos(PisoDTO piso);
	
	/**
	 * Same query as obtenerPisosActivos without the status filter, so inactive floors are returned
	 * as well.
	 */
	@Select("select "  
			+ " ap.PISO_ID as pisoId, "  
			+ " ap.NOMBRE as nombre, "  
			+ " ap.ESTATUS as status, "  
			+ " ap.USUARIO_REGISTRO as usuarioCve,  " 
			+ " ae.EDIFICIO_ID as edificioId " 
			+ " from adm_piso ap  " 
			+ " inner join adm_edificio  ae on ap.EDIFICIO_ID= ae.EDIFICIO_ID  " 
			+ " where  ae.EDIFICIO_ID = #{edificioId}")
	public List<PisoDTO> obtenerPisos(PisoDTO piso);
	
	/**
	 * Overwrites every column like the building update does. Passing a different edificioId moves
	 * the floor to another building.
	 */
	@Update(
					" UPDATE adm_piso " 
					+ " SET  " 
					+ " edificio_id = #{edificioId}, " 
					+ " nombre = #{nombre}, " 
					+ " estatus = #{status}, " 
					+ " fecha_registro = #{fechaRegistro}, " 
					+ " usuario_registro = #{usuarioCve} " 
					+ " WHERE piso_id = #{pisoId} " )
	public Integer actualizarAdmPiso(PisoDTO piso);
	
	/**
	 * Returns the number of inserted rows.
	 */
	@Insert(
					" INSERT INTO adm_piso  " 
					+ " (edificio_id, nombre, estatus, fecha_registro, usuario_registro)  " 
					+ "VALUES(#{edificioId}, #{nombre}, #{status}, #{fechaRegistro}, #{usuarioCve}) " )
	public Integer guardarAdmPiso(PisoDTO piso);
	
	/**
	 * Switches only the floor's status. A value other than 1 hides the floor from
	 * obtenerPisosActivos.
	 */
	@Update(
					" UPDATE adm_piso " 
					+ " SET  " 
					+ " estatus = #{status} " 
					+ " WHERE piso_id = #{pisoId} " )
	public Integer eliminarYactivarAdmPiso(PisoDTO piso);
	
	//Unidad enfermeria
	
	@Insert(
					" INSERT INTO adm_unidad_enfermeria " 
					+ " (nombre, descripcion, cve, estatus, fecha_registro, usuario_registro, unidad_medica_id, centro_costo_id) " 
					+ " VALUES(#{nombre}, #{descripcion}, #{cve}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{unidadMedicaId}, #{centroCostoId}) " )
	public Integer guardarAdmUnidadEnfermeria(UnidadEnfermeriaDTO unidadEnfermeria);
	
	/**
	 * Looks up a nursing unit by primary key. With a single simple argument MyBatis binds it
	 * whatever the placeholder is called, so #{admUnidadId} simply receives the Integer.
	 */
	@Select(" SELECT " 
					+ " nombre, "	  
					+ " descripcion, " 
					+ " cve, " 
					+ " estatus as status, " 
					+ " fecha_registro as fechaRegistro, "  
					+ " usuario_registro as usuarioCve, "  
					+ " unidad_medica_id as unidadMedicaId, "  
					+ " unidad_enfermeria_id as unidadEnfermeriaId, " 
					+ " centro_costo_id as centroCostoId " 
					+ " FROM adm_unidad_enfermeria WHERE unidad_enfermeria_id = #{admUnidadId}")
	public UnidadEnfermeriaDTO obtenerAdmUnidadEnfermeria(Integer admUnidadId);
	
	/**
	 * Returns every nursing unit regardless of status, with no filter and no ordering.
	 */
	@Select(" SELECT " 
			+ " nombre, "	  
			+ " descripcion, " 
			+ " cve, " 
			+ " estatus as status, " 
			+ " fecha_registro as fechaRegistro, "  
			+ " usuario_registro as usuarioCve, "  
			+ " unidad_medica_id as unidadMedicaId, "  
			+ " unidad_enfermeria_id as unidadEnfermeriaId, " 
			+ " centro_costo_id as centroCostoId " 
			+ " FROM adm_unidad_enfermeria ")
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermerias();
	
	/**
	 * Returns only the units with estatus = 1 and otherwise matches listaUnidadEnfermerias.
	 */
	@Select(" SELECT " 
			+ " nombre, "	  
			+ " descripcion, " 
			+ " cve, " 
			+ " estatus as status, " 
			+ " fecha_registro as fechaRegistro, "  
			+ " usuario_registro as usuarioCve, "  
			+ " unidad_medica_id as unidadMedicaId, "  
			+ " unidad_enfermeria_id as unidadEnfermeriaId, " 
			+ " centro_costo_id as centroCostoId " 
			+ " FROM adm_unidad_enfermeria " 
			+ " where estatus = 1")
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasActivas();
	
	/**
	 * Can be called directly, and it is also the nested select for
	 * listaUnidadEnfermeriasByUnidadMedicaID, which passes it each unit row's centro_costo_id as
	 * id. Returns null when no cost center has that id.
	 */
	@Select( " SELECT "
					+ " centro.CENTRO_COSTO_ID AS centroCostoId, " 
					+ " centro.HOSPITAL_ID AS hospitalId, " 
					+ " centro.CVE AS cve, " 
					+ " centro.NOMBRE  AS nombre, " 
					+ " centro.DESCRIPCION AS descripcion, " 
					+ " centro.ESTATUS AS estatus, " 
					+ " centro.FECHA_REGISTRO AS fechaRegistro, " 
					+ " centro.USUARIO_REGISTRO AS usuarioRegistro " 
					+ " FROM adm_centro_costo centro WHERE centro.CENTRO_COSTO_ID = #{id}")
	public CentroCostosDTO obtenerCentroCosto(Integer id);
	
	@Select(" SELECT " 
			+ " nombre, "	  
			+ " descripcion, " 
			+ " cve, " 
			+ " estatus as status, " 
			+ " fecha_registro as fechaRegistro, "  
			+ " usuario_registro as usuarioCve, "  
			+ " unidad_medica_id as unidadMedicaId, "  
			+ " unidad_enfermeria_id as unidadEnfermeriaId, " 
			+ " centro_costo_id as centroCostosDTO " 
			+ " FROM adm_unidad_enfermeria " 
			+ " WHERE estatus = 1 "
			+ " and unidad_medica_id = #{unidadMedicaId} ")
	@Results(@Result( 
		      property="centroCostosDTO", 
		      column="centroCostosDTO", 
		      javaType=UnidadMedicaDTO.class, 
		      one=@One(select="obtenerCentroCosto")))
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasByUnidadMedicaID(UnidadMedicaDTO unidadMedica);
	
	/**
	 * Overwrites the whole unit, including its links to a medical unit and a cost center. A return
	 * of 0 means no row has that unidadEnfermeriaId.
	 */
	@Update(
					" UPDATE adm_unidad_enfermeria " 
					+ " SET " 
					+ " nombre = #{nombre}, " 
					+ " descripcion = #{descripcion}, " 
					+ " cve = #{cve}, " 
					+ " estatus = #{status}, " 
					+ " fecha_registro = #{fechaRegistro}, " 
					+ " usuario_registro = #{usuarioCve}, " 
					+ " unidad_medica_id = #{unidadMedicaId}, " 
					+ " centro_costo_id = #{centroCostoId} " 
					+ " WHERE unidad_enfermeria_id = #{unidadEnfermeriaId} " )
	public Integer cambioUnidadEnfermeria(UnidadEnfermeriaDTO unidadEnfermeria);
	
	/**
	 * A status other than 1 removes the unit from listaUnidadEnfermeriasActivas,
	 * listaUnidadEnfermeriasByUnidadMedicaID and listaUnidadEnfermeriaByhospitalId.
	 */
	@Update(
					" UPDATE adm_unidad_enfermeria " 
					+ " SET " 
					+ " estatus = #{status} " 
					+ " WHERE unidad_enfermeria_id = #{unidadEnfermeriaId} " )
	public Integer cambiaEstatusUnidadEnfermeria(UnidadEnfermeriaDTO unidadEnfermeria);
	
	/**
	 * Selects the same columns by the same key as obtenerAdmUnidadEnfermeria, so both return equal
	 * results for a given id.
	 */
	@Select(" SELECT " 
			+ " nombre, "	  
			+ " descripcion, " 
			+ " cve, " 
			+ " estatus as status, " 
			+ " fecha_registro as fechaRegistro, "  
			+ " usuario_registro as usuarioCve, "  
			+ " unidad_medica_id as unidadMedicaId, "  
			+ " unidad_enfermeria_id as unidadEnfermeriaId, " 
			+ " centro_costo_id as centroCostoId " 
			+ " FROM adm_unidad_enfermeria WHERE unidad_enfermeria_id = #{id}")
	public UnidadEnfermeriaDTO obtenUnidadEnfermeriaById(Integer id);
	
	
	/**
	 * Finds each unit's hospital by walking from medical unit to service unit, floor and building.
	 * Every join is inner, so a unit with a broken link anywhere in that chain is left out. Only
	 * hospitalId is read from the argument, only active units are returned, and they are sorted by
	 * name in ascending order.
	 */
	@Select(" select "  
	        + " aue.UNIDAD_ENFERMERIA_ID as unidadEnfermeriaId, "  
			+ " aue.NOMBRE as nombre, "  
			+ " aue.DESCRIPCION as descripcion, "  
			+ " aue.CVE as cve, "  
			+ " aue.ESTATUS as status, "  
			+ " aue.USUARIO_REGISTRO as usuarioCve, "  
			+ " aue.FECHA_REGISTRO as fechaRegistro, "  
			+ " ah.HOSPITAL_ID as hospitalId, "  
			+ " aum.UNIDAD_MEDICA_ID as unidadMedicaId "  
			+ " from adm_unidad_enfermeria aue  "  
			+ " inner join adm_unidad_medica aum on aue.UNIDAD_MEDICA_ID=aum.UNIDAD_MEDICA_ID  "  
			+ " inner join adm_unidad_servicio aus on aum.UNIDAD_SERVICIO_ID=aus.UNIDAD_SERVICIO_ID  "  
			+ " inner join adm_piso ap on aus .PISO_ID=ap.PISO_ID  "  
			+ " inner join adm_edificio ae on ap.EDIFICIO_ID=ae.EDIFICIO_ID  "  
			+ " inner join adm_hospital ah on ae.HOSPITAL_ID=ah.HOSPITAL_ID  "  
			+ " where ah.HOSPITAL_ID = #{hospitalId} "  
			+ " and aue.ESTATUS = 1  "  
			+ " order by  nombre asc")
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriaByhospitalId(UnidadEnfermeriaDTO unidadEnfermeria );
	
	/*** Combo catalogo centro de costos **/
	@Select( " SELECT " 
			+ " centro.CENTRO_COSTO_ID AS centroCostoId, " 
			+ " centro.HOSPITAL_ID AS hospitalId, " 
			+ " centro.CVE AS cve, " 
			+ " centro.NOMBRE  AS nombre, " 
			+ " centro.DESCRIPCION AS descripcion, " 
			+ " centro.ESTATUS AS estatus, " 
			+ " centro.FECHA_REGISTRO AS fechaRegistro, " 
			+ " centro.USUARIO_REGISTRO AS usuarioRegistro " 
			+ " FROM adm_centro_costo centro " 
			+ " WHERE centro.ESTATUS = 1 ")	
	public List<CatCentroCostoDTO> listaCentrosCostoActivos();
}
