/*
 * Declares no operations, so implementing types take on no required methods.
 */
package com.talvemex.his.mdb.services;

public interface CorePrescripcionesMedicamentosService {
}
