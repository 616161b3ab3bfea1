package com.talvemex.his.mdb.FAC.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.Core.dao.ReportesDAO;
import com.talvemex.his.mdb.Core.dto.EventoAseguradoraConceptoDTO;
import com.talvemex.his.mdb.Core.dto.ReporteDatosHospitalDTO;
import com.talvemex.his.mdb.FAC.dao.FacturacionDAO;
import com.talvemex.his.mdb.FAC.dto.FacAbonosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacAbonosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacAsegPacienteDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitAbonosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitAbonosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitConcilAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacBitConcilAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacBloqueoEventoDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacCargosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacConcilAsegComercialDTO;
import com.talvemex.his.mdb.FAC.dto.FacConcilAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosFacturacionDTO;
import com.talvemex.his.mdb.FAC.dto.FacDatosPrestacionesDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacEventosDTO;
import com.talvemex.his.mdb.FAC.dto.FacFormasPagoAsegPartDTO;
import com.talvemex.his.mdb.FAC.dto.FacFormasPagoDTO;
import com.talvemex.his.mdb.FAC.dto.FacPagosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPresupuestoDTO;
import com.talvemex.his.mdb.FAC.dto.FacValidacionEventoDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoConsultaDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoContenidoDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoContenidoDetalleDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoPaquetesDTO;
import com.talvemex.his.mdb.FAC.dto.PresupuestoPrestacionesDTO;
import com.talvemex.his.mdb.FAC.services.FacturacionService;
import com.talvemex.his.mdb.dao.PrestacionesPaquetesDAO;
import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.adm.PacAseguradoraDAO;
import com.talvemex.his.mdb.dao.adm.PacienteDAO;
import com.talvemex.his.mdb.dao.adm.ProfesionalRolDAO;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dto.AdmCatAseguradoraDTO;
import com.talvemex.his.mdb.dto.CatClasificacionFiscalDTO;
import com.talvemex.his.mdb.dto.CatTipoEventoDTO;
import com.talvemex.his.mdb.dto.CatTipoExpedienteDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.NomProductoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.dto.PacConvenioDetalleEventoDTO;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.PacEventoAseguradoraDTO;
import com.talvemex.his.mdb.dto.PacEventoDTO;
import com.talvemex.his.mdb.dto.PacEventoPrestacionDTO;
import com.talvemex.his.mdb.dto.PacExpedienteDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.AdmPersonalDTO;
import com.talvemex.his.mdb.dto.adm.AdmPrestacionesPaquetesDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacAseguradoraDTO;
import com.talvemex.his.mdb.dto.adm.PacPacienteDTO;
import com.talvemex.his.mdb.services.EmailService;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.services.impl.adm.PacienteServiceImpl;
import com.talvemex.his.mdb.util.ExcepcionFacturacion;
import com.talvemex.his.mdb.util.SecurityUtil;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import javax.annotation.Resource;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.integration.support.json.Jackson2JsonObjectMapper;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("facturacionService")
@Transactional
public class FacturacionServiceImpl implements FacturacionService {
    private static final Logger logger = LoggerFactory.getLogger(PacienteServiceImpl.class);
    /**
     * The status codes are read from EstatusResponse when the bean is built. OK is also returned
     * for payloads that report a negative outcome, such as 0 flags or per-row messages. ERROR is
     * used only for permission refusals and for an unknown historic row type.
     */
    private int OK = EstatusResponse.OK.getEstatus();
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    /**
     * Default success text, used by most of the responses built below.
     */
    private String msjOK = "Servicio ejecutado correctamente";
    @Resource
    private FacturacionDAO facturacionDAO;
    @Resource
    private ReportesDAO reportesDAO;
    @Resource
    private AccesoRolesDAO accesoRolesDAO;
    @Resource
    private PrestacionesPaquetesDAO prestacionesPaquetesDAO;
    @Resource
    private EmailService emailService;
    @Resource
    private ProfesionalRolDAO profesionalRolDAO;
    @Resource
    private HospitalDAO hospitalDAO;
    @Resource
    private FoliadorService foliadorService;
    @Resource
    private PacienteDAO pacienteDAO;
    @Resource
    private PacAseguradoraDAO pacAseguradoraDAO;
    /**
     * Injected by type. Most inserts, updates and deletes in this class go through this bean, and
     * most callers treat any returned row count other than 1 as a failure.
     */
    @Autowired
    FacturacionDAOMyBatis facturacionDAOMyBatis;

