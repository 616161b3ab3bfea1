/*
 * Maintains groups of questions for a hospital: create, update, delete only when empty, and list
 * by hospital, all through TrsGrupoRespuestasMybatis. Create and update stamp the current user
 * from the Spring Security context and the current time. Creation takes its hospital id from the
 * record returned by admHospital. Update edits the stored row it loads first. Deletion proceeds
 * only if that loaded group has no questions; otherwise it returns status 0 with a message instead
 * of throwing.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.service.TrsGrupoPreguntasService;
import com.talvemex.his.mdb.dao.mybatis.TrsGrupoRespuestasMybatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.TrsGrupoPreguntasDTO;
import com.talvemex.his.mdb.dto.adm.AdmHospitalDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service(value = "trsGrupoPreguntasService")
public class TrsGrupoPreguntasServiceImpl implements TrsGrupoPreguntasService{
	private static final Logger logger = LoggerFactory.getLogger(TrsRespuestasServiceImpl.class);
	
	@Autowired
	TrsGrupoRespuestasMybatis trsGPreguntasDAO;

	@Override
	@Transactional
	public RespuestaGenerica guardarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO)throws IllegalAccessException, InvocationTargetException {
		
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		// The caller's DTO is changed in place so the user name can be copied into the new entity
		// below.
		trsGrupoPreguntasDTO.setUsuarioRegistro(name);
		
		// The stored hospitalId is read from the record this lookup returns, so a lookup that
		// finds nothing fails at getHospitalId before any insert.
		AdmHospitalDTO hospital= trsGPreguntasDAO.admHospital(trsGrupoPreguntasDTO.getHospitalId());
		
		TrsGrupoPreguntasDTO entidad =new TrsGrupoPreguntasDTO();
		entidad.setClaveGrupo(trsGrupoPreguntasDTO.getClaveGrupo());
		entidad.setDefaultGrupo(trsGrupoPreguntasDTO.getDefaultGrupo());
		entidad.setDescGrupo(trsGrupoPreguntasDTO.getDescGrupo());
		entidad.setPonderacion(trsGrupoPreguntasDTO.getPonderacion());
		entidad.setEstatus((int) trsGrupoPreguntasDTO.getEstatus());
		entidad.setUsuarioRegistro(trsGrupoPreguntasDTO.getUsuarioRegistro());
		// fechaRegistro is always the server time, never a value from the request.
		entidad.setFechaRegistro(new Date());
		entidad.setHospitalId(hospital.getHospitalId());

		// The data value is the DAO's insert result, under "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos guardados  correctamente ","exito",trsGPreguntasDAO.guardarTrsGpoPreguntas(entidad));
	}

	@Override
	@Transactional
	public RespuestaGenerica actualizarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO)throws IllegalAccessException, InvocationTargetException {
		
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName();
		
		// Loading the stored group keeps fields not set here, such as its hospital and id;
		// fechaRegistro and usuarioRegistro are overwritten with now and the current user on every
		// update.
		TrsGrupoPreguntasDTO entidad =trsGPreguntasDAO.obtenerTrsGpoPreguntas(trsGrupoPreguntasDTO.getTrsGrupoPreguntasId());
		entidad.setClaveGrupo(trsGrupoPreguntasDTO.getClaveGrupo());
		entidad.setDefaultGrupo(trsGrupoPreguntasDTO.getDefaultGrupo());
		entidad.setDescGrupo(trsGrupoPreguntasDTO.getDescGrupo());
		entidad.setPonderacion(trsGrupoPreguntasDTO.getPonderacion());
		entidad.setEstatus((int) trsGrupoPreguntasDTO.getEstatus());
		entidad.setFechaRegistro(new Date());
		entidad.setUsuarioRegistro(name);
		
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente","exito",trsGPreguntasDAO.actualizarTrsGpoPreguntas(entidad));
	}

	@Override
	@Transactional
	public RespuestaGenerica eliminarTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO) {
		
		// The loaded group must include its trsPreguntas list, since the emptiness check depends
		// on it.
		TrsGrupoPreguntasDTO grupoPreguntas = trsGPreguntasDAO.obtenerTrsGpoPreguntas(trsGrupoPreguntasDTO.getTrsGrupoPreguntasId());	
		
		// Only a group with zero questions is passed to eliminarTrsGpoPreguntas; one with any
		// question is kept.
		if(grupoPreguntas.getTrsPreguntas().size() == 0)
		{
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos eliminados correctamente ","exito",trsGPreguntasDAO.eliminarTrsGpoPreguntas(grupoPreguntas));
		}
		else 
		{
			// Returns the literal status 0 with no data payload.
			return new RespuestaGenerica(0, "No es posible eliminar el grupo ya que tiene preguntas asociadas.");
		}
	}

	@Override
	@Transactional
	public RespuestaGenerica obtenTrsGrupoPreguntas(TrsGrupoPreguntasDTO trsGrupoPreguntasDTO) {
		
		// hospitalId must be non-null, because intValue is called on it; no default hospital
		// applies here.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ","exito",trsGPreguntasDAO.obtenTrsGrupoPreguntas(trsGrupoPreguntasDTO.getHospitalId().intValue()));
	}
}
