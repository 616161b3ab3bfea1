/*
 * Annotation-mapped MyBatis SQL gathers the data behind a hospitalization sheet and stores the
 * sheets themselves in form_hoja_hospitalizacion. Read queries keyed by patient id give the
 * patient's address, main phone and personal data. Queries keyed by event id give admission and
 * discharge dates, the attending physician, the RAVL folio, the latest referral or
 * counter-referral unit and the pac_evento row. One query returns the active professional licence
 * numbers of a staff member. Sheets are inserted as full rows, later updated only in their voiding
 * and status columns, and read back by id, by event and patient, or by patient across other
 * events.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormHojaHospDatosPacDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospDirDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospRefConDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospServiciosDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaHospitalizacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.sql.Timestamp;
import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * Every method runs a single statement, and columns reach the DTO properties through the SQL
 * aliases, so renaming an alias breaks that mapping. Most single-row reads end in LIMIT 1 and
 * return null when nothing matches. The admission date uses the latest triage timestamp and falls
 * back to the latest ingreso timestamp; if both are missing, MAX yields null. The discharge date
 * only counts rows with ESTATUS 1. Both sheet lists are ordered newest formato_id first, and the
 * historical list keeps only other events through !=. In the user names, paterno P, materno M and
 * nombre N give "P M, N", and a null materno gives "P, N".
 */
public interface FormhojaHospitalizacionMybatis {
    /**
     * Consulta para obtener la dirección del paciente
     * @param pacienteId Identificador del paciente
     * @return Objeto que contiene la información de la dirección del paciente
     */
    @Select("SELECT " +
            " direccion.DIRECCION_ID AS direccionId, " +
            " direccion.NOMBRE_VIALIDAD AS nombreVialidad, " +
            " direccion.NO_EXT AS noExt, " +
            " direccion.NO_INT AS noInt, " +
            " direccion.NOMBRE_ASENTAMIENTO as nombreAsentamiento, " +
            " asentamiento.TIPO_ASEN_ID AS tipoAsentamientoId, " +
            " asentamiento.NOMBRE AS tipoAsentamiento, " +
            " postal.CAT_CODIGO_POSTAL_ID AS codigoPostalId, " +
            " postal.NOMBRE AS codigoPostal, " +
            " localidad.CAT_LOCALIDAD_ID AS localidadId, " +
            " localidad.DESCRIPCION AS localidad, " +
            " municipio.CAT_MUNICIPIO_ID AS municipioId, " +
            " municipio.DESCRIPCION AS municipio, " +
            " entidad.CAT_ENTIDADES_ID AS entidadId, " +
            " entidad.DESCRIPCION AS entidad, " +
            " pais.PAIS_ID AS paisId, " +
            " pais.DESCRIPCION AS pais, " +
            " ( " +
            " SELECT " +
            "  telefono.TELEFONO " +
            " FROM " +
            "  telefono telefono " +
            " LEFT JOIN agente_telefono agente on " +
            "  telefono.TELEFONO_ID = agente.TELEFONO_ID " +
            " LEFT JOIN pac_paciente paciente on " +
            "  agente.AGENTE_ID = paciente.ID_PACIENTE " +
            " WHERE " +
            "  paciente.ID_PACIENTE = #{pacienteId} " +
            "  AND agente.TIPO_AGENTE_ID = 2 " +
            "  AND telefono.TIPO_TELEFONO_ID = 1 " +
            "  AND telefono.ESTATUS = 1 " +
            " LIMIT 1) AS telefono " +
            "FROM " +
            " direccion direccion " +
            "LEFT JOIN cat_tipo_asen asentamiento ON " +
            " asentamiento.TIPO_ASEN_ID = direccion.TIPO_ASEN_ID " +
            "LEFT JOIN nom_cat_codigo_postal postal on " +
            " direccion.CODIGO_POSTAL_ID = postal.CAT_CODIGO_POSTAL_ID " +
            "LEFT JOIN nom_cat_localidad localidad on " +
            " direccion.LOCALIDAD_ID = localidad.CAT_LOCALIDAD_ID " +
            "LEFT JOIN nom_cat_municipio municipio on " +
            " direccion.MUNICIPIO_ID = municipio.CAT_MUNICIPIO_ID " +
            "LEFT JOIN nom_cat_entidades entidad on " +
            " direccion.ESTADO_ID = entidad.CAT_ENTIDADES_ID " +
            "LEFT JOIN nom_cat_paises pais on " +
            " direccion.PAIS_ID = pais.PAIS_ID " +
            "LEFT JOIN agente_direccion agente on " +
            " direccion.DIRECCION_ID = agente.DIRECCION_ID " +
            "LEFT JOIN pac_paciente paciente on " +
            " agente.AGENTE_ID = paciente.ID_PACIENTE " +
            "WHERE " +
            " paciente.ID_PACIENTE = #{pacienteId} " +
            " AND agente.TIPO_AGENTE_ID = 2 " +
            " AND agente.ESTATUS = 1 " +
            " AND direccion.CVE = 'Normal' " +
            "LIMIT 1")
    FormHojaHospDirDTO obtenerDireccionPaciente(Integer pacienteId);

