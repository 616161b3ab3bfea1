/*
 * MyBatis mapper for the services charged to a patient event: it inserts, updates and deletes rows
 * of pac_evento_prestacion, writes movement rows to pac_evento_prestacion_bitacora, and reads the
 * event, appointment, location-type, product, annulment-reason and interconsultation data around
 * those charges. The joined list queries start from the charge row and follow event to
 * consultorio, sala, unidad de tratamiento and unidad médica to return names and keys. They also
 * keep only products whose COBRO_OXIGENO flag is 0 or FALSE. Several methods run a caller-built
 * statement through ${sql}, so the caller supplies the whole SQL text and the mapper only maps the
 * columns. Each method runs one statement, holds no shared state and needs no call order; pairing
 * a charge change with its log row is up to the caller.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.dto.CatMotivoAnulacionPrestDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.NomCatTipoAgenteUbicacionDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionBitacoraDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime from the annotations, one statement per method.
 * Each #{name} placeholder is read from the same-named property of the DTO argument, so
 * #{prductoPrestacionId} needs a property with exactly that spelling. Select results are
 * auto-mapped by alias to DTO property names; a column whose alias matches no property is dropped,
 * leaving that field null. Renaming an alias or property therefore changes results without any
 * error. The insert, update and delete methods return the number of affected rows, not a generated
 * key.
 */
@Mapper
public interface PacEventoPrestacionDAOMyBatis {

