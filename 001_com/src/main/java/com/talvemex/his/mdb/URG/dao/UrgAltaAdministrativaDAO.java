/*
 * Declares data operations for an administrative discharge. Two of them take the discharge DTO and
 * return an int, and a third lists its interconsultations. The rest check an episode or event by
 * int id, one of them returning a BigDecimal amount.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;

import java.math.BigDecimal;
import java.util.List;

public interface UrgAltaAdministrativaDAO {
  int anularPrescripcionesAltaAdministrativa(HspAltaAdministrativaDTO altaAdministrativa);

  int anularPeticionesClinicas(HspAltaAdministrativaDTO altaAdministrativa);

  List<CoreInterconsultaDTO> listaInterconsultas(HspAltaAdministrativaDTO altaAdministrativaDTO);

  public Boolean tieneSeparacionCuentas(int idEpisodio);

  /**
   * Returns a boxed Boolean, so an implementation may return null as well as true or false.
   */
  Boolean eventoBloqueado(int eventoId);

  BigDecimal eventoPagado(int eventoId);
}
