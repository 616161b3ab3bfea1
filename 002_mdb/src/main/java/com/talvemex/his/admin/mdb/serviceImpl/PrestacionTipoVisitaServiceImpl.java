/*
 * These read-only queries return PrestacionTipoVisita and product-prestación lists, passing each
 * call straight to a DAO and wrapping the result in an OK RespuestaGenerica with a fixed message.
 * Two data sources are mixed. The repository PrestacionTipoVisitaDAO serves the by-servicio-esp
 * and default product lists. The MyBatis mapper serves the visit-type list, the by-tipo-visita
 * list and the peticion clinica list. No permission gate runs, and the class-level transaction
 * covers every method.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.PrestacionTipoVisitaDAO;
import com.talvemex.his.admin.mdb.service.PrestacionTipoVisitaService;
import com.talvemex.his.mdb.dao.mybatis.PrestacionTipoVisitaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("prestacionTipoVisitaService")
@Transactional
public class PrestacionTipoVisitaServiceImpl implements PrestacionTipoVisitaService {

	@Resource
	private PrestacionTipoVisitaDAO prestacionTipoVisitaDAO;

	@Autowired
	PrestacionTipoVisitaDAOMyBatis prestacionTipoVisitaDAOMyBatis;

	/**
	 * This is the status code and message shared by every response; the status is held as a boxed
	 * Integer here.
	 */
	private Integer OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica obtenerPrestacionTipoVisita(PrestacionTipoVisitaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listPrestVisi", prestacionTipoVisitaDAOMyBatis.obtenerPrestacionTipoVisita(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO dto) {
		// The by-servicio-esp, by-tipo-visita and default queries all answer under the key
		// "lstProdPrest", so a client reads the same key whichever of the three it called.
		return new RespuestaGenerica(OK, msjOK, "lstProdPrest", prestacionTipoVisitaDAO.obtenerProdPrestByServicioEsp(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestByTipoVisita(PrestacionTipoVisitaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "lstProdPrest", prestacionTipoVisitaDAOMyBatis.obtenerProdPrestByTipoVisita(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestDefault(PrestacionTipoVisitaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "lstProdPrest", prestacionTipoVisitaDAO.obtenerProdPrestDefault(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestPeticionClinica(NomProductoPrestacionDTO dto) {
		// The peticion clinica query takes a NomProductoPrestacionDTO instead and answers under
		// its own key "lstProdPrestPC".
		return new RespuestaGenerica(OK, msjOK, "lstProdPrestPC", prestacionTipoVisitaDAOMyBatis.obtenerProdPrestPeticionClinica(dto));
	}
}
