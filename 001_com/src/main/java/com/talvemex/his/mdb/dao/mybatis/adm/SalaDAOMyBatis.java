/*
 * Reads and writes rooms (adm_sala) through MyBatis annotations, with lookups by treatment unit,
 * by hospital or by room id. In most queries the DTO property status carries the estatus column,
 * but obtenerSalaActivasIngreso reuses it for a count. No method here deletes a room:
 * cambiosDeStatusSala switches estatus, and the queries named as active keep only estatus 1. Each
 * write returns the MyBatis affected-row count.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.SalaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface SalaDAOMyBatis {

	/************************************************************
	 * 
	 * Modulo salas
	 * 
	 * ************************************************************/
	@Select(value = " select adms.SALA_ID as salaId , adms.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId, "
					+" adms.CENTRO_COSTO_ID as centroCostoId, adms.CVE as cve, adms.DESCRIPCION as descripcion, "
					+" adms.EXCLUSIVO_TRIAGE as exclusivoTriage, adms.FECHA_REGISTRO as fechaRegistro, "
					+" adms.NOMBRE as nombre, adms.ESTATUS as status, adms.USUARIO_REGISTRO as usuarioCve "
					+" from adm_sala adms "
					+" inner join adm_unidad_tratamiento aut on adms.UNIDAD_TRATAMIENTO_ID=aut.UNIDAD_TRATAMIENTO_ID "
					+" where adms.SALA_ID = #{id} "
					+"")
	public SalaDTO obtenerSalaId(Integer id);

	/**
	 * The cost-centre join is outer, so centroCostoId is null when the room's centre has no
	 * matching adm_centro_costo row. Unlike obtenerSalaId, this query does not select
	 * exclusivoTriage.
	 */
	@Select(value = "select aut.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId, asala.SALA_ID as salaId, asala.NOMBRE as nombre, "
					+"	asala.DESCRIPCION as descripcion, asala.CVE as cve, asala.ESTATUS as status, asala.USUARIO_REGISTRO as usuarioCve, "
					+" asala.FECHA_REGISTRO as fechaRegistro, aut.NOMBRE as nombreUnidadTratamiento, acc.CENTRO_COSTO_ID as centroCostoId "
					+" from adm_sala asala "
					+" inner join adm_unidad_tratamiento aut on asala.UNIDAD_TRATAMIENTO_ID=aut.UNIDAD_TRATAMIENTO_ID "
					+" left outer join adm_centro_costo acc on asala.CENTRO_COSTO_ID=acc.CENTRO_COSTO_ID "
					+" where asala.ESTATUS = 1 and aut.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId} ")
	public List<SalaDTO> obtenerSalaActivas(Integer unidadTratamientoId);

	/**
	 * Here status is not the room's estatus. It is the number of adm_ear_urg rows for this room
	 * with ESTATUS 1 and ESTATUS_ID 1, computed by the correlated subquery. For example, a room
	 * with two such rows gets status 2, and one with none gets 0. The WHERE on
	 * ut.UNIDAD_TRATAMIENTO_ID makes the first LEFT JOIN act as an inner join.
	 */
	@Select(value = "SELECT sala.SALA_ID                         AS salaId, "
					+" sala.NOMBRE                         AS nombre, "
					+" sala.DESCRIPCION                    AS descripcion, "
					+" sala.CVE                            AS cve, "
					+" sala.USUARIO_REGISTRO 	                 AS usuarioCve, "
					+" sala.FECHA_REGISTRO           	     AS fechaRegistro, "
					+" ut.UNIDAD_TRATAMIENTO_ID 		     AS unidadTratamientoId, "
					+" ut.NOMBRE                           AS nombreUnidadTratamiento, "
					+" cCostos.CENTRO_COSTO_ID             AS centroCostoId, "
					+" (SELECT (COUNT(EAR_URG_ID))         AS status "
					+" 	FROM adm_ear_urg  "
					+" 	LEFT JOIN adm_sala ON adm_ear_urg.SALA_ID = adm_sala.SALA_ID  "
					+" 	WHERE adm_ear_urg.ESTATUS = 1 AND ESTATUS_ID = 1 AND adm_sala.SALA_ID = sala.SALA_ID ) AS status "
					+" FROM adm_sala sala "
					+" LEFT JOIN adm_unidad_tratamiento ut ON sala.UNIDAD_TRATAMIENTO_ID = ut.UNIDAD_TRATAMIENTO_ID "
					+" LEFT JOIN adm_centro_costo cCostos ON sala.CENTRO_COSTO_ID = cCostos.CENTRO_COSTO_ID "
					+" WHERE sala.ESTATUS = 1 AND ut.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId} ")
	public List<SalaDTO> obtenerSalaActivasIngreso(Integer unidadTratamientoId);

	/**
	 * Returns the unit's rooms whatever their estatus, without cost centre or triage flag.
	 */
	@Select(value = " select aut.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId, sala.SALA_ID as salaId, sala.NOMBRE as nombre, "
					+" sala.DESCRIPCION as descripcion, sala.CVE as cve, sala.ESTATUS as status, sala.USUARIO_REGISTRO as usuarioCve, "
					+" sala.FECHA_REGISTRO as fechaRegistro, aut.NOMBRE as nombreUnidadTratamiento "
					+" from adm_sala sala "
					+" inner join adm_unidad_tratamiento aut on sala.UNIDAD_TRATAMIENTO_ID=aut.UNIDAD_TRATAMIENTO_ID "
					+" where aut.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId} ")
	public List<SalaDTO> obtenerSala(Integer unidadTratamientoId);

	/**
	 * Writes status to estatus and usuarioCve to usuario_registro. The result is the inserted-row
	 * count, not the new sala_id.
	 */
	@Insert(value = " INSERT INTO adm_sala " +
								" (unidad_tratamiento_id, cve, nombre, descripcion, estatus, fecha_registro, " +
								" usuario_registro, centro_costo_id, exclusivo_triage) " +
								" VALUES(#{unidadTratamientoId}, #{cve}, #{nombre}, #{descripcion}, #{status}, #{fechaRegistro}, " +
								" #{usuarioCve}, #{centroCostoId}, #{exclusivoTriage}) " +
										"")
	public Integer guardarSala(SalaDTO sala);

	/**
	 * Reads adm_sala alone, with no join, so unlike obtenerSalaId it returns a room even when its
	 * treatment unit row is missing. Returns null when the id is unknown.
	 */
	@Select(value = "SELECT "
					+" sala_id as salaId, "
					+" unidad_tratamiento_id as unidadTratamientoId, "
					+" cve, "
					+" nombre, "
					+" descripcion, "
					+" estatus as status, "
					+" fecha_registro as fechaRegistro, "
					+" usuario_registro as usuarioCve, "
					+" centro_costo_id as centroCostoId, "
					+" exclusivo_triage as exclusivoTriage "
					+" FROM adm_sala "
					+" WHERE sala_id = #{salaId} "
					+"")
	public SalaDTO obtenerAdmSala(Integer salaId);

	/**
	 * unidad_tratamiento_id, estatus and the registration fields keep their values; estatus
	 * changes go through cambiosDeStatusSala.
	 */
	@Update(value = " UPDATE adm_sala "
					+" SET "
					+" nombre = #{nombre}, "
					+" descripcion = #{descripcion}, "
					+" cve = #{cve}, "
					+" centro_costo_id = #{centroCostoId}, "
					+" exclusivo_triage = #{exclusivoTriage} "
					+" WHERE sala_id = #{salaId} "
					+"")
	public Integer actualizarSala(SalaDTO sala);

	@Update(value = " UPDATE adm_sala "
					+" SET "
					+" estatus = #{status} "
					+" WHERE sala_id = #{salaId} "
					+"")
	public Integer cambiosDeStatusSala(SalaDTO sala);
	
	/**
	 * Walks from room to treatment unit, medical unit, service unit, floor, building and hospital
	 * using inner joins. A room missing any link in that chain is left out. Estatus is not
	 * filtered.
	 */
	@Select(value =" select  sala.SALA_ID as salaId, sala.NOMBRE as nombre, sala.DESCRIPCION as descripcion, "
					+" sala.CVE as cve, sala.ESTATUS as status, sala.USUARIO_REGISTRO as usuarioCve, sala.FECHA_REGISTRO as fechaRegistro, "
					+" ah.HOSPITAL_ID as hospitalId, aut.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId "
					+" from adm_sala sala "
					+" inner join adm_unidad_tratamiento aut on sala.UNIDAD_TRATAMIENTO_ID=aut.UNIDAD_TRATAMIENTO_ID "
					+" inner join adm_unidad_medica aum on aut.UNIDAD_MEDICA_ID=aum.UNIDAD_MEDICA_ID "
					+" inner join adm_unidad_servicio aus on aum.UNIDAD_SERVICIO_ID=aus.UNIDAD_SERVICIO_ID "
					+" inner join adm_piso ap on aus.PISO_ID=ap.PISO_ID "
					+" inner join adm_edificio ae on ap.EDIFICIO_ID=ae.EDIFICIO_ID "
					+" inner join adm_hospital ah on ae.HOSPITAL_ID=ah.HOSPITAL_ID "
					+" where ah.HOSPITAL_ID = #{hospitalId} "
					+"")
	List<SalaDTO> obtenerSalaByHospital(Integer hospitalId);
}
