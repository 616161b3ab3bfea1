package com.talvemex.his.mdb.dao.mybatis;

import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.CatCoaseguroDTO;
import com.talvemex.his.mdb.dto.adm.CatMotivoAsignacionDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;
import org.apache.ibatis.annotations.Update;

/**
 * Interface para realizar la comunicacion con la BD por medio de la libreria MyBatis
 *
 */
@Mapper
public interface PacAseguradoraDAOMyBatis {
	
	
	
	/**
	* Obtiene las aseguradoras de un paciente.
	* @param pacienteId Id del paciente.
	* @param hospitalId Id del hospital.
	* @return
	*/
	@Select("""
            SELECT
            pacPaciente.ID_PACIENTE                        AS pacienteId,
            aseguradora.PAC_ASEGURADORA_ID                 AS pacAseguradoraId,
            catCoaseguro.COASEGURO_ID                      AS catCoaseguroId,
            admCatAseguradora.ASEGURADORA_ID               AS catAseguradoraId,
            pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID AS convenioAseguradoraId,
            catMotivoAsignacion.MOTIVO_ASIGNACION_ID       AS catMotivoAsignacionId,          
            aseguradora.PRIORIDAD                          AS prioridad,
            aseguradora.NO_POLIZA                          AS noPoliza,
            aseguradora.DEDUCIBLE                          AS deducible,
            aseguradora.LIMITE_SEGURO                      AS limiteSeguro,
            aseguradora.FECHA_INICIA                       AS fechaInicia,
            aseguradora.FECHA_FIN                          AS fechaFin,
            aseguradora.FECHA_REGISTRO                     AS fechaRegistro,
            aseguradora.USUARIO_REGISTRO                   AS usuarioRegistra,
            pacPaciente.NOMBRE                             AS pacienteNombre,
            catCoaseguro.NOMBRE                            AS catCoaseguroNombre,
            admCatAseguradora.NOMBRE                       AS catAseguradoraNombre,
            admCatAseguradora.CVE                          AS catAseguradoraCve,
            pacConvenioAseguradora.NOMBRE                  AS convenioAseguradoraNombre,
            catMotivoAsignacion.NOMBRE                     AS catMotivoAsignacionNombre		
			FROM pac_aseguradora aseguradora 
			INNER JOIN pac_paciente pacPaciente 
            ON aseguradora.ID_PACIENTE = pacPaciente.ID_PACIENTE	
            LEFT JOIN cat_coaseguro catCoaseguro 
            ON aseguradora.COASEGURO_ID = catCoaseguro.COASEGURO_ID				
            LEFT JOIN nom_cat_motivo_asignacion catMotivoAsignacion 
            ON aseguradora.MOTIVO_ASIGNACION_ID = catMotivoAsignacion.MOTIVO_ASIGNACION_ID
            INNER JOIN pac_convenio_aseguradora pacConvenioAseguradora 
            ON aseguradora.CONVENIO_ASEGURADORA_ID = pacConvenioAseguradora.CONVENIO_ASEGURADORA_ID
			INNER JOIN core_aseguradora_hospital coreAseguradoraHospital
            ON pacConvenioAseguradora.ASEGURADORA_HOSPITAL_ID = coreAseguradoraHospital.ASEGURADORA_HOSPITAL_ID
			INNER JOIN adm_cat_aseguradora admCatAseguradora 
            ON  aseguradora.ASEGURADORA_ID = admCatAseguradora.ASEGURADORA_ID
			AND coreAseguradoraHospital.ASEGURADORA_ID = admCatAseguradora.ASEGURADORA_ID
			WHERE pacPaciente.ID_PACIENTE = #{pacienteId} 
			AND coreAseguradoraHospital.HOSPITAL_ID = #{hospitalId}
            ORDER BY aseguradora.PRIORIDAD ASC
			""")
	
	List<PacAseguradoraDTO> obtenerAseguradoraXPaciente(@Param("pacienteId") Integer pacienteId, @Param("hospitalId") Integer hospitalId);
	
	
	
