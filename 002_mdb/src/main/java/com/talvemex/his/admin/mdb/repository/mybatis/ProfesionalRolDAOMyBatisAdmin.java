/*
 * Runs a caller-built SQL statement pasted in verbatim through ${sql}, mapping each row to
 * ProfesionalRolDTO.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.adm.ProfesionalRolDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ProfesionalRolDAOMyBatisAdmin {
    @Select("${sql}")
    List<ProfesionalRolDTO> obtenerHospitalesUsuarioActivos(String sql);
}
