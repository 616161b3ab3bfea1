/*
 * Assembles SQL text for an event's medication orders, an event header with its latest location, a
 * patient's active allergies and contraindications, and a staff member's name and license data.
 * Each string is passed to the MyBatis mapper to execute. The non-cyclic schedule lookup goes
 * straight to the mapper with an id, and no SQL is built for it here. The methods share no state
 * other than the injected mapper.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.FormEieDAO;
import com.talvemex.his.mdb.dao.mybatis.ECE.FormEieDAOMybatis;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("formEieDAOImpl")
public class FormEieDAOImpl implements FormEieDAO {

    @Autowired
    FormEieDAOMybatis formEieDAOMybatis;

    /**
     * Keeps prescriptions of the event whose RECETA_ID is null. The schedule, weekday and
     * dose-unit joins are LEFT joins, so an order with no schedule still yields a row, with null
     * weekday columns.
     */
    @Override
    public List<Map> listaMedicamento(int eventoId) {

	// ISNULL returns 1 for null, so ISNULL(PAUTA_ID)=0 means a schedule is linked; otherwise pauta
	// and tipoPauta read 'MANUAL' and 'DIARIA'. dosis multiplies the catalog dose by the quantity,
	// so 500 and 2 give 1000. pautaDescripcion uses CADA_HORAS only for schedule type 1 and is
	// null for other schedule types. A manual order is shown in hours only when HORA_PAUTA_MANUAL
	// divided by 60 exceeds 1: 90 becomes 1.5 hours, while 60 stays '60 Min.'.
	String QueryMedicamentos =
		"SELECT " +
			"      CPM.PRESCRIPCION_MEDICAMENTO_ID AS prescripcionId, " +
			"      NPP.NOMBRE                      AS medicamento, " +
			"      CMM.DOSIS * CPM.CANTIDAD        AS dosis, " +
			"      CPM.CANTIDAD                    AS cantidad, " +
			"      CVA.NOMBRE                      AS viaAdministracion, " +
			"      CUMD.CVE                        AS unidadMedicamento, " +
			"      IF(ISNULL(CPM.PAUTA_ID)=0, pauta.DESCRIPCION, 'MANUAL') AS pauta, " +
			"      IF(ISNULL(CPM.PAUTA_ID)=0, tipoPauta.DESCRIPCION, 'DIARIA') AS tipoPauta, " +
			"      DP.LUNES                 AS lunes, " +
			"      DP.MARTES                AS martes, " +
			"      DP.MIERCOLES             AS miercoles, " +
			"      DP.JUEVES                AS jueves, " +
			"      DP.VIERNES               AS viernes, " +
			"      DP.SABADO                AS sabado, " +
			"      DP.DOMINGO               AS domingo, " +
			"      pauta.PAUTA_ID                  AS pautaId, " +
			"      CASE WHEN CPM.PAUTA_ID IS NOT NULL " +
			"        THEN CASE WHEN pauta.TIPO_PAUTA_ID = 1 " +
			"          THEN  CONCAT('Cada ', pauta.CADA_HORAS, ' Hr.') " +
			"             END " +
			"      ELSE CONCAT('Cada ', " +
			"           CASE WHEN CPM.HORA_PAUTA_MANUAL / 60 > 1 " +
			"             THEN CONCAT(CPM.HORA_PAUTA_MANUAL / 60, ' Hr.') " +
			"           ELSE CONCAT(CPM.HORA_PAUTA_MANUAL, ' Min.') " +
			"           END) " +
			"      END                             AS pautaDescripcion " +
			"    FROM core_prescripciones_medicamento CPM " +
			"      INNER JOIN cex_medicamentos_materiales CMM ON CPM.MEDICAMENTOS_MATERIALES_ID = CMM.MEDICAMENTOS_MATERIALES_ID " +
			"      INNER JOIN adm_producto_prestacion NPP ON CMM.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID " +
			"      INNER JOIN cat_via_administracion CVA ON CPM.VIA_ADMINISTRACION_ID = CVA.VIA_ADMINISTRACION_ID " +
			"      LEFT JOIN core_pauta pauta ON CPM.PAUTA_ID = pauta.PAUTA_ID " +
			"      LEFT JOIN nom_cat_tipo_pauta tipoPauta ON pauta.TIPO_PAUTA_ID = tipoPauta.TIPO_PAUTA_ID " +
			"      LEFT JOIN core_pauta_dias DP ON pauta.PAUTA_ID = DP.PAUTA_ID " +
			"      LEFT JOIN cat_unidad_medida_dosis CUMD ON CMM.UNIDAD_MEDIDA_DOSIS_ID = CUMD.UNIDAD_MEDIDA_DOSIS_ID " +
			"    WHERE CPM.EVENTO_ID = " + eventoId + " AND CPM.RECETA_ID IS NULL";

	return formEieDAOMybatis.listaMedicamento(QueryMedicamentos);
    }

    /**
     * Fetches the text for a non-cyclic schedule by its id, through the mapper only.
     */
    @Override
    public String pautaNoCiclica(int pautaId) {
	return formEieDAOMybatis.pautaNoCiclica(pautaId);
    }

    /**
     * Returns a single map for the event. The LEFT joins to both hospital and emergency admission
     * tables let either kind of event resolve.
     */
    @Override
    public Map consultarEventos(int eventoId) {

	// procedencia takes the hospital admission type name when TIPO_EVENTO_ID is 6, and the
	// emergency entry transport name otherwise. ubicacion comes from the location-log row with the
	// latest FECHA_REGISTRO. When that row has a bed, the value joins bed number, room and nursing
	// unit with '@@'; otherwise it joins consultation number, room and treatment unit.
	String Query =
		"SELECT " +
			"               PE.EVENTO_ID AS eventoId, " +
			"               PE.NO_EVENTO AS noEvento, " +
			"               PE.FECHA_APERTURA AS fechaApertura, " +
			"               PE.FECHA_CIERRE AS fechaCierre, " +
			"               CTE.TIPO_EVENTO_ID  AS tipoEventoId, " +
			"               CTE.NOMBRE  AS tipoEvento, " +
			"               CASE WHEN PE.TIPO_EVENTO_ID = 6 THEN TIH.NOMBRE ELSE TES.NOMBRE END AS procedencia, " +
			"               CIE.NOMBRE AS diagnosticoIngreso, " +
			"               (SELECT (IF(ISNULL(bitUbicacion.CAMA_ID)=0, CONCAT(CAMA.NUMERO , '@@', HAB.NOMBRE , '@@' , UE.NOMBRE),  CONCAT(CONSUL.NUMERO , '@@' , SALA.NOMBRE , '@@' , UT.NOMBRE))) " +
			"                  AS ubicacion " +
			"                   FROM bitacora_ubicacion_evento bitUbicacion " +
			"                       LEFT JOIN adm_cama CAMA ON bitUbicacion.CAMA_ID = CAMA.CAMA_ID  " +
			"                    	LEFT JOIN cat_tipo_cama CTC ON CAMA.TIPO_CAMA_ID = CTC.TIPO_CAMA_ID " +
			"                    LEFT JOIN adm_habitacion HAB ON CAMA.HABITACION_ID = HAB.HABITACION_ID " +
			"                       LEFT JOIN adm_ear_urg CONSUL ON bitUbicacion.EAR_URG_ID = CONSUL.EAR_URG_ID " +
			"                       LEFT JOIN adm_sala SALA ON CONSUL.SALA_ID = SALA.SALA_ID " +
			"                       LEFT JOIN adm_unidad_tratamiento UT ON SALA.UNIDAD_TRATAMIENTO_ID = UT.UNIDAD_TRATAMIENTO_ID " +
			"                       LEFT JOIN adm_unidad_enfermeria UE ON HAB.UNIDAD_ENFERMERIA_ID = UE.UNIDAD_ENFERMERIA_ID " +
			"                   WHERE bitUbicacion.EVENTO_ID = " + eventoId + " " +
			"                   ORDER BY bitUbicacion.FECHA_REGISTRO DESC  LIMIT 1 " +
			"            )   AS ubicacion " +
			"             FROM pac_evento PE " +
			"                   LEFT JOIN nom_cat_tipo_evento CTE ON PE.TIPO_EVENTO_ID = CTE.TIPO_EVENTO_ID " +
			"                   LEFT JOIN hsp_ingreso HI ON PE.EVENTO_ID = HI.EVENTO_ID " +
			"                   LEFT JOIN cat_tipo_ingreso_hosp TIH ON HI.TIPO_INGRESO_HOSP_ID = TIH.TIPO_INGRESO_HOSP_ID " +
			"                   LEFT JOIN nom_cat_cie_10 CIE ON HI.CIE_10_ID = CIE.CIE_10_ID " +
			"                   LEFT JOIN urg_ingreso UI ON PE.EVENTO_ID = UI.EVENTO_ID " +
			"                   LEFT JOIN cat_trans_entrada_salida TES ON UI.TRANS_EN_ID = TES.TRANS_ENTRADA_SALIDA_ID " +
			"               WHERE PE.EVENTO_ID = " +eventoId ;

	return formEieDAOMybatis.consultarEventos(Query);
    }

    @Override
    public List<Map> alergias_Contraindicaciones(int pacienteId) {

	// Unites the patient's allergies, tagged 'A', with the patient's contraindications, tagged
	// 'C'. Each is kept only while FECHA_FINAL is null or later than the current time. alergiaId
	// holds the allergy catalog id for 'A' rows but the patient-contraindication row id for 'C'
	// rows. UNION drops rows that match in all three columns.
	String QUERY = "SELECT " +
		"     PAP.ALERGIA_ID AS alergiaId, " +
		"     CA.NOMBRE AS nombre, " +
		"     'A' AS tipo " +
		"    FROM pac_alergia_paciente PAP " +
		"     LEFT JOIN cat_alergia CA ON PAP.ALERGIA_ID = CA.ALERGIA_ID " +
		"    WHERE PAP.ID_PACIENTE = " + pacienteId + " AND (PAP.FECHA_FINAL > SYSDATE() OR PAP.FECHA_FINAL IS NULL) " +
		"   UNION " +
		"   SELECT " +
		"     PCP.CONTRAINDICACION_PACIENTE_ID AS alergiaId, " +
		"     CC.NOMBRE AS nombre, " +
		"     'C' AS tipo " +
		"    FROM pac_contraindicacion_paciente PCP " +
		"     LEFT JOIN cat_contraindicacion CC ON PCP.CONTRAINDICACION_ID = CC.CONTRAINDICACION_ID " +
		"    WHERE PCP.ID_PACIENTE = " + pacienteId + " AND (PCP.FECHA_FINAL > SYSDATE() OR PCP.FECHA_FINAL IS NULL)";

	return formEieDAOMybatis.alergias_Contraindicaciones(QUERY);
    }

    @Override
    public List<Map> datosProfesional(int especialidadId, int personalId) {
	// nombreU is the paternal surname, then a space and the maternal surname when one exists, then
	// ', ' and the given name. Paternal A, no maternal surname and name N give 'A, N'; with
	// maternal B the result is 'A B, N'. The inner joins drop staff who lack data, license or
	// specialty rows. A person with several licenses yields several rows.
	String QRY = "SELECT " +
		"CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO) = 0, ' ', ''), IFNULL(ap.MATERNO, '')," +
		" ', ', ap.NOMBRE) AS nombreU, " +
		"apd.CERTIFICADO_POR as certificadoP, " +
		"apc.CEDULA_PROF as cedulaP, " +
		"acse.NOMBRE as nombreE " +
		"FROM adm_personal ap " +
		"INNER JOIN adm_personal_datos apd on ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID " +
		"INNER JOIN adm_personal_cedula apc on apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID " +
		"INNER JOIN adm_cat_serv_especialidad acse on apc.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID " +
		"WHERE ap.ADM_PROF_SALUD_GRAL_ID = " + personalId;

	return formEieDAOMybatis.datosProfesional(QRY);
    }
}
