/*
 * Spring repository for the administrative discharge of a hospital event that delegates each call
 * to an injected MyBatis mapper. Read and count methods pass the event or discharge id straight
 * through. Write methods build the SQL text, store it on the DTO they receive with setSql, and
 * then pass that same DTO to the matching mapper method. The #{...} placeholders name properties
 * of that DTO, and each call leaves the caller's DTO holding the last statement set on it. The two
 * cancellation methods catch failures and report them as 1 or 0, while the other methods let
 * mapper exceptions propagate.
 */
package com.talvemex.his.mdb.HSP.dao.impl;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.HSP.dao.HspAltaAdministrativaDAO;
import com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.HspIngresoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository("hspAltaAdministrativaDAO")
@Transactional
public class HspAltaAdministrativaDAOImpl implements HspAltaAdministrativaDAO {

	private static final Logger logger = LoggerFactory.getLogger(HspAltaAdministrativaDAOImpl.class);

	/**
	 * Only collaborator and only shared state; every method goes through this mapper.
	 */
	@Autowired
	HspAltaAdministrativaDAOMyBatis hspAltaAdministrativaDAOMyBatis;

	@Override
	public CoreReferenciasExternasDTO obtenerReferenciasExternasByEventoMyBatis(int eventoId) {
		return this.hspAltaAdministrativaDAOMyBatis.obtenerReferenciasExternasByEvento(eventoId);
	}

	@Override
	public HspAltaAdministrativaDTO obtenerAltaAdministrativa(Integer eventoId) {
		return this.hspAltaAdministrativaDAOMyBatis.obtenerAltaAdministrativa(eventoId);
	}

	@Override
	public HspAltaAdministrativaDTO obtenerIngreso(Integer eventoId) {

		return this.hspAltaAdministrativaDAOMyBatis.obtenerIngreso(eventoId);
	}

	@Override
	public HspAltaAdministrativaDTO obtenerTrasladoAmbulancia(Integer altaAdministrativaId) {

		return this.hspAltaAdministrativaDAOMyBatis.obtenerTrasladoAmbulancia(altaAdministrativaId);
	}

	@Override
	public int anularPrescripcionesAltaAdministrativa(HspAltaAdministrativaDTO dto) {
		// The date is cut to yyyy-MM-dd, so a registration at 15:40 cancels doses from 00:00 of
		// that day onward. A null getFechaRegistro() fails here, before the try block, so the
		// exception reaches the caller instead of returning 0.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		String fechaRegisro = sdf.format(dto.getFechaRegistro());

		// the user is bound as a parameter (#{usuarioRegistro}) instead of being concatenated
		String QRY_UPDATE_ANULACION_PRESCR = "  UPDATE hsp_prescripciones_tomas a  SET a.ESTATUS = 3, a.MOTIVO_ANULACION_ID = 5, a.USUARIO_ANULACION = #{usuarioRegistro}"
				+ ", a.FECHA_ANULACION = SYSDATE()  WHERE a.PRESCRIPCION_TOMA_ID IN (  SELECT * FROM (  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA   FROM core_prescripciones_medicamento PM     INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID   WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID = "
				+ dto.getEventoId()
				+ " AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND         HPT.FECHA >= '" + fechaRegisro
				+ "'  UNION  SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA   FROM core_prescripciones_cuidados CPC     INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID   WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID = "
				+ dto.getEventoId()
				+ " AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND         HPT.FECHA >= '" + fechaRegisro
				+ "'  UNION   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA   FROM core_prescripciones_sv CPSV     INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID   WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID = "
				+ dto.getEventoId()
				+ " AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND         HPT.FECHA >= '" + fechaRegisro
				+ "'  UNION   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA   FROM core_prescripciones_dietas CPD     INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID   WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID = "
				+ dto.getEventoId()
				+ " AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND         HPT.FECHA >= '" + fechaRegisro
				+ "'  UNION   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA   FROM core_prescripciones_oxigeno CPO     INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID   WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID = "
				+ dto.getEventoId()
				+ " AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND         HPT.FECHA >= '" + fechaRegisro
				+ "'  UNION   SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA   FROM core_prescripciones_soluciones CPS     INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID   WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID = "
				+ dto.getEventoId() + " AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND         HPT.FECHA >= '"
				+ fechaRegisro + "') b ) ";
		dto.setSql(QRY_UPDATE_ANULACION_PRESCR);
		try {
			this.hspAltaAdministrativaDAOMyBatis.anularPrescripcionesAltaAdministrativa(dto);
			// Returns 1 whenever the mapper call does not throw, even if no dose matched; 0 only
			// means an exception was logged.
			return 1;
		} catch (Exception e) {

			logger.error("Error anulando prescripciones del evento {}", dto.getEventoId(), e);
		}
		return 0;
	}

