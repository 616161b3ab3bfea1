/*
 * Groups several unrelated hospital-administration statements. These cover logo insert and status
 * change, insurer agreement insert, two hospital catalog queries built by the caller, a medication
 * lookup by generic, and a listing of attendance-confirmation settings. Each method is
 * independent, with no shared state or call order.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.CoreConfigAsistenciaDTO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.AdmLogosDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface HospitalDAOMyBatisAdmin {

    /**
     * Returns the inserted row count. The DTO's property names must match the #{} placeholders.
     */
    @Insert("INSERT INTO admin_logos_hospital (nombre, imagen, posicion, estatus, hospital_id, fecha_registro, usuario_registro) " +
            "VALUES(#{nombre}, #{imagen}, #{posicion}, #{estatus}, #{hospitalId}, #{fechaRegistro}, #{usuarioRegistro}) ")
    Integer guardarLogosHospital(AdmLogosDTO logo);

    /**
     * Changes only estatus for the given logosId and returns 0 when no row has that id.
     */
    @Update(" UPDATE admin_logos_hospital " +
            " SET " +
            " estatus = #{estatus} " +
            " WHERE logos_id = #{logosId} ")
    public Integer actualizarLogoHospital(AdmLogosDTO logo);

    /**
     * usuario_registro is filled from the DTO property usuarioRegistra.
     */
    @Insert("INSERT INTO pac_convenio_aseguradora (cve, nombre, descripcion, fecha_inicio, fecha_fin, estatus, valor_default, " +
            "fecha_registro, usuario_registro, aseguradora_hospital_id) " +
            "VALUES(#{cve}, #{nombre}, #{descripcion}, #{fechaInicio}, #{fechaFin}, #{estatus}, #{valorDefault}, #{fechaRegistro}, #{usuarioRegistra}, #{aseguradoraHospitalId}) ")
    Integer guardarPacAseguradora(PacConvenioAseguradoraDTO convenio);

    /**
     * ${sql} pastes the argument in as raw text, so the caller supplies the complete statement,
     * with aliases matching HospitalDTO properties.
     */
    @Select("${sql}")
    List<HospitalDTO> obtenerCatHospitalRiss(String sql);

    /**
     * Uses the same mechanism as the previous method, and the two differ only in name.
     */
    @Select("${sql}")
    List<HospitalDTO> obtenerCatHospitalRisses(String sql);


    /**
     * Returns every row for the generic id, or an empty list when there are none.
     */
    @Select( " SELECT  medicamentos_materiales_id as medicamentosMaterialesId, " +
            " producto_prestacion_id as productoPrestacionId, " +
            " tipo_prestacion1_id as tipoPrestacion1Id, " +
            " generico_id as genericoId " +
            " FROM cex_medicamentos_materiales WHERE generico_id = #{id} ")
    List<CexMedicamentosMaterialesDTO> obtenerMedicamentosByGenericos(Integer id);

    /**
     * Has no WHERE clause, so it returns every configuration row whatever its estatus.
     */
    @Select(" SELECT " +
            " confirmacion_asistencia_id AS confirmacionAsistenciaId, " +
            " nombre, " +
            " descripcion, " +
            " estatus, " +
            " fecha_registro AS fechaRegistro, " +
            " usuario_registro AS usuarioRegistro " +
            " FROM core_config_asistencia  ")
    List<CoreConfigAsistenciaDTO> obtenerCoreConfigAsistencia();


}
