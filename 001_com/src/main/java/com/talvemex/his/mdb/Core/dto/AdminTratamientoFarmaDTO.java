package com.talvemex.his.mdb.Core.dto;

import com.talvemex.his.mdb.ECE.dto.TratamientoFarmacologicoDTO;

/**
 * A pharmacological treatment row (admin_tratamiento_farmacologico) as the forms list it:
 * the columns of TratamientoFarmacologicoDTO plus the names the list query joins in.
 */
public class AdminTratamientoFarmaDTO extends TratamientoFarmacologicoDTO {

	private String nombrePrincipioActivo;
	private String viaAdministracionNombre;

	public String getNombrePrincipioActivo() {
		return nombrePrincipioActivo;
	}

	public void setNombrePrincipioActivo(String nombrePrincipioActivo) {
		this.nombrePrincipioActivo = nombrePrincipioActivo;
	}

	public String getViaAdministracionNombre() {
		return viaAdministracionNombre;
	}

	public void setViaAdministracionNombre(String viaAdministracionNombre) {
		this.viaAdministracionNombre = viaAdministracionNombre;
	}
}
