/*
 * Mapper for insurers and their addresses. Most methods take one String and their annotation holds
 * only a ${...} placeholder, so the statement text comes from MyBatis text substitution at runtime
 * rather than being written here. listaDireccion is the only method with fixed SQL and a #{...}
 * bound value.
 */
package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.CatTipoAseguradoraDTO;
import com.talvemex.his.mdb.dto.NomCatMonedasDTO;
import com.talvemex.his.mdb.dto.adm.DireccionAuxDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

/**
 * The return type sets how MyBatis maps each result: a List collects every row, a DTO expects at
 * most one row, and int or Integer on an insert, update or delete receives the affected-row count.
 */
public interface AdmCatAseguradoraDAOmybatis
{
    //Listar todas las Aseguradoras
    @Select("${QRY_CAT_ASEGURADORA}")
    List<AdmCatAseguradoraDTO> ListaCatAseguradora(String qry);
    
    @Select("${QRY_ASEGURADORAS_DIRECCION}")
    AdmCatAseguradoraDTO DireccionAseguradora(String qry);
    
    @Select("${QRY_ASEGURADORAS_HOSPITAL}")
    List<AdmCatAseguradoraDTO> ListaCatAseguradoraPorHospital(String qry);
    
    
    /**
     * Lists active addresses (d.ESTATUS = 1) of one agent. Because the WHERE tests ad.AGENTE_ID
     * and ncta.TIPO_AGENTE_ID, an address without a matching agente_direccion row of agent type 4
     * is dropped. The catalog joins stay optional, so a missing postal code, state, town,
     * municipality or country only leaves that description null.
     */
    @Select({"select ",
			 "  d.DIRECCION_ID as direccionId, ",
			 "  d.CALLE as calle, ",
			 "  d.NOMBRE_ASENTAMIENTO as nombreAsentamiento, ",
			 "  d.ESTATUS as status, ",
			 "  d.FECHA_REGISTRO as fechaRegistro, ",
			 "  d.USUARIO_REGISTRO as usuarioCve, ",
			 "  d.CVE as cve, ",
			 "  nce.CAT_ENTIDADES_ID as catEntidadesId, ",
			 "  nce.DESCRIPCION as descripcionEntidades, ",
			 "  ncm.CAT_MUNICIPIO_ID as catMunicipioId, ",
			 "  ncm.DESCRIPCION as descripcionMunicipio, ",
			 "  ncl.CAT_LOCALIDAD_ID as catLocalidadId, ",
			 "  ncl.DESCRIPCION as descripcionLocalidad, ",
			 "  nccp.CAT_CODIGO_POSTAL_ID as catCodigoPostalId, ",
			 "  nccp.DESCRIPCION as descripcionCodigoPostal, ",
			 "  ncp.PAIS_ID as paisId, ",
			 "  ncp.DESCRIPCION as descripcionPaises ",
			 "from ",
			 "  direccion d left outer join ",
			 "         agente_direccion ad ",
			 "              on ",
			 "  d.DIRECCION_ID = ad.DIRECCION_ID left outer join ",
			 "         nom_cat_tipo_agente ncta ",
			 "              on ",
			 "  ad.TIPO_AGENTE_ID = ncta.TIPO_AGENTE_ID left outer join ",
			 "         nom_cat_codigo_postal nccp ",
			 "              on ",
			 "  d.CODIGO_POSTAL_ID = nccp.CAT_CODIGO_POSTAL_ID left outer join ",
			 "         nom_cat_entidades nce ",
			 "              on ",
			 "  d.ESTADO_ID = nce.CAT_ENTIDADES_ID left outer join ",
			 "         nom_cat_localidad ncl ",
			 "              on ",
			 "  d.LOCALIDAD_ID = ncl.CAT_LOCALIDAD_ID left outer join ",
			 "         nom_cat_municipio ncm ",
			 "              on ",
			 "  d.MUNICIPIO_ID = ncm.CAT_MUNICIPIO_ID left outer join ",
			 "         nom_cat_paises ncp ",
			 "              on ",
			 "  d.PAIS_ID = ncp.PAIS_ID ",
			 "where ",
			 "  ad.AGENTE_ID = #{agenteId} ",
			 "  and d.ESTATUS = 1 ",
			 "  and ncta.TIPO_AGENTE_ID = 4"})	    
	List<DireccionAuxDTO> listaDireccion(Integer agenteId);
    
    //QRY_CAT_TIPO_ASEGURADORA_BY_ID
    @Select("${QRY_CAT_TIPO_ASEGURADORA_BY_ID}")
    CatTipoAseguradoraDTO TipoAseguradoraById(String qry);
    
    //QRY_NOM_CAT_MONEDAS_BY_ID
    @Select("${QRY_NOM_CAT_MONEDAS_BY_ID}")
    NomCatMonedasDTO TipoMonedaById(String qry);
    
    @Insert("${QRY_INSERT_ADM_CAT_ASEGURADORA}")
    int AltaAseguradora(String qry);
    
    @Select("${QRY_ADM_CAT_ASEGURADORA_BY_ID}")
    AdmCatAseguradoraDTO ObtenerAseguradora(String qry);
    
    //QRY_UPDATE_ASEGUDARODA
    @Update("${QRY_UPDATE_ASEGUDARODA}")
    int ModificarAseguradora(String qry);
    
    @Delete("${QRY_ELIMINAR_ASEGURADORA}")
    int EliminarAseguradora(String qry);

    @Insert("${QRY_INSERT_DIRECCION}")
    int AltaDireccion(String qry);
    
    /**
     * The result is a primitive int, so a query that finds no row makes MyBatis throw rather than
     * return 0.
     */
    @Select("${QRY_GET_DIRECCION_ID}")
    int GetDireccionId(String qry);
    
    @Insert("${QRY_INSERT_AGENTE_DIRECCION}")
    int AltaAgenteDireccion(String qry);
    
    //QRY_GET_AGENTE_DIRECCION
    @Select("${QRY_GET_AGENTE_DIRECCION}")
    int GetAgenteDireccionId(String qry);
    
    //QRY_GET_DIRECCION
    @Select("${QRY_GET_DIRECCION}")
    DireccionDTO GetDireccion(String qry);
    
    @Update("${QRY_MODIFICAR_DIRECCION}")
    int ModificaDireccion(String qry);
    
    @Delete("${QRY_ELIMINAR_DIRECCION}")
    int EliminarDireccion(String qry);
    
    //QRY_ASEGURADORA_BY_ID
    @Select("${QRY_ASEGURADORA_BY_ID}")
    AdmCatAseguradoraDTO AseguradoraById(String qry);
    
    /**
     * The same ${QRY} text serves both this update and guardarEntidad. The annotation only tells
     * MyBatis the kind of statement, and both return the affected-row count.
     */
    @Update("${QRY}")
    Integer actualizarEntidad(String qry);
    
    @Insert("${QRY}")
    Integer guardarEntidad(String qry);
    

}
