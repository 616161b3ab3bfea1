/*
 * MyBatis mapper for report data: two methods run whatever SELECT text the caller passes in, and
 * one runs a fixed query that builds a single patient's demographic record. The fixed query
 * resolves catalog descriptions and the expediente at one hospital. No state is shared between
 * calls, and the results come back as a DTO or as a raw map keyed by column alias.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface ReportesDAOmybatis {

	
	/**
	 * The `${}` placeholder splices the argument into the statement as literal text, so the caller
	 * must supply a complete SELECT whose columns map onto ReporteDatosHospitalDTO.
	 */
	@Select("${DATOS_HOSPITAL_ACTIVO}")
	public ReporteDatosHospitalDTO ObtenerDatosHospitalUsuarioActivo(String DATOS_HOSPITAL_ACTIVO);


	/**
	 * The hospital filter sits in the expediente LEFT JOIN, not in WHERE, so a patient with no
	 * expediente at that hospital still returns a row with null expediente, tipoExpediente and
	 * servicioEspRegistro values. The name is built so that "Lopez"/"Diaz"/"Ana" gives "Lopez
	 * Diaz, Ana", while a null second surname gives "Lopez, Ana". Patient 42 gets noPaciente
	 * "PAC_42". Municipalities are matched on both the municipality and entity codes. Four
	 * separate nom_cat_sino aliases translate each yes/no field independently.
	 */
	@Select(""
			+ " SELECT    pac.ID_PACIENTE AS idPaciente,   CONCAT('PAC_', pac.ID_PACIENTE) AS noPaciente,   CONCAT(pac.PRIMER_APELLIDO, IF(ISNULL(pac.SEGUNDO_APELLIDO)=0, ' ', ''), IFNULL(pac.SEGUNDO_APELLIDO, ''), ', ', pac.NOMBRE) AS nombreCompleto,    pac.NOMBRE AS nombre,   pac.PRIMER_APELLIDO AS primerApellido,   pac.SEGUNDO_APELLIDO AS segundoApellido,   pac.FECHA_NACIMIENTO AS fechaNacimiento,   pac.CURP AS curp,   nac.PAIS AS nacionalidad,   ent.DESCRIPCION AS entidadNacimiento,   mun.DESCRIPCION AS municipioNacimiento,   pac.PESO AS peso,   pac.TALLA AS talla,   sex.DESCRIPCION AS sexo,   sex.SEXO_ID AS sexoId,   rel.DESCRIPCION AS religion,   pac.FALLECIDO AS fallecido,   tis.DESCRIPCION AS tipoSangre,   pac.PAC_FACTOR_RH AS factorRH,   prc.DESCRIPCION AS procedencia,   ecv.NOMBRE AS estadoCivil,   ecl.DESCRIPCION AS escolaridad,   ind.NOMBRE AS indigena,   hin.NOMBRE AS hablaIndigena,   hes.NOMBRE AS hablaEspanol,    trb.NOMBRE AS trabajaActualmente,    tli.NOMBRE AS tipoLenguaIndigena,    ocp.NOMBRE AS ocupacion,    exp.NO_EXPEDIENTE AS noExpediente,    tex.NOMBRE AS tipoExpediente,    pac.FECHA_REGISTRO AS fechaRegistro1,    cse.NOMBRE AS servicioEspRegistro    FROM pac_paciente pac    LEFT JOIN pac_expediente exp ON pac.ID_PACIENTE = exp.PACIENTE_ID AND exp.HOSPITAL_ID = #{hospitalId}  LEFT JOIN nom_cat_nacionalidades nac ON pac.NACIONALIDAD_ID = nac.NOM_CAT_NACIONALIDADES_ID   LEFT JOIN nom_cat_entidades ent ON pac.ENTIDAD_NAC_ID = ent.CVE   LEFT JOIN nom_cat_municipio mun ON pac.MUNICIPIO_NAC_ID = mun.CVE_MUN AND pac.ENTIDAD_NAC_ID = mun.CVE_ENT   LEFT JOIN nom_cat_sexo sex ON pac.SEXO_ID = sex.SEXO_ID   LEFT JOIN nom_cat_religion rel ON pac.RELIGION_ID = rel.RELIGION_ID   LEFT JOIN cat_tipo_sangre tis ON pac.TIPO_SANGRE_ID = tis.TIPO_SANGRE_ID   LEFT JOIN cat_procedencia prc ON pac.PROCEDENCIA_ID = prc.PROCEDENCIA_ID   LEFT JOIN nom_cat_estado_civil ecv ON pac.ESTADO_CIVIL_ID = ecv.ESTADO_CIVIL_ID   LEFT JOIN nom_cat_formacion_academica ecl ON pac.ESCOLARIDAD_ID = ecl.FORMACION_ACADEMICA_ID   LEFT JOIN nom_cat_sino ind ON pac.INDIGENA_ID = ind.SINO_ID   LEFT JOIN nom_cat_sino hin ON pac.HABLA_INDIGENA_ID = hin.SINO_ID   LEFT JOIN nom_cat_sino hes ON pac.HABLA_ESPANOL_ID = hes.SINO_ID   LEFT JOIN nom_cat_sino trb ON pac.TRABAJA_ACTUALMENTE_ID = trb.SINO_ID   LEFT JOIN nom_cat_tipo_lengua_indigena tli ON pac.TIPO_LENGUA_INDIGENA_ID = tli.TIPO_LENGUA_INDIGENA_ID   LEFT JOIN nom_cat_ocupacion ocp ON pac.OCUPACION_ID = ocp.OCUPACION_ID   LEFT JOIN cat_tipo_expediente tex ON exp.TIPO_EXPEDIENTE_ID = tex.TIPO_EXPEDIENTE_ID   LEFT JOIN adm_cat_serv_especialidad cse ON exp.SERVICIO_ESP_REGISTRO = cse.SERV_ESPECIALIDAD_ID   WHERE pac.ID_PACIENTE = #{idPaciente} "
	)
	public Map obtenerDatosPaciente(@Param("idPaciente") int idPaciente,  @Param("hospitalId") Integer hospitalId);
	
	
	/**
	 * The whole statement comes from the caller; the returned map's keys are that query's column
	 * labels.
	 */
	@Select("${query}")
	public Map obtenerDatosHospital(String query);
	

}
