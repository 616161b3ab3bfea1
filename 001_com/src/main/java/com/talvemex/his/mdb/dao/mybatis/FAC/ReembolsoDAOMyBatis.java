/*
 * Gives refund and balance-transfer handling its database access through MyBatis. It lists a
 * patient's episodes with their summed charge amount, runs caller-built statements for payment and
 * account data, records refunds and transfers, updates payment rows, and lists past refunds and
 * transfers. Fixed statements bind values with #{...} placeholders, read from the argument or from
 * the DTO's properties. The ${query} methods run whatever SQL text the caller passes. Insert and
 * update methods return the affected row count, not a generated key.
 */
package com.talvemex.his.mdb.dao.mybatis.FAC;

import com.talvemex.his.mdb.FAC.dto.FacAbonosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacReembolsoDTO;
import com.talvemex.his.mdb.FAC.dto.FacTraspasoSaldoDTO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

@Mapper
public interface ReembolsoDAOMyBatis {
	
	/**
	 * Groups charge rows per episode and adds their IMPORTE values, so an episode with charges 500
	 * and -120 yields balance 380. The inner joins drop charges with no matching episode or
	 * episode type. No HAVING clause filters on the sign of the sum, and the list is empty when
	 * the patient has no charges.
	 */
	@Select("SELECT "
			+ " FCAP.EPISODIO_ID AS episodioId, "
			+ " PE.NO_EPISODIO AS noEpisodio, "
			+ " NCTE.NOMBRE AS nombreTipoEpisodio, "
			+ " PE.FECHA_APERTURA AS fechaApertura, "
			+ " PE.FECHA_CIERRE AS fechaCierre, "
			+ " SUM(FCAP.IMPORTE) AS balance "
			+ " FROM fac_cargos_aseg_particular FCAP "
			+ " INNER JOIN pac_episodio PE ON FCAP.EPISODIO_ID = PE.EPISODIO_ID "
			+ " INNER JOIN nom_cat_tipo_episodio NCTE ON PE.TIPO_EPISODIO_ID = NCTE.TIPO_EPISODIO_ID "
			+ " WHERE PE.PACIENTE_ID = #{idPaciente}"
			+ " GROUP BY FCAP.EPISODIO_ID, PE.NO_EPISODIO, PE.FECHA_APERTURA, PE.FECHA_CIERRE, NCTE.NOMBRE")
	List<FacEpisodiosDTO> listaEpisodiosSaldoFavor(int idPaciente);
	
	/**
	 * The ${query} text is put into the statement as-is, so the caller supplies the whole SELECT.
	 * With a plain Map return, MyBatis reads one row keyed by column label: no row gives null, and
	 * more than one row raises an exception.
	 */
	@Select("${query}")
	Map datosAbonosEpisodio(String query);

	/**
	 * Same single-row contract as datosAbonosEpisodio: the caller's query must return at most one
	 * row.
	 */
	@Select("${query}")
	Map cuentaEpisodio(String query);
	
	/**
	 * Each returned row is mapped to FacDatosPrestacionesDTO by column label, so the caller's SQL
	 * must alias columns to the DTO's property names.
	 */
	@Select("${query}")
	List<FacDatosPrestacionesDTO> cargosEpisodio(String query);

	//Reembolso
	@Insert(" INSERT INTO fac_reembolso "
			+ " (importe, episodio_id, fecha_registro, usuario_registro) "
			+ " VALUES(#{importe}, #{episodioId}, #{fechaRegistro}, #{usuarioRegistro}) ")
	Integer guardarFacReembolso(FacReembolsoDTO dto);

	//Abono
	@Update(" UPDATE "
			+ " fac_abonos_aseg_particular "
			+ " SET "
			+ " conciliado = #{conciliado}, "
			+ " importe_transaccion = #{importeTransaccion}, "
			+ " tipo_transaccion_id = #{tipoTransaccionId} "
			+ " WHERE abono_aseg_particular_id = #{abonoAsegParticularId} ")
	Integer actualizarFacAbonosAsegParticular(FacAbonosAsegParticularDTO dto);

	//Traspaso
	@Update("UPDATE "
			+ " fac_traspaso_saldo "
			+ " SET "
			+ " importe = #{importe}, "
			+ " episodio_id_origen = #{episodioIdOrigen}, "
			+ " episodio_id_destino = #{episodioIdDestino}, "
			+ " fecha_registro = #{fechaRegistro}, "
			+ " usuario_registro = #{usuarioRegistro} "
			+ " WHERE traspaso_id = #{traspasoId} ")
	Integer actualizarFacTraspasoSaldo(FacTraspasoSaldoDTO dto);

