/*
 * Holds one shared constant, the base URL for server addresses.
 */
package com.selrevo.utilities;

public class Constants {
    public static final String BASE_URL = "http://events.example/mappadmin";
}
