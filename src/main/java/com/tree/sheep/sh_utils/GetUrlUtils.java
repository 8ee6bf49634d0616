/*
 * Runs blocking GETs on its own thread, one address at a time, and posts exactly one success or
 * fali to the main looper.
 */
package com.tree.sheep.sh_utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Finds which of two addresses answers a GET; the listener is called on the main thread.
 */
public class GetUrlUtils {

    public interface GetUrlListener {
        void success(String url);

        void fali();
    }

    /**
     * Five-second connect and read limits, so an address that never answers fails within about
     * that long per stage instead of hanging the probe.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(5, TimeUnit.SECONDS)
            .build();

    public static void checkUrl(final String url, final String checkUrl, final GetUrlListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // url is tried first, checkUrl only when url does not answer.
                final String working = answers(url) ? url : answers(checkUrl) ? checkUrl : null;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (working != null) {
                            listener.success(working);
                        } else {
                            listener.fali();
                        }
                    }
                });
            }
        }).start();
    }

    private static boolean answers(String url) {
        // The response is closed by try-with-resources; a non-2xx status and any exception,
        // including a null or malformed address, count as not answering.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.isSuccessful();
        } catch (Exception e) {
            return false;
        }
    }
}
