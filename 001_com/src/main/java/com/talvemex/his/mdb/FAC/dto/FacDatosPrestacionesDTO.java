/*
 * Holds a wide row of values as a mutable bean, mixing Integer ids, BigDecimal and Float amounts,
 * strings, dates and a nested list of the same type. Apart from the getter and setter pairs, the
 * only behaviour is clone, which makes a shallow copy through Object.clone. Every field starts
 * null and no method validates or computes anything, so totals, remainders and the related ids
 * hold only what callers set.
 */
package com.talvemex.his.mdb.FAC.dto;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class FacDatosPrestacionesDTO implements Cloneable {

	/**
	 * Integer id, null until set; it is unrelated in code to tipoCargoId.
	 */
	private Integer cargoId;
	private BigDecimal cobertura;
	private String convenio;
	private Integer convenioAseguradoraId;
	private Integer convenioDetalleEventoId;
	/**
	 * A list of the same type, so one instance can hold others; it starts null rather than empty.
	 * The setter stores the caller's list and the getter returns it directly, so adding through
	 * either reference is visible to both, and clone shares it too.
	 */
	private List<FacDatosPrestacionesDTO> convenios;
	private BigDecimal descuento;
	/**
	 * Independent of descuento; no method combines the two or applies either to importe.
	 */
	private BigDecimal descuentoManual;
	private Integer episodioId;
	private Integer eventoId;
	private Integer eventoPrestacionId;
	/**
	 * Both dates are stored as the caller's Date objects; clone copies the references, so setTime
	 * on a clone's date also changes the original, while passing a new Date to the clone's setter
	 * does not.
	 */
	private Date fechaCarga;
	private Date fechaCargaTemp;
	private Integer idPaciente;
	private BigDecimal importe;
	private BigDecimal impuesto;
	private BigDecimal iva;
	private String nombreCargo;
	private Integer pacAseguradoraId;
	/**
	 * Three-state Boolean; unboxing a null getPagado() or getComodin() result in a condition
	 * throws NullPointerException.
	 */
	private Boolean pagado;
	/**
	 * Float, while importe and the other amounts here are BigDecimal; float keeps about 7
	 * significant digits, so setPrecio(16777217f) stores 16777216.
	 */
	private Float precio;
	private String prestacion;
	private Integer prestacionId;
	private Integer separacionCuentaId;
	private Integer tipoCargoId;
	private Integer tipoEventoId;
	private Integer validacionId;
	private String aseguradora;
	private Boolean comodin;
	private Integer tipo;
	/**
	 * Float, whereas FacDatosConvenioDTO keeps its cantidad as Integer; fractional quantities fit
	 * here but not there.
	 */
	private Float cantidad;
	private String clave;
	/**
	 * Integer code with no meaning attached in this class; it may be null.
	 */
	private Integer estatus;
	private String tipoPres;
	/**
	 * A separate field from convenioDetalleEventoId; setting one leaves the other untouched.
	 */
	private Integer convenioDEId;
	/**
	 * Distinct from pacAseguradoraId and convenioAseguradoraId; the class keeps no relation among
	 * the three.
	 */
	private Integer aseguradoraId;
	/**
	 * subtotal, total, abono and restante are stored independently; nothing derives total or
	 * restante from the other amounts, so each changes only through its own setter.
	 */
	private BigDecimal subtotal;
	private BigDecimal total;
	private BigDecimal abono;
	private BigDecimal restante;
	private String cve;

	public Integer getCargoId() {
		return cargoId;
	}

	public void setCargoId(Integer cargoId) {
		this.cargoId = cargoId;
	}

	public BigDecimal getCobertura() {
		return cobertura;
	}

	public void setCobertura(BigDecimal cobertura) {
		this.cobertura = cobertura;
	}

	public String getConvenio() {
		return convenio;
	}

	public void setConvenio(String convenio) {
		this.convenio = convenio;
	}

	public Integer getConvenioAseguradoraId() {
		return convenioAseguradoraId;
	}

	public void setConvenioAseguradoraId(Integer convenioAseguradoraId) {
		this.convenioAseguradoraId = convenioAseguradoraId;
	}

	public Integer getConvenioDetalleEventoId() {
		return convenioDetalleEventoId;
	}

	public void setConvenioDetalleEventoId(Integer convenioDetalleEventoId) {
		this.convenioDetalleEventoId = convenioDetalleEventoId;
	}

	public List<FacDatosPrestacionesDTO> getConvenios() {
		return convenios;
	}

	public void setConvenios(List<FacDatosPrestacionesDTO> convenios) {
		this.convenios = convenios;
	}

	public BigDecimal getDescuento() {
		return descuento;
	}

	public void setDescuento(BigDecimal descuento) {
		this.descuento = descuento;
	}

	public BigDecimal getDescuentoManual() {
		return descuentoManual;
	}

	public void setDescuentoManual(BigDecimal descuentoManual) {
		this.descuentoManual = descuentoManual;
	}

	public Integer getEpisodioId() {
		return episodioId;
	}

	public void setEpisodioId(Integer episodioId) {
		this.episodioId = episodioId;
	}

	public Integer getEventoId() {
		return eventoId;
	}

	public void setEventoId(Integer eventoId) {
		this.eventoId = eventoId;
	}

	public Integer getEventoPrestacionId() {
		return eventoPrestacionId;
	}

	public void setEventoPrestacionId(Integer eventoPrestacionId) {
		this.eventoPrestacionId = eventoPrestacionId;
	}

	public Date getFechaCarga() {
		return fechaCarga;
	}

	public void setFechaCarga(Date fechaCarga) {
		this.fechaCarga = fechaCarga;
	}

	public Date getFechaCargaTemp() {
		return fechaCargaTemp;
	}

	public void setFechaCargaTemp(Date fechaCargaTemp) {
		this.fechaCargaTemp = fechaCargaTemp;
	}

	public Integer getIdPaciente() {
		return idPaciente;
	}

	public void setIdPaciente(Integer idPaciente) {
		this.idPaciente = idPaciente;
	}

	public BigDecimal getImporte() {
		return importe;
	}

	public void setImporte(BigDecimal importe) {
		this.importe = importe;
	}

	public BigDecimal getImpuesto() {
		return impuesto;
	}

	public void setImpuesto(BigDecimal impuesto) {
		this.impuesto = impuesto;
	}

	public BigDecimal getIva() {
		return iva;
	}

	public void setIva(BigDecimal iva) {
		this.iva = iva;
	}

	public String getNombreCargo() {
		return nombreCargo;
	}

	public void setNombreCargo(String nombreCargo) {
		this.nombreCargo = nombreCargo;
	}

	public Integer getPacAseguradoraId() {
		return pacAseguradoraId;
	}

	public void setPacAseguradoraId(Integer pacAseguradoraId) {
		this.pacAseguradoraId = pacAseguradoraId;
	}

	public Boolean getPagado() {
		return pagado;
	}

	public void setPagado(Boolean pagado) {
		this.pagado = pagado;
	}

	public Float getPrecio() {
		return precio;
	}

	public void setPrecio(Float precio) {
		this.precio = precio;
	}

	public String getPrestacion() {
		return prestacion;
	}

	public void setPrestacion(String prestacion) {
		this.prestacion = prestacion;
	}

	public Integer getPrestacionId() {
		return prestacionId;
	}

	public void setPrestacionId(Integer prestacionId) {
		this.prestacionId = prestacionId;
	}

	public Integer getSeparacionCuentaId() {
		return separacionCuentaId;
	}

	public void setSeparacionCuentaId(Integer separacionCuentaId) {
		this.separacionCuentaId = separacionCuentaId;
	}

	public Integer getTipoCargoId() {
		return tipoCargoId;
	}

	public void setTipoCargoId(Integer tipoCargoId) {
		this.tipoCargoId = tipoCargoId;
	}

	public Integer getTipoEventoId() {
		return tipoEventoId;
	}

	public void setTipoEventoId(Integer tipoEventoId) {
		this.tipoEventoId = tipoEventoId;
	}

	public Integer getValidacionId() {
		return validacionId;
	}

	public void setValidacionId(Integer validacionId) {
		this.validacionId = validacionId;
	}

	public String getAseguradora() {
		return aseguradora;
	}

	public void setAseguradora(String aseguradora) {
		this.aseguradora = aseguradora;
	}

	public Boolean getComodin() {
		return comodin;
	}

	public void setComodin(Boolean comodin) {
		this.comodin = comodin;
	}

	public Integer getTipo() {
		return tipo;
	}

	public void setTipo(Integer tipo) {
		this.tipo = tipo;
	}

	public Float getCantidad() {
		return cantidad;
	}

	public void setCantidad(Float cantidad) {
		this.cantidad = cantidad;
	}

	public String getClave() {
		return clave;
	}

	public void setClave(String clave) {
		this.clave = clave;
	}

	public Integer getEstatus() {
		return estatus;
	}

	public void setEstatus(Integer estatus) {
		this.estatus = estatus;
	}

	public String getTipoPres() {
		return tipoPres;
	}

	public void setTipoPres(String tipoPres) {
		this.tipoPres = tipoPres;
	}

	public Integer getConvenioDEId() {
		return convenioDEId;
	}

	public void setConvenioDEId(Integer convenioDEId) {
		this.convenioDEId = convenioDEId;
	}

	public Integer getAseguradoraId() {
		return aseguradoraId;
	}

	public void setAseguradoraId(Integer aseguradoraId) {
		this.aseguradoraId = aseguradoraId;
	}

	public BigDecimal getSubtotal() {
		return subtotal;
	}

	public void setSubtotal(BigDecimal subtotal) {
		this.subtotal = subtotal;
	}

	public BigDecimal getTotal() {
		return total;
	}

	public void setTotal(BigDecimal total) {
		this.total = total;
	}

	public BigDecimal getAbono() {
		return abono;
	}

	public void setAbono(BigDecimal abono) {
		this.abono = abono;
	}

	public BigDecimal getRestante() {
		return restante;
	}

	public void setRestante(BigDecimal restante) {
		this.restante = restante;
	}

	public String getCve() {
		return cve;
	}

	public void setCve(String cve) {
		this.cve = cve;
	}

	/**
	 * Object.clone builds a new instance of the runtime class and copies each field value, so
	 * references are shared: immutable BigDecimal, Integer, Float and String values cannot be
	 * changed through the copy, but the convenios List and both Date fields are the same objects
	 * in both. The class implements Cloneable, so super.clone does not throw here, yet callers
	 * still handle the declared checked exception and cast the Object result.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
}
