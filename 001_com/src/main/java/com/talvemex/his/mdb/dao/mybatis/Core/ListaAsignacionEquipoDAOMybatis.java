/*
 * MyBatis mapper for assigning clinical requests to equipment appointments. It reads a clinical
 * request and the studies attached to it, changes the request's status, and inserts, reads and
 * rewrites rows of core_cita_equipo. Five methods run a statement the caller builds as a whole
 * string. The others bind values through #{} placeholders taken from a single argument or from
 * same-named DTO properties. The column aliases in the reads match the properties the writes take,
 * so a CitaEquipoDTO read here can be passed straight back to the update.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.ListaAsignacionEquipoDTO;
import com.talvemex.his.mdb.dto.CitaEquipoDTO;
import com.talvemex.his.mdb.dto.EstudiosPeticionesDTO;
import com.talvemex.his.mdb.dto.NombreEstudioLaboratorioDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.TipoEstudioDTO;
import com.talvemex.his.mdb.dto.adm.EquipoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ListaAsignacionEquipoDAOMybatis {
    
    // Runs the complete SQL statement built by the caller
    @Select("${sql}")
    public List<ListaAsignacionEquipoDTO> listarAsignacionequipo(String sql);
    
    /**
     * The single Integer argument is bound to #{peticionId} whatever its name. No row gives null,
     * and more than one row makes MyBatis throw. No column is read from the joined specialty
     * table, and the left join keeps the request even when it has no matching specialty.
     */
    @Select("     select" +
"          peticiones0_.PETICIONES_CLINICAS_ID as peticionesClinicasId," +
"          peticiones0_.SERV_ESPECIALIDAD_ID_STE as servEspecialidadId," +
"          peticiones0_.CIE_10_ID as cie10Id," +
"          peticiones0_.DATOS_CLINICOS as datosClinicos," +
"          peticiones0_.ESTATUS as estatus," +
"          peticiones0_.EVENTO_ID as eventoId," +
"          peticiones0_.FECHA_MODIFICACION as fechaModificacion," +
"          peticiones0_.FECHA_REGISTRO as fechaRegistro," +
"          peticiones0_.FECHA_SUGERIDA as fechaSugerida," +
"          peticiones0_.PETICION_CLINICA_FOLIO as peticionClinicasFolio," +
"          peticiones0_.ADM_PROF_SALUD_GRAL_ID as profSalGralId," +
"          peticiones0_.SERV_ESPECIALIDAD_ID as servEspecialidadId," +
"          peticiones0_.TIPO_EVENTO_ID as tipoEventoId," +
"          peticiones0_.TIPO_PRUEBA_ID as tipoPruebaId," +
"          peticiones0_.URGENTE as urgente," +
"          peticiones0_.USUARIO_MODIFICACION as usuarioModificacion," +
"          peticiones0_.USUARIO_REGISTRO as usuarioRegistro" +
"      from" +
"          peticiones_clinicas peticiones0_" +
"       left outer join" +
"          adm_cat_serv_especialidad catservesp1_" +
"               on peticiones0_.SERV_ESPECIALIDAD_ID_STE=catservesp1_.SERV_ESPECIALIDAD_ID" +
"       where" +
"          peticiones0_.PETICIONES_CLINICAS_ID = #{peticionId}")
    public PeticionesClinicasDTO obtenerPeticionesClinicas(Integer PeticionId);
    
    /**
     * Only the status column changes, keyed by peticionesClinicasId. The returned count is 0 when
     * no request has that id.
     */
    @Update("UPDATE" +
"  peticiones_clinicas" +
" SET " +
" " +
"estatus = #{estatus}" +
" WHERE" +
"  peticiones_clinicas_id = #{peticionesClinicasId} ")
    public Integer actualizarPeticionesClinicas(PeticionesClinicasDTO PeticionesClinicasDTO);
    
    /**
     * cita_equipo_id is not in the column list, so the new row's key comes from the table side. No
     * generated-key option is set, so citaEquipoId on the passed DTO stays as it was, and the
     * return value is the inserted-row count, not the key. The placeholders read the DTO
     * properties in the same order as the columns, for example catEstatusCitaId into
     * estatus_cita_id.
     */
    @Insert("INSERT" +
"  INTO" +
"  core_cita_equipo " +
" (" +
"estatus_cita_id," +
"fecha_registro," +
"  usuario_registro," +
"cupo_id," +
"  estado_pago_id," +
"hora_llegada," +
"  hora_entrada," +
"hora_salida," +
"  no_cita," +
"tipo_derivacion_id," +
"  derivacion_usuario," +
"derivacion_fecha," +
"  evento_id," +
"equipo_id," +
"  peticion_clinica_id," +
"adm_agenda_cupo_id" +
")" +
" VALUES" +
""+
"(#{catEstatusCitaId}," +
"#{fechaRegistro}, " +
"    #{usuarioRegistro}," +
"#{cupoId}, " +
"    #{catEstatusPagoId}," +
"#{horaLlegada}, " +
"    #{horaEntrada}," +
"#{horaSalida}, " +
"    #{noCita}," +
"#{tipoDerivacionId}, " +
"    #{derivacionUsuario}," +
"#{derivacionFecha}, " +
"    #{eventoId}," +
"#{equipoId}, " +
"    #{peticionClinicaId}," +
"#{admAgendaCupoId})")
    public Integer guardarCitaEquipo(CitaEquipoDTO citaEquipoDTO);
    
    /**
     * The ${sql} text goes into the statement unchanged rather than being bound as a parameter, so
     * the string must be complete SQL whose column aliases match EquipoDTO properties.
     */
    @Select("${sql}")
    public List<EquipoDTO> listarEquipoByServicioEspId(String sql);
    
    /**
     * All four joins are inner, so a study drops out of the list if its product, its first-level
     * type or that type's second-level type has no match. The aliases, prductoPrestacionId
     * included, must match EstudiosPeticionesDTO property names as written.
     */
    @Select("select" +
"  this_.ESTUDIOS_PETICIONES_ID as estudiosPeticionesId," +
"  petclinica1_.PETICIONES_CLINICAS_ID as peticionesClinicasId," +
"  prdprestac2_.PRODUCTO_PRESTACION_ID as prductoPrestacionId," +
"  prdprestac4_.NOMBRE as nombreTipoPrestacion2," +
"  prdprestac2_.NOMBRE as nombreProductoPrestacion," +
"  nomcattipo3_.NOMBRE as descripcion," +
"  this_.FECHA_REGISTRO as fechaRegistro," +
"  this_.USUARIO_REGISTRO as usuarioRegistro" +
" from" +
"  estudios_peticiones this_" +
" inner join" +
"         peticiones_clinicas petclinica1_" +
"              on  this_.PETICIONES_CLINICAS_ID = petclinica1_.PETICIONES_CLINICAS_ID" +
" inner join" +
"         adm_producto_prestacion prdprestac2_" +
"              on  this_.PRODUCTO_PRESTACION_ID = prdprestac2_.PRODUCTO_PRESTACION_ID" +
" inner join" +
"         adm_cat_tipo_prestacion1 nomcattipo3_" +
"              on  prdprestac2_.TIPO_PRESTACION1_ID = nomcattipo3_.TIPO_PRESTACION1_ID" +
" inner join" +
"         adm_cat_tipo_prestacion2 prdprestac4_" +
"              on  nomcattipo3_.TIPO_PRESTACION2_ID = prdprestac4_.TIPO_PRESTACION2_ID" +
" where" +
"  petclinica1_.PETICIONES_CLINICAS_ID = #{id}")
    public List<EstudiosPeticionesDTO> obtenEstPetiByIdPeti(int id);
    
    /**
     * The caller's string runs as-is, and its result columns are mapped onto TipoEstudioDTO.
     */
    @Select("${sql}")
    public List<TipoEstudioDTO> obtenEstLabPetiByIdPeti(String sql);
    
    /**
     * As above, the caller's full SQL is mapped onto NombreEstudioLaboratorioDTO.
     */
    @Select("${sql}")
    public List<NombreEstudioLaboratorioDTO> obtenEstLaboratorio(String sql);

    /**
     * The aliases mirror the property names used by guardarCitaEquipo and actualizarCitaEquipo. No
     * row gives null.
     */
    @Select("    select" +
"         citaequipo0_.CITA_EQUIPO_ID as citaEquipoId," +
"         citaequipo0_.ADM_AGENDA_CUPO_ID as admAgendaCupoId," +
"         citaequipo0_.CUPO_ID as cupoId," +
"         citaequipo0_.EQUIPO_ID as equipoId," +
"         citaequipo0_.ESTATUS_CITA_ID as catEstatusCitaId," +
"         citaequipo0_.ESTADO_PAGO_ID as catEstatusPagoId," +
"         citaequipo0_.DERIVACION_FECHA as derivacionFecha," +
"         citaequipo0_.DERIVACION_USUARIO as derivacionUsuario," +
"         citaequipo0_.EVENTO_ID as eventoId," +
"         citaequipo0_.FECHA_REGISTRO as fechaRegistro," +
"         citaequipo0_.HORA_ENTRADA as horaEntrada," +
"         citaequipo0_.HORA_LLEGADA as horaLlegada," +
"         citaequipo0_.HORA_SALIDA as horaSalida," +
"         citaequipo0_.NO_CITA as noCita," +
"         citaequipo0_.PETICION_CLINICA_ID as peticionClinicaId," +
"         citaequipo0_.TIPO_DERIVACION_ID as tipoDerivacionId," +
"         citaequipo0_.USUARIO_REGISTRO as usuarioRegistro" +
"      from" +
"         core_cita_equipo citaequipo0_" +
"      where" +
"         citaequipo0_.CITA_EQUIPO_ID= #{citaEquipoId}  ")
    public CitaEquipoDTO obtenerCitaEquipo(Integer citaEquipoId);
    
    /**
     * Every column is overwritten, registration fields included, so a null property writes NULL.
     * Loading through obtenerCitaEquipo, changing fields, then calling this keeps the other
     * columns intact. It returns the affected-row count, 0 for an unknown citaEquipoId.
     */
    @Update("UPDATE"+ 
"  core_cita_equipo"+ 
" SET "+ 
" "+ 
"estatus_cita_id = #{catEstatusCitaId},"+ 
"  fecha_registro = #{fechaRegistro},"+ 
"  usuario_registro = #{usuarioRegistro},"+ 
"  cupo_id = #{cupoId},"+ 
"  estado_pago_id = #{catEstatusPagoId},"+ 
"  hora_llegada = #{horaLlegada},"+ 
"  hora_entrada = #{horaEntrada},"+ 
"  hora_salida = #{horaSalida},"+ 
"  no_cita = #{noCita},"+ 
"  tipo_derivacion_id = #{tipoDerivacionId},"+ 
"  derivacion_usuario = #{derivacionUsuario},"+ 
"  derivacion_fecha = #{derivacionFecha},"+ 
"  evento_id = #{eventoId},"+ 
"  equipo_id = #{equipoId},"+ 
"  peticion_clinica_id = #{peticionClinicaId},"+ 
"  adm_agenda_cupo_id = #{admAgendaCupoId}"+ 
" WHERE"+ 
"  cita_equipo_id = #{citaEquipoId}")
    public Integer actualizarCitaEquipo(CitaEquipoDTO citaEquipoDTO);

}
