package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.dto.PacEventoDTO;

import java.util.List;
import java.util.Map;

/**
 * Fields in an interface are implicitly public static final, so the PERFIL_* values are
 * compile-time constants that get copied into calling classes. Changing one means recompiling its
 * callers. validarEven and validar declare RuntimeException, but because it is unchecked the
 * compiler never makes callers catch it.
 */
public interface AccesoRolesDAO {




	/**
	 * <p>identificador para tipo personel medico</p>
	 */
	static final int PERFIL_MEDICO = 1;
	
	/**
	 * <p>identificador para tipo personel enfermeria</p>
	 */
	static final int PERFIL_ENFERMERIA = 2;
	
	/**
	 * <p>identificador para tipo personel profesionales</p>
	 */
	static final int PERFIL_PROFESIONAL = 3;
	
	/**
	 * <p>identificador para tipo personel tecnico</p>
	 */
	static final int PERFIL_TECNICO = 4;
	
	/**
	 * <p>identificador para tipo personel administrativo</p>
	 */
	static final int PERFIL_ADMINISTRATIVO = 5;
	
	/**
	 * <p>identificador para tipo personel otro</p>
	 */
	static final int PERFIL_OTRO = 6;
	
	/**
	 * <p>Metodo para verificar que el usuario tenga una funcion declarada en la sesion</p>
	 * 
	 * @param idFuncion identificador de la funcion
	 * 
	 * @return boolean que indica si o no
	 */
	public boolean validarFS(int idFuncion);
	
	/**
	 * <p>Metodo que verificara si el perfil proporcionado exite en la declaracion de la
	 * de la sessions</p>
	 * 
	 * @param idPerfil identificador de perfil
	 * 
	 * @return boolean indica si s o no
	 */
	public boolean validarPerfil(int idPerfil);
	
	/**
	 * <p>Metodo que obtiene los funciones para el usuario dado</p>
	 * 
	 * @param idUsuario identificador de usuario
	 * 
	 * @return Lista con nombres
	 */
	public List obtenerFuncionesUsuario(int idUsuario);
	
	/**
	 * <p>Metodo que valida si el evento del paciente esta bloqueado</p>
	 * 
	 * @param idEvento identificador de evento
	 * 
	 * @return {@link Boolean} identificando si o no
	 */
	public Boolean validarEventoBloqueado(Integer idEvento);
	
	/**
	 * <p>Metodo para valdiar 
	 * </p>
	 * 
	 * @param idUser
	 * @param isLecturaValidar
	 * @param idEvento
	 * @return
	 */
	public PacEventoDTO validarEventoMyBatis(int idUser, Boolean isLecturaValidar, Integer idEvento);
	
	/**
	 * <p>Metodo para valdiar 
	 * </p>
	 * 
	 * @param idUser
	 * @param isLecturaValidar
	 * @param idEvento
	 * @param validarEventoTerminado
	 * @return
	 */
	public PacEventoDTO validarEven(int idUser, Boolean isLecturaValidar, Integer idEvento, boolean validarEventoTerminado) throws RuntimeException;
	
    
    /**
     * @param accesoRolePacEventoDTO
     * @param isLecturaValidar
     * @param idUser
     * @param validarEventoTerminado
     * @return
     */
    public PacEventoDTO validar(PacEventoDTO accesoRolePacEventoDTO, Boolean isLecturaValidar, Integer idUser, boolean validarEventoTerminado) throws RuntimeException;

	/**
	 * <p>Metodo que valida la lista de parametros</p>
	 * 
	 * @param mapa mapa
	 * 
	 * @param parametros Parametros 
	 * 
	 * @return
	 */
	public static boolean validarParametros(Map mapa, String... parametros){
		// True only if every name is a key of the map. A key mapped to null still counts as
		// present. Example: for a map with keys a and b, the names "a", "c" give false at "c". A
		// null map throws NullPointerException once at least one name is given, and so does an
		// explicit null array.
		for (String nombreParam : parametros) {
			if(!mapa.containsKey(nombreParam))
				return false;
		}
		
		// With no names passed, the loop does nothing and the method reports success.
		return true;
	}

	/**
	 * <p>Metodo para obtener el profesional por el que
	 *  se encuentra el medico en su caja</p>
	 * @param cajaPersonal
	 * @return
	 */
	public Integer obtenerProfecionalXCajaPesonal(Integer cajaPersonal);

	
	/**
	 * <p>Metodo para obtener el profesional por usuario</p>
	 * @param userName
	 * @return
	 */
	public Integer obtenerProfecionalXUser(String userName);
	

}
