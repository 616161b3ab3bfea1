package com.talvemex.his.mdb.Core.dao;

import com.talvemex.his.mdb.Core.dto.CatMotivoPeticionExpDTO;
import com.talvemex.his.mdb.Core.dto.ExpedientesDTO;
import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDTO;
import com.talvemex.his.mdb.Core.dto.PeticionArchivoClinicoDTO;
import com.talvemex.his.mdb.Core.dto.ReportePacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.MonBitacoraDTO;
import com.talvemex.his.mdb.dto.NombreCompletoDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.PacPacienteDuplicadoDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.CatServEspecialidadDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;

import java.util.Date;
import java.util.List;

public interface ArchivoClinicoDAO {
	
	/**
	 * <p>Metodo que permite obtener el id de la peticion filtrado por id expediente</p>
	 * @param request
	 * @return PeticionArchivoClinicoDTO
	 */
	
	public PeticionArchivoClinicoDTO obtenerIdPeticion(PeticionArchivoClinicoDTO request);
	
	/**
	 * <p>Metodo que permite Obtener expedientes dispobibles para peticion</p>
	 * @param request
	 * @return List<ExpedientesDTO>
	 */
	
	public List<ExpedientesDTO> obtenerExpedientes(ExpedientesDTO request);
	
	/**
	 * <p>Metodo que permite guardar un motivo de peticion de expedientes
	 * clinicos</p>
	 * @param nuevoMotivo
	 * @return int
	 */
	public int guardarCatMotivoPeticionExp(CatMotivoPeticionExpDTO nuevoMotivo);
	
	/**
	 * <p>Metodo que permite la actualizacion del cat_motivo_peticion para poder guardar su estado a baja logica
	 * es decir setear en 0 en la columna de estatus_registro de cat_motivo_peticion_exp en la bd</p>
	 * @param nuevoMotivo
	 * @return int
	 */
	public int modificarCatMotivoPeticionExp(CatMotivoPeticionExpDTO nuevoMotivo);
	
	/**
	 * <p>Metodo que permite poner a baja alogica el pedimendo donde se le pone el valor de 0 para final su vida util</p>
	 * @param request
	 * @return int
	 */
	public int eliminarCatMotivoPeticionExp(CatMotivoPeticionExpDTO request);
	
	/**
	 * <p>metodo usado para obtener los elementos de la tabla cat_motivo_peticion_exp.</p>
	 * @return List<CatMotivoPeticionExpDTO>
	 */
	public List<CatMotivoPeticionExpDTO> obtenerMotivoPeticionEx();
	
	/**
	 * <p>Se requiere conocer toda la lista de especialidad disponible que se esta manejando en el
	 * hospital seleccionado por el usuario (Dato a almacenar en profesional solicitar del objeto 
	 * PeticionArchivoClinico )</p>
	 * @return List<CatServEspecialidadDTO>
	 */
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivo();
	
	/**
	 * <p>Se requiere conocer toda la lista de especialidad disponible que se esta manejando en el
	 * hospital seleccionado por el usuaro (Dato a almacenar en Servisio Especialidad )</p>
	 * @return List<CatServEspecialidadDTO>
	 */
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivoHSP();
	
	/**
	 * <p>Se requiere conocer toda la lista de especialidad disponible que se esta manejando en el
	 * hospital seleccionado por el usuaro (Dato a almacenar en Servisio Especialidad )</p>
	 * @return List<CatServEspecialidadDTO> solo que dichas especialidad esten de espera en hospitalizacion en la tabla de adm_episodio_alojamiento
	 */
	public List<CatServEspecialidadDTO> obtenerServEspHospitalActivoURG();
	
	/**
	 * <p>Obtencion de profesional hojier de acuerdo a la especialidad seleccionada
	 * Dato a almacenar en Profesional Solicitado </p>
	 * 
	 * @param catServEspecialidadDTO
	 * @return List<AdmPersonalDTO>
	 */
	public List<AdmPersonalDTO> obtenerAdmProfSaludGral(CatServEspecialidadDTO catServEspecialidadDTO);
	
	/**
	 * <p>Metodo que obtiene el nombre del usuario</p>
	 * @param usuario
	 * @return List<NombreCompletoDTO>
	 */
	public List<NombreCompletoDTO> obtenerNombreUsuario(String usuario);
	
	/**
	 * <p>Metodo para modificar el estatus del expediente</p>
	 * @param nuevoEstatus
	 * @return int
	 */
	public int estatusExpediente(PacExpedienteDTO nuevoEstatus);
	
	/**
	 * <p>Metodo para modificar registro de expediente</p>
	 * @param pacExpediente
	 * @return int
	 */
	public int modificarPacExpediente(PacExpedienteDTO pacExpediente);
	