    /**
     * Consulta para obtener la información del paciente
     * @param pacienteId Identificador del paciente
     * @return Objeto que contiene la información del paciente
     */
    @Select("SELECT " +
            " paciente.ID_PACIENTE AS pacienteId, " +
            " paciente.CURP AS curp, " +
            " CONCAT(paciente.PRIMER_APELLIDO , IF(ISNULL(paciente.SEGUNDO_APELLIDO)= 0, ' ', '') , IFNULL(paciente.SEGUNDO_APELLIDO, '') , ' ' , paciente.NOMBRE) AS nombrePaciente, " +
            " paciente.FECHA_NACIMIENTO AS fechaNacimiento, " +
            " paciente.PESO AS peso, " +
            " paciente.TALLA AS talla, " +
            " entidad.CAT_ENTIDADES_ID AS entidadNacimientoId, " +
            " entidad.DESCRIPCION AS entidadNacimiento, " +
            " expediente.EXPEDIENTE_ID AS expedienteId, " +
            " expediente.NO_EXPEDIENTE AS noExpediente, " +
            " sexo.SEXO_ID AS sexoId, " +
            " sexo.DESCRIPCION AS sexo, " +
            " estCivil.ESTADO_CIVIL_ID AS estadoCivilId, " +
            " estCivil.NOMBRE AS estadoCivil, " +
            " indigena.SINO_ID AS indigenaId, " +
            " indigena.NOMBRE AS indigena, " +
            " case " +
            "  when indigena.NOMBRE = 'Si' THEN 1 " +
            "  ELSE 0 " +
            " END AS isIndigena, " +
            " hablaIndigena.SINO_ID AS hablaIndigenaId, " +
            " hablaIndigena.NOMBRE AS hablaIndigena," +
            " case " +
            "  when hablaIndigena.NOMBRE = 'Si' THEN 1 " +
            "  ELSE 0 " +
            " END AS isHablaIndigena, " +
            " lengIndigena.TIPO_LENGUA_INDIGENA_ID AS lenguaIndigenaId, " +
            " lengIndigena.NOMBRE AS lenguaIndigena, " +
            " afiliacion.FECHA_REGISTRO AS afiliacionRegistro, " +
            " afiliacion.NO_AFILIACION AS noAfiliacion, " +
            " derechoHab.CVE AS claveAfiliacion, " +
            " derechoHab.NOMBRE AS derechoHabiencia " +
            "FROM " +
            " pac_paciente paciente " +
            "LEFT JOIN nom_cat_entidades entidad ON " +
            " paciente.ENTIDAD_NAC_ID = entidad.CAT_ENTIDADES_ID " +
            "INNER JOIN pac_expediente expediente ON " +
            " paciente.ID_PACIENTE = expediente.PACIENTE_ID " +
            "LEFT JOIN nom_cat_sexo sexo ON " +
            " paciente.SEXO_ID = sexo.SEXO_ID " +
            "LEFT JOIN nom_cat_estado_civil estCivil ON " +
            " paciente.ESTADO_CIVIL_ID = estCivil.ESTADO_CIVIL_ID " +
            "LEFT JOIN nom_cat_sino indigena ON " +
            " paciente.INDIGENA_ID = indigena.SINO_ID " +
            "LEFT JOIN nom_cat_sino hablaIndigena ON " +
            " paciente.HABLA_INDIGENA_ID = hablaIndigena.SINO_ID " +
            "LEFT JOIN nom_cat_tipo_lengua_indigena lengIndigena ON " +
            " paciente.TIPO_LENGUA_INDIGENA_ID = lengIndigena.TIPO_LENGUA_INDIGENA_ID " +
            "LEFT JOIN pac_programa afiliacion on " +
            " paciente.ID_PACIENTE = afiliacion.ID_PACIENTE " +
            "LEFT JOIN nom_cat_tipo_derechohabiencia derechoHab on " +
            " afiliacion.TIPO_DERECHOHABIENCIA_ID = derechoHab.TIPO_DERECHOHABIENCIA_ID " +
            "WHERE " +
            " paciente.ID_PACIENTE = #{pacienteId} " +
            "ORDER BY " +
            " afiliacion.FECHA_REGISTRO DESC " +
            "LIMIT 1")
    FormHojaHospDatosPacDTO obtenerInformacionPaciente(Integer pacienteId);

