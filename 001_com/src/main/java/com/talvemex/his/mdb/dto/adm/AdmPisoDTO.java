/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.talvemex.his.mdb.dto.adm;

public class AdmPisoDTO {



}
