/*
 * Reads one configuration record and one agenda record and updates an agenda quota, each by
 * running the caller's complete SQL string. The update returns its affected row count as an
 * Integer, which stays null-capable.
 */
package com.talvemex.his.mdb.dao.mybatis.CEX;

import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CoreConfigDTO;

import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ConfiguracionOperativaDAOMyBatis {

	@Select(value = "${QRY}")
	public abstract CoreConfigDTO obtenerConfiguracion(String QRY);
	
	@Select(value = "${QRY}")
	public abstract AdmAgendaDTO obtenerAdmAgendaDTO(String QRY);
	
	@Update(value = "${QRY}")
	public abstract Integer actualizarCupo(String QRY);
}
