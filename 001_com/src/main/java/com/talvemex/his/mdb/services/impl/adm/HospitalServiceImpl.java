/*
 * Administers hospitals and the catalogues their forms need. Most methods are lookups that wrap a
 * DAO list under "opciones" or "hospitales". guardarHospital is the one multi-step flow. It
 * inserts the hospital, then its client, the client's admin role, the folio generators, an insurer
 * link and the default agreements. Each step runs only if the previous one reported one affected
 * row. Because the class is transactional, any failed step after the hospital insert calls
 * errorConRollback so the earlier inserts are undone while a normal ERROR response is still
 * returned.
 */
package com.talvemex.his.mdb.services.impl.adm;

import com.talvemex.his.mdb.dao.adm.HospitalDAO;
import com.talvemex.his.mdb.dao.mybatis.HospitalDAOMybatis;
import com.talvemex.his.mdb.dto.CoreAseguradoraHospitalDTO;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.dto.adm.ClientDTO;
import com.talvemex.his.mdb.dto.adm.HospitalDTO;
import com.talvemex.his.mdb.dto.adm.PacConvenioAseguradoraDTO;
import com.talvemex.his.mdb.services.adm.FoliadorService;
import com.talvemex.his.mdb.services.adm.HospitalService;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@Service("hospitalService")
@Transactional
public class HospitalServiceImpl implements HospitalService
{
    /**
     * Status codes and the success message are read once per instance so that every response in
     * this class uses the same values.
     */
    private int ERROR = EstatusResponse.ERROR.getEstatus();
    private int OK = EstatusResponse.OK.getEstatus();
    private String msjOK = "Servicio ejecutado correctamente";
    
    
    @Resource
    private HospitalDAO hospitalDAO;
    @Resource
    private FoliadorService foliadorService;
    @Autowired
    private HospitalDAOMybatis hospitalDAOMybatis;
    
    @Override
    public RespuestaGenerica editaCatHospital(HospitalDTO hospitaldto) 
    {
        // Edits force status 1, the user key "ADMIN" and a fresh registration date, whatever the
        // request carried.
        hospitaldto.setEstatus(1);
        hospitaldto.setUsuarioCve("ADMIN");
        hospitaldto.setFechaRegistro(new Date());
        return new RespuestaGenerica(OK, msjOK, "exito", hospitalDAOMybatis.editaCatHospital(hospitaldto));
    }
    
    @Override
    public RespuestaGenerica desactivaHospital(HospitalDTO hospitaldto)
    {
        // Deactivation and activation differ only in the status passed to the DAO, 0 or 1.
        return new RespuestaGenerica(OK, msjOK, "exito", hospitalDAO.estatusHospital(hospitaldto, 0));
    }
    
    @Override
    public RespuestaGenerica activaHospital(HospitalDTO hospitaldto)
    {
        return new RespuestaGenerica(OK, msjOK, "exito", hospitalDAO.estatusHospital(hospitaldto, 1));
    }
    
    @Override
    @Deprecated
    public RespuestaGenerica obtenerCatEdificio()
    {
        return null;
        
    }
    
