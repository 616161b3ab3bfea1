/*
 * Maps clinical form records, patient events and ward locations to SQL through MyBatis
 * annotations; MyBatis generates the implementation at runtime, and each method runs one statement
 * with no state kept between calls. Most form tables share one layout: event, hospital, patient
 * and episode ids, the datos/firma/condiciones payload, and annulment columns. Each form type has
 * an insert, a lookup by formato_id and an annul update that fills the annulment columns and keeps
 * the row. Evolution notes also have listings joined to pac_evento, a flat map for printing, and
 * professional-licence lookups. Location lookups chain nested selects from bed to room and from
 * office to room group.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.CEX.dto.CexRecetaDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormAtencionUrgenciasDTO;
import com.talvemex.his.mdb.ECE.dto.EntityFormNotificacionMinisterioPublicoDTO;
import com.talvemex.his.mdb.ECE.dto.FormAtencionUrgenciasDTO;
import com.talvemex.his.mdb.ECE.dto.FormHojaIngresosDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaDeEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaDeEvolucionObsDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaDeEvolucionPediatricasDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaEvolucionDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaIngresoUrgPediatricasDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaMedicaConsultaDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaValoracionObstetraDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotaValoracionPediatricoDTO;
import com.talvemex.his.mdb.ECE.dto.FormNotasEvolucionDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmCamaDTO;
import com.talvemex.his.mdb.dto.adm.AdmConsultorioDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.HabitacionDTO;
import com.talvemex.his.mdb.dto.adm.SalaDTO;
import com.talvemex.his.mdb.dto.adm.UnidadEnfermeriaDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.One;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface GeneralDAOMyBatis {
        
    /**
     * Every form_nota_evolucion row of the event.
     */
    @Select( 
               " select  "
            + " formnotaev0_.FORM_NOTA_EVOLUCION_ID as formNotaEvolucionId,  "
            + " formnotaev0_.FECHA_REGISTRO as fechaRegistro,  "
            + " formnotaev0_.USUARIO_REGISTRO as usuarioRegistro,  "
            + " formnotaev0_.USUARIO_ANULACION as usuarioAnulacion,  "
            + " formnotaev0_.ESTATUS as estatus,  "
            + " formnotaev0_.FECHA_ANULACION as fechaAnulacion "
            + " from form_nota_evolucion formnotaev0_ "
            + "  inner join pac_evento pacevento1_ on formnotaev0_.EVENTO_ID=pacevento1_.EVENTO_ID "
            + " where pacevento1_.EVENTO_ID = #{eventoId} "
            )
    List<FormNotaEvolucionDTO> notaMedicaConsulta(
            Integer eventoId
    );    
    
    /**
     * Lists the same note columns as notaMedicaConsulta, plus the owning event's number and open
     * and close dates, for every note of the patient outside the given event. With pacienteId 7
     * and eventoId 30, notes from events 12 and 25 of patient 7 are returned and those of event 30
     * are not. A null eventoId makes the != test unknown under SQL rules, so the list comes back
     * empty.
     */
    @Select( 
               " select  "
            + " formnotaev0_.FORM_NOTA_EVOLUCION_ID as formNotaEvolucionId,  "
            + " formnotaev0_.FECHA_REGISTRO as fechaRegistro,  "
            + " formnotaev0_.USUARIO_REGISTRO as usuarioRegistro,  "
            + " formnotaev0_.USUARIO_ANULACION as usuarioAnulacion,  "
            + " formnotaev0_.ESTATUS as estatus,  "
            + " formnotaev0_.FECHA_ANULACION as fechaAnulacion,  "
            + " pacevento1_.NO_EVENTO as noEvento,  "
            + " pacevento1_.FECHA_APERTURA as fechaApertura,  "
            + " pacevento1_.FECHA_CIERRE as fechaCierre "
            + " from form_nota_evolucion formnotaev0_ "
            + "  inner join pac_evento pacevento1_ on formnotaev0_.EVENTO_ID=pacevento1_.EVENTO_ID "
            + "  where pacevento1_.ID_PACIENTE = #{pacienteId} "
            + "  and pacevento1_.EVENTO_ID != #{eventoId} "
            )
    List<FormNotaEvolucionDTO> notaMedicaConsultanHistorico(
            @Param("pacienteId") Integer pacienteId, 
            @Param("eventoId") Integer eventoId
    );
    
    /**
     * Reads one form_nota_medica_consulta row by its formato_id, aliasing each snake_case column
     * to the camel-case property of the DTO. Returns null when no row has that id. The
     * single-object return means MyBatis raises an error if more than one row matched.
     */
    @Select( 
               " select   "
            + " formato_id as formatoId,  "
            + " evento_id as eventoId,  "
            + " hospital_id as hospitalId,  "
            + " paciente_id as pacienteId,  "
            + " episodio_id as episodioId,  "
            + " datos as datos,  "
            + " firma as firma,  "
            + " condiciones as condiciones,  "
            + " motivo_anulacion_id as motivoAnulacionId,  "
            + " nota_aclaratoria as notaAclaratoria,  "
            + " ts_creacion as tsCreacion,  "
            + " us_creacion as usCreacion,  "
            + " ts_eliminacion as tsEliminacion,  "
            + " us_eliminacion as usEliminacion,  "
            + " formato_estatus_id as formatoEstatusId "
            + "  from form_nota_medica_consulta "
            + " where formato_id = #{formatoId} "
            )
    FormNotaMedicaConsultaDTO obtenerEntityFormNotaMedicaConsulta(
            Integer formatoId
    );   
    
    @Select(
            " SELECT  "
            + " evento_id as eventoId,  "
            + " no_evento as noEvento,  "
            + " tipo_evento_id as tipoEventoId,  "
            + " tipo_evento_id as catTipoEventoDTO,  "
            + " fecha_apertura as fechaApertura,  "
            + " fecha_cierre as fechaCierre,  "
            + " episodio_id as pacEpisodio,  "
            + " id_paciente as pacienteId,  "
            + " serv_especialidad_id as servEspecialidadId,  "
            + " ubicacion_cama_id as admCamaDTO,  "
            + " ubicacion_consultorio_id as admConsultorioDTO,  "
            + " personal_id as personalId,  "
            + " equipo_id as equipoId,  "
            + " hospital_id as hospitalId,  "
            + " ubicacion_ear_bqr_id as earBqrId,  "
            + " ubicacion_ear_urg_id as earUrgId  "
            + " FROM pac_evento WHERE evento_id = #{eventoId}"
    )
    @Results({
        // Each @One runs the named statement with the id held in the given column and stores its
        // result in the property. A single event can trigger four extra queries. When the id
        // column is null, MyBatis skips that lookup and leaves the property null, for example an
        // event with no bed or no office.
        @Result(property = "pacEpisodioDTO", column = "pacEpisodio", javaType = PacEpisodioDTO.class,
                one = @One(select = "com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis.obtenerPacEpisodio")),
        @Result(property = "catTipoEventoDTO", column = "catTipoEventoDTO", javaType = PacEpisodioDTO.class,
                one = @One(select = "com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis.obtenerCatTipoEventoById")),
        @Result(property = "admCamaDTO", column = "admCamaDTO", javaType = AdmCamaDTO.class,
                one = @One(select = "com.talvemex.his.mdb.dao.mybatis.Core.CorePrestacionesOxigenoDAOMyBatis.obtenerAdmCama")),
        @Result(property = "admConsultorioDTO", column = "admConsultorioDTO", javaType = AdmConsultorioDTO.class,
                one = @One(select = "com.talvemex.his.mdb.dao.mybatis.Core.CorePrestacionesOxigenoDAOMyBatis.obtenerAdmConsultorio"))
    })
    PacEventoDTO obtenerPacEvento(Integer eventoId);  
    
    /**
     * Looks up one staff record by adm_prof_salud_gral_id. The Integer parameter is matched
     * against that numeric id column whatever its name. estatus lands on status and
     * usuario_registro on usuarioCve, so DTO code must read those property names.
     */
    @Select(
            "SELECT "
            + " adm_prof_salud_gral_id as admProfSaludGralId, "
            + " sexo_id as sexoId, "
            + " nacionalidad_id as nomCatNacionalidadesId, "
            + " nombre as nombre, "
            + " nombre_corto as nombreCorto, "
            + " paterno as paterno, "
            + " materno as materno, "
            + " fecha_nacimiento as fechaNacimiento, "
            + " curp as curp, rfc as rfc, "
            + " estatus as status, "
            + "  fecha_registro as fechaRegistro, "
            + " usuario_registro as usuarioCve, "
            + " tipo_agente_id as tipoAgenteId "
            + "FROM "
            + "adm_personal "
            + "WHERE "
            + "adm_prof_salud_gral_id = #{username}"
    )
    AdmPersonalDTO obtenerPersonal(Integer username);    
    
    /**
     * Writes one row in the discrete-column layout of form_nota_evolucion: vital signs, patient
     * data and four separate note texts, plus registration and annulment fields. Values are taken
     * by property name from the DTO. The returned Integer is MyBatis' affected-row count, normally
     * 1, not a generated key.
     */
    @Insert( 
               " INSERT INTO form_nota_evolucion "
            + " (evento_id, signos_vitales, paciente, notas_subjetivo, notas_objetivo, notas_analisis, notas_plan,   "
            + "  fecha_registro, usuario_registro, fecha_anulacion, usuario_anulacion, motivo_anulacion, estatus)"
            + " VALUES"
            + "(#{noEvento}, #{signosVitales}, #{paciente}, #{notasSubjetivo}, #{notasObjetivo}, #{notasAnalisis}, #{notasPlan},  "
            + " #{fechaRegistro}, #{usuarioRegistro}, #{fechaAnulacion}, #{usuarioAnulacion}, #{motivoAnulacion}, #{estatus}) "
            )
    Integer guardarFormNotaEvolucion(FormNotaEvolucionDTO notaEvolucion);

    /**
     * Inserts a medical-consultation form in the shared 14-column layout. formato_id is not
     * supplied, so the database assigns it. The call returns the affected-row count and does not
     * write the new id back into the DTO. Callers needing the id must read it in a separate step.
     */
    @Insert( 
               " INSERT INTO form_nota_medica_consulta "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria,   "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)"
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria},  "
            + " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) "
            )
    Integer guardarEntityFormNotaMedicaConsulta(FormNotaMedicaConsultaDTO formNotaMedicaConsulta);
    
    /**
     * Annuls a consultation form in place: records the reason, clarifying note, removal timestamp
     * and user on the row matched by formatoId, and keeps the row. formato_estatus_id is
     * untouched. The result is the number of rows updated, so 0 means no form had that id.
     */
    @Update( 
               " UPDATE form_nota_medica_consulta "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId} "
            )
    Integer actualizarEntityFormNotaMedicaConsultaAnular(FormNotaMedicaConsultaDTO formNotaMedicaConsulta);
    
    /**
     * Inserts into form_notas_evolucion with the same 14 columns and property names as the other
     * shared-layout inserts. Any DTO carrying those properties fits the statement. The return is
     * the row count, not the assigned formato_id.
     */
    @Insert( 
            " INSERT INTO form_notas_evolucion "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria,  "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)"
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria}, "
            + " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) "
            )
    Integer guardarEntityFormNotasEvolucion(FormNotasEvolucionDTO formNotasEvolucion);

    /**
     * Reads one emergency admission by urg_ingreso_id. reingreso is selected without an alias and
     * relies on the column name matching the property. Returns null when the id is absent.
     */
    @Select(
            " SELECT  "
            + " urg_ingreso_id as urgIngresoId,  "
            + " evento_id as eventoId,  "
            + " motivo_urg_id as motivoUrgId,  "
            + " tipo_urg_id as tipoUrgId,  "
            + " edas_urg as edasUrg,  "
            + " iras_urg as irasUrg,  "
            + " procedencia_urg_id as procedenciaUrgId,  "
            + " cie_9_id as cie9Id,  "
            + " trans_en_id as transEnId,  "
            + " reingreso,  "
            + " riesgo_caida as riesgoCaida,  "
            + " riesgo_alergia as riesgoAlergia,  "
            + " riesgo_infeccion as riesgoInfeccion,  "
            + " fecha_registro as fechaRegistro,  "
            + " usuario_registro as usuarioRegistro,  "
            + " estatus_ingreso_id as estatusIngresoId,  "
            + " fecha_inicio_atencion as fechaInicioAtencion,  "
            + " motivo_urg as motivoUrg  "
            + " FROM urg_ingreso WHERE urg_ingreso_id = #{id} "
            )
    UrgIngresoDTO obtenerUrgIngreso(Integer id);

    /**
     * Changes only estatus_ingreso_id of the admission matched by urgIngresoId. Every other
     * property of the DTO is ignored, so editing other fields and calling this method persists
     * nothing else. The return value is 0 when the id matches no row.
     */
    @Update( 
               " UPDATE urg_ingreso "
            + " SET "
            + " estatus_ingreso_id = #{estatusIngresoId} "
            + " WHERE urg_ingreso_id = #{urgIngresoId} "
    )
    Integer actualizarUrgIngreso(UrgIngresoDTO urgIngreso);    
    
    /**
     * Inserts into form_nota_de_evolucion, a separate table from form_notas_evolucion and
     * form_nota_evolucion despite the similar names. Pair it with obtenerEntityFormNotaDeEvolucion
     * and actualizarEntityFormNotaDeEvolucionAnular, which read and annul that same table.
     */
    @Insert( 
            " INSERT INTO form_nota_de_evolucion "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria,  "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)"
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria},"
            + " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) "
            )
    Integer guardarEntityFormNotaDeEvolucion(FormNotaDeEvolucionDTO formNotaDeEvolucion);    
    
    /**
     * Obstetric variant of the shared-layout insert, targeting form_notas_evolucion_obstetricas.
     * The column list and placeholders are identical to the other form inserts, so a layout change
     * must be made in every one of these statements.
     */
    @Insert( 
            " INSERT INTO form_notas_evolucion_obstetricas "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria,  "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)"
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria},"
            + " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) "
            )
    Integer guardarEntityFormNotaDeEvolucionObs(FormNotaDeEvolucionObsDTO formNotaDeEvolucionObs);
    
    /**
     * Paediatric variant writing form_notas_evolucion_pediatricas. Like its siblings it returns
     * only the affected-row count. The matching reader and annul statement use the same table.
     */
    @Insert( 
            " INSERT INTO form_notas_evolucion_pediatricas "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria,  "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)"
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria},"
            + " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) "
            )
    Integer guardarEntityFormNotaDeEvolucionPediatricas(FormNotaDeEvolucionPediatricasDTO formNotaDeEvolucionPediatricas);
            
    /**
     * Returns the formato_id of the patient's most recently created admission sheet, ordered by
     * ts_creacion descending and cut to one row with MySQL's limit. For example, forms 40 and 52
     * created in that order give 52. Annulled sheets are not excluded. Returns null when the
     * patient has none, and rows with equal ts_creacion come back in no fixed order.
     */
    @Select(
	"select"
	+ "									 form.formato_id as formatoId"
	+ " from"
	+ " form_hoja_ingresos form"
	+ " where"
	+ " form.paciente_id = #{pacienteId}"
	+ " order by form.ts_creacion desc"
	+ " limit 1"

    )
    Integer obtenerIdFormatoHI(
            int pacienteId
    );
    
    /**
     * Reads a form_hoja_ingresos row by formato_id through the table alias fhi. It is typically
     * fed the id from obtenerIdFormatoHI to fetch the full latest sheet. A null result means the
     * id does not exist.
     */
    @Select( 
               " select  "
            + " fhi.formato_id as formatoId,  "
            + " fhi.evento_id as eventoId,  "
            + " fhi.hospital_id as hospitalId,  "
            + " fhi.paciente_id as pacienteId,  "
            + " fhi.episodio_id as episodioId,  "
            + " fhi.datos as datos,  "
            + " fhi.firma as firma,  "
            + " fhi.condiciones as condiciones,  "
            + " fhi.motivo_anulacion_id as motivoAnulacionId,  "
            + " fhi.nota_aclaratoria as notaAclaratoria,  "
            + " fhi.ts_creacion as tsCreacion,  "
            + " fhi.us_creacion as usCreacion,  "
            + " fhi.ts_eliminacion as tsEliminacion,  "
            + " fhi.us_eliminacion as usEliminacion,  "
            + " fhi.formato_estatus_id as formatoEstatusId "
            + " from form_hoja_ingresos fhi "
            + " where fhi.formato_id = #{id} "
            )
    FormHojaIngresosDTO obtenerEntityFormHojaIngresos(Integer id);

     /**
      * Same newest-by-ts_creacion pattern as obtenerIdFormatoHI, applied to
      * form_nota_ingreso_urgencias_pediatricas. The primitive int parameter cannot be null, while
      * the Integer result is null when the patient has no such form.
      */
     @Select(
	"select"
	+ "									 form.formato_id as formatoId"
	+ " from"
	+ " form_nota_ingreso_urgencias_pediatricas form"
	+ " where"
	+ " form.paciente_id = #{pacienteId}"
	+ " order by form.ts_creacion desc"
	+ " limit 1"

    )
    Integer obtenerIdFormatoHIPed(
            int pacienteId
    );
   
     /**
      * Loads a paediatric emergency-admission note by formato_id with the shared 15-column
      * projection. This pairs with obtenerIdFormatoHIPed for reading the newest note of a patient.
      */
     @Select( 
               " select   "
            + " formato_id as formatoId,   "
            + " evento_id as eventoId,   "
            + " hospital_id as hospitalId,   "
            + " paciente_id as pacienteId,   "
            + " episodio_id as episodioId,   "
            + " datos as datos,   "
            + " firma as firma,   "
            + " condiciones as condiciones,   "
            + " motivo_anulacion_id as motivoAnulacionId,   "
            + " nota_aclaratoria as notaAclaratoria,   "
            + " ts_creacion as tsCreacion,   "
            + " us_creacion as usCreacion,   "
            + " ts_eliminacion as tsEliminacion,   "
            + " us_eliminacion as usEliminacion,   "
            + " formato_estatus_id as formatoEstatusId  "
            + " from form_nota_ingreso_urgencias_pediatricas"
            + " where formato_id = #{id} "
            )
    FormNotaIngresoUrgPediatricasDTO obtenerEntityFormNotaIngresoUrgPediatricas(Integer id);

     
      /**
       * Reads one cex_receta row by receta_id. estatus is selected without an alias, so it maps
       * only if the DTO property is also named estatus. Returns null for an unknown id.
       */
      @Select(
                            " SELECT   "
            + "receta_id as recetaId,  "
            + "no_receta as noReceta,  "
            + "evento_id as eventoId,  "
            + "estatus,  "
            + "usuario_registro as usuarioRegistro,  "
            + "fecha_registro as fechaRegistro,  "
            + "sys_modulo_id as sysModuloId,  "
            + "adm_prof_salud_cedula_id as admProfSaludCedulaId  "
            + "FROM cex_receta WHERE receta_id = #{idReceta} "
    )
    CexRecetaDTO obtenerCexReceta(Integer idReceta);
    
    /**
     * Shared-layout reader for form_nota_de_evolucion. The result is the row exactly as stored,
     * annulled or not; callers check tsEliminacion or usEliminacion to tell annulled forms apart.
     */
    @Select( 
               " select   "
            + " formato_id as formatoId,   "
            + " evento_id as eventoId,   "
            + " hospital_id as hospitalId,   "
            + " paciente_id as pacienteId,   "
            + " episodio_id as episodioId,   "
            + " datos as datos,   "
            + " firma as firma,   "
            + " condiciones as condiciones,   "
            + " motivo_anulacion_id as motivoAnulacionId,   "
            + " nota_aclaratoria as notaAclaratoria,   "
            + " ts_creacion as tsCreacion,   "
            + " us_creacion as usCreacion,   "
            + " ts_eliminacion as tsEliminacion,   "
            + " us_eliminacion as usEliminacion,   "
            + " formato_estatus_id as formatoEstatusId  "
            + " from form_nota_de_evolucion "
            + " where formato_id = #{id} "
            )
    FormNotaDeEvolucionDTO obtenerEntityFormNotaDeEvolucion(Integer id);   
    
    /**
     * Reads the obstetric evolution note written by guardarEntityFormNotaDeEvolucionObs. It is
     * usually loaded before annulment so the DTO passed to the Anular update carries a valid
     * formatoId.
     */
    @Select( 
               " select   "
            + " formato_id as formatoId,   "
            + " evento_id as eventoId,   "
            + " hospital_id as hospitalId,   "
            + " paciente_id as pacienteId,   "
            + " episodio_id as episodioId,   "
            + " datos as datos,   "
            + " firma as firma,   "
            + " condiciones as condiciones,   "
            + " motivo_anulacion_id as motivoAnulacionId,   "
            + " nota_aclaratoria as notaAclaratoria,   "
            + " ts_creacion as tsCreacion,   "
            + " us_creacion as usCreacion,   "
            + " ts_eliminacion as tsEliminacion,   "
            + " us_eliminacion as usEliminacion,   "
            + " formato_estatus_id as formatoEstatusId  "
            + " from form_notas_evolucion_obstetricas "
            + " where formato_id = #{id} "
            )
    FormNotaDeEvolucionObsDTO obtenerEntityFormNotaDeEvolucionObs(Integer id);   
    
    /**
     * Paediatric counterpart of the obstetric reader. It keeps the same aliases so the same DTO
     * shape can round-trip through insert, read and annul.
     */
    @Select( 
               " select   "
            + " formato_id as formatoId,   "
            + " evento_id as eventoId,   "
            + " hospital_id as hospitalId,   "
            + " paciente_id as pacienteId,   "
            + " episodio_id as episodioId,   "
            + " datos as datos,   "
            + " firma as firma,   "
            + " condiciones as condiciones,   "
            + " motivo_anulacion_id as motivoAnulacionId,   "
            + " nota_aclaratoria as notaAclaratoria,   "
            + " ts_creacion as tsCreacion,   "
            + " us_creacion as usCreacion,   "
            + " ts_eliminacion as tsEliminacion,   "
            + " us_eliminacion as usEliminacion,   "
            + " formato_estatus_id as formatoEstatusId  "
            + " from form_notas_evolucion_pediatricas "
            + " where formato_id = #{id} "
            )
    FormNotaDeEvolucionPediatricasDTO obtenerEntityFormNotaDeEvolucionPediatricas(Integer id);    
    
    /**
     * Reads form_notas_evolucion by formato_id; the result feeds
     * actualizarEntityFormNotasEvolucionAnular once the annulment fields have been set on it.
     */
    @Select( 
               " select   "
            + " formato_id as formatoId,   "
            + " evento_id as eventoId,   "
            + " hospital_id as hospitalId,   "
            + " paciente_id as pacienteId,   "
            + " episodio_id as episodioId,   "
            + " datos as datos,   "
            + " firma as firma,   "
            + " condiciones as condiciones,   "
            + " motivo_anulacion_id as motivoAnulacionId,   "
            + " nota_aclaratoria as notaAclaratoria,   "
            + " ts_creacion as tsCreacion,   "
            + " us_creacion as usCreacion,   "
            + " ts_eliminacion as tsEliminacion,   "
            + " us_eliminacion as usEliminacion,   "
            + " formato_estatus_id as formatoEstatusId  "
            + " from form_notas_evolucion "
            + " where formato_id = #{id} "
            )
    FormNotasEvolucionDTO obtenerEntityFormNotasEvolucion(Integer id);

    /**
     * Annuls a form_notas_evolucion row by writing the four annulment columns. Values are
     * overwritten, not merged, so null DTO fields clear any earlier annulment data on that row.
     */
    @Update( 
               " UPDATE form_notas_evolucion "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId}" 
            )
    Integer actualizarEntityFormNotasEvolucionAnular(FormNotasEvolucionDTO formNotasEvolucion);
    
    /**
     * Annulment for form_nota_de_evolucion. The WHERE clause uses formatoId alone, so a DTO loaded
     * from another form table would annul whatever row here has the same number.
     */
    @Update( 
               " UPDATE form_nota_de_evolucion "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId}" 
            )
    Integer actualizarEntityFormNotaDeEvolucionAnular(FormNotaDeEvolucionDTO formNotaDeEvolucion);
    
    /**
     * Annulment for the obstetric table, writing the same four columns as the other annul
     * statements. formato_estatus_id is left as it was, so any status change has to happen
     * elsewhere.
     */
    @Update( 
               " UPDATE form_notas_evolucion_obstetricas "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId}" 
            )
    Integer actualizarEntityFormNotaDeEvolucionObsAnular(FormNotaDeEvolucionObsDTO formNotaDeEvolucionObs);
    
    /**
     * Annulment for the paediatric table. The returned count lets callers detect a formatoId that
     * matched nothing, signalled by 0.
     */
    @Update( 
               " UPDATE form_notas_evolucion_pediatricas "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId}" 
            )
    Integer actualizarEntityFormNotaDeEvolucionPediatricasAnular(FormNotaDeEvolucionPediatricasDTO formNotaDeEvolucionPediatricas);    

    /**
     * Reads the older discrete-column evolution note by its primary key. Columns are aliased to
     * their own upper-case names rather than camel case, so how they land on FormNotaEvolucionDTO
     * depends on the session's auto-mapping settings. evento_id is aliased to pacEventoDTO to
     * drive the nested event lookup below.
     */
    @Select(
            " SELECT   "
            + " reg.FORM_NOTA_EVOLUCION_ID AS FORM_NOTA_EVOLUCION_ID,   "
            + " reg.NOTAS_SUBJETIVO AS NOTAS_SUBJETIVO,   "
            + " reg.NOTAS_OBJETIVO AS NOTAS_OBJETIVO,   "
            + " reg.NOTAS_ANALISIS AS NOTAS_ANALISIS,   "
            + " reg.NOTAS_PLAN AS NOTAS_PLAN,   "
            + " reg.FECHA_REGISTRO AS FECHA_REGISTRO,   "
            + " reg.USUARIO_REGISTRO AS USUARIO_REGISTRO,   "
            + " reg.FECHA_ANULACION AS FECHA_ANULACION,   "
            + " reg.USUARIO_ANULACION AS USUARIO_ANULACION,   "
            + " reg.MOTIVO_ANULACION AS MOTIVO_ANULACION,   "
            + " reg.ESTATUS AS ESTATUS,  "
            + " reg.evento_id as  pacEventoDTO "
            + " FROM form_nota_evolucion reg "
            + " WHERE "
	        + " form_nota_evolucion_id =  #{id} "
    )
    @Results(
            @Result(
                    property = "pacEventoDTO", 
                    column = "pacEventoDTO", 
                    javaType = PacEventoDTO.class,
                    one = @One(select = "com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis.obtenerPacEvento")
            )
    )
    FormNotaEvolucionDTO obtenerFormNotaEvolucion(Integer id);    

    /**
     * Builds one flat map for printing an evolution note, combining the note, its event, the
     * event-type name, location, physician and service. Cama, habitación, urgency room and sala
     * are outer-joined, so missing locations come back as null entries. Personal and specialty are
     * inner-joined, so an event lacking either yields no row and a null result. The cross join
     * filtered in WHERE behaves as an inner join on tipo_evento_id. nombreMedico concatenates
     * nombre and nombre_corto with a space.
     */
    @Select(
            " select  "
            +"  fne.PACIENTE as paciente, "
            +"  fne.SIGNOS_VITALES as signosVitales, "
            +"  fne.NOTAS_SUBJETIVO as notasSubjetivo, "
            +"  fne.NOTAS_OBJETIVO as notasObjetivo, "
            +"  fne.NOTAS_ANALISIS as notasAnalisis, "
            +"  fne.NOTAS_PLAN as notasPlan, "
            +"  fne.FECHA_REGISTRO as fechaRegistro, "
            +"  fne.FECHA_ANULACION as fechaAnulacion, "
            +"  fne.ESTATUS as estatus, "
            +"  pe.NO_EVENTO as noEvento, "
            +"  ncte.NOMBRE as tipoEvento, "
            +"  pe.TIPO_EVENTO_ID as tipoEventoId, "
            +"  pe.FECHA_APERTURA as fechaApertura, "
            +"  pe.FECHA_CIERRE as fechaCierre, "
            +"  aeu.NUMERO as consultorio, "
            +"  adms.NOMBRE as sala, "
            +"  ah.NOMBRE as habitacion, "
            +"  ac.NUMERO as cama, "
            +"  concat(ap.NOMBRE,' ',ap.NOMBRE_CORTO) as nombreMedico, "
            +"  ap.PATERNO as primerApellidoMedico, "
            +"  ap.MATERNO as segundoApellidoMedico, "
            +"  acse.NOMBRE as servicioEspecialidad, "
            +"  fne.USUARIO_REGISTRO as usuarioRegistro "
            + " from form_nota_evolucion fne "
            + "  inner join pac_evento pe on fne.EVENTO_ID=pe.EVENTO_ID "
            + "  left outer join adm_cama ac on pe.UBICACION_CAMA_ID=ac.CAMA_ID "
            + "  left outer join adm_habitacion ah on ac.HABITACION_ID=ah.HABITACION_ID "
            + "  left outer join adm_ear_urg aeu on pe.UBICACION_EAR_URG_ID=aeu.EAR_URG_ID "
            + "  left outer join adm_sala adms on aeu.SALA_ID=adms.SALA_ID "
            + "  inner join adm_personal ap on pe.PERSONAL_ID=ap.ADM_PROF_SALUD_GRAL_ID "
            + "  inner join adm_cat_serv_especialidad acse on pe.SERV_ESPECIALIDAD_ID=acse.SERV_ESPECIALIDAD_ID " 
            + "  cross  "
            + "  join nom_cat_tipo_evento ncte "
            + " where pe.TIPO_EVENTO_ID=ncte.TIPO_EVENTO_ID "
            + "  and fne.FORM_NOTA_EVOLUCION_ID = #{notaId} "    
    )    
    Map<String, Object> listarNotaEvolucionParaImprimir(
            Integer notaId
    );
    
    /**
     * Returns the licence numbers of every adm_personal_cedula row sharing the note's event
     * specialty, one map per row under key cedulaProf. The subquery uses =, so it must yield a
     * single value; the note id as key keeps it to one. A note id with no match makes the
     * comparison null and the list empty.
     */
    @Select( 
             " select  "
            +"  admpersona0_.CEDULA_PROF as cedulaProf "
            + " from adm_personal_cedula admpersona0_ "
            + "  where admpersona0_.SERV_ESPECIALIDAD_ID=( "
            + "    select "
            + "        pacevento2_.SERV_ESPECIALIDAD_ID  "
            + "     from "
            + "        form_nota_evolucion formnotaev1_  "
            + "     inner join "
            + "        pac_evento pacevento2_             "
            + "            on formnotaev1_.EVENTO_ID=pacevento2_.EVENTO_ID  "
            + "     where "
            + "        formnotaev1_.FORM_NOTA_EVOLUCION_ID = #{formatoId} "
            + ")"
            )
    List<Map> getCedulaProfesionalFromPacEventoToAdmPersonalCedula(Integer formatoId);   
    
    /**
     * Narrows the licence lookup to the event's own physician, walking note to event to
     * adm_personal to adm_personal_datos. It then matches those adm_prof_salud_dataprof_id values
     * with IN. Several data rows for the physician give several licences; none gives an empty
     * list.
     */
    @Select( 
            " select  "
            +"  admpersona0_.CEDULA_PROF as cedulaProf "
            + " from adm_personal_cedula admpersona0_ "
            + "  where admpersona0_.ADM_PROF_SALUD_DATAPROF_ID in ( "
            + "    select "
            + "        admpersona4_.ADM_PROF_SALUD_DATAPROF_ID "
            + "     from "
            + "         form_nota_evolucion formnotaev1_  "
            + "     inner join "
            + "         pac_evento pacevento2_             "
            + "             on formnotaev1_.EVENTO_ID=pacevento2_.EVENTO_ID  "
            + "     inner join "
            + "         adm_personal admpersona3_             "
            + "             on pacevento2_.PERSONAL_ID=admpersona3_.ADM_PROF_SALUD_GRAL_ID  "
            + "     inner join "
            + "         adm_personal_datos admpersona4_             "
            + "             on admpersona3_.ADM_PROF_SALUD_GRAL_ID=admpersona4_.ADM_PROF_SALUD_GRAL_ID  "
            + "     where "
            + "         formnotaev1_.FORM_NOTA_EVOLUCION_ID = #{formatoId}  "
            + ") "
	)
    List<Map> getCedulaProfesionalFromAdmPersonalDatosToAdmPersonalCedula(Integer formatoId);      
    
    /**
     * Inserts an obstetric emergency assessment into form_nota_valoracion_urgencias_obstetrico
     * with the shared 14 columns. Only the row count returns.
     */
    @Insert( 
               " INSERT INTO form_nota_valoracion_urgencias_obstetrico "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria,   "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)"
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria},  "
            + " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) " 
            )
    Integer guardarEntityFormNotaValoracionObstetra(FormNotaValoracionObstetraDTO formNotaValoracionObstetra);    
    
    /**
     * Inserts the paediatric emergency assessment with the same column list as the obstetric one.
     * Keep the two statements aligned when the layout changes.
     */
    @Insert( 
               " INSERT INTO form_nota_valoracion_urgencias_pediatricas "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id, nota_aclaratoria,   "
            + "  ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id)"
            + " VALUES"
            + "(#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId}, #{notaAclaratoria},  "
            + " #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) " 
            )
    Integer guardarEntityFormNotaValoracionPediatrico(FormNotaValoracionPediatricoDTO formNotaValoracionPediatrico);    
    
    /**
     * Reads an obstetric assessment by formato_id. The literal newline in the final select item
     * only affects the SQL text sent, not the mapping.
     */
    @Select( 
               " select   "
            + "  formato_id as formatoId,   "
            + "  evento_id as eventoId,   "
            + "  hospital_id as hospitalId,   "
            + "  paciente_id as pacienteId,   "
            + "  episodio_id as episodioId,   "
            + "  datos as datos,   "
            + "  firma as firma,   "
            + "  condiciones as condiciones,   "
            + "  motivo_anulacion_id as motivoAnulacionId,   "
            + "  nota_aclaratoria as notaAclaratoria,   "
            + "  ts_creacion as tsCreacion,   "
            + "  us_creacion as usCreacion,   "
            + "  ts_eliminacion as tsEliminacion,   "
            + "  us_eliminacion as usEliminacion,   "
            + "  formato_estatus_id as formatoEstatusId  \n"
            + " from form_nota_valoracion_urgencias_obstetrico "
            + " where formato_id = #{id} "
            )
    FormNotaValoracionObstetraDTO obtenerEntityFormNotaValoracionObstetra(Integer id);   
    
    /**
     * Paediatric assessment reader mirroring the obstetric one column for column; a null result
     * means no row has that id.
     */
    @Select( 
               " select   "
            + "  formato_id as formatoId,   "
            + "  evento_id as eventoId,   "
            + "  hospital_id as hospitalId,   "
            + "  paciente_id as pacienteId,   "
            + "  episodio_id as episodioId,   "
            + "  datos as datos,   "
            + "  firma as firma,   "
            + "  condiciones as condiciones,   "
            + "  motivo_anulacion_id as motivoAnulacionId,   "
            + "  nota_aclaratoria as notaAclaratoria,   "
            + "  ts_creacion as tsCreacion,   "
            + "  us_creacion as usCreacion,   "
            + "  ts_eliminacion as tsEliminacion,   "
            + "  us_eliminacion as usEliminacion,   "
            + "  formato_estatus_id as formatoEstatusId  \n"
            + " from form_nota_valoracion_urgencias_pediatricas "
            + " where formato_id = #{id} "
            )
    FormNotaValoracionPediatricoDTO obtenerEntityFormNotaValoracionPediatrico(Integer id);
    
    /**
     * Annuls an obstetric assessment by setting reason, note, timestamp and user where formato_id
     * matches. No matching annul statement appears for the paediatric assessment table in this
     * interface.
     */
    @Update( 
               " UPDATE form_nota_valoracion_urgencias_obstetrico "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId}"
            )
    Integer actualizarEntityFormNotaValoracionObstetraAnular(FormNotaValoracionObstetraDTO formNotaValoracionObstetra);
    
    /**
     * Overwrites three pac_evento columns at once: fecha_cierre, ubicacion_consultorio_id and
     * ubicacion_ear_urg_id. Null properties write NULL, so callers must carry current values for
     * the fields they do not mean to clear. obtenerPacEvento aliases the office column to
     * admConsultorioDTO, not consultorioId, so that property is not filled by it.
     */
    @Update( 
               " UPDATE pac_evento "
            + " SET "
            + " fecha_cierre = #{fechaCierre}, "
            + " ubicacion_consultorio_id = #{consultorioId}, "
            + " ubicacion_ear_urg_id = #{earUrgId} "
            + " WHERE evento_id = #{eventoId} "
            )
    Integer actualizarPacEvento(PacEventoDTO pacEvento);
    
    /**
     * Sets only estatus_id of one adm_ear_urg row, keyed by earUrgId. It is used alongside
     * actualizarPacEvento when an event's urgency location changes, each statement updating its
     * own table.
     */
    @Update( 
               " UPDATE adm_ear_urg "
            + " SET "
            + " estatus_id = #{estatusId} "
            + " WHERE ear_urg_id = #{earUrgId} "
            )
    Integer actualizarAdmEARURG(AdmEARURGDTO admEarUrg);
    
    /**
     * Returns vital-sign readings of tipo_signo_vital 5 for the patient whose ID_PACIENTE equals
     * the evento parameter. Each row carries name, value, unit code, and date and 24-hour time
     * strings from MySQL date_format. The subquery takes the newest FECHA_REGISTRO per sign; the
     * outer IN compares timestamps only, so a reading is kept whenever its time equals the newest
     * time of any of the patient's signs. The type filter appears in both queries and must change
     * in both.
     */
    @Select( 
             " select "
            +"  ncasvi.DESCRIPCION as nombre, "
            +"  csvt.VALOR as valor, "
            +"  admcume.CVE as unMedida, "
            +"  date_format(csvt.FECHA_REGISTRO, '%Y-%m-%d') as fechaRegistro, "
            +"  date_format(csvt.FECHA_REGISTRO, '%H:%i:%s') as horaRegistro "
            + " from cex_signo_vital_toma csvt  "
            + " inner join pac_paciente pp "
            + "  on csvt.ID_PACIENTE=pp.ID_PACIENTE  "
            + " inner join adm_signos_vitales admsv "
            + "  on csvt.SIGNO_VITA_P_ID=admsv.SV_ID  "
            + " inner join cat_tipo_signo_vital ctsvita "
            + "  on admsv.ID_TIPO_SIGNO_VITAL=ctsvita.TIPO_SIGNO_VITAL_ID  "
            + " inner join adm_cat_un_medidad admcume "
            + "  on admsv.UN_MEDIDA_ID=admcume.UN_MEDIDA_ID  "
            + " cross  join nom_cat_signo_vital ncasvi "
            + " where admsv.NOM_SIGNO_VITAL_ID=ncasvi.SIGNO_VITAL_ID  "
            + " and pp.ID_PACIENTE = #{evento} "
            + " and ctsvita.TIPO_SIGNO_VITAL_ID=5  "
            + " and ( "
            + "             csvt.FECHA_REGISTRO in ( "
            + "                 select "
            + "                   max(cexsvtoma6.FECHA_REGISTRO)  "
            + "                 from "
            + "                     cex_signo_vital_toma cexsvtoma6  "
            + "                 inner join "
            + "                     pac_paciente pacpacient7             "
            + "                         on cexsvtoma6.ID_PACIENTE=pacpacient7.ID_PACIENTE  "
            + "                 inner join "
            + "                     adm_signos_vitales admsignosv8             "
            + "                         on cexsvtoma6.SIGNO_VITA_P_ID=admsignosv8.SV_ID  "
            + "                 inner join "
            + "                     cat_tipo_signo_vital cattiposig9             "
            + "                         on admsignosv8.ID_TIPO_SIGNO_VITAL=cattiposig9.TIPO_SIGNO_VITAL_ID  "
            + "                 where pacpacient7.ID_PACIENTE = #{evento} "
            + "                 and cattiposig9.TIPO_SIGNO_VITAL_ID = 5 "
            + "                 group by admsignosv8.SV_ID "
            + "             ) "
            + " ) "
	)
    List<Map> obtenerlListarSignosVitalesByIdPaciente(Integer evento);
    
    /**
     * Lists the event's discrete-column evolution notes as maps keyed id, fechaRegistro,
     * usuarioRegistro, usuarioAnulacion, estatus and fechaAnulacion. It covers the same rows as
     * notaMedicaConsulta, but untyped. Annulled notes are included.
     */
    @Select(
              " select  "
            + " fne.FORM_NOTA_EVOLUCION_ID as id,  "
            + " fne.FECHA_REGISTRO as fechaRegistro,  "
            + " fne.USUARIO_REGISTRO as usuarioRegistro,  "
            + " fne.USUARIO_ANULACION as usuarioAnulacion,  "
            + " fne.ESTATUS as estatus,  "
            + " fne.FECHA_ANULACION as fechaAnulacion "
            + " from form_nota_evolucion fne "
            + " inner join pac_evento pe "
            + " on fne.EVENTO_ID=pe.EVENTO_ID "
            + " where pe.EVENTO_ID = #{eventoId} " 
	)
    List<Map> obtenerListarNotaEvolucionByEventoId(Integer eventoId);    
    
    /**
     * Map-returning twin of notaMedicaConsultanHistorico, using <> instead of != with the same
     * meaning. It lists the patient's notes from all other events with each event's number and
     * dates. A null eventoId still gives an empty list.
     */
    @Select( 
              " select  "
            + " fne.FORM_NOTA_EVOLUCION_ID as id,  "
            + " fne.FECHA_REGISTRO as fechaRegistro,  "
            + " fne.USUARIO_REGISTRO as usuarioRegistro,  "
            + " fne.USUARIO_ANULACION as usuarioAnulacion,  "
            + " fne.ESTATUS as estatus,  "
            + " fne.FECHA_ANULACION as fechaAnulacion,  "
            + " pe.NO_EVENTO as noEvento,  "
            + " pe.FECHA_APERTURA as fechaApertura,  "
            + " pe.FECHA_CIERRE as fechaCierre "
            + " from form_nota_evolucion fne "
            + " inner join pac_evento pe on fne.EVENTO_ID=pe.EVENTO_ID " 
            + " where pe.ID_PACIENTE = #{pacienteId} "
            + " and pe.EVENTO_ID <> #{eventoId} " 
            )
    List<Map> obtenerListarNotaEvolucionHistorico(
            @Param("pacienteId") Integer pacienteId, 
            @Param("eventoId") Integer eventoId
    );
    
    /**
     * Inserts an emergency-care sheet into form_hoja_atencion_urgencias with the shared column
     * list. ts_eliminacion and us_eliminacion are normally null at this point, which keeps the row
     * visible to obtenerEntityFormAtencionUrgenciasQuery.
     */
    @Insert( 
               " INSERT INTO form_hoja_atencion_urgencias "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id,   "
            + "   nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
            + " VALUES "
            + " (#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId},   "
            + "   #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) "
            )
    Integer guardarEntityFormAtencionUrgencias(
            FormAtencionUrgenciasDTO formAtencionUrgencias
    );
    
    /**
     * Reads one emergency-care sheet by formato_id regardless of annulment. datos, firma and
     * condiciones rely on matching property names, since they carry no alias.
     */
    @Select(
            " SELECT "
            + " formato_id as formatoId, "
            + " evento_id as eventoId, "
            + " hospital_id as hospitalId, "
            + " paciente_id as pacienteId, "
            + " episodio_id as episodioId, "
            + " datos, "
            + " firma, "
            + " condiciones, "
            + " motivo_anulacion_id as motivoAnulacionId, "
            + " nota_aclaratoria as notaAclaratoria, "
            + " ts_creacion as tsCreacion, "
            + " us_creacion as usCreacion, "
            + " ts_eliminacion as tsEliminacion, "
            + " us_eliminacion as usEliminacion, "
            + " formato_estatus_id as formatoEstatusId "
            + " FROM form_hoja_atencion_urgencias WHERE formato_id = #{formId} "
    )
    FormAtencionUrgenciasDTO obtenerEntityFormAtencionUrgencias(
            Integer formId
    );
    
    /**
     * Annuls an emergency-care sheet. Once either tsEliminacion or usEliminacion is non-null, the
     * sheet disappears from obtenerEntityFormAtencionUrgenciasQuery; if both are passed as null it
     * stays listed.
     */
    @Update( 
               " UPDATE  form_hoja_atencion_urgencias "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId} "
            )
    Integer actualizarEntityFormAtencionUrgencias(
            FormAtencionUrgenciasDTO formAtencionUrgencias
    );    
    
    @Select(
             " SELECT "			    
            + " habitacion_id as habitacionDTO, "			    
            + " numero as numero, "			    
            + " descripcion as descripcion, "			    
            + " estatus as status, "			    
            + " fecha_registro as fechaRegistro, "			    
            + " usuario_registro as usuarioRegistro, "			    
            + " cama_id as camaId, "			    
            + " tipo_cama_id as tipoCamaId, "			    
            + " estatus_cama_id as estatusCamaId, "			    
            + " censable as censable, "			    
            + " edad_inicio as edadInicio, "			    
            + " edad_fin as edadFin, "			    
            + " sexo_camas_id as sexoCamasId, "			    
            + " motivo_bloqueo_id as motivoBloqueoCamaId, "			    
            + " centro_costo_id as centroCostoId "			    
            + " FROM adm_cama WHERE cama_id = #{idCama} "
    )
    @Results({
        // Runs obtenerAdmHabitacion in this mapper with the bed's habitacion_id. That in turn
        // loads the room's unidad de enfermería, so one bed lookup can cost three queries.
        @Result(property = "habitacionDTO", column = "habitacionDTO", javaType = HabitacionDTO.class,
                one = @One(select = "obtenerAdmHabitacion"))
    })
    AdmCamaDTO obtenerAdmCama(Integer idCama);
    
    /**
     * Loads a room by habitacion_id. The room's own id is returned as habitacionId, and
     * unidad_enfermeria_id is redirected to unidadEnfermeriaDTO for the nested lookup.
     */
    @Select(
             " SELECT  "			    
            + " unidad_enfermeria_id as unidadEnfermeriaDTO, "			    			    
            + " habitacion_id as habitacionId, "			    
            + " tipo_habitacion_id as tipoHabitacionId, "			    
            + " numero, "			    
            + " nombre, "			    
            + " estatus as status, "			    
            + " fecha_registro as fechaRegistro, "			    
            + " usuario_registro as usuarioCve, "			    
            + " centro_costo_id as centroCostoId "			    
            + " FROM adm_habitacion WHERE habitacion_id = #{idHabitacion} "
    )
    @Results({
        // Resolves the nursing unit through the unqualified statement name
        // obtenerAdmUnidadEnfermeria in this mapper's namespace. A null unidad_enfermeria_id
        // leaves the property null without a query.
        @Result(property = "unidadEnfermeriaDTO", column = "unidadEnfermeriaDTO", javaType = UnidadEnfermeriaDTO.class,
                one = @One(select = "obtenerAdmUnidadEnfermeria"))
    })
    HabitacionDTO obtenerAdmHabitacion(Integer idHabitacion);
    
    /**
     * Loads an office by consultorio_id and sends its sala_id through salaDTO to the nested
     * room-group lookup. Here estatus maps to estatus, unlike the room and bed queries, which use
     * status.
     */
    @Select(
             "SELECT "			    
            + " consultorio_id as consultorioId, "			    
            + " sala_id as salaDTO, "			    
            + " cve, "			    
            + " nombre, "			    
            + " descripcion, "			    
            + " estatus, "			    
            + " fecha_registro as fechaRegistro, "	
            + " usuario_registro as usuarioRegistro, "
            + " estatus_ocupado as estatusOcupado, "
            + " centro_costo_id as centroCostoId "
            + "FROM "
            + "adm_consultorio "
            + "WHERE consultorio_id = #{consultorioId} "
    )
    @Results({
        // Fetches the full sala for the office via obtenerAdmSala. That query adds its own nested
        // treatment-unit lookup, chaining up to three queries per office.
        @Result(property = "salaDTO", column = "salaDTO", javaType = SalaDTO.class,
                one = @One(select = "obtenerAdmSala"))
    })
    AdmConsultorioDTO obtenerAdmConsultorio(Integer consultorioId);
    
    /**
     * Loads a sala by sala_id, including the exclusivo_triage flag, and redirects
     * unidad_tratamiento_id to unidadTratamientoDTO for a further nested select.
     */
    @Select(
             "SELECT "			    
            + " sala_id as salaId, "			    
            + " unidad_tratamiento_id as unidadTratamientoDTO, "			    
            + " cve, "			    
            + " nombre, "			    
            + " descripcion, "			    
            + " estatus as status, "			    
            + " fecha_registro as fechaRegistro, "			    
            + " usuario_registro as usuarioCve, "			    
            + " centro_costo_id as centroCostoId, "			    
            + " exclusivo_triage as exclusivoTriage "			    
            + " FROM adm_sala WHERE sala_id = #{salaId} "
    )
    @Results({
        // Resolves the treatment unit with obtenerAdmUnidadTratamiento in this namespace, passing
        // the unidad_tratamiento_id value. A null id skips the query.
        @Result(property = "unidadTratamientoDTO", column = "unidadTratamientoDTO", javaType = SalaDTO.class,
                one = @One(select = "obtenerAdmUnidadTratamiento"))
    })
    SalaDTO obtenerAdmSala(Integer salaId);
    
    
    /**
     * Lists an event's emergency-care sheets that are not annulled, meaning both ts_eliminacion
     * and us_eliminacion are null, highest formato_id first. For example, sheets 8, 11 and 15 with
     * 11 annulled return 15 then 8. The String parameter is compared against evento_id, so the
     * database converts types.
     */
    @Select(
            " SELECT "
            + " S.formato_id AS formatoId, "
            + " S.evento_id AS eventoId, "
            + " S.hospital_id AS hospitalId, "
            + " S.paciente_id AS pacienteId, "
            + " S.episodio_id AS episodioId, "
            + " S.datos, "
            + " S.firma, "
            + " S.condiciones, "
            + " S.motivo_anulacion_id AS motivoAnulacionId, "
            + " S.nota_aclaratoria AS notaAclaratoria, "
            + " S.ts_creacion AS tsCreacion, "
            + " S.us_creacion AS usCreacion, "
            + " S.ts_eliminacion AS tsEliminacion, "
            + " S.us_eliminacion AS usEliminacion, "
            + " S.formato_estatus_id AS formatoEstatusId "
            + " FROM form_hoja_atencion_urgencias S "
            + " WHERE S.ts_eliminacion IS NULL "
            + " AND S.us_eliminacion IS NULL "
            + " AND S.evento_id = #{idEvento} "
            + " ORDER BY "
            + " S.formato_id DESC "
    )
    List<EntityFormAtencionUrgenciasDTO> obtenerEntityFormAtencionUrgenciasQuery(
            String idEvento
    );
    
    /**
     * Inserts a public-prosecutor notification in the shared layout. The return value is the row
     * count, so the new formato_id must be obtained some other way.
     */
    @Insert( 
               " INSERT INTO form_notificacion_ministerio_publico "
            + " (evento_id, hospital_id, paciente_id, episodio_id, datos, firma, condiciones, motivo_anulacion_id,   "
            + "   nota_aclaratoria, ts_creacion, us_creacion, ts_eliminacion, us_eliminacion, formato_estatus_id) "
            + " VALUES "
            + " (#{eventoId}, #{hospitalId}, #{pacienteId}, #{episodioId}, #{datos}, #{firma}, #{condiciones}, #{motivoAnulacionId},   "
            + "   #{notaAclaratoria}, #{tsCreacion}, #{usCreacion}, #{tsEliminacion}, #{usEliminacion}, #{formatoEstatusId}) "
            )
    Integer guardarEntityFormNotificacionMinisterioPublico(
            EntityFormNotificacionMinisterioPublicoDTO formNotificacionMinisterioPublico
    );
    
    /**
     * Same annulment contract as the other *Anular updates, applied to the notification table.
     */
    @Update( 
               " UPDATE form_notificacion_ministerio_publico "
            + " SET "
            + " motivo_anulacion_id = #{motivoAnulacionId}, "
            + " nota_aclaratoria = #{notaAclaratoria}, "
            + " ts_eliminacion = #{tsEliminacion}, "
            + " us_eliminacion = #{usEliminacion} "
            + " WHERE formato_id = #{formatoId}"
            )
    Integer actualizarEntityFormNotificacionMinisterioPublicoAnular(
            EntityFormNotificacionMinisterioPublicoDTO formNotificacionMinisterioPublico
    );
    
    /**
     * Reads one public-prosecutor notification by formato_id, including annulled ones; a null
     * result means no such id.
     */
    @Select(
            " SELECT "
            + " formato_id as formatoId, "
            + " evento_id as eventoId, "
            + " hospital_id as hospitalId, "
            + " paciente_id as pacienteId, "
            + " episodio_id as episodioId, "
            + " datos, "
            + " firma, "
            + " condiciones, "
            + " motivo_anulacion_id as motivoAnulacionId, "
            + " nota_aclaratoria as notaAclaratoria, "
            + " ts_creacion as tsCreacion, "
            + " us_creacion as usCreacion, "
            + " ts_eliminacion as tsEliminacion, "
            + " us_eliminacion as usEliminacion, "
            + " formato_estatus_id as formatoEstatusId "
            + " FROM form_notificacion_ministerio_publico WHERE formato_id = #{formId} "
    )
    EntityFormNotificacionMinisterioPublicoDTO obtenerEntityFormNotificacionMinisterioPublico(
            Integer formId
    );    
    
    /**
     * Counts discrete-column evolution notes whose PACIENTE JSON has idPaciente equal to the
     * parameter, using MySQL JSON_EXTRACT. count(*) without grouping always yields exactly one
     * map, e.g. {formNotaEvolucion=0} for a patient with no notes. A JSON number 12 matches
     * pacienteId 12.
     */
    @Select(
            " select "
            + " count(*) as formNotaEvolucion "
            + " from form_nota_evolucion fnevo "
            + " where JSON_EXTRACT(fnevo.PACIENTE,'$.idPaciente') = #{pacienteId} "
    )
    List<Map> obtenerListarNotaEvolucionPaciente(
            Integer pacienteId
    );
    
    /**
     * Same single-row JSON count, taken over form_hoja_ingreso and returned under key
     * formHojaIngreso. Callers read the first map's value, which is 0 rather than an empty list
     * when nothing matches.
     */
    @Select(
            " select "
            + " count(*) as formHojaIngreso "
            + " from form_hoja_ingreso fhingr "
            + " where JSON_EXTRACT(fhingr.PACIENTE,'$.idPaciente') = #{pacienteId} "
    )
    List<Map> obtenerConsultarHojaIngresoPaciente(
            Integer pacienteId
    );    
}
