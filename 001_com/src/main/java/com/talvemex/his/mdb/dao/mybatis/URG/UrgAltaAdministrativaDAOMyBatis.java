/*
 * MyBatis mapper for the administrative discharge of an urgent-care event, holding one annotated
 * SQL statement per method. Some queries count work still open on an event: future prescription
 * doses, clinical petitions and interconsultations, active care plans, billing separations, locks
 * and payment totals. Others read the event, its admission, its medical discharge and its
 * referrals. The writes record the discharge and its ambulance transfer, change admission and
 * location status, close the event and episode, and annul pending doses, petitions and
 * interconsultations. The calls share no state beyond the DTOs passed in, and nothing here
 * enforces their order.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.Core.dto.CoreContrarreferenciaExternaDTO;
import com.talvemex.his.mdb.Core.dto.CoreInterconsultaDTO;
import com.talvemex.his.mdb.Core.dto.CoreReferenciaExternaDTO;
import com.talvemex.his.mdb.URG.dto.AltaMedicaDTO;
import com.talvemex.his.mdb.URG.dto.UrgAltaAdministrativaDTO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoDTO;
import com.talvemex.his.mdb.URG.dto.UrgTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.CoreNotificacionesDTO;
import com.talvemex.his.mdb.dto.CoreReferenciasExternasDTO;
import com.talvemex.his.mdb.dto.CoreTrasladosAmbulanciaAltaDTO;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmEARURGDTO;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime from the annotations, and each #{...} becomes a
 * prepared-statement parameter. A method with one unannotated scalar argument binds it to whatever
 * name the SQL uses. A method taking a DTO resolves each #{x} to that DTO's property x.
 * Single-object return types get null for no row and throw if more than one row comes back.
 */
public interface UrgAltaAdministrativaDAOMyBatis {
	
	/**
	 * Matches a referral either by event id or by comparing URG_INGRESO_ID with the tipoUrgencia
	 * argument, and keeps only rows where both annulment columns are null. The left join returns
	 * the referral even without a catalog match, leaving the catalog fields null. Because the
	 * return type is a single DTO, two live referrals matching either condition make MyBatis
	 * throw.
	 */
	@Select("select cre.REFERENCIA_EXTERNA_ID as referenciaExternaId, " +
			"cre.ADM_PROF_SALUD_GRAL_ID as admProfSaludGralId, " +
			"cre.SERVICIO_ESPECIALIDAD_EXTERNO_ID as servEspecialidadExternoId, " +
			"cre.CEDULA as cedula, " +
			"cre.CIE_10_ID as cie10Id, " +
			"cre.CITA_PACIENTE_ID as citaPacienteId, " +
			"cre.CLUES_ID as cluesId, " +
			"cre.DIAGNOSTICO as diagnostico, " +
			"cre.EVENTO_ID as eventoId, " +
			"cre.FECHA_ANULACION as fechaAnulacion, " +
			"cre.FECHA_REGISTRO as fechaRegistro, " +
			"cre.HOSPITAL_EXTERNO_ID as hospitalExternoId, " +
			"cre.HSP_INGRESO_ID as hspIngresoId, " +
			"cre.MEDICO as medico, " +
			"cre.MOTIVO_DESCRIPCION as motivoDescripcion, " +
			"cre.MOTIVO_ENVIO_REFERENCIA_ID as motivoEnvioReferenciaId, " +
			"cre.OBSERVACIONES as observaciones, " +
			"cre.RESUMEN_CLINICO as resumenClinico, " +
			"cre.SERV_ESPECIALIDAD_ID as servEspecialidadId, " +
			"cre.SERVICIO as servicio, " +
			"cre.SIGNOS_VITALES as signosVitales, " +
			"cre.TIPO_CONSULTA_ID as tipoConsultaId, " +
			"cre.TIPO_EVENTO_ID as tipoEventoId, " +
			"cre.TIPO_REFERENCIA as tipoReferencia, " +
			"cre.TIPO_TRASLADO_REFERENCIA_ID as tipoTrasladoReferenciaId, " +
			"cre.TIPO_UNIDAD_REF_ID as tipoUnidadRefId, " +
			"cre.URG_INGRESO_ID as urgIngresoId, " +
			"cre.URG_INGRESO_TRIAGE_ID as urgIngresoTriageId, " +
			"cre.URGENTE as urgente, " +
			"cre.USUARIO_ANULACION as usuarioAnulacion, " +
			"cre.USUARIO_REGISTRO as usuarioRegistro, " +
			"csee.SERVICIO_ESPECIALIDAD_EXTERNO_ID as servicioEspecialidadExternoId, " +
			"csee.CVE as cve, " +
			"csee.DESCRIPCION as descripcion, " +
			"csee.ESTATUS as estatus, " +
			"csee.NOMBRE as nombre, " +
			"csee.VALOR_DEFAULT as valorDefault " +
			" from core_referencia_externa cre " +
			" left outer join cat_servicio_especialidad_externo csee " +
			"on cre.SERVICIO_ESPECIALIDAD_EXTERNO_ID=csee.SERVICIO_ESPECIALIDAD_EXTERNO_ID " +
			" where ( " +
			"    cre.EVENTO_ID = #{eventoId} " +
			"     or cre.URG_INGRESO_ID = #{tipoUrgencia} " +
			") " +
			" and cre.FECHA_ANULACION is null " +
			" and cre.USUARIO_ANULACION is null ")
	public CoreReferenciaExternaDTO obtenerReferenciaExternaUrgByEvento(@Param("eventoId") Integer eventoId, @Param("tipoUrgencia") Integer tipoUrgencia);
	
