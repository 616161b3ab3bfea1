/*
 * Declares a single int-returning cancellation of tomas for a medical discharge DTO.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.dto.HspAltaMedicaDTO;

public interface UrgAltaMedicaDAO {
  int anularTomas(HspAltaMedicaDTO altaMedica);
}
