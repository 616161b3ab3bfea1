/*
 * Plain bean that groups values under prescription, confirmation, quantity and dose, combined
 * medication, diluent, cancellation and oxygen field names. It has only the default constructor,
 * so every field starts as null. Every setter stores its argument as given and every getter
 * returns it, with no checks, defaults or derived values. Several fields share one declaration
 * line, and the accessors follow a different order from the fields.
 */
package com.talvemex.his.mdb.HSP.dto;

import java.util.Date;

public class HspPrescripcionesDTO {

    /**
     * tomaId, tipoPrescripcionId, prescripcionId, fecha, estatus and indicaciones have the same
     * names and types in HspPrescripcionSVDTO, so values can be copied between the two types field
     * by field.
     */
    private Integer tomaId;
    /**
     * fechaConfirmacion and usuarioConfirmacion are set independently of each other and of
     * estatus. Setting one leaves the others as they were.
     */
    private Date            fechaConfirmacion;
    private String          usuarioConfirmacion;
    /**
     * tipoPrescripcionId and tipoPrescripcion are an Integer and a String kept side by side, and
     * nothing here keeps them in agreement.
     */
    private Integer         tipoPrescripcionId;
    private String          tipoPrescripcion;
    private Integer         prescripcionId;
    private Date            fecha;
    private Integer         estatus;
    private String          indicaciones;
    /**
     * Three Float fields share one declaration. cantidad has a separate cantidadReal counterpart,
     * and valorObtenido is a third independent slot. Nothing here computes one from another, and
     * unboxing any of them while null throws NullPointerException.
     */
    private Float cantidad, cantidadReal, valorObtenido;
    private Float cantidadMedicamentoCombinado;
    private String indicacionesMedicamentoCombinado;
    private String medicamentoCombinado;
    /**
     * Each unit is a pair: a text in unidadMedida and a separate value in unidadMedidaCve. The
     * combined medication and the diluent repeat this pattern, and no code here keeps a pair
     * consistent.
     */
    private String unidadMedida, unidadMedidaCve;
    private String unidadMedidaMedicamentoCombinado;
    private String unidadMedidaMedicamentoCombinadoCve;
    /**
     * dosis and dosisReal follow the same pattern as cantidad and cantidadReal: boxed Float, null
     * until set, and independent of each other.
     */
    private Float dosis, dosisReal;
    private Float dosisMedicamentoCombinado;
    private String nombrePrescripcion;
    /**
     * Five String fields share one declaration: the diluent and its unit pair, then
     * anulacionMotivo and anulacionUsuario, which sit beside anulacionFecha below.
     */
    private String diluyente, unidadMedidaDiluyente, unidadMedidaDiluyenteCve, anulacionMotivo, anulacionUsuario;
    private Integer grafica;
    private Integer motivoId;
    /**
     * anulacionFecha, oxigenoFechaFin, fecha and fechaConfirmacion hold the caller's Date object
     * itself, so mutating that object later changes what the getters return.
     */
    private Date    anulacionFecha;
    private Date oxigenoFechaFin;
    /**
     * oxigenoMinutosDuracionToma is a separate Integer. Nothing derives it from oxigenoFechaFin or
     * the reverse, so the caller has to set both if they are meant to agree.
     */
    private Integer oxigenoMinutosDuracionToma;
    private Integer oxigenoId;
    private String motivoAtraso;


    public String getMotivoAtraso() {
        return motivoAtraso;
    }
    public void setMotivoAtraso(String motivoAtraso) {
        this.motivoAtraso = motivoAtraso;
    }