	// inserta pacEventoPretacion
	@Insert(" INSERT INTO pac_evento_prestacion " + 
			" ( evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, " + 
			"prestacion_default, origen_prestacion, actor_id, tipo_agente_ubicacion_id ) " + 
			" VALUES( #{eventoId}, #{prductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, "
			+ "#{prestacionDefault}, #{origenPrestacion}, #{actorId}, #{tipoAgenteUbicacionId} ) ")
	public Integer guardarPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);

	
	//obtiene lista pacEventoPrestacion
	@Select(value = "select" + 
			"       this_.EVENTO_PRESTACION_ID as eventoPrestacionId," + 
			"       this_.CANTIDAD as cantidad," + 
			"       this_.FECHA_CARGA as fechaCarga," + 
			"       this_.FECHA_REGISTRO as fechaRegistro," + 
			"       this_.USUARIO_REGISTRO as usuarioRegistro," + 
			"       nomprducto1_.PRODUCTO_PRESTACION_ID as prductoPrestacionId," + 
			"       nomprducto1_.CVE as cvePrestacion," + 
			"       nomprducto1_.NOMBRE as nombrePrestacion," + 
			"       pacevento2_.EVENTO_ID as eventoId," + 
			"       pacevento2_.NO_EVENTO as numeroEvento," + 
			"       pacevento2_.FECHA_APERTURA as fechaIncioEvento," + 
			"       pacevento2_.FECHA_CIERRE as fechaFinEvento," + 
			"       nomcattipo3_.TIPO_PRESTACION1_ID as tipoPrestacion1Id," + 
			"       nomcattipo3_.CVE as cvePrestacion1," + 
			"       nomcattipo3_.NOMBRE as nombrePrestacion1," + 
			"       cattipoeve4_.DESCRIPCION as descripcionTipoEvento," + 
			"       admunidadm8_.CVE as cveUnidadMedica," + 
			"       admunidadm8_.NOMBRE as nombreUnidadMedica," + 
			"       admunidadt7_.CVE as cveUnidadGestora," + 
			"       admunidadt7_.NOMBRE as nombreUnidadGestora" + 
			"    from" + 
			"       pac_evento_prestacion this_" + 
			"    left outer join" + 
			"       adm_producto_prestacion nomprducto1_" + 
			"            on this_.PRODUCTO_PRESTACION_ID=nomprducto1_.PRODUCTO_PRESTACION_ID" + 
			"    left outer join" + 
			"       adm_cat_tipo_prestacion1 nomcattipo3_" + 
			"            on nomprducto1_.TIPO_PRESTACION1_ID=nomcattipo3_.TIPO_PRESTACION1_ID" + 
			"    left outer join" + 
			"       pac_evento pacevento2_" + 
			"            on this_.EVENTO_ID=pacevento2_.EVENTO_ID" + 
			"    left outer join" + 
			"       adm_consultorio admconsult5_" + 
			"            on pacevento2_.UBICACION_CONSULTORIO_ID=admconsult5_.CONSULTORIO_ID" + 
			"    left outer join" + 
			"       adm_sala admsala6_" + 
			"            on admconsult5_.SALA_ID=admsala6_.SALA_ID" + 
			"    left outer join" + 
			"       adm_unidad_tratamiento admunidadt7_" + 
			"            on admsala6_.UNIDAD_TRATAMIENTO_ID=admunidadt7_.UNIDAD_TRATAMIENTO_ID" + 
			"    left outer join" + 
			"       adm_unidad_medica admunidadm8_" + 
			"            on admunidadt7_.UNIDAD_MEDICA_ID=admunidadm8_.UNIDAD_MEDICA_ID" + 
			"    left outer join" + 
			"       nom_cat_tipo_evento cattipoeve4_" + 
			"            on pacevento2_.TIPO_EVENTO_ID=cattipoeve4_.TIPO_EVENTO_ID" + 
			"    where" + 
			"       pacevento2_.EVENTO_ID= #{eventoId}" + 
			"       and nomprducto1_.COBRO_OXIGENO=0")
	public List<PacEventoPrestacionDTO> obtenerEventoPrestacion(Integer eventoId);
	
	
	//obtiene PacEventoPrestacion por Eliminacion
	@Select(value = "select" + 
			"       this_.EVENTO_PRESTACION_ID as eventoPrestacionId," + 
			"       this_.CANTIDAD as cantidad," + 
			"       this_.FECHA_CARGA as fechaCarga," + 
			"       this_.FECHA_REGISTRO as fechaRegistro," + 
			"       this_.USUARIO_REGISTRO as usuarioRegistro," + 
			"       nomprducto1_.PRODUCTO_PRESTACION_ID as prductoPrestacionId," + 
			"       nomprducto1_.CVE as cvePrestacion," + 
			"       nomprducto1_.NOMBRE as nombrePrestacion," + 
			"       pacevento2_.EVENTO_ID as eventoId," + 
			"       pacevento2_.NO_EVENTO as numeroEvento," + 
			"       pacevento2_.FECHA_APERTURA as fechaIncioEvento," + 
			"       pacevento2_.FECHA_CIERRE as fechaFinEvento," + 
			"       nomcattipo3_.TIPO_PRESTACION1_ID as tipoPrestacion1Id," + 
			"       nomcattipo3_.CVE as cvePrestacion1," + 
			"       nomcattipo3_.NOMBRE as nombrePrestacion1," + 
			"       cattipoeve4_.DESCRIPCION as descripcionTipoEvento," + 
			"       admunidadm8_.CVE as cveUnidadMedica," + 
			"       admunidadm8_.NOMBRE as nombreUnidadMedica," + 
			"       admunidadt7_.CVE as cveUnidadGestora," + 
			"       admunidadt7_.NOMBRE as nombreUnidadGestora" + 
			"    from" + 
			"       pac_evento_prestacion this_" + 
			"    left outer join" + 
			"       adm_producto_prestacion nomprducto1_" + 
			"            on this_.PRODUCTO_PRESTACION_ID=nomprducto1_.PRODUCTO_PRESTACION_ID" + 
			"    left outer join" + 
			"       adm_cat_tipo_prestacion1 nomcattipo3_" + 
			"            on nomprducto1_.TIPO_PRESTACION1_ID=nomcattipo3_.TIPO_PRESTACION1_ID" + 
			"    left outer join" + 
			"       pac_evento pacevento2_" + 
			"            on this_.EVENTO_ID=pacevento2_.EVENTO_ID" + 
			"    left outer join" + 
			"       adm_consultorio admconsult5_" + 
			"            on pacevento2_.UBICACION_CONSULTORIO_ID=admconsult5_.CONSULTORIO_ID" + 
			"    left outer join" + 
			"       adm_sala admsala6_" + 
			"            on admconsult5_.SALA_ID=admsala6_.SALA_ID" + 
			"    left outer join" + 
			"       adm_unidad_tratamiento admunidadt7_" + 
			"            on admsala6_.UNIDAD_TRATAMIENTO_ID=admunidadt7_.UNIDAD_TRATAMIENTO_ID" + 
			"    left outer join" + 
			"       adm_unidad_medica admunidadm8_" + 
			"            on admunidadt7_.UNIDAD_MEDICA_ID=admunidadm8_.UNIDAD_MEDICA_ID" + 
			"    left outer join" + 
			"       nom_cat_tipo_evento cattipoeve4_" + 
			"            on pacevento2_.TIPO_EVENTO_ID=cattipoeve4_.TIPO_EVENTO_ID" + 
			"    where" + 
			"      this_.evento_prestacion_id= #{eventoId}" + 
			"       and nomprducto1_.COBRO_OXIGENO=0")
	public PacEventoPrestacionDTO obtenerEventoPrestacionEliminacion(Integer eventoPrestacionId);
	
	
	//obtiene lista por tipo de prestacion
	@Select(value = "${sql}")
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion1(String sql);
	
	/**
	 * Reads the whole annulment-reason catalog with no WHERE, so entries of every estatus come
	 * back, and with no ORDER BY, so row order is whatever the database gives. The aliases map
	 * valor_default to defaults and usuario_registro to usuario, which differ from the column
	 * names. The motivoAnulacionPrestId values listed here are the ones the annulment log inserts
	 * store in motivo_anulacion_prest_id. An empty table yields an empty list rather than null.
	 */
	@Select("SELECT  motivo_anulacion_prest_id as motivoAnulacionPrestId," + 
			"  cve as cve," + 
			"  nombre as nombre," + 
			"  descripcion as descripcion," + 
			"  valor_default as defaults," + 
			"  estatus as estatus," + 
			"  fecha_registro as fechaRegistro," + 
			"  usuario_registro as usuario FROM  nom_cat_motivo_anulacion_prest;")
	public List<CatMotivoAnulacionPrestDTO> obtenerCatMotivoAnulacionPrest();


	//obtiene prestaciones x filtros de fechas
	@Select(value = "\n" + 
			"    select\n" + 
			"        this_.EVENTO_PRESTACION_ID as eventoPrestacionId,\n" + 
			"        this_.CANTIDAD as cantidad,\n" + 
			"        this_.FECHA_CARGA as fechaCarga,\n" + 
			"        this_.FECHA_REGISTRO as fechaRegistro,\n" + 
			"        this_.USUARIO_REGISTRO as usuarioRegistro,\n" + 
			"        nomprducto.PRODUCTO_PRESTACION_ID as prductoPrestacionId,\n" + 
			"        nomprducto.CVE as cvePrestacion,\n" + 
			"        nomprducto.NOMBRE as nombrePrestacion,\n" + 
			"        pacevento.EVENTO_ID as eventoId,\n" + 
			"        pacevento.NO_EVENTO as numeroEvento,\n" + 
			"        pacevento.FECHA_APERTURA as fechaIncioEvento,\n" + 
			"        pacevento.FECHA_CIERRE as fechaFinevento,\n" + 
			"        nomcattipo.tipo_prestacion1_id as tipoPrestacion1Id,\n" + 
			"        nomcattipo.CVE as cvePrestacion1,\n" + 
			"        nomcattipo.NOMBRE as nombrePrestacion1,\n" + 
			"        cattipoeve.DESCRIPCION as descripcionTipoEvento,\n" + 
			"        admunidadm.CVE as cveUnidadMedica,\n" + 
			"        admunidadm.NOMBRE as nombreUnidadMedica,\n" + 
			"        admunidadt.CVE as cveUnidadGestora,\n" + 
			"        admunidadt.NOMBRE as nombreUnidadGestora \n" + 
			"    from\n" + 
			"        pac_evento_prestacion this_ \n" + 
			"    left outer join\n" + 
			"        adm_producto_prestacion nomprducto \n" + 
			"            on this_.PRODUCTO_PRESTACION_ID=nomprducto.PRODUCTO_PRESTACION_ID \n" + 
			"    left outer join\n" + 
			"        adm_cat_tipo_prestacion1 nomcattipo \n" + 
			"            on nomprducto.tipo_prestacion1_id =nomcattipo.tipo_prestacion1_id  \n" + 
			"    left outer join\n" + 
			"        pac_evento pacevento \n" + 
			"            on this_.EVENTO_ID=pacevento.EVENTO_ID \n" + 
			"    left outer join\n" + 
			"        adm_consultorio admconsult5_ \n" + 
			"            on pacevento.UBICACION_CONSULTORIO_ID=admconsult5_.CONSULTORIO_ID \n" + 
			"    left outer join\n" + 
			"        adm_sala admsala6_ \n" + 
			"            on admconsult5_.SALA_ID=admsala6_.SALA_ID \n" + 
			"    left outer join\n" + 
			"        adm_unidad_tratamiento admunidadt \n" + 
			"            on admsala6_.UNIDAD_TRATAMIENTO_ID=admunidadt.UNIDAD_TRATAMIENTO_ID \n" + 
			"    left outer join\n" + 
			"        adm_unidad_medica admunidadm \n" + 
			"            on admunidadt.UNIDAD_MEDICA_ID=admunidadm.UNIDAD_MEDICA_ID \n" + 
			"    left outer join\n" + 
			"        nom_cat_tipo_evento cattipoeve \n" + 
			"            on pacevento.TIPO_EVENTO_ID=cattipoeve.TIPO_EVENTO_ID \n" + 
			"    where\n" + 
			"        this_.FECHA_CARGA<= #{fechaFinFiltro} \n" + 
			"        and this_.FECHA_CARGA>= #{fechaIncioFiltro} \n" + 
			"        and pacevento.EVENTO_ID= #{eventoId}\n" + 
			"        and nomprducto.COBRO_OXIGENO= FALSE")
	public List<PacEventoPrestacionDTO> obtenerEventoPrestacionbyFechas(PacEventoPrestacionDTO pacEventoPrestacion);
	
	
	
	// obtiene listado de productos x tipo de prestacion
	@Select(value = "${sql}")
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion(String sql);
	
	
	// obtiene descripcion de prestacion
	@Select(value = "${sql}")
	public List<NomProductoPrestacionDTO> obtenMMDescripcion(String sql);
	
	//obtiene de prestacion
	@Select("${SQL}")
	public List<NomProductoPrestacionDTO> obtenPPDescripcion(String sql);

	// obtener evento
	@Select("SELECT\n" + 
			"	evento_id AS eventoId,\n" + 
			"	no_evento AS noEvento,\n" + 
			"	tipo_evento_id AS tipoEventoId,\n" + 
			"	fecha_apertura AS fechaApertura,\n" + 
			"	fecha_cierre AS fechaCierre,\n" + 
			"	episodio_id AS episodioId,\n" + 
			"	id_paciente AS pacienteId,\n" + 
			"	serv_especialidad_id AS servEspecialidadId,\n" + 
			"	ubicacion_cama_id AS ubicacionCamaId,\n" + 
			"	ubicacion_consultorio_id AS ubicaionConsultorioId,\n" + 
			"	personal_id AS personalId,\n" + 
			"	equipo_id AS equipoId,\n" + 
			"	hospital_id AS hospitalId,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	ubicacion_ear_bqr_id AS earBqrId,\n" + 
			"	ubicacion_ear_urg_id AS earUrgId, ubicacion_consultorio_id as consultorioId\n" + 
			"FROM\n" + 
			"	pac_evento\n" + 
			"WHERE \n" + 
			"	evento_id = #{eventoId}")
	public PacEventoDTO obtenerEvento(Integer eventoId);
	
	// obtiene cita equipo
	@Select("SELECT\n" + 
			"	cita_equipo_id AS citaEquipoId,\n" + 
			"	estatus_cita_id AS catEstatusCitaId,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	cupo_id AS cupoId,\n" + 
			"	estado_pago_id AS catEstatusPagoId,\n" + 
			"	hora_llegada AS horaLlegada,\n" + 
			"	hora_entrada AS horaEntrada,\n" + 
			"	hora_salida AS horaSalida,\n" + 
			"	no_cita AS noCita,\n" + 
			"	tipo_derivacion_id AS tipoDerivacionId,\n" + 
			"	derivacion_usuario AS derivacionUsuario,\n" + 
			"	derivacion_fecha AS derivacionFecha,\n" + 
			"	evento_id AS eventoId,\n" + 
			"	equipo_id AS equipoId,\n" + 
			"	peticion_clinica_id AS peticionClinicaId,\n" + 
			"	adm_agenda_cupo_id AS admAgendaCupoId\n" + 
			"FROM\n" + 
			"	core_cita_equipo\n" + 
			"WHERE \n" + 
			"	cita_equipo_id = #{citaEquipoId}")
	public CitaEquipoDTO obtenerCitaEquipo(Integer citaEquipoId);
	
	// obtiene tipo agente ubicacion
	@Select("SELECT\n" + 
			"	tipo_agente_ubicacion_id AS tipoAgenteUbicacionId,\n" + 
			"	nombre AS nombre,\n" + 
			"	descripcion AS descripcion,\n" + 
			"	estatus AS estatus,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro\n" + 
			"FROM\n" + 
			"	nom_cat_tipo_agente_ubicacion\n" + 
			"WHERE\n" + 
			"	tipo_agente_ubicacion_id = #{tipoAgenteUbicacionId}")
	public NomCatTipoAgenteUbicacionDTO tipoAgenteUbicacionByTipoAgenteUbicacionId(Integer tipoAgenteUbicacionId);
	
	
	// guarda evento prestacion
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	pac_evento_prestacion\n" + 
			"	(evento_id,producto_prestacion_id,\n" + 
			"	cantidad,fecha_carga,\n" + 
			"	fecha_registro,usuario_registro,\n" + 
			"	prestacion_default,origen_prestacion,\n" + 
			"	actor_id,tipo_agente_ubicacion_id)\n" + 
			"VALUES(#{eventoId},#{prductoPrestacionId},\n" + 
			"	   #{cantidad},#{fechaCarga},\n" + 
			"	   #{fechaRegistro},#{usuarioRegistro},\n" + 
			"	   #{prestacionDefault},#{origenPrestacion},\n" + 
			"	   #{actorId},#{tipoAgenteUbicacionId})\n")
	public Integer guardarEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);
	
	// obtiene producto prestacion
	@Select("SELECT\n" + 
			"	producto_prestacion_id AS prductoPrestacionId,\n" + 
			"	cve AS cvePrestacion,\n" + 
			"	nombre AS nombre\n" + 
			"FROM\n" + 
			"	adm_producto_prestacion\n" + 
			"WHERE \n" + 
			"	producto_prestacion_id = #{prductoPrestacionId}\n")
	public PacEventoPrestacionDTO obtenerProductoPrestacionN( Integer prductoPrestacionId);
	
	// guarda bitacora de pac evento prestacion
	@Insert("INSERT\n" + 
			"	INTO\n" + 
			"	pac_evento_prestacion_bitacora\n" + 
			"	(evento_id,producto_prestacion_id,\n" + 
			"	cantidad,fecha_carga,\n" + 
			"	fecha_registro,usuario_registro,\n" + 
			"	tipo_movimiento)\n" + 
			"VALUES(#{eventoId},#{prductoPrestacionId},\n" + 
			"	   #{cantidad},#{fechaCarga},\n" + 
			"	   #{fechaRegistro},#{usuarioRegistro},\n" + 
			"	   #{tipoMovimiento})")
	public Integer guardarPacEventoPrestacionBitacora(PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora);
	
	// guarda bitacora de pac evento prestacion anulacion
	@Insert(" INSERT INTO pac_evento_prestacion_bitacora " + 
			" (evento_id,producto_prestacion_id, " + 
			" cantidad,fecha_carga, " + 
			" fecha_registro,usuario_registro, " + 
			" tipo_movimiento, motivo_anulacion_prest_id) " + 
			" VALUES(#{eventoId},#{prductoPrestacionId}, "+ 
			"   #{cantidad},#{fechaCarga}, "+ 
			"   #{fechaRegistro},#{usuarioRegistro}, "+ 
			"   #{tipoMovimiento}, #{motivoAnulacionPrestId}) ")
	 public Integer guardarPacEventoPrestacionBitacoraAnulacion(PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora);
	
	// elimina pac evento prestacion
	@Delete("DELETE\n" + 
			"FROM\n" + 
			"	pac_evento_prestacion\n" + 
			"WHERE\n" + 
			"	evento_prestacion_id = #{eventoPrestacionId}\n")
	public Integer eliminarPacEventoPrestacion(Integer eventoPrestacionId);
	
	
	// Actualiza y guarda la nueva entidad
	@Update("UPDATE\n" + 
			"	pac_evento_prestacion\n" + 
			"SET\n" + 
			"	evento_id = #{eventoId},\n" + 
			"	producto_prestacion_id = #{prductoPrestacionId},\n" + 
			"	cantidad = #{cantidad},\n" + 
			"	fecha_carga = #{fechaCarga},\n" + 
			"	fecha_registro = #{fechaRegistro},\n" + 
			"	usuario_registro = #{usuarioRegistro},\n" + 
			"	prestacion_default = #{prestacionDefault},\n" + 
			"	origen_prestacion = #{origenPrestacion},\n" + 
			"	actor_id = #{actorId},\n" + 
			"	tipo_agente_ubicacion_id = #{tipoAgenteUbicacionId}\n" + 
			"WHERE\n" + 
			"	evento_prestacion_id = #{eventoPrestacionId}\n")
	public Integer actualizarEntidadPacEventoPrestacion(PacEventoPrestacionDTO pacEventoPrestacion);

	
	
	// obtiene lista de prestaciones HSP
	@Select(value = "${sql}")
	public List<PacEventoPrestacionDTO> listaEventoPrestacionHSPURG(PacEventoPrestacionDTO pacEventoPrestacion);

	

	//obtiene PacEventoPrestacion
	@Select(value = " SELECT "
			+ " evento_prestacion_id as eventoPrestacionId, "
			+ " evento_id as pacEventoDTO, "
			+ " producto_prestacion_id as nomProductoPrestacionDTO, "
			+ " cantidad, "
			+ " fecha_carga as fechaCarga, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro, "
			+ " prestacion_default as prestacionDefault, "
			+ " origen_prestacion as origenPrestacion, "
			+ " actor_id as actorId, "
			+ " tipo_agente_ubicacion_id as tipoAgenteUbicacionId "
			+ " FROM pac_evento_prestacion WHERE evento_prestacion_id = #{eventoPrestacionId} ")
	@Results(value = {
			@Result(property = "pacEventoDTO", column = "pacEventoDTO", javaType = PacEventoDTO.class, one=@One(select="com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis.obtenerPacEvento")),
			@Result(property = "nomProductoPrestacionDTO", column = "nomProductoPrestacionDTO", javaType = NomProductoPrestacionDTO.class, 
			one=@One(select="com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis.obtenerNomPrductoPrestacion")),

	})
	public PacEventoPrestacionDTO obtenerPacEventoPrestacion(Integer eventoPrestacionId);
	
	/**
	 * Lists the interconsultations requested of one health professional, matching
	 * prof_salud_solicitado_id against the argument. Because the method takes a single simple
	 * parameter, MyBatis binds it to #{profSaludSolicitadoId} by position, not by name. Nothing
	 * filters on fecha_anulacion or estatus_peticion_id, so annulled and answered requests are
	 * returned together with open ones and the caller must filter. Aliases such as tipo_prueba_id
	 * to idTipoPrueba and evento_id to idEvento must match the CoreInterconsultaDTO properties. No
	 * match gives an empty list.
	 */
	@Select("SELECT "
			+ " interconsulta_id as interconsultaId, "
			+ " tipo_prueba_id as idTipoPrueba, "
			+ " fecha_solicitud as fechaSolicitud, "
			+ " urgente as urgente, "
			+ " serv_esp_solicita_id as idServEspeSolicita, "
			+ " prof_salud_solicita_id as idProfesionalSolicita, "
			+ " motivo_interconsulta as motivoInterconsulta, "
			+ " cie_10_id as idCie10, "
			+ " prof_salud_solicitado_id as profSaludSolicitadoId, "
			+ " fecha_registro as fechaRegistro, "
			+ "  usuario_registro as usuarioRegistro, "
			+ " evento_id as idEvento, "
			+ " interconsulta_folio as interconsultaFolio, "
			+ " fecha_anulacion as fechaAnulacion, "
			+ "  usuario_anulacion as usuarioAnulacion, "
			+ " observacion_grl_respuesta as observacionGralRespuesta, "
			+ " estatus_peticion_id as estatusPeticionClinicaId, "
			+ " fecha_respuesta as fechaRespuesta, "
			+ " prof_salud_respuesta_id as idProfesionalRespuesta "
			+ "FROM "
			+ " core_interconsulta "
			+ "WHERE "
			+ " prof_salud_solicitado_id = #{profSaludSolicitadoId}")
	public List<CoreInterconsultaDTO> obtenInterconsulta(int profSaludSolicitadoId);
	
	/**
	 * Changes only the quantity of one charge row, chosen by eventoPrestacionId. Every other
	 * column keeps its stored value, whereas actualizarEntidadPacEventoPrestacion overwrites all
	 * of them from the DTO. For example, a DTO with eventoPrestacionId 15 and cantidad 3 runs SET
	 * cantidad = 3 WHERE evento_prestacion_id = 15. The return value is the matched row count, so
	 * 0 means no row had that id. No bitácora row is written here; recording the change is up to
	 * the caller.
	 */
	@Update(" UPDATE pac_evento_prestacion "
			+ " SET "
			+ " cantidad = #{cantidad} "
			+ " WHERE "
			+ " evento_prestacion_id = #{eventoPrestacionId} ")
	public Integer actualizaPacEventoPrestacionCantidad(PacEventoPrestacionDTO pacEventoPrestacion);
	
	@Update(" INSERT INTO pac_evento_prestacion_bitacora\n" + 
			" (evento_id, producto_prestacion_id, cantidad, fecha_carga, fecha_registro, usuario_registro, motivo_anulacion_prest_id, tipo_movimiento)\n" + 
			" VALUES(#{eventoId}, #{prductoPrestacionId}, #{cantidad}, #{fechaCarga}, #{fechaRegistro}, #{usuarioRegistro}, #{motivoAnulacionPrestId}, #{tipoMovimiento}) ")
	public Integer actualizarPacEventoPrestacionBitacora(PacEventoPrestacionBitacoraDTO pacEventoPrestacionBitacora);
}
