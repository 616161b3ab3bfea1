/*
 * Records, lists, interrupts and closes clinical prescriptions of six kinds for a patient event,
 * and assembles the data behind printed recipes (recetas). The kinds are identified by
 * tipoPrescripcionId: 1 medication, 2 diet, 3 vital signs, 4 oxygen, 5 solutions, 6 care. The
 * guardarPrescripciones* entry points for these kinds share one path: load the event, check the
 * caller's profile and function permissions through accesoRolesDAO, expand the dosing pattern into
 * dates, insert one prescription row, then insert one toma row per date in the hospital or
 * emergency table. The class-level @Transactional makes each public call one transaction, so a
 * RuntimeException rolls back everything written so far in it. The recipe savers instead return an
 * ERROR response and mark the transaction rollback-only by hand.
 */
package com.talvemex.his.mdb.Core.services.impl;

import com.talvemex.his.mdb.CEX.dto.PrescripcionesMedicamentoDTO;
import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.CorePrescripcionesDAO;
import com.talvemex.his.mdb.Core.dao.CorePrescripcionesMedicamentosDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.AnulacionPrescripcionDTO;
import com.talvemex.his.mdb.Core.dto.CexMedicamentosMaterialesDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesCuidadosDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesDietasDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesOxigenoDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesRecetasDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesSolucionesDTO;
import com.talvemex.his.mdb.Core.dto.CorePrescripcionesSvDTO;
import com.talvemex.his.mdb.Core.dto.HspPrescipcionesDTO;
import com.talvemex.his.mdb.Core.dto.MedicamentoPrescripcionesRecetaDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionCidadosDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionDietasDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionOxigenoDTO;
import com.talvemex.his.mdb.Core.dto.PrescripcionesSvDTO;
import com.talvemex.his.mdb.Core.dto.RecetaPrescripcionDTO;
import com.talvemex.his.mdb.Core.dto.ServEspecialidadFirmaDTO;
import com.talvemex.his.mdb.Core.services.CorePrescripcionesService;
import com.talvemex.his.mdb.ECE.dao.FormatosDAO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.HSP.dao.HspControlEnfermeriaDAO;
import com.talvemex.his.mdb.HSP.dao.HspPerfilSignosVitalesDAO;
import com.talvemex.his.mdb.HSP.dto.HspPrescripcionesTomasDTO;
import com.talvemex.his.mdb.HSP.dto.HspSignosVitalesDTO;
import com.talvemex.his.mdb.URG.dao.UrgControlEnfermeriaDAO;
import com.talvemex.his.mdb.URG.dto.UrgPrescripcionesTomasDTO;
import com.talvemex.his.mdb.dao.BuscadorDiagnosticoDAO;
import com.talvemex.his.mdb.dao.PerfilesCuidadosDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.PersonalDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrescripcionesDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.Core.CorePrescripcionesMedicamentosDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.HspAltaAdministrativaDAOMyBatis;
import com.talvemex.his.mdb.dto.BuscadorDiagnosticoDTO;
import com.talvemex.his.mdb.dto.CorePautaDTO;
import com.talvemex.his.mdb.dto.CorePautaDiasDTO;
import com.talvemex.his.mdb.dto.CorePautaTomaDTO;
import com.talvemex.his.mdb.dto.CorePrescripcionesMedicamentosDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PerfilesCuidadosDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalCedulaDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.CatTipoAgenteDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;
import com.talvemex.his.mdb.intercambio.dao.ResumenClinicoDAO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * Servicios para el core de prescripciones
 *
 */
@Service("corePrescripcionesService")
@Transactional
public class CorePrescripcionesServiceImpl implements CorePrescripcionesService
{

    /**
     * Supplies the vital signs that belong to a vital-sign profile; read only by
     * guardarPerfilOrSv, when a request names a profile instead of a single sign.
     */
    @Resource
    private HspPerfilSignosVitalesDAO hspPerfilSignosVitalesDAO;

    /**
     * Read side of the prescriptions: the per-type listings, recipe lines and their hours. It is
     * also used to cancel tomas when a prescription is interrupted.
     */
    @Resource
    private CorePrescripcionesDAO corePrescripcionesDAO;

    /**
     * Used only to look up the professional license (cedula) for the event's specialty, when the
     * recipe author is validated as the event's own physician instead of through the function
     * check.
     */
    @Resource
    private CorePrescripcionesMedicamentosDAO corePrescripcionesMedicamentosDAO;

    /**
     * Source of the care items in a care profile; read by guardarPerfilOrCuidados when no single
     * cuidadoClinicoId is given.
     */
    @Resource
    private PerfilesCuidadosDAO perfilesCuidadosDAO;

    /**
     * Issues the recipe number. A null folio aborts the recipe save with an exception before
     * anything is inserted.
     */
    @Resource
    private FoliadorService foliadorService;

    /**
     * Resolves the hospital from the caller's role id; that hospital id scopes the folio sequence.
     */
    @Resource
    private HospitalDAO hospitalDAO;

    /**
     * Permission gate used by most entry points. validarEventoMyBatis checks the event,
     * validarPerfil checks the user profile and validarFS checks a numbered function; failures
     * surface as RuntimeExceptions, or as false results that the callers turn into exceptions or
     * ERROR responses.
     */
    @Resource
    private AccesoRolesDAO accesoRolesDAO;

    /**
     * Maps the logged-in username to an agent id. The methods compare that id with the event's
     * personalId to tell whether the caller is the event's own physician, who skips the extra
     * function check.
     */
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;

    /**
     * Used only for oxygen tomas on hospital events (type 6): reports whether tomas already exist
     * in the new toma's time range.
     */
    @Resource
    private HspControlEnfermeriaDAO hspControlEnfermeriaDAO;

    /**
     * Emergency-table counterpart of hspControlEnfermeriaDAO, used for oxygen tomas on events of
     * any type other than 6.
     */
    @Resource
    private UrgControlEnfermeriaDAO urgControlEnfermeriaDAO;

    /**
     * Supplies event-to-episode lookups and the diagnoses shown on recipes: the principal
     * diagnosis, the event diagnoses and the patient's chronic diagnoses.
     */
    @Resource
    private BuscadorDiagnosticoDAO buscadorDiagnosticoDAO;

    /**
     * Supplies patient addresses, both as the formatted string in anexaInformacionDatos and as
     * maps for the PDF, and the latest vital-sign readings for the PDF recipe.
     */
    @Resource
    private PacienteDAO pacienteDAO;

    /**
     * Despite its name, it is queried with the patient's id as agent id, to list that patient's
     * e-mails and phones for the PDF recipe.
     */
    @Resource
    private PersonalDAO profesionalDAO;

    /**
     * Supplies the patient data map placed under "paciente" in the PDF recipe.
     */
    @Resource
    private ReportesDAO reportesDAO;

    /**
     * Supplies the hospital image and hospital information for the PDF recipe, and the
     * registered-user rows behind its user table.
     */
    @Resource
    private FormatosDAO formatosDAO;

    /**
     * Supplies the patient contact data and allergy list for the PDF recipe.
     */
    @Resource
    private ResumenClinicoDAO resumenClinicoDAO;

    /**
     * Only obtenerPacEvento is used. Its tipoEventoId picks the path: 6 goes to the
     * hospitalization rules and toma tables, and any other value goes to the emergency ones.
     */
    @Autowired
    private HspAltaAdministrativaDAOMyBatis hspAltaAdministrativaDAOMyBatis;

    /**
     * Write side for the core prescription tables, dosing patterns and tomas. After each insert
     * the guardar* helpers read the new row's id back from the same DTO they passed in, and that
     * id links the tomas.
     */
    @Autowired
    private CorePrescripcionesDAOMyBatis corePrescripcionesDAOMyBatis;

    /**
     * Provides the medication catalog lookup, the recipe and recipe-line inserts, the solution
     * insert and the date-bounded medication query.
     */
    @Autowired
    private CorePrescripcionesMedicamentosDAOMyBatis corePrescripcionesMedicamentosDAOMyBatis;

    /**
     * Status code from EstatusResponse for the ERROR responses returned by the recipe savers.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();

    /**
     * Status code from EstatusResponse for successful responses.
     */
    private int OK = EstatusResponse.OK.getEstatus();

    /**
     * Message attached to successful responses from most methods.
     */
    private String msjOK = "Servicio ejecutado correctamente";


