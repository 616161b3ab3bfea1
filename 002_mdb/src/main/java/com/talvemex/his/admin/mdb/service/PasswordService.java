/*
 * Declares a check of a user profile against password history and a method that records a password
 * in that history.
 */
package com.talvemex.his.admin.mdb.service;

import com.talvemex.his.mdb.dto.PasswordDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.UserProfileDTO;

public interface PasswordService {

	RespuestaGenerica validaHistoricoPassword(UserProfileDTO userProfile);

	RespuestaGenerica registraHistoricoPassword(PasswordDTO password);

}