	// realizarTranspaso records a new transfer, so it inserts the row
	@Insert("INSERT INTO fac_traspaso_saldo "
			+ " (importe, episodio_id_origen, episodio_id_destino, fecha_registro, usuario_registro) "
			+ " VALUES(#{importe}, #{episodioIdOrigen}, #{episodioIdDestino}, #{fechaRegistro}, #{usuarioRegistro}) ")
	Integer guardarFacTraspasoSaldo(FacTraspasoSaldoDTO dto);

	/**
	 * Works like actualizarFacAbonosAsegParticular but also writes transaccion_id. Every listed
	 * column is overwritten from the DTO, so a null property stores NULL. Returns 0 when no row
	 * has the given abonoAsegParticularId.
	 */
	@Update("UPDATE "
			+ " fac_abonos_aseg_particular"
			+ " SET "
			+ " conciliado = #{conciliado}, "
			+ " importe_transaccion = #{importeTransaccion}, "
			+ " tipo_transaccion_id = #{tipoTransaccionId}, "
			+ " transaccion_id = #{transaccionId} "
			+ " WHERE abono_aseg_particular_id = #{abonoAsegParticularId}")
	Integer actualizarFacAbonosAsegParticularT(FacAbonosAsegParticularDTO dto);
	
	//Reembolso
	@Select("SELECT "
			+ "  FR.REEMBOLSO_ID AS reembolsoId, "
			+ "  FR.IMPORTE AS importe, "
			+ "  FR.FECHA_REGISTRO AS fechaRegistro, "
			+ "  FR.USUARIO_REGISTRO AS usuarioRegistro, "
			+ "  CONCAT(AP.PATERNO , IF(ISNULL(AP.MATERNO)=0, ' ', '') , IFNULL(AP.MATERNO, '') , ', ' , AP.NOMBRE)  AS nombreUsuarioRegistro, "
			+ "  FR.EPISODIO_ID AS episodioId, "
			+ "  PE.NO_EPISODIO AS noEpisodio "
			+ "  FROM fac_reembolso FR "
			+ "     INNER JOIN pac_episodio PE ON FR.EPISODIO_ID = PE.EPISODIO_ID "
			+ "  INNER JOIN adm_usuario US ON US.USERNAME = FR.USUARIO_REGISTRO "
			+ "     INNER JOIN adm_usuario_profesional UP ON US.USER_ID = UP.USER_ID "
			+ "     INNER JOIN adm_personal AP ON UP.AGENTE_ID = AP.ADM_PROF_SALUD_GRAL_ID "
			+ " WHERE PE.PACIENTE_ID = #{idPaciente} ")
	List<Map> listaReembolso(int idPaciente);
	
	//Traspaso
	@Select("SELECT "
			+ "   FTS.TRASPASO_ID AS traspasoId, "
			+ "   FTS.IMPORTE AS importe, "
			+ "   FTS.FECHA_REGISTRO AS fechaRegistro, "
			+ "   CONCAT(AP.PATERNO , IF(ISNULL(AP.MATERNO)=0, ' ', '') , IFNULL(AP.MATERNO, '') , ', ' , AP.NOMBRE)  AS nombreUsuarioRegistro, "
			+ "   PEO.NO_EPISODIO AS episodioOrigen, "
			+ "   PED.NO_EPISODIO AS episodioDestino "
			+ "  FROM fac_traspaso_saldo FTS "
			+ "   INNER JOIN pac_episodio PEO ON FTS.EPISODIO_ID_ORIGEN = PEO.EPISODIO_ID "
			+ "   INNER JOIN pac_episodio PED ON FTS.EPISODIO_ID_DESTINO = PED.EPISODIO_ID "
			+ "   INNER JOIN adm_usuario US ON US.USERNAME = FTS.USUARIO_REGISTRO "
			+ "   INNER JOIN adm_usuario_profesional UP ON US.USER_ID = UP.USER_ID "
			+ "   INNER JOIN adm_personal AP ON UP.AGENTE_ID = AP.ADM_PROF_SALUD_GRAL_ID "
			+ "  WHERE PEO.PACIENTE_ID = #{idPaciente}")
	List<Map> listaTranspaso(int idPaciente);
}
