/*
 * Builds SQL text for an event's discharge checks and reports, and hands each string to the
 * matching method of the injected MyBatis mapper, which runs it and returns a mapped DTO or a
 * count. The methods share only that mapper, so they can be called in any order. Each id is joined
 * into the SQL as text. A null id therefore becomes the text null, and the comparison `= null`
 * matches no row, so the count queries give 0. obtenerPdfAmbulancia takes an alta id, such as the
 * altaAdministrativaId column that obtenerPdfAltaAdm selects.
 */
package com.talvemex.his.mdb.BQR.dao.impl;

import com.talvemex.his.mdb.BQR.dao.BQRAltaAdministrativaDAO;
import com.talvemex.his.mdb.BQR.dto.BqrAltaAdministrativaDTO;
import com.talvemex.his.mdb.dao.mybatis.BQR.BqrAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dto.HspAltaAdministrativaDTO;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("bqrAltaAdministrativaDAO")
public class BQRAltaAdministrativaDAOImpl implements BQRAltaAdministrativaDAO {

	private static final Logger logger = LoggerFactory.getLogger(BQRAltaAdministrativaDAOImpl.class);
	/**
	 * Mapper that runs each string built here; Spring injects it, so these methods rely on the
	 * bean being wired.
	 */
	@Autowired
	private BqrAltaAdministrativaDAOMyBatis bqrAltaAdministrativaDAOMyBatis;

