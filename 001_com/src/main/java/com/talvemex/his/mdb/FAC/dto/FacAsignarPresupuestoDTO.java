/*
 * Groups what is needed to assign a budget to a patient's event: the patient, event and budget
 * ids, the event's insurer entries and an account-separation object.
 */
package com.talvemex.his.mdb.FAC.dto;

import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;

import java.util.List;

public class FacAsignarPresupuestoDTO {
  private Integer pacienteId;
  private Integer eventoId;
  private Integer presupuestoId;
  private List<PacEventoAseguradoraDTO> pacEventoAseguradoraDTOS;
  private SeparacionCuentaDTO separacionCuentaDTO;

  public Integer getPacienteId() {
    return pacienteId;
  }

  public void setPacienteId(Integer pacienteId) {
    this.pacienteId = pacienteId;
  }

  public List<PacEventoAseguradoraDTO> getPacEventoAseguradoraDTOS() {
    return pacEventoAseguradoraDTOS;
  }

  /**
   * This setter and setPacEventoAseguradoraDTOS further down both write the same field, so
   * whichever runs last sets the value.
   */
  public void setPacEventoAseguradoraDTO(List<PacEventoAseguradoraDTO> pacEventoAseguradoraDTOS) {
    this.pacEventoAseguradoraDTOS = pacEventoAseguradoraDTOS;
  }

  public Integer getEventoId() {
    return eventoId;
  }

  public void setEventoId(Integer eventoId) {
    this.eventoId = eventoId;
  }

  /**
   * The list is stored by reference, not copied.
   */
  public void setPacEventoAseguradoraDTOS(List<PacEventoAseguradoraDTO> pacEventoAseguradoraDTOS) {
    this.pacEventoAseguradoraDTOS = pacEventoAseguradoraDTOS;
  }

  public SeparacionCuentaDTO getSeparacionCuentaDTO() {
    return separacionCuentaDTO;
  }

  public void setSeparacionCuentaDTO(SeparacionCuentaDTO separacionCuentaDTO) {
    this.separacionCuentaDTO = separacionCuentaDTO;
  }

  public Integer getPresupuestoId() {
    return presupuestoId;
  }

  public void setPresupuestoId(Integer presupuestoId) {
    this.presupuestoId = presupuestoId;
  }
}
