/*
 * Serves EarUrg records: it lists them for a request, lists their types, and inserts, updates or
 * deactivates one through the AdmEarUrg DAO. Inserts and updates both pass the whole request to
 * obtenerClavesURG and return status 2 without writing when it reports a duplicate. A write
 * succeeds only when the DAO reports exactly one affected row; otherwise the response carries
 * ERROR.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.services.AdmEarUrgService;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.adm.AdmEarUrgDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.TipoEarDTO;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AdmEarUrgService")
@Transactional
public class AdmEarUrgServiceImpl implements AdmEarUrgService {

	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private static final Logger logger = LoggerFactory.getLogger(AdmEarUrgServiceImpl.class);

	@Resource
	private AdmEarUrgDAOMyBatis admEarUrgDAOMyBatis;

	@Resource
	private HospitalDAOMybatis hospitalDAOMybatis;

	@Override
	public RespuestaGenerica listarEarUrgSala(AdmEARURGDTO req) {
		return new RespuestaGenerica(OK, msjOK, "listaEarUrg", admEarUrgDAOMyBatis.listarEarUrgSala(req));
	}

	@Override
	public RespuestaGenerica listarTipoEarURG(TipoEarDTO req) {
		// The request argument is not read; the type list is fetched with no filter.
		return new RespuestaGenerica(OK, msjOK, "listaTipoEar", admEarUrgDAOMyBatis.listarTipoEarURG());
	}

	@Override
	public RespuestaGenerica agregarEarUrg(AdmEARURGDTO req) {

		boolean claveDuplicada = hospitalDAOMybatis.obtenerClavesURG(req);

		if (!claveDuplicada) {
			// New rows start with estatus and estatusId 1, the current time and the session user's
			// name, which needs an authenticated security context.
			req.setEstatus(1);
			req.setFechaRegistro(new Date());
			req.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			req.setEstatusId(1);
			int resultado = admEarUrgDAOMyBatis.guardarEarUrg(req);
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
	public RespuestaGenerica editarEarUrg(AdmEARURGDTO req) {
		// Edits run the same whole-request check as inserts, so an update is written only when
		// obtenerClavesURG returns false for the submitted data.
		boolean claveDuplicada = hospitalDAOMybatis.obtenerClavesURG(req);

		if (!claveDuplicada) {
			int resultado = admEarUrgDAOMyBatis.actualizarEarUrg(req);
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
	public RespuestaGenerica eliminarEarUrg(AdmEARURGDTO req) {
		// Estatus 0 is placed on the request before eliminarEarUrg runs; one affected row means
		// success, and any other count returns ERROR.
		req.setEstatus(0);
		int resultado = admEarUrgDAOMyBatis.eliminarEarUrg(req);
		if (resultado == 1) {
			return new RespuestaGenerica(OK, msjOK);
		} else {
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar desactivar");
		}
	}
}
