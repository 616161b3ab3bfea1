/*
 * Serves refunds and balance transfers between a patient's episodes, with one Spring transaction
 * for each public call. listaEpisodiosSaldoFavor and datosCuentaEpisodio read account figures from
 * the DAOs and derive balances. realizarReembolso and realizarTranspaso first check a system
 * function through AccesoRolesDAO and take the amount from saldoFavorMenosDeuda. They then insert
 * the refund or transfer row (a transfer also inserts a new payment on the destination episode)
 * and mark each unconciliated payment of the episode as conciliated. When a write does not touch
 * exactly one row, an ERROR response is returned instead of throwing, after flagging the
 * transaction rollback-only.
 */
package com.talvemex.his.mdb.FAC.services.impl;

import com.talvemex.his.mdb.Core.dao.AccesoRolesDAO;
import com.talvemex.his.mdb.FAC.dao.FacturacionDAO;
import com.talvemex.his.mdb.FAC.dao.ReembolsoDAO;
import com.talvemex.his.mdb.FAC.dto.FacAbonosAsegParticularDTO;
import com.talvemex.his.mdb.FAC.dto.FacEpisodiosDTO;
import com.talvemex.his.mdb.FAC.dto.FacPagosDTO;
import com.talvemex.his.mdb.FAC.dto.FacReembolsoDTO;
import com.talvemex.his.mdb.FAC.dto.FacTraspasoSaldoDTO;
import com.talvemex.his.mdb.FAC.services.ReembolsoService;
import com.talvemex.his.mdb.dao.mybatis.FAC.FacturacionDAOMyBatis;
import com.talvemex.his.mdb.dao.mybatis.FAC.ReembolsoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.PacEpisodioDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("reembolsoService")
@Transactional
public class ReembolsoServiceImpl implements ReembolsoService {

    private static final Logger logger = LoggerFactory.getLogger(ReembolsoServiceImpl.class);

    /**
     * Status codes copied from EstatusResponse so every response is built with the same OK and
     * ERROR values.
     */
    private int OK = (EstatusResponse.OK.getEstatus());
    private int ERROR = (EstatusResponse.ERROR.getEstatus());

    /**
     * Text sent with every successful response of this class.
     */
    private String msjOK = "Servicio ejecutado correctamente";

    @Resource
    private ReembolsoDAO reembolsoDAO;
    @Resource
    private FacturacionDAO facturacionDAO;
    @Resource
    private AccesoRolesDAO accesoRolesDAO;
    @Autowired
    ReembolsoDAOMyBatis reembolsoDAOMyBatis;
    @Autowired
    FacturacionDAOMyBatis facturacionDAOMyBatis;

