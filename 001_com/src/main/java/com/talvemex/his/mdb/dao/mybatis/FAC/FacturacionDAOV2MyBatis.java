/*
 * MyBatis mapper for account separation on patient events: it reads events, insurers, services and
 * charges, and writes, moves and deletes charges split between insured-private (particular) and
 * commercial insurers. Fixed queries bind values with #{}, while the many ${} methods run whatever
 * SQL text the caller supplies, so the calling service builds those statements. A separation is
 * started by inserting a fac_bit_separacion_cuenta row, whose generated id is then stamped on the
 * charge rows. Undoing a separation needs an order: read the payment ids through the
 * conciliations, release them, and only then delete the conciliation rows.
 */
package com.talvemex.his.mdb.dao.mybatis.FAC;

import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitCargosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitCargosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitSeparacionCuentaDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosConvenioDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.SeparacionCuentaDTO;
import com.talvemex.his.mdb.dto.CatClasificacionFiscalDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Interfaz que contiene lo métodos del DAO de MYBATIS, contiene diversas consultas y actualizaciones
 * de registros relacionadas al proceso de separación de cuentas, cargo individual, capturar DTO
 * 
 */
@Mapper
public interface FacturacionDAOV2MyBatis {

	// Consultar los datos del evento
	@Select(" SELECT "
			+ "	evento.EVENTO_ID AS eventoId, "
			+ "	evento.TIPO_EVENTO_ID AS tipoEventoId, "
			+ "	evento.PERSONAL_ID AS personalId,"
			+ "	evento.EPISODIO_ID AS episodioId,"
			+ "	evento.ID_PACIENTE AS idPaciente "
			+ " FROM pac_evento evento "
			+ "  WHERE evento.EVENTO_ID = #{eventoId} ")
	FacEventosDTO obtenerEvento(final int envento);
	
	/**
	 * Counts the event's open locks, those with ESTATUS 1 and no unlock date; 0 means the event is
	 * free. The event id is read from the eventoId property of the DTO.
	 */
	@Select("SELECT count(1) AS bandera "
			+ " FROM fac_bloqueo_evento FBEV "
			+ " WHERE EVENTO_ID = #{eventoId} "
			+ " AND ESTATUS = 1 "
			+ " AND FECHA_DESBLOQUEO IS NULL")
	int validaBloqueoEvento(SeparacionCuentaDTO param);
	
	
	
	/**
	 * ${sql} pastes the text of the DTO's sql property into the statement as it is, with no
	 * parameter binding, so the caller must put the full query in that property first. The same
	 * holds for the next methods that take a DTO.
	 */
	@Select("${sql}")
	List<FacAsegPacienteDTO> obtenAseguradorasPaciente(SeparacionCuentaDTO param);

	/**
	 * Same mechanism as the method above: the query comes whole from the sql property of the DTO.
	 */
	@Select("${sql}")
	List<FacAsegPacienteDTO> obtenAseguradoraParticularPaciente(SeparacionCuentaDTO param);
	
	/**
	 * Columns must be aliased to SeparacionCuentaDTO property names in the caller's SQL for the
	 * rows to map.
	 */
	@Select("${sql}")
	List<SeparacionCuentaDTO> obtenPrestacionesEvento(SeparacionCuentaDTO param);
	
	/**
	 * The whole statement is the string argument; rows map to SeparacionCuentaDTO by column alias.
	 */
	@Select("${query}")
	List<SeparacionCuentaDTO> obtenCargosVoboAseg(String query);

	/**
	 * The SQL text is taken from the sql property of the insurer DTO passed in.
	 */
	@Select("${sql}")
	List<FacDatosConvenioDTO> obtenDetalleConvenio(FacAsegPacienteDTO asegPaciente);