	/**
	 * Lists the live counter-referrals of one referral; the lone argument binds to #{id}. An id
	 * with no rows, or with only annulled rows, gives an empty list rather than null.
	 */
	@Select(" SELECT   s.contrarreferencia_externa_id as contrarreferenciaExternaId, "
			+ " s.referencia_externa_id as referenciaExternaId, "
			+ " s.urgente, "
			+ " s.diagnostico, "
			+ " s.cie_10_id as cie10Id, "
			+ " s.tipo_traslado_referencia_id as tipoTrasladoReferenciaId, "
			+ " s.motivo_envio_referencia_id as motivoEnvioReferenciaId, "
			+ " s.adm_prof_salud_gral_id as admProfSaludGralId, "
			+ " s.serv_especialidad_id as servEspecialidadId, "
			+ " s.motivo_descripcion as motivoDescripcion, "
			+ " s.resumen_clinico as resumenClinico, "
			+ " s.observaciones, "
			+ " s.cedula, "
			+ " s.usuario_registro as usuarioRegistro, "
			+ " s.fecha_registro as fechaRegistro, "
			+ " s.usuario_anulacion as usuarioAnulacion, "
			+ " s.fecha_anulacion as fechaAnulacion "
			+ " FROM core_contrarreferencia_externa s "
			+ "  where s.referencia_externa_id = #{id} "
			+ "AND s.usuario_anulacion  IS NULL AND "
			+ " s.fecha_anulacion IS NULL ")
	public List<CoreContrarreferenciaExternaDTO> obtenerCoreContrarreferenciaExterna(Integer id);
	
	/**
	 * Counts doses with ESTATUS 1 whose FECHA is now or later, across six prescription tables,
	 * each joined to the doses with its own TIPO_PRESCRIPCION_ID: medication 1, diets 2, vital
	 * signs 3, oxygen 4, solutions 5, care 6. UNION drops repeated dose ids, so a dose reached
	 * through two branches counts once; for example, 3 medication doses plus 2 diet doses give 5.
	 * Doses dated before SYSDATE() are not counted. anularPrescripcionesAltaAdministrativa repeats
	 * the same six branches.
	 */
	@Select("SELECT COUNT(B.IDTOMA)  AS numTomas "
		   +"FROM(" 
		   + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " 
           + " FROM core_prescripciones_medicamento PM "  
           + "  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID " 
           + " WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID =  #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND " 
           + "     HPT.FECHA >= SYSDATE() " 
           + " UNION " 
           + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " 
           + " FROM core_prescripciones_cuidados CPC "  
           + "  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID " 
           + " WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID =  #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND " 
           + "     HPT.FECHA >= SYSDATE() " 
           + " UNION " 
           + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " 
           + " FROM core_prescripciones_sv CPSV "  
           + "  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID " 
           + " WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID =  #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND " 
           + "     HPT.FECHA >= SYSDATE() " 
           + " UNION " 
           + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " 
           + " FROM core_prescripciones_dietas CPD "  
           + "  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID " 
           + " WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID =  #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND " 
           + "     HPT.FECHA >= SYSDATE() " 
           + " UNION " 
           + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " 
           + " FROM core_prescripciones_oxigeno CPO "  
           + "  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID " 
           + " WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID =  #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND " 
           + "     HPT.FECHA >= SYSDATE() " 
           + " UNION " 
           + " SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " 
           + " FROM core_prescripciones_soluciones CPS "  
           + "  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID " 
           + " WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID =  #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND " 
           + "     HPT.FECHA >= SYSDATE() )B")
	public BigInteger tomasPendientesPrescripciones(Integer eventoId);
	
	/**
	 * Adds open clinical petitions to open interconsultations, both in statuses 1, 2 and 5. UNION
	 * ALL is needed because the two id columns come from different tables: a petition with id 7
	 * and an interconsultation with id 7 must count as 2, while UNION would merge them into 1.
	 */
	@Select(" SELECT COUNT(B.ID) AS numPeticiones " 
		  + " FROM ( "  
          + "    SELECT "   
	      + "        PETICIONES_CLINICAS_ID AS ID "  
          + "    FROM peticiones_clinicas "  
	      + " WHERE EVENTO_ID =  #{eventoId} AND ESTATUS IN (1,2,5) "
          + "  UNION ALL "  
	      + "    SELECT "   
	      + "        INTERCONSULTA_ID AS ID "   
	      + "    FROM core_interconsulta "  
	      + " WHERE EVENTO_ID =  #{eventoId} AND ESTATUS_PETICION_ID IN (1,2,5)) B")
	public BigInteger peticionesClinicasInterconsultasPendientes(Integer eventoId);
	
	/**
	 * Counts care plans with ESTATUS_PCE_ID 1 that are still running. A plan with no FECHA_FIN, or
	 * one ending now or later, is counted; a plan that ended yesterday is not. An event with no
	 * plans gives 0.
	 */
	@Select("SELECT  " 
	     +" COUNT(CORE_PCE_GRUPO_EVENTO_PLAN_ID) AS numPlanes "
		 +"FROM core_pce_grupo_evento_plan "
		 +"WHERE EVENTO_ID = #{eventoId} AND ESTATUS_PCE_ID = 1 AND "
		 +"(FECHA_FIN >= SYSDATE() OR FECHA_FIN IS NULL)")
	public BigInteger planesCuidadosPendientes(Integer eventoId);
	