    /**
     * Returns two lists: episodes with a credit and episodes that still owe, both built from one
     * merged list.
     */
    @Override
    public RespuestaGenerica listaEpisodiosSaldoFavor(FacEpisodiosDTO episodio) {
        //VALIDAR FUNCION SISTEMA
        if (!accesoRolesDAO.validarFS(546)) {
            // Returns before any query is run, with no data attached, when validarFS rejects the
            // code 546.
            return new RespuestaGenerica(ERROR, "No cuenta con credenciales suficientes para la acción solicitada.");
        }
        
        List<FacEpisodiosDTO> listaEpisodios = reembolsoDAOMyBatis.listaEpisodiosSaldoFavor(episodio.getIdPaciente());
        // Second source of episodes; its entries whose id is already in the first list are
        // dropped, so the merged list carries no episode from both sources twice.
        List<FacEpisodiosDTO> listaEpisodiosSSC = facturacionDAO.listaEpisodiosPac(episodio);
        Iterator<FacEpisodiosDTO> it1 = listaEpisodiosSSC.iterator();
        
        while (it1.hasNext()) {
            FacEpisodiosDTO borrar1 = it1.next();
            for (FacEpisodiosDTO alistaEpisodios : listaEpisodios) {
                // Objects.equals makes two null ids count as equal, so a null-id episode in both
                // lists is also removed from the second.
                if (Objects.equals(alistaEpisodios.getEpisodioId(), borrar1.getEpisodioId())){
                    it1.remove();
                }
            }
        }
        
        // From here listaEpisodios holds both sources and is trimmed in place: whatever survives
        // the next loop is the credit list.
        listaEpisodios.addAll(listaEpisodiosSSC);
        Iterator<FacEpisodiosDTO> it = listaEpisodios.iterator();
        List<FacEpisodiosDTO> listaEpisodiosDeudas = new ArrayList<>();
        // The balance becomes the current balance minus (abono − importeTransaccion). For example,
        // 500 − (800 − 100) = −200 keeps the episode as a credit, while 300 − (100 − 0) = 200
        // moves it to the debts.
        while (it.hasNext()) {
            FacEpisodiosDTO borrar = it.next();
            //OBTENER IMPORTES POR EPISODIO
            Map datosAbono = reembolsoDAO.datosAbonosEpisodio(borrar.getEpisodioId());
            // Both map values must be present: String.valueOf turns null into "null", which the
            // BigDecimal constructor rejects with NumberFormatException.
            BigDecimal abono = (BigDecimal) datosAbono.get("abono");
            BigDecimal abonoDatos = new BigDecimal(String.valueOf(abono));
            // The figures are turned into float for the balance arithmetic, so fractional cents
            // follow float rounding rather than BigDecimal precision.
            Float floatNumber = abonoDatos.floatValue();
            BigDecimal importe = (BigDecimal) datosAbono.get("importeTransaccion");
            BigDecimal importeTrans = new BigDecimal(String.valueOf(importe));
            Float floatNumber2 = importeTrans.floatValue();

            // the episodes of the hospital's events that have no charges come without a balance: they owe 0
            borrar.setBalance((borrar.getBalance() == null ? 0f : borrar.getBalance()) - (floatNumber - floatNumber2));
            // A zero balance is removed but added to neither list; only a strictly positive one
            // counts as a debt, and only a negative one stays as a credit.
            if (borrar.getBalance() >= 0) {
                if (borrar.getBalance() > 0) {
                    listaEpisodiosDeudas.add(borrar);
                }
                // Removal goes through the iterator so the list can shrink while it is being
                // walked without a ConcurrentModificationException.
                it.remove();
            }
        }

        // The client reads the two lists under these keys inside the "episodiosPaciente" payload.
        Map<String, Object> informacion = new HashMap<>();
        informacion.put("episodiosSaldoFavor", listaEpisodios);
        informacion.put("episodiosDeuda", listaEpisodiosDeudas);
        return new RespuestaGenerica(OK, msjOK, "episodiosPaciente", informacion);
    }

    /**
     * Returns the episode's charges, its account map and its payment map, with the balance and
     * credit adjusted for conciliated payments when a balance exists.
     */
    @Override
    public RespuestaGenerica datosCuentaEpisodio(FacEpisodiosDTO episodio) {
        // copies, so the maps the session cache holds stay as read for a refund or transfer in the same transaction
        Map cuentaEpisodio = new HashMap(reembolsoDAO.cuentaEpisodio(episodio.getEpisodioId()));
        Map datosAbono = new HashMap(reembolsoDAO.datosAbonosEpisodio(episodio.getEpisodioId()));
        // Without a balance both maps are returned as the DAO gave them. Otherwise, with balance
        // 1000, abonoConciliado 600 and saldoFavor 900, the result is balance 400 and saldoFavor
        // 900 − 400 = 500.
        if (cuentaEpisodio.get("balance") != null) {
            BigDecimal balanceD = new BigDecimal(String.valueOf(cuentaEpisodio.get("balance")));
            Float balance = balanceD.floatValue();
            BigDecimal abonoConciliadoD = new BigDecimal(String.valueOf(datosAbono.get("abonoConciliado")));
            Float abonoConciliado = abonoConciliadoD.floatValue();
            BigDecimal saldoFavorD = new BigDecimal(String.valueOf(datosAbono.get("saldoFavor")));
            Float saldoFavor = saldoFavorD.floatValue();

            // Replaces the DAO value with a Float, so the map's balance changes type from what the
            // query returned.
            cuentaEpisodio.put("balance", balance - abonoConciliado);
            // the credit less what is still owed (the charges not yet covered by conciliated payments)
            datosAbono.put("saldoFavor", saldoFavor - (balance - abonoConciliado));
        }
        Map<String, Object> informacion = new HashMap<>();
        // cargosEpisodio gets the whole DTO rather than only the id used by the other two queries.
        informacion.put("listaCargos", reembolsoDAO.cargosEpisodio(episodio));
        informacion.put("cuentaEpisodio", cuentaEpisodio);
        informacion.put("cuentaAbonos", datosAbono);
        return new RespuestaGenerica(OK, msjOK, "datos", informacion);
    }

