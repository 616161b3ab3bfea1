/*
 * Declares a single contract: implementers expose an Integer identifier through getId().
 */
package com.talvemex.his.mdb.dto;

public  interface EntidadDTO {
    public Integer getId();
}
