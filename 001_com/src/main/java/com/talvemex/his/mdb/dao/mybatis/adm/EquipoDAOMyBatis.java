/*
 * MyBatis mapper over the adm_equipo table and its link tables to personnel (adm_equipo_personal)
 * and to service specialties (adm_equipo_ser_especialidad), with catalogue and staff lookups used
 * to fill those links. Each SQL string is bound at runtime: #{name} placeholders read the method
 * argument, or properties of the DTO argument, and the SELECT column aliases must match DTO
 * property names, because MyBatis maps results by name. Inserts, updates and deletes return the
 * affected row count. Equipment is not deleted physically: its estatus column is rewritten
 * instead, while link rows are removed with real DELETEs by their own surrogate ids.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmEquipoDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoEquipoDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;
import com.talvemex.his.mdb.dto.adm.PersonalEquipoDTO;
import com.talvemex.his.mdb.dto.adm.SalaUbicacionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

public interface EquipoDAOMyBatis {
    /**
     * Returns null when no row matches; a single-row result is expected because the query filters
     * on the key.
     */
    @Select("SELECT  equipo_id as equipoId,  cve,  no_serie as noSerie,  nombre,  ncorto,  tipo_equipo_id as tipoEquipoId,  telefono,  correo,  interno,  agenda_status as agendaStatus,  hospital_id as hospitalId,  estatus,  fecha_registro as fechaRegistro,  usuario_registro as usuarioRegistro,  sala_id as salaId,  centro_costo_id as centroCostoId FROM adm_equipo WHERE equipo_id = #{equipoId} ")
    public AdmEquipoDTO obtenerAdmEquipo(Integer equipoId);

    /**
     * Rewrites every editable column from the DTO, so null properties become NULL in the row;
     * agenda_status, fecha_registro and usuario_registro are left untouched and keep their
     * insert-time values.
     */
    @Update(" UPDATE adm_equipo  SET  cve = #{cve},  no_serie = #{noSerie},  nombre = #{nombre},  ncorto = #{ncorto},  tipo_equipo_id = #{tipoEquipoId},  telefono = #{telefono},  correo = #{correo},  interno = #{interno},  hospital_id = #{hospitalId},  estatus = #{estatus},  sala_id = #{salaId},  centro_costo_id = #{centroCostoId}  WHERE equipo_id = #{equipoId} ")
    public Integer actualizarEquipo(AdmEquipoDTO admEquipo);

    /**
     * The LEFT JOIN chain walks equipment → sala → treatment unit → medical unit → service unit,
     * so an equipo with no sala still yields one row, with every id null, while an unknown
     * equipoId yields an empty list.
     */
    @Select(" SELECT  sala.SALA_ID AS salaId,  uTratamiento.UNIDAD_TRATAMIENTO_ID AS unidadTratamientoId,  uMedica.UNIDAD_MEDICA_ID AS unidadMedicaId,  uServicio.UNIDAD_SERVICIO_ID AS unidadServicioId  FROM adm_equipo equipo  LEFT JOIN adm_sala sala ON equipo.SALA_ID = sala.SALA_ID  LEFT JOIN adm_unidad_tratamiento uTratamiento ON sala.UNIDAD_TRATAMIENTO_ID = uTratamiento.UNIDAD_TRATAMIENTO_ID  LEFT JOIN adm_unidad_medica uMedica ON uTratamiento.UNIDAD_MEDICA_ID = uMedica.UNIDAD_MEDICA_ID  LEFT JOIN adm_unidad_servicio uServicio ON uMedica.UNIDAD_SERVICIO_ID = uServicio.UNIDAD_SERVICIO_ID  where equipo.EQUIPO_ID = #{equipoId} ")
    public List<SalaUbicacionDTO> obtenerIdsEquipo(Integer equipoId);

    /**
     * Has no key retrieval, so the generated equipo_id is not written back to the DTO; the
     * returned Integer is the row count, not the new id.
     */
    @Insert(" INSERT INTO adm_equipo  (cve, no_serie, nombre, ncorto, tipo_equipo_id, telefono, correo, interno, agenda_status, hospital_id, estatus, fecha_registro, usuario_registro, sala_id, centro_costo_id)  VALUES(#{cve}, #{noSerie}, #{nombre}, #{ncorto}, #{tipoEquipoId}, #{telefono}, #{correo}, #{interno}, #{agendaStatus}, #{hospitalId}, #{estatus}, #{fechaRegistro}, #{usuarioRegistro}, #{salaId}, #{centroCostoId}) ")
    public Integer guardarAdmEquipo(AdmEquipoDTO admEquipo);

    /**
     * Only estatus changes, so the same statement both deactivates and reactivates depending on
     * the value set in the DTO before the call.
     */
    @Update(" UPDATE adm_equipo  SET  estatus = #{estatus}  WHERE equipo_id = #{equipoId} ")
    public Integer eliminarAndActivarAdmEquipo(AdmEquipoDTO admEquipo);

    /**
     * The INNER JOINs drop equipment whose type or hospital has no matching row, while the LEFT
     * JOINs keep equipment without a cost centre or sala. The ESTATUS column is aliased as status,
     * not estatus, to fit EquipoDTO.
     */
    @Select(
            "select" +
                    "  hospitalid1_.HOSPITAL_ID as hospitalId," +
                    "  this_.EQUIPO_ID as equipoId," +
                    "  this_.CVE as cve," +
                    "  this_.NO_SERIE as noSerie," +
                    "  this_.NOMBRE as nombre," +
                    "  this_.NCORTO as ncorto," +
                    "  this_.TELEFONO as telefono," +
                    "  this_.CORREO as correo," +
                    "  this_.INTERNO as interno," +
                    "  this_.AGENDA_STATUS as agendaStatus," +
                    "  this_.ESTATUS as status," +
                    "  admcentroc3_.CENTRO_COSTO_ID as centroCostoId," +
                    "  admsala4_.SALA_ID as salaId," +
                    "  cattipoequ2_.TIPO_EQUIPO_ID as tipoEquipoId," +
                    "  cattipoequ2_.NOMBRE as nombreTipoEquipo" +
                    "   from" +
                    "  adm_equipo this_" +
                    "   left outer join" +
                    "  adm_centro_costo admcentroc3_" +
                    "       on this_.CENTRO_COSTO_ID=admcentroc3_.CENTRO_COSTO_ID" +
                    "   left outer join" +
                    "  adm_sala admsala4_" +
                    "       on this_.SALA_ID=admsala4_.SALA_ID" +
                    "   inner join" +
                    "  cat_tipo_equipo cattipoequ2_" +
                    "       on this_.TIPO_EQUIPO_ID=cattipoequ2_.TIPO_EQUIPO_ID" +
                    "   inner join" +
                    "  adm_hospital hospitalid1_" +
                    "       on this_.HOSPITAL_ID=hospitalid1_.HOSPITAL_ID" +
                    "   where" +
                    "  this_.ESTATUS = 1" +
                    "   and hospitalid1_.HOSPITAL_ID = #{hospitalId}")
    public List<EquipoDTO> ListaEquiposActivos(Integer hospitalId);

    /**
     * Same shape as the active list but with no ESTATUS filter and without the cost-centre and
     * sala joins, so those DTO fields stay unset.
     */
    @Select(
            "select" +
                    "  ah.HOSPITAL_ID as hospitalId," +
                    "  aq.EQUIPO_ID as equipoId," +
                    "  aq.CVE as cve," +
                    "  aq.NO_SERIE as noSerie," +
                    "  aq.NOMBRE as nombre," +
                    "  aq.NCORTO as ncorto," +
                    "  aq.TELEFONO as telefono," +
                    "  aq.CORREO as correo," +
                    "  aq.INTERNO as interno," +
                    "  aq.AGENDA_STATUS as agendaStatus," +
                    "  aq.ESTATUS as status," +
                    "  cte.TIPO_EQUIPO_ID as tipoEquipoId," +
                    "  cte.NOMBRE as nombreTipoEquipo" +
                    "   from" +
                    "  adm_equipo aq" +
                    "   inner join" +
                    "  cat_tipo_equipo cte" +
                    "       on aq.TIPO_EQUIPO_ID=cte.TIPO_EQUIPO_ID" +
                    "   inner join" +
                    "  adm_hospital ah" +
                    "       on aq.HOSPITAL_ID=ah.HOSPITAL_ID" +
                    "   where" +
                    "  ah.HOSPITAL_ID = #{hospitalId}")
    public List<EquipoDTO> ListaEquipo(Integer hospitalId);

    /**
     * USUARIO_REGISTRO is exposed as noUsuario to match the CatTipoEquipoDTO property.
     */
    @Select(
            // Para que no salgan los no activos: ESTATUS = 1
            "select" +
                    "  cte.TIPO_EQUIPO_ID as tipoEquipoId," +
                    "  cte.CVE as cve," +
                    "  cte.NOMBRE as nombre," +
                    "  cte.DESCRIPCION as descripcion," +
                    "  cte.ESTATUS as status," +
                    "  cte.FECHA_REGISTRO as fechaRegistro," +
                    "  cte.USUARIO_REGISTRO as noUsuario" +
                    "   from" +
                    "  cat_tipo_equipo cte" +
                    "   where" +
                    "  cte.ESTATUS = 1 ")
    public List<CatTipoEquipoDTO> ListaCatTipoEquipo();


    /**
     * Although the role tables are LEFT JOINed, the WHERE conditions on catROL discard rows with
     * no role, so the joins act as inner joins. GROUP BY collapses duplicate role rows, but
     * PERFIL_ID is part of the key, so a person holding both profile 1 and profile 4 appears
     * twice.
     */
    @Select("SELECT " +
            "\tpersonal.ADM_PROF_SALUD_GRAL_ID AS personalId, " +
            "\tpersonal.NOMBRE AS nombre, " +
            "\tpersonal.PATERNO AS paterno, " +
            "\tpersonal.MATERNO AS materno, " +
            "\tcatROL.PERFIL_ID AS perfilId " +
            " FROM adm_personal personal " +
            "   LEFT JOIN adm_usuario_profesional admUsuarioProfesional ON personal.ADM_PROF_SALUD_GRAL_ID = admUsuarioProfesional.AGENTE_ID " +
            "\tLEFT JOIN adm_personal_rol perRol ON admUsuarioProfesional.USER_PROFESIONAL_ID = perRol.PROFESIONAL_ID " +
            "\tLEFT JOIN adm_cat_rol catROL ON perRol.ROL_ID = catROL.ROL_ID " +
            " WHERE personal.ESTATUS = 1 AND (catROL.PERFIL_ID = 1 OR catROL.PERFIL_ID = 4) AND catROL.HOSPITAL_ID = #{hospitalId} " +
            " GROUP BY personal.ADM_PROF_SALUD_GRAL_ID, personal.NOMBRE, personal.PATERNO, personal.MATERNO, catROL.PERFIL_ID")
    public List<PersonalEquipoDTO> obtenPersonalEquipos(int hospitalId);


    /**
     * Only equipoId is read from the DTO argument; personalEquipoId in the result is the link-row
     * key that eliminarAdmEquipoPersonal expects.
     */
    @Select("SELECT eqPers.PERSONAL_ID AS personalId, eqPers.EQUIPO_PERSONAL_ID AS personalEquipoId, eqPers.EQUIPO_ID AS equipoId FROM adm_equipo_personal eqPers WHERE eqPers.EQUIPO_ID = #{equipoId} ")
    public List<PersonalEquipoDTO> obtenPersonalEquiposPorEquipo(PersonalEquipoDTO personalEquipo);


    /**
     * Rows with FECHA_ANULACION set are excluded, so annulled links do not show up here.
     */
    @Select(" select" +
            "  aeq.EQUIPO_ID as equipoId," +
            "  aese.EQUIPO_SER_ESPE_ID as equipoSerEspeId," +
            "  acse.SERV_ESPECIALIDAD_ID as servEspecialidadId," +
            "  acse.NOMBRE as servEspecialidadnombre," +
            "  aese.FECHA_REGISTRO as fechaRegistro," +
            "  aese.NO_USUARIO as noUsuario" +
            "   from" +
            "  adm_equipo_ser_especialidad aese" +
            "   inner join" +
            "  adm_equipo aeq" +
            "       on aese.EQUIPO_ID=aeq.EQUIPO_ID" +
            "   inner join" +
            "  adm_cat_serv_especialidad acse" +
            "       on aese.SERV_ESPECIALIDAD_ID=acse.SERV_ESPECIALIDAD_ID" +
            "   where aese.EQUIPO_ID = #{equipoId}" +
            "   and aese.FECHA_ANULACION IS NULL")
    public List<CatServEspecialidadDTO> ObtenerAdmEquipoSerEspecialidadId(Integer equipoId);

    /**
     * Narrows the same query to one specialty and equipo pair, both read from the DTO; an empty
     * list means no non-annulled link exists for that pair.
     */
    @Select(" select" +
            "  aeq.EQUIPO_ID as equipoId," +
            "  aese.EQUIPO_SER_ESPE_ID as equipoSerEspeId," +
            "  acse.SERV_ESPECIALIDAD_ID as servEspecialidadId," +
            "  acse.NOMBRE as servEspecialidadnombre," +
            "  aese.FECHA_REGISTRO as fechaRegistro," +
            "  aese.NO_USUARIO as noUsuario" +
            "   from" +
            "  adm_equipo_ser_especialidad aese" +
            "   inner join" +
            "  adm_equipo aeq" +
            "       on aese.EQUIPO_ID=aeq.EQUIPO_ID" +
            "   inner join" +
            "  adm_cat_serv_especialidad acse" +
            "       on aese.SERV_ESPECIALIDAD_ID=acse.SERV_ESPECIALIDAD_ID" +
            "   where acse.SERV_ESPECIALIDAD_ID = #{servEspecialidadId}" +
            "   and aese.EQUIPO_ID = #{equipoId} " +
            "   and aese.FECHA_ANULACION IS NULL")
    public List<CatServEspecialidadDTO> ObteneEspecialidad(CatServEspecialidadDTO servEspecialidad);


    /**
     * FECHA_ANULACION is not set, so the new link is visible to both queries above; the DTO's
     * usuarioRegistro is stored in the no_usuario column.
     */
    @Insert(" INSERT INTO adm_equipo_ser_especialidad  (equipo_id, serv_especialidad_id, fecha_registro, no_usuario)  VALUES(#{equipoId}, #{servEspecialidadId}, #{fechaRegistro}, #{usuarioRegistro}) ")
    public Integer agregarSerEspeEquipo(AdmEquipoServEspecialidadDTO admEquipoServEspecialidad);

    /**
     * Physically removes the row by equipoSerEspeId, as returned by the queries above, instead of
     * setting FECHA_ANULACION.
     */
    @Delete(" DELETE FROM adm_equipo_ser_especialidad  WHERE equipo_ser_espe_id = #{equipoSerEspeId} ")
    public Integer eliminarServEspeEquipo(CatServEspecialidadDTO servEspecialidad);

    @Insert(" INSERT INTO adm_equipo_personal  (equipo_id, personal_id, fecha_registro, usuario_registro)  VALUES(#{equipoId}, #{personalId}, #{fechaRegistro}, #{usuarioRegistro}) ")
    @SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "equipoPersonalId", before = false, resultType = int.class)
    public Integer guardarAdmEquipoPersonal(AdmEquipoPersonalDTO admEquipoPersonal);

    /**
     * The id is equipo_personal_id, the link-row key (equipoPersonalId after saving,
     * personalEquipoId from the equipo query), not a personnel or equipment id.
     */
    @Delete(" DELETE FROM adm_equipo_personal  WHERE equipo_personal_id = #{id} ")
    public Integer eliminarAdmEquipoPersonal(Integer id);
}
