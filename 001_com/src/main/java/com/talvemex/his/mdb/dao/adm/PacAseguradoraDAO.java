/*
 * Declares data access for a patient's insurer records. Lookups by patient, event or insurer id
 * return PacAseguradoraDTO, PacConvenioAseguradoraDTO or CatCoaseguroDTO, and two writes take a
 * DTO and return a number.
 */
package com.talvemex.his.mdb.dao.adm;

import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.CatCoaseguroDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;

import java.util.List;

public interface PacAseguradoraDAO {
	List<PacAseguradoraDTO> obtenerAseguradoraXPaciente(Integer idPaciente,Integer idEvento);
	PacConvenioAseguradoraDTO obtenerConvenioDefaultAseguradoraParticularMyBatis(int idAseguradora);
	PacConvenioAseguradoraDTO obtenerConvenioDefaultAseguradoraParticularWOFMybatis(int idAseguradora );

	// obtenemos todos los convenios default de una aseguradora
	List<PacConvenioAseguradoraDTO>obtenerConvenioDefaultAseguradoraParticularWOFMybatisList(int idAseguradora);
	int guardarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradora);
	CatCoaseguroDTO obtenerCatCoaseguroDefaultMyBatis();
	/**
	 * The event id is passed apart from the agreement DTO, so the agreement object does not have
	 * to carry it.
	 */
	Integer registrarAsegParticular(PacConvenioAseguradoraDTO convenioParticular,Integer idEvento);
}
