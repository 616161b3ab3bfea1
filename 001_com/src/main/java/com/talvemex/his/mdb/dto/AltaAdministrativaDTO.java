/*
 * Empty class with no fields or methods; carries no data.
 */
package com.talvemex.his.mdb.dto;

public class AltaAdministrativaDTO{
}
