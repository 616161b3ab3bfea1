/*
 * Runs a complete SQL statement passed in as where and substituted raw through ${sql}, mapping
 * each row onto ReporteHojaURGconsultaDTO.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.CEX.dto.ReporteHojaURGconsultaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ReporteHojaUrgenciasDAOMyBatis {

    @Select("${sql}")
    public List<ReporteHojaURGconsultaDTO> obtenerHojaUrg(String where) throws Exception;
}
