package com.tree.sheep.sh_utils;

import java.io.File;

/**
 * Deletes a folder with everything in it.
 */
public class DeleteDir {

    /**
     * @return false only when something could not be deleted; a missing folder counts as deleted
     */
    public boolean deleteDirectory(String path) {
        return delete(new File(path));
    }

    private boolean delete(File file) {
        File[] children = file.listFiles();
        boolean ok = true;
        if (children != null) {
            for (File child : children) {
                ok &= delete(child);
            }
        }
        return (file.delete() || !file.exists()) && ok;
    }
}
