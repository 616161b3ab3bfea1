/*
 * Runs one caller-supplied SQL statement, substituted raw from ${sql} through the where argument,
 * and maps every row onto ReporteHojaLesionesDTO.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaLesionesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ReporteHojaLesionessDAOMyBatis {

    @Select("${sql}")
    public List<ReporteHojaLesionesDTO> obtenerHojaLesiones(String where) throws Exception;
}
