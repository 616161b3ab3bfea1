/*
 * Handles create, read, update and delete for insurer agreements and wraps each DAO result in a
 * RespuestaGenerica. Most responses have status OK and put the data under a named key. Insert and
 * edit both resolve the insurer record from aseguradoraId and copy its aseguradoraHospitalId onto
 * the incoming DTO. They also stamp the authenticated user's name and the current date, and allow
 * only the insurer whose id is 0 to be the default. The list-by-insurer query needs an insurer id
 * and a hospital id, which come from the DTO, from the user's role or from an insurer-hospital
 * record. Insert, edit and that query run in Spring transactions, while the other methods carry no
 * @Transactional.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.AdmCatAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.PacConvenioAseguradoraMybatis;
import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.services.PacConvenioAseguradoraService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("PacConvenioAseguradoraService")
public class PacConvenioAseguradoraServiceImpl implements PacConvenioAseguradoraService {
	/**
	 * Status codes and the success message used by the write methods. The read methods call
	 * EstatusResponse directly and get the same codes.
	 */
	private int OK=EstatusResponse.OK.getEstatus();
	private int ERROR=EstatusResponse.ERROR.getEstatus();
	private String msjOK="Servicio ejecutado correctamente";
	
	@Resource
	private AdmCatAseguradoraDAO admCatAseguradoraDAO ;
	
	@Resource
	private HospitalDAO hospitalDAO;
	
	@Autowired
	PacConvenioAseguradoraMybatis pacConvenioASEguradoraDAO;
	
	@Override
	public RespuestaGenerica listaConvenioAseguradora(Integer hospitalId) {
		// Returns one hospital's agreements under the key ConvenioAseguradora, with status OK
		// whatever the DAO returns.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","ConvenioAseguradora",pacConvenioASEguradoraDAO.listaConvenioAseguradora(hospitalId));
	}

	@Override
	@Transactional
	public RespuestaGenerica insertarConvenioAseguradora(PacConvenioAseguradoraDTO dto)
			throws IllegalAccessException, InvocationTargetException {

		PacConvenioAseguradoraDTO convAseguradora=new PacConvenioAseguradoraDTO();
		// If obtenerAseguradora returns null, the next line throws NullPointerException before
		// anything is written.
		CoreAseguradoraHospitalDTO aseguradora=pacConvenioASEguradoraDAO.obtenerAseguradora(dto.getAseguradoraId());
		dto.setAseguradoraHospitalId(aseguradora.getAseguradoraHospitalId());
		// Needs an authenticated user in the security context, because its name is recorded as the
		// registering user.
		dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		dto.setFechaRegistro(new Date());

		//validaciones
		if (dto.getValorDefault()==1) {
			if (aseguradora.getAseguradoraId().intValue()!=0) {
				return new RespuestaGenerica(ERROR, "La aseguradora default debe ser la particular");
			}
			convAseguradora.setValorDefault(dto.getValorDefault());
		}
		// The insert must report exactly one affected row. Any other count comes back as an ERROR
		// response rather than as an exception.
		if(pacConvenioASEguradoraDAO.insertarConvenioAseguradora(dto)!=1) 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar");
			
		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica eliminarConvenioAseguradora(PacConvenioAseguradoraDTO dto) {
		// The DAO result goes back under the key exito with status OK, whatever its value.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos ELIMINADOS correctamente","exito",pacConvenioASEguradoraDAO.eliminarConvenioAseguradora(dto));
	}

	@Override
	@Transactional
	public RespuestaGenerica editarConvenioAseguradora(PacConvenioAseguradoraDTO dto)
			throws IllegalAccessException, InvocationTargetException {
		
		// Loads the stored agreement by its id, then applies the same lookup, stamping and default
		// check as insert.
		PacConvenioAseguradoraDTO convAseguradora=pacConvenioASEguradoraDAO.obtenPacConvenioAseguradora(dto.getConvenioAseguradoraId());
		
		CoreAseguradoraHospitalDTO aseguradora=pacConvenioASEguradoraDAO.obtenerAseguradora(dto.getAseguradoraId());
		dto.setAseguradoraHospitalId(aseguradora.getAseguradoraHospitalId());
		dto.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		dto.setFechaRegistro(new Date());
		
		
		if (dto.getValorDefault()==1) {
			if (aseguradora.getAseguradoraId().intValue()!=0) {
				return new RespuestaGenerica(ERROR, "La aseguradora default debe ser la particular");
			}
			convAseguradora.setValorDefault(dto.getValorDefault());
		}
		
		// As with insert, the update must affect exactly one row, or ERROR is returned.
		if(pacConvenioASEguradoraDAO.editarConvenioAseguradora(dto)!=1) 
			return new RespuestaGenerica(ERROR, "Ocurrió un error al intentar editar");
			
		return new RespuestaGenerica(OK, msjOK);
	
	}

	@Override
	public RespuestaGenerica convenioAseguradoraById(Integer convenioAseguradoraId) {
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","convenioAseguradora",pacConvenioASEguradoraDAO.convenioAseguradoraById(convenioAseguradoraId));
	}
	
	@Override
	@Transactional
	public RespuestaGenerica listaConvenioAByIdAseguradora(PacConvenioAseguradoraDTO dto) {
		// When an insurer id is given, the hospital comes from the DTO. If the DTO has none, it
		// comes from the hospital linked to the current user's role. getRole must yield a numeric
		// string, or Integer.valueOf throws NumberFormatException.
		if(dto.getAseguradoraId()!=null) {
			Integer hospitalId=null;
			if(dto.getHospitalId()!=null) {
				hospitalId=dto.getHospitalId();
			}else {
				Integer idRol=Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
				HospitalDTO hospital=hospitalDAO.obtenerIdHospitalMybatis(idRol);
				hospitalId=hospital.getHospitalId();
			}
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","lConvenioAByIdAseguradora",pacConvenioASEguradoraDAO.listaConvenioAByIdAseguradora(dto.getAseguradoraId(),hospitalId));
		}else {
			// Without an insurer id, both ids are read from the insurer-hospital record named by
			// aseguradoraHospitalId. For example, a record pairing insurer 2 with hospital 7 lists
			// insurer 2's agreements in hospital 7.
			CoreAseguradoraHospitalDTO aseguradoraHospital=pacConvenioASEguradoraDAO.aseguradoraHospitalId(dto.getAseguradoraHospitalId());
			return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente","lConvenioAByIdAseguradora",pacConvenioASEguradoraDAO.listaConvenioAByIdAseguradora(aseguradoraHospital.getAseguradoraId(),aseguradoraHospital.getHospitalId()));
		}
	}


}
