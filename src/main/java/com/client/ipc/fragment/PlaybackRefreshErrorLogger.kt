/*
 * Logs a progress refresh failure's message at error level under the fragment's TAG, without the
 * stack trace.
 */
package com.client.ipc.fragment

import com.tencent.mars.xlog.Log

class PlaybackRefreshErrorLogger(
    private val fragment: IpcPlaybackFragment
) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {

        Log.e(
            fragment.TAG,
            "refresh progress error: ${throwable.message}"
        )
    }
}
