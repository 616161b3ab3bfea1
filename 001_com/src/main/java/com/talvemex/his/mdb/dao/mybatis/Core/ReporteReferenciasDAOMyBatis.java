/*
 * Runs a complete SQL statement passed in as where and substituted raw through ${sql}, mapping
 * each row onto ReporteReferenciasDTO.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.CEX.dto.ReporteReferenciasDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ReporteReferenciasDAOMyBatis {

    @Select("${sql}")
    public List<ReporteReferenciasDTO> obtenerReferencias(String where) throws Exception;
}
