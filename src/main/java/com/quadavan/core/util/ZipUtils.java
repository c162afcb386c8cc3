/*
 * Extracts a zip stream into a directory and writes each file entry through FileUtils.copy.
 */
package com.quadavan.core.util;

import java.io.File;
import java.io.FileOutputStream;
import com.quadavan.utils.FileUtils;

import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ZipUtils {
    private ZipUtils() {}

    /** Extracts every entry under dir (entries that would leave dir are refused) and closes zis. */
    public static void unzip(ZipInputStream zis, String dir) throws IOException {
        File root = new File(dir);
        // The trailing separator keeps a sibling such as dir2 from passing the prefix check for
        // dir.
        String rootPath = root.getCanonicalPath() + File.separator;
        try (ZipInputStream in = zis) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(root, entry.getName());
                // An entry such as ../x resolves outside root and aborts the whole extraction;
                // files already written stay in place.
                if (!out.getCanonicalPath().startsWith(rootPath)) throw new IOException("Bad zip entry " + entry.getName());
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Needed for file entries that are listed before their directory entry.
                out.getParentFile().mkdirs();
                try (FileOutputStream fos = new FileOutputStream(out)) {
                    FileUtils.copy(in, fos);
                }
            }
        }
    }
}
