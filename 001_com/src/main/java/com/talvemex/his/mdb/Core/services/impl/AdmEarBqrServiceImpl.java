/*
 * Serves EarBqr records: it lists them for a request, lists their types, and inserts, updates or
 * deactivates one through the AdmEarBqr DAO. Inserts and updates first ask the hospital DAO
 * whether hospitalId and numero are already taken, and return status 2 without writing when they
 * are. A write counts as successful only when the DAO reports exactly one affected row; any other
 * count yields ERROR.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.AdmEarBqrDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARBQRDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AdmEarBqrService")
@Transactional
public class AdmEarBqrServiceImpl implements AdmEarBqrService {

	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private static final Logger logger = LoggerFactory.getLogger(AdmEarBqrServiceImpl.class);

	@Resource
	private HospitalDAOMybatis hospitalDAOMybatis;
	
	@Autowired
	AdmEarBqrDAOMyBatis admEarBqrDAOMyBatis;
	
	@Override
	public RespuestaGenerica listarEarBqrSala(AdmEARBQRDTO req) {
		return new RespuestaGenerica(OK, msjOK, "listaEarBqr", admEarBqrDAOMyBatis.listarEarBqrSala(req));
	}

	@Override
	public RespuestaGenerica listarTipoEarBQR(TipoEarDTO req) {
		// The request argument is not read; the type list is fetched unfiltered.
		return new RespuestaGenerica(OK, msjOK, "listaTipoEar", admEarBqrDAOMyBatis.listarTipoEarBQR());
	}

	@Override
	public RespuestaGenerica agregarEarBqr(AdmEARBQRDTO req) {
		
		boolean claveDuplicada = hospitalDAOMybatis.obtenerClaves(req.getHospitalId(), req.getNumero());
		
		if (!claveDuplicada) {
			// A new record is stamped active in both estatus and estatusId, with the current time
			// and the authenticated user's name. Reading that name needs a non-null Authentication
			// in the security context.
			req.setEstatus(1);
			req.setFechaRegistro(new Date());
			req.setUsuarioRegistro(
					SecurityContextHolder.getContext().getAuthentication().getName());
			req.setEstatusId(1);
			int resultado = admEarBqrDAOMyBatis.guardarEarBqr(req);
			// Exactly one inserted row means success; 0 or more than one returns ERROR.
			if (resultado == 1) {
				return new RespuestaGenerica(OK, msjOK);
			} else {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			}
		} else {
			return new RespuestaGenerica(2, "Clave duplicada");
		}
	}

	@Override
	public RespuestaGenerica editarEarBqr(AdmEARBQRDTO req) {
		
		// Updates run the same duplicate check as inserts, with status 2 on a match. A record that
		// keeps its own numero is not a duplicate of itself.
		boolean claveDuplicada = hospitalDAOMybatis.obtenerClaves(req.getHospitalId(), req.getNumero())
				&& !req.getNumero().equals(admEarBqrDAOMyBatis.obtenerNumeroEarBqr(req.getEarBqrId()));
		
		// For example, record 10 stored with numero 7 and resubmitted with numero 7 passes, even
		// though the check finds 7 in the hospital. Changing it to a numero that another record
		// already uses returns status 2.
		if (!claveDuplicada) {
			int resultado = admEarBqrDAOMyBatis.actualizarEarBqr(req);
			if (resultado == 1) {
				return new RespuestaGenerica(OK, msjOK);
			} else {
				return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar actualizar");
			}
		} else {
			return new RespuestaGenerica(2, "Clave duplicada");
		}
	}

	@Override
	public RespuestaGenerica eliminarEarBqr(AdmEARBQRDTO req) {
		// Sets estatus 0 on the request before the call. The failure message speaks of
		// deactivating, and success again needs exactly one affected row.
		req.setEstatus(0);
		int resultado = admEarBqrDAOMyBatis.eliminarEarBqr(req);
		if (resultado == 1) {
			return new RespuestaGenerica(OK, msjOK);
		} else {
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar desactivar");
		}
	}
}