	/**
	 * <p>metodo que realiza la modificacion del estatus del expediente por motivo de prestamo
	 * desde la tabla pac_peticion_arch_clinico pero enlazado con el expediente dado en la tabla
	 * pac_expediente</p>
	 * @param expedienteId
	 * @param prestamoId
	 * @return
	 */
	public int modificarEstatusExpedientePeticion(Integer expedienteId, Integer prestamoId);
	
	/**
	 * <p>Metodo para obtener las fechas de peticion generadas para poder comparar contra la fecha actual</p>
	 * @param pacienteId
	 * @return List<PeticionArchivoClinicoDTO>
	 */
	public List<PeticionArchivoClinicoDTO> obtenerFechasPeticionByIdPaciente(Integer pacienteId);
	
	/**
	 * <p>Metodo para optener la fecha de prevista para prestare o salir de morosos lo cual con base al retorno
	 * se puede comparar contra la fecha actual que se manejara</p>
	 * @return List<PeticionArchivoClinicoDTO>
	 */
	public List<PeticionArchivoClinicoDTO> obtenerFechasPrevistas();
	
	/**
	 * Metodo para modificar registro para agregar datos para dar de baja el prestamo anular
	 * @return int
	 */
	public int modificarParaAnular();
	
	/**
	 * <p>Metodo para obtener las fechas finales donde puede llegar al prestador el expediente
	 * o puede ir a otro lado que no sea el que genera el prestamo</p>
	 * @return List<PeticionArchivoClinicoDTO>
	 */
	public List<PeticionArchivoClinicoDTO> obtenerFechasFinales();
	
	/**
	 * <p>Metodo para modificar a morosos cumpliendo las caracterisitcas que se sugiere para todo el
	 * morosos en las condiciones que son devueltas y no lleguen ahser canceladas o devueltas</p>
	 * @return int
	 */
	public int modificarParaMoroso();
	
	/**
	 * <p>Metodo que obtiene el nombre del user de acuerdo al id envado para poder moestrar en las 
	 * diferentes tablas al usuario que genero la accion</p>
	 * @param nombreCompletoDTO
	 * @return List<NombreCompletoDTO>
	 */
	public List<NombreCompletoDTO> nombreCompletoByIdGral(NombreCompletoDTO nombreCompletoDTO);
	
	/**
	 * <p>Metodo para consultar Ids de paciente</p>
	 * @param folio
	 * @return List<Integer>
	 */
	public List<Integer> obtenerIdPacientesFolio(String folio);
	
	/**
	 * <p>En caso de que al detectar un expediente duplicado se consume el servicio correspondiente para obtener el detalle
	 * del expediente y sus registros duplicados </p>
	 * @param idPacienteDocuplicado
	 * @return List<ReportePacienteDuplicadoDTO>
	 */
	public List<ReportePacienteDuplicadoDTO> listarReportesExpedienteDuplicado(Integer idPacienteDocuplicado);
	
	/**
	 * <p>se listan todos los expedientes que contengan algun registro para los folios de este no devugle lso
	 * que valol null para no generar error</p>
	 * @param folio
	 * @return List<PacienteDuplicadoDTO>
	 */
	public List<PacienteDuplicadoDTO> listarExpedientesFolio(String folio);
	
	/**
	 * <p>Metodo para obtener los registros de paciente duplicado del folio</p>
	 * @param folio
	 * @return List<PacPacienteDuplicadoDTO>
	 */
	public List<PacPacienteDuplicadoDTO> obtenerEntidadesFolio(String folio);
	
	/**
	 * <p>Metodo para obtener los registros de paciente duplicado del folio mediante MyBatis</p>
	 * @param folio
	 * @return List<PacPacienteDuplicadoDTO>
	 */
	public List<PacPacienteDuplicadoDTO> obtenerEntidadesFolioMyBatis(String folio);
	
	/**
	 * <p>Metodo que permite la insercion de la peticion de archivo clinico por los expedientes</p>
	 * @param hospitalId
	 * @param pacPeticionArchClinicoDTO
	 * @return id peticion insertado
	 */
	public int guardarPacPeticionArchClinico(int hospitalId, PacPeticionArchClinicoDTO pacPeticionArchClinicoDTO);
	
	/**
	 * <p>Metodo que permite Obtener una lista de peticion de adcuerdo almotivo enviado</p>
	 * @param hospitalId
	 * @param peticionArchivoClinicoDTO
	 * @return lista de la peticion generada
	 */
	public List<PeticionArchivoClinicoDTO> obtenerPeticionArchivoClinico(int hospitalId, PeticionArchivoClinicoDTO peticionArchivoClinicoDTO);
	