	/**
	 * Obtiene un coaseguro por default.
	 * @return
	 */
	@Select(
	""" 
	 SELECT 
	  coaseguro.coaseguro_id as coaseguroId, 
	  coaseguro.cve, 
	  coaseguro.nombre, 
	  coaseguro.descripcion, 
	  coaseguro.valor_default as valorDefault, 
	  coaseguro.estatus, 
	  coaseguro.fecha_registro as fechaRegistro, 
	  coaseguro.usuario_registro as usuarioRegistro, 
	  coaseguro.idioma_app_id as idiomaAppId
	  FROM cat_coaseguro coaseguro 
	  WHERE coaseguro.VALOR_DEFAULT = 1 
    """ )
	List<CatCoaseguroDTO> obtenerCatCoaseguroDefault();
	
	/**
	 * Obtiene un convenio por default de la aseguradora particular.
	 * @param idHospital del hospital.
	 * @return
	 */
	@Select(
	""" 
	SELECT 
	 convenio.convenio_aseguradora_id as convenioAseguradoraId, 
	 convenio.cve, 
	 convenio.nombre, 
	 convenio.descripcion, 
	 convenio.fecha_inicio as fechaInicio, 
	 convenio.fecha_fin as fechaFin, 
	 convenio.estatus, 
	 convenio.valor_default as valorDefault, 
	 convenio.fecha_registro as fechaRegistro, 
	 convenio.usuario_registro as usuarioRegistra, 
	 convenio.aseguradora_hospital_id as aseguradoraId 
	FROM pac_convenio_aseguradora convenio 
	JOIN core_aseguradora_hospital cah ON convenio.aseguradora_hospital_id  = cah.aseguradora_hospital_id  
	 JOIN adm_cat_aseguradora acs ON cah.aseguradora_id  = acs.aseguradora_id 
	 WHERE convenio.valor_default  = 1 
	AND acs.aseguradora_id  = 0 
	AND cah.hospital_id  = #{idHospital} 
    """ )
	PacConvenioAseguradoraDTO obtenerConvenioDefaultAseguradoraParticular(int idHospital);
	
	
	
	/**
	 * Obtiene una aseguradora particular por paciente.
	 * @param pacienteId id del paciente
	 * @param hospitalId id del hospital
	 * @return Aseguradora particular.
	 */
	@Select(
	""" 
	 select 
	 pacpacient1_.ID_PACIENTE as pacienteId, 
	 this_.PAC_ASEGURADORA_ID as pacAseguradoraId, 
	 catcoasegu2_.COASEGURO_ID as catCoaseguroId, 
	 admcataseg3_.ASEGURADORA_ID as catAseguradoraId, 
	 pacconveni4_.CONVENIO_ASEGURADORA_ID as convenioAseguradoraId, 
	 catmotivoa5_.MOTIVO_ASIGNACION_ID as catMotivoAsignacionId, 
	 this_.PRIORIDAD as prioridad, 
	 this_.NO_POLIZA as noPoliza, 
	 this_.DEDUCIBLE as deducible, 
	 this_.LIMITE_SEGURO as limiteSeguro, 
	 this_.FECHA_INICIA as fechaInicia, 
	 this_.FECHA_FIN as fechaFin, 
	 this_.FECHA_REGISTRO as fechaRegistro, 
	 this_.USUARIO_REGISTRO as usuarioRegistra, 
	 pacpacient1_.NOMBRE as pacienteNombre, 
	 catcoasegu2_.NOMBRE as catCoaseguroNombre, 
	 admcataseg3_.NOMBRE as catAseguradoraNombre, 
	 admcataseg3_.CVE as catAseguradoraCve, 
	 pacconveni4_.NOMBRE as convenioAseguradoraNombre, 
	 catmotivoa5_.NOMBRE as catMotivoAsignacionNombre 
	  from pac_aseguradora this_ 
	  left outer join adm_cat_aseguradora admcataseg3_ on this_.ASEGURADORA_ID=admcataseg3_.ASEGURADORA_ID 
	  inner join core_aseguradora_hospital coreasegur6_ on admcataseg3_.ASEGURADORA_ID=coreasegur6_.ASEGURADORA_ID 
	  left outer join cat_coaseguro catcoasegu2_ on this_.COASEGURO_ID=catcoasegu2_.COASEGURO_ID 
	  left outer join nom_cat_motivo_asignacion catmotivoa5_ on this_.MOTIVO_ASIGNACION_ID=catmotivoa5_.MOTIVO_ASIGNACION_ID 
	  left outer join pac_convenio_aseguradora pacconveni4_ on this_.CONVENIO_ASEGURADORA_ID=pacconveni4_.CONVENIO_ASEGURADORA_ID 
	  left outer join pac_paciente pacpacient1_ on this_.ID_PACIENTE=pacpacient1_.ID_PACIENTE 
	  where pacpacient1_.ID_PACIENTE = #{pacienteId} 
	  and coreasegur6_.HOSPITAL_ID = #{hospitalId} 
	  and admcataseg3_.ASEGURADORA_ID = 0 
	  order by 
	   prioridad asc 
    """ )
	List<PacAseguradoraDTO> obtenerAseguradoraParticularXPaciente(@Param("pacienteId") Integer pacienteId, @Param("hospitalId") Integer hospitalId);
	
	
	