    /**
     * 
     * Se llama al metodo para obtener las dietas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica listarDietas()
    {
        // Returns the diet catalog under the key "listaProductoPresatacion"; no permission check
        // is done here.
        return new RespuestaGenerica( OK, msjOK, "listaProductoPresatacion",
                        corePrescripcionesDAO.listarDietas() );
    }


    /**
     * Se llama al metodo para listar las prescripciones
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica listarPrescripciones( HspPrescipcionesDTO dto )
    {
        // Collects rows from up to six per-type queries into one list. When no type is given, the
        // order is medication, diets, vital signs, oxygen, solutions, then care.
        List<HspPrescipcionesDTO> lista = new ArrayList<HspPrescipcionesDTO>();
        PacEventoDTO evento;
        Integer medicoPiso;
        Integer funcion;

        // The event type picks the rules. Type 6 is validated as type 6 and uses functions 231 and
        // 203; every other type is validated as type 3 and uses 337 and 331. funcion applies to
        // non-physician profile 2 users and medicoPiso to physicians who do not own the event.
        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 6 );
                funcion = 231;
                medicoPiso = 203;
            }
            catch ( RuntimeException e )
            {
                // A validation failure is rethrown as a new RuntimeException carrying only the
                // original message, so the caller sees the same text, and the transaction rolls
                // back on the unchecked exception.
                throw new RuntimeException( e.getMessage() );
            }
        }
        else
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 3 );
                funcion = 337;
                medicoPiso = 331;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        // Permission tree. Without profile 1, profile 2 must pass validarFS(funcion), and any
        // other profile is rejected. With profile 1, a caller whose agent id matches the event's
        // personalId goes straight through, while any other physician must pass
        // validarFS(medicoPiso).
        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {
            if( accesoRolesDAO.validarPerfil( 2 ) )
            {
                if( !accesoRolesDAO.validarFS( funcion ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
                // A null type lists all six kinds; the same six-way branch is repeated in all
                // three permission branches, so a change to the listing has to be made in each.
                if( dto.getTipoPrescripcionId() == null )
                {
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesMedicamentos( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesDietas( dto.getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesSv( dto.getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesOxigeno( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesSoluciones( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesCuidados( dto
                                                    .getEventoId() ) );

                }
                else
                {
                    // Each type id matches at most one of these tests. An id outside 1 to 6 adds
                    // nothing, and the method still returns OK with an empty list.
                    if( dto.getTipoPrescripcionId().equals( 1 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesMedicamentos(
                                                        dto.getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 2 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesDietas( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 3 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesSv( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 4 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesOxigeno( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 5 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesSoluciones( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 6 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesCuidados( dto
                                                        .getEventoId() ) );
                    }
                }
            }
            else
            {
                throw new RuntimeException( "El perfil actual del usuario no permite realizar la operación solicitada." );
            }
        }
        else
        {
            // Objects.equals compares the boxed ids by value, which == would not reliably do for
            // Integer objects outside the small-value cache.
            if( !Objects.equals( profesionalRolDAO
                            .obtenerXUsername( SecurityContextHolder
                                            .getContext()
                                            .getAuthentication().getName() )
                            .getAgenteId(), evento.getPersonalId() ) )
            {
                if( !accesoRolesDAO.validarFS( medicoPiso ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
                if( dto.getTipoPrescripcionId() == null )
                {
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesMedicamentos( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesDietas( dto.getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesSv( dto.getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesOxigeno( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesSoluciones( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesCuidados( dto
                                                    .getEventoId() ) );

                }
                else
                {
                    if( dto.getTipoPrescripcionId().equals( 1 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesMedicamentos(
                                                        dto.getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 2 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesDietas( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 3 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesSv( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 4 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesOxigeno( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 5 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesSoluciones( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 6 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesCuidados( dto
                                                        .getEventoId() ) );
                    }
                }
            }
            else
            {
                // Reached only by a profile 1 caller who is the event's own physician, so no
                // function check is made before listing.
                if( dto.getTipoPrescripcionId() == null )
                {
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesMedicamentos( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesDietas( dto.getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesSv( dto.getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesOxigeno( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesSoluciones( dto
                                                    .getEventoId() ) );
                    lista.addAll( corePrescripcionesDAO
                                    .listarPrescripcionesCuidados( dto
                                                    .getEventoId() ) );

                }
                else
                {
                    if( dto.getTipoPrescripcionId().equals( 1 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesMedicamentos(
                                                        dto.getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 2 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesDietas( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 3 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesSv( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 4 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesOxigeno( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 5 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesSoluciones( dto
                                                        .getEventoId() ) );
                    }
                    if( dto.getTipoPrescripcionId().equals( 6 ) )
                    {
                        lista.addAll( corePrescripcionesDAO
                                        .listarPrescripcionesCuidados( dto
                                                        .getEventoId() ) );
                    }
                }
            }
        }

        // Callers read the result under "listaPrescipciones"; terminoPrescripciones depends on
        // that exact key.
        return new RespuestaGenerica( OK, msjOK, "listaPrescipciones",
                        lista );
    }


    /**
     * Se llama al metodo para eliminar un medicamento
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica eliminarMedicamento(
                    PrescripcionesMedicamentoDTO dto )
    {
        // The whole stored prescription is loaded first because the delete call takes the entity
        // rather than just its id.
        CorePrescripcionesMedicamentosDTO prescripcion = corePrescripcionesDAOMyBatis
                        .obtenerCorePrescripcionesMedicamento( dto
                                        .getPrescripcionMedicamentoId() );
        int exito = 0;
        // exito is set to 1 only after the delete returns. Any exception is rethrown, so a
        // response is returned only with exito 1.
        try
        {
            corePrescripcionesDAOMyBatis
                            .eliminarCorePrescripcionesMedicamentos(
                                            prescripcion );
            exito = 1;

        }
        catch ( Exception e )
        {
            String error = e.getMessage();
            // Wrapping in a RuntimeException keeps the cause and, under the class-level
            // @Transactional, marks the transaction for rollback.
            throw new RuntimeException( error, e );
        }

        return new RespuestaGenerica( EstatusResponse.OK.getEstatus(),
                        "Medicamento eliminado", "exito",
                        Integer.valueOf( exito ) );

    }


    /**
     * Se llama al metodo para la descripcion de los medicamentos de una receta
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica listarPrescripcionesReceta( HspPrescipcionesDTO dto )
    {
        // The DAO result is copied into a new ArrayList, and its entries are then filled in place
        // with their hours.
        List<RecetaPrescripcionDTO> lista = new ArrayList<RecetaPrescripcionDTO>(
                        corePrescripcionesDAO.listarPrescripcionesReceta(
                                        dto.getRecetaId().intValue() ) );

        for ( int x = 0; x < lista.size(); x++ )
        {

            // Only lines whose pattern type is 2 get their fixed take hours loaded by pautaId.
            // Lines with a null or other pattern type keep horasTomas unset.
            if( lista.get( x ).getTipoPauta() != null )
            {
                if( lista.get( x ).getTipoPauta().equals( 2 ) )
                {
                    lista.get( x ).setHorasTomas(
                                    corePrescripcionesDAO
                                                    .listarPrescripcionesRecetaHoras(
                                                                    lista.get( x )
                                                                                    .getPautaId() ) );

                }
            }
        }

        // The recipe header supplies the prescribing professional's license and name and the event
        // id. The chained getters below expect the nested license, personal data and person
        // objects to be present.
        CorePrescripcionesRecetasDTO recetas = corePrescripcionesDAOMyBatis
                        .obtenerCorePrescripcionesRecetas( dto.getRecetaId() );

        // Builds the license line as schooling, a space, "Ced. " and the license number; for
        // example, schooling "Dr." and number "1234567" give "Dr. Ced. 1234567".
        String cedula = recetas.getAdmPersonalCedulaDTO().getEscolaridad()
                        + " " + "Ced. " + recetas.getAdmPersonalCedulaDTO()
                                        .getCedulaProf();
        // Builds "paternal maternal, given" from the author's names, for example "P M, N". When
        // the maternal name is null, only the comma follows the paternal name, giving "P, N".
        String usuario = recetas.getAdmPersonalCedulaDTO()
                        .getAdmPersonalDatosDTO().getAdmPersonalDTO()
                        .getPaterno()
                        + ( recetas.getAdmPersonalCedulaDTO()
                                        .getAdmPersonalDatosDTO()
                                        .getAdmPersonalDTO()
                                        .getMaterno() == null ? ", "
                                                        : ( " " + recetas
                                                                        .getAdmPersonalCedulaDTO()
                                                                        .getAdmPersonalDatosDTO()
                                                                        .getAdmPersonalDTO()
                                                                        .getMaterno()
                                                                        + ", " ) )
                        + recetas.getAdmPersonalCedulaDTO()
                                        .getAdmPersonalDatosDTO()
                                        .getAdmPersonalDTO().getNombre();

        // The recipe's event leads to its episode, and the principal diagnosis is taken from that
        // episode rather than from the event.
        BuscadorDiagnosticoDTO dtoEpisodio = buscadorDiagnosticoDAO
                        .obtenerPacEventobyentidad( recetas.getEventoId() );

        BuscadorDiagnosticoDTO diagnosticoEvento = buscadorDiagnosticoDAO
                        .obtenerDiagnosticoPrincipal(
                                        dtoEpisodio.getEpisodioId() );
        // A TreeMap keeps the response keys in alphabetical order.
        Map<String, Object> mapa = new TreeMap<String, Object>();

        PacEventoDTO evento = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( recetas.getEventoId() );

        mapa.put( "listaPrescipcionesRecetas", lista );
        mapa.put( "cedula", cedula );
        mapa.put( "usuario", usuario );
        // The patient's first "Normal" address is sent as one formatted string built by
        // anexaInformacionDatos.
        mapa.put( "direccion",
                        anexaInformacionDatos( evento.getPacienteId() ) );
        mapa.put( "diagnosticoEvento", diagnosticoEvento );

        return new RespuestaGenerica( OK, msjOK, "data", mapa );
    }


    /**
     * Se llama al metodo para la descripcion de los medicamentos de una receta
     * en PDF
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica listarPrescripcionesRecetaPDF( Integer recetaId )
    {

        // Holds the recipe lines split into three groups under "controlado", "noControlado" and
        // "antibiotico".
        Map<String, Object> informacion = new HashMap<String, Object>();
        List<RecetaPrescripcionDTO> lista = new ArrayList<RecetaPrescripcionDTO>(
                        corePrescripcionesDAO.listarPrescripcionesReceta(
                                        recetaId.intValue() ) );
        List<RecetaPrescripcionDTO> controlado = new ArrayList<RecetaPrescripcionDTO>();
        List<RecetaPrescripcionDTO> noControlado = new ArrayList<RecetaPrescripcionDTO>();
        List<RecetaPrescripcionDTO> antibiotico = new ArrayList<RecetaPrescripcionDTO>();

        for ( int x = 0; x < lista.size(); x++ )
        {

            // Same hour loading as in listarPrescripcionesReceta, written as a single combined
            // condition.
            if( lista.get( x ).getTipoPauta() != null
                            && lista.get( x ).getTipoPauta().equals( 2 ) )
            {
                lista.get( x )
                                .setHorasTomas( corePrescripcionesDAO
                                                .listarPrescripcionesRecetaHoras(
                                                                lista.get( x )
                                                                                .getPautaId() ) );

            }
            // Each line goes into exactly one group, and antibiotic is tested first. A line
            // flagged both antibiotic and controlled lands in "antibiotico"; only lines with
            // neither flag equal to 1 go to "noControlado".
            if( lista.get( x ).getAntibiotico().intValue() == 1 )
            {
                antibiotico.add( lista.get( x ) );
            }
            else if( lista.get( x ).getControlado().intValue() == 1 )
            {

                controlado.add( lista.get( x ) );
            }
            else
            {
                noControlado.add( lista.get( x ) );
            }

        }
        informacion.put( "controlado", controlado );
        informacion.put( "noControlado", noControlado );
        informacion.put( "antibiotico", antibiotico );

        CorePrescripcionesRecetasDTO recetas = corePrescripcionesDAOMyBatis
                        .obtenerCorePrescripcionesRecetas( recetaId );
        PacEventoDTO evento = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( recetas.getEventoId() );
        // The search DTO carries both patient and event, so one object serves both the
        // event-diagnosis query and the chronic-diagnosis query.
        BuscadorDiagnosticoDTO buscadorDiagnosticoDTO = new BuscadorDiagnosticoDTO();
        buscadorDiagnosticoDTO.setPacienteId( evento.getPacienteId() );
        buscadorDiagnosticoDTO.setEventoId( evento.getEventoId() );
        // Busca los diagnosticos del evento y los cronicos del paciente
        List<BuscadorDiagnosticoDTO> diagnosticos = buscadorDiagnosticoDAO
                        .obtenerDiagnosticoEvento( buscadorDiagnosticoDTO );
        List<BuscadorDiagnosticoDTO> cronicos = buscadorDiagnosticoDAO
                        .obtenerDiagnosticosCronicos( buscadorDiagnosticoDTO );

        List<BuscadorDiagnosticoDTO> diagnosticosFinal = new ArrayList<BuscadorDiagnosticoDTO>();

        // Only event diagnoses whose confirmarDiagnostico equals 0 are kept. All chronic diagnoses
        // are then appended without removing duplicates, so a diagnosis returned by both queries
        // appears twice.
        for ( BuscadorDiagnosticoDTO diagnostico : diagnosticos )
        {
            if( diagnostico.getConfirmarDiagnostico().equals( 0 ) )
            {
                diagnosticosFinal.add( diagnostico );
            }
        }
        diagnosticosFinal.addAll( cronicos );

        // validarCronico sets the chronic flag and label on each diagnosis object in place; its
        // return value is not used.
        for ( BuscadorDiagnosticoDTO cronico : diagnosticosFinal )
        {
            validarCronico( cronico );
        }

        Map<String, Object> mapa = new TreeMap<String, Object>();
        Map<String, Object> hoja = new TreeMap<String, Object>();
        
        // Both contact filters use the patient's id as agent id together with agent type 2.
        AgenteCorreoDTO correoDTO = new AgenteCorreoDTO();
        AgenteTelefonoDTO telefonoDTO= new AgenteTelefonoDTO();
        correoDTO.setAgenteId( evento.getPacienteId());
        correoDTO.setCatTipoAgente(new CatTipoAgenteDTO( Integer.valueOf( 2 )));
        telefonoDTO.setAgenteId( evento.getPacienteId());
        telefonoDTO.setCatTipoAgente(new CatTipoAgenteDTO( Integer.valueOf( 2 )));
        
        
        List<CorreoDTO> correos = profesionalDAO.listaCorreo( correoDTO );
        List<TelefonoDTO> telefonos= profesionalDAO.listaTelefono(telefonoDTO);
        Map contactoPacResumen=resumenClinicoDAO.obtenerContactoPaciente(evento.getPacienteId());
        Map direccionNormal = pacienteDAO.listarDireccionesPDF(evento.getPacienteId(), "Normal");
        Map direccionOtra = pacienteDAO.listarDireccionesPDF(evento.getPacienteId(), "Otra");
        Map paciente = reportesDAO.obtenerDatosPaciente( evento.getPacienteId() );
        // The hospital image for the event's hospital is wrapped in a one-element list before it
        // goes under "image".
        List imagen = new ArrayList();
	  	imagen.add( formatosDAO.obtenerImagen( evento.getHospitalId().intValue() ) );
        // There are two vital-sign sources: the latest readings of this recipe's event, and a
        // patient-level latest reading used as a fallback.
        List signosVitales = pacienteDAO
                        .obtenerSignosVitalesUtimaTomaByEventoList(
                                        recetas.getEventoId() );
        List signosVitales2 = pacienteDAO
                        .obtenerJsonUltimaTomaSVListRec(
                                        evento.getPacienteId() );
        Map hospital= formatosDAO.obtenerInfoHospital( evento.getHospitalId() );
        List<Map> alergias= resumenClinicoDAO.obtenerAlergiasPaciente(evento.getPacienteId());
        
        // Tabla de Usuario
        Map<String, Object> datosU=new HashMap<String, Object>();
        // Builds the "datosU" table: the registered-user row whose specialty matches the event's
        // specialty.
        Integer especialidad = null;
        AtencionViolenciaLesionDTO dto1 = new AtencionViolenciaLesionDTO();
        List<AtencionViolenciaLesionDTO> atencionViolenciaLesionDTO = null;
        
        // Both branches take especialidad from the event. The first queries registered users by
        // specialty id, the second by the current user's agent id as profesionalId; which branch
        // runs depends on the eventoId of the newly created dto1.
        if( dto1.getEventoId()!=null ) {
        	especialidad = evento.getServEspecialidadId();
        	dto1.setEspecialidadId( evento.getServEspecialidadId() );
        	atencionViolenciaLesionDTO= formatosDAO.obtenerUsuarioRegistrado( dto1 );
        	} else {
        		especialidad = evento.getServEspecialidadId();
        		dto1.setProfesionalId( profesionalRolDAO.obtenerXUsername( SecurityContextHolder
        		                .getContext().getAuthentication().getName() ).getAgenteId() );
        		atencionViolenciaLesionDTO= formatosDAO.obtenerUsuarioRegistrado( dto1 );
            }
        // Every row whose especialidadId equals the event's specialty writes the same two keys, so
        // the last matching row wins. With no match, datosU stays empty.
        for ( AtencionViolenciaLesionDTO at : atencionViolenciaLesionDTO ) {
            if (especialidad.equals(at.getEspecialidadId() )) {			
                datosU.put( "infoUser", at );
                datosU.put( "especialidad", especialidad );
            }
        }
        // Only the number, general indications and event id of the recipe are exposed, under the
        // key "medicamentos"; the lines themselves travel under "prescripciones".
        CorePrescripcionesRecetasDTO receta = new CorePrescripcionesRecetasDTO();
        receta.setNoReceta( recetas.getNoReceta() );
        receta.setIndicacionesGenerales( recetas.getIndicacionesGenerales() );
        receta.setEventoId( recetas.getEventoId() );


        mapa.put( "correos", correos );
        mapa.put( "telefonos", telefonos);
        mapa.put( "direccionNormal", direccionNormal );
        mapa.put( "direccionOtra", direccionOtra );
        mapa.put( "paciente", paciente );
        mapa.put( "image", imagen );
        mapa.put( "datosContactoPaciente", contactoPacResumen );
        mapa.put( "medicamentos", receta );
        // The event-level readings are preferred. The patient-level list is used only when the
        // event has no readings at all.
        if( signosVitales.size() > 0 )
        {
            mapa.put( "signosVitales", signosVitales );
        }
        else
        {
            mapa.put( "signosVitales", signosVitales2 );
        }

        mapa.put( "hospitalId", hospital);
        mapa.put( "prescripciones", informacion );
        mapa.put( "diagnostico", diagnosticosFinal );
        mapa.put( "alergias",alergias );
        mapa.put( "datosU",datosU );
        // The whole map is nested once more under "recetaGeneral", and the response key is also
        // "recetaGeneral", so readers go through both levels.
        hoja.put("recetaGeneral",mapa);

        return new RespuestaGenerica( OK, msjOK, "recetaGeneral", hoja );
    }


    /**
     * Labels a diagnosis by exact match of its CIE-10 key against fixed code lists: listed keys
     * get dCronico 1 and a short label, and all other keys get 0 and "SN". For example, "E119"
     * gives DMT2, while "E663", which is not in the E66 list, gives SN. The method always returns
     * 1.
     */
    private int validarCronico(
                    BuscadorDiagnosticoDTO cronico )
    {

        if( cronico.getClaveCie10().equals( "E10" ) || cronico.getClaveCie10()
                        .equals( "E100" ) || cronico.getClaveCie10()
                                        .equals( "E101" )
                        || cronico.getClaveCie10().equals( "E102" )
                        || cronico.getClaveCie10().equals( "E103" )
                        || cronico.getClaveCie10().equals( "E104" )
                        || cronico.getClaveCie10().equals( "E105" )
                        || cronico.getClaveCie10().equals( "E106" )
                        || cronico.getClaveCie10().equals( "E107" )
                        || cronico.getClaveCie10().equals( "E108" )
                        || cronico.getClaveCie10().equals( "E109" ) )
        {
            cronico.setdCronico( 1 );
            cronico.setNombreCronico( "DMT1" );
        }
        else if( cronico.getClaveCie10().equals( "E11" ) || cronico
                        .getClaveCie10().equals( "E110" )
                        || cronico.getClaveCie10().equals( "E111" )
                        || cronico.getClaveCie10().equals( "E112" )
                        || cronico.getClaveCie10().equals( "E113" )
                        || cronico.getClaveCie10().equals( "E114" )
                        || cronico.getClaveCie10().equals( "E115" )
                        || cronico.getClaveCie10().equals( "E116" )
                        || cronico.getClaveCie10().equals( "E117" )
                        || cronico.getClaveCie10().equals( "E118" )
                        || cronico.getClaveCie10().equals( "E119" ) )
        {
            cronico.setdCronico( 1 );
            cronico.setNombreCronico( "DMT2" );
        }
        else if( cronico.getClaveCie10().equals( "I10X" ) )
        {
            cronico.setdCronico( 1 );
            cronico.setNombreCronico( "HTA" );
        }
        else if( cronico.getClaveCie10().equals( "E66" ) || cronico
                        .getClaveCie10().equals( "E660" )
                        || cronico.getClaveCie10().equals( "E661" )
                        || cronico.getClaveCie10().equals( "E662" )
                        || cronico.getClaveCie10().equals( "E668" )
                        || cronico.getClaveCie10().equals( "E669" ) )
        {
            cronico.setdCronico( 1 );
            cronico.setNombreCronico( "O" );
        }
        else if( cronico.getClaveCie10().equals( "E78" ) || cronico
                        .getClaveCie10().equals( "E780" )
                        || cronico.getClaveCie10().equals( "E781" )
                        || cronico.getClaveCie10().equals( "E782" )
                        || cronico.getClaveCie10().equals( "E783" )
                        || cronico.getClaveCie10().equals( "E784" )
                        || cronico.getClaveCie10().equals( "E785" )
                        || cronico.getClaveCie10().equals( "E786" )
                        || cronico.getClaveCie10().equals( "E788" )
                        || cronico.getClaveCie10().equals( "E789" ) )
        {
            cronico.setdCronico( 1 );
            cronico.setNombreCronico( "D" );
        }
        else
        {
            cronico.setdCronico( 0 );
            cronico.setNombreCronico( "SN" );
        }
        return 1;
    }


