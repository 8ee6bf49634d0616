package com.tree.sheep.sh_utils;

/**
 * The API address found by GetUrlUtils; until a check has run it is the first configured one.
 */
public class UrlValueUtils {

    private static String apiUrl;

    public static String getApiUrl() {
        if (apiUrl == null) {
            return Constant.PROXY_SERVER_URL1;
        }
        return apiUrl;
    }

    public static void setApiUrl(String url) {
        apiUrl = url;
    }
}
