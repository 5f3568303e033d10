/*
 * An OkHttp interceptor that passes the request on unchanged. It swaps the response body for a
 * ProgressRequestBody so later reads of the body are counted and reported.
 */
package app.cache.logging;

import androidx.annotation.NonNull;

import okhttp3.Interceptor;

import okhttp3.Response;
import okhttp3.ResponseBody;

public final class CacheInterceptor implements Interceptor {
    public final ProgressRequestBody.ProgressListener listener;

    public CacheInterceptor(DownloadProgressListener downloadProgressListener) {
        this.listener = downloadProgressListener;
    }

    @Override
    @NonNull
    public final Response intercept(@NonNull Interceptor.Chain chain) throws java.io.IOException {
        Response interceptor = chain.proceed(chain.request());
        Response.Builder builder = interceptor.newBuilder();
        ProgressRequestBody.ProgressListener progressListener = this.listener;
        ResponseBody body = interceptor.body();
        // No bytes are read here; counting starts only when the caller consumes the wrapped body.
        builder.body(new ProgressRequestBody(body, progressListener));
        return builder.build();
    }
}
