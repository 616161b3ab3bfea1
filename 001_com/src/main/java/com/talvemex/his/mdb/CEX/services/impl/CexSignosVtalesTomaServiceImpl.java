/*
 * Serves vital-sign takings: lists of signs per module, a patient's latest takings, saving new
 * takings, and the signs that are not already in a module's list. Most reads first resolve a
 * hospital from the caller's role. They take the authenticated user name, ask SecurityUtil for the
 * role, parse it as an Integer, look the hospital up through the DAO and write its id into the
 * caller's DTO before querying. Saving turns each incoming DTO into a CexSvTomaDTO stamped with
 * the user name. The "otros" methods fetch a module list and a candidate list and keep only the
 * candidates whose svId is absent from the module list.
 */
package com.talvemex.his.mdb.CEX.services.impl;

import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.CEX.dao.CexSignosVitalesTomaDAO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.CEX.services.CexSignosVtalesTomaService;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CexSignosVtalesTomaService")
public class CexSignosVtalesTomaServiceImpl implements CexSignosVtalesTomaService {

	
	/**
	 * The single data source; it supplies both the hospital lookup and every vital-sign query and
	 * insert.
	 */
	@Resource 
	private CexSignosVitalesTomaDAO cexSignosVitalesTomaDAO;
	
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {	
		
		// This needs an authentication in the security context, and a role string that is not an
		// integer throws NumberFormatException before any query runs.
		Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = cexSignosVitalesTomaDAO.obtenerHospitalId(idRol);
		// The caller's DTO is modified in place, so the DAO query is scoped to the role's hospital
		// whatever hospitalId was sent; a null hospital lookup fails here.
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales",cexSignosVitalesTomaDAO.obtenerSignosVitalesDTO(cexSignosVitalesTomaDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO cexSignosVtalesToma) {
		
		Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = cexSignosVitalesTomaDAO.obtenerHospitalId(idRol);
		cexSignosVtalesToma.setHospitalId(hospital.getHospitalId());
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales",cexSignosVitalesTomaDAO.obtenerSignosHospitalizacion(cexSignosVtalesToma));
	
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosHospitalizacioneDADES(CexSignosVitalesTomaDTO cexSignosVtalesToma) {
	
		// Unlike its neighbours, this method does no hospital lookup and queries with whatever
		// hospitalId the caller supplied.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales",cexSignosVitalesTomaDAO.obtenerSignosHospitalizacioneDADES(cexSignosVtalesToma));
	
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerTomasEvento(CexSignosVitalesTomaDTO cexSignosVtalesToma) {
	
		// A missing sex is replaced by 2 before the query, and only eventoId and sexo reach the
		// DAO, so other DTO fields have no effect.
		if(cexSignosVtalesToma.getSexo() == null ){
			 cexSignosVtalesToma.setSexo( 2);
		}
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "tomaEvento",cexSignosVitalesTomaDAO.obtenerTomasEvento(cexSignosVtalesToma.getEventoId(), cexSignosVtalesToma.getSexo()));
	
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosUrgencias(CexSignosVitalesTomaDTO cexSignosVtalesToma) {
		
		Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = cexSignosVitalesTomaDAO.obtenerHospitalId(idRol);
		cexSignosVtalesToma.setHospitalId(hospital.getHospitalId());
		
	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales",cexSignosVitalesTomaDAO.obtenerSignosUrgencias(cexSignosVtalesToma));
	
	}
	
	@Override
	@Transactional
	public RespuestaGenerica guardarCexSignoVitalToma(List<CexSignosVitalesTomaDTO> cexSignosVitalesTomaDTO) {	
	
		// The user name is read once and recorded as usuarioRegistro on every saved row.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        String name = auth.getName();
        
        // A null or empty list makes no DAO call yet still returns success with 1. Each element is
        // inserted separately inside the one transaction, so a runtime exception on a later row
        // rolls back the earlier ones.
        if (null != cexSignosVitalesTomaDTO && !cexSignosVitalesTomaDTO.isEmpty()) {
            for (CexSignosVitalesTomaDTO signo : cexSignosVitalesTomaDTO) {
            	
            	// Only the sign id, user, patient, event and value are copied; any other field of
            	// the incoming DTO is not saved.
            	CexSvTomaDTO cexSvToma = new CexSvTomaDTO();
            	cexSvToma.setAdmSignosVitalesId(signo.getAdmSignosVitalesId());
            	cexSvToma.setUsuarioRegistro(name);
            	cexSvToma.setPacPacienteId(signo.getPacienteId());
            	cexSvToma.setPacEventoId(signo.getEventoId());
            	cexSvToma.setValor(signo.getValor());
            	
                
            	cexSignosVitalesTomaDAO.guardarCexSignoVitalToma(cexSvToma);
            }
        }
       		
		// The result is the constant 1 whatever the number of rows saved.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",1);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		// The empty list created above is replaced by the DAO result, which must be non-null for
		// the size check.
		lista = cexSignosVitalesTomaDAO.obtenerSignosVitalesUltimaToma(cexSignosVitalesTomaDTO);
		// With no rows the empty list is returned, otherwise only the first row as a single
		// object, so "UltimaTomaSignoVital" holds either a list or one DTO and clients must accept
		// both shapes.
		if(lista.size() == 0) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "UltimaTomaSignoVital",lista);	
		}
		else {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "UltimaTomaSignoVital",lista.get(0));	
		}
	}

	
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesUltimaTomaBySvId(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO,List<Integer> listaSvId) {
		List<CexSignosVitalesTomaDTO> aux = new ArrayList<CexSignosVitalesTomaDTO>();
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		
		// Un elemento por cada signo vital solicitado; vacío si no hay toma registrada
		for( Integer item : listaSvId) {
			 // Only pacienteId from the DTO is used, together with the current sign id.
			 aux = cexSignosVitalesTomaDAO.obtenerSignosVitalesUltimaTomaBySVId(cexSignosVitalesTomaDTO.getPacienteId(), item);
			 if(aux != null && aux.size()>0) {
				 // Either branch adds exactly one element, keeping the output aligned with
				 // listaSvId. For ids [5, 7], where 5 has two rows and 7 none, the result is
				 // [first row for 5, empty DTO for 7].
				 if(aux.size() == 1) 
				 	lista.addAll(aux);
				 else
				     lista.add(aux.get(0));
			 }
			  else
				lista.add(new CexSignosVitalesTomaDTO());
		}
			
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "UltimaTomaSignoVital",lista);	
		
	}
	
	
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesUltimaTomaBqr(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
		// The same shape rule as obtenerSignosVitalesUltimaToma applies: an empty list, or the
		// first row alone.
		lista = cexSignosVitalesTomaDAO.obtenerSignosVitalesUltimaTomaBQR(cexSignosVitalesTomaDTO);
		if(lista.size() == 0) {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "UltimaTomaSignoVital",lista);	
		}
		else {
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "UltimaTomaSignoVital",lista.get(0));	
		}
	}

	
	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesaByFecha(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<CexSignosVitalesTomaDTO>();
	    // Parameterised signs come first and default signs are appended after them without
	    // removing duplicates; 3 parameterised rows plus 2 defaults give 5 entries.
	    lista=cexSignosVitalesTomaDAO.obtenerSignosVitalesaParametrizados(cexSignosVitalesTomaDTO);
	    
	    List<CexSignosVitalesTomaDTO> lista2 = new ArrayList<CexSignosVitalesTomaDTO>();
	    lista2=cexSignosVitalesTomaDAO.obtenerSignosVitalesaDefault(cexSignosVitalesTomaDTO);
	    
	    for(CexSignosVitalesTomaDTO dto: lista2) {
	    	lista.add(dto);
	    }
	    		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosvitalesByFecha", lista);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerOtrosSignosVitales(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		// The flag is reset for each candidate and set when any module sign shares its svId.
		int exito = 0;
		
		Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = cexSignosVitalesTomaDAO.obtenerHospitalId(idRol);
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());
		
		List<CexSignosVitalesTomaDTO> lista=new ArrayList<CexSignosVitalesTomaDTO>();
		
		// The event type chooses both the module id and the query: 6 gives module 2 with the
		// hospitalization query, 3 gives module 3 with the urgencies query, and anything else
		// gives module 1 with the general query.
		if(cexSignosVitalesTomaDTO.getTipoEvento()==6) {
			cexSignosVitalesTomaDTO.setSvModuloId(2);
			lista=cexSignosVitalesTomaDAO.obtenerSignosHospitalizacion(cexSignosVitalesTomaDTO);
		}else if(cexSignosVitalesTomaDTO.getTipoEvento()==3) {
							
			cexSignosVitalesTomaDTO.setSvModuloId(3);
			lista=cexSignosVitalesTomaDAO.obtenerSignosUrgencias(cexSignosVitalesTomaDTO);
		}else {

			cexSignosVitalesTomaDTO.setSvModuloId(1);
			lista=cexSignosVitalesTomaDAO.obtenerSignosVitalesDTO(cexSignosVitalesTomaDTO);
		}
		
		List<CexSignosVitalesTomaDTO> lista2 = new ArrayList<CexSignosVitalesTomaDTO>();
	    // The same DTO, now carrying hospitalId and the chosen svModuloId, drives the candidate
	    // query.
	    lista2=cexSignosVitalesTomaDAO.obtenerOtrosSignosVitales(cexSignosVitalesTomaDTO);
	    
	    // Solo se devuelven los signos que no están ya en la lista del módulo
	    List<CexSignosVitalesTomaDTO> lista3=new ArrayList<CexSignosVitalesTomaDTO>();
	    // Every candidate is checked against every module sign without breaking early. With module
	    // svIds {1, 2} and candidates {2, 3, 4}, lista3 is {3, 4}, in candidate order.
	    for(CexSignosVitalesTomaDTO dto2: lista2) {
	    	exito = 0;
	    	for(CexSignosVitalesTomaDTO dto: lista) {
	    		
		    	if(dto.getSvId() == dto2.getSvId() ) 
		    		exito = 1; 
		    		
		    }
	    
	    	if (exito == 0) {
	    	
	    		lista3.add(dto2);	
	    		}
	    }
	
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales",lista3);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerOtrosSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		int exito = 0;
		
		Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = cexSignosVitalesTomaDAO.obtenerHospitalId(idRol);
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());

		List<CexSignosVitalesTomaDTO> lista=new ArrayList<CexSignosVitalesTomaDTO>();
		List<CexSignosVitalesTomaDTO> lista2 = new ArrayList<CexSignosVitalesTomaDTO>();
	
		// This filters the same way as obtenerOtrosSignosVitales, but the signs to exclude come
		// from obtenerSignosBQR (module 4). There is no tipoEvento branch.
		cexSignosVitalesTomaDTO.setSvModuloId(4);
		// Module 4 is set before both queries, so the exclusion list and the candidate list are
		// both read with it.
		lista=cexSignosVitalesTomaDAO.obtenerSignosBQR(cexSignosVitalesTomaDTO);
	    lista2=cexSignosVitalesTomaDAO.obtenerOtrosSignosVitales(cexSignosVitalesTomaDTO);
	    
	    List<CexSignosVitalesTomaDTO> lista3=new ArrayList<CexSignosVitalesTomaDTO>();
	    for(CexSignosVitalesTomaDTO dto2: lista2) {
	    	exito = 0;

	    	for(CexSignosVitalesTomaDTO dto: lista) {
	    		
		    	if(dto.getSvId() == dto2.getSvId() )
		    		exito = 1; 
	    
		    }
	    
	    	if (exito == 0) {
	    		lista3.add(dto2);	
	    		}
	    }

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales",lista3);
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO) {
		Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		// The role-derived hospital overrides the caller's hospitalId before the module 4 query.
		HospitalDTO hospital = cexSignosVitalesTomaDAO.obtenerHospitalId(idRol);
		
		cexSignosVitalesTomaDTO.setHospitalId(hospital.getHospitalId());
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "listaSignosVitales",cexSignosVitalesTomaDAO.obtenerSignosBQR(cexSignosVitalesTomaDTO));
	}

}
