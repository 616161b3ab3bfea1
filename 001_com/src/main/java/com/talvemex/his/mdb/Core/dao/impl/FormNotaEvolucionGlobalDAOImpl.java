/*
 * Fetches the newest datos value stored in form_spppms for the DTO's event, building the SQL here
 * and passing it to a MyBatis mapper to run.
 */
package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.FormNotaEvolucionGlobalDAO;
import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionGlobalDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.FormNotaEvolucionGlobalDAOMybatis;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("formNotaEvolucionGlobalDAO")
public class FormNotaEvolucionGlobalDAOImpl implements FormNotaEvolucionGlobalDAO {

    @Autowired
    FormNotaEvolucionGlobalDAOMybatis FormNotaEvolucionGlobalDAO;


    @Override
    public FormNotaEvolucionGlobalDTO extraerDatos(FormNotaEvolucionGlobalDTO dto){
        // Sorting by ts_creacion descending with LIMIT 1 keeps only the latest row, so older saves
        // for the same event are never returned.
        String QRY = " SELECT " +
                " fs.datos as datos " +
                " FROM form_spppms fs " +
                " WHERE fs.EVENTO_ID = " + dto.getEventoId() +
                "  ORDER BY fs.ts_creacion DESC " +
                " LIMIT 1";
        return FormNotaEvolucionGlobalDAO.extraerDatos(QRY);
    }

}
