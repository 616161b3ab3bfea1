/*
 * Serves clinical-request lookups mostly by passing ids straight to a MyBatis mapper and returning
 * its result unchanged. Three service catalog lookups are narrowed to the hospital found from the
 * role of the user in Spring Security's context, so they need an authenticated request. Laboratory
 * studies are assembled in two levels: the battery types under a request, then the tests under
 * each type. Inserting an interconsultation builds a parameterised statement, stores it on the DTO
 * and hands that DTO to the mapper, which binds the #{...} placeholders from the same object.
 */
package com.talvemex.his.mdb.dao.impl;

import com.talvemex.his.mdb.dao.PeticionesClinicasDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.ListaAsignacionEquipoDAOMybatis;
import com.talvemex.his.mdb.dao.mybatis.PeticionesClinicasDAOMyBatis;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion2DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.NombreEstudioLaboratorioDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.TipoEstudioDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Repository;

@Repository("peticionesClinicasDAO")
public class PeticionesClinicasDAOImpl implements PeticionesClinicasDAO {

	private final static Logger logger = LoggerFactory.getLogger(PeticionesClinicasDAOImpl.class);

	/**
	 * Maps a role id to a hospital; the three service catalog lookups use its hospital id so
	 * results belong to the current user's hospital.
	 */
	@Resource
	private HospitalDAO         hospitalDAO;

	/**
	 * Backs the id lookups, the service catalogs and the interconsultation insert; most methods
	 * hand their argument to it and return what it gives back.
	 */
	@Autowired
	private PeticionesClinicasDAOMyBatis peticionesClinicasDAOMyBatis;
	
	/**
	 * Runs SQL text built in this class and maps the rows to study DTOs; in this class only the
	 * laboratory study lookup uses it.
	 */
	@Autowired
	ListaAsignacionEquipoDAOMybatis listaAsignacionEquipoDAOMybatis;

	@Override
	public CatTipoEventoDTO obtenerCatTipoEventoByIdMyBatis(int id) {
		return peticionesClinicasDAOMyBatis.obtenerCatTipoEventoById(id);
		
	}

	@Override
	public CatEstatusPeticionClinicaDTO obtenrEstatusPeticionClinicaByIdMyBatis(int id) {
		return peticionesClinicasDAOMyBatis.obtenerEstatusPeticionClinica(id);
	}

	@Override
	public CatTipoPruebaDTO obtenerTipoPruebaByIdMyBatis(int id) {
		return peticionesClinicasDAOMyBatis.obtenerTipoPruebaById(id);
	}
	@Override
	public CatServEspecialidadDTO obtenerServEspecialidadByIdMyBatis(int id) {
		return peticionesClinicasDAOMyBatis.obtenerServEspecialidadByIdMyBatis(id);
	}

	@Override
	public AdmPersonalDTO obtenerProfSaludEspecialidadByIdMyBatis(int id) {
		return null;
	}

	@Override
	public List<TipoEstudioDTO> obtenEstLabPetiByIdPeti(int id) {
		// Collects the distinct battery types that have a lab request under this clinical request,
		// walking request to lab request to battery test to battery type; a type with several
		// requested tests appears once. The id is an int, so it is appended as a plain number.
		String QUERY_EST_LAB = "SELECT DISTINCT nctb.tipo_bateria_id AS tipoEstudioId,nctb.nombre AS tipoEstudio FROM peticiones_clinicas pc INNER JOIN core_solicitud_lab sl ON sl.peticiones_clinicas_id = pc.peticiones_clinicas_id INNER JOIN nom_cat_bateria_prueba ncbp ON ncbp.bateria_prueba_id = sl.bateria_prueba_id INNER JOIN nom_cat_tipo_bateria nctb ON nctb.tipo_bateria_id = ncbp.tipo_bateria_id WHERE pc.peticiones_clinicas_id = "+id;
		List<TipoEstudioDTO> lista = listaAsignacionEquipoDAOMybatis.obtenEstLabPetiByIdPeti(QUERY_EST_LAB);
		// Obtiene los estudios de laboratorio de cada tipo de estudio
		for(TipoEstudioDTO item : lista) {
			// Runs once per type found above and lists the tests of that type requested under the
			// same clinical request; with three types the method issues four queries in all. An
			// empty first result skips this loop and returns an empty list.
			String    QUERY_EST_LAB_NOM = "select " + 
					"  ncbp.bateria_prueba_id as pruebaId, " + 
					"  ncbp.nombre as nombreEstudio " + 
					"from " + 
					"  peticiones_clinicas pc " + 
					"INNER JOIN core_solicitud_lab sl ON " + 
					"  sl.peticiones_clinicas_id = pc.peticiones_clinicas_id " + 
					"INNER JOIN nom_cat_bateria_prueba ncbp ON " + 
					"  ncbp.bateria_prueba_id = sl.bateria_prueba_id " + 
					"INNER JOIN nom_cat_tipo_bateria nctb on nctb.tipo_bateria_id = ncbp.tipo_bateria_id   " + 
					"   where pc.peticiones_clinicas_id = "+id + " "+
					"  AND nctb.tipo_bateria_id = "+item.getTipoEstudioId();
			List<NombreEstudioLaboratorioDTO> listaEstudio = listaAsignacionEquipoDAOMybatis.obtenEstLaboratorio(QUERY_EST_LAB_NOM);
			// Attaches the tests to the type object in place, so the list returned is the one from
			// the first query, now holding both levels.
			item.setListaEstudios(listaEstudio);
		}
		return lista;
	}

