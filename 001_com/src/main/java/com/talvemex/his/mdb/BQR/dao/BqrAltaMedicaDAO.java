/*
 * Declares two int-returning lookups, each taking an Integer idIngreso.
 */
package com.talvemex.his.mdb.BQR.dao;

public interface  BqrAltaMedicaDAO {
	public int obtenerNumeroProductos(Integer idIngreso);
	
	public int obtenerNumeroFichas(Integer idIngreso);
	
	
}