	/**
	 * Guarda los datos de la aseguradora.
	 * @param pacAseguradora Entidad con los datos a guardar.
	 * @return Response que indica si se completo la transaccion.
	 */
	@Insert(
	""" 
	 INSERT INTO pac_aseguradora 
	 ( id_paciente, prioridad, no_poliza, deducible, limite_seguro, fecha_inicia, fecha_fin, aseguradora_id,
	  coaseguro_id, motivo_asignacion_id, convenio_aseguradora_id, fecha_registro, usuario_registro, folio_asignacion ) 
	 VALUES(#{pacienteId}, #{prioridad}, #{noPoliza}, #{deducible}, #{limiteSeguro}, #{fechaInicia}, #{fechaFin}, #{aseguradoraId}, 
	      #{coaseguroid}, #{motivoAsignacionId}, #{convenioAseguradoraId}, #{fechaRegistro}, #{usuarioRegistra}, #{folioAsignacion} ) 
    """ )
	Integer guardarPacAseguradora(PacAseguradoraDTO pacAseguradora);
	
	
	
	/**
	 * Actualiza los datos de la aseguradora.
	 * @param pacAseguradora Entidad con los datos a guardar.
	 * @return Response que indica si se completo la transaccion.
	 */
	@Update(
	""" 
	 UPDATE pac_aseguradora  
	SET  
	prioridad = #{prioridad}, 
	 no_poliza = #{noPoliza}, 
	 deducible = #{deducible}, 
	 limite_seguro = #{limiteSeguro}, 
	 fecha_inicia = #{fechaInicia}, 
	 fecha_fin = #{fechaFin}, 
	 aseguradora_id = #{catAseguradoraId}, 
	 coaseguro_id = #{catCoaseguroId}, 
	 motivo_asignacion_id = #{catMotivoAsignacionId}, 
	 convenio_aseguradora_id = #{convenioAseguradoraId} 
	 WHERE pac_aseguradora_id = #{pacAseguradoraId} 
    """ )
	Integer actualizarPacAseguradora(PacAseguradoraDTO pacAseguradora);
	
	
	
	/**
	 * Elimina la aseguradora de un paciente por Id.
	 * @param pacAseguradora Id de la aseguradora.
	 * @return Response que indica si se completo la transaccion.
	 */
	@Delete(
	""" 
	 DELETE FROM pac_aseguradora 
	 WHERE pac_aseguradora_id = #{pacAseguradoraId} 
    """ )
	Integer eliminarPacAseguradora(PacAseguradoraDTO pacAseguradora);
	
	
	
	/**
	 * Obtiene el catalogo completo de coaseguros.
	 * @return
	 */
	@Select(
	""" 
	 SELECT 
	 coaseguro_id as coaseguroId, 
	 cve, 
	 nombre, 
	 descripcion, 
	 valor_default as valorDefault, 
	 estatus, 
	 fecha_registro as fechaRegistro, 
	 usuario_registro as usuarioRegistro, 
	 idioma_app_id as idiomaAppId 
	 FROM cat_coaseguro
    """ )
	List<CatCoaseguroDTO> obtenerCatCoaseguroCpl();
	
	
	
