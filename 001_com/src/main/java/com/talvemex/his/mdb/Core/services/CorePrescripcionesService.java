package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.Core.dto.AnulacionPrescripcionDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.MedicamentoPrescripcionesRecetaDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionCidadosDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionDietasDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionOxigenoDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionesSvDTO;
import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;
import java.util.Map;

/**
 * guardarPrescripcionesMedicamentosReceta is overloaded. One form takes int idEvento with a
 * List<CorePrescripcionesMedicamentosDTO>, the other a single MedicamentoPrescripcionesRecetaDTO.
 * Because the two differ in arity, overload resolution is never ambiguous, even with null
 * arguments. guardarPrescripcionesSv takes a raw List<Map>, so the entries' keys and value types
 * are unchecked and callers get unchecked-conversion warnings. eliminarMedicamento takes
 * PrescripcionesMedicamentoDTO from the CEX package, whereas the save and fetch medication methods
 * use CorePrescripcionesMedicamentosDTO. The two are distinct types, and one cannot be passed for
 * the other. anexaInformacionDatos returns a plain String rather than RespuestaGenerica, so its
 * caller receives the formatted text directly. listarDietas takes no argument.
 * listarPrescripcionesRecetaPDF takes a boxed Integer, so null can reach it. No method declares a
 * checked exception.
 */
public interface CorePrescripcionesService {

    /**
     * Método para listar todas las dietas.
     *
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarDietas();

    /**
     * Método para listar todas las prescripciones.
     *
     * @param p HspPrescipcionesDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarPrescripciones(HspPrescipcionesDTO p);

    /**
     * Método para eliminar los excedentes sin confirmar
     *
     * @param p PrescripcionesMedicamentoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica eliminarMedicamento(PrescripcionesMedicamentoDTO p);

    /**
     * Método para listar las recetas de un paciente hospitalizado
     *
     * @param p HspPrescipcionesDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica listarPrescripcionesReceta(HspPrescipcionesDTO p);

    /**
     * Método para imprimir prescripciones en PDF
     *
     * @param idHspPediatric Integer
     * @return Respuesta
     */
    RespuestaGenerica listarPrescripcionesRecetaPDF(Integer idHspPediatric);

    /**
     * Método para anular prescripción en PDF
     *
     * @param datosAnulacion AnulacionPrescripcionDTO
     * @return Respuesta
     */
    RespuestaGenerica anularPrescripciones(AnulacionPrescripcionDTO datosAnulacion);

    /**
     * Método para terminar prescripciones
     *
     * @param p HspPrescipcionesDTO
     * @return Respuesta
     */
    RespuestaGenerica terminoPrescripciones(HspPrescipcionesDTO p);

    /**
     * Metodo para guardar el id de la prescripcion y los sube día de la extensión
     *
     * @param prescripcionSv
     * @param listaSubeDias
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesSv(PrescripcionesSvDTO prescripcionSv, List<Map> listaSubeDias);

    /**
     * Metodo para guardar la orden rápida de medicamentos
     *
     * @param p CorePrescripcionesMedicamentosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesMedicamentos(CorePrescripcionesMedicamentosDTO p);
    
    /**
     * Metodo para obtener la orden rápida de medicamentos por fecha
     *
     * @param medicamentoPrescripcion CorePrescripcionesMedicamentosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerPrescripcionesMedicamentosByFecha(CorePrescripcionesMedicamentosDTO medicamentoPrescripcion);

    /**
     * Metodo para guardar la orden rápida de soluciones
     *
     * @param p CorePrescripcionesMedicamentosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesSoluciones(CorePrescripcionesMedicamentosDTO p);

    /**
     * Método para guardar la dieta de un paciente almacenadas en una prescripcion
     *
     * @param dieta PrescripcionDietasDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesDietas(PrescripcionDietasDTO dieta);

    /**
     * Método para guardar los cuidados clinicos de un paciente asociados a una prescripcion
     *
     * @param prescripcionCuidado PrescripcionCidadosDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesCuidados(PrescripcionCidadosDTO prescripcionCuidado);

    /**
     * Método para guardar el oxígeno de un paciente asociado a una prescripcion
     *
     * @param oxigeno PrescripcionOxigenoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesOxigeno(PrescripcionOxigenoDTO oxigeno);

    /**
     * Servicio para almacenar la confirmación del surtido de medicamentos desde las prescripciones a receta.
     *
     * @param idEvento int
     * @param medicamentosDespachados List<CorePrescripcionesMedicamentosDTO>
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesMedicamentosReceta(int idEvento, List<CorePrescripcionesMedicamentosDTO> medicamentosDespachados);

    /**
     * Servicio para almacenar la confirmación del surtido de medicamentos desde las prescripciones a receta.
     *
     * @param medicamentoPrescripcionesRecetaDTO MedicamentoPrescripcionesRecetaDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarPrescripcionesMedicamentosReceta(MedicamentoPrescripcionesRecetaDTO medicamentoPrescripcionesRecetaDTO);

    /**
     * Metodo para buscar descripcion de prescipciones sv, es utilizado cuando la prescripcion es directas Los datos
     * obtenidos son formateados como input value 'datos'. Es una validacion para evitar errores en los valores
     * obtenidos.
     *
     * @param idPrescripcion Integer
     * @return String
     */
    String anexaInformacionDatos(Integer idPrescripcion);
}
