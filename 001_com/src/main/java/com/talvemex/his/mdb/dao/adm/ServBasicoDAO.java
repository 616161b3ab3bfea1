package com.talvemex.his.mdb.dao.adm;

/**
 * 
 *  Serv Basico DAO para catalogo de Tipo de servicio
 *
 */
public interface ServBasicoDAO {

}