	/**
	 * useGeneratedKeys writes the new auto-increment id back into separacionCuentaId of the DTO
	 * passed in. The Integer returned is the count of inserted rows, so callers must read the id
	 * from the DTO after the call.
	 */
	@Insert(" INSERT INTO fac_bit_separacion_cuenta "
			+ " (evento_id, fecha_registro, usuario_registro, fecha_anulacion, usuario_anulacion) "
			+ " VALUES(#{eventoId}, #{fechaRegistro}, #{usuarioRegistro}, #{fechaAnulacion}, #{usuarioAnulacion}) ")
	@Options(useGeneratedKeys = true, keyProperty = "separacionCuentaId")
	Integer guardarFacBitSeparacionCuenta(FacBitSeparacionCuentaDTO param);

	/**
	 * Every join except the conciliation and validation joins is INNER, so a charge missing its
	 * service, agreement detail or insurer link returns null instead of a partial row. The two
	 * LEFT joins add no columns but can repeat the row: a charge with two conciliation rows yields
	 * two rows, and MyBatis throws when a single-object method gets more than one.
	 */
	@Select("SELECT FCAP.CARGO_ASEG_COMERCIAL_ID                                                       AS cargoId, "
			+ "FCAP.ID_PACIENTE                                                                   AS idPaciente, "
			+ "FCAP.EPISODIO_ID                                                                   AS episodioId, "
			+ "FCAP.CONVENIO_DETALLE_EVENTO_ID                                                    AS convenioDetalleEventoId, "
			+ "FCAP.SEPARACION_CUENTA_ID\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AS separacionCuentaId, "
			+ "PEP.PRODUCTO_PRESTACION_ID                                                         AS prestacionId, "
			+ "FCAP.PAGADO                                                                        AS pagado, "
			+ "NPP.NOMBRE                                                                         AS prestacion, "
			+ "FCAP.COBERTURA                                                                     AS cobertura, "
			+ "FCAP.DESCUENTO                                                                     AS descuento, "
			+ "FCAP.IVA                                                                           AS iva,"
			+ "FCAP.IMPUESTO                                                                       AS impuesto, "
			+ "FCAP.EVENTO_PRESTACION_ID                                                          AS eventoPrestacionId,"
			+ "FCAP.IMPORTE                                                                        AS importe, "
			+ "PA.PAC_ASEGURADORA_ID                                                              AS pacAseguradoraId, "
			+ " FCAP.PRECIO                                                                        AS precio, "
			+ " PEA.FECHA_REGISTRO \t\t\t\t\t\t\t\t\t\t\t\t\t\t\t\t AS fechaCarga "
			+ "FROM fac_cargos_aseg_comercial FCAP "
			+ " INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
			+ "INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID "
			+ "LEFT JOIN fac_concil_aseg_comercial FCONAP ON FCAP.CARGO_ASEG_COMERCIAL_ID = FCONAP.CARGO_ASEG_COMERCIAL_ID "
			+ "INNER JOIN pac_convenio_detalle_evento PCDE  ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID "
			+ "INNER JOIN pac_convenio_detalle PCD ON PCDE.CONVENIO_DETALLE_ID = PCD.CONVENIO_DETALLE_ID "
			+ "INNER JOIN pac_aseguradora PA ON PA.CONVENIO_ASEGURADORA_ID = PCD.CONVENIO_ASEGURADORA_ID "
			+ "INNER JOIN pac_evento_aseguradora PEA ON PEP.EVENTO_ID = PEA.EVENTO_ID AND PA.PAC_ASEGURADORA_ID = PEA.PAC_ASEGURADORA_ID "
			+ " LEFT JOIN fac_validacion_evento FVE ON PA.ASEGURADORA_ID = FVE.ASEGURADORA_ID AND FVE.EVENTO_ID = PEP.EVENTO_ID "
			+ "AND FVE.CONVENIO_ASEGURADORA_ID = PA.CONVENIO_ASEGURADORA_ID AND FVE.ESTATUS = 1 "
			+ "WHERE FCAP.CARGO_ASEG_COMERCIAL_ID = #{cargoACId} ")
	FacDatosPrestacionesDTO obtenerFacCargosAsegComercial(int cargoAsegComercialId);

