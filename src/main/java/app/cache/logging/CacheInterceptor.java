package app.cache.logging;

import androidx.annotation.NonNull;

import chain.InterceptorChain;

import net.HttpResult;
import net.ResponseInterceptor;
import net.ResultBody;

public final class CacheInterceptor implements ResponseInterceptor {
    public final ProgressRequestBody.ProgressListener listener;

    public CacheInterceptor(DownloadProgressListener downloadProgressListener) {
        this.listener = downloadProgressListener;
    }

    @Override
    @NonNull
    public final HttpResult intercept(@NonNull InterceptorChain chain) {
        // Only the body is replaced, and the builder copies the rest of the response. Every byte
        // the consumer reads then goes through ProgressSource.
        HttpResult interceptor = chain.proceed(chain.request);
        HttpResult.Builder builder = new HttpResult.Builder(interceptor);
        ProgressRequestBody.ProgressListener progressListener = this.listener;
        ResultBody body = interceptor.body;
        builder.body = new ProgressRequestBody(body, progressListener);
        return builder.build();
    }
}
