/*
 * Declares an abstract class with no fields or methods.
 */
package com.talvemex.his.admin.mdb.security;

public abstract class ECE {

	
}
