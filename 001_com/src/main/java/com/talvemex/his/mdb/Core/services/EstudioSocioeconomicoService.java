package com.talvemex.his.mdb.Core.services;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.Core.dto.EstudioSocioeconomidoDTO;
import com.talvemex.his.mdb.Core.dto.PacienteArchivoDTO;
import com.talvemex.his.mdb.Core.dto.TrsCondicionesEconomicasDTO;
import com.talvemex.his.mdb.Core.dto.TrsNseUnicaOcasionDTO;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.springframework.web.multipart.MultipartFile;

public interface EstudioSocioeconomicoService {

    /**
     * Servicio para guardar las preguntas y respuestas del estudio socioeconómico.
     *
     * @param r TrsCondicionesEconomicasDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarEstudioSocioEconomicoPreguntasRespuesta(TrsCondicionesEconomicasDTO r);

    /**
     * Servicio para obtener los datos del estudio socioeconómico activo de un paciente.
     *
     * @param idPaciente EstudioSocioeconomidoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerDatosEstudioSocioeconomico(EstudioSocioeconomidoDTO idPaciente);

    /**
     * Servicio para obtener el último estudio socioeconómico de un paciente.
     *
     * @param c TrsNseUnicaOcasionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica informacionUnicaOcacion(TrsNseUnicaOcasionDTO c);

    /**
     * Servicio para guardar un estudio socioeconómico.
     *
     * @param u TrsNseUnicaOcasionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarTrsNseUnicaOcasion(TrsNseUnicaOcasionDTO u);

    /**
     * Servicio para actualizar estado de estudio socioeconomico.
     *
     * @param unicaOcasion TrsNseUnicaOcasionDTO
     * @param idUsuario Integer
     * @return RespuestaGenerica
     */
    RespuestaGenerica guardarTrsAnulacionNse(TrsNseUnicaOcasionDTO unicaOcasion, Integer idUsuario);

    /**
     * Servicio para generar PDF del estudio socioeconómico.
     *
     * @param u TrsNseUnicaOcasionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerUnicaOcasionPDF(TrsNseUnicaOcasionDTO u);

    /**
     * Servicio para obtener un estudio socioeconómico de un evento.
     *
     * @param evento TrsNseUnicaOcasionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerUnicaOcasion(TrsNseUnicaOcasionDTO evento);

    /**
     * Servicio para obtener un estudio socioeconómico realizado a un paciente via hoja de ingreso.
     *
     * @param hoja TrsNseUnicaOcasionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerUnicaOcasionDocumentos(TrsNseUnicaOcasionDTO hoja);

    /**
     * Servicio para obtener el diagnostico primario de una hoja de ingreso.
     *
     * @param eventoHI DiagnosticoPrimarioDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerDiagnosticoPrimario(DiagnosticoPrimarioDTO eventoHI);

    /**
     * Servicio para guardar un estudio socioeconómico asociado a un id evento.
     *
     * @param idUnicaOcasion int
     * @return RespuestaGenerica
     */
    RespuestaGenerica asignarUnicaOcacion(int idUnicaOcasion);

    /**
     * Método para obtener la información de un estudio socioeconómico de un paciente.
     *
     * @param idEstudio Integer
     * @return RespuestaGenerica
     */
    RespuestaGenerica informacionEstudioSocioeconomico(final Integer idEstudio);

    /**
     * Método para obtener las preguntas y respuestas de un estudio socioeconómico de un paciente.
     *
     * @param idEstudio Long
     * @return Map
     */
    Map<String, Object> obtenerEstudioSocioEconomicoGrupoPreguntasHijo(final Long idEstudio);

    /**
     * Método para obtener los grupos de preguntas de un estudio socioeconómico de un paciente.
     *
     * @param idEsrtudio Long
     * @return List
     */
    List<TrsGrupoPreguntasDTO> obtenerEstudioSocioEconomicoGrupoPreguntas(final Long idEsrtudio);

    /**
     * Método para obtener los estudios socioeconómicos de un paciente.
     *
     * @param idPaciente Long
     * @return RespuestaGenerica
     * @throws com.fasterxml.jackson.core.JsonProcessingException
     */
    RespuestaGenerica obtenerEstudiosSocioEconomico(final Long idPaciente) throws JsonProcessingException;

    /**
     * Método para obtener el reporte de un estudio socioeconomico mediante PDF.
     *
     * @param idReporte Long
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerReportePDF(final Long idReporte);

    /**
     * Método para registrar un estudio socioeconómico.
     *
     * @param archivo MultipartFile
     * @param pacienteArchivo PacPacienteArchivoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica registraDocumento(final MultipartFile archivo, final PacPacienteArchivoDTO pacienteArchivo);

    /**
     * Método para guardar un estudio socioeconómico de un paciente.
     *
     * @param parametros Map<String, Object>
     * @return RespuestaGenerica
     * @throws IOException
     */
    RespuestaGenerica guardarDocumento(final Map<String, Object> parametros) throws IOException;

    /**
     * Método para guardar un estudio socioeconómico registrado para un paciente.
     *
     * @param u TrsNseUnicaOcasionDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica asignacionDocumentoUnicaOcasion(final TrsNseUnicaOcasionDTO u);

    /**
     * Método para obtener los archivos de un estudio socioeconómico de un paciente.
     *
     * @param idPaciente Integer
     * @return RespuestaGenerica
     */
    RespuestaGenerica obtenerArchivos(final Integer idPaciente);

    /**
     * Método para registrar un archivo de los estudios socioeconómicos de un paciente.
     *
     * @param parametros Map<String, Object>
     * @return RespuestaGenerica
     * @throws IOException
     */
    RespuestaGenerica uploadFile(final Map<String, Object> parametros) throws IOException;

    /**
     * Método para obtener los archivos de los estudios socioeconómicos de un paciente.
     *
     * @param u PacienteArchivoDTO
     * @return byte[]
     * @throws IOException
     */
    byte[] downloadFile(final PacienteArchivoDTO u) throws IOException;

    /**
     * Método para eliminar un archivo de los estudios socioeconómicos de un paciente.
     *
     * @param u PacienteArchivoDTO
     * @return RespuestaGenerica
     */
    RespuestaGenerica deleteFile(final PacienteArchivoDTO u);

}