    /**
     * 
     * Se agregan las direcciones anexadas por comas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public String anexaInformacionDatos(
                    Integer pacienteId )
    {
        // Only the patient's first "Normal" address is used; any further addresses are ignored.
        AgenteDireccionDTO agenteDireccionDTO = new AgenteDireccionDTO();
        StringBuilder resultado = new StringBuilder();
        agenteDireccionDTO.setAgenteId( pacienteId );
        List<DireccionDTO> actuales = pacienteDAO.listaDireccionByIdPaciente(
                        agenteDireccionDTO, "Normal" );
        if( !actuales.isEmpty() )
        {
            DireccionDTO direccion = actuales.get( 0 );
            // Produces "street #number - letter, ", then settlement parts, locality, municipality,
            // state and country, each followed by a comma or a space, and ends with the postal
            // code and a trailing space. String.format prints a null part as the text "null".
            resultado.append( String.format( "%s #%s - %s, ",
                            direccion.getNombreVialidad(),
                            direccion.getNoExt(),
                            direccion.getNoExtLetra() ) );
            resultado.append( String.format( "%s ",
                            direccion.getNombreAsen() ) );
            resultado.append( String.format( "%s, ",
                            direccion.getNombreAsentamiento() ) );
            resultado.append( String.format( "%s, ",
                            direccion.getDescripcionLocalidad() ) );
            resultado.append( String.format( "%s, ",
                            direccion.getDescripcionMunicipio() ) );
            resultado.append( String.format( "%s, ",
                            direccion.getDescripcionEntidades() ) );
            resultado.append( String.format( "%s ",
                            direccion.getDescripcionPais() ) );
            resultado.append( String.format( "%s ",
                            direccion.getDescripcionPostal() ) );
        }
        else
        {
            // With no address, the result is a single space rather than an empty string.
            resultado.append( " " );
        }

        return resultado.toString();
    }


    /**
     * Se interrumpen las prescripciones segun el tipo
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica anularPrescripciones(
                    AnulacionPrescripcionDTO dto )
    {
        // One variable per prescription kind; only the one matching the switch case is used. Every
        // case follows the same steps: load, stamp the interruption, update, then cancel that
        // event's tomas.
        CorePrescripcionesMedicamentosDTO entidad1;
        CorePrescripcionesDietasDTO entidad2;
        CorePrescripcionesSvDTO entidad3;
        CorePrescripcionesOxigenoDTO entidad4;
        CorePrescripcionesSolucionesDTO entidad5;
        CorePrescripcionesCuidadosDTO entidad6;

        switch ( dto.getTipoPrescripcionId() )
        {
            case 1:
                entidad1 = corePrescripcionesDAOMyBatis
                                .obtenerCorePrescripcionesMedicamento(
                                                dto.getPrescripcionId() );
                // Only the medication case copies the requested id back onto the loaded entity
                // before the update.
                entidad1.setPrescripcionMedicamentoId(
                                dto.getPrescripcionId() );
                // The same Date object is stored on the prescription and later passed to the toma
                // cancellation, so both carry exactly the same interruption time.
                entidad1.setFechaInterrupcion( new Date() );
                entidad1.setUsuarioInterrupcion( SecurityContextHolder
                                .getContext().getAuthentication().getName() );
                // Interrupted prescriptions get state 3, while the save helpers write 1 for new
                // rows.
                entidad1.setEstadoPrescripcionId( 3 );
                entidad1.setMotivoInterrupcionPrescId(
                                dto.getMotivoInterrupcionId() );
                // An update that touches zero rows throws an exception with a per-type code from
                // CIP01 to CIP06. The exception rolls back the transaction, so no tomas are
                // cancelled for an unsaved interruption.
                if( corePrescripcionesDAOMyBatis
                                .actualizarCorePrescripcionesMedicamento(
                                                entidad1 ) == 0 )
                {
                    throw new RuntimeException(
                                    "Ocurrió un error al interrumpir la prescripción. <CIP01>" );
                }
                // The loaded entity's event type picks the toma table: 3 goes to emergency, 6 to
                // hospital. Any other type leaves the tomas untouched while the prescription stays
                // interrupted.
                switch ( entidad1.getPacEventoDTO().getTipoEventoId() )
                {
                    case 3:
                        corePrescripcionesDAO.anularTomasURG(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad1.getFechaInterrupcion() );
                        break;
                    case 6:
                        corePrescripcionesDAO.anularTomasHSP(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad1.getFechaInterrupcion() );
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                entidad2 = corePrescripcionesDAOMyBatis
                                .obtenerCorePrescripcionesDietas(
                                                dto.getPrescripcionId() );
                entidad2.setFechaInterrupcion( new Date() );
                entidad2.setUsuarioInterrupcion( SecurityContextHolder
                                .getContext().getAuthentication().getName() );
                entidad2.setEstadoPrescripcionId( 3 );
                entidad2.setMotivoInterrupcionId(
                                dto.getMotivoInterrupcionId() );
                if( corePrescripcionesDAOMyBatis
                                .actualizarCorePrescripcionesDietas(
                                                entidad2 ) == 0 )
                {
                    throw new RuntimeException(
                                    "Ocurrió un error al interrumpir la prescripción. <CIP02>" );
                }
                switch ( entidad2.getPacEventoDTO().getTipoEventoId() )
                {
                    case 3:
                        corePrescripcionesDAO.anularTomasURG(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad2.getFechaInterrupcion() );
                        break;
                    case 6:
                        corePrescripcionesDAO.anularTomasHSP(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad2.getFechaInterrupcion() );
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                entidad3 = corePrescripcionesDAOMyBatis
                                .obtenerCorePrescripcionesSv(
                                                dto.getPrescripcionId() );
                entidad3.setFechaInterrupcion( new Date() );
                entidad3.setUsuarioInterrupcion( SecurityContextHolder
                                .getContext().getAuthentication().getName() );
                entidad3.setEstadoPrescripcionId( 3 );
                entidad3.setMotivoInterrupcionId(
                                dto.getMotivoInterrupcionId() );
                if( corePrescripcionesDAOMyBatis.actualizarCorePrescripcionesSv(
                                entidad3 ) == 0 )
                {
                    throw new RuntimeException(
                                    "Ocurrió un error al interrumpir la prescripción. <CIP03>" );
                }
                switch ( entidad3.getPacEventoDTO().getTipoEventoId() )
                {
                    case 3:
                        corePrescripcionesDAO.anularTomasURG(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad3.getFechaInterrupcion() );
                        break;
                    case 6:
                        corePrescripcionesDAO.anularTomasHSP(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad3.getFechaInterrupcion() );
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                entidad4 = corePrescripcionesDAOMyBatis
                                .obtenerCorePrescripcionesOxigeno(
                                                dto.getPrescripcionId() );
                entidad4.setFechaInterrupcion( new Date() );
                entidad4.setUsuarioInterrupcion( SecurityContextHolder
                                .getContext().getAuthentication().getName() );
                entidad4.setEstadoPrescripcionId( 3 );
                entidad4.setMotivoInterrupcionId(
                                dto.getMotivoInterrupcionId() );
                if( corePrescripcionesDAOMyBatis
                                .actualizarCorePrescripcionesOxigeno(
                                                entidad4 ) == 0 )
                {
                    throw new RuntimeException(
                                    "Ocurrió un error al interrumpir la prescripción. <CIP04>" );
                }
                switch ( entidad4.getPacEventoDTO().getTipoEventoId() )
                {
                    case 3:
                        corePrescripcionesDAO.anularTomasURG(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad4.getFechaInterrupcion() );
                        break;
                    case 6:
                        corePrescripcionesDAO.anularTomasHSP(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad4.getFechaInterrupcion() );
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                entidad5 = corePrescripcionesDAOMyBatis
                                .obtenerCorePrescripcionesSoluciones(
                                                dto.getPrescripcionId() );
                entidad5.setFechaInterrupcion( new Date() );
                entidad5.setUsuarioInterrupcion( SecurityContextHolder
                                .getContext().getAuthentication().getName() );
                entidad5.setEstadoPrescripcionId( 3 );
                entidad5.setMotivoInterrupcionId(
                                dto.getMotivoInterrupcionId() );
                if( corePrescripcionesDAOMyBatis
                                .actualizarCorePrescripcionesSoluciones(
                                                entidad5 ) == 0 )
                {
                    throw new RuntimeException(
                                    "Ocurrió un error al interrumpir la prescripción. <CIP05>" );
                }
                switch ( entidad5.getPacEventoDTO().getTipoEventoId() )
                {
                    case 3:
                        corePrescripcionesDAO.anularTomasURG(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad5.getFechaInterrupcion() );
                        break;
                    case 6:
                        corePrescripcionesDAO.anularTomasHSP(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad5.getFechaInterrupcion() );
                        break;
                    default:
                        break;
                }
                break;
            case 6:
                entidad6 = corePrescripcionesDAOMyBatis
                                .obtenerCorePrescripcionesCuidados(
                                                dto.getPrescripcionId() );
                entidad6.setFechaInterrupcion( new Date() );
                entidad6.setUsuarioInterrupcion( SecurityContextHolder
                                .getContext().getAuthentication().getName() );
                entidad6.setEstadoPrescripcionId( 3 );
                entidad6.setMotivoInterrupcionId(
                                dto.getMotivoInterrupcionId() );
                if( corePrescripcionesDAOMyBatis
                                .actualizarCorePrescripcionesCuidados(
                                                entidad6 ) == 0 )
                {
                    throw new RuntimeException(
                                    "Ocurrió un error al interrumpir la prescripción. <CIP06>" );
                }
                switch ( entidad6.getPacEventoDTO().getTipoEventoId() )
                {
                    case 3:
                        corePrescripcionesDAO.anularTomasURG(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad6.getFechaInterrupcion() );
                        break;
                    case 6:
                        corePrescripcionesDAO.anularTomasHSP(
                                        dto.getTipoPrescripcionId(),
                                        dto.getPrescripcionId(),
                                        entidad6.getFechaInterrupcion() );
                        break;
                    default:
                        break;
                }
                break;
            // An unknown type is rejected before any read or write.
            default:
                throw new RuntimeException(
                                "Tipo de prescripción no válido." );
        }
        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }


    /**
     * Se llama al metodo para marcar como terminadas las prescripciones que
     * ya vencieron
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica terminoPrescripciones(
                    HspPrescipcionesDTO dto )
    {
        // Reuses the listing, so this call goes through the same event and permission checks and
        // obeys the same type filter. Because it is a call within the same object, it runs in this
        // method's transaction.
        RespuestaGenerica obj = listarPrescripciones( dto );
        // The list is taken back out of the listing's response map under "listaPrescipciones" with
        // an unchecked cast.
        List<HspPrescipcionesDTO> lista = (List<HspPrescipcionesDTO>) obj
                        .getInformacion().get( "listaPrescipciones" );

        Date fechaActual = new Date();
        for ( HspPrescipcionesDTO item : lista )
        {

            // Uses a strict comparison: a prescription whose end equals the current instant, or
            // lies after it, is left unchanged. For example, an end of 09:00 checked at 09:00:05
            // is closed.
            if( item.getFechaFin().before( fechaActual ) )
            {

                switch ( item.getTipoPrescripcionId() )
                {
                    case 1:
                        // Each expired item gets status 2 through the per-type status update. A
                        // zero-row result throws, and the whole batch, including items already
                        // closed in this call, rolls back. Items with an unknown type are skipped.
                        item.setEstatusId( 2 );
                        if( corePrescripcionesDAOMyBatis
                                        .actualizarEstatusCorePrescripcionesMedicamento(
                                                        item ) == 0 )
                        {
                            throw new RuntimeException(
                                            "Ocurrió un error al interrumpir la prescripción. <CIP01>" );
                        }
                        break;
                    case 2:
                        item.setEstatusId( 2 );
                        if( corePrescripcionesDAOMyBatis
                                        .actualizarEstatusCorePrescripcionesDietas(
                                                        item ) == 0 )
                        {
                            throw new RuntimeException(
                                            "Ocurrió un error al interrumpir la prescripción. <CIP02>" );
                        }
                        break;
                    case 3:
                        item.setEstatusId( 2 );
                        if( corePrescripcionesDAOMyBatis
                                        .actualizarEstatusCorePrescripcionesSv(
                                                        item ) == 0 )
                        {
                            throw new RuntimeException(
                                            "Ocurrió un error al interrumpir la prescripción. <CIP03>" );
                        }
                        break;
                    case 4:
                        item.setEstatusId( 2 );
                        if( corePrescripcionesDAOMyBatis
                                        .actualizarEstatusCorePrescripcionesOxigeno(
                                                        item ) == 0 )
                        {
                            throw new RuntimeException(
                                            "Ocurrió un error al interrumpir la prescripción. <CIP04>" );
                        }
                        break;
                    case 5:
                        item.setEstatusId( 2 );
                        if( corePrescripcionesDAOMyBatis
                                        .actualizarEstatusCorePrescripcionesSoluciones(
                                                        item ) == 0 )
                        {
                            throw new RuntimeException(
                                            "Ocurrió un error al interrumpir la prescripción. <CIP05>" );
                        }
                        break;
                    case 6:
                        item.setEstatusId( 2 );
                        if( corePrescripcionesDAOMyBatis
                                        .actualizarEstatusCorePrescripcionesCuidados(
                                                        item ) == 0 )
                        {
                            throw new RuntimeException(
                                            "Ocurrió un error al interrumpir la prescripción. <CIP06>" );
                        }
                        break;
                    default:
                        break;
                }
            }

        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }


    /**
     * 
     * Se agregan los signos vitales a la prescripcion y se generan las tomas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesSv(
                    PrescripcionesSvDTO dto, List<Map> perfiles )
    {
        // Uses the same event and permission checks as the listing, so profile 2 users with the
        // right function may also prescribe vital signs.
        PacEventoDTO evento;
        Integer medicoPiso;
        Integer funcion;

        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 6 );
                funcion = 231;
                medicoPiso = 203;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        else
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 3 );
                funcion = 337;
                medicoPiso = 331;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {
            if( accesoRolesDAO.validarPerfil( 2 ) )
            {
                if( !accesoRolesDAO.validarFS( funcion ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
            else
            {
                throw new RuntimeException( "El perfil actual del usuario no permite realizar la operación solicitada." );
            }
        }
        else
        {
            if( !Objects.equals( profesionalRolDAO
                            .obtenerXUsername( SecurityContextHolder
                                            .getContext()
                                            .getAuthentication().getName() )
                            .getAgenteId(), evento.getPersonalId() ) )
            {
                if( !accesoRolesDAO.validarFS( medicoPiso ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
        }
        // fechas receives the planned take times. The last one becomes the prescription's end, and
        // each one becomes a toma.
        List<Date> fechas = null;
        if( dto.getPautaManual().intValue() == 1 )
        {

            // Manual pattern: the limit is the start plus dias whole days, and takes are spaced
            // horaPautaManual minutes apart. For example, a start at 08:00, dias 2 and interval
            // 360 give eight takes: 08, 14, 20 and 02 on each of the two days.
            long fechaToma = dto.getFechaInicio().getTime();
            long fechaLimite = dto.getFechaInicio().getTime()
                            + ( ( 1000L * 60 * 60 * 24 ) * dto
                                            .getDias().intValue() );
            fechas = obtenerFechasManual( fechaToma, fechaLimite,
                            dto.getHoraPautaManual() );
            guardarPerfilOrSv( dto, fechas, perfiles );

        }
        // This is a separate test rather than an else. A pautaManual other than 0 or 1, or a
        // pattern id with no row, saves nothing, yet the method still returns OK.
        if( dto.getPautaManual().intValue() == 0 )
        {

            CorePautaDTO pauta = corePrescripcionesDAOMyBatis
                            .obtenerCorePauta( dto.getPautaId() );
            if( null != pauta )
            {
                // Pattern type 1 steps every cadaHoras hours over the allowed weekdays. Any other
                // type picks allowed weekdays first and then puts the pattern's fixed hours on
                // each of them.
                if( pauta.getTipoPautaId() == 1 )
                {
                    fechas = obtenerDiasTomaCiclica( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    guardarPerfilOrSv( dto, fechas, perfiles );
                }
                else
                {
                    List<Date> diasToma = obtenerDiasToma( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    fechas = obtenerFechasNoCiclica( dto.getPautaId(),
                                    diasToma );
                    guardarPerfilOrSv( dto, fechas, perfiles );
                }
            }
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }

    /**
     * The event is loaded again here only to learn its type for the toma table. Every prescription
     * created here ends at the last planned date.
     */
    private void guardarPerfilOrSv(
                    PrescripcionesSvDTO dto, List<Date> fechas,
                    List<Map> perfiles )
    {
        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        // A single sign creates one prescription. The 0 passed as svId is ignored, because
        // guardarPrescripcionSv prefers the dto's own svId.
        if( dto.getSvId() != null )
        {
            guardarTomas( guardarPrescripcionSv( dto,
                            fechas.get( fechas.size() - 1 ), 0 ), fechas,
                            0F, 3, validar.getTipoEventoId(), null,
                            dto.getEventoId() );

        }
        else
        {
            List<HspSignosVitalesDTO> signosVitales = hspPerfilSignosVitalesDAO
                            .listaSignosVitales( dto.getPerfilSvId() );
            // For a profile, each sign not listed in perfiles gets its own prescription and its
            // own copy of the toma schedule, all sharing the same dates.
            for ( HspSignosVitalesDTO signoVital : signosVitales )
            {
                boolean existe = false;
                for ( Map sv : perfiles )
                {
                    // Each map in perfiles must carry an "svId" entry. Signs whose id matches an
                    // entry are treated as already present and are skipped.
                    if( sv.get( "svId" )
                                    .equals( signoVital.getSvId() ) )
                    {
                        existe = true;
                        break;
                    }
                }
                if( !existe )
                {
                    guardarTomas( guardarPrescripcionSv( dto,
                                    fechas.get( fechas.size() - 1 ),
                                    signoVital.getSvId() ), fechas, 0F,
                                    3, validar.getTipoEventoId(), null,
                                    dto.getEventoId() );
                }
            }
        }
    }


