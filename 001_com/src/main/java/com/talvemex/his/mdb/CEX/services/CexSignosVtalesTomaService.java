/*
 * Declares thirteen operations over CexSignosVitalesTomaDTO, each returning a RespuestaGenerica.
 * Eleven take one DTO as their only argument, the save method takes a whole list, and one lookup
 * adds a list of integer ids.
 */
package com.talvemex.his.mdb.CEX.services;

import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.List;

public interface CexSignosVtalesTomaService {

    public RespuestaGenerica obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerSignosHospitalizacioneDADES(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerTomasEvento(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerSignosUrgencias(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    /**
     * The only method that takes a List of DTOs instead of a single DTO, so one call can carry
     * several records; nothing in the signature limits the list's size.
     */
    public RespuestaGenerica guardarCexSignoVitalToma(List<CexSignosVitalesTomaDTO> cexSignoVitalTomas);

    public RespuestaGenerica obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    /**
     * The only method with a second argument: the tipoSignoVitalId values are passed as a separate
     * List<Integer> beside the DTO, not inside it.
     */
    public RespuestaGenerica obtenerSignosVitalesUltimaTomaBySvId(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO,List<Integer> tipoSignoVitalId);

    public RespuestaGenerica obtenerSignosVitalesUltimaTomaBqr(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerSignosVitalesaByFecha(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerOtrosSignosVitales(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerOtrosSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);

    public RespuestaGenerica obtenerSignosVitalesBQR(CexSignosVitalesTomaDTO cexSignosVitalesTomaDTO);
}
