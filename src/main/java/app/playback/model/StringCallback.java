/*
 * Single-method callback that receives one string result.
 */
package app.playback.model;

public interface StringCallback {
    void onCallback(String str);
}
