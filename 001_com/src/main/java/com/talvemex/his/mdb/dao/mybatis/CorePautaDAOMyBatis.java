/*
 * MyBatis SQL for a schedule record in core_pauta and its three child tables: core_pauta_dias (one
 * column per weekday), core_pauta_toma (numbered hora_toma rows) and core_pauta_prescripcion
 * (links to prescription types), plus reads from the related catalogs. Creating a record is a
 * chain. guardarPauta writes the generated pautaId onto its DTO, and the child inserts need that
 * pautaId set on their own DTOs. Every insert, update and delete returns the affected row count,
 * so 0 means nothing matched. Each delete touches one table, so removing a whole record takes the
 * child deletes plus eliminarPauta.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis generates the implementation from the annotations, and results map to DTOs only where a
 * column alias matches a property name.
 */
@Mapper
public interface CorePautaDAOMyBatis {



	/**
	 * Lists the schedules of one hospital with their weekday row and type description. Both joins
	 * are inner, so a core_pauta row with no core_pauta_dias row is left out. A schedule with two
	 * dias rows appears twice: pauta 7 with dias rows 10 and 11 yields two DTOs, both carrying
	 * pautaId 7.
	 */
	@Select("SELECT \n"
			+ "	cp.pauta_id AS pautaId,\n"
			+ "	cp.cve AS cve,\n"
			+ "	cp.descripcion AS descripcion,\n"
			+ "	cp.cada_horas AS cadaHoras,\n"
			+ "	cp.estatus AS estatus,\n"
			+ "	cp.fecha_registro AS fechaRegistro,\n"
			+ "	cp.usuario_registro AS usuarioRegistro,\n"
			+ "	cpd.pauta_dias_id AS pautaDiasId,\n"
			+ "	cpd.lunes AS lunes,\n"
			+ "	cpd.martes AS martes,\n"
			+ "	cpd.miercoles AS miercoles,\n"
			+ "	cpd.jueves AS jueves,\n"
			+ "	cpd.viernes AS viernes,\n"
			+ "	cpd.sabado AS sabado,\n"
			+ "	cpd.domingo AS domingo,\n"
			+ "	nctp.tipo_pauta_id AS tipoPautaId,\n"
			+ "	nctp.descripcion AS tipoDePautaNombre \n"
			+ "FROM \n"
			+ "	core_pauta cp \n"
			+ "INNER JOIN core_pauta_dias cpd ON\n"
			+ "	cp.pauta_id = cpd.pauta_id \n"
			+ "INNER JOIN nom_cat_tipo_pauta nctp ON\n"
			+ "	cp.tipo_pauta_id = nctp.tipo_pauta_id \n"
			+ "INNER JOIN adm_hospital ah ON\n"
			+ "	cp.hospital_id = ah.hospital_id \n"
			+ "WHERE \n"
			+ "	ah.hospital_id = #{hospitalId}")
	List<CorePautaDTO> obtenerTodoCorePauta(int hospitalId);

	/**
	 * Returns the prescription types linked to one schedule, or an empty list for an unknown
	 * pautaId. descripcion comes from the catalog nom_cat_tipo_prescripcion, not from
	 * core_pauta_prescripcion.
	 */
	@Select("SELECT \n"
			+ "	cpp.pauta_prescripcion_id AS pautaPrescripcionId,\n"
			+ "	cp.pauta_id AS pautaId,\n"
			+ "	nctp.tipo_prescripcion_id AS tipoPrescripcionId,\n"
			+ "	nctp.descripcion AS descripcion\n"
			+ "FROM \n"
			+ "	core_pauta_prescripcion cpp \n"
			+ "INNER JOIN nom_cat_tipo_prescripcion nctp ON\n"
			+ "	cpp.tipo_prescripcion_id  = nctp.tipo_prescripcion_id \n"
			+ "INNER JOIN core_pauta cp ON \n"
			+ "	cpp.pauta_id = cp.pauta_id \n"
			+ "WHERE \n"
			+ "	cp.pauta_id  = #{pautaId}")
	List<CorePautaPrescripcionDTO> obtenerTablaCorePautaPrescripcionbyid(int pautaId);

