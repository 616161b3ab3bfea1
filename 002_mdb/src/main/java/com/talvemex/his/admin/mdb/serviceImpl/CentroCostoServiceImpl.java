/*
 * Manages a hospital's cost centers through the MyBatis DAO: listing all of them or only active
 * ones, adding, editing, and activating or deactivating. Add and edit first load the hospital's
 * cost centers and reject a key that another cost center already uses. A write counts as success
 * only when the DAO reports exactly one affected row. Any other count gives an ERROR response
 * whose message names the failed action.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.service.CentroCostoService;
import com.talvemex.his.mdb.dao.mybatis.adm.CentroCostoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CentroCostosDTO;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CentroCostoService")
@Transactional
public class CentroCostoServiceImpl implements CentroCostoService {

	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private static final Logger logger = LoggerFactory.getLogger(CentroCostoServiceImpl.class);

	@Autowired
	CentroCostoDAOMyBatis centroCostoDAOMyBatis;

	@Override
	public RespuestaGenerica listarCentroCostoHospital(CentroCostosDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaCentroCosto", centroCostoDAOMyBatis.listarCentroCostoHospital(dto));
	}

	@Override
	public RespuestaGenerica listarCentroCostoActivosHospital(CentroCostosDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "listaCentroCosto", centroCostoDAOMyBatis.listarCentroCostoActivosHospital(dto));
	}

	@Override
	public RespuestaGenerica agregarCentroCosto(CentroCostosDTO dto) {
		// Duplicates are searched among the cost centers returned for this dto's hospital,
		// comparing cve with equals, so the match is exact and case-sensitive.
		List<CentroCostosDTO> centro = centroCostoDAOMyBatis.listarCentroCostoHospital(dto);

		if (centro.size() > 0) {
			for (CentroCostosDTO item : centro) {
				if (item.getCve().equals(dto.getCve())) {
					return new RespuestaGenerica(ERROR, ("Clave duplicada"));
				}
			}
		}

		// New cost centers start active, stamped with the current time and the authenticated
		// user's name. A null authentication would throw before the insert runs.
		dto.setEstatus(1);
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		if (centroCostoDAOMyBatis.agregarCentroCosto(dto) == 1) {
			return new RespuestaGenerica(OK, msjOK);
		} else {
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
		}

	}

	@Override
	public RespuestaGenerica editarCentroCosto(CentroCostosDTO dto) {
		CentroCostosDTO centroCosto = centroCostoDAOMyBatis.obtenerHospitalCentroCosto(dto);
		List<CentroCostosDTO> centro = centroCostoDAOMyBatis.listarCentroCostoHospital(dto);
		if (centro.size() > 0) {
			for (CentroCostosDTO item : centro) {
				// Objects.equals compares ids even when one is null. The cost center being edited
				// is excluded, so keeping its own key is not a duplicate.
				if (item.getCve().equals(dto.getCve()) && !Objects.equals(item.getCentroCostoId(), dto.getCentroCostoId())) {
					return new RespuestaGenerica(ERROR, ("Clave duplicada"));
				}
			}
		}
		centroCosto.setNombre(dto.getNombre());
		centroCosto.setCve(dto.getCve());
		centroCosto.setDescripcion(dto.getDescripcion());
		if (centroCostoDAOMyBatis.editarCentroCosto(dto) == 1) {
			return new RespuestaGenerica(OK, msjOK);
		} else {
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar actualizar");
		}

	}

	@Override
	public RespuestaGenerica desactivarCentroCosto(CentroCostosDTO dto) {
		// Deactivate and activate share one DAO call and differ only in the estatus set on the
		// dto: 0 here and 1 in activarCentroCosto.
		dto.setEstatus(0);

		if (centroCostoDAOMyBatis.ActivarDdesactivarCentroCosto(dto) == 1) {
			return new RespuestaGenerica(OK, msjOK);
		} else {
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar desactivar");
		}

	}

	@Override
	public RespuestaGenerica activarCentroCosto(CentroCostosDTO dto) {
		dto.setEstatus(1);

		if (centroCostoDAOMyBatis.ActivarDdesactivarCentroCosto(dto) == 1) {
			return new RespuestaGenerica(OK, msjOK);
		} else {
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar activar");
		}
	}

}