	@Override
	public BigInteger tomasPendientesPrescripciones(Integer eventoId) {
		return this.hspAltaAdministrativaDAOMyBatis.tomasPendientesPrescripciones(eventoId);
	}

	@Override
	public BigInteger peticionesClinicasInterconsultasPendientes(Integer eventoId) {
		return this.hspAltaAdministrativaDAOMyBatis.peticionesClinicasInterconsultasPendientes(eventoId);
	}

	@Override
	public BigInteger planesCuidadosPendientes(Integer eventoId) {
		return this.hspAltaAdministrativaDAOMyBatis.planesCuidadosPendientes(eventoId);
	}

	@Override
	public int anularPeticionesClinicas(HspAltaAdministrativaDTO dto) {
		// Petitions in states 1, 2 or 5 for the event move to state 4; rows already in other
		// states are left alone.
		String QUERY_UPDATE_PETICIONES = "UPDATE peticiones_clinicas a SET a.ESTATUS = 4, a.FECHA_MODIFICACION = SYSDATE(), a.USUARIO_MODIFICACION = #{usuarioRegistro}"
				+ " WHERE a.EVENTO_ID = " + dto.getEventoId()
				+ " AND a.ESTATUS IN (1,2,5) ";
		dto.setSql(QUERY_UPDATE_PETICIONES);
		try {
			this.hspAltaAdministrativaDAOMyBatis.anularPeticionesClinicas(dto);
			// As with the prescriptions, 1 means no exception and says nothing about how many rows
			// changed.
			return 1;
		} catch (Exception e) {
			logger.error("Error anulando peticiones clinicas del evento {}", dto.getEventoId(), e);
		}
		return 0;
	}

	@Override
	public List<CoreInterconsultaDTO> listaInterconsultas(HspAltaAdministrativaDTO dto) {
		// Only the event id of the DTO is used for the lookup.
		List<CoreInterconsultaDTO> lista = this.hspAltaAdministrativaDAOMyBatis
				.listaInterconsultas(dto.getEventoId());
		return lista;
	}

	@Override
	public Boolean tieneSeparacionCuentas(int eventoId) {
		// The mapper count is narrowed with intValue() before the comparison, and a null count
		// throws. For example, 3 charges give true and 0 gives false.
		BigInteger numCargos = BigInteger
				.valueOf(this.hspAltaAdministrativaDAOMyBatis.tieneSeparacionCuentas(eventoId)
						.intValue());

		return numCargos.compareTo(BigInteger.valueOf(0L)) > 0;
	}

	@Override
	public Boolean eventoBloqueado(int eventoId) {
		Integer bloqueoEvento = this.hspAltaAdministrativaDAOMyBatis.eventoBloqueado(eventoId);

		// Any non-null value marks the event as blocked, including 0; only a missing row gives
		// false.
		if (bloqueoEvento != null) {
			return true;
		}
		return false;
	}

	@Override
	public BigDecimal eventoPagado(int eventoId) {
		// Both amounts keep their fractional part before the subtraction. For example, a balance
		// of 150.75 and a conciliado of 100.20 give 50.55. A null from either mapper call throws.
		BigDecimal balance = this.hspAltaAdministrativaDAOMyBatis.eventoPagadoBalance(eventoId);

		BigDecimal conciliado = this.hspAltaAdministrativaDAOMyBatis.eventoPagadoConciliado(eventoId);

		// CEILING rounds toward positive infinity at two decimals, so a difference of 10.001
		// becomes 10.01 and 10.000 stays 10.00.
		return balance.subtract(conciliado).setScale(2, RoundingMode.CEILING);
	}

