package ye;

/**
 * userData type for the native SDK's (libSDKWrapper) session callbacks: status JSON of preview,
 * playback, talk, download, capture and LAN multi-search (a timed-out search sends null).
 * JniHandler.cloud_sess_callback forwards to it.
 */
public interface SessionCallback {
    void onCallback(String json);
}