    public Integer getTomaId() {
        return tomaId;
    }
    public void setTomaId(Integer tomaId) {
        this.tomaId = tomaId;
    }
    public Integer getTipoPrescripcionId()
    {
        return tipoPrescripcionId;
    }
    public void setTipoPrescripcionId(Integer tipoPrescripcionId)
    {
        this.tipoPrescripcionId = tipoPrescripcionId;
    }
    public String getTipoPrescripcion()
    {
        return tipoPrescripcion;
    }
    public void setTipoPrescripcion( String tipoPrescripcion )
    {
        this.tipoPrescripcion = tipoPrescripcion;
    }
    public Integer getPrescripcionId()
    {
        return prescripcionId;
    }
    public void setPrescripcionId( Integer prescripcionId )
    {
        this.prescripcionId = prescripcionId;
    }
    public Date getFecha()
    {
        return fecha;
    }
    public void setFecha( Date fecha )
    {
        this.fecha = fecha;
    }
    public Integer getEstatus()
    {
        return estatus;
    }
    public void setEstatus( Integer estatus )
    {
        this.estatus = estatus;
    }
    public String getIndicaciones()
    {
        return indicaciones;
    }
    public void setIndicaciones( String indicaciones )
    {
        this.indicaciones = indicaciones;
    }
    public Float getCantidad()
    {
        return cantidad;
    }
    public void setCantidad( Float cantidad )
    {
        this.cantidad = cantidad;
    }
    public Float getCantidadMedicamentoCombinado()
    {
        return cantidadMedicamentoCombinado;
    }
    public void setCantidadMedicamentoCombinado( Float cantidadMedicamentoCombinado )
    {
        this.cantidadMedicamentoCombinado = cantidadMedicamentoCombinado;
    }
    public String getIndicacionesMedicamentoCombinado()
    {
        return indicacionesMedicamentoCombinado;
    }
    /**
     * The combined-medication fields can be filled while the main cantidad and dosis stay null, or
     * the other way round, because no setter looks at any other field.
     */
    public void setIndicacionesMedicamentoCombinado( String indicacionesMedicamentoCombinado )
    {
        this.indicacionesMedicamentoCombinado = indicacionesMedicamentoCombinado;
    }
    public String getMedicamentoCombinado()
    {
        return medicamentoCombinado;
    }
    public void setMedicamentoCombinado( String medicamentoCombinado )
    {
        this.medicamentoCombinado = medicamentoCombinado;
    }
    public String getUnidadMedida()
    {
        return unidadMedida;
    }

    public void setUnidadMedida( String unidadMedida )
    {
        this.unidadMedida = unidadMedida;
    }

    public String getUnidadMedidaCve()
    {
        return unidadMedidaCve;
    }

    public void setUnidadMedidaCve( String unidadMedidaCve )
    {
        this.unidadMedidaCve = unidadMedidaCve;
    }

    public String getUnidadMedidaMedicamentoCombinado()
    {
        return unidadMedidaMedicamentoCombinado;
    }

    public void setUnidadMedidaMedicamentoCombinado( String unidadMedidaMedicamentoCombinado )
    {
        this.unidadMedidaMedicamentoCombinado = unidadMedidaMedicamentoCombinado;
    }

    public String getUnidadMedidaMedicamentoCombinadoCve()
    {
        return unidadMedidaMedicamentoCombinadoCve;
    }

    public void setUnidadMedidaMedicamentoCombinadoCve( String unidadMedidaMedicamentoCombinadoCve )
    {
        this.unidadMedidaMedicamentoCombinadoCve = unidadMedidaMedicamentoCombinadoCve;
    }

    public Float getDosis()
    {
        return dosis;
    }
    public void setDosis( Float dosis )
    {
        this.dosis = dosis;
    }
    public Float getDosisMedicamentoCombinado()
    {
        return dosisMedicamentoCombinado;
    }
    public void setDosisMedicamentoCombinado( Float dosisMedicamentoCombinado )
    {
        this.dosisMedicamentoCombinado = dosisMedicamentoCombinado;
    }
    public String getNombrePrescripcion()
    {
        return nombrePrescripcion;
    }
    public void setNombrePrescripcion( String nombrePrescripcion )
    {
        this.nombrePrescripcion = nombrePrescripcion;
    }
    public String getDiluyente()
    {
        return diluyente;
    }

