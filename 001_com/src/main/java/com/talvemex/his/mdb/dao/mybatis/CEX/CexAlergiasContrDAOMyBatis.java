/*
 * Gives each of three patient record groups, allergies, contraindications and impediments, its own
 * select, insert, update and delete method. Every statement body is the ${QRY} placeholder, so
 * MyBatis runs the exact SQL string the caller passes, spliced in as text rather than bound as a
 * parameter. All three select methods map their rows into the same AlerContrImpDTO type.
 */
package com.talvemex.his.mdb.dao.mybatis.CEX;

import com.talvemex.his.mdb.CEX.dto.AlerContrImpDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface CexAlergiasContrDAOMyBatis  {
    
    //alergias
    @Select(value = "${QRY}")
    public abstract List<AlerContrImpDTO> obtenerAlergiasPaciente(String QRY);

    /**
     * The insert, update and delete methods return the affected row count, so 0 means the caller's
     * statement changed no row.
     */
    @Insert(value = "${QRY}")
    public abstract int insertaAlergiaPaciente(String QRY);

    @Update(value = "${QRY}")
    public abstract int editaAlergiaPaciente(String QRY);

    @Delete(value = "${QRY}")
    public abstract int eliminaAlergiaPaciente(String QRY);
	
	//contraindicacion
    @Select(value = "${QRY}")
    public abstract List<AlerContrImpDTO> obtenerContraPaciente(String QRY);

    @Insert(value = "${QRY}")
    public abstract int insertaContraindicaPaciente(String QRY);

    @Update(value = "${QRY}")
    public abstract int editaContraindicaPaciente(String QRY);

    @Delete(value = "${QRY}")
    public abstract int eliminaContraindicaPaciente(String QRY);
    
    //impedimentos
    @Select(value = "${QRY}")
    public abstract List<AlerContrImpDTO> obtenerImpedimentosPaciente(String QRY);

    @Insert(value = "${QRY}")
    public abstract int insertaImpedimentosPaciente(String QRY);

    @Update(value = "${QRY}")
    public abstract int editaImpedimentosPaciente(String QRY);

    @Delete(value = "${QRY}")
    public abstract int eliminaImpedimentosPaciente(String QRY);
}
