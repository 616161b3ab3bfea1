package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.AgendaConsultaDTO;
import com.talvemex.his.mdb.Core.dto.AgendaCupoDTO;
import com.talvemex.his.mdb.Core.dto.AgendaEspacioDTO;
import com.talvemex.his.mdb.dto.AgendaDTO;

import java.math.BigInteger;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Every id parameter is boxed, so null can reach the implementation. The slot queries return
 * Integer lists, but cuposAgendaBitacora returns BigInteger, so callers must not mix the two
 * element types. An empty list from numeroCuposExtra means zero extra slots, not a failure. The
 * virtual argument of consultarRecursos is an Integer flag, not a boolean, and obtenerCruce
 * returns a raw Map with no declared key or value types. listarAgendasTipoConsulta takes both ends
 * of a date range, and the order of fechaInicio and fechaFin is not checked here.
 */
public interface AgendaDAO {

	/**
	 * <p>Interfaz que define la consulta a agenda autorizado procedure agendas_monitor_v<br/>
	 * procedure :consulta_agendas_autorizados</p>
	 * 
	 * @param agenda Objeto de la entydad agenda requiere (agendaRequest)
	 * 
	 * @return Lista de objetos con las agendas que coincidan con los criterios enviados
	 * 
	 * */
	public List<AgendaConsultaDTO> consultarAgendas(AgendaDTO agenda);
	
	
	/**
	 * <p>Interfaz que define la consulta a agenda autorizado excep (isercion_excep) <br/><br/>
	 * procedure :consulta_agendas_autorizados_excep</p>
	 * 
	 * @param agenda Objeto de la entydad agenda requiere (agendaRequest)
	 * 
	 * @return Lista de objetos con las agendas que coincidan con los criterios enviados
	 * 
	 * */
	public List<AgendaConsultaDTO> consultarAgendasInternas(AgendaDTO agenda);
	
	
	/**
	 * <p>Interfaz que define la consulta de recursos de una agenda</p>
	 * 
	 * @param agendaId Id de la agenda que tiene cupos
	 * @param virtual Sirve para determinar si se trata de agenda normal o virtual
	 * 
	 * @return AgendaConsultaDTO con el id y nombre del recuro asiciado a la agenda
	 * */
	public AgendaConsultaDTO consultarRecursos(Integer agendaId, Integer virtual);
	
	
	/**
	 * <p>Interfaz que define la consulta de los cupos de una agenda normal</p>
	 * 
	 * @param agendaId Id de la agenda que tiene cupos
	 * @param cupo informacion adcional para la consulta
	 * 
	 * @return Lista de objetos con la fecha que contiene cupos libres
	 * */
	public List<Integer> consultarCupos(Integer agendaId, AgendaCupoDTO cupo);
	
	/**
	 * <p>Interfaz que define la consulta a agenda de coincidencia al movimiento cex <br/>
	 * passa como dato que se obtien y se coporara con la lista a devlover</p>
	 * 
	 * @param cupo Informacion requerida para la consulta
	 * 
	 * @return Lista de objetos con la fecha que contiene cupos sugeridos
	 * */
	public List<Integer> consultarCoincidenciaCex(AgendaCupoDTO cupo);
	
	
	/**
	 * <p>Interfaz que define la consulta a agenda de coincidencias con lo que enviamos</p>
	 * @param cupo informacion a consultar
	 * 
	 *@return lista con una coincidencia
	 * */
	public List<Integer> consultarCoincidenciaEquipo(AgendaCupoDTO cupo);
	
	
	/**
	 * <p>Iterfaz que define la consulta a los cupos Extra de una agenda</p>
	 * @param cupo Informacion neseraria para la egenda
	 * 
	 * @return Lista con el numero de cupos extra
	 * */
	public List<Integer> cuposExtra(AgendaCupoDTO cupo);
	
	
	/**
	 * <p>Interfaz que define la consulta de cupos extra de la agenda y la fecha especificada</p>
	 * @param agendaId Id de la agenda
	 * @param fecha fecha para la consulta
	 * 
	 * @return Lista con el numero de cupos extra encontrados, si esta vacia tiene 0 cupos extra
	 * */
	public List<Integer> numeroCuposExtra(Integer agendaId, Date fecha);
	
	/**
	 * <p>Interfaz  que define la consulta a agenda y cupo flexible</p>
	 * 
	 * @param cupo cupo a consultar
	 * */
	public List<AgendaCupoDTO> cuposFlexible(AgendaCupoDTO cupo);
	
	
	/**
	 * <p>Metodo para listar los espacios de una agenda</p>
	 * @param agendaId
	 * @return
	 */
	public List<AgendaEspacioDTO> listarEspaciosAgenda(Integer agendaId);
	
	/**
	 * <p>Metodo para consultar las agendas por hospitalID y que esten activas</p>
	 * 
	 * @param hospitalId identificador de hospiral opcional
	 * 
	 * @return List<AgendaDTO>
	 */
	List<AgendaDTO> obtenerListaAgendasXHospitalDAO(Integer hospitalId);
	
	/**
	 * <p>Metodo para consultar las agendas tenga un tipo de consulta espesifico</p> 
	 * 
	 * @param hospitalId identificador de tipo hospital
	 * 
	 * @param tipoConsultaId identificador de tipo de combulta
	 * 
	 * @param fechaInicio fecha inicial de consulta
	 * 
	 * @param fechaFin fecha final de la consulta
	 * 
	 * @return List<AgendaDTO>
	 *  */
	List<AgendaDTO> listarAgendasTipoConsulta(Integer hospitalId, Integer tipoConsultaId, Date fechaInicio, Date fechaFin);
	
	
	/**
	 * <p>Metodo para obtener el cruece de agenda si requiere de validacion para ella por un quirofano</p>
	 * 
	 * @param idAgenda identificador de la agenda
	 * 
	 * @return mapa / Entidad que posee la informacion de las agenda que llama a la agenda seleccionada. <br/>
	 * es aquella que si se genera una cita en su agenda se llamara a la agenda pasada por parametro 
	 */
	Map obtenerCruce(Integer idAgenda);
	
	/**
	 * <p>Metodo para obtener la lista de cupos que no se perdieron</p>
	 * 
	 * @param idAgenda
	 * @param diasAnt
	 * @return
	 */
	List<BigInteger> cuposAgendaBitacora(Integer idAgenda, Integer diasAnt);

	List<AgendaDTO> listarAgendaServicio(Integer servicioId);

	List<AgendaDTO> listarAgendaPersonal(Integer personalId);

	List<AgendaDTO> listarAgendaEquipo(Integer equipoId);

	List<AgendaDTO> listarBitacoraAgenda(Integer agendaId);

	List<AgendaEspacioDTO> listarEspaciosAgendaBitacora(Integer agendaBitacoraId);

	List<Integer> obtenerListaConsultoriosId(Integer agendaId);
}