	/**
	 * All joins are LEFT, so the charge comes back even without a service or agreement.
	 * IF(ISNULL(id)=0, …) tests for a present agreement link: with one, convenio is the agreement
	 * name and aseguradora the insurer name for the event's hospital; with none, convenio is the
	 * literal 'CATALOGO' and aseguradora is null. Charges with TIPO_CARGO_ID 3 are excluded, so
	 * asking for one returns null.
	 */
	@Select("SELECT  FCAP.CARGO_ASEG_PARTICULAR_ID AS cargoId, FCAP.ID_PACIENTE AS idPaciente, "
			+ " FCAP.EPISODIO_ID AS episodioId,  PEP.PRODUCTO_PRESTACION_ID    AS prestacionId, "
			+ " FTC.CAT_TIPO_CARGO_ID         AS tipoCargoId, "
			+ " FTC.NOMBRE                    AS nombreCargo, "
			+ " FCAP.PAGADO                   AS pagado,  "
			+ "FCAP.PRECIO                   AS precio,  "
			+ "FCAP.COBERTURA                AS cobertura,  "
			+ "FCAP.DESCUENTO                AS descuento,  "
			+ "FCAP.DESCUENTO_MANUAL         AS descuentoManual,  "
			+ "FCAP.IVA                      AS iva,  "
			+ "FCAP.EVENTO_PRESTACION_ID     AS eventoPrestacionId, "
			+ " FCAP.IMPUESTO                 AS impuesto,  "
			+ "FCAP.IMPORTE AS importe,  " 
			+ " IF(ISNULL(FCAP.CONVENIO_DETALLE_EVENTO_ID)=0, PCA2.NOMBRE , 'CATALOGO'  )     AS convenio, " 
			+ "  IF(ISNULL(FCAP.CONVENIO_DETALLE_EVENTO_ID)=0, ACA.NOMBRE , null)     AS aseguradora, "
			+ "PCDE.CONVENIO_DETALLE_EVENTO_ID AS convenioDetalleEventoId, "
			+ "FCAP.SEPARACION_CUENTA_ID AS separacionCuentaId  "
			+ "FROM fac_cargos_aseg_particular FCAP "
			+ "	LEFT JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
			+ "	LEFT JOIN pac_evento EV ON PEP.EVENTO_ID = EV.EVENTO_ID "
			+ "	LEFT JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID "
			+ "	LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID "
			+ "	LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID "
			+ "	LEFT JOIN pac_convenio_detalle_evento PCDE ON FCAP.CONVENIO_DETALLE_EVENTO_ID = PCDE.CONVENIO_DETALLE_EVENTO_ID   "
			+ " LEFT JOIN pac_convenio_detalle PCD ON PCD.CONVENIO_DETALLE_ID = PCDE.CONVENIO_DETALLE_ID   "
			+ " LEFT JOIN pac_convenio_aseguradora PCA2 ON PCD.CONVENIO_ASEGURADORA_ID = PCA2.CONVENIO_ASEGURADORA_ID   "
			+ " LEFT JOIN core_aseguradora_hospital CAH2 ON PCA2.ASEGURADORA_HOSPITAL_ID = CAH2.ASEGURADORA_HOSPITAL_ID "
			+ "AND CAH2.HOSPITAL_ID = EV.HOSPITAL_ID   "
			+ " LEFT JOIN adm_cat_aseguradora ACA ON CAH2.ASEGURADORA_ID = ACA.ASEGURADORA_ID "
			+ "WHERE FCAP.CARGO_ASEG_PARTICULAR_ID = #{cargoAPId} "
			+ "AND FCAP.TIPO_CARGO_ID <> 3 ")
	FacDatosPrestacionesDTO obtenerCargosAsegParticular(int cargoAsegParticularId);
	
	
	/**
	 * Runs an INSERT built entirely by the caller; MyBatis turns the affected row count into true
	 * when it is above zero.
	 */
	@Insert("${bitacoraParticularCadena}")
	Boolean insertarBitCargosParticulares(String bitacoraParticularCadena);
	
