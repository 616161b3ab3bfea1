/*
 * Stores prescriptions through MyBatis: a receta header in core_prescripciones_recetas, medication
 * lines in core_prescripciones_medicamento and solution lines in core_prescripciones_soluciones,
 * each tied to an eventoId. It also reads a catalog item from cex_medicamentos_materiales, lists
 * an event's still-running medication lines, and runs a query built by the caller to get a cédula.
 * Only the solution insert writes its new id back into the DTO.
 */
package com.talvemex.his.mdb.dao.mybatis.Core;

import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesRecetasDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesSolucionesDTO;
import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.SelectKey;

@Mapper
public interface CorePrescripcionesMedicamentosDAOMyBatis {

	
	/**
	 * ${query} is text substitution, so the caller's string becomes the whole statement as
	 * written, with no bound parameters. Its result columns must be aliased to
	 * ServEspecialidadFirmaDTO properties, and MyBatis throws if more than one row comes back.
	 */
	@Select("${query}")
	public ServEspecialidadFirmaDTO obtenerCedula(String query);
	
	
	/**
	 * sys_modulo_id is filled from the gusModuloId property. No key is written back, so the
	 * Integer is the row count. The new receta's id, which recetaId in the medication insert
	 * needs, has to be obtained separately.
	 */
	@Insert(" INSERT INTO " + 
			" core_prescripciones_recetas " + 
			" (no_receta, " + 
			" evento_id, " + 
			" estatus, " + 
			" usuario_registro, " + 
			" fecha_registro, " + 
			" sys_modulo_id, " + 
			" personal_cedula_id, " + 
			" indicaciones_generales " + 
			" )" + 
			" VALUES" + 
			"(#{noReceta}, #{eventoId}, #{estatus}, #{usuarioRegistro}, #{fechaRegistro}, #{gusModuloId}, #{personalCedulaId}, #{indicacionesGenerales} ) "
	)
	public Integer guardarCorePrescripcionesRecetas(CorePrescripcionesRecetasDTO corePrescripcionesRecetas);
	