	/**
	 * Returns the toma rows of one schedule sorted by hora_toma rather than by numero_toma.
	 */
	@Select("SELECT \n"
			+ "	cpt.pauta_toma_id  AS pautaTomaId,\n"
			+ "	cpt.pauta_id AS pautaId,\n"
			+ "	cpt.numero_toma  AS numeroToma,\n"	
			+ "	cpt.hora_toma  AS horaToma\n"
			+ "FROM \n"
			+ "	core_pauta_toma cpt  \n"
			+ "INNER JOIN core_pauta cp ON \n"
			+ "	cpt.pauta_id = cp.pauta_id \n"
			+ "WHERE \n"
			+ "	cp.pauta_id  = #{pautaId}\n"
			+ "ORDER BY \n"
			+ "	cpt.hora_toma ASC")
	List<CorePautaTomaDTO> obtenerTablaCorePautaToma(int pautaId);
	
	/**
	 * Same query mapped to a single DTO; MyBatis returns null when the schedule has no toma rows.
	 */
	@Select("SELECT \n"
			+ "	cpt.pauta_toma_id  AS pautaTomaId,\n"
			+ "	cpt.pauta_id AS pautaId,\n"
			+ "	cpt.numero_toma  AS numeroToma,\n"	
			+ "	cpt.hora_toma  AS horaToma\n"
			+ "FROM \n"
			+ "	core_pauta_toma cpt  \n"
			+ "INNER JOIN core_pauta cp ON \n"
			+ "	cpt.pauta_id = cp.pauta_id \n"
			+ "WHERE \n"
			+ "	cp.pauta_id  = #{pautaId}\n"
			+ "ORDER BY \n"
			+ "	cpt.hora_toma ASC")
	CorePautaTomaDTO obtenerTablaCorePautaToma1(int pautaId);	
	
	/**
	 * Deletes one toma row using only the DTO's pautaTomaId; every other field of the DTO is
	 * ignored.
	 */
	@Delete("DELETE\n" + "FROM\n" + "	core_pauta_toma\n" + "WHERE\n" + "	pauta_toma_id = #{pautaTomaId}\n")
	Integer eliminarCorePautaToma(CorePautaTomaDTO corePautaToma);
	
	/**
	 * Reads the catalog table nom_cat_tipo_pauta by TIPO_PAUTA_ID and puts that id into the DTO's
	 * pautaId property. Because of the inner join on nom_cat_idioma_app, a type whose
	 * IDIOMA_APP_ID has no language row yields null.
	 */
	@Select("     select\n"
			+ "         cattipopau.TIPO_PAUTA_ID as pautaId,\n"
			+ "         cattipopau.CVE as cve,\n"
			+ "         cattipopau.VALOR_DEFAULT as valorDefault,\n"
			+ "         cattipopau.DESCRIPCION as descripcion,\n"
			+ "         cattipopau.ESTATUS as estatus,\n"
			+ "         cattipopau.FECHA_REGISTRO as fechaRegistro,\n"
			+ "         cattipopau.NOMBRE as nombre,\n"
			+ "         cattipopau.USUARIO_REGISTRO as usuarioRegistro\n"
			+ "     from\n"
			+ "         nom_cat_tipo_pauta cattipopau \n"
			+ "     inner join\n"
			+ "         nom_cat_idioma_app catidiomaa \n"
			+ "             on cattipopau.IDIOMA_APP_ID=catidiomaa.IDIOMA_APP_ID \n"
			+ "     where\n"
			+ "         cattipopau.TIPO_PAUTA_ID= #{pautaId}\n")
	CorePautaDTO obtenerPauta(Integer pautaId);
	
	@Insert("insert\n" + "	into\n" + "	core_pauta\n"
			+ "         (CADA_HORAS,TIPO_PAUTA_ID,CVE,DESCRIPCION,\n"
			+ "         ESTATUS,FECHA_REGISTRO,HOSPITAL_ID,USUARIO_REGISTRO)\n" + "values\n"
			+ "         (#{cadaHoras},#{tipoPautaId},#{cve},#{descripcion},\n"
			+ "         #{estatus},#{fechaRegistro},#{hospitalId},#{usuarioRegistro})")
	@SelectKey(resultType = int.class, statement = "SELECT LAST_INSERT_ID()", keyProperty = "pautaId", before = false)
	Integer guardarPauta(CorePautaDTO corePauta);

