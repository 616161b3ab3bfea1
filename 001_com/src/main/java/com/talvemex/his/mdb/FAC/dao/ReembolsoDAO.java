/*
 * Declares reads for an episode: its charges come back as DTOs, while its payment and account data
 * come back as raw, untyped Maps.
 */
package com.talvemex.his.mdb.FAC.dao;

import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;

import java.util.List;
import java.util.Map;

public interface ReembolsoDAO {

    public List<FacDatosPrestacionesDTO> cargosEpisodio(FacEpisodiosDTO episodio);


    public Map datosAbonosEpisodio(int episodioId);


    public Map cuentaEpisodio(int episodioId);
}
