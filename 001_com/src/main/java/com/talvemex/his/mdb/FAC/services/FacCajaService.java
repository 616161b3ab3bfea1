package com.talvemex.his.mdb.FAC.services;

import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.CajaDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaAperturaCierreDTO;
import com.talvemex.his.mdb.dto.adm.FacCajaTransaccionDTO;
import com.talvemex.his.mdb.dto.adm.PersonalCajaDTO;

public interface FacCajaService {

	public RespuestaGenerica guardarCaja(CajaDTO cajaDTO);
	public RespuestaGenerica obtenerCajas(CajaDTO cajaDTO);
	public RespuestaGenerica obtenerUbicacion(CajaDTO cajaDTO);

	/**
	 * Edita una Caja.
	 * @param cajaDTO datos de la caja.
	 * @return Respuesta generica.
	 */
	public RespuestaGenerica editar(CajaDTO cajaDTO);

	/**
	 * Elimina una Caja.
	 * @param cajaDTO datos de la caja.
	 * @return RespuestaGenerica.
	 */
	public RespuestaGenerica eliminar(CajaDTO cajaDTO);

	/**
	 * Obtiene el personal relacionado a las cajas y no relacionado a las cajas.
	 */
	public RespuestaGenerica obtenPersonalCajas(PersonalCajaDTO personalCajaDTO);
	public RespuestaGenerica obtenPersonalAsignadosCajas(PersonalCajaDTO personalCajaDTO);
	public RespuestaGenerica asignarPersonalCaja(PersonalCajaDTO personalCajaDTO);
	public RespuestaGenerica eliminarPersonalCaja(PersonalCajaDTO personalCajaDTO);

	public RespuestaGenerica obtenerCajaAbierta(CajaDTO cajaDTO);
	public RespuestaGenerica guardarApertura(PersonalCajaDTO personalCajaDTO);
	public RespuestaGenerica guardarEmision(PersonalCajaDTO personalCajaDTO);
	public RespuestaGenerica guardarDevolucion(PersonalCajaDTO personalCajaDTO);
	public RespuestaGenerica guardarDevolucionMenu(PersonalCajaDTO personalCajaDTO);
	public RespuestaGenerica obtenerTransaccionesCaja(FacCajaAperturaCierreDTO cajaAperturaCierreDTO);
	public RespuestaGenerica confirmarDesconfirmarDev(FacCajaTransaccionDTO cajaTransaccionDTO);
	public RespuestaGenerica cerrarCaja(FacCajaAperturaCierreDTO cajaAperturaCierreDTO);
	public RespuestaGenerica obtenerHistorial(CajaDTO cajaDTO);
	public RespuestaGenerica reabrirCaja(FacCajaAperturaCierreDTO cajaAperturaCierreDTO);
	/**
	 * Realiza la consulta de los datos para generar el pdf
	 * @param cajaAperturaCierreDTO datos de la apertura/cierre de caja
	 */
	public RespuestaGenerica obtenerDatosPdf(FacCajaAperturaCierreDTO cajaAperturaCierreDTO);
	
	/**
	 * Obtiene la caja abierta por la persona que inicio sesion
	 */
	public RespuestaGenerica obtenerCajaAbiertaByPersonal();

}
