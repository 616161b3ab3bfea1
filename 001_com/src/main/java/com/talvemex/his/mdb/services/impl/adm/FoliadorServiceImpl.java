package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.Core.dto.FoliadorDTO;
import com.talvemex.his.mdb.dao.FoliadorDAO;
import com.talvemex.his.mdb.dto.NomCatTipoFoliadorDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Folio sequences per hospital and foliador type (table foliador). A folio is the type's clave
 * followed by the next sequence, left-padded with zeros to the row's ceros digits; the row keeps
 * the last sequence given.
 */
@Service("foliadorService")
public class FoliadorServiceImpl implements FoliadorService {

	/** Digits of the sequence of a hospital's new foliadores. */
	private static final String CEROS = "6";

	@Autowired
	private FoliadorDAO foliadorDAO;

	/**
	 * Callers pass the foliador type first and the hospital second. Null when the hospital has no
	 * foliador of that type.
	 */
	@Override
	@Transactional
	public String obtenSecuencia(Integer tipoFolio, Integer hospitalId) {
		FoliadorDTO registro = foliadorDAO.obtenSecuencia(tipoFolio, hospitalId);
		if (registro == null) {
			return null;
		}
		int siguiente = Integer.parseInt(registro.getSecuencia()) + 1;
		String seq = String.format("%0" + registro.getCeros() + "d", siguiente);
		if (foliadorDAO.actualizacionFoliador(registro, seq) != 1) {
			return null;
		}
		return (registro.getClave() == null ? "" : registro.getClave()) + seq;
	}

	/**
	 * Creates one foliador of every type of nom_cat_tipo_foliador for a new hospital, each starting
	 * at sequence 0. Answers 1 when all were written, 0 otherwise.
	 */
	@Override
	@Transactional
	public Integer guardarFoliadores(Integer hospitalId) {
		List<NomCatTipoFoliadorDTO> tipos = foliadorDAO.obtenerListNomCatTipoFoliador();
		for (NomCatTipoFoliadorDTO tipo : tipos) {
			FoliadorDTO foliador = new FoliadorDTO();
			foliador.setTipoFoliadorId(tipo.getTipoFoliadorId());
			foliador.setSecuencia("0");
			foliador.setUsuarioRegistro("ADMIN");
			foliador.setHospitalId(hospitalId);
			foliador.setCeros(CEROS);
			foliador.setClave(tipo.getCve());
			if (foliadorDAO.guardarFoliador(foliador) != 1) {
				return 0;
			}
		}
		return 1;
	}
}
