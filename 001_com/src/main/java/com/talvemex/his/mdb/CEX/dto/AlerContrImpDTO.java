package com.talvemex.his.mdb.CEX.dto;

import com.talvemex.his.mdb.Core.dto.AlertasMedicasDTO;

/**
 * An allergy, contraindication or impediment of a patient as the outpatient screens
 * exchange it: the same rows as AlertasMedicasDTO.
 */
public class AlerContrImpDTO extends AlertasMedicasDTO {
}
