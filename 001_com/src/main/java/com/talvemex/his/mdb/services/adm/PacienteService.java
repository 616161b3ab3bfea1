/*
 * Declares the patient administration contract: searching and validating patients, reading their
 * data, alerts and QR codes, registering full, short, product-of-conception and unknown patients,
 * and keeping their phones, e-mails, documents, notes, addresses and contacts, along with
 * appointment checks, episode and event history and patient programs. Every operation returns a
 * RespuestaGenerica, so data and errors both travel in that wrapper rather than in distinct return
 * types. Phones, e-mails, documents and contacts are added through Agente* DTOs but removed
 * through the plain TelefonoDTO, CorreoDTO, DocumentoDTO and ContactoDTO types, so callers build a
 * different object for each direction. generarQRPaciente is the only method declaring exceptions:
 * RuntimeException is unchecked and forces nothing on callers, while MalformedURLException is
 * checked and must be caught or rethrown.
 */
package com.talvemex.his.mdb.services.adm;

import com.talvemex.his.mdb.Core.dto.PacienteDuplicadoDatosDTO;
import com.talvemex.his.mdb.ECE.dto.AtencionViolenciaLesionDTO;
import com.talvemex.his.mdb.dto.CitaDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AgenteContactoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteCorreoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDireccionDTO;
import com.talvemex.his.mdb.dto.adm.AgenteDocumentoDTO;
import com.talvemex.his.mdb.dto.adm.AgenteTelefonoDTO;
import com.talvemex.his.mdb.dto.adm.ContactoDTO;
import com.talvemex.his.mdb.dto.adm.CorreoDTO;
import com.talvemex.his.mdb.dto.adm.DireccionDTO;
import com.talvemex.his.mdb.dto.adm.DocumentoDTO;
import com.talvemex.his.mdb.dto.adm.PacNotaDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.dto.adm.PacienteDTO;
import com.talvemex.his.mdb.dto.adm.TelefonoDTO;

import java.net.MalformedURLException;
import java.util.List;

public interface PacienteService {

    public RespuestaGenerica ListaBusquedaPaciente(PacienteDTO pacienteDTO);

    public RespuestaGenerica validarPaciente(PacienteDTO pacienteDTO);

    public RespuestaGenerica consultarDatosPaciente(Integer id);

    /**
     * The patient and event ids arrive as separate Integer arguments, so either may be null when
     * it reaches the implementation.
     */
    public RespuestaGenerica consultarDatosPacienteEventoId(Integer idPaciente,Integer idEvento);

    public RespuestaGenerica consultarDatosPacienteQR(Integer id);

    public RespuestaGenerica consultarDatosPacienteCURP(Integer id,String curp);

    public RespuestaGenerica consultarAlertasPaciente(Integer idPaciente);

    /**
     * Takes a list of patient ids in one call, so a single RespuestaGenerica answers for several
     * patients at once.
     */
    public RespuestaGenerica consultarDatosFusionPacientes(List<Integer> ids);

    //Pacientes para endPOint
    public RespuestaGenerica obtenPacienteByID(PacPacienteDTO pacPacienteDTO);
    public RespuestaGenerica obtenPacienteParaCEX(PacPacienteDTO pacPacienteDTO);
    public RespuestaGenerica obtenPeticionesInterconsultas(PacPacienteDTO pacPacienteDTO);
    //Métodos para Registro de datos generales
    public RespuestaGenerica registrarPaciente(PacienteDuplicadoDatosDTO pacienteDTO);
    /**
     * Takes the same PacienteDuplicadoDatosDTO as registrarPaciente, so an object built for
     * registration can be sent to update without conversion.
     */
    public RespuestaGenerica actualizarPaciente(PacienteDuplicadoDatosDTO pacienteDTO);

    //Metodos Telefonos
    public RespuestaGenerica registrarTelefono(AgenteTelefonoDTO agenteTelefonoDTO);
    public RespuestaGenerica eliminarTelefono(TelefonoDTO telefonoDTO);

    //Métodos para correo
    RespuestaGenerica registrarCorreo(AgenteCorreoDTO agenteCorreoDTO);
    RespuestaGenerica eliminarCorreo(CorreoDTO correoDTO);
    /**
     * Searches by the raw e-mail string rather than by a DTO, unlike the other e-mail methods
     * here.
     */
    RespuestaGenerica buscarCorreo(String correo);

    //Métodos para Documentos - Paciente
    RespuestaGenerica registrarDocumento(AgenteDocumentoDTO agenteDocumentoDTO);
    RespuestaGenerica eliminarDocumento(DocumentoDTO documentoDTO);

    //Metodos para Notas - Paciente
    RespuestaGenerica registrarNota(PacNotaDTO pacNotaDTO);
    RespuestaGenerica eliminarNota(PacNotaDTO pacNotaDTO);

    //Métodos listas paciente
    public RespuestaGenerica listaTelefonosPaciente(AgenteTelefonoDTO agenteTelefonoDTO);
    RespuestaGenerica listaCorreosPaciente(AgenteCorreoDTO agenteCorreoDTO);
    RespuestaGenerica listaDocumentosPaciente(AgenteDocumentoDTO agenteDocumentoDTO);
    /**
     * Takes a primitive int, so a caller passing a null Integer gets a NullPointerException from
     * unboxing before this method runs; other lookups such as listarEpisodiosCerradosPaciente take
     * Integer and let null through.
     */
    public RespuestaGenerica consultarContactoPaciente(int agenteId);
    public RespuestaGenerica listarContactosPaciente(PacPacienteDTO pacPacienteDTO);
    public RespuestaGenerica listaNotasPaciente(PacPacienteDTO pacPacienteDTO);

