/*
 * Two MyBatis methods, each running the caller-supplied SQL from the query string and mapping
 * every row to RavlDTO.
 */
package com.talvemex.his.mdb.dao.mybatis.FRAVL;

import com.talvemex.his.mdb.FRAVL.dto.RavlDTO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface RavlDAOMyBatis {

	@Select("${query}")
	List<RavlDTO> listarHistorico(String query);

	@Select("${query}")
	List<RavlDTO> listarHistoricoFull(String query);
}
