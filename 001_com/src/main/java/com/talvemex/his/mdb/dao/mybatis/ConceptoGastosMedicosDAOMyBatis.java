/*
 * MyBatis mapper with one query, which reads the active medical-expense concepts of a hospital
 * aliased to ConceptoGastosMedicosDTO property names.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface ConceptoGastosMedicosDAOMyBatis{

	/**
	 * Only rows with ESTATUS 1 are returned. A null hospitalId makes the equality unknown in SQL,
	 * so the list comes back empty.
	 */
	@Select("SELECT \n" + 
			"	conceptoGastosMedicos.CONCEPTO_GASTOS_MEDICOS_ID AS conceptoGastosMedicosId, \n" + 
			"	conceptoGastosMedicos.CLAVE AS clave, \n" + 
			"	conceptoGastosMedicos.NOMBRE AS nombre, \n" + 
			"	conceptoGastosMedicos.DESCRIPCION AS descripcion, \n" + 
			"	conceptoGastosMedicos.HOSPITAL_ID AS hospitalId, \n" + 
			"	conceptoGastosMedicos.ESTATUS AS estatus\n" + 
			"FROM\n" + 
			"	core_conceptos_gastos_medicos conceptoGastosMedicos\n" + 
			"WHERE\n" + 
			"	conceptoGastosMedicos.HOSPITAL_ID = #{hospitalId}\n" + 
			"	AND conceptoGastosMedicos.ESTATUS = 1")
	List<ConceptoGastosMedicosDTO> obtenerConceptosActivos(Integer hospitalId);
	
}
