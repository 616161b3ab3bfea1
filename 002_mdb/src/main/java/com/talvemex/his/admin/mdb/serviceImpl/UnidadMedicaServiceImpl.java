/*
 * Serves the medical units of a service unit and hospital: fetching one, listing active or all,
 * and creating, updating, deleting and reactivating them. Reads and updates use the MyBatis DAO,
 * while insert, delete and activate use UnidadMedicaDAO. HospitalDAO checks whether a cve is
 * already taken within the hospital. Values move between UnidadMedicaDTO and AdmUnidadMedicaDTO
 * with Apache Commons BeanUtils.copyProperties, which copies same-named properties from the second
 * argument onto the first; fields with different names are set by hand.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.UnidadMedicaDAO;
import com.talvemex.his.admin.mdb.repository.UnidadServicioDAO;
import com.talvemex.his.admin.mdb.service.UnidadMedicaService;
import com.talvemex.his.mdb.dao.mybatis.adm.UnidadMedicaDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmUnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.UnidadMedicaDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("UnidadMedicaService")
public class UnidadMedicaServiceImpl implements UnidadMedicaService {


	private static final Logger logger = LoggerFactory.getLogger(UnidadMedicaServiceImpl.class);

		@Resource
		private UnidadMedicaDAO unidadMedicaDAO;
		@Resource
		private UnidadServicioDAO unidadServicioDAO;
		@Resource
		private HospitalDAO hospitalDAO;

		/************** MYBATIS **********************************************/
		@Autowired
		UnidadMedicaDAOMyBatis unidadMedicaDAOMyBatis;
		
		
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadMedicaId(Integer unidadMedicaId) throws IllegalAccessException, InvocationTargetException {

		// The unit is returned inside a map under the key "unidadMedica" rather than as the
		// response data itself.
		Map<String, Object> informacion = new HashMap<>();
        UnidadMedicaDTO unidadMedicaDTO = new UnidadMedicaDTO();
        AdmUnidadMedicaDTO admUnidadMedica = unidadMedicaDAOMyBatis.obtenerAdmUnidadMedica(unidadMedicaId);
		// The copy goes from the stored entity onto the response DTO. unidadServicioId is then set
		// explicitly, so it holds the entity's value whatever the copy did.
		BeanUtils.copyProperties(unidadMedicaDTO,admUnidadMedica);	
		unidadMedicaDTO.setUnidadServicioId(admUnidadMedica.getUnidadServicioId());
		informacion.put("unidadMedica", unidadMedicaDTO);

		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", informacion);
	}
	
	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadMedicaActivas(Integer unidadServicioId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades",
				unidadMedicaDAOMyBatis.obtenerUnidadMedicaActivas(unidadServicioId));
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenerUnidadMedica(Integer unidadServicioId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "unidades",
				unidadMedicaDAOMyBatis.obtenerUnidadMedica(unidadServicioId));
	}

	@Override
	@Transactional
	public RespuestaGenerica guardarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) throws IllegalAccessException, InvocationTargetException {
		logger.info("######### Guardando una Unidad Medica para una Unidad de Servicio ########");
		
				
		// A true result means the cve already exists in the hospital. In that case nothing is
		// saved, and the response data is 2 instead of the DAO result.
		boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadMedicaDTO.getHospitalId(),unidadMedicaDTO.getCve());
		if(!claveDuplicada) {
			AdmUnidadMedicaDTO admUnidadMedica = new AdmUnidadMedicaDTO(); 
			//set campos que no se pueden copiar del mismo nombre entre ambos DTOS
			admUnidadMedica.setUnidadServicio(unidadMedicaDTO.getUnidadServicioId());
			admUnidadMedica.setSysModuloId(unidadMedicaDTO.getGusModuloId());

			// The two fields set just above come before the copy, so they keep their values unless
			// the source has properties with the same names.
			BeanUtils.copyProperties(admUnidadMedica, unidadMedicaDTO);	
		
			// Status and registration date are set after the copy so the request cannot override
			// them; every new unit starts with status 1.
			admUnidadMedica.setStatus(1);
			admUnidadMedica.setFechaRegistro(new Date());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
					unidadMedicaDAO.guardarUnidadMedica(admUnidadMedica));
		}
			
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 2 );
		
	}
	
	@Override
	@Transactional
	public RespuestaGenerica actualizarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) throws IllegalAccessException, InvocationTargetException {
			logger.info("######### Guardando una Unidad Medica para una Unidad de Servicio ########");
			
			//validar que la clave no se repita en el hospital
			boolean claveDuplicada = hospitalDAO.obtenerClaves(unidadMedicaDTO.getHospitalId(), unidadMedicaDTO.getCve());
			//validar que si se va a editar el dato de clave no exista, ya que solo se deben de validar claves nuevas
			
			AdmUnidadMedicaDTO umed=unidadMedicaDAOMyBatis.obtenerAdmUnidadMedica(unidadMedicaDTO.getUnidadMedicaId());
				
			// A cve equal to the unit's stored cve does not count as a duplicate. For example,
			// stored "A1" sent again as "A1" clears the flag and the update goes ahead. The stored
			// unit and its cve must be non-null here.
			if (umed.getCve().equals(unidadMedicaDTO.getCve())) {
				claveDuplicada=false;
			}
			
			if(!claveDuplicada) {
					AdmUnidadMedicaDTO admUnidadMedica = new AdmUnidadMedicaDTO();
					//set campos que no se pueden copiar del mismo nombre entre ambos DTOS
					admUnidadMedica.setUnidadServicio(unidadMedicaDTO.getUnidadServicioId());
					admUnidadMedica.setSysModuloId(unidadMedicaDTO.getGusModuloId());

					// Unlike the insert, the update sets neither status nor registration date, so
					// those come from whatever the copy supplies.
					BeanUtils.copyProperties(admUnidadMedica, unidadMedicaDTO);	
					
					return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
							unidadMedicaDAOMyBatis.actualizarUnidadMedica(admUnidadMedica));

			}else {
				// If another unit of the hospital already uses the cve, nothing is updated and the
				// response data is 2.
				return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Servicio ejecutado correctamente", "exito", 2 );
			}
	
	}
	
	@Override
	@Transactional
	public RespuestaGenerica eliminarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) {
		// Delete, and activate below, pass the DTO straight to UnidadMedicaDAO and return its
		// result as the data.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				unidadMedicaDAO.eliminarUnidadMedica(unidadMedicaDTO));
	}

	@Override
	@Transactional
	public RespuestaGenerica activarUnidadMedica(UnidadMedicaDTO unidadMedicaDTO) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente", "exito",
				unidadMedicaDAO.activarUnidadMedica(unidadMedicaDTO));
	}
	
		@Override
		public RespuestaGenerica listaUnidadesMedicasByHospitalID(HospitalDTO dto) {
			logger.info("#######  invocando a DAO para obtener LISTA DE UNIDAD_UNIDADES MEDICAS POR HOSPITAL_ID");
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
									"datos obtenidos correctamente", "umedicas", 
									unidadMedicaDAOMyBatis.listaUnidadesMedicasByHospitalID(dto));
		}
	
} // **** fin servicio implementacion
