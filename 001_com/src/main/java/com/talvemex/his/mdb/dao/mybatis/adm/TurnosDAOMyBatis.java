/*
 * Keeps the work shifts of each hospital in adm_turnos through MyBatis annotated SQL, with aliases
 * naming the DTO properties that selects fill. Shifts are listed per hospital, read one at a time
 * by turnosId, inserted, edited and deleted outright. Start and end times are stored as separate
 * hour and minute columns, so a shift from 07:30 to 15:00 needs all four values set.
 */
package com.talvemex.his.mdb.dao.mybatis.adm;

import com.talvemex.his.mdb.dto.adm.AdmTurnosDTO;
import com.talvemex.his.mdb.dto.adm.ListaTurnosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface TurnosDAOMyBatis {
	
    /**
     * The inner join with adm_hospital leaves out shifts whose hospital id has no hospital row.
     * Sorting uses only the hour, so shifts starting at 08:00 and 08:30 tie and come back in no
     * fixed order between them.
     */
    @Select(" select " + 
    		" at.TURNOS_ID as turnosId, " + 
    		" at.NOMBRE as nombre, " + 
    		" at.HORA_INICIO as horaInicio, " + 
    		" at.HORA_FIN as horaFin, " + 
    		" at.MINUTOS_INICIO as minutosInicio, " + 
    		" at.MINUTOS_FIN as minutosFin, " + 
    		" at.FECHA_REGISTRO as fechaRegistro, " + 
    		" at.USUARIO_REGISTRO as usuarioRegistro, " + 
    		" ah.HOSPITAL_ID as hospitalId, " + 
    		" at.TIPO_TURNO as tipoTurno " + 
    		"  from adm_turnos at " + 
    		"  inner join adm_hospital ah on at.HOSPITAL_ID=ah.HOSPITAL_ID " + 
    		"  where ah.HOSPITAL_ID = #{hospitalId} " + 
    		"  order by " +  
    		" horaInicio asc ")
    List<ListaTurnosDTO> lisitarturnos(int hospitalId);
    
	/**
	 * Returns the number of inserted rows rather than the new turnosId.
	 */
	@Insert("INSERT INTO adm_turnos\n" + 
			"(nombre, hora_inicio, hora_fin, minutos_inicio, minutos_fin, fecha_registro, usuario_registro, hospital_id, tipo_turno)\n" + 
			"VALUES(#{nombre}, #{horaInicio}, #{horaFin}, #{minutosInicio}, #{minutosFin}, #{fechaRegistro}, #{usuarioRegistro}, #{hospitalId}, #{tipoTurno})\n")
	Integer guardarTurnos(AdmTurnosDTO turnos);
	
	/**
	 * Gives null when no shift has that turnosId.
	 */
	@Select("SELECT\n" + 
			"	turnos_id AS turnosId,\n" + 
			"	nombre AS nombre,\n" + 
			"	hora_inicio AS horaInicio,\n" + 
			"	hora_fin AS horaFin,\n" + 
			"	minutos_inicio AS minutosInicio,\n" + 
			"	minutos_fin AS minutosFin,\n" + 
			"	fecha_registro AS fechaRegistro,\n" + 
			"	usuario_registro AS usuarioRegistro,\n" + 
			"	hospital_id AS hospitalId,\n" + 
			"	tipo_turno AS tipoTurno\n" + 
			"FROM\n" + 
			"	adm_turnos\n" + 
			"WHERE \n" + 
			"	turnos_id = #{turnosId}\n")
	AdmTurnosDTO obtenerTurnos(Integer turnosId);
	
	/**
	 * hospital_id, fecha_registro and usuario_registro are not in SET, so a shift keeps its
	 * hospital and original registration data; a result of 0 means the id matched nothing.
	 */
	@Update("UPDATE\n" + 
			"	adm_turnos\n" + 
			"SET\n" + 
			"	nombre = #{nombre},\n" + 
			"	hora_inicio = #{horaInicio},\n" + 
			"	hora_fin = #{horaFin},\n" + 
			"	minutos_inicio = #{minutosInicio},\n" + 
			"	minutos_fin = #{minutosFin},\n" + 
			"	tipo_turno = #{tipoTurno}\n" + 
			"WHERE\n" + 
			"	turnos_id = #{turnosId}\n")
	Integer actualizarTurnos(AdmTurnosDTO turnos);
	
	/**
	 * Deletes the row instead of changing a status, and reads only the turnosId of the DTO.
	 */
	@Delete("DELETE\n" + 
			"FROM\n" + 
			"	adm_turnos\n" + 
			"WHERE\n" + 
			"	turnos_id = #{turnosId}\n")
	Integer eliminarTurnos(AdmTurnosDTO turnos);
	
	
	
}
