/*
 * Declares the billing operations callers use for episodes, events, medical expenses, payments,
 * deductibles and budgets. Most methods take a DTO or an id and return a RespuestaGenerica. A few
 * return plain values (a list, an Integer, a DTO or a Boolean) and declare checked exceptions that
 * callers must catch or rethrow.
 */
package com.talvemex.his.mdb.FAC.services;

import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosFacturacionDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPagosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.util.ExcepcionFacturacion;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface FacturacionService {
	
	/**
	 * Interface members are implicitly public and abstract, so the explicit public here and its
	 * absence further down mean the same thing.
	 */
	public RespuestaGenerica listaEpisodiosPac(FacEpisodiosDTO facEpisodiosDTO);
	
	public RespuestaGenerica listaEventosAsegParticular(FacEventosDTO facEventoDTO);
	
	public RespuestaGenerica listaEventosAsegComercial(FacEventosDTO facEventoDTO);
	
	//Consulta los Gastos médicos generados de un evento seleccionado.
	public RespuestaGenerica obtenerGastosMedicosGenerados(FacEventosDTO facEventoDTO);
	//Consulta los Gastos médicos generados de un evento seleccionado al hacer clic en "Generar Gastos Médicos".
	public RespuestaGenerica obtenerGastosMedicosGeneradosBoton(FacEventosDTO facEventoDTO);
	//Consulta los Gastos médicos generados de un evento seleccionado al hacer clic en botón que muestra la lista de prestaciones.
	public RespuestaGenerica obtenerGastosMedicosGeneradosLista(EventoAseguradoraConceptoDTO eventoAseguradoraConceptoDTO);
	//Elimina/cancela un Gasto médico seleccionado.
	public RespuestaGenerica eliminarGastoMedicoEventoAseguradora(EventoAseguradoraConceptoDTO eventoAseguradoraConceptoDTO);
	//Edita el folio de gasto médico de un gasto generado.
	public RespuestaGenerica editarGastoMedicoGenerado(EventoAseguradoraConceptoDTO eventoAseguradoraConceptoDTO);
	//Guarda el/los Gastos médicos generados de un evento.
	public RespuestaGenerica guardarGastoMedicoGenerado(EventoAseguradoraConceptoDTO eventoAseguradoraConceptoDTO);
	
	public RespuestaGenerica listaAbonosEpisodio(FacEventosDTO FacEventoDTO);
	
	public RespuestaGenerica datosAseguradoraPaciente(FacDatosFacturacionDTO datosFacturacion);
	
	public RespuestaGenerica listaPrestacionesParticular(FacDatosPrestacionesDTO getDatosPrestaciones);
	
	public RespuestaGenerica listaPrestacionesComercial(FacDatosPrestacionesDTO getDatosPrestaciones);
	
	public RespuestaGenerica obtenlistaHistoricos(FacEventosDTO FacEventoDTO);
	
	public RespuestaGenerica pagarAbonar(FacPagosDTO facPagoDTO);
	
	public RespuestaGenerica listaPrestacionesCParticulares(FacDatosPrestacionesDTO getDatosPrestaciones);
	
	public RespuestaGenerica listaPrestacionesCComerciales(FacDatosPrestacionesDTO getDatosPrestaciones);
	
	/**
	 * Returns nothing, so a caller gets no status back; any result can only be seen by reading the
	 * event's data afterwards.
	 */
	public void recalcularImportesEvento(int eventoId);
	
	/**
	 * Declares the checked ExcepcionFacturacion, so every caller has to handle or propagate it,
	 * unlike most sibling methods.
	 */
	public RespuestaGenerica conciliarEventoParticular(int eventoId) throws ExcepcionFacturacion;
	
	/**
	 * Takes a whole list of selected prestaciones in one call rather than one item at a time.
	 */
	public RespuestaGenerica actualizarDetalleEvento(List<FacDatosPrestacionesDTO> prestacionesSeleccionadas);
	
	public RespuestaGenerica obtenerEstadoCuenta();
	
	public RespuestaGenerica validarCuentaAseguradora(FacEventosDTO evento); 

	public RespuestaGenerica anularValidacionCtaAseguradora(FacEventosDTO evento); 

	/**
	 * Like the previous method, it works on a list of events, here in one call for the whole list.
	 */
	public RespuestaGenerica validarCuentasParticularesCerradas(List<FacEventosDTO> listado); 
	
	public RespuestaGenerica validarAseguradorasPrestacion(Integer pacEventoPrestacionId);
	
	public RespuestaGenerica bloquearEvento(int evento);
	
	public RespuestaGenerica desbloquearEvento(int evento);
	
	public RespuestaGenerica pendientesEvento(int evento);
	
	//Calcula los deducibles de las prestaciones a mostrar en la lista de pantalla "Detalle factura".
	public RespuestaGenerica calcularDeducibles(FacEventosDTO facEventoDTO);
	
	public RespuestaGenerica validarDeducibles(int eventoId);
	
	public RespuestaGenerica obtenerNumeroDePaginas(int eventoId);
	
	/**
	 * Paging is passed as two plain ints beside the event id; obtenerNumeroDePaginas takes the
	 * same event id.
	 */
	public RespuestaGenerica listarDetalleEvento(int eventoId, int actualpage, int size);
	
	RespuestaGenerica abonoDisponible(int episodioId);
	
	RespuestaGenerica listarMotivos();
	
	RespuestaGenerica listaTiposEvento();
	
	/**
	 * Takes an untyped map and declares the reflection exceptions InvocationTargetException and
	 * IllegalAccessException, so callers must handle those checked types.
	 */
	RespuestaGenerica anularAbono(Map<String, Object> datos) throws InvocationTargetException, IllegalAccessException;
	
	RespuestaGenerica anularPresupuesto(Integer pacPresupuestoId) throws InvocationTargetException, IllegalAccessException;

	RespuestaGenerica obtenerPresupuestos(FacPresupuestoDTO facPresupuestoDTO);

	RespuestaGenerica agregarPresupuestos(FacPresupuestoDTO facPresupuestoDTO);
	
	/**
	 * Declares a bare Exception, so a caller has to catch Exception or declare it too.
	 */
	RespuestaGenerica consultarPresupuesto(Integer pacPresupuestoId) throws Exception;

	/**
	 * Returns the list directly instead of wrapping it in a RespuestaGenerica.
	 */
	List<PacEventoPrestacionDTO> obtenerPacEventoPrestacion(Integer episodioId, Integer pacPresupuestoId) throws Exception;

	RespuestaGenerica enviarPresupuesto(Map<String,Object> p) throws Exception;

	/**
	 * Returns an Integer rather than a response object and may throw any Exception.
	 */
	Integer generarEpisodioEvento(Integer pacPresupuestoId) throws Exception;

	Integer obtenerBloqueo(Integer pacPresupuestoId) throws Exception;
	
	Integer asignarPresupuesto(Integer pacPresupuestoId, Integer episodioId) throws Exception;
	
	FacEpisodiosDTO obtenerEpisodio(Integer episodioId) throws Exception;
	
	/**
	 * The Boolean return is a wrapper type, so unboxing it into a boolean would throw if an
	 * implementation ever returned null.
	 */
	Boolean validarFS(Integer cat_funcion_sistema_id) throws Exception;
	
	RespuestaGenerica listarMedicosPM();
	
	/**
	 * Overloaded with the next method: the compiler picks this one for a single FacPresupuestoDTO
	 * argument.
	 */
	RespuestaGenerica consultarPrecioConvenio(FacPresupuestoDTO facPresupuestoDTO);
	
	/**
	 * Chosen by the compiler when the argument is a List; the parameter keeps the singular name.
	 */
	RespuestaGenerica consultarPrecioConvenio(List<FacPresupuestoDTO> facPresupuestoDTO);
	
}
