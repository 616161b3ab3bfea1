package com.talvemex.his.mdb.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.apache.commons.io.IOUtils;
import org.jose4j.base64url.internal.apache.commons.codec.binary.Base64;

public class AlmacenarClaves
{
	private static final String FILE_PATH = "basekey";

	

	/******************************************************************************EL ALGORTMO DE ASIMETRICO RSA*/
	@SuppressWarnings("unused")
	public void encriptmain(String llave) throws Exception {

		FileOutputStream out = null;

		try {
			System.out.println("Crea los ficheros "+llave+".secreta, "+llave+".publica, "+llave+".privada");
			
			// -------------------------------------------------------------------------------------
			// 1a. Creación claves asimétricas o bipartidas
			//
			KeyPairGenerator generadorRSA = KeyPairGenerator.getInstance("RSA");
			generadorRSA.initialize(512);
			KeyPair clavesRSA = generadorRSA.generateKeyPair();
			PrivateKey clavePrivada = clavesRSA.getPrivate();
			PublicKey clavePublica = clavesRSA.getPublic();

			// -------------------------------------------------------------------------------------
			// 1b. Almacenamiento de las claves en archivo de disco
			//
			KeyFactory keyFactoryRSA = KeyFactory.getInstance("RSA");

			// La clave privada se guarda en formato PKCS #8
			PKCS8EncodedKeySpec pkcs8Spec = new PKCS8EncodedKeySpec(clavePrivada.getEncoded());
			out = new FileOutputStream(llave+".privada", false);
			out.write(pkcs8Spec.getEncoded());

			// Se cierra el archivo
			try {
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {
			}

			// La clave pública se guarda en formato X.509
			X509EncodedKeySpec x509Spec = new X509EncodedKeySpec(clavePublica.getEncoded());
			out = new FileOutputStream(llave+".publica", false);
			out.write(x509Spec.getEncoded());

			// Se cierra el archivo
			try {
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {

			}

			// -------------------------------------------------------------------------------------
			// 2a. Creación de clave simétrica o compartida
			//
			KeyGenerator generadorDES = KeyGenerator.getInstance("DES");
			generadorDES.init(56);
			SecretKey claveSecreta = generadorDES.generateKey();

			// -------------------------------------------------------------------------------------
			// 2b. Almacenamiento de las claves en archivo de disco
			//
			SecretKeyFactory keyFacSimetr = SecretKeyFactory.getInstance("DES");

			// Se almacena en fichero la clave simétrica
			out = new FileOutputStream(llave+".secreta", false);
			out.write(claveSecreta.getEncoded());

			// Se cierra el archivo
			try {
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {
			}

		} catch (Exception e) {
			throw e;
		} finally {

			try {
				if (null != out) {
					out.close();
				}
			} catch (IOException e) {

			}

		}

	}

	public PrivateKey getllaveprivada(String llave) throws Exception 
	{
		// -------------------------------------------------------------------------------------
		// 1a. Creación claves asimétricas o bipartidas desde archivos de disco
		//
		KeyFactory keyFactoryRSA = KeyFactory.getInstance("RSA");
		InputStream is = null;
		
		// 1a.1) La clave privada recuperada tiene que estar en formato PKCS #8
		byte[] bufferPriv = new byte[5000];
		is = getClass().getClassLoader().getResourceAsStream(llave+".privada");
		bufferPriv = IOUtils.toByteArray(is);
		is.close();
		PKCS8EncodedKeySpec clavePrivadaSpec = new PKCS8EncodedKeySpec(bufferPriv);
		PrivateKey clavePrivada2 = keyFactoryRSA.generatePrivate(clavePrivadaSpec);

		
		return clavePrivada2;
	}
	
	public PublicKey getllavepublica(String llave) throws Exception 
	{
		// -------------------------------------------------------------------------------------
		// 1a. Creación claves asimétricas o bipartidas desde archivos de disco
		//
		KeyFactory keyFactoryRSA = KeyFactory.getInstance("RSA");
		FileInputStream in = null;
		InputStream is = null;
		// -------------------------------------------------------------------------------------

		// 1a.2) La clave pública recuperada tiene que estar en formato X.509
		byte[] bufferPub = new byte[5000];
		is = getClass().getClassLoader().getResourceAsStream(llave+".publica");
		bufferPub = IOUtils.toByteArray(is);
		is.close();
		System.out.println("Salida file + "+Base64.encodeBase64String(bufferPub));
		X509EncodedKeySpec clavePublicaSpec = new X509EncodedKeySpec(bufferPub);
		PublicKey clavePublica2 = keyFactoryRSA.generatePublic(clavePublicaSpec);
		
		return clavePublica2;
	}
	public SecretKey getllave(String llave) throws Exception 
	{
		// -------------------------------------------------------------------------------------
		// 2a. Creación de clave simétrica desde archivos de disco
		//
		SecretKeyFactory secretKeyFactoryDES = SecretKeyFactory.getInstance("DES");

		FileInputStream in = null;
		InputStream is = null;
		
		SecretKey claveSecreta2 = null;
		try {
			byte[] bufferSecr = new byte[500];
			is = getClass().getClassLoader().getResourceAsStream(llave+".publica");
			bufferSecr = IOUtils.toByteArray(is);
			is.close();
			// 2a.2) La clave simétrica tiene que estar en formato base
				in = new FileInputStream(llave+".secreta");
				bufferSecr = new byte[500];
				in.read(bufferSecr, 0, 500);
			DESKeySpec DESspec = new DESKeySpec(bufferSecr);
		    claveSecreta2 = secretKeyFactoryDES.generateSecret(DESspec);
		} catch (Exception e) {
			throw e;
		}
		finally {
			if (null != in) {
				in.close();
			}
		}
		
		return claveSecreta2;
	}

	
}
