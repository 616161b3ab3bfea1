/*
 * Lists clinical requests, annuls them and returns a patient's request history. Three kinds of
 * request are handled: interconsultations, clinical requests and external referrals, each fetched
 * and updated through its own ListadoPeticionesClinicasDAOMyBatis calls. The combined listing
 * instead goes through ListadoPeticionesClinicasDAO. Transactions are declared on each method, not
 * on the class. Annulment stamps the authenticated user and the current date on whichever record
 * it changes.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.Core.dao.ListadoPeticionesClinicasDAO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.Core.services.ListadoPeticionesClinicasService;
import com.talvemex.his.mdb.dao.mybatis.Core.ListadoPeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("listadoPeticionesClinicasService")
public class ListadoPeticionesClinicasServiceImpl implements ListadoPeticionesClinicasService {
	
	@Resource
	ListadoPeticionesClinicasDAO listadoPeticionesClinicas;
	@Autowired
	ListadoPeticionesClinicasDAOMyBatis listadoPeticionesClinicasDAOMyBatis;
	
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR =  EstatusResponse.ERROR.getEstatus(); 
	private String msjOK = "Servicio ejecutado correctamente";

	@Override
	@Transactional
	public RespuestaGenerica obtenerListaPeticiones(int bandera, ListaPeticionesDTO dto) {
		
		List<ListaPeticionesDTO> tmp = new ArrayList<>();
		// With bandera 1, interconsultations come first and clinical requests follow, both queried
		// in mode 1. Any other bandera returns only clinical requests queried in mode 2.
		if(bandera == 1) {
			tmp.addAll(listadoPeticionesClinicas.obtenerInterconsulta(1,dto));
			tmp.addAll(listadoPeticionesClinicas.obtenerPeticionesClinicas(1,dto));
		}else {
			tmp.addAll(listadoPeticionesClinicas.obtenerPeticionesClinicas(2,dto));
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "listaPeticionClinica", tmp);
	}

	@Override
	@Transactional
	public RespuestaGenerica cambioEstatusPeticionClinica(ListaPeticionesDTO dto) {
		// Stays 0 when tipoPeticion matches none of P, R or I, and the response is still OK, so
		// callers have to inspect exito.
		int exito = 0;
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
				
		if(dto.getTipoPeticion().equals("P")) {
			PeticionesClinicasDTO entidad = listadoPeticionesClinicasDAOMyBatis.obtenerPeticionesClinicasById(dto.getPeticionId());
			entidad.setEstatus(4);
			entidad.setFechaModificacion(new Date());
			entidad.setUsuarioModificacion(name);
			exito = listadoPeticionesClinicasDAOMyBatis.actualizarPeticionesClinicas(entidad);	
		}
		if(dto.getTipoPeticion().equals("R")) {
			CoreReferenciasExternasDTO entidad = listadoPeticionesClinicasDAOMyBatis.obtenerCoreReferencia(dto.getPeticionId());
			entidad.setEstatusPeticionClinicaId(4);
			entidad.setFechaModificacion(new Date());
			entidad.setUsuarioModificacion(name);
			exito = listadoPeticionesClinicasDAOMyBatis.actualizarCoreRefExt(entidad);
		}
		if(dto.getTipoPeticion().equals("I")) {
			InterconsultaDTO entidad = listadoPeticionesClinicasDAOMyBatis.obtenerInterconsulta1(dto.getPeticionId());
			entidad.setEstatus(4);
			entidad.setFechaModificacion(new Date());
			entidad.setUsuarioModificacion(name);
			exito = listadoPeticionesClinicasDAOMyBatis.actualizarInterconsulta(entidad);
		}
		
		// exito carries the row count from whichever update ran.
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito",exito);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerHistPeticionesClinicas(ListaPeticionesDTO dto) {
		// The request type and the patient id must both be present and non-zero, or the parameter
		// error at the end is returned.
		if( (null != dto.gettPeticionId()) && (!dto.gettPeticionId().equals(0))  &&  
			(null != dto.getPacienteId()) && (!dto.getPacienteId().equals(0))){
			// Type 1 reads interconsultation history, 2 clinical requests and 3 external
			// referrals. Any other non-zero type is rejected as unknown.
			if(dto.gettPeticionId().equals(1)) {
				return new RespuestaGenerica( OK, msjOK,"listaHistorico", listadoPeticionesClinicasDAOMyBatis.obtenerHistInterconsulta(dto));
			}else if(dto.gettPeticionId().equals(2)){
				return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), msjOK,"listaHistorico", listadoPeticionesClinicasDAOMyBatis.obtenerHistPeticionesClinicas(dto));
			}else if(dto.gettPeticionId().equals(3)) {
				return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), msjOK,"listaHistorico", listadoPeticionesClinicasDAOMyBatis.obtenerHistCoreReferenciasExternas(dto));
			}else {
				return new RespuestaGenerica( ERROR, "No se reconoce el tipo de peticion a consultar.");
			}
		}
		return new RespuestaGenerica( ERROR, "Parametros insuficientes para ejecutar el servicio");
	}


}
