/*
 * Converts strings to and from Base64 text with the DEFAULT flag, using the platform default
 * charset for the string and byte conversion in both directions.
 */
package com.zensavan.simplememo.util;

import android.util.Base64;

/**
 * A Base64 helper.
 */
public class Base64Helper {

    public static String encode(String raw){
        byte[] rawBytes = raw.getBytes();
        return Base64.encodeToString(rawBytes,Base64.DEFAULT);
    }

    public static String decode(String encoded){
        byte[] encodedBytes = Base64.decode(encoded,Base64.DEFAULT);
        return new String(encodedBytes);
    }
}
