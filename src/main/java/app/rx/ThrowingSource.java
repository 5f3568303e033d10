/*
 * Subscribe callback that may throw IOException or JSONException while feeding its sink.
 */
package app.rx;

import java.io.IOException;

import org.json.JSONException;

public interface ThrowingSource<T> {

    void subscribe(ValueSink<T> sink) throws IOException, JSONException;
}
