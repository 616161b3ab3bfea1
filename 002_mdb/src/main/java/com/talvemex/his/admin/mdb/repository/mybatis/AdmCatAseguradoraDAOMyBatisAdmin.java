/*
 * MyBatis mapper for adm_cat_aseguradora whose SQL reuses two fragments: COLUMNAS aliases the
 * columns to AdmCatAseguradoraDTO properties, and TABLAS adds the type and currency lookups. Reads
 * list or fetch rows; writes insert, update or physically delete one insurer by ASEGURADORA_ID.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface AdmCatAseguradoraDAOMyBatisAdmin {

	/**
	 * MyBatis fills a DTO property only when an alias equals its name; FECHA_REGISTRO maps to
	 * fechaRegistra, the same name the insert and update bind. Leading and trailing spaces keep
	 * the concatenated fragments apart.
	 */
	String COLUMNAS = " aca.ASEGURADORA_ID as aseguradoraId, aca.CVE as cve, aca.NOMBRE as nombre, "
			+ " aca.DESCRIPCION as descripcion, aca.TIPO_ASEGURADORA_ID as tipoAseguradoraId, "
			+ " cta.NOMBRE as nomTipoAseguradora, aca.telefono as telefono, aca.tipo_moneda_id as tipoMonedaId, "
			+ " ncm.DESCRIPCION as nomTipoMoneda, aca.clasificacion_fiscal_id as clasificacionFiscalId, "
			+ " aca.FISCAL_ID as fiscalId, aca.deudor as deudor, aca.cuenta_asociada as cuentaAsociada, "
			+ " aca.VALOR_DEFAULT as valorDefault, aca.FECHA_REGISTRO as fechaRegistra, "
			+ " aca.USUARIO_REGISTRO as usuarioRegistro, aca.ESTATUS as estatus ";

	/**
	 * The LEFT JOINs keep insurers that lack a type or currency, leaving nomTipoAseguradora or
	 * nomTipoMoneda null.
	 */
	String TABLAS = " FROM adm_cat_aseguradora aca "
			+ " LEFT JOIN cat_tipo_aseguradora cta ON aca.TIPO_ASEGURADORA_ID = cta.TIPO_ASEGURADORA_ID "
			+ " LEFT JOIN nom_cat_monedas ncm ON aca.tipo_moneda_id = ncm.MONEDAS_ID ";

	@Select("SELECT " + COLUMNAS + TABLAS + " ORDER BY aca.NOMBRE")
	List<AdmCatAseguradoraDTO> listaCatAseguradora();

	/**
	 * The INNER JOIN keeps only insurers with an active link (ESTATUS = 1) to that hospital;
	 * aca.ESTATUS is not filtered, and two active links yield two rows.
	 */
	@Select("SELECT cah.ASEGURADORA_HOSPITAL_ID as aseguradoraHospitalId, cah.HOSPITAL_ID as hospitalId, " + COLUMNAS
			+ TABLAS + " INNER JOIN core_aseguradora_hospital cah ON aca.ASEGURADORA_ID = cah.ASEGURADORA_ID "
			+ " WHERE cah.HOSPITAL_ID = #{hospitalId} AND cah.ESTATUS = 1 ORDER BY aca.NOMBRE")
	List<AdmCatAseguradoraDTO> listaCatAseguradoraPorHospital(Integer hospitalId);

	/**
	 * Returns null when no row matches the id.
	 */
	@Select("SELECT " + COLUMNAS + TABLAS + " WHERE aca.ASEGURADORA_ID = #{aseguradoraId}")
	AdmCatAseguradoraDTO obtenerAseguradora(Integer aseguradoraId);

	/**
	 * After the insert, SelectKey runs LAST_INSERT_ID() and stores the new id into the
	 * aseguradoraId of the DTO passed in; the int returned is the affected-row count, not the id.
	 */
	@Insert("INSERT INTO adm_cat_aseguradora (CVE, NOMBRE, DESCRIPCION, TIPO_ASEGURADORA_ID, telefono, tipo_moneda_id, "
			+ " clasificacion_fiscal_id, FISCAL_ID, deudor, cuenta_asociada, VALOR_DEFAULT, FECHA_REGISTRO, USUARIO_REGISTRO, ESTATUS) "
			+ " VALUES (#{cve}, #{nombre}, #{descripcion}, #{tipoAseguradoraId}, #{telefono}, #{tipoMonedaId}, "
			+ " #{clasificacionFiscalId}, #{fiscalId}, #{deudor}, #{cuentaAsociada}, #{valorDefault}, #{fechaRegistra}, "
			+ " #{usuarioRegistro}, #{estatus})")
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "aseguradoraId", before = false, resultType = Integer.class)
	int altaAseguradora(AdmCatAseguradoraDTO aseguradora);

	/**
	 * Overwrites every column, including FECHA_REGISTRO and USUARIO_REGISTRO, so a null DTO field
	 * writes NULL; returns 0 when the id is absent.
	 */
	@Update("UPDATE adm_cat_aseguradora SET CVE = #{cve}, NOMBRE = #{nombre}, DESCRIPCION = #{descripcion}, "
			+ " TIPO_ASEGURADORA_ID = #{tipoAseguradoraId}, telefono = #{telefono}, tipo_moneda_id = #{tipoMonedaId}, "
			+ " clasificacion_fiscal_id = #{clasificacionFiscalId}, FISCAL_ID = #{fiscalId}, deudor = #{deudor}, "
			+ " cuenta_asociada = #{cuentaAsociada}, VALOR_DEFAULT = #{valorDefault}, FECHA_REGISTRO = #{fechaRegistra}, "
			+ " USUARIO_REGISTRO = #{usuarioRegistro}, ESTATUS = #{estatus} WHERE ASEGURADORA_ID = #{aseguradoraId}")
	int modificarAseguradora(AdmCatAseguradoraDTO aseguradora);

	/**
	 * Removes the row outright rather than changing ESTATUS, and returns 0 if nothing matched.
	 */
	@Delete("DELETE FROM adm_cat_aseguradora WHERE ASEGURADORA_ID = #{aseguradoraId}")
	int eliminarAseguradora(Integer aseguradoraId);
}
