package com.quadavan.apirequests;

import com.quadavan.push.utils.ZipDownloadTask;

import java.io.File;

/** Fetches an inbox or badge zip and unpacks it beside the image path it names. */
public final class ImageDownloader {
    private ImageDownloader() {}

    public static class DownloadTask extends ZipDownloadTask {
        public DownloadTask(String url, String zipPath, String extractDir, String imagePath) {
            super(url, zipPath, extractDir, new File(imagePath).getName(), "");
        }

        @Override
        public void onZipFailed() {
            new File(path).delete();
        }

        @Override
        public void onUnzipped() {
        }
    }
}
