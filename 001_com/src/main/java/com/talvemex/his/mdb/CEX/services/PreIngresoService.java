/*
 * Declares fifteen operations returning RespuestaGenerica: seven take a PreIngresoDTO, six an
 * IngresoDTO, one a CamaDTO and one a bare Integer id. Only one of them declares a checked
 * exception.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.CEX.dto.IngresoDTO;
import com.talvemex.his.mdb.CEX.dto.PreIngresoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CamaDTO;

import java.io.IOException;

public interface PreIngresoService {

    public RespuestaGenerica insertarPreIngreso(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica editarPreIngreso(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica anularPreIngreso(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica cambioIngreso(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica listarIngresosAltas(IngresoDTO ingresoDTO);

    public RespuestaGenerica listarPreingresos(IngresoDTO ingresoDTO);

    public RespuestaGenerica ingresarPreingreso(IngresoDTO ingresoDTO);

    public RespuestaGenerica agregarPreingreso(IngresoDTO ingresoDTO);

    public RespuestaGenerica listarPreIngresos(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica listarPreIngresosServicios(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica listarUnidadEnfermeria(CamaDTO camaDTO);

    /**
     * The only method here declaring a checked exception, IOException, so every caller must catch
     * or rethrow it.
     */
    public RespuestaGenerica modificarUbicacion(IngresoDTO ingresoDTO) throws IOException;

    public RespuestaGenerica validarPreingresos(IngresoDTO ingresoDTO);

    public RespuestaGenerica diagnosticoEvento(PreIngresoDTO preIngresoDTO);

    public RespuestaGenerica imprimirCambioUbicacion(Integer ingresoId);
}
