package com.talvemex.his.mdb.KIOSCO.dto;

/**
 * Request that asks whether a CURP is already registered (PacienteKDAO.validaExistenciaCurp).
 * Nothing in the code reads or writes a member of it.
 */
public class CurpRequest {

}
