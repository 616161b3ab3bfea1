package com.talvemex.his.mdb.dao.adm;

/**
 *
 * DAO para obtenr las prestaciones posibles para un tipo de servicio y especialiadad. 
 *
 */

public interface PrestacionTipoServespDAO {

}
