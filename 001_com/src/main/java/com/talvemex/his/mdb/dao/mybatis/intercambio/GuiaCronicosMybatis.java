/*
 * MyBatis mapper with read-only SQL for the chronic-patient evolution note
 * (form_nota_evolucion_pacientes_cronicos) and the data used to fill it. It covers form ids,
 * confirmed diagnoses, family history, home visits, contact data and age-filtered patient lists.
 * Each method runs a single SELECT and holds no state, so the methods can be called in any order.
 * Single-value methods return null when no row matches. Map results use the SQL aliases as keys,
 * so callers must read exactly those spellings. List methods give an empty list when nothing
 * matches.
 */
package com.talvemex.his.mdb.dao.mybatis.intercambio;

import com.talvemex.his.mdb.Core.dto.FormNotaEvolucionPacientesCronicosDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

public interface GuiaCronicosMybatis {

    /**
     * Returns the patient's most recent form by creation timestamp; the boxed Integer is null when
     * the patient has no form yet.
     */
    @Select(" select " +
            " hosp.formato_id as formatoId " +
            " from " +
            " form_nota_evolucion_pacientes_cronicos hosp " +
            " where " +
            " hosp.paciente_id = #{pacienteId} " +
            " order by " +
            " hosp.ts_creacion desc " +
            " limit 1 ")
    Integer obtenerIdFormato(int pacienteId);

    /**
     * Loads every column of one form; the camelCase aliases let MyBatis fill DTO properties of the
     * same name. Returns null for an unknown id, and fails with TooManyResultsException if more
     * than one row shares the id.
     */
    @Select(" SELECT " +
            " formato_id as formatoId, " +
            " evento_id as eventoId, " +
            " hospital_id as hospitalId, " +
            " paciente_id as pacienteId, " +
            " episodio_id as episodioId, " +
            " datos, " +
            " firma, " +
            " condiciones, " +
            " motivo_anulacion_id as motivoAnulacionId, " +
            " nota_aclaratoria as notaAclaratoria, " +
            " ts_creacion as tsCreacion, " +
            " us_creacion as usCreacion, " +
            " ts_eliminacion as tsEliminacion, " +
            " us_eliminacion as usEliminacion, " +
            " formato_estatus_id as formatoEstatusId " +
            "FROM " +
            " form_nota_evolucion_pacientes_cronicos " +
            "WHERE " +
            "  formato_id = #{formatoId}")
    FormNotaEvolucionPacientesCronicosDTO obtenerFormNotaEvolucionPacientesCronicosDTO(Integer formatoId);

    /**
     * Finds the oldest form whose event carries at least one diagnosis with CONFIRMAR_DIAGNOSTICO
     * = 1. An event with several confirmed diagnoses repeats in the subquery, but ascending order
     * plus limit 1 still yields one id. The result is null when no such form exists.
     */
    @Select(" select " +
            " hosp.formato_id as formatoId " +
            " from " +
            " form_nota_evolucion_pacientes_cronicos hosp " +
            " inner join " +
            " (select " +
            "  pde.EVENTO_ID " +
            " from " +
            "  pac_diagnostico_evento pde " +
            " inner join pac_evento pe on " +
            "  pde.EVENTO_ID = pe.EVENTO_ID " +
            " where " +
            "  pe.ID_PACIENTE = #{pacienteId} " +
            "  and pde.CONFIRMAR_DIAGNOSTICO = 1 " +
            ") x where " +
            " hosp.paciente_id = #{pacienteId} " +
            " and x.EVENTO_ID = hosp.evento_id " +
            " order by " +
            " hosp.ts_creacion asc " +
            " limit 1 ")
    Integer obtenerIdFormatoDiagnosticoConfirmado(int pacienteId);


    /**
     * Returns family-history rows whose ANTECEDENTES_ID is below 7. The inner join to
     * core_cat_familiares drops relatives whose CVE has no mapping there. DISTINCT collapses rows
     * only when relative, history code and registration date all match.
     */
    @Select(" select " +
            " distinct ncf.CVE as cveFamiliar, " +
            " nca.CVE as cveAntecedente, " +
            " ant.FECHA_REGISTRO as FechaActualizacionAntFam " +
            " from " +
            " pac_antecedentes ant " +
            " inner join nom_cat_antecedentes nca on " +
            " ant.ANTECEDENTES_ID = nca.ANTECEDENTES_ID " +
            " inner join nom_cat_familiares ncf on " +
            " ant.FAMILIARES_ID = ncf.FAMILIARES_ID " +
            " inner join core_cat_familiares cat on " +
            " ncf.CVE = cat.CVE_NOM_CAT_FAMILIARES " +
            " where " +
            " ant.ID_PACIENTE = #{pacienteId} " +
            " AND nca.ANTECEDENTES_ID < 7 ")
    List<Map> obtenerAntecedentesFamiliares(int pacienteId);