    @Override
    public RespuestaGenerica listaEpisodiosPac(FacEpisodiosDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "episodiosPaciente", facturacionDAO.listaEpisodiosPac(dto));
    }

    @Override
    public RespuestaGenerica listaEventosAsegParticular(FacEventosDTO dto) {
        // The response map carries the episode number under "episodio" and the merged, rebalanced
        // event list under "eventosEpisodioPacienteP".
        Map<String, Object> informacion = new HashMap<>();
        /*Obtenemos el número de episodio de la cuenta*/
        PacEpisodioDTO episodioDto = facturacionDAOMyBatis.obtenerPacEpisodio(dto.getEpisodioId());
        // The episode header is loaded only for its number.
        informacion.put("episodio", episodioDto.getNoEpisodio());
        // Events come from two queries: lista1 from facturacionDAO, and lista2 from the mapper's
        // listing of events without account separation. The same event can appear in both lists.
        List<FacEventosDTO> lista1 = facturacionDAO.listaEventosAsegParticular(dto);
        List<FacEventosDTO> lista2 = facturacionDAOMyBatis.listarEventosSinSeparacionCuentas(dto.getEpisodioId());
        // Drops from lista2 every event whose id already appears in lista1, so the merged list
        // holds each event once and lista1's copy wins. Iterator.remove is needed because removing
        // from a list inside a for-each over that list throws ConcurrentModificationException.
        // Objects.equals lets null ids compare without failing.
        Iterator<FacEventosDTO> it = lista2.iterator();
        while (it.hasNext()) {
            FacEventosDTO borrar = it.next();
            for (FacEventosDTO aLista1 : lista1) {
                if (Objects.equals(aLista1.getEventoId(), borrar.getEventoId())) {
                    it.remove();
                }
            }
        }
        // Merged order: all of lista1 first, then the lista2 events that remain.
        lista1.addAll(lista2);
        for (FacEventosDTO aLista1 : lista1) {
            aLista1.setUbicacion(facturacionDAO.ultimaUbicacionEvento(aLista1.getEventoId()));
            // conSeparacion decides which events are rebalanced below. Events where it is not 1
            // keep the balance, pagos and estatus that their query returned.
            aLista1.setConSeparacion(facturacionDAO.conSeparacion(aLista1.getEventoId()));
            // Total conciliated for the event. The branches below treat null as no conciliation.
            BigDecimal temp = facturacionDAO.totalConciliadoEvento(aLista1.getEventoId());
            // A separated event with conciliations has the conciliated total subtracted. Example:
            // balance 500 with 200 conciliated gives balance 300, pagos 200 and estatus 0. With
            // 500 conciliated the balance becomes 0 and estatus 1, decided by an exact float
            // comparison.
            if (temp != null && aLista1.getConSeparacion().intValue() == 1) {
                aLista1.setBalance(aLista1.getBalance() - temp.floatValue());
                aLista1.setPagos(temp.floatValue());
                aLista1.setEstatus(aLista1.getBalance().floatValue() == 0 ? 1 : 0);
            } else if (temp == null && aLista1.getConSeparacion().intValue() == 1 && aLista1.getPrecio() == null) {
            	// A separated event with no conciliations and no price has every figure set to 0,
            	// which also gives estatus 1. This branch is tested before the next one, so the
            	// next one calls getPrecio() only when the price is non-null.
            	float balance = 0;
                aLista1.setBalance(balance);
                aLista1.setPagos(balance);
                aLista1.setEstatus(aLista1.getBalance().floatValue() == 0 ? 1 : 0);
                aLista1.setPrecio(balance);
                aLista1.setPagos(balance);
            } else if (temp == null && aLista1.getConSeparacion().intValue() == 1 && aLista1.getPrecio().floatValue() != 0
                    && aLista1.getBalance().floatValue() == 0) {
                // A separated event with a nonzero price, a zero balance and no conciliations:
                // pagos is forced to 0 and estatus to 1, and the balance stays 0.
                aLista1.setBalance(aLista1.getBalance() - 0);
                aLista1.setPagos(0f);
                aLista1.setEstatus(aLista1.getBalance().floatValue() == 0 ? 1 : 0);
            }
        }
        informacion.put("eventosEpisodioPacienteP", lista1);
        return new RespuestaGenerica(OK, msjOK, informacion);
    }

    /**
     * deducible is the sum of the "gastosMedicos" values (the insurer's deductible credits). A
     * null list leaves deducible untouched.
     */
    @Override
    public RespuestaGenerica listaEventosAsegComercial(FacEventosDTO dto) {
        List<FacEventosDTO> lista1 = new ArrayList<>();
        lista1 = facturacionDAO.listaEventosAsegComercial(dto);
        for (FacEventosDTO aLista1 : lista1) {
            // Returns one map per deductible credit for this event and the event's convenio. Each
            // map must hold a numeric gastosMedicos entry.
            List<Map> temp2 = facturacionDAO.abonoDeducibleConvenio(aLista1.getEventoId(), aLista1.getConvenioAseguradoraId());
            if (temp2 != null){                
                float gastoMedico=0;
                for (Map temp : temp2) {
                    // Casting to Number accepts the column whether it comes back as Integer,
                    // BigDecimal or Double. Example: entries 1000 and 250.5 give a deducible of
                    // 1250.5.
                    float GMedico = ((Number) temp.get("gastosMedicos")).floatValue();
                    gastoMedico += GMedico;
                }
                aLista1.setDeducible(gastoMedico);
            }
            // estatus 1 marks a balance of exactly 0. Here it is taken straight from the queried
            // balance, with no conciliation adjustment as in the particular listing.
            aLista1.setEstatus(aLista1.getBalance().floatValue() == 0 ? 1 : 0);
            aLista1.setUbicacion(facturacionDAO.ultimaUbicacionEvento(aLista1.getEventoId()));
        }
        return new RespuestaGenerica(OK, msjOK, "eventosEpisodioPacienteC", lista1);
    }

    @Override
    public RespuestaGenerica obtenerGastosMedicosGenerados(FacEventosDTO dto) {
        int i = 0;
        // Answers 1 when the mapper returns at least one generated medical-expense row for this
        // event and insurer, and 0 otherwise. The flag is sent under the key aseguradorasPaciente.
        List<FacEventosDTO> eventos = facturacionDAOMyBatis.obtenerGastosMedicosGenerados(dto.getEventoId(), dto.getAseguradoraId());

        if (eventos.size() > 0)
            i = 1;
        return new RespuestaGenerica(OK, msjOK, "aseguradorasPaciente", i);
    }

    @Override
    public RespuestaGenerica obtenerGastosMedicosGeneradosBoton(FacEventosDTO dto) {
        // Scans the event's particular charges for one with charge type 3, the type
        // calcularDeducibles gives the charges it creates, and answers 1 at the first match.
        List<FacDatosPrestacionesDTO> lista = facturacionDAO.listaPrestacionesParticularSepCuentas(dto.getEventoId(), dto.getIdPaciente());
        for (FacDatosPrestacionesDTO prestacion : lista){
            if (prestacion.getTipoCargoId() == 3){
                return new RespuestaGenerica(OK, msjOK, "exito", 1);
            }
        }
        // 0 when no charge of that type exists, including when the list is empty.
        return new RespuestaGenerica(OK, msjOK, "exito", 0);
    }

    @Override
    public RespuestaGenerica obtenerGastosMedicosGeneradosLista(EventoAseguradoraConceptoDTO dto) {
        // Lists the expense concepts registered for one event-insurer link. calcularDeducibles
        // later turns each concept into a charge and a credit.
        List<EventoAseguradoraConceptoDTO> eventoAseguradoraConceptos = facturacionDAOMyBatis
                .obtenerGastosMedicosGeneradosLista(dto.getEventoAseguradoraId());
        return new RespuestaGenerica(OK, msjOK, "eventoAseguradoraConceptos", eventoAseguradoraConceptos);
    }

    @Override
    public RespuestaGenerica eliminarGastoMedicoEventoAseguradora(EventoAseguradoraConceptoDTO dto) {
        // Deletes by concept id and returns the row count as data. Delete, edit and save all use
        // the same response key, so clients read one key for all three.
        return new RespuestaGenerica(OK, msjOK, "eventoAseguradoraConceptoEliminado",
                facturacionDAOMyBatis.eliminarCoreEventoAseguradoraConcepto(dto.getEventoAseguradoraConceptoId()));
    }

    @Override
    public RespuestaGenerica editarGastoMedicoGenerado(EventoAseguradoraConceptoDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "eventoAseguradoraConceptoEliminado",
                facturacionDAOMyBatis.actualizarCoreEventoAseguradoraConcepto(dto));
    }

    @Override
    public RespuestaGenerica guardarGastoMedicoGenerado(EventoAseguradoraConceptoDTO dto) {

        // Registration date and user are overwritten here from the authenticated principal,
        // whatever the caller sent.
        dto.setFechaRegistro(new Date());
        dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        return new RespuestaGenerica(OK, msjOK, "eventoAseguradoraConceptoEliminado",
                facturacionDAOMyBatis.guardarCoreEventoAseguradoraConcepto(dto));
    }

    @Override
    public RespuestaGenerica listaAbonosEpisodio(FacEventosDTO dto) {
        Map<String,Object> informacion = new HashMap<String,Object>();
        // Lists the credits of the whole episode, not of one event.
        informacion.put("abonos", facturacionDAOMyBatis.consultarAbonosCuenta(dto.getEpisodioId()));
        return new RespuestaGenerica(OK, msjOK, informacion);
    }

    @Override
    public RespuestaGenerica datosAseguradoraPaciente(FacDatosFacturacionDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "aseguradorasPaciente", facturacionDAOMyBatis.datosAseguradoraPaciente(dto));
    }

    @Override
    public RespuestaGenerica listaPrestacionesParticular(FacDatosPrestacionesDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "prestacionesP", facturacionDAO.listaPrestacionesParticular(dto));
    }

    @Override
    public RespuestaGenerica listaPrestacionesComercial(FacDatosPrestacionesDTO dto) {

        // Charges are recomputed before listing so the commercial amounts reflect current price,
        // coverage and VAT. recalcularImportesEvento throws when the event does not exist or has
        // no charges, which aborts the listing.
        recalcularImportesEvento(dto.getEventoId());
        return new RespuestaGenerica(OK, msjOK, "prestacionesC", facturacionDAO.listaPrestacionesComercial(dto));
    }

    @Override
    public RespuestaGenerica obtenlistaHistoricos(FacEventosDTO dto) {
        FacDatosFacturacionDTO pagadoresAseg;
        // Historic rows are of two kinds, told apart by tipo: 1 for particular-account events and
        // 2 for insurer accounts.
        List<FacEventosDTO> historicos = facturacionDAO.listaHistoricos(dto);
        if (null != historicos && !historicos.isEmpty()) {
            for (FacEventosDTO dto1 : historicos) {
                // Rows without an event id skip the payer handling but still get the location
                // lookup below.
                if(dto1.getEventoId()!=null){
                    if (dto1.getTipo() == 1){
                        // For a particular row, payers come from the DAO and the balance is
                        // reduced by the conciliated total. Example: balance 800 with 800
                        // conciliated leaves 0 and estatus 1; with 300 conciliated, 500 remains
                        // and estatus is 0.
                        dto1.setPagadores(facturacionDAO.listaPagadores(dto1));
                        BigDecimal temp = facturacionDAOMyBatis.totalConciliadoEvento(dto1.getEventoId());
                        if (temp != null){
                            dto1.setBalance(dto1.getBalance() - temp.floatValue());
                            dto1.setPagos(temp.floatValue());
                            dto1.setEstatus(dto1.getBalance().floatValue() == 0 ? 1 : 0);
                        }
                    }
                    else if (dto1.getTipo() == 2) {
                        // An insurer row gets a single payer, built from the row's own payer name,
                        // insurer type and amount.
                        pagadoresAseg = new FacDatosFacturacionDTO();
                        pagadoresAseg.setNombrePagador(dto1.getPagador());
                        pagadoresAseg.setTipoAseguradora(dto1.getNtipoAseguradora());
                        pagadoresAseg.setImporte(dto1.getImporte());
                        dto1.setPagadores(new ArrayList<>());
                        dto1.getPagadores().add(pagadoresAseg);
                    }
                    else {
                        // An unknown tipo aborts the whole listing with ERROR and discards the
                        // rows already processed.
                        return new RespuestaGenerica(ERROR, "Error al consultar");
                    }
                }
                dto1.setUbicacion(facturacionDAOMyBatis.ultimaUbicacionEvento(dto1.getEventoId()));
            }

            // Keeps only rows whose estatus is not 0, that is, accounts settled by the step above
            // or already settled in the query. Iterator.remove deletes in place while iterating.
            if (historicos.size() > 0) {
                Iterator<FacEventosDTO> it = historicos.iterator();
                while (it.hasNext()) {
                    FacEventosDTO eliminar = it.next();
                    if (eliminar.getEstatus() == 0) {
                        it.remove();
                    }
                }
            }
        }
        return new RespuestaGenerica(OK, msjOK, "historicos", historicos);
    }

    /**
     * Records a payment (credit) for the particular or insurer side and, in the paying modes,
     * settles the listed charges in order by writing conciliation rows and marking the charges
     * paid. The sign of the unspent remainder at the end decides between success, logged surplus
     * and rejection. Any rejection rolls back the credit with everything else.
     */
    @Override
    public RespuestaGenerica pagarAbonar(FacPagosDTO dto) {
        // importeTemp is the part of the payment not yet applied. Each settled charge subtracts
        // its pending amount from it.
        BigDecimal importeTemp= dto.getImporte();
        if (dto.getEventoId() != null) {
            // Amounts are recomputed first so the pending values read below are current. A failure
            // is rethrown as a new ExcepcionFacturacion with the same message.
            try {
                recalcularImportesEvento(dto.getEventoId());
            } catch (ExcepcionFacturacion e) {
                throw new ExcepcionFacturacion(e.getMessage());
            }
        }

        // There are three modes, chosen by banFormaPago: 1 pays particular charges now, 3 records
        // a particular credit without applying it, and 2 pays insurer charges. Modes 1 and 3 need
        // a payer id and mode 2 needs a convenio. Anything else is rejected at the end.
        if ((dto.getBanFormaPago() == 1 || dto.getBanFormaPago() == 3) && dto.getPagadorAsociadoId() != null) {
            boolean unaFormaPago=false;
            FacAbonosAsegParticularDTO facAbonosAsegParticularDTO = new FacAbonosAsegParticularDTO();
            // With one form of payment, its method, currency, bank, reference and exchange rate go
            // on the credit itself. With more than one, those fields stay null, variosFormasPago
            // is 1, and each form is stored as its own row further down. With none, the fields are
            // null and the flag is 0.
            if(dto.getFacFormasPago().size() == 1) {
                facAbonosAsegParticularDTO.setMetodoPagoId(dto.getFacFormasPago().get(0).getMetodoPagoId());
                facAbonosAsegParticularDTO.setMonedaId(dto.getFacFormasPago().get(0).getMonedasId());
                facAbonosAsegParticularDTO.setBancoId(dto.getFacFormasPago().get(0).getBancoId());
                facAbonosAsegParticularDTO.setReferenciaPago(dto.getFacFormasPago().get(0).getReferenciaPago());
                facAbonosAsegParticularDTO.setTipoCambio(dto.getFacFormasPago().get(0).getTipoCambio());
                facAbonosAsegParticularDTO.setVariosFormasPago(0);
            } else if(dto.getFacFormasPago().size() > 1) {
                unaFormaPago = true;
                facAbonosAsegParticularDTO.setMetodoPagoId(null);
                facAbonosAsegParticularDTO.setMonedaId(null);
                facAbonosAsegParticularDTO.setBancoId(null);
                facAbonosAsegParticularDTO.setReferenciaPago(null);
                facAbonosAsegParticularDTO.setTipoCambio(null);
                facAbonosAsegParticularDTO.setVariosFormasPago(1);
            }else if(dto.getFacFormasPago().size() == 0) {
                facAbonosAsegParticularDTO.setMetodoPagoId(null);
                facAbonosAsegParticularDTO.setMonedaId(null);
                facAbonosAsegParticularDTO.setBancoId(null);
                facAbonosAsegParticularDTO.setReferenciaPago(null);
                facAbonosAsegParticularDTO.setTipoCambio(null);
                facAbonosAsegParticularDTO.setVariosFormasPago(0);
            }


            // Mode 1 marks the credit conciliado because it is applied to charges in this same
            // call. Mode 3 leaves it false.
            if (dto.getBanFormaPago() == 1) {
                facAbonosAsegParticularDTO.setConciliado(true);
            } else {
                facAbonosAsegParticularDTO.setConciliado(false);
            }

            facAbonosAsegParticularDTO.setPacienteId(dto.getIdPaciente());
            facAbonosAsegParticularDTO.setEpisodioId(dto.getEpisodioId());
            // The full amount paid goes on the credit. Splitting it across charges happens only in
            // the conciliation rows.
            facAbonosAsegParticularDTO.setImporte(dto.getImporte());
            facAbonosAsegParticularDTO.setPagadorAsociadoId(dto.getPagadorAsociadoId());
            facAbonosAsegParticularDTO.setFechaRegistro(new Date());
            facAbonosAsegParticularDTO
                    .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

            // The insert must report exactly one row. The generated credit id is read back from
            // this DTO afterwards for the forms of payment and the conciliations, so the insert is
            // expected to fill it in.
            if (facturacionDAOMyBatis.guardarFacAbonosAsegParticular(facAbonosAsegParticularDTO) != 1) {
                throw new ExcepcionFacturacion("Error al guardar abono");
            }

            // unaFormaPago is set only in the more-than-one branch, so this loop runs only for
            // split payments. Each form keeps its own amount and is linked by the credit id.
            if(unaFormaPago && dto.getFacFormasPago().size() > 1) {
                for(int i=0; i<dto.getFacFormasPago().size();i++) {
                    FacFormasPagoAsegPartDTO formasPago = new FacFormasPagoAsegPartDTO();
                    formasPago.setMetodoPagoId(dto.getFacFormasPago().get(i).getMetodoPagoId());
                    formasPago.setMonedaId(dto.getFacFormasPago().get(i).getMonedasId());
                    formasPago.setBancoId(dto.getFacFormasPago().get(i).getBancoId());
                    formasPago.setReferenciaPago(dto.getFacFormasPago().get(i).getReferenciaPago());
                    formasPago.setTipoCambio(dto.getFacFormasPago().get(i).getTipoCambio());
                    formasPago.setImporte(dto.getFacFormasPago().get(i).getImporte());
                    formasPago.setFechaRegistro(new Date());
                    formasPago.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                    formasPago.setAbonoAsegParticularId(facAbonosAsegParticularDTO.getAbonoAsegParticularId());
                    if (facturacionDAOMyBatis.guardarFacFormasPagoAsegPart(formasPago) != 1) {
                        throw new ExcepcionFacturacion("Error al guardar formas de pago");
                    }
                }
            }


            // Charges are settled only in mode 1, in the order the caller listed their ids.
            if (dto.getBanFormaPago() == 1 && dto.getCargosId().size() > 0) {
                for (int i = 0; i < dto.getCargosId().size(); i++) {
                    FacCargosAsegParticularDTO cargo = facturacionDAOMyBatis
                            .obtenerFacCargosAsegParticular(dto.getCargosId().get(i));
                    // A listed id with no charge row is skipped entirely, including the remainder
                    // checks for it.
                    if (cargo != null) {
                        // The charge's pending amount is truncated to two decimals (123.459
                        // becomes 123.45), so the conciliation and the remainder use the same
                        // figure. Each charge in this loop is conciliated for its full pending
                        // amount, never partly.
                        BigDecimal pendienteConciliacion =  facturacionDAOMyBatis
                                .pendienteConciliacionCargoPart(cargo.getCargoAsegParticularId());
                        pendienteConciliacion= pendienteConciliacion.setScale(2, RoundingMode.DOWN);
                        logger.debug("-------------- $$$$$$ pendienteConciliacion <302> : "+ cargo.getCargoAsegParticularId() +" "+pendienteConciliacion);
                        FacConcilAsegParticularDTO facConcilAsegParticularDTO = new FacConcilAsegParticularDTO();
                        facConcilAsegParticularDTO.setCargoAsegParticularId(cargo.getCargoAsegParticularId());
                        facConcilAsegParticularDTO
                                .setAbonoAsegParticularId(facAbonosAsegParticularDTO.getAbonoAsegParticularId());
                        facConcilAsegParticularDTO.setFechaRegistro(new Date());

                        facConcilAsegParticularDTO.setImporte(pendienteConciliacion);

                        facConcilAsegParticularDTO
                                .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                        if (facturacionDAOMyBatis.guardarFacConcilAsegParticular(facConcilAsegParticularDTO) != 1) {
                            throw new ExcepcionFacturacion("Error al registrar la concialiaci\u00f3n");
                        }
                        // The charge is marked paid only after its conciliation row is stored. If
                        // either write fails, the exception also undoes the credit.
                        cargo.setPagado(true);
                        if (facturacionDAOMyBatis.actualizarFacCargosAsegParticular(cargo) != 1) {
                            throw new ExcepcionFacturacion("Error al actualizar estatus del cargo");
                        }
                        // Remainder after this charge, again truncated to two decimals. Example: a
                        // payment of 300 over charges pending 200 and 100 leaves 100, then 0.
                        importeTemp=importeTemp.subtract(pendienteConciliacion).setScale(2, RoundingMode.DOWN);
                        logger.debug("-------------- $$$$$$ importeTemp <321> : "+ cargo.getCargoAsegParticularId() +" "+importeTemp);
                        // The checks run at the last listed charge. A remainder of 0 returns
                        // success at once; a positive remainder is logged as surplus and falls
                        // through to the final success; a negative one throws and rolls back the
                        // credit, the conciliations and the paid flags. A negative remainder at an
                        // earlier charge is not tested until this point.
                        if(i == (dto.getCargosId().size()-1)) {
                            if(importeTemp.compareTo(BigDecimal.ZERO) == 0) {
                                return new RespuestaGenerica(OK, msjOK);
                            } else if(importeTemp.signum() > 0) {
                                logger.info(" #### CAJA #### -> Sobra dinero CargoAsegPartId: "+cargo.getCargoAsegParticularId());
                            }else {
                                logger.debug("-------------- $$$$$$ importeTemp <338> : "+ cargo.getCargoAsegParticularId() +" "+importeTemp);
                                throw new ExcepcionFacturacion("Falta dinero para cubrir los cargos indicados 1");
                            }
                        }else if(importeTemp.signum() == 0) {
                            // The money ran out before the last charge, so the next listed charge
                            // must have a zero amount or the payment is refused. Example: a
                            // payment of 200 over charges of 200 and 50 throws here. When the next
                            // charge is zero the loop stops, leaving the later charges unsettled.
                            FacCargosAsegParticularDTO cargoC = facturacionDAOMyBatis.obtenerFacCargosAsegParticular(dto.getCargosId().get(i+1));
                            if(cargoC.getImporte().compareTo(BigDecimal.ZERO) != 0) {
                                throw new ExcepcionFacturacion("Falta dinero para cubrir los cargos indicados 2");
                            }
                            logger.debug("-------------- $$$$$$ importeTemp <344> : "+ cargo.getCargoAsegParticularId() +" "+importeTemp);
                            break;
                        }
                    }
                }
            }

        } else if (dto.getBanFormaPago() == 2 && dto.getConvenioAseguradoraId() != null) {
            // For an insurer payment, the first form of payment supplies method, currency, bank,
            // reference and exchange rate, so at least one form is required and any other forms
            // are ignored. The credit is recorded as already conciliado.
            FacAbonosAsegComercialDTO facAbonosAsegComercialDTO = new FacAbonosAsegComercialDTO();
            facAbonosAsegComercialDTO.setPacienteId(dto.getIdPaciente());
            facAbonosAsegComercialDTO.setEventoId(dto.getEventoId());
            facAbonosAsegComercialDTO.setConvenioAseguradoraId(dto.getConvenioAseguradoraId());
            facAbonosAsegComercialDTO.setImporte(dto.getImporte());
            facAbonosAsegComercialDTO.setMetodoPagoId(dto.getFacFormasPago().get(0).getMetodoPagoId());
            facAbonosAsegComercialDTO.setMonedaId(dto.getFacFormasPago().get(0).getMonedasId());
            facAbonosAsegComercialDTO.setBancoId(dto.getFacFormasPago().get(0).getBancoId());
            facAbonosAsegComercialDTO.setReferenciaPago(dto.getFacFormasPago().get(0).getReferenciaPago());
            facAbonosAsegComercialDTO.setTipoCambio(dto.getFacFormasPago().get(0).getTipoCambio());
            facAbonosAsegComercialDTO.setFechaRegistro(new Date());
            facAbonosAsegComercialDTO
                    .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
            facAbonosAsegComercialDTO.setConciliado(true);

            if (facturacionDAOMyBatis.guardarFacAbonosAsegComercial(facAbonosAsegComercialDTO) != 1) {
                logger.error("Error <E1> al registrar el abono");
                throw new ExcepcionFacturacion("Error al registrar el abono");
            } else {

                // Every listed charge is loaded. Ids with no row and charges already paid are
                // skipped and do not reduce the remainder.
                for (int i = 0; i < dto.getCargosId().size(); i++) {
                    FacCargosAsegComercialDTO cargosAsegComercial = facturacionDAOMyBatis
                            .obtenerFacCargosAsegComercial(dto.getCargosId().get(i));
                    if (cargosAsegComercial != null) {
                        if (!cargosAsegComercial.getPagado()) {

                            // The pending amount is truncated to two decimals and conciliated in
                            // full, as in the particular branch.
                            BigDecimal pendienteConciliacion =  facturacionDAOMyBatis
                                    .pendienteConciliacionCargoCom(cargosAsegComercial.getCargoAsegComercialId());

                            pendienteConciliacion= pendienteConciliacion.setScale(2, RoundingMode.DOWN);
                            logger.debug("-------------- $$$$$$ importeTemp <400> : "+ cargosAsegComercial.getCargoAsegComercialId() +" "+pendienteConciliacion);

                            FacConcilAsegComercialDTO facConcilAsegComercialDTO = new FacConcilAsegComercialDTO();
                            facConcilAsegComercialDTO
                                    .setAbonoAsegComercialId(facAbonosAsegComercialDTO.getAbonoAsegComercialId());
                            facConcilAsegComercialDTO
                                    .setCargoAsegComercialId(cargosAsegComercial.getCargoAsegComercialId());

                            facConcilAsegComercialDTO.setFechaRegistro(new Date());
                            facConcilAsegComercialDTO
                                    .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

                            facConcilAsegComercialDTO.setImporte(pendienteConciliacion);
                            if (facturacionDAOMyBatis.guardarFacConcilAsegComercial(facConcilAsegComercialDTO) != 1) {
                                logger.debug("$$$$$$ importeTemp <422> : "+ importeTemp);
                                throw new ExcepcionFacturacion("Error al registrar conciliaci\u00f3n");
                            }
                            cargosAsegComercial.setPagado(true);
                            if (facturacionDAOMyBatis.actualizarFacCargosAsegComercial(cargosAsegComercial) != 1) {
                                throw new ExcepcionFacturacion("Error al actualizar");
                            }
                            importeTemp =importeTemp.subtract(pendienteConciliacion).setScale(2, RoundingMode.DOWN);
                            logger.debug("$$$$$$ importeTemp <400> : "+ cargosAsegComercial.getCargoAsegComercialId() +" "+importeTemp);

                            // Same last-charge checks as the particular branch: an exact zero
                            // returns success, a surplus is logged, and a shortfall throws.
                            if(i == (dto.getCargosId().size()-1) ) {
                                if(importeTemp.compareTo(BigDecimal.ZERO) == 0) {
                                    return new RespuestaGenerica(OK, msjOK);
                                } else if(importeTemp.signum() > 0) {
                                    logger.debug("$$$$$$ importeTemp <409> : "+ importeTemp);
                                    logger.info(" #### CAJA #### -> Sobra dinero CargoAsegPartId: "+cargosAsegComercial.getCargoAsegComercialId());
                                }else {
                                    logger.debug("$$$$$$ importeTemp <412> : "+ importeTemp);
                                    throw new ExcepcionFacturacion("Falta dinero para cubrir los cargos indicados");
                                }
                            }else if(importeTemp.signum() == 0) {
                                // The remainder reached 0 before the last charge, so the next
                                // listed charge must have a zero amount. Unlike the particular
                                // branch there is no break: later charges are still processed, and
                                // any that carry an amount push the remainder negative.
                                FacCargosAsegComercialDTO cargoC = facturacionDAOMyBatis.obtenerFacCargosAsegComercial(dto.getCargosId().get(i+1));
                                if(cargoC.getImporte().compareTo(BigDecimal.ZERO) != 0) {
                                    logger.debug("$$$$$$ importeTemp <417> : "+ importeTemp);
                                    throw new ExcepcionFacturacion("Falta dinero para cubrir los cargos indicados 2");
                                }
                            }
                        }
                    }
                }




                // Catches a shortfall when the last listed charge was skipped, because it was
                // missing or already paid, and the in-loop check never ran.
                if (importeTemp.signum() < 0) {
                    throw new ExcepcionFacturacion("Falta dinero para cubrir los cargos indicados");
                }
            }
        } else {
            // Neither mode had its required id. Throwing also rolls back the recalculation done
            // above.
            logger.error("Error <E0> al registrar el abono - datos incorrectos");
            throw new ExcepcionFacturacion("Error al registrar abono");
        }


        // Reached for mode 3, for a logged surplus, after an early stop, and when no charge was
        // settled.
        return new RespuestaGenerica(OK, msjOK);


    }

    @Override
    public RespuestaGenerica listaPrestacionesCParticulares(FacDatosPrestacionesDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "particulares",
                facturacionDAOMyBatis.listaPrestacionesCParticulares(dto.getEventoId()));
    }

    @Override
    public RespuestaGenerica listaPrestacionesCComerciales(FacDatosPrestacionesDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "aseguradoras",facturacionDAOMyBatis.listaPrestacionesCComerciales(dto.getPrestacionId()));
    }

    /**
     * Applies edited coverage splits to one event's charges. Each row is a prestacion with its
     * particular coverage and a list of convenio coverages, all given as fractions that must add
     * up to exactly 1. Results go back in salida as HTML messages. A failed write produces a
     * message rather than an exception, so writes that succeeded for other rows are kept.
     */
    @Override
    public RespuestaGenerica actualizarDetalleEvento(List<FacDatosPrestacionesDTO> dto) throws RuntimeException {

        PacEventoPrestacionDTO eventoPrestacion = facturacionDAOMyBatis.obtenerPacEventoPrestacion(153688);
        // Keys are "Particular@" or "Comercial@" plus the cargo id. A later message with the same
        // key replaces an earlier one, and rows for new charges, whose cargo id is null, share
        // keys ending in "null".
        Map<String, Object> salida = new HashMap<String, Object>();
        for (FacDatosPrestacionesDTO registro : dto) {
            Boolean validacion = false;
            // suma starts at the particular coverage and adds every convenio coverage below. The
            // row is applied only when the total is exactly 1.
            BigDecimal suma = registro.getCobertura();
            String msjExcepcion = null;
            Boolean modificacionEventoPrestacion = false;

            eventoPrestacion = this.facturacionDAOMyBatis.obtenerPacEventoPrestacion(registro.getEventoPrestacionId());
            // Unchanged rows are skipped without a message: an existing particular charge with the
            // same coverage and manual discount, and no existing insurer charge whose coverage
            // differs. BigDecimal.equals is scale-sensitive, so 0.5 against 0.50 counts as a
            // change. Convenios without a charge are not compared here.
            if (registro.getCargoId() != null) {
                FacCargosAsegParticularDTO cargoParticular = this.facturacionDAOMyBatis
                        .obtenerFacCargosAsegParticular(registro.getCargoId());
                if (cargoParticular.getCobertura().equals(registro.getCobertura())) {
                    if (cargoParticular.getDescuentoManual().equals(registro.getDescuentoManual())) {
                        Boolean cambios = Boolean.valueOf(false);
                        for (FacDatosPrestacionesDTO convenio : registro.getConvenios()) {
                            if (convenio.getCargoId() != null) {
                                FacCargosAsegComercialDTO ccom = this.facturacionDAOMyBatis
                                        .obtenerFacCargosAsegComercial(convenio.getCargoId());
                                if (!ccom.getCobertura().equals(convenio.getCobertura())) {
                                    cambios = Boolean.valueOf(true);
                                }
                            }
                            if (cambios.booleanValue()) {
                                break;
                            }
                        }
                        if (!cambios.booleanValue()) {
                            continue;
                        }
                    }
                }
            }
            // Validation pass: every convenio is checked before anything is written, and the first
            // failure rejects the whole row.
            if (registro.getConvenios().size() > 0) {
                FacDatosPrestacionesDTO convenioRechazado = null;
                for (FacDatosPrestacionesDTO convenio : registro.getConvenios()) {
                    if (convenio.getCobertura() != null) {
                        suma = suma.add(convenio.getCobertura());
                    }
                    PacConvenioAseguradoraDTO convenioAseg = this.facturacionDAOMyBatis
                            .obtenPacConvenioAseguradora(convenio.getConvenioAseguradoraId());

                    // Looks up the convenio terms for this event type, product and event. Null
                    // means the convenio has no terms for the product.
                    PacConvenioDetalleEventoDTO cde = this.facturacionDAO.obtenerCDEComercialMyBatis(
                            eventoPrestacion.getPacEventoDTO().getTipoEventoId(),
                            eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId(),
                            eventoPrestacion.getPacEventoDTO().getEventoId(), convenioAseg.getConvenioAseguradoraId());
                    // A new insurer charge with coverage needs those terms. Without them the row
                    // is reported and rejected; the break leaves validacion false and
                    // convenioRechazado null, so only this message is stored.
                    if ((convenio.getCargoId() == null) && (convenio.getCobertura() != null) && (cde == null)) {
                        validacion = Boolean.valueOf(false);
                        salida.put("Comercial@" + registro.getCargoId(),
                                "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                        + ":</b> El convenio " + convenio.getConvenio()
                                        + " no cubre la prestaci\u00f3n indicada.");
                        break;
                    }
                    try {
                        // For an existing insurer charge whose coverage changes, only the
                        // insurance-limit check can fail. val1 tests cargoId == null and so always
                        // yields true inside this branch. Unchanged coverage passes.
                        if (convenio.getCargoId() != null) {

                            FacCargosAsegComercialDTO cargo = this.facturacionDAOMyBatis
                                    .obtenerFacCargosAsegComercial(convenio.getCargoId());
                            if (cargo != null) {
                                if (!cargo.getCobertura().equals(convenio.getCobertura())) {
                                    Boolean val1 = ((convenio.getCargoId() == null) && (convenio.getCobertura() != null))
                                            ? Boolean.valueOf(this.facturacionDAO.validarCantidadConvenio(
                                                    eventoPrestacion.getNomProductoPrestacionDTO()
                                                            .getPrductoPrestacionId().intValue(),
                                                    eventoPrestacion.getPacEventoDTO().getEventoId().intValue(),
                                                    cde.getCantidad(), convenioAseg.getConvenioAseguradoraId())
                                                    .booleanValue())
                                            : Boolean.valueOf(true);
                                    Boolean val2 = Boolean
                                            .valueOf(this.facturacionDAO.validarLimiteSeguro(
                                                    convenioAseg.getConvenioAseguradoraId(),
                                                    eventoPrestacion.getPacEventoDTO().getEventoId(),
                                                    convenio.getPacAseguradoraId(),
                                                    new BigDecimal(convenio.getImporte().floatValue()),
                                                    convenio.getCargoId()));
                                    validacion = Boolean.valueOf(val1.booleanValue() && val2.booleanValue());
                                } else {
                                    validacion = Boolean.valueOf(true);
                                }
                            }
                        } else if (convenio.getCobertura() == null) {
                            // A convenio given no coverage takes no part in the split and passes.
                            validacion = Boolean.valueOf(true);
                        } else {
                            // For a new insurer charge, cde is non-null here because the check
                            // above would otherwise have broken out. Both the quantity the
                            // convenio allows and the insurance limit must pass.
                            Boolean val1 = ((convenio.getCargoId() == null) && (convenio.getCobertura() != null))
                                    ? Boolean.valueOf(this.facturacionDAO.validarCantidadConvenio(
                                            eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId()
                                                    .intValue(),
                                            eventoPrestacion.getPacEventoDTO().getEventoId().intValue(), cde.getCantidad(),
                                            convenioAseg.getConvenioAseguradoraId()).booleanValue())
                                    : Boolean.valueOf(true);
                            Boolean val2 = Boolean.valueOf(this.facturacionDAO.validarLimiteSeguro(
                                    convenioAseg.getConvenioAseguradoraId(),
                                    eventoPrestacion.getPacEventoDTO().getEventoId(), convenio.getPacAseguradoraId(),
                                    new BigDecimal(convenio.getImporte().floatValue()), convenio.getCargoId()));
                            validacion = Boolean.valueOf(val1.booleanValue() && val2.booleanValue());
                        }
                    } catch (Exception e) {
                        // A DAO exception counts as a rejection. Its message is later shown to the
                        // user with ### replaced by the convenio name.
                        validacion = Boolean.valueOf(false);
                        msjExcepcion = e.getMessage();
                    }
                    // La validación se detiene en el primer convenio que no la supera
                    if (!validacion.booleanValue()) {
                        convenioRechazado = convenio;
                        break;
                    }
                }
                // Stores the rejection message for the row. The generic text is used when no
                // exception message was captured.
                if (convenioRechazado != null) {
                    salida.put("Comercial@" + registro.getCargoId(),
                            msjExcepcion != null
                                    ? "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                            + ":</b> " + msjExcepcion.replace("###", convenioRechazado.getConvenio())
                                    : "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                            + ":</b> El convenio " + convenioRechazado.getConvenio()
                                            + " no cubre la prestaci\u00f3n, o bien, exceder\u00eda el l\u00edmite de seguro.");
                }
                // A rejected row moves on to the next row without any writes.
                if (!validacion.booleanValue()) {
                    continue;
                }
            }
            // compareTo ignores scale, so 1.00 and 1 match. Example: particular 0.3 plus convenios
            // 0.5 and 0.2 totals 1 and is applied; 0.3 plus 0.5 totals only 0.8 and gets the
            // not-100% message.
            if (suma.compareTo(new BigDecimal(1.0D)) == 0) {
                if (registro.getCargoId() != null) {

                    FacCargosAsegParticularDTO cargoParticular = this.facturacionDAOMyBatis
                            .obtenerFacCargosAsegParticular(registro.getCargoId());
                    // Paid particular charges and deductible charges (type 3) are never edited
                    // here. This continue also skips the row's convenio charges.
                    if ((cargoParticular.getPagado()) || (cargoParticular.getTipoCargoId().intValue() == 3)) {
                        continue;
                    }
                    logger.info(
                            "cParticulas: " + cargoParticular.getDescuentoManual().setScale(2) + " rCobertura: "
                                    + registro.getDescuentoManual().setScale(2));
                    // The comparison is made at two decimals. setScale(2) without a rounding mode
                    // throws ArithmeticException for values with more nonzero decimals, so
                    // coverage and discount are expected to carry at most two.
                    if ((!cargoParticular.getCobertura().setScale(2)
                            .equals(registro.getCobertura().setScale(2)))
                            || (!cargoParticular.getDescuentoManual().setScale(2)
                                    .equals(registro.getDescuentoManual().setScale(2)))) {
                        // Coverage 0 deletes the particular charge rather than keeping a
                        // zero-coverage charge.
                        if (registro.getCobertura().compareTo(BigDecimal.ZERO) == 0) {
                            boolean ok = this.facturacionDAOMyBatis.eliminarFacCargosAsegParticular(
                                    cargoParticular.getCargoAsegParticularId()) == 1;
                            salida.put("Particular@" + registro.getCargoId(),
                                    ok ? "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                            + ":</b> Cambios realizados. (Particular)"
                                            : "<b>ID " + registro.getEventoPrestacionId() + " - "
                                                    + registro.getPrestacion()
                                                    + ":</b> Ocurri\u00f3 un error al registrar las modificaciones. (Particular)");
                            if (ok) {
                                modificacionEventoPrestacion = true;
                            }
                        } else {
                            // Coverage, tax and amount come from the client row. The float amounts
                            // are converted through BigDecimal.valueOf.
                            cargoParticular.setCobertura(registro.getCobertura());
                            cargoParticular.setImpuesto(BigDecimal.valueOf(registro.getImpuesto().floatValue()));
                            cargoParticular.setImporte(BigDecimal.valueOf(registro.getImporte().floatValue()));
                            // A manual discount needs a reason. The reason arrives in the row's
                            // tipoCargoId field and is stored as motivoDescuentoId. Without it the
                            // row is reported and abandoned, convenio charges included.
                            if ((registro.getDescuentoManual() != null)
                                    && (registro.getDescuentoManual().compareTo(BigDecimal.ZERO) != 0)) {
                                if (registro.getTipoCargoId() == null) {
                                    salida.put("Particular@" + registro.getCargoId(),
                                            "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                                    + ":</b> No se especific\u00f3 un motivo de descuento.");
                                    continue;
                                }
                                cargoParticular.setMotivoDescuentoId(registro.getTipoCargoId());
                                cargoParticular.setDescuentoManual(registro.getDescuentoManual());
                            } else {
                                // A null or zero discount clears any earlier manual discount on
                                // the charge.
                                cargoParticular.setDescuentoManual(BigDecimal.ZERO);
                            }
                            boolean ok = this.facturacionDAOMyBatis.actualizarFacCargosAsegParticularDinero(cargoParticular)
                                    .intValue() == 1;

                            salida.put("Particular@" + registro.getCargoId(),
                                    ok ? "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                            + ":</b> Cambios realizados. (Particular)"
                                            : "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                                    + ":</b> Ocurri\u00f3 un error al registrar las modificaciones. (Particular)");
                            if (ok) {
                                modificacionEventoPrestacion = true;
                            }
                        }
                    }
                } else {
                    // With no particular charge and zero particular coverage there is nothing to
                    // create. This continue also skips the row's convenio charges.
                    if (registro.getCobertura().compareTo(BigDecimal.ZERO) == 0) {
                        continue;
                    }
                    // A new particular charge gets base discount 0 and charge type 1, and is
                    // linked to the event prestacion and its particular convenio detail.
                    FacCargosAsegParticularDTO cargoParticular = new FacCargosAsegParticularDTO();
                    cargoParticular.setCobertura(registro.getCobertura());
                    cargoParticular.setImpuesto(BigDecimal.valueOf(registro.getImpuesto().floatValue()));
                    cargoParticular.setImporte(BigDecimal.valueOf(registro.getImporte().floatValue()));
                    cargoParticular.setPrecio(new BigDecimal(registro.getPrecio().floatValue()));
                    cargoParticular.setDescuento(BigDecimal.ZERO);
                    cargoParticular.setIdPaciente(eventoPrestacion.getPacEventoDTO().getPacienteId());
                    cargoParticular.setEpisodioId(eventoPrestacion.getPacEventoDTO().getEpisodioId());

                    cargoParticular.setEventoPrestacionId(eventoPrestacion.getEventoPrestacionId());

                    cargoParticular.setConvenioDetalleEventoId(
                            this.facturacionDAO.obtenerCDEParticularId(eventoPrestacion.getPacEventoDTO().getTipoEventoId(),
                                    eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId(),
                                    eventoPrestacion.getPacEventoDTO().getEventoId()));
                    cargoParticular.setTipoCargoId(Integer.valueOf(1));
                    // The VAT rate comes from the fiscal classification key. With key 16, 16.00
                    // divided by 100 at the dividend's scale of 2 gives 0.16, and FLOOR truncates
                    // any further digits.
                    cargoParticular.setIva(new BigDecimal(eventoPrestacion.getNomProductoPrestacionDTO()
                            .getCatClasificacionFiscalDTO().getCve()).setScale(2, RoundingMode.FLOOR)
                            .divide(new BigDecimal(100), RoundingMode.FLOOR));
                    cargoParticular.setFechaRegistro(new Date());
                    cargoParticular.setUsuarioRegistro(
                            SecurityContextHolder.getContext().getAuthentication().getName());
                    // New charges start unpaid and flagged modificado.
                    cargoParticular.setPagado(Boolean.valueOf(false));
                    cargoParticular.setModificado(Boolean.valueOf(true));
                    if ((registro.getDescuentoManual() != null)
                            && (registro.getDescuentoManual().compareTo(BigDecimal.ZERO) != 0)) {
                        if (registro.getTipoCargoId() == null) {
                            salida.put("Particular@" + registro.getCargoId(),
                                    "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                            + ":</b> No se especific\u00f3 un motivo de descuento. (Particular)");
                            continue;
                        }
                        cargoParticular.setMotivoDescuentoId(registro.getTipoCargoId());
                        cargoParticular.setDescuentoManual(registro.getDescuentoManual());
                    } else {
                        cargoParticular.setDescuentoManual(BigDecimal.ZERO);
                    }
                    boolean ok = this.facturacionDAOMyBatis.guardarFacCargosAsegParticular(cargoParticular)
                            .intValue() == 1;

                    salida.put("Particular@" + registro.getCargoId(), ok
                            ? "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                    + ":</b> Cambios realizados. (Particular)"
                            : "Ocurri\u00f3 un error al generar el cargo.");
                    if (ok) {
                        modificacionEventoPrestacion = true;
                    }
                }
                // Second pass, one step per convenio. A missing convenio is reported and no
                // coverage is ignored. A paid charge is left alone, coverage 0 deletes an existing
                // charge, and a changed coverage updates it. A convenio with no charge gets a new
                // insurer charge.
                for (FacDatosPrestacionesDTO convenio : registro.getConvenios()) {
                    PacConvenioAseguradoraDTO convenioAseg = this.facturacionDAOMyBatis
                            .obtenPacConvenioAseguradora(convenio.getConvenioAseguradoraId());
                    if (convenioAseg == null) {
                        salida.put("Comercial@" + convenio.getCargoId(),
                                "Convenio " + convenio.getConvenio() + " no encontrado.");
                        continue;
                    }
                    if (convenio.getCobertura() == null) {
                        continue;
                    }
                    if (convenio.getCargoId() != null) {

                        FacCargosAsegComercialDTO cargoComercial = this.facturacionDAOMyBatis
                                .obtenerFacCargosAsegComercial(convenio.getCargoId());
                        if (cargoComercial.getPagado()) {
                            continue;
                        }
                        if (convenio.getCobertura().compareTo(BigDecimal.ZERO) == 0) {
                            boolean ok = this.facturacionDAOMyBatis.eliminarFacCargosAsegComercial(
                                    cargoComercial.getCargoAsegComercialId()) == 1;
                            salida.put("Comercial@" + convenio.getCargoId(),
                                    ok ? "<b>ID " + registro.getEventoPrestacionId() + " - "
                                            + registro.getPrestacion() + ":</b> Cambios realizados. ("
                                            + convenio.getConvenio() + ")"
                                            : "<b>ID " + registro.getEventoPrestacionId() + " - "
                                                    + registro.getPrestacion()
                                                    + ":</b> Ocurri\u00f3 un error al registrar las modificaciones. ("
                                                    + convenio.getConvenio() + ")");
                            if (ok) {
                                modificacionEventoPrestacion = true;
                            }
                            continue;
                        }
                        // Compared at two decimals, as for the particular charge. Equal coverage
                        // means no write and no message.
                        if (!cargoComercial.getCobertura().setScale(2)
                                .equals(convenio.getCobertura().setScale(2))) {

                            cargoComercial.setCobertura(convenio.getCobertura());
                            cargoComercial.setImpuesto(BigDecimal.valueOf(convenio.getImpuesto().floatValue()));
                            cargoComercial.setImporte(BigDecimal.valueOf(convenio.getImporte().floatValue()));
                            boolean ok = this.facturacionDAOMyBatis.actualizarFacCargosAsegComercialimpuesto(cargoComercial)
                                    .intValue() == 1;
                            salida.put("Comercial@" + convenio.getCargoId(),
                                    ok ? "<b>ID " + registro.getEventoPrestacionId() + " - "
                                            + registro.getPrestacion() + ":</b> Cambios realizados. ("
                                            + convenio.getConvenio() + ")"
                                            : "<b>ID " + registro.getEventoPrestacionId() + " - "
                                                    + registro.getPrestacion()
                                                    + ":</b> Ocurri\u00f3 un error al registrar las modificaciones. ("
                                                    + convenio.getConvenio() + ")");
                            if (ok) {
                                modificacionEventoPrestacion = true;
                            }
                        }
                        continue;
                    }
                    // A new insurer charge is priced from the row and tied to the convenio detail.
                    // The lookup returned non-null during validation for the same arguments, and
                    // getConvenioDetalleEventoId relies on that.
                    FacCargosAsegComercialDTO cargoComercial = new FacCargosAsegComercialDTO();
                    cargoComercial.setCobertura(convenio.getCobertura());
                    cargoComercial.setImpuesto(BigDecimal.valueOf(convenio.getImpuesto().floatValue()));
                    cargoComercial.setImporte(BigDecimal.valueOf(convenio.getImporte().floatValue()));
                    cargoComercial.setPrecio(new BigDecimal(registro.getPrecio().floatValue()));
                    cargoComercial.setDescuento(BigDecimal.ZERO);
                    cargoComercial.setPacPacienteByIdPaciente(eventoPrestacion.getPacEventoDTO().getPacienteId());
                    cargoComercial.setPacEpisodioByEpisodioId(eventoPrestacion.getPacEventoDTO().getEpisodioId());

                    cargoComercial.setPacEventoPrestacionByEventoPrestacionId(
                            eventoPrestacion.getEventoPrestacionId());
                    cargoComercial
                            .setPacConvenioDetalleEventoByConvenioDetalleEventoId(this.facturacionDAO.obtenerCDEComercialMyBatis(
                                    eventoPrestacion.getPacEventoDTO().getTipoEventoId(),
                                    eventoPrestacion.getNomProductoPrestacionDTO().getPrductoPrestacionId(),
                                    eventoPrestacion.getPacEventoDTO().getEventoId(),
                                    convenioAseg.getConvenioAseguradoraId()).getConvenioDetalleEventoId());
                    // VAT is derived the same way as for particular charges.
                    cargoComercial.setIva(new BigDecimal(eventoPrestacion.getNomProductoPrestacionDTO()
                            .getCatClasificacionFiscalDTO().getCve()).setScale(2, RoundingMode.FLOOR)
                                    .divide(new BigDecimal(100), RoundingMode.FLOOR));
                    cargoComercial.setFechaRegistro(new Date());
                    cargoComercial.setUsuarioRegistro(
                            SecurityContextHolder.getContext().getAuthentication().getName());
                    cargoComercial.setPagado(Boolean.valueOf(false));
                    cargoComercial.setModificado(Boolean.valueOf(true));
                    boolean ok = this.facturacionDAOMyBatis.guardarFacCargosAsegComercial(cargoComercial).intValue() == 1;

                    salida.put("Comercial@" + convenio.getCargoId(),
                            ok ? "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                    + ":</b> Cambios realizados. (" + convenio.getConvenio() + ")"
                                    : "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                            + ":</b> Ocurri\u00f3 un error al generar el cargo. ("
                                            + convenio.getConvenio() + ")");
                    if (ok) {
                        modificacionEventoPrestacion = true;
                    }
                }
                // Any successful write in this row marks the event prestacion as modified through
                // the other DAO.
                if (modificacionEventoPrestacion) {
                    this.facturacionDAO.modificarCargosEventoPrestacion(registro.getEventoPrestacionId());
                }
            } else {
                salida.put("Particular@" + registro.getCargoId(),
                        "<b>ID " + registro.getEventoPrestacionId() + " - " + registro.getPrestacion()
                                + ":</b> Las modificaciones solicitadas no suman el 100% de la cobertura.");
            }
        }
        // Status is OK whatever the per-row outcomes, so callers must read the messages.
        return new RespuestaGenerica(OK, msjOK, salida);
    }

    /**
     * Recomputes tax and amount of each nonzero charge on the event from price, coverage,
     * discounts and VAT, and writes them back. Payment, conciliation and the commercial listing
     * run it first so they see current figures.
     */
    @Override
    public void recalcularImportesEvento(int eventoId){
        PacEventoDTO evento = this.facturacionDAOMyBatis.obtenerPacEvento(eventoId);
        // A missing event, or an event without charges, aborts with a coded ExcepcionFacturacion.
        // Every caller in this class either propagates it or rethrows it.
        if (evento == null) {
            throw new ExcepcionFacturacion("El evento solicitado no existe. <R00>");
        }

        Map<String, Object> listaCargos = this.facturacionDAO.obtenerCargosEvento(evento.getEventoId());
        // The DAO returns both charge lists in one map. The casts are unchecked, so the map must
        // hold lists under exactly these keys.
        List<FacCargosAsegParticularDTO> cargosAsegParticular = (List<FacCargosAsegParticularDTO>)listaCargos
                .get("cargosAsegParticular");
        List<FacCargosAsegComercialDTO> cargosAsegComercial = (List<FacCargosAsegComercialDTO>)listaCargos
                .get("cargosAsegComercial");

        if ((cargosAsegParticular.size() == 0) && (cargosAsegComercial.size() == 0)) {
            throw new ExcepcionFacturacion("No existen cargos en el evento seleccionado. <R01>");
        }
        BigDecimal subtotal,impuesto,importe,subtotalDescuento;
        for (FacCargosAsegParticularDTO cargo : cargosAsegParticular) {
            // equals is scale-sensitive: only an amount equal to BigDecimal.ZERO at scale 0 is
            // skipped, and a stored 0.00 is recomputed.
            if (!cargo.getImporte().equals(BigDecimal.ZERO)) {
                // Particular charge: subtotal = precio × cobertura × (1 − descuento), less
                // descuentoManual, plus VAT on the result. Example: 1000 × 0.8 × 0.9 = 720, less
                // 20 gives 700, VAT at 0.16 is 112, so the amount is 812.00. Tax and amount are
                // truncated to two decimals.
                subtotal = cargo.getPrecio().multiply(cargo.getCobertura())
                        .multiply(new BigDecimal(1).subtract(cargo.getDescuento()));
                subtotalDescuento=subtotal.subtract(cargo.getDescuentoManual());
                impuesto = subtotalDescuento.multiply(cargo.getIva());
                importe = subtotalDescuento.add(impuesto);
                cargo.setImpuesto(impuesto.setScale(2, RoundingMode.FLOOR));
                cargo.setImporte(importe.setScale(2, RoundingMode.FLOOR));
                // Only a count of zero is treated as failure here.
                if (this.facturacionDAOMyBatis.actualizarCargosAsegParticular(cargo) == 0) {
                    throw new ExcepcionFacturacion("Ocurri\u00f3 un error al recalcular los montos de cargos. <R02>");
                }
            }
        }

        // Insurer charges use the same formula without a manual discount, and tax and amount are
        // stored unrounded.
        for (FacCargosAsegComercialDTO cargo : cargosAsegComercial) {
            if (!cargo.getImporte().equals(BigDecimal.ZERO)) {
                subtotal = cargo.getPrecio().multiply(cargo.getCobertura())
                        .multiply(new BigDecimal(1).subtract(cargo.getDescuento()));
                impuesto = subtotal.multiply(cargo.getIva());
                importe = subtotal.add(impuesto);
                cargo.setImpuesto(impuesto);
                cargo.setImporte(importe);
                if (this.facturacionDAOMyBatis.actualizarCargosAsegComercial(cargo) == 0) {
                    throw new ExcepcionFacturacion("Ocurri\u00f3 un error al recalcular los montos de cargos. <R03>");
                }
            }
        }
    }

    /**
     * Applies the episode's open particular credits to the event's pending charges, in list order,
     * after recomputing amounts. A charge a credit fully covers is conciliated for its pending
     * amount and marked paid. A charge a credit only partly covers receives the rest of that
     * credit's money and keeps a reduced pending amount for the next credit.
     */
    @Override
    public RespuestaGenerica conciliarEventoParticular(int eventoId) throws ExcepcionFacturacion {
        try {
            this.recalcularImportesEvento(eventoId);
        } catch (ExcepcionFacturacion e) {
            throw new ExcepcionFacturacion(e.getMessage());
        }

        PacEventoDTO evento = this.facturacionDAOMyBatis.obtenerPacEvento(eventoId);
        List<FacAbonosAsegParticularDTO> listaAbonos = this.facturacionDAOMyBatis
                .obtenerAbonosAPSinConciliar(evento.getPacEpisodioDTO().getEpisodioId());
        List<FacCargosAsegParticularDTO> listaCargos = this.facturacionDAOMyBatis
                .obtenerCargosPendientesEvento(evento.getEventoId());
        // Having nothing to do is not an error: both empty cases return OK with an explanatory
        // message.
        if (listaAbonos.size() == 0) {
            return new RespuestaGenerica(OK, "No existen abonos pendientes de conciliaci\u00f3n en la cuenta.");
        }
        if (listaCargos.size() == 0) {
            return new RespuestaGenerica(OK, "No existen cargos pendientes de conciliaci\u00f3n en el evento seleccionado.");
        }
        BigDecimal dinero;
        int i;
        FacCargosAsegParticularDTO cargo;
        FacConcilAsegParticularDTO conciliacion;
        i = 0;
        // i and cargo persist across credits, so a charge left half paid by one credit is
        // continued by the next.
        cargo = listaCargos.get(0);
        for (FacAbonosAsegParticularDTO abono : listaAbonos) {
            dinero = abono.getPendienteConciliacion();
            while ((dinero.signum() > 0) && (i < listaCargos.size())) {
                // Trace: credits of 500 and 300, charges of 400 and 350. Credit 1 pays charge 1
                // fully with 100 left, then puts 100 on charge 2, leaving 250 and closing credit
                // 1. Credit 2 pays the 250 and charge 2 becomes paid. The remaining 50 stays on
                // credit 2, which remains unconciliated.
                if (dinero.compareTo(cargo.getPendienteConciliacion()) >= 0) {
                    conciliacion = new FacConcilAsegParticularDTO();
                    conciliacion.setAbonoAsegParticularId(abono.getAbonoAsegParticularId());
                    conciliacion.setCargoAsegParticularId(cargo.getCargoAsegParticularId());
                    conciliacion.setImporte(cargo.getPendienteConciliacion());
                    conciliacion.setFechaRegistro(new Date());
                    conciliacion.setUsuarioRegistro(
                            SecurityContextHolder.getContext().getAuthentication().getName());

                    if (this.facturacionDAOMyBatis.guardarFacConcilAsegParticular(conciliacion).intValue() != 1) {
                        throw new ExcepcionFacturacion(
                                "No se pudo completar el proceso de conciliaci\u00f3n debido a un error interno. <C01>");
                    }
                    dinero = dinero.subtract(cargo.getPendienteConciliacion());
                    cargo.setPagado(true);
                    // The credit is closed only when its money is used up exactly. Otherwise it is
                    // saved still open.
                    if (dinero.signum() == 0) {
                        abono.setConciliado(Boolean.valueOf(true));
                    }
                    if (this.facturacionDAOMyBatis.actualizarFacAbonosAsegParticular(abono).intValue() == 0) {
                        throw new ExcepcionFacturacion(
                                "No se pudo completar el proceso de conciliaci\u00f3n debido a un error interno. <C05>");
                    }
                    if (this.facturacionDAOMyBatis.actualizarFacCargosAsegParticular(cargo).intValue() == 0) {
                        throw new ExcepcionFacturacion(
                                "No se pudo completar el proceso de conciliaci\u00f3n debido a un error interno. <C04>");
                    }
                    i++;
                    // When the charges run out, continue re-tests the loop condition and the loop
                    // ends. The remaining money stays on the credit.
                    if (i >= listaCargos.size()) {
                        continue;
                    }
                    cargo = listaCargos.get(i);
                }
                else {
                    // Partial payment: all remaining money goes to this charge and the credit is
                    // closed. The charge's reduced pending amount is kept only in memory for the
                    // next credit; the charge row is not updated in this branch.
                    conciliacion = new FacConcilAsegParticularDTO();
                    conciliacion.setAbonoAsegParticularId(abono.getAbonoAsegParticularId());
                    conciliacion.setCargoAsegParticularId(cargo.getCargoAsegParticularId());
                    conciliacion.setImporte(dinero);
                    conciliacion.setFechaRegistro(new Date());
                    conciliacion.setUsuarioRegistro(
                            SecurityContextHolder.getContext().getAuthentication().getName());
                    if (this.facturacionDAOMyBatis.guardarFacConcilAsegParticular(conciliacion).intValue() != 1) {
                        throw new ExcepcionFacturacion(
                                "No se pudo completar el proceso de conciliaci\u00f3n debido a un error interno. <C02>");
                    }
                    cargo.setPendienteConciliacion(cargo.getPendienteConciliacion().subtract(dinero));
                    dinero = dinero.subtract(dinero);
                    abono.setConciliado(Boolean.valueOf(true));
                    if (this.facturacionDAOMyBatis.actualizarFacAbonosAsegParticular(abono).intValue() == 0) {
                        throw new ExcepcionFacturacion(
                                "No se pudo completar el proceso de conciliaci\u00f3n debido a un error interno. <C03>");
                    }
                }
                // Used-up money ends this credit's loop and moves to the next credit.
                if (dinero.signum() == 0) {
                    break;
                }
            }
        }

        return new RespuestaGenerica(OK, "Proceso de conciliaci\u00f3n finalizado exitosamente.");
    }

    @Override
    public RespuestaGenerica obtenerEstadoCuenta() {
        Map<String, Object> informacion = new HashMap<String, Object>();
        // Hospital data for the logged-in user, sent under the key hospitalGUS.
        informacion.put("hospitalGUS", reportesDAO.obtenerDatosHospitalUsuarioActivo());
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, informacion);
    }

    @Override
    public RespuestaGenerica validarCuentaAseguradora(FacEventosDTO dto) {
        // Records the insurer-account validation as a new row with estatus 1.
        // anularValidacionCtaAseguradora later sets estatus 0 on the same record.
        dto.setEstatus(1);
        dto.setFechaRegistro(new Date());
        dto.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        if (this.facturacionDAOMyBatis.guardarFacValidacionEvento(dto).intValue() != 1) {
            throw new ExcepcionFacturacion(
                    "No se pudo completar el proceso de validaci\u00f3n debido a un error interno. <C01>");
        }

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos almacenados correctamente", "exito",
                Integer.valueOf(1));
    }

    @Override
    public RespuestaGenerica anularValidacionCtaAseguradora(FacEventosDTO dto) {
        // Cancelling updates the validation row with estatus 0 plus the date and user. Exactly one
        // row must change.
        dto.setEstatus(0);
        dto.setFechaAnulacion(new Date());
        dto.setUsuarioAnula(SecurityContextHolder.getContext().getAuthentication().getName());
        if (this.facturacionDAOMyBatis.actualizarFacValidacionEvento(dto).intValue() != 1) {
            throw new ExcepcionFacturacion(
                    "No se pudo completar el proceso de validaci\u00f3n debido a un error interno. <C01>");
        }

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito",
                Integer.valueOf(1));
    }

    @Override
    public RespuestaGenerica validarCuentasParticularesCerradas(List<FacEventosDTO> dto) {


        // Answers 1 when each event in the list has a closed particular account. An empty list
        // also gives 1, since 0 equals 0. Both answers carry the same message.
        int nCuentas = dto.size();
        int contadorCuentasCerradas = 0;

        for (FacEventosDTO evento : dto) {
            FacValidacionEventoDTO eventoCerrado = facturacionDAOMyBatis.obtenerCuentaParticularCerrada(evento);
            if (eventoCerrado != null) {
                contadorCuentasCerradas++;
            }
        }

        if (nCuentas == contadorCuentasCerradas) {
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Cuentas del evento cerradas", "exito",
                    Integer.valueOf(1));
        } else {
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "Cuentas del evento cerradas", "exito",
                    Integer.valueOf(0));
        }

    }

    @Override
    public RespuestaGenerica validarAseguradorasPrestacion(Integer eventoId) {
        // Answers 1 when the event has insurers without credits yet, and 0 otherwise. Status is OK
        // in both cases, and the empty case is also logged.
        List<Map> temp = this.facturacionDAO.listarPacAseguradoraSinAbonos(eventoId);
        if (temp.size() == 0) {
            logger.error("No existen aseguradoras pendientes para la generaci\u00f3n de gastos medicos. <CD02>");
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                    "Existen aseguradoras pendientes para la generacion de gastos medicos ", "exito",
                    Integer.valueOf(0));
        } else {
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),
                    "Existen aseguradoras pendientes para la generacion de gastos medicos ", "exito",
                    Integer.valueOf(1));
        }
    }

    @Override
    public RespuestaGenerica bloquearEvento(int eventoId) {
        // Locking needs the role permission checked by validarFS with this code. Without it an
        // ERROR response is returned and nothing is written.
        if (this.accesoRolesDAO.validarFS(Integer.valueOf(426))) {
            FacBloqueoEventoDTO bloqueoE = new FacBloqueoEventoDTO();
            bloqueoE.setEventoId(eventoId);
            bloqueoE.setEstatus(true);
            bloqueoE.setFechaBloqueo(new Date());
            bloqueoE.setUsuarioBloqueo(SecurityContextHolder.getContext().getAuthentication().getName());
            // Lock rows are created with estatus true. desbloquearEvento later takes the id of
            // this row.
            if (this.facturacionDAOMyBatis.guardarFacBloqueoEvento(bloqueoE).intValue() != 1) {
                throw new RuntimeException("Error al bloquear evento");
            }

            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos almacenados correctamente", "exito",
                    Integer.valueOf(1));
        }
        return new RespuestaGenerica(ERROR, "No cuenta con credenciales suficientes para la acci\u00f3n solicitada");
    }

    @Override
    public RespuestaGenerica desbloquearEvento(int bloqueoEventoId) {

        // Unlocking checks a different permission code and updates the lock row by its own id, not
        // by the event id.
        if (this.accesoRolesDAO.validarFS(Integer.valueOf(427))) {
            FacBloqueoEventoDTO bloqueoE = new FacBloqueoEventoDTO();
            bloqueoE.setBloqueoEventoId(bloqueoEventoId);
            bloqueoE.setEstatus(false);
            bloqueoE.setFechaDesbloqueo(new Date());
            bloqueoE.setUsuarioDesbloqueo(SecurityContextHolder.getContext().getAuthentication().getName());

            if (this.facturacionDAOMyBatis.actualizarFacBloqueoEvento(bloqueoE).intValue() != 1) {
                throw new RuntimeException("Error al guardar interconsulta.");
            }
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos actualizados correctamente", "exito",
                    Integer.valueOf(1));
        }
        return new RespuestaGenerica(ERROR, "No cuenta con credenciales suficientes para la acci\u00f3n solicitada");

    }

    @Override
    public RespuestaGenerica pendientesEvento(int eventoId) {
        Map<String, Object> pendientes = new HashMap();
        // Uses the same permission code as bloquearEvento.
        if (this.accesoRolesDAO.validarFS(Integer.valueOf(426))) {
            pendientes.put("numTomasPrescripciones", this.facturacionDAOMyBatis.numeroTomasPendiente(eventoId));
            return new RespuestaGenerica(OK, msjOK, pendientes);
        }
        return new RespuestaGenerica(ERROR, "No cuenta con credenciales suficientes para la acci\u00f3n solicitada");
    }

    /**
     * Takes each insurer still without credits on the event and turns its registered
     * medical-expense concepts into a deductible charge on the particular side plus a matching
     * insurer credit. It then reports each insurer's convenio and deductible.
     */
    @Override
    public RespuestaGenerica calcularDeducibles(FacEventosDTO dto) {
        // The permission is checked first, and a refusal returns ERROR rather than throwing.
        if (!this.accesoRolesDAO.validarFS(Integer.valueOf(443))) {
            return new RespuestaGenerica(ERROR,
                    "No cuenta con credenciales suficientes para la acci\u00f3n solicitada <CD00>");
        }
        PacEventoDTO evento = this.facturacionDAOMyBatis.obtenerPacEvento(dto.getEventoId());
        if (evento == null) {
            logger.error("El evento solicitado no fue encontr do. <CD01>");
            throw new ExcepcionFacturacion("El evento solicitado no fue encontrado. <CD01>");
        }
        // With no insurer lacking credits there is nothing to compute. Nothing has been written
        // yet at this point.
        List<Map> temp = this.facturacionDAOMyBatis.listarPacAseguradoraSinAbonos(dto.getEventoId());
        if (temp.size() == 0) {
            logger.error("No existen aseguradoras pendientes para la generaci\u00f3n de gastos medicos. <CD02>");
            throw new ExcepcionFacturacion(
                    "No existen aseguradoras pendientes para la generaci\u00f3n de  gastos medicos. <CD02>");
        }
        List<Map<String, Object>> temp1 = new ArrayList();
        // Each insurer must resolve to a patient-insurer record and have at least one concept.
        // Otherwise the exception rolls back the charges and credits already written for earlier
        // insurers.
        for (int i = 0; i < temp.size(); i++) {
            PacAseguradoraDTO pacAseguradora = this.facturacionDAOMyBatis
                    .obtenerPacAseguradora((Integer)((Map)temp.get(i)).get("pacAseguradoraId"));
            if (pacAseguradora == null) {
                throw new ExcepcionFacturacion("Parametros insuficientes. No se puede calcular el deducible <CD02.2>");
            }
            PacEventoAseguradoraDTO pacEventoAseguradora = this.facturacionDAOMyBatis
                    .obtenerPacEventoAseguradora(evento.getEventoId(), pacAseguradora.getPacAseguradoraId());
            String convenio = pacAseguradora.getPacConvenioAseguradoraDTO().getNombre();
            List<EventoAseguradoraConceptoDTO> eventoAseguradoraConceptos = this.facturacionDAOMyBatis
                    .obtenerEventoAseguradoraConcepto(pacEventoAseguradora.getEventoAseguradoraId());
            if (eventoAseguradoraConceptos.size() == 0) {
                logger.error("No existen aseguradoras pendientes para la generaci\u00f3n de deducibles. <CD02>");
                throw new ExcepcionFacturacion(
                        "No existen aseguradoras pendientes para la generaci\u00f3n de deducibles. <CD02>");
            }
            for (EventoAseguradoraConceptoDTO eventoAseguradoraConcepto : eventoAseguradoraConceptos) {
                FacCargosAsegParticularDTO particular = new FacCargosAsegParticularDTO();
                CatClasificacionFiscalDTO clasificacionFiscal = this.facturacionDAOMyBatis
                        .obtenerCatClasificacionFiscal(eventoAseguradoraConcepto.getClasificacionFiscalId());
                // The fiscal key must be an integer string for Long.parseLong. ivaInt is the rate
                // as a fraction: 16 divided by 100.00 gives 0.16. divide without a rounding mode
                // throws when the quotient does not terminate, which a divisor of 100 cannot
                // cause.
                BigDecimal iva = BigDecimal.valueOf(Long.parseLong(clasificacionFiscal.getCve()));
                BigDecimal ivaInt = iva.divide(new BigDecimal(100).setScale(2, 1));
                // The concept amount is converted from float and cut to two decimals; the argument
                // 1 is BigDecimal.ROUND_DOWN. Tax is monto × key / 100. Example: monto 1000 and
                // key 16 give tax 160.00, and with the price an importe of 1160.00.
                BigDecimal monto = BigDecimal.valueOf(eventoAseguradoraConcepto.getMonto().floatValue())
                        .setScale(2, 1);
                BigDecimal impuesto = monto.multiply(iva).divide(BigDecimal.valueOf(100L));
                particular.setIdPaciente(evento.getPacienteId());

                particular.setEpisodioId(evento.getPacEpisodioDTO().getEpisodioId());


                // Deductible charges are attached to the event prestacion returned by
                // comodinEventoPrestacion for the event.
                particular.setEventoPrestacionId(
                        this.facturacionDAOMyBatis.comodinEventoPrestacion(evento.getEventoId()));

                // Charge type 3 marks deductible charges. actualizarDetalleEvento refuses to edit
                // them, and obtenerGastosMedicosGeneradosBoton looks for them.
                particular.setTipoCargoId(Integer.valueOf(3));
                particular.setEventoAseguradoraConceptoId(eventoAseguradoraConcepto.getEventoAseguradoraConceptoId());
                particular.setPrecio(BigDecimal.valueOf(eventoAseguradoraConcepto.getMonto().floatValue()));
                particular.setImporte(impuesto.add(particular.getPrecio()).setScale(2, 1));
                particular.setFechaRegistro(new Date());
                particular.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
                if (pacAseguradora.getPacAseguradoraId() == null) {
                    throw new ExcepcionFacturacion("Parametros insuficientes. No se puede calcular el deducible <CD02.3>");
                }
                particular.setPacAseguradoraId(pacAseguradora.getPacAseguradoraId());
                // Full coverage and no discounts mean recalcularImportesEvento recomputes these
                // charges as precio plus precio × iva.
                particular.setCobertura(BigDecimal.valueOf(1L));
                particular.setDescuento(BigDecimal.valueOf(0L));
                particular.setIva(ivaInt);
                particular.setPagado(Boolean.valueOf(false));
                particular.setDescuentoManual(BigDecimal.valueOf(0L));
                particular.setImpuesto(impuesto.setScale(2, 1));
                if (this.facturacionDAOMyBatis.guardarFacCargosAsegParticular(particular).intValue() != 1) {
                    logger.error("No se pudo registrar la entidad del cargo a aseguradora particular por deducible <CD03>");
                    throw new ExcepcionFacturacion(
                            "No se pudo completar el proceso de validaci\u00f3n debido a un error interno. <CD03>");
                }
                // Each concept also gets an insurer credit for its amount without VAT, not yet
                // conciliated, with payment method 0, the base currency and exchange rate 1.
                // anularAbono refuses to cancel credits with method 0.
                FacAbonosAsegComercialDTO abonoAsegComercial = new FacAbonosAsegComercialDTO();
                abonoAsegComercial.setPacienteId(evento.getPacienteId());
                abonoAsegComercial.setEventoId(evento.getEventoId());
                abonoAsegComercial.setConvenioAseguradoraId(
                        pacAseguradora.getPacConvenioAseguradoraDTO().getConvenioAseguradoraId());

                abonoAsegComercial.setSubtotal(null);
                abonoAsegComercial.setIva(Float.valueOf(clasificacionFiscal.getCve()).floatValue() / 100.0F);

                abonoAsegComercial
                        .setImporte(BigDecimal.valueOf(eventoAseguradoraConcepto.getMonto().floatValue()));
                abonoAsegComercial.setMetodoPagoId(Integer.valueOf(0));
                abonoAsegComercial
                        .setMonedaId(this.facturacionDAOMyBatis.obtenerMonedaBase().getMonedasId());

                abonoAsegComercial.setReferenciaPago(null);
                abonoAsegComercial.setBancoId(null);
                abonoAsegComercial.setTipoCambio(Float.valueOf(1.0F));
                abonoAsegComercial.setFechaRegistro(new Date());
                abonoAsegComercial
                        .setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());

                abonoAsegComercial.setConciliado(Boolean.valueOf(false));
                if (this.facturacionDAOMyBatis.guardarFacAbonosAsegComercial(abonoAsegComercial).intValue() != 1) {
                    logger.error("No se pudo registrar la entidad del abono a aseguradora comercial <CD04>");
                    throw new ExcepcionFacturacion(
                            "No se pudo completar el proceso de validaci\u00f3n debido a un error interno. <CD04>");
                }
            }
            // Summary per insurer: the convenio name, the patient-insurer deductible as an int
            // (fraction dropped, 0 when unset) and the event id.
            Map<String, Object> tmp3 = new HashMap();
            tmp3.put("convenio", convenio);
            tmp3.put("deducible",
                    pacAseguradora.getDeducible() != null ? pacAseguradora.getDeducible().intValue() : 0);
            tmp3.put("eventoId", evento.getEventoId());
            temp1.add(tmp3);
        }
        return new RespuestaGenerica(OK, msjOK, "deducibles", temp1);
    }

    /**
     * Two checks over the event's insurers. VoBoAseguradoras is true when no insurer row lacks a
     * validacionId. deducibles is true when each insurer id appears among the ids
     * listarCargosDeducibles returns. With no insurers, both are true.
     */
    @Override
    public RespuestaGenerica validarDeducibles(int eventoId) {
        List<Map> pacAseguradora = this.facturacionDAOMyBatis.listarPacAseguradora(eventoId);
        List<Integer> cargos = this.facturacionDAOMyBatis.listarCargosDeducibles(eventoId);
        List<Integer> temp = new ArrayList();
        Map<String, Object> validaciones = new HashMap();
        int cont = 0;
        boolean deducible = true;
        for (Iterator iterator = pacAseguradora.iterator(); iterator.hasNext(); ) {
            Map aPacAseguradora = (Map)iterator.next();
            temp.add((Integer)aPacAseguradora.get("pacAseguradoraId"));
            if (aPacAseguradora.get("validacionId") == null) {
                cont++;
            }
        }
        if (cont == 0) {
            validaciones.put("VoBoAseguradoras", Boolean.valueOf(true));
        } else {
            validaciones.put("VoBoAseguradoras", Boolean.valueOf(false));
        }
        for (Integer pacAseguradoraId : temp) {
            // List.contains uses equals, so both lists must hold Integer values for the ids to
            // match.
            if (!cargos.contains(pacAseguradoraId)) {
                deducible = false;
                break;
            }
        }
        validaciones.put("deducibles", Boolean.valueOf(deducible));
        return new RespuestaGenerica(OK, msjOK, "validaciones", validaciones);
    }

    @Override
    public RespuestaGenerica obtenerNumeroDePaginas(int eventoId) {
        return new RespuestaGenerica(OK, msjOK, "paginas", this.facturacionDAO.obtenerNumeroDePaginas(eventoId));
    }

    /**
     * Builds one page of the event detail. Each prestacion on the page is combined with its
     * particular charge and with its own copy of every event convenio. Each copy is filled from an
     * existing insurer charge, or from convenio terms in force on the charge date.
     */
    @Override
    public RespuestaGenerica listarDetalleEvento(int eventoId, int pTamPagina, int pNumPagina) {
        Map<String, Object> informacion = new HashMap();
        List<FacDatosPrestacionesDTO> prestaciones = this.facturacionDAO.listarPrestacionesEvento(eventoId, pTamPagina,
                pNumPagina);
        // A page with no prestaciones is reported as an event without charges.
        if (prestaciones.size() == 0) {
            throw new ExcepcionFacturacion("El evento no cuenta con cargos generados");
        }
        PacEventoDTO evento = this.facturacionDAOMyBatis.obtenerPacEvento(eventoId);
        List<Integer> lista = new ArrayList();
        String prestacionesString = " ";
        int cuenta = 0;
        int cuentaP = 0;
        FacDatosPrestacionesDTO prestacion;
        // Builds a SQL condition over the page's ids in chunks of 999 joined with OR, so no single
        // IN list holds more than 999 ids. Example: 2500 ids give IN (999 ids) OR IN (999 ids) OR
        // IN (502 ids).
        for (Iterator iterator = prestaciones.iterator(); iterator.hasNext(); ) {
            prestacion = (FacDatosPrestacionesDTO)iterator.next();
            cuenta++;
            lista.add(prestacion.getEventoPrestacionId());
            if (cuenta == 999) {
                cuenta = 0;
                if (cuentaP > 0) {
                    prestacionesString = prestacionesString + " OR ";
                }
                prestacionesString = prestacionesString + "FCAP.EVENTO_PRESTACION_ID IN ("
                        + StringUtils.join(lista, ",") + ")";
                lista.clear();
                lista = new ArrayList();

                cuentaP++;
            }
        }
        // Flushes the last partial chunk. When the id count is an exact multiple of 999, every
        // chunk has already been flushed.
        if (cuenta > 0) {
            if (cuentaP > 0) {
                prestacionesString = prestacionesString + " OR ";
            }
            prestacionesString = prestacionesString + "FCAP.EVENTO_PRESTACION_ID IN (" + StringUtils.join(lista, ",")
                    + ")";
            lista.clear();
        }

        List<FacDatosPrestacionesDTO> prestacionesP = new ArrayList();
        List<FacDatosPrestacionesDTO> prestacionesC = new ArrayList();
        // Charges are fetched for the page's condition and for its first and last event prestacion
        // ids. When the page is full, pTamPagina - 1 and size - 1 are the same index.
        if (prestaciones.size() == pTamPagina) {
            prestacionesP = this.facturacionDAO.listarCargosPart(prestacionesString,
                    ((FacDatosPrestacionesDTO)prestaciones.get(0)).getEventoPrestacionId(),
                    ((FacDatosPrestacionesDTO)prestaciones.get(pTamPagina - 1)).getEventoPrestacionId());
            prestacionesC = this.facturacionDAO.listarCargosCom(prestacionesString,
                    ((FacDatosPrestacionesDTO)prestaciones.get(0)).getEventoPrestacionId(),
                    ((FacDatosPrestacionesDTO)prestaciones.get(pTamPagina - 1)).getEventoPrestacionId());
        } else {
            prestacionesP = this.facturacionDAO.listarCargosPart(prestacionesString,
                    ((FacDatosPrestacionesDTO)prestaciones.get(0)).getEventoPrestacionId(),
                    ((FacDatosPrestacionesDTO)prestaciones.get(prestaciones.size() - 1)).getEventoPrestacionId());
            prestacionesC = this.facturacionDAO.listarCargosCom(prestacionesString,
                    ((FacDatosPrestacionesDTO)prestaciones.get(0)).getEventoPrestacionId(),
                    ((FacDatosPrestacionesDTO)prestaciones.get(prestaciones.size() - 1)).getEventoPrestacionId());
        }
        // The event's insurer convenios are cloned onto each line below. The particular convenios
        // label and price the particular side.
        List<FacDatosPrestacionesDTO> convenio = this.facturacionDAOMyBatis.listaConvenios(eventoId);
        List<FacAsegPacienteDTO> conveniosParticulares = this.facturacionDAO.listaConveniosParticulares(eventoId);
        for (FacDatosPrestacionesDTO gral : prestaciones) {
            //Particular

            if (prestacionesP.size() > 0) {

                // Defaults for a line without a particular charge are zero coverage and zero
                // manual discount. When the page has particular charges, the first one with the
                // same event prestacion id overwrites them.
                gral.setCobertura(BigDecimal.ZERO);
                gral.setDescuentoManual(BigDecimal.ZERO);

                for (FacDatosPrestacionesDTO pP : prestacionesP) {
                    if (gral.getEventoPrestacionId().equals(pP.getEventoPrestacionId())) {

                        // A charge tied to a convenio detail is labelled with the first particular
                        // convenio that has terms for this prestacion, patient, hospital and event
                        // type.
                        if (pP.getConvenioDetalleEventoId() != null) {

                            for (FacAsegPacienteDTO convenioPart : conveniosParticulares) {

                                PacConvenioDetalleEventoDTO convenioDetalleEvento = this.facturacionDAO.obtenerCDEParticular(
                                        gral.getPrestacionId(), convenioPart.getConvenioAseguradoraId(),
                                        evento.getPacienteId(), evento.getHospitalId(), evento.getTipoEventoId());
                                if (convenioDetalleEvento != null) {
                                    gral.setConvenioDetalleEventoId(convenioDetalleEvento.getConvenioDetalleEventoId());
                                    gral.setConvenio(convenioPart.getNombreConvenioAseguradora());
                                    gral.setAseguradora(convenioPart.getNombreAseguradora());
                                    break;
                                }
                            }
                        }
                        gral.setPrecio(pP.getPrecio());
                        gral.setCargoId(pP.getCargoId());
                        gral.setPrestacionId(pP.getPrestacionId());
                        gral.setTipoCargoId(pP.getTipoCargoId());
                        gral.setPagado(pP.getPagado());
                        gral.setCobertura(pP.getCobertura());
                        gral.setDescuento(pP.getDescuento());
                        gral.setDescuentoManual(pP.getDescuentoManual());
                        gral.setIva(pP.getIva());
                        gral.setImpuesto(pP.getImpuesto());
                        gral.setImporte(pP.getImporte());
                        gral.setNombreCargo(pP.getNombreCargo());
                        break;
                    }
                }
            } else {

                // With no particular charges on the page, each line takes its price and labels
                // from the first particular convenio with terms for it, and its coverage stays 0.
                gral.setCobertura(BigDecimal.ZERO);
                gral.setDescuentoManual(BigDecimal.ZERO);

                for (FacAsegPacienteDTO convenioPart : conveniosParticulares) {

                    PacConvenioDetalleEventoDTO convenioDetalleEvento = this.facturacionDAO.obtenerCDEParticular(
                            gral.getPrestacionId(), convenioPart.getConvenioAseguradoraId(), evento.getPacienteId(),
                            evento.getHospitalId(), evento.getTipoEventoId());
                    if (convenioDetalleEvento != null) {
                        gral.setPrecio(convenioDetalleEvento.getPrecio().floatValue());
                        gral.setConvenioDetalleEventoId(convenioDetalleEvento.getConvenioDetalleEventoId());
                        gral.setConvenio(convenioPart.getNombreConvenioAseguradora());
                        gral.setAseguradora(convenioPart.getNombreAseguradora());
                        break;
                    }
                }
            }
            // Each line gets its own clones of the event convenios, so filling one line's convenio
            // data below does not change another line. A failed clone is logged and that convenio
            // is left out.
            gral.setConvenios(new ArrayList());

            for (FacDatosPrestacionesDTO c : convenio) {
                try {
                    gral.getConvenios().add((FacDatosPrestacionesDTO)c.clone());
                } catch (CloneNotSupportedException e1) {
                    e1.printStackTrace();
                    logger.error("ERROR ::: Error al clonar convenio");
                    logger.error(e1.getMessage());
                }
            }
        }

        for (FacDatosPrestacionesDTO gral : prestaciones) {
            for (FacDatosPrestacionesDTO conv : gral.getConvenios()) {

                // With insurer charges on the page, each convenio copy is either filled from the
                // charge for the same insurer and prestacion, which sets comodin true and stops
                // the scan, or judged by the charge dates of the other rows against the convenio
                // terms.
                if (prestacionesC.size() > 0) {

                    // Looks up the convenio terms for the line's event type, prestacion, event and
                    // convenio. Null means no terms.
                    PacConvenioDetalleEventoDTO convenioDetalleEvento = this.facturacionDAO
                            .obtenerCDEComercialDTO(gral.getTipoEventoId(), gral.getPrestacionId(), gral.getEventoId(), conv.getConvenioAseguradoraId());

                    for (FacDatosPrestacionesDTO pC : prestacionesC) {
                        // Cargo q ya existe
                        if (pC.getPacAseguradoraId().equals(conv.getPacAseguradoraId())
                                && pC.getEventoPrestacionId().equals(gral.getEventoPrestacionId())) {

                            conv.setPrestacion(pC.getPrestacion());
                            conv.setCargoId(pC.getCargoId());
                            conv.setPrestacionId(pC.getPrestacionId());
                            conv.setPagado(pC.getPagado());
                            conv.setCobertura(pC.getCobertura());
                            conv.setDescuento(pC.getDescuento());
                            conv.setDescuentoManual(pC.getDescuentoManual());
                            conv.setIva(pC.getIva());
                            conv.setImpuesto(pC.getImpuesto());
                            conv.setImporte(pC.getImporte());
                            conv.setPrecio(pC.getPrecio());
                            conv.setComodin(true);
                            conv.setValidacionId(pC.getValidacionId());
                            break;

                        } else {
                            // No existe el cargo, validar si esta dentro del rango
                            if (convenioDetalleEvento != null) {
                                conv.setPrecio(convenioDetalleEvento.getPrecio().floatValue());//SE DEJA EL precio general
                                if (pC.getFechaCarga().getTime() >= convenioDetalleEvento.getFechaInicio().getTime()) {
                                    if (convenioDetalleEvento.getFechaFin() != null) {
                                        if (pC.getFechaCarga().getTime() <= convenioDetalleEvento.getFechaFin().getTime()) {
                                            conv.setConvenioDetalleEventoId(convenioDetalleEvento.getConvenioDetalleEventoId());
                                            conv.setComodin(true);
                                        } else
                                            conv.setComodin(false);
                                    } else {
                                        conv.setConvenioDetalleEventoId(convenioDetalleEvento.getConvenioDetalleEventoId());
                                        conv.setComodin(true);
                                    }
                                }

                            } else
                                conv.setComodin(false);
                        }
                    }


                } else {
                    //cargo para crear
                    PacConvenioDetalleEventoDTO convenioDetalleEvento = this.facturacionDAO
                            .obtenerCDEComercialDTO(gral.getTipoEventoId(), gral.getPrestacionId(), gral.getEventoId(), conv.getConvenioAseguradoraId());

                    // With no insurer charges on the page, found terms set comodin true first, so
                    // a charge date before fechaInicio keeps it true and only a date after
                    // fechaFin clears it. Example: terms from day 1 to day 10 and a charge on day
                    // 12 give false.
                    if (convenioDetalleEvento != null) {

                        conv.setPrecio(convenioDetalleEvento.getPrecio().floatValue());//SE DEJA EL precio general
                        conv.setConvenioDetalleEventoId(convenioDetalleEvento.getConvenioDetalleEventoId());
                        conv.setComodin(true);
                        if (gral.getFechaCargaTemp().getTime() >= convenioDetalleEvento.getFechaInicio().getTime()) {

                            if (convenioDetalleEvento.getFechaFin() != null) {
                                if (gral.getFechaCargaTemp().getTime() <= convenioDetalleEvento.getFechaFin().getTime()) {
                                    conv.setConvenioDetalleEventoId(convenioDetalleEvento.getConvenioDetalleEventoId());
                                    conv.setComodin(true);
                                } else
                                    conv.setComodin(false);
                            } else {
                                conv.setConvenioDetalleEventoId(convenioDetalleEvento.getConvenioDetalleEventoId());
                                conv.setComodin(true);
                            }
                        }
                    } else
                        conv.setComodin(false);
                }
            }
        }
        informacion.put("listaDetalle", prestaciones);
        // The page count is queried again so the client gets the detail and the pagination in one
        // response.
        informacion.put("paginas", this.facturacionDAO.obtenerNumeroDePaginas(eventoId));
        return new RespuestaGenerica(OK, msjOK, "informacion", informacion);
    }

    @Override
    public RespuestaGenerica abonoDisponible(int episodioId) {
        return new RespuestaGenerica(OK, msjOK, "abonoTotal", this.facturacionDAOMyBatis.abonoDisponible(episodioId));
    }

    @Override
    public RespuestaGenerica listarMotivos() {
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "motivos",
                facturacionDAOMyBatis.listarMotivos());
    }

    @Override
    public RespuestaGenerica listaTiposEvento() {
        return new RespuestaGenerica(OK, msjOK, "tiposEvento", facturacionDAO.listaTiposEvento());
    }

    @Override
    public RespuestaGenerica anularAbono(Map<String, Object> mapa)
            throws RuntimeException, InvocationTargetException, IllegalAccessException {
        // The map is a credit row with upper-case column keys. Method 0, which the credits created
        // by calcularDeducibles carry, cannot be cancelled here.
        if(mapa.get("METODO_PAGO_ID") != null){
            if (((Integer) mapa.get("METODO_PAGO_ID")) == 0) {
                throw new RuntimeException("Ocurrio un error al anular el abono");
            }
        }

        // equals(1) boxes to Integer, so ESTATUS must be an Integer 1; a Long or BigDecimal
        // holding 1 is refused.
        if (!mapa.get("ESTATUS").equals(1)) {
            throw new RuntimeException("El estatus del abono no permite la anulación");
        }

        String name = SecurityContextHolder.getContext().getAuthentication().getName();
        List<Integer> listaConcil, listaCargos;
        // The ID text picks the table: an id containing AP is a particular credit and one
        // containing AC an insurer credit. AP is tested first, and any other id is refused.
        String id = (String) mapa.get("ID");
        if(id.contains("AP")) {
            FacAbonosAsegParticularDTO entidadFac = facturacionDAOMyBatis
                    .obtenerFacAbonosAsegParticular((Integer) mapa.get("ABONO_ASEG_PARTICULAR_ID"));

            // Returns the conciliation ids and charge ids linked to the credit, as two lists under
            // the keys concil and cargos.
            Map<String, List<Integer>> mapaLista = facturacionDAO
                    .cargosConciliadosP((Integer) mapa.get("ABONO_ASEG_PARTICULAR_ID"));
            listaConcil = mapaLista.get("concil");
            listaCargos = mapaLista.get("cargos");
            if (listaConcil.size() > 0) {
                for (Integer concil : listaConcil) {
                    FacConcilAsegParticularDTO entidadConc = facturacionDAOMyBatis
                            .obtenerFacConcilAsegParticular(concil);
                    FacBitConcilAsegParticularDTO facdto = new FacBitConcilAsegParticularDTO();
                    // Each conciliation is copied into its audit table with the cancellation
                    // reason, user and date, then deleted. Commons BeanUtils copyProperties takes
                    // the destination as its first argument.
                    BeanUtils.copyProperties(facdto, entidadConc);
                    facdto.setMotivoCancelacionId((Integer) mapa.get("MOTIVO_CANCELACION_ABONO_ID"));
                    facdto.setAbonoAsegParticularId(((Integer) mapa.get("ABONO_ASEG_PARTICULAR_ID")));
                    facdto.setCargoAsegParticularId(entidadConc.getCargoAsegParticularId());
                    facdto.setUsuarioCancela(name);
                    facdto.setFechaCancela(new Date());
                    if (facturacionDAOMyBatis.guardarFacBitConcilAsegParticular(facdto) != 1) {
                        throw new RuntimeException("Ocurrio un error al anular el abono");
                    }
                    if (facturacionDAOMyBatis.eliminarFacConcilAsegParticular(entidadConc.getConcilAsegParticularId()) != 1) {
                        throw new RuntimeException("Ocurrio un error al anular el abono");
                    }
                }
            }

            // Charges are re-evaluated only after all of the credit's conciliations are deleted,
            // so saberPagadoP runs without them. A result of 1 keeps the charge paid; anything
            // else clears the flag.
            if (listaCargos.size() > 0) {
                for (Integer cargo : listaCargos) {
                    FacCargosAsegParticularDTO entidadCargo = facturacionDAOMyBatis
                            .obtenerFacCargosAsegParticular(cargo);
                    entidadCargo.setPagado(facturacionDAOMyBatis
                            .saberPagadoP(entidadCargo.getCargoAsegParticularId()).compareTo(BigInteger.ONE) == 0);
                    if (facturacionDAOMyBatis.actualizarFacCargosAsegParticular(entidadCargo) != 1) {
                        throw new RuntimeException("Ocurrio un error al anular el abono");
                    }

                }
            }

            // Finally the credit itself is copied into its audit table and deleted. Every write
            // must touch exactly one row, or the whole cancellation rolls back.
            FacBitAbonosAsegParticularDTO entidadBit = new FacBitAbonosAsegParticularDTO();

            BeanUtils.copyProperties(entidadBit, entidadFac);
            entidadBit.setMotivoCancelacionAbonoId((Integer) mapa.get("MOTIVO_CANCELACION_ABONO_ID"));
            entidadBit.setFechaCancela(new Date());
            entidadBit.setUsuarioCancela(name);
            entidadBit.setIdPaciente(entidadFac.getPacienteId());
            if (facturacionDAOMyBatis.guardarFacBitAbonosAsegParticular(entidadBit) != 1) {
                throw new RuntimeException("Ocurrio un error al anular el abono");
            }
            if (facturacionDAOMyBatis.eliminarFacAbonosAsegParticular(entidadFac.getAbonoAsegParticularId()) != 1) {
                throw new RuntimeException("Ocurrio un error al anular el abono");
            }


        }else if(id.contains("AC")){

            FacAbonosAsegComercialDTO entidadFac = facturacionDAOMyBatis.
                    obtenerFacAbonosAsegComercial((Integer) mapa.get("ABONO_ASEG_COMERCIAL_ID"));

            // Insurer credits follow the same order: audit and delete the conciliations,
            // re-evaluate the charges with saberPagadoC, then audit and delete the credit.
            Map<String, List<Integer>> mapaLista = facturacionDAO.cargosConciliadosC(entidadFac.getAbonoAsegComercialId());
            listaConcil = mapaLista.get("concil");
            listaCargos = mapaLista.get("cargos");

            if (listaConcil.size() > 0) {
                for (Integer concil : listaConcil) {
                    FacConcilAsegComercialDTO entidadConc = facturacionDAOMyBatis.obtenerFacConcilAsegComercial(concil);
                    FacBitConcilAsegComercialDTO entidadConcBit = new FacBitConcilAsegComercialDTO();
                    BeanUtils.copyProperties(entidadConcBit, entidadConc);
                    entidadConcBit.setMotivoCancelacionAbonoId((Integer) mapa.get("MOTIVO_CANCELACION_ABONO_ID"));
                    entidadConcBit.setAbonoAsegComercialId(entidadFac.getAbonoAsegComercialId());
                    entidadConcBit.setCargoAsegComercialId(entidadConc.getCargoAsegComercialId());
                    entidadConcBit.setUsuarioCancela(name);
                    entidadConcBit.setFechaCancela(new Date());
                    if (facturacionDAOMyBatis.guardarFacBitConcilAsegComercial(entidadConcBit) != 1) {
                        throw new RuntimeException("Ocurrio un error al anular el abono");
                    }
                    if (facturacionDAOMyBatis.eliminarFacConcilAsegComercial(entidadConc.getConcilAsegComercialId()) != 1) {
                        throw new RuntimeException("Ocurrio un error al anular el abono");
                    }
                }
            }

            if (listaCargos.size() > 0) {
                for (Integer cargo : listaCargos) {
                    FacCargosAsegComercialDTO entidadCargo = facturacionDAOMyBatis.obtenerFacCargosAsegComercial(cargo);
                    entidadCargo.setPagado(facturacionDAOMyBatis.saberPagadoC(entidadCargo.getCargoAsegComercialId())
                            .compareTo(BigInteger.ONE) == 0);
                    if (facturacionDAOMyBatis.actualizarFacCargosAsegComercial(entidadCargo) != 1) {
                        throw new RuntimeException("Ocurrio un error al anular el abono");
                    }
                }
            }

            FacBitAbonosAsegComercialDTO entidadBit = new FacBitAbonosAsegComercialDTO();

            BeanUtils.copyProperties(entidadBit, entidadFac);
            entidadBit.setMotivoCancelacionAbonoId((Integer) mapa.get("MOTIVO_CANCELACION_ABONO_ID"));
            entidadBit.setFechaCancela(new Date());
            entidadBit.setUsuarioCancela(SecurityContextHolder.getContext().getAuthentication().getName());
            entidadBit.setIdPaciente(entidadFac.getPacienteId());
            if (facturacionDAOMyBatis.guardarFacBitAbonosAsegComercial(entidadBit) != 1) {
                throw new RuntimeException("Ocurrio un error al anular el abono");
            }
            if (facturacionDAOMyBatis.eliminarFacAbonosAsegComercial(entidadFac.getAbonoAsegComercialId()) != 1) {
                throw new RuntimeException("Ocurrio un error al anular el abono");
            }

        }else {
            throw new RuntimeException("Ocurrio un error al anular el abono");
        }
        
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "exito", 1);
    }

    @Override
    public RespuestaGenerica obtenerPresupuestos(FacPresupuestoDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "presupuestos",
                facturacionDAO.obtenerPresupuestos(dto));
    }

    @Override
    public RespuestaGenerica anularPresupuesto(Integer presupuestoId) throws RuntimeException, InvocationTargetException,
            IllegalAccessException {
        FacPresupuestoDTO presupuesto = facturacionDAOMyBatis.obtenerFacPresupuesto(presupuestoId);
        // This class sets budget states 1 on creation, 2 on assignment to an event and 4 on
        // cancellation. Only state 1 can be cancelled.
        if (presupuesto.getEstatus() == 1) {
            presupuesto.setEstatus(4);
            presupuesto.setFechaAnulacion(new Date());
            presupuesto.setUsuarioAnulacion(SecurityContextHolder.getContext().getAuthentication().getName());
            if (facturacionDAOMyBatis.actualizarFacPresupuesto(presupuesto) != 1) {
                throw new RuntimeException("Ocurrio un error al anular el presupuesto");
            } else {
                return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "exito", 1);
            }
        } else {
            throw new RuntimeException("El estatus del presupuesto no permite anularlo");
        }
    }

    @Override
    public RespuestaGenerica agregarPresupuestos(FacPresupuestoDTO dto) throws RuntimeException {

        dto.setFechaRegistro(new Date());
        dto.setUsuarioRegisto(SecurityContextHolder.getContext().getAuthentication().getName());
        dto.setEstatus(1);
        // The generated presupuestoId is read from the DTO after the insert and returned.
        if (facturacionDAOMyBatis.guardarFacPresupuesto(dto) != 1) {
            throw new RuntimeException("Ocurrio un error al agregar el presupuesto");
        } else {
            return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "exito",dto.getPresupuestoId() );
        }
    }

    @Override
    public RespuestaGenerica consultarPresupuesto(Integer presupuestoId) throws Exception {


        FacPresupuestoDTO presupuesto = facturacionDAOMyBatis.obtenerFacPresupuesto(presupuestoId);
        if (presupuesto == null) {
            throw new RuntimeException("Presupuesto no encontrado");
        }
        // TreeMap sorts the response keys alphabetically. The optional parts (event type, insurer,
        // convenio, doctor, registering user) are added only when found.
        Map<String, Object> mapa = new TreeMap<>();
        CatTipoEventoDTO tipoEvento = facturacionDAOMyBatis.obtenerCatTipoEventoById(presupuesto.getTipoEventoId());
        AdmCatAseguradoraDTO aseguradora = facturacionDAOMyBatis.obtenerAdmCatAseguradora(presupuesto.getAseguradoraId());
        PacConvenioAseguradoraDTO convenio = presupuesto.getConvenioId() == null ? null
                : facturacionDAOMyBatis.obtenPacConvenioAseguradora(presupuesto.getConvenioId());
        AdmPersonalDTO personal = presupuesto.getPersonalId() == null ? null
                : facturacionDAOMyBatis.obtenerProfSaludEspecialidadById(presupuesto.getPersonalId());
        // The registering user's name comes from the professional record linked to the stored
        // username.
        AdmPersonalDTO usuario = facturacionDAOMyBatis
                .obtenerProfSaludEspecialidadById(accesoRolesDAO.obtenerProfecionalXUser(presupuesto.getUsuarioRegisto()));

        if (tipoEvento != null) {
            mapa.put("tipoEvento", tipoEvento.getNombre());
            mapa.put("tipoEventoId", tipoEvento.getTipoEventoId());
        }
        if (aseguradora != null) {
            mapa.put("aseguradora", aseguradora.getNombre());
            mapa.put("aseguradoraId", aseguradora.getAseguradoraId());
        }
        if (convenio != null) {
            mapa.put("convenio", convenio.getNombre());
            mapa.put("convenioId", convenio.getConvenioAseguradoraId());
        }
        if (personal != null) {
            // Names are shown as "Paterno Materno, Nombre", or "Paterno, Nombre" without a second
            // surname. For A, B and C this gives "A B, C".
            String nombreCompleto = personal.getPaterno();
            nombreCompleto = personal.getMaterno() != null ? nombreCompleto + " " + personal.getMaterno() + ", "
                    : nombreCompleto + ", ";
            nombreCompleto += personal.getNombre();
            mapa.put("personal", nombreCompleto);
            mapa.put("personalId", personal.getAdmProfSaludGralId());
        }
        if (usuario != null) {
            String nombreCompletoUsuario = usuario.getPaterno();
            nombreCompletoUsuario = usuario.getMaterno() != null ? nombreCompletoUsuario + " " + usuario.getMaterno() + ", "
                    : nombreCompletoUsuario + ", ";
            nombreCompletoUsuario += usuario.getNombre();
            mapa.put("usuario", nombreCompletoUsuario);
        }

        mapa.put("observaciones", presupuesto.getObservaciones());
        // Dates are sent as epoch milliseconds.
        mapa.put("fecha", presupuesto.getFecha().getTime());
        mapa.put("fechaRegistro", presupuesto.getFechaRegistro().getTime());
        mapa.put("contenido", obtenerDatosPresupuesto(presupuestoId));

        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "paquetes", mapa);
    }

    @Override
    public RespuestaGenerica enviarPresupuesto(Map<String, Object> objeto) throws Exception {
        // The request map carries the recipient list under correos and the budget id under
        // presupuesto.
        List<String> correos = (List<String>) objeto.get("correos");
        FacPresupuestoDTO presupuesto = facturacionDAOMyBatis.obtenerFacPresupuesto((Integer) objeto.get("presupuesto"));
        PacPacienteDTO paciente = facturacionDAOMyBatis.obtenerPacPaciente(presupuesto.getPacienteId());
        // The sender is the professional record of the logged-in user.
        AdmPersonalDTO personal = facturacionDAOMyBatis.obtenerProfSaludEspecialidadById(
                profesionalRolDAO.obtenerXUsername(SecurityContextHolder.getContext().getAuthentication().getName()).getAgenteId());
        PresupuestoConsultaDTO mapa = obtenerDatosPresupuesto((Integer) objeto.get("presupuesto"));

        ReporteDatosHospitalDTO hospital = reportesDAO.obtenerDatosHospitalUsuarioActivo();
        // Names are joined first name first, then surnames. A missing second surname is replaced
        // by a space.
        String nombrePaciente = paciente.getNombre() + ' ' + paciente.getPrimerApellido() + ' ' + (paciente.getSegundoApellido()==null?" ":paciente.getSegundoApellido());
        String nombreUsuario = personal.getNombre() + ' ' + personal.getPaterno() + ' ' + (personal.getMaterno()==null?" ":personal.getMaterno()) ;

        // The email service's result is returned as data under exito.
        return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), msjOK, "exito",
                emailService.enviarPresupuesto(hospital, nombrePaciente, nombreUsuario,
                        facturacionDAOMyBatis.obtenerCatTipoEventoById(presupuesto.getTipoEventoId()).getNombre(), mapa,
                        correos, (Integer) objeto.get("presupuesto")));
    }

    /**
     * Método auxiliar utilizado para obtener un objeto con toda la información de un presupuesto, invocado desde varios
     * otros métodos que lo utilizan.
     *
     * @param presupuestoId
     * @return objeto con prestaciones y paquetes asignados.
     * @throws Exception
     */
    private PresupuestoConsultaDTO obtenerDatosPresupuesto(Integer presupuestoId) throws Exception {
        // dtoPaquete is one query object reused for every package; only the package product id
        // changes before each query.
        AdmPrestacionesPaquetesDTO dtoPaquete;
        FacPresupuestoDTO presupuesto = facturacionDAOMyBatis.obtenerFacPresupuesto(presupuestoId);
        dtoPaquete = new AdmPrestacionesPaquetesDTO();
        List<PresupuestoPaquetesDTO> paquetesArreglo = new ArrayList<>();
        List<PresupuestoPrestacionesDTO> prestacionesAparte = new ArrayList<>();
        Jackson2JsonObjectMapper mapper = new Jackson2JsonObjectMapper();
        // contenido is JSON with paquetes and prestaciones lists, each entry holding an id, a cant
        // and price fields. Both lists must be present, though either may be empty.
        PresupuestoContenidoDTO contenido = mapper.fromJson(presupuesto.getContenido(), PresupuestoContenidoDTO.class);
        List<PresupuestoContenidoDetalleDTO> detallePaq = contenido.getPaquetes();
        List<PresupuestoContenidoDetalleDTO> detallePres = contenido.getPrestaciones();

        if (detallePaq.size() > 0) {
            for (PresupuestoContenidoDetalleDTO aDetallePaq : detallePaq) {
                PresupuestoPaquetesDTO paquetes = new PresupuestoPaquetesDTO();
                dtoPaquete.setProductoPrestacionIdP(aDetallePaq.getId());
                List<AdmPrestacionesPaquetesDTO> apps = prestacionesPaquetesDAO.consultarPrestacionesPaquete(dtoPaquete);
                paquetes.setId(aDetallePaq.getId());
                paquetes.setCantidad(aDetallePaq.getCant());
                for (AdmPrestacionesPaquetesDTO app : apps) {
                    // Each component's quantity scales with the number of packages: 2 per package
                    // times 3 packages gives cantidadTotal 6.
                    app.setCantidadTotal(app.getCantidad() * aDetallePaq.getCant());
                }
                paquetes.setPrestaciones(apps);
                // The package name is taken from its first component, so each package needs at
                // least one component row.
                paquetes.setNombrePaquete(apps.get(0).getNombrePaquete());
                // Prices, VAT and discounts are copied straight from the stored JSON and not
                // recomputed.
                paquetes.setPrecioGlobalPaquete(aDetallePaq.getPrecioGlobalPaquete());
                paquetes.setPrecioIndividualPaquete(aDetallePaq.getPrecioIndividualPaquete());
                paquetes.setPrecioPaquete(aDetallePaq.getPrecioPaquete());
                paquetes.setIva(aDetallePaq.getIva());
                paquetes.setMontoIva(aDetallePaq.getMontoIva());
                paquetes.setDescuento(aDetallePaq.getDescuento());
                paquetes.setMontoDescuento(aDetallePaq.getMontoDescuento());

                paquetesArreglo.add(paquetes);
            }
        }
        if (detallePres.size() > 0) {
            for (PresupuestoContenidoDetalleDTO aDetallePres : detallePres) {
                PresupuestoPrestacionesDTO prestacionAparte = new PresupuestoPrestacionesDTO();
                // Standalone prestaciones take their name and type from the product catalog.
                NomProductoPrestacionDTO prductoPrestacion = this.facturacionDAOMyBatis.obtenerNomPrductoPrestacion(aDetallePres.getId());
                prestacionAparte.setPrestacionId(aDetallePres.getId());
                prestacionAparte.setCantidad(aDetallePres.getCant());
                prestacionAparte.setCantidadTemp(aDetallePres.getCant());
                prestacionAparte.setPrestacion(prductoPrestacion.getNombre());
                prestacionAparte.setPrecioUnitario(aDetallePres.getPrecioUnitario());
                prestacionAparte.setPrecioTotal(aDetallePres.getPrecioTotal());
                prestacionAparte.setIva(aDetallePres.getIva());
                prestacionAparte.setMontoIva(aDetallePres.getMontoIva());
                prestacionAparte.setDescuento(aDetallePres.getDescuento());
                prestacionAparte.setMontoDescuento(aDetallePres.getMontoDescuento());
                prestacionAparte.setTipoPrestacion(prductoPrestacion.getNomCatTipoPrestacion1DTO().getNombre());
                prestacionesAparte.add(prestacionAparte);
            }
        }
        PresupuestoConsultaDTO mapa = new PresupuestoConsultaDTO();
        mapa.setPaquetes(paquetesArreglo);
        mapa.setPrestaciones(prestacionesAparte);

        return mapa;
    }

    @Override
    @Transactional
    public List<PacEventoPrestacionDTO> obtenerPacEventoPrestacion(Integer presupuestoId, Integer eventoId) throws Exception {

        // Turns a budget into event-prestacion DTOs for the given event without saving them. Each
        // package contributes its component lines, with quantities multiplied by the package
        // count, followed by the package line itself. Standalone prestaciones come last.
        List<PacEventoPrestacionDTO> pacEventoPrestacionDTOS = new ArrayList<>();
        FacPresupuestoDTO presupuesto = facturacionDAOMyBatis.obtenerFacPresupuesto(presupuestoId);
        Jackson2JsonObjectMapper mapper = new Jackson2JsonObjectMapper();
        PresupuestoContenidoDTO contenido = mapper.fromJson(presupuesto.getContenido(), PresupuestoContenidoDTO.class);
        List<PresupuestoContenidoDetalleDTO> detallePaq = contenido.getPaquetes();
        List<PresupuestoContenidoDetalleDTO> detallePres = contenido.getPrestaciones();

        if (detallePaq.size() > 0) {
            for (PresupuestoContenidoDetalleDTO aDetallePaq : detallePaq) {
                PacEventoPrestacionDTO paquetes = new PacEventoPrestacionDTO();
                paquetes.setCantidad(aDetallePaq.getCant().floatValue());
                paquetes.setEventoId(eventoId);

                paquetes.setPrductoPrestacionId(aDetallePaq.getId());

                AdmPrestacionesPaquetesDTO admPrestacionesPaquetesDTO = new AdmPrestacionesPaquetesDTO();
                admPrestacionesPaquetesDTO.setProductoPrestacionIdP(aDetallePaq.getId());
                List<AdmPrestacionesPaquetesDTO> prestacionesPaquetesDTOS = prestacionesPaquetesDAO
                        .consultarPrestacionesPaquete(admPrestacionesPaquetesDTO);

                if (prestacionesPaquetesDTOS.size() > 0) {

                    for (AdmPrestacionesPaquetesDTO prestacion : prestacionesPaquetesDTOS) {
                        PacEventoPrestacionDTO paquetesPrest = new PacEventoPrestacionDTO();
                        // Example: a package ordered twice with components A ×1 and B ×3 yields A
                        // 2, B 6, then the package line with 2.
                        paquetesPrest.setCantidad(aDetallePaq.getCant().floatValue() * prestacion.getCantidad());
                        paquetesPrest.setEventoId(eventoId);

                        paquetesPrest.setPrductoPrestacionId(prestacion.getProductoPrestacionId());

                        pacEventoPrestacionDTOS.add(paquetesPrest);
                    }

                }
                pacEventoPrestacionDTOS.add(paquetes);

            }
        }

        if (detallePres.size() > 0) {
            for (PresupuestoContenidoDetalleDTO aDetallePres : detallePres) {
                PacEventoPrestacionDTO prestacionAparte = new PacEventoPrestacionDTO();
                prestacionAparte.setPrductoPrestacionId(aDetallePres.getId());
                prestacionAparte.setCantidad(aDetallePres.getCant().floatValue());
                prestacionAparte.setEventoId(eventoId);
                pacEventoPrestacionDTOS.add(prestacionAparte);
            }
        }

        return pacEventoPrestacionDTOS;
    }

    @Override
    public Integer generarEpisodioEvento(Integer pacienteId) throws RuntimeException {
        // The hospital comes from the logged-in user's role.
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);

        PacEventoDTO pacEvento = new PacEventoDTO();
        // Folios come from foliadorService sequences: the one requested with 1 numbers the
        // episode, 2 the event and 4 the expediente. A null folio aborts.
        String folioEps = (foliadorService.obtenSecuencia(1, hospital.getHospitalId()));
        if (folioEps == null) {
            throw new RuntimeException("Error al generar la secuencia");
        }

        PacEpisodioDTO episodio = new PacEpisodioDTO();
        episodio.setNoEpisodio(folioEps);
        episodio.setPacienteId(pacienteId);
        episodio.setTipoEpisodioId(2);
        episodio.setHospitalId(hospital.getHospitalId());
        episodio.setFechaApertura(new Date());
        episodio.setFechaRegistro(new Date());
        episodio.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // The episode is inserted first. Its generated id is read back to link the event, so the
        // insert is expected to fill it in.
        if (facturacionDAOMyBatis.guardarPacEpisodio(episodio) != 1) {
            throw new RuntimeException("Error al guardar el episodio");
        } else {
            String folioEvn = (foliadorService.obtenSecuencia(2, hospital.getHospitalId()));
            if (folioEvn != null) {
                pacEvento.setNoEvento(folioEvn);
                pacEvento.setFechaApertura(new Date());
                pacEvento.setEpisodioId(episodio.getEpisodioId());
                pacEvento.setPacienteId(pacienteId);
                pacEvento.setHospitalId(hospital.getHospitalId());
                pacEvento.setTipoEventoId(2);

                if (facturacionDAOMyBatis.guardarPacEvento(pacEvento) == 1) {
                    // Only when the patient has no expediente at this hospital: create one with
                    // the default expediente type, plus a patient-insurer assignment with
                    // aseguradoraId 0, prioridad 99 and the convenio returned by
                    // obtenerConvenioDefaultAseguradoraParticularMyBatis.
                    if (!hospitalDAO.existeExpediente(hospital.getHospitalId(), pacienteId)) {
                        String folioExp = (foliadorService.obtenSecuencia(4, pacEvento.getHospitalId()));
                        if (folioExp == null) {
                            throw new RuntimeException("Error al generar la secuencia");
                        }
                        CatTipoExpedienteDTO tipoExpediente = pacienteDAO.obtenerTipoExpedienteDefaultMybatis();
                        if (tipoExpediente == null) {
                            throw new RuntimeException("El hospital no cuenta con un tipo de expediente predeterminado.");
                        }
                        PacExpedienteDTO expediente = new PacExpedienteDTO();
                        expediente.setNoExpediente(folioExp);
                        expediente.setPacienteId(pacEvento.getPacienteId());
                        expediente.setTipoExpedienteId(tipoExpediente.getTipoExpedienteId());
                        expediente.setUbicacionExpedienteId(1);
                        expediente.setEstatusExpedienteId(1);
                        expediente.setHospitalId(hospital.getHospitalId());
                        expediente.setFechaRegistro(new Date());
                        expediente.setUsuarioRegistro(
                                SecurityContextHolder.getContext().getAuthentication().getName());
                        expediente.setDias(0);
                        expediente.setNoPeticion(0);

                        if (facturacionDAOMyBatis.guardarPacExpediente(expediente) != 1) {
                            throw new RuntimeException("Error al generar el episodio del presupuesto");
                        }

                        PacAseguradoraDTO asegParticular = new PacAseguradoraDTO();
                        asegParticular.setPacienteId(pacEvento.getPacienteId());
                        asegParticular.setCoaseguroid(pacAseguradoraDAO.obtenerCatCoaseguroDefaultMyBatis().getCoaseguroId());
                        asegParticular.setConvenioAseguradoraId(pacAseguradoraDAO.obtenerConvenioDefaultAseguradoraParticularMyBatis(pacEvento.getHospitalId()).getConvenioAseguradoraId());
                        asegParticular.setAseguradoraId(0);
                        asegParticular.setMotivoAsignacionId(1);
                        asegParticular.setPrioridad(99);
                        asegParticular.setFechaInicia(new Date());
                        asegParticular.setFechaRegistro(new Date());
                        asegParticular.setUsuarioRegistra(SecurityContextHolder.getContext().getAuthentication().getName());
                        if (facturacionDAOMyBatis.guardarPacAseguradora(asegParticular) != 1) {
                            throw new RuntimeException("Error al generar el episodio del presupuesto");
                        }
                    }
                } else {
                    throw new RuntimeException("Error al generar el episodio del presupuesto");
                }

            } else {
                throw new RuntimeException("Error al generar la secuencia");
            }
            // Returns the new event id, read from the DTO after its insert.
            return pacEvento.getEventoId();
        }
    }

    @Override
    @Transactional
    public Integer obtenerBloqueo(Integer eventoId) throws RuntimeException {
        return facturacionDAO.obtenerBloqueo(eventoId);
    }

    @Override
    @Transactional
    public Integer asignarPresupuesto(Integer presupuestoId, Integer eventoId) throws RuntimeException {
        FacPresupuestoDTO facPresupuesto = facturacionDAOMyBatis.obtenerFacPresupuesto(presupuestoId);
        // Assignment moves the budget to state 2 and links it to the event. The update count is
        // returned.
        facPresupuesto.setEstatus(2);
        facPresupuesto.setEventoId(eventoId);
        return facturacionDAOMyBatis.actualizarFacPresupuestoFac(facPresupuesto);
    }

    @Override
    @Transactional
    public FacEpisodiosDTO obtenerEpisodio(Integer eventoId) throws RuntimeException {
        // Follows the event to its episode and returns only the episode id and number.
        PacEventoDTO pacEvento = facturacionDAOMyBatis.obtenerPacEvento(eventoId);
        PacEpisodioDTO pacEpisodio = facturacionDAOMyBatis.obtenerPacEpisodio(pacEvento.getPacEpisodioDTO().getEpisodioId());
        FacEpisodiosDTO episodiosDTO = new FacEpisodiosDTO();
        episodiosDTO.setEpisodioId(pacEpisodio.getEpisodioId());
        episodiosDTO.setNoEpisodio(pacEpisodio.getNoEpisodio());
        return episodiosDTO;
    }

    @Override
    @Transactional
    public Boolean validarFS(Integer fs) throws RuntimeException {
        return accesoRolesDAO.validarFS(fs);
    }

    @Override
    @Transactional
    public RespuestaGenerica listarMedicosPM() {
        // Lists the medical staff of the hospital tied to the user's role.
        Integer idRol = Integer.valueOf(new SecurityUtil().getRole(SecurityContextHolder.getContext().getAuthentication().getName()));
        HospitalDTO hospital = hospitalDAO.obtenerIdHospitalMybatis(idRol);
        return new RespuestaGenerica(OK, msjOK, "personalMedico", facturacionDAOMyBatis.listarMedicosPM(hospital.getHospitalId()));
    }

    @Override
    @Transactional
    public RespuestaGenerica consultarPrecioConvenio(FacPresupuestoDTO dto) {
        return new RespuestaGenerica(OK, msjOK, "precio", obtenerCostoPrestacionesPresupuesto(dto));
    }

    @Override
    @Transactional
    public RespuestaGenerica consultarPrecioConvenio(List<FacPresupuestoDTO> dtos) {
        // One quote per request, in order. An entry is null when its product does not exist.
        List<Map<String, Object>> resultado = new ArrayList<>();

        for (FacPresupuestoDTO dto : dtos) {
            resultado.add(obtenerCostoPrestacionesPresupuesto(dto));
        }

        return new RespuestaGenerica(OK,msjOK,"precio",resultado);
    }

    /**
     * Quote for one product. Returns the patient's share, plus the convenio's share under "mapa".
     * Returns null when the product does not exist. cobertura and descuento in the convenio map
     * are numbers in percent.
     */
    private Map<String, Object> obtenerCostoPrestacionesPresupuesto(FacPresupuestoDTO dto) {
        // The convenio terms for the request. Null means no convenio applies and the patient pays
        // all.
        Map convenioAseguradora = facturacionDAOMyBatis.consultarPrecioConvenio(dto);
        NomProductoPrestacionDTO prestacion = facturacionDAOMyBatis.obtenerNomPrductoPrestacion(dto.getProductoId());
        if (prestacion == null)
            return null;
        // DecimalFormat "#.##" rounds to at most two decimals (HALF_EVEN) and drops trailing
        // zeros, so 1160.0 prints as 1160. The decimal separator follows the default locale.
        DecimalFormat formato = new DecimalFormat("#.##");
        Map<String, Object> cobertura = new TreeMap<>();
        CatClasificacionFiscalDTO clasificacionFiscal = facturacionDAOMyBatis.obtenerCatClasificacionFiscal(prestacion.getClasificacionFiscalId());
        // The VAT rate is the fiscal key as a fraction; key 16 gives 0.16.
        Float iva = Float.parseFloat(clasificacionFiscal.getCve()) / 100;
        Double costoPrestacion = prestacion.getPrecio();
        Double ivaPaciente, totalPaciente;

        // Without a convenio: price 1000 at 0.16 gives montoIva 160 and total 1160 for the
        // patient, with an Integer coverage of 100.
        if (convenioAseguradora == null) {
            ivaPaciente = (costoPrestacion * iva);
            totalPaciente = (costoPrestacion + ivaPaciente);
            cobertura.put("cobertura", 100);
        } else {
            // With a convenio, example price 1000, coverage 80 and discount 10: the convenio
            // covers 800, the discount is 80, the net is 720, VAT is 115.2 and the total is 835.2.
            Double porcentageCubreAseguradora = ((Number) convenioAseguradora.get("cobertura")).doubleValue();//%
            Double porcentageDescuento = (((Number) convenioAseguradora.get("descuento")).doubleValue() / 100);//%

            Double montoCubreAseguradora = costoPrestacion * (porcentageCubreAseguradora / 100);
            Double montoDescuentoConvenio = montoCubreAseguradora * (porcentageDescuento);
            Double montoCubreAseguradoraDescuento = (montoCubreAseguradora - montoDescuentoConvenio);
            Double ivaAseguradora = (montoCubreAseguradoraDescuento * iva);
            Double totalAseguradora = (montoCubreAseguradoraDescuento + ivaAseguradora);

            // The DAO's map is extended in place with the convenio's share, and cobertura is
            // replaced by its Double value.
            convenioAseguradora.put("prestacionId", prestacion.getPrductoPrestacionId());
            convenioAseguradora.put("montoIva", formato.format(ivaAseguradora));
            convenioAseguradora.put("iva", clasificacionFiscal.getCve());
            convenioAseguradora.put("total", formato.format(totalAseguradora));
            convenioAseguradora.put("cobertura", porcentageCubreAseguradora);
            convenioAseguradora.put("montoDescuento", montoDescuentoConvenio);

            // The patient pays the uncovered part with no discount. In the example that is 200
            // with VAT 32, a total of 232, and coverage 20.
            Double montoCubrePaciente = costoPrestacion - montoCubreAseguradora;
            ivaPaciente = montoCubrePaciente * iva;
            totalPaciente = montoCubrePaciente + ivaPaciente;

            cobertura.put("cobertura", 100 - porcentageCubreAseguradora);
        }
        cobertura.put("prestacionId", prestacion.getPrductoPrestacionId());
        // precio is the catalog price. Both discount entries on the patient side are always 0.
        cobertura.put("precio", costoPrestacion);
        cobertura.put("montoDescuento", 0);
        cobertura.put("descuento", 0);
        cobertura.put("montoIva", formato.format(ivaPaciente));
        cobertura.put("iva", clasificacionFiscal.getCve());
        cobertura.put("total", formato.format(totalPaciente));
        // cubre tells the client whether a convenio applies. mapa carries the convenio's share, or
        // null.
        cobertura.put("cubre", convenioAseguradora != null);
        cobertura.put("mapa", convenioAseguradora);

        return cobertura;
    }
}
