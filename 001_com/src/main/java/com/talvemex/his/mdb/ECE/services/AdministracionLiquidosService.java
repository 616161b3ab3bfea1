/*
 * Contract for fluid-administration operations: listing, registering, cancelling a form, checking
 * a user and looking up by id, with every method answering with a RespuestaGenerica.
 */
package com.talvemex.his.mdb.ECE.services;

import com.talvemex.his.mdb.ECE.dto.AdminLiquidosDTO;
import com.talvemex.his.mdb.ECE.dto.FormAdministracionMedicamentosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AdministracionLiquidosService {
    public RespuestaGenerica listaMedicamentos(AdminLiquidosDTO adminLiquidos);
    public RespuestaGenerica obtenerDoble(String dato) throws Exception;
    public RespuestaGenerica anularFormAM(FormAdministracionMedicamentosDTO form);
    public RespuestaGenerica registrarLiquido(AdminLiquidosDTO adminLiquidos);
    /**
     * Like obtenerDoble and listarMedsById, declares checked Exception, so callers must handle or
     * rethrow it.
     */
    public RespuestaGenerica validarUsuario(String usuario) throws Exception;
    public RespuestaGenerica listarMedsById(AdminLiquidosDTO adminLiquidos) throws Exception;
}
