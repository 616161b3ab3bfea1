/*
 * Builds SQL text for clinical-history lookups and for catalog searches over toxicology terms and
 * the disability classification, then hands each finished string to the injected MyBatis mapper,
 * which runs it and maps the aliased columns onto DTO properties. No method depends on another or
 * on any state besides the mapper, so they can be called in any order. Free-text search terms go
 * through escaparLiteral before being placed inside quoted LIKE patterns, while integer ids are
 * concatenated directly.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.HistoriaClinicaDAO;
import com.talvemex.his.mdb.ECE.dto.CoreToxicologiaDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosToxicidadDTO;
import com.talvemex.his.mdb.ECE.dto.HistoriaClinicaDTO;
import com.talvemex.his.mdb.ECE.dto.NomCatCifDTO;
import com.talvemex.his.mdb.dao.mybatis.ECE.HistoriaClinicaDAOMyBatis;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("historiaClinicaDAO")
public class HistoriaClinicaDAOImpl implements HistoriaClinicaDAO {

    /**
     * Mapper that takes a complete SQL string per call; every query in this class is built here
     * and executed there.
     */
    @Autowired
    HistoriaClinicaDAOMyBatis historiaClinicaDAOMyBatis;

    @Override
    public List<HistoriaClinicaDTO> listarHistoriaClinica(HistoriaClinicaDTO dto, int bandera) {
        // The column aliases must match the HistoriaClinicaDTO properties the mapper fills, so
        // renaming an alias changes which field receives the value.
        String QUERY = " select " +
                " formHojaIngreso.formato_id as hojaIngresoId, " +
                " formHojaIngreso.EVENTO_ID as eventoId, " +
                " formHojaIngreso.ts_creacion as fechaRegistro, " +
                " formHojaIngreso.us_creacion as usuarioRegistro, " +
                " formHojaIngreso.ts_eliminacion as fechaAnulacion, " +
                " formHojaIngreso.us_eliminacion as usuarioAnulacion, " +
                " formHojaIngreso.formato_estatus_id as estatus, " +
                " formHojaIngreso.paciente_id as paciente, " +
                " nomCatTipoEvento.TIPO_EVENTO_ID as tipoEventoId, " +
                " admPersonal.NOMBRE as nombre, " +
                " admPersonal.PATERNO as paterno, " +
                " admPersonal.MATERNO as materno  " +
                " from form_ce_historia_clinica_general formHojaIngreso  " +
                " inner join pac_evento pacEvento on formHojaIngreso.EVENTO_ID=pacEvento.EVENTO_ID  " +
                " inner join adm_personal admPersonal on pacEvento.PERSONAL_ID=admPersonal.ADM_PROF_SALUD_GRAL_ID  " +
                " inner join nom_cat_tipo_evento nomCatTipoEvento on pacEvento.TIPO_EVENTO_ID=nomCatTipoEvento.TIPO_EVENTO_ID ";

        // A bandera of 1 filters by the event id; any other value, including 0, filters by the
        // history form id.
        if (bandera == 1){
            QUERY = QUERY + "where formHojaIngreso.EVENTO_ID = "+dto.getEventoId();
        }else {
            QUERY = QUERY + " where formHojaIngreso.formato_id = "+dto.getHistoriaClinicaId();
        }

        return historiaClinicaDAOMyBatis.listarHistoriaClinica(QUERY);
    }

    @Override
    public List<CoreToxicologiaDTO> buscarDiagnosticoToxicologico(HistoriaClinicaDTO dto) {
        // Matching is a case-insensitive substring search on the term name, because both sides are
        // upper-cased and wrapped in %. For example, a term of "anemia" matches "ANEMIA" and
        // "Hemolytic anemia". A null term becomes the text null when concatenated, giving the
        // pattern %null%.
        String SQL_TOXICOLOGIA_NOMBRE = " select  ct.TOXICOLOGIA_ID AS toxicologiaId,  ct.MED_DRA_CODE   AS codigo,  ct.MED_DRA_SOC    AS soc,  ct.CTCAE_TERM     AS nombre,  ct.GRADE_1        AS grado_1,  ct.GRADE_2        AS grado_2,  ct.GRADE_3        AS grado_3,  ct.GRADE_4        AS grado_4,  ct.GRADE_5        AS grado_5,  ct.DEFINITION     AS definicion from core_toxicologia ct where upper(ct.CTCAE_TERM) LIKE upper('%"+escaparLiteral(dto.getTerminoBusqueda())+"%') ";
        List<CoreToxicologiaDTO> valor = historiaClinicaDAOMyBatis.buscarDiagnosticoToxicologico(SQL_TOXICOLOGIA_NOMBRE);
        return valor;
    }

    @Override
    public List<CoreToxicologiaDTO> buscarDiagnosticoToxicologicoByClave(HistoriaClinicaDTO dto) {
        // Runs the same select as the name search, but matches the substring against the code
        // column instead of the term text.
        String SQL_TOXICOLOGIA_CODIGO = " select ct.TOXICOLOGIA_ID AS toxicologiaId,  ct.MED_DRA_CODE  AS codigo,  ct.MED_DRA_SOC   AS soc,  ct.CTCAE_TERM    AS nombre,  ct.GRADE_1       AS grado_1,  ct.GRADE_2       AS grado_2,  ct.GRADE_3       AS grado_3,  ct.GRADE_4       AS grado_4,  ct.GRADE_5       AS grado_5,  ct.DEFINITION    AS definicion  from core_toxicologia ct  where upper(ct.MED_DRA_CODE) LIKE upper('%"+escaparLiteral(dto.getTerminoBusqueda())+"%')";
        return historiaClinicaDAOMyBatis.buscarDiagnosticoToxicologicoByClave(SQL_TOXICOLOGIA_CODIGO);
    }

    @Override
    public List<NomCatCifDTO> buscarDiagnosticoDiscapacidad(HistoriaClinicaDTO dto) {
        // Case-insensitive substring search over the classification descriptions, returning id,
        // description and code.
        String SQL_DCIF = " select  nccif.ID_CIF AS  idCif,  nccif.DESCRIPCION as descripcion,   nccif.CODIGO      as codigo  from nom_cat_cif nccif  where upper(nccif.DESCRIPCION) LIKE upper('%"+escaparLiteral(dto.getTerminoBusqueda())+"%')";
        return historiaClinicaDAOMyBatis.buscarDiagnosticoDiscapacidad(SQL_DCIF);
    }

    @Override
    public List<NomCatCifDTO> buscarDiagnosticoDiscapacidadByClave(HistoriaClinicaDTO dto) {
        // Runs the same select as the description search, but matches against the classification
        // code.
        String SQL_DCIF = " select  nccif.ID_CIF AS  idCif,  nccif.DESCRIPCION as descripcion,   nccif.CODIGO      as codigo  from nom_cat_cif nccif  where upper(nccif.CODIGO) LIKE upper('%"+escaparLiteral(dto.getTerminoBusqueda())+"%')";
        return historiaClinicaDAOMyBatis.buscarDiagnosticoDiscapacidadByClave(SQL_DCIF);
    }

    @Override
    public Integer obtenerHistoriaClinica(int pacienteId) {
        // Sorting by creation time descending and taking one row with limit 0,1 yields the id of
        // the patient's most recent history form.
        String query = "SELECT fhc.formato_id AS id FROM  form_ce_historia_clinica_general fhc WHERE fhc.paciente_id = "+pacienteId+" order by fhc.ts_creacion desc  limit 0,1 ";
        return historiaClinicaDAOMyBatis.obtenerHistoriaClinica(query);
    }

    @Override
    public List<FormatosToxicidadDTO> obtenerHistoriaClinicaIds(int pacienteId, int eventoId) {
        // UNION ALL merges non-annulled history forms, tagged tipoFormatoId 1, with non-annulled
        // evolution notes, tagged 2. The tag lets callers tell the two tables apart when ids
        // overlap.
        String sqlHistoricoHistoriaClinica = " SELECT    fhc.formato_id AS formatoId, 1 AS tipoFormatoId FROM form_ce_historia_clinica_general fhc    WHERE fhc.paciente_id = "+ pacienteId+ "  and fhc.motivo_anulacion_id is null UNION All SELECT  nmd.formato_id AS formatoId,  2 AS tipoFormatoId FROM form_notas_evolucion nmd WHERE nmd.paciente_id = "+pacienteId+" and nmd.motivo_anulacion_id is null ";
        return historiaClinicaDAOMyBatis.obtenerHistoriaClinicaIds(sqlHistoricoHistoriaClinica);
    }

    // Escapes a value placed inside a single-quoted SQL literal; null is kept as is
    private static String escaparLiteral(String valor) {
        if (valor == null) {
            return null;
        }
        // Each backslash is doubled and each single quote is doubled, so O'Brien becomes O''Brien
        // and stays inside the surrounding quotes.
        return valor.replace("\\", "\\\\").replace("'", "''");
    }
}