    /**
     * Consulta para obtener la fecha de ingreso del paciente
     * @param eventoId Identificador del evento
     * @return Objeto tipo Timestamp que contiene la información de fecha de ingreso
     */
    @Select("SELECT " +
            " CASE " +
            "  WHEN MAX(triage.FECHA_REGISTRO) IS NULL " +
            "  THEN MAX(ingreso.FECHA_REGISTRO) " +
            "  ELSE MAX(triage.FECHA_REGISTRO) " +
            " END AS fechaRegistro " +
            "FROM " +
            " pac_evento evento " +
            "LEFT JOIN urg_ingreso ingreso ON " +
            " evento.EVENTO_ID = ingreso.EVENTO_ID " +
            "LEFT JOIN urg_ingreso_triage triage ON " +
            " evento.EVENTO_ID = triage.EVENTO_ID " +
            "WHERE " +
            " evento.EVENTO_ID = #{eventoId}")
    Timestamp obtenerFechaIngreso(Integer eventoId);

    /**
     * Consulta para obtener la fecha de alta médica del paciente
     * @param eventoId Identificador del evento
     * @return Objeto tipo Timestamp que contiene la información sobre la fecha de egreso
     */
    @Select("SELECT " +
            " MAX(alta.FECHA_ALTA_MEDICA) AS fechaEgreso " +
            "FROM " +
            " pac_evento evento " +
            "INNER JOIN urg_alta_medica alta ON " +
            " evento.EVENTO_ID = alta.EVENTO_ID " +
            "WHERE " +
            " alta.ESTATUS = 1 " +
            " AND evento.EVENTO_ID = #{eventoId}")
    Timestamp obtenerFechaEgreso(Integer eventoId);

    /**
     * Consulta genérica para obtener los servicios
     * @param query Cadena de consulta
     * @return Objeto con información de los servicios
     */
    @Select("${query}")
    FormHojaHospServiciosDTO obtenerServicios(String query);

