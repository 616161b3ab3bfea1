/*
 * Gives database access for inserting sic_control rows, reading and updating
 * pac_diagnostico_cronico_confirmado rows, and loading one pac_evento row by id. MyBatis builds
 * the implementation from the annotations, and each method runs exactly one statement. The fixed
 * statements bind the id argument or DTO properties through #{} placeholders as prepared-statement
 * parameters. The two ${sql} methods instead execute whatever complete SQL text the caller passes.
 * Result columns reach DTO properties through their aliases, and the interface holds no state, so
 * its methods can be called in any order.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.PacDiagnosticoCronicoConfirmadoDTO;
import com.talvemex.his.mdb.Core.dto.SicControlDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface SicControlDAOMyBatis {
    /**
     * Every selected column comes from pac_evento, and the left outer joins add none. Because the
     * joins are outer, an event whose cama, consultorio, equipo, hospital or other reference is
     * null or unmatched is still returned. The alias ubicaionConsultorioId is what auto-mapping
     * matches to a property, so changing its spelling changes which property gets the value. With
     * no row for eventoId the result is null, and if the joins produced several rows MyBatis would
     * throw, since one object is expected.
     */
    @Select("     select\n" +
            "         pacevento0_.EVENTO_ID as eventoId,\n" +
            "         pacevento0_.UBICACION_CAMA_ID as ubicacionCamaId,\n" +
            "         pacevento0_.UBICACION_CONSULTORIO_ID as ubicaionConsultorioId,\n" +
            "         pacevento0_.EQUIPO_ID as equipoId,\n" +
            "         pacevento0_.HOSPITAL_ID as hospitalId,\n" +
            "         pacevento0_.PERSONAL_ID as personalId,\n" +
            "         pacevento0_.SERV_ESPECIALIDAD_ID as servEspecialidadId,\n" +
            "         pacevento0_.TIPO_EVENTO_ID as tipoEventoId,\n" +
            "         pacevento0_.UBICACION_EAR_BQR_ID as earBqrId,\n" +
            "         pacevento0_.UBICACION_EAR_URG_ID as earUrgId,\n" +
            "         pacevento0_.FECHA_APERTURA as fechaApertura,\n" +
            "         pacevento0_.FECHA_CIERRE as fechaCierre,\n" +
            "         pacevento0_.NO_EVENTO as noEvento,\n" +
            "         pacevento0_.EPISODIO_ID as episodioId,\n" +
            "         pacevento0_.ID_PACIENTE as pacienteId,\n" +
            "         pacevento0_.USUARIO_REGISTRO as usuarioRegistro\n" +
            "     from\n" +
            "         pac_evento pacevento0_ \n" +
            "     left outer join\n" +
            "         adm_cama admcama1_ \n" +
            "             on pacevento0_.UBICACION_CAMA_ID=admcama1_.CAMA_ID \n" +
            "     left outer join\n" +
            "         nom_cat_motivo_bloqueo_cama nomcatmoti2_ \n" +
            "             on admcama1_.MOTIVO_BLOQUEO_ID=nomcatmoti2_.MOTIVO_BLOQUEO_CAMA_ID \n" +
            "     left outer join\n" +
            "         adm_consultorio admconsult3_ \n" +
            "             on pacevento0_.UBICACION_CONSULTORIO_ID=admconsult3_.CONSULTORIO_ID \n" +
            "     left outer join\n" +
            "         adm_equipo admequipo4_ \n" +
            "             on pacevento0_.EQUIPO_ID=admequipo4_.EQUIPO_ID \n" +
            "     left outer join\n" +
            "         adm_hospital admhospita5_ \n" +
            "             on pacevento0_.HOSPITAL_ID=admhospita5_.HOSPITAL_ID \n" +
            "     left outer join\n" +
            "         nom_cat_clues catclues6_ \n" +
            "             on admhospita5_.CLUE_ID=catclues6_.CLUES \n" +
            "     left outer join\n" +
            "         adm_cat_tipo_hospital admcattipo7_ \n" +
            "             on admhospita5_.TIPO_HOSPITAL_ID=admcattipo7_.TIPO_HOSPITAL_ID \n" +
            "     left outer join\n" +
            "         adm_personal admpersona8_ \n" +
            "             on pacevento0_.PERSONAL_ID=admpersona8_.ADM_PROF_SALUD_GRAL_ID \n" +
            "     left outer join\n" +
            "         adm_cat_serv_especialidad catservesp9_ \n" +
            "             on pacevento0_.SERV_ESPECIALIDAD_ID=catservesp9_.SERV_ESPECIALIDAD_ID \n" +
            "     left outer join\n" +
            "         adm_ear_bqr admearbqr10_ \n" +
            "             on pacevento0_.UBICACION_EAR_BQR_ID=admearbqr10_.EAR_BQR_ID \n" +
            "     left outer join\n" +
            "         adm_sala admsala11_ \n" +
            "             on admearbqr10_.SALA_ID=admsala11_.SALA_ID \n" +
            "     left outer join\n" +
            "         adm_ear_urg admearurg12_ \n" +
            "             on pacevento0_.UBICACION_EAR_URG_ID=admearurg12_.EAR_URG_ID \n" +
            "     left outer join\n" +
            "         adm_sala admsala13_ \n" +
            "             on admearurg12_.SALA_ID=admsala13_.SALA_ID \n" +
            "     where\n" +
            "         pacevento0_.EVENTO_ID = #{eventoId}")
    PacEventoDTO obtenerPacEvento(Integer eventoId);

    /**
     * Binds seven SicControlDTO properties by name, and a null property inserts NULL. The Integer
     * is the affected-row count, 1 on success, and not a generated key, because no key options are
     * set.
     */
    @Insert("INSERT\n" +
            "\tINTO\n" +
            "\tsic_control\n" +
            "\t(tipo_operacion_id,baja_motivo_id,\n" +
            "\ttipo_baja_id,fecha_registro,\n" +
            "\tusuario_registro,hospital_id,evento_id)\n" +
            "VALUES(#{tipoOperacionId},#{bajaMotivoId},\n" +
            "\t   #{tipoBajaId},#{fechaRegistro},\n" +
            "\t   #{usuarioRegistro},#{hospitalId},#{eventoId})\n")
    Integer guardarSicControl(SicControlDTO sicControl);

    /**
     * ${sql} splices the caller's string into the statement verbatim, so the caller owns the whole
     * query. Its column labels must match PacDiagnosticoCronicoConfirmadoDTO property names to be
     * mapped, and no match gives an empty list rather than null.
     */
    @Select("${sql}")
    List<PacDiagnosticoCronicoConfirmadoDTO> obtenerPacDiagnosticoCronicoConfirmados(String sql );

    /**
     * Overwrites all eight listed columns from the DTO, so a null property clears its column
     * instead of keeping the old value. The row is picked by diagnosticoCronicoConfirmado, and
     * cie_10_id is fed from nomCatCie10. Returns the updated-row count, which is 0 when no row has
     * that id.
     */
    @Update("UPDATE\n" +
            "\tpac_diagnostico_cronico_confirmado\n" +
            "SET\n" +
            "\tfecha_registro = #{fechaRegistro},\n" +
            "\tusuario_registro = #{usuarioRegistro},\n" +
            "\tformato_id = #{formatoId},\n" +
            "\ttipo_diagnostico = #{tipoDiagnostico},\n" +
            "\tcie_10_id = #{nomCatCie10},\n" +
            "\tevento_id = #{eventoId},\n" +
            "\tid_paciente = #{idPaciente},\n" +
            "\testatus = #{estatus}\n" +
            "WHERE\n" +
            "\tdiagnostico_cronico_confirmado_id = #{diagnosticoCronicoConfirmado}")
    Integer actualizarDiagnosticoCronico(PacDiagnosticoCronicoConfirmadoDTO psd);

    /**
     * The caller supplies the full query. Zero rows gives null, and more than one row makes
     * MyBatis throw, because a single SicControlDTO is expected.
     */
    @Select("${sql}")
    SicControlDTO obtenerSicControl(String sql);
}
