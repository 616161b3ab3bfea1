/*
 * Exposes HTTP POST endpoints under /prestaciones2 that maintain and query the prestación
 * catalogs: type 1, 2 and 3 records, producto-prestación entries, visit-type and servesp links,
 * packages and groups, plus combo-box lists such as units, fiscal classes and languages. Each
 * handler binds its JSON body, sometimes pulls out a single field, and hands the work to the one
 * injected CatPrestaciones2Service, returning that service's RespuestaGenerica as JSON. The
 * controller keeps no state beyond that service reference and sets no call order of its own. Error
 * handling varies by handler: some catch any exception and answer with a RespuestaGenerica holding
 * code 0 and the exception message, while the rest let exceptions reach Spring's error handling.
 */
package com.talvemex.his.admin.mdb.controller;

import com.talvemex.his.admin.mdb.service.CatPrestaciones2Service;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.AdmCatTipoPrestacion3DTO;
import com.talvemex.his.mdb.dto.CatPrestacion2DTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * The class-level mapping prefixes every handler path, so a handler mapped to
 * /guardarTipoPrestacion3 is reached at /prestaciones2/guardarTipoPrestacion3.
 */
@RestController
@RequestMapping("/prestaciones2")
public class CatPrestaciones2Controller {

    /**
     * This is the only dependency and the only state. The constructor sets it once. Spring
     * controllers are singletons by default, so every concurrent request shares this one service
     * instance.
     */
    private final CatPrestaciones2Service catPrestaciones2Service;

    /**
     * Constructor injection lets the field stay final: Spring supplies the CatPrestaciones2Service
     * bean when it creates the controller.
     */
    @Autowired
    public CatPrestaciones2Controller(final CatPrestaciones2Service catPrestaciones2Service) {
        this.catPrestaciones2Service = catPrestaciones2Service;
    }

    /*    MANTENIMIENTO DE TIPOS DE PRESTACIÓN      */

    /*  PRESTACIONES3  */

