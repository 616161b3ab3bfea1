package com.talvemex.his.mdb.dto;

/**
 * Passed to and returned by AccionesDAO; nothing reads or writes its members.
 */
public class AccionDTO {

}
