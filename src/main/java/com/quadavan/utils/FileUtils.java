/*
 * Moves bytes between streams and files, and keeps text, serialized objects and bitmaps on
 * storage. copy is the shared loop under copyFile and readStream, and writeString serves
 * saveString. The context methods use the app's private files by name, while copyFile,
 * deleteRecursively and saveBitmap take plain files or paths. Failures come back as null or false,
 * except in copy and copyFile, which throw.
 */
package com.quadavan.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** File helpers of the SDK; named files (saveObject, saveString …) live in the app's private files. */
public final class FileUtils {
    private FileUtils() {}

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Reads up to 8192 bytes at a time until read returns -1; it flushes but leaves both
        // streams open for the caller to close.
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        out.flush();
    }

    public static void copyFile(File source, File target) throws IOException {
        // Both streams close even when copy throws, and an existing target is overwritten from its
        // start.
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        }
    }

    /** Reads the stream to its end as UTF-8 and closes it; null when reading fails. */
    public static String readStream(InputStream in) {
        try (InputStream is = in) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(is, out);
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes text as UTF-8 and closes out; false when writing fails. */
    public static boolean writeString(OutputStream out, String text) {
        try (OutputStream os = out) {
            os.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file, so the recursion stops there; children go first
        // because a directory must be empty before it can be deleted.
        if (children != null) for (File child : children) deleteRecursively(child);
        file.delete();
    }

    public static void deleteFile(Context context, String name) {
        context.deleteFile(name);
    }

    /** Stores object under name; a failed write leaves nothing stored. */
    public static void saveObject(Context context, String name, Serializable object) {
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (IOException e) {
            // Removes the part-written file, so loadIntList later finds no file rather than a
            // partial one.
            context.deleteFile(name);
        }
    }

    /** The list saveObject stored under name, or null when there is none. */
    @SuppressWarnings("unchecked")
    public static ArrayList<Integer> loadIntList(Context context, String name) {
        try (InputStream file = context.openFileInput(name); ObjectInputStream in = new ObjectInputStream(file)) {
            // The cast only checks that the object is an ArrayList; its elements are not checked
            // here. A missing file ends in the IOException branch and yields null.
            return (ArrayList<Integer>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    public static boolean saveString(Context context, String name, String text) {
        try {
            return writeString(context.openFileOutput(name, Context.MODE_PRIVATE), text);
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean saveBitmap(String path, Bitmap bitmap) {
        try (OutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