	/**
	 * Reads the event's active (ESTATUS = 1) row from hsp_alta_administrativa; LIMIT 1 keeps one
	 * row when several are active. The LEFT JOINs keep the row when a catalog or user match is
	 * missing, and those columns come back null. The professional is reached from the registering
	 * username through user, user-professional and personnel. The name is PATERNO, a space only if
	 * MATERNO is not null, MATERNO or '', then ', ' NOMBRE, uppercased. For example, Ruiz/null/Ana
	 * gives "RUIZ, ANA" and Ruiz/Paz/Ana gives "RUIZ PAZ, ANA".
	 */
	@Override
	public HspAltaAdministrativaDTO obtenerAltaAdministrativa(Integer eventoId) {
		String QRY_AltaAdm = "SELECT "
		                     + " altaAdministrativa.ALTA_ADMINISTRATIVA_ID AS altaAdministrativaId, "
		                     + " altaAdministrativa.FECHA_ALTA_ADMINISTRATIVA AS fechaAltaAdm, "
		                     + " destinoEgreso.DESCRIPCION          AS destinoEgreso, "
		                     + " transEntradaSalida.DESCRIPCION      AS transporteSalida, "
		                     + " altaAdministrativa.OBSERVACIONES       AS observaciones, "
                             + " UPPER(CONCAT(ap1.PATERNO , IF(ISNULL(ap1.MATERNO)=0, ' ', '') , IFNULL(ap1.MATERNO, '') , ', ' , ap1.NOMBRE)) AS nombreProfAlta "
		                     + " FROM hsp_alta_administrativa altaAdministrativa "
		                     + " LEFT JOIN cat_destino_egreso_hos destinoEgreso ON altaAdministrativa.DESTINO_EGRESO_HOS_ID =destinoEgreso.DESTINO_EGRESO_HOS_ID "
		                     + " LEFT JOIN cat_trans_entrada_salida transEntradaSalida " 
		                     + " ON altaAdministrativa.TRANS_ENTRADA_SALIDA_ID =transEntradaSalida.TRANS_ENTRADA_SALIDA_ID "
		                     + " LEFT JOIN adm_usuario usuario ON altaAdministrativa.USUARIO_REGISTRO = usuario.USERNAME "
		                     + " LEFT JOIN adm_usuario_profesional aup1 ON usuario.user_id = aup1.user_id "
		                     + " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id "
		                     + " WHERE altaAdministrativa.EVENTO_ID= " + eventoId 
		                     + " AND altaAdministrativa.ESTATUS = 1 LIMIT 1";
        return bqrAltaAdministrativaDAOMyBatis.obtenerAltaAdministrativa(QRY_AltaAdm);
	}

	
	/**
	 * Reads the admission of the event with no status filter, keeping one row through the trailing
	 * limit 1. Responsible doctor, specialty and bed come from pac_evento. When
	 * PERSONAL_SOLICITANTE_ID is set, the requester name and specialty come from that person and
	 * SERV_ESP_SOLICITANTE_ID. When it is null, they fall back to the doctor and specialty of the
	 * outpatient event EVENTO_CEX_ID. Aliases such as priodidad must match the DTO mapping exactly
	 * as written.
	 */
	@Override
	public HspAltaAdministrativaDTO obtenerIngreso(Integer eventoId) {
		String QRY_Ingreso =  "SELECT " 
		                      +"ingreso.FECHA_PREVISTA  \t\t\t AS fechaPrevista, "
		                      +"ingreso.EVENTO_ID  \t\t\t     AS eventoId, "
				              +"prioridad.DESCRIPCION \t\t\t AS priodidad, "
				              + "UPPER(CONCAT(medicoResponsable.PATERNO , IF(ISNULL(medicoResponsable.MATERNO)=0, ' ', '') , IFNULL(medicoResponsable.MATERNO, '') , ', ' , medicoResponsable.NOMBRE)) AS medicoResponsable, "
				              + "IF(ISNULL(ingreso.PERSONAL_SOLICITANTE_ID)=0, UPPER(CONCAT(medicoSolic.PATERNO , IF(ISNULL(medicoSolic.MATERNO)=0, ' ', '') , IFNULL(medicoSolic.MATERNO, '') , ', ' , medicoSolic.NOMBRE))" 
				              + " , UPPER(CONCAT(solCEX.PATERNO , IF(ISNULL(solCEX.MATERNO)=0, ' ', '') , IFNULL(solCEX.MATERNO, '') , ', ' , solCEX.NOMBRE))) AS medicoSolicitante, "
				              + "IF(ISNULL(ingreso.PERSONAL_SOLICITANTE_ID)=0,servEspecialidadSolicitante.NOMBRE, servEsCex.NOMBRE) AS  servEspecialidadSolicitante, "
				              + "servEspecialidadResponsable.NOMBRE AS servEspecialidadResponsable, "
				              +"tipoIngreso.NOMBRE  \t\t\t\t AS tipoIngreso, "
				              +"procedencia.NOMBRE\t\t\t\t AS procedencia, "
				              +"UPPER(CONCAT(diagnostico.NOMBRE , '  \t ' , diagnostico.CLAVE)) AS diagnostico, "
				              +"cama.DESCRIPCION\t\t\t\t\t AS ubicacion, "
				              + "ingreso.RIESGO_INFECCION \t\t\t AS riesgoInfeccion, "
				              + "ingreso.RIESGO_ALERGIA \t\t\t AS riesgoAlergia, "
				              + "ingreso.RIESGO_CAIDA  \t\t\t AS riesgoCaida "
				              +"FROM hsp_ingreso ingreso "
				              +"LEFT JOIN  cat_pre_ingreso_prioridad prioridad ON ingreso.PRE_INGRESO_PRIORIDAD_ID = prioridad.PRE_INGRESO_PRIORIDAD_ID "
				              + "LEFT JOIN  adm_personal medicoSolic ON ingreso.PERSONAL_SOLICITANTE_ID = medicoSolic.ADM_PROF_SALUD_GRAL_ID "
				              + "LEFT JOIN  adm_cat_serv_especialidad servEspecialidadSolicitante ON ingreso.SERV_ESP_SOLICITANTE_ID = servEspecialidadSolicitante.SERV_ESPECIALIDAD_ID "
				              +"LEFT JOIN  cat_tipo_ingreso_hosp tipoIngreso ON ingreso.TIPO_INGRESO_HOSP_ID = tipoIngreso.TIPO_INGRESO_HOSP_ID "
				              +"LEFT JOIN  cat_hsp_procedencia  procedencia ON ingreso.HSP_PROCEDENCIA_ID = procedencia.HSP_PROCEDENCIA_ID "
				              +"LEFT JOIN  nom_cat_cie_10  diagnostico ON ingreso.CIE_10_ID = diagnostico.CIE_10_ID "
				              +"LEFT JOIN  pac_evento evento ON ingreso.EVENTO_ID = evento.EVENTO_ID "
				              + "LEFT JOIN  adm_cat_serv_especialidad servEspecialidadResponsable ON evento.SERV_ESPECIALIDAD_ID = servEspecialidadResponsable.SERV_ESPECIALIDAD_ID "
				              + "LEFT JOIN  adm_personal medicoResponsable ON evento.PERSONAL_ID = medicoResponsable.ADM_PROF_SALUD_GRAL_ID "
				              +"LEFT JOIN  adm_cama cama ON evento.UBICACION_CAMA_ID = cama.CAMA_ID "
				              + "LEFT JOIN  pac_evento eventoCex ON ingreso.EVENTO_CEX_ID = eventoCex.EVENTO_ID "
				              + " LEFT JOIN  adm_cat_serv_especialidad servEsCex ON eventoCex.SERV_ESPECIALIDAD_ID = servEsCex.SERV_ESPECIALIDAD_ID "
				              + "LEFT JOIN  adm_personal solCEX ON eventoCex.PERSONAL_ID = solCEX.ADM_PROF_SALUD_GRAL_ID "
				              + "WHERE ingreso.EVENTO_ID= "+eventoId + "\n" + "limit 1";
		return bqrAltaAdministrativaDAOMyBatis.obtenerIngreso(QRY_Ingreso);
	}
	