    /**
     * 
     * Se agrega el medicamento a la prescripcion y se generan las tomas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesMedicamentos(
                    CorePrescripcionesMedicamentosDTO dto )
    {
        // Stricter than the vital-sign gate: only profile 1 may prescribe medication, and a
        // physician who does not own the event must also pass the medicoPiso function.
        PacEventoDTO evento;
        Integer medicoPiso;

        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 6 );
                medicoPiso = 203;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        else
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 3 );
                medicoPiso = 331;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {
            throw new RuntimeException( "El perfil actual del usuario no permite realizar la operación solicitada." );
        }
        else
        {
            if( !Objects.equals( profesionalRolDAO
                            .obtenerXUsername( SecurityContextHolder
                                            .getContext()
                                            .getAuthentication().getName() )
                            .getAgenteId(), evento.getPersonalId() ) )
            {
                if( !accesoRolesDAO.validarFS( medicoPiso ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
        }
        List<Date> fechas = null;
        if( dto.getPautaManual().intValue() == 1 )
        {

            long fechaToma = dto.getFechaInicio().getTime();
            long fechaLimite = dto.getFechaInicio().getTime()
                            + ( ( 1000L * 60 * 60 * 24 )
                                            * dto.getDias().intValue() );
            fechas = obtenerFechasManual( fechaToma, fechaLimite,
                            dto.getHoraPautaManual() );
            // The number of dates is passed as the take count, so the stored total is takes times
            // the per-take amount; 8 dates of amount 2 store 16. Each toma records the per-take
            // amount.
            guardarTomas(
                            guardarMedicamento( dto,
                                            fechas.get( fechas.size() - 1 ),
                                            fechas.size() ),
                            fechas, dto.getCantidad(), 1,
                            validar.getTipoEventoId(), null,
                            dto.getEventoId() );

        }
        if( dto.getPautaManual().intValue() == 0 )
        {

            CorePautaDTO pauta = corePrescripcionesDAOMyBatis
                            .obtenerCorePauta( dto.getPautaId() );
            if( null != pauta )
            {
                if( pauta.getTipoPautaId() == 1 )
                {
                    fechas = obtenerDiasTomaCiclica( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    guardarTomas(
                                    guardarMedicamento( dto,
                                                    fechas.get(
                                                                    fechas.size()
                                                                                    - 1 ),
                                                    fechas.size() ),
                                    fechas, dto.getCantidad(),
                                    1, validar.getTipoEventoId(),
                                    null, dto.getEventoId() );
                }
                else
                {
                    List<Date> diasToma = obtenerDiasToma( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    fechas = obtenerFechasNoCiclica( dto.getPautaId(),
                                    diasToma );
                    guardarTomas(
                                    guardarMedicamento( dto,
                                                    fechas.get(
                                                                    fechas.size()
                                                                                    - 1 ),
                                                    fechas.size() ),
                                    fechas, dto.getCantidad(),
                                    1, validar.getTipoEventoId(),
                                    null, dto.getEventoId() );
                }
            }
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }


    /**
     * 
     * Se obtienen las prescripciones de los medicamentos para un paciente
     * 
     * @return Devuelve la informacion
     */
    @Override
    public RespuestaGenerica obtenerPrescripcionesMedicamentosByFecha(
                    CorePrescripcionesMedicamentosDTO dto )
    {
        // Overwrites fechaFin on the caller's DTO with the current time before the query, so the
        // caller's object is changed.
        dto.setFechaFin( new Date() );
        return new RespuestaGenerica( OK, msjOK, "listaProductoPresatacion",
                        corePrescripcionesMedicamentosDAOMyBatis
                                        .obtenerPrescripcionesMedicamentos( dto ) );
    }


