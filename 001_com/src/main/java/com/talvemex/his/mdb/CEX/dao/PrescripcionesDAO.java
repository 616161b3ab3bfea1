/*
 * Declares the lookups and writes for prescriptions. The lookups cover dosing schedules and their
 * intakes, prescriptions by event, receta or prescription id, interruption reasons,
 * contraindications by active ingredient, professionals, prescription history and hospital data.
 * The writes save, update and delete receta and prescription rows. Most lookups take a DTO whose
 * fields act as the filter and return a list, while the writes return an int.
 */
package com.talvemex.his.mdb.CEX.dao;

import com.talvemex.his.mdb.CEX.dto.CexRecetaDTO;
import com.talvemex.his.mdb.CEX.dto.ContraindicacionesPacienteDTO;
import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.dto.CatMotInterrupcionPrescDTO;
import com.talvemex.his.mdb.dto.CexPrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;

public interface PrescripcionesDAO {
	List<CorePautaDTO> obtenerPautas(Integer tipo);
	int concluirPrescripcion();
	List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesEvento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);
	List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesRecetaId(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);
	List<CatMotInterrupcionPrescDTO> obtenerMotivosInterrupcion();
	List<ContraindicacionesPacienteDTO> contraindicacionByPrinActivo(ContraindicacionesPacienteDTO contraindicacionesPacienteDTO);
	List<ProfSaludNombreCompletoDTO> profesionalesPorHospital();
	List<CexPrescripcionesMedicamentoDTO> obtenerHistoricoPrescripciones(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);
	List<CorePautaTomaDTO> obtenerPautasTomaByPauta(CorePautaTomaDTO corePautaTomaDTO);
	/**
	 * The receta id is a primitive int, so callers cannot pass null here, unlike the Integer
	 * parameters of obtenerPautas, eliminarCexPrescripcionesMedicamento and obtenerHospitalId.
	 */
	List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesReceta(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO,int cexRecetaId);
	List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesRecetaAntibiotico(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);
	List<PrescripcionesMedicamentoDTO> obtenerPrescripcionesMed(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO,int cexPrescMedId);
	
	/**
	 * The result is a primitive int, so an implementation cannot express an absent receta as null.
	 */
	int obtenerCexRecetaEventoId(int eventoId);
	PacEventoDTO obtenerPacEvento(int eventoId);
	int guardarCexReceta(CexRecetaDTO cexRecetaDTO);
	int guardarCexPrescripcionesMedicamento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);
	
	/**
	 * One overload takes the whole DTO and the other only two int ids, so callers pick the form
	 * that matches the data they hold.
	 */
	int actualizarCexPrescripcionesMedicamento(PrescripcionesMedicamentoDTO prescripcionesMedicamentoDTO);
	int actualizarCexPrescripcionesMedicamento(int cexPrescMedId,int cexConsultaResumenId);
	int eliminarCexPrescripcionesMedicamento(Integer eventoId);
	HospitalDTO obtenerHospitalId(Integer hospitalId);
}
