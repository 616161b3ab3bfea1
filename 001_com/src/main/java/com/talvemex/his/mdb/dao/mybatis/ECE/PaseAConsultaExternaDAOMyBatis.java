/*
 * MyBatis mapper whose annotated SQL reads and writes rows of the form_pace table and gathers what
 * such a form draws on: the event, the patient, the patient's records at a hospital, lab requests
 * and the latest vital signs. MyBatis builds the implementation from the annotations. Each method
 * runs one statement, binding #{...} placeholders from the argument or from @Param names, and maps
 * result columns to DTO properties through the aliases. Forms are created with guardarFormPACE,
 * read back by id, and listed for one event or across the patient's other events. They are
 * annulled with actualizarFormPACEAnular, which rewrites only the annulment fields and the status.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormPACEDTO;
import com.talvemex.his.mdb.ECE.dto.PaseAConsultaExternaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PaseAConsultaExternaDAOMyBatis {
    /**
     * Aliases turn the snake_case columns into PacEventoDTO property names; MyBatis returns null
     * when no event has the id and throws if more than one row matches.
     */
    @Select(" SELECT "
            + "  evento_id as eventoId, "
            + "  no_evento as noEvento, "
            + "  tipo_evento_id as tipoEventoId, "
            + "  fecha_apertura as fechaApertura, "
            + "  fecha_cierre as fechaCierre, "
            + "  episodio_id as episodioId, "
            + "  id_paciente as pacienteId, "
            + "  serv_especialidad_id as servEspecialidadId, "
            + "  ubicacion_cama_id as camaId, "
            + "  ubicacion_consultorio_id as consultorioId, "
            + "  personal_id as personalId, "
            + "  equipo_id as equipoId, "
            + "  hospital_id as hospitalId, "
            + "  ubicacion_ear_bqr_id as earBqrId, "
            + "  ubicacion_ear_urg_id as earUrgId "
            + "  FROM pac_evento WHERE evento_id = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);
    /**
     * The whole statement text comes from the caller's string and is inserted as-is by ${}
     * substitution, so nothing is bound as a parameter here; the caller's SQL must alias its
     * columns to CatServEspecialidadDTO property names for the mapping to fill them.
     */
    @Select("${query}")
    List<CatServEspecialidadDTO> obtenerServEspHospitalActivo(String query);
    /**
     * Joins each of the event's requests with ESTATUS 3 to its studies and their products and
     * folds the product names into one string with GROUP_CONCAT, comma-separated by default in
     * MySQL; GROUP_CONCAT skips nulls, so a request without studies adds no name, and when nothing
     * matches the result is null.
     */
    @Select(" SELECT group_concat(a.NOMBRE) as lab "
            + "FROM peticiones_clinicas pc "
            + " LEFT JOIN estudios_peticiones pt on pc.PETICIONES_CLINICAS_ID = pt.PETICIONES_CLINICAS_ID "
            + " LEFT JOIN adm_producto_prestacion a on pt.PRODUCTO_PRESTACION_ID = a.PRODUCTO_PRESTACION_ID "
            + " where pc.EVENTO_ID = #{eventoId} AND pc.ESTATUS = 3")
    String obtenPeticiones(Integer eventoId);

    /**
     * Lists every form_pace row of the event, annulled or not, and resolves creator and annuller
     * names through the user, user-professional and personal joins. Names read "PATERNO MATERNO,
     * NOMBRE" in upper case, and the IF adds the space only when MATERNO is present: paterno A,
     * materno B, nombre C gives "A B, C", and without materno it gives "A, C". If a join finds no
     * personal row, CONCAT gets a null and that name comes back null, as nombreUA does for a form
     * never annulled.
     */
    @Select(" SELECT p.formatoid as formatoId, p.evento_id as eventoId,p.ts_creacion as tsCreacion, p.us_creacion as usCreacion, "
            + " p.ts_anulacion as tsAnulacion, p.us_anulacion as usAnulacion, p.estatus as estatus, "
            + "  UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
            + "  IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) AS nombreUC, "
            + " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
            + "  IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreUA,p.nota_aclaratoria as notaAclaratoria, "
            + " m.nombre as motivo "
            + " FROM form_pace p "
            + " LEFT JOIN adm_usuario uC ON p.us_creacion = uC.USERNAME "
            + " LEFT JOIN adm_usuario_profesional aup1 ON uC.user_id = aup1.user_id "
            + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
            + " LEFT JOIN adm_usuario uA ON p.us_anulacion = uA.USERNAME "
            + " LEFT JOIN adm_usuario_profesional aup ON uA.user_id = aup.user_id "
            + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id "
            + " LEFT JOIN form_cat_motivo_anulacion m ON m.motivo_anulacion_id = p.motivoanulacion_id "
            + " where evento_id = #{eventoId} ")
    List<PaseAConsultaExternaDTO> obtenerListaFormatos(Integer eventoId);

    @Select(" SELECT "
            + " p.formatoid as formatoId, "
            + " e.NO_EVENTO AS eventoId, "
            + " p.ts_creacion AS tsCreacion, "
            + " p.us_creacion AS usCreacion, "
            + " p.ts_anulacion AS tsAnulacion, "
            + " p.us_anulacion AS usAnulacion, "
            + " p.estatus AS estatus, "
            + " UPPER(CONCAT(ap1.PATERNO, IF(ISNULL(ap1.MATERNO)=0, ' ', ''), "
            + " IFNULL(ap1.MATERNO, '') , ', ', ap1.NOMBRE)) AS nombreUC, "
            + " UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)=0, ' ', ''), "
            + " IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreUA, "
            + " p.nota_aclaratoria as notaAclaratoria, "
            + " m.nombre as motivo, "
            + " e.FECHA_APERTURA AS fechaApertura, "
            + " e.FECHA_CIERRE AS fechaCierre "
            + " FROM form_pace p "
            + " LEFT JOIN adm_usuario uC ON p.us_creacion = uC.USERNAME"
            + " LEFT JOIN adm_usuario_profesional aup1 ON uC.user_id = aup1.user_id"
            + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id"
            + " LEFT JOIN adm_usuario uA ON p.us_anulacion = uA.USERNAME"
            + " LEFT JOIN adm_usuario_profesional aup ON uA.user_id = aup.user_id"
            + " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id"
            + " LEFT JOIN form_cat_motivo_anulacion m ON m.motivo_anulacion_id = p.motivoanulacion_id"
            + " LEFT JOIN pac_evento e ON e.EVENTO_ID = p.evento_id"
            + " WHERE p.evento_id != #{eventoId} AND p.paciente_id = #{pacienteId} ")
    List<PaseAConsultaExternaDTO> obtenerListaFormatosHistorico(
            @Param("eventoId") Integer eventoId, @Param("pacienteId") Integer pacienteId);

    /**
     * For each of the three catalog rows picked in WHERE, the nested CASE runs the matching
     * subquery, which takes the value of the event's latest reading of that sign (highest
     * SIGNO_VITAL_TOMA_ID, LIMIT 1). A sign with no reading for the event yields a null element.
     * The outer query has no ORDER BY, so the order of the list follows whatever order the
     * database returns the catalog rows in.
     */
    @Select(" SELECT "
            + "     (case when nmsv.DESCRIPCION = 'FRECUENCIA CARDIACA' then ( "
            + "             SELECT csv.VALOR from cex_signo_vital_toma csv "
            + "             LEFT JOIN adm_signos_vitales asv on csv.SIGNO_VITA_P_ID = asv.SV_ID "
            + "             LEFT JOIN nom_cat_signo_vital nsv on asv.NOM_SIGNO_VITAL_ID = nsv.SIGNO_VITAL_ID "
            + "             WHERE csv.EVENTO_ID = #{eventoId} and nsv.DESCRIPCION = nmsv.DESCRIPCION ORDER BY SIGNO_VITAL_TOMA_ID desc LIMIT 1 "
            + "         ) else "
            + " 			(case when nmsv.DESCRIPCION = 'FRECUENCIA RESPIRATORIA' then ( "
            + "               SELECT csv.VALOR from cex_signo_vital_toma csv "
            + "               LEFT JOIN adm_signos_vitales asv on csv.SIGNO_VITA_P_ID = asv.SV_ID "
            + "               LEFT JOIN nom_cat_signo_vital nsv on asv.NOM_SIGNO_VITAL_ID = nsv.SIGNO_VITAL_ID "
            + "               WHERE csv.EVENTO_ID = #{eventoId} and nsv.DESCRIPCION = nmsv.DESCRIPCION ORDER BY SIGNO_VITAL_TOMA_ID desc LIMIT 1"
            + "             )else "
            + "                 (case when nmsv.DESCRIPCION = 'PRESION ARTERIAL' then ( "
            + "                      SELECT csv.VALOR from cex_signo_vital_toma csv "
            + "                      LEFT JOIN adm_signos_vitales asv on csv.SIGNO_VITA_P_ID = asv.SV_ID "
            + "                      LEFT JOIN nom_cat_signo_vital nsv on asv.NOM_SIGNO_VITAL_ID = nsv.SIGNO_VITAL_ID "
            + "                      WHERE csv.EVENTO_ID = #{eventoId} and nsv.DESCRIPCION = nmsv.DESCRIPCION ORDER BY SIGNO_VITAL_TOMA_ID desc LIMIT 1 "
            + " 					)"
            + " 					end)"
            + " 			end) "
            + "         end) as signovitales "
            + " FROM nom_cat_signo_vital nmsv "
            + " WHERE nmsv.DESCRIPCION = 'FRECUENCIA CARDIACA' or nmsv.DESCRIPCION = 'FRECUENCIA RESPIRATORIA' or nmsv.DESCRIPCION = 'PRESION ARTERIAL' ")
    List<Integer> obtenSignoVitales(Integer eventoId);

    /**
     * Writes every column of a new form straight from the DTO; the Integer returned is the
     * affected-row count that MyBatis reports for an insert.
     */
    @Insert(" INSERT INTO form_pace "
            + " (evento_id, paciente_id, hospital_id, expediente, motivoanulacion_id, nota_aclaratoria, resumen, estatus, ts_creacion, us_creacion,"
            + "  ts_anulacion, us_anulacion, paciente) "
            + " VALUES"
            + "(#{eventoId}, #{pacienteId}, #{hospitalId}, #{expediente}, #{motivoAnulacionId}, #{notaAclaratoria}, #{resumen}, #{estatus}, #{tsCreacion}, #{usCreacion},"
            + "  #{tsAnulacion}, #{usAnulacion}, #{paciente})")
    Integer guardarFormPACE(FormPACEDTO formPACE);

    /**
     * Annuls a form by formatoId, rewriting only the reason, clarifying note, status and annulment
     * time and user, so the creation data and resumen stay as they were; returns the affected-row
     * count, 0 when no form has that id.
     */
    @Update(" UPDATE form_pace "
            + " SET "
            + "     motivoanulacion_id = #{motivoAnulacionId}, "
            + "     nota_aclaratoria = #{notaAclaratoria}, "
            + "     estatus = #{estatus}, "
            + "     ts_anulacion = #{tsAnulacion}, "
            + "     us_anulacion = #{usAnulacion} "
            + " WHERE formatoid = #{formatoId} ")
    Integer actualizarFormPACEAnular(FormPACEDTO formPACE);

    /**
     * Returns null when no form has the id; formatoid is selected without an alias, so filling the
     * DTO field relies on MyBatis matching the column name to a property automatically.
     */
    @Select(" SELECT "
            + " formatoid, "
            + " evento_id as eventoId, "
            + " paciente_id as pacienteId, "
            + " hospital_id as hospitalId, "
            + " expediente, "
            + " motivoanulacion_id as motivoAnulacionId, "
            + " nota_aclaratoria as notaAclaratoria, "
            + " resumen, "
            + " estatus, "
            + " ts_creacion as tsCreacion, "
            + " us_creacion as usCreacion, "
            + " ts_anulacion as tsAnulacion, "
            + " us_anulacion as usAnulacion, "
            + " paciente "
            + " FROM form_pace WHERE formatoid = #{id} ")
    FormPACEDTO obtenerFormPACE(Integer id);

    /**
     * Loads the full patient row, aliasing each column to its PacPacienteDTO property; the result
     * is null when no patient has the id.
     */
    @Select(" SELECT "
            + " id_paciente as idPaciente, "
            + " nombre, "
            + " primer_apellido as primerApellido, "
            + " segundo_apellido as segundoApellido, "
            + " fecha_nacimiento as fechaNacimiento, "
            + " curp, "
            + " nacionalidad_id as nacionalidadId, "
            + " entidad_nac_id as entidadNacId, "
            + " municipio_nac_id as municipioNacId, "
            + " peso, "
            + " talla, "
            + " sexo_id as sexoId, "
            + " religion_id as religionId, "
            + " fallecido, "
            + " tipo_sangre_id as tipoSangreId, "
            + " procedencia_id as procedenciaId, "
            + " estado_civil_id as estadoCivilId, "
            + " escolaridad_id as escolaridadId, "
            + " indigena_id as indigenaId, "
            + " habla_indigena_id as hablaIndigenaId, "
            + " habla_espanol_id as hablaEspanolId, "
            + " trabaja_actualmente_id as trabajaActualmenteId, "
            + " tipo_lengua_indigena_id as tipoLenguaIndigenaId, "
            + " ocupacion_id as ocupacionId, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistra, "
            + " estatus, "
            + " id_paciente_padre as idPacientePadre, "
            + " desconocido, "
            + " tipo_registro_id as tipoRegistroId, "
            + " fecha_estimada as fechaEstimada, "
            + " cat_municipio_id as catMunicipioId, "
            + " pac_factor_rh as factorRH, "
            + " pac_migrante as migrante, "
            + " pac_fecha_id_tipo_sangre as fechaIdTipoSangre, "
            + " sexo_resumen_id as sexoResumenId, "
            + " desconoce_curp as desconoceCurp, "
            + " pac_fecha_actualizacion as pacFechaActualizacion, "
            + " genero_id as generoId, "
            + " edad, "
            + " ban_validacion as banValidacion, "
            + " tipo_beneficiario_id as tipoBeneficiarioId, "
            + " autodenomina_afromexicano_id as autodenominaAfromexicanoId, "
            + " codigo_postal as codigoPostal, "
            + " programa_smymg as programaSMyMG, "
            + " foto_paciente as fotoPaciente "
            + " FROM pac_paciente WHERE id_paciente = #{pacienteId} ")
    PacPacienteDTO obtenerPacPaciente(Integer pacienteId);

    @Select(" SELECT "
            + " expediente_id as expedienteId, "
            + " no_expediente as noExpediente, "
            + " tipo_expediente_id as tipoExpedienteId, "
            + " ubicacion_expediente_id as ubicacionExpedienteId, "
            + " estatus_expediente_id as estatusExpedienteId, "
            + " fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioRegistro, "
            + " servicio_esp_registro as servicioEspRegistro, "
            + " fecha_modificacion as fechaModificacion, "
            + " usuario_modificacion as usuarioModificacion, "
            + " servicio_esp_modificacion as servicioEspModificacion, "
            + " dias, "
            + " no_peticion as noPeticion, "
            + " hospital_id as hospitalId, "
            + " paciente_id as pacienteId "
            + " FROM pac_expediente WHERE paciente_id = #{pacienteId} and hospital_id = #{hospitalId}")
    List<PacExpedienteDTO> obtenerExpedienteLista(@Param("pacienteId") Integer pacienteId, @Param("hospitalId") Integer hospitalId);
}
