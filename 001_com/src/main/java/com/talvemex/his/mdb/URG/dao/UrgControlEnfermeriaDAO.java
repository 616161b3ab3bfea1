/*
 * Declares nursing control queries. Four of them take a TurnoEventoDTO and return tomas, care
 * plans, confirmations or tomas by type id. Another returns a TurnoEventoDTO for an Integer event
 * id, so that result can feed the four queries. Two boolean checks take an int event id and a
 * start and end date for oxygen tomas.
 */
package com.talvemex.his.mdb.URG.dao;

import com.talvemex.his.mdb.HSP.dto.HspConfirmacionesDTO;
import com.talvemex.his.mdb.HSP.dto.HspPlanesCuidadoDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesDTO;
import com.talvemex.his.mdb.HSP.dto.TurnoEventoDTO;

import java.util.Date;
import java.util.List;

public interface UrgControlEnfermeriaDAO {
        public List<HspPrescripcionesDTO> obtenerListaTomas(TurnoEventoDTO turnoEvento);
        public List<HspPlanesCuidadoDTO> obtenPlanesCuidados(TurnoEventoDTO turnoEvento);
        public List<HspConfirmacionesDTO> obtenerConfirmaciones(TurnoEventoDTO turnoEvento);
        /**
         * Unlike the typed lists above, this returns a raw List, so callers must know its element
         * type.
         */
        public List obtenerTomasPorTipoId(TurnoEventoDTO turnoEvento);
        public TurnoEventoDTO getTurnoActivoById(Integer idEvento);
        public boolean existenTomasOxigenoRango(int eventoId, Date fechaInicio, Date fechaFin);
        /**
         * Takes the same event and date arguments as the previous check, plus an int toma id.
         */
        public boolean existenTomasOxigenoRangoTomaId(int eventoId, Date fechaInicio, Date fechaFin, int tomaId);
}
