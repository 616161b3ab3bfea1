/*
 * MyBatis mapper that lists the medical-expense concepts a hospital has active, filling each
 * ConceptoGastosMedicosDTO from the aliased columns.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.ConceptoGastosMedicosDTO;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Select;

public interface EventoAseguradoraConceptoDAOMybatis {
	
	/**
	 * Only hospitalId is read from the argument, as a bean property, and the other fields of
	 * EventoAseguradoraConceptoDTO play no part. Rows whose ESTATUS is not 1 are left out, and a
	 * hospital with no matches gets an empty list.
	 */
	@Select("SELECT "
			+ "  conceptoGastosMedicos.CONCEPTO_GASTOS_MEDICOS_ID AS conceptoGastosMedicosId, "
			+ "  conceptoGastosMedicos.CLAVE AS clave, "
			+ "  conceptoGastosMedicos.NOMBRE AS nombre, "
			+ "  conceptoGastosMedicos.DESCRIPCION AS descripcion, "
			+ "  conceptoGastosMedicos.HOSPITAL_ID AS hospitalId, "
			+ "  conceptoGastosMedicos.ESTATUS AS estatus "
			+ "FROM "
			+ " core_conceptos_gastos_medicos conceptoGastosMedicos "
			+ "WHERE "
			+ " conceptoGastosMedicos.HOSPITAL_ID = #{hospitalId} "
			+ " AND conceptoGastosMedicos.ESTATUS = 1 ")
	List<ConceptoGastosMedicosDTO> obtenerConceptosActivos(EventoAseguradoraConceptoDTO eventoAseguradoraConcepto);
}
