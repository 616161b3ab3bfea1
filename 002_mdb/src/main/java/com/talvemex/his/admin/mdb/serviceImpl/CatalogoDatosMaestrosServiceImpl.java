/*
 * Serves the admin catalog screens. Read methods wrap DAO results in a RespuestaGenerica with
 * status OK. The insert, edit and delete methods for common-catalog options first check the
 * logged-in user's permission, and insert and edit then require the option key to be unique within
 * its catalog and language before calling the DAO. Option writes and the master catalog read use
 * catalogoDatosMaestrosDAO, while common catalogs, languages and the bed, discharge and prognosis
 * lookups use the MyBatis mapper. Any exception in a write method is caught and returned as an
 * ERROR response carrying the exception message.
 */
package com.talvemex.his.admin.mdb.serviceImpl;

import com.talvemex.his.admin.mdb.model.dto.UsuarioAdminDTO;
import com.talvemex.his.mdb.dao.CatalogoDatosMaestrosDAO;
import com.talvemex.his.admin.mdb.service.CatalogoDatosMaestrosService;
import com.talvemex.his.mdb.dao.mybatis.CatalogoDatosMaestrosMyBatis;
import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("catalogoDatosMaestrosService")
@Transactional
public class CatalogoDatosMaestrosServiceImpl implements CatalogoDatosMaestrosService {
	
	private static final Logger logger = LoggerFactory.getLogger(CatalogoDatosMaestrosService.class);
	/**
	 * Numeric status codes are read once from EstatusResponse and placed in every response built
	 * here.
	 */
	private int OK = EstatusResponse.OK.getEstatus();
	private int ERROR = EstatusResponse.ERROR.getEstatus();
	private String msjOK = "Servicio ejecutado correctamente";
	@Resource
	private CatalogoDatosMaestrosDAO catalogoDatosMaestrosDAO;

	@Autowired
    private CatalogoDatosMaestrosMyBatis catMaestrosDAO;
	
	@Override
	public RespuestaGenerica obtenerCatalogoDatosMaestros(CatalogoDatosMaestroDTO catDatosMaestroDTO) {
		return new RespuestaGenerica(OK,msjOK,"opciones",catalogoDatosMaestrosDAO.obtenerCatalogoDatosMaestro(catDatosMaestroDTO));
	}

	@Override
	public RespuestaGenerica obtenerCatalogosComunes() {
		// Both lists are fetched separately and bundled into one map, so the client receives the
		// catalogs and the languages together under the key catalogosComunes.
		List idiomas = catMaestrosDAO.obtenerCatalogosComunesIdioma();
		List<CatalogoDatosMaestroDTO> catalogoDatosMaestroDTO = catMaestrosDAO.obtenerCatalogosComunes();
		Map catalogosComunes = new HashMap<>();
		catalogosComunes.put("catalogoDatosMaestroDTO", catalogoDatosMaestroDTO);
		catalogosComunes.put("idiomas", idiomas);
		return new RespuestaGenerica(OK, msjOK, "catalogosComunes",
				catalogosComunes);
	}

	@Override
	public RespuestaGenerica obtenerOpcioneCatalogosComunes(String nombreCatalogo, String idIdioma) {
		logger.info("######### invocando a DAO para obtener las opciones del catalogo  "+nombreCatalogo);
		// The table name and language id are concatenated into the query, so only plain identifiers and numbers are accepted
		if (!nombreCatalogo.matches("[A-Za-z0-9_]+") || idIdioma == null || !idIdioma.matches("-?[0-9]+")) {
			return new RespuestaGenerica(ERROR, "Parámetros de catálogo no válidos");
		}
		// Derives the id column from the table name: for example cat_sexo becomes sexo and then
		// SEXO_ID. replaceAll treats the pattern as a regular expression and removes every
		// occurrence, not only a leading one.
		String strIdCatalogo = nombreCatalogo.replaceAll("cat_", "");
		strIdCatalogo = strIdCatalogo.toUpperCase() + "_ID";
		
		// ORDER BY 1 sorts by the first selected column, the derived id, so options come back in
		// id order. The aliases must match the properties the mapper fills.
		String query = "SELECT " + strIdCatalogo + " as idOpcion, " + "\tCVE as cveOpcion, " + "\tIDIOMA_APP_ID as idIdioma, " + "\tNOMBRE as nombreOpcion, " + "\tDESCRIPCION as descripcionOpcion, " + "\tVALOR_DEFAULT as valorDefault, " + "\tESTATUS as statusOpcion, " + "\tFECHA_REGISTRO as fechaRegistro, " + "\tUSUARIO_REGISTRO as usuarioRegistro" + " FROM " + nombreCatalogo
				+ " WHERE IDIOMA_APP_ID = " + idIdioma
				+ " ORDER BY 1 ASC";
		
		return new RespuestaGenerica(OK, msjOK, "opciones", catMaestrosDAO.obtenerOpcioneCatalogosComunes(query));
	}

