/*
 * Spring service for administering portals, modules and menus: it reads menu data, inserts,
 * updates, deletes and toggles portals and modules, and wraps each DAO result in a
 * RespuestaGenerica. Reads go mostly through admMenusDAO, while writes are split across the
 * MyBatis DAOs for insert, update and delete. No call needs another to have run first. The one
 * method with real logic is listaMenus, which turns flat menu rows into a tree of portals holding
 * modules holding actions. The other methods log a line and pass their argument straight to a DAO.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.CEX.dao.ListaConsultasDAO;
import com.talvemex.his.mdb.dao.AdmMenuDAO;
import com.talvemex.his.mdb.dao.mybatis.AdmMenusDAO;
import com.talvemex.his.mdb.dao.mybatis.BajaConsultaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.CambioConsultaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ListaConsultaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.menu.AccionListaDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;
import com.talvemex.his.mdb.dto.menu.MenuListaDTO;
import com.talvemex.his.mdb.dto.menu.ModuloListaDTO;
import com.talvemex.his.mdb.dto.menu.PortalListaDTO;
import com.talvemex.his.mdb.services.AdmMenuService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("admMenuService")
@Transactional
public class AdmMenuServiceImpl implements AdmMenuService {

	private static final Logger logger = LoggerFactory.getLogger(AdmMenuServiceImpl.class);

	/**
	 * Injected by name. In this class only obtenModulo reads through it; the other lookups use
	 * admMenusDAO.
	 */
	@Resource
	private AdmMenuDAO admMenuDAO;
	
	/**
	 * Read DAO for the menu rows, the portal and module lists and the lookups by id.
	 */
	@Autowired	AdmMenusDAO			 admMenusDAO;
	
	/**
	 * Used here only for inserts, through guardarPortal and guardarModulo.
	 */
	@Autowired	ListaConsultaDAOMyBatis	 listaconsultaDAO;
	/**
	 * Used for edits and for the activate and deactivate status toggles of portals and modules.
	 */
	@Autowired	CambioConsultaDAOMyBatis cambioconsultaDAO;
	/**
	 * Used for the removal of portals and modules.
	 */
	@Autowired	BajaConsultaDAOMyBatis   bajaConsultaDAO;
	
	@Resource
	private ListaConsultasDAO listaConsultasDAO;
	
	/**
	 * Builds the nested menu for a hospital. Each flat row carries portal, module and action
	 * columns; the result map holds the portal tree under "menu" and the rows from listaNoMenus
	 * under "noMenu".
	 */
	@Override
	public RespuestaGenerica listaMenus(Integer hospitalId) {
		Map    <String,                                 Object>      informacion 	= new HashMap      <String, 					Object>(); 
		List   <MenuListaDTO>                          listaMenu;
		List   <PortalListaDTO>                        listaPortalesDiferentes  		= new ArrayList    <PortalListaDTO>(); 
		List   <ModuloListaDTO>                        listaModulosDiferentes   		= new ArrayList    <ModuloListaDTO>();
		List   <ModuloListaDTO>                        listaModulosPortal       		= new ArrayList    <ModuloListaDTO>();
		List   <AccionListaDTO>                        listaAccionesDiferentes  		= new ArrayList    <AccionListaDTO>();
		List   <AccionListaDTO>                        listaAccionesModulo      		= new ArrayList    <AccionListaDTO>();
		PortalListaDTO                                 portal                   		= null;
		ModuloListaDTO                                 modulo                   		= null;
		AccionListaDTO                                 accion                   		= null;
		// Index of the current row, so that each row can be compared with the one before it.
		int                                            iM                       		= 0;
		
		logger.info("#######  invocando a DAO para obtener Lista de MENUS ");
		listaMenu 			= admMenusDAO.listaMenusPruebas(hospitalId);
		
		// On a null or empty result the "menu" entry stays an empty list, but the "noMenu" query
		// still runs.
		if (null !=  listaMenu	&& ! listaMenu.isEmpty()) {
			
			// A module or portal is added only at the first row or when its id differs from the
			// previous row's, so the DAO must return rows grouped by portal and then by module.
			// For example, rows (P1,M1,A1), (P1,M1,A2), (P1,M2,A3) yield portal P1 and modules M1
			// and M2. If the order were M1, M2, M1, M1 would be listed twice.
			for (MenuListaDTO item : listaMenu) {
				//cargando las pseudo-acciones, que debe haber de acuerdo a la lista, sin evaluar duplicados
				accion = new AccionListaDTO();
				accion.setModuloId((item.getModuloId()));
				accion.setAccionId(item.getAccionId());
				accion.setAccion(item.getAccion());
				accion.setOrden(item.getOrden());
				accion.setUrl(item.getUrl());
				accion.setRuta(item.getRuta());
				accion.setParametros(item.getParametros());
				listaAccionesDiferentes.add(accion);
				
				//cargando los pseudo-modulos, que debe haber de acuerdo a la lista, con evaluacion de duplicados
				modulo = new ModuloListaDTO();
				if(iM == 0) {
					modulo.setPortalId(item.getPortalId());
					modulo.setModuloId(item.getModuloId());
					modulo.setModulo(item.getModulo());
					listaModulosDiferentes.add(modulo);
				}else if(! listaMenu.get(iM).getModuloId().equals(listaMenu.get(iM-1).getModuloId())) {
					modulo.setPortalId(item.getPortalId());
					modulo.setModuloId(item.getModuloId());
					modulo.setModulo(item.getModulo());
					listaModulosDiferentes.add(modulo);
				}
				
				//cargando los pseudo-portales, que debe haber de acuerdo a la lista, con evaluacion de duplicados
				portal = new PortalListaDTO();
				if(iM == 0){
					portal.setPortalId(item.getPortalId());
					portal.setPortal(item.getPortal());
					portal.setIcono(item.getIcono());
					listaPortalesDiferentes.add(portal);
				} else if(! listaMenu.get(iM).getPortalId().equals(listaMenu.get(iM-1).getPortalId())) {
					portal = new PortalListaDTO();
					portal.setPortalId(item.getPortalId());
					portal.setPortal(item.getPortal());
					portal.setIcono(item.getIcono());
					listaPortalesDiferentes.add(portal);
				}	
				iM++;
			}
	
			//llenando la lista de acciones por modulo
			for(ModuloListaDTO mod : listaModulosDiferentes){
				listaAccionesModulo = new ArrayList<AccionListaDTO>();
				for(AccionListaDTO acc: listaAccionesDiferentes){
					if(mod.getModuloId() == acc.getModuloId().intValue()){
						listaAccionesModulo.add(acc);
					}
				}
				mod.setAcciones(listaAccionesModulo);
			}
			
			//llenando la lista de modulo por portal
			for(PortalListaDTO prt :listaPortalesDiferentes){
				listaModulosPortal = new ArrayList<ModuloListaDTO>();
				for(ModuloListaDTO mod : listaModulosDiferentes){
					if(prt.getPortalId() == mod.getPortalId()){
						listaModulosPortal.add(mod);
					}
				}
				prt.setModulos(listaModulosPortal);
			}
		}
		
		List <MenuListaDTO>	listaNoMenu = admMenusDAO.listaNoMenus(hospitalId);
		
		// The portals hold their modules and actions by reference, so the whole tree goes out
		// under the single "menu" key.
		informacion.put("menu",   listaPortalesDiferentes); 
		informacion.put("noMenu", listaNoMenu             );

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}

	@Override
	public RespuestaGenerica listaPortales() {
		logger.info("#######  invocando a DAO para obtener Lista de PORTALES ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "portales", admMenusDAO.listaPortales());
	}

	@Override
	public RespuestaGenerica listaModulos() {
		logger.info("#######  invocando a DAO para obtener Lista de MODULOS ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modulos", admMenusDAO.listaModulos());
	}

	@Override
	public RespuestaGenerica listaAcciones() {
		logger.info("#######  invocando a DAO para obtener Lista de ACCIONES ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "acciones", null);
	}

	@Override
	public RespuestaGenerica listaFunciones() {
		logger.info("#######  invocando a DAO para obtener Lista de FUNCIONES ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "funciones", null);
	}

	@Override
	public RespuestaGenerica obtenPortal(AdmPortalDTO portal) {
		logger.info("#######  invocando a DAO para obtener un PORTAL por PORTAL_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "portal", admMenusDAO.obtenPortal(portal));
	}

	@Override
	public RespuestaGenerica obtenModulo(AdmModuloDTO modulo) {
		logger.info("#######  invocando a DAO para obtener un MODULO por MODULO_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modulo", admMenuDAO.obtenModulo(modulo));
	}

	@Override
	public RespuestaGenerica obtenPortalesByHospitalID(HospitalDTO hospital) {
		logger.info("#######  invocando a DAO para obtener  PORTALES por HOSPITAL_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "portales", admMenusDAO.obtenPortalesByHospitalID(hospital.getHospitalId()));
	}

	@Override
	public RespuestaGenerica obtenModulosByPortalID(AdmPortalDTO portal) {
		logger.info("#######  invocando a DAO para obtener  MODULOS por PORTAL_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modulos", admMenusDAO.obtenModulosByPortalID(portal.getPortalId()));
	}

	/**
	 * Copies only icon, name, description, hospital id and status into a new DTO, so any other
	 * field set on the request is not passed to the insert.
	 */
	@Override
	public RespuestaGenerica altaPortal(AdmPortalDTO admPortal) {
		
		logger.info("#######  invocando a DAO para guardar un PORTAL");
		
		AdmPortalDTO entidad = new AdmPortalDTO();
		
		entidad.setIcono(admPortal.getIcono());
		entidad.setNombre(admPortal.getNombre());
		entidad.setDescripcion(admPortal.getDescripcion());
		entidad.setHospitalId(admPortal.getHospitalId());
		entidad.setEstatus(admPortal.getEstatus());	
		// A status left null defaults to 1.
		if(admPortal.getEstatus() == null){
			entidad.setEstatus(1);
		}
		// The creation date is the server time of the call, and the user is the fixed text
		// "ADMIN".
		entidad.setFecha(new Date());
		entidad.setNombre(admPortal.getNombre());
		entidad.setUsuario("ADMIN");
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", listaconsultaDAO.guardarPortal(entidad));
	}

	@Override
	public RespuestaGenerica altaModulo(AdmModuloDTO admModulo) {
		logger.info("#######  invocando a DAO para guardar un MODULO");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", listaconsultaDAO.guardarModulo(admModulo));
	}

	@Override
	public RespuestaGenerica bajaPortal(AdmPortalDTO admPortal) {
		logger.info("#######  invocando a DAO para eliminar un PORTAL");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito", bajaConsultaDAO.bajaPortal(admPortal));
	}

	@Override
	public RespuestaGenerica bajaModulo(AdmModuloDTO admModulo) {
		logger.info("#######  invocando a DAO para eliminar un MODULO");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito", bajaConsultaDAO.bajaModulo(admModulo));
	}

	@Override
	public RespuestaGenerica cambioPortal(AdmPortalDTO admPortal) {
		logger.info("#######  invocando a DAO para actualizar un PORTAL");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito", cambioconsultaDAO.cambioPortal(admPortal));
	}

	/**
	 * Sets the status to 1 on the caller's DTO itself, then places the DAO's return value where
	 * the other methods put the status constant.
	 */
	@Override
	public RespuestaGenerica activarPortal(AdmPortalDTO dto) {
		dto.setEstatus(1);
		return new RespuestaGenerica(cambioconsultaDAO.activarDesactivarPortales(dto),"OK");
	}

	/**
	 * Same path as activarPortal, with the status set to 0.
	 */
	@Override
	public RespuestaGenerica desactivarPortal(AdmPortalDTO dto) {
		dto.setEstatus(0);
		return new RespuestaGenerica(cambioconsultaDAO.activarDesactivarPortales(dto),"OK");
	}

	@Override
	public RespuestaGenerica cambioModulo(AdmModuloDTO admModulo) {
		logger.info("#######  invocando a DAO para actualizar un MODULO");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito", cambioconsultaDAO.cambioModulo(admModulo));
	}

	/**
	 * Sets the status to 1 on the caller's module DTO and reuses the shared portal-style toggle
	 * call for modules.
	 */
	@Override
	public RespuestaGenerica activarModulo(AdmModuloDTO dto) {
		dto.setEstatus(1);
		return new RespuestaGenerica(cambioconsultaDAO.activarDesactivarModulos(dto),"OK");
	}

	/**
	 * Same path as activarModulo, with the status set to 0.
	 */
	@Override
	public RespuestaGenerica desactivarModulo(AdmModuloDTO dto) {
		dto.setEstatus(0);
		return new RespuestaGenerica(cambioconsultaDAO.activarDesactivarModulos(dto),"OK");
	}
	
}
