/*
 * Handles data access for pautas and their child rows in core_pauta_dias, core_pauta_prescripcion
 * and core_pauta_toma, behind the CorePautaDAO interface. Reads of lists and catalogs, and all
 * inserts, pass typed ids or DTOs straight to the injected CorePautaDAOMyBatis mapper. Updates,
 * deletes and the two hospital_id lookups instead build a complete SQL statement here and hand it
 * as one string to CorePautaDAOMyBatisAdmin. Text values in those statements go through
 * escaparLiteral and are quoted, while numbers and ids are concatenated bare.
 */
package com.talvemex.his.admin.mdb.repositoryImpl;

import com.talvemex.his.admin.mdb.repository.mybatis.CorePautaDAOMyBatisAdmin;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dao.CorePautaDAO;
import com.talvemex.his.mdb.dao.mybatis.CorePautaDAOMyBatis;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaPrescripcionDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("CorePautaDAO")
public class CorePautaDAOImpl implements CorePautaDAO {

    /**
     * This mapper takes typed arguments and DTOs. It serves the list and catalog reads and every
     * guardar insert.
     */
    @Autowired
    private CorePautaDAOMyBatis corePautaDAOMyBatis;
    /**
     * This mapper runs SQL text built in this class. It serves the updates, the deletes and the
     * two hospital_id lookups.
     */
    @Autowired
    private CorePautaDAOMyBatisAdmin corePautaDAOMyBatisAdmin;

    /**
     * Escapa un valor para usarlo dentro de un literal SQL entre comillas simples
     */
    private static String escaparLiteral(String valor) {
        // Doubles each backslash and each single quote so that a quote in the value does not end
        // the literal; for example, a'b\c becomes a''b\\c. A null comes back as null, and string
        // concatenation then writes it as the text null between the quotes.
        return valor == null ? null : valor.replace("\\", "\\\\").replace("'", "''");
    }

     /**
     * liga el metodo al mapper
     */
    @Override
    public List<CorePautaDTO> obtenerTodoCorePauta(int id){
        return corePautaDAOMyBatis.obtenerTodoCorePauta(id);
    }

    @Override
    public List<CorePautaTomaDTO> obtenerTablaCorePautaToma(int pautaId) {
        return corePautaDAOMyBatis.obtenerTablaCorePautaToma(pautaId);
    }
    @Override
    public List<CorePautaPrescripcionDTO> obtenerTablaCorePautaPrescripcionbyid(int pautaId) {
        return corePautaDAOMyBatis.obtenerTablaCorePautaPrescripcionbyid(pautaId);
    }

    /**
     * Liga el metodo al mapper
     * @param id pauta
     */
    @Override
    public CexMedicamentosMaterialesDTO obtenerCexMedicamentosMaterialesByPauta(Integer id){
        return corePautaDAOMyBatis.obtenerCexMedicamentosMaterialesByPauta(id);
    }

    /**
     * liga el metodo al mapper
     */
    @Override
    public CorePautaDTO obtenerCorePautaById( Integer pautaId) {
        // Selects only hospital_id, aliased hospitalId, for the pauta with this id. A null pautaId
        // is concatenated as the bare text null.
        String QRY = "SELECT "
                + "	hospital_id AS hospitalId "
                + "FROM "
                + "	core_pauta "
                + "WHERE "
                + "	pauta_id = " + pautaId;
        return corePautaDAOMyBatisAdmin.obtenerCorePauta(QRY);
    }

    /**
     * Liga el metodo al mapper
     */
    @Override
    public Integer actualizarCorePauta(CorePautaDTO corePautaDTO) {
        // Rewrites cve, descripcion, tipo_pauta_id, cada_horas and estatus of the row matched by
        // pautaId. Only the two text fields are escaped and quoted, so descripcion O'X becomes
        // descripcion='O''X'. The numeric getters are written as they print, so a null one appears
        // as the bare word null in the SET list.
        String QRY = "UPDATE "
                + "	core_pauta "
                + "SET "
                + "	cve='" + escaparLiteral(corePautaDTO.getCve()) + "', "
                + "	descripcion='" + escaparLiteral(corePautaDTO.getDescripcion()) + "', "
                + "	tipo_pauta_id=" + corePautaDTO.getTipoPautaId() + ", "
                + "	cada_horas=" + corePautaDTO.getCadaHoras() + ", "
				+ "	estatus=" + corePautaDTO.getEstatus() + " "
				+ "WHERE "
                + "	pauta_id=" + corePautaDTO.getPautaId();
        return corePautaDAOMyBatisAdmin.actualizarEntidad(QRY);
    }
    /**
     * Liga el metodo al mapper
     */
    @Override
    public CorePautaPrescripcionDTO obtenerCorePautaPrescripcionByTipo(CorePautaPrescripcionDTO corePautaPrescripcionDTO){
        return corePautaDAOMyBatis.obtenerCorePautaPrescripcionByTipo(corePautaPrescripcionDTO);
    }
    /**
     * Liga el metodo al mapper
     */
    @Override
    public Integer guardarCorePauta(CorePautaDTO corePautaDTO) {
        // The insert goes through the typed mapper method guardarPauta rather than through built
        // SQL.
        return corePautaDAOMyBatis.guardarPauta(corePautaDTO);
    }

