/*
 * Logs the throwable's message at error level under the fragment's TAG; nothing is rethrown.
 */
package com.module.nvr.playback.multiChannel

import com.tencent.mars.xlog.Log

class RefreshErrorLogger(private val fragment: NvrMulPlaybackFragment) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Log.e(fragment.TAG, "refresh progress error: " + it.message)
    }
}
