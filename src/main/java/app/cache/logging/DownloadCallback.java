/*
 * Handles the outcome of a download call, using the download cache held by the CacheHeaderLogger.
 * A failed call is logged and reported as an error. A response sets progress to 30 and saves the
 * body to a file. Then it records the file's path, sets progress to 50 and passes the path to
 * reportFailure.
 */
package app.cache.logging;

import android.content.Context;

import androidx.annotation.NonNull;


import com.tencent.mars.xlog.Log;

import download.DownloadCache;

import java.io.IOException;

import logging.LogConfig;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class DownloadCallback implements Callback {
    public final CacheHeaderLogger manager;
    public final Context context;
    public final String url;

    public DownloadCallback(CacheHeaderLogger cacheHeaderLogger, Context context, String str) {
        this.manager = cacheHeaderLogger;
        this.context = context;
        this.url = str;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException exception) {
        String message = "download failed" + exception;
        int level = LogConfig.STORAGE_TAG;
        Log.e("DownloadManager", message);
        CacheHeaderLogger cacheHeaderLogger = this.manager;
        DownloadCache downloadCache = cacheHeaderLogger.downloadCache;
        // With no download cache, the failure is only logged.
        if (downloadCache != null) {
            downloadCache.reportError();
        }
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {
        CacheHeaderLogger cacheHeaderLogger = this.manager;
        DownloadCache downloadCache = cacheHeaderLogger.downloadCache;
        DownloadCache downloadCache2 = cacheHeaderLogger.downloadCache;
        // Both locals read the same field, so each null check covers the same cache.
        if (downloadCache != null) {
            downloadCache.updateProgress(30);
        }
        String str = "";
        try {
            try {
                String absolutePath = ResponseFiles.downloadFile(this.context, this.url, response).getAbsolutePath();
                str = absolutePath;
                if (downloadCache2 != null) {
                    downloadCache2.setFilePath(absolutePath);
                    downloadCache2.setProgress(50);
                }
                if (downloadCache2 == null) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                String message = "download failed: " + e.getMessage();
                int level = LogConfig.STORAGE_TAG;
                Log.e("DownloadManager", message);
                if (downloadCache2 != null) {
                    downloadCache2.reportError();
                }
            }
        } catch (Throwable throwable) {
            if (downloadCache2 != null) {
                downloadCache2.reportFailure(str);
            }
            throw throwable;
        }
        if (downloadCache2 == null) {
            return;
        }
        // Reached both after a successful save, with the absolute path, and after a caught
        // exception, with the empty or partly set str.
        downloadCache2.reportFailure(str);
    }
}
