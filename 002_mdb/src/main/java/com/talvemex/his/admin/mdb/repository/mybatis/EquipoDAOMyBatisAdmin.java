/*
 * Queries and updates medical equipment. The two selects are identical except that the second
 * excludes one equipment id. With the first, a caller can check whether a key (cve) is already
 * held by active equipment in a hospital. The second does the same check while editing without
 * counting the edited row itself. The update annuls an equipment–service/specialty link by
 * stamping a date and user instead of deleting the row.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.mdb.dto.adm.AdmEquipoServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface EquipoDAOMyBatisAdmin {

    /**
     * Obtiene lista de equipamiento activos.
     *
     * @param hospitalId
     * @param cve
     * @return List.<EquipoDTO>
     */
    @Select(" select " +
            "  admh.HOSPITAL_ID as hospitalId, " +
            "  adeq.EQUIPO_ID as equipoId, " +
            "  adeq.CVE as cve, " +
            "  adeq.NO_SERIE as noSerie, " +
            "  adeq.NOMBRE as nombre, " +
            "  adeq.NCORTO as ncorto, " +
            "  adeq.TELEFONO as telefono, " +
            "  adeq.CORREO as correo, " +
            "  adeq.INTERNO as interno, " +
            "  adeq.AGENDA_STATUS as agendaStatus, " +
            "  adeq.ESTATUS as status, " +
            "  acc.CENTRO_COSTO_ID as centroCostoId, " +
            "  admsa.SALA_ID as salaId, " +
            "  ctequ.TIPO_EQUIPO_ID as tipoEquipoId, " +
            "  ctequ.NOMBRE as nombreTipoEquipo " +
            "  from adm_equipo adeq " +
            "  left outer join adm_centro_costo acc on  adeq.CENTRO_COSTO_ID= acc.CENTRO_COSTO_ID " +
            "  left outer join adm_sala admsa on adeq.SALA_ID=admsa.SALA_ID " +
            "  inner join cat_tipo_equipo ctequ on adeq.TIPO_EQUIPO_ID=ctequ.TIPO_EQUIPO_ID " +
            "  inner join adm_hospital admh on adeq.HOSPITAL_ID=admh.HOSPITAL_ID " +
             "  where  adeq.ESTATUS = 1 and admh.HOSPITAL_ID = #{hospitalId} " +
            "and adeq.CVE = #{cve} ")
    List<EquipoDTO> ListaEquiposActivos(@Param("hospitalId") Integer hospitalId,
                                        @Param("cve") String cve);

    /**
     * Obtiene lista de equipamiento activos y validar que no se repitan los campos
     *
     * @param hospitalId
     * @param equipoId
     * @param cve
     * @return List.<EquipoDTO>
     */
    @Select(" select  " +
            "admho.HOSPITAL_ID as hospitalId, " +
            " admeq.EQUIPO_ID as equipoId, " +
            " admeq.CVE as cve, " +
            " admeq.NO_SERIE as noSerie, " +
            " admeq.NOMBRE as nombre, " +
            " admeq.NCORTO as ncorto, " +
            " admeq.TELEFONO as telefono, " +
            " admeq.CORREO as correo, " +
            " admeq.INTERNO as interno, " +
            " admeq.AGENDA_STATUS as agendaStatus, " +
            " admeq.ESTATUS as status, " +
            " admcc.CENTRO_COSTO_ID as centroCostoId, " +
            " admsa.SALA_ID as salaId, " +
            " cteq.TIPO_EQUIPO_ID as tipoEquipoId, " +
            " cteq.NOMBRE as nombreTipoEquipo " +
            " from adm_equipo admeq " +
            " left outer join adm_centro_costo admcc on admeq.CENTRO_COSTO_ID = admcc.CENTRO_COSTO_ID " +
            " left outer join adm_sala admsa on admeq.SALA_ID = admsa.SALA_ID " +
            " inner join cat_tipo_equipo cteq on admeq.TIPO_EQUIPO_ID = cteq.TIPO_EQUIPO_ID " +
            " inner join adm_hospital admho on admeq.HOSPITAL_ID = admho.HOSPITAL_ID " +
            " where admeq.ESTATUS = 1 and admho.HOSPITAL_ID = #{hospitalId} " +
            "and admeq.CVE = #{cve} and admeq.EQUIPO_ID <> #{equipoId} ")
    List<EquipoDTO> ListaEquiposActivo(@Param("hospitalId") Integer hospitalId,
                                       @Param("cve") String cve,
                                       @Param("equipoId") Integer equipoId);

    /**
     * Borrar relacion con servicio o especialidad
     *
     * @param equipoServEspecialidad
     * @return Integer
     */
    @Update(" UPDATE adm_equipo_ser_especialidad " +
            " SET " +
            " fecha_anulacion = #{fechaRegistro}, " +
            " usuario_anulacion = #{usuarioRegistro} " +
            " WHERE equipo_ser_espe_id = #{equipoServEspId} ")
    Integer actualizarAdmEquipoSerEspecialidad(AdmEquipoServEspecialidadDTO equipoServEspecialidad);


}
