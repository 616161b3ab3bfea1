/*
 * Reads the SPSS records registered for one patient, joining pac_spss to pac_paciente so that only
 * records whose patient row exists come back; a patient with none yields an empty list.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.adm.PacSpssDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface PacSpssDAOMyBatis {

	@Select("SELECT\n" + 
			"	pp.id_paciente AS pacienteId,\n" + 
			"	ps.spss_id AS spssId,\n" + 
			"	ps.no_spss AS noSpss,\n" + 
			"	ps.dv_spss AS dvSpss,\n" + 
			"	ps.fecha_registro AS fechaRegistro,\n" + 
			"	ps.usuario_registro AS usuarioRegistra\n" + 
			"FROM \n" + 
			"	pac_spss ps \n" + 
			"INNER JOIN pac_paciente pp ON\n" + 
			"	ps.id_paciente  = pp.id_paciente \n" + 
			"WHERE \n" + 
			"	pp.id_paciente = #{pacienteId}\n")
	List<PacSpssDTO> obtenerSpssXPaciente(Integer pacienteId);

}
