/*
 * Wraps android.util.Base64 with NO_WRAP, so the encoded text has no line breaks.
 */
package com.dralaria.firingmanager.pandian.util;

public class Base64 {

    /**
     * The Base64 text of the bytes, without line breaks.
     */
    public static String encodeBytes(byte[] source) {
        return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
    }
}