    /**
     * Lists confirmed diagnoses for the patient, oldest registration first, as maps. The event key
     * is spelled EVETO_ID and must be read that way.
     */
    @Select(" select " +
            " pac.FECHA_REGISTRO AS FechaIngreso, " +
            " pac.DIAGNOSTICO_EVENTO AS DIAGNOSTICO_CRONICO_ID, " +
            " pac.EVENTO_ID AS EVETO_ID " +
            " from " +
            " pac_diagnostico_evento pac " +
            " inner join pac_evento pe on " +
            " pac.EVENTO_ID = pe.EVENTO_ID " +
            " where " +
            " pac.CONFIRMAR_DIAGNOSTICO = 1 " +
            " AND pe.ID_PACIENTE = #{pacienteId} " +
            " order by " +
            " pac.FECHA_REGISTRO ASC")
    List<Map> obtenerDatosPacDiagnostico(int pacienteId);

    /**
     * Latest home visit by registration date, or null when the patient has none. Keys are
     * capitalised (FechaVisita, ResultadoVisita…) and include PACIENTE_ID, unlike the lowercase
     * keys of obtenerVisitaDomiciliada.
     */
    @Select(" select " +
            " avd.ID_PACIENTE as PACIENTE_ID, " +
            " avd.FECHA_VISITA as FechaVisita, " +
            " avd.RESULTADO_VISITA_ID as ResultadoVisita, " +
            " avd.FECHA_PROXIMA_VISITA as FechaProximaVisita, " +
            " avd.OBSERVACIONES as Observaciones, " +
            " avd.FECHA_REGISTRO as FechaCapturaVis " +
            " from " +
            " admin_visitas_domiciliadas avd " +
            " where " +
            " avd.ID_PACIENTE = #{pacienteId} " +
            " order by " +
            " avd.FECHA_REGISTRO DESC " +
            " limit 1")
    Map obtenerVisitaDomiciliaria(int pacienteId);

    /**
     * Returns distinct patients with a confirmed diagnosis registered between the two dates, both
     * ends included by BETWEEN. Age is the difference of calendar years only. Someone born in
     * December is counted as 10 in January ten years later, though still 9. Only idPaciente is
     * mapped into each DTO.
     */
    @Select(" SELECT " +
            " DISTINCT " +
            " pe.ID_PACIENTE as idPaciente " +
            "FROM " +
            " pac_diagnostico_evento pde " +
            "INNER JOIN pac_evento pe on " +
            " pde.EVENTO_ID = pe.EVENTO_ID " +
            "INNER JOIN pac_paciente paciente on " +
            " pe.ID_PACIENTE = paciente.ID_PACIENTE " +
            "WHERE " +
            " pde.CONFIRMAR_DIAGNOSTICO = 1 " +
            " AND YEAR(CURDATE()) - YEAR(paciente.FECHA_NACIMIENTO) >= 10 " +
            " AND pde.FECHA_REGISTRO BETWEEN #{fechaInicio} AND #{fechaFinal}")
    List<PacPacienteDTO> obtenerPacientesByRango(@Param("fechaInicio") Date fechaInicio,@Param("fechaFinal") Date fechaFinal);

    /**
     * Lists all forms of the patient oldest first, filling only datos and formatoId. Every other
     * DTO property keeps its default.
     */
    @Select(" select " +
            " fnepc.datos as datos, " +
            " fnepc.formato_id as formatoId " +
            " from " +
            " form_nota_evolucion_pacientes_cronicos fnepc " +
            " where " +
            " fnepc.paciente_id = #{pacienteId} " +
            " order by " +
            " fnepc.ts_creacion asc")
    List<FormNotaEvolucionPacientesCronicosDTO> obtenerFormatoCronicosByPaciente(Integer pacienteId);

