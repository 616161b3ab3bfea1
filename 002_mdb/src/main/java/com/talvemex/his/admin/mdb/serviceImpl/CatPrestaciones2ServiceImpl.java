/*
 * Administers a hospital's catalog of prestación types, kept as three linked levels: type 3
 * records, type 2 records that point to a type 3, and type 1 records that point to a type 2. It
 * also manages product prestaciones, visit-type links, servesp links and several lookup lists.
 * Most methods take the login from Spring Security's SecurityContextHolder and cast the principal
 * to UsuarioAdminDTO. They ask adminPermisosDAO for permission 20 on a hospital, then hand the
 * work to one of the MyBatis mappers and wrap the result in RespuestaGenerica. Others pass
 * straight through to a mapper. Writes report ERROR when the mapper's row count is not 1, and a
 * refused permission mostly throws RuntimeException.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.mdb.dao.CatPrestaciones2DAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.CatPrestaciones2MybatisAdmin;
import com.talvemex.his.admin.mdb.service.CatPrestaciones2Service;
import com.talvemex.his.mdb.dao.mybatis.CatPrestaciones2DAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.AdmCatTipoPrestacion3DTO;
import com.talvemex.his.mdb.dto.CatPrestacion2DTO;
import com.talvemex.his.mdb.dto.CatPrestaciones1DTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion2DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoServespDTO;
import com.talvemex.his.mdb.dto.PrestacionTipoVisitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmCatTipoConsultaDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("CatPrestaciones2Service")
@Transactional
public class CatPrestaciones2ServiceImpl implements CatPrestaciones2Service{

	/**
	 * Numeric status codes read from EstatusResponse when the bean is built; together with msjOK
	 * they fill every response this class creates.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	
	/**
	 * The non-MyBatis DAO is used only by guardarPrestacionTipoServesp and listaPrestaciones; the
	 * other catalog reads and writes go through the two MyBatis mappers below.
	 */
	@Resource
	private CatPrestaciones2DAO catPrestaciones2DAO;

	/**
	 * Used only to turn a role number into a hospital when a caller passes hospitalId 0.
	 */
	@Resource
	private HospitalDAO hospitalDAO;

	/**
	 * Holds the permission check that nearly every guarded method runs with permission 20 and a
	 * hospital id before touching data.
	 */
	@Resource
	private AdminPermisosDAO adminPermisosDAO;

	/**
	 * Used only by guardaPrestacionTipoVisita-style saving in guardaPrestacionTV to resolve the
	 * request's hospital id.
	 */
	@Autowired
	private HospitalDAOMybatis hospitalDAOMybatis;
	
	@Autowired
	CatPrestaciones2DAOMyBatis catPrestaciones2DAOMyBatis;
	
	/**
	 * Admin-side mapper; it serves the P1 and P2 listings, single P1 and consulta lookups,
	 * visit-type inserts and product prestación inserts.
	 */
	@Autowired
	CatPrestaciones2MybatisAdmin catPrestaciones2DAOMyBatisAdmin;

	/**
	 * Builds a new type 3 record from the request instead of saving the request object, so fields
	 * other than those set here reach the mapper unset. The payload under "exito" is whatever the
	 * mapper's save returns.
	 */
	@Override
	public RespuestaGenerica guardarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();

		AdmCatTipoPrestacion3DTO prestacion3 = new AdmCatTipoPrestacion3DTO();
		prestacion3.setCve(dto.getCve());
		prestacion3.setNombre(dto.getNombre());
		prestacion3.setDescripcion(dto.getDescripcion());
		prestacion3.setValorDefault(0);	//si poseer valor default
		prestacion3.setEstatus(dto.getEstatus());
		prestacion3.setFechaRegistro(new Date());
		// The registering user is the authentication's name, i.e. the login string, not a numeric
		// id.
		prestacion3.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
		// The hospital comes from the request as sent, so the record belongs to whichever hospital
		// the client names.
		prestacion3.setHospitalId(dto.getHospitalId());
		return new RespuestaGenerica(OK, msjOK, "exito", 
				catPrestaciones2DAOMyBatis.guardarCatTipoPrestacion3(prestacion3));
	}

	/**
	 * Deletes a type 3 record and the chain below it. Rows that depend on the type 1 go first,
	 * then the type 1, then the type 2 links, and the type 3 last, so each parent is deleted only
	 * after the rows under it. Each lookup returns one DTO, so one type 2 and one type 1 are
	 * handled per call. The result is the type 3 delete's return value.
	 */
	@Override
	public RespuestaGenerica eliminarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto) {
		
		// Looks up the type 2 linked to the given type 3 id; its id is needed to find the type 1
		// underneath.
		NomCatTipoPrestacion2DTO relacion = catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2Relacion(dto.getTipoPrestacion3Id());
		
		// a P3 may have no P2 yet, and a P2 no P1: clean up only what there is, the P3 goes in every case
		NomCatTipoPrestacion1DTO relacionPrincipal = relacion == null ? null : catPrestaciones2DAOMyBatis.obtenerPrestacion1ByPrestacion2(relacion.getTipoPrestacion2Id());
		if (relacionPrincipal != null) {
			// The product prestación for this type 1 is fetched here because the servesp delete
			// two lines below takes that whole object rather than an id.
			NomProductoPrestacionDTO relacionSecundaria = catPrestaciones2DAOMyBatis.obtenerProductoPrestacionByPrestacion1(relacionPrincipal.getTipoPrestacion1Id());
			
			// Removes rows tied to the type 1 id before the type 1 itself is touched.
			catPrestaciones2DAOMyBatis.eliminarCexMedicamentosMateriales(relacionPrincipal.getTipoPrestacion1Id());
			catPrestaciones2DAOMyBatis.eliminarPrestacionTipoServespByPrestacion1(relacionSecundaria);
			catPrestaciones2DAOMyBatis.eliminarPrestacionTipoVisita(relacionPrincipal.getTipoPrestacion1Id());
		
			//break relacion entre Prestacion1 y Prestacion2
			relacionPrincipal.setNomCatTipoPrestacion2(null);
			
			// Writes the just-cleared type 2 reference, which is now null, so the stored type 1 no
			// longer points at the type 2 before it is deleted.
			catPrestaciones2DAOMyBatis.actualizarPrestacion1DePrestacion2(relacionPrincipal.getNomCatTipoPrestacion2(),relacionPrincipal.getTipoPrestacion1Id());
			catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones1(relacionPrincipal.getTipoPrestacion1Id());
			
			// These two deletes use the id held in relacionPrincipal, so they still work after the
			// type 1 row was removed on the line above.
			catPrestaciones2DAOMyBatis.eliminarCoreBateriaPruebanByPrestacion1(relacionPrincipal.getTipoPrestacion1Id());
			catPrestaciones2DAOMyBatis.eliminarCoreBateriaPrestacionByPrestacion1(relacionPrincipal.getTipoPrestacion1Id());
		}
		// Removes the type 2 rows linked to this type 3, whether or not a type 1 was found, so
		// that the type 3 delete that follows has nothing left under it.
		catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones2Relacion(dto.getTipoPrestacion3Id());
		
		return new RespuestaGenerica(OK,msjOK,"exito", 
				catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones3(dto.getTipoPrestacion3Id()));
	}
	

	/**
	 * Loads the stored type 3 and overwrites only key, name, description, default value and
	 * status. The hospital, registration date and registering user stay as stored. Unlike
	 * guardarTipoPrestacion3, valorDefault here comes from the request.
	 */
	@Override
	public RespuestaGenerica modificarTipoPrestacion3(AdmCatTipoPrestacion3DTO dto) {

		AdmCatTipoPrestacion3DTO prestacion3 = catPrestaciones2DAOMyBatis.obtenerTipoPrestacion3(dto.getTipoPrestacion3Id());
		prestacion3.setCve(dto.getCve());
		prestacion3.setNombre(dto.getNombre());
		prestacion3.setDescripcion(dto.getDescripcion());
		prestacion3.setValorDefault(dto.getValorDefault());
		prestacion3.setEstatus(dto.getEstatus());
		return new RespuestaGenerica(OK,msjOK,"exito", 
				catPrestaciones2DAOMyBatis.actulizarEntidadTipoPrestaciones3(prestacion3));
	}

	/**
	 * Returns the whole type 3 list of the dto's hospital, not a single record; only getHospitalId
	 * is read from dto.
	 */
	@Override
	public RespuestaGenerica obtenerTipoPrestacion3(AdmCatTipoPrestacion3DTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, dto.getHospitalId()))
        {
			return new RespuestaGenerica(OK,msjOK,"listaPrestaciones3", 
					catPrestaciones2DAOMyBatis.listaPrestaciones3(dto.getHospitalId()));
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}
	
	/**
	 * Clients find this type 2 list under the key listaPrestaciones1, not under a key naming type
	 * 2.
	 */
	@Override
	public RespuestaGenerica listaPrestaciones2(Integer hospitalId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, hospitalId))
        {
			return new RespuestaGenerica(OK,msjOK,"listaPrestaciones1", 
					catPrestaciones2DAOMyBatisAdmin.listaPrestaciones2(hospitalId));
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	/**
	 * Same permission gate as the other listings; the mapper picks the active type 3 records of
	 * the hospital.
	 */
	@Override
	public RespuestaGenerica listaPrestaciones3Activos(Integer hospitalId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, hospitalId))
        {
			return new RespuestaGenerica(OK,msjOK,"listaPrestaciones3", 
					catPrestaciones2DAOMyBatis.listaPrestaciones3Activos(hospitalId));
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	/**
	 * The parent type 3 is read before the permission check, and its id is taken from the stored
	 * record rather than the request, so the referenced type 3 has to exist. Permission is checked
	 * against the hospital in the request, which also becomes the new record's hospital. OK only
	 * when the insert reports exactly one row.
	 */
	@Override
	public RespuestaGenerica insertaCatPrestacion2(CatPrestacion2DTO nomCatp2) {
		NomCatTipoPrestacion2DTO catPrestacion2 = new NomCatTipoPrestacion2DTO();
		AdmCatTipoPrestacion3DTO prestacion3 = catPrestaciones2DAOMyBatis.obtenerTipoPrestacion3(nomCatp2.getTipoPrestacion3Id());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, nomCatp2.getHospitalId()))
        {
			catPrestacion2.setNomCatTipoPrestacion3(prestacion3.getTipoPrestacion3Id());
			catPrestacion2.setEstatus(nomCatp2.getEstatus());
			catPrestacion2.setCve(nomCatp2.getCve());
			catPrestacion2.setNombre(nomCatp2.getNombre());
			catPrestacion2.setDescripcion(nomCatp2.getDescripcion());
			catPrestacion2.setValorDefault(nomCatp2.getValorDefault());
			catPrestacion2.setFechaRegistro(new Date());
			catPrestacion2.setUsuarioCve(SecurityContextHolder.getContext().getAuthentication().getName());
			catPrestacion2.setHospitalId(nomCatp2.getHospitalId());
			
			if(catPrestaciones2DAOMyBatis.guardarCatalogoPrestaciones2(catPrestacion2)==1)
				return new RespuestaGenerica(OK,msjOK);
			else	
				return new RespuestaGenerica(ERROR,"Error al guardar prestación tipo 2.");
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	/**
	 * Permission is checked against the stored type 2's hospital, not the request's. A refusal
	 * here returns an ERROR response instead of throwing. Any exception inside the try, including
	 * one from the lookup, is replaced by a RuntimeException whose message says the prestación is
	 * already associated. That rolls the transaction back and hides the original cause from the
	 * caller.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacion2(CatPrestacion2DTO nomCatp2) {
		
		try {
			NomCatTipoPrestacion2DTO prest2 = catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp2.getTipoPrestacion2Id());
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, prest2.getHospitalId()))
	        {
				return new RespuestaGenerica(OK,msjOK,"exito", 
						catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones2(Integer.valueOf(nomCatp2.getTipoPrestacion2Id())));
			}
			else
	        {
				return new RespuestaGenerica(ERROR,"El usuario no tiene permisos para realizar esta acción");
	        }
		}catch(Exception e) {
			throw new RuntimeException("No se puede eliminar la prestación, esta  ya se encuentra asociada");
		
		}

		
	}

	/**
	 * Both lookups run before the permission check, which uses the stored record's hospital. The
	 * hospital, registration date and user are not changed, and the type 3 link is reset from the
	 * stored type 3 found by the request's id.
	 */
	@Override
	public RespuestaGenerica editarPrestacion2(CatPrestacion2DTO nomCatp2) {

		NomCatTipoPrestacion2DTO entidad = catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp2.getTipoPrestacion2Id());
		AdmCatTipoPrestacion3DTO prestacion3= catPrestaciones2DAOMyBatis.obtenerTipoPrestacion3(nomCatp2.getTipoPrestacion3Id());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, entidad.getHospitalId()))
        {
			entidad.setNomCatTipoPrestacion3(prestacion3.getTipoPrestacion3Id());
			entidad.setEstatus(nomCatp2.getEstatus());
			entidad.setCve(nomCatp2.getCve());
			entidad.setNombre(nomCatp2.getNombre());
			entidad.setDescripcion(nomCatp2.getDescripcion());
			entidad.setValorDefault(nomCatp2.getValorDefault());

			if(catPrestaciones2DAOMyBatis.actualizarEntidadTipoPrestaciones2(entidad)==1)
				return new RespuestaGenerica(OK,msjOK);
			else
				return new RespuestaGenerica(ERROR,"Error al editar prestación tipo 2.");
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}
	
	/**
	 * A hospitalId of 0 means the hospital is derived from the caller's role. For example, a user
	 * whose role string is "5" gets the hospital that hospitalDAO maps to role 5, and permission
	 * is then checked for that hospital. The comparison unboxes the Integer, so a null hospitalId
	 * throws NullPointerException there.
	 */
	@Override
	public RespuestaGenerica listaPrestaciones1(Integer hospitalId) {

		//Se agrega validacion de seguridad
		if( hospitalId == 0 )
		{
			// getRole returns a string that Integer.valueOf parses, so a non-numeric role throws
			// NumberFormatException.
			Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			hospitalId = hospital.getHospitalId();
		}
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, hospitalId))
        {
			return new RespuestaGenerica(OK,msjOK,"listaPrestaciones1", 
					catPrestaciones2DAOMyBatisAdmin.listaPrestaciones1(hospitalId));
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	
	/**
	 * Mirrors insertaCatPrestacion2 one level down. The parent type 2 is read first, its stored id
	 * becomes the link, and the gabinete and laboratorio flags are copied from the request. The
	 * insert must report exactly one row for an OK response.
	 */
	@Override
	public RespuestaGenerica insertaCatPrestacion1(CatPrestaciones1DTO nomCatp1) {
		NomCatTipoPrestacion1DTO catPrestacion1 = new NomCatTipoPrestacion1DTO();
		NomCatTipoPrestacion2DTO prestacion2 = catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp1.getTipoPrestacion2Id());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, nomCatp1.getHospitalId()))
        {
			catPrestacion1.setNomCatTipoPrestacion2(prestacion2.getTipoPrestacion2Id());
			catPrestacion1.setCve(nomCatp1.getCve());
			catPrestacion1.setNombre(nomCatp1.getNombre());
			catPrestacion1.setDescripcion(nomCatp1.getDescripcion());
			catPrestacion1.setEstatus(nomCatp1.getEstatus());
			catPrestacion1.setGabinete(nomCatp1.getGabinete());
			catPrestacion1.setLaboratorio(nomCatp1.getLaboratorio());
			catPrestacion1.setValorDefault(nomCatp1.getValorDefault());
			catPrestacion1.setFechaRegistro(new Date());
			catPrestacion1.setUsuarioCve(SecurityContextHolder.getContext().getAuthentication().getName());
			catPrestacion1.setHospitalId(nomCatp1.getHospitalId());

			if(catPrestaciones2DAOMyBatis.guardarEntidadTipoPrestaciones1(catPrestacion1)==1)
				return new RespuestaGenerica(OK,msjOK);
			else
				return new RespuestaGenerica(ERROR,"Error al guardar prestación tipo 1.");
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	/**
	 * The stored type 1 is read through the admin mapper only to get its hospital for the
	 * permission check. The delete itself goes through the other mapper by id.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacion1(CatPrestaciones1DTO nomCatp1) {
		NomCatTipoPrestacion1DTO catTipoPrestacion1 = catPrestaciones2DAOMyBatisAdmin.obtenerNomCatTipoPrestacion1(nomCatp1.getTipoPrestacion1Id());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, catTipoPrestacion1.getHospitalId()))
        {
			return new RespuestaGenerica(OK,msjOK,"exito", 
					catPrestaciones2DAOMyBatis.eliminarEntidadTipoPrestaciones1(Integer.valueOf(nomCatp1.getTipoPrestacion1Id())));
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	/**
	 * Permission is checked against the hospital named in the request, not one read from the
	 * stored row.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacionTV(PrestacionTipoVisitaDTO dto) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, dto.getIdHospital()))
        {
			return new RespuestaGenerica(OK,msjOK,"exito", 
					catPrestaciones2DAOMyBatis.eliminarEntidadPrestacionTipoVista(dto.getIdPrestacionTipoVisita()));
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}
	/**
	 * The record may move to the hospital in the request, so permission is required on both the
	 * stored hospital and the new one. Because && short-circuits, the second check runs only when
	 * the first passes. Unlike the type 2 edit, the registration date and user are overwritten
	 * with now and the current login.
	 */
	@Override
	public RespuestaGenerica editarPrestacion1(CatPrestaciones1DTO nomCatp1) {
		NomCatTipoPrestacion1DTO entidad = catPrestaciones2DAOMyBatis.obtenerEntidadTipoPrestaciones1(nomCatp1.getTipoPrestacion1Id());
		NomCatTipoPrestacion2DTO prestacion2  = catPrestaciones2DAOMyBatis.obtenerTipoPrestaciones2(nomCatp1.getTipoPrestacion2Id());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, entidad.getHospitalId())
				&& adminPermisosDAO.validarPermisoMyBatis(usuario, 20, nomCatp1.getHospitalId()))
        {
			entidad.setNomCatTipoPrestacion2(prestacion2.getTipoPrestacion2Id());
			entidad.setCve(nomCatp1.getCve());
			entidad.setNombre(nomCatp1.getNombre());
			entidad.setDescripcion(nomCatp1.getDescripcion());
			entidad.setEstatus(nomCatp1.getEstatus());
			entidad.setGabinete(nomCatp1.getGabinete());
			entidad.setLaboratorio(nomCatp1.getLaboratorio());
			entidad.setValorDefault(nomCatp1.getValorDefault());
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioCve(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad.setHospitalId(nomCatp1.getHospitalId());

			if(catPrestaciones2DAOMyBatis.actualizarEntidadTipoPrestaciones1(entidad)==1)
				return new RespuestaGenerica(OK,msjOK);
			else
				return new RespuestaGenerica(ERROR,"Error al editar prestación tipo 1.");
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	
	/**
	 * Permission-gated list of product prestaciones for one hospital, returned under
	 * lProductoPrestaciones.
	 */
	@Override
	public RespuestaGenerica listaProductoPrestacion(Integer hospitalId) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, hospitalId))
        {
			return new RespuestaGenerica(OK,msjOK,"lProductoPrestaciones", 
					catPrestaciones2DAOMyBatis.listaProductoPrestacion(hospitalId));
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}
	
	/**
	 * Resolves the hospital, type 1 and consulta type by id, then inserts one visit-type row per
	 * product id in dto.getProductoPrestacion(). For example, products [11, 12] produce two rows
	 * sharing hospital, type 1 and consulta. An empty list inserts nothing and still answers OK
	 * with 1.
	 */
	@Override
	public RespuestaGenerica guardaPrestacionTV(PrestacionTipoVisitaDTO dto) {
		HospitalDTO hospital = hospitalDAOMybatis.obtenerHospitalId(dto.getIdHospital());
		NomCatTipoPrestacion1DTO prestacion1 = catPrestaciones2DAOMyBatisAdmin.obtenerNomCatTipoPrestacion1(dto.getTipoPrestacion1Id());
		AdmCatTipoConsultaDTO consulta = catPrestaciones2DAOMyBatisAdmin.obtenerAdmCatTipoConsulta(dto.getIdtipoConsulta());
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, hospital.getHospitalId()))
		{
			for (int i = 0; i < dto.getProductoPrestacion().size(); i++) {
				
				PrestacionTipoVisitaDTO prestacionTipoVisita = new PrestacionTipoVisitaDTO();
				
				prestacionTipoVisita.setIdHospital(hospital.getHospitalId());
				prestacionTipoVisita.setIdProductoPrestacion(dto.getProductoPrestacion().get(i));
				prestacionTipoVisita.setTipoPrestacion1Id(prestacion1.getTipoPrestacion1Id());
				prestacionTipoVisita.setIdtipoConsulta(consulta.getTipoConsultaId());
				prestacionTipoVisita.setFechaRegistro(new Date());
				prestacionTipoVisita.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			
				// Stops at the first insert that does not report one row and returns ERROR without
				// throwing. Rows inserted earlier in this loop are therefore committed with the
				// transaction.
				if(catPrestaciones2DAOMyBatisAdmin.guardarPrestacionTipoVisita(prestacionTipoVisita)!=1) {
					return new RespuestaGenerica(ERROR, "Error al consultar");
				}
				
			}
			return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(1)); 
		}
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
		
	}
	/**
	 * dto is passed whole to the mapper as the filter; the list is returned without further
	 * checks.
	 */
	@Override
	public RespuestaGenerica listarPrestacionTipoServesp(PrestacionTipoServespDTO dto) {
		
		List<PrestacionTipoServespDTO> resultado = catPrestaciones2DAOMyBatis.listarPrestacionTipoServesp(dto);
		return new RespuestaGenerica(OK, msjOK, "listaPrestacionTipoServesp", resultado); 
	}

	/**
	 * Saved through the non-MyBatis DAO. Its returned count becomes the payload, and the status is
	 * OK whatever that count is.
	 */
	@Override
	public RespuestaGenerica guardarPrestacionTipoServesp(PrestacionTipoServespDTO dto) {

		int resultado = catPrestaciones2DAO.guardarPrestacionTipoServesp(dto);
		return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(resultado)); 
	}
	
	/**
	 * OK with payload 1 only when exactly one row was deleted; zero or several rows give ERROR.
	 */
	@Override
	public RespuestaGenerica eliminarPrestacionTipoServesp(int prestacionTipoServespId) {

		if(catPrestaciones2DAOMyBatis.eliminarPrestacionTipoServesp(prestacionTipoServespId)!=1)
		{
			return new RespuestaGenerica(ERROR, "Error al eliminar prestación.");
		}
		else
		{
			return new RespuestaGenerica(OK, msjOK, "exito", Integer.valueOf(1)); 
		}
	}

	/**
	 * Copies the request field by field into a new DTO and stamps the current login and date. When
	 * cobroOxigeno is true, grupoPrestacion and desglosaGrupo are forced to 0 whatever the request
	 * sent. Otherwise both come from the request.
	 */
	@Override
	public RespuestaGenerica insertarProductoPrestacion(NomProductoPrestacionDTO prodPres) {
		NomProductoPrestacionDTO productoPres = new NomProductoPrestacionDTO();
		
		productoPres.setClasePrestacionId(prodPres.getClasePrestacionId());
		productoPres.setClasificacionFiscalId(prodPres.getClasificacionFiscalId());
		productoPres.setUnidadMedidaPresId(prodPres.getUnidadMedidaPresId());
		productoPres.setTipoPrestacion1Id(prodPres.getTipoPrestacion1Id());
		productoPres.setCve(prodPres.getCve());
		productoPres.setNombre(prodPres.getNombre());
		productoPres.setDescripcion(prodPres.getDescripcion());
		productoPres.setPrecio(prodPres.getPrecio());
		productoPres.setCodigoExterno(prodPres.getCodigoExterno());
		productoPres.setFechaIncio(prodPres.getFechaIncio());
		productoPres.setFechaFin(prodPres.getFechaFin());
		productoPres.setPrestacionFacturable(prodPres.getPrestacionFacturable());
		productoPres.setValorDefault(prodPres.getValorDefault());		
		productoPres.setEstatus(prodPres.getEstatus());
		productoPres.setHospitalId(prodPres.getHospitalId());
		
		productoPres.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
		productoPres.setFechaRegistro(new Date());
		
		productoPres.setCobroOxigeno(prodPres.getCobroOxigeno());
		
		if(productoPres.getCobroOxigeno())
		{
			productoPres.setGrupoPrestacion(0);
			productoPres.setDesglosaGrupo(0);
		}
		else
		{
			productoPres.setGrupoPrestacion(prodPres.getGrupoPrestacion());
			productoPres.setDesglosaGrupo(prodPres.getDesglosaGrupo());
		}

		if(catPrestaciones2DAOMyBatisAdmin.guardarEntidadProductoPrestacion(productoPres)==1)
			return new RespuestaGenerica(OK,msjOK);
		else
			return new RespuestaGenerica(ERROR,"Error al guardar producto prestación.");
		

	}

	/**
	 * Permission is checked against the hospital given in the request before deleting by the
	 * product prestación id.
	 */
	@Override
	public RespuestaGenerica eliminarProductoPrestacion(NomProductoPrestacionDTO prodPres) {
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		if (adminPermisosDAO.validarPermisoMyBatis(usuario, 20, prodPres.getHospitalId()))
        {
			return new RespuestaGenerica(OK, msjOK, "exito", 
					catPrestaciones2DAOMyBatis.eliminarEntidadProductoPrestacion(prodPres.getPrductoPrestacionId()));
				
		} 
		else
        {
            throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
        }
	}

	/**
	 * The mapper reads the id from prductoPrestacionId, so the type 1 id is copied into that field
	 * first. This changes the caller's dto object.
	 */
	@Override
	public RespuestaGenerica obtenPPDescripcion(NomProductoPrestacionDTO dto) {
		
		dto.setPrductoPrestacionId(dto.getTipoPrestacion1Id());
		return new RespuestaGenerica(OK, msjOK, "listacoincidencia",  
				catPrestaciones2DAOMyBatis.obtenPPDescripcion(dto));
	}

	/**
	 * dto goes to the mapper unchanged and the matches are returned under listacoincidencia.
	 */
	@Override
	public RespuestaGenerica obtenMMDescripcion(NomProductoPrestacionDTO dto) {
		
		
		return new RespuestaGenerica(OK, msjOK, "listacoincidencia",  
				catPrestaciones2DAOMyBatis.obtenMMDescripcion(dto));
	}
	
	/**
	 * Loads the stored product prestación and overwrites the editable fields. Hospital,
	 * registering user and registration date keep their stored values. Unlike
	 * insertarProductoPrestacion, the group fields are taken as sent even when cobroOxigeno is
	 * true.
	 */
	@Override
	public RespuestaGenerica editarProductoPrestacion(NomProductoPrestacionDTO prodPres) {
		
		NomProductoPrestacionDTO productoPres = catPrestaciones2DAOMyBatis.buscarProductoPrestacion(prodPres.getPrductoPrestacionId());
		
		productoPres.setClasePrestacionId(prodPres.getClasePrestacionId());
		productoPres.setClasificacionFiscalId(prodPres.getClasificacionFiscalId());
		productoPres.setUnidadMedidaPresId(prodPres.getUnidadMedidaPresId());
		productoPres.setTipoPrestacion1Id(prodPres.getTipoPrestacion1Id());
		productoPres.setCve(prodPres.getCve());
		productoPres.setNombre(prodPres.getNombre());
		productoPres.setDescripcion(prodPres.getDescripcion());
		productoPres.setPrecio(prodPres.getPrecio());
		productoPres.setCodigoExterno(prodPres.getCodigoExterno());
		productoPres.setFechaIncio(prodPres.getFechaIncio());
		productoPres.setFechaFin(prodPres.getFechaFin());
		productoPres.setGrupoPrestacion(prodPres.getGrupoPrestacion());
		productoPres.setDesglosaGrupo(prodPres.getDesglosaGrupo());
		productoPres.setDesglosaGrupo(prodPres.getDesglosaGrupo());
		productoPres.setPrestacionFacturable(prodPres.getPrestacionFacturable());
		productoPres.setValorDefault(prodPres.getValorDefault());		
		productoPres.setEstatus(prodPres.getEstatus());
		
		productoPres.setCobroOxigeno(prodPres.getCobroOxigeno());

		if(catPrestaciones2DAOMyBatis.actualizarEntidadProductoPrestacion(productoPres)==1)
			return new RespuestaGenerica(OK,msjOK);
		else
			return new RespuestaGenerica(ERROR,"Error al editar producto prestación.");
	}

	/**
	 * This lookup and the three after it take no hospital and no permission check; each wraps the
	 * mapper's list under its own key.
	 */
	@Override
	public RespuestaGenerica listaClasePrestacion() {
		return new RespuestaGenerica(OK, msjOK, "listaClasePrestacion", 
				catPrestaciones2DAOMyBatis.listaClasePrestacion());
	}

	@Override
	public RespuestaGenerica listaUnidadMedida() {
		return new RespuestaGenerica(OK, msjOK, "listaUnidadMedida", 
				catPrestaciones2DAOMyBatis.listaUnidadMedida());
	}

	@Override
	public RespuestaGenerica listaClasificacionFiscal() {
		return new RespuestaGenerica(OK, msjOK, "listaClasFiscal", 
				catPrestaciones2DAOMyBatis.listaClasificacionFiscal());
	}

	@Override
	public RespuestaGenerica listaIdiomas() {
		return new RespuestaGenerica(OK, msjOK, "listaIdiomas", 
				catPrestaciones2DAOMyBatis.listaIdiomas());
	}

	/**
	 * Returns the language data for one idiomaAppId under the key idiomas.
	 */
	@Override
	public RespuestaGenerica obtenerIdiomaId(Integer idiomaAppId) {
		return new RespuestaGenerica(OK,msjOK,"idiomas", 
				catPrestaciones2DAOMyBatis.obtenerIdiomaId(idiomaAppId));
	}

	/**
	 * The dto acts as the filter for the product prestación search; results come back under
	 * lstProductosPrest.
	 */
	@Override
	public RespuestaGenerica obtenProductoPrestacion(NomProductoPrestacionDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "lstProductosPrest", 
				catPrestaciones2DAOMyBatis.obtenProductoPrestacion(dto));
	}
	
	/**
	 * Lists the product prestaciones that belong to one type 1 id.
	 */
	@Override
	public RespuestaGenerica obtenProductoPrestacionIdP1(int tipoPrestacion1Id) {
		return new RespuestaGenerica(OK, msjOK, "lstProductosPrestacion", 
				catPrestaciones2DAOMyBatis.obtenProductoPrestacionIdP1(tipoPrestacion1Id));
	}
	
	/**
	 * Uses the same hospitalId 0 role lookup as listaPrestaciones1, then queries the package list
	 * directly without a permission check.
	 */
	@Override
	public RespuestaGenerica listarPrestaciones1Paquetes(Integer hospitalId) {
		if( hospitalId == 0 )
		{
			Integer idRol = Integer.valueOf((new SecurityUtil()).getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
			HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
			hospitalId = hospital.getHospitalId();
		}
		return new RespuestaGenerica(OK, msjOK, "prestaciones1", 
				catPrestaciones2DAOMyBatis.listarPrestaciones1Paquetes(hospitalId));
	}

	/**
	 * Lists the prestaciones inside one package, keyed by its type 1 id.
	 */
	@Override
	public RespuestaGenerica listarPrestacionesPaquetes(int tipoPrestacion1Id) {
		return new RespuestaGenerica(OK, msjOK, "prestaciones", 
				catPrestaciones2DAOMyBatis.listarPrestacionesPaquetes(tipoPrestacion1Id));
	}
	
	/**
	 * Served by the non-MyBatis DAO, with dto as the filter.
	 */
	@Override
	public RespuestaGenerica listaPrestaciones(NomProductoPrestacionDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "prestaciones", 
				catPrestaciones2DAO.listaPrestaciones(dto));
	}

	/**
	 * No hospitalId 0 substitution here, so 0 reaches the mapper as is.
	 */
	@Override
	public RespuestaGenerica listarPrestaciones1Grupos(Integer hospitalId) {
		return new RespuestaGenerica(OK, msjOK, "prestaciones1", 
				catPrestaciones2DAOMyBatis.listarPrestaciones1Grupos(hospitalId));
	}

	/**
	 * Lists the prestaciones of one group, keyed by its type 1 id.
	 */
	@Override
	public RespuestaGenerica listarPrestacionesGrupos(int tipoPrestacion1Id) {
		return new RespuestaGenerica(OK, msjOK, "prestaciones", 
				catPrestaciones2DAOMyBatis.listarPrestacionesGrupos(tipoPrestacion1Id));
	}

	/**
	 * Like listaPrestaciones, but through the MyBatis mapper, with dto as the filter.
	 */
	@Override
	public RespuestaGenerica listaPrestacionesG(NomProductoPrestacionDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "prestaciones", 
				catPrestaciones2DAOMyBatis.listaPrestacionesG(dto));
	}	
	
	
}
