/*
 * Namespace for two enums, RESPONSE_RESULT and STANDARD; it declares no methods.
 */
package com.selrevo.task;

public interface Response {
public static enum RESPONSE_RESULT{
		
		success,
		failed,
		later,
		declared,
		required
		
	}
	
	public static enum STANDARD{
		responseData,
		result,
		error,
		data,
		message,
		
			
	}

}
