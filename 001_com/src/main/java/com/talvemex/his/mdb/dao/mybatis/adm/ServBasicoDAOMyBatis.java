/*
 * Manages the basic-services catalogue adm_cat_serv_basico, in which each entry is tied to one
 * hospital through hospital_id. Estatus and the default flag (valor_default, carried in
 * indicaDefault) each have their own update, separate from the general field update.
 * eliminarServBasico removes the row outright instead of changing estatus. The hospital reads
 * return either all services or only those with estatus 1.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ServBasicoDAOMyBatis {

	
	/**
	 * Maps estatus to the property estatus, while the hospital list queries fill status instead.
	 * So a DTO from this lookup carries its state in a different property from the list results.
	 * Returns null when no row matches.
	 */
	@Select(value = " SELECT "
					+" serv_basico_id as servBasicoId, "
					+" clave, "
					+" nombre, "
					+" descripcion, "
					+" valor_default as indicaDefault, "
					+" estatus, "
					+" fecha_registro as fechaRegistro, "
					+" usuario_registro as usuarioCve, "
					+" hospital_id as hospitalId, "
					+" medico "
					+" FROM adm_cat_serv_basico "
					+" WHERE serv_basico_id = #{id} "
					+" ")
	public ServBasicoDTO obtenerServBasicosId(Integer id);
	

	
	/**
	 * Only the services of the hospital with estatus 1.
	 */
	@Select(value = " select acsb.SERV_BASICO_ID as servBasicoId, acsb.NOMBRE as nombre, acsb.DESCRIPCION as descripcion, "
					+" acsb.CLAVE as clave, acsb.ESTATUS as status, acsb.USUARIO_REGISTRO as usuarioCve, acsb.FECHA_REGISTRO as fechaRegistro, "
					+" ah.HOSPITAL_ID as hospitalId "
					+" from adm_cat_serv_basico acsb "
					+" inner join adm_hospital ah on acsb.HOSPITAL_ID=ah.HOSPITAL_ID "
					+" where ah.HOSPITAL_ID = #{hospitalId} and acsb.ESTATUS = 1 "
					+"")
	public List<ServBasicoDTO> obtenerServBasicaActivas(Integer hospitalId);

	
	/**
	 * Selects the same columns as the active-only query but without the estatus filter, so
	 * inactive services are included. No ORDER BY is given.
	 */
	@Select(value = " select acsb.SERV_BASICO_ID as servBasicoId, acsb.NOMBRE as nombre, acsb.DESCRIPCION as descripcion, "
					+" acsb.CLAVE as clave, acsb.ESTATUS as status, acsb.USUARIO_REGISTRO as usuarioCve,  acsb.FECHA_REGISTRO as fechaRegistro, "
					+" ah.HOSPITAL_ID as hospitalId "
					+" from adm_cat_serv_basico acsb "
					+" inner join adm_hospital ah on acsb.HOSPITAL_ID=ah.HOSPITAL_ID "
					+" where ah.HOSPITAL_ID = #{hospitalId} "
					+" ")
	public List<ServBasicoDTO> obtenerServBasico(Integer hospitalId);

	
	
	/**
	 * Reads only hospitalId from the HospitalDTO. Returns every service of that hospital, active
	 * or not, including medico and the default flag, sorted by name ascending.
	 */
	@Select(value ="SELECT "
				+"   acsb.SERV_BASICO_ID as servBasicoId, "
				+"   acsb.NOMBRE as nombre, "
				+"   acsb.DESCRIPCION as descripcion, "
				+"   acsb.CLAVE as clave, "
				+"   acsb.ESTATUS as status, "
				+"   acsb.USUARIO_REGISTRO as usuarioCve, "
				+"   acsb.MEDICO as medico, "
				+"   acsb.FECHA_REGISTRO as fechaRegistro, "
				+"   acsb.VALOR_DEFAULT as indicaDefault, "
				+"   ah.HOSPITAL_ID as hospitalId "
				+"FROM "
				+"   adm_cat_serv_basico acsb "
				+"   INNER JOIN adm_hospital ah ON acsb.HOSPITAL_ID = ah.HOSPITAL_ID "
				+"WHERE "
				+"   ah.HOSPITAL_ID = #{hospitalId} "
				+"ORDER BY "
				+"   acsb.NOMBRE ASC")
	public List<ServBasicoDTO> obtenerServiciosBasicosHospital(HospitalDTO hospital);
	
	
	/**
	 * Writes indicaDefault to valor_default and status to estatus, and returns the inserted-row
	 * count.
	 */
	@Insert(value=" INSERT INTO adm_cat_serv_basico "+
							" (clave, nombre, descripcion, valor_default, estatus, fecha_registro, usuario_registro, hospital_id, medico) "+
						" VALUES(#{clave}, #{nombre}, #{descripcion}, #{indicaDefault}, #{status}, #{fechaRegistro}, #{usuarioCve}, #{hospitalId}, #{medico}) "+
				" ")
	public Integer guardarServBasico(ServBasicoDTO servBasico);
	
	
	/**
	 * Overwrites fecha_registro and usuario_registro with the DTO's values, and a new hospitalId
	 * moves the entry to another hospital. Estatus and valor_default are untouched.
	 */
	@Update(value= " UPDATE adm_cat_serv_basico "+
									" SET  "+
									" clave = #{clave}, "+
									" nombre = #{nombre}, "+
									" descripcion = #{descripcion}, "+
									" fecha_registro = #{fechaRegistro}, "+
									" usuario_registro = #{usuarioCve}, "+
									" hospital_id = #{hospitalId}, "+
									" medico = #{medico} "+
									" WHERE serv_basico_id = #{servBasicoId} "+
							" ")
	public Integer actualizarServBasico(ServBasicoDTO servBasico);
	
	
	@Update(value="  UPDATE adm_cat_serv_basico "+
									" SET "+
									" estatus = #{status} "+
									" WHERE serv_basico_id = #{servBasicoId} "+
				" ")
	public Integer activarDesactivarServBasico(ServBasicoDTO servBasico);
	
	
	/**
	 * Changes valor_default on the matching row only; other rows of the same hospital keep their
	 * values.
	 */
	@Update(value="  UPDATE adm_cat_serv_basico "+
									" SET  "+
									" valor_default = #{indicaDefault} "+
									" WHERE serv_basico_id = #{servBasicoId} "+
			" ")
	public Integer defaultServBasico(ServBasicoDTO servBasico);
	
	
	/**
	 * Physically deletes the row by servBasicoId, whereas activarDesactivarServBasico only changes
	 * its status.
	 */
	@Delete( " DELETE FROM adm_cat_serv_basico "+
									" WHERE serv_basico_id = #{servBasicoId} "+
			" ")
	public Integer eliminarServBasico(ServBasicoDTO servBasico);
	
}
