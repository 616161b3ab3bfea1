/*
 * Runs three read-only SQL queries about an episode's charges, payments and account totals. Each
 * method splices the episode id into a fixed statement, passes the text to the injected
 * reembolsoDAOMyBatis and returns its result unchanged. The charge query returns one DTO per
 * charge, while the other two return a single map of totals. The methods share no state besides
 * the injected field and can be called in any order.
 */
package com.talvemex.his.mdb.FAC.dao.impl;

import com.talvemex.his.mdb.FAC.dao.ReembolsoDAO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.dao.mybatis.FAC.ReembolsoDAOMyBatis;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * The bean is registered under the explicit name reembolsoDAO rather than the default derived from
 * the class name.
 */
@Repository("reembolsoDAO")
public class ReembolsoDAOImpl implements ReembolsoDAO {
	private static final Logger logger = LoggerFactory.getLogger(ReembolsoDAOImpl.class);

	/**
	 * Filled in by Spring, and every method below delegates its query to it, so the class cannot
	 * run its queries until injection has happened.
	 */
	@Autowired
	ReembolsoDAOMyBatis reembolsoDAOMyBatis;

	@Override
	public List<FacDatosPrestacionesDTO> cargosEpisodio(FacEpisodiosDTO dto) {
		// Charges of type 3 are reported as deductibles: their event and prestación ids become
		// NULL, the name joins the insurer and agreement names, and cve becomes 'DEDUCIBLE'. The
		// INNER JOINs keep only charges whose EVENTO_PRESTACION_ID matches rows in both joined
		// tables, type 3 included. The LEFT JOIN to the conciliation table can give several rows
		// per charge, and the GROUP BY folds them back into one. Example: precio 100, cobertura
		// 0.8, descuento 0.1 and manual 5 give subtotal 80 and descuento 13. With importe 92 and
		// conciliations of 30 and 20, abono is 50 and restante is 42.
		String QUERY_CARGOS_EPISODIO = " SELECT "+
		 "     FCAP.EPISODIO_ID                                                                                AS episodioId, "+
		 "     FCAP.CARGO_ASEG_PARTICULAR_ID                                                                   AS cargoId, "+
		 "     CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN  NULL "+
		 "      ELSE FCAP.EVENTO_PRESTACION_ID  END        AS eventoPrestacionId, "+
		 "     CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN  NULL "+
		 "      ELSE PEP.PRODUCTO_PRESTACION_ID END        AS prestacionId, "+
		 "     CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN  CONCAT(ACA.NOMBRE, ' ', PCA.NOMBRE) ELSE NPP.NOMBRE END   AS prestacion, "+
		 "     FCAP.PRECIO                                                                                     AS precio, "+
		 "     FCAP.COBERTURA                                                                                  AS cobertura, "+
		 "     FTC.CAT_TIPO_CARGO_ID                                                                           AS tipoCargoId, "+
		 "     SUBSTR(FTC.NOMBRE, 1, 1)                                                                        AS nombreCargo, "+
		 "     FTC.DESCRIPCION                                                                                 AS tipoPres, "+
		 "     (FCAP.PRECIO * FCAP.COBERTURA)                                                                  AS subtotal, "+
		 "     ((FCAP.DESCUENTO * (FCAP.PRECIO * FCAP.COBERTURA)) + FCAP.DESCUENTO_MANUAL)                     AS descuento, "+
		 "     FCAP.IMPORTE                                                                                    AS importe, "+
		 "     IFNULL(FCAP.IVA, 0)                                                                                AS iva, "+
		 "     FCAP.IMPUESTO                                                                                   AS impuesto, "+
		 "     FCAP.importe AS total, " +
		 "     IFNULL(SUM(FCONAP.IMPORTE), 0)                                                                     AS abono, "+
		 "     FCAP.PAGADO                                                                                     AS pagado, "+
		 "     FCAP.IMPORTE -  IFNULL(SUM(FCONAP.IMPORTE), 0)                                                     AS restante, "+
		 "     CASE WHEN FTC.CAT_TIPO_CARGO_ID = 3 THEN 'DEDUCIBLE' ELSE NPP.CVE END                           AS cve "+
		 "  FROM fac_cargos_aseg_particular FCAP "+
		 "     INNER JOIN pac_evento_prestacion PEP ON FCAP.EVENTO_PRESTACION_ID = PEP.EVENTO_PRESTACION_ID "+
		 "     INNER JOIN adm_producto_prestacion NPP ON PEP.PRODUCTO_PRESTACION_ID = NPP.PRODUCTO_PRESTACION_ID "+
		 "     LEFT JOIN fac_concil_aseg_particular FCONAP ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCONAP.CARGO_ASEG_PARTICULAR_ID "+
		 "     LEFT JOIN fac_cat_tipo_cargo FTC ON FCAP.TIPO_CARGO_ID = FTC.CAT_TIPO_CARGO_ID "+
		 "     LEFT JOIN pac_aseguradora PA ON FCAP.PAC_ASEGURADORA_ID = PA.PAC_ASEGURADORA_ID "+
		 "     LEFT JOIN pac_convenio_aseguradora PCA ON PA.CONVENIO_ASEGURADORA_ID = PCA.CONVENIO_ASEGURADORA_ID "+
		 "     LEFT JOIN adm_cat_aseguradora ACA ON ACA.ASEGURADORA_ID = PA.ASEGURADORA_ID "+
		 "  WHERE FCAP.EPISODIO_ID = " + dto.getEpisodioId() +
		 "  GROUP BY FCAP.CARGO_ASEG_PARTICULAR_ID, FCAP.EVENTO_PRESTACION_ID, PEP.PRODUCTO_PRESTACION_ID, NPP.NOMBRE, FCAP.PRECIO, " +
		 "     FCAP.IMPORTE, FCAP.IVA, FCAP.COBERTURA, FCAP.DESCUENTO, FCAP.EPISODIO_ID, FCAP.IMPUESTO, FCAP.PAGADO, " +
		 "     FTC.CAT_TIPO_CARGO_ID, FTC.NOMBRE, FTC.DESCRIPCION, FCAP.DESCUENTO_MANUAL, NPP.CVE, ACA.NOMBRE, PCA.NOMBRE";

		List<FacDatosPrestacionesDTO> lista = reembolsoDAOMyBatis.cargosEpisodio(QUERY_CARGOS_EPISODIO);
		return lista;
	}
	@Override
	public Map datosAbonosEpisodio(int episodioId){
		// The inner UNION joins two one-row aggregates, one for payments with CONCILIADO fixed at
		// 0 and one for conciliations with both payment columns fixed at 0, and the outer SUMs add
		// them. abonoNoConciliado and saldoFavor use the same formula. Example: payments of 500
		// with transaction amounts of 20 and conciliations of 300 give abono 500, abonoConciliado
		// 300, importeTransaccion 20, and 180 for both abonoNoConciliado and saldoFavor.
		String QRY =
		" SELECT   " +
		"   IFNULL(SUM(B.ABONO),0) AS abono,   " +
		"   IFNULL(SUM(B.CONCILIADO),0) AS abonoConciliado,   " +
		"   IFNULL(SUM(B.importeTransaccion),0) AS importeTransaccion,   " +
		"   IFNULL(SUM(B.ABONO) - SUM(B.CONCILIADO) - SUM(B.importeTransaccion), 0) AS abonoNoConciliado,   " +
		"   IFNULL(SUM(B.ABONO) - SUM(B.CONCILIADO ) - SUM(B.importeTransaccion), 0) AS saldoFavor  " +
		" FROM (" +
		"      SELECT " +
		"       IFNULL(SUM(FAAP.IMPORTE), 0) AS ABONO, " +
		"       IFNULL(SUM(FAAP.IMPORTE_TRANSACCION), 0) AS importeTransaccion, " +
		"       0                         AS CONCILIADO " +
		"      FROM fac_abonos_aseg_particular FAAP " +
		"      WHERE EPISODIO_ID = " + episodioId +
		"     UNION " +
		"      SELECT " +
		"       0                 AS ABONO, " +
		"       0 AS importeTransaccion, " +
		"      SUM(FCAP.IMPORTE) AS CONCILIADO " +
		"      FROM fac_concil_aseg_particular FCAP " +
		"       INNER JOIN fac_cargos_aseg_particular FCAP2 ON FCAP.CARGO_ASEG_PARTICULAR_ID = FCAP2.CARGO_ASEG_PARTICULAR_ID " +
		"      WHERE FCAP2.EPISODIO_ID = " + episodioId +
		"    ) B";
		return reembolsoDAOMyBatis.datosAbonosEpisodio(QRY);
	}

