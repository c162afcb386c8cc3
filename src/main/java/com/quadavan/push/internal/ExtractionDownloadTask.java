/*
 * Downloads and unpacks a push content archive, then asks the owning builder to load the
 * notification from the directory named by dirName. A failed download or extraction posts nothing
 * and never reaches finishPush.
 */
package com.quadavan.push.internal;

import com.quadavan.core.log.CoreLogger;

public class ExtractionDownloadTask extends PushNotificationBuilder.ZipDownloadTask {

    private PushNotificationBuilder builder;
    private final String dirName;

    public ExtractionDownloadTask(PushNotificationBuilder builder, String downloadUrl, String downloadPath, String extractDir, String pushName, String jsonFileName, String dirName) {
        builder.super(downloadUrl, downloadPath, extractDir, pushName, jsonFileName);
        this.builder = builder;
        this.dirName = dirName;
    }

    @Override
    public void onExtracted() {
        CoreLogger.debug(" zip extracted");
        builder.loadNotificationData(dirName);
    }

    @Override
    public void onFailed() {}
}
