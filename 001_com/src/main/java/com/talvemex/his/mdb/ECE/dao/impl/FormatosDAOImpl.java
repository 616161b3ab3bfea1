/*
 * Builds SQL text for several read-only lookups on a clinical record database and hands each
 * finished string to an injected MyBatis mapper, which runs it and maps the rows. The largest
 * method gathers the forms recorded for one care event from many form tables into a single list,
 * each row carrying who created it, who annulled it and why. The other methods fetch a hospital's
 * address and contact data, a health professional's name and credentials, the newest form id of
 * one kind for a patient, and a hospital's active logos. The methods share no state beyond the
 * mapper and can be called in any order.
 */
package com.talvemex.his.mdb.ECE.dao.impl;

import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.ECE.dto.FormatosDTO;
import com.talvemex.his.mdb.dao.mybatis.FormatosDAOMyBatis;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Registered with Spring under the bean name formatosDAO, so any injection point or lookup that
 * names the bean relies on this exact string. The class keeps no state of its own besides the
 * mapper reference. Each method here only assembles a statement; execution, connection handling
 * and row mapping all happen inside the mapper it delegates to.
 */
@Repository( "formatosDAO" )
public class FormatosDAOImpl implements FormatosDAO {

    /**
     * Field injection fills this after construction, so the methods work only on an instance wired
     * by the Spring context; an instance created with new holds null here and fails on its first
     * call. Every public method ends in exactly one call to the mapper method of the same name,
     * passing the complete SQL text as its only argument.
     */
    @Autowired
    private FormatosDAOMyBatis formatosDAOMyBatis;

