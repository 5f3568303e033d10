/*
 * Logs a failed lookup of the playing record under the fragment's TAG. A null throwable logs the
 * text "null".
 */
package app.playback.callbacks

import com.module.basicfunction.fragment.BaseVideoLineFragment
import com.tencent.mars.xlog.Log

internal class PlaybackRecordErrorLogger(
    private val fragment: BaseVideoLineFragment
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        Log.e(fragment.TAG, "find playing record error: " + p1?.message)
    }
}
