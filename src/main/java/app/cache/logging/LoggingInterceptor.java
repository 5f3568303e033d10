/*
 * An OkHttp interceptor that proceeds with the request and returns the response unchanged. Along
 * the way it logs, under the DownloadManager tag, the cache response and the network response. For
 * each one that is non-null it dumps the cache headers through CacheHeaderLogger.logCacheHeaders.
 */
package app.cache.logging;

import okhttp3.Interceptor;

import com.tencent.mars.xlog.Log;

import logging.LogConfig;

import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
   public final CacheHeaderLogger manager;

   public LoggingInterceptor(CacheHeaderLogger manager) {
      this.manager = manager;
   }

   @Override
   public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
      // Dereferencing manager makes a null manager fail with a NullPointerException before the
      // request is sent.
      this.manager.getClass();
      Response result = chain.proceed(chain.request());
      // In OkHttp this is null unless the cache took part; a conditional request that was
      // validated can have both a cache and a network response.
      Response cacheResponse = result.cacheResponse();
      String format = "cacheResponse: " + cacheResponse;
      int index = LogConfig.STORAGE_TAG;
      Log.i("DownloadManager", format);

      if (cacheResponse != null) {
         CacheHeaderLogger.logCacheHeaders("cacheResponse", cacheResponse);
      }

      Log.i("DownloadManager", "--------------------------------------------------");
      Response networkResponse = result.networkResponse();
      format = "networkResponse: " + networkResponse;
      Log.i("DownloadManager", format);

      if (networkResponse != null) {
         CacheHeaderLogger.logCacheHeaders("networkResponse", networkResponse);
      }

      return result;
   }
}
