/*
 * Inserts or updates a payer associated with a patient through several mapper calls, after
 * stamping the DTO with the current time and the logged-in username. guardarPagadorAsociadoNuevo
 * runs three inserts in order (payer, fiscal detail, patient link), and each runs only if the one
 * before it did not throw. modificarPagadorAsociado runs two updates the same way. Failures are
 * logged and reported as 0. When a later step fails, the current Spring transaction is marked
 * rollback-only, so these calls must run inside an active transaction.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.PagadorAsociadoDAO;
import com.talvemex.his.mdb.dao.mybatis.PagadorAsociadoMybatis;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoPacienteDTO;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Repository("PagadorAsociadoDAO")
public class PagadorAsociadoDAOImpl implements PagadorAsociadoDAO {

	private static final Logger logger = LoggerFactory.getLogger(PagadorAsociadoDAOImpl.class);
	
	/**
	 * Mapper that executes each insert and update. It is the only data dependency.
	 */
	@Autowired
	private PagadorAsociadoMybatis PagadorAsociadoDAO;
	

	/**
	 * Returns the value of the last mapper call that ran, or 0 if any step threw.
	 */
	@Override
	public int guardarPagadorAsociadoNuevo(
		 PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO) {
		int exito = 0;
        // getAuthentication() must return a non-null Authentication, or this line throws before
        // anything is saved.
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
		pacPagadorAsociadoPacienteDTO.setFechaRegistro(new Date());
		pacPagadorAsociadoPacienteDTO.setUsuarioRegistra(name);
	
		try {
			logger.info("########### pacPagadorAsociado guardada");
			exito = PagadorAsociadoDAO.guardarPagadorAsociadoNuevo(pacPagadorAsociadoPacienteDTO);
			
			
			// The fiscal-detail and patient-link steps below read the payer id from this same DTO.
			int valor = pacPagadorAsociadoPacienteDTO.getPagadorAsociadoId();
			pacPagadorAsociadoPacienteDTO.setPagadorAsociadoId(valor);
			
			
			try {
				logger.info("########### pacDetalleFiscalPagadorAso guardada");
				exito = PagadorAsociadoDAO.guardarPacDetalleFiscalPagadorAso(pacPagadorAsociadoPacienteDTO);	
			
				try {
					logger.info("########### pacPagadorAsociadoPaciente guardada");
					exito = PagadorAsociadoDAO.guardarPacPagadorAsociadoPaciente(pacPagadorAsociadoPacienteDTO);	
			
				}catch(Exception ex) {
					logger.info("########### Ocurrio un error al guardar el pacPagadorAsociadoPaciente", ex);
					// Marking rollback-only discards the whole transaction, so the payer and
					// fiscal rows inserted earlier are not committed either.
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					exito = 0;
					
				}
				
			}
			
		catch(Exception ex) {
			logger.info("########### Ocurrio un error al guardar el pacDetalleFiscalPagadorAso", ex);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			exito = 0;
			
		}
			
	}
	catch(Exception ex) {
		// A failure of the first insert only logs and returns 0; the transaction is not marked for
		// rollback here.
		logger.info("########### Ocurrio un error al guardar el pacPagadorAsociado", ex);
		exito = 0;
		
	}
		return exito;

	}


	/**
	 * Updates the payer and then its fiscal detail, with the same stamping and rollback handling
	 * as the insert path.
	 */
	@Override
	public int modificarPagadorAsociado(
			PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO) {
		int exito = 0;
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
		pacPagadorAsociadoPacienteDTO.setFechaRegistro(new Date());
		pacPagadorAsociadoPacienteDTO.setUsuarioRegistra(name);
	
		try {
			logger.info("########### pacPagadorAsociado modificado");
			exito = PagadorAsociadoDAO.modificarPagadorAsociado(pacPagadorAsociadoPacienteDTO);
			
			
			try {
				logger.info("########### pacDetalleFiscalPagadorAso modificado");
				exito = PagadorAsociadoDAO.modificarPacDetalleFiscalPagadorAso(pacPagadorAsociadoPacienteDTO);	
			
				
			}
			
		catch(Exception ex) {
			logger.info("########### Ocurrio un error modificar pacDetalleFiscalPagadorAso", ex);
			TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
			exito = 0;
			
		}
			
	}
	catch(Exception ex) {
		logger.info("########### Ocurrio un error modificar pacPagadorAsociado", ex);
		exito = 0;
		
	}
		return exito;

	}


	/**
	 * Saves through a single mapper call, stamped the same way. A failure returns 0 without
	 * marking the transaction for rollback.
	 */
	@Override
	public int guardarPagadorAsociadoviejo(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO) {
		int exito = 0;
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
		pacPagadorAsociadoPacienteDTO.setFechaRegistro(new Date());
		pacPagadorAsociadoPacienteDTO.setUsuarioRegistra(name);
		try {
			logger.info("########### pacDetalleFiscalPagadorAso modificado");
			exito = PagadorAsociadoDAO.guardarPagadorAsociadoviejo(pacPagadorAsociadoPacienteDTO);	
		}
	catch(Exception ex) {
		logger.info("########### Ocurrio un error modificar pacDetalleFiscalPagadorAso", ex);
		exito = 0;
		
	}
		return exito;

	}

}
