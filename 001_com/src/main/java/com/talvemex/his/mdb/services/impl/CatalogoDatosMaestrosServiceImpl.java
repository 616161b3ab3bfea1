package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.CatalogoDatosMaestrosDAO;
import com.talvemex.his.mdb.dao.mybatis.CatalogoDatosMaestrosMyBatis;
import com.talvemex.his.mdb.dto.CatalogoDatosMaestroDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.CatalogoDatosMaestrosService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 
 * Clase implementa servicios para obtener las opciones
 * de los catálogos maestros generales
 *
 */
@Service("catalogoDatosMaestrosService")
@Transactional
public class CatalogoDatosMaestrosServiceImpl implements CatalogoDatosMaestrosService {

    /** Logger de la clase. */
    private static final Logger logger = LoggerFactory.getLogger(CatalogoDatosMaestrosService.class);

    /** Variable de clase para cambio en valor en estatus */
    private int OK = EstatusResponse.OK.getEstatus();

    /** Variable de clase para cambio en valor en estatus */
    private int ERROR = EstatusResponse.ERROR.getEstatus();

    /** Mensaje de respuesta para ejecución correcta */
    private String msjOK = "Servicio ejecutado correctamente";

    /** Variable de clase con nombre para DAO que ejecuta el procedimiento */
    @Resource
    private CatalogoDatosMaestrosDAO catalogoDatosMaestrosDAO;

    /** Variable de clase con nombre para myBatis que ejecuta el procedimiento */
    @Autowired
    private CatalogoDatosMaestrosMyBatis catMaestrosDAO;


    /**
     * 
     * @method obtenerCatalogoDatosMaestros El metodo no consulta datos; siempre responde con el valor 0
     * @param catDatosMaestroDTO
     *            no se utiliza
     * @return {@link RespuestaGenerica } con el valor 0 en "opciones"
     */
    @Override
    public RespuestaGenerica obtenerCatalogoDatosMaestros(CatalogoDatosMaestroDTO catDatosMaestroDTO) {

        return new RespuestaGenerica(OK, msjOK, "opciones", 0);
    }


    /**
     * 
     * @method obtenerCatalogosComunes El metodo obtiene los catálogos comunes y los idiomas
     *         definidos en la aplicación
     * @return {@link RespuestaGenerica } Genérico con todas las opciones encontradas
     */
    @Override
    public RespuestaGenerica obtenerCatalogosComunes() {

        // Both lists go into one map under "catalogosComunes", so callers get catalogs and
        // languages in a single response.
        List idiomas = catMaestrosDAO.obtenerCatalogosComunesIdioma();
        List<CatalogoDatosMaestroDTO> catalogoDatosMaestroDTO = catMaestrosDAO.obtenerCatalogosComunes();
        Map<String, Object> catalogosComunes = new HashMap<>();
        catalogosComunes.put("catalogoDatosMaestroDTO", catalogoDatosMaestroDTO);
        catalogosComunes.put("idiomas", idiomas);

        return new RespuestaGenerica(OK, msjOK, "catalogosComunes", catalogosComunes);
    }


    /**
     * Builds the option query for the catalog table named by the caller, in the given language.
     * Both values go into the SQL text, which is why their format is checked first.
     */
    @Override
    public RespuestaGenerica obtenerOpcioneCatalogosComunes(String nombreCatalogo, String idIdioma) {

        logger.info("######### invocando a DAO para obtener las opciones del catalogo  " + nombreCatalogo);

        // El nombre de la tabla y el idioma se concatenan en la consulta, por lo que se validan antes
        if (!nombreCatalogo.matches("[A-Za-z0-9_]+") || (idIdioma != null && !idIdioma.matches("-?\\d+"))) {
            // The request is rejected before any DAO call. An empty name also fails, because the
            // pattern needs at least one character.
            return new RespuestaGenerica(ERROR, "Nombre de catalogo o idioma no valido");
        }

        // Obtenemos el nombre de las columnas del ID NECESITADO PARA RECUPERAR LA INFORMACION
        String strIdCatalogo = nombreCatalogo.replaceAll("cat_", "");
        // Every occurrence of "cat_" is removed, not only a leading one. For example, "cat_sexo"
        // gives "SEXO_ID" as the id column.
        strIdCatalogo = strIdCatalogo.toUpperCase() + "_ID";

        // The aliases match the option fields. ORDER BY 1 sorts by the id column built above.
        String query = "SELECT " + strIdCatalogo + " as idOpcion, " + "	CVE as cveOpcion, " + "	IDIOMA_APP_ID as idIdioma, " + "	NOMBRE as nombreOpcion, " + "	DESCRIPCION as descripcionOpcion, "
                + "	VALOR_DEFAULT as valorDefault, " + "	ESTATUS as statusOpcion, " + "	FECHA_REGISTRO as fechaRegistro, " + "	USUARIO_REGISTRO as usuarioRegistro " + "FROM "
                + nombreCatalogo + " WHERE IDIOMA_APP_ID = " + idIdioma + " " + "ORDER BY 1 ASC";

        return new RespuestaGenerica(OK, msjOK, "opciones", catMaestrosDAO.obtenerOpcioneCatalogosComunes(query));
    }


