/*
 * Carries one vital-sign type catalogue record as a mutable bean. Its public no-argument
 * constructor leaves every field null, and each setter stores its argument unchanged, without
 * checks or conversion. The record holds an id, a key, a name, a description, two integer
 * settings, a registration date and user, and a language id.
 */
package com.talvemex.his.mdb.dto;

import java.util.Date;

public class CatTipoSignoVitalDTO {

  private Integer idTipoSignoVital;
  private String  claveTipoSignoVital;
  private String  nombreTipoSignoVital;
  private String  descTipoSignoVital;
  /**
   * Stored as an Integer with no range check, so null, zero or any other number is kept as given;
   * callers that unbox it to int must handle null first.
   */
  private Integer defaultTipoSignoVital;
  /**
   * Like defaultTipoSignoVital, this accepts any integer or null; the class assigns no meaning to
   * particular values.
   */
  private Integer estatusTipoSignoVital;
  private Date fechaRegistro;
  private String  usuarioRegistro;
  private Integer idiomaAppId;

  public CatTipoSignoVitalDTO() {
  }

  public Integer getIdTipoSignoVital() {
    return idTipoSignoVital;
  }

  public void setIdTipoSignoVital(final Integer idTipoSignoVital) {
    this.idTipoSignoVital = idTipoSignoVital;
  }

  public String getClaveTipoSignoVital() {
    return claveTipoSignoVital;
  }

  public void setClaveTipoSignoVital(final String claveTipoSignoVital) {
    this.claveTipoSignoVital = claveTipoSignoVital;
  }

  public String getNombreTipoSignoVital() {
    return nombreTipoSignoVital;
  }

  public void setNombreTipoSignoVital(final String nombreTipoSignoVital) {
    this.nombreTipoSignoVital = nombreTipoSignoVital;
  }

  public String getDescTipoSignoVital() {
    return descTipoSignoVital;
  }

  public void setDescTipoSignoVital(final String descTipoSignoVital) {
    this.descTipoSignoVital = descTipoSignoVital;
  }

  public Integer getDefaultTipoSignoVital() {
    return defaultTipoSignoVital;
  }

  public void setDefaultTipoSignoVital(final Integer defaultTipoSignoVital) {
    this.defaultTipoSignoVital = defaultTipoSignoVital;
  }

  public Integer getEstatusTipoSignoVital() {
    return estatusTipoSignoVital;
  }

  public void setEstatusTipoSignoVital(final Integer estatusTipoSignoVital) {
    this.estatusTipoSignoVital = estatusTipoSignoVital;
  }

  public Date getFechaRegistro() {
    return fechaRegistro;
  }

  /**
   * Keeps the caller's Date object rather than a copy, so later changes to that object show up
   * through getFechaRegistro.
   */
  public void setFechaRegistro(final Date fechaRegistro) {
    this.fechaRegistro = fechaRegistro;
  }

  public String getUsuarioRegistro() {
    return usuarioRegistro;
  }

  public void setUsuarioRegistro(final String usuarioRegistro) {
    this.usuarioRegistro = usuarioRegistro;
  }

  public Integer getIdiomaAppId() {
    return idiomaAppId;
  }

  public void setIdiomaAppId(Integer idiomaAppId) {
    this.idiomaAppId = idiomaAppId;
  }
}