	/**
	 * pautaId must already hold the parent key from guardarPauta. The new row's key is written
	 * back to pautaDiasId the same way.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	core_pauta_dias\n"
			+ "(pauta_id,lunes,martes,miercoles,jueves,\n"
			+ "	viernes,sabado,domingo,fecha_registro,usuario_registro)\n"
			+ "VALUES(#{pautaId},#{lunes},#{martes},#{miercoles},#{jueves},\n"
			+ "#{viernes},#{sabado},#{domingo},#{fechaRegistro},#{usuarioRegistro});\n")
	@SelectKey(resultType = int.class, statement = "SELECT LAST_INSERT_ID()", keyProperty = "pautaDiasId", before = false)
	Integer guardarPautaDias(CorePautaDiasDTO corePautaDias);

	/**
	 * Reads one catalog row of nom_cat_tipo_prescripcion by id, wrapped in a list; an unknown id
	 * gives an empty list.
	 */
	@Select("SELECT\n" + "	tipo_prescripcion_id AS tipoPrescripcionId,\n" + "	cve AS cve,\n"
			+ "	nombre AS nombre,\n" + "	descripcion AS descripcion,\n" + "	valor_default AS defaults,\n"
			+ "	estatus AS estatus,\n" + "	fecha_registro AS fechaResgistro,\n"
			+ "	usuario_registro AS usuarioRegistro\n" + "FROM\n"
			+ "	nom_cat_tipo_prescripcion\n" + "WHERE \n" + "	tipo_prescripcion_id = #{tipoPrescripcionId}\n")
	List<CorePautaPrescripcionDTO> obtenerCatTipoPrestacion(Integer tipoPrescripcionId);

	/**
	 * Links a schedule to a prescription type and writes the new key to pautaPrescripcionId. The
	 * insert does not check for an existing identical link.
	 */
	@Insert("INSERT\n" + "	INTO\n" + "	core_pauta_prescripcion\n"
			+ "		(pauta_id,tipo_prescripcion_id,\n" + "		fecha_registro,usuario_registro)\n"
			+ "VALUES(\n" + "		#{pautaId}, #{tipoPrescripcionId},\n"
			+ "		#{fechaRegistro}, #{usuarioRegistro})")
	@SelectKey(resultType = int.class, statement = "SELECT LAST_INSERT_ID()", keyProperty = "pautaPrescripcionId", before = false)
	Integer guardarPautaPrescripcion(CorePautaPrescripcionDTO corePautaPrescripcion);

	/**
	 * The generated key goes to pautaTomaId. pautaId must name an existing schedule, since the
	 * read queries inner-join core_pauta and would not return the row otherwise.
	 */
	@Insert("INSERT \n" + "	INTO core_pauta_toma\n" + "	(numero_toma, hora_toma, fecha_registro, \n"
			+ "	usuario_registro, pauta_id)\n" + "VALUES(#{numeroToma},#{horaToma},\n"
			+ "		#{fechaRegistro},#{usuarioRegistrro},\n" + "		#{pautaId})")
	@SelectKey(resultType = int.class, statement = "SELECT LAST_INSERT_ID()", keyProperty = "pautaTomaId", before = false)
	Integer guardarPautaToma(CorePautaTomaDTO corePautaToma);

	/**
	 * Deletes a toma row by its bare id; unlike eliminarCorePautaToma it needs no DTO.
	 */
	@Delete("DELETE FROM core_pauta_toma\n" + "WHERE pauta_toma_id=#{pautaTomaId};\n")
	Integer eliminarCorePautaToma1(Integer pautaTomaId);

	/**
	 * Overwrites every listed column of the row matched by pautaTomaId, including pauta_id. The
	 * DTO must carry all current values, not only the changed ones, and a different pautaId moves
	 * the toma to another schedule.
	 */
	@Update("UPDATE\n" + "	core_pauta_toma\n" + "SET\n" + "	numero_toma = #{numeroToma},\n"
			+ "	hora_toma = #{horaToma},\n" + "	fecha_registro = #{fechaRegistro},\n"
			+ "	usuario_registro = #{usuarioRegistrro},\n" + "	pauta_id = #{pautaId}\n"
			+ "WHERE\n" + "	pauta_toma_id = #{pautaTomaId}\n")
	Integer actualizarCorePautaToma(CorePautaTomaDTO corePautaToma);

