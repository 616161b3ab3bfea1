/*
 * Manages hospital_tipo_expediente rows through MyBatis. Inserts and deletes run SQL text carried
 * on the DTO itself, while the reads either list every row with its adm_hospital and
 * cat_tipo_expediente names, ordered by hospital name, or fetch one row by
 * idHospitalTipoExpediente.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.HospitalTipoExpedienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface HospitalTipoExpedienteMyBatis {

	/**
	 * With a bean parameter, ${sql} reads the DTO's sql property, so the DTO must already hold the
	 * full INSERT text; the int returned is the affected-row count.
	 */
	@Insert("${sql}")
	public int guardarTipoExpediente(HospitalTipoExpedienteDTO sql);

	/**
	 * The DELETE text also comes from the DTO's sql property, and a result of 0 means no row
	 * matched.
	 */
	@Delete("${sql}")
	public int eliminarTipoExpediente(HospitalTipoExpedienteDTO sql);

	//Resulset
	@Select("SELECT\n" + "\thospExp.ID_HOSPITAL_TIPO_EXPEDIENTE as idHospitalTipoExpediente,\n"
			+ "\thospExp.HOSPITAL_ID as hospitalId,\n" + "\thospExp.TIPO_EXPEDIENTE_ID as tipoExpedienteId,\n"
			+ "\thospExp.FECHA as Fecha,\n" + "\thospExp.USUARIO as Usuario,\n" + "\thosp.NOMBRE as nombreHospital,\n"
			+ "\ttipoExp.NOMBRE as nombreTipoExpediente\n" + "FROM\n" + "\thospital_tipo_expediente hospExp\n"
			+ "LEFT JOIN adm_hospital hosp ON\n" + "\thospExp.HOSPITAL_ID = hosp.HOSPITAL_ID\n"
			+ "LEFT JOIN cat_tipo_expediente tipoExp ON\n" + "\thospExp.TIPO_EXPEDIENTE_ID = tipoExp.TIPO_EXPEDIENTE_ID\n"
			+ "ORDER BY\n" + "\thosp.NOMBRE")
	public List<HospitalTipoExpedienteDTO> obtenTablaHTExp();

	// POR ID EXP

	@Select("SELECT\n" + "\tte.id_hospital_tipo_expediente as idHospitalTipoExpediente,\n"
			+ "\tte.fecha as fecha,\n" + "\tte.hospital_id as hospitalId,\n"
			+ "\tte.tipo_expediente_id as tipoExpedienteId,\n" + "\tte.usuario as usuario\n" + "FROM\n"
			+ "\thospital_tipo_expediente te\n" + "WHERE\n"
			+ "\tte.id_hospital_tipo_expediente = #{idHospitalTipoExpediente}")
	public HospitalTipoExpedienteDTO obtExpById(HospitalTipoExpedienteDTO hospitalTipoExpediente);

}
