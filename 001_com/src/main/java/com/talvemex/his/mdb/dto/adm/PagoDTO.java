/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.talvemex.his.mdb.dto.adm;

public class PagoDTO {
}
