/*
 * Maps a patient's medical alerts (allergies, impediments and drug contraindications) and history
 * records to SQL through MyBatis annotations. Each alert kind has a read, insert, update and
 * delete on its own pac_ table. Reads filter by patient id, while update and delete match the
 * row's own id. Every method takes one DTO whose properties fill the #{...} placeholders. Reads
 * alias columns to those same property names, so returned DTOs can be passed back to the write
 * methods.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.AlertasMedicasDTO;
import com.talvemex.his.mdb.Core.dto.AntecedentesDTO;
import com.talvemex.his.mdb.Core.dto.PacAntecedentesDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * MyBatis builds the implementation at runtime; the insert, update and delete methods return the
 * count of rows the statement affected.
 */
public interface AlertasMedicasMybatis {

	/**
	 * Inner joins leave out any allergy row whose alergia_id has no cat_alergia entry; only
	 * idPaciente is read from the argument.
	 */
	@Select(" SELECT " +
			" ap.alergia_paciente_id as idAlergiaPaciente, " +
			" pp.id_paciente as idPaciente, " +
			" ca.alergia_id as idAlergia,  " +
			" ca.nombre as nombre, " +
			" ap.fecha_inicial as fechaInicial, " +
			" ap.fecha_final as fechaFinal, " +
			" ap.fecha_registro as fechaRegistro, " +
			" ap.observaciones as observacion, " +
			" ap.usuario_registro as usuarioRegistro " +
			" FROM " +
			" pac_alergia_paciente ap " +
			" inner join " +
			" cat_alergia ca  " +
			" on " +
			" ap.alergia_id = ca.alergia_id " +
			" inner join " +
			" pac_paciente pp  " +
			" on  " +
			" ap.id_paciente = pp.id_paciente " +
			" WHERE " +
			" pp.id_paciente = #{idPaciente}")
	List<AlertasMedicasDTO> obtenerAlergiasPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * fecha_registro comes from the database clock via NOW(), so any fechaRegistro set on the DTO
	 * is ignored here.
	 */
	@Insert("INSERT " +
			" INTO " +
			" pac_alergia_paciente " +
			" (id_paciente, " +
			" alergia_id, " +
			" fecha_inicial, " +
			" fecha_final, " +
			" observaciones, " +
			" fecha_registro, " +
			" usuario_registro) " +
			"VALUES(#{idPaciente},#{idAlergia},#{fechaInicial},#{fechaFinal},#{observacion},NOW(),#{usuarioRegistro})")
	int insertaAlergiaPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * Every listed column is overwritten from the DTO, so callers must supply the full record;
	 * unlike the insert, fecha_registro is taken from the DTO rather than NOW().
	 */
	@Update("UPDATE " +
			" pac_alergia_paciente " +
			"SET " +
			" id_paciente = #{idPaciente}, " +
			" alergia_id = #{idAlergia}, " +
			" fecha_inicial = #{fechaInicial}, " +
			" fecha_final = #{fechaFinal}, " +
			" observaciones = #{observacion}, " +
			" fecha_registro = #{fechaRegistro}, " +
			" usuario_registro = #{usuarioRegistro} " +
			"WHERE " +
			" alergia_paciente_id = #{idAlergiaPaciente}")
	int editaAlergiaPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * The table is qualified with the htsdb schema here, while the other statements use the
	 * connection's default schema.
	 */
	@Delete("DELETE FROM " +
			" htsdb.pac_alergia_paciente " +
			"WHERE " +
			" alergia_paciente_id = #{idAlergiaPaciente}")
	int eliminaAlergiaPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * Same shape as the allergy read but joined to cat_impedimento; rows without a catalog match
	 * are left out.
	 */
	@Select(""
			+ " SELECT " + 
			" ip.impedimento_paciente_id as idImpedimentoPaciente, " + 
			" pp.id_paciente as idPaciente, " + 
			" ci.impedimento_id as idImpedimento,  " + 
			" ci.nombre as nombre, " + 
			" ip.fecha_inicial as fechaInicial, " + 
			" ip.fecha_final as fechaFinal, " + 
			" ip.fecha_registro as fechaRegistro, " + 
			" ip.observaciones as observacion, " + 
			" ip.usuario_registro as usuarioRegistro " + 
			" FROM " + 
			" pac_impedimento_paciente ip inner join cat_impedimento ci  " + 
			" on  " + 
			" ip.impedimento_id = ci.impedimento_id inner join pac_paciente pp  " + 
			" on  " + 
			" ip.id_paciente = pp.id_paciente " + 
			" where " + 
			" pp.id_paciente = #{idPaciente} ")
	List<AlertasMedicasDTO> obtenerImpedimentosPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * As with allergies, the registration date is set by NOW() and the DTO's fechaRegistro is not
	 * used.
	 */
	@Insert("INSERT " +
			" INTO " +
			" pac_impedimento_paciente " +
			" (id_paciente, " +
			" impedimento_id, " +
			" fecha_inicial, " +
			" fecha_final, " +
			" observaciones, " +
			" fecha_registro, " +
			" usuario_registro) " +
			"VALUES(#{idPaciente},#{idImpedimento},#{fechaInicial},#{fechaFinal},#{observacion},NOW(),#{usuarioRegistro})")
	int insertaImpedimentoPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * Full-row overwrite matched by idImpedimentoPaciente; fields left unset on the DTO are
	 * written as they are.
	 */
	@Update("UPDATE " +
			" pac_impedimento_paciente " +
			"SET " +
			" id_paciente = #{idPaciente}, " +
			" impedimento_id = #{idImpedimento}, " +
			" fecha_inicial = #{fechaInicial}, " +
			" fecha_final = #{fechaFinal}, " +
			" observaciones = #{observacion}, " +
			" fecha_registro = #{fechaRegistro}, " +
			" usuario_registro = #{usuarioRegistro} " +
			"WHERE " +
			" impedimento_paciente_id = #{idImpedimentoPaciente}")
	int editaImpedimentoPaciente(AlertasMedicasDTO alertasMedicas);
	