    /**
     * Returns one row per form recorded for the given care event across all the form tables in the
     * query, newest first. Each branch of the UNION ALL reads one table, filters it by evento_id
     * and projects the same twelve columns in the same order, which is what lets the rows be
     * stacked; a new table means a new branch that keeps that column order. A null eventoId is
     * concatenated as the text null, and since a comparison with NULL is never true, every branch
     * then returns no rows.
     */
    @Override
    public List<FormatosDTO> listarEventoActual( Integer eventoId ) {

        // The first branch fixes the labels of the result columns, because a UNION takes its
        // column names from its first SELECT; later branches repeat the aliases, but only the
        // order of their expressions decides which column a value lands in. Reordering columns in
        // one branch would put its values under the wrong labels without any error, as long as the
        // types are compatible.
        String QRY = " SELECT DISTINCT " +
                " ravl.formato_id as id, " +
                " 'Registro de Atención por Violencia y Lesiones' as nombre, " +
                " 'RAVL' as tipo, " +
                " ravl.ts_creacion as fecha, " +
                " ravl.ts_eliminacion as fechaAnulacion, " +
                " ravl.us_eliminacion as usuarioAnulacion, " +
                " ravl.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " ravl.nota_aclaratoria as nota, " +
                " ravl.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_ravl ravl " +
                " LEFT JOIN adm_usuario usuarioReg on ravl.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on ravl.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id  " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on ravl.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE ravl.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " pace.formatoid as id, " +
                " 'Pase de Consulta Externa' as nombre, " +
                " 'PACE' as tipo, " +
                " pace.ts_creacion as fecha, " +
                " pace.ts_anulacion as fechaAnulacion, " +
                " pace.us_anulacion as usuarioAnulacion, " +
                " pace.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " pace.nota_aclaratoria as nota, " +
                " pace.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_pace pace " +
                " LEFT JOIN adm_usuario usuarioReg on pace.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on pace.us_anulacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on pace.motivoanulacion_id = motivo.motivo_anulacion_id " +
                " WHERE pace.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " cc.formato_id as id, " +
                " 'Carta de Consentimiento' as nombre, " +
                " 'CC' as tipo, " +
                " cc.ts_creacion as fecha, " +
                " cc.ts_eliminacion as fechaAnulacion, " +
                " cc.us_eliminacion as usuarioAnulacion, " +
                " cc.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " cc.nota_aclaratoria as nota, " +
                " cc.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_ccbih cc " +
                " LEFT JOIN adm_usuario usuarioReg on cc.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on cc.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on cc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE cc.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " coninf.formato_id as id, " +
                " 'Consentimiento Informado' as nombre, " +
                " 'CI' as tipo, " +
                " coninf.ts_creacion as fecha, " +
                " coninf.ts_anulacion as fechaAnulacion, " +
                " coninf.us_anulacion as usuarioAnulacion, " +
                " coninf.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " coninf.nota_aclaratoria as nota, " +
                " coninf.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_coninf coninf " +
                " LEFT JOIN adm_usuario usuarioReg on coninf.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on coninf.us_anulacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on coninf.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE coninf.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " hh.formato_id as id, " +
                " 'Hoja de Hospitalización' as nombre, " +
                " CASE WHEN hh.formato_estatus_id = 2 " +
                " THEN 'HHF' " +
                " ELSE 'HH' " +
                " END            as tipo, " +
                " hh.ts_creacion as fecha, " +
                " hh.ts_eliminacion as fechaAnulacion, " +
                " hh.us_eliminacion as usuarioAnulacion, " +
                " hh.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " hh.nota_aclaratoria as nota, " +
                " hh.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_hospitalizacion hh " +
                " LEFT JOIN adm_usuario usuarioReg on hh.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on hh.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on hh.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE hh.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " feie.formato_id as id, " +
                " 'Evaluación Inicial de Enfermería' as nombre, " +
                " 'EIE' as tipo, " +
                " feie.ts_creacion as fecha, " +
                " feie.ts_eliminacion as fechaAnulacion, " +
                " feie.us_eliminacion as usuarioAnulacion, " +
                " feie.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " feie.nota_aclaratoria as nota, " +
                " feie.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_evaluacion_inicial_enfermeria feie " +
                " LEFT JOIN adm_usuario usuarioReg on feie.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on feie.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on feie.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE feie.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fam.formato_id as id, " +
                " 'Administración de medicamentos' as nombre, " +
                " 'AM' as tipo, " +
                " fam.ts_creacion as fecha, " +
                " fam.ts_eliminacion as fechaAnulacion, " +
                " fam.us_eliminacion as usuarioAnulacion, " +
                " fam.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fam.nota_aclaratoria as nota, " +
                " fam.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_administracion_medicamentos fam " +
                " LEFT JOIN adm_usuario usuarioReg on fam.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fam.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fam.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fam.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fne2.formato_id as id, " +
                " 'Notas de enfermeria' as nombre, " +
                " 'NDE' as tipo, " +
                " fne2.ts_creacion as fecha, " +
                " fne2.ts_eliminacion as fechaAnulacion, " +
                " fne2.us_eliminacion as usuarioAnulacion, " +
                " fne2.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fne2.nota_aclaratoria as nota, " +
                " fne2.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_notas_enfermeria fne2 " +
                " LEFT JOIN adm_usuario usuarioReg on fne2.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fne2.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fne2.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fne2.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fvc.formato_id as id, " +
                " 'Valoración del Catéter' as nombre, " +
                " 'VC' as tipo, " +
                " fvc.ts_creacion as fecha, " +
                " fvc.ts_eliminacion as fechaAnulacion, " +
                " fvc.us_eliminacion as usuarioAnulacion, " +
                " fvc.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fvc.nota_aclaratoria as nota, " +
                " fvc.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_valoracion_cateter fvc " +
                " LEFT JOIN adm_usuario usuarioReg on fvc.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fvc.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fvc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fvc.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fcl.formato_id as id, " +
                " 'Control de Liquidos' as nombre, " +
                " 'CL' as tipo, " +
                " fcl.ts_creacion as fecha, " +
                " fcl.ts_eliminacion as fechaAnulacion, " +
                " fcl.us_eliminacion as usuarioAnulacion, " +
                " fcl.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fcl.nota_aclaratoria as nota, " +
                " fcl.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_control_liquidos fcl " +
                " LEFT JOIN adm_usuario usuarioReg on fcl.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fcl.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fcl.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fcl.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fhe.formato_id as id, " +
                " 'Hoja de Egreso' as nombre, " +
                " 'HE' as tipo, " +
                " fhe.ts_creacion as fecha, " +
                " fhe.ts_eliminacion as fechaAnulacion, " +
                " fhe.us_eliminacion as usuarioAnulacion, " +
                " fhe.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fhe.nota_aclaratoria as nota, " +
                " fhe.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_egresos fhe " +
                " LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fhe.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fhe.formato_id as id, " +
                " 'Hoja de Egreso Hospitalizacion' as nombre, " +
                " 'HEH' as tipo, " +
                " fhe.ts_creacion as fecha, " +
                " fhe.ts_eliminacion as fechaAnulacion, " +
                " fhe.us_eliminacion as usuarioAnulacion, " +
                " fhe.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fhe.nota_aclaratoria as nota, " +
                " fhe.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_egreso_hospitalizacion fhe " +
                " LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fhe.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fhe.formato_id as id, " +
                " 'Hoja de Egreso de Urgencias Obstétricas' as nombre, " +
                " 'HEUO' as tipo, " +
                " fhe.ts_creacion as fecha, " +
                " fhe.ts_eliminacion as fechaAnulacion, " +
                " fhe.us_eliminacion as usuarioAnulacion, " +
                " fhe.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fhe.nota_aclaratoria as nota, " +
                " fhe.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_egreso_urgencias_obstetricas fhe " +
                " LEFT JOIN adm_usuario usuarioReg on fhe.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fhe.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fhe.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fhe.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fnih.formato_id as id, " +
                " 'Nota Ingreso Hospitalizacion' as nombre, " +
                " 'NIH' as tipo, " +
                " fnih.ts_creacion as fecha, " +
                " fnih.ts_eliminacion as fechaAnulacion, " +
                " fnih.us_eliminacion as usuarioAnulacion, " +
                " fnih.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fnih.nota_aclaratoria as nota, " +
                " fnih.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_ingreso_hospitalizacion fnih " +
                " LEFT JOIN adm_usuario usuarioReg on fnih.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fnih.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fnih.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fnih.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fhi.formato_id as id, " +
                " 'Nota de Ingreso Urgencias' as nombre, " +
                " 'NI' as tipo, " +
                " fhi.ts_creacion as fecha, " +
                " fhi.ts_eliminacion as fechaAnulacion, " +
                " fhi.us_eliminacion as usuarioAnulacion, " +
                " fhi.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fhi.nota_aclaratoria as nota, " +
                " fhi.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_ingresos fhi " +
                " LEFT JOIN adm_usuario usuarioReg on fhi.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fhi.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fhi.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fhi.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fhi.formato_id as id, " +
                " 'Nota de Ingreso a Urgencias Obstétricas' as nombre, " +
                " 'NIUO' as tipo, " +
                " fhi.ts_creacion as fecha, " +
                " fhi.ts_eliminacion as fechaAnulacion, " +
                " fhi.us_eliminacion as usuarioAnulacion, " +
                " fhi.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fhi.nota_aclaratoria as nota, " +
                " fhi.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_ingresos_obstetricos fhi " +
                " LEFT JOIN adm_usuario usuarioReg on fhi.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fhi.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id  " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fhi.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fhi.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fnip.formato_id as id, " +
                " 'Nota de Ingreso a Urgencias Pediátricas' as nombre, " +
                " 'NIUP' as tipo, " +
                " fnip.ts_creacion as fecha, " +
                " fnip.ts_eliminacion as fechaAnulacion, " +
                " fnip.us_eliminacion as usuarioAnulacion, " +
                " fnip.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fnip.nota_aclaratoria as nota, " +
                " fnip.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_ingreso_urgencias_pediatricas fnip " +
                " LEFT JOIN adm_usuario usuarioReg on fnip.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fnip.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fnip.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fnip.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fnip.formato_id as id, " +
                " 'Nota de Valoracion Urgencias Pediátricas' as nombre, " +
                " 'NVUP' as tipo, " +
                " fnip.ts_creacion as fecha, " +
                " fnip.ts_eliminacion as fechaAnulacion, " +
                " fnip.us_eliminacion as usuarioAnulacion, " +
                " fnip.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fnip.nota_aclaratoria as nota, " +
                " fnip.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_valoracion_urgencias_pediatricas fnip " +
                " LEFT JOIN adm_usuario usuarioReg on fnip.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fnip.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fnip.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fnip.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fhc.formato_id as id, " +
                " 'Historia Clinica' as nombre, " +
                " 'HC' as tipo, " +
                " fhc.ts_creacion as fecha, " +
                " fhc.ts_eliminacion as fechaAnulacion, " +
                " fhc.us_eliminacion as usuarioAnulacion, " +
                " fhc.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fhc.nota_aclaratoria as nota, " +
                " fhc.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_ce_historia_clinica_general fhc " +
                " LEFT JOIN adm_usuario usuarioReg on fhc.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fhc.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fhc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fhc.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fhc.formato_id as id, " +
                " 'Historia Clinica Hospitalización' as nombre, " +
                " 'HCH' as tipo, " +
                " fhc.ts_creacion as fecha, " +
                " fhc.ts_eliminacion as fechaAnulacion, " +
                " fhc.us_eliminacion as usuarioAnulacion, " +
                " fhc.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fhc.nota_aclaratoria as nota, " +
                " fhc.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_historia_clinica_hospitalizacion fhc " +
                " LEFT JOIN adm_usuario usuarioReg on fhc.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fhc.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fhc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fhc.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " neh.formato_id as id, " +
                " 'Nota Evolucion Hospitalizacion' as nombre, " +
                " 'NEH' as tipo, " +
                " neh.ts_creacion as fecha, " +
                " neh.ts_eliminacion as fechaAnulacion, " +
                " neh.us_eliminacion as usuarioAnulacion, " +
                " neh.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " neh.nota_aclaratoria as nota, " +
                " neh.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_evolucion_hospitalizacion neh " +
                " LEFT JOIN adm_usuario usuarioReg on neh.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on neh.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id  " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on neh.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE neh.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " neh.formato_id as id, " +
                " 'Nota Evolucion Urgencias Obstétricas' as nombre, " +
                " 'NDEUO' as tipo, " +
                " neh.ts_creacion as fecha, " +
                " neh.ts_eliminacion as fechaAnulacion, " +
                " neh.us_eliminacion as usuarioAnulacion, " +
                " neh.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO,  " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " neh.nota_aclaratoria as nota, " +
                " neh.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_notas_evolucion_obstetricas neh " +
                " LEFT JOIN adm_usuario usuarioReg on neh.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on neh.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on neh.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE neh.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fne.formato_id as id, " +
                " 'Nota de Valoración de Urgencias' as nombre, " +
                " 'NVU' as tipo, " +
                " fne.ts_creacion as fecha, " +
                " fne.ts_eliminacion as fechaAnulacion, " +
                " fne.us_eliminacion as usuarioAnulacion, " +
                " fne.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fne.nota_aclaratoria as nota, " +
                " fne.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_notas_evolucion fne " +
                " LEFT JOIN adm_usuario usuarioReg on fne.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fne.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fne.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fne.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fvt.formato_id as id, " +
                " 'Valoracion de Triage' as nombre, " +
                " 'VT' as tipo, " +
                " fvt.ts_creacion as fecha, " +
                " fvt.ts_eliminacion as fechaAnulacion, " +
                " fvt.us_eliminacion as usuarioAnulacion, " +
                " fvt.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fvt.nota_aclaratoria as nota, " +
                " fvt.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_valoracion_triage fvt " +
                " LEFT JOIN adm_usuario usuarioReg on fvt.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fvt.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fvt.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fvt.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fvtp.formato_id as id, " +
                " 'Valoracion de Triage Pediatrico' as nombre, " +
                " 'FVTP' as tipo, " +
                " fvtp.ts_creacion as fecha, " +
                " fvtp.ts_eliminacion as fechaAnulacion, " +
                " fvtp.us_eliminacion as usuarioAnulacion, " +
                " fvtp.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fvtp.nota_aclaratoria as nota, " +
                " fvtp.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_valoracion_triage_pediatrico fvtp " +
                " LEFT JOIN adm_usuario usuarioReg on fvtp.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fvtp.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fvtp.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fvtp.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fvto.formato_id as id, " +
                " 'Valoracion de Triage Obstétrico' as nombre, " +
                " 'VTO' as tipo, " +
                " fvto.ts_creacion as fecha, " +
                " fvto.ts_eliminacion as fechaAnulacion, " +
                " fvto.us_eliminacion as usuarioAnulacion, " +
                " fvto.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fvto.nota_aclaratoria as nota, " +
                " fvto.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_valoracion_triage_obstetrico fvto " +
                " LEFT JOIN adm_usuario usuarioReg on fvto.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fvto.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fvto.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fvto.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " feg.formato_id as id, " +
                " 'Escala de Glasgow' as nombre, " +
                " 'EG' as tipo, " +
                " feg.ts_creacion as fecha, " +
                " feg.ts_eliminacion as fechaAnulacion, " +
                " feg.us_eliminacion as usuarioAnulacion, " +
                " feg.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " feg.nota_aclaratoria as nota, " +
                " feg.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_escala_glasgow feg " +
                " LEFT JOIN adm_usuario usuarioReg on feg.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on feg.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on feg.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE feg.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fnvuo.formato_id as id, " +
                " 'Nota de Valoración de Urgencias Obstétrico' as nombre, " +
                " 'NVUO' as tipo, " +
                " fnvuo.ts_creacion as fecha, " +
                " fnvuo.ts_eliminacion as fechaAnulacion, " +
                " fnvuo.us_eliminacion as usuarioAnulacion, " +
                " fnvuo.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fnvuo.nota_aclaratoria as nota, " +
                " fnvuo.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_valoracion_urgencias_obstetrico fnvuo " +
                " LEFT JOIN adm_usuario usuarioReg on fnvuo.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fnvuo.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fnvuo.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fnvuo.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fne.formato_id as id, " +
                " 'Nota de Evolución' as nombre, " +
                " 'NE' as tipo, " +
                " fne.ts_creacion as fecha, " +
                " fne.ts_eliminacion as fechaAnulacion, " +
                " fne.us_eliminacion as usuarioAnulacion, " +
                " fne.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fne.nota_aclaratoria as nota, " +
                " fne.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_de_evolucion fne " +
                " LEFT JOIN adm_usuario usuarioReg on fne.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fne.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fne.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fne.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fnmc.formato_id as id, " +
                " 'Nota Médica Consulta Externa' as nombre, " +
                " 'NMC' as tipo, " +
                " fnmc.ts_creacion as fecha, " +
                " fnmc.ts_eliminacion as fechaAnulacion, " +
                " fnmc.us_eliminacion as usuarioAnulacion, " +
                " fnmc.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fnmc.nota_aclaratoria as nota, " +
                " fnmc.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_medica_consulta fnmc " +
                " LEFT JOIN adm_usuario usuarioReg on fnmc.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fnmc.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fnmc.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fnmc.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Órdenes del médico' as nombre, " +
                " 'OM' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_ordenes_medico fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Registro Clínico de Enfermería' as nombre, " +
                " 'RCE' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_atencion_urgencias fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Indicaciones Médicas' as nombre, " +
                " 'IM' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_indicaciones_medicas fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Notificación Ministerio Público' as nombre, " +
                " 'NMP' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_notificacion_ministerio_publico fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Servicios de Promoción y Prevención Para una Mejor Salud' as nombre, " +
                " 'SPPMS' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_spppms fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Nota Médica de Evolución de Consulta Externa Servicio de Consulta General' as nombre, " +
                " 'NMECESCG' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_evolucion_global fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id  " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Nota Médica de Evolución de Consulta Externa Servicio de Consulta General' as nombre, " +
                " 'NMECESC' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_evolucion_pacientes_cronicos fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Prueba de Fagerström' as nombre, " +
                " 'PF' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_prueba_fagerstrom fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'TARJETA DE REGISTRO Y CONTROL ENFERMEDADES CRÓNICAS' as nombre, " +
                " 'SIC' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_tarjeta_sic fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'EQUIPO DE RESPUESTA INMEDIATA OBSTETRICO' as nombre, " +
                " 'ERIO' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_equipo_respuesta_inmediato_obstetrica fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fom.formato_id as id, " +
                " 'Datos de Control' as nombre, " +
                " 'DC' as tipo, " +
                " fom.ts_creacion as fecha, " +
                " fom.ts_eliminacion as fechaAnulacion, " +
                " fom.us_eliminacion as usuarioAnulacion, " +
                " fom.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fom.nota_aclaratoria as nota, " +
                " fom.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_datos_control fom " +
                " LEFT JOIN adm_usuario usuarioReg on fom.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fom.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fom.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fom.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fnihsp.formato_id as id, " +
                " 'Nota de Interconsulta' as nombre, " +
                " 'NDI' as tipo, " +
                " fnihsp.ts_creacion as fecha, " +
                " fnihsp.ts_eliminacion as fechaAnulacion, " +
                " fnihsp.us_eliminacion as usuarioAnulacion, " +
                " fnihsp.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fnihsp.nota_aclaratoria as nota, " +
                " fnihsp.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_nota_interconsulta_hsp fnihsp " +
                " LEFT JOIN adm_usuario usuarioReg on fnihsp.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fnihsp.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fnihsp.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fnihsp.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fheup.formato_id as id, " +
                " 'Hoja de Egreso Urgencias Pediatricas' as nombre, " +
                " 'HEUP' as tipo, " +
                " fheup.ts_creacion as fecha, " +
                " fheup.ts_eliminacion as fechaAnulacion, " +
                " fheup.us_eliminacion as usuarioAnulacion, " +
                " fheup.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fheup.nota_aclaratoria as nota, " +
                " fheup.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_hoja_egreso_urgencias_pediatricas fheup " +
                " LEFT JOIN adm_usuario usuarioReg on fheup.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fheup.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fheup.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fheup.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fnep.formato_id as id, " +
                " 'Nota de Evolución Urgencias Pediatricas' as nombre, " +
                " 'NEUP' as tipo, " +
                " fnep.ts_creacion as fecha, " +
                " fnep.ts_eliminacion as fechaAnulacion, " +
                " fnep.us_eliminacion as usuarioAnulacion, " +
                " fnep.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fnep.nota_aclaratoria as nota, " +
                " fnep.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_notas_evolucion_pediatricas fnep " +
                " LEFT JOIN adm_usuario usuarioReg on fnep.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fnep.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id  " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fnep.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fnep.evento_id = " + eventoId +

                " UNION ALL " +

                " SELECT DISTINCT " +
                " fcuh.formato_id as id, " +
                " 'Formato Cambio Ubicacion Hospitalizacion' as nombre, " +
                " 'FCUH' as tipo, " +
                " fcuh.ts_creacion as fecha, " +
                " fcuh.ts_eliminacion as fechaAnulacion, " +
                " fcuh.us_eliminacion as usuarioAnulacion, " +
                " fcuh.us_creacion as usuarioRegistro, " +
                " UPPER(CONCAT(ap.PATERNO, " +
                " IF(ISNULL(ap.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap.MATERNO, '') , ', ', " +
                " ap.NOMBRE))  as nombreAnulacion, " +
                " UPPER(CONCAT(ap1.PATERNO, " +
                " IF(ISNULL(ap1.MATERNO)=0, ' ', ''), " +
                " IFNULL(ap1.MATERNO, '') , ', ', " +
                " ap1.NOMBRE))  as nombreRegistro, " +
                " fcuh.nota_aclaratoria as nota, " +
                " fcuh.paciente_id as idPaciente, " +
                " motivo.nombre as motivo " +
                " FROM form_cambio_ubicacion_hsp fcuh " +
                " LEFT JOIN adm_usuario usuarioReg on fcuh.us_creacion = usuarioReg.USERNAME " +
                " LEFT JOIN adm_usuario usuarioAnula on fcuh.us_eliminacion = usuarioAnula.USERNAME " +
                " LEFT JOIN adm_usuario_profesional aup1 ON usuarioReg.user_id = aup1.user_id " +
                " LEFT JOIN adm_personal ap1 ON aup1.agente_id = ap1.adm_prof_salud_gral_id " +
                " LEFT JOIN adm_usuario_profesional aup ON usuarioAnula.user_id = aup.user_id " +
                " LEFT JOIN adm_personal ap ON aup.agente_id = ap.adm_prof_salud_gral_id " +
                " LEFT JOIN form_cat_motivo_anulacion motivo on fcuh.motivo_anulacion_id = motivo.motivo_anulacion_id " +
                " WHERE fcuh.evento_id = " + eventoId +

                " ORDER BY fecha desc ";


        // The ORDER BY sits after the last branch without parentheses, so it sorts the combined
        // result by the fecha label taken from the first branch, interleaving rows of all tables
        // by creation time, newest first; rows with equal timestamps keep no defined order. The
        // whole statement, with eventoId inserted into every WHERE clause, is passed in one call,
        // and the mapper turns each row into a FormatosDTO.
        return formatosDAOMyBatis.listarEventoActual( QRY );
    }

