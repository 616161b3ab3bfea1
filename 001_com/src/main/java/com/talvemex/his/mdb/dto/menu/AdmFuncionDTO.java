package com.talvemex.his.mdb.dto.menu;

/**
 * Taken and returned by the deprecated AdmMenuDAO.obtenFuncion; nothing reads or writes its members.
 */
public class AdmFuncionDTO {

}