	/**
	 * <p>Metodo que se consultan folios enviandole como parametros todos los ids relacionados a
	 * dicho paciente</p>
	 * @param idPacientes
	 * @return List<ReportePacienteDuplicadoDTO>
	 */
	public List<ReportePacienteDuplicadoDTO> obtenerFolios(List<Integer> idPacientes);
	
	/**
	 * <p>obtencion de folio unico numerico para expediente duplicado</p>
	 * @return String 
	 */
	public String obtenerNuevoFolioDuplicado();
	
	/**
	 * <p>Se requiere conocer toda la lista de especialidaes de urgencia correspondiente
	 * para el estatus de urgencia qeu este presenta
	 * @return listado e la lista de especialidades de urgencia
	 */
	public List<CatServEspecialidadDTO> obtenerServEspUrgencia();

	/**
	 * <ul>
	 * 	<li>Metodo que permite ejeetuar la inserción de registro de expedientes duplicados</li>
	 * </ul>
	 * @param pacienteDuplicadoId
	 * @param descripcion
	 * @return int que nos indica si la carga de informacion fue gradada
	 */
	public Integer guardarPacPacienteDuplicadoDTO(Integer pacienteDuplicadoId, String descripcion);
	
	/**
	 * <p>metodo que permite guardar una modificacion a la tabla pac_paciente_duplicado</p>
	 * @param pacPacienteDuplicadoDTO
	 * @return int
	 */
	public Integer actualizarPacPacienteDuplicadoDTO(PacPacienteDuplicadoDTO pacPacienteDuplicadoDTO);
	
	/**
	 * Metodo para obtener el id de profesional del usuario 
	 * @param usuario
	 * @return
	 */
	public Integer obtenerAdmUsuarioProfesionalUserId(String usuario);
	
	/**
	 * <p>Metodo que permite la insercion del registro para monitor i bitacora ya sea para pacientessi 
	 * no tuviera un numero de folio eamos a crear uno miestras que si ya lo tuviera solo se continuara con el
	 * registro de la tabla</p>
	 * @param monBitacoraDTO
	 * @return id del registro
	 */
	public Integer guardarMonBitacora(MonBitacoraDTO monBitacoraDTO);
	
	
	/**
	 * <p>Metodo para eliminar el registro de paciente duplicado.
	 * A cada uno de los registros 
	 * se le actualiza el campo de expediente mantiene para
	 * dejaralo en estado de 0 por su resuelto y asi identificar que se va a trabajar en resolverlo o solo se quedara 
	 * en el historico de representacion de lo que se ha pasado
	 * <p>
	 * 
	 * @param pacPacienteDuplicadoId
	 * @return resultado de la modificacion en la tabla
	 * 
	 */
	public Integer eliminarPacPacienteDuplicado(Integer pacPacienteDuplicadoId);

	/**
	 * <p>Metodo para actulizar el paciente informacion tambien al registrar paciente duplicado se deber 
	 * conticurrir a descativar el paciente por si se dejo alguno activo cuando se ingreso su primer norden para si se
	 * ponga en el borrado logico</p>
	 * @param pacPacienteDTO
	 * @return 1 <.. si fue efectivo la ejecucion cuando obtenemos 0 es debidoi a que no fue logrado llevar ala teabal 
	 */
	public Integer actualizarPacPacienteDTO(PacPacienteDTO pacPacienteDTO);

	/**
	 * <p>metodo para actualizar informacion en la tabal pac_expediente desde el registro parentezco para relajar los constrait
	 * uqea nos definen un alcnace de dato que no deberia ser uqe los registros ligados a los pacientes solo han de ser 
	 * borrados parcialmente</p>
	 * @param pacExpedienteDTO
	 * @return 1 cuando fue tomado el registro 0 estos para cuni si habia error en el query
	 */
	public Integer actualizarPacExpedienteDTO(PacExpedienteDTO pacExpedienteDTO);

	/**
	 * <p>Metodo para amndar a actualziar los registros en la tabal pac_paciente_duplicado</p>
	 * @param pacPacienteDuplicadoId
	 * @param fecha
	 * @param pacpaciente
	 * @param comentario
	 * @return 1 si fue existoso el comando
	 */
	public Integer actualizarPacPacienteDuplicado(Integer pacPacienteDuplicadoId, Date fecha,
			Integer pacpaciente, String comentario);
	
	/**
	 * <p>Metodo para actualizar el registro del paciente</p>
	 * @param pacPacienteId
	 * @param hospitalId
	 * @param statusCollectId
	 * @return 
	 */
			public Integer actualizarPacPacienteDTO(Integer pacPacienteId, Integer hospitalId, Integer statusCollectId);
	

}
