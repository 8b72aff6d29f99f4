/*
 * When Firebase issues a new registration token, registers this device with the app's own server.
 * sendRegistrationToServer builds a Request_registration from the device's ANDROID_ID, the fixed
 * type "ANDROID" and the token, then hands it to Api_Call.getdeviceregister with a callback. The
 * call completes asynchronously, and both success and failure are only logged; nothing is retried
 * or stored here.
 */
package com.selrevo.service;

import android.provider.Settings;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.selrevo.apicall.Api_Call;
import com.selrevo.apicall.registration.Request_registration;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyInstanceIDListenerService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        //Getting registration token
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Noting the refresh on logcat without exposing the token
        Log.e("TAG", "Refreshed token received");

        //calling the method store token and passing token
        sendRegistrationToServer(refreshedToken);
    }
    //Storing the token in ownserver side
    public void sendRegistrationToServer(String refreshedToken) {
        // ANDROID_ID identifies the device to the server alongside the token.
        String android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        Request_registration req=new Request_registration();
        req.setDevice(android_id);
        req.setDeviceType("ANDROID");
        req.setToken(refreshedToken);

          // Passes the application context rather than the service, because the callback can
          // arrive after this short-lived service has stopped.
          Api_Call.getdeviceregister(this.getApplicationContext(), req, new Callback<Object>() {
                @Override
                public void success(Object result, Response response) {

                    Log.e("TAG", "success: refreshedToken"+result.toString());

                }

                @Override
                public void failure(RetrofitError error) {

                    Log.e("TAG", "failed: refreshedToken"+error.toString());

                }
            });
    }

}
