/*
 * Maps patient-program enrolments (pac_programa) and the beneficiary-type catalogue to DTOs
 * through MyBatis annotations, with no Java logic of its own. Each #{...} placeholder is bound as
 * a statement parameter, taken either from the argument or from a DTO property. Each column alias
 * names the DTO property it fills. Removing an enrolment only changes its status:
 * eliminarPacPrograma writes estatus, and obtenerProgramaXPaciente returns only rows whose estatus
 * is 1. A row set to any other value drops out of that lookup but stays in the table.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.CatTipoBeneficiarioDTO;
import com.talvemex.his.mdb.dto.adm.PacProgramaDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface PacProgramaDAOMyBatis {

	/**************************************************************
	 * 
	 * Modulo de consulta Programa Paciente
	 * 
	 **************************************************************/

	@Select(value = " select  pacPaciente.ID_PACIENTE as pacienteId, "
			+ " pp.PROGRAMA_ID as programaId, "
			+ " ctb.TIPO_BENEFICIARIO_ID as catTipoBeneficiarioId, "
			+ " pp.CVE_DEPENDENCIA as cveDependencia, "
			+ " pp.FOLIO_PROGRAMA as folioPrograma, "
			+ " pp.CVE_PROGRAMA as cvePrograma, "
			+ " pp.FECHA_REGISTRO as fechaRegistro, "
			+ " pp.FECHA_INICIO as fechaInicio, "
			+ " pp.FECHA_FIN as fechaFin, "
			+ " pp.ESTATUS as estatus, "
			+ " pp.USUARIO_REGISTRO as usuarioRegistra, "
			+ " pp.TIPO_REGISTRO_PROGRAMA_ID as tipoRegistroProgramaId, "
			+ " ctb.NOMBRE as nombreTipoBeneficiario, "
			+ " pp.NO_AFILIACION as numeroAfiliacion, "
			+ " nctd.TIPO_DERECHOHABIENCIA_ID as nomCatTipoDerechohabienciaId, "
			+ " pp.NO_POLIZA as numeroPoliza "
			+ "  from pac_programa pp  "
			+ "  inner join cat_tipo_beneficiario ctb on pp.TIPO_BENEFICIARIO_ID=ctb.TIPO_BENEFICIARIO_ID  "
			+ "  inner join nom_cat_tipo_derechohabiencia nctd on pp.TIPO_DERECHOHABIENCIA_ID=nctd.TIPO_DERECHOHABIENCIA_ID  "
			+ "  inner join pac_paciente pacPaciente on pp.ID_PACIENTE=pacPaciente.ID_PACIENTE  "
			+ "  where pacPaciente.ID_PACIENTE = #{pacienteId} and pp.ESTATUS = 1 "
			+ " ")
	List<PacProgramaDTO> obtenerProgramaXPaciente(Integer pacienteId);

	/**
	 * Returns the affected-row count, not the generated programa_id. Estatus, dates and the
	 * registering user are stored exactly as the DTO carries them.
	 */
	@Insert(value = " INSERT INTO pac_programa "
			+ " (cve_dependencia, folio_programa, cve_programa, tipo_beneficiario_id, id_paciente, fecha_registro, usuario_registro, "
			+ "  tipo_registro_programa_id, estatus, fecha_inicio, fecha_fin, tipo_derechohabiencia_id, no_poliza, no_afiliacion) "
			+ " VALUES(#{cveDependencia}, #{folioPrograma}, #{cvePrograma}, #{catTipoBeneficiarioId}, #{pacienteId}, #{fechaRegistro}, #{usuarioRegistra}, "
			+ "  #{tipoRegistroProgramaId}, #{estatus}, #{fechaInicio}, #{fechaFin}, #{nomCatTipoDerechohabienciaId}, #{numeroPoliza}, #{numeroAfiliacion}) "
			+ " ")
	Integer guardarPacPrograma(PacProgramaDTO pacPrograma);

	/**
	 * Rows are matched by programaId. Estatus, fecha_registro, usuario_registro,
	 * tipo_derechohabiencia_id, no_poliza and no_afiliacion are not in the SET list, so they keep
	 * their stored values. Returns the updated-row count, which is 0 when no row has that id.
	 */
	@Update(value = " UPDATE pac_programa "
			+ " SET "
			+ " cve_dependencia = #{cveDependencia}, "
			+ " folio_programa = #{folioPrograma}, "
			+ " cve_programa = #{cvePrograma}, "
			+ " tipo_beneficiario_id = #{catTipoBeneficiarioId}, "
			+ " id_paciente = #{pacienteId}, "
			+ " tipo_registro_programa_id = #{tipoRegistroProgramaId}, "
			+ " fecha_inicio = #{fechaInicio}, "
			+ " fecha_fin = #{fechaFin} "
			+ " WHERE programa_id = #{programaId} "
			+ " ")
	Integer actualizarPacPrograma(PacProgramaDTO pacPrograma);

	/**
	 * Only estatus changes, to whatever value the caller puts in the DTO. Any value other than 1
	 * hides the row from obtenerProgramaXPaciente.
	 */
	@Update(value=" UPDATE pac_programa "
			+ " SET "
			+ " estatus = #{estatus} "
			+ " WHERE programa_id = #{programaId} "
			+ ""
			)
	Integer eliminarPacPrograma(PacProgramaDTO pacPrograma);
	
	/**
	 * Has no WHERE clause, so it returns every catalogue row, inactive ones included.
	 */
	@Select(value = " SELECT "
					+ " tipo_beneficiario_id as tipoBeneficiarioId, "
					+ " cve, "
					+ " nombre, "
					+ " descripcion, "
					+ " valor_default as valorDefault, "
					+ " estatus, "
					+ " fecha_registro as fechaRegistro, "
					+ " usuario_registro as usuarioRegistra, "
					+ " idioma_app_id	as idiomaAppId "
					+ " FROM cat_tipo_beneficiario "
					+ " ")
	List<CatTipoBeneficiarioDTO> obtenerCatTipoBeneficiarioCpl();

}
