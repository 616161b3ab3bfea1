/*
 * Returns the URG_INGRESO_ID of the urg_ingreso row whose EVENTO_ID equals the given id, or null
 * when none matches.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import org.apache.ibatis.annotations.Select;

public interface NotasEvolucionDAOMyBatis {
    @Select(" SELECT " +
            " ui.URG_INGRESO_ID AS id " +
            " FROM urg_ingreso ui " +
            " WHERE ui.EVENTO_ID = #{id} ")
    Integer obtenerIngreso(int id);
}
