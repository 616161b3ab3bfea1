/*
 * Looks up benefit products for visits and clinical requests. Each method passes its DTO to one of
 * two data objects and wraps the list in a RespuestaGenerica with the OK status. The lookups by
 * service specialty and the default lookup go through the DAO. The lookups by visit type, the
 * visit-type listing and the clinical-request lookup go through the MyBatis object. The
 * class-level @Transactional gives each call a transaction.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.PrestacionTipoVisitaDAO;
import com.talvemex.his.mdb.dao.mybatis.PrestacionTipoVisitaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PrestacionTipoVisitaService;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("prestacionTipoVisitaService")
@Transactional
public class PrestacionTipoVisitaServiceImpl implements PrestacionTipoVisitaService {

	@Resource
	private PrestacionTipoVisitaDAO prestacionTipoVisitaDAO;
	/**
	 * This field has package access, unlike the private DAO above, and serves the three lookups
	 * that run through MyBatis.
	 */
	@Autowired
	PrestacionTipoVisitaDAOMyBatis prestacionTipoVisitaDAOMyBatis;
	
	private Integer OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Override
	public RespuestaGenerica obtenerPrestacionTipoVisita(PrestacionTipoVisitaDTO dto) {
		
		return new RespuestaGenerica(OK, msjOK, "listPrestVisi",
				prestacionTipoVisitaDAOMyBatis.obtenerPrestacionTipoVisita(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestByServicioEsp(PrestacionTipoVisitaDTO dto) {
		
		// This lookup, the visit-type lookup and the default lookup all return their list under
		// "lstProdPrest", so a caller reads the result from the same key whichever one it used.
		return new RespuestaGenerica(OK, msjOK, "lstProdPrest",
				prestacionTipoVisitaDAO.obtenerProdPrestByServicioEsp(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestByTipoVisita(PrestacionTipoVisitaDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "lstProdPrest",
				prestacionTipoVisitaDAOMyBatis.obtenerProdPrestByTipoVisita(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestDefault(PrestacionTipoVisitaDTO dto) {
		
		return new RespuestaGenerica(OK, msjOK, "lstProdPrest",
				prestacionTipoVisitaDAO.obtenerProdPrestDefault(dto));
	}

	@Override
	public RespuestaGenerica obtenerProdPrestPeticionClinica(NomProductoPrestacionDTO npDto) {
		// Clinical-request products use their own key, "lstProdPrestPC", and take a
		// NomProductoPrestacionDTO instead of the visit DTO.
		return new RespuestaGenerica(OK, msjOK, "lstProdPrestPC",
				prestacionTipoVisitaDAOMyBatis.obtenerProdPrestPeticionClinica(npDto));
	}

}
