/*
 * Wraps prescription and receta (prescription header) operations and returns every result inside a
 * RespuestaGenerica with a key naming the payload. guardarPrescripcion draws a folio, inserts the
 * receta, and then inserts each medication line with the id that insert returned, so the header
 * must exist before its lines. The read methods fetch lists from PrescripcionesDAO and, for rows
 * whose tipoPautaId is 2, attach the dose table from CorePautaDAO. The update methods set an
 * estado value and report the DAO's row result as exito, and the OK and msjOK fields supply the
 * shared success status and message.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.CEX.dao.PrescripcionesDAO;
import com.talvemex.his.mdb.CEX.dto.CexRecetaDTO;
import com.talvemex.his.mdb.CEX.dto.ContraindicacionesPacienteDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.CEX.dto.RecetaDTO;
import com.talvemex.his.mdb.CEX.services.PrescripcionesService;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.GusModuloDTO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.CorePautaDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.CEX.PrescripcionesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.CatPrestaciones2DAOMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PrescripcionesService")
@Transactional
public class PrescripcionesServiceImpl implements PrescripcionesService{
	
	@Resource
	private PrescripcionesDAO prescripcionesDAO;
	
	@Resource
	private CorePautaDAO corePautaDAO;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Resource
	private FoliadorService foliadorService;
	
	@Resource
	private PacienteDAO pacienteDAO;
	
	@Resource
	private ReportesDAO reportesDAO;
	
	@Resource
	private ProfesionalRolDAO profesionalRolDAO;
	
	@Resource
	private PacSpssDAO pacSpssDAO;
	
	@Resource
	private FormatosDAO formatosDAO;
	
	@Resource
	private PersonalDAO profesionalDAO;
	
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Resource
	private PacAfiliacionDAO pacAfiliacionDAO;
	
	@Resource
	private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;
	
	@Autowired
	CatPrestaciones2DAOMyBatis catPrestaciones2DAOMyBatis;
	
	@Autowired
	private PrescripcionesDAOMyBatis prescripcionesDAOMyBatis;
	
	/**
	 * These values are read once per instance and reused by the pass-through methods below as
	 * their success status and message.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	int exito;

	@Override
	public RespuestaGenerica obtenerPautas(Integer tipoPrescripcionId) {
		// For each returned pauta whose tipoPautaId equals 2, the loop attaches its dose table.
		// Other pautas are returned unchanged, and a null or empty list is returned as it came.
		List<CorePautaDTO> lstTmp = prescripcionesDAO.obtenerPautas(tipoPrescripcionId);
		
		if(null != lstTmp && !lstTmp.isEmpty()){
			for(CorePautaDTO dto : lstTmp){
				if(dto.getTipoPautaId()==2)
					dto.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto.getPautaId()));
			}
		}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaCorePautaDTO", lstTmp);
	}

	@Override
	public RespuestaGenerica guardarPrescripcion(RecetaDTO dto) {
		int exito = 1;
		
		CexRecetaDTO receta = new CexRecetaDTO();
		
		// The module id from this lookup is stored on the receta, and the hospital is resolved
		// from the role of the authenticated user. Both must resolve, because their getters are
		// called without null checks.
		GusModuloDTO modulo = catPrestaciones2DAOMyBatis.obtenerSysModulo(2);

		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext()
				.getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		
		// The receta folio comes from sequence 8 of the user's hospital. A null folio skips every
		// insert and ends in the RuntimeException at 181.
		String folio = foliadorService.obtenSecuencia(8, hospital.getHospitalId());
		if(folio != null){
			receta.setNoReceta(folio);
			receta.setSysModuloId(modulo.getGusModuloId());
			receta.setEventoId(dto.getEventoId());
			receta.setEstatus(1);
			receta.setFechaRegistro(new Date());
			receta.setUsuarioRegistro(SecurityContextHolder.getContext()
			.getAuthentication().getName());
			receta.setAdmProfSaludCedulaId(dto.getAdmProfSaludCedulaId());

			// A returned id of 0 counts as failure, and the exception rolls back the transaction.
			// Otherwise the id links each medication line to this receta at 148.
			int recetaId = prescripcionesDAO.guardarCexReceta(receta);
			
			if(recetaId == 0)
				throw new RuntimeException("Error al guardar receta.");
			
			List<PrescripcionesMedicamentoDTO> listaPrescripciones = dto.getPrescripcionesMedicamento();
			
			// Each medication line takes its own folio from sequence 9 and is inserted in list
			// order. An empty list saves a receta with no lines. If the third of three inserts
			// fails, the exception undoes the receta and the first two lines.
			for(PrescripcionesMedicamentoDTO item:listaPrescripciones){
				String folioPres = foliadorService.obtenSecuencia(9, hospital.getHospitalId());
				item.setNoPrescripcion(folioPres);
				item.setPautaId(item.getPautaId());
				item.setViaAdministracionId(item.getViaAdministracionId());
				item.setUnidadMedidaDosisId(item.getUnidadMedidaDosisId());
				item.setRecetaId(recetaId);
				item.setMedicamentosMaterialesId(item.getMedicamentosMaterialesId());
				item.setReceta(1);
				item.setControlado(item.getControlado());
				item.setIndicaciones(item.getIndicaciones());
				item.setDiluyente(item.getDiluyente());
				item.setCantidad(item.getCantidad());
				item.setDias(item.getDias());
				item.setPautaManual(item.getPautaManual());
				item.setHoraPautaManual(item.getHoraPautaManual());
				item.setFechaInicio(item.getFechaInicio());
				item.setFechaFin(item.getFechaFin());
				item.setHoraPautaManual(item.getHoraPautaManual());
				item.setTotalMedicamento(item.getTotalMedicamento());
				item.setFechaRegistro(new Date());
			    item.setUsuarioRegistro(SecurityContextHolder.getContext()
					.getAuthentication().getName());
			    
			    // New lines start with estado 1 and tipo 1, and all interruption fields are
			    // cleared, whatever values the client sent in them.
			    item.setEstadoPrescripcionId(1);
			    item.setTipoPrescripcionId(1);
			    item.setMotivoInterrupcionPrescId(null);
			    item.setUsuarioInterrupcion(null);
			    item.setFechaInterrupcion(null);
			    
			    int iInsertar = prescripcionesDAOMyBatis.guardarCexPrescripcionesMedicamento(item);
			    
			    
				// The insert must report exactly one row. Any other count aborts the whole save.
				if(iInsertar !=1)
					throw new RuntimeException("Error al guardar prescripciones");
			}
			
		}
		else{
			throw new RuntimeException("Error al generar la secuencia");
		}
		
		// The local exito is always 1 when this line is reached, because every failure path throws
		// first.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Datos agregados correctamente", "exito", exito);
	}

	@Override
	public RespuestaGenerica interrumpirPrescripcion(PrescripcionesMedicamentoDTO dto) {

		// The estado is set to 3 and the current user is recorded before the update, so the DAO
		// writes both together with the rest of the DTO.
		dto.setEstadoPrescripcionId(3);
		dto.setUsuarioInterrupcion(SecurityContextHolder.getContext().getAuthentication().getName());
		
		int exito;
		// A failing update is caught and reported as exito 0 while the status stays OK. Callers
		// must check exito to detect failure.
		try{
			exito = prescripcionesDAO.actualizarCexPrescripcionesMedicamento(dto);
		}catch(Exception e){
			e.getMessage();
			exito=0;
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos agregados correctamente", "exito", exito);
	}

	@Override
	public RespuestaGenerica eliminarMedicamento(PrescripcionesMedicamentoDTO dto) {
		int exito;
		// Only the prescription id is passed to the delete. As in interrumpirPrescripcion, an
		// exception yields exito 0 under an OK status.
		try{
			exito=prescripcionesDAO.eliminarCexPrescripcionesMedicamento(dto.getPrescripcionMedicamentoId());		
		}catch(Exception e){
			e.getMessage();
			exito=0;
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Medicamento eliminado", "exito", exito);
	}

	@Override
	public RespuestaGenerica concluirPrescripcion() {
		// The DAO's return value is passed through unchanged as exito.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "exito", prescripcionesDAO.concluirPrescripcion());
	}

	@SuppressWarnings("rawtypes")
	@Override
	public RespuestaGenerica obtenerPrescripcionesByEvento(PrescripcionesMedicamentoDTO dto) {
		// Only rows with a non-null tipoPautaId equal to 2 get their dose table attached. Null or
		// empty results are returned as is under the key prescripciones.
		List<PrescripcionesMedicamentoDTO> prescripciones = prescripcionesDAO.obtenerPrescripcionesEvento(dto);
		
		if(null != prescripciones && !prescripciones.isEmpty()){
			for(PrescripcionesMedicamentoDTO dto1 : prescripciones){
				if(dto1.getTipoPautaId()!=null&&dto1.getTipoPautaId()==2)
					dto1.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto1.getPautaId()));
			}
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "prescripciones", prescripciones); 
	}

	@Override
	public RespuestaGenerica obtenerMotivosInterrupcion() {
		// Each of these methods forwards its argument to one DAO query and wraps the result under
		// a fixed key, with no changes.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "motivos", prescripcionesDAO.obtenerMotivosInterrupcion());
	}

	@Override
	public RespuestaGenerica contraindicacionByPrinActivo(ContraindicacionesPacienteDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "contraindicacion", prescripcionesDAO.contraindicacionByPrinActivo(dto));
	}

	@Override
	public RespuestaGenerica profesionalesPorHospital() {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "profesionales", prescripcionesDAO.profesionalesPorHospital());
	}

	@Override
	public RespuestaGenerica obtenerHistoricoPrescripciones(PrescripcionesMedicamentoDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "historicos", prescripcionesDAO.obtenerHistoricoPrescripciones(dto));
	}

	@Override
	public RespuestaGenerica obtenerPautasTomaByPauta(CorePautaTomaDTO dto) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "pautasToma", prescripcionesDAO.obtenerPautasTomaByPauta(dto));
	}

	@SuppressWarnings("rawtypes")
	@Override
	public RespuestaGenerica obtenerRecetas(PrescripcionesMedicamentoDTO dto) {
		Map<String, Object> informacion = new HashMap<String, Object>();

		// The second argument selects controlled (1) or non-controlled (0) lines, so the same
		// query runs twice.
		List<PrescripcionesMedicamentoDTO> controlados = prescripcionesDAO.obtenerPrescripcionesReceta(dto,1);
		List<PrescripcionesMedicamentoDTO> noControlados = prescripcionesDAO.obtenerPrescripcionesReceta(dto,0);

		if(null != controlados && !controlados.isEmpty()){
			for(PrescripcionesMedicamentoDTO dto1 : controlados){
				if(dto1.getTipoPautaId()!=null&&dto1.getTipoPautaId()==2)
					dto1.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto1.getPautaId()));			}
			// Each key holds either a list or the integer 0 when nothing was found. Consumers must
			// handle both types under listaControlados and listaNoControlados.
			informacion.put("listaControlados", controlados);
		}else
			informacion.put("listaControlados", 0);
		
		if(null != noControlados && !noControlados.isEmpty()){
			for(PrescripcionesMedicamentoDTO dto1 : noControlados){
				if(dto1.getTipoPautaId()!=null&&dto1.getTipoPautaId()==2)
					dto1.setCorePautaTomaDTO(corePautaDAO.obtenerTablaCorePautaToma(dto1.getPautaId()));
			}
			informacion.put("listaNoControlados", noControlados);
		}else
			informacion.put("listaNoControlados", 0);

		// This response uses the map constructor, so both lists sit at the top level of
		// informacion instead of under a single key.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, informacion);
	}

	@Override
	public RespuestaGenerica obtenerRecetasPDF(Integer recetaId) {
		Boolean exists;
		int eventoId;
	  
		try{
			// The receta is resolved to its evento, and the response reports only whether a
			// PacEvento exists, as a boolean under recetaGeneral.
			eventoId=prescripcionesDAO.obtenerCexRecetaEventoId(recetaId);
			PacEventoDTO pac = prescripcionesDAO.obtenerPacEvento(eventoId);
			if(pac!=null)
		      exists = true;
			else
			  exists = false;
		  	return new RespuestaGenerica(OK, msjOK, "recetaGeneral", exists);
		}catch(Exception e){
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(), e.getMessage());
		}
	}
	
	/**
	 * The check compares claveCie10 by exact string match and sets dCronico and nombreCronico on
	 * the DTO itself. For example, E119 gives 1/DMT2, I10X gives 1/HTA, and E1 or any unlisted key
	 * gives 0/SN. The method always returns 1, and a null claveCie10 throws NullPointerException
	 * at the first equals call.
	 */
	private int validarCronico(BuscadorDiagnosticoDTO cronico){
		if(cronico.getClaveCie10().equals("E10")||cronico.getClaveCie10().equals("E100")||cronico.getClaveCie10().equals("E101")||
		   cronico.getClaveCie10().equals("E102")||cronico.getClaveCie10().equals("E103")||cronico.getClaveCie10().equals("E104")||
		   cronico.getClaveCie10().equals("E105")||cronico.getClaveCie10().equals("E106")||cronico.getClaveCie10().equals("E107")||
		   cronico.getClaveCie10().equals("E108")||cronico.getClaveCie10().equals("E109")){
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT1");
		}
		else if(cronico.getClaveCie10().equals("E11")||cronico.getClaveCie10().equals("E110")||cronico.getClaveCie10().equals("E111")||
				cronico.getClaveCie10().equals("E112")||cronico.getClaveCie10().equals("E113")||cronico.getClaveCie10().equals("E114")||
				cronico.getClaveCie10().equals("E115")||cronico.getClaveCie10().equals("E116")||cronico.getClaveCie10().equals("E117")||
				cronico.getClaveCie10().equals("E118")||cronico.getClaveCie10().equals("E119")){
			cronico.setdCronico(1);
			cronico.setNombreCronico("DMT2");
		}
		else if(cronico.getClaveCie10().equals("I10X")){
			cronico.setdCronico(1);
			cronico.setNombreCronico("HTA");
		}
		else if(cronico.getClaveCie10().equals("E66")||cronico.getClaveCie10().equals("E660")||cronico.getClaveCie10().equals("E661")||
				cronico.getClaveCie10().equals("E662")||cronico.getClaveCie10().equals("E668")||cronico.getClaveCie10().equals("E669")){
					cronico.setdCronico(1);
					cronico.setNombreCronico("O");
		}
		else if(cronico.getClaveCie10().equals("E78")||cronico.getClaveCie10().equals("E780")||cronico.getClaveCie10().equals("E781")||
				cronico.getClaveCie10().equals("E782")||cronico.getClaveCie10().equals("E783")||cronico.getClaveCie10().equals("E784")||
				cronico.getClaveCie10().equals("E785")||cronico.getClaveCie10().equals("E786")||cronico.getClaveCie10().equals("E788")||
				cronico.getClaveCie10().equals("E789")){
					cronico.setdCronico(1);
					cronico.setNombreCronico("D");
		}
		else{
					cronico.setdCronico(0);
					cronico.setNombreCronico("SN");
		}
		return 1;
	}

	@SuppressWarnings("unchecked")
	@Override
	public RespuestaGenerica obtenerListaMed(PrescripcionesMedicamentoDTO dto) {
		// The flag 1 is passed to obtenerPrescripcionesMed, and terminoMedicamento reads this list
		// back by the key listaMedicamentos.
		return new RespuestaGenerica(OK, msjOK, "listaMedicamentos", prescripcionesDAO.obtenerPrescripcionesMed(dto, 1));
	}

	@SuppressWarnings("unchecked")
	@Override
	public RespuestaGenerica terminoMedicamento(PrescripcionesMedicamentoDTO dto) {
		// The list is taken from the response map by key and cast. A null list, or an item with a
		// null fechaFin, throws NullPointerException.
		RespuestaGenerica obj = obtenerListaMed(dto);
			List<PrescripcionesMedicamentoDTO> lista =	(List<PrescripcionesMedicamentoDTO>) obj.getInformacion().get("listaMedicamentos");
		
			Date fechaActual = new Date();
			int exito = 0;
			for(PrescripcionesMedicamentoDTO item : lista){
				// Only lines whose fechaFin is strictly before now are moved to estado 2. For
				// example, a fechaFin of yesterday is updated, while one later today is left
				// alone.
				if(item.getFechaFin().before(fechaActual)){
					try{
						// exito is local to this call, so the response carries the result of the
						// last update that ran. When no item has expired, it stays 0.
						exito=prescripcionesDAO.actualizarCexPrescripcionesMedicamento(item.getPrescripcionMedicamentoId(), 2);
					}catch(Exception e){
						e.getMessage();
						exito=0;
					}
				}
			}
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos agregados correctamente", "exito", exito);
	}
}
