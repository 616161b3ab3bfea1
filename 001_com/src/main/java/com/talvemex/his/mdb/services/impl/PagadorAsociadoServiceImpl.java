/*
 * Links patients to payers by delegating to two DAOs, the resource-injected pagadorAsociadoDAO and
 * a MyBatis mapper held in a field named PagadorAsociadoDAO. Every method returns a
 * RespuestaGenerica with the OK status and the same message, and each method declares its own
 * transaction. Saving and modifying use the resource DAO, while deletion and the lookups use the
 * mapper. The RFC lookup loads all records and filters them in memory.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.PagadorAsociadoDAO;
import com.talvemex.his.mdb.dao.mybatis.PagadorAsociadoMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacDetalleFiscalPagadorAsoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoPacienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PagadorAsociadoService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PagadorAsociadoService")
public class PagadorAsociadoServiceImpl implements PagadorAsociadoService {
	//Se encarga de la inyeccion de dao
		@Resource
		private PagadorAsociadoDAO pagadorAsociadoDAO;	
		@Autowired
		PagadorAsociadoMybatis PagadorAsociadoDAO;
		/**
		 * Metodo que se encarga de relacionar a un paciente y un pagador 
		 */
		@Override
		@Transactional
		public RespuestaGenerica guardarPagadorAsociadoNuevo(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO){
			// Both the save and the modify path go through the resource DAO, which is told apart
			// from the mapper only by the case of the first letter of the field name.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",pagadorAsociadoDAO.guardarPagadorAsociadoNuevo(pacPagadorAsociadoPacienteDTO));
		}
		/**
		 * Metodo que se enacarga de modificar la relacion de un paciente y un pagador 
		 */
		@Override
		@Transactional
		public RespuestaGenerica modificarPagadorAsociado(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO){
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",pagadorAsociadoDAO.modificarPagadorAsociado(pacPagadorAsociadoPacienteDTO));
		}
		
		@Transactional
		@Override
		public RespuestaGenerica eliminarRelacionPagadorPaciente(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO){
			// Deletion uses the MyBatis mapper, unlike the save and modify methods above.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",PagadorAsociadoDAO.eliminarRelacionPagadorPaciente(pacPagadorAsociadoPacienteDTO));
		}
		
		/**
		 * Metodo que se ecarga de guardar un pagador 
		 */
		@Override
		@Transactional
		public RespuestaGenerica guardarPagadorAsociadoviejo(PacPagadorAsociadoPacienteDTO pacPagadorAsociadoPacienteDTO){
			//llamada al metodo de insercion y modificacion de datos
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",pagadorAsociadoDAO.guardarPagadorAsociadoviejo(pacPagadorAsociadoPacienteDTO));
			
		}
		
		@Transactional
		@Override
		public RespuestaGenerica obtenerPacPagadorAsociadoPacienteByIdpacienrte(PacPagadorAsociadoDTO pacPagadorAsociadoDTO){
			// The lookup by patient passes the whole DTO to the mapper, which decides which of its
			// fields to filter on.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listapagadorasociado",PagadorAsociadoDAO.obtenerPacPagadorAsociadoPacienteByIdpacienrte(pacPagadorAsociadoDTO));
		}
		
		@Transactional
		@Override
		public RespuestaGenerica obtenerPacPagadorAsociadoPacienteByNombrePagador(PacPagadorAsociadoDTO pacPagadorAsociadoDTO){
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listapagadorasociadopornom",PagadorAsociadoDAO.obtenerPacPagadorAsociadoPacienteByNombrePagador( pacPagadorAsociadoDTO));
		}
		
		@Transactional
		@Override
		public RespuestaGenerica obtenerPacPagadorAsociadoPacienteByRFCPagador (PacDetalleFiscalPagadorAsoDTO pacDetalleFiscalPagadorAsoDTO ){
			// Stays null when no record matches, and null is then returned as the payload.
			PacPagadorAsociadoPacienteDTO seleccionado = null;
			// The mapper call takes no filter, so every record is loaded and the RFC is compared
			// in Java.
			List<PacPagadorAsociadoPacienteDTO> lista=  PagadorAsociadoDAO.obtenerPacPagadorAsociadoPacienteByRFCPagador ();
			if(null != lista && !lista.isEmpty()){
				for (PacPagadorAsociadoPacienteDTO registro : lista) {
					// Matching is exact and case-sensitive, and records with a null RFC are
					// skipped; the loop does not stop, so when several records match, the last one
					// wins.
					if(registro.getRfc() !=null && registro.getRfc().equals(pacDetalleFiscalPagadorAsoDTO.getRfc())){
						seleccionado = registro;
					}
				}
			}
			// The result key "PagadorAsociado" carries a single record or null, never a list.
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "PagadorAsociado",seleccionado);
		}
		
		

}