    /**
     * A key already used in the same catalog and language is refused before the insert. Any
     * exception, from the lookup or the insert, becomes an ERROR response carrying its message.
     */
    @Override
    public RespuestaGenerica insertaOpcionCatalogoComun(OpcionCatalogoComunDTO dto) {

        try {
            List<OpcionCatalogoComunDTO> lista = catalogoDatosMaestrosDAO.obtenerOpcioneCatalogosComunes(dto.getNombreCatalogo(), String.valueOf(dto.getIdIdioma()));
            /* verificar si la clave ya se encuentra usada en el catalogo */
            if (null != lista && !lista.isEmpty()) {
                for (OpcionCatalogoComunDTO objeto : lista) {
                    // Keys are compared exactly, case included. A stored option with no key throws
                    // here and ends as ERROR.
                    if (objeto.getCveOpcion().equals(dto.getCveOpcion())) {
                        return new RespuestaGenerica(ERROR, "La clave se encuentra asignada para otro elemento");
                    }
                }

            }
            catalogoDatosMaestrosDAO.insertaOpcionCatalogoComun(dto);
        }
        catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
        return new RespuestaGenerica(OK, msjOK);
    }


    @Override
    public RespuestaGenerica editaOpcionCatalogoComun(OpcionCatalogoComunDTO dto) {


        logger.info("######### invocando a DAO para EDITAR UNA OPCION EN EL CATALOGO  " + dto.getNombreCatalogo());

        int respuesta;
        try {
            List<OpcionCatalogoComunDTO> lista = catalogoDatosMaestrosDAO.obtenerOpcioneCatalogosComunes(dto.getNombreCatalogo(), String.valueOf(dto.getIdIdioma()));
            /* verificar si la clave ya se encuentra usada en el catalogo */
            if (null != lista && !lista.isEmpty()) {
                for (OpcionCatalogoComunDTO objeto : lista) {
                    // The option being edited is skipped, so it can keep its own key.
                    if (objeto.getIdOpcion() != dto.getIdOpcion()) {
                        if (objeto.getCveOpcion().equals(dto.getCveOpcion())) {
                            return new RespuestaGenerica(ERROR, "La clave se encuentra asignada para otro elemento");
                        }
                    }

                }

            }
            respuesta = catalogoDatosMaestrosDAO.editaOpcionCatalogoComun(dto);
        }
        catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
        // If no rows are updated the status is ERROR, but the message is still the success text.
        return new RespuestaGenerica((respuesta > 0) ? OK : ERROR, msjOK);
    }


    @Override
    public RespuestaGenerica borrarOpcionCatalogoComun(Map<String, Object> catalogoRegistroBorrar) {

        int exito;
        try {
            exito = catalogoDatosMaestrosDAO.borrarOpcionCatalogoComun(catalogoRegistroBorrar);
        }
        catch (Exception e) {
            return new RespuestaGenerica(ERROR, e.getMessage());
        }
        // If no rows are removed the status is ERROR, with the success text as the message.
        return new RespuestaGenerica((exito > 0) ? OK : ERROR, msjOK);
    }


	/**
	 * Passes the DTO to the MyBatis mapper and returns its result under "exito" with status OK.
	 */
	@Override
	public RespuestaGenerica obtenerCatalogoSexoCamas(OpcionCatalogoComunDTO dto) {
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