	/**
	 * MySQL does not allow a DELETE to read its own table in a subquery, so the inner select is
	 * wrapped in the derived table "a". The PAGADO = 0 and MODIFICADO = 0 filter applies inside
	 * the subquery, so every particular row whose service id matches a qualifying row is deleted,
	 * whatever its own flags are.
	 */
	@Delete("DELETE FROM fac_cargos_aseg_particular "
			+ " WHERE EVENTO_PRESTACION_ID IN ("
			+ "    select *"
			+ "    from (SELECT cargo.EVENTO_PRESTACION_ID"
			+ "          FROM fac_cargos_aseg_particular cargo"
			+ "            INNER JOIN pac_evento_prestacion eventoPrestacion"
			+ "              on cargo.EVENTO_PRESTACION_ID = eventoPrestacion.EVENTO_PRESTACION_ID"
			+ "            INNER JOIN pac_evento evento ON eventoPrestacion.EVENTO_ID = evento.EVENTO_ID"
			+ "          WHERE evento.EVENTO_ID = #{PeventoId} AND cargo.PAGADO = 0 AND cargo.MODIFICADO = 0) a)")
	Boolean eliminarBitCargosParticulares(Integer eventoId);
	
	/**
	 * Caller-built INSERT for the commercial log; returns true when at least one row was written.
	 */
	@Insert("${bitacoraComercialCadena}")
	Boolean insertarBitCargosComerciales(String bitacoraComercialCadena);
	

	
	/**
	 * Commercial counterpart of the particular delete above. The same derived-table wrapper is
	 * used, and the paid and modified filter likewise sits only in the subquery.
	 */
	@Delete("DELETE FROM fac_cargos_aseg_comercial "
			+ " WHERE EVENTO_PRESTACION_ID IN ("
			+ "    select *"
			+ "    from (SELECT cargo.EVENTO_PRESTACION_ID"
			+ "          FROM fac_cargos_aseg_comercial cargo"
			+ "            INNER JOIN pac_evento_prestacion eventoPrestacion"
			+ "              on cargo.EVENTO_PRESTACION_ID = eventoPrestacion.EVENTO_PRESTACION_ID"
			+ "            INNER JOIN pac_evento evento ON eventoPrestacion.EVENTO_ID = evento.EVENTO_ID"
			+ "          WHERE evento.EVENTO_ID = #{PeventoId} AND cargo.PAGADO = 0 AND cargo.MODIFICADO = 0) a)")
	Boolean eliminarBitCargosComerciales(Integer eventoId);
	
	/**
	 * Only the CVE column is filled in; other fields of the returned DTO stay unset, and an
	 * unknown id gives null.
	 */
	@Select("SELECT "
			+ "     fiscal.CVE AS cve "
			+ "FROM cat_clasificacion_fiscal fiscal "
			+ " WHERE fiscal.CLASIFICACION_FISCAL_ID = #{clasificacionFiscalId} ")
	CatClasificacionFiscalDTO obtenerClasificacionFiscal(final int clasificacionFiscalId);

	/**
	 * The caller's query must return exactly one numeric row. With a primitive int return, a query
	 * that returns no row makes MyBatis throw instead of returning 0.
	 */
	@Select("${query}")
	int validaFacturableCEX(String query);
	
	/**
	 * Caller-built INSERT of commercial charges; true when the row count is above zero.
	 */
	@Insert("${cargosComercialesCadena}")
	Boolean insertaarCargosComerciales(String cargosComercialesCadena);
	
	/**
	 * Caller-built INSERT of particular charges; true when the row count is above zero.
	 */
	@Insert("${cargosParticularesCadena}")
	Boolean insertaarCargosParticulares(String cargosParticularesCadena);

