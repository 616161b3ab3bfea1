package com.talvemex.his.mdb.KIOSCO.dto;

/**
 * A patient address row of PacienteKDAO.consultaDomiciliosPaciente, whose query text is built
 * by the DAO. Nothing in the code reads or writes a member of it.
 */
public class DomicilioDTO {

}
