/*
 * Declares a MyBatis mapper over the prescription tables of six kinds (medication, diet, sv,
 * oxygen, solution and care), the pauta schedule tables, the hospital and emergency toma tables,
 * prescription receipts and staff records. The list methods and the anular methods run SQL text
 * that the caller builds; every other statement binds DTO properties with #{...}. Fetches rebuild
 * linked objects through nested selects. An evento id column becomes a PacEventoDTO, and a receipt
 * chains cedula, datos and personal lookups. Write statements return affected row counts. Inserts
 * instead place the generated key into the passed DTO, so callers read the new id from the DTO
 * after the call.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.CorePrescripcionesCuidadosDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesDietasDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesOxigenoDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesRecetasDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesSolucionesDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesSvDTO;
import com.talvemex.his.mdb.Core.dto.HoraTomaDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.RecetaPrescripcionDTO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesTomasDTO;
import com.talvemex.his.mdb.URG.dto.UrgPrescripcionesTomasDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalCedulaDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDatosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CorePrescripcionesDAOMyBatis {

	/**
	 * ${query} puts the whole string into the statement as raw SQL text, not as a bound parameter,
	 * so the caller supplies the complete SELECT. Its column aliases must match
	 * HspPrescipcionesDTO property names for auto-mapping to fill them. No matching rows gives an
	 * empty list.
	 */
	@Select("${query}")
	List<HspPrescipcionesDTO> listarPrescripcionesMedicamentos(String query);

	/**
	 * Same raw-SQL pattern as listarPrescripcionesMedicamentos. The caller's text alone decides
	 * which table is read; the method name only picks the mapped statement id.
	 */
	@Select("${query}")
	List<HspPrescipcionesDTO> listarPrescripcionesDietas(String query);

	/**
	 * Same raw-SQL pattern; the rows are mapped into HspPrescipcionesDTO by alias name, exactly as
	 * for the other listing methods.
	 */
	@Select("${query}")
	List<HspPrescipcionesDTO> listarPrescripcionesSv(String query);

	/**
	 * Same raw-SQL pattern as the other listing methods; nothing here restricts the query to the
	 * oxygen table.
	 */
	@Select("${query}")
	List<HspPrescipcionesDTO> listarPrescripcionesOxigeno(String query);

	/**
	 * Same raw-SQL pattern; the returned list is empty, not null, when the query matches nothing.
	 */
	@Select("${query}")
	List<HspPrescipcionesDTO> listarPrescripcionesSoluciones(String query);

	/**
	 * Same raw-SQL pattern as the other five listing methods, mapped into the shared
	 * HspPrescipcionesDTO.
	 */
	@Select("${query}")
	List<HspPrescipcionesDTO> listarPrescripcionesCuidados(String query);

	/**
	 * Changes only the state column. The DTO supplies estatusId and id by property name. The
	 * return value is the number of rows changed, so 0 means no medication prescription had that
	 * id.
	 */
	@Update(" UPDATE  core_prescripciones_medicamento "
			+ " SET  estado_prescripcion_id = #{estatusId} "
			+ " WHERE prescripcion_medicamento_id = #{id} ")
	Integer actualizarEstatusCorePrescripcionesMedicamento(HspPrescipcionesDTO prescripcion);

	/**
	 * State-only update for diets, keyed by prescripcion_dieta_id; it takes the same estatusId/id
	 * pair from HspPrescipcionesDTO as the medication variant.
	 */
	@Update(" UPDATE  core_prescripciones_dietas "
			+ " SET  estado_prescripcion_id = #{estatusId} "
			+ " WHERE prescripcion_dieta_id = #{id} ")
	Integer actualizarEstatusCorePrescripcionesDietas(HspPrescipcionesDTO prescripcion);

	/**
	 * State-only update for sv prescriptions, keyed by prescripcion_sv_id; it returns 0 when the
	 * id does not exist.
	 */
	@Update(" UPDATE  core_prescripciones_sv "
			+ " SET  estado_prescripcion_id = #{estatusId} "
			+ " WHERE prescripcion_sv_id = #{id} ")
	Integer actualizarEstatusCorePrescripcionesSv(HspPrescipcionesDTO prescripcion);

	 /**
	  * State-only update for oxygen prescriptions, keyed by prescripcion_oxigeno_id, with the same
	  * DTO properties as the other status updates.
	  */
	 @Update(" UPDATE  core_prescripciones_oxigeno "
				+ " SET  estado_prescripcion_id = #{estatusId} "
				+ " WHERE  prescripcion_oxigeno_id = #{id}")
	 Integer actualizarEstatusCorePrescripcionesOxigeno(HspPrescipcionesDTO prescripcion);

	 /**
	  * State-only update for solutions, keyed by prescripcion_solucion_id; it leaves the
	  * interruption columns untouched.
	  */
	 @Update(" UPDATE  core_prescripciones_soluciones "
		+ " SET  estado_prescripcion_id = #{estatusId} "
		+ " WHERE  prescripcion_solucion_id = #{id}")
	Integer actualizarEstatusCorePrescripcionesSoluciones(HspPrescipcionesDTO prescripcion);

	/**
	 * State-only update for care prescriptions, keyed by prescripcion_cuidados_id; it returns the
	 * affected row count.
	 */
	@Update(" UPDATE  core_prescripciones_cuidados "
			+ " SET  estado_prescripcion_id = #{estatusId} "
			+ " WHERE  prescripcion_cuidados_id = #{id}")
	Integer actualizarEstatusCorePrescripcionesCuidados(HspPrescipcionesDTO prescripcion);

	/**
	 * Returns active products (ESTATUS = 1) of the fixed prestación class 44 for one hospital. The
	 * hospital join only restricts by hospital id, and the class join requires a matching catalog
	 * row. A null hospitalId matches nothing, because = NULL is never true in SQL.
	 */
	@Select(" select  "
			+ " admProductoPrestacion.PRODUCTO_PRESTACION_ID as prductoPrestacionId, "
			+ " admProductoPrestacion.NOMBRE as nombre "
			+ " from adm_producto_prestacion admProductoPrestacion "
			+ " inner join adm_hospital admHospital on admProductoPrestacion.HOSPITAL_ID=admHospital.HOSPITAL_ID "
			+ " inner join nom_cat_clase_prestacion nomCatClasePrestacion on admProductoPrestacion.CLASE_PRESTACION_ID=nomCatClasePrestacion.CLASE_PRESTACION_ID "
			+ " where nomCatClasePrestacion.CLASE_PRESTACION_ID = 44 "
			+ " and admHospital.HOSPITAL_ID = #{hospitalId} "
			+ " and admProductoPrestacion.ESTATUS = 1 ")
	List<NomProductoPrestacionDTO> listarDietas(Integer hospitalId);

	/**
	 * Single-row lookup by primary key. It returns null when no pauta matches, and MyBatis throws
	 * if the query returns more than one row.
	 */
	@Select("SELECT "
			+ " pauta_id as pautaId, "
			+ " cve, "
			+ " descripcion, "
			+ " tipo_pauta_id as tipoPautaId, "
			+ " cada_horas as cadaHoras, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " hospital_id as hospitalId "
			+ "FROM core_pauta "
			+ "WHERE pauta_id = #{pautaId} ")
	CorePautaDTO obtenerCorePauta(Integer pautaId);

	@Insert(" INSERT INTO hsp_prescripciones_tomas "
			+ " (tipo_prescripcion_id, prescripcion_id, estatus, cantidad, fecha, motivo_anulacion_id, fecha_anulacion, usuario_anulacion, "
			+ "  usuario_registro, fecha_registro, fecha_confirmacion, usuario_confirmacion, sv_toma_id, fecha_fin, motivoAtraso) "
			+ " VALUES(#{tipoPrescripcionId}, #{prescripcionId}, #{estatus}, #{cantidad}, #{fecha}, #{motivoAnulacionId}, #{fechaAnulacion}, #{usuarioAnulacion}, "
			+ "  #{usuarioRegistro}, #{fechaRegistro}, #{fechaConfirmacion}, #{usuarioConfirmacion}, #{svTomaId}, #{fechaFin}, #{motivoAtraso} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "prescripcionTomaId", before = false, resultType = int.class)
	Integer guardarHspPrescripcionesTomas(HspPrescripcionesTomasDTO toma);

	

	/**
	 * Emergency counterpart of guardarHspPrescripcionesTomas. It writes the same columns except
	 * motivoAtraso, which this insert does not write. The generated id lands in
	 * toma.prescripcionTomaId in the same way.
	 */
	@Insert(" INSERT INTO urg_prescripciones_tomas "
			+ " (tipo_prescripcion_id, prescripcion_id, estatus, cantidad, fecha, motivo_anulacion_id, fecha_anulacion, usuario_anulacion, "
			+ "  usuario_registro, fecha_registro, fecha_confirmacion, usuario_confirmacion, sv_toma_id, fecha_fin) "
			+ " VALUES(#{tipoPrescripcionId}, #{prescripcionId}, #{estatus}, #{cantidad}, #{fecha}, #{motivoAnulacionId}, #{fechaAnulacion}, #{usuarioAnulacion}, "
			+ "  #{usuarioRegistro}, #{fechaRegistro}, #{fechaConfirmacion}, #{usuarioConfirmacion}, #{svTomaId}, #{fechaFin} ) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "prescripcionTomaId", before = false, resultType = int.class)
	Integer guardarUrgPrescripcionesTomas(UrgPrescripcionesTomasDTO toma);

	/**
	 * Filters on pauta_dias_id, the row's own id column, rather than on pauta_id, yet it returns a
	 * list. The weekday columns map to properties of the same name.
	 */
	@Select(" SELECT "
			+ " pauta_dias_id as pautaDiasId, "
			+ " pauta_id as pautaId, "
			+ " lunes, "
			+ " martes, "
			+ " miercoles, "
			+ " jueves, "
			+ " viernes, "
			+ " sabado, "
			+ " domingo, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro "
			+ " FROM core_pauta_dias WHERE pauta_dias_id = #{id} ")
	List<CorePautaDiasDTO> obtenerCorePautaDias(Integer id);

	/**
	 * Filters on pauta_toma_id, not on pauta_id, and returns a list.
	 * listarPrescripcionesRecetaHoras is the query that collects all tomas of one pauta.
	 */
	@Select(" SELECT "
			+ " pauta_toma_id as pautaTomaId, "
			+ " numero_toma as numeroToma, "
			+ " hora_toma as horaToma, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistrro, "
			+ " pauta_id as pautaId "
			+ " FROM core_pauta_toma WHERE pauta_toma_id = #{id} ")
	List<CorePautaTomaDTO> obtenerCorePautaToma(Integer id);

	@Select(" SELECT "
			+ " prescripcion_medicamento_id as prescripcionMedicamentoId, "
			+ " medicamentos_materiales_id as medicamentoMaterialesId, "
			+ " controlado, "
			+ " indicaciones, "
			+ " diluyente_id as diluyenteId, "
			+ " via_administracion_id as viaAdministracionId, "
			+ " cantidad, "
			+ " pauta_id as pautaId, "
			+ " dias, "
			+ " pauta_manual as pautaManual, "
			+ " hora_pauta_manual as horaPautaManual, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " total_medicamento as totalMedicamento, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " estado_prescripcion_id as estadoPrescripcionId, "
			+ " motivo_interrupcion_presc_id as motivoInterrupcionPrescId, "
			+ " fecha_interrupcion as fechaInterrupcion, "
			+ " usuario_interrupcion as usuarioInterrupcion, "
			+ " tipo_provision_id as tipoProvisionId, "
			+ " evento_id as pacEventoDTO, "
			+ " receta_id as recetaId "
			+ " FROM core_prescripciones_medicamento WHERE prescripcion_medicamento_id = #{prescripcionId} ")
	@Results(value = {
			@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis.obtenerPacEvento"))
	})
	CorePrescripcionesMedicamentosDTO obtenerCorePrescripcionesMedicamento(Integer prescripcionId);

	/**
	 * Records an interruption by writing the new state, motive, date and user in one statement,
	 * keyed by prescripcionMedicamentoId. In this table the motive column is
	 * motivo_interrupcion_presc_id, hence the Presc property name. Null DTO fields are written as
	 * NULL.
	 */
	@Update(" UPDATE  core_prescripciones_medicamento "
			+ " SET  estado_prescripcion_id = #{estadoPrescripcionId}, "
			+ " motivo_interrupcion_presc_id = #{motivoInterrupcionPrescId}, "
			+ " fecha_interrupcion = #{fechaInterrupcion}, "
			+ " usuario_interrupcion = #{usuarioInterrupcion} "
			+ "WHERE prescripcion_medicamento_id = #{prescripcionMedicamentoId} ")
	Integer actualizarCorePrescripcionesMedicamento(CorePrescripcionesMedicamentosDTO prescripcion);

	/**
	 * Runs a caller-built statement for the hospital tomas. MyBatis substitutes the text unchanged
	 * and returns the affected row count.
	 */
	@Update("${query}")
	Integer anularTomasHSP(String query);

	/**
	 * Emergency counterpart of anularTomasHSP. It executes the given text as-is and returns the
	 * affected row count.
	 */
	@Update("${query}")
	Integer anularTomasURG(String query);

	/**
	 * Uses the same nested-event pattern as obtenerCorePrescripcionesMedicamento. Here the motive
	 * column is motivo_interrupcion_id, and sal needs no alias because the column and property
	 * names already match.
	 */
	@Select(" SELECT "
			+ " prescripcion_dieta_id as prescripcionDietaId, "
			+ " evento_id as pacEventoDTO, "
			+ " dieta_id as dietaId, "
			+ " sal, "
			+ " indicaciones, "
			+ " pauta_id as pautaId, "
			+ " dias, "
			+ " pauta_manual as pautaManual, "
			+ " hora_pauta_manual as horaPautaManual, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " estado_prescripcion_id as estadoPrescripcionId, "
			+ " motivo_interrupcion_id as motivoInterrupcionId, "
			+ " fecha_interrupcion as fechaInterrupcion, "
			+ " usuario_interrupcion as usuarioInterrupcion, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_registro as fechaRegistro "
			+ " FROM core_prescripciones_dietas WHERE prescripcion_dieta_id = #{id} ")
	@Results(value = {
			@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis.obtenerPacEvento"))
	})
	CorePrescripcionesDietasDTO obtenerCorePrescripcionesDietas(Integer id);

	/**
	 * Interruption update for diets, keyed by prescripcionDietaId. The motive is bound as
	 * motivoInterrupcionId, unlike the medication table's Presc variant.
	 */
	@Update(" UPDATE  core_prescripciones_dietas "
			+ " SET  estado_prescripcion_id = #{estadoPrescripcionId}, "
			+ " motivo_interrupcion_id = #{motivoInterrupcionId}, "
			+ " fecha_interrupcion = #{fechaInterrupcion}, "
			+ " usuario_interrupcion = #{usuarioInterrupcion} "
			+ " WHERE prescripcion_dieta_id = #{prescripcionDietaId} ")
	Integer actualizarCorePrescripcionesDietas(CorePrescripcionesDietasDTO prescripcion);

	/**
	 * Loads one sv prescription, with evento_id resolved into pacEventoDTO through
	 * obtenerPacEvento. It returns null when the id is absent.
	 */
	@Select(" SELECT "
			+ " prescripcion_sv_id as prescripcionSvId, "
			+ " sv_id as svId, "
			+ " evento_id as pacEventoDTO, "
			+ " indicaciones, "
			+ " pauta_id as pautaId, "
			+ " dias, "
			+ " pauta_manual as pautaManual, "
			+ " hora_pauta_manual as horaPautaManual, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " estado_prescripcion_id as estadoPrescripcionId, "
			+ " motivo_interrupcion_id as motivoInterrupcionId, "
			+ " fecha_interrupcion as fechaInterrupcion, "
			+ " usuario_interrupcion as usuarioInterrupcion, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_registro as fechaRegistro "
			+ " FROM core_prescripciones_sv WHERE prescripcion_sv_id = #{id} ")
	@Results(value = {
			@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis.obtenerPacEvento"))
	})
	CorePrescripcionesSvDTO obtenerCorePrescripcionesSv(Integer id);

	/**
	 * Interruption update for sv prescriptions, keyed by prescripcionSvId. It returns 0 when no
	 * row has that id.
	 */
	@Update(" UPDATE  core_prescripciones_sv "
			+ " SET  estado_prescripcion_id = #{estadoPrescripcionId}, "
			+ " motivo_interrupcion_id = #{motivoInterrupcionId}, "
			+ " fecha_interrupcion = #{fechaInterrupcion}, "
			+ " usuario_interrupcion = #{usuarioInterrupcion} "
			+ " WHERE prescripcion_sv_id = #{prescripcionSvId} ")
	Integer actualizarCorePrescripcionesSv(CorePrescripcionesSvDTO prescripcion);

	/**
	 * Oxygen rows carry no pauta_id. Their timing comes from dias, pauta_manual, hora_pauta_manual
	 * and minutos_duracion_toma, together with a linked medication and its own quantity and
	 * indications. The event is resolved through the same nested select.
	 */
	@Select(" SELECT "
			+ " prescripcion_oxigeno_id AS prescripcionOxigenoId, "
			+ " evento_id AS pacEventoDTO, "
			+ " medicamento_id AS medicamentoId, "
			+ " porcentaje, "
			+ " cantidad, "
			+ " cantidad_medicamento AS cantidadMedicamento, "
			+ " indicaciones, "
			+ " indicaciones_medicamento AS indicacionesMedicamento, "
			+ " dias, "
			+ " pauta_manual AS pautaManual, "
			+ " hora_pauta_manual AS horaPautaManual, "
			+ " fecha_inicio AS fechaInicio, "
			+ " fecha_fin AS fechaFin, "
			+ " total_medicamento AS totalMedicamento, "
			+ " estado_prescripcion_id AS estadoPrescripcionId, "
			+ " motivo_interrupcion_id AS motivoInterrupcionId, "
			+ " fecha_interrupcion AS fechaInterrupcion, "
			+ " usuario_interrupcion AS usuarioInterrupcion, "
			+ " usuario_registro AS usuarioRegistro, "
			+ " fecha_registro AS fechaRegistro, "
			+ " minutos_duracion_toma AS minutosDuracionToma, "
			+ " oxigeno_id AS oxigenoId "
			+ "  FROM core_prescripciones_oxigeno WHERE prescripcion_oxigeno_id = #{id} ")
	@Results(value = {
			@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis.obtenerPacEvento"))
	})
	CorePrescripcionesOxigenoDTO obtenerCorePrescripcionesOxigeno(Integer id);

	/**
	 * Interruption update for oxygen, keyed by prescripcionOxigenoId. It writes the same four
	 * columns as the other kinds.
	 */
	@Update(" UPDATE  core_prescripciones_oxigeno "
			+ " SET  estado_prescripcion_id = #{estadoPrescripcionId}, "
			+ " motivo_interrupcion_id = #{motivoInterrupcionId}, "
			+ " fecha_interrupcion = #{fechaInterrupcion}, "
			+ " usuario_interrupcion = #{usuarioInterrupcion} "
			+ " WHERE prescripcion_oxigeno_id = #{prescripcionOxigenoId} ")
	Integer actualizarCorePrescripcionesOxigeno(CorePrescripcionesOxigenoDTO prescripcion);

	/**
	 * Several aliases here start with a capital letter (SolucionId, MedicamentoId, PautaId,
	 * EstadoPrescripcionId, MotivoInterrupcionId). The update below binds the same spellings. The
	 * row holds two administration routes, one for the solution and one for its medication
	 * (viaAdministracionIdMed).
	 */
	@Select(" SELECT "
			+ " prescripcion_solucion_id as prescripcionSolucionId, "
			+ " solucion_id as SolucionId, "
			+ " medicamento_id as MedicamentoId, "
			+ " cantidad, "
			+ " cantidad_medicamento as cantidadMedicamento, "
			+ " evento_id as pacEventoDTO, "
			+ " indicaciones, "
			+ " indicaciones_medicamento as indicacionesMedicamento, "
			+ " pauta_id as PautaId, "
			+ " dias, "
			+ " pauta_manual as pautaManual, "
			+ " hora_pauta_manual as horaPautaManual, "
			+ " fecha_inicio as fechaInicio, "
			+ " fecha_fin as fechaFin, "
			+ " total_medicamento as totalMedicamento, "
			+ " estado_prescripcion_id as EstadoPrescripcionId, "
			+ " motivo_interrupcion_id as MotivoInterrupcionId, "
			+ " fecha_interrupcion as fechaInterrupcion, "
			+ " usuario_interrupcion as usuarioInterrupcion, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_registro as fechaRegistro, "
			+ " total, "
			+ " via_administracion_id as viaAdministracionId, "
			+ " via_administracion_id_med as viaAdministracionIdMed "
			+ " FROM core_prescripciones_soluciones WHERE prescripcion_solucion_id = #{id} ")
	@Results(value = {
			@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis.obtenerPacEvento"))
	})
	CorePrescripcionesSolucionesDTO obtenerCorePrescripcionesSoluciones(Integer id);

	/**
	 * Binds EstadoPrescripcionId and MotivoInterrupcionId with leading capitals, the same spelling
	 * the fetch uses as aliases. It is keyed by prescripcionSolucionId.
	 */
	@Update(" UPDATE  core_prescripciones_soluciones "
			+ " SET  estado_prescripcion_id = #{EstadoPrescripcionId}, "
			+ " motivo_interrupcion_id = #{MotivoInterrupcionId}, "
			+ " fecha_interrupcion = #{fechaInterrupcion}, "
			+ " usuario_interrupcion = #{usuarioInterrupcion} "
			+ " WHERE prescripcion_solucion_id = #{prescripcionSolucionId} ")
	Integer actualizarCorePrescripcionesSoluciones(CorePrescripcionesSolucionesDTO prescripcion);

	/**
	 * Loads one care prescription by prescripcion_cuidados_id, resolving evento_id into
	 * pacEventoDTO. It returns null for an unknown id.
	 */
	@Select(" SELECT "
			+ " prescripcion_cuidados_id AS prescripcionCuidadosId, "
			+ " cuidado_clinico_id AS cuidadoClinicoId, "
			+ " evento_id AS pacEventoDTO, "
			+ " indicaciones, "
			+ " pauta_id AS pautaId, "
			+ " dias, "
			+ " pauta_manual AS pautaManual, "
			+ " hora_pauta_manual AS horaPautaManual, "
			+ " fecha_inicio AS fechaInicio, "
			+ " fecha_fin AS fechaFin, "
			+ " estado_prescripcion_id AS estadoPrescripcionId, "
			+ " motivo_interrupcion_id AS motivoInterrupcionId, "
			+ " fecha_interrupcion AS fechaInterrupcion, "
			+ " usuario_interrupcion AS usuarioInterrupcion, "
			+ " usuario_registro AS usuarioRegistro, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM core_prescripciones_cuidados WHERE prescripcion_cuidados_id = #{id} ")
	@Results(value = {
			@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis.obtenerPacEvento"))
	})
	CorePrescripcionesCuidadosDTO obtenerCorePrescripcionesCuidados(Integer id);

	/**
	 * Interruption update for care prescriptions, keyed by prescripcionCuidadosId. It returns the
	 * affected row count.
	 */
	@Update("UPDATE  core_prescripciones_cuidados "
			+ "SET  estado_prescripcion_id = #{estadoPrescripcionId}, "
			+ " motivo_interrupcion_id = #{motivoInterrupcionId}, "
			+ " fecha_interrupcion = #{fechaInterrupcion}, "
			+ " usuario_interrupcion = #{usuarioInterrupcion} "
			+ "WHERE prescripcion_cuidados_id = #{prescripcionCuidadosId}")
	Integer actualizarCorePrescripcionesCuidados(CorePrescripcionesCuidadosDTO prescripcion);

	/**
	 * Loads a staff record by adm_prof_salud_gral_id; it is the last link of the nested chain
	 * started from obtenerAdmPersonalDatos. Aliases such as status and usuarioCve differ from the
	 * column names, so renaming those DTO properties means editing these aliases.
	 */
	@Select("SELECT "
			+ " adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " sexo_id as sexoId, "
			+ " nacionalidad_id as nomCatNacionalidadesId, "
			+ " nombre as nombre, "
			+ " nombre_corto as nombreCorto, "
			+ " paterno as paterno, "
			+ " materno as materno , "
			+ " fecha_nacimiento as fechaNacimiento, "
			+ " curp as curp, "
			+ " rfc as rfc, "
			+ " estatus as status,  "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " tipo_agente_id as tipoAgenteId "
			+ "FROM adm_personal "
			+ "WHERE adm_prof_salud_gral_id = #{id}")
	AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);

	@Select(" SELECT "
			+ " adm_prof_salud_dataprof_id as admProfSaludDataprofId, "
			+ " adm_prof_salud_gral_id as admPersonalDTO, "
			+ " numero_empleado as numeroEmpleado, "
			+ " codigo_puesto as codigoPuesto, "
			+ " descripcion_puesto as descripcionPuesto "
			+ "FROM adm_personal_datos "
			+ "WHERE adm_prof_salud_dataprof_id = #{id} ")
	@Results(value = {
			@Result(property = "admPersonalDTO", column = "admPersonalDTO", javaType = AdmPersonalDatosDTO.class,
					one = @One(select = "obtenerProfSaludEspecialidadById"))
	})
	AdmPersonalDatosDTO obtenerAdmPersonalDatos(Integer id);

	/**
	 * The dataprof id is selected twice. Once it is the plain admProfSaludDataprofId, and once it
	 * goes under the admPersonalDatosDTO alias that feeds obtenerAdmPersonalDatos, so the result
	 * keeps both the raw key and the loaded object. Reaching a cedula this way runs three queries
	 * in turn: cedula, datos, personal.
	 */
	@Select(" SELECT "
			+ " adm_prof_salud_cedula_id as admProfSaludCedulaId, "
			+ " cedula_prof as cedulaProf, "
			+ " escolaridad, "
			+ " serv_especialidad_id as servEspecialidadId, "
			+ " titulo_prof as tituloProf, "
			+ " estatus, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioCve, "
			+ " adm_prof_salud_dataprof_id as admProfSaludDataprofId, "
			+ " adm_prof_salud_dataprof_id as admPersonalDatosDTO, "
			+ " tipo_personal as tipoPersonal "
			+ " FROM adm_personal_cedula WHERE adm_prof_salud_cedula_id = #{profId} ")
	@Results(value = {
			@Result(property = "admPersonalDatosDTO", column = "admPersonalDatosDTO", javaType = AdmPersonalDatosDTO.class,
					one = @One(select = "obtenerAdmPersonalDatos"))
	})
	AdmPersonalCedulaDTO obtenerAdmPersonalCedula(Integer profId);

	/**
	 * Deletes one medication prescription by prescripcionMedicamentoId and returns the number of
	 * rows removed (0 if the id is absent).
	 */
	@Delete(" DELETE FROM core_prescripciones_medicamento "
			+ " WHERE prescripcion_medicamento_id=#{prescripcionMedicamentoId} ")
	Integer eliminarCorePrescripcionesMedicamentos(CorePrescripcionesMedicamentosDTO prescripcion);

	/**
	 * Lists the medication lines of one receipt whose state id is 1, with product, dose,
	 * presentation, schedule and prescriber data. usuarioRegistro builds a display name. With
	 * paterno A, materno B and nombre C it gives "A B, C". With a null materno the IF adds no
	 * space and IFNULL adds nothing, giving "A, C". MySQL CONCAT yields NULL if paterno or nombre
	 * is NULL. personalCedula is a LEFT JOIN, but the INNER JOINs that follow require its columns,
	 * so a line whose receipt has no matching cedula is dropped.
	 */
	@Select(" SELECT "
			+ " 	receta.RECETA_ID AS recetaId, "
			+ " 	productoPrestacion.NOMBRE AS producto, "
			+ " 	medicamento.DOSIS AS dosis, "
			+ " 	medicamento.ANTIBIOTICO AS antibiotico, "
			+ " 	unidad.CVE AS unidad, "
			+ " 	prescripcion.CANTIDAD AS cantidad, "
			+ " 	precentaciones.CVE AS precentacion,   "
			+ "    CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO)=0, ' ', '') , IFNULL(personal.MATERNO, ''), ', ', personal.NOMBRE) AS usuarioRegistro, "
			+ " 	prescripcion.DIAS AS dias, "
			+ " 	pautas.PAUTA_ID AS pautaId, "
			+ " 	pautas.CADA_HORAS AS cadaHoras, "
			+ " 	prescripcion.HORA_PAUTA_MANUAL AS cadaHorasManual, "
			+ " 	pautas.TIPO_PAUTA_ID AS tipoPauta, "
			+ " 	prescripcion.CONTROLADO AS controlado, "
			+ " 	prescripcion.INDICACIONES AS indicaciones, "
			+ " 	receta.NO_RECETA AS folio, "
			+ " 	personal.NOMBRE AS nombre, "
			+ " 	personal.PATERNO AS paterno, "
			+ " 	personal.MATERNO AS materno, "
			+ " 	personalCedula.CEDULA_PROF AS cedula, "
			+ " 	especialidad.NOMBRE AS especialidad, "
			+ " 	receta.FECHA_REGISTRO AS fechaRegistro "
			+ "  FROM core_prescripciones_recetas receta "
			+ " 	LEFT JOIN adm_usuario usuario ON receta.USUARIO_REGISTRO = usuario.USERNAME "
			+ " 	LEFT JOIN adm_usuario_profesional usuarioProfesional ON usuario.USER_ID = usuarioProfesional.USER_ID "
			+ " 	LEFT JOIN adm_personal personal ON usuarioProfesional.AGENTE_ID = personal.ADM_PROF_SALUD_GRAL_ID "
			+ " 	INNER JOIN core_prescripciones_medicamento prescripcion ON receta.RECETA_ID = prescripcion.RECETA_ID "
			+ " 	INNER JOIN cex_medicamentos_materiales medicamento ON prescripcion.MEDICAMENTOS_MATERIALES_ID = medicamento.MEDICAMENTOS_MATERIALES_ID "
			+ " 	INNER JOIN adm_producto_prestacion productoPrestacion ON medicamento.PRODUCTO_PRESTACION_ID = productoPrestacion.PRODUCTO_PRESTACION_ID "
			+ " 	LEFT JOIN cat_unidad_medida_dosis unidad ON medicamento.UNIDAD_MEDIDA_DOSIS_ID = unidad.UNIDAD_MEDIDA_DOSIS_ID "
			+ " 	INNER JOIN cat_medicamento_presentaciones precentaciones ON medicamento.PRESENTACIONES_ID = precentaciones.MEDICAMENTO_PRESENTACIONES_ID "
			+ " 	LEFT JOIN core_pauta pautas ON prescripcion.PAUTA_ID = pautas.PAUTA_ID "
			+ " 	LEFT JOIN adm_personal_cedula personalCedula ON receta.PERSONAL_CEDULA_ID = personalCedula.ADM_PROF_SALUD_CEDULA_ID "
			+ " 	INNER JOIN adm_personal_datos personalDatos ON personalCedula.ADM_PROF_SALUD_DATAPROF_ID = personalDatos.ADM_PROF_SALUD_DATAPROF_ID "
			+ " 	INNER JOIN adm_personal personal2 ON personalDatos.ADM_PROF_SALUD_GRAL_ID = personal2.ADM_PROF_SALUD_GRAL_ID "
			+ " 	INNER JOIN adm_cat_serv_especialidad especialidad ON personalCedula.SERV_ESPECIALIDAD_ID = especialidad.SERV_ESPECIALIDAD_ID  "
			+ " WHERE receta.RECETA_ID= #{idReceta} AND prescripcion.ESTADO_PRESCRIPCION_ID = 1 ")
	List<RecetaPrescripcionDTO> listarPrescripcionesReceta(int idReceta);

	/**
	 * Returns the toma hours of one pauta. The join to core_pauta only requires the pauta row to
	 * exist, since both tables share the filtered PAUTA_ID. An unknown id yields an empty list.
	 */
	@Select(" SELECT "
			+ " 	pautaToma.HORA_TOMA AS horaToma "
			+ " FROM core_pauta_toma pautaToma "
			+ " 	INNER JOIN core_pauta pauta ON pautaToma.PAUTA_ID = pauta.PAUTA_ID "
			+ " WHERE pauta.PAUTA_ID = #{idPauta} ")
	List<HoraTomaDTO> listarPrescripcionesRecetaHoras(int idPauta);

	/**
	 * Loads a receipt and resolves its prescriber by passing personal_cedula_id, aliased to
	 * admPersonalCedulaDTO, to obtenerAdmPersonalCedula, which in turn loads datos and personal.
	 * sys_modulo_id maps to gusModuloId as spelled.
	 */
	@Select(" SELECT "
			+ " receta_id as recetaId, "
			+ " no_receta as noReceta, "
			+ " evento_id as eventoId, "
			+ " estatus as estatus, "
			+ " usuario_registro as usuarioRegistro, "
			+ " fecha_registro as fechaRegistro, "
			+ " sys_modulo_id as gusModuloId, "
			+ " personal_cedula_id as admPersonalCedulaDTO, "
			+ " indicaciones_generales as indicacionesGenerales "
			+ " FROM core_prescripciones_recetas WHERE receta_id = #{id} ")
	@Results(value = {
			@Result(property = "admPersonalCedulaDTO", column = "admPersonalCedulaDTO", javaType = PacEventoDTO.class,
					one = @One(select = "obtenerAdmPersonalCedula"))
	})
	CorePrescripcionesRecetasDTO obtenerCorePrescripcionesRecetas(Integer id);

	/**
	 * Inserts a care prescription, then copies LAST_INSERT_ID() into prescripcionCuidadosId. The
	 * event is written from the plain eventoId property, whereas the fetch fills pacEventoDTO
	 * instead.
	 */
	@Insert(" INSERT INTO core_prescripciones_cuidados "
			+ " (cuidado_clinico_id, evento_id, indicaciones, pauta_id, dias, pauta_manual, hora_pauta_manual, "
			+ "  fecha_inicio, fecha_fin, estado_prescripcion_id, motivo_interrupcion_id, fecha_interrupcion, usuario_interrupcion, usuario_registro, fecha_registro) "
			+ " VALUES(#{cuidadoClinicoId}, #{eventoId}, #{indicaciones}, #{pautaId}, #{dias}, #{pautaManual}, #{horaPautaManual}, "
			+ "  #{fechaInicio}, #{fechaFin}, #{estadoPrescripcionId}, #{motivoInterrupcionId}, #{fechaInterrupcion}, #{usuarioInterrupcion}, #{usuarioRegistro}, #{fechaRegistro}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "prescripcionCuidadosId", before = false, resultType = int.class)
	Integer guardarCorePrescripcionesCuidados(CorePrescripcionesCuidadosDTO prescripcion);

	/**
	 * Inserts a diet prescription. Its generated key goes into prescripcionDietaId, and the return
	 * value is the row count.
	 */
	@Insert(" INSERT INTO core_prescripciones_dietas "
			+ " (evento_id, dieta_id, sal, indicaciones, pauta_id, dias, pauta_manual, hora_pauta_manual, "
			+ "  fecha_inicio, fecha_fin, estado_prescripcion_id, motivo_interrupcion_id, fecha_interrupcion, usuario_interrupcion, usuario_registro, fecha_registro) "
			+ " VALUES(#{eventoId}, #{dietaId}, #{sal}, #{indicaciones}, #{pautaId}, #{dias}, #{pautaManual}, #{horaPautaManual}, "
			+ "  #{fechaInicio}, #{fechaFin}, #{estadoPrescripcionId}, #{motivoInterrupcionId}, #{fechaInterrupcion}, #{usuarioInterrupcion}, #{usuarioRegistro}, #{fechaRegistro}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "prescripcionDietaId", before = false, resultType = int.class)
	Integer guardarCorePrescripcionesDietas(CorePrescripcionesDietasDTO prescripcion);

	/**
	 * Inserts a medication prescription linked to a receipt through recetaId, which
	 * listarPrescripcionesReceta later joins on. The motive column again uses the Presc naming,
	 * and the new id is stored in prescripcionMedicamentoId.
	 */
	@Insert(" INSERT INTO core_prescripciones_medicamento "
			+ " (medicamentos_materiales_id, controlado, indicaciones, diluyente_id, via_administracion_id, cantidad, pauta_id, dias, "
			+ "  pauta_manual, hora_pauta_manual, fecha_inicio, fecha_fin, total_medicamento, fecha_registro, usuario_registro, estado_prescripcion_id, "
			+ "  motivo_interrupcion_presc_id, fecha_interrupcion, usuario_interrupcion, tipo_provision_id, evento_id, receta_id) "
			+ " VALUES(#{medicamentoMaterialesId}, #{controlado}, #{indicaciones}, #{diluyenteId}, #{viaAdministracionId}, #{cantidad}, #{pautaId}, #{dias}, "
			+ "  #{pautaManual}, #{horaPautaManual}, #{fechaInicio}, #{fechaFin}, #{totalMedicamento}, #{fechaRegistro}, #{usuarioRegistro}, #{estadoPrescripcionId}, "
			+ "  #{motivoInterrupcionPrescId}, #{fechaInterrupcion}, #{usuarioInterrupcion}, #{tipoProvisionId}, #{eventoId}, #{recetaId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "prescripcionMedicamentoId", before = false, resultType = int.class)
	Integer guardarCorePrescripcionesMedicamentos(CorePrescripcionesMedicamentosDTO prescripcion);

	/**
	 * Inserts an oxygen prescription without any pauta_id column, matching the fetch above. The
	 * generated key lands in prescripcionOxigenoId.
	 */
	@Insert(" INSERT INTO core_prescripciones_oxigeno "
			+ " (evento_id, medicamento_id, porcentaje, cantidad, cantidad_medicamento, indicaciones, indicaciones_medicamento, "
			+ "  dias, pauta_manual, hora_pauta_manual, fecha_inicio, fecha_fin, total_medicamento, estado_prescripcion_id, motivo_interrupcion_id, "
			+ "  fecha_interrupcion, usuario_interrupcion, usuario_registro, fecha_registro, minutos_duracion_toma, oxigeno_id) "
			+ " VALUES(#{eventoId}, #{medicamentoId}, #{porcentaje}, #{cantidad}, #{cantidadMedicamento}, #{indicaciones}, #{indicacionesMedicamento}, "
			+ "  #{dias}, #{pautaManual}, #{horaPautaManual}, #{fechaInicio}, #{fechaFin}, #{totalMedicamento}, #{estadoPrescripcionId}, #{motivoInterrupcionId}, "
			+ "  #{fechaInterrupcion}, #{usuarioInterrupcion}, #{usuarioRegistro}, #{fechaRegistro}, #{minutosDuracionToma}, #{oxigenoId}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "prescripcionOxigenoId", before = false, resultType = int.class)
	Integer guardarCorePrescripcionesOxigeno(CorePrescripcionesOxigenoDTO prescripcion);

	/**
	 * Inserts an sv prescription, then stores LAST_INSERT_ID() in prescripcionSvId. Callers read
	 * that property, not the Integer returned, to obtain the new id.
	 */
	@Insert(" INSERT INTO core_prescripciones_sv "
			+ " (sv_id, evento_id, indicaciones, pauta_id, dias, pauta_manual, hora_pauta_manual, fecha_inicio, fecha_fin, "
			+ "  estado_prescripcion_id, motivo_interrupcion_id, fecha_interrupcion, usuario_interrupcion, usuario_registro, fecha_registro) "
			+ " VALUES(#{svId}, #{eventoId}, #{indicaciones}, #{pautaId}, #{dias}, #{pautaManual}, #{horaPautaManual}, #{fechaInicio}, #{fechaFin}, "
			+ "  #{estadoPrescripcionId}, #{motivoInterrupcionId}, #{fechaInterrupcion}, #{usuarioInterrupcion}, #{usuarioRegistro}, #{fechaRegistro}) ")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "prescripcionSvId", before = false, resultType = int.class)
	Integer guardarCorePrescripcionesSv(CorePrescripcionesSvDTO prescripcion);


}
