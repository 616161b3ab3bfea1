/*
 * Records and looks up clinical petitions for a patient event, along with the studies and lab
 * requests attached to them. guardarPeticionesClinicas is the main write path. It rejects blocked
 * events and draws a folio from the sequence service for the caller's hospital. It then inserts
 * the petition and writes one lab-request row per CoreSolicitudLabDTO, plus, for each study, a
 * study row and a prestacion row on the event. The other methods mostly wrap one DAO query in a
 * RespuestaGenerica, and the listing methods fill each petition's study list with a second query
 * per petition. The class-level @Transactional runs every public call inside a transaction.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.CEX.dao.CexSignosVitalesTomaDAO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.Core.CoreSolicitudLabDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.dao.FoliadorDAO;
import com.talvemex.his.mdb.dao.PacEventoPrestacionDAO;
import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAfiliacionDAO;
import com.talvemex.his.mdb.dao.adm.PacSpssDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.PacAfiliacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.services.PeticionesClinicasService;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PeticionesClinicasService")
@Transactional
public class PeticionesClinicasServiceImpl implements PeticionesClinicasService {
	
	/**
	 * Status codes and the default message are copied from EstatusResponse into instance fields.
	 * Some methods use these fields while others call EstatusResponse.OK.getEstatus() directly,
	 * which gives the same value.
	 */
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	private int OK = EstatusResponse.OK.getEstatus();

	private static final Logger logger = LoggerFactory.getLogger(PeticionesClinicasServiceImpl.class);
	
	@Resource
	private PeticionesClinicasDAO peticionesClinicasDAO;
	
	@Resource
	private FoliadorDAO foliadorDAO;
	
	@Resource
	PacEventoPrestacionDAO pacEventoPrestacionDAO;
	
	@Resource
	AccesoRolesDAO accesoRolesDAO;
	
	@Resource 
	HospitalDAO hospitalDAO;

	@Resource
	FoliadorService foliadorService;
	
	@Autowired
	ReportesDAO reportesDAO;
	
	
	
	@Autowired 
	FormatosDAO formatosDAO;
	
	@Autowired
	ProfesionalRolDAO profesionalRolDAO;
	
	@Autowired
	PacSpssDAO pacSpssDAO;
	
	

	@Autowired 
	PacAfiliacionDAO pacAfiliacionDAO;

	
	@Autowired
	private PersonalDAO profesionalDAO;
	
	@Resource
	private ResumenClinicoDAO resumenClinicoDAO;
	
	@Autowired
	PacienteDAO pacienteDAO;
	
	@Autowired
	PeticionesClinicasDAOMyBatis peticionesClinicasDAOMyBatis;
	
	@Autowired PacAfiliacionDAOMyBatis pacAfiliacionDAOMyBatis;
	
    @Autowired PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;
	
    @Resource
    private CexSignosVitalesTomaDAO cexSignosVitalesTomaDAO;

	
	
	/**
	 * Saves a petition with its lab requests and studies in a fixed order: block check, folio,
	 * petition insert, then children, because the children need the id that the insert leaves on
	 * peticionesClinicasDTO. It requires an authenticated user whose role string parses as an
	 * integer, or Integer.valueOf throws NumberFormatException. It also needs a hospital for that
	 * role and, whenever either child list is non-empty, an event found for getEventoId().
	 */
	@Transactional
	@Override
	public RespuestaGenerica guardarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO) {
		// A blocked event returns an ERROR response with payload 0 before anything is read or
		// written.
		if(accesoRolesDAO.validarEventoBloqueado(peticionesClinicasDTO.getEventoId())){
			return new RespuestaGenerica(ERROR, "El evento se encuentra bloqueado", "bloqueado", 0);
		}
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		 PacEventoDTO evt = peticionesClinicasDAOMyBatis.obtenerPacEvento(peticionesClinicasDTO.getEventoId()) ;
		 
		 // The role is looked up from the current user's name, and the hospital found for it
		 // supplies both the folio sequence and the hospitalId of each lab request.
		 Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		 HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		 

		 
			// Sequence 12 is requested per hospital. A null folio leads to the RuntimeException in
			// the else branch, which Spring's transaction handling treats as a rollback, instead
			// of to an ERROR response.
			String folio = foliadorService.obtenSecuencia(12, hospital.getHospitalId());
			
			if (folio != null) {
				
				peticionesClinicasDTO.setPeticionClinicasFolio(folio);
				
				peticionesClinicasDTO.setFechaRegistro(new Date());
				peticionesClinicasDTO.setUsuarioRegistro(name);
		
		peticionesClinicasDAOMyBatis.guardarPeticionesClinicas(peticionesClinicasDTO);
		// This id is read only after the insert, so every child row is linked through whatever id
		// the insert leaves on the DTO.
		Integer peticionClinicaID = peticionesClinicasDTO.getPeticionClinicaId();
		
		List<EstudiosPeticionesDTO> DTO = peticionesClinicasDTO.getEstudiosPeticionesDTO();
		List<CoreSolicitudLabDTO> DTOS = peticionesClinicasDTO.getCoreSolicitudLabDTO();
		
		if (null != DTOS && !DTOS.isEmpty()) {

			
			// Each incoming item is copied into a fresh DTO, so only bateriaPruebaId, id and
			// gusModulosId come from the caller. Hospital, event, patient, date and user are
			// filled in here.
			for (CoreSolicitudLabDTO item : DTOS) {
				
				CoreSolicitudLabDTO coreSolicitudLabDTO = new CoreSolicitudLabDTO();
				
				coreSolicitudLabDTO.setHospitalId(hospital.getHospitalId());
				coreSolicitudLabDTO.setBateriaPruebaId(item.getBateriaPruebaId());
				coreSolicitudLabDTO.setId(item.getId());
				coreSolicitudLabDTO.setEventoId(evt.getEventoId());
				coreSolicitudLabDTO.setPacienteId(evt.getPacienteId());
				coreSolicitudLabDTO.setFechaRegistro(new Date());
				coreSolicitudLabDTO.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				coreSolicitudLabDTO.setGusModulosId(item.getGusModulosId());
				// The second setter overwrites the first, so the stored link is peticionClinicaID
				// from the insert.
				coreSolicitudLabDTO.setPeticionesClinicasId(peticionesClinicasDTO.getPeticionesClinicasId());
				coreSolicitudLabDTO.setPeticionesClinicasId(peticionClinicaID);
				
				peticionesClinicasDAOMyBatis.guardarCoreSolicitudLab(coreSolicitudLabDTO);
				
			}
	
		}
		
		// Each study produces two writes: a study row tied to the petition, and a prestacion row
		// on the event with quantity 1, origin 2 and prestacionDefault 0.
		if(null != DTO && !DTO.isEmpty() ) 
    	 { for(EstudiosPeticionesDTO item : DTO) {
    		 
    		 
    		 EstudiosPeticionesDTO estudiosPeticionesDTO = new EstudiosPeticionesDTO();
    		 estudiosPeticionesDTO.setPeticionesClinicasId(peticionClinicaID);
    		 estudiosPeticionesDTO.setPrductoPrestacionId(item.getPrductoPrestacionId());
    		 estudiosPeticionesDTO.setFechaRegistro(new Date());
    		 estudiosPeticionesDTO.setUsuarioRegistro(name);   		 
    		 		 
    		 
			peticionesClinicasDAOMyBatis.guardarEstudiosPeticiones(estudiosPeticionesDTO);
			
			PacEventoPrestacionDTO pacEventoPrestacionDTO = new PacEventoPrestacionDTO();
			
			
    			pacEventoPrestacionDTO.setCantidad(1F);
    			pacEventoPrestacionDTO.setPrductoPrestacionId(item.getPrductoPrestacionId());
    			pacEventoPrestacionDTO.setEventoId(peticionesClinicasDTO.getEventoId());
    			pacEventoPrestacionDTO.setOrigenPrestacion(2);
    			pacEventoPrestacionDTO.setFechaCarga(new Date());
    			pacEventoPrestacionDTO.setFechaRegistro(new Date());
    			pacEventoPrestacionDTO.setUsuarioRegistro(name);
    			pacEventoPrestacionDTO.setPrestacionDefault(0);
    			// Event type 6 uses the bed id with location type 2, types 3 and 2 use the
    			// consultorio id with location type 1, and any other type leaves both unset. For
    			// example, a type 3 event with consultorio 15 stores actorId 15 and
    			// tipoAgenteUbicacionId 1.
    			if (evt.getTipoEventoId() == 6) {
					pacEventoPrestacionDTO.setActorId(evt.getCamaId());
					pacEventoPrestacionDTO.setTipoAgenteUbicacionId(2);
				}else if(evt.getTipoEventoId() == 3){
					pacEventoPrestacionDTO.setActorId(evt.getConsultorioId());
					pacEventoPrestacionDTO.setTipoAgenteUbicacionId(1);
				}else if(evt.getTipoEventoId() == 2){
					pacEventoPrestacionDTO.setActorId(evt.getConsultorioId());
					pacEventoPrestacionDTO.setTipoAgenteUbicacionId(1);
				}
			
			pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacion(pacEventoPrestacionDTO);
    		 
    	 }
	
    	 }

		// The payload is the constant 1, not a count of rows written.
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "datos guardadosfgv correctamente","exito", 1);
			}else {
				throw new RuntimeException("Error al generar la secuencia");
			}
			
	}

	
	/**
	 * Deletes each study row of the petition one at a time, then the petition itself, and the
	 * count returned by the petition delete becomes the response payload. A null or empty study
	 * list goes straight to the petition delete.
	 */
	@Transactional
	@Override
	public RespuestaGenerica eliminarPeticionesClinicas(PeticionesClinicasDTO peticionesClinicasDTO) {
		List<EstudiosPeticionesDTO> lstTmp = new ArrayList<EstudiosPeticionesDTO>();
		lstTmp = peticionesClinicasDAOMyBatis.obtenEstPetiByIdPeti(peticionesClinicasDTO.getPeticionesClinicasId());
		
		if(null != lstTmp && !lstTmp.isEmpty() ) {
			 for(EstudiosPeticionesDTO dto : lstTmp) {
				
				 peticionesClinicasDAOMyBatis.eliminarEstudiosPeticiones(dto.getEstudiosPeticionesId());
			}
		
		
		}
		
	
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "datos eliminados  correctamente","exito", 
				peticionesClinicasDAOMyBatis.elimincarPeticionesClinicas(peticionesClinicasDTO.getPeticionesClinicasId()));
		
	}
	
	
	/**
	 * The DTO goes straight to the status update, whose result becomes the payload of an OK
	 * response.
	 */
	@Transactional
	@Override
	public RespuestaGenerica actualizarPeticiones(PeticionesClinicasDTO peticionesClinicasDTO) {
	
			
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "estatus peticion  actualizados correctamente","exito", peticionesClinicasDAOMyBatis.actualizarPeticionClinicaEstatus(peticionesClinicasDTO));
		
	}
	/*
	 * obtener el catalogo de cat tipo prueba
	 */
	
	@Transactional
	@Override
	public RespuestaGenerica obtenerCatTipoPrueba() {
	
			
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "obteniendo cat tipo prueba","exito", peticionesClinicasDAOMyBatis.obtenerCatTipoPrueba());
	
	}
	
	@Transactional
	@Override
	public RespuestaGenerica obtenetPrestaciones2() {
	
	return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "obteniendo prestaciones tipo 2","exito", peticionesClinicasDAO.obtenerTipoPrestacion2());
	
}

	/*
	 * obtener prestaciones tipo 1 by prestaciones tipo 2
	 */
	@Transactional
	@Override
	public RespuestaGenerica obtenerPrestaciones1(PeticionesClinicasDTO peticionesClinicasDTO) {
	
	return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "obteniendo prestaciones tipo 1 by tipo 2","exito", peticionesClinicasDAO.obtenerTipoPrestacion1bypres2Id(peticionesClinicasDTO));
	
}
	
	/* obtener los productos prestacion
	 */
	@Transactional
	@Override
	public RespuestaGenerica obtenerProductoPrestacion(PeticionesClinicasDTO peticionesClinicasDTO) {
		
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "obteniendo prestaciones tipo 1 by tipo 2","exito", peticionesClinicasDAO.obtenerProductoPrestacion(peticionesClinicasDTO));
		
	}
	
	/**
	 * Only peticionesClinicasId is read from the incoming DTO.
	 */
	@Transactional
	@Override
	public RespuestaGenerica obtenerProductoPrestaciones(EstudiosPeticionesDTO dto) {
		
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "obteniendo prestaciones para petición clinica","prducto",
				peticionesClinicasDAOMyBatis.obtenerProductoPrestaciones(dto.getPeticionesClinicasId()));
		
	}
	
	/**
	 * Loads all petitions, then runs one study query per petition to fill its list, so the number
	 * of queries grows with the number of petitions returned.
	 */
	@Transactional
	@Override
	public RespuestaGenerica consultaPeticionesClinicas() {
		
		List<PeticionesClinicasDTO> lstTmp = new ArrayList<PeticionesClinicasDTO>();
		lstTmp = peticionesClinicasDAOMyBatis.obtenTodoPeticionesClinicas();
		
		if(null != lstTmp && !lstTmp.isEmpty() ) {
			 for(PeticionesClinicasDTO dto : lstTmp) {
				 
				 dto.setEstudiosPeticionesDTO(peticionesClinicasDAOMyBatis.obtenEstPetiByIdPeti(dto.getPeticionesClinicasId()));
			}
		
		
		}
		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "consultando peticion clinica ","exito", 
				lstTmp);
		
	}
	/**
	 * Updates the petition's status before reading it back, so the returned list already shows the
	 * new status. The read is by id but returns a list, and each entry gets its studies as in
	 * consultaPeticionesClinicas.
	 */
	@Transactional
	@Override
	public RespuestaGenerica consultarPeticion(PeticionesClinicasDTO peticionesClinicasDTO) {
		                                   
			peticionesClinicasDAOMyBatis.actualizarPeticionClinicaEstatus(peticionesClinicasDTO);
		
			List<PeticionesClinicasDTO> lstTmp = new ArrayList<PeticionesClinicasDTO>();
		
		
			lstTmp = peticionesClinicasDAOMyBatis.obtenTodoPeticionesClinicasById(peticionesClinicasDTO.getPeticionesClinicasId());

			
			
			if(null != lstTmp && !lstTmp.isEmpty() ) {
				 for(PeticionesClinicasDTO dto : lstTmp) {
					 
					 dto.setEstudiosPeticionesDTO(peticionesClinicasDAOMyBatis.obtenEstPetiByIdPeti(dto.getPeticionesClinicasId()));
				}
			
			
			}

		return new RespuestaGenerica( EstatusResponse.OK.getEstatus(), "consultando peticion clinica ","exito", 
				 lstTmp);
		
	}

	@Transactional
	@Override
	public RespuestaGenerica obtenerProductosByPrestacion1(Integer prestacion1Id) {
		return new RespuestaGenerica(OK, msjOK, "datos", 
      	  peticionesClinicasDAO.obtenerProductos(prestacion1Id));
	}

	/**
	 * Reports only whether a petition with this id exists, as a true or false payload. Any
	 * exception from the lookup becomes an ERROR response with no payload.
	 */
	@Override
	public RespuestaGenerica imprimirFormato(Integer id) {
		try {
			PeticionesClinicasDTO peticionesClinicas = peticionesClinicasDAOMyBatis.obtenerPeticionesClinicas(id);
			Boolean exists = peticionesClinicas != null ? true : false;
			return new RespuestaGenerica(OK, msjOK, "datos", exists);
			
		} catch (Exception e) {
				 return new RespuestaGenerica(ERROR, "Error al obtener los datos");
		}
	}

	/**
	 * The result is a TreeMap, so its keys come out sorted. pruebasLab holds one entry per lab
	 * category row, each with tipoBateriaId, tipoPrueba and the tests for that battery, and one
	 * lab query runs per category. pruebasGab holds the result of a single query. A Long 4 becomes
	 * the text 4 and then BigInteger 4, but a null tipoBateriaId becomes the text null, which
	 * BigInteger rejects, so the whole call ends in the ERROR response.
	 */
	@Override
	public RespuestaGenerica listarEstudios(Integer eventoId) {
		try {
			Map<String,Object> datos = new TreeMap<String, Object>();
			List<Map> catPruebasLab = peticionesClinicasDAOMyBatis.obtenerCatPruebasLab(eventoId);
			List<Map> pruebasLab = new ArrayList<Map>();
			for (Integer i = 0; i < catPruebasLab.size(); i++) {
				Map<String,Object> data = new TreeMap<String, Object>();
				data.put("tipoBateriaId", catPruebasLab.get(i).get("tipoBateriaId"));
				data.put("tipoPrueba", catPruebasLab.get(i).get("tipoPrueba"));
				// tipoBateriaId comes back as whatever number type the column has; it is passed on as BigInteger.
				data.put("data", peticionesClinicasDAOMyBatis.obtenerPruebasLab(eventoId, new BigInteger(String.valueOf(catPruebasLab.get(i).get("tipoBateriaId")))));
				pruebasLab.add(data);
			}
			datos.put("pruebasLab", pruebasLab);
			datos.put("pruebasGab", peticionesClinicasDAOMyBatis.obtenerPruebasGab(eventoId));
			return new RespuestaGenerica(OK, msjOK, "datos", datos);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, "Error al obtener los datos");
		}
	}
	
	/**
	 * Returns one entry per requested vital-sign id, in the same order: the first row of the
	 * patient's last reading when there is one, else an empty CexSignosVitalesTomaDTO. Both inner
	 * branches add exactly one element. For ids 1 and 2, where only 1 has readings, the result is
	 * that reading followed by an empty DTO. A null listaSvId throws NullPointerException.
	 */
	private List<CexSignosVitalesTomaDTO> obtenerSignos(Integer pacienteId, List<Integer> listaSvId) {
		List<CexSignosVitalesTomaDTO> aux = new ArrayList<>();
		List<CexSignosVitalesTomaDTO> lista = new ArrayList<>();
		for (Integer item : listaSvId) {
			aux = cexSignosVitalesTomaDAO.obtenerSignosVitalesUltimaTomaBySVId(pacienteId, item);
			if (aux != null && aux.size() > 0) {
				if (aux.size() == 1) {
					lista.addAll(aux);
				}else{
					lista.add(aux.get(0));
				}
			}else{
				lista.add(new CexSignosVitalesTomaDTO());
			}
		}
		return lista;
	}

}
