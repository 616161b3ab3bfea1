/*
 * MyBatis mapper for treatment-unit rows in adm_unidad_tratamiento. It reads one unit by id, lists
 * a medical unit's units (all or only active), and lists the active units reachable from a
 * hospital. It also inserts units, changes their status and edits their fields, and has two extra
 * lookups: one for an agenda row and one for a medical-unit row. Every method is an independent
 * statement with no shared state, and SQL column aliases fill DTO properties of the same name.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.adm.AdmUnidadMedicaDTO;
import com.talvemex.his.mdb.dto.adm.AdmUnidadTratamientoDTO;
import com.talvemex.his.mdb.dto.adm.UnidadTratamientoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime. When a method takes a single simple parameter,
 * that value binds to its #{...} placeholder whatever name the placeholder uses.
 */
@Mapper
public interface UnidadTratamientoDAOMyBatis {
	/**
	 * The inner join means a unit whose UNIDAD_MEDICA_ID has no matching adm_unidad_medica row
	 * yields null, as does an unknown id. activarUnidadTratamiento reads the same columns without
	 * the join.
	 */
	@Select("select\n" + 
			"	this_.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId,\n" + 
			"	this_.UNIDAD_MEDICA_ID as unidadMedicaId,\n" + 
			"	this_.CENTRO_COSTO_ID as centroCostoId,\n" + 
			"	this_.CVE as cve,\n" + 
			"	this_.DESCRIPCION as descripcion,\n" + 
			"	this_.EXCLUSIVO_TRIAGE as exclusivoTriage,\n" + 
			"	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"	this_.NOMBRE as nombre,\n" + 
			"	this_.ESTATUS as status,\n" + 
			"	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"	admunidadm1_.unidad_medica_id as unidadMedicaId \n" + 
			"from\n" + 
			"	adm_unidad_tratamiento this_\n" + 
			"inner join\n" + 
			"         adm_unidad_medica admunidadm1_ \n" + 
			"             on\n" + 
			"	this_.UNIDAD_MEDICA_ID = admunidadm1_.UNIDAD_MEDICA_ID\n" + 
			"where\n" + 
			"	this_.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId}")
	AdmUnidadTratamientoDTO obtenerUnidadTratamientoId(Integer unidadTratamientoId);


	/**
	 * Only rows with ESTATUS = 1 are returned. The cost centre is left-joined, so a unit with no
	 * matching adm_centro_costo row still appears, with null centroCostoId and centroCostoNombre.
	 * centroCostoId is read from the joined table, not from this_, so it is null whenever the join
	 * finds nothing.
	 */
	@Select("select\n" + 
			"	this_.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId,\n" + 
			"	this_.NOMBRE as nombre,\n" + 
			"	this_.DESCRIPCION as descripcion,\n" + 
			"	this_.CVE as cve,\n" + 
			"	this_.ESTATUS as status,\n" + 
			"	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"	admunidadm1_.NOMBRE as unidadMedicaNombre,\n" + 
			"	admunidadm1_.UNIDAD_MEDICA_ID as unidadMedicaId,\n" + 
			"	catcentroc2_.CENTRO_COSTO_ID as centroCostoId,\n" + 
			"	catcentroc2_.NOMBRE as centroCostoNombre\n" + 
			"from\n" + 
			"	adm_unidad_tratamiento this_\n" + 
			"inner join\n" + 
			"         adm_unidad_medica admunidadm1_ \n" + 
			"             on\n" + 
			"	this_.UNIDAD_MEDICA_ID = admunidadm1_.UNIDAD_MEDICA_ID\n" + 
			"left outer join\n" + 
			"         adm_centro_costo catcentroc2_ \n" + 
			"             on\n" + 
			"	this_.CENTRO_COSTO_ID = catcentroc2_.CENTRO_COSTO_ID\n" + 
			"where\n" + 
			"	this_.ESTATUS = 1\n" + 
			"	and admunidadm1_.UNIDAD_MEDICA_ID = #{unidadMedicaId}")
	List<UnidadTratamientoDTO> obtenerUnidadTratamientoActivas(Integer unidadMedicaId);

	
	
	
	
