/*
 * Holds paquetes and prestaciones as two lists of the same PresupuestoContenidoDetalleDTO type.
 * PresupuestoConsultaDTO, by contrast, uses a different element type for each list. The getters
 * return the lists without copying.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.util.List;

public class PresupuestoContenidoDTO {

	private List<PresupuestoContenidoDetalleDTO> paquetes;
	private List<PresupuestoContenidoDetalleDTO> prestaciones;

	public List<PresupuestoContenidoDetalleDTO> getPaquetes() {
		return paquetes;
	}

	public void setPaquetes(List<PresupuestoContenidoDetalleDTO> paquetes) {
		this.paquetes = paquetes;
	}

	public List<PresupuestoContenidoDetalleDTO> getPrestaciones() {
		return prestaciones;
	}

	public void setPrestaciones(List<PresupuestoContenidoDetalleDTO> prestaciones) {
		this.prestaciones = prestaciones;
	}
}
