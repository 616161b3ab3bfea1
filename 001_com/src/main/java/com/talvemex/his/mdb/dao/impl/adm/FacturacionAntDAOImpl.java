/*
 * Implements FacturacionAntDAO with one method that returns null for any patient. It carries no
 * Spring stereotype annotation.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.FacturacionAntDAO;
import com.talvemex.his.mdb.dto.adm.DatosFacturacionDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;

import java.util.List;

public class FacturacionAntDAOImpl implements FacturacionAntDAO {

	@Override
	public List<DatosFacturacionDTO> listaDatosFacturacion(PacienteDTO dto) {
		List<DatosFacturacionDTO> lista = null;
		return lista;
	}

}