    /**
     * 
     * Se agrega el registro de dieta a la prescripcion y se generan las tomas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesDietas(
                    PrescripcionDietasDTO dto )
    {
        // Same gate as medications: only profile 1, plus the medicoPiso function for physicians
        // who do not own the event.
        PacEventoDTO evento;
        Integer medicoPiso;
        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 6 );
                medicoPiso = 203;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        else
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 3 );
                medicoPiso = 331;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }

        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {

            throw new RuntimeException( "El perfil actual del usuario no permite realizar la operación solicitada." );
        }
        else
        {
            if( !Objects.equals( profesionalRolDAO
                            .obtenerXUsername( SecurityContextHolder
                                            .getContext()
                                            .getAuthentication().getName() )
                            .getAgenteId(), evento.getPersonalId() ) )
            {
                if( !accesoRolesDAO.validarFS( medicoPiso ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
        }
        List<Date> fechas = null;

        if( dto.getPautaManual().intValue() == 1 )
        {

            long fechaToma = dto.getFechaInicio().getTime();
            long fechaLimite = dto.getFechaInicio().getTime()
                            + ( ( 1000L * 60 * 60 * 24 )
                                            * dto.getDias().intValue() );
            fechas = obtenerFechasManual( fechaToma, fechaLimite,
                            dto.getHoraPautaManual() );
            // Diet tomas are written with amount 0, which guardarTomas treats as "leave the
            // quantity unset".
            guardarTomas( guardarDietas( dto,
                            fechas.get( fechas.size() - 1 ) ), fechas,
                            0F, 2, validar.getTipoEventoId(), null,
                            dto.getEventoId() );

        }
        if( dto.getPautaManual().intValue() == 0 )
        {

            CorePautaDTO pauta = corePrescripcionesDAOMyBatis
                            .obtenerCorePauta( dto.getPautaId() );
            if( null != pauta )
            {
                if( pauta.getTipoPautaId() == 1 )
                {
                    fechas = obtenerDiasTomaCiclica( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    guardarTomas(
                                    guardarDietas( dto,
                                                    fechas.get(
                                                                    fechas.size()
                                                                                    - 1 ) ),
                                    fechas, 0F, 2,
                                    validar.getTipoEventoId(), null,
                                    dto.getEventoId() );
                }
                else
                {
                    List<Date> diasToma = obtenerDiasToma( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    fechas = obtenerFechasNoCiclica( dto.getPautaId(),
                                    diasToma );
                    guardarTomas(
                                    guardarDietas( dto,
                                                    fechas.get(
                                                                    fechas.size()
                                                                                    - 1 ) ),
                                    fechas, 0F, 2,
                                    validar.getTipoEventoId(), null,
                                    dto.getEventoId() );
                }
            }
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }


    /**
     * 
     * Se agrega el cuidado a la prescripcion y se generan las tomas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesCuidados(
                    PrescripcionCidadosDTO dto )
    {

        // Care uses functions 232 and 338 for profile 2 users, which are not the 231 and 337 used
        // by the listing and vital signs.
        PacEventoDTO evento;
        Integer medicoPiso;
        Integer funcion;

        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 6 );
                funcion = 232;
                medicoPiso = 203;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        else
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 3 );
                funcion = 338;
                medicoPiso = 331;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {
            if( accesoRolesDAO.validarPerfil( 2 ) )
            {
                if( !accesoRolesDAO.validarFS( funcion ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
            else
            {
                throw new RuntimeException( "El perfil actual del usuario no permite realizar la operación solicitada." );
            }
        }
        else
        {
            if( !Objects.equals( profesionalRolDAO
                            .obtenerXUsername( SecurityContextHolder
                                            .getContext()
                                            .getAuthentication().getName() )
                            .getAgenteId(), evento.getPersonalId() ) )
            {
                if( !accesoRolesDAO.validarFS( medicoPiso ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
        }
        List<Date> fechas = null;
        if( dto.getPautaManual().intValue() == 1 )
        {

            long fechaToma = dto.getFechaInicio().getTime();
            long fechaLimite = dto.getFechaInicio().getTime()
                            + ( ( 1000L * 60 * 60 * 24 )
                                            * dto.getDias().intValue() );
            fechas = obtenerFechasManual( fechaToma, fechaLimite,
                            dto.getHoraPautaManual() );
            // Profile exclusions come from the DTO's own perfiles list rather than from a separate
            // argument.
            guardarPerfilOrCuidados( dto, fechas, dto.getPerfiles() );

        }
        if( dto.getPautaManual().intValue() == 0 )
        {

            CorePautaDTO pauta = corePrescripcionesDAOMyBatis
                            .obtenerCorePauta( dto.getPautaId() );
            if( null != pauta )
            {
                if( pauta.getTipoPautaId() == 1 )
                {
                    fechas = obtenerDiasTomaCiclica( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    guardarPerfilOrCuidados( dto, fechas, dto.getPerfiles() );
                }
                else
                {
                    List<Date> diasToma = obtenerDiasToma( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    fechas = obtenerFechasNoCiclica( dto.getPautaId(),
                                    diasToma );
                    guardarPerfilOrCuidados( dto, fechas, dto.getPerfiles() );
                }
            }
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }

    /**
     * Mirrors guardarPerfilOrSv for care: one prescription for a single care item, or one per
     * profile item not already present, each with the same schedule.
     */
    private void guardarPerfilOrCuidados(
                    PrescripcionCidadosDTO dto, List<Date> fechas,
                    List<Map> perfiles )
    {
        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( dto.getCuidadoClinicoId() != null )
        {
            guardarTomas( guardarCuidados( dto,
                            fechas.get( fechas.size() - 1 ), 0 ), fechas,
                            0F, 6, validar.getTipoEventoId(), null,
                            dto.getEventoId() );
        }
        else
        {
            List<PerfilesCuidadosDTO> cuidados = perfilesCuidadosDAO
                            .GetPerfilCuidadosDetalle( dto.getPerfilCuidadosId() );
            for ( PerfilesCuidadosDTO cuidado : cuidados )
            {
                boolean existe = false;
                for ( Map sv : perfiles )
                {
                    // Each map must carry a "cuidadoClinicoId" entry. Matching profile items are
                    // skipped.
                    if( sv.get( "cuidadoClinicoId" )
                                    .equals( cuidado.getCuidadoClinicoId() ) )
                    {
                        existe = true;
                        break;
                    }
                }
                if( !existe )
                {
                    guardarTomas( guardarCuidados( dto,
                                    fechas.get( fechas.size() - 1 ),
                                    cuidado.getCuidadoClinicoId() ), fechas,
                                    0F, 6, validar.getTipoEventoId(), null,
                                    dto.getEventoId() );
                }
            }
        }
    }


