/*
 * Spring service that passes its DTO to EventoAseguradoraConceptoDAO.obtenerConceptosActivos and
 * returns the result in a RespuestaGenerica under the key "conceptos". Each call runs in a
 * transaction from the class-level @Transactional.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.Core.services.EventoAseguradoraConceptoService;
import com.talvemex.his.mdb.dao.EventoAseguradoraConceptoDAO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("eventoAseguradoraConceptoService")
@Transactional
public class EventoAseguradoraConceptoServiceImpl implements EventoAseguradoraConceptoService {

	@Autowired
	private EventoAseguradoraConceptoDAO eventoAseguradoraConceptoDAO;

	@Override
	public RespuestaGenerica obtenerEventoAseguradoraConcepto(EventoAseguradoraConceptoDTO puntoAtencionAseguradoraConceptoDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "conceptos",
				eventoAseguradoraConceptoDAO.obtenerConceptosActivos(puntoAtencionAseguradoraConceptoDTO));
	}
}
