/*
 * Builds and reads nested JWTs: claims are signed with the sender's EC private key (ES256), and
 * the signed token is then encrypted to the receiver's EC public key with ECDH-ES+A128KW and
 * AES-128-CBC-HMAC-SHA256. DecripToken reverses this with the receiver's private key and the
 * sender's public key. Keys are read from classpath files picked by "S" or "R", and GuardaLlave
 * generates two P-256 pairs and hands them to SecurityUtil. The constructor loads the properties
 * that hold the token lifetime. DecripToken sets the flag that getIsAcitveToken reports, so the
 * flag reflects the last call on that instance.
 */
package com.talvemex.his.mdb.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.jose4j.jwe.ContentEncryptionAlgorithmIdentifiers;
import org.jose4j.jwe.JsonWebEncryption;
import org.jose4j.jwe.KeyManagementAlgorithmIdentifiers;
import org.jose4j.jwk.EcJwkGenerator;
import org.jose4j.jwk.EllipticCurveJsonWebKey;
import org.jose4j.jws.AlgorithmIdentifiers;
import org.jose4j.jws.JsonWebSignature;
import org.jose4j.jwt.JwtClaims;
import org.jose4j.jwt.NumericDate;
import org.jose4j.jwt.consumer.InvalidJwtException;
import org.jose4j.jwt.consumer.JwtConsumer;
import org.jose4j.jwt.consumer.JwtConsumerBuilder;
import org.jose4j.keys.EllipticCurves;
import org.jose4j.lang.JoseException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

public class RestToken {

	private static final Logger logger = LoggerFactory.getLogger(RestToken.class);
	/**
	 * Loaded once in the constructor; both token builders read the lifetime from it.
	 */
	private Properties propiedad;
	private static final long serialVersionUID = 1L;
	/**
	 * Written as the "valida_id" claim by getToken; nothing in this class assigns it afterwards.
	 */
	private String answer ="";
	/**
	 * Set only by DecripToken: true after a token is processed without error, false after an
	 * InvalidJwtException, and false before any call.
	 */
	private boolean IsAcitveToken;
	public RestToken() {
		// The Spring context exists only while the constructor runs; it is closed right after the
		// properties are read.
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(SegtURIConstants.class);
		context.registerShutdownHook(); 
		propiedad = PropertiesFile.getFilepropiedad();		
		context.close();
	}
	
	/**
	 * Returns the compact JWE string, or null when jose4j throws a JoseException, which is only
	 * logged.
	 */
	public String getToken() {
		String jwt = null;
		PublicKey recpublicKey = null;
		PrivateKey sendprivateKey = null;
		
		try {
			recpublicKey  = getllavepublica("R");
			sendprivateKey = getllaveprivada("S");
			

			// Establecer los datos o claims
			JwtClaims claims = new JwtClaims();
			claims.setIssuer("sender");  // quien lo emite
			claims.setAudience("receiver"); // quien consume
			// Fallback lifetime, kept when the property is missing or not an integer: parseInt
			// then throws, and the catch only logs the error.
			Integer ti_TimeTokenhrs = 131400;
			try
			{
				ti_TimeTokenhrs = Integer.parseInt(propiedad.getProperty("val.expirationTimeTokenHrs"));
			}
			catch(Exception ee)
			{
				logger.error(ee.getMessage());
			}
			claims.setExpirationTimeMinutesInTheFuture(ti_TimeTokenhrs); // Vida esperada del token
			claims.setGeneratedJwtId(); // identificar unicamente el Token
			claims.setIssuedAtToNow();  // Cuando fue emitido
			// Backdating "nbf" by two minutes tolerates small clock differences between the
			// issuing and consuming machines.
			claims.setNotBeforeMinutesInThePast(2); // El tiempo incial que se valido
			claims.setSubject("ANONYMUS");
			claims.setClaim("valida_id",answer);
			
			//firmar el Token
			JsonWebSignature jws = new JsonWebSignature();
			jws.setPayload(claims.toJson());

			// Usa la llave privada para firmar
			jws.setKey(sendprivateKey);
			
			jws.setKeyIdHeaderValue("llave_envio");
			// ES256 needs a P-256 EC private key, which matches the keys GuardaLlave generates.
			jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.ECDSA_USING_P256_CURVE_AND_SHA256);

			// obtener en serial válido
			String innerJwt = jws.getCompactSerialization();

			//Encriptar JSON Web Encryption (JWE)
			JsonWebEncryption jwe = new JsonWebEncryption();
			// ECDH-ES with key wrap derives the wrapping key from the receiver's EC public key, so
			// only the holder of the matching private key can decrypt.
			jwe.setAlgorithmHeaderValue(KeyManagementAlgorithmIdentifiers.ECDH_ES_A128KW);

			String encAlg = ContentEncryptionAlgorithmIdentifiers.AES_128_CBC_HMAC_SHA_256;
			jwe.setEncryptionMethodHeaderParameter(encAlg);			
			jwe.setKey(recpublicKey);
			jwe.setKeyIdHeaderValue("llave_recibe");
			// The "JWT" content type marks the payload as a nested signed token, which the
			// consumer verifies after decrypting.
			jwe.setContentTypeHeaderValue("JWT");
			jwe.setPayload(innerJwt);
			jwt = jwe.getCompactSerialization();
			
			logger.info("JWT generado");
		} catch (JoseException e) {
			logger.info("Invalid JWT! " + e);
		}

