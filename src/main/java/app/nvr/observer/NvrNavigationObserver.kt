package app.nvr.observer

import android.content.Intent
import com.module.nvr.NvrActivity
import com.module.nvr.R
import com.module.nvr.live.NvrLiveFragment
import com.module.nvr.playback.NvrPlaybackFragment
import com.module.nvr.playback.multiChannel.NvrMulPlaybackFragment
import com.module.nvr.sort.ChannelSortActivity
import com.module.nvr.upgrade.UpgradeStateFragment

/**
 * Maps a tab name to a screen. "live", "playback" and "upgrade_state" swap the content fragment,
 * "sort" opens an activity, and any other name does nothing.
 */
class NvrNavigationObserver(private val activity: NvrActivity) : (String) -> Unit {
    override fun invoke(tab: String) = when (tab) {
        "live" -> {
            // commitNow applies the swap at once, so the new fragment is attached before invoke
            // returns.
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, NvrLiveFragment())
                .commitNow()
        }

        "playback" -> {
            // The live screen's playback tab opens the channels' synchronized playback, whose live
            // tab returns to the live screen; a screen opened for playback (a push, a message)
            // shows the single channel's playback, whose live tab leaves by back.
            val fromLive = activity.supportFragmentManager.findFragmentById(R.id.fl_content) is NvrLiveFragment
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, if (fromLive) NvrMulPlaybackFragment() else NvrPlaybackFragment())
                .commitNow()
        }

        "upgrade_state" -> {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fl_content, UpgradeStateFragment())
                .commitNow()
        }

        "sort" -> {
            val intent = Intent(activity, ChannelSortActivity::class.java)
            intent.putExtra("cloudId", activity.cloudId)
            // The "did" extra carries deviceAlias, not cloudId.
            intent.putExtra("did", activity.viewModel.deviceParams.deviceAlias)
            activity.startActivity(intent)
        }

        else -> {
        }
    }
}