  @Override
  public Map cuentaEpisodio(int episodioId){
    // The iva alias sums the IMPUESTO column, not IVA. importe and balance both hold the sum of
    // IMPORTE. The descuento total uses the same per-charge formula as cargosEpisodio, so the two
    // queries agree line by line.
    String QRY = "SELECT " +
		"     IFNULL(SUM(FCAP.PRECIO),0)                                                       AS precio, " +
		"     IFNULL(SUM(FCAP.PRECIO * FCAP.COBERTURA), 0)                                     AS cobertura, " +
		"     IFNULL(SUM(FCAP.IMPUESTO),0)                                                     AS iva, "+
		"     IFNULL(SUM((FCAP.DESCUENTO * (FCAP.PRECIO * FCAP.COBERTURA)) + FCAP.DESCUENTO_MANUAL), 0) " +
		"  \t   AS descuento, " +
		"     IFNULL(SUM(FCAP.IMPORTE),0) " +
		" \t   AS importe, " +
		"     IFNULL(SUM(FCAP.IMPORTE),0) " +
		" \t   AS balance " +
		"   FROM fac_cargos_aseg_particular FCAP " +
		"   WHERE FCAP.EPISODIO_ID = " + episodioId;
    return reembolsoDAOMyBatis.cuentaEpisodio(QRY);
  }
}
