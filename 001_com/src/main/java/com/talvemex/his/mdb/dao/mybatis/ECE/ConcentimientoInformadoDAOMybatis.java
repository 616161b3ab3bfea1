/*
 * Maps the informed-consent table form_coninf to SQL through MyBatis annotations, one statement
 * per method. Forms are read per event (lista), for the patient's other events (listaHistorico),
 * one row by formato_id (obtenerFormConInf), or as a joined header row for a printable document
 * (datosPDF). listaContacto reads the patient's contacts. Writes are one insert per form and one
 * update that sets only the annulment fields, so procedimientos, firma and the creation stamps
 * keep their inserted values.
 */
package com.talvemex.his.mdb.dao.mybatis.ECE;

import com.talvemex.his.mdb.ECE.dto.FormConInfDTO;
import com.talvemex.his.mdb.ECE.dto.FormConcentimientoInformadoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ConcentimientoInformadoDAOMybatis {



	/**
	 * Returns one Map per contact linked to the patient with TIPO_AGENTE_ID 2, keeping rows only
	 * where both the link and the contact have ESTATUS 1, ordered by contact id. The name is
	 * NOMBRE, a space and PRIMER_APELLIDO, then a second space and SEGUNDO_APELLIDO only when that
	 * surname is not null: X, Y and null give "X Y", while X, Y and Z give "X Y Z".
	 */
	@Select("SELECT  c.CONTACTO_ID AS idcontacto," + 
			"  CONCAT(c.NOMBRE, ' ', c.PRIMER_APELLIDO , IF(ISNULL(c.SEGUNDO_APELLIDO)= 0, ' ', ''), IFNULL(c.SEGUNDO_APELLIDO, '')) AS nombre," + 
			"  c.SEXO_ID as sexoId" + 
			" FROM " + 
			"  agente_contacto ac" + 
			" INNER JOIN" + 
			" contacto c" + 
			" ON " + 
			" c.CONTACTO_ID = ac.CONTACTO_ID" + 
			" where " + 
			" ac.AGENTE_ID = #{idPaciente} " + 
			" AND ac.TIPO_AGENTE_ID = 2" + 
			" AND ac.ESTATUS = 1" + 
			" AND c.ESTATUS = 1" + 
			" ORDER by" + 
			"  c.CONTACTO_ID ASC")
	public List<Map> listaContacto(Integer idPaciente);

	/**
	 * Lists every form of the event whatever its estatus, since only evento_id is filtered. The
	 * creator and the annulling user are each resolved from username to adm_usuario_profesional to
	 * adm_personal and formatted upper case as "PATERNO MATERNO, NOMBRE". All joins are LEFT, so a
	 * form that was never annulled still appears, with nombreUA null because MySQL CONCAT returns
	 * null when any part is null.
	 */
	@Select("SELECT  formato.formato_id as formatoId,"
			+ "  formato.evento_id AS eventoId,"
			+ "  formato.ts_creacion AS tsCreacion,"
			+ "  formato.us_creacion AS usCreacion,"
			+ "  formato.ts_anulacion AS tsAnulacion,"
			+ "  formato.us_anulacion AS usAnulacion,"
			+ "  formato.estatus AS estatus,"
			+ "  UPPER(CONCAT(p.PATERNO, IF(ISNULL(p.MATERNO)= 0, ' ', ''), IFNULL(p.MATERNO, '') , ', ', p.NOMBRE)) AS nombreUC,"
			+ "  UPPER(CONCAT(p1.PATERNO, IF(ISNULL(p1.MATERNO)= 0, ' ', ''), IFNULL(p1.MATERNO, '') , ', ', p1.NOMBRE)) AS nombreUA,"
			+ "  formato.nota_aclaratoria as notaAclaratoria,"
			+ "  m.nombre as motivo"
			+ " FROM"
			+ "  form_coninf formato"
			+ " LEFT JOIN"
			+ " adm_usuario uC"
			+ "  ON"
			+ " formato.us_creacion = uC.USERNAME"
			+ "	LEFT JOIN adm_usuario_profesional aup"
            + "	ON"
            + "	uC.user_id = aup.user_id"
            + "	LEFT JOIN"
            + "	adm_personal p"
			+ "	ON"
			+ " aup.agente_id = p.adm_prof_salud_gral_id"
			+ " LEFT JOIN	adm_usuario uA"
			+ "  ON"
			+ " formato.us_anulacion = uA.USERNAME"
			+ "	LEFT JOIN adm_usuario_profesional aup1"
            + "	ON"
            + "	uA.user_id = aup1.user_id"
            + "	LEFT JOIN adm_personal p1"
            + "	ON	aup1.agente_id = p1.adm_prof_salud_gral_id"
			+ "	LEFT JOIN	form_cat_motivo_anulacion m"
			+ "	ON"
			+ " m.motivo_anulacion_id = formato.motivo_anulacion_id"
			+ " WHERE"
			+ " formato.evento_id = #{eventoId}")
	public List<FormConcentimientoInformadoDTO> lista(Integer eventoId);
	
	/**
	 * Returns the patient's forms from every event except the given one. Here eventoId carries
	 * pac_evento.NO_EVENTO, and the creator name comes from adm_usuario's own A_PATERNO, A_MATERNO
	 * and NOMBRE columns. A form whose evento_id is null fails the != test in SQL and is left out.
	 */
	@Select("SELECT  formato.formato_id as formatoId,"
			+ "  e.NO_EVENTO AS eventoId,"
			+ "  formato.ts_creacion AS tsCreacion,"
			+ "  formato.us_creacion AS usCreacion,"
			+ "  formato.ts_anulacion AS tsAnulacion,"
			+ "  formato.us_anulacion AS usAnulacion,"
			+ "  formato.estatus AS estatus,"
			+ "  UPPER(CONCAT(uC.A_PATERNO, IF(ISNULL(uC.A_MATERNO)= 0, ' ', ''), IFNULL(uC.A_MATERNO, '') , ', ', uC.NOMBRE)) AS nombreUC,"
			+ "  UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)= 0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreUA,"
			+ "  formato.nota_aclaratoria as notaAclaratoria,"
			+ "  m.nombre as motivo,"
			+ "  e.FECHA_APERTURA AS fechaApertura,"
			+ "  e.FECHA_CIERRE AS fechaCierre"
			+ " FROM"
			+ "  form_coninf formato"
			+ " LEFT JOIN adm_usuario uC"
			+ "  ON"
			+ " formato.us_creacion = uC.USERNAME"
			+ "	LEFT JOIN	adm_usuario uA"
			+ "  ON"
			+ " formato.us_anulacion = uA.USERNAME"
			+ "	LEFT JOIN adm_usuario_profesional aup"
            + "	ON	uA.user_id = aup.user_id LEFT JOIN adm_personal ap"
            + "	ON	aup.agente_id = ap.adm_prof_salud_gral_id"
			+ "	LEFT JOIN	form_cat_motivo_anulacion m"
			+ "	ON"
			+ " m.motivo_anulacion_id = formato.motivo_anulacion_id"
			+ "	LEFT JOIN pac_evento e"
			+ "	ON"
			+ " e.EVENTO_ID = formato.evento_id"
			+ 	" WHERE "
			+ 	" formato.evento_id != #{eventoId}"
			+ 	" AND formato.paciente_id = #{pacienteId}")
	public List<FormConcentimientoInformadoDTO> listaHistorico(@Param ("eventoId")Integer eventoId,@Param ("pacienteId")Integer pacienteId);

	/**
	 * Inserts one row from the DTO's properties and returns the affected row count. formato_id is
	 * not in the column list and no generated-key option is set, so the DTO's formatoId is not
	 * filled after the call. The procedimiento property is written to the procedimientos column.
	 */
	@Insert("INSERT "
			+ " INTO "
			+ " form_coninf "
			+ " (evento_id, "
			+ " paciente_id, "
			+ " procedimientos, "
			+ " motivo_anulacion_id, "
			+ " nota_aclaratoria, "
			+ " firma, "
			+ " estatus, "
			+ " ts_creacion, "
			+ " us_creacion, "
			+ " ts_anulacion, "
			+ " us_anulacion, "
			+ " hospital_id)"
			+ " VALUES("
			+ "#{eventoId},"
			+ "#{pacienteId},"
			+ "#{procedimiento},"
			+ "#{motivoAnulacionId},"
			+ "#{notaAclaratoria}, "
			+ "#{firma},"
			+ "#{estatus},"
			+ "#{tsCreacion},"
			+ "#{usCreacion},"
			+ "#{tsAnulacion},"
			+ "#{usAnulacion},"
			+ "#{hospitalId})")
	public int guardarFormConInf(FormConInfDTO formConInf);

	/**
	 * Its aliases match the properties the insert reads, so a stored row maps back onto the same
	 * FormConInfDTO fields. Returns null when no row has that id.
	 */
	@Select("SELECT  formato_id as formatoId,"
			+ "  evento_id as eventoId,"
			+ "  paciente_id as pacienteId,"
			+ "  procedimientos as procedimiento,"
			+ "  motivo_anulacion_id as motivoAnulacionId,"
			+ "  nota_aclaratoria as notaAclaratoria,"
			+ "  firma as firma,"
			+ "  estatus as estatus,"
			+ "  ts_creacion as tsCreacion,"
			+ "  us_creacion as usCreacion,"
			+ "  ts_anulacion as tsAnulacion,"
			+ "  us_anulacion as usAnulacion,"
			+ "  hospital_id as hospitalId"
			+ " FROM"
			+ "  form_coninf"
			+ " WHERE"
			+ "  formato_id = #{formatoId}")
	public FormConInfDTO obtenerFormConInf(int formatoId);

	/**
	 * Sets only the annulment reason, the note, estatus and the annulment stamps of the row with
	 * that formatoId. Returns the number of rows updated, which is 0 when the id is unknown.
	 */
	@Update("UPDATE "
			+ " form_coninf"
			+ " SET"
			+ " motivo_anulacion_id = #{motivoAnulacionId},"
			+ " nota_aclaratoria = #{notaAclaratoria},"
			+ " estatus = #{estatus},"
			+ " ts_anulacion = #{tsAnulacion},"
			+ " us_anulacion = #{usAnulacion}"
			+ " WHERE"
			+ " formato_id = #{formatoId}")
	public int actualizaFormConInf(FormConInfDTO formConInf);

	/**
	 * numero is the bed NUMERO when the event has a UBICACION_CAMA_ID and the consultorio NOMBRE
	 * otherwise. The doctor name runs NOMBRE PATERNO MATERNO, unlike the "PATERNO MATERNO, NOMBRE"
	 * form of nombreUA. Returns null when no form matches.
	 */
	@Select("SELECT e.ID_PACIENTE AS pacienteId,"
			+ " IF(ISNULL(e.UBICACION_CAMA_ID)= 0,"
						+ " a.NUMERO, c.NOMBRE) AS numero, "
						+ "	CONCAT(personal.NOMBRE, ' ', personal.PATERNO, IF(ISNULL(personal.MATERNO)= 0, ' ', ''), IFNULL(personal.MATERNO, '')) AS medico, "
						+ "   CONCAT(paciente.NOMBRE, ' ', paciente.PRIMER_APELLIDO, IF(ISNULL(paciente.SEGUNDO_APELLIDO)= 0, ' ', ''), IFNULL(paciente.SEGUNDO_APELLIDO, '')) AS paciente, "
						+ "   UPPER(CONCAT(ap.PATERNO, IF(ISNULL(ap.MATERNO)= 0, ' ', ''), IFNULL(ap.MATERNO, '') , ', ', ap.NOMBRE)) AS nombreUA, "
						+ "   sexo.DESCRIPCION AS sexo, "
						+ "   paciente.FECHA_NACIMIENTO as fechaNacimiento "
						+ " FROM"
						+ " form_coninf f"
						+ " LEFT JOIN pac_evento e "
						+ "     ON e.EVENTO_ID = f.evento_id "
						+ " LEFT JOIN adm_cama a "
						+ "     ON e.UBICACION_CAMA_ID = a.CAMA_ID"
						+ " LEFT JOIN adm_consultorio c "
						+ "     ON c.CONSULTORIO_ID = e.UBICACION_CONSULTORIO_ID "
						+ " LEFT JOIN adm_personal personal "
						+ "     ON e.PERSONAL_ID = personal.ADM_PROF_SALUD_GRAL_ID "
						+ " LEFT JOIN pac_paciente paciente "
						+ "     ON e.ID_PACIENTE = paciente.ID_PACIENTE "
						+ " LEFT JOIN nom_cat_sexo sexo "
						+ "     ON paciente.SEXO_ID = sexo.SEXO_ID "
						+ " LEFT JOIN	adm_usuario uA "
						+ "     ON f.us_anulacion = uA.USERNAME"
						+ "		LEFT JOIN adm_usuario_profesional aup"
						+ " ON	uA.user_id = aup.user_id LEFT JOIN adm_personal ap"
						+ "	ON	aup.agente_id = ap.adm_prof_salud_gral_id"
						+ " WHERE"
						+ " f.formato_id = #{formatoId}")
	FormConcentimientoInformadoDTO datosPDF(Integer formatoId);
}
