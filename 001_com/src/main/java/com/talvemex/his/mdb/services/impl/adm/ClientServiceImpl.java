/*
 * Spring service for clients, with every method in a transaction from the class annotation: it
 * lists clients through the MyBatis DAO and deletes a client by its string id.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.mybatis.ClientDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.adm.ClientService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("clientService")
@Transactional
public class ClientServiceImpl implements ClientService {

	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	@Autowired
	private ClientDAOMyBatis clientDAOMyBatis;
	


	@Override
	public RespuestaGenerica listarClient() {
			return new RespuestaGenerica(OK, msjOK, "opciones", clientDAOMyBatis.listarClientHsp());
	}
	
	@Override
	public RespuestaGenerica deleteClient(String id) {
		// Any affected-row count other than 1, including 0 for an unknown id, yields an ERROR
		// response; success returns 1 under exito.
		Integer deleteClient=clientDAOMyBatis.deleteClient(id);
		if (deleteClient!=1)
			return new RespuestaGenerica(ERROR, "Error al eliminar el Client");
		
		return new RespuestaGenerica(OK,msjOK, "exito",1);
	}

}
