/*
 * Declares one lookup returning an untyped Map for an Integer event id.
 */
package com.talvemex.his.mdb.ECE.dao;

import java.util.Map;

public interface NotaInterconsultaDAO {
   
    
         public Map obtenerDatosNotaEvolucionHospitalizacion (Integer eventoId );    
}