    /**
     * Matches any TIPO_DIAGNOSTICO starting with DMT, so several codes can qualify. The scalar
     * return needs at most one matching row per patient, otherwise MyBatis raises
     * TooManyResultsException. It returns null when none match.
     */
    @Select("select " +
            " pac_diagnostico_cronico_confirmado.FORMATO_ID as formatoId " +
            " from " +
            " pac_diagnostico_cronico_confirmado " +
            " where " +
            " pac_diagnostico_cronico_confirmado.ID_PACIENTE = #{pacienteId} " +
            " and pac_diagnostico_cronico_confirmado.TIPO_DIAGNOSTICO LIKE 'DMT%' ")
    Integer obtenerIdFormatoDiabetes(Integer pacienteId);

    /**
     * Exact match on 'HTA', unlike the prefix match used for DMT. Returns null when absent, and
     * more than one matching row makes MyBatis throw.
     */
    @Select("select " +
            " pac_diagnostico_cronico_confirmado.FORMATO_ID as formatoId " +
            " from " +
            " pac_diagnostico_cronico_confirmado " +
            " where " +
            " pac_diagnostico_cronico_confirmado.ID_PACIENTE = #{pacienteId} " +
            " and pac_diagnostico_cronico_confirmado.TIPO_DIAGNOSTICO = 'HTA' ")
    Integer obtenerFormatoHTA(Integer pacienteId);

    /**
     * Exact equality on 'D', so codes merely starting with D, such as the DMT ones, are not
     * returned here.
     */
    @Select("select " +
            " pac_diagnostico_cronico_confirmado.FORMATO_ID as formatoId " +
            " from " +
            " pac_diagnostico_cronico_confirmado " +
            " where " +
            " pac_diagnostico_cronico_confirmado.ID_PACIENTE = #{pacienteId} " +
            " and pac_diagnostico_cronico_confirmado.TIPO_DIAGNOSTICO = 'D' ")
    Integer obtenerIdFormatoDislipidemias(Integer pacienteId);

    /**
     * Exact equality on 'O'; null when the patient has no such confirmed entry.
     */
    @Select("select " +
            " pac_diagnostico_cronico_confirmado.FORMATO_ID as formatoId " +
            " from " +
            " pac_diagnostico_cronico_confirmado " +
            " where " +
            " pac_diagnostico_cronico_confirmado.ID_PACIENTE = #{pacienteId} " +
            " and pac_diagnostico_cronico_confirmado.TIPO_DIAGNOSTICO = 'O' ")
    Integer obtenerIdFormatoObesidad(Integer pacienteId);

    /**
     * Same latest-visit lookup as obtenerVisitaDomiciliaria, but with lowercase keys and no
     * patient id. Registration comes back under fechaRegistro rather than FechaCapturaVis.
     */
    @Select("SELECT " +
            " admin_visitas_domiciliadas.FECHA_VISITA as fechaVisita, " +
            " admin_visitas_domiciliadas.RESULTADO_VISITA_ID as resultadoVisita, " +
            " admin_visitas_domiciliadas.FECHA_PROXIMA_VISITA as fechaProximaVisita, " +
            " admin_visitas_domiciliadas.OBSERVACIONES as observaciones, " +
            " admin_visitas_domiciliadas.FECHA_REGISTRO as fechaRegistro " +
            " from " +
            " admin_visitas_domiciliadas " +
            " where " +
            " admin_visitas_domiciliadas.ID_PACIENTE = #{pacienteId} " +
            " order by " +
            " admin_visitas_domiciliadas.FECHA_REGISTRO desc " +
            " limit 1")
    Map obtenerVisitaDomiciliada(Integer pacienteId);

