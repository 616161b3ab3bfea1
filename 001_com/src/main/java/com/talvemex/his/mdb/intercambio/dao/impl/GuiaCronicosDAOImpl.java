/*
 * Spring repository bean guiaCronicosDAO implementing GuiaCronicosDAO; its mapper-backed methods
 * pass the patient id unchanged to the same-named method of the injected GuiaCronicosMybatis and
 * return that result as is. No caching, conversion or error handling is added, so any exception
 * from the mapper reaches the caller directly.
 */
package com.talvemex.his.mdb.intercambio.dao.impl;

import com.talvemex.his.mdb.dao.mybatis.intercambio.GuiaCronicosMybatis;
import com.talvemex.his.mdb.intercambio.dao.GuiaCronicosDAO;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("guiaCronicosDAO")
public class GuiaCronicosDAOImpl implements GuiaCronicosDAO {
	
	/**
	 * Injected by type; despite sharing the bean's name guiaCronicosDAO, this field holds the
	 * mapper, so calls on it run mapper statements and never loop back into this class.
	 */
	@Autowired
	GuiaCronicosMybatis guiaCronicosDAO;

	@Override
	public Map obtenerAntecedentesPersonalesPatologicos(int pacienteId) {
		return null;
	}

	@Override
	public Map obtenerDireccionPacienteOtra(Integer pacienteId) {
		return guiaCronicosDAO.obtenerDireccionPacienteOtra(pacienteId);
	}

	@Override
	public Integer obtenerIdFormato(int pacienteId) {
		return null;
	}

	@Override
	public Integer obtenerIdFormatoDiagnosticoConfirmado(int pacienteId) {
		return null;
	}

	/**
	 * obtenerDireccionPaciente and obtenerDireccionPacienteOtra call two separate mapper methods,
	 * so changing one query leaves the other untouched.
	 */
	@Override
	public Map obtenerDireccionPaciente(Integer pacienteId) {
		return guiaCronicosDAO.obtenerDireccionPaciente(pacienteId);
	}

	@Override
	public Integer obtenerIdFormatoDiabetes(Integer pacienteId) {
		return guiaCronicosDAO.obtenerIdFormatoDiabetes(pacienteId);
	}

	@Override
	public Integer obtenerIdFormatoDislipidemias(Integer pacienteId) {
		return guiaCronicosDAO.obtenerIdFormatoDislipidemias(pacienteId);
	}

	@Override
	public Integer obtenerIdFormatoObesidad(Integer pacienteId) {
		return guiaCronicosDAO.obtenerIdFormatoObesidad(pacienteId);
	}

	@Override
	public Integer obtenerFormatoHTA(Integer pacienteId) {
		return guiaCronicosDAO.obtenerFormatoHTA(pacienteId);
	}

	@Override
	public String obtenerCelularPaciente(Integer pacienteId) {
		return guiaCronicosDAO.obtenerCelularPaciente(pacienteId);
	}

	/**
	 * The list the mapper returns is handed back without copying.
	 */
	@Override
	public List<Map> obtenerAntecedentesFamiliares(int pacienteId) {
		return guiaCronicosDAO.obtenerAntecedentesFamiliares(pacienteId);
	}

	@Override
	public List<Map> obtenerDatosPacDiagnostico(int pacienteId) {
		return guiaCronicosDAO.obtenerDatosPacDiagnostico(pacienteId);
	}

	@Override
	public Map obtenerVisitaDomiciliaria(int pacienteId) {
		return null;
	}

	@Override
	public Map obtenerVisitaDomiciliada(Integer pacienteId) {
		return guiaCronicosDAO.obtenerVisitaDomiciliada(pacienteId);
	}

}
