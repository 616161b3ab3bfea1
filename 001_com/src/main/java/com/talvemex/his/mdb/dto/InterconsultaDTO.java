/*
 * Carries one interconsulta record between layers as plain mutable state. It holds numeric ids,
 * dates, audit users and free text, plus richer catalog objects for several of those ids. Every
 * accessor only reads or assigns its own field, so no method checks values, fills defaults or
 * keeps related fields in step. Id fields are Integer, so an unset id reads as null, not 0, and a
 * caller that loads both an id and its matching object must set each one itself.
 */
package com.talvemex.his.mdb.dto;

import com.talvemex.his.mdb.dao.impl.CatTipoPruebaDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.Date;

/**
 * Has no explicit constructor, so the default no-argument one leaves every field null.
 */
public class InterconsultaDTO 
{

		private Integer tipoEventoId;
		private Integer interconsultaId;
		/**
		 * estatus, estatusDTO and estatusPeticionClinicaId are three separate slots; writing one
		 * leaves the others as they were.
		 */
		private Integer estatus;
		private Integer tipoPruebaId;
		private Date fechaSolicitud;
		/**
		 * urgente is an Integer rather than a boolean, and no range is enforced here; any value,
		 * including null, is stored as given.
		 */
		private Integer urgente;		
		/**
		 * The Solicita and Solicitante fields form two parallel sets, each with an Integer id and,
		 * further down, a matching DTO object.
		 */
		private Integer servEspecialidadSolicita;		
		private Integer admProfSaludGralSolicita;		
		private String motivoInterconsulta;		
		private Integer servEspecialidadSolicitante;
		private Integer admProfSaludSolicitante;
		/**
		 * Object counterparts of the ids above; they are independent fields, so setting
		 * admProfSaludSolicitante does not change admProfSaludSolicitanteDTO or the reverse.
		 */
		private AdmPersonalDTO admProfSaludSolicitanteDTO;
		private AdmPersonalDTO admProfSaludGralSolicitaDTO;
		private CatServEspecialidadDTO servEspecialidadSolicitanteDTO;
		private CatServEspecialidadDTO servEspecialidadSolicitaDTO;
		/**
		 * Catalog object paired with tipoPruebaId; the two are set separately.
		 */
		private CatTipoPruebaDTO catTipoPrueba;
		/**
		 * Paired with nomCatCie10ByCie10Id; the caller must set both if they are to agree.
		 */
		private NomCatCie10DTO nomCatCie10ByCie10IdDTO;
		private CatEstatusPeticionClinicaDTO estatusDTO;
		/**
		 * Audit fields: registration and modification dates and users, stored exactly as passed.
		 */
		private Date fechaRegistro;
		private Date fechaModificacion;
		private String usuarioRegistro;
		private String usuarioModificacion;
		private Integer nomCatCie10ByCie10Id;
		private Integer eventoId;
		private Integer idPaciente;
		/**
		 * Holds an SQL text as a plain String; this class only stores and returns it.
		 */
		private String sql;
		/**
		 * Object counterpart of tipoEventoId, not derived from it.
		 */
		private CatTipoEventoDTO catTipoEventoDTO;
		private String interconsultaFolio;
		private Integer estatusPeticionClinicaId;
		public Integer getEstatusPeticionClinicaId() {
			return estatusPeticionClinicaId;
		}
		public void setEstatusPeticionClinicaId(Integer estatusPeticionClinicaId) {
			this.estatusPeticionClinicaId = estatusPeticionClinicaId;
		}
		public String getInterconsultaFolio() {
			return interconsultaFolio;
		}
		public void setInterconsultaFolio(String interconsultaFolio) {
			this.interconsultaFolio = interconsultaFolio;
		}
		public CatTipoEventoDTO getCatTipoEventoDTO() {
			return catTipoEventoDTO;
		}
		public void setCatTipoEventoDTO(CatTipoEventoDTO catTipoEventoDTO) {
			this.catTipoEventoDTO = catTipoEventoDTO;
		}
		public String getSql() {
			return sql;
		}
		public void setSql(String sql) {
			this.sql = sql;
		}
		public Integer getIdPaciente() {
			return idPaciente;
		}
		public void setIdPaciente(Integer idPaciente) {
			this.idPaciente = idPaciente;
		}
		public Integer getEventoId() {
			return eventoId;
		}
		public void setEventoId(Integer eventoId) {
			this.eventoId = eventoId;
		}
		
		
		public Integer getTipoEventoId() {
			return tipoEventoId;
		}
		public void setTipoEventoId(Integer tipoEventoId) {
			this.tipoEventoId = tipoEventoId;
		}
		public Integer getNomCatCie10ByCie10Id() {
			return nomCatCie10ByCie10Id;
		}
		public void setNomCatCie10ByCie10Id(Integer nomCatCie10ByCie10Id) {
			this.nomCatCie10ByCie10Id = nomCatCie10ByCie10Id;
		}
		public Integer getInterconsultaId() {
			return interconsultaId;
		}
		public void setInterconsultaId(Integer interconsultaId) {
			this.interconsultaId = interconsultaId;
		}
		/**
		 * Returns the raw Integer status code; the catalog object for the status is read through
		 * getEstatusDTO instead.
		 */
		public Integer getEstatus() {
			return estatus;
		}
		public void setEstatus(Integer estatus) {
			this.estatus = estatus;
		}
		public Integer getTipoPruebaId() {
			return tipoPruebaId;
		}
		public void setTipoPruebaId(Integer tipoPruebaId) {
			this.tipoPruebaId = tipoPruebaId;
		}
		
