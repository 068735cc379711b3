package com.ixsanor.film.player.util;

import java.io.File;

public class FileUtils {

    /**
     * Creates the folder and its parents when it does not exist yet.
     */
    public static void createFolder(String path) {
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            System.out.println("createFolder: " + mkdirs);
        }
    }

    /**
     * Deletes the file; a path that names nothing is left alone.
     */
    public static boolean delFile(String path) {
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
