/*
 * Streams one URL's body into a file at a fixed path when run, and reports start, progress,
 * completion or error to an optional listener. The connection comes from HttpConnectionFactory.
 * Parent directories are made first, then the body is copied in 8 KB chunks. Any exception thrown
 * inside run, including one from the listener, ends in onDownloadError. Once the copy has begun,
 * the connection is disconnected whether or not the copy succeeds.
 */
package com.quadavan.core.network;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads url to path when run (on its own thread), telling its listener how it goes. */
public class FileDownloader implements Runnable {
    public final String url;
    public final String path;
    private DownloadListener listener;

    public interface DownloadListener {
        void onDownloadStarted(String url, boolean resumeSupport);

        void onDownloadProgress(String url, int downloadedSize, int contentLength);

        void onDownloadCompleted(String url, String filePath);

        void onDownloadError(Exception exception);
    }

    public FileDownloader(String url, String path) {
        this.url = url;
        this.path = path;
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = HttpConnectionFactory.openConnection(new URL(url));
            // This is -1 when the server sends no length, and it is passed to every progress call
            // as is.
            int length = connection.getContentLength();
            File file = new File(path);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            // resumeSupport is reported as false because the file is always written from its
            // start.
            if (listener != null) listener.onDownloadStarted(url, false);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int done = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (listener != null) listener.onDownloadProgress(url, done, length);
                }
            } finally {
                connection.disconnect();
            }
            if (listener != null) listener.onDownloadCompleted(url, path);
        } catch (Exception e) {
            if (listener != null) listener.onDownloadError(e);
        }
    }
}