	/**
	 * Loads one event row, with column names aliased to the DTO properties (for example
	 * ubicacion_cama_id becomes camaId). An unknown id gives null.
	 */
	@Select(" SELECT "  
	     + "  evento_id as eventoId, "  
		 + "  no_evento as noEvento, "  
		 + "  tipo_evento_id as tipoEventoId, "  
		 + "  fecha_apertura as fechaApertura, "  
		 + "  fecha_cierre as fechaCierre, "  
		 + "  episodio_id as episodioId, "  
		 + "  id_paciente as pacienteId, "  
		 + "  serv_especialidad_id as servEspecialidadId, "  
		 + "  ubicacion_cama_id as camaId, "  
		 + "  ubicacion_consultorio_id as consultorioId, "  
		 + "  personal_id as personalId, "  
		 + "  equipo_id as equipoId, "  
		 + "  hospital_id as hospitalId, "  
		 + "  ubicacion_ear_bqr_id as earBqrId, "  
		 + "  ubicacion_ear_urg_id as earUrgId "  
		 + "  FROM pac_evento WHERE evento_id = #{eventoId}")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
	
	/**
	 * COUNT over the event's rows in the billing-separation table, so the result is 0, never null,
	 * when the event has none.
	 */
	@Select(" SELECT "
		   +"  count(FBSC.EVENTO_ID) "
		   +"  FROM fac_bit_separacion_cuenta FBSC "
		   +"  WHERE FBSC.EVENTO_ID = #{eventoId} ")
	public BigInteger tieneSeparacionCuentas(int eventoId);
	
	/**
	 * Returns the id of the event's lock row with ESTATUS 1, or null when there is no active lock.
	 * Two active lock rows for one event make the single-value mapping throw.
	 */
	@Select(" SELECT "
	       +"  BLOQUEO_EVENTO_ID "
		   +"  FROM fac_bloqueo_evento WHERE EVENTO_ID = #{eventoId} AND ESTATUS = 1")
	public Integer eventoBloqueado(int eventoId);
	
	/**
	 * Sums the amounts of the charges linked to the event through its prestations. IFNULL turns
	 * the NULL that SUM gives on no rows into 0, so the caller receives 0 rather than null;
	 * charges of 100.00 and 50.50 give 150.50.
	 */
	@Select(" SELECT "
		   +" IFNULL(SUM(FCAP.IMPORTE), 0) "
		   +" FROM fac_cargos_aseg_particular FCAP "
		   +" INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
		   +" WHERE PEP.EVENTO_ID = #{eventoId} ")
	public BigDecimal eventoPagadoBalance(int eventoId);
	
	/**
	 * Sums the conciliation amounts of the event, reaching the event through charge and then
	 * prestation. As in eventoPagadoBalance, IFNULL makes an event with no conciliations return 0.
	 */
	@Select(" SELECT "
	       +" IFNULL(SUM(FCAP.IMPORTE),0)  "
		   +"FROM fac_concil_aseg_particular FCAP "
		   +"INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID "
		   +"INNER JOIN pac_evento_prestacion PEP ON FCAP2.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "
		   +"WHERE PEP.EVENTO_ID = #{eventoId} ")
	public BigDecimal eventoPagadoConcil(int eventoId);
	
	/**
	 * Reads the event's medical discharge with estatus 1. The aliased columns carry raw ids even
	 * where the alias names a related entity. The leading \t is only whitespace inside the SQL
	 * text.
	 */
	@Select(" select "
			+ " \talta_medica_id AS altaMedicaId, "
			+ "   fecha_alta_medica AS fechaAltaMedica, "
			+ "   fecha_registro AS fechaRegistro, "
			+ "   usuario_registro AS usuarioRegistro, "
			+ "   adm_prof_salud_gral_id AS admPersonalByAdmProfSaludGralId, "
			+ "   serv_especialidad_id AS admCatServEspecialidadByServEspecialidadId, "
			+ "   cie_10_id AS nomCatCie10ByCie10Id, "
			+ "   motivo_egreso_id AS catMotivoEgresoByMotivoEgresoId, "
			+ "   pronostico_salida_id AS catPronosticoSalidaByPronosticoSalidaId, "
			+ "   evento_id AS pacEventoByEventoId, "
			+ "   destino_egreso_hos_id AS CatDestinoEgresoUrgByDestinoEgresoHosId, "
			+ "   estatus AS estatus, "
			+ "   estatus_ingreso_id AS estatusIngresoId, "
			+ "   usuario_anulacion AS usuarioAnulacion, "
			+ "   fecha_anulacion AS fechaAnulacion "
			+ "from urg_alta_medica "
			+ "where evento_id = #{eventoId} and estatus = 1")
	public AltaMedicaDTO obtenerAltaMedica(Integer eventoId);
	