	/**
	 * Obtiene una lista de aseguradoras.
	 * @param hospitalId id del hospital.
	 * @return
	 */
	@Select(
	""" 
	 select 
	aca.ASEGURADORA_ID as aseguradoraId, 
	 aca.CVE as cve, 
	 aca.NOMBRE as nombre, 
	 aca.DESCRIPCION as descripcion, 
	 aca.DESCRIPCION as telefono, 
	 aca.DESCRIPCION as fiscalId, 
	 aca.DESCRIPCION as deudor, 
	 aca.DESCRIPCION as cuentaAsociada, 
	 aca.VALOR_DEFAULT as valorDefault, 
	 aca.FECHA_REGISTRO as fechaRegistra, 
	 aca.USUARIO_REGISTRO as usuarioRegistro, 
	 aca.ESTATUS as estatus 
	  from adm_cat_aseguradora aca 
	  inner join core_aseguradora_hospital cah on aca.ASEGURADORA_ID=cah.ASEGURADORA_ID 
	  where cah.HOSPITAL_ID = #{hospitalId} 
	  and cah.ESTATUS = 1 
	  and aca.ESTATUS = 1 
    """ )
	List<AdmCatAseguradoraDTO> obtenerCatAseguradoraCpl(Integer hospitalId);
	
	
	
	/**
	 * Obtiene convenios de aseguradora.
	 * @param aseguradoraId id de la aseguradora.
	 * @param hospitalId id del hospital.
	 * @return
	 */
	@Select(
	""" 
	 select 
	 pca.CONVENIO_ASEGURADORA_ID as convenioAseguradoraId, 
	 pca.CVE as cve, 
	 pca.NOMBRE as nombre, 
	 pca.DESCRIPCION as descripcion, 
	 pca.FECHA_INICIO as fechaInicio, 
	 pca.FECHA_FIN as fechaFin, 
	 pca.ESTATUS as estatus, 
	 pca.VALOR_DEFAULT as valorDefault, 
	 pca.FECHA_REGISTRO as fechaRegistro, 
	 pca.USUARIO_REGISTRO as usuarioRegistra 
	  from pac_convenio_aseguradora pca 
	  inner join core_aseguradora_hospital cah on pca.ASEGURADORA_HOSPITAL_ID=cah.ASEGURADORA_HOSPITAL_ID 
	  inner join adm_cat_aseguradora aca on cah.ASEGURADORA_ID=aca.ASEGURADORA_ID 
	  where aca.ASEGURADORA_ID = #{aseguradoraId} 
	  and cah.HOSPITAL_ID = #{hospitalId} and cah.ESTATUS = 1 
	  and aca.ESTATUS = 1 
	  and pca.ESTATUS = 1 
    """ )
	List<PacConvenioAseguradoraDTO> obtenerConvenioAseguradoraCpl(@Param("aseguradoraId") Integer aseguradoraId, @Param("hospitalId") int hospitalId);
	
	
	
	/**
	 * Obtiene un catalogo con los motivos de asignacion.
	 * @return catalogo de motivos.
	 */
	@Select(
	""" 
	 SELECT 
	 motivo_asignacion_id as motivoAsignacionId, 
	 cve, 
	 nombre, 
	 descripcion, 
	 valor_default as valorDefault, 
	 estatus, 
	 fecha_registro as fechaRegistro, 
	 usuario_registro as usuarioRegistro, 
	 idioma_app_id as idiomaAppId 
	 FROM nom_cat_motivo_asignacion 
    """ )
	List<CatMotivoAsignacionDTO> obtenerCatMotivoAsignacionCpl();
	
	
	
