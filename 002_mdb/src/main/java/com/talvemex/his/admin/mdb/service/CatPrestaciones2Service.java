/*
 * Declares maintenance for several related catalogues: one handled through
 * AdmCatTipoPrestacion3DTO, two through CatPrestacion2DTO and CatPrestaciones1DTO, product records
 * through NomProductoPrestacionDTO, and link records through PrestacionTipoVisitaDTO and
 * PrestacionTipoServespDTO. Writes take the full DTO, while listings take an Integer idHospital,
 * an int id, a DTO or nothing. Every method returns a response object and none declares a checked
 * exception. The interface fixes no order between calls.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.AdmCatTipoPrestacion3DTO;
import com.talvemex.his.mdb.dto.CatPrestacion2DTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface CatPrestaciones2Service {

	RespuestaGenerica guardarTipoPrestacion3(AdmCatTipoPrestacion3DTO admCatTipoPrestacion3DTO);

	RespuestaGenerica eliminarTipoPrestacion3(AdmCatTipoPrestacion3DTO admCatTipoPrestacion3DTO);
	
	RespuestaGenerica modificarTipoPrestacion3(AdmCatTipoPrestacion3DTO admCatTipoPrestacion3DTO);
	
	RespuestaGenerica obtenerTipoPrestacion3(AdmCatTipoPrestacion3DTO admCatTipoPrestacion3DTO);
	
	/**
	 * Listings keyed by an Integer idHospital accept null; the result for null or an unknown
	 * hospital depends on the implementation.
	 */
	RespuestaGenerica listaPrestaciones2(Integer idHospital);
	
	RespuestaGenerica listaPrestaciones3Activos(Integer idHospital);
	
	RespuestaGenerica insertaCatPrestacion2(CatPrestacion2DTO catPrestacion2DTO);
	
	RespuestaGenerica eliminarPrestacion2(CatPrestacion2DTO catPrestacion2DTO);
	
	RespuestaGenerica editarPrestacion2(CatPrestacion2DTO catPrestacion2DTO);
	
	RespuestaGenerica listaPrestaciones1(Integer idHospital);
	
	RespuestaGenerica insertaCatPrestacion1(CatPrestaciones1DTO catPrestaciones1DTO);
	
	RespuestaGenerica eliminarPrestacion1(CatPrestaciones1DTO catPrestaciones1DTO);
	
	RespuestaGenerica editarPrestacion1(CatPrestaciones1DTO catPrestaciones1DTO);
	
	RespuestaGenerica listaProductoPrestacion(Integer idHospital);
	
	RespuestaGenerica insertarProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);
	
	RespuestaGenerica eliminarProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);
	
	RespuestaGenerica editarProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);
	
	/**
	 * These no-argument listings pass no hospital, so any scoping is chosen by the implementation.
	 */
	RespuestaGenerica listaClasePrestacion();
	
	RespuestaGenerica listaUnidadMedida();
	
	RespuestaGenerica listaClasificacionFiscal();
	
	RespuestaGenerica listaIdiomas();
	
	/**
	 * Takes a boxed Integer, unlike the primitive int ids used further down.
	 */
	RespuestaGenerica obtenerIdiomaId(Integer id);
	
	/**
	 * This method and the next take the whole NomProductoPrestacionDTO, so the lookup criteria
	 * ride in its fields.
	 */
	RespuestaGenerica obtenPPDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDTO);
	
	RespuestaGenerica obtenMMDescripcion(NomProductoPrestacionDTO nomProductoPrestacionDTO);
	
	RespuestaGenerica guardaPrestacionTV(PrestacionTipoVisitaDTO prestacionTipoVisitaDTO);
	
	RespuestaGenerica eliminarPrestacionTV(PrestacionTipoVisitaDTO prestacionTipoVisitaDTO);
	
	RespuestaGenerica obtenProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);
	
	RespuestaGenerica listarPrestacionTipoServesp(PrestacionTipoServespDTO prestacionTipoServespDTO);

	RespuestaGenerica guardarPrestacionTipoServesp(PrestacionTipoServespDTO prestacionTipoServespDTO);
	
	/**
	 * Deletion takes only a primitive int id, while saving takes the whole
	 * PrestacionTipoServespDTO.
	 */
	RespuestaGenerica eliminarPrestacionTipoServesp(int id);

	RespuestaGenerica obtenProductoPrestacionIdP1(int idP1Di);

	/**
	 * Paired with listarPrestacionesPaquetes below, which takes a single int id instead of the
	 * hospital; the Grupos methods further down repeat the same split.
	 */
	RespuestaGenerica listarPrestaciones1Paquetes(Integer idHospital);

	RespuestaGenerica listarPrestacionesPaquetes(int id);
	
	RespuestaGenerica listaPrestaciones(NomProductoPrestacionDTO nomProductoPrestacionDTO);

	RespuestaGenerica listarPrestaciones1Grupos(Integer idHospital);

	RespuestaGenerica listarPrestacionesGrupos(int id);
	
	RespuestaGenerica listaPrestacionesG(NomProductoPrestacionDTO nomProductoPrestacionDTO);

	
}
