/*
 * Reads and writes a health professional's employment record (adm_personal_datos) along with its
 * specialty links, professional licence rows and working-day schedules, the hospitals reached
 * through their roles, and the lookup catalogues these rows point to. Every statement is declared
 * inline with annotations, so MyBatis builds the implementation and binds each #{name} either to
 * the single argument or to a property of the DTO passed in. The catalogue list queries return
 * only rows with estatus = 1. The by-id catalogue queries either serve as nested selects for
 * obtenDatosProfesionalesXGralId or act as existence checks that fill only the key.
 * guardarDatosProfesionales stores the parent row and writes its generated key back into the DTO;
 * that key is the adm_prof_salud_dataprof_id value the specialty, licence and schedule inserts
 * take.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.SmallCluesDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalCedulaDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDatosDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDiasLaboralesDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalEspecialidadesDTO;
import com.talvemex.his.mdb.dto.adm.CatCluesDTO;
import com.talvemex.his.mdb.dto.adm.CatalogosDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;
import com.talvemex.his.mdb.dto.adm.DatosProfesionalesDTO;
import com.talvemex.his.mdb.dto.adm.DiasLaborablesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatActividadPrincipalDTO;
import com.talvemex.his.mdb.dto.adm.NomCatAnioRecidenciaDTO;
import com.talvemex.his.mdb.dto.adm.NomCatAreaTrabajoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEntidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatEspecialidadesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatInstitucionesDTO;
import com.talvemex.his.mdb.dto.adm.NomCatJornadaDTO;
import com.talvemex.his.mdb.dto.adm.NomCatPersonalMedicoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatTipoContratoDTO;
import com.talvemex.his.mdb.dto.adm.NomCatTipoPlazaDTO;
import com.talvemex.his.mdb.dto.adm.ProfEspecialidadesDTO;
import com.talvemex.his.mdb.dto.adm.ServEspecialidadDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface DatosProfesionalesMyBatis {
	/**
	 * Lists active federal entities as generic CatalogosDTO rows. The key is aliased to id, and
	 * pais_id travels as the plain value nomCatPaises, so no country row is loaded.
	 */
	@Select(" SELECT "
			+ " nce.cat_entidades_id AS id, "
			+ " nce.cve as cve, "
			+ " nce.descripcion as descripcion, "
			+ " nce.nombre as nombre, "
			+ " nce.valor_default as indicaDefault, "
			+ " nce.estatus as status, "
			+ " nce.usuario_registro as usuarioCve, "
			+ " nce.fecha_registro as fechaRegistro, "
			+ " nce.pais_id as nomCatPaises "
			+ " FROM "
			+ " nom_cat_entidades nce "
			+ " WHERE "
			+ " nce.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatEntidad();
	
	/**
	 * Lists active institutions. ins_nombre_may is aliased to descripcion, so the generic
	 * CatalogosDTO carries that name in the same property the other catalogue lists fill; the
	 * remaining ins_* columns map to their own properties.
	 */
	@Select(" SELECT "
			+ " nci.cat_instituciones_id AS id, "
			+ " nci.ins_id AS insId, "
			+ " nci.ins_clave AS insClave, "
			+ " nci.ins_nombre_may AS descripcion, "
			+ " nci.ins_nombre_min AS insNombreMin, "
			+ " nci.ins_abreviatura AS insAbreviatura, "
			+ " nci.ins_orden AS insOrden, "
			+ " nci.ins_vigente AS insVigente, "
			+ " nci.estatus AS status, "
			+ " nci.cve AS cve, "
			+ " nci.usuario_registro AS usuarioCve, "
			+ " nci.fecha_registro AS fechaRegistro "
			+ "FROM "
			+ " nom_cat_instituciones nci "
			+ "WHERE "
			+ " nci.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatInstitucion();
	
	/**
	 * Lists active job-position types. Aliases such as indicadefault and fecharegistro still reach
	 * indicaDefault and fechaRegistro, because MyBatis auto-mapping looks up properties without
	 * regard to case. Here estatus is aliased as estatus rather than status.
	 */
	@Select(" SELECT "
			+ " nctp.cat_tipo_plaza_id AS id, "
			+ " nctp.clave AS clave, "
			+ " nctp.nombre AS nombre, "
			+ " nctp.descripcion AS descripcion, "
			+ " nctp.valor_default AS indicadefault, "
			+ " nctp.estatus AS estatus, "
			+ " nctp.cve AS cve, "
			+ " nctp.usuario_registro AS usuarioCve, "
			+ " nctp.fecha_registro AS fecharegistro "
			+ " FROM "
			+ " nom_cat_tipo_plaza nctp "
			+ " WHERE "
			+ " nctp.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatTipoPlaza();
	
	/**
	 * Lists active medical-staff resource types. valor_default has no AS keyword, but a bare alias
	 * works the same in SQL, and case-insensitive auto-mapping still sends indicadefault to
	 * indicaDefault.
	 */
	@Select("   SELECT "
			+ "   mcpm.cat_personal_medico_id AS id, "
			+ "   mcpm.nombre as nombre, "
			+ "   mcpm.descripcion as descripcion, "
			+ "   mcpm.valor_default indicadefault, "
			+ "   mcpm.estatus as status, "
			+ "   mcpm.cve as cve, "
			+ "   mcpm.usuario_registro as usuarioCve, "
			+ "   mcpm.fecha_registro as fecharegistro "
			+ "   FROM "
			+ "   nom_cat_personal_medico mcpm "
			+ "   WHERE "
			+ "   mcpm.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatPersonalMedico();
	
	/**
	 * Lists the active main-activity catalogue in the common shape: key aliased to id, only
	 * estatus 1, and audit columns aliased to usuarioCve and fechaRegistro.
	 */
	@Select(" SELECT "
			+ " ncap.cat_actividad_principal_id as id, "
			+ " ncap.nombre AS nombre, "
			+ " ncap.descripcion AS descripcion, "
			+ " ncap.valor_default AS indicaDefault, "
			+ " ncap.estatus AS status, "
			+ " ncap.cve AS cve, "
			+ " ncap.usuario_registro AS usuarioCve, "
			+ " ncap.fecha_registro AS fechaRegistro "
			+ "FROM "
			+ " nom_cat_actividad_principal ncap "
			+ " WHERE  "
			+ " ncap.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatActividadPrincipal();
	
	/**
	 * Lists the active workday catalogue. The ids returned here are the values
	 * adm_personal_datos.jornada_id stores, which obtenerCatJornadaId turns back into a full row.
	 */
	@Select(" SELECT "
			+ " ncj.cat_jornada_id as id, "
			+ " ncj.nombre as nombre, "
			+ " ncj.descripcion as descripcion, "
			+ " ncj.valor_default as indicaDefault, "
			+ " ncj.estatus as status, "
			+ " ncj.cve as cve, "
			+ " ncj.usuario_registro as usuarioCve, "
			+ " ncj.fecha_registro AS fechaRegistro "
			+ "FROM "
			+ " nom_cat_jornada ncj "
			+ " WHERE  "
			+ " ncj.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatJornada();
	
	/**
	 * Unlike its sibling lists, this returns the dedicated NomCatTipoContratoDTO, so the key is
	 * aliased catTipoContratoId instead of id. Unqualified column names are enough because only
	 * one table is read.
	 */
	@Select("SELECT "
			+ "cat_tipo_contrato_id AS catTipoContratoId, "
			+ "nombre, "
			+ "descripcion, "
			+ "valor_default AS indicaDefault, "
			+ "estatus AS status, "
			+ "cve, "
			+ "usuario_registro AS usuarioCve, "
			+ "fecha_registro AS fechaRegistro "
			+ "FROM "
			+ "nom_cat_tipo_contrato "
			+ "WHERE "
			+ "estatus = 1 "
			)
	List<NomCatTipoContratoDTO> obtenCatTipoContrato();
	
	/**
	 * Lists the active work-area catalogue, whose ids are the values
	 * adm_personal_datos.area_servicio_trabajo_id holds.
	 */
	@Select(" SELECT "
			+ " ncat.cat_area_trabajo_id AS id, "
			+ " ncat.nombre AS nombre , "
			+ " ncat.descripcion AS descripcion, "
			+ " ncat.valor_default AS indicaDefault, "
			+ " ncat.estatus AS status, "
			+ " ncat.cve AS cve, "
			+ " ncat.usuario_registro AS usuarioCve, "
			+ " ncat.fecha_registro AS  fechaRegistro "
			+ "FROM "
			+ " nom_cat_area_trabajo ncat "
			+ "WHERE "
			+ " ncat.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatAreaTrabajo();
	
	/**
	 * Lists the active residency-year catalogue. The WHERE uses the unqualified estatus column,
	 * which resolves without ambiguity because only one table is read.
	 */
	@Select(" SELECT "
			+ " ncar.cat_anio_recidencia_id AS id, "
			+ " ncar.nombre AS nombre, "
			+ " ncar.descripcion AS descripcion, "
			+ " ncar.valor_default AS indicaDefault, "
			+ " ncar.estatus AS status, "
			+ " ncar.cve AS cve, "
			+ " ncar.usuario_registro AS usuarioCve, "
			+ " ncar.fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " nom_cat_anio_recidencia ncar "
			+ " WHERE "
			+ " estatus = 1; "
			)
	List<CatalogosDTO> obtenCatAnioResidencia();
	
	/**
	 * Lists active specialties for the residency field. especialidad is exposed as descripcion,
	 * the two cveespmed* codes pass through under their own names, and noUsuario takes the place
	 * of the usuarioCve alias the other lists use.
	 */
	@Select(" SELECT "
			+ " nce.cat_especialidad_id AS id, "
			+ " nce.cveespmedcifrhs AS cveespmedcifrhs, "
			+ " nce.cveespmedbecarios AS cveespmedbecarios, "
			+ " nce.especialidad AS descripcion, "
			+ " nce.valor_default AS indicaDefault, "
			+ " nce.estatus AS estatus, "
			+ " nce.fecha_registro AS fechaRegistro, "
			+ " nce.no_usuario AS noUsuario "
			+ "FROM "
			+ " nom_cat_especialidades nce "
			+ "WHERE "
			+ " nce.estatus = 1; "
			)
	List<CatalogosDTO> obtenCatEspecialidadResidencia();
	
	//Acercade de adm exp _datos personales	
	/*Metodos para mostrar datos del acercaDe en el exp_datos	*/
	@Select(" SELECT "
			+ " apd.adm_prof_salud_dataprof_id AS admProfSaludDataprofId, "
			+ " apd.adm_prof_salud_gral_id AS admProfSaludGralId, "
			+ " apd.numero_empleado AS numeroEmpleado, "
			+ " apd.codigo_puesto AS codigoPuesto, "
			+ " apd.descripcion_puesto AS descripcionPuesto, "
			+ " apd.entidad_federativa_id AS catEntidadesId, "
			+ " apd.institucion_pertenencia_id AS catInstitucionesId, "
			+ " apd.tipo_plaza_id AS catTipoPlazaId, "
			+ " apd.tipo_recurso_id AS catPersonalMedicoId, "
			+ " apd.fecha_ingreso_inst AS fechaIngresoInst, "
			+ " apd.actividad_principal_id AS catActividadPrincipalId, "
			+ " apd.jornada_id AS catJornadaId, "
			+ " apd.tipo_contrato_id AS catTipoContratoId, "
			+ " apd.fecha_ingreso_reg AS fechaIngresoReg, "
			+ " apd.salario AS salario, "
			+ " apd.flag_field AS flagField, "
			+ " apd.flag_vigencia_field AS flagVigenciaField, "
			+ " apd.flag_atencion_cirugia AS flagAtencionCirugia, "
			+ " apd.flag_personal_interno AS flagPersonalInterno, "
			+ " apd.flag_estatus_registro AS flagEstatusRegistro, "
			+ " apd.area_servicio_trabajo_id AS catAreaTrabajoId, "
			+ " apd.consultorio_sala_id AS consultorioSalaId, "
			+ " apd.certificado_por AS certificadoPor, "
			+ " apd.flag_residencia_medica AS flagResidenciaMedica, "
			+ " apd.anio_residencia_id AS catAnioRecidenciaId, "
			+ " apd.especialidad_residencia_id AS catEspecialidadId, "
			+ " apd.notas_medico AS notasMedico, "
			+ " apd.clues_adscrip_nomina_id AS cluesAdscripNominaId, "
			+ " apd.clues_adscrip_real_id AS cluesAdscripRealId, "
			+ " apd.flag_tiene_agenda AS flagTieneAgenda, "
			+ " apd.cve AS cve, "
			+ " apd.descripcion AS descripcion, "
			+ " apd.estatus AS status, "
			+ " apd.usuario_registro AS usuarioCve, "
			+ " apd.fecha_registro AS fechaRegistro, "
			+ " apd.firma_electronica AS firma "
			+ " FROM "
			+ " adm_personal_datos apd "
			+ " INNER JOIN nom_cat_entidades nce ON "
			+ " apd.entidad_federativa_id = nce.cat_entidades_id "
			+ " INNER JOIN nom_cat_instituciones nci ON "
			+ " apd.institucion_pertenencia_id = nci.cat_instituciones_id "
			+ " INNER JOIN nom_cat_tipo_plaza nctp ON "
			+ " apd.tipo_plaza_id = nctp.cat_tipo_plaza_id "
			+ " INNER JOIN nom_cat_personal_medico ncpm ON "
			+ " apd.tipo_recurso_id = ncpm.cat_personal_medico_id "
			+ " INNER JOIN nom_cat_actividad_principal ncap ON "
			+ " apd.actividad_principal_id = ncap.cat_actividad_principal_id "
			+ " INNER JOIN nom_cat_jornada ncj ON "
			+ " apd.jornada_id = ncj.cat_jornada_id "
			+ " INNER JOIN nom_cat_tipo_contrato nctc ON "
			+ " apd.tipo_contrato_id = nctc.cat_tipo_contrato_id "
			+ " INNER JOIN nom_cat_area_trabajo ncat ON "
			+ " apd.area_servicio_trabajo_id = ncat.cat_area_trabajo_id "
			+ " LEFT JOIN nom_cat_anio_recidencia ncar ON "
			+ " apd.anio_residencia_id = ncar.cat_anio_recidencia_id "
			+ " LEFT JOIN nom_cat_especialidades nce2 ON "
			+ " apd.especialidad_residencia_id = nce2.cat_especialidad_id "
			+ " LEFT JOIN (SELECT DISTINCT adm_prof_salud_dataprof_id FROM adm_personal_dias_laborales) apdl ON "
			+ " apd.adm_prof_salud_dataprof_id = apdl.adm_prof_salud_dataprof_id "
			+ " WHERE "
			+ " apd.adm_prof_salud_dataprof_id = #{adm_prof_salud_dataprof_id}; "
	)
	public DatosProfesionalesDTO obtenDatosProfesionalesId(Integer admProfSaludDataprofId);
	
	/**
	 * Returns one schedule row for a dataprof id, or null when there is none. LIMIT 1 keeps the
	 * single-object return valid, because MyBatis throws when such a method receives more than one
	 * row, and obtenerPersonalDiasLaborales1 shows that several rows can exist. Without ORDER BY,
	 * which row comes back is not fixed. The argument binds to #{adm_prof_salud_dataprof_id} even
	 * though the names differ, because it is the lone simple parameter.
	 */
	@Select(" SELECT "
			+ " adm_prof_salud_dias_laboral_id AS admProfSaludDiasLaboralId, "
			+ " adm_prof_salud_dataprof_id AS admProfSaludDataprofId, "
			+ " hora_entrada AS horaEntrada, "
			+ " hora_salida AS horaSalida, "
			+ " lunes AS lunes, "
			+ " martes AS martes, "
			+ " miercoles AS miercoles, "
			+ " jueves AS jueves, "
			+ " viernes AS viernes, "
			+ " sabado AS sabado, "
			+ " domingo AS domingo, "
			+ " cve AS cve,"
			+ " descripcion AS descripcion, "
			+ " estatus AS status, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " adm_personal_dias_laborales "
			+ " WHERE "
			+ " adm_prof_salud_dataprof_id = #{adm_prof_salud_dataprof_id} LIMIT 1; "
			)
	DiasLaborablesDTO obtenerPersonalDiasLaborales(Integer admProfSaludDataprofId);

	//********************Metodo_para_exp_datos_ de cedula************************************

	@Select(" SELECT "
			+ " apc.adm_prof_salud_cedula_id AS admProfSaludCedulaId, "
			+ " apc.cedula_prof AS cedulaProf, "
			+ " apc.escolaridad AS escolaridad, "
			+ " apc.titulo_prof AS tituloProf, "
			+ " apc.estatus AS status, "
			+ " apc.fecha_registro AS fechaRegistro, "
			+ " apc.usuario_registro AS usuarioCve, "
			+ " acse.serv_especialidad_id AS servEspecialidadId, "
			+ " acse.nombre AS nombreEspecialidad, "
			+ " ah.hospital_id AS hospitalId, "
			+ " ah.nombre AS nombre, "
			+ " apd.adm_prof_salud_dataprof_id AS idProfesionalDatosProf "
			+ " FROM "
			+ " adm_personal_cedula apc "
			+ " INNER JOIN adm_cat_serv_especialidad acse ON "
			+ " apc.serv_especialidad_id = acse.serv_especialidad_id "
			+ " INNER JOIN adm_personal_datos apd ON "
			+ " apc.adm_prof_salud_dataprof_id = apd.adm_prof_salud_dataprof_id "
			+ " INNER JOIN adm_cat_serv_basico acsb ON "
			+ " acse.serv_basico_id = acsb.serv_basico_id "
			+ " INNER JOIN adm_hospital ah ON "
			+ " acsb.hospital_id = ah.hospital_id "
			+ " WHERE "
			+ " apd.adm_prof_salud_dataprof_id = #{admProfSaludDataprofId}; "
			)
	List<CedulaDTO> obtenCedulas(Integer adm_prof_salud_dataprof_id);
	
	//***************Metodo_para_exp_datos_ de cedula************************
	  
	  @Select(" SELECT "
	  		+ " acse.serv_especialidad_id AS servEspecialidadId, "
	  		+ " acse.nombre AS nombreEspecialidad, "
	  		+ " apc.adm_prof_salud_cedula_id AS admProfSaludCedulaId, "
	  		+ " apc.cedula_prof AS cedulaProf, "
	  		+ " apc.escolaridad AS escolaridad, "
	  		+ " apc.serv_especialidad_id AS servEspecialidadId, "
	  		+ " apc.titulo_prof AS tituloProf, "
	  		+ " apc.estatus AS status, "
	  		+ " apc.fecha_registro AS fechaRegistro, "
	  		+ " apc.usuario_registro AS usuarioCve, "
	  		+ " ah.hospital_id AS hospitalId, "
	  		+ " apd.adm_prof_salud_dataprof_id AS idProfesionalDatosProf, "
	  		+ " ah.nombre AS nombreHospital, "
	  		+ " ap.nombre AS nombre, "
	  		+ " ap.paterno AS paterno, "
	  		+ " ap.materno AS materno "
	  		+ " FROM "
	  		+ " adm_personal_cedula apc "
	  		+ " LEFT JOIN adm_cat_serv_especialidad acse ON apc.serv_especialidad_id = acse.serv_especialidad_id "
	  		+ " LEFT JOIN adm_personal_datos apd ON apc.adm_prof_salud_dataprof_id = apd.adm_prof_salud_dataprof_id "
	  		+ " LEFT JOIN adm_cat_serv_basico acsb ON "
	  		+ " acse.serv_basico_id = acsb.serv_basico_id "
	  		+ " LEFT JOIN adm_hospital ah ON acsb.hospital_id = ah.hospital_id "
	  		+ " LEFT JOIN adm_personal ap ON apd.adm_prof_salud_gral_id = ap.adm_prof_salud_gral_id "
	  		+ " WHERE "
	  		+ " apd.adm_prof_salud_gral_id = #{admProfSaludGralId}; "
			)

	  List<CedulaDTO> obtenCedulasProfSaludGral(Integer admProfSaludGralId);
	  
	  
	  // Ejecuta la sentencia SQL recibida tal cual
	  @Select(" ${sql} ")
	  List<ServEspecialidadFirmaDTO> obtenerCedulasUsuarioActivo(String sql);
	  
  /**
   * Lists the professionals linked to one service specialty as generic options. NOMBRE fills
   * nombreOpcion, PATERNO fills cveOpcion, MATERNO fills descripcionOpcion, and the general
   * personnel id fills idOpcion. There is no DISTINCT, so a person linked to the specialty through
   * two adm_personal_datos rows appears twice.
   */
  @Select("       select "
  		+ " admpersona2_.NOMBRE as nombreOpcion, "
  		+ " admpersona2_.PATERNO as cveOpcion, "
  		+ " admpersona2_.MATERNO as descripcionOpcion, "
  		+ " admpersona2_.ADM_PROF_SALUD_GRAL_ID as idOpcion "
  		+ "from "
  		+ " adm_personal_especialidades this_ "
  		+ "inner join "
  		+ "         adm_personal_datos admpersona1_ "
  		+ "              on "
  		+ " this_.ADM_PROF_SALUD_DATAPROF_ID = admpersona1_.ADM_PROF_SALUD_DATAPROF_ID "
  		+ "inner join "
  		+ "         adm_personal admpersona2_ "
  		+ "              on "
  		+ " admpersona1_.ADM_PROF_SALUD_GRAL_ID = admpersona2_.ADM_PROF_SALUD_GRAL_ID "
  		+ "inner join "
  		+ "         adm_cat_serv_especialidad catservesp3_ "
  		+ "              on "
  		+ " this_.SERV_ESPECIALIDAD_ID = catservesp3_.SERV_ESPECIALIDAD_ID "
  		+ "where "
  		+ " catservesp3_.SERV_ESPECIALIDAD_ID =#{idServicioEspecializado} "

		)

  List<OpcionCatalogoComunDTO> obtenProfBySerEsp(@Param("idServicioEspecializado")Integer idServicioEspecializado);
  
	/**
	 * Returns the specialties linked to one dataprof id, each with the hospital that owns it. The
	 * chain from specialty to basic service to hospital is inner-joined, so a link whose specialty
	 * lacks a basic service or a hospital is dropped. The differently named argument still binds
	 * to #{admProfSaludDataprofId} as the sole parameter.
	 */
	@Select(" SELECT "
			+ " ape.prof_salud_especialidades_id AS profSaludEspecialidadesId, "
			+ " apd.adm_prof_salud_dataprof_id AS admProfSaludDataprofId, "
			+ " ape.cve AS cve, "
			+ " ape.estatus AS status, "
			+ " ape.fecha_registro AS fechaRegistro, "
			+ " ape.usuario_registro AS usuarioCve, "
			+ " acse.serv_especialidad_id AS servEspecialidadId, "
			+ " acse.nombre AS descEspecialidad, "
			+ " ah.hospital_id AS hospitalId, "
			+ " ah.nombre AS nombreHospital "
			+ " FROM adm_personal_especialidades ape "
			+ " INNER JOIN adm_personal_datos apd ON "
			+ " ape.ADM_PROF_SALUD_DATAPROF_ID = apd.ADM_PROF_SALUD_DATAPROF_ID "
			+ " INNER JOIN adm_cat_serv_especialidad acse ON "
			+ " ape.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "
			+ " INNER JOIN adm_cat_serv_basico acsb ON "
			+ " acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID "
			+ " INNER JOIN adm_hospital ah ON "
			+ " acsb.HOSPITAL_ID = ah.HOSPITAL_ID "
			+ " WHERE "
			+ " apd.adm_prof_salud_dataprof_id = #{admProfSaludDataprofId}; "
			)
	public List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleado(Integer adm_prof_salud_dataprof_id);

	/**
	 * Returns the specialties for a general personnel id rather than a dataprof id. Links from
	 * every adm_personal_datos row of that person are returned together, without hospital data.
	 * NOMBRE is selected twice, so descEspecialidad and nombre both hold the specialty name.
	 * idMedico binds to #{admProfSaludGralId} because it is the only parameter.
	 */
	@Select(" SELECT "
		+ " acse.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
		+ " acse.NOMBRE AS descEspecialidad, "
		+ " acse.TIPO_EVENTO_ID AS tipoEventoId, "
		+ " acse.NOMBRE AS nombre, "
		+ " acse.cve as cve "
		+ " FROM "
		+ " adm_personal ap "
		+ " INNER JOIN adm_personal_datos apd ON ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID "
		+ " INNER JOIN adm_personal_especialidades ape ON apd.ADM_PROF_SALUD_DATAPROF_ID = ape.ADM_PROF_SALUD_DATAPROF_ID "
		+ " INNER JOIN adm_cat_serv_especialidad acse ON ape.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "
		+ " WHERE "
		+ " ap.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludGralId} "
	)
	public List<ProfEspecialidadesDTO> obtenerServiciosEspecialidadEmpleadobyidGral(Integer idMedico);

	/**
	 * Filters on the admProfSaludDataprofId and hospitalId properties of the DTO passed in. For
	 * example, dataprof 10 with hospital 3 returns only the specialties of record 10 whose basic
	 * service belongs to hospital 3. The extra inner join to nom_cat_tipo_evento supplies
	 * tipoEventoId and drops specialties with no matching event type.
	 */
	@Select(" SELECT "
			+ " ape.PROF_SALUD_ESPECIALIDADES_ID AS profSaludEspecialidadesId, "
			+ " apd.ADM_PROF_SALUD_DATAPROF_ID AS admProfSaludDataprofId, "
			+ " ape.CVE AS cve, "
			+ " ape.ESTATUS AS status, "
			+ " ape.FECHA_REGISTRO AS fechaRegistro, "
			+ " ape.USUARIO_REGISTRO AS usuarioCve, "
			+ " acse.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
			+ " acse.NOMBRE AS descEspecialidad, "
			+ " ncte.TIPO_EVENTO_ID AS tipoEventoId, "
			+ " ah.HOSPITAL_ID AS hospitalId, "
			+ " ah.NOMBRE AS nombreHospital "
			+ " FROM "
			+ " adm_personal_especialidades ape "
			+ " INNER JOIN adm_personal_datos apd ON "
			+ " ape.ADM_PROF_SALUD_DATAPROF_ID = apd.ADM_PROF_SALUD_DATAPROF_ID "
			+ " INNER JOIN adm_cat_serv_especialidad acse ON "
			+ " ape.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "
			+ " INNER JOIN adm_cat_serv_basico acsb ON "
			+ " acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID "
			+ " INNER JOIN adm_hospital ah ON "
			+ " acsb.HOSPITAL_ID = ah.HOSPITAL_ID "
			+ " INNER JOIN nom_cat_tipo_evento ncte ON "
			+ " acse.TIPO_EVENTO_ID = ncte.TIPO_EVENTO_ID "
			+ " WHERE "
			+ " ape.ADM_PROF_SALUD_DATAPROF_ID = #{admProfSaludDataprofId} AND ah.HOSPITAL_ID = #{hospitalId}; "
			)
	public List<ProfEspecialidadesDTO> obtenEspXProfXHospitalId(ProfEspecialidadesDTO profEspecialidades);

	@Select("       select "
  		+ "        apd.ADM_PROF_SALUD_DATAPROF_ID as diasLaboralesDTO, "
  		+ "        apd.ADM_PROF_SALUD_DATAPROF_ID as admProfSaludDataprofId, "
  		+ "        apd.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, "
  		+ "        apd.CLUES_ADSCRIP_NOMINA_ID as cluesAdscripNominaDTO, "
  		+ "        apd.CLUES_ADSCRIP_REAL_ID as cluesAdscripRealId, "
  		+ "        apd.CLUES_ADSCRIP_REAL_ID as cluesAdscripRealIdDTO, "
  		+ "        apd.CERTIFICADO_POR as certificadoPor, "
  		+ "        apd.CODIGO_PUESTO as codigoPuesto, "
  		+ "        apd.CONSULTORIO_SALA_ID as consultorioSalaId, "
  		+ "        apd.CVE as cve, "
  		+ "        apd.DESCRIPCION as descripcion, "
  		+ "        apd.DESCRIPCION_PUESTO as descripcionPuesto, "
  		+ "        apd.FECHA_INGRESO_INST as fechaIngresoInst, "
  		+ "        apd.FECHA_INGRESO_REG as fechaIngresoReg, "
  		+ "        apd.FECHA_REGISTRO as fechaRegistro, "
  		+ "        apd.FIRMA_ELECTRONICA as firmaElectronica, "
  		+ "        apd.FLAG_ATENCION_CIRUGIA as flagAtencionCirugia, "
  		+ "        apd.FLAG_ESTATUS_REGISTRO as flagEstatusRegistro, "
  		+ "        apd.FLAG_FIELD as flagField, "
  		+ "        apd.FLAG_PERSONAL_INTERNO as flagPersonalInterno, "
  		+ "        apd.FLAG_RESIDENCIA_MEDICA as flagResidenciaMedica, "
  		+ "        apd.FLAG_TIENE_AGENDA as flagTieneAgenda, "
  		+ "        apd.FLAG_VIGENCIA_FIELD as flagVigenciaField, "
  		+ "        apd.ACTIVIDAD_PRINCIPAL_ID as actividadPrincipalDTO, "
  		+ "        apd.ANIO_RESIDENCIA_ID as anioResidenciaDTO, "
  		+ "        apd.AREA_SERVICIO_TRABAJO_ID as areaServicioTrabajoDTO, "
  		+ "        apd.ENTIDAD_FEDERATIVA_ID as catEntidadFederativaDTO, "
  		+ "        apd.ESPECIALIDAD_RESIDENCIA_ID as catEspecialidadesDTO, "
  		+ "        apd.INSTITUCION_PERTENENCIA_ID as catInstitucionDTO, "
  		+ "        apd.JORNADA_ID as catJornadaDTO, "
  		+ "        apd.TIPO_RECURSO_ID as catPersonalMedicoDTO, "
  		+ "        apd.TIPO_CONTRATO_ID as catTipoContratoDTO, "
  		+ "        apd.TIPO_PLAZA_ID as tipoPlazaDTO, "
  		+ "        apd.NOTAS_MEDICO as notasMedico, "
  		+ "        apd.NUMERO_EMPLEADO as numeroEmpleado, "
  		+ "        apd.SALARIO as salario, "
  		+ "        apd.ESTATUS as status, "
  		+ "        apd.USUARIO_REGISTRO as usuarioCve, "
  		+ "        ap.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId "
  		+ "    from "
  		+ "        adm_personal_datos apd "
  		+ "     inner join "
  		+ "        adm_personal ap "
  		+ "            on apd.ADM_PROF_SALUD_GRAL_ID=ap.ADM_PROF_SALUD_GRAL_ID "
  		+ "     where "
  		+ "        ap.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludGralId} "
		)
    @Results(value = {
            @Result(property = "anioResidenciaDTO", column = "anioResidenciaDTO", javaType = NomCatAnioRecidenciaDTO.class, one=@One(select="obtenerNomCatAnioRecidencia")),
            @Result(property = "catEspecialidadesDTO", column = "catEspecialidadesDTO", javaType = NomCatEspecialidadesDTO.class, one=@One(select="obtenerCatEspecialidadId")),
            @Result(property = "areaServicioTrabajoDTO", column = "areaServicioTrabajoDTO", javaType = NomCatAreaTrabajoDTO.class, one=@One(select="obtenerCatAreaTrabajoId")),
            @Result(property = "catInstitucionDTO", column = "catInstitucionDTO", javaType = NomCatInstitucionesDTO.class, one=@One(select="obtenerCatInstitucionesId")),
            @Result(property = "catJornadaDTO", column = "catJornadaDTO", javaType = NomCatJornadaDTO.class, one=@One(select="obtenerCatJornadaId")),
            @Result(property = "catPersonalMedicoDTO", column = "catPersonalMedicoDTO", javaType = NomCatPersonalMedicoDTO.class, one=@One(select="obtenerCatPersonalMedicoId")),
            @Result(property = "catTipoContratoDTO", column = "catTipoContratoDTO", javaType = NomCatTipoContratoDTO.class, one=@One(select="obtenerCatTipoContratoId")),
            @Result(property = "tipoPlazaDTO", column = "tipoPlazaDTO", javaType = NomCatTipoPlazaDTO.class, one=@One(select="obtenerCatTipoPlazaId")),
            @Result(property = "cluesAdscripNominaDTO", column = "cluesAdscripNominaDTO", javaType = SmallCluesDTO.class , one=@One(select="obtenerIdClues")),
            @Result(property = "cluesAdscripRealIdDTO", column = "cluesAdscripRealIdDTO", javaType = SmallCluesDTO.class , one=@One(select="obtenerIdClues")),
            @Result(property = "diasLaboralesDTO", column = "diasLaboralesDTO", javaType = List.class , one=@One(select="obtenerPersonalDiasLaborales1")),
            @Result(property = "catEntidadFederativaDTO", column = "catEntidadFederativaDTO", javaType = NomCatEntidadesDTO.class, one=@One(select="obtenerCatEntidadesId")),
            @Result(property = "actividadPrincipalDTO", column = "actividadPrincipalDTO", javaType = NomCatActividadPrincipalDTO.class, one=@One(select="obtenerCatActividadPrincipalId")),

    })
	public AdmPersonalDatosDTO obtenDatosProfesionalesXGralId(Integer admProfSaludGralId);
	
	//***************Metodo_para_exp_datos_ de NomCatEspecialidades************************
	  
	  @Select(" SELECT "
			+ " cat_especialidad_id AS catEspecialidadId, "
			+ " cveespmedcifrhs AS cveespmedcifrhs, "
			+ " cveespmedbecarios AS cveespmedbecarios, "
			+ " especialidad AS especialidad, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS estatus, "
			+ " fecha_registro AS fechaRegistro, "
			+ " no_usuario AS noUsuario "
			+ " FROM "
			+ " nom_cat_especialidades "
			+ " WHERE "
			+ " cat_especialidad_id = #{catEspecialidadId}"
		)
		NomCatEspecialidadesDTO obtenerCatEspecialidadId(Integer id);
	  
	  //***************Metodo_para_exp_datos_ de NomCatArea************************
	  
	  @Select(" SELECT "
			+ " cat_area_trabajo_id AS catAreaTrabajoId, "
			+ " nombre AS nombre , "
			+ " descripcion AS descripcion, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " nom_cat_area_trabajo "
			+ " WHERE "
			+ " cat_area_trabajo_id = #{catAreaTrabajoId }; "
	  )
	NomCatAreaTrabajoDTO obtenerCatAreaTrabajoId(Integer id);
	
	//***************Metodo_para_exp_datos,obtenAcerca_ de NomCatEntidades************************
	  
	  @Select(" SELECT "
			+ " nce.cat_entidades_id AS catEntidadesId, "
			+ " nce.cve AS cve, "
			+ " nce.descripcion AS descripcion, "
			+ " nce.nombre AS nombre, "
			+ " nce.valor_default AS indicaDefault, "
			+ " nce.estatus AS status, "
			+ " nce.usuario_registro AS usuarioCve, "
			+ " nce.fecha_registro As fechaRegistro, "
			+ " ncp.pais_id AS paisId "
			+ " FROM "
			+ " nom_cat_entidades nce "
			+ " INNER JOIN nom_cat_paises ncp ON "
			+ " nce.pais_id = ncp.pais_id "
			+ " WHERE "
			+ " nce.cat_entidades_id = #{catEntidadesId}; "
	  )
	NomCatEntidadesDTO obtenerCatEntidadesId(Integer id);
	
	//***************Metodo_para_exp_datos,obtenAcerca_ de NomCatInstitucion************************
	  
	  @Select(" SELECT "
			+ " cat_instituciones_id AS catInstitucionesId, "
			+ " ins_id AS insId, "
			+ " ins_clave AS insClave, "
			+ " ins_nombre_may AS insNombreMay, "
			+ " ins_nombre_min AS insNombreMin, "
			+ " ins_abreviatura AS insAbreviatura, "
			+ " ins_orden AS insOrden, "
			+ " ins_vigente AS insVigente, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " nom_cat_instituciones "
			+ " WHERE   "
			+ " cat_instituciones_id = #{catInstitucionesId}; "
	  )
	NomCatInstitucionesDTO obtenerCatInstitucionesId(Integer id);
	
	//***************Metodo_para_exp_datos,obtenAcerca_ de NomCatJornada************************
	  
	  @Select(" SELECT "
			+ " cat_jornada_id AS catJornadaId, "
			+ " nombre AS nombre, "
			+ " descripcion AS descripcion, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " nom_cat_jornada "
			+ " WHERE  "
			+ " cat_jornada_id = #{catJornadaId}; "
	  )
	NomCatJornadaDTO obtenerCatJornadaId(Integer id);
	
	//***************Metodo_para_exp_datos,obtenAcerca_ de NomCatPersonal************************
	  
	  @Select(" SELECT "
			+ " cat_personal_medico_id AS catPersonalMedicoId, "
			+ " nombre AS nombre, "
			+ " descripcion AS descripcion, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " nom_cat_personal_medico "
			+ " WHERE "
			+ " cat_personal_medico_id = #{catPersonalMedicoId}; "
	  )
	NomCatPersonalMedicoDTO obtenerCatPersonalMedicoId(Integer id);
	
	//***************Metodo_para_exp_datos,obtenAcerca_ de NomCatTipoContrato************************
	  
	  @Select(" SELECT "
			+ " cat_tipo_contrato_id AS catTipoContratoId, "
			+ " nombre AS nombre, "
			+ " descripcion AS descripcion, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " nom_cat_tipo_contrato "
			+ " WHERE   "
			+ " cat_tipo_contrato_id = #{catTipoContratoId}; "
	  )
	NomCatTipoContratoDTO obtenerCatTipoContratoId(Integer id);
	
	//***************Metodo_para_nom_cat_tipo_plaza_ ************************
	  
	  @Select(" SELECT "
			+ " cat_tipo_plaza_id AS catTipoPlazaId, "
			+ " clave AS clave, "
			+ " nombre AS nombre, "
			+ " descripcion AS descripcion, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro  "
			+ "  FROM "
			+ " nom_cat_tipo_plaza "
			+ " WHERE  "
			+ " cat_tipo_plaza_id = #{catTipoPlazaId}; "
	  )
	NomCatTipoPlazaDTO obtenerCatTipoPlazaId(Integer id);
	
	//***************Metodo_para_nom_cat_actividad_principal_ ************************
	  
	  @Select(" SELECT "
			+ " cat_actividad_principal_id AS actividadPrincipalId, "
			+ " nombre AS nombre, "
			+ " descripcion AS descripcion, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro AS fechaRegistro "
			+ " FROM "
			+ " nom_cat_actividad_principal "
			+ " WHERE  "
			+ "  cat_actividad_principal_id = #{actividadPrincipalId}; "
	  )
	NomCatActividadPrincipalDTO obtenerCatActividadPrincipalId(Integer id);
	
	//***************Metodo_para_nom_cat_periodo_residencia_ ************************
	  
	  @Select(" SELECT "
			+ " cat_anio_recidencia_id AS catAnioRecidenciaId, "
			+ " nombre AS nombre, "
			+ " descripcion AS descripcion, "
			+ " valor_default AS indicaDefault, "
			+ " estatus AS status, "
			+ " cve AS cve, "
			+ " usuario_registro AS usuarioCve, "
			+ " fecha_registro as fechaRegistro "
			+ " FROM "
			+ " nom_cat_anio_recidencia "
			+ " WHERE  "
			+ " cat_anio_recidencia_id = #{catAnioRecidenciaId}; "
	  )
	NomCatAnioRecidenciaDTO obtenerNomCatAnioRecidencia(Integer id);
	
	//***************Metodo_para_nom_cat_clues_ ************************
	  
	  @Select(" select "
	  		+ " ncc.ID_CLUES as idClues, "
	  		+ " ncc.CLUES as clues, "
	  		+ " ncc.NOMBRE_INSTITUCION_SALUD as nombreInstitucionSalud, "
	  		+ " ncc.VIALIDAD AS domicilio "
	  		+ " from "
	  		+ " nom_cat_clues ncc "
	  		+ " where "
	  		+ " ncc.ID_CLUES= #{idClues}; "
	  )
	SmallCluesDTO obtenerIdClues(String idClues);
	
	//***************Metodo_para_obtenePersonalDiasLaborales1***************
	@Select(" select "
			+ " apdl.ADM_PROF_SALUD_DATAPROF_ID as admProfSaludDataprofId, "
			+ " apdl.ADM_PROF_SALUD_DIAS_LABORAL_ID as admProfSaludDiasLaboralId, "
			+ " apdl.CVE as cve, apdl.DESCRIPCION as descripcion, "
			+ " apdl.DOMINGO as domingo, apdl.FECHA_REGISTRO as fechaRegistro, "
			+ " apdl.HORA_ENTRADA as horaEntrada, "
			+ " apdl.HORA_SALIDA as horaSalida, "
			+ " apdl.JUEVES as jueves, apdl.LUNES as lunes, "
			+ " apdl.MARTES as martes, apdl.MIERCOLES as miercoles, "
			+ " apdl.SABADO as sabado, apdl.ESTATUS as status, "
			+ " apdl.USUARIO_REGISTRO as usuarioCve, apdl.VIERNES as viernes "
			+ " from "
			+ " adm_personal_dias_laborales apdl "
			+ " where "
			+ " apdl.ADM_PROF_SALUD_DATAPROF_ID = #{admProfSaludDataprofId}; "
		  )
	List<AdmPersonalDiasLaboralesDTO> obtenerPersonalDiasLaborales1(Integer admProfSaludDataprofId);
	
	//***************Metodo_para_obtenerNEmpleadoCpl_ ************************
	  
	  @Select(" SELECT "
			+ " apd.adm_prof_salud_dataprof_id AS admProfSaludDataprofId, "
			+ " apd.adm_prof_salud_gral_id AS admProfSaludGralId, "
			+ " apd.numero_empleado AS numeroEmpleado, "
			+ " apd.codigo_puesto AS codigoPuesto, "
			+ " apd.descripcion_puesto AS descripcionPuesto, "
			+ " apd.entidad_federativa_id AS catEntidadesId, "
			+ " apd.institucion_pertenencia_id AS catInstitucionesId, "
			+ " apd.tipo_plaza_id AS catTipoPlazaId, "
			+ " apd.tipo_recurso_id AS catPersonalMedicoId, "
			+ " apd.fecha_ingreso_inst AS fechaIngresoInst, "
			+ " apd.actividad_principal_id AS catActividadPrincipalId, "
			+ " apd.jornada_id AS catJornadaId, "
			+ " apd.tipo_contrato_id AS catTipoContratoId, "
			+ " apd.fecha_ingreso_reg AS fechaIngresoReg, "
			+ " apd.salario AS salario, "
			+ " apd.flag_field AS flagField, "
			+ " apd.flag_vigencia_field AS flagVigenciaField, "
			+ " apd.flag_atencion_cirugia AS flagAtencionCirugia, "
			+ " apd.flag_personal_interno AS flagPersonalInterno, "
			+ " apd.flag_estatus_registro AS flagEstatusRegistro, "
			+ " apd.area_servicio_trabajo_id AS catAreaTrabajoId, "
			+ " apd.consultorio_sala_id AS consultorioSalaId, "
			+ " apd.certificado_por AS certificadoPor, "
			+ " apd.flag_residencia_medica AS flagResidenciaMedica, "
			+ " apd.anio_residencia_id AS catAnioRecidenciaId, "
			+ " apd.especialidad_residencia_id AS catEspecialidadId, "
			+ " apd.notas_medico AS notasMedico, "
			+ " apd.clues_adscrip_nomina_id AS cluesAdscripNominaId, "
			+ " apd.clues_adscrip_real_id AS cluesAdscripRealId, "
			+ " apd.flag_tiene_agenda AS flagTieneAgenda, "
			+ " apd.cve AS cve, "
			+ " apd.descripcion AS descripcion, "
			+ " apd.estatus AS status, "
			+ " apd.usuario_registro AS usuarioCve, "
			+ " apd.fecha_registro AS fechaRegistro, "
			+ " apd.firma_electronica AS firma "
			+ " FROM "
			+ " adm_personal_datos apd "
	  )
	List<AdmPersonalDatosDTO> obtenerNEmpleadoCpl();

	// Ejecuta la sentencia SQL recibida tal cual
	@Select(" ${sql} ")
	List<ServEspecialidadFirmaDTO> obtenerServEspecialidadByProfId(String sql);

	@Select(" SELECT  "
			+ "acse.SERV_ESPECIALIDAD_ID AS servEspecialidadId, "
			+ "CONCAT(acse.NOMBRE , ' (' , ncte.NOMBRE , ')') AS nombre "
			+ "FROM "
			+ "adm_cat_serv_especialidad acse  "
			+ "INNER JOIN  "
			+ "adm_personal_especialidades E ON "
			+ "acse.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID "
			+ "INNER JOIN adm_personal_datos apd  "
			+ " ON E.ADM_PROF_SALUD_DATAPROF_ID = apd.ADM_PROF_SALUD_DATAPROF_ID "
			+ "INNER JOIN adm_cat_serv_basico acsb  "
			+ " ON acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID  "
			+ "INNER JOIN nom_cat_tipo_evento ncte ON  "
			+ "acse.TIPO_EVENTO_ID = ncte.TIPO_EVENTO_ID "
			+ "WHERE   "
			+ "acsb.HOSPITAL_ID = #{hospitalId}  "
			+ "AND apd.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludDataprofId}; ")
	public List<ProfEspecialidadesDTO> obtenEspXProfXHospitalId2(@Param("admProfSaludDataprofId") int profesionalId, @Param("hospitalId") int hospitalId );

	/**
	 * Returns distinct licence labels for one person and specialty, taken from the DTO's
	 * admProfSaludGralId and servicioEspecialidadId. CEDULA_PROF 123 with ESCOLARIDAD "M" gives
	 * "Cédula Profesional 123 M". In MySQL, CONCAT yields NULL if either column is NULL. DISTINCT
	 * collapses identical labels, and the WHERE on ap keeps only rows where both LEFT JOINs
	 * matched.
	 */
	@Select(" SELECT  DISTINCT    " +
			"  CONCAT('Cédula Profesional ', apc.CEDULA_PROF, ' ', apc.ESCOLARIDAD) AS cedulaProf " +
			" FROM   " +
			"  adm_personal_cedula apc   " +
			"  LEFT JOIN adm_personal_datos apd ON apc.ADM_PROF_SALUD_DATAPROF_ID = apd.ADM_PROF_SALUD_DATAPROF_ID  " +
			"  LEFT JOIN adm_personal ap ON apd.ADM_PROF_SALUD_GRAL_ID = ap.ADM_PROF_SALUD_GRAL_ID  " +
			" WHERE  " +
			"  ap.ADM_PROF_SALUD_GRAL_ID = #{admProfSaludGralId}  " +
			"  AND apc.SERV_ESPECIALIDAD_ID = #{servicioEspecialidadId}; " )
	public List<String> obtenerCedulaEscolaridad(DatosProfesionalesDTO prof);
  
	/**
	 * Returns the hospitals where the agent id holds a role, following personal_rol to
	 * usuario_profesional to rol to hospital. GROUP BY on id and name folds several roles in the
	 * same hospital into one row, sorted by name. Because the joins are LEFT, a role with no
	 * matching hospital adds a row whose id and name are null.
	 */
	@Select("SELECT "
			+ " hsp.HOSPITAL_ID AS hospitalId, "
			+ " hsp.NOMBRE AS nombre "
			+ "FROM "
			+ " adm_personal_rol apr "
			+ " LEFT JOIN adm_usuario_profesional aup ON apr.PROFESIONAL_ID = aup.USER_PROFESIONAL_ID "
			+ " LEFT JOIN adm_cat_rol rol ON apr.ROL_ID = rol.ROL_ID "
			+ " LEFT JOIN adm_hospital hsp ON rol.HOSPITAL_ID = hsp.HOSPITAL_ID "
			+ "WHERE "
			+ " aup.AGENTE_ID = #{admProfSaludGralId} "
			+ " GROUP BY "
			+ " hsp.HOSPITAL_ID, "
			+ " hsp.NOMBRE "
			+ "ORDER BY "
			+ " hsp.NOMBRE ASC; ")
	List<HospitalDTO> obtenerHospitalesEmpleado(Integer admProfSaludGralId);

  /**
   * Runs the same grouping and ordering as obtenerHospitalesEmpleado but keeps only the first row.
   * The result is the id of the first hospital in name order, or null when the agent has none.
   * LIMIT 1 also stops the single Integer return from failing when roles span several hospitals.
   */
  @Select("SELECT "
		  + " hsp.HOSPITAL_ID AS hospitalId "
		  + "FROM "
		  + " adm_personal_rol apr "
		  + " LEFT JOIN adm_usuario_profesional aup ON apr.PROFESIONAL_ID = aup.USER_PROFESIONAL_ID "
		  + " LEFT JOIN adm_cat_rol rol ON apr.ROL_ID = rol.ROL_ID "
		  + " LEFT JOIN adm_hospital hsp ON rol.HOSPITAL_ID = hsp.HOSPITAL_ID "
		  + "WHERE "
		  + " aup.AGENTE_ID = #{admProfSaludGralId} "
		  + " GROUP BY "
		  + " hsp.HOSPITAL_ID, "
		  + " hsp.NOMBRE "
		  + "ORDER BY "
		  + " hsp.NOMBRE ASC LIMIT 1; ")
  Integer obtenerHospital(Integer admProfSaludGralId);
  
  /**
   * Returns the active service specialties of one hospital, with their basic service (including
   * its medico column) and event type, ordered by specialty name. All joins are inner, so a
   * specialty missing any link in that chain never appears.
   */
  @Select(" SELECT "
		  + " acse.serv_especialidad_id AS servEspecialidadId, "
		  + " acse.cve AS clave, "
		  + " acse.nombre AS nombre, "
		  + " acse.descripcion AS descripcion, "
		  + " acse.valor_default AS indicaDefault, "
		  + " acse.estatus AS status, "
		  + " acse.fecha_registro AS fechaRegistro, "
		  + " acse.usuario_registro AS usuarioCve, "
		  + " acsb.serv_basico_id AS servBasicoId, "
		  + " acsb.nombre AS nombreServBasico, "
		  + " acsb.medico AS medico, "
		  + " ncte.tipo_evento_id AS tipoEventoId, "
		  + " ncte.nombre AS nombreTipoEvento "
		  + " FROM "
		  + " adm_cat_serv_especialidad acse "
		  + " INNER JOIN adm_cat_serv_basico acsb ON "
		  + " acse.serv_basico_id = acsb.serv_basico_id "
		  + " INNER JOIN nom_cat_tipo_evento ncte ON "
		  + " acse.tipo_evento_id = ncte.tipo_evento_id "
		  + " INNER JOIN adm_hospital ah ON "
		  + " acsb.hospital_id = ah.hospital_id "
		  + " WHERE  "
		  + " ah.hospital_id = #{hospitalId} "
		  + " AND  acse.estatus = 1 "
		  + " ORDER BY  acse.nombre ASC; ")
  List<ServEspecialidadDTO> obtenServEspXHospitalId(Integer hospitalId);

  /**
   * Returns specialties that have agenda entries in one hospital, limited to basic services with
   * MEDICO 1 and specialties with TIPO_EVENTO_ID 2. Rows are grouped by description, so two
   * specialties sharing a description become one row, and MAX takes the largest value of each id
   * column independently. Agenda rows with no matching specialty or basic service fail the MEDICO
   * filter despite the LEFT JOINs. The argument binds to #{hospitalId} as the sole parameter.
   */
  @Select("SELECT "
		  + " acse.DESCRIPCION as descripcion, "
		  + " MAX(AA.HOSPITAL_ID) as hospitalId, "
		  + " MAX(AA.SERV_ESPECIALIDAD_ID) as servEspecialidadId, "
		  + " MAX(acse.SERV_BASICO_ID) as servBasicoId, "
		  + " MAX(acse.TIPO_EVENTO_ID) as tipoEventoId "
	  		+ "FROM "
	  		+ " adm_agenda AA "
	  		+ "LEFT JOIN adm_cat_serv_especialidad acse ON "
	  		+ " AA.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "
	  		+ "LEFT JOIN adm_cat_serv_basico acsb ON "
	  		+ " acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID "
	  		+ "WHERE "
	  		+ " AA.HOSPITAL_ID = #{hospitalId} "
	  		+ " AND acsb.MEDICO = 1 "
	  		+ " AND acse.TIPO_EVENTO_ID = 2 "
	  		+ "GROUP BY "
	  		+ " acse.DESCRIPCION")
	  public List<ServEspecialidadDTO> obtenServEspXHospitalIdRef(Integer hospitalPrincipalId);
		
  /**
   * Returns one row per doctor with agenda entries for the DTO's servicioEspecialidadId and
   * hospitalId; PERSONAL_ID comes back as admProfSaludDataprofId. The name is PATERNO, then a
   * space and MATERNO only when MATERNO is not null, then ", " and NOMBRE, all upper-cased:
   * paterno "a", materno null, nombre "c" gives "A, C", and materno "b" gives "A B, C". GROUP BY
   * PERSONAL_ID keeps one row however many agenda entries a person has.
   */
  @Select(" SELECT "
		  + " aa.HOSPITAL_ID as hospitalId, "
		  + " aa.PERSONAL_ID as admProfSaludDataprofId, "
		  + " UPPER(CONCAT(AP.PATERNO, "
		  + " IF(ISNULL(AP.MATERNO)= 0, ' ', ''), "
		  + " IFNULL(AP.MATERNO, '') , ', ', "
		  + " AP.NOMBRE)) AS nombrePersonal "
		  + " FROM "
		  + " adm_agenda aa "
		  + " INNER JOIN adm_personal AP ON aa.PERSONAL_ID = AP.ADM_PROF_SALUD_GRAL_ID "
		  + " INNER JOIN adm_cat_serv_especialidad acse ON aa.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "
		  + " INNER JOIN adm_cat_serv_basico acsb ON acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID "
		  + " WHERE  "
		  + " aa.SERV_ESPECIALIDAD_ID = #{servicioEspecialidadId} "
		  + " AND aa.HOSPITAL_ID = #{hospitalId} "
		  + " AND acsb.MEDICO = 1 "
		  + " AND acse.TIPO_EVENTO_ID = 2 "
		  + " GROUP BY "
		  + " aa.PERSONAL_ID; ")
  public List<DatosProfesionalesDTO> obtenEspecialistaXHospital(DatosProfesionalesDTO Datosprofesionales);

  /**
   * Checks that a general personnel id exists. The DTO comes back with only admProfSaludGralId
   * set, or null when no row matches.
   */
  @Select(" SELECT "
		  + " ap.adm_prof_salud_gral_id AS admProfSaludGralId "
		  + " FROM "
		  + " adm_personal ap "
		  + " WHERE  "
		  + " ap.adm_prof_salud_gral_id  = #{admProfSaludGralId}; ")
  AdmPersonalDTO obtenAdmProfSaludGralId(Integer admProfSaludGralId);

  /**
   * Checks that a residency-year id exists, returning a DTO holding only that key, or null.
   */
  @Select(" SELECT "
		  + " ncar.cat_anio_recidencia_id AS catAnioRecidenciaId "
		  + " FROM "
		  + " nom_cat_anio_recidencia ncar "
		  + " WHERE  "
		  + " ncar.cat_anio_recidencia_id = #{catAnioRecidenciaId}; ")
  NomCatAnioRecidenciaDTO obtenCatAnioResidenciaId(Integer catAnioRecidenciaId);

  /**
   * Checks that a work-area id exists. Only catAreaTrabajoId is filled, unlike
   * obtenerCatAreaTrabajoId, which loads the whole row.
   */
  @Select(" SELECT "
		  + " ncat.cat_area_trabajo_id AS catAreaTrabajoId "
		  + " FROM "
		  + " nom_cat_area_trabajo ncat  "
		  + " WHERE  "
		  + " ncat.cat_area_trabajo_id = #{catAreaTrabajoId}; ")
  NomCatAreaTrabajoDTO obtenCatAreaTrabajoId(Integer catAreaTrabajoId);

  /**
   * Checks that a federal entity exists by id, with no join to countries. The result is null when
   * absent.
   */
  @Select(" SELECT "
		  + " nce.cat_entidades_id AS catEntidadesId "
		  + " FROM "
		  + " nom_cat_entidades nce  "
		  + " WHERE  "
		  + " nce.cat_entidades_id = #{catEntidadesId}; ")
  NomCatEntidadesDTO obtenCatEntidadId(Integer catEntidadesId);

  /**
   * Checks that a residency specialty id exists in nom_cat_especialidades, returning only the key,
   * or null.
   */
  @Select(" SELECT "
		  + " nce.cat_especialidad_id AS catEspecialidadId "
		  + " FROM "
		  + " nom_cat_especialidades nce  "
		  + " WHERE  "
		  + " nce.cat_especialidad_id = #{catEspecialidadId}; ")
  NomCatEspecialidadesDTO obtenCatEspeResidenciaId(Integer catEspecialidadId);

  /**
   * Checks that an institution id exists. Only catInstitucionesId is set on the returned DTO.
   */
  @Select(" SELECT "
		  + " nci.cat_instituciones_id AS catInstitucionesId "
		  + " FROM "
		  + " nom_cat_instituciones nci  "
		  + " WHERE  "
		  + " nci.cat_instituciones_id = #{catInstitucionesId}; ")
  NomCatInstitucionesDTO obtenCatInstitucionId(Integer catInstitucionesId);

  /**
   * Checks that a workday id exists, returning a key-only DTO, or null when missing.
   */
  @Select(" SELECT "
		  + " ncj.cat_jornada_id AS catJornadaId "
		  + " FROM "
		  + " nom_cat_jornada ncj  "
		  + " WHERE  "
		  + " ncj.cat_jornada_id = #{catJornadaId}; ")
  NomCatJornadaDTO obtenCatJornadaId(Integer catJornadaId);

  /**
   * Checks that a medical-staff resource type exists, returning only catPersonalMedicoId, or null.
   */
  @Select(" SELECT "
		  + " ncpm.cat_personal_medico_id AS catPersonalMedicoId "
		  + " FROM "
		  + " nom_cat_personal_medico ncpm "
		  + " WHERE  "
		  + " ncpm.cat_personal_medico_id = #{catPersonalMedicoId}; ")
  NomCatPersonalMedicoDTO obtenCatPersonalMedicoId(Integer catPersonalMedicoId);

  /**
   * Checks that a contract-type id exists, returning a key-only NomCatTipoContratoDTO, or null.
   */
  @Select(" SELECT "
		  + " nctc.cat_tipo_contrato_id AS catTipoContratoId "
		  + " FROM "
		  + " nom_cat_tipo_contrato nctc "
		  + " WHERE "
		  + " nctc.cat_tipo_contrato_id = #{catTipoContratoId}; ")
  NomCatTipoContratoDTO obtenCatTipoContratoId(Integer catTipoContratoId);

  /**
   * Checks that a job-position type exists, returning only catTipoPlazaId, or null.
   */
  @Select(" SELECT "
		  + " nctp.cat_tipo_plaza_id AS catTipoPlazaId "
		  + " FROM "
		  + " nom_cat_tipo_plaza nctp  "
		  + " WHERE  "
		  + " nctp.cat_tipo_plaza_id = #{catTipoPlazaId}; ")
  NomCatTipoPlazaDTO obtenCatTipoPlazaId(Integer catTipoPlazaId);

  /**
   * Checks that a main-activity id exists. The column is aliased actividadPrincipalId, the
   * property name the full lookup also uses, and the argument binds to #{catActividadPrincipalId}
   * as the sole parameter.
   */
  @Select(" SELECT "
		  + " ncap.cat_actividad_principal_id AS actividadPrincipalId "
		  + " FROM "
		  + " nom_cat_actividad_principal ncap "
		  + " WHERE "
		  + " ncap.cat_actividad_principal_id = #{catActividadPrincipalId}; ")
  NomCatActividadPrincipalDTO obtenCatActividadId(Integer catActividadPrincipalId);

  /**
   * Checks that a CLUES id exists. The key is a String here, matching obtenerIdClues, and only
   * idClues is filled.
   */
  @Select(" SELECT "
		  + " ncc.id_clues AS idClues "
		  + " FROM "
		  + " nom_cat_clues ncc "
		  + " WHERE "
		  + " ncc.id_clues = #{idClues}; ")
  CatCluesDTO obtenCluesId(String idClues);
  
	/**
	 * Checks whether one dataprof already has a given specialty in a given hospital, reading the
	 * three ids from the DTO's admProfSaludDataprofId, servEspecialidadId and hospitalId. A null
	 * result means there is no such link. SELECT * relies on auto-mapping to match column names to
	 * AdmPersonalEspecialidadesDTO properties. The single-object return expects at most one match.
	 */
	@Select("  SELECT * "
			+ " FROM adm_personal_especialidades ape "
			+ " INNER JOIN adm_personal_datos apd ON "
			+ "ape.adm_prof_salud_dataprof_id = apd.adm_prof_salud_dataprof_id  "
			+ "INNER JOIN adm_cat_serv_especialidad acse ON "
			+ "ape.serv_especialidad_id = acse.serv_especialidad_id "
			+ "INNER JOIN adm_cat_serv_basico acsb ON "
			+ "acse.serv_basico_id = acsb.serv_basico_id  "
			+ "INNER JOIN adm_hospital ah  "
			+ "ON acsb.hospital_id = ah.hospital_id "
			+ "WHERE  "
			+ " apd.adm_prof_salud_dataprof_id = #{admProfSaludDataprofId} "
			+ "AND acse.serv_especialidad_id = #{servEspecialidadId} "
			+ "AND ah.hospital_id = #{hospitalId} "
			)
	AdmPersonalEspecialidadesDTO validaEspXProfesional(DatosProfesionalesDTO datosProfesionales);

	/**
	 * Reads one dataprof row with catalogue fields left as plain ids, or null when the id is
	 * absent. Aliases such as areAServicioTrabajoId, notASMedico and CatEntidadesId still map
	 * because auto-mapping ignores case, and ANIO_RESIDENCIA_ID goes to nomCatAnioRecidencia.
	 */
	@Select("  select " + 
			"           apd.ADM_PROF_SALUD_DATAPROF_ID AS admProfSaludDataprofId, " + 
			"           apd.ADM_PROF_SALUD_GRAL_ID AS admProfSaludGralId, " + 
			"           apd.CLUES_ADSCRIP_NOMINA_ID AS CluesAdscripNominaId, " + 
			"           apd.CLUES_ADSCRIP_REAL_ID AS CluesAdscripRealId, " + 
			"           apd.CERTIFICADO_POR AS certificadoPor, " + 
			"           apd.CODIGO_PUESTO AS codigoPuesto, " + 
			"           apd.CONSULTORIO_SALA_ID AS consultorioSalaId, " + 
			"           apd.CVE AS cve, " + 
			"           apd.DESCRIPCION AS descripcion, " + 
			"           apd.DESCRIPCION_PUESTO AS descripcionPuesto, " + 
			"           apd.FECHA_INGRESO_INST AS fechaIngresoInst, " + 
			"           apd.FECHA_INGRESO_REG AS fechaIngresoReg, " + 
			"           apd.FECHA_REGISTRO AS fechaRegistro, " + 
			"           apd.FIRMA_ELECTRONICA AS firmaElectronica, " + 
			"           apd.FLAG_ATENCION_CIRUGIA AS flagAtencionCirugia, " + 
			"           apd.FLAG_ESTATUS_REGISTRO AS flagEstatusRegistro, " + 
			"           apd.FLAG_FIELD AS flagField, " + 
			"           apd.FLAG_PERSONAL_INTERNO AS flagPersonalInterno, " + 
			"           apd.FLAG_RESIDENCIA_MEDICA AS flagResidenciaMedica, " + 
			"           apd.FLAG_TIENE_AGENDA AS flagTieneAgenda, " + 
			"           apd.FLAG_VIGENCIA_FIELD AS flagVigenciaField, " + 
			"           apd.ACTIVIDAD_PRINCIPAL_ID AS actividadPrincipalId, " + 
			"           apd.ANIO_RESIDENCIA_ID AS nomCatAnioRecidencia, " + 
			"           apd.AREA_SERVICIO_TRABAJO_ID AS areAServicioTrabajoId, " + 
			"           apd.ENTIDAD_FEDERATIVA_ID AS CatEntidadesId, " + 
			"           apd.ESPECIALIDAD_RESIDENCIA_ID AS CatEspecialidadId, " + 
			"           apd.INSTITUCION_PERTENENCIA_ID AS institucionPertenenciaId, " + 
			"           apd.JORNADA_ID AS jornadaId, " + 
			"           apd.TIPO_RECURSO_ID AS tipoRecursoId, " + 
			"           apd.TIPO_CONTRATO_ID AS CatTipoContratoId, " + 
			"           apd.TIPO_PLAZA_ID AS tipoPlazaId, " + 
			"           apd.NOTAS_MEDICO AS notASMedico, " + 
			"           apd.NUMERO_EMPLEADO AS numeroEmpleado, " + 
			"           apd.SALARIO AS salario, " + 
			"           apd.ESTATUS AS status, " + 
			"           apd.USUARIO_REGISTRO AS usuarioCve " + 
			"        from " + 
			"           adm_personal_datos apd " + 
			"         where " + 
			"           apd.ADM_PROF_SALUD_DATAPROF_ID= #{admProfSaludDataprofId}; "
			)
	AdmPersonalDatosDTO obtenProfesionalId(Integer admProfSaludDataprofId);

	/**
	 * Checks whether a licence exists for the DTO's idProfesionalDatosProf, servEspecialidadId and
	 * hospitalId. The hospital is reached through the specialty's basic service, and a null result
	 * means there is no matching licence.
	 */
	@Select(" SELECT * "
			+ " FROM adm_personal_cedula apc "
			+ " INNER JOIN adm_cat_serv_especialidad acse ON "
			+ "apc.serv_especialidad_id = acse.serv_especialidad_id  "
			+ "INNER JOIN adm_personal_datos apd ON "
			+ "apc.adm_prof_salud_dataprof_id  = apd.adm_prof_salud_dataprof_id "
			+ "INNER JOIN adm_cat_serv_basico acsb ON "
			+ "acse.serv_basico_id = acsb.serv_basico_id "
			+ "INNER JOIN adm_hospital ah ON "
			+ "acsb.hospital_id = ah.hospital_id  "
			+ "WHERE     "
			+ " apc.adm_prof_salud_dataprof_id = #{idProfesionalDatosProf}  "
			+ "AND acse.serv_especialidad_id = #{servEspecialidadId}  "
			+ "AND ah.hospital_id = #{hospitalId} "
			)
	AdmPersonalCedulaDTO validaCedXProfesional(CedulaDTO cedula);
	
	/**
	 * Links a dataprof to a specialty, writing the status property to estatus. It returns the
	 * affected row count, 1 on success. No generated key is read back, so
	 * profSaludEspecialidadesId on the DTO is left as it was.
	 */
	@Insert(" INSERT INTO  "
			+ "adm_personal_especialidades "
			+ "(adm_prof_salud_dataprof_id, "
			+ "serv_especialidad_id, cve, estatus, fecha_registro, usuario_registro) "
			+ "VALUES("
			+ "#{admProfSaludDataprofId},  "
			+ "#{servEspecialidadId}, #{cve}, #{status}, #{fechaRegistro}, #{usuarioCve}) "
		)
	public int guardarEspXProfesional(ProfEspecialidadesDTO profEspecialidad);
	
	/**
	 * Checks that the parent record exists by selecting only its key. Every other property of the
	 * returned DTO stays unset, and the result is null when the id is absent.
	 */
	@Select(" SELECT adm_prof_salud_dataprof_id "
			+ " FROM adm_personal_datos "
			+ " WHERE adm_prof_salud_dataprof_id = #{admProfSaludDataprofId}; "
	)
	AdmPersonalDatosDTO obtenEntDatosProfByID(Integer admProfSaludDataprofId);
	
	/**
	 * Inserts a licence row, reading status from the estatus property and also storing
	 * tipoPersonal. The Integer returned is the affected row count, not the new
	 * adm_prof_salud_cedula_id, which is not read back.
	 */
	@Insert("INSERT  INTO  "
			+ "adm_personal_cedula  (cedula_prof,escolaridad, "
			+ " serv_especialidad_id,titulo_prof,  "
			+ "estatus,fecha_registro, "
			+ " usuario_registro,adm_prof_salud_dataprof_id, "
			+ " tipo_personal)"
			+ " VALUES(#{cedulaProf},#{escolaridad}, "
			+ "    #{servEspecialidadId},#{tituloProf}, "
			+ "    #{estatus},#{fechaRegistro}, "
			+ "    #{usuarioCve},#{admProfSaludDataprofId}, "
			+ "    #{tipoPersonal}) ")
	Integer guardarAdmPersonalCedula(AdmPersonalCedulaDTO admPersonalCedula);
	
	/**
	 * Inserts a schedule row for the DTO's dataprof id, with seven day flags plus entry and exit
	 * times, and writes the status property to estatus. It returns the affected row count.
	 */
	@Insert(" INSERT  INTO  "
			+ "adm_personal_dias_laborales  "
			+ "(adm_prof_salud_dataprof_id, "
			+ " hora_entrada,  "
			+ "hora_salida,  lunes,  martes,  miercoles,  jueves,  viernes, "
			+ " sabado,  domingo,  cve,  descripcion,  estatus, "
			+ " usuario_registro,  fecha_registro)  "
			+ "VALUES( "
			+ " #{admProfSaludDataprofId},  "
			+ "#{horaEntrada},  #{horaSalida},  #{lunes},  #{martes}, "
			+ " #{miercoles},  #{jueves},  #{viernes},  #{sabado},  #{domingo},  #{cve}, "
			+ " #{descripcion},  #{status},  #{usuarioCve},  #{fechaRegistro});  "
	)
	int guardarDiasLaborales(AdmPersonalDiasLaboralesDTO diasLaborales);
	
	/**
	 * Overwrites every listed column of the schedule row identified by admProfSaludDiasLaboralId,
	 * so a property left unset becomes NULL. The owning dataprof id is not changed, and the
	 * returned count is 0 when no row has that id.
	 */
	@Update("UPDATE  "
			+ " adm_personal_dias_laborales SET  "
			+ "hora_entrada = #{horaEntrada},  "
			+ "hora_salida = #{horaSalida},  "
			+ "lunes = #{lunes},  "
			+ "martes = #{martes},  "
			+ "miercoles = #{miercoles},  "
			+ "jueves = #{jueves},  "
			+ "viernes = #{viernes},  "
			+ "sabado = #{sabado},  "
			+ "domingo = #{domingo},  "
			+ "cve = #{cve},  "
			+ "descripcion = #{descripcion},  "
			+ "estatus = #{status},  "
			+ "usuario_registro = #{usuarioCve},  "
			+ "fecha_registro = #{fechaRegistro} "
			+ "WHERE  "
			+ " adm_prof_salud_dias_laboral_id = #{admProfSaludDiasLaboralId} "
	)
	int editaDiasLaborales(AdmPersonalDiasLaboralesDTO diasLaborales);
	
	@Insert(" INSERT  INTO  "
			+ "adm_personal_datos  (ADM_PROF_SALUD_GRAL_ID, "
			+ " CLUES_ADSCRIP_NOMINA_ID, "
			+ " CLUES_ADSCRIP_REAL_ID, "
			+ " CERTIFICADO_POR,  "
			+ "CODIGO_PUESTO,  "
			+ "CONSULTORIO_SALA_ID, "
			+ " CVE,  "
			+ "DESCRIPCION,  "
			+ "DESCRIPCION_PUESTO,  "
			+ "FECHA_INGRESO_INST,  "
			+ "FECHA_INGRESO_REG,  "
			+ "FECHA_REGISTRO,"
			+ "  FIRMA_ELECTRONICA,  "
			+ "FLAG_ATENCION_CIRUGIA,  "
			+ "FLAG_ESTATUS_REGISTRO,  "
			+ "FLAG_FIELD,  "
			+ "FLAG_PERSONAL_INTERNO,  "
			+ "FLAG_RESIDENCIA_MEDICA,  "
			+ "FLAG_TIENE_AGENDA, "
			+ " FLAG_VIGENCIA_FIELD, "
			+ " ACTIVIDAD_PRINCIPAL_ID,"
			+ "  ANIO_RESIDENCIA_ID,"
			+ " AREA_SERVICIO_TRABAJO_ID,"
			+ "  ENTIDAD_FEDERATIVA_ID,"
			+ "  ESPECIALIDAD_RESIDENCIA_ID , INSTITUCION_PERTENENCIA_ID, JORNADA_ID, TIPO_RECURSO_ID, TIPO_CONTRATO_ID,  "
			+ "TIPO_PLAZA_ID, NOTAS_MEDICO, NUMERO_EMPLEADO, "
			+ "SALARIO, ESTATUS, USUARIO_REGISTRO)   "
			+ "VALUES (#{admProfSaludGralId}, #{cluesAdscripNominaId}, #{cluesAdscripRealId}, #{certificadoPor}, #{codigoPuesto}, #{consultorioSalaId},   "
			+ "#{cve}, #{descripcion}, #{descripcionPuesto}, #{fechaIngresoInst}, #{fechaIngresoReg}, #{fechaRegistro}, #{firma}, #{flagAtencionCirugia}, "
			+ "#{flagEstatusRegistro}, #{flagField}, #{flagPersonalInterno}, #{flagResidenciaMedica}, #{flagTieneAgenda}, #{flagVigenciaField}, #{catActividadPrincipalId}, #{catAnioRecidenciaId}, #{catAreaTrabajoId}, "
			+ "#{catEntidadesId}, #{especialidadResidenciaId} , #{catInstitucionesId}, #{catJornadaId}, #{tipoRecursoId}, #{catTipoContratoId}, "
			+ "#{catTipoPlazaId}, #{notasMedico}, #{numeroEmpleado}, #{salario}, #{status}, #{usuarioCve} )"
			)
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="admProfSaludDataprofId", before=false, resultType=int.class)
	Integer guardarDatosProfesionales(DatosProfesionalesDTO datosProfesionales);
	
	/**
	 * Deletes one specialty link by its own id; the argument binds to #{profSaludEspecialidadesId}
	 * as the sole parameter. It returns 0 when nothing matched.
	 */
	@Delete(" DELETE "
			+ " FROM adm_personal_especialidades "
			+ " WHERE prof_salud_especialidades_id= #{profSaludEspecialidadesId}; "
		)
	public int eliminaEspXProfesional(Integer profSaludEspecialidadId);
	
	/**
	 * Deletes a single licence by adm_prof_salud_cedula_id, leaving the professional's other
	 * licences in place.
	 */
	@Delete(" DELETE FROM  "
			+ " adm_personal_cedula "
			+ "WHERE  "
			+ "adm_prof_salud_cedula_id = #{admProfSaludCedulaId}; " 
			)
	int eliminaCedXProfesional(Integer admProfSaludCedulaId);
	
	/**
	 * Updates one licence by id. usuario_registro and adm_prof_salud_dataprof_id are not in the
	 * SET list, so the owner and registering user keep their values, and status is read from
	 * estatus as in the insert.
	 */
	@Update("UPDATE  "
			+ " adm_personal_cedula SET  "
			+ "cedula_prof = #{cedulaProf},  "
			+ "escolaridad = #{escolaridad},  "
			+ "serv_especialidad_id = #{servEspecialidadId},  "
			+ "titulo_prof = #{tituloProf},  "
			+ "estatus = #{estatus},  "
			+ "fecha_registro = #{fechaRegistro},  "
			+ "tipo_personal = #{tipoPersonal} WHERE  "
			+ "adm_prof_salud_cedula_id = #{admProfSaludCedulaId} "
			)
	int actualizarCedXProfesional(AdmPersonalCedulaDTO admPersonalCedula);

	/**
	 * Updates the parent record matched by admProfSaludDataprofId. numero_empleado,
	 * consultorio_sala_id and adm_prof_salud_gral_id are not in SET and keep their stored values;
	 * every listed column is overwritten, with NULL for unset properties.
	 * especialidad_residencia_id is read from catEspecialidadId here, whereas the insert reads
	 * especialidadResidenciaId; firma_electronica comes from firma.
	 */
	@Update(" UPDATE  "
			+ " adm_personal_datos  "
			+ "SET  "
			+ "codigo_puesto = #{codigoPuesto},  "
			+ "descripcion_puesto = #{descripcionPuesto},  "
			+ "entidad_federativa_id = #{catEntidadesId},  "
			+ "institucion_pertenencia_id = #{catInstitucionesId},  "
			+ "tipo_plaza_id = #{catTipoPlazaId},  "
			+ "tipo_recurso_id = #{tipoRecursoId},  "
			+ "fecha_ingreso_inst = #{fechaIngresoInst},  "
			+ "fecha_ingreso_reg = #{fechaIngresoReg},  "
			+ "actividad_principal_id = #{catActividadPrincipalId},  "
			+ "jornada_id = #{catJornadaId},  "
			+ "tipo_contrato_id = #{catTipoContratoId},  "
			+ "salario = #{salario},  "
			+ "flag_field = #{flagField},  "
			+ "flag_vigencia_field = #{flagVigenciaField},   "
			+ "flag_atencion_cirugia = #{flagAtencionCirugia},  "
			+ "flag_personal_interno = #{flagPersonalInterno},  "
			+ "flag_estatus_registro = #{flagEstatusRegistro}, "
			+ " area_servicio_trabajo_id = #{catAreaTrabajoId}, "
			+ " certificado_por = #{certificadoPor},  "
			+ "flag_residencia_medica = #{flagResidenciaMedica}, "
			+ "anio_residencia_id = #{catAnioRecidenciaId},  "
			+ "especialidad_residencia_id = #{catEspecialidadId}, "
			+ "notas_medico = #{notasMedico},   "
			+ "clues_adscrip_nomina_id = #{cluesAdscripNominaId},  "
			+ "clues_adscrip_real_id = #{cluesAdscripRealId},  "
			+ "flag_tiene_agenda = #{flagTieneAgenda},  "
			+ "cve = #{cve},  "
			+ "descripcion = #{descripcion}, estatus = #{status},  "
			+ "usuario_registro = #{usuarioCve},   "
			+ "fecha_registro = #{fechaRegistro},   "
			+ "firma_electronica = #{firma}  "
			+ "WHERE  "
			+ " adm_prof_salud_dataprof_id = #{admProfSaludDataprofId} "
			)
	int editaDatosProfesionales(DatosProfesionalesDTO datosProfesionales);

	/**
	 * Deletes one adm_personal_datos row by id. This statement does not touch the specialty,
	 * licence or schedule rows keyed by the same id.
	 */
	@Delete(" DELETE "
			+ " FROM adm_personal_datos "
			+ " WHERE adm_prof_salud_dataprof_id = #{admProfSaludDataprofId}; "
			)
	int eliminaDatosProfesionales(Integer admProfSaludDataprofId);

	//Obtener datos profesionales para firma
	@Select("${sql}")
	List<DatosProfesionalesDTO> listarFirma(String sql);
}
