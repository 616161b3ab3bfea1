/*
 * Uploads one file as a multipart POST to an endpoint whose address comes from the shared
 * properties, and returns the document id found in the JSON reply. iniciaCliente must run first:
 * it stores the file and name and creates the RestTemplate and URL that registraArchivo uses.
 * cierraCliente clears that state, including the static props shared by every instance. convert is
 * separate from the upload: it copies a MultipartFile to a local File.
 */
package com.talvemex.his.mdb.util;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreType;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.talvemex.his.mdb.dto.EstatusResponse;
import com.talvemex.his.mdb.dto.RespuestaGenericaJSON;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.multipart.MultipartFile;

@JsonIgnoreType
public class ClienteAlfresco {
	
	private RestTemplate restTemplate;
	private String httpURL;
	private  String nombreArchivo;
	/**
	 * Static, so every instance shares it; each iniciaCliente overwrites it and each cierraCliente
	 * sets it to null for all instances.
	 */
	static Properties props=PropertiesFile.getFilepropiedad();
	private MultipartFile archivo;
	private static final Logger logger = LoggerFactory.getLogger(ClienteAlfresco.class);
	
	/**
	 * A new RestTemplate is built here, so the converters registraArchivo adds apply only to this
	 * client.
	 */
	public void iniciaCliente(MultipartFile archivo, String nombreArchivo){
		Properties propiedades = PropertiesFile.getFilepropiedad();
		props=propiedades;
		this.archivo =  archivo; 
		this.nombreArchivo = nombreArchivo; 
		restTemplate = new RestTemplate();
		httpURL = propiedades.getProperty("alf.inserta.documento"); 
	}
	
	
	public String registraArchivo(){
		
		String idArchivoALF ="";
		try{
			// The form converter writes the MultiValueMap as multipart parts; the Jackson
			// converter reads the reply into RespuestaGenericaJSON using fields of any visibility.
			restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
			MappingJackson2HttpMessageConverter jsonHttpMessageConverter = new MappingJackson2HttpMessageConverter();
			jsonHttpMessageConverter.getObjectMapper().disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
			jsonHttpMessageConverter.getObjectMapper().setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
			restTemplate.getMessageConverters().add(jsonHttpMessageConverter);
		
			HttpHeaders headers = new HttpHeaders();
		    headers.set("Content-Type","multipart/form-data");
			MultiValueMap<String, Object> map = new LinkedMultiValueMap<String, Object>();
			// Part "file" carries the upload content as a resource and part "nombreArchivo"
			// carries its name.
			map.add("file", archivo.getResource());
			map.add("nombreArchivo",nombreArchivo);
			HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<MultiValueMap<String, Object>>(map, headers);

			ResponseEntity<RespuestaGenericaJSON>result = restTemplate.exchange(httpURL,
					HttpMethod.POST, requestEntity,RespuestaGenericaJSON.class);
			
		    logger.info(" ****************  ESTATUS DE LA RESPUESTA  "+result.getStatusCode().value());

		    // An id comes back only when the body exists and its status equals the OK status; any
		    // other reply, or any exception caught below, leaves the empty string as the result.
		    if(result.getBody() != null && result.getBody().getEstatus() == EstatusResponse.OK.getEstatus()) {    	
		    	// The cast expects a String under "idArchivoAlFresco"; any other type throws, is
		    	// caught below, and yields the empty string.
		    	idArchivoALF = (String) result.getBody().getInformacion().get("idArchivoAlFresco");
		    }
		}
		catch(Exception e){
			e.printStackTrace();
		}
		
		return idArchivoALF;
		
	}
	
	/**
	 * Call after registraArchivo; afterwards registraArchivo fails inside its try and returns the
	 * empty string until iniciaCliente runs again.
	 */
	public void   cierraCliente() {
		archivo = null;
		nombreArchivo = null;
		restTemplate =null;
		httpURL= null;	
		props=null;
	}

	/**
	 * The file is written under the working directory using only the base name; an IOException is
	 * rethrown as UncheckedIOException.
	 */
	public File convert(MultipartFile file) {
		File convFile = new File(nombreSinRuta(file.getOriginalFilename()));
		try {
			file.transferTo(convFile);
		} catch (IOException e) {
			e.printStackTrace();
			throw new UncheckedIOException(e);
		}
		return convFile;
	}

	/**
	 * Cuts at the last slash or backslash, e.g. "docs\a.pdf": max(-1, 4) = 4, giving "a.pdf"; with
	 * no separator the index is -1 and the whole name is kept.
	 */
	private static String nombreSinRuta(String nombre) {
		if (nombre == null) {
			return null;
		}
		int separador = Math.max(nombre.lastIndexOf('/'), nombre.lastIndexOf('\\'));
		return nombre.substring(separador + 1);
	}
	
	
}
