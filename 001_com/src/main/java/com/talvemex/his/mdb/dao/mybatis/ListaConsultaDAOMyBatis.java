/*
 * MyBatis mapper that inserts portal and module rows into the admin menu tables and changes an
 * appointment's turn number. Each method returns the affected-row count.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.dto.menu.AdmModuloDTO;
import com.talvemex.his.mdb.dto.menu.AdmPortalDTO;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ListaConsultaDAOMyBatis { 
	
	@Insert(" INSERT INTO adm_portal "
			+ " (hospital_id, nombre, descripcion, estatus, fecha, usuario, icono) "
			+ " VALUES(#{hospitalId} , #{nombre}, #{descripcion}, #{estatus}, #{fecha}, #{usuario}, #{icono}); ")
	public Integer guardarPortal(AdmPortalDTO portal);

	
	/**
	 * A module is tied to its portal only through portalId, which the caller must set to an
	 * existing portal's id.
	 */
	@Insert(" INSERT INTO adm_modulo "
			+ " (portal_id, nombre, descripcion, estatus, fecha, usuario) "
			+ " VALUES(#{portalId}, #{nombre}, #{descripcion}, #{estatus}, #{fecha}, #{usuario}) ")
	public Integer guardarModulo(AdmModuloDTO modulo);
	
	
	/**
	 * Only turno changes. The method returns 0 when no appointment has the given citaPacienteId.
	 */
	@Update(" UPDATE cex_cita_paciente "
			+ " SET turno=#{turno} WHERE cita_paciente_id = #{citaPacienteId} ")
	public Integer actualizarTurno(ListaConsultasDTO consulta);

}
