/*
 * Lists and looks up active ingredients and generic drugs and adds, edits or removes generics, all
 * with SQL text supplied whole by the caller.
 */
package com.talvemex.his.mdb.dao.mybatis.CEX;

import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.PrincipiosActivosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface GenericosDAOMyBatis {

	@Select(value = "${QRY}")
	public abstract List<PrincipiosActivosDTO> ObtenerListaPrincipiosActivos(String QRY);

	@Select(value = "${QRY}")
	public abstract List<GenericosDTO> ObtenerListaGenericos(String QRY);

	@Select(value = "${QRY}")
	public abstract PrincipiosActivosDTO PrincipiosActivosById(String QRY);

	@Insert(value = "${QRY}")
	public abstract int AltaGenerico(String QRY);

	@Update(value = "${QRY}")
	public abstract int EditarGenerico(String QRY);

	@Update(value = "${QRY}")
	public abstract int EliminarGenerico(String QRY);

}
