/*
 * Builds Spring Security users from AdmUsuarioDTO records that UserLoginServices fetches by
 * username. The stored password is decrypted with EncryptRSA and placed in a UserDetailsImpl. Its
 * authorities come from the user id in loadUserByUsername and from the caller's role id in
 * loadUserByUsernameByRol. Both methods throw UsernameNotFoundException for a null username or a
 * missing record, and both return null when the record has no password.
 */
package com.talvemex.comun.seg;

import com.talvemex.his.mdb.dto.adm.AdmUsuarioDTO;
import com.talvemex.his.mdb.services.UserLoginServices;
import com.talvemex.his.mdb.util.EncryptRSA;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.AccountStatusUserDetailsChecker;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

public class UserService implements UserDetailsService {

	@Autowired
	private UserLoginServices userservices;
	
	private static final Logger logger = LoggerFactory.getLogger(UserService.class);
	
	 private final AccountStatusUserDetailsChecker detailsChecker = new AccountStatusUserDetailsChecker();
	 
	    @Override
	    public final User loadUserByUsername(String username) throws UsernameNotFoundException {
	      
	    	
	    	if(username ==null){
                throw new UsernameNotFoundException("");
            }
        	AdmUsuarioDTO user = userservices.getEstatusDTO(username);
	    	if(user==null)
	            throw new UsernameNotFoundException(username);
	    
	    	if(user.getPassword() == null){
	        	
	        	logger.debug("Usuario sin password : " + username);
	        	// Callers must handle a null user here as well as the exception.
	        	return null;
	        }else{
	      
	        EncryptRSA encripta = new EncryptRSA();
	        String passencr = null;
			try {
				passencr = encripta.decrypt(user.getPassword());
			} catch (Exception e1) {
				
				logger.error("Error al descifrar password del usuario : " + username, e1);
				// Decryption failures come out as UsernameNotFoundException with the original
				// exception as cause, so their type alone does not tell them apart from an unknown
				// user.
				throw new UsernameNotFoundException(username, e1);
			}
	        UserDetailsImpl nuevouser = new UserDetailsImpl(
	        		user.getUsername(),
	                passencr,
	                true,
	                true,
	                true,
	                true,UserGranted.getAuthorities(user.getUserId()));
	
	        // AccountStatusUserDetailsChecker throws an AccountStatusException subtype if the user
	        // reports being locked, disabled or expired. The check runs before setId, so the id is
	        // set only on users that pass.
	        detailsChecker.check(nuevouser);
	        nuevouser.setId(user.getUserId());
	        
	        return nuevouser;
	        }
	    }
	    
	    public final User loadUserByUsernameByRol(String username, Integer rol) throws UsernameNotFoundException {
		      
	    	
	    	if(username ==null){
                throw new UsernameNotFoundException("");
            }
	    	
	    	AdmUsuarioDTO user = userservices.getEstatusDTO(username);
	    	
	    	// Unlike loadUserByUsername, this method also rejects a record whose username is null.
	    	if(user == null || user.getUsername() == null){
                throw new UsernameNotFoundException(username);
            }
	    	
	    	if(user.getPassword() == null){
	        	
	        	logger.debug("Usuario sin password : " + username);
	        	// TokenAuthenticationService turns this null into a null Authentication.
	        	return null;
	        } else{
	      
	        EncryptRSA encripta = new EncryptRSA();
	        String passencr = null;
			try {
				passencr = encripta.decrypt(user.getPassword());
			} catch (Exception e1) {
				
				logger.error("Error al descifrar password del usuario : " + username, e1);
				throw new UsernameNotFoundException(username, e1);
			}
	        // Authorities come from the role id passed in, not from the stored user id, so the
	        // same user can get different authorities depending on the token's role.
	        UserDetailsImpl nuevouser = new UserDetailsImpl(
	        		user.getUsername(),
	                passencr,
	                true,
	                true,
	                true,
	                true,UserGranted.getAuthorities(rol));
	
	        detailsChecker.check(nuevouser);
	        nuevouser.setId(user.getUserId());
	        
	        return nuevouser;
	        }
	    }
}
