/*
 * Stores and removes event records attached to an agreement detail, which ties a product benefit
 * (prductoPrestacionId) to an insurer agreement (convenioAseguradoraId). Adding finds the detail
 * for that pair or inserts a new one, then stamps and inserts each episode's event under the
 * detail's id. Copying repeats that for every element of a list inside a single transaction.
 * Deleting removes one event and then the parent detail when no events remain. All database work
 * goes through the injected MyBatis mapper, and each write records the current time and the
 * authenticated user's name.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.PacConvenioDetalleEventoDAO;
import com.talvemex.his.mdb.dao.mybatis.PacConvenioDetalleEventoDAOMyBatis;
import com.talvemex.his.mdb.dto.PacConvenioDetalleDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoAgregarDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Repository("PacConvenioDetalleEventoDAO")
public class PacConvenioDetalleEventoDAOImpl implements PacConvenioDetalleEventoDAO {
	private static final Logger logger = LoggerFactory.getLogger(PacConvenioDetalleEventoDAOImpl.class);


	@Autowired
	PacConvenioDetalleEventoDAOMyBatis pacConvenioDetalleEventoDAOMyBatis;


	/**
	 * Returns 1 or 0 rather than throwing on insert failures. The detail is resolved first,
	 * because every event needs its id.
	 */
	@Override
	@Transactional
	public int altaConvenioDetalleEvento(PacConvenioDetalleEventoAgregarDTO obj) throws IllegalAccessException, InvocationTargetException
	{
		PacConvenioDetalleDTO convenioDetalleDTO = obj.obtenerPacConvenioDetalleDTO();
		int numEpisodios = obj.obtenerNumeroEpisodios();
		int exitoCD = 0;
		int exitoCDE = 0;

		// Null means no detail exists yet for this product-benefit and agreement pair. Otherwise
		// the result is the existing detail's id.
		Object objCD = pacConvenioDetalleEventoDAOMyBatis.pacConvenioDetalle_ppConvenio(convenioDetalleDTO.getPrductoPrestacionId(), convenioDetalleDTO.getConvenioAseguradoraId());

		if( objCD == null )
		{
			PacConvenioDetalleDTO pacConvenioDetalleDTO = new PacConvenioDetalleDTO();


			pacConvenioDetalleDTO.setPrductoPrestacionId(convenioDetalleDTO.getPrductoPrestacionId());
			pacConvenioDetalleDTO.setConvenioAseguradoraId(convenioDetalleDTO.getConvenioAseguradoraId());
			pacConvenioDetalleDTO.setFechaRegistro(new Date());
			// Requires an authenticated security context on the calling thread, since
			// getAuthentication() is dereferenced directly.
			pacConvenioDetalleDTO.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());

			try
			{
				pacConvenioDetalleEventoDAOMyBatis.guardarConvenioDetalle(pacConvenioDetalleDTO);	
				// The new id is read back from the same DTO after the insert, so the insert must
				// write the generated key into it. If the insert fails, the id is forced to 0, so
				// no events are written.
				exitoCD = pacConvenioDetalleDTO.getConvenioDetalleId();
				logger.info("---------> se guard\ufffd convenioDetalle {}",exitoCD);
			}catch( Exception e ){
				logger.info("---------> Ocurrio un error al guardar convenioDetalle ",e);
				exitoCD = 0;
			}

		}else{

			// Casting an Object to int unboxes it, so the lookup must return an Integer; any other
			// numeric type throws ClassCastException.
			exitoCD = (int)objCD;

		}

		if( exitoCD > 0 )
		{
			for( int i = 0; i < numEpisodios; i++ )
			{
				// Indexes run from 0 to numEpisodios - 1; for example, 3 episodes fetch events 0,
				// 1 and 2. The DTO is changed in place before the insert.
				PacConvenioDetalleEventoDTO convenioDetalleEventoDTO = obj.obtenerPacConvenioDetalleEventoDTO(i);
				convenioDetalleEventoDTO.setConvenioDetalleId(exitoCD);
				convenioDetalleEventoDTO.setTipoEpisodioId(convenioDetalleEventoDTO.getTipoEpisodioId());
				convenioDetalleEventoDTO.setFechaRegistro(new Date());
				convenioDetalleEventoDTO.setFechaInicio(new Date());
				convenioDetalleEventoDTO.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());

				try
				{
					pacConvenioDetalleEventoDAOMyBatis.guardarConvenioDetalleEvento(convenioDetalleEventoDTO);	
					exitoCDE = 1;
				}catch( Exception e ){
					logger.info("---------> Ocurrio un error al guardar convenioDetalleEvento ",e);
					exitoCDE = 0;
					// Marks the surrounding Spring transaction for rollback, undoing a newly
					// inserted detail and any events already saved in this call. The method still
					// returns normally, so callers see only the 0.
					TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
					return exitoCDE;
				}
				

			}

		}
		
		// The result is 1 when every event saved; a failed event rolls the transaction back and
		// returns 0. It is also 0 when the detail id is missing or there are no episodes.
		return exitoCDE;
	}
	
	/**
	 * Returns 1 only when the event delete succeeded. The outcome of the follow-up detail delete
	 * does not affect the result.
	 */
	@Override
	@Transactional
	public int eliminarConvenioDetalleEvento( PacConvenioDetalleEventoDTO pacConvenioDetalleEventoDTO ){
		
		int exito = 0;

		try
		{
			pacConvenioDetalleEventoDAOMyBatis.eliminarConvenioDetalleEvento(pacConvenioDetalleEventoDTO.getConvenioDetalleEventoId());
			exito = 1;

			logger.info("--------> SE ELIMIN\ufffd DE FORMA CORRECTA registro");	
		}
		catch( Exception e ){
			exito = 0;
			logger.info("--------> Ocurrio un error al borrar",e);
		}
		
		
		// This check runs whether or not the event delete succeeded, and it uses the detail id
		// carried in the passed DTO.
		List<PacConvenioDetalleEventoDTO> obj = pacConvenioDetalleEventoDAOMyBatis.pacConvenioDetalle_cdEvento(pacConvenioDetalleEventoDTO.getConvenioDetalleId());

		// Remove the parent detail once it has no events left
		if( obj.size() == 0 ){
			int exitoCD = 0;
			try{
				pacConvenioDetalleEventoDAOMyBatis.eliminarConvenioDetalle(pacConvenioDetalleEventoDTO.getConvenioDetalleId());
				exitoCD = 1;
				logger.info("--------> SE ELIMIN\ufffd DE FORMA CORRECTA registro 2");	
			}
			catch( Exception e ){
				exitoCD = 0;
				logger.info("--------> Ocurrio un error al borrar 2",e);
			}
		}
		
		
		
		return exito;
	}

	/**
	 * Applies the same find-or-create and insert steps as altaConvenioDetalleEvento to each
	 * element, all within one transaction.
	 */
	@Override
	@Transactional
	public int copiarConvenioDetalleEvento(List<PacConvenioDetalleEventoAgregarDTO> list) throws IllegalAccessException, InvocationTargetException 
	{
		// Not reset per element, so after the loop it is 1 if any event was saved and none failed.
		// For example, one element with 2 episodes followed by one with 0 returns 1.
		int exitoCDE = 0;
		for( int j = 0; j < list.size(); j++ ){

			PacConvenioDetalleDTO convenioDetalleDTO = list.get(j).obtenerPacConvenioDetalleDTO();
			int numEpisodios = list.get(j).obtenerNumeroEpisodios();
			int exitoCD = 0;

			Object objCD = pacConvenioDetalleEventoDAOMyBatis.pacConvenioDetalle_ppConvenio(convenioDetalleDTO.getPrductoPrestacionId(), convenioDetalleDTO.getConvenioAseguradoraId());

			if( objCD == null )
			{
				PacConvenioDetalleDTO pacConvenioDetalleDTO = new PacConvenioDetalleDTO();


				pacConvenioDetalleDTO.setPrductoPrestacionId(convenioDetalleDTO.getPrductoPrestacionId());
				pacConvenioDetalleDTO.setConvenioAseguradoraId(convenioDetalleDTO.getConvenioAseguradoraId());

				pacConvenioDetalleDTO.setFechaRegistro(new Date());
				pacConvenioDetalleDTO.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());

				try{
					pacConvenioDetalleEventoDAOMyBatis.guardarConvenioDetalle(pacConvenioDetalleDTO);	
					exitoCD = pacConvenioDetalleDTO.getConvenioDetalleId();
					logger.info("---------> se guard\ufffd convenioDetalle {}",exitoCD);
				}catch( Exception e ){
					logger.info("---------> Ocurrio un error al guardar convenioDetalle ",e);
					exitoCD = 0;
				}

			}else{

				exitoCD = (int)objCD;

			}

			// When a detail cannot be saved, that element is skipped silently and the loop moves
			// on to the next element.
			if( exitoCD > 0 ){
				for( int i = 0; i < numEpisodios; i++ )
				{
					PacConvenioDetalleEventoDTO convenioDetalleEventoDTO = list.get(j).obtenerPacConvenioDetalleEventoDTO(i);
					convenioDetalleEventoDTO.setConvenioDetalleId(exitoCD);
					convenioDetalleEventoDTO.setTipoEpisodioId(convenioDetalleEventoDTO.getTipoEpisodioId());

					convenioDetalleEventoDTO.setFechaRegistro(new Date());
					convenioDetalleEventoDTO.setFechaInicio(new Date());
					convenioDetalleEventoDTO.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());

					try{
						pacConvenioDetalleEventoDAOMyBatis.guardarConvenioDetalleEvento(convenioDetalleEventoDTO);	
						exitoCDE = 1;
					}catch( Exception e ){
						logger.info("---------> Ocurrio un error al guardar convenioDetalleEvento ",e);
						exitoCDE = 0;
						// A single failed event rolls back everything done for earlier elements
						// and stops processing the rest of the list.
						TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
						return exitoCDE;
					}


				}

			}

		}

		// Returns 0 for an empty list, or when no element produced a saved event.
		return exitoCDE;
	}

}
