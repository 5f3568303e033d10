package ye;

/**
 * userData type for the native SDK's (libSDKWrapper) connection callbacks: the status JSON of an
 * operate queue, {"status": ..., "area_code": ...}. JniHandler.cloud_status_callback forwards
 * to it.
 */
public interface StatusCallback {
    void onCallback(String json);
}
