package com.talvemex.his.mdb.dto;

/**
 * Returned by LoginDAO and LoginService; nothing reads or writes its members.
 */
public class UsuarioDTO {

}
