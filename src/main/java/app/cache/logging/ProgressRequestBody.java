/*
 * Wraps a response body: length and type come straight from the delegate. Its source is wrapped in
 * a ProgressSource so that every read is counted.
 */
package app.cache.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okio.Okio;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;
import okio.Source;

public final class ProgressRequestBody extends ResponseBody {
    public final ResponseBody delegate;
    public final ProgressListener listener;
    /**
     * Created on the first source() call and then reused, so the byte count is not restarted and
     * the delegate's source is wrapped only once.
     */
    public BufferedSource source;

    /**
     * Declares no methods; ProgressSource casts it to DownloadProgressListener on every read, so
     * other implementations fail there.
     */
    public interface ProgressListener {
    }

    public ProgressRequestBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    @Nullable
    public final MediaType contentType() {
        return this.delegate.contentType();
    }

    @Override
    @NonNull
    public final BufferedSource source() {
        if (this.source == null) {
            Source upstream = this.delegate.source();
            this.source = Okio.buffer(new ProgressSource(this, upstream));
        }
        return this.source;
    }
}
