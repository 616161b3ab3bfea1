/*
 * Lists the consultation types a staff member has scheduled in one hospital by building a finished
 * SQL string and passing it to the injected mapper.
 */
package com.talvemex.his.mdb.dao.impl.adm;

import com.talvemex.his.mdb.dao.adm.TipoConsultaDAO;
import com.talvemex.his.mdb.dao.mybatis.adm.TipoConsultaDAOMyBatis;
import com.talvemex.his.mdb.dto.adm.TipoConsultaDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("tipoConsultaDAO")
public class TipoConsultaDAOImpl implements TipoConsultaDAO{

    @Autowired
    private TipoConsultaDAOMyBatis tipoConsultaDAOMyBatis;
    
    @Override
    public List<TipoConsultaDTO> obtenerTipoConsultaRef(TipoConsultaDTO tipoConsultaDTO) {
        // The staff and hospital ids are concatenated into the text, so a null getter result
        // becomes the word null and matches nothing. nombrePersonal is the upper-cased paternal
        // surname, then a space and the maternal surname only when MATERNO is not null, then a
        // comma and the name. PATERNO AB, MATERNO CD and NOMBRE EF give AB CD, EF, and with
        // MATERNO null they give AB, EF. IFNULL keeps CONCAT from yielding null. GROUP BY returns
        // one row per consultation type.
        String QUERY = "SELECT "
                + " aa.HOSPITAL_ID as hospitalId, "
                + " aa.PERSONAL_ID as admProfSaludGralId, "
                + " UPPER(CONCAT(AP.PATERNO, "
                + " IF(ISNULL(AP.MATERNO)=0, ' ', ''), "
                + " IFNULL(AP.MATERNO, '') , ', ', "
                + " AP.NOMBRE))	AS nombrePersonal, "
                + " aa.TIPO_CONSULTA_ID as tipoConsultaId, "
                + " actc.DESCRIPCION as descripcion "
                + " from adm_agenda aa "
                + " INNER JOIN adm_personal AP ON aa.PERSONAL_ID = AP.ADM_PROF_SALUD_GRAL_ID "
                + " INNER JOIN adm_cat_serv_especialidad acse ON aa.SERV_ESPECIALIDAD_ID = acse.SERV_ESPECIALIDAD_ID "
                + " INNER JOIN adm_cat_serv_basico acsb on acse.SERV_BASICO_ID = acsb.SERV_BASICO_ID "
                + " INNER JOIN adm_cat_tipo_consulta actc on aa.TIPO_CONSULTA_ID = actc.TIPO_CONSULTA_ID "
                + " where "
                + " aa.PERSONAL_ID = "+tipoConsultaDTO.getAdmProfSaludGralId()+" "
                + " and aa.HOSPITAL_ID = "+tipoConsultaDTO.getHospitalId()+" "
                + " AND acsb.MEDICO = 1 "
                + " and acse.TIPO_EVENTO_ID = 2 "
                + " group by aa.TIPO_CONSULTA_ID ";
        return tipoConsultaDAOMyBatis.obtenerTipoConsultaRef(QUERY);
    }
    
}
