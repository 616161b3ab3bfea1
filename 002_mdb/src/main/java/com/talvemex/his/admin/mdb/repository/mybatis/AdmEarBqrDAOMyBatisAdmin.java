/*
 * Binds each method to a statement whose entire SQL is the string argument, inserted as-is through
 * the ${QRY} placeholder, so callers compose the full query. Selects map rows to the declared
 * return type; insert, update and delete return affected-row counts.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface AdmEarBqrDAOMyBatisAdmin {

	@Select(value = "${QRY}")
	public List<AdmEARBQRDTO> listarEarBqrSala(String qry);

	@Select(value = "${QRY}")
	public List<TipoEarDTO> listarTipoEarBQR(String qry);

	@Select(value = "${QRY}")
	public String obtenerAdmEarBqrNumero(String qry);

	@Insert(value = "${QRY}")
	public Integer guardarEntidad(String qry);

	@Update(value = "${QRY}")
	public Integer actualizarEntidad(String qry);
	@Delete(value = "${QRY}")
	public Integer eliminarEntidad(String qry);

}