    /**
     * Consulta para obtener el nombre completo del médico tratante
     * @param eventoId Identificador del evento
     * @return Cadena de texto con nombre del médico tratante
     */
    @Select("SELECT " +
            " CONCAT(a.NOMBRE, ' ', a.PATERNO, IF(ISNULL(a.MATERNO) = 0, ' ', ''), IFNULL(a.MATERNO, '')) AS medicoTratante " +
            "FROM " +
            " pac_evento evento " +
            "LEFT JOIN adm_personal a on " +
            " evento.PERSONAL_ID = a.ADM_PROF_SALUD_GRAL_ID " +
            "WHERE " +
            " evento.EVENTO_ID = #{eventoId}")
    String nombreMedicoTratanteXEvento(Integer eventoId);

    /**
     * Consulta para obtener folio del formato RAVL
     * @param eventoId Identificador del evento
     * @return Cadena de texto con información del folio
     */
    @Select("SELECT " +
            " concat('RAVL_', formViolencia.formato_id) AS folioFormato " +
            "FROM " +
            " form_ravl formViolencia " +
            "WHERE " +
            " formViolencia.evento_id = #{eventoId} " +
            " AND ts_eliminacion IS NULL " +
            "ORDER BY " +
            " formViolencia.ts_creacion " +
            "LIMIT 1")
    String formatoViolencia(Integer eventoId);

    /**
     * Consulta para obtener información sobre referencia del paciente
     * @param eventoId Identificador del evento
     * @return Objeto con la información sobre referencia de la clínica
     */
    @Select("SELECT " +
            " ref.FECHA_REGISTRO as fechaRef, " +
            " clues.CLUES as clues, " +
            " clues.NOMBRE_UNIDAD as unidad " +
            "FROM " +
            " core_referencia_externa ref " +
            "LEFT JOIN adm_hospitales_externos hosp ON " +
            " ref.HOSPITAL_EXTERNO_ID = hosp.HOSPITAL_EXTERNO_ID " +
            "LEFT JOIN nom_cat_clues clues ON " +
            " hosp.ID_CLUES = clues.ID_CLUES " +
            "LEFT JOIN nom_cat_clues clues2 ON " +
            " ref.CLUES_ID = clues2.ID_CLUES " +
            "WHERE " +
            " ref.EVENTO_ID = #{eventoId} " +
            "ORDER BY " +
            " ref.FECHA_REGISTRO DESC " +
            "LIMIT 1")
    FormHojaHospRefConDTO obtenerReferencia(Integer eventoId);

    /**
     * Consulta para obtener información sobre contrarreferencia
     * @param eventoId Identificador del evento
     * @return Objeto con la información sobre contrarreferencia
     */
    @Select("SELECT " +
            " ref.FECHA_REGISTRO AS fechaRef, " +
            " clues.CLUES AS clues, " +
            " clues.NOMBRE_UNIDAD AS unidad " +
            "FROM " +
            " core_contrarreferencia_externa contraRef " +
            "LEFT JOIN core_referencia_externa ref ON " +
            " contraRef.REFERENCIA_EXTERNA_ID = ref.REFERENCIA_EXTERNA_ID " +
            "LEFT JOIN adm_hospitales_externos hosp ON " +
            " ref.HOSPITAL_EXTERNO_ID = hosp.HOSPITAL_EXTERNO_ID " +
            "LEFT JOIN nom_cat_clues clues ON " +
            " hosp.ID_CLUES = clues.ID_CLUES " +
            "LEFT JOIN nom_cat_clues clues2 ON " +
            " ref.CLUES_ID = clues2.ID_CLUES " +
            "WHERE " +
            " ref.EVENTO_ID = #{eventoId} " +
            "ORDER BY " +
            " ref.FECHA_REGISTRO DESC " +
            "LIMIT 1")
    FormHojaHospRefConDTO obtenerContraReferencia(Integer eventoId);