	/**
	 * Finds the link between a given schedule and a given prescription type, reading both ids from
	 * the DTO, and returns null when there is none. Calling it before guardarPautaPrescripcion
	 * shows whether that pair is already linked.
	 */
	@Select("SELECT \n" + "	cpp.pauta_prescripcion_id AS pautaPrescripcionId,\n" + "	cpp.pauta_id AS pautaId,\n"	+ "	cpp.tipo_prescripcion_id AS tipoPrescripcionId,	\n"+ "	cpp.fecha_registro AS fechaRegistro, \n"+ "	cpp.usuario_registro AS usuarioRegistro \n"
			+ "FROM core_pauta_prescripcion cpp  \n" + "INNER JOIN nom_cat_tipo_prescripcion nctp ON \n"
			+ "	cpp.tipo_prescripcion_id = nctp.tipo_prescripcion_id \n"
			+ "INNER JOIN core_pauta cp ON\n" + "	cpp.pauta_id = cp.pauta_id \n"
			+ "WHERE \n" + "	cpp.tipo_prescripcion_id = #{tipoPrescripcionId}	\n"
			+ "	AND cp.pauta_id = #{pautaId}")
	CorePautaPrescripcionDTO obtenerCorePautaPrescripcionByTipo(CorePautaPrescripcionDTO corePautaPrescripcion);
	
	/**
	 * Deletes one link by pautaPrescripcionId, which is the id carried by the DTO that
	 * obtenerCorePautaPrescripcionByTipo returns.
	 */
	@Delete("DELETE FROM core_pauta_prescripcion\n"
			+ "WHERE pauta_prescripcion_id=#{pautaPrescripcionId};")
	Integer eliminarPautaPrescripcion(CorePautaPrescripcionDTO corePautaPrescripcion);	

	/**
	 * Looks the weekday row up by its own key pautaDiasId, not by pautaId.
	 */
	@Select("SELECT\n"
			+ "	pauta_dias_id AS pautaDiasId,\n"
			+ "	pauta_id AS pautaId,\n"
			+ "	lunes AS lunes,\n"
			+ "	martes AS martes,\n"
			+ "	miercoles AS miercoles,\n"
			+ "	jueves AS jueves,\n"
			+ "	viernes AS viernes,\n"
			+ "	sabado AS sabado,\n"
			+ "	domingo AS domingo,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro\n"
			+ "FROM\n"
			+ "	core_pauta_dias cpd\n"
			+ "WHERE \n"
			+ "	pauta_dias_id = #{pautaDiasId}")
	CorePautaDiasDTO obtenerPautaDias(Integer pautaDiasId);

	/**
	 * Rewrites every column of the schedule, including fecha_registro and hospital_id. Fields the
	 * caller does not mean to change must still be filled from the stored row.
	 */
	@Update("UPDATE\n"
			+ "	core_pauta\n"
			+ "SET\n"
			+ "	cve = #{cve},\n"
			+ "	descripcion = #{descripcion},\n"
			+ "	tipo_pauta_id = #{tipoPautaId},\n"
			+ "	cada_horas = #{cadaHoras},\n"
			+ "	estatus = #{estatus},\n"
			+ "	fecha_registro = #{fechaRegistro},\n"
			+ "	usuario_registro = #{usuarioRegistro},\n"
			+ "	hospital_id = #{hospitalId}\n"
			+ "WHERE\n"
			+ "	pauta_id = #{pautaId};")
	Integer actualizarEntidadPauta(CorePautaDTO corePauta);

