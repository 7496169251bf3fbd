/*
 * Static helpers that read the first line of a file or overwrite a file with a string, logging any
 * I/O failure instead of throwing it.
 */
package com.mellevia.xiaomisettings.settings;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;

final public class FileUtils {
    private FileUtils() {
    }

    public static String readOneLine(String fname) {
        String line = null;
        BufferedReader br;

        try {
            br = new BufferedReader(new FileReader(fname), 512);
            try {
                line = br.readLine();
            } finally {
                try {
                    br.close();
                } catch (IOException ignored) {
                }
            }
        } catch (IOException e) {
            Log.e("FileUtils", "Could not read from file " + fname, e);
        }

        // Null when the file can't be opened or read, or is empty.
        return line;
    }

    public static boolean writeLine(String fname, String value) {
        try (FileOutputStream fos = new FileOutputStream(fname)) {
            // Bytes use the platform default charset and no newline is appended.
            fos.write(value.getBytes());
            fos.flush();
        } catch (IOException e) {
            Log.e("FileUtils", "Could not write to file " + fname, e);
            return false;
        }
        return true;
    }
}
