/*
 * Downloads a zip archive through FileDownloader, acts as its own download listener, and on
 * completion extracts the archive into extractDir and deletes the downloaded file. Subclasses
 * supply two hooks: onUnzipped on success, and onZipFailed when the download reports an error or
 * opening or extracting throws an IOException. zipName and zipVersion are stored for subclasses
 * and are not read here.
 */
package com.quadavan.push.utils;

import com.quadavan.core.log.CoreLogger;
import com.quadavan.core.network.FileDownloader;
import com.quadavan.core.util.ZipUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.ZipInputStream;

public abstract class  ZipDownloadTask extends FileDownloader implements FileDownloader.DownloadListener {

    public final String extractDir;
    public final String zipName;
    public final String zipVersion;

    public ZipDownloadTask(String url, String path, String extractDir, String zipName, String zipVersion) {
        super(url, path);
        this.extractDir = extractDir;
        this.zipName = zipName;
        this.zipVersion = zipVersion;
        // Registers this object as the listener, so the overrides below receive this task's own
        // download events.
        setDownloadListener(this);
    }

    @Override
    public void onDownloadProgress(String url, int downloadedSize, int contentLength) {
        CoreLogger.info("onDownloadProgress: downloaded=" + downloadedSize + " contentLen=" + contentLength);
    }

    @Override
    public void onDownloadError(Exception exception) {
        CoreLogger.info("onDownload onError =" + exception.getLocalizedMessage());
        onZipFailed();
    }

    public abstract void onZipFailed();

    @Override
    public void onDownloadCompleted(String url, String filePath) {
        CoreLogger.info("onDownloadCompleted");
        try {
            ZipInputStream zis = new ZipInputStream(new FileInputStream(filePath));
            ZipUtils.unzip(zis, extractDir);
            // On success the archive is deleted after unzip returns, and onUnzipped runs only if opening
            // or extracting did not throw an IOException.
            File zipFile = new File(filePath);
            zipFile.delete();
            onUnzipped();
        } catch (IOException exception) {
            exception.printStackTrace();
            // The archive is deleted on the failure path as well, so no downloaded file is left
            // behind in either branch.
            new File(filePath).delete();
            onZipFailed();
        }
        // Both the success and IOException branches fall through to this line, so it is logged
        // either way.
        CoreLogger.info("ZipDownloaderTask completed");
    }

    public abstract void onUnzipped();

    @Override
    public void onDownloadStarted(String url, boolean resumeSupport) {
        CoreLogger.info("onDownloadStarted");
    }
}
