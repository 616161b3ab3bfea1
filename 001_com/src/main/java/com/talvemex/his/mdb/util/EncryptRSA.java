/*
 * Encrypts and decrypts strings with RSA, loading the "basekey" key from the classpath through
 * AlmacenarClaves on every call. encrypt encodes the plaintext to bytes, encrypts them with the
 * public key and returns Base64; decrypt decodes that Base64, decrypts with the private key and
 * builds a UTF-8 string, so the two methods are meant to be used as a pair.
 */
package com.talvemex.his.mdb.util;

import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

import org.jose4j.base64url.internal.apache.commons.codec.binary.Base64;

public class EncryptRSA 
{

	
	public EncryptRSA() 
	{
		
	}
// -------------------------------------------------------------------------------------
	// 3a. Cifrado con clave pública. Usa clave recuperada del archivo
	//
	public String encrypt(String strencripta ) throws Exception
	{
		AlmacenarClaves almacen = new AlmacenarClaves();
		PublicKey clavePublica =almacen.getllavepublica("basekey");
		
		byte[] bufferPlano = strencripta.getBytes();

		// El cifrador será RSA, usará como entrada la clave pública recuperada
		Cipher cifrador = Cipher.getInstance("RSA");
		// "RSA" without mode or padding takes the provider's default transformation; input longer
		// than the key and padding allow makes doFinal throw.
		cifrador.init(Cipher.ENCRYPT_MODE, clavePublica);
		System.out.println("3a. Cifrar con clave publica");
		byte[] bufferCifrado = cifrador.doFinal(bufferPlano);
			System.out.println("TEXTO CIFRADO"+Base64.encodeBase64String(bufferCifrado));
		// Writes the raw ciphertext bytes, not text, to standard output.
		mostrarBytes(bufferCifrado);
		
		System.out.println("\n-------------------------------");

		return Base64.encodeBase64String(bufferCifrado);
	}
	public String decrypt(String strdesecrypt) throws Exception
	{
		AlmacenarClaves almacen = new AlmacenarClaves();
		PrivateKey clavePrivada = almacen.getllaveprivada("basekey");

		// Expects the Base64 form that encrypt returns.
		byte[] strencripta = Base64.decodeBase64(strdesecrypt);
		// El cifrador será RSA, usará como entrada la clave privada correcta
		Cipher cifrador = Cipher.getInstance("RSA");
		cifrador.init(Cipher.DECRYPT_MODE, clavePrivada);
		System.out.println("3b. Descifrar con clave privada");
		byte[] bufferPlano2 = cifrador.doFinal(strencripta);
		System.out.println("TEXTO DESCIFRADO (" + bufferPlano2.length + " bytes)");
		System.out.println("\n-------------------------------");
		return new String(bufferPlano2,"UTF-8");
	}
	
	// Operaciones auxiliares
	//
	public static void mostrarBytes(byte[] buffer) {
		System.out.write(buffer, 0, buffer.length);
	}

}
