/*
 * Abstract AsyncTask base: subclasses must supply release and a typed getData. doInBackground only
 * returns null, and releaseFactory calls callGC, which is empty here, only for a non-null factory.
 */
package com.selrevo.task;

import android.content.Context;
import android.os.AsyncTask;

public abstract class BaseTask extends AsyncTask<String, Context, Void> {
	
	 public abstract  void release();
	 
	 public void callGC()
	 {
		 
	 }
	
	public abstract <T extends ResponseData>T getData(int resultCode);
	 
		@Override
		protected Void doInBackground(String... params) {
			return null;
		}
		
		public void releaseFactory(BaseFactory baseFactory) {
			if (baseFactory != null) {
				
				callGC();
			}
		}
}