    /**
     * 
     * Se agrega el oxigeno a la prescripcion y se generan las tomas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesOxigeno(
                    PrescripcionOxigenoDTO dto )
    {
        // Oxygen uses the same gate as medications.
        PacEventoDTO evento;
        Integer medicoPiso;
        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 6 );
                medicoPiso = 203;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        else
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 3 );
                medicoPiso = 331;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {

            throw new RuntimeException( "El perfil actual del usuario no permite realizar la operación solicitada." );
        }
        else
        {
            if( !Objects.equals( profesionalRolDAO
                            .obtenerXUsername( SecurityContextHolder
                                            .getContext()
                                            .getAuthentication().getName() )
                            .getAgenteId(), evento.getPersonalId() ) )
            {
                if( !accesoRolesDAO.validarFS( medicoPiso ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
        }
        List<Date> fechas = null;
        if( dto.getPautaManual().intValue() == 1 )
        {

            long fechaToma = dto.getFechaInicio().getTime();
            long fechaLimite = dto.getFechaInicio().getTime()
                            + ( ( 1000L * 60 * 60 * 24 )
                                            * dto.getDias().intValue() );
            fechas = obtenerFechasManual( fechaToma, fechaLimite,
                            dto.getHoraPautaManual() );
            // The prescription ends one take duration after the last planned start; for example, a
            // last take at 20:00 with 30 minutes ends at 20:30. The copy keeps the list's Date
            // unchanged.
            Date fechaFin = new Date( fechas.get( fechas.size() - 1 )
                            .getTime() );
            fechaFin.setTime( fechaFin.getTime()
                            + ( ( dto.getMinutosDuracionToma().intValue() * 60 )
                                            * 1000 ) );
            // The minute duration goes along so guardarTomas can compute each toma's end and check
            // for overlaps. When the amount is not zero, the duration also replaces it as the toma
            // quantity.
            guardarTomas( guardarOxigeno( dto, fechaFin ), fechas,
                            dto.getCantidad(), 4, validar.getTipoEventoId(),
                            dto.getMinutosDuracionToma(),
                            dto.getEventoId() );
        }
        else if( dto.getPautaManual().intValue() == 0 )
        {
            // Without a manual pattern, no pattern row is read: a single take is scheduled at
            // fechaInicio. For example, a start at 09:00 with 45 minutes gives a prescription
            // ending at 09:45.
            List<Date> fechasTemp = new ArrayList<Date>();
            fechasTemp.add( new Date( dto.getFechaInicio().getTime() ) );
            fechas = fechasTemp;
            Date fechaFin = new Date( fechas.get( fechas.size() - 1 )
                            .getTime() );
            fechaFin.setTime( fechaFin.getTime()
                            + ( ( dto.getMinutosDuracionToma().intValue() * 60 )
                                            * 1000 ) );
            guardarTomas( guardarOxigeno( dto, fechaFin ), fechas,
                            dto.getCantidad(), 4, validar.getTipoEventoId(),
                            dto.getMinutosDuracionToma(),
                            dto.getEventoId() );
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }


    /**
     * 
     * Se agrega la solucion a la prescripcion y se generan las tomas
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesSoluciones(
                    CorePrescripcionesMedicamentosDTO dto )
    {
        // Solutions use the same gate as medications.
        PacEventoDTO evento;
        Integer medicoPiso;

        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( dto.getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 6 );
                medicoPiso = 203;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }
        else
        {
            try
            {
                evento = accesoRolesDAO
                                .validarEventoMyBatis( dto.getEventoId(), true, 3 );
                medicoPiso = 331;
            }
            catch ( RuntimeException e )
            {
                throw new RuntimeException( e.getMessage() );
            }
        }

        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {
            throw new RuntimeException( "El perfil actual del usuario no permite realizar la operación solicitada." );
        }
        else
        {
            if( !Objects.equals( profesionalRolDAO
                            .obtenerXUsername( SecurityContextHolder
                                            .getContext()
                                            .getAuthentication().getName() )
                            .getAgenteId(), evento.getPersonalId() ) )
            {
                if( !accesoRolesDAO.validarFS( medicoPiso ) )
                {
                    throw new RuntimeException( "No cuenta con permisos para realizar la acción solicitada." );
                }
            }
        }
        List<Date> fechas = null;
        if( dto.getPautaManual().intValue() == 1 )
        {

            long fechaToma = dto.getFechaInicio().getTime();
            long fechaLimite = dto.getFechaInicio().getTime()
                            + ( ( 1000L * 60 * 60 * 24 )
                                            * dto.getDias().intValue() );
            fechas = obtenerFechasManual( fechaToma, fechaLimite,
                            dto.getHoraPautaManual() );
            // This calls the private overload with the date count as number of takes, which it
            // uses for the solution totals.
            guardarTomas(
                            guardarPrescripcionesSoluciones( dto,
                                            fechas.get( fechas.size() - 1 ),
                                            fechas.size() ),
                            fechas, dto.getCantidad(), 5,
                            validar.getTipoEventoId(), null,
                            dto.getEventoId() );
        }
        if( dto.getPautaManual().intValue() == 0 )
        {

            CorePautaDTO pauta = corePrescripcionesDAOMyBatis
                            .obtenerCorePauta( dto.getPautaId() );
            if( null != pauta )
            {
                if( pauta.getTipoPautaId() == 1 )
                {
                    fechas = obtenerDiasTomaCiclica( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    guardarTomas( guardarPrescripcionesSoluciones( dto,
                                    fechas.get( fechas.size() - 1 ),
                                    fechas.size() ),
                                    fechas, dto.getCantidad(), 5,
                                    validar.getTipoEventoId(), null,
                                    dto.getEventoId() );
                }
                else
                {
                    List<Date> diasToma = obtenerDiasToma( dto.getPautaId(),
                                    dto.getFechaInicio(), dto.getDias() );
                    fechas = obtenerFechasNoCiclica( dto.getPautaId(),
                                    diasToma );
                    guardarTomas( guardarPrescripcionesSoluciones( dto,
                                    fechas.get( fechas.size() - 1 ),
                                    fechas.size() ),
                                    fechas, dto.getCantidad(), 5,
                                    validar.getTipoEventoId(), null,
                                    dto.getEventoId() );
                }
            }
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }

    /**
     * Writes one toma per date, all linked to prescripcionId. Type 6 events write to the hospital
     * table and every other type writes to the emergency table. Any failed insert or oxygen
     * overlap throws, rolling back the prescription row inserted just before.
     */
    private void guardarTomas(
                    int prescripcionId, List<Date> fechas, float cantidad,
                    int tipoPrescripcion, int tipoEvento,
                    Integer duracionOxigeno, int eventoId )
                    throws RuntimeException
    {
        // The user name is read once and stamped on every toma of this batch.
        String usuario = SecurityContextHolder.getContext().getAuthentication()
                        .getName();
        for ( Date fecha : fechas )
        {
            if( tipoEvento == 6 ) // tipo evento Hospitalizacion
            {
                HspPrescripcionesTomasDTO toma = new HspPrescripcionesTomasDTO();
                toma.setUsuarioRegistro( usuario );
                toma.setFechaRegistro( new Date() );
                toma.setPrescripcionId( prescripcionId );
                toma.setEstatus( 1 );
                toma.setTipoPrescripcionId( tipoPrescripcion );
                // An amount of exactly 0 leaves the toma quantity unset. For oxygen (type 4), the
                // duration in minutes is stored as the quantity instead of the amount.
                if( cantidad != 0 )
                {
                    if( tipoPrescripcion == 4 )
                    {
                        toma.setCantidad( (float) duracionOxigeno.intValue() );
                    }
                    else
                    {
                        toma.setCantidad( cantidad );
                    }
                }

                // setSeconds(1) changes the Date object inside the caller's list, so the caller's
                // dates carry the adjusted value afterwards. Truncating to seconds then drops the
                // milliseconds; for example, 08:00:00.250 becomes 08:00:01.000.
                fecha.setSeconds( 1 );
                toma.setFecha( fecha );

                Instant ins = toma.getFecha().toInstant();
                ins = ins.truncatedTo( ChronoUnit.SECONDS );
                toma.setFecha( Date.from( ins ) );

                if( tipoPrescripcion == 4 )
                {
                    // An oxygen toma ends one second before start plus duration. For example, a
                    // 30-minute take starting 08:00:01 ends 08:30:00, so a following take at
                    // 08:30:01 does not fall inside this range.
                    Date fechaFinToma = new Date( fecha.getTime() );
                    fechaFinToma.setTime(
                                    fechaFinToma.getTime() + ( duracionOxigeno.intValue()
                                                    * 60 * 1000 )
                                                    - 1000 );
                    toma.setFechaFin( fechaFinToma );

                    Instant ins2 = toma.getFechaFin().toInstant();
                    ins2 = ins2.truncatedTo( ChronoUnit.SECONDS );
                    toma.setFechaFin( Date.from( ins2 ) );

                    // The overlap check runs per toma, before its insert. One conflict aborts the
                    // whole prescription, including tomas already inserted for earlier dates.
                    if( hspControlEnfermeriaDAO.existenTomasOxigenoRango(
                                    eventoId, toma.getFecha(),
                                    toma.getFechaFin() ) )
                    {
                        throw new RuntimeException(
                                        "Existen tomas vigentes en el rango de duración de la toma. No es posible registrar una prescripción en conflicto." );
                    }
                }
                // The insert reports a row count, and zero is turned into an exception so the
                // transaction rolls back.
                if( corePrescripcionesDAOMyBatis
                                .guardarHspPrescripcionesTomas( toma ) == 0 )
                {
                    throw new RuntimeException( "Error al guardar tomas." );
                }
            }
            else // tipo evento Urg
            {
                // Emergency counterpart of the block above: identical fields, rounding and oxygen
                // end, but with the emergency overlap check and insert.
                UrgPrescripcionesTomasDTO toma = new UrgPrescripcionesTomasDTO();
                toma.setUsuarioRegistro( usuario );
                toma.setFechaRegistro( new Date() );
                toma.setPrescripcionId( prescripcionId );
                toma.setEstatus( 1 );
                toma.setTipoPrescripcionId( tipoPrescripcion );
                if( cantidad != 0 )
                {
                    if( tipoPrescripcion == 4 )
                    {
                        toma.setCantidad( (float) duracionOxigeno.intValue() );
                    }
                    else
                    {
                        toma.setCantidad( cantidad );
                    }
                }

                fecha.setSeconds( 1 );
                toma.setFecha( fecha );

                Instant ins = toma.getFecha().toInstant();
                ins = ins.truncatedTo( ChronoUnit.SECONDS );
                toma.setFecha( Date.from( ins ) );

                if( tipoPrescripcion == 4 )
                {

                    Date fechaFinToma = new Date( fecha.getTime() );
                    fechaFinToma.setTime(
                                    fechaFinToma.getTime() + ( duracionOxigeno.intValue()
                                                    * 60 * 1000 )
                                                    - 1000 );
                    toma.setFechaFin( fechaFinToma );

                    Instant ins2 = toma.getFechaFin().toInstant();
                    ins2 = ins2.truncatedTo( ChronoUnit.SECONDS );
                    toma.setFechaFin( Date.from( ins2 ) );

                    if( urgControlEnfermeriaDAO.existenTomasOxigenoRango(
                                    eventoId, toma.getFecha(),
                                    toma.getFechaFin() ) )
                    {
                        throw new RuntimeException(
                                        "Existen tomas vigentes en el rango de duración de la toma. No es posible registrar una prescripción en conflicto." );
                    }
                }
                if( corePrescripcionesDAOMyBatis
                                .guardarUrgPrescripcionesTomas( toma ) == 0 )
                {
                    throw new RuntimeException(
                                    "Error al guardar tomas." );
                }
            }
        }
    }

    /**
     * Builds and inserts the vital-sign prescription, then returns the id read back from the
     * entity. The svId argument is used only when the dto carries no sign of its own.
     */
    private int guardarPrescripcionSv(
                    PrescripcionesSvDTO dto, Date fecha, int svId )
    {
        String usuario = SecurityContextHolder.getContext().getAuthentication()
                        .getName();
        CorePrescripcionesSvDTO entidad = new CorePrescripcionesSvDTO();
        entidad.setIndicaciones( dto.getIndicaciones() );
        entidad.setUsuarioRegistro( usuario );
        entidad.setFechaRegistro( new Date() );
        entidad.setDias( dto.getDias() );
        entidad.setFechaInicio( dto.getFechaInicio() );
        entidad.setEventoId( dto.getEventoId() );
        entidad.setEstadoPrescripcionId( 1 );
        if( dto.getSvId() != null )
        {
            entidad.setSvId( dto.getSvId() );
        }
        else
        {
            entidad.setSvId( svId );
        }
        entidad.setPautaManual( dto.getPautaManual() );
        entidad.setHoraPautaManual( dto.getHoraPautaManual() );
        entidad.setFechaFin( fecha );
        entidad.setPautaId( dto.getPautaId() );
        corePrescripcionesDAOMyBatis.guardarCorePrescripcionesSv( entidad );

        return entidad.getPrescripcionSvId();
    }

    /**
     * The medication id and controlled flag come from the catalog row, not from the request. The
     * total is takes times amount as a float; for example, 9 takes of 1.5 store 13.5.
     */
    private int guardarMedicamento(
                    CorePrescripcionesMedicamentosDTO dto, Date fecha,
                    int numTomas )
    {
        CorePrescripcionesMedicamentosDTO prescripcionesMedicamento = new CorePrescripcionesMedicamentosDTO();
        CexMedicamentosMaterialesDTO medicamento = corePrescripcionesMedicamentosDAOMyBatis
                        .obtenerCexMedicamentosMateriales( dto
                                        .getMedicamentoMaterialesId() );
        float totalMedicamento = numTomas * dto.getCantidad();

        prescripcionesMedicamento.setPautaId( dto.getPautaId() );
        prescripcionesMedicamento.setMedicamentoMaterialesId(
                        medicamento.getMedicamentosMaterialesId() );
        prescripcionesMedicamento
                        .setControlado( medicamento.getControlado() );
        prescripcionesMedicamento.setIndicaciones( dto.getIndicaciones() );
        prescripcionesMedicamento.setDiluyente( dto.getDiluyenteId() );
        prescripcionesMedicamento
                        .setViaAdministracionId( dto.getViaAdministracionId() );
        prescripcionesMedicamento.setEventoId( dto.getEventoId() );
        prescripcionesMedicamento.setCantidad( dto.getCantidad() );
        prescripcionesMedicamento.setFechaInicio( dto.getFechaInicio() );
        prescripcionesMedicamento.setFechaFin( fecha );
        prescripcionesMedicamento.setFechaRegistro( new Date() );
        prescripcionesMedicamento.setUsuarioRegistro( SecurityContextHolder
                        .getContext().getAuthentication().getName() );
        prescripcionesMedicamento.setDias( dto.getDias() );
        prescripcionesMedicamento.setPautaManual( dto.getPautaManual() );
        prescripcionesMedicamento
                        .setHoraPautaManual( dto.getHoraPautaManual() );
        prescripcionesMedicamento.setTotalMedicamento( totalMedicamento );
        prescripcionesMedicamento.setEstadoPrescripcionId( 1 );
        prescripcionesMedicamento
                        .setTipoProvisionId( dto.getTipoProvisionId() );

        corePrescripcionesDAOMyBatis.guardarCorePrescripcionesMedicamentos(
                        prescripcionesMedicamento );
        return prescripcionesMedicamento.getPrescripcionMedicamentoId();
    }

    /**
     * Copies the diet fields onto a new entity with state 1 and the given end date, inserts it,
     * and returns the id read back from the entity.
     */
    private int guardarDietas(
                    PrescripcionDietasDTO dto, Date fachaFin )
    {
        String usuario = SecurityContextHolder.getContext().getAuthentication()
                        .getName();
        CorePrescripcionesDietasDTO entidad = new CorePrescripcionesDietasDTO();
        entidad.setDietaId( dto.getDietaId() );
        entidad.setSal( dto.getSal() );
        entidad.setIndicaciones( dto.getIndicaciones() );
        entidad.setDias( dto.getDias() );
        entidad.setPautaManual( dto.getPautaManual() );
        entidad.setHoraPautaManual( dto.getHoraPautaManual() );
        entidad.setFechaInicio( dto.getFechaInicio() );
        entidad.setFechaFin( fachaFin );
        entidad.setUsuarioRegistro( usuario );
        entidad.setFechaRegistro( new Date() );
        entidad.setEventoId( dto.getEventoId() );
        entidad.setPautaId( dto.getPautaId() );
        entidad.setEstadoPrescripcionId( 1 );
        corePrescripcionesDAOMyBatis.guardarCorePrescripcionesDietas( entidad );

        return entidad.getPrescripcionDietaId();
    }

    /**
     * A care item from a profile passes its id in cuidadosId. It is used only when the dto has no
     * cuidadoClinicoId of its own.
     */
    private int guardarCuidados(
                    PrescripcionCidadosDTO dto, Date fachaFin,
                    int cuidadosId )
    {
        String usuario = SecurityContextHolder.getContext().getAuthentication()
                        .getName();
        CorePrescripcionesCuidadosDTO entidad = new CorePrescripcionesCuidadosDTO();
        entidad.setIndicaciones( dto.getIndicaciones() );
        entidad.setUsuarioRegistro( usuario );
        entidad.setFechaRegistro( new Date() );
        entidad.setDias( dto.getDias() );
        entidad.setFechaInicio( dto.getFechaInicio() );
        entidad.setEventoId( dto.getEventoId() );
        entidad.setEstadoPrescripcionId( 1 );
        if( dto.getCuidadoClinicoId() != null )
        {
            entidad.setCuidadoClinicoId( dto.getCuidadoClinicoId() );
        }
        else
        {
            entidad.setCuidadoClinicoId( cuidadosId );
        }
        entidad.setPautaManual( dto.getPautaManual() );
        entidad.setHoraPautaManual( dto.getHoraPautaManual() );
        entidad.setFechaFin( fachaFin );
        entidad.setPautaId( dto.getPautaId() );
        corePrescripcionesDAOMyBatis
                        .guardarCorePrescripcionesCuidados( entidad );

        return entidad.getPrescripcionCuidadosId();
    }

