/*
 * Runs whatever SQL the caller passes, inserting the string argument as-is through ${QRY} as the
 * whole statement. obtenerAdmAlertaRolId returns null when no row comes back and fails if MyBatis
 * gets more than one. listarAdmAlertaRolRolId maps each row's single column to an Integer, and the
 * insert and update return affected-row counts.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.AdmAlertaRolDTO;
import com.talvemex.his.mdb.dto.AdmAlertasDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface AdminAlertasPacienteDAOMyBatisAdmin {
	
	@Select(value = "${QRY}")
	public List<AdmAlertasDTO> listarAdmAlertas(String qry);
	
	@Select(value = "${QRY}")
	public List<AdmAlertaRolDTO> listarAdmAlertaRol(String qry);

	@Select(value = "${QRY}")
	public List<Integer> listarAdmAlertaRolRolId(String qry);
	
	@Select(value = "${QRY}")
	public Integer obtenerAdmAlertaRolId(String qry);

	@Insert(value = "${QRY}")
	public Integer guardarEntidad(String qry);
	
	@Update(value = "${QRY}")
	public Integer actualizarEntidad(String qry);

}
