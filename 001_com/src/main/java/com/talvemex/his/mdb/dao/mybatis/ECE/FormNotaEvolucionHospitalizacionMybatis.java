/*
 * MyBatis mapper whose annotated SQL reads and writes the hospitalization evolution note records
 * and the patient data around them; MyBatis builds the implementation and runs one statement per
 * method. It loads the event, the patient and the staff member a note refers to, stores the note,
 * and stores the disability diagnoses and family and chronic history captured with it. Annulment
 * is an update of elimination columns, not a delete, and obtenerDatosNotaEvolucionHospitalizacion
 * skips rows whose us_eliminacion is set. The remaining queries feed catalogs of prescribed drugs,
 * products, test batteries and doctors, returned as DTOs or as column-keyed maps. The interface
 * holds no state, so call order matters only where one statement depends on rows another wrote.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.Core.dto.CorePruebaAnalitosDTO;
import com.talvemex.his.mdb.Core.dto.DiagnosticoDiscapacidadDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesCronicosDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionHospitalizacionDTO;
import com.talvemex.his.mdb.dto.CatBateriaEstudiosDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface FormNotaEvolucionHospitalizacionMybatis {
    
    /**
     * Loads one event by key, with each column aliased to its PacEventoDTO property, and yields
     * null when no row matches. With a single unannotated parameter, MyBatis binds it to
     * #{eventoId} whatever the placeholder is called.
     */
    @Select("SELECT "
                + "evento_id AS eventoId, "
                + "no_evento AS noEvento, "
                + "tipo_evento_id AS tipoEventoId, "
                + "fecha_apertura AS fechaApertura, "
                + "fecha_cierre AS fechaCierre, "
                + "episodio_id AS episodioId, "
                + "id_paciente AS pacienteId, "
                + "serv_especialidad_id AS servEspecialidadId, "
                + "ubicacion_cama_id AS ubicacionCamaId, "
                + "ubicacion_consultorio_id AS ubicaionConsultorioId, "
                + "personal_id AS personalId, "
                + "equipo_id AS equipoId, "
                + "hospital_id AS hospitalId, "
                + "usuario_registro AS usuarioRegistro "
                + "FROM "
                + " pac_evento "
                + "WHERE  "
                + " evento_id = #{eventoId} ")
    public PacEventoDTO obtenerPacEvento(Integer eventoId);
    
    /**
     * Fetches the identity and body data of one patient; sexo_resumen_id is not selected, so the
     * DTO returned here lacks the value that ActualizaPaciente writes.
     */
    @Select("SELECT "            
                + "id_paciente AS idPaciente, "
                + "nombre AS nombre, "
                + "primer_apellido AS primerApellido, "
                + "segundo_apellido AS segundoApellido, "
                + "fecha_nacimiento AS fechaNacimiento, "
                + "curp AS curp, "
                + "peso AS peso, "
                + "talla AS talla, "
                + "fallecido AS fallecido "
                + "FROM "
                + "pac_paciente "
                + "WHERE "
                + "id_paciente = #{idPaciente}")
    public PacPacienteDTO obtenerPacPaciente(Integer idPaciente);
          
    /**
     * Stores a new note and returns the affected row count, normally 1. The column list and the
     * VALUES list are matched by position, so keep both in the same order when adding a column. No
     * generated key is read back, so formatoId on the DTO stays as the caller set it.
     */
    @Insert("INSERT "         
            + "INTO"
                + " form_nota_evolucion_hospitalizacion"
                + " (evento_id, " 
                + " hospital_id, "
                + " paciente_id, "
                + " episodio_id, "
                + " datos, "
                + " firma, "
                + " condiciones, "
                + " motivo_anulacion_id, "
                + " nota_aclaratoria, "
                + "ts_creacion, "
                + "us_creacion, "
                + "ts_eliminacion, "
                + "us_eliminacion, "
                + "formato_estatus_id) "
            + "VALUES"
              + "(#{noEvento},"
              + "#{hospitalId},"
              + "#{pacienteId},"
              + "#{episodioId},"
              + "#{datos},"
              + "#{firma},"
              + "#{condiciones}, "
              + "#{motivoAnulacionId},"
              + "#{notaAclaratoria},"
              + "#{tsCreacion},"
              + "#{usCreacion},"
              + "#{tsEliminacion},"
              + "#{usEliminacion},"
              + "#{formatoEstatusId})")
    public int guardarFormNotaEvolucionHospitalizacion(FormNotaEvolucionHospitalizacionDTO formNotaEvolucionHospitalizacion);
    
       
    /**
     * Writes only sexo_resumen_id for the patient whose idPaciente matches; every other DTO field
     * is ignored, and a return of 0 means no patient had that id.
     */
    @Update("UPDATE "
            + " pac_paciente "
            + "SET "
            + " sexo_resumen_id = #{sexoResumenId} "
            + "WHERE "
            + "id_paciente = #{idPaciente}")
    public int ActualizaPaciente(PacPacienteDTO pacPaciente);
    
    /**
     * Inserts one disability diagnosis row tied to the event; the returned row count, normally 1,
     * is the only feedback the caller gets.
     */
    @Insert("INSERT "
            + "INTO"
            + " pac_diagnostico_cif"
            + " (id_cif,  "
            + "  evento_id, "
            + "  estatus," 
            + "  fecha_registro," 
            + "  usuario_registro," 
            +"   anio_diagnostico," 
            + "  tipo_dificultad," 
            + "  grado_dificultad," 
            + "  origen_dificultad," 
            + "  observaciones)" 
            + " VALUES"
            + "(#{idCif},"
            + "#{eventoId},"
            + "#{estatus},"
            + "#{fechaRegistro},"
            + "#{usuarioRegistro}, "
            + "#{anioDiagnostico},"
            + "#{tipoDificultad},"
            + "#{gradoDificultad},"
            + "#{origenDificultad},"
            + "#{observaciones})")
    public int guardarDiagnosticoDiscapacidad(DiagnosticoDiscapacidadDTO diagnosticoDiscapacidad);
    
    /**
     * Records one history entry for a patient within an event, with the relative given both by
     * familiaresId and by a free-text parentescoNombre.
     */
    @Insert("INSERT "
            + "INTO"
            + " pac_antecedentes"
            + " (id_paciente,  "
            + "  antecedentes_id," 
            + "  evento_id," 
            + "  familiares_id," 
            + "  parentesco_nombre," 
            +"   fecha_registro,"
            + "  usuario_registro)" 
            + " VALUES"
            + "(#{idPaciente},"
            + "#{antecedentesId},"
            + "#{eventoId},"
            + "#{familiaresId},"
            + "#{parentescoNombre},"
            + "#{fechaRegistro},"
            + "#{usuarioRegistro})")
    public int guardarPacAntecedentes(PacAntecedentesDTO pacAntecedentes);
    