		return jwt;
	}
	
	/**
	 * Same sign-then-encrypt pipeline as getToken, but the subject and "folio" are the username
	 * and the JWT id holds a role. Only the last authority iterated survives, e.g. [A, B] gives
	 * "B"; with no authorities the id is the empty string.
	 */
	public String getTokenuser(User userprofile) 
	{
		String jwt = null;
		PublicKey recpublicKey = null;
		PrivateKey sendprivateKey = null;
		String rolTmp = "";
		for (GrantedAuthority granted : userprofile.getAuthorities()) {
			logger.debug("Rol obtenido ***************** "+granted.getAuthority());
			rolTmp = granted.getAuthority();
		}
		
		try {
			recpublicKey  = getllavepublica("R");
			sendprivateKey = getllaveprivada("S");
			

			// Establecer los datos o claims
			JwtClaims claims = new JwtClaims();
			claims.setIssuer("sender");  // quien lo emite
			claims.setAudience("receiver"); // quien consume
			// Fallback lifetime when the property is missing or does not parse.
			Integer ti_TimeTokenhrs = 180;
			try
			{
				ti_TimeTokenhrs = Integer.parseInt(propiedad.getProperty("val.expirationTimeTokenHrs"));
			}
			catch(Exception ee)
			{
				logger.error(ee.getMessage());
			}
			
			claims.setExpirationTimeMinutesInTheFuture(ti_TimeTokenhrs); // Vida esperada del token
			claims.setGeneratedJwtId(); // identificar unicamente el Token
			claims.setIssuedAtToNow();  // Cuando fue emitido
			claims.setNotBeforeMinutesInThePast(2); // El tiempo incial que se valido
			claims.setSubject(userprofile.getUsername());
			claims.setClaim("folio",userprofile.getUsername());
			// Replaces the generated id set above, so the token's "jti" carries the role instead
			// of a unique value.
			claims.setJwtId(rolTmp);
			//firmar el Token
			JsonWebSignature jws = new JsonWebSignature();
			jws.setPayload(claims.toJson());

			// Usa la llave privada para firmar
			jws.setKey(sendprivateKey);
			
			jws.setKeyIdHeaderValue("llave_envio");
			jws.setAlgorithmHeaderValue(AlgorithmIdentifiers.ECDSA_USING_P256_CURVE_AND_SHA256);

			// obtener en serial válido
			String innerJwt = jws.getCompactSerialization();

			//Encriptar JSON Web Encryption (JWE)
			JsonWebEncryption jwe = new JsonWebEncryption();
			jwe.setAlgorithmHeaderValue(KeyManagementAlgorithmIdentifiers.ECDH_ES_A128KW);

			String encAlg = ContentEncryptionAlgorithmIdentifiers.AES_128_CBC_HMAC_SHA_256;
			jwe.setEncryptionMethodHeaderParameter(encAlg);			
			jwe.setKey(recpublicKey);
			jwe.setKeyIdHeaderValue("llave_recibe");
			jwe.setContentTypeHeaderValue("JWT");
			jwe.setPayload(innerJwt);
			jwt = jwe.getCompactSerialization();
			
			logger.info("JWT generado");
		} catch (JoseException e) {
			logger.info("Invalid JWT! " + e);
		}

		return jwt;
	}

	/**
	 * Creates two fresh P-256 key pairs, sender and receiver, and passes them to
	 * SecurityUtil.SaveKeyPair with the prefixes "send" and "rec".
	 */
	public void GuardaLlave() {

		EllipticCurveJsonWebKey senderJwk = null;
		EllipticCurveJsonWebKey receiverJwk = null;

		try 
		{
			senderJwk = EcJwkGenerator.generateJwk(EllipticCurves.P256);
			senderJwk.setKeyId("sender key");

			receiverJwk  = EcJwkGenerator.generateJwk(EllipticCurves.P256);
			receiverJwk.setKeyId("receiver key");
			
			KeyPair par = new KeyPair(senderJwk.getPublicKey(),senderJwk.getPrivateKey());

			KeyPair par2 = new KeyPair(receiverJwk.getPublicKey(),receiverJwk.getPrivateKey());
			SecurityUtil util = new SecurityUtil();
			util.SaveKeyPair("C://llave//", par, "send");
			util.SaveKeyPair("C://llave//", par2, "rec");
			
		} catch (IOException e) {
			e.getMessage();
		} catch (JoseException e) {
			e.getMessage();
		}

		
	
	}

	/**
	 * "S" selects sendpublic.key; any other value, including "R", selects recpublic.key. The
	 * caught exceptions are logged and the method returns null.
	 */
	private PublicKey getllavepublica(String tipollave)
	{
		
		PublicKey respublicKey = null;
		
		try 
		{
			InputStream is = null;
			byte[] encodedPublicKey = new byte[1026];
			if (tipollave.equals("S")) 
			{
				is = getClass().getClassLoader().getResourceAsStream("sendpublic.key");
				encodedPublicKey = IOUtils.toByteArray(is);
				is.close();
			}
			else 
			{
				is = getClass().getClassLoader().getResourceAsStream("recpublic.key");
				encodedPublicKey = IOUtils.toByteArray(is);
				is.close();
			}
			
			// The resource must hold an X.509 SubjectPublicKeyInfo encoding of an EC key.
			KeyFactory keyFactory = KeyFactory.getInstance("EC");			
			X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(encodedPublicKey);
			respublicKey = keyFactory.generatePublic(publicKeySpec);
 		} catch (FileNotFoundException e) 
 		{
 			//"Problems reading key file"
 			logger.error("Problems reading key file", e);
		} catch (IOException e)
		{	
			// Problems with the Key File
			logger.error("Problems with the Key File", e);
		} catch (NoSuchAlgorithmException e) 
		{
			// "Unknown Encryption algorithm"
			logger.error("Unknown Encryption algorithm", e);
		} catch (InvalidKeySpecException e) 
		{
			// "Problems parsing the Key"
			logger.error("Problems parsing the Key", e);
		}
		
		return  respublicKey;
		
	}
	/**
	 * Same selection rule as getllavepublica, reading PKCS#8 files: "S" gives sendprivate.key and
	 * anything else gives recprivate.key; on the caught errors it returns null.
	 */
	private PrivateKey getllaveprivada(String tipollave) 
	{

		PrivateKey resprivateKey = null;
		
		try
		{
			InputStream is = null;
			byte[] encodedPrivateKey = new byte[1026];
			
			if (tipollave.equals("S"))
			{
				is = getClass().getClassLoader().getResourceAsStream("sendprivate.key");
				encodedPrivateKey = IOUtils.toByteArray(is);
				is.close();
			}
			else
			{
				is = getClass().getClassLoader().getResourceAsStream("recprivate.key");
				encodedPrivateKey = IOUtils.toByteArray(is);
				is.close();
			}

				
			KeyFactory keyFactory = KeyFactory.getInstance("EC");
			PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(encodedPrivateKey);

			resprivateKey = keyFactory.generatePrivate(privateKeySpec);
			
		} catch (FileNotFoundException e) 
		{
			logger.error("Problems reading key file", e);
		} catch (IOException e)
		{
			logger.error("Problems with the Key File", e);
		} catch (NoSuchAlgorithmException e) 
		{
			// "Unknown Encryption algorithm"
			logger.error("Unknown Encryption algorithm", e);
		} catch (InvalidKeySpecException e) 
		{
			// "Problems parsing the Key"
			logger.error("Problems parsing the Key", e);
		}

		return resprivateKey;
	}
	/**
	 * Uses the key pair opposite to token creation: the receiver's private key to decrypt and the
	 * sender's public key to verify the inner signature.
	 */
	public JwtClaims DecripToken(String jwt)
	{
		
		PublicKey sendpublicKey = null;
		PrivateKey recprivateKey = null;

		sendpublicKey = getllavepublica("S");
		recprivateKey  = getllaveprivada("R");

		String strCaptcha = null;		
		JwtClaims jwtClaims = null;
		

		// Rejects tokens that lack "exp" or "sub" or whose issuer or audience differ from the
		// values getToken and getTokenuser set.
		JwtConsumer jwtConsumer = new JwtConsumerBuilder().setRequireExpirationTime() // Se requiere la hora de caducidad
				.setRequireSubject() // Se requiere el sujeto
				.setExpectedIssuer("sender") // Quien lo expide
				.setExpectedAudience("receiver") // Para quien es el Token
				.setDecryptionKey(recprivateKey).setVerificationKey(sendpublicKey).build();

		try {
			// On an InvalidJwtException the method returns null and the flag becomes false.
			jwtClaims = jwtConsumer.processToClaims(jwt);
			strCaptcha = (String)jwtClaims.getClaimValue("valida_id");
			logger.info("JWT validation succeeded! " + jwtClaims);
			IsAcitveToken = true;
		} catch (InvalidJwtException e) {
			 IsAcitveToken = false;
			logger.info("Invalid JWT! " + e);
		}
		return jwtClaims;
	}
	public  boolean isValidToken(NumericDate expirationTime) 
	{
	    NumericDate evaluationTime = NumericDate.now();
	    if (expirationTime != null && evaluationTime.getValue() >=  expirationTime.getValue())
	    {
	         return true;
	    }
	    return false;
	}
	public boolean getIsAcitveToken() {
		return IsAcitveToken;
	}
}
