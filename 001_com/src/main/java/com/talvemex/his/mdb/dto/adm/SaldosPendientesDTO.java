/*
 * Holds one row of money amounts as Double, identifiers as Integer, labels as String and dates as
 * Date, each behind a getter and setter that store and return the value unchanged. Paired fields
 * such as idEstatusPago with estatusPago and idAseguradora with aseguradora are set separately, so
 * nothing keeps a pair in step. The class also carries fechaInicial and fechaFinal, which no code
 * here relates to fecApertura.
 */
package com.talvemex.his.mdb.dto.adm;

import java.util.Date;

public class SaldosPendientesDTO 
{
	private Integer evento;
	private String tipoEvento;
	/**
	 * importe, iva, descuento, coaseguro, deducible and anticipo are boxed Double and start null,
	 * so arithmetic on them through auto-unboxing throws NullPointerException for any amount never
	 * set.
	 */
	private Double importe;
	private Double iva;
	private Double descuento;
	private Double coaseguro;
	private Double deducible;
	private Double anticipo;
	/**
	 * Stored, not computed: setting importe or pagado leaves balance unchanged, so a caller that
	 * changes amounts has to set balance itself.
	 */
	private Double balance;
	private Date fecApertura;	
	
	private String estatusPago;
	private Integer idEstatusPago;
	private String aseguradora;
	private Integer idAseguradora;
	private String tipoAseg;
	private Integer episodio;
	private String servResponsable;
	private String responsable;
	private String ubicacion;
	/**
	 * Double uses binary floating point, so a sum such as 0.1 + 0.2 gives 0.30000000000000004
	 * rather than 0.3, and comparing pagado with balance by equality can fail on values that print
	 * alike.
	 */
	private Double pagado;
	private Integer idPaciente;
	/**
	 * fechaInicial and fechaFinal are independent; nothing checks that either is non-null or that
	 * fechaInicial comes before fechaFinal.
	 */
	private Date fechaInicial;
	private Date fechaFinal;
	
	public Integer getEvento() {
		return evento;
	}
	public void setEvento(Integer evento) {
		this.evento = evento;
	}
	public String getTipoEvento() {
		return tipoEvento;
	}
	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}
	public Double getImporte() {
		return importe;
	}
	public void setImporte(Double importe) {
		this.importe = importe;
	}
	public Double getIva() {
		return iva;
	}
	public void setIva(Double iva) {
		this.iva = iva;
	}
	public Double getDescuento() {
		return descuento;
	}
	public void setDescuento(Double descuento) {
		this.descuento = descuento;
	}
	public Double getCoaseguro() {
		return coaseguro;
	}
	public void setCoaseguro(Double coaseguro) {
		this.coaseguro = coaseguro;
	}
	public Double getDeducible() {
		return deducible;
	}
	public void setDeducible(Double deducible) {
		this.deducible = deducible;
	}
	public Double getAnticipo() {
		return anticipo;
	}
	public void setAnticipo(Double anticipo) {
		this.anticipo = anticipo;
	}
	public Double getBalance() {
		return balance;
	}
	public void setBalance(Double balance) {
		this.balance = balance;
	}
	public Date getFecApertura() {
		return fecApertura;
	}
	public void setFecApertura(Date fecApertura) {
		this.fecApertura = fecApertura;
	}
	public Integer getIdEstatusPago() {
		return idEstatusPago;
	}
	public void setIdEstatusPago(Integer idEstatusPago) {
		this.idEstatusPago = idEstatusPago;
	}	
	public Integer getIdAseguradora() {
		return idAseguradora;
	}
	public void setIdAseguradora(Integer idAseguradora) {
		this.idAseguradora = idAseguradora;
	}
	public Integer getEpisodio() {
		return episodio;
	}
	public void setEpisodio(Integer episodio) {
		this.episodio = episodio;
	}
	public String getResponsable() {
		return responsable;
	}
	public void setResponsable(String responsable) {
		this.responsable = responsable;
	}
	public String getUbicacion() {
		return ubicacion;
	}
	public void setUbicacion(String ubicacion) {
		this.ubicacion = ubicacion;
	}
	public String getEstatusPago() {
		return estatusPago;
	}
	public void setEstatusPago(String estatusPago) {
		this.estatusPago = estatusPago;
	}
	public String getAseguradora() {
		return aseguradora;
	}
	public void setAseguradora(String aseguradora) {
		this.aseguradora = aseguradora;
	}
	public String getTipoAseg() {
		return tipoAseg;
	}
	public void setTipoAseg(String tipoAseg) {
		this.tipoAseg = tipoAseg;
	}
	public String getServResponsable() {
		return servResponsable;
	}
	public void setServResponsable(String servResponsable) {
		this.servResponsable = servResponsable;
	}
	public Double getPagado() {
		return pagado;
	}
	public void setPagado(Double pagado) {
		this.pagado = pagado;
	}
	public Integer getIdPaciente() {
		return idPaciente;
	}
	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}
	public Date getFechaInicial() {
		return fechaInicial;
	}
	public void setFechaInicial(Date fechaInicial) {
		this.fechaInicial = fechaInicial;
	}
	public Date getFechaFinal() {
		return fechaFinal;
	}
	public void setFechaFinal(Date fechaFinal) {
		this.fechaFinal = fechaFinal;
	}
}
