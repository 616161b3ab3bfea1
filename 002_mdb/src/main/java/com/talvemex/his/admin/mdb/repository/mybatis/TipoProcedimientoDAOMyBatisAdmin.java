/*
 * Runs SQL statements built entirely by the caller. Each method puts its String argument into the
 * statement text through ${QRY}, which MyBatis substitutes as text rather than binding as a
 * parameter. Select methods map rows by column label onto the returned type, and the insert,
 * update and delete methods return affected row counts.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface TipoProcedimientoDAOMyBatisAdmin {

    @Select("${QRY}")
    Integer obtenerId(String qry);

    @Select("${QRY}")
    List<TipoProcedimientoCie9DTO> obtenerListTipoProcedimientoCie9DTO(String qry);

    @Select("${QRY}")
    List<Integer> obtenerListId(String qry);

    @Select("${QRY}")
    List<TipoProcPrestacionDTO> listarTipoProcPrestacionn(String qry);

    @Select("${QRY}")
    List<BqrTipoProcedimientoDTO> obtenerListTipoProcedimiento(String qry);

    @Insert("${QRY}")
    Integer guardarEntidad(String qry);

    @Update("${QRY}")
    Integer actualizarEntidad(String qry);

    @Delete("${QRY}")
    Integer eliminarEntidad(String qry);

}