    @Override
    public RespuestaGenerica realizarReembolso(FacPagosDTO fpdto) {
        //VALIDAR FUNCION SISTEMA
        if (!accesoRolesDAO.validarFS(544)) {
            return new RespuestaGenerica(ERROR, "No cuenta con credenciales suficientes para la acción solicitada.");
        }
        // The unconciliated payments are read before anything is written, so the loop below marks
        // exactly the ones that made up the refunded credit.
        List<FacAbonosAsegParticularDTO> listaAbonos = facturacionDAOMyBatis.obtenerAbonosAPSinConciliar(fpdto.getEpisodioId());
            BigDecimal saldoFavorD = saldoFavorMenosDeuda(fpdto.getEpisodioId());
             
        
        //REGISTRAR REEMBOLSO
        FacReembolsoDTO reembolso = new FacReembolsoDTO();
        reembolso.setEpisodioId(fpdto.getEpisodioId());
        // The refund amount is computed with BigDecimal, unlike the float display in
        // datosCuentaEpisodio, though the formula is the same.
        reembolso.setImporte(saldoFavorD);
        reembolso.setFechaRegistro(new java.util.Date());
        reembolso.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // The insert must affect exactly one row; any other count ends the call with ERROR.
        if (reembolsoDAOMyBatis.guardarFacReembolso(reembolso) != 1) {
            return new RespuestaGenerica(ERROR, "Error al generar reembolso");
        }
        for (FacAbonosAsegParticularDTO alistaAbonos : listaAbonos) {
            // Each payment is re-read by id so the update writes a full current row, with the
            // pending amount from the listing copied into importeTransaccion.
            FacAbonosAsegParticularDTO abonoPart = facturacionDAOMyBatis.obtenerFacAbonosAsegParticular(alistaAbonos.getAbonoAsegParticularId());
            abonoPart.setConciliado(true);
            abonoPart.setImporteTransaccion(alistaAbonos.getPendienteConciliacion());
            // Transaction type 1 marks the conciliation as a refund; realizarTranspaso uses 2 for
            // the same fields.
            abonoPart.setTipoTransaccionId(1);
            if (reembolsoDAOMyBatis.actualizarFacAbonosAsegParticular(abonoPart) != 1) {
                // Flagging rollback-only undoes the refund insert and any payments already updated
                // while still returning a normal response, since nothing is thrown.
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return new RespuestaGenerica(ERROR, "Error al generar reembolso");
            }
        }
        return new RespuestaGenerica(OK, msjOK);
    }

