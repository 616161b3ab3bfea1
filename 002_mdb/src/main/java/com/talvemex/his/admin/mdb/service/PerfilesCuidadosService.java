/*
 * Declares care-profile operations that all take PerfilesCuidadosDTO. They cover saving profiles,
 * attaching care items to a profile, deleting detail rows, fetching profiles and their detail, and
 * renaming a profile.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface PerfilesCuidadosService {

	RespuestaGenerica guardarPerfilesCuidados(PerfilesCuidadosDTO perfilesCuidados);

	RespuestaGenerica guardarCuidadosPerfil(PerfilesCuidadosDTO perfilesCuidados);

	/**
	 * The parameter is named idPerfilCuidadosDet but is a full PerfilesCuidadosDTO.
	 */
	RespuestaGenerica eliminarCuidadosDetalle(PerfilesCuidadosDTO idPerfilCuidadosDet);

	RespuestaGenerica obtenerPerfiles(PerfilesCuidadosDTO perfilesCuidados);

	RespuestaGenerica obtenerPerfilesCuidadosDetalle(PerfilesCuidadosDTO perfilesCuidados);

	RespuestaGenerica editarNombrePerfil(PerfilesCuidadosDTO perfilesCuidados);

}
