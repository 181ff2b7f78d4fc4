/*
 * Encodes bytes with Android's Base64.DEFAULT flags, so the text wraps at 76 characters and ends
 * with a newline.
 */
package com.sensetime.mtc;

import android.util.Base64;

public class Base64Util {
    public static String encodeToBase64(byte[] buffer) {
        return Base64.encodeToString(buffer, Base64.DEFAULT);
    }
}
