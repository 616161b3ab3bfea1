package com.talvemex.his.mdb.dto;

/**
 * Row type of PermisosDAOMyBatis.obtenPerfiles; nothing reads or writes its members.
 */
public class PerfilDTO {

}