    /**
     * guarda un tipo prestación 3
     *
     * @param tipoPrestacion3DTO:  {@link AdmCatTipoPrestacion3DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/guardarTipoPrestacion3", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica guardarTipoPrestacion3(@RequestBody final AdmCatTipoPrestacion3DTO tipoPrestacion3DTO) {
        // This handler has no try/catch, unlike eliminarTipoPrestacion3. An exception from the
        // service escapes to Spring's exception handling instead of becoming a RespuestaGenerica
        // with code 0.
        return this.catPrestaciones2Service.guardarTipoPrestacion3(tipoPrestacion3DTO);
    }

    /**
     * elimina un tipo de prestación 3
     *
     * @param tipoPrestacion3DTO: {@link AdmCatTipoPrestacion3DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/eliminarTipoPrestacion3", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarTipoPrestacion3(@RequestBody final AdmCatTipoPrestacion3DTO tipoPrestacion3DTO) {
        RespuestaGenerica respuestaDTO;
        try {
            // The method returns from inside the try, so the catch path runs only when the service
            // throws. The client then gets code 0 and the exception's message, which is null for
            // exceptions created without one.
            return this.catPrestaciones2Service.eliminarTipoPrestacion3(tipoPrestacion3DTO);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * modifica un tipo de prestación 3
     *
     * @param tipoPrestacion3DTO: {@link AdmCatTipoPrestacion3DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/modificarTipoPrestacion3", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica modificarTipoPrestacion3(@RequestBody final AdmCatTipoPrestacion3DTO tipoPrestacion3DTO) {
        // Exceptions propagate uncaught here, as in guardarTipoPrestacion3, so save and modify
        // fail differently from delete.
        return this.catPrestaciones2Service.modificarTipoPrestacion3(tipoPrestacion3DTO);
    }

    /**
     * obtiene un tipo de prestación 3
     *
     * @param tipoPrestacion3DTO: {@link AdmCatTipoPrestacion3DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenerTipoPrestacion3", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenerTipoPrestacion3(@RequestBody final AdmCatTipoPrestacion3DTO tipoPrestacion3DTO) {
        // The handler only reads, but it is mapped to POST so that the lookup criteria travel in
        // the JSON body as an AdmCatTipoPrestacion3DTO.
        return this.catPrestaciones2Service.obtenerTipoPrestacion3(tipoPrestacion3DTO);
    }

    /**
     * obtiene la lista de la prestacion 2
     *
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenCatalogoPrestacion2", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenCatalogoPrestacion2(@RequestBody final Integer hospitalId) {
        // The request body is a bare JSON number rather than an object. For example, a body of 7
        // binds hospitalId to 7, which is passed unchanged to listaPrestaciones2.
        return this.catPrestaciones2Service.listaPrestaciones2(hospitalId);
    }

    /**
     * This uses the same bare hospital-id body as obtenCatalogoPrestacion2 but calls
     * listaPrestaciones3Activos.
     */
    @ResponseBody
    @RequestMapping(value = "/obtenCatalogoPrestacion3Activas", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenCatalogoPrestacion3Activas(@RequestBody final Integer hospitalId) {
        return this.catPrestaciones2Service.listaPrestaciones3Activos(hospitalId);
    }

    /**
     * guarda un registro
     *
     * @param nomCatp2: {@link CatPrestacion2DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/agregarCatalogoPrestacion2", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica agregarCatalogoPrestacion2(@RequestBody final CatPrestacion2DTO nomCatp2) {
        // respuestaDTO is assigned only in the catch block. On success the service's own response
        // is returned directly from inside the try.
        RespuestaGenerica respuestaDTO;
        try {
            return this.catPrestaciones2Service.insertaCatPrestacion2(nomCatp2);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * elimina un registro de Cat prestacion 2
     *
     * @param nomCatp2: {@link CatPrestacion2DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */

    @ResponseBody
    @RequestMapping(value = "/eliminarPrestacion2", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarPrestacion2(@RequestBody final CatPrestacion2DTO nomCatp2) {
        RespuestaGenerica respuestaDTO;
        try {
            return this.catPrestaciones2Service.eliminarPrestacion2(nomCatp2);
        } catch (Exception e) {
            // Any exception from the delete, checked or unchecked, comes back as an ordinary JSON
            // response with code 0. Callers must inspect that code rather than rely on an HTTP
            // error status.
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * modifica un registro de Cat prestacion 2
     *
     * @param nomCatp2: {@link CatPrestacion2DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */

    @ResponseBody
    @RequestMapping(value = "/editarCatalogoPrestacion2", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica editarCatalogoPrestacion2(@RequestBody final CatPrestacion2DTO nomCatp2) {
        RespuestaGenerica respuestaDTO;
        try {
            // The edit follows the same catch-all pattern as insert and delete for type 2 records.
            return this.catPrestaciones2Service.editarPrestacion2(nomCatp2);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /*  PRESTACIONES1  */

    /**
     * obtiene la lista de la prestacion 1
     *
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenCatalogoPrestacion1", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenCatalogoPrestacion1(@RequestBody final Integer hospitalId) {
        // The type 1 list is also keyed by a bare numeric hospital id in the body, passed through
        // unchanged.
        return this.catPrestaciones2Service.listaPrestaciones1(hospitalId);
    }

    /**
     * guarda un registro
     *
     * @param nomCatp1: {@link CatPrestaciones1DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */

    @ResponseBody
    @RequestMapping(value = "/agregarCatalogoPrestacion1", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica agregarCatalogoPrestacion1(@RequestBody final CatPrestaciones1DTO nomCatp1) {
        RespuestaGenerica respuestaDTO;
        try {
            // The type 1 insert, delete and edit handlers use the same catch-all wrapper as the
            // type 2 writes, so failures reach the client as code 0 plus the exception message.
            return this.catPrestaciones2Service.insertaCatPrestacion1(nomCatp1);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * elimina un registro de Cat prestacion 1
     *
     * @param nomCatp1: {@link CatPrestaciones1DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/eliminarPrestacion1", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarPrestacion1(@RequestBody final CatPrestaciones1DTO nomCatp1) {
        RespuestaGenerica respuestaDTO;
        try {
            return this.catPrestaciones2Service.eliminarPrestacion1(nomCatp1);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * modifica un registro de Cat prestacion 1
     *
     * @param nomCatp1: {@link CatPrestaciones1DTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/editarCatalogoPrestacion1", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica editarCatalogoPrestacion1(@RequestBody final CatPrestaciones1DTO nomCatp1) {
        RespuestaGenerica respuestaDTO;
        try {
            return this.catPrestaciones2Service.editarPrestacion1(nomCatp1);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /*  PRODUCTO PRESTACION  */

    /**
     * obtiene la lista de la producto prestacion
     *
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenProductoPrestaciones", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenProductoPrestaciones(@RequestBody final Integer hospitalId) {
        // The hospital id arrives as a bare JSON number and is passed to listaProductoPrestacion.
        return this.catPrestaciones2Service.listaProductoPrestacion(hospitalId);
    }

    /**
     * guarda un registro
     *
     * @param prodPres ProductoPrestacion: {@link NomProductoPrestacionDTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/agregarProductoPrestacion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica agregarProductoPrestacion(@RequestBody final NomProductoPrestacionDTO prodPres) {
        RespuestaGenerica respuestaDTO;
        try {
            // As with the other producto-prestación writes, an exception here becomes
            // RespuestaGenerica(0, message) rather than an HTTP error.
            return this.catPrestaciones2Service.insertarProductoPrestacion(prodPres);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * elimina un registro de producto prestacion
     *
     * @param prodPres ProductoPrestacion: {@link NomProductoPrestacionDTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/eliminarProductoPrestacion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarProductoPrestacion(@RequestBody final NomProductoPrestacionDTO prodPres) {
        RespuestaGenerica respuestaDTO;
        try {
            return this.catPrestaciones2Service.eliminarProductoPrestacion(prodPres);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * modifica un registro de producto prestacion
     *
     * @param prodPres ProductoPrestacion: {@link NomProductoPrestacionDTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/editarProductoPrestacion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica editarProductoPrestacion(@RequestBody final NomProductoPrestacionDTO prodPres) {
        RespuestaGenerica respuestaDTO;
        try {
            return this.catPrestaciones2Service.editarProductoPrestacion(prodPres);
        } catch (Exception e) {
            respuestaDTO = new RespuestaGenerica(0, e.getMessage());
        }
        return respuestaDTO;
    }

    /**
     * obtiene la lista de la clase prestacion
     *
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenProductoPrestacion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenProductoPrestacion() {
        // This delegates to listaClasePrestacion, the same service call made by
        // /obtenClasePrestacion, so both paths return identical data. It reads no request body.
        return this.catPrestaciones2Service.listaClasePrestacion();
    }

    /**
     * obtiene la lista de la clase prestacion para combo box
     *
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenClasePrestacion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenClasePrestacion() {
        return this.catPrestaciones2Service.listaClasePrestacion();
    }

    /**
     * obtiene la lista de la unid medida para combo box
     *
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenUnidadMedida", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenUnidadMedida() {
        // No body is read; the whole list comes from the service.
        return this.catPrestaciones2Service.listaUnidadMedida();
    }

    /**
     * obtiene la lista de la clas fiscal para combo box
     *
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/obtenClasFiscal", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenClasFiscal() {
        return this.catPrestaciones2Service.listaClasificacionFiscal();
    }

    /**
     * No body is read, and like the other list lookups here, service exceptions propagate.
     */
    @ResponseBody
    @RequestMapping(value = "/obtenListaIdiomas", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenListaIdiomas() {
        return this.catPrestaciones2Service.listaIdiomas();
    }

    @ResponseBody
    @RequestMapping(value = "/obtenIdiomaId", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenIdiomaId(@RequestBody final OpcionCatalogoComunDTO idiomaId) {
        // Only the idOpcion field of the body is read and forwarded as the language id; any other
        // fields sent are ignored.
        return this.catPrestaciones2Service.obtenerIdiomaId(idiomaId.getIdOpcion());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenPPDescripcion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenPPDescripcion(@RequestBody final NomProductoPrestacionDTO prodMedi) {
        // The whole NomProductoPrestacionDTO is forwarded. This handler and obtenMMDescripcion
        // accept the same body type but call different service methods.
        return this.catPrestaciones2Service.obtenPPDescripcion(prodMedi);
    }


    @ResponseBody
    @RequestMapping(value = "/obtenMMDescripcion", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenMMDescripcion(@RequestBody final NomProductoPrestacionDTO prodMate) {
        return this.catPrestaciones2Service.obtenMMDescripcion(prodMate);
    }

    @ResponseBody
    @RequestMapping(value = "/guardaPrestacionTV", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica guardaPrestacionTV(@RequestBody final PrestacionTipoVisitaDTO ptv) {
        // The PrestacionTipoVisitaDTO goes to guardaPrestacionTV unchanged. With no try/catch, any
        // failure propagates to Spring, as it does in eliminarPrestacionTV.
        return this.catPrestaciones2Service.guardaPrestacionTV(ptv);
    }

    @ResponseBody
    @RequestMapping(value = "/eliminarPrestacionTV", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarPrestacionTV(@RequestBody final PrestacionTipoVisitaDTO ptv) {
        return this.catPrestaciones2Service.eliminarPrestacionTV(ptv);
    }

    @ResponseBody
    @RequestMapping(value = "/listarPrestacionTipoServesp", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica listarPrestacionTipoServesp(@RequestBody final PrestacionTipoServespDTO prestacionTipoServespDTO) {
        // The list and save handlers for servesp pass the whole DTO to the service. The delete
        // handler below sends only the id.
        return this.catPrestaciones2Service.listarPrestacionTipoServesp(prestacionTipoServespDTO);
    }

    @ResponseBody
    @RequestMapping(value = "/guardarPrestacionTipoServesp", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica guardarPrestacionTipoServesp(@RequestBody final PrestacionTipoServespDTO prestacionTipoServespDTO) {
        return this.catPrestaciones2Service.guardarPrestacionTipoServesp(prestacionTipoServespDTO);
    }

    /**
     * elimina una prestacion tipo servesp por su id
     *
     * @param prestacionTipoServespDTO {@link PrestacionTipoServespDTO}
     * @return respuestaDTO {@link RespuestaGenerica}
     */
    @ResponseBody
    @RequestMapping(value = "/eliminarPrestacionTipoServesp", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica eliminarPrestacionTipoServesp(@RequestBody final PrestacionTipoServespDTO prestacionTipoServespDTO) {
        // Only prestacionTipoServespId is extracted and forwarded, so the service never sees the
        // other DTO fields.
        return this.catPrestaciones2Service.eliminarPrestacionTipoServesp(prestacionTipoServespDTO.getPrestacionTipoServespId());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenProductoPrest", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenProductoPrest(@RequestBody final NomProductoPrestacionDTO nomProdPres) {
        // The full DTO is forwarded to obtenProductoPrestacion. Compare obtenProductoPrestIdP1,
        // which sends only the type 1 id.
        return this.catPrestaciones2Service.obtenProductoPrestacion(nomProdPres);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenProductoPrestIdP1", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenProductoPrestIdP1(@RequestBody final NomProductoPrestacionDTO nomProdPres) {
        // Only tipoPrestacion1Id is read. For example, a body whose tipoPrestacion1Id is 3 results
        // in obtenProductoPrestacionIdP1 being called with 3.
        return this.catPrestaciones2Service.obtenProductoPrestacionIdP1(nomProdPres.getTipoPrestacion1Id());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenPrestacion1Paquetes", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenPrestacion1Paquetes(@RequestBody final Integer hospitalId) {
        // This uses the bare hospital-id body convention, here for the type 1 package list.
        return this.catPrestaciones2Service.listarPrestaciones1Paquetes(hospitalId);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenPrestacionPaquetes", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenPrestacionPaquetes(@RequestBody final NomProductoPrestacionDTO nomProdPres) {
        // NomProductoPrestacionDTO serves only as a carrier for tipoPrestacion1Id; no other field
        // is used.
        return this.catPrestaciones2Service.listarPrestacionesPaquetes(nomProdPres.getTipoPrestacion1Id());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenPrestacionBusqueda", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenPrestacionBusqueda(@RequestBody final NomProductoPrestacionDTO nomProdPres) {
        return this.catPrestaciones2Service.listaPrestaciones(nomProdPres);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenPrestacion1Grupos", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenPrestacion1Grupos(@RequestBody final Integer hospitalId) {
        // This uses the bare hospital-id body, here for the type 1 group list.
        return this.catPrestaciones2Service.listarPrestaciones1Grupos(hospitalId);
    }

    @ResponseBody
    @RequestMapping(value = "/obtenPrestacionGrupos", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenPrestacionGrupos(@RequestBody final MedicamentosMaterialesDTO nomProdMed) {
        // Unlike the package variant, this reads tipoPrestacion1Id from a
        // MedicamentosMaterialesDTO, so the body is bound to that type. Only that one field is
        // used.
        return this.catPrestaciones2Service.listarPrestacionesGrupos(nomProdMed.getTipoPrestacion1Id());
    }

    @ResponseBody
    @RequestMapping(value = "/obtenPrestacionBusquedaG", method = RequestMethod.POST, produces = "application/json")
    public RespuestaGenerica obtenPrestacionBusquedaG(@RequestBody final NomProductoPrestacionDTO nomProdPres) {
        // The whole DTO is passed to listaPrestacionesG, mirroring obtenPrestacionBusqueda, which
        // calls listaPrestaciones.
        return this.catPrestaciones2Service.listaPrestacionesG(nomProdPres);
    }
}