    /**
     * Builds the patient's contact card around the 'normal' address. Left joins keep the patient
     * row when email, phone, address or program is missing, leaving those keys null. Because the
     * direccion filter sits in the ON clause, a linked address of another CVE still yields a row
     * with null address fields. Every extra email, phone or address link adds rows, and the
     * single-Map return needs at most one. tipoDerechoId can only be 21 or null, since the program
     * join requires that value and estatus = 1.
     */
    @Select("select " +
            " pac_paciente.NOMBRE as nombre, " +
            " pac_paciente.PRIMER_APELLIDO as paterno, " +
            " pac_paciente.SEGUNDO_APELLIDO as materno, " +
            " correo.CORREO as correo, " +
            " telefono.TELEFONO as telefono, " +
            " direccion.CALLE as calle, " +
            " direccion.NO_EXT as noExt, " +
            " direccion.NO_EXT_LETRA as noExtLetra, " +
            " direccion.NO_INT as noInt, " +
            " direccion.NO_INT_LETRA as noIntLetra, " +
            " direccion.NOMBRE_VIALIDAD as nombreVialidad, " +
            " direccion.NOMBRE_ASENTAMIENTO as nombreAsentamiento, " +
            " nom_cat_paises.DESCRIPCION as pais, " +
            " nom_cat_entidades.CVE as entidad, " +
            " nom_cat_municipio.CVE_MUN as municipio, " +
            " nom_cat_localidad.CVE_LOC as localidad, " +
            " nom_cat_codigo_postal.NOMBRE as codigoPostal, " +
            " cat_vialidad.CVE as tipoVialidad, " +
            " cat_tipo_asen.CVE as tipoAsentamiento, " +
            " pac_programa.NO_AFILIACION as numeroAfiliacion, " +
            " pac_programa.TIPO_DERECHOHABIENCIA_ID as tipoDerechoId " +
            " from " +
            " pac_paciente " +
            " left join agente_correo on " +
            " agente_correo.AGENTE_ID = pac_paciente.ID_PACIENTE " +
            " and agente_correo.TIPO_AGENTE_ID = 2 " +
            " left join correo on " +
            " correo.CORREO_ID = agente_correo.CORREO_ID " +
            " left join agente_telefono on " +
            " agente_telefono.AGENTE_ID = pac_paciente.ID_PACIENTE " +
            " and agente_telefono.TIPO_AGENTE_ID = 2 " +
            " left join telefono on " +
            " telefono.TELEFONO_ID = agente_telefono.TELEFONO_ID " +
            " left join agente_direccion on " +
            " agente_direccion.AGENTE_ID = pac_paciente.ID_PACIENTE " +
            " and agente_direccion.TIPO_AGENTE_ID = 2 " +
            " left join direccion on " +
            " direccion.DIRECCION_ID = agente_direccion.DIRECCION_ID " +
            " and direccion.CVE = 'normal' " +
            " left join nom_cat_paises on " +
            " nom_cat_paises.PAIS_ID = direccion.PAIS_ID " +
            " left join nom_cat_municipio on " +
            " nom_cat_municipio.CAT_MUNICIPIO_ID = direccion.MUNICIPIO_ID " +
            " left join nom_cat_localidad on " +
            " nom_cat_localidad.CAT_LOCALIDAD_ID = direccion.LOCALIDAD_ID " +
            " left join nom_cat_entidades on " +
            " nom_cat_entidades.CAT_ENTIDADES_ID = direccion.ESTADO_ID " +
            " left join nom_cat_codigo_postal on " +
            " nom_cat_codigo_postal.CAT_CODIGO_POSTAL_ID = direccion.CODIGO_POSTAL_ID " +
            " left join cat_vialidad on " +
            " cat_vialidad.VIALIDAD_ID = direccion.VIALIDAD_ID " +
            " left join cat_tipo_asen on " +
            " cat_tipo_asen.TIPO_ASEN_ID = direccion.TIPO_ASEN_ID " +
            " left join pac_programa on " +
            " pac_programa.ID_PACIENTE = pac_paciente.ID_PACIENTE " +
            " and pac_programa.TIPO_DERECHOHABIENCIA_ID = 21 " +
            " and pac_programa.estatus = 1 " +
            "where " +
            " pac_paciente.ID_PACIENTE = #{pacienteId}")
    Map obtenerDireccionPaciente(Integer pacienteId);

