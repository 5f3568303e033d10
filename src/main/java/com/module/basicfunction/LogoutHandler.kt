/*
 * Tears down session state on logout: it logs the reason, empties the application cache, stops and
 * unhooks each registered player, empties the player registry, then calls the helper's removeAll.
 */
package com.module.basicfunction

import com.module.base.app.BaseApplication
import com.tencent.mars.xlog.Log
import app.playback4.FalseProvider
import app.playback4.PlayerRegistry
import app.playback4.TrueProvider

class LogoutHandler(private val helper: FunctionApplicationHelper
) : Function1<String, Unit> {
    override fun invoke(reason: String) {
        Log.e(helper.TAG, "logout, reason: $reason")

        BaseApplication.instance.cache.clear()

        PlayerRegistry.players.forEach {
            val player = it.value
            player.setAutoPlayCondition(FalseProvider)
            player.setStopCondition(TrueProvider)
            player.stop()
            player.surfaceHolderCallback = null
        }
        // The registry is cleared only after the loop, so the map is not changed while it is being
        // walked.
        PlayerRegistry.players.clear()

        helper.removeAll()
    }
}