    /**
     * Returns the address, contact and health-network data of the hospital with the given id as a
     * raw Map keyed by the column aliases, so callers read entries by alias string and cast the
     * values; renaming an alias changes the key every reader depends on. Address and unit fields
     * come from the CLUES catalogue, while phone, mail, licence, short name and street-number
     * letter suffixes come from adm_hospital.
     */
    @Override
    public Map obtenerInfoHospital( Integer hospitalId ) {

        // The query links the CLUES catalogue to adm_hospital through the CLUES code equalling
        // CLUE_ID, then follows RISS_ID to core_risses, that network's ID_ESTADO to
        // nom_cat_entidades for estadoRiss, and the hospital's PAIS to nom_cat_paises for pais. A
        // hospital with no network or country row still yields a row, with nombreRiss, estadoRiss
        // or pais left NULL.
        String QRY = "SELECT  " +
                "clues.NOMBRE_UNIDAD               AS nombreUnidad, " +
                "clues.NOMBRE_INSTITUCION_SALUD    AS nombreInstitucion, " +
                "clues.ID_CLUES                       AS idClues, " +
                "clues.CLUES                       AS clues, " +
                "concat(clues.TIPO_VIALIDAD, ' ', " +
                "clues.VIALIDAD, ' ', " +
                "clues.TIPO_ASENTAMIENTO, ', ', " +
                "clues.ASENTAMIENTO) AS calleUnidad, " +
                "clues.TIPO_ASENTAMIENTO  AS tipoAsentamiento, " +
                "clues.ASENTAMIENTO AS coloniaUnidad, " +
                "clues.NUMERO_EXTERIOR AS numeroExtU, " +
                "IFNULL(clues.NUMERO_INTERIOR ,'N/A')  AS numeroIntI," +
                "hospital.NO_EXT_LETRA AS noExtLetra," +
                "hospital.NO_INT_LETRA AS noIntLetra," +
                "concat(clues.NOMBRE_MUNICIPIO, ' ', " +
                "clues.NOMBRE_ENTIDAD) AS direccionEstado, " +
                "clues.NOMBRE_ENTIDAD                 AS entidadU, " +
                "clues.NOMBRE_MUNICIPIO               AS municipioU, " +
                "clues.NOMBRE_LOCALIDAD               AS localidadU, " +
                "clues.CODIGO_POSTAL               AS codigopostal, " +
                "clues.NOMBRE_JURISDICCION         AS nombreJurisdiccion, " +
                "clues.NOMBRE_TIPO_ESTABLECIMIENTO AS tipoEstablecimientoU, " +
                "clues.NIVEL_ATENCION              AS nivelAtencion, " +
                "concat(hospital.LADA, ' ', " +
                "hospital.TELEFONO) AS telefonoU, " +
                "hospital.CORREO AS correoU, " +
                "hospital.LICENCIA_SANITARIA AS licenciaSanitariaU, " +
                "hospital.NOMBRE_CORTO   AS nombreCorto, " +
                "hospital.RISS_ID as rissId, " +
                "hospital.CP_CVE as codigo, " +
                "hospital.NO_INT_LETRA as noIntL, " +
                "IFNULL(cr.NOMBRE,null) AS nombreRiss, " +
                "hospital.NO_INT as noInter, " +
                "hospital.NOMBRE_ASENTAMIENTO as nombreAsen, " +
                "hospital.CALLE as nombreCalle, " +
                "hospital.COLONIA_CVE as nombreColonia, " +
                "hospital.NOMBRE_VIALIDAD as nombreVialidad, " +
                "nce.DESCRIPCION as estadoRiss, " +
                "pais.DESCRIPCION AS pais " +
                "FROM nom_cat_clues clues " +
                "LEFT JOIN adm_hospital hospital ON clues.CLUES = hospital.CLUE_ID " +
                "LEFT JOIN core_risses cr ON hospital.RISS_ID = cr.RISS_ID " +
                "LEFT JOIN  nom_cat_entidades nce ON cr.ID_ESTADO = nce.CAT_ENTIDADES_ID " +
                "LEFT JOIN nom_cat_paises pais ON hospital.PAIS = pais.PAIS_ID " +
                "WHERE hospital.HOSPITAL_ID = " + hospitalId;

        // Only the statement text crosses to the mapper; how the selected row or rows become the
        // returned Map is decided there. Because every value is already embedded in the text,
        // nothing else needs to be passed along with it.
        return formatosDAOMyBatis.obtenerInfoHospital( QRY );
    }

