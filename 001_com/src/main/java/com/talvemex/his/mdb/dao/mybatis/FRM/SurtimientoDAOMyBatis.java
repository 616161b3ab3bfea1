package com.talvemex.his.mdb.dao.mybatis.FRM;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface SurtimientoDAOMyBatis {

	@Select("${sql}")
	List<Map<String, Object>> listarTomasUrgencias(PrescripcionesMedicamentoDTO filtro);

	@Select("${sql}")
	public List<Map<String, Object>> listarTomasSurtidasUrgencias(PrescripcionesMedicamentoDTO filtro);

	@Select("${sql}")
	public List<Map<String, Object>> listarSurtimientos(PrescripcionesMedicamentoDTO filtro);

}