    /**
     * Consulta un registro de pac_evento por su identificador
     * @param eventoId Identificador del evento
     * @return El registro resultado del query
     */
    @Select("SELECT " +
            " evento_id AS eventoId, " +
            " no_evento as noEvento, " +
            " tipo_evento_id as tipoEventoId, " +
            " fecha_apertura as fechaApertura, " +
            " fecha_cierre as fechaCierre, " +
            " episodio_id as episodioId, " +
            " id_paciente as pacienteId, " +
            " serv_especialidad_id AS servEspecialidadId, " +
            " ubicacion_cama_id as ubicacionCamaId, " +
            " ubicacion_consultorio_id as ubicaionConsultorioId, " +
            " personal_id as personalId, " +
            " equipo_id as equipoId, " +
            " hospital_id as hospitalId, " +
            " usuario_registro as usuarioRegistro " +
            "FROM " +
            " pac_evento " +
            "WHERE " +
            "  evento_id = #{eventoId} "           
            )
    PacEventoDTO obtenerPacEvento(Integer eventoId);  
    
    /**
     * Inserta un registro de hoja de hospitalización
     * @param formHoja Objeto del formato hoja de hospitalización
     * @return Filas afectadas
     */
    @Insert("INSERT " +
    		" INTO " +
    		" form_hoja_hospitalizacion " +
    		" (evento_id, " +
    		" hospital_id, " +
    		" paciente_id, " +
    		" episodio_id, " +
    		" datos, " +
    		" firma, " +
    		" condiciones, " +
    		" motivo_anulacion_id, " +
    		" nota_aclaratoria, " +
    		" ts_creacion, " +
    		" us_creacion, " +
    		" ts_eliminacion, " +
    		" us_eliminacion, " +
    		" formato_estatus_id) " +
    		"VALUES(#{eventoId}," +
    		"#{hospitalId}," +
    		"#{pacienteId}," +
    		"#{episodioId}," +
    		"#{datos}," +
    		"#{firma}," +
    		"#{condiciones}, " +
    		"#{motivoAnulacionId}," +
    		"#{notaAclaratoria}," +
    		"#{tsCreacion}," +
    		"#{usCreacion}," +
    		"#{tsEliminacion}," +
    		"#{usEliminacion}," +
    		"#{formatoEstatusId})")
    int guardarFormHojaHospitalizacion(FormHojaHospitalizacionDTO formHoja);
    
    /**
     * Consulta un formato de hoja de hospitalización por ID
     * @param formatoId ID del formato
     * @return Información del formato de hoja de hospitalización
     */
    @Select("SELECT " +
    		" formato_id as formatoId, " +
    		" evento_id as eventoId, " +
    		" hospital_id as hospitalId, " +
    		" paciente_id as pacienteId, " +
    		" episodio_id as episodioId, " +
    		" datos as datos, " +
    		" firma as firma, " +
    		" condiciones as condiciones, " +
    		" motivo_anulacion_id as motivoAnulacionId, " +
    		" nota_aclaratoria as notaAclaratoria, " +
    		" ts_creacion as tsCreacion, " +
    		" us_creacion as usCreacion, " +
    		" ts_eliminacion as tsEliminacion, " +
    		" us_eliminacion as usEliminacion, " +
    		" formato_estatus_id as formatoEstatusId " +
    		"FROM " +
    		" form_hoja_hospitalizacion " +
    		"WHERE " +
    		" formato_id = #{fomatoId} " )
    FormHojaHospitalizacionDTO obtenerFormHojaHospitalizacion(int formatoId);
    
