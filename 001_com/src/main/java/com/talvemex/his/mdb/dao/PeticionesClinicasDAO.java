package com.talvemex.his.mdb.dao;

import com.talvemex.his.mdb.dao.impl.CatTipoPruebaDTO;
import com.talvemex.his.mdb.dto.CatEstatusPeticionClinicaDTO;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.InterconsultaDTO;
import com.talvemex.his.mdb.dto.NomCatCie10DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion1DTO;
import com.talvemex.his.mdb.dto.NomCatTipoPrestacion2DTO;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PeticionesClinicasDTO;
import com.talvemex.his.mdb.dto.TipoEstudioDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;

import java.util.List;
import java.util.Map;

/**
 * Most lookups here turn one id into one catalogue row. The rest list prestacion types, products
 * and event products, or save an interconsulta.
 */
public interface PeticionesClinicasDAO {
	/**
	 * Obtiene el tipo de evento de acuerdo al identificador
	 * @param idTipoEvento
	 * @return CatTipoEventoDTO
	 */
	public CatTipoEventoDTO obtenerCatTipoEventoByIdMyBatis(int idTipoEvento);
	
	/**
	 * Permite obtener la descripcion del estatus de la peticion
	 * clinica
	 * @param idEstatus Identificador del estatus de la peticion clinica
	 * @return Nombre del estatus
	 */
	public CatEstatusPeticionClinicaDTO obtenrEstatusPeticionClinicaByIdMyBatis(int idEstatus);
	
	/**
	 * Metodo para obtener el tipo de prueba de 
	 * acuerdo al identificador enviado
	 * @param idTipoPrueba id del tipo de prueba a consultar
	 * @return CatTipoPruebaDTO tipo de prueba
	 */
	public CatTipoPruebaDTO obtenerTipoPruebaByIdMyBatis(int idTipoPrueba);
	
	/**
	 * Metodo para obtener el nombre del servicio o la especialidad
	 * de acuerdo al identificador enviado
	 * @param idServEspecialidad id del servicio o especialidad a consultar
	 * @return CatServEspecialidadDTO con la consulta correspondiente
	 */
	public CatServEspecialidadDTO obtenerServEspecialidadByIdMyBatis(int idServEspecialidad);
	
	/**
	 * Obtiene el nombre del profesional de la salud de acuerdo
	 * al id enviado
	 * @param idProfSalud Identificador del profesional de la salud
	 * @return
	 */
	public AdmPersonalDTO obtenerProfSaludEspecialidadByIdMyBatis(int idProfSalud);
	
	/**
	 * Obtiene los estudios para la peticion clinica de una peticion clinica
	 * a partir del identificador
	 * @param idPeticion identificador de la tabla peticiones clinicas
	 * @return lista con los tipos de estudios
	 */
	public List<TipoEstudioDTO> obtenEstLabPetiByIdPeti(int idPeticion);
	
	/**
	 * Obtiene el cie 10 de acuerdo al identificador enviado
	 * @param idCie10 identificador del cie10
	 * @return
	 */
	public NomCatCie10DTO obtenerNomCatCie10ByIdMyBatis(int idCie10);
	
	/**
	 * Obtiene el  evento de acuerdo al identificador enviado
	 * @param idEvento identificador del evento
	 * @return
	 */
	public PacEventoDTO obtenerEventoByIdMyBatis(int idEvento);

	/**
	 * Obtiene los datos de prestacion tipo 2 (Laboratorio, Estudios, etc)
	 * @return nomCatTipoPrestacion2Dto  Tipo prestacion 2
	 */	
	public List<NomCatTipoPrestacion2DTO> obtenerTipoPrestacion2();
	
	/**
	 * Obtiene los datos de los tipos de prestacion (Examenes de labotatorio, Estudios, etc) basado por
	 * el identificador del tipo de prestacion 2, del tipo de especialidad
	 * y del identificador del servicio especialidad
	 * @param peticiones
	 * @return nomCatTipoPrestacion1Dto  Tipo prestacion 1
	 */	
	public List<NomCatTipoPrestacion1DTO> obtenerTipoPrestacion1bypres2Id(PeticionesClinicasDTO peticiones);
	
	/**
	 * Obtiene los datos del producto (examenes que se pueden hacer en laboratorio), basado por 
	 * el identificador del producto, del tipo de especialidad
	 * y del identificador del servicio especialidad
	 * @param peticiones
	 * @return prodprestDto  mcatalogo del producto
	 */	
	public List<NomProductoPrestacionDTO> obtenerProductoPrestacion(PeticionesClinicasDTO peticiones);
	
	/**
	 * Obtiene los productos de laboratorio o estudios realizados en un evento.
	 * @param idEvento identificador del evento
	 * @return lista de productos
	 */	
	public List<Map> obtenerProductos(Integer idEvento);
	
	/**
	 * Salva la intarconsulta especificada
	 * @param intcnslt interconsulta a guardar
	 * @return resultado del guardado
	 */	
	public Integer guardarInterconsulta(InterconsultaDTO intcnslt);
}
