/*
 * Reads triage entries for an optional date range, hospital and group. It builds the query text in
 * Java and passes it, with its values, to a MyBatis statement. It also lists cancellation reasons
 * through a mapper interface.
 */
package com.talvemex.his.mdb.URG.dao.impl;

import com.talvemex.his.mdb.URG.dao.ListaTriageDAO;
import com.talvemex.his.mdb.URG.dto.UrgIngresoTriageDTO;
import com.talvemex.his.mdb.dao.mybatis.URG.ListaTriageDAOMyBatis;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("listaTriageDAO")
public class ListaTriageDAOImpl implements ListaTriageDAO {

	/**
	 * Used only for the cancellation-reason list; the triage query goes through sqlSession
	 * instead.
	 */
	@Autowired
	private ListaTriageDAOMyBatis listaTriageDAOMyBatis;

	@Autowired
	private SqlSessionTemplate sqlSession;

	@Override
	public List<UrgIngresoTriageDTO> ObtenerIngresoTriage(Integer idServicio, Integer grupoId, Date fechaInicio, Date fechaFin) {
		// The mapper runs the query it is given; the values stay parameters of that query.
		StringBuilder query = new StringBuilder(" SELECT "
				+ " it.urg_ingreso_triage_id as urgIngresoTriageId, "
				+ " it.evento_id as eventoId, "
				+ " evento.id_paciente as idPaciente, "
				+ " it.estatus_ingreso_triage_id as estatusIngresoTriageId, "
				+ " it.urg_ingreso_id as urgIngresoId, "
				+ " it.motivo_anula_triage_id as MotivoAnulaTriageId, "
				+ " it.fecha_registro as fechaRegistro, "
				+ " it.usuario_registro as usuarioRegistro, "
				+ " it.fecha_en_curso as fechaEnCurso, "
				+ " it.fecha_atendido as fechaAtendido, "
				+ " it.fecha_anulacion as fechaAnulacion, "
				+ " it.usuario_en_curso as usuarioEnCurso, "
				+ " it.usuario_atendido as usuarioAtendido, "
				+ " it.usuario_anulacion as usuarioAnulacion, "
				+ " it.motivo, "
				+ " it.tipo_derivacion_id as tipoDerivacionId, "
				+ " it.tipo_triage as tipoTriage "
				+ " FROM urg_ingreso_triage it "
				+ " INNER JOIN pac_evento evento ON it.evento_id = evento.evento_id ");
		Map<String, Object> parametros = new HashMap<String, Object>();
		// The group filter is an inner join, not a WHERE test. With grupoId set, events whose
		// location has no matching ear or sala row drop out entirely.
		if (grupoId != null) {
			query.append(" INNER JOIN adm_ear_urg ear ON evento.ubicacion_ear_urg_id = ear.ear_urg_id "
					+ " INNER JOIN adm_sala sala ON ear.sala_id = sala.sala_id AND sala.unidad_tratamiento_id = #{grupoId} ");
			parametros.put("grupoId", grupoId);
		}
		// Lets every optional filter below start with AND, whichever of them are present.
		query.append(" WHERE 1 = 1 ");
		// idServicio is compared with evento.hospital_id.
		if (idServicio != null) {
			query.append(" AND evento.hospital_id = #{idServicio} ");
			parametros.put("idServicio", idServicio);
		}
		// Both date bounds are inclusive. With only fechaInicio set, the text ends in WHERE 1 = 1
		// AND it.fecha_registro >= #{fechaInicio} ORDER BY, and the map holds fechaInicio and
		// query.
		if (fechaInicio != null) {
			query.append(" AND it.fecha_registro >= #{fechaInicio} ");
			parametros.put("fechaInicio", fechaInicio);
		}
		if (fechaFin != null) {
			query.append(" AND it.fecha_registro <= #{fechaFin} ");
			parametros.put("fechaFin", fechaFin);
		}
		query.append(" ORDER BY it.fecha_registro ");
		// Each #{name} in the text has a matching key in this map, and the text itself goes in
		// under query. With every argument null, the map holds only query and every triage row
		// joined to its event comes back.
		parametros.put("query", query.toString());
		return sqlSession.selectList(ListaTriageDAOMyBatis.class.getName() + ".ObtenerIngresoTriage", parametros);
	}

	@Override
	public List<OpcionCatalogoComunDTO> listarMotivoAnulacionTriage(OpcionCatalogoComunDTO filtro) {
		return listaTriageDAOMyBatis.listarMotivoAnulacionTriage(filtro);
	}
}