	@Override
	public Integer guardarAltaMedica(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		// Every column is bound from the DTO, including fecha_anulacion and usuario_anulacion,
		// which are read from fechaAnulacion and usuarioAnula.
		String QUERY_INSERT = " INSERT  INTO hsp_alta_administrativa ( evento_id, destino_egreso_hos_id, trans_entrada_salida_id, observaciones, fecha_registro, usuario_registro, fecha_alta_administrativa, estatus, fecha_anulacion, usuario_anulacion ) VALUES( #{eventoId}, #{destinoEgresoHosId}, #{transEntradaSalidaId}, #{observaciones}, #{fechaRegistro}, #{usuarioRegistro}, #{fechaAltaAdministrativa}, #{estatus}, #{fechaAnulacion}, #{usuarioAnula} ) ";
		hspAltaAdministrativaDTO.setSql(QUERY_INSERT);
		this.hspAltaAdministrativaDAOMyBatis.guardarAltaMedica(hspAltaAdministrativaDTO);
		// The id is read back from the same DTO after the insert, so it is non-null only if the
		// mapper call filled it in. Callers use it as the alta_administrativa_id for
		// guardarTranslados.
		Integer valorId = hspAltaAdministrativaDTO.getAltaAdministrativaId();
		return valorId;
	}

	@Override
	public Integer guardarTranslados(CoreTrasladosAmbulanciaAltaDTO coreTrasladosAmbulanciaAltaDTO) {
		String QUERY_INSERT_TRANSLADOS = " INSERT  INTO  core_traslados_ambulancia_alta ( alta_administrativa_id, observaciones, fecha_registro, usuario_registro, estatus )  VALUES( #{altaAdministrativaId}, #{observaciones}, #{fechaRegistro}, #{usuarioRegistro},#{estatus} ) ";
		coreTrasladosAmbulanciaAltaDTO.setSql(QUERY_INSERT_TRANSLADOS);
		// Returns the mapper's result directly; unlike guardarAltaMedica, it does not read a
		// generated id back from the DTO.
		return this.hspAltaAdministrativaDAOMyBatis.guardarTranslados(coreTrasladosAmbulanciaAltaDTO);
	}

	@Override
	public Integer actualizarHspIngreso(HspIngresoDTO hspIngresoDTO) {
		// All listed columns are overwritten from the DTO, matched on ingreso_id, so the caller
		// must supply the full current row. Any property left unset replaces the stored value.
		String QUERY_ACTUALIZAR_HSPINGRESO = "UPDATE   hsp_ingreso  SET   evento_id = #{eventoId},   pre_ingreso_prioridad_id = #{ingresoPrioridadId},   motivo_ingreso_id = #{motivoIngresoId},   tipo_ingreso_hosp_id = #{tipoIngresoHospId},   hsp_procedencia_id = #{hspProcedenciaId},   estatus_pre_ingreso_id = #{estatusIngresoId},   cie_10_id = #{cie10Id},   riesgo_caida = #{riesgoCaida},   riesgo_alergia = #{riesgoAlergia},   riesgo_infeccion = #{riesgoInfeccion},   observaciones = #{observaciones},   fecha_prevista = #{fechaPrevista},   fecha_registro = #{fechaRegistro},   usuario_registro = #{usuarioRegistro},   serv_especialidad_externo = #{servEspecialidadExterno},   personal_tratante_externo = #{personalTratanteExterno},   evento_cex_id = #{pacEventoCEXId},   personal_solicitante_id = #{personalSolicitanteId},   serv_esp_solicitante_id = #{servEspecialidadSolicitanteId},   personal_tratante_sugerido_id = #{personalTratanteSugeridoId},   serv_esp_tratante_sugerido_id = #{servEspecialidadTratanteSugeridoId}  WHERE   ingreso_id = #{ingresoId};";
		hspIngresoDTO.setSql(QUERY_ACTUALIZAR_HSPINGRESO);
		return this.hspAltaAdministrativaDAOMyBatis.actualizarHspIngreso(hspIngresoDTO);
	}

	@Override
	public Integer actualizarCama(AdmCamaDTO admCamaDTO) {
		// Rewrites the whole bed row by camaId; the DTO property status feeds the estatus column,
		// separate from estatusCamaId.
		String QUERY_ACTUALIZAR_ADM_CAMA = "UPDATE  adm_cama  SET  habitacion_id = #{habitacionId},  numero = #{numero},  descripcion = #{descripcion},  estatus = #{status},  fecha_registro = #{fechaRegistro},  usuario_registro = #{usuarioRegistro},  tipo_cama_id = #{tipoCamaId},  estatus_cama_id = #{estatusCamaId},  censable = #{censable},  edad_inicio = #{edadInicio},  edad_fin = #{edadFin},  sexo_camas_id = #{sexoCamasId},  motivo_bloqueo_id = #{motivoBloqueoCamaId},  centro_costo_id = #{centroCostoId}  WHERE  cama_id = #{camaId}";
		admCamaDTO.setSql(QUERY_ACTUALIZAR_ADM_CAMA);
		return this.hspAltaAdministrativaDAOMyBatis.actualizarCama(admCamaDTO);
	}