	/**
	 * Counts active doses (ESTATUS = 1) dated now or later for active prescriptions of the event
	 * across six prescription tables. Each table is paired with its own TIPO_PRESCRIPCION_ID:
	 * medication 1, diets 2, vital signs 3, oxygen 4, solutions 5, care 6. Without that pairing, a
	 * PRESCRIPCION_ID shared by two tables would match the wrong doses. UNION drops repeated toma
	 * ids, so an id found by two branches counts once. For example, 3 medication doses plus 2 diet
	 * doses give 5.
	 */
	@Override
	public BigDecimal tomasPendientesPrescripciones(Integer eventoId) {
		String QUERY_TOMAS_PENDIENTES = " SELECT COUNT(B.IDTOMA)  AS numTomas FROM( " + 
				" SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " + 
				" FROM core_prescripciones_medicamento PM  " + 
				" INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = PM.PRESCRIPCION_MEDICAMENTO_ID " + 
				" WHERE PM.ESTADO_PRESCRIPCION_ID = 1 AND PM.EVENTO_ID = "+eventoId+" AND HPT.TIPO_PRESCRIPCION_ID = 1 AND HPT.ESTATUS = 1 AND     HPT.FECHA >= SYSDATE() " + 
				" UNION " + 
				" SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " + 
				" FROM core_prescripciones_cuidados CPC  " + 
				" INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPC.PRESCRIPCION_CUIDADOS_ID " + 
				" WHERE CPC.ESTADO_PRESCRIPCION_ID = 1 AND CPC.EVENTO_ID = "+eventoId+" AND HPT.TIPO_PRESCRIPCION_ID = 6 AND HPT.ESTATUS = 1 AND     HPT.FECHA >= SYSDATE() " + 
				" UNION " + 
				" SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " + 
				" FROM core_prescripciones_sv CPSV  " + 
				" INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPSV.PRESCRIPCION_SV_ID " + 
				" WHERE CPSV.ESTADO_PRESCRIPCION_ID = 1 AND CPSV.EVENTO_ID = "+eventoId+" AND HPT.TIPO_PRESCRIPCION_ID = 3 AND HPT.ESTATUS = 1 AND     HPT.FECHA >= SYSDATE() " + 
				" UNION " + 
				" SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " + 
				" FROM core_prescripciones_dietas CPD  " + 
				" INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPD.PRESCRIPCION_DIETA_ID " + 
				" WHERE CPD.ESTADO_PRESCRIPCION_ID = 1 AND CPD.EVENTO_ID = "+eventoId+" AND HPT.TIPO_PRESCRIPCION_ID = 2 AND HPT.ESTATUS = 1 AND     HPT.FECHA >= SYSDATE() " + 
				" UNION " + 
				" SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " + 
				" FROM core_prescripciones_oxigeno CPO  " + 
				" INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPO.PRESCRIPCION_OXIGENO_ID " + 
				" WHERE ESTADO_PRESCRIPCION_ID = 1 AND EVENTO_ID = "+eventoId+" AND HPT.TIPO_PRESCRIPCION_ID = 4 AND HPT.ESTATUS = 1 AND     HPT.FECHA >= SYSDATE() " + 
				" UNION " + 
				" SELECT HPT.PRESCRIPCION_TOMA_ID AS IDTOMA " + 
				" FROM core_prescripciones_soluciones CPS  " + 
				" INNER JOIN hsp_prescripciones_tomas HPT ON HPT.PRESCRIPCION_ID = CPS.PRESCRIPCION_SOLUCION_ID " + 
				" WHERE CPS.ESTADO_PRESCRIPCION_ID = 1 AND CPS.EVENTO_ID = "+eventoId+" AND HPT.TIPO_PRESCRIPCION_ID = 5 AND HPT.ESTATUS = 1 AND     HPT.FECHA >= SYSDATE() " + 
				")B";
		return bqrAltaAdministrativaDAOMyBatis.tomasPendientesPrescripciones(QUERY_TOMAS_PENDIENTES);
	}

	
	/**
	 * Counts clinical requests and interconsultations of the event in status 1, 2 or 5. UNION ALL
	 * keeps both rows even when a request and an interconsultation share the same id number, so 2
	 * requests plus 1 interconsultation give 3.
	 */
	@Override
	public BigDecimal peticionesClinicasInterconsultasPendientes(Integer eventoId) {
		String QUERY_PC_INTERCONSULTAS = "SELECT COUNT(ID) AS numPeticiones FROM (" + 
				"     SELECT " + 
				"       PETICIONES_CLINICAS_ID AS ID " + 
				"    FROM " + 
				"peticiones_clinicas WHERE EVENTO_ID = "+eventoId+" AND ESTATUS IN (1,2,5)" + 
				"   UNION ALL " + 
				"    SELECT " + 
				"       INTERCONSULTA_ID AS ID " + 
				"    FROM core_interconsulta " + 
				"WHERE " + 
				"EVENTO_ID = "+eventoId+" AND ESTATUS_PETICION_ID IN (1,2,5)) P";
		
		return bqrAltaAdministrativaDAOMyBatis.peticionesClinicasInterconsultasPendientes(QUERY_PC_INTERCONSULTAS);
	}

	
	/**
	 * Counts the event's care plans with ESTATUS_PCE_ID = 1 that have not ended. A plan counts
	 * when FECHA_FIN is today or later, or when FECHA_FIN is null, so an open-ended plan is still
	 * pending.
	 */
	@Override
	public BigDecimal planesCuidadosPendientes(Integer eventoId) {
		String QUERY_PLANES_PENDIENTES = "SELECT   "
				                         + "COUNT(CORE_PCE_GRUPO_EVENTO_PLAN_ID) AS numPlanes FROM core_pce_grupo_evento_plan " 
				                         + 
				                         "WHERE " + 
				                         "EVENTO_ID = "+eventoId +"  " + 
				                         "AND ESTATUS_PCE_ID = 1 AND " 
				                         + "(FECHA_FIN >= SYSDATE() OR FECHA_FIN IS NULL)";

		return bqrAltaAdministrativaDAOMyBatis.planesCuidadosPendientes(QUERY_PLANES_PENDIENTES);
	}
	