    @Override
    public RespuestaGenerica obtenerCatTipoAsen()
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatTipoAsen());
    }
    
    
    @Override
    public RespuestaGenerica obtenerCatHospitalContinuo()
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatHospitalContinuo());        
    }
    
    @Override
    public RespuestaGenerica obtenerCatHospitalParcial()
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatHospitalParcial());        

    }
    
    @Override
    public RespuestaGenerica obtenerCatTipoServ()
    {
         
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatTipoServ());        

    }
    
    
    @Override
    public RespuestaGenerica obtenerCatTipoUnidadPsiq()
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatTipoUnidadPsiq());        

    }
    
    @Override
    public RespuestaGenerica obtenerCatVialidad()
    {       
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatVialidad());                
    }

    @Override
    public RespuestaGenerica obtenerCatMunicipio(HospitalDTO hospitaldto)
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatMunicipio(hospitaldto)); 
        
    }

    @Override
    public RespuestaGenerica obtenerCatLocalidad(HospitalDTO hospitaldto)
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatLocalidad(hospitaldto)); 
    }

    @Override
    public RespuestaGenerica obtenerCatCodigoPostal(HospitalDTO hospitaldto)
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatCodigoPostal(hospitaldto)); 
        
    }
    
    
    @Override
    public RespuestaGenerica obtenerCatColonia(HospitalDTO hospitaldto)
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatColonia(hospitaldto));            
        
    }
    
    
    @Override
    public RespuestaGenerica obtenerCatEstadosXPais(HospitalDTO hospitaldto)
    {
       
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatEstadosXPais(hospitaldto));            

        
    }

    @Override
    public RespuestaGenerica obtenerCatJurisdiccion(HospitalDTO hospitalDTO)
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatJurisdiccion(hospitalDTO)); 
        
    }

    @Override
    public RespuestaGenerica obtenerCatPais()
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatPais());             

    }
    
    @Override
    public RespuestaGenerica obtenerCatTipoEstablecimiento()
    {           
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatTipoEstablecimiento());             
    
    }
   
    @Override
    public RespuestaGenerica obtenerCatEstadosJurisdiccion()
    {
        return new RespuestaGenerica(OK, msjOK, "opciones",  hospitalDAOMybatis.obtenerCatEstadosJurisdiccion());             
        
    }

    @Override
    public RespuestaGenerica guardarHospital(HospitalDTO hospitaldto)
    {    
        hospitaldto.setEstatus(1);
        hospitaldto.setUsuarioCve("ADMIN");
        hospitaldto.setFechaRegistro(new Date());
        Integer hospital = 0;
        // The new hospital id is read back from the DTO after the insert, so the insert must fill
        // hospitalId. Any row count other than 1 leaves hospital at 0, and the flow ends with
        // ERROR without a rollback, since nothing has been written yet.
        if(hospitalDAOMybatis.guardarAdmHospital(hospitaldto) ==1){
        	hospital= hospitaldto.getHospitalId();
        }
      
        if(hospital!=0)
        {
            ClientDTO clientDTO = new ClientDTO();
            // The client row reuses the hospital's client id and short name and is tied to the new
            // hospital id.
            clientDTO.setIdClient(hospitaldto.getClientId());
            clientDTO.setNameClient(hospitaldto.getNombreCorto());                
            clientDTO.setHospitalId(hospital);
            clientDTO.setFechaRegistro(new Date());
            clientDTO.setUsuarioRegistro("ADMIN");
            
        	if(hospitalDAOMybatis.guardarClientHospital(clientDTO) ==1){
                    	
                // The role is written only after the client insert succeeds, using the role id
                // from the request and the fixed name "admin".
                clientDTO.setRoleId(hospitaldto.getRoleId());
                clientDTO.setNameRole("admin");
                if(hospitalDAOMybatis.guardarRolCliente(clientDTO)==1){
                    // The folio generators for the new hospital are created by FoliadorService
                    // inside the same transaction, so a rollback here also undoes what it wrote.
                    if(foliadorService.guardarFoliadores(hospital) ==1){
                        CoreAseguradoraHospitalDTO entidad = new CoreAseguradoraHospitalDTO();
                        // The insurer link uses insurer id 0. Its generated aseguradoraHospitalId
                        // is later read from this same object as the owner of the agreements.
                        entidad.setAseguradoraId(0);
                        entidad.setHospitalId(hospital);
                        entidad.setFechaRegistro(new Date());
                        entidad.setUsuarioRegistro("ADMIN");
                        entidad.setEstatus(1);
                        if(hospitalDAOMybatis.guardarCoreAseguradoraHospital(entidad)==1)                        {
                            // Any hospital type other than 1 gets one agreement per socioeconomic
                            // level. With nseTipoHospital 3 this inserts NSE1 with default 1, then
                            // NSE2 and NSE3 with default 0. With 0 the loop does not run, and the
                            // hospital is still reported as created without agreements.
                            if(hospitaldto.getIdTipoHospsital() != 1)
                            {
                                PacConvenioAseguradoraDTO convenioAseguradora;
                                int nseTipoHospital = hospitaldto.getNseTipoHospital();
                                for (int i = 0; i < nseTipoHospital; i++)
                                {
                                    convenioAseguradora = new PacConvenioAseguradoraDTO();
                                    // Only the first level is flagged as default, so exactly one
                                    // NSE agreement is the default when at least one is created.
                                    if(i == 0) {
                                        convenioAseguradora.setValorDefault(1);
                                    } else {
                                        convenioAseguradora.setValorDefault(0);
                                    }
                                    convenioAseguradora.setAseguradoraId(entidad.getAseguradoraHospitalId());
                                    convenioAseguradora.setNombre("NSE" + (i + 1));
                                    convenioAseguradora.setCve("NSE" + (i + 1));
                                    convenioAseguradora.setDescripcion("NSE" + (i + 1));
                                    convenioAseguradora.setEstatus(1);
                                    convenioAseguradora.setFechaInicio(new Date());
                                    convenioAseguradora.setFechaFin(null);
                                    convenioAseguradora.setUsuarioRegistra("ADMIN");
                                    convenioAseguradora.setFechaRegistro(new Date());
                                    if(hospitalDAOMybatis.insertarConvenioAseguradora(convenioAseguradora) != 1)
                                    {
                                        // A failed insert on any level rolls back the hospital,
                                        // client, role, folios, insurer link and earlier levels
                                        // together.
                                        return  errorConRollback("Ocurrió un error al intentar generar el convenio NSE");
                                    }
                                }
                                return new RespuestaGenerica(OK, msjOK, "exito", 1);
                            } else {
                                // Type 1 hospitals get a single open-ended "Particular" agreement
                                // with no end date and default value 0.
                                PacConvenioAseguradoraDTO convenioAseguradora = new PacConvenioAseguradoraDTO();
                                convenioAseguradora.setAseguradoraId(entidad.getAseguradoraHospitalId());
                                convenioAseguradora.setNombre("Particular");
                                convenioAseguradora.setCve("Particular");
                                convenioAseguradora.setDescripcion("Particular");
                                convenioAseguradora.setEstatus(1);
                                convenioAseguradora.setFechaInicio(new Date());
                                convenioAseguradora.setFechaFin(null);
                                convenioAseguradora.setUsuarioRegistra("ADMIN");
                                convenioAseguradora.setFechaRegistro(new Date());
                                convenioAseguradora.setValorDefault(0);
                                if(hospitalDAOMybatis.insertarConvenioAseguradora(convenioAseguradora) != 1) {
                                    return  errorConRollback("Ocurrió un error al intentar generar el convenio NSE");
                                }
                                return new RespuestaGenerica(OK, msjOK, "exito", 1);
                            }
                        }
                        else
                            return errorConRollback("Ocurrió un error al intentar generar la aseguradora particular");
                    }
                    else
                        return errorConRollback("Ocurrió un error al intentar generar los foliadores");

                }
                else
                    return errorConRollback("Ocurrio un error al intentar guardar el rol del client");
            }
            else
            	 return errorConRollback("Ocurrio un error al intentar guardar el client");
         }
        else
           return  new RespuestaGenerica(ERROR, "Ocurrió un error al intentar guardar el hospital");
    }
    
    @Override
    public RespuestaGenerica obtenerCataHospitalActivos()
    {
        return new RespuestaGenerica(OK, msjOK, "hospitales", hospitalDAOMybatis.obtenerCataHospitalActivos());
    }
    
    @Override
    public RespuestaGenerica obtenerCataHospital()
    {
        return new RespuestaGenerica(OK, msjOK, "hospitales", hospitalDAOMybatis.obtenerCataHospital());
    }

    @Override
    public RespuestaGenerica obtenerHospitalId(HospitalDTO hospitaldto) throws IllegalAccessException, InvocationTargetException {
        // A missing hospital gives an ERROR response rather than an OK response with a null
        // payload.
        HospitalDTO dest =hospitalDAOMybatis.obtenerHospitalId(hospitaldto.getHospitalId());
        if (dest == null) {
            return new RespuestaGenerica(ERROR, "No se encontró el hospital");
        }
        // The nested jurisdiction's id and key are copied onto the hospital's own fields so the
        // client can read them without the nested object. A hospital without jurisdiction keeps
        // those fields as loaded.
        if (dest.getCatJurisdiccionDTO() != null) {
            dest.setIdjurisdiccion(dest.getCatJurisdiccionDTO().getCatJurisdiccionId());
            dest.setJurisdiccionCve(dest.getCatJurisdiccionDTO().getJur());
        }
        Map<String,Object> informacion = new HashMap<String,Object>();
        informacion.put("hospital",dest);
        return new RespuestaGenerica(OK, msjOK, informacion);
    }
    
    @Override
    public RespuestaGenerica buscaHospital(String name)
    {
        
        return new RespuestaGenerica(OK, msjOK, "opciones", hospitalDAO.buscaHospital(name));
    }
    
    @Override
    @Deprecated
    public RespuestaGenerica obtenerCatPerfil()
    {
        return null;
        
    }
    
    @Override
    public RespuestaGenerica validarClaves(Integer hospitalId, String cve)
    {
        // The boolean from obtenerClaves is returned as is under "claves", the same check the room
        // service uses to reject duplicate numbers.
        return new RespuestaGenerica(OK, msjOK, "claves", hospitalDAO.obtenerClaves(hospitalId, cve));
    }
    
    /**
     * Marking the current transaction rollback-only undoes every insert made so far in this call
     * without throwing, so the caller still receives a normal ERROR response. It needs an active
     * transaction, which the class-level annotation supplies.
     */
    private RespuestaGenerica errorConRollback(String mensaje)
    {
        TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
        return new RespuestaGenerica(ERROR, mensaje);
    }
    
}