	@Delete("DELETE FROM " +
			" pac_impedimento_paciente " +
			"WHERE " +
			" impedimento_paciente_id = #{idImpedimentoPaciente}")
	int eliminaImpedimentoPaciente(AlertasMedicasDTO alertasMedicas);
	
	
	
	/**
	 * contraindicacion_id is joined to cex_principios_activos.principio_activo_id, so
	 * idPrincipioActivo and idContraIndicacion get the same value and nombre is the active
	 * ingredient's name.
	 */
	@Select("" +
			" SELECT " + 
			" cp.contraindicacion_paciente_id as idContraIndicacionPaciente, " + 
			" pp.id_paciente as idPaciente, " + 
			" pa.principio_activo_id as idPrincipioActivo, " + 
			" cp.contraindicacion_id as idContraIndicacion, " + 
			" pa.nombre as nombre, " + 
			" cp.fecha_inicial as fechaInicial, " + 
			" cp.fecha_final as fechaFinal, " + 
			" cp.fecha_registro as fechaRegistro, " + 
			" cp.observacion as observacion, " + 
			" cp.usuario_registro as usuarioRegistro " + 
			" FROM " + 
			" pac_contraindicacion_paciente cp inner join cex_principios_activos pa on  " + 
			" cp.contraindicacion_id = pa.principio_activo_id inner join pac_paciente pp  " + 
			" on  " + 
			" cp.id_paciente = pp.id_paciente " + 
			" WHERE " + 
			" pp.id_paciente = #{idPaciente}")
	List<AlertasMedicasDTO> obtenerContraPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * This table's column is observacion, singular, unlike observaciones in the allergy and
	 * impediment tables, though the DTO property is observacion for all three.
	 */
	@Insert("INSERT " +
			" INTO " +
			" pac_contraindicacion_paciente " +
			" (contraindicacion_id, " +
			" id_paciente,  " +
			" fecha_inicial, " +
			" fecha_final, " +
			" observacion, " +
			" fecha_registro, " +
			" usuario_registro) " +
			"VALUES(#{idContraIndicacion},#{idPaciente},#{fechaInicial},#{fechaFinal},#{observacion},NOW(),#{usuarioRegistro})")
	int insertaContraindicaPaciente(AlertasMedicasDTO alertasMedicas);
	
