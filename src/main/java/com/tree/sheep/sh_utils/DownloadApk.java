/*
 * Fetches the file at url asynchronously, writes it under the app's files folder named after the
 * URL's last path segment, and then on the main thread opens it with an ACTION_VIEW intent through
 * a FileProvider URI. Bad URLs, failed requests, non-2xx answers and install errors are only
 * logged; the caller gets no result.
 */
package com.tree.sheep.sh_utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the update file into the app's "download" folder, then hands it to the system
 * installer.
 */
public class DownloadApk {

    private final String url;
    private final Context context;

    public DownloadApk(String url, Context context) {
        this.url = url;
        // Only the application context is kept, so a passed-in activity is not held during the
        // download; starting an activity from it needs FLAG_ACTIVITY_NEW_TASK, set in install.
        this.context = context.getApplicationContext();
    }

    public void satrt() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            Log.e("DownloadApk", "bad url " + url);
            return;
        }
        List<String> segments = httpUrl.pathSegments();
        // E.g. a path /files/app.apk gives app.apk; a path ending in / has an empty last segment,
        // so the file becomes update.apk.
        String name = segments.get(segments.size() - 1);
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        final File file = new File(new File(dir, "download"), name.isEmpty() ? "update.apk" : name);
        new OkHttpClient().newCall(new Request.Builder().url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("DownloadApk", "download failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        Log.e("DownloadApk", "download failed: " + response.code());
                        return;
                    }
                    // Creates the download folder on first use; an existing file with the same
                    // name is overwritten.
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) != -1) {
                            out.write(buf, 0, n);
                        }
                    }
                } finally {
                    response.close();
                }
                // Reached only after a full copy: the non-2xx return or a write exception leaves
                // the method before install.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
            }
        });
    }

    private void install(File file) {
        try {
            // Throws when the authority does not match a FileProvider covering this folder; that
            // case is logged below.
            Uri uri = FileProvider.getUriForFile(context, "com.tree.sheep.fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Log.e("DownloadApk", "install failed", e);
        }
    }
}
