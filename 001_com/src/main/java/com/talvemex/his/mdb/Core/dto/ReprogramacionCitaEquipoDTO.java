/*
 * Holds the values for one record: several Integer ids, the registering user, a registration Date,
 * and an AgendaCupoDTO reference next to its own cupoId. Each accessor reads or writes one field
 * directly with no checks, so unset fields are null.
 */
package com.talvemex.his.mdb.Core.dto;

public class ReprogramacionCitaEquipoDTO {
  private Integer reprogramacionId;
  private Integer equipoId;
  private Integer motivoReprogrCitaID;
  private Integer citaEquipoId;
  private String usuarioRegistra;
  /**
   * Held by reference, not copied, so changes to the passed Date show through the getter.
   */
  private java.util.Date fechaRegistro;
  /**
   * Kept apart from cupo; setting one never updates the other, so a caller that reads both must
   * set both.
   */
  private Integer cupoId;
  /**
   * Held by reference; changes made to the object returned by getCupo affect the one stored here.
   */
  private AgendaCupoDTO cupo;

  public Integer getReprogramacionId() {
      return reprogramacionId;
  }

  public void setReprogramacionId(Integer reprogramacionId) {
      this.reprogramacionId = reprogramacionId;
  }

  public Integer getMotivoReprogrCitaID() {
      return motivoReprogrCitaID;
  }

  public void setMotivoReprogrCitaID(Integer motivoReprogrCitaID) {
      this.motivoReprogrCitaID = motivoReprogrCitaID;
  }

  public Integer getCitaEquipoId() {
      return citaEquipoId;
  }

  public void setCitaEquipoId(Integer citaEquipoId) {
      this.citaEquipoId = citaEquipoId;
  }

  public String getUsuarioRegistra() {
      return usuarioRegistra;
  }

  public void setUsuarioRegistra(String usuarioRegistra) {
      this.usuarioRegistra = usuarioRegistra;
  }

  public java.util.Date getFechaRegistro() {
      return fechaRegistro;
  }

  public void setFechaRegistro(java.util.Date fechaRegistro) {
      this.fechaRegistro = fechaRegistro;
  }

    public Integer getCupoId() {
        return cupoId;
    }

    public void setCupoId(Integer cupoId) {
        this.cupoId = cupoId;
    }

    public Integer getEquipoId() {
        return equipoId;
    }

    public void setEquipoId(Integer equipoId) {
        this.equipoId = equipoId;
    }

    public AgendaCupoDTO getCupo() {
        return cupo;
    }

    public void setCupo(AgendaCupoDTO cupo) {
        this.cupo = cupo;
    }
}
