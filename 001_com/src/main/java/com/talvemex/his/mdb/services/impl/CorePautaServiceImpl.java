/*
 * Creates, reads, updates and deletes pautas for hospitals. Each pauta row is stored with one row
 * of weekdays, a set of prescription-type rows and, for type 2 pautas, a list of toma rows.
 * guardarCorePauta inserts the parent pauta first and then its child rows, each of which is handed
 * the same pauta object. eliminarCorePauta works in the reverse order, removing tomas,
 * prescriptions and the days row before the pauta. When a request carries no hospital, the
 * hospital is found from the current user's role through SecurityUtil and a hospital DAO. Every
 * method runs in a Spring transaction and returns a RespuestaGenerica with OK status.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dao.CorePautaDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.CorePautaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.CorePautaService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CorePautaService")
public class CorePautaServiceImpl implements CorePautaService {
	private static final Logger logger = LoggerFactory.getLogger(CorePautaServiceImpl.class);
	/**
	 * Used only by eliminarCorePauta to list a pauta's tomas; every other read and write goes
	 * through corePautaDAOMyBatis.
	 */
	@Resource
	private CorePautaDAO corePautaDAO;
	/**
	 * Finds the user's hospital in obtenerCorePauta, while guardarCorePauta uses
	 * hospitalDAOMybatis for the same lookup.
	 */
	@Resource
	private HospitalDAO hospitalDAO;
	@Autowired
	CorePautaDAOMyBatis corePautaDAOMyBatis;
	
	@Autowired
	HospitalDAOMybatis hospitalDAOMybatis;

	// Métodos para la administración de la tabla Pauta
		@Override
		@Transactional
		public RespuestaGenerica guardarCorePauta(CorePautaDTO corePautaDTO) {
			// The authenticated user name is stamped as usuarioRegistro on every row inserted
			// below; if no Authentication is set, auth.getName() throws before anything is
			// written.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName(); // Nombre del usuario
			// With no hospital list, one pauta is created for the user's own hospital; otherwise
			// the whole set of rows is repeated once for each listed hospital.
			if (corePautaDTO.getHospitalDTO()==null){
				CorePautaDTO corePauta = new CorePautaDTO();
				CorePautaDiasDTO corePautaDias;
				CorePautaPrescripcionDTO corePautaPrescripcion;
				CorePautaTomaDTO corePautaToma;

				// The role string returned by SecurityUtil must be numeric, or Integer.valueOf
				// throws NumberFormatException and nothing is saved.
				Integer idRol = Integer
						.valueOf(new SecurityUtil().getRole(name));
				HospitalDTO hospital = hospitalDAOMybatis.obtenerIdHospital(idRol);
				corePauta.setHospitalId(hospital.getHospitalId());
				corePauta.setCve(corePautaDTO.getCve());
				corePauta.setDescripcion(corePautaDTO.getDescripcion());
				corePauta.setEstatus(corePautaDTO.getEstatus());
				corePauta.setFechaRegistro(new Date());
				// getTipoPautaId() must not be null, because comparing it with 1 unboxes it; only
				// type 1 keeps cadaHoras, so other types leave it unset.
				if (corePautaDTO.getTipoPautaId() == 1) {
					corePauta.setCadaHoras(corePautaDTO.getCadaHoras());
				}
				corePauta.setUsuarioRegistro(name);
				corePauta.setTipoPautaId(corePautaDTO.getTipoPautaId());
				// The parent is inserted before its children, and each child row below is given
				// this same corePauta object through setCorePauta.
				corePautaDAOMyBatis.guardarPauta(corePauta);

				// Dias
				corePautaDias = new CorePautaDiasDTO();
				corePautaDias.setCorePauta(corePauta);
				corePautaDias.setLunes(corePautaDTO.getLunes());
				corePautaDias.setMartes(corePautaDTO.getMartes());
				corePautaDias.setMiercoles(corePautaDTO.getMiercoles());
				corePautaDias.setJueves(corePautaDTO.getJueves());
				corePautaDias.setViernes(corePautaDTO.getViernes());
				corePautaDias.setSabado(corePautaDTO.getSabado());
				corePautaDias.setDomingo(corePautaDTO.getDomingo());
				corePautaDias.setFechaRegistro(new Date());
				corePautaDias.setUsuarioRegistro(name);
				corePautaDAOMyBatis.guardarPautaDias(corePautaDias);

				// Pauta Perescripcion
				for (int x = 0; x < corePautaDTO.getCorePautaPrescripcionDTO().size(); x++) {
					CorePautaPrescripcionDTO pautaPrescripcion = corePautaDTO
							.getCorePautaPrescripcionDTO().get(x);
					// In this branch, entries with prescription type 4 are skipped, so they never
					// get a row for the user's own hospital.
					if (pautaPrescripcion.getTipoPrescripcionId() != 4) {
						corePautaPrescripcion = new CorePautaPrescripcionDTO();
						corePautaPrescripcion.setCorePauta(corePauta);
						corePautaPrescripcion.setTipoPrescripcionId(pautaPrescripcion
								.getTipoPrescripcionId());
						corePautaPrescripcion.setFechaRegistro(new Date());
						corePautaPrescripcion.setUsuarioRegistro(name);
						corePautaDAOMyBatis.guardarPautaPrescripcion(corePautaPrescripcion);
					}

				}
				// Toma rows are written only for type 2 pautas; for any other type the incoming
				// toma list is not read, so it may be null.
				if (corePautaDTO.getTipoPautaId() == 2) {
					for (int x = 0; x < corePautaDTO.getCorePautaTomaDTO().size(); x++) {
						CorePautaTomaDTO pautaToma = corePautaDTO.getCorePautaTomaDTO().get(
								x);
						corePautaToma = new CorePautaTomaDTO();
						corePautaToma.setCorePauta(corePauta);
						corePautaToma.setNumeroToma(pautaToma.getNumeroToma());
						corePautaToma.setHoraToma(pautaToma.getHoraToma());
						corePautaToma.setFechaRegistro(new Date());
						corePautaToma.setUsuarioRegistrro(name);
						corePautaDAOMyBatis.guardarPautaToma(corePautaToma);

					}
				}

			} else {

				// Example: 3 hospitals, 2 prescription entries and a type 2 pauta with 4 tomas
				// give, per hospital, 1 pauta, 1 days row, 2 prescription rows and 4 toma rows, so
				// 24 inserts in one transaction.
				for (int i = 0; i < corePautaDTO.getHospitalDTO().size(); i++) {

					CorePautaDTO corePauta = new CorePautaDTO();
					CorePautaDiasDTO corePautaDias;
					CorePautaPrescripcionDTO corePautaPrescripcion;
					CorePautaTomaDTO corePautaToma;

					// A new CorePautaDTO for each hospital keeps each hospital's child rows
					// pointing at that hospital's own parent object.
					corePauta.setHospitalId(corePautaDTO.getHospitalDTO().get(i).getHospitalId());
					corePauta.setCve(corePautaDTO.getCve());
					corePauta.setDescripcion(corePautaDTO.getDescripcion());
					corePauta.setEstatus(corePautaDTO.getEstatus());
					corePauta.setFechaRegistro(new Date());
					if (corePautaDTO.getTipoPautaId() == 1) {
						corePauta.setCadaHoras(corePautaDTO.getCadaHoras());
					}
					corePauta.setUsuarioRegistro(name);
					corePauta.setTipoPautaId(corePautaDTO.getTipoPautaId());
					corePautaDAOMyBatis.guardarPauta(corePauta);

					// Dias
					corePautaDias = new CorePautaDiasDTO();
					corePautaDias.setCorePauta(corePauta);
					corePautaDias.setLunes(corePautaDTO.getLunes());
					corePautaDias.setMartes(corePautaDTO.getMartes());
					corePautaDias.setMiercoles(corePautaDTO.getMiercoles());
					corePautaDias.setJueves(corePautaDTO.getJueves());
					corePautaDias.setViernes(corePautaDTO.getViernes());
					corePautaDias.setSabado(corePautaDTO.getSabado());
					corePautaDias.setDomingo(corePautaDTO.getDomingo());
					corePautaDias.setFechaRegistro(new Date());
					corePautaDias.setUsuarioRegistro(name);
					corePautaDAOMyBatis.guardarPautaDias(corePautaDias);

					// Pauta Perescripcion
					for (int x = 0; x < corePautaDTO.getCorePautaPrescripcionDTO().size(); x++) {
						CorePautaPrescripcionDTO pautaPrescripcion = corePautaDTO
								.getCorePautaPrescripcionDTO().get(x);
						corePautaPrescripcion = new CorePautaPrescripcionDTO();
						corePautaPrescripcion.setCorePauta(corePauta);
						corePautaPrescripcion.setTipoPrescripcionId(pautaPrescripcion
								.getTipoPrescripcionId());
						corePautaPrescripcion.setFechaRegistro(new Date());
						corePautaPrescripcion.setUsuarioRegistro(name);
						corePautaDAOMyBatis.guardarPautaPrescripcion(corePautaPrescripcion);
					}
					if (corePautaDTO.getTipoPautaId() == 2) {
						for (int x = 0; x < corePautaDTO.getCorePautaTomaDTO().size(); x++) {
							CorePautaTomaDTO pautaToma = corePautaDTO.getCorePautaTomaDTO().get(
									x);
							corePautaToma = new CorePautaTomaDTO();
							corePautaToma.setCorePauta(corePauta);
							corePautaToma.setNumeroToma(pautaToma.getNumeroToma());
							corePautaToma.setHoraToma(pautaToma.getHoraToma());
							corePautaToma.setFechaRegistro(new Date());
							corePautaToma.setUsuarioRegistrro(name);
							corePautaDAOMyBatis.guardarPautaToma(corePautaToma);
						}
					}

				}
			}
			// The payload is the constant 1; no exception is caught in this method, so any failure
			// reaches the caller as an exception rather than in the response.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "exito",1 );
		}

		@Override
		@Transactional
		public RespuestaGenerica obtenerCorePauta(CorePautaDTO corePautaDTO) {
			// A null hospitalId is filled from the user's role and written back into the caller's
			// DTO before the query runs.
			if (corePautaDTO.getHospitalId() == null) {
				Authentication auth = SecurityContextHolder.getContext().getAuthentication();
				String nombreUsuario = auth.getName();
				Integer idRol = Integer
						.valueOf(new SecurityUtil()
								.getRole(nombreUsuario));
				HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
				corePautaDTO.setHospitalId(hospital.getHospitalId());
			}
			//Extraer informacion de la tabla de corePautaDTO
			List<CorePautaDTO> lstTmp = new ArrayList<CorePautaDTO>();
			// The empty ArrayList above is replaced by the DAO result, so the response carries
			// whatever that call returns.
			lstTmp = corePautaDAOMyBatis.obtenerTodoCorePauta(corePautaDTO.getHospitalId());
			if (null != lstTmp && !lstTmp.isEmpty()) {
				// For each pauta, its prescription and toma lists are loaded with one query each,
				// so n pautas cost 2n extra queries.
				for (CorePautaDTO dto : lstTmp) {

					// consultar Tabla CorePausaPrescripcion
					dto.setCorePautaPrescripcionDTO(corePautaDAOMyBatis.obtenerTablaCorePautaPrescripcionbyid(dto.getPautaId()));

					// consultar Tabla CoreTomaPausa
					dto.setCorePautaTomaDTO(corePautaDAOMyBatis.obtenerTablaCorePautaToma(dto.getPautaId()));

				}
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "listaCorePautaDTO", lstTmp);
		}

		@Override
		@Transactional
		public RespuestaGenerica modificarCorePauta(CorePautaDTO corePautaDTO) {
			// The pauta and its days row are loaded by the ids in the request and then
			// overwritten; hospital, registration fields, prescriptions and tomas keep their
			// stored values.
			CorePautaDTO corePauta = corePautaDAOMyBatis.obtenerPauta(corePautaDTO.getPautaId());
			CorePautaDiasDTO corePautaDias = corePautaDAOMyBatis.obtenerPautaDias(corePautaDTO.getPautaDiasId());
			corePauta.setCve(corePautaDTO.getCve());
			corePauta.setDescripcion(corePautaDTO.getDescripcion());
			corePauta.setEstatus(corePautaDTO.getEstatus());
			corePauta.setTipoPautaId(corePautaDTO.getTipoPautaId());
			// When the new type is not 1, the stored cadaHoras is kept unchanged.
			if (corePautaDTO.getTipoPautaId() == 1) {
				corePauta.setCadaHoras(corePautaDTO.getCadaHoras());
			}
			corePautaDias.setLunes(corePautaDTO.getLunes());
			corePautaDias.setMartes(corePautaDTO.getMartes());
			corePautaDias.setMiercoles(corePautaDTO.getMiercoles());
			corePautaDias.setJueves(corePautaDTO.getJueves());
			corePautaDias.setViernes(corePautaDTO.getViernes());
			corePautaDias.setSabado(corePautaDTO.getSabado());	
			corePautaDias.setDomingo(corePautaDTO.getDomingo());
			// Both updates share the method's transaction, so the pauta and its days row change
			// together or not at all.
			corePautaDAOMyBatis.actualizarEntidadPauta(corePauta);
			corePautaDAOMyBatis.actualizarEntidadPautaDias(corePautaDias);
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "exito", 1);
		}

		@Override
		@Transactional
		public RespuestaGenerica modificarCorePautaPrescripcionDTO(
				List<CorePautaPrescripcionDTO> corePautaPrescripcionDTO) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName(); // Nombre del usuario
			if (null != corePautaPrescripcionDTO && !corePautaPrescripcionDTO.isEmpty()) {
				for (CorePautaPrescripcionDTO dto : corePautaPrescripcionDTO) {
					// A bandera of 1 adds a prescription type only when
					// obtenerCorePautaPrescripcionByTipo finds no matching row, so repeating an
					// add creates no duplicate; getBandera() must not be null.
					if (dto.getBandera()==1){
						CorePautaPrescripcionDTO entidad = corePautaDAOMyBatis.obtenerCorePautaPrescripcionByTipo(dto);
						if (entidad==null){
						CorePautaPrescripcionDTO corePautaPrescripcion = new CorePautaPrescripcionDTO();
						corePautaPrescripcion.setPautaId(dto.getPautaId());
						corePautaPrescripcion.setTipoPrescripcionId(dto.getTipoPrescripcionId());
						corePautaPrescripcion.setFechaRegistro(new Date());
						corePautaPrescripcion.setUsuarioRegistro(name);
						corePautaDAOMyBatis.guardarPautaPrescripcion(corePautaPrescripcion);
						}
					}	
					
					// A bandera of 0 removes the row matching the entry's type; values other than
					// 0 and 1 are ignored.
					if (dto.getBandera()==0){
						CorePautaPrescripcionDTO corePautaPrescripcion = corePautaDAOMyBatis.obtenerCorePautaPrescripcionByTipo(dto);
						corePautaDAOMyBatis.eliminarPautaPrescripcion(corePautaPrescripcion);
						}
					
				}
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "exito", 1);
		}

		@Override
		@Transactional
		public RespuestaGenerica eliminarCorePauta(CorePautaDTO corePautaDTO) {
			// A pauta referenced by a CexMedicamentosMateriales row is not deleted; the response
			// then still has OK status but exito 0.
			CexMedicamentosMaterialesDTO cexMedicamentosMateriales = corePautaDAOMyBatis.obtenerCexMedicamentosMaterialesByPauta(corePautaDTO.getPautaId());
			Integer exito=0 ;
			if (cexMedicamentosMateriales == null){

				// Pauta Toma
				List<CorePautaTomaDTO> lstTmp = new ArrayList<CorePautaTomaDTO>();
				lstTmp = corePautaDAO.obtenerTablaCorePautaToma(corePautaDTO.getPautaId());
				if (null != lstTmp && !lstTmp.isEmpty()) {
					for (CorePautaTomaDTO dto : lstTmp) {
						// Each toma is reloaded by its own id before it is deleted, which costs
						// one lookup per row.
						CorePautaTomaDTO corePautaToma = corePautaDAOMyBatis.obtenerTablaCorePautaToma1(dto.getPautaTomaId());
						corePautaDAOMyBatis.eliminarCorePautaToma(corePautaToma);
					}
				}

				// Prescripcion
				List<CorePautaPrescripcionDTO> lstTmp2 = new ArrayList<CorePautaPrescripcionDTO>();
				lstTmp2 = corePautaDAOMyBatis.obtenerTablaCorePautaPrescripcionbyid(corePautaDTO.getPautaId());
				if (null != lstTmp2 && !lstTmp2.isEmpty()) {
					for (CorePautaPrescripcionDTO dto : lstTmp2) {
						CorePautaPrescripcionDTO corePautaPrescripcion = corePautaDAOMyBatis.obtenerCorePautaPrescripcionById(dto.getPautaPrescripcionId());
						corePautaDAOMyBatis.eliminarPautaPrescripcion(corePautaPrescripcion);
					}
				}

				// Pauta Dias
				CorePautaDiasDTO corePautaDias = corePautaDAOMyBatis.obtenerPautaDias(corePautaDTO.getPautaDiasId());
				corePautaDAOMyBatis.eliminarPautaDias(corePautaDias);

				// Pauta
				CorePautaDTO corePauta = corePautaDAOMyBatis.obtenerPauta(corePautaDTO.getPautaId());
				corePautaDAOMyBatis.eliminarPauta(corePauta);
				// exito tells the caller whether the delete happened: 1 when done, 0 when blocked.
				exito=1;
			}else {
				exito=0;
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "exito", exito);
		}

		@Override
		@Transactional
		public RespuestaGenerica eliminarCorePautaToma(CorePautaTomaDTO corePautaTomaDTO) {
			// Deletes directly by pautaTomaId, without first loading the row as eliminarCorePauta
			// does.
			corePautaDAOMyBatis.eliminarCorePautaToma1(corePautaTomaDTO.getPautaTomaId());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "exito", 1);
		}

		@Override
		@Transactional
		public RespuestaGenerica modificarCorePautaToma(
				List<CorePautaTomaDTO> corePautaTomaDTO) {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			String name = auth.getName(); // Nombre del usuario
			// A null or empty list changes nothing and still returns exito 1.
			if (null != corePautaTomaDTO && !corePautaTomaDTO.isEmpty()) {
				for (CorePautaTomaDTO dto : corePautaTomaDTO) {
					// Each entry builds a new DTO with pautaId, numeroToma and horaToma plus the
					// current date and user; actualizarCorePautaToma decides which stored row it
					// updates.
					CorePautaTomaDTO corePautaToma = new CorePautaTomaDTO();
					corePautaToma.setPautaId(dto.getPautaId());
					corePautaToma.setNumeroToma(dto.getNumeroToma());
					corePautaToma.setHoraToma(dto.getHoraToma());
					corePautaToma.setFechaRegistro(new Date());
					corePautaToma.setUsuarioRegistrro(name);
					corePautaDAOMyBatis.actualizarCorePautaToma(corePautaToma);
				}
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
					"datos obtenidos correctamente", "exito", 1);
		}
}
