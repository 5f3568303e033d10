package app.cache.logging;

import chain.InterceptorChain;

import com.tencent.mars.xlog.Log;

import logging.LogConfig;

import net.HttpResult;
import net.ResponseInterceptor;

public final class LoggingInterceptor implements ResponseInterceptor {
   public final CacheHeaderLogger manager;

   public LoggingInterceptor(CacheHeaderLogger manager) {
      this.manager = manager;
   }

   @Override
   public final HttpResult intercept(InterceptorChain chain) {
      this.manager.getClass();
      // Proceed first, because cache and network responses exist only on the returned result.
      HttpResult result = chain.proceed(chain.request);
      HttpResult cacheResponse = result.cacheResponse;
      String format = "cacheResponse: " + cacheResponse;
      int index = LogConfig.STORAGE_TAG;
      Log.i("DownloadManager", format);

      // Either response may be null, so headers are logged only for the ones present.
      if (cacheResponse != null) {
         CacheHeaderLogger.logCacheHeaders("cacheResponse", cacheResponse);
      }

      Log.i("DownloadManager", "--------------------------------------------------");
      HttpResult networkResponse = result.networkResponse;
      format = "networkResponse: " + networkResponse;
      Log.i("DownloadManager", format);

      if (networkResponse != null) {
         CacheHeaderLogger.logCacheHeaders("networkResponse", networkResponse);
      }

      // The result is returned unchanged, because this interceptor only logs.
      return result;
   }
}