    /**
     * Liga el metodo al mapper 
     */
	@Override
	public Integer eliminarCorePauta(Integer pautaId) {
		// Deletes by the key column pauta_id. The other three delete methods follow the same
		// pattern, each on its own table and id column, and all of them return what
		// eliminarEntidad returns.
		String QRY = "DELETE FROM "
                + "	core_pauta "
                + "WHERE "
                + "	pauta_id=" + pautaId;
        return corePautaDAOMyBatisAdmin.eliminarEntidad(QRY);
	}

     /**
     * Liga el metodo al mapper
     */
    @Override
    public Integer actualizarCorePautaDias(CorePautaDiasDTO corePautaDiasDTO) {
        // Overwrites all seven weekday columns at once for the row matched by pautaDiasId. The DTO
        // must therefore carry every day's value, not only the ones that changed.
        String QRY = "UPDATE "
                + "	core_pauta_dias "
                + "SET "
                + "	lunes=" + corePautaDiasDTO.getLunes() + ", "
                + "	martes=" + corePautaDiasDTO.getMartes() + ", "
                + "	miercoles=" + corePautaDiasDTO.getMiercoles() + ", "
                + "	jueves=" + corePautaDiasDTO.getJueves() + ", "
                + "	viernes=" + corePautaDiasDTO.getViernes() + ", "
                + "	sabado=" + corePautaDiasDTO.getSabado() + ", "
                + "	domingo=" + corePautaDiasDTO.getDomingo() + " "
                + "WHERE "
                + "	pauta_dias_id=" + corePautaDiasDTO.getPautaDiasId();
        return corePautaDAOMyBatisAdmin.actualizarEntidad(QRY);
    }
    /**
     * Liga el metodo al mapper
     */
    @Override
    public Integer guardarCorePautaDias(CorePautaDiasDTO corePautaDiasDTO) {
        return corePautaDAOMyBatis.guardarPautaDias(corePautaDiasDTO);
    }

    /**
     * Liga el metodo al mapper 
     */
	@Override
	public Integer eliminarCorePautaDias(Integer pautaDiasId) {
		String QRY = "DELETE FROM "
                + "	core_pauta_dias "
                + "WHERE "
                + "	pauta_dias_id=" + pautaDiasId;
        return corePautaDAOMyBatisAdmin.eliminarEntidad(QRY);
	}

    /**
     * Liga el metodo al mapper
     */
    @Override
    public List<CorePautaPrescripcionDTO> obtenerCatTipoPrescripcion(Integer tipoPrescripcionId) {
        // Delegates to the mapper method named obtenerCatTipoPrestacion and passes the id
        // unchanged.
        return corePautaDAOMyBatis.obtenerCatTipoPrestacion(tipoPrescripcionId);
    }

    /**
     * Liga el metodo al mapper
     */
    @Override
    public Integer guardarCorePautaPrescripcion(CorePautaPrescripcionDTO corePautaPrescripcionDTO) {
        return corePautaDAOMyBatis.guardarPautaPrescripcion(corePautaPrescripcionDTO);
    }

    /**
     * Liga el metodo al mapper 
     */
	@Override
	public Integer eliminarCorePautaPrescripcion(Integer pautaPrescripcionId) {
		String QRY = "DELETE FROM "
				+ "	core_pauta_prescripcion "
				+ "WHERE "
				+ "	pauta_prescripcion_id=" + pautaPrescripcionId;
        return corePautaDAOMyBatisAdmin.eliminarEntidad(QRY);
	}

	/**
	 * Liga el metodo al mapper
	 */
	@Override
	public Integer obtenerCorePautaTomaHospitalId(Integer pautaTomaId) {
		// The hospital is read from the parent pauta: core_pauta_toma is joined to core_pauta on
		// pauta_id and filtered by pauta_toma_id, and the single hospital_id column is returned as
		// an Integer.
		String QRY = "SELECT "
				+ "	cp.hospital_id AS hospitalId "
				+ "FROM "
				+ "	core_pauta cp "
				+ "	INNER JOIN core_pauta_toma cpt ON cp.pauta_id  = cpt.pauta_id "
				+ "WHERE "
				+ "	cpt.pauta_toma_id=" + pautaTomaId;
        return corePautaDAOMyBatisAdmin.obtenerCorePautaTomaHospitalId(QRY);
	}
	
	/**
     * Liga el metodo al mapper
     */
	@Override
    public Integer guardarCorePautaToma(CorePautaTomaDTO corePautaTomaDTO) {
        return corePautaDAOMyBatis.guardarPautaToma(corePautaTomaDTO);
    }

	/**
     * Liga el metodo al mapper 
     */
	@Override
	public Integer eliminarCorePautaToma(Integer pautaTomaId) {
		String QRY = "DELETE FROM "
                + "	core_pauta_toma "
                + "WHERE "
                + "	pauta_toma_id=" + pautaTomaId;
        return corePautaDAOMyBatisAdmin.eliminarEntidad(QRY);
	}
	
}
