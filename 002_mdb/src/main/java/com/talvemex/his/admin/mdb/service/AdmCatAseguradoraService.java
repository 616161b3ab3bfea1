package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;

import java.lang.reflect.InvocationTargetException;

/**
 * Interfaz para definir los metodos necesarios para mantenimiento a catalogo de aseguradoras
 */
public interface AdmCatAseguradoraService {

	//Lista todas las aseguradoras que se tienen registradas en catalogo
	public RespuestaGenerica listaCatAseguradora();
	//Permite dar de alta una aseguradora dentro del catalogo 
	public RespuestaGenerica altaAseguradora(AdmCatAseguradoraDTO aseguradora) throws IllegalAccessException, InvocationTargetException;
	//Permite modificar una aseguradora dentro del catalogo 
	public RespuestaGenerica modificarAseguradora(AdmCatAseguradoraDTO aseguradora) throws IllegalAccessException, InvocationTargetException;
	//Permite eliminar una aseguradora dentro del catalogo 
	public RespuestaGenerica eliminarAseguradora(AdmCatAseguradoraDTO aseguradora);
	//Permite listar todas las aseguradoras que tiene un hospital configurados
	public RespuestaGenerica listaCatAseguradoraPorHospital(Integer hospitalId);
	//Permite eliminar una aseguradora de un hostpital
	public RespuestaGenerica eliminarAsegHosp(Integer hospitalDto);
	//Permite agregar una aseguradora a un hospital
	public RespuestaGenerica agregarAsegHosp(AdmCatAseguradoraDTO asegHosp);
	
	/**
	 * Takes the aseguradora id as an Integer. The address methods below take the whole
	 * AgenteDireccionDTO instead.
	 */
	public RespuestaGenerica direccionAseguradora(Integer aseguradora);
	
	/**
	 * Create, modify, delete and list of addresses all take AgenteDireccionDTO. Only
	 * direccionAseguradora works from a bare id.
	 */
	public RespuestaGenerica altaDireccion(AgenteDireccionDTO aseguradoraDTO);
	
	public RespuestaGenerica modificaDireccion(AgenteDireccionDTO aseguradoraDTO);
	
	public RespuestaGenerica eliminaDireccion(AgenteDireccionDTO aseguradoraDTO);
	
	public RespuestaGenerica listaDireccion(AgenteDireccionDTO aseguradoraDTO);
	
}
