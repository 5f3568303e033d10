/*
 * A callback pair: onProgress reports an integer progress value, and onComplete signals that the
 * work has finished.
 */
package progress;

public interface ProgressListener {

    void onProgress(int progress);

    void onComplete();
}
