/*
 * Counts the bytes read from the wrapped source and logs when the stream ends. When the total
 * length is known, it turns the running count into the 0 to 30 part of the download cache's
 * progress.
 */
package app.cache.logging;

import com.tencent.mars.xlog.Log;

import logging.LogConfig;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
    public final ProgressRequestBody body;
    public long bytesRead = 0;

    public ProgressSource(ProgressRequestBody progressRequestBody, Source upstream) {
        super(upstream);
        this.body = progressRequestBody;
    }

    @Override
    public final long read(Buffer buffer, long byteCount) throws IOException {
        long read = super.read(buffer, byteCount);
        // A read of -1 marks end of stream and adds nothing to the total.
        long total = this.bytesRead + (read != -1 ? read : 0L);
        this.bytesRead = total;
        ProgressRequestBody progressRequestBody = this.body;
        ProgressRequestBody.ProgressListener listener = progressRequestBody.listener;
        long contentLength = progressRequestBody.delegate.contentLength();
        boolean finished = read == -1;
        // The cast requires the body's listener to be a DownloadProgressListener.
        DownloadProgressListener progressListener = (DownloadProgressListener) listener;
        if (finished) {
            String message = "ProgressListener -- Download finished, bytes: " + total;
            int level = LogConfig.STORAGE_TAG;
            Log.i("DownloadManager", message);
        }
        // Skipped when the length is unknown (-1) or zero, which also avoids dividing by zero.
        if (contentLength > 0) {
            // For example, 512 of 2048 bytes gives 25 percent, and 25 * 30 / 100 reports 7 after
            // integer division.
            int percent = (int) (total * 100L / contentLength);
            // The download itself covers the first 30% of the overall progress.
            progressListener.manager.downloadCache.updateProgress(percent * 30 / 100);
        }
        return read;
    }
}