	/**
	 * Walks separation → particular charges → conciliations → payments and returns each payment id
	 * once. It relies on the conciliation rows, so it must run before
	 * eliminarConciliacionesParticulares, because after that delete the list is empty.
	 */
	@Select("SELECT DISTINCT f2.ABONO_ASEG_PARTICULAR_ID \t" +
		"FROM fac_bit_separacion_cuenta separacion \t" +
		"\tINNER JOIN fac_cargos_aseg_particular cargo ON separacion.SEPARACION_CUENTA_ID = cargo.SEPARACION_CUENTA_ID \t" +
		"\tINNER JOIN fac_concil_aseg_particular f on cargo.CARGO_ASEG_PARTICULAR_ID = f.CARGO_ASEG_PARTICULAR_ID \t" +
		"\tINNER JOIN fac_abonos_aseg_particular f2 on f.ABONO_ASEG_PARTICULAR_ID = f2.ABONO_ASEG_PARTICULAR_ID \t" +
		"WHERE separacion.SEPARACION_CUENTA_ID = #{separacionId} ")
	List<Integer> obtenerAbonosSeparacionCuentasParticulares(Integer separacionId);

	/**
	 * Commercial counterpart of the payment lookup. Call it before
	 * eliminarConciliacionesComerciales for the same reason.
	 */
	@Select("SELECT DISTINCT f2.ABONO_ASEG_COMERCIAL_ID \t" +
		"FROM fac_bit_separacion_cuenta separacion \t" +
		"\tINNER JOIN fac_cargos_aseg_comercial cargo ON separacion.SEPARACION_CUENTA_ID = cargo.SEPARACION_CUENTA_ID \t" +
		"\tINNER JOIN fac_concil_aseg_comercial f on cargo.CARGO_ASEG_COMERCIAL_ID = f.CARGO_ASEG_COMERCIAL_ID \t" +
		"\tINNER JOIN fac_abonos_aseg_comercial f2 on f.ABONO_ASEG_COMERCIAL_ID = f2.ABONO_ASEG_COMERCIAL_ID \t" +
		"WHERE separacion.SEPARACION_CUENTA_ID = #{separacionId} ")
	List<Integer> obtenerAbonosSeparacionCuentasComerciales(Integer separacionId);

	/**
	 * Caller-built UPDATE, built from the payment ids returned by the particular lookup; true when
	 * any row changed.
	 */
	@Update("${cadena}")
	Boolean quitarConciliacionAbonosParticulares(String cadena);

	/**
	 * Caller-built UPDATE for commercial payments, fed by the commercial payment lookup.
	 */
	@Update("${cadena}")
	Boolean quitarConciliacionAbonosComerciales(String cadena);

	/**
	 * Deletes the conciliations of every particular charge stamped with this separation id. The
	 * derived table "a" lets MySQL delete from the table that the subquery reads.
	 */
	@Delete("DELETE FROM fac_concil_aseg_particular "
			+ " WHERE CONCIL_ASEG_PARTICULAR_ID IN ("
			+ "    SELECT *"
			+ "    from (SELECT concil.CONCIL_ASEG_PARTICULAR_ID"
			+ "          FROM fac_concil_aseg_particular concil"
			+ "            INNER JOIN fac_cargos_aseg_particular f on concil.CARGO_ASEG_PARTICULAR_ID = f.CARGO_ASEG_PARTICULAR_ID"
			+ "           INNER JOIN fac_bit_separacion_cuenta sc on f.SEPARACION_CUENTA_ID = sc.SEPARACION_CUENTA_ID"
			+ "        WHERE sc.SEPARACION_CUENTA_ID = #{separacionId} ) a)")
	Boolean eliminarConciliacionesParticulares(Integer separacionId);

	/**
	 * Commercial version of the conciliation delete, using the same derived-table form.
	 */
	@Delete("DELETE FROM fac_concil_aseg_comercial WHERE CONCIL_ASEG_COMERCIAL_ID IN ("
		+ "    SELECT *"
		+ "    from (SELECT concil.CONCIL_ASEG_COMERCIAL_ID"
		+ "          FROM fac_concil_aseg_comercial concil"
		+ "            INNER JOIN fac_cargos_aseg_comercial f on concil.CARGO_ASEG_COMERCIAL_ID = f.CARGO_ASEG_COMERCIAL_ID"
		+ "           INNER JOIN fac_bit_separacion_cuenta sc on f.SEPARACION_CUENTA_ID = sc.SEPARACION_CUENTA_ID"
		+ "        WHERE sc.SEPARACION_CUENTA_ID = #{separacionId} ) a)")
	Boolean eliminarConciliacionesComerciales(Integer separacionId);

