/*
 * Declares read operations for vital-sign records, split by care setting, latest reading, and
 * parameterized or default sets. Each read takes a CexSignosVitalesTomaDTO as the filter and
 * returns a list of the same type. Saving uses a different type, CexSvTomaDTO, and returns an int.
 */
package com.talvemex.his.admin.mdb.repository;

import com.talvemex.his.mdb.BQR.dto.CexSvTomaDTO;
import com.talvemex.his.mdb.CEX.dto.CexSignosVitalesTomaDTO;

import java.util.List;

public interface CexSignosVitalesTomaDAO {


    public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesDTO(CexSignosVitalesTomaDTO vo );
    public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacion(CexSignosVitalesTomaDTO vo );

    public List<CexSignosVitalesTomaDTO> obtenerSignosHospitalizacioneDADES(CexSignosVitalesTomaDTO vo );
    public List<CexSignosVitalesTomaDTO> obtenerSignosUrgencias(CexSignosVitalesTomaDTO vo );
    public List<CexSignosVitalesTomaDTO> obtenerSignosBQR(CexSignosVitalesTomaDTO vo );
    public List<CexSignosVitalesTomaDTO> obtenerOtrosSignosVitales( CexSignosVitalesTomaDTO vo );
    /**
     * Last-reading lookups come in a general variant and a BQR variant, and both take the same
     * filter type.
     */
    public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaToma(CexSignosVitalesTomaDTO vo );
    public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesUltimaTomaBQR(CexSignosVitalesTomaDTO vo);
    public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaParametrizados(CexSignosVitalesTomaDTO vo );
    public List<CexSignosVitalesTomaDTO> obtenerSignosVitalesaDefault(CexSignosVitalesTomaDTO vo );
    public abstract int guardarCexSignoVitalToma ( CexSvTomaDTO vo );
}
