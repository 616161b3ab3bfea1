/*
 * Fetches the datos column of the newest form_nota_evolucion_hospitalizacion row for a patient
 * whose us_eliminacion is null. It then parses that JSON text with Jackson into a map of field
 * names to values.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.talvemex.his.mdb.ECE.dao.NotaInterconsultaDAO;
import com.talvemex.his.mdb.dao.mybatis.NotaInterconsultaDAOMyBatis;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("NotaInterconsultaDAO")
public class NotaInterconsultaDAOImpl implements NotaInterconsultaDAO {

	@Autowired
    NotaInterconsultaDAOMyBatis notaInterconsultaDAOMyBatis;

    @Override
    public Map obtenerDatosNotaEvolucionHospitalizacion(Integer pacienteId){
        // pacienteId is placed directly into the text. A null Integer produces 'paciente_id =
        // null', which matches no row, so the method returns an empty map.
        String qry = "SELECT " +
                " fneh.datos as datos " +
                " from form_nota_evolucion_hospitalizacion fneh " +
                " where fneh.paciente_id = "+pacienteId+
                " and fneh.us_eliminacion is null " +
                " order by fneh.ts_creacion  desc limit 1";

        List<Map> lista = notaInterconsultaDAOMyBatis.obtenerDatosNotaEvolucionHospitalizacion(qry);
        // limit 1 leaves at most one row, which size()-1 picks. No row returns an empty map,
        // and a null datos column throws NullPointerException.
        if (lista.isEmpty()) {
            return new HashMap<String, Object>();
        }
        String datos = lista.get(lista.size()-1).get("datos").toString();

        Map<String, Object> datosHCH = new HashMap<>();
		// A fresh ObjectMapper parses datos. If parsing throws IOException, the message is read
		// and discarded, and the empty map created above is returned instead of a parsed one.
		ObjectMapper mapper = new ObjectMapper();
		try {
			datosHCH = mapper.readValue(datos, new TypeReference<HashMap<String,Object>>(){});
		} catch (IOException e) {
			e.getMessage();
		}
        return datosHCH;
    }
}