    /**
     * Actualiza un formato de hoja de hospitalización
     * @param formHoja Objeto del formato hoja de hospitalización
     * @return Filas afectadas
     */
    @Update("UPDATE " +
    		" form_hoja_hospitalizacion " +
    		"SET " +
    		" motivo_anulacion_id = #{motivoAnulacionId}, " +
    		" nota_aclaratoria = #{notaAclaratoria}, " +
    		" ts_eliminacion = #{tsEliminacion}, " +
    		" us_eliminacion = #{usEliminacion}, " +
    		" formato_estatus_id = #{estatus} " +
    		"WHERE " +
    		" formato_id = #{formatoId}")
    int actualizaFormHojaHospitalizacion(FormHojaHospitalizacionDTO formHoja);
    
    
    /*
     * Consulta hoja de hospitalización del evento
     * @param eventoId Identificador del evento
     * @param pacienteId Identificador del paciente
     * @return Lista de formatos 
     */
    @Select("SELECT " +
            " hosp.formato_id AS formatoId, " +
            " hosp.evento_id AS eventoId, " +
            " evento.FECHA_APERTURA AS fechaApertura, " +
            " evento.FECHA_CIERRE AS fechaCierre, " +
            " hosp.hospital_id AS hospitalId, " +
            " hosp.paciente_id AS pacienteId, " +
            " hosp.episodio_id AS episodioId, " +
			" hosp.datos AS datos, " +
			" hosp.firma AS firma, " +
			" hosp.condiciones AS condiciones, " +
			" hosp.motivo_anulacion_id AS motivoAnulacionId, " +
            " motivoAnulacion.nombre AS motivoAnulacion, " +
            " hosp.nota_aclaratoria AS notaAclaratoria, " +
            " hosp.ts_creacion AS tsCreacion, " +
            " hosp.us_creacion AS usCreacion, " +
            " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)= 0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE)) AS nombreCompletoUC, " +
            " hosp.ts_eliminacion AS tsEliminacion, " +
            " hosp.us_eliminacion AS usEliminacion, " +
            " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)= 0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE)) AS nombreCompletoUE, " +
            " hosp.formato_estatus_id AS estatus " +
            "FROM " +
            " form_hoja_hospitalizacion hosp " +
            "LEFT JOIN adm_usuario usuarioCreacion ON " +
            " hosp.us_creacion = usuarioCreacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup1 ON usuarioCreacion.user_id = aup1.user_id " +
            " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
            "LEFT JOIN adm_usuario usuarioEliminacion ON " +
            " hosp.us_eliminacion = usuarioEliminacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id " +
            " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
            "LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON " +
            " hosp.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
            "LEFT JOIN pac_evento evento ON " +
            " hosp.evento_id = evento.EVENTO_ID " +
            "WHERE " +
            " hosp.evento_id = #{eventoId} " +
            " AND hosp.paciente_id = #{pacienteId}  " +
            "ORDER BY " +
            " hosp.formato_id DESC " )
    List<FormHojaHospitalizacionDTO> listarFormatoHospitalizacionDAO(@Param("eventoId") String eventoId, @Param("pacienteId") String pacienteId);
       
    /*
     * Consulta de formatos históricos del paciente en otros eventos
     * @param eventoId Identificador del evento actual, excluido de la consulta
     * @param pacienteId Identificador del paciente
     * @return Lista de formatos histórico
     */
    @Select("SELECT " +
            " hosp.formato_id AS formatoId, " +
            " hosp.evento_id AS eventoId, " +
            " evento.FECHA_APERTURA AS fechaApertura, " +
            " evento.FECHA_CIERRE AS fechaCierre, " +
            " hosp.hospital_id AS hospitalId, " +
            " hosp.paciente_id AS pacienteId, " +
            " hosp.episodio_id AS episodioId, " +
			" hosp.datos AS datos, " +
			" hosp.firma AS firma, " +
			" hosp.condiciones AS condiciones, " +
			" hosp.motivo_anulacion_id AS motivoAnulacionId, " +
            " motivoAnulacion.nombre AS motivoAnulacion, " +
            " hosp.nota_aclaratoria AS notaAclaratoria, " +
            " hosp.ts_creacion AS tsCreacion, " +
            " hosp.us_creacion AS usCreacion, " +
            " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)= 0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE)) AS nombreCompletoUC, " +
            " hosp.ts_eliminacion AS tsEliminacion, " +
            " hosp.us_eliminacion AS usEliminacion, " +
            " evento.EVENTO_ID AS EVENTO, " +
            " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)= 0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE)) AS nombreCompletoUE, " +
            " hosp.formato_estatus_id AS estatus " +
            "FROM " +
            " form_hoja_hospitalizacion hosp " +
            "LEFT JOIN adm_usuario usuarioCreacion ON " +
            " hosp.us_creacion = usuarioCreacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup1 ON usuarioCreacion.user_id = aup1.user_id " +
            " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
            "LEFT JOIN adm_usuario usuarioEliminacion ON " +
            " hosp.us_eliminacion = usuarioEliminacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id " +
            " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
            "LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON " +
            " hosp.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
            "LEFT JOIN pac_evento evento ON " +
            " hosp.evento_id = evento.EVENTO_ID " +
            "WHERE " +
            " hosp.evento_id != #{eventoId} " +
            " AND hosp.paciente_id = #{pacienteId}  " +
            "ORDER BY " +
            " hosp.formato_id DESC " )
    List<FormHojaHospitalizacionDTO> listarFormatoHospitalizacionHistoricoDAO(@Param("eventoId") String eventoId, @Param("pacienteId") String pacienteId);    
    

