/*
 * MyBatis mapper for pac_procedimiento_evento rows, each linking an event to a nom_cat_cie_9
 * entry. It lists an event's procedures with their catalog description, inserts one, reads one by
 * id and deletes one by id.
 */
package com.talvemex.his.mdb.dao.mybatis.URG;

import com.talvemex.his.mdb.URG.dto.PacProcedimientoEventoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;

public interface PacProcedimientoEventoDAOMyBatis {

	/**
	 * The INNER JOIN drops any procedure whose CIE_9_ID has no catalog row, so the list can be
	 * shorter than the event's raw row count.
	 */
	@Select(" SELECT "
			+ " PROCEV.PROCEDIMIENTO_EVENTO_ID AS procedimientoEventoId, "
			+ " PROCEV.EVENTO_ID AS eventoId, "
			+ " PROCEV.CIE_9_ID AS cie9Id, "
			+ " CIE9.DESCRIP  AS descCie9, "
			+ " PROCEV.FECHA_REGISTRO AS fechaRegistro, "
			+ " PROCEV.USUARIO_REGISTRO AS usuarioRegistro "
			+ " FROM pac_procedimiento_evento PROCEV "
			+ " INNER JOIN nom_cat_cie_9 CIE9 ON PROCEV.CIE_9_ID = CIE9.CIE_9_ID "
			+ " WHERE PROCEV.EVENTO_ID = #{eventoId} ")
	List<PacProcedimientoEventoDTO> obtenerListaProcedimientos(Integer eventoId);
	
	/**
	 * No generated key is read back, so procedimientoEventoId stays unset after the insert.
	 */
	@Insert(" INSERT INTO pac_procedimiento_evento "
			+ " (evento_id, cie_9_id, fecha_registro, usuario_registro) "
			+ " VALUES(#{eventoId}, #{cie9Id}, #{fechaRegistro}, #{usuarioRegistro}) ")
	Integer guardarPacProcedimientoEvento(PacProcedimientoEventoDTO pacProcedimientoEvento);

	/**
	 * Has no catalog join, so descCie9 is left unset, and the result is null when the id is
	 * unknown.
	 */
	@Select(" SELECT "
			+ " procedimiento_evento_id as procedimientoEventoId, "
			+ " evento_id as eventoId, "
			+ " cie_9_id as cie9Id, "
			+ " fecha_registro as fechaRegistro, "
			+ " usuario_registro as usuarioRegistro "
			+ " FROM pac_procedimiento_evento WHERE procedimiento_evento_id = #{id} ")
	PacProcedimientoEventoDTO obtenerPacProcedimientoEvento(Integer id);
	
	/**
	 * Uses only procedimientoEventoId from the DTO, and returns 0 when no row matched.
	 */
	@Delete(" DELETE FROM pac_procedimiento_evento "
			+ " WHERE procedimiento_evento_id = #{procedimientoEventoId} ")
	Integer eliminarPacProcedimientoEvento(PacProcedimientoEventoDTO pacProcedimientoEvento);
	
	
}
