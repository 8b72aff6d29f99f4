/*
 * Lazily creates one process-wide Apache HttpClient and returns that same instance on every later
 * call. Because the getter is synchronized, concurrent first calls cannot create two clients.
 */
package com.selrevo.task;

import org.apache.http.client.params.ClientPNames;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpParams;

public class Http {
	
	static DefaultHttpClient httpclient;
	public static synchronized DefaultHttpClient getInstance(){
		if(httpclient==null){
			 httpclient = new DefaultHttpClient();

			 // Set before the rebuild so that the params object handed to the final client carries
			 // the RFC 2109 cookie policy.
			 httpclient.getParams().setParameter(ClientPNames.COOKIE_POLICY,
			 CookiePolicy.RFC_2109);

			 // Rebuild the client on a thread-safe connection manager, keeping the same params
			 ClientConnectionManager mgr = httpclient.getConnectionManager();
			 HttpParams params = httpclient.getParams();
			 // The thread-safe connection manager reuses the first client's scheme registry, which
			 // lets several threads share this single client.
			 httpclient = new DefaultHttpClient(
			 new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);

		}
		return httpclient;
	}

}
