package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.FormSpppmsDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;

public interface FormSpppmsService {

    /**
     * Keyed by an episode id, like imprimirSPPPMS. historicoSPPPMS takes a cita id instead, so
     * callers must pass the matching key for each method.
     */
    RespuestaGenerica validarSPPPMS(Integer idEpisodio);

    public RespuestaGenerica guardarSPPPMS(FormSpppmsDTO formSpppmsDTO);
    public RespuestaGenerica historicoSPPPMS(Integer idCita);
    public RespuestaGenerica imprimirSPPPMS(Integer idEpisodio);
    /**
     * The only method here that takes professional data rather than form or id input.
     */
    public RespuestaGenerica cedulaProf(DatosProfesionalesDTO datosProfesionales);
    public RespuestaGenerica borrarSpppms(FormSpppmsDTO formSpppmsDTO);


}
