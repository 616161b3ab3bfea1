/*
 * Fetches an event's data for the admission note by passing the event id directly to the MyBatis
 * mapper, which returns a list of maps.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.FormNotaIngresoHospitalizacionDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormNotaIngresoHospitalizacionDAOMyBatis;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository ("FormNotaIngresoHospitalizacionDAO")
public class FormNotaIngresoHospitalizacionDAOImpl implements FormNotaIngresoHospitalizacionDAO {
    
    @Autowired
    FormNotaIngresoHospitalizacionDAOMyBatis formNotaIngresoHospitalizacionDAOMyBatis;
    
    
    // No SQL is built here; the mapper method receives the id and owns the query.
    @Override
    public List<Map<String,Object>> obtenerEventoNE(int eventoId) {
        return formNotaIngresoHospitalizacionDAOMyBatis.obtenerEventoNE(eventoId);
    }
    
}
