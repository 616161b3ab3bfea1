/*
 * Reads nursing units (unidades de enfermeria) inside read-only transactions. Each row from the
 * mapper is copied field by field into a new UnidadEnfermeriaDTO, so callers receive fresh objects
 * rather than the mapper's instances. The class-level @Transactional is overridden by readOnly on
 * every method. Error handling differs: listaUnidadEnfermerias lets exceptions propagate, while
 * the other three catch everything, log at info level and return whatever they had built.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.EstructuraDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.EstructuraDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

/**
 * Clase en la cual se implementaran todos los metodos que necesariamente deben 
 * hacer uso de la capa de acceso de base de datos de mybatis. Con esta clase se 
 * implementará la interfaz.
 * @see EstructuraDAOMyBatis
 * 
 */
@Repository("estructuraDAO")
@Transactional
public class EstructuraDAOImpl  implements EstructuraDAO{
	
	private static final Logger logger = LoggerFactory.getLogger(EstructuraDAOImpl.class);
	
	/**
	 * The single mapper that every query in this class reads from.
	 */
	@Autowired
	private EstructuraDAOMyBatis estructuraDAOMyBatis;
	

	/**
	 * Copies nine fields per unit, including the flat centroCostoId, and logs the final count.
	 * There is no try block, so a mapper failure reaches the caller.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermerias() {
		List<UnidadEnfermeriaDTO> amdUEnfermeriasDTOTmps = new ArrayList<UnidadEnfermeriaDTO>();
		for (UnidadEnfermeriaDTO uEnfermeria : estructuraDAOMyBatis.listaUnidadEnfermerias() ) {
			UnidadEnfermeriaDTO uEnfermeriaDto = new UnidadEnfermeriaDTO();
			uEnfermeriaDto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId() );
			uEnfermeriaDto.setNombre(uEnfermeria.getNombre() );
			uEnfermeriaDto.setDescripcion(uEnfermeria.getDescripcion());
			uEnfermeriaDto.setStatus(uEnfermeria.getStatus());
			uEnfermeriaDto.setFechaRegistro(uEnfermeria.getFechaRegistro());
			uEnfermeriaDto.setUsuarioCve(uEnfermeria.getUsuarioCve());
			uEnfermeriaDto.setCve(uEnfermeria.getCve());	
			uEnfermeriaDto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId() );
			uEnfermeriaDto.setCentroCostoId(uEnfermeria.getCentroCostoId());
			amdUEnfermeriasDTOTmps.add(uEnfermeriaDto);
		}
		logger.info("Tama\u00f1o de Lista de Unidades de Enfemeria es " + amdUEnfermeriasDTOTmps.size());		
		return amdUEnfermeriasDTOTmps;
	}
	
	/**
	 * Same copy over the mapper's active-only query. If the mapper call throws, the caller gets an
	 * empty list, which looks the same as finding no rows.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasActivas() {
		List<UnidadEnfermeriaDTO> amdUEnfermeriasDTOTmps = new ArrayList<UnidadEnfermeriaDTO>();
		try {
		for (UnidadEnfermeriaDTO uEnfermeria : estructuraDAOMyBatis.listaUnidadEnfermeriasActivas() ) {
			 UnidadEnfermeriaDTO dto = new  UnidadEnfermeriaDTO();
			 dto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId() );
			 dto.setNombre(uEnfermeria.getNombre() );
			 dto.setDescripcion(uEnfermeria.getDescripcion());
			 dto.setStatus(uEnfermeria.getStatus());
			 dto.setFechaRegistro(uEnfermeria.getFechaRegistro());
			 dto.setUsuarioCve(uEnfermeria.getUsuarioCve());
			 dto.setCve(uEnfermeria.getCve());	
			 dto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId() );
			 dto.setCentroCostoId(uEnfermeria.getCentroCostoId());
			amdUEnfermeriasDTOTmps.add(dto);
		}
		logger.info("Tama\u00f1o de Lista de Unidades de Enfemeria Activas es " + amdUEnfermeriasDTOTmps.size());		
		return amdUEnfermeriasDTOTmps;
		}catch(Exception e) {
			logger.info("Error al Obtener la Lista de Unidad Enfermeria Activas  ERROR AL RECUPERAR LA INFORMACION: " + e);		
			return amdUEnfermeriasDTOTmps;
		}
	}
	
	
	/**
	 * Filters by the given medical unit. Unlike the other list methods, the cost centre id and
	 * name come from the nested CentroCostosDTO rather than a flat getter. This is also the only
	 * method that fills nombreCentroCosto.
	 */
	@Override
	@Transactional(readOnly = true)
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasByUnidadMedicaID(UnidadMedicaDTO uMedica) {
		List<UnidadEnfermeriaDTO> amdUEnfermeriasDTOTmps = new ArrayList<UnidadEnfermeriaDTO>();
		try {
		for (UnidadEnfermeriaDTO uEnfermeria : estructuraDAOMyBatis.listaUnidadEnfermeriasByUnidadMedicaID(uMedica) ) {
			 UnidadEnfermeriaDTO dto = new  UnidadEnfermeriaDTO();
			 dto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId() );
			 dto.setNombre(uEnfermeria.getNombre() );
			 dto.setDescripcion(uEnfermeria.getDescripcion());
			 dto.setStatus(uEnfermeria.getStatus());
			 dto.setFechaRegistro(uEnfermeria.getFechaRegistro());
			 dto.setUsuarioCve(uEnfermeria.getUsuarioCve());
			 dto.setCve(uEnfermeria.getCve());	
			 dto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId() );
			 // Each cost centre value is null when the row has no nested cost centre object,
			 // instead of throwing on the chained getter.
			 dto.setCentroCostoId( (null !=  uEnfermeria.getCentroCostosDTO() ?  uEnfermeria.getCentroCostosDTO().getCentroCostoId() : null) );
			 dto.setNombreCentroCosto( (null !=  uEnfermeria.getCentroCostosDTO() ?  uEnfermeria.getCentroCostosDTO().getNombre() : null) );
			amdUEnfermeriasDTOTmps.add(dto);
		}
		logger.info("Tama\u00f1o de Lista de Unidades de Enfemeria por Unidad Medica ID es " + amdUEnfermeriasDTOTmps.size());		
		return amdUEnfermeriasDTOTmps;
		}catch(Exception e) {
			logger.info("Error al Obtener la Lista de Unidad Enfermeria por Unidad Medica ID  ERROR AL RECUPERAR LA INFORMACION: " + e);		
			return amdUEnfermeriasDTOTmps;
		}
	}
	
	@Override
	@Transactional(readOnly = true)
	public UnidadEnfermeriaDTO obtenUnidadEnfermeriaById(UnidadEnfermeriaDTO uEnfermeriaDto) {
		
		// Stays null only if the lookup itself throws; in that case the catch returns null.
		UnidadEnfermeriaDTO dto = null;
		try {
			logger.info("Obten UnidadEnfermeria por ADM_UNIDAD_ENFERMERIA_ID =" + uEnfermeriaDto.getUnidadEnfermeriaId());		
			UnidadEnfermeriaDTO uEnfermeria= estructuraDAOMyBatis.obtenUnidadEnfermeriaById(uEnfermeriaDto.getUnidadEnfermeriaId());
			// The DTO is created before copying. If the lookup returned null, the next line throws
			// and the catch returns this empty DTO rather than null.
			dto = new UnidadEnfermeriaDTO();
			dto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId() );
			dto.setNombre(uEnfermeria.getNombre() );
			dto.setDescripcion(uEnfermeria.getDescripcion());
			dto.setStatus(uEnfermeria.getStatus());
			dto.setFechaRegistro(uEnfermeria.getFechaRegistro());
			dto.setUsuarioCve(uEnfermeria.getUsuarioCve());
			dto.setCve(uEnfermeria.getCve());	
			dto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId() );
			dto.setCentroCostoId(uEnfermeria.getCentroCostoId());
			
			return dto;
		} catch (Exception e) {
			// The exception is concatenated into the message, so only its toString is logged,
			// without a stack trace.
			logger.info("Obten Unidad Enfermeria por ADM_UNIDAD_ENFERMERIA_ID =" + uEnfermeriaDto.getUnidadEnfermeriaId() + " ERROR AL RECUPERAR LA INFORMACION: " + e);		
			return dto;
		}
	}	
}
