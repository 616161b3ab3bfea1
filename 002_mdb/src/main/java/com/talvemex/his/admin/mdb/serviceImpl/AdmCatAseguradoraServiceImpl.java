/*
 * Spring transactional service for the insurer catalog, the links between insurers and hospitals,
 * and insurer addresses. It uses two permission schemes. Hospital-scoped calls ask
 * adminPermisosDAO with code 8 and throw a RuntimeException when the user is denied. Catalog
 * writes read a digit from the user's permisos string, or the root flag, and return a status-0
 * response when the user is denied. Hospital-link writes are built here as SQL strings and run by
 * the MyBatis DAO; everything else goes to AdmCatAseguradoraDAO.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.admin.mdb.repository.AdmCatAseguradoraDAO;
import com.talvemex.his.admin.mdb.repository.AdminPermisosDAO;
import com.talvemex.his.admin.mdb.repository.mybatis.AdminPermisosDAOMyBAtis;
import com.talvemex.his.admin.mdb.service.AdmCatAseguradoraService;
import com.talvemex.his.mdb.dao.mybatis.AdmCatAseguradoraDAOmybatis;
import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("AdmCatAseguradoraService")
@Transactional
public class AdmCatAseguradoraServiceImpl implements AdmCatAseguradoraService {

	private static final Logger logger = LoggerFactory.getLogger(AdmCatAseguradoraServiceImpl.class);

	/**
	 * Status codes and the success message, reused by the responses below.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	@Resource
	private AdmCatAseguradoraDAO admCatAseguradoraDAO;
	
	@Resource
	private AdminPermisosDAO adminPermisosDAO;
	
	/**
	 * Loads a hospital link by id and resolves insurer type, currency and tax classification
	 * before catalog writes.
	 */
	@Autowired
	private AdminPermisosDAOMyBAtis adminPermisosDAOMybatis;

	/**
	 * Runs the raw UPDATE and INSERT strings built in eliminarAsegHosp and agregarAsegHosp.
	 */
	@Autowired
	private AdmCatAseguradoraDAOmybatis admCatAseguradoraDAOmybatis; 

	@Override
	public RespuestaGenerica listaCatAseguradora() {
		return new RespuestaGenerica(OK, msjOK, "listaCatAseguradora", admCatAseguradoraDAO.listaCatAseguradora());
	}
	
	@Override
	public RespuestaGenerica listaCatAseguradoraPorHospital(Integer hospitalId) {
		

		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, hospitalId))
			return new RespuestaGenerica(OK, msjOK, "listaCatAseguradora", admCatAseguradoraDAO.listaCatAseguradoraPorHospital(hospitalId));
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
	
	@Override
	public RespuestaGenerica direccionAseguradora(Integer aseguradoraId) {
		return new RespuestaGenerica(OK, msjOK, "direccion", admCatAseguradoraDAO.direccionAseguradora(aseguradoraId));
	}
	
	@Override
	public RespuestaGenerica eliminarAsegHosp(Integer asegHospId) {
		CoreAseguradoraHospitalDTO entidad = adminPermisosDAOMybatis.obtenerAseguradoraHospital(asegHospId);
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, entidad.getHospitalId())) {
			
			entidad.setEstatus(0);
			// The status is read back from the entity, so the SQL matches the value set on the
			// line above.
			String QRY ="UPDATE \tcore_aseguradora_hospital "
					+ "SET \testatus="+entidad.getEstatus()+" " 
							+ "WHERE \taseguradora_hospital_id="+asegHospId;
			
			return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus()
				,"datos eliminados correctamente"
				,"exito"
				,admCatAseguradoraDAOmybatis.actualizarEntidad(QRY));
		}
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}
	
	@Override
	public RespuestaGenerica agregarAsegHosp(AdmCatAseguradoraDTO dto) {
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		
		
		if(adminPermisosDAO.validarPermisoMyBatis(usuario, 8, dto.getHospitalId())) {
			
			CoreAseguradoraHospitalDTO entidad = new CoreAseguradoraHospitalDTO();
			
			entidad.setAseguradoraId(dto.getAseguradoraId());
			entidad.setHospitalId(dto.getHospitalId());
			entidad.setFechaRegistro(new Date());
			entidad.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
			entidad.setEstatus(1);
			
			// las comillas simples se duplican para que el usuario no altere la sentencia
			String QRY ="INSERT INTO \tcore_aseguradora_hospital "
					+ "\t\t(aseguradora_id, "
					+ "\t\thospital_id, "
					+ "\t\testatus, "
					+ "\t\tusuario_registro, "
					+ "\t\tfecha_registro) "
					+ "VALUES "
					+ "\t("+dto.getAseguradoraId()
					+", \t"+dto.getHospitalId()
					+", \t"+entidad.getEstatus()
					+", \t'"+ String.valueOf(entidad.getUsuarioRegistro()).replace("\\", "\\\\").replace("'", "''")
					+"', \tNOW())";
			
			
			return new RespuestaGenerica(
					EstatusResponse.OK.getEstatus()
					,"datos eliminados correctamente"
					,"exito"
					,admCatAseguradoraDAOmybatis.guardarEntidad(QRY));
			
		}
		throw new RuntimeException("El usuario no tiene permisos para realizar esta acción");
	}

	@Override
	public RespuestaGenerica altaAseguradora(AdmCatAseguradoraDTO dto) throws IllegalAccessException, InvocationTargetException {
		logger.info("--------------> tipoAseguradora {}",dto.getNomTipoAseguradora());
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		// The fifth character of permisos must parse to 1 unless root is 1. For example, 11101
		// passes and 11110 is refused; a string shorter than five characters throws
		// StringIndexOutOfBoundsException, and a non-digit character throws NumberFormatException.
		if(Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(4)))!=1 && usuario.getRoot()!=1)
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		
		AdmCatAseguradoraDTO aseguradora = new AdmCatAseguradoraDTO();
		// The three ids are passed through DAO lookups and set before the copy on the line below.
		aseguradora.setTipoAseguradoraId(adminPermisosDAOMybatis.tipoAseguradoraById(dto.getTipoAseguradoraId()));
		aseguradora.setNomTipoMoneda(adminPermisosDAOMybatis.tipoMonedaById(dto.getTipoMonedaId()));
		aseguradora.setClasificacionFiscalId(adminPermisosDAOMybatis.obtenerClasFiscalId(dto.getClasificacionFiscalId()));
		// Commons BeanUtils takes the destination first, so dto's readable properties are copied
		// into aseguradora.
		BeanUtils.copyProperties(aseguradora, dto);
		aseguradora.setFechaRegistra(new Date());
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus()
				,"datos guardados correctamente"
				,"exito"
				,admCatAseguradoraDAO.altaAseguradora(aseguradora));
	}
	
	
	
	@Override
	public RespuestaGenerica modificarAseguradora(AdmCatAseguradoraDTO dto) throws IllegalAccessException, InvocationTargetException {
		

		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		if(Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(4)))!=1 && usuario.getRoot()!=1)
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		AdmCatAseguradoraDTO aseguradora = new AdmCatAseguradoraDTO();
		aseguradora.setTipoAseguradoraId(adminPermisosDAOMybatis.tipoAseguradoraById(dto.getTipoAseguradoraId()));
		aseguradora.setNomTipoMoneda(adminPermisosDAOMybatis.tipoMonedaById(dto.getTipoMonedaId()));
		aseguradora.setClasificacionFiscalId(adminPermisosDAOMybatis.obtenerClasFiscalId(dto.getClasificacionFiscalId()));
		BeanUtils.copyProperties(aseguradora, dto);
		aseguradora.setFechaRegistra(new Date());
		
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus()
				,"datos guardados correctamente"
				,"exito"
				,admCatAseguradoraDAO.modificarAseguradora(aseguradora));
	}
	
	@Override
	public RespuestaGenerica eliminarAseguradora(AdmCatAseguradoraDTO dto) {
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication(); 
		UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
		
		if(Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(4)))!=1 && usuario.getRoot()!=1)
			return new RespuestaGenerica(0, "No cuenta con los permisos para realizar esta acción");
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus()
				,"datos ELIMINADOS correctamente"
				,"exito"
				,admCatAseguradoraDAO.eliminarAseguradora(dto));
	}
	
	@Override
	public RespuestaGenerica altaDireccion(AgenteDireccionDTO dto) {
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus()
				,"datos guardados correctamente"
				,"exito"
				,admCatAseguradoraDAO.altaDireccion(dto));
	}
	
	@Override
	public RespuestaGenerica modificaDireccion(AgenteDireccionDTO dto) {
		logger.info("------> invocando a DAO modificaDireccion ");
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus()
				,"datos modificados correctamente"
				,"exito"
				,admCatAseguradoraDAO.modificaDireccion(dto));
	}
	
	@Override
	public RespuestaGenerica eliminaDireccion(AgenteDireccionDTO dto) {
		logger.info("--------------> invocando a DAO eliminaDireccion ");
		return new RespuestaGenerica(
				EstatusResponse.OK.getEstatus()
				,"datos eliminados correctamente"
				,"exito"
				,admCatAseguradoraDAO.eliminaDireccion(dto));
	}
	
	@Override
	public RespuestaGenerica listaDireccion(AgenteDireccionDTO dto) {
		logger.info("-------------->  invocando a DAO listaDireccion ");
		return new RespuestaGenerica(OK, msjOK, "direcciones", admCatAseguradoraDAO.listaDireccion(dto));
	}
}
