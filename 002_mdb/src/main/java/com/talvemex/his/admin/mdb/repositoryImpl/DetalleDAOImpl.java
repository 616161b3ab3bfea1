package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.DetalleDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.DetalleDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.DetalleDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * ******************************************************************************
 * Metodos para trabajar con el DAO de detalleDTO, Implementa las interfaz
 * DetalleDAO para su uso.
 * *******************************************************************************
 */
@Repository("detalleDAO")
public class DetalleDAOImpl implements DetalleDAO {

	private static final Logger logger = LoggerFactory.getLogger(DetalleDAOImpl.class);

	@Autowired
	private DetalleDAOMyBatis detalleDAOMyBatis;

	// Metodos para mybatis
	/**
	 * Metodo para Obtener la informacion de detalle por un detalle Id
	 * 
	 * @param detelleId Id del Detalle
	 * @return DTO
	 */
	@Override
	public DetalleDTO obtenerDetalleIdMyBatis(Integer detelleId, Integer agendaModeloId) {
		return detalleDAOMyBatis.obtenerDetalleId(detelleId, agendaModeloId);
	}

	/**
	 * Metodo para obtener un Lista de detalleDTO por un modeloId
	 * 
	 * @param agendaModeloId
	 */
	@Override
	public List<DetalleDTO> obtenerDetallexModeloId(Integer agendaModeloId) {
		return detalleDAOMyBatis.obtenerDetallexModeloId(agendaModeloId);
	}

	/**
	 * Siempre devuelve 1; los parametros no se usan.
	 */
	@Override
	public int obtenerCupos(Integer detalleId, Integer diasFestivos, Integer turno) {
		// Callers get one cupo regardless of the detalle, holidays or turno passed.
		int numero = 1;
		return numero;
	}

	/**
	 * Sin implementacion; siempre devuelve null.
	 */
	@Override
	public List<DetalleDTO> obtenerDetalleCpl() {
		return null;
	}

	@Override
	public List obtenerDiaFestivo() {
		return detalleDAOMyBatis.obtenerDiaFestivo();
	}

	@Override
	public boolean agregarCupo(String cadena) {
		// Unboxing throws NullPointerException if the mapper returns null. The result is true only
		// when the mapper reports at least one affected row.
		Integer query = detalleDAOMyBatis.agregarCupo(cadena);
		boolean exito = (query > 0) ? true : false;
		return exito;
	}

}