    /**
     * Unlike medications, the oxygen total is copied from the request as it is rather than
     * computed from the number of takes.
     */
    private int guardarOxigeno(
                    PrescripcionOxigenoDTO dto, Date fachaFin )
    {
        String usuario = SecurityContextHolder.getContext().getAuthentication()
                        .getName();
        CorePrescripcionesOxigenoDTO entidad = new CorePrescripcionesOxigenoDTO();
        entidad.setOxigenoId( dto.getOxigenoId() );
        entidad.setMinutosDuracionToma( dto.getMinutosDuracionToma() );
        entidad.setPorcentaje( dto.getPorcentaje() );
        entidad.setCantidad( dto.getCantidad() );
        entidad.setCantidadMedicamento( dto.getCantidadMedicamento() );
        entidad.setIndicaciones( dto.getIndicaciones() );
        entidad.setIndicacionesMedicamento( dto.getIndicacionesMedicamento() );
        entidad.setDias( dto.getDias() );
        entidad.setPautaManual( dto.getPautaManual() );
        entidad.setHoraPautaManual( dto.getHoraPautaManual() );
        entidad.setFechaInicio( dto.getFechaInicio() );
        entidad.setFechaFin( fachaFin );
        entidad.setTotalMedicamento( dto.getTotalMedicamento() );
        entidad.setUsuarioRegistro( usuario );
        entidad.setFechaRegistro( new Date() );
        entidad.setEventoId( dto.getEventoId() );
        entidad.setMedicamentoId( dto.getMedicamentoId() );
        entidad.setEstadoPrescripcionId( 1 );
        corePrescripcionesDAOMyBatis.guardarCorePrescripcionesOxigeno( entidad );

        return entidad.getPrescripcionOxigenoId();
    }

    /**
     * The do-while always yields at least one date, even when the limit is not after the start.
     * The interval horaManual is in minutes; for example, a start at 08:00, a one-day limit and
     * 480 give 08:00, 16:00 and 00:00, and the next value, 08:00, equals the limit and stops the
     * loop.
     */
    private List<Date> obtenerFechasManual(
                    long fechaToma, long fechaLimite, int horaManual )
    {
        List<Date> fechas = new ArrayList<Date>();
        long fecha = fechaToma;

        do
        {
            fechas.add( new Date( fecha ) );
            fecha += ( horaManual * 1000 * 60 );
        } while( fecha < fechaLimite );

        return fechas;
    }

    /**
     * Each selected day gets every fixed hour of the pattern, grouped day by day. Each hour and
     * minute offset is added to that day's full timestamp, so a day at 10:00 with a take at 08:00
     * yields 18:00.
     */
    private List<Date> obtenerFechasNoCiclica(
                    int pautaId, List<Date> diasToma )
    {
        List<Date> fechas = new ArrayList<Date>();
        CorePautaDTO pauta = corePrescripcionesDAOMyBatis.obtenerCorePauta( pautaId );
        List<CorePautaTomaDTO> pautaTomas = new ArrayList<CorePautaTomaDTO>( corePrescripcionesDAOMyBatis
                        .obtenerCorePautaToma( pauta.getPautaId() ) );

        for ( int i = 0; i < diasToma.size(); i++ )
        {
            for ( CorePautaTomaDTO pautaToma : pautaTomas )
            {
                // Hours and minutes are read with the deprecated Date getters, which use the JVM's
                // default time zone.
                long horas = pautaToma.getHoraToma().getHours() * 1000 * 60
                                * 60;
                long minitos = pautaToma.getHoraToma().getMinutes() * 1000
                                * 60;
                long fechaToma = diasToma.get( i ).getTime() + horas + minitos;
                fechas.add( new Date( fechaToma ) );
            }
        }

        return fechas;
    }

