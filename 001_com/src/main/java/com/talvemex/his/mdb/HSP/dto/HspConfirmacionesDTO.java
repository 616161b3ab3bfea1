/*
 * Mutable data holder for a confirmation entry with id, date, status, turno id and gpoNic, built
 * empty or all at once. All fields are boxed, so each may be null.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspConfirmacionesDTO {

  private Integer confirmaId;
  private Date fecha;
  private Integer estatus;

  private Integer turnoId;
  
  private Integer gpoNic;
  
  public HspConfirmacionesDTO() {
      super();
  }
  
  /**
   * Stores the arguments without checks; the Date object itself is kept, so later changes to it
   * show through getFecha.
   */
  public HspConfirmacionesDTO(Integer confirmaId, Date fecha, Integer estatus, Integer turnoId, Integer gpoNic ) {
      super();
      this.confirmaId = confirmaId;
      this.fecha = fecha;
      this.estatus = estatus;
      this.turnoId = turnoId;
      this.gpoNic = gpoNic;
  }

  public Integer getConfirmaId() {
    return confirmaId;
  }

  public void setConfirmaId(Integer confirmaId) {
    this.confirmaId = confirmaId;
  }
  
  public Date getFecha() {
    return fecha;
  }

  public void setFecha(Date fecha) {
    this.fecha = fecha;
  }
  
  public Integer getEstatus() {
    return estatus;
  }

  public void setEstatus(Integer estatus) {
    this.estatus = estatus;
  }

  public Integer getTurnoId() {
    return turnoId;
  }

  public void setTurnoId(Integer turnoId) {
    this.turnoId = turnoId;
  }
  
  public Integer getGpoNic() {
    return gpoNic;
  }

  /**
   * The parameter is named idgpoNic but fills the same gpoNic field that the getter reads.
   */
  public void setGpoNic(Integer idgpoNic) {
    this.gpoNic = idgpoNic;
  }
}
