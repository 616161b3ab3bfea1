/*
 * Declares lookups that each take an OpcionCatalogoComunDTO and return untyped Map lists. They
 * cover oxygen, medicine, solution, care, vital-sign and diet prescriptions, as well as clinical
 * requests, interconsultations, and external referrals and counter-referrals. Because they share
 * one parameter type, a caller can pass the same filter object to every method.
 */
package com.talvemex.his.mdb.ECE.dao;

import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;

import java.util.List;
import java.util.Map;

public interface OrdenesDelMedicoDAO {

    public List<Map> listarPrescripcionesOxigeno(OpcionCatalogoComunDTO opcion);
    public List<Map> listarPrescripcionesMedicamentos(OpcionCatalogoComunDTO opcion);
    public List<Map> listarPrescripcionesSoluciones(OpcionCatalogoComunDTO opcion);
    public List<Map> listarPrescripcionesCuidados(OpcionCatalogoComunDTO opcion);
    public List<Map> listarPrescripcionesSignosVitales(OpcionCatalogoComunDTO opcion);
    public List<Map> listarPrescripcionesDietas(OpcionCatalogoComunDTO opcion);
    public List<Map> obtenerPeticionesClinicas (OpcionCatalogoComunDTO opcion );
    public List<Map> obtenerInterconsulta(OpcionCatalogoComunDTO opcion);
    
    //referencias y contrarreferencias
    public List<Map> obtenerCoreReferenciasExternas(OpcionCatalogoComunDTO opcion);
    public List<Map> obtenerCoreContrarreferenciasExternas(OpcionCatalogoComunDTO opcion);
    
}
