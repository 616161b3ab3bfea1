package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.AccionesModuloDTO;
import com.talvemex.his.mdb.Core.dto.AccionesSistemaDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesRolDTO;
import com.talvemex.his.mdb.Core.dto.FuncionesSistemaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface AccionesSistemaService {

    /**
     * MÉTODO PARA OBTENER LA LISTA (CATÁLOGO) DE ACCIONES SISTEMA.
     *
     * <p>
     * Método para obtener la lista de acciones del sistema.</p>
     *
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica listarAS();

    /**
     * MÉTODO PARA EDITAR ACCIONES SISTEMA.
     *
     * <p>
     * Método para editar acciones del sistema.</p>
     *
     * @param accionesSistema - DTO con la información de las acciones sistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica editarAS(AccionesSistemaDTO accionesSistema);

    /**
     * MÉTODO PARA AGREGAR ACCIONES SISTEMA.
     *
     * <p>
     * Método para agregar acciones del sistema.</p>
     *
     * @param accionesSistema - DTO con la información de las acciones sistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica agregarAS(AccionesSistemaDTO accionesSistema);

    /**
     * MÉTODO PARA ACTIVAR ACCIONES SISTEMA.
     *
     * <p>
     * Método para activas acciones del sistema.</p>
     *
     * @param accionesSistema - DTO con la información de las acciones sistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica activarAS(AccionesSistemaDTO accionesSistema);

    /**
     * MÉTODO PARA DESACTIVAR ACCIONES SISTEMA.
     *
     * <p>
     * Método para desactivar acciones del sistema.</p>
     *
     * @param accionesSistema - DTO con la información de las acciones sistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica desactivarAS(AccionesSistemaDTO accionesSistema);

    /**
     * MÉTODO PARA OBTENER LA LISTA DE ACCIONES DE MODULO.
     *
     * <p>
     * Método para obtener la lista de las acciones de los modulos.</p>
     *
     * @param idSistema - Identificador del sistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica listarAM(Integer idSistema);

    /**
     * Método para obtener la lista de acciones del módulo y acciones de sistema.
     *
     * <p>
     * Método para obtener la lista de las acciones de los módulos: Se regresan las acciones ya configuradas más las
     * acciones pendientes por configurar con el modulo base</p>
     *
     * @param idSistema - Identificador del módulo
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica listarA(Integer idSistema);

    /**
     * MÉTODO PARA AGREGAR ACCIONES DE MÓDULO.
     *
     * <p>
     * Método para agregar acciones de los obdulos.</p>
     *
     * @param accionModulo - DTO con la información de la acción del módulo
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica agregarAM(AccionesModuloDTO accionModulo);

    /**
     * Método para editar las acciones del módulo.
     *
     * <p>
     * Método para editar acciones del módulo.</p>
     *
     * @param accionModulo - DTO con la información de la acción del módulo
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica editarAM(AccionesModuloDTO accionModulo);

    /**
     * Método para eliminar acciones del módulo.
     *
     * <p>
     * Método para eliminar acciones del módulo.</p>
     *
     * @param idAccionModulo - Identificador de la acción del módulo.
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica eliminarAM(int idAccionModulo);

    /**
     * Método para obtener la lista de las funciones del sistema.
     *
     * <p>
     * Método para obtener la lista de las funciones del sistema.</p>
     *
     * @param idSistema - idSistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica listarFS(Integer idSistema);

    /**
     * Método para agregar las funcciones del sistema.
     *
     * <p>
     * Método para agregar las funcciones del sistema.</p>
     *
     * @param funcionSistema - funcionSistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica agregarFS(FuncionesSistemaDTO funcionSistema);

    /**
     * Método para editar las funcciones del sistema.
     *
     * <p>
     * Método para editar las funcciones del sistema.</p>
     *
     * @param funcionSistema - funcionSistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica editarFS(FuncionesSistemaDTO funcionSistema);

    /**
     * Método para activar las funciones del sistema.
     *
     * <p>
     * Método para activar las funciones del sistema. </p>
     *
     * @param funcionSistema - DTO con la información de la función del sistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica activarFS(FuncionesSistemaDTO funcionSistema);

    /**
     * Método para desactivar las funciones del sistema.
     *
     * <p>
     * Método para desactivar las funciones del sistema. </p>
     *
     * @param funcionSistema - DTO con la información de la función del sistema
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica desactivarFS(FuncionesSistemaDTO funcionSistema);

    /**
     * Método para obtener la lista de las acciones de la función.
     *
     * <p>
     * Método para obtener la lista de las acciones de la función. </p>
     *
     * @param idRol - idRol
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica listarFR(Integer idRol);

    /**
     * Método para agregar / editar las acciones de la función.
     *
     * <p>
     * Método para agregar / editar las acciones de la función. </p>
     *
     * @param funcionRol - DTO que contiene la información de la función del rol
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica agregarFR(FuncionesRolDTO funcionRol);

    /**
     * Método para eliminar una acción de la función.
     *
     * <p>
     * Método para eliminar una acción de la función. </p>
     *
     * @param idFuncionRol - idFuncionRol
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica eliminarFR(int idFuncionRol);

    /**
     * Método para listar las funciones y acciones del rol.
     *
     * <p>
     * Método para listar las funciones y acciones del rol. </p>
     *
     * @param accionesSistema - idRol
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica listarFunciones(AccionesSistemaDTO accionesSistema);

    /**
     * Método para obtener la configuración de los sugerentes de los modulos.
     *
     * <p>
     * Método para obtener la configuración de los sugerentes de los modulos. </p>
     *
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica listaCplGusModulos();
}
