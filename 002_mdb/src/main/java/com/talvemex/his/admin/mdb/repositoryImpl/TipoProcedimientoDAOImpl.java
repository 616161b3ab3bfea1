/*
 * Builds the SQL for procedure types and their two link tables: CIE-9 codes and product/service
 * entries. Each method reads ids and values from its DTO or argument and concatenates them into
 * the statement text. Most methods hand the finished SQL string to the MyBatis admin mapper, which
 * returns the rows or result. guardarTipoProcedimiento and actualizarTipoProcedimiento run through
 * JdbcTemplate instead and bind cve, nombre and descripcion as positional parameters. The two
 * injected collaborators are the only state, so calls need no particular order.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.TipoProcedimientoDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.TipoProcedimientoDAOMyBatisAdmin;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoCie9DTO;
import com.talvemex.his.mdb.BQR.dto.BqrTipoProcedimientoDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcPrestacionDTO;
import com.talvemex.his.mdb.BQR.dto.TipoProcedimientoCie9DTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Repository;

@Repository("tipoProcedimientoDAO")
public class TipoProcedimientoDAOImpl implements TipoProcedimientoDAO{
	
	@Autowired
	TipoProcedimientoDAOMyBatisAdmin tipoProcedimientoDAOMyBatisAdmin;

	@Autowired
	private JdbcTemplate jdbcTemplate;

	@Override
	public List<TipoProcedimientoCie9DTO> listarTipoProcedimientoCie9(TipoProcedimientoCie9DTO tipoProcedimientoCie9DTO) {
		
		// Lists the CIE-9 links of one procedure type. The inner join drops any link whose
		// cie_9_id has no catalogue row. The AS aliases set the result column labels the mapper
		// receives. Example: an id of 5 ends the query with "btpc.tipo_procedimiento_id = 5". A
		// null id is concatenated as the text "null", and "= null" matches no rows in SQL.
		String QRY="SELECT "
				+ "	btpc.tipo_procedimiento_cie9_id AS tipoPRocedimientoCIe9Id, "
				+ "	btpc.usuario_registro AS usuarioRegistro, "
				+ "	btpc.fecha_registro AS fechaRegistro, "
				+ "	btpc.cie_9_id AS cie9Id, "
				+ "	btpc.tipo_procedimiento_id AS tipoProcedimientoId, "
				+ "	ncc9.descrip AS cie9 "
				+ "FROM "
				+ "	bqr_tipo_procedimiento_cie9 btpc "
				+ "	INNER JOIN nom_cat_cie_9 ncc9 ON btpc.cie_9_id = ncc9.cie_9_id "
				+ "WHERE "
				+ "	btpc.tipo_procedimiento_id = "+tipoProcedimientoCie9DTO.getTipoProcedimientoId();
		return tipoProcedimientoDAOMyBatisAdmin.obtenerListTipoProcedimientoCie9DTO(QRY);
	}

	@Override
	public List<TipoProcPrestacionDTO> listarTipoProcPrestacionn(TipoProcPrestacionDTO tipoProcPrestacionDTO) {
		
		// Two inner joins are needed to fill productoPrestacion, cve and tipo. A link is returned
		// only if its product exists and that product's tipo_prestacion1_id exists in the type
		// catalogue.
		String QRY="SELECT "
				+ "	btpp.tipo_proc_prestacion_id AS tipoProcPrestacionId, "
				+ "	btpp.tipo_procedimiento_id AS tipoProcedimientoId, "
				+ "	btpp.fecha_registro AS fechaRegistro, "
				+ "	app.producto_prestacion_id AS prductoPrestacionId, "
				+ "	app.nombre AS productoPrestacion, "
				+ "	app.cve AS cve, "
				+ "	actp.nombre AS tipo "
				+ "FROM "
				+ "	bqr_tipo_proc_prestacion btpp "
				+ "	INNER JOIN adm_producto_prestacion app ON btpp.producto_prestacion_id = app.producto_prestacion_id "
				+ "	INNER JOIN adm_cat_tipo_prestacion1 actp ON app.tipo_prestacion1_id = actp.tipo_prestacion1_id "
				+ "WHERE "
				+ "	btpp.tipo_procedimiento_id = "+tipoProcPrestacionDTO.getTipoProcedimientoId();
		return tipoProcedimientoDAOMyBatisAdmin.listarTipoProcPrestacionn(QRY);
	}

	@Override
	public List<BqrTipoProcedimientoDTO> listarTipoProcedimiento(BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {

		// Returns only rows with estatus 1 that belong to the DTO's hospital. The other fields of
		// the DTO do not filter the result.
		String QRY="SELECT "
				+ "	tipo_procedimiento_id as tipoProcedimientoId, "
				+ "	cve, "
				+ "	nombre, "
				+ "	descripcion, "
				+ "	estatus, "
				+ "	fecha_registro as fechaRegistro, "
				+ "	usuario_registro as usuarioRegistro, "
				+ "	hospital_id as hospitalId "
				+ "FROM "
				+ "	bqr_tipo_procedimiento  "
				+ "WHERE "
				+ "	estatus = 1 "
				+ "	AND hospital_id = "+bqrTipoProcedimientoDTO.getHospitalId();
		return tipoProcedimientoDAOMyBatisAdmin.obtenerListTipoProcedimiento(QRY);

	}

	@Override
	public List<Integer> listarMedicamentos() {
		// There is no WHERE clause, so this returns the PRODUCTO_PRESTACION_ID of every row in
		// cex_medicamentos_materiales.
		String QRY="SELECT "
				+ "     med.PRODUCTO_PRESTACION_ID AS prducto "
				+ "FROM "
				+ "	cex_medicamentos_materiales med";
		return tipoProcedimientoDAOMyBatisAdmin.obtenerListId(QRY);
	}

	@Override
	public Integer guardarTipoProcedimientoCie9(BqrTipoProcedimientoCie9DTO bqrTipoProcedimientoCie9DTO) {
	
		// The registration time comes from the database's NOW(), not from the JVM clock. Only
		// usuario_registro is wrapped in quotes as a string literal; the two ids go in as bare
		// numbers.
		String QRY="INSERT INTO "
				+ "	bqr_tipo_procedimiento_cie9 "
				+ "	(cie_9_id, tipo_procedimiento_id, usuario_registro, fecha_registro) VALUES "
				+ "	("+bqrTipoProcedimientoCie9DTO.getCie9Id()+", "
				+ "	"+bqrTipoProcedimientoCie9DTO.getTipoProcedimientoId()+", "
				+ "	'"+bqrTipoProcedimientoCie9DTO.getUsuarioRegistro()+"', "
				+ "	NOW())";
		return tipoProcedimientoDAOMyBatisAdmin.guardarEntidad(QRY);
	}

	@Override
	public Integer eliminarTipoProcedimientoCie9(Integer tipoProcedimientoCie9Id) {
		// Removes a single CIE-9 link by its own primary key, not by procedure type.
		String QRY="DELETE FROM "
				+ "	bqr_tipo_procedimiento_cie9 "
				+ "WHERE "
				+ "	tipo_procedimiento_cie9_id="+tipoProcedimientoCie9Id;
		return tipoProcedimientoDAOMyBatisAdmin.eliminarEntidad(QRY);
	}

	@Override
	public Integer guardarTipoProcedimiento(BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {
		
		// The three ? placeholders are bound in argument order to cve, nombre and descripcion, so
		// the argument list below must keep that order. estatus, usuario_registro and hospital_id
		// are concatenated instead. The return value is JdbcTemplate's affected-row count, which
		// is 1 for a single-row insert.
		String QRY="INSERT INTO "
				+ "	bqr_tipo_procedimiento "
				+ "		(cve, "
				+ "		nombre, "
				+ "		descripcion, "
				+ "		estatus, "
				+ "		fecha_registro, "
				+ "		usuario_registro, "
				+ "		hospital_id) VALUES "
				+ "	(?, "
				+ "	?, "
				+ "	?, "
				+ "	"+bqrTipoProcedimientoDTO.getEstatus()+", "
				+ "	NOW(), "
				+ "	'"+bqrTipoProcedimientoDTO.getUsuarioRegistro()+"', "
				+ "	"+bqrTipoProcedimientoDTO.getHospitalId()+")";
		return jdbcTemplate.update(QRY, bqrTipoProcedimientoDTO.getCve(), bqrTipoProcedimientoDTO.getNombre(), bqrTipoProcedimientoDTO.getDescripcion());
	}

	@Override
	public Integer actualizarTipoProcedimientoEstatus(BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {

		String QRY="UPDATE "
				+ "	bqr_tipo_procedimiento "
				+ "SET "
				+ "	estatus="+bqrTipoProcedimientoDTO.getEstatus()+" "
				+ "WHERE "
				+ "	tipo_procedimiento_id="+bqrTipoProcedimientoDTO.getTipoProcedimientoId();
		return tipoProcedimientoDAOMyBatisAdmin.actualizarEntidad(QRY);
	}

	@Override
	public Integer actualizarTipoProcedimiento(BqrTipoProcedimientoDTO bqrTipoProcedimientoDTO) {
		// Changes only cve, nombre and descripcion; estatus is changed separately by
		// actualizarTipoProcedimientoEstatus. intValue() throws NullPointerException before any
		// SQL runs if the id is null.
		String QRY="UPDATE "
				+ "	bqr_tipo_procedimiento "
				+ "SET "
				+ "	cve=?, "
				+ "	nombre=?, "
				+ "	descripcion=? "
				+ "WHERE "
				+ "	tipo_procedimiento_id="+bqrTipoProcedimientoDTO.getTipoProcedimientoId().intValue();
		return jdbcTemplate.update(QRY, bqrTipoProcedimientoDTO.getCve(), bqrTipoProcedimientoDTO.getNombre(), bqrTipoProcedimientoDTO.getDescripcion());
	}

	@Override
	public Integer obtenerTipoProcedimientoHospitalId(Integer tipoProcedimientoId) {
		// Both hospital lookups go through the same mapper method, obtenerId, and each reads the
		// single hospital_id column of the row matching the given id.
		String QRY="SELECT "
				+ "	hospital_id "
				+ "FROM "
				+ "	bqr_tipo_procedimiento "
				+ "WHERE "
				+ "	tipo_procedimiento_id = "+tipoProcedimientoId;
		return tipoProcedimientoDAOMyBatisAdmin.obtenerId(QRY);
	}

	@Override
	public Integer obtenerAdmProductoPresetacionHospitalId(Integer productoPrestacionId) {
		String QRY="SELECT "
				+ "	hospital_id "
				+ "FROM "
				+ "	adm_producto_prestacion "
				+ "WHERE "
				+ "	producto_prestacion_id = "+productoPrestacionId;
		return tipoProcedimientoDAOMyBatisAdmin.obtenerId(QRY);
	}

	@Override
	public Integer guardarTipoProcPrestacion(BqrTipoProcPrestacionDTO bqrTipoProcPrestacionDTO) {
		// getPrductoPrestacionId keeps its odd spelling. Its value fills producto_prestacion_id,
		// and the timestamp comes from NOW().
		String QRY="INSERT INTO "
				+ "	bqr_tipo_proc_prestacion "
				+ "		(producto_prestacion_id, "
				+ "		tipo_procedimiento_id, "
				+ "		fecha_registro, "
				+ "		usuario_registro) VALUES "
				+ "	("+bqrTipoProcPrestacionDTO.getPrductoPrestacionId()+", "
				+ "	"+bqrTipoProcPrestacionDTO.getTipoProcedimientoId()+", "
				+ "	NOW(), "
				+ "	'"+bqrTipoProcPrestacionDTO.getUsuarioRegistro()+"')";
		return tipoProcedimientoDAOMyBatisAdmin.guardarEntidad(QRY);
	}

	@Override
	public Integer eliminarTipoProcPrestacion(Integer tipoProcPrestacionId) {
		// Deletes one product/service link by its primary key.
		String QRY="DELETE FROM "
				+ "	bqr_tipo_proc_prestacion "
				+ "WHERE "
				+ "	tipo_proc_prestacion_id="+tipoProcPrestacionId;
		return tipoProcedimientoDAOMyBatisAdmin.eliminarEntidad(QRY);
	}

}
