/*
 * Reads nursing-unit records through the injected MyBatis mapper and returns new
 * UnidadEnfermeriaDTO copies built field by field, never the mapper's own objects. Three list
 * methods each wrap a different mapper query, copy every row and log the result size. The single
 * lookup returns one copy or null. All four methods run in read-only transactions that override
 * the class-level @Transactional default. Two of the list methods log and rethrow failures, while
 * the single lookup logs them and does not rethrow.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.EstructuraDAO;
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

@Repository("estructuraDAO")
@Transactional
public class EstructuraDAOImpl implements  EstructuraDAO {

	private static final Logger logger = LoggerFactory.getLogger(EstructuraDAOImpl.class);
	
	@Autowired
	private EstructuraDAOMyBatis estructuraDAOMyBatis;

	@Override
	@Transactional(readOnly=true)
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermerias() {
		// The list starts empty, so when the mapper yields no rows the caller gets an empty list
		// rather than null.
		List<UnidadEnfermeriaDTO> amdUEnfermeriasDTOTmps= new ArrayList<UnidadEnfermeriaDTO>();
		
		for (UnidadEnfermeriaDTO uEnfermeria : this.estructuraDAOMyBatis.listaUnidadEnfermerias()) {
			// A fresh DTO is built for each row. Only the nine properties set below are carried
			// over, so any other property of the mapper's object must be added here if callers
			// need it.
			UnidadEnfermeriaDTO uEnfermeriaDto = new UnidadEnfermeriaDTO();
			
			uEnfermeriaDto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId());
			uEnfermeriaDto.setNombre(uEnfermeria.getNombre());
			uEnfermeriaDto.setDescripcion(uEnfermeria.getDescripcion());
			uEnfermeriaDto.setStatus(uEnfermeria.getStatus());
			uEnfermeriaDto.setFechaRegistro(uEnfermeria.getFechaRegistro());
			uEnfermeriaDto.setUsuarioCve(uEnfermeria.getUsuarioCve());
			uEnfermeriaDto.setCve(uEnfermeria.getCve());		
			uEnfermeriaDto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId());
			uEnfermeriaDto.setCentroCostoId(uEnfermeria.getCentroCostoId());

			amdUEnfermeriasDTOTmps.add(uEnfermeriaDto);
		}

		// The size is logged after the loop, so three rows give a message ending in 3.
		logger.info("Tamaño de Lista de Unidades de Enfemeria es " + amdUEnfermeriasDTOTmps.size());
		return amdUEnfermeriasDTOTmps;
	}

	@Override
	@Transactional(readOnly=true)
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasActivas() {
		List<UnidadEnfermeriaDTO> amdUEnfermeriasDTOTmps= new ArrayList<UnidadEnfermeriaDTO>();
		// The try exists only to log: the exception is logged at error level and rethrown
		// unchanged, so callers and the transaction see the same failure. The rethrow compiles
		// without a throws clause because the body can only throw unchecked exceptions.
		try {
			for (UnidadEnfermeriaDTO uEnfermeria : this.estructuraDAOMyBatis.listaUnidadEnfermeriasActivas()) {
				UnidadEnfermeriaDTO uEnfermeriaDto = new UnidadEnfermeriaDTO();
				
				uEnfermeriaDto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId());
				uEnfermeriaDto.setNombre(uEnfermeria.getNombre());
				uEnfermeriaDto.setDescripcion(uEnfermeria.getDescripcion());
				uEnfermeriaDto.setStatus(uEnfermeria.getStatus());
				uEnfermeriaDto.setFechaRegistro(uEnfermeria.getFechaRegistro());
				uEnfermeriaDto.setUsuarioCve(uEnfermeria.getUsuarioCve());
				uEnfermeriaDto.setCve(uEnfermeria.getCve());		
				uEnfermeriaDto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId());
				uEnfermeriaDto.setCentroCostoId(uEnfermeria.getCentroCostoId());
	
				amdUEnfermeriasDTOTmps.add(uEnfermeriaDto);
			}
	
			logger.info("Tamaño de Lista de Unidades de Enfemeria Activas es " + amdUEnfermeriasDTOTmps.size());
			return amdUEnfermeriasDTOTmps;	
		} catch (Exception e) {
			logger.error("Error al Obtener la Lista de Unidad Enfermeria Activas " + " ERROR AL RECUPERAR LA INFORMACION: " + e);
			throw e;
		}
	}

	@Override
	@Transactional(readOnly=true)
	public List<UnidadEnfermeriaDTO> listaUnidadEnfermeriasByUnidadMedicaID(UnidadMedicaDTO uMedica) {
		List<UnidadEnfermeriaDTO> amdUEnfermeriasDTOTmps= new ArrayList<UnidadEnfermeriaDTO>();
		try {
			// uMedica is passed to the mapper as it is, and the filtering is done by the mapper's
			// query.
			for (final UnidadEnfermeriaDTO uEnfermeria : this.estructuraDAOMyBatis.listaUnidadEnfermeriasByUnidadMedicaID(uMedica)) {
				UnidadEnfermeriaDTO uEnfermeriaDto = new UnidadEnfermeriaDTO();
				
				uEnfermeriaDto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId());
				uEnfermeriaDto.setNombre(uEnfermeria.getNombre());
				uEnfermeriaDto.setDescripcion(uEnfermeria.getDescripcion());
				uEnfermeriaDto.setStatus(uEnfermeria.getStatus());
				uEnfermeriaDto.setFechaRegistro(uEnfermeria.getFechaRegistro());
				uEnfermeriaDto.setUsuarioCve(uEnfermeria.getUsuarioCve());
				uEnfermeriaDto.setCve(uEnfermeria.getCve());		
				uEnfermeriaDto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId());
				// Unlike the other methods, the cost-centre id comes from the nested
				// CentroCostosDTO rather than the flat getCentroCostoId. When that nested object
				// is null, both this id and the name below stay null.
				uEnfermeriaDto.setCentroCostoId(null != uEnfermeria.getCentroCostosDTO() ? uEnfermeria.getCentroCostosDTO().getCentroCostoId() : null);				
				uEnfermeriaDto.setNombreCentroCosto(null != uEnfermeria.getCentroCostosDTO() ? uEnfermeria.getCentroCostosDTO().getNombre() : null);
	
				amdUEnfermeriasDTOTmps.add(uEnfermeriaDto);	
			}
	
			logger.info("Tamaño de Lista de Unidades de Enfemeria por Unidad Medica ID es " + amdUEnfermeriasDTOTmps.size());
			return amdUEnfermeriasDTOTmps;	
		} catch (Exception e) {
			logger.error("Error al Obtener la Lista de Unidad Enfermeria por Unidad Medica ID " + " ERROR AL RECUPERAR LA INFORMACION: " + e);
			throw e;
		}
	}

	@Override
	@Transactional(readOnly=true)
	public UnidadEnfermeriaDTO obtenUnidadEnfermeriaById(UnidadEnfermeriaDTO uEnfermeriaDto) {
		UnidadEnfermeriaDTO dto = null;
		try {
			// uEnfermeriaDto must not be null. A null argument throws here, and the catch block
			// dereferences it again, so the exception reaches the caller instead of a null result.
			logger.info("Obten UnidadEnfermeria por ADM_UNIDAD_ENFERMERIA_ID =" + uEnfermeriaDto.getUnidadEnfermeriaId());
			UnidadEnfermeriaDTO uEnfermeria = this.estructuraDAOMyBatis.obtenUnidadEnfermeriaById(uEnfermeriaDto.getUnidadEnfermeriaId());
			// When no row matches, null is returned before any copy is made.
			if (uEnfermeria == null) {
				return null;
			}
			dto = new UnidadEnfermeriaDTO();
			dto.setUnidadEnfermeriaId(uEnfermeria.getUnidadEnfermeriaId());
			dto.setNombre(uEnfermeria.getNombre());
			dto.setDescripcion(uEnfermeria.getDescripcion());
			dto.setStatus(uEnfermeria.getStatus());
			dto.setFechaRegistro(uEnfermeria.getFechaRegistro());
			dto.setUsuarioCve(uEnfermeria.getUsuarioCve());
			dto.setCve(uEnfermeria.getCve());		
			dto.setUnidadMedicaId(uEnfermeria.getUnidadMedicaId());
			// The cost-centre id is copied from the flat field and no name is set, unlike the
			// by-medical-unit list.
			dto.setCentroCostoId(uEnfermeria.getCentroCostoId());
	
			return dto;
			
		} catch (Exception e) {
			// Failures are logged at info level and not rethrown. dto is still null unless the
			// failure came after the copy was created, so callers cannot tell an error from a
			// missing row.
			logger.info("Obten Unidad Enfermeria por ADM_UNIDAD_ENFERMERIA_ID =" + uEnfermeriaDto.getUnidadEnfermeriaId() + " ERROR AL RECUPERAR LA INFORMACION: " + e);
			return dto;
		}
		
	}

}
