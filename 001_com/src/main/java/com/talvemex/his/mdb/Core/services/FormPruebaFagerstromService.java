/*
 * Declares saving, validating, printing and deleting of a Fagerstrom test. Saving and deleting
 * take the form DTO. Validating and printing take only an episode id.
 */
package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.FormPruebaFagerstromDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface FormPruebaFagerstromService {


    public RespuestaGenerica guardarPrueba(FormPruebaFagerstromDTO formPruebaFagerstromDTO);
    public RespuestaGenerica validarPrueba(Integer idEpisodio);
    public RespuestaGenerica imprimirPrueba(Integer idEpisodio);
    public RespuestaGenerica borrarFagerstrom(FormPruebaFagerstromDTO formPruebaFagerstromDTO);
}