	/**
	 * Obtiene listado de cuentas pac_evento.
	 * @param tipoEventoId id del tipo de evento.
	 * @param pacienteId id del paciente.
	 * @param hospitalId id del hospital,
	 * @return Lista de cuentas.
	 */
	@Select(
	""" 
	 select 
	 pe.EVENTO_ID as eventoId, 
	 pe.NO_EVENTO as noEvento, 
	 pe.FECHA_APERTURA as fechaApertura, 
	 pe.FECHA_CIERRE as fechaCierre, 
	 acse.SERV_ESPECIALIDAD_ID as servEspecialidadId, 
	 acse.NOMBRE as nombreServEspecialidad 
	  from pac_evento pe 
	  inner join adm_hospital ah on pe.HOSPITAL_ID=ah.HOSPITAL_ID 
	  inner join adm_cat_serv_especialidad acse on pe.SERV_ESPECIALIDAD_ID=acse.SERV_ESPECIALIDAD_ID 
	  inner join nom_cat_tipo_evento ncte on pe.TIPO_EVENTO_ID=ncte.TIPO_EVENTO_ID 
	  inner join pac_paciente pp on pe.ID_PACIENTE=pp.ID_PACIENTE 
	  where ncte.TIPO_EVENTO_ID = #{tipoEventoId} 
	  and pp.ID_PACIENTE = #{pacienteId} 
	  and ah.HOSPITAL_ID = #{hospitalId} 
    """ )
	List<PacEventoAseguradoraDTO> listarPacEventByTipoEvento(@Param("tipoEventoId") Integer tipoEventoId, @Param("pacienteId") Integer pacienteId, @Param("hospitalId") Integer hospitalId);
	
	
	
	/**
	 * Valida si una cuenta ya fue asignada a una aseguradora.
	 * @param pacEventoAseguradora DTO con el numero de la cuenta y id aseguradora a validar.
	 * @return Registro existente de la relacion, o null si no existe.
	 */
	@Select(
	""" 
	 		SELECT 
	 				evento_aseguradora_id as eventoAseguradoraId, 
	 				evento_id as eventoId, 
	 				pac_aseguradora_id as aseguradoraId, 
	 				fecha_registro as fechaRegistro, 
	 				usuario_registro as usuarioRegistro 
	 		FROM pac_evento_aseguradora 
	 		WHERE pac_aseguradora_id = #{pacAseguradoraId} and evento_id = #{eventoId} 
    """ )
	PacEventoAseguradoraDTO validarPacEventoAseguradoraMyBatis(PacEventoAseguradoraDTO pacEventoAseguradora);
	
	
	
