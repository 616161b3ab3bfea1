/*
 * Declares maintenance of a layered service-item catalog. Levels 1, 2 and 3 each have create, edit
 * and delete calls; levels 2 and 3 add activate, deactivate and default calls; and product-item
 * records in NomProductoPrestacionDTO carry their own create, edit and delete plus several
 * filtered listings. Links to visit types and special service types are saved and removed
 * separately, and lookup catalogs such as units of measure, fiscal classes and languages have
 * parameterless listings. Every method returns RespuestaGenerica and none declares checked
 * exceptions.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.AdmCatTipoPrestacion3DTO;
import com.talvemex.his.mdb.dto.CatPrestacion2DTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface CatPrestaciones2Service {

    /**
     * Level-3 writes take AdmCatTipoPrestacion3DTO, but the single-item lookup and the active
     * listing take plain Integer ids, the latter scoped to a hospital.
     */
    RespuestaGenerica guardarTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3DTO);

    RespuestaGenerica eliminarTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3DTO);

    RespuestaGenerica modificarTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3DTO);

    RespuestaGenerica activarTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3DTO);

    RespuestaGenerica desactivarTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3DTO);

    RespuestaGenerica defaultTipoPrestacion3(AdmCatTipoPrestacion3DTO tipoPrestacion3DTO);

    RespuestaGenerica obtenerTipoPrestacion3(Integer id);

    /**
     * The level-2 listing is keyed by an actor id, not a hospital id.
     */
    RespuestaGenerica listaPrestaciones2(Integer idActor);

    RespuestaGenerica listaPrestaciones3Activos(Integer idHospital);

    RespuestaGenerica insertaCatPrestacion2(CatPrestacion2DTO catPrestacion2DTO);

    RespuestaGenerica eliminarPrestacion2(CatPrestacion2DTO catPrestacion2DTO);

    RespuestaGenerica editarPrestacion2(CatPrestacion2DTO catPrestacion2DTO);

    RespuestaGenerica activarCatalogoPrestacion2(CatPrestacion2DTO catPrestacion2DTO);

    RespuestaGenerica desactivarCatalogoPrestacion2(CatPrestacion2DTO catPrestacion2DTO);

    RespuestaGenerica defaultCatalogoPrestacion2(CatPrestacion2DTO catPrestacion2DTO);

    RespuestaGenerica listaPrestaciones1(Integer id);

    RespuestaGenerica insertaCatPrestacion1(CatPrestaciones1DTO catPrestaciones1DTO);

    RespuestaGenerica eliminarPrestacion1(CatPrestaciones1DTO catPrestaciones1DTO);

    RespuestaGenerica editarPrestacion1(CatPrestaciones1DTO catPrestaciones1DTO);

    RespuestaGenerica listaProductoPrestacion(Integer idHospital);

    RespuestaGenerica insertarProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

    RespuestaGenerica eliminarProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

    RespuestaGenerica editarProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO);

    RespuestaGenerica listaClasePrestacion();

    RespuestaGenerica listaUnidadMedida();

    RespuestaGenerica listaClasificacionFiscal();

    RespuestaGenerica listaIdiomas();

    RespuestaGenerica obtenerIdiomaId(Integer id);

    RespuestaGenerica obtenPPDescripcion(NomProductoPrestacionDTO nP);

    RespuestaGenerica obtenMMDescripcion(NomProductoPrestacionDTO nM);

    RespuestaGenerica guardaPrestacionTV(PrestacionTipoVisitaDTO pTV);

    RespuestaGenerica eliminarPrestacionTV(PrestacionTipoVisitaDTO pTV);

    RespuestaGenerica obtenProductoPrestacion(NomProductoPrestacionDTO nP);

    RespuestaGenerica listarPrestacionTipoServesp(PrestacionTipoServespDTO pTS);

    RespuestaGenerica guardarPrestacionTipoServesp(PrestacionTipoServespDTO pTS);

    /**
     * Removing a visit-type link takes the DTO, but removing a special-service-type link takes a
     * primitive int, so no null id can be passed here.
     */
    RespuestaGenerica eliminarPrestacionTipoServesp(int id);

    RespuestaGenerica obtenProductoPrestacionIdP1(int id);

    /**
     * Package and group listings come in pairs: a level-1 listing scoped by an Integer hospital
     * id, then item listings keyed by a primitive level-1 id.
     */
    RespuestaGenerica  listarPrestaciones1Paquetes(Integer idHospital);

    RespuestaGenerica listarPrestacionesPaquetes(int idPrestacion1);

    RespuestaGenerica listaPrestaciones(NomProductoPrestacionDTO nP);

    RespuestaGenerica listaPrestacionesCompletas(NomProductoPrestacionDTO nP);

    RespuestaGenerica listaPrestacionesSOx(NomProductoPrestacionDTO nP);

    RespuestaGenerica listarPrestaciones1Grupos(Integer idHospital);

    RespuestaGenerica listarPrestacionesGrupos(int idPrestacion1);

    RespuestaGenerica listaPrestacionesG(NomProductoPrestacionDTO nP);
}
