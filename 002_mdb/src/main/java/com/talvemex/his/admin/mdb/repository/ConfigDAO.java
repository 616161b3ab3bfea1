/*
 * Saves a core configuration and reads it back by hospital id.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.dto.CoreConfigDTO;

public interface ConfigDAO {

    public abstract Integer guardarCoreConfig ( CoreConfigDTO vo );
    public abstract CoreConfigDTO obtenerConfiguracion (Integer hospital);



}
