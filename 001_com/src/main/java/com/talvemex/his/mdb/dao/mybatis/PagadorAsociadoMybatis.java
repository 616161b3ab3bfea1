/*
 * Stores associated payers, their fiscal details and their links to patients, and reads them back
 * with catalog descriptions joined in. A new payer is saved in a fixed order. First,
 * guardarPagadorAsociadoNuevo inserts the payer and puts its new id into pagadorAsociadoId on the
 * DTO. Then the same DTO goes to guardarPacDetalleFiscalPagadorAso and
 * guardarPacPagadorAsociadoPaciente, which both read that id. An existing payer is tied to a
 * patient by inserting only a link row, and the list queries return the ids that the update and
 * delete statements key on.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.PacPagadorAsociadoDTO;
import com.talvemex.his.mdb.dto.PacPagadorAsociadoPacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface PagadorAsociadoMybatis {
	
	
	/**
	 * SELECT LAST_INSERT_ID() runs after the insert on the same connection, and its value is
	 * stored in pagadorAsociadoId. Without it, the later detail and link inserts would have no
	 * payer id to write.
	 */
	@Insert(
			"INSERT " +
					" INTO " +
					" pac_pagador_asociado " +
					" (nombre, " +
					" primer_apellido, " +
					" segundo_apellido, " +
					" razon_social, " +
					" fecha_registro, " +
					" usuario_registro" +
					") VALUES" +
					"(#{nombre}, #{primerApellido}, #{segundoApellido}, #{razonSocial}, #{fechaRegistro}, #{usuarioRegistra})"
	)
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "pagadorAsociadoId", before = false, 
    resultType = int.class)
	int guardarPagadorAsociadoNuevo(PacPagadorAsociadoPacienteDTO pagador);
	
	
	
	/**
	 * Needs pagadorAsociadoId already set, normally by guardarPagadorAsociadoNuevo on the same
	 * DTO. Entidad, municipio, codigo postal and pais are stored as catalog ids, not text.
	 */
	@Insert(
			"INSERT " +
					" INTO " +
					" pac_detalle_fiscal_pagador_aso" +
					" (pagador_asociado_id, " +
					" rfc, " +
					" calle, " +
					" no_int, " +
					" no_ext, " +
					" colonia, " +
					" entidad_id, " +
					" municipio_id, " +
					" codigo_postal_id, " +
					" fecha_registro, " +
					" usuario_registro, " +
					" pais_id" +
					") VALUES" +
					"(#{pagadorAsociadoId}," +
					"#{rfc}, #{calle}, #{noInt}, #{noExt}, #{colonia},  #{entidadId}," +
					"#{municipioId} ," +
					"#{codigoPostalId}, #{fechaRegistro}, #{usuarioRegistra}, #{paisId})"
	)
	int guardarPacDetalleFiscalPagadorAso(PacPagadorAsociadoPacienteDTO pagador);
	
	
	
	/**
	 * Reads the patient id from the property idpaciente, all lower case. Each call adds one link
	 * row between the payer in pagadorAsociadoId and that patient.
	 */
	@Insert(
			"INSERT " +
					" INTO " +
					" pac_pagador_asociado_paciente" +
					" (pagador_asociado_id, " +
					" id_paciente, " +
					" fecha_registro, " +
					" usuario_registro" +
					")" +
					" VALUES" +
					"(#{pagadorAsociadoId}, #{idpaciente}, #{fechaRegistro}, #{usuarioRegistra})"
	)
	int guardarPacPagadorAsociadoPaciente(PacPagadorAsociadoPacienteDTO pagador);
	
	
	/**
	 * Columns are selected under their table names, without the camelCase aliases the other
	 * queries use, so filling the DTO depends on how MyBatis maps underscored column names.
	 */
	@Select(
			"SELECT " +
					" pa.pagador_asociado_id, " +
					" pa.nombre, " +
					" pa.primer_apellido, " +
					" pa.segundo_apellido, " +
					" pa.razon_social, " +
					" pa.fecha_registro, " +
					" pa.usuario_registro" +
					" FROM " +
					" pac_pagador_asociado pa" +
					" WHERE " +
					" pagador_asociado_id = #{pagadorAsociadoId}"
	
	)
	PacPagadorAsociadoDTO obtenerPacPagadorAsociado(Integer pagadorAsociadoId);
	
	
	/**
	 * Overwrites every payer column for the row picked by pagadorAsociadoId, so null properties
	 * become NULL in the row.
	 */
	@Update(
			"UPDATE " +
					" pac_pagador_asociado" +
					" SET " +
					" nombre = #{nombre}," +
					" primer_apellido = #{primerApellido}," +
					" segundo_apellido = #{segundoApellido}, " +
					"  razon_social = #{razonSocial}," +
					" fecha_registro = #{fechaRegistro}," +
					" usuario_registro = #{usuarioRegistra}" +
					" WHERE " +
					" pagador_asociado_id = #{pagadorAsociadoId}"
	)
	int modificarPagadorAsociado(PacPagadorAsociadoPacienteDTO pagador);
	
	
	/**
	 * Keyed by detalleFiscalPagadorAsoId, which the list queries return. Every column is
	 * overwritten, pagador_asociado_id included, so that property must still hold the owning
	 * payer's id.
	 */
	@Update(
			"UPDATE " +
					" pac_detalle_fiscal_pagador_aso" +
					" SET " +
					" pagador_asociado_id = #{pagadorAsociadoId}," +
					" rfc = #{rfc}," +
					" calle = #{calle}," +
					" no_int = #{noInt}," +
					" no_ext = #{noExt}," +
					" colonia = #{colonia}, " +
					" entidad_id = #{entidadId}," +
					" municipio_id = #{municipioId}," +
					" codigo_postal_id = #{codigoPostalId}, " +
					"  fecha_registro = #{fechaRegistro}," +
					" usuario_registro = #{usuarioRegistra}," +
					" pais_id = #{paisId}" +
					" WHERE " +
					" detalle_fiscal_pagador_aso_id = #{detalleFiscalPagadorAsoId};"
	)
	int modificarPacDetalleFiscalPagadorAso(PacPagadorAsociadoPacienteDTO pagador);
	
	/**
	 * Same statement as guardarPacPagadorAsociadoPaciente. It adds one link row between an
	 * existing payer, given by pagadorAsociadoId, and the patient in idpaciente.
	 */
	@Insert(
			"INSERT " +
					" INTO " +
					" pac_pagador_asociado_paciente " +
					" (pagador_asociado_id, " +
					" id_paciente, " +
					" fecha_registro, " +
					" usuario_registro" +
					")" +
					" VALUES" +
					"(#{pagadorAsociadoId}, #{idpaciente}, #{fechaRegistro}, #{usuarioRegistra})"
	)
	int guardarPagadorAsociadoviejo(PacPagadorAsociadoPacienteDTO pagador);
	
	
	
	
	/**
	 * Only idpaciente is read from the argument. Inner joins drop payers that lack fiscal detail
	 * or a matching country, while entidad and codigo postal are left joins that come back null
	 * when missing. One row is returned per link and fiscal detail, so a payer with two detail
	 * rows appears twice. The pagadorAsociadoPacienteId in each row is what
	 * eliminarRelacionPagadorPaciente needs.
	 */
	@Select(
			"SELECT " +
					"ppa.PAGADOR_ASOCIADO_ID AS pagadorAsociadoId, " +
					"  ppa.NOMBRE AS nombre, " +
					"  ppa.PRIMER_APELLIDO AS primerApellido, " +
					"  ppa.SEGUNDO_APELLIDO AS segundoApellido, " +
					"  ppa.RAZON_SOCIAL AS razonSocial, " +
					"  pais.PAIS_ID AS paisId, " +
					"  pais.DESCRIPCION AS pais, " +
					"  entidad.CAT_ENTIDADES_ID AS entidadId, " +
					"  entidad.DESCRIPCION AS entidad, " +
					"  cp.CAT_CODIGO_POSTAL_ID AS codigoPostalId, " +
					"  cp.DESCRIPCION AS codigoPostal, " +
					"  dfp.RFC AS rfc, " +
					"  dfp.CALLE AS calle, " +
					"  dfp.NO_INT AS noInt, " +
					"  dfp.NO_EXT AS noExt, " +
					"  dfp.DETALLE_FISCAL_PAGADOR_ASO_ID AS detalleFiscalPagadorAsoId, " +
					"  dfp.COLONIA AS colonia, " +
					"  pap.PAGADOR_ASOCIADO_PACIENTE_ID AS pagadorAsociadoPacienteId " +
					"  FROM pac_pagador_asociado ppa " +
					"INNER JOIN pac_detalle_fiscal_pagador_aso dfp " +
					"ON dfp.PAGADOR_ASOCIADO_ID = ppa.PAGADOR_ASOCIADO_ID " +
					"INNER JOIN nom_cat_paises pais ON dfp.PAIS_ID = pais.PAIS_ID " +
					"INNER JOIN pac_pagador_asociado_paciente pap " +
					"ON ppa.PAGADOR_ASOCIADO_ID = pap.PAGADOR_ASOCIADO_ID " +
					"INNER JOIN pac_paciente pp ON pap.ID_PACIENTE = pp.ID_PACIENTE " +
					"LEFT JOIN nom_cat_municipio municipio ON dfp.MUNICIPIO_ID = municipio.CAT_MUNICIPIO_ID " +
					"LEFT JOIN nom_cat_entidades entidad ON dfp.ENTIDAD_ID = entidad.CAT_ENTIDADES_ID " +
					"LEFT JOIN nom_cat_codigo_postal cp ON dfp.CODIGO_POSTAL_ID = cp.CAT_CODIGO_POSTAL_ID " +
					"WHERE pp.ID_PACIENTE = #{idpaciente} "
	)
	List<PacPagadorAsociadoPacienteDTO> obtenerPacPagadorAsociadoPacienteByIdpacienrte(PacPagadorAsociadoDTO pagador);
	
	
	/**
	 * Removes only the link row. The payer and its fiscal detail stay in place and can be linked
	 * again.
	 */
	@Delete(
			"DELETE FROM" +
					" pac_pagador_asociado_paciente" +
					" WHERE" +
					" pagador_asociado_paciente_id = #{pagadorAsociadoPacienteId}"
	)
	int eliminarRelacionPagadorPaciente(PacPagadorAsociadoPacienteDTO pagador);
	
	
	
	/**
	 * Filters on an exact razon_social match, whatever patient the payer is linked to. Every
	 * catalog join is inner, so a payer whose postal code, state, municipality or country id has
	 * no catalog row is left out.
	 */
	@Select(
			"SELECT " +
			" pa.pagador_asociado_id as pagadorAsociadoId, " +
			" pa.nombre as nombre, " +
			" pa.primer_apellido as primerApellido, " +
			" pa.segundo_apellido as segundoApellido, " +
			" pa.razon_social as razonSocial, " +
			" fpa.rfc as rfc, " +
			" fpa.calle as calle, " +
			" fpa.no_int as noInt, " +
			" fpa.no_ext as noExt, " +
			" fpa.detalle_fiscal_pagador_aso_id as detalleFiscalPagadorAsoId, " +
			" fpa.colonia as colonia, " +
			" ncp.descripcion as pais, " +
			" ncp.pais_id as paisId, " +
			" ce.descripcion as entidad, " +
			" ce.cat_entidades_id as entidadId, " +
			" cm.descripcion as municipio, " +
			" cm.cat_municipio_id as municipioId, " +
			" cp.descripcion as codigoPostal, " +
			" cp.cat_codigo_postal_id as codigoPostalId" +
			" FROM " +
			" pac_pagador_asociado pa inner join pac_detalle_fiscal_pagador_aso fpa" +
			"  on pa.pagador_asociado_id = fpa.pagador_asociado_id inner join nom_cat_codigo_postal cp" +
			"  on fpa.codigo_postal_id = cp.cat_codigo_postal_id inner join nom_cat_entidades ce" +
			"  on fpa.entidad_id = ce.cat_entidades_id inner join nom_cat_municipio cm on" +
			" fpa.municipio_id = cm.cat_municipio_id inner join nom_cat_paises ncp on" +
			" fpa.pais_id = ncp.pais_id" +
			" WHERE " +
			" pa.razon_social = #{razonSocial} "
	)
	List<PacPagadorAsociadoPacienteDTO> obtenerPacPagadorAsociadoPacienteByNombrePagador(PacPagadorAsociadoDTO pagador);
	
	
	/**
	 * Takes no parameter and has no WHERE clause, so it returns every payer with fiscal detail
	 * whose four catalog ids all resolve. It uses the same joins as the razon_social search.
	 */
	@Select("SELECT " +
			" pa.pagador_asociado_id as pagadorAsociadoId, " +
			" pa.nombre as nombre, " +
			" pa.primer_apellido as primerApellido, " +
			" pa.segundo_apellido as segundoApellido, " +
			" pa.razon_social as razonSocial, " +
			" fpa.rfc as rfc, " +
			" fpa.calle as calle, " +
			" fpa.no_int as noInt, " +
			" fpa.no_ext as noExt, " +
			" fpa.detalle_fiscal_pagador_aso_id as detalleFiscalPagadorAsoId, " +
			" fpa.colonia as colonia, " +
			" ncp.descripcion as pais, " +
			" ncp.pais_id as paisId, " +
			" ce.descripcion as entidad, " +
			" ce.cat_entidades_id as entidadId, " +
			" cm.descripcion as municipio, " +
			" cm.cat_municipio_id as municipioId, " +
			" cp.descripcion as codigoPostal, " +
			" cp.cat_codigo_postal_id as codigoPostalId" +
			" FROM " +
			" pac_pagador_asociado pa inner join " +
			" pac_detalle_fiscal_pagador_aso fpa " +
			"  on pa.pagador_asociado_id = fpa.pagador_asociado_id inner join " +
			" nom_cat_codigo_postal cp " +
			"  on fpa.codigo_postal_id = cp.cat_codigo_postal_id inner join " +
			" nom_cat_entidades ce " +
			"  on fpa.entidad_id = ce.cat_entidades_id inner join " +
			" nom_cat_municipio cm " +
			" on fpa.municipio_id = cm.cat_municipio_id inner join " +
			" nom_cat_paises ncp " +
			" on fpa.pais_id = ncp.pais_id ")
	List<PacPagadorAsociadoPacienteDTO> obtenerPacPagadorAsociadoPacienteByRFCPagador();
}
