package com.talvemex.his.mdb.KIOSCO.dto;

/**
 * Fingerprint lookup input of PacienteKDAO. Nothing in the code reads or writes a member of it.
 */
public class HuellaBase64DTO {

}
