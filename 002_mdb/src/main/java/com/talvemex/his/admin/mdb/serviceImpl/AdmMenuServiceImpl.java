/*
 * Serves the admin menu: it reads a flat list of menu rows for a hospital and rebuilds them into a
 * portal, module and action tree. It also offers list, lookup, create, update and removal calls
 * for portals and modules. Reads go through AdmMenusDAO or AdmMenuDAO, creation through
 * ListaConsultaDAOMyBatis, updates through CambioConsultaDAOMyBatis and removals through
 * BajaConsultaDAOMyBatis. Every method answers OK status whatever the DAO returns, so a failure
 * shows only as an exception, and an unchecked one rolls back the class-level Spring transaction.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.repository.AdmMenuDAO;
import com.talvemex.his.mdb.dao.adm.CuposDAO;
import com.talvemex.his.admin.mdb.service.AdmMenuService;
import com.talvemex.his.mdb.dao.mybatis.AdmMenusDAO;
import com.talvemex.his.mdb.dao.mybatis.BajaConsultaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.CambioConsultaDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.ListaConsultaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.menu.AccionListaDTO;
import com.talvemex.his.mdb.dto.menu.AdmAccionDTO;
import com.talvemex.his.mdb.dto.menu.AdmFuncionDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;
import com.talvemex.his.mdb.dto.menu.MenuListaDTO;
import com.talvemex.his.mdb.dto.menu.ModuloListaDTO;
import com.talvemex.his.mdb.dto.menu.PortalListaDTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("admMenuService")
@Transactional
public class AdmMenuServiceImpl implements AdmMenuService {

	private static final Logger logger = LoggerFactory.getLogger(AdmMenuServiceImpl.class);
	
	@Resource
	private AdmMenuDAO admMenuDAO;

	@Resource
	private CuposDAO cuposDAO;
	
	@Autowired
	AdmMenusDAO admMenusDAO;
	

	
	@Autowired
	ListaConsultaDAOMyBatis listaconsultaDAO;
	
	@Autowired
	CambioConsultaDAOMyBatis cambioconsultaDAO;
	
	@Autowired
	BajaConsultaDAOMyBatis bajaConsultaDAO;
	
	/**
	 * Builds the tree from rows that each hold one portal, one module and one action. A new module
	 * or portal starts only when its id differs from the previous row's, so rows must arrive
	 * grouped. For example, rows (P1,M1,A1), (P1,M1,A2), (P1,M2,A3), (P2,M4,A4) give P1 [M1
	 * [A1,A2], M2 [A3]] and P2 [M4 [A4]]. If M1 reappeared after M2, it would be listed twice.
	 */
	@Override
	public RespuestaGenerica listaMenus(final Integer hospitalId) {
		final Map<String, Object> informacion = new HashMap<>();
		
		logger.info("#######  invocando a DAO para obtener Lista de MENUS ");
		// A null or empty result leaves the "menu" list empty, but the "noMenu" query below still
		// runs.
		final List<MenuListaDTO> listaMenu = admMenusDAO.listaMenusPruebas(hospitalId);
		final List<PortalListaDTO> listaPortalesDiferentes = new ArrayList<PortalListaDTO>();
		final List<ModuloListaDTO> listaModulosDiferentes = new ArrayList<ModuloListaDTO>();
		List<ModuloListaDTO> listaModulosPortal = new ArrayList<ModuloListaDTO>();
		final List<AccionListaDTO> listaAccionesDiferentes = new ArrayList<AccionListaDTO>();
		List<AccionListaDTO> listaAccionesModulo = new ArrayList<AccionListaDTO>();
		PortalListaDTO portal=null;
		ModuloListaDTO modulo=null;
		AccionListaDTO accion=null;
		

		if(null!=listaMenu && !listaMenu.isEmpty()){
			
			// A row index kept beside the for-each so that each row can be compared with the one
			// before it.
			int iM=0;
			for(final MenuListaDTO item:listaMenu){
	
				/*
				 * Sección de acciones
				 */
				accion = new AccionListaDTO();
				// Every row yields one action, with no check for repeats.
				accion.setModuloId(item.getModuloId());
				accion.setAccionId(item.getAccionId());
				accion.setAccion(item.getAccion());
				accion.setOrden(item.getOrden());
				accion.setUrl(item.getUrl());
				accion.setRuta(item.getRuta());
				accion.setParametros(item.getParametros());
				listaAccionesDiferentes.add(accion);
				
				/*
				 * Sección de modulos
				 */
				modulo = new ModuloListaDTO();
				// The first row always opens a module, and each later row opens one only when its
				// module id changes from the previous row.
				if( iM == 0 ){
					modulo.setPortalId(item.getPortalId());
					modulo.setModuloId(item.getModuloId());
					modulo.setModulo(item.getModulo());
					listaModulosDiferentes.add(modulo);
				}else{
					if(!listaMenu.get(iM).getModuloId().equals(listaMenu.get(iM-1).getModuloId())){
						modulo.setPortalId(item.getPortalId());
						modulo.setModuloId(item.getModuloId());
						modulo.setModulo(item.getModulo());
						listaModulosDiferentes.add(modulo);
					}
					
				}
				/*
				 * Sección de Portales
				 */
				
				portal = new PortalListaDTO();
					// Portals follow the same rule keyed on portal id, so a module change inside
					// the same portal adds no portal.
					if( iM == 0 ){
						portal.setPortalId(item.getPortalId());
						portal.setPortal(item.getPortal());
						portal.setIcono(item.getIcono());
						listaPortalesDiferentes.add(portal);
					}else{
						
						if(!listaMenu.get(iM).getPortalId().equals(listaMenu.get(iM-1).getPortalId())){
							portal = new PortalListaDTO();
							portal.setPortalId(item.getPortalId());
							portal.setPortal(item.getPortal());
							portal.setIcono(item.getIcono());
							listaPortalesDiferentes.add(portal);
						}
					}
				iM++;
			}
			
			
			// The second pass gives each module a fresh list of the actions carrying its module
			// id, which costs modules times actions comparisons.
			for(final ModuloListaDTO mod:listaModulosDiferentes){
				listaAccionesModulo = new ArrayList<AccionListaDTO>();
				for(final AccionListaDTO acc:listaAccionesDiferentes){
					// intValue() forces a numeric comparison, and an action with a null module id
					// throws here.
					if(mod.getModuloId()==acc.getModuloId().intValue())
						listaAccionesModulo.add(acc);
				}
				mod.setAcciones(listaAccionesModulo);
			}
			
			
			// The third pass nests modules under portals by comparing portal ids with ==, and
			// since the module objects are shared, the action lists attached above appear inside
			// each portal.
			for(final PortalListaDTO prt:listaPortalesDiferentes){
				listaModulosPortal = new ArrayList<ModuloListaDTO>();
				for(final ModuloListaDTO mod:listaModulosDiferentes){
					if(prt.getPortalId()==mod.getPortalId())
						listaModulosPortal.add(mod);
				}
				prt.setModulos(listaModulosPortal);
			}
		}
		
		
		// Fetched on every call independently of the tree and returned unchanged under "noMenu".
		final List<MenuListaDTO> listaNoMenu = admMenusDAO.listaNoMenus(hospitalId);
		informacion.put("menu",   listaPortalesDiferentes );
		informacion.put("noMenu", listaNoMenu );
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion );

	}
	
	@Override
	public RespuestaGenerica listaPortales() {
		logger.info("#######  invocando a DAO para obtener Lista de PORTALES ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "portales", admMenusDAO.listaPortales() );

	}
	
	@Override
	public RespuestaGenerica listaModulos() {
		logger.info("#######  invocando a DAO para obtener Lista de MODULOS ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modulos", admMenusDAO.listaModulos() );

	}
	
	@Override
	public RespuestaGenerica listaAcciones() {
		logger.info("#######  invocando a DAO para obtener Lista de ACCIONES ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "acciones", null );

	}
	
	@Override
	public RespuestaGenerica listaFunciones() {
		logger.info("#######  invocando a DAO para obtener Lista de FUNCIONES ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "funciones", null );

	}
	
	@Override
	public RespuestaGenerica obtenPortal(final AdmPortalDTO portal) {
		logger.info("#######  invocando a DAO para obtener un PORTAL por PORTAL_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "portal", admMenusDAO.obtenPortal(portal) );

	}
	
	@Override
	public RespuestaGenerica obtenModulo(final AdmModuloDTO modulo) {
		logger.info("#######  invocando a DAO para obtener un MODULO por MODULO_ID ");
		// Module lookup goes through admMenuDAO, not the admMenusDAO used for portals.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modulo", admMenuDAO.obtenModulo(modulo) );
	}
	
	@Override
	public RespuestaGenerica obtenAccion(final AdmAccionDTO accion) {
		logger.info("#######  invocando a DAO para obtener un ACCION por ACCION_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "accion", admMenuDAO.obtenAccion(accion) );
	}
	
	@Override
	public RespuestaGenerica obtenFuncion(final AdmFuncionDTO funcion) {
		logger.info("#######  invocando a DAO para obtener un FUNCION por FUNCION_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "funcion", admMenuDAO.obtenFuncion(funcion) );
	}
	
	@Override
	public RespuestaGenerica obtenPortalesByHospitalID(final HospitalDTO hospital) {
		logger.info("#######  invocando a DAO para obtener  PORTALES por HOSPITAL_ID ");
		// Only the hospital id is passed on, so hospital must be non-null.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "portales", admMenusDAO.obtenPortalesByHospitalID(hospital.getHospitalId()) );
	}
	@Override
	public RespuestaGenerica obtenModulosByPortalID(final AdmPortalDTO portal) {
		logger.info("#######  invocando a DAO para obtener  MODULOS por PORTAL_ID ");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "modulos", admMenusDAO.obtenModulosByPortalID(portal.getPortalId()) );
	}

	
	@Override
	public RespuestaGenerica altaPortal(final AdmPortalDTO admPortal) {
		logger.info("#######  invocando a DAO para guardar un PORTAL");

		// A new DTO is filled field by field, so only the fields copied here reach guardarPortal
		// and the caller's object stays unchanged.
		final AdmPortalDTO entidad = new AdmPortalDTO(); 
		
		entidad.setIcono(admPortal.getIcono());
		entidad.setNombre(admPortal.getNombre());
		entidad.setDescripcion(admPortal.getDescripcion());
		entidad.setHospitalId(admPortal.getHospitalId());
		// Status is read from getStatus() and defaults to 1 when null; for example, null becomes 1
		// and 0 stays 0.
		entidad.setEstatus(admPortal.getStatus());

		if(admPortal.getStatus() == null)
			entidad.setEstatus(1);
		
		entidad.setFecha(new Date());
		entidad.setNombre(admPortal.getNombre());
		// The creator is the authenticated user's name, which requires an authentication in the
		// security context.
		entidad.setUsuario(SecurityContextHolder.getContext().getAuthentication().getName());
		

		// The DAO's return value goes back under "exito" with OK status, whatever that value is.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", listaconsultaDAO.guardarPortal(entidad) );		
	}

	@Override
	public RespuestaGenerica altaModulo(final AdmModuloDTO admModulo) {
		logger.info("#######  invocando a DAO para guardar un MODULO");
		// Unlike altaPortal, this edits the caller's DTO in place: the portal id comes from the
		// nested admPortal, which must be non-null, and estatus is copied into status.
		admModulo.setPortalId(admModulo.getAdmPortal().getId());
		admModulo.setStatus(admModulo.getEstatus());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados correctamente", "exito", listaconsultaDAO.guardarModulo(admModulo) );
	}
	
	
	@Override
	public RespuestaGenerica bajaPortal(final AdmPortalDTO admPortal) {
		logger.info("#######  invocando a DAO para eliminar un PORTAL");
		
		// The caller's DTO goes straight to the DAO, with no user or date stamping, and its result
		// is returned under "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito", bajaConsultaDAO.bajaPortalAdmin(admPortal));
	}

	@Override
	public RespuestaGenerica bajaModulo(final AdmModuloDTO admModulo) {
		logger.info("#######  invocando a DAO para eliminar un MODULO");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente", "exito", bajaConsultaDAO.bajaModuloAdmin(admModulo));
	}
	
	@Override
	public RespuestaGenerica cambioPortal(final AdmPortalDTO admPortal) {
		logger.info("#######  invocando a DAO para actualizar un PORTAL");
		// Updates hand the caller's DTO to CambioConsultaDAOMyBatis unchanged, and the response is
		// OK whatever the DAO returns.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito", cambioconsultaDAO.cambioPortalAdmin(admPortal));
	}
	
	@Override
	public RespuestaGenerica cambioModulo(final AdmModuloDTO admModulo) {
		logger.info("#######  invocando a DAO para actualizar un MODULO");
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito", cambioconsultaDAO.cambioModuloAdmin(admModulo));
	}
	
	 
 
}
