/*
 * Transactional service that wraps DAO results in a RespuestaGenerica carrying the OK status, a
 * fixed message and a named result key, reading through the MyBatis DAO or the resource DAO
 * depending on the method. Saving expands each requested item into one single-unit row per unit of
 * quantity, picks the actor and location type from the event type, and writes one bitácora row
 * with movement type 1 per insert. Deleting either removes the stored row or lowers its quantity,
 * then writes a bitácora row with movement type 2. Both write paths return status 0 with key
 * "bloqueado" when accesoRolesDAO reports the event locked. Their other failures throw
 * RuntimeException, which by Spring's default rolls back the class-level transaction.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.dao.PacEventoPrestacionDAO;
import com.talvemex.his.mdb.dao.mybatis.PacEventoPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PacEventoPrestacionService;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PacEventoPrestacionService")
@Transactional
public class PacEventoPrestacionServiceImpl  implements PacEventoPrestacionService{
	
	/**
	 * Status code taken once from the enum and reused by every successful response.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	@Resource
	private PacEventoPrestacionDAO pacEventoPrestacionDAO;
	@Resource
	private AccesoRolesDAO accesoRolesDAO;
	
	
	@Autowired
	PacEventoPrestacionDAOMyBatis pacEventoPrestacionDAOMyBatis;
		
	@Override
	public RespuestaGenerica  obtenerEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO){
		// Only the event id of the incoming DTO is used for the lookup; its other fields are
		// ignored.
		return new RespuestaGenerica(OK, msjOK ,"listaEventoPrestacion",pacEventoPrestacionDAOMyBatis.obtenerEventoPrestacion(pacEventoPrestacionDTO.getEventoId()));

	}
	
	@Override
	public RespuestaGenerica obtenerEventoPrestacionbyFechas(PacEventoPrestacionDTO pacEventoPrestacionDTO) 
	{		

		// Unlike obtenerEventoPrestacion, the whole DTO goes to the DAO, so the date filters
		// travel inside it.
		return new RespuestaGenerica(OK, msjOK, "listaEventoPrestacionbyFechass", pacEventoPrestacionDAOMyBatis.obtenerEventoPrestacionbyFechas(pacEventoPrestacionDTO));
	}

	
	@Override
	public RespuestaGenerica  obtenerProductoPrestacion1(NomProductoPrestacionDTO nomProductoPrestacionDTO){
		// Product lookups go through the resource-injected DAO, not the MyBatis one.
		return new RespuestaGenerica(OK, msjOK ,"listaProductoPresatacion1",pacEventoPrestacionDAO.obtenerProductoPrestacion1(nomProductoPrestacionDTO));		
	}	
	
	
	@Override
	public RespuestaGenerica obtenerProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO)
	{		

		return new RespuestaGenerica(OK, msjOK, "listaProductoPresatacion", pacEventoPrestacionDAO.obtenerProductoPrestacion(nomProductoPrestacionDTO));
	}
	
	
	@Override
	public RespuestaGenerica obtenerCatMotivoAnulacionPrest(){
		
		return new RespuestaGenerica(OK, msjOK ,"listaMotivos",pacEventoPrestacionDAOMyBatis.obtenerCatMotivoAnulacionPrest());
	}
	
	
	
	@Override
	public RespuestaGenerica obtenMMDescripcion(NomProductoPrestacionDTO dto){		
		return new RespuestaGenerica(OK, msjOK ,"listacoincidencia",pacEventoPrestacionDAO.obtenMMDescripcion(dto));
	}

	
	@Override
	public RespuestaGenerica obtenPPDescripcion(NomProductoPrestacionDTO dto){
		return new RespuestaGenerica(OK, msjOK ,"listaProductoPresatacion",pacEventoPrestacionDAO.obtenPPDescripcion(dto));
		
	}
	
	
	
	

	@Override
	public RespuestaGenerica guardarEventoPrestacion(List<PacEventoPrestacionDTO> pacEventoPrestacionDTO) {
		//Validar que no se agreguen productos de prestacion cuando el evento este bloqueado
		if(accesoRolesDAO.validarEventoBloqueado(pacEventoPrestacionDTO.get(0).getEventoId()))
		{
			// The lock is checked only for the event of the first list element, and an empty list
			// fails at get(0) before any work is done.
			return new RespuestaGenerica(0,"El evento se encuentra bloqueado","bloqueado",0);
		}
		
		for(int i=0; i<pacEventoPrestacionDTO.size(); i++){
			
			PacEventoPrestacionDTO DTO = pacEventoPrestacionDTO.get(i);		
			// Runs from 1 up to the requested quantity, so each unit becomes its own row: a
			// quantity of 3 gives three rows of 1.0, 2.5 gives two rows, and zero or a negative
			// value gives none.
			for(int y=1;y<=DTO.getCantidad();y++){
				//Obtiene el usuario logueado en ese momento
				Authentication auth = SecurityContextHolder.getContext().getAuthentication();
				//Asigna a name el nombre de usuario ingresado al sistema
				String name = auth.getName();
				// A new DTO is built for each unit so that no field from the caller's DTO carries
				// over except event and product ids.
				PacEventoPrestacionDTO pacEventoPrestacion = new PacEventoPrestacionDTO();
				// The event is read again for every unit, and its type decides the actor
				// assignment below.
				PacEventoDTO evento = pacEventoPrestacionDAOMyBatis.obtenerEvento(DTO.getEventoId());
								
				pacEventoPrestacion.setUsuarioRegistro(name);
				pacEventoPrestacion.setFechaRegistro(new Date());
				pacEventoPrestacion.setFechaCarga(new Date());	
				pacEventoPrestacion.setPrestacionDefault(0);
				pacEventoPrestacion.setOrigenPrestacion(2);
				pacEventoPrestacion.setCantidad(1.0F);
				pacEventoPrestacion.setEventoId(DTO.getEventoId());
				pacEventoPrestacion.setPrductoPrestacionId(DTO.getPrductoPrestacionId());
				// Type 6 takes the bed as actor with location type 2, type 3 takes the consulting
				// room with type 1, and type 2 prefers the equipment appointment; any other type
				// leaves actor and location unset.
				if(evento.getTipoEventoId()==6){
					pacEventoPrestacion.setActorId(evento.getCamaId());
					pacEventoPrestacion.setTipoAgenteUbicacionId(2);
				}else if(evento.getTipoEventoId()==3) {
					pacEventoPrestacion.setActorId(evento.getConsultorioId());
					pacEventoPrestacion.setTipoAgenteUbicacionId(1);
				}else if(evento.getTipoEventoId()==2){
					if(DTO.getCitaEquipoId()!=null) {
						CitaEquipoDTO citaEquipo = pacEventoPrestacionDAOMyBatis.obtenerCitaEquipo(DTO.getCitaEquipoId());
						// The equipment is used only when the appointment belongs to the same
						// event; otherwise the actor stays unset and the consulting-room fallback
						// is not tried.
						if(citaEquipo.getEventoId()==DTO.getEventoId()) {
							pacEventoPrestacion.setActorId(citaEquipo.getEquipoId());
							pacEventoPrestacion.setTipoAgenteUbicacionId(3);
						}
					}else if(evento.getConsultorioId()!=null){
						pacEventoPrestacion.setActorId(evento.getConsultorioId());
						pacEventoPrestacion.setTipoAgenteUbicacionId(1);
					}					
				}
				pacEventoPrestacionDAOMyBatis.guardarEventoPrestacion(pacEventoPrestacion);			
				PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora = new PacEventoPrestacionBitacoraDTO();
				// The product is read back by id so the bitácora stores the id as the database
				// returns it.
				PacEventoPrestacionDTO obtenerProductoP = pacEventoPrestacionDAOMyBatis.obtenerProductoPrestacionN(DTO.getPrductoPrestacionId());
				pacEventoPrestacionBitacora.setUsuarioRegistro(name);
				pacEventoPrestacionBitacora.setFechaRegistro(new Date());
				pacEventoPrestacionBitacora.setFechaCarga(new Date());	
				pacEventoPrestacionBitacora.setCantidad(1.0F);
				pacEventoPrestacionBitacora.setEventoId(evento.getEventoId());
				pacEventoPrestacionBitacora.setPrductoPrestacionId(obtenerProductoP.getPrductoPrestacionId());
				// Movement type 1 marks an insertion in the bitácora; deletions use 2.
				pacEventoPrestacionBitacora.setTipoMovimiento(1);
				pacEventoPrestacionDAOMyBatis.guardarPacEventoPrestacionBitacora(pacEventoPrestacionBitacora);
		
			}						
		}
		// Returns 1 once the loops finish without an exception, whatever the number of rows
		// written.
		return new RespuestaGenerica(OK, msjOK ,"exito",1);	
	}

	@Override
	public RespuestaGenerica eliminarOModificarEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacionDTO) {
		//Validar que no se puedan eliminar productos de prestacion cuando el evento este bloqueado
		if(accesoRolesDAO.validarEventoBloqueado(pacEventoPrestacionDTO.getEventoId()))
		{
			return new RespuestaGenerica(0,"El evento se encuentra bloqueado","bloqueado",0);
		}
		
		// The stored row is the reference for the quantity comparison below.
		PacEventoPrestacionDTO pacEventoPrestacionviejo = pacEventoPrestacionDAOMyBatis.obtenerEventoPrestacionEliminacion(pacEventoPrestacionDTO.getEventoPrestacionId());
		//Obtiene el usuario logueado en ese momento
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		//Asigna a name el nombre de usuario ingresado al sistema
		String name = auth.getName();
		// Equal quantity deletes the row, a smaller one subtracts, and a larger one throws: with 5
		// stored, a request of 5 deletes, 2 leaves 3, and 7 fails and rolls back.
		if(pacEventoPrestacionDTO.getCantidad().equals(pacEventoPrestacionviejo.getCantidad())){
			// Exactly one affected row is required, and any other count aborts the transaction.
			if(pacEventoPrestacionDAOMyBatis.eliminarPacEventoPrestacion(pacEventoPrestacionviejo.getEventoPrestacionId())!=1)
				throw new RuntimeException("Error al eliminar Prestación del evento.");
		}else if(pacEventoPrestacionDTO.getCantidad()<pacEventoPrestacionviejo.getCantidad()){
			pacEventoPrestacionviejo.setCantidad(pacEventoPrestacionviejo.getCantidad()-pacEventoPrestacionDTO.getCantidad());
			if(pacEventoPrestacionDAOMyBatis.actualizarEntidadPacEventoPrestacion(pacEventoPrestacionviejo)!=1)
				throw new RuntimeException("Error al eliminar Prestación del evento.");
		}else{
			throw new RuntimeException("Error al eliminar Prestación del evento.");
		}
		
		PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora = new PacEventoPrestacionBitacoraDTO();
		pacEventoPrestacionBitacora.setUsuarioRegistro(name);
		pacEventoPrestacionBitacora.setFechaRegistro(new Date());
		pacEventoPrestacionBitacora.setFechaCarga(new Date());
		// The bitácora records the quantity removed, not the quantity that remains.
		pacEventoPrestacionBitacora.setCantidad(pacEventoPrestacionDTO.getCantidad());
		pacEventoPrestacionBitacora.setEventoId(pacEventoPrestacionDTO.getEventoId());
		pacEventoPrestacionBitacora.setPrductoPrestacionId(pacEventoPrestacionDTO.getPrductoPrestacionId());
		pacEventoPrestacionBitacora.setMotivoAnulacionPrestId(pacEventoPrestacionDTO.getMotivoAnulacionPrestId());
		pacEventoPrestacionBitacora.setTipoMovimiento(2);
		
		// A count other than 1 throws here, which also undoes the delete or update done above.
		if(pacEventoPrestacionDAOMyBatis.actualizarPacEventoPrestacionBitacora(pacEventoPrestacionBitacora)!=1)
			throw new RuntimeException("Error al eliminar Prestación del evento.");
		
		return new RespuestaGenerica(OK, msjOK ,"exito",1);
	}
	
	
	
}
