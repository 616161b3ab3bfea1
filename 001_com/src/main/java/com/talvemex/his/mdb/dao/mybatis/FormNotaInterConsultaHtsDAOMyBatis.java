/*
 * Reads single rows through MyBatis. The first method runs whatever SELECT text the caller passes
 * and returns its row as a column-keyed Map. The other two fetch one form_nota_interconsulta_hsp
 * row by formatoId and one pac_evento row by eventoId, and their AS aliases must match the DTO
 * property names exactly.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.FormNotaInterconsultaDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface FormNotaInterConsultaHtsDAOMyBatis {
	/**
	 * ${sql} is spliced in verbatim, so the caller supplies the whole query; with a single Map
	 * return, zero rows give null and several rows make MyBatis throw.
	 */
	@Select("${sql}")
	public Map obtenerDatosNotaEvolucionHospitalizacion(String sql);
	
	@Select("SELECT \n"
			+ "\tformato_id AS formatoId,\n"
			+ "\tevento_id AS eventoId,\n"
			+ "\thospital_id AS hospitalId,\n"
			+ "\tpaciente_id AS pacienteId,\n"
			+ "\tepisodio_id AS episodioId,\n"
			+ "\tdatos AS datos,\n"
			+ "\tfirma AS firma,\n"
			+ "\tcondiciones AS condiciones,\n"
			+ "\tmotivo_anulacion_id AS motivoAnulacionId,\n"
			+ "\tnota_aclaratoria AS notaAclaratoria,\n"
			+ "\tts_creacion AS tsCreacion,\n"
			+ "\tus_creacion AS usCreacion,\n"
			+ "\tts_eliminacion AS tsEliminacion,\n"
			+ "\tus_eliminacion AS usEliminacion,\n"
			+ "\tformato_estatus_id AS formatoEstatusId\n"
			+ "FROM\n"
			+ "\tform_nota_interconsulta_hsp \n"
			+ "WHERE \n"
			+ "\tformato_id = #{formatoId}")
	public FormNotaInterconsultaDTO obtenerFormatoInterconsultaHosp(Integer formatoId);
	
	/**
	 * id_paciente is aliased to pacienteId, so this DTO's patient property is named the same as
	 * the form DTO's.
	 */
	@Select("SELECT \n"
			+ "\tpe.evento_id AS eventoId,\n"
			+ "\tpe.no_evento AS noEvento,\n"
			+ "\tpe.tipo_evento_id AS tipoEventoId,\n"
			+ "\tpe.fecha_apertura AS fechaApertura,\n"
			+ "\tpe.fecha_cierre AS fechaCierre,\n"
			+ "\tpe.episodio_id AS episodioId,\n"
			+ "\tpe.id_paciente AS pacienteId,\n"
			+ "\tpe.serv_especialidad_id AS servEspecialidadId,\n"
			+ "\tpe.personal_id AS personalId,\n"
			+ "\tpe.hospital_id AS hospitalId\n"
			+ "FROM\n"
			+ "\tpac_evento pe \n"
			+ "WHERE \n"
			+ "\tevento_id  = #{eventoId}")
	public PacEventoDTO obtenerPacEvento(Integer eventoId);
}
