/*
 * Looks up active products of one first-level service type within one hospital, leaving out
 * products tied to oxygen. The method writes the whole SELECT as text, stores it on the incoming
 * DTO and then calls the MyBatis mapper with that same DTO, so the statement travels inside the
 * DTO and the caller's object keeps the SQL afterwards.
 */
package com.talvemex.his.mdb.HSP.dao.impl;

import com.talvemex.his.mdb.Core.dto.CoreTipoCamaPrestacionDTO;
import com.talvemex.his.mdb.HSP.dao.TipoCamaPrestacionDAO;
import com.talvemex.his.mdb.dao.mybatis.HSP.TipoCamaPrestacionDAOMyBatis;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("tipoCamaPrestacionDAO")
public class TipoCamaPrestacionDAOImpl implements TipoCamaPrestacionDAO {

    private static final Logger logger = LoggerFactory.getLogger(TipoCamaPrestacionDAOImpl.class);

    /**
     * Injected by Spring; receives the DTO that carries the SQL text.
     */
    @Autowired
    TipoCamaPrestacionDAOMyBatis tipoCamaPrestacionDAOMyBatis;

    @Override
    public List<NomProductoPrestacionDTO> obtenerProductoPrestacionByPrest1(CoreTipoCamaPrestacionDTO dto) {
        // The LEFT JOIN keeps products with no row in cex_medicamentos_materiales; for them
        // CMM.OXIGENO is NULL and passes the filter, while a linked row passes only when OXIGENO
        // is 0. Both ids are joined into the text as they are, and the column aliases set the
        // names of the result values.
        String QRY = "     SELECT   "
                + "        APP.PRODUCTO_PRESTACION_ID AS prductoPrestacionId, "
                + "        TP1.TIPO_PRESTACION1_ID AS tipoPrestacion1Id, "
                + "        APP.CVE AS cve, "
                + "        APP.NOMBRE AS nombre, "
                + "        APP.DESCRIPCION AS descripcion, "
                + "        TP1.NOMBRE AS nombreP1, "
                + "        TP2.NOMBRE AS nombreP2, "
                + "        APP.PRECIO AS precio "
                + "  FROM adm_producto_prestacion APP  "
                + "        INNER JOIN adm_cat_tipo_prestacion1 TP1 ON APP.TIPO_PRESTACION1_ID = TP1.TIPO_PRESTACION1_ID "
                + "        INNER JOIN adm_cat_tipo_prestacion2 TP2 ON TP2.TIPO_PRESTACION2_ID = TP1.TIPO_PRESTACION2_ID "
                + "        LEFT JOIN cex_medicamentos_materiales CMM ON CMM.PRODUCTO_PRESTACION_ID = APP.PRODUCTO_PRESTACION_ID "
                + "        INNER JOIN adm_hospital HSP ON APP.HOSPITAL_ID = HSP.HOSPITAL_ID  "
                + "  WHERE TP1.TIPO_PRESTACION1_ID = " + dto.getTipoPrestacion1Id() + " AND APP.ESTATUS = 1"
                + " AND APP.COBRO_OXIGENO != 1 AND "
                + "                     (CMM.OXIGENO IS NULL OR CMM.OXIGENO = 0) AND HSP.HOSPITAL_ID = " + dto.getHospitalId();
        // Must come before the mapper call, which gets the statement only through this DTO.
        dto.setSql(QRY);
        List<NomProductoPrestacionDTO> lista = tipoCamaPrestacionDAOMyBatis.obtenerProductoPrestacionByPrest1(dto);
        return lista;
    }
}
