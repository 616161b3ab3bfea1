/*
 * Declares the refund and balance-transfer operations: listing episodes with a balance, showing an
 * episode's account, carrying out a refund or transfer, and listing past ones per patient id.
 */
package com.talvemex.his.mdb.FAC.services;

import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPagosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

public interface ReembolsoService {

    RespuestaGenerica listaEpisodiosSaldoFavor(FacEpisodiosDTO episodio);

    RespuestaGenerica datosCuentaEpisodio(FacEpisodiosDTO episodio);

    RespuestaGenerica realizarReembolso(FacPagosDTO fpdto);

    RespuestaGenerica realizarTranspaso(FacPagosDTO fpdto);

    RespuestaGenerica listarReembolso(int paciente);

    RespuestaGenerica listarTranspaso(int paciente);

}
