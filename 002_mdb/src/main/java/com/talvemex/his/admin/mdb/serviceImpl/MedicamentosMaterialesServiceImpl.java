/*
 * Administers the hospital catalogue of medicines and materials. It lists lookup catalogues,
 * searches generics and products, and creates, edits and deletes medicine/material records through
 * MedicamentosMaterialesDAO. Each hospital-scoped operation reads the current principal from the
 * Spring security context and casts it to UsuarioAdminDTO. It then asks AdminPermisosDAO whether
 * permission 17 holds for the relevant hospital, and throws a RuntimeException when it does not.
 * For writes, the hospital is taken from the product (prestación) looked up through
 * FacturacionDAOMyBatis; for edits and deletes it is also taken from the stored record loaded
 * through CorePrescripcionesMedicamentosDAOMyBatis, so the check rests on stored data and not only
 * on the request. Every result is wrapped in a RespuestaGenerica carrying a status and message.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.CEX.dao.MedicamentosMaterialesDAO;
import com.talvemex.his.admin.mdb.service.MedicamentosMaterialesService;
import com.talvemex.his.mdb.CEX.dto.GenericosDTO;
import com.talvemex.his.mdb.CEX.dto.MedicamentosMaterialesDTO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrescripcionesMedicamentosDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.Date;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("medicamentosMaterialesService")
@Transactional
public class MedicamentosMaterialesServiceImpl	implements MedicamentosMaterialesService{

	/**
	 * Status codes are read from EstatusResponse once per instance; ERR is used only for the
	 * oxygen-billing rejection in save and modify.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.ERROR.getEstatus();
	/**
	 * Shared success message for every response built in this class, including the save whose
	 * status comes from the DAO.
	 */
	private String msjOK = "Servicio ejecutado correctamente";
	
	@Resource
	private MedicamentosMaterialesDAO medicamentosMaterialesDAO;
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	@Resource
	private HospitalDAO hospitalDAO;
	@Autowired
	FacturacionDAOMyBatis facturacionDAOMyBatis;
	@Autowired
	CorePrescripcionesMedicamentosDAOMyBatis corePrescripcionesMedicamentosDAOMyBatis;
	
	/**
	 * No permission check is made here; the class catalogue is returned as the DAO gives it.
	 */
	@Override
	public RespuestaGenerica obtenerCatClasePrestacion() {
		return new RespuestaGenerica(OK,msjOK,"listaClasePrestacion",medicamentosMaterialesDAO.obtenerCatClasePrestacion());
	}

	@Override
	public RespuestaGenerica obtenerCatPrestaciones1(CatPrestaciones1DTO catPrestaciones1DTO) {
		// The principal must be a UsuarioAdminDTO; any other principal type fails this cast with a
		// ClassCastException before any permission is checked.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// The hospital comes straight from the request DTO, and permission 17 for that hospital
		// gates the listing.
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 17,catPrestaciones1DTO.getHospitalId())){
			return new RespuestaGenerica(OK,msjOK,"listaPrestacion1",medicamentosMaterialesDAO.obtenerCatPrestaciones1(catPrestaciones1DTO));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}
	
	@Override
	public RespuestaGenerica obtenerNomProductoPrestacion(NomProductoPrestacionDTO nomProductoPrestacionDTO) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 17,nomProductoPrestacionDTO.getHospitalId())){
			return new RespuestaGenerica(OK,msjOK,"listaPrestacion",medicamentosMaterialesDAO.obtenerNomProductoPrestacion(nomProductoPrestacionDTO));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}

	/**
	 * Generic-drug search runs without any hospital permission check; the DTO is passed to the DAO
	 * unchanged.
	 */
	@Override
	public RespuestaGenerica busquedaCexGenericos(GenericosDTO genericosDTO) {
		return new RespuestaGenerica(OK,msjOK,"listaGenericos",medicamentosMaterialesDAO.busquedaCexGenericos(genericosDTO));
	}
	
	@Override
	public RespuestaGenerica obtenerCorePauta(Integer hospitalId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// Pautas are listed only when the user holds permission 17 for the requested hospital.
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 17, hospitalId)){
			return new RespuestaGenerica(OK,msjOK,"listaPautas",medicamentosMaterialesDAO.obtenerCorePauta(hospitalId));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}	
	}
	
	@Override
	public RespuestaGenerica guardarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO) {
		// The product is loaded before the permission check because the hospital that is checked
		// is the product's own, not one supplied by the caller.
		NomProductoPrestacionDTO productoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(medicamentosMaterialesDTO.getNomPrductoPrestacionId());

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 17, productoPrestacion.getHospitalId())){
			// A product flagged for oxygen billing cannot become a medicine record; this returns
			// an ERR response instead of throwing, and nothing has been written at this point.
			if (productoPrestacion.getCobroOxigeno()) {
				return new RespuestaGenerica(ERR, "No es posible registrar una prestación de cobro de oxígeno como un medicamento.");
			}

			String name = SecurityContextHolder.getContext().getAuthentication().getName();
			// A fresh DTO is built field by field instead of saving the request object, so only
			// the fields copied below reach the DAO.
			MedicamentosMaterialesDTO entidad = new MedicamentosMaterialesDTO();
			entidad.setPautaId(medicamentosMaterialesDTO.getPautaId());
			// The product id is taken from the looked-up product rather than from the request.
			entidad.setNomPrductoPrestacionId(productoPrestacion.getPrductoPrestacionId());
			entidad.setTipoPrestacion1Id(medicamentosMaterialesDTO.getTipoPrestacion1Id());
			entidad.setCexGenericosId(medicamentosMaterialesDTO.getCexGenericosId());
			entidad.setFormaFarmaceuticaId(medicamentosMaterialesDTO.getFormaFarmaceuticaId());
			entidad.setMedicamentoPresentacionesId(medicamentosMaterialesDTO.getMedicamentoPresentacionesId());
			entidad.setGrupoTerapeuticoId(medicamentosMaterialesDTO.getGrupoTerapeuticoId());
			entidad.setViaAdministracionId(medicamentosMaterialesDTO.getViaAdministracionId());
			entidad.setUnidadMedidaDosisId(medicamentosMaterialesDTO.getUnidadMedidaDosisId());
			entidad.setUnidadDispensacion(medicamentosMaterialesDTO.getUnidadDispensacion());
			entidad.setMaxDispensacion(medicamentosMaterialesDTO.getMaxDispensacion());
			entidad.setCodInterno(medicamentosMaterialesDTO.getCodInterno());
			entidad.setIdVademecum(medicamentosMaterialesDTO.getIdVademecum());
			entidad.setDosis(medicamentosMaterialesDTO.getDosis());
			entidad.setVolumen(medicamentosMaterialesDTO.getVolumen());
			entidad.setConPrescripcion(medicamentosMaterialesDTO.getConPrescripcion());
			entidad.setMezclaIv(medicamentosMaterialesDTO.getMezclaIv());
			entidad.setCuadroBasico(medicamentosMaterialesDTO.getCuadroBasico());
			entidad.setControlado(medicamentosMaterialesDTO.getControlado());
			entidad.setAntibiotico(medicamentosMaterialesDTO.getAntibiotico());
			entidad.setMultidosis(medicamentosMaterialesDTO.getMultidosis());
			entidad.setAtencionPrimaria(medicamentosMaterialesDTO.getAtencionPrimaria());
			entidad.setFraccionable(medicamentosMaterialesDTO.getFraccionable());
			entidad.setSuero(medicamentosMaterialesDTO.getSuero());
			entidad.setDiluyente(medicamentosMaterialesDTO.getDiluyente());
			entidad.setNutricionEnteral(medicamentosMaterialesDTO.getNutricionEnteral());
			entidad.setNutricionParenteral(medicamentosMaterialesDTO.getNutricionParenteral());
			entidad.setOxigeno(medicamentosMaterialesDTO.getOxigeno());
			entidad.setObservacionesPreescripcion(medicamentosMaterialesDTO.getObservacionesPreescripcion());
			// Server-side values: valorDefault 0, estatus 1, the current time and the
			// authenticated user name, whatever the request carried.
			entidad.setValorDefault(0);
			entidad.setEstatus(1);
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(name);
			// The DAO's return value becomes the response status, unlike the other methods here,
			// which always report OK.
			return new RespuestaGenerica(medicamentosMaterialesDAO.guardarMaterialesMedicamentos(entidad), msjOK);
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}
	
	@Override
	public RespuestaGenerica eliminarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO) {

		// The stored record is loaded first so that the permission check uses the hospital of the
		// product it currently points to, not anything in the request.
		CexMedicamentosMaterialesDTO entidad = corePrescripcionesMedicamentosDAOMyBatis.obtenerCexMedicamentosMateriales(medicamentosMaterialesDTO.getMedicamentosMaterialesId());
		NomProductoPrestacionDTO productoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(entidad.getProductoPrestacionId());

		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 17, productoPrestacion.getHospitalId())){
			// The request DTO is passed to the DAO as received; the lookups above serve only the
			// permission check.
			return new RespuestaGenerica(OK,msjOK,"exito",medicamentosMaterialesDAO.eliminarMaterialesMedicamentos(medicamentosMaterialesDTO));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}
	}
	
	@Override
	public RespuestaGenerica modificarMaterialesMedicamentos(MedicamentosMaterialesDTO medicamentosMaterialesDTO) {
		// Two products are loaded: the one the request points to and the one the stored record
		// uses now. For example, moving a record from a product in hospital 1 to one in hospital 2
		// needs permission 17 in both hospitals.
		NomProductoPrestacionDTO productoPrestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(medicamentosMaterialesDTO.getNomPrductoPrestacionId());
		CexMedicamentosMaterialesDTO existente = corePrescripcionesMedicamentosDAOMyBatis.obtenerCexMedicamentosMateriales(medicamentosMaterialesDTO.getMedicamentosMaterialesId());
		NomProductoPrestacionDTO productoExistente = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(existente.getProductoPrestacionId());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 17, productoPrestacion.getHospitalId())
				&& adminPermisosDAO.validarPermisoMyBatis(usuario, 17, productoExistente.getHospitalId())){
			// Same oxygen-billing rejection as on save, applied to the new product only after both
			// permission checks pass.
			if (productoPrestacion.getCobroOxigeno()) {
				return new RespuestaGenerica(ERR, "No es posible registrar una prestación de cobro de oxígeno como un medicamento.");
			}

			// Unlike save, the request DTO itself is updated and sent to the DAO, so the fields
			// assigned below keep the values the request carried.
			String name = auth.getName();
			medicamentosMaterialesDTO.setPautaId(medicamentosMaterialesDTO.getPautaId());
			medicamentosMaterialesDTO.setNomPrductoPrestacionId(medicamentosMaterialesDTO.getNomPrductoPrestacionId());
			medicamentosMaterialesDTO.setTipoPrestacion1Id(medicamentosMaterialesDTO.getTipoPrestacion1Id());
			medicamentosMaterialesDTO.setCexGenericosId(medicamentosMaterialesDTO.getCexGenericosId());
			medicamentosMaterialesDTO.setFormaFarmaceuticaId(medicamentosMaterialesDTO.getFormaFarmaceuticaId());
			medicamentosMaterialesDTO.setMedicamentoPresentacionesId(medicamentosMaterialesDTO.getMedicamentoPresentacionesId());
			medicamentosMaterialesDTO.setGrupoTerapeuticoId(medicamentosMaterialesDTO.getGrupoTerapeuticoId());
			medicamentosMaterialesDTO.setViaAdministracionId(medicamentosMaterialesDTO.getViaAdministracionId());
			medicamentosMaterialesDTO.setUnidadMedidaDosisId(medicamentosMaterialesDTO.getUnidadMedidaDosisId());

			medicamentosMaterialesDTO.setUnidadDispensacion(medicamentosMaterialesDTO.getUnidadDispensacion());
			medicamentosMaterialesDTO.setMaxDispensacion(medicamentosMaterialesDTO.getMaxDispensacion());
			medicamentosMaterialesDTO.setCodInterno(medicamentosMaterialesDTO.getCodInterno());
			medicamentosMaterialesDTO.setIdVademecum(medicamentosMaterialesDTO.getIdVademecum());
			medicamentosMaterialesDTO.setDosis(medicamentosMaterialesDTO.getDosis());
			medicamentosMaterialesDTO.setVolumen(medicamentosMaterialesDTO.getVolumen());
			medicamentosMaterialesDTO.setConPrescripcion(medicamentosMaterialesDTO.getConPrescripcion());
			medicamentosMaterialesDTO.setMezclaIv(medicamentosMaterialesDTO.getMezclaIv());
			medicamentosMaterialesDTO.setCuadroBasico(medicamentosMaterialesDTO.getCuadroBasico());
			medicamentosMaterialesDTO.setControlado(medicamentosMaterialesDTO.getControlado());
			medicamentosMaterialesDTO.setAntibiotico(medicamentosMaterialesDTO.getAntibiotico());
			medicamentosMaterialesDTO.setMultidosis(medicamentosMaterialesDTO.getMultidosis());
			medicamentosMaterialesDTO.setAtencionPrimaria(medicamentosMaterialesDTO.getAtencionPrimaria());
			medicamentosMaterialesDTO.setFraccionable(medicamentosMaterialesDTO.getFraccionable());
			medicamentosMaterialesDTO.setSuero(medicamentosMaterialesDTO.getSuero());
			medicamentosMaterialesDTO.setDiluyente(medicamentosMaterialesDTO.getDiluyente());
			medicamentosMaterialesDTO.setNutricionEnteral(medicamentosMaterialesDTO.getNutricionEnteral());
			medicamentosMaterialesDTO.setNutricionParenteral(medicamentosMaterialesDTO.getNutricionParenteral());
			medicamentosMaterialesDTO.setOxigeno(medicamentosMaterialesDTO.getOxigeno());
			medicamentosMaterialesDTO.setObservacionesPreescripcion(medicamentosMaterialesDTO.getObservacionesPreescripcion());
			// An edit resets estatus to 1 and stamps the editor and the current time as
			// registration date and user, replacing the stored ones.
			medicamentosMaterialesDTO.setValorDefault(0);
			medicamentosMaterialesDTO.setEstatus(1);
			medicamentosMaterialesDTO.setFechaRegistro(new Date());
			medicamentosMaterialesDTO.setUsuarioRegistro(name);
			return new RespuestaGenerica(OK,msjOK,"exito",medicamentosMaterialesDAO.modificarMaterialesMedicamentos(medicamentosMaterialesDTO));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}	
	}
	

	/**
	 * Método que obtiene la lista de medicamentos y materiales existentes del hospital.
	 * */
	@Override
	public RespuestaGenerica obtenerMedicamentosMateriales(Integer hospitalId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		// The hospital's medicines and materials are listed only with permission 17 for that
		// hospital.
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 17, hospitalId)){
			return new RespuestaGenerica(OK,msjOK,"listaMedicamentosMateriales",medicamentosMaterialesDAO.obtenerMedicamentosMateriales(hospitalId));
		}else{
			throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
		}	
	}

	/**
	 * This name search, the diluent search and the name listing below make no permission check and
	 * pass the DTO filters to the DAO unchanged.
	 */
	@Override
	public RespuestaGenerica buscarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO dto) {
		return new RespuestaGenerica(OK,msjOK,"listaMedsMats",medicamentosMaterialesDAO.buscarMedicamentosMaterialesNombre(dto));
	}

	@Override
	public RespuestaGenerica buscarMedicamentosMaterialesDiluyente(MedicamentosMaterialesDTO dto) {
		return new RespuestaGenerica(OK,msjOK,"listaMedsMatsDiluyente",medicamentosMaterialesDAO.buscarMedicamentosMaterialesDiluyente(dto));
	}

	@Override
	public RespuestaGenerica listarMedicamentosMaterialesNombre(MedicamentosMaterialesDTO dto) {
		return new RespuestaGenerica(OK,msjOK,"lista",medicamentosMaterialesDAO.listarMedicamentosMaterialesNombre(dto));
	}

	/**
	 * Oxygen products are listed with no parameters and no permission check.
	 */
	@Override
	public RespuestaGenerica listaPrestacionesOxigeno() {
		return new RespuestaGenerica(OK,msjOK,"lista",medicamentosMaterialesDAO.listarPrestacionesOxigeno());
	}

}