    /**
     * Moves the episode's credit to fpdto.getEpisodioDestino(): it records the transfer, adds a
     * payment of that amount to the destination episode and conciliates the origin's pending
     * payments.
     */
    @Override
    public RespuestaGenerica realizarTranspaso(FacPagosDTO fpdto) {
        //VALIDAR FUNCION SISTEMA
        if (!accesoRolesDAO.validarFS(545)) {
            return new RespuestaGenerica(ERROR, "No cuenta con credenciales suficientes para la acción solicitada.");
        }
        List<FacAbonosAsegParticularDTO> listaAbonos = facturacionDAOMyBatis.obtenerAbonosAPSinConciliar(fpdto.getEpisodioId());
            BigDecimal saldoFavorD = saldoFavorMenosDeuda(fpdto.getEpisodioId());

        
        //TRANSPASO
        FacTraspasoSaldoDTO transpasoSaldo = new FacTraspasoSaldoDTO();
            transpasoSaldo.setImporte(saldoFavorD);
            transpasoSaldo.setEpisodioIdOrigen(fpdto.getEpisodioId());
            transpasoSaldo.setEpisodioIdDestino(fpdto.getEpisodioDestino());            
            transpasoSaldo.setFechaRegistro(new java.util.Date());
            transpasoSaldo.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        // The transfer row is written before the destination is checked; the rollback below
        // removes it if the destination does not exist.
        if (reembolsoDAOMyBatis.guardarFacTraspasoSaldo(transpasoSaldo) != 1) {
            return new RespuestaGenerica(ERROR, "Error al generar transpaso.");
        }
        //REGISTRAR ABONO EN EPISODIO DESTINO
        PacEpisodioDTO episodio = facturacionDAOMyBatis.obtenerPacEpisodio(fpdto.getEpisodioDestino());
        
        // A missing destination episode cancels the whole call, including the transfer already
        // inserted.
        if (episodio == null){
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new RespuestaGenerica(ERROR, "Parametros insuficientes.");
        }
        // The new payment has no payment method, currency, bank or reference and is left
        // unconciliated, so it appears as open credit on the destination episode.
        FacAbonosAsegParticularDTO nuevoAbono = new FacAbonosAsegParticularDTO();
            nuevoAbono.setMetodoPagoId(null);
            nuevoAbono.setMonedaId(null);
            nuevoAbono.setBancoId(null);
            nuevoAbono.setReferenciaPago(null);
            nuevoAbono.setTipoCambio(null);
            nuevoAbono.setVariosFormasPago(0);
            nuevoAbono.setConciliado(false);
            // Patient and episode come from the stored destination episode, not from the request.
            nuevoAbono.setPacienteId(episodio.getPacienteId());
            nuevoAbono.setEpisodioId(episodio.getEpisodioId());
            nuevoAbono.setImporte(saldoFavorD);
            nuevoAbono.setPagadorAsociadoId(null);
            nuevoAbono.setFechaRegistro(new java.util.Date());
            nuevoAbono.setUsuarioRegistro(SecurityContextHolder.getContext().getAuthentication().getName());
        if (facturacionDAOMyBatis.guardarFacAbonosAsegParticular(nuevoAbono) != 1) {
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return new RespuestaGenerica(ERROR, "Error al generar transpaso.");
        }
        for (FacAbonosAsegParticularDTO alistaAbonos : listaAbonos) {
            FacAbonosAsegParticularDTO abonoPart = facturacionDAOMyBatis.obtenerFacAbonosAsegParticular(alistaAbonos.getAbonoAsegParticularId());
            abonoPart.setConciliado(true);
            abonoPart.setImporteTransaccion(alistaAbonos.getPendienteConciliacion());
            abonoPart.setTipoTransaccionId(2);
            // The id is read from nuevoAbono after the insert; the link back to the new payment
            // only holds if the insert writes the generated key into that object.
            abonoPart.setTransaccionId(nuevoAbono.getAbonoAsegParticularId());
            // Uses the T variant of the update, which receives the transaction id set above,
            // unlike the refund path.
            if (reembolsoDAOMyBatis.actualizarFacAbonosAsegParticularT(abonoPart) != 1) {
                TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                return new RespuestaGenerica(ERROR, "Error al generar transpaso.");
            }
        }
        return new RespuestaGenerica(OK, msjOK);
    }

    /**
     * No system-function check here; any caller gets the patient's refund history.
     */
    @Override
    public RespuestaGenerica listarReembolso(int paciente) {
        return new RespuestaGenerica(OK, msjOK,
                "reembolsos", reembolsoDAOMyBatis.listaReembolso(paciente));
    }

    /**
     * Like listarReembolso, this returns the DAO list without a permission check.
     */
    @Override
    public RespuestaGenerica listarTranspaso(int paciente) {
        return new RespuestaGenerica(OK, msjOK,
                "transpasos", reembolsoDAOMyBatis.listaTranspaso(paciente));
    }

    /** The episode's credit less what is still owed (the charges not yet covered by conciliated payments). */
    private BigDecimal saldoFavorMenosDeuda(Integer episodioId) {
        // Unlike datosCuentaEpisodio, the DAO maps are read without copying, because nothing is
        // written back to them.
        Map cuentaEpisodio = reembolsoDAO.cuentaEpisodio(episodioId);
        Map datosAbono = reembolsoDAO.datosAbonosEpisodio(episodioId);
        BigDecimal saldoFavorD = new BigDecimal(String.valueOf(datosAbono.get("saldoFavor")));
        // Without a balance the full saldoFavor is returned. With saldoFavor 900, balance 1000 and
        // abonoConciliado 600, the result is 900 − (1000 − 600) = 500.
        if (cuentaEpisodio.get("balance") != null) {
            BigDecimal balanceD = new BigDecimal(String.valueOf(cuentaEpisodio.get("balance")));
            BigDecimal abonoConciliadoD = new BigDecimal(String.valueOf(datosAbono.get("abonoConciliado")));
            saldoFavorD = saldoFavorD.subtract(balanceD.subtract(abonoConciliadoD));
        }
        return saldoFavorD;
    }
}
