/*
 * Key type for request parameter maps; each key supplies its parameter string.
 */
package com.selrevo.task;

public interface Request{

	String getParameter(); 	
	
}
