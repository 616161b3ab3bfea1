/*
 * Loads a convenio detail event as a three-level object graph through nested selects. The levels
 * are event, then convenio detail, then product/prestation. Each level is a separate query that
 * @One triggers with the value of an aliased column. One call to obtenerPacConvenioDetalleEvento
 * can therefore run up to three statements. The last method is a standalone list of active
 * consultorios in a room.
 */
package com.talvemex.his.admin.mdb.repository.mybatis;

import com.talvemex.his.admin.mdb.model.dto.PacConvenioDetalleAdminDTO;
import com.talvemex.his.admin.mdb.model.dto.PacConvenioDetalleEventoAdminDTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.adm.ConsDTO;

import java.util.List;

import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;

public interface PacConvenioDetalleEventoDAOMyBatisAdmin {

    @Select(" SELECT " +
            " convenio_detalle_evento_id as convenioDetalleEventoId, " +
            " tipo_episodio_id as tipoEpisodioId, " +
            " cantidad, " +
            " fecha_inicio as fechaInicio, " +
            " fecha_fin as fechaFin, " +
            " precio, " +
            " cobertura, " +
            " descuento, " +
            " facturable, " +
            " valor_default as valorDefualt, " +
            " activo, " +
            " convenio_detalle_id as pacConvenioDetalleAdminDTO, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistra " +
            " FROM pac_convenio_detalle_evento WHERE convenio_detalle_evento_id = #{id} ")
    @Results({
            // The select string names another method of this mapper, so renaming that method
            // requires changing this string. Example: event 10 whose convenio_detalle_id is 4
            // triggers obtenerPacConvenioDetalle(4). A null column value leaves the property null
            // without running the nested query.
            @Result(property = "pacConvenioDetalleAdminDTO", column = "pacConvenioDetalleAdminDTO",
                    javaType = PacConvenioDetalleAdminDTO.class, one = @One(
                    select = "obtenerPacConvenioDetalle")),
    })
    PacConvenioDetalleEventoAdminDTO obtenerPacConvenioDetalleEvento(Integer id);

    /**
     * Uses the same pattern one level down: producto_prestacion_id is aliased to
     * nomProductoPrestacionDTO so it can be passed to the product query.
     */
    @Select(" SELECT " +
            " convenio_detalle_id as convenioDetalleId, " +
            " convenio_aseguradora_id as convenioAseguradoraId, " +
            " producto_prestacion_id as nomProductoPrestacionDTO, " +
            " fecha_registro as fechaRegistro, " +
            " usuario_registro as usuarioRegistra " +
            " FROM pac_convenio_detalle WHERE convenio_detalle_id = #{idConvenio} ")
    @Results({
            // Example: a detail whose producto_prestacion_id is 55 triggers
            // obtenerNomPrductoPrestacion(55), and the result fills nomProductoPrestacionDTO.
            @Result(property = "nomProductoPrestacionDTO", column = "nomProductoPrestacionDTO",
                    javaType = NomProductoPrestacionDTO.class, one = @One(
                    select = "obtenerNomPrductoPrestacion")),
    })
    PacConvenioDetalleAdminDTO obtenerPacConvenioDetalle(Integer idConvenio);

    /**
     * Is the leaf of the chain, with no nested results. An unknown id returns null, which leaves
     * the parent's property null.
     */
    @Select(" SELECT  producto_prestacion_id as prductoPrestacionId, " +
            " cve, " +
            " nombre, " +
            " descripcion, " +
            " fecha_incio as fechaIncio, " +
            " fecha_fin as fechaFin, " +
            " precio, " +
            " codigo_externo as codigoExterno, " +
            " clase_prestacion_id as clasePrestacionId, " +
            " unidad_medida_pres_id as unidadMedidaPresId, " +
            " clasificacion_fiscal_id as clasificacionFiscalId, " +
            " valor_default as valorDefault, " +
            " estatus, " +
            " grupo_prestacion as grupoPrestacion, " +
            " desglosa_grupo as desglosaGrupo, " +
            " prestacion_facturable as prestacionFacturable, " +
            " hospital_id as hospitalId, " +
            " usuario_registro as usuarioRegistro, " +
            " fecha_registro as fechaRegistro, " +
            " cobro_oxigeno as cobroOxigeno " +
            " FROM adm_producto_prestacion WHERE producto_prestacion_id = #{id} ")
    NomProductoPrestacionDTO obtenerNomPrductoPrestacion(Integer id);

    /**
     * Lists consultorios with ESTATUS = 1 in one room. The cost-center left join keeps
     * consultorios that have no cost center, with null centroCostoId.
     */
    @Select(" select  admsala.SALA_ID as salaId, " +
            " admcons.CONSULTORIO_ID as consId, " +
            " admcons.NOMBRE as nombre, " +
            " admcons.DESCRIPCION as descripcion, " +
            " admcons.CVE as cve, " +
            " admcons.ESTATUS as status, " +
            " admcons.USUARIO_REGISTRO as usuarioCve, " +
            " admcons.FECHA_REGISTRO as fechaRegistro, " +
            " admsala.NOMBRE as nombreSala, " +
            " catcentroc.CENTRO_COSTO_ID as centroCostoId " +
            " from adm_consultorio admcons " +
            " inner join adm_sala admsala on admcons.SALA_ID = admsala.SALA_ID " +
            " left outer join adm_centro_costo catcentroc on " +
            " admcons.CENTRO_COSTO_ID = catcentroc.CENTRO_COSTO_ID " +
            " where admcons.ESTATUS = 1 and admsala.SALA_ID = #{salaId}  ")
    List<ConsDTO> obtenerConsActivas(Integer salaId);
}