	/**
	 * Package services are fetched with SQL supplied whole by the caller.
	 */
	@Select("${query}")
	List<SeparacionCuentaDTO> obtenPrestacionesPaquete(String query);
	
	/**
	 * There is no useGeneratedKeys here, so the DTO gets no id back; the Integer is the inserted
	 * row count. The cancellation reason column is filled from
	 * catMotivoAnulacionPrestByMotivoCancelacionCargoId.
	 */
	@Insert(" INSERT INTO fac_bit_cargos_aseg_comercial "
		+ " (motivo_cancelacion_cargo_id, usuario_cancela, fecha_cancela, cargo_aseg_comercial_id, id_paciente, episodio_id, convenio_detalle_evento_id, "
		+ "  cobertura, precio, descuento, iva, importe, fecha_registro, usuario_registro, pagado, impuesto, separacion_cuenta_id, evento_id, producto_prestacion_id) "
		+ " VALUES(#{catMotivoAnulacionPrestByMotivoCancelacionCargoId}, #{usuarioCancela}, #{fechaCancela}, #{cargoAsegComercialId}, #{idPaciente}, #{episodioId}, #{convenioDetalleEventoId}, "
		+ " #{cobertura}, #{precio}, #{descuento}, #{iva}, #{importe}, #{fechaRegistro}, #{usuarioRegistro}, #{pagado}, #{impuesto}, #{separacionCuentaId}, #{eventoId}, #{productoPrestacionId} ) ")
	Integer guardarFacBitCargosAsegComercial(FacBitCargosAsegComercialDTO param);
	
	/**
	 * Removes a single commercial charge by id; returns the number of rows deleted, 0 if the id
	 * does not exist.
	 */
	@Delete("DELETE FROM fac_cargos_aseg_comercial WHERE cargo_aseg_comercial_id = #{id} ")
	Integer eliminarFacCargosAsegComercial(Integer id);
	
	/**
	 * The Integer returned is the row count and no generated key is read back. Column and property
	 * order must stay aligned: the VALUES list is matched to the column list by position.
	 */
	@Insert(" INSERT INTO fac_bit_cargos_aseg_particular "
			+ " (motivo_cancelacion_cargo_id, usuario_cancela, fecha_cancela, cargo_aseg_particular_id, id_paciente, episodio_id, "
			+ "  modificacion_manual, cobertura, precio, descuento, iva, importe, fecha_registro, usuario_registro, pagado, "
			+ "  convenio_detalle_evento_id, motivo_descuento_id, impuesto, tipo_cargo_id, separacion_cuenta_id, evento_id, producto_prestacion_id) "
			+ " VALUES(#{motivoCancelacionCargoId}, #{usuarioCancela}, #{fechaCancela}, #{cargoAsegParticularId}, #{idPaciente}, #{episodioId}, "
			+ "  #{modificacionManual}, #{cobertura}, #{precio}, #{descuento}, #{iva}, #{importe}, #{fechaRegistro}, #{usuarioRegistro}, #{pagado}, "
			+ "  #{convenioDetalleEventoId}, #{catMotivoAnulacionPrestByMotivoCancelacionCargoId}, #{impuesto}, #{tipoCargoId}, #{separacionCuentaId}, #{eventoId}, #{productoPrestacionId})")
	Integer guardarFacBitCargosAsegParticular(FacBitCargosAsegParticularDTO param);

