package utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a file bundled in the app's assets. */
public final class AssetFileReader {

    private AssetFileReader() {
    }

    /** The whole file as UTF-8 text; null when the context is null or the file can't be read. */
    public static String read(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        } catch (IOException e) {
            return null;
        }
    }
}