	/**
	 * Columns without an alias, such as dosis, volumen and antibiotico, rely on MyBatis
	 * auto-mapping the column name to the property of the same name. Returns null when the id is
	 * unknown.
	 */
	@Select(" SELECT "+
			"  medicamentos_materiales_id AS medicamentosMaterialesId, "+
			"  producto_prestacion_id AS productoPrestacionId, "+
			"  tipo_prestacion1_id AS tipoPrestacion1Id, "+
			"  generico_id AS genericoId, "+
			"  forma_farmaceutica_id AS formaFarmaceuticaId, "+
			"  presentaciones_id AS presentacionesId, "+
			"  unidad_dispensacion AS unidadDispensacion, "+
			"  max_dispensacion AS maxDispensacion, "+
			"  cod_interno AS codInterno, "+
			"  grupo_terapeutico_id AS grupoTerapeuticoId, "+
			"  id_vademecum AS idVademecum, "+
			"  via_administracion_id AS viaAdministracionId, "+
			"  dosis, "+
			"  unidad_medida_dosis_id AS unidadMedidaDosisId, "+
			"  volumen, "+
			"  pauta_id AS pautaId, "+
			"  con_prescripcion AS conPrescripcion, "+
			"  mezcla_iv AS mezclaIv, "+
			"  cuadro_basico AS cuadroBasico, "+
			"  antibiotico, "+
			"  multidosis, "+
			"  atencion_primaria AS atencionPrimaria, "+
			"  fraccionable, "+
			"  suero, "+
			"  diluyente, "+
			"  nutricion_enteral AS nutricionEnteral, "+
			"  nutricion_parenteral AS nutricionParenteral, "+
			"  oxigeno, "+
			"  observaciones_preescripcion AS observacionesPreescripcion, "+
			"  valor_default AS valorDefault, "+
			"  estatus, "+
			"  fecha_registro AS fechaRegistro, "+
			"  usuario_registro AS usuarioRegistro, "+
			"  controlado "+
			" FROM cex_medicamentos_materiales WHERE medicamentos_materiales_id = #{id} "
	)
	public CexMedicamentosMaterialesDTO obtenerCexMedicamentosMateriales(Integer id);
	
	
	/**
	 * The catalog id is read from the medicamentoMaterialesId property. The interruption columns
	 * are inserted as well, taking whatever the DTO holds. Returns the row count, and the new
	 * prescription id is not copied back.
	 */
	@Insert(" INSERT INTO " + 
			" core_prescripciones_medicamento " + 
			" (medicamentos_materiales_id, " + 
			" controlado, " + 
			" indicaciones, " + 
			" diluyente_id, " + 
			" via_administracion_id, " + 
			" cantidad, " + 
			" pauta_id, " + 
			" dias, " +
			" pauta_manual, " + 
			" hora_pauta_manual, " + 
			" fecha_inicio, " + 
			" fecha_fin, " + 
			" total_medicamento, " + 
			" fecha_registro, " + 
			" usuario_registro, " + 
			" estado_prescripcion_id, " +  
			" motivo_interrupcion_presc_id, " + 
			" fecha_interrupcion, " + 
			" usuario_interrupcion, " + 
			" tipo_provision_id, " + 
			" evento_id, " + 
			" receta_id) " + 
			" VALUES" + 
			"(#{medicamentoMaterialesId}, #{controlado}, #{indicaciones}, #{diluyenteId}, #{viaAdministracionId}, #{cantidad}, #{pautaId}, #{dias}, " + 
			"  #{pautaManual}, #{horaPautaManual}, #{fechaInicio}, #{fechaFin}, #{totalMedicamento}, #{fechaRegistro}, #{usuarioRegistro}, #{estadoPrescripcionId}, " +  
			"  #{motivoInterrupcionPrescId}, #{fechaInterrupcion}, #{usuarioInterrupcion}, #{tipoProvisionId}, #{eventoId}, #{recetaId}) "
	)
	public Integer guardarCorePrescripcionesMedicamentos(CorePrescripcionesMedicamentosDTO corePrescripcionesMedicamentos);
	
	
	/**
	 * Keeps only lines in estado 1 whose fecha_fin is strictly later than the DTO's fechaFin.
	 * Passing the current time, a line ending exactly now is excluded, while one ending an hour
	 * later is kept. The inner join to the catalog also drops lines whose medication has no
	 * catalog row.
	 */
	@Select(" select " + 
			" cpm.PRESCRIPCION_MEDICAMENTO_ID as prescripcionMedicamentoId, " + 
			" ncep.ESTADO_PRESCRIPCION_ID as estadoPrescripcionId, " + 
			" ncep.NOMBRE as nombreEstadoPrescripcion, " + 
			" cpm.EVENTO_ID as eventoId, " + 
			" cemm.MEDICAMENTOS_MATERIALES_ID as medicamentoMaterialesId, " + 
			" cpm.FECHA_FIN as fechaFin " + 
			" from core_prescripciones_medicamento cpm " + 
			" inner join nom_cat_estado_prescripcion ncep on cpm.ESTADO_PRESCRIPCION_ID=ncep.ESTADO_PRESCRIPCION_ID " + 
			" inner join cex_medicamentos_materiales cemm on cpm.MEDICAMENTOS_MATERIALES_ID=cemm.MEDICAMENTOS_MATERIALES_ID " + 
			" where ncep.ESTADO_PRESCRIPCION_ID = 1 " +  
			" and cpm.EVENTO_ID = #{eventoId} and cpm.FECHA_FIN > #{fechaFin} "
	)
	public List<CorePrescripcionesMedicamentosDTO> obtenerPrescripcionesMedicamentos(CorePrescripcionesMedicamentosDTO corePrescripcionesMedicamentos);
		
		
		
	@Insert(" INSERT INTO " + 
			" core_prescripciones_soluciones " + 
			" (solucion_id, " + 
			" medicamento_id, " + 
			" cantidad, " + 
			" cantidad_medicamento, " + 
			" evento_id, " + 
			" indicaciones, " + 
			" indicaciones_medicamento, " + 
			" pauta_id, " + 
			" dias, " + 
			" pauta_manual, " + 
			" hora_pauta_manual, " + 
			" fecha_inicio, " + 
			" fecha_fin, " + 
			" total_medicamento, " + 
			" estado_prescripcion_id, " +
			" motivo_interrupcion_id, " + 
			" fecha_interrupcion, " + 
			" usuario_interrupcion, " + 
			" usuario_registro, " + 
			" fecha_registro, " + 
			" total, " + 
			" via_administracion_id, " +
			" via_administracion_id_med) " + 
			" VALUES" + 
			"(#{SolucionId}, #{MedicamentoId}, #{cantidad}, #{cantidadMedicamento}, #{eventoId}, #{indicaciones}, #{indicacionesMedicamento}, #{PautaId}, #{dias}, " + 
			"  #{pautaManual}, #{horaPautaManual}, #{fechaInicio}, #{fechaFin}, #{totalMedicamento}, #{EstadoPrescripcionId}, #{MotivoInterrupcionId}, " +  
			"  #{fechaInterrupcion}, #{usuarioInterrupcion}, #{usuarioRegistro}, #{fechaRegistro}, #{total},#{viaAdministracionId}, #{viaAdministracionIdMed}) "
	)
	@SelectKey(statement="SELECT LAST_INSERT_ID()", keyProperty="prescripcionSolucionId",before=false, resultType = int.class)
	public Integer guardarCorePrescripcionesSoluciones(CorePrescripcionesSolucionesDTO corePrescripcionesSoluciones);

		
}