	/**
	 * Unlike the paid and unmodified delete, this removes all of the event's particular charges
	 * regardless of payment, except those with TIPO_CARGO_ID 3; that filter is on the outer
	 * DELETE.
	 */
	@Delete("DELETE FROM fac_cargos_aseg_particular "
			+ " WHERE EVENTO_PRESTACION_ID IN ("
			+ "    select *"
			+ "    from (SELECT cargo.EVENTO_PRESTACION_ID"
			+ "          FROM fac_cargos_aseg_particular cargo"
			+ "            INNER JOIN pac_evento_prestacion eventoPrestacion"
			+ "              on cargo.EVENTO_PRESTACION_ID = eventoPrestacion.EVENTO_PRESTACION_ID"
			+ "            INNER JOIN pac_evento evento ON eventoPrestacion.EVENTO_ID = evento.EVENTO_ID"
			+ "          WHERE evento.EVENTO_ID = #{PeventoId} ) a) AND TIPO_CARGO_ID <> 3  ")
	Boolean eliminarTodoCargosParticulares(Integer eventoId);
	
	/**
	 * Deletes every commercial charge of the event with no paid, modified or type filter.
	 */
	@Delete("DELETE FROM fac_cargos_aseg_comercial "
			+ " WHERE EVENTO_PRESTACION_ID IN ("
			+ "    select *"
			+ "    from (SELECT cargo.EVENTO_PRESTACION_ID"
			+ "          FROM fac_cargos_aseg_comercial cargo"
			+ "            INNER JOIN pac_evento_prestacion eventoPrestacion"
			+ "              on cargo.EVENTO_PRESTACION_ID = eventoPrestacion.EVENTO_PRESTACION_ID"
			+ "            INNER JOIN pac_evento evento ON eventoPrestacion.EVENTO_ID = evento.EVENTO_ID"
			+ "          WHERE evento.EVENTO_ID = #{PeventoId} ) a)")
	Boolean eliminarTodoCargosComerciales(Integer eventoId);
	
	/**
	 * Only the cancellation date and user are written; the row itself stays, which marks the
	 * separation as cancelled.
	 */
	@Update("UPDATE  fac_bit_separacion_cuenta SET "
			+ " fecha_anulacion = #{fechaAnulacion}, "
			+ " usuario_anulacion = #{usuarioAnulacion} "
			+ "WHERE "
			+ " separacion_cuenta_id = #{separacionCuentaId} ")
	Integer actualizarFacBitSeparacionCuenta(FacBitSeparacionCuentaDTO param);
	
	/**
	 * The LEFT JOINs with both IS NULL tests keep only services that have no charge in either
	 * table. For example, an event with 3 services, one of them charged as particular, returns 2
	 * rows.
	 */
	@Select("SELECT "
			+ " PEP.PRODUCTO_PRESTACION_ID AS prductoPrestacionId, "
			+ " PEP.EVENTO_ID AS eventoId, "
			+ " PEP.CANTIDAD AS cantidad, "
			+ " APP.NOMBRE AS nombrePrestacion, "
			+ " PEP.FECHA_CARGA AS fechaCarga  "
			+ "FROM pac_evento_prestacion PEP "
			+ "LEFT JOIN fac_cargos_aseg_particular PARTICULAR on PEP.EVENTO_PRESTACION_ID = PARTICULAR.EVENTO_PRESTACION_ID "
			+ "LEFT JOIN fac_cargos_aseg_comercial COM on PEP.EVENTO_PRESTACION_ID = COM.EVENTO_PRESTACION_ID "
			+ "LEFT JOIN adm_producto_prestacion APP ON PEP.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
			+ "WHERE EVENTO_ID = #{eventoId} "
			+ "AND PARTICULAR.CARGO_ASEG_PARTICULAR_ID IS NULL "
			+ "AND COM.CARGO_ASEG_COMERCIAL_ID IS NULL")
	List<PacEventoPrestacionDTO> obtenerPrestacionesNoCargos(Integer eventoId);

	/**
	 * The caller's SQL must yield one row; the primitive int cannot take a missing result, and
	 * MyBatis throws in that case.
	 */
	@Select("${sql}")
	int obtenPrestacionCubiertasEvento(final String sql);
}
