package com.selrevo.utilities;

/**
 * Values shared across the app for the life of the process.
 */
public class AppConstant {
    /**
     * Number of push notices received so far; each notice takes the next number as its id.
     */
    public static int totalnoti = 0;
}
