/*
 * Reads and writes patient insurer data using two mappers. PacAseguradoraDAOMyBatis handles
 * insurer lookups, the default co-insurance catalog entry and insurer events, while
 * PacienteMybatis handles the "particular" agreement lookups and the insert.
 * registrarAsegParticular ties these together: it fills a PacAseguradoraDTO with fixed values, the
 * current user and the default co-insurance from obtenerCatCoaseguroDefaultMyBatis, then inserts
 * it using the SQL template stored in a field. guardarPacEventoAseguradora checks for an existing
 * event before it saves.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.mybatis.PacAseguradoraDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacienteMybatis;
import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.CatCoaseguroDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("pacAseguradoraDAO")
public class PacAseguradoraDAOImpl implements PacAseguradoraDAO {

	private static final Logger logger = LoggerFactory.getLogger(PacAseguradoraDAOImpl.class);

	@Autowired
	private PacienteMybatis pacienteMybatis;

	@Autowired
	private PacAseguradoraDAOMyBatis pacAseguradoraDAOMyBatis;

	@Override
    @Transactional
	public List<PacAseguradoraDTO> obtenerAseguradoraXPaciente(Integer pacienteId,Integer hospitalId) {

		return pacAseguradoraDAOMyBatis.obtenerAseguradoraXPaciente(pacienteId,hospitalId);
	}

	@Override	
	public CatCoaseguroDTO obtenerCatCoaseguroDefaultMyBatis() throws RuntimeException {
	    List<CatCoaseguroDTO> res = pacAseguradoraDAOMyBatis.obtenerCatCoaseguroDefault();

	    if(res.size() == 0) {
	        throw new RuntimeException("No existe un coaseguro predeterminado para el convenio particular.");
	    }

	    return res.get(0);
	}

	@Override
	public PacConvenioAseguradoraDTO obtenerConvenioDefaultAseguradoraParticularMyBatis(int idHospital){
		return pacAseguradoraDAOMyBatis.obtenerConvenioDefaultAseguradoraParticular(idHospital);
	}

	@Override
	public PacConvenioAseguradoraDTO obtenerConvenioDefaultAseguradoraParticularWOFMybatis(int idHospital){
		PacConvenioAseguradoraDTO valor =  pacienteMybatis.obtenerConvenioDefaultAseguradoraParticularWOF(idHospital);
		return valor;
	}
	
	@Override
	public List<PacConvenioAseguradoraDTO> obtenerConvenioDefaultAseguradoraParticularWOFMybatisList(int idHospital){
		List<PacConvenioAseguradoraDTO> valor =  pacienteMybatis.obtenerConvenioDefaultAseguradoraParticularWOFList(idHospital);
		return valor;
	}	

	/**
	 * Insert template handed to the mapper through setSql. The #{...} names are bound from
	 * PacAseguradoraDTO properties, and no_poliza, deducible, limite_seguro and folio_asignacion
	 * are written as literal nulls whatever the DTO holds.
	 */
	String QUERY_ASEGURADORA_PARTICULAR_INSERT = " INSERT  INTO  pac_aseguradora ("
			+ " id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, "
			+ " aseguradora_id, coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, "
			+ " folio_asignacion)"

			+ " VALUES( "

			+ " #{pacienteId}, #{prioridad}, null, null, null, #{fechaInicia}, #{fechaFin}, "
			+ " #{aseguradoraId}, #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, "
			+ "null )";

	@Override
	public Integer registrarAsegParticular(PacConvenioAseguradoraDTO pacConvenioAseguradoraDTO, Integer idPaciente) {
		PacAseguradoraDTO pacAseguradoraDTO = new PacAseguradoraDTO();
		pacAseguradoraDTO.setSql(QUERY_ASEGURADORA_PARTICULAR_INSERT);
		pacAseguradoraDTO.setPacienteId(idPaciente);
		// A particular insurer record always gets prioridad 99, motivoAsignacionId 1,
		// aseguradoraId 0, no end date, and today as both start and registration date.
		pacAseguradoraDTO.setPrioridad(99);
		pacAseguradoraDTO.setMotivoAsignacionId(1);
		pacAseguradoraDTO.setFechaInicia(new Date());
		pacAseguradoraDTO.setFechaRegistro(new Date());
		pacAseguradoraDTO.setConvenioAseguradoraId(pacConvenioAseguradoraDTO.getConvenioAseguradoraId());
		pacAseguradoraDTO.setFechaFin(null);
		// Requires an authentication in the current security context, because its name is recorded
		// as the user who registered the row.
		pacAseguradoraDTO.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		pacAseguradoraDTO.setDeducible(null);
		pacAseguradoraDTO.setNoPoliza(null);
		pacAseguradoraDTO.setLimiteSeguro(null);
		// Throws if no default co-insurance exists, so the insert below is never reached in that
		// case.
		pacAseguradoraDTO.setCoaseguroid(obtenerCatCoaseguroDefaultMyBatis().getCoaseguroId());
		pacAseguradoraDTO.setAseguradoraId(0);

		Integer valor = pacienteMybatis.registrarAsegParticular(pacAseguradoraDTO);
		return valor;
	}

	@Override
	public int guardarPacEventoAseguradora(PacEventoAseguradoraDTO entidad) {
		int exito;
		try {
		PacEventoAseguradoraDTO validar = validarPacEventoAseguradoraMyBatis(entidad);
		if (validar == null) {
				exito = pacAseguradoraDAOMyBatis.guardarPacEventoAseguradora(entidad);
		}else{
			exito = 2;
		}
		
		} catch (Exception e) {
			logger.info("########### Ocurrio un error al guardar PacEventoAseguradora " , e);
			exito = 0;
		}
		
		return exito;
	}
	
	/**
	 * Public lookup used as the duplicate check before saving: a non-null result means a matching
	 * event already exists.
	 */
	public PacEventoAseguradoraDTO validarPacEventoAseguradoraMyBatis(PacEventoAseguradoraDTO entidad) {
		return pacAseguradoraDAOMyBatis.validarPacEventoAseguradoraMyBatis(entidad);
	}
}
