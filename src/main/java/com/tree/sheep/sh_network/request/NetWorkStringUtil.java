package com.tree.sheep.sh_network.request;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Wire form shared with the backend: request and response JSON travel as Base64 of UTF-8 text.
 */
public class NetWorkStringUtil {

    public static String requestString(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String responseString(String body) {
        if (body == null) {
            return null;
        }
        return new String(Base64.decode(body, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