    /**
     * Looks up the professional identified by dto.getProfesionalId() and returns name, education
     * level, licence number, staff type, specialty name and id, CURP, sex id and electronic
     * signature, one DTO per result row. The dto argument must not be null, since its getters are
     * called without a check, and only its id getters are read; other fields of the incoming
     * object play no part in the query.
     */
    @Override
    public List<AtencionViolenciaLesionDTO> obtenerUsuarioRegistrado( AtencionViolenciaLesionDTO dto ) {

        // All joins are INNER, so a professional without an adm_personal_datos row, without a
        // cedula row, or whose cedula names no existing specialty yields no rows at all. A
        // professional with several cedula rows yields one row per cedula and specialty, since
        // DISTINCT removes only exact repeats. nombreU follows the same surname, comma, given-name
        // pattern as the form listing but is not uppercased, and is NULL if the paternal surname
        // or given name is NULL.
        String QRY = "SELECT DISTINCT " +
                "    CONCAT(ap.PATERNO, " +
                "            IF(ISNULL(ap.MATERNO) = 0, ' ', ''), " +
                "            IFNULL(ap.MATERNO, ''), " +
                "            ', ', " +
                "            ap.NOMBRE) AS nombreU, " +
                "    apc.ESCOLARIDAD as escolaridadP, " +
                "    apc.CEDULA_PROF as cedulaP, " +
                "    apc.TIPO_PERSONAL as tipoPersonal, " +
                "    acse.NOMBRE as nombreE, " +
                "    acse.SERV_ESPECIALIDAD_ID as especialidadId, " +
                "    ap.CURP as curp," +
                "    ap.SEXO_ID as sexoId," +
                "    apd.FIRMA_ELECTRONICA as firma " +
                " FROM adm_personal ap " +
                " INNER JOIN adm_personal_datos apd on ap.ADM_PROF_SALUD_GRAL_ID = apd.ADM_PROF_SALUD_GRAL_ID " +
                " INNER JOIN adm_personal_cedula apc on apd.ADM_PROF_SALUD_DATAPROF_ID = apc.ADM_PROF_SALUD_DATAPROF_ID " +
                " INNER JOIN adm_cat_serv_especialidad acse on apc.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID " +
                " WHERE ap.ADM_PROF_SALUD_GRAL_ID = " + dto.getProfesionalId();

        if( dto.getEventoId() != null ) {

            QRY += " AND acse.SERV_ESPECIALIDAD_ID = " + dto.getEspecialidadId();
        }

        // The statement is handed over once, after the conditional specialty clause has been
        // appended; any further condition must be added before this call or it will not be part of
        // the query.
        return formatosDAOMyBatis.obtenerUsuarioRegistrado( QRY );
    }

