/*
 * Keeps vital-sign profiles and the vital-sign entries that belong to each one. Writes go through
 * the MyBatis DAO, while a profile's child entries are read through the other DAO by profile id.
 * The class is @Transactional, so each public method runs in one transaction, and a runtime
 * exception inside a loop undoes the profile writes made earlier in the same call. Every success
 * answer carries the OK status and the same message.
 */
package com.talvemex.his.mdb.HSP.services.impl;

import com.talvemex.his.mdb.HSP.dao.HspPerfilSignosVitalesDAO;
import com.talvemex.his.mdb.HSP.dto.HspPerfilSignosVitalesDTO;
import com.talvemex.his.mdb.HSP.dto.HspSignosVitalesDTO;
import com.talvemex.his.mdb.HSP.services.HspPerfilSignosVitalesService;
import com.talvemex.his.mdb.dao.mybatis.HSP.HspPerfilSignosVitalesDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("hspPerfilSignosVitalesService")
@Transactional
public class HspPerfilSignosVitalesServiceImpl implements
		HspPerfilSignosVitalesService {

	@Resource
	HspPerfilSignosVitalesDAO hspPerfilSignosVitalesDAO;
	
	@Autowired
	HspPerfilSignosVitalesDAOMyBatis hspPerfilSignosVitalesDAOMyBatis;
	
	private int OK = EstatusResponse.OK.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";


	@Override
	public RespuestaGenerica guardarPerfilSignosVitales(
			HspPerfilSignosVitalesDTO dto) {

		HspSignosVitalesDTO entidad2;
		
		// Audit fields come from the current time and the authenticated user name, so each call
		// needs a populated Spring Security context.
		dto.setFechaRegistro(new Date());
		dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		hspPerfilSignosVitalesDAOMyBatis.guardarHspPerfilSignosVitales(dto); 

		// Each child row gets the profile id the DTO holds after the insert above, so that insert
		// must leave the new id on the DTO. Only svId is copied from the incoming entries; the
		// audit fields are fresh.
		for(HspSignosVitalesDTO dto2:dto.getHspSignosVitalesDTO()) {
			
			entidad2 = new HspSignosVitalesDTO();
			entidad2.setFechaRegistro(new Date());
			entidad2.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad2.setPerfilSignosVitalesId(dto.getPerfilSignosVitalesId());entidad2.setSvId(dto2.getSvId());
			hspPerfilSignosVitalesDAOMyBatis.guardarHspSignosVitales(entidad2);
		}
		
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

	@Override
	public RespuestaGenerica eliminarPerfilSignosVitales(
			HspPerfilSignosVitalesDTO dto) {
		// Whatever the delete call returns is sent back as the response data.
		return new RespuestaGenerica(OK, msjOK, "exito", hspPerfilSignosVitalesDAOMyBatis.eliminarHspPerfilSignosVitales(dto.getPerfilSignosVitalesId()));
	}

	@Override
	public RespuestaGenerica listaPerfilSignosVitales(
			HspPerfilSignosVitalesDTO dto) {

		int x;
		List<HspPerfilSignosVitalesDTO> lista = hspPerfilSignosVitalesDAOMyBatis.listaPerfilSignosVitales(dto);
		List<HspSignosVitalesDTO> lista2;
		
		// Issues one child query per profile: three profiles cost one list query plus three child
		// queries. Each profile's entry list is replaced by what is stored.
		for(x=0;x<lista.size();x++) {
			lista2 = hspPerfilSignosVitalesDAO.listaSignosVitales(lista.get(x).getPerfilSignosVitalesId());
			lista.get(x).setHspSignosVitalesDTO(lista2);
		}
		
		return new RespuestaGenerica(OK, msjOK, "listaPerfiles", lista);
	}

	@Override
	public RespuestaGenerica actualidadPerfilSignosVitales(
			HspPerfilSignosVitalesDTO dto) {

		int x, y;
		int bandera = 0;
		// Brings the stored entries in line with the incoming list by svId. Example: stored
		// {1,2,3} against incoming {2,3,4} deletes the row for 1, inserts 4, and leaves 2 and 3
		// untouched.
		List<HspSignosVitalesDTO> lista = hspPerfilSignosVitalesDAO.listaSignosVitales(dto.getPerfilSignosVitalesId());
		List<HspSignosVitalesDTO> lista2 = dto.getHspSignosVitalesDTO();
		
		// Elimina los signos vitales que ya no vienen en el perfil
		for(x=0;x<lista.size();x++) {
			bandera = 0;
			for(y=0;y<lista2.size();y++) {
				if(lista.get(x).getSvId()==lista2.get(y).getSvId()) {
					bandera = 1;
				}
			}
			if(bandera==0) {
				hspPerfilSignosVitalesDAOMyBatis.eliminarHspSignosVitales(lista.get(x).getSignosVitalesId());
			}
		}
		
		
		
		// Agrega los signos vitales nuevos del perfil
		HspSignosVitalesDTO entidad2;
		
		for(x=0;x<lista2.size();x++) {
			bandera = 0;
			for(y=0;y<lista.size();y++) {
				if(lista2.get(x).getSvId()==lista.get(y).getSvId()) {
					bandera = 1;
				}
			}
			// An incoming svId that matches no stored entry gets a new row, built the same way as
			// in guardarPerfilSignosVitales.
			if(bandera==0) {
				entidad2 = new HspSignosVitalesDTO();
				entidad2.setFechaRegistro(new Date());
				entidad2.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
				entidad2.setPerfilSignosVitalesId(dto.getPerfilSignosVitalesId());entidad2.setSvId(lista2.get(x).getSvId());
				hspPerfilSignosVitalesDAOMyBatis.guardarHspSignosVitales(entidad2);
			}
		}
		
		// The profile row itself is updated only after its entries are in step.
		hspPerfilSignosVitalesDAOMyBatis.actualizarHspPerfilSignosVitales(dto);
		
		return new RespuestaGenerica(OK, msjOK, "exito", 1);
	}

}