	@Update("UPDATE " + 
			" pac_contraindicacion_paciente " + 
			"SET " + 
			" contraindicacion_id = #{idContraIndicacion}, " + 
			" id_paciente = #{idPaciente}, " + 
			" fecha_inicial = #{fechaInicial}, " + 
			" fecha_final = #{fechaFinal}, " + 
			" observacion = #{observacion}, " + 
			" fecha_registro = #{fechaRegistro}, " + 
			" usuario_registro = #{usuarioRegistro} " + 
			"WHERE " + 
			" contraindicacion_paciente_id = #{idContraIndicacionPaciente}")
	int editaContraindicaPaciente(AlertasMedicasDTO alertasMedicas);

	@Delete("DELETE FROM " +
			" pac_contraindicacion_paciente " +
			"WHERE " +
			" contraindicacion_paciente_id = #{idContraIndicacionPaciente}")
	int eliminaContraindicaPaciente(AlertasMedicasDTO alertasMedicas);
	
	/**
	 * Unlike the alert inserts, fecha_registro is bound from the DTO, so the caller must set it;
	 * evento_id is stored but obtenerAntecedentes does not read it back.
	 */
	@Insert("INSERT " +
			" INTO " +
			" pac_antecedentes " +
			" (id_paciente, " +
			" antecedentes_id, " +
			" evento_id, " +
			" familiares_id, " +
			" parentesco_nombre, " +
			" fecha_registro, " +
			" usuario_registro) " +
			"VALUES(" +
			"#{idPaciente}," +
			"#{antecedentesId}," +
			"#{eventoId}," +
			"#{familiaresId}," +
			"#{parentescoNombre}," +
			"#{fechaRegistro}," +
			"#{usuarioRegistro}" +
			")")
	int guardarAntecedentes(PacAntecedentesDTO pacAntecedentes);
	
	/**
	 * Left joins keep history rows whose catalog or relative entry is missing, returning null
	 * names; the filter reads pacienteId, not idPaciente as the alert queries do.
	 */
	@Select("" +
			" select " + 
			" pa.ANTECEDENTES_ID as catAntecedentesId, " + 
			" pa.FAMILIARES_ID as catFamiliaresId, " + 
			" pa.PAC_ANTECEDENTES_ID as idPacAntecedentes, " + 
			" nca.NOMBRE as antecedentesNombre, " + 
			" ncf.NOMBRE as familiaresNombre, " + 
			" pa.USUARIO_REGISTRO as usuarioRegistro, " + 
			" pa.FECHA_REGISTRO as fechaRegistro " + 
			" from " + 
			" pac_antecedentes pa left join nom_cat_antecedentes nca on  " + 
			" pa.ANTECEDENTES_ID = nca.ANTECEDENTES_ID left join nom_cat_familiares ncf on  " + 
			" pa.FAMILIARES_ID = ncf.FAMILIARES_ID " + 
			" where " + 
			" pa.ID_PACIENTE = #{pacienteId}" + 
			"")
	List<AntecedentesDTO> obtenerAntecedentes(AntecedentesDTO antecedentes);
	
	/**
	 * idPacAntecedentes matches the alias from obtenerAntecedentes, so a DTO from that list can be
	 * passed straight in.
	 */
	@Delete("DELETE FROM " +
			" pac_antecedentes " +
			"WHERE " +
			" pac_antecedentes_id = #{idPacAntecedentes}")
	int borrarPacAntecedentes(AntecedentesDTO antecedentes);

	
}