    /**
     * Variant for the 'Otra' address. The address joins are inner, so the result is null when the
     * patient has no such address. The affiliation number comes from pac_afiliacion, with no
     * tipoDerechoId key. Multiple emails, phones or affiliations produce extra rows, which the Map
     * return cannot hold.
     */
    @Select(" select " +
            " pac_paciente.NOMBRE as nombre, " +
            " pac_paciente.PRIMER_APELLIDO as paterno, " +
            " pac_paciente.SEGUNDO_APELLIDO as materno, " +
            " correo.CORREO as correo, " +
            " telefono.TELEFONO as telefono, " +
            " direccion.CALLE as calle, " +
            " direccion.NO_EXT as noExt, " +
            " direccion.NO_EXT_LETRA as noExtLetra, " +
            " direccion.NO_INT as noInt, " +
            " direccion.NO_INT_LETRA as noIntLetra, " +
            " direccion.NOMBRE_VIALIDAD as nombreVialidad, " +
            " direccion.NOMBRE_ASENTAMIENTO as nombreAsentamiento, " +
            " nom_cat_paises.DESCRIPCION as pais, " +
            " nom_cat_entidades.CVE as entidad, " +
            " nom_cat_municipio.CVE_MUN as municipio, " +
            " nom_cat_localidad.CVE_LOC as localidad, " +
            " nom_cat_codigo_postal.NOMBRE as codigoPostal, " +
            " cat_vialidad.CVE as tipoVialidad, " +
            " cat_tipo_asen.CVE as tipoAsentamiento, " +
            " pac_afiliacion.NO_AFILIACION as numeroAfiliacion " +
            " from " +
            " pac_paciente " +
            " left join pac_afiliacion  on " +
            " pac_afiliacion.ID_PACIENTE = pac_paciente.ID_PACIENTE " +
            " left join agente_correo on " +
            " agente_correo.AGENTE_ID = pac_paciente.ID_PACIENTE " +
            " and agente_correo.TIPO_AGENTE_ID = 2 " +
            " left join correo on " +
            " correo.CORREO_ID = agente_correo.CORREO_ID " +
            " left join agente_telefono on " +
            " agente_telefono.AGENTE_ID = pac_paciente.ID_PACIENTE " +
            " and agente_telefono.TIPO_AGENTE_ID = 2 " +
            " left join telefono on " +
            " telefono.TELEFONO_ID = agente_telefono.TELEFONO_ID " +
            " inner join agente_direccion on " +
            " agente_direccion.AGENTE_ID = pac_paciente.ID_PACIENTE " +
            " and agente_direccion.TIPO_AGENTE_ID = 2 " +
            " inner join direccion on " +
            " direccion.DIRECCION_ID = agente_direccion.DIRECCION_ID " +
            " and direccion.CVE = 'Otra' " +
            " left join nom_cat_paises on " +
            " nom_cat_paises.PAIS_ID = direccion.PAIS_ID " +
            " left join nom_cat_municipio on " +
            " nom_cat_municipio.CAT_MUNICIPIO_ID = direccion.MUNICIPIO_ID " +
            " left join nom_cat_localidad on " +
            " nom_cat_localidad.CAT_LOCALIDAD_ID = direccion.LOCALIDAD_ID " +
            " left join nom_cat_entidades on " +
            " nom_cat_entidades.CAT_ENTIDADES_ID = direccion.ESTADO_ID " +
            " left join nom_cat_codigo_postal on " +
            " nom_cat_codigo_postal.CAT_CODIGO_POSTAL_ID = direccion.CODIGO_POSTAL_ID " +
            " left join cat_vialidad on " +
            " cat_vialidad.VIALIDAD_ID = direccion.VIALIDAD_ID " +
            " left join cat_tipo_asen on " +
            " cat_tipo_asen.TIPO_ASEN_ID = direccion.TIPO_ASEN_ID " +
            " where " +
            " pac_paciente.ID_PACIENTE = #{pacienteId}")
    Map obtenerDireccionPacienteOtra(Integer pacienteId);


    /**
     * Inner joins return a value only for a phone with TIPO_TELEFONO_ID 3 linked with
     * TIPO_AGENTE_ID 2. Otherwise it returns null, and several such phones break the single String
     * result.
     */
    @Select("select " +
            " telefono.TELEFONO as telefono " +
            " from " +
            " pac_paciente " +
            " inner join agente_telefono on " +
            " agente_telefono.AGENTE_ID = pac_paciente.ID_PACIENTE " +
            " and agente_telefono.TIPO_AGENTE_ID = 2 " +
            " inner join telefono on " +
            " telefono.TELEFONO_ID = agente_telefono.TELEFONO_ID " +
            " and  telefono.TIPO_TELEFONO_ID = 3 " +
            " where " +
            " pac_paciente.ID_PACIENTE = #{pacienteId}")
    String obtenerCelularPaciente(Integer pacienteId);


}
