/*
 * Robolectric runs these methods in place of DexFile's. loadDex gives a DexFile whose constructor
 * does nothing, and close does nothing either. entries asks the class loader for every class path
 * root that holds the routes folder, and reports each class file found there as a dotted class
 * name. Jars and plain directories are both searched.
 */
package com.tree.sheep;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.ArrayList;
import java.util.List;

import dalvik.system.DexFile;

/**
 * The host's part of ARouter.init on the JVM: there is no dex file, so the route classes that
 * the class path holds under com/alibaba/android/arouter/routes are listed instead.
 */
@Implements(DexFile.class)
public class ShadowDexFile {
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) throws Exception {
        return new DexFile(sourcePathName);
    }

    @Implementation
    protected Enumeration<String> entries() throws Exception {
        List<String> names = new ArrayList<>();
        // getResources gives one URL per class path root that holds the folder, so route classes
        // spread over several jars or build directories are all collected.
        Enumeration<URL> urls = getClass().getClassLoader().getResources(ROUTES);
        while (urls.hasMoreElements()) {
            URL url = urls.nextElement();
            // A jar URL's connection gives the whole JarFile, so every entry in it goes to add,
            // which keeps only those under the routes prefix. Any other URL is read as a directory
            // on disk.
            if ("jar".equals(url.getProtocol())) {
                try (JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile()) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        add(names, entry.getName());
                    }
                }
            } else {
                String[] files = new File(url.toURI()).list();
                // list returns null when the path is not a readable directory, and the empty array
                // then adds nothing.
                for (String file : files == null ? new String[0] : files) {
                    add(names, ROUTES + "/" + file);
                }
            }
        }
        return Collections.enumeration(names);
    }

    private static void add(List<String> names, String path) {
        if (path.startsWith(ROUTES + "/") && path.endsWith(".class")) {
            // Example: com/alibaba/android/arouter/routes/Example.class drops its six-character
            // ".class" and becomes com.alibaba.android.arouter.routes.Example.
            names.add(path.substring(0, path.length() - 6).replace('/', '.'));
        }
    }

    @Implementation
    protected void close() {
    }
}
