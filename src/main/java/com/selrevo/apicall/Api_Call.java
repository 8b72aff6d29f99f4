/*
 * Each public method builds a fresh Retrofit 1 RestAdapter through service() and calls the
 * matching ApiService method. Because that method returns void and takes a Callback, Retrofit runs
 * the request off the main thread and reports through the callback.
 */
package com.selrevo.apicall;

import android.content.Context;

import com.google.gson.Gson;
import com.selrevo.apicall.newsletter.NewsLetterResponse;
import com.selrevo.apicall.registration.Request_registration;
import com.selrevo.utilities.Constants;
import com.selrevo.utilities.SharedPreferencesManager;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;

/**
 * The app's calls to its server, made asynchronously with Retrofit and Gson. The root URL is
 * Constants.BASE_URL unless the SERVER_URL_KEY setting names another.
 */
public class Api_Call {

    /**
     * SharedPreferencesManager string setting that, when set, replaces Constants.BASE_URL.
     */
    public static final String SERVER_URL_KEY = "server_url";

    /**
     * Retrofit turns each annotated method into an HTTP request on the endpoint, and the Body
     * object is written as JSON by the Gson converter.
     */
    private interface ApiService {
        /**
         * With Object as the callback type, Gson parses the reply into generic maps and lists.
         */
        @POST("/register_device")
        void register(@Body Request_registration request, Callback<Object> callback);

        @GET("/newsletters")
        void newsletters(Callback<NewsLetterResponse> callback);
    }

    public static void getdeviceregister(Context context, Request_registration request, Callback<Object> callback) {
        service(context).register(request, callback);
    }

    public static void getnewsletters(Context context, Callback<NewsLetterResponse> callback) {
        service(context).newsletters(callback);
    }

    private static ApiService service(Context context) {
        // Built per call, so a changed server_url setting is used on the very next request.
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(SharedPreferencesManager.getString(context, SERVER_URL_KEY, Constants.BASE_URL))
                .setConverter(new GsonConverter(new Gson()))
                .build();
        return adapter.create(ApiService.class);
    }
}
