package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.Core.dto.DiagnosticoPrimarioDTO;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CatTipoDiagnosticoDTO;
import com.talvemex.his.mdb.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.PacDiagnosticoEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;

/**
 * Manejar la información correspondiente a un buscador de
 * diagnosticos, esto incluyendo elementos en el catalogo, del mismo paciente y
 * temas relacionados
 *
 **/
public interface BuscadorDiagnosticoDAO {

	/**
	 * Obtener el catalogo completo de CIE-10
     * @param grupoDiagnostico
	 * @return elementos existentes
	 */
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO,int grupoDiagnostico);
	/**
	 * Obtener el catalogo completo de CIE-10
	 * @return elementos existentes
	 */
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10FormViolencia(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO,int grupoDiagnostico);
	/**
	 * Obtener el catalogo completo de CIE-10
	 * @return elementos existentes
	 */
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10nacimiento(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO,int grupoDiagnostico);

	/**
	 * Obtener los diagnosticos de un evento especifico
	 * @param buscadorDiagnosticoDTO
	 * @return elementos existentes
	 */
	public List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEvento(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO);

	 /**
     * Obtener los diagnosticos de un evento especifico sin importar si el evento cambio pero es del mismo episodio
	 * @param buscadorDiagnosticoDTO
	 * @return elementos existentes
     */
	List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEventos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO);
	/**
     * Obtener los diagnosticos cronicos capturados en eventos anteriores.
	 * @param buscadorDiagnosticoDTO
	 * @return elementos existentes
     */
	public List<BuscadorDiagnosticoDTO> obtenerDiagnosticosCronicos(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO);
	
	/**
	 * Obtiene diagnosticos de discapacidad de un paciente.
	 * @param pacienteId ID del paciente.
	 * @return Lista de diagnosticos.
	 */
	public List<DiagnosticoDiscapacidadDTO> obtenerDiagnosticoDiscapacidad(Integer pacienteId);


	/***
	 * Obtiene el historial de los diagnosticos > No se toman en cuenta las cronicas.
	 */
	public List<BuscadorDiagnosticoDTO> obtenerDiagnosticoEventoHistorico(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO,int grupoDiagnostico);
	
	
	/**
	 * Obtener los diagnosticos principales por TIPO.
	 * @param eventoId id del evento.
	 * @return lista de diagnosticos.
	 */
	public List<PacDiagnosticoEventoDTO> obtenerDiagnosticosPrimariosMyBatis(Integer eventoId);
	
	/**
	 * Obtener el id del diagnostico principal de un evento.
	 * @param eventoId id del evento.
	 * @return id del diagnostico encontrado.
	 */
	public BuscadorDiagnosticoDTO obtenerDiagnosticoPrincipal(Integer eventoId);
	
	/**
	 * Actualizar un registro de Pac_Diagnostico_evento.
	 * @param pacDiagnosticoEventoDTO diagnostico a actualizar.
	 * @return  id del registro modificado.
	 */
	public int modificarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);
	
	/**
	 * Obtener un registro de NomCatCie10 por su ID.
	 * @param cie10Id id del registro.
	 * @return registro encontrado.
	 */
	public NomCatCie10DTO obtenerNomCatCie10MyBatis(int cie10Id);
	
	/**
	 * Obtener un registro de PacDiagnosticoEvento por su ID.
	 * @param diagnosticoEventoId id del registro.
	 * @return registro encontrado.
	 */
	public PacDiagnosticoEventoDTO obtenerPacDiagnosticoEventoMyBatis(int diagnosticoEventoId);
	
	/**
	 * Obtener un registro de CatTipoDiagnostico por su ID.
	 * @param tipoDiagnosticoId id del registro.
	 * @return registro encontrado.
	 */
	public CatTipoDiagnosticoDTO obtenerCatTipoDiagnosticoMyBatis(int tipoDiagnosticoId);
	
	/**
	 * Actualizar el registro de un episodio en base a un diagnostico.
	 * @param pacEpisodioDTO Episodio por actualizar.
	 * @return ID del episodio modificado.
	 */
	public int modificarPacEpisodioMyBatis(PacEpisodioDTO pacEpisodioDTO);

	/**
	 * Registra un diagnostico para el evento
	 * 
	 * @param pacDiagnosticoEventoDTO diagnostico de evento nuevo a guardar.
	 * @return id del elemento registrado.
	 */
	public int guardarPacDiagnosticoEvento(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);
	
	/**
	 * Obtiene un registro de pacEpisodio.
	 * @param episodioId id del registro.
	 * @return datos de registro encontrado
	 */
	public PacEpisodioDTO obtenerPacEpisodioMyBatis(Integer episodioId);
	
	/**
	 * Obtiene un registro de PacEvento
	 * @param eventoId	id del registro.
	 * @return datos de registro encontrado.
	 */
	
	public PacEventoDTO obtenerPacEventoMyBatis(Integer eventoId);

	/**
	 * Takes the same event id as obtenerPacEventoMyBatis but maps the result into a
	 * BuscadorDiagnosticoDTO instead of a PacEventoDTO.
	 */
	public BuscadorDiagnosticoDTO obtenerPacEventobyentidad(Integer eventoId);
	
	
	/**
	 * Eliminar un registro de PacDiagnosticoEvento.
	 * @param pacDiagnosticoEventoDTO registro a eliminar.
	 * @return registro eliminado
	 */
	public int eliminarPacDiagnosticoEventoMyBatis(PacDiagnosticoEventoDTO pacDiagnosticoEventoDTO);
	/**
	 * Unlike obtenerDiagnosticosPrimariosMyBatis, which takes a bare event id, this receives its
	 * filter inside a DiagnosticoPrimarioDTO and returns rows of that same type.
	 */
	public List<DiagnosticoPrimarioDTO> obtenerDiagnosticoPrimarioByEvento(DiagnosticoPrimarioDTO diagnostico);

	/**
	 * Obtiene el catalogo cronico completo de CIE-10
	 *
	 * @param buscadorDiagnosticoDTO
	 * @return
	 */
	public List<BuscadorDiagnosticoDTO> obtenerCatCie10Cronico(BuscadorDiagnosticoDTO buscadorDiagnosticoDTO);

}
