/*
 * Runs create, edit, delete, status and list operations over a tree of benefit ("prestación")
 * catalogs: type 3 at the top, type 2 under it, type 1 under that, and product-prestación rows
 * plus visit-type and special-service links below type 1. Most methods copy fields from the
 * incoming DTO onto a new or freshly loaded entity DTO. They add the current date and the
 * authenticated user name where needed, then call the MyBatis DAO, or the other DAO in four
 * places. The DAO result is wrapped in a RespuestaGenerica that carries a status code, a message
 * and a result key. The class-level @Transactional makes each public method one transaction, so a
 * multi-step delete is rolled back as a whole if an unchecked exception escapes.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.CatPrestaciones2DAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.CatPrestaciones2DAOMyBatis;
import com.talvemex.his.mdb.dto.AdmCatTipoPrestacion3DTO;
import com.talvemex.his.mdb.dto.CatPrestacion2DTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion2DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.CatPrestaciones2Service;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under this explicit bean name, so lookups by that name resolve to this class.
 */
@Service("CatPrestaciones2Service")
@Transactional
public class CatPrestaciones2ServiceImpl implements CatPrestaciones2Service{

	/**
	 * Numeric status codes are read once per instance from EstatusResponse; OK and ERROR are the
	 * values placed in every RespuestaGenerica built here.
	 */
	private int OK 		= EstatusResponse.OK.getEstatus();
	private int ERROR	= EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente"; 
	
	/**
	 * Injected by name and used only by guardarPrestacionTipoServesp, listaPrestaciones,
	 * listaPrestacionesCompletas and listaPrestacionesSOx; every other data call goes through
	 * catPrestaciones2DAOMyBatis.
	 */
	@Resource
	private CatPrestaciones2DAO catPrestaciones2DAO;
	/**
	 * Used only to map a role id to its hospital when a listing method receives hospitalId 0.
	 */
	@Resource
	private HospitalDAO	hospitalDAO; 
	@Autowired
	CatPrestaciones2DAOMyBatis catPrestaciones2DAOMyBatis;
	

