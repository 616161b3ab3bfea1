/*
 * Carries one unidad de enfermería record, optionally with its related CentroCostosDTO and
 * UnidadMedicaDTO objects next to their ids. It can be built empty, from two ids, or from nine
 * core fields. It implements Serializable with a fixed serialVersionUID, so its stream identifier
 * stays the same when fields are added or removed. getGrupo is the one accessor that does not
 * return its field.
 */
package com.talvemex.his.mdb.dto.adm;

import java.io.Serializable;
import java.util.Date;

public class UnidadEnfermeriaDTO implements Serializable{

	/**
	 * Any change to this number makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;


	private Integer unidadEnfermeriaId;
	private Integer  centroCostoId;	
	private String nombreCentroCosto;
	/**
	 * Serializing an instance whose centroCostosDTO or unidadMedicaDTO is non-null requires that
	 * object's class to be Serializable too, otherwise writeObject throws
	 * NotSerializableException. Nothing keeps these objects in step with centroCostoId and
	 * unidadMedicaId.
	 */
	private CentroCostosDTO centroCostosDTO;	
	private Integer unidadMedicaId;
	private UnidadMedicaDTO unidadMedicaDTO;
	private String nombre;
	private String descripcion;
	private String cve;
	private Integer status;
	private Date fechaRegistro;
	private String usuarioCve;
	private Integer hospitalId;	
	private String grupo;	
	
	
	
	/**
	 * @return the centroCostosDTO
	 */
	public CentroCostosDTO getCentroCostosDTO() {
		return centroCostosDTO;
	}

	/**
	 * @param centroCostosDTO the centroCostosDTO to set
	 */
	public void setCentroCostosDTO(CentroCostosDTO centroCostosDTO) {
		this.centroCostosDTO = centroCostosDTO;
	}

	/**
	 * @return the unidadMedicaDTO
	 */
	public UnidadMedicaDTO getUnidadMedicaDTO() {
		return unidadMedicaDTO;
	}

	/**
	 * @param unidadMedicaDTO the unidadMedicaDTO to set
	 */
	public void setUnidadMedicaDTO(UnidadMedicaDTO unidadMedicaDTO) {
		this.unidadMedicaDTO = unidadMedicaDTO;
	}

	public Integer getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(Integer hospitalId) {
		this.hospitalId = hospitalId;
	}

	/**
	 * @return the serialversionuid
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public UnidadEnfermeriaDTO() {
	}
	
	/**
	 * Sets only unidadEnfermeriaId and unidadMedicaId; every other field stays null.
	 */
	public UnidadEnfermeriaDTO(Integer unidadEnfermeriaId, Integer unidadMedicaId) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
		setUnidadMedicaId(unidadMedicaId);
	}
	
	/**
	 * Fills the nine core fields. centroCostosDTO, unidadMedicaDTO, nombreCentroCosto, hospitalId
	 * and grupo stay null, and unidadMedicaDTO is not built from unidadMedicaId.
	 */
	public UnidadEnfermeriaDTO(Integer unidadEnfermeriaId, Integer centroCostoId, Integer unidadMedicaId,
			String nombre, String descripcion, String cve, Integer status,
			Date fechaRegistro, String usuarioCve) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
		setCentroCostoId(centroCostoId);
		setUnidadMedicaId(unidadMedicaId);
		this.nombre = nombre;
		this.descripcion = descripcion;
		this.cve = cve;
		this.status = status;
		this.fechaRegistro = fechaRegistro;
		this.usuarioCve = usuarioCve;
	}



	public Integer getUnidadEnfermeriaId() {
		return unidadEnfermeriaId;
	}
	public void setUnidadEnfermeriaId(Integer unidadEnfermeriaId) {
		this.unidadEnfermeriaId = unidadEnfermeriaId;
	}

	public String getNombre() {
		return nombre;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public String getDescripcion() {
		return descripcion;
	}
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
	public String getCve() {
		return cve;
	}
	public void setCve(String cve) {
		this.cve = cve;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Date getFechaRegistro() {
		return fechaRegistro;
	}
	public void setFechaRegistro(Date fechaRegistro) {
		this.fechaRegistro = fechaRegistro;
	}
	public String getUsuarioCve() {
		return usuarioCve;
	}
	public void setUsuarioCve(String usuarioCve) {
		this.usuarioCve = usuarioCve;
	}

	public Integer getCentroCostoId() {
		return centroCostoId;
	}

	public void setCentroCostoId(Integer centroCostoId) {
		this.centroCostoId = centroCostoId;
	}

	public Integer getUnidadMedicaId() {
		return unidadMedicaId;
	}

	public void setUnidadMedicaId(Integer unidadMedicaId) {
		this.unidadMedicaId = unidadMedicaId;
	}

	public String getNombreCentroCosto() {
		return nombreCentroCosto;
	}

	public void setNombreCentroCosto(String nombreCentroCosto) {
		this.nombreCentroCosto = nombreCentroCosto;
	}
	
	/**
	 * Returns the same fixed label for every instance; a value passed to setGrupo is kept in the
	 * grupo field, but this getter never reads it.
	 */
	public String getGrupo() {
		return "Unidades de Enfermería";
		}

		public void setGrupo(String grupo) {
			this.grupo = grupo;
		}
	


}
