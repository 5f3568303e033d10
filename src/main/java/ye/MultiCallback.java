package ye;

/**
 * userData type for the native SDK's (libSDKWrapper) reply callbacks: the BaseResponse JSON of
 * operate_call and storage_start_search. JniHandler.cloud_multi_callback forwards to it.
 */
public interface MultiCallback {
    void onCallback(String json);
}
