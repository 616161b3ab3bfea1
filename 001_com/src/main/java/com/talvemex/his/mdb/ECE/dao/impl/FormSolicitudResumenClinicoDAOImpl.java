/*
 * Hands clinical summary request lookups to the MyBatis mapper: a table listing driven by the DTO,
 * one patient's requests by id, and notification keys by code and form id.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.FormSolicitudResumenClinicoDAO;
import com.talvemex.his.mdb.ECE.dto.FormSolicitudResumenClinicoDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormSolicitudResumenClinicoDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository ("solicitudResumenClinicoDAO")
public class FormSolicitudResumenClinicoDAOImpl implements FormSolicitudResumenClinicoDAO {

    @Autowired
    FormSolicitudResumenClinicoDAOMyBatis formSolicitudResumenClinicoDAOMyBatis;

    // Filtering comes from the DTO's fields, and the DTO is passed to the mapper as a whole.
    @Override
    public List<FormSolicitudResumenClinicoDTO> listarTabla (FormSolicitudResumenClinicoDTO dto, 
	    String pacienteId) {
	return formSolicitudResumenClinicoDAOMyBatis.listarTabla(dto);
    }

    @Override
    public List<FormSolicitudResumenClinicoDTO> listarSolicitudResumenClinico (
	    FormSolicitudResumenClinicoDTO dto) {
	// The DTO stores the patient id as a String, and it is parsed here. A null or non-numeric
	// value throws NumberFormatException before any query runs.
	List<FormSolicitudResumenClinicoDTO> lista = formSolicitudResumenClinicoDAOMyBatis.listarSolicitudResumenClinico(Integer.parseInt(dto.getPacienteId()));
		return lista;
    }
    
    // Looks up notification keys for a code and a form id and returns the mapper's result
    // unchanged.
    @Override
    public CoreNotificacionesDTO obtenerClavesNot(String cve, Integer formatoId){
    	return  formSolicitudResumenClinicoDAOMyBatis.obtenerClavesNot(cve, formatoId);
    }

}