	/**
	 * Same full-row rewrite for the weekday row, matched by pautaDiasId; pauta_id is overwritten
	 * too.
	 */
	@Update("UPDATE\n"
			+ "	core_pauta_dias\n"
			+ "SET\n"
			+ "	pauta_id = #{pautaId},\n"
			+ "	lunes = #{lunes},\n"
			+ "	martes = #{martes},\n"
			+ "	miercoles = #{miercoles},\n"
			+ "	jueves = #{jueves},\n"
			+ "	viernes = #{viernes},\n"
			+ "	sabado = #{sabado},\n"
			+ "	domingo = #{domingo},\n"
			+ "	fecha_registro = #{fechaRegistro},\n"
			+ "	usuario_registro = #{usuarioRegistro}\n"
			+ "WHERE\n"
			+ "	pauta_dias_id = #{pautaDiasId};")
	Integer actualizarEntidadPautaDias(CorePautaDiasDTO corePautaDias);
	/**
	 * Returns one cex_medicamentos_materiales row that references the schedule, or null if none
	 * does. There is no ORDER BY, so the database decides which row LIMIT 1 keeps when several
	 * match. Callers can rely on whether a row exists, not on which row comes back.
	 */
	@Select("SELECT\n"
			+ "	medicamentos_materiales_id AS medicamentosMaterialesId,\n"
			+ "	producto_prestacion_id AS productoPrestacionId,\n"
			+ "	tipo_prestacion1_id AS tipoPrestacion1Id,\n"
			+ "	generico_id AS genericoId,\n"
			+ "	forma_farmaceutica_id AS formaFarmaceuticaId,\n"
			+ "	presentaciones_id AS presentacionesId,\n"
			+ "	unidad_dispensacion AS unidadDispensacion,\n"
			+ "	max_dispensacion AS maxDispensacion,\n"
			+ "	cod_interno AS codInterno,\n"
			+ "	grupo_terapeutico_id AS grupoTerapeuticoId,\n"
			+ "	id_vademecum AS idVademecum,\n"
			+ "	via_administracion_id AS viaAdministracionId,\n"
			+ "	dosis AS dosis,\n"
			+ "	unidad_medida_dosis_id AS unidadMedidaDosisId,\n"
			+ "	volumen AS volumen,\n"
			+ "	pauta_id AS pautaId,\n"
			+ "	con_prescripcion AS conPrescripcion,\n"
			+ "	mezcla_iv AS mezclaIv,\n"
			+ "	cuadro_basico AS cuadroBasico,\n"
			+ "	antibiotico AS antibiotico,\n"
			+ "	multidosis AS multidosis,\n"
			+ "	atencion_primaria AS atencionPrimaria,\n"
			+ "	fraccionable AS fraccionable,\n"
			+ "	suero AS suero,\n"
			+ "	diluyente AS diluyente,\n"
			+ "	nutricion_enteral AS nutricionEnteral,\n"
			+ "	nutricion_parenteral AS nutricionParenteral,\n"
			+ "	oxigeno AS oxigeno,\n"
			+ "	observaciones_preescripcion AS observacionesPreescripcion,\n"
			+ "	valor_default AS valorDefault,\n"
			+ "	estatus AS estatus,\n"
			+ "	fecha_registro AS fechaRegistro,\n"
			+ "	usuario_registro AS usuarioRegistro,\n"
			+ "	controlado AS controlado\n"
			+ "FROM\n"
			+ "	cex_medicamentos_materiales\n"
			+ "WHERE \n"
			+ "	pauta_id = #{id} LIMIT 1")
	CexMedicamentosMaterialesDTO obtenerCexMedicamentosMaterialesByPauta(Integer id);
	
	/**
	 * Looks up a link by prescription type alone, across all schedules. The inner joins drop links
	 * whose schedule or catalog row is missing.
	 */
	@Select("SELECT \n"
			+ "	cpp.pauta_prescripcion_id AS pautaPrescripcionId,\n"
			+ "	cpp.pauta_id AS pautaId,\n"
			+ "	cpp.tipo_prescripcion_id AS tipoPrescripcionId,	\n"
			+ "	cpp.fecha_registro AS fechaRegistro, \n"
			+ "	cpp.usuario_registro AS usuarioRegistro \n"
			+ "FROM core_pauta_prescripcion cpp  \n"
			+ "INNER JOIN nom_cat_tipo_prescripcion nctp ON \n"
			+ "	cpp.tipo_prescripcion_id = nctp.tipo_prescripcion_id \n"
			+ "INNER JOIN core_pauta cp ON\n"
			+ "	cpp.pauta_id = cp.pauta_id \n"
			+ "WHERE \n"
			+ "	cpp.tipo_prescripcion_id = #{tipoPrescripcionId}	\n")
	CorePautaPrescripcionDTO obtenerCorePautaPrescripcionById(Integer tipoPrescripcionId);
	/**
	 * Deletes a weekday row using only the DTO's pautaDiasId.
	 */
	@Delete("DELETE\n"
			+ "FROM\n"
			+ "	core_pauta_dias\n"
			+ "WHERE\n"
			+ "	pauta_dias_id = #{pautaDiasId}\n")
	Integer eliminarPautaDias(CorePautaDiasDTO pautaDias);
	/**
	 * Deletes only the core_pauta row; its dias, toma and prescription rows are removed by their
	 * own delete methods, not here.
	 */
	@Delete("DELETE\n"
			+ "FROM\n"
			+ "	core_pauta\n"
			+ "WHERE\n"
			+ "	pauta_id = #{pautaId}\n")
	Integer eliminarPauta(CorePautaDTO pauta);
}
