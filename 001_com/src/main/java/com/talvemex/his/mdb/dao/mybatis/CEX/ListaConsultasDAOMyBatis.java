/*
 * Backs the outpatient consultation list. It reads consultations by hospital or by service and
 * professional, status and reason catalogs, notes and observations. It writes appointment,
 * referral, log and generic entity rows. Every method runs the SQL string its caller builds,
 * substituted verbatim through ${QRY}, so the column labels in that string decide which DTO
 * properties get filled. The only explicit mapping belongs to obtenerCexCitaPaciente, which fills
 * objects nested inside the appointment.
 */
package com.talvemex.his.mdb.dao.mybatis.CEX;

import com.talvemex.his.mdb.CEX.dto.ListaConsultasDTO;
import com.talvemex.his.mdb.CEX.dto.ProfSaludNombreCompletoDTO;
import com.talvemex.his.mdb.dto.CORE.AdmAgendaDTO;
import com.talvemex.his.mdb.dto.CexCitaPacienteDTO;
import com.talvemex.his.mdb.dto.CexNotasDTO;
import com.talvemex.his.mdb.dto.EstatusCitaDTO;
import com.talvemex.his.mdb.dto.MotivoAnulaCitaDTO;
import com.talvemex.his.mdb.dto.MotivoReprogrCitaDTO;
import com.talvemex.his.mdb.dto.NotasCitaDTO;
import com.talvemex.his.mdb.dto.ObservacionesDTO;
import com.talvemex.his.mdb.dto.PacPeticionArchClinicoDTO;
import com.talvemex.his.mdb.dto.TipoDerivacionDTO;
import com.talvemex.his.mdb.dto.adm.ServBasicoDTO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Result;
import org.apache.ibatis.annotations.Results;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.annotations.Update;

public interface ListaConsultasDAOMyBatis
{
    
    @Select(value = "${QRY}")
    public abstract List<ListaConsultasDTO> listarConsultas_Hospital(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<ListaConsultasDTO> listarConsultas_ServicioProfesional(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<ServBasicoDTO> listarServiciosBasicos(String QRY);
    
    /**
     * A List<Integer> result takes the first column of each row, so the caller's query should
     * select just the id column; several rows give several elements, and no row gives an empty
     * list.
     */
    @Select(value = "${QRY}")
    public abstract List<Integer> listarReferencias(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<Integer> listarContrarreferencias(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<ProfSaludNombreCompletoDTO> listarMedicosServicioEspecialidad(String QRY);
    
    @Select(value = "${QRY}")
    public abstract PacPeticionArchClinicoDTO buscarPeticion(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<TipoDerivacionDTO> obtenerTipoDerivacionCpl(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<MotivoReprogrCitaDTO> obtenerMotivoReprogrCitaCpl(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<MotivoAnulaCitaDTO> obtenerMotivoAnulaCitaCpl(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<EstatusCitaDTO> obtenerEstatusCitaCpl(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<ObservacionesDTO> obtenerObservacionesByLista(String QRY);
    
    @Select(value = "${QRY}")
    public abstract List<NotasCitaDTO> obtenerNotasByLista(String QRY);
    
    /**
     * Dotted property paths make MyBatis create pacEventoDTO and its nested patient,
     * consulting-room and episode objects when it sets these values. The caller's query must
     * therefore alias its columns exactly as pe_serv_especialidad_id, pp_nombre and the rest.
     * Columns not listed here fall to MyBatis automatic mapping as configured.
     */
    @Select(value = "${QRY}")
    @Results(
    {
    	@Result(property = "pacEventoDTO.servEspecialidadId", column = "pe_serv_especialidad_id"),
    	@Result(property = "pacEventoDTO.pacPacienteDTO.nombre", column = "pp_nombre"),
    	@Result(property = "pacEventoDTO.pacPacienteDTO.primerApellido", column = "pp_primer_apellido"),
    	@Result(property = "pacEventoDTO.pacPacienteDTO.segundoApellido", column = "pp_segundo_apellido"),
    	@Result(property = "pacEventoDTO.admConsultorioDTO.consultorioId", column = "pe_consultorio_id"),
    	@Result(property = "pacEventoDTO.pacEpisodioDTO.pacDiagnosticoEventoId", column = "pe2_diagnostico_evento_id")
    })
    public CexCitaPacienteDTO obtenerCexCitaPaciente(String QRY);
    
    /**
     * Returns the first column of the single matching row as a Date; no row gives null, and more
     * than one row raises TooManyResultsException.
     */
    @Select(value = "${QRY}")
    public abstract Date obtenerAdmAgendaCupoFechaInicio(String QRY);
    
    @Update(value = "${QRY}")
    public abstract Integer actualizarCexCitaPaciente(String QRY);
    
    @Insert(value = "${QRY}")
	public abstract Integer insertarMonBitacora(String QRY);
    
    @Update(value = "${QRY}")
    public abstract Integer actualizarCoreContrarreferenciaExterna(String QRY);
    
    @Update(value = "${QRY}")
    public abstract Integer actualizarCoreReferenciaExterna(String QRY);
    
    /**
     * The Integer return type, not int, means a query that finds no row returns null instead of
     * failing, so callers must check for null before unboxing.
     */
    @Select(value = "${QRY}")
	public abstract Integer obtenerPacEpisodio(String QRY);
    
    @Select(value = "${QRY}")
  	public abstract Integer obtenerID(String QRY);
    
    /**
     * The table that actualizarEntidad, guardarEntidad and eliminarEntidad touch comes only from
     * the caller's string; each returns the affected row count, so 0 signals that nothing matched.
     */
    @Update(value = "${QRY}")
	public abstract Integer actualizarEntidad(String QRY);
    
    @Insert(value = "${QRY}")
  	public abstract Integer guardarEntidad(String QRY);

    /**
     * Single-row select, like obtenerCexNota and obtenerCexObservaciones below: null when nothing
     * matches, and TooManyResultsException when the query is not narrowed to one record.
     */
    @Select(value = "${QRY}")
    public abstract AdmAgendaDTO obtenerAdmAgenda(String QRY);
    
    @Select(value = "${QRY}")
	public abstract CexNotasDTO obtenerCexNota(String QRY);

    @Delete(value = "${QRY}")
    public abstract Integer eliminarEntidad(String QRY);

    @Select(value = "${QRY}")
	public abstract ObservacionesDTO obtenerCexObservaciones(String QRY);
}