	@Override
	public NomCatCie10DTO obtenerNomCatCie10ByIdMyBatis(int id) {
		return peticionesClinicasDAOMyBatis.obtenerNomCatCie10(id);
	}

	@Override
	public PacEventoDTO obtenerEventoByIdMyBatis(int id) {
		return peticionesClinicasDAOMyBatis.obtenerPacEvento(id);
	}

	@Override
	public List<NomCatTipoPrestacion2DTO> obtenerTipoPrestacion2() {
		// Takes the authenticated user's name, passes it to SecurityUtil.getRole and parses the
		// result as an integer; a non-numeric result throws NumberFormatException before any query
		// runs.
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// Only the hospital id is read from the hospital, so the level-2 service types returned
		// are those of that hospital.
		List<NomCatTipoPrestacion2DTO> lista = peticionesClinicasDAOMyBatis.obtenerTipoPrestacion2(hospital.getHospitalId());
		return lista;
	}

	@Override
	public List<NomCatTipoPrestacion1DTO> obtenerTipoPrestacion1bypres2Id(PeticionesClinicasDTO  peticionesClinicasDTO) {
		// Same role-to-hospital resolution as obtenerTipoPrestacion2, repeated on each call.
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// Narrows the level-1 types by the level-2 type chosen in the DTO and by the current
		// hospital.
		List<NomCatTipoPrestacion1DTO> list =  peticionesClinicasDAOMyBatis.obtenerTipoPrestacion1bypres2Id(peticionesClinicasDTO.getNomCatTipoPrestacion2(),hospital.getHospitalId());
		
		return list;
	}

	@Override
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion(PeticionesClinicasDTO peticionesClinicasDTO) {
		Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
		HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
		// Products are filtered by the level-1 type id held in the DTO together with the current
		// user's hospital.
		List<NomProductoPrestacionDTO> lista = peticionesClinicasDAOMyBatis.obtenerProductoPrestacion(peticionesClinicasDTO.getTipoPrestacion1Id(),hospital.getHospitalId());
		return lista;
	}

	@Override
	public List<Map> obtenerProductos(Integer prestacion1Id) {
		// Unlike the product lookup above, this one takes no hospital filter and returns each row
		// as an untyped Map.
		List<Map> lista = peticionesClinicasDAOMyBatis.obtenerProductos(prestacion1Id);
		return lista;
	}

	@Override
	public Integer guardarInterconsulta(InterconsultaDTO interconsultaDTO) {
		// Columns and #{...} values pair by position, so adding or reordering a column needs its
		// placeholder moved too. Each placeholder is a property path on the InterconsultaDTO, so
		// catTipoPrueba.tipoPruebaId is read through getCatTipoPrueba().getTipoPruebaId() when
		// MyBatis binds it as a parameter.
		String QUERY_INSERT_INTERCONSULTA = "INSERT  INTO  interconsulta(  estatus, " + 
				"tipo_prueba_id, " + 
				"fecha_solicitud, " + 
				"urgente, " + 
				"serv_esp_solicita, " + 
				"prof_salud_solicita, " + 
				"motivo_interconsulta, " + 
				" cie_10_id, " + 
				"serv_esp_solicitado, " + 
				"prof_salud_solicitado, " + 
				"fecha_registro, " + 
				"usuario_registro, " + 
				"evento_id, " + 
				"interconsulta_folio, " + 
				" tipo_evento_id, " + 
				"fecha_modificacion, " + 
				"usuario_modificacion " + 
				") " + 
				" VALUES( " + 
				" #{estatusDTO.estatusPeticionClinicaId}, " + 
				"#{catTipoPrueba.tipoPruebaId}, " + 
				"#{fechaSolicitud}, " + 
				"#{urgente}, " + 
				"#{servEspecialidadSolicitaDTO.servEspecialidadId}, " + 
				"#{admProfSaludSolicitante}, " + 
				"#{motivoInterconsulta}, " + 
				" #{nomCatCie10ByCie10IdDTO.cie10Id}, " + 
				"#{servEspecialidadSolicitanteDTO.servEspecialidadId}, " + 
				"#{admProfSaludGralSolicita}, " + 
				"#{fechaRegistro}, " + 
				"#{usuarioRegistro}, " + 
				"#{eventoId}, " + 
				"#{interconsultaFolio}, " + 
				" #{catTipoEventoDTO.tipoEventoId}, " + 
				"#{fechaModificacion}, " + 
				"#{usuarioModificacion} " + 
				") ";
		// The statement travels on the DTO itself, so the mapper reads the SQL and its values from
		// one object; the Integer it returns is passed back unchanged.
		interconsultaDTO.setSql(QUERY_INSERT_INTERCONSULTA);
		return  peticionesClinicasDAOMyBatis.guardarInterconsulta(interconsultaDTO); 
	}

}