	@Override
	public Integer actualizarEvento(PacEventoDTO pacEventoDTO) {
		// Sets both the closing date and the bed location of the event in one statement.
		String QUERY_ACTUALIZAR_PAC_EVENTO = "UPDATE  pac_evento  SET  fecha_cierre = #{fechaCierre},  ubicacion_cama_id = #{camaId}  WHERE  evento_id = #{eventoId}";
		pacEventoDTO.setSql(QUERY_ACTUALIZAR_PAC_EVENTO);
		return this.hspAltaAdministrativaDAOMyBatis.actualizarEvento(pacEventoDTO);
	}

	@Override
	public Integer actualizarEpisodio(PacEpisodioDTO pacEpisodioDTO) {
		// Full-row update of the episode keyed by episodioId; every listed column is replaced from
		// the DTO.
		String QUERY_ACTUALIZAR_PAC_EPISODIO = " UPDATE  pac_episodio  SET  no_episodio = #{noEpisodio},  tipo_episodio_id = #{tipoEpisodioId},  fecha_apertura = #{fechaApertura},  fecha_cierre = #{fechaCierre},  diagnostico_evento_id = #{pacDiagnosticoEventoId},  hospital_id = #{hospitalId},  paciente_id = #{pacienteId},  fecha_registro = #{fechaRegistro},  usuario_registro = #{usuarioRegistro}  WHERE  episodio_id = #{episodioId}";
		pacEpisodioDTO.setSql(QUERY_ACTUALIZAR_PAC_EPISODIO);
		return this.hspAltaAdministrativaDAOMyBatis.actualizarEpisodio(pacEpisodioDTO);
	}

	@Override
	public Integer actualizarInterConsulta(CoreInterconsultaDTO interconsultaDTO) {
		// Touches only the cancellation fields and the petition status, so the other columns of
		// the interconsulta are left unchanged.
		String QUERY_ACTUALIZAR_INTERCONSULTA = "UPDATE    core_interconsulta   SET    fecha_anulacion = #{fechaAnulacion},    usuario_anulacion = #{usuarioAnulacion},    estatus_peticion_id = #{estatusPeticionId}   WHERE    interconsulta_id = #{interconsultaId};";
		interconsultaDTO.setSql(QUERY_ACTUALIZAR_INTERCONSULTA);
		return this.hspAltaAdministrativaDAOMyBatis.actualizarInterConsulta(interconsultaDTO);
	}

	@Override
	public Integer actualizarHspAltaAdministrativa(HspAltaAdministrativaDTO hspAltaAdministrativaDTO) {
		// Changes only the status and cancellation fields of an existing discharge; the event,
		// destination and observations stay as inserted.
		String QUERY_ACTUALIZAR = "UPDATE  hsp_alta_administrativa SET  estatus = #{estatus},  fecha_anulacion = #{fechaAnulacion},  usuario_anulacion = #{usuarioAnula} WHERE  alta_administrativa_id = #{altaAdministrativaId};";
		hspAltaAdministrativaDTO.setSql(QUERY_ACTUALIZAR);
		Integer valor = this.hspAltaAdministrativaDAOMyBatis.actualizarHspAltaAdministrativa(hspAltaAdministrativaDTO);
		return valor;
	}

	@Override
	public Integer actualizarEventoHspAltaAdministrativaAnular(PacEventoDTO pacEventoDTO) {
		// Unlike actualizarEvento, this leaves ubicacion_cama_id untouched and only rewrites
		// fecha_cierre.
		String QUERY_ACTUALIZAR_EVENTO = "UPDATE  pac_evento SET  fecha_cierre = #{fechaCierre} WHERE  evento_id = #{eventoId};";
		pacEventoDTO.setSql(QUERY_ACTUALIZAR_EVENTO);
		return this.hspAltaAdministrativaDAOMyBatis.actualizarEventoHspAltaAdministrativaAnular(pacEventoDTO);
	}

	@Override
	public Integer actualizarHspIngresoAnular(HspIngresoDTO hspIngresoDTO) {
		// Only the admission status changes; the remaining hsp_ingreso columns keep their values.
		String QUERY_ACTUALIZAR_INGRESO = "UPDATE  hsp_ingreso SET  estatus_pre_ingreso_id = #{estatusIngresoId} WHERE  ingreso_id = #{ingresoId}";
		hspIngresoDTO.setSql(QUERY_ACTUALIZAR_INGRESO);
		return this.hspAltaAdministrativaDAOMyBatis.actualizarHspIngresoAnular(hspIngresoDTO);
	}
}