	@Override
	public RespuestaGenerica insertaOpcionCatalogoComun(OpcionCatalogoComunDTO dto) {

		try {
			// The principal is cast to UsuarioAdminDTO. A null authentication or another principal
			// type throws, and the catch below turns that into an ERROR response.
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			// Access needs the sixth character of the permissions string to be 1, or root equal to
			// 1. A string shorter than six characters, or a non-digit at that position, throws and
			// ends in the catch.
			if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(5))) != 1 && usuario.getRoot() != 1) {

				return new RespuestaGenerica(ERROR, "No cuenta con los permisos para realizar esta acción");
			}

			// Loads every option of the same catalog and language. A match on cveOpcion rejects
			// the insert, so keys stay unique per catalog and language.
			List<OpcionCatalogoComunDTO> lista = catalogoDatosMaestrosDAO.obtenerOpcioneCatalogosComunes(dto.getNombreCatalogo(), String.valueOf(dto.getIdIdioma()));
			if (null != lista && !lista.isEmpty()) {
				for (OpcionCatalogoComunDTO objeto : lista) {
					if (objeto.getCveOpcion().equals(dto.getCveOpcion())) {
						return new RespuestaGenerica(ERROR, "La clave se encuentra asignada para otro elemento");
					}
				}
			}
			catalogoDatosMaestrosDAO.insertaOpcionCatalogoComun(dto);

		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage() );
		}
		return new RespuestaGenerica(OK, msjOK);
	}

	@Override
	public RespuestaGenerica editaOpcionCatalogoComun(OpcionCatalogoComunDTO dto) {
		logger.info("######### invocando a DAO para EDITAR UNA OPCION EN EL CATALOGO  "+dto.getNombreCatalogo() );
		int respuesta;

		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(5))) != 1 && usuario.getRoot() != 1) {

				return new RespuestaGenerica(ERROR, "No cuenta con los permisos para realizar esta acción");
			}
			// Uses the same uniqueness rule as insert, except that the option with the edited id
			// is skipped so it may keep its own key.
			List<OpcionCatalogoComunDTO> lista = catalogoDatosMaestrosDAO.obtenerOpcioneCatalogosComunes(dto.getNombreCatalogo(), String.valueOf(dto.getIdIdioma()));
			if (null != lista && !lista.isEmpty()) {
				for (OpcionCatalogoComunDTO objeto : lista) {	
					if(objeto.getIdOpcion() != dto.getIdOpcion()) {
						if (objeto.getCveOpcion().equals(dto.getCveOpcion())) {	
							
							return new RespuestaGenerica(ERROR, "La clave se encuentra asignada para otro elemento" );
						}
					}					
				}
			}

			respuesta = catalogoDatosMaestrosDAO.editaOpcionCatalogoComun(dto);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage() );
		}
		// The DAO returns an affected-row count. Zero means no row matched, which maps to ERROR.
		return new RespuestaGenerica(respuesta > 0 ? OK : ERROR, msjOK);

	}

	@Override
	public RespuestaGenerica borrarOpcionCatalogoComun(Map<String, Object> catalogoRegistroBorrar) {
		int exito;
		try {
			Authentication auth = SecurityContextHolder.getContext().getAuthentication();
			UsuarioAdminDTO usuario = (UsuarioAdminDTO) auth.getPrincipal();
			if (Integer.parseInt(String.valueOf(usuario.getPermisos().charAt(5))) != 1 && usuario.getRoot() != 1) {

				return new RespuestaGenerica(ERROR, "No cuenta con los permisos para realizar esta acción");
			}
			// The map goes to the DAO unchanged. As with edit, zero rows removed yields ERROR.
			exito = catalogoDatosMaestrosDAO.borrarOpcionCatalogoComun(catalogoRegistroBorrar);
		} catch (Exception e) {
			return new RespuestaGenerica(ERROR, e.getMessage() );
		}
		return new RespuestaGenerica(exito > 0 ? OK : ERROR, msjOK);
	}

	@Override
	public RespuestaGenerica obtenerCatalogoSexoCamas(OpcionCatalogoComunDTO dto) {
		// Each of these three lookups passes the dto straight to the mapper and returns its result
		// under the key exito.
		return new RespuestaGenerica(OK, msjOK, "exito", catMaestrosDAO.obtenerCatalogoSexoCamas(dto));
	}

	@Override
	public RespuestaGenerica obtenerCatalogoCatMotivoEgreso(OpcionCatalogoComunDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito", catMaestrosDAO.obtenerCatalogoCatMotivoEgreso(dto));
	}

	@Override
	public RespuestaGenerica obtenerCatalogoCatPronosticoSalida(OpcionCatalogoComunDTO dto) {
		return new RespuestaGenerica(OK, msjOK, "exito", catMaestrosDAO.obtenerCatalogoCatPronosticoSalida(dto));
	}


}