    //Listas catálogos
    RespuestaGenerica listaTipoDocumentos();

    public RespuestaGenerica listaCatParentescos();

    //Direcciones
    public RespuestaGenerica consultarDireccionesPaciente(AgenteDireccionDTO agenteDireccionDTO);

    //Ficha Padron
    RespuestaGenerica fichaPadron(AtencionViolenciaLesionDTO atencionViolenciaLesionDTO);
    /**
     * validarFichaPadron and imprimirFichaPadron key on an Integer event id alone, while
     * fichaPadron needs the full AtencionViolenciaLesionDTO.
     */
    public RespuestaGenerica validarFichaPadron(Integer idEvento);
    RespuestaGenerica imprimirFichaPadron(Integer idEvento);

    //Editar Direccion de paciente
    public RespuestaGenerica registrarDireccionPaciente(AgenteDireccionDTO agenteDireccionDTO, String numero);
    /**
     * registrarDireccionPaciente takes an AgenteDireccionDTO plus a separate numero string, but
     * the update takes a DireccionDTO and an Integer id, so one object cannot serve both calls.
     */
    public RespuestaGenerica actualizarDireccionPaciente(DireccionDTO direccionDTO, Integer id);

    //Contactos de paciente
    public RespuestaGenerica guardaContactoPaciente(AgenteContactoDTO agenteContactoDTO);
    public RespuestaGenerica eliminaContactoPaciente(ContactoDTO contactoDTO);

    //Verifica curp
    public RespuestaGenerica validaExistenciaCurp (String curp);

    //Valida citas en curso en el bloque horario
    public RespuestaGenerica existeOtraCitaMismaHora (PacPacienteDTO pacPacienteDTO);
    /**
     * Takes the same PacPacienteDTO input as existeOtraCitaMismaHora, so callers choose between
     * the two checks by method rather than by argument type.
     */
    public RespuestaGenerica existeOtraCitaMismaHoraCupoExtra (PacPacienteDTO pacPacienteDTO);
    public RespuestaGenerica programaCitaPaciente (PacPacienteDTO pacPacienteDTO);
    //Agrega referencia de padron a Bitacora de envio
    public RespuestaGenerica referenciaEnLinea (PacPacienteDTO pacPacienteDTO);
    /**
     * Takes a CitaDTO, like datosCita, datosReimpresion and eliminarCitaPaciente, rather than the
     * PacPacienteDTO used by the scheduling checks above.
     */
    public RespuestaGenerica enviaHaciaArchClinico (CitaDTO citaDTO);

    public RespuestaGenerica listarEpisodiosCerradosPaciente(Integer idPaciente);
    /**
     * These two take primitive int ids, so a null Integer at the call site fails on unboxing
     * instead of yielding a RespuestaGenerica.
     */
    public RespuestaGenerica consultarEventosCerradosEpisodioPaciente(int idEpisodio);
    public RespuestaGenerica listarActuacionesEvento(int idEvento);
    //Registra nuevo evento existente
    public RespuestaGenerica cambiarEventoEpisodio(int idPaciente,int idEpisodio);

    //REgistro de paciente corto para paciente Producto Concepcion
    public RespuestaGenerica registrarPacienteCorto(PacienteDuplicadoDatosDTO pacienteDTO);

    //--REgistro paciente Producto Concepcion
    RespuestaGenerica registrarPacienteCortoProducto(PacienteDuplicadoDatosDTO pacienteDuplicadoDatosDTO);

    //Registro de paciente para Rdesconocido
    RespuestaGenerica registrarPacienteDesconocido(PacienteDuplicadoDatosDTO pacienteDuplicadoDatosDTO);

    //Obtener paciente por CURP redirigido a endpoint
    public RespuestaGenerica pacienteByCurp(String curp);

    //Histórico citas de pacientes
    RespuestaGenerica historicoCitas(PacPacienteDTO pacPacienteDTO);

    //Fecha ingreso de cita para validarla en proceso dde trasnferencia
    RespuestaGenerica datosCita(CitaDTO citaDTO);

    //Generar QR de paciente
    RespuestaGenerica generarQRPaciente(int idPaciente, String nombre) throws RuntimeException, MalformedURLException;
    /**
     * Takes the whole PacienteDTO, unlike generarQRPaciente above, which takes an int id and a
     * name string.
     */
    RespuestaGenerica imprimirQRPaciente(PacienteDTO pacienteDTO);

    //Reimpresion
    public RespuestaGenerica datosReimpresion(CitaDTO citaDTO);
    /**
     * The event id is a primitive int here as well, so null cannot be passed.
     */
    public RespuestaGenerica obtenerUbicacionActualEventoUrg(int idEvento);
    //Programas de pacientes
    RespuestaGenerica obtenerProgramasCaducados(Integer idPaciente);
    RespuestaGenerica actualizarProgramaSmym(PacienteDTO pac);
    /**
     * The Integer argument is a count of days rather than an id, and because it is boxed it may
     * arrive as null.
     */
    RespuestaGenerica obtenerProgramasTerminacion (Integer dias);

    public RespuestaGenerica actualizarFotoPaciente(PacienteDTO pacienteDTO);

    //Modulo Recepción elimina cita
    public RespuestaGenerica eliminarCitaPaciente(CitaDTO citaDTO);
}