    /**
     * Consulta hoja de hospitalización según formato_id
     * @param formatoId Identificador del formato
     * @return Datos del formato
     */
    @Select("SELECT " +
            " hosp.formato_id AS formatoId, " +
            " hosp.evento_id AS eventoId, " +
            " evento.FECHA_APERTURA AS fechaApertura, " +
            " evento.FECHA_CIERRE AS fechaCierre, " +
            " hosp.hospital_id AS hospitalId, " +
            " hosp.paciente_id AS pacienteId, " +
            " hosp.episodio_id AS episodioId, " +
			" hosp.datos AS datos, " +
			" hosp.firma AS firma, " +
			" hosp.condiciones AS condiciones, " +
			" hosp.motivo_anulacion_id AS motivoAnulacionId, " +
            " motivoAnulacion.nombre AS motivoAnulacion, " +
            " hosp.nota_aclaratoria AS notaAclaratoria, " +
            " hosp.ts_creacion AS tsCreacion, " +
            " hosp.us_creacion AS usCreacion, " +
            " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)= 0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE)) AS nombreCompletoUC, " +
            " hosp.ts_eliminacion AS tsEliminacion, " +
            " hosp.us_eliminacion AS usEliminacion, " +
            " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)= 0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE)) AS nombreCompletoUE, " +
            " hosp.formato_estatus_id AS estatus " +
            "FROM " +
            " form_hoja_hospitalizacion hosp " +
            "LEFT JOIN adm_usuario usuarioCreacion ON " +
            " hosp.us_creacion = usuarioCreacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup1 ON usuarioCreacion.user_id = aup1.user_id " +
            " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
            "LEFT JOIN adm_usuario usuarioEliminacion ON " +
            " hosp.us_eliminacion = usuarioEliminacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup ON usuarioEliminacion.user_id = aup.user_id " +
            " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
            "LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON " +
            " hosp.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
            "LEFT JOIN pac_evento evento ON " +
            " hosp.evento_id = evento.EVENTO_ID " +
            "WHERE " +
            " hosp.formato_id = #{formatoId} ")
    FormHojaHospitalizacionDTO obtenerFormato(Integer formatoId);

    /**
     * Consultar listado de cedulas profesionales de un agente
     * @param profesionalId Identificador del profesional
     * @return Lista de con las cédulas profesionales de un agente
     */
    @Select("SELECT  cedula.CEDULA_PROF " +
            "FROM " +
            " adm_personal_cedula cedula " +
            "INNER JOIN adm_personal_datos a on " +
            " cedula.ADM_PROF_SALUD_DATAPROF_ID = a.ADM_PROF_SALUD_DATAPROF_ID " +
            "INNER JOIN adm_personal personal on " +
            " a.ADM_PROF_SALUD_GRAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
            "WHERE " +
            " personal.ADM_PROF_SALUD_GRAL_ID = #{profesionalId} " +
            " AND cedula.ESTATUS = 1")
    List<String> cedulasProfesionales(Integer profesionalId);
}