		public Date getFechaSolicitud() {
			return fechaSolicitud;
		}
		public void setFechaSolicitud(Date fechaSolicitud) {
			this.fechaSolicitud = fechaSolicitud;
		}
		
		
		/**
		 * Returns null if setUrgente was never called, so unboxing the result to int would throw
		 * NullPointerException.
		 */
		public Integer getUrgente() {
			return urgente;
		}
		public void setUrgente(Integer urgente) {
			this.urgente = urgente;
		}
		
		
		public Integer getServEspecialidadSolicita() {
			return servEspecialidadSolicita;
		}
		public void setServEspecialidadSolicita(Integer servEspecialidadSolicita) {
			this.servEspecialidadSolicita = servEspecialidadSolicita;
		}
		
		
		public Integer getAdmProfSaludGralSolicita() {
			return admProfSaludGralSolicita;
		}
		public void setAdmProfSaludGralSolicita(Integer admProfSaludGralSolicita) {
			this.admProfSaludGralSolicita = admProfSaludGralSolicita;
		}
		
		
		public String getMotivoInterconsulta() {
			return motivoInterconsulta;
		}
		public void setMotivoInterconsulta(String motivoInterconsulta) {
			this.motivoInterconsulta = motivoInterconsulta;
		}
		
		
		public Integer getServEspecialidadSolicitante() {
			return servEspecialidadSolicitante;
		}
		public void setServEspecialidadSolicitante(Integer servEspecialidadSolicitante) {
			this.servEspecialidadSolicitante = servEspecialidadSolicitante;
		}
		
		
		
		public Integer getAdmProfSaludSolicitante() {
			return admProfSaludSolicitante;
		}
		public void setAdmProfSaludSolicitante(Integer admProfSaludSolicitante) {
			this.admProfSaludSolicitante = admProfSaludSolicitante;
		}
		
		
		public Date getFechaRegistro() {
			return fechaRegistro;
		}
		public void setFechaRegistro(Date fechaRegistro) {
			this.fechaRegistro = fechaRegistro;
		}
		
		
		public String getUsuarioRegistro() {
			return usuarioRegistro;
		}
		public void setUsuarioRegistro(String usuarioRegistro) {
			this.usuarioRegistro = usuarioRegistro;
		}
		/**
		 * Returns only the stored object; it is not looked up from admProfSaludSolicitante.
		 */
		public AdmPersonalDTO getAdmProfSaludSolicitanteDTO() {
			return admProfSaludSolicitanteDTO;
		}
		public void setAdmProfSaludSolicitanteDTO(AdmPersonalDTO admProfSaludSolicitanteDTO) {
			this.admProfSaludSolicitanteDTO = admProfSaludSolicitanteDTO;
		}
		public AdmPersonalDTO getAdmProfSaludGralSolicitaDTO() {
			return admProfSaludGralSolicitaDTO;
		}
		public void setAdmProfSaludGralSolicitaDTO(AdmPersonalDTO admProfSaludGralSolicitaDTO) {
			this.admProfSaludGralSolicitaDTO = admProfSaludGralSolicitaDTO;
		}
		public CatServEspecialidadDTO getServEspecialidadSolicitanteDTO() {
			return servEspecialidadSolicitanteDTO;
		}
		public void setServEspecialidadSolicitanteDTO(CatServEspecialidadDTO servEspecialidadSolicitanteDTO) {
			this.servEspecialidadSolicitanteDTO = servEspecialidadSolicitanteDTO;
		}
		public CatServEspecialidadDTO getServEspecialidadSolicitaDTO() {
			return servEspecialidadSolicitaDTO;
		}
		public void setServEspecialidadSolicitaDTO(CatServEspecialidadDTO servEspecialidadSolicitaDTO) {
			this.servEspecialidadSolicitaDTO = servEspecialidadSolicitaDTO;
		}
		public CatTipoPruebaDTO getCatTipoPrueba() {
			return catTipoPrueba;
		}
		public void setCatTipoPrueba(CatTipoPruebaDTO catTipoPrueba) {
			this.catTipoPrueba = catTipoPrueba;
		}
		/**
		 * Returns whatever object was last set, which may be null even when nomCatCie10ByCie10Id
		 * holds an id.
		 */
		public NomCatCie10DTO getNomCatCie10ByCie10IdDTO() {
			return nomCatCie10ByCie10IdDTO;
		}
		public void setNomCatCie10ByCie10IdDTO(NomCatCie10DTO nomCatCie10ByCie10IdDTO) {
			this.nomCatCie10ByCie10IdDTO = nomCatCie10ByCie10IdDTO;
		}
		public Date getFechaModificacion() {
			return fechaModificacion;
		}
		public void setFechaModificacion(Date fechaModificacion) {
			this.fechaModificacion = fechaModificacion;
		}
		public String getUsuarioModificacion() {
			return usuarioModificacion;
		}
		public void setUsuarioModificacion(String usuarioModificacion) {
			this.usuarioModificacion = usuarioModificacion;
		}
		/**
		 * Pairs with getEstatus and getEstatusPeticionClinicaId; none of the three is computed
		 * from another.
		 */
		public CatEstatusPeticionClinicaDTO getEstatusDTO() {
			return estatusDTO;
		}
		public void setEstatusDTO(CatEstatusPeticionClinicaDTO estatusDTO) {
			this.estatusDTO = estatusDTO;
		}
		
		


}
