package com.talvemex.his.mdb.Core.services;

import com.talvemex.his.mdb.Core.dto.AlertasMedicasDTO;
import com.talvemex.his.mdb.Core.dto.AntecedentesDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

/**
 * Methods form four groups: alergias, contraindicaciones, impedimentos and antecedentes. The first
 * three all take AlertasMedicasDTO, so one DTO type carries the fields of three different alert
 * kinds. The kind acted on is decided by which method is called, not by the argument's type, and
 * nothing at compile time stops passing an allergy-shaped DTO to an impedimento method. The
 * antecedentes group takes AntecedentesDTO instead, and it offers only agregar, obtener and
 * eliminar. Every delete method receives a whole DTO rather than a bare id, so the caller must
 * populate whichever identifying fields the implementation reads. Every method returns
 * RespuestaGenerica and none declares a checked exception, so outcomes are read from the returned
 * object.
 */
public interface AlertasMedicasService {

    ////////////////////////////Alergias/////////////////////////////////////////    
    /**
     * Método que sirve para obtener informacion de las alergias de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica obtenerAlergiasPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para insertar las alergias de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica insertaAlergiaPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para editar las alergias de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica editaAlergiaPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para eliminar las alergias de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica eliminaAlergiaPaciente(AlertasMedicasDTO alertas);

    /////////////////////////////////Contraindicaciones de Medicamentos///////////////////
    /**
     * Método que sirve para obtener informacion de las contraindicacs medicam de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica obtenerContraPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para insertar contraindicaciones de medicamentos de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica insertaContraindicaPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para editar contraindicaciones de medicamentos de un pacient
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica editaContraindicaPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para eliminar contraindicaciones de medicamentos de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica eliminaContraindicaPaciente(AlertasMedicasDTO alertas);

    ////////////////////////////////////Impedimentos de Medicamentos//////////////////////////////
    /**
     * Método que sirve para obtener informacion de los impedimentos de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica obtenerImpedimentosPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para insertar impedimentos de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica insertaImpedimentoPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para editar impedimentos de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica editaImpedimentoPaciente(AlertasMedicasDTO alertas);

    /**
     * Método que sirve para eliminar impedimentos de un paciente
     *
     * @param alertas AlertasMedicasDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica eliminaImpedimentoPaciente(AlertasMedicasDTO alertas);

    ///////////////////////////////Antecedentes Patologicos///////////////////////////////////////////
    /**
     * Método que sirve para agregar los antecedentes Patologicos del paciente
     *
     * @param alertas AntecedentesDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica agregarAntecedentes(AntecedentesDTO alertas);

    /**
     * Método que sirve para obtener los antecedentes Patologicos del paciente
     *
     * @param alertas AntecedentesDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica obtenerAntecedentes(AntecedentesDTO alertas);

    /**
     * Método que sirve para eliminar los antecedentes Patologicos del paciente
     *
     * @param alertas AntecedentesDTO
     * @return {@link RespuestaGenerica}
     */
    RespuestaGenerica eliminarAntecedentes(AntecedentesDTO alertas);

}
