/*
 * Keeps the shipped key-value settings in one Properties object behind a lazily created singleton;
 * init fills it, getProperty reads it.
 */
package com.tree.sheep.sh_utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Reads the settings shipped in assets/config.properties; init runs once from SheepApplication.
 */
public class PropertiesUtil {

    private static PropertiesUtil instance;
    private final Properties properties = new Properties();

    public static synchronized PropertiesUtil getInstance() {
        if (instance == null) {
            instance = new PropertiesUtil();
        }
        return instance;
    }

    public void init(Context context) {
        try (InputStream in = context.getAssets().open("config.properties")) {
            // Read as UTF-8 text, since Properties.load on a raw stream takes bytes as ISO-8859-1.
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getProperty(String key) {
        // Null for an absent key, or when init has not run.
        return properties.getProperty(key);
    }
}