	/**
	 * Reads from bqr_alta_administrativa, not the hsp table used above, and takes NOMBRE rather
	 * than DESCRIPCION from the catalogs. FECHA_REGISTRO serves as the discharge date. There is no
	 * LIMIT, so every active row of the event reaches the mapper.
	 */
	@Override
	public BqrAltaAdministrativaDTO obtenerPdfAltaAdm(Integer eventoId) {
		String QRY_AltaAdm = "SELECT "
		                     + " altaAdm.ALTA_ADMINISTRATIVA_ID AS altaAdministrativaId, "
		                     + " altaAdm.FECHA_REGISTRO AS fechaAltaAdministrativa, "
		                     + " destinoegreso.NOMBRE \t\tAS \tdestinoEgreso, "
		                     + " transEntradaSalida.NOMBRE AS transporteSalida, "
		                     + " altaAdm.OBSERVACIONES  AS observaciones "
		                     + " FROM bqr_alta_administrativa altaAdm " 
		                     + " LEFT JOIN cat_destino_egreso_hos destinoegreso ON altaAdm.DESTINO_EGRESO_HOS_ID=destinoegreso.DESTINO_EGRESO_HOS_ID "
		                     + " LEFT JOIN cat_trans_entrada_salida transEntradaSalida ON altaAdm.TRANS_ENTRADA_SALIDA_ID = transEntradaSalida.TRANS_ENTRADA_SALIDA_ID "
		                     + " where "
		                     + " EVENTO_ID = "+eventoId +" AND altaAdm.ESTATUS=1";
		return bqrAltaAdministrativaDAOMyBatis.obtenerPdfAltaAdm(QRY_AltaAdm);
	}
	
	/**
	 * Reads the ambulance transfer registered for one alta id, with no status filter; the result
	 * depends on how many rows the mapper receives.
	 */
	@Override
	public BqrAltaAdministrativaDTO obtenerPdfAmbulancia(Integer altaAdministrativaId) {
		String QRY_AltaAmbulancia = "SELECT ambulanciaAlta.FECHA_REGISTRO AS fechaAmbulancia, " + 
				"ambulanciaAlta.OBSERVACIONES  AS observacionesAmbulancia " + 
				"FROM bqr_traslados_ambulancia_alta ambulanciaAlta " + 
				"WHERE ALTA_ADMINISTRATIVA_ID = " + altaAdministrativaId;
		return bqrAltaAdministrativaDAOMyBatis.obtenerPdfAmbulancia(QRY_AltaAmbulancia);
	}

}