	/**
	 * Guarda la relacion entre una cuenta y una aseguradora.
	 * @param pacEventoAseguradora DTO con los datos a guardar.
	 * @return Response que indica si se completo la transaccion.
	 */
	@Insert(
	""" 
	 INSERT INTO pac_evento_aseguradora 
	 (evento_id, pac_aseguradora_id, fecha_registro, usuario_registro) 
	 VALUES(#{eventoId}, #{aseguradoraId}, #{fechaRegistro}, #{usuarioRegistro}) 
    """ )
	@SelectKey(statement = "SELECT LAST_INSERT_ID()", keyProperty = "eventoAseguradoraId", before = false, resultType = int.class)
	Integer guardarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradora);
	
	
		
		/**
		 * Guarda la relacion de una cuenta con un monto por  aseguradora..
		 * @param eventoAseguradoraConcepto DTO con los datos a guardar.
		 * @return Response que indica si se completo la transaccion.
		 */
		@Insert(
	    """ 
	     INSERT INTO core_evento_aseguradora_concepto 
	     (monto, clasificacion_fiscal_id, concepto_gastos_medicos_id, evento_aseguradora_id, fecha_registro, usuario_registro) 
	     VALUES(#{monto}, #{clasificacionFiscalId}, #{conceptoGastosMedicosId}, #{eventoAseguradoraId}, #{fechaRegistro}, #{usuarioRegistro}) 
	    """ )
		Integer guardarCoreEventoAseguradoraConcepto(EventoAseguradoraConceptoDTO eventoAseguradoraConcepto);
		
		
		
		/**
		 * Recupera el evento aseguradora concepto por el id del evento aseguradora.
		 * @param eventoAseguradoraId id del evento aseguradora.
		 * @return Registro de evento aseguradora concepto.
		 */
		@Select(
	    """ 
	     SELECT 
	     evento_aseguradora_concepto_id as eventoAseguradoraConceptoId, 
	     monto, 
	     clasificacion_fiscal_id as clasificacionFiscalId, 
	     concepto_gastos_medicos_id as conceptoGastosMedicosId, 
	     evento_aseguradora_id as eventoAseguradoraId, 
	     fecha_registro as fechaRegistro, 
	     usuario_registro as usuarioRegistro 
	     FROM core_evento_aseguradora_concepto 
	     WHERE evento_aseguradora_id = #{eventoAseguradoraId} 
	    """ )
		EventoAseguradoraConceptoDTO obtenerCoreEventoAseguradoraConcepto(Integer eventoAseguradoraId);
	
	
	
	
	/**
	 * Elimina una relacion entre cuenta y aseguradora.
	 * @param pacEventoAseguradora DTO con los datos del registro a eliminar.
	 * @return Response que indica si se completo la transaccion.
	 */
	@Delete(
	""" 
	 DELETE FROM pac_evento_aseguradora 
	 WHERE evento_aseguradora_id = #{eventoAseguradoraId} 
    """ )
	Integer eliminarPacEventoAseguradora(PacEventoAseguradoraDTO pacEventoAseguradora);
	
	
	
	/**
	 * Obtiene las cuentas del paciente asociadas a una aseguradora.
	 * @param idPaciente ID del paciente.
	 * @param hospitalId  ID del hospital.
	 * @return Lista de cuentas asociadas a aseguradoras.
	 */
	@Select(
	""" 
	 select 
	 pe.NO_EVENTO as noEvento, 
	 pe.EVENTO_ID as eventoId, 
	 pe.FECHA_APERTURA as fechaApertura, 
	 acse.NOMBRE as nombreServEspecialidad, 
	 pea.USUARIO_REGISTRO as usuarioRegistro, 
	 ncte.NOMBRE as nombreTipoEvento, 
	 ncte.TIPO_EVENTO_ID as tipoEventoId, 
	 pea.EVENTO_ASEGURADORA_ID as eventoAseguradoraId, 
	 acs.NOMBRE as nombreAseguradora, 
	 acs.ASEGURADORA_ID as aseguradoraId, 
	 pca.NOMBRE as nombreConvenio, 
	 pa.PAC_ASEGURADORA_ID as pacAseguradoraId 
	  from pac_evento_aseguradora pea 
	  inner join pac_aseguradora pa 
	      on pea.PAC_ASEGURADORA_ID=pa.PAC_ASEGURADORA_ID 
	  inner join adm_cat_aseguradora acs 
	      on pa.ASEGURADORA_ID=acs.ASEGURADORA_ID 
	  inner join core_aseguradora_hospital cah 
	      on acs.ASEGURADORA_ID=cah.ASEGURADORA_ID 
	  inner join pac_convenio_aseguradora pca 
	      on pa.CONVENIO_ASEGURADORA_ID=pca.CONVENIO_ASEGURADORA_ID 
	  inner join pac_evento pe 
	      on pea.EVENTO_ID=pe.EVENTO_ID 
	  inner join adm_cat_serv_especialidad acse 
	      on pe.SERV_ESPECIALIDAD_ID=acse.SERV_ESPECIALIDAD_ID 
	  inner join nom_cat_tipo_evento ncte 
	      on pe.TIPO_EVENTO_ID=ncte.TIPO_EVENTO_ID 
	  inner join pac_episodio pepi 
	      on pe.EPISODIO_ID=pepi.EPISODIO_ID 
	  inner join pac_paciente ppp 
	      on pe.ID_PACIENTE=ppp.ID_PACIENTE 
	  where ppp.ID_PACIENTE = #{idPaciente} 
	 and cah.HOSPITAL_ID = #{hospitalId} 
	 and cah.ESTATUS = 1 
	  and cah.ASEGURADORA_ID <> 0 
    """ )
	List<PacEventoAseguradoraDTO> listarPacEventoAseguradora(@Param("idPaciente") Integer idPaciente, @Param("hospitalId") Integer hospitalId);

	/**
	 * Valida el nivel de prioridad.
	 * @param pacienteId id del paciente.
	 * @param aseguradoraId  id de la aseguradora.
	 * @return Prioridades de las demas aseguradoras del paciente.
	 */
	@Select(
			""" 
			 SELECT 
			 PA.PRIORIDAD AS prioridad, 
			 PA.PAC_ASEGURADORA_ID AS catAseguradoraId
			 FROM pac_aseguradora PA
			 WHERE PA.ID_PACIENTE = #{pacienteId} 
			 AND PA.PAC_ASEGURADORA_ID != #{aseguradoraId}
		    """ )
	List<PacAseguradoraDTO> validacionprioridad(@Param("pacienteId") Integer pacienteId, @Param("aseguradoraId") Integer aseguradoraId);
}