	/**
	 * Same columns and joins as obtenerUnidadTratamientoActivas but with no status filter, so
	 * inactive units are listed too. An unknown unidadMedicaId gives an empty list.
	 */
	@Select("select\n" + 
			"	this_.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId,\n" + 
			"	this_.NOMBRE as nombre,\n" + 
			"	this_.DESCRIPCION as descripcion,\n" + 
			"	this_.CVE as cve,\n" + 
			"	this_.ESTATUS as status,\n" + 
			"	this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"	admunidadm1_.NOMBRE as unidadMedicaNombre,\n" + 
			"	admunidadm1_.UNIDAD_MEDICA_ID as unidadMedicaId,\n" + 
			"	catcentroc2_.CENTRO_COSTO_ID as centroCostoId,\n" + 
			"	catcentroc2_.NOMBRE as centroCostoNombre\n" + 
			"from\n" + 
			"	adm_unidad_tratamiento this_\n" + 
			"inner join\n" + 
			"         adm_unidad_medica admunidadm1_ \n" + 
			"             on\n" + 
			"	this_.UNIDAD_MEDICA_ID = admunidadm1_.UNIDAD_MEDICA_ID\n" + 
			"left outer join\n" + 
			"         adm_centro_costo catcentroc2_ \n" + 
			"             on\n" + 
			"	this_.CENTRO_COSTO_ID = catcentroc2_.CENTRO_COSTO_ID\n" + 
			"where\n" + 
			"	admunidadm1_.UNIDAD_MEDICA_ID = #{unidadMedicaId}")
	List<UnidadTratamientoDTO> obtenerUnidadTratamiento(Integer unidadMedicaId);

	
	/**
	 * Walks unit → medical unit → service unit → floor → building → hospital through inner joins,
	 * and every level must have ESTATUS = 1. One inactive floor therefore hides all units under
	 * it. Because the filter already fixes status at 1, ordering by it does not separate rows, so
	 * the database decides their order.
	 */
	@Select("     select\n" + 
			"         this_.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId,\n" + 
			"         this_.NOMBRE as nombre,\n" + 
			"         this_.DESCRIPCION as descripcion,\n" + 
			"         this_.CVE as cve,\n" + 
			"         this_.ESTATUS as status,\n" + 
			"         this_.USUARIO_REGISTRO as usuarioCve,\n" + 
			"         this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"         admhospita5_.HOSPITAL_ID as hospitalId,\n" + 
			"         admunidadm1_.UNIDAD_MEDICA_ID as unidadMedicaId \n" + 
			"     from\n" + 
			"         adm_unidad_tratamiento this_ \n" + 
			"     inner join\n" + 
			"         adm_unidad_medica admunidadm1_ \n" + 
			"             on this_.UNIDAD_MEDICA_ID=admunidadm1_.UNIDAD_MEDICA_ID \n" + 
			"     inner join\n" + 
			"         adm_unidad_servicio admunidads2_ \n" + 
			"             on admunidadm1_.UNIDAD_SERVICIO_ID=admunidads2_.UNIDAD_SERVICIO_ID \n" + 
			"     inner join\n" + 
			"         adm_piso admpiso3_ \n" + 
			"             on admunidads2_.PISO_ID=admpiso3_.PISO_ID \n" + 
			"     inner join\n" + 
			"         adm_edificio admedifici4_ \n" + 
			"             on admpiso3_.EDIFICIO_ID=admedifici4_.EDIFICIO_ID \n" + 
			"     inner join\n" + 
			"         adm_hospital admhospita5_ \n" + 
			"             on admedifici4_.HOSPITAL_ID=admhospita5_.HOSPITAL_ID \n" + 
			"     where\n" + 
			"         admhospita5_.HOSPITAL_ID= #{hospitalId} \n" + 
			"         and this_.ESTATUS= 1 \n" + 
			"         and admunidadm1_.ESTATUS=1\n" + 
			"         and admunidads2_.ESTATUS=1 \n" + 
			"         and admpiso3_.ESTATUS=1\n" + 
			"         and admedifici4_.ESTATUS=1 \n" + 
			"         and admhospita5_.ESTATUS=1\n" + 
			"     order by\n" + 
			"         status desc")
	List<UnidadTratamientoDTO> obtenerUnidadesTratamientoHospital(Integer hospitalId);

	
	// Executes the given SQL text verbatim
	@Select("${sql}")
	List<UnidadTratamientoDTO> obtenerUnidadesTratamientoModuloHospital(String sql);

	
	/**
	 * Loads one adm_agenda row by its id into AdmAgendaDTO, with each column aliased to the
	 * matching property. It returns null when no row matches.
	 */
	@Select("select\n" + 
			"	admagenda0_.ADM_AGENDA_ID as admAgendaId,\n" + 
			"	admagenda0_.CLAVE_CUPO_EXTRA as claveCupoExtra,\n" + 
			"	admagenda0_.DESCANSO_FIN as descansoFin,\n" + 
			"	admagenda0_.DESCANSO_INICIO as descansoInicio,\n" + 
			"	admagenda0_.DIAS as dias,\n" + 
			"	admagenda0_.DIAS_FESTIVOS as diasFestivos,\n" + 
			"	admagenda0_.DURACION as duracion,\n" + 
			"	admagenda0_.EQUIPO_ID as equipoId,\n" + 
			"	admagenda0_.EXTENSIBLE as extensible,\n" + 
			"	admagenda0_.FACTURABLE as facturable,\n" + 
			"	admagenda0_.FECHA_CONSULTA_FIN as fechaConsultaFin,\n" + 
			"	admagenda0_.FECHA_CONSULTA_INICIO as fechaConsultaInicio,\n" + 
			"	admagenda0_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"	admagenda0_.HOSPITAL_ID as hospitalId,\n" + 
			"	admagenda0_.LIMITE_CUPO_EXTRA as limiteCupoExtra,\n" + 
			"	admagenda0_.NOMBRE as nombre,\n" + 
			"	admagenda0_.NUM_PACIENTES as numPacientes,\n" + 
			"	admagenda0_.PERSONAL_ID as personalId,\n" + 
			"	admagenda0_.PETICION_EXPEDIENTE_ID as peticionExpedienteId,\n" + 
			"	admagenda0_.REQUIERE_CONFIRMAR as requiereConfirmar,\n" + 
			"	admagenda0_.SERV_ESPECIALIDAD_ID as servEspecialidadId,\n" + 
			"	admagenda0_.TIPO_AGENDA as tipoAgenda,\n" + 
			"	admagenda0_.TIPO_CONSULTA_ID as tipoConsultaId,\n" + 
			"	admagenda0_.USUARIO_REGISTRO as usuarioRegistro\n" + 
			"from\n" + 
			"	adm_agenda admagenda0_\n" + 
			"where\n" + 
			"	admagenda0_.ADM_AGENDA_ID = #{idAgenda}\n" + 
			"\n" + 
			"")
	AdmAgendaDTO obtenerAdmAgenda(Integer idAgenda);



	
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	adm_unidad_tratamiento\n" + 
			"	(nombre,descripcion,\n" + 
			"	cve,estatus,\n" + 
			"	fecha_registro,usuario_registro,\n" + 
			"	unidad_medica_id,centro_costo_id,exclusivo_triage)\n" + 
			"VALUES(#{nombre},#{descripcion},\n" + 
			"	   #{cve},#{status},\n" + 
			"	   #{fechaRegistro},#{usuarioCve},\n" + 
			"	   #{unidadMedicaId},#{centroCosto},#{exclusivoTriage})\n" + 
			"")
	public Integer guadarUnidadTratamiento(AdmUnidadTratamientoDTO admUnidadTratamiento);
	

	/**
	 * Changes only estatus for the given id and returns the affected-row count, 0 for an unknown
	 * id. The value stored is whatever status the caller set; 1 is the value the active-only
	 * queries filter on.
	 */
	@Update("UPDATE\n" + 
			"	adm_unidad_tratamiento\n" + 
			"SET\n" + 
			"	estatus = #{status}\n" + 
			"WHERE\n" + 
			"	unidad_tratamiento_id = #{unidadTratamientoId}\n" + 
			"")
	public Integer activarDesactivarUnidadTratamientoId(AdmUnidadTratamientoDTO admUnidadTratamiento);
	


	/**
	 * Only the unidadTratamientoId property of the argument is used, and nothing is modified. With
	 * no join, this returns the row even when obtenerUnidadTratamientoId would return null because
	 * the medical unit is missing.
	 */
	@Select("select\n" + 
			"	this_.UNIDAD_TRATAMIENTO_ID as unidadTratamientoId,\n" + 
			"	this_.UNIDAD_MEDICA_ID as unidadMedicaId,\n" + 
			"	this_.CENTRO_COSTO_ID as centroCostoId,\n" + 
			"	this_.CVE as cve,\n" + 
			"	this_.DESCRIPCION as descripcion,\n" + 
			"	this_.EXCLUSIVO_TRIAGE as exclusivoTriage,\n" + 
			"	this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"	this_.NOMBRE as nombre,\n" + 
			"	this_.ESTATUS as status,\n" + 
			"	this_.USUARIO_REGISTRO as usuarioCve\n" + 
			"from\n" + 
			"	adm_unidad_tratamiento this_\n" + 
			"where\n" + 
			"	this_.UNIDAD_TRATAMIENTO_ID = #{unidadTratamientoId}")
	AdmUnidadTratamientoDTO activarUnidadTratamiento(UnidadTratamientoDTO unidadTratamiento);
	

	
	
	/**
	 * Overwrites nombre, descripcion, cve, cost centre, exclusivo_triage and fecha_registro.
	 * estatus, usuario_registro and unidad_medica_id stay unchanged. As in the insert, the cost
	 * centre comes from centroCosto, not centroCostoId. The return value is the affected-row
	 * count.
	 */
	@Update("UPDATE\n" + 
			"	adm_unidad_tratamiento\n" + 
			"SET\n" + 
			"	nombre = #{nombre},\n" + 
			"	descripcion = #{descripcion},\n" + 
			"	cve = #{cve},\n" + 
			"	centro_costo_id = #{centroCosto},\n" + 
			"	exclusivo_triage = #{exclusivoTriage},\n" + 
			"	fecha_registro = #{fechaRegistro}\n" + 
			"WHERE\n" + 
			"	unidad_tratamiento_id = #{unidadTratamientoId}\n" + 
			"")
	public Integer actualizarUnidadTratamiento2(AdmUnidadTratamientoDTO admUnidadTratamiento);
	
	
	
	

	
	/**
	 * Filters adm_unidad_medica on unidad_servicio_id, not unidad_medica_id. Since the method
	 * returns a single DTO, MyBatis throws TooManyResultsException if several medical units share
	 * that service id, and returns null if none do.
	 */
	@Select("SELECT\n" + 
			"	unidad_servicio_id AS unidadServicio,\n" + 
			"	nombre AS nombre,\n" + 
			"	descripcion AS descripcion,\n" + 
			"	cve AS cve,\n" + 
			"	estatus AS status,\n" + 
			"	centro_costo_id AS centroCosto,\n" + 
			"	exclusivo_triage AS exclusivoTriage,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioCve,\n" + 
			"	unidad_medica_id AS unidadMedicaId,\n" + 
			"	sys_modulo_id AS sysModuloId\n" + 
			"FROM\n" + 
			"	adm_unidad_medica\n" + 
			"WHERE \n" + 
			"	unidad_servicio_id = #{id}")
	AdmUnidadMedicaDTO obtenerUnidadMedicaId(Integer id);
	
	

}
