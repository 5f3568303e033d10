/*
 * Carries the CacheHeaderLogger whose download cache ProgressSource updates after casting the
 * listener to this type.
 */
package app.cache.logging;

public final class DownloadProgressListener implements ProgressRequestBody.ProgressListener {
   public final CacheHeaderLogger manager;

   public DownloadProgressListener(CacheHeaderLogger manager) {
      this.manager = manager;
   }
}