	/**
	 * The insert itself returns the affected-row count, not the new id. The SelectKey runs after
	 * the insert (before=false), because the auto-increment value only exists once the row is
	 * written. It writes LAST_INSERT_ID() from the same connection into the DTO's
	 * altaAdministrativaId, which is how a caller learns the new id.
	 */
	@Insert(" INSERT INTO urg_alta_administrativa "
	      +" (evento_id, destino_egreso_hos_id, trans_entrada_salida_id, observaciones, fecha_registro, usuario_registro, "
		  +"  fecha_alta_administrativa, estatus, fecha_anulacion, usuario_anulacion, estatus_ingreso_id) "
		  +" VALUES(#{eventoId}, #{destinoEgresoHosId}, #{transEntradaSalidaId}, #{observaciones}, #{fechaRegistro}, #{usuarioRegistro}, "
          +"  #{fechaAltaAdministrativa}, #{estatus}, #{fechaAnulacion}, #{usuarioAnulacion}, #{estatusIngresoId}) ")
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="altaAdministrativaId", before=false, resultType=int.class)
	public Integer guardarUrgAltaAdministrativa(UrgAltaAdministrativaDTO urgAltaAdministrativa);
	
	/**
	 * Retrieves no key. altaAdministrativaId must already hold the id of an inserted
	 * administrative discharge, such as the one guardarUrgAltaAdministrativa writes onto its DTO.
	 */
	@Insert(" INSERT INTO urg_traslados_ambulancia_alta "
	      +" (alta_administrativa_id, observaciones, fecha_registro, usuario_registro, estatus) "
 	      +" VALUES(#{altaAdministrativaId}, #{observaciones}, #{fechaRegistro}, #{usuarioRegistro}, #{estatus}) "  )
	public Integer guardarUrgTrasladosAmbulanciaAlta(UrgTrasladosAmbulanciaAltaDTO trasladosAmbulanciaAlta);
	
	/**
	 * Returns the event's admission only while estatus_ingreso_id is 4. Any other status gives
	 * null, and two such admissions for one event make it throw.
	 */
	@Select(" SELECT "
	       +" urg_ingreso_id as urgIngresoId, "
	       +" evento_id as eventoId, "
	       +" motivo_urg_id as motivoUrgId, "
	       +" tipo_urg_id as tipoUrgId, "
	       +" edas_urg as edasUrg, "
	       +" iras_urg as irasUrg, "
	       +" procedencia_urg_id as procedenciaUrgId, "
	       +" cie_9_id as cie9Id, "
	       +" trans_en_id as transEnId, "
	       +" reingreso, "
	       +" riesgo_caida as riesgoCaida, "
	       +" riesgo_alergia as riesgoAlergia, "
	       +" riesgo_infeccion as riesgoInfeccion, "
	       +" fecha_registro as fechaRegistro, "
	       +" usuario_registro as usuarioRegistro, "
	       +" estatus_ingreso_id as estatusIngresoId, "
	       +" fecha_inicio_atencion as fechaInicioAtencion, "
	       +" motivo_urg as motivoUrg "
		   +" FROM urg_ingreso WHERE evento_id = #{id} and estatus_ingreso_id = 4 ")
	public UrgIngresoDTO obtenerUrgIngreso(Integer id);
	
	/**
	 * Changes only the admission status, located by urgIngresoId. If that id is null or unknown,
	 * the WHERE clause matches nothing and the method returns 0.
	 */
	@Update(" UPDATE urg_ingreso "
	      +" SET  estatus_ingreso_id = #{estatusIngresoId} "
	      +" WHERE urg_ingreso_id = #{urgIngresoId} "  )
	public Integer actualizarUrgIngreso(UrgIngresoDTO urgIngreso);
	
	/**
	 * Loads one urgent-care location row by id, or null when the id is unknown.
	 */
	@Select("SELECT "
		  +" ear_urg_id as earUrgId, "
	      +" sala_id as salaId, "
          +" numero, "
	      +" descripcion, "
	      +" estatus, "
	      +" fecha_registro as fechaRegistro, "
	      +" usuario_registro as usuarioRegistro, "
	      +" urg_tipo_ear_id as urgTipoEarId, "
	      +" estatus_id as estatusId, "
	      +" censable, "
	      +" motivo_bloqueo_id as motivoBloqueoId, "
	      +" centro_costo_id as centroCostoId "
	      +" FROM adm_ear_urg WHERE ear_urg_id = #{id} "  )
	public AdmEARURGDTO obtenerAdmEarUrg(Integer id);
	
	/**
	 * Writes estatus_id and motivo_bloqueo_id together, so a DTO with a null motivoBloqueoId
	 * clears any stored reason. The return value is the affected-row count.
	 */
	@Update(" UPDATE adm_ear_urg "
		  +" SET  estatus_id = #{estatusId}, "
		  +" motivo_bloqueo_id = #{motivoBloqueoId} "
		  +" WHERE ear_urg_id = #{earUrgId} "  )
	public Integer actualizarAdmEarUrg(AdmEARURGDTO admEarUrg);
	
	/**
	 * Sets both the closing date and the location of the event. A null earUrgId therefore empties
	 * the location, unlike actualizarPacEventoAnula, which touches only fecha_cierre.
	 */
	@Update(" UPDATE pac_evento "
		  +" SET  fecha_cierre = #{fechaCierre}, "
		  +" ubicacion_ear_urg_id = #{earUrgId} "
		  +" WHERE evento_id = #{eventoId} "  )
	public Integer actualizarEvento(PacEventoDTO pacEvento);
	
	/**
	 * Closes an episode by writing its fecha_cierre, located by episodioId. The return value is
	 * the count of rows changed.
	 */
	@Update(" UPDATE pac_episodio "
		  +" SET  fecha_cierre = #{fechaCierre} "
		  +" WHERE episodio_id = #{episodioId} "  )
	public Integer actualizarPacEpisodio(PacEpisodioDTO pacEpisodio);
	
	/**
	 * Annuls pending doses by setting ESTATUS 3 and MOTIVO_ANULACION_ID 5, and stamping the user
	 * from usuarioRegistro and the time from SYSDATE(). The cutoff is the DTO's fechaRegistro
	 * rather than the current time: with a cutoff of 10:00, active doses at 09:00, 11:00 and 14:00
	 * leave the first alone and annul two. The union sits inside derived table b because MySQL
	 * rejects a subquery that reads directly from the table being updated.
	 */
	@Update( "UPDATE urg_prescripciones_tomas a "
			+"SET a.ESTATUS = 3, a.MOTIVO_ANULACION_ID = 5, a.USUARIO_ANULACION = #{usuarioRegistro} , a.FECHA_ANULACION = SYSDATE() "
			+"WHERE a.PRESCRIPCION_TOMA_ID IN ( "
			+"	SELECT b.IDTOMA FROM ("
			+"		SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
			+"		FROM core_prescripciones_medicamento PM "
			+"		  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID "
			+"		WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND "
			+"		      HPT.FECHA >= #{fechaRegistro} "
			+"		UNION "
			+"		SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
			+"		FROM core_prescripciones_cuidados CPC "
			+"		  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID "
			+"		WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND "
			+"		      HPT.FECHA >= #{fechaRegistro} "
			+"		UNION "
			+"		SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
			+"		FROM core_prescripciones_sv CPSV "
			+"		  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID "
			+"		WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND "
			+"		      HPT.FECHA >= #{fechaRegistro} "
			+"		UNION "
			+"		SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
			+"		FROM core_prescripciones_dietas CPD "
			+"		  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID "
			+"		WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND "
			+"		      HPT.FECHA >= #{fechaRegistro} "
			+"		UNION "
			+"		SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
			+"		FROM core_prescripciones_oxigeno CPO "
			+"		  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID "
			+"		WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND "
			+"		      HPT.FECHA >= #{fechaRegistro} "
			+"		UNION "
			+"		SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA "
			+"		FROM core_prescripciones_soluciones CPS "
			+"		  INNER JOIN urg_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID "
			+"		WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID = #{eventoId} AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND "
			+"		      HPT.FECHA >= #{fechaRegistro} "
			+"	) b "  
		  +")")
	public Integer anularPrescripcionesAltaAdministrativa(HspAltaAdministrativaDTO hspAltaAdministrativa);
	
	/**
	 * Moves every petition of the event in status 1, 2 or 5 to status 4, stamping the modification
	 * time and user. It returns how many petitions changed, so 0 means none were open.
	 */
	@Update(" UPDATE peticiones_clinicas a "
			   +" SET a.ESTATUS = 4, a.FECHA_MODIFICACION = SYSDATE(), a.USUARIO_MODIFICACION = #{usuarioRegistro} "
			   +" WHERE a.EVENTO_ID = #{eventoId} AND a.ESTATUS IN (1,2,5) "  )
	public Integer anularPeticionesClinicas(HspAltaAdministrativaDTO hspAltaAdministrativa);
	
	/**
	 * Gives only the id and status of the event's open interconsultations, in statuses 1, 2 and 5.
	 * Unlike petitions, they are not annulled in bulk: each id can be loaded with
	 * obtenerCoreInterconsulta and written back with actualizarCoreInterconsulta.
	 */
	@Select(" SELECT  INTERCONSULTA_ID AS interconsultaId, "   
	         +" ESTATUS_PETICION_ID AS idEstatusInterconsulta  FROM core_interconsulta "
		     +" WHERE EVENTO_ID = #{eventoId} AND ESTATUS_PETICION_ID IN (1,2,5) "  )
	public List<CoreInterconsultaDTO> listaInterconsultas(HspAltaAdministrativaDTO hspAltaAdministrativa);
	
	/**
	 * Loads the full interconsultation row for the given id, mapped onto CoreInterconsultaDTO, or
	 * null when no row exists.
	 */
	@Select(" SELECT  "
		     + "  interconsulta_id as interconsultaId,  "
		     + "  tipo_prueba_id as idTipoPrueba,  "
		     + "  fecha_solicitud as fechaSolicitud,  "
		     + "  urgente as urgente,  "
		     + "  serv_esp_solicita_id as idServEspeSolicita,  "
		     + "  prof_salud_solicita_id as idProfesionalSolicita,  "
		     + "  motivo_interconsulta as motivoInterconsulta,  "
		     + "  cie_10_id as idCie10,  "
		     + "  serv_esp_solicitado_id as servEspSolicitadoId,  "
		     + "  prof_salud_solicitado_id as profSaludSolicitadoId,  "
		     + "  fecha_registro as fecharegistro,  "
		     + "  usuario_registro as usuarioRegistro,  "
		     + "  evento_id as idEvento,  "
		     + "  interconsulta_folio as interconsultaFolio,  "
		     + "  fecha_anulacion as fechaAnulacion,  "
		     + "  usuario_anulacion as usuarioAnulacion,  "
		     + "  observacion_grl_respuesta as observacionGralRespuesta,  "
		     + "  estatus_peticion_id as estatusPeticionId,  "
		     + "  fecha_respuesta as fechaRespuesta,  "
		     + "  prof_salud_respuesta_id as idProfesionalRespuesta  "
			 + "  FROM core_interconsulta WHERE interconsulta_id = #{idCore} "  )
	public CoreInterconsultaDTO obtenerCoreInterconsulta(Integer idCore);
	
	/**
	 * Overwrites all three columns from the DTO, so each of fechaAnulacion, usuarioAnulacion and
	 * estatusPeticionId must be filled, or the stored value becomes null.
	 */
	@Update(" UPDATE  core_interconsulta "   
	         +" SET  fecha_anulacion = #{fechaAnulacion}, "
		     +" usuario_anulacion = #{usuarioAnulacion}, "  
		     +" estatus_peticion_id = #{estatusPeticionId} "
		     +" WHERE interconsulta_id = #{interconsultaId} "  )
	public Integer actualizarCoreInterconsulta(CoreInterconsultaDTO coreInterconsulta);
	
	/**
	 * Finds an interconsultation notification by text matching inside PARAMETROS. personalId must
	 * be followed by a comma or a closing brace, so that one id does not match a longer one: for
	 * idPersonal 12 the patterns are %personalId":12,% and %personalId":12}%, and a stored 123
	 * fails both. More than one matching notification makes it throw.
	 */
	@Select( "SELECT "
			+"   notificacion_id AS notificacionId, "
			+"   sys_funcion_id AS gusFuncionId, "
			+"   cve AS cve, "
			+"   parametros AS parametros, "
			+"   sys_accion_id AS gusAccionId, "
			+"   fecha_registro AS fechaRegistro, "
			+"   usuario_registro AS usuarioRegistro "
			+" FROM core_notificaciones CN "
			+" WHERE cve = 'NOTIF-INTERCONSULTA-HSP' "  
			+"   AND PARAMETROS LIKE CONCAT('%numExpediente\":\"' #{numExpediente}, '\"%') "
			+"  AND (PARAMETROS LIKE CONCAT('%personalId\":', #{idPersonal}, ',%') OR PARAMETROS LIKE CONCAT('%personalId\":', #{idPersonal}, '}%')) ")
	public CoreNotificacionesDTO obtenNotificacionIdByParametrosMyBatis(@Param("numExpediente") String numExpediente, @Param("idPersonal") int idPersonal);
	
	/**
	 * Deletes one notification by its id and returns the count of rows removed, which is 0 if it
	 * was already gone.
	 */
	@Delete(" DELETE FROM core_notificaciones "   
	       +" WHERE notificacion_id = #{notificacionId} "  )
	public Integer eliminarCoreNotificaciones(CoreNotificacionesDTO coreNotificaciones);
	
	/**
	 * Returns every care plan of the event as maps keyed by the column aliases. There is no status
	 * or date filter, so ended plans are included, unlike planesCuidadosPendientes.
	 */
	@Select(" select "  
	      + " cpgep.CORE_PCE_GRUPO_EVENTO_PLAN_ID as corePceGrupoEventoPlanId, "
	      + " cp.CVE as cve, "
	      + " cp.NOMBRE as nombre, "
	      + " cpgep.FECHA_INICIO as fechaInicio, "
	      + " cpgep.FECHA_FIN as fechaFin, "
	      + " cpgep.USUARIO_REGISTRO as usuarioRegistro, "
	      + " cpgep.ESTATUS_PCE_ID as estatusPceId "
	      + "  from core_pce cp "
	      + "  inner join core_pce_grupo_evento_plan cpgep on cp.CORE_PCE_ID=cpgep.CORE_PCE_ID "
	      + "  where cpgep.EVENTO_ID = #{eventoId} ")
	public List<Map<String, Object>> corePceGrupoEventoPlan(Integer eventoId);
	
	/**
	 * Reads the active (ESTATUS 1) administrative discharge with catalog descriptions and the name
	 * of the registering professional. The name is uppercased as PATERNO, a space only when
	 * MATERNO is not null (ISNULL gives 0), MATERNO or '', then ', ' and NOMBRE; paterno A, null
	 * materno and nombre B give "A, B". The left joins keep the row even when a user or catalog
	 * entry is missing.
	 */
	@Select(" SELECT  altaAdministrativa.ALTA_ADMINISTRATIVA_ID "   
	       +"\t\tAS altaAdministrativaId, "  
	       +" altaAdministrativa.FECHA_ALTA_ADMINISTRATIVA "      
	       +"\t\tAS fechaAltaAdm, "
	       +" destinoEgreso.DESCRIPCION          "
           +"\t\t\t\tAS destinoEgreso, "
           +" transEntradaSalida.DESCRIPCION      "
	       +"\t\t\t\tAS transporteSalida, "  
	       +" altaAdministrativa.OBSERVACIONES       "
	       +"\t\t\tAS observaciones, "
	       +" UPPER(CONCAT(ap1.PATERNO , IF(ISNULL(ap1.MATERNO) = 0, ' ', '') , IFNULL(ap1.MATERNO, '') , ', ' , ap1.NOMBRE)) AS nombreProfAlta "
	       +" FROM urg_alta_administrativa altaAdministrativa "
	       +" LEFT JOIN cat_destino_egreso_urg destinoEgreso ON altaAdministrativa.DESTINO_EGRESO_HOS_ID =destinoEgreso.DESTINO_EGRESO_URG_ID "
           +" LEFT JOIN cat_trans_entrada_salida transEntradaSalida "
           +" ON altaAdministrativa.TRANS_ENTRADA_SALIDA_ID = transEntradaSalida.TRANS_ENTRADA_SALIDA_ID "
           +" LEFT JOIN adm_usuario usuario ON altaAdministrativa.USUARIO_REGISTRO = usuario.USERNAME "
           +" LEFT JOIN adm_usuario_profesional aup1 ON usuario.user_id = aup1.user_id "
           +" LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
           +" WHERE altaAdministrativa.EVENTO_ID= #{eventoId} AND altaAdministrativa.ESTATUS = 1")
	public HspAltaAdministrativaDTO obtenerAltaAdministrativa(Integer eventoId);
	
	/**
	 * Builds the admission summary. edas and iras test the joined catalog id, so they show
	 * 'NINGUNO' both when the admission has no value and when the value has no catalog row. clave
	 * joins the first two letters of the first surname and of the name: ABCD and EFGH give ABEF.
	 * The cns subquery keeps only the newest location-log entry of the event, and room, treatment
	 * unit and medical unit are reached through it.
	 */
	@Select("SELECT "  
		+" DISTINCT  evento.EVENTO_ID                                    AS eventoId, "   
		+"   ingreso.FECHA_REGISTRO                              AS fechaRegistro, "  
		+"   motivo.NOMBRE                                       AS motivo, "   
		+"   tipoUrg.NOMBRE                                      AS tipoUgr, "  
		+"   proced.NOMBRE                                       AS procedencia, "  
		+"   transporte.NOMBRE                                   AS transporteEntrada, "  
		+"   ingreso.REINGRESO                                   AS reingreso, "  
		+"   CASE WHEN EDAS_URGENCIA_ID IS NULL "
		+"     THEN 'NINGUNO' "
		+"   ELSE edas.NOMBRE END                                AS edas, "  
		+"   CASE WHEN IRAS_URGENCIA_ID IS NULL "
		+"     THEN 'NINGUNO' "
 		+"   ELSE iras.NOMBRE END                                AS iras, "  
		+"   ingreso.RIESGO_ALERGIA                              AS riesgoAlergia, "  
		+"   ingreso.RIESGO_CAIDA                                AS riesgoCaida, "   
		+"   ingreso.RIESGO_INFECCION                            AS riesgoInfeccion, "   
		+"   UPPER(CONCAT(personal.PATERNO, IF(ISNULL(personal.MATERNO) = 0, ' ', ''), IFNULL(personal.MATERNO, ''), ', ' ,  personal.NOMBRE)) AS medicoResponsable, " 
		+"   se.NOMBRE                                           AS servEspecialidadResponsable, "   
		+"   paciente.FECHA_NACIMIENTO                           AS fechaNacimiento, "  
		+"   CONCAT(SUBSTRING(paciente.PRIMER_APELLIDO, 1, 2) , SUBSTRING(paciente.NOMBRE, 1, 2)) AS clave, "   
		+"   cns.NUMERO AS consultorio, "  
        +"   sala.NOMBRE AS sala, "  
        +"   tratamiento.NOMBRE AS unidadTratamiento, "   
        +"   unidad.NOMBRE   AS unidadMedica "  
	+" FROM urg_ingreso ingreso "  
        +"   LEFT JOIN cat_motivo_urgencia motivo ON ingreso.MOTIVO_URG_ID = motivo.MOTIVO_URGENCIA_ID "   
	+"   LEFT JOIN cat_tipo_urgencia tipoUrg ON ingreso.TIPO_URG_ID = tipoUrg.TIPO_URGENCIA_ID "    
        +"   LEFT JOIN cat_proced_ingreso_urgencia proced ON ingreso.PROCEDENCIA_URG_ID = proced.PROCED_INGRESO_URGENCIA_ID "    
	+"   LEFT JOIN cat_trans_entrada_salida transporte ON ingreso.TRANS_EN_ID = transporte.TRANS_ENTRADA_SALIDA_ID "    
	+"   LEFT JOIN cat_edas_urgencia edas ON ingreso.EDAS_URG = edas.EDAS_URGENCIA_ID "  
        +"   LEFT JOIN cat_iras_urgencia iras ON ingreso.IRAS_URG = iras.IRAS_URGENCIA_ID "    
	+"   LEFT JOIN pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "    
	+"   LEFT JOIN adm_personal personal ON evento.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "  
	+"   LEFT JOIN adm_cat_serv_especialidad se ON evento.SERV_ESPECIALIDAD_ID = se.SERV_ESPECIALIDAD_ID "   
	+"   LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE "    
	+"   LEFT JOIN  ( " 
	+"    SELECT c.*, ubicacion.EVENTO_ID " 
	+"    FROM bitacora_ubicacion_evento ubicacion "  
	+"        LEFT JOIN adm_ear_urg c ON ubicacion.EAR_URG_ID = c.EAR_URG_ID "  
	+"    WHERE ubicacion.EVENTO_ID =  #{eventoId} "  
	+"    ORDER BY ubicacion.FECHA_REGISTRO DESC "  
	+"\t LIMIT 1  ) cns ON cns.EVENTO_ID =  #{eventoId} "  
	+"   LEFT JOIN adm_sala sala ON cns.SALA_ID = sala.SALA_ID "   
	+"   LEFT JOIN adm_unidad_tratamiento tratamiento ON sala.UNIDAD_TRATAMIENTO_ID = tratamiento.UNIDAD_TRATAMIENTO_ID "   
	+"   LEFT JOIN adm_unidad_medica unidad ON tratamiento.UNIDAD_MEDICA_ID = unidad.UNIDAD_MEDICA_ID "  
	+" WHERE ingreso.EVENTO_ID =  #{eventoId}" )
	public HspAltaAdministrativaDTO obtenerIngreso(Integer eventoId);
	
	/**
	 * Reads the event's external referral with estatus_peticion_clinica_id 3. A single DTO is
	 * returned, so two such referrals for one event make it throw, and none gives null.
	 */
	@Select("SELECT "
		+" referencias_externas_id as referenciasExternasId, " 
		+" tipo as tipo, " 
		+" estatus_peticion_clinica_id as estatusPeticionClinicaId, " 
		+" urgente as urgente , " 
		+" serv_especialidad_id as servEspecialidadId, " 
		+" adm_prof_salud_gral_id as admProfSaludGralId, " 
		+" tipo_unidad_ref_id as tipoUnidadRefId, " 
		+" hospital_externo_id as hospitalesExternosId, " 
		+" tipo_traslado_referencia_id as tipoTrasladoReferenciaId, " 
		+" motivo_envio_referencia_id as motivoEnvioReferenciaId, " 
		+" motivo_descripcion as motivoDescripcion, " 
		+" cie_10_id as cie10Id, " 
		+" resumen_clinico as resumenClinico, " 
		+" observaciones as observaciones , " 
		+" evento_id as eventoId, " 
		+" fecha_registro as fechaRegistro, " 
		+" usuario_registro as usuarioRegistro, "  
		+" folio as folio , " 
		+" fecha_modificacion as fechaModificacion, "  
		+" usuario_modificacion as usuarioModificacion " 
		+"FROM core_referencias_externas " 
		+"WHERE evento_id = #{eventoId} and estatus_peticion_clinica_id = 3 " )
	public CoreReferenciasExternasDTO obtenerReferenciasExternasByEvento(int eventoId);
	
	/**
	 * Maps the ambulance transfer of one discharge into three fields of a
	 * HspAltaAdministrativaDTO. The joined discharge table adds no selected column.
	 */
	@Select("SELECT trasladoAmbAlta.OBSERVACIONES AS observaciones, "
		    +"trasladoAmbAlta.ESTATUS "
		    +"\t\t\tAS estatus, trasladoAmbAlta.AMBULANCIA_ALTA_ID AS ambulanciaAltaId FROM urg_traslados_ambulancia_alta trasladoAmbAlta LEFT JOIN urg_alta_administrativa altaadm "
		    +"ON trasladoAmbAlta.ALTA_ADMINISTRATIVA_ID=altaadm.ALTA_ADMINISTRATIVA_ID WHERE trasladoAmbAlta.ALTA_ADMINISTRATIVA_ID = #{altaAdministrativaId} "  )
	public HspAltaAdministrativaDTO obtenerTrasladoAmbulancia(Integer altaAdministrativaId);
	
	/**
	 * Reads the same transfer table as obtenerTrasladoAmbulancia, but returns the full row as its
	 * own DTO. There is no estatus filter.
	 */
	@Select(" SELECT "
		   +" ambulancia_alta_id as ambulanciaAltaId, " 
		   +" alta_administrativa_id as altaAdministrativaId, "
		   +" observaciones, " 
		   +" fecha_registro as fechaRegistro, " 
		   +" usuario_registro as usuarioRegistro, "
		   +" estatus " 
		   +" FROM urg_traslados_ambulancia_alta WHERE  alta_administrativa_id = #{altaId} "  )
	public CoreTrasladosAmbulanciaAltaDTO obtenerTrasladosAMbulanciaAltaByAltaAdm(Integer altaId);
	
	/**
	 * Loads a discharge by id without filtering on estatus, so annulled discharges are returned
	 * too. usuario_anulacion is aliased usuarioAnula, the property
	 * actualizarHspAltaAdministrativaAnula writes, so a DTO read here can be changed and passed
	 * straight to that update.
	 */
	@Select(" SELECT "
		  +" alta_administrativa_id as altaAdministrativaId, "
		  +" evento_id as eventoId, "
		  +" destino_egreso_hos_id as destinoEgresoHosId, "
		  +" trans_entrada_salida_id as transEntradaSalidaId, "
		  +" observaciones as observaciones, " 
		  +" fecha_registro as fechaRegistro, " 
		  +" usuario_registro as usuarioRegistro, " 
		  +" fecha_alta_administrativa as fechaAltaAdministrativa, " 
		  +" estatus as estatus, " 
		  +" fecha_anulacion as fechaAnulacion, " 
		  +" usuario_anulacion as usuarioAnula " 
		  +" FROM urg_alta_administrativa WHERE alta_administrativa_id = #{altaAdministrativaId} "  )
	public HspAltaAdministrativaDTO obtenerHspAltaAdministrativa(Integer altaAdministrativaId);
	
	/**
	 * Writes status, annulment date and user by discharge id. Once estatus is anything but 1,
	 * obtenerAltaAdministrativa no longer finds this discharge for the event.
	 */
	@Update("UPDATE  urg_alta_administrativa SET "
		   +" estatus = #{estatus}, "
		   +" fecha_anulacion = #{fechaAnulacion}, "
		   +" usuario_anulacion = #{usuarioAnula} "
		   +"WHERE  alta_administrativa_id = #{altaAdministrativaId} "  )
	public Integer actualizarHspAltaAdministrativaAnula(HspAltaAdministrativaDTO hspAltaAdministrativa);
	
	/**
	 * Changes only fecha_cierre and leaves the event's location untouched. A DTO with a null
	 * fechaCierre clears the closing date.
	 */
	@Update(" UPDATE pac_evento "
		   +" SET  fecha_cierre = #{fechaCierre} "
		   +" WHERE evento_id = #{eventoId} "  )
	public Integer actualizarPacEventoAnula(PacEventoDTO pacEvento);
}