    public void setDiluyente( String diluyente )
    {
        this.diluyente = diluyente;
    }

    public String getUnidadMedidaDiluyente()
    {
        return unidadMedidaDiluyente;
    }

    public void setUnidadMedidaDiluyente( String unidadMedidaDiluyente )
    {
        this.unidadMedidaDiluyente = unidadMedidaDiluyente;
    }

    public String getUnidadMedidaDiluyenteCve()
    {
        return unidadMedidaDiluyenteCve;
    }

    public void setUnidadMedidaDiluyenteCve( String unidadMedidaDiluyenteCve )
    {
        this.unidadMedidaDiluyenteCve = unidadMedidaDiluyenteCve;
    }

    public Integer getMotivoId()
    {
        return motivoId;
    }
    public void setMotivoId( Integer motivoId )
    {
        this.motivoId = motivoId;
    }
    /**
     * dosisReal and cantidadReal can be set while dosis and cantidad are still null, and the
     * reverse also holds, since each pair is stored separately.
     */
    public Float getDosisReal() {
        return dosisReal;
    }

    public void setDosisReal(Float dosisReal) {
        this.dosisReal = dosisReal;
    }

    public Float getCantidadReal() {
        return cantidadReal;
    }

    public void setCantidadReal(Float cantidadReal) {
        this.cantidadReal = cantidadReal;
    }

    public Integer getGrafica()
    {
        return grafica;
    }
    public void setGrafica( Integer grafica )
    {
        this.grafica = grafica;
    }

    public Date getFechaConfirmacion() {
        return fechaConfirmacion;
    }

    public void setFechaConfirmacion(Date fechaConfirmacion) {
        this.fechaConfirmacion = fechaConfirmacion;
    }

    public String getUsuarioConfirmacion() {
        return usuarioConfirmacion;
    }

    public void setUsuarioConfirmacion(String usuarioConfirmacion) {
        this.usuarioConfirmacion = usuarioConfirmacion;
    }

    public Float getValorObtenido() {
        return valorObtenido;
    }

    public void setValorObtenido(Float valorObtenido) {
        this.valorObtenido = valorObtenido;
    }

    public Date getOxigenoFechaFin() {
        return oxigenoFechaFin;
    }

    public void setOxigenoFechaFin(Date oxigenoFechaFin) {
        this.oxigenoFechaFin = oxigenoFechaFin;
    }

    public Integer getOxigenoMinutosDuracionToma() {
        // Reading through this returns the same value as plain field access in the other getters.
        return this.oxigenoMinutosDuracionToma;
    }

    public void setOxigenoMinutosDuracionToma(Integer oxigenoMinutosDuracionToma) {
        this.oxigenoMinutosDuracionToma = oxigenoMinutosDuracionToma;
    }


    public Integer getOxigenoId() {
        return oxigenoId;
    }

    public void setOxigenoId(Integer oxigenoId) {
        this.oxigenoId = oxigenoId;
    }

    /**
     * anulacionMotivo, anulacionUsuario and anulacionFecha are each set on their own. Setting one
     * neither requires nor clears the others, and none of them changes estatus.
     */
    public String getAnulacionMotivo() {
        return anulacionMotivo;
    }

    public void setAnulacionMotivo(String anulacionMotivo) {
        this.anulacionMotivo = anulacionMotivo;
    }

    public String getAnulacionUsuario() {
        return anulacionUsuario;
    }

    public void setAnulacionUsuario(String anulacionUsuario) {
        this.anulacionUsuario = anulacionUsuario;
    }

    public Date getAnulacionFecha() {
        return anulacionFecha;
    }

    public void setAnulacionFecha(Date anulacionFecha) {
        this.anulacionFecha = anulacionFecha;
    }

}