    /**
     * Returns the formato_id of the most recently created row in form_nota_evolucion_global for
     * the patient, ordering by ts_creacion descending and keeping one row with LIMIT 1. The int
     * parameter cannot be null, so the comparison always uses a number; an id with no rows, such
     * as 0, just produces an empty result. No annulment column is tested, so the newest row is
     * chosen whether annulled or not, and rows sharing the newest timestamp leave the chosen one
     * undefined.
     */
    @Override
    public Integer obtenerIdFormato( int pacienteId ) {

        // The runs of blank literals only add whitespace and do not change the statement. The
        // table is qualified with its schema name, so it is read from that schema regardless of
        // the connection's default schema. The column is aliased formatoId for the mapper; with
        // patient 42 the tail reads where hosp.paciente_id = 42 order by hosp.ts_creacion desc
        // limit 1.
        String QUERY = "select " +
                "                                        " +
                "                                        " +
                "                                        " +
                "                                         hosp.formato_id as formatoId from gus_his_db.form_nota_evolucion_global hosp" +
                " where hosp.paciente_id = " + pacienteId + " order by hosp.ts_creacion desc limit 1";

        // The boxed Integer from the mapper is returned unchanged, so whatever the mapper yields
        // for a patient without such a note reaches the caller as is; a caller that assigns it to
        // an int should allow for null first.
        return formatosDAOMyBatis.obtenerIdFormato( QUERY );
    }

    /**
     * Returns the active logos of one hospital: imagenId is compared with
     * admin_logos_hospital.HOSPITAL_ID, so the value passed must be a hospital id, not the id of
     * an image row. Each map holds the imagen and posicion values of one row, and only rows whose
     * ESTATUS equals 1 are selected.
     */
    @Override
    public List<Map> obtenerImagen( int imagenId) {

        // The id is concatenated as decimal text, so 7 gives HOSPITAL_ID = 7 AND alh.ESTATUS = 1;
        // the space before AND comes from this fragment and keeps the number and keyword apart. No
        // ORDER BY is given, so the order of the logos is not fixed, and placement should be taken
        // from posicion rather than from list index.
        String QRY_LOGOS = "SELECT alh.IMAGEN AS imagen, " +
                " alh.POSICION AS posicion " +
                " FROM admin_logos_hospital alh WHERE alh.HOSPITAL_ID = " + imagenId  + " AND alh.ESTATUS = 1";

        // The raw List<Map> carries no key or value types, so callers fetch imagen and posicion by
        // alias string and cast; a hospital with no active logo gives an empty result rather than
        // a row with NULL columns.
        return formatosDAOMyBatis.obtenerImagen(QRY_LOGOS);
    }
}
