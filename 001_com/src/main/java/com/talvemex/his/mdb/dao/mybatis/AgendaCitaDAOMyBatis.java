/*
 * Declares MyBatis mapper methods for appointment scheduling. One method is a fixed count query
 * with bound parameters. In all the others the caller supplies the whole SQL text, which the ${}
 * placeholder inserts verbatim rather than binding. So the query's shape, and how its column
 * aliases match each result type's properties, are decided wherever that string is built.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.CEX.dto.PDFConfirmacionCitaDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.ResultBusquedaAgendaDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

public interface AgendaCitaDAOMyBatis {
	
	@Select("SELECT COUNT(*) FROM pac_expediente exp WHERE exp.HOSPITAL_ID = #{hospitalId} AND exp.PACIENTE_ID = #{pacienteId}")
	public BigInteger existeExpediente(
			@Param("hospitalId") int hospitalId,
			@Param("pacienteId") int pacienteId);

	@Select("${query}")
	public PDFConfirmacionCitaDTO obtenerDatosComprobanteCitaEq(String query);
	
	@Select("${query}")
	public List<OpcionCatalogoComunDTO> obtenerInstruccionesComprobanteCitaEq(String query);
	
	@Select("${query}")
	public PDFConfirmacionCitaDTO obtenerDatosComprobanteCita(String query);

	@Select("${query}")
	public List<OpcionCatalogoComunDTO> obtenerInstruccionesComprobanteCita(String query);

	@Select("${query}")
	public List<NomProductoPrestacionDTO> obtenerPrestacionesEvento(String query);

	/**
	 * Only the medico column is mapped explicitly, into the nested servBasicoDTO property. A query
	 * that returns several rows makes this single-object method throw instead of picking one.
	 */
	@Select("${QRY}")
	@Results(value = { 
			@Result(property = "servBasicoDTO.medico", column = "medico")
	})
	public CatServEspecialidadDTO obtenerCatServEspecialidad(String qry);
	
	@Select("${QRY}")
	public List<ResultBusquedaAgendaDTO> consultarRecursosAgendasVigentes(String sql);
	
	@Select("${QRY}")
	public List<Map> consultarDisponibilidadCalendario(String sql);
	
	@Select("${QRY}")	
	public List<Map> consultarDisponibilidadHorarios(String sql);
	
	/**
	 * Returns null rather than zero when the query yields no row, because the declared type is the
	 * Integer wrapper.
	 */
	@Select("${QRY}")
	public Integer consultarCupoPorHorario(String formatoCupo);
	
	@Select("${QRY}")
	public Integer conteoCuposExtras(String sql);
	
}
