/*
 * Filled through its three setters and passed to Api_Call.getdeviceregister, where Gson writes
 * each field under its SerializedName key.
 */
package com.selrevo.apicall.registration;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Device registration body sent to the app's server by Gson: the device key, its type and its
 * push token.
 */
public class Request_registration {
    @SerializedName("device")
    @Expose
    private String device;
    /**
     * Sent as device_type rather than deviceType, so the Java name can change freely while the
     * JSON key stays.
     */
    @SerializedName("device_type")
    @Expose
    private String deviceType;
    @SerializedName("token")
    @Expose
    private String token;

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