	@Override
	public RespuestaGenerica guardarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto){
		// Builds a new DTO rather than saving the caller's object, so only the fields set below
		// reach the insert.
		AdmCatTipoPrestacion3DTO prestacion3=new AdmCatTipoPrestacion3DTO();
		
		//Datos que se insertan a la BD
		prestacion3.setCve(dto.getCve());
		prestacion3.setNombre(dto.getNombre());
		prestacion3.setDescripcion(dto.getDescripcion());
		// New type-3 rows always start as non-default, and the registering user is the fixed
		// "ADMIN" rather than the authenticated name used by the other inserts.
		prestacion3.setValorDefault(0);
		prestacion3.setEstatus(dto.getEstatus());
		prestacion3.setFechaRegistro(new Date());
		prestacion3.setUsuarioRegistra("ADMIN");
		prestacion3.setHospitalId(dto.getHospitalId());
			
		// The DAO's return value is passed back under "exito" without being checked, so a zero-row
		// insert still reports OK.
		return new RespuestaGenerica(OK, msjOK, "exito", catPrestaciones2DAOMyBatis.guardarCatTipoPrestacion3(prestacion3));
		
	}

	/**
	 * Deletes a type-3 entry by walking down the tree and removing dependents before their
	 * parents. It finds the type-2 relation for the type-3 id, then the type-1 row under that
	 * type-2, then that type-1's product-prestación row. It clears links and child rows, deletes
	 * the type-1, and finally deletes the type-2 relation and the type-3 row. Each lookup returns
	 * a single DTO, so at most one type-2 and one type-1 are handled per call.
	 */
	@Override
	public RespuestaGenerica eliminarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto){
		
		//obtenemos la prestacion
				NomCatTipoPrestacion2DTO relacion  = catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2Relacion(dto.getTipoPrestacion3Id());
				
				//Verificamos que llego null quiere decir que no exite
				NomCatTipoPrestacion1DTO relacionPrincipal=null;
				NomProductoPrestacionDTO relacionSecundaria=null;
				// With no type-2 relation, the method goes straight to deleting the relation rows
				// and the type-3 row.
				if(relacion!=null){
					relacionPrincipal = catPrestaciones2DAOMyBatis.obtenerPrestacion1ByPrestacion2(relacion.getTipoPrestacion2Id());
					if(relacionPrincipal!=null){
						relacionSecundaria = catPrestaciones2DAOMyBatis.obtenerProductoPrestacionByPrestacion1(relacionPrincipal.getTipoPrestacion1Id());
						// Special-service links are removed using the product-prestación row found
						// above, while medicines/materials and visit-type links are removed by
						// type-1 id.
						catPrestaciones2DAOMyBatis.eliminarPrestacionTipoServespByPrestacion1(relacionSecundaria);
						catPrestaciones2DAOMyBatis.eliminarCexMedicamentosMateriales(relacionPrincipal.getTipoPrestacion1Id());
						catPrestaciones2DAOMyBatis.eliminarPrestacionTipoVisita(relacionPrincipal.getTipoPrestacion1Id());
						
						// The type-1's parent reference is nulled in memory and that null is sent
						// to the update, which detaches the type-1 from its type-2 before the
						// type-1 row is deleted.
						relacionPrincipal.setNomCatTipoPrestacion2(null); 
						catPrestaciones2DAOMyBatis.actualizarPrestacion1DePrestacion2(relacionPrincipal.getNomCatTipoPrestacion2(),relacionPrincipal.getTipoPrestacion1Id());	
						
						catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones1(relacionPrincipal.getTipoPrestacion1Id());
						
						catPrestaciones2DAOMyBatis.eliminarCoreBateriaPruebanByPrestacion1(relacionPrincipal.getTipoPrestacion1Id());
						catPrestaciones2DAOMyBatis.eliminarCoreBateriaPrestacionByPrestacion1(relacionPrincipal.getTipoPrestacion1Id());
						}
						
					}
					// Runs whether or not a relation was found, so the type-3 row is always the
					// last thing deleted.
					catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones2Relacion(dto.getTipoPrestacion3Id());
					return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones3(dto.getTipoPrestacion3Id()));
		
	}

	@Override
	public RespuestaGenerica modificarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto){
		
		//obtenemos la prestacion
		AdmCatTipoPrestacion3DTO prestacion3=catPrestaciones2DAOMyBatis.obtenerTipoPrestacion3(dto.getTipoPrestacion3Id());
		
		//Datos que se insertan a la BD	
		prestacion3.setCve(dto.getCve());
		prestacion3.setNombre(dto.getNombre());
		prestacion3.setDescripcion(dto.getDescripcion());
		prestacion3.setValorDefault(dto.getValorDefault());
		prestacion3.setEstatus(dto.getEstatus());
		
		return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.actulizarEntidadTipoPrestaciones3(prestacion3));
		
	}

	@Override
	public RespuestaGenerica activarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto){
		//para cambiar estatus a 1.
		dto.setEstatus(1);
		return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.activarDesactivarTipoPrestacion3(dto));
		
	}

	@Override
	public RespuestaGenerica desactivarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto){
		//para cambiar estatus a 0.
		dto.setEstatus(0);
		return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.activarDesactivarTipoPrestacion3(dto));
		
	}

	/**
	 * Toggles the default flag. The DTO carries the current value, and 1 becomes 0 while any other
	 * value becomes 1. For example, valorDefault 1 is saved as 0 and valorDefault 0 is saved as 1.
	 */
	@Override
	public RespuestaGenerica defaultTipoPrestacion3(AdmCatTipoPrestacion3DTO dto){
		int respuesta;
		Integer exito=0;
		respuesta=dto.getValorDefault();
		
		if(respuesta==1 ){
			dto.setValorDefault(0);
		}else{
			dto.setValorDefault(1);
		}
		 // A DAO exception is turned into an ERROR response carrying the exception message instead
		 // of propagating. On success the affected count is returned under "exito".
		 try{
			 exito=catPrestaciones2DAOMyBatis.defaultTipoPrestacion3(dto);
			 }catch (Exception e) {
				 return new RespuestaGenerica(ERROR, e.getMessage());
			}
		return new RespuestaGenerica(OK, msjOK, "exito",exito);
	}

	@Override
	public RespuestaGenerica obtenerTipoPrestacion3(Integer hospitalId) {
		// Returns every type-3 entry of the hospital, whatever its status.
		// listaPrestaciones3Activos is the filtered variant.
		return new RespuestaGenerica(OK,  msjOK, "listaPrestaciones3", catPrestaciones2DAOMyBatis.listaPrestaciones3(hospitalId));
	}

	@Override
	public RespuestaGenerica listaPrestaciones2(Integer hospitalId){
		// The type-2 list is returned under the key "listaPrestaciones1", so clients read it by
		// that key.
		return new RespuestaGenerica(OK, msjOK, "listaPrestaciones1",catPrestaciones2DAOMyBatis.listaPrestaciones2(hospitalId));
	}
	
	@Override
	public RespuestaGenerica listaPrestaciones3Activos(Integer hospitalId) {
		
		return new RespuestaGenerica(OK,  msjOK, "listaPrestaciones3", catPrestaciones2DAOMyBatis.listaPrestaciones3Activos(hospitalId));
	}
	
	@Override
	public RespuestaGenerica insertaCatPrestacion2(CatPrestacion2DTO nomCatp2) {

		NomCatTipoPrestacion2DTO catPrestacion2 = new NomCatTipoPrestacion2DTO();
		//obtenemos la prestacion
		AdmCatTipoPrestacion3DTO prestacion3=catPrestaciones2DAOMyBatis.obtenerTipoPrestacion3(nomCatp2.getTipoPrestacion3Id());
		
		catPrestacion2.setNomCatTipoPrestacion3(prestacion3.getTipoPrestacion3Id());
		catPrestacion2.setEstatus(nomCatp2.getEstatus());
		catPrestacion2.setCve(nomCatp2.getCve());
		catPrestacion2.setNombre(nomCatp2.getNombre());
		catPrestacion2.setDescripcion(nomCatp2.getDescripcion());
		catPrestacion2.setValorDefault(nomCatp2.getValorDefault());
		catPrestacion2.setFechaRegistro(new Date());
		// Takes the user name from the Spring Security context, so the call needs an authenticated
		// request; the same applies to every method that reads getAuthentication().
		catPrestacion2.setUsuarioCve((SecurityContextHolder.getContext().getAuthentication().getName()));
		catPrestacion2.setHospitalId(nomCatp2.getHospitalId());
		

		// Success requires exactly one inserted row; any other count returns ERROR without data.
		if(catPrestaciones2DAOMyBatis.guardarCatalogoPrestaciones2(catPrestacion2).intValue() != 1){
			return new RespuestaGenerica(ERROR, "Error al guardar prestación tipo 2.");
		}	
			
		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica eliminarPrestacion2(CatPrestacion2DTO nomCatp2) {
		 catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp2.getTipoPrestacion2Id());
		// The id is boxed with Integer.valueOf for the DAO, and the delete count is returned
		// unchecked under "exito".
		return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones2(Integer.valueOf(nomCatp2.getTipoPrestacion2Id())));
	}

	//EDITAR UN TIPO DE PRESTACION2 DEL CATALOGO
	@Override
	public RespuestaGenerica editarPrestacion2(CatPrestacion2DTO nomCatp2){
		// Loads both the current type-2 row and the requested parent type-3. A new parent id is
		// therefore checked for existence, and a missing row on either side throws.
		NomCatTipoPrestacion2DTO entidad = catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp2.getTipoPrestacion2Id());
		AdmCatTipoPrestacion3DTO prestacion3 =catPrestaciones2DAOMyBatis.obtenerTipoPrestacion3(nomCatp2.getTipoPrestacion3Id());
		
		entidad.setNomCatTipoPrestacion3(prestacion3.getTipoPrestacion3Id());
		entidad.setEstatus(nomCatp2.getEstatus());
		entidad.setCve(nomCatp2.getCve());
		entidad.setNombre(nomCatp2.getNombre());
		entidad.setDescripcion(nomCatp2.getDescripcion());
		entidad.setValorDefault(nomCatp2.getValorDefault());
		
		if(catPrestaciones2DAOMyBatis.actualizarEntidadTipoPrestaciones2(entidad).intValue() != 1){
			return new RespuestaGenerica(ERROR, "Error al editar prestación tipo 2.");
		}	
		
		return new RespuestaGenerica(OK, msjOK);
	}

	//MODIFICAR EL ESTATUS DEL TIPO DE PRESTACION2 Y PONERLO ACTIVO(ESTATUS=1)
	@Override
	public RespuestaGenerica activarCatalogoPrestacion2(CatPrestacion2DTO nomCatp2){
		// Sets estatus on the caller's DTO before the update. Any exception is swallowed and
		// returned as ERROR with null data, so it does not propagate or roll back this
		// transaction.
		nomCatp2.setEstatus(1);
		
		try{
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", catPrestaciones2DAOMyBatis.activarCatalogoPrestacion2(nomCatp2));
		}
		catch(Exception e){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "no fue posible traer los datos correctos", null);
		}
	}

	//MODIFICAR EL ESTATUS DEL TIPO DE PRESTACION2 Y PONERLO DESACTIVO(ESTATUS=0)
	@Override
	public RespuestaGenerica desactivarCatalogoPrestacion2(CatPrestacion2DTO nomCatp2){
		// Mirrors activarCatalogoPrestacion2 with estatus 0 and a separate DAO method.
		nomCatp2.setEstatus(0);
		
		try{
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", catPrestaciones2DAOMyBatis.desactivarCatalogoPrestacion2(nomCatp2));
		}
		catch(Exception e){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "no fue posible traer los datos correctos", null);
		}
			
	}

	//CAMBIAR EL ESTATUS DE DEFAULT QUE TIENE ACTUALMENTE AL OPUESTO DE ESTE
	@Override
	public RespuestaGenerica defaultCatalogoPrestacion2(CatPrestacion2DTO nomCatp2){
		// Same toggle as defaultTipoPrestacion3: a current value of 1 is stored as 0, and anything
		// else is stored as 1.
		int respuesta = nomCatp2.getValorDefault();
		
		if(respuesta==1 ){
			nomCatp2.setValorDefault(0);
		}else{
			nomCatp2.setValorDefault(1);
		}
		
		try{
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito", catPrestaciones2DAOMyBatis.defaultCatalogoPrestacion2(nomCatp2));
		}
		catch(Exception e){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), "no fue posible traer los datos correctos", null);
		}
			
	}

	@Override
	public RespuestaGenerica listaPrestaciones1(Integer hospitalId) {
		// hospitalId 0 means "the caller's hospital". The user name is mapped to a role through
		// SecurityUtil and parsed as an integer, and the role is mapped to a hospital. A
		// non-numeric role throws NumberFormatException, and a null hospitalId throws on unboxing
		// in this comparison.
		if(hospitalId==0){
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			hospitalId=hospital.getHospitalId();
		}
		return new RespuestaGenerica(OK, msjOK, "listaPrestaciones1",catPrestaciones2DAOMyBatis.listaPrestaciones1(hospitalId));
	}
	
	@Override
	public RespuestaGenerica insertaCatPrestacion1(CatPrestaciones1DTO nomCatp1) {

		NomCatTipoPrestacion1DTO catPrestacion1 = new NomCatTipoPrestacion1DTO();
		//obtenemos la prestacion
		NomCatTipoPrestacion2DTO prestacion2=catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp1.getTipoPrestacion2Id());
		
		catPrestacion1.setNomCatTipoPrestacion2(prestacion2.getTipoPrestacion2Id());
		catPrestacion1.setCve(nomCatp1.getCve());
		catPrestacion1.setNombre(nomCatp1.getNombre());
		catPrestacion1.setDescripcion(nomCatp1.getDescripcion());
		catPrestacion1.setEstatus(nomCatp1.getEstatus());
		catPrestacion1.setGabinete(nomCatp1.getGabinete());
		catPrestacion1.setLaboratorio(nomCatp1.getLaboratorio());
		catPrestacion1.setValorDefault(nomCatp1.getValorDefault());
		catPrestacion1.setFechaRegistro(new Date());
		catPrestacion1.setUsuarioCve((SecurityContextHolder.getContext().getAuthentication().getName()));
		catPrestacion1.setHospitalId(nomCatp1.getHospitalId());
		
		// Only an insert count of exactly 1 counts as success.
		if(catPrestaciones2DAOMyBatis.guardarEntidadTipoPrestaciones1(catPrestacion1).intValue() != 1){
			return new RespuestaGenerica(ERROR, "Error al guardar prestación tipo 1.");
		}	
			
		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica eliminarPrestacion1(CatPrestaciones1DTO nomCatp1) {
		// Deletes only the type-1 row itself. The cascade over its links happens only in
		// eliminarTipoPrestacion3.
		return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones1(Integer.valueOf(nomCatp1.getTipoPrestacion1Id())));
	}
	
	@Override
	public RespuestaGenerica eliminarPrestacionTV(PrestacionTipoVisitaDTO dto) {
		// Deletes a single visit-type link by its own id and returns the DAO count under "exito".
		return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.eliminarEntidadPrestacionTipoVista(dto.getIdPrestacionTipoVisita()));
	}

	@Override
	public RespuestaGenerica editarPrestacion1(CatPrestaciones1DTO nomCatp1) {
		// Both the existing type-1 row and the target type-2 parent must exist, or the setters
		// below throw.
		NomCatTipoPrestacion1DTO entidad = catPrestaciones2DAOMyBatis.obtenerEntidadTipoPrestaciones1(nomCatp1.getTipoPrestacion1Id());
		NomCatTipoPrestacion2DTO prestacion2 =catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp1.getTipoPrestacion2Id());
		//Datos a modificar de la prestacion1
		entidad.setTipoPrestacion1Id(nomCatp1.getTipoPrestacion1Id());
		entidad.setNomCatTipoPrestacion2(prestacion2.getTipoPrestacion2Id());
		entidad.setCatIdiomaApp(nomCatp1.getIdiomaAppId());
		entidad.setCve(nomCatp1.getCve());
		entidad.setNombre(nomCatp1.getNombre());
		entidad.setDescripcion(nomCatp1.getDescripcion());
		entidad.setEstatus(nomCatp1.getEstatus());
		entidad.setGabinete(nomCatp1.getGabinete());
		entidad.setLaboratorio(nomCatp1.getLaboratorio());
		entidad.setValorDefault(nomCatp1.getValorDefault());
		// Registration date and user are overwritten on every edit, so after an edit they hold the
		// last editor and edit time.
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioCve((SecurityContextHolder.getContext().getAuthentication().getName()));
		entidad.setHospitalId(nomCatp1.getHospitalId());
		
		// Any nonzero update count is treated as success here, while the other edits require
		// exactly 1.
		if(catPrestaciones2DAOMyBatis.actualizarEntidadTipoPrestaciones1(entidad).intValue() == 0){
			return new RespuestaGenerica(ERROR, "Error al editar prestación tipo 1.");
		}	
		
		return new RespuestaGenerica(OK, msjOK);
	}


	@Override
	public RespuestaGenerica listaProductoPrestacion(Integer hospitalId) {
		// Product-prestación rows for a hospital, returned under "lProductoPrestaciones".
		return new RespuestaGenerica(OK, msjOK, "lProductoPrestaciones",catPrestaciones2DAOMyBatis.listaProductoPrestacion(hospitalId));
	}
	
	@Override
	public RespuestaGenerica guardaPrestacionTV(PrestacionTipoVisitaDTO dto) {
		// Inserts one visit-type link per product id in the DTO's list, all sharing the same
		// hospital, type-1 and consultation type. An empty list inserts nothing and still returns
		// OK with 1, and a null list throws.
		for(int i=0;i<dto.getProductoPrestacion().size();i++){
			PrestacionTipoVisitaDTO prestacionTipoVisita= new PrestacionTipoVisitaDTO();
			//Datos a insertar
			prestacionTipoVisita.setIdProductoPrestacion(dto.getProductoPrestacion().get(i));
			prestacionTipoVisita.setIdHospital(dto.getIdHospital());
			prestacionTipoVisita.setTipoPrestacion1Id(dto.getTipoPrestacion1Id());
			prestacionTipoVisita.setIdtipoConsulta(dto.getIdtipoConsulta());
			prestacionTipoVisita.setFechaRegistro(new Date());
			prestacionTipoVisita.setUsuarioRegistro((SecurityContextHolder.getContext().getAuthentication().getName()));
			// Stops at the first insert that does not return 1. Rows inserted earlier in the loop
			// are not undone here, because ERROR is returned normally rather than thrown.
			if(catPrestaciones2DAOMyBatis.guardarEntidadPrestacionTipoVista(prestacionTipoVisita).intValue() != 1){
				return new RespuestaGenerica(ERROR, "Error al consultar");
			}	
			
		
		}
		return new RespuestaGenerica(OK, msjOK, "exito",1);
	}

	@Override
	public RespuestaGenerica listarPrestacionTipoServesp(PrestacionTipoServespDTO dto){
		// The DTO acts as the filter for the special-service links.
		List<PrestacionTipoServespDTO> resultado = catPrestaciones2DAOMyBatis.listarPrestacionTipoServesp(dto);
		return new RespuestaGenerica(OK, msjOK, "listaPrestacionTipoServesp", resultado);
	}

	@Override
	public RespuestaGenerica guardarPrestacionTipoServesp(PrestacionTipoServespDTO dto){
		// Uses the non-MyBatis DAO and returns its int result unchecked.
		int resultado = catPrestaciones2DAO.guardarPrestacionTipoServesp(dto);
		return new RespuestaGenerica(OK, msjOK, "exito", resultado);
	}

	@Override
	public RespuestaGenerica eliminarPrestacionTipoServesp(int prestacionTipoServespId){
		// Exactly one deleted row is required; an id with no row returns ERROR.
		if(catPrestaciones2DAOMyBatis.eliminarPrestacionTipoServesp(prestacionTipoServespId).intValue() != 1){
			return new RespuestaGenerica(ERROR, "Error al eliminar prestación.");
		}
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}
	
	
	/*Metodos de producto prestacion*/	

	@Override
	public RespuestaGenerica insertarProductoPrestacion(NomProductoPrestacionDTO prodPres){
		// Copies the form fields onto a new DTO and adds the authenticated user and current date.
		NomProductoPrestacionDTO productoPres = new NomProductoPrestacionDTO();
		
		productoPres.setClasePrestacionId(prodPres.getClasePrestacionId());
		productoPres.setClasificacionFiscalId(prodPres.getClasificacionFiscalId());
		productoPres.setUnidadMedidaPresId(prodPres.getUnidadMedidaPresId());
		productoPres.setTipoPrestacion1Id(prodPres.getTipoPrestacion1Id());
		productoPres.setCve(prodPres.getCve());
		productoPres.setNombre(prodPres.getNombre());
		productoPres.setDescripcion(prodPres.getDescripcion());
		productoPres.setPrecio(prodPres.getPrecio());
		productoPres.setCodigoExterno(prodPres.getCodigoExterno());
		productoPres.setFechaIncio(prodPres.getFechaIncio());
		productoPres.setFechaFin(prodPres.getFechaFin());
		productoPres.setPrestacionFacturable(prodPres.getPrestacionFacturable());
		productoPres.setValorDefault(prodPres.getValorDefault());
		productoPres.setEstatus(prodPres.getEstatus());
		productoPres.setHospitalId(prodPres.getHospitalId());
		
		productoPres.setUsuarioRegistro((SecurityContextHolder.getContext().getAuthentication().getName()));
		productoPres.setFechaRegistro(new Date());
		
		productoPres.setCobroOxigeno(prodPres.getCobroOxigeno());	
		// Oxygen-charge products are forced out of grouping: group and breakdown are set to 0 and
		// whatever the caller sent is ignored. Other products keep the caller's values.
		if(productoPres.getCobroOxigeno()){	
			productoPres.setGrupoPrestacion(0);
			productoPres.setDesglosaGrupo(0);
		}
		else{
			productoPres.setGrupoPrestacion(prodPres.getGrupoPrestacion());
			productoPres.setDesglosaGrupo(prodPres.getDesglosaGrupo());
		}
	
		// Success requires exactly one inserted row.
		if(catPrestaciones2DAOMyBatis.guardarEntidadProductoPrestacion(productoPres).intValue() != 1){
			return new RespuestaGenerica(ERROR, "Error al guardar producto prestación.");
		}	
			
		return new RespuestaGenerica(OK, msjOK);
	}
	
	@Override
	public RespuestaGenerica eliminarProductoPrestacion(NomProductoPrestacionDTO prodPres){

		// Deletes by the DTO's product-prestación id and returns the count unchecked.
		return new RespuestaGenerica(OK, msjOK, "exito",catPrestaciones2DAOMyBatis.eliminarEntidadProductoPrestacion(prodPres.getPrductoPrestacionId()));
		
	}


	@Override
	public RespuestaGenerica obtenPPDescripcion(NomProductoPrestacionDTO dto) {
		
		// Copies tipoPrestacion1Id into the product-prestación id field of the caller's DTO before
		// the query, so the mapper receives the type-1 id in both fields.
		dto.setPrductoPrestacionId(dto.getTipoPrestacion1Id());
		
		return new RespuestaGenerica(OK, msjOK, "listacoincidencia", catPrestaciones2DAOMyBatis.obtenPPDescripcion(dto));
	}

	@Override
	public RespuestaGenerica obtenMMDescripcion(NomProductoPrestacionDTO dto) {
		
		// Passes the caller's DTO to the query unchanged.
		return new RespuestaGenerica(OK, msjOK, "listacoincidencia", catPrestaciones2DAOMyBatis.obtenMMDescripcion(dto));
	}
	
	//MODIFICAR LOS DATOS DEL PRODUCTO PRESTACION
	@Override
	public RespuestaGenerica editarProductoPrestacion(NomProductoPrestacionDTO prodPres){
		
		// Edits the stored row, so hospital, registering user and registration date keep their
		// saved values. Unlike insertarProductoPrestacion, the oxygen flag does not zero the group
		// fields, and a missing id throws on the first setter.
		NomProductoPrestacionDTO productoPres = catPrestaciones2DAOMyBatis.buscarProductoPrestacion(prodPres.getPrductoPrestacionId());
		
		productoPres.setClasePrestacionId(prodPres.getClasePrestacionId());
		productoPres.setClasificacionFiscalId(prodPres.getClasificacionFiscalId());
		productoPres.setUnidadMedidaPresId(prodPres.getUnidadMedidaPresId());
		productoPres.setTipoPrestacion1Id(prodPres.getTipoPrestacion1Id());
		productoPres.setCve(prodPres.getCve());
		productoPres.setNombre(prodPres.getNombre());
		productoPres.setDescripcion(prodPres.getDescripcion());
		productoPres.setPrecio(prodPres.getPrecio());
		productoPres.setCodigoExterno(prodPres.getCodigoExterno());
		productoPres.setFechaIncio(prodPres.getFechaIncio());
		productoPres.setFechaFin(prodPres.getFechaFin());
		productoPres.setGrupoPrestacion(prodPres.getGrupoPrestacion());
		productoPres.setDesglosaGrupo(prodPres.getDesglosaGrupo());
		productoPres.setDesglosaGrupo(prodPres.getDesglosaGrupo());
		productoPres.setPrestacionFacturable(prodPres.getPrestacionFacturable());
		productoPres.setValorDefault(prodPres.getValorDefault());
		productoPres.setEstatus(prodPres.getEstatus());
		
		productoPres.setCobroOxigeno(prodPres.getCobroOxigeno());
		
		// Only an update count of exactly 1 counts as success.
		if(catPrestaciones2DAOMyBatis.actualizarEntidadProductoPrestacion(productoPres).intValue() != 1){
			return new RespuestaGenerica(ERROR, "Error al editar producto prestación.");
		}	
		
		return new RespuestaGenerica(OK, msjOK);
		
	}

	@Override
	public RespuestaGenerica listaClasePrestacion() {
		// Lookup lists for the product-prestación forms. These four methods take no filter and
		// each return their list under its own key.
		return new RespuestaGenerica(OK, msjOK, "listaClasePrestacion", catPrestaciones2DAOMyBatis.listaClasePrestacion());
	}

	@Override
	public RespuestaGenerica listaUnidadMedida() {
		return new RespuestaGenerica(OK, msjOK, "listaUnidadMedida", catPrestaciones2DAOMyBatis.listaUnidadMedida());
	}

	@Override
	public RespuestaGenerica listaClasificacionFiscal() {
		return new RespuestaGenerica(OK, msjOK, "listaClasFiscal", catPrestaciones2DAOMyBatis.listaClasificacionFiscal());
	}

	@Override
	public RespuestaGenerica listaIdiomas() {
		return new RespuestaGenerica(OK, msjOK, "listaIdiomas", catPrestaciones2DAOMyBatis.listaIdiomas());
	}

	@Override
	public RespuestaGenerica obtenerIdiomaId(Integer idiomaAppId) {
		// Returns the language matching the given id under "idiomas".
		return new RespuestaGenerica(OK, msjOK, "idiomas", catPrestaciones2DAOMyBatis.obtenerIdiomaId(idiomaAppId));
	}

	
	@Override
	public RespuestaGenerica obtenProductoPrestacion(NomProductoPrestacionDTO dto) {
	
		// The DTO's fields act as the filter for the product list.
		return new RespuestaGenerica(OK, msjOK, "lstProductosPrest", catPrestaciones2DAOMyBatis.obtenProductoPrestacion(dto));
	}
	
	@Override
	public RespuestaGenerica obtenProductoPrestacionIdP1(int tipoPrestacion1Id) {
	
		// Lists the products that belong to one type-1.
		return new RespuestaGenerica(OK, msjOK, "lstProductosPrestacion", catPrestaciones2DAOMyBatis.obtenProductoPrestacionIdP1(tipoPrestacion1Id));
	}

	/*Paquetes*/
	@Override
	public RespuestaGenerica listarPrestaciones1Paquetes(Integer hospitalId) {
		// Resolves hospitalId 0 to the caller's hospital in the same way as listaPrestaciones1.
		if(hospitalId==0){
			Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			hospitalId=hospital.getHospitalId();
		}
		
		return new RespuestaGenerica(OK, msjOK, "prestaciones1",catPrestaciones2DAOMyBatis.listarPrestaciones1Paquetes(hospitalId));
	}
	
	@Override
	public RespuestaGenerica listarPrestacionesPaquetes(int tipoPrestacion1Id) {
		// Lists the package contents of one type-1 under "prestaciones".
		return new RespuestaGenerica(OK, msjOK, "prestaciones",catPrestaciones2DAOMyBatis.listarPrestacionesPaquetes(tipoPrestacion1Id));
	}

	@Override
	public RespuestaGenerica listaPrestaciones(NomProductoPrestacionDTO dto) {
		// Both boolean arguments are false. listaPrestacionesSOx passes the same arguments, so
		// both return the same result for a given DTO.
		return new RespuestaGenerica(OK, msjOK, "prestaciones",catPrestaciones2DAO.listaPrestaciones(dto, false, false));
	}
	
	@Override
	public RespuestaGenerica listaPrestacionesCompletas(NomProductoPrestacionDTO dto) {
		// Uses the non-MyBatis DAO's separate full-listing query.
		return new RespuestaGenerica(OK, msjOK, "prestaciones",catPrestaciones2DAO.listaPrestacionesCompletas(dto));
	}

	@Override
	public RespuestaGenerica listaPrestacionesSOx(NomProductoPrestacionDTO dto) {
		// Same DAO call and flags as listaPrestaciones.
		return new RespuestaGenerica(OK, msjOK, "prestaciones",catPrestaciones2DAO.listaPrestaciones(dto, false, false));
	}
	/*Grupos*/
	@Override
	public RespuestaGenerica listarPrestaciones1Grupos(Integer hospitalId) {
		// Unlike listarPrestaciones1Paquetes, hospitalId 0 is passed to the DAO as given, with no
		// hospital lookup.
		return new RespuestaGenerica(OK, msjOK, "prestaciones1",catPrestaciones2DAOMyBatis.listarPrestaciones1Grupos(hospitalId));
	}
	@Override
	public RespuestaGenerica listarPrestacionesGrupos(int tipoPrestacion1Id) {
		// Lists the group members of one type-1 under "prestaciones".
		return new RespuestaGenerica(OK, msjOK, "prestaciones",catPrestaciones2DAOMyBatis.listarPrestacionesGrupos(tipoPrestacion1Id));
	}
	@Override
	public RespuestaGenerica listaPrestacionesG(NomProductoPrestacionDTO dto) {
		// The DTO acts as the filter for the group listing.
		return new RespuestaGenerica(OK, msjOK, "prestaciones",catPrestaciones2DAOMyBatis.listaPrestacionesG(dto));
	}

	

	
	
}
