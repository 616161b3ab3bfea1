/*
 * Declares menu administration over two levels, portals and modules, each with fetch-one, create,
 * delete, change, activate and deactivate operations, plus four argument-free listings. Portals
 * are looked up from a HospitalDTO and modules from an AdmPortalDTO, so a client can go from
 * hospital to portals to modules. All results come back wrapped in RespuestaGenerica.
 */
package com.talvemex.his.mdb.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;

public interface AdmMenuService {
    RespuestaGenerica listaMenus(Integer idActor);

    RespuestaGenerica listaPortales();
    RespuestaGenerica listaModulos();
    RespuestaGenerica listaAcciones();
    RespuestaGenerica listaFunciones();

    RespuestaGenerica obtenPortal(AdmPortalDTO admPortalDTO);

    RespuestaGenerica obtenModulo(AdmModuloDTO admModuloDTO);

    RespuestaGenerica obtenPortalesByHospitalID(HospitalDTO hospitalDTO);

    RespuestaGenerica obtenModulosByPortalID(AdmPortalDTO admPortalDTO);

    RespuestaGenerica altaPortal(AdmPortalDTO admPortalDTO);

    RespuestaGenerica altaModulo(AdmModuloDTO admModuloDTO);

    RespuestaGenerica bajaPortal(AdmPortalDTO admPortalDTO);

    RespuestaGenerica bajaModulo(AdmModuloDTO admModuloDTO);

    RespuestaGenerica cambioPortal(AdmPortalDTO admPortalDTO);

    RespuestaGenerica activarPortal(AdmPortalDTO admPortalDTO);

    RespuestaGenerica desactivarPortal(AdmPortalDTO admPortalDTO);

    RespuestaGenerica cambioModulo(AdmModuloDTO admModuloDTO);

    RespuestaGenerica activarModulo(AdmModuloDTO admModuloDTO);

    RespuestaGenerica desactivarModulo(AdmModuloDTO admModuloDTO);


}
