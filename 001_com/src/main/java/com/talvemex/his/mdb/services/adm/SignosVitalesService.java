/*
 * Declares vital-sign operations: fetching, saving, updating and deleting signs, their per-sex and
 * per-module settings, units of measure and catalogues, each returning a RespuestaGenerica, along
 * with int codes for modules and sexes. The three list fetches and the save and update methods
 * declare the checked reflection exceptions, while the deletes and catalogue reads do not.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.SignosVitalesDTO;
import com.talvemex.his.mdb.dto.adm.SvModuloDTO;
import com.talvemex.his.mdb.dto.adm.SvSexoDTO;

import java.lang.reflect.InvocationTargetException;

public interface SignosVitalesService {

    /**
     * Interface fields are implicitly public static final, and as constant ints they are copied
     * into calling classes at compile time, so changing a value means recompiling those callers.
     */
    public static final int MODULO_CEX = 1;
    public static final int MODULO_HOSPITALIZACION = 2;
    public static final int MODULO_URGENCIAS = 3;
    public static final int MODULO_BLOQUE = 4;
    /**
     * The sex codes reuse the values 1 and 2 from the module codes, so an int alone does not show
     * which set it belongs to; for example, 1 is both MODULO_CEX and SEXO_M.
     */
    public static final int SEXO_M = 1;
    public static final int SEXO_H = 2;

    public RespuestaGenerica obtenerListSvById (Integer idServBasico) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica eliminarSv (SignosVitalesDTO data);
    public RespuestaGenerica guardarSv (SignosVitalesDTO svDTO) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica actualizarSv (SignosVitalesDTO svDTO) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica obtenerUnMedidaCpl ();
    public RespuestaGenerica obtenerSvCpl (Integer idHospital);

    public RespuestaGenerica obtenerListSvSexoById (Integer idServBasico) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica guardarSvSexo (SvSexoDTO svSexoDTO) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica actualizarSvSexo (SvSexoDTO svSexoDTO) throws IllegalAccessException, InvocationTargetException;

    public RespuestaGenerica obtenerListSvModuloById (Integer idServBasico) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica guardarSvModulo (SvModuloDTO svModuloDTO) throws IllegalAccessException, InvocationTargetException;
    public RespuestaGenerica eliminarSvModulo (SvModuloDTO datos);


    public RespuestaGenerica obtenTsVitales ();
    public RespuestaGenerica obtenSignoVital (Integer idTipoSignoVital);
    public RespuestaGenerica obtenNomSignosVitales ();

}
