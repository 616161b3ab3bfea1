/*
 * Declares the MyBatis mapper for form_ccbih records and their annulment, history listings and
 * attending-doctor lookups. A form is inserted with guardarEntidad and read by formato_id through
 * obtenerFormCcbih or obtenerCCBIH. It is annulled by actualizarEntityFormHojaIngresosAnular,
 * which fills the annulment columns and keeps the row. The two listing queries return forms for
 * one patient, inside the given event or outside it. Each row is enriched with the event dates,
 * the annulment reason name, and the uppercase names of the users who created and annulled it,
 * matched by username. obtenerMedicoTratante gives the personlId and serEspId that
 * obtenerCedulasMedicoTratante takes to list that doctor's cedulas. The interface holds no state.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormCcbihDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.CedulaDTO;
import com.talvemex.his.mdb.dto.formatos.MedicoTratanteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface CartaConsentimientoDAOMybatis {


    /**
     * Leaves formato_id and the annulment columns out, so they take whatever the table gives on
     * insert. The Integer result is the affected-row count, and the generated formato_id is not
     * copied back into the entity.
     */
    @Insert("INSERT " +
            " INTO " +
            " htsdb.form_ccbih " +
            "(evento_id, " +
            " hospital_id, " +
            " paciente_id, " +
            " episodio_id, " +
            " datos, " +
            " firma, " +
            " condiciones, " +
            " ts_creacion, " +
            " us_creacion) " +
            "VALUES(" +
            " #{eventoId}, " +
            " #{hospitalId}, " +
            " #{pacienteId}, " +
            " #{episodioId}, " +
            " #{datos}, " +
            " #{firma}, " +
            " #{condiciones}, " +
            " #{tsCreacion}, " +
            " #{usCreacion} " +
            "); ")
    Integer guardarEntidad(FormCcbihDTO entidad);

    /**
     * Returns the full stored row, annulment columns included, or null when formatoId does not
     * exist.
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
            " us_eliminacion as usEliminacion " +
            "FROM" +
            " htsdb.form_ccbih " +
            "WHERE formato_id = #{formatoId}")
    FormCcbihDTO obtenerFormCcbih(Integer formatoId);

    /**
     * Lists the forms of one patient in one event. Creator and annulling user names are reached
     * through username, then adm_usuario_profesional, then adm_personal, all LEFT JOINs, so a
     * missing link gives a null name. Any user linked to several professional rows repeats the
     * form row. estatus is 1 while ts_eliminacion is null (ISNULL gives 1, the test against 0
     * fails) and 0 once the form is annulled. The ids are passed as Strings and compared against
     * the columns by MySQL.
     */
    @Select("" +
            "SELECT \n" +
            "   ccbih.formato_id AS formatoId,\n" +
            "   ccbih.evento_id AS eventoId,\n" +
            "   evento.FECHA_APERTURA AS fechaApertura,\n" +
            "   evento.FECHA_CIERRE AS fechaCierre,\n" +
            "   ccbih.hospital_id AS hospitalId,\n" +
            "   ccbih.paciente_id AS pacienteId,\n" +
            "   ccbih.episodio_id AS episodioId,\n" +
            "   ccbih.datos AS datos,\n" +
            "   ccbih.firma AS firma,\n" +
            "   ccbih.condiciones AS condiciones,\n" +
            "   ccbih.motivo_anulacion_id AS motivoAnulacionId,\n" +
            "   motivoAnulacion.nombre AS motivoAnulacion,\n" +
            "   ccbih.nota_aclaratoria AS notaAclaratoria,\n" +
            "   ccbih.ts_creacion AS tsCreacion,\n" +
            "   ccbih.us_creacion AS usCreacion,\n" +
            "   UPPER(CONCAT(p.PATERNO,  \n" +
            "  IF(ISNULL(p.MATERNO)= 0, ' ', ''),  \n" +
            "  IFNULL(p.MATERNO, '') , ', ',  \n" +
            "  p.NOMBRE)) AS nombreCompletoUC,\n" +
            "   ccbih.ts_eliminacion AS tsEliminacion,\n" +
            "   ccbih.us_eliminacion AS usEliminacion,\n" +
            "   UPPER(CONCAT(p1.PATERNO,  \n" +
            "  IF(ISNULL(p1.MATERNO)= 0, ' ', ''),  \n" +
            "  IFNULL(p1.MATERNO, '') , ', ',  \n" +
            "  p1.NOMBRE)) AS nombreCompletoUE,\n" +
            "   IF(ISNULL(ccbih.ts_eliminacion)= 0,\n" +
            "   0,\n" +
            "   1) AS estatus \n" +
            " FROM\n" +
            "   form_ccbih ccbih \n" +
            " LEFT JOIN adm_usuario usuarioCreacion ON\n" +
            "   ccbih.us_creacion = usuarioCreacion.USERNAME \n" +
            " LEFT JOIN adm_usuario_profesional aup ON\n" +
            "   usuarioCreacion.user_id = aup.user_id" +
            " LEFT JOIN adm_personal p ON aup.agente_id = p.adm_prof_salud_gral_id\n" +
            " LEFT JOIN adm_usuario usuarioEliminacion ON\n" +
            "   ccbih.us_eliminacion = usuarioEliminacion.USERNAME \n" +
            " LEFT JOIN adm_usuario_profesional aup1 ON\n" +
            "   usuarioEliminacion.user_id = aup1.user_id" +
            " LEFT JOIN adm_personal p1 ON aup1.agente_id = p1.adm_prof_salud_gral_id\n" +
            " LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON\n" +
            "   ccbih.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id\n" +
            " LEFT JOIN pac_evento evento ON\n" +
            "   ccbih.evento_id = evento.EVENTO_ID\n" +
            " WHERE\n" +
            "   ccbih.evento_id = #{eventoId} \n" +
            "   AND ccbih.paciente_id = #{pacienteId}")
    List<AtencionViolenciaLesionDTO> listarCCBIHevento(String eventoId, String pacienteId);

    /**
     * Same joins and estatus rule as listarCCBIHevento, but it keeps the patient's forms from
     * every other event. It also returns the event id and noEvento for each row. A form whose
     * evento_id is null is excluded too, because != against null is never true in SQL.
     */
    @Select("SELECT " +
            " ccbih.formato_id  AS formatoId," +
            " ccbih.evento_id  AS eventoId," +
            " evento.FECHA_APERTURA  AS fechaApertura," +
            " evento.FECHA_CIERRE  AS fechaCierre," +
            " ccbih.hospital_id  AS hospitalId," +
            " ccbih.paciente_id  AS pacienteId," +
            " ccbih.episodio_id  AS episodioId," +
            " ccbih.datos   AS datos," +
            " ccbih.firma   AS firma," +
            " ccbih.condiciones  AS condiciones," +
            " ccbih.motivo_anulacion_id        AS motivoAnulacionId," +
            " motivoAnulacion.nombre        AS motivoAnulacion," +
            " ccbih.nota_aclaratoria  AS notaAclaratoria," +
            " ccbih.ts_creacion  AS tsCreacion," +
            " ccbih.us_creacion  AS usCreacion," +
            " UPPER(CONCAT(ap.PATERNO, " +
            " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
            " IFNULL(ap.MATERNO, '') , ', ', " +
            " ap.NOMBRE))        AS nombreCompletoUC," +
            " ccbih.ts_eliminacion  AS tsEliminacion," +
            " ccbih.us_eliminacion  AS usEliminacion," +
            " evento.EVENTO_ID  AS EVENTO," +
            " UPPER(CONCAT(ap1.PATERNO, " +
            " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
            " IFNULL(ap1.MATERNO, '') , ', ', " +
            " ap1.NOMBRE))       AS nombreCompletoUE,  " +
            " IF(ISNULL(ccbih.ts_eliminacion)=0, 0, 1) AS estatus,  " +
            " evento.NO_EVENTO AS noEvento " +
            " FROM form_ccbih ccbih " +
            " LEFT JOIN adm_usuario usuarioCreacion ON ccbih.us_creacion = usuarioCreacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup ON usuarioCreacion.user_id = aup.user_id" +
            " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id" +
            " LEFT JOIN adm_usuario usuarioEliminacion ON ccbih.us_eliminacion = usuarioEliminacion.USERNAME " +
            " LEFT JOIN adm_usuario_profesional aup1 ON usuarioEliminacion.user_id = aup1.user_id" +
            " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id" +
            " LEFT JOIN form_cat_motivo_anulacion motivoAnulacion ON ccbih.motivo_anulacion_id = motivoAnulacion.motivo_anulacion_id " +
            " LEFT JOIN pac_evento evento ON ccbih.evento_id = evento.EVENTO_ID  " +
            " WHERE ccbih.evento_id !=#{eventoId} AND ccbih.paciente_id = #{pacienteId}")
    List<AtencionViolenciaLesionDTO> listarCCBIHhistorico(String eventoId, String pacienteId);

    /**
     * The name is nombre, a space and paterno, then a space and materno only when materno exists.
     * For example N, P, M gives "N P M", and N, P, null gives "N P". personlId here is
     * ADM_PROF_SALUD_DATAPROF_ID, the value obtenerCedulasMedicoTratante expects as personalId.
     * With LEFT JOINs, an event with no staff still returns a row with null fields. A staff member
     * with several datos rows returns several rows, which a single-object return cannot hold.
     */
    @Select("SELECT " +
            " parsonalD.ADM_PROF_SALUD_DATAPROF_ID AS personlId, " +
            " serEsp.SERV_ESPECIALIDAD_ID AS serEspId, " +
            " CONCAT(personal.NOMBRE, ' ', personal.PATERNO , " +
            " IF(ISNULL(personal.MATERNO)= 0, ' ', '') , " +
            " IFNULL( personal.MATERNO, '') , '' ) AS medicoTratante" +
            " FROM " +
            " pac_evento evento" +
            " LEFT JOIN adm_personal personal ON " +
            " evento.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID " +
            " LEFT JOIN adm_personal_datos parsonalD on " +
            " personal.ADM_PROF_SALUD_GRAL_ID = parsonalD.ADM_PROF_SALUD_GRAL_ID " +
            " LEFT JOIN adm_cat_serv_especialidad serEsp on " +
            " evento.SERV_ESPECIALIDAD_ID = serEsp.SERV_ESPECIALIDAD_ID " +
            " WHERE " +
            " evento.EVENTO_ID = #{eventoId}")
    MedicoTratanteDTO obtenerMedicoTratante(Integer eventoId);


    @Select("SELECT " +
            " cedula.CEDULA_PROF AS cedulaProf" +
            " FROM " +
            " adm_personal_cedula cedula " +
            " LEFT JOIN adm_personal_datos perDatos ON " +
            " cedula.ADM_PROF_SALUD_DATAPROF_ID = perDatos.ADM_PROF_SALUD_DATAPROF_ID " +
            " LEFT JOIN adm_cat_serv_especialidad serEp ON " +
            " cedula.SERV_ESPECIALIDAD_ID = serEp.SERV_ESPECIALIDAD_ID " +
            " WHERE " +
            " perDatos.ADM_PROF_SALUD_DATAPROF_ID = #{personalId}" +
            " AND serEp.SERV_ESPECIALIDAD_ID = #{serEspID}")
    List<CedulaDTO> obtenerCedulasMedicoTratante(@Param("personalId") Integer personlId, @Param("serEspID") Integer serEspId);


    /**
     * Updates form_ccbih, setting only the annulment columns for formatoId. It returns the number
     * of rows changed, 0 when no form has that id.
     */
    @Update(" UPDATE " +
            "form_ccbih " +
            "set " +
            "motivo_anulacion_id = #{motivoAnulacionId}," +
            "nota_aclaratoria = #{notaAclaratoria}," +
            "ts_eliminacion = #{tsEliminacion}, us_eliminacion = #{usEliminacion} " +
            "where formato_id = #{formatoId}")
    Integer actualizarEntityFormHojaIngresosAnular(FormCcbihDTO entidad);


    /**
     * Reads the same columns as obtenerFormCcbih into AtencionViolenciaLesionDTO. The fields that
     * the listing queries fill from joins stay unset: event dates, reason name, user names and
     * estatus.
     */
    @Select("SELECT " +
            " formato_id as formatoId, " +
            " evento_id as eventoId, " +
            " hospital_id as hospitalId, " +
            " paciente_id as pacienteId, " +
            " episodio_id as episodioId, " +
            " datos as datos, " +
            " firma as firma, " +
            " condiciones as condiciones , " +
            " motivo_anulacion_id as motivoAnulacionId, " +
            " nota_aclaratoria as notaAclaratoria, " +
            " ts_creacion as tsCreacion, " +
            " us_creacion as usCreacion, " +
            " ts_eliminacion as tsEliminacion, " +
            " us_eliminacion as usEliminacion" +
            " FROM " +
            " htsdb.form_ccbih where formato_id = #{formatoId} ")
    AtencionViolenciaLesionDTO obtenerCCBIH(Integer formatoId);

    /**
     * Same statement as obtenerPacEvento in AdministracionLiquidosDaoMybatis. Each mapper
     * interface keeps its own statement id, so the two do not clash. The result is null when no
     * pac_evento row has that eventoId.
     */
    @Select(" SELECT " +
            "   evento_id as eventoId, " +
            "   no_evento as noEvento, " +
            "   tipo_evento_id as tipoEventoId, " +
            "   fecha_apertura as fechaApertura, " +
            "   fecha_cierre as fechaCierre, " +
            "   episodio_id as episodioId, " +
            "   id_paciente as pacienteId, " +
            "   serv_especialidad_id as servEspecialidadId, " +
            "   ubicacion_cama_id as camaId, " +
            "   ubicacion_consultorio_id as consultorioId, " +
            "   personal_id as personalId, " +
            "   equipo_id as equipoId, " +
            "   hospital_id as hospitalId, " +
            "   ubicacion_ear_bqr_id as earBqrId, " +
            "   ubicacion_ear_urg_id as earUrgId " +
            "   FROM pac_evento WHERE evento_id = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);
}
