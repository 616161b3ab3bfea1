/*
 * Manages patient file records: it stores new records stamped with the session user and the
 * current date, deletes them, lists them by patient, and reads catalog options. A status change is
 * saved only after a remote document service accepts an annulment request sent as a JSON POST. All
 * data access goes through pacPacienteArchivoDAOMyBatis and catalogoDatosMaestrosMyBatis.
 */
package com.talvemex.his.mdb.services.impl;

import com.talvemex.his.mdb.dao.CatalogoDatosMaestrosDAO;
import com.talvemex.his.mdb.dao.mybatis.CatalogoDatosMaestrosMyBatis;
import com.talvemex.his.mdb.dao.mybatis.PacPacienteArchivoDAOMyBatis;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.OpcionCatalogoComunDTO;
import com.talvemex.his.mdb.dto.PacPacienteArchivoDTO;
import com.talvemex.his.mdb.dto.RespuestaGenerica;
import com.talvemex.his.mdb.services.PacPacienteArchivoService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Date;

import javax.annotation.Resource;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("pacPacienteArchivoService")
@Transactional
public class PacPacienteArchivoServiceImpl implements PacPacienteArchivoService {

	@Autowired
	PacPacienteArchivoDAOMyBatis PacPacienteArchivoDAO;
	@Resource
	private CatalogoDatosMaestrosDAO datalogoDatosMaestrosDAO;
	@Autowired
	CatalogoDatosMaestrosMyBatis catalogoDatosMaestrosMyBatis;
	@Autowired
	PacPacienteArchivoDAOMyBatis pacPacienteArchivoDAOMyBatis;

	
	@Override
	public RespuestaGenerica guardarPacPacienteArchivo(PacPacienteArchivoDTO pacPacienteArchivoDTO ){
		
		// The user name comes from the Spring Security context of the current request.
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String name = auth.getName(); //get logged in username
		// A fresh DTO is built so that only the listed fields and the server-side date and user
		// are persisted.
		PacPacienteArchivoDTO pacienteArchivo = new PacPacienteArchivoDTO();
		
		pacienteArchivo.setIdPaciente(pacPacienteArchivoDTO.getIdPaciente());
		pacienteArchivo.setAlfrescoId(pacPacienteArchivoDTO.getAlfrescoId());
		pacienteArchivo.setFechaRegistro(new Date());
		//asignar el usuario de la  sesion
        pacienteArchivo.setUsuarioRegistro(name);
        pacienteArchivo.setEstatus(pacPacienteArchivoDTO.getEstatus());
        pacienteArchivo.setTipoArchivoId(pacPacienteArchivoDTO.getTipoArchivoId());
        pacienteArchivo.setArchivoClip(pacPacienteArchivoDTO.getArchivoClip());	
				
		  pacPacienteArchivoDAOMyBatis.guardarEntidad(pacienteArchivo);
		// The id returned is whatever the DAO call left on the new object after the insert.
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos guardados  correctamente ", "exito", pacienteArchivo.getPacienteArchivoId());
		
	}
	
	@Override
	public RespuestaGenerica eliminarPacPacienteArchivo(PacPacienteArchivoDTO pacPacienteArchivoDTO ){


		
		// The count or result of eliminarEntidad is returned as the payload under "exito".
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"Rangos eliminados correctamente ", "exito", pacPacienteArchivoDAOMyBatis.eliminarEntidad(pacPacienteArchivoDTO));
		
	}
	
	@Override
	public RespuestaGenerica actualizarPacPacienteArchivo(PacPacienteArchivoDTO pacPacienteArchivoDTO ){
		
		Authentication auth = SecurityContextHolder.getContext().getAuthentication();
		String usuario = auth.getName(); //get logged in username
		
		// The stored record supplies the document id sent to the remote service.
		PacPacienteArchivoDTO  pacienteArchivo = pacPacienteArchivoDAOMyBatis.obtenerPacienteArchivoById(pacPacienteArchivoDTO.getPacienteArchivoId());
		
		// The new status is set on the loaded object in memory, but it is saved only if the
		// service answers "true".
		pacienteArchivo.setEstatus(pacPacienteArchivoDTO.getEstatus());
		//Solicita la anulacion del documento al servicio documental; solo si responde "true" se actualiza el estatus
		String url="http://localhost:8080/documento/anular";
		
		HttpClient client = new HttpClient();
		   // Both values pass through escaparJson before being placed between quotes, so a quote
		   // or backslash in them cannot end the JSON string early.
		   String json="{\"id\":\"" +escaparJson(pacienteArchivo.getAlfrescoId())+"\", " + 
			   		"\"UsuarioAnulacion\":\""+escaparJson(usuario)+"\"}";
		   StringRequestEntity requestEntity=null;  
		   try {
			   requestEntity = new StringRequestEntity(json, "application/json", "UTF-8");
			  	PostMethod mPost = new PostMethod(url);
				mPost.setRequestEntity(requestEntity);
				try {
					client.executeMethod(mPost);
					byte [] bandera=mPost.getResponseBody();
					String Anular = new String(bandera,"UTF-8");
					// The UTF-8 body must equal "true" exactly; "TRUE", surrounding whitespace or
					// an empty body all count as refusal.
					if(Anular.equals("true")){
						return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"estatus peticion  actualizados correctamente", "exito", pacPacienteArchivoDAOMyBatis.actualizarPacPacienteArchivo(pacienteArchivo));
					}else{
						// A refusal still uses the key "exito", with payload 0 and the ERROR
						// status.
						return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),"Error al anular el archivo", "exito", 0);
					}
				} catch (IOException e) {
					// An I/O failure is only printed, and control falls through to the error
					// response at the end.
					e.printStackTrace();
				} finally {
					// The connection is released on both return paths as well as after an
					// exception.
					mPost.releaseConnection();
				}
		   } catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}  
		 
			return new RespuestaGenerica(EstatusResponse.ERROR.getEstatus(),"Error al anular el archivo", "exito", 0);
	}
	
	//Escapa comillas y diagonales invertidas para insertar el valor dentro de una cadena JSON
	private static String escaparJson(Object valor){
		// Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
		// are not doubled again: a\"b becomes a\\\"b, and a null value becomes the text null.
		return String.valueOf(valor).replace("\\", "\\\\").replace("\"", "\\\"");
	}
	
	@Override
	public RespuestaGenerica obtenerCatalogoByIdioma(OpcionCatalogoComunDTO opcionCatalogoComunDTO){
	return new RespuestaGenerica(EstatusResponse.OK.getEstatus(),"datos obtenidos correctamente ", "listaOpciones", catalogoDatosMaestrosMyBatis.obtenerCatalogoDatosMaestro(opcionCatalogoComunDTO));
	}
	
	@Override
	public RespuestaGenerica obtenerArchivoByIdPaciente(PacPacienteArchivoDTO dto){
		return new RespuestaGenerica(EstatusResponse.OK.getEstatus(), "datos obtenidos correctamente ", "listaAchivosPaciente", pacPacienteArchivoDAOMyBatis.obtenerArchivoByIdPaciente(dto.getIdPaciente()));
	}
	
}
