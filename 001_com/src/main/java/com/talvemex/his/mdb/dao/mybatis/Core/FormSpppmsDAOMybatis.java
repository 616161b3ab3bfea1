/*
 * MyBatis mapper for the SPPPMS form and data around it: event and episode lookup, SPSS numbers
 * per patient, professional CURP, form insert and update, and annulment of a Fagerstrom test.
 * Several methods take a whole SQL statement as a string built by the caller, while the others
 * carry fixed SQL with bound parameters. A typical path reads the event's episode, saves the form
 * with the server clock as creation time, and later loads the row by formato_id so that the full
 * entity can be written back.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.FormPruebaFagerstromDTO;
import com.talvemex.his.mdb.Core.dto.FormSpppmsDTO;
import com.talvemex.his.mdb.dto.CORE.EntityFormSPPPMSDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.PacSpssDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface FormSpppmsDAOMybatis {

	/**
	 * The whole statement comes from the caller's string and is substituted as text through ${},
	 * not bound as a parameter, so the caller alone decides what runs and must produce a query
	 * that gives one integer.
	 */
	@Select("${sql}")
	public Integer validarSPPPMS(String sql);
	/**
	 * Same textual substitution; every returned row must carry aliases that match FormSpppmsDTO
	 * properties.
	 */
	@Select("${sql}")
	public List<FormSpppmsDTO> listarHistorico(String sql);	
	
	/**
	 * Fills only episodioId of the returned event; all other fields stay unset.
	 */
	@Select("SELECT   "
			+ " episodio_id AS episodioId  "
			+ "FROM   "
			+ " pac_evento   "
			+ "WHERE   "
			+ " evento_id = #{eventoId}")
	PacEventoDTO obtenerEvento(Integer eventoId);
	
	/**
	 * Returns each row as a column-name-to-value map, so callers read values by the column labels
	 * their SQL chooses.
	 */
	@Select("${sql}")
	public List<Map<String,Object>> obtenerEventoNE(String sql);
	
	/**
	 * The inner join returns SPSS rows only when the patient exists in pac_paciente; a patient
	 * with no SPSS number gives an empty list.
	 */
	@Select("SELECT                                             			"
		+"  pacPaciente.id_paciente  AS pacienteId,             			"
		+"  spss.spss_id  AS spssId,                            			"
		+"  spss.no_spss  AS noSpss,                            			"
		+"  spss.dv_spss  AS dvSpss,                            			"
		+"  spss.fecha_registro  AS fechaRegistro,              			"
		+"  spss.usuario_registro  AS usuarioRegistra           			"
		+"FROM                                                  			"
		+"  pac_spss spss                                       			"
		+"INNER JOIN                                            			"
		+"  pac_paciente pacPaciente ON pacPaciente.id_paciente  = spss.id_paciente "
		+"WHERE                                                 			"
		+"  pacPaciente.id_paciente  = #{pacienteId}")
	List<PacSpssDTO> obtenerSpssXPaciente(Integer pacienteId);	
	
	/**
	 * Only curp is selected, so the other AdmPersonalDTO fields remain unset.
	 */
	@Select("SELECT "
			+ "  curp "
			+ "FROM "
			+ " adm_personal "
			+ "WHERE "
			+ " adm_prof_salud_gral_id = #{idPersonal}")
	AdmPersonalDTO obtenerAdmPersonal(Integer idPersonal);

	/**
	 * Caller-built statement whose single column is returned as a String.
	 */
	@Select("${sql}")
	public String cedulaProfServEspecialidad(String sql);	
	
	/**
	 * Loads the full form row so that actualizarFormSpppm can write it back whole.
	 */
	@Select("     select "
			+"         entityform0_.formato_id as formatoId, "
			+"         entityform0_.condiciones as condiciones, "
			+"         entityform0_.datos as datos, "
			+"         entityform0_.episodio_id as episodioId, "
			+"         entityform0_.evento_id as eventoId, "
			+"         entityform0_.firma as firma, "
			+"         entityform0_.formato_estatus_id as formatoEstatusId, "
			+"         entityform0_.hospital_id as hospitalId, "
			+"         entityform0_.motivo_anulacion_id as motivoAnulacionId, "
			+"         entityform0_.nota_aclaratoria as notaAclaratoria, "
			+"         entityform0_.paciente_id as pacienteId, "
			+"         entityform0_.ts_creacion as tsCreacion, "
			+"         entityform0_.ts_eliminacion as tsEliminacion, "
			+"         entityform0_.us_creacion as usCreacion, "
			+"         entityform0_.us_eliminacion as usEliminacion  "
			+"     from "
			+"         form_spppms entityform0_  "
			+"     where "
			+"         entityform0_.formato_id= #{formatoId}")	
	EntityFormSPPPMSDTO obtenerFormaSpppm(Integer formatoId);
	
	
	/**
	 * ts_creacion is set from the database clock through NOW(), so any tsCreacion in the DTO is
	 * ignored. Columns not listed, such as firma and status, take their table defaults.
	 */
	@Insert("INSERT INTO "
			+ "  form_spppms "
			+ "     (evento_id, "
			+ "      hospital_id, "
			+ "      paciente_id, "
			+ "      episodio_id, "
			+ "      datos, "
			+ "      ts_creacion, "
			+ "      us_creacion) "
			+ "VALUES "
			+ "  (#{eventoId},  "
			+ "  #{hospitalId},  "
			+ "  #{pacienteId},  "
			+ "  #{episodioId},  "
			+ "  #{datos},  "
			+ "  NOW(),  "
			+ "  #{usCreacion})")
	Integer guardarFormSpppm(FormSpppmsDTO formSpppms);		
	
	/**
	 * Writes every column from the entity, so it must hold all current values, for example as
	 * loaded by obtenerFormaSpppm, or the missing ones become NULL.
	 */
	@Update("UPDATE "
			+"	form_spppms "
			+"SET "
			+"	evento_id = #{eventoId}, "
			+"	hospital_id = #{hospitalId}, "
			+"	paciente_id = #{pacienteId}, "
			+"	episodio_id = #{episodioId}, "
			+"	datos = #{datos}, "
			+"	firma = #{firma}, "
			+"	condiciones = #{condiciones}, "
			+"	motivo_anulacion_id = #{motivoAnulacionId}, "
			+"	nota_aclaratoria = #{notaAclaratoria}, "
			+"	ts_creacion = #{tsCreacion}, "
			+"	us_creacion = #{usCreacion}, "
			+"	ts_eliminacion = #{tsEliminacion}, "
			+"	us_eliminacion = #{usEliminacion}, "
			+"	formato_estatus_id = #{formatoEstatusId} "
			+"WHERE "
			+"	formato_id = #{formatoId} ")
	Integer actualizarFormSpppm(EntityFormSPPPMSDTO formSpppm);
	
	
	/**
	 * Touches only the annulment fields (reason, clarifying note, deletion time and user) of the
	 * Fagerstrom test, and returns rows updated.
	 */
	@Update("UPDATE  form_prueba_fagerstrom "
			+" SET  motivo_anulacion_id = #{motivoAnulacionId},  nota_aclaratoria = #{notaAclaratoria},  ts_eliminacion = #{tsEliminacion},  us_eliminacion = #{usEliminacion} "
			+" WHERE  formato_id = #{formatoId}")
	public int actualizaFormPruebaFagerstrom(FormPruebaFagerstromDTO formPruebaFagerstrom);
}
