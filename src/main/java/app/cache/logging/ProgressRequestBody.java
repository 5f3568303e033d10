package app.cache.logging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fenvatec.delete.TypeSystemContext;

import net.ContentType;
import net.ResultBody;

import stream.BufferedByteSource;
import stream.ByteSource;

public final class ProgressRequestBody extends ResultBody {
    public final ResultBody delegate;
    public final ProgressListener listener;
    public BufferedByteSource source;

    /**
     * An empty marker. ProgressSource casts it to DownloadProgressListener.
     */
    public interface ProgressListener {
    }

    public ProgressRequestBody(ResultBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    /**
     * Length and type come straight from the wrapped body. Only reading is intercepted.
     */
    @Override
    public final long contentLength() {
        return this.delegate.contentLength();
    }

    @Override
    @Nullable
    public final ContentType contentType() {
        return this.delegate.contentType();
    }

    @Override
    @NonNull
    public final ByteSource source() {
        // The source is built once and cached, so repeated calls share one counting stream and its
        // byte total.
        if (this.source == null) {
            ByteSource upstream = this.delegate.source();
            this.source = TypeSystemContext.bufferSink(new ProgressSource(this, upstream));
        }
        return this.source;
    }
}
