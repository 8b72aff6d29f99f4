/*
 * Serializable base class for parsed responses, holding the result state, message, ids and status.
 * release nulls the result and message, then calls callGC, which is empty here.
 */
package com.selrevo.task;

public class ResponseData implements DataInterface {
	
	private static final long serialVersionUID = 1L;
	public Response.RESPONSE_RESULT result;
	public String resultMsg;
	public String email,userid;
	public String last_inserted_id;
	public int status;
	
	public void release(){
		result=null;
		resultMsg=null;
		callGC();
	}
	
public void callGC(){
		
	}

}