    /**
     * Walks forward one day at a time from fechaInicio and keeps the days whose weekday flag is 1
     * in the first pattern-days row. dias counts kept days, not calendar days; for example, Monday
     * and Thursday flags, dias 3 and a Monday start give Monday, Thursday and the next Monday.
     */
    private List<Date> obtenerDiasToma(
                    int pautaId, Date fechaInicio, int dias )
    {
        CorePautaDTO pauta = corePrescripcionesDAOMyBatis.obtenerCorePauta( pautaId );
        List<CorePautaDiasDTO> diasPauta = new ArrayList<CorePautaDiasDTO>( corePrescripcionesDAOMyBatis
                        .obtenerCorePautaDias( pauta.getPautaId() ) );
        List<Date> diasToma = new ArrayList<Date>();
        // getDay returns 0 for Sunday, which is remapped to 7 so that days 1 to 7 line up with the
        // Monday-to-Sunday flags.
        int dia = fechaInicio.getDay();
        if( dia == 0 )
        {
            dia = 7;
        }
        long fechaLimite = fechaInicio.getTime();
        int numTomas = dias;
        int x = 0;
        do
        {
            Date date = new Date();

            if( ( diasPauta.get( 0 ).getLunes() == 1 ) && ( dia == 1 ) )
            {
                date.setTime( fechaLimite );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getMartes() == 1 ) && ( dia == 2 ) )
            {
                date.setTime( fechaLimite );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getMiercoles() == 1 ) && ( dia == 3 ) )
            {
                date.setTime( fechaLimite );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getJueves() == 1 ) && ( dia == 4 ) )
            {
                date.setTime( fechaLimite );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getViernes() == 1 ) && ( dia == 5 ) )
            {
                date.setTime( fechaLimite );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getSabado() == 1 ) && ( dia == 6 ) )
            {
                date.setTime( fechaLimite );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getDomingo() == 1 ) && ( dia == 7 ) )
            {
                date.setTime( fechaLimite );
                diasToma.add( date );
                x++;
            }
            // Each step adds exactly 24 hours and keeps the start's time of day. The loop ends
            // only once x reaches dias, so it relies on at least one weekday being flagged.
            fechaLimite += ( 1000 * 60 * 60 * 24 );
            if( dia == 7 )
            {
                dia = 1;
            }
            else
            {
                dia++;
            }
        } while( x < numTomas );

        return diasToma;
    }

    /**
     * Steps from fechaInicio every cadaHoras hours and keeps the steps that fall on a flagged
     * weekday, until the computed number of takes is reached.
     */
    private List<Date> obtenerDiasTomaCiclica(
                    int pautaId, Date fechaInicio, int dias )
    {
        CorePautaDTO pauta = corePrescripcionesDAOMyBatis.obtenerCorePauta( pautaId );
        List<CorePautaDiasDTO> diasPauta = new ArrayList<CorePautaDiasDTO>( corePrescripcionesDAOMyBatis
                        .obtenerCorePautaDias( pauta.getPautaId() ) );
        List<Date> diasToma = new ArrayList<Date>();
        int dia = fechaInicio.getDay();
        if( dia == 0 )
        {
            dia = 7;
        }
        long fechaToma = fechaInicio.getTime();
        int x = 0;
        // Integer division: dias 1 with every 8 hours gives 3 takes, and with every 5 hours gives
        // 4. With only Monday flagged, a start on Monday 22:00 every 8 hours keeps Monday 22:00,
        // then the next Monday at 06:00 and 14:00.
        int numTomas = ( dias * 24 ) / pauta.getCadaHoras();
        do
        {
            Date date = new Date();

            if( ( diasPauta.get( 0 ).getLunes() == 1 ) && ( dia == 1 ) )
            {
                date.setTime( fechaToma );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getMartes() == 1 ) && ( dia == 2 ) )
            {
                date.setTime( fechaToma );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getMiercoles() == 1 ) && ( dia == 3 ) )
            {
                date.setTime( fechaToma );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getJueves() == 1 ) && ( dia == 4 ) )
            {
                date.setTime( fechaToma );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getViernes() == 1 ) && ( dia == 5 ) )
            {
                date.setTime( fechaToma );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getSabado() == 1 ) && ( dia == 6 ) )
            {
                date.setTime( fechaToma );
                diasToma.add( date );
                x++;
            }
            if( ( diasPauta.get( 0 ).getDomingo() == 1 ) && ( dia == 7 ) )
            {
                date.setTime( fechaToma );
                diasToma.add( date );
                x++;
            }
            // The weekday is recomputed from the new timestamp, so a step that crosses midnight
            // moves to the correct day.
            fechaToma += ( pauta.getCadaHoras() * 1000 * 60 * 60 );
            dia = new Date( fechaToma ).getDay();
            if( dia == 0 )
            {
                dia = 7;
            }
        } while( x < numTomas );

        return diasToma;
    }


    /**
     * 
     * Guarda los medicamentos en la receta
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesMedicamentosReceta(
                    MedicamentoPrescripcionesRecetaDTO listaMedicamentos )
    {
        // Saves a recipe header and its medication lines without creating tomas. The event,
        // license and author checks are all taken from the first list item, so the list needs at
        // least one item.
        CorePrescripcionesRecetasDTO recetas = new CorePrescripcionesRecetasDTO();
        PacEventoDTO evento;
        Integer medicoPiso;

        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( listaMedicamentos
                                        .getListaMedicamentos().get( 0 )
                                        .getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {

            medicoPiso = 203;

        }
        else
        {
            medicoPiso = 331;

        }

        // Rejections here are returned as ERROR responses rather than thrown. Nothing has been
        // written yet, so there is nothing to roll back.
        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {
            return new RespuestaGenerica( ERROR, "El perfil actual del usuario no permite realizar la operación solicitada." );

        }
        else
        {
            // With the medicoPiso function, the license named on the first item is used directly.
            // Without it, the caller must be the event's own physician, and the license comes from
            // that physician's registration for the event's specialty.
            if( accesoRolesDAO.validarFS( medicoPiso ) )
            {

                AdmPersonalCedulaDTO cedula = corePrescripcionesDAOMyBatis
                                .obtenerAdmPersonalCedula(
                                                listaMedicamentos
                                                                .getListaMedicamentos()
                                                                .get( 0 )
                                                                .getAdmProfSaludCedulaId() );
                if( cedula == null )
                {
                    return new RespuestaGenerica( ERROR, "La cedula solicitada no existe." );

                }
                recetas.setPersonalCedulaId(
                                cedula.getAdmProfSaludCedulaId() );

            }
            else
            {
                try
                {
                    // The event is validated with a null type here, unlike the save methods, which
                    // pass 6 or 3.
                    evento = accesoRolesDAO.validarEventoMyBatis(
                                    listaMedicamentos.getListaMedicamentos()
                                                    .get( 0 ).getEventoId(),
                                    true, null );
                }
                catch ( RuntimeException e )
                {
                    throw new RuntimeException( e.getMessage() );
                }
                if( !Objects.equals( profesionalRolDAO
                                .obtenerXUsername( SecurityContextHolder
                                                .getContext()
                                                .getAuthentication()
                                                .getName() )
                                .getAgenteId(), evento.getPersonalId() ) )
                {

                    return new RespuestaGenerica( ERROR, "No se puede realizar la operación solicitada debido a que no es el médico tratante del paciente solicitado." );

                }
                ServEspecialidadFirmaDTO cedula = corePrescripcionesMedicamentosDAO
                                .obtenerCedula(
                                                evento.getPersonalId(),
                                                evento.getServEspecialidadId() );
                if( cedula == null )
                {
                    return new RespuestaGenerica( ERROR, "No se puede realizar la operación solicitada debido a que no cuenta con una cédula profesional registrada para la especialidad solicitada." );

                }

                AdmPersonalCedulaDTO cedula2 = corePrescripcionesDAOMyBatis
                                .obtenerAdmPersonalCedula(
                                                cedula.getAdmProfSaludCedulaId() );
                if( cedula2 == null )
                {
                    return new RespuestaGenerica( ERROR, "La cedula solicitada no existe." );

                }

                recetas.setPersonalCedulaId(
                                cedula2.getAdmProfSaludCedulaId() );

            }
        }

        // The caller's role, parsed as an Integer, picks the hospital, and the folio is drawn from
        // sequence 8 of that hospital.
        Integer idRol = Integer.valueOf( new SecurityUtil()
                        .getRole( SecurityContextHolder.getContext()
                                        .getAuthentication().getName() ) );
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis( idRol );

        String folio = foliadorService.obtenSecuencia( 8,
                        hospital.getHospitalId() );
        if( folio != null )
        {

            recetas.setNoReceta( folio );

        }
        else
        {
            throw new RuntimeException( "Error al generar la secuencia" );
        }
        recetas.setIndicacionesGenerales(
                        listaMedicamentos.getIndicacionesGenerales() );
        recetas.setEventoId( listaMedicamentos.getListaMedicamentos().get( 0 )
                        .getEventoId() );
        recetas.setEstatus( 1 );
        recetas.setFechaRegistro( new Date() );
        recetas.setUsuarioRegistro( SecurityContextHolder.getContext()
                        .getAuthentication().getName() );
        recetas.setGusModuloId( listaMedicamentos.getGusModulo() );

        // The header insert must report exactly one row. Its recetaId, read back afterwards, links
        // every line.
        if( corePrescripcionesMedicamentosDAOMyBatis
                        .guardarCorePrescripcionesRecetas( recetas ) == 1 )
        {
            for ( CorePrescripcionesMedicamentosDTO listaMedicamento : listaMedicamentos
                            .getListaMedicamentos() )
            {

                CorePrescripcionesMedicamentosDTO prescripcionesMedicamento = new CorePrescripcionesMedicamentosDTO();
                // Each line's medication id and controlled flag are taken from the catalog row,
                // while dates, totals and pattern fields are copied from the request item as
                // given.
                CexMedicamentosMaterialesDTO medicamento = corePrescripcionesMedicamentosDAOMyBatis
                                .obtenerCexMedicamentosMateriales(
                                                listaMedicamento
                                                                .getMedicamentoMaterialesId() );

                prescripcionesMedicamento
                                .setRecetaId( recetas.getRecetaId() );
                prescripcionesMedicamento
                                .setPautaId( listaMedicamento.getPautaId() );
                prescripcionesMedicamento.setMedicamentoMaterialesId(
                                medicamento.getMedicamentosMaterialesId() );
                prescripcionesMedicamento
                                .setControlado( medicamento.getControlado() );
                prescripcionesMedicamento.setIndicaciones(
                                listaMedicamento.getIndicaciones() );
                prescripcionesMedicamento
                                .setDiluyente( listaMedicamento.getDiluyenteId() );
                prescripcionesMedicamento
                                .setViaAdministracionId( listaMedicamento.getViaAdministracionId() );
                prescripcionesMedicamento
                                .setEventoId( listaMedicamento.getEventoId() );
                prescripcionesMedicamento
                                .setCantidad( listaMedicamento.getCantidad() );
                prescripcionesMedicamento
                                .setDias( listaMedicamento.getDias() );
                prescripcionesMedicamento.setFechaInicio(
                                listaMedicamento.getFechaInicio() );
                prescripcionesMedicamento.setFechaFin(
                                listaMedicamento.getFechaFin() );
                prescripcionesMedicamento.setPautaManual(
                                listaMedicamento.getPautaManual() );
                prescripcionesMedicamento
                                .setTipoProvisionId( listaMedicamento.getTipoProvisionId() );
                prescripcionesMedicamento.setTotalMedicamento(
                                listaMedicamento.getTotalMedicamento() );
                prescripcionesMedicamento.setFechaRegistro( new Date() );
                prescripcionesMedicamento.setUsuarioRegistro( SecurityContextHolder
                                .getContext().getAuthentication()
                                .getName() );
                prescripcionesMedicamento.setEstadoPrescripcionId( 1 );
                prescripcionesMedicamento.setHoraPautaManual(
                                listaMedicamento.getHoraPautaManual() );

                if( corePrescripcionesMedicamentosDAOMyBatis
                                .guardarCorePrescripcionesMedicamentos(
                                                prescripcionesMedicamento ) != 1 )
                {
                    // The method returns instead of throwing, so rollback-only is set explicitly
                    // to undo the header and any lines already inserted in this call.
                    TransactionAspectSupport.currentTransactionStatus()
                                    .setRollbackOnly();
                    return new RespuestaGenerica( ERROR, "Ocurrió un error al intentar guardar" );
                }
            }
        }
        else
        {
            return new RespuestaGenerica( ERROR, "Ocurrió un error al intentar guardar" );
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }


    /**
     * 
     * Guarda los medicamentos en la receta
     * 
     * @return Devuelve el resultado de la consulta
     */
    @Override
    public RespuestaGenerica guardarPrescripcionesMedicamentosReceta(
                    int gusModulo,
                    List<CorePrescripcionesMedicamentosDTO> listaMedicamentos )
    {
        // Same flow as the other overload, but the module id comes as a parameter and no general
        // indications are stored.
        CorePrescripcionesRecetasDTO recetas = new CorePrescripcionesRecetasDTO();
        PacEventoDTO evento;
        Integer medicoPiso;

        PacEventoDTO validar = hspAltaAdministrativaDAOMyBatis
                        .obtenerPacEvento( listaMedicamentos.get( 0 )
                                        .getEventoId() );
        if( validar.getTipoEventoId().intValue() == 6 )
        {

            medicoPiso = 203;

        }
        else
        {
            medicoPiso = 331;

        }

        if( !accesoRolesDAO.validarPerfil( 1 ) )
        {
            return new RespuestaGenerica( ERROR, "El perfil actual del usuario no permite realizar la operación solicitada." );

        }
        else
        {
            if( accesoRolesDAO.validarFS( medicoPiso ) )
            {

                AdmPersonalCedulaDTO cedula = corePrescripcionesDAOMyBatis
                                .obtenerAdmPersonalCedula( listaMedicamentos
                                                .get( 0 )
                                                .getAdmProfSaludCedulaId() );
                if( cedula == null )
                {
                    return new RespuestaGenerica( ERROR, "La cedula solicitada no existe." );

                }
                recetas.setPersonalCedulaId(
                                cedula.getAdmProfSaludCedulaId() );

            }
            else
            {
                try
                {
                    evento = accesoRolesDAO.validarEventoMyBatis(
                                    listaMedicamentos.get( 0 ).getEventoId(),
                                    true, null );
                }
                catch ( RuntimeException e )
                {
                    throw new RuntimeException( e.getMessage() );
                }
                if( !Objects.equals( profesionalRolDAO
                                .obtenerXUsername( SecurityContextHolder
                                                .getContext()
                                                .getAuthentication()
                                                .getName() )
                                .getAgenteId(), evento.getPersonalId() ) )
                {

                    return new RespuestaGenerica( ERROR, "No se puede realizar la operación solicitada debido a que no es el médico tratante del paciente solicitado." );

                }
                ServEspecialidadFirmaDTO cedula = corePrescripcionesMedicamentosDAO
                                .obtenerCedula(
                                                evento.getPersonalId(),
                                                evento.getServEspecialidadId() );
                if( cedula == null )
                {
                    return new RespuestaGenerica( ERROR, "No se puede realizar la operación solicitada debido a que no cuenta con una cédula profesional registrada para la especialidad solicitada." );

                }

                AdmPersonalCedulaDTO cedula2 = corePrescripcionesDAOMyBatis
                                .obtenerAdmPersonalCedula(
                                                cedula.getAdmProfSaludCedulaId() );
                if( cedula2 == null )
                {
                    return new RespuestaGenerica( ERROR, "La cedula solicitada no existe." );

                }

                recetas.setPersonalCedulaId(
                                cedula2.getAdmProfSaludCedulaId() );

            }
        }

        Integer idRol = Integer.valueOf( new SecurityUtil()
                        .getRole( SecurityContextHolder.getContext()
                                        .getAuthentication().getName() ) );
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis( idRol );

        String folio = foliadorService.obtenSecuencia( 8,
                        hospital.getHospitalId() );
        if( folio != null )
        {

            recetas.setNoReceta( folio );

        }
        else
        {
            throw new RuntimeException( "Error al generar la secuencia" );
        }
        // Without indicacionesGenerales, recipes saved through this overload have no general
        // indications on the header.
        recetas.setEventoId( listaMedicamentos.get( 0 ).getEventoId() );
        recetas.setEstatus( 1 );
        recetas.setFechaRegistro( new Date() );
        recetas.setUsuarioRegistro( SecurityContextHolder.getContext()
                        .getAuthentication().getName() );
        recetas.setGusModuloId( gusModulo );

        if( corePrescripcionesMedicamentosDAOMyBatis
                        .guardarCorePrescripcionesRecetas( recetas ) == 1 )
        {
            for ( CorePrescripcionesMedicamentosDTO listaMedicamento : listaMedicamentos )
            {

                CorePrescripcionesMedicamentosDTO prescripcionesMedicamento = new CorePrescripcionesMedicamentosDTO();
                CexMedicamentosMaterialesDTO medicamento = corePrescripcionesMedicamentosDAOMyBatis
                                .obtenerCexMedicamentosMateriales(
                                                listaMedicamento
                                                                .getMedicamentoMaterialesId() );

                prescripcionesMedicamento
                                .setRecetaId( recetas.getRecetaId() );
                prescripcionesMedicamento
                                .setPautaId( listaMedicamento.getPautaId() );
                prescripcionesMedicamento.setMedicamentoMaterialesId(
                                medicamento.getMedicamentosMaterialesId() );
                prescripcionesMedicamento
                                .setControlado( medicamento.getControlado() );
                prescripcionesMedicamento.setIndicaciones(
                                listaMedicamento.getIndicaciones() );
                prescripcionesMedicamento
                                .setDiluyente( listaMedicamento.getDiluyenteId() );
                prescripcionesMedicamento
                                .setViaAdministracionId( listaMedicamento.getViaAdministracionId() );
                prescripcionesMedicamento
                                .setEventoId( listaMedicamento.getEventoId() );
                prescripcionesMedicamento
                                .setCantidad( listaMedicamento.getCantidad() );
                prescripcionesMedicamento
                                .setDias( listaMedicamento.getDias() );
                prescripcionesMedicamento.setFechaInicio(
                                listaMedicamento.getFechaInicio() );
                prescripcionesMedicamento.setFechaFin(
                                listaMedicamento.getFechaFin() );
                prescripcionesMedicamento.setPautaManual(
                                listaMedicamento.getPautaManual() );
                prescripcionesMedicamento
                                .setTipoProvisionId( listaMedicamento.getTipoProvisionId() );
                prescripcionesMedicamento.setTotalMedicamento(
                                listaMedicamento.getTotalMedicamento() );
                prescripcionesMedicamento.setFechaRegistro( new Date() );
                prescripcionesMedicamento.setUsuarioRegistro( SecurityContextHolder
                                .getContext().getAuthentication()
                                .getName() );
                prescripcionesMedicamento.setEstadoPrescripcionId( 1 );
                prescripcionesMedicamento.setHoraPautaManual(
                                listaMedicamento.getHoraPautaManual() );

                if( corePrescripcionesMedicamentosDAOMyBatis
                                .guardarCorePrescripcionesMedicamentos(
                                                prescripcionesMedicamento ) != 1 )
                {
                    TransactionAspectSupport.currentTransactionStatus()
                                    .setRollbackOnly();
                    return new RespuestaGenerica( ERROR, "Ocurrió un error al intentar guardar" );
                }
            }
        }
        else
        {
            return new RespuestaGenerica( ERROR, "Ocurrió un error al intentar guardar" );
        }

        return new RespuestaGenerica( OK, msjOK, "exito", 1 );
    }

    /**
     * Both totals scale with the number of takes. For example, 4 takes of 250 with 2 of medication
     * store total 1000 and medication total 8; a null medication amount stores 0.
     */
    private int guardarPrescripcionesSoluciones(
                    CorePrescripcionesMedicamentosDTO dto, Date fecha,
                    int numTomas )
    {

        CorePrescripcionesSolucionesDTO soluciones = new CorePrescripcionesSolucionesDTO();

        float totalMedicamento = 0F;
        if( dto.getCantidadMedicamento() != null )
        {
            totalMedicamento = numTomas * dto.getCantidadMedicamento();
        }

        float total = numTomas * dto.getCantidad();

        soluciones.setPautaId( dto.getPautaId() );
        soluciones.setSolucionId( dto.getSolucionId() );
        soluciones.setMedicamentoId( dto.getMedicamentoMaterialesId() );
        soluciones.setFechaInicio( dto.getFechaInicio() );
        soluciones.setFechaFin( fecha );
        soluciones.setIndicaciones( dto.getIndicaciones() );
        soluciones.setIndicacionesMedicamento(
                        dto.getIndicacionesMedicamento() );
        soluciones.setCantidad( dto.getCantidad() );
        soluciones.setCantidadMedicamento( dto.getCantidadMedicamento() );
        soluciones.setTotalMedicamento( totalMedicamento );
        soluciones.setTotal( total );
        soluciones
                        .setViaAdministracionId( dto.getViaAdministracionId() );
        soluciones.setViaAdministracionIdMed(
                        dto.getViaAdministracionIdMed() );
        soluciones.setFechaRegistro( new Date() );
        soluciones.setUsuarioRegistro( SecurityContextHolder.getContext()
                        .getAuthentication().getName() );

        soluciones.setDias( dto.getDias() );

        soluciones.setPautaManual( dto.getPautaManual() );
        soluciones.setHoraPautaManual( dto.getHoraPautaManual() );

        soluciones.setEventoId( dto.getEventoId() );
        soluciones.setEstadoPrescripcionId( 1 );
        corePrescripcionesMedicamentosDAOMyBatis
                        .guardarCorePrescripcionesSoluciones( soluciones );

        return soluciones.getPrescripcionSolucionId();
    }

}
