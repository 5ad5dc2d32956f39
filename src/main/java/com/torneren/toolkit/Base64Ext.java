package com.torneren.toolkit;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Base64Ext {
    private Base64Ext() {
    }

    /**
     * Base64 of the text's UTF-8 bytes, on one line.
     */
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
