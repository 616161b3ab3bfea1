package com.talvemex.his.mdb.Core.dao.impl;

import com.talvemex.his.mdb.Core.dao.VisorLocalEceDAO;
import com.talvemex.his.mdb.Core.dto.ListaPeticionesDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.VisorLocalEceDAOMyBatis;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.nom_cat_tipo_episodioDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * DAO implementation for local ECE (electronic clinical record) queries.
 */
@Repository("visorLocalEceDAO")
public class VisorLocalEceDAOImpl implements VisorLocalEceDAO {

    @Autowired
    VisorLocalEceDAOMyBatis visorLocalEceDAOMyBatis;

    @Override
    public List registrosMedicos_prestaciones(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {

        // The query text filters only on the date range. The episode and event ids are not in it
        // and are passed alongside to consultaGenerica6. DATE() drops the time on both sides, so
        // both bounds cover whole days: a record made at 23:59 on the end day still matches.
        String query = 
            "SELECT " +
            "	reg.EVENTO_PRESTACION_ID AS EVENTO_PRESTACION_ID, " +
            "	reg.PRODUCTO_PRESTACION_ID AS PRODUCTO_PRESTACION_ID, " +
            "	pp.CVE AS PRODUCTO_PRESTACION_CVE, " +
            "	pp.NOMBRE AS PRODUCTO_PRESTACION, " +
            "	reg.CANTIDAD AS CANTIDAD, " +
            "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
            "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
            "	reg.PRESTACION_DEFAULT AS PRESTACION_DEFAULT, " +
            "	reg.ORIGEN_PRESTACION AS ORIGEN_PRESTACION, " +
            "	reg.TIPO_AGENTE_UBICACION_ID AS TIPO_AGENTE_UBICACION_ID, " +
            "	tau.NOMBRE AS TIPO_AGENTE_UBICACION " +
            "FROM pac_evento_prestacion reg " +
            "	LEFT JOIN adm_producto_prestacion pp ON reg.PRODUCTO_PRESTACION_ID = pp.PRODUCTO_PRESTACION_ID " +
            "	LEFT JOIN nom_cat_tipo_agente_ubicacion tau ON reg.TIPO_AGENTE_UBICACION_ID = tau.TIPO_AGENTE_UBICACION_ID " +
            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
            // The arguments follow the order of the query and then the episode, event, start and
            // end values. The query names its date parameters :pFechaInicio and :pFechaFin.
            List lstResult = consultaGenerica6(query, episodioId, eventoId, fechaInicio, fechaFin, null, null);

        return lstResult;
    }

    @Override
    public List registrosMedicos_procedimientos(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {

        // This uses the same whole-day, inclusive date filter as the other registro queries. The
        // procedure name and key come from the CIE-9 catalogue and are null when CIE_9_ID has no
        // match.
        String query =
            "SELECT " +
            "	reg.PROCEDIMIENTO_EVENTO_ID AS PROCEDIMIENTO_EVENTO_ID, " +
            "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
            "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
            "	prc.DESCRIP AS PROCEDIMIENTO, " +
            "	prc.CVE_PROC AS PROCEDIMIENTO_CVE " +
            "FROM pac_procedimiento_evento reg " +
            "	LEFT JOIN nom_cat_cie_9 prc ON reg.CIE_9_ID = prc.CIE_9_ID " +
            "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";
            List lstResult = consultaGenerica8(query, episodioId, eventoId, fechaInicio, fechaFin, null, null);

        return lstResult;
    }


    @Override
    public List registrosMedicos_referenciasContrarreferencias(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin,
                                                               Integer vigencia)
    {
        // PROF_SALUD is null when no staff row joins. Otherwise it is the uppercased "PATERNO
        // MATERNO, NOMBRE". The space before MATERNO is only added when MATERNO is non-null, so
        // paterno "a", no materno and nombre "b" gives "A, B".
        String query =

                "SELECT " +
                        "	reg.REFERENCIAS_EXTERNAS_ID AS REFERENCIAS_EXTERNAS_ID, " +
                        "	reg.TIPO AS TIPO, " +
                        "	reg.ESTATUS_PETICION_CLINICA_ID AS ESTATUS_PETICION_CLINICA_ID, " +
                        "	C2.NOMBRE AS ESTATUS_PETICION_CLINICA, " +
                        "	reg.URGENTE AS URGENTE, " +
                        "	reg.SERV_ESPECIALIDAD_ID AS SERV_ESPECIALIDAD_ID, " +
                        "	E.NOMBRE AS SERV_ESPECIALIDAD, " +
                        "	reg.ADM_PROF_SALUD_GRAL_ID AS PROF_SALUD_ID, " +
                        "	IF(ISNULL(PERSONAL.ADM_PROF_SALUD_GRAL_ID)=0, " +
                        "UPPER(CONCAT(PERSONAL.PATERNO, " +
                        "IF(ISNULL(PERSONAL.MATERNO)=0, ' ', ''), " +
                        "IFNULL(PERSONAL.MATERNO, ''), " +
                        "', ', " +
                        "PERSONAL.NOMBRE)), " +
                        "NULL) " +
                        "AS PROF_SALUD, " +
                        "	reg.TIPO_UNIDAD_REF_ID AS TIPO_UNIDAD_REF_ID, " +
                        "	tur.NOMBRE AS TIPO_UNIDAD_REF, " +
                        "	reg.HOSPITAL_EXTERNO_ID AS HOSPITAL_EXTERNO_ID, " +
                        "	hex.NOMBRE AS HOSPITAL_EXTERNO, " +
                        "	reg.TIPO_TRASLADO_REFERENCIA_ID AS TIPO_TRASLADO_REFERENCIA_ID, " +
                        "	REFERENCIA.NOMBRE AS TIPO_TRASLADO_REFERENCIA, " +
                        "	reg.MOTIVO_ENVIO_REFERENCIA_ID AS MOTIVO_ENVIO_REFERENCIA_ID, " +
                        "	CMER.NOMBRE AS MOTIVO_ENVIO_REFERENCIA, " +
                        "	reg.MOTIVO_DESCRIPCION AS MOTIVO_DESCRIPCION, " +
                        "	reg.CIE_10_ID AS DIAGNOSTICO_ID, " +
                        "	diag.NOMBRE AS DIAGNOSTICO, " +
                        "	reg.OBSERVACIONES AS OBSERVACIONES, " +
                        "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                        "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO, " +
                        "	reg.FOLIO AS FOLIO, " +
                        "	reg.FECHA_MODIFICACION AS FECHA_MODIFICACION, " +
                        "	reg.USUARIO_MODIFICACION AS USUARIO_MODIFICACION " +
                        "FROM core_referencias_externas reg " +
                        "	LEFT JOIN core_traslado_ambulancia_ext amb ON reg.REFERENCIAS_EXTERNAS_ID = amb.REFERENCIA_EXTERNA_ID " +
                        "	LEFT JOIN nom_cat_estatus_peticion_clinica C2 ON reg.ESTATUS_PETICION_CLINICA_ID = C2.ESTATUS_PETICION_CLINICA_ID " +
                        "	LEFT JOIN cat_tipo_unidad_referencia tur ON reg.TIPO_UNIDAD_REF_ID = tur.TIPO_UNIDAD_REFERENCIA_ID " +
                        "	LEFT JOIN adm_hospitales_externos hex ON reg.HOSPITAL_EXTERNO_ID = hex.HOSPITAL_EXTERNO_ID " +
                        "	LEFT JOIN nom_cat_tipo_traslado_referencia REFERENCIA ON reg.TIPO_TRASLADO_REFERENCIA_ID = REFERENCIA.TIPO_TRASLADO_REFERENCIA_ID " +
                        "	LEFT JOIN cat_motivo_envio_referencia CMER ON reg.MOTIVO_ENVIO_REFERENCIA_ID = CMER.MOTIVO_ENVIO_REFERENCIA_ID " +
                        "	LEFT JOIN nom_cat_cie_10 diag ON reg.CIE_10_ID = diag.CIE_10_ID " +
                        "	LEFT JOIN adm_cat_serv_especialidad E ON reg.SERV_ESPECIALIDAD_ID = E.SERV_ESPECIALIDAD_ID " +
                        "	LEFT JOIN adm_personal PERSONAL ON reg.ADM_PROF_SALUD_GRAL_ID = PERSONAL.ADM_PROF_SALUD_GRAL_ID " +
                        "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";

        // "ESTATUS_PETICION_CLINICA_ID" is the alias the select list gives the status id. Renaming
        // that alias in the query changes what this argument refers to. vigencia and 4 are passed
        // through unchanged.
        List lstResult = consultaAnulacionAlt4(query, episodioId, eventoId, fechaInicio, fechaFin,
                vigencia, "ESTATUS_PETICION_CLINICA_ID", 4);

        return lstResult;
    }

    @Override
    public List registrosMedicos_tomasSignosVitales(int episodioId, Integer eventoId, Date fechaInicio, Date fechaFin) {

        // The name and unit of the vital sign are reached through adm_signos_vitales. If sv has no
        // match, SIGNO_VITAL, UNIDAD_MEDIDA and UNIDAD_MEDIDA_CVE are all null. The fragment after
        // "vital.SIGNO_VITAL_ID" begins with tabs, which keep the tokens apart.
        String query =
                "SELECT " +
                "	reg.SIGNO_VITAL_TOMA_ID AS SIGNO_VITAL_TOMA_ID, " +
                "	reg.SIGNO_VITA_P_ID AS SIGNO_VITAL_P_ID, " +
                "	vital.DESCRIPCION AS SIGNO_VITAL, " +
                "	reg.VALOR AS VALOR, " +
                "	M.NOMBRE AS UNIDAD_MEDIDA, " +
                "	M.CVE AS UNIDAD_MEDIDA_CVE, " +
                "	reg.ID_PACIENTE AS ID_PACIENTE, " +
                "	reg.FECHA_REGISTRO AS FECHA_REGISTRO, " +
                "	reg.USUARIO_REGISTRO AS USUARIO_REGISTRO " +
                "FROM cex_signo_vital_toma reg " +
                "	LEFT JOIN adm_signos_vitales sv ON reg.SIGNO_VITA_P_ID = sv.SV_ID  " +
                "	LEFT JOIN nom_cat_signo_vital vital ON sv.NOM_SIGNO_VITAL_ID = vital.SIGNO_VITAL_ID" +
                "		LEFT JOIN adm_cat_un_medidad M ON sv.UN_MEDIDA_ID = M.UN_MEDIDA_ID " +
                "WHERE DATE(reg.FECHA_REGISTRO) BETWEEN DATE(:pFechaInicio) AND DATE(:pFechaFin) ";

        // The date filter uses whole days, and both bounds are inclusive, as in the other registro
        // queries.
        List lstResult = consultaGenerica9(query, episodioId, eventoId, fechaInicio, fechaFin, null, null);

        return lstResult;

    }

    @Override
    public List<PacEpisodioDTO> obtenerEpisodiosFiltros(Integer pacienteId, Integer hospitalId, Integer episodioId, Date fechaInicio, Date fechaFin) {
        // Dates go into the SQL text as day-only strings in this pattern. No time part is
        // included.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        // pacienteId is concatenated as text. A null id yields "= null", which matches no row, so
        // the result is empty.
        String txtQuery = "SELECT " +
                "\tepi.EPISODIO_ID AS episodioId, " +
                "\tepi.NO_EPISODIO AS noEpisodio, " +
                "\tepi.FECHA_APERTURA AS fechaApertura, " +
                "\tepi.FECHA_CIERRE AS fechaCierre, " +
                "\tepi.HOSPITAL_ID AS hospitalId, " +
                "\thsp.NOMBRE AS hospital, " +
                "\thsp.NOMBRE_CORTO AS hospitalCorto, " +
                "\tepi.FECHA_REGISTRO AS fechaRegistro, " +
                "\ttep.NOMBRE AS tipoEpisodio, " +
                "\ttep.CVE AS cveTipoEpisodio, " +
                "\ttep.TIPO_EPISODIO_ID AS tipoEpisodioId, " +
                "\tepi.USUARIO_REGISTRO AS usuarioRegistro, " +
                "\tdiag.NOMBRE AS diagnostico, " +
                "\tIF(ISNULL(reg.PATERNO)=0, UPPER(CONCAT(reg.PATERNO, IF(ISNULL(reg.MATERNO)=0, ' ', ''), IFNULL(reg.MATERNO, ''), ', ', reg.NOMBRE)), NULL) AS usuario " +
                "FROM pac_episodio epi " +
                "\tLEFT JOIN nom_cat_tipo_episodio tep ON epi.TIPO_EPISODIO_ID = tep.TIPO_EPISODIO_ID " +
                "\tLEFT JOIN adm_hospital hsp ON epi.HOSPITAL_ID = hsp.HOSPITAL_ID " +
                "\tLEFT JOIN adm_usuario usr ON usr.USERNAME = epi.USUARIO_REGISTRO " +
                "\tLEFT JOIN adm_usuario_profesional usp ON usr.USER_ID = usp.USER_ID " +
                "\tLEFT JOIN adm_personal reg ON usp.AGENTE_ID = reg.ADM_PROF_SALUD_GRAL_ID " +
                "\tLEFT JOIN pac_diagnostico_evento diagEvento on epi.DIAGNOSTICO_EVENTO_ID = diagEvento.DIAGNOSTICO_EVENTO " +
                "\tLEFT JOIN nom_cat_cie_10 diag on diagEvento.CIE_10_ID = diag.CIE_10_ID " +
                " WHERE epi.PACIENTE_ID = " + pacienteId;

        // A null or zero hospitalId adds no hospital filter. The same holds for episodioId below.
        if(hospitalId != null && hospitalId != 0) {
            txtQuery+= " AND hsp.HOSPITAL_ID = " + hospitalId;
        }

        // episodioId is compared with the episode type id, not with EPISODIO_ID, so it narrows the
        // list to one type of episode.
        if(episodioId != null && episodioId != 0) {
            txtQuery+= " AND tep.TIPO_EPISODIO_ID = " + episodioId;
        }

        // Only a start date filters on opening, only an end date filters on closing, and both
        // filter on both. When an end date is given, episodes whose FECHA_CIERRE is NULL fail the
        // comparison and are left out.
        if(fechaInicio != null && fechaFin == null) {
            txtQuery+= " AND epi.FECHA_APERTURA >= '" + df.format(fechaInicio) + "'";
        }

        if(fechaInicio == null && fechaFin != null) {
            txtQuery+= " AND epi.FECHA_CIERRE <= '" + df.format(fechaFin) + "'";
        }

        if(fechaInicio != null && fechaFin != null) {
            txtQuery+= " AND epi.FECHA_APERTURA >= '" + df.format(fechaInicio) + "' AND epi.FECHA_CIERRE <= '" + df.format(fechaFin)+"'";
        }
        // ORDER BY is appended last because it has to follow every AND clause added above. The
        // newest opened episode comes first.
        txtQuery+=" ORDER BY epi.FECHA_APERTURA DESC ";
        return visorLocalEceDAOMyBatis.obtenerEpisodiosFiltros(txtQuery);
    }

    @Override
    public List<HospitalDTO> obtenerHospitalesEpisodiosPaciente(int pacienteId) {
        // DISTINCT lists a hospital once even when the patient has several episodes there. The
        // list is sorted by name. Only hospitals with at least one episode of this patient appear,
        // because of the inner join.
        String query =  "SELECT DISTINCT\n" +
                "\th.NOMBRE AS nombre,\n" +
                "  h.HOSPITAL_ID as hospitalId\n" +
                "FROM adm_hospital h\n" +
                "INNER JOIN pac_episodio pe on h.HOSPITAL_ID = pe.HOSPITAL_ID\n" +
                "WHERE pe.PACIENTE_ID = " +  pacienteId +"\n" +
                "ORDER BY h.NOMBRE ASC";

        // The finished SQL text is handed to the MyBatis mapper as is.
        return visorLocalEceDAOMyBatis.obtenerHospitalesEpisodiosPaciente(query);
    }

    @Override
    public ListaPeticionesDTO obtenerInterconsultaPdf(InterconsultaDTO interconsultaDTO){
        // Every join is LEFT except the CIE-10 one. An interconsulta whose CIE_10_ID has no
        // catalogue row returns nothing, while any other missing lookup only leaves its columns
        // null. The expediente is matched on both patient and the event's hospital, so only the
        // record number for that hospital is joined. tipoPeticion is the constant 'Interconsulta'.
        // interconsultaDTO must not be null, because its id is read here.
        String txtQuery = 	"SELECT   paciente.ID_PACIENTE              AS pacienteId,  \n" +
                " paciente.FECHA_NACIMIENTO              AS fechaNacimiento,  \n" +
                " 'Interconsulta'                   AS tipoPeticion,  \n" +
                " interconsulta.INTERCONSULTA_FOLIO AS noPeticion,  \n" +
                " interconsulta.URGENTE             AS prioridad,  \n" +
                " interconsulta.INTERCONSULTA_ID    AS peticionId,  \n" +
                " interconsulta.MOTIVO_INTERCONSULTA    AS motivo,  \n" +
                " paciente.NOMBRE                   AS nombre,  \n" +
                " paciente.PRIMER_APELLIDO          AS paterno,  \n" +
                " paciente.SEGUNDO_APELLIDO         AS materno,  \n" +
                " expediente.NO_EXPEDIENTE          AS noExpediente,  \n" +
                " interconsulta.FECHA_SOLICITUD     AS fechaSugerida,  \n" +
                " interconsulta.FECHA_REGISTRO      AS fechaSolicitud,  \n" +
                " profesional.NOMBRE                AS nombreProf,  \n" +
                " profesional.PATERNO               AS paternoProf,  \n" +
                " profesional.MATERNO               AS maternoProf,  \n" +
                " solicitado.NOMBRE                AS nombreProfS,  \n" +
                " solicitado.PATERNO               AS paternoProfS,  \n" +
                " solicitado.MATERNO               AS maternoProfS,  \n" +
                " servicioEspecialidad.NOMBRE       AS servicioEspecialidad,  \n" +
                " servicioEspecialidad2.NOMBRE      AS servicioEspecialidadSTE,  \n" +
                " consultorio.NOMBRE                AS nombreConsultorio,  \n" +
                " sala.NOMBRE                       AS sala,  \n" +
                " undadTratamiento.NOMBRE           AS unidadTratamiento,  \n" +
                " unidadMedica.NOMBRE               AS unidadMedica,  \n" +
                " tipoEvento.NOMBRE                 AS tipoEvento,  \n" +
                " evento.EVENTO_ID                  AS eventoId,  \n" +
                " estatusPeticion.NOMBRE            AS estatus,  \n" +
                " respuestaInter.RESUMEN_CLINICO    AS respuestaInter, \n" +
                " estatusPeticion.ESTATUS_PETICION_CLINICA_ID AS estatusPeticionClinicaId, \n" +
                " tipoPrueba.NOMBRE                 AS tipoPrueba,  \n" +
                " CIE.NOMBRE                                AS diagnostico   \n" +
                " FROM core_interconsulta interconsulta\n"+
                " LEFT JOIN pac_evento evento ON interconsulta.EVENTO_ID = evento.EVENTO_ID  \n" +
                " LEFT JOIN pac_paciente paciente ON evento.ID_PACIENTE = paciente.ID_PACIENTE  \n" +
                " LEFT JOIN pac_expediente expediente ON paciente.ID_PACIENTE = expediente.PACIENTE_ID AND expediente.HOSPITAL_ID = evento.HOSPITAL_ID  \n" +
                " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad2  \n" +
                "  ON interconsulta.SERV_ESP_SOLICITA_ID = servicioEspecialidad2.SERV_ESPECIALIDAD_ID\n"+
                " LEFT JOIN adm_cat_serv_especialidad servicioEspecialidad  \n" +
                "  ON interconsulta.SERV_ESP_SOLICITADO_ID = servicioEspecialidad.SERV_ESPECIALIDAD_ID\n"+
                " LEFT JOIN pac_episodio episodio ON evento.EPISODIO_ID = episodio.EPISODIO_ID  \n" +
                " LEFT JOIN cex_cita_paciente citaPaciente ON evento.EVENTO_ID = citaPaciente.EVENTO_ID \n" +
                " LEFT JOIN adm_consultorio consultorio ON evento.UBICACION_CONSULTORIO_ID = consultorio.CONSULTORIO_ID  \n" +
                " LEFT JOIN adm_sala sala ON consultorio.SALA_ID = sala.SALA_ID  \n" +
                " LEFT JOIN adm_unidad_tratamiento undadTratamiento  \n" +
                "  ON sala.UNIDAD_TRATAMIENTO_ID = undadTratamiento.UNIDAD_TRATAMIENTO_ID  \n" +
                " LEFT JOIN adm_unidad_medica unidadMedica ON undadTratamiento.UNIDAD_MEDICA_ID = unidadMedica.UNIDAD_MEDICA_ID  \n" +
                " LEFT JOIN nom_cat_tipo_evento tipoEvento ON evento.TIPO_EVENTO_ID = tipoEvento.TIPO_EVENTO_ID  \n" +
                " LEFT JOIN nom_cat_estatus_peticion_clinica estatusPeticion  \n" +
                "  ON interconsulta.ESTATUS_PETICION_ID = estatusPeticion.ESTATUS_PETICION_CLINICA_ID\n"+
                " LEFT JOIN cat_tipo_prueba tipoPrueba ON interconsulta.TIPO_PRUEBA_ID = tipoPrueba.TIPO_PRUEBA_ID  \n" +
                " LEFT JOIN adm_personal profesional  \n" +
                "  ON interconsulta.PROF_SALUD_SOLICITA_ID = profesional.ADM_PROF_SALUD_GRAL_ID\n"+
                " LEFT JOIN adm_personal solicitado on interconsulta.PROF_SALUD_SOLICITADO_ID = solicitado.ADM_PROF_SALUD_GRAL_ID\n"+
                "  LEFT JOIN respuesta_interconsulta respuestaInter ON interconsulta.INTERCONSULTA_ID = respuestaInter.INTERCONSULTA_ID  \n" +
                " INNER JOIN nom_cat_cie_10 CIE ON CIE.CIE_10_ID = interconsulta.CIE_10_ID  \n" +
                " WHERE  interconsulta.INTERCONSULTA_ID = "+ interconsultaDTO.getInterconsultaId();


        return visorLocalEceDAOMyBatis.obtenerInterconsultaPdf(txtQuery);
    }

    @Override
    public List<nom_cat_tipo_episodioDTO> obtenerEpisodiosPaciente(int pacienteId){
        // DISTINCT returns each episode type once, however many episodes of that type the patient
        // has. The result is sorted by type name, and types without an episode for this patient
        // are excluded by the inner join.
        String query =  "SELECT DISTINCT\n" +
                "\t\tepisodio.TIPO_EPISODIO_ID AS tipoEpisodioId,\n" +
                "\t\t\t\tepisodio.NOMBRE as nombre\n" +
                "\t\tFROM nom_cat_tipo_episodio episodio\n" +
                "\t\tINNER JOIN pac_episodio pe on episodio.TIPO_EPISODIO_ID = pe.TIPO_EPISODIO_ID\n" +
                "\t\tWHERE pe.PACIENTE_ID = " +  pacienteId +"\n" +
                "\t\tORDER BY episodio.NOMBRE ASC";
        return visorLocalEceDAOMyBatis.obtenerEpisodiosPaciente(query);
    }
}