/**
 * DTO property names differ from the columns here: parentezcoId is written to familiares_id,
 * parentezcoNombre to parentesco_nombre and cronico to diagnostico_cronico, so renaming a DTO
 * property means editing these placeholders as well.
 */
@Insert("INSERT "
            + "INTO"
            + " pac_antecedentes_cronicos_fam "
            + " (id_paciente,  "
            + "   cie_10_id,   "
            + "   familiares_id," 
            + "   evento_id," 
            + "   fecha_registro," 
            + "   usuario_registro," 
            + "   antecedente," 
            + "   parentesco_nombre," 
            + "   edad_presentacion," 
            + "   observaciones," 
            + "   causa_muerte," 
            + "   diagnostico_cronico)" 
            + " VALUES"
            + "(#{pacienteId},"
            + "#{cie10Id},"
            + "#{parentezcoId},"
            + "#{eventoId},"
            + "#{fechaRegistro},"
            + "#{usuarioRegistro}, "
            + "#{antecedente},"
            + "#{parentezcoNombre},"
            + "#{edadPresentacion},"
            + "#{observaciones},"
            + "#{causaMuerte},"
            + "#{cronico})")
    public int guardarPacAntecedentesCronicos(PacAntecedentesCronicosDTO pacAntecedentesCronicos);
    
     
    /**
     * Reads a stored note back by its formato_id, including the annulment and elimination columns,
     * so the caller can tell whether anularNotaEvolucionHospitalizacion has already touched it.
     */
    @Select("SELECT "
            + " formato_id as formatoId, "
            + " evento_id as eventoId, "
            + " hospital_id as hospitalId, "
            + " paciente_id as pacienteId, "
            + " episodio_id as episodioId, "
            + " datos as datos, "
            + " firma as firma, "
            + " condiciones as condiciones, "
            + " motivo_anulacion_id as motivoAnulacionId, "
            + " nota_aclaratoria as notaAclaratoria, "
            + " ts_creacion as tsCreacion, "
            + " us_creacion as usCreacion, "
            + " ts_eliminacion as tsEliminacion, "
            + " us_eliminacion as usEliminacion, "
            + " formato_estatus_id as formatoEstatusId "
            + "FROM "
            + " form_nota_evolucion_hospitalizacion "
            + "WHERE "
            + "formato_id = #{formatoId}")
    public FormNotaEvolucionHospitalizacionDTO obtenerFormNotaEvolucionHospitalizacion(Integer formatoId);

    
    
    /**
     * Builds the event header shown with a note. The inner join drops the event entirely when its
     * tipo_evento_id has no catalog row. The left joins keep the event, so cama and habitacion
     * come back null for an event without a bed, and consultorio and sala come back null without
     * an emergency location. Each map is keyed by the column aliases.
     */
    @Select("SELECT "
            + "  evento.NO_EVENTO AS noEvento, "
            + "  tipoEvento.NOMBRE AS tipoEvento, "
            + "  evento.FECHA_APERTURA AS fechaApertura, "
            + "  evento.FECHA_CIERRE AS fechaCierre, "
            + "  cama.DESCRIPCION AS cama, "
            + "  habitacion.NOMBRE AS habitacion, "
            + "  consultorio.NUMERO AS consultorio, "
            + "  sala.NOMBRE AS sala "
            + "FROM "
            + " pac_evento evento "
            + "INNER JOIN nom_cat_tipo_evento tipoEvento ON  "
            + " evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID "
            + "LEFT JOIN adm_cama cama ON  "
            + " evento.UBICACION_CAMA_ID = cama.CAMA_ID "
            + "LEFT JOIN adm_habitacion habitacion ON  "
            + " cama.HABITACION_ID = habitacion.HABITACION_ID "
            + "LEFT JOIN adm_ear_urg consultorio ON  "
            + " evento.UBICACION_EAR_URG_ID = consultorio.EAR_URG_ID "
            + "LEFT JOIN adm_sala sala ON  "
            + " consultorio.SALA_ID = sala.SALA_ID "
            + "WHERE  "
            + " evento.EVENTO_ID = #{eventoId}")
    public List<Map<String, Object>> obtenerEventoNE(int eventoId);

    /**
     * Annuls a note by filling the reason, the clarifying note and the elimination stamp, leaving
     * the row in place. Once us_eliminacion is non-null, obtenerDatosNotaEvolucionHospitalizacion
     * no longer returns the note.
     */
    @Update("UPDATE "
            + " form_nota_evolucion_hospitalizacion "
            + "SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + "WHERE "
            + " formato_id = #{formatoId} ")
    public int anularNotaEvolucionHospitalizacion(FormNotaEvolucionHospitalizacionDTO formNotaEvolucionHospitalizacion);

        
    /**
     * Returns the datos column of the patient's note whose us_eliminacion is null. Because the
     * method returns a single Map, MyBatis raises an error when more than one such note exists, so
     * the patient must have at most one note that is not annulled.
     */
    @Select("SELECT "
                + " form_nota_evolucion_hospitalizacion.datos as datos "
                + "from "
                + " form_nota_evolucion_hospitalizacion "
                + "where "
                + " form_nota_evolucion_hospitalizacion.paciente_id = #{pacienteId} "
                + " and form_nota_evolucion_hospitalizacion.us_eliminacion is null")
    public Map obtenerDatosNotaEvolucionHospitalizacion(Integer pacienteId);
    
    /**
     * Lists the patient's prescriptions with drug, generic, active ingredient, dose unit and
     * route. The inner join to nom_cat_medicamentos removes any prescription whose material has no
     * matching catalog key, despite the left joins before it. cat_via_administracion is joined
     * twice: its unaliased columns give the material's default route, and CVA gives the route
     * recorded on the prescription itself.
     */
    @Select("SELECT "
            + " app.NOMBRE AS NOMBRE_MEDICAMENTO, "
            + " cg.NOMBRE AS NOMBRE_GENERICO, "
            + " cpa.NOMBRE AS PRINCIPIO_ACTIVO, "
            + " cat_via_administracion.CVE AS CVE_ADMINISTRACION, "
            + " cat_via_administracion.NOMBRE as NOMBRE_ADMINISTRACION, "
            + " cat_via_administracion.VIA_ADMINISTRACION_ID as idADMINISTRACION, "
            + " cmm.DOSIS AS DOSIS, "
            + " cumd.NOMBRE AS U_MEDIDA, "
            + " med.CANTIDAD AS CANTIDAD, "
            + " med.FECHA_INICIO AS FECHA_INICIO, "
            + " med.FECHA_FIN AS FECHA_FIN, "
            + " med.INDICACIONES AS INDICACIONES, "
            + " CVA.DESCRIPCION AS VIADMINISTRACION, "
            + " med.USUARIO_REGISTRO AS USER, "
            + " NCM.CLAVE AS claveMedicamentoN, "
            + " NCM.DESCRIPCION_COMPLETA AS nombreMedicamentoN "
            + " from "
            + " core_prescripciones_medicamento med "
            + " left join cex_medicamentos_materiales cmm on  "
            + " med.MEDICAMENTOS_MATERIALES_ID = cmm.MEDICAMENTOS_MATERIALES_ID "
            + " INNER JOIN nom_cat_medicamentos NCM on  "
            + " cmm.COD_INTERNO = NCM.CLAVE "
            + " left join cat_via_administracion on  "
            + " cmm.VIA_ADMINISTRACION_ID = cat_via_administracion.VIA_ADMINISTRACION_ID  "
            + " left join adm_producto_prestacion app on  "
            + " cmm.PRODUCTO_PRESTACION_ID = app.PRODUCTO_PRESTACION_ID  "
            + " left join cex_genericos cg on  "
            + " cmm.GENERICO_ID = cg.GENERICO_ID "
            + " left join cex_principios_activos cpa on  "
            + " cg.PRINCIPIO_ACTIVO_ID = cpa.PRINCIPIO_ACTIVO_ID  "       
            + " left join pac_evento pe on  "
            + " med.EVENTO_ID = pe.EVENTO_ID "
            + " left join cat_unidad_medida_dosis cumd on  "
            + " cmm.UNIDAD_MEDIDA_DOSIS_ID = cumd.UNIDAD_MEDIDA_DOSIS_ID  "
            + " left join cat_via_administracion CVA ON  "
            + " med.VIA_ADMINISTRACION_ID = CVA.VIA_ADMINISTRACION_ID "
            + " where "
            + " ID_PACIENTE = #{pacienteId}")
    public List<Map>obtenerMedicamentosPrescritos(Integer pacienteId);

    /**
     * Lists the billable products of one first-level service type as maps keyed by the lowercase
     * aliases.
     */
    @Select("select "
            + " adm_producto_prestacion.CVE as cve, "
            + " adm_producto_prestacion.NOMBRE as nombre, "
            + " adm_producto_prestacion.PRECIO as precio, "
            + " adm_producto_prestacion.PRESTACION_FACTURABLE as prestacionFacturable, "
            + " adm_producto_prestacion.CODIGO_EXTERNO as codigoExterno "
            + "from "
            + " adm_producto_prestacion "
            + "where "
            + " adm_producto_prestacion.TIPO_PRESTACION1_ID = #{prestacion1Id}")
    public List<Map> obtenerProductos(Integer prestacion1Id);

    /**
     * Returns the battery types that have at least one active test for this hospital and age. The
     * WHERE conditions on cbp drop rows where the left joins found no test, and the GROUP BY
     * collapses several matching tests into one row per type. The stored age bounds are divided by
     * 1440 before comparing: a test with edad_rango_min 0 and edad_rango_max 14400 gives 0 and 10,
     * so an edad of 10 matches and 11 does not.
     */
    @Select("select "
            + " nctb.TIPO_BATERIA_ID as tipoBateriaId, "
            + " nctb.CVE as cve, "
            + " nctb.NOMBRE as nombre "
            + "from "
            + " nom_cat_tipo_bateria nctb "
            + "left join nom_cat_bateria_prueba ncbp "
            + "on  nctb.TIPO_BATERIA_ID = ncbp.TIPO_BATERIA_ID "
            + "left join core_bateria_prueba cbp on  "
            + "ncbp.BATERIA_PRUEBA_ID = cbp.prueba_id "
            + "where  "
            + "#{edad} between cbp.edad_rango_min / 1440 and cbp.edad_rango_max / 1440  "
            + "and cbp.hospital_id = #{hospitalId}  "
            + "and cbp.ESTATUS = 1 "
            + "group by  "
            + "nctb.TIPO_BATERIA_ID ")
    public List<CatBateriaEstudiosDTO> obtenerCataBateriaEstudios(@Param("edad") Integer edad, @Param("hospitalId") Integer hospitalId);
    
    /**
     * Lists the active tests offered by the hospital for the patient's age, applying the same
     * division by 1440 to the age bounds as obtenerCataBateriaEstudios. Only tests with both a
     * product and a service type set are returned, and the inner joins require a test catalog
     * entry and a battery type for each row.
     */
    @Select("select "
                + " core_bateria_prueba.core_bateria_prueba_id as id, "
                + " core_bateria_prueba.valor_referencia_min as valorRefMin, "
                + " core_bateria_prueba.valor_referencia_max as valorRefMax, "
                + " core_bateria_prueba.unidad_expresion as unidadMedicion, "
                + " core_bateria_prueba.edad_rango_min as edadRangoMin, "
                + " core_bateria_prueba.edad_rango_max as edadRangoMax, "
                + " core_bateria_prueba.hospital_id as hospitalId, "
                + " nom_cat_bateria_prueba.NOMBRE as nombre, "
                + " nom_cat_bateria_prueba.BATERIA_PRUEBA_ID as bateriaPruebaId, "
                + " core_bateria_prueba.ESTATUS as estatus, "
                + " nom_cat_bateria_prueba.TIPO_BATERIA_ID as tipoBateriaId "
                + "from "
                + " core_bateria_prueba "
                + " inner join nom_cat_bateria_prueba on  "
                + " core_bateria_prueba.prueba_id = nom_cat_bateria_prueba.BATERIA_PRUEBA_ID "
                + " inner join nom_cat_tipo_bateria on  "
                + " nom_cat_bateria_prueba.TIPO_BATERIA_ID = nom_cat_tipo_bateria.TIPO_BATERIA_ID "
                + "where "
                + " core_bateria_prueba.hospital_id = #{hospitalId} "
                + " and core_bateria_prueba.ESTATUS = 1 "
                + " and         #{edadPaciente} between core_bateria_prueba.edad_rango_min / 1440 and core_bateria_prueba.edad_rango_max / 1440  "
                + " and         core_bateria_prueba.PRODUCTO_PRESTACION_ID IS NOT NULL "
                + " and core_bateria_prueba.TIPO_PRESTACION1_ID IS NOT NULL")
    public List<CorePruebaAnalitosDTO> obtenerPruebasByHospital(@Param("edadPaciente") Integer edadPaciente, @Param("hospitalId") Integer hospitalId);

    /**
     * Builds a list of full names and professional licence numbers for every staff member who has
     * a data record and a licence row, and DISTINCT removes repeated name and licence pairs. A
     * person with two licences appears twice, once for each licence.
     */
    @Select("select "
            + " distinct concat(adm_personal.nombre, ' ', adm_personal.PATERNO, ' ', adm_personal.MATERNO) as nombre, "
            + " adm_personal_cedula.CEDULA_PROF as cedula "
            + "from "
            + " adm_personal  "
            + "inner join adm_personal_datos on  "
            + " adm_personal.ADM_PROF_SALUD_GRAL_ID = adm_personal_datos.ADM_PROF_SALUD_GRAL_ID  "
            + "inner join adm_personal_cedula  on  "
            + " adm_personal_cedula.ADM_PROF_SALUD_DATAPROF_ID = adm_personal_datos.ADM_PROF_SALUD_DATAPROF_ID")
    public List<Map> medicosProcedimientos(Integer personalId);
    
    /**
     * Loads one staff member by key; estatus maps to the DTO property status and usuario_registro
     * to usuarioCve, and the result is null when the id does not exist.
     */
    @Select("SELECT adm_prof_salud_gral_id as admProfSaludGralId, " +
                    "sexo_id as sexoId, " +
                    "nacionalidad_id as nomCatNacionalidadesId, " +
                    "nombre as nombre, " +
                    "nombre_corto as nombreCorto, " +
                    "paterno as paterno, " +
                    "materno as materno , " +
                    "fecha_nacimiento as fechaNacimiento, " +
                    "curp as curp, " +
                    "rfc as rfc, " +
                    "estatus as status,  " +
                    "fecha_registro as fechaRegistro, " +
                    "usuario_registro as usuarioCve, " +
                    "tipo_agente_id as tipoAgenteId " +
            "FROM adm_personal " +
            "WHERE adm_prof_salud_gral_id = #{id}")
    public AdmPersonalDTO obtenerProfSaludEspecialidadById(int id);
    }
